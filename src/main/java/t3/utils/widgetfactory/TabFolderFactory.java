/*
 * Creates a TrackedTabFolder under the parent with its flag false; createWidget returns it, and
 * callers cast it back to TrackedTabFolder to add tabs.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Widget;

class TabFolderFactory extends WidgetFactory {
    public TrackedTabFolder createTabFolder(Composite parent) {
        // false asks for the classic look.
        return new TrackedTabFolder(parent, false);
    }

    @Override
    public Widget createWidget(Composite parent) {
        return createTabFolder(parent);
    }
}
