/*
 * Runs a single-ended line test (SELT) on one of 48 DSL ports over SNMP and shows the results in a
 * Swing panel. Pressing Start runs run() on a worker thread. It saves the port's ifAdminStatus,
 * sets the port down, writes a test type, sets it up again, then polls every three seconds until a
 * reply shows the test is done. A second thread drives the progress bar, and the two threads share
 * the flags end and isEnd. Afterwards the worker restores the port, downloads the result bytes
 * into a local file, and parseFile fills four text fields and four line charts. Parameters are
 * looked up in the ParameterObject first, then in the applet or Utility, then in built-in
 * defaults.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.NewSeltDataDll;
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
 * Acts as its own Runnable: startQueryThread passes this panel to a new Thread, so run() works off
 * the event thread and changes Swing components from there.
 */
public class SELTTest
        extends JPanel
        implements CustomInterface, Runnable, ConfigResultListener {
    /**
     * The four charts each have their own panel, chart and dataset. Suffixes 1 to 4 match the tabs
     * Inband Noise, Termination Response, DMT Margin vs Rate(UP) and DMT Margin vs Rate(DOWN), in
     * that order.
     */
    ChartPanel chartPanel1 = null;
    ChartPanel chartPanel2 = null;
    ChartPanel chartPanel3 = null;
    ChartPanel chartPanel4 = null;
    JFreeChart freeChart1 = null;
    JFreeChart freeChart2 = null;
    JFreeChart freeChart3 = null;
    JFreeChart freeChart4 = null;
    CategoryTableXYDataset data1 = null;
    CategoryTableXYDataset data2 = null;
    CategoryTableXYDataset data3 = null;
    CategoryTableXYDataset data4 = null;
    /**
     * Set false at the start of run() and set true only after restorePort and saveFile return
     * without exception. When the progress thread sees it, it sets the bar to 100 and returns.
     */
    boolean isEnd = false;//判断SELT测试是否已完成
    Properties props = null;
    /**
     * First source that getParameter consults. setProperties fills it, and customInit hands it to
     * snmpUtil.
     */
    private ParameterObject po = new ParameterObject();
    /**
     * Raised by stopQueryThread and cleared by startQueryThread. The catch block in run() reads it
     * to skip the failure dialog when the stop was requested.
     */
    boolean isThreadStop = false;
    private Applet applet = null;
    private SNMPUtil snmpUtil = null;
    /**
     * The worker that runs run(). startQueryThread refuses to start another while this one is
     * alive, and stopQueryThread drops the reference after interrupting it.
     */
    private Thread queryThread = null;
    /**
     * Cleared when run() starts and set once run() has re-enabled the controls, on success and on
     * failure alike. The progress thread polls it to stop early.
     */
    private boolean end = false;
    /**
     * Passed with the port number to AMAIndexUtil to find the interface index. The default 3 holds
     * until customInit parses DEVICE_TYPE.
     */
    private int deviceType = 3;

    /**
     * With no applet, getParameter falls back to Utility and the defaults, and SNMPUtil is built
     * with a null applet.
     */
    public SELTTest() {
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public SELTTest(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * These field initializers still run before either constructor body calls jbInit. Java runs
     * all instance initializers before the constructor body, wherever they appear in the class.
     */
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white, new Color(148, 145, 140));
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
     * Builds the layout: the options grid on top, the progress bar and chart tabs in the centre,
     * and Start at the bottom. It then builds the charts, applies fonts and creates the SNMP
     * helper with this panel as its result listener.
     */
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        // Combo index i holds Port(i + 1). run, isSeltEnd and parseFile all turn the selected
        // index back into a port number by adding 1, so index 0 is port 1 and index 47 is port 48.
        for (int i = 1; i <= 48; i++) {
            jComboBox1.addItem(new Port(i));
        }
        jPanel2.setBorder(null);
        jPanel2.setPreferredSize(new Dimension(174, 120));
        jPanel2.setLayout(borderLayout2);
        jPanel1.setBorder(border1);
        jPanel1.setPreferredSize(new Dimension(4, 150));
        jPanel1.setLayout(gridBagLayout1);
        jPanel3.setBorder(border1);
        startBtn.setText("Start");
        startBtn.addActionListener(new
                                   SELTTest_Screen_startBtn_actionAdapter(this));
        jLabel1.setText("Port: ");
        jLabel2.setText("Loop Gauge: ");
        jRadioButton1.setText("26 AWG");
        jRadioButton2.setText("24 AWG");
        jLabel3.setText("Loop Length: ");
        jLabel4.setText("Termination & Gauge: ");
        jLabel5.setText("Upstream: ");
        jLabel6.setText("Downstream: ");
        // Result fields are read-only; only parseFile writes them.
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
        jComboBox1.addActionListener(new
                                     SELTTest_Screen_jComboBox1_actionAdapter(this));
        jTabbedPane1.setPreferredSize(new Dimension(170, 96));
        jPanel6.setPreferredSize(new Dimension(10, 10));
        jPanel7.setPreferredSize(new Dimension(10, 10));
        jPanel8.setPreferredSize(new Dimension(10, 10));
        jPanel9.setPreferredSize(new Dimension(10, 10));
        this.add(jPanel2, BorderLayout.CENTER);
        this.add(jPanel1, BorderLayout.NORTH);
        this.add(jPanel3, BorderLayout.SOUTH);
        jPanel3.add(startBtn);
        // The group makes the two gauge buttons exclusive, so parseFile sees at most one of them
        // selected.
        buttonGroup1.add(jRadioButton1);
        buttonGroup1.add(jRadioButton2);
        jPanel2.add(jPanel5, BorderLayout.CENTER);
        jPanel2.add(jPanel4, BorderLayout.NORTH);
        jPanel4.add(jProgressBar1, BorderLayout.CENTER);
        jPanel5.add(jTabbedPane1, BorderLayout.CENTER);
        jTabbedPane1.add(jPanel6, "Inband Noise");
        jTabbedPane1.add(jPanel7, "Termination Response");
        jTabbedPane1.add(jPanel8, "DMT Margin vs Rate(UP)");
        jTabbedPane1.add(jPanel9, "DMT Margin vs Rate(DOWN)");

        // Grid columns 0 to 4: labels sit in columns 0 and 3, values in 1, 2 and 4. Row 0 holds
        // the port and the 26 AWG button, row 1 only the 24 AWG button, and rows 2 and 3 the
        // results, with termination and gauge split across columns 1 and 2.
        jPanel1.add(jLabel1,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(18, 30, 0, 95), 0, 0));
        jPanel1.add(jLabel3,
                    new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(8, 30, 0, 48), 0, 0));
        jPanel1.add(jLabel4,
                    new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(11, 30, 11, 0), 0, 0));
        jPanel1.add(jTextField1,
                    new GridBagConstraints(1, 2, 2, 1, 1.0, 0.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(0, 9, 0, 0), 126, 0));
        jPanel1.add(jTextField2,
                    new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(8, 9, 11, 0), 51, 0));
        jPanel1.add(jTextField3,
                    new GridBagConstraints(2, 3, 1, 1, 1.0, 0.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(8, 6, 11, 0), 63, 0));
        jPanel1.add(jComboBox1,
                    new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(18, 9, 0, 0), 103, 0));
        jPanel1.add(jTextField4,
                    new GridBagConstraints(4, 2, 1, 1, 1.0, 0.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(0, 14, 0, 60), 124, 0));
        jPanel1.add(jLabel6,
                    new GridBagConstraints(3, 3, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(11, 21, 11, 0), 0, 0));
        jPanel1.add(jLabel5,
                    new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(8, 21, 0, 16), 0, 0));
        jPanel1.add(jLabel2,
                    new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(18, 21, 0, 0), 0, 0));
        jPanel1.add(jTextField5,
                    new GridBagConstraints(4, 3, 1, 1, 1.0, 0.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(8, 14, 11, 60), 124, 0));
        jPanel1.add(jRadioButton1,
                    new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(18, 14, 0, 100), 21, 0));
        jPanel1.add(jRadioButton2,
                    new GridBagConstraints(4, 1, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 14, 0, 105), 16, 0));

        // The charts are built before the font pass. snmpUtil is created here but only receives
        // its ParameterObject in customInit.
        this.freeChartInit();
        UIUtil.setAllComponentFont(this);
        this.snmpUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        snmpUtil.setConfigResultListener(this);
    }

    /**
     * Builds four XY line charts with the same styling, each bound to an empty dataset that
     * parseFile fills later. Each ChartPanel goes into its tab panel, replacing the layout that
     * jbInit gave that panel.
     */
    private void freeChartInit() {
        data1 = new CategoryTableXYDataset();
        freeChart1 = ChartFactory.createXYLineChart(
                "", // chart title
                "Frequency Band", // domain axis label
                "Magnitude (dbm/Hz)", // range axis label
                this.data1, //dataset,
                PlotOrientation.VERTICAL, // orientation
                false, // include legend
                true, // tooltips?
                false // URLs?
                );
        freeChart1.setBackgroundPaint(
                new GradientPaint(0, 0, Color.white, 600, 0, Color.red));
        XYPlot plot = (XYPlot) freeChart1.getPlot();
        plot.setDomainGridlinesVisible(true);
        // Series 0 is the single series that parseFile adds to each dataset.
        plot.getRenderer().setSeriesPaint(0, Color.BLUE);
        NumberAxis axis = (NumberAxis) plot.getDomainAxis();
        // A zero lower margin starts the curve at the left edge. The range axis uses whole-number
        // ticks and its auto range always includes zero.
        axis.setLowerMargin(0.00);
        NumberAxis yAxis = (NumberAxis) plot.getRangeAxis();
        yAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        yAxis.setAutoRangeIncludesZero(true);
        chartPanel1 = new ChartPanel(freeChart1, true);
        jPanel6.setLayout(new BorderLayout());
        jPanel6.add(chartPanel1, BorderLayout.CENTER);

        data2 = new CategoryTableXYDataset();
        freeChart2 = ChartFactory.createXYLineChart(
                "",
                "Distance (feet)",
                "Relative Mag.",
                this.data2,
                PlotOrientation.VERTICAL, // orientation
                false, // include legend
                true, // tooltips?
                false // URLs?
                );
        freeChart2.setBackgroundPaint(
                new GradientPaint(0, 0, Color.white, 600, 0, Color.red));
        XYPlot plot2 = (XYPlot) freeChart2.getPlot();
        plot2.getRenderer().setSeriesPaint(0, Color.BLUE);
        plot2.setDomainGridlinesVisible(true);
        NumberAxis axis2 = (NumberAxis) plot2.getDomainAxis();
        axis2.setLowerMargin(0.00);
        NumberAxis yAxis2 = (NumberAxis) plot2.getRangeAxis();
        yAxis2.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        yAxis2.setAutoRangeIncludesZero(true);
        chartPanel2 = new ChartPanel(freeChart2, true);
        jPanel7.setLayout(new BorderLayout());
        jPanel7.add(chartPanel2, BorderLayout.CENTER);

        data3 = new CategoryTableXYDataset();
        freeChart3 = ChartFactory.createXYLineChart(
                "",
                "Rate (Kbps)",
                "Margin (dB)",
                this.data3,
                PlotOrientation.VERTICAL,
                false, // include legend
                true, // tooltips?
                false // URLs?
                );
        freeChart3.setBackgroundPaint(
                new GradientPaint(0, 0, Color.white, 600, 0, Color.red));
        XYPlot plot3 = (XYPlot) freeChart3.getPlot();
        plot3.getRenderer().setSeriesPaint(0, Color.BLUE);
        plot3.setDomainGridlinesVisible(true);
        NumberAxis axis3 = (NumberAxis) plot3.getDomainAxis();
        NumberAxis yAxis3 = (NumberAxis) plot3.getRangeAxis();
        yAxis3.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        yAxis3.setAutoRangeIncludesZero(true);
        axis3.setLowerMargin(0.00);
        chartPanel3 = new ChartPanel(freeChart3, true);
        jPanel8.setLayout(new BorderLayout());
        jPanel8.add(chartPanel3, BorderLayout.CENTER);

        data4 = new CategoryTableXYDataset();
        freeChart4 = ChartFactory.createXYLineChart(
                "",
                "Rate (Kbps)",
                "Margin (dB)",
                this.data4,
                PlotOrientation.VERTICAL, // orientation
                false, // include legend
                true, // tooltips?
                false // URLs?
                );
        freeChart4.setBackgroundPaint(
                new GradientPaint(0, 0, Color.white, 600, 0, Color.red));
        XYPlot plot4 = (XYPlot) freeChart4.getPlot();
        plot4.getRenderer().setSeriesPaint(0, Color.BLUE);
        NumberAxis axis4 = (NumberAxis) plot4.getDomainAxis();
        axis4.setLowerMargin(0.00);
        NumberAxis yAxis4 = (NumberAxis) plot4.getRangeAxis();
        yAxis4.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        yAxis4.setAutoRangeIncludesZero(true);
        chartPanel4 = new ChartPanel(freeChart4, true);
        jPanel9.setLayout(new BorderLayout());
        jPanel9.add(chartPanel4, BorderLayout.CENTER);
    }

    /**
     * Must run before a test: it gives snmpUtil the parameters and parses DEVICE_TYPE. A
     * non-integer value throws NumberFormatException; the getParameter default is "5". It also
     * selects 26 AWG, so one gauge button is always on.
     */
    public void customInit(Applet applet) {
        this.snmpUtil.setParameterObject(this.po);
        this.deviceType = Integer.parseInt(this.getParameter("DEVICE_TYPE"));
        this.jRadioButton1.setSelected(true); //选中26 Gauge
    }

    /**
     * Interrupts any running test; the worker's catch then tries to restore the port.
     */
    public void destroy() {
        stopQueryThread();
    }

    /**
     * Values set here take priority in getParameter over applet parameters and the built-in
     * defaults.
     */
    public void setProperties(Properties props) {
        this.props = props;
        this.po.setParameters(props);
    }

    /**
     *进度条
     *
     */
    public void startProgressBar() {
        (new Thread(new Runnable() {
            // Advances the bar over at most 360 one-second steps, about six minutes. Percent is
            // 100 * i / 360 in integer math, so i = 1 gives 0, i = 180 gives 50 and i = 360 gives
            // 100.
            public void run() {
                jProgressBar1.setValue(0);
                int start = 0;
                // This local end hides the field of the same name, which is why the loop reads
                // SELTTest.this.end.
                int end = 6 * 60;
                for (int i = 0; i <= end; i++) {
                    // The field end means the worker has finished, with or without success. The
                    // loop leaves and the bar is set to 100 below.
                    if (SELTTest.this.end) {
                    	break;
                    }
                    if (isEnd == true) {
                        jProgressBar1.setValue(100);
                        return;
                    }
                    // An interrupt ends the loop the same way. Nothing in this class interrupts
                    // this thread.
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException ex) {
                        break;
                    }
                    int percent = 100 * i / end;
                    jProgressBar1.setValue(percent);
                }
                jProgressBar1.setValue(100);
            }
        })).start();
    }

    /**
     * Body of the worker thread, following the numbered steps in its comments. It disables the
     * controls first and re-enables them after the try/catch, whichever path is taken.
     */
    public void run() {
        isEnd = false;
        this.setBusyCursor();
    	this.jTabbedPane1.setEnabled(false);
    	end = false;
        this.startBtn.setEnabled(false);
        this.jComboBox1.setEnabled(false);
        this.jRadioButton1.setEnabled(false);
        this.jRadioButton2.setEnabled(false);
      
        int dslIfIndex = 0;
        String preAdminStatus = null;
        try {
            // Port number is the selected index + 1; deviceType chooses how it maps to the
            // interface index.
            dslIfIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(
                    this.jComboBox1.getSelectedIndex() + 1, this.deviceType);

            ///1.读取port的admin status(oid:.1.3.6.1.2.1.2.2.1.7.)，并记录原有状态
            Object obj0 = snmpUtil.queryValues(
                    ".1.3.6.1.2.1.2.2.1.7." + dslIfIndex, SNMPUtil.QUERY_TYPE_MULTI);
            // Kept as text such as "1", which restorePort compares against. A null reply throws
            // here, leaving preAdminStatus null so the catch does not restore the port.
            preAdminStatus = ( (SnmpVar[]) obj0)[0].toString();

            ///2.将adminStatus设置为down,value = 2
            snmpUtil.setValues(".1.3.6.1.2.1.2.2.1.7." + dslIfIndex,
                               new SnmpInt(2),
                               "selt step1");

            ///3.设置testtype
            snmpUtil.setValues(".1.3.6.1.4.1.3646.1300.8.1.2.10.1.1." + dslIfIndex,
                               new SnmpInt(4134), "selt step2");

            ///4.设置portAdminStatus
            ///将adminStatus设置为up,value = 1
            snmpUtil.setValues(".1.3.6.1.2.1.2.2.1.7." + dslIfIndex,
                               new SnmpInt(1),
                               "selt step3");

            // Progress starts only after the three sets have returned, so a failing set never
            // starts the bar.
            startProgressBar();
            boolean b = false;
            // The polls have no limit. The loop ends only when isSeltEnd returns true or an
            // exception escapes to the catch, such as the InterruptedException that the interrupt
            // from stopQueryThread raises at the next sleep.
            while (b != true) {
            	///5.确认selt是否完毕
            	Thread.sleep(3000);
                b = isSeltEnd();
            }

            ///7-9. restore the port
            restorePort(dslIfIndex, preAdminStatus);
            ///capture data
            this.saveFile();
            // saveFile catches exceptions from the remote call and the file write itself, so a
            // failed download still reaches this line.
            isEnd = true;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            // A non-null preAdminStatus means the port was read and may have been changed, so it
            // is put back. Errors during the restore are only printed.
            if (preAdminStatus != null) {
                try {
                    restorePort(dslIfIndex, preAdminStatus);
                }
                catch (Exception ex2) {
                    ex2.printStackTrace();
                }
            }
            // A stop requested through stopQueryThread ends silently; any other failure shows a
            // warning dialog.
            if (!isThreadStop) {
                JOptionPane.showConfirmDialog(UIUtil.getWindow(this),
                                              "SELT Test failed!",
                                              "SELT Test",
                                              JOptionPane.DEFAULT_OPTION,
                                              JOptionPane.WARNING_MESSAGE, null);
            }
        }
        // Reached on both paths. Setting end also stops the progress thread if isEnd was never
        // set.
        this.jTabbedPane1.setEnabled(true);
        this.setNormalCursor();
        end = true;
        this.startBtn.setEnabled(true);
        this.jComboBox1.setEnabled(true);
        this.jRadioButton1.setEnabled(true);
        this.jRadioButton2.setEnabled(true);
    }

    /**
     * Re-reads ifAdminStatus for the selected port. Any non-null reply whose value is not SnmpNull
     * counts as the test being finished.
     */
    private boolean isSeltEnd() {
        // Recomputes the index from the current selection. The combo is disabled while run()
        // works, so it matches the port under test.
        int dslIfIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(
                this.jComboBox1.getSelectedIndex() + 1, this.deviceType);

        Object obj = snmpUtil.queryValues(".1.3.6.1.2.1.2.2.1.7." + dslIfIndex,
                                          SNMPUtil.QUERY_TYPE_MULTI);
        if (obj != null && !(((SnmpVar[]) obj)[0] instanceof SnmpNull)) {
            return true;
        } //selt已结束
        return false;
    }

    /**
     * Fills the result fields and charts from NewSeltDataDll after saveFile has written the
     * downloaded bytes. Each dataset gets one series. Chart 1 uses the array index as x, so i = 3
     * gives x = 3; the other three use i * 100, so i = 3 gives x = 300.
     */
    public void parseFile() {
        // 26 or 24 from the gauge buttons, or 0 if neither is selected. customInit selects 26, and
        // the button group keeps one selected after that.
        int gaugeFlag = 0;
        if (this.jRadioButton1.isSelected()) {
            gaugeFlag = 26;
        }
        else if (this.jRadioButton2.isSelected()) {
            gaugeFlag = 24;
        }
        //设置传入的参数gaugeMode,termination,portNo，端口和termination类型未用
        NewSeltDataDll.setFile(gaugeFlag, 0, 0);

        jTextField1.setText(NewSeltDataDll.getLoopLength());
        jTextField2.setText(NewSeltDataDll.getTerimnation());
        jTextField3.setText(NewSeltDataDll.getGauge());
        jTextField4.setText(NewSeltDataDll.getUpstream());
        jTextField5.setText(NewSeltDataDll.getDownstream());

        double[] XFrequencyBand = NewSeltDataDll.getTable1();
        double[] YMagnitudeOfTestLoop = NewSeltDataDll.getTable2();
        double[] YRateOfUpStream = NewSeltDataDll.getTable3();
        double[] YRateOfDownStream = NewSeltDataDll.getTable4();

        //设置图表的标题
        int portNo = this.jComboBox1.getSelectedIndex() + 1;

        freeChart1.setTitle("Port " + portNo + " Inband Noise");
        freeChart2.setTitle("Port " + portNo + " Termination Response");
        freeChart3.setTitle("Port " + portNo + " DMT Margin vs Rate(UP)");
        freeChart4.setTitle("Port " + portNo + " DMT Margin vs Rate(DOWN)");

        for (int i = 0; i < XFrequencyBand.length; i++) {
            // The string round trip yields the same value as casting i to double.
            double a1 = Double.parseDouble("" + i + "");
            data1.add(a1, XFrequencyBand[i], "");
        }
        for (int i = 0; i < YMagnitudeOfTestLoop.length; i++) {
            double a2 = Double.parseDouble("" + (i * 100) + "");
            data2.add(a2, YMagnitudeOfTestLoop[i], "");
        }
        for (int i = 0; i < YRateOfUpStream.length; i++) {
            double a3 = Double.parseDouble("" + (i * 100) + "");
            data3.add(a3, YRateOfUpStream[i], "");
        }
        for (int i = 0; i < YRateOfDownStream.length; i++) {
            double a4 = Double.parseDouble("" + (i * 100) + "");
            data4.add(a4, YRateOfDownStream[i], "");
        }

        freeChart1.setTitle("Port " + portNo + " Inband Noise");
        freeChart2.setTitle("Port " + portNo + " Termination Response");
        freeChart3.setTitle("Port " + portNo + " DMT Margin vs Rate(UP)");
        freeChart4.setTitle("Port " + portNo + " DMT Margin vs Rate(DOWN)");
    }

    /**
     * Downloads the test result into ClientSelt.dat in the working directory, then parses it. A
     * null reply shows the failure dialog instead.
     */
    public void saveFile() {
        String host = this.getParameter("ManagedObjectName");
        // The target port comes from PORT: "161" gives 69, and any other value gives PORT + 1000,
        // so "1161" gives 2161. A non-numeric PORT throws NumberFormatException outside the try
        // below, so run()'s catch receives it.
        int port = 69;
        if (po.getParameter("PORT").toString().equals("161")) {
        	port = 69;
        }
        else {
        	port = Integer.parseInt(po.getParameter("PORT").toString()) + 1000;
        }
        System.out.println(host + ":" + port);
        //查找是否有dat文件
        File f = new File(".\\ClientSelt.dat");
        if (f.exists()) {
            f.delete();
        } //删除
        File file = new File(".\\ClientSelt.dat");
        byte[] datas;
        try {
            datas =
                    ClientAPIUtil.getRemoteAPIInterface().getAMA1021SDSeltFile(
                    host, port);

            // parseFile runs only after the bytes are written and the stream is closed.
            if (datas != null) {
                file.createNewFile();
                FileOutputStream out = null;
                out = new FileOutputStream(file);
                out.write(datas);
                out.close();
                parseFile();
            }
            else {
                JOptionPane.showConfirmDialog(UIUtil.getWindow(this),
                                              "SELT Test failed!",
                                              "SELT Test",
                                              JOptionPane.DEFAULT_OPTION,
                                              JOptionPane.WARNING_MESSAGE, null);

            }
        }
        catch (RemoteException ex1) {
            // Remote and I/O errors are only printed: no dialog is shown and run() still sets
            // isEnd.
            ex1.printStackTrace();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     *回调方法
     */
    public void setResult(ConfigResultEvent configResultEvent) {
        // Events delivered through the listener registered in jbInit are ignored.
        ;
    }

    /**
     * Called from the worker at the start of run(); setNormalCursor undoes it at the end.
     */
    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Steps 7 to 9 of run(): sets the port down, clears the test type, and sets the port up again
     * when preAdminStatus was up. Used after a finished test and after a failed one.
     */
    private void restorePort(int dslIfIndex, String preAdminStatus) throws Exception {
        ///7.将adminStatus设置为down,value = 2
        snmpUtil.setValues(".1.3.6.1.2.1.2.2.1.7." + dslIfIndex,
                           new SnmpInt(2),
                           "selt step4");

        ///8.设置testtype为0
        snmpUtil.setValues(".1.3.6.1.4.1.3646.1300.8.1.2.10.1.1." +
                           dslIfIndex, new SnmpInt(0),
                           "selt step5");

        ///9.若preAdminStatus为up，则重新设置adminStatus为up,value = 1
        if (preAdminStatus.equals("1")) {
            // Only a saved "1" brings the port back up. Any other saved status leaves the port
            // down after step 7.
            snmpUtil.setValues(".1.3.6.1.2.1.2.2.1.7." + dslIfIndex,
                               new SnmpInt(1),
                               "selt step6");
        }
    }

    /**
     * Each Start press creates a new thread running run(), unless the test thread in queryThread
     * is still running. The Start button is disabled inside run(), not here.
     */
    public void startQueryThread() {
        if (this.queryThread != null && this.queryThread.isAlive()) {
            return;
        }
        // Cleared so that an earlier stop does not suppress this run's failure dialog.
        this.isThreadStop = false;
        this.queryThread = null;
        this.queryThread = new Thread(this);
        this.queryThread.start();
    }

    /**
     * The interrupt lands in run()'s sleep. The resulting exception is caught, so run() still
     * re-enables the UI and the catch block tries to restore the port.
     */
    public void stopQueryThread() {
        this.isThreadStop = true;
        if (this.queryThread != null) {
            this.queryThread.interrupt();
        }
        // Dropping the reference lets startQueryThread start a new worker at once, even while the
        // interrupted one is still finishing.
        this.queryThread = null;
    }

    /**
     * Looks up name in po, then in the applet if one was given, otherwise through Utility. If the
     * result is still null, a fixed default is used for the names listed below, and any other name
     * returns null.
     */
    public String getParameter(String name) {
        String ret = null;
        if (this.po != null && this.po.getParameter(name) != null) {
            return (String) this.po.getParameter(name);
        }
        if (this.applet != null) {
            ret = applet.getParameter(name);
        }
        else {
            ret = (String) Utility.getParameter(name);
        }
        // Defaults apply only when no source had the name. For example, PORT becomes "161", which
        // saveFile maps to 69, and DEVICE_TYPE becomes "5".
        if (ret == null) {
            if (name.equals("MS_HOST")) {
                ret = "localhost";
            }
            if (name.equals("WriteCommunity")) {
                ret = "COMMUNITY_PLACEHOLDER";
            }
            if (name.equals("ManagedObjectName")) {
                ret = "testnode";
            }
            if (name.equals("ReadCommunity")) {
                ret = "COMMUNITY_PLACEHOLDER";
            }
            if (name.equals("URLPREFIX")) {
                ret = "./projects/MiniDslamChassis/xml";
            }
            if (name.equals("CLIENT_CLASS_NAME")) {
                ret = "com.adventnet.management.transport.TcpClientTransportImpl";
            }
            if (name.equals("CLIENT_SERVER")) {
                ret = "TCP";
            }
            if (name.equals("MS_MODE")) {
                ret = "3";
            }
            if (name.equals("HOST")) {
                ret = "localhost";
            }
            if (name.equals("PORT")) {
                ret = "161";
            }
            if (name.equals("MS_PORT")) {
                ret = "9001";
            }
            if (name.equals("DEVICE_TYPE")) {
                ret = String.valueOf(5);
            }
        }
        return ret;
    }

    /**
     * Shows the panel in a standalone 400 by 360 frame with no applet, so parameters come from
     * Utility or the getParameter defaults.
     */
    public static void main(String[] args) {
        JFrame f = new JFrame();
        f.setTitle("SELT");
        f.setSize(400, 360);
        SELTTest panel = new SELTTest();
        f.getContentPane().add(panel);
        f.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        f.setVisible(true);
        f.show();
        SNMPUtil.initForTest(panel);
    }

    /**
     * Choosing another port clears the bar left over from a previous run.
     */
    public void jComboBox1_actionPerformed(ActionEvent e) {
        jProgressBar1.setValue(0);
    }

    /**
     * Start only requests the worker; startQueryThread ignores the press while a test is still
     * running.
     */
    public void startBtn_actionPerformed(ActionEvent e) {
        this.startQueryThread();
    }
}
