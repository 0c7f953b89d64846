package app.stats.collectors;

import java.util.function.Function;

import org.apache.commons.math3.exception.NullArgumentException;

import app.stats.converters.StatsState;
import app.stats.converters.WhitespaceStatsData;

/**
 * A statistics collector that extends the {@link NumericStatsCollector} class,
 * which collects basic numeric statistics, like min value, max value,
 * histograms, etc., but also counts whitespace elements.
 */
public class WhitespaceCounter extends NumericStatsCollector {

	private long whitespaceCount;
	private Function textExtractor;

	/**
	 * Constructs an instance of {@link WhitespaceCounter}.
	 * 
	 * @param index
	 *            the collector index.
	 * @param textExtractor
	 *            a function that retrieves the string that should be checked
	 *            for whitespace characters.
	 */
	public WhitespaceCounter(int index, Function textExtractor) {
		// The parent receives the string already extracted in addValue, so the numeric statistics
		// describe string length, not the raw value.
		super(index, o -> ((String) o).length());

		this.whitespaceCount = 0L;
		if (textExtractor == null) {
			throw new NullArgumentException();
		}
		this.textExtractor = textExtractor;
		// Passing null selects the parent's default title and message.
		this.setTitle(null);
		this.setMessage(null);
	}

	@Override
	public void addValue(Object value) {
		String valueString = (String) textExtractor.apply(value);
		// Counts only non-empty strings made entirely of characters that trim removes. For
		// example, "  \t" counts, while "" and " x " do not. The extractor must return a non-null
		// String.
		if (valueString.length() != 0 && valueString.trim().length() == 0) {
			this.whitespaceCount++;
		}

		// collect numeric statistics of value length
		super.addValue(valueString);
	}

	public long getWhitespaceCount() {
		return this.whitespaceCount;
	}

	@Override
	public StatsState toState() {
		WhitespaceStatsData state = new WhitespaceStatsData();
		// fill writes the numeric fields and the histogram. The whitespace count is added
		// afterwards.
		super.fill(state);
		state.numWhiteSpace = whitespaceCount;
		return state;
	}

	@Override
	public boolean fromState(StatsState state) {
		if (!isStateOfType(state, WhitespaceStatsData.class)) {
			return false;
		}
		// Numeric fields are restored first, then the whitespace count is replaced.
		super.fromState(state);
		this.whitespaceCount = ((WhitespaceStatsData) state).numWhiteSpace;
		return true;
	}

	@Override
	public void accept(StatsVisitor visitor) {
		visitor.visit(this);
	}

}
