/*
 * Creates a horizontal Slider with SWT's default range and thumb; createWidget forwards, so
 * callers going through the base type get the same control.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Slider;
import org.eclipse.swt.widgets.Widget;

class SliderFactory extends WidgetFactory {
    public Slider createSlider(Composite parent) {
        return new Slider(parent, SWT.HORIZONTAL);
    }

    @Override
    public Widget createWidget(Composite parent) {
        return createSlider(parent);
    }
}
