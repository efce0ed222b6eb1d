/*
 * Shows xDSL loop diagnosis results as three line charts on tabs (Magnitude, Quiet Line PSD, SNR),
 * each plotting an upstream and a downstream series against tone. paintChart stores the three row
 * vectors with the slot and port, builds all three datasets and charts, and puts each chart in its
 * tab's scroll pane. Each tab has an upstream and a downstream check box whose handlers rebuild
 * only that tab's chart from the stored rows, so paintChart must run before any box is toggled.
 * The Close button, clicked or pressed with Enter, hides the enclosing window.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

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
     * Magnitude rows kept for the check box handlers; each row is a Vector whose element 0 is the
     * tone, 1 the upstream value and 2 the downstream value, all as strings, with "NA" marking a
     * missing value.
     */
    Vector data1 = null;
    ChartPanel barchartpanel = null;
    JFreeChart barchart1 = null;
    ChartPanel barchartpane2 = null;
    JFreeChart barchart2 = null;
    /**
     * Dataset behind the Magnitude chart; it is replaced by a new one on every paintChart call or
     * Magnitude box change, never cleared in place.
     */
    CategoryTableXYDataset bardataset1 = null;
    CategoryTableXYDataset bardataset2 = null;

    /**
     * Quiet Line PSD rows, with the same layout as data1.
     */
    Vector data2 = null;
    ChartPanel barchartpane3 = null;
    JFreeChart barchart3 = null;
    ChartPanel barchartpane4 = null;
    JFreeChart barchart4 = null;
    CategoryTableXYDataset bardataset3 = null;
    CategoryTableXYDataset bardataset4 = null;

    /**
     * SNR rows, with the same layout as data1.
     */
    Vector data3 = null;
    ChartPanel barchartpane5 = null;
    JFreeChart barchart5 = null;
    ChartPanel barchartpane6 = null;
    JFreeChart barchart6 = null;
    CategoryTableXYDataset bardataset5 = null;
    CategoryTableXYDataset bardataset6 = null;
    /**
     * Kept only to rebuild chart titles, which show them as slot_port through their toString.
     */
    Card slot = null;
    Port port = null;

    /**
     * 建立xDSLLoopDiagnosisChart
     */
    public xDSLLoopDiagnosisChart() {
        // jbInit declares Exception; a failure is printed and construction still completes,
        // possibly with a partly built panel.
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel2 = new JPanel();
    /**
     * One etched border shared by the button bar and the three tab panels.
     */
    Border border1 = BorderFactory.createEtchedBorder(0, Color.white, new Color(148, 145, 140));
    JPanel jPanel3 = new JPanel();
    JPanel jPanel6 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    JScrollPane jScrollPane3 = new JScrollPane();
    JButton jButton1 = new JButton();
    /**
     * Tabs in order Magnitude, Quiet Line PSD, SNR; each tab panel has its chart scroll pane in
     * the centre and a check box bar at the bottom.
     */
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

    // Component 初始化
    private void jbInit() throws Exception {
        // All six boxes start ticked to match paintChart, which draws both directions without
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
        // The key adapter turns Enter into a click, so keyboard and mouse both end in
        // jButton1_actionPerformed.
        jButton1.addKeyListener(new xDSLLoopDiagnosisChart_jButton1_keyAdapter(this));
        jButton1.addActionListener(new xDSLLoopDiagnosisChart_jButton1_actionAdapter(this));
        jCheckBox1.setText("Magnitude DownStream (dB)");
        // Boxes 1 and 2 rebuild the Magnitude chart, 3 and 4 the Quiet Line PSD chart, 5 and 6 the
        // SNR chart.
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
        jTabbedPane1.add(jPanel3, "Magnitude");
        jPanel3.add(jScrollPane1, BorderLayout.CENTER);
        jTabbedPane1.add(jPanel6, "Quiet Line PSD");
        jPanel6.add(jScrollPane3, BorderLayout.CENTER);
        this.add(jTabbedPane1, BorderLayout.CENTER);
        jPanel3.add(jPanel1, BorderLayout.SOUTH);
        // The upstream box is added first, so it sits left of the downstream box in the panel's
        // default flow layout.
        jPanel1.add(jCheckBox2, null);
        jPanel1.add(jCheckBox1, null);
        jPanel6.add(jPanel4, BorderLayout.SOUTH);
        jPanel4.add(jCheckBox4, null);
        jPanel4.add(jCheckBox3, null);
        jTabbedPane1.add(jPanel5, "SNR");
        jPanel5.add(jScrollPane5, BorderLayout.CENTER);
        jPanel5.add(jPanel7, BorderLayout.SOUTH);
        jPanel7.add(jCheckBox6);
        jPanel7.add(jCheckBox5);
    }

    /**
     * 圖形繪制
     * @param data1 Vector
     * @param data2 Vector
     * @param data3 Vector
     * @param slot Card
     * @param port Port
     */
    public void paintChart(Vector data1, Vector data2,Vector data3, Card slot, Port port) {
        // Only data1 and data2 are checked; data3 is read in the same loop, so it must be
        // non-null, and data2 and data3 need at least data1.size() rows.
        if (data1 == null || data2 == null ) {
            return;
        }
        this.data1 = data1;
        this.data2 = data2;
        this.data3 = data3;
        this.slot = slot;
        this.port = port;
        // New datasets on each call, so a repeated call replaces the charts instead of appending
        // points.
        bardataset1 = new CategoryTableXYDataset();
        bardataset3 = new CategoryTableXYDataset();
        bardataset5 = new CategoryTableXYDataset();
        // Upstream pass: only rows 0 to 63 give upstream points and "NA" cells are skipped. For
        // row 5 = ["5", "-12.5", "NA"], point (5, -12.5) joins the upstream series. Running this
        // pass first makes the upstream series index 0 whenever it has a point.
        for (int i = 0; i < data1.size(); i++) { // 添加数据
            Vector v = (Vector) data1.get(i);
            Vector u = (Vector) data2.get(i);
            Vector w = (Vector) data3.get(i);
            if (i < 64) {
                if (!v.get(1).toString().equals("NA")) {
                    // Cells go through Double.parseDouble, so a cell that is neither a number nor
                    // "NA" throws NumberFormatException and ends the call before any chart is
                    // replaced.
                    bardataset1.add(Double.parseDouble(v.get(0).toString()),
                                    Double.parseDouble(v.get(1).toString()),
                                    "Magnitude UpStream (dB)");
                }
                if (!u.get(1).toString().equals("NA")) {
                    bardataset3.add(Double.
                                    parseDouble(u.get(0).toString()),
                                    Double.parseDouble(u.get(1).toString()),
                                    "Quiet Line PSD UpStream (dB)");
                }
                if (!w.get(1).toString().equals("NA")) {
                    bardataset5.add(Double.parseDouble(w.get(0).toString()),
                                    Double.parseDouble(w.get(1).toString()),
                                    "SNR UpStream (dB)");
                }
            }

        }
        // Downstream pass covers every row with no 64 limit; its series becomes index 1 behind
        // upstream, or index 0 if no upstream point was added.
        for (int i = 0; i < data1.size(); i++) { // 添加数据
            Vector v = (Vector) data1.get(i);
            Vector u = (Vector) data2.get(i);
            Vector w = (Vector) data3.get(i);
            if (!v.get(2).toString().equals("NA")) {
                bardataset1.add(Double.parseDouble(v.get(0).toString()),
                                Double.parseDouble(v.get(2).toString()),
                                "Magnitude DownStream (dB)");
            }
            if (!u.get(2).toString().equals("NA")) {
                bardataset3.add(Double.
                                parseDouble(u.get(0).toString()),
                                Double.parseDouble(u.get(2).toString()),
                                "Quiet Line PSD DownStream (dB)");
            }
            if (!w.get(2).toString().equals("NA")) {
                bardataset5.add(Double.parseDouble(w.get(0).toString()),
                                Double.parseDouble(w.get(2).toString()),
                                "SNR DownStream (dB)");
            }
        }
        // Titles are set after creation, replacing the title createBarChart gives every chart.
        barchart1 = createBarChart(bardataset1); // 创建barchart
        barchartpanel = createChartPanel(barchart1);
        barchart3 = createBarChart(bardataset3); // 创建barchart
        barchartpane3 = createChartPanel(barchart3);
        barchart5 = createBarChart(bardataset5); // 创建barchart
        barchartpane5 = createChartPanel(barchart5);
        barchart1.setTitle("Loop Diagnosis Magnitude ("+slot+"_"+port+")");
        barchart3.setTitle("Loop Diagnosis Quiet Line PSD ("+slot+"_"+port+")");
        barchart5.setTitle("Loop Diagnosis SNR ("+slot+"_"+port+")");
        // A viewport holds a single view, so adding the new panel replaces any earlier chart in
        // that tab.
        jScrollPane1.getViewport().add(barchartpanel);
        jScrollPane3.getViewport().add(barchartpane3);
        jScrollPane5.getViewport().add(barchartpane5);
    }

    /**
     * 主程式
     * @param args String[]
     */
    public static void main(String[] args) {
        try {
            // Tries the Windows look and feel; any failure is ignored and the default look stays.
            UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
        }

        catch (UnsupportedLookAndFeelException
               ex1) {
        }

        catch (IllegalAccessException ex2) {
        }

        catch (InstantiationException ex3) {
        }

        catch (ClassNotFoundException ex4) {
        }
        JFrame f = new JFrame();
        f.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
        // paintChart is not called here, so the frame shows the tabs, boxes and Close button with
        // empty chart areas.
        xDSLLoopDiagnosisChart adsle = new xDSLLoopDiagnosisChart();
        f.getContentPane().add(adsle, BorderLayout.CENTER);
        f.pack();
        f.setVisible(true);
    }

    /**
     * Builds a vertical XY line chart of the dataset with legend and tooltips and no URLs, under a
     * fixed title that callers overwrite.
     */
    private JFreeChart createBarChart(CategoryTableXYDataset barData) {
        // 创建chart
        JFreeChart barChart = ChartFactory.createXYLineChart(
            "ADSL Loop Diagnosis Bar Chart", // chart 标题
            "Tone", // domain axis 标题
            "Value(dB)", // value 标题
            barData, // 数据集
            PlotOrientation.VERTICAL, true, true, false);
        XYPlot plot = barChart.getXYPlot();
        // Legend items follow series order, so item i is series i: labels containing UpStream are
        // painted blue, DownStream red, and the blank filler series matches neither and keeps its
        // default paint.
        LegendItemCollection lic = plot.getLegendItems();
        if (lic.getItemCount() > 0) {
            for (int i = 0; i < lic.getItemCount(); i++) {
                if (lic.get(i).getLabel().indexOf("UpStream") != -1) {
                    plot.getRenderer().setSeriesPaint(i, Color.blue);
                }
                else if (lic.get(i).getLabel().indexOf(
                    "DownStream") != -1) {
                    plot.getRenderer().setSeriesPaint(i, Color.red);
                }
            }
        }

        XYItemRenderer renderer = plot.getRenderer();
        // Series 0 is hidden only when it is the blank-key filler series that the check box
        // handlers add first when one box of this chart's pair is ticked, so only the chosen
        // series is shown.
        if (barData.getSeriesCount() > 0 && "".equals(barData.getSeriesKey(0))) {
            renderer.setSeriesVisible(0, false);
        }
        NumberAxis rangeAxis = (NumberAxis) plot.getRangeAxis();
        rangeAxis.
            setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        rangeAxis.setAutoRangeIncludesZero(true);
        NumberAxis domainAxis = (NumberAxis) plot.getDomainAxis();
        // The tone axis is fixed at 0 to 520 with a tick every 15 tones; it does not rescale to
        // the data, so points above tone 520 fall outside the view.
        domainAxis.setRange(0, 520);
        domainAxis.setTickUnit(new NumberTickUnit(15f));
        plot.setRangeGridlinesVisible(true);
        return barChart;
    }

    /**
     * 創建面版
     * @param chart JFreeChart
     * @return ChartPanel
     */
    private ChartPanel createChartPanel(JFreeChart chart) {

        // Background fades from white at x 0 to red at x 1000; the gradient is not cyclic, so
        // beyond 1000 pixels it stays red.
        chart.setBackgroundPaint(new GradientPaint(0.0F, 0.0F,
            Color.white, 1000.0F, 0.0F,
            Color.red));
        // false turns off the panel's off-screen buffer, so the chart is drawn directly on each
        // repaint.
        ChartPanel chartPanel = new ChartPanel(chart, false);
        chartPanel.setPreferredSize(new Dimension(300, 270));
        return chartPanel;
    }

    void jButton1_keyReleased(KeyEvent e) {

        // Only a released Enter key on an enabled button acts; other keys are ignored.
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (jButton1.isEnabled()) {
                jButton1.doClick();
            }
        }
    }

    /**
     * Close
     * @param e ActionEvent
     */
    public void jButton1_actionPerformed(ActionEvent e) {
        // Hides, not disposes, the window UIUtil.getWindow returns for this panel, so the fields
        // keep their charts and rows if the window is shown again.
        UIUtil.getWindow(this).setVisible(false);
    }

    /**
     * Rebuilds the Magnitude chart from data1 by its two boxes: both ticked gives both series, one
     * ticked gives a blank filler series plus the chosen one, and neither ticked leaves the
     * dataset empty so the chart has no lines.
     */
    private void chart1Change() {
        bardataset1 = new CategoryTableXYDataset();
        if (jCheckBox2.isSelected() && jCheckBox1.isSelected()) {
            // Same two passes as paintChart: upstream from rows 0 to 63 only, downstream from all
            // rows, "NA" skipped.
            for (int i = 0; i < data1.size(); i++) { // 添加数据
                Vector v = (Vector) data1.get(i);
                if (i < 64 &&
                    !v.get(1).toString().equals("NA")) {
                    bardataset1.add(Double.
                                    parseDouble(v.get(0).toString()),
                                    Double.parseDouble(v.get(1).toString()),
                                    "Magnitude UpStream (dB)");
                }
            }
            for (int i = 0; i < data1.size(); i++) { // 添加数据
                Vector v = (Vector) data1.get(i);
                if (!v.get(2).toString().equals("NA")) {
                    bardataset1.add(Double.parseDouble(v.get(0).toString()),
                            Double.parseDouble(v.get(2).toString()),
                            "Magnitude DownStream (dB)");
                }
            }
        }
        else if (jCheckBox2.isSelected() && !jCheckBox1.isSelected()) {
            for (int i = 0; i < data1.size(); i++) { // 添加数据
                // One filler point (i, 0) per row, added before the real point, so the blank
                // series is series 0 and the upstream series is series 1; with 3 rows the filler
                // holds (0,0), (1,0), (2,0).
                bardataset1.add(i, 0d, "");
                Vector v = (Vector) data1.get(i);
                if (i < 64 && !v.get(1).toString().equals("NA")) {
                    bardataset1.add(Double.
                                    parseDouble(v.get(0).toString()),
                                    Double.parseDouble(v.get(1).toString()),
                                    "Magnitude UpStream (dB)");
                }
            }
        }
        else if (!jCheckBox2.isSelected() && jCheckBox1.isSelected()) {
            for (int i = 0; i < data1.size(); i++) { // 添加数据
                // The filler point is added even when the downstream cell is "NA", so the filler
                // spans every row index.
                bardataset1.add(i, 0d, "");
                Vector v = (Vector) data1.get(i);
                if (!v.get(2).toString().equals("NA")) {
                    bardataset1.add(Double.
                                    parseDouble(v.get(0).toString()),
                                    Double.parseDouble(v.get(2).toString()),
                                    "Magnitude DownStream (dB)");
                }
            }
        }
        // A new chart and panel each time; adding to the viewport swaps out the previous panel.
        barchart1 = createBarChart(bardataset1);
        barchartpanel = createChartPanel(barchart1);
        barchart1.setTitle("Loop Diagnosis Magnitude ("+slot+"_"+port+")");
        jScrollPane1.getViewport().add(barchartpanel);
    }

    /**
     * Rebuilds the Quiet Line PSD chart from data2 by the same box rules as chart1Change, box 4
     * for upstream and box 3 for downstream.
     */
    private void chart2Change() {
        bardataset3 = new CategoryTableXYDataset();
        if (jCheckBox4.isSelected() && jCheckBox3.isSelected()) {
            // The loop bound is data1.size() while rows come from data2, so data2 needs at least
            // that many rows.
            for (int i = 0; i < data1.size(); i++) { // 添加数据
                Vector u = (Vector) data2.get(i);
                if (i < 64 &&
                    !u.get(1).toString().equals("NA")) {
                    bardataset3.add(Double.
                                    parseDouble(u.get(0).toString()),
                                    Double.parseDouble(u.get(1).toString()),
                                    "Quiet Line PSD UpStream (dB)");
                }
            }
            for (int i = 0; i < data1.size(); i++) { // 添加数据
                Vector u = (Vector) data2.get(i);
                if (!u.get(2).toString().equals("NA")) {
                    bardataset3.add(Double.
                                    parseDouble(u.get(0).toString()),
                                    Double.parseDouble(u.get(2).toString()),
                                    "Quiet Line PSD DownStream (dB)");
                }
            }
        }
        else if (jCheckBox4.isSelected() && !jCheckBox3.isSelected()) {
            for (int i = 0; i < data1.size(); i++) { // 添加数据
                bardataset3.add(i, 0d, "");
                Vector u = (Vector) data2.get(i);
                if (i < 64 && !u.get(1).toString().equals("NA")) {
                    bardataset3.add(Double.
                                    parseDouble(u.get(0).toString()),
                                    Double.parseDouble(u.get(1).toString()),
                                    "Quiet Line PSD UpStream (dB)");
                }
            }
        }
        else if (!jCheckBox4.isSelected() && jCheckBox3.isSelected()) {
            for (int i = 0; i < data1.size(); i++) { // 添加数据
                bardataset3.add(i, 0d, "");
                Vector u = (Vector) data2.get(i);
                if (!u.get(2).toString().equals("NA")) {
                    bardataset3.add(Double.
                                    parseDouble(u.get(0).toString()),
                                    Double.parseDouble(u.get(2).toString()),
                                    "Quiet Line PSD DownStream (dB)");
                }
            }
        }
        barchart3 = createBarChart(bardataset3);
        barchartpane3 = createChartPanel(barchart3);
        barchart3.setTitle("Loop Diagnosis Quiet Line PSD ("+slot+"_"+port+")");
        jScrollPane3.getViewport().add(barchartpane3);
    }

    /**
     * Rebuilds the SNR chart from data3 by the same box rules, box 6 for upstream and box 5 for
     * downstream; here the loops are bounded by data3's own size.
     */
    private void chart3Change() {
        bardataset5 = new CategoryTableXYDataset();
        if (jCheckBox6.isSelected() && jCheckBox5.isSelected()) {
            for (int i = 0; i < data3.size(); i++) { // 添加数据
                Vector v = (Vector) data3.get(i);
                if (i < 64 &&
                    !v.get(1).toString().equals("NA")) {
                    bardataset5.add(Double.
                                    parseDouble(v.get(0).toString()),
                                    Double.parseDouble(v.get(1).toString()),
                                    "SNR UpStream (dB)");
                }
            }
            for (int i = 0; i < data3.size(); i++) { // 添加数据
                Vector v = (Vector) data3.get(i);
                if (!v.get(2).toString().equals("NA")) {
                    bardataset5.add(Double.parseDouble(v.get(0).toString()),
                            Double.parseDouble(v.get(2).toString()),
                            "SNR DownStream (dB)");
                }
            }

        }
        else if (jCheckBox6.isSelected() && !jCheckBox5.isSelected()) {
            for (int i = 0; i < data3.size(); i++) { // 添加数据
                bardataset5.add(i, 0d, "");
                Vector v = (Vector) data3.get(i);
                if (i < 64 &&
                    !v.get(1).toString().equals("NA")) {
                    bardataset5.add(Double.
                                    parseDouble(v.get(0).toString()),
                                    Double.parseDouble(v.get(1).toString()),
                                    "SNR UpStream (dB)");
                }
            }
        }
        else if (!jCheckBox6.isSelected() && jCheckBox5.isSelected()) {
            for (int i = 0; i < data3.size(); i++) { // 添加数据
                bardataset5.add(i, 0d, "");
                Vector v = (Vector) data3.get(i);
                if (!v.get(2).toString().equals("NA")) {
                    bardataset5.add(Double.parseDouble(v.get(0).toString()),
                            Double.parseDouble(v.get(2).toString()),
                            "SNR DownStream (dB)");
                }
            }
        }
        barchart5 = createBarChart(bardataset5);
        barchartpane5 = createChartPanel(barchart5);
        barchart5.setTitle("Loop Diagnosis SNR ("+slot+"_"+port+")");
        jScrollPane5.getViewport().add(barchartpane5);
    }

    /**
     * Both Magnitude boxes call chart1Change, which reads the state of both, so toggling either
     * one gives the same rebuild.
     */
    public void jCheckBox2_actionPerformed(ActionEvent e) {
        chart1Change();
    }

    public void jCheckBox1_actionPerformed(ActionEvent e) {
        chart1Change();
    }

    /**
     * Both Quiet Line PSD boxes lead to the same rebuild, which reads both boxes.
     */
    public void jCheckBox4_actionPerformed(ActionEvent e) {
        chart2Change();
    }

    public void jCheckBox3_actionPerformed(ActionEvent e) {
        chart2Change();
    }

    /**
     * Both SNR boxes lead to the same rebuild, which reads both boxes.
     */
    public void jCheckBox6_actionPerformed(ActionEvent e) {
        chart3Change();
    }

    public void jCheckBox5_actionPerformed(ActionEvent e) {
        chart3Change();
    }
}
