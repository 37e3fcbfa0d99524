package common.bixpp;

/**
 * The five descriptive strings of a plant, each null until set. Cultivation creates one Plant and
 * never replaces it, so edits through getPlant() change the shared instance.
 */
public class Plant {
	private String name;
	private String family;
	private String academicName;
	private String cultivar;
	private String origin;

	/**
	 *  Gets the academicName attribute of the Plant object
	 *
	 *@return    The academicName value
	 */
	public String getAcademicName() {
		return academicName;
	}

	/**
	 *  Gets the cultivar attribute of the Plant object
	 *
	 *@return    The cultivar value
	 */
	public String getCultivar() {
		return cultivar;
	}

	/**
	 *  Gets the family attribute of the Plant object
	 *
	 *@return    The family value
	 */
	public String getFamily() {
		return family;
	}

	/**
	 *  Gets the name attribute of the Plant object
	 *
	 *@return    The name value
	 */
	public String getName() {
		return name;
	}

	/**
	 *  Gets the origin attribute of the Plant object
	 *
	 *@return    The origin value
	 */
	public String getOrigin() {
		return origin;
	}

	/**
	 *  Sets the academicName attribute of the Plant object
	 *
	 *@param  academicName  The new academicName value
	 */
	public void setAcademicName(String academicName) {
		this.academicName = academicName;
	}

	/**
	 *  Sets the cultivar attribute of the Plant object
	 *
	 *@param  cultivar  The new cultivar value
	 */
	public void setCultivar(String cultivar) {
		this.cultivar = cultivar;
	}

	/**
	 *  Sets the family attribute of the Plant object
	 *
	 *@param  family  The new family value
	 */
	public void setFamily(String family) {
		this.family = family;
	}

	/**
	 *  Sets the name attribute of the Plant object
	 *
	 *@param  name  The new name value
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 *  Sets the origin attribute of the Plant object
	 *
	 *@param  origin  The new origin value
	 */
	public void setOrigin(String origin) {
		this.origin = origin;
	}
}
