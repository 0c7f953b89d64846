/*
 * Creates a Text for several lines of input, and createWidget forwards to createText. SWT fixes
 * style bits at construction, so the wrapping and scrolling of the returned Text cannot be changed
 * later.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;

class MultiLineTextFactory extends WidgetFactory {
    public Text createText(Composite parent) {
        // Multi-line, word-wrapped text with a border and a vertical scrollbar.
        return new Text(parent, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.BORDER);
    }

    @Override
    public Widget createWidget(Composite parent) {
        return createText(parent);
    }
}
