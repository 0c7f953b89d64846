/*
 * Checks the stats collectors end to end: each test feeds raw values through a collector's
 * extractor, saves its state as XML, restores it into a fresh collector and checks the restored
 * figures. All round trips share one XStream that a static block sets up before any test runs.
 * Further tests cover visitor dispatch, null extractors, refused states and empty collectors.
 */
package app.stats;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.apache.commons.math3.exception.NullArgumentException;
import org.junit.jupiter.api.Test;

import com.thoughtworks.xstream.XStream;

import app.stats.collectors.ArrayStatsCollector;
import app.stats.collectors.BinarySubtypeCollector;
import app.stats.collectors.BooleanCounter;
import app.stats.collectors.NumericStatsCollector;
import app.stats.collectors.StatsCollector;
import app.stats.collectors.StatsVisitor;
import app.stats.collectors.TopValuesCollector;
import app.stats.collectors.WhitespaceCounter;
import app.stats.converters.*;

class StatsCollectorsTest {

	/**
	 * Shared by every test and configured exactly once by the static block below.
	 */
	private static final XStream XSTREAM = new XStream();
	static {
		// XStream refuses to read types it has not been told to allow; this wildcard admits every
		// type in app.stats and its subpackages, so fromXML can rebuild the states.
		XSTREAM.allowTypesByWildcard(new String[] { "app.stats.**" });
		// These converters decide how each kind of state is written to XML and read back.
		XSTREAM.registerConverter(new NumericStatsConverter());
		XSTREAM.registerConverter(new WhitespaceStatsConverter());
		XSTREAM.registerConverter(new BooleanCountConverter());
		XSTREAM.registerConverter(new GlobalProbabilityConverter());
		XSTREAM.registerConverter(new NodeSummaryConverter());
		XSTREAM.registerConverter(new ArrayStatsConverter());
	}

	/** Saves the collector's state as XML, reads it back and restores it into the fresh one. */
	private static <T extends StatsCollector> T roundTrip(StatsCollector from, T into) {
		// The state passes through an XML string, so the restored object is built fresh from text.
		// toState is called again for each check, which assumes it gives equal states every time.
		StatsState read = (StatsState) XSTREAM.fromXML(XSTREAM.toXML(from.toState()));
		assertEquals(from.toState().getClass(), read.getClass());
		assertEquals(from.toState().id, read.id, "the state keeps the writer's index");
		// In most tests the target has a different index or extractor, so the figures checked
		// afterwards come from the state and not from replaying values.
		assertTrue(into.fromState(read));
		return into;
	}

	@Test
	void numbersKeepFiguresAndHistogram() {
		// Index 3; the extractor unwraps a one-element int array, so the collector sees 0, 0, 5,
		// 10 and 2.
		NumericStatsCollector numbers = new NumericStatsCollector(3, v -> ((int[]) v)[0]);
		for (int v : new int[] { 0, 0, 5, 10, 2 }) {
			numbers.addValue(new int[] { v });
		}
		NumericStatsCollector read = roundTrip(numbers, new NumericStatsCollector(0, Function.identity()));
		assertEquals(0.0, read.getMinValue());
		assertEquals(10.0, read.getMaxValue());
		// The sum is 17 over 5 values, giving 3.4; the two zeros make the zero count.
		assertEquals(3.4, read.getAverage(), 1e-9);
		assertEquals(2, read.getZeroCount());
		assertEquals(5, read.getCount());
		List<HistogramBucket> histogram = (List<HistogramBucket>) read.getHistogram().get();
		// Ten buckets over 0 to 10 are each 1 wide: both zeros fall in bucket 0 (2 of 5, so 0.4),
		// the 2 in bucket 2 and the 5 in bucket 5.
		assertEquals(10, histogram.size());
		assertEquals(0.0, histogram.get(0).lowerBound);
		assertEquals(1.0, histogram.get(0).upperBound, 1e-9);
		assertEquals(2, histogram.get(0).count);
		assertEquals(0.4, histogram.get(0).probability, 1e-9);
		assertEquals(1, histogram.get(2).count);
		assertEquals(1, histogram.get(5).count);
		assertEquals(10.0, histogram.get(9).upperBound);
		assertEquals(1, histogram.get(9).count, "the max is counted in the last bucket");
	}

	@Test
	void histogramOfEqualNumbersIsOneBucket() {
		// An int 4 and a double 4.0 both count as 4; with min equal to max the range has zero
		// width, so a single bucket holds both at probability 1.
		ValueCounter counter = new ValueCounter();
		counter.add(4);
		counter.add(4.0);
		List<HistogramBucket> histogram = counter.histogram(10).get();
		assertEquals(1, histogram.size());
		assertEquals(2, histogram.get(0).count);
		assertEquals(1.0, histogram.get(0).probability);
	}

