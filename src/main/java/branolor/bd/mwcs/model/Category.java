package branolor.bd.mwcs.model;

import java.util.ArrayList;

public class Category {

	private String code;
	private String label;
	private String type;
	private String summary;
	private ArrayList<CustomerProfile> entries;

	public Category() {

		this.code = "";
		this.label = "";
		this.type = "";
		this.summary = "";
		this.entries = new ArrayList<CustomerProfile>();
	}

	public String getSummary() {

		return this.summary;
	}

	public String getCode() {

		return this.code;
	}

	public ArrayList<CustomerProfile> getEntries() {

		return this.entries;
	}

	public String getType() {

		return this.type;
	}

	public String getLabel() {

		return this.label;
	}

	public void setSummary(final String summary) {

		this.summary = summary;
	}

	public void setCode(final String code) {

		this.code = code;
	}

	public void setEntries(final ArrayList<CustomerProfile> entries) {

		this.entries = entries;
	}

	public void setType(final String type) {

		this.type = type;
	}

	public void setLabel(final String label) {

		this.label = label;
	}

}
