/*
 * Creates a SashForm that lays its children out side by side with draggable dividers between them;
 * createWidget returns it to callers that know only the base type.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Widget;

class SashFormFactory extends WidgetFactory {
    public SashForm createSashForm(Composite parent) {
        return new SashForm(parent, SWT.HORIZONTAL);
    }

    @Override
    public Widget createWidget(Composite parent) {
        return createSashForm(parent);
    }
}
