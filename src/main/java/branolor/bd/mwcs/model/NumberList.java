/*
 * Holds a list of integer ids and a separate count.
 */
package branolor.bd.mwcs.model;

import java.util.ArrayList;

public class NumberList {

	private ArrayList<Integer> ids;
	/**
	 * The count is not derived from ids, and setIds leaves it unchanged.
	 */
	private int count;

	public NumberList() {

		this.count = 0;
		this.ids = new ArrayList<Integer>();
	}

	public ArrayList<Integer> getIds() {

		return this.ids;
	}

	public int getCount() {

		return this.count;
	}

	public void setIds(final ArrayList<Integer> ids) {

		this.ids = ids;
	}

	public void setCount(final int count) {

		this.count = count;
	}

}
