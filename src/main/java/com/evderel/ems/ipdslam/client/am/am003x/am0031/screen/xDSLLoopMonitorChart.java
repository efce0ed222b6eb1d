/*
 * Shows loop monitor measurements for one slot and port as two line charts of value in dB against
 * tone, on a "Magnitude" tab and a "Quiet Line PSD" tab. A caller passes two row vectors to
 * paintChart, which keeps them in fields and draws both directions on each chart. Each tab's
 * checkboxes then rebuild only that tab's chart from the stored rows through chart1Change or
 * chart2Change. Both paths build the chart with createBarChart and wrap it with createChartPanel.
 * paintChart must run before any checkbox is toggled, since the rebuilds read data1 and data2.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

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
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.xy.CategoryTableXYDataset;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.Card;

/**
 * Each row in data1 and data2 is a Vector whose element 0 is the tone used as x, element 1 the
 * upstream value and element 2 the downstream value; a value is parsed with Double.parseDouble
 * unless its string form is exactly NA, in which case the point is skipped.
 */
public class xDSLLoopMonitorChart extends JPanel {
	
	// *define chart component*///
	Vector data1 = null;
	ChartPanel barchartpanel = null;
	JFreeChart barchart1 = null;
	ChartPanel barchartpane2 = null;
	JFreeChart barchart2 = null;
	/**
	 * bardataset1 backs the Magnitude chart and bardataset3 the Quiet Line PSD chart; every
	 * rebuild assigns a new instance instead of clearing the old one.
	 */
	CategoryTableXYDataset bardataset1 = null;
	DefaultCategoryDataset bardataset2 = null;
	Vector data2 = null;
	ChartPanel barchartpane3 = null;
	JFreeChart barchart3 = null;
	ChartPanel barchartpane4 = null;
	JFreeChart barchart4 = null;
	CategoryTableXYDataset bardataset3 = null;
	DefaultCategoryDataset bardataset4 = null;

	// *record slot & port number*///
	Card slot = null;
	/**
	 * slot and port appear only through string concatenation in the chart titles, giving for
	 * example "Loop Monitor Magnitude (" + slot + "_" + port + ")".
	 */
	Port port = null;

	// *for GUI*///
	
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel2 = new JPanel();
	/**
	 * One border instance is shared by the button panel and both tab panels.
	 */
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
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
	
