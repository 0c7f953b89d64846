/*
 * Copies text to the system clipboard through SWT, with a Clipboard made and disposed on every
 * call so none is held between calls.
 */
package t3.utils;

import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.widgets.Display;

public class ClipboardUtil {

    /**
     * Puts the text on the clipboard; empty text clears it, as the clipboard takes no empty text.
     */
    public static void copy(String text) {
        // Made on the current display, so the call belongs on the UI thread.
        Clipboard clipboard = new Clipboard(Display.getCurrent());
        if (text.isEmpty()) {
            clipboard.clearContents();
        } else {
            clipboard.setContents(new Object[] { text }, new Transfer[] { TextTransfer.getInstance() });
        }
        clipboard.dispose();
    }
}
