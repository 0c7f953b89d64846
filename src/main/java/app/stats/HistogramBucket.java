/*
 * Holds one histogram interval with its count and share, either built from computed figures or
 * rebuilt from the saved HistogramBucketData.
 */
package app.stats;

import app.stats.converters.HistogramBucketData;

/**
 * A histogram interval [lowerBound, upperBound) with the count of values inside it and their
 * share of all values.
 */
public class HistogramBucket {
	public double lowerBound, upperBound;
	public long count;
	public double probability;

	public HistogramBucket(double lowerBound, double upperBound, long count, double probability) {
		this.lowerBound = lowerBound;
		this.upperBound = upperBound;
		this.count = count;
		this.probability = probability;
	}

	/**
	 * Copies the saved form's four fields unchanged, so no figure is recomputed.
	 */
	public HistogramBucket(HistogramBucketData data) {
		this(data.lowerBound, data.upperBound, data.count, data.probability);
	}
}
