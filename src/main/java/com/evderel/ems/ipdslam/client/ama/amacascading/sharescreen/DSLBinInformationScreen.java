/*
 * Fetches four per-bin byte strings for one DSL line port over SNMP and plots them in four tabbed
 * charts. Refresh, by click or Enter, restarts a worker thread that calls getDslBinInformation.
 * That method builds the four OIDs from the selected port's interface index and queries them in
 * one request. It then posts a runnable to the event thread that unpacks each byte string into
 * queryValue and draws it if the combo still shows the queried port. queryIndex and queryValue are
 * shared with the combo listener, which redraws only when the selected port matches the last
 * queried one and otherwise empties the charts.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.NumberTickUnit;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.xy.CategoryTableXYDataset;

public class DSLBinInformationScreen extends JPanel 
    implements ParameterChangeListener, CustomInterface, PropertyChangeListener {
    /**
     * Replaced in customInit by the DEVICE_TYPE parameter, and passed to AMAIndexUtil to turn a
     * port number into an interface index.
     */
    private int deviceType = 3; //Default Device Type: 3 
    /**
     * 1-based port of the last successful query; -1 means nothing has been fetched yet, so the
     * combo listener clears instead of drawing.
     */
    private int queryIndex = -1;
    private boolean isDebug = false;
    private boolean registered = false;
    /**
     * Starts as an empty ParameterObject so getParameter and setProperties work before
     * setParameterObject is called; destroy sets it to null.
     */
    private ParameterObject po = new ParameterObject();
    private SNMPUtil snmpUtil = null;
    private Applet applet = null;
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JTabbedPane jTabbedPane1 = new JTabbedPane();
    JPanel jPanel2 = new JPanel();
    JLabel jLabel1 = new JLabel();
    /**
     * Entry i reads "Port i+1", so the selected index plus one is the 1-based line port used
     * everywhere else.
     */
    JComboBox portCbx = new JComboBox();
    JButton refreshBtn = new JButton();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    JPanel jPanel6 = new JPanel();
    //以下四个OID用于从设备中获取bin值，均为oid前缀，其后接DSL接口索引。
    String[] queryOidList = { ".1.3.6.1.2.1.10.94.1.1.16.1.1.2.1.2.", ".1.3.6.1.2.1.10.94.1.1.16.1.1.2.1.3.",
        ".1.3.6.1.2.1.10.94.1.1.16.1.1.3.1.2.", ".1.3.6.1.2.1.10.94.1.1.16.1.1.3.1.3." };
    SnmpVar[] queryResult = new SnmpString[4];
    /**
     * Unsigned byte values, one row per OID in queryOidList order and at most 512 bins per row;
     * entries past a shorter response keep their earlier values, which are zeros at first.
     */
    int[][] queryValue = new int[4][512];
    private GetDataAndShowThread getDataAndShowChartThread = null;
    /**
     * Stays true after the worker finishes, until the next refresh's stopThread clears it.
     */
    private boolean threadRunning = false;
    ChartPanel chartPanel1 = null;
    ChartPanel chartPanel2 = null;
    ChartPanel chartPanel3 = null;
    ChartPanel chartPanel4 = null;
    JFreeChart freeChart1 = null;
    JFreeChart freeChart2 = null;
    JFreeChart freeChart3 = null;
    JFreeChart freeChart4 = null;
    /**
     * data1 and data2 use the empty row key with bin labels "0" to "31"; data3 and data4 hold
     * series "" with x from 0 to 511.
     */
    DefaultCategoryDataset data1 = null;
    DefaultCategoryDataset data2 = null;
    CategoryTableXYDataset data3 = null;
    CategoryTableXYDataset data4 = null;
    BorderLayout borderLayout2 = new BorderLayout();
    /**
     * Exceptions from jbInit are only printed, so a failure leaves a partly built panel.
     */
    public DSLBinInformationScreen(Applet applet) {
        try {
            this.applet = applet;
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    private void screenInit() {
        // Added before paraInit registers the listener, so the first addItem, which selects Port
        // 1, triggers no chart update.
        for(int i = 1; i <= 48; i ++) {
            this.portCbx.addItem("Port " + i);
        }
    }
    private void paraInit() {
        snmpUtil = new SNMPUtil(applet); 
        UIUtil.setAllComponentFont(this);
        // Switching ports never queries the device: if the user queried port 3, moving to port 5
        // clears the charts, and moving back to 3 redraws the cached queryValue.
        portCbx.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    setBusyCursor();
                    if(portCbx.getSelectedIndex() + 1 == queryIndex) {
                        showChart();
                    } else {
                        clearChart();
                    }
                    setNormalCursor();
                }
            });
    }
    /**
     * A Thread can be started only once, so stopThread drops the old reference and a new worker is
     * created here.
     */
    private void startThread() {
        if(threadRunning) return;
        threadRunning = true;
        if(getDataAndShowChartThread == null) {
            getDataAndShowChartThread = new GetDataAndShowThread(this);
        }
        getDataAndShowChartThread.start();
    }
    
    private void stopThread() {
        if(!threadRunning) return;
        threadRunning = false;
        getDataAndShowChartThread.stop();
        // Clearing the reference forces startThread to build a fresh thread next time.
        getDataAndShowChartThread = null;
    }
    private void setBusyCursor() {
        setCursor(UIUtil.getBusyCursor());
    }
    private void setNormalCursor() {
        setCursor(UIUtil.getNormalCursor());
    }
    /**
     * Runs on the worker thread. It queries all four bin OIDs for the selected port, then fills
     * queryValue and redraws on the event thread. It returns false and shows a dialog when the query fails.
     */
    private boolean getDslBinInformation() {
        // Read once and carried into the posted runnable so a selection change during the fetch
        // can be detected.
        int queryPortIndex = portCbx.getSelectedIndex() + 1;
        int ifIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(queryPortIndex, deviceType);
        String[] oids = new String[4];
        // Each OID prefix gets the interface index appended; for an ifIndex of 12, the first OID
        // becomes its prefix followed by "12".
        for(int i = 0; i < queryOidList.length; i ++) {
            oids[i] = queryOidList[i] + ifIndex;
        }
        // One request for all four OIDs; on success the result is cast to an SnmpVar array in the
        // same order as oids.
        Object result = snmpUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
        // null or SnmpNull marks failure; a timeout gets a fixed message, and any other error
        // shows the utility's last error text.
        if(result == null || result instanceof SnmpNull) {
            if(snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
            } else {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", snmpUtil.getLastErrorString(), 0);
            }
            // The runnable is not posted on failure, so the button and cursor must be restored
            // here.
            refreshBtn.setEnabled(true);
            setNormalCursor();
            return false;
        }
        // Recorded only after a non-null result, so a failed query leaves the previous port's data
        // and index in place. Recorded, copied and drawn on the event thread, where the combo
        // listener reads them.
        SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    queryIndex = queryPortIndex;
                    queryResult = (SnmpVar[])result;
                    // Each negative byte is shifted into 0 to 255, e.g. -3 becomes 253 while 127
                    // stays 127.
                    for(int i = 0; i < queryResult.length; i ++) {
                        byte[] newValue = queryResult[i].toBytes();
                        for(int j = 0; j < newValue.length; j ++) {
                            // Bytes beyond 512 are skipped, because showChart reads at most 512
                            // bins per row.
                            if(j < 512) {
                                queryValue[i][j] = 
                                        (newValue[j] < 0) ? 256 + newValue[j] : (int)newValue[j];
                            }
                        }
                    }
                    // If the user switched ports during the fetch, the data is stored but not
                    // drawn; the combo listener draws it if the user returns to that port.
                    if(portCbx.getSelectedIndex() + 1 == queryPortIndex) {
                        showChart();
                    } else {
                        setNormalCursor();
                    }
                    refreshBtn.setEnabled(true);
                }
            });
        // Only means the update was posted; the worker ignores the return value.
        return true;
    }
    /**
     * Removes exactly the keys showChart adds, leaving the charts blank while queryValue keeps the
     * cached data.
     */
    private void clearChart() {
        for(int i = 0; i < 32; i ++) {
            data1.removeValue("", i + "");
        }
        for(int i = 0; i < 32; i ++) {
            data2.removeValue("", i + "");
        }
        for(int i = 0; i < 512; i ++) {
            data3.remove(i, "");
        }
        for(int i = 0; i < 512; i ++) {
            data4.remove(i, "");
        }
    }
    /**
     * Rows 0 and 1 fill the two category charts with their first 32 bins, and rows 2 and 3 fill
     * the XY charts with all 512 bins. Rows 1 and 3 are halved with integer division, so a raw
     * value of 45 plots as 22.
     */
    private void showChart() {
        for(int i = 0; i < 32; i ++) {
            data1.addValue(queryValue[0][i], "", i + "");
        }
        for(int i = 0; i < 32; i ++) {
            data2.addValue(queryValue[1][i] / 2, "", i + "");
        }
        for(int i = 0; i < 512; i ++) {
            // Double.parseDouble(i + "") is just i as a double; the y value is converted the same
            // way.
            data3.add(Double.parseDouble(i + ""), Double.parseDouble(queryValue[2][i] + ""), "");
        }
        for(int i = 0; i < 512; i ++) {
            data4.add(Double.parseDouble(i + ""), Double.parseDouble((queryValue[3][i] / 2) + ""), "");
        }
        // Ends both the combo path and the successful fetch path, so the busy cursor is reset
        // here.
        setNormalCursor();
    }
    /**
     * Looks up the ParameterObject first, then the applet, or Utility when there is no applet.
     * Only the keys listed below get built-in defaults; any other missing key returns null.
     */
    public String getParameter(String param) {
        if (po != null && po.getParameter(param)!=null)
        {
            return (String)po.getParameter(param);
        }
        Object value=null;
        if (applet != null)
        {
            value = applet.getParameter(param);
        }
        else
        {
            value = (String)Utility.getParameter(param);
        }
        if (value == null)
        {
            if(param.equals("HOST"))  value="localhost";
            if(param.equals("MS_HOST"))  value="localhost";
            if (param.equals("MS_MODE")) value="3";
            if (param.equals("PORT")) value="161" ;
            if (param.equals("MS_PORT")) value="9001" ;
            if (param.equals("CLIENT_CLASS_NAME")) value="com.adventnet.management.transport.TcpClientTransportImpl" ;
            if (param.equals("CLIENT_SERVER")) value="TCP" ;
            if (param.equals("URLPREFIX")) value="./projects/MiniDslamChassis/xml" ;
            // Without an applet or parameter, customInit therefore sets deviceType to 5 rather
            // than the field's initial 3.
            if (param.equals("DEVICE_TYPE")) value=String.valueOf(5) ;
        }
        return (String)value;
    }
    /**
     * Runs the panel standalone with no applet, so parameters fall back to Utility and the
     * defaults above.
     */
    public static void main(String[] args) {
        DSLBinInformationScreen bs=new DSLBinInformationScreen(null);
        bs.setDebug(true);
        SNMPUtil.initForTest(bs);
        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(bs,BorderLayout.CENTER);
        frame.pack();
        frame.setVisible(true);
    }
    public void setProperties(Properties p) {
        if (po != null) po.setParameters(p);
    }
    /**
     * PortIndex holds an interface index, which is converted to a 1-based port by subtracting the
     * device's minimum DSL ifIndex. For example, a value four above that minimum gives port 5 and
     * combo index 4. A non-numeric parameter throws NumberFormatException, and an index outside
     * the 48 entries makes JComboBox throw IllegalArgumentException.
     */
    public void customInit(Applet applet) {
        snmpUtil.setParameterObject(po);
        deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
        int portIndex = 1;
        if(po.getParameter("PortIndex") != null)
            portIndex = Integer.parseInt((String)po.getParameter("PortIndex")) -
                    AMAIndexUtil.getMinDslIfIndex(deviceType) + 1;
        portCbx.setSelectedIndex(portIndex - 1);


        // Any redraw triggered by the selection change above is wiped, so the screen starts empty
        // until Refresh.
        clearChart();
    }
    /**
     * After this, getParameter skips the ParameterObject and goes straight to the applet or
     * Utility.
     */
    public void destroy() {
        if (po !=  null) {
            po.removeParameterChangeListener(this);
            po=null;
        }
        if(snmpUtil != null) {
        }
    }
    public void propertyChange(PropertyChangeEvent ev) {
        // The new value must be a Boolean or the cast throws; only true reruns customInit.
        if (((Boolean)ev.getNewValue()).booleanValue()) {
            customInit(null);
        }
    }
    /**
     * Left empty, so parameter changes do not reach the screen until customInit runs again.
     */
    public void parameterChanged(ParameterObject v) {}
    private void initializeParameters() {
        if(po != null) {
            po.addParameterChangeListener(this);
        }
    }
    public void setDebug(boolean b) {
        isDebug = b;
    }
    /**
     * Replaces the default object and registers this panel as its listener.
     */
    public void setParameterObject(ParameterObject po) {
        this.po = po;
        initializeParameters();
    }
    /**
     * The top row holds the port selector, the center holds four tabs each wrapping one dataset's
     * ChartPanel, and the bottom holds Refresh. paraInit runs last because it creates snmpUtil and
     * the combo listener.
     */
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        this.setPreferredSize(new Dimension(760, 460));
        jLabel1.setText("Port Index: ");
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new DSLBinInformationScreen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new DSLBinInfomationScreen_refreshBtn_actionAdapter(this));
        jPanel1.setLayout(gridBagLayout1);
        this.add(jPanel1, BorderLayout.NORTH);
        this.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(refreshBtn);
        this.add(jTabbedPane1, BorderLayout.CENTER);
        jTabbedPane1.add(jPanel3, "Upstream Bin Bits");
        jTabbedPane1.add(jPanel4, "Upstream Bin SNR");
        jTabbedPane1.add(jPanel5, "Downstream Bin Bits");
        jTabbedPane1.add(jPanel6, "Downstream Bin SNR");
        jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        data1 = new DefaultCategoryDataset();
        freeChart1 = ChartFactory.createBarChart("", "", "Number of bits", data1,
        PlotOrientation.VERTICAL, false, true, false);
        //设置图片背景颜色,从左到右由白色过渡为红色.
        GradientPaint gradientpaint = new GradientPaint(0f, 0f, Color.white, 1000f, 0f, Color.red);
        freeChart1.setBackgroundPaint(gradientpaint);
        BarRenderer barrenderer = new BarRenderer();
        barrenderer.setSeriesPaint(0, Color.BLUE);
        barrenderer.setItemMargin(100);
        barrenderer.setPaint(Color.BLUE);
        CategoryPlot categoryplot = (CategoryPlot)freeChart1.getPlot();
        categoryplot.setDomainGridlinesVisible(true);
        categoryplot.setRenderer(barrenderer);
        CategoryAxis valueAxis = categoryplot.getDomainAxis();
        valueAxis.setLowerMargin(0.0D);
        chartPanel1 = new ChartPanel(freeChart1, true);
        jPanel3.setLayout(new BorderLayout());
        jPanel3.add(chartPanel1, BorderLayout.CENTER);

        data2 = new DefaultCategoryDataset();
        freeChart2 = ChartFactory.createLineChart("", "", "dB", data2,
        PlotOrientation.VERTICAL, false, true, false);
        //设置图片背景颜色,从左到右由白色过渡为红色.
        gradientpaint = new GradientPaint(0f, 0f, Color.white, 1000f, 0f, Color.red);
        freeChart2.setBackgroundPaint(gradientpaint);
        CategoryPlot categoryplot1 = (CategoryPlot)freeChart2.getPlot();
        categoryplot1.setDomainGridlinesVisible(true);
        categoryplot1.getRenderer().setSeriesPaint(0, Color.BLUE);
        categoryplot1.getDomainAxis().setLowerMargin(0.0D);
        chartPanel2 = new ChartPanel(freeChart2, true);
        jPanel4.setLayout(new BorderLayout());
        jPanel4.add(chartPanel2, BorderLayout.CENTER);

        data3 = new CategoryTableXYDataset();
        freeChart3 = ChartFactory.createXYBarChart("", 
                    "", false, "Number of bits", data3, PlotOrientation.VERTICAL, 
                    false, true, false);
        gradientpaint = new GradientPaint(0.0F, 0.0F, Color.white, 1000F, 0.0F, Color.red);
        freeChart3.setBackgroundPaint(gradientpaint);
        chartPanel3 = new ChartPanel(freeChart3, true);
        barrenderer = new BarRenderer();
        barrenderer.setSeriesPaint(0, Color.BLUE);
        barrenderer.setPaint(Color.BLUE);
        barrenderer.setItemMargin(0.010000000000000001D);
        XYPlot xyplot = (XYPlot)freeChart3.getPlot();
        NumberAxis numberaxis = (NumberAxis)xyplot.getDomainAxis();
        numberaxis.setLowerMargin(0.0D);
        // Domain ticks every 20 bins across the 0 to 511 range.
        numberaxis.setTickUnit(new NumberTickUnit(20));
        numberaxis = (NumberAxis)xyplot.getRangeAxis();
        numberaxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        numberaxis.setAutoRangeIncludesZero(true);
        xyplot.getRenderer().setSeriesPaint(0, Color.BLUE);
        jPanel5.setLayout(new BorderLayout());
        jPanel5.add(chartPanel3, BorderLayout.CENTER);

        data4 = new CategoryTableXYDataset();
        freeChart4 = ChartFactory.createXYLineChart("", 
        			"", "dB", data4, PlotOrientation.VERTICAL, false, true, false);
        gradientpaint = new GradientPaint(0.0F, 0.0F, Color.white, 1000F, 0.0F, Color.red);
        freeChart4.setBackgroundPaint(gradientpaint);
        xyplot = (XYPlot)freeChart4.getPlot();
        categoryplot.setDomainGridlinesVisible(true);
        categoryplot.getRenderer().setSeriesPaint(0, Color.BLUE);
        numberaxis = (NumberAxis)xyplot.getDomainAxis();
        valueAxis.setLowerMargin(0.0D);
        numberaxis.setTickUnit(new NumberTickUnit(20));
        numberaxis = (NumberAxis)categoryplot.getRangeAxis();
        numberaxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        numberaxis.setAutoRangeIncludesZero(true);
        chartPanel4 = new ChartPanel(freeChart4, true);
        jPanel6.setLayout(new BorderLayout());
        jPanel6.add(chartPanel4, BorderLayout.CENTER);

        // The large right inset keeps the combo from stretching across the whole row.
        jPanel1.add(portCbx, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 300), 0, 0));
        screenInit();
        paraInit();
    }
    /**
     * Disables the button until the fetch ends, then restarts the worker thread to query the
     * device again.
     */
    public void refreshBtn_actionPerformed(ActionEvent e) {
        // The cursor returns to normal in showChart, on the error path, or in the runnable when
        // the port has changed.
        setBusyCursor();
        refreshBtn.setEnabled(false);
        stopThread();
        startThread();
    }
    public void refreshBtn_keyPressed(KeyEvent e) {
        // Enter acts only while the button is focused and enabled, so pressing Enter during a
        // fetch is ignored.
        if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.hasFocus() && 
            refreshBtn.isEnabled()) {
            refreshBtn_actionPerformed(null);
        }
    }
    /**
     * Each instance performs exactly one fetch and then ends; its owner reference is fixed at
     * construction.
     */
    static class GetDataAndShowThread extends Thread {
        private final DSLBinInformationScreen owner;
        GetDataAndShowThread(DSLBinInformationScreen o) {
            owner = o;
        }
        public void run() {
            owner.getDslBinInformation();
        }
    }
}
