package branolor.bd.mwcs.model;

public class Person {

	private String name;
	private String phone;
	private String email;
	private String note;

	public Person() {

		super();
		this.name = "";
		this.phone = "";
		this.email = "";
		this.note = "";
	}

	public String getName() {

		return this.name;
	}

	public String getEmail() {

		return this.email;
	}

	public String getPhone() {

		return this.phone;
	}

	public String getNote() {

		return this.note;
	}

	public void setName(final String name) {

		this.name = name;
	}

	public void setEmail(final String email) {

		this.email = email;
	}

	public void setPhone(final String phone) {

		this.phone = phone;
	}

	public void setNote(final String note) {

		this.note = note;
	}

}
