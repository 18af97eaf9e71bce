// Stand-in for SortableTableView (not served): the header's column names.
package de.codecrafters.tableview.toolkit;

import android.content.Context;

public class SimpleTableHeaderAdapter {

    private final String[] headers;

    public SimpleTableHeaderAdapter(Context context, String[] headers) {
        this.headers = headers;
    }

    public String[] getHeaders() {
        return headers;
    }
}
