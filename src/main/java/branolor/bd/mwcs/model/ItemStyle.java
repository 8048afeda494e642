package branolor.bd.mwcs.model;

public class ItemStyle {

	private String title;
	private String color;
	private String icon;
	private int textSize;
	private String subtitle;

	public String getColor() {

		return this.color;
	}

	public String getIcon() {

		return this.icon;
	}

	public int getTextSize() {

		return this.textSize;
	}

	public String getTitle() {

		return this.title;
	}

	public String getSubtitle() {

		return this.subtitle;
	}

	public void setColor(final String color) {

		this.color = color;
	}

	public void setIcon(final String icon) {

		this.icon = icon;
	}

	public void setTextSize(final int textSize) {

		this.textSize = textSize;
	}

	public void setTitle(final String title) {

		this.title = title;
	}

	public void setSubtitle(final String subtitle) {

		this.subtitle = subtitle;
	}

	public ItemStyle() {

		this.title = "";
		this.color = "";
		this.subtitle = "";
		this.icon = "";
		this.textSize = 0;
	}

}
