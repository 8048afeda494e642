package branolor.bd.mwcs.util.callback;

import branolor.bd.mwcs.model.Person;

public interface ItemListener {
    public void onItemAdded(Person p);
    public void onItemRemoved(Person p);
    public void onListCleared();
}
