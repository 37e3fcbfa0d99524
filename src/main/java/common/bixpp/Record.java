package common.bixpp;

import java.util.Vector;

/**
 * A Record is itself the list of its Items, with a day count kept alongside. getItem throws when
 * the index is out of range, and getLastItem throws when the record is empty.
 */
public class Record extends Vector {
	private int days;

	/**
	 *  Sets the days attribute of the Record object
	 *
	 *@param  i  The new days value
	 */
	public void setDays(int i) {
		days = i;
	}

	/**
	 *  Gets the days attribute of the Record object
	 *
	 *@return    The days value
	 */
	public int getDays() {
		return days;
	}

	/**
	 *  Gets the item attribute of the Record object
	 *
	 *@param  i  Index of the item
	 *@return    The item value
	 */
	public Item getItem(int i) {
		return (Item) get(i);
	}

	/**
	 *  Gets the last Item attribute of the Record object
	 *
	 *@return    The last Item value
	 */
	public Item getLastItem() {
		return (Item) this.lastElement();
	}

	/**
	 *  Appends a new empty Item
	 */
	public void createItem() {
		// Callers append an item here and then fill it through getLastItem().
		this.add(new Item());
	}
}
