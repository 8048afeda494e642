/*
 * Holds eight string fields for one profile: name, title, subtitle, content, a search URL, a
 * more-detail URL, an icon and a group name. Category keeps a list of these records.
 */
package branolor.bd.mwcs.model;

public class CustomerProfile {

	private String name;
	private String title;
	private String subtitle;
	private String content;
	/**
	 * searchUrl and moreDetailUrl are stored independently; nothing here links them, and each one
	 * is read and written only through its own accessors.
	 */
	private String searchUrl;
	private String moreDetailUrl;
	private String icon;
	private String groupName;

	public String getContent() {

		return this.content;
	}

	public String getGroupName() {

		return this.groupName;
	}

	public String getIcon() {

		return this.icon;
	}

	public String getSearchUrl() {

		return this.searchUrl;
	}

	public String getName() {

		return this.name;
	}

	public String getMoreDetailUrl() {

		return this.moreDetailUrl;
	}

	public String getSubtitle() {

		return this.subtitle;
	}

	public String getTitle() {

		return this.title;
	}

	public void setContent(final String content) {

		this.content = content;
	}

	public void setGroupName(final String groupName) {

		this.groupName = groupName;
	}

	public void setIcon(final String icon) {

		this.icon = icon;
	}

	public void setSearchUrl(final String searchUrl) {

		this.searchUrl = searchUrl;
	}

	public void setName(final String name) {

		this.name = name;
	}

	public void setMoreDetailUrl(final String moreDetailUrl) {

		this.moreDetailUrl = moreDetailUrl;
	}

	public void setSubtitle(final String subtitle) {

		this.subtitle = subtitle;
	}

	public void setTitle(final String title) {

		this.title = title;
	}
	
	/**
	 * Every field starts as an empty string, so a getter returns null only if its setter was
	 * passed null.
	 */
	public CustomerProfile() {

		this.name = "";
		this.title = "";
		this.subtitle = "";
		this.content = "";
		this.searchUrl = "";
		this.moreDetailUrl = "";
		this.icon = "";
		this.groupName = "";
	}

}
