/*
 * Swing panel that lists a device's ARP proxy entries read over SNMP, with an administrative state
 * field above the table and Refresh and Export buttons below. setProperties supplies the
 * connection parameters. customInit then starts a background thread whose run method reads one
 * scalar value into the state field, queries four table columns together and turns each returned
 * row into a seven-column table row. Refresh starts that query again, and Export hands the column
 * names plus the current rows to the shared export dialog. destroy detaches listeners, interrupts
 * the thread and releases the SNMP helper's resources.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

public class ARPProxyTable_Screen extends JPanel implements CustomInterface,Runnable{
    
    /**
     * Set by setProperties; customInit reads cardIndex and portIndex from it and the export header
     * is built from it, so it must be set before either of those runs.
     */
    Properties                          props = null;
    private int cardIndex;
    private int portIndex;
    /**
     * Filled from props in setProperties and handed to the SNMP helper in customInit, before any
     * query thread starts.
     */
    private ParameterObject             po = new ParameterObject();
    /**
     * Stays null when the no-arg constructor is used, and the SNMP helper is then created with
     * null.
     */
    private Applet                      applet = null;
    /**
     * Created at the end of jbInit; every query in run goes through it, and its last error code
     * and text drive the failure dialogs.
     */
    private SNMPUtil                    miniDslamUtil = null;
    private Thread                      queryThread = null;
    boolean isThreadStop = false;

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    Border border1;
    JButton refreshBtn = new JButton();
    JButton exportBtn = new JButton();
    BorderLayout borderLayout2 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    MultiColorTable jTable1 = new MultiColorTable();
    JPanel jPanel3 = new JPanel();
    JLabel jLabel1 = new JLabel();
    /**
     * Read-only field that run fills with Enable or Disable.
     */
    JTextField jLabel2 = new JTextField();
    Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165,163,151));
    Border border3 = new TitledBorder(border2,"ARP Proxy");
    Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(158,158,158));
    Border border5 = new TitledBorder(border4,"ARP Proxy");
    Border border6 = BorderFactory.createEmptyBorder();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    
    public ARPProxyTable_Screen() {
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    public ARPProxyTable_Screen(Applet applet) {
        this.applet=applet;
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Places the state row at NORTH, the table at CENTER and the buttons at SOUTH, then creates
     * the SNMP helper last, after the constructor has already stored the applet.
     */
    void jbInit() throws Exception {
        border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165,163,151));
        this.setLayout(borderLayout1);
        jPanel2.setBorder(border1);
        jPanel1.setBorder(border1);
        jPanel1.setLayout(borderLayout2);
        refreshBtn.setText("Refresh");
        refreshBtn.addActionListener(new ARPProxyTable_Screen_refreshBtn_actionAdapter(this));
        exportBtn.setText("Export");
        exportBtn.addActionListener(new ARPProxyTable_Screen_exportBtn_actionAdapter(this));
        jPanel3.setLayout(gridBagLayout1);
        jLabel1.setText("Administrative State:");
        jLabel2.setBorder(BorderFactory.createLoweredBevelBorder());
        jLabel2.setEditable(false);
        jLabel2.setText("");
        jPanel3.setBorder(border5);
        this.add(jPanel1, BorderLayout.CENTER);
        this.add(jPanel2,  BorderLayout.SOUTH);
        jPanel2.add(refreshBtn, null);
        jPanel2.add(exportBtn, null);
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1, null);
        this.add(jPanel3, BorderLayout.NORTH);
        jPanel3.add(jLabel1,                 new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 83, 0, 0), 3, 0));
        jPanel3.add(jLabel2,                 new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 33, 2,55), 90, 0));
        
        // The columns must exist before run adds rows, and run's row array has the same seven
        // slots in this order.
        initTableHeader(jTable1);
        UIUtil.setAllComponentFont(this);
        miniDslamUtil = new SNMPUtil(applet);
        miniDslamUtil.setDebug(IPDSLAMConstants.debug);
    }
    
    /**
     * Installs a new model whose cells can never be edited, then adds the seven columns, so any
     * earlier model and its rows are dropped.
     */
    void initTableHeader(JTable jTable) {
        
        jTable.setModel(new DefaultTableModel() {
            
            public boolean isCellEditable(int r, int c) {
                return false;
            }
        });
        DefaultTableModel tableModel = (DefaultTableModel)jTable.getModel();
        
        tableModel.addColumn("No.");
        tableModel.addColumn("Slot-Port");
        tableModel.addColumn("IP Address");
        tableModel.addColumn("MAC");
        tableModel.addColumn("Flag");
        tableModel.addColumn("Packet Type");
        tableModel.addColumn("VLAN ID");
    }
    
    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }
    
    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }
    
    public void setBtnState(boolean flag) {
        refreshBtn.setEnabled(flag);
        exportBtn.setEnabled(flag);
    }
    
    /**
     * Setting the row count to zero also restarts numbering, because run numbers each new row from
     * the current row count.
     */
    public void clearScreen() {
        DefaultTableModel tableModel = (DefaultTableModel)jTable1.getModel();
        tableModel.setRowCount(0);
    }
    
    public void setProperties(Properties props) {
        this.props=props;
        po.setParameters(props);
    }
    
    /**
     * Must follow setProperties: a null props throws here, and a missing or non-numeric cardIndex
     * or portIndex makes Integer.parseInt throw before the query thread starts.
     */
    public void customInit(Applet applet) {
        
        miniDslamUtil.setParameterObject(po);
        cardIndex=Integer.parseInt(props.getProperty("cardIndex"));
        portIndex=Integer.parseInt(props.getProperty("portIndex"));
        startQueryThread();
    }
    /**
     * Removes listeners before stopping the thread, and releases the SNMP helper last.
     */
    public void destroy() {
        RemoveListener.removeAllListener(this);
        stopQueryThread();
        miniDslamUtil.releaseResources();
    }
    
    /**
     * Each call runs a complete query on a new thread, and the field keeps only the latest thread
     * for stopQueryThread to interrupt.
     */
    public void startQueryThread(){
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }
    
    /**
     * Interrupts the current query thread, if any, and forgets it without waiting for it to
     * finish.
     */
    public void stopQueryThread(){
        isThreadStop = true;
        if(queryThread != null){
            queryThread.interrupt();
        }
        queryThread =null;
    }
    
    /**
     * Shows the busy cursor, disables both buttons and empties the table while querying; every
     * return path and the normal end restore the normal cursor.
     */
    public void run(){
        setBusyCursor();
        setBtnState(false);
        clearScreen();
        
        // Column OIDs queried as one multi-row request; each returned row holds their values in
        // this order, read below as indexes 0 to 3.
        String oidStr[]= new String[]{".1.3.6.1.4.1.3646.1300.100.17.2.3.1.4",".1.3.6.1.4.1.3646.1300.100.17.2.3.1.5",
        ".1.3.6.1.4.1.3646.1300.100.17.2.3.1.6",".1.3.6.1.4.1.3646.1300.100.17.2.3.1.7"};
        
        try{//adminStatus
            // When present, the result is an array whose first element is read as an integer.
            Object rtObj = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.100.17.1.1.0",SNMPUtil.QUERY_TYPE_MULTI);
            if (rtObj != null && !(rtObj instanceof SnmpNull)) {
                SnmpVar[] rtVar = (SnmpVar[])rtObj;
                int adminStatus = ((SnmpInt) rtVar[0]).intValue();
                // Only the value 1 shows Enable; any other value shows Disable.
                if(adminStatus==1){
                    jLabel2.setText("Enable");
                }else{
                    jLabel2.setText("Disable");
                }
            }else{
                // A null or SnmpNull result ends run early. A timeout gets a fixed message, and
                // any other error shows the helper's last error text.
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                    SNMPUtil.showStatus(UIUtil.getWindow(this),"Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",
                    0);
                else
                    SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", miniDslamUtil.getLastErrorString(),
                    0);
                refreshBtn.setEnabled(true);
                setNormalCursor();
                return;
            }
        } catch (Exception e) {
            // A cast or index failure in this step is only printed, and run goes on to the table
            // query.
            e.printStackTrace();
        }
        // Refilled for every row; DefaultTableModel.addRow copies the array's values into a new
        // row, so rows already added are not changed.
        String rowStr[] = new String[7];
        try{
            Object rtObj = miniDslamUtil.queryValues(oidStr, null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            // If the result is empty and the error code is 0, no dialog is shown and the table is
            // simply left empty.
            if (rtObj == null || (rtObj instanceof SnmpNull)) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                    SNMPUtil.showStatus(UIUtil.getWindow(this),"Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",
                    0);
                else if(miniDslamUtil.getLastErrorCode() != 0)
                    SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", miniDslamUtil.getLastErrorString(),
                    0);
                setBtnState(true);
                setNormalCursor();
                return;
            }else{
                
                SnmpVarBind[][] rtVar = (SnmpVarBind[][])rtObj;
                for (int i=0; i<rtVar.length ; i++){
                    String ipAddress=rtVar[i][0].toString();
                    String flagstr=rtVar[i][1].toString();
                    String packetTypestr=rtVar[i][2].toString();
                    String vlanidstr=rtVar[i][3].toString();
                    // the OID ends with the physical port index followed by the four IP address octets
                    int ArrayOID[] = rtVar[i][0].getObjectID().toIntArray();
                    // For a column 0 OID ending in 7.192.168.1.20, the string "7" is passed here.
                    String slotPort=IfIndex.PhysicalIndextoS_P(""+ArrayOID[ArrayOID.length-5]);
                    // A row whose slot-port text does not start with NC is not shown and does not
                    // use up a row number.
                    if(!slotPort.startsWith("NC")){
                        continue;
                    }
                    
                    // Numbered from the current row count, so the numbers stay 1, 2, 3 even when
                    // rows in between are skipped.
                    rowStr[0]=String.valueOf(jTable1.getRowCount()+1);
                    rowStr[1]=slotPort;
                    // With the OID above, the IP column becomes 192.168.1.20.
                    rowStr[2]=ArrayOID[ArrayOID.length-4]+"." +ArrayOID[ArrayOID.length-3]+"." +ArrayOID[ArrayOID.length-2]+"." +ArrayOID[ArrayOID.length-1] ;
                    // Takes the text after the last ':' of column 0's printed value; ipAddress
                    // holds that same text, so its lastIndexOf gives the position.
                    rowStr[3]=rtVar[i][0].toString().substring(ipAddress.lastIndexOf(":")+1,ipAddress.length());
                    // A flag of exactly "0" after the last ':' shows Dynamic, and any other text
                    // shows Static.
                    rowStr[4]=(flagstr.substring(flagstr.lastIndexOf(":")+1,flagstr.length()).equals("0"))?"Dynamic":"Static";
                    // Trimmed before matching. Codes 0 to 4 and 7 are mapped to names.
                    String packetType =packetTypestr.substring(packetTypestr.lastIndexOf(":")+1,packetTypestr.length()).trim();
                    if(packetType.equals("0")){
                        rowStr[5] = "ARPRequset";
                    }else if(packetType.equals("1")){
                        rowStr[5] ="ARPResponse";
                    }else if(packetType.equals("2")){
                        rowStr[5] = "IP";
                    }else if(packetType.equals("3")){
                        rowStr[5] = "DHCP";
                    }else if(packetType.equals("4")){
                        rowStr[5] = "IGMP";
                    }else if(packetType.equals("7")){
                        rowStr[5] = "Manual";
                    }
                    // The VLAN ID is the text after the last ':' of column 3's printed value.
                    rowStr[6] =vlanidstr.substring(vlanidstr.lastIndexOf(":")+1,vlanidstr.length());
                    ((DefaultTableModel)jTable1.getModel()).addRow(rowStr);
                }
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
        // Reached after the loop, or after an exception has been printed, and re-enables both
        // buttons.
        setBtnState(true);
        setNormalCursor();
    }
    
    /**
     * Stand-alone test window built with the no-arg constructor, so the helper holds a null applet
     * until SNMPUtil.initForTest is given the panel.
     */
    public static void main(String args[]) {
        JFrame frame = new JFrame();
        frame.setTitle("Trunk ARP Proxy Table");
        frame.setSize(600, 480);
        ARPProxyTable_Screen p=new ARPProxyTable_Screen();
        frame.getContentPane().add(p);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        SNMPUtil.initForTest(p);
    }
    
    /**
     * Reached through the portCb adapter; like Refresh, it starts a new query thread.
     */
    void portCb_actionPerformed(ActionEvent e) {
        this.startQueryThread();
    }
    
    void refreshBtn_actionPerformed(ActionEvent e) {
        this.startQueryThread();
    }
    
    /**
     * Builds a Vector whose first element is the column-name Vector and whose next elements are
     * the model's row Vectors in model order, so a header and three rows give four elements.
     */
    void exportBtn_actionPerformed(ActionEvent e) {
        ExportDialog dialog=ExportDialog.getInstance(UIUtil.getWindow(this));
        dialog.addExportHeader("Title","Trunk ARP Proxy Table");
        // Adds the default headers derived from props, so setProperties must have run first.
        dialog.addDefaultExportHeader(this.props);
        
        DefaultTableModel tableModel = (DefaultTableModel)jTable1.getModel();
        Vector rowData=tableModel.getDataVector();
        Vector exportData=new Vector();
        Vector columnName=new Vector();
        for(int i=0;i<tableModel.getColumnCount();i++){
            columnName.add(tableModel.getColumnName(i));
        }
        exportData.add(0,columnName);
        for(int i=0;i<rowData.size();i++){
            exportData.add(rowData.get(i));
        }
        
        dialog.setExportData(exportData);
        dialog.setVisible(true);
    }
    
}
