package branolor.bd.mwcs.model;

import branolor.bd.mwcs.data.question.Flagged;

public class CountedEntry implements Flagged {
    private Integer count = null;
    private String label = "";
    public CountedEntry(String label, Integer count) {
        this.label = label;
        this.count = count;
    }
    @Override
    public boolean isFlagged() {return true;}
    public Integer getCount() {return count;}
    public String getLabel() {return label;}
}
