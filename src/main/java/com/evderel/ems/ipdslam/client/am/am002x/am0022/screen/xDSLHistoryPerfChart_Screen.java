/*
 * Shows an ADSL history performance screen: a time-series line chart of fourteen counters, nine
 * for ATUC and five for ATUR, each with a checkbox that shows or hides it, plus a Close button.
 * jbInit builds the series, the chart and the layout. A caller then passes rows of dated values to
 * paintChart, which empties every series, re-adds the ticked ones to the shared dataset and fills
 * all fourteen from the rows. seriesArray and checkBoxArray are parallel, so index i pairs a
 * checkbox with its series and with column i+1 of a data row, and the checkbox handlers add or
 * remove single series from the dataset without touching their points.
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
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.time.Millisecond;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

public class xDSLHistoryPerfChart_Screen extends JPanel{

	Properties props = null;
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
	VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
	JCheckBox jCheckBox5 = new JCheckBox();
	JCheckBox jCheckBox6 = new JCheckBox();
	JCheckBox jCheckBox7 = new JCheckBox();
	JCheckBox jCheckBox8 = new JCheckBox();
	VerticalFlowLayout verticalFlowLayout2 = new VerticalFlowLayout();
	JCheckBox jCheckBox9 = new JCheckBox();
	JCheckBox jCheckBox10 = new JCheckBox();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	JPanel jPanel6 = new JPanel();
	JPanel jPanel7 = new JPanel();
	JCheckBox jCheckBox11 = new JCheckBox();
	JCheckBox jCheckBox12 = new JCheckBox();
	org.jfree.chart.ChartPanel curvechartpanel=null;
	org.jfree.chart.ChartPanel barchartpanel=null;
	org.jfree.chart.JFreeChart curvechart=null;
	org.jfree.chart.JFreeChart barchart=null;
	/**
	 * Created in createDataSet and reached mostly through seriesArray; each holds long counts
	 * keyed by Millisecond.
	 */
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
	/**
	 * The collection the curve chart draws from. It holds only ticked series, while unticked
	 * series in seriesArray keep their points outside it.
	 */
	TimeSeriesCollection dataset = null;
	/**
	 * Filled by initPaintSeries with the series ticked at that moment; the checkbox handlers do
	 * not update it.
	 */
	Vector paintSeriesArray = new Vector();
	JCheckBox jCheckBox13 = new JCheckBox();
	JCheckBox jCheckBox14 = new JCheckBox();
	GridBagLayout gridBagLayout3 = new GridBagLayout();
	GridBagLayout gridBagLayout4 = new GridBagLayout();
	
	/**
	 * Filled by createDataSet, with ATUC counters at indices 0 to 8 and ATUR counters at 9 to 13.
	 */
	TimeSeries[] seriesArray = null;
	/**
	 * Field initializers run in textual order, so this array must stay below the fourteen checkbox
	 * fields; placed above them it would hold nulls. Its order must match seriesArray, since both
	 * are indexed together.
	 */
	JCheckBox[] checkBoxArray = {
		jCheckBox1,jCheckBox2,jCheckBox3,jCheckBox4,jCheckBox5,jCheckBox6,jCheckBox7,
		jCheckBox8,jCheckBox9,jCheckBox10,jCheckBox11,jCheckBox12,jCheckBox13,jCheckBox14
	};
	
  /**
   * Any exception from jbInit is printed and swallowed, so construction still returns a panel,
   * possibly with some fields left null.
   */
  public xDSLHistoryPerfChart_Screen() {

		try {
			jbInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Creates the fourteen series but returns an empty collection, so the chart stays blank until
	 * initPaintSeries or a checkbox handler adds series to it. It must run before either of those,
	 * since they read seriesArray and dataset.
	 */
	private TimeSeriesCollection createDataSet() {

		//All are Long type!
		//ATUC
		series1 = new TimeSeries("ATUC.LOSs", Millisecond.class);
		series2 = new TimeSeries("ATUC.ESs", Millisecond.class);
		series3 = new TimeSeries("ATUC.SESs", Millisecond.class);
		series4 = new TimeSeries("ATUC.UASs", Millisecond.class);
		series5 = new TimeSeries("ATUC.TxCells", Millisecond.class);
		series6 = new TimeSeries("ATUC.RxCells", Millisecond.class);
		series7 = new TimeSeries("ATUC.CVs", Millisecond.class);
		series8 = new TimeSeries("ATUC.Inits", Millisecond.class);
		series9 = new TimeSeries("ATUC.FailInits", Millisecond.class);

		//ATUR
		series10 = new TimeSeries("ATUR.LOSs", Millisecond.class);
		series11 = new TimeSeries("ATUR.ESs", Millisecond.class);
		series12 = new TimeSeries("ATUR.SESs", Millisecond.class);
		series13 = new TimeSeries("ATUR.UASs", Millisecond.class);
		series14 = new TimeSeries("ATUR.CVs", Millisecond.class);

		seriesArray = new TimeSeries[]{
				series1,series2,series3,series4,series5,series6,series7,
				series8,series9,series10,series11,series12,series13,series14
		};

		dataset = new TimeSeriesCollection();

		return dataset;
	}

	/**
	* Creates a chart.
	*
	* @param dataset  a dataset.
	*
	* @return The chart.
	*/
	private JFreeChart createChart(TimeSeriesCollection dataset, String title) {

		// create a chart...
		JFreeChart chart = ChartFactory.createTimeSeriesChart(
			title,
			"Time",
			"Value",
			dataset,
			true,
			true,
			false
		);

		// The counters are whole numbers, so integer tick units keep the value axis from showing
		// fractions; including zero anchors the axis at 0 even when every value lies between, say,
		// 40 and 50.
		NumberAxis nas =((NumberAxis)chart.getXYPlot().getRangeAxis());
		nas.setStandardTickUnits(NumberAxis.createIntegerTickUnits());

		nas.setAutoRangeIncludesZero(true);

		return chart;
	}

	private ChartPanel createChartPanel(JFreeChart chart) {

		// The gradient runs horizontally from white at x 0 to red at x 1000, so on a chart wider
		// than 1000 pixels the area past that point is plain red.
		chart.setBackgroundPaint(new GradientPaint(0,0,Color.white,1000,0,Color.red));
		// The true argument makes ChartPanel draw through an off-screen buffer.
		ChartPanel chartpanel = new org.jfree.chart.ChartPanel(chart,true);

		chartpanel.setPreferredSize(new Dimension(500, 270));

		return chartpanel;
	}

	private CategoryDataset createDefaultBarDataset() {

		DefaultCategoryDataset dataset = new DefaultCategoryDataset();
		// All four calls use the same row key "1" and column key "ATUC.ES", so each replaces the
		// one before and the dataset ends with a single cell holding 0.0.
		dataset.addValue(0.0, "1", "ATUC.ES");
		dataset.addValue(0.0, "1", "ATUC.ES");
		dataset.addValue(0.0, "1", "ATUC.ES");
		dataset.addValue(0.0, "1", "ATUC.ES");

		return dataset;
	}

	private JFreeChart createBarChart(CategoryDataset dataset) {

		// Builds a vertical 3D bar chart with a legend and tooltips but no URLs.
		final JFreeChart chart = ChartFactory.createBarChart3D("ADSL History Bar Chart",
			"Parameters",
			"Value",
			dataset,
			PlotOrientation.VERTICAL,
			true, true, false
		);
    
		// Item labels print each bar's value on the bar itself.
		chart.getCategoryPlot().getRenderer().setItemLabelsVisible(true);
    
		return chart;
	}

	void jbInit() throws Exception {

  	// Every checkbox starts ticked, so the first paintChart call adds all fourteen series to the
  	// dataset.
  	for (int i=0;i<checkBoxArray.length;i++)
			checkBoxArray[i].setSelected(true);

		// createDataSet must run first because it sets seriesArray and dataset, which the chart
		// and every later handler use.
		curvechart = createChart(createDataSet(), "ADSL History Performance");
	
		curvechartpanel = createChartPanel(curvechart);
	
		border1 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
		titledBorder1 = new TitledBorder(border1,"ATUC");
		border2 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
		border3 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
		titledBorder2 = new TitledBorder(border3,"ATUR");
		this.setLayout(borderLayout1);
		jButton1.setText("Close");
		jButton1.addKeyListener(new xDSLHistoryPerfChart_Screen_jButton1_keyAdapter(this));
		jButton1.addActionListener(new xDSLHistoryPerfChart_Screen_jButton1_actionAdapter(this));
		jButton1.addAncestorListener(new xDSLHistoryPerfChart_Screen_jButton1_ancestorAdapter(this));
		jPanel1.setLayout(gridBagLayout1);
		jPanel4.setBorder(titledBorder1);
		jPanel4.setLayout(verticalFlowLayout1);
		jPanel3.setBorder(border2);
		jPanel5.setBorder(titledBorder2);
		jPanel5.setLayout(verticalFlowLayout2);
		jCheckBox1.setText("LOSs");
		jCheckBox1.addActionListener(new xDSLHistoryPerfChart_Screen_jCheckBox1_actionAdapter(this));
		jCheckBox2.setText("ESs");
		jCheckBox2.addActionListener(new xDSLHistoryPerfChart_Screen_jCheckBox2_actionAdapter(this));
		jCheckBox3.setText("SESs");
		jCheckBox3.addActionListener(new xDSLHistoryPerfChart_Screen_jCheckBox3_actionAdapter(this));
		jCheckBox4.setText("UASs");
		jCheckBox4.addActionListener(new xDSLHistoryPerfChart_Screen_jCheckBox4_actionAdapter(this));
		jCheckBox5.setText("TxCells");
		jCheckBox5.addActionListener(new xDSLHistoryPerfChart_Screen_jCheckBox5_actionAdapter(this));
		jCheckBox6.setText("RxCells");
		jCheckBox6.addActionListener(new xDSLHistoryPerfChart_Screen_jCheckBox6_actionAdapter(this));
		jCheckBox7.setActionCommand("FailInits");
		jCheckBox7.setText("CVs");
		jCheckBox7.addActionListener(new xDSLHistoryPerfChart_Screen_jCheckBox7_actionAdapter(this));
		jCheckBox8.setText("Inits");
		jCheckBox8.addActionListener(new xDSLHistoryPerfChart_Screen_jCheckBox8_actionAdapter(this));
		jCheckBox9.setText("FailInits");
		jCheckBox9.addActionListener(new xDSLHistoryPerfChart_Screen_jCheckBox9_actionAdapter(this));
		jCheckBox10.setText("LOSs");
		jCheckBox10.addActionListener(new xDSLHistoryPerfChart_Screen_jCheckBox10_actionAdapter(this));
		jPanel2.setLayout(gridBagLayout2);
		jCheckBox11.setText("ESs");
		jCheckBox11.addActionListener(new xDSLHistoryPerfChart_Screen_jCheckBox11_actionAdapter(this));
		jCheckBox12.setText("SESs");
		jCheckBox12.addActionListener(new xDSLHistoryPerfChart_Screen_jCheckBox12_actionAdapter(this));
		jCheckBox13.setText("UASs");
		jCheckBox13.addActionListener(new xDSLHistoryPerfChart_Screen_jCheckBox13_actionAdapter(this));
		jCheckBox14.setText("CVs");
		jCheckBox14.addActionListener(new xDSLHistoryPerfChart_Screen_jCheckBox14_actionAdapter(this));
		jPanel6.setDebugGraphicsOptions(0);
		jPanel6.setLayout(gridBagLayout3);
		jPanel7.setLayout(gridBagLayout4);
		// On the west side, the ATUC boxes sit in row 1 and the ATUR boxes in row 2 of jPanel1;
		// both rows have weight 1.0, so they share the extra height equally.
		this.add(jPanel1, BorderLayout.WEST);
		jPanel1.add(jPanel4, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		// The boxes are added in index order, so each group lists them in the same order as their
		// series in seriesArray.
		jPanel4.add(jCheckBox1, null);
		jPanel4.add(jCheckBox2, null);
		jPanel4.add(jCheckBox3, null);
		jPanel4.add(jCheckBox4, null);
		jPanel4.add(jCheckBox5, null);
		jPanel4.add(jCheckBox6, null);
		jPanel4.add(jCheckBox7, null);
		jPanel4.add(jCheckBox8, null);
		jPanel4.add(jCheckBox9, null);
		jPanel1.add(jPanel5, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		jPanel5.add(jCheckBox10, null);
		jPanel5.add(jCheckBox11, null);
		jPanel5.add(jCheckBox12, null);
		jPanel5.add(jCheckBox13, null);
		jPanel5.add(jCheckBox14, null);
		this.add(jPanel2, BorderLayout.CENTER);
		// The chart panel fills jPanel6, which fills jPanel2 in the center, so the chart takes all
		// the space the west and south parts leave.
		jPanel6.add(curvechartpanel,    new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		jPanel2.add(jPanel6, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		this.add(jPanel3, BorderLayout.SOUTH);
		jPanel3.add(jButton1, null);
	}

	/**
   * for Debug
   */
  public static void main(String[] args)
  {

           try {
            // If the Windows look and feel can't be loaded, the exception is ignored and the
            // current look and feel stays.
            UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
           }
           catch(UnsupportedLookAndFeelException ex) {}
           catch(IllegalAccessException ex) {}
           catch(InstantiationException ex) {}
           catch(ClassNotFoundException ex) {}

        JFrame frame = new JFrame();
        // Closing this test frame ends the JVM.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        xDSLHistoryPerfChart_Screen panel = new xDSLHistoryPerfChart_Screen();
        frame.getContentPane().add(panel, BorderLayout.CENTER);
        frame.pack();
        frame.setVisible(true);
  }

  public void initPaintSeries(){

	paintSeriesArray.removeAllElements();
	// Emptying the dataset first means a series that is ticked both before and after the reset is
	// not added twice.
	dataset.removeAllSeries();
	for (int i=0;i<seriesArray.length;i++){
		// Every series loses its points, ticked or not, so the next paintCurveChart can add the
		// same timestamps again without clashing with old ones.
		seriesArray[i].clear();
		if (checkBoxArray[i].isSelected()){
			paintSeriesArray.add(seriesArray[i]);
			  dataset.addSeries(seriesArray[i]);
		}
	}
	// One change event redraws the chart after the whole rebuild.
	curvechart.fireChartChanged();
  }

  /**
   * Each row is a Vector whose element 0 is a Date and whose elements 1..n are values that parse
   * as long. Column j goes to seriesArray[j-1]. For example, the row [t, 3, 0, 7] adds 3 to
   * ATUC.LOSs, 0 to ATUC.ESs and 7 to ATUC.SESs at time t, ticked or not.
   */
  private void paintCurveChart(Vector data){

	  // Rows are read in order. Element 0 must be a Date and each later element must print as a
	  // long; otherwise a ClassCastException or NumberFormatException ends the loop, and the
	  // points added before it stay. A row with more than 14 values runs past the end of
	  // seriesArray, while a shorter row fills only the first series.
	  for (int i=0;i<data.size();i++){

		  Vector temp = (Vector)data.get(i);

		  for (int j=1;j<temp.size();j++){
			  // Unticked series get their points too, so ticking them later shows this data.
			  // TimeSeries.add rejects a second value for a Millisecond that is already in the
			  // series, so two rows with the same Date make this throw.
			  seriesArray[j-1].add(new Millisecond((Date)temp.get(0)),Long.parseLong(temp.get(j).toString()));
		  }
	  }
  }

  private void paintBarChart(Vector data){
  }

  /**
   *
   * @param data Vector
   * @param card Card
   * @param port Port
   */
  public void paintChart(Vector data,Card card,Port port){

	  // A null data vector leaves the chart, its title and its points as they were.
	  if (data!=null){

		  // Clearing first is needed: without it, points from the previous call stay, and a
		  // timestamp repeated from that call makes TimeSeries.add throw.
		  this.initPaintSeries();
		  // Card and Port are turned into text by string concatenation; for example, values
		  // printing as 3 and 12 give the title "ADSL History Performance ( 3_12 )".
		  curvechart.setTitle("ADSL History Performance ( "+card+"_"+port+" )");

		  // Series already in the dataset notify it as points arrive, so the chart updates while
		  // it is being filled.
		  this.paintCurveChart(data);
	  }
  }

  //---------------------------------------------------=> Curve Check Box Action
  void jCheckBox1_actionPerformed(ActionEvent e) {

	// Ticking re-adds the series with the points it kept. It is appended after the series already
	// shown, so its legend place and colour can differ from the first layout. Unticking removes
	// the series from the dataset but leaves its points. The handlers below do the same for their
	// own index.
	if (this.jCheckBox1.isSelected())
		dataset.addSeries(seriesArray[0]);
	else
		dataset.removeSeries(seriesArray[0]);

	curvechart.fireChartChanged();
  }

  void jCheckBox2_actionPerformed(ActionEvent e) {

	if (this.jCheckBox2.isSelected())
		dataset.addSeries(seriesArray[1]);
	else
		dataset.removeSeries(seriesArray[1]);
	curvechart.fireChartChanged();
  }

  void jCheckBox3_actionPerformed(ActionEvent e) {

	if (this.jCheckBox3.isSelected())
		dataset.addSeries(seriesArray[2]);
	else
		dataset.removeSeries(seriesArray[2]);
	curvechart.fireChartChanged();
  }

  void jCheckBox4_actionPerformed(ActionEvent e) {

	if (this.jCheckBox4.isSelected())
		dataset.addSeries(seriesArray[3]);
	else
		dataset.removeSeries(seriesArray[3]);
	curvechart.fireChartChanged();
  }

  void jCheckBox5_actionPerformed(ActionEvent e) {

	if (this.jCheckBox5.isSelected())
		dataset.addSeries(seriesArray[4]);
	else
		dataset.removeSeries(seriesArray[4]);
	curvechart.fireChartChanged();
  }

  void jCheckBox6_actionPerformed(ActionEvent e) {

	if (this.jCheckBox6.isSelected())
		dataset.addSeries(seriesArray[5]);
	else
		dataset.removeSeries(seriesArray[5]);
	curvechart.fireChartChanged();
  }

  void jCheckBox7_actionPerformed(ActionEvent e) {

	if (this.jCheckBox7.isSelected())
		dataset.addSeries(seriesArray[6]);
	else
		dataset.removeSeries(seriesArray[6]);
	curvechart.fireChartChanged();
  }

  void jCheckBox8_actionPerformed(ActionEvent e) {

	if (this.jCheckBox8.isSelected())
		dataset.addSeries(seriesArray[7]);
	else
		dataset.removeSeries(seriesArray[7]);
	curvechart.fireChartChanged();
  }

  void jCheckBox9_actionPerformed(ActionEvent e) {

	if (this.jCheckBox9.isSelected())
		dataset.addSeries(seriesArray[8]);
	else
		dataset.removeSeries(seriesArray[8]);
	curvechart.fireChartChanged();
  }

  /**
   * First ATUR handler: index 9 starts the ATUR series, after the nine ATUC ones, because TxCells
   * and RxCells exist only for ATUC.
   */
  void jCheckBox10_actionPerformed(ActionEvent e) {

	if (this.jCheckBox10.isSelected())
		dataset.addSeries(seriesArray[9]);
	else
		dataset.removeSeries(seriesArray[9]);
	curvechart.fireChartChanged();
  }

  void jCheckBox11_actionPerformed(ActionEvent e) {

	if (this.jCheckBox11.isSelected())
		dataset.addSeries(seriesArray[10]);
	else
		dataset.removeSeries(seriesArray[10]);
	curvechart.fireChartChanged();
  }

  void jCheckBox12_actionPerformed(ActionEvent e) {

	if (this.jCheckBox12.isSelected())
		dataset.addSeries(seriesArray[11]);
	else
		dataset.removeSeries(seriesArray[11]);
	curvechart.fireChartChanged();
  }

  void jCheckBox13_actionPerformed(ActionEvent e) {

	if (this.jCheckBox13.isSelected())
		dataset.addSeries(seriesArray[12]);
	else
		dataset.removeSeries(seriesArray[12]);
	curvechart.fireChartChanged();
  }

  void jCheckBox14_actionPerformed(ActionEvent e) {

	if (this.jCheckBox14.isSelected())
		dataset.addSeries(seriesArray[13]);
	else
		dataset.removeSeries(seriesArray[13]);
	curvechart.fireChartChanged();
  }
  //----------------------------------------------------------------------------

  void jButton1_ancestorAdded(AncestorEvent e) {
  }

  void jButton1_actionPerformed(ActionEvent e) {
	
	// Hides the enclosing window rather than disposing of it, so the chart still holds its data if
	// the window is shown again.
	UIUtil.getWindow(this).setVisible(false);
  }

  void jButton1_keyReleased(KeyEvent e) {

	// Only when the button is enabled does Enter press it through doClick, which runs the action
	// listeners and so closes the window the same way a mouse click does.
	if (e.getKeyCode() == KeyEvent.VK_ENTER && jButton1.isEnabled())
	  jButton1.doClick();
  }

}
