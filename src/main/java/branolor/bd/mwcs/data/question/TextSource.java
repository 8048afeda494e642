package branolor.bd.mwcs.data.question;

public interface TextSource {
    abstract String getType();
}
