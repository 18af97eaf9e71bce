/*
 * Drives the app through Robolectric, from MainActivity's launch into each screen, and checks the
 * values that the portal's JSON and the bundled dictionary produce. Fetches run on real background
 * threads, so waitFor alternates idling the main looper with sleeping until a condition holds. The
 * helpers read view text, count adapter items, force a RecyclerView layout to get rows, follow
 * started intents and switch bar items. Each test launches a fresh activity, and two of them also
 * re-create it mid-flow to check late results and saved arguments.
 */
package com.bravazo.sadapmilenial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.firebase.ui.auth.SignInActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.squareup.picasso.PicassoProvider;

import de.codecrafters.tableview.TableView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * Each job from MainActivity's start, against the portal stand-in (stubs/portal.json).
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** Starts MainActivity as a device would, and waits for the home screen's fetch. */
    public static MainActivity launch() {
        // A new controller on each call, so each call makes a new activity.
        return launch(Robolectric.buildActivity(MainActivity.class));
    }

    static MainActivity launch(ActivityController<MainActivity> controller) {
        // Picasso.get() needs the context this provider supplies, so it is registered before any
        // screen loads an image.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // setup runs create, start, postCreate, resume and visible, so the first-run dictionary
        // load and the home fragment both happen here.
        MainActivity activity = controller.setup().get();
        // idHolder gets text only once the home fetch has filled the headline, so this waits for
        // that network result.
        waitFor(() -> text(activity, R.id.idHolder).length() > 0);
        return activity;
    }

    /** Runs the main looper until done, while fetches finish on their own threads. */
    public static void waitFor(BooleanSupplier done) {
        // 300 rounds with a 20 ms real sleep each give background fetches about 6 seconds in all.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            // Runs main-looper tasks due within 20 ms of simulated time, which includes the
            // onPostExecute posts of finished fetches.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test rather than being ignored.
                throw new AssertionError(e);
            }
        }
        // Checked once more after the loop, so a condition first met on the last round still
        // passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        // Same lookup as above, over the activity's whole window.
        return text(activity.getWindow().getDecorView(), id);
    }

    static int count(Activity activity, int id) {
        RecyclerView recyclerView = activity.findViewById(id);
        // A missing view or an adapter not yet set counts as 0, so waitFor can poll before the
        // fragment or its data exist.
        return recyclerView == null || recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
    }

    static View row(Activity activity, int id, int position) {
        RecyclerView recyclerView = activity.findViewById(id);
        // Robolectric does no real layout, so a measure and layout pass is forced to create view
        // holders; a 2000 px square holds the rows checked here.
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 2000, 2000);
        // findViewHolderForAdapterPosition returns null for a position that was not laid out, and
        // this line would then throw.
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the next intent from the shadow's queue of started activities, so each call uses
        // one up.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails when the next start opened a different screen.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Builds the started screen from that exact intent, so its extras reach onCreate.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void navigate(MainActivity activity, int item) {
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeShowsHeadlineNewsAndInfographics() {
        MainActivity activity = launch();
        // The headline's title and id, filled by the home fetch.
        assertEquals("Angka kemiskinan turun", text(activity, R.id.judulbreakingnewsutama));
        assertEquals("5", text(activity, R.id.idHolder));
        // Five items in the home news strip and five in the infographic strip.
        assertEquals(5, count(activity, R.id.recycle_beranda_breakingnews));
        assertEquals("Pengangguran terbuka menurun", text(row(activity, R.id.recycle_beranda_breakingnews, 0), R.id.judul_beranda_beritautama));
        assertEquals(5, count(activity, R.id.recycle_beranda_infografis));
        // Four top-level items in the bottom bar.
        assertEquals(4, ((BottomNavigationView) activity.findViewById(R.id.navigation)).getMenu().size());

        // Rotated while loading: the first fragment's late result is dropped, the new one loads.
        List<Runnable> held = new ArrayList<>();
        // Tasks are put in held instead of run, so no fetch has started when the activity is
        // re-created.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // recreate destroys the first activity and its fragments before any fetch has an answer.
        controller.recreate();
        // The held fetches now run and answer both the old fragment and the new one; the wait
        // checks that the new screen gets the headline id.
        held.forEach(Runnable::run);
        waitFor(() -> text(controller.get(), R.id.idHolder).equals("5"));
    }

    @Test
    public void newsOpensFromStripHeadlineAndList() {
        MainActivity activity = launch();
        // The second strip row, which the checks below tie to "Angka kemiskinan turun".
        row(activity, R.id.recycle_beranda_breakingnews, 1).performClick();
        TampilBerita strip = next(activity, TampilBerita.class);
        // The headline button passes its id as a CharSequence, which is the other path through
        // TampilBerita's extra.
        activity.findViewById(R.id.lihatberitaUtama).performClick();
        TampilBerita headline = next(activity, TampilBerita.class);
        // An id with no item on the portal.
        Intent unknown = new Intent(activity, TampilBerita.class).putExtra("berita_id", "99");
        TampilBerita missing = Robolectric.buildActivity(TampilBerita.class, unknown).setup().get();

        // Opens the full news list inside MainActivity.
        activity.findViewById(R.id.lihatberita).performClick();
        // Six items in the full list, against five in the home strip.
        waitFor(() -> count(activity, R.id.recycle_semua_berita) == 6);
        assertEquals("Pengangguran terbuka menurun", text(row(activity, R.id.recycle_semua_berita, 0), R.id.judul_beranda_beritautama));
        // Index 5, the last row of the six.
        row(activity, R.id.recycle_semua_berita, 5).performClick();
        TampilBerita fromList = next(activity, TampilBerita.class);

        // Fetches run one after another, so the missing item has been answered by the end.
        waitFor(() -> text(fromList, R.id.judul).length() > 0);
        assertEquals("Angka kemiskinan turun", text(strip, R.id.judul));
        assertEquals("Persentase penduduk miskin turun tahun ini.", text(strip, R.id.isi));
        assertEquals("Angka kemiskinan turun", text(headline, R.id.judul));
        assertEquals("Sensus Pertanian dimulai", text(fromList, R.id.judul));
        assertEquals("Petugas mulai mendata rumah tangga tani.", text(fromList, R.id.isi));
        // No item arrives for id 99, so that screen's title is never set.
        assertEquals("", text(missing, R.id.judul));
    }

    @Test
    public void infographicsOpenFromStripAndGrid() {
        MainActivity activity = launch();
        row(activity, R.id.recycle_beranda_infografis, 0).performClick();
        TampilInfografis strip = next(activity, TampilInfografis.class);
        activity.findViewById(R.id.lihatinfografis).performClick();
        // Runs the fragment transaction started by the click before looking up the grid.
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = activity.findViewById(R.id.gridview_infografis);
        waitFor(() -> grid.getAdapter() != null);
        assertEquals(6, grid.getAdapter().getCount());
        // A null convertView makes the adapter inflate a fresh cell for position 2.
        View cell = grid.getAdapter().getView(2, null, grid);
        assertEquals("4", text(cell, R.id.daftar_item_infografis_id));
        assertEquals("Indeks harga konsumen", text(cell, R.id.daftar_item_infografis_judul));
        // The category id is compared as text, so its leading zero counts.
        assertEquals("01", text(cell, R.id.daftar_item_infografis_kategori));
        // Passing position 0's cell as convertView checks that a reused cell is refilled with
        // position 2's title.
        assertEquals("Indeks harga konsumen", text(grid.getAdapter().getView(2, grid.getAdapter().getView(0, null, grid), grid), R.id.daftar_item_infografis_judul));
        // Calls the grid's listener with position 2, which reads that item's id from the
        // fragment's list.
        grid.performItemClick(cell, 2, 0);
        TampilInfografis fromGrid = next(activity, TampilInfografis.class);
        waitFor(() -> text(fromGrid, R.id.judul).length() > 0);
        assertEquals("Produksi jagung", text(strip, R.id.judul));
        assertEquals("Indeks harga konsumen", text(fromGrid, R.id.judul));
    }

    @Test
    public void categoryListsTitlesThenChartAndTable() {
        // The controller is kept so the activity can be re-created at the end.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        MainActivity activity = launch(controller);
        activity.findViewById(R.id.beranda_datapokok_ekonomi).performClick();
        // The category from the home button yields two titles.
        waitFor(() -> count(activity, R.id.recycle_datapokok) == 2);
        assertEquals("Ekspor (juta dolar)", text(row(activity, R.id.recycle_datapokok, 1), R.id.daftar_item_data_pokok_judul));
        row(activity, R.id.recycle_datapokok, 1).performClick();
        // tableView exists only once the pager has built the table page, so its presence marks the
        // values as loaded.
        waitFor(() -> activity.findViewById(R.id.tableView) != null);
        List<PointValue> points = ((LineChartView) activity.findViewById(R.id.chart)).getLineChartData().getLines().get(0).getValues();
        // Expected y values of the first line's five points, in order.
        float[] values = {812, 760, 905, 1044, 1120};
        for (int i = 0; i < 5; i++) {
            assertEquals(values[i], points.get(i).getY(), 0);
        }
        TableView table = activity.findViewById(R.id.tableView);
        // The table view's child count and its first data row's first cell are checked.
        assertEquals(6, table.getChildCount());
        assertEquals("[2019]", ((TextView) ((android.view.ViewGroup) table.getChildAt(1)).getChildAt(0)).getText());
        // Rotated: the screens are rebuilt from their saved arguments.
        controller.recreate();
        // The re-created fragment reads its category from the restored arguments and fetches the
        // two titles again.
        waitFor(() -> count(controller.get(), R.id.recycle_datapokok) == 2);
    }

    @Test
    public void publicationsListEveryItem() {
        MainActivity activity = launch();
        navigate(activity, R.id.nav_publikasi);
        ListView list = activity.findViewById(R.id.list_publikasi);
        // The adapter is set only when the publication fetch returns.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Statistik Kesejahteraan Rakyat 2023", text(row, R.id.judul_publikasi));
        // Number and date are compared as the raw strings from the JSON.
        assertEquals("4102.2302", text(row, R.id.nomor_publikasi));
        assertEquals("2023-11-30", text(row, R.id.tgl_rilis));
    }

    @Test
    public void dictionaryIsLoadedOnceAndSearched() {
        // The first launch loads the dictionary and clears the first-run flag; a new AppPreference
        // reads the stored value back.
        assertFalse(new AppPreference(launch()).getFirstRun());
        // The second launch skips the load, so any match below comes from the first load; a count
        // of 1 also shows the words were not inserted twice.
        MainActivity second = launch();
        navigate(second, R.id.nav_kamus);
        EditText search = second.findViewById(R.id.search_kamus);
        // setText triggers afterTextChanged, which searches on the main thread at once, so no wait
        // is needed.
        search.setText("flat");
        assertEquals(1, count(second, R.id.recycle_kamus));
        assertEquals("inflasi", text(row(second, R.id.recycle_kamus, 0), R.id.tv_translate));
        // No word contains "qqq", so the adapter is emptied.
        search.setText("qqq");
        assertEquals(0, count(second, R.id.recycle_kamus));
    }

    @Test
    public void chatSignsInSendsAndSignsOut() {
        MainActivity activity = launch();
        navigate(activity, R.id.nav_chat);
        // Starts FirebaseUI sign-in for a result through LoginFragment.
        activity.findViewById(R.id.login).performClick();
        IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        // Builds the sign-in screen from the captured intent.
        SignInActivity screen = Robolectric.buildActivity(SignInActivity.class, signIn.intent).setup().get();
        ((EditText) screen.findViewById(android.R.id.edit)).setText("Rina");
        // Enters a name and confirms, as a user would.
        screen.findViewById(android.R.id.button1).performClick();
        // Hands the sign-in screen's result code back to MainActivity, which passes it on to
        // LoginFragment.onActivityResult.
        shadowOf(activity).callOnActivityResult(signIn.requestCode, shadowOf(screen).getResultCode(), null);
        // Runs the transaction that swaps in the chat.
        shadowOf(Looper.getMainLooper()).idle();

        for (String message : new String[]{"Halo", "Apa kabar?"}) {
            ((EditText) activity.findViewById(R.id.input)).setText(message);
            activity.findViewById(R.id.fab).performClick();
        }
        ListView list = activity.findViewById(R.id.list_of_messages);
        ListAdapter adapter = list.getAdapter();
        assertEquals(2, adapter.getCount());
        View second = adapter.getView(1, null, list);
        assertEquals("Apa kabar?", text(second, R.id.message_text));
        assertEquals("Rina", text(second, R.id.message_user));
        // Two-digit day, month and time fields with a four-digit year, the time in parentheses.
        assertTrue(text(second, R.id.message_time).matches("\\d\\d-\\d\\d-\\d{4} \\(\\d\\d:\\d\\d:\\d\\d\\)"));

        // Logs out through the options menu.
        shadowOf(activity).clickMenuItem(R.id.menu_log_out);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof LoginFragment);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // Back returns to the chat; sending while signed out sends nothing.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.input)).setText("Masih?");
        activity.findViewById(R.id.fab).performClick();
        // Still two, so the send made while signed out added nothing.
        assertEquals(2, ((ListView) activity.findViewById(R.id.list_of_messages)).getAdapter().getCount());
    }
}
