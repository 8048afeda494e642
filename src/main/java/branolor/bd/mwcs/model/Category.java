/*
 * Holds a category's name, title, subtitle and icon strings, together with a list of
 * CustomerProfile records; all of them start empty rather than null.
 */
package branolor.bd.mwcs.model;

import java.util.ArrayList;

public class Category {

	private String name;
	private String title;
	private String subtitle;
	private String icon;
	private ArrayList<CustomerProfile> registers;

	public Category() {

		this.name = "";
		this.title = "";
		this.subtitle = "";
		this.icon = "";
		this.registers = new ArrayList<CustomerProfile>();
	}

	public String getIcon() {

		return this.icon;
	}

	public String getName() {

		return this.name;
	}

	/**
	 * Returns the stored list itself, so changes a caller makes to it show up in this category.
	 */
	public ArrayList<CustomerProfile> getRegisters() {

		return this.registers;
	}

	public String getSubtitle() {

		return this.subtitle;
	}

	public String getTitle() {

		return this.title;
	}

	public void setIcon(final String icon) {

		this.icon = icon;
	}

	public void setName(final String name) {

		this.name = name;
	}

	public void setRegisters(final ArrayList<CustomerProfile> registers) {

		// Stores the given reference as it is, without copying the list.
		this.registers = registers;
	}

	public void setSubtitle(final String subtitle) {

		this.subtitle = subtitle;
	}

	public void setTitle(final String title) {

		this.title = title;
	}

}
