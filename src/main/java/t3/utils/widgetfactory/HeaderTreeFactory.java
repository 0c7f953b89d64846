/*
 * Builds a tree with header, lines, multi-select, border, virtual items and horizontal scrolling,
 * but no checkboxes; createWidget delegates to createTree.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.Widget;

class HeaderTreeFactory extends WidgetFactory {
    public Tree createTree(Composite parent) {
        return WidgetFactory.createTree(parent, true, true, true, false, true, true, true);
    }

    @Override
    public Widget createWidget(Composite parent) {
        return createTree(parent);
    }
}
