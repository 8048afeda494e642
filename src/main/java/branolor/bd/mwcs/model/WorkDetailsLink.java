/*
 * Carries a details URL whose UrlSource type the constructor fixes to VsusItem.DETAILS_URL's
 * value; the URL starts empty and only setUrl changes it.
 */
package branolor.bd.mwcs.model;

import branolor.bd.mwcs.constant.VsusItem;
import branolor.bd.mwcs.data.question.UrlSource;

public class WorkDetailsLink implements UrlSource{
    private String url = "";
    private String type = "";
    public WorkDetailsLink() {
        url = "";
        type = VsusItem.DETAILS_URL.getValue();
    }
    @Override
    public String getType() {return type;}
    public String getUrl() {return url;}
    public void setUrl(String url) {this.url = url;}
}
