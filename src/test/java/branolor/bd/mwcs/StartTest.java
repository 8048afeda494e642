/*
 * Native graphics mode gives the views real sizes, so the start can be followed on screen:
 * reminder first, Home once the reminders are accepted, then the opened drawer with its counts.
 * The Home texts and drawer rows are printed for a reader, and the whole window is drawn into a
 * bitmap.
 */
package branolor.bd.mwcs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.List;

import branolor.bd.mwcs.home.HomeFragment;
import branolor.mwcs.fragment.ReminderFragment;

import static org.junit.Assert.assertTrue;

// The start as a phone makes it: splash, reminders, Home and the drawer. It prints what the screen shows
// and saves a picture of it as target/start.png.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTestBase {

    @Test
    public void startShowsHomeAndTheDrawerWithTheirCounts() throws Exception {
        MainActivity main = startApp();
        assertTrue(current(main) instanceof ReminderFragment);
        acceptReminders(main);
        assertTrue(current(main) instanceof HomeFragment);
        List<String> home = texts(current(main).getView());
        System.out.println("Home: " + home);
        assertTrue(home.contains("2"));

        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(main.findViewById(R.id.navigation_drawer));
        // The drawer opens with an animation, so idle lets it settle before its rows are read and
        // the window is drawn.
        idle(500);
        ListView drawer = (ListView) main.getFragmentManager().findFragmentById(R.id.navigation_drawer).getView();
        List<String> entries = rows(drawer);
        System.out.println("Drawer: " + entries);
        // The counts in brackets come from the test data loaded at start; the saved-results count
        // is 0 because nothing has been saved.
        assertTrue(entries.contains("Scenarios (2)"));
        assertTrue(entries.contains("Categories (3)"));
        assertTrue(entries.contains("Items (13)"));
        assertTrue(entries.contains("My Saved Results (0)"));

        View root = main.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which native graphics mode makes
        // non-zero.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The path is relative to the working directory, so a target directory must exist there or
        // FileOutputStream throws and the test fails.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
