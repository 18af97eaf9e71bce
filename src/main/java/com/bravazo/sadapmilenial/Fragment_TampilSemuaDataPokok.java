/*
 * Shows the data titles of one category and, on a tap, swaps the title list for a tab bar and a
 * pager holding a chart page and a table page. Two requests chain. onCreateView fetches the titles
 * for the category kept in the arguments into a list shared with the adapter, and a click reads an
 * id from that list to fetch the yearly values. The tabs and the pager are linked both ways, and
 * each tap gives the pager a new PageTabAdapter built from the year maps.
 */
package com.bravazo.sadapmilenial;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravazo.sadapmilenial.Adapter.DataPokokAdapter;
import com.bravazo.sadapmilenial.Adapter.PageTabAdapter;
import com.bravazo.sadapmilenial.Data.model.DataPokokModel;
import com.bravazo.sadapmilenial.Utility.RequestHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The data titles of one category; a tap fetches that item's yearly values and shows them in a
 * chart tab and a table tab.
 */
public class Fragment_TampilSemuaDataPokok extends Fragment {

    /**
     * The category is kept as an argument, so the system can re-create this screen through the
     * empty constructor.
     */
    public Fragment_TampilSemuaDataPokok(String kategori) {
        // Must be set before the fragment is attached; onCreateView reads "kategori" back from it.
        Bundle args = new Bundle();
        args.putString("kategori", kategori);
        setArguments(args);
    }

    public Fragment_TampilSemuaDataPokok() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_tampil_semua_data_pokok, container, false);
        final RecyclerView recyclerView = v.findViewById(R.id.recycle_datapokok);
        final TabLayout tabLayout = v.findViewById(R.id.tabs);
        final ViewPager viewPager = v.findViewById(R.id.viewpager);
        // Grafik first, then Tabel; the tab count of 2 is what PageTabAdapter receives below.
        tabLayout.addTab(tabLayout.newTab().setText("Grafik"));
        tabLayout.addTab(tabLayout.newTab().setText("Tabel"));
        // Swiping the pager moves the tab indicator, and tapping a tab moves the pager; with only
        // one listener the two would drift apart.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        // The adapter and the click handler share this list, so a clicked position indexes the
        // fetched titles.
        final ArrayList<DataPokokModel> list = new ArrayList<DataPokokModel>();
        final DataPokokAdapter adapterDataPokok = new DataPokokAdapter(list);
        adapterDataPokok.setOnItemClickListener(new DataPokokAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The id is appended to the query string as it came from the portal.
                String url = "http://portal.example/sadapmilenial/get_datapokok_tahun.php?id=" + list.get(position).getId();
                RequestHandler.getJSON(url, "datapokok", new RequestHandler.OnResult() {
                    @Override
                    public void onResult(JSONArray result) throws JSONException {
                        // One {year: value} map per year, newest first.
                        ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
                        for (int i = 0; i < result.length(); i++) {
                            JSONObject jo = result.getJSONObject(i);
                            HashMap<String, String> tahun = new HashMap<String, String>();
                            // Each map holds a single entry: a row {"tahun":"2019","nilai":"812"}
                            // gives {"2019"="812"}.
                            tahun.put(jo.getString("tahun"), jo.getString("nilai"));
                            data.add(tahun);
                        }
                        // The swap happens only when values arrive; a failed request leaves the
                        // title list on screen.
                        recyclerView.setVisibility(View.GONE);
                        tabLayout.setVisibility(View.VISIBLE);
                        // The child fragment manager is used because the pages are nested inside
                        // this fragment.
                        viewPager.setAdapter(new PageTabAdapter(getChildFragmentManager(), tabLayout.getTabCount(), data));
                    }
                });
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapterDataPokok);
        // Needs arguments set by the one-argument constructor or restored by the system; with
        // none, getArguments returns null.
        String url = "http://portal.example/sadapmilenial/get_datapokok.php?kategori=" + getArguments().getString("kategori");
        RequestHandler.getJSON(url, "datapokok", new RequestHandler.OnResult() {
            @Override
            public void onResult(JSONArray result) throws JSONException {
                // Rows are appended to the list the click handler reads, then handed to the
                // adapter.
                for (int i = 0; i < result.length(); i++) {
                    JSONObject jo = result.getJSONObject(i);
                    list.add(new DataPokokModel(jo.getString("id"), jo.getString("judul")));
                }
                adapterDataPokok.replaceAll(list);
            }
        });
        return v;
    }
}
