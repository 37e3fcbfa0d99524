package common.bixpp;

import java.net.URI;
import java.util.Date;
import java.util.Vector;

/**
 * In-memory form of one BIX-pp document. recordingDefinition holds the RecordItems in document
 * order, and recordSet holds the Records.
 */
public class Bixpp {

	private Vector recordingDefinition = new Vector();
	private Vector recordSet = new Vector();

	private URI pathUri;

	private Producer producer = new Producer();
	private Farm farm = new Farm();
	private Cultivation cultivation = new Cultivation();

	private String version;
	private String create;
	private String update;
	private Date startDate;

	/**
	 * Only the definitions and records are emptied. Producer, farm, cultivation, version, dates
	 * and pathUri keep their old values until they are overwritten.
	 */
	public void clear() {
		recordingDefinition.clear();
		recordSet.clear();
	}

	/**
	 *  Does nothing; record items are created with the create methods
	 */
	public void addRecordItem(RecordItem recordItem) {
	}

	/**
	 * Each create method appends an empty item. Callers then fill it through getLastRecordItem(),
	 * so a create call must come before the fill.
	 */
	public void createDataItem() {
		recordingDefinition.add(new DataItem());
	}

	public void createImageItem() {
		recordingDefinition.add(new ImageItem());
	}

	public void createEventItem() {
		recordingDefinition.add(new EventItem());
	}

	/**
	 * Throws ArrayIndexOutOfBoundsException when i is outside 0 to size-1.
	 */
	public RecordItem getRecordItem(int i) {
		return (RecordItem) recordingDefinition.get(i);
	}

	/**
	 * Throws NoSuchElementException when no item has been created yet.
	 */
	public RecordItem getLastRecordItem() {
		return (RecordItem) recordingDefinition.lastElement();
	}

	public void createRecord() {
		recordSet.add(new Record());
	}

	public Record getRecord(int i) {
		return (Record) recordSet.get(i);
	}

	/**
	 * Throws NoSuchElementException when no record has been created yet.
	 */
	public Record getLastRecord() {
		return (Record) recordSet.lastElement();
	}

	/**
	 *  Gets the recordingDefinitionSize attribute of the Bixpp object
	 *
	 *@return    The recordingDefinitionSize value
	 */
	public int getRecordingDefinitionSize() {
		return recordingDefinition.size();
	}

	/**
	 *  Gets the recordSize attribute of the Bixpp object
	 *
	 *@return    The recordSize value
	 */
	public int getRecordSize() {
		return recordSet.size();
	}

	/**
	 *  Gets the pathUri attribute of the Bixpp object
	 *
	 *@return    The pathUri value
	 */
	public URI getPathUri() {
		return pathUri;
	}

	/**
	 *  Sets the pathUri attribute of the Bixpp object
	 *
	 *@param  uri  The new pathUri value
	 */
	public void setPathUri(URI uri) {
		pathUri = uri;
	}

	/**
	 *  Gets the cultivation attribute of the Bixpp object
	 *
	 *@return    The cultivation value
	 */
	public Cultivation getCultivation() {
		return cultivation;
	}

	/**
	 *  Gets the farm attribute of the Bixpp object
	 *
	 *@return    The farm value
	 */
	public Farm getFarm() {
		return farm;
	}

	/**
	 *  Gets the producer attribute of the Bixpp object
	 *
	 *@return    The producer value
	 */
	public Producer getProducer() {
		return producer;
	}

	public String getCreate() {
		return create;
	}

	public String getUpdate() {
		return update;
	}

	public String getVersion() {
		return version;
	}

	public void setCreate(String create) {
		this.create = create;
	}

	public void setUpdate(String update) {
		this.update = update;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 *  Gets the startDate attribute of the Bixpp object
	 *
	 *@return    The startDate value
	 */
	public Date getStartDate() {
		return startDate;
	}

	/**
	 *  Sets the startDate attribute of the Bixpp object
	 *
	 *@param  date  The new startDate value
	 */
	public void setStartDate(Date date) {
		startDate = date;
	}
}
