/*
 * Makes an empty Composite with a horizontal RowLayout, returned typed or as a Widget.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Widget;

class ButtonBarFactory extends WidgetFactory {
    public Composite createButtonBar(Composite parent) {
        // The buttons created under it line up in a row.
        Composite bar = new Composite(parent, SWT.NONE);
        // RowLayout wraps to a new row by default when the bar is too narrow.
        bar.setLayout(new RowLayout(SWT.HORIZONTAL));
        return bar;
    }

    @Override
    public Widget createWidget(Composite parent) {
        return createButtonBar(parent);
    }
}
