/*
 * Serializes GlobalProbabilityData into four XML child nodes, count, globalProbability,
 * containingDocumentCount and comments, and rebuilds it from them in the same order. The numeric
 * fields go through the marshalling context, while comments is written and read as the node's raw
 * text.
 */
package app.stats.converters;

import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

/**
 * A converter used to convert the global probability into XML and back.
 * 
 */
public class GlobalProbabilityConverter implements Converter {

	@SuppressWarnings("rawtypes")
	@Override
	public boolean canConvert(final Class clazz) {
		return clazz.equals(GlobalProbabilityData.class);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void marshal(final Object source, final HierarchicalStreamWriter writer, final MarshallingContext context) {
		GlobalProbabilityData gpi = (GlobalProbabilityData) source;

		writer.startNode("count");
		context.convertAnother(gpi.count);
		writer.endNode();

		writer.startNode("globalProbability");
		context.convertAnother(gpi.globalProbability);
		writer.endNode();

		writer.startNode("containingDocumentCount");
		context.convertAnother(gpi.containingDocumentCount);
		writer.endNode();

		writer.startNode("comments");
		// The text is set directly with no converter, so the comments node holds the string as is.
		writer.setValue(gpi.comments);
		writer.endNode();
	}

	@Override
	public Object unmarshal(final HierarchicalStreamReader reader, final UnmarshallingContext context) {
		GlobalProbabilityData gpi = new GlobalProbabilityData();

		// Children are read by position, not by name, so this sequence must match marshal.
		reader.moveDown();
		gpi.count = (Long) context.convertAnother(context, Long.class);
		reader.moveUp();

		reader.moveDown();
		gpi.globalProbability = (Double) context.convertAnother(context, Double.class);
		reader.moveUp();

		reader.moveDown();
		gpi.containingDocumentCount = (Long) context.convertAnother(context, Long.class);
		reader.moveUp();

		reader.moveDown();
		// Read as plain text to mirror setValue in marshal.
		gpi.comments = reader.getValue();
		reader.moveUp();

		return gpi;
	}

}
