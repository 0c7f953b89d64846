/*
 * Makes centred labels, returned typed or as a plain Widget.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Widget;

class ImageLabelFactory extends WidgetFactory {
    public Label createLabel(Composite parent) {
        // A label meant to show an image, centred.
        return new Label(parent, SWT.CENTER);
    }

    /**
     * Same label typed as Widget, for callers holding only a WidgetFactory.
     */
    @Override
    public Widget createWidget(Composite parent) {
        return createLabel(parent);
    }
}
