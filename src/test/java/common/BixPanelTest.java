/*
 * Drives the information, environment, event and image panels through JUnit tests. open parses the
 * sample document into a Bixpp, hands it to a panel and calls parse. The tests then pull child
 * components out of the built Swing tree by class and position, click buttons, change selections
 * or send key events, and check that the lists, labels and chart datasets already fetched have
 * been updated in place. Components are addressed by their index in a depth-first walk, so the
 * asserted indexes depend on each panel's layout.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import common.bixpp.Bixpp;
import common.bixpp.BixppParser;
import common.swing.BixPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JSlider;
import javax.swing.JTextField;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.XYSeries;
import org.jfree.data.XYSeriesCollection;
import org.jfree.data.time.TimeSeriesCollection;
import org.junit.Test;

public class BixPanelTest {

	/**
	 *  Shows the sample document in the panel
	 */
	static BixPanel open(BixPanel panel) {
		// The path is relative, so the sample is found only when the tests run from the project
		// root; setBixpp has to come before parse because parse shows whatever Bixpp is currently
		// set.
		Bixpp bixpp = new Bixpp();
		new BixppParser(bixpp).parse(new File("sample/tomato.xml").toURI());
		panel.setBixpp(bixpp);
		panel.parse();
		return panel;
	}

	/**
	 *  Collects the components of a type, in the order they were added
	 */
	static Vector find(Container container, Class type) {
		Vector found = new Vector();
		Component[] components = container.getComponents();
		for (int i = 0; i < components.length; i++) {
			// Matches the exact class, so subclasses of the type are skipped; a matching component
			// is added before its own children, which gives depth-first order.
			if (components[i].getClass() == type) {
				found.add(components[i]);
			}
			// Swing components are Containers too, so the walk goes into every nested panel and
			// component.
			if (components[i] instanceof Container) {
				found.addAll(find((Container) components[i], type));
			}
		}
		return found;
	}

	static String text(Vector components, int i) {
		Component component = (Component) components.get(i);
		// Anything that is not a JLabel is cast to JTextField, so passing another component type
		// throws ClassCastException.
		return component instanceof JLabel ? ((JLabel) component).getText()
			: ((JTextField) component).getText();
	}

	static JButton button(Container container, String name) {
		Vector buttons = find(container, JButton.class);
		for (int i = 0; i < buttons.size(); i++) {
			JButton button = (JButton) buttons.get(i);
			// Either the visible text or the tool tip can name the button.
			if (name.equals(button.getText()) || name.equals(button.getToolTipText())) {
				return button;
			}
		}
		// Failing with the name shows which button could not be found.
		throw new AssertionError(name);
	}

	static XYPlot plot(Container container) {
		// Takes the first ChartPanel in walk order.
		return ((ChartPanel) find(container, ChartPanel.class).get(0)).getChart().getXYPlot();
	}

	@Test
	public void informationShowsTheDocument() {
		// Field indexes follow the depth-first walk, so adding or moving a field in the panel
		// shifts these positions.
		Vector fields = find(open(new BixInformationPanel()), JTextField.class);

		assertEquals("1.0", text(fields, 0));
		assertEquals("2026-05-01", text(fields, 2));
		assertEquals("山田 太郎", text(fields, 4));
		assertEquals("https://example.com/yamada/", text(fields, 9));
		assertEquals("トマト", text(fields, 10));
		assertEquals("400", text(fields, 15));
		assertEquals("2026-04-01", text(fields, 17));
		assertEquals("Yamada & Sons Greenhouse", text(fields, 18));
		assertEquals("1200", text(fields, 21));
	}

	@Test
	public void environmentChartsTheSelectedDataItem() {
		BixPanel panel = open(new BixEnvironPanel());
		JList list = (JList) find(panel, JList.class).get(0);
		// The series is fetched once and the later asserts read this same object, so changing the
		// selection must refill it rather than swap in a new series.
		XYSeries series = ((XYSeriesCollection) plot(panel).getDataset()).getSeries(0);

		// The first DataItem is preselected: its series has five points, and the second point, at
		// day 7, is 21.0.
		assertEquals(0, list.getSelectedIndex());
		assertEquals(5, series.getItemCount());
		assertEquals(7, series.getXValue(1).intValue());
		assertEquals(21.0, series.getYValue(1).doubleValue(), 0);

		// Selecting the second entry switches to Humidity, with four points and a range axis
		// labelled with that item's unit.
		list.setSelectedIndex(1);
		assertEquals(4, series.getItemCount());
		assertEquals(14, series.getXValue(1).intValue());
		assertEquals(70.0, series.getYValue(1).doubleValue(), 0);
		assertEquals("%", plot(panel).getRangeAxis().getLabel());
	}

	@Test
	public void eventMovesItemsBetweenTheLists() {
		BixPanel panel = open(new BixEventPanel());
		Vector lists = find(panel, JList.class);
		JList unselected = (JList) lists.get(0);
		JList selected = (JList) lists.get(1);
		// Captured once, like the series above, so moving items between the lists must update this
		// collection in place.
		TimeSeriesCollection data = (TimeSeriesCollection) plot(panel).getDataset();

		// Both EventItems start in the selected list, each shown as one series in the chart.
		assertEquals(0, unselected.getModel().getSize());
		assertEquals(2, selected.getModel().getSize());
		assertEquals(2, data.getSeriesCount());
		assertEquals(3, data.getSeries(0).getItemCount());

		// Moving the first selected item out leaves only the other one; list entries carry the
		// definition index before the name, while the series keeps the bare name.
		selected.setSelectedIndex(0);
		button(panel, "←").doClick();
		assertEquals("5. Harvest", selected.getModel().getElementAt(0).toString());
		assertEquals(1, data.getSeriesCount());
		assertEquals("Harvest", data.getSeries(0).getName());

		// With nothing selected the left button changes neither the list nor the chart.
		selected.clearSelection();
		button(panel, "←").doClick();
		assertEquals(1, selected.getModel().getSize());
		assertEquals(1, data.getSeriesCount());

		// Moving Watering back puts it ahead of Harvest, so the selected list keeps definition
		// order rather than appending.
		unselected.setSelectedIndex(0);
		button(panel, "→").doClick();
		assertEquals(0, unselected.getModel().getSize());
		assertEquals("4. Watering", selected.getModel().getElementAt(0).toString());
		assertEquals(2, data.getSeriesCount());
	}

	@Test
	public void imageStepsThroughThePictures() {
		// The cast gives access to nextImage, which the test calls directly below.
		BixImagePanel panel = (BixImagePanel) open(new BixImagePanel());
		JTextField fileName = (JTextField) find(panel, JTextField.class).get(0);
		// Labels at positions 3 and 4 hold the days since the start and the date; the date is the
		// start date plus those days, so day 7 lands seven days after the day 0 date.
		Vector labels = find(panel, JLabel.class);

		// The list holds the single ImageItem, and the first picture's file name is shown as soon
		// as the panel opens.
		assertEquals(1, ((JList) find(panel, JList.class).get(0)).getModel().getSize());
		assertTrue(fileName.getText().endsWith("sample/images/day0.png"));
		assertEquals("0日", text(labels, 3));
		assertEquals("2026年4月1日", text(labels, 4));

		JButton next = button(panel, "次の画像");
		JButton back = button(panel, "前の画像");
		// Going back from the first picture stays on it.
		back.doClick();
		assertTrue(fileName.getText().endsWith("day0.png"));
		next.doClick();
		assertEquals("7日", text(labels, 3));
		assertEquals("2026年4月8日", text(labels, 4));
		back.doClick();
		assertEquals("0日", text(labels, 3));
		// Five clicks are enough to reach the last picture, at day 28.
		for (int i = 0; i < 5; i++) {
			next.doClick();
		}
		assertEquals("28日", text(labels, 3));

		// Called directly at the last picture, nextImage goes round to the first.
		panel.nextImage();
		assertEquals("0日", text(labels, 3));

		JSlider slider = (JSlider) find(panel, JSlider.class).get(0);
		KeyboardFocusManager keys = KeyboardFocusManager.getCurrentKeyboardFocusManager();
		// The press and release are dispatched straight to the slider as keyboard input; one
		// right-arrow step raises its value from 0 to 1, and the panel follows to the day 7
		// picture.
		keys.redispatchEvent(slider, new KeyEvent(slider, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_RIGHT, KeyEvent.CHAR_UNDEFINED));
		keys.redispatchEvent(slider, new KeyEvent(slider, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_RIGHT, KeyEvent.CHAR_UNDEFINED));
		assertEquals(1, slider.getValue());
		assertEquals("7日", text(labels, 3));
	}
}
