/*
 * Callback through which a list adapter reports the tapped row's index.
 */
package branolor.bd.mwcs.search.adapter.callback;

public interface ItemSelectListener {
	void onItemSelected(int index);
}
