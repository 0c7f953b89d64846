/*
 * Builds a tree through WidgetFactory.createTree with only the last of its seven flags set;
 * createWidget returns it to callers that see only the base factory.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.Widget;

class ScrollableTreeFactory extends WidgetFactory {
    public Tree createTree(Composite parent) {
        // Horizontal scroll; every other option off.
        return WidgetFactory.createTree(parent, false, false, false, false, false, false, true);
    }

    @Override
    public Widget createWidget(Composite parent) {
        return createTree(parent);
    }
}
