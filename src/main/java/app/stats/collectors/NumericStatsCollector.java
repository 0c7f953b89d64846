/*
 * Feeds each extracted number into a ValueCounter and reports its minimum, maximum, average, zero
 * count, total count and a ten-bucket histogram. Each getter prefers a value loaded by fromState
 * and falls back to the live counter only while that Optional is empty. After a state is loaded,
 * the reported figures therefore no longer follow added values. toState goes through fill, which
 * reads the same getters, so a saved state reflects whichever source is active.
 */
package app.stats.collectors;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.math3.exception.NullArgumentException;

import app.stats.HistogramBucket;
import app.stats.ValueCounter;
import app.stats.converters.HistogramBucketData;
import app.stats.converters.NumericStatsData;
import app.stats.converters.StatsState;

/**
 * A statistics collector that extends the {@link StatsCollector} class, which
 * collects numeric statistics like min value, max value, a histogram, etc.
 */
public class NumericStatsCollector extends StatsCollector {
	private static final int BUCKET_COUNT = 10;

	/**
	 * Starts as null, not as an empty Optional, to mean not yet computed; an empty Optional set by
	 * fromState counts as computed and stays empty.
	 */
	private Optional histogram;
	private transient ValueCounter counter;
	private transient Function extractor;
	private transient String message;
	private transient String title;
	private String valueLabel;

	/**
	 * These stay empty until fromState fills them, after which they shadow the counter's figures.
	 */
	private Optional minValue;
	private Optional maxValue;
	private Optional average;
	private Optional zeroCount;
	private Optional count;

	/**
	 * Constructs an instance of {@link NumericStatsCollector}.
	 * 
	 * @param index     the collector index.
	 * @param extractor a function that retrieves the number of a value.
	 */
	public NumericStatsCollector(final int index, final Function extractor) {
		super(index);
		this.histogram = null;
		this.counter = new ValueCounter();
		this.minValue = Optional.empty();
		this.maxValue = Optional.empty();
		this.average = Optional.empty();
		this.zeroCount = Optional.empty();
		this.count = Optional.empty();
		if (extractor == null) {
			throw new NullArgumentException();
		}
		this.extractor = extractor;
		this.setTitle(null);
		this.setValueLabel(null);
		this.setMessage(null);
	}

	public NumericStatsCollector setTitle(String title) {
		this.title = Optional.ofNullable(title).orElse("Value Histogram");
		return this;
	}

	public NumericStatsCollector setValueLabel(String valueLabel) {
		this.valueLabel = Optional.ofNullable(valueLabel).orElse("Value");
		return this;
	}

	public NumericStatsCollector setMessage(String message) {
		this.message = Optional.ofNullable(message).orElse("On average, %s of the entries have a value inside the interval [%s, %s).");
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
		// A non-Number result from the extractor makes this cast throw.
		Number number = (Number) extractor.apply(value);
		counter.add(number);
	}

	public Optional getHistogram() {
		// The counter's histogram is built on every call as the orElse argument, but it is stored
		// only while the field is still null. After the first call the stored result is returned,
		// even if more values were added since.
		this.histogram = Optional.ofNullable(histogram)
				.orElse(counter.histogram(BUCKET_COUNT));
		return this.histogram;
	}

	@Override
	public StatsState toState() {
		NumericStatsData state = new NumericStatsData();
		this.fill(state);
		return state;
	}

	@Override
	public boolean fromState(StatsState state) {
		if (!isStateOfType(state, NumericStatsData.class)) {
			return false;
		}
		NumericStatsData numericData = (NumericStatsData) state;
		// A missing histogram list becomes an empty Optional, and each stored bucket is rebuilt as
		// a HistogramBucket.
		this.histogram = Optional.ofNullable(numericData.histogram).map(list -> ((List<HistogramBucketData>) list).stream()
				.map(HistogramBucket::new).collect(Collectors.toList()));
		this.minValue = Optional.of(numericData.minValue);
		this.maxValue = Optional.of(numericData.maxValue);
		this.average = Optional.of(numericData.average);
		this.zeroCount = Optional.of(numericData.zeroCount);
		this.count = Optional.of(numericData.count);
		return true;
	}
	
	protected final void fill(final NumericStatsData nsi) {
		super.writeState(nsi);
		// With no histogram an empty list is written, and each bucket is copied field by field
		// into a HistogramBucketData.
		nsi.histogram = ((List<HistogramBucket>) this.getHistogram().orElse(new ArrayList())).stream().map(h -> {
			HistogramBucketData bi = new HistogramBucketData();
			bi.lowerBound = h.lowerBound;
			bi.upperBound = h.upperBound;
			bi.count = h.count;
			bi.probability = h.probability;
			return bi;
		}).collect(Collectors.toList());
		nsi.minValue = this.getMinValue();
		nsi.maxValue = this.getMaxValue();
		nsi.average = this.getAverage();
		nsi.zeroCount = this.getZeroCount();
		nsi.count = this.getCount();
	}

	public double getMinValue() {
		return (double) minValue.orElse(counter.getMinValue());
	}

	public double getMaxValue() {
		return (double) maxValue.orElse(counter.getMaxValue());
	}

	public long getZeroCount() {
		return (long) zeroCount.orElse(counter.getZeroCount());
	}

	public double getAverage() {
		return (double) average.orElse(counter.getAverage());
	}
	
	public long getCount() {
		return (long) count.orElse(counter.getCount());
		
	}

	@Override
	public void accept(StatsVisitor visitor) {
		visitor.visit(this);
	}

	public String getValueLabel() {
		return valueLabel;
	}

}
