/*
 * Plots event items as rows of markers on a date axis and lets the user choose which events
 * appear. parse puts every recording definition of kind "EventItem" into the selected list, writes
 * the period label from the start date and the last record's day count, sets the date range, and
 * calls drawChart. The two arrow buttons move the chosen entry between the unselected and selected
 * vectors, keeping each in ascending getIndex order, then refresh both lists and redraw. drawChart
 * rebuilds every series from the selected vector, so that vector alone decides what is shown.
 */
package common;

import common.bixpp.EventItem;
import common.bixpp.Record;
import common.swing.BixPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.RoundRectangle2D;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.StandardLegend;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.StandardXYToolTipGenerator;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.StandardXYItemRenderer;
import org.jfree.data.time.Day;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

// イベントパネル

public class BixEventPanel extends BixPanel {

	// イベントリスト
	private JList unselectedList;
	private JList selectedList;
	private JButton addButton;
	private JButton removeButton;

	/**
	 * Backing vectors for the two lists. Every move edits these vectors and then pushes them back
	 * into the lists with setListData.
	 */
	private Vector unselectedEvents;
	private Vector selectedEvents;

	private DateAxis domainAxis;
	private NumberAxis rangeAxis;
	private TimeSeriesCollection data;
	private StandardLegend legend;

	private JLabel startLabel;

