/*
 * Loads a BIX-pp XML document, from a File or from a URI, into a Bixpp instance held by the
 * parser. Both parse methods follow the same order. First they empty the Bixpp's record definition
 * and record lists. Then they set up a SAX parser that does not load external entities, store
 * where the document came from, and stream it through a SaxParse handler tied to the same Bixpp.
 * The public string constants give names such as "RecordSet" and "BIX-pp" as plain strings.
 */
package common.bixpp;

import java.io.File;
import java.net.URI;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class BixppParser {
	public final static String RecordingDefinition = "RecordingDefinition";
	public final static String Name = "Name";
	public final static String Unit = "Unit";
	public final static String DataItem = "DataItem";
	public final static String ImageItem = "ImageItem";
	public final static String EventItem = "EventItem";
	public final static String RecordSet = "RecordSet";
	public final static String Record = "Record";
	public final static String Days = "Days";
	public final static String Item = "Item";
	public final static String Index = "Index";
	public final static String Image = "Image";
	public final static String Link = "Link";
	public final static String URI = "URI";
	public final static String Value = "Value";

	public final static String Version = "Version";
	public final static String Create = "Create";
	public final static String Update = "Update";

	public final static String Complete = "Complete";

	public final static String Producer = "Producer";
	public final static String PostAddress = "PostAddress";
	public final static String Phone = "Phone";
	public final static String FAX = "FAX";
	public final static String EmailAddress = "EmailAddress";

	public final static String Farm = "Farm";
	public final static String Area = "Area";

	public final static String Cultivation = "Cultivation";
	public final static String Plant = "Plant";
	public final static String Family = "Family";
	public final static String AcademicName = "AcademicName";
	public final static String Cultivar = "Cultivar";
	public final static String Origin = "Origin";
	public final static String NumberOfPlant = "NumberOfPlant";
	public final static String PlantingType = "PlantingType";
	public final static String Start = "Start";

	public final static String Bixpp = "BIX-pp";

	/**
	 * All parsing writes into this instance. Repeated parse calls reuse it, and each call clears
	 * only its two record lists.
	 */
	private Bixpp bixpp;

	/**
	 *  Constructor for the BixppParser object
	 */
	public BixppParser(Bixpp bixpp) {
		this.bixpp = bixpp;
	}

	/**
	 *  Parses a BIX-pp file into the Bixpp object
	 */
	public void parse(File file) {
		// Without this, record definitions and records would pile up over repeated parses.
		// Producer, farm, cultivation and header values are not reset; they change only where the
		// new document overwrites them.
		bixpp.clear();

		SaxParse sax = new SaxParse(bixpp);

		try {
			SAXParserFactory saxpf = SAXParserFactory.newInstance();
			// do not resolve external entities
			saxpf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			saxpf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			SAXParser saxp = saxpf.newSAXParser();

			// Stored before parsing begins, so the source location is set even when parsing fails
			// partway through.
			bixpp.setPathUri(file.toURI());

			saxp.parse(file, sax);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 *  Parses a BIX-pp document at the given URI into the Bixpp object
	 */
	public void parse(URI uri) {
		bixpp.clear();

		SaxParse sax = new SaxParse(bixpp);

		try {
			SAXParserFactory saxpf = SAXParserFactory.newInstance();
			// do not resolve external entities
			saxpf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			saxpf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			SAXParser saxp = saxpf.newSAXParser();

			bixpp.setPathUri(uri);

			// The URI is passed as a system ID string, so the SAX parser opens and reads it
			// itself.
			saxp.parse(uri.toString(), sax);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
