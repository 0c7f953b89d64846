/*
 * Makes plain push buttons, the same as ButtonFactory, returned typed or as a Widget.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Widget;

class ImageButtonFactory extends WidgetFactory {
    public Button createButton(Composite parent) {
        // A push button meant to show an image rather than text.
        return new Button(parent, SWT.PUSH);
    }

    /**
     * Same button typed as Widget for the base factory's callers.
     */
    @Override
    public Widget createWidget(Composite parent) {
        return createButton(parent);
    }
}
