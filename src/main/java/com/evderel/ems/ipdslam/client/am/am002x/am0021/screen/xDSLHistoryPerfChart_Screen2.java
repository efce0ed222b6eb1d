/*
 * Shows SHDSL history performance counters as a time-series line chart in a Swing panel, with ten
 * checkboxes that choose which counters are drawn and a Close button below. jbInit builds ten
 * empty series and an empty collection, then puts the checkboxes on the left, the chart in the
 * centre and the button at the bottom. paintChart takes a vector of rows, syncs the collection to
 * the checked boxes, empties every series and refills them through paintCurveChart. After that,
 * each checkbox handler adds or removes its one series, and a series keeps its points while
 * hidden. Small adapter classes pass button and checkbox events to the handler methods here.
 */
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
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.time.Millisecond;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

public class xDSLHistoryPerfChart_Screen2 extends JPanel {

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
  /**
   * Holds only the series currently drawn; the chart reads from this collection, so adding or
   * removing a series here is what shows or hides a line.
   */
  TimeSeriesCollection dataset = null;
  /**
   * Filled only by initPaintSeries, where it mirrors the collection's series list; the checkbox
   * handlers change the collection without touching it.
   */
  Vector paintSeriesArray = new Vector();
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  GridBagLayout gridBagLayout4 = new GridBagLayout();
  /**
   * Null until createDataSet runs inside jbInit; positions 0 to 4 are the STUC series and 5 to 9
   * the STUR series, matching checkBoxArray position for position.
   */
  TimeSeries[] seriesArray = null;
  /**
   * Field initializers run in textual order, so this array must stay below the ten checkbox
   * fields, or it would hold nulls; position i is the box that controls seriesArray[i].
   */
  JCheckBox[] checkBoxArray = {jCheckBox1, jCheckBox2, jCheckBox3, jCheckBox4,
      jCheckBox5, jCheckBox6, jCheckBox7, jCheckBox8, jCheckBox9, jCheckBox10
  };

  /**
   * Builds the whole UI at once; an exception from jbInit is only printed, which leaves a partly
   * built panel.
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
   * Creates the ten series, five STUC and then five STUR, each keyed by millisecond periods, and
   * stores them in seriesArray in checkbox order. The returned collection starts with no series;
   * initPaintSeries or a checkbox handler adds them later.
   */
  private TimeSeriesCollection createDataSet() {
    series1 = new TimeSeries("STUC.ESs", Millisecond.class);
    series2 = new TimeSeries("STUC.SESs", Millisecond.class);
    series3 = new TimeSeries("STUC.UASs", Millisecond.class);
    series4 = new TimeSeries("STUC.LOSWs", Millisecond.class);
    series5 = new TimeSeries("STUC.CRCs", Millisecond.class);
    series6 = new TimeSeries("STUR.ESs", Millisecond.class);
    series7 = new TimeSeries("STUR.SESs", Millisecond.class);
    series8 = new TimeSeries("STUR.UASs", Millisecond.class);
    series9 = new TimeSeries("STUR.LOSWs", Millisecond.class);
    series10 = new TimeSeries("STUR.CRCs", Millisecond.class);

    seriesArray = new TimeSeries[] {series1, series2, series3, series4, series5,
        series6, series7, series8, series9, series10
    };

    dataset = new TimeSeriesCollection();
    return dataset;
  }

  /**
   * Builds a time-series chart with a legend and tooltips but no URLs; the value axis steps in
   * whole numbers and always includes zero in its range.
   */
  private JFreeChart createChart(TimeSeriesCollection dataset, String title) {
    JFreeChart chart = ChartFactory.createTimeSeriesChart(title,
                                                          "Time",
                                                          "Value",
                                                          dataset,
                                                          true,
                                                          true,
                                                          false);
    XYPlot plot = chart.getXYPlot();
    NumberAxis rangeAxis = (NumberAxis) plot.getRangeAxis();
    rangeAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
    rangeAxis.setAutoRangeIncludesZero(true);
    return chart;
  }

