/*
 * Gives Robolectric tests a fresh app for each test. Static singletons are reset before each one,
 * the version URL is set in preferences, and the two activities are built in order. The other
 * helpers find the page through the fragment in R.id.container and act on views the adapters
 * build. After each action they advance the main looper's clock, so posted work and fragment
 * transactions run before the next check.
 */
package branolor.bd.mwcs;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import branolor.bd.mwcs.database.DatabaseHelper;
import branolor.mwcs.fragment.ReminderFragment;

import static org.robolectric.Shadows.shadowOf;

// Starts the app as a phone would: StartActivity, its splash, then MainActivity.
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * A renamed field makes getDeclaredField throw, which fails every test before it starts.
     */
    @Before
    public void resetDatabaseHelper() throws Exception {
        // each test has a new application and data folder; the helper keeps its singleton in static fields
        for (String name : new String[]{"instance", "dbPath"}) {
            Field field = DatabaseHelper.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        // so does FileProvider, with the folders of the application that first shared a file
        Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    protected MainActivity startApp() {
        // the version check asks this machine, where nothing answers
        return startApp("http://127.0.0.1:9/version");
    }

    protected MainActivity startApp(String versionUrl) {
        // commit writes synchronously, so StartActivity reads the URL when it is set up.
        RuntimeEnvironment.getApplication().getSharedPreferences("bdMWCSApp", Context.MODE_PRIVATE).edit()
                .putString("versionUrl", versionUrl).commit();
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).setup();
        // Runs the splash's delayed work. The intent it started is then taken and used to build
        // MainActivity, since Robolectric starts no activity on its own.
        idle(1500);
        Intent next = shadowOf(start.get()).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Lets MainActivity's first fragment transactions finish.
        idle(100);
        return main;
    }

    // taps the agree buttons of the reminders that Home shows until they are accepted
    protected static void acceptReminders(MainActivity main) {
        while (current(main) instanceof ReminderFragment) {
            View view = current(main).getView();
            // Each reminder shows one of two buttons; the agree button is used when it is visible,
            // otherwise the accept button.
            View agree = view.findViewById(R.id.btn_agree_disclaimer);
            (agree.isShown() ? agree : view.findViewById(R.id.btn_accept_disclaimer)).performClick();
        }
    }

    // runs the main looper until the condition holds (filters and the version check finish on other threads)
    protected static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 20 ms sleep plus 20 ms of looper time. It returns quietly when
        // time runs out, so the caller must still assert the condition.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle(20);
        }
    }

    protected static <T extends Fragment> T clickAndGet(Activity activity, View view, Class<T> expected) {
        view.performClick();
        Fragment fragment = current(activity);
        // current idles first, so the fragment placed by the click is already in the container.
        if (!expected.isInstance(fragment)) {
            throw new AssertionError("expected " + expected.getSimpleName() + " but was " + fragment);
        }
        return expected.cast(fragment);
    }

    // the drawer slides as the screen is drawn; draw it until it settles
    protected static boolean drawerShown(MainActivity main) {
        androidx.drawerlayout.widget.DrawerLayout drawer =
                (androidx.drawerlayout.widget.DrawerLayout) main.findViewById(R.id.drawer_layout);
        // 60 frames of 16 ms, close to one second of looper time.
        for (int i = 0; i < 60; i++) {
            idle(16);
            drawer.computeScroll();
        }
        return drawer.isDrawerOpen(main.findViewById(R.id.navigation_drawer));
    }

    protected MainActivity fromDrawer(int position) {
        MainActivity main = startApp();
        acceptReminders(main);
        ListView drawer = (ListView) main.getFragmentManager().findFragmentById(R.id.navigation_drawer).getView();
        // The drawer's view is its ListView; the click is made with no row view, using the
        // position as the id.
        drawer.performItemClick(null, position, position);
        return main;
    }

    protected static ListView list(Activity activity, int id) {
        return (ListView) current(activity).getView().findViewById(id);
    }

    protected static void click(Activity activity, int id) {
        current(activity).getView().findViewById(id).performClick();
        idle(10);
    }

    protected static void back(Activity activity) {
        activity.onBackPressed();
        idle(10);
    }

    protected static void tapRow(Activity activity, int listId, int position) {
        ListView list = list(activity, listId);
        // The clicked view is built by the adapter, so the tap works on rows that were never laid
        // out.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle(10);
    }

    // taps a view inside row `row` of a list, as drawn by its adapter
    protected static void clickInRow(Activity activity, int listId, int row, int viewId) {
        ListView list = list(activity, listId);
        // A fresh row from getView carries the listeners the adapter sets, so clicking its view
        // runs the same callbacks as a drawn row.
        list.getAdapter().getView(row, null, list).findViewById(viewId).performClick();
        idle(10);
    }

    // the first row of a list that holds the view
    protected static int rowWith(Activity activity, int listId, int viewId) {
        ListView list = list(activity, listId);
        // Builds each row until one contains the view, and throws AssertionError when none does.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getView(i, null, list).findViewById(viewId) != null) {
                return i;
            }
        }
        throw new AssertionError("no row holds the view");
    }

    // changes the rows of the app's database as a newer bundled version could
    protected static void sql(String statement) {
        // Flag 0 opens the database read-write; it is closed after the single statement.
        android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("MWCSMOBILEAPP.sqlite").getPath(), null, 0);
        db.execSQL(statement);
        db.close();
    }

    protected static void goOffline() {
        // With no active network, the app sees the phone as offline.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class))
                .setActiveNetworkInfo(null);
    }

    // a PDF viewer on the phone, as its package manager reports it
    protected static void installPdfViewer(Activity activity) {
        Intent view = new Intent(Intent.ACTION_VIEW);
        view.setType("application/pdf");
        android.content.pm.ResolveInfo viewer = new android.content.pm.ResolveInfo();
        viewer.activityInfo = new android.content.pm.ActivityInfo();
        viewer.activityInfo.packageName = "com.adobe.reader";
        viewer.activityInfo.name = "Viewer";
        // Registers the viewer for ACTION_VIEW with type application/pdf, so intent resolution for
        // a PDF finds it.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(view, viewer);
    }

    protected static android.app.AlertDialog latestDialog() {
        // Null when no dialog has been shown; a dialog of another class fails the cast.
        return (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    protected static String message(android.app.AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    protected static void press(android.app.AlertDialog dialog, int button) {
        // button is an AlertDialog constant such as BUTTON_POSITIVE.
        dialog.getButton(button).performClick();
        idle(10);
    }

    protected static void idle(long millis) {
        // Advances the main looper's clock by millis, running every task due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static Fragment current(Activity activity) {
        // Idles first so pending transactions commit; returns null when the container is empty.
        idle(10);
        return activity.getFragmentManager().findFragmentById(R.id.container);
    }

    protected static List<String> texts(View view) {
        // Text of every visible, non-empty TextView, in depth-first order.
        List<String> out = new ArrayList<String>();
        collect(view, out);
        return out;
    }

    // the texts of every row of a list, laid out or not
    protected static List<String> rows(ListView list) {
        List<String> out = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Row texts are joined into one flat list, so row boundaries are lost.
            out.addAll(texts(list.getAdapter().getView(i, null, list)));
        }
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
