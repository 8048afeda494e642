package branolor.bd.mwcs.adapter2.page.view.callback;

public interface SizeListener {
    public void onMaxChanged(int size);

    public void onMinChanged(int size);

    public void onStepChanged(int size);
}
