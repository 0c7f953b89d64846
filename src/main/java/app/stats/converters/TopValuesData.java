/*
 * Holds a total count and a top-values list that starts empty.
 */
package app.stats.converters;

import java.util.ArrayList;
import java.util.List;

public class TopValuesData extends StatsState {
	public long count;
	public List topValues;

	public TopValuesData() {
		this.topValues = new ArrayList();
	}
}
