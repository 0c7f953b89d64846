/*
 * Lets tabs carry a separate close button widget, held by a CloseButtonTracker, on top of the
 * tracked tab folder. The constructor wires selection, mouse-track, mouse-move, click and resize
 * listeners that feed that tracker. After each standard layout pass, layout moves every tab's
 * button onto its tab, and removeItem disposes a button and strips the title padding made for it.
 * The mouse-move listener also tells a tab's TabContent control whether the pointer sits inside a
 * fixed band near the tab's right edge.
 */
package t3.utils.widgetfactory;

import java.util.Arrays;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Listener;

import t3.dataman.gui.tabs.TabContent;
import t3.utils.gui.CloseButton;

/**
 * a Tab folder that can have tabs with close buttons on them
 */
public class ClosableTabFolder extends TrackedTabFolder {
    static final String closeButtonPadding = "       ";
    static final String itemPadding = "    ";

    /**
     * Handed to the listeners built below through this folder; the selection and mouse-move
     * listeners record the selected and hovered item here, and layout and removeItem look up each
     * tab's button here.
     */
    final CloseButtonTracker renderHelper = new CloseButtonTracker(this);

    public ClosableTabFolder(Composite parent) {
        // Passing true asks TrackedTabFolder for the modern TabFolderRenderer.
        super(parent, true);
        addSelectionListener(createSelectionListener(this));
        addMouseTrackListener(createMouseTrackListener());
        addMouseMoveListener(createMouseMoveListener(this));
        addMouseListener(createMouseListener());
        addListener(SWT.Resize, createListener(this));
    }

    /**
     * create a tab item to use inside a ClosableTabFolder
     * @param title the title of the tab
     * @param content the content inside the tab
     */
    public ClosableTabItem createItem(String title, Composite content) {
        return new ClosableTabItem(this, title, content);
    }

    @Override
    public void layout(boolean changed, boolean all) {
        // The standard layout runs first so item bounds are current before buttons are placed on
        // them.
        super.layout(changed, all);

        Arrays.stream(getItems())
              .forEach(item -> {
            if ( !GuiUtil.isInvalid(item)) {
                CloseButton button = renderHelper.getCloseButton(item);
                if ( !GuiUtil.isInvalid(button)) {
                    // Centres the button vertically and insets it by the same gap from the tab's
                    // left edge: a 24 px tab with a 16 px button gives 4, so the button goes to (x
                    // + 4, y + 4).
                    int borderSize = (item.getBounds().height - button.getBounds().height) / 2;
                    button.setLocation(item.getBounds().x + borderSize, item.getBounds().y + borderSize);
                }
            }
        });
    }

    /**
     * removes the close button from a tab and the padding that was reserved for it
     */
    public void removeItem(CTabItem item) {
        CloseButton button = renderHelper.getCloseButton(item);
        // Nothing changes unless both the item and its button pass GuiUtil.anyInvalid's check.
        if ( !GuiUtil.anyInvalid(item, button)) {
            button.dispose();
            // Only the first occurrence of the padding is removed; replaceFirst reads it as a
            // regular expression, which plain spaces match literally.
            item.setText(item.getText().replaceFirst(closeButtonPadding, ""));
            // Lays the folder out again so the shortened tab and the other buttons take new
            // positions.
            layout(true, true);
        }
    }

    private  SelectionAdapter createSelectionListener(ClosableTabFolder closableTabFolder) {
        return new TabSelectionListener(this,closableTabFolder);
    }

    private  MouseTrackAdapter createMouseTrackListener() {
        return new TabMouseTrackListener(this);
    }

    private  MouseAdapter createMouseListener() {
        return new TabMouseListener(this);
    }

    private  MouseMoveListener createMouseMoveListener(ClosableTabFolder closableTabFolder) {
        return e -> {
            // getItem returns null when the pointer is over no tab, and the hovered item is then
            // cleared to null.
            CTabItem currentItem = closableTabFolder.getItem(new Point(e.x, e.y));
            renderHelper.setHoveredItem(currentItem);
            if (currentItem != null) {
                Control itemControl = currentItem.getControl();
                if (itemControl instanceof TabContent) {
                    TabContent tabContent = (TabContent) itemControl;
                    Rectangle itemBounds = currentItem.getBounds();
                    // At scale 1, a tab at x 0 with width 100 gives a band of x from 64 to 79
                    // exclusive, and y strictly between 6 and the tab height minus 6.
                    if (e.x > itemBounds.x + itemBounds.width - 15 - GuiUtil.scaleX(15) - GuiUtil.scaleX(6) &&
                        e.x < itemBounds.x + itemBounds.width - 15 - GuiUtil.scaleX(6) && e.y > GuiUtil.scaleY(6) &&
                        e.y < itemBounds.height - GuiUtil.scaleY(6)) {
                        tabContent.setCloseHovered(true);
                    } else {
                        tabContent.setCloseHovered(false);
                    }
                }
            }
        };
    }

    public  Listener createListener(ClosableTabFolder closableTabFolder) {
        return new TabResizeListener(this,closableTabFolder);
    }
}
