/*
 * Holds an HTML string and a type tag, and returns that tag through the TextSource interface.
 */
package branolor.bd.mwcs.model;

import branolor.bd.mwcs.constant.HmwvsItem;
import branolor.bd.mwcs.data.question.TextSource;

public class InfoRow implements TextSource {

	private String html;
	private String type;

	public InfoRow() {

		this.html = "";
		// The type starts as the value of HmwvsItem.INFO_CONTENT, and setType can overwrite it.
		this.type = HmwvsItem.INFO_CONTENT.getValue();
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
