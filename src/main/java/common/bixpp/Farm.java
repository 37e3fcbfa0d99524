package common.bixpp;

/**
 * All strings are null until set. The link is created with the object and has no setter, so
 * callers fill it through getLink(). area is kept as text and shown beside an "m2" label.
 */
public class Farm {

	private String name;
	private String postAddress;
	private String phone;
	private String area;
	private Link link = new Link();

	/**
	 *  Gets the area attribute of the Farm object
	 *
	 *@return    The area value
	 */
	public String getArea() {
		return area;
	}

	/**
	 *  Gets the link attribute of the Farm object
	 *
	 *@return    The link value
	 */
	public Link getLink() {
		return link;
	}

	/**
	 *  Gets the name attribute of the Farm object
	 *
	 *@return    The name value
	 */
	public String getName() {
		return name;
	}

	/**
	 *  Gets the phone attribute of the Farm object
	 *
	 *@return    The phone value
	 */
	public String getPhone() {
		return phone;
	}

	/**
	 *  Gets the postAddress attribute of the Farm object
	 *
	 *@return    The postAddress value
	 */
	public String getPostAddress() {
		return postAddress;
	}

	/**
	 *  Sets the area attribute of the Farm object
	 *
	 *@param  area  The new area value
	 */
	public void setArea(String area) {
		this.area = area;
	}

	/**
	 *  Sets the name attribute of the Farm object
	 *
	 *@param  name  The new name value
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 *  Sets the phone attribute of the Farm object
	 *
	 *@param  phone  The new phone value
	 */
	public void setPhone(String phone) {
		this.phone = phone;
	}

	/**
	 *  Sets the postAddress attribute of the Farm object
	 *
	 *@param  postAddress  The new postAddress value
	 */
	public void setPostAddress(String postAddress) {
		this.postAddress = postAddress;
	}

}
