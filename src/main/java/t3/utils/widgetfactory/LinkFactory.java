/*
 * Creates a Link with no style bits under the parent, and createWidget returns it to callers that
 * see only the base factory.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Widget;

class LinkFactory extends WidgetFactory {
    public Link createLink(Composite parent) {
        return new Link(parent, SWT.NONE);
    }

    @Override
    public Widget createWidget(Composite parent) {
        return createLink(parent);
    }
}
