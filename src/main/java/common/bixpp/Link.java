package common.bixpp;

import java.net.URI;

/**
 * A name and URI pair, both null until set. Farm and Producer each create a Link up front.
 */
public class Link {

	private String name;
	private URI uri;

	/**
	 *  Gets the name attribute of the Link object
	 *
	 *@return    The name value
	 */
	public String getName() {
		return name;
	}

	/**
	 *  Gets the uri attribute of the Link object
	 *
	 *@return    The uri value
	 */
	public URI getUri() {
		return uri;
	}

	/**
	 *  Sets the name attribute of the Link object
	 *
	 *@param  name  The new name value
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 *  Sets the uri attribute of the Link object
	 *
	 *@param  uri  The new uri value
	 */
	public void setUri(URI uri) {
		this.uri = uri;
	}
}
