/*
 * Lays a ClosableTabFolder out again whenever an event reaches this listener; layout(true, true)
 * discards cached sizes at every level of descendants instead of reusing them.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

class TabResizeListener implements Listener {
    final ClosableTabFolder owner;
    final ClosableTabFolder closableTabFolder;

    TabResizeListener(ClosableTabFolder owner, ClosableTabFolder closableTabFolder) {
        this.owner = owner;
        this.closableTabFolder = closableTabFolder;
    }

    @Override
    public void handleEvent(Event event) {
        // Lays the folder out again, so the close buttons follow their tabs.
        closableTabFolder.layout(true, true);
    }
}
