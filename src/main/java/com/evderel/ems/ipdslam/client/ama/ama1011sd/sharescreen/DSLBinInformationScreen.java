/*
 * Shows per-bin DSL line data for one of 48 ports as four charts: upstream bits and SNR over 32
 * bins, and downstream bits and SNR over 512 bins. Refresh disables its button and starts a fresh
 * worker thread. The worker builds four OIDs from the selected port's interface index and runs one
 * multi-value SNMP query. It then passes the byte strings to the event thread, which unpacks them
 * into queryValue and draws them. queryIndex records which port that data belongs to, so changing
 * the combo either redraws the data or clears the charts. Parameters come from the
 * ParameterObject, then the applet or Utility, then built-in defaults, and customInit must follow
 * construction to set the device type and starting port.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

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
import javax.swing.JOptionPane;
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

/**
 * A Swing panel that also listens for parameter and property changes; its host drives it through
 * setParameterObject, setProperties, customInit, propertyChange and destroy.
 */
public class DSLBinInformationScreen extends JPanel implements ParameterChangeListener, CustomInterface, PropertyChangeListener {
    /**
     * customInit overwrites this with the DEVICE_TYPE parameter; it feeds both the
     * port-to-interface-index mapping and the PortIndex offset.
     */
    private int deviceType = 3;
    /**
     * The 1-based port whose values currently sit in queryValue, or -1 before any successful
     * query, so no combo selection matches until then.
     */
    private int queryIndex = -1;
    private boolean isDebug = false;    
    private boolean registered = false;
    /**
     * getParameter checks this first. destroy sets it to null, after which setProperties does
     * nothing and customInit must not be called.
     */
    private ParameterObject po = new ParameterObject();
    /**
     * Created in paraInit during construction, so customInit relies on the constructor having
     * reached that step.
     */
    private SNMPUtil snmpUtil = null;
    private Applet applet = null;
    
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JTabbedPane jTabbedPane1 = new JTabbedPane();
    JPanel jPanel2 = new JPanel();
    JLabel jLabel1 = new JLabel();
    JComboBox portCbx = new JComboBox();
    JButton refreshBtn = new JButton();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    JPanel jPanel6 = new JPanel();
    /**
     * Four OID prefixes ending in a dot; getDslBinInformation appends the port's interface index
     * to each, and result i fills row i of queryValue.
     */
    String[] queryOidList = new String[] {".1.3.6.1.2.1.10.94.1.1.16.1.1.2.1.2.", ".1.3.6.1.2.1.10.94.1.1.16.1.1.2.1.3.", ".1.3.6.1.2.1.10.94.1.1.16.1.1.3.1.2.", ".1.3.6.1.2.1.10.94.1.1.16.1.1.3.1.3."};
    SnmpVar[] queryResult = new SnmpString[4];
    /**
     * Unsigned per-bin values, one row per OID in queryOidList order; rows 0 and 1 feed the 32-bin
     * charts, rows 2 and 3 the 512-bin charts. A query overwrites only as many entries of a row as
     * it returned bytes, up to 512.
     */
    int[][] queryValue = new int[4][512];
    /**
     * Recreated after each stopThread because a Thread object can be started only once.
     */
    private GetDataAndShowThread getDataAndShowChartThread = null;
    /**
     * Stays true after the worker finishes on its own; only stopThread clears it, which is why
     * Refresh always stops before it starts.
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
     * Row key "" with column keys "0" to "31"; showChart and clearChart both address entries by
     * these keys.
     */
    DefaultCategoryDataset data1 = null;
    DefaultCategoryDataset data2 = null;
    /**
     * A single series keyed "" with x values 0 to 511, filled by showChart and emptied by
     * clearChart.
     */
    CategoryTableXYDataset data3 = null;
    CategoryTableXYDataset data4 = null;         
    
    BorderLayout borderLayout2 = new BorderLayout();

    /**
     * Builds the whole UI through jbInit; an exception there is printed and the panel is left
     * partly built instead of failing construction.
     */
    public DSLBinInformationScreen(final Applet applet) {
        try {
            this.applet = applet;           
            jbInit();
        }
        catch(final Exception ex) {
             ex.printStackTrace();
        }
    }

