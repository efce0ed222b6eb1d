package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.AdminStatusCellRenderer;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTableModel;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
import java.awt.event.ActionEvent;
import java.util.Properties;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.table.DefaultTableModel;

public class VCtoVLAN_Screen extends JPanel implements CustomInterface, Runnable,ConfigResultListener{

    private boolean wait = false;
    private boolean error = false;
    private String CONFIG_ACTION = "";

    boolean dhcpEnable = true;
    boolean pppoeEnable = true;

    VCtoVLAN_Screen_jComboBox2_actionAdapter action1 = new VCtoVLAN_Screen_jComboBox2_actionAdapter(this);
    VCtoVLAN_Screen_jComboBox3_actionAdapter action2 = new VCtoVLAN_Screen_jComboBox3_actionAdapter(this);

    private int cardIndex;
    private int portIndex;
    Properties props = null;
    boolean isThreadStop = false;

    private ParameterObject po = new ParameterObject();
    private SNMPUtil miniDslamUtil = null;
    private Thread queryThread = null;

    JDialog aclDlg = null;

    private boolean isOAMTest = false;

    SortTable jTable1 = new SortTable() ;
    MultiColorTable jTable2 = new MultiColorTable();
    SortTableModel sortTableModel = null;
    DefaultTableModel defaultTableModel = null;

    JButton exportBtn = new JButton();
    JButton deleteBtn = new JButton();
    JButton addBtn = new JButton();
    JButton modifyBtn = new JButton();
    JButton showBtn = new JButton();

    JPanel cfgPanel = new JPanel();
    JTabbedPane jTabbedPane1 = new JTabbedPane();
    JButton cancelBtn = new JButton();
    JButton okCfgBtn = new JButton();
    JLabel jLabel1 = new JLabel();
    JComboBox shelfCb = new JComboBox();
    JComboBox slotCb = new JComboBox();
    JComboBox portCb = new JComboBox();
    JComboBox rfc2684modeCb = new JComboBox();
    JSpinner vpiSpin = new NumberJSpinner(0, 0, 255, 1, "VPI");
    JSpinner vciSpin = new NumberJSpinner(32, 32, 65535, 1, "VCI");

    JDialog cfgDlg = null;
    JDialog ispDlg = null;
    JDialog profileDlg = null;
    JDialog ipaDlg = null;
    JDialog oamDlg = null;

    XDSLIPTrafficProfile profilePanel = new XDSLIPTrafficProfile();
    JButton refreshBtn = new JButton();
    JLabel jLabel15 = new JLabel();
    JComboBox jComboBox1 = new JComboBox();
    JComboBox jComboBox2 = new JComboBox();
    JComboBox jComboBox3 = new JComboBox();
    JPanel ispPanel = new JPanel();
    JPanel oamPanel = new JPanel();
    JRadioButton jRadioButton1 = new JRadioButton();
    JRadioButton jRadioButton2 = new JRadioButton();
    JRadioButton jRadioButton3 = new JRadioButton();
    JButton testBtn = new JButton();
    JButton jButton6 = new JButton();
    JButton oamTestBtn = new JButton();
    JButton aclBtn = new JButton();
    JButton commitBtn = new JButton();
    JRadioButton jRadioButton4 = new JRadioButton();
    JPanel ipaDlgPanel = new JPanel();
    
    void initCfgDialog(JDialog dlg, JPanel jp) {
    	dlg.getContentPane().add(jp);
        dlg.setModal(true);
        dlg.pack();
        dlg.setSize(350, 450);
    }
    
    void initIpaDlg(JDialog jd,JPanel jp){
    	jd.getContentPane().add(jp);
        jd.setModal(true);
        jd.pack();
        jd.setSize(360, 300);
    }

    void initoamDlg() {
        oamDlg.setModal(true);
        oamDlg.pack();
        oamDlg.setSize(400, 350);
    }
    
    void initispDlg() {
        ispDlg.getContentPane().add(ispPanel);
        ispDlg.setModal(true);
        ispDlg.pack();
        ispDlg.setSize(400, 350);

    }

    void initCfgDialog() {
        cfgDlg.getContentPane().add(cfgPanel);
        cfgDlg.setModal(true);
        cfgDlg.pack();
        cfgDlg.setSize(500, 650);
        shelfCb.addItem("1");
        shelfCb.setEnabled(false);

        // Ports are added as 1 to 48 and slots as 1 to 14, matching the ranges checked in
        // customInit.
        for (int i = 1; i < 49; i++) {
            portCb.addItem(new Port(i));
        }

        for (int i = 1; i <= 14; i++) {
            slotCb.addItem(new Card(i));
        }

        rfc2684modeCb.addItem("bridged");
        rfc2684modeCb.addItem("routed");
        jRadioButton4.setSelected(true);
    }
    
