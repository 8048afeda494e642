/*
 * Holds a person's name, title, sample filename and URL, all empty strings at first.
 * SelectionListener passes one of these to onShareForm.
 */
package branolor.bd.mwcs.model;

public class Person {

	private String name;
	private String title;
	private String sampleFilename;
	private String url;

	public Person() {

		super();
		this.name = "";
		this.title = "";
		this.sampleFilename = "";
		this.url = "";
	}

	public String getName() {

		return this.name;
	}

	/**
	 * Returns whatever filename was set; nothing here checks that the file exists.
	 */
	public String getSampleFilename() {

		return this.sampleFilename;
	}

	public String getTitle() {

		return this.title;
	}

	public String getUrl() {

		return this.url;
	}

	public void setName(final String name) {

		this.name = name;
	}

	public void setSampleFilename(final String sampleFilename) {

		this.sampleFilename = sampleFilename;
	}

	public void setTitle(final String title) {

		this.title = title;
	}

	public void setUrl(final String url) {

		this.url = url;
	}

}
