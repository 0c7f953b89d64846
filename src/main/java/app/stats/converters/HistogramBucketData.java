/*
 * Saved form of a bucket, read field by field by HistogramBucket's constructor.
 */
package app.stats.converters;

public class HistogramBucketData extends StatsBaseData {
	public double lowerBound, upperBound;
	public long count;
	public double probability;
}
