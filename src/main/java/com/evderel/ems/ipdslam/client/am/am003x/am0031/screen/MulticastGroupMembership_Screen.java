/*
 * Shows, for one multicast group at a time, which ports of a four-slot chassis belong to that
 * group, using SNMP queries. refreshList reads the device's IGMP mode into sysManageIgmp. It then
 * fills the group list: MACVLAN entries in snooping mode (1) and dotted IP strings in proxy mode
 * (2). Each settled list selection or Refresh click starts a thread that runs run(). run() clears
 * the table and uses sysManageIgmp to pick refreshIgmpSnoopTable or refreshIgmpProxyTable, which
 * turn a returned port bitmask into a grid of "true"/"false" cells. setProperties must be called
 * before customInit, because customInit hands the filled ParameterObject to the SNMP helper before
 * the first query.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.VLANMembershipTable;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;
import com.borland.jbcl.layout.VerticalFlowLayout;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
 * Implements CustomInterface so the host can drive setProperties, customInit and destroy, and
 * Runnable so run() performs the per-group query off the caller's thread.
 */
public class MulticastGroupMembership_Screen extends JPanel implements CustomInterface,Runnable
{

    /**
     * Kept after setProperties so exportBtn_actionPerformed can add the default export header from
     * the same properties.
     */
    Properties props = null;

    /**
     * Cleared by startQueryThread and set by stopQueryThread; each table refresh method checks it
     * once, just before sending its SNMP query.
     */
    boolean isThreadStop=false;

    //reference variables
    private ParameterObject po = new ParameterObject();
    private Applet        applet      = null;
    private SNMPUtil      miniDslamUtil = null;

    /**
     * Holds only the latest thread started by startQueryThread; stopQueryThread interrupts that
     * one and drops the reference.
     */
    private Thread        queryThread   = null;

    /**
     * Mode read by refreshList: 1 selects the snooping path, 2 the proxy path, 3 means both are
     * off, and -1 means the query failed. customInit, run and refreshBtn_actionPerformed all
     * branch on it.
     */
    private int           sysManageIgmp;

    /**
     * Legend icons for the Member and Nonmember labels in the side panel; paths are resolved in
     * jbInit.
     */
    ImageIcon memberIcon = null;
    ImageIcon nonMemberIcon = null;

    // layout
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JScrollPane jScrollPane1 = new JScrollPane();
    BorderLayout borderLayout2 = new BorderLayout();
    /**
     * Grid whose model initTableHeader replaces; the refresh methods fill its cells with "true",
     * "false", "" or null strings.
     */
    JTable jTable1 = new VLANMembershipTable();
    JButton exportBtn = new JButton();
    VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
    JScrollPane jScrollPane2 = new JScrollPane();
    /**
     * Single-selection group list whose selection drives the query thread; it holds MACVLAN
     * objects in snooping mode and dotted IP strings in proxy mode.
     */
    JList jList1 = new JList();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    /**
     * Read-only field under the Member Count label, filled from the second value of the proxy
     * query.
     */
    JTextField jTextField1 = new JTextField();
    /**
     * Read-only field under the Up Time label, filled from the third value of the proxy query.
     */
    JTextField jTextField2 = new JTextField();
    JScrollPane jScrollPane3 = new JScrollPane();
    /**
     * Read-only pane under the Last Reporter label, filled from the first value of the proxy
     * query.
     */
    JTextPane jTextPane1 = new JTextPane();
    JButton refreshBtn = new JButton();

