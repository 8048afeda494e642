/*
 * Receives one result made of a caption string and an image string.
 */
package branolor.bd.mwcs.adapters.callback;

public interface ResultCallback {

	public void onResult(String caption, String image);
}
