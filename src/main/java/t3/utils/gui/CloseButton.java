/*
 * Draws a 12-pixel x on a double-buffered canvas and runs the given action on a later event-loop
 * pass after a left-button release inside it.
 */
package t3.utils.gui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;

/**
 * A small canvas that draws an x and runs its action when clicked.
 */
public class CloseButton extends Canvas {
    private static final int SIZE = 12;

    public CloseButton(Composite parent, Runnable action) {
        super(parent, SWT.DOUBLE_BUFFERED);
        setSize(SIZE, SIZE);
        addPaintListener(e -> {
            Rectangle area = getClientArea();
            e.gc.setForeground(getDisplay().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND));
            e.gc.setLineWidth(2);
            // With the 12 by 12 client area the strokes run from 3 to 8 on both axes.
            e.gc.drawLine(3, 3, area.width - 4, area.height - 4);
            e.gc.drawLine(area.width - 4, 3, 3, area.height - 4);
        });
        // The action runs after the click is handled, as it may dispose this button; run inside
        // the button's own mouse-up, GTK then fails to draw buttons shown by it.
        addListener(SWT.MouseUp, e -> {
            // Releasing outside the button cancels the click, as does any button but the first.
            if (e.button == 1 && getClientArea().contains(e.x, e.y)) {
                getDisplay().asyncExec(action);
            }
        });
    }
}
