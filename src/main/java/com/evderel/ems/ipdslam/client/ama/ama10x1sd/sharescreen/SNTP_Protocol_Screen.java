/*
 * Swing panel that shows and edits a device's SNTP settings over SNMP: a global enable/disable
 * status in a combo box, and a table of server IP addresses with a per-row status. Reads run on a
 * background thread started by startQueryThread. Its run() clears the table, reads the scalar
 * status OID, then walks the server table and rebuilds each row from the last four components of
 * its OID. Submit, Add and Delete each disable the buttons, show the busy cursor and send an SNMP
 * set through the shared SNMPUtil. setResult, registered as the ConfigResultListener, then either
 * reports a failure or reruns the query to reload the view. Callers construct the panel, pass
 * parameters with setProperties, call customInit to start the first load, and call destroy on
 * close.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.IpCheck;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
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
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

public class SNTP_Protocol_Screen extends JPanel
        implements CustomInterface, Runnable, ConfigResultListener {

    /**
     * Filled by setProperties and handed to miniDslamUtil in customInit, so setProperties has to
     * run before customInit for the first query to carry these parameters.
     */
    private ParameterObject po = new ParameterObject();
    /**
     * Null when built by the no-arg constructor; passed to the SNMPUtil constructor in jbInit.
     */
    private Applet applet = null;
    /**
     * Created in jbInit, so it exists once a constructor has run; every query and set on this
     * screen goes through it, and this panel is its config result listener.
     */
    private SNMPUtil miniDslamUtil = null;
    /**
     * Reference to the most recently started query thread; startQueryThread replaces it and
     * stopQueryThread interrupts and clears it.
     */
    private Thread queryThread = null;
    private Properties props = null;
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    /**
     * One etched border instance shared by the button, status, table and IP entry panels.
     */
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED
            , Color.white, new Color(148, 145, 140));
    JButton refreshBtn = new JButton();
    JButton addBtn = new JButton();
    JButton deleteBtn = new JButton();
    JButton commitBtn = new JButton();
    BorderLayout borderLayout2 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    /**
     * Read-only two-column table filled only by run(); column 0 holds the dotted IP strings that
     * add and delete compare against and send back.
     */
    MultiColorTable jTable1 = new MultiColorTable();
    JPanel jPanel3 = new JPanel();
    JLabel jLabel1 = new JLabel();
    /**
     * Holds "Enable" at index 0 and "Disable" at index 1 once customInit runs; the device status
     * value is always the index plus one.
     */
    JComboBox<Object> jComboBox1 = new JComboBox<Object>();
    JButton submitBtn = new JButton();
    FlowLayout flowLayout1 = new FlowLayout();
    JPanel jPanel4 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel5 = new JPanel();
    /**
     * Source of the address for Add; run() blanks it on every refresh.
     */
    CustomIPAddressField customIPAddressField1 = new CustomIPAddressField();
    FlowLayout flowLayout2 = new FlowLayout();
    JLabel jLabel2 = new JLabel();

    /**
     * Builds the layout with no applet; any exception from jbInit is printed and not rethrown.
     */
    public SNTP_Protocol_Screen() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public SNTP_Protocol_Screen(Applet applet) {
        this.applet = applet;
        try {
            jbInit();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Standalone launch: shows the panel in a frame, then hands it to SNMPUtil.initForTest once it
     * is visible.
     */
    public static void main(String[] args) {
        JFrame f = new JFrame();
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        SNTP_Protocol_Screen ga = new SNTP_Protocol_Screen();
        f.getContentPane().add(ga, java.awt.BorderLayout.CENTER);
        f.pack();
        f.setVisible(true);
        SNMPUtil.initForTest(ga);
    }

    /**
     * Wires the listeners and lays out the status row to the NORTH, the table in the CENTER, and
     * the IP entry plus action buttons to the SOUTH. It then creates the SNMPUtil and registers
     * this panel as its result listener.
     */
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        jPanel2.setBorder(border1);
        jPanel1.setBorder(border1);
        jPanel1.setLayout(borderLayout2);
        refreshBtn.setText("Refresh");
        refreshBtn.addActionListener(
            new SNTP_Protocol_Screen_refreshBtn_actionAdapter(this));
        addBtn.setText("Add");
        addBtn.addActionListener(
            new SNTP_Protocol_Screen_addBtn_actionAdapter(this));
        deleteBtn.setText("Delete");
        deleteBtn.addActionListener(
            new SNTP_Protocol_Screen_deleteBtn_actionAdapter(this));
        commitBtn.setText("Commit");
        jPanel3.setBorder(border1);
        jPanel3.setLayout(flowLayout1);
        jLabel1.setToolTipText("");
        jLabel1.setText("SNTP Status:");
        submitBtn.setText("Submit");
        submitBtn.addActionListener(
            new SNTP_Protocol_Screen_submitBtn_actionAdapter(this));
        jComboBox1.setPreferredSize(new Dimension(150, 24));
        flowLayout1.setAlignment(FlowLayout.LEFT);
        jPanel4.setLayout(borderLayout3);
        jPanel5.setBorder(border1);
        jPanel5.setLayout(flowLayout2);
        customIPAddressField1.setPreferredSize(new Dimension(200, 24));
        flowLayout2.setAlignment(FlowLayout.LEFT);
        jLabel2.setText("Server IP Address:");
        this.add(jPanel1, BorderLayout.CENTER);
        jPanel2.add(refreshBtn);
        jPanel2.add(deleteBtn);
        jPanel2.add(commitBtn);
        jPanel4.add(jPanel5, BorderLayout.NORTH);
        jPanel5.add(jLabel2);
        jPanel5.add(customIPAddressField1);
        jPanel5.add(addBtn);
        jPanel3.add(jLabel1);
        jPanel3.add(jComboBox1);
        jPanel3.add(submitBtn);
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1);
        this.add(jPanel4, BorderLayout.SOUTH);
        this.add(jPanel3, BorderLayout.NORTH);
        jPanel4.add(jPanel2, BorderLayout.SOUTH);
        UIUtil.setAllComponentFont(this);
        // Uses the applet field, which is why the applet constructor assigns it before calling
        // jbInit.
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        // Registers this panel so that setResult receives configuration results from
        // miniDslamUtil.
        miniDslamUtil.setConfigResultListener(this);
    }

    /**
     * Set Busy Cursor for this panel.
     */
    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    /**
     * Set default cursor for this panel.
     */
    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Receive the parameters passed in.
     */
    public void setProperties(Properties props) {
        // Keeps the raw properties and copies them into po, which customInit later gives to
        // miniDslamUtil.
        this.props = props;
        po.setParameters(props);

    }

    /**
     * Initialize the content of the panel.
     * 
     */
    public void customInit(Applet applet) {

        // Item order matters: run() and submit() map device value N to index N-1, so 1 means
        // Enable and 2 means Disable.
        jComboBox1.addItem("Enable");
        jComboBox1.addItem("Disable");
        // The columns must exist before the query thread starts, because run() sizes each row
        // array from the column count.
        this.initTable(jTable1);

        // po must already hold the parameters passed to setProperties.
        miniDslamUtil.setParameterObject(po);

        // The first load runs on a background thread, so this method returns at once.
        startQueryThread();
    }

    /**
     * Initialize table model, set title for table.
     * 
     */
    void initTable(JTable table) {
        // Anonymous model that refuses every edit, so the table changes only through run() and
        // clearScreen.
        table.setModel(new DefaultTableModel() {
            public boolean isCellEditable(int rowIndex, int mColIndex) {
                return false;
            }
        });
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        model.addColumn("Server IP Address");
        model.addColumn("Server Status");

    }

    /**
     * If close the current panel, stop running the Query thread.
     * 
     */
    public void destroy() {
        // Stops the query thread before releasing the SNMP resources it uses.
        stopQueryThread();
        miniDslamUtil.releaseResources();
    }

    /**
     * Start running query thread.
     */
    public void startQueryThread() {
        queryThread = null;
        // Each call creates a new thread running run(); the field keeps only the newest one.
        queryThread = new Thread(this);

        queryThread.start();

    }

    /**
     * Stop running query thread.
     */
    public void stopQueryThread() {
        if (queryThread != null)
            queryThread.interrupt();
        queryThread = null;

    }

    /**
     * Turns every action button on or off together; it blocks new requests while a query or set is
     * in flight.
     */
    public void setBtnState(boolean state) {
        refreshBtn.setEnabled(state);
        commitBtn.setEnabled(state);
        deleteBtn.setEnabled(state);
        addBtn.setEnabled(state);
        submitBtn.setEnabled(state);
    }

    public void clearScreen() {
    	((DefaultTableModel) jTable1.getModel()).setRowCount(0);
    }

    /**
     * Query thread method start. Retrieve the relative information to display.
     */
    public void run() {

        // Buttons go off before any network call, so no second request can start while this one
        // runs; every exit path below turns them back on.
        setBusyCursor();
        setBtnState(false);
        clearScreen();
        // The Add input field is blanked on every refresh.
        customIPAddressField1.setText("");
        try {

            // Reads the global SNTP status as a single scalar value.
            Object result = miniDslamUtil.queryValues(
                    ".1.3.6.1.4.1.3646.1300.8.1.11.1.1.0", null,
                    SNMPUtil.QUERY_TYPE_SCALAR);

            // Null or SnmpNull means the read failed. A timeout gets a fixed message, and other
            // errors show the utility's last error string if it has one; buttons and cursor are
            // then restored and the table stays empty.
            if (result == null || result instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is wrong.\r\n",
                            JOptionPane.ERROR_MESSAGE);
                } else {
                    if (miniDslamUtil.getLastErrorString() != null)
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                miniDslamUtil.getLastErrorString(),
                                JOptionPane.ERROR_MESSAGE);
                }

                setBtnState(true);
                setNormalCursor();
                return;
            }

            SnmpVar var = (SnmpVar) result;
            // Device value N selects combo index N-1, so 1 shows Enable and 2 shows Disable. A
            // value of 0 clears the selection. A non-numeric value, or one outside 0 to 2, throws
            // into the catch below, so the server table is not read.
            jComboBox1.setSelectedIndex(Integer.parseInt(var.toString()) - 1);

            // Walks a single column of the server table, so each returned row holds exactly one
            // varbind, at position 0.
            String[] oids = { ".1.3.6.1.4.1.3646.1300.8.1.11.3.1.3" };
            result = miniDslamUtil.queryValues(oids,
                    null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

            // Same failure handling as the status read: message, restore buttons and cursor, leave
            // the table empty.
            if (result == null || result instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is wrong.\r\n",
                            JOptionPane.ERROR_MESSAGE);
                } else {
                    if (miniDslamUtil.getLastErrorString() != null)
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                miniDslamUtil.getLastErrorString(),
                                JOptionPane.ERROR_MESSAGE);
                }

                setBtnState(true);
                setNormalCursor();
                return;
            }

            SnmpVarBind[][] multiTableVal = (SnmpVarBind[][]) result;
            if (multiTableVal.length > 0) {
                // One array is reused for every row; DefaultTableModel.addRow copies its values
                // into a new row vector, so overwriting the array on the next pass leaves earlier
                // rows unchanged.
                String[] rowValues = new String[jTable1.getModel()
                        .getColumnCount()];
                for (int i = 0; i < multiTableVal.length; i++) {
                    // The last four OID components are the server IP address
                    int[] index=multiTableVal[i][0].getObjectID().toIntArray();
                    rowValues[0] = index[index.length-4]+"."+index[index.length-3]+"."+index[index.length-2]+"."+index[index.length-1];
                    // A column value of "1" shows as Enable; any other value shows as Disable.
                    if (multiTableVal[i][0].getVariable().toString()
                            .equals("1"))
                        rowValues[1] = "Enable";
                    else
                        rowValues[1] = "Disable";
                    ((DefaultTableModel) jTable1.getModel()).addRow(rowValues);

                }

            }
        } catch (Exception e) {
            // Any exception, including a bad status value, is only logged; the buttons are still
            // re-enabled below.
            e.printStackTrace();
        }
        setBtnState(true);
        setNormalCursor();
    }

    /**
     * Receive the returning event. Process with the retrieved result.
     */
    public void setResult(ConfigResultEvent event) {
        // Buttons come back on for every result, whether it succeeded or failed.
        setBtnState(true);
        Vector retVal = SNMPUtil.getConfigResult(event);

        // On failure, a timeout gets the fixed message and other failures go to
        // showSingleConfigResult; no reload is started.
        if (!SNMPUtil.isConfigSuccess(retVal)) {
            if (SNMPUtil.isTimeOut(retVal)) {
                SNMPUtil.showStatus(UIUtil.getFrame(this),
                        "Configuration Result",
                        "Time out. Maybe device is unreachable or SNMP community is wrong.\r\n",
                        JOptionPane.ERROR_MESSAGE);
            } else {
                SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), retVal);
            }
	    	// After a failed set Delete stays disabled until the next query run turns all buttons
	    	// back on.
	    	deleteBtn.setEnabled(false);
            setNormalCursor();
        } else {
            // On success the whole screen is reloaded from the device rather than patched locally.
            startQueryThread();
        }
    }

    public void submitBtn_actionPerformed(ActionEvent e) {
        submit();
    }

    /**
     * Reads the device's current status first and sends a set only when the chosen value differs.
     * For example, if the device reports 2 and Enable (index 0) is chosen, 1 is written. If it
     * already reports 1, no set is made and the screen is just refreshed.
     */
    private void submit() {
        setBusyCursor();
        this.setBtnState(false);
        try {
            Object result = miniDslamUtil.queryValues(
                    ".1.3.6.1.4.1.3646.1300.8.1.11.1.1.0", null,
                    SNMPUtil.QUERY_TYPE_SCALAR);
            if (result == null || result instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is wrong.\r\n",
                            JOptionPane.ERROR_MESSAGE);
                } else {
                    if (miniDslamUtil.getLastErrorString() != null)
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                miniDslamUtil.getLastErrorString(),
                                JOptionPane.ERROR_MESSAGE);
                }

                setBtnState(true);
                setNormalCursor();
                return;
            }
            SnmpVar var = (SnmpVar) result;

            // The value written is the combo index plus one, the same mapping run() uses when
            // reading.
            SnmpVar[] vbs = { new SnmpInt(jComboBox1.getSelectedIndex() + 1) };
            String[] oids2set = { ".1.3.6.1.4.1.3646.1300.8.1.11.1.1.0" };

            if (!var.toString().equals(
                    "" + (jComboBox1.getSelectedIndex() + 1))) {
                // Buttons stay off after this call; setResult re-enables them when the
                // configuration result arrives.
                miniDslamUtil.setValues(oids2set, vbs,
                        SNMPUtil.SET_MULTIPLE_VALUE, "SNTP Protocol Status");
            } else {
                startQueryThread();
            }

        } catch (Exception e1) {
            // On an exception no set is pending, so buttons and cursor are restored here.
            e1.printStackTrace();
            setBtnState(true);
            setNormalCursor();
        }

    }

    public void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    public void deleteBtn_actionPerformed(ActionEvent e) {
        // Guards delete(), which reads the IP from the selected row.
        if (jTable1.getSelectedRow() < 0) {
            JOptionPane.showMessageDialog(UIUtil.getWindow(this),
                    "Please select a Server IP Address!");
            return;
        }
        delete();
    }

    /**
     * Re-reads the global status first. Deletion is refused while it reads "1" (shown as Enable):
     * the user is told to disable it and the screen is refreshed instead.
     */
    private void delete() {
        setBusyCursor();
        this.setBtnState(false);
        try {
            Object result = miniDslamUtil.queryValues(
                    ".1.3.6.1.4.1.3646.1300.8.1.11.1.1.0", null,
                    SNMPUtil.QUERY_TYPE_SCALAR);
            if (result == null || result instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is wrong.\r\n",
                            JOptionPane.ERROR_MESSAGE);
                } else {
                    if (miniDslamUtil.getLastErrorString() != null)
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                miniDslamUtil.getLastErrorString(),
                                JOptionPane.ERROR_MESSAGE);
                }

                setBtnState(true);
                setNormalCursor();
                return;
            }
            SnmpVar var = (SnmpVar) result;
            System.out.println("var:" + var);
            if (var.toString().equals("1")) {
                JOptionPane.showMessageDialog(UIUtil.getWindow(this),
                        "Please Disable DSLAM SNTP Status at first!");
                this.startQueryThread();
                return;
            }
            // Column 0 of the selected row holds the dotted IP built by run(), which becomes the
            // instance suffix of the row OID.
            String ipAddress = jTable1.getValueAt(jTable1.getSelectedRow(),0).toString();
            // Writes the value 6 to this server's row column; add() writes 4 to the same column.
            SnmpVar[] vbs = { new SnmpInt(6) };
            String[] oids2set = {
                    ".1.3.6.1.4.1.3646.1300.8.1.11.3.1.4."+ipAddress };

            miniDslamUtil.setValues(oids2set, vbs,
                    SNMPUtil.SET_MULTIPLE_VALUE, "Delete SNTP Protocol IP Address");

        } catch (Exception e1) {
            e1.printStackTrace();
            setBtnState(true);
            setNormalCursor();
        }
    }

    public void addBtn_actionPerformed(ActionEvent e) {
	    // Rejects any address IpCheck flags as invalid before any SNMP traffic is sent.
	    if (IpCheck.isInvalidIp(customIPAddressField1.getText())){
    	    JOptionPane.showMessageDialog(UIUtil.getWindow(this),
    	    		"Invalid IP Address!");
    	    return ;
    	}
	    // The duplicate check is exact string equality against column 0 as formatted by run(); a
	    // match stops the add.
	    for (int i=0;i<jTable1.getRowCount();i++){
	    	if (customIPAddressField1.getText().equals(jTable1.getValueAt(i,0))){
	    		JOptionPane.showMessageDialog(UIUtil.getWindow(this),
	    				"IP Address already exists!");
	    		return ;
	    	}
	    }
        add();
    }

    /**
     * Unlike delete, this makes no status read first. It writes 4 to the row column OID formed by
     * appending the typed address.
     */
    private void add() {
        setBusyCursor();
        this.setBtnState(false);
        try {
        	String ipAddress = customIPAddressField1.getText();
            SnmpVar[] vbs = { new SnmpInt(4)};
            String[] oids2set = {
                    ".1.3.6.1.4.1.3646.1300.8.1.11.3.1.4."+ipAddress };

            miniDslamUtil.setValues(oids2set, vbs,
                    SNMPUtil.SET_MULTIPLE_VALUE, "Add SNTP Protocol IP Address");

        } catch (Exception e1) {
            e1.printStackTrace();
            // This catch re-enables only the refresh button; the other buttons come back on when a
            // refresh run completes.
            refreshBtn.setEnabled(true);
            setNormalCursor();
        }        
    }
}
