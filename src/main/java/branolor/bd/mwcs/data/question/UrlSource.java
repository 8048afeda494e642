package branolor.bd.mwcs.data.question;

public interface UrlSource {
    abstract String getType();
}
