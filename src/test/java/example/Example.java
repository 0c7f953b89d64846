/*
 * Builds four made-up records and hands each one to six collectors, each of which pulls out one
 * field through its extractor. A visitor then turns each collector into one table row, choosing
 * the text by collector kind, and XStream writes each state to a styled text. Both views become
 * tabs of a closable folder in a shell that runs its own event loop until it is closed.
 */
package example;

import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.*;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.Converter;

import app.stats.ValueCounter;
import app.stats.collectors.*;
import app.stats.converters.*;
import t3.utils.widgetfactory.ClosableTabFolder;
import t3.utils.widgetfactory.WidgetFactory;

/** Feeds made-up records through one collector of each kind and shows their figures and XML. */
public class Example {
	record Item(double price, String note, String color, boolean inStock, byte subtype, List<Object> tags) {}

	public static void main(String[] args) {
		List<Item> items = List.of(new Item(9.5, "fresh", "red", true, (byte) 0, List.of("a", 1)),
				new Item(0, "  ", "blue", false, (byte) 4, List.of("b", List.of(2, 3))),
				new Item(20, "", "red", true, (byte) 0x80, List.of()),
				new Item(4.25, "\t", "green", true, (byte) 4, List.of(1.5, "c", "d")));
		// Each collector takes an index and an extractor that casts the record and picks one
		// field.
		List<StatsCollector> collectors = List.of(new NumericStatsCollector(0, i -> ((Item) i).price()).setTitle("Price"),
				new WhitespaceCounter(1, i -> ((Item) i).note()).setTitle("Note length"),
				new TopValuesCollector(2, i -> ((Item) i).color()),
				new BooleanCounter(3, i -> ((Item) i).inStock()), new BinarySubtypeCollector(4, i -> ((Item) i).subtype()),
				new ArrayStatsCollector(5, i -> ((Item) i).tags()));
		// Every item goes to every collector. Prices 9.5, 0, 20 and 4.25 give min 0, max 20,
		// average 33.75 / 4 = 8.44 and one zero; the colors give red 50%, blue 25% and green 25%.
		items.forEach(item -> collectors.forEach(c -> c.addValue(item)));

		Display display = new Display();
		Shell shell = new Shell(display);
		shell.setText("Statistics example");
		shell.setLayout(new FillLayout());
		ClosableTabFolder folder = (ClosableTabFolder) WidgetFactory.CLOSABLE_TAB_FOLDER.createWidget(shell);

		// Both tab contents are created as children of the folder, as a CTabItem's control must
		// be, before createItem wraps them.
		Table table = (Table) WidgetFactory.TABLE.createWidget(folder);
		new TableColumn(table, SWT.NONE).setText("Collector");
		new TableColumn(table, SWT.NONE).setText("Figures");
		StatsVisitor visitor = new StatsVisitor() {
			void row(String title, String figures) {
				new TableItem(table, SWT.NONE).setText(new String[] { title, figures });
			}
			public void visit(NumericStatsCollector c) {
				// WhitespaceCounter arrives through the numeric overload, so its blank count is
				// appended here; the notes give lengths 5, 2, 0 and 1, and two of them are blank.
				String whitespace = c instanceof WhitespaceCounter w ? ", blank " + w.getWhitespaceCount() : "";
				row(c.getTitle(), String.format("count %d, min %s, max %s, average %.2f, zeros %d%s", c.getCount(),
						c.getMinValue(), c.getMaxValue(), c.getAverage(), c.getZeroCount(), whitespace));
			}
			public void visit(TopValuesCollector c) {
				// getMessage serves as a format string with two arguments: the value and its share
				// as a whole percent.
				row(c.getTitle(), ((List<ValueCounter.Frequency>) c.getTopValues()).stream().map(f -> String.format(
						c.getMessage(), f.value, String.format("%.0f%%", 100 * f.probability))).collect(Collectors.joining(" ")));
			}
			public void visit(BooleanCounter c) {
				row("Booleans", "true " + c.getTrueCount() + ", false " + c.getFalseCount());
			}
			public void visit(BinarySubtypeCollector c) {
				row(c.getTitle(), "count per subtype " + c.getCountMap());
			}
			public void visit(ArrayStatsCollector c) {
				// The tag lists give count 4; index 0 appears in three lists, index 1 in three and
				// index 2 in one, and only [2, 3] is nested.
				ArrayStatsData state = (ArrayStatsData) c.toState();
				row("Arrays", "count " + state.count + ", element types " + state.elementTypeSummaries.typeCounts
						+ ", arrays per index " + state.elementsAtIndex + ", nested arrays " + state.arraySummaries.size());
			}
		};
		collectors.forEach(c -> c.accept(visitor));
		// Packing after the rows exist sizes each column to its widest text.
		for (TableColumn column : table.getColumns()) column.pack();

		XStream xstream = new XStream();
		xstream.allowTypesByWildcard(new String[] { "app.stats.**" });
		for (Converter converter : new Converter[] { new NumericStatsConverter(), new WhitespaceStatsConverter(),
				new BooleanCountConverter(), new NodeSummaryConverter(), new ArrayStatsConverter() }) {
			xstream.registerConverter(converter);
		}
		StyledText xml = (StyledText) WidgetFactory.STYLED_TEXT.createWidget(folder);
		// Each collector's state becomes its own XML document, followed by a newline.
		collectors.forEach(c -> xml.append(xstream.toXML(c.toState()) + "\n"));

		folder.createItem("Figures", table);
		folder.createItem("XML", xml);
		shell.setSize(900, 400);
		shell.open();
		// Dispatches pending events and sleeps when there are none, stopping once the shell is
		// closed; the display is freed after that.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) display.sleep();
		}
		display.dispose();
	}
}
