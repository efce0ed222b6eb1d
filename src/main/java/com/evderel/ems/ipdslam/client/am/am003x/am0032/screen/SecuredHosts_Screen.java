/*
 * Shows and edits a device's secured host settings over SNMP: one administrative state, plus a
 * table of IP ranges that each carry a bitmap of allowed services. The run method executes on a
 * thread from startQueryThread, reads the state and the table rows through miniDslamUtil, and
 * fills jTextField1 and jTable1. The Change State and Modify buttons open the modal dialogs dlg0
 * and dlg1, and their OK handlers write values back with setValues. setResult receives
 * configuration results and, on success, starts a new query so the view matches the device. The
 * dialogs are built in customInit, so customInit must run before those buttons are used.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ProfileListBitmap;

/**
 * Runnable lets the SNMP query in run execute on its own thread. ConfigResultListener lets
 * setResult receive the ConfigResultEvents of miniDslamUtil.
 */
public class SecuredHosts_Screen extends JPanel implements CustomInterface,Runnable, ConfigResultListener{

    /**
     * Kept from setProperties and used as the default export header in exportBtn_actionPerformed.
     * It stays null until setProperties is called.
     */
    Properties props = null;
    private ParameterObject po = new ParameterObject();
    /**
     * Stays null when the no-argument constructor is used; jbInit hands it to the SNMPUtil it
     * creates.
     */
    private Applet applet = null;
    private SNMPUtil miniDslamUtil = null;
    /**
     * The thread most recently started by startQueryThread. It is replaced on every refresh and
     * cleared by stopQueryThread.
     */
    private Thread queryThread = null;
    /**
     * Modal dialog that holds changeStatePanel. It is null until customInit runs, so
     * changeBtn_actionPerformed depends on customInit having been called.
     */
    private JDialog dlg0 = null;
    /**
     * Modal dialog that holds cfgPanel, used to edit one table row. It is also created in
     * customInit.
     */
    private JDialog dlg1 = null;
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    JScrollPane jScrollPane1 = new JScrollPane();
    BorderLayout borderLayout2 = new BorderLayout();
    MultiColorTable jTable1 = new MultiColorTable();
    JLabel jLabel1 = new JLabel();
    FlowLayout flowLayout1 = new FlowLayout();
    JTextField jTextField1 = new JTextField();
    JButton changeBtn = new JButton();
    JButton modifyBtn = new JButton();
    JButton exportBtn = new JButton();
    JButton refreshBtn = new JButton();
    JPanel changeStatePanel = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    JButton jButton1 = new JButton();
    JButton jButton2 = new JButton();
    /**
     * Makes the Enable and Disable radio buttons exclusive, so changeState sees at most one of
     * them selected.
     */
    ButtonGroup buttonGroup1 = new ButtonGroup();
    Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border3 = new TitledBorder(border2,"Secured Host Administrative State");
    JRadioButton jRadioButton1 = new JRadioButton();
    JRadioButton jRadioButton2 = new JRadioButton();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JPanel cfgPanel = new JPanel();
    BorderLayout borderLayout4 = new BorderLayout();
    JPanel jPanel6 = new JPanel();
    JPanel jPanel7 = new JPanel();
    JButton jButton3 = new JButton();
    JButton jButton4 = new JButton();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    /**
     * Start and end of the range edited in dlg1. modify compares the four octets that getIpAddress
     * returns.
     */
    CustomIPAddressField ipAddressField1 = new CustomIPAddressField();
    CustomIPAddressField ipAddressField2 = new CustomIPAddressField();
    JLabel jLabel4 = new JLabel();
    JCheckBox jCheckBox1 = new JCheckBox();
    JCheckBox jCheckBox2 = new JCheckBox();
    JCheckBox jCheckBox3 = new JCheckBox();
    JCheckBox jCheckBox4 = new JCheckBox();
    GridBagLayout gridBagLayout2 = new GridBagLayout();

