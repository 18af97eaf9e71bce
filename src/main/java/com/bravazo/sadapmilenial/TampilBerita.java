/*
 * Shows one news item. It reads the id from the launching intent, fetches that item from the
 * portal, and fills the title, text and image of activity_tampil when the array under "berita"
 * arrives. An empty array leaves all three views as the layout has them.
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
 * One news item: title, image and text.
 */
public class TampilBerita extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tampil);
        // The headline passes its id as a CharSequence, the news lists as a String.
        String id = String.valueOf(getIntent().getCharSequenceExtra("berita_id"));
        RequestHandler.getJSON("http://portal.example/sadapmilenial/get_berita.php?id=" + id, "berita", new RequestHandler.OnResult() {
            @Override
            public void onResult(JSONArray result) throws JSONException {
                // When the array holds several items, each overwrites the views, so the last one
                // is shown.
                for (int i = 0; i < result.length(); i++) {
                    JSONObject jo = result.getJSONObject(i);
                    ((TextView) findViewById(R.id.judul)).setText(jo.getString("judul"));
                    ((TextView) findViewById(R.id.isi)).setText(jo.getString("isi"));
                    // Picasso loads the image off the main thread and sets it into the view when
                    // it is done.
                    Picasso.get().load(jo.getString("urlimage")).into((ImageView) findViewById(R.id.gambar));
                }
            }
        });
    }
}
