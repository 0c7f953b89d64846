/*
 * Listens on a ClosableTabFolder and clears the hovered item kept by its renderHelper whenever a
 * mouse-exit event arrives; enter and hover events are ignored.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackAdapter;

class TabMouseTrackListener extends MouseTrackAdapter {
    final ClosableTabFolder owner;

    TabMouseTrackListener(ClosableTabFolder owner) {
        this.owner = owner;
    }

    @Override
    public void mouseExit(MouseEvent e) {
        // The pointer left the folder, so no tab is hovered.
        owner.renderHelper.setHoveredItem(null);
    }
}
