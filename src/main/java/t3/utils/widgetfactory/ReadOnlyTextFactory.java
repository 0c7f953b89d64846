/*
 * Creates a single-line bordered Text that the user cannot type into, and createWidget forwards to
 * createText. A read-only Text still accepts setText, so callers fill it from code.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;

class ReadOnlyTextFactory extends WidgetFactory {
    public Text createText(Composite parent) {
        // Single-line text the user can select but not edit.
        return new Text(parent, SWT.SINGLE | SWT.BORDER | SWT.READ_ONLY);
    }

    @Override
    public Widget createWidget(Composite parent) {
        return createText(parent);
    }
}
