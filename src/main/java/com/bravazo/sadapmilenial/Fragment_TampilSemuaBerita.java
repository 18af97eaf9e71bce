/*
 * Fetches every news item from the portal and shows them in the RecyclerView that is this
 * fragment's whole layout. When the array under "berita" arrives, each entry becomes a BeritaModel
 * holding a thumbnail URL and the fields the rows need. A click listener then maps the tapped
 * position back into that same list and starts TampilBerita with the item's id.
 */
package com.bravazo.sadapmilenial;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravazo.sadapmilenial.Adapter.BeritaAdapter;
import com.bravazo.sadapmilenial.Model.BeritaModel;
import com.bravazo.sadapmilenial.Utility.RequestHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Every news item, newest first; a tap opens it.
 */
public class Fragment_TampilSemuaBerita extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_tampil_semua_berita, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        RequestHandler.getJSON("http://portal.example/sadapmilenial/get_semuaberita.php", "berita", new RequestHandler.OnResult() {
            @Override
            public void onResult(JSONArray result) throws JSONException {
                final ArrayList<BeritaModel> list = new ArrayList<BeritaModel>();
                for (int i = 0; i < result.length(); i++) {
                    JSONObject jo = result.getJSONObject(i);
                    // Every "imageHD" in the full image URL becomes "thumbnails", so
                    // ".../imageHD/a.jpg" turns into ".../thumbnails/a.jpg"; a URL without
                    // "imageHD" is kept unchanged.
                    String THUMBURL = jo.getString("urlimage").replace("imageHD", "thumbnails");
                    // isi, tanggal and penulis are empty and dibaca is 0 here; TampilBerita
                    // fetches the text again by id.
                    list.add(new BeritaModel(jo.getString("id"), THUMBURL, jo.getString("judul"), "", "", 0, "", jo.getString("beritautama")));
                }
                BeritaAdapter adapterBerita = new BeritaAdapter(list);
                adapterBerita.setOnItemClickListener(new BeritaAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        Intent intent = new Intent(getActivity(), TampilBerita.class);
                        // position indexes the same list the adapter was built from, so the row
                        // tapped and the id sent agree.
                        intent.putExtra("berita_id", list.get(position).getId());
                        startActivity(intent);
                    }
                });
                recyclerView.setAdapter(adapterBerita);
            }
        });
        return recyclerView;
    }
}
