package branolor.bd.mwcs.model;

public class Option {

	private String name;
	private String code;

	public Option() {

		this.name = "";
		this.code = "";
	}

	public String getCode() {

		return this.code;
	}

	public String getName() {

		return this.name;
	}

	public void setCode(final String code) {

		this.code = code;
	}

	public void ignoreValue(final String ignored) {
	}

	public void setName(final String name) {

		this.name = name;
	}

}
