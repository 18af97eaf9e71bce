/*
 * Shows publications in a list, each row holding a network thumbnail plus title, number and
 * release date. The thumbnail is fetched by NetworkImageView through the app-wide Volley
 * ImageLoader taken from AppController. getView inflates a row only when the list hands none back
 * for reuse, then fills it from the model at that position.
 */
package com.bravazo.sadapmilenial.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.bravazo.sadapmilenial.Model.PublikasiModel;
import com.bravazo.sadapmilenial.R;
import com.bravazo.sadapmilenial.Utility.AppController;

import java.util.List;

public class PublikasiAdapter extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater;
    private List<PublikasiModel> publikasiItems;
    /**
     * Taken once when the adapter is built; getView fetches it again if it is null at that point.
     */
    ImageLoader imageLoader = AppController.getInstance().getImageLoader();
    public PublikasiAdapter(Activity activity, List<PublikasiModel> publikasiItems) {
        this.activity = activity;
        this.publikasiItems = publikasiItems;
    }

    @Override
    public int getCount() {
        return publikasiItems.size();
    }

    @Override
    public Object getItem(int position) {
        return publikasiItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The inflater is fetched on the first getView and kept for all later rows.
        if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null)
            convertView = inflater.inflate(R.layout.daftar_item_publikasi, null);

        // Ensures setImageUrl below always receives a loader.
        if (imageLoader == null)
            imageLoader = AppController.getInstance().getImageLoader();
        NetworkImageView thumbnail = convertView.findViewById(R.id.thumbnail);
        TextView judul = convertView.findViewById(R.id.judul_publikasi);
        TextView nomor = convertView.findViewById(R.id.nomor_publikasi);
        TextView tgl_rilis = convertView.findViewById(R.id.tgl_rilis);

        // getting publication data for the row
        PublikasiModel m = publikasiItems.get(position);
        // thumbnail
        thumbnail.setImageUrl(m.getThumbnail(), imageLoader);
        // judul
        judul.setText(m.getJudul());
        // nomor
        nomor.setText(String.valueOf(m.getNomor()));
        // tgl_rilis
        tgl_rilis.setText(m.getTgl_rilis());
        // The same convertView that came in, now holding this position's data, is returned so the
        // list can keep recycling it.
        return convertView;
    }
}
