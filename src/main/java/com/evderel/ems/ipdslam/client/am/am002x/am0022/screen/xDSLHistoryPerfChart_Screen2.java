/*
 * Swing panel that plots per-port history counters as a time-series line chart, with ten
 * checkboxes that choose which counter curves are visible. jbInit builds ten empty series, a chart
 * over a still empty collection, and the layout: STUC boxes and STUR boxes on the left, the chart
 * in the centre and a Close button below. A caller hands history rows to paintChart, which syncs
 * the collection with the checked boxes, clears every series, retitles the chart and fills the
 * series from the rows. Box i and series i share index i in checkBoxArray and seriesArray, and
 * each box handler later adds or removes its own series from the collection. Close hides the
 * enclosing window.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.borland.jbcl.layout.VerticalFlowLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Date;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.AncestorEvent;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.time.Millisecond;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

public class xDSLHistoryPerfChart_Screen2 extends JPanel {

	Properties props=null;
	Vector data = null;
	
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	JButton jButton1 = new JButton();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JPanel jPanel4 = new JPanel();
	JPanel jPanel5 = new JPanel();
	Border border1;
	TitledBorder titledBorder1;
	Border border2;
	Border border3;
	TitledBorder titledBorder2;
	JCheckBox jCheckBox1 = new JCheckBox();
	JCheckBox jCheckBox2 = new JCheckBox();
	JCheckBox jCheckBox3 = new JCheckBox();
	JCheckBox jCheckBox4 = new JCheckBox();
	JCheckBox jCheckBox5 = new JCheckBox();
	JCheckBox jCheckBox6 = new JCheckBox();
	JCheckBox jCheckBox7 = new JCheckBox();
	JCheckBox jCheckBox8 = new JCheckBox();
	JCheckBox jCheckBox9 = new JCheckBox();
	JCheckBox jCheckBox10 = new JCheckBox();
	VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
	VerticalFlowLayout verticalFlowLayout2 = new VerticalFlowLayout();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	JPanel jPanel6 = new JPanel();
	JPanel jPanel7 = new JPanel();

	ChartPanel curvechartpanel=null;
	ChartPanel barchartpanel=null;
	JFreeChart curvechart=null;
	JFreeChart barchart=null;
	TimeSeries series1= null;
	TimeSeries series2= null;
	TimeSeries series3= null;
	TimeSeries series4= null;
	TimeSeries series5= null;

	TimeSeries series6= null;
	TimeSeries series7= null;
	TimeSeries series8= null;
	TimeSeries series9= null;
	TimeSeries series10= null;


	/**
	 * The collection the chart actually draws; it holds only the series currently shown, a subset
	 * of seriesArray.
	 */
	TimeSeriesCollection dataset=null;
	/**
	 * Mirrors the series that initPaintSeries adds to the collection; the checkbox handlers leave
	 * it unchanged.
	 */
	Vector paintSeriesArray=new Vector();


	GridBagLayout gridBagLayout3 = new GridBagLayout();
	GridBagLayout gridBagLayout4 = new GridBagLayout();

	/**
	 * All ten series in index order, shown or not; null until createDataSet runs from jbInit.
	 */
	TimeSeries[] seriesArray = null;
	/**
	 * Box order matches seriesArray: index i toggles series i, the first five under the STUC
	 * border and the last five under STUR. The boxes are declared above this array, so their
	 * initializers have already run and the array holds real checkboxes rather than nulls.
	 */
	JCheckBox[] checkBoxArray={jCheckBox1,jCheckBox2,jCheckBox3,jCheckBox4,jCheckBox5,
			                   jCheckBox6,jCheckBox7,jCheckBox8,jCheckBox9,jCheckBox10};

	/**
	 * Any exception from building the layout is printed and swallowed, so the panel is still
	 * created, possibly without its chart or controls.
	 */
	public xDSLHistoryPerfChart_Screen2() {
		try {
			jbInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stores the ten series, each keyed by millisecond periods, in their fields and in
	 * seriesArray, and returns a new empty collection. No series is added here, so after jbInit
	 * the chart shows nothing until initPaintSeries or a box handler adds series.
	 */
	private TimeSeriesCollection createDataSet(){
		series1 = new TimeSeries("STUC.ESs",Millisecond.class); 
		series2 = new TimeSeries("STUC.SESs",Millisecond.class);
		series3 = new TimeSeries("STUC.UASs",Millisecond.class);
		series4 = new TimeSeries("STUC.LOSWs",Millisecond.class);
		series5 = new TimeSeries("STUC.CRCs",Millisecond.class);
		series6 = new TimeSeries("STUR.ESs",Millisecond.class); 
		series7 = new TimeSeries("STUR.SESs",Millisecond.class);
		series8 = new TimeSeries("STUR.UASs",Millisecond.class);
		series9 = new TimeSeries("STUR.LOSWs",Millisecond.class);
		series10 = new TimeSeries("STUR.CRCs",Millisecond.class);
	    seriesArray = new TimeSeries[]{series1,series2,
	    		                       series3,series4,
	    		                       series5,series6,
	    		                       series7,series8,
	    		                       series9,series10};


		dataset = new TimeSeriesCollection();
		return dataset;
	}

	/**
	 * Builds a line chart over a time axis with legend and tooltips but no URLs. Integer tick
	 * units suit the counters, which paintCurveChart parses as longs, and the value axis always
	 * includes zero, so small counts are drawn against zero rather than against their own minimum.
	 */
	private JFreeChart createChart(final TimeSeriesCollection dataset,String title) {
		final JFreeChart chart = ChartFactory.createTimeSeriesChart(title,"Time","Value",dataset,true,true,false);
		final XYPlot plot = chart.getXYPlot();
		final NumberAxis axis2 = (NumberAxis) plot.getRangeAxis();
		axis2.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
		axis2.setAutoRangeIncludesZero(true);
		return chart;
	}

	/**
	 * Paints the chart background as a horizontal gradient from white at x 0 to red at x 1000,
	 * wraps the chart in a buffered panel and asks for 500 by 270 pixels.
	 */
	private ChartPanel createChartPanel(JFreeChart curvechart){
		curvechart.setBackgroundPaint(new GradientPaint(0,0,Color.white,1000,0,Color.red));
		ChartPanel curvechartpanel = new ChartPanel(curvechart,true);
		curvechartpanel.setPreferredSize(new Dimension(500,270));
		return curvechartpanel;
	}

	private CategoryDataset createDefaultBarDataset(){
		DefaultCategoryDataset dataset = new DefaultCategoryDataset();
		dataset.addValue(0,"1","STUC.ES");
		dataset.addValue(0,"1","STUC.ES");
		dataset.addValue(0,"1","STUC.ES");
		dataset.addValue(0,"1","STUC.ES");
		return dataset;
	}

	private JFreeChart createBarChart(CategoryDataset dataset){
		JFreeChart chart = ChartFactory.createBarChart3D("SHDSL History Bar Chart", "Parameters", "Value", dataset, PlotOrientation.VERTICAL, true, true, false);
		CategoryPlot plot = chart.getCategoryPlot();
 		plot.getRenderer().setItemLabelsVisible(true);
		return chart;
	}

	static Class  class$org$jfree$data$time$Millisecond = null;
	
	/**
	 * Boxes are all checked first, and the chart is built before the layout steps because
	 * curvechartpanel is placed into jPanel6 further down; the chart's collection is still empty
	 * at this point.
	 */
	void jbInit() throws Exception {

		for (int i=0;i<checkBoxArray.length;i++){
			checkBoxArray[i].setSelected(true);
		}

		curvechart = createChart(createDataSet(),"SHDSL History Performance");
		curvechartpanel = createChartPanel(curvechart);
		
        border1 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
        titledBorder1 = new TitledBorder(border1,"STUC");
        border2 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
        border3 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
        titledBorder2 = new TitledBorder(border3,"STUR");
        this.setLayout(borderLayout1);
		jButton1.setText("Close");
		// Releasing Enter on the focused button is turned into a click, which reaches the same
		// action handler as a mouse click.
		jButton1.addKeyListener(new xDSLHistoryPerfChart_Screen2_jButton1_keyAdapter(this));
		jButton1.addActionListener(new xDSLHistoryPerfChart_Screen2_jButton1_actionAdapter(this));
		jButton1.addAncestorListener(new xDSLHistoryPerfChart_Screen2_jButton1_ancestorAdapter(this));
		jPanel1.setLayout(gridBagLayout1);
        jPanel4.setBorder(titledBorder1);
        jPanel4.setLayout(verticalFlowLayout1);
        jPanel3.setBorder(border2);
        jPanel5.setBorder(titledBorder2);
        jPanel5.setLayout(verticalFlowLayout2);
		jCheckBox1.setText("ESs");
		jCheckBox1.addActionListener(new xDSLHistoryPerfChart_Screen2_jCheckBox1_actionAdapter(this));
		jCheckBox2.setText("SESs");
		jCheckBox2.addActionListener(new xDSLHistoryPerfChart_Screen2_jCheckBox2_actionAdapter(this));
		jCheckBox3.setText("UASs");
		jCheckBox3.addActionListener(new xDSLHistoryPerfChart_Screen2_jCheckBox3_actionAdapter(this));
		jCheckBox4.setText("LOSWs");
		jCheckBox4.addActionListener(new xDSLHistoryPerfChart_Screen2_jCheckBox4_actionAdapter(this));
		jCheckBox5.setText("CRCs");
		jCheckBox5.addActionListener(new xDSLHistoryPerfChart_Screen2_jCheckBox5_actionAdapter(this));
		jCheckBox6.setText("ESs");
		jCheckBox6.addActionListener(new xDSLHistoryPerfChart_Screen2_jCheckBox6_actionAdapter(this));
		jCheckBox7.setText("SESs");
		jCheckBox7.addActionListener(new xDSLHistoryPerfChart_Screen2_jCheckBox7_actionAdapter(this));
		jCheckBox8.setText("UASs");
		jCheckBox8.addActionListener(new xDSLHistoryPerfChart_Screen2_jCheckBox8_actionAdapter(this));
		jCheckBox9.setText("LOSWs");
		jCheckBox9.addActionListener(new xDSLHistoryPerfChart_Screen2_jCheckBox9_actionAdapter(this));
		jCheckBox10.setText("CRCs");
		jCheckBox10.addActionListener(new xDSLHistoryPerfChart_Screen2_jCheckBox10_actionAdapter(this));
        jPanel2.setLayout(gridBagLayout2);
        jPanel6.setDebugGraphicsOptions(0);
        jPanel6.setLayout(gridBagLayout3);
        jPanel7.setLayout(gridBagLayout4);
        this.add(jPanel1, BorderLayout.WEST);
        // STUC boxes sit in grid row 1 and STUR boxes in row 2 of the left column; both rows have
        // equal weight, so they share any extra height.
        jPanel1.add(jPanel4, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jPanel4.add(jCheckBox1, null);
        jPanel4.add(jCheckBox2, null);
        jPanel4.add(jCheckBox3, null);
        jPanel4.add(jCheckBox4, null);
        jPanel4.add(jCheckBox5, null);
        jPanel1.add(jPanel5, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jPanel5.add(jCheckBox6, null);
        jPanel5.add(jCheckBox7, null);
        jPanel5.add(jCheckBox8, null);
        jPanel5.add(jCheckBox9, null);
        jPanel5.add(jCheckBox10, null);
        this.add(jPanel2, BorderLayout.CENTER);
        // The chart fills jPanel6, which fills the centre panel, so resizing the window resizes
        // the chart.
        jPanel6.add(curvechartpanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jPanel2.add(jPanel6, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        this.add(jPanel3, BorderLayout.SOUTH);
        jPanel3.add(jButton1, null);
	}

	/**
	 * Shows the panel alone in a frame that exits the JVM when closed. If the Windows look and
	 * feel cannot be loaded, the exception is ignored and Swing keeps its current look and feel.
	 */
	public static void main(String[] args)
	{
		try
		{
			UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
		}
		catch(UnsupportedLookAndFeelException | IllegalAccessException | InstantiationException | ClassNotFoundException ex) { }

		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		xDSLHistoryPerfChart_Screen2 panel = new xDSLHistoryPerfChart_Screen2();
		frame.getContentPane().add(panel, BorderLayout.CENTER);

		frame.pack();
		frame.setVisible(true);
	}

	/**
	 * Rebuilds the collection from the current box states in index order; for example, with
	 * jCheckBox2 and jCheckBox7 unchecked, eight series are added, skipping indices 1 and 6.
	 * fireChartChanged then makes the chart redraw.
	 */
	public void initPaintSeries(){
		paintSeriesArray.removeAllElements();
		dataset.removeAllSeries();
		for (int i=0;i<this.seriesArray.length;i++){
			if (checkBoxArray[i].isSelected()){
				paintSeriesArray.add(seriesArray[i]);
				dataset.addSeries(seriesArray[i]);
			}
		}
		this.curvechart.fireChartChanged();
	}

	// Each row holds the timestamp first, then the counter values, and the data type ("STUC" or "STUR") last.
	private void paintCurveChart(Vector history) {
		// The last element picks the block of series: a STUC row feeds indices 0 to 4, a STUR row
		// indices 5 to 9, and a row of any other type is skipped. Counter j goes to series j-1 of
		// its block, so the STUR row [d, 3, 0, 0, 1, 2, STUR] adds 3 to index 5 and 2 to index 9,
		// both at millisecond d.
		for(int i=0;i<history.size();i++){

			Vector tmpVector = (Vector)history.get(i);

			// An empty row makes this get(-1) throw.
			String dataType=tmpVector.get(tmpVector.size()-1).toString();

			if ("STUC".equals(dataType)){
				for (int j=1;j<tmpVector.size()-1;j++){
					// Every series receives points, whether or not its box is selected, so a box
					// checked later shows the loaded history.
					// Element 0 must be a Date and each counter must parse as a long,
					// otherwise a ClassCastException or NumberFormatException stops the loop.
					// Adding a second row with the same millisecond to one series makes
					// TimeSeries.add throw.
					seriesArray[j-1].add(new Millisecond((Date)tmpVector.get(0)),
				                          Long.parseLong(tmpVector.get(j).toString()));
				}
			}
			else if ("STUR".equals(dataType)){
				// Offset 5 skips the five STUC series; each STUR row may carry at most five
				// counters, since a sixth would index 10 and throw ArrayIndexOutOfBoundsException.
				for (int j=1;j<tmpVector.size()-1;j++){
					seriesArray[5+j-1].add(new Millisecond((Date)tmpVector.get(0)),
		                          Long.parseLong(tmpVector.get(j).toString()));
				}
			}
		}
	}

	private void paintBarChart(Vector history) {
	}

	/**
	 * A null history leaves the chart as it is. Card and port are appended as by String.valueOf,
	 * so the title reads like SHDSL History Performance ( c_p ) and shows null for a missing
	 * argument.
	 */
	public void paintChart(Vector history,Card card,Port port){
		if (history!=null){
			// The selection is reset, the series are cleared and the title is updated before new
			// points are added.
			initPaintSeries();
			// Clearing every series, shown or hidden, drops the points of a previous load and lets
			// a second call add the same timestamps again without duplicate-period errors.
			for (int i = 0; i < seriesArray.length; i++)
				seriesArray[i].clear();
			curvechart.setTitle( new StringBuffer().append("SHDSL History Performance ( ")
					                               .append(card)
					                               .append("_")
					                               .append(port)
					                               .append(" )").toString());
			paintCurveChart(history);
		}
	}

	/**
	 * Each box handler follows this pattern for its own index. A re-checked series is appended at
	 * the end of the collection, so its legend position, and the colour the renderer picks by
	 * series index, can differ from the initial order.
	 */
	void jCheckBox1_actionPerformed(ActionEvent e) {
		if (this.jCheckBox1.isSelected()){
			dataset.addSeries(seriesArray[0]);
		}
		else{
			dataset.removeSeries(seriesArray[0]);
		}
		this.curvechart.fireChartChanged();
	}

	void jCheckBox2_actionPerformed(ActionEvent e) {
		if (this.jCheckBox2.isSelected()){
			dataset.addSeries(seriesArray[1]);
		}
		else{
			dataset.removeSeries(seriesArray[1]);
		}
		this.curvechart.fireChartChanged();
	}

	void jCheckBox3_actionPerformed(ActionEvent e) {
		if (this.jCheckBox3.isSelected()){
			dataset.addSeries(seriesArray[2]);
		}
		else{
			dataset.removeSeries(seriesArray[2]);
		}
		this.curvechart.fireChartChanged();
	}

	void jCheckBox4_actionPerformed(ActionEvent e) {
		if (this.jCheckBox4.isSelected()){
			dataset.addSeries(seriesArray[3]);
		}
		else{
			dataset.removeSeries(seriesArray[3]);
		}
		this.curvechart.fireChartChanged();
	}

	void jCheckBox5_actionPerformed(ActionEvent e) {
		if (this.jCheckBox5.isSelected()){
			dataset.addSeries(seriesArray[4]);
		}
		else{
			dataset.removeSeries(seriesArray[4]);
		}
		this.curvechart.fireChartChanged();
	}

	void jCheckBox6_actionPerformed(ActionEvent e) {
		if (this.jCheckBox6.isSelected()){
			dataset.addSeries(seriesArray[5]);
		}
		else{
			dataset.removeSeries(seriesArray[5]);
		}
		this.curvechart.fireChartChanged();
	}

	void jCheckBox7_actionPerformed(ActionEvent e) {
		if (this.jCheckBox7.isSelected()){
			dataset.addSeries(seriesArray[6]);
		}
		else{
			dataset.removeSeries(seriesArray[6]);
		}
		this.curvechart.fireChartChanged();
	}

	void jCheckBox8_actionPerformed(ActionEvent e) {
		if (this.jCheckBox8.isSelected()){
			dataset.addSeries(seriesArray[7]);
		}
		else{
			dataset.removeSeries(seriesArray[7]);
		}
		this.curvechart.fireChartChanged();
	}

	void jCheckBox9_actionPerformed(ActionEvent e) {
		if (this.jCheckBox9.isSelected()){
			dataset.addSeries(seriesArray[8]);
		}
		else{
			dataset.removeSeries(seriesArray[8]);
		}
		this.curvechart.fireChartChanged();
	}

	void jCheckBox10_actionPerformed(ActionEvent e) {
		if (this.jCheckBox10.isSelected()){
			dataset.addSeries(seriesArray[9]);
		}
		else{
			dataset.removeSeries(seriesArray[9]);
		}
		this.curvechart.fireChartChanged();
	}

	void jButton1_ancestorAdded(AncestorEvent rAncestorEvent) {

	}

	/**
	 * Hides the window that UIUtil.getWindow returns for this panel; the window is not disposed,
	 * and the loaded series stay in memory.
	 */
	void jButton1_actionPerformed(ActionEvent e) {
     UIUtil.getWindow(xDSLHistoryPerfChart_Screen2.this).setVisible(false);
	}

	void jButton1_keyReleased(KeyEvent rKeyEvent) {
	  // Only Enter triggers the click, and only while the button is enabled.
	  if (rKeyEvent.getKeyCode()==KeyEvent.VK_ENTER && jButton1.isEnabled()){
	  jButton1.doClick();
	  }
	}

	static Class class$(String className) {
		try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
