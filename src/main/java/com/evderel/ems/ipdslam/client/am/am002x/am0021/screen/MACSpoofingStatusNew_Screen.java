/*
 * Lists MAC addresses that an SNMP agent reports as spoofed and lets the user set a permit or deny
 * action for one of them. A background thread started through Runnable walks a two-column SNMP
 * table and groups its rows by MAC into a combo box; choosing an entry fills the table, and
 * clicking a row reads that entry's current action to decide which buttons to enable. Writes go
 * through SNMPUtil.setValues, and their results come back asynchronously through setResult. Before
 * a permit is written, an FDB check runs, and the clicking thread polls the shared wait/error
 * flags until setResult answers it.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.FdbCheck;
import com.evderel.ems.ipdslam.client.am.amcommon.util.TaggedCheck;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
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
import java.awt.event.MouseEvent;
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

/**
 * Acts as the panel, its own query thread body and the listener for configuration results, so the
 * flags below are shared between the Swing thread, the query thread and whatever thread calls
 * setResult.
 */
public class MACSpoofingStatusNew_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
    /**
     * Set true before an FDB check; setResult clears it when the check succeeds, and
     * waitForResponce polls it.
     */
    private boolean wait = false;
    /**
     * Set true by setResult when the FDB check fails, so that waitForResponce returns false at its
     * next poll.
     */
    private boolean error = false;
    /**
     * Routes setResult: "Check FDB" marks the next result as the FDB-check reply, and any other
     * value treats it as a permit/deny write result.
     */
    private String CONFIG_ACTION = "";
    /**
     * Static, so the last tagged check made by any instance is visible to all of them.
     */
    private static boolean tagged = false;
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    private SNMPUtil miniDslamUtil = null;
    private Thread queryThread = null;
    private boolean isTimeout = false;
    private boolean isThreadStop = false;
    private Properties props = null;
    /**
     * One MacValue per distinct MAC, rebuilt on every getValue call.
     */
    private Vector value = null;

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white, new Color(148, 145, 140));
    JButton refreshBtn = new JButton();
    JButton permitBtn = new JButton();
    JButton denyBtn = new JButton();
    JButton exportBtn = new JButton();
    FlowLayout flowLayout1 = new FlowLayout();
    JLabel jLabel1 = new JLabel();
    JComboBox jComboBox1 = new JComboBox();
    BorderLayout borderLayout2 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    MultiColorTable jTable1 = new MultiColorTable();


    /**
     * Stand-alone launcher that puts the panel in a 600x480 frame and lets SNMPUtil.initForTest
     * set it up instead of an applet.
     */
    public static void main(String[] args){
        JFrame frame = new JFrame();
        frame.setTitle("MAC Spoofing Status");
        frame.setSize(600,480);
        MACSpoofingStatusNew_Screen app = new MACSpoofingStatusNew_Screen();
        frame.getContentPane().add(app);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible( true );
        frame.show();
        SNMPUtil.initForTest(app);
    }

    public MACSpoofingStatusNew_Screen() {
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The applet is passed on to the SNMPUtil created in jbInit, so it must be set before jbInit
     * runs.
     */
    public MACSpoofingStatusNew_Screen(Applet ap) {
        applet = ap;
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the layout: combo box on top, table in the centre and buttons at the bottom, then
     * creates the SNMP helper and registers this panel as its result listener.
     */
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        jPanel3.setBorder(border1);
        jPanel3.setLayout(flowLayout1);
        jPanel1.setBorder(border1);
        jPanel1.setLayout(borderLayout2);
        jPanel2.setBorder(border1);
        refreshBtn.setText("Refresh");
        refreshBtn.addActionListener(new MACSpoofingStatusNew_Screen_refreshBtn_actionAdapter(this));
        permitBtn.setText("Permit");
        permitBtn.addActionListener(new MACSpoofingStatusNew_Screen_permitBtn_actionAdapter(this));
        denyBtn.setText("Deny All");
        denyBtn.addActionListener(new MACSpoofingStatusNew_Screen_denyBtn_actionAdapter(this));
        exportBtn.setText("Export");
        exportBtn.addActionListener(new MACSpoofingStatusNew_Screen_exportBtn_actionAdapter(this));
        flowLayout1.setAlignment(FlowLayout.LEFT);
        jLabel1.setText("Spoofed MAC Address:");
        jComboBox1.setPreferredSize(new Dimension(220, 24));
        jComboBox1.addActionListener(new MACSpoofingStatusNew_Screen_jComboBox1_actionAdapter(this));
        jTable1.addMouseListener(new MACSpoofingStatusNew_Screen_jTable1_mouseAdapter(this));
        this.add(jPanel1,  BorderLayout.CENTER);
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1, null);
        this.add(jPanel2,  BorderLayout.SOUTH);
        jPanel2.add(refreshBtn, null);
        jPanel2.add(permitBtn, null);
        jPanel2.add(denyBtn, null);
        jPanel2.add(exportBtn, null);
        this.add(jPanel3, BorderLayout.NORTH);
        jPanel3.add(jLabel1, null);
        jPanel3.add(jComboBox1, null);

        // The table model must exist before getValue resizes column 6, which is the VLAN ID
        // column.
        initTableHeader(jTable1);
        UIUtil.setAllComponentFont(this);
        miniDslamUtil = new SNMPUtil(applet);
        miniDslamUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }

    /**
     * Replaces the table model with a read-only DefaultTableModel and adds seven columns; code
     * elsewhere reads them by index (1 Slot-Port, 2 VPI, 3 VCI, 4 MAC, 6 VLAN ID).
     */
    void initTableHeader(JTable tablemg) {
        tablemg.setModel(new DefaultTableModel(){
            public boolean isCellEditable(int row,int column){
                return false;
            }
        });

        DefaultTableModel model = (DefaultTableModel)tablemg.getModel();
        model.addColumn("No.");
        model.addColumn("Slot-Port");
        model.addColumn("VPI");
        model.addColumn("VCI");
        model.addColumn("MAC Address");
        model.addColumn("Status");
        model.addColumn("VLAN ID");
    }

    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Toggles every button and the combo box together; callers then disable permit and deny again
     * until a row click decides their state.
     */
    public void setBtnState(boolean enable){
        refreshBtn.setEnabled(enable);
        exportBtn.setEnabled(enable);
        permitBtn.setEnabled(enable);
        denyBtn.setEnabled(enable);
        jComboBox1.setEnabled(enable);
    }

    public void clearScreen() {
        DefaultTableModel model = (DefaultTableModel )jTable1.getModel();
        model.setRowCount(0);
    }

    /**
     * Keeps the raw properties for export headers and DEVICE_TYPE lookups, and copies them into
     * the parameter object used by SNMP calls.
     */
    public void setProperties(Properties prop) {
        props = prop;
        po.setParameters(prop);
    }

    /**
     * The parameter object must be handed to the SNMP helper before the first query, so
     * setProperties is expected to run before this.
     */
    public void customInit(Applet applet) {
        miniDslamUtil.setParameterObject(po);
        startQueryThread();
    }

    public void destroy() {
        stopQueryThread();
    }

    /**
     * Each call starts a fresh thread without stopping the previous one; the old reference is
     * simply dropped.
     */
    public void startQueryThread() {
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Sets the stop flag and interrupts the thread; run itself never reads isThreadStop.
     */
    public void stopQueryThread() {
        isThreadStop = true;

        if (queryThread != null) {
            queryThread.interrupt();
        }
        queryThread = null;
    }

    /**
     * Rebuilds value from a multi-row walk of two columns: index 0 gives the status and index 1
     * the VLAN value for the same row.
     */
    public void getValue() {
        value = new Vector();
        String[] oid = new String[2];
        for(int i=0;i<oid.length;i++){
            if(i==0){ //Spoofed Mac
                oid[i] = ".1.3.6.1.4.1.3646.1300.7.1.9.2.1.3";
            }
            if(i==1){
                oid[i] = ".1.3.6.1.4.1.3646.1300.7.1.9.2.1.2";
            }
        }

        // Column 6 (VLAN ID) is collapsed to zero width when the tagged check returns false, and
        // restored to a 100-pixel preferred width otherwise.
        tagged = TaggedCheck.isTagged(miniDslamUtil,1);

        if(!tagged){
            jTable1.getColumnModel().getColumn(6).setMinWidth(0);
            jTable1.getColumnModel().getColumn(6).setMaxWidth(0);
            jTable1.getColumnModel().getColumn(6).setPreferredWidth(0);
        }
        else {
            jTable1.getColumnModel().getColumn(6).setMinWidth(0);
            jTable1.getColumnModel().getColumn(6).setMaxWidth(500);
            jTable1.getColumnModel().getColumn(6).setPreferredWidth(100);
        }

        // Returns a SnmpVarBind[row][column] array on success, or null/SnmpNull on failure.
        Object obj = miniDslamUtil.queryValues(oid, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
        // On failure only a timeout is reported to the user; the method then returns with value
        // empty, so run shows "none".
        if (obj == null || obj instanceof SnmpNull) {
            if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT ){ // timeout
                SNMPUtil.showStatus(
                        UIUtil.getFrame(MACSpoofingStatusNew_Screen.this),
                        "Query Result",
                        "Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);
            }
            this.setNormalCursor();
            refreshBtn.setEnabled(true);
            return;
        }

        SnmpVarBind[][] varBinds = (SnmpVarBind[][]) obj;

        if(varBinds != null && varBinds.length > 0){
            for(int i = 0 ; i < varBinds.length ; i++){
                // The base OID has 14 components, so in the returned instance OID positions 14-19
                // hold the six MAC bytes, 20 holds the interface index, and 21-22 hold VPI and
                // VCI. For example, a row OID ending in .0.17.10.1.2.3.40.8.35 yields MAC
                // 00:11:0a:01:02:03, index 40, VPI 8 and VCI 35.
                int[] intMac = varBinds[i][0].getObjectID().toIntArray();

                String[] str = new String[6];
                // Index values 21 and 22 are handled as rows that carry no VPI/VCI suffix, so
                // those fields and the VLAN stay empty and components 21-22 are never read.
                if(intMac[20] == 21 || intMac[20] == 22){
                    str[0] = "";
                    str[1] = "";
                    str[2] = getMacAddress(new int[]{intMac[14],intMac[15],intMac[16],intMac[17],intMac[18],intMac[19]});
                    str[3] = varBinds[i][0].getVariable().toString();      // Status
                    str[4] = IfIndex.IfIndextoS_P("" + intMac[20]);
                    str[5] = "";
                }
                else {
                    // The str layout is 0 VPI, 1 VCI, 2 MAC, 3 status, 4 slot-port text and 5
                    // VLAN; jComboBox1_actionPerformed maps it to table columns.
                    str[0] = "" + intMac[21];      // vpi
                    str[1] = "" + intMac[22];     // vci
                    str[2] = getMacAddress(new int[]{intMac[14],intMac[15],intMac[16],intMac[17],intMac[18],intMac[19]});
                    str[3] = varBinds[i][0].getVariable().toString();  // Status
                    str[4] = IfIndex.IfIndextoS_P("" + intMac[20]);
                    str[5] = varBinds[i][1].getVariable().toString();
                }

                // Only status values 2 and 3 are kept; every other row is dropped.
                if(str[3].equals("2") || str[3].equals("3")){
                    if(value.size() <= 0){
                        MacValue mv = new MacValue();
                        mv.add(str);
                        value.add(mv);
                    }else {
                        boolean flag = false;
                        for(int j=0;j<value.size();j++){
                            MacValue mv = (MacValue)value.get(j);
                            String learnMac = mv.toString();
                            // Rows with the same MAC go into one MacValue. The matched group is
                            // removed and re-appended, so the group updated most recently moves to
                            // the end of the combo list.
                            if(learnMac.equals(str[2])){
                                flag = true;
                                value.remove(mv);
                                mv.add(str);
                                value.add(mv);
                                break;
                            }
                        }
                        if(flag == false){
                            MacValue mv = new MacValue();
                            mv.add(str);
                            value.add(mv);
                        }
                    }
                }
            }
        }
    }

    /**
     * Formats each int as two-digit lower-case hex joined by colons, so {0,17,10,1,2,3} becomes
     * "00:11:0a:01:02:03". An empty array gives "".
     */
    public String getMacAddress(int[] str){
        String MacAddress="";
        for(int i=0;i<str.length;i++){
            String macAdd=""+Integer.toHexString(str[i]);
            if(macAdd.length()==1){
                macAdd = "0"+macAdd;
            }
            MacAddress = MacAddress +macAdd+":";

        }
        // Strips the trailing colon that the loop leaves after the last byte.
        if(MacAddress.length()>0){
            MacAddress= MacAddress.substring(0,MacAddress.length()-1);
        }else{
            MacAddress = "";
        }
        return MacAddress;
    }

    /**
     * Query thread body: clears the table, reloads the groups and repopulates the combo box while
     * all controls are disabled.
     */
    public void run() {
        this.setBusyCursor();
        setBtnState(false);

        this.clearScreen();

        this.getValue();
        // Adding the first item to an empty combo selects it, which fires
        // jComboBox1_actionPerformed and fills the table for that MAC.
        jComboBox1.removeAllItems();
        if (value != null && value.size() > 0) {
            for(int i=0;i<value.size();i++){
                jComboBox1.addItem((MacValue)value.get(i));
            }
        }else {
            jComboBox1.addItem("none");
        }

        // Permit and Deny stay off until a row click has read that entry's current action.
        setBtnState(true);
        permitBtn.setEnabled(false);
        denyBtn.setEnabled(false);
        this.setNormalCursor();
    }


    /**
     * Polls every 250 ms. It returns true once setResult clears wait, and false on error or once
     * the slept count exceeds CONFIGTASK_TIME_OUT. Because count is checked before it is
     * incremented, a limit of 1000 returns false at the sixth poll, with count at 1250.
     */
    boolean waitForResponce() throws InterruptedException{
        int count=0;
        while(true){
            Thread.sleep(250);
            if(error){
                return false;
            }
            if(wait){
                if(count > SNMPUtil.CONFIGTASK_TIME_OUT){              //not finished due to timeout
                    return false;
                }
                count=count+250;
            }else{
                return true;
            }
        }
    }


    /**
     * Called back by SNMPUtil with the outcome of a configuration request.
     */
    public void setResult(ConfigResultEvent event) {
        Vector result = SNMPUtil.getConfigResult(event);

        // An FDB-check reply only updates the wait/error flags, shows any failure, and resets
        // CONFIG_ACTION so the next result is treated as a write.
        if(CONFIG_ACTION.equals("Check FDB")) {
            if (!SNMPUtil.isConfigSuccess(result)) {
                error = true;
                if (SNMPUtil.isTimeOut(result)) {
                    SNMPUtil.showStatus(
                            UIUtil.getFrame(MACSpoofingStatusNew_Screen.this),
                            "Configuration Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);

                } else {
                    SNMPUtil.showSingleConfigResult(
                            UIUtil.getWindow(MACSpoofingStatusNew_Screen.this),
                            result);
                }
            } else {
                wait = false;
            }
            CONFIG_ACTION = "";
            return;
        }

        // For a permit/deny write, controls are re-enabled and the list is re-queried, except
        // after a timeout, which leaves the current list in place.
        setBtnState(true);
        permitBtn.setEnabled(false);
        denyBtn.setEnabled(false);

        if(!SNMPUtil.isConfigSuccess(result)){
            if(SNMPUtil.isTimeOut(result)){
                SNMPUtil.showStatus(
                        UIUtil.getFrame(MACSpoofingStatusNew_Screen.this),
                        "Configuration Result",
                        "Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);
            }
            else{
                SNMPUtil.showSingleConfigResult(
                        UIUtil.getWindow(MACSpoofingStatusNew_Screen.this),
                        result);
                startQueryThread();
            }
        }
        else{
            startQueryThread();
        }
         this.setNormalCursor();
    }

    /**
     * Fills the table from the selected MacValue, one row per stored str array, numbered from 1.
     */
    public void jComboBox1_actionPerformed(ActionEvent e) {
        this.setBusyCursor();
        setBtnState(false);

        this.clearScreen();

        // The "none" placeholder is a String rather than a MacValue, so it is checked before the
        // cast.
        if(jComboBox1.getSelectedItem() != null && !jComboBox1.getSelectedItem().toString().equals("none")){
            MacValue mv = (MacValue)jComboBox1.getSelectedItem();

            for(int i=0;i<mv.size();i++){
                String[] str = (String[])mv.get(i);
                String[] row = new String[jTable1.getColumnCount()];
                row[0]="" +(i+1);
                row[1]=str[4];
                row[2]=str[0];
                row[3]=str[1];
                row[4]=str[2];
                if(str[3].equals("2")) {
                    row[5]="learned-spoofed-active" ;   // status
                }
                else if(str[3].equals("3")) {
                    row[5]="learned-spoofed-inactive";   // status
                }
                else {
                    row[5]="";
                }
                // Status codes 2 and 3 were mapped to text just above; the VLAN value comes from
                // str[5], which is empty for rows without VPI/VCI.
                row[6]=str[5];
                ((DefaultTableModel)jTable1.getModel()).addRow(row);
            }
        }
        setBtnState(true);
        permitBtn.setEnabled(false);
        denyBtn.setEnabled(false);
        this.setNormalCursor();
    }

    public void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    /**
     * Export data is a vector whose element 0 is the row of column names, followed by the table's
     * data rows in display order.
     */
    public void exportBtn_actionPerformed(ActionEvent e) {
        ExportDialog dlg = ExportDialog.getInstance(UIUtil.getWindow(MACSpoofingStatusNew_Screen.this));
        dlg.addExportHeader("Title", "MAC Spoofing Status");
        dlg.addDefaultExportHeader(props);
       DefaultTableModel tm = (DefaultTableModel)jTable1.getModel();
        Vector tmpV = tm.getDataVector();
        Vector data = new Vector();
        Vector title = new Vector();
        //添加export title
        for (int k = 0; k < tm.getColumnCount(); k++) {
            title.add(tm.getColumnName(k));
        }
        data.add(0, title);

        //添加export data
        for (int i = 0; i < tmpV.size(); i++) {
            data.add(i+1, tmpV.get(i));
        }

        dlg.setExportData(data);
        dlg.setVisible(true);
    }

    /**
     * Reverses getMacAddress for OID indexing: "00:11:0a" becomes ".0.17.10". A part that is not
     * hex makes parseInt throw NumberFormatException.
     */
    public String getMacOid(String ss){
        String str = "";
        String[] Mac = ss.split(":");
        for (int i=0;i<Mac.length;i++){
            int tt = Integer.parseInt(Mac[i],16);
            str = str + "."+tt;
        }

        return str;
    }

    /**
     * Reads the action value for the selected MAC and port and enables only the buttons that would
     * change it.
     */
    public void jTable1_mouseClicked(MouseEvent e) {
        int selectRow = jTable1.getSelectedRow();
        if(selectRow == -1){
            return;
        }

        String portStr = "";
        // GE1 and GE2 rows use port index 0; any other slot-port is prefixed with "1-" and
        // converted by IfIndex.S_S_PtoIfIndex.
        if(!jTable1.getValueAt(selectRow,1).toString().equals("GE1") && !jTable1.getValueAt(selectRow,1).toString().equals("GE2")){
            portStr = "1-" +jTable1.getValueAt(selectRow,1).toString();
            portStr = IfIndex.S_S_PtoIfIndex(portStr);
        }
        else {
            portStr = "0";
        }
        String MacStr = getMacOid(jTable1.getValueAt(selectRow,4).toString());

        // Instance suffix is the six MAC components followed by the port index; permit and deny
        // build the same OID.
        String oid = ".1.3.6.1.4.1.3646.1300.7.1.9.3.1.2" + MacStr + "." + portStr;

        Object obj = miniDslamUtil.queryValues(oid, SnmpAPI.INTEGER);
        // On a timeout, refresh is re-enabled and isTimeout is set; on any other failure Deny
        // alone is offered.
        if (obj == null || obj instanceof SnmpNull) {
            if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT ){ // timeout
                SNMPUtil.showStatus(
                        UIUtil.getFrame(MACSpoofingStatusNew_Screen.this),
                        "Query Result",
                        "Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);
                isTimeout = true;
                this.setNormalCursor();
                refreshBtn.setEnabled(true);
                return;
            }
            permitBtn.setEnabled(false);
            denyBtn.setEnabled(true);
            return;
        }
        SnmpVar[] var = (SnmpVar[]) obj;
        if(var != null && var.length>0){
            // Value 0 (new) enables both buttons, 1 (permit) enables Deny only, and 2 (deny)
            // enables Permit only; any other value leaves the buttons as they were.
            if(var[0].toString().equals("0")){// new
                permitBtn.setEnabled(true);
                denyBtn.setEnabled(true);
            }
            else if(var[0].toString().equals("1")){//permit
                permitBtn.setEnabled(false);
                denyBtn.setEnabled(true);
            }
            else if(var[0].toString().equals("2")){//deny
                permitBtn.setEnabled(true);
                denyBtn.setEnabled(false);
            }
        }
    }

    /**
     * Runs an FDB check first and writes value 1 to the action OID only if the check passes; it
     * blocks the calling thread while polling.
     */
    public void permitBtn_actionPerformed(ActionEvent e) {
        int selectRow = jTable1.getSelectedRow();
        if(selectRow == -1){
            return;
        }
        String portStr = "";
        if(!jTable1.getValueAt(selectRow,1).toString().equals("GE1") && !jTable1.getValueAt(selectRow,1).toString().equals("GE2")){
            portStr = "1-" +jTable1.getValueAt(selectRow,1).toString();
            portStr = IfIndex.S_S_PtoIfIndex(portStr);
        }
        else {
            portStr = "0";
        }

        String MacStr = getMacOid(jTable1.getValueAt(selectRow,4).toString());


        String[] oid = new String[1];
        oid[0] = ".1.3.6.1.4.1.3646.1300.7.1.9.3.1.2" + MacStr + "." + portStr;
        SnmpVar[] var = new SnmpVar[1];
        var[0] = new SnmpInt(1);

        try {
            // Flags and CONFIG_ACTION must be set before checkFdb, because setResult may arrive at
            // any time after the request is sent.
            wait = true;
            error = false;

            CONFIG_ACTION = "Check FDB";
            // The VPI and VCI cells are parsed as integers here, together with the port index and
            // DEVICE_TYPE from the properties.
            FdbCheck.checkFdb(miniDslamUtil, 5, jTable1.getValueAt(selectRow,4).toString(),
                    Integer.parseInt(portStr), Integer.parseInt(jTable1.getValueAt(selectRow,2).toString()), Integer.parseInt(jTable1.getValueAt(selectRow,3).toString()), 1,
                   Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));

            // On timeout or error nothing is written; setResult has already shown any failure
            // message.
            boolean waitSuc = waitForResponce();
            if(!waitSuc) return;

            int res = FdbCheck.getCheckResult(miniDslamUtil,Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));

            // A result of -999 means no usable check result was read.
            if(res == -999){
                JOptionPane.showMessageDialog(UIUtil.getWindow(MACSpoofingStatusNew_Screen.this),"Check FDB Failed!");
                return;
            }

            // Only -1 from checkResult allows the write to go ahead; any other value stops here.
            int result = FdbCheck.checkResult(UIUtil.getWindow(MACSpoofingStatusNew_Screen.this),res);

            if(result != -1) return;

            setBtnState(false);
            this.setBusyCursor();

            // This write's outcome arrives in setResult, which re-enables the controls and starts
            // a re-query.
            miniDslamUtil.setValues(oid, var, SnmpAPI.INTEGER, "Modify Spoofed Action Permit");
       }
       catch (Exception ex){
           // Any exception, such as a cell that parseInt cannot read, clears CONFIG_ACTION so the
           // next result is handled as a write result.
           CONFIG_ACTION = "";
           ex.printStackTrace();
       }
    }

    /**
     * Writes value 2 to the selected entry's action OID directly, with no FDB check; controls stay
     * disabled until setResult runs.
     */
    public void denyBtn_actionPerformed(ActionEvent e) {
        int selectRow = jTable1.getSelectedRow();
        if(selectRow == -1){
            return;
        }
        setBtnState(false);
        this.setBusyCursor();
        String portStr = "";
        if(!jTable1.getValueAt(selectRow,1).toString().equals("GE1") && !jTable1.getValueAt(selectRow,1).toString().equals("GE2")){
            portStr = "1-" +jTable1.getValueAt(selectRow,1).toString();
            portStr = IfIndex.S_S_PtoIfIndex(portStr);
        }
        else {
            portStr = "0";
        }

        String MacStr = getMacOid(jTable1.getValueAt(selectRow,4).toString());


        String[] oid = new String[1];
        oid[0] = ".1.3.6.1.4.1.3646.1300.7.1.9.3.1.2" + MacStr + "." + portStr;
        SnmpVar[] var = new SnmpVar[1];
        var[0] = new SnmpInt(2);

        try {
            miniDslamUtil.setValues(oid, var, SnmpAPI.INTEGER, "Modify Spoofed Action Deny");
       }
      catch (Exception ex){
          ex.printStackTrace();
      }

    }

    /**
     * Holds the str arrays for one MAC; its toString serves both as the combo label and as the
     * grouping key in getValue.
     */
    private static class MacValue extends Vector{
        public String toString(){
            // Returns null for an empty group; getValue only creates groups that already contain
            // one entry.
            if(this != null && this.size() != 0){
                String[] str = (String[])this.get(0);
                return str[2];
            }
            return null;
        }
    }
}
