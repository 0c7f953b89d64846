/*
 * Creates the basic single-line bordered Text; createWidget forwards to createText, so callers
 * that hold only the base factory receive the same widget.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;

class TextFactory extends WidgetFactory {
    public Text createText(Composite parent) {
        // Single-line text with a border.
        return new Text(parent, SWT.SINGLE | SWT.BORDER);
    }

    @Override
    public Widget createWidget(Composite parent) {
        return createText(parent);
    }
}
