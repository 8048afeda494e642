/*
 * Holds a contact's filename, description and definition strings. The constructor sets all three
 * to empty strings, so the getters return "" rather than null until a setter is called.
 */
package branolor.bd.mwcs.model;

public class Contact {

	private String filename;
	private String description;
	private String definition;

	public String getDefinition() {

		return this.definition;
	}

	public String getDescription() {

		return this.description;
	}

	public String getFilename() {

		return this.filename;
	}

	public void setDefinition(final String definition) {

		this.definition = definition;
	}

	public void setDescription(final String description) {

		this.description = description;
	}

	public void setFilename(final String filename) {

		this.filename = filename;
	}

	public Contact() {

		this.filename = "";
		this.description = "";
		this.definition = "";
	}

}
