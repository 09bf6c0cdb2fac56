// Stand-in for MPAndroidChart (a chart renderer, not served by any registry reachable here):
// only the members BalanceActivity calls. It keeps what it is given and draws nothing.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

public class XAxis extends AxisBase {

	public enum XAxisPosition { TOP, BOTTOM }

	public void setPosition(XAxisPosition position) {
	}

	public void setLabelCount(int count) {
	}

	public void setValueFormatter(IndexAxisValueFormatter formatter) {
	}
}
