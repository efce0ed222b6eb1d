/*
 * Shows a Swing panel with a JFreeChart time-series chart of ten performance counters, five for
 * the STUC side and five for the STUR side, beside two groups of checkboxes that choose which
 * counters are drawn. jbInit ticks every box, builds the ten empty series and the empty collection
 * behind the chart, and lays out the panel. paintChart then reattaches the ticked series, empties
 * all of them and fills them from a vector of records. Checkbox i is paired with series i by array
 * position, and each checkbox handler adds or removes that series from the shared collection and
 * asks the chart to redraw. The Close button, clicked or hit with Enter, hides the window holding
 * the panel.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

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
import org.jfree.chart.renderer.category.CategoryItemRenderer;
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
  TimeSeriesCollection dataset = null;
  /**
   * Mirrors the series put into the collection by initPaintSeries; the checkbox handlers do not
   * update it, so after a click it can differ from what the chart shows.
   */
  Vector paintSeriesArray = new Vector();

  GridBagLayout gridBagLayout3 = new GridBagLayout();
  GridBagLayout gridBagLayout4 = new GridBagLayout();
  /**
   * Filled by createDataSet: indexes 0 to 4 hold the STUC counters and 5 to 9 the STUR counters,
   * in the same order as the checkboxes.
   */
  TimeSeries[] seriesArray = null;
  /**
   * Field initializers run in textual order, so the ten checkboxes must stay declared above this
   * line or the array would hold nulls; position i is paired with seriesArray[i].
   */
  javax.swing.JCheckBox[] checkBoxArray = { jCheckBox1, jCheckBox2, jCheckBox3, jCheckBox4, jCheckBox5, jCheckBox6, jCheckBox7, jCheckBox8, jCheckBox9, jCheckBox10 };

  /**
   * An exception from jbInit is only printed, which leaves a partly built panel.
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
   * Creates the ten named series and the collection the chart draws from, but attaches no series
   * to it, so the chart starts empty until initPaintSeries or a checkbox handler adds them. It
   * must run before any method that reads seriesArray or dataset.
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

      seriesArray = new TimeSeries[] {series1, series2, series3, series4, series5, series6, series7, series8, series9, series10 };

      dataset = new TimeSeriesCollection();
      return dataset;
    }

  /**
   * Legend and tooltips are on and URLs off; the counters are parsed as whole numbers, so the
   * value axis uses integer tick units and keeps zero inside its automatic range.
   */
  private JFreeChart createChart(TimeSeriesCollection data, String chartname) {
      JFreeChart jfreechart = ChartFactory.createTimeSeriesChart(chartname, "Time", "Value", data, true, true, false);
      NumberAxis numberaxis = (NumberAxis) jfreechart.getXYPlot().getRangeAxis();
      numberaxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
      numberaxis.setAutoRangeIncludesZero(true);
      return jfreechart;
    }

    /**
     * The background gradient runs from white at x 0 to red at x 1000, and the chart is wrapped in
     * a buffered panel asking for 500 by 270 pixels.
     */
    private ChartPanel createChartPanel(JFreeChart chart) {
        chart.setBackgroundPaint(new GradientPaint(0, 0, Color.white, 1000, 0, Color.red));
        ChartPanel chartpanel = new ChartPanel(chart, true);
        chartpanel.setPreferredSize(new Dimension(500, 270));
        return chartpanel;
    }

  private CategoryDataset createDefaultBarDataset() {
      DefaultCategoryDataset defaultcategorydataset = new DefaultCategoryDataset();
      defaultcategorydataset.addValue(0.0D, "1", "STUC.ES");
      defaultcategorydataset.addValue(0.0D, "1", "STUC.ES");
      defaultcategorydataset.addValue(0.0D, "1", "STUC.ES");
      defaultcategorydataset.addValue(0.0D, "1", "STUC.ES");
      return defaultcategorydataset;
    }

    /**
     * Builds a vertical 3D bar chart with legend and tooltips, and turns on item labels so each
     * bar shows its value.
     */
    private JFreeChart createBarChart(CategoryDataset catedataset) {
      JFreeChart jfreechart = ChartFactory.createBarChart3D("SHDSL History Bar Chart", "Parameters", "Value", catedataset, PlotOrientation.VERTICAL, true, true, false);
      CategoryPlot plot = jfreechart.getCategoryPlot();
      CategoryItemRenderer renderer = plot.getRenderer();
      renderer.setItemLabelsVisible(true);
      return jfreechart;
    }

  /**
   * Every box starts ticked so the first paintChart attaches all ten series. createDataSet runs
   * inside the createChart argument, so seriesArray and dataset exist before any handler can fire.
   * The STUC group goes in row 1 and the STUR group in row 2 of the west panel, the chart fills
   * the centre and the Close button sits in the south.
   */
  void jbInit() throws Exception {
    
    for (int i = 0; i < checkBoxArray.length; i++) {
      checkBoxArray[i].setSelected(true);
    }

    curvechart = createChart(createDataSet(), "SHDSL History Performance");
    curvechartpanel = createChartPanel(curvechart);

    border1 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
    titledBorder1 = new TitledBorder(border1, "STUC");
    border2 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
    border3 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
    titledBorder2 = new TitledBorder(border3, "STUR");
    this.setLayout(borderLayout1);
    jButton1.setText("Close");
    // A key release goes through the key adapter and a click through the action adapter; both end
    // in the window being hidden.
    jButton1.addKeyListener(new xDSLHistoryPerfChart_Screen2_jButton1_keyAdapter(this));
    jButton1.addActionListener(new xDSLHistoryPerfChart_Screen2_jButton1_actionAdapter(this));
    jButton1.addAncestorListener(new xDSLHistoryPerfChart_Screen2_jButton1_ancestorAdapter(this));
    jPanel1.setLayout(gridBagLayout1);
    jPanel4.setBorder(titledBorder1);
    jPanel4.setLayout(verticalFlowLayout1);
    jPanel3.setBorder(border2);
    jPanel5.setBorder(titledBorder2);
    jPanel5.setLayout(verticalFlowLayout2);
    // The labels repeat between the groups: boxes 1 to 5 sit under the STUC border and 6 to 10
    // under STUR, matching series indexes 0 to 9.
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
    jPanel1.add(jPanel4, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    jPanel4.add(jCheckBox1, null);
    jPanel4.add(jCheckBox2, null);
    jPanel4.add(jCheckBox3, null);
    jPanel4.add(jCheckBox4, null);
    jPanel4.add(jCheckBox5, null);
    jPanel1.add(jPanel5, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    jPanel5.add(jCheckBox6, null);
    jPanel5.add(jCheckBox7, null);
    jPanel5.add(jCheckBox8, null);
    jPanel5.add(jCheckBox9, null);
    jPanel5.add(jCheckBox10, null);
    this.add(jPanel2, BorderLayout.CENTER);
    jPanel6.add(curvechartpanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    jPanel2.add(jPanel6, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    this.add(jPanel3, BorderLayout.SOUTH);
    jPanel3.add(jButton1, null);
  }

  /**
   * Runs the panel alone in a frame; if the Windows look and feel cannot be loaded, each error is
   * ignored and the default look and feel stays.
   */
  public static void main(String[] args) {
    try {
      UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
    }
    catch (UnsupportedLookAndFeelException ex) {
    }
    catch (IllegalAccessException ex) {
    }
    catch (InstantiationException ex) {
    }
    catch (ClassNotFoundException ex) {
    }
    JFrame jFrame = new JFrame();
    jFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    xDSLHistoryPerfChart_Screen2 xDSLHistoryPerfChart_Screen21 = new xDSLHistoryPerfChart_Screen2();
    jFrame.getContentPane().add(xDSLHistoryPerfChart_Screen21, BorderLayout.CENTER);
    jFrame.pack();
    jFrame.setVisible(true);
  }

  /**
   * Rebuilds the collection from scratch in array order, so the legend follows seriesArray and not
   * the order in which boxes were clicked. Example: with only boxes 2 and 7 ticked, the collection
   * holds STUC.SESs then STUR.SESs. Needs createDataSet to have run first.
   */
  public void initPaintSeries() {
    paintSeriesArray.removeAllElements();
    dataset.removeAllSeries();
    for (int i = 0; i < seriesArray.length; i++) {
      if (checkBoxArray[i].isSelected() == true) {
        paintSeriesArray.add(seriesArray[i]);
        dataset.addSeries(seriesArray[i]);
      }
    }

    // Makes the chart redraw after the bulk change to the collection.
    curvechart.fireChartChanged();
  }

    // Each record holds the timestamp first, the counter values next and the side ("STUC" or "STUR") last.
    private void paintCurveChart(Vector datavec) {
        int recordsize = datavec.size();
        int colsize;
        // Points are added to every series, ticked or not, so a counter ticked later shows this
        // load.
        for (int i = 0; i < recordsize; i++) {
          Vector tempvec = (Vector) datavec.get(i);

          colsize = tempvec.size();
          // The last element selects the side; a record whose side is neither STUC nor STUR adds
          // no points.
          Object tempobj = tempvec.get(colsize - 1);
          if ("STUC".equals(tempobj.toString())) {
            // Counter j goes to seriesArray[j - 1] for STUC and to seriesArray[j + 4] for STUR.
            // Example: record [date, 3, 0, 0, 1, 7, "STUR"] has size 7, so j runs 1 to 5 and fills
            // series 5 to 9 with 3, 0, 0, 1 and 7.
            for (int j = 1; j < tempvec.size() - 1; j++) {
              // The first element must be a Date and each counter's text must parse as a long, or
              // a cast exception or NumberFormatException stops the load midway; TimeSeries.add
              // also throws when a series already holds a value for that millisecond.
              seriesArray[j - 1].add(new Millisecond((Date) tempvec.get(0)), Long.parseLong(tempvec.get(j).toString()));
            }
          }
          else if ("STUR".equals(tempobj.toString())) {
            for (int j = 1; j < tempvec.size() - 1; j++) {
              seriesArray[j + 5 - 1].add(new Millisecond((Date) tempvec.get(0)), Long.parseLong(tempvec.get(j).toString()));
            }
          }
        }
      }

  private void paintBarChart(Vector v) {
  }

  /**
   * A null vector leaves the chart as it is. Otherwise the ticked series are reattached, all ten
   * are emptied so old points do not mix with the new load, and the title gets card and port
   * through string concatenation.
   */
  public void paintChart(Vector datavec, Card card, Port port) {
    if (datavec != null) {
      initPaintSeries();
      for (int i = 0; i < seriesArray.length; i++)
        seriesArray[i].clear();
      curvechart.setTitle("SHDSL History Performance ( " + card + "_" + port + " )");
      paintCurveChart(datavec);
    }
  }

  /**
   * Ticking adds series 0 to the end of the collection and unticking removes it; the nine handlers
   * below do the same for their own index. Because addSeries appends, a re-ticked counter moves to
   * the end of the legend until the next initPaintSeries.
   */
  void jCheckBox1_actionPerformed(ActionEvent e) {
    if (jCheckBox1.isSelected() == true) {
      dataset.addSeries(seriesArray[0]);
    }
    else {
      dataset.removeSeries(seriesArray[0]);
    }
    curvechart.fireChartChanged();
  }

  void jCheckBox2_actionPerformed(ActionEvent e) {
    if (jCheckBox2.isSelected() == true) {
      dataset.addSeries(seriesArray[1]);
    }
    else {
      dataset.removeSeries(seriesArray[1]);
    }
    curvechart.fireChartChanged();
  }

  void jCheckBox3_actionPerformed(ActionEvent e) {
    if (jCheckBox3.isSelected() == true) {
      dataset.addSeries(seriesArray[2]);
    }
    else {
      dataset.removeSeries(seriesArray[2]);
    }
    curvechart.fireChartChanged();

  }

  void jCheckBox4_actionPerformed(ActionEvent e) {
    if (jCheckBox4.isSelected() == true) {
      dataset.addSeries(seriesArray[3]);
    }
    else {
      dataset.removeSeries(seriesArray[3]);
    }
    curvechart.fireChartChanged();
  }

  void jCheckBox5_actionPerformed(ActionEvent e) {
    if (jCheckBox5.isSelected() == true) {
      dataset.addSeries(seriesArray[4]);
    }
    else {
      dataset.removeSeries(seriesArray[4]);
    }
    curvechart.fireChartChanged();
  }

  /**
   * Boxes 6 to 10 drive the STUR series at indexes 5 to 9.
   */
  void jCheckBox6_actionPerformed(ActionEvent e) {
    if (jCheckBox6.isSelected() == true) {
      dataset.addSeries(seriesArray[5]);
    }
    else {
      dataset.removeSeries(seriesArray[5]);
    }
    curvechart.fireChartChanged();
  }

  void jCheckBox7_actionPerformed(ActionEvent e) {
    if (jCheckBox7.isSelected() == true) {
      dataset.addSeries(seriesArray[6]);
    }
    else {
      dataset.removeSeries(seriesArray[6]);
    }
    curvechart.fireChartChanged();
  }

  void jCheckBox8_actionPerformed(ActionEvent e) {
    if (jCheckBox8.isSelected() == true) {
      dataset.addSeries(seriesArray[7]);
    }
    else {
      dataset.removeSeries(seriesArray[7]);
    }
    curvechart.fireChartChanged();
  }

  void jCheckBox9_actionPerformed(ActionEvent e) {
    if (jCheckBox9.isSelected() == true) {
      dataset.addSeries(seriesArray[8]);
    }
    else {
      dataset.removeSeries(seriesArray[8]);
    }
    curvechart.fireChartChanged();
  }

  void jCheckBox10_actionPerformed(ActionEvent e) {
    if (jCheckBox10.isSelected() == true) {
      dataset.addSeries(seriesArray[9]);
    }
    else {
      dataset.removeSeries(seriesArray[9]);
    }
    curvechart.fireChartChanged();
  }

  void jButton1_ancestorAdded(AncestorEvent e) {

  }

  /**
   * Hides, without disposing, the window that UIUtil.getWindow returns for this panel, so the
   * panel keeps its series and ticks if that window is shown again.
   */
  void jButton1_actionPerformed(ActionEvent e) {
    UIUtil.getWindow(this).setVisible(false);
  }

  /**
   * Releasing Enter on the focused Close button calls doClick, which runs the action listeners and
   * so hides the window; a disabled button ignores Enter.
   */
  void jButton1_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && this.jButton1.isEnabled()) {
      this.jButton1.doClick();
    }
  }

}
