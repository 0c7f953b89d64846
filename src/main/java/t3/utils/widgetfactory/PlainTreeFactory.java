/*
 * Builds a tree with every createTree flag off: single-select, with no header, lines, checkboxes,
 * border, virtual items or horizontal scroll bar.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.Widget;

class PlainTreeFactory extends WidgetFactory {
    public Tree createTree(Composite parent) {
        return WidgetFactory.createTree(parent, false, false, false, false, false, false,false);
    }

    @Override
    public Widget createWidget(Composite parent) {
        return createTree(parent);
    }
}
