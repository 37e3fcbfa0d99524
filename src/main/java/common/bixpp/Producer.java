package common.bixpp;

/**
 * Contact data of the producer. Every string is null until set. The link is created with the
 * object and has no setter, so its name and URI are filled through getLink().
 */
public class Producer {

	private String name;
	private String postAddress;
	private String phone;
	private String fax;
	private String emailAddress;
	private Link link = new Link();

	/**
	 *  Gets the emailAddress attribute of the Producer object
	 *
	 *@return    The emailAddress value
	 */
	public String getEmailAddress() {
		return emailAddress;
	}

	/**
	 *  Gets the fax attribute of the Producer object
	 *
	 *@return    The fax value
	 */
	public String getFax() {
		return fax;
	}

	/**
	 *  Gets the link attribute of the Producer object
	 *
	 *@return    The link value
	 */
	public Link getLink() {
		return link;
	}

	/**
	 *  Gets the name attribute of the Producer object
	 *
	 *@return    The name value
	 */
	public String getName() {
		return name;
	}

	/**
	 *  Gets the phone attribute of the Producer object
	 *
	 *@return    The phone value
	 */
	public String getPhone() {
		return phone;
	}

	/**
	 *  Gets the postAddress attribute of the Producer object
	 *
	 *@return    The postAddress value
	 */
	public String getPostAddress() {
		return postAddress;
	}

	/**
	 *  Sets the emailAddress attribute of the Producer object
	 *
	 *@param  emailAddress  The new emailAddress value
	 */
	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	/**
	 *  Sets the fax attribute of the Producer object
	 *
	 *@param  fax  The new fax value
	 */
	public void setFax(String fax) {
		this.fax = fax;
	}

	/**
	 *  Sets the name attribute of the Producer object
	 *
	 *@param  name  The new name value
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 *  Sets the phone attribute of the Producer object
	 *
	 *@param  phone  The new phone value
	 */
	public void setPhone(String phone) {
		this.phone = phone;
	}

	/**
	 *  Sets the postAddress attribute of the Producer object
	 *
	 *@param  postAddress  The new postAddress value
	 */
	public void setPostAddress(String postAddress) {
		this.postAddress = postAddress;
	}

}
