/*
 * Makes a plain Composite with no style bits, typed or as a Widget.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Widget;

class CompositeFactory extends WidgetFactory {
    public Composite createComposite(Composite parent) {
        // No layout is set; the caller provides one.
        return new Composite(parent, SWT.NONE);
    }

    @Override
    public Widget createWidget(Composite parent) {
        return createComposite(parent);
    }
}
