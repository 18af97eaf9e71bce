// Stand-in for SortableTableView (not served): the table's rows of cells.
package de.codecrafters.tableview.toolkit;

import android.content.Context;

public class SimpleTableDataAdapter {

    private final String[][] data;

    public SimpleTableDataAdapter(Context context, String[][] data) {
        this.data = data;
    }

    public String[][] getData() {
        return data;
    }
}
