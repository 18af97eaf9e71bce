/*
 * Stores and reads a first-run flag in the app's default shared preferences. Both methods build
 * the key from the same string resource, and the flag reads true until setFirstRun writes a value.
 */
package com.bravazo.sadapmilenial;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppPreference {

    SharedPreferences prefs;
    Context context;

    public AppPreference(Context context){
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.context = context;
    }

    public void setFirstRun(Boolean firstRun){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(context.getResources().getString(R.string.app_first_run), firstRun);
        // commit() writes synchronously, so a getFirstRun call made right after this already sees
        // the new value.
        editor.commit();
    }

    public Boolean getFirstRun(){
        String firstRunKey = context.getResources().getString(R.string.app_first_run);
        return prefs.getBoolean(firstRunKey, true);
    }
}
