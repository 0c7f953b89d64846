/*
 * Builds a toolbar through WidgetFactory.createToolBar with no extra style bits, so it gets FLAT
 * plus that helper's theme painting.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.Widget;

class ToolBarFactory extends WidgetFactory {

    public ToolBar createToolBar(Composite parent) {
        return WidgetFactory.createToolBar(parent, SWT.NONE);
    }

    @Override
    public Widget createWidget(Composite parent) {
        return createToolBar(parent);
    }

}
