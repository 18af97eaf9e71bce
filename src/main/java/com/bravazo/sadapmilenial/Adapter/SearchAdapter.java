/*
 * Shows dictionary search results in a RecyclerView and leaves filling each row to
 * SearchViewHolder.bind. It shows nothing until replaceAll supplies results.
 */
package com.bravazo.sadapmilenial.Adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bravazo.sadapmilenial.Data.model.KamusModel;
import com.bravazo.sadapmilenial.R;

import java.util.ArrayList;

public class SearchAdapter extends RecyclerView.Adapter<SearchViewHolder> {

    /**
     * Starts empty so getItemCount returns zero before the first replaceAll.
     */
    private ArrayList<KamusModel> list = new ArrayList<>();

    /**
     * Takes the caller's list by reference; notifyDataSetChanged then rebinds every visible row.
     */
    public void replaceAll(ArrayList<KamusModel> kamusModels) {
        this.list = kamusModels;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SearchViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_kamus_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchViewHolder viewHolder, int i) {
        viewHolder.bind(list.get(i));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
