// Stand-in for FirebaseUI Database (not served): what a FirebaseListAdapter shows, and how.
package com.firebase.ui.database;

import com.google.firebase.database.DatabaseReference;

public class FirebaseListOptions<T> {

    final DatabaseReference query;
    final Class<T> modelClass;
    final int layout;

    private FirebaseListOptions(DatabaseReference query, Class<T> modelClass, int layout) {
        this.query = query;
        this.modelClass = modelClass;
        this.layout = layout;
    }

    public static class Builder<T> {
        private DatabaseReference query;
        private Class<T> modelClass;
        private int layout;

        public Builder<T> setQuery(DatabaseReference query, Class<T> modelClass) {
            this.query = query;
            this.modelClass = modelClass;
            return this;
        }

        public Builder<T> setLayout(int layout) {
            this.layout = layout;
            return this;
        }

        /**
         * Builds without checks and leaves an unset query null, whereas FirebaseUI's build throws
         * when no query was set.
         */
        public FirebaseListOptions<T> build() {
            return new FirebaseListOptions<>(query, modelClass, layout);
        }
    }
}
