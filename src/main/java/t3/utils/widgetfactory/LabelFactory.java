/*
 * Creates a Label with no style bits under the parent; createWidget returns the same label to
 * callers that hold only a WidgetFactory.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Widget;

class LabelFactory extends WidgetFactory {
    public Label createLabel(Composite parent) {
        return new Label(parent, SWT.NONE);
    }

    @Override
    public Widget createWidget(Composite parent) {
        return createLabel(parent);
    }
}
