// Stand-in for FirebaseUI Database (not served): lists the query's children in the given row
// layout while listening, and updates as they are set.
package com.firebase.ui.database;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class FirebaseListAdapter<T> extends BaseAdapter {

    private final FirebaseListOptions<T> options;
    private List<T> snapshots = new ArrayList<>();
    private final Runnable listener = new Runnable() {
        @Override
        public void run() {
            snapshots = options.query.getChildValues(options.modelClass);
            notifyDataSetChanged();
        }
    };

    public FirebaseListAdapter(FirebaseListOptions<T> options) {
        this.options = options;
    }

    public void startListening() {
        options.query.addListener(listener);
        // Loads the rows at once on this thread, unlike FirebaseUI, whose rows arrive later from
        // the database.
        listener.run();
    }

    public void stopListening() {
        options.query.removeListener(listener);
    }

    protected abstract void populateView(View v, T model, int position);

    @Override
    public int getCount() {
        return snapshots.size();
    }

    @Override
    public T getItem(int position) {
        return snapshots.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position here, whereas FirebaseUI uses the hash of the child's key.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(options.layout, parent, false);
        }
        populateView(view, getItem(position), position);
        return view;
    }
}
