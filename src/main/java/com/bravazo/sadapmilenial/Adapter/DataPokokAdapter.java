/*
 * Lists DataPokokModel entries in a RecyclerView, one title line per row, with taps reported to an
 * optional listener as positions. The whole list can be swapped through replaceAll, which redraws
 * every row. The listener reaches a row only when that row's holder is created, so it should be
 * set before the list is first shown.
 */
package com.bravazo.sadapmilenial.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravazo.sadapmilenial.Data.model.DataPokokModel;
import com.bravazo.sadapmilenial.R;

import java.util.ArrayList;

public class DataPokokAdapter extends RecyclerView.Adapter<DataPokokAdapter.DataPokokViewHolder> {

    private ArrayList<DataPokokModel> list;
    private DataPokokAdapter.OnItemClickListener mListener;

    public void setOnItemClickListener(DataPokokAdapter.OnItemClickListener listener) {
        mListener = listener;
    }

    public DataPokokAdapter(ArrayList<DataPokokModel> list) {
        this.list = list;
    }

    /**
     * Replaces the reference rather than copying items, so the caller's list becomes the backing
     * data. notifyDataSetChanged makes the RecyclerView ask getItemCount again and rebind every
     * visible row, with no per-item animations.
     */
    public void replaceAll(ArrayList<DataPokokModel> datapokoks) {
        this.list = datapokoks;
        this.notifyDataSetChanged();
    }

    @Override
    public DataPokokAdapter.DataPokokViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.daftar_item_data_pokok, parent, false);
        return new DataPokokAdapter.DataPokokViewHolder(view, mListener);
    }

    public static class DataPokokViewHolder extends RecyclerView.ViewHolder {

        public TextView textView1;

        public DataPokokViewHolder(View view, final DataPokokAdapter.OnItemClickListener listener) {
            super(view);
            textView1 = view.findViewById(R.id.daftar_item_data_pokok_judul);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position refers to the list at tap time, so after replaceAll the
                    // listener must index into the new list, not the old one.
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

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public void onBindViewHolder(DataPokokAdapter.DataPokokViewHolder holder, int position) {
        // Rows show only the title; any other model fields stay unused here.
        DataPokokModel dataPokokModel = list.get(position);
        holder.textView1.setText(dataPokokModel.getJudul());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

}
