/*
 * Base for collectors that take values one at a time through addValue, save their figures to a
 * StatsState stamped with the index by writeState, restore through fromState and accept a
 * StatsVisitor.
 */
package app.stats.collectors;

import app.stats.converters.StatsState;

/**
 * A collector of statistics over the values added to it, whose figures can be saved as a
 * {@link StatsState} and restored from one.
 */
public abstract class StatsCollector {

	/**
	 * The collector index, written as the id of every state.
	 */
	protected final int index;

	public StatsCollector(int index) {
		this.index = index;
	}

	public abstract void addValue(Object value);

	public abstract StatsState toState();

	/**
	 * @return false, leaving the collector unchanged, when the state is not of this collector's
	 *         kind.
	 */
	public abstract boolean fromState(StatsState state);

	public abstract void accept(StatsVisitor visitor);

	protected void writeState(StatsState state) {
		state.id = index;
	}

	/**
	 * Class.isInstance is false for null, so a null state counts as the wrong kind.
	 */
	protected boolean isStateOfType(StatsState state, Class type) {
		return type.isInstance(state);
	}
}
