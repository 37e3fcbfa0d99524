/*
 * Checks that BixppParser fills a Bixpp from the sample document, whether it is given the
 * document's URI or its File, and that a file which is not XML leaves the Bixpp empty. The first
 * test walks the whole model: header dates, producer, farm, cultivation, the five recording
 * definitions, and the records with their items. The sample path is relative, so the tests expect
 * the working directory to be the project root.
 */
package common.bixpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;

import org.junit.Test;

public class BixppParserTest {

	static File sample = new File("sample/tomato.xml");

	@Test
	public void parsesTheSampleByUri() throws Exception {
		Bixpp bixpp = new Bixpp();
		new BixppParser(bixpp).parse(sample.toURI());

		assertEquals("1.0", bixpp.getVersion());
		assertEquals("2026-04-01", bixpp.getCreate());
		assertEquals("2026-05-01", bixpp.getUpdate());

		Producer producer = bixpp.getProducer();
		assertEquals("山田 太郎", producer.getName());
		assertEquals("029-000-0001", producer.getFax());
		assertEquals("yamada@example.com", producer.getEmailAddress());
		assertEquals("Yamada Farm page", producer.getLink().getName());
		assertEquals("https://example.com/yamada/", producer.getLink().getUri().toString());

		Farm farm = bixpp.getFarm();
		assertEquals("Yamada & Sons Greenhouse", farm.getName());
		assertEquals("1200", farm.getArea());
		assertTrue(new File(farm.getLink().getUri()).isFile());

		Cultivation cultivation = bixpp.getCultivation();
		assertEquals("トマト", cultivation.getPlant().getName());
		assertEquals("Solanum lycopersicum", cultivation.getPlant().getAcademicName());
		assertEquals(400, cultivation.getNumberOfPlant());
		assertEquals("Hydroponic", cultivation.getPlantingType());
		assertEquals("2026-04-01", cultivation.getStart());
		// getStartDate is the start string read as yyyy-MM-dd in the default time zone, so it is
		// midnight local time on that day.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("2026-04-01"), bixpp.getStartDate());

		assertEquals(5, bixpp.getRecordingDefinitionSize());
		String[] kinds = {"DataItem", "DataItem", "ImageItem", "EventItem", "EventItem"};
		String[] names = {"Temperature", "Humidity", "Plant photo", "Watering", "Harvest"};
		for (int i = 0; i < kinds.length; i++) {
			assertEquals(kinds[i], bixpp.getRecordItem(i).getKind());
			// Definition indexes are one-based: the item at list position i has index i + 1.
			assertEquals(i + 1, bixpp.getRecordItem(i).getIndex());
			assertEquals(names[i], bixpp.getRecordItem(i).getName());
		}
		assertEquals("℃", ((DataItem) bixpp.getRecordItem(0)).getUnit());
		assertEquals("%", ((DataItem) bixpp.getRecordItem(1)).getUnit());

		assertEquals(5, bixpp.getRecordSize());
		// Record 1 is the day 7 entry; its items are kept by position, and each item's getIndex
		// points back to a definition, here 1 for Temperature and 3 for the photo.
		Record record = bixpp.getRecord(1);
		assertEquals(7, record.getDays());
		assertEquals(2, record.size());
		assertEquals(1, record.getItem(0).getIndex());
		assertEquals(21.0, record.getItem(0).getValue(), 0);
		assertEquals(3, record.getItem(1).getIndex());
		// The item URI is absolute and names the same image file as the path resolved from the
		// working directory.
		assertEquals(new File("sample/images/day7.png").getAbsoluteFile(),
			new File(record.getItem(1).getUri()));
		assertEquals(28, bixpp.getLastRecord().getDays());
		// The last item of the last record has index 5, the Harvest event.
		assertEquals(5, bixpp.getLastRecord().getLastItem().getIndex());
	}

	@Test
	public void parsesTheSampleByFile() {
		Bixpp bixpp = new Bixpp();
		new BixppParser(bixpp).parse(sample);

		// Parsing from a File gives the same absolute image URIs; in record 0 the photo is the
		// third item.
		assertEquals(new File("sample/images/day0.png").getAbsoluteFile(),
			new File(bixpp.getRecord(0).getItem(2).getUri()));
	}

	@Test
	public void reportsAFileThatIsNotXml() throws Exception {
		File file = File.createTempFile("bixpp", ".xml");
		file.deleteOnExit();
		FileWriter writer = new FileWriter(file);
		writer.write("not a BIX-pp document");
		writer.close();

		Bixpp bixpp = new Bixpp();
		BixppParser parser = new BixppParser(bixpp);
		// The sample is parsed first with the same parser and Bixpp, so the zero counts below show
		// that the failed parse removes the earlier content instead of keeping it; no exception is
		// expected to reach the test.
		parser.parse(sample);
		parser.parse(file);

		assertEquals(0, bixpp.getRecordSize());
		assertEquals(0, bixpp.getRecordingDefinitionSize());
	}
}
