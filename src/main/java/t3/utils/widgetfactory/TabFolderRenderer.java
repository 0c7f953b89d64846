/*
 * Supplies a tab renderer that also fixes its folder's look when the renderer is built.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabFolderRenderer;

/**
 * Draws as CTabFolderRenderer does; the modern look has simple, flat tabs, the classic look
 * curved ones.
 */
class TabFolderRenderer extends CTabFolderRenderer {

    TabFolderRenderer(CTabFolder parent, boolean modern) {
        super(parent);
        // The folder's simple flag is set here, so building a renderer overrides any earlier
        // setSimple call on that folder.
        parent.setSimple(modern);
    }
}
