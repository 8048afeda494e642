/*
 * Lets WebContentLoader ask its hosting fragment to show text or report that no PDF viewer exists.
 */
package branolor.bd.mwcs.util.callback;

public interface MessageCallback {
	void onNoPdfViewer();
    void showMessage(String message);
}