    private void screenInit() {
        // Entry i-1 is "Port i", so a combo index plus one gives the 1-based port used everywhere
        // else.
        for (int i = 1; i <= 48; i++) {
            portCbx.addItem("Port " + i);
        }           
    }
    
    private void paraInit() {
        snmpUtil = new SNMPUtil(applet);    
        UIUtil.setAllComponentFont(this);   
        
        portCbx.addActionListener(new ActionListener() {
           public void actionPerformed(ActionEvent e) {
               setBusyCursor();
               // queryIndex names the port the held data came from. For example, with data for
               // port 3, picking Port 3 redraws it, while picking Port 4 clears the charts instead
               // of showing port 3's values.
               if((portCbx.getSelectedIndex() + 1) == queryIndex) {
                   showChart();
               }
               else {
                   clearChart();
               }
               setNormalCursor();
           } 
        });        
    }
    
    /**
     * Does nothing while threadRunning is set; otherwise it marks the flag and starts the worker,
     * creating one first when the field is null.
     */
    private void startThread() {
        if(threadRunning) {
            return;
        }
        
        threadRunning = true;        
        
        if(getDataAndShowChartThread == null) {
            getDataAndShowChartThread = new GetDataAndShowThread(this);
        }
        
        getDataAndShowChartThread.start();
    }
    
    /**
     * Clears threadRunning and drops the worker so the next startThread builds a new Thread; does
     * nothing when no worker is marked as running.
     */
    private void stopThread() {
        if(!threadRunning) {
            return;
        }
        
        threadRunning = false;
        getDataAndShowChartThread.stop();
        getDataAndShowChartThread = null;
    }
    
    private void setBusyCursor() {
        setCursor(UIUtil.getBusyCursor());
    }
    
    private void setNormalCursor() {
        setCursor(UIUtil.getNormalCursor());
    }    
    
