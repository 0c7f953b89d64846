/*
 * Gives self-drawing widgets a Canvas base; create asks for double buffering, so paint handlers
 * draw off screen and the result appears without flicker.
 */
package t3.utils.widgets.custom;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;

/**
 * A canvas for widgets that draw themselves.
 */
public class CustomWidget extends Canvas {

    public CustomWidget(Composite parent, int style) {
        super(parent, style);
    }

    public static CustomWidget create(Composite parent) {
        return new CustomWidget(parent, SWT.DOUBLE_BUFFERED);
    }
}
