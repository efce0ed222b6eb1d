package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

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

public class xDSLHistoryPerfChart_Screen extends JPanel {
	Properties props = null;
	Vector data = null;

	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	JButton button_Close = new JButton();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JPanel jPanel4 = new JPanel();
	JPanel jPanel5 = new JPanel();

	Border border1;
	TitledBorder titledBorder1;
	Border border2;
	Border border3;
	TitledBorder titledBorder2;
	JCheckBox lossCheckBox = new JCheckBox();
	JCheckBox esCheckBox = new JCheckBox();
	JCheckBox sesCheckBox = new JCheckBox();
	JCheckBox uasCheckBox = new JCheckBox();
	VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
	JCheckBox txCellsCheckBox = new JCheckBox();
	JCheckBox rxCellsCheckBox = new JCheckBox();
	JCheckBox cvCheckBox = new JCheckBox();
	JCheckBox initCheckBox = new JCheckBox();
	VerticalFlowLayout verticalFlowLayout2 = new VerticalFlowLayout();
	JCheckBox lossRCheckBox = new JCheckBox();
	JCheckBox esRCheckBox = new JCheckBox();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	JPanel jPanel6 = new JPanel();
	JPanel jPanel7 = new JPanel();
	JCheckBox sesRCheckBox = new JCheckBox();
	JCheckBox uasRCheckBox = new JCheckBox();
	
	ChartPanel curvechartpanel = null;
	ChartPanel barchartpanel = null;
	
	JFreeChart curvechart = null;
	JFreeChart barchart = null;
	
	TimeSeries series1 = null;
	TimeSeries series2 = null;
	TimeSeries series3 = null;
	TimeSeries series4 = null;
	TimeSeries series5 = null;
	TimeSeries series6 = null;
	TimeSeries series7 = null;
	TimeSeries series8 = null;
	TimeSeries series9 = null;
	TimeSeries series10 = null;
	TimeSeries series11 = null;
	TimeSeries series12 = null;
	TimeSeries series13 = null;
	TimeSeries series14 = null;
	TimeSeriesCollection dataset = null;
	Vector paintSeriesArray = new Vector();
	JCheckBox failedInitCheckBox = new JCheckBox();
	JCheckBox linkUpCheckBox = new JCheckBox();
	GridBagLayout gridBagLayout3 = new GridBagLayout();
	GridBagLayout gridBagLayout4 = new GridBagLayout();
	
	TimeSeries[] seriesArray = null;
	/**
	 * Each check box at index i toggles seriesArray[i], so this order must match the series order
	 * in createDataSet. The check boxes must be declared above this line, because field
	 * initializers run top to bottom and a later declaration would leave a null in the array.
	 */
	JCheckBox[] checkBoxArray = {lossCheckBox,esCheckBox,sesCheckBox,uasCheckBox,
		txCellsCheckBox,rxCellsCheckBox,cvCheckBox,initCheckBox,failedInitCheckBox,
		lossRCheckBox,esRCheckBox,sesRCheckBox,uasRCheckBox,linkUpCheckBox};

