/*
 * Holds an HTML string and a type tag, and reports that tag through the UrlSource interface.
 */
package branolor.bd.mwcs.model;

import branolor.bd.mwcs.constant.VsusItem;
import branolor.bd.mwcs.data.question.UrlSource;

public class InfoCell implements UrlSource {

	private String html;
	private String type;

	public InfoCell() {

		this.html = "";
		// The type defaults to the value of VsusItem.INFO_CONTENT, and setType can replace it.
		this.type = VsusItem.INFO_CONTENT.getValue();
	}

	@Override
	public String getType() {

		return this.type;
	}

	public String getHtml() {

		return this.html;
	}

	public void setHtml(final String html) {

		this.html = html;
	}

	public void setType(final String type) {

		this.type = type;
	}

}
