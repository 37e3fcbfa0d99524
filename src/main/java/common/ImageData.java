package common;

import java.net.URI;

/**
 * A day number paired with an image URI. Both are fixed at construction.
 */
class ImageData {

	private int day;
	private URI uri;

	/**
	 *  Constructor for the ImageData object
	 */
	public ImageData(int day, URI uri) {
		this.day = day;
		this.uri = uri;

	}

	/**
	 *  Gets the day attribute of the ImageData object
	 *
	 *@return    The day value
	 */
	public int getDay() {
		return day;
	}

	/**
	 *  Gets the uri attribute of the ImageData object
	 *
	 *@return    The uri value
	 */
	public URI getUri() {
		return uri;
	}
}
