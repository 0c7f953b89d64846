/*
 * A Composite carrying one flag that starts false and changes only through setCloseHovered.
 */
package t3.dataman.gui.tabs;

import org.eclipse.swt.widgets.Composite;

/**
 * A tab's content, which holds whether its tab's close hotspot is under the pointer.
 */
public class TabContent extends Composite {
    /**
     * Setting it triggers no redraw; callers read it when needed.
     */
    private boolean closeHovered;

    public TabContent(Composite parent, int style) {
        super(parent, style);
    }

    public boolean isCloseHovered() {
        return closeHovered;
    }

    public void setCloseHovered(boolean closeHovered) {
        this.closeHovered = closeHovered;
    }
}
