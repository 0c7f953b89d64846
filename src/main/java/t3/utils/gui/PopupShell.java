/*
 * Builds a popup shell holding one wrapped label, placed under a control and gone as soon as it is
 * deactivated.
 */
package t3.utils.gui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class PopupShell {

    /**
     * A shell under parent with the text wrapped to width pixels, sized to fit and placed just
     * below anchor. It disposes itself when deactivated; the caller makes it visible.
     */
    public static Shell create(Shell parent, String text, int flags, int width, Control anchor) {
        Shell shell = new Shell(parent, flags);
        shell.setLayout(new GridLayout());
        Label label = new Label(shell, SWT.WRAP);
        label.setText(text);
        GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
        data.widthHint = width;
        label.setLayoutData(data);
        // Packed before placing so its size follows the wrapped text.
        shell.pack();
        // The anchor's bottom-left in its parent's coordinates, made absolute: an anchor at 10, 20
        // and 25 high gives parent point 10, 45.
        Point below = anchor.getParent().toDisplay(anchor.getLocation().x, anchor.getLocation().y + anchor.getSize().y);
        shell.setLocation(below);
        shell.addListener(SWT.Deactivate, e -> shell.dispose());
        return shell;
    }
}
