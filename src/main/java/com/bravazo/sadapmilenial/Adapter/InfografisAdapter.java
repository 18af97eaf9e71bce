/*
 * Shows infographics in a RecyclerView, each row holding an image loaded by Picasso from the
 * model's URL plus the model's id as text. The list is fixed at construction and read by
 * reference, so changes to it appear only after the caller notifies the adapter. Taps go to an
 * optional OnItemClickListener that receives the adapter position. The listener is captured per
 * holder in onCreateViewHolder, so it must be registered before rows are created.
 */
package com.bravazo.sadapmilenial.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.bravazo.sadapmilenial.Model.InfografisModel;
import com.bravazo.sadapmilenial.R;

import java.util.ArrayList;

public class InfografisAdapter extends RecyclerView.Adapter<InfografisAdapter.InfografisViewHolder> {

    private ArrayList<InfografisModel> infografisModelArrayList;
    /**
     * Passed to holders only at creation; holders never read this field again.
     */
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public InfografisAdapter(ArrayList<InfografisModel> infografisModelArrayList) {
        this.infografisModelArrayList = infografisModelArrayList;
    }

    @Override
    public InfografisViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.beranda_infografisutama_item, parent, false);
        return new InfografisViewHolder(view, mListener);
    }

    public static class InfografisViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView textView;

        public InfografisViewHolder(View view, final OnItemClickListener listener) {
            super(view);
            imageView = view.findViewById(R.id.thumbnail_beranda_infografisutama);
            textView = view.findViewById(R.id.id_beranda_infografisutama);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is read at tap time so that inserts or removals since
                        // binding are accounted for. NO_POSITION is skipped, so the listener only
                        // sees valid indexes.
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
    public void onBindViewHolder(InfografisViewHolder holder, int position) {
        // The text comes from the id and the image from the URL. Picasso loads the image
        // asynchronously, so the text appears before the picture.
        InfografisModel infografisModel = infografisModelArrayList.get(position);
        holder.textView.setText(infografisModel.getId());
        Picasso.get().load(infografisModel.getUrlimage())
                .into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return infografisModelArrayList.size();
    }

}
