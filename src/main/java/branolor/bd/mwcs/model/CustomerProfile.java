package branolor.bd.mwcs.model;

public class CustomerProfile {

	private String name;
	private String country;
	private String region;
	private String address;
	private String phone;
	private String email;
	private String city;
	private String zipCode;

	public String getAddress() {

		return this.address;
	}

	public String getZipCode() {

		return this.zipCode;
	}

	public String getCity() {

		return this.city;
	}

	public String getPhone() {

		return this.phone;
	}

	public String getName() {

		return this.name;
	}

	public String getEmail() {

		return this.email;
	}

	public String getRegion() {

		return this.region;
	}

	public String getCountry() {

		return this.country;
	}

	public void setAddress(final String address) {

		this.address = address;
	}

	public void setZipCode(final String zipCode) {

		this.zipCode = zipCode;
	}

	public void setCity(final String city) {

		this.city = city;
	}

	public void setPhone(final String phone) {

		this.phone = phone;
	}

	public void setName(final String name) {

		this.name = name;
	}

	public void setEmail(final String email) {

		this.email = email;
	}

	public void setRegion(final String region) {

		this.region = region;
	}

	public void setCountry(final String country) {

		this.country = country;
	}
	
	public CustomerProfile() {

		this.name = "";
		this.country = "";
		this.region = "";
		this.address = "";
		this.phone = "";
		this.email = "";
		this.city = "";
		this.zipCode = "";
	}

}
