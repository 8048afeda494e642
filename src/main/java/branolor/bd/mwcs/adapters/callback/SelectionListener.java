package branolor.bd.mwcs.adapters.callback;

import branolor.bd.mwcs.model.Person;

public interface SelectionListener {

	public void onSelected(Person item);

	public void onCancel();
	
	public void onError(String message);
}
