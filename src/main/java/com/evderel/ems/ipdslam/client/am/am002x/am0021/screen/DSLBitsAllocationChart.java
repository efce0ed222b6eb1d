/*
 * Draws a port's bits per tone as two XY bar charts stacked in scroll panes, upstream above and
 * downstream below, with a Close button that hides the window. paintChart builds both datasets
 * from rows of tone, upstream and downstream values, creates the charts through createBarChart1,
 * createBarChart2 and createChartPanel, and puts the panels into the scroll panes. Until
 * paintChart is called, both panes are empty.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.NumberTickUnit;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.xy.CategoryTableXYDataset;

public class DSLBitsAllocationChart extends JPanel {
	/**
	 * The last non-null row vector passed to paintChart.
	 */
	Vector data = null;
	ChartPanel barchartpanel = null;
	JFreeChart barchart1 = null;

	ChartPanel barchartpane2 = null;
	JFreeChart barchart2 = null;

	/**
	 * Rebuilt on each paintChart call: set 1 holds the upstream values of the first 64 rows, set 2
	 * the downstream values of all rows.
	 */
	CategoryTableXYDataset bardataset1 = null;
	CategoryTableXYDataset bardataset2 = null;

	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel3 = new JPanel();
	JButton jButton1 = new JButton();
	GridBagLayout gridBagLayout1 = new GridBagLayout();

	JScrollPane jScrollPane1 = new JScrollPane();
	JScrollPane jScrollPane2 = new JScrollPane();

	public DSLBitsAllocationChart() {
		try {
			jbInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Placeholder categories 0..end-1, each with value 0 under an empty series key: 512 of them
	 * for DSLType 1 and 64 for any other value.
	 */
	private DefaultCategoryDataset createDefaultBarDataset(int DSLType) {
		DefaultCategoryDataset localXYDataset = new DefaultCategoryDataset();
		int end = 0;
		if (DSLType == 1) {
			end = 512;
		}
		else {
			end = 64;
		}

		for (int i = 0; i < end; i++) {
			localXYDataset.addValue(0, "", new Integer(i));
		}

		return localXYDataset;
	}

	private JFreeChart createBarChart1(CategoryTableXYDataset localXYDataset) {
		// Upstream chart with the legend and URLs off and tooltips on; the titles given here are
		// replaced in paintChart.
		JFreeChart localJFreeChart = ChartFactory.createXYBarChart(
				"xDSL Bits Allocation Bar Chart", "Tone", false, "Value",
				localXYDataset, PlotOrientation.VERTICAL, false, true, false);
		
		XYPlot xyPlot = localJFreeChart.getXYPlot();

		NumberAxis numberaxis = (NumberAxis) xyPlot.getRangeAxis();
		// Integer ticks on the value axis, with zero always kept in range so short bars stay
		// visible from the base.
		numberaxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
		numberaxis.setAutoRangeIncludesZero(true);
		
		// x axis for bars
		NumberAxis localNumberAxis = (NumberAxis) xyPlot.getDomainAxis();
		// Fixed 0..64 tone range with a tick every 2, matching the at most 64 rows paintChart puts
		// in the upstream set.
		localNumberAxis.setRange(0, 64);
		localNumberAxis.setTickUnit(new NumberTickUnit(2));
		xyPlot.setRangeGridlinesVisible(true);
		return localJFreeChart;
	}

	private JFreeChart createBarChart2(CategoryTableXYDataset localXYDataset) {
		JFreeChart localJFreeChart = ChartFactory.createXYBarChart(
				"xDSL Bits Allocation Bar Chart", "Tone",
				false, "Value", localXYDataset, PlotOrientation.VERTICAL,
				false, true, false);

		XYPlot xyPlot = localJFreeChart.getXYPlot();

		NumberAxis numberaxis = (NumberAxis) xyPlot.getRangeAxis();
		numberaxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
		numberaxis.setAutoRangeIncludesZero(true);
		
		// x axis for bars
		NumberAxis localNumberAxis = (NumberAxis) xyPlot.getDomainAxis();
		// Downstream tone axis fixed at 0..520 with a tick every 15; tones outside this range fall
		// off the chart.
		localNumberAxis.setRange(0, 520);
		localNumberAxis.setTickUnit(new NumberTickUnit(15));
		xyPlot.setRangeGridlinesVisible(true);
		return localJFreeChart;
	}

	private ChartPanel createChartPanel(JFreeChart paramJFreeChart) {
		// A horizontal white-to-red gradient across 1000 pixels as the chart background, inside an
		// unbuffered ChartPanel with a preferred size of 600 by 270.
		GradientPaint localGradientPaint = new GradientPaint(0.0F, 0.0F, Color.white, 1000.0F, 0.0F, Color.red);
		paramJFreeChart.setBackgroundPaint(localGradientPaint);
		ChartPanel localChartPanel = new ChartPanel(paramJFreeChart, false);
		localChartPanel.setPreferredSize(new Dimension(600, 270));
		return localChartPanel;
	}

	public static void main(String[] paramArrayOfString) {
		// Any look-and-feel failure is ignored and the default stays; the frame opens with empty
		// panes because paintChart is not called, and 3 is JFrame.EXIT_ON_CLOSE.
		try {
			UIManager
					.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
		}
		catch (UnsupportedLookAndFeelException localUnsupportedLookAndFeelException) {
		}
		catch (IllegalAccessException localIllegalAccessException) {
		}
		catch (InstantiationException localInstantiationException) {
		}
		catch (ClassNotFoundException localClassNotFoundException) {
		}
		JFrame localJFrame = new JFrame();
		localJFrame.setDefaultCloseOperation(3);
		DSLBitsAllocationChart localBusyHourChart = new DSLBitsAllocationChart();
		localJFrame.getContentPane().add(localBusyHourChart, "Center");
		localJFrame.pack();
		localJFrame.setVisible(true);
	}

	void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		jButton1.setText("Close");
		jButton1.addKeyListener(new DSLBitsAllocationChart_jButton1_keyAdapter(this));
		jButton1.addActionListener(new DSLBitsAllocationChart_jButton1_actionAdapter(this));
		jPanel1.setLayout(gridBagLayout1);		
		this.add(jPanel1, BorderLayout.CENTER);
		// Both scroll panes have equal weights in GridBag rows 0 and 1, so they split the centre
		// height evenly and fill it.
		jPanel1.add(jScrollPane1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		jPanel1.add(jScrollPane2, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		this.add(jPanel3, BorderLayout.SOUTH);
		jPanel3.add(jButton1, null);

	}

	public void paintChart(Vector vData, Card card, Port port) {
		// Each row of vData is a Vector whose elements 0, 1 and 2 are tone, upstream and
		// downstream as numeric text; a shorter or non-numeric row throws before any panel is
		// replaced, and a null vData changes nothing.
		if (vData != null) {
			this.data = vData;
			bardataset1 = new CategoryTableXYDataset();
			bardataset2 = new CategoryTableXYDataset();

			for (int i = 0; i < vData.size(); i++) {
				Vector vd = (Vector) vData.get(i);
				// Only rows 0..63 go upstream; for example, with 512 rows, 64 are plotted upstream
				// and all 512 downstream.
				if (i < 64) {
					bardataset1.add(Double.parseDouble(vd.get(0).toString()),
							Double.parseDouble(vd.get(1).toString()), "");
				}
				bardataset2.add(Double.parseDouble(vd.get(0).toString()),
						Double.parseDouble(vd.get(2).toString()), "");
			}

			barchart1 = createBarChart1(bardataset1);
			barchartpanel = createChartPanel(barchart1);

			barchart2 = createBarChart2(bardataset2);
			barchartpane2 = createChartPanel(barchart2);

			// card and port appear in the titles through their string forms.
			barchart1.setTitle("xDSL Bits Allocation UpStream ( " + card + "_"
					+ port + " ) ");
			barchart2.setTitle("xDSL Bits Allocation DownStream ( " + card
					+ "_" + port + " ) ");
			// Adding to a viewport replaces its single view, so each call swaps in the new charts.
			jScrollPane1.getViewport().add(barchartpanel);
			jScrollPane2.getViewport().add(barchartpane2);

		}

	}

	static class PaintChart extends Thread {
		private final DSLBitsAllocationChart panel;

		public PaintChart(DSLBitsAllocationChart panel) {
			this.panel = panel;
		}

		public void run() {

		}
	}

	void jButton1_actionPerformed(ActionEvent e) {
		// Hides the enclosing window instead of disposing it, so it can be shown again.
		Window window = UIUtil.getWindow(this);
		window.setVisible(false);
	}

	void jButton1_keyReleased(KeyEvent e) {
		// Enter on the focused Close button clicks it, but only while the button is enabled.
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && jButton1.isEnabled()) {
			jButton1.doClick();
		}
	}
}