	@Test
	void whitespaceCountsBlankStringsAndLengths() {
		WhitespaceCounter counter = new WhitespaceCounter(1, Function.identity());
		for (String s : new String[] { " \t", "", " x ", "abcd" }) {
			counter.addValue(s);
		}
		WhitespaceCounter read = roundTrip(counter, new WhitespaceCounter(1, Function.identity()));
		// Only the space-and-tab string counts as whitespace; the empty string adds a zero length
		// instead.
		assertEquals(1, read.getWhitespaceCount());
		assertEquals(4, read.getCount());
		// Lengths 2, 0, 3 and 4 give min 0, max 4 and sum 9, so the average is 9 / 4 = 2.25.
		assertEquals(0.0, read.getMinValue());
		assertEquals(4.0, read.getMaxValue());
		assertEquals(2.25, read.getAverage(), 1e-9);
		assertEquals(1, read.getZeroCount());
	}

	@Test
	void topValuesAreFilteredAndOrdered() {
		// The extractor lowercases each value and the filter drops empty strings, so the three
		// empties are never counted.
		TopValuesCollector top = new TopValuesCollector(2, v -> ((String) v).toLowerCase(), v -> !((String) v).isEmpty());
		for (String s : new String[] { "b", "A", "a", "", "", "", "c", "B", "a" }) {
			top.addValue(s);
		}
		TopValuesCollector read = roundTrip(top, new TopValuesCollector(2, Function.identity()));
		// Six values remain: a three times, b twice and c once, listed by falling frequency.
		assertEquals(6, read.getCount());
		List<ValueCounter.Frequency> values = read.getTopValues();
		assertEquals(Arrays.asList("a", "b", "c"), values.stream().map(f -> f.value).collect(java.util.stream.Collectors.toList()));
		// a: 3 / 6 = 0.5; c: 1 / 6.
		assertEquals(0.5, values.get(0).probability, 1e-9);
		assertEquals(1 / 6.0, values.get(2).probability, 1e-9);
	}

	@Test
	void booleansGoThroughTheExtractor() {
		// Anything other than yes maps to false, so maybe is counted with no.
		BooleanCounter counter = new BooleanCounter(4, v -> "yes".equals(v));
		for (String s : new String[] { "yes", "no", "yes", "maybe" }) {
			counter.addValue(s);
		}
		BooleanCounter read = roundTrip(counter, new BooleanCounter(4, Function.identity()));
		assertEquals(2, read.getTrueCount());
		assertEquals(2, read.getFalseCount());
		assertEquals(4.0, read.getCount());
	}

	@Test
	void binarySubtypesAreUnsigned() {
		BinarySubtypeCollector subtypes = new BinarySubtypeCollector(5, Function.identity());
		// 0x80 and 0xFF are negative as Java bytes; the map keys 128 and 255 show that they are
		// read unsigned.
		for (byte b : new byte[] { 0, 4, 4, (byte) 0x80, (byte) 0xFF }) {
			subtypes.addValue(b);
		}
		BinarySubtypeCollector read = roundTrip(subtypes, new BinarySubtypeCollector(5, Function.identity()));
		assertEquals(Map.of(0, 1L, 4, 2L, 128, 1L, 255, 1L), read.getCountMap());
	}

	@Test
	void arraysCountTypesIndicesAndNestedArrays() {
		// The extractor picks the tags list out of each map.
		ArrayStatsCollector arrays = new ArrayStatsCollector(6, v -> ((Map) v).get("tags"));
		arrays.addValue(Map.of("tags", List.of("a", 1, List.of(2, 3))));
		arrays.addValue(Map.of("tags", List.of("b")));
		// An ArrayList is used because List.of rejects null elements; this row holds a null and an
		// empty nested list.
		arrays.addValue(Map.of("tags", new ArrayList<>(Arrays.asList(null, List.of()))));
		String xml = XSTREAM.toXML(arrays.toState());
		ArrayStatsCollector read = new ArrayStatsCollector(6, Function.identity());
		assertTrue(read.fromState((StatsState) XSTREAM.fromXML(xml)));
		ArrayStatsData state = (ArrayStatsData) read.toState();
		// Saving the restored state must give exactly the same XML as the original.
		assertEquals(xml, XSTREAM.toXML(state));
		assertEquals(3, state.count);
		// Index 0 occurs in all three arrays, index 1 in the first and third, index 2 only in the
		// first.
		assertEquals(Arrays.asList(3L, 2L, 1L), state.elementsAtIndex);
		// Types are keyed by the simple name of the runtime class; List.of(1) stands for the class
		// of List.of(2, 3), and List.of() for the class of the empty list.
		assertEquals(Map.of("String", 2L, "Integer", 1L, "null", 1L, List.of(1).getClass().getSimpleName(), 1L,
				List.of().getClass().getSimpleName(), 1L), state.elementTypeSummaries.typeCounts);
		// Both nested lists feed one summary: count 2, one element at index 0 and one at index 1,
		// both from [2, 3] since the empty list adds none, and two Integers.
		assertEquals(1, state.arraySummaries.size());
		ArrayStatsData nested = (ArrayStatsData) state.arraySummaries.get(0);
		assertEquals(2, nested.count);
		assertEquals(Arrays.asList(1L, 1L), nested.elementsAtIndex);
		assertEquals(Map.of("Integer", 2L), nested.elementTypeSummaries.typeCounts);
		assertTrue(nested.arraySummaries.isEmpty());
	}

