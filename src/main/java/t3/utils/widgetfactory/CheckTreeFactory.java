/*
 * Makes trees through WidgetFactory.createTree with only the fourth of its seven booleans true.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.Widget;

class CheckTreeFactory extends WidgetFactory {
    public Tree createTree(Composite parent) {
        // A check box on each item; every other option off.
        return WidgetFactory.createTree(parent, false, false, false, true, false, false, false);
    }

    /**
     * Same tree, typed as Widget for callers using the base factory.
     */
    @Override
    public Widget createWidget(Composite parent) {
        return createTree(parent);
    }
}
