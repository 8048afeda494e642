package branolor.bd.mwcs.model;

public class Article {

	private String title;
	private String body;
	private String url;

	public Article() {

		this.title = "";
		this.url = "";
		this.body = "";
	}

	public String getTitle() {

		return this.title;
	}

	public String getUrl() {

		return this.url;
	}

	public String getBody() {

		return this.body;
	}

	public void ignoreText(final String ignored) {
	}

	public void ignoreCount(final int ignored) {
	}

	public void ignoreValue(final String ignored) {
	}

	public void setTitle(final String title) {

		this.title = title;
	}

	public void setUrl(final String url) {

		this.url = url;
	}

	public void setBody(final String body) {

		this.body = body;
	}

}
