/*
 * Holds a code and a label with two lists: details, made of Task records, and children, made of
 * Person records. Both lists start empty rather than null and stay so until a setter replaces
 * them.
 */
package branolor.bd.mwcs.model;

import java.util.ArrayList;

public class Menu {

	private String code;
	private String label;
	private ArrayList<Task> details;
	private ArrayList<Person> children;

	public Menu() {

		this.code = "";
		this.label = "";
		this.details = new ArrayList<Task>();
		this.children = new ArrayList<Person>();
	}

	public String getLabel() {

		return this.label;
	}

	/**
	 * Returns the live list, so adding to it changes this menu.
	 */
	public ArrayList<Person> getChildren() {

		return this.children;
	}

	public String getCode() {

		return this.code;
	}

	public ArrayList<Task> getDetails() {

		return this.details;
	}

	public void setLabel(final String label) {

		this.label = label;
	}

	public void setChildren(final ArrayList<Person> children) {

		this.children = children;
	}

	public void setCode(final String code) {

		this.code = code;
	}

	public void setDetails(final ArrayList<Task> details) {

		this.details = details;
	}

}
