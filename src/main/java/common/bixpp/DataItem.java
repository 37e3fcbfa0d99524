package common.bixpp;

/**
 * A record item that also carries a unit. Its kind is always "DataItem".
 */
public class DataItem extends RecordItem {
	private String unit;

	/**
	 *  Constructor for the DataItem object
	 */
	public DataItem() {
		kind = "DataItem";
	}

	/**
	 *  Gets the unit attribute of the DataItem object
	 *
	 *@return    The unit value
	 */
	public String getUnit() {
		return unit;
	}

	/**
	 *  Sets the unit attribute of the DataItem object
	 *
	 *@param  unit  The new unit value
	 */
	public void setUnit(String unit) {
		this.unit = unit;
	}
}
