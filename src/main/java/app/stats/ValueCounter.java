/*
 * Tallies every added value by equality, in first-seen order, and for Number values keeps their
 * doubles, sum, least, greatest and zero count; add builds the state that the getters, histogram
 * and mostFrequent read.
 */
package app.stats;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Counts the occurrences of the values added to it, and keeps numeric figures over those values
 * that are numbers.
 */
public class ValueCounter {

	/**
	 * A value and its share of all values counted.
	 */
	public static class Frequency {
		public Object value;
		public double probability;

		Frequency(Object value, double probability) {
			this.value = value;
			this.probability = probability;
		}
	}

	/**
	 * Occurrences per value, in the order the values were first seen.
	 */
	private final Map<Object, Long> occurrences = new LinkedHashMap<>();
	/**
	 * Kept whole because histogram needs the final least and greatest before it can place any
	 * number.
	 */
	private final List<Double> numbers = new ArrayList<>();
	private long count;
	private long zeroCount;
	private double sum;
	private double min = Double.NaN;
	private double max = Double.NaN;

	public void add(Object value) {
		count++;
		occurrences.merge(value, 1L, Long::sum);
		if (value instanceof Number) {
			double number = ((Number) value).doubleValue();
			// The empty check is needed since any comparison with NaN is false, which would leave
			// min and max NaN.
			if (numbers.isEmpty() || number < min) {
				min = number;
			}
			if (numbers.isEmpty() || number > max) {
				max = number;
			}
			numbers.add(number);
			sum += number;
			if (number == 0) {
				zeroCount++;
			}
		}
	}

	public Long getCount() {
		return count;
	}

	public Double getMinValue() {
		return min;
	}

	public Double getMaxValue() {
		return max;
	}

	/**
	 * Divides by the numbers only: adding 2, "a" and 4 gives 3.
	 */
	public Double getAverage() {
		return numbers.isEmpty() ? Double.NaN : sum / numbers.size();
	}

	public Long getZeroCount() {
		return zeroCount;
	}

	/**
	 * Splits the range from the least to the greatest number into equal half-open intervals, the
	 * greatest number counted in the last one. When all numbers are equal, one interval holds them.
	 */
	public Optional<List<HistogramBucket>> histogram(int buckets) {
		if (numbers.isEmpty()) {
			return Optional.empty();
		}
		// Example: numbers 0, 1, 2, 10 and 5 buckets give width 2; 10 maps to index 5, clamped to
		// 4, so the counts are 2, 1, 0, 0, 1.
		int size = min == max ? 1 : buckets;
		double width = (max - min) / size;
		long[] counts = new long[size];
		for (double number : numbers) {
			counts[width == 0 ? 0 : Math.min((int) ((number - min) / width), size - 1)]++;
		}
		List<HistogramBucket> histogram = new ArrayList<>();
		for (int i = 0; i < size; i++) {
			// The last bound is max itself, so rounding cannot leave the greatest number outside.
			double upper = i == size - 1 ? max : min + (i + 1) * width;
			histogram.add(new HistogramBucket(min + i * width, upper, counts[i], (double) counts[i] / numbers.size()));
		}
		return Optional.of(histogram);
	}

	/**
	 * The n values seen most often, most frequent first; ties keep the order in which the values
	 * were first seen.
	 */
	public List<Frequency> mostFrequent(int n) {
		// Shares divide by all values counted, numeric or not; a negative n makes Stream.limit
		// throw.
		return occurrences.entrySet().stream()
				.sorted(Map.Entry.<Object, Long>comparingByValue().reversed())
				.limit(n)
				.map(e -> new Frequency(e.getKey(), (double) e.getValue() / count))
				.collect(Collectors.toList());
	}
}
