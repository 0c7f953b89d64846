/*
 * Holds array node summaries; both lists start empty rather than null, while elementTypeSummaries
 * starts null.
 */
package app.stats.converters;

import java.util.ArrayList;
import java.util.List;

public class ArrayStatsData extends NodeSummaryData {

	public TypeSummariesData elementTypeSummaries;
	public List elementsAtIndex;
	public List arraySummaries;

	public ArrayStatsData() {
		this.elementsAtIndex = new ArrayList();
		this.arraySummaries = new ArrayList();
	}
}
