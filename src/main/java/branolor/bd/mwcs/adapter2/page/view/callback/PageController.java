/*
 * Declares callbacks that an implementer receives. They cover a missing PDF reader, a PDF error
 * message, opening screens by a type string or with no argument, opening a Task, and sharing a
 * Person.
 */
package branolor.bd.mwcs.adapter2.page.view.callback;

import branolor.bd.mwcs.model.Person;
import branolor.bd.mwcs.model.Task;

public interface PageController {
    public void onNoPdfReader();

    public void openMwType(String type);

    public void openHowToApply();

    public void openRegisters();

    public void onPdfError(String message);

    public void openItem(Task result);

    public void onShareForm(Person form);
}
