/*
 * Copies one TextTable cell's trimmed text to the clipboard on selection, using coordinates fixed
 * at construction.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

import t3.utils.ClipboardUtil;

class CopyCellTextListener extends SelectionAdapter {
    final TextTable table;
    final int[] cell;

    CopyCellTextListener(TextTable table, int[] cell) {
        this.table = table;
        this.cell = cell;
    }

    @Override
    public void widgetSelected(SelectionEvent e) {
        // The second coordinate is lowered by one, so {2, 3} reads getText(2, 2).
        ClipboardUtil.copy(table.getText(cell[0], cell[1]-1).trim());
    }
}
