/*
 * Runs a SELT test on one DSL port of a managed device over SNMP, then fetches the result data and
 * draws it as four line charts in tabs. Pressing Start launches run on a background thread, which
 * sets port and test objects in a fixed order and polls every 3 seconds until the test reports
 * done. It then restores the port, downloads the result bytes through the remote API into a local
 * file, and fills the text fields and chart datasets in parseFile. A second thread drives the
 * progress bar, reading the shared flags isEnd and end to know when to jump to 100.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Port;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.rmi.RemoteException;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.xy.CategoryTableXYDataset;

/**
 * Acts as its own Runnable, so the test sequence in run executes on queryThread, never on the
 * Swing event thread.
 */
public class SELTTest extends JPanel implements CustomInterface,Runnable,ConfigResultListener
{
	/**
	 * Each chart N draws dataset N and sits in one tab panel: 1 in jPanel6, 2 in jPanel7, 3 in
	 * jPanel8, 4 in jPanel9.
	 */
	ChartPanel chartPanel1, chartPanel2, chartPanel3, chartPanel4;
	JFreeChart freeChart1, freeChart2, freeChart3, freeChart4;
	CategoryTableXYDataset data1, data2, data3, data4;
	/**
	 * Set true by run only after saveFile returns, which tells the progress thread to jump
	 * straight to 100.
	 */
	boolean isEnd= false;
	Properties props = null;
	private ParameterObject po = new ParameterObject();
    /**
     * Set by stopQueryThread so that run, when interrupted, skips the failure dialog.
     */
    boolean isThreadStop = false;
    private Applet applet = null;
	private SNMPUtil snmpUtil = null;
	private Thread queryThread = null;
	/**
	 * Set true when run finishes, success or not, which ends the progress bar loop even if isEnd
	 * was never set.
	 */
	private boolean end = false;
	/**
	 * Holds 3 until customInit replaces it with the DEVICE_TYPE parameter; the port-to-interface
	 * index mapping uses it.
	 */
	private int deviceType = 3;

      /**
       * Builds the UI with no applet, so snmpUtil gets a null applet and getParameter falls back
       * to Utility and the built-in defaults.
       */
      public SELTTest()
      {
        try{
          jbInit();
        }
        catch(Exception e){
          e.printStackTrace();
        }
      }

      /**
       * The applet is stored before jbInit runs because jbInit passes it to the new SNMPUtil.
       */
      public SELTTest(Applet applet){
          this.applet = applet;
          try{
              jbInit();
            }
            catch(Exception e){
              e.printStackTrace();
            }

      }

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    JButton startBtn = new JButton();
    JLabel jLabel1 = new JLabel();
    JComboBox jComboBox1 = new JComboBox();
    JLabel jLabel2 = new JLabel();
    JRadioButton jRadioButton1 = new JRadioButton();
    JRadioButton jRadioButton2 = new JRadioButton();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    ButtonGroup buttonGroup1 = new ButtonGroup();
    /**
     * parseFile fills these read-only fields: 1 loop length, 2 termination, 3 gauge, 4 upstream, 5
     * downstream.
     */
    JTextField jTextField1 = new JTextField();
    JTextField jTextField2 = new JTextField();
    JTextField jTextField3 = new JTextField();
    JTextField jTextField4 = new JTextField();
    JTextField jTextField5 = new JTextField();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JProgressBar jProgressBar1 = new JProgressBar();
    BorderLayout borderLayout4 = new BorderLayout();
    JTabbedPane jTabbedPane1 = new JTabbedPane();
    JPanel jPanel6 = new JPanel();
    JPanel jPanel7 = new JPanel();
    JPanel jPanel8 = new JPanel();
    JPanel jPanel9 = new JPanel();
    BorderLayout borderLayout5 = new BorderLayout();
    BorderLayout borderLayout6 = new BorderLayout();
    BorderLayout borderLayout7 = new BorderLayout();
    BorderLayout borderLayout8 = new BorderLayout();
    GridBagLayout gridBagLayout1 = new GridBagLayout();