    private void initTable1(MultiColorTable table1) {
    	String[] columnName = {"IP base", "Count"};
    	defaultTableModel = new DefaultTableModel(columnName, 0) {
			private static final long serialVersionUID = 1L;
			public boolean isCellEditable(int row, int column) {
                    return false;
	            }
	        };
	        table1.setModel(defaultTableModel);
    }

    void initTable(SortTable table) {
        String[] columnName = {"No.", "Slot-Port", "VPI", "VCI", "RFC2684 Mode", "VLAN / Next-hop Name", "IP Traffic Profile", "Configured Service Type", "Base IP / Count", "Status", "Service Type Control", "Run-Time Server Type"};
        sortTableModel = new SortTableModel(columnName, 0) {
			private static final long serialVersionUID = 1L;
			public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        table.setSortTableModel(sortTableModel);
        table.setModel(sortTableModel);
        	
        // Column 9 is the status column and gets the renderer for Enable or Disable. All other
        // columns use the multi-color renderer.
        for(int i=0;i<jTable1.getColumnCount();i++){
        	if(i==9){ //colorStatus="Enable" or "Disable"
        		jTable1.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());	
        	} else{
        		jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());	
        	}
        	
        }
        jTable1.getColumn("No.").setMaxWidth(60);
        jTable1.getColumn("No.").setPreferredWidth(60);
        jTable1.getColumn("Slot-Port").setMaxWidth(100);
        jTable1.getColumn("Slot-Port").setPreferredWidth(100);
        jTable1.getColumn("VPI").setMaxWidth(60);
        jTable1.getColumn("VPI").setPreferredWidth(60);
        jTable1.getColumn("VCI").setMaxWidth(60);
        jTable1.getColumn("VCI").setPreferredWidth(60);
        jTable1.getColumn("RFC2684 Mode").setMaxWidth(120);
        jTable1.getColumn("RFC2684 Mode").setPreferredWidth(120);
        // The minimum, maximum and preferred width are all set to zero so the column takes no
        // space, while its data stays in the model.
        jTable1.getColumn("Base IP / Count").setMinWidth(0);
        jTable1.getColumn("Base IP / Count").setMaxWidth(0);	//hidden column
        jTable1.getColumn("Base IP / Count").setPreferredWidth(0);
    }
    
    public void setBusyCursor(){
    	this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor(){
    	this.setCursor(UIUtil.getNormalCursor());
    	cfgPanel.setCursor(UIUtil.getNormalCursor());
    }

    public void setBtnState(boolean state){
        showBtn.setEnabled(state);
        modifyBtn.setEnabled(state);
        deleteBtn.setEnabled(state);
        addBtn.setEnabled(state);
        oamTestBtn.setEnabled(state);
        aclBtn.setEnabled(state);
        refreshBtn.setEnabled(state);
        exportBtn.setEnabled(state);
        commitBtn.setEnabled(state);
    }
  
    public void clearScreen(){
        ((DefaultTableModel) jTable1.getModel()).setRowCount(0);
    }

    public void setProperties(Properties props) {
        this.props = props;
        po.setParameters(props);
    }

    public void customInit(Applet mainApplet) {
        jLabel1.setVisible(false);
        shelfCb.setVisible(false);
        jComboBox1.setVisible(false);
        jLabel15.setVisible(false);

        // miniDslamUtil must already be assigned before customInit runs; the field starts out as
        // null.
        miniDslamUtil.setParameterObject(po);

        aclDlg = new JDialog(UIUtil.getFrame(this));
        cfgDlg = new JDialog(UIUtil.getFrame(this));
        // These dialogs are owned by the frame found from cfgDlg, so they open over the
        // configuration dialog and not over the main screen.
        ispDlg = new JDialog(UIUtil.getFrame(cfgDlg));
        profileDlg = new JDialog(UIUtil.getFrame(cfgDlg));
        ipaDlg = new JDialog(UIUtil.getFrame(cfgDlg));
        oamDlg = new JDialog(UIUtil.getFrame(this));

        initCfgDialog(profileDlg, profilePanel);
        initIpaDlg(ipaDlg, ipaDlgPanel);
        
        initCfgDialog();

        oamDlg.getContentPane().add(this.oamPanel, "Center");
        initispDlg();
        ispDlg.getContentPane().add(ispPanel, "Center");
        ispDlg.getContentPane().add(ispPanel, "Center");
        initoamDlg();
        // A missing or non-numeric cardIndex or portIndex property throws here, so setProperties
        // must be called before customInit.
        cardIndex = Integer.parseInt(props.getProperty("cardIndex"));
        portIndex = Integer.parseInt(props.getProperty("portIndex"));

        // Slots 1 to 14 and ports 1 to 48 map to zero-based combo indexes. Anything outside those
        // ranges selects the first entry.
        if (cardIndex >= 1 && cardIndex <= 14) {
            jComboBox2.setSelectedIndex(cardIndex - 1);
        } else {
            jComboBox2.setSelectedIndex(0);
        }

        if (portIndex >= 1 && portIndex <= 48) {
            jComboBox3.setSelectedIndex(portIndex - 1);
        } else {
            jComboBox3.setSelectedIndex(0);
        }

        // Listeners are attached only after the initial selection, so setting the indexes above
        // does not fire them. The first query is started explicitly below.
        jComboBox2.addActionListener(action1);
        jComboBox3.addActionListener(action2);

        startQueryThread();
    }


    public void destroy() {
        RemoveListener.removeAllListener(this);
        RemoveListener.removeAllListener(cfgPanel);
        RemoveListener.removeAllListener(profilePanel);
        RemoveListener.removeAllListener(ispPanel);
        RemoveListener.removeAllListener(oamPanel);
        RemoveListener.removeAllListener(ipaDlgPanel);

        stopQueryThread();
        miniDslamUtil.releaseResources();
    }

    /**
     * Each call clears the stop flag and starts a new thread. An earlier thread still running is
     * not stopped here.
     */
    public void startQueryThread() {
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Stopping only sets the flag and interrupts the thread. run checks the flag once, before the
     * network call, so a query already in progress still finishes.
     */
    public void stopQueryThread() {
        isThreadStop = true;
        if (queryThread != null) {
            queryThread.interrupt();
        }
        queryThread = null;
    }

    public void run(){
    	dhcpEnable = true;
    	pppoeEnable = true;
        setBusyCursor();
        setBtnState(false);
        clearScreen();
        boolean b = false;

        // Each column OID gets the port's ifIndex appended, so the device returns only the rows of
        // the shelf, slot and port picked in the two combo boxes.
        String[] queryVcToVlanOIDs = new String[queryOIDList.length];
        String ssp = IfIndex.SSPtoIfIndex("1",
                                          Integer.toString(jComboBox2.getSelectedIndex() + 1),
                                          Integer.toString(jComboBox3.getSelectedIndex() + 1));

        for (int i = 0; i < queryOIDList.length; i++) {
            queryVcToVlanOIDs[i] = queryOIDList[i] + "." + ssp;
        }

        try {
            // A stop requested before the network call returns without querying. The buttons stay
            // disabled until the next start.
            if (isThreadStop) {
                setNormalCursor();
                return;
            }
            Object arg = miniDslamUtil.queryValues(queryVcToVlanOIDs, null, 6);
            // The service type control is held per card, so the index is built from the slot with
            // port "0" instead of the port's ifIndex.
            ssp = IfIndex.SSPtoPhysicalIndex("1",
                                             Integer.toString(jComboBox2.getSelectedIndex() +
                            1), "0");
            // service type control of the card
            String oidService = ".1.3.6.1.4.1.3646.1300.7.1.11.1.15" +
                    "." + ssp;
            Object serviceType = miniDslamUtil.queryValues(oidService, null, 2);
            SnmpVarBind[][] snmpvarbind = null;

            // A null or SnmpNull result means the query failed. Code 22 is reported as a timeout.
            // Any other error string is shown and the method returns early. With no error string,
            // b is set and processing goes on into the casts below.
            if (arg == null || arg instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == 22) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this),
                                        "Query Result",
                                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                                        0);
                } else {
                    if (miniDslamUtil.getLastErrorString() != null) {
                        SNMPUtil.showStatus(UIUtil.getFrame(this),
                                            "Query Result",
                                            miniDslamUtil.getLastErrorString(),
                                            0);
                    }
                }

                refreshBtn.setEnabled(true);
                setNormalCursor();
                // An error string means a dialog was already shown, so nothing is parsed. The
                // buttons disabled at the start stay disabled, except the refresh button enabled
                // just above.
                if (miniDslamUtil.getLastErrorString() != null) {
                    setNormalCursor();
                    return;
                }
                b = true;
            }

        // If either query returned something other than the expected array type, this cast throws
        // and the catch leaves the table empty. The buttons are still re-enabled below.
        SnmpVar [] serVerType = (SnmpVar[])serviceType;
        snmpvarbind = (SnmpVarBind[][]) arg;
        Object[][] tableData = null;
            if (snmpvarbind != null && snmpvarbind.length > 0) {
                tableData = new Object[snmpvarbind.length][jTable1.getColumnCount()];

                for (int i = 0; i < tableData.length; i++) {
                    // Columns of each result row follow the order of queryOIDList: [0] mode, [1]
                    // VLAN name, [2] next-hop name, [3] traffic profile, [4] service type, [5]
                    // base IP, [6] count, [7] status. Reordering that list silently shifts every
                    // cell filled here.
                    if ((snmpvarbind[i][7].getVariable()).toString().equals("1")) {
                        tableData[i][9] = "Enable";
                    } else {
                        tableData[i][9] = "Disable";
                    }
                    // The row number is the table's row count plus one, taken before this row is
                    // added. That works because addRow below runs once per iteration, giving 1, 2,
                    // 3 ...
                    tableData[i][0] = String.valueOf (jTable1.getRowCount() + 1);

                    // The row's ifIndex is taken from the OID's component at index 13, with VPI
                    // and VCI at 14 and 15. This relies on the fixed length of the queried OID
                    // prefixes; a shorter prefix would move all three.
                    int[] string = snmpvarbind[i][0].getObjectID().toIntArray();

                    // The leading two characters of the shelf-slot-port string are cut off so the
                    // cell shows only "slot-port", since the shelf is always "1" here.
                    tableData[i][1] =
                            (IfIndex.IfIndextoS_S_P(String.valueOf(string[13]))).substring(2);
                    // When the OID stops at the ifIndex (15 components or fewer), the row is shown
                    // with VPI 1 and VCI 1 instead of indexing past the end of the array.
                    if (string.length <= 15) {
                        tableData[i][2] = "1";
                        tableData[i][3] = "1";
                    } else {
                        tableData[i][2] = String.valueOf(string[14]);
                        tableData[i][3] = String.valueOf(string[15]);
                    }

                    if ((snmpvarbind[i][0].getVariable()).toString().equals("1")) {
                        tableData[i][4] = "routed";
                        tableData[i][5] = (snmpvarbind[i][2].getVariable()).toString();
                    } else if ((snmpvarbind[i][0].getVariable()).toString().equals("2")) {
                        tableData[i][4] = "bridged";
                        tableData[i][5] = (snmpvarbind[i][1].getVariable()).toString();
                    }

                    tableData[i][6] = (snmpvarbind[i][3].getVariable()).toString();

                    if ((snmpvarbind[i][4].getVariable()).toString().equals("0")) {
                        tableData[i][7] = "Unknow";
                    } else if ((snmpvarbind[i][4].getVariable()).toString().equals("1")) {
                    	tableData[i][7] = "PPPoE";
                        // Seeing a PPPoE or DHCP entry clears the matching flag. Both flags are
                        // reset to true at the start of every query, so they describe only the
                        // port last loaded.
                        pppoeEnable = false;
                    } else if ((snmpvarbind[i][4].getVariable()).toString().equals("2")) {
                    	tableData[i][7] = "DHCP";
                        dhcpEnable = false;
                    } else if ((snmpvarbind[i][4].getVariable()).toString().equals("3")) {
                        tableData[i][7] = "PPPoE + DHCP";
                    } else if ((snmpvarbind[i][4].getVariable()).toString().equals("4")) {
                        tableData[i][7] = "Static IP";
                    } else if ((snmpvarbind[i][4].getVariable()).toString().equals("5")) {
                        tableData[i][7] = "PPPoE + Static IP";
                    } else if ((snmpvarbind[i][4].getVariable()).toString().equals("6")) {
                        tableData[i][7] = "Transparent";
                    }
                    tableData[i][8] = (snmpvarbind[i][5].getVariable()).toString() +
                            " / " + (snmpvarbind[i][6].getVariable()).toString();
                    // The card-wide service type control value comes from a single query and
                    // applies to every row. With "1" the run-time type equals the configured type;
                    // with "2" it falls back to the RFC2684 mode.
                    if (serVerType[0].toString().equals("1")){
                    	tableData[i][10] = "Enable";
                    	tableData[i][11] = tableData[i][7];
                    } else if (serVerType[0].toString().equals("2")){
                    	tableData[i][10] = "Disable";
                    	// Column 4 stays null when the mode value is neither "1" nor "2". The
                    	// equals call would then throw, and the catch below would stop filling the
                    	// remaining rows.
                    	if (tableData[i][4].equals("bridged")){
                    		tableData[i][11] = "Pure-bridge";
                    	} else {
                    		tableData[i][11] ="Routed";
                    	}
                    } else{
                    	tableData[i][10] = "Unkonwn";
                    	tableData[i][11] = "Unkonwn";
                    }
                    if (tableData != null) { 
                         ( (DefaultTableModel) jTable1.getModel()). addRow(tableData[i]);
                    }
                }
            }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Both branches re-enable the same buttons. Modify, delete, show, OAM and ACL stay
            // disabled until something else enables them.
            if (b) {
                refreshBtn.setEnabled(true);
                addBtn.setEnabled(true);
                exportBtn.setEnabled(true);
                commitBtn.setEnabled(true);
            }else{
                refreshBtn.setEnabled(true);
                addBtn.setEnabled(true);
                exportBtn.setEnabled(true);
                commitBtn.setEnabled(true);
            }
            setNormalCursor();
    }

    /**
     * Polls every 250 ms until setResult either clears wait or sets error. It returns true only on
     * success, and false on error or once the elapsed milliseconds pass
     * SNMPUtil.CONFIGTASK_TIME_OUT. The caller must set wait to true before sending.
     */
    boolean waitForResponce() throws InterruptedException{
        int i = 0;
        while (true) {
        	Thread.sleep(250);
            if (this.error) {
                return false;
            } else if (this.wait == false) {
                return true;
            } else if(i > SNMPUtil.CONFIGTASK_TIME_OUT){
            	return false;
            }
            i += 250; 
        }
    }

    public void setResult(ConfigResultEvent cre) {

        Vector result = SNMPUtil.getConfigResult(cre);

        setBusyCursor();

        // The "Check PVC" result only signals the waiting thread through error or wait. It resets
        // the action and returns, leaving buttons and table untouched.
        if (CONFIG_ACTION.equals("Check PVC")) {
            if (!SNMPUtil.isConfigSuccess(result)) {
                this.error = true;
                if (SNMPUtil.isTimeOut(result)) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this),
                                        "Configuration Result",
                                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                                        0);
                } else {
                    SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
                }
            }else{
                this.wait = false;
            }
            CONFIG_ACTION = "";
            return;
        }

        addBtn.setEnabled(true);
        refreshBtn.setEnabled(true);
        exportBtn.setEnabled(true);
        commitBtn.setEnabled(true);

        // A normal configuration result reloads the table through a new query thread. An OAM
        // loopback result only reports pass or fail and re-enables the OAM dialog's controls.
        if (!isOAMTest) {
            if (!SNMPUtil.isConfigSuccess(result)) {
                if (SNMPUtil.isTimeOut(result)) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this),
                                        "Configuration Result",
                                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                                        0);
                } else {
                    SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
                }
            }
            startQueryThread();
        } else {
            if (!SNMPUtil.isConfigSuccess(result)) {
                JOptionPane.showMessageDialog(UIUtil.getWindow(this.oamDlg), "ATM F5 OAM-Loopback Test failed!");
            } else {
                JOptionPane.showMessageDialog(UIUtil.getWindow(this.oamDlg), "ATM F5 OAM-Loopback Test success!");
            }
            isOAMTest = false;
            this.oamDlg.setCursor(UIUtil.getNormalCursor());
            testBtn.setEnabled(true);
            jButton6.setEnabled(true);
            jRadioButton1.setEnabled(true);
            jRadioButton2.setEnabled(true);
            jRadioButton3.setEnabled(true);
        }

        setNormalCursor();
    }

    public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.setTitle("VC to VLAN Configuration Test");
        frame.setSize(600, 480);
        VCtoVLAN_Screen vvs = new VCtoVLAN_Screen();
        frame.getContentPane().add(vvs);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        SNMPUtil.initForTest(vvs);
    }

    public void showBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();

        okCfgBtn.setVisible(false);
        cancelBtn.setText("Close");
        cancelBtn.setEnabled(true);
        slotCb.setEnabled(false);
        portCb.setEnabled(false);
        vpiSpin.setEnabled(false);
        vciSpin.setEnabled(false);
        jTabbedPane1.setSelectedIndex(0);
        ((DefaultTableModel) jTable2.getModel()).setRowCount(0);

        // The dialog contents are loaded on a separate thread because setVisible on a modal dialog
        // blocks until it is closed.
        new Thread(new Runnable() {
            public void run() {
                refreshdlg();
            }
        }).start();

        cfgDlg.setTitle("Show VC-to-VLAN Configuration");
        UIUtil.centerWindow(cfgDlg);
        cfgDlg.setVisible(true);
        setNormalCursor();
    }
}
