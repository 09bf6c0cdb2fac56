// Stand-in for MPAndroidChart (a chart renderer, not served by any registry reachable here):
// only the members BalanceActivity calls. It keeps what it is given and draws nothing.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet {

	private final List<BarEntry> entries;
	private final String label;

	public BarDataSet(List<BarEntry> entries, String label) {
		this.entries = entries;
		this.label = label;
	}

	public void setColors(int... colors) {
	}

	public void setBarShadowColor(int color) {
	}
}
