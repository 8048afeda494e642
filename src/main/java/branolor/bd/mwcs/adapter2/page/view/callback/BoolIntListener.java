package branolor.bd.mwcs.adapter2.page.view.callback;

public interface BoolIntListener {
    public void onFlagChanged(boolean flag);

    public void onIndexChanged(int index);

    public void onSizeChanged(int size);
}
