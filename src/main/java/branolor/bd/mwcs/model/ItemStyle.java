/*
 * Holds a name, a catNo, an icon, a title and an integer maxQueCount. The constructor sets the
 * strings to empty and the count to 0.
 */
package branolor.bd.mwcs.model;

public class ItemStyle {

	private String name;
	private String catNo;
	private String icon;
	private int maxQueCount;
	private String title;

	public String getCatNo() {

		return this.catNo;
	}

	public String getIcon() {

		return this.icon;
	}

	public int getMaxQueCount() {

		return this.maxQueCount;
	}

	public String getName() {

		return this.name;
	}

	public String getTitle() {

		return this.title;
	}

	public void setCatNo(final String catNo) {

		this.catNo = catNo;
	}

	public void setIcon(final String icon) {

		this.icon = icon;
	}

	/**
	 * No bounds are checked, so any int, including a negative one, is stored as given.
	 */
	public void setMaxQueCount(final int maxQueCount) {

		this.maxQueCount = maxQueCount;
	}

	public void setName(final String name) {

		this.name = name;
	}

	public void setTitle(final String title) {

		this.title = title;
	}

	public ItemStyle() {

		this.name = "";
		this.catNo = "";
		this.title = "";
		this.icon = "";
		this.maxQueCount = 0;
	}

}
