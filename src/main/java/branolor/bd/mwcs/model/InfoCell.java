package branolor.bd.mwcs.model;

import branolor.bd.mwcs.constant.VsusItem;
import branolor.bd.mwcs.data.question.UrlSource;

public class InfoCell implements UrlSource {

	private String title;
	private String content;

	public InfoCell() {

		this.title = "";
		this.content = VsusItem.INFO_CONTENT.getValue();
	}

	@Override
	public String getUrl() {

		return this.content;
	}

	public String getTitle() {

		return this.title;
	}

	public void setTitle(final String title) {

		this.title = title;
	}

	public void setContent(final String content) {

		this.content = content;
	}

}
