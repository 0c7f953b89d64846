/*
 * Makes trees through WidgetFactory.createTree with every boolean true but the first.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.Widget;

class HeaderlessTreeFactory extends WidgetFactory {
    public Tree createTree(Composite parent) {
        // Every option but the header: lines, multi-select, checkboxes, border, virtual mode and
        // horizontal scroll.
        return WidgetFactory.createTree(parent, false, true, true, true, true, true, true);
    }

    /**
     * Same tree typed as Widget, for callers holding only a WidgetFactory.
     */
    @Override
    public Widget createWidget(Composite parent) {
        return createTree(parent);
    }
}
