package branolor.bd.mwcs.model;

public class Task {

	private String id;
	private String name;
	private String description;
	private String category;
	private String status;
	private String priority;
	private String owner;

	public Task() {

		this.id = "";
		this.name = "";
		this.description = "";
		this.category = "";
		this.status = "";
		this.priority = "";
		this.owner = "";
	}

	public String getId() {

		return this.id;
	}

	public String getOwner() {

		return this.owner;
	}

	public String getPriority() {

		return this.priority;
	}

	public String getName() {

		return this.name;
	}

	public String getStatus() {

		return this.status;
	}

	public String getCategory() {

		return this.category;
	}

	public String getDescription() {

		return this.description;
	}

	public void setId(final String id) {

		this.id = id;
	}

	public void setOwner(final String owner) {

		this.owner = owner;
	}

	public void setPriority(final String priority) {

		this.priority = priority;
	}

	public void setName(final String name) {

		this.name = name;
	}

	public void ignoreText(final String ignored) {
	}

	public void setStatus(final String status) {

		this.status = status;
	}

	public void setCategory(final String category) {

		this.category = category;
	}

	public void ignoreCount(final int ignored) {
	}

	public void ignoreValue(final String ignored) {
	}

	public void setDescription(final String description) {

		this.description = description;
	}

}
