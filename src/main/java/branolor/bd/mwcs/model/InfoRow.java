package branolor.bd.mwcs.model;

import branolor.bd.mwcs.constant.HmwvsItem;
import branolor.bd.mwcs.data.question.TextSource;

public class InfoRow implements TextSource {

	private String title;
	private String content;

	public InfoRow() {

		this.title = "";
		this.content = HmwvsItem.INFO_CONTENT.getValue();
	}

	@Override
	public String getText() {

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
