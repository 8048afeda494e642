package branolor.bd.mwcs.model;

public class NewsItem {

	private String title;
	private String imageResource;
	private String caption;
	private String link;

	public String getLink() {

		return link;
	}

	public String getCaption() {

		return caption;
	}

	public String getTitle() {

		return title;
	}

	public String getImageResource() {

		return imageResource;
	}

	public void setLink(String link) {

		this.link = link;
	}

	public void setCaption(String caption) {

		this.caption = caption;
	}

	public void setTitle(String title) {

		this.title = title;
	}

	public void setImageResource(String imageResource) {

		this.imageResource = imageResource;
	}

	public NewsItem() {

		super();
		this.title = "";
		this.imageResource = "";
		this.caption = "";
		this.link = "";
	}
}