    /**
     * Leaves applet null, as main does, so jbInit builds the SNMP helper with a null applet.
     */
    public MulticastGroupMembership_Screen() {
        try
        {
            jbInit();
        }
        catch(Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * The applet is stored before jbInit runs because jbInit passes it to the SNMPUtil
     * constructor.
     */
    public MulticastGroupMembership_Screen(Applet applet) {
        this.applet = applet;
        try
        {
            jbInit();
        }
        catch(Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Lays out the panel: buttons in the south, a column of group details and the legend in the
     * east, and the membership table in the center. The two constructors catch and print any
     * exception thrown here.
     */
    private void jbInit() throws Exception
    {
        setLayout(borderLayout1);
        jPanel1.setLayout(borderLayout2);
        exportBtn.setText("Export");
        exportBtn.addKeyListener(new MulticastGroupMembership_Screen_exportBtn_keyAdapter(this));
        exportBtn.addActionListener(new MulticastGroupMembership_Screen_exportBtn_actionAdapter(this));
        jPanel3.setLayout(verticalFlowLayout1);
        jList1.setSelectionForeground(Color.white);
        jList1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jPanel3.setBorder(border1);
        jPanel3.setPreferredSize(new Dimension(150, 138));
        jScrollPane1.setBorder(null);
        jLabel1.setText("Group IP: ");
        jLabel2.setText("Last Reporter: ");
        jLabel3.setText("Member Count: ");
        jLabel4.setText("Up Time (sec): ");
        jLabel5.setToolTipText("");
        jLabel5.setText("Nonmember");
        jLabel6.setText("Member");
        jTextPane1.setPreferredSize(new Dimension(59, 44));
        jScrollPane2.setMinimumSize(new Dimension(20, 50));
        jScrollPane2.setPreferredSize(new Dimension(136, 200));
        jPanel2.setBorder(border1);
        jPanel1.setBorder(border1);
         refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new MulticastGroupMembership_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new MulticastGroupMembership_Screen_refreshBtn_actionAdapter(this));
        add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(refreshBtn, null);
        jPanel2.add(exportBtn, null);
        add(jPanel3, BorderLayout.EAST);
        jPanel3.add(jLabel1, null);
        jPanel3.add(jScrollPane2, null);
        jScrollPane2.getViewport().add(jList1, null);
        jPanel3.add(jLabel2, null);
        jPanel3.add(jScrollPane3, null);
        jScrollPane3.getViewport().add(jTextPane1, null);
        jPanel3.add(jLabel3, null);
        jPanel3.add(jTextField1, null);
        jPanel3.add(jLabel4, null);
        jPanel3.add(jTextField2, null);
        jPanel3.add(jLabel6, null);
        jPanel3.add(jLabel5, null);
        add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1, null);
        jTextField1.setEditable(false);
        jTextField2.setEditable(false);
        jTextPane1.setEditable(false);
        //set the icon
        if (IPDSLAMConstants.debug)
        {
             // Icon paths are relative to the working directory; the debug flag picks a location
             // one level up.
             memberIcon = new ImageIcon("../webnms/icons/VlanMember.png");
             nonMemberIcon = new ImageIcon("../webnms/icons/VlanNonMember.png");
        }
        else
        {
            memberIcon = new ImageIcon("icons/VlanMember.png");
            nonMemberIcon = new ImageIcon("icons/VlanNonMember.png");
        }
        jLabel6.setIcon(memberIcon);
        jLabel5.setIcon(nonMemberIcon);

        // add 12 colums to table
        initTableHeader(jTable1);

        // The helper has no query parameters yet; customInit supplies them through
        // setParameterObject before the first query.
        miniDslamUtil = new SNMPUtil(applet);
        // Runs last so the font reaches every component added above.
        UIUtil.setAllComponentFont(this);
    }

    /**
     * Replaces the model with one whose cells are never editable, then adds 12 columns: Slot,
     * PortList and the port offsets 1 to 10 within a row. Every row that the other methods add
     * must hold 12 entries in this order.
     */
    void initTableHeader(JTable table) {
        table.setModel(new DefaultTableModel() {
            public boolean isCellEditable(int row, int column) {
                    return false;
            }
        });
        DefaultTableModel mod = (DefaultTableModel)table.getModel();
        mod.addColumn("Slot");
        mod.addColumn("PortList");
        mod.addColumn("1");
        mod.addColumn("2");
        mod.addColumn("3");
        mod.addColumn("4");
        mod.addColumn("5");
        mod.addColumn("6");
        mod.addColumn("7");
        mod.addColumn("8");
        mod.addColumn("9");
        mod.addColumn("10");
    }

    public void setNormalCursor()
    {
        setCursor(UIUtil.getNormalCursor());
    }

    /**
     * The refresh paths call this with false before a query and with true after it, so neither
     * button can start a second action mid-query.
     */
    public void setBtnState(boolean state)
    {
        exportBtn.setEnabled(state);
        refreshBtn.setEnabled(state);
    }

    // implement CustomInterface
    public void setProperties(Properties p)
    {
        // Must run before customInit, since the ParameterObject filled here is what the SNMP
        // helper uses for every query.
        props = p;
        po.setParameters(props);
    }

    /**
     * refreshList runs first and sets sysManageIgmp and the list contents. On -1 or 3 the method
     * returns before attaching the selection listener, so list clicks then start no query.
     */
    public void customInit(Applet applet)
    {
        miniDslamUtil.setParameterObject(po);
        //set initial visible
        refreshList();

        if(sysManageIgmp == -1 || sysManageIgmp == 3)
            return;

        // Adjusting events are ignored, so one completed selection change starts exactly one query
        // thread.
        jList1.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                if(!e.getValueIsAdjusting())
                        startQueryThread();
            }
        });

