/*
 * Fetches the publication list from the portal and shows it in the ListView that is this
 * fragment's whole layout. The adapter is set only when the array under "publikasi" arrives, so
 * the list stays empty until then, and stays empty if the request or the parsing fails.
 */
package com.bravazo.sadapmilenial;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.bravazo.sadapmilenial.Adapter.PublikasiAdapter;
import com.bravazo.sadapmilenial.Model.PublikasiModel;
import com.bravazo.sadapmilenial.Utility.RequestHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The portal's publications: title, number, release date and thumbnail.
 */
public class Fragment_Publikasi extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ListView listView = (ListView) inflater.inflate(R.layout.fragment_publikasi, container, false);
        RequestHandler.getJSON("http://portal.example/sadapmilenial/get_publikasi.php", "publikasi", new RequestHandler.OnResult() {
            @Override
            public void onResult(JSONArray result) throws JSONException {
                ArrayList<PublikasiModel> list = new ArrayList<PublikasiModel>();
                for (int i = 0; i < result.length(); i++) {
                    JSONObject jo = result.getJSONObject(i);
                    // getString throws JSONException when any of the four keys is absent, and that
                    // drops the whole list, not only this item.
                    list.add(new PublikasiModel(jo.getString("judul"), jo.getString("nomor"), jo.getString("tgl_rilis"), jo.getString("thumbnail")));
                }
                listView.setAdapter(new PublikasiAdapter(getActivity(), list));
            }
        });
        return listView;
    }
}
