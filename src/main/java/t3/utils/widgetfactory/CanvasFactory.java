/*
 * Makes a Canvas with no style bits, typed or as a plain Widget.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Widget;

class CanvasFactory extends WidgetFactory {
    public Canvas createCanvas(Composite parent) {
        // Painting is left to listeners the caller adds.
        return new Canvas(parent, SWT.NONE);
    }

    @Override
    public Widget createWidget(Composite parent) {
        return createCanvas(parent);
    }
}
