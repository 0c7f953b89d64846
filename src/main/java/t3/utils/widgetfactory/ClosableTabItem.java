/*
 * Appends a tab to a ClosableTabFolder with a padded title, its content and a CloseButton owned by
 * the folder, registered with renderHelper and laid out at once.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.widgets.Composite;

import t3.utils.gui.CloseButton;

/**
 * A tab appended to a ClosableTabFolder, with a close button that the folder's layout puts at the
 * tab's left, over the padding in front of the title.
 */
public class ClosableTabItem extends CTabItem {

    public ClosableTabItem(ClosableTabFolder folder, String title, Composite content) {
        super(folder, SWT.NONE);
        setText(ClosableTabFolder.closeButtonPadding + title + ClosableTabFolder.itemPadding);
        setControl(content);
        // Closing disposes the content too; disposing the tab, however it happens, takes its
        // button away.
        CloseButton button = new CloseButton(folder, () -> {
            content.dispose();
            dispose();
        });
        // moveAbove(null) puts the button on top of the folder's children, so it is drawn over the
        // tab.
        button.moveAbove(null);
        addDisposeListener(e -> {
            button.dispose();
            // Disposing the folder disposes its items, which fire this listener; laying out a
            // disposed folder would throw.
            if (!folder.isDisposed()) {
                folder.layout(true, true);
            }
        });
        // Like TrackedTabFolder.addItem, the first tab is selected, so its button shows.
        if (folder.getItemCount() == 1) {
            folder.setSelection(this);
        }
        folder.renderHelper.register(this, button);
        folder.layout(true, true);
    }

    /**
     * Empty, as CTabItem otherwise refuses subclasses.
     */
    @Override
    protected void checkSubclass() {
    }
}
