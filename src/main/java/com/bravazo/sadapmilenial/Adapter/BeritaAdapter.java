/*
 * Shows a list of news items in a RecyclerView, one row per BeritaModel with a title, an id and an
 * image loaded through Picasso. The caller supplies the list at construction and may register a
 * click listener. Rows report taps as adapter positions, which the caller maps back into its own
 * list. The listener is handed to each view holder when that holder is created, so
 * setOnItemClickListener must be called before the RecyclerView creates its rows for those rows to
 * respond.
 */
package com.bravazo.sadapmilenial.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.bravazo.sadapmilenial.Model.BeritaModel;
import com.bravazo.sadapmilenial.R;

import java.util.ArrayList;

public class BeritaAdapter extends RecyclerView.Adapter<BeritaAdapter.BeritaViewHolder> {

    /**
     * Read only in onCreateViewHolder, and each holder keeps the value it was given, so setting a
     * new listener later does not reach rows already created.
     */
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Held by reference, not copied; size and items are read from it on every call, so outside
     * changes show up once the adapter is notified.
     */
    private ArrayList<BeritaModel> beritaModelArrayList;

    public BeritaAdapter(ArrayList<BeritaModel> beritaModelArrayList) {
        this.beritaModelArrayList = beritaModelArrayList;
    }

    @Override
    public BeritaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.beranda_beritautama_item, parent, false);
        return new BeritaViewHolder(view, mListener);
    }

    public static class BeritaViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView textView1, textView2;

        public BeritaViewHolder(View view, final OnItemClickListener listener) {
            super(view);
            imageView = view.findViewById(R.id.thumbnail_beranda_beritautama);
            textView1 = view.findViewById(R.id.judul_beranda_beritautama);
            textView2 = view.findViewById(R.id.id_beranda_beritautama);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The null check lets rows exist with no listener set. getAdapterPosition
                    // gives the row's position at tap time rather than at bind time, and
                    // NO_POSITION (a row being removed or not yet laid out) is dropped so the
                    // listener never receives an invalid index.
                    if (listener != null) {
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            listener.onItemClick(position);
                        }
                    }
                }
            });
        }

    }

    @Override
    public void onBindViewHolder(BeritaViewHolder holder, int position) {
        // Binding only fills views; the click handler was attached once when the holder was made,
        // so a recycled row bound to a new position needs no new listener.
        BeritaModel beritaModel = beritaModelArrayList.get(position);
        holder.textView1.setText(beritaModel.getTitle());
        holder.textView2.setText(beritaModel.getId());
        Picasso.get().load(beritaModel.getImage())
                .into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return beritaModelArrayList.size();
    }

}
