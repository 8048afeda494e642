package branolor.bd.mwcs.model;

import branolor.bd.mwcs.constant.HmwvsItem;
import branolor.bd.mwcs.data.question.TextSource;

public class DetailsLink implements TextSource {
    private String label = "";
    private String url = "";
    public DetailsLink() {
        label = "";
        url = HmwvsItem.DETAILS_URL.getValue();
    }
    @Override
    public String getText() {return url;}
    public String getLabel() {return label;}
    public void setLabel(String label) {this.label = label;}
}
