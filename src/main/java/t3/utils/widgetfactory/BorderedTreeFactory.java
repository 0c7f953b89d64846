/*
 * Makes trees through WidgetFactory.createTree with only the fifth of its seven booleans true.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.Widget;

class BorderedTreeFactory extends WidgetFactory {
    /**
     * Returns the Tree type, unlike createWidget, so callers need no cast.
     */
    public Tree createTree(Composite parent) {
        // A border; every other option off.
        return WidgetFactory.createTree(parent, false, false, false, false, true, false, false);
    }

    @Override
    public Widget createWidget(Composite parent) {
        return createTree(parent);
    }
}
