package branolor.bd.mwcs.model;

import branolor.bd.mwcs.data.question.Named;

public class ValueEntry implements Named {

	private String value;
	private String name2;

	public ValueEntry() {

		this.value = "";
		this.name2 = "";
	}

	@Override
	public String getName() {

		return this.value;
	}

	public String getName2() {

		return this.name2;
	}

	@Override
	public void setName(final String value) {

		this.value = value;
	}

	public void setName2(final String name2) {

		this.name2 = name2;
	}

}
