/*
 * Creates a Button that stays pressed or released between clicks, with its state read through
 * getSelection; createWidget forwards for base-typed callers.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Widget;

class ToggleButtonFactory extends WidgetFactory {
    public Button createButton(Composite parent) {
        return new Button(parent, SWT.TOGGLE);
    }

    @Override
    public Widget createWidget(Composite parent) {
        return createButton(parent);
    }
}
