/*
 * Shows the same five single-entry maps as a two-column table, with the key under "Tahun" and the
 * value under "Data". The list comes from the constructor, or from the argument bundle after the
 * system re-creates the fragment.
 */
package com.bravazo.sadapmilenial;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.codecrafters.tableview.TableView;
import de.codecrafters.tableview.toolkit.SimpleTableDataAdapter;
import de.codecrafters.tableview.toolkit.SimpleTableHeaderAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class FragmentTabelDataPokok extends Fragment {

    ArrayList<HashMap<String, String>> dataPokok;

    /**
     * Holds the list passed in, also as an argument for the copy that the system re-creates
     * through the empty constructor.
     */
    public FragmentTabelDataPokok(ArrayList<HashMap<String, String>> datapokok) {
        dataPokok = datapokok;
        Bundle args = new Bundle();
        args.putSerializable("datapokok", datapokok);
        setArguments(args);
    }

    public FragmentTabelDataPokok() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Null here means the system built the fragment through the empty constructor, so the list
        // comes back from the arguments bundle.
        if (dataPokok == null) {
            dataPokok = (ArrayList<HashMap<String, String>>) getArguments().getSerializable("datapokok");
        }

        setHasOptionsMenu(true);

        View v = inflater.inflate(R.layout.fragment_tabel_data_pokok, container, false);
        String[] header = {"Tahun", "Data"};
        // Rows run in reverse list order, from entry 4 down to entry 0, and the list must hold at
        // least five maps. Cells show each set's printed form with its brackets and commas kept,
        // so a value "1,250" appears as "[1,250]".
        String[][] data = {{dataPokok.get(4).keySet().toString(), dataPokok.get(4).values().toString()},
        {dataPokok.get(3).keySet().toString(), dataPokok.get(3).values().toString()},
                {dataPokok.get(2).keySet().toString(), dataPokok.get(2).values().toString()},
                {dataPokok.get(1).keySet().toString(), dataPokok.get(1).values().toString()},
                {dataPokok.get(0).keySet().toString(), dataPokok.get(0).values().toString()}};

        TableView tableView = v.findViewById(R.id.tableView);
        tableView.setHeaderAdapter(new SimpleTableHeaderAdapter(getActivity(), header));
        tableView.setHeaderBackgroundColor(getResources().getColor(R.color.headBeritaUtama));
        tableView.setDataAdapter(new SimpleTableDataAdapter(getActivity(), data));
        return v;
    }
}
