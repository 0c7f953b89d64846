/*
 * Writes and reads ArrayStatsData as XML, reusing NodeSummaryConverter for the inherited node
 * summary fields and adding three child nodes: element type summaries, per-index elements and
 * array summaries. Unmarshalling reads the parent fields first, copies them into a fresh
 * ArrayStatsData and then reads the children by position. The order in marshal and unmarshal must
 * therefore stay the same.
 */
package app.stats.converters;

import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

import java.util.List;

/**
 * A converter used to convert the {@link ArrayStatsData} into XML and back.
 * 
 */
public class ArrayStatsConverter extends NodeSummaryConverter {

	@SuppressWarnings("rawtypes")
	@Override
	public boolean canConvert(final Class type) {
		// Exact class match, so subclasses of ArrayStatsData are not claimed by this converter.
		return type.equals(ArrayStatsData.class);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void marshal(final Object source, final HierarchicalStreamWriter writer, final MarshallingContext context) {
		super.marshal(source, writer, context);

		ArrayStatsData asi = (ArrayStatsData) source;

		writer.startNode("elementTypeSummaries");
		context.convertAnother(asi.elementTypeSummaries);
		writer.endNode();

		writer.startNode("elementsAtIndex");
		context.convertAnother(asi.elementsAtIndex);
		writer.endNode();

		writer.startNode("arraySummaries");
		context.convertAnother(asi.arraySummaries);
		writer.endNode();
	}

	@Override
	public Object unmarshal(final HierarchicalStreamReader reader, final UnmarshallingContext context) {
		NodeSummaryData parentData = (NodeSummaryData) super.unmarshal(reader, context);
		ArrayStatsData asi = new ArrayStatsData();
		parentData.copyTo(asi);

		// Each child is entered with moveDown and left with moveUp; only its position matters, and
		// its element name is not checked.
		reader.moveDown();
		asi.elementTypeSummaries = (TypeSummariesData) context.convertAnother(context, TypeSummariesData.class);
		reader.moveUp();

		reader.moveDown();
		asi.elementsAtIndex = (List<Object>) context.convertAnother(context, List.class);
		reader.moveUp();

		reader.moveDown();
		asi.arraySummaries = (List<Object>) context.convertAnother(context, List.class);
		reader.moveUp();

		return asi;
	}

}
