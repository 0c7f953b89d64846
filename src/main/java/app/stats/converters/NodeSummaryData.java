/*
 * Saved node summary, adding a value count to the inherited id.
 */
package app.stats.converters;

public class NodeSummaryData extends StatsState {
	/**
	 * How many values the node summarises.
	 */
	public long count;
}
