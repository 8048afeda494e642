/*
 * Receives a Person form to share, a no-PDF-reader signal, or a PDF error message.
 */
package branolor.bd.mwcs.adapters.callback;

import branolor.bd.mwcs.model.Person;

public interface SelectionListener {

	public void onShareForm(Person form);

	public void onNoPdfReader();
	
	public void onPdfError(String message);
}
