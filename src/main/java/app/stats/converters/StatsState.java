package app.stats.converters;

/**
 * The saved state of a statistics collector.
 */
public class StatsState extends StatsBaseData {

	/**
	 * The index of the collector that wrote this state.
	 */
	public int id;
}