	@Test
	void globalProbabilityWritesItsFieldsInOrder() {
		GlobalProbabilityData data = new GlobalProbabilityData();
		data.count = 7;
		data.globalProbability = 0.25;
		data.containingDocumentCount = 3;
		String xml = XSTREAM.toXML(data);
		// (?s) lets .* cross newlines, so the pattern checks only that the four elements appear in
		// this order; the second argument prints the XML on failure.
		assertTrue(xml.matches("(?s).*<count>7</count>\\s*<globalProbability>0.25</globalProbability>"
				+ "\\s*<containingDocumentCount>3</containingDocumentCount>\\s*<comments></comments>.*"), xml);
		GlobalProbabilityData read = (GlobalProbabilityData) XSTREAM.fromXML(xml);
		assertEquals(7, read.count);
		assertEquals(0.25, read.globalProbability);
		assertEquals(3, read.containingDocumentCount);
		// The empty comments element reads back as an empty string.
		assertEquals("", read.comments);
	}

	@Test
	void visitorReachesEachKindsOverload() {
		List<String> seen = new ArrayList<>();
		// Only the overloads listed here are overridden; visitDefault would record any collector
		// that reaches it.
		StatsVisitor visitor = new StatsVisitor() {
			public void visitDefault(StatsCollector c) { seen.add("default"); }
			public void visit(NumericStatsCollector c) { seen.add("numeric"); }
			public void visit(TopValuesCollector c) { seen.add("top"); }
			public void visit(BooleanCounter c) { seen.add("boolean"); }
			public void visit(BinarySubtypeCollector c) { seen.add("binary"); }
			public void visit(ArrayStatsCollector c) { seen.add("array"); }
		};
		Function f = Function.identity();
		for (StatsCollector c : new StatsCollector[] { new WhitespaceCounter(0, f), new NumericStatsCollector(0, f),
				new TopValuesCollector(0, f), new BooleanCounter(0, f), new BinarySubtypeCollector(0, f),
				new ArrayStatsCollector(0, f) }) {
			c.accept(visitor);
		}
		// WhitespaceCounter lands on the numeric overload, so numeric appears twice and default
		// never appears.
		assertEquals(Arrays.asList("numeric", "numeric", "top", "boolean", "binary", "array"), seen);
	}

	@Test
	void nullExtractorsAreRefused() {
		// Five constructors reject a null extractor with Commons Math's NullArgumentException;
		// TopValuesCollector fails with a plain NullPointerException instead.
		assertThrows(NullArgumentException.class, () -> new NumericStatsCollector(0, null));
		assertThrows(NullArgumentException.class, () -> new WhitespaceCounter(0, null));
		assertThrows(NullArgumentException.class, () -> new BooleanCounter(0, null));
		assertThrows(NullArgumentException.class, () -> new BinarySubtypeCollector(0, null));
		assertThrows(NullArgumentException.class, () -> new ArrayStatsCollector(0, null));
		assertThrows(NullPointerException.class, () -> new TopValuesCollector(0, null));
	}

	@Test
	void otherKindsOfStateAreRefused() {
		Function f = Function.identity();
		StatsState bool = new BooleanCounter(0, f).toState();
		// fromState returns false for a state of another kind, and a WhitespaceCounter even
		// refuses a NumericStatsCollector state. A null state also gives false, not an exception.
		assertFalse(new NumericStatsCollector(0, f).fromState(bool));
		assertFalse(new WhitespaceCounter(0, f).fromState(new NumericStatsCollector(0, f).toState()));
		assertFalse(new TopValuesCollector(0, f).fromState(bool));
		assertFalse(new BinarySubtypeCollector(0, f).fromState(bool));
		assertFalse(new ArrayStatsCollector(0, f).fromState(bool));
		assertFalse(new BooleanCounter(0, f).fromState(null));
	}

	@Test
	void emptyCollectorsSaveTheirState() {
		Function f = Function.identity();
		// With no values, min and average are NaN instead of 0, and the histogram is present but
		// empty.
		NumericStatsCollector read = roundTrip(new NumericStatsCollector(0, f), new NumericStatsCollector(0, f));
		assertTrue(Double.isNaN(read.getMinValue()));
		assertTrue(Double.isNaN(read.getAverage()));
		assertEquals(0, read.getCount());
		assertTrue(((List) read.getHistogram().get()).isEmpty());
		// An empty collector still keeps its index through the XML round trip.
		assertEquals(0, roundTrip(new ArrayStatsCollector(0, f), new ArrayStatsCollector(0, f)).toState().id);
		assertTrue(roundTrip(new TopValuesCollector(0, f), new TopValuesCollector(0, f)).getTopValues().isEmpty());
	}
}
