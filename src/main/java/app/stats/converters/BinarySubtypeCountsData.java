/*
 * Holds subtype counts in a map that starts empty, ready for putAll.
 */
package app.stats.converters;

import java.util.HashMap;
import java.util.Map;

public class BinarySubtypeCountsData extends StatsState {

	public Map subtypeCounts;

	public BinarySubtypeCountsData() {
		this.subtypeCounts = new HashMap();
	}
}
