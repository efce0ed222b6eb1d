/*
 * A Swing panel that shows and changes SNMP proxy settings of a DSLAM chassis. The inner Query
 * runs on a fresh background thread. It fills the table from two multi-row SNMP columns, reads a
 * scalar on/off flag, and then looks up the stored SNMP proxy port record to choose Master or
 * Remote mode. Submit writes the flag through SNMPUtil, updates the chassis PORT property and
 * creates or updates the CCAMA1021SDProxyPort record in user storage. The SNMP reply comes back
 * through setResult, which queries again. customInit must run before any query or submit, because
 * it creates snmpUtil and sets the target port.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.beans.text.IpAddressField;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.ama.amacascading.chassis.AMA1021SDChassis;
import com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.CommitScreen;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMA1021SDProxyPort;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
 * Receives SNMP set results as the ConfigResultListener, because customInit registers this panel
 * with snmpUtil.
 */
public class SNMPProxyMgmt extends JPanel implements CustomInterface, ListSelectionListener, ConfigResultListener, ParameterChangeListener {
    IpAddressField ip = new IpAddressField();
    JDialog addDlg = null;
    JPanel addPanel = new JPanel();
    MultiColorTable table = new MultiColorTable();
    /**
     * Shared by customInit, refresh, setResult and the Refresh button. Each call to refresh
     * replaces any query thread still running.
     */
    Query query = new Query();

    /**
     * Must be set through setChassis before Submit, because both submit branches write
     * chassis.props. A null chassis throws inside the try block and the error is only printed.
     */
    AMA1021SDChassis chassis = null;

    private String currentManagedObject;
    private UserStorageAPI userStorageAPI = ClientAPIUtil.getUserStorageAPI();
    private Applet applet = null;
    /**
     * Created in jbInit when still null, so it is non-null after either constructor;
     * setParameterObject may replace it later.
     */
    private ParameterObject po = null;
    /**
     * Stays null until customInit. Every query, submit and OK action goes through it, so
     * customInit has to run first.
     */
    private SNMPUtil snmpUtil = null;
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JButton submitBtn = new JButton();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
    Border border2 = BorderFactory.createTitledBorder(border1, "SNMP Proxy Control");
    Border border3 = BorderFactory.createTitledBorder(border1, "Proxy Port in DSLAM");
    JPanel jPanel3 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JComboBox remoteCbx = new JComboBox();
    JRadioButton masterRadioBtn = new JRadioButton();
    JRadioButton remoteRadioBtn = new JRadioButton();
    ButtonGroup buttonGroup1 = new ButtonGroup();
    ButtonGroup buttonGroup2 = new ButtonGroup();
    private boolean isDebug = false;
    /**
     * Last proxy port found, 161 unless a stored SNMPProxyPort record gives another one. A value
     * from 6001 to 6009 means Remote mode and any other value means Master mode, as checked in
     * getValue and enRadioBtn_itemStateChanged.
     */
    private int snmpTaggetPort = 161;
    /**
     * The inclusive range 6001 to 6009 gives nine ports. jbInit fills remoteCbx with them, and
     * addBtn_actionPerformed uses the same nine ports when it offers free ones.
     */
    private static final int MIN_MASTER_SNMP_PORT = 6001;
    private static final int MAX_MASTER_SNMP_PORT = 6009;
    JTextField defaultPortTF = new JTextField();
    JButton refreshBtn = new JButton();
    BorderLayout borderLayout2 = new BorderLayout();
    JRadioButton disRadioBtn = new JRadioButton();
    JRadioButton enRadioBtn = new JRadioButton();
    JButton commitBtn = new JButton();
    JPanel jPanel4 = new JPanel();
    JScrollPane jScrollPane1 = new JScrollPane();
    BorderLayout borderLayout3 = new BorderLayout();
    JButton addBtn = new JButton();
    JButton delBtn = new JButton();
    BorderLayout borderLayout4 = new BorderLayout();
    JPanel jPanel5 = new JPanel();
    JPanel jPanel6 = new JPanel();
    JButton okBtn = new JButton();
    JButton cancelBtn = new JButton();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JComboBox jComboBox1 = new JComboBox();

