/*
 * Shows one BIX-pp document's header, producer, cultivation and farm details as read-only text
 * rows, next to a picture of the farm. The constructor builds the layout once: a flat list of 22
 * labels and 22 fields, split by index ranges into four titled panels, with the image panel in a
 * second column. parse() is meant to be called each time the panel's Bixpp changes. It clears and
 * refills the fields by the same indices on the calling thread, then loads the farm image from its
 * link on a separate thread.
 */
package common;

import common.bixpp.Cultivation;
import common.bixpp.Farm;
import common.bixpp.Producer;
import common.swing.BixPanel;
import common.swing.ImagePanel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The layout is fixed at construction; parse() only changes field text and the image.
 */
public class BixInformationPanel extends BixPanel {
	/**
	 * Filled by the loader thread started in parse(), and cleared when parsing starts or loading
	 * fails.
	 */
	ImagePanel imagePanel;
	private JPanel filePanel;
	private JPanel producerPanel;
	private JPanel cultivationPanel;
	private JPanel farmPanel;

	/**
	 * Index i in labels belongs to index i in fields: 0-3 file, 4-9 producer, 10-17 cultivation,
	 * 18-21 farm. parse() writes to fields by these same numbers, so reordering either list means
	 * changing both.
	 */
	private Vector labels;
	private Vector fields;

	/**
	 *  Constructor for the BixInformationPanel object
	 */
	public BixInformationPanel() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		setLayout(gridBagLayout);

		GridBagLayout gridBagLayoutFile = new GridBagLayout();
		GridBagLayout gridBagLayoutProducer = new GridBagLayout();
		GridBagLayout gridBagLayoutCultivation = new GridBagLayout();
		GridBagLayout gridBagLayoutFarm = new GridBagLayout();

		filePanel = new JPanel(gridBagLayoutFile);
		filePanel.setBorder(BorderFactory.createTitledBorder(
			BorderFactory.createEtchedBorder(), "File Data"));
		producerPanel = new JPanel(gridBagLayoutProducer);
		producerPanel.setBorder(BorderFactory.createTitledBorder(
			BorderFactory.createEtchedBorder(), "Producer Data"));
		cultivationPanel = new JPanel(gridBagLayoutCultivation);
		cultivationPanel.setBorder(BorderFactory.createTitledBorder(
			BorderFactory.createEtchedBorder(), "Cultivation Data"));
		farmPanel = new JPanel(gridBagLayoutFarm);
		farmPanel.setBorder(BorderFactory.createTitledBorder(
			BorderFactory.createEtchedBorder(), "Farm Data"));

		labels = new Vector();

		labels.add(new JLabel("Version"));//0
		labels.add(new JLabel("Create"));//1
		labels.add(new JLabel("UpDate"));//2
		labels.add(new JLabel("Complete"));//3

		labels.add(new JLabel("Name"));//4
		labels.add(new JLabel("PostAddress"));//5
		labels.add(new JLabel("Phone"));//6
		labels.add(new JLabel("FAX"));//7
		labels.add(new JLabel("EmailAddress"));//8
		labels.add(new JLabel("Link"));//9

		labels.add(new JLabel("Plant Name"));//10
		labels.add(new JLabel("Plant Family"));//11
		labels.add(new JLabel("Academic Name"));//12
		labels.add(new JLabel("Cultivar"));//13
		labels.add(new JLabel("Origin"));//14
		labels.add(new JLabel("NumberOfPlant"));//15
		labels.add(new JLabel("PlantingType"));//16
		labels.add(new JLabel("Start"));//17

		labels.add(new JLabel("Name"));//18
		labels.add(new JLabel("PostAddress"));//19
		labels.add(new JLabel("Phone"));//20
		labels.add(new JLabel("Area"));//21

		fields = new Vector();

		// One field per label, 0 through 21 inclusive, borderless and not editable so they read as
		// plain values.
		for (int i = 0; i <= 21; i++) {
			JTextField textField = new JTextField();
			textField.setEditable(false);
			textField.setBorder(null);
			fields.add(textField);
		}

