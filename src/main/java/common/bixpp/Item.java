package common.bixpp;

import java.net.URI;

/**
 * One entry inside a Record. index and value default to 0, and kind and uri stay null until set.
 * Unlike RecordItem, kind has no default here and can be changed freely.
 */
public class Item {

	private String kind;

	private URI uri;

	private int index;
	private double value;

	/**
	 *  Gets the index attribute of the Item object
	 *
	 *@return    The index value
	 */
	public int getIndex() {
		return index;
	}

	/**
	 *  Gets the kind attribute of the Item object
	 *
	 *@return    The kind value
	 */
	public String getKind() {
		return kind;
	}

	/**
	 *  Gets the uri attribute of the Item object
	 *
	 *@return    The uri value
	 */
	public URI getUri() {
		return uri;
	}

	/**
	 *  Sets the index attribute of the Item object
	 *
	 *@param  index  The new index value
	 */
	public void setIndex(int index) {
		this.index = index;
	}

	/**
	 *  Sets the kind attribute of the Item object
	 *
	 *@param  kind  The new kind value
	 */
	public void setKind(String kind) {
		this.kind = kind;
	}

	/**
	 *  Sets the uri attribute of the Item object
	 *
	 *@param  uri  The new uri value
	 */
	public void setUri(URI uri) {
		this.uri = uri;
	}

	/**
	 *  Gets the value attribute of the Item object
	 *
	 *@return    The value value
	 */
	public double getValue() {
		return value;
	}

	/**
	 *  Sets the value attribute of the Item object
	 *
	 *@param  value  The new value value
	 */
	public void setValue(double value) {
		this.value = value;
	}
}
