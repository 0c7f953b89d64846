package app.stats.collectors;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.math3.exception.NullArgumentException;

import app.stats.converters.StatsState;
import app.stats.converters.BinarySubtypeCountsData;

/**
 * A statistics collector that extends the {@link StatsCollector} class, which
 * collects all the unique binary element's subtypes and counts their occurrence
 * separately.
 */
public class BinarySubtypeCollector extends StatsCollector {

	/**
	 * compute on a ConcurrentHashMap is atomic per key, so concurrent addValue calls do not lose
	 * increments.
	 */
	private final ConcurrentHashMap<Byte, Long> counts;
	Function extractor;
	private String message;
	private String title;

	/**
	 * Constructs an instance of {@link BinarySubtypeCollector}.
	 * 
	 * @param index
	 *            the collector index.
	 * @param extractor
	 *            a function that retrieves the binary subtype number of an
	 *            element object.
	 */
	public BinarySubtypeCollector(int index, Function extractor) {
		super(index);
		this.counts = new ConcurrentHashMap<>();
		if (extractor == null) {
			throw new NullArgumentException();
		}
		this.extractor = extractor;
		this.setTitle(null);
		this.setMessage(null);
	}

	public BinarySubtypeCollector setTitle(String title) {
		// null restores the default title. The same pattern applies to setMessage.
		this.title = Optional.ofNullable(title).orElse("Binary Subtypes");
		return this;
	}

	public BinarySubtypeCollector setMessage(String message) {
		// The default message has two %s slots: the subtype, then the probability.
		this.message = Optional.ofNullable(message).orElse("The binary subtype `%s` occurs with %s probability.");
		return this;
	}

	public String getTitle() {
		return this.title;
	}

	public String getMessage() {
		return this.message;
	}

	@Override
	public void addValue(Object value) {
		// The extractor must return a Byte, and a null key makes the map throw
		// NullPointerException. The first occurrence finds v null and stores 1.
		this.counts.compute((Byte) extractor.apply(value),
				(k, v) -> Optional.ofNullable(v).orElse(0L) + 1L);
	}

	@Override
	public StatsState toState() {
		BinarySubtypeCountsData state = new BinarySubtypeCountsData();
		super.writeState(state);
		// Copies the current counts into the state's initially empty map.
		state.subtypeCounts.putAll(this.counts);
		return state;
	}

	public Map getCountMap() {
		// Keys are read as unsigned, so callers see Integer keys from 0 to 255; a subtype stored as
		// (byte) 0x80 appears as 128.
		return counts.entrySet().stream().collect(Collectors
				.toMap(e -> Byte.toUnsignedInt(e.getKey()), e -> e.getValue()));
	}

	@Override
	public boolean fromState(StatsState state) {
		if (!isStateOfType(state, BinarySubtypeCountsData.class)) {
			return false;
		}
		BinarySubtypeCountsData bscs = (BinarySubtypeCountsData) state;
		// Merges rather than resets: keys in the state replace existing counts, and other keys are
		// kept.
		this.counts.putAll(bscs.subtypeCounts);
		return true;
	}

	@Override
	public void accept(StatsVisitor visitor) {
		visitor.visit(this);
	}

}
