/*
 * Shows one infographic. It takes the id from the intent, fetches that item, and sets the title
 * and image of activity_tampil when the array under "infografis" arrives. The last entry of the
 * array is the one left on screen.
 */
package com.bravazo.sadapmilenial;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravazo.sadapmilenial.Utility.RequestHandler;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One infographic: title and image.
 */
public class TampilInfografis extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tampil);
        // A missing extra gives null, which ends up in the URL as "null".
        String id = getIntent().getStringExtra("infografis_id");
        RequestHandler.getJSON("http://portal.example/sadapmilenial/get_infografis.php?id=" + id, "infografis", new RequestHandler.OnResult() {
            @Override
            public void onResult(JSONArray result) throws JSONException {
                for (int i = 0; i < result.length(); i++) {
                    JSONObject jo = result.getJSONObject(i);
                    ((TextView) findViewById(R.id.judul)).setText(jo.getString("judul"));
                    // The full image URL is loaded here, not the thumbnail the grid derived.
                    Picasso.get().load(jo.getString("urlimage")).into((ImageView) findViewById(R.id.gambar));
                }
            }
        });
    }
}
