/*
 * Holds a website entry's name, URL, icon name and description, all starting as empty strings.
 * ImageItemAdapter and RelatedLinksFragment treat an empty name, icon or URL as absent and skip
 * that part.
 */
package branolor.bd.mwcs.model;

public class NewsItem {

	private String name;
	private String url;
	private String icon;
	private String description;

	public String getDescription() {

		return description;
	}

	public String getIcon() {

		return icon;
	}

	public String getName() {

		return name;
	}

	public String getUrl() {

		return url;
	}

	public void setDescription(String description) {

		this.description = description;
	}

	public void setIcon(String icon) {

		this.icon = icon;
	}

	public void setName(String name) {

		this.name = name;
	}

	public void setUrl(String url) {

		this.url = url;
	}

	public NewsItem() {

		super();
		this.name = "";
		this.url = "";
		this.icon = "";
		this.description = "";
	}
}
