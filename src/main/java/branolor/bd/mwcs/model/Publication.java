/*
 * Holds a title, a subtitle, a description and an integer id. The constructor sets the strings to
 * empty and the id to 0, so an id of 0 looks the same whether it was never set or was set to 0.
 */
package branolor.bd.mwcs.model;

public class Publication {

	private String subtitle;
	private String title;
	private String description;
	private int id;

	public String getTitle() {

		return this.title;
	}

	public String getSubtitle() {

		return this.subtitle;
	}

	public int getId() {

		return this.id;
	}

	public String getDescription() {

		return this.description;
	}

	public void setTitle(final String title) {

		this.title = title;
	}

	public void setSubtitle(final String subtitle) {

		this.subtitle = subtitle;
	}

	public void setId(final int id) {

		this.id = id;
	}

	public void setDescription(final String description) {

		this.description = description;
	}

	public Publication() {

		this.subtitle = "";
		this.title = "";
		this.description = "";
		this.id = 0;
	}

}
