/*
 * Shows per-tone loop diagnosis data as three line charts in tabs (Magnitude, Quiet Line PSD,
 * SNR), each with an upstream and a downstream series. paintChart stores the three row vectors,
 * builds one dataset per tab, turns each into a chart through createBarChart and createChartPanel,
 * and puts the chart into that tab's scroll pane. Each tab has a pair of direction checkboxes;
 * toggling either box calls that tab's chartNChange method, which rebuilds the dataset from the
 * stored rows with only the selected directions and replaces the chart. paintChart must run before
 * any box is toggled, because the change methods read the stored vectors. The Close button,
 * clicked or pressed with Enter, hides the window.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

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
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.Card;

//------------------------------------------------------------------------------------------------------------------------------
public class xDSLLoopDiagnosisChart extends JPanel
{
    /**
     * Rows for the Magnitude tab; each row is a Vector whose element 0 is the tone, element 1 the
     * upstream value and element 2 the downstream value, with "NA" marking a missing value. data2
     * feeds the Quiet Line PSD tab and data3 the SNR tab in the same format.
     */
    Vector data1 = null;
    ChartPanel barchartpanel = null;
    JFreeChart barchart1 = null;
    ChartPanel barchartpane2 = null;
    JFreeChart barchart2 = null;
    CategoryTableXYDataset bardataset1 = null; //柱形图形数据集
    CategoryTableXYDataset bardataset2 = null; //柱形图形数据集
    Vector data2 = null;
    ChartPanel barchartpane3 = null;
    JFreeChart barchart3 = null;
    ChartPanel barchartpane4 = null;
    JFreeChart barchart4 = null;
    CategoryTableXYDataset bardataset3 = null; //柱形图形数据集
    CategoryTableXYDataset bardataset4 = null; //柱形图形数据集
    Vector data3 = null;
    ChartPanel barchartpane5 = null;
    JFreeChart barchart5 = null;
    ChartPanel barchartpane6 = null;
    JFreeChart barchart6 = null;
    CategoryTableXYDataset bardataset5 = null; //柱形图形数据集
    CategoryTableXYDataset bardataset6 = null; //柱形图形数据集
    /**
     * Kept only so the chart titles can be rebuilt with the string forms of slot and port whenever
     * a checkbox redraws a chart.
     */
    Card slot = null;
    Port port = null;
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel2 = new JPanel();
    /**
     * One border instance is shared by the button strip and all three tab panels.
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
    JPanel jPanel5 = new JPanel();
    BorderLayout borderLayout4 = new BorderLayout();
    JScrollPane jScrollPane5 = new JScrollPane();
    JPanel jPanel7 = new JPanel();
    JCheckBox jCheckBox5 = new JCheckBox();
    JCheckBox jCheckBox6 = new JCheckBox();

    //-----------------------------------------------
    public xDSLLoopDiagnosisChart()
    {
        try
        {
            jbInit();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    //-----------------------------------------------
    private void jbInit() throws Exception
    {
        // Every box starts selected, which matches paintChart: it always plots both directions, so
        // the boxes and the first charts agree.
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
        // The key listener lets Enter on the focused Close button act as a click, in addition to
        // the normal action listener.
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
        // Tab order is Magnitude, Quiet Line PSD, then SNR; each tab holds a scroll pane in the
        // centre and a checkbox strip along the bottom.
        jTabbedPane1.add(jPanel3,   "Magnitude");
        jPanel3.add(jScrollPane1, BorderLayout.CENTER);
        jTabbedPane1.add(jPanel6, "Quiet Line PSD");
        jPanel6.add(jScrollPane3,  BorderLayout.CENTER);
        this.add(jTabbedPane1,  BorderLayout.CENTER);
        jPanel3.add(jPanel1, BorderLayout.SOUTH);
        // In each strip the UpStream box is added before the DownStream box, so it appears first.
        jPanel1.add(jCheckBox2, null);
        jPanel1.add(jCheckBox1, null);
        jPanel6.add(jPanel4, BorderLayout.SOUTH);
        jPanel4.add(jCheckBox4, null);
        jPanel4.add(jCheckBox3, null);
        jTabbedPane1.add(jPanel5, "SNR");
        jPanel5.add(jScrollPane5,  BorderLayout.CENTER);
        jPanel5.add(jPanel7, BorderLayout.SOUTH);
        jPanel7.add(jCheckBox6, null);
        jPanel7.add(jCheckBox5, null);
    }

    //-----------------------------------------------
    public void paintChart(Vector data1,Vector data2,Vector data3,Card slot,Port port)
    {
        // Nothing is stored or drawn unless data1 and data2 are both non-null; otherwise the tabs
        // keep whatever they showed before.
        if ((data1 != null) && (data2 != null))
        {
            this.data1 = data1;
            this.data2 = data2;
            this.data3 = data3;
            this.slot = slot;
            this.port = port;
            // Fresh datasets are built on each call, so a repeat call redraws from the new rows
            // instead of adding to the old ones.
            bardataset1 = new CategoryTableXYDataset();
            bardataset3 = new CategoryTableXYDataset();
            bardataset5 = new CategoryTableXYDataset();

            // Indexing is driven by data1's size, so data2 and data3 must have at least as many
            // rows as data1.
            for (int i = 0; i < data1.size();i++)
            {
                Vector vec = (Vector) data1.get(i);
                Vector vec2 = (Vector) data2.get(i);
                Vector vec3 = (Vector) data3.get(i);
                // Upstream values are taken only from the first 64 rows; for a 512-row input, rows
                // 0 to 63 give upstream points while all 512 rows are read for downstream.
                if(i < 64)
                {
                    // A row such as ["3","-20.5","NA"] adds the upstream point (3.0, -20.5); a
                    // downstream "NA" is simply skipped. Any other non-numeric text makes
                    // Double.parseDouble throw NumberFormatException.
                    if(!(vec.get(1).toString().equals("NA")))
                    {
                        bardataset1.add(Double.parseDouble(vec.get(0).toString()), Double.parseDouble(vec.get(1).toString()), "Magnitude UpStream (dB)");
                    }
                    if(!(vec2.get(1).toString().equals("NA")))
                    {
                        bardataset3.add(Double.parseDouble(vec2.get(0).toString()), Double.parseDouble(vec2.get(1).toString()), "Quiet Line PSD UpStream (dB)");
                    }
                    if(!(vec3.get(1).toString().equals("NA")))
                    {
                        bardataset5.add(Double.parseDouble(vec3.get(0).toString()), Double.parseDouble(vec3.get(1).toString()), "SNR UpStream (dB)");
                    }
                }
            }

            // All upstream points are added in the first pass, so UpStream becomes series 0 and
            // DownStream series 1 in each dataset.
            for (int i = 0; i < data1.size();i++)
            {
                Vector vec = (Vector) data1.get(i);
                Vector vec2 = (Vector) data2.get(i);
                Vector vec3 = (Vector) data3.get(i);
                if(!(vec.get(2).toString().equals("NA")))
                {
                    bardataset1.add(Double.parseDouble(vec.get(0).toString()), Double.parseDouble(vec.get(2).toString()), "Magnitude DownStream (dB)");
                }

                if(!(vec2.get(2).toString().equals("NA")))
                {
                    bardataset3.add(Double.parseDouble(vec2.get(0).toString()), Double.parseDouble(vec2.get(2).toString()), "Quiet Line PSD DownStream (dB)");
                }

                if(!(vec3.get(2).toString().equals("NA")))
                {
                    bardataset5.add(Double.parseDouble(vec3.get(0).toString()), Double.parseDouble(vec3.get(2).toString()), "SNR DownStream (dB)");
                }
            }

            // Each dataset gets its own chart and ChartPanel; the generic title set by
            // createBarChart is replaced just below.
            barchart1 = this.createBarChart(bardataset1);
            //将JFreeChart对象放到Swing的Jpanel中
            barchartpanel = this.createChartPanel(barchart1);
            barchart3 = this.createBarChart(bardataset3);
            //将JFreeChart对象放到Swing的Jpanel中
            barchartpane3 = this.createChartPanel(barchart3);
            barchart5 = this.createBarChart(bardataset5);
            //将JFreeChart对象放到Swing的Jpanel中
            barchartpane5 = this.createChartPanel(barchart5);

            // The title includes the string forms of the slot and the port, joined by an
            // underscore.
            barchart1.setTitle("Loop Diagnosis Magnitude (" + slot + "_" +port +")"); // 设置标题
            barchart3.setTitle("Loop Diagnosis Quiet Line PSD (" + slot + "_" +port +")"); // 设置标题
            barchart5.setTitle("Loop Diagnosis SNR (" + slot + "_" +port +")"); // 设置标题
            // Adding to a JViewport sets its single view, so this chart replaces any chart shown
            // there before.
            jScrollPane1.getViewport().add(barchartpanel);
            jScrollPane3.getViewport().add(barchartpane3);
            jScrollPane5.getViewport().add(barchartpane5);
        }
    }

    //-----------------------------------------------
    public static void main(String[] args)
    {
        try
        {
            // If the Windows look and feel cannot be loaded, each failure is ignored and the
            // default look and feel stays in use.
            UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
        }
        catch (UnsupportedLookAndFeelException ex)
        {}
        catch (IllegalAccessException ex)
        {}
        catch (InstantiationException ex)
        {}
        catch (ClassNotFoundException ex)
        {}
        // Test harness: the panel is shown with no data, so all three tabs show empty scroll panes
        // until paintChart is called.
        JFrame panel = new JFrame();
        panel.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        xDSLLoopDiagnosisChart cont = new xDSLLoopDiagnosisChart();
        panel.getContentPane().add(cont, BorderLayout.CENTER);
        panel.pack();
        panel.setVisible(true);
    }

    //-----------------------------------------------
    //ChartFactory: 自定义柱形图
    private JFreeChart createBarChart(CategoryTableXYDataset dataset)
    {
        //图题目,横坐标标题,纵坐标标题,数据,图的方向,是否显示注解,是否生成工具,是否生成URL链接
        JFreeChart chart = ChartFactory.createXYLineChart("ADSL Loop Diagnosis Bar Chart", "Tone","Value(dB)",
            dataset, PlotOrientation.VERTICAL, true, true, false);
        // Colouring is done before any series is hidden: each legend item's position is used as
        // the series index.
        XYPlot plot = chart.getXYPlot();
        LegendItemCollection lic = plot.getLegendItems();
        if (lic.getItemCount() > 0)
        {
            // Labels containing UpStream are painted blue and those containing DownStream red; the
            // blank placeholder label matches neither and keeps the default paint. An empty
            // dataset has no legend items, so nothing is recoloured.
            for (int i = 0; i < lic.getItemCount(); i++)
            {
                if (lic.get(i).getLabel().indexOf("UpStream") != -1)
                {
                    plot.getRenderer().setSeriesPaint(i, Color.blue);
                }
                else if (lic.get(i).getLabel().indexOf("DownStream") != -1)
                {
                    plot.getRenderer().setSeriesPaint(i, Color.red);
                }
            }
        }
        // The series-count check covers the empty dataset that a change method builds when both
        // boxes are cleared.
        XYItemRenderer renderer = plot.getRenderer();
        // Series 0 is hidden only when it is this dataset's blank "" placeholder series, which
        // the change methods add when one box of the chart's pair is selected.
        if (dataset.getSeriesCount() > 0 && "".equals(dataset.getSeriesKey(0)))
        {
            renderer.setSeriesVisible(0,Boolean.FALSE);
        }
        // Value ticks are whole numbers, and the auto range always keeps 0 dB in view even when
        // every value is negative.
        final NumberAxis rangeAxis = (NumberAxis)plot.getRangeAxis();
        rangeAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        rangeAxis.setAutoRangeIncludesZero(true);
        final NumberAxis domainAxis = (NumberAxis)plot.getDomainAxis();
        // The tone axis is fixed to 0 to 520 instead of auto-ranging, so tones above 520 fall
        // outside the visible plot.
        domainAxis.setRange(0.00, 520.00);
        // Fixed tick unit of 15 tones, giving ticks at 0, 15, 30 and so on up to 510.
        domainAxis.setTickUnit(new NumberTickUnit(15));
        plot.setRangeGridlinesVisible(true);
        return chart;
    }

    //-----------------------------------------------
    private ChartPanel createChartPanel(JFreeChart chart)
    {
        //背景设置为白到红的渐变
        chart.setBackgroundPaint(new GradientPaint(0.0F, 0.0F, java.awt.Color.white, 1000F,
                                                   0.0F,
                                                   Color.red));
        // Passing false builds the ChartPanel without an off-screen buffer; the preferred size of
        // 300 x 270 sets the scroll pane's initial view.
        ChartPanel chartPanel = new ChartPanel(chart, false);
        chartPanel.setPreferredSize(new Dimension(300, 270));
        return chartPanel;
    }

    //-----------------------------------------------
    public void jButton1_actionPerformed(ActionEvent e)
    {
        // The window containing this panel is hidden with setVisible(false), not disposed, so it
        // can be shown again.
        UIUtil.getWindow(this).setVisible(false);
    }

    //-----------------------------------------------
    private void chart1Change()
    {
        // A new dataset is built from the stored data1 rows on every toggle; this needs paintChart
        // to have stored data1 first. jCheckBox2 is the UpStream box and jCheckBox1 the DownStream
        // box.
        bardataset1 = new CategoryTableXYDataset();
        // With both boxes selected, the dataset is rebuilt exactly as in paintChart: upstream from
        // the first 64 rows, then downstream from all rows.
        if (jCheckBox2.isSelected() && jCheckBox1.isSelected())
        {
            for (int i = 0; i < data1.size();i++)
            {
                Vector vec  = (Vector) data1.get(i);
                if(i < 64)
                {
                    if(!(vec.get(1).toString().equals("NA")))
                    {
                        bardataset1.add(Double.parseDouble(vec.get(0).toString()), Double.parseDouble(vec.get(1).toString()), "Magnitude UpStream (dB)");
                    }
                }
            }
            for (int i = 0; i < data1.size();i++)
            {
                Vector vec  = (Vector) data1.get(i);
                if(!(vec.get(2).toString().equals("NA")))
                {
                    bardataset1.add(Double.parseDouble(vec.get(0).toString()), Double.parseDouble(vec.get(2).toString()), "Magnitude DownStream (dB)");
                }
            }
        }
        else if (jCheckBox2.isSelected() && !jCheckBox1.isSelected())
        {
            // Only UpStream selected: the upstream series is built as in paintChart, plus a blank
            // placeholder series.
            for (int i = 0; i < data1.size();i++)
            {
                // The placeholder point (i, 0) is added before that row's real value, so the ""
                // series is created first and becomes series 0, which createBarChart hides;
                // upstream becomes series 1. With 256 rows the placeholder holds (0,0) to (255,0).
                bardataset1.add(i,0,"");
                Vector vec  = (Vector) data1.get(i);
                if(i < 64)
                {
                    if(!(vec.get(1).toString().equals("NA")))
                    {
                        bardataset1.add(Double.parseDouble(vec.get(0).toString()), Double.parseDouble(vec.get(1).toString()), "Magnitude UpStream (dB)");
                    }
                }
            }
        }
        else if (!jCheckBox2.isSelected() && jCheckBox1.isSelected())
        {
            // Only DownStream selected: the placeholder series is again added first, then
            // downstream points from every row. If neither box is selected, no branch runs, the
            // dataset stays empty and an empty chart is drawn.
            for (int i = 0; i < data1.size();i++)
            {
                bardataset1.add(i,0,"");
                Vector vec  = (Vector) data1.get(i);
                if(!(vec.get(2).toString().equals("NA")))
                {
                    bardataset1.add(Double.parseDouble(vec.get(0).toString()), Double.parseDouble(vec.get(2).toString()), "Magnitude DownStream (dB)");
                }
            }
        }

        // The whole chart and panel are recreated instead of updated, so the title has to be set
        // again each time.
        barchart1 = this.createBarChart(bardataset1);
        barchartpanel = this.createChartPanel(barchart1);
        barchart1.setTitle("Loop Diagnosis Magnitude (" + slot + "_" +port +")"); // 设置标题
        // Setting the new panel as the viewport's view replaces the previous Magnitude chart.
        jScrollPane1.getViewport().add(barchartpanel);
    }

    //-----------------------------------------------
    private void chart2Change()
    {
        // Same three-way rebuild for the Quiet Line PSD tab, from the stored data2 rows;
        // jCheckBox4 is UpStream and jCheckBox3 DownStream.
        bardataset3 = new CategoryTableXYDataset();
        if (jCheckBox4.isSelected() && jCheckBox3.isSelected())
        {
            // The loop count comes from data1 while the rows are read from data2, so data2 must
            // have at least as many rows as data1.
            for (int i = 0; i < data1.size();i++)
            {
                Vector vec  = (Vector) data2.get(i);
                if(i < 64)
                {
                    if(!(vec.get(1).toString().equals("NA")))
                    {
                        bardataset3.add(Double.parseDouble(vec.get(0).toString()), Double.parseDouble(vec.get(1).toString()), "Quiet Line PSD UpStream (dB)");
                    }
                }
            }

            for (int i = 0; i < data1.size();i++)
            {
                Vector vec  = (Vector) data2.get(i);
                if(!(vec.get(2).toString().equals("NA")))
                {
                    bardataset3.add(Double.parseDouble(vec.get(0).toString()), Double.parseDouble(vec.get(2).toString()), "Quiet Line PSD DownStream (dB)");
                }
            }
        }
        else if (jCheckBox4.isSelected() && !jCheckBox3.isSelected())
        {
            // Only UpStream selected: the "" placeholder is added first in each iteration so it
            // becomes the hidden series 0.
            for (int i = 0; i < data1.size();i++)
            {
                bardataset3.add(i,0,"");
                Vector vec  = (Vector) data2.get(i);
                if(i < 64)
                {
                    if(!(vec.get(1).toString().equals("NA")))
                    {
                        bardataset3.add(Double.parseDouble(vec.get(0).toString()), Double.parseDouble(vec.get(1).toString()), "Quiet Line PSD UpStream (dB)");
                    }
                }
            }
        }
        else if (!jCheckBox4.isSelected() && jCheckBox3.isSelected())
        {
            // Only DownStream selected: placeholder first, then downstream points from all rows;
            // with neither box selected the chart is empty.
            for (int i = 0; i < data1.size();i++)
            {
                bardataset3.add(i,0,"");
                Vector vec  = (Vector) data2.get(i);
                if(!(vec.get(2).toString().equals("NA")))
                {
                    bardataset3.add(Double.parseDouble(vec.get(0).toString()), Double.parseDouble(vec.get(2).toString()), "Quiet Line PSD DownStream (dB)");
                }
            }
        }

        // Recreated chart and panel replace the previous Quiet Line PSD view in its scroll pane.
        barchart3 = this.createBarChart(bardataset3);
        barchartpane3 = this.createChartPanel(barchart3);
        barchart3.setTitle("Loop Diagnosis Quiet Line PSD (" + slot + "_" +port +")"); // 设置标题
        jScrollPane3.getViewport().add(barchartpane3);
    }

    //-----------------------------------------------
    private void chart3Change()
    {
        // Same rebuild for the SNR tab from the stored data3 rows; jCheckBox6 is UpStream and
        // jCheckBox5 DownStream. Unlike the other two, the loops are bounded by data3's own size.
        bardataset5 = new CategoryTableXYDataset();
        if (jCheckBox6.isSelected() && jCheckBox5.isSelected())
        {
            // Both selected: upstream from the first 64 rows, then downstream from all rows,
            // keeping UpStream as series 0.
            for (int i = 0; i < data3.size();i++)
            {
                Vector vec  = (Vector) data3.get(i);
                if(i < 64)
                {
                    if(!(vec.get(1).toString().equals("NA")))
                    {
                        bardataset5.add(Double.parseDouble(vec.get(0).toString()), Double.parseDouble(vec.get(1).toString()), "SNR UpStream (dB)");
                    }
                }
            }

            for (int i = 0; i < data3.size();i++)
            {
                Vector vec  = (Vector) data3.get(i);
                if(!(vec.get(2).toString().equals("NA")))
                {
                    bardataset5.add(Double.parseDouble(vec.get(0).toString()), Double.parseDouble(vec.get(2).toString()), "SNR DownStream (dB)");
                }
            }
        }
        else if (jCheckBox6.isSelected() && !jCheckBox5.isSelected())
        {
            // Only UpStream selected: the placeholder goes in before each real value so it is
            // series 0 and is hidden.
            for (int i = 0; i < data3.size();i++)
            {
                bardataset5.add(i,0,"");
                Vector vec  = (Vector) data3.get(i);
                if(i < 64)
                {
                    if(!(vec.get(1).toString().equals("NA")))
                    {
                        bardataset5.add(Double.parseDouble(vec.get(0).toString()), Double.parseDouble(vec.get(1).toString()), "SNR UpStream (dB)");
                    }
                }
            }
        }
        else if (!jCheckBox6.isSelected() && jCheckBox5.isSelected())
        {
            // Only DownStream selected: placeholder first, then all downstream values; with
            // neither box selected the SNR chart is empty.
            for (int i = 0; i < data3.size();i++)
            {
                bardataset5.add(i,0,"");
                Vector vec  = (Vector) data3.get(i);
                if(!(vec.get(2).toString().equals("NA")))
                {
                    bardataset5.add(Double.parseDouble(vec.get(0).toString()), Double.parseDouble(vec.get(2).toString()), "SNR DownStream (dB)");
                }
            }
        }

        // Recreated chart and panel replace the previous SNR view.
        barchart5 = this.createBarChart(bardataset5);
        barchartpane5 = this.createChartPanel(barchart5);
        barchart5.setTitle("Loop Diagnosis SNR (" + slot + "_" +port +")"); // 设置标题
        jScrollPane5.getViewport().add(barchartpane5);
    }

    //-----------------------------------------------
    public void jCheckBox2_actionPerformed(ActionEvent e)
    {
        // Each box of a pair calls the same rebuild, which reads both boxes' current states, so
        // the order of clicks does not matter.
        chart1Change();
    }

    //-----------------------------------------------
    public void jCheckBox1_actionPerformed(ActionEvent e)
    {
        chart1Change();
    }

    //-----------------------------------------------
    public void jCheckBox4_actionPerformed(ActionEvent e)
    {
        chart2Change();
    }

    //-----------------------------------------------
    public void jCheckBox3_actionPerformed(ActionEvent e)
    {
        chart2Change();
    }

    //-----------------------------------------------
    public void jCheckBox6_actionPerformed(ActionEvent e)
    {
        chart3Change();
    }

    //-----------------------------------------------
    public void jCheckBox5_actionPerformed(ActionEvent e)
    {
        chart3Change();
    }

    //-----------------------------------------------
    void jButton1_keyReleased(KeyEvent e)
    {
        // Enter on the enabled Close button triggers doClick, which fires the action listener and
        // hides the window; other keys and a disabled button are ignored.
        if(e.getKeyCode() == KeyEvent.VK_ENTER)
            if(jButton1.isEnabled())
                jButton1.doClick();
    }
    //-----------------------------------------------
}
//-----------------------------------------------------------------------------------------------------------------------------
