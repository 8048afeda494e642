package branolor.bd.mwcs.data.question;

public interface Flagged {
    abstract boolean isHeader();
}
