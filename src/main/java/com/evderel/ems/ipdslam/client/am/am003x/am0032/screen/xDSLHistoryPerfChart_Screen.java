/*
 * Builds a Swing panel that plots ADSL history performance counters as a JFreeChart time-series
 * chart, with one check box per counter that shows or hides its line. Fourteen series are created
 * at start-up, nine named ATUC and five named ATUR, and box i in checkBoxArray drives the series
 * at index i in seriesArray. A caller passes table rows to paintChart, which empties every series,
 * re-adds the ticked ones to the shared dataset, retitles the chart and then feeds each row's
 * values into the series by column. The check-box handlers later add or remove one series from
 * that dataset and fire a chart change so the plot redraws. The Close button, clicked or activated
 * with Enter, hides the enclosing window.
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
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.time.Millisecond;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

public class xDSLHistoryPerfChart_Screen extends JPanel {
    Properties props=null;
    Vector    data = null;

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
    /**
     * curvechart and curvechartpanel are assigned in jbInit before the handlers are attached, and
     * every check-box handler fires its redraw on curvechart.
     */
    ChartPanel curvechartpanel=null,barchartpanel=null;
    JFreeChart curvechart=null,barchart=null;
    TimeSeries series1=null,series2=null,series3=null,series4=null,series5=null,series6=null,series7=null,
               series8=null,series9=null,series10=null,series11=null,series12=null,series13=null,series14=null;
    /**
     * Shared between the chart and the handlers; it holds only the series whose boxes are ticked,
     * while seriesArray keeps all fourteen.
     */
    TimeSeriesCollection dataset=null;
    Vector paintSeriesArray = new Vector();
    JCheckBox jCheckBox13 = new JCheckBox();
    JCheckBox jCheckBox14 = new JCheckBox();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    GridBagLayout gridBagLayout4 = new GridBagLayout();
    TimeSeries[] seriesArray=null;
    /**
     * Field initializers run in declaration order, and every box above is created before this
     * line, so each slot holds the same live box that jbInit lays out.
     */
    JCheckBox[] checkBoxArray=new JCheckBox[]{ jCheckBox1, jCheckBox2, jCheckBox3, jCheckBox4, jCheckBox5,
      jCheckBox6, jCheckBox7, jCheckBox8, jCheckBox9,jCheckBox10,jCheckBox11,jCheckBox12,jCheckBox13,jCheckBox14 };

    /**
     * Exceptions from jbInit are only printed, so a failure leaves a partly built panel instead of
     * failing construction.
     */
    public xDSLHistoryPerfChart_Screen() {
        try  {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

   /**
     *创建曲线数据集合
     */
    private TimeSeriesCollection createDataSet() {
        // Every series uses Millisecond periods, so paintCurveChart has to wrap each row timestamp
        // in a Millisecond before adding it.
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

        // 顺序与checkBoxArray一一对应
        seriesArray = new TimeSeries[]{series1, series2, series3, series4, series5, series6, series7,
                                       series8, series9, series10, series11, series12, series13,series14};
        // The collection starts empty; series join it only through initPaintSeries or a check-box
        // handler, so the chart shows no lines until paintChart runs.
        dataset = new TimeSeriesCollection();

        return dataset;
    }

   /**
    * 创建曲线图
    * @param dataset
    */
    private JFreeChart createChart(TimeSeriesCollection dataset,String title) {
        // The flags turn on the legend and tooltips and leave URL generation off; the local name
        // hides the curvechart field, which jbInit assigns from the return value.
        JFreeChart curvechart = ChartFactory.createTimeSeriesChart(
                              title, "Time", "Value", dataset, true, true, false);

        NumberAxis valueAxis = (NumberAxis)curvechart.getXYPlot().getRangeAxis();
        // Integer tick units match the counters, which paintCurveChart parses as long, and
        // including zero keeps the axis anchored at 0 even when every value is large.
        valueAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        valueAxis.setAutoRangeIncludesZero(true);
        return curvechart;
    }

    private ChartPanel createChartPanel(JFreeChart chart){
       // The background gradient runs horizontally, from white at x 0 to red at x 1000.
       chart.setBackgroundPaint(new GradientPaint(0, 0, java.awt.Color.white,1000, 0,java.awt.Color.red));
       ChartPanel chartPanel = new ChartPanel(chart, true);
       // pack in main sizes the frame mostly from this 500 by 270 preferred size.
       chartPanel.setPreferredSize(new Dimension(500, 270));
       return chartPanel;
    }

    private CategoryDataset createDefaultBarDataset() {
        // DefaultCategoryDataset keeps one value per row and column key, so the four identical
        // calls leave a single zero cell under row "1" and column "ATUC.ES".
        DefaultCategoryDataset dataset=new DefaultCategoryDataset();
        dataset.addValue(0,"1","ATUC.ES");
        dataset.addValue(0,"1","ATUC.ES");
        dataset.addValue(0,"1","ATUC.ES");
        dataset.addValue(0,"1","ATUC.ES");
        return dataset;
    }

    private JFreeChart createBarChart(CategoryDataset dataset){
        // Builds a vertical 3D bar chart with legend and tooltips but no URLs, and item labels are
        // turned on so each bar prints its value.
        JFreeChart chart=ChartFactory.createBarChart3D("ADSL History Bar Chart",
                                              "Parameters", "Value",dataset,PlotOrientation.VERTICAL,
                                              true,true,false);
        chart.getCategoryPlot().getRenderer().setItemLabelsVisible(true);
        return chart;
    }
    void jbInit() throws Exception {
      // Every box starts ticked, so the first paintChart adds all fourteen series to the dataset.
      for(int i=0;i<checkBoxArray.length;i++)
      {

        checkBoxArray[i].setSelected(true);
      }
      // The chart and its panel must exist before the layout code below, which places
      // curvechartpanel into jPanel6.
      curvechart=createChart(createDataSet(),"ADSL History Performance");
      curvechartpanel = createChartPanel(curvechart);

      // border2 is a plain etched frame for the button strip, while titledBorder1 and
      // titledBorder2 wrap the ATUC and ATUR box groups.
      border1 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
      titledBorder1 = new TitledBorder(border1, "ATUC");
      border2 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
      border3 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
      titledBorder2 = new TitledBorder(border3, "ATUR");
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
      // The west column stacks the ATUC group at grid row 1 above the ATUR group at row 2, both
      // with equal weight and filling their cells.
      this.add(jPanel1, BorderLayout.WEST);
      jPanel1.add(jPanel4, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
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
      // jPanel2 nests jPanel6 and then the chart panel, each filling its cell, so the chart takes
      // all space left by the west column and the south button strip.
      this.add(jPanel2, BorderLayout.CENTER);


      jPanel6.add(curvechartpanel,    new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
        ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

      jPanel2.add(jPanel6,      new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
     this.add(jPanel3, BorderLayout.SOUTH);
     jPanel3.add(jButton1, null);


    }
    public static void main(String[] args) {
        try {
              // Any failure to load the Windows look and feel is swallowed, so the default look
              // and feel stays in place.
              UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
      } catch (UnsupportedLookAndFeelException ex) {
      } catch (IllegalAccessException ex) {}
      catch(InstantiationException ex) {}
      catch(ClassNotFoundException ex) {}
      JFrame frame = new JFrame();
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      xDSLHistoryPerfChart_Screen screen =new xDSLHistoryPerfChart_Screen();
      frame.getContentPane().add(screen, BorderLayout.CENTER);
      frame.pack();
      frame.setVisible(true);

    }
   public void initPaintSeries(){
      // paintSeriesArray is rebuilt from scratch on each call and ends up holding the ticked
      // series in index order.
      paintSeriesArray.removeAllElements();
      // removeAllSeries only detaches the series, so each one is cleared here and repeated
      // paintChart calls replace the earlier data.
      dataset.removeAllSeries();
      for(int i=0;i<seriesArray.length;i++){
        seriesArray[i].clear();
        if(checkBoxArray[i].isSelected()){
          paintSeriesArray.add(seriesArray[i]);
          dataset.addSeries(seriesArray[i]);
        }
      }
      // One change event redraws the chart with the emptied series and the new set of visible
      // lines.
      curvechart.fireChartChanged();
   }
   //画曲线图
   private void paintCurveChart(Vector tableData){
    // Every series receives points, ticked or not, so ticking one later shows its data.
    for (int j = 0; j < tableData.size(); j++) {
        // Each row must be a Vector whose column 0 is a java.util.Date; any other type throws
        // ClassCastException here.
        Vector row = (Vector)tableData.get(j);
        // Column 0 of each row is the sample time and columns 1..n feed series 0..n-1, so a row
        // may hold at most 15 columns (14 series). A longer row throws
        // ArrayIndexOutOfBoundsException on seriesArray; a shorter one just leaves the trailing
        // series unfed.
        for(int k=1;k<row.size();k++){
           // Each cell's toString must parse as a long, or NumberFormatException stops painting
           // partway. For a row {t, "3", "0", ...}, series1 gets (t, 3) and series2 gets (t, 0).
           // Every column reuses the row's Date, so two rows with the same millisecond make
           // TimeSeries.add throw SeriesException on the first series.
           seriesArray[k-1].add(new Millisecond((Date)row.get(0)),java.lang.Long.parseLong(row.get(k).toString()));
        }
    }
  }
  //画柱状图
  private void paintBarChart(Vector tableData){

  }

   //根据table绘制chart
   public void paintChart(Vector tableData, Card card, Port port){
     // A null table leaves the chart and its series as they were, while an empty Vector still
     // clears every line through initPaintSeries.
     if(tableData==null)
         return;
     // Clearing has to come first, because a TimeSeries rejects a second value for the same
     // period, so repainting the same rows without it would throw.
     initPaintSeries();
     // card and port are joined by string concatenation, so their toString results appear in the
     // title and a null prints as the text null.
     curvechart.setTitle("ADSL History Performance ( "+card+"_"+port+" )");
     paintCurveChart(tableData);
   }

   /**
    * Ticking puts series 0 back into the shared dataset and unticking takes it out. The series
    * keeps its points either way, so a re-ticked line reappears without a repaint. Each handler
    * below follows this pattern, with box n driving seriesArray[n-1].
    */
   void jCheckBox1_actionPerformed(ActionEvent e) {
      if(jCheckBox1.isSelected())
        dataset.addSeries(seriesArray[0]);
      else
        dataset.removeSeries(seriesArray[0]);
      // fireChartChanged makes the chart redraw with the new set of visible series.
      curvechart.fireChartChanged();
   }

   void jCheckBox2_actionPerformed(ActionEvent e) {
     if(jCheckBox2.isSelected())
       dataset.addSeries(seriesArray[1]);
     else
       dataset.removeSeries(seriesArray[1]);
      curvechart.fireChartChanged();
   }

   void jCheckBox3_actionPerformed(ActionEvent e) {
    if(jCheckBox3.isSelected())
        dataset.addSeries(seriesArray[2]);
      else
        dataset.removeSeries(seriesArray[2]);
      curvechart.fireChartChanged();
   }

   void jCheckBox4_actionPerformed(ActionEvent e) {
    if(jCheckBox4.isSelected())
        dataset.addSeries(seriesArray[3]);
      else
        dataset.removeSeries(seriesArray[3]);
      curvechart.fireChartChanged();
   }

   void jCheckBox5_actionPerformed(ActionEvent e) {
    if(jCheckBox5.isSelected())
        dataset.addSeries(seriesArray[4]);
      else
        dataset.removeSeries(seriesArray[4]);
      curvechart.fireChartChanged();
   }

   void jCheckBox6_actionPerformed(ActionEvent e) {
    if(jCheckBox6.isSelected())
        dataset.addSeries(seriesArray[5]);
      else
        dataset.removeSeries(seriesArray[5]);
      curvechart.fireChartChanged();
   }

   /**
    * jCheckBox7, labelled CVs, drives seriesArray[6], the series named ATUC.CVs.
    */
   void jCheckBox7_actionPerformed(ActionEvent e) {
    if(jCheckBox7.isSelected())
        dataset.addSeries(seriesArray[6]);
      else
        dataset.removeSeries(seriesArray[6]);
      curvechart.fireChartChanged();
   }

   void jCheckBox8_actionPerformed(ActionEvent e) {
    if(jCheckBox8.isSelected())
        dataset.addSeries(seriesArray[7]);
      else
        dataset.removeSeries(seriesArray[7]);
      curvechart.fireChartChanged();
   }

   void jCheckBox9_actionPerformed(ActionEvent e) {
    if(jCheckBox9.isSelected())
        dataset.addSeries(seriesArray[8]);
      else
        dataset.removeSeries(seriesArray[8]);
      curvechart.fireChartChanged();
   }

   /**
    * jCheckBox10 is the first box in the ATUR group, so ATUR boxes 10 to 14 drive seriesArray
    * indexes 9 to 13.
    */
   void jCheckBox10_actionPerformed(ActionEvent e) {
    if(jCheckBox10.isSelected())
        dataset.addSeries(seriesArray[9]);
      else
        dataset.removeSeries(seriesArray[9]);
      curvechart.fireChartChanged();
   }

   void jCheckBox11_actionPerformed(ActionEvent e) {
    if(jCheckBox11.isSelected())
        dataset.addSeries(seriesArray[10]);
      else
        dataset.removeSeries(seriesArray[10]);
      curvechart.fireChartChanged();
   }

   void jCheckBox12_actionPerformed(ActionEvent e) {
    if(jCheckBox12.isSelected())
        dataset.addSeries(seriesArray[11]);
      else
        dataset.removeSeries(seriesArray[11]);
      curvechart.fireChartChanged();
   }

   void jCheckBox13_actionPerformed(ActionEvent e) {
    if(jCheckBox13.isSelected())
        dataset.addSeries(seriesArray[12]);
      else
        dataset.removeSeries(seriesArray[12]);
      curvechart.fireChartChanged();
   }

   /**
    * Last pair in the mapping: box 14 drives seriesArray[13], the ATUR.CVs series.
    */
   void jCheckBox14_actionPerformed(ActionEvent e) {
    if(jCheckBox14.isSelected())
        dataset.addSeries(seriesArray[13]);
      else
        dataset.removeSeries(seriesArray[13]);
      curvechart.fireChartChanged();
   }

   void jButton1_ancestorAdded(AncestorEvent e) {
   }

   void jButton1_actionPerformed(ActionEvent e) {
     // Hides the window that UIUtil.getWindow returns for this panel rather than disposing it, so
     // its chart and ticks stay as they were if it is shown again.
     UIUtil.getWindow(this).setVisible(false);
   }

   void jButton1_keyReleased(KeyEvent e) {
     // Enter on the focused button, only while it is enabled, calls doClick, which runs the action
     // listeners and so hides the window the same way a mouse click does.
     if (e.getKeyCode() == KeyEvent.VK_ENTER&&jButton1.isEnabled()){
        jButton1.doClick();
     }
   }
}