      /**
       * Lays out the form, builds the charts and creates snmpUtil; any exception propagates to the
       * constructor, which only prints it.
       */
      private void jbInit() throws Exception {
        this.setLayout(borderLayout1);

        // Adds ports 1 to 48, so combo index i stands for port i+1, the offset run, isSeltEnd and
        // parseFile all apply.
        for(int i = 1;i <= 48;i++)
            jComboBox1.addItem(new Port(i));

        jPanel2.setBorder(null);
        jPanel2.setPreferredSize(new Dimension(174, 120));
        jPanel2.setLayout(borderLayout2);
        jPanel1.setBorder(border1);
        jPanel1.setPreferredSize(new Dimension(4, 150));
        jPanel1.setLayout(gridBagLayout1);
        jPanel3.setBorder(border1);
        startBtn.setText("Start");
        // Start only calls startQueryThread; the test itself never runs on the event thread.
        startBtn.addActionListener(new SELTTest_Screen_startBtn_actionAdapter(this));
        jLabel1.setText("Port: ");
        jLabel2.setText("Loop Gauge: ");
        jRadioButton1.setText("26 AWG");
        jRadioButton2.setText("24 AWG");
        jLabel3.setText("Loop Length: ");
        jLabel4.setText("Termination & Gauge: ");
        jLabel5.setText("Upstream: ");
        jLabel6.setText("Downstream: ");
        jTextField1.setEditable(false);
        jTextField2.setEditable(false);
        jTextField3.setEditable(false);
        jTextField4.setEditable(false);
        jTextField5.setEditable(false);
        jPanel4.setLayout(borderLayout3);
        jPanel4.setBorder(border1);

        jPanel5.setBorder(border1);
        jPanel5.setPreferredSize(new Dimension(174, 100));
        jPanel5.setLayout(borderLayout4);
        jPanel6.setLayout(borderLayout5);
        jPanel7.setLayout(borderLayout6);
        jPanel8.setLayout(borderLayout7);
        jPanel9.setLayout(borderLayout8);
        // Picking another port just resets the progress bar to 0; the text fields and charts keep
        // the last result.
        jComboBox1.addActionListener(new SELTTest_Screen_jComboBox1_actionAdapter(this));
        jTabbedPane1.setPreferredSize(new Dimension(170, 96));
        jPanel6.setPreferredSize(new Dimension(10, 10));
        jPanel7.setPreferredSize(new Dimension(10, 10));
        jPanel8.setPreferredSize(new Dimension(10, 10));
        jPanel9.setPreferredSize(new Dimension(10, 10));
        this.add(jPanel2, BorderLayout.CENTER);
        this.add(jPanel1, BorderLayout.NORTH);
        this.add(jPanel3, BorderLayout.SOUTH);
        jPanel3.add(startBtn);
        buttonGroup1.add(jRadioButton1);
        buttonGroup1.add(jRadioButton2);
        jPanel2.add(jPanel5, BorderLayout.CENTER);
        jPanel2.add(jPanel4,  BorderLayout.NORTH);
        jPanel4.add(jProgressBar1, BorderLayout.CENTER);
        jPanel5.add(jTabbedPane1, BorderLayout.CENTER);
        jTabbedPane1.add(jPanel6, "Inband Noise");
        jTabbedPane1.add(jPanel7, "Termination Response");
        jTabbedPane1.add(jPanel8, "DMT Margin vs Rate(UP)");
        jTabbedPane1.add(jPanel9, "DMT Margin vs Rate(DOWN)");
        // Labels go in columns 0 and 3 and their values in columns 1, 2 and 4; row 1 holds only
        // the second gauge radio button.
        jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(18, 30, 0, 95), 0, 0));
        jPanel1.add(jLabel3, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8, 30, 0, 48), 0, 0));
        jPanel1.add(jLabel4, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(11, 30, 11, 0), 0, 0));
        jPanel1.add(jTextField1, new GridBagConstraints(1, 2, 2, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 9, 0, 0), 126, 0));
        jPanel1.add(jTextField2, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(8, 9, 11, 0), 51, 0));
        jPanel1.add(jTextField3, new GridBagConstraints(2, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(8, 6, 11, 0), 63, 0));
        jPanel1.add(jComboBox1, new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(18, 9, 0, 0), 103, 0));
        jPanel1.add(jTextField4, new GridBagConstraints(4, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 14, 0, 60), 124, 0));
        jPanel1.add(jLabel6, new GridBagConstraints(3, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(11, 21, 11, 0), 0, 0));
        jPanel1.add(jLabel5, new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8, 21, 0, 16), 0, 0));
        jPanel1.add(jLabel2, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(18, 21, 0, 0), 0, 0));
        jPanel1.add(jTextField5, new GridBagConstraints(4, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(8, 14, 11, 60), 124, 0));
        jPanel1.add(jRadioButton1, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(18, 14, 0, 100), 21, 0));
        jPanel1.add(jRadioButton2, new GridBagConstraints(4, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 14, 0, 105), 16, 0));

   		  // Runs after the tab panels jPanel6 to jPanel9 exist, because freeChartInit adds a chart
   		  // panel to each.
   		  freeChartInit();
		      UIUtil.setAllComponentFont(this);

          // Gets this panel as its config result listener; setResult is empty, so those events are
          // ignored.
          snmpUtil = new SNMPUtil(applet);
          snmpUtil.setDebug(IPDSLAMConstants.debug);
          snmpUtil.setConfigResultListener(this);
      }

	  /**
	   * Builds four XY line charts with the same style, each bound to its own empty dataset that
	   * parseFile fills later.
	   */
	  private void freeChartInit() {
		data1 = new CategoryTableXYDataset();
		freeChart1 = ChartFactory.createXYLineChart("",               // chart title
												  "Frequency Band",                   // x axis label
												  "Magnitude (dbm/Hz)",                  // y axis label
												  data1,                    // data
												  PlotOrientation.VERTICAL,
												  false,                     // include legend
												  true,                     // tooltips
												  false                     // urls
												  );

		freeChart1.setBackgroundPaint(new GradientPaint(0, 0, Color.white, 600, 0, Color.red));
		XYPlot plot1 = (XYPlot) freeChart1.getPlot();
		plot1.setDomainGridlinesVisible(true);
		// parseFile adds every point under the series key "", so each dataset holds one series and
		// index 0 is the only one painted.
		plot1.getRenderer().setSeriesPaint(0, Color.blue);
		NumberAxis domainAxis1 = (NumberAxis) plot1.getDomainAxis();

		// A lower margin of 0 starts the x axis at the first point, x = 0, with no blank gap on
		// the left.
		domainAxis1.setLowerMargin(0.0);

		NumberAxis rangeAxis1 = (NumberAxis) plot1.getRangeAxis();
		// Integer tick units keep the y axis labels at whole numbers.
		rangeAxis1.setStandardTickUnits(rangeAxis1.createIntegerTickUnits());
		rangeAxis1.setAutoRangeIncludesZero(true);

		chartPanel1 = new ChartPanel(freeChart1, true);
		jPanel6.setLayout(new BorderLayout());
		jPanel6.add(chartPanel1,BorderLayout.CENTER);

		data2 = new CategoryTableXYDataset();

		freeChart2 = ChartFactory.createXYLineChart("",               // chart title
												  "Distance (feet)",                   // x axis label
												  "Relative Mag.",                  // y axis label
												  data2,                    // data
												  PlotOrientation.VERTICAL,
												  false,                     // include legend
												  true,                     // tooltips
												  false                     // urls
												  );

		freeChart2.setBackgroundPaint(new GradientPaint(0, 0, Color.white, 600, 0, Color.red));
		XYPlot plot2 = (XYPlot) freeChart2.getPlot();

		plot2.getRenderer().setSeriesPaint(0, Color.blue);
		plot2.setDomainGridlinesVisible(true);
		NumberAxis domainAxis2 = (NumberAxis) plot2.getDomainAxis();

		domainAxis2.setLowerMargin(0.0);

		NumberAxis rangeAxis2 = (NumberAxis) plot2.getRangeAxis();
		rangeAxis2.setStandardTickUnits(rangeAxis2.createIntegerTickUnits());
		rangeAxis2.setAutoRangeIncludesZero(true);

		chartPanel2 = new ChartPanel(freeChart2, true);
		jPanel7.setLayout(new BorderLayout());
		jPanel7.add(chartPanel2, BorderLayout.CENTER);

        data3 = new CategoryTableXYDataset();

        freeChart3 = ChartFactory.createXYLineChart("",               // chart title
                                                  "Rate (Kbps)",                   // x axis label
                                                  "Margin (dB)",                  // y axis label
                                                  data3,                    // data
                                                  PlotOrientation.VERTICAL,
                                                  false,                     // include legend
                                                  true,                     // tooltips
                                                  false                     // urls
                                                  );

        freeChart3.setBackgroundPaint(new GradientPaint(0, 0, Color.white, 600, 0, Color.red));
        XYPlot plot3 = (XYPlot) freeChart3.getPlot();

        plot3.getRenderer().setSeriesPaint(0, Color.blue);
        plot3.setDomainGridlinesVisible(true);

        NumberAxis domainAxis3 = (NumberAxis) plot3.getDomainAxis();
        NumberAxis rangeAxis3 = (NumberAxis) plot3.getRangeAxis();
        rangeAxis3.setStandardTickUnits(rangeAxis3.createIntegerTickUnits());
        rangeAxis3.setAutoRangeIncludesZero(true);

        domainAxis3.setLowerMargin(0.0);

        chartPanel3 = new ChartPanel(freeChart3, true);
        jPanel8.setLayout(new BorderLayout());
        jPanel8.add(chartPanel3, BorderLayout.CENTER);

        data4 = new CategoryTableXYDataset();

        freeChart4 = ChartFactory.createXYLineChart("",               // chart title
                                                  "Rate (Kbps)",                   // x axis label
                                                  "Margin (dB)",                  // y axis label
                                                  data4,                    // data
                                                  PlotOrientation.VERTICAL,
                                                  false,                     // include legend
                                                  true,                     // tooltips
                                                  false                     // urls
                                                  );

        freeChart4.setBackgroundPaint(new GradientPaint(0, 0, Color.white, 600, 0, Color.red));
        XYPlot plot4 = (XYPlot) freeChart4.getPlot();

        plot4.getRenderer().setSeriesPaint(0, Color.blue);

        NumberAxis domainAxis4 = (NumberAxis) plot4.getDomainAxis();

        domainAxis4.setLowerMargin(0.0);

        NumberAxis rangeAxis4 = (NumberAxis) plot4.getRangeAxis();
        rangeAxis4.setStandardTickUnits(rangeAxis4.createIntegerTickUnits());
        rangeAxis4.setAutoRangeIncludesZero(true);

        chartPanel4 = new ChartPanel(freeChart4, true);
        jPanel9.setLayout(new BorderLayout());
        jPanel9.add(chartPanel4, BorderLayout.CENTER);
      }

  /**
   * Requires setProperties to have filled po first, because it is passed to snmpUtil here and
   * DEVICE_TYPE is read from it. A non-numeric DEVICE_TYPE throws NumberFormatException; selecting
   * 26 AWG makes it the default gauge.
   */
  public void customInit(Applet applet) {
  	snmpUtil.setParameterObject(po);
	deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
    jRadioButton1.setSelected(true);
  }

  /**
   * Stops the test thread; the finally block in run still sends the restore steps once the
   * interrupt lands.
   */
  public void destroy(){
    stopQueryThread();
  }

  /**
   * Values set here win over applet or system parameters, since getParameter checks po first.
   */
  public void setProperties(Properties props){
    this.props = props;
	po.setParameters(this.props);
  }

  /**
   * Starts a separate thread that advances the bar once per second over a fixed 360-second
   * estimate, independent of the real test state.
   */
  public void startProgressBar(){
      new Thread(new Runnable(){
        public void run(){
          jProgressBar1.setValue(0);
          int a = 0;
          int b = 360;// total steps, one per second

          // Ends early when end is set; after 360 ticks without any flag it leaves the loop and
          // sets 100 anyway.
          for(int i = 0;i <= b && !end;){
              if(isEnd){
                  jProgressBar1.setValue(100);
                  break;
              }
              try{
                Thread.sleep(1000);
              }catch (InterruptedException e){
                break;
              }
              // Converts the elapsed seconds to a percent, for example i = 90 gives 100 * 90 / 360
              // = 25.
              int j = (100 * i) / b;
              jProgressBar1.setValue(j);
              i++;
          }
          // Reached on every exit path, including an interrupted sleep, so the bar always ends at
          // 100.
          jProgressBar1.setValue(100);
        }
      }).start();
  }

  /**
   * Locks the controls, runs the test steps and always re-enables the controls at the end, even
   * when a step throws.
   */
  public void run(){
      isEnd = false;
      setBusyCursor();
      jTabbedPane1.setEnabled(false);
      end = false;
      startBtn.setEnabled(false);
      jComboBox1.setEnabled(false);
      jRadioButton1.setEnabled(false);
      jRadioButton2.setEnabled(false);
      try{
            // Maps the 1-based port number to the interface index used in every object name below;
            // the same call in isSeltEnd must give the same index.
            int index = AMAIndexUtil.getDslIfIndexByLinePortIndex(jComboBox1.getSelectedIndex() + 1, deviceType);
            // Reads the port's admin status before changing it so step 6 can restore it; a null
            // result throws here and ends in the failure dialog.
            SnmpVar[] vars = (SnmpVar[])snmpUtil.queryValues(".1.3.6.1.2.1.2.2.1.7." + index, SNMPUtil.QUERY_TYPE_MULTI);
            String last_modify = vars[0].toString();
            try{
            // Steps 1 to 3 set the port admin status to 2 (down), write 4134 to the test object,
            // then set it to 1 (up); this order is kept as is.
            snmpUtil.setValues(".1.3.6.1.2.1.2.2.1.7." + index, new SnmpInt(2), "selt step1");
            snmpUtil.setValues(".1.3.6.1.4.1.3646.1300.8.1.2.10.1.1." + index, new SnmpInt(4134), "selt step2");
            snmpUtil.setValues(".1.3.6.1.2.1.2.2.1.7." + index, new SnmpInt(1), "selt step3");
            startProgressBar();
            boolean seltEnd = false;
            // This loop has no timeout and no check of isThreadStop; it exits only when isSeltEnd
            // returns true or when stopQueryThread interrupts the sleep, which throws into the
            // catch below and skips the file download; steps 4 to 6 still run in the finally.
            while(!seltEnd){
                // Polls every 3 seconds; an interrupt from stopQueryThread throws
                // InterruptedException, which leaves the loop.
                Thread.sleep(3000);
                seltEnd = isSeltEnd();
            }
            }finally{
            // Runs whether the poll loop ended normally or threw, so the port is always taken down
            // and the test object set to 0.
            snmpUtil.setValues(".1.3.6.1.2.1.2.2.1.7." + index, new SnmpInt(2), "selt step4");
            snmpUtil.setValues(".1.3.6.1.4.1.3646.1300.8.1.2.10.1.1." + index, new SnmpInt(0), "selt step5");
            // restore the port's admin status if it was up before the test
            if(last_modify.equals("1")) snmpUtil.setValues(".1.3.6.1.2.1.2.2.1.7." + index, new SnmpInt(1), "selt step6");
            }
            // Reached only when the try and finally both complete without an exception; a failure
            // skips the download.
            saveFile();
            // Set after saveFile even when saveFile printed an exception or showed its own failure
            // dialog.
            isEnd = true;
      }catch(Exception e){
        e.printStackTrace();
        // After stopQueryThread the interrupt is expected, so no dialog is shown.
        if(!isThreadStop){
          JOptionPane.showConfirmDialog(UIUtil.getWindow(this), "SELT Test failed!", "SELT Test", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
        }
      }
      // Re-enables the controls and sets end on both the success and the failure path.
      jTabbedPane1.setEnabled(true);
      setNormalCursor();
      end = true;
      startBtn.setEnabled(true);
      jComboBox1.setEnabled(true);
      jRadioButton1.setEnabled(true);
      jRadioButton2.setEnabled(true);
  }

  /**
   * The poll re-reads the same ifAdminStatus object as step 1; any non-null answer whose value is
   * not SnmpNull counts as finished.
   */
  private boolean isSeltEnd(){
      int index = AMAIndexUtil.getDslIfIndexByLinePortIndex(jComboBox1.getSelectedIndex() + 1,deviceType);
      Object obj = snmpUtil.queryValues(".1.3.6.1.2.1.2.2.1.7." + index, SNMPUtil.QUERY_TYPE_MULTI);

      if(obj != null && !(((SnmpVar[])obj)[0] instanceof SnmpNull))
      return true;
      else
      return false;
  }

  /**
   * Passes the selected gauge to NewSeltDataDll, then copies its five text results into the fields
   * and its four tables into the chart datasets.
   */
  public void parseFile(){
      int gauge = 0;
      // Gauge stays 0 if neither button is selected; customInit selects 26 AWG, but the standalone
      // main path never calls it.
      if(jRadioButton1.isSelected())
      gauge = 26;
      else if(jRadioButton2.isSelected())
      gauge = 24;
      NewSeltDataDll.setFile(gauge, 0, 0);
      jTextField1.setText(NewSeltDataDll.getLoopLength());
      jTextField2.setText(NewSeltDataDll.getTerimnation());
      jTextField3.setText(NewSeltDataDll.getGauge());
      jTextField4.setText(NewSeltDataDll.getUpstream());
      jTextField5.setText(NewSeltDataDll.getDownstream());
      double table1[] = NewSeltDataDll.getTable1();
      double table2[] = NewSeltDataDll.getTable2();
      double table3[] = NewSeltDataDll.getTable3();
      double table4[] = NewSeltDataDll.getTable4();
      // Turns the combo index back into the port number for the titles, for example index 0 gives
      // Port 1.
      int num = jComboBox1.getSelectedIndex() + 1;
      freeChart1.setTitle("Port " + num + " Inband Noise");
      freeChart2.setTitle("Port " + num + " Termination Response");
      freeChart3.setTitle("Port " + num + " DMT Margin vs Rate(UP)");
      freeChart4.setTitle("Port " + num + " DMT Margin vs Rate(DOWN)");

      // Uses the array index as the x value for the noise chart, so table1[7] is plotted at x = 7.
      for(int i = 0;i < table1.length;i++){
      	data1.add(Double.parseDouble(i + ""), table1[i], "");
      }
      for(int i = 0;i < table2.length;i++){
      	// Spaces these x values 100 apart, so table2[5] is plotted at x = 500; the same applies to
      	// table3 and table4.
      	data2.add(Double.parseDouble(i * 100 + ""), table2[i], "");
      }
      for(int i = 0;i < table3.length;i++){
      	data3.add(Double.parseDouble(i * 100 + ""), table3[i], "");
      }
      for(int i = 0;i < table4.length;i++){
      	data4.add(Double.parseDouble(i * 100 + ""), table4[i], "");
      }
      freeChart1.setTitle("Port " + num + " Inband Noise");
      freeChart2.setTitle("Port " + num + " Termination Response");
      freeChart3.setTitle("Port " + num + " DMT Margin vs Rate(UP)");
      freeChart4.setTitle("Port " + num + " DMT Margin vs Rate(DOWN)");
  }

    /**
     * Downloads the test data for the managed host into a local file and parses it; called from
     * run only after the SNMP steps have completed.
     */
    public void saveFile(){
    	String ip = getParameter("ManagedObjectName");
    	// TFTP port: 69 for the standard SNMP port, otherwise the SNMP port offset by 1000
    	String port = "69";
        // Runs before the try, so a missing PORT parameter throws out of saveFile into run's
        // catch. For example, PORT 1161 gives 1161 + 1000 = 2161.
        if (!po.getParameter("PORT").toString().equals("161"))
          port = String.valueOf(Integer.parseInt(po.getParameter("PORT").toString())+1000);
        System.out.println(ip + ":" + port);        
        // Removes any file from an earlier run before the new data is written under the same
        // relative path.
        File old_file = new File(".\\ClientSelt.dat");
        if(old_file.exists()) old_file.delete();
        File outfile = new File(".\\ClientSelt.dat");        
		try{
			// Fetches the whole result as one byte array through the remote API, using the host
			// name and the computed port.
			byte seltData[] = ClientAPIUtil.getRemoteAPIInterface().getAMA1021SDSeltFile(ip, Integer.parseInt(port));
			// A null result shows the failure dialog and leaves the text fields and charts
			// unchanged.
			if(seltData != null){
				outfile.createNewFile();
				FileOutputStream fos = new FileOutputStream(outfile);
				fos.write(seltData);
				fos.close();
				parseFile();
			}else{
				JOptionPane.showConfirmDialog(UIUtil.getWindow(this), "SELT Test failed!", "SELT Test", JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE, null);
			}
		}catch (RemoteException e){
			e.printStackTrace();
		}catch(Exception e){
	        e.printStackTrace();
	    }
    }

   /**
    * Required by ConfigResultListener; the body is empty, so events passed in have no effect.
    */
   public void setResult(ConfigResultEvent event){
   }

   /**
    * Called by run from the test thread when the test starts, paired with setNormalCursor at the
    * end.
    */
   public void setBusyCursor(){
     this.setCursor(UIUtil.getBusyCursor());
   }

   public void setNormalCursor(){
     this.setCursor(UIUtil.getNormalCursor());
   }

  /**
   * Each start makes a new thread unless the test thread in queryThread is still running, so a
   * quick second click before run disables startBtn starts no second test.
   */
  public void startQueryThread(){
    // Refuses a second start while the earlier test thread is alive, so two tests never run on the
    // same panel at once.
    if(queryThread != null && queryThread.isAlive()){
      return;
    }
    isThreadStop = false;
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  /**
   * Sets isThreadStop before interrupting so run sees the flag when its catch runs. Only a
   * blocking call such as the poll sleep reacts to the interrupt.
   */
  public void stopQueryThread(){
    isThreadStop = true;
    if(queryThread != null){
      queryThread.interrupt();
    }
    queryThread = null;
  }

  /**
   * Looks up a value in order: the properties in po, then the applet parameter, or Utility when
   * there is no applet, then the fixed defaults below.
   */
  public String getParameter(String s) {
  	if(po != null && po.getParameter(s) != null){
      	return (String) po.getParameter(s);
    }
	String value = null;
	if (applet != null) {

		value = applet.getParameter(s);
    }else {

        value = (String) Utility.getParameter(s);
	}
	// Applies only when no source gave a value; a name not listed here still returns null.
	if (value == null) {

		if (s.equals("MS_HOST"))
			value = "localhost";
		if (s.equals("WriteCommunity"))
			value = "community-placeholder";
		if (s.equals("ManagedObjectName"))
			value = "dslam-host.example";
		if (s.equals("ReadCommunity"))
			value = "community-placeholder";
		if (s.equals("URLPREFIX"))
			value = "./projects/MiniDslamChassis/xml";
		if (s.equals("CLIENT_CLASS_NAME"))
			value = "com.adventnet.management.transport.TcpClientTransportImpl";
		if (s.equals("CLIENT_SERVER"))
			value = String.valueOf("TCP");
		if (s.equals("MS_MODE"))
			value = String.valueOf(3);
		if (s.equals("HOST"))
			value = "localhost";
		if (s.equals("PORT"))
			value = String.valueOf(161);
		if (s.equals("MS_PORT"))
			value = String.valueOf(9001);
		if (s.equals("DEVICE_TYPE"))
			value = String.valueOf(5);
	}

	return value;
  }

  /**
   * Runs the panel alone in a frame with no applet and no properties, so parameters come from
   * Utility or the defaults; customInit is not called, so deviceType keeps 3.
   */
  public static void main(String args[]){
    JFrame jFrame1 = new JFrame();
    jFrame1.setTitle("SELT");
    jFrame1.setSize(400, 360);

    SELTTest test = new SELTTest();
    jFrame1.getContentPane().add(test);
    jFrame1.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
    jFrame1.setVisible(true);
    jFrame1.show();
    SNMPUtil.initForTest(test);
  }

  /**
   * Resets only the bar; a running test is not affected, since run disables the combo box while it
   * runs.
   */
  public void jComboBox1_actionPerformed(ActionEvent e) {
    this.jProgressBar1.setValue(0);
  }

  /**
   * Delegates to startQueryThread, which ignores the click if a test thread is still alive.
   */
  public void startBtn_actionPerformed(ActionEvent e) {
    startQueryThread();
  }
}
