/*
 * Shows ten time-stamped counter series as a line chart inside a Swing panel, with one checkbox
 * per series to show or hide it. The constructor runs jbInit, which must finish before anything
 * else because it creates the series, the shared TimeSeriesCollection and the chart that every
 * later call uses. paintChart empties the series and re-adds the checked ones to the collection
 * through initPaintSeries. It then routes each data row into the first five or the last five
 * series, chosen by the row's final column. Checkbox handlers add or remove one series at a time,
 * and the Close button hides the surrounding window.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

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
import org.jfree.chart.renderer.category.CategoryItemRenderer;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.time.Millisecond;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.Card;

/**
 * Index i of seriesArray and index i of checkBoxArray refer to the same counter. Indices 0 to 4
 * form the STUC group and 5 to 9 the STUR group, and the handlers and paint methods rely on this
 * pairing.
 */
public class xDSLHistoryPerfChart_Screen2 extends JPanel {
    Properties props = null ;
    Vector data = null ;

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
     * Holds only the series currently shown on the chart. The ten series in seriesArray exist
     * apart from it and keep their points while removed from it.
     */
    TimeSeriesCollection dataset = null;

    /**
     * Lists the series that initPaintSeries found checked, in index order. The checkbox handlers
     * do not update it.
     */
    Vector paintSeriesArray = new Vector();

    GridBagLayout gridBagLayout3 = new GridBagLayout();
    GridBagLayout gridBagLayout4 = new GridBagLayout();
    /**
     * Filled by createDataSet during jbInit and null until then.
     */
    TimeSeries[] seriesArray = null ;
    /**
     * Field initializers run in textual order, so the ten checkbox fields above are already built
     * when this array is filled. Moving this line above them would store nulls.
     */
    JCheckBox[] checkBoxArray = {jCheckBox1,jCheckBox2,jCheckBox3,jCheckBox4,jCheckBox5,jCheckBox6,jCheckBox7,jCheckBox8,jCheckBox9,jCheckBox10};
    /**
     * Any exception from jbInit is only printed, which leaves a partly built panel whose later
     * calls may reach null fields.
     */
    public xDSLHistoryPerfChart_Screen2() {
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the ten series with millisecond periods and stores them both in the series fields and
     * in seriesArray. It then returns a new, empty collection, also kept in dataset. No series is
     * added to the collection here, so the chart starts blank until initPaintSeries or a checkbox
     * handler adds series.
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
		seriesArray = new TimeSeries[10] ;
		seriesArray[0] = series1 ;
		seriesArray[1] = series2 ;
		seriesArray[2] = series3 ;
		seriesArray[3] = series4 ;
		seriesArray[4] = series5 ;
		seriesArray[5] = series6 ;
		seriesArray[6] = series7 ;
		seriesArray[7] = series8 ;
		seriesArray[8] = series9 ;
		seriesArray[9] = series10 ;
        dataset = new TimeSeriesCollection();
        return dataset;
    }

    /**
     * Builds a time-series chart with a legend and tooltips over the given collection. The range
     * axis uses integer tick units and always includes zero, so counts such as 0 to 3 show as
     * whole steps from 0.
     */
    private JFreeChart createChart(TimeSeriesCollection dataset,String title) {
        JFreeChart chart = ChartFactory.createTimeSeriesChart(
                title,  // title
                "Time",                  // x-axis label
                "Value",                   // y-axis label
                dataset,                  // data
                true,                     // create legend?
                true,                     // generate tooltips?
                false                     // generate URLs?
            );
        XYPlot plot = chart.getXYPlot();
        NumberAxis valueAxis = (NumberAxis) plot.getRangeAxis();
        valueAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        valueAxis.setAutoRangeIncludesZero(true);
        return chart;
    }

    private ChartPanel createChartPanel(JFreeChart chart) {
      // The gradient runs horizontally from white at x 0 to red at x 1000, so at the 500-pixel
      // preferred width the right edge is only about halfway to red.
      chart.setBackgroundPaint(new GradientPaint(0, 0, Color.white, 1000, 0, Color.red));

    // put the chart into a panel
    ChartPanel chartPanel = new ChartPanel(chart, true);
    // Gives the layout a starting size of 500 by 270 pixels. The GridBag cell that holds the panel
    // then stretches it with the window.
    chartPanel.setPreferredSize(new Dimension(500, 270));
    return chartPanel;
    }


