package app.stats.collectors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Predicate;

import org.apache.commons.lang3.Validate;

import app.stats.ValueCounter;
import app.stats.converters.StatsState;
import app.stats.converters.TopValuesData;

/**
 * A statistics collector that extends the {@link StatsCollector} class, which
 * creates a list of the most often occurring values (by default it retains the
 * top 10 values).
 */
public class TopValuesCollector extends StatsCollector {

	/**
	 * Number of entries requested from mostFrequent.
	 */
	public static final int TOP_COUNT = 10;

	private ValueCounter counter;
	private Function extractor;
	private Predicate filter;
	private String message;
	private String title;
	/**
	 * Set by fromState. Once present, getCount reports it instead of the live counter.
	 */
	private Optional overriddenCount;
	private final List topValues;

	/**
	 * Constructs an instance of {@link TopValuesCollector}.
	 * 
	 * @param index
	 *            the collector index.
	 * @param extractor
	 *            a function that retrieves the value to be counted.
	 */
	public TopValuesCollector(final int index, final Function extractor) {
		// The default filter accepts every value.
		this(index, extractor, (obj) -> {
			return true;
		});
	}

	/**
	 * Constructs an instance of {@link TopValuesCollector}.
	 * 
	 * @param index
	 *            the collector index.
	 * @param extractor
	 *            a function that retrieves the value to be counted.
	 * @param filter
	 *            a predicate that determines whether a value should be
	 *            collected, or ignored.
	 */
	public TopValuesCollector(final int index, final Function extractor, final Predicate filter) {
		super(index);
		this.counter = new ValueCounter();
		this.overriddenCount = Optional.empty();
		this.topValues = new ArrayList();
		// Validate.notNull throws NullPointerException on null.
		Validate.notNull(extractor);
		Validate.notNull(filter);
		this.extractor = extractor;
		this.filter = filter;
		this.setTitle(null);
		this.setMessage(null);
	}

	public TopValuesCollector setTitle(String title) {
		this.title = Optional.ofNullable(title).orElse("Top Values");
		return this;
	}

	public TopValuesCollector setMessage(String message) {
		this.message = Optional.ofNullable(message).orElse("The value `%s` occurs with %s probability.");
		return this;
	}

	public String getTitle() {
		return this.title;
	}

	public String getMessage() {
		return this.message;
	}

	@Override
	public void addValue(final Object value) {
		// The filter sees the raw value before extraction. Rejected values never reach the
		// counter.
		if (filter.test(value)) {
			counter.add(extractor.apply(value));
		}
	}

	public List getTopValues() {
		// Computed once and cached, so values added later do not change the result. While the
		// cache is empty, for example before any value is added, it is recomputed on every call.
		if (topValues.isEmpty())
			topValues.addAll(counter.mostFrequent(TOP_COUNT));
		return Collections.unmodifiableList(topValues);
	}

	public long getCount() {
		// orElse always evaluates counter.getCount(). Both sources must yield a Long for the cast.
		return (long)overriddenCount.orElse(counter.getCount());
	}

	@Override
	public StatsState toState() {
		TopValuesData state = new TopValuesData();
		super.writeState(state);
		state.topValues.addAll(getTopValues());
		state.count = getCount();
		return state;
	}

	@Override
	public boolean fromState(StatsState state) {
		if (!isStateOfType(state, TopValuesData.class)) {
			return false;
		}
		TopValuesData tvd = (TopValuesData) state;
		// Replaces the cache, so getTopValues returns the restored values. If the restored list is
		// empty, it falls back to the counter.
		topValues.clear();
		topValues.addAll(tvd.topValues);
		// Only the count is restored. The counter keeps whatever it already held.
		overriddenCount = Optional.of(tvd.count);
		return true;
	}

	@Override
	public void accept(StatsVisitor visitor) {
		visitor.visit(this);
	}

}