		// This one constraints object is changed and reused for every child. Reuse works because
		// GridBagLayout.setConstraints stores a copy, and add(component) with no constraints keeps
		// the copy stored earlier.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(5, 10, 5, 10);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		// Each of the three data sections gets an "ID" label in row 0, so its own labels start at
		// row 1. The file section has no such row and starts at row 0.
		JLabel jLabel1 = new JLabel("ID");
		gridBagConstraints.gridy = 0;
		gridBagLayoutProducer.setConstraints(jLabel1, gridBagConstraints);
		producerPanel.add(jLabel1);

		JLabel jLabel2 = new JLabel("ID");
		gridBagLayoutCultivation.setConstraints(jLabel2, gridBagConstraints);
		cultivationPanel.add(jLabel2);

		JLabel jLabel3 = new JLabel("ID");
		gridBagLayoutFarm.setConstraints(jLabel3, gridBagConstraints);
		farmPanel.add(jLabel3);

		for (int i = 0; i <= 3; i++) {
			gridBagConstraints.gridy = i;
			gridBagLayoutFile.setConstraints((JLabel) labels.get(i),
				gridBagConstraints);
			filePanel.add((JLabel) labels.get(i));
		}

		for (int i = 0; i <= 5; i++) {
			gridBagConstraints.gridy = i + 1;
			gridBagLayoutProducer.setConstraints((JLabel) labels.get(i + 4),
				gridBagConstraints);
			producerPanel.add((JLabel) labels.get(i + 4));
		}

		for (int i = 0; i <= 8; i++) {
			gridBagConstraints.gridy = i + 1;
			gridBagLayoutCultivation.setConstraints((JLabel) labels.get(i + 10),
				gridBagConstraints);
			cultivationPanel.add((JLabel) labels.get(i + 10), gridBagConstraints);
		}

		for (int i = 0; i <= 3; i++) {
			gridBagConstraints.gridy = i + 1;
			gridBagLayoutFarm.setConstraints((JLabel) labels.get(i + 18),
				gridBagConstraints);
			farmPanel.add((JLabel) labels.get(i + 18), gridBagConstraints);
		}

		// From here on, components go in column 1 and stretch horizontally to take up spare width.
		// Labels stay in column 0 at their natural size.
		gridBagConstraints.gridx = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;

		for (int i = 0; i <= 3; i++) {
			gridBagConstraints.gridy = i;
			gridBagLayoutFile.setConstraints((JTextField) fields.get(i),
				gridBagConstraints);
			filePanel.add((JTextField) fields.get(i));
		}

		for (int i = 0; i <= 5; i++) {
			gridBagConstraints.gridy = i + 1;
			gridBagLayoutProducer.setConstraints((Component) fields.get(i + 4),
				gridBagConstraints);
			producerPanel.add((Component) fields.get(i + 4));
		}

		for (int i = 0; i <= 8; i++) {
			gridBagConstraints.gridy = i + 1;
			gridBagLayoutCultivation.setConstraints((Component) fields.get(i + 10),
				gridBagConstraints);
			cultivationPanel.add((Component) fields.get(i + 10));
		}

		// Name, address and phone (fields 18-20) span columns 1 and 2. The Area field, in row 4,
		// keeps one column so that the "m2" unit label can sit to its right in column 2.
		gridBagConstraints.gridwidth = 2;
		for (int i = 0; i <= 2; i++) {
			gridBagConstraints.gridy = i + 1;
			gridBagLayoutFarm.setConstraints((Component) fields.get(i + 18),
				gridBagConstraints);
			farmPanel.add((Component) fields.get(i + 18));
		}

		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridy = 4;
		gridBagLayoutFarm.setConstraints((Component) fields.get(21),
			gridBagConstraints);
		farmPanel.add((Component) fields.get(21));

		gridBagConstraints.gridx = 2;
		JLabel jLabel4 = new JLabel("m2");
		gridBagLayoutFarm.setConstraints(jLabel4, gridBagConstraints);
		farmPanel.add(jLabel4);

		imagePanel = new ImagePanel();
		imagePanel.setPreferredSize(new Dimension(480, 360));
		imagePanel.setResize(true);

		// Fresh constraints for the outer grid. File, producer and cultivation stack in column 0,
		// rows 0-2. The image spans rows 0-1 of column 1, and the farm panel sits below it at row
		// 2. Setting weightx to 0 for column 1 gives all extra width to column 0.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 10, 10, 10);
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagLayout.setConstraints(filePanel, gridBagConstraints);
		add(filePanel);

