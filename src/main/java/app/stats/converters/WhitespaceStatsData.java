/*
 * Numeric saved figures extended with the numWhiteSpace count.
 */
package app.stats.converters;

public class WhitespaceStatsData extends NumericStatsData {
	public long numWhiteSpace;
}
