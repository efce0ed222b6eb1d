/*
 * Shows loop monitor results as two line charts on tabs, one for magnitude and one for quiet line
 * PSD, each plotting upstream and downstream values against tone. A caller passes the row vectors
 * to paintChart, which keeps them in fields, builds a dataset for each tab and puts a new
 * ChartPanel into that tab's scroll pane. Each tab's two checkboxes then call chart1Change or
 * chart2Change. These rebuild the dataset from the stored rows with only the selected directions
 * and replace the chart. createBarChart and createChartPanel serve both paths, so axes, colors and
 * size are set in one place, and the Close button hides the enclosing window on a click or on
 * Enter.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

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


public class xDSLLoopMonitorChart extends JPanel {
	
   /**
    * Magnitude rows kept by paintChart for the checkbox rebuilds. In each row, a Vector, element 0
    * is the tone, element 1 the upstream value and element 2 the downstream value, and any value
    * may be the string NA.
    */
   Vector data1 = null;
   /**
    * Panel currently in the Magnitude tab's scroll pane; each rebuild replaces it.
    */
   ChartPanel barchartpanel = null;
   JFreeChart barchart1 = null;
   ChartPanel barchartpane2  = null;
   JFreeChart barchart2 = null;
    CategoryTableXYDataset bardataset1 = null;
   CategoryTableXYDataset bardataset2 = null;
  
   /**
    * Quiet line PSD rows in the same three-column layout as data1, read with the same index as
    * data1.
    */
   Vector data2 = null;
    ChartPanel barchartpane3  = null;
     JFreeChart barchart3 = null;
     ChartPanel barchartpane4  = null;
     JFreeChart barchart4 = null;
     CategoryTableXYDataset bardataset3 = null;
     CategoryTableXYDataset bardataset4 = null;
   /**
    * Slot and port are used only through string concatenation in the chart titles, so their
    * toString output is what appears there.
    */
   Card slot = null;
   Port port = null;
   BorderLayout borderLayout1 = new BorderLayout();
   JPanel jPanel2 = new JPanel();
   /**
    * One border instance shared by the button bar and both tab panels.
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
   * Any failure while building the components is printed and swallowed, so construction never
   * fails but the panel may be left partly laid out.
   */
  public xDSLLoopMonitorChart() {
    try {
      jbInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
     // All four boxes start checked to match paintChart, which draws both directions; otherwise
     // the first chart would disagree with the boxes until one is toggled.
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
    // The key listener lets Enter on the focused button close the window as a click does.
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
    // The button bar sits at the bottom and the tabs fill the rest; each tab holds a scroll pane
    // for its chart, with its checkbox pair below it, upstream first.
    this.add(jPanel2,  BorderLayout.SOUTH);
    jPanel2.add(jButton1, null);
    jTabbedPane1.add(jPanel3,  "Magnitude");
    jPanel3.add(jScrollPane1, BorderLayout.CENTER);
    jTabbedPane1.add(jPanel6,  "Quiet Line PSD");
    jPanel6.add(jScrollPane3, BorderLayout.CENTER);
    this.add(jTabbedPane1,  BorderLayout.CENTER);
    jPanel3.add(jPanel1, BorderLayout.SOUTH);
    jPanel1.add(jCheckBox2, null);
    jPanel1.add(jCheckBox1, null);
    jPanel6.add(jPanel4, BorderLayout.SOUTH);
    jPanel4.add(jCheckBox4, null);
    jPanel4.add(jCheckBox3, null);
  }

  /**
   * Does nothing unless both vectors are non-null, and then it keeps any earlier charts and stored
   * rows. data2 is indexed with the same i as data1, so it needs at least data1.size() rows. Row
   * elements are parsed as doubles unless they are NA, and any other non-numeric text throws
   * NumberFormatException.
   */
  public void paintChart(Vector data1 ,Vector data2 , Card slot ,Port port) {    
    if (data1 != null && data2 != null) {
      this.data1 = data1;
      this.data2 =data2;

      this.slot =  slot;
      this.port =  port;

       // Fresh datasets on each call, so a repeated call replaces the earlier curves instead of
       // adding to them.
       bardataset1 = new CategoryTableXYDataset();
       bardataset3 = new CategoryTableXYDataset();
       for (int i = 0; i < data1.size(); i++) {
                Vector vector = (Vector)data1.get(i);
                Vector vector1 = (Vector)data2.get(i);
                // Upstream values come only from the first 64 rows: with 512 rows, the upstream
                // series gets at most 64 points and the downstream series at most 512.
                if (i < 64) {
                   if (!vector.get(1).toString().equals("NA")){
                      bardataset1.add(Double.parseDouble(vector.get(0).toString()),Double.parseDouble(vector.get(1).toString()), "Magnitude UpStream (dB)");
                   }
                   if (!vector1.get(1).toString().equals("NA")){
                      bardataset3.add(Double.parseDouble(vector1.get(0).toString()),Double.parseDouble(vector1.get(1).toString()),"Quiet Line PSD UpStream (dB)");
                    }
                }
       }
       // A second pass over every row adds the downstream series after all upstream points.
       for (int i = 0; i < data1.size(); i++) {
                Vector vector = (Vector)data1.get(i);
                Vector vector1 = (Vector)data2.get(i);
                if (!vector.get(2).toString().equals("NA")){
                bardataset1.add(Double.parseDouble(vector.get(0).toString()),Double.parseDouble(vector.get(2).toString()), "Magnitude DownStream (dB)");
                }
                if (!vector1.get(2).toString().equals("NA")) {
                   bardataset3.add(Double.parseDouble(vector1.get(0).toString()),Double.parseDouble(vector1.get(2).toString()),"Quiet Line PSD DownStream (dB)");
                }
        }

       barchart1 = createBarChart(bardataset1);
       barchartpanel = createChartPanel(barchart1);
        
       barchart3 = createBarChart(bardataset3);
       barchartpane3 = createChartPanel(barchart3);

       // These titles replace the generic one from createBarChart; if slot prints as 3 and port as
       // 12, this gives Loop Monitor Magnitude (3_12).
       barchart1.setTitle("Loop Monitor Magnitude ("+slot+"_"+port+")");
       barchart3.setTitle("Loop Monitor Quiet Line PSD ("+slot+"_"+port+")");

       // A viewport holds one view, so adding the new panel replaces the chart that was there.
       jScrollPane1.getViewport().add(barchartpanel);
       jScrollPane3.getViewport().add(barchartpane3);
    }
  }
  /**
   * Standalone launcher that shows the panel with empty tabs, because paintChart is never called;
   * if the Windows look-and-feel cannot be set, the error is ignored and the default stays.
   */
  public static void main(String[] args) {
    try {
        UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
    }
    catch(UnsupportedLookAndFeelException e){}
    catch(IllegalAccessException e){}
    catch(InstantiationException e){}
    catch(ClassNotFoundException e){}

    JFrame frame = new JFrame();
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    xDSLLoopMonitorChart xDSLLoopMonitorChart = new xDSLLoopMonitorChart();
    frame.getContentPane().add(xDSLLoopMonitorChart, BorderLayout.CENTER);
    frame.pack();
    frame.setVisible(true);
  }
  /**
   * Builds an XY line chart with legend and tooltips, colors each series by its legend label and
   * fixes the axes. Color goes by label, not by position: a label containing UpStream is drawn
   * blue, one containing DownStream red, and any other label keeps the renderer's default.
   */
  private JFreeChart createBarChart(CategoryTableXYDataset bardataset1) {
    JFreeChart chart = ChartFactory.createXYLineChart(
                    "ADSL Loop Monitor Bar Chart",
                    "Tone",
                    "Value(dB)",
                    bardataset1,
                    PlotOrientation.VERTICAL,
                    true,
                    true,
                    false
                    );
   XYPlot xyPlot = chart.getXYPlot();
   LegendItemCollection lc = xyPlot.getLegendItems();
   if (lc.getItemCount() > 0) {
       for (int i = 0;i < lc.getItemCount(); i ++ ) {
        if( lc.get(i).getLabel().indexOf("UpStream") != -1) {
           xyPlot.getRenderer().setSeriesPaint(i, Color.blue);
        } else if( lc.get(i).getLabel().indexOf("DownStream") != -1) {
           xyPlot.getRenderer().setSeriesPaint(i, Color.red);
        }
      }
   }
    // Hides series 0 when it is the placeholder series with the empty label, which is added only
    // when this chart shows a single direction.
    XYItemRenderer r = xyPlot.getRenderer();
    // with only one direction shown, series 0 is the placeholder series and is hidden
    if (lc.getItemCount() > 0 && "".equals(lc.get(0).getLabel())) {
        r.setSeriesVisible(0,false);
   }
    // Whole-number ticks, and the auto range always takes in zero, so all-negative dB values still
    // show the zero line.
    NumberAxis rangeAxis = (NumberAxis) xyPlot.getRangeAxis();
    rangeAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
    rangeAxis.setAutoRangeIncludesZero(true);
    NumberAxis xaxis = (NumberAxis) xyPlot.getDomainAxis();
    // The tone axis is fixed at 0 to 520 with a tick every 15 tones whatever the data, so points
    // past tone 520 lie outside the visible range.
    xaxis.setRange(0, 520);
    xaxis.setTickUnit(new NumberTickUnit(15));
    xyPlot.setRangeGridlinesVisible(true);
    return chart;
  }

  /**
   * Paints a horizontal gradient background, from white at x 0 to red at x 1000, and wraps the
   * chart in a ChartPanel built without an off-screen buffer, preferred size 300 by 270.
   */
  private ChartPanel createChartPanel(JFreeChart chart) {
    chart.setBackgroundPaint(new GradientPaint(0, 0, Color.white, 1000, 0, Color.red));
    ChartPanel chartpanel = new ChartPanel(chart,false);
    chartpanel.setPreferredSize(new Dimension(300,270));

         return chartpanel;
  }


  /**
   * Hides, without disposing, the window that UIUtil.getWindow returns for this panel.
   */
  public void jButton1_actionPerformed(ActionEvent e) {
    UIUtil.getWindow(this).setVisible(false);
  }
  /**
   * Rebuilds the Magnitude chart from data1 using jCheckBox2 (upstream) and jCheckBox1
   * (downstream), and expects paintChart to have stored data1 first. With both boxes unchecked no
   * branch runs, so the new chart has no series.
   */
  private void chart1Change() {
    bardataset1 = new CategoryTableXYDataset();
    // Both directions checked: the same two passes as paintChart, with no placeholder series.
    if (jCheckBox2.isSelected() && jCheckBox1.isSelected()) {
      for (int i = 0; i < data1.size(); i++) {
           Vector vector = (Vector)data1.get(i);
           if ( i < 64 ) {
              if (!vector.get(1).toString().equals("NA")){
               bardataset1.add(Double.parseDouble(vector.get(0).toString()),Double.parseDouble(vector.get(1).toString()), "Magnitude UpStream (dB)");
              }
           }
      }
      for (int i = 0; i < data1.size(); i++) {
           Vector vector = (Vector)data1.get(i);
           if (!vector.get(2).toString().equals("NA")){
                bardataset1.add(Double.parseDouble(vector.get(0).toString()),Double.parseDouble(vector.get(2).toString()), "Magnitude DownStream (dB)");
           }
      }
    } else if (jCheckBox2.isSelected() && !jCheckBox1.isSelected()) {
        for (int i = 0; i < data1.size(); i++) {
             // The placeholder point for each row is added before the row's real value, so the
             // empty-label series becomes series 0 ahead of the chosen direction; row 5 gives
             // point (5, 0).
             bardataset1.add(Integer.parseInt(i+""),0, "");
             Vector vector = (Vector)data1.get(i);
             if ( i < 64 ) {
                if (!vector.get(1).toString().equals("NA")){
                   bardataset1.add(Double.parseDouble(vector.get(0).toString()),Double.parseDouble(vector.get(1).toString()), "Magnitude UpStream (dB)");
                }
           }
       }
    }else if (!jCheckBox2.isSelected() && jCheckBox1.isSelected()) {
         for (int i = 0; i < data1.size(); i++) {
              bardataset1.add(Integer.parseInt(i+""),0, "");
              Vector vector = (Vector)data1.get(i);
              if (!vector.get(2).toString().equals("NA")){
                 bardataset1.add(Double.parseDouble(vector.get(0).toString()),Double.parseDouble(vector.get(2).toString()), "Magnitude DownStream (dB)");
              }
         }
      }
       // Same chart, panel and title steps as paintChart, replacing the Magnitude tab's view.
       barchart1 = createBarChart(bardataset1);
       barchartpanel = createChartPanel(barchart1);
       barchart1.setTitle("Loop Monitor Magnitude ("+slot+"_"+port+")");
       jScrollPane1.getViewport().add(barchartpanel);
  }
  /**
   * Counterpart of chart1Change for the Quiet Line PSD tab, driven by jCheckBox4 (upstream) and
   * jCheckBox3 (downstream). The loops take their bound from data1.size() while reading data2, so
   * data2 needs at least as many rows as data1.
   */
  private void chart2Change() {
    bardataset3 = new CategoryTableXYDataset();
    if (jCheckBox4.isSelected() && jCheckBox3.isSelected()) {
      for (int i = 0; i < data1.size(); i++) {
           Vector vector = (Vector)data2.get(i);
           if ( i < 64 ) {
              if (!vector.get(1).toString().equals("NA")){
                    bardataset3.add(Double.parseDouble(vector.get(0).toString()),Double.parseDouble(vector.get(1).toString()), "Quiet Line PSD UpStream (dB)");
              }
           }
      }
      for (int i = 0; i < data1.size(); i++) {
           Vector vector = (Vector)data2.get(i);
           if (!vector.get(2).toString().equals("NA")){
              bardataset3.add(Double.parseDouble(vector.get(0).toString()),Double.parseDouble(vector.get(2).toString()), "Quiet Line PSD DownStream (dB)");
           }
      }
    } else if (jCheckBox4.isSelected() && !jCheckBox3.isSelected()) {
        for (int i = 0; i < data1.size(); i++) {
             bardataset3.add(Integer.parseInt(i+""),0, "");
             Vector vector = (Vector)data2.get(i);
             if ( i < 64 ) {
                if (!vector.get(1).toString().equals("NA")){
                   bardataset3.add(Double.parseDouble(vector.get(0).toString()),Double.parseDouble(vector.get(1).toString()), "Quiet Line PSD UpStream (dB)");
                }               
            }
       }
    }
       else if (!jCheckBox4.isSelected() && jCheckBox3.isSelected()) {
           for (int i = 0; i < data1.size(); i++) {
                bardataset3.add(Integer.parseInt(i+""),0, "");
                Vector vector = (Vector)data2.get(i);
                if (!vector.get(2).toString().equals("NA")) {
                   bardataset3.add(Double.parseDouble(vector.get(0).toString()),Double.parseDouble(vector.get(2).toString()), "Quiet Line PSD DownStream (dB)");
                }
           }
     }
       barchart3 = createBarChart(bardataset3);
       barchartpane3 = createChartPanel(barchart3);
       barchart3.setTitle("Loop Monitor Quiet Line PSD ("+slot+"_"+port+")");
       jScrollPane3.getViewport().add(barchartpane3);
  }

  /**
   * Either magnitude box rebuilds the whole chart, since chart1Change reads the state of both
   * boxes.
   */
  public void jCheckBox2_actionPerformed(ActionEvent e) {  
      chart1Change();
  }

  public void jCheckBox1_actionPerformed(ActionEvent e) {
      chart1Change();
  }

  /**
   * Either quiet line PSD box goes to chart2Change, which reads the state of both boxes.
   */
  public void jCheckBox4_actionPerformed(ActionEvent e) {
      chart2Change();
  }

  public void jCheckBox3_actionPerformed(ActionEvent e) {
       chart2Change();
  }

  /**
   * When Enter is released on the enabled Close button, doClick fires the action listeners, so the
   * window is hidden as on a mouse click. Package-private so the key adapter can call it.
   */
  void jButton1_keyReleased(KeyEvent e) {
    if(e.getKeyCode() == KeyEvent.VK_ENTER && jButton1.isEnabled() ) {
      jButton1.doClick();
    }
  }
}
