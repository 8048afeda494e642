/*
 * Pairs an item name with a saved result id; a new Tag starts with an empty name and an id of 0.
 */
package branolor.bd.mwcs.model;

public class Tag {

	private String itemName;
	private int savedResultId;

	public String getItemName() {

		return this.itemName;
	}

	public int getSavedResultId() {

		return this.savedResultId;
	}

	public void setItemName(final String itemName) {

		this.itemName = itemName;
	}

	public void setSavedResultId(final int savedResultId) {

		this.savedResultId = savedResultId;
	}

	public Tag() {

		this.itemName = "";
		this.savedResultId = 0;
	}

}
