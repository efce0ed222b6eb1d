/*
 * Shows loop monitor readings as two line charts on tabs: one for magnitude and one for quiet line
 * PSD, each with an upstream and a downstream series. paintChart stores the row vectors in fields,
 * builds both datasets and puts fresh charts into the tab scroll panes. Each checkbox handler
 * later rebuilds one chart from those stored rows, using the pair of boxes under its tab to choose
 * which series go in. createBarChart and createChartPanel serve both paths, so colours, axes and
 * sizing stay the same on every rebuild.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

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
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.xy.CategoryTableXYDataset;

public class xDSLLoopMonitorChart extends JPanel {
    /**
     * Magnitude rows from paintChart. Each row holds the tone at index 0, the upstream value at 1
     * and the downstream value at 2, and each value's string form is a number or "NA".
     */
    Vector data1 = null;
    ChartPanel barchartpanel = null;
    JFreeChart barchart1 = null;
    ChartPanel barchartpane2 = null;
    JFreeChart barchart2 = null;
    /**
     * Dataset behind the magnitude chart; a new one is created on every rebuild rather than
     * clearing the old one.
     */
    CategoryTableXYDataset bardataset1 = null;
    DefaultCategoryDataset bardataset2 = null;
    /**
     * Quiet line PSD rows, in the same three-column layout as data1 and read by the same row
     * index.
     */
    Vector data2 = null;
    ChartPanel barchartpane3 = null;
    JFreeChart barchart3 = null;
    ChartPanel barchartpane4 = null;
    JFreeChart barchart4 = null;
    CategoryTableXYDataset bardataset3 = null;
    DefaultCategoryDataset bardataset4 = null;
    /**
     * Kept from paintChart only so rebuilt charts can repeat the title.
     */
    Card slot = null;
    Port port = null;
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel2 = new JPanel();
    /**
     * One etched border shared by the button strip and both tab panels.
     */
    Border border1 = BorderFactory.createEtchedBorder(0, Color.white, new Color(148, 145, 140));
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
    /**
     * Series toggles: boxes 1 and 2 drive downstream and upstream magnitude, and boxes 3 and 4
     * drive downstream and upstream quiet line PSD.
     */
    JCheckBox jCheckBox1 = new JCheckBox();
    JCheckBox jCheckBox2 = new JCheckBox();
    JCheckBox jCheckBox3 = new JCheckBox();
    JCheckBox jCheckBox4 = new JCheckBox();

    /**
     * An exception from jbInit is printed, and the panel is left as far as it got.
     */
    public xDSLLoopMonitorChart() {
        try {
            jbInit();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * All boxes start selected because paintChart fills both series of each chart regardless of
     * the boxes, so the boxes begin in line with what is drawn.
     */
    private void jbInit() throws Exception {
        this.jCheckBox1.setSelected(true);
        this.jCheckBox2.setSelected(true);
        this.jCheckBox3.setSelected(true);
        this.jCheckBox4.setSelected(true);
        setLayout(this.borderLayout1);
        this.jPanel2.setBorder(this.border1);
        this.jPanel3.setLayout(this.borderLayout2);
        this.jPanel6.setLayout(this.borderLayout3);
        this.jPanel3.setBorder(this.border1);
        this.jPanel6.setBorder(this.border1);
        this.jButton1.setText("Close");
        // A key release on the focused button goes to jButton1_keyReleased, which clicks the
        // button on Enter.
        this.jButton1.addKeyListener(new xDSLLoopMonitorChart_jButton1_keyAdapter(this));
        this.jButton1.addActionListener(new xDSLLoopMonitorChart_jButton1_actionAdapter(this));
        this.jCheckBox1.setText("Magnitude DownStream (dB)");
        this.jCheckBox1.addActionListener(new xDSLLoopMonitorChart_jCheckBox1_actionAdapter(this));
        this.jCheckBox2.setToolTipText("");
        this.jCheckBox2.setText("Magnitude UpStream (dB)");
        this.jCheckBox2.addActionListener(new xDSLLoopMonitorChart_jCheckBox2_actionAdapter(this));
        this.jCheckBox3.setText("Quiet Line PSD DownStream (dB)");
        this.jCheckBox3.addActionListener(new xDSLLoopMonitorChart_jCheckBox3_actionAdapter(this));
        this.jCheckBox4.setText("Quiet Line PSD UpStream (dB)");
        this.jCheckBox4.addActionListener(new xDSLLoopMonitorChart_jCheckBox4_actionAdapter(this));
        // Close strip at the bottom and tabs in the centre; each tab panel holds a scroll pane for
        // its chart with a checkbox strip below it.
        add(this.jPanel2, "South");
        this.jPanel2.add(this.jButton1);
        this.jTabbedPane1.add(this.jPanel3, "Magnitude");
        this.jPanel3.add(this.jScrollPane1, "Center");
        this.jTabbedPane1.add(this.jPanel6, "Quiet Line PSD");
        this.jPanel6.add(this.jScrollPane3, "Center");
        add(this.jTabbedPane1, "Center");
        this.jPanel3.add(this.jPanel1, "South");
        // The upstream box is added before the downstream one, so it appears on the left in the
        // panel's default FlowLayout.
        this.jPanel1.add(this.jCheckBox2);
        this.jPanel1.add(this.jCheckBox1);
        this.jPanel6.add(this.jPanel4, "South");
        this.jPanel4.add(this.jCheckBox4);
        this.jPanel4.add(this.jCheckBox3);
    }

    /**
     * Returns without change when either vector is null, leaving any earlier charts in place.
     * data2 must have at least as many rows as data1, since both are read by the same index. A
     * value that is neither "NA" nor a number makes parseDouble throw part way through.
     */
    public void paintChart(Vector data1, Vector data2, Card slot, Port port) {
        if (data1 == null || data2 == null) {
            return;
        }
        // Stored so the checkbox handlers can rebuild the charts later without new data.
        this.data1 = data1;
        this.data2 = data2;
        this.slot = slot;
        this.port = port;
        // Fresh datasets keep a repeat call from mixing in points from an earlier call.
        this.bardataset1 = new CategoryTableXYDataset();
        this.bardataset3 = new CategoryTableXYDataset();
        // upstream values only for the first 64 tones
        for (int i = 0; i < data1.size(); i++) {
            Vector magnitudeRow = (Vector) data1.get(i);
            Vector psdRow = (Vector) data2.get(i);
            if (i < 64) {
                if (!magnitudeRow.get(1).toString().equals("NA")) {
                    this.bardataset1.add(Double.parseDouble(magnitudeRow.get(0).toString()), Double.parseDouble(magnitudeRow.get(1).toString()), "Magnitude UpStream (dB)");
                }
                if (!psdRow.get(1).toString().equals("NA")) {
                    this.bardataset3.add(Double.parseDouble(psdRow.get(0).toString()), Double.parseDouble(psdRow.get(1).toString()), "Quiet Line PSD UpStream (dB)");
                }
            }
        }
        // The downstream pass covers every row and runs after the upstream pass, so when any
        // upstream value exists, upstream is series 0. Example: 3 rows with upstream "NA" in row 0
        // only give upstream points for rows 1 and 2 and downstream points for all three.
        for (int i = 0; i < data1.size(); i++) {
            Vector magnitudeRow = (Vector) data1.get(i);
            Vector psdRow = (Vector) data2.get(i);
            if (!magnitudeRow.get(2).toString().equals("NA")) {
                this.bardataset1.add(Double.parseDouble(magnitudeRow.get(0).toString()), Double.parseDouble(magnitudeRow.get(2).toString()), "Magnitude DownStream (dB)");
            }
            if (!psdRow.get(2).toString().equals("NA")) {
                this.bardataset3.add(Double.parseDouble(psdRow.get(0).toString()), Double.parseDouble(psdRow.get(2).toString()), "Quiet Line PSD DownStream (dB)");
            }
        }
        // Charts are built only after both datasets are full, because createBarChart reads the
        // series names to set colours.
        this.barchart1 = createBarChart(this.bardataset1);
        this.barchartpanel = createChartPanel(this.barchart1);
        this.barchart3 = createBarChart(this.bardataset3);
        this.barchartpane3 = createChartPanel(this.barchart3);
        // The title takes the form "Loop Monitor Magnitude (slot_port)", using the string form of
        // each object; a null slot or port shows as "null".
        this.barchart1.setTitle(new StringBuffer().append("Loop Monitor Magnitude (").append(slot).append("_").append(port).append(")").toString());
        this.barchart3.setTitle(new StringBuffer().append("Loop Monitor Quiet Line PSD (").append(slot).append("_").append(port).append(")").toString());
        // Adding to the viewport makes the new chart panel its single view, replacing the chart
        // shown before.
        this.jScrollPane1.getViewport().add(this.barchartpanel);
        this.jScrollPane3.getViewport().add(this.barchartpane3);
    }

    /**
     * Standalone launcher that shows the panel without data in a frame that exits the program on
     * close. A failure to set the look and feel is ignored, so the default one stays.
     */
    public static void main(String[] args) {
        try {
            UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
        } catch (UnsupportedLookAndFeelException e) {
        } catch (IllegalAccessException e) {
        } catch (InstantiationException e) {
        } catch (ClassNotFoundException e) {
        }
        JFrame jFrame = new JFrame();
        jFrame.setDefaultCloseOperation(3);
        xDSLLoopMonitorChart chart = new xDSLLoopMonitorChart();
        jFrame.getContentPane().add(chart, "Center");
        jFrame.pack();
        jFrame.setVisible(true);
    }

    /**
     * Builds an XY line chart with tone on x and dB on y, legend and tooltips on and URLs off;
     * callers overwrite the title set here.
     */
    private JFreeChart createBarChart(CategoryTableXYDataset dataset) {
        JFreeChart chart = ChartFactory.createXYLineChart("ADSL Loop Monitor Bar Chart", "Tone", "Value(dB)", dataset, PlotOrientation.VERTICAL, true, true, false);
        XYPlot xyPlot = chart.getXYPlot();
        LegendItemCollection legendItems = xyPlot.getLegendItems();
        // Colours by legend label: a label containing UpStream gets blue and one containing
        // DownStream gets red. The unnamed placeholder series matches neither and keeps the
        // renderer's default colour. Legend item index i is used as the series index.
        if (legendItems.getItemCount() > 0) {
            for (int i = 0; i < legendItems.getItemCount(); i++) {
                if (legendItems.get(i).getLabel().indexOf("UpStream") != -1) {
                    xyPlot.getRenderer().setSeriesPaint(i, Color.blue);
                } else if (legendItems.get(i).getLabel().indexOf("DownStream") != -1) {
                    xyPlot.getRenderer().setSeriesPaint(i, Color.red);
                }
            }
        }
        XYItemRenderer renderer = xyPlot.getRenderer();
        // with only one box of a pair selected, series 0 is the unnamed placeholder series
        if (dataset.getSeriesCount() > 0 && "".equals(dataset.getSeriesKey(0))) {
            renderer.setSeriesVisible(0, Boolean.FALSE);
        }
        // The dB axis uses integer tick units, and its auto range is stretched to include 0.
        // Example: values from -140 to -100 give an axis from -140 up to 0.
        NumberAxis rangeAxis = (NumberAxis) xyPlot.getRangeAxis();
        rangeAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        rangeAxis.setAutoRangeIncludesZero(true);
        NumberAxis domainAxis = (NumberAxis) xyPlot.getDomainAxis();
        // The tone axis is fixed from 0 to 520 with a tick every 15, so points at tones above 520
        // fall outside the visible range.
        domainAxis.setRange(0.0d, 520.0d);
        domainAxis.setTickUnit(new NumberTickUnit(15.0d));
        xyPlot.setRangeGridlinesVisible(true);
        return chart;
    }

    private ChartPanel createChartPanel(JFreeChart jFreeChart) {
        // Horizontal gradient behind the whole chart, from white at x=0 to red at x=1000.
        jFreeChart.setBackgroundPaint(new GradientPaint(0.0f, 0.0f, Color.white, 1000.0f, 0.0f, Color.red));
        // false turns off the panel's off-screen buffer.
        ChartPanel chartPanel = new ChartPanel(jFreeChart, false);
        chartPanel.setPreferredSize(new Dimension(300, 270));
        return chartPanel;
    }

    /**
     * Close hides the window that UIUtil returns for this panel; it does not dispose of it.
     */
    public void jButton1_actionPerformed(ActionEvent actionEvent) {
        UIUtil.getWindow(this).setVisible(false);
    }

    /**
     * Rebuilds the magnitude chart from the rows saved by paintChart, so paintChart must have run
     * first. With both boxes selected it repeats paintChart's two passes. With one box selected it
     * adds the placeholder series plus that one series. With neither selected the dataset stays
     * empty and the chart shows no series.
     */
    private void chart1Change() {
        this.bardataset1 = new CategoryTableXYDataset();
        if (this.jCheckBox2.isSelected() && this.jCheckBox1.isSelected()) {
            for (int i = 0; i < this.data1.size(); i++) {
                Vector vector = (Vector) this.data1.get(i);
                if (i < 64 && !vector.get(1).toString().equals("NA")) {
                    this.bardataset1.add(Double.parseDouble(vector.get(0).toString()), Double.parseDouble(vector.get(1).toString()), "Magnitude UpStream (dB)");
                }
            }
            for (int i = 0; i < this.data1.size(); i++) {
                Vector vector = (Vector) this.data1.get(i);
                if (!vector.get(2).toString().equals("NA")) {
                    this.bardataset1.add(Double.parseDouble(vector.get(0).toString()), Double.parseDouble(vector.get(2).toString()), "Magnitude DownStream (dB)");
                }
            }
        } else if (this.jCheckBox2.isSelected() && !this.jCheckBox1.isSelected()) {
            for (int i = 0; i < this.data1.size(); i++) {
                // On the first row the placeholder is added before any real series, so it takes
                // series index 0, which createBarChart hides. Example: upstream only with 100 rows
                // gives placeholder points at x 0..99 with y 0, plus upstream points from the rows
                // among 0..63 that are not "NA".
                this.bardataset1.add(i, 0.0d, "");
                Vector vector = (Vector) this.data1.get(i);
                if (i < 64 && !vector.get(1).toString().equals("NA")) {
                    this.bardataset1.add(Double.parseDouble(vector.get(0).toString()), Double.parseDouble(vector.get(1).toString()), "Magnitude UpStream (dB)");
                }
            }
        } else if (!this.jCheckBox2.isSelected() && this.jCheckBox1.isSelected()) {
            for (int i = 0; i < this.data1.size(); i++) {
                this.bardataset1.add(i, 0.0d, "");
                Vector vector = (Vector) this.data1.get(i);
                if (!vector.get(2).toString().equals("NA")) {
                    this.bardataset1.add(Double.parseDouble(vector.get(0).toString()), Double.parseDouble(vector.get(2).toString()), "Magnitude DownStream (dB)");
                }
            }
        }
        // A new chart and panel are built on every change instead of updating the old dataset.
        this.barchart1 = createBarChart(this.bardataset1);
        this.barchartpanel = createChartPanel(this.barchart1);
        this.barchart1.setTitle(new StringBuffer().append("Loop Monitor Magnitude (").append(this.slot).append("_").append(this.port).append(")").toString());
        this.jScrollPane1.getViewport().add(this.barchartpanel);
    }

    /**
     * Works like chart1Change for the quiet line PSD tab, using box 4 for upstream and box 3 for
     * downstream and reading rows from data2. The loop bound comes from data1's size, so data2
     * needs at least that many rows.
     */
    private void chart2Change() {
        this.bardataset3 = new CategoryTableXYDataset();
        if (this.jCheckBox4.isSelected() && this.jCheckBox3.isSelected()) {
            for (int i = 0; i < this.data1.size(); i++) {
                Vector vector = (Vector) this.data2.get(i);
                if (i < 64 && !vector.get(1).toString().equals("NA")) {
                    this.bardataset3.add(Double.parseDouble(vector.get(0).toString()), Double.parseDouble(vector.get(1).toString()), "Quiet Line PSD UpStream (dB)");
                }
            }
            for (int i = 0; i < this.data1.size(); i++) {
                Vector vector = (Vector) this.data2.get(i);
                if (!vector.get(2).toString().equals("NA")) {
                    this.bardataset3.add(Double.parseDouble(vector.get(0).toString()), Double.parseDouble(vector.get(2).toString()), "Quiet Line PSD DownStream (dB)");
                }
            }
        } else if (this.jCheckBox4.isSelected() && !this.jCheckBox3.isSelected()) {
            for (int i = 0; i < this.data1.size(); i++) {
                this.bardataset3.add(i, 0.0d, "");
                Vector vector = (Vector) this.data2.get(i);
                if (i < 64 && !vector.get(1).toString().equals("NA")) {
                    this.bardataset3.add(Double.parseDouble(vector.get(0).toString()), Double.parseDouble(vector.get(1).toString()), "Quiet Line PSD UpStream (dB)");
                }
            }
        } else if (!this.jCheckBox4.isSelected() && this.jCheckBox3.isSelected()) {
            for (int i = 0; i < this.data1.size(); i++) {
                this.bardataset3.add(i, 0.0d, "");
                Vector vector = (Vector) this.data2.get(i);
                if (!vector.get(2).toString().equals("NA")) {
                    this.bardataset3.add(Double.parseDouble(vector.get(0).toString()), Double.parseDouble(vector.get(2).toString()), "Quiet Line PSD DownStream (dB)");
                }
            }
        }
        this.barchart3 = createBarChart(this.bardataset3);
        this.barchartpane3 = createChartPanel(this.barchart3);
        this.barchart3.setTitle(new StringBuffer().append("Loop Monitor Quiet Line PSD (").append(this.slot).append("_").append(this.port).append(")").toString());
        this.jScrollPane3.getViewport().add(this.barchartpane3);
    }

    /**
     * Either magnitude box rebuilds the whole magnitude chart from the current state of both
     * boxes.
     */
    public void jCheckBox2_actionPerformed(ActionEvent actionEvent) {
        chart1Change();
    }

    public void jCheckBox1_actionPerformed(ActionEvent actionEvent) {
        chart1Change();
    }

    /**
     * Either quiet line PSD box rebuilds the whole quiet line PSD chart from the current state of
     * both boxes.
     */
    public void jCheckBox4_actionPerformed(ActionEvent actionEvent) {
        chart2Change();
    }

    public void jCheckBox3_actionPerformed(ActionEvent actionEvent) {
        chart2Change();
    }

    /**
     * Key code 10 is Enter. Releasing Enter on the enabled Close button clicks it, which fires the
     * same action as a mouse click.
     */
    void jButton1_keyReleased(KeyEvent keyEvent) {
        if (keyEvent.getKeyCode() != 10 || !this.jButton1.isEnabled()) {
            return;
        }
        this.jButton1.doClick();
    }
}
