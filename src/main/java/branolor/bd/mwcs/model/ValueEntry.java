/*
 * Holds a value string and a text string, both starting empty.
 */
package branolor.bd.mwcs.model;

import branolor.bd.mwcs.data.question.Named;

public class ValueEntry implements Named {

	private String value;
	private String text;

	public ValueEntry() {

		this.value = "";
		this.text = "";
	}

	/**
	 * The Named interface's name is mapped to the value field, so getName and setName read and
	 * write value, not text.
	 */
	@Override
	public String getName() {

		return this.value;
	}

	public String getText() {

		return this.text;
	}

	@Override
	public void setName(final String value) {

		this.value = value;
	}

	public void setText(final String text) {

		this.text = text;
	}

}
