/*
 * Writes a NodeSummaryData to XStream as an id element and then a count element, and reads the two
 * back by position in the same order.
 */
package app.stats.converters;

import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

/**
 * A converter used to convert the {@link NodeSummaryData} into XML and back.
 */
public class NodeSummaryConverter implements Converter {

	@SuppressWarnings("rawtypes")
	@Override
	public boolean canConvert(final Class type) {
		// Uses equals, so subclasses of NodeSummaryData are never handled here.
		return type.equals(NodeSummaryData.class);
	}

	@Override
	public void marshal(final Object source, final HierarchicalStreamWriter writer, final MarshallingContext context) {
		// Subclass converters append their own elements after id and count.
		NodeSummaryData nsd = (NodeSummaryData) source;

		writer.startNode("id");
		// The int and long fields are boxed and written by XStream's own converters.
		context.convertAnother(nsd.id);
		writer.endNode();

		writer.startNode("count");
		context.convertAnother(nsd.count);
		writer.endNode();
	}

	@Override
	public Object unmarshal(final HierarchicalStreamReader reader, final UnmarshallingContext context) {
		NodeSummaryData nsd = new NodeSummaryData();

		// Element names are not checked: the first child is read as id and the second as count, so
		// the order must match marshal.
		reader.moveDown();
		nsd.id = (Integer) context.convertAnother(context, Integer.class);
		reader.moveUp();

		reader.moveDown();
		nsd.count = (Long) context.convertAnother(context, Long.class);
		reader.moveUp();

		return nsd;
	}
}
