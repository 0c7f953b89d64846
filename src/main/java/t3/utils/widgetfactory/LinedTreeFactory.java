package t3.utils.widgetfactory;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.Widget;

class LinedTreeFactory extends WidgetFactory {
    public Tree createTree(Composite parent) {
        // Lines but no header; multi-select, bordered, virtual and horizontally scrollable, with no
        // checkboxes.
        return WidgetFactory.createTree(parent, false, true, true, false, true, true, true);
    }

    @Override
    public Widget createWidget(Composite parent) {
        return createTree(parent);
    }
}
