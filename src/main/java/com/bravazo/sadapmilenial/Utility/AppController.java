/*
 * Keeps a static reference to the running Application and builds a Volley ImageLoader on its first
 * request. Later calls share that loader, with its request queue and small in-memory bitmap cache.
 * getInstance returns null until onCreate has run.
 */
package com.bravazo.sadapmilenial.Utility;

import android.app.Application;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * The application: holds one Volley image loader, with its request queue and bitmap cache.
 */
public class AppController extends Application {

    private static AppController mInstance;
    private ImageLoader mImageLoader;

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity starts, so activities and fragments can
        // call getInstance.
        mInstance = this;
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public ImageLoader getImageLoader() {
        // Built on first use; later calls return the same loader.
        if (mImageLoader == null) {
            mImageLoader = new ImageLoader(Volley.newRequestQueue(this), new ImageLoader.ImageCache() {
                // sizeOf is not overridden, so 20 counts entries: at most 20 bitmaps, with the
                // least recently used one evicted first.
                private final LruCache<String, Bitmap> cache = new LruCache<>(20);

                @Override
                public Bitmap getBitmap(String url) {
                    return cache.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap) {
                    cache.put(url, bitmap);
                }
            });
        }
        return mImageLoader;
    }
}
