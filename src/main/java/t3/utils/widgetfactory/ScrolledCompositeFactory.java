/*
 * Creates a ScrolledComposite that can show both scrollbars; createWidget forwards to it. The
 * caller must still give it a content control and a size before anything scrolls.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Widget;

class ScrolledCompositeFactory extends WidgetFactory {
    public ScrolledComposite createScrolledComposite(Composite parent) {
        return new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
    }

    @Override
    public Widget createWidget(Composite parent) {
        return createScrolledComposite(parent);
    }
}
