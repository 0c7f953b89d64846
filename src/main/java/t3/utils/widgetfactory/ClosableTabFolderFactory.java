/*
 * Makes a ClosableTabFolder on the parent, returned typed or as a plain Widget.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Widget;

class ClosableTabFolderFactory extends WidgetFactory {
    public ClosableTabFolder createTabFolder(Composite parent) {
        // No style is passed here.
        return new ClosableTabFolder(parent);
    }

    @Override
    public Widget createWidget(Composite parent) {
        return createTabFolder(parent);
    }
}
