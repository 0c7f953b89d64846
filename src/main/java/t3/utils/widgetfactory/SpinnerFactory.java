/*
 * Creates a bordered Spinner with its default range and increment; createWidget returns it to
 * callers that hold only a WidgetFactory.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Widget;

class SpinnerFactory extends WidgetFactory {
    public Spinner createSpinner(Composite parent) {
        return new Spinner(parent, SWT.BORDER);
    }

    @Override
    public Widget createWidget(Composite parent) {
        return createSpinner(parent);
    }
}
