/*
 * Creates a horizontal ProgressBar that fills continuously instead of in segments; createWidget
 * forwards, so callers that know only the base factory get the same bar.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Widget;

class ProgressBarFactory extends WidgetFactory {
    public ProgressBar createProgressBar(Composite parent) {
        return new ProgressBar(parent, SWT.HORIZONTAL | SWT.SMOOTH);
    }

    @Override
    public Widget createWidget(Composite parent) {
        return createProgressBar(parent);
    }
}