    /**
     * DefaultCategoryDataset keys each value by its row and column, so the four identical addValue
     * calls overwrite one another. The result holds a single zero value for row "1", column
     * "STUC.ES".
     */
    private CategoryDataset createDefaultBarDataset(){
        DefaultCategoryDataset dataset = new DefaultCategoryDataset();
        dataset.addValue(0, "1", "STUC.ES");
        dataset.addValue(0, "1", "STUC.ES");
        dataset.addValue(0, "1", "STUC.ES");
        dataset.addValue(0, "1", "STUC.ES");
        return dataset;
    }

    /**
     * Builds a vertical 3D bar chart over a category dataset and turns on item labels in the
     * plot's renderer, so each bar shows its value.
     */
    private JFreeChart createBarChart(CategoryDataset dataset) {

        // create a chart...
        JFreeChart chart = ChartFactory.createBarChart3D(
            "SHDSL History Bar Chart",  // chart title
            "Parameters",                // domain axis label
            "Value",                   // range axis label
            dataset,                  // data
            PlotOrientation.VERTICAL, // the plot orientation
            true,                     // legend
            true,                     // tooltips
            false                     // urls
        );

        CategoryItemRenderer renderer = chart.getCategoryPlot().getRenderer();
        renderer.setItemLabelsVisible(true);

        return chart;

    }
    /**
     * Order matters here. The checkboxes are selected before the chart is built, and createDataSet
     * must run before any handler or paintChart because it fills seriesArray and dataset. The
     * layout puts the two checkbox groups on the west, the chart in the centre and the Close
     * button on the south.
     */
    void jbInit() throws Exception {
      for(int i = 0 ;i < checkBoxArray.length ;i++) {
        checkBoxArray[i].setSelected(true);
      }
      // createDataSet sets the dataset field as a side effect, and createChart is handed that same
      // collection, so later changes to dataset show up in this chart.
      curvechart = createChart(createDataSet(),"SHDSL History Performance");
      curvechartpanel = createChartPanel(curvechart);
      border1 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
      titledBorder1 = new TitledBorder(border1,"STUC");
      border2 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
      border3 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
      titledBorder2 = new TitledBorder(border3,"STUR");
      this.setLayout(borderLayout1);
      jButton1.setText("Close");
      // Small adapter classes forward key, action and ancestor events to the matching jButton1_
      // methods below.
      jButton1.addKeyListener(new xDSLHistoryPerfChart_Screen2_jButton1_keyAdapter(this));
      jButton1.addActionListener(new xDSLHistoryPerfChart_Screen2_jButton1_actionAdapter(this));
      jButton1.addAncestorListener(new xDSLHistoryPerfChart_Screen2_jButton1_ancestorAdapter(this));
      jPanel1.setLayout(gridBagLayout1);
      jPanel4.setBorder(titledBorder1);
      jPanel4.setLayout(verticalFlowLayout1);
      jPanel3.setBorder(border2);
      jPanel5.setBorder(titledBorder2);
      jPanel5.setLayout(verticalFlowLayout2);
      // Checkboxes 1 to 5 go in the STUC group and 6 to 10 in the STUR group. Each adapter calls
      // the handler whose number matches its box.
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

      this.add(jPanel1,  BorderLayout.WEST);
      // The two groups sit in grid rows 1 and 2 with equal vertical weight, so they split the west
      // column's spare height evenly.
      jPanel1.add(jPanel4,     new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
      jPanel4.add(jCheckBox1, null);
      jPanel4.add(jCheckBox2, null);
      jPanel4.add(jCheckBox3, null);
      jPanel4.add(jCheckBox4, null);
      jPanel4.add(jCheckBox5, null);
      jPanel1.add(jPanel5,     new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
      jPanel5.add(jCheckBox6, null);
      jPanel5.add(jCheckBox7, null);
      jPanel5.add(jCheckBox8, null);
      jPanel5.add(jCheckBox9, null);
      jPanel5.add(jCheckBox10, null);
      this.add(jPanel2, BorderLayout.CENTER);
      // Only the line chart is placed in the layout, and it fills its cell in both directions.
      jPanel6.add(curvechartpanel,  new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
      jPanel2.add(jPanel6,    new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
      this.add(jPanel3, BorderLayout.SOUTH);
      jPanel3.add(jButton1, null);
    }

    /**
     * Standalone launch. Any failure to set the Windows look and feel is ignored, and Swing keeps
     * its default look.
     */
    public static void main(String args[]) {
        try {
            UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
        } catch (UnsupportedLookAndFeelException e) {
        } catch (IllegalAccessException e) {
        } catch (InstantiationException e) {
        } catch (ClassNotFoundException e) {
        }

        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        xDSLHistoryPerfChart_Screen2 contentPane = new xDSLHistoryPerfChart_Screen2();
        frame.getContentPane().add(contentPane, BorderLayout.CENTER);
        frame.pack();
        frame.setVisible(true);
    }
    /**
     * Empties all ten series, then rebuilds the collection from the checked boxes in index order.
     * After any sequence of toggles, the legend order therefore returns to index order. Example:
     * if only boxes 1 and 7 are checked, dataset ends up holding series 0 and then series 6.
     */
    public void initPaintSeries() {
      paintSeriesArray.removeAllElements() ;
      this.dataset.removeAllSeries() ;
      for(int i = 0 ; i < this.seriesArray.length ; i++) {
          this.seriesArray[i].clear() ;
          if(checkBoxArray[i].isSelected()) {
            this.paintSeriesArray.add(this.seriesArray[i]) ;
            this.dataset.addSeries(this.seriesArray[i]) ;
          }
      }
      // Notifies the chart so its panel repaints with the rebuilt collection.
      this.curvechart.fireChartChanged() ;
    }
    // Each row: time stamp first, counter values in between, side ("STUC"/"STUR") last
    private void paintCurveChart(Vector rows){
      // Rows whose last column is neither "STUC" nor "STUR" are skipped. A row must hold at most
      // five counters. With more, a STUC row writes into the STUR series, and a STUR row runs past
      // index 9 and throws.
      for(int i = 0 ; i < rows.size() ;i++) {
        Vector tempArray = (Vector)rows.get(i) ;
        String tempStr = tempArray.get(tempArray.size() -1).toString();
        if("STUC".equals(tempStr)) {
          // Example: for the row [date, 3, 0, 1, 0, 2, "STUC"], k runs from 1 to 5, writing 3 into
          // seriesArray[0] and so on up to 2 into seriesArray[4].
          for(int k = 1 ; k < (tempArray.size() -1); k++ ) {
            // Unselected series receive points too, so selecting them later shows them.
            // Column 0 must be a Date and each counter's text must parse as a long; anything
            // else throws and stops the remaining rows.
            this.seriesArray[k-1].add(new Millisecond((Date)tempArray.get(0)), Long.parseLong(tempArray.get(k).toString()));
          }
        } else if("STUR".equals(tempStr)) {
           for(int k = 1 ; k < (tempArray.size() -1); k++ ) {
            // The offset k+5-1 maps the same columns to indices 5 to 9: for a STUR row, k 1 writes
            // seriesArray[5] and k 5 writes seriesArray[9]. TimeSeries rejects a second value for
            // the same millisecond, so two rows of one side with equal time stamps throw.
            this.seriesArray[k+5-1].add(new Millisecond((Date)tempArray.get(0)), Long.parseLong(tempArray.get(k).toString()));
          }
        }
      }
    }

    private void paintBarChart(Vector rows){
    }

    /**
     * A null dataArray leaves the chart untouched. The series are emptied by initPaintSeries, so a
     * repeated call replaces what is already drawn.
     */
    public void paintChart(Vector dataArray,Card card,Port port) {
        if(dataArray != null) {
            initPaintSeries();
            for (int i = 0; i < seriesArray.length; i++)
                seriesArray[i].clear();
            // The title embeds the card and the port through their toString, as "SHDSL History
            // Performance ( card_port )". A null card or port appears as the text null.
            this.curvechart.setTitle(new StringBuffer().append("SHDSL History Performance ( ").append(card).append("_").append(port).append(" )").toString());
            // Points are added after initPaintSeries has attached the checked series, so each
            // point reaches the chart through the shared collection.
            paintCurveChart(dataArray);
        }
    }

    /**
     * Adding appends the series to the end of the collection, so the legend follows toggle order
     * until initPaintSeries runs again. Removing leaves the series and its points intact for the
     * next time the box is checked.
     */
    void jCheckBox1_actionPerformed(ActionEvent e) {
      if(jCheckBox1.isSelected()) {
        dataset.addSeries(this.seriesArray[0]);
      } else {
        dataset.removeSeries(this.seriesArray[0]);
      }
      curvechart.fireChartChanged() ;
    }

    void jCheckBox2_actionPerformed(ActionEvent e) {
      if(jCheckBox2.isSelected()) {
        dataset.addSeries(this.seriesArray[1]);
      } else {
        dataset.removeSeries(this.seriesArray[1]);
      }
      curvechart.fireChartChanged() ;
    }

    void jCheckBox3_actionPerformed(ActionEvent e) {
      if(jCheckBox3.isSelected()) {
        dataset.addSeries(this.seriesArray[2]);
      } else {
        dataset.removeSeries(this.seriesArray[2]);
      }
      curvechart.fireChartChanged() ;
     }

    void jCheckBox4_actionPerformed(ActionEvent e) {
      if(jCheckBox4.isSelected()) {
        dataset.addSeries(this.seriesArray[3]);
      } else {
        dataset.removeSeries(this.seriesArray[3]);
      }
      curvechart.fireChartChanged() ;
    }

    void jCheckBox5_actionPerformed(ActionEvent e) {
      if(jCheckBox5.isSelected()) {
        dataset.addSeries(this.seriesArray[4]);
      } else {
        dataset.removeSeries(this.seriesArray[4]);
      }
      curvechart.fireChartChanged() ;
    }

    /**
     * First of the STUR handlers: box 6 maps to index 5, the start of the second group.
     */
    void jCheckBox6_actionPerformed(ActionEvent e) {
      if(jCheckBox6.isSelected()) {
        dataset.addSeries(this.seriesArray[5]);
      } else {
        dataset.removeSeries(this.seriesArray[5]);
      }
      curvechart.fireChartChanged() ;
    }

    void jCheckBox7_actionPerformed(ActionEvent e) {
      if(jCheckBox7.isSelected()) {
        dataset.addSeries(this.seriesArray[6]);
      } else {
        dataset.removeSeries(this.seriesArray[6]);
      }
      curvechart.fireChartChanged() ;
    }

    void jCheckBox8_actionPerformed(ActionEvent e) {
      if(jCheckBox8.isSelected()) {
        dataset.addSeries(this.seriesArray[7]);
      } else {
        dataset.removeSeries(this.seriesArray[7]);
      }
      curvechart.fireChartChanged() ;
    }

    void jCheckBox9_actionPerformed(ActionEvent e) {
      if(jCheckBox9.isSelected()) {
        dataset.addSeries(this.seriesArray[8]);
      } else {
        dataset.removeSeries(this.seriesArray[8]);
      }
      curvechart.fireChartChanged() ;
    }

    /**
     * Last handler: box 10 maps to index 9, the end of seriesArray.
     */
    void jCheckBox10_actionPerformed(ActionEvent e) {
      if(jCheckBox10.isSelected()) {
        dataset.addSeries(this.seriesArray[9]);
      } else {
        dataset.removeSeries(this.seriesArray[9]);
      }
      curvechart.fireChartChanged() ;
    }

    void jButton1_ancestorAdded(AncestorEvent e) {
    }

    /**
     * Hides the window that UIUtil.getWindow returns for this panel without disposing it, so the
     * series and their points remain if the window is shown again.
     */
    void jButton1_actionPerformed(ActionEvent e) {
      UIUtil.getWindow(this).setVisible(false);
    }

    /**
     * Lets Enter on the focused Close button act like a click. doClick fires the same action
     * listeners, and a disabled button ignores Enter.
     */
    void jButton1_keyReleased(KeyEvent e) {
      if(e.getKeyCode() == KeyEvent.VK_ENTER && this.jButton1.isEnabled()){
        jButton1.doClick();
      }
    }

    /**
     * Resolves a class by name and turns a ClassNotFoundException into a NoClassDefFoundError that
     * keeps the original message.
     */
    static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
