/*
 * Holds an article's name, title and environment text, each starting as an empty string.
 */
package branolor.bd.mwcs.model;

public class Article {

	private String name;
	private String title;
	private String environment;

	public Article() {

		this.name = "";
		this.environment = "";
		this.title = "";
	}

	public String getName() {

		return this.name;
	}

	public String getEnvironment() {

		return this.environment;
	}

	public String getTitle() {

		return this.title;
	}

	/**
	 * ignoreText, ignoreCount and ignoreValue accept a value and discard it, so calling them
	 * leaves the record unchanged.
	 */
	public void ignoreText(final String ignored) {
	}

	public void ignoreCount(final int ignored) {
	}

	public void ignoreValue(final String ignored) {
	}

	public void setName(final String name) {

		this.name = name;
	}

	public void setEnvironment(final String environment) {

		this.environment = environment;
	}

	public void setTitle(final String title) {

		this.title = title;
	}

}
