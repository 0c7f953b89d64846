/*
 * Saved counts of true values, false values and all values.
 */
package app.stats.converters;

public class BooleanCountData extends StatsState {
	public long trueCount, falseCount, count;
}
