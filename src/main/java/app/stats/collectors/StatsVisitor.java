/*
 * Lets code act on each collector kind by overriding only the visit overloads it needs; every
 * other overload falls through to visitDefault, which does nothing.
 */
package app.stats.collectors;

public interface StatsVisitor {

	public default void visitDefault(final StatsCollector collector) {

	}
	
	public default void visit(TopValuesCollector collector) {
		visitDefault(collector);
	}

	public default void visit(NumericStatsCollector numericStatsCollector) {
		visitDefault(numericStatsCollector);
	}
	
	public default void visit(BinarySubtypeCollector binarySubtypeCollector) {
		visitDefault(binarySubtypeCollector);
	}
	
	public default void visit(BooleanCounter booleanCounter) {
		visitDefault(booleanCounter);
	}
	
	public default void visit(ArrayStatsCollector arrayStatsCollector) {
		visitDefault(arrayStatsCollector);
	}
	
	public default void visit(WhitespaceCounter whitespaceCounter) {
		// Routes to the numeric overload, so a visitor that handles only NumericStatsCollector
		// also handles whitespace counters unless it overrides this method.
		visit((NumericStatsCollector) whitespaceCounter);
	}
}