	public BixEventPanel() {
		GridBagLayout main = new GridBagLayout();
		setLayout(main);

		// イベントグラフ
		data= new TimeSeriesCollection();
		JFreeChart chart = ChartFactory.createTimeSeriesChart(
							"",
							"日付",
							"",
							data,
							true,
							true,
							false
		);
		// 背景の色を白色にする
		chart.setBackgroundPaint(Color.WHITE);

		ChartPanel chartPanel = new ChartPanel(chart);
		chartPanel.setPreferredSize(new Dimension(700, 300));
		chartPanel.setPopupMenu(null);
		chartPanel.setBorder(
			BorderFactory.createLoweredBevelBorder()
		);

		XYPlot plot = chart.getXYPlot();
		plot.setRangeGridlinesVisible(false);

		StandardXYItemRenderer renderer =
			(StandardXYItemRenderer)plot.getRenderer();
		// 各点の形状を表示するかどうかを設定する
		renderer.setPlotShapes(true);
		// 各点の内部を塗りつぶすかどうかを設定する
		renderer.setShapesFilled(true);
		// 各点を繋ぐ線を表示しない
		renderer.setPlotLines(false);
		// 各インデックスの点の色を設定する
		renderer.setSeriesPaint(0, Color.BLUE);
		// Colours are fixed by series position, which is the event's position in the selected
		// vector, so moving events can change their colour.
		renderer.setSeriesPaint(1, Color.CYAN);
		renderer.setSeriesPaint(2, Color.LIGHT_GRAY);
		renderer.setSeriesPaint(3, Color.GREEN);
		renderer.setSeriesPaint(4, Color.MAGENTA);
		renderer.setSeriesPaint(5, Color.ORANGE);
		renderer.setSeriesPaint(6, Color.PINK);
		renderer.setSeriesPaint(7, Color.RED);
		renderer.setSeriesPaint(8, Color.GRAY);
		renderer.setSeriesPaint(9, Color.DARK_GRAY);
		renderer.setSeriesPaint(10, Color.BLACK);

		// Each marker is a 20 by 20 rounded square centred on its point.
		renderer.setShape(
			new RoundRectangle2D.Double(-10, -10, 20, 20, 5, 5)
		);

		// ツールチップを設定する
		renderer.setToolTipGenerator(
			new StandardXYToolTipGenerator(
				StandardXYToolTipGenerator.DEFAULT_TOOL_TIP_FORMAT,
				new SimpleDateFormat("yyyy.MM.dd EEEE"),
				new DecimalFormat(" ")
			)
		);

		legend = (StandardLegend)chart.getLegend();

		domainAxis =
			(DateAxis)plot.getDomainAxis();
		// ドメイン軸日付フォーマット
		domainAxis.setDateFormatOverride(
			new SimpleDateFormat("yy.MM.dd  ")
		);
		domainAxis.setAutoRange(true);
		domainAxis.setAutoTickUnitSelection(false);
		domainAxis.setVerticalTickLabels(true);
		domainAxis.setTickMarksVisible(false);

		rangeAxis =
			(NumberAxis)plot.getRangeAxis();
		// The y value only orders the rows, so the axis is hidden. The full lower margin and the
		// smaller upper margin keep the bottom and top rows away from the plot edges.
		rangeAxis.setVisible(false);
		rangeAxis.setAutoRangeIncludesZero(false);
		rangeAxis.setAutoRangeMinimumSize(0.1);
		rangeAxis.setUpperMargin(0.2);
		rangeAxis.setLowerMargin(1.0);

		JPanel selectPanel = new JPanel();
		selectPanel.setBorder(
			BorderFactory.createTitledBorder(
				BorderFactory.createEtchedBorder(),
				"Event Select"
			)
		);
		GridBagLayout gb = new GridBagLayout();
		selectPanel.setLayout(gb);
		unselectedList = new JList();
		JScrollPane scroll = new JScrollPane(unselectedList);
		scroll.setPreferredSize(new Dimension(200, 200));
		selectedList = new JList();
		JScrollPane scroll2 = new JScrollPane(selectedList);;
		scroll2.setPreferredSize(new Dimension(200, 200));

		addButton = new JButton("→");
		addButton.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					if ( unselectedList.getSelectedIndex() < 0 )
						return;
					EventItem item = (EventItem)unselectedList.
						getSelectedValue();
					// Inserts the item before the first selected event with a larger index, or
					// appends it when none is larger. With selected indices 2, 5 and 9, moving
					// index 7 inserts it at position 2, giving 2, 5, 7, 9. Moving index 12 reaches
					// the last position without finding a larger index and is appended.
					if ( selectedEvents.size() != 0 ) {
						for ( int i=0; i<selectedEvents.size(); i++ ) {
							if (
								((EventItem)
									selectedEvents.get(i)).getIndex() >
								item.getIndex()
							) {
								selectedEvents.insertElementAt(item, i);
								unselectedEvents.remove(item);
								break;
							}
							if ( i == selectedEvents.size() - 1 ) {
								selectedEvents.add(item);
								unselectedEvents.remove(item);
								break;
							}
						}
					} else {
						// The loop cannot run on an empty selected vector, so the item is simply
						// added.
						selectedEvents.add(item);
						unselectedEvents.remove(item);
					}
					unselectedList.setListData(unselectedEvents);
					selectedList.setListData(selectedEvents);

					drawChart();
				}
			}
		);

		removeButton = new JButton("←");
		removeButton.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					if ( selectedList.getSelectedIndex() < 0 )
						return;
					EventItem item = (EventItem)selectedList.
						getSelectedValue();
					// Mirrors the add button: the item goes back into the unselected vector at its
					// ascending getIndex position.
					if ( unselectedEvents.size() != 0 ) {
						for ( int i=0; i<unselectedEvents.size(); i++ ) {
							if (
								((EventItem)
									unselectedEvents.get(i)).getIndex() >
								item.getIndex()
							) {
								unselectedEvents.insertElementAt(item, i);
								selectedEvents.remove(item);
								break;
							}
							if ( i == unselectedEvents.size() - 1 ) {
								unselectedEvents.add(item);
								selectedEvents.remove(item);
								break;
							}
						}
					} else {
						unselectedEvents.add(item);
						selectedEvents.remove(item);
					}
					unselectedList.setListData(unselectedEvents);
					selectedList.setListData(selectedEvents);
					drawChart();
				}
			}
		);

		GridBagConstraints con = new GridBagConstraints();
		con.insets = new Insets(5, 5, 5, 5);
		// Both lists span two rows, in the left column and in column 2, so the buttons in column 1
		// can sit one per row between them.
		con.gridheight = 2;
		gb.setConstraints(scroll, con);
		selectPanel.add(scroll);
		con.gridx = 2;
		gb.setConstraints(scroll2, con);
		selectPanel.add(scroll2);

		con = new GridBagConstraints();
		con.gridx = 1;
		con.insets = new Insets(80, 10, 0, 10);
		// Anchoring the add button to the south of row 0 and the remove button to the north of row
		// 1 keeps the pair together near the middle.
		con.anchor = con.SOUTH;
		gb.setConstraints(addButton, con);
		selectPanel.add(addButton);
		con = new GridBagConstraints();
		con.gridx = 1;
		con.gridy = 1;
		con.anchor = con.NORTH;
		gb.setConstraints(removeButton, con);
		selectPanel.add(removeButton);

		// 期間ラベル
		startLabel = new JLabel("○○期間 :");
		con = new GridBagConstraints();
		con.gridy = 1;
		main.setConstraints(startLabel, con);
		add(startLabel);

		// The constraints object is reused, so the chart goes above the period label and the
		// select panel goes below it.
		con.gridy = 0;
		con.insets = new Insets(10, 10, 10, 10);
		main.setConstraints(chartPanel, con);
		add(chartPanel);
		con.gridy = 2;
		main.setConstraints(selectPanel, con);
		add(selectPanel);

		unselectedEvents= new Vector();
		selectedEvents = new Vector();
	}
	public void parse() {
		unselectedEvents.clear();
		selectedEvents.clear();

		// Every event starts out selected, and the unselected list starts empty.
		for ( int i=0; i<bixpp.getRecordingDefinitionSize(); i++ ) {		
			if ( bixpp.getRecordItem(i).getKind().equals("EventItem") ) {
				selectedEvents.add(
					bixpp.getRecordItem(i)
				);
			}
		}

		GregorianCalendar calendar = new GregorianCalendar();
			StringBuffer buf = new StringBuffer("○○期間 :");
			calendar.setTime(bixpp.getStartDate());
			// Calendar months count from zero, so one is added to print the usual month number.
			buf.append(new StringBuffer("")
				.append(calendar.get(calendar.YEAR))
				.append(".")
				.append(calendar.get(calendar.MONTH) + 1)
				.append(".")
				.append(calendar.get(calendar.DAY_OF_MONTH))
				.append(" - ")
				.toString()
			);
			// The end date is the start date moved forward by the last record's day count; a last
			// record at day 30 ends the period 30 days after the start.
			calendar.add(
				calendar.DATE, bixpp.getLastRecord().getDays()
			);
			buf.append(new StringBuffer("")
				.append(calendar.get(calendar.YEAR))
				.append(".")
				.append(calendar.get(calendar.MONTH) + 1)
				.append(".")
				.append(calendar.get(calendar.DAY_OF_MONTH))
				.toString()
			);
			startLabel.setText(buf.toString());

		// The axis ends one day after the period end, so markers on the last day are not drawn on
		// the plot edge.
		calendar.add(calendar.DATE, 1);
		domainAxis.setRange(bixpp.getStartDate(), calendar.getTime());

		unselectedList.setListData(unselectedEvents);
		selectedList.setListData(selectedEvents);

		unselectedList.setSelectedIndex(0);
		drawChart();
	}

	// 選択したイベントをグラフにプロット
	private void drawChart() {
		// Removing all series first makes each call a full rebuild from the selected vector.
		data.removeAllSeries();
		GregorianCalendar calendar = new GregorianCalendar();

		for ( int i=0; i<selectedEvents.size(); i++ ) {
			int index = ((EventItem)selectedEvents.get(i)).getIndex();
			String name =
				((EventItem)selectedEvents.get(i)).getName();
			TimeSeries series = new TimeSeries(name, Day.class);

			for ( int j=0; j<bixpp.getRecordSize(); j++ ) {
				Record record = bixpp.getRecord(j);
				// The calendar is reset for every record because add accumulates. Without the
				// reset, each record's days would be added on top of the previous record's date.
				calendar.setTime(bixpp.getStartDate());

				for ( int k=0; k<record.size(); k++ ) {
					if ( record.getItem(k).getIndex() != index )
						continue;

					// Only the first item with a matching index in a record is plotted, and
					// records without the event add no point.
					calendar.add(calendar.DATE, record.getDays());
					// The y value gives each event its own row, with the first selected event on
					// top. With three selected events, the first is plotted at 3, the second at 2
					// and the third at 1.
					series.add(
						new Day(calendar.getTime()),
									// ordinal of list
						selectedEvents.size() - i
					);
					break;
				}
			}
			data.addSeries(series);
		}
	}
}
