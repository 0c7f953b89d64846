/*
 * Builds a table through WidgetFactory.createTable with only the sixth of its seven flags set;
 * createWidget forwards, so base-typed callers receive the same table.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Widget;

class VirtualTableFactory extends WidgetFactory {
    public Table createTable(Composite parent) {
        // Virtual: rows are filled on demand; every other option off.
        return WidgetFactory.createTable(parent, false, false, false, false, false, true, false);
    }

    @Override
    public Widget createWidget(Composite parent) {
        return createTable(parent);
    }
}
