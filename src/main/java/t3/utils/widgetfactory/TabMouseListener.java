/*
 * Closes a tab on a left-button release when the item under the pointer holds a TabContent that
 * reports its close area as hovered; tabs with any other control are never closed here.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Point;

import t3.dataman.gui.tabs.TabContent;

class TabMouseListener extends MouseAdapter {
    final ClosableTabFolder owner;

    TabMouseListener(ClosableTabFolder owner) {
        this.owner = owner;
    }

    @Override
    public void mouseUp(MouseEvent e) {
        // A left click on a tab whose close hotspot is hovered, as the move listener records it,
        // closes that tab and its content.
        CTabItem item = owner.getItem(new Point(e.x, e.y));
        if (e.button == 1 && item != null && item.getControl() instanceof TabContent
                && ((TabContent) item.getControl()).isCloseHovered()) {
            // The control is disposed first, while the live item can still return it; disposing a
            // CTabItem does not dispose its control.
            item.getControl().dispose();
            item.dispose();
        }
    }
}
