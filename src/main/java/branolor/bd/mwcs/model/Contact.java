package branolor.bd.mwcs.model;

public class Contact {

	private String name;
	private String address;
	private String phone;

	public String getPhone() {

		return this.phone;
	}

	public String getAddress() {

		return this.address;
	}

	public String getName() {

		return this.name;
	}

	public void setPhone(final String phone) {

		this.phone = phone;
	}

	public void setAddress(final String address) {

		this.address = address;
	}

	public void setName(final String name) {

		this.name = name;
	}

	public Contact() {

		this.name = "";
		this.address = "";
		this.phone = "";
	}

}
