/*
 * Reports how sharing a Person ended: via WhatsApp, to others, or cancelled.
 */
package branolor.bd.mwcs.util.callback;

import branolor.bd.mwcs.model.Person;

public interface ItemListener {
    public void onShareViaWhatsApp(Person form);
    public void onShareToOthers(Person form);
    public void onShareCancelled();
}
