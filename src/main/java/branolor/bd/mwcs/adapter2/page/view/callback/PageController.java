package branolor.bd.mwcs.adapter2.page.view.callback;

import branolor.bd.mwcs.model.Person;
import branolor.bd.mwcs.model.Task;

public interface PageController {
    public void hideBar();

    public void openUrl(String url);

    public void reloadPage();

    public void scrollToTop();

    public void setTitle(String title);

    public void showDetail(Task task);

    public void showItem(Person person);
}
