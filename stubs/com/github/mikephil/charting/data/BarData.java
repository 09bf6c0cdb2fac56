// Stand-in for MPAndroidChart (a chart renderer, not served by any registry reachable here):
// only the members BalanceActivity calls. It keeps what it is given and draws nothing.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.PercentFormatter;

public class BarData {

	private final BarDataSet dataSet;

	public BarData(BarDataSet dataSet) {
		this.dataSet = dataSet;
	}

	public void setBarWidth(float width) {
	}

	public void setValueFormatter(PercentFormatter formatter) {
	}
}
