/*
 * Shows two line charts for one loop, Magnitude and Quiet Line PSD, each on its own tab with a
 * pair of checkboxes that choose which direction's series appear. paintChart must run first: it
 * stores the two row vectors plus slot and port, builds both datasets and fills both tabs. Each
 * row is read as x in element 0, the upstream value in element 1 and the downstream value in
 * element 2. Cells equal to "NA" are skipped, and upstream values come only from the first 64
 * rows. A checkbox click rebuilds only its own tab's dataset, chart and panel from the stored
 * rows, and every chart is styled by createBarChart and createChartPanel in the same way.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Window;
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

public class xDSLLoopMonitorChart
    extends JPanel {

  /**
   * Rows for the Magnitude tab, kept by paintChart so the checkbox handlers can rebuild later;
   * each row is a Vector whose elements 0, 1 and 2 are read through toString.
   */
  Vector data1 = null;
  ChartPanel barchartpanel = null;
  JFreeChart barchart1 = null;
  ChartPanel barchartpane2 = null;
  JFreeChart barchart2 = null;
  /**
   * Dataset behind barchart1; a new one replaces it on every rebuild rather than being cleared.
   */
  CategoryTableXYDataset bardataset1 = null;
  CategoryTableXYDataset bardataset2 = null;
  /**
   * Rows for the Quiet Line PSD tab, laid out like data1; loops index it by data1's row count, so
   * it must have at least that many rows.
   */
  Vector data2 = null;
  ChartPanel barchartpane3 = null;
  JFreeChart barchart3 = null;
  ChartPanel barchartpane4 = null;
  JFreeChart barchart4 = null;
  /**
   * Dataset behind barchart3, replaced on each rebuild in the same way as bardataset1.
   */
  CategoryTableXYDataset bardataset3 = null;
  CategoryTableXYDataset bardataset4 = null;

  /**
   * Slot and port appear only by their string forms in both chart titles, as in Loop Monitor
   * Magnitude (slot_port).
   */
  Card slot = null;
  Port port = null;

  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel2 = new JPanel();
  /**
   * One etched border shared by the button panel and both tab panels.
   */
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
                                                    Color.white, new Color(148,
      145, 140));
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
   * Any exception from jbInit is printed and swallowed, so the panel can be left only partly laid
   * out.
   */
  public xDSLLoopMonitorChart() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    // All four boxes start selected, which matches paintChart, since it always plots both
    // directions.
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
    jButton1.addKeyListener(new xDSLLoopMonitorChart_jButton1_keyAdapter(this));
    jButton1.addActionListener(new xDSLLoopMonitorChart_jButton1_actionAdapter(this));
    jCheckBox1.setText("Magnitude DownStream (dB)");
    jCheckBox1.addActionListener(new xDSLLoopMonitorChart_jCheckBox1_actionAdapter(this));
    jCheckBox2.setToolTipText("");
    jCheckBox2.setText("Magnitude UpStream (dB)");
    jCheckBox2.addActionListener(new xDSLLoopMonitorChart_jCheckBox2_actionAdapter(this));
    jCheckBox3.setText("Quiet Line PSD DownStream (dB)");
    jCheckBox3.addActionListener(new xDSLLoopMonitorChart_jCheckBox3_actionAdapter(this));
    jCheckBox4.setText("Quiet Line PSD UpStream (dB)");
    jCheckBox4.addActionListener(new xDSLLoopMonitorChart_jCheckBox4_actionAdapter(this));
    // The Close button sits south, and the tabs fill the center; each tab has its chart scroll
    // pane in the center and its checkbox row to the south.
    this.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(jButton1);
    jTabbedPane1.add(jPanel3, "Magnitude");
    jPanel3.add(jScrollPane1, BorderLayout.CENTER);
    jTabbedPane1.add(jPanel6, "Quiet Line PSD");
    jPanel6.add(jScrollPane3, BorderLayout.CENTER);
    this.add(jTabbedPane1, BorderLayout.CENTER);
    jPanel3.add(jPanel1, BorderLayout.SOUTH);
    jPanel1.add(jCheckBox2);
    jPanel1.add(jCheckBox1);
    jPanel6.add(jPanel4, BorderLayout.SOUTH);
    jPanel4.add(jCheckBox4);
    jPanel4.add(jCheckBox3);
  }

  /**
   * Returns with nothing changed if either vector is null. Otherwise each used cell must be "NA"
   * or parse as a double; a bad number throws NumberFormatException out of this method, after the
   * fields are already overwritten.
   */
  public void paintChart(Vector data1,Vector data2, Card slot, Port port) {
    if (data1 == null || data2 == null) {
      return;
    }
    this.data1 = data1;
    this.data2 = data2;
    this.slot = slot;
    this.port = port;

    // Fresh datasets on each call, so calling again does not append to the old series.
    this.bardataset1 = new CategoryTableXYDataset();
    this.bardataset3 = new CategoryTableXYDataset();

    // Upstream points get a loop of their own before the downstream loop, so upstream becomes
    // series 0 and downstream series 1. With 256 rows, upstream has at most 64 points (rows 0 to
    // 63) and downstream at most 256.
    for (int i = 0; i < data1.size(); i++) {
      Vector vector = (Vector) data1.elementAt(i);
      Vector vector2 = (Vector) data2.elementAt(i);
      if (i < 64) {
        if (!vector.elementAt(1).toString().equals("NA")){
          bardataset1.add(Double.parseDouble(vector.elementAt(0).toString()),
                                           Double.parseDouble(vector.
            elementAt(1).toString()), "Magnitude UpStream (dB)");
        }
        if (!vector2.elementAt(1).toString().equals("NA")){
          bardataset3.add(Double.parseDouble(vector2.elementAt(0).toString()),
                          Double.parseDouble(vector2.elementAt(1).toString()),
                          "Quiet Line PSD UpStream (dB)");
        }
      }
    }

    for (int i = 0; i < data1.size(); i++) {
      Vector vector = (Vector) data1.elementAt(i);
      Vector vector2 = (Vector) data2.elementAt(i);
      if (!vector.elementAt(2).toString().equals("NA")){
        bardataset1.add(Double.parseDouble(vector.elementAt(0).toString()),
                        Double.parseDouble(vector.elementAt(2).toString()),
                        "Magnitude DownStream (dB)");
      }
      if (!vector2.elementAt(2).toString().equals("NA")){
        bardataset3.add(Double.parseDouble(vector2.elementAt(0).toString()),
                        Double.parseDouble(vector2.elementAt(2).toString()),
                        "Quiet Line PSD DownStream (dB)");
      }
    }
    this.barchart1 = createBarChart(bardataset1);
    this.barchartpanel = createChartPanel(barchart1);
    this.barchart3 = createBarChart(this.bardataset3);
    this.barchartpane3 = createChartPanel(barchart3);
    this.barchart1.setTitle("Loop Monitor Magnitude (" + this.slot + "_" +
                            this.port + ")");
    this.barchart3.setTitle("Loop Monitor Quiet Line PSD (" + this.slot + "_" +
                            this.port + ")");
    // JViewport.add sets the panel as the viewport's only view, which replaces any chart panel
    // shown earlier.
    this.jScrollPane1.getViewport().add(this.barchartpanel);
    this.jScrollPane3.getViewport().add(this.barchartpane3);
  }

  /**
   * Opens the panel alone in a frame without calling paintChart, so both tabs stay empty.
   * Look-and-feel failures are ignored and the default look is kept.
   */
  public static void main(String[] args) {
    try {
      UIManager.setLookAndFeel(
          "com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
    }
    catch (UnsupportedLookAndFeelException ex) {} catch (IllegalAccessException ex) {} catch (InstantiationException ex) {} catch (ClassNotFoundException ex) {}
    JFrame frame = new JFrame();
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    xDSLLoopMonitorChart xDSLBarChart = new xDSLLoopMonitorChart();
    frame.getContentPane().add(xDSLBarChart, BorderLayout.CENTER);
    frame.pack();
    frame.setVisible(true);
  }

  /**
   * Builds an XY line chart with legend and tooltips on and URLs off. The title set here is
   * overwritten by every caller.
   */
  private JFreeChart createBarChart(CategoryTableXYDataset Dataset) {
    JFreeChart result = ChartFactory.createXYLineChart(
        "ADSL Loop Monitor Bar Chart",
        "Tone",
        "Value(dB)",
        Dataset,
        PlotOrientation.VERTICAL,
        true,
        true,
        false);
    XYPlot plot = result.getXYPlot();

    // Colors follow the legend label: a label containing UpStream turns blue and one containing
    // DownStream turns red. Any other label, such as the empty placeholder key, keeps its default
    // paint. The legend index is used as the series index.
    LegendItemCollection legendItemCollection = plot.getLegendItems();
    if (legendItemCollection.getItemCount() > 0) {
      for (int i = 0; i < legendItemCollection.getItemCount(); i++) {
        if (legendItemCollection.get(i).getLabel().indexOf("UpStream") != -1) {
          plot.getRenderer().setSeriesPaint(i, Color.blue);
        }
        else if (legendItemCollection.get(i).getLabel().indexOf("DownStream") !=
                 -1) {
          plot.getRenderer().setSeriesPaint(i, Color.red);
        }
      }
    }
    XYItemRenderer renderer = plot.getRenderer();
    // Hide the placeholder series added when only one direction is selected
    if (Dataset.getSeriesCount() > 0 && "".equals(Dataset.getSeriesKey(0))) {
      renderer.setSeriesVisible(0, Boolean.FALSE);
    }
    NumberAxis rangeAxis = (NumberAxis) plot.getRangeAxis();
    // Integer tick units, and zero always stays in the auto range: values from -140 to -90 give an
    // axis that reaches 0.
    rangeAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
    rangeAxis.setAutoRangeIncludesZero(true);
    NumberAxis domainAxis = (NumberAxis) plot.getDomainAxis();
    // A fixed x range of 0 to 520 turns off auto range, so points beyond 520 fall outside the
    // plot; ticks are 15 apart.
    domainAxis.setRange(0.0,520);
  domainAxis.setTickUnit(new NumberTickUnit(15));

    plot.setRangeGridlinesVisible(true);
    return result;
  }

  private ChartPanel createChartPanel(JFreeChart Chart) {
    // The gradient goes from white at x=0 to red at x=1000. The ChartPanel is built without an
    // off-screen buffer and asks for 300x270, which the scroll pane uses as its view size.
    Chart.setBackgroundPaint(new GradientPaint(0, 0, Color.white, 1000 , 0, Color.red));
    ChartPanel result = new ChartPanel(Chart,
                                       false
                                       );

    result.setPreferredSize(new Dimension(300, 270));
    return result;
  }

  /**
   * Hides the window that holds this panel but does not dispose it, so it can be shown again with
   * its charts intact.
   */
  public void jButton1_actionPerformed(ActionEvent e) {
    Window window = UIUtil.getWindow(this);
    window.setVisible(false);
  }

  /**
   * Rebuilds the Magnitude tab from data1 according to jCheckBox2 (upstream) and jCheckBox1
   * (downstream). It needs paintChart to have run, because data1 is null before then. With both
   * boxes cleared, the dataset stays empty and the chart has no series.
   */
  private void chart1Change() {
    this.bardataset1 = new CategoryTableXYDataset();
    if (jCheckBox2.isSelected() && jCheckBox1.isSelected()) {
      for (int i = 0; i < data1.size(); i++) {
        Vector vector2 = (Vector) data1.elementAt(i);
        if (i < 64 && !vector2.elementAt(1).toString().equals("NA")) {
          bardataset1.add(Double.parseDouble(vector2.elementAt(0).
                                           toString()),
                          Double.parseDouble(vector2.elementAt(1).toString()),
                          "Magnitude UpStream (dB)");
        }
      }
      for (int i = 0; i < data1.size(); i++) {
        Vector vector2 = (Vector) data1.elementAt(i);
        if (!vector2.elementAt(2).toString().equals("NA")) {
          bardataset1.add(Double.parseDouble(vector2.elementAt(0).
                                           toString()),
                          Double.parseDouble(vector2.elementAt(2).toString()),
                          "Magnitude DownStream (dB)");
        }
      }
    }
    else if (jCheckBox2.isSelected() && !jCheckBox1.isSelected()) {
      // With only one direction selected, each row first adds a placeholder point (i, 0.0) under
      // the empty key. Because it is added first, that key becomes series 0, which createBarChart
      // hides. Its x is the row index, not element 0, so row 3 gives (3, 0.0).
      for (int i = 0; i < data1.size(); i++) {
        bardataset1.add(i, 0.0,"");
        Vector vector2 = (Vector) data1.elementAt(i);
        if (i < 64 && !vector2.elementAt(1).toString().equals("NA")) {
          bardataset1.add(Double.parseDouble(vector2.elementAt(0).
                                           toString()),
                          Double.parseDouble(vector2.elementAt(1).toString()),
                          "Magnitude UpStream (dB)");
        }
      }
    }
    else if (!jCheckBox2.isSelected() && jCheckBox1.isSelected()) {
      for (int i = 0; i < data1.size(); i++) {
        bardataset1.add(i, 0.0,"");
        Vector vector2 = (Vector) data1.elementAt(i);
        if (!vector2.elementAt(2).toString().equals("NA")) {
          bardataset1.add(Double.parseDouble(vector2.elementAt(0).
                                             toString()),
                          Double.parseDouble(vector2.elementAt(2).toString()),
                          "Magnitude DownStream (dB)");
        }
      }
    }
    this.barchart1 = createBarChart(bardataset1);
    this.barchartpanel = createChartPanel(barchart1);
    this.barchart1.setTitle("Loop Monitor Magnitude (" + this.slot + "_" +
                            this.port + ")");
    // Only the Magnitude view is replaced; the Quiet Line PSD tab is left as it was.
    this.jScrollPane1.getViewport().add(this.barchartpanel);
  }

  /**
   * Works like chart1Change for the Quiet Line PSD tab, driven by jCheckBox4 (upstream) and
   * jCheckBox3 (downstream). It loops over data1.size() but reads data2, so data2 needs at least
   * that many rows.
   */
  private void chart2Change() {
    this.bardataset3 = new CategoryTableXYDataset();
    if (jCheckBox4.isSelected() && jCheckBox3.isSelected()) {
      for (int i = 0; i < data1.size(); i++) {
        Vector vector = (Vector) data2.elementAt(i);
        if (i < 64 && !vector.elementAt(1).toString().equals("NA")) {
          bardataset3.add(Double.parseDouble(vector.elementAt(0).
                                           toString()),
                          Double.parseDouble(vector.elementAt(1).toString()),
                          "Quiet Line PSD UpStream (dB)");
        }
      }
      for (int i = 0; i < data1.size(); i++) {
        Vector vector = (Vector) data2.elementAt(i);
        if (!vector.elementAt(2).toString().equals("NA")) {
          bardataset3.add(Double.parseDouble(vector.elementAt(0).
                                             toString()),
                          Double.parseDouble(vector.elementAt(2).toString()),
                          "Quiet Line PSD DownStream (dB)");
        }
      }
    }
    else if (jCheckBox4.isSelected() && !jCheckBox3.isSelected()) {
      for (int i = 0; i < data1.size(); i++) {
        bardataset3.add(i, 0.0,"");
        Vector vector = (Vector) data2.elementAt(i);
        if (i < 64 && !vector.elementAt(1).toString().equals("NA")) {
          bardataset3.add(Double.parseDouble(vector.elementAt(0).
                                             toString()),
                          Double.parseDouble(vector.elementAt(1).toString()),
                          "Quiet Line PSD UpStream (dB)");
        }
      }
    }
    else if (!jCheckBox4.isSelected() && jCheckBox3.isSelected()) {
      for (int i = 0; i < data1.size(); i++) {
        // Same placeholder scheme as the Magnitude tab: the empty key is series 0 and its x is the
        // row index.
        bardataset3.add(i, 0.0,"");
        Vector vector = (Vector) data2.elementAt(i);
        if (!vector.elementAt(2).toString().equals("NA")) {
          bardataset3.add(Double.parseDouble(vector.elementAt(0).
                                             toString()),
                          Double.parseDouble(vector.elementAt(2).toString()),
                          "Quiet Line PSD DownStream (dB)");
        }
      }
    }
    this.barchart3 = createBarChart(this.bardataset3);
    this.barchartpane3 = createChartPanel(barchart3);
    this.barchart3.setTitle("Loop Monitor Quiet Line PSD (" + this.slot + "_" +
                            this.port + ")");
    this.jScrollPane3.getViewport().add(this.barchartpane3);
  }

  /**
   * Both Magnitude boxes lead to the same rebuild, which reads both boxes' current state, so the
   * order of clicks does not matter.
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

  /**
   * Releasing Enter on the focused Close button clicks it, which fires the action listener and
   * hides the window; nothing happens while the button is disabled.
   */
  void jButton1_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && jButton1.isEnabled()) {
      jButton1.doClick();
    }
  }
}
