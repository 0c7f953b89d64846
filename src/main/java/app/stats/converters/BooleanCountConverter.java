/*
 * Writes BooleanCountData as four XML child nodes, id, trueCount, falseCount and count, and reads
 * them back into a new instance. Reading is positional: each moveDown takes the next child
 * whatever its name, so both methods must keep the same order.
 */
package app.stats.converters;

import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

/**
 * A converter used to convert the {@link BooleanCountData} to XML and back.
 */
public class BooleanCountConverter implements Converter {

	@SuppressWarnings("rawtypes")
	@Override
	public boolean canConvert(Class type) {
		// Only the exact class matches, not subclasses.
		return type.equals(BooleanCountData.class);
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void marshal(final Object source, final HierarchicalStreamWriter writer, final MarshallingContext context) {
		BooleanCountData bcd = (BooleanCountData) source;

		writer.startNode("id");
		context.convertAnother(bcd.id);
		writer.endNode();

		writer.startNode("trueCount");
		context.convertAnother(bcd.trueCount);
		writer.endNode();

		writer.startNode("falseCount");
		context.convertAnother(bcd.falseCount);
		writer.endNode();

		writer.startNode("count");
		context.convertAnother(bcd.count);
		writer.endNode();
	}

	@Override
	public Object unmarshal(final HierarchicalStreamReader reader, final UnmarshallingContext context) {
		// A new object is built on each call, so unmarshalled states share nothing.
		BooleanCountData bcd = new BooleanCountData();

		reader.moveDown();
		bcd.id = (Integer) context.convertAnother(context, Integer.class);
		reader.moveUp();

		reader.moveDown();
		// The counts are restored as stored; nothing checks that trueCount plus falseCount equals
		// count.
		bcd.trueCount = (Long) context.convertAnother(context, Long.class);
		reader.moveUp();

		reader.moveDown();
		bcd.falseCount = (Long) context.convertAnother(context, Long.class);
		reader.moveUp();

		reader.moveDown();
		bcd.count = (Long) context.convertAnother(context, Long.class);
		reader.moveUp();

		return bcd;
	}

}
