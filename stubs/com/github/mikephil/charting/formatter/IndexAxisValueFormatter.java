// Stand-in for MPAndroidChart (a chart renderer, not served by any registry reachable here):
// only the members BalanceActivity calls. It keeps what it is given and draws nothing.
package com.github.mikephil.charting.formatter;

public class IndexAxisValueFormatter {

	private final String[] labels;

	public IndexAxisValueFormatter(String[] labels) {
		this.labels = labels;
	}
}
