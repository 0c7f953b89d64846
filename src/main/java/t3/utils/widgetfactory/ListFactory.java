/*
 * Creates a bordered List that allows one selection and has a vertical scrollbar; createWidget
 * forwards to createList, so both entry points give the same widget.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Widget;

class ListFactory extends WidgetFactory {
    public List createList(Composite parent) {
        return new List(parent, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL);
    }

    @Override
    public Widget createWidget(Composite parent) {
        return createList(parent);
    }
}
