// Stand-in for MPAndroidChart (a chart renderer, not served by any registry reachable here):
// only the members BalanceActivity calls. It keeps what it is given and draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;

public class PieChart extends View {

	private Description description;
	private PieData data;

	public PieChart(Context context) {
		super(context);
	}

	public PieChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDescription(Description description) {
		this.description = description;
	}

	public void setData(PieData data) {
		this.data = data;
	}

	public void setEntryLabelColor(int color) {
	}

	public void animateXY(int durationX, int durationY) {
	}
}
