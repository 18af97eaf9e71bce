// Stand-in for SortableTableView (not served): draws the header and each data row as a row of
// TextViews.
package de.codecrafters.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.codecrafters.tableview.toolkit.SimpleTableDataAdapter;
import de.codecrafters.tableview.toolkit.SimpleTableHeaderAdapter;

public class TableView extends LinearLayout {

    private LinearLayout header;

    public TableView(Context context, AttributeSet attributes) {
        super(context, attributes);
        setOrientation(VERTICAL);
    }

    public void setHeaderAdapter(SimpleTableHeaderAdapter adapter) {
        header = row(adapter.getHeaders());
        addView(header, 0);
    }

    public void setHeaderBackgroundColor(int color) {
        header.setBackgroundColor(color);
    }

    public void setDataAdapter(SimpleTableDataAdapter adapter) {
        // Appends the adapter's rows once on each call, whereas the library's TableView shows the
        // adapter in a list that replaces any earlier one.
        for (String[] cells : adapter.getData()) {
            addView(row(cells));
        }
    }

    private LinearLayout row(String[] cells) {
        LinearLayout row = new LinearLayout(getContext());
        for (String cell : cells) {
            TextView text = new TextView(getContext());
            text.setText(cell);
            text.setPadding(16, 16, 16, 16);
            row.addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        return row;
    }
}
