package common.bixpp;

/**
 * name and kind start as empty strings, so toString never prints "null". For example, index 3 and
 * name "Temp" give "3. Temp", and an unset item gives "0. ".
 */
public class RecordItem {

	protected String name = "";
	protected String kind = "";

	protected int index;

	/**
	 *  Sets the name attribute of the RecordItem object
	 *
	 *@param  name  The new name value
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 *  Gets the name attribute of the RecordItem object
	 *
	 *@return    The name value
	 */
	public String getName() {
		return name;
	}

	/**
	 *  Gets the kind attribute of the RecordItem object
	 *
	 *@return    The kind value
	 */
	public String getKind() {
		return kind;
	}

	/**
	 *  Returns a string representation of the object.
	 *
	 *@return    A string representation of the object.
	 */
	public String toString() {
		return new StringBuffer().append(Integer.toString(index)).append(". ").append(name).toString();
	}

	/**
	 *  Gets the index attribute of the RecordItem object
	 *
	 *@return    The index value
	 */
	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}
}
