package com.bravazo.sadapmilenial;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start (README): MainActivity under Robolectric against the portal stand-in, on a screen wide
 * enough for both strips, then the text that the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1200dp-h2000dp")
public class StartApp {

    @Test
    public void start() {
        View home = AppTest.launch().findViewById(R.id.fragment_container);
        // Prints only once ImageViewBeritaUtama has a drawable, so its line reads [image] rather
        // than [no image].
        AppTest.waitFor(() -> ((ImageView) home.findViewById(R.id.ImageViewBeritaUtama)).getDrawable() != null);
        print(home, "");
    }

    /**
     * Walks the tree depth-first, two spaces deeper per level; empty TextViews print nothing and
     * views not shown get "(hidden)".
     */
    private static void print(View view, String indent) {
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(indent + (view.isShown() ? "" : "(hidden) ") + ((TextView) view).getText());
        } else if (view instanceof ImageView) {
            System.out.println(indent + (((ImageView) view).getDrawable() == null ? "[no image]" : "[image]"));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
