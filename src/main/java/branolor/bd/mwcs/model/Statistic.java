/*
 * Holds a count together with name, summary and detail strings; a new Statistic starts with a
 * count of 0 and empty strings.
 */
package branolor.bd.mwcs.model;

public class Statistic {

	private int count;
	private String name;
	private String summary;
	private String detail;

	public String getDetail() {

		return this.detail;
	}

	public String getName() {

		return this.name;
	}

	public int getCount() {

		return this.count;
	}

	public String getSummary() {

		return this.summary;
	}

	public void setDetail(final String detail) {

		this.detail = detail;
	}

	public void setName(final String name) {

		this.name = name;
	}

	/**
	 * Any int is stored as given, because no range is enforced.
	 */
	public void setCount(final int count) {

		this.count = count;
	}

	public void setSummary(final String summary) {

		this.summary = summary;
	}

	public Statistic() {

		this.count = 0;
		this.name = "";
		this.summary = "";
		this.detail = "";
	}

}
