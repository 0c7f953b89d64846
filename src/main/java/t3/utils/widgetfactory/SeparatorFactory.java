/*
 * Creates a Label drawn as a horizontal line instead of text, so setText shows nothing on it;
 * createWidget returns the same label to base-typed callers.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Widget;

class SeparatorFactory extends WidgetFactory {
    public Label createSeparator(Composite parent) {
        // A horizontal separator line.
        return new Label(parent, SWT.SEPARATOR | SWT.HORIZONTAL);
    }

    @Override
    public Widget createWidget(Composite parent) {
        return createSeparator(parent);
    }
}