    /**
     * Runs on the query thread. Builds the OIDs for the selected port, runs the query, then on the
     * event thread converts the bytes and draws the charts if that port is still selected. On failure it shows an error, turns Refresh back on and
     * returns false.
     */
    private boolean getDslBinInformation() {
        // The selection is read once, when the worker runs. The port is captured so the
        // event-thread step below can tell whether the user has since moved to another port.
        int port = portCbx.getSelectedIndex() + 1;
        int index = AMAIndexUtil.getDslIfIndexByLinePortIndex(port, deviceType);        
        String[] qryOids = new String[queryOidList.length];
        // Each qryOids[i] is queryOidList[i] followed by the interface index, which keeps the four
        // OIDs in the order the result array is read.
        for(int i = 0; i < queryOidList.length; i++) {
            qryOids[i] = queryOidList[i] + index;
        }
        
        Object ret = snmpUtil.queryValues(qryOids, SNMPUtil.QUERY_TYPE_MULTI);
        // A null or SnmpNull result counts as failure; the message shown depends on whether the
        // last error was a timeout.
        if((ret == null) || (ret instanceof SnmpNull)) {
           if(snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
               SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
           }
           else {
               SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", snmpUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
           }
           refreshBtn.setEnabled(true);
           setNormalCursor();
           return false;
        }        
        
        // queryIndex is set only after a successful query, so a failed refresh keeps the last good
        // port's data tied to its own port.
        // Recorded, copied and drawn on the event thread, where the combo listener reads them.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                queryIndex = port;
                // The multi-value result is used as an array of SnmpVar whose order matches
                // qryOids.
                queryResult = (SnmpVar[])ret;
                // Each result byte is an unsigned per-bin value
                for(int i = 0; i < queryResult.length; i++) {
                    byte[] values = queryResult[i].toBytes();
                    for(int j = 0; j < values.length; j++) {
                        // Bytes past 512 are dropped so a longer reply cannot overrun a row.
                        if(j < 512) {
                            // Java bytes are signed, so adding 256 restores the unsigned value:
                            // byte -56 becomes 256 - 56 = 200, while 100 stays 100.
                            queryValue[i][j] = values[j] < 0 ? 256 + values[j] : values[j];
                        }
                    }
                }
        
                // If the user picked another port while the query ran, the data is kept but not
                // drawn. Selecting that port later draws it through the combo listener.
                if((portCbx.getSelectedIndex() + 1) == port) {
                    showChart();
                }
                else {
                    setNormalCursor();
                }
                // Refresh is re-enabled on both outcomes, success here and failure above, which
                // ends the disabled period started in refreshBtn_actionPerformed.
                refreshBtn.setEnabled(true);
            }
        });
        
        // true only means the query succeeded; the conversion and drawing are queued, not yet run.
        return true;
    }
    
    /**
     * Removes exactly the keys showChart adds: category columns "0" to "31" from the two category
     * datasets and x values 0 to 511 from the two XY datasets.
     */
    private void clearChart() {
        for(int i = 0; i < 32; i++) {
            data1.removeValue("", i + "");
        }
        for(int i = 0; i < 32; i++) {
            data2.removeValue("", i + "");
        }
        for(int i = 0; i < 512; i++) {
            data3.remove(i, "");
        }
        for(int i = 0; i < 512; i++) {
            data4.remove(i, "");
        }        
    }
    
    /**
     * Pushes queryValue into the four datasets that the charts observe. Row 0 goes in as-is and
     * row 1 halved for the 32 upstream bins; row 2 goes in as-is and row 3 halved for the 512
     * downstream bins.
     */
    private void showChart() {
        for(int i = 0; i < 32; i++) {
            data1.addValue(queryValue[0][i], "", i + "");
        }
        for(int i = 0; i < 32; i++) {
            // This is integer division, so a stored 45 is plotted as 22 and odd values lose their
            // half.
            data2.addValue(queryValue[1][i] / 2, "", i + "");
        }
        for(int i = 0; i < 512; i++) {
            // Concatenating with "" and parsing back only converts the int to a double; for
            // example, bin 7 with value 12 becomes the point (7.0, 12.0).
            data3.add(Double.parseDouble(i + ""), Double.parseDouble(queryValue[2][i] + ""), "");
        }
        for(int i = 0; i < 512; i++) {
            data4.add(Double.parseDouble(i + ""), Double.parseDouble((queryValue[3][i] / 2) + ""), "");
        }    
        
        // Ends the busy cursor set by the combo listener or by Refresh.
        setNormalCursor();
    }
    
    /**
     * Looks up a parameter in this order: the ParameterObject, then the applet (or Utility when
     * there is no applet), then built-in defaults for a fixed set of keys. Any other unset key
     * returns null.
     */
    public String getParameter(final String s) {
        if(po != null && po.getParameter(s) != null) {
           return (String)po.getParameter(s);
        }
        String param = null;        
        if(applet != null) {
            param = applet.getParameter(s);
        }
        else {
            param = (String)Utility.getParameter(s);
        }
        // For example, with no DEVICE_TYPE configured anywhere, this yields "5", which customInit
        // parses as device type 5.
        if(param == null) {
            if (s.equals("HOST")) {
                param = "localhost";
            }
            if (s.equals("MS_HOST")) {
                param = "localhost";
            }
            if (s.equals("MS_MODE")) {
                param = "3";
            }
            if (s.equals("PORT")) {
                param = "161";
            }
            if (s.equals("MS_PORT")) {
                param = "9001";
            }
            if (s.equals("CLIENT_CLASS_NAME")) {
                param = "com.adventnet.management.transport.TcpClientTransportImpl";
            }
            if (s.equals("CLIENT_SERVER")) {
                param = "TCP";
            }
            if (s.equals("URLPREFIX")) {
                param = "./projects/MiniDslamChassis/xml";
            }
            if (s.equals("DEVICE_TYPE")) {
                param = String.valueOf(5); 
            }
        }
        return param;
    }

    /**
     * Runs standalone with no applet, so getParameter falls back to Utility and then to the
     * defaults.
     */
    public static void main(String[] args) {
        DSLBinInformationScreen customPanel = new DSLBinInformationScreen(null);
        customPanel.setDebug(true);
        SNMPUtil.initForTest(customPanel);
        
        JFrame jframe = new JFrame();
        jframe.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        jframe.getContentPane().add(customPanel, BorderLayout.CENTER);
        jframe.pack();
        jframe.setVisible(true);
    }
    
    /**
     * Copies the properties into po, where getParameter finds them before any applet or default
     * value.
     */
    public void setProperties(final Properties properties) {
        if(po != null) {
            po.setParameters(properties);
        }
    }
    
    /**
     * Must follow construction, which creates snmpUtil, and precede destroy, because po is read
     * here. It reads the device type, selects the starting port and empties the charts.
     */
    public void customInit(final Applet applet) {
        snmpUtil.setParameterObject(po);
        
        deviceType = Integer.parseInt(getParameter("DEVICE_TYPE")); 
        
        int portIndex = 1;
        if(po.getParameter("PortIndex") != null) {
            // PortIndex is an interface index; subtracting the device's lowest DSL index gives a
            // 1-based port. The deviceType used here is the configured value read above.
            portIndex = Integer.parseInt((String)po.getParameter("PortIndex")) - AMAIndexUtil.getMinDslIfIndex(deviceType) + 1;
        }        
        // Worked example: if the lowest DSL index for the device were 10 and PortIndex were 14,
        // portIndex is 14 - 10 + 1 = 5 and combo entry 4, "Port 5", is selected. The result must
        // fall in 1 to 48 to pick an entry.
        portCbx.setSelectedIndex(portIndex - 1);        
        
        // Empties the charts so the panel starts blank, whatever the combo listener drew.
        clearChart();
    }
    
    /**
     * Detaches this panel from po and drops po; afterwards getParameter skips straight to the
     * applet or the defaults.
     */
    public void destroy() {
        if(po != null) {
            po.removeParameterChangeListener(this);
            po = null;
        }
        
        if(snmpUtil != null) {
            ;
        }
    }
    
    public void propertyChange(final PropertyChangeEvent propertyChangeEvent) {
        // The new value must be a non-null Boolean; true re-runs customInit, and false is ignored.
        if((Boolean)propertyChangeEvent.getNewValue()) {
            customInit(null);
        }
    }

    public void parameterChanged(final ParameterObject parameterObject) {
        ;
    }
    
    private void initializeParameters() {
        if(po != null) {
            po.addParameterChangeListener(this);
        }
    }

    public void setDebug(boolean isDebug) {
        this.isDebug = isDebug;
    }     
    
    public void setParameterObject(final ParameterObject parameterObject) {
        // Replaces po and registers this panel as its change listener through
        // initializeParameters.
        po = parameterObject;
        initializeParameters();
    }

    /**
     * Lays out the port selector at the top, Refresh at the bottom and four chart tabs in the
     * middle, each tab holding the chart for the matching queryValue row.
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
        // The three booleans turn off the legend, turn on tooltips and turn off URLs; all four
        // charts use this pattern.
        freeChart1 = ChartFactory.createBarChart("", "", "Number of bits", data1,
        PlotOrientation.VERTICAL, false, true, false);
        // The background shades from white to red across the first 1000 pixels.
        freeChart1.setBackgroundPaint(new GradientPaint(0, 0, Color.white, 1000, 0, Color.red));
        
        BarRenderer render = new BarRenderer();
        render.setSeriesPaint(0, Color.BLUE);          
        render.setItemMargin(100);
        render.setPaint(Color.BLUE); 
        CategoryPlot plot = freeChart1.getCategoryPlot();
        plot.setDomainGridlinesVisible(true);
        plot.setRenderer(render);
        CategoryAxis categoryAxis = plot.getDomainAxis();
        categoryAxis.setLowerMargin(0);  
        chartPanel1 = new ChartPanel(freeChart1, true);          
        jPanel3.setLayout(new BorderLayout());
        jPanel3.add(chartPanel1, BorderLayout.CENTER);            
        
        data2 = new DefaultCategoryDataset();
        freeChart2 = ChartFactory.createLineChart("", "", "dB", data2,
        PlotOrientation.VERTICAL, false, true, false);
        freeChart2.setBackgroundPaint(new GradientPaint(0, 0, Color.white, 1000, 0, Color.red));
        CategoryPlot plot1 = freeChart2.getCategoryPlot();
        plot1.setDomainGridlinesVisible(true);
        plot1.getRenderer().setSeriesPaint(0, Color.BLUE);  
        plot1.getDomainAxis().setLowerMargin(0);        
        chartPanel2 = new ChartPanel(freeChart2, true);          
        jPanel4.setLayout(new BorderLayout());
        jPanel4.add(chartPanel2, BorderLayout.CENTER);        
        
        data3 = new CategoryTableXYDataset();
        // The false argument keeps the x axis numeric, which the NumberAxis cast below depends on.
        freeChart3 = ChartFactory.createXYBarChart("", "", false, "Number of bits", data3,
        PlotOrientation.VERTICAL, false, true, false);        
        freeChart3.setBackgroundPaint(new GradientPaint(0, 0, Color.white, 1000, 0, Color.red));
        chartPanel3 = new ChartPanel(freeChart3, true);        

        render = new BarRenderer();
        render.setSeriesPaint(0, Color.BLUE);          
        render.setPaint(Color.BLUE); 
        render.setItemMargin(0.01);
        XYPlot xyPlot = freeChart3.getXYPlot();
        NumberAxis numberAxis = (NumberAxis)xyPlot.getDomainAxis();
        numberAxis.setLowerMargin(0); 
        // Puts a tick every 20 bins across the 0 to 511 range.
        numberAxis.setTickUnit(new NumberTickUnit(20));
        numberAxis = (NumberAxis)xyPlot.getRangeAxis();
        // Whole-number ticks suit bit counts, and zero stays inside the axis range.
        numberAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        numberAxis.setAutoRangeIncludesZero(true);
        xyPlot.getRenderer().setSeriesPaint(0, Color.BLUE);         
        jPanel5.setLayout(new BorderLayout());
        jPanel5.add(chartPanel3, BorderLayout.CENTER);
        
        data4 = new CategoryTableXYDataset();
        freeChart4 = ChartFactory.createXYLineChart("", "", "dB", data4,
        PlotOrientation.VERTICAL, false, true, false);
        freeChart4.setBackgroundPaint(new GradientPaint(0, 0, Color.white, 1000, 0, Color.red));
        xyPlot = freeChart4.getXYPlot();
        plot.setDomainGridlinesVisible(true);
        plot.getRenderer().setSeriesPaint(0, Color.BLUE);
        numberAxis = (NumberAxis)xyPlot.getDomainAxis();
        categoryAxis.setLowerMargin(0);
        numberAxis.setTickUnit(new NumberTickUnit(20));
        numberAxis = (NumberAxis)plot.getRangeAxis();    
        numberAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        numberAxis.setAutoRangeIncludesZero(true);
        chartPanel4 = new ChartPanel(freeChart4, true);          
        jPanel6.setLayout(new BorderLayout());
        jPanel6.add(chartPanel4, BorderLayout.CENTER);         
        jPanel1.add(portCbx, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 300), 0, 0));
        
        // Combo items are added before paraInit registers its listener, so the automatic selection
        // of the first added item does not run the listener.
        screenInit();
        paraInit();
    }
    
    /**
     * Disables Refresh until the worker re-enables it. Stopping first clears threadRunning, so
     * startThread always launches a fresh query.
     */
    public void refreshBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();
        refreshBtn.setEnabled(false);
        stopThread();
        startThread();
    }
    
    public void refreshBtn_keyPressed(KeyEvent e) {
        // Enter triggers a refresh only while the button has focus and is enabled, so Enter
        // pressed during a running query is ignored.
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && refreshBtn.hasFocus() && refreshBtn.isEnabled()) {
            refreshBtn_actionPerformed(null);
        }
    }
    
    //----------------------------------------搜寻的線程----------------------------------------    
    static class GetDataAndShowThread extends Thread {
        private final DSLBinInformationScreen screen;
        
        GetDataAndShowThread(final DSLBinInformationScreen screen) {
            this.screen = screen;
        }
        
        /**
         * Runs one query for the port selected at that moment; the boolean result is discarded
         * because getDslBinInformation reports failures itself.
         */
        public void run() {
            screen.getDslBinInformation();
        }
    }      
    
}
