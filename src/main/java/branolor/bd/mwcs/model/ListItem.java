package branolor.bd.mwcs.model;

import branolor.bd.mwcs.constant.HmwvsItem;
import branolor.bd.mwcs.data.question.TextSource;

public class ListItem implements TextSource {

	private String label;
	private String summary;
	private String image;
	private String link;
	private String type;

	public ListItem() {

		this.label = "";
		this.summary = "";
		this.image = "";
		this.link = "";
		this.type = HmwvsItem.HMWVS_LIST_ITEM.getValue();
	}

	@Override
	public String getText() {

		return this.type;
	}

	public String getImage() {

		return this.image;
	}

	public String getLink() {

		return this.link;
	}

	public String getLabel() {

		return this.label;
	}

	public String getSummary() {

		return this.summary;
	}

	public void setImage(final String image) {

		this.image = image;
	}

	public void setLink(final String link) {

		this.link = link;
	}

	public void setLabel(final String label) {

		this.label = label;
	}

	public void setSummary(final String summary) {

		this.summary = summary;
	}

}
