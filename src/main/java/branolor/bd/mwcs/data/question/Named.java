package branolor.bd.mwcs.data.question;

public interface Named {
    abstract String getName();
    abstract void setName(String name);
}
