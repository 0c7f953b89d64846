/*
 * Saved counts of values per type name, in a raw map.
 */
package app.stats.converters;

import java.util.HashMap;
import java.util.Map;

public class TypeSummariesData extends StatsBaseData {
	/**
	 * Type name to the number of values of that type; starts empty.
	 */
	public Map typeCounts = new HashMap();
}
