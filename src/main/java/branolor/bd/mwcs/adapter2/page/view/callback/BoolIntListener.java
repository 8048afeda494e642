/*
 * Declares three callbacks: one carries a boolean enabled flag, and two carry an integer list
 * position.
 */
package branolor.bd.mwcs.adapter2.page.view.callback;

public interface BoolIntListener {
    public void onNextButtonStateChanged(boolean enabled);

    public void onItemDetailRequested(int position);

    public void onItemSelected(int position);
}
