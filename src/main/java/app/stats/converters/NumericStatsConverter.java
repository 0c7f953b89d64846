/*
 * Writes NumericStatsData as seven XML child nodes, id, minValue, maxValue, average, zeroCount,
 * count and histogram, and reads them back into a new instance. Reading walks the children by
 * position with moveDown and moveUp, so both methods must keep the same order.
 * WhitespaceStatsConverter extends this class and appends its own node after these seven, so they
 * must come first.
 */
package app.stats.converters;

import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

import java.util.List;

/**
 * A converter used to convert the {@link NumericStatsData} into XML and back.
 * 
 */
public class NumericStatsConverter implements Converter {

	@SuppressWarnings("rawtypes")
	@Override
	public boolean canConvert(final Class type) {
		// The exact class match keeps this converter from claiming WhitespaceStatsData, which has
		// its own converter.
		return type.equals(NumericStatsData.class);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void marshal(final Object source, final HierarchicalStreamWriter writer, final MarshallingContext context) {
		NumericStatsData nsi = (NumericStatsData) source;

		writer.startNode("id");
		context.convertAnother(nsi.id);
		writer.endNode();

		writer.startNode("minValue");
		context.convertAnother(nsi.minValue);
		writer.endNode();

		writer.startNode("maxValue");
		context.convertAnother(nsi.maxValue);
		writer.endNode();

		writer.startNode("average");
		context.convertAnother(nsi.average);
		writer.endNode();

		writer.startNode("zeroCount");
		context.convertAnother(nsi.zeroCount);
		writer.endNode();

		writer.startNode("count");
		context.convertAnother(nsi.count);
		writer.endNode();

		writer.startNode("histogram");
		// The histogram list is handed to the context, which writes each HistogramBucketData entry
		// with whatever converter is registered for it.
		context.convertAnother(nsi.histogram);
		writer.endNode();
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object unmarshal(final HierarchicalStreamReader reader, final UnmarshallingContext context) {
		NumericStatsData nsi = new NumericStatsData();

		reader.moveDown();
		nsi.id = (Integer) context.convertAnother(context, Integer.class);
		reader.moveUp();

		reader.moveDown();
		nsi.minValue = (Double) context.convertAnother(context, Double.class);
		reader.moveUp();

		reader.moveDown();
		nsi.maxValue = (Double) context.convertAnother(context, Double.class);
		reader.moveUp();

		reader.moveDown();
		nsi.average = (Double) context.convertAnother(context, Double.class);
		reader.moveUp();

		reader.moveDown();
		nsi.zeroCount = (Long) context.convertAnother(context, Long.class);
		reader.moveUp();

		reader.moveDown();
		nsi.count = (Long) context.convertAnother(context, Long.class);
		reader.moveUp();

		reader.moveDown();
		// The list comes back as a raw List and is cast unchecked to a list of buckets.
		nsi.histogram = (List<HistogramBucketData>) context.convertAnother(context, List.class);
		reader.moveUp();

		return nsi;
	}
}
