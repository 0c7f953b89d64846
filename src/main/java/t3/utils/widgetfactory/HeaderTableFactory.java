/*
 * Makes tables through WidgetFactory.createTable with only the first of its seven booleans true.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Widget;

class HeaderTableFactory extends WidgetFactory {
    public Table createTable(Composite parent) {
        // Column headers shown; every other option off.
        return WidgetFactory.createTable(parent, true, false, false, false, false, false, false);
    }

    /**
     * Same table typed as Widget, for callers holding only a WidgetFactory.
     */
    @Override
    public Widget createWidget(Composite parent) {
        return createTable(parent);
    }
}
