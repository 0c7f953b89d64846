/*
 * Makes a Group with no style bits, returned typed or as a plain Widget.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Widget;

class GroupFactory extends WidgetFactory {
    public Group createGroup(Composite parent) {
        // Title and layout are left to the caller.
        return new Group(parent, SWT.NONE);
    }

    @Override
    public Widget createWidget(Composite parent) {
        return createGroup(parent);
    }
}