  /**
   * Paints a horizontal white-to-red gradient that reaches full red 1000 pixels from the left,
   * then wraps the chart in a double-buffered ChartPanel with a preferred size of 500 by 270.
   */
  private ChartPanel createChartPanel(JFreeChart chart) {
    chart.setBackgroundPaint(new GradientPaint(0, 0, Color.white,
                                               1000, 0, Color.red));
    ChartPanel chartpanel = new ChartPanel(chart, true);
    chartpanel.setPreferredSize(new Dimension(500, 270));

    return chartpanel;
  }

  private CategoryDataset createDefaultBarDataset() {
    DefaultCategoryDataset defaultcategorydataset = new DefaultCategoryDataset();
    defaultcategorydataset.addValue(0D, "1", "STUC.ES");
    defaultcategorydataset.addValue(0D, "1", "STUC.ES");
    defaultcategorydataset.addValue(0D, "1", "STUC.ES");
    defaultcategorydataset.addValue(0D, "1", "STUC.ES");

    return defaultcategorydataset;
  }

  /**
   * Builds a vertical 3D bar chart with a legend and tooltips but no URLs, and turns on the value
   * labels drawn for each bar through the plot's renderer.
   */
  private JFreeChart createBarChart(CategoryDataset categorydataset) {
    JFreeChart jfreechart = ChartFactory.createBarChart3D("SHDSL History Bar Chart",
        "Parameters",
        "Value",
        categorydataset,
        PlotOrientation.VERTICAL,
        true,
        true,
        false);
    jfreechart.getCategoryPlot().getRenderer().setItemLabelsVisible(true);

    return jfreechart;
  }

