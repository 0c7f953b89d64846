/*
 * Makes trees through WidgetFactory.createTree with all seven booleans false, the same call as
 * CompactTreeFactory.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.Widget;

class ImageTreeFactory extends WidgetFactory {
    public Tree createTree(Composite parent) {
        // Meant for items with images; every option off.
        return WidgetFactory.createTree(parent, false, false, false, false, false, false, false);
    }

    /**
     * Same tree typed as Widget for the base factory's callers.
     */
    @Override
    public Widget createWidget(Composite parent) {
        return createTree(parent);
    }
}
