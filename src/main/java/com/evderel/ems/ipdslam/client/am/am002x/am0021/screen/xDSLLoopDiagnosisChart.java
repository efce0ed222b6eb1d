/*
 * Shows per-tone line measurements for one card and port as three line charts in tabs: magnitude,
 * quiet line PSD and SNR. Each tab has two check boxes that switch its upstream and downstream
 * series on and off. paintChart stores three row vectors plus the card and port, builds a dataset
 * and chart for each tab, and puts each chart panel into that tab's scroll pane. Later, the
 * chart1Change, chart2Change and chart3Change methods rebuild one chart from the stored rows
 * whenever one of its boxes is clicked, so they depend on paintChart having stored the data first.
 * Each row is read as tone at index 0, upstream value at index 1 and downstream value at index 2;
 * a value of "NA" skips that point, and upstream points come only from the first 64 rows.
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

public class xDSLLoopDiagnosisChart extends JPanel {


    /**
     * Rows behind the magnitude chart, set by paintChart and reread by chart1Change; its size also
     * bounds the row loops in paintChart and chart2Change.
     */
    Vector data1 = null;
    ChartPanel barchartpanel = null;
    JFreeChart barchart1 = null;
    ChartPanel barchartpane2 = null;
    JFreeChart barchart2 = null;
    CategoryTableXYDataset bardataset1 = null;
    CategoryTableXYDataset bardataset2 = null;
    /**
     * Rows behind the quiet line PSD chart, read by index alongside data1, so it needs at least as
     * many rows as data1.
     */
    Vector data2 = null;
    ChartPanel barchartpane3 = null;
    JFreeChart barchart3 = null;
    ChartPanel barchartpane4 = null;
    JFreeChart barchart4 = null;
    CategoryTableXYDataset bardataset3 = null;
    CategoryTableXYDataset bardataset4 = null;
    /**
     * Rows behind the SNR chart; chart3Change bounds its loops by this vector's own size, while
     * paintChart bounds them by data1.
     */
    Vector data3 = null;
    ChartPanel barchartpane5 = null;
    JFreeChart barchart5 = null;
    ChartPanel barchartpane6 = null;
    JFreeChart barchart6 = null;
    CategoryTableXYDataset bardataset5 = null;
    CategoryTableXYDataset bardataset6 = null;
    /**
     * Card and port joined into every chart title through string concatenation, so their toString
     * text is what appears.
     */
    Card slot = null;
    Port port = null;
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel2 = new JPanel();
    /**
     * One raised etched border instance shared by the button strip and all three tab panels.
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
     * Builds the component tree; if jbInit throws, the trace is printed and the panel keeps
     * whatever was added before the failure.
     */
    public xDSLLoopDiagnosisChart() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }





    // Initialize the graphical components
    private void jbInit() throws Exception {

        // All six boxes start selected so they agree with paintChart, which always draws both
        // directions.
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
        // Lets Enter on the focused Close button act as a click; see jButton1_keyReleased.
        jButton1.addKeyListener(new xDSLLoopDiagnosisChart_jButton1_keyAdapter(this));
        jButton1.addActionListener(new xDSLLoopDiagnosisChart_jButton1_actionAdapter(this));
        jCheckBox1.setText("Magnitude DownStream (dB)");
        jCheckBox1.addActionListener(new xDSLLoopDiagnosisChart_jCheckBox1_actionAdapter(this));
        jCheckBox2.setToolTipText("");
        jCheckBox2.setText("Magnitude UpStream (dB)");
        jCheckBox2.addActionListener(new xDSLLoopDiagnosisChart_jCheckBox2_actionAdapter(this));
        jCheckBox3.setText("Quiet Line PSD DownStream (dB)");
        jCheckBox3.addActionListener(new xDSLLoopDiagnosisChart_jCheckBox3_actionAdapter(this));
        jCheckBox4.setText("Quiet Line PSD UpStream (dB)");
        jCheckBox4.addActionListener(new xDSLLoopDiagnosisChart_jCheckBox4_actionAdapter(this));
        jPanel5.setLayout(borderLayout4);
        jCheckBox5.setText("SNR DownStream (dB)");
        jCheckBox5.addActionListener(new xDSLLoopDiagnosisChart_jCheckBox5_actionAdapter(this));
        jCheckBox6.setText("SNR UpStream (dB)");
        jCheckBox6.addActionListener(new xDSLLoopDiagnosisChart_jCheckBox6_actionAdapter(this));
        jPanel5.setBorder(border1);
        this.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(jButton1, null);
        // Tabs are added in the order Magnitude, Quiet Line PSD, SNR, and each tab holds a scroll
        // pane in the centre with its check box strip below.
        jTabbedPane1.add(jPanel3, "Magnitude");
        jPanel3.add(jScrollPane1, BorderLayout.CENTER);
        jTabbedPane1.add(jPanel6, "Quiet Line PSD");
        jPanel6.add(jScrollPane3, BorderLayout.CENTER);
        this.add(jTabbedPane1, BorderLayout.CENTER);
        jPanel3.add(jPanel1, BorderLayout.SOUTH);
        // Upstream boxes are added before downstream ones, so under the panel's default flow
        // layout upstream sits on the left.
        jPanel1.add(jCheckBox2, null);
        jPanel1.add(jCheckBox1, null);
        jPanel6.add(jPanel4, BorderLayout.SOUTH);
        jPanel4.add(jCheckBox4, null);
        jPanel4.add(jCheckBox3, null);
        jTabbedPane1.add(jPanel5,"SNR");
        jPanel5.add(jScrollPane5,BorderLayout.CENTER);
        jPanel5.add(jPanel7,BorderLayout.SOUTH);
        jPanel7.add(jCheckBox6, null);
        jPanel7.add(jCheckBox5, null);


    }


    /**
     * Stores the data and builds the magnitude, quiet line PSD and SNR charts.
     */
    public void paintChart(Vector data1, Vector data2, Vector data3,
                           Card slot, Port port) {
        // Only data1 and data2 are checked; data3 is read in the same loops, so a null data3 fails
        // there instead of returning here.
        if (data1 == null || data2 == null) {
            return;
        }
        this.data1 = data1;
        this.data2 = data2;
        this.data3 = data3;
        this.slot = slot;
        this.port = port;
        // Fresh datasets replace any from an earlier call, so repeated calls redraw rather than
        // accumulate points.
        bardataset1 = new CategoryTableXYDataset();
        bardataset3 = new CategoryTableXYDataset();
        bardataset5 = new CategoryTableXYDataset();
        // First pass adds upstream points from rows 0 to 63 only. For example, row 12 holding
        // ["12", "-30.5", "-45"] yields point (12, -30.5) in the upstream series.
        for (int i = 0; i < data1.size(); i++) {
            Vector v = (Vector) data1.get(i);
            Vector v2 = (Vector) data2.get(i);
            Vector v3 = (Vector) data3.get(i);
            if (i < 64) {
                // Only the exact text "NA" is skipped; any other non-numeric text makes
                // Double.parseDouble throw NumberFormatException and stops the whole build.
                if (!v.get(1).toString().equals("NA")) {
                    bardataset1.add(Double.
                                    parseDouble(v.get(0).toString()),
                                    Double.
                                    parseDouble(v.get(1).toString()),
                                    "Magnitude UpStream (dB)");

                }

                if (!v2.get(1).toString().equals("NA")) {
                    bardataset3.add(Double.
                                    parseDouble(v2.get(0).toString()),
                                    Double.
                                    parseDouble(v2.get(1).toString()),
                                    "Quiet Line PSD UpStream (dB)");

                }
                if (!v3.get(1).toString().equals("NA")) {
                    bardataset5.add(Double.
                                    parseDouble(v3.get(0).toString()),
                                    Double.
                                    parseDouble(v3.get(1).toString()),
                                    "SNR UpStream (dB)");

                }
            }
        }
        // Second pass adds downstream points from every row. For example, the same row 12 adds
        // (12, -45) to the downstream series, and row 300 is included even though upstream stopped
        // at 63.
        for (int i = 0; i < data1.size(); i++) {
            Vector v = (Vector) data1.get(i);
            Vector v2 = (Vector) data2.get(i);
            Vector v3 = (Vector) data3.get(i);
            if (!v.get(2).toString().equals("NA")) {
                bardataset1.add(Double.
                                parseDouble(v.get(0).toString()),
                                Double.
                                parseDouble(v.get(2).toString()),
                                "Magnitude DownStream (dB)");
            }

            if (!v2.get(2).toString().equals("NA")) {
                bardataset3.add(Double.
                                parseDouble(v2.get(0).toString()),
                                Double.
                                parseDouble(v2.get(2).toString()),
                                "Quiet Line PSD DownStream (dB)");
            }
            if (!v3.get(2).toString().equals("NA")) {
                bardataset5.add(Double.
                                parseDouble(v3.get(0).toString()),
                                Double.
                                parseDouble(v3.get(2).toString()),
                                "SNR DownStream (dB)");
            }
        }
        // Each dataset gets the shared chart styling before being wrapped in a panel.
        barchart1 = createBarChart(bardataset1);
        barchartpanel = createChartPanel(barchart1);
        barchart3 = createBarChart(bardataset3);
        barchartpane3 = createChartPanel(barchart3);
        barchart5 = createBarChart(bardataset5);
        barchartpane5 = createChartPanel(barchart5);
        // The title is set after createBarChart so it replaces that method's generic title with
        // one naming the card and port.
        barchart1.setTitle("Loop Diagnosis Magnitude (" + slot + "_" +
                           port + ")");
        barchart3.setTitle("Loop Diagnosis Quiet Line PSD (" + slot + "_" +
                           port + ")");
        barchart5.setTitle("Loop Diagnosis SNR (" + slot + "_" +
                           port + ")");
        // A viewport holds one view, so adding the new chart panel replaces whatever chart the
        // scroll pane showed before.
        jScrollPane1.getViewport().add(barchartpanel);
        jScrollPane3.getViewport().add(barchartpane3);
        jScrollPane5.getViewport().add(barchartpane5);
    }

    /**
     * Standalone launch showing the empty panel, since paintChart is never called here; if the
     * Windows look and feel cannot be set, the default stays in use.
     */
    public static void main(String[] args) {

        try {
            UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
        }
        catch (UnsupportedLookAndFeelException ex) {
        }
        catch (IllegalAccessException ex1) {
        }
        catch (InstantiationException ex2) {
        }
        catch (ClassNotFoundException ex3) {
        }
        JFrame aframe = new JFrame();
        aframe.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        xDSLLoopDiagnosisChart panel = new xDSLLoopDiagnosisChart();
        aframe.getContentPane().add(panel, BorderLayout.CENTER);
        aframe.pack();
        aframe.setVisible(true);
    }

    /**
     * Despite its name, this builds an XY line chart with tone on the x axis and dB on the y axis,
     * then adjusts colours and axes in place on the chart it returns.
     */
    private JFreeChart createBarChart(CategoryTableXYDataset data) {
        JFreeChart chart = ChartFactory.createXYLineChart(
                "ADSL " + "Loop Diagnosis Bar Chart", // chart title
                "Tone", // domain axis label
                "Value(dB)", // range axis label
                data, // data
                PlotOrientation.VERTICAL, // orientation
                true, // include legend
                true, // tooltips
                false // urls
                );
        XYPlot categoryplot = chart.getXYPlot();

        // Legend items are requested from the plot and indexed in step with renderer series.
        // Labels containing UpStream are painted blue and labels containing DownStream red, while
        // the empty-keyed placeholder series matches neither and keeps its default paint.
        LegendItemCollection lic = categoryplot.getLegendItems();
        if (lic.getItemCount() > 0)
            for (int i = 0; i < lic.getItemCount(); i++) {
                if (lic.get(i).getLabel().indexOf("UpStream") != -1)
                    categoryplot.getRenderer().setSeriesPaint(i, Color.blue);
                else if (lic.get(i).getLabel().indexOf("DownStream") != -1)
                    categoryplot.getRenderer().setSeriesPaint(i, Color.red);
            }
        XYItemRenderer xyitemrenderer = categoryplot.getRenderer();

        // hide the empty placeholder series added when only one direction is shown
        if (data.getSeriesCount() > 0 && "".equals(data.getSeriesKey(0)))
            xyitemrenderer.setSeriesVisible(0, Boolean.FALSE);
        // Integer tick units on the y axis, with zero always inside the auto range, so negative dB
        // values still show the zero line.
        NumberAxis numberaxis = (NumberAxis) categoryplot.getRangeAxis();
        numberaxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        numberaxis.setAutoRangeIncludesZero(true);
        // The x axis is fixed to 0..520 with a tick every 15 tones instead of auto-ranging, so
        // tones above 520 fall outside the visible range.
        NumberAxis xNumberAxis = (NumberAxis) categoryplot.getDomainAxis();
        xNumberAxis.setRange(0, 520);
        xNumberAxis.setTickUnit(new NumberTickUnit(15));
        categoryplot.setRangeGridlinesVisible(true);
        return chart;
    }

    private ChartPanel createChartPanel(JFreeChart chart) {
        // The background gradient runs horizontally from white at x=0 to red at x=1000. The panel
        // is created with buffering off, and its preferred size is 300 by 270.
        chart.setBackgroundPaint(new GradientPaint(0, 0, Color.white, 1000, 0, Color.red));
        ChartPanel chartpanel = new ChartPanel(chart, false);
        chartpanel.setPreferredSize(new Dimension(300, 270));
        return chartpanel;
    }



    /**
     * Hides, rather than disposes, the window that UIUtil.getWindow returns for this panel, so the
     * same window can be shown again.
     */
    public void jButton1_actionPerformed(ActionEvent e) {
        UIUtil.getWindow(this).setVisible(false);
    }

    /**
     * Rebuilds the magnitude dataset from the stored data1 according to the two boxes. With both
     * boxes selected it matches paintChart. With one selected, it adds the chosen series plus an
     * empty-keyed series of zeros. With neither selected, no branch runs and the chart is drawn
     * empty.
     */
    private void chart1Change() {
        bardataset1 = new CategoryTableXYDataset();
        if (jCheckBox2.isSelected() && jCheckBox1.isSelected()) {
            for (int i = 0; i < data1.size(); i++) {
                Vector v = (Vector) data1.get(i);
                if (i < 64) {
                    if (!v.get(1).toString().equals("NA")) {
                        bardataset1.add(Double.
                                        parseDouble(v.get(0).toString()),
                                        Double.
                                        parseDouble(v.get(1).toString()),
                                        "Magnitude UpStream (dB)");

                    }

                }
            }
            for (int i = 0; i < data1.size(); i++) {
                Vector v = (Vector) data1.get(i);
                if (!v.get(2).toString().equals("NA")) {
                    bardataset1.add(Double.
                                    parseDouble(v.get(0).toString()),
                                    Double.
                                    parseDouble(v.get(2).toString()),
                                    "Magnitude DownStream (dB)");
                }
            }
        } else if (jCheckBox2.isSelected() && !jCheckBox1.isSelected()) {
            for (int i = 0; i < data1.size(); i++) {
                // Placeholder point uses the row index as tone, not the row's own tone value at
                // index 0. It is added before the real series on the first row, so its key comes
                // first and createBarChart can hide series 0.
                bardataset1.add(i, 0, "");
                Vector v = (Vector) data1.get(i);
                if (i < 64) {
                    if (!v.get(1).toString().equals("NA")) {
                        bardataset1.add(Double.
                                        parseDouble(v.get(0).toString()),
                                        Double.
                                        parseDouble(v.get(1).toString()),
                                        "Magnitude UpStream (dB)");

                    }

                }
            }
        } else if (!jCheckBox2.isSelected() && jCheckBox1.isSelected()) {
            for (int i = 0; i < data1.size(); i++) {
                bardataset1.add(i, 0, "");
                Vector v = (Vector) data1.get(i);
                if (!v.get(2).toString().equals("NA")) {
                    bardataset1.add(Double.
                                    parseDouble(v.get(0).toString()),
                                    Double.
                                    parseDouble(v.get(2).toString()),
                                    "Magnitude DownStream (dB)");
                }
            }
        }
        // Every toggle creates a new chart and panel; the old panel is dropped when the viewport
        // swaps in the new one.
        barchart1 = createBarChart(bardataset1);
        barchartpanel = createChartPanel(barchart1);
        barchart1.setTitle("Loop Diagnosis Magnitude (" + slot + "_" + port + ")");
        jScrollPane1.getViewport().add(barchartpanel);
    }

    /**
     * Same rebuild as chart1Change for the quiet line PSD chart. Its loops are bounded by
     * data1.size() but read data2, so data2 must have at least that many rows.
     */
    private void chart2Change() {
        bardataset3 = new CategoryTableXYDataset();
        if (jCheckBox4.isSelected() && jCheckBox3.isSelected()) {
            for (int i = 0; i < data1.size(); i++) {
                Vector v2 = (Vector) data2.get(i);
                if (i < 64) {
                    if (!v2.get(1).toString().equals("NA")) {
                        bardataset3.add(Double.
                                        parseDouble(v2.get(0).toString()),
                                        Double.
                                        parseDouble(v2.get(1).toString()),
                                        "Quiet Line PSD UpStream (dB)");
                    }

                }
            }
            for (int i = 0; i < data1.size(); i++) {
                Vector v2 = (Vector) data2.get(i);
                if (!v2.get(2).toString().equals("NA")) {
                    bardataset3.add(Double.
                                    parseDouble(v2.get(0).toString()),
                                    Double.
                                    parseDouble(v2.get(2).toString()),
                                    "Quiet Line PSD DownStream (dB)");
                }
            }
        } else if (jCheckBox4.isSelected() && !jCheckBox3.isSelected()) {
            // Upstream-only case: the zero placeholder is added for every row, but real upstream
            // points still come only from rows 0 to 63.
            for (int i = 0; i < data1.size(); i++) {
                bardataset3.add(i, 0, "");
                Vector v2 = (Vector) data2.get(i);
                if (i < 64) {
                    if (!v2.get(1).toString().equals("NA")) {
                        bardataset3.add(Double.
                                        parseDouble(v2.get(0).toString()),
                                        Double.
                                        parseDouble(v2.get(1).toString()),
                                        "Quiet Line PSD UpStream (dB)");
                    }
                }
            }
        } else if (!jCheckBox4.isSelected() && jCheckBox3.isSelected()) {
            for (int i = 0; i < data1.size(); i++) {
                bardataset3.add(i, 0, "");
                Vector v2 = (Vector) data2.get(i);
                if (!v2.get(2).toString().equals("NA")) {
                    bardataset3.add(Double.
                                    parseDouble(v2.get(0).toString()),
                                    Double.
                                    parseDouble(v2.get(2).toString()),
                                    "Quiet Line PSD DownStream (dB)");
                }
            }
        }
        barchart3 = createBarChart(bardataset3);
        barchartpane3 = createChartPanel(barchart3);
        barchart3.setTitle("Loop Diagnosis Quiet Line PSD (" + slot + "_" + port +
                           ")");
        jScrollPane3.getViewport().add(barchartpane3);
    }

    /**
     * Same rebuild for the SNR chart, except that its loops are bounded by data3.size(), so here
     * data3's own length sets how many rows are drawn.
     */
    private void chart3Change() {
        bardataset5 = new CategoryTableXYDataset();
        if (jCheckBox6.isSelected() && jCheckBox5.isSelected()) {
            for (int i = 0; i < data3.size(); i++) {
                Vector v3 = (Vector) data3.get(i);
                if (i < 64) {
                    if (!v3.get(1).toString().equals("NA")) {
                        bardataset5.add(Double.
                                        parseDouble(v3.get(0).toString()),
                                        Double.
                                        parseDouble(v3.get(1).toString()),
                                        "SNR UpStream (dB)");

                    }

                }
            }
            for (int i = 0; i < data3.size(); i++) {
                Vector v3 = (Vector) data3.get(i);
                if (!v3.get(2).toString().equals("NA")) {
                    bardataset5.add(Double.
                                    parseDouble(v3.get(0).toString()),
                                    Double.
                                    parseDouble(v3.get(2).toString()),
                                    "SNR DownStream (dB)");
                }
            }
        } else if (jCheckBox6.isSelected() && !jCheckBox5.isSelected()) {
            for (int i = 0; i < data3.size(); i++) {
                bardataset5.add(i, 0, "");
                Vector v3 = (Vector) data3.get(i);
                if (i < 64) {
                    if (!v3.get(1).toString().equals("NA")) {
                        bardataset5.add(Double.
                                        parseDouble(v3.get(0).toString()),
                                        Double.
                                        parseDouble(v3.get(1).toString()),
                                        "SNR UpStream (dB)");

                    }

                }
            }

        } else if (!jCheckBox6.isSelected() && jCheckBox5.isSelected()) {
            // Downstream-only case: every row gets a zero placeholder at its index, plus a
            // downstream point unless that value is "NA".
            for (int i = 0; i < data3.size(); i++) {
                bardataset5.add(i, 0, "");
                Vector v3 = (Vector) data3.get(i);
                if (!v3.get(2).toString().equals("NA")) {
                    bardataset5.add(Double.
                                    parseDouble(v3.get(0).toString()),
                                    Double.
                                    parseDouble(v3.get(2).toString()),
                                    "SNR DownStream (dB)");
                }
            }
        }
        barchart5 = createBarChart(bardataset5);
        barchartpane5 = createChartPanel(barchart5);
        barchart5.setTitle("Loop Diagnosis SNR (" + slot + "_" + port +
                           ")");
        jScrollPane5.getViewport().add(barchartpane5);
    }


    /**
     * Both boxes of a pair call the same rebuild, because the rebuild reads the state of both
     * boxes itself.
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
     * Releasing Enter on an enabled Close button calls doClick, which fires the action listeners
     * and hides the window; on a disabled button nothing happens.
     */
    void jButton1_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && jButton1.isEnabled()) {
            jButton1.doClick();
        }
    }



}
