/*
 * Holds a Table and reads cell text by row index, then column index; getItem throws when the row
 * is out of range.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.widgets.Table;

/**
 * Reads the texts of a table's cells.
 */
class TextTable {
    final Table table;

    TextTable(Table table) {
        this.table = table;
    }

    String getText(int row, int column) {
        return table.getItem(row).getText(column);
    }
}
