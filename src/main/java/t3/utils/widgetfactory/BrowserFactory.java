/*
 * Makes an SWT Browser with no style bits, both typed and as a plain Widget.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Widget;

class BrowserFactory extends WidgetFactory {
    public Browser createBrowser(Composite parent) {
        // SWT.NONE leaves the choice of browser engine to SWT.
        return new Browser(parent, SWT.NONE);
    }

    @Override
    public Widget createWidget(Composite parent) {
        return createBrowser(parent);
    }
}
