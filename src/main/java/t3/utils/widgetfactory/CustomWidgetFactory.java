/*
 * Builds widgets through CustomWidget.create with the given parent, so createWidget and
 * createCustomWidget give the same kind of result.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Widget;

import t3.utils.widgets.custom.CustomWidget;

class CustomWidgetFactory extends WidgetFactory {
    public CustomWidget createCustomWidget(Composite parent) {
        return CustomWidget.create(parent);
    }

    @Override
    public Widget createWidget(Composite parent) {
        return createCustomWidget(parent);
    }
}
