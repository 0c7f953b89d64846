/*
 * Creates a single-line search field and createWidget forwards to createText. Base-typed callers
 * get the same field, and its style bits cannot be changed after construction.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;

class SearchTextFactory extends WidgetFactory {
    public Text createText(Composite parent) {
        // Search field with the platform's search and cancel icons.
        return new Text(parent, SWT.SINGLE | SWT.SEARCH | SWT.ICON_SEARCH | SWT.ICON_CANCEL);
    }

    @Override
    public Widget createWidget(Composite parent) {
        return createText(parent);
    }
}
