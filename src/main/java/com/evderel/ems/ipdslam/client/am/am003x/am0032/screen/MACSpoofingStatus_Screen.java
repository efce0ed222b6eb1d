/*
 * Queries a device over SNMP for ports whose status value has bit 30 set. For each such port it
 * reads the port's entries, keeps those with status 2 or 3, and groups them by MAC address into a
 * combo box. Choosing a MAC shows that MAC's entries in a read-only table, and the table can be
 * exported. jbInit builds the layout and the SNMPUtil, setProperties fills po, and customInit
 * hands po to SNMPUtil and starts a background thread whose run calls getvalue and then
 * addValueToList. The value Vector carries results from the query thread to the combo box, and the
 * combo handler fills the table from the chosen group.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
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
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

public class MACSpoofingStatus_Screen extends JPanel implements CustomInterface,
                                                                java.lang.Runnable,
                                                                ConfigResultListener {

	/**
	 * Parameters copied in by setProperties and handed to miniDslamUtil in customInit.
	 */
	private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    private SNMPUtil miniDslamUtil = null;

    private java.lang.Thread queryThread = null;
    /**
     * Set by getvalue when a query fails with any error, not only a timeout, so that run stops
     * before filling the combo box.
     */
    private boolean isTimeout = false;
    private boolean isThreadStop = false;
    private Properties props = null;
    /**
     * MacValue groups found by the last getvalue and read by addValueToList.
     */
    private Vector value = null;

    /**
     * Four per-port columns; getvalue appends the ifIndex and a suffix from 1 to 8 to each, and
     * reads the results as VPI, VCI, MAC and status in that order.
     */
    private String [] fdbOID = new String[]{".1.3.6.1.4.1.3646.1300.100.1.9.1.2",
            ".1.3.6.1.4.1.3646.1300.100.1.9.1.3",
            ".1.3.6.1.4.1.3646.1300.100.1.9.1.4",
            ".1.3.6.1.4.1.3646.1300.100.1.9.1.5"};
    /**
     * Builds the UI with no applet, so SNMPUtil is created with a null applet; a failure in jbInit
     * is only printed, which leaves the panel partly built.
     */
    public MACSpoofingStatus_Screen() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The applet field must be set before jbInit runs, because jbInit passes it to the SNMPUtil
     * constructor.
     */
    public MACSpoofingStatus_Screen(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Shows the panel alone in a 600x480 frame; SNMPUtil.initForTest receives the panel as its
     * CustomInterface once the frame is visible.
     */
    public static void main(String args[]) {
        JFrame frame = new JFrame();
        frame.setTitle("MAC Spoofing Status");
        frame.setSize(600, 480);
        MACSpoofingStatus_Screen thisApp = new MACSpoofingStatus_Screen();
        frame.getContentPane().add(thisApp);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        SNMPUtil.initForTest((CustomInterface)thisApp);
    }

    //Component initialization
    private void jbInit() throws Exception  {
        this.setLayout(borderLayout1);
        jPanel1.setBorder(border1);
        jPanel1.setLayout(borderLayout3);
        jPanel3.setBorder(border1);
        jPanel2.setBorder(border1);
        jPanel2.setLayout(flowLayout1);
        this.setBorder(border1);
        refreshBtn.setText("Refresh");
        refreshBtn.addActionListener(new MACSpoofingStatus_Screen_refreshBtn_actionAdapter(this));
        exportBtn.setToolTipText("");
        exportBtn.setText("Export");
        exportBtn.addActionListener(new MACSpoofingStatus_Screen_exportBtn_actionAdapter(this));
        jLabel1.setText("Spoofed MAC Address:");
        flowLayout1.setAlignment(FlowLayout.LEFT);
        jComboBox1.setPreferredSize(new Dimension(220, 24));
        jComboBox1.addActionListener(new MACSpoofingStatus_Screen_jComboBox1_actionAdapter(this));
        this.add(jPanel3, BorderLayout.SOUTH);
        jPanel3.add(refreshBtn);
        jPanel3.add(exportBtn);
        jScrollPane1.getViewport().add(jTable1);
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        this.add(jPanel1, BorderLayout.CENTER);
        this.add(jPanel2, BorderLayout.NORTH);
        jPanel2.add(jLabel1);
        jPanel2.add(jComboBox1);
        initTableHeader(jTable1);
        UIUtil.setAllComponentFont(this);

        // Created after the layout is built, using the applet field that the constructor set
        // beforehand; customInit and getvalue rely on this object existing.
        this.miniDslamUtil = new SNMPUtil(applet);

        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        this.miniDslamUtil.setConfigResultListener(this);
    }

    void initTableHeader(JTable table) {
        // Cells are read-only; the six columns added below must match the six-element rows built
        // in jComboBox1_actionPerformed and the header row that exportBtn_actionPerformed writes.
        table.setModel(new DefaultTableModel() {
            public boolean isCellEditable(int row, int col) {
                return false;
            }
        });
        DefaultTableModel model = (DefaultTableModel)table.getModel();
        model.addColumn("No.");
        model.addColumn("Slot-Port");
        model.addColumn("VPI");
        model.addColumn("VCI");
        model.addColumn("MAC Address");
        model.addColumn("Status");
    }

    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Locks or unlocks refresh, export and the MAC selector together while a query or a table fill
     * is running.
     */
    public void setBtnState(boolean inFlag) {
        refreshBtn.setEnabled(inFlag);
        exportBtn.setEnabled(inFlag);
        jComboBox1.setEnabled(inFlag);
    }

    /**
     * Removes only the table rows; the combo box and value are left as they are.
     */
    public void clearScreen() {
        DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
        model.setRowCount(0);
    }


    /**
     * Keeps the raw Properties for the export header and loads them into po for queries; call this
     * before customInit.
     */
    public void setProperties(Properties inProps) {
        this.props = inProps;
        po.setParameters(inProps);
    }

    /**
     * The applet argument is not used; this passes po to SNMPUtil and starts the first query.
     */
    public void customInit(Applet applet) {
        miniDslamUtil.setParameterObject(po);
        startQueryThread();
    }

    public void destroy() {
        stopQueryThread();
    }

    /**
     * Each call starts a new thread running run(); any earlier thread reference is replaced here
     * without being interrupted.
     */
    public void startQueryThread() {
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    public void stopQueryThread() {
        isThreadStop = true;
        if (queryThread != null) queryThread.interrupt();
        queryThread = null;
    }

    /**
     * Runs on the query thread. It disables the controls, empties the table, fills value through
     * getvalue and then fills the combo box. When isTimeout is set it returns early, so export and
     * the combo box stay disabled and only refresh is re-enabled, by getvalue.
     */
    public void run() {
    	setBusyCursor();
    	setBtnState(false);
        clearScreen();
        isTimeout = false;

        getvalue();

        if(isTimeout) {
            return;
        }
        addValueToList();

        setBtnState(true);
        setNormalCursor();
    }

    public void addValueToList() {
        // Rebuilds the selector from value: one MacValue for each distinct MAC, labelled by its
        // toString, or the single string "none" when nothing was found.
        jComboBox1.removeAllItems();
        if(value != null && value.size() > 0)
            for(int i=0;i<value.size();i++)
            {
                jComboBox1.addItem((MacValue)value.get(i));
            }
        else
            jComboBox1.addItem("none");
    }

    /**
     * Walks a multi-row table of port status values. For each row with bit 30 set, it queries
     * eight entries of the four fdbOID columns and keeps the entries with status 2 or 3, grouped
     * by MAC in value.
     */
    public void getvalue()
    {
        // A fresh Vector on every call, so a failed query leaves value empty rather than holding
        // old results.
        value = new Vector();
        Object obj = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.100.12.1.3.1.1.4", null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
        if(obj != null && !(obj instanceof SnmpNull)) {
            SnmpVarBind [] [] varBinds2D = (SnmpVarBind[][])obj;
            if(varBinds2D != null && varBinds2D.length > 0) {
                for(int index1 = 0; index1 < varBinds2D.length; index1++) {
                    long Port_Status = Long.parseLong(varBinds2D[index1][0].getVariable().toString());
                    // Keeps only bit 30 (1073741824 = 2^30). For example, 1073741825 gives
                    // 1073741824, which divided by the mask is 1 and passes; 5 gives 0 and the row
                    // is skipped.
                    long tmp2 = Port_Status & 1073741824L;
                    if(Math.abs((int)(tmp2/1073741824L)) == 1){
                        // The sixteenth OID sub-identifier (index 15) is turned into an ifIndex,
                        // which supplies the slot and port parts and the per-port OID suffix.
                        int[] tmpar = varBinds2D[index1][0].getObjectID().toIntArray();
                        String ifIndex = IfIndex.PhysicalIndextoIfIndex(""+tmpar[15]);
                        String[] tmp = IfIndex.IfIndextoSSP(ifIndex);
                        String slot = tmp[1];
                        // Rows whose slot part, element 1 of IfIndextoSSP, is "5" are skipped.
                        if(slot.equals("5"))
                            continue;
                        // The same fixed suffixes, 1 to 8, are queried for every port.
                        for(int i=1;i<=8;i++){
                            String[] capacityOID = new String[fdbOID.length];
                            for(int j=0;j<fdbOID.length;j++)
                                capacityOID[j] = fdbOID[j] + "." + ifIndex + "." +i;
                            SnmpVar [] snmpVar = (SnmpVar[])miniDslamUtil.queryValues(capacityOID, SNMPUtil.QUERY_TYPE_MULTI);
                            if(snmpVar != null && snmpVar.length > 0){
                                // Entry layout: [0] and [1] are shown as VPI and VCI, [2] is the
                                // formatted MAC, [3] the raw status and [4] the slot-port text;
                                // jComboBox1_actionPerformed and MacValue rely on these positions.
                                String [] tmp1 = new String[5];
                                tmp1[0] = snmpVar[0].toString();
                                tmp1[1] = snmpVar[1].toString();
                                tmp1[2] = toMac(snmpVar[2].toString());
                                tmp1[3] = snmpVar[3].toString();
                                tmp1[4] = IfIndex.IfIndextoS_P(ifIndex);
                                if(tmp1[3].equals("2") || tmp1[3].equals("3")) //status: 2-learned-spoofed-active, 3-learned-spoofed-inactive
                                {
                                    // An entry joins the group whose MAC equals tmp1[2]; otherwise
                                    // it starts a new group.
                                    if(value.size() <= 0){
                                        MacValue vals = new MacValue();
                                        vals.add(tmp1);
                                        value.add(vals);
                                    }else{
                                        boolean isFound = false;
                                        for(int k=0;k<value.size();k++){
                                            MacValue vals = (MacValue)value.get(k);
                                            if(vals.toString().equals(tmp1[2])){
                                                isFound = true;
                                                // The matched group is removed and appended again,
                                                // so the MAC most recently extended moves to the end
                                                // of the combo order; the break stops the loop over
                                                // the Vector that was just changed.
                                                value.remove(vals);
                                                vals.add(tmp1);
                                                value.add(vals);
                                                break;
                                            }
                                        }
                                        if(!isFound){
                                            MacValue vals = new MacValue();
                                            vals.add(tmp1);
                                            value.add(vals);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {

            // error code 22: request timed out
            if( miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT ) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only." ,  javax.swing.JOptionPane.ERROR_MESSAGE);
            } else {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString() ,  javax.swing.JOptionPane.ERROR_MESSAGE);
            }
            // The flag is cleared at the start of each run.
            isTimeout = true;
            // Restores the cursor and refresh here because run returns before its own cleanup once
            // isTimeout is set.
            setNormalCursor();
            refreshBtn.setEnabled(true);
        }
    }

    /**
     * Turns the first six characters into two-digit lowercase hex joined by dashes; characters
     * with codes 0, 17, 34, 51, 68 and 85 give 00-11-22-33-44-55. An input shorter than six
     * characters throws StringIndexOutOfBoundsException.
     */
    public String toMac(String inStr)
    {
        String[] tmp = new String[6];
        for(int i=0;i<6;i++)
        {
            tmp[i] = Integer.toHexString(inStr.charAt(i));
            // Pads single-digit values, such as 10 giving a, to 0a; codes above 255 keep their
            // extra digits.
            if(tmp[i].length() == 1)
                tmp[i] = "0"+tmp[i];
        }
        StringBuffer  ret = new StringBuffer();
        ret.append(tmp[0]);
        ret.append("-");
        ret.append(tmp[1]);
        ret.append("-");
        ret.append(tmp[2]);
        ret.append("-");
        ret.append(tmp[3]);
        ret.append("-");
        ret.append(tmp[4]);
        ret.append("-");
        ret.append(tmp[5]);
        return ret.toString();
    }

    public void setResult(ConfigResultEvent e) {
    }

    /**
     * Runs on a user selection and also on the selection changes that addValueToList causes while
     * it refills the combo box; it lists one table row for each entry of the chosen MacValue.
     */
    public void jComboBox1_actionPerformed(ActionEvent e) {
    	setBusyCursor();
    	setBtnState(false);
        clearScreen();

        // After removeAllItems the selection can be null; nothing is listed then.
        if(jComboBox1.getSelectedItem() != null && !jComboBox1.getSelectedItem().toString().equals("none"))
        {
            MacValue vals = (MacValue)jComboBox1.getSelectedItem();
            for(int i=0;i<vals.size();i++)
            {
                String[] tmp = (String[])vals.get(i);
                String[] row = new String[6];
                //No.
                row[0]  = ""+(i+1);
                //Slot
                row[1] = tmp[4];
                //VPI
                row[2] = tmp[0];
                //VCI
                row[3] = tmp[1];

                row[4] = tmp[2];
                //state
                if(tmp[3].equals("2"))
                    row[5] = "learned-spoofed-active";
                else if(tmp[3].equals("3"))
                    row[5] = "learned-spoofed-inactive";
                else
                    row[5] = "";
                ((DefaultTableModel)jTable1.getModel()).addRow(row);
            }
        }
        setBtnState(true);
        setNormalCursor();
    }

    public void refreshBtn_actionPerformed(ActionEvent e) {
        // Queries the device again and rebuilds the list.
        startQueryThread();
    }

    /**
     * Exports what the table shows at the moment, which is only the selected MAC's rows: row 0
     * holds the column names and the rows after it follow the table's data vector in order.
     */
    public void exportBtn_actionPerformed(ActionEvent e) {
        ExportDialog exportPropUI = ExportDialog.getInstance(UIUtil.getWindow(this));

        exportPropUI.addExportHeader("Title", "MAC Spoofing Status");
        // Uses the props stored by setProperties for the standard header fields.
        exportPropUI.addDefaultExportHeader(props);

        DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
        Vector data = model.getDataVector();

        Vector printData = new Vector();
        Vector colName = new Vector();
        int i = 0;
        for(i=0;i<model.getColumnCount();i++)
            colName.add(model.getColumnName(i));
        printData.add(0,colName);

        for(i=0;i<data.size();i++) {
            printData.add(i+1, data.get(i));
        }

        exportPropUI.setExportData(printData);
        exportPropUI.setVisible(true);
    }
    /**
     * A group of String[5] entries that share one MAC. toString returns the first entry's MAC,
     * which labels the group in the combo box and is the key getvalue compares against; an empty
     * group returns null.
     */
    private static class MacValue extends Vector {
        public String toString()
        {
            if (this == null || this.size() == 0) {
                return null;
            }
            return ((String[])this.get(0))[2];
        }
    }
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    JButton refreshBtn = new JButton();
    JButton exportBtn = new JButton();
    JScrollPane jScrollPane1 = new JScrollPane();
    MultiColorTable jTable1 = new MultiColorTable();
    BorderLayout borderLayout3 = new BorderLayout();
    JLabel jLabel1 = new JLabel();
    FlowLayout flowLayout1 = new FlowLayout();
    /**
     * Holds MacValue items or the string "none"; jComboBox1_actionPerformed checks for "none"
     * before casting.
     */
    JComboBox jComboBox1 = new JComboBox();
}
