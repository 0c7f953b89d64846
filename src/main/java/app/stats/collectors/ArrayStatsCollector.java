/*
 * Takes each value's array through the extractor and counts the arrays, their elements by type
 * name and how many arrays reach each index. Elements that are Lists recurse into one nested
 * collector made on demand, so each nesting depth gets a single collector chained below the last.
 * toState and fromState save and rebuild that whole chain through ArrayStatsData.
 */
package app.stats.collectors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.apache.commons.math3.exception.NullArgumentException;

import app.stats.converters.ArrayStatsData;
import app.stats.converters.StatsState;
import app.stats.converters.TypeSummariesData;

/**
 * A statistics collector that extends the {@link StatsCollector} class, which
 * counts arrays, the types of their elements and how many arrays reach each
 * index. Elements that are arrays themselves go to one nested collector.
 */
public class ArrayStatsCollector extends StatsCollector {

	/**
	 * Raw type; its result is cast to List in addValue, so it must return a List for every value.
	 */
	private final Function extractor;
	private long count;
	/**
	 * Element type name to the number of elements of that type.
	 */
	private final Map<String, Long> typeCounts = new HashMap<>();
	/**
	 * At position i, how many arrays have an element at index i.
	 */
	private final List<Long> elementsAtIndex = new ArrayList<>();
	/**
	 * Made when the first nested array is seen.
	 */
	private ArrayStatsCollector nested;

	/**
	 * Constructs an instance of {@link ArrayStatsCollector}.
	 * 
	 * @param index
	 *            the collector index.
	 * @param extractor
	 *            a function that retrieves the array (a {@link List}) of a value.
	 */
	public ArrayStatsCollector(int index, Function extractor) {
		super(index);
		if (extractor == null) {
			throw new NullArgumentException();
		}
		this.extractor = extractor;
	}

	@Override
	public void addValue(Object value) {
		List<?> array = (List<?>) extractor.apply(value);
		count++;
		for (int i = 0; i < array.size(); i++) {
			Object element = array.get(i);
			// Types are keyed by simple name, so same-named classes from different packages share
			// one count.
			String type = element == null ? "null" : element.getClass().getSimpleName();
			typeCounts.merge(type, 1L, Long::sum);
			// Each array walks its indexes from 0, so index i either exists already or is the next
			// to append. Example: [a, b] then [c] gives counts 2 and 1.
			if (i == elementsAtIndex.size()) {
				elementsAtIndex.add(1L);
			} else {
				elementsAtIndex.set(i, elementsAtIndex.get(i) + 1);
			}
			if (element instanceof List) {
				if (nested == null) {
					// Reuses this index and takes the element as its array directly.
					nested = new ArrayStatsCollector(index, Function.identity());
				}
				nested.addValue(element);
			}
		}
	}

	@Override
	public StatsState toState() {
		ArrayStatsData state = new ArrayStatsData();
		super.writeState(state);
		state.count = count;
		state.elementTypeSummaries = new TypeSummariesData();
		state.elementTypeSummaries.typeCounts.putAll(typeCounts);
		state.elementsAtIndex.addAll(elementsAtIndex);
		if (nested != null) {
			state.arraySummaries.add(nested.toState());
		}
		return state;
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean fromState(StatsState state) {
		if (!isStateOfType(state, ArrayStatsData.class)) {
			return false;
		}
		ArrayStatsData asd = (ArrayStatsData) state;
		this.count = asd.count;
		this.typeCounts.clear();
		this.typeCounts.putAll(asd.elementTypeSummaries.typeCounts);
		this.elementsAtIndex.clear();
		this.elementsAtIndex.addAll(asd.elementsAtIndex);
		// Cleared first so a nested collector does not outlive a state without one; only the first
		// summary is read, as toState writes at most one.
		this.nested = null;
		if (!asd.arraySummaries.isEmpty()) {
			nested = new ArrayStatsCollector(index, Function.identity());
			nested.fromState((StatsState) asd.arraySummaries.get(0));
		}
		return true;
	}

	@Override
	public void accept(StatsVisitor visitor) {
		visitor.visit(this);
	}

}