	public xDSLHistoryPerfChart_Screen() {
		// Any failure in jbInit is only printed, which can leave the panel partly built with null
		// charts or dataset.
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * The series exist for the life of the panel and are reused on every redraw. The dataset
	 * starts empty, so ticking all the boxes in jbInit shows nothing until initPaintSeries runs.
	 */
	private TimeSeriesCollection createDataSet() {
		series1 = new TimeSeries("ATUC.LOSs", Millisecond.class);
		series2 = new TimeSeries("ATUC.ESs", Millisecond.class);
		series3 = new TimeSeries("ATUC.SESs", Millisecond.class);
		series4 = new TimeSeries("ATUC.UASs", Millisecond.class);
		series5 = new TimeSeries("ATUC.TxCells", Millisecond.class);
		series6 = new TimeSeries("ATUC.RxCells", Millisecond.class);
		series7 = new TimeSeries("ATUC.CVs", Millisecond.class);
		series8 = new TimeSeries("ATUC.Inits", Millisecond.class);
		series9 = new TimeSeries("ATUC.FailInits", Millisecond.class);
		series10 = new TimeSeries("ATUR.LOSs", Millisecond.class);
		series11 = new TimeSeries("ATUR.ESs", Millisecond.class);
		series12 = new TimeSeries("ATUR.SESs", Millisecond.class);
		series13 = new TimeSeries("ATUR.UASs", Millisecond.class);
		series14 = new TimeSeries("ATUR.CVs", Millisecond.class);
		seriesArray = new TimeSeries[] {series1,series2,series3,
				series4,series5,series6,series7,series8,series9,
				series10,series11,series12,series13,series14
				};
		dataset = new TimeSeriesCollection();
		return dataset;
	}

	private JFreeChart createChart(TimeSeriesCollection dataset,String title) {
		JFreeChart chart = ChartFactory.createTimeSeriesChart(
			title, "Time", "Value", dataset, true, true, false);
		XYPlot plot = chart.getXYPlot();
		NumberAxis axis = (NumberAxis) plot.getRangeAxis();
		// Integer tick units are used because the plotted values are whole counts parsed as long.
		// The axis always includes zero.
		axis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
		axis.setAutoRangeIncludesZero(true);
		return chart;
	}

	private ChartPanel createChartPanel(JFreeChart chart) {
		// A horizontal gradient from white at x=0 to red at x=1000. Since it is not cyclic,
		// anything past x=1000 stays solid red.
		chart.setBackgroundPaint(new GradientPaint(0,0,Color.white,
												   1000,0,Color.red));
		ChartPanel chartPanel = new ChartPanel(chart,true);
		// Only a preferred size of 500x270; the GridBag cell may stretch it.
		chartPanel.setPreferredSize(new Dimension(500,270));
		return chartPanel;
	}
	
	private CategoryDataset createDefaultBarDataset(){
		// All four calls use the same row and column key, so each replaces the last. The result is
		// one category "ATUC.ES" with value 0.
		DefaultCategoryDataset dataset = new DefaultCategoryDataset();
		dataset.addValue(0,"1","ATUC.ES");
		dataset.addValue(0,"1","ATUC.ES");
		dataset.addValue(0,"1","ATUC.ES");
		dataset.addValue(0,"1","ATUC.ES");
		return dataset;
	}

	private JFreeChart createBarChart(CategoryDataset dataset){
		JFreeChart chart = ChartFactory.createBarChart3D(
			"ADSL History Bar Chart","Parameters","Value",
			dataset,PlotOrientation.VERTICAL,true,true,false);
		CategoryPlot plot = chart.getCategoryPlot();
		// Each bar shows its value as a label.
		plot.getRenderer().setItemLabelsVisible(true);
		return chart;
	}

	void jbInit() throws Exception {
		//default all field's select
		for(int i=0;i<checkBoxArray.length;i++){
			checkBoxArray[i].setSelected(true);
		}
		
		//create history performance curve chart
		curvechart  = createChart(createDataSet(),"ADSL History Performance");
		curvechartpanel = createChartPanel(curvechart);
			
		border1 = BorderFactory.createEtchedBorder(
			Color.white,new Color(148, 145, 140));
		titledBorder1 = new TitledBorder(border1,"ATUC");
		border2 = BorderFactory.createEtchedBorder(
			Color.white,new Color(148, 145, 140));
		border3 = BorderFactory.createEtchedBorder(
			Color.white,new Color(148, 145, 140));
		titledBorder2 = new TitledBorder(border3,"ATUR");
		this.setLayout(borderLayout1);
		
		button_Close.setText("Close");
		button_Close.addKeyListener(
			new xDSLHistoryPerfChart_Screen_jButton1_keyAdapter(this));
		button_Close.addActionListener(
			new xDSLHistoryPerfChart_Screen_jButton1_actionAdapter(this));
		button_Close.addAncestorListener(
			new xDSLHistoryPerfChart_Screen_jButton1_ancestorAdapter(this));
		
		jPanel1.setLayout(gridBagLayout1);
		jPanel4.setBorder(titledBorder1);
		jPanel4.setLayout(verticalFlowLayout1);
		jPanel3.setBorder(border2);
		jPanel5.setBorder(titledBorder2);
		jPanel5.setLayout(verticalFlowLayout2);
		
		lossCheckBox.setText("LOSs");
		lossCheckBox.addActionListener(
			new xDSLHistoryPerfChart_Screen_jCheckBox1_actionAdapter(this));
			
		esCheckBox.setText("ESs");
		esCheckBox.addActionListener(
			new xDSLHistoryPerfChart_Screen_jCheckBox2_actionAdapter(this));
		
		sesCheckBox.setText("SESs");
		sesCheckBox.addActionListener(
			new xDSLHistoryPerfChart_Screen_jCheckBox3_actionAdapter(this));
			
		uasCheckBox.setText("UASs");
		uasCheckBox.addActionListener(
			new xDSLHistoryPerfChart_Screen_jCheckBox4_actionAdapter(this));
			
		txCellsCheckBox.setText("TxCells");
		txCellsCheckBox.addActionListener(
			new xDSLHistoryPerfChart_Screen_jCheckBox5_actionAdapter(this));
		
		rxCellsCheckBox.setText("RxCells");
		rxCellsCheckBox.addActionListener(
			new xDSLHistoryPerfChart_Screen_jCheckBox6_actionAdapter(this));
			
		cvCheckBox.setActionCommand("FailInits");
		cvCheckBox.setText("CVs");
		cvCheckBox.addActionListener(
			new xDSLHistoryPerfChart_Screen_jCheckBox7_actionAdapter(this));
			
		initCheckBox.setText("Inits");
		initCheckBox.addActionListener(
			new xDSLHistoryPerfChart_Screen_jCheckBox8_actionAdapter(this));
				
		failedInitCheckBox.setText("FailInits");
		failedInitCheckBox.addActionListener(
			new xDSLHistoryPerfChart_Screen_jCheckBox9_actionAdapter(this));
			
		lossRCheckBox.setText("LOSs");
		lossRCheckBox.addActionListener(
			new xDSLHistoryPerfChart_Screen_jCheckBox10_actionAdapter(this));
			
		jPanel2.setLayout(gridBagLayout2);
		esRCheckBox.setText("ESs");
		esRCheckBox.addActionListener(
			new xDSLHistoryPerfChart_Screen_jCheckBox11_actionAdapter(this));
			
		sesRCheckBox.setText("SESs");
		sesRCheckBox.addActionListener(
			new xDSLHistoryPerfChart_Screen_jCheckBox12_actionAdapter(this));
		
		uasRCheckBox.setText("UASs");
		uasRCheckBox.addActionListener(
			new xDSLHistoryPerfChart_Screen_jCheckBox13_actionAdapter(this));
		
		linkUpCheckBox.setText("CVs");	
		linkUpCheckBox.addActionListener(
			new xDSLHistoryPerfChart_Screen_jCheckBox14_actionAdapter(this));
		
		jPanel6.setDebugGraphicsOptions(0);
		jPanel6.setLayout(gridBagLayout3);
		jPanel7.setLayout(gridBagLayout4);
		
		this.add(jPanel1, BorderLayout.WEST);
		// Both panels get weighty 1.0, so extra height is split evenly between them. Grid row 0 is
		// left empty.
		jPanel1.add(jPanel4,new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
			,GridBagConstraints.CENTER, GridBagConstraints.BOTH, 
			new Insets(0, 0, 0, 0), 0, 0));
		jPanel4.add(lossCheckBox, null);
		jPanel4.add(esCheckBox, null);
		jPanel4.add(sesCheckBox, null);
		jPanel4.add(uasCheckBox, null);
		jPanel4.add(txCellsCheckBox, null);
		jPanel4.add(rxCellsCheckBox, null);
		jPanel4.add(cvCheckBox, null);
		jPanel4.add(initCheckBox, null);
		jPanel4.add(failedInitCheckBox, null);
		jPanel1.add(jPanel5,new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
			,GridBagConstraints.CENTER, GridBagConstraints.BOTH, 
			new Insets(0, 0, 0, 0), 0, 0));
		jPanel5.add(lossRCheckBox, null);
		jPanel5.add(esRCheckBox, null);
		jPanel5.add(sesRCheckBox, null);
		jPanel5.add(uasRCheckBox, null);
		jPanel5.add(linkUpCheckBox, null);
		this.add(jPanel2, BorderLayout.CENTER);
		jPanel6.add(curvechartpanel,new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
			,GridBagConstraints.CENTER, GridBagConstraints.BOTH, 
			new Insets(0, 0, 0, 0), 0, 0));
		jPanel2.add(jPanel6,new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
			, GridBagConstraints.CENTER, GridBagConstraints.BOTH, 
			new Insets(0, 0, 0, 0), 0, 0));
		this.add(jPanel3, BorderLayout.SOUTH);
		jPanel3.add(button_Close, null);
	}
	public static void main(String[] args) {
		try {
			// If this look and feel cannot be loaded, the failure is ignored and the default look
			// and feel stays in use.
			UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
		}
		catch (UnsupportedLookAndFeelException e) {
		}
		catch (IllegalAccessException e) {
		}
		catch (InstantiationException e) {
		}
		catch (ClassNotFoundException e) {
		}

		JFrame frame = new JFrame();
		// Closing this test frame ends the whole JVM.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		xDSLHistoryPerfChart_Screen panel = new xDSLHistoryPerfChart_Screen();
		frame.getContentPane().add(panel,BorderLayout.CENTER);
		frame.pack();
		frame.setVisible(true);
	}
	//init chart series
	public void initPaintSeries(){
		paintSeriesArray.removeAllElements();
		// The dataset is emptied first so the addSeries calls below cannot add a series twice.
		dataset.removeAllSeries();
		// Every series is cleared, checked or not, so no points from the previous card or port
		// survive. Only checked series are put back, in index order.
		for(int i=0;i<seriesArray.length;i++){
			seriesArray[i].clear();
			if(checkBoxArray[i].isSelected()){
				paintSeriesArray.add(seriesArray[i]);
				dataset.addSeries(seriesArray[i]);
			}
		}
		curvechart.fireChartChanged();
	}
	//paint history performance curve chart with values
	private void paintCurveChart(Vector values){
		for(int i = 0;i<values.size();i++){
			Vector v = (Vector) values.get(i);
			// Each row holds the timestamp as a Date at index 0 and one counter per series from
			// index 1 on. Value j goes to seriesArray[j-1], so a row with more than 15 elements
			// overruns the array. A value whose text is not a whole number throws
			// NumberFormatException.
			for(int j=1;j<v.size();j++){
				// Points go into every series, including unchecked ones, so checking a box later
				// shows data that is already loaded. JFreeChart's TimeSeries rejects a second
				// value for the same period, so two rows must not share a timestamp down to the
				// millisecond.
				seriesArray[j-1].add(
					new Millisecond((Date)v.get(0)),
					Long.parseLong(v.get(j).toString()));
			}
		}
	}
	//paint history performance bar chart with values
	private void paintBarChart(Vector values){
	
	}
	//redraw the curve chart with the history performance rows of a card and port
	public void paintChart(Vector xdslHistoryPerfSet,Card card,Port port){	
		// A null set leaves the chart as it was. An empty set still clears every series and
		// changes the title.
		if(xdslHistoryPerfSet != null){
			// Clearing must come before paintCurveChart, or the new rows would be mixed with the
			// old ones.
			initPaintSeries();
			// The title uses the toString text of card and port.
			curvechart.setTitle("ADSL History Performance ( "+
				card+"_"+port+" )");
			paintCurveChart(xdslHistoryPerfSet);
		}
	}

	void jCheckBox1_actionPerformed(ActionEvent e) {
		//if LOSs checkbox is selected, series1 will be added to dataset,
		//then curvechart will be fired and chart once,and vice.
		if(lossCheckBox.isSelected()){
			// While any data has been loaded, dataset membership follows the box state, because
			// initPaintSeries adds exactly the checked series. A re-added series goes to the end
			// of the dataset, so its legend position and colour can change.
			dataset.addSeries(seriesArray[0]);
		}else{
			dataset.removeSeries(seriesArray[0]);
		}
		curvechart.fireChartChanged();
	}

	void jCheckBox2_actionPerformed(ActionEvent e) {
		//if ESs checkbox is selected, series2 will be added to dataset,
		//then curvechart will be fired and chart once,and vice.
		if(esCheckBox.isSelected()){
			dataset.addSeries(seriesArray[1]);
		}else{
			dataset.removeSeries(seriesArray[1]);
		}
		curvechart.fireChartChanged();
	}

	void jCheckBox3_actionPerformed(ActionEvent e) {
		//if SESs checkbox is selected, series3 will be added to dataset,
		//then curvechart will be fired and chart once,and vice.
		if(sesCheckBox.isSelected()){
			dataset.addSeries(seriesArray[2]);
		}else{
			dataset.removeSeries(seriesArray[2]);
		}
		curvechart.fireChartChanged();
	}

	void jCheckBox4_actionPerformed(ActionEvent e) {
		//if UASs checkbox is selected, series4 will be added to dataset,
		//then curvechart will be fired and chart once,and vice.
		if(uasCheckBox.isSelected()){
			dataset.addSeries(seriesArray[3]);
		}else{
			dataset.removeSeries(seriesArray[3]);
		}
		curvechart.fireChartChanged();
	}

	void jCheckBox5_actionPerformed(ActionEvent e) {
		//if TxCells checkbox is selected, series5 will be added to dataset,
		//then curvechart will be fired and chart once,and vice.
		if(txCellsCheckBox.isSelected()){
			dataset.addSeries(seriesArray[4]);
		}else{
			dataset.removeSeries(seriesArray[4]);
		}
		curvechart.fireChartChanged();
	}

	void jCheckBox6_actionPerformed(ActionEvent e) {
		//if RxCells checkbox is selected, series6 will be added to dataset,
		//then curvechart will be fired and chart once,and vice.
		if(rxCellsCheckBox.isSelected()){
			dataset.addSeries(seriesArray[5]);
		}else{
			dataset.removeSeries(seriesArray[5]);
		}
		curvechart.fireChartChanged();
	}

	void jCheckBox7_actionPerformed(ActionEvent e) {
		//if CVs checkbox is selected, series7 will be added to dataset,
		//then curvechart will be fired and chart once,and vice.
		if(cvCheckBox.isSelected()){
			dataset.addSeries(seriesArray[6]);
		}else{
			dataset.removeSeries(seriesArray[6]);
		}
		curvechart.fireChartChanged();
	}

	void jCheckBox8_actionPerformed(ActionEvent e) {
		//if initCheckBox is selected, series8 will be added to dataset,
		//then curvechart will be fired and chart once,and vice.
		if(initCheckBox.isSelected()){
			dataset.addSeries(seriesArray[7]);
		}else{
			dataset.removeSeries(seriesArray[7]);
		}
		curvechart.fireChartChanged();
	}

	void jCheckBox9_actionPerformed(ActionEvent e) {
		//if failedInitCheckBox is selected, series9 will be added to
		//dataset,then curvechart will be fired and chart once,
		//and vice.
		if(failedInitCheckBox.isSelected()){
			dataset.addSeries(seriesArray[8]);
		}else{
			dataset.removeSeries(seriesArray[8]);
		}
		curvechart.fireChartChanged();		
	}

	void jCheckBox10_actionPerformed(ActionEvent e) {
		//if LOSs checkbox( right ) is selected, series10 will be
		//added to dataset,then curvechart will be fired and chart once,
		//and vice.
		if(lossRCheckBox.isSelected()){
			dataset.addSeries(seriesArray[9]);
		}else{
			dataset.removeSeries(seriesArray[9]);
		}
		curvechart.fireChartChanged();
	}

	void jCheckBox11_actionPerformed(ActionEvent e) {
		//if ESs checkbox( right ) is selected, series11 will be
		//added to dataset,then curvechart will be fired and chart once,
		//and vice.
		if(esRCheckBox.isSelected()){
			dataset.addSeries(seriesArray[10]);
		}else{
			dataset.removeSeries(seriesArray[10]);
		}
		curvechart.fireChartChanged();
		
	}

	void jCheckBox12_actionPerformed(ActionEvent e) {
		//if SESs checkbox( right ) is selected, series12 will be
		//added to dataset,then curvechart will be fired and chart once,
		//and vice.
		if(sesRCheckBox.isSelected()){
			dataset.addSeries(seriesArray[11]);
		}else{
			dataset.removeSeries(seriesArray[11]);
		}
		curvechart.fireChartChanged();
	}

	void jCheckBox13_actionPerformed(ActionEvent e) {
		//if UASs checkbox( right ) is selected, series13 will be
		//added to dataset,then curvechart will be fired and chart once,
		//and vice.
		if(uasRCheckBox.isSelected()){
			dataset.addSeries(seriesArray[12]);
		}else{
			dataset.removeSeries(seriesArray[12]);
		}
		curvechart.fireChartChanged();
	}

	void jCheckBox14_actionPerformed(ActionEvent e) {
		//if CVs checkbox( right ) is selected, series14 will be
		//added to dataset,then curvechart will be fired and chart once,
		//and vice.
		if(linkUpCheckBox.isSelected()){
			dataset.addSeries(seriesArray[13]);
		}else{
			dataset.removeSeries(seriesArray[13]);
		}
		curvechart.fireChartChanged();
	}

	void jButton1_ancestorAdded(AncestorEvent e) {

	}
	void jButton1_actionPerformed(ActionEvent e) {
		// The window is only hidden, not disposed, so the panel and its series remain available
		// for the next paintChart call.
		UIUtil.getWindow(this).setVisible(false);
	}
	//close window when press" ENTER "
	void jButton1_keyReleased(KeyEvent e) {
		// doClick goes through the same action listener, so Enter hides the window just as a mouse
		// click would. A disabled button ignores Enter.
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && button_Close.isEnabled()){
			button_Close.doClick();
		}
	}
	static Class class$(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			// A missing class is turned into an Error, so callers need no checked exception
			// handling.
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
