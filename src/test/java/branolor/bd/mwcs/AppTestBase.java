package branolor.bd.mwcs;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import branolor.bd.mwcs.database.DatabaseHelper;

import static org.robolectric.Shadows.shadowOf;

// Starts the app as a phone would: StartActivity, its splash, then MainActivity.
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void resetDatabaseHelper() throws Exception {
        // each test has a new application and data folder; the helper keeps its singleton in static fields
        for (String name : new String[]{"instance", "dbPath"}) {
            Field field = DatabaseHelper.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    protected MainActivity startApp() {
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).setup();
        idle(1500);
        Intent next = shadowOf(start.get()).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle(100);
        return main;
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static Fragment current(Activity activity) {
        idle(10);
        return activity.getFragmentManager().findFragmentById(R.id.container);
    }

    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<String>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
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
