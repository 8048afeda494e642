/*
 * Declares three callbacks, each keyed by an integer list position.
 */
package branolor.bd.mwcs.adapter2.page.view.callback;

public interface SizeListener {
    public void onRemoveCategory(int position);

    public void onOpenItem(int position);

    public void onAnswerCategory(int position);
}
