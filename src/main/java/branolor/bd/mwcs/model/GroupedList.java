/*
 * Holds a title and a list of Article records.
 */
package branolor.bd.mwcs.model;

import java.util.ArrayList;

public class GroupedList {

	private String title;
	/**
	 * The constructor does not set this field, so getItems returns null until setItems is called.
	 */
	private ArrayList<Article> items;

	public GroupedList() {

		this.title = "";
	}

	public ArrayList<Article> getItems() {

		return this.items;
	}

	public String getTitle() {

		return this.title;
	}

	public void setItems(final ArrayList<Article> items) {

		this.items = items;
	}

	public void setTitle(final String title) {

		this.title = title;
	}

	public void ignoreText(final String ignored) {
	}

}
