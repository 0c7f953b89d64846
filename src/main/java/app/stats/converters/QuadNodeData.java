/*
 * Extends node summary data with four child node summaries, each null until set.
 */
package app.stats.converters;

public class QuadNodeData extends NodeSummaryData {

	public NodeSummaryData firstChild;
	public NodeSummaryData secondChild;
	public NodeSummaryData thirdChild;
	public NodeSummaryData fourthChild;

}
