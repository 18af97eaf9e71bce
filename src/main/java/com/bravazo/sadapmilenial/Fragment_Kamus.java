/*
 * Builds the dictionary screen: a search box above a list. Every edit to the box reruns the
 * database search and hands the whole result to the list adapter. The helper and adapter are made
 * once per view and captured by the text watcher, so each keystroke runs a SQLite query on the
 * main thread.
 */
package com.bravazo.sadapmilenial;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bravazo.sadapmilenial.Adapter.SearchAdapter;
import com.bravazo.sadapmilenial.Data.DatabaseHelper;

/**
 * Dictionary: shows the words that hold the typed text, with their translations.
 */
public class Fragment_Kamus extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_kamus, container, false);
        final DatabaseHelper databaseHelper = new DatabaseHelper(getActivity());
        final SearchAdapter searchAdapter = new SearchAdapter();
        RecyclerView recyclerView = v.findViewById(R.id.recycle_kamus);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(searchAdapter);
        ((EditText) v.findViewById(R.id.search_kamus)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, clearing included; with no text the LIKE pattern
                // matches every word, so the whole dictionary is listed.
                searchAdapter.replaceAll(databaseHelper.search(s.toString()));
            }
        });
        return v;
    }
}
