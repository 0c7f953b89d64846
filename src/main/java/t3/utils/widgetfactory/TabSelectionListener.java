/*
 * On each tab selection, stores the folder's selected item in the owner's CloseButtonTracker;
 * ClosableTabFolder passes itself as both arguments, so both fields name the same folder.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

class TabSelectionListener extends SelectionAdapter {
    final ClosableTabFolder owner;
    final ClosableTabFolder closableTabFolder;

    TabSelectionListener(ClosableTabFolder owner,ClosableTabFolder closableTabFolder) {
        this.owner = owner;
        this.closableTabFolder = closableTabFolder;
    }

    @Override
    public void widgetSelected(SelectionEvent e) {
        owner.renderHelper.setSelectedItem(closableTabFolder.getSelection());
    }
}
