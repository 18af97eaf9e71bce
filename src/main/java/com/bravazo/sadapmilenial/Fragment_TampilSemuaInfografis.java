/*
 * Fetches every infographic and shows them in the GridView that is this fragment's whole layout.
 * When the array under "infografis" arrives, each entry becomes an InfografisModel holding a
 * thumbnail URL and the grid gets its adapter. Only after that is the click listener set; it reads
 * the tapped item's id from the same list and opens TampilInfografis.
 */
package com.bravazo.sadapmilenial;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.bravazo.sadapmilenial.Adapter.InfografisGridViewAdapter;
import com.bravazo.sadapmilenial.Model.InfografisModel;
import com.bravazo.sadapmilenial.Utility.RequestHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Every infographic in a grid; a tap opens it.
 */
public class Fragment_TampilSemuaInfografis extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final GridView gridView = (GridView) inflater.inflate(R.layout.fragment_tampil_semua_infografis, container, false);
        RequestHandler.getJSON("http://portal.example/sadapmilenial/get_semuainfografis.php", "infografis", new RequestHandler.OnResult() {
            @Override
            public void onResult(JSONArray result) throws JSONException {
                final ArrayList<InfografisModel> list = new ArrayList<InfografisModel>();
                for (int i = 0; i < result.length(); i++) {
                    JSONObject jo = result.getJSONObject(i);
                    // Same derivation as the news list: every "imageHD" in the URL becomes
                    // "thumbnails".
                    String THUMBURL = jo.getString("urlimage").replace("imageHD", "thumbnails");
                    // Argument order follows the constructor: id, title, image URL, category id.
                    list.add(new InfografisModel(jo.getString("id"), jo.getString("judul"), THUMBURL, jo.getString("id_kategori")));
                }
                gridView.setAdapter(new InfografisGridViewAdapter(gridView.getContext(), list));
                // The adapter's getItem gives null, so the id is read from the list.
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(getActivity(), TampilInfografis.class);
                        // TampilInfografis reads this extra with getStringExtra, so it has to stay
                        // a String.
                        intent.putExtra("infografis_id", list.get(position).getId());
                        startActivity(intent);
                    }
                });
            }
        });
        return gridView;
    }
}
