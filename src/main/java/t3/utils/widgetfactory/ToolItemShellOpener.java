/*
 * Opens a popup shell for a toolbar when one of its tool items is selected. The shell is built
 * from the toolbar's shell, the text and flags fixed at construction, the number 200 and the
 * toolbar. It is shown and focused, and then the item's tooltip is cleared so hovering over it
 * shows none afterwards.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

import t3.utils.gui.PopupShell;

class ToolItemShellOpener extends SelectionAdapter {
    final ToolBar toolBar;
    final String text;
    final int flags;
    final ToolItem item;

    ToolItemShellOpener(ToolBar toolBar, String text, int flags, ToolItem item) {
        this.toolBar = toolBar;
        this.text = text;
        this.flags = flags;
        this.item = item;
    }

    @Override
    public void widgetSelected(SelectionEvent e) {
        Shell tipShell = PopupShell.create(
                this.toolBar.getShell(),
                        text,
                        flags,
                        200,
                        this.toolBar);
        tipShell.setVisible(true);
        tipShell.setFocus();
        item.setToolTipText(null);
    }
}
