/*
 * Feeds a grid of infographic cells from a list of InfografisModel. Each cell shows a
 * Picasso-loaded thumbnail plus the id, title and category id as text. The grid asks getCount for
 * the number of cells and getView for each cell. getView reuses a cell handed back by the grid
 * when it can.
 */
package com.bravazo.sadapmilenial.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.bravazo.sadapmilenial.Model.InfografisModel;
import com.bravazo.sadapmilenial.R;

import java.util.ArrayList;

public class InfografisGridViewAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<InfografisModel> infografisModelArrayList;

    public InfografisGridViewAdapter(Context c, ArrayList<InfografisModel> infografisModelArrayList) {
        context = c;
        this.infografisModelArrayList = infografisModelArrayList;
    }

    public int getCount() {
        return infografisModelArrayList.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    /**
     * Each call reads the model afresh by position. The four view lookups run on every call,
     * whether the cell is new or reused, so a reused cell is fully overwritten with the new item's
     * values.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        View grid = convertView;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A cell is inflated only when there is no convertView to reuse, and filled either way.
        if (convertView == null) {
            grid = inflater.inflate(R.layout.daftar_item_infografis, null);
        }
        ImageView thumbnail = grid.findViewById(R.id.thumbnail_infografis);
        TextView daftar_item_infografis_id = grid.findViewById(R.id.daftar_item_infografis_id);
        TextView daftar_item_infografis_judul = grid.findViewById(R.id.daftar_item_infografis_judul);
        TextView daftar_item_infografis_kategori = grid.findViewById(R.id.daftar_item_infografis_kategori);

        // The image request runs asynchronously, while the three text fields below are set at once
        // from the same model entry.
        Picasso.get().load(infografisModelArrayList.get(position).getUrlimage())
                .into(thumbnail);
        daftar_item_infografis_id.setText(infografisModelArrayList.get(position).getId());
        daftar_item_infografis_judul.setText(infografisModelArrayList.get(position).getJudul());
        daftar_item_infografis_kategori.setText(infografisModelArrayList.get(position).getId_kategori());

        return grid;
    }
}
