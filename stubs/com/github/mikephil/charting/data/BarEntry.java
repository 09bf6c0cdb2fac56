// Stand-in for MPAndroidChart (a chart renderer, not served by any registry reachable here):
// only the members BalanceActivity calls. It keeps what it is given and draws nothing.
package com.github.mikephil.charting.data;

public class BarEntry {

	private final float x, y;

	public BarEntry(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
