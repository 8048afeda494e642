/*
 * Holds a label, a code and an integer order.
 */
package branolor.bd.mwcs.model;

public class SectionItem {

	private String label;
	private String code;
	private int order;

	public SectionItem() {

		this.label = "";
		// order is not set here, so Java's default leaves it at 0 until setOrder is called.
		this.code = "";
	}

	public String getCode() {

		return this.code;
	}

	public String getLabel() {

		return this.label;
	}

	public int getOrder() {

		return this.order;
	}

	public void setCode(final String code) {

		this.code = code;
	}

	public void setLabel(final String label) {

		this.label = label;
	}

	public void setOrder(final int order) {

		this.order = order;
	}

}
