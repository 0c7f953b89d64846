/*
 * Makes tables through WidgetFactory.createTable with only the last of its seven booleans true.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Widget;

class BorderedTableFactory extends WidgetFactory {
    public Table createTable(Composite parent) {
        // A border; every other option off.
        return WidgetFactory.createTable(parent, false, false, false, false, false, false, true);
    }

    /**
     * Gives the same table typed as Widget, for callers working through WidgetFactory.
     */
    @Override
    public Widget createWidget(Composite parent) {
        return createTable(parent);
    }
}
