package branolor.bd.mwcs.data.question;

public interface ItemCodeSource {
    abstract String getItemCode();
}
