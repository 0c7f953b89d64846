/*
 * Builds a flat, read-only drop-down Combo under the given parent; createWidget returns that same
 * Combo typed as a plain Widget.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Widget;

class ComboFactory extends WidgetFactory {

    public Combo createCombo(Composite parent) {
        return new Combo(parent, SWT.FLAT | SWT.DROP_DOWN | SWT.READ_ONLY);
    }

    @Override
    public Widget createWidget(Composite parent) {
        return createCombo(parent);
    }

}