        // Selecting index 0 fires the listener above, which starts the thread that fills the
        // table; with no groups, a static empty grid is drawn instead.
        if(jList1.getModel().getSize() != 0)
            jList1.setSelectedIndex(0); //trigger the query
        else{ //no groups: show the empty port layout
            // The grid has 21 rows of 12 cells. Each of the four slots takes five rows of ten
            // ports (48 ports, so its fifth row uses only eight), and row 20 is the NC/GE row with
            // two port cells.
            String[][] rowdata = new String[21][12];
            rowdata[0][0] = "LC1";
            rowdata[5][0] = "LC2";
            rowdata[10][0] = "LC3";
            rowdata[15][0] = "LC4";
            rowdata[20][0] = "NC";
            rowdata[20][1] = "GE";
            rowdata[20][2] = "false";
            rowdata[20][3] = "false";
            rowdata[20][4] = "";
            rowdata[20][5] = "";
            rowdata[20][6] = "";
            rowdata[20][7] = "";
            rowdata[20][8] = "";
            rowdata[20][9] = "";
            rowdata[20][10] = "";
            rowdata[20][11] = "";

            // Slot i owns rows i*5 to i*5+4; only its first row carries the slot name, and every
            // row carries its port range.
            for(int i = 0;i < 4;i++)
            {
                rowdata[i*5][1] = "01--10";
                rowdata[i*5 + 1][1] = "11--20";
                rowdata[i*5 + 2][1] = "21--30";
                rowdata[i*5 + 3][1] = "31--40";
                rowdata[i*5 + 4][1] = "41--48";
            }

            // Marks every port cell "false" except columns 10 and 11 of each slot's fifth row (i =
            // 4, 9, 14, 19), which stay null. For example, i = 4 and j = 10 gives (4+1)%5 == 0, so
            // the cell is skipped, matching the 41--48 range.
            for(int i = 0;i < 20;i++)
                  for(int j = 2;j < 12;j++)
                    if((j != 10 && j != 11) || ((i + 1) % 5 != 0))
                          rowdata[i][j] = "false";

            // Rows are appended in index order, so the NC row ends up last.
            for(int i = 0;i < 21;i++)
            {
                ((DefaultTableModel)jTable1.getModel()).addRow(rowdata[i]);
            }
        }
    } // end customInit

    /**
     * Stops any running query thread when the host tears the screen down.
     */
    public void destroy()
    {
        stopQueryThread();
    }

    /* get the IGMP mode: 3 -> IGMP disabled, -1 -> query failed */
    public int getSystemManageIgmp()
    {
        // Sends a single scalar query; the first returned variable's text is parsed as an int. A
        // non-numeric reply throws NumberFormatException out through refreshList.
        String oid = ".1.3.6.1.4.1.3646.1300.6.1.16.3.1.0";
        Object queryResult = miniDslamUtil.queryValues(oid,SNMPUtil.QUERY_TYPE_MULTI);

        SnmpVar[] result;
        if(queryResult != null && !(queryResult instanceof SnmpNull))
        {        result = (SnmpVar[])queryResult;
                return Integer.parseInt(result[0].toString());
        }

        // A null or SnmpNull reply is reported as -1, which refreshList treats as a timeout or
        // error.
        return -1;
    }

    /**
     * Leaves both buttons disabled and shows a modal warning; refreshList returns right after
     * this, so the buttons stay off.
     */
    public void showIGMPDisabledStatus()
    {
        refreshBtn.setEnabled(false);
        exportBtn.setEnabled(false);
        JOptionPane.showConfirmDialog( UIUtil.getWindow(this), "Both IGMP Snooping and IGMP proxy functions are disabled!",
                    "Multicast Channel Status", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);

        setNormalCursor();
    }

    /**
     * Shows the timeout text or, failing that, the helper's last error string, and re-enables only
     * Refresh. Refresh then calls customInit again because sysManageIgmp is still -1; Export stays
     * disabled.
     */
    public void showTimeoutStatus()
    {
        if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
            "Time out. Maybe device is unreachable or SNMP community is read only.",
             JOptionPane.ERROR_MESSAGE);
        else if(miniDslamUtil.getLastErrorString()!= null)
            SNMPUtil.showStatus( UIUtil.getFrame(this), "Query Result",
        miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);

        refreshBtn.setEnabled(true);
        setNormalCursor();
    }

    /**
     * Walks the table rows under the base OID, which has 14 elements. For each row, element 14 of
     * the first varbind's OID is taken as the VLAN and elements 15 to 20 as the six MAC bytes. On
     * a failed reply it shows the error and returns, leaving the list's previous contents in
     * place.
     */
    public void getIGMPSnoopInfo()
    {
        try {
            String oid = ".1.3.6.1.4.1.3646.1300.6.3.1.4.1.3";
            Object queryResult = miniDslamUtil.queryValues(oid,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);

            if(queryResult == null || queryResult instanceof SnmpNull)
            {
                if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                        SNMPUtil.showStatus( UIUtil.getFrame(this), "Query Result",
                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                     JOptionPane.ERROR_MESSAGE);
                else if(miniDslamUtil.getLastErrorString()!= null)
                        SNMPUtil.showStatus( UIUtil.getFrame(this), "Query Result",
                    miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
                return;
            }

            SnmpVarBind[][] result = (SnmpVarBind[][])queryResult;
            //collect all groups from the returned OIDs
            MACVLAN[] groups = new MACVLAN[result.length];
            for(int i = 0;i < result.length;i++)
            {
                int[] ids = result[i][0].getObjectID().toIntArray();
                        int[] mac = new int[]{ids[15],ids[16],ids[17],ids[18],ids[19],ids[20]};
                        groups[i] = new MACVLAN(mac,ids[14]);
                }

                // Replaces the whole list model; refreshIgmpSnoopTable later casts the selected
                // value back to MACVLAN.
                jList1.setListData(groups);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }//end getIGMPSnoopInfo

    public void getIGMPProxyInfo() {
        try
        {
            String oid = ".1.3.6.1.4.1.3646.1300.6.14.5.1.2";

            Object queryResult = null;

            queryResult = miniDslamUtil.queryValues(oid,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);

            if(queryResult == null || queryResult instanceof SnmpNull){
                if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                    SNMPUtil.showStatus( UIUtil.getFrame(this), "Query Result",
                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                        JOptionPane.ERROR_MESSAGE);
                else if(miniDslamUtil.getLastErrorString()!= null)
                    SNMPUtil.showStatus( UIUtil.getFrame(this), "Query Result",
                        miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
                return;
            }

            SnmpVarBind[][] result = (SnmpVarBind[][])queryResult;
            //collect all group IPs from the returned OIDs
            String[] groups = new String[result.length];
            for(int i = 0;i < result.length;i++) {
                int[] ids = result[i][0].getObjectID().toIntArray();
                groups[i] = ids[13]+"."+ids[14]+"."+ids[15]+"."+ids[16];
            }

            jList1.setListData(groups);

        } catch (Exception ex){
            ex.printStackTrace();
        }
    }//end getIGMPProxyInfo

    /**
     * Proxy mode shows the reporter, count and uptime widgets, because refreshIgmpProxyTable fills
     * them.
     */
    public void igmpProxyUI() //ui change in IGMP proxy
    {
        jLabel1.setText("Group IP:");
        jLabel2.setVisible(true);
        jLabel3.setVisible(true);
        jLabel4.setVisible(true);
        jTextPane1.setVisible(true);
        jTextField1.setVisible(true);
        jTextField2.setVisible(true);
    }//end igmpProxyUI

    /**
     * Snooping mode hides those widgets, because refreshIgmpSnoopTable queries only the port mask.
     */
    public void igmpSnoopUI() //ui change in IGMP snooping
    {
        jLabel1.setText("Group MAC(VLAN):");
        jLabel2.setVisible(false);
        jLabel3.setVisible(false);
        jLabel4.setVisible(false);
        jTextPane1.setVisible(false);
        jTextField1.setVisible(false);
        jTextField2.setVisible(false);
    }//end igmpSnoopUI

    /**
     * Disables the buttons first; only the mode 1 and 2 paths reach the final setBtnState(true). A
     * mode other than 1, 2 or 3 skips both list fills, leaving the list unchanged with the buttons
     * enabled.
     */
    public void refreshList() //query the IGMP mode and fill the group list
    {
        setBusyCursor();
        setBtnState(false);

        //query manage igmp
        sysManageIgmp = getSystemManageIgmp();
        System.out.println("Get System Manage Igmp:"+sysManageIgmp);
        // Returns without re-enabling the buttons; showTimeoutStatus turns only Refresh back on.
        if(sysManageIgmp == -1)
        {
                showTimeoutStatus();
            return;
        }

        if(sysManageIgmp == 3)
        {
            showIGMPDisabledStatus();
            return;
        }
        else if(sysManageIgmp == 1)
        {
            igmpSnoopUI();
            System.out.println("IGMP Snooping");
            getIGMPSnoopInfo();
        }
        else if(sysManageIgmp == 2)
        {
            igmpProxyUI();
            System.out.println("IGMP Proxy");
            getIGMPProxyInfo();
        }

        setBtnState(true);
            setNormalCursor();
    }//end refreshList

    /**
     * Removes all rows but keeps the 12 columns from initTableHeader, so run can append a fresh
     * grid.
     */
    public void clearScreen()
    {
        ((DefaultTableModel)jTable1.getModel()).setRowCount ( 0 ) ;
    }

    /**
     * Each call starts a new thread running run(); the previous reference is simply overwritten.
     */
    public void startQueryThread() //change the thread when select different item in list
    {
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Sets the flag before interrupting, so a thread that has not yet reached its isThreadStop
     * check returns without querying.
     */
    public void stopQueryThread()
    {
        isThreadStop = true;
        if(queryThread != null)
            queryThread.interrupt();
        queryThread = null;
    }

    /**
     * Scans the bitmask most-significant bit first and records bit positions as interface numbers.
     * For example, byte 0 = 0x80 gives 0, and byte 1 = 0x20 gives 1*8+2 = 10. (b & mask)/mask is 1
     * or 0 even for negative bytes, because every mask is at most 0x80.
     */
    public Vector parseAllPort(SnmpVar var) //parse the port list & return a Vector list of each digit position for member ports
    {
        System.out.println("parse ports");

        Vector vec = new Vector(); //to contain all interface number of member

        int[] Mask = new int[]{0x80,0x40,0x20,0x10,0x08,0x04,0x02,0x01};

        byte[] content = var.toBytes();

        for(int i = 0;i < content.length;i++)
        {
            byte b = content[i];

            for (int j = 0;j < Mask.length;j++)
            {
                int tb = (b & Mask[j])/Mask[j];

                if(tb == 1)
                {
                    Integer interfaceNumber = new Integer (i*8 + j);
                    System.out.println(interfaceNumber);
                    vec.add(interfaceNumber);
                }
            }
        }
        return vec;
    } //end parseAllPort

    /**
     * The selected value is the dotted group IP built by getIGMPProxyInfo, appended to four column
     * OIDs. The replies come back in the same order: reporter, count, uptime, then the port mask.
     */
    public void refreshIgmpProxyTable() {
        String index = jList1.getSelectedValue().toString();

        String[] oidSect = new String[] {
            ".1.3.6.1.4.1.3646.1300.6.14.5.1.3."+index,
            ".1.3.6.1.4.1.3646.1300.6.14.5.1.7."+index,
            ".1.3.6.1.4.1.3646.1300.6.14.5.1.5."+index,
            ".1.3.6.1.4.1.3646.1300.6.14.5.1.6."+index
        };

        try
        {
            // Lets stopQueryThread cancel the thread before the network call.
            if(isThreadStop)return;

            Object queryResult = miniDslamUtil.queryValues(oidSect, SNMPUtil.QUERY_TYPE_MULTI);

            // On timeout only a message is shown and the table stays empty. On any other failure,
            // no message appears and the all-"false" grid is drawn instead.
            if(queryResult == null || queryResult instanceof SnmpNull) {
                if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                    SNMPUtil.showStatus( UIUtil.getFrame(this), "Query Result",
                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                        JOptionPane.ERROR_MESSAGE);
                else{
                    String[][] rowdata = new String[21][12];
                    rowdata[20][0] = "NC";
                    rowdata[20][1] = "GE";
                    rowdata[20][2] = "false";
                    rowdata[20][3] = "false";
                    rowdata[20][4] = "";
                    rowdata[20][5] = "";
                    rowdata[20][6] = "";
                    rowdata[20][7] = "";
                    rowdata[20][8] = "";
                    rowdata[20][9] = "";
                    rowdata[20][10] = "";
                    rowdata[20][11] = "";

                    rowdata[0][0] = "LC1";
                    rowdata[5][0] = "LC2";
                    rowdata[10][0] = "LC3";
                    rowdata[15][0] = "LC4";
                    for(int i = 0;i < 4;i++)
                    {
                        rowdata[i*5][1] = "01--10";
                        rowdata[i*5 + 1][1] = "11--20";
                        rowdata[i*5 + 2][1] = "21--30";
                        rowdata[i*5 + 3][1] = "31--40";
                        rowdata[i*5 + 4][1] = "41--48";
                    }
                    for(int i = 0;i < 20;i++)
                          for(int j = 2;j < 12;j++)
                        if((j != 10 && j != 11) || ((i + 1) % 5 != 0))
                             rowdata[i][j] = "false";

                     for(int i = 0;i < 21;i++)
                        {
                            ((DefaultTableModel)jTable1.getModel()).addRow(rowdata[i]);
                    }
                }

                return;
            }

            // Index 3 holds the port bitmask read as raw bytes below.
            SnmpVar[] result = (SnmpVar[])queryResult;

                //set textfield and padding textpane
            jTextPane1.setText(result[0].toString());
            jTextField1.setText(result[1].toString());
            jTextField2.setText(result[2].toString());

            // Unlike the empty grid in customInit, the unused cells here are set to "" rather than
            // left null.
            String[][] rowdata = new String[21][12];

                rowdata[20][0] = "NC";
                rowdata[20][1] = "GE";
                rowdata[20][2] = "false";
                rowdata[20][3] = "false";
                rowdata[20][4] = "";
                rowdata[20][5] = "";
                rowdata[20][6] = "";
                rowdata[20][7] = "";
                rowdata[20][8] = "";
                rowdata[20][9] = "";
                rowdata[20][10] = "";
                rowdata[20][11] = "";

                rowdata[0][0] = "LC1";
            rowdata[5][0] = "LC2";
            rowdata[10][0] = "LC3";
            rowdata[15][0] = "LC4";
            for(int i = 0;i < 4;i++)
            {
                rowdata[i*5][1] = "01--10";
                rowdata[i*5 + 1][1] = "11--20";
                rowdata[i*5 + 2][1] = "21--30";
                rowdata[i*5 + 3][1] = "31--40";
                rowdata[i*5 + 4][1] = "41--48";
            }
            for(int i = 0;i < 20;i++)
                  for(int j = 0;j < 10;j++)
                      rowdata[i][j + 2] = "false";
            // Blanks columns 10 and 11 of every fifth row (j = 8 and 9 after the +2 offset).
            for(int i = 0;i < 20;i++)//set invalid table element to ""
                  for(int j = 0;j < 10;j++)
                    if((i + 1) % 5 == 0 && (j == 8 || j == 9)) //the 9th and 10th column of multiblade IGMP table is invalid
                   rowdata[i][j + 2] = "";//EMPTY STRING

                // The port mask is read as raw bytes, one per port group. It needs at
                // least 25 bytes: 24 for four slots of 6 bytes each, plus byte 24 for the network
                // card. A shorter value throws inside the try, and the table is left with no rows.
                if(result[3].toString() != null && result[3].toString().length() != 0)
                {
            //each digit returned is in corresponding sequential order
            for(int i = 0; i < 4;i++) {
                // Each slot reads its own six bytes, starting at byte i*6, and 48 bits are written
                // ten per row starting at row i*5.
                int listY = i*5;
                int byteX = 0;

                for(int j = i*6;j < i*6 + 6;j++) {
                    int b = result[3].toBytes()[j] & 0xFF;

                    if((b&0x80)/128 == 1)
                        rowdata[listY][byteX + 2] = "true";
                    // After every bit, byteX advances and wraps to the next row at ten. For slot 1
                    // (i = 1), the 0x10 bit of byte 7 is port offset 11, so it lands in row 6,
                    // column 3. Since 48 = 4*10 + 8, the fifth row's last two cells are never
                    // written.
                    byteX++;if(byteX == 10) {byteX =0 ;listY ++;}
                    if((b&0x40)/64 == 1)
                        rowdata[listY][byteX + 2] = "true";
                    byteX++;if(byteX == 10) {byteX =0 ;listY ++;}
                    if((b&0x20)/32 == 1)
                        rowdata[listY][byteX + 2] = "true";
                    byteX++;if(byteX == 10) {byteX =0 ;listY ++;}
                    if((b&0x10)/16 == 1)
                        rowdata[listY][byteX + 2] = "true";
                    byteX++;if(byteX == 10) {byteX =0 ;listY ++;}
                    if((b&0x08)/8 == 1)
                        rowdata[listY][byteX + 2] = "true";
                    byteX++;if(byteX == 10) {byteX =0 ;listY ++;}
                    if((b&0x04)/4 == 1)
                        rowdata[listY][byteX + 2] = "true";
                    byteX++;if(byteX == 10) {byteX =0 ;listY ++;}
                    if((b&0x02)/2 == 1)
                        rowdata[listY][byteX + 2] = "true";
                    byteX++;if(byteX == 10) {byteX =0 ;listY ++;}
                    if((b&0x01)/1 == 1)
                        rowdata[listY][byteX + 2] = "true";
                    byteX++;if(byteX == 10) {byteX =0 ;listY ++;}
                 }
            }// end for(4) loop

              //last byte
            int b = result[3].toBytes()[24] & 0xFF;
            // Only the top two bits of byte 24 are read; they mark the NC row's two GE cells. The
            // other six bits are ignored.
            if((b&0x80)/128 == 1)
            rowdata[20][2] = "true";
            if((b&0x40)/64 == 1)
            rowdata[20][3] = "true";
                }

            // Rows are appended only after every cell is set, so the table gets the finished grid
            // in one pass.
            for(int i = 0;i < 21;i++)
             {
                    ((DefaultTableModel)jTable1.getModel()).addRow(rowdata[i]);
            }
        } catch (Exception ex){
            ex.printStackTrace();
        }
     }//end refreshIgmpProxyTable

    /**
     * Builds the OID suffix as the VLAN followed by the MAC in decimal, the same order
     * getIGMPSnoopInfo read them from elements 14 to 20. For example, VLAN 10 and MAC
     * {1,2,3,4,5,6} give ".10.1.2.3.4.5.6".
     */
    public void refreshIgmpSnoopTable() //fill the table in IGMP snooping
    {
        MACVLAN group = (MACVLAN)jList1.getSelectedValue();
        String index = group.toMac(".");
        int vlan = group.getVLAN();

        String[] oidSect = new String[]
        {
            ".1.3.6.1.4.1.3646.1300.6.3.1.4.1.3."+vlan+"."+index
        };

        try
        {
            if(isThreadStop)return;

            Object queryResult = miniDslamUtil.queryValues(oidSect,SNMPUtil.QUERY_TYPE_MULTI);

            // On failure an error dialog is shown and the table stays empty, because run cleared
            // it beforehand.
            if(queryResult == null || queryResult instanceof SnmpNull) {
                if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                        SNMPUtil.showStatus( UIUtil.getFrame(this), "Query Result",
                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                     JOptionPane.ERROR_MESSAGE);
                else
                        SNMPUtil.showStatus( UIUtil.getFrame(this), "Query Result",
                        miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
                return;
            }

            SnmpVar[] result = (SnmpVar[])queryResult;

            // Snooping mode draws only the 20 slot rows; there is no NC row here.
            String [][] rowdata = new String[20][12];

            //***Ethernet Ports***
            rowdata[0][0] = "LC1";
            rowdata[5][0] = "LC2";
            rowdata[10][0] = "LC3";
            rowdata[15][0] = "LC4";
            for(int i = 0;i < 4;i++)
            {
                rowdata[i*5][1] = "01--10";
                rowdata[i*5 + 1][1] = "11--20";
                rowdata[i*5 + 2][1] = "21--30";
                rowdata[i*5 + 3][1] = "31--40";
                rowdata[i*5 + 4][1] = "41--48";
            }
            for(int i = 0;i < 20;i++)
                  for(int j = 0;j < 10;j++)
                      rowdata[i][j + 2] = "false";
            for(int i = 0;i < 20;i++)//set invalid table element to ""
                  for(int j = 0;j < 10;j++)
                    if((i + 1) % 5 == 0 && (j == 8 || j == 9)) //the 9th and 10th column of multiblade IGMP table is invalid
                   rowdata[i][j + 2] = "";//EMPTY STRING

            // result[0] is the membership bitmask; parseAllPort returns the set bit positions.
            Vector allPort = parseAllPort(result[0]); //an Interface number in the order of digit position in octets

            for(int i = 0;i < allPort.size();i++) {
                Integer interfaceNumber = (Integer)allPort.get(i);
                // Interfaces from 192 up (4 slots × 48) are skipped because the grid has no slot
                // for them.
                if(interfaceNumber.intValue() >= 192)
                    continue;

                // For example, interface 12 gives slot 1 and port 13, which lands in row 1, column
                // 4.
                int slotNumber = interfaceNumber.intValue()/48 + 1;
                int port = interfaceNumber.intValue()%48 + 1;

                // For example, interface 100 gives slot 3 and port 5, which lands in row 10,
                // column 6. Interface 47 gives slot 1 and port 48, which lands in row 4, column 9,
                // so the blanked columns are never hit.
                rowdata[(slotNumber - 1)*5 + (port - 1)/10][(port - 1)%10 + 2] = "true";
            }

            for(int i = 0;i < 20;i++)
             {
                ((DefaultTableModel)jTable1.getModel()).addRow(rowdata[i]);
            }
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }//end refreshIgmpSnoopTable

    /**
     * Returns at once when nothing is selected. Otherwise it disables the buttons and the list for
     * the whole query, so the selection cannot change mid-refresh, and re-enables them whatever
     * the refresh method did.
     */
    public void run()
    {
        if(jList1.getSelectedIndex() == -1)
            return;
        setBusyCursor();
        setBtnState(false);
        jList1.setEnabled(false);

                //clear current table
        clearScreen();

        // With any mode other than 1 or 2, the table is simply left empty.
        if(sysManageIgmp == 1)
            refreshIgmpSnoopTable();
        else if(sysManageIgmp == 2)
            refreshIgmpProxyTable();

        setBtnState(true);
        setNormalCursor();
        jList1.setEnabled(true);
    }//end run

    public void setBusyCursor()
    {
            setCursor(UIUtil.getBusyCursor());
    }

    /**
     * Test harness: it uses the no-arg constructor and never calls setProperties or customInit, so
     * no mode or group query runs here.
     */
    public static void main(String[] args)
    {
        javax.swing.JFrame f = new javax.swing.JFrame();
        f.setTitle("Filtering Database Entry List");
        f.setSize(800, 600);
        MulticastGroupMembership_Screen b = new MulticastGroupMembership_Screen();
        f.getContentPane().add(b);
        f.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
        f.setVisible(true);
        f.show();
        // initialize SNMPUtil for test
        SNMPUtil.initForTest(b);
    }


    /**
     * List element for snooping mode: it pairs the six MAC byte values with the VLAN read from one
     * table row's OID. toString supplies the list label, and toMac supplies the OID suffix.
     */
    class MACVLAN {
        int[] mac = new int[6];
        int vlan;

        public MACVLAN(int[] mac,int vlan) {
           this.mac = mac;
           this.vlan = vlan;
        }

        public void setMAC(int[] mac){
            this.mac = mac;
        }

        public void setVLAN(int vlan) {
           this.vlan = vlan;
        }

        public int[] getMAC() {
            return mac;
        }

        /**
         * Pads a one-digit hex value to two digits; for example, 5 becomes "05", while "ff" is
         * returned unchanged.
         */
        private String fillHexString(String str){
            if(str.length() == 1)
                return "0"+str;
            else return str;
        }

        public String toHexMac(String delim) {
            return fillHexString(Integer.toHexString(mac[0]))+delim+
                     fillHexString(Integer.toHexString(mac[1]))+delim+
                     fillHexString(Integer.toHexString(mac[2]))+delim+
                     fillHexString(Integer.toHexString(mac[3]))+delim+
                     fillHexString(Integer.toHexString(mac[4]))+delim+
                     fillHexString(Integer.toHexString(mac[5]));
        }

        /**
         * Decimal form for OID suffixes; {1,2,3,4,5,6} with "." gives "1.2.3.4.5.6".
         */
        public String toMac(String delim) {
            return mac[0]+delim+
                mac[1]+delim+
                     mac[2]+delim+
                     mac[3]+delim+
                     mac[4]+delim+
                     mac[5];
        }

        public int getVLAN(){
            return vlan;
        }

        /**
         * The list label; for example, MAC {1,2,3,4,5,255} with VLAN 10 gives "01:02:03:04:05:ff (
         * 10 )".
         */
        public String toString() {
            return toHexMac(":") + " ( "+vlan+" )";
        }
    }//end MACVLAN

    /**
     * Passes the dialog a header row of column names followed by the model's current row vectors,
     * taken as they are from the data vector.
     */
    public void exportBtn_actionPerformed(ActionEvent e)
    {
        ExportDialog dlg = ExportDialog.getInstance(UIUtil.getWindow(this));

        dlg.addExportHeader("Title", "Multicast Group Membership");
        dlg.addDefaultExportHeader(props);

        DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
        Vector vtr = model.getDataVector();
        Vector rowVectors = new Vector();
        Vector vtrChild = new Vector();
        for (int i = 0; i < model.getColumnCount(); i++)
        {
            vtrChild.add(model.getColumnName(i));
        }
        // The column names go at index 0, so exported rows start at index 1 in table order.
        rowVectors.add(0, vtrChild);
        for (int i = 0; i < vtr.size(); i++)
        {
            rowVectors.add(i + 1, vtr.get(i));
        }
        dlg.setExportData(rowVectors);
        dlg.setVisible(true);

    }

    /**
     * If the last mode query failed, the whole customInit sequence reruns; otherwise the selected
     * group is re-queried on a new thread, and run returns at once if nothing is selected.
     */
    public void refreshBtn_actionPerformed(ActionEvent e)
    {
        if(sysManageIgmp == -1)
        {
            customInit(applet);
            return;
        }
        startQueryThread();
    }

    /**
     * Enter acts as a click only while the button is enabled, so the keyboard path obeys the same
     * disabled state as the mouse.
     */
    void refreshBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if(refreshBtn.isEnabled())
            {
                refreshBtn.doClick();
            }
        }
    }

    /**
     * Same Enter handling for Export; while exportBtn is disabled, nothing happens.
     */
    void exportBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if(exportBtn.isEnabled())
            {
                exportBtn.doClick();
            }
        }
    }

}