    /**
     * initTable runs before jbInit so the model and its three columns exist before the table is
     * placed in the scroll pane. Any exception is printed and leaves a partly built panel.
     */
    public SNMPProxyMgmt(Applet applet) {
        this.applet = applet;
        try {
            initTable();
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public SNMPProxyMgmt() {
        try {
            initTable();
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    void initTable() {
        // The anonymous model returns false for every cell, so rows change only through
        // setRowCount and addRow in the query and refresh code.
        table.setModel(new DefaultTableModel() {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        DefaultTableModel defaultTableModel = (DefaultTableModel) table.getModel();
        defaultTableModel.addColumn("Proxy Host IP");
        defaultTableModel.addColumn("SNMP Proxy Port");
        defaultTableModel.addColumn("TFTP Proxy Port");
    }

    /**
     * On failure it shows a timeout message or the detailed result. In every case it re-enables
     * Refresh and starts a new query, and that query restores the cursor and the other buttons
     * once it ends.
     */
    public void setResult(ConfigResultEvent configResultEvent) {
        Vector result = SNMPUtil.getConfigResult(configResultEvent);
        if (!SNMPUtil.isConfigSuccess(result)) {
            if (SNMPUtil.isTimeOut(result)) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                        "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
            } else {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
            }
        }
        refreshBtn.setEnabled(true);
        query.refresh();
        setNormalCursor();
    }

    public void setChassis(AMA1021SDChassis chassis) {
        this.chassis = chassis;
    }

    public void destroy() {
    }

    /**
     * Used to set properties
     */
    public void setProperties(Properties properties) {
        if (po != null) {
            po.setParameters(properties);
        }
    }

    /***************************************************************************
     * CustomInterface
     **************************************************************************/
    public void customInit(Applet applet) {
        // The parameter applet, not the field, is given to SNMPUtil. The target port is set to 161
        // in both the string form and the Properties form before the listener is registered and
        // the first query starts.
        currentManagedObject = getParameter("ManagedObjectName");
        po.setParameter("SNMPVERSION", "1");
        snmpUtil = new SNMPUtil(applet);
        snmpUtil.setParameterObject(po);

        snmpUtil.setTargetPort("161");
        Properties p = new Properties();
        p.setProperty("PORT", "161");
        snmpUtil.setTargetPort(p);
        snmpUtil.setConfigResultListener(this);
        query.refresh();
    }

    /**
     * Looks in po first, then in the applet when one was given, else in Utility. Only when all of
     * these give null does it supply a default for a fixed set of names. For example, "PORT" falls
     * back to "161" and "DEVICE_TYPE" to "5", which submit parses as an int. An unknown name with
     * no value returns null.
     */
    public String getParameter(String paramName) {
        if (po != null && po.getParameter(paramName) != null) {
            return (String) po.getParameter(paramName);
        } else {
            String paramValue = null;
            if (applet != null) {
                paramValue = applet.getParameter(paramName);
            } else {
                paramValue = (String) Utility.getParameter(paramName);
            }
            if (paramValue == null) {
                if (paramName.equals("MS_HOST")) {
                    paramValue = "localhost";
                }
                if (paramName.equals("WriteCommunity")) {
                    paramValue = "community-placeholder";
                }
                if (paramName.equals("ManagedObjectName")) {
                    paramValue = "demo-ne";
                }
                if (paramName.equals("ReadCommunity")) {
                    paramValue = "community-placeholder";
                }
                if (paramName.equals("URLPREFIX")) {
                    paramValue = "./projects/MiniDslamChassis/xml";
                }
                if (paramName.equals("CLIENT_CLASS_NAME")) {
                    paramValue = "com.adventnet.management.transport.TcpClientTransportImpl";
                }
                if (paramName.equals("CLIENT_SERVER")) {
                    paramValue = "TCP";
                }
                if (paramName.equals("MS_MODE")) {
                    paramValue = "3";
                }
                if (paramName.equals("HOST")) {
                    paramValue = "localhost";
                }
                if (paramName.equals("PORT")) {
                    paramValue = "161";
                }
                if (paramName.equals("MS_PORT")) {
                    paramValue = "9001";
                }
                if (paramName.equals("DEVICE_TYPE")) {
                    paramValue = String.valueOf(5);
                }
            }
            return paramValue;
        }
    }

    public void setParameterObject(ParameterObject parameterObject) {
        this.po = parameterObject;
        this.initializeParameters();
    }

    /**
     * Registers this panel for parameter changes, but parameterChanged is empty, so the
     * notifications have no effect.
     */
    private void initializeParameters() {
        if (this.po != null) {
            this.po.addParameterChangeListener(this);
        }
    }

    public void parameterChanged(ParameterObject parameterObject) {
    }

    public void valueChanged(ListSelectionEvent e) {
    }

    private void jbInit() throws Exception {
        // Add and Delete are hidden, yet their listeners stay wired. addBtn_actionPerformed still
        // works if Add is ever made visible.
        addBtn.setVisible(false);
        delBtn.setVisible(false);
        // jbInit ensures po exists, so setProperties and customInit never find it null after
        // construction.
        if (po == null) {
            po = new ParameterObject();
        }
        addPanel.setLayout(borderLayout4);
        jPanel6.setPreferredSize(new Dimension(10, 39));
        okBtn.setText("OK");
        okBtn.addActionListener(new SNMPProxyMgmt_okBtn_actionAdapter(this));
        cancelBtn.setText("Cancel");
        cancelBtn.addActionListener(new SNMPProxyMgmt_cancelBtn_actionAdapter(this));
        // The add dialog panel uses a null layout, so the labels, combo box and IP field are
        // placed only through their fixed setBounds rectangles.
        jPanel5.setLayout(null);
        jLabel1.setText("Manage IP:");
        jLabel1.setBounds(new Rectangle(90, 95, 83, 18));
        jLabel2.setText("Proxy Port:");
        jLabel2.setBounds(new Rectangle(91, 155, 83, 18));
        jComboBox1.setBounds(new Rectangle(200, 153, 96, 22));
        ip.setBounds(new Rectangle(200, 93, 188, 22));
        table.addMouseListener(new SNMPProxyMgmt_table_mouseAdapter(this));
        jScrollPane1.getViewport().add(table, null);
        setLayout(borderLayout2);
        submitBtn.setText("Submit");
        submitBtn.addKeyListener(new SNMPProxyMgmt_submitBtn_keyAdapter(this));
        submitBtn.addActionListener(new SNMPProxyMgmt_submitBtn_actionAdapter(this));
        jPanel1.setBorder(border2);
        jPanel4.setBorder(border3);
        jPanel2.setBorder(border1);
        jPanel5.setBorder(border1);
        jPanel6.setBorder(border1);
        jPanel1.setMinimumSize(new Dimension(400, 250));
        jPanel1.setPreferredSize(new Dimension(1, 160));
        jPanel1.setLayout(gridBagLayout1);
        jPanel3.setLayout(borderLayout1);
        masterRadioBtn.setText("Master DSLAM");
        remoteRadioBtn.setText("Remote DSLAM");
        remoteRadioBtn.addItemListener(new SNMPProxyMgmt_remoteRadioBtn_itemAdapter(this));
        defaultPortTF.setEditable(false);
        defaultPortTF.setText("161");
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new SNMPProxyMgmt_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new SNMPProxyMgmt_refreshBtn_actionAdapter(this));
        disRadioBtn.setText("Disable");
        enRadioBtn.setText("Enable");
        enRadioBtn.addItemListener(new SNMPProxyMgmt_enRadioBtn_itemAdapter(this));
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new SNMPProxyMgmt_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new SNMPProxyMgmt_commitBtn_actionAdapter(this));
        this.setPreferredSize(new Dimension(400, 300));
        jPanel3.setPreferredSize(new Dimension(400, 300));
        jPanel4.setLayout(borderLayout3);
        addBtn.setText("Add");
        addBtn.addActionListener(new SNMPProxyMgmt_addBtn_actionAdapter(this));
        delBtn.setText("Delete");
        delBtn.addActionListener(new SNMPProxyMgmt_delBtn_actionAdapter(this));
        jPanel2.add(refreshBtn);
        jPanel2.add(addBtn);
        jPanel2.add(delBtn);
        jPanel2.add(commitBtn);
        jPanel3.add(jPanel2, BorderLayout.SOUTH);
        buttonGroup1.add(masterRadioBtn);
        buttonGroup1.add(remoteRadioBtn);
        buttonGroup2.add(disRadioBtn);
        buttonGroup2.add(enRadioBtn);

        this.add(jPanel3, BorderLayout.CENTER);

        jPanel3.add(jPanel1, BorderLayout.NORTH);
        jPanel3.add(jPanel4, BorderLayout.CENTER);

        addPanel.add(jPanel6, BorderLayout.SOUTH);
        jPanel6.add(okBtn, null);
        jPanel6.add(cancelBtn, null);

        addPanel.add(jPanel5, BorderLayout.CENTER);
        jPanel5.add(jLabel2, null);
        jPanel5.add(jLabel1, null);
        jPanel5.add(jComboBox1, null);
        jPanel5.add(ip, null);
        jPanel4.add(jScrollPane1, BorderLayout.CENTER);

        // The four radio buttons sit in column 0 (Disable, Enable, Master, Remote on rows 0 to 3).
        // The port text field sits beside Master on row 2, and the remote combo and Submit sit on
        // row 3.
        jPanel1.add(remoteCbx, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(7, 0, 19, 0), 37, -3));
        jPanel1.add(defaultPortTF, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 57, -4));
        jPanel1.add(disRadioBtn, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(20, 30, 0, 100), 26, -8));
        jPanel1.add(submitBtn, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 45, 19, 42), 0, 1));
        jPanel1.add(enRadioBtn, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(9, 30, 0, 100), 30, -8));
        jPanel1.add(masterRadioBtn, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 100, 0, 0), 20, -8));
        jPanel1.add(remoteRadioBtn, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(7, 100, 19, 0), 10, -8));
        UIUtil.setAllComponentFont(this);

        // Runs after setAllComponentFont and adds the nine strings "6001" to "6009". getValue
        // selects by string value, so these texts must match String.valueOf of the stored port.
        for (int i = MIN_MASTER_SNMP_PORT; i <= MAX_MASTER_SNMP_PORT; i++) {
            remoteCbx.addItem(String.valueOf(i));
        }
    }

    private void setBusyCursor() {
        setCursor(UIUtil.getBusyCursor());
    }

    private void setNormalCursor() {
        setCursor(UIUtil.getNormalCursor());
    }

    private void getDefaultPort() {
        snmpTaggetPort = 6007;

        if (snmpTaggetPort >= MIN_MASTER_SNMP_PORT && snmpTaggetPort <= MAX_MASTER_SNMP_PORT) {
            defaultPortTF.setText("161");
            remoteCbx.setSelectedItem(String.valueOf(snmpTaggetPort));
        } else {
            defaultPortTF.setText(String.valueOf(snmpTaggetPort));
            remoteCbx.setSelectedIndex(-1);
        }
    }

    /**
     * Cursor and buttons are not restored here; setResult does that by starting a new query once
     * the SNMP reply arrives. Disable writes 0 to the scalar, sets chassis PORT to 161 and resets
     * every stored SNMPProxyPort record to 161. Enable writes 1 and takes the port from remoteCbx
     * in Remote mode, else from the text field. It then updates or creates the stored record.
     */
    public void submitBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();
        setBtnState(false);
        try {
            if (disRadioBtn.isSelected()) {
                String[] oids = new String[1];
                oids[0] = ".1.3.6.1.4.1.3646.1300.8.2.6.1.1.0";
                SnmpVar[] vars = new SnmpVar[1];
                vars[0] = new SnmpInt(0);
                // In this branch the chassis PORT changes before the SNMP set is sent. In the
                // enable branch the set goes out first and the port changes afterwards.
                chassis.props.setProperty("PORT", "161");
                snmpUtil.resetGroupAttributes();
                snmpUtil.addGroupAttribute(oids, vars);
                snmpUtil.setValues("SNMPProxyMgmt");

                Properties properties = new Properties();
                properties.setProperty("neName", currentManagedObject);
                Vector vProxyPort = userStorageAPI.getObjects("CCAMA1021SDProxyPort", properties);
                if (vProxyPort != null) {
                    // Only records whose snmptftpProxy is "SNMPProxyPort" are changed; other
                    // records for the same NE name stay as they are.
                    for (int i = 0; i < vProxyPort.size(); i++) {
                        CCAMA1021SDProxyPort tempProxyPort = (CCAMA1021SDProxyPort) vProxyPort.elementAt(i);
                        if (tempProxyPort.getSnmptftpProxy().equals("SNMPProxyPort")) {
                            tempProxyPort.setPort("161");
                            userStorageAPI.updateObject(tempProxyPort, tempProxyPort.getKey());
                        }
                    }
                }
            } else {
                String[] oids = new String[1];
                oids[0] = ".1.3.6.1.4.1.3646.1300.8.2.6.1.1.0";
                SnmpVar[] vars = new SnmpVar[1];
                vars[0] = new SnmpInt(1);
                snmpUtil.resetGroupAttributes();
                snmpUtil.addGroupAttribute(oids, vars);
                snmpUtil.setValues("SNMPProxyMgmt");
                int port;
                if (remoteRadioBtn.isSelected()) {
                    // For example, Remote with "6003" selected gives port 6003, so chassis PORT
                    // becomes "6003" and menuPort becomes 6003. Master parses the text field,
                    // normally "161". A non-numeric text throws and is only printed.
                    port = Integer.parseInt((String) remoteCbx.getSelectedItem());
                } else {
                    port = Integer.parseInt(defaultPortTF.getText());
                }
                chassis.props.setProperty("PORT", port + "");
                AMA1021SDChassis.menuPort = port;

                Properties properties = new Properties();
                properties.setProperty("neName", currentManagedObject);
                Vector vProxyPort = userStorageAPI.getObjects("CCAMA1021SDProxyPort", properties);
                // Set when at least one SNMPProxyPort record is updated. If none matched, or
                // storage returned null (the else branch below), one new record is added with the
                // NE name, the device type from DEVICE_TYPE and the chosen port.
                boolean find = false;
                if (vProxyPort != null) {
                    for (int i = 0; i < vProxyPort.size(); i++) {
                        CCAMA1021SDProxyPort tempProxyPort = (CCAMA1021SDProxyPort) vProxyPort.elementAt(i);
                        if (tempProxyPort.getSnmptftpProxy().equals("SNMPProxyPort")) {
                            tempProxyPort.setPort("" + port);
                            userStorageAPI.updateObject(tempProxyPort, tempProxyPort.getKey());
                            find = true;
                        }
                    }
                    if (!find) {
                        int deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
                        CCAMA1021SDProxyPort proxyPort = new CCAMA1021SDProxyPort();
                        proxyPort.setNeName(currentManagedObject);
                        proxyPort.setNeType(deviceType);
                        proxyPort.setSnmptftpProxy("SNMPProxyPort");
                        proxyPort.setPort(port + "");
                        userStorageAPI.addObject(proxyPort, proxyPort.getKey());
                    }
                } else {
                    int deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
                    CCAMA1021SDProxyPort proxyPort = new CCAMA1021SDProxyPort();
                    proxyPort.setNeName(currentManagedObject);
                    proxyPort.setNeType(deviceType);
                    proxyPort.setSnmptftpProxy("SNMPProxyPort");
                    proxyPort.setPort(port + "");
                    userStorageAPI.addObject(proxyPort, proxyPort.getKey());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Runs the panel alone in a frame without an applet, so getParameter uses Utility and then the
     * built-in defaults. SNMPUtil.initForTest is called only after the frame is visible.
     */
    public static void main(String[] args) {
        SNMPProxyMgmt panel = new SNMPProxyMgmt();
        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(panel, BorderLayout.CENTER);
        frame.pack();
        frame.setVisible(true);
        SNMPUtil.initForTest(panel);
    }

    /**
     * In Remote mode only the port combo can be used; in Master mode only the port text field can
     * be used.
     */
    public void remoteRadioBtn_itemStateChanged(ItemEvent e) {
        if (remoteRadioBtn.isSelected()) {
            remoteCbx.setEnabled(true);
            defaultPortTF.setEnabled(false);
        } else {
            remoteCbx.setEnabled(false);
            defaultPortTF.setEnabled(true);
        }
    }

    public void refreshBtn_actionPerformed(ActionEvent e) {
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        // Rows are cleared at once, so the table stays empty until the background query adds rows
        // again.
        model.setRowCount(0);
        query.refresh();
    }

    /**
     * Enable turns the mode controls back on and picks the mode again from snmpTaggetPort. With
     * 6005 it selects Remote and item "6005"; with 161 it selects Master and shows "161". Disable
     * greys out all four mode controls.
     */
    public void enRadioBtn_itemStateChanged(ItemEvent e) {
        if (enRadioBtn.isSelected()) {
            remoteCbx.setEnabled(true);
            defaultPortTF.setEnabled(true);
            masterRadioBtn.setEnabled(true);
            remoteRadioBtn.setEnabled(true);
            if (snmpTaggetPort >= MIN_MASTER_SNMP_PORT && snmpTaggetPort <= MAX_MASTER_SNMP_PORT) {
                remoteCbx.setEnabled(true);
                remoteRadioBtn.setSelected(true);
                remoteCbx.setSelectedItem(String.valueOf(snmpTaggetPort));
            } else {
                defaultPortTF.setText(String.valueOf(snmpTaggetPort));
                masterRadioBtn.setSelected(true);
                remoteCbx.setEnabled(false);
            }
        } else {
            remoteCbx.setEnabled(false);
            defaultPortTF.setEnabled(false);
            masterRadioBtn.setEnabled(false);
            remoteRadioBtn.setEnabled(false);
        }
    }

    /**
     * Delete and Submit are not included; Delete is enabled only by a table click and Submit is
     * never disabled here.
     */
    public void setBtnState(boolean flag) {
        addBtn.setEnabled(flag);
        commitBtn.setEnabled(flag);
        refreshBtn.setEnabled(flag);
    }

    public void commitBtn_actionPerformed(ActionEvent e) {
        setBtnState(false);
        setBusyCursor();
        // The cursor and buttons are restored as soon as this call returns.
        CommitScreen.showCommitDialog(this, applet, po, isDebug);
        setNormalCursor();
        setBtnState(true);
    }

    /**
     * Each refresh or queryValue call starts a new thread running getValue. A thread still alive
     * is stopped first, so only the newest query keeps writing to the table and controls.
     */
    class Query implements Runnable {
        private Thread thisThread = null;
        boolean isStop = false;

        public Query() {
        }

        public void refresh() {
            start();
        }

        public void queryValue() {
            start();
        }

        /**
         * Sets isStop and interrupts the thread. getValue never reads isStop, so a query already
         * running goes on until its current SNMP call returns or throws.
         */
        public void stop() {
            if (thisThread != null) {
                isStop = true;
                thisThread.interrupt();
            }
        }

        public void start() {
            // The old thread is stopped before the field is replaced, so two queries never fill
            // the same table model at once.
            if (thisThread != null && thisThread.isAlive()) {
                thisThread.stop();
            }
            thisThread = null;
            isStop = false;
            thisThread = new Thread(this);
            thisThread.start();
        }

        public void run() {
            getValue();
        }

        /**
         * Runs on the query thread. It reads the table rows, then the on/off scalar, and in the
         * enabled case the stored port. Finally it selects Master or Remote. Buttons stay disabled
         * until one of the exits below turns them back on.
         */
        private void getValue() {
            setBusyCursor();
            setBtnState(false);
            delBtn.setEnabled(false);
            try {
                String[] oids = new String[2];
                oids[0] = ".1.3.6.1.4.1.3646.1300.8.2.6.2.1.2";
                oids[1] = ".1.3.6.1.4.1.3646.1300.8.2.6.2.1.3";
                Object result = snmpUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
                if (result != null && !(result instanceof SnmpNull)) {
                    DefaultTableModel defaultTableModel = (DefaultTableModel) table.getModel();
                    defaultTableModel.setRowCount(0);
                    // Each row holds two bindings, the column 2 value and the column 3 value. The
                    // last sub-identifier of the first binding's OID is the row index, shown as
                    // the SNMP proxy port. A row with index 6003, host H and value 7003 becomes
                    // the table row [H, "6003", "7003"].
                    SnmpVarBind[][] vb = (SnmpVarBind[][]) result;
                    int topLen = vb.length;
                    int[] index;
                    for (int i = 0; i < topLen; i++) {
                        index = vb[i][0].getObjectID().toIntArray();
                        String a = "" + index[index.length - 1];
                        String b = vb[i][0].getVariable().toString();
                        String c = vb[i][1].getVariable().toString();
                        Vector vec = new Vector();
                        vec.add(b);
                        vec.add(a);
                        vec.add(c);
                        defaultTableModel.addRow(vec);
                    }
                }
                result = snmpUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.2.6.1.1.0");
                // On a failed read only Refresh is enabled again. Add, Commit and Delete stay
                // disabled until a later query succeeds.
                if (result == null || result instanceof SnmpNull) {
                    if (snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                        SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Query Result",
                                "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                    } else {
                        SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Query Result", snmpUtil.getLastErrorString(), 0);
                    }
                    refreshBtn.setEnabled(true);
                    setNormalCursor();
                    return;
                }
                // A result of another type throws a cast exception. The catch below then lets the
                // method go on to the mode selection at the end.
                SnmpInt proxy = (SnmpInt) result;

                if (proxy.toString().equals("1")) {
                    enRadioBtn.setSelected(true);
                    defaultPortTF.setEnabled(true);
                    masterRadioBtn.setEnabled(true);
                    remoteCbx.setEnabled(true);
                    remoteRadioBtn.setEnabled(true);
                    refreshBtn.setEnabled(true);
                    // The value is reset to 161 before the lookup, so an NE with no stored
                    // SNMPProxyPort record shows Master with 161. If several records match, the
                    // last one wins.
                    snmpTaggetPort = 161;
                    Properties properties = new Properties();
                    properties.setProperty("neName", currentManagedObject);
                    Vector vProxyPort = userStorageAPI.getObjects("CCAMA1021SDProxyPort", properties);
                    if (vProxyPort != null) {
                        for (int i = 0; i < vProxyPort.size(); i++) {
                            CCAMA1021SDProxyPort tempProxyPort = (CCAMA1021SDProxyPort) vProxyPort.elementAt(i);
                            if (tempProxyPort.getSnmptftpProxy().equals("SNMPProxyPort")) {
                                snmpTaggetPort = Integer.parseInt(tempProxyPort.getPort());
                            }
                        }
                    }
                } else {
                    // In the disabled state the method returns before the Master/Remote selection
                    // below, so snmpTaggetPort keeps its earlier value.
                    disRadioBtn.setSelected(true);
                    defaultPortTF.setEnabled(false);
                    masterRadioBtn.setEnabled(false);
                    remoteCbx.setEnabled(false);
                    remoteRadioBtn.setEnabled(false);
                    setNormalCursor();
                    setBtnState(true);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Here snmpTaggetPort is set from storage or is the value from an earlier query. For
            // example, 6007 selects Remote with "6007" in the combo, while 161 shows "161" and
            // selects Master.
            if (snmpTaggetPort < MIN_MASTER_SNMP_PORT || snmpTaggetPort > MAX_MASTER_SNMP_PORT) {
                defaultPortTF.setText(String.valueOf(snmpTaggetPort));
                masterRadioBtn.setSelected(true);
                remoteCbx.setEnabled(false);
            } else {
                remoteCbx.setEnabled(true);
                remoteRadioBtn.setSelected(true);
                remoteCbx.setSelectedItem(String.valueOf(snmpTaggetPort));
            }
            setNormalCursor();
            setBtnState(true);
            // Only ports 6001 to 6009 can be added, so a table with nine or more rows leaves
            // nothing for the add dialog to offer.
            if (table.getRowCount() > 8) {
                addBtn.setEnabled(false);
            }
        }
    }

    /**
     * Enter acts like a click only while the button is enabled, so a key press cannot start a
     * second refresh while a query is running.
     */
    public void refreshBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled()) {
            refreshBtn.doClick();
        }
    }

    public void submitBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && submitBtn.isEnabled()) {
            submitBtn.doClick();
        }
    }

    public void commitBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.isEnabled()) {
            commitBtn.doClick();
        }
    }

    /**
     * The dialog is built once and reused; the combo is filled again on every open. For example,
     * with 6001 and 6003 in the table it offers 6002 and 6004 to 6009. The dialog is modal, so
     * this method blocks until the dialog is hidden.
     */
    public void addBtn_actionPerformed(ActionEvent e) {
        if (addDlg == null) {
            addDlg = new JDialog(UIUtil.getFrame(this), "Add Proxy Port", true);
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            addDlg.setLocation(new Point((screenSize.width / 2 - addDlg.getSize().width) / 2, (screenSize.height / 2 - addDlg.getSize().height) / 2));
            addDlg.setSize(450, 350);
            addDlg.setModal(true);
            addDlg.getContentPane().add(addPanel, BorderLayout.CENTER);
            addDlg.setResizable(false);
            UIUtil.setAllComponentFont(addPanel);
        }
        jComboBox1.removeAllItems();
        // offer only the proxy ports not yet listed in the table
        boolean maxflag = false;
        for (int i = 6001; i < 6010; i++) {
            maxflag = true;
            for (int j = 0; j < table.getRowCount(); j++) {
                // Compares against column 1, the port taken from the row index in getValue, as
                // text.
                if (table.getValueAt(j, 1).toString().equals("" + i)) {
                    maxflag = false;
                }
            }
            if (maxflag) {
                jComboBox1.addItem(i + "");
            }
        }
        addDlg.setVisible(true);
    }

    public void delBtn_actionPerformed(ActionEvent e) {
    }

    /**
     * Any click in the table enables Delete, even though Delete is hidden and its handler is
     * empty.
     */
    public void table_mouseClicked(MouseEvent e) {
        delBtn.setEnabled(true);
    }

    public void okBtn_actionPerformed(ActionEvent e) {
        // With no free port listed there is nothing to write, so OK does nothing.
        if (jComboBox1.getItemCount() == 0) {
            return;
        }
        // The chosen port becomes the row index appended to both column OIDs. The same row gets
        // the host IP and a TFTP port 1000 higher, so 6004 writes 7004, in one multi-value SNMP
        // set. The dialog stays open after OK.
        String port = jComboBox1.getSelectedItem() + "";
        String ipaddress = ip.getText();
        int tftpport = Integer.parseInt(port) + 1000;
        String[] oids = new String[2];
        oids[0] = ".1.3.6.1.4.1.3646.1300.8.2.6.2.1.2." + port;
        oids[1] = ".1.3.6.1.4.1.3646.1300.8.2.6.2.1.3." + port;
        SnmpVar[] vars = new SnmpVar[2];
        vars[0] = new SnmpIpAddress(ipaddress);
        vars[1] = new SnmpInt(tftpport);
        try {
            snmpUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE, "Modify Proxy ip and tftpPort");
        } catch (Exception ex) {
        }
    }

    /**
     * addDlg is non-null here because this button is only reachable inside the dialog that
     * addBtn_actionPerformed creates.
     */
    public void cancelBtn_actionPerformed(ActionEvent e) {
        addDlg.setVisible(false);
    }
}














