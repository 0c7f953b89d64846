/*
 * Makes ExpandBars, returned typed or as a plain Widget.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ExpandBar;
import org.eclipse.swt.widgets.Widget;

class ExpandBarFactory extends WidgetFactory {
    public ExpandBar createExpandBar(Composite parent) {
        // V_SCROLL lets the bar scroll when expanded items exceed its height.
        return new ExpandBar(parent, SWT.V_SCROLL);
    }

    @Override
    public Widget createWidget(Composite parent) {
        return createExpandBar(parent);
    }
}