		gridBagConstraints.gridy = 1;
		gridBagLayout.setConstraints(producerPanel, gridBagConstraints);
		add(producerPanel);

		gridBagConstraints.gridy = 2;
		gridBagLayout.setConstraints(cultivationPanel, gridBagConstraints);
		add(cultivationPanel);

		gridBagConstraints.weightx = 0;
		gridBagConstraints.gridx = 1;
		gridBagLayout.setConstraints(farmPanel, gridBagConstraints);
		add(farmPanel);

		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridheight = 2;
		gridBagLayout.setConstraints(imagePanel, gridBagConstraints);
		add(imagePanel);

		gridBagConstraints = new GridBagConstraints();

		// A zero-height panel in row 3, 400 pixels wide, that asks column 0 for at least that much
		// width without adding any visible content.
		gridBagConstraints.gridy = 3;
		JPanel dummyPanel = new JPanel();
		dummyPanel.setPreferredSize(new Dimension(400, 0));
		gridBagLayout.setConstraints(dummyPanel, gridBagConstraints);
		add(dummyPanel);
	}

	/**
	 *  Fills the fields from the current BIX-pp data and loads the farm image
	 */
	public void parse() {
		// Clear old content first so a previous document's image and text never stay on screen.
		// Field 3 is not filled below, so it is left empty.
		imagePanel.clearImage();

		for (int i = 0; i < fields.size(); i++) {
			((JTextField) fields.get(i)).setText("");
		}

		((JTextField) fields.get(0)).setText(bixpp.getVersion());
		((JTextField) fields.get(1)).setText(bixpp.getCreate());
		((JTextField) fields.get(2)).setText(bixpp.getUpdate());

		///producer
		Producer producer = bixpp.getProducer();

		((JTextField) fields.get(4)).setText(producer.getName());
		((JTextField) fields.get(5)).setText(producer.getPostAddress());
		((JTextField) fields.get(6)).setText(producer.getPhone());
		((JTextField) fields.get(7)).setText(producer.getFax());
		((JTextField) fields.get(8)).setText(producer.getEmailAddress());
		((JTextField) fields.get(9)).setText(producer.getLink().getUri().toString());

		///cultivation
		Cultivation cultivation = bixpp.getCultivation();

		((JTextField) fields.get(10)).setText(cultivation.getPlant().getName());
		((JTextField) fields.get(11)).setText(cultivation.getPlant().getFamily());
		((JTextField) fields.get(12)).setText(
			cultivation.getPlant().getAcademicName());
		((JTextField) fields.get(13)).setText(cultivation.getPlant().getCultivar());
		((JTextField) fields.get(14)).setText(cultivation.getPlant().getOrigin());
		((JTextField) fields.get(15)).setText(Integer.toString(cultivation
			.getNumberOfPlant()));
		((JTextField) fields.get(16)).setText(cultivation.getPlantingType());
		((JTextField) fields.get(17)).setText(cultivation.getStart());

		///farm
		Farm farm = bixpp.getFarm();

		((JTextField) fields.get(18)).setText(farm.getName());
		((JTextField) fields.get(19)).setText(farm.getPostAddress());
		((JTextField) fields.get(20)).setText(farm.getPhone());
		((JTextField) fields.get(21)).setText(farm.getArea());

		///start image display thread
		Thread thread = new Thread() {
			// Runs off the calling thread, so reading the image over the network does not hold up
			// parse(). The Farm link is read when the thread runs, not when it is created.
			public void run() {
				try {
					BufferedImage bufferedImage = ImageIO.read(bixpp.getFarm().getLink().getUri().toURL());

					imagePanel.setImage(bufferedImage);
					imagePanel.repaint();
				}
				catch (MalformedURLException ex) {
					// A link that cannot become a URL, and any read failure, both just leave the
					// picture empty. No error is reported.
					imagePanel.clearImage();
				}
				catch (IOException ex) {
					imagePanel.clearImage();
				}
			}
		};
		// parse() returns straight away. The image appears later, or not at all, and a second
		// parse() can start another loader while the first is still running.
		thread.start();
	}
}
