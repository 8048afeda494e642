package branolor.bd.mwcs;

import android.app.Activity;
import android.app.FragmentManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

// Robolectric's Activity finishes on back; a phone first pops the fragment back stack, as here.
@Implements(Activity.class)
public class BackPressShadow extends ShadowActivity {
    @RealObject
    private Activity activity;

    @Implementation
    @Override
    protected void onBackPressed() {
        FragmentManager fragments = activity.getFragmentManager();
        // Popping the back stack after state is saved throws, so the activity finishes instead. An
        // empty stack makes popBackStackImmediate return false, which also finishes.
        if (!fragments.isStateSaved() && fragments.popBackStackImmediate()) {
            return;
        }
        activity.finish();
    }
}
