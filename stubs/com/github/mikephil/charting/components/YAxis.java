// Stand-in for MPAndroidChart (a chart renderer, not served by any registry reachable here):
// only the members BalanceActivity calls. It keeps what it is given and draws nothing.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

	public void setAxisMinimum(float min) {
	}

	public void setAxisMaximum(float max) {
	}
}
