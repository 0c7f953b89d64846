/*
 * Answers from the tree's current expansion, so the result changes as items open and close.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.widgets.TreeItem;

class TreeItemUtil {

    /**
     * True when no row shows below the item: it shows no children, and neither it nor any of its
     * ancestors has a later sibling.
     */
    static boolean isLastVisible(TreeItem item) {
        if (item.getExpanded() && item.getItemCount() > 0) {
            return false;
        }
        // Example: roots A and B, with B expanded over B1 and B2. B2 is last under B and B is last
        // among the roots, so the result is true; B1 fails because B2 follows it.
        for (TreeItem current = item; current != null; current = current.getParentItem()) {
            TreeItem[] siblings = current.getParentItem() == null
                    ? current.getParent().getItems()
                    : current.getParentItem().getItems();
            if (siblings[siblings.length - 1] != current) {
                return false;
            }
        }
        return true;
    }
}
