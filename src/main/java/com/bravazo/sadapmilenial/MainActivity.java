/*
 * Sets up the app's main screen. On the first run it loads the bundled raw dictionary into SQLite
 * and marks that run done; it then wires the bottom bar and shows the home fragment. Each bar
 * choice builds a new fragment and replaces whatever fragment_container holds. The chat item picks
 * the sign-in screen or the chat, depending on whether FirebaseAuth has a current user.
 */
package com.bravazo.sadapmilenial;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.bravazo.sadapmilenial.Data.DatabaseHelper;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Holds the screens in fragment_container, with a bottom bar to the four top-level ones. On the
 * app's first run it loads the bundled words into the dictionary.
 */
public class MainActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AppPreference appPreference = new AppPreference(this);
        // The flag is cleared after the load, so later starts skip insertAll and the words are not
        // inserted twice.
        if (appPreference.getFirstRun()) {
            new DatabaseHelper(this).insertAll(getResources().openRawResource(R.raw.kamus));
            appPreference.setFirstRun(false);
        }
        ((BottomNavigationView) findViewById(R.id.navigation)).setOnNavigationItemSelectedListener(this);
        // On re-creation the fragment manager restores the shown screen itself; replacing it here
        // would throw that screen away for home.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new Fragment_Beranda()).commit();
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Any item id not matched below falls back to home.
        Fragment fragment = new Fragment_Beranda();
        if (item.getItemId() == R.id.nav_publikasi) {
            fragment = new Fragment_Publikasi();
        } else if (item.getItemId() == R.id.nav_kamus) {
            fragment = new Fragment_Kamus();
        } else if (item.getItemId() == R.id.nav_chat) {
            fragment = FirebaseAuth.getInstance().getCurrentUser() == null ? new LoginFragment() : new Fragment_Chat();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        // Returning true lets the bar show the item as selected.
        return true;
    }
}
