/*
 * Shows three tabbed line charts of per-tone xDSL loop diagnosis values: magnitude, quiet line PSD
 * and SNR, each with an upstream series in blue and a downstream series in red. paintChart stores
 * three row vectors with the card and port, builds all three datasets and charts, and puts each
 * chart panel in its tab's scroll pane. Each tab's two check boxes call chart1Change, chart2Change
 * or chart3Change, which rebuild only that tab's dataset from the stored rows. paintChart must
 * therefore run before any box is toggled. createBarChart and createChartPanel are shared by every
 * redraw.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.LegendItemCollection;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.NumberTickUnit;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.data.xy.CategoryTableXYDataset;

public class xDSLLoopDiagnosisChart extends JPanel {

	/**
	 * Rows for the magnitude chart. In each row, element 0 is the tone, element 1 the upstream
	 * value and element 2 the downstream value, and "NA" marks a missing value. paintChart keeps
	 * the rows so check box toggles can rebuild the chart without new data.
	 */
	Vector data1 = null;

	ChartPanel barchartpanel = null;

	JFreeChart barchart1 = null;

	ChartPanel barchartpane2 = null;
	JFreeChart barchart2 = null;
	CategoryTableXYDataset bardataset1 = null;
	CategoryTableXYDataset bardataset2 = null;
	
	/**
	 * Rows for the quiet line PSD chart, laid out like data1. chart2Change walks it using data1's
	 * size, so it needs at least as many rows as data1.
	 */
	Vector data2 = null;
	ChartPanel barchartpane3 = null;
	JFreeChart barchart3 = null;
	
	ChartPanel barchartpane4 = null;
	JFreeChart barchart4 = null;
	CategoryTableXYDataset bardataset3 = null;
	CategoryTableXYDataset bardataset4 = null;

	/**
	 * Rows for the SNR chart, laid out like data1; chart3Change walks it by its own size.
	 */
	Vector data3 = null;
	ChartPanel barchartpane5 = null;
	JFreeChart barchart5 = null;
	
	ChartPanel barchartpane6 = null;
	JFreeChart barchart6 = null;
	CategoryTableXYDataset bardataset5 = null;
	CategoryTableXYDataset bardataset6 = null;
	
	/**
	 * Card and port passed to paintChart; they are only turned into text for the chart titles, as
	 * "(slot_port)".
	 */
	Card slot = null;
	Port port = null;

	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel2 = new JPanel();
	/**
	 * One border instance shared by the button bar and the three tab panels.
	 */
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	JPanel jPanel3 = new JPanel();
	JPanel jPanel6 = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	BorderLayout borderLayout3 = new BorderLayout();
	JScrollPane jScrollPane1 = new JScrollPane();
	JScrollPane jScrollPane3 = new JScrollPane();
	JButton jButton1 = new JButton();
	JTabbedPane jTabbedPane1 = new JTabbedPane();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel4 = new JPanel();
	JCheckBox jCheckBox1 = new JCheckBox();
	JCheckBox jCheckBox2 = new JCheckBox();
	JCheckBox jCheckBox3 = new JCheckBox();
	JCheckBox jCheckBox4 = new JCheckBox();
	JPanel jPanel5 = new JPanel();
	BorderLayout borderLayout4 = new BorderLayout();
	JScrollPane jScrollPane5 = new JScrollPane();
	JPanel jPanel7 = new JPanel();
	JCheckBox jCheckBox5 = new JCheckBox();
	JCheckBox jCheckBox6 = new JCheckBox();

	/**
	 * Builds the widgets only; the charts stay empty until paintChart is called. An exception from
	 * jbInit is printed and the panel is left as far as it got.
	 */
	public xDSLLoopDiagnosisChart() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		// All six boxes start checked, matching paintChart, which plots both directions without
		// reading the boxes.
		jCheckBox1.setSelected(true);
		jCheckBox2.setSelected(true);
		jCheckBox3.setSelected(true);
		jCheckBox4.setSelected(true);
		jCheckBox5.setSelected(true);
		jCheckBox6.setSelected(true);
		this.setLayout(borderLayout1);
		jPanel2.setBorder(border1);
		jPanel3.setLayout(borderLayout2);
		jPanel6.setLayout(borderLayout3);
		jPanel3.setBorder(border1);
		jPanel6.setBorder(border1);
		jButton1.setText("Close");
		// Enter on the focused Close button goes through jButton1_keyReleased to a button click,
		// so it closes the window like a mouse click does.
		jButton1.addKeyListener(new xDSLLoopDiagnosisChart_jButton1_keyAdapter(
				this));
		jButton1
				.addActionListener(new xDSLLoopDiagnosisChart_jButton1_actionAdapter(
						this));
		jCheckBox1.setText("Magnitude DownStream (dB)");
		jCheckBox1
				.addActionListener(new xDSLLoopDiagnosisChart_jCheckBox1_actionAdapter(
						this));
		jCheckBox2.setToolTipText("");
		jCheckBox2.setText("Magnitude UpStream (dB)");
		jCheckBox2
				.addActionListener(new xDSLLoopDiagnosisChart_jCheckBox2_actionAdapter(
						this));
		jCheckBox3.setText("Quiet Line PSD DownStream (dB)");
		jCheckBox3
				.addActionListener(new xDSLLoopDiagnosisChart_jCheckBox3_actionAdapter(
						this));
		jCheckBox4.setText("Quiet Line PSD UpStream (dB)");
		jCheckBox4
				.addActionListener(new xDSLLoopDiagnosisChart_jCheckBox4_actionAdapter(
						this));
		jPanel5.setLayout(borderLayout4);
		jCheckBox5.setText("SNR DownStream (dB)");
		jCheckBox5
				.addActionListener(new xDSLLoopDiagnosisChart_jCheckBox5_actionAdapter(
						this));
		jCheckBox6.setText("SNR UpStream (dB)");
		jCheckBox6
				.addActionListener(new xDSLLoopDiagnosisChart_jCheckBox6_actionAdapter(
						this));
		jPanel5.setBorder(border1);
		this.add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(jButton1, null);
		// Tabs in order: Magnitude holds jScrollPane1, Quiet Line PSD holds jScrollPane3 and SNR
		// holds jScrollPane5. The chart panels built later go into these scroll panes' viewports.
		jTabbedPane1.add(jPanel3, "Magnitude");
		jPanel3.add(jScrollPane1, BorderLayout.CENTER);
		jTabbedPane1.add(jPanel6, "Quiet Line PSD");
		jPanel6.add(jScrollPane3, BorderLayout.CENTER);
		this.add(jTabbedPane1, BorderLayout.CENTER);
		jPanel3.add(jPanel1, BorderLayout.SOUTH);
		// In each tab the upstream box is added before the downstream box, so it sits on the left.
		jPanel1.add(jCheckBox2, null);
		jPanel1.add(jCheckBox1, null);
		jPanel6.add(jPanel4, BorderLayout.SOUTH);
		jPanel4.add(jCheckBox4, null);
		jPanel4.add(jCheckBox3, null);
		jTabbedPane1.add(jPanel5, "SNR");
		jPanel5.add(jScrollPane5, BorderLayout.CENTER);
		jPanel5.add(jPanel7, BorderLayout.SOUTH);
		jPanel7.add(jCheckBox6, null);
		jPanel7.add(jCheckBox5, null);
	}

	/**
	 * Returns without changing anything when data1 or data2 is null. data2 and data3 are indexed
	 * by data1's row positions, so they need at least data1.size() rows. A value that is neither
	 * "NA" nor a number makes Double.parseDouble throw NumberFormatException, which stops the
	 * redraw.
	 */
	public void paintChart(Vector data1, Vector data2,Vector data3, Card slot, Port port) {
		if(data1==null||data2==null)
			return;
		this.data1 = data1;
		this.data2 = data2;
		this.data3 = data3;
		this.slot = slot;
		this.port = port;
		bardataset1 = new CategoryTableXYDataset();
		bardataset3 = new CategoryTableXYDataset();
		bardataset5 = new CategoryTableXYDataset();
		// The first pass adds upstream points only from the first 64 rows (i from 0 to 63); later
		// rows give downstream points only. For example, row 0 = ["1", "-20.5", "NA"] adds (1,
		// -20.5) to "Magnitude UpStream (dB)" and adds nothing downstream in the second pass.
		for (int i = 0; i < data1.size(); i++) {
			Vector buffer = (Vector) data1.elementAt(i);
			Vector buffer2 = (Vector) data2.elementAt(i);
			Vector buffer3 = (Vector) data3.elementAt(i);
			if (i < 64) {
				if (buffer.get(1).toString().equals("NA") == false) {
					bardataset1.add(Double.parseDouble(buffer.get(0).toString()), Double.parseDouble(buffer.get(1).toString()), "Magnitude UpStream (dB)");
				}
				if (buffer2.get(1).toString().equals("NA") == false) {
					bardataset3.add(Double.parseDouble(buffer2.get(0).toString()), Double
							.parseDouble(buffer2.get(1).toString()), "Quiet Line PSD UpStream (dB)");
				}
				if (buffer3.get(1).toString().equals("NA") == false) {
					bardataset5.add(Double.parseDouble(buffer3.get(0).toString()), Double
							.parseDouble(buffer3.get(1).toString()), "SNR UpStream (dB)");
				}
			} 
		}
		// Upstream is added before downstream, so on a full redraw upstream is series 0.
		for (int i = 0; i < data1.size(); i++) {
			Vector buffer = (Vector) data1.elementAt(i);
			Vector buffer2 = (Vector) data2.elementAt(i);
			Vector buffer3 = (Vector) data3.elementAt(i);
			// Downstream points come from element 2 of every row, with no 64-row limit.
			if (buffer.get(2).toString().equals("NA") == false) {
				bardataset1.add(Double.parseDouble(buffer.get(0).toString()), Double.parseDouble(buffer.get(2).toString()), "Magnitude DownStream (dB)");
			}
			if (buffer2.get(2).toString().equals("NA") == false) {
				bardataset3.add(Double.parseDouble(buffer2.get(0).toString()), Double
						.parseDouble(buffer2.get(2).toString()), "Quiet Line PSD DownStream (dB)");
			}
			if (buffer3.get(2).toString().equals("NA") == false) {
				bardataset5.add(Double.parseDouble(buffer3.get(0).toString()), Double
						.parseDouble(buffer3.get(2).toString()), "SNR DownStream (dB)");
			}
		}
		// Each chart gets a new chart object and a new panel, and these fields then point only to
		// the new ones.
		barchart1 = createBarChart(bardataset1);
		barchartpanel = createChartPanel(barchart1);
		
		barchart3 = createBarChart(bardataset3);
		barchartpane3 = createChartPanel(barchart3);
		
		barchart5 = createBarChart(bardataset5);
		barchartpane5 = createChartPanel(barchart5);
		
		// The titles build slot and port in by string concatenation, so a null one shows as
		// "null".
		barchart1.setTitle("Loop Diagnosis Magnitude (" + slot + "_" + port + ")");
		barchart3.setTitle("Loop Diagnosis Quiet Line PSD (" + slot + "_" + port + ")");
		barchart5.setTitle("Loop Diagnosis SNR (" + slot + "_" + port + ")");
		// A viewport holds one view, so adding the new chart panel replaces any chart shown there
		// before.
		jScrollPane1.getViewport().add(barchartpanel);
		jScrollPane3.getViewport().add(barchartpane3);
		jScrollPane5.getViewport().add(barchartpane5);
	}

	/**
	 * Standalone test window. It tries the Windows look and feel and ignores any failure to load
	 * it, keeping the default. It then shows the panel without calling paintChart, so the tabs
	 * show empty scroll panes.
	 */
	public static void main(String args[]) {
		try {
			UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
		} catch (UnsupportedLookAndFeelException ex) {
		} catch (IllegalAccessException ex1) {
		} catch (InstantiationException ex2) {
		} catch (ClassNotFoundException ex3) {
		}
		JFrame jf = new JFrame();
		jf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		xDSLLoopDiagnosisChart barchartpanel = new xDSLLoopDiagnosisChart();		
		jf.getContentPane().add(barchartpanel, BorderLayout.CENTER);
		jf.pack();
		jf.setVisible(true);
	}

	/**
	 * Builds an XY line chart with tone on the x axis and dB on the y axis, with legend and
	 * tooltips on and URLs off. Series colours come from the legend labels: a label containing
	 * "UpStream" gets blue, one containing "DownStream" gets red, and the "" placeholder gets
	 * neither. The legend position i is used as the series index, which matches only while the
	 * legend lists series in dataset order.
	 */
	private JFreeChart createBarChart(CategoryTableXYDataset dataset) {
		JFreeChart chart = ChartFactory
		.createXYLineChart("ADSL Loop Diagnosis Bar Chart", "Tone",
				"Value(dB)", dataset, PlotOrientation.VERTICAL,
				true, true, false);

		XYPlot xyPlot = chart.getXYPlot();

		LegendItemCollection lic = xyPlot.getLegendItems();
		if (lic.getItemCount() > 0) {
			for (int i = 0; i < lic.getItemCount(); i++) {
				if (lic.get(i).getLabel().indexOf("UpStream") != -1)
					xyPlot.getRenderer().setSeriesPaint(i, Color.blue);
				else if (lic.get(i).getLabel().indexOf("DownStream") != -1)
					xyPlot.getRenderer().setSeriesPaint(i, Color.red);
			}
		}

		// hide the empty placeholder series added when only one direction is shown
		XYItemRenderer renderer = xyPlot.getRenderer();
		// Series 0 is hidden only when it is this dataset's "" placeholder, added when only one
		// direction of the chart's pair is shown.
		if (dataset.getSeriesCount() > 0 && "".equals(dataset.getSeriesKey(0)))
			renderer.setSeriesVisible(0, Boolean.FALSE);

		// 用于显示下界线基准数的数字轴为只显示整数
		NumberAxis rangeAxis = (NumberAxis) xyPlot.getRangeAxis();
		// Integer-only tick units keep the y axis labels at whole dB values. Including zero keeps
		// 0 dB in view even when every value is negative.
		rangeAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
		rangeAxis.setAutoRangeIncludesZero(true);

		NumberAxis domainAxis = (NumberAxis) xyPlot.getDomainAxis();
		// The x axis is fixed to tones 0 to 520 with a tick every 15 tones. It does not follow the
		// data, so tones outside this range are not drawn.
		domainAxis.setRange(0, 520);
		NumberTickUnit tu = new NumberTickUnit(15);
		domainAxis.setTickUnit(tu);

		xyPlot.setRangeGridlinesVisible(true);

		return chart;
	}

	/**
	 * Paints the chart background with a horizontal gradient from white at x 0 to red at x 1000.
	 * The false argument turns off the ChartPanel's off-screen buffer, and the preferred size is
	 * 300 by 270 pixels.
	 */
	private ChartPanel createChartPanel(JFreeChart chart) {
		chart.setBackgroundPaint(new GradientPaint(0.0F, 0.0F, Color.white,
				1000.0F, 0.0F, Color.red));
		ChartPanel chartPanel = new ChartPanel(chart, false);
		chartPanel.setPreferredSize(new Dimension(300, 270));
		return chartPanel;
	}

	/**
	 * Hides the window that UIUtil.getWindow returns for this panel; setVisible(false) hides it
	 * without disposing it.
	 */
	public void jButton1_actionPerformed(ActionEvent e) {
		UIUtil.getWindow(this).setVisible(false);
	}

	/**
	 * Rebuilds only the magnitude chart from data1, according to jCheckBox2 (upstream) and
	 * jCheckBox1 (downstream). It needs paintChart to have stored data1 first, or data1.size()
	 * throws NullPointerException. With both boxes cleared no branch runs, so the chart is drawn
	 * from an empty dataset.
	 */
	private void chart1Change() {
		bardataset1 = new CategoryTableXYDataset();
		if (jCheckBox2.isSelected() == true && jCheckBox1.isSelected() == true) {
			for (int i = 0; i < data1.size(); i++) {
				Vector buffer = (Vector) data1.elementAt(i);
				if (i < 64) {
					if (buffer.get(1).toString().equals("NA") == false) {
						bardataset1.add(Double.parseDouble(buffer.get(0).toString()), Double.parseDouble(buffer.get(1).toString()), "Magnitude UpStream (dB)");
					}
				}
			}
			for (int i = 0; i < data1.size(); i++) {
				Vector buffer = (Vector) data1.elementAt(i);
				if (buffer.get(2).toString().equals("NA") == false) {
					bardataset1.add(Double.parseDouble(buffer.get(0).toString()), Double.parseDouble(buffer.get(2).toString()), "Magnitude DownStream (dB)");
				}
			}
		} else if (jCheckBox2.isSelected() == true
				&& jCheckBox1.isSelected() == false) {
			// With only one direction shown, each row first adds an (i, 0) point to the "" series.
			// That series is created before any real series, so it becomes series 0, which
			// createBarChart hides. For example, 3 rows give "" points (0,0), (1,0) and (2,0).
			for (int i = 0; i < data1.size(); i++) {
				bardataset1.add(i, 0, "");
				Vector buffer = (Vector) data1.elementAt(i);
				if (i < 64) {
					if (buffer.get(1).toString().equals("NA") == false) {
						bardataset1.add(Double.parseDouble(buffer.get(0).toString()), Double.parseDouble(buffer.get(1).toString()), "Magnitude UpStream (dB)");
					}
				}
			}
		} else if (jCheckBox2.isSelected() == false
				&& jCheckBox1.isSelected() == true) {
			for (int i = 0; i < data1.size(); i++) {
				bardataset1.add(i, 0, "");
				Vector buffer = (Vector) data1.elementAt(i);
				if (buffer.get(2).toString().equals("NA") == false) {
					bardataset1.add(Double.parseDouble(buffer.get(0).toString()), Double.parseDouble(buffer.get(2).toString()), "Magnitude DownStream (dB)");
				}
			}
		}

		barchart1 = createBarChart(bardataset1);
		barchartpanel = createChartPanel(barchart1);
		barchart1.setTitle("Loop Diagnosis Magnitude (" + slot + "_" + port + ")");
		jScrollPane1.getViewport().add(barchartpanel);
	}

	/**
	 * Works like chart1Change for the quiet line PSD tab, driven by jCheckBox4 (upstream) and
	 * jCheckBox3 (downstream). It loops up to data1.size() but reads its rows from data2.
	 */
	private void chart2Change() {
		bardataset3 = new CategoryTableXYDataset();
		if (jCheckBox4.isSelected() == true && jCheckBox3.isSelected() == true) {
			for (int i = 0; i < data1.size(); i++) {
				Vector buffer = (Vector) data2.elementAt(i);
				if (i < 64) {
					if (buffer.get(1).toString().equals("NA") == false) {
						bardataset3.add(Double.parseDouble(buffer.get(0).toString()), Double
								.parseDouble(buffer.get(1).toString()), "Quiet Line PSD UpStream (dB)");
					}
				}
			}
			for (int i = 0; i < data1.size(); i++) {
				Vector buffer = (Vector) data2.elementAt(i);
				if (buffer.get(2).toString().equals("NA") == false) {
					bardataset3.add(Double.parseDouble(buffer.get(0).toString()), Double
							.parseDouble(buffer.get(2).toString()), "Quiet Line PSD DownStream (dB)");
				}
			}
		} else if (jCheckBox4.isSelected() == true && jCheckBox3.isSelected() == false) {
			for (int i = 0; i < data1.size(); i++) {
				bardataset3.add(i, 0, "");
				Vector buffer = (Vector) data2.elementAt(i);
				if (i < 64) {
					if (buffer.get(1).toString().equals("NA") == false) {
						bardataset3.add(Double.parseDouble(buffer.get(0).toString()), Double
								.parseDouble(buffer.get(1).toString()), "Quiet Line PSD UpStream (dB)");
					}
				}
			}
		} else if (jCheckBox4.isSelected() == false
				&& jCheckBox3.isSelected() == true) {
			for (int i = 0; i < data1.size(); i++) {
				bardataset3.add(i, 0, "");
				Vector buffer = (Vector) data2.elementAt(i);
				if (buffer.get(2).toString().equals("NA") == false) {
					bardataset3.add(Double.parseDouble(buffer.get(0).toString()), Double.parseDouble(buffer.get(2).toString()), "Quiet Line PSD DownStream (dB)");
				}
			}
		}

		barchart3 = createBarChart(bardataset3);
		barchartpane3 = createChartPanel(barchart3);
		barchart3.setTitle("Loop Diagnosis Quiet Line PSD (" + slot + "_" + port + ")");
		jScrollPane3.getViewport().add(barchartpane3);
	}

	/**
	 * Works like chart1Change for the SNR tab, driven by jCheckBox6 (upstream) and jCheckBox5
	 * (downstream), and loops over data3's own size.
	 */
	private void chart3Change() {
		bardataset5 = new CategoryTableXYDataset();
		if (jCheckBox6.isSelected() == true && jCheckBox5.isSelected() == true) {
			for (int i = 0; i < data3.size(); i++) {
				Vector buffer = (Vector) data3.elementAt(i);
				if (i < 64) {
					if (buffer.get(1).toString().equals("NA") == false) {
						bardataset5.add(Double.parseDouble(buffer.get(0).toString()), Double
								.parseDouble(buffer.get(1).toString()), "SNR UpStream (dB)");
					}
				}
			}
			for (int i = 0; i < data3.size(); i++) {
				Vector buffer = (Vector) data3.elementAt(i);
				if (buffer.get(2).toString().equals("NA") == false) {
					bardataset5.add(Double.parseDouble(buffer.get(0).toString()), Double
							.parseDouble(buffer.get(2).toString()), "SNR DownStream (dB)");
				}
			}
		} else if (jCheckBox6.isSelected() == true
				&& jCheckBox5.isSelected() == false) {
			for (int i = 0; i < data3.size(); i++) {
				bardataset5.add(i, 0, "");
				Vector buffer = (Vector) data3.elementAt(i);
				if (i < 64) {
					if (buffer.get(1).toString().equals("NA") == false) {
						bardataset5.add(Double.parseDouble(buffer.get(0).toString()), Double
								.parseDouble(buffer.get(1).toString()), "SNR UpStream (dB)");
					}
				}
			}
		} else if (jCheckBox6.isSelected() == false
				&& jCheckBox5.isSelected() == true) {
			for (int i = 0; i < data3.size(); i++) {
				bardataset5.add(i, 0, "");
				Vector buffer = (Vector) data3.elementAt(i);
				if (buffer.get(2).toString().equals("NA") == false) {
					bardataset5.add(Double.parseDouble(buffer.get(0).toString()), Double
							.parseDouble(buffer.get(2).toString()), "SNR DownStream (dB)");
				}
			}
		}

		barchart5 = createBarChart(bardataset5);
		barchartpane5 = createChartPanel(barchart5);
		barchart5.setTitle("Loop Diagnosis SNR (" + slot + "_" + port + ")");
		jScrollPane5.getViewport().add(barchartpane5);
	}

	/**
	 * Either box of a tab redraws that tab's chart from the current state of both its boxes.
	 */
	public void jCheckBox2_actionPerformed(ActionEvent e) {
		chart1Change();
	}

	public void jCheckBox1_actionPerformed(ActionEvent e) {
		chart1Change();
	}

	public void jCheckBox4_actionPerformed(ActionEvent e) {
		chart2Change();
	}

	public void jCheckBox3_actionPerformed(ActionEvent e) {
		chart2Change();
	}

	public void jCheckBox6_actionPerformed(ActionEvent e) {
		chart3Change();
	}

	public void jCheckBox5_actionPerformed(ActionEvent e) {
		chart3Change();
	}
	/**
	 * Acts only when Enter is released. doClick fires the button's action listeners, so the Close
	 * action runs; it is skipped while the button is disabled.
	 */
	void jButton1_keyReleased(KeyEvent e){
		if(e.getKeyCode()==KeyEvent.VK_ENTER){
			if (jButton1.isEnabled()){
				jButton1.doClick();
			}
		}		
	}

	
}
