/*
 * Makes trees through WidgetFactory.createTree with all seven booleans false.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.Widget;

class CompactTreeFactory extends WidgetFactory {
    public Tree createTree(Composite parent) {
        // No header, lines, border or horizontal scroll, to take little room.
        return WidgetFactory.createTree(parent, false, false, false, false, false, false, false);
    }

    /**
     * Same tree typed as Widget, for callers holding only a WidgetFactory.
     */
    @Override
    public Widget createWidget(Composite parent) {
        return createTree(parent);
    }
}
