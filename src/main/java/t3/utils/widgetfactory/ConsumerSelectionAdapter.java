/*
 * Adapts a raw Consumer to SWT selection events: widgetSelected hands it the SelectionEvent, while
 * default selection keeps the adapter's empty handling.
 */
package t3.utils.widgetfactory;

import java.util.function.Consumer;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

class ConsumerSelectionAdapter extends SelectionAdapter {
	final Consumer consumer;

	ConsumerSelectionAdapter(Consumer consumer) {
		this.consumer = consumer;
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		// The consumer receives the selection event.
		consumer.accept(e);
	}
}
