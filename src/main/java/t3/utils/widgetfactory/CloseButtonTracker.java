/*
 * Maps each tab to its close button and shows a button only while its tab is the selected or the
 * hovered one, recomputing every button's visibility on each change.
 */
package t3.utils.widgetfactory;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.custom.CTabItem;

import t3.utils.gui.CloseButton;

/**
 * Keeps each tab's close button, and shows the buttons of the selected and the hovered tab only.
 */
class CloseButtonTracker {
    private final ClosableTabFolder folder;
    private final Map<CTabItem, CloseButton> buttons = new HashMap<>();
    private CTabItem hoveredItem;
    private CTabItem selectedItem;

    CloseButtonTracker(ClosableTabFolder folder) {
        this.folder = folder;
    }

    CloseButton getCloseButton(CTabItem item) {
        return buttons.get(item);
    }

    void register(CTabItem item, CloseButton button) {
        buttons.put(item, button);
        // The entry goes when the tab is disposed, so the map holds no closed tab.
        item.addDisposeListener(e -> buttons.remove(item));
        // Refreshes from the folder's current selection so the new button's visibility is right at
        // once.
        setSelectedItem(folder.getSelection());
    }

    void setHoveredItem(CTabItem item) {
        hoveredItem = item;
        updateButtons();
    }

    void setSelectedItem(CTabItem item) {
        selectedItem = item;
        updateButtons();
    }

    private void updateButtons() {
        buttons.forEach((item, button) -> {
            if (!GuiUtil.isInvalid(button)) {
                button.setVisible(item == selectedItem || item == hoveredItem);
            }
        });
    }
}
