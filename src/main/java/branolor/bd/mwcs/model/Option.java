/*
 * Holds a title string and a content string, both starting empty.
 */
package branolor.bd.mwcs.model;

public class Option {

	private String title;
	private String content;

	public Option() {

		this.title = "";
		this.content = "";
	}

	public String getContent() {

		return this.content;
	}

	public String getTitle() {

		return this.title;
	}

	public void setContent(final String content) {

		this.content = content;
	}

	/**
	 * Accepts a value and discards it, so the option is unchanged.
	 */
	public void ignoreValue(final String ignored) {
	}

	public void setTitle(final String title) {

		this.title = title;
	}

}
