/*
 * Saved numeric figures: bounds, average, zero and total counts, and histogram buckets.
 */
package app.stats.converters;

import java.util.List;

public class NumericStatsData extends StatsState {
	public double minValue, maxValue, average;
	public long zeroCount, count;
	/**
	 * Of {@link HistogramBucketData}.
	 */
	public List histogram;
}
