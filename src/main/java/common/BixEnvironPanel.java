/*
 * Shows a line chart for one data item at a time. parse collects every recording definition of
 * kind "DataItem" into the right-hand list. Selecting a list entry replots the shared series with
 * that item's value from each record, plotted against the record's day count. parse ends by
 * selecting the first entry, so the selection listener draws the chart; only the listener changes
 * the series, the title and the range-axis label.
 */
package common;

import common.bixpp.DataItem;
import common.swing.BixPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.labels.ItemLabelAnchor;
import org.jfree.chart.labels.ItemLabelPosition;
import org.jfree.chart.renderer.StandardXYItemRenderer;
import org.jfree.data.XYSeries;
import org.jfree.data.XYSeriesCollection;
import org.jfree.ui.TextAnchor;

// 環境パネル

public class BixEnvironPanel extends BixPanel {
	// 環境リストボックス
	private JList list;
	/**
	 * DataItem entries in list order, so a list index maps straight to its item here.
	 */
	private Vector dataItems;

	// グラフ表示エリア
	private XYSeries series;
	/**
	 * Wraps the single series that the listener clears and refills; the chart keeps drawing this
	 * same collection.
	 */
	private XYSeriesCollection collection;
	private JFreeChart chart;

	private ValueAxis domainAxis;
	private ValueAxis rangeAxis;

	public BixEnvironPanel() {
		GridBagLayout main = new GridBagLayout();
		setLayout(main);

		dataItems = new Vector();

		GridBagConstraints con = new GridBagConstraints();
		con.fill = con.BOTH;
		con.gridheight = con.REMAINDER;
		con.anchor = con.NORTHWEST;
		con.gridwidth = con.REMAINDER;
		con.gridheight = 1;
		con.weightx = 1.0;
		con.weighty = 1.0;
		con.insets = new Insets(10, 10, 10, 10);

		// 環境リストボックス
		list = new JList();
		list.addListSelectionListener(
			new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					// Clearing first means that an empty list or a missing selection leaves an
					// empty chart rather than the previous item's points.
					series.clear();

					if (
						dataItems.size() <= 0 ||
						list.getSelectedIndex() < 0
					) return;

					DataItem item = (DataItem)dataItems.get(
						list.getSelectedIndex()
					);

					// グラフにデータを登録
					chart.setTitle(item.toString());
					rangeAxis.setLabel(item.getUnit());
					// Each record adds at most one point, because the inner loop stops at the
					// first item whose index matches. Records without the item add nothing.
					for ( int i=0; i<bixpp.getRecordSize(); i++ ) {
						for (
							int j=0; j<bixpp.getRecord(i).size(); j++ ) {
							if (
								bixpp.getRecord(i).getItem(j).getIndex() ==
								item.getIndex()
							) {
								series.add(
									bixpp.getRecord(i).getDays(),
									bixpp.getRecord(i).getItem(j).getValue()
								);
								break;
							}
						}
					}
				}
			}
		);
		JScrollPane scroll = new JScrollPane(list);
		scroll.setPreferredSize(new Dimension(200, -1));
		scroll.setMinimumSize(new Dimension(100, 100));

		// グラフ表示エリア
		series = new XYSeries("");

		collection = new XYSeriesCollection(series);
		chart = ChartFactory.createXYLineChart(
						"",
						"生産経過日数",
						"",
						collection,
						PlotOrientation.VERTICAL,
						false,	// 凡例表示
						true,	// ツールチップ
						false	// URL
		);
		// 描画の背景を白にする
		chart.setBackgroundPaint(Color.WHITE);
		chart.setBorderVisible(true);
		RenderingHints hints = new RenderingHints(
			RenderingHints.KEY_ANTIALIASING,
			RenderingHints.VALUE_ANTIALIAS_OFF
		);
		chart.setRenderingHints(hints);

		XYPlot plot = (XYPlot)chart.getPlot();
		plot.setDomainGridlinesVisible(false);
		plot.setRangeGridlinesVisible(false);
		plot.setInsets(new Insets(30, 30, 30 ,30));

		StandardXYItemRenderer renderer =
			(StandardXYItemRenderer)plot.getRenderer();
		renderer.setPlotShapes(true);
		renderer.setSeriesPaint(0, Color.BLUE);

		// ラベルを表示する
		renderer.setItemLabelsVisible(true);
		renderer.setBaseItemLabelsVisible(new Boolean(true));
		renderer.setSeriesItemLabelsVisible(
			1,	// グラフシリーズ
			new Boolean(true)
		);
		// ラベルの表示位置を設定する
		renderer.setPositiveItemLabelPosition(new ItemLabelPosition(
			ItemLabelAnchor.OUTSIDE12, TextAnchor.BOTTOM_CENTER));

		domainAxis = plot.getDomainAxis();
		// Day counts are whole numbers, so integer tick units keep fractional ticks off the day
		// axis.
		domainAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
		rangeAxis = plot.getRangeAxis();
		// Auto range without zero lets the value axis fit the plotted values instead of stretching
		// down to zero.
		rangeAxis.setAutoRange(true);
		rangeAxis.setVisible(true);
		((NumberAxis)rangeAxis).setAutoRangeIncludesZero(false);

		ChartPanel chartPanel = new ChartPanel(chart);
		chartPanel.setPreferredSize(new Dimension(500, 600));
		chartPanel.setMinimumSize(new Dimension(300, 300));
		chartPanel.setPopupMenu(null);

		JSplitPane sp = new JSplitPane();
		sp.setOneTouchExpandable(true);
		sp.setLeftComponent(chartPanel);
		sp.setRightComponent(scroll);
		// A resize weight of 1.0 gives all extra width to the chart on the left and leaves the
		// list at its preferred width.
		sp.setResizeWeight(1.0);
		main.setConstraints(sp, con);
		add(sp);
	}
	public void parse() {
		dataItems.clear();

		for ( int i=0; i<bixpp.getRecordingDefinitionSize(); i++ ) {
			if ( bixpp.getRecordItem(i).getKind().equals("DataItem") ) {
				dataItems.add(
					bixpp.getRecordItem(i)
				);
			}
		}
		// The day axis runs from 0 to one past the last record's day count; a last record at day
		// 30 gives a range of 0 to 31.
		domainAxis.setRange(0.0, bixpp.getLastRecord().getDays() + 1);
		list.setListData(dataItems);
		// Selecting the first entry fires the selection listener, which draws that item, so no
		// separate plot call is needed here.
		list.setSelectedIndex(0);	// リストの先頭項目を選択
	}
}