    /**
     * Builds the UI without an applet. An exception from jbInit is only printed, which can leave
     * the panel partly built.
     */
    public SecuredHosts_Screen() {
        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    public SecuredHosts_Screen(Applet applet) {
        this.applet = applet;
        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Builds the main view and both dialog panels first. Only then does it create miniDslamUtil
     * and register this screen as its config result listener.
     */
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        jPanel1.setBorder(border1);
        jPanel1.setLayout(flowLayout1);
        jPanel2.setBorder(border1);
        jPanel2.setLayout(borderLayout2);
        jPanel3.setBorder(border1);
        jLabel1.setText("Secured Host Administrative State: ");
        flowLayout1.setAlignment(FlowLayout.LEFT);
        jTextField1.setPreferredSize(new Dimension(150, 24));
        jTextField1.setEditable(false);
        changeBtn.setText("Change State");
        changeBtn.addActionListener(new SecuredHosts_Screen_changeBtn_actionAdapter(this));
        modifyBtn.setText("Modify");
        modifyBtn.addActionListener(new SecuredHosts_Screen_modifyBtn_actionAdapter(this));
        exportBtn.setText("Export");
        exportBtn.addActionListener(new SecuredHosts_Screen_exportBtn_actionAdapter(this));
        refreshBtn.setText("Refresh");
        refreshBtn.addActionListener(new SecuredHosts_Screen_refreshBtn_actionAdapter(this));
        changeStatePanel.setLayout(borderLayout3);
        jPanel5.setBorder(border1);
        jPanel4.setBorder(border3);
        jPanel4.setLayout(gridBagLayout1);
        jButton1.setText("OK");
        jButton1.addActionListener(new SecuredHosts_Screen_jButton1_actionAdapter(this));
        jButton2.setText("Cancel");
        jButton2.addActionListener(new SecuredHosts_Screen_jButton2_actionAdapter(this));
        jRadioButton1.setText("Enable");
        jRadioButton2.setText("Disable");
        cfgPanel.setLayout(borderLayout4);
        jPanel7.setBorder(border1);
        jPanel6.setBorder(border1);
        jPanel6.setLayout(gridBagLayout2);
        jButton3.setText("OK");
        jButton3.addActionListener(new SecuredHosts_Screen_jButton3_actionAdapter(this));
        jButton4.setText("Cancel");
        jButton4.addActionListener(new SecuredHosts_Screen_jButton4_actionAdapter(this));
        jLabel2.setText("From IP Address: ");
        jLabel3.setText("To IP Address: ");
        jLabel4.setText("Authorized Services: ");
        jCheckBox1.setToolTipText("");
        jCheckBox1.setText("SNMP");
        jCheckBox2.setText("Telnet");
        jCheckBox3.setText("FTP");
        jCheckBox4.setText("TFTP");
        jTable1.addMouseListener(new SecuredHosts_Screen_jTable1_mouseAdapter(this));
        jTable1.addFocusListener(new SecuredHosts_Screen_jTable1_focusAdapter(this));
        // Main layout: the status line goes at NORTH, the table in the CENTER, and the buttons at
        // SOUTH in the order Refresh, Change State, Modify, Export.
        this.add(jPanel3, BorderLayout.SOUTH);
        jPanel3.add(refreshBtn);
        jPanel3.add(changeBtn);
        jPanel3.add(modifyBtn);
        jPanel3.add(exportBtn);
        this.add(jPanel1, BorderLayout.NORTH);
        jPanel1.add(jLabel1);
        jPanel1.add(jTextField1);
        this.add(jPanel2, BorderLayout.CENTER);
        jPanel2.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1);
        changeStatePanel.add(jPanel4, BorderLayout.CENTER);
        changeStatePanel.add(jPanel5, BorderLayout.SOUTH);
        jPanel5.add(jButton1);
        jPanel5.add(jButton2);
        buttonGroup1.add(jRadioButton2);
        // jRadioButton1 (Enable) sits in grid column 0 and jRadioButton2 (Disable) in column 1.
        // Enable therefore shows first, even though Disable is added first.
        jPanel4.add(jRadioButton2, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(44, 52, 74, 98), 0, 0));
        jPanel4.add(jRadioButton1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(44, 92, 74, 0), 0, 0));
        buttonGroup1.add(jRadioButton1);
        cfgPanel.add(jPanel6, BorderLayout.CENTER);
        cfgPanel.add(jPanel7,  BorderLayout.SOUTH);
        jPanel7.add(jButton3);
        jPanel7.add(jButton4);
        // jPanel6 grid: labels go in column 0, the IP fields span columns 1 and 2, and the four
        // service boxes form a two-by-two block, with SNMP and Telnet in row 2 and FTP and TFTP in
        // row 3.
        jPanel6.add(jLabel2,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
           ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(28, 32, 0, 15), 0, 0));
        jPanel6.add(jLabel3,  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
           ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(23, 32, 0, 30), 0, 0));
        jPanel6.add(jLabel4,  new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
           ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 32, 0, 0), 0, 0));
        jPanel6.add(jCheckBox1,  new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
           ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(18, 15, 0, 0), 0, 0));
        jPanel6.add(jCheckBox3,  new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
           ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(11, 15, 15, 12), 0, 0));
        jPanel6.add(jCheckBox4,  new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
           ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(11, 48, 15, 62), 0, 0));
        jPanel6.add(jCheckBox2,  new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(18, 48, 0, 58), 0, 0));
        // The negative internal padding of -72 and -25 shrinks the IP field below its preferred
        // size. HORIZONTAL fill and weight 1.0 let it widen with the dialog.
        jPanel6.add(ipAddressField1,  new GridBagConstraints(1, 0, 2, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(28, 15, 0, 30), -72, -25));
        jPanel6.add(ipAddressField2,  new GridBagConstraints(1, 1, 2, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(20, 15, 0, 30), -72, -25));
        initTable(jTable1);
        // changeStatePanel and cfgPanel are never added to this panel, so they are passed to
        // setAllComponentFont on their own.
        UIUtil.setAllComponentFont(changeStatePanel);
        UIUtil.setAllComponentFont(cfgPanel);
        UIUtil.setAllComponentFont(this);
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }

    /**
     * Installs a read-only model, with isCellEditable always false, that has five columns. Each
     * row array built in run has exactly these five entries in the same order.
     */
    void initTable(final MultiColorTable table) {
        table.setModel(new DefaultTableModel(){
            public boolean isCellEditable(int r, int c) {
                return false;
            }
        });
        DefaultTableModel model = (DefaultTableModel)table.getModel();
        model.addColumn("Index");
        model.addColumn("From IP Address");
        model.addColumn("To IP Address");
        model.addColumn("Authorized Services");
        model.addColumn("Status");
    }

    public void setProperties(Properties p){
        props = p;
        po.setParameters(p);
    }

    /**
     * Walks the component tree of panel depth first and appends each JTextField it finds to
     * jTextFieldV, after any entries the caller already put there. Only nested JPanels are
     * searched; other containers are not entered.
     */
    public void getIPAddressField( JPanel panel, Vector jTextFieldV){
        for(int i=0; i < panel.getComponentCount(); i++){
            Component obj = panel.getComponent(i);
            if(obj instanceof JTextField){
                jTextFieldV.add((JTextField)obj);
            }else if(obj instanceof JPanel){
                getIPAddressField((JPanel)obj, jTextFieldV);
            }
        }
    }

    /**
     * Creates both dialogs with the frame from UIUtil.getFrame as owner, fills them in
     * initCfgDialog, and starts the first query.
     */
    public void customInit(Applet applet) {
        miniDslamUtil.setParameterObject( po);
        dlg0 = new JDialog(UIUtil.getFrame(this));
        dlg1 = new JDialog(UIUtil.getFrame(this));
        initCfgDialog();
        startQueryThread();
    }

    void initCfgDialog(){
        dlg0.getContentPane().add(changeStatePanel);
        dlg0.setModal(true);
        dlg0.pack();
        dlg0.setTitle("Change Administrative State");
        dlg1.getContentPane().add(cfgPanel);
        dlg1.setModal(true);
        dlg1.pack();
        dlg1.setTitle("Modify Secured Hosts");
        // Calling setSize after pack replaces the packed size with a fixed 400 by 400.
        dlg1.setSize(400, 400);
    }

    /**
     * Detaches listeners from the eight buttons and the table, interrupts the query thread, and
     * releases the resources of miniDslamUtil.
     */
    public void destroy() {
        RemoveListener.removeButtonListener(jButton1);
        RemoveListener.removeButtonListener(jButton2);
        RemoveListener.removeButtonListener(jButton3);
        RemoveListener.removeButtonListener(jButton4);
        RemoveListener.removeButtonListener(changeBtn);
        RemoveListener.removeButtonListener(modifyBtn);
        RemoveListener.removeButtonListener(exportBtn);
        RemoveListener.removeButtonListener(refreshBtn);
        RemoveListener.removeTableListener(jTable1);
        stopQueryThread();
        miniDslamUtil.releaseResources();
    }

    /**
     * Reads the administrative state first, then the secured host table. All buttons are disabled
     * at the start; only Refresh, Change State and Export are turned back on at the end.
     */
    public void run() {
        setBusyCursor();
        setBtnState(false);
        clearScreen();
        // administrative state
        String[] queryOid = {
            ".1.3.6.1.4.1.3646.1300.100.1.24.1.0"};
        Object result = miniDslamUtil.queryValues(queryOid, SNMPUtil.QUERY_TYPE_MULTI);
        // A null or SnmpNull result means the query failed. A timeout gets its own message, any
        // other error shows the util's error string, and only Refresh is re-enabled so the user
        // can retry.
        if (result == null || result instanceof SnmpNull){
            if (miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT){
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
            }
            else if (miniDslamUtil.getLastErrorString()!=null)
            {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
            }
            refreshBtn.setEnabled(true);
            setNormalCursor();
            return;
        }
        SnmpVar[] resultObject = (SnmpVar[])result;
        // The value 1 shows Enable and 2 shows Disable. Any other value leaves the field blank, as
        // clearScreen left it.
        if (resultObject[0].toString().equals("1"))
            jTextField1.setText("Enable");
        else if (resultObject[0].toString().equals("2"))
            jTextField1.setText("Disable");
        // secured host table: from IP, to IP, services bitmap
        String[] queryOid1 = {
            ".1.3.6.1.4.1.3646.1300.100.1.24.2.1.2",
            ".1.3.6.1.4.1.3646.1300.100.1.24.2.1.3",
            ".1.3.6.1.4.1.3646.1300.100.1.24.2.1.4"};
        // Each element of varBinds is one table row, and its entries follow the order of
        // queryOid1: index 0 is the start address, 1 the end address, 2 the services value.
        SnmpVarBind[][] varBinds =
                (SnmpVarBind[][])miniDslamUtil.queryValues(queryOid1, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
        Object[][] resultObject1 = (Object[][])null;
        // A null or empty answer leaves the table empty and shows no error message.
        if (varBinds!=null && varBinds.length>0){
            resultObject1 = new Object[varBinds.length][5];
            for (int i=0; i < resultObject1.length; i++){
                // The Index column holds the 1-based row position, not a value read from the
                // device. modify later appends it to the column OIDs to address this row.
                resultObject1[i][0] = ""+(i+1);
                resultObject1[i][1] = varBinds[i][0].getVariable().toString();
                resultObject1[i][2] = varBinds[i][1].getVariable().toString();
                // Only the first character of the services value is decoded. Its bits mark SNMP
                // (0x80), Telnet (0x40), FTP (0x20) and TFTP (0x10), and the names are joined by
                // commas in that fixed order. For example, 0xA0 yields SNMP,FTP and 0x50 yields
                // Telnet,TFTP.
                char c = varBinds[i][2].getVariable().toString().charAt(0);
                String s = "";
                if ((c & 0x80)/0x80 == 1) s = s + "SNMP";
                if ((c & 0x40)/0x40 == 1) {
                    if (s.equals(""))
                        s = s + "Telnet";
                    else
                        s = s + ",Telnet";
                }
                if ((c & 0x20)/0x20 == 1) {
                    if (s.equals(""))
                        s = s + "FTP";
                    else
                        s = s + ",FTP";
                }
                if ((c & 0x10)/0x10 == 1) {
                    if (s.equals(""))
                        s = s + "TFTP";
                    else
                        s = s + ",TFTP";
                }
                resultObject1[i][3] = s;
                // the range is enabled when the start IP is not above the end IP
                boolean errorflag = true;
            	String[] Start_IP = resultObject1[i][1].toString().split("\\.");
            	String[] End_IP= resultObject1[i][2].toString().split("\\.");
            	for(int j=0; j < 4; j++){
            		int startIP = Integer.parseInt(Start_IP[j]);
            		int endIP =  Integer.parseInt(End_IP[j]);
            		if(startIP > endIP){
            			errorflag = false;
                		break;
                	}
            		else if(startIP < endIP){
            			break;
            		}
                }
            	if(errorflag == true){
                	resultObject1[i][4] = "Enable";
                }
                else if(errorflag == false){
                	resultObject1[i][4] = "Disable";
                }

                if (resultObject1!=null){
                    DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
                    // Rows are added one at a time, each as soon as it is decoded.
                    model.addRow(resultObject1[i]);
                }
            }
        }
        // Modify stays disabled here. Only jTable1_focusGained enables it, and only when a row is
        // selected.
        refreshBtn.setEnabled(true);
        refreshBtn.requestFocus();
        changeBtn.setEnabled(true);
        exportBtn.setEnabled(true);
        setNormalCursor();
    }

    /**
     * Clears the status field and all table rows, so a refresh never appends to old data.
     */
    public void clearScreen() {
        jTextField1.setText("");
        DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
        model.setRowCount(0);
    }

    /**
     * Switches all four main buttons together. run calls it with false so no action starts while a
     * query is in progress.
     */
    public void setBtnState(boolean enabled){
        refreshBtn.setEnabled(enabled);
       changeBtn.setEnabled(enabled);
      modifyBtn.setEnabled(enabled);
        exportBtn.setEnabled(enabled);
    }

    /**
     * Refresh, Change State and Export are re-enabled whatever the outcome, but Modify is not. On
     * success a new query reloads the view from the device.
     */
    public void setResult(ConfigResultEvent event){
        refreshBtn.setEnabled(true);
        changeBtn.setEnabled(true);
        exportBtn.setEnabled(true);
        Vector cv = SNMPUtil.getConfigResult(event);
        // A failure is shown either as a single timeout message or through showSingleConfigResult
        // with the result vector.
        if (!SNMPUtil.isConfigSuccess(cv)){
            if (SNMPUtil.isTimeOut(cv)){
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
            }
            else
            {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), cv);
            }
        }else{
            startQueryThread();
        }
        setNormalCursor();
    }

    /**
     * Each call starts a new thread running run, and the field then refers to the newest one.
     */
    public void startQueryThread(){
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Interrupts the current query thread if there is one, then drops the reference.
     */
    public void stopQueryThread(){
        if (queryThread != null)
            queryThread.interrupt();
        queryThread = null;
    }

    public void setBusyCursor() {
        setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Shows the screen in a standalone frame using the no-argument constructor, so applet is null.
     */
    public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.setTitle("Secured Hosts");
        frame.setSize(new Dimension(400, 360));
        SecuredHosts_Screen securedHosts_Screen = new SecuredHosts_Screen();
        frame.getContentPane().add(securedHosts_Screen);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        SNMPUtil.initForTest(securedHosts_Screen);
    }

    public void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    /**
     * Preselects the radio button that matches the state in jTextField1. If the field is blank,
     * the group keeps its previous selection.
     */
    public void changeBtn_actionPerformed(ActionEvent e) {
        if (jTextField1.getText().equals("Enable"))
            jRadioButton1.setSelected(true);
        else if (jTextField1.getText().equals("Disable"))
            jRadioButton2.setSelected(true);
        UIUtil.centerWindow(dlg0);
        dlg0.setVisible(true);
    }

    public void jButton2_actionPerformed(ActionEvent e) {
        dlg0.setVisible(false);
    }

    public void jButton1_actionPerformed(ActionEvent e) {
        changeState();
    }

    /**
     * Maps Enable to 1 and Disable to 2, the same values run decodes, and writes them to the
     * scalar OID that run reads. state stays 0 only if neither button is selected.
     */
    public void changeState(){
        int state = 0;
        if (jRadioButton1.isSelected()) state = 1;
        else if (jRadioButton2.isSelected()) state = 2;
        SnmpVar[] snmpVar = {
            new SnmpInt(state)
        };
        String[] setOid = {
            ".1.3.6.1.4.1.3646.1300.100.1.24.1.0"};
        try{
            miniDslamUtil.setValues(setOid, snmpVar, SNMPUtil.SET_MULTIPLE_VALUE, "Change Secured Hosts Administrative State");
        }catch (Exception exception){
            setNormalCursor();
        }
        // The dialog closes whether or not setValues throws; an exception only restores the
        // cursor.
        dlg0.setVisible(false);
    }

    /**
     * Copies the selected row's start address, end address and services text into the dlg1 fields
     * and check boxes, then shows the dialog.
     */
    public void modifyBtn_actionPerformed(ActionEvent e) {
        int i = jTable1.getSelectedRow();
        ipAddressField1.setText(jTable1.getValueAt(i, 1).toString());
        ipAddressField2.setText(jTable1.getValueAt(i, 2).toString());
        String string = jTable1.getValueAt(i, 3).toString();
        if (string.indexOf("SNMP")==-1)
            jCheckBox1.setSelected(false);
        else
            jCheckBox1.setSelected(true);
        if (string.indexOf("Telnet")==-1)
            jCheckBox2.setSelected(false);
        else
            jCheckBox2.setSelected(true);
        // Because TFTP contains FTP, FTP is ticked when either no TFTP is present but FTP is, or
        // FTP is followed by a comma. Since run always puts FTP before TFTP, FTP,TFTP ticks both
        // boxes, while SNMP,TFTP leaves FTP unticked.
        if ((string.indexOf("TFTP")!=-1 && string.indexOf("FTP,")!=-1) ||
            string.indexOf("TFTP")==-1 && string.indexOf("FTP")!=-1)
            jCheckBox3.setSelected(true);
        else
            jCheckBox3.setSelected(false);
        if (string.indexOf("TFTP")==-1)
            jCheckBox4.setSelected(false);
        else
            jCheckBox4.setSelected(true);
        UIUtil.centerWindow(dlg1);
        dlg1.setVisible(true);
    }

    public void jButton4_actionPerformed(ActionEvent e) {
        dlg1.setVisible(false);
    }

    public void jButton3_actionPerformed(ActionEvent e) {
        modify();
    }

    /**
     * Shows a warning with a single default button, attached to the window that contains jPanel.
     */
    public void showMessage(String msg, JPanel jPanel){
        JOptionPane.showConfirmDialog(UIUtil.getWindow(jPanel),
           msg, "Secured Hosts", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE);
    }

    /**
     * Checks the range, builds the services bitmap, and writes all three columns of the selected
     * row in one setValues call.
     */
    public void modify(){
        //起始IP與結束IP判斷段
        int[] Start_IP = ipAddressField1.getIpAddress();
        int[] End_IP = ipAddressField2.getIpAddress();
        if(!ipAddressField1.getText().equals("0.0.0.0") &&
           ipAddressField2.getText().equals("0.0.0.0")){
        }
        boolean errorflag = true;
        for(int i=0; i < 4; i++){
            if(Start_IP[i] < End_IP[i]){
                errorflag = true;
                break;
            }
            else if(Start_IP[i] == End_IP[i]){
                continue;
            }
            else if(Start_IP[i] > End_IP[i]){
                errorflag = false;
                break;
            }
        }
        if(errorflag == false){
            showMessage("The value of IP Address is invalid!",cfgPanel);
            // Returning here keeps dlg1 open so the user can correct the addresses.
            return;
        }

        int i = jTable1.getSelectedRow();
        // The OID suffix comes from the Index column, the 1-based position set in run, not from
        // the view row number.
        i = Integer.parseInt(jTable1.getValueAt(i, 0).toString());
        int bitmap = 0;
        if (jCheckBox1.isSelected()) bitmap = bitmap | 0x80;
        if (jCheckBox2.isSelected()) bitmap = bitmap | 0x40;
        if (jCheckBox3.isSelected()) bitmap = bitmap | 0x20;
        if (jCheckBox4.isSelected()) bitmap = bitmap | 0x10;
        // The bitmap becomes lowercase hex followed by a colon. SNMP plus FTP gives 0x80 | 0x20 =
        // 0xa0, sent as a0:, and no services at all gives 0:.
        String bitStr = Integer.toHexString(bitmap)+":";
        SnmpVar[] snmpVar = {
            new SnmpIpAddress(ipAddressField1.getText()),
            new SnmpIpAddress(ipAddressField2.getText()),
            new ProfileListBitmap(bitStr)
        };
        String[] setOid = {
            ".1.3.6.1.4.1.3646.1300.100.1.24.2.1.2."+i,
            ".1.3.6.1.4.1.3646.1300.100.1.24.2.1.3."+i,
            ".1.3.6.1.4.1.3646.1300.100.1.24.2.1.4."+i};
        try{
            miniDslamUtil.setValues(setOid, snmpVar, SNMPUtil.SET_MULTIPLE_VALUE, "Secured Hosts Modify");
        }catch (Exception exception){
            setNormalCursor();
        }
        dlg1.setVisible(false);
    }

    /**
     * A click count of two or more opens the modify dialog through the Modify handler. That
     * handler ignores its event argument, so null is passed.
     */
    public void jTable1_mouseClicked(MouseEvent e) {
        if(e.getClickCount()>=2){
            modifyBtn_actionPerformed(null);
        }
    }

    /**
     * Modify is enabled only while the table has focus with a row selected.
     */
    public void jTable1_focusGained(FocusEvent e) {
        if (jTable1.getSelectedRow()!=-1)
            modifyBtn.setEnabled(true);
    }

    /**
     * Modify is disabled on focus loss only when no row is selected. It therefore stays usable
     * when focus moves from the table to the Modify button itself.
     */
    public void jTable1_focusLost(FocusEvent e) {
        if (jTable1.getSelectedRow()==-1)
            modifyBtn.setEnabled(false);
    }

    /**
     * Exports a header row of the five column names followed by the table rows in model order. The
     * rows are the model's own Vector objects, not copies, and props supplies the default export
     * header.
     */
    public void exportBtn_actionPerformed(ActionEvent e) {
        ExportDialog curDialog = ExportDialog.getInstance(UIUtil.getWindow(this));
        curDialog.addExportHeader("Title", "Secured Hosts");
        curDialog.addDefaultExportHeader(props);
        DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
        Vector rowData = model.getDataVector();
        Vector exportData = new Vector();
        Vector head = new Vector();
        for (int i = 0; i < model.getColumnCount(); i++) {
            head.add(model.getColumnName(i));
        }
        exportData.add(0,head);
        for (int i = 0; i < rowData.size(); i++) {
            exportData.add(i+1,rowData.get(i));
        }
        curDialog.setExportData(exportData);
        curDialog.setVisible(true);
    }

}
