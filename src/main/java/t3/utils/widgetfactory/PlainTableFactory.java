/*
 * Builds a table through the shared WidgetFactory.createTable helper with all seven flags false.
 * createWidget forwards to createTable, so a caller gets the same plain table whichever entry
 * point it uses.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Widget;

class PlainTableFactory extends WidgetFactory {
    public Table createTable(Composite parent) {
        // Every option is off: no header, lines, multi-select, full-row selection, checkboxes,
        // virtual mode or border.
        return WidgetFactory.createTable(parent, false, false, false, false, false, false, false);
    }

    @Override
    public Widget createWidget(Composite parent) {
        return createTable(parent);
    }
}
