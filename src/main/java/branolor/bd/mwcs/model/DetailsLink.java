/*
 * Carries a details URL whose TextSource type the constructor fixes to HmwvsItem.DETAILS_URL's
 * value; setUrl changes the URL, but the type has no setter.
 */
package branolor.bd.mwcs.model;

import branolor.bd.mwcs.constant.HmwvsItem;
import branolor.bd.mwcs.data.question.TextSource;

public class DetailsLink implements TextSource {
    private String url = "";
    private String type = "";
    public DetailsLink() {
        url = "";
        type = HmwvsItem.DETAILS_URL.getValue();
    }
    @Override
    public String getType() {return type;}
    public String getUrl() {return url;}
    public void setUrl(String url) {this.url = url;}
}
