/*
 * Holds a list entry's name, title, content and howToApply text, together with a type tag returned
 * through TextSource.
 */
package branolor.bd.mwcs.model;

import branolor.bd.mwcs.constant.HmwvsItem;
import branolor.bd.mwcs.data.question.TextSource;

public class ListItem implements TextSource {

	private String name;
	private String title;
	private String content;
	private String howToApply;
	private String type;

	public ListItem() {

		this.name = "";
		this.title = "";
		this.content = "";
		this.howToApply = "";
		// ListItem has no setter for type, so getType always returns the value of
		// HmwvsItem.HMWVS_LIST_ITEM.
		this.type = HmwvsItem.HMWVS_LIST_ITEM.getValue();
	}

	@Override
	public String getType() {

		return this.type;
	}

	public String getContent() {

		return this.content;
	}

	public String getHowToApply() {

		return this.howToApply;
	}

	public String getName() {

		return this.name;
	}

	public String getTitle() {

		return this.title;
	}

	public void setContent(final String content) {

		this.content = content;
	}

	public void setHowToApply(final String howToApply) {

		this.howToApply = howToApply;
	}

	public void setName(final String name) {

		this.name = name;
	}

	public void setTitle(final String title) {

		this.title = title;
	}

}
