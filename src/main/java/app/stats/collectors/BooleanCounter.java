/*
 * Counts how many extracted values are true and how many are false, and keeps a running total; the
 * three counters are copied to and from a BooleanCountData state. The extractor is applied to each
 * added value. fromState overwrites all three counters, so counts gathered before a load are
 * replaced rather than merged, and a state of the wrong type leaves them untouched.
 */
package app.stats.collectors;

import java.util.function.Function;

import org.apache.commons.math3.exception.NullArgumentException;

import app.stats.converters.StatsState;
import app.stats.converters.BooleanCountData;

/**
 * A statistics collector that extends the {@link StatsCollector} class, which
 * basically counts the <code>true</code> (<code>1</code>) and
 * <code>false</code> (<code>0</code>) values separately.
 */
public class BooleanCounter extends StatsCollector {

	private long trueCount = 0;
	private long falseCount = 0;
	/**
	 * Incremented on every addValue, so it equals trueCount plus falseCount unless fromState
	 * loaded other figures.
	 */
	private long count = 0;
	private Function extractor;

	public BooleanCounter(int index, Function extractor) {
		super(index);
		if (extractor == null) {
			throw new NullArgumentException();
		}
		this.extractor = extractor;
	}

	public long getTrueCount() {
		return trueCount;
	}

	public long getFalseCount() {
		return falseCount;
	}

	@Override
	public void addValue(final Object value) {
		// The extractor must return a non-null Boolean, otherwise the cast throws.
		boolean bool = (boolean) extractor.apply(value);
		count++;
		if (bool) {
			trueCount++;
		} else {
			falseCount++;
		}
	}

	@Override
	public StatsState toState() {
		BooleanCountData state = new BooleanCountData();
		super.writeState(state);
		state.trueCount = trueCount;
		state.falseCount = falseCount;
		state.count = count;
		return state;
	}

	@Override
	public boolean fromState(StatsState state) {
		if (!isStateOfType(state, BooleanCountData.class)) {
			return false;
		}
		BooleanCountData bcd = (BooleanCountData) state;
		this.trueCount = bcd.trueCount;
		this.falseCount = bcd.falseCount;
		this.count = bcd.count;
		return true;
	}

	@Override
	public void accept(StatsVisitor visitor) {
		visitor.visit(this);
	}

	/**
	 * The long total is widened to double on return.
	 */
	public double getCount() {
		return count;
	}

}
