/*
 * Creates a horizontal Scale with SWT's default range; createWidget forwards, so callers holding
 * only the base factory get the same control.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Scale;
import org.eclipse.swt.widgets.Widget;

class ScaleFactory extends WidgetFactory {
    public Scale createScale(Composite parent) {
        return new Scale(parent, SWT.HORIZONTAL);
    }

    @Override
    public Widget createWidget(Composite parent) {
        return createScale(parent);
    }
}
