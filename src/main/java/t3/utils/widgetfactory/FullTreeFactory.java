/*
 * Builds a tree with every createTree flag on: header, lines, multi-select, checkboxes, border,
 * virtual items and horizontal scrolling.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.Widget;

class FullTreeFactory extends WidgetFactory {
    public Tree createTree(Composite parent) {
        return WidgetFactory.createTree(parent, true, true, true, true, true, true, true);
    }

    @Override
    public Widget createWidget(Composite parent) {
        return createTree(parent);
    }
}
