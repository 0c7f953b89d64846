/*
 * Creates a single-line bordered Text whose input is masked, and createWidget forwards to
 * createText. The masking style cannot be switched off once the widget exists.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;

class PasswordTextFactory extends WidgetFactory {
    public Text createText(Composite parent) {
        // Single-line text that hides what is typed.
        return new Text(parent, SWT.SINGLE | SWT.BORDER | SWT.PASSWORD);
    }

    @Override
    public Widget createWidget(Composite parent) {
        return createText(parent);
    }
}
