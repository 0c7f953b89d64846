/*
 * Builds a single-select table with a visible header and full-row selection, and with no lines,
 * checkboxes, virtual items or border.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Widget;

class TableFactory extends WidgetFactory {
    public Table createTable(Composite parent) {
        return WidgetFactory.createTable(parent, true, false, false, true, false, false, false);
    }

    @Override
    public Widget createWidget(Composite parent) {
        return createTable(parent);
    }
}
