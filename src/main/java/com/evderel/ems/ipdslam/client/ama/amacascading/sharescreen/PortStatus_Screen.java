/*
 * Shows and sets the administrative status of 48 DSL ports on a device over SNMP, using the
 * standard ifAdminStatus column (.1.3.6.1.2.1.2.2.1.7) for each port's interface index. The host
 * calls setProperties to fill po, then customInit, which builds the table, reads DEVICE_TYPE and
 * the starting PortIndex, and starts the first query. A background thread running run() reads all
 * 48 ports in batches and fills the table and the single-port text field. The enable, disable and
 * submit actions send SNMP sets through snmpUtil. SNMPUtil reports each set back through
 * setResult, which re-enables the controls and starts a new query so the table shows the device's
 * state.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Port;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

/**
 *  PortStatus in Port of AMA device
 *
 * */

public class PortStatus_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
    /**
     * Two columns, Port and Port Status, filled by run in port order, so row i holds port i+1;
     * submitBtn_actionPerformed relies on that order.
     */
    MultiColorTable jTable1 = new MultiColorTable();
    Properties props = null ;
    boolean isThreadStop = false;

    /**
     * Consulted first by getParameter and handed to snmpUtil in customInit; setProperties must
     * fill it before customInit for PortIndex and DEVICE_TYPE to take effect.
     */
    private ParameterObject po = new ParameterObject() ;
    /**
     * Null when the no-argument constructor is used; getParameter then falls back to
     * Utility.getParameter.
     */
    private Applet applet = null;
    private SNMPUtil snmpUtil = null;
    private Thread queryThread = null;
    /**
     * Passed to AMAIndexUtil to turn a 1-based line port number into an interface index; stays 3
     * until customInit replaces it with DEVICE_TYPE.
     */
    private int deviceType = 3;

    JPanel jPanel1 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JButton refreshBtn = new JButton();
    JButton enableBtn = new JButton();
    JButton disableBtn = new JButton();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JComboBox jComboBox1 = new JComboBox();
    JTextField jTextField1 = new JTextField();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    JPanel jPanel4 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel5 = new JPanel();
    JPanel jPanel6 = new JPanel();
    JScrollPane jScrollPane1 = new JScrollPane();
    BorderLayout borderLayout4 = new BorderLayout();
    JButton jButton1 = new JButton();
    JPanel jPanel7 = new JPanel();
    JLabel jLabel3 = new JLabel();
    JComboBox fromCB = new JComboBox();
    JLabel jLabel4 = new JLabel();
    JComboBox toCB = new JComboBox();
    JLabel jLabel5 = new JLabel();
    JComboBox statusCB = new JComboBox();
    JButton submitBtn = new JButton();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();

    /**
     * Used by main; applet stays null. An exception from jbInit is only printed, so the panel may
     * be left partly built.
     */
    public PortStatus_Screen() {

        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public PortStatus_Screen(Applet applet) {
        this.applet = applet;

        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Component initialization.
     *
     * @exception Exception
     */
    private void jbInit() throws Exception  {

        // Index i in fromCB and toCB stands for port i+1, which is also table row i.
        for(int i = 0; i < 48; i++) {
            fromCB.addItem("Port " + (i + 1));
            toCB.addItem("Port " + (i + 1));
        }

        // The order matters: submitBtn sends selectedIndex + 1, so Enable gives 1 (up) and Disable
        // gives 2 (down).
        statusCB.addItem("Enable");
        statusCB.addItem("Disable");


        this.setLayout(borderLayout2);
        jPanel6.setBorder(border1);
        jPanel7.setBorder(border1);
        jPanel5.setBorder(border1);
        jPanel1.setBorder(border1);
        jPanel1.setPreferredSize(new Dimension(180, 150));
        jPanel1.setLayout(borderLayout1);
        jPanel3.setBorder(border1);
        jPanel2.setBorder(border1);
        jPanel2.setLayout(gridBagLayout2);
        refreshBtn.setText("Refresh");
        refreshBtn.addActionListener(new PortStatus_Screen_refreshBtn_actionAdapter(this));
        enableBtn.setText("Enable");
        enableBtn.addActionListener(new PortStatus_Screen_enableBtn_actionAdapter(this));
        disableBtn.setText("Disable");
        disableBtn.addActionListener(new PortStatus_Screen_disableBtn_actionAdapter(this));
        jLabel1.setText("Port: ");
        jLabel2.setText("Port Status: ");
        jTextField1.setEditable(false);
        jPanel4.setLayout(borderLayout3);
        jPanel6.setPreferredSize(new Dimension(10, 39));
        jPanel5.setLayout(borderLayout4);
        jButton1.setText("Refresh");
        jButton1.addActionListener(new PortStatus_Screen_jButton1_actionAdapter(this));
        jPanel7.setPreferredSize(new Dimension(10, 39));
        jLabel3.setText("From:");
        jLabel4.setText("To:");
        // Blank labels act as spacers between the range controls in jPanel7.
        jLabel5.setText("                    ");
        submitBtn.setText("Submit");
        submitBtn.addActionListener(new PortStatus_Screen_submitBtn_actionAdapter(this));
        fromCB.addActionListener(new PortStatus_Screen_fromCB_actionAdapter(this));
        toCB.addActionListener(new PortStatus_Screen_toCB_actionAdapter(this));
        jLabel6.setText("                      ");
        jLabel7.setText("      ");
        jPanel1.add(jPanel3, BorderLayout.SOUTH);
        jPanel3.add(refreshBtn, null);
        jPanel3.add(enableBtn, null);
        jPanel3.add(disableBtn, null);
        jPanel1.add(jPanel2, BorderLayout.CENTER);
        jPanel2.add(jComboBox1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                                                       ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(54, 35, 0, 61), 84, 0));
        jPanel2.add(jTextField1, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                                                        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(36, 35, 50, 61), 107, 0));
        jPanel2.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                                    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(39, 45, 50, 0), 0, 0));
        jPanel2.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(54, 45, 0, 38), 0, 0));
        this.add(jPanel4, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1);
        jPanel4.add(jPanel5, BorderLayout.CENTER);
        jPanel4.add(jPanel6, BorderLayout.SOUTH);
        jPanel6.add(jButton1, null);
        jPanel4.add(jPanel7, BorderLayout.NORTH);
        jPanel7.add(jLabel3, null);
        jPanel7.add(fromCB, null);
        jPanel7.add(jLabel7, null);
        jPanel7.add(jLabel4, null);
        jPanel7.add(toCB, null);
        jPanel7.add(jLabel5, null);
        jPanel7.add(statusCB, null);
        jPanel7.add(jLabel6, null);
        jPanel7.add(submitBtn, null);
        jPanel5.add(jScrollPane1, BorderLayout.CENTER);

        // Fonts are applied after all children are added so that they reach every component;
        // registering this panel as the listener routes every set result to setResult.
        UIUtil.setAllComponentFont(this);
        snmpUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        snmpUtil.setConfigResultListener(this);
    }


    /**
     * Covers only the refresh, enable and disable buttons; jButton1 and submitBtn stay enabled
     * throughout.
     */
    public void setBtnState(boolean flag) {
        refreshBtn.setEnabled(flag);
        enableBtn.setEnabled(flag);
        disableBtn.setEnabled(flag);
    }

    /**
     * Synchronized, so threads started while a query is still running wait and then fill the table
     * one after another; controls are disabled for the whole query.
     */
    public synchronized void run() {
        setBusyCursor();
        setBtnState(false);
        jComboBox1.setEnabled(false);

        try {
            Vector v;
            DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
            model.setRowCount(0);
            // 8 batches of 6 OIDs cover all 48 ports, one SNMP request per batch.
            for(int j = 0; j < 8; j++) {
                String[] oids = new String [6];
                for(int i = 0; i < 6; i++) {
                    // Line port number is j * 6 + i + 1; for example j = 2, i = 3 gives port 16,
                    // which becomes table row 15.
                    oids[i] = ".1.3.6.1.2.1.2.2.1.7." +AMAIndexUtil.getDslIfIndexByLinePortIndex(j * 6 + i + 1,deviceType);
                }
                // Results are read by position, so res[i] must answer oids[i]; null is treated as
                // a timeout.
                SnmpVar[] res = (SnmpVar[])snmpUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);

                // Returns at once; rows from earlier batches stay in the table, and only
                // refreshBtn and the combo box are re-enabled.
                if(res == null) {
                    setNormalCursor();
                    jComboBox1.setEnabled(true);
                    setBtnState(false);
                    refreshBtn.setEnabled(true);
                    SNMPUtil.showStatus(UIUtil.getFrame(PortStatus_Screen.this),
                                        "Query Result",
                                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                                        0);
                    return;
                }

                v = null;
                for(int i = 0; i < 6; i++) {
                    v = new Vector();
                    v.add("Port " + (j * 6 + i + 1));
                    // ifAdminStatus values are 1 for up, 2 for down and 3 for testing. The text
                    // field holds the status of the port selected in jComboBox1.
                    if(res[i].toString().equals("1")) {
                        if(j * 6 + i == jComboBox1.getSelectedIndex()) jTextField1.setText("Enable");
                        v.add("Enable");
                    }
                    else if(res[i].toString().equals("2")) {
                        if(j * 6 + i == jComboBox1.getSelectedIndex()) jTextField1.setText("Disable");
                        v.add("Disable");
                    }
                    else if(res[i].toString().equals("3")) {
                        if(j * 6 + i == jComboBox1.getSelectedIndex()) jTextField1.setText("Testing");
                        v.add("Testing");
                    }
                    // A value other than 1, 2 or 3 still adds a row, with no status cell, so each
                    // batch adds 6 rows and row i keeps matching port i+1.
                    model.addRow(v);
                }
            } //for
        }
        catch(Exception ex) {
            // Any other failure, such as a result array shorter than 6, is printed, and the
            // controls are still restored below.
            ex.printStackTrace();
        }
        // Turns off the button for the state the selected port already has, so only the action
        // that would change it stays enabled; if the selected port's value was not 1 to 3, the
        // text field keeps its earlier text.
        setNormalCursor();
        jComboBox1.setEnabled(true);
        setBtnState(true);
        if(jTextField1.getText().equals("Enable")) {
            enableBtn.setEnabled(false);
        }
        else if(jTextField1.getText().equals("Disable"))  {
            disableBtn.setEnabled(false);
        }
    }

    /**
     * Resets both columns and rows, so calling it again does not duplicate columns; the table is
     * disabled because it only displays data.
     */
    public void customInit(Applet applet) {
        DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
        model.setRowCount(0);
        model.setColumnCount(0);
        model.addColumn("Port");
        model.addColumn("Port Status");
        jTable1.setEnabled(false);

        snmpUtil.setParameterObject(po);
        // Falls back to "5" through getParameter's defaults; a non-numeric value throws
        // NumberFormatException.
        deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
        for(int i = 1; i <= 48; i++) {
            jComboBox1.addItem(new Port(i));
        }

        // PortIndex is an interface index, turned into a 1-based port by subtracting the device's
        // minimum interface index and adding 1; for example, with a minimum of 100, PortIndex 105
        // gives port 6 and selected index 5.
        int index = 1;
        if (po.getParameter("PortIndex") != null){
            index = Integer.parseInt((String)po.getParameter("PortIndex")) -
                    AMAIndexUtil.getMinDslIfIndex(deviceType) + 1;
        }
        jComboBox1.setSelectedIndex(index - 1);
        // The listener is added after the initial selection, so setting that selection starts no
        // query; the single query is started explicitly on the next line.
        jComboBox1.addActionListener(new PortStatus_Screen_jComboBox1_actionAdapter(this));
        startQueryThread();
    }

    public void destroy() {
        stopQueryThread();
    }

    public void setProperties(Properties props) {
        this.props = props;
        po.setParameters(props) ;
    }

    /**
     * Restores the buttons the same way run does, using the status text from the last query; the
     * query is restarted whether or not the set succeeded.
     */
    public void setResult(ConfigResultEvent ev) {
        setBtnState(true);
        if(jTextField1.getText().equals("Enable")) {
            enableBtn.setEnabled(false);
        }
        else if(jTextField1.getText().equals("Disable"))  {
            disableBtn.setEnabled(false);
        }

        jComboBox1.setEnabled(true);
        Vector resultVec = SNMPUtil.getConfigResult(ev);
        if(!SNMPUtil.isConfigSuccess(resultVec)) {
            if(SNMPUtil.isTimeOut(resultVec)) {
                SNMPUtil.showStatus(UIUtil.getFrame(PortStatus_Screen.this),
                                    "Configuration Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    0);
            }
            else {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(PortStatus_Screen.this),
                                                resultVec);
            }
        }
        startQueryThread();
        setNormalCursor();
    }

    public void startQueryThread() {
        // Every call starts a new thread. An older query that is still running is not stopped, but
        // run is synchronized, so queries fill the table one after another.
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Interrupts only the most recently started thread and drops its reference.
     */
    public void stopQueryThread() {
        isThreadStop = true;
        if(queryThread != null) {
            queryThread.interrupt();
        }
        queryThread = null;
    }

    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Lookup order is po, then the applet or Utility, then built-in defaults for a fixed set of
     * names; any other name with no value returns null.
     */
    public String getParameter(String ParaName) {
        if ((po != null) && (po.getParameter(ParaName) != null)){
            return (String)po.getParameter(ParaName);
        }

        Object obj = null;
        String ParaValue = null;

        if(applet != null)
            ParaValue = applet.getParameter(ParaName);
        else
            ParaValue = (String)Utility.getParameter(ParaName);

        // Defaults apply only when neither source gives a value.
        if (ParaValue == null) {
            if(ParaName.equals("HOST"))    ParaValue = "localhost";
            if(ParaName.equals("MS_HOST"))    ParaValue = "localhost";
            if(ParaName.equals("MS_MODE"))   ParaValue = "3";
            if(ParaName.equals("PORT"))    ParaValue = "161";
            if(ParaName.equals("MS_PORT"))   ParaValue = "9001";
            if(ParaName.equals("CLIENT_CLASS_NAME"))    ParaValue = "com.adventnet.management.transport.TcpClientTransportImpl";
            if(ParaName.equals("CLIENT_SERVER")) ParaValue ="TCP";
            if(ParaName.equals("URLPREFIX")) ParaValue ="./projects/MiniDslamChassis/xml";
            if(ParaName.equals("DEVICE_TYPE")) ParaValue = String.valueOf(5);
        }
        return ParaValue;
    }

    /**
     * Runs the panel in its own frame with the no-argument constructor, so applet is null and
     * SNMPUtil.initForTest sets up the test connection.
     */
    public static void main(String args[]) {
        JFrame f = new JFrame();
        f.setTitle("Port Status");
        f.setSize(400, 360);
        PortStatus_Screen myPanel = null;
        myPanel = new PortStatus_Screen();
        f.getContentPane().add(myPanel);
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        f.setVisible(true);
        f.show();
        SNMPUtil.initForTest(myPanel);
    }

    public void jComboBox1_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    public void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    /**
     * Sets one port, the one selected in jComboBox1; status 1 is up and 2 is down. Controls stay
     * disabled until setResult restores them, and if the set throws, only the cursor is restored.
     */
    private void cfgStatus(int status) {
        setBtnState(false);
        jComboBox1.setEnabled(false);
        setBusyCursor();
        int portIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(jComboBox1.getSelectedIndex() + 1,deviceType);
        try {
            snmpUtil.setValues(".1.3.6.1.2.1.2.2.1.7." + portIndex, new SnmpInt(status), "Port Status Configuration");
        }
        catch(Exception ex) {
            setNormalCursor();
        }
    }

    public void enableBtn_actionPerformed(ActionEvent e) {
        cfgStatus(1);
    }

    public void disableBtn_actionPerformed(ActionEvent e) {
        cfgStatus(2);
    }

    /**
     * Keeps from no greater than to; picking Port 10 while to is Port 5 moves to to Port 10. The
     * toCB listener then sees j >= i and changes nothing, so the two listeners do not loop.
     */
    public void fromCB_actionPerformed(ActionEvent e) {
        int i = fromCB.getSelectedIndex();
        if(i > toCB.getSelectedIndex()) {
            toCB.setSelectedIndex(i);
        }
    }

    /**
     * The mirror rule: a to below from pulls from down to the same port.
     */
    public void toCB_actionPerformed(ActionEvent e) {
        int i = fromCB.getSelectedIndex();
        int j = toCB.getSelectedIndex();
        if(j < i) {
            fromCB.setSelectedIndex(j);
        }
    }

    public void jButton1_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    /**
     * Sends a set only for ports in the range whose table status differs from the chosen one. For
     * example, from Port 3 to Port 5 with Disable, and rows showing Enable, Disable, Enable, gives
     * ports 3 and 5, each set to 2. If the table has fewer rows than the range needs, getValueAt
     * throws and the error dialog asks for a refresh.
     */
    public void submitBtn_actionPerformed(ActionEvent e) {
        try {
            int fromNo = fromCB.getSelectedIndex();
            int toNo = toCB.getSelectedIndex();
            String status = statusCB.getSelectedItem() + "";
            int state = statusCB.getSelectedIndex() + 1;
            Vector v = new Vector();

            DefaultTableModel model = (DefaultTableModel)jTable1.getModel();

            for(int i = fromNo ; i <= toNo; i++) {
                // A row with no status cell reads as null here, so that port counts as changed and
                // is included.
                if(!status.equals(model.getValueAt(i,1))) {
                    v.add((i + 1) + "");
                }
            }
            int cnt = v.size();
            if(cnt == 0) {
                JOptionPane.showMessageDialog(this,
                                              "No any Change!",
                                              "Information",
                                              JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            String[] multipleoids = new String[cnt];
            SnmpVar[] values = new SnmpVar[cnt];

            for(int i = 0; i < cnt; i++) {
                multipleoids[i] = ".1.3.6.1.2.1.2.2.1.7." +
                                  AMAIndexUtil.getDslIfIndexByLinePortIndex(Integer.parseInt(v.get(i) + ""),deviceType);
                values[i] = new SnmpInt(state);
            }

            // The result arrives later through setResult, which also refreshes the table.
            snmpUtil.setValues(multipleoids,
                               values,
                               SNMPUtil.SET_MULTIPLE_VALUE,
                               "Enable/Disable port");
        }
        catch(Exception ex) {
            JOptionPane.showMessageDialog(this, "Port status is not available, please refresh.", "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Inside this class these member classes take precedence over the same-named top-level classes
     * in the package, so the listeners built in jbInit and customInit call back into this panel.
     */
    class PortStatus_Screen_jComboBox1_actionAdapter implements ActionListener {
        private PortStatus_Screen adaptee;
        PortStatus_Screen_jComboBox1_actionAdapter(PortStatus_Screen adaptee) {
            this.adaptee = adaptee;
        }
        public void actionPerformed(ActionEvent e) {
            adaptee.jComboBox1_actionPerformed(e);
        }
    }

    class PortStatus_Screen_refreshBtn_actionAdapter implements ActionListener {
        private PortStatus_Screen adaptee;
        PortStatus_Screen_refreshBtn_actionAdapter(PortStatus_Screen adaptee) {
            this.adaptee = adaptee;
        }
        public void actionPerformed(ActionEvent e) {
            adaptee.refreshBtn_actionPerformed(e);
        }
    }

    class PortStatus_Screen_enableBtn_actionAdapter implements ActionListener {
        private PortStatus_Screen adaptee;
        PortStatus_Screen_enableBtn_actionAdapter(PortStatus_Screen adaptee) {
            this.adaptee = adaptee;
        }
        public void actionPerformed(ActionEvent e) {
            adaptee.enableBtn_actionPerformed(e);
        }
    }

    class PortStatus_Screen_disableBtn_actionAdapter implements ActionListener {
        private PortStatus_Screen adaptee;
        PortStatus_Screen_disableBtn_actionAdapter(PortStatus_Screen adaptee) {
            this.adaptee = adaptee;
        }
        public void actionPerformed(ActionEvent e) {
            adaptee.disableBtn_actionPerformed(e);
        }
    }

    class PortStatus_Screen_fromCB_actionAdapter implements ActionListener {
        private PortStatus_Screen adaptee;
        PortStatus_Screen_fromCB_actionAdapter(PortStatus_Screen adaptee) {
            this.adaptee = adaptee;
        }
        public void actionPerformed(ActionEvent e) {
            adaptee.fromCB_actionPerformed(e);
        }
    }

    class PortStatus_Screen_toCB_actionAdapter implements ActionListener {
        private PortStatus_Screen adaptee;
        PortStatus_Screen_toCB_actionAdapter(PortStatus_Screen adaptee) {
            this.adaptee = adaptee;
        }
        public void actionPerformed(ActionEvent e) {
            adaptee.toCB_actionPerformed(e);
        }
    }

    class PortStatus_Screen_jButton1_actionAdapter implements ActionListener {
        private PortStatus_Screen adaptee;
        PortStatus_Screen_jButton1_actionAdapter(PortStatus_Screen adaptee) {
            this.adaptee = adaptee;
        }
        public void actionPerformed(ActionEvent e) {
            adaptee.jButton1_actionPerformed(e);
        }
    }

    class PortStatus_Screen_submitBtn_actionAdapter implements ActionListener {
        private PortStatus_Screen adaptee;
        PortStatus_Screen_submitBtn_actionAdapter(PortStatus_Screen adaptee) {
            this.adaptee = adaptee;
        }
        public void actionPerformed(ActionEvent e) {
            adaptee.submitBtn_actionPerformed(e);
        }
    }
}
