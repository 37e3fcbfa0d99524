/*
 * Builds a Bixpp object from the SAX events of a BIX-pp XML document. startElement pushes each
 * element name onto a stack and creates a new data, image or event item, record, or record item as
 * its element opens. endElement pops the stack and hands the element's trimmed text to a setter,
 * chosen by the parent element's name and then its own. Child values are always written to the
 * most recently created record or item, so those objects must exist before their children close.
 * URIs are resolved against the document's path URI when one is set.
 */
package common.bixpp;

import java.net.URI;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SaxParse extends DefaultHandler {

	/**
	 * Target that every callback writes into; it is supplied by the caller and filled in place.
	 */
	private Bixpp bixpp;

	// names of the open elements
	private Vector path = new Vector();
	/**
	 * Holds character data since the last start or end tag, so a parent's text before its first
	 * child is discarded.
	 */
	private StringBuffer text = new StringBuffer();

	/**
	 *  Constructor for the SaxParse object
	 */
	public SaxParse(Bixpp bixpp) {
		this.bixpp = bixpp;
	}

	public void startElement(String uri, String localName, String qName,
		Attributes attributes) {
		// The name is pushed before anything else so endElement can later find this element's
		// parent on the stack.
		path.add(qName);
		text.setLength(0);

		if (qName.equals(BixppParser.DataItem)) {
			bixpp.createDataItem();
		}
		else if (qName.equals(BixppParser.ImageItem)) {
			bixpp.createImageItem();
		}
		else if (qName.equals(BixppParser.EventItem)) {
			bixpp.createEventItem();
		}
		else if (qName.equals(BixppParser.Record)) {
			bixpp.createRecord();
		}
		else if (qName.equals(BixppParser.Item)) {
			// The new item joins the last record, so a Record element must already have opened.
			bixpp.getLastRecord().createItem();
		}
	}

	public void characters(char[] ch, int start, int length) {
		text.append(ch, start, length);
	}

	public void endElement(String uri, String localName, String qName)
		throws SAXException {
		// Whitespace around the value is dropped, so " 12 " becomes "12" before any number
		// parsing.
		String value = text.toString().trim();
		text.setLength(0);
		path.remove(path.size() - 1);
		// The stack is empty only after the root element closes; the root has no parent, so there
		// is nothing to set.
		if (path.isEmpty()) {
			return;
		}
		// The parent decides the target, because one name such as Name is shared by producer,
		// farm, link, plant and record items.
		String parent = (String) path.lastElement();

		if (parent.equals(BixppParser.Bixpp)) {
			if (qName.equals(BixppParser.Version)) {
				bixpp.setVersion(value);
			}
			else if (qName.equals(BixppParser.Create)) {
				bixpp.setCreate(value);
			}
			else if (qName.equals(BixppParser.Update)) {
				bixpp.setUpdate(value);
			}
		}
		else if (parent.equals(BixppParser.Producer)) {
			Producer producer = bixpp.getProducer();
			if (qName.equals(BixppParser.Name)) {
				producer.setName(value);
			}
			else if (qName.equals(BixppParser.PostAddress)) {
				producer.setPostAddress(value);
			}
			else if (qName.equals(BixppParser.Phone)) {
				producer.setPhone(value);
			}
			else if (qName.equals(BixppParser.FAX)) {
				producer.setFax(value);
			}
			else if (qName.equals(BixppParser.EmailAddress)) {
				producer.setEmailAddress(value);
			}
		}
		else if (parent.equals(BixppParser.Farm)) {
			Farm farm = bixpp.getFarm();
			if (qName.equals(BixppParser.Name)) {
				farm.setName(value);
			}
			else if (qName.equals(BixppParser.PostAddress)) {
				farm.setPostAddress(value);
			}
			else if (qName.equals(BixppParser.Phone)) {
				farm.setPhone(value);
			}
			else if (qName.equals(BixppParser.Area)) {
				farm.setArea(value);
			}
		}
		else if (parent.equals(BixppParser.Link)) {
			// The stack now ends with Link, so the owner sits two places from the end: for [Bixpp,
			// Producer, Link] that is Producer; any other owner is treated as the farm.
			Link link = path.get(path.size() - 2).equals(BixppParser.Producer)
				? bixpp.getProducer().getLink() : bixpp.getFarm().getLink();
			if (qName.equals(BixppParser.Name)) {
				link.setName(value);
			}
			else if (qName.equals(BixppParser.URI)) {
				link.setUri(resolve(value));
			}
		}
		else if (parent.equals(BixppParser.Plant)) {
			Plant plant = bixpp.getCultivation().getPlant();
			if (qName.equals(BixppParser.Name)) {
				plant.setName(value);
			}
			else if (qName.equals(BixppParser.Family)) {
				plant.setFamily(value);
			}
			else if (qName.equals(BixppParser.AcademicName)) {
				plant.setAcademicName(value);
			}
			else if (qName.equals(BixppParser.Cultivar)) {
				plant.setCultivar(value);
			}
			else if (qName.equals(BixppParser.Origin)) {
				plant.setOrigin(value);
			}
		}
		else if (parent.equals(BixppParser.Cultivation)) {
			Cultivation cultivation = bixpp.getCultivation();
			if (qName.equals(BixppParser.NumberOfPlant)) {
				// Integer.parseInt throws NumberFormatException on non-numeric text, and that
				// exception is not wrapped in a SAXException.
				cultivation.setNumberOfPlant(Integer.parseInt(value));
			}
			else if (qName.equals(BixppParser.PlantingType)) {
				cultivation.setPlantingType(value);
			}
			else if (qName.equals(BixppParser.Start)) {
				cultivation.setStart(value);
				try {
					// A day in year-month-day form is expected; a ParseException is wrapped so the
					// SAX parse stops with a SAXException.
					bixpp.setStartDate(new SimpleDateFormat("yyyy-MM-dd").parse(value));
				}
				catch (ParseException e) {
					throw new SAXException(e);
				}
			}
		}
		else if (parent.equals(BixppParser.DataItem)
			 || parent.equals(BixppParser.ImageItem)
			 || parent.equals(BixppParser.EventItem)) {
			// Index and Name apply to all three item kinds; a Unit value casts the last item to
			// DataItem.
			RecordItem item = bixpp.getLastRecordItem();
			if (qName.equals(BixppParser.Index)) {
				item.setIndex(Integer.parseInt(value));
			}
			else if (qName.equals(BixppParser.Name)) {
				item.setName(value);
			}
			else if (qName.equals(BixppParser.Unit)) {
				((DataItem) item).setUnit(value);
			}
		}
		else if (parent.equals(BixppParser.Record)) {
			if (qName.equals(BixppParser.Days)) {
				bixpp.getLastRecord().setDays(Integer.parseInt(value));
			}
		}
		else if (parent.equals(BixppParser.Item)) {
			Item item = bixpp.getLastRecord().getLastItem();
			if (qName.equals(BixppParser.Index)) {
				item.setIndex(Integer.parseInt(value));
			}
			else if (qName.equals(BixppParser.Value)) {
				item.setValue(Double.parseDouble(value));
			}
		}
		else if (parent.equals(BixppParser.Image)) {
			if (qName.equals(BixppParser.URI)) {
				// An Image's URI goes to the last item of the last record, after resolution
				// against the document path.
				bixpp.getLastRecord().getLastItem().setUri(resolve(value));
			}
		}
	}

	/**
	 *  Resolves a URI against the document's path
	 */
	private URI resolve(String value) {
		// URI.create throws IllegalArgumentException on bad syntax; with a path of
		// file:/data/a.xml, "img/1.jpg" resolves to file:/data/img/1.jpg, and with no path it
		// stays relative.
		URI uri = URI.create(value);
		if (bixpp.getPathUri() == null) {
			return uri;
		}
		return bixpp.getPathUri().resolve(uri);
	}
}
