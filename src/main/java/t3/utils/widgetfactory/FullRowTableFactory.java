/*
 * Makes tables through WidgetFactory.createTable with only the fourth of its seven booleans true.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Widget;

class FullRowTableFactory extends WidgetFactory {
    public Table createTable(Composite parent) {
        // Selection covers the full row; every other option off.
        return WidgetFactory.createTable(parent, false, false, false, true, false, false, false);
    }

    /**
     * Same table typed as Widget, for callers holding only a WidgetFactory.
     */
    @Override
    public Widget createWidget(Composite parent) {
        return createTable(parent);
    }
}
