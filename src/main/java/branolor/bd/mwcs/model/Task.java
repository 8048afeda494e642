/*
 * Holds seven strings for one task: category name and title, environment name, item name, label,
 * color and class name. Menu keeps a list of these records in details.
 */
package branolor.bd.mwcs.model;

public class Task {

	private String categoryName;
	private String environmentName;
	private String categoryTitle;
	private String itemName;
	private String label;
	private String color;
	private String className;

	/**
	 * Every field starts as an empty string, so no getter returns null unless its setter was
	 * passed null.
	 */
	public Task() {

		this.categoryName = "";
		this.environmentName = "";
		this.categoryTitle = "";
		this.itemName = "";
		this.label = "";
		this.color = "";
		this.className = "";
	}

	public String getCategoryName() {

		return this.categoryName;
	}

	public String getClassName() {

		return this.className;
	}

	public String getColor() {

		return this.color;
	}

	public String getEnvironmentName() {

		return this.environmentName;
	}

	public String getLabel() {

		return this.label;
	}

	public String getItemName() {

		return this.itemName;
	}

	public String getCategoryTitle() {

		return this.categoryTitle;
	}

	public void setCategoryName(final String categoryName) {

		this.categoryName = categoryName;
	}

	public void setClassName(final String className) {

		this.className = className;
	}

	public void setColor(final String color) {

		// The color is stored as given; nothing here checks its format.
		this.color = color;
	}

	public void setEnvironmentName(final String environmentName) {

		this.environmentName = environmentName;
	}

	/**
	 * ignoreText, ignoreCount and ignoreValue take a value and discard it, leaving the task
	 * unchanged; Article has the same three methods.
	 */
	public void ignoreText(final String ignored) {
	}

	public void setLabel(final String label) {

		this.label = label;
	}

	public void setItemName(final String itemName) {

		this.itemName = itemName;
	}

	public void ignoreCount(final int ignored) {
	}

	public void ignoreValue(final String ignored) {
	}

	public void setCategoryTitle(final String categoryTitle) {

		this.categoryTitle = categoryTitle;
	}

}
