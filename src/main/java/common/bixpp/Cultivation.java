package common.bixpp;

/**
 * The plant is created with the object and has no setter, so callers fill it through getPlant().
 * numberOfPlant is 0 and the strings are null until set.
 */
public class Cultivation {

	private Plant plant = new Plant();
	private int numberOfPlant;
	private String plantingType;
	private String start;
	/**
	 *  Gets the numberOfPlant attribute of the Cultivation object
	 *
	 *@return    The numberOfPlant value
	 */
	public int getNumberOfPlant() {
		return numberOfPlant;
	}

	/**
	 *  Gets the plant attribute of the Cultivation object
	 *
	 *@return    The plant value
	 */
	public Plant getPlant() {
		return plant;
	}

	/**
	 *  Gets the plantingType attribute of the Cultivation object
	 *
	 *@return    The plantingType value
	 */
	public String getPlantingType() {
		return plantingType;
	}

	/**
	 *  Gets the start attribute of the Cultivation object
	 *
	 *@return    The start value
	 */
	public String getStart() {
		return start;
	}

	/**
	 *  Sets the numberOfPlant attribute of the Cultivation object
	 *
	 *@param  number  The new numberOfPlant value
	 */
	public void setNumberOfPlant(int number) {
		numberOfPlant = number;
	}

	/**
	 *  Sets the plantingType attribute of the Cultivation object
	 *
	 *@param  type  The new plantingType value
	 */
	public void setPlantingType(String type) {
		plantingType = type;
	}

	/**
	 *  Sets the start attribute of the Cultivation object
	 *
	 *@param  start  The new start value
	 */
	public void setStart(String start) {
		this.start = start;
	}
}
