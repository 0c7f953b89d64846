/*
 * Builds a multi-line StyledText that wraps lines, scrolls vertically and has a border;
 * createWidget returns it as a plain Widget.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Widget;

class StyledTextFactory extends WidgetFactory {
    public StyledText createStyledText(Composite parent) {
        return new StyledText(parent, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.BORDER);
    }

    @Override
    public Widget createWidget(Composite parent) {
        return createStyledText(parent);
    }
}