  void jbInit() throws Exception {

    // Every box starts checked, so the first paintChart draws all ten series; until then the chart
    // is empty because the collection holds no series yet.
    for(int i = 0; i < checkBoxArray.length; i++)
      checkBoxArray[i].setSelected(true);
    // createDataSet must run before any other method reads seriesArray or dataset, since both stay
    // null until it does.
    curvechart = createChart(createDataSet(), "SHDSL History Performance");
    curvechartpanel = createChartPanel(curvechart);

    border1 = BorderFactory.createEtchedBorder(Color.white,
                                               new Color(148, 145, 140));
    titledBorder1 = new TitledBorder(border1, "STUC");
    border2 = BorderFactory.createEtchedBorder(Color.white,
                                               new Color(148, 145, 140));
    border3 = BorderFactory.createEtchedBorder(Color.white,
                                               new Color(148, 145, 140));
    titledBorder2 = new TitledBorder(border3, "STUR");
    this.setLayout(borderLayout1);
    jButton1.setText("Close");
    // The key adapter lets Enter on the focused button press it, and the action adapter hides the
    // window.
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
    // Layout: the west panel stacks the STUC group at grid row 1 and the STUR group at row 2, each
    // listing its five boxes vertically; the chart fills the centre, and the Close button sits at
    // the bottom.
    this.add(jPanel1, BorderLayout.WEST);
    jPanel1.add(jPanel4,
        new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                               GridBagConstraints.BOTH,
                               new Insets(0, 0, 0, 0), 0, 0));
    jPanel4.add(jCheckBox1, null);
    jPanel4.add(jCheckBox2, null);
    jPanel4.add(jCheckBox3, null);
    jPanel4.add(jCheckBox4, null);
    jPanel4.add(jCheckBox5, null);
    jPanel1.add(jPanel5,
        new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                               GridBagConstraints.BOTH,
                               new Insets(0, 0, 0, 0), 0, 0));
    jPanel5.add(jCheckBox6, null);
    jPanel5.add(jCheckBox7, null);
    jPanel5.add(jCheckBox8, null);
    jPanel5.add(jCheckBox9, null);
    jPanel5.add(jCheckBox10, null);
    this.add(jPanel2, BorderLayout.CENTER);
    jPanel6.add(curvechartpanel,
        new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                               GridBagConstraints.BOTH,
                               new Insets(0, 0, 0, 0), 0, 0));
    jPanel2.add(jPanel6,
        new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                               GridBagConstraints.BOTH,
                               new Insets(0, 0, 0, 0), 0, 0));
    this.add(jPanel3, BorderLayout.SOUTH);
    jPanel3.add(jButton1, null);
  }

  /**
   * Standalone launcher: it tries the Windows look and feel, silently keeps the default one if
   * that fails to load, and shows the panel with no data in a packed frame.
   */
  public static void main(String[] args) {
    try {
      UIManager.setLookAndFeel(
          "com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
    }
    catch (UnsupportedLookAndFeelException exception) {}
    catch (IllegalAccessException illegalaccessexception) {}
    catch (InstantiationException instantiationexception) {}
    catch (ClassNotFoundException classnotfoundexception) {}

    JFrame jframe = new JFrame();
    // 3 is JFrame.EXIT_ON_CLOSE, so closing this frame ends the program.
    jframe.setDefaultCloseOperation(3);
    xDSLHistoryPerfChart_Screen2 chartpanel = new xDSLHistoryPerfChart_Screen2();
    jframe.getContentPane().add(chartpanel, BorderLayout.CENTER);
    jframe.pack();
    jframe.setVisible(true);
  }

  /**
   * Rebuilds the collection from scratch so it holds exactly the checked series, in seriesArray
   * order with STUC first. For example, with only boxes 2 and 7 checked, it holds STUC.SESs and
   * then STUR.SESs. fireChartChanged makes the chart redraw with the new list.
   */
  public void initPaintSeries(){
    paintSeriesArray.removeAllElements();
    dataset.removeAllSeries();
    for(int i = 0; i < seriesArray.length; i++)
      if(checkBoxArray[i].isSelected())
      {
        paintSeriesArray.add(seriesArray[i]);
        dataset.addSeries(seriesArray[i]);
      }
    curvechart.fireChartChanged();
  }

  /**
   * Casts each row's first element to Date, so that position must hold a java.util.Date, and adds
   * one point per value column at that millisecond. For STUC rows, column j feeds
   * seriesArray[j-1]; for example, column 3 goes to STUC.UASs. Rows of any other type are skipped.
   * A row may carry at most five values, one for each series of its type.
   */
  private void paintCurveChart(Vector perfData) {

    for (int i = 0; i < perfData.size(); i++) {
      // each row: time stamp first, values in between, row type last
      Vector line = (Vector) perfData.get(i );
      String type = line.get(line.size() - 1).toString();
      if ("STUC".equals(type)) {
        for (int j = 1; j < line.size()-1; j++) {
            // Every value is stored whether or not its box is checked, so re-checking the box
            // later shows it.
            // A value that is not a whole number makes Long.parseLong throw, ending the loop
            // for all remaining rows.
            this.seriesArray[j-1].add(new Millisecond( (Date) line.get(0)),
            Long.parseLong(line.get(j).toString()));
        }
      }
      else if ("STUR".equals(type)) {
        // STUR values use the second five series
        for (int j = 1; j < line.size()-1; j++) {
            // Column j maps to seriesArray[j+4], so column 1 lands at index 5 (STUR.ESs) and
            // column 5 at index 9 (STUR.CRCs).
            this.seriesArray[j+5-1].add(new Millisecond( (Date) line.get(0)),
            Long.parseLong(line.get(j).toString()));
        }
      }
    }

   }

   private void paintBarChart(Vector allRow)
   {
   }

  /**
   * Redraws the chart for one card and port from a full set of rows; a null allData leaves the
   * chart, its title and the series unchanged. The collection is synced to the boxes first. Then
   * every series, shown or not, is emptied so points from an earlier call don't mix with the new
   * ones.
   */
  public void paintChart(Vector allData, Card card, Port port)
  {
      if(allData != null)
      {
          initPaintSeries();
          for (int i = 0; i < seriesArray.length; i++)
            seriesArray[i].clear();
          // card and port go in as text through String.valueOf; for example, card C1 and port 2
          // give the title SHDSL History Performance ( C1_2 ).
          this.curvechart.setTitle(new StringBuffer().append("SHDSL History Performance ( ").append(card).append("_").append(port).append(" )").toString());
          this.paintCurveChart(allData);
      }
  }

  /**
   * Box 1 shows or hides seriesArray[0], and the series keeps its points either way. A series that
   * is added again goes to the end of the collection, so the legend order can differ from
   * initPaintSeries order until the next paintChart.
   */
  void jCheckBox1_actionPerformed(ActionEvent e) {
    if(this.jCheckBox1.isSelected()){
      this.dataset.addSeries(this.seriesArray[0]);
    }else{
      this.dataset.removeSeries(this.seriesArray[0]);
    }
    curvechart.fireChartChanged();
  }

  /**
   * Same as box 1, for seriesArray[1], STUC.SESs.
   */
  void jCheckBox2_actionPerformed(ActionEvent e) {
    if(this.jCheckBox2.isSelected()){
      this.dataset.addSeries(this.seriesArray[1]);
     }else{
       this.dataset.removeSeries(this.seriesArray[1]);
     }
    curvechart.fireChartChanged();
  }

  /**
   * Same as box 1, for seriesArray[2], STUC.UASs.
   */
  void jCheckBox3_actionPerformed(ActionEvent e) {
    if(this.jCheckBox3.isSelected()){
      this.dataset.addSeries(this.seriesArray[2]);
    }else{
     this.dataset.removeSeries(this.seriesArray[2]);
     }
     curvechart.fireChartChanged();
  }

  /**
   * Same as box 1, for seriesArray[3], STUC.LOSWs.
   */
  void jCheckBox4_actionPerformed(ActionEvent e) {
   if(this.jCheckBox4.isSelected()){
        this.dataset.addSeries(this.seriesArray[3]);
       }else{
        this.dataset.removeSeries(this.seriesArray[3]);
        }
        curvechart.fireChartChanged();
  }

  /**
   * Same as box 1, for seriesArray[4], STUC.CRCs.
   */
  void jCheckBox5_actionPerformed(ActionEvent e) {
    if(this.jCheckBox5.isSelected()){
      this.dataset.addSeries(this.seriesArray[4]);
    }else{
       this.dataset.removeSeries(this.seriesArray[4]);
      }
      curvechart.fireChartChanged();
  }

  /**
   * Same as box 1, for seriesArray[5], the first STUR series, STUR.ESs.
   */
  void jCheckBox6_actionPerformed(ActionEvent e) {
    if(this.jCheckBox6.isSelected()){
      this.dataset.addSeries(this.seriesArray[5]);
    }else{
    this.dataset.removeSeries(this.seriesArray[5]);
      }
      curvechart.fireChartChanged();
  }

  /**
   * Same as box 1, for seriesArray[6], STUR.SESs.
   */
  void jCheckBox7_actionPerformed(ActionEvent e) {
    if(this.jCheckBox7.isSelected()){
      this.dataset.addSeries(this.seriesArray[6]);
    }else{
             this.dataset.removeSeries(this.seriesArray[6]);
            }
            curvechart.fireChartChanged();
  }

  /**
   * Same as box 1, for seriesArray[7], STUR.UASs.
   */
  void jCheckBox8_actionPerformed(ActionEvent e) {
    if(this.jCheckBox8.isSelected()){
          this.dataset.addSeries(this.seriesArray[7]);
        }else{
             this.dataset.removeSeries(this.seriesArray[7]);
            }
            curvechart.fireChartChanged();
  }

  /**
   * Same as box 1, for seriesArray[8], STUR.LOSWs.
   */
  void jCheckBox9_actionPerformed(ActionEvent e) {
    if(this.jCheckBox9.isSelected()){
            this.dataset.addSeries(this.seriesArray[8]);
          }else{
               this.dataset.removeSeries(this.seriesArray[8]);
              }
              curvechart.fireChartChanged();
  }

  /**
   * Same as box 1, for seriesArray[9], STUR.CRCs.
   */
  void jCheckBox10_actionPerformed(ActionEvent e) {
    if(this.jCheckBox10.isSelected()){
          this.dataset.addSeries(this.seriesArray[9]);
        }else{
             this.dataset.removeSeries(this.seriesArray[9]);
            }
            curvechart.fireChartChanged();
  }

  void jButton1_ancestorAdded(AncestorEvent e) {
  }

  /**
   * Hides the window that UIUtil.getWindow finds for this panel without disposing it, so it can be
   * shown again with its chart and checkbox states kept.
   */
  void jButton1_actionPerformed(ActionEvent e) {
    UIUtil.getWindow(this).setVisible(false);
  }

  /**
   * On key release, Enter presses the focused button just as a click would, which runs
   * jButton1_actionPerformed; a disabled button ignores it.
   */
  void jButton1_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      // trigger button
      if (jButton1.isEnabled()) {
        jButton1.doClick();
      }
    }
  }

}
