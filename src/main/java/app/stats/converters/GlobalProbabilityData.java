/*
 * Saved count, global probability and containing-document count, plus free-text comments.
 */
package app.stats.converters;

public class GlobalProbabilityData extends StatsBaseData {
	public long count;
	public double globalProbability;
	public long containingDocumentCount;
	/**
	 * Written as text, so it starts empty rather than null.
	 */
	public String comments = "";
}
