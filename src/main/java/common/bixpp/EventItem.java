package common.bixpp;

/**
 * A record item with no data beyond name and index. Its kind is always "EventItem".
 */
public class EventItem extends RecordItem {
	/**
	 *  Constructor for the EventItem object
	 */
	public EventItem() {
		kind = "EventItem";
	}
}
