/*
 * Holds a label, a value and a hint string, each starting empty. The setters store whatever they
 * are given, including null, and Setting has the same shape.
 */
package branolor.bd.mwcs.model;

public class Preference {

	private String label;
	private String value;
	private String hint;

	public Preference() {

		this.label = "";
		this.value = "";
		this.hint = "";
	}

	public String getHint() {

		return this.hint;
	}

	public String getLabel() {

		return this.label;
	}

	public String getValue() {

		return this.value;
	}

	public void setHint(final String hint) {

		this.hint = hint;
	}

	public void setLabel(final String label) {

		this.label = label;
	}

	public void setValue(final String value) {

		this.value = value;
	}

}