	/**
	 * constructor
	 * 
	 */
	public xDSLLoopMonitorChart() {
		try {
			// If jbInit throws, the stack trace is printed and the constructor still returns a
			// partly built panel.
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Component initialization
	 * 
	 */
	private void jbInit() throws Exception {
        // All four boxes start checked, matching paintChart, which always draws both directions,
        // so the first toggle on a tab lands in one of the single-direction branches.
        jCheckBox1.setSelected(true);
        jCheckBox2.setSelected(true);
        jCheckBox3.setSelected(true);
        jCheckBox4.setSelected(true);
		this.setLayout(borderLayout1);
		jPanel2.setBorder(border1);
		jPanel3.setLayout(borderLayout2);
		jPanel6.setLayout(borderLayout3);
		jPanel3.setBorder(border1);
		jPanel6.setBorder(border1);
		jButton1.setText("Close");
		// Releasing Enter on the Close button is handled by jButton1_keyReleased.
		jButton1.addKeyListener(new xDSLLoopMonitorChart_jButton1_keyAdapter(
				this));
		jButton1.addActionListener(new xDSLLoopMonitorChart_jButton1_actionAdapter(
				this));
		jCheckBox1.setText("Magnitude DownStream (dB)");
		jCheckBox1.addActionListener(new xDSLLoopMonitorChart_jCheckBox1_actionAdapter(this));
		jCheckBox2.setToolTipText("");
		jCheckBox2.setText("Magnitude UpStream (dB)");
		jCheckBox2.addActionListener(new xDSLLoopMonitorChart_jCheckBox2_actionAdapter(this));
		jCheckBox3.setText("Quiet Line PSD DownStream (dB)");
		jCheckBox3.addActionListener(new xDSLLoopMonitorChart_jCheckBox3_actionAdapter(this));
		jCheckBox4.setText("Quiet Line PSD UpStream (dB)");
		jCheckBox4.addActionListener(new xDSLLoopMonitorChart_jCheckBox4_actionAdapter(this));
		// Layout: the Close button sits on the south edge, the tabs fill the centre, and each tab
		// puts its chart in a scroll pane with a row of checkboxes beneath it.
		this.add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(jButton1);
		jTabbedPane1.add(jPanel3,  "Magnitude");
		jPanel3.add(jScrollPane1, BorderLayout.CENTER);
		jTabbedPane1.add(jPanel6,  "Quiet Line PSD");
		jPanel6.add(jScrollPane3, BorderLayout.CENTER);
		this.add(jTabbedPane1, BorderLayout.CENTER);
		jPanel3.add(jPanel1, BorderLayout.SOUTH);
		jPanel1.add(jCheckBox2, null);
		jPanel1.add(jCheckBox1, null);
		jPanel6.add(jPanel4, BorderLayout.SOUTH);
		jPanel4.add(jCheckBox4, null);
		jPanel4.add(jCheckBox3, null);

	}

	// / <summary>
	// / Build both charts from the magnitude and quiet line PSD data.
	// / </summary>
	public void paintChart(Vector data1, Vector data2, Card slot, Port port) {
		// With either list null the method returns before touching any field, so an earlier chart
		// and stored rows stay as they were.
		if(data1 == null || data2 == null) return;
		this.data1 = data1;
		this.data2 = data2;

		this.slot = slot;
		this.port = port;
		bardataset1 = new CategoryTableXYDataset();
		bardataset3 = new CategoryTableXYDataset();
		// The loop is bounded by data1.size() but also reads data2.get(i), so data2 needs at least
		// as many rows as data1 or Vector.get throws.
		for (int i = 0; i < data1.size(); i++) {
			Vector tmp1 = ((Vector) data1.get(i));
			Vector tmp2 = ((Vector) data2.get(i));
			
			// Only rows 0 to 63 give upstream points; with 512 rows, upstream comes from rows 0 to
			// 63 and downstream from all 512 rows in the next loop.
			if (i < 64) {
				if (!tmp1.get(1).toString().equals("NA"))				
					bardataset1.add(Double.parseDouble(tmp1.get(0).toString()),
						    Double.parseDouble(tmp1.get(1).toString()),
				            "Magnitude UpStream (dB)");
				if (!tmp2.get(1).toString().equals("NA"))
					bardataset3.add(Double.parseDouble(tmp2.get(0).toString()),
						    Double.parseDouble(tmp2.get(1).toString()),  
				            "Quiet Line PSD UpStream (dB)");
			} 
		}
		// Downstream points are added in a second pass, so the upstream series, being named first,
		// comes before the downstream series in the dataset.
		for (int i = 0; i < data1.size(); i++) {
			Vector tmp1 = ((Vector) data1.get(i));
			Vector tmp2 = ((Vector) data2.get(i));
			if (!tmp1.get(2).toString().equals("NA"))				
				bardataset1.add(Double.parseDouble(tmp1.get(0).toString()),
					    Double.parseDouble(tmp1.get(2).toString()),  
			            "Magnitude DownStream (dB)");
			if (!tmp2.get(2).toString().equals("NA"))				
				bardataset3.add(Double.parseDouble(tmp2.get(0).toString()),
					    Double.parseDouble(tmp2.get(2).toString()),  
			            "Quiet Line PSD DownStream (dB)");
		}

		barchart1 = createBarChart(this.bardataset1);

		barchartpanel = createChartPanel(this.barchart1);

		barchart3 = createBarChart(this.bardataset3);

		barchartpane3 = createChartPanel(this.barchart3);

		this.barchart1.setTitle("Loop Monitor Magnitude (" + this.slot + "_"	+ this.port + ")");
		this.barchart3.setTitle("Loop Monitor Quiet Line PSD (" + this.slot	+ "_" + this.port + ")");

		// A viewport holds a single view, so adding the new chart panel replaces whatever chart
		// was shown before.
		this.jScrollPane1.getViewport().add(barchartpanel);

		this.jScrollPane3.getViewport().add(barchartpane3);
	}

	public static void main(String[] args) {
		try {
			// Stand-alone launcher showing an empty panel, since paintChart is never called; if
			// the Windows look and feel cannot be set, the default one stays.
			UIManager
					.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
		} catch (UnsupportedLookAndFeelException | IllegalAccessException | InstantiationException | ClassNotFoundException e) {
		}
		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		xDSLLoopMonitorChart m = new xDSLLoopMonitorChart();
		frame.getContentPane().add(m, BorderLayout.CENTER);

		frame.pack();
		frame.setVisible(true);
	}

	/**
	 * Builds an XY line chart despite the name, with a legend and tooltips, and colours, hides and
	 * scales its series as below.
	 */
	private JFreeChart createBarChart(CategoryTableXYDataset dataset) {
		// initional bar chart
		JFreeChart chart = ChartFactory.createXYLineChart(
				"ADSL Loop Monitor Bar Chart", // chart title
				"Tone", // domain axis label
				"Value(dB)", // range axis label
				dataset, // data
				PlotOrientation.VERTICAL, // orientation
				true, // include legend
				true, // tooltips
				false // urls
				);

		// render modify 
		XYPlot xyPlot = chart.getXYPlot();
		// The legend position is used as the series index: labels containing UpStream are drawn
		// blue and labels containing DownStream red, while the empty-key series matches neither
		// and keeps its default paint.
		LegendItemCollection ic = xyPlot.getLegendItems();

		if (ic.getItemCount()>0){
			int count = ic.getItemCount();
			for (int i =0; i<count;i++){
				if (ic.get(i).getLabel().indexOf("UpStream")!=-1){
					xyPlot.getRenderer().setSeriesPaint(i, Color.blue);
				} else if (ic.get(i).getLabel().indexOf("DownStream")!=-1){
					xyPlot.getRenderer().setSeriesPaint(i, Color.red);				
				}
			}
		}
		// hide the placeholder series when only one direction is selected
		XYItemRenderer xr = xyPlot.getRenderer();
		// In single-direction mode the empty-key series of zeros is added first, as series 0, and
		// is hidden here; a chart without that series keeps series 0 shown.
		if (dataset.getSeriesCount() > 0 && "".equals(dataset.getSeriesKey(0))) {
			xr.setSeriesVisible(0, false);
		}

		// set chart parameter
		NumberAxis Rangenumberaxis = (NumberAxis) xyPlot.getRangeAxis();
		// The value axis uses whole-number ticks and its auto range always takes in zero.
		Rangenumberaxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
		Rangenumberaxis.setAutoRangeIncludesZero(true);
		NumberAxis Domainnumberaxis = (NumberAxis) xyPlot.getDomainAxis();
		// The tone axis is fixed to 0–520 with a tick every 15, so tones above 520 fall outside
		// the visible area.
		Domainnumberaxis.setRange(0, 520);
		Domainnumberaxis.setTickUnit(new NumberTickUnit(15));
	    xyPlot.setRangeGridlinesVisible(true);
		
		return chart;
	}

	private ChartPanel createChartPanel(JFreeChart chart) {
		// control background color
		chart.setBackgroundPaint(new GradientPaint(0, 0, Color.white, 1000, 0,
				Color.red));
		// set dimension
		ChartPanel CP = new ChartPanel(chart, false);
		CP.setPreferredSize(new Dimension(300, 270));

		return CP;
	}

	public void jButton1_actionPerformed(ActionEvent e) {
		// Hides the window that UIUtil.getWindow returns for this panel.
		UIUtil.getWindow(this).setVisible(false);
	}
	
	// / <summary>
	// / Change bar chart 1 for selected values.
	// / </summary>
	private void chart1Change(){
		// Rebuilds the Magnitude chart from data1 using jCheckBox2 (upstream) and jCheckBox1
		// (downstream); with both unchecked, no branch runs and an empty titled chart is shown.
		bardataset1 = new CategoryTableXYDataset();
		// With both boxes checked, the dataset is rebuilt exactly as paintChart builds it.
		if (jCheckBox2.isSelected() && jCheckBox1.isSelected()){
			for (int i = 0; i < data1.size(); i++) {
				Vector tmp1 = ((Vector) data1.get(i));

				if (i < 64) {
					if (!tmp1.get(1).toString().equals("NA"))				
						bardataset1.add(Double.parseDouble(tmp1.get(0).toString()),
							    Double.parseDouble(tmp1.get(1).toString()),
					            "Magnitude UpStream (dB)");
				} 
			}
			for (int i = 0; i < data1.size(); i++) {
				Vector tmp1 = ((Vector) data1.get(i));
				if (!tmp1.get(2).toString().equals("NA"))				
					bardataset1.add(Double.parseDouble(tmp1.get(0).toString()),
						    Double.parseDouble(tmp1.get(2).toString()),  
				            "Magnitude DownStream (dB)");
			}
		} else if(jCheckBox2.isSelected() && !jCheckBox1.isSelected()){
			for (int i = 0; i < data1.size(); i++) {
				// The zero point (i, 0) under the empty key is added before any real point, so at
				// i=0 the placeholder becomes series 0 and upstream series 1; unlike upstream, it
				// gets a point for every row, not just the first 64.
				bardataset1.add(i,0,"");
				Vector tmp1 = ((Vector) data1.get(i));
				if (i < 64) {
					if (!tmp1.get(1).toString().equals("NA"))				
						bardataset1.add(Double.parseDouble(tmp1.get(0).toString()),
							    Double.parseDouble(tmp1.get(1).toString()),  
					            "Magnitude UpStream (dB)");
				} 
			}
		} else if(!jCheckBox2.isSelected() && jCheckBox1.isSelected()){
			for (int i = 0; i < data1.size(); i++) {
				// Same placeholder as in the upstream-only branch, here followed by downstream
				// points from every row.
				bardataset1.add(i,0,"");
				Vector tmp1 = ((Vector) data1.get(i));
				if (!tmp1.get(2).toString().equals("NA"))				
					bardataset1.add(Double.parseDouble(tmp1.get(0).toString()),
						    Double.parseDouble(tmp1.get(2).toString()),  
				            "Magnitude DownStream (dB)");
			}
		}
		
		// The new chart is installed in the same way as in paintChart, replacing the previous view
		// in jScrollPane1.
		barchart1 = createBarChart(this.bardataset1);
		barchartpanel = createChartPanel(this.barchart1);
		this.barchart1.setTitle("Loop Monitor Magnitude (" + this.slot + "_"	+ this.port + ")");
		this.jScrollPane1.getViewport().add(barchartpanel);		
	}
	
	// / <summary>
	// / Change bar chart 2 for selected values.
	// / </summary>
	private void chart2Change(){
		// Rebuilds the Quiet Line PSD chart from data2 using jCheckBox4 (upstream) and jCheckBox3
		// (downstream), following the same four cases as chart1Change.
		bardataset3 = new CategoryTableXYDataset();
		if (jCheckBox4.isSelected() && jCheckBox3.isSelected()){
			// Row count again comes from data1 while rows are read from data2, so data2 must be at
			// least as long as data1.
			for (int i = 0; i < data1.size(); i++) {
				Vector tmp2 = ((Vector) data2.get(i));
				if (i < 64) {					
					if (!tmp2.get(1).toString().equals("NA"))
						bardataset3.add(Double.parseDouble(tmp2.get(0).toString()),
							    Double.parseDouble(tmp2.get(1).toString()),
					            "Quiet Line PSD UpStream (dB)");
				} 
			}
			for (int i = 0; i < data1.size(); i++) {
				Vector tmp2 = ((Vector) data2.get(i));
				if (!tmp2.get(2).toString().equals("NA"))				
					bardataset3.add(Double.parseDouble(tmp2.get(0).toString()),
						    Double.parseDouble(tmp2.get(2).toString()),  
				            "Quiet Line PSD DownStream (dB)");
			}
		} else if(jCheckBox4.isSelected() && !jCheckBox3.isSelected()){
			for (int i = 0; i < data1.size(); i++) {
				bardataset3.add(i,0,"");		
				Vector tmp2 = ((Vector) data2.get(i));
				if (i < 64) {					
					if (!tmp2.get(1).toString().equals("NA"))				
						bardataset3.add(Double.parseDouble(tmp2.get(0).toString()),
							    Double.parseDouble(tmp2.get(1).toString()),  
					            "Quiet Line PSD UpStream (dB)");
				} 
			}
		} else if(!jCheckBox4.isSelected() && jCheckBox3.isSelected()){
			for (int i = 0; i < data1.size(); i++) {
				bardataset3.add(i,0,"");		
				Vector tmp2 = ((Vector) data2.get(i));
				if (!tmp2.get(2).toString().equals("NA"))				
					bardataset3.add(Double.parseDouble(tmp2.get(0).toString()),
						    Double.parseDouble(tmp2.get(2).toString()),  
				            "Quiet Line PSD DownStream (dB)");
			}
		}
		
		barchart3 = createBarChart(this.bardataset3);
		barchartpane3 = createChartPanel(this.barchart3);
		this.barchart3.setTitle("Loop Monitor Quiet Line PSD (" + this.slot + "_" + this.port + ")");
		this.jScrollPane3.getViewport().add(barchartpane3);
	}

	/**
	 * The upstream and downstream Magnitude boxes both trigger a full rebuild of the Magnitude
	 * chart.
	 */
	public void jCheckBox2_actionPerformed(ActionEvent e) {
		chart1Change();
	}

	public void jCheckBox1_actionPerformed(ActionEvent e) {
		chart1Change();
	}

	/**
	 * The two Quiet Line PSD boxes likewise both rebuild that chart.
	 */
	public void jCheckBox4_actionPerformed(ActionEvent e) {
		chart2Change();
	}

	public void jCheckBox3_actionPerformed(ActionEvent e) {
		chart2Change();		
	}

	/**
	 * Enter on the focused Close button acts like a click, firing the action listener that hides
	 * the window, but only while the button is enabled.
	 */
	void jButton1_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER){
			if (jButton1.isEnabled())
				jButton1.doClick();
		}
	}
}
