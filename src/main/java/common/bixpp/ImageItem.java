package common.bixpp;

/**
 * A record item with no extra fields. Its kind is always "ImageItem".
 */
public class ImageItem extends RecordItem {
	/**
	 *  Constructor for the ImageItem object
	 */
	public ImageItem() {
		kind = "ImageItem";
	}
}
