/*
 * Extends the numeric stats XML format with one more child, numWhiteSpace, written after the seven
 * numeric nodes. Unmarshalling lets the parent read those seven into a NumericStatsData, copies it
 * into a new WhitespaceStatsData, then reads the extra node as the eighth child.
 */
package app.stats.converters;

import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

/**
 * A converter used to convert the {@link WhitespaceStatsData} into XML and back.
 * 
 */
public class WhitespaceStatsConverter extends NumericStatsConverter {

	@SuppressWarnings("rawtypes")
	@Override
	public boolean canConvert(final Class type) {
		// Matches only WhitespaceStatsData, which the parent's exact match does not claim.
		return type.equals(WhitespaceStatsData.class);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void marshal(final Object source, final HierarchicalStreamWriter writer, final MarshallingContext context) {
		super.marshal(source, writer, context);

		WhitespaceStatsData wsi = (WhitespaceStatsData) source;

		writer.startNode("numWhiteSpace");
		context.convertAnother(wsi.numWhiteSpace);
		writer.endNode();
	}

	@Override
	public Object unmarshal(final HierarchicalStreamReader reader, final UnmarshallingContext context) {
		NumericStatsData niParent = (NumericStatsData) super.unmarshal(reader, context);
		WhitespaceStatsData wsi = new WhitespaceStatsData();

		// copyTo moves the parsed numeric fields over, since super.unmarshal builds a plain
		// NumericStatsData.
		niParent.copyTo(wsi);

		reader.moveDown();
		wsi.numWhiteSpace = (Long) context.convertAnother(context, Long.class);
		reader.moveUp();

		return wsi;
	}

}
