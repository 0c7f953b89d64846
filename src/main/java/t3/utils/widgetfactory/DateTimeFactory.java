/*
 * Makes DateTime date pickers, returned typed or as a plain Widget.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Widget;

class DateTimeFactory extends WidgetFactory {
    public DateTime createDateTime(Composite parent) {
        // A date with a drop-down calendar.
        return new DateTime(parent, SWT.DATE | SWT.DROP_DOWN);
    }

    /**
     * Same control typed as Widget for callers using the base factory.
     */
    @Override
    public Widget createWidget(Composite parent) {
        return createDateTime(parent);
    }
}
