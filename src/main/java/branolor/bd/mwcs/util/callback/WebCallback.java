/*
 * Receives whether a load succeeded along with its keyed data, and separately a finished signal.
 */
package branolor.bd.mwcs.util.callback;

import java.util.Map;

public interface WebCallback {
    public void onDataLoaded(boolean success, Map<String, Object> data);
    public void onFinished();
}
