package branolor.bd.mwcs.model;

public class Badge {

	private String label;
	private int count;

	public String getLabel() {

		return this.label;
	}

	public int getCount() {

		return this.count;
	}

	public void setLabel(final String label) {

		this.label = label;
	}

	public void setCount(final int count) {

		this.count = count;
	}

	public Badge() {

		this.label = "";
		this.count = 0;
	}

}
