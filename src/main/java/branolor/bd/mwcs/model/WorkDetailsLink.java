package branolor.bd.mwcs.model;

import branolor.bd.mwcs.constant.VsusItem;
import branolor.bd.mwcs.data.question.UrlSource;

public class WorkDetailsLink implements UrlSource{
    private String label = "";
    private String url = "";
    public WorkDetailsLink() {
        label = "";
        url = VsusItem.DETAILS_URL.getValue();
    }
    @Override
    public String getUrl() {return url;}
    public String getLabel() {return label;}
    public void setLabel(String label) {this.label = label;}
}
