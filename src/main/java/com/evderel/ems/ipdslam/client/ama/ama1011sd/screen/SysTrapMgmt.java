/*
 * Shows and edits SNMP trap enable settings for one managed device: two device-wide traps in
 * read-only text fields above a port table, and four per-port traps in that table. A background
 * thread in the nested table model fills the table from records in user storage or, when there are
 * none or a refresh asks for it, by querying each port over SNMP and storing what it reads. The
 * modify dialog collects new values and the ports checked in its tree. cfgAllTrap compares these
 * with the device and the table, queues SNMP sets and sends them as one batch. setResult, called
 * back with the outcome, rereads the system traps and, through refreshTable, applies the values to
 * the table and storage, using the cfgValue, cfgPorts and cfgSysTrapOnly fields that cfgAllTrap
 * left behind.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.beans.configuration.ConfigEvent;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.management.transaction.UserTransactionException;
import com.adventnet.nms.store.NmsStorageException;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.chassis.AMA1011SDChassis;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.CommitDialog;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Port;
import com.evderel.ems.ipdslam.client.common.checktree.CheckCellSelectedListener;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTree;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTreeCellEditor;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTreeModel;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTreeNode;
import com.evderel.ems.ipdslam.client.common.sorttable.Sort;
import com.evderel.ems.ipdslam.client.common.sorttable.SortInterface;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.MessageDialog;
import com.evderel.ems.ipdslam.client.common.util.MibParams;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMASystemTrap;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.TreePath;

import org.apache.log4j.Logger;

/**
 * The panel takes several listener roles. SNMP set results arrive through setResult, row selection
 * enables Modify through valueChanged, a Boolean property change starts or stops a load, and tree
 * check clicks reach cellSelected so parent nodes follow their children.
 */
public class SysTrapMgmt extends JPanel implements ConfigResultListener,
                                                   CustomInterface, ListSelectionListener, ParameterChangeListener,
                                                   PropertyChangeListener, CheckCellSelectedListener {
    BorderLayout borderLayout1 = new BorderLayout();
    /**
     * First source consulted by getParameter. setParameterObject replaces it and registers this
     * panel as its change listener.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    private SNMPUtil snmpUtil = null;
    /**
     * A new CommitDialog is made on every commit call with the current parameter object.
     */
    private CommitDialog commitDialog = null;
    /**
     * Built in setupDefaultValue; it owns the row data and the thread that loads it.
     */
    private SysTrapCfgNewTableModel tableModel = null;
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JScrollPane jScrollPane1 = new JScrollPane();
    JButton refreshBtn = new JButton();
    JButton cfgBtn = new JButton();
    JButton commitBtn = new JButton();
    /**
     * setupDefaultValue replaces this instance with a table over tableModel and puts that table
     * into the scroll pane.
     */
    JTable jTable1 = new JTable();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    Border border1;
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    /**
     * Modal dialog that holds cfgPanel. The first showCfgDialog call builds it, and later calls
     * reuse it.
     */
    JDialog cfgDlg = null;
    JPanel cfgPanel = new JPanel();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel6 = new JPanel();
    JLabel jLabel3 = new JLabel();
    JComboBox afTrapCb2 = new JComboBox();
    JLabel jLabel4 = new JLabel();
    JComboBox bsTrapCb2 = new JComboBox();
    JButton okBtn = new JButton();
    JButton cancelBtn = new JButton();
    JPanel jPanel5 = new JPanel();
    JLabel jLabel7 = new JLabel();
    JLabel jLabel8 = new JLabel();
    JLabel jLabel9 = new JLabel();
    JComboBox linkUpDownCb = new JComboBox();
    JComboBox opStatusCb = new JComboBox();
    JComboBox initFailCb = new JComboBox();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    Border border2;
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    Border border3;
    /**
     * Set by cfgAllTrap: it stays true when no checked port needed a change. setResult reads it to
     * decide whether refreshTable must run after a successful set.
     */
    boolean cfgSysTrapOnly;
    /**
     * Non-null after the first showCfgDialog call, which is also the only time the six combo boxes
     * receive their Enable and Disable items.
     */
    JFrame cfgFrame = null;
    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    /**
     * Read-only displays of the two device-wide trap states. getSysTrapStatus writes them, and
     * showCfgDialog reads their text back to preselect the system trap combo boxes.
     */
    JTextField afTF = new JTextField();
    JTextField bsTF = new JTextField();
    private boolean registered = false;
    private boolean debug = false;
    Border border4;
    /**
     * Four 1-based values taken from the interface trap combo boxes, in table column order 1 to 4.
     * cfgAllTrap writes them and refreshTable reads them after a successful set.
     */
    private int[] cfgValue = null;
    /**
     * Port numbers checked in the tree when cfgAllTrap ran, held as Integer objects; refreshTable
     * walks the same list.
     */
    private Vector cfgPorts = null;
    JPanel jPanel7 = new JPanel();
    JPanel jPanel8 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    CheckTree checkTree1 = new CheckTree();
    /**
     * Root of the port tree. Its text ends in "List", which is how getSelectedPorts tells it apart
     * from port nodes.
     */
    CheckTreeNode rootNode;
    CheckTreeModel checkTreeModel;
    private static final Logger logger =
        AskeyLogger.getLogger(SysTrapMgmt.class.getName());

    Border border5;
    Border border6;
    BorderLayout borderLayout5 = new BorderLayout();
    JScrollPane jScrollPane2 = new JScrollPane();
    MessageDialog messageDlg = null;
    /**
     * Device name read from the ManagedObjectName parameter. It goes into every storage record and
     * every storage query this panel makes.
     */
    private String currentManagedObject = null;
    /**
     * Passed to AMAIndexUtil to map a port to its interface and profile indexes. customInit
     * overwrites it from the DEVICE_TYPE parameter.
     */
    private int deviceType = 3;
    /**
     * Name of the user storage table that holds one record per device, cascade page port and port.
     */
    private String tableName = "CCAMASystemTrap";
    /**
     * Static, so all instances share one storage handle. It is set in customInit and is null
     * before that, a case getDataFromDB checks for.
     */
    private static UserStorageAPI userDbApi = null;
    JLabel jLabel5 = new JLabel();
    JComboBox powerMgmtCb = new JComboBox();

    /**
     * commitBtn is switched together with cfgBtn by setBtnState and is enabled only after a load
     * succeeds. Its state therefore serves here as the sign that data is loaded before Modify is
     * allowed.
     */
    public void valueChanged(ListSelectionEvent listSelectionEvent) {
        if (jTable1.getSelectedRow() >= 0 && commitBtn.isEnabled())
            cfgBtn.setEnabled(true);
    }

    /**
     * Builds two separate layouts. This panel gets the system trap fields north, the port table
     * center and Refresh, Modify and Commit south. cfgPanel is built too, but it is not added
     * here; showCfgDialog places it in the dialog.
     */
    void jbInit() throws Exception {
        this.setPreferredSize(new Dimension(800, 460));
        border1 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                                   new Color(165, 163, 151));
        border2 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                                   new Color(165, 163, 151));
        border3 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,
            Color.white, new Color(165, 163, 151)), "");
        titledBorder1 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,
            Color.white, new Color(165, 163, 151)), "System Trap");
        titledBorder2 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,
            Color.white, new Color(165, 163, 151)), "Interface Trap");
        border4 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                                   new Color(165, 163, 151));
        border5 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                                   new Color(165, 163, 151));
        border6 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                                   new Color(165, 163, 151));
        this.setLayout(borderLayout1);
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new
                                  SysTrapCfgNew_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new
            SysTrapCfgNew_refreshBtn_actionAdapter(this));
        // Modify and Commit start disabled and stay so until a load succeeds and calls
        // setBtnState(true).
        cfgBtn.setEnabled(false);
        cfgBtn.setText(" Modify ");
        cfgBtn.addKeyListener(new SysTrapCfgNew_cfgBtn_keyAdapter(this));
        cfgBtn.addActionListener(new SysTrapCfgNew_cfgBtn_actionAdapter(this));
        commitBtn.setEnabled(false);
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new
                                 SysTrapCfgNew_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new
            SysTrapCfgNew_commitBtn_actionAdapter(this));
        jLabel1.setText("Authentication Failure Trap: ");
        jLabel2.setText("Binding Status Changed Trap: ");
        jPanel1.setBorder(border1);
        jPanel1.setLayout(gridBagLayout1);
        jScrollPane1.setBorder(border1);
        jPanel2.setBorder(border1);
        cfgPanel.setLayout(borderLayout2);
        jLabel3.setText("Authentication Failure Trap: ");
        jLabel4.setText("Binding Status Changed Trap:      ");
        okBtn.setText("Submit");
        okBtn.addKeyListener(new SysTrapCfgNew_okBtn_keyAdapter(this));
        okBtn.addActionListener(new SysTrapCfgNew_okBtn_actionAdapter(this));
        cancelBtn.setText("Close");
        cancelBtn.addKeyListener(new SysTrapCfgNew_cancelBtn_keyAdapter(this));
        cancelBtn.addActionListener(new
            SysTrapCfgNew_cancelBtn_actionAdapter(this));
        jPanel5.setLayout(gridBagLayout2);
        jLabel7.setText("Link Up/Link Down Trap: ");
        jLabel8.setText("Oprational State Changed Trap: ");
        jLabel9.setText("Initial Failure Trap: ");
        jPanel4.setLayout(gridBagLayout3);
        jPanel6.setBorder(border4);
        jPanel5.setBorder(titledBorder2);
        jPanel4.setBorder(titledBorder1);
        // The 600 by 450 size matches the dialog size set in showCfgDialog and the floor kept by
        // cfgDlg_componentResized.
        cfgPanel.setMinimumSize(new Dimension(600, 450));
        cfgPanel.setPreferredSize(new Dimension(600, 450));
        this.setPreferredSize(new Dimension(800, 460));
        afTF.setEditable(false);
        afTF.setSelectionStart(11);
        afTF.setText("");
        bsTF.setEditable(false);
        jPanel8.setLayout(borderLayout5);
        jPanel7.setLayout(borderLayout3);
        jPanel7.setBorder(border6);
        jScrollPane2.setPreferredSize(new Dimension(162, 322));
        jLabel5.setText("Power Management Trap: ");

        this.add(jPanel1, java.awt.BorderLayout.NORTH);
        this.add(jPanel2, java.awt.BorderLayout.SOUTH);
        jPanel2.add(refreshBtn, null);
        jPanel2.add(cfgBtn, null);
        jPanel2.add(commitBtn, null);
        this.add(jScrollPane1, java.awt.BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1, null);
        jPanel1.add(jLabel1,
                    new GridBagConstraints(0, 0, 1, 3, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(8, 8, 8, 8), 0, 0));
        jPanel1.add(jLabel2,
                    new GridBagConstraints(2, 0, 1, 3, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(8, 8, 8, 8), 0, 0));
        jPanel1.add(afTF,
                    new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(5, 5, 5, 5), 0, 0));
        jPanel1.add(bsTF,
                    new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(5, 5, 5, 5), 0, 0));
        jPanel4.add(jLabel3,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(8, 8, 8, 8), 0, 0));
        jPanel4.add(afTrapCb2,
                    new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(8, 8, 8, 8), 0, 0));
        jPanel4.add(jLabel4,
                    new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(8, 8, 8, 8), 0, 0));
        jPanel4.add(bsTrapCb2,
                    new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(8, 8, 8, 8), 0, 0));
        // In cfgPanel the port tree sits on the west. The system trap combos are at the top right,
        // the interface trap combos fill the middle right, and Submit and Close are at the bottom.
        cfgPanel.add(jPanel8, java.awt.BorderLayout.CENTER);
        jPanel8.add(jPanel7, java.awt.BorderLayout.CENTER);
        cfgPanel.add(jPanel6, java.awt.BorderLayout.SOUTH);
        jPanel6.add(okBtn, null);
        jPanel6.add(cancelBtn, null);
        jPanel8.add(jScrollPane2, java.awt.BorderLayout.WEST);
        jScrollPane2.getViewport().add(checkTree1, null);
        jPanel7.add(jPanel4, java.awt.BorderLayout.NORTH);
        jPanel7.add(jPanel5, java.awt.BorderLayout.CENTER);
        jPanel5.add(jLabel9,
                    new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(8, 8, 8, 8), 0, 0));
        jPanel5.add(initFailCb,
                    new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(8, 8, 8, 8), 0, 0));
        jPanel5.add(jLabel8,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(8, 8, 8, 16), 0, 0));
        jPanel5.add(jLabel7,
                    new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(8, 8, 8, 8), 0, 0));
        jPanel5.add(opStatusCb,
                    new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(8, 8, 8, 8), 0, 0));
        jPanel5.add(linkUpDownCb,
                    new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(8, 8, 8, 8), 0, 0));
        jPanel5.add(jLabel5,
                    new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(8, 8, 8, 8), 0, 0));
        jPanel5.add(powerMgmtCb,
                    new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(8, 8, 8, 8), 0, 0));
    }

    /**
     * With no applet, getParameter falls back to Utility and then to its built-in defaults.
     */
    public SysTrapMgmt() {
        try {
            init();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The applet, when given, becomes the second source getParameter consults and is handed to
     * SNMPUtil and CommitDialog.
     */
    public SysTrapMgmt(Applet applet) {
        this.applet = applet;

        try {
            this.init();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * setupDefaultValue runs even if jbInit throws. As a result, the SNMP helper, the table model
     * and the tree model exist once any constructor returns.
     */
    public void init() {
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        setupDefaultValue();
    }

    /**
     * Looks up a value in this order: the parameter object, then the applet or, without one,
     * Utility, then a fixed default for a few known keys. For example, PORT missing from every
     * source yields "161". An unknown key missing everywhere yields null.
     */
    public String getParameter(String param) {
        if (po != null && (po.getParameter(param) != null))
            return (String) po.getParameter(param);

        String paramValue = null;

        if (applet != null)
            paramValue = applet.getParameter(param);
        else {
            paramValue = (String) Utility.getParameter(param);
        }

        if (paramValue == null) {
            if (param.equals("HOST")) {
                paramValue = "localhost";
            }
            if (param.equals("MS_HOST")) {
                paramValue = "localhost";
            }

            if (param.equals("MS_MODE")) {
                paramValue = "3";
            }

            if (param.equals("PORT")) {
                paramValue = "161";
            }

            if (param.equals("MS_PORT")) {
                paramValue = "9001";
            }

            if (param.equals("CLIENT_CLASS_NAME")) {
                paramValue = "com.adventnet.management.transport.TcpClientTransportImpl";
            }

            if (param.equals("CLIENT_SERVER")) {
                paramValue = "TCP";
            }

            if (param.equals("URLPREFIX")) {
                paramValue = "./projects/MiniDslamChassis/xml";
            }

            // customInit parses this with Integer.parseInt, so the default keeps that parse from
            // failing when no source supplies DEVICE_TYPE.
            if (param.equals("DEVICE_TYPE")) {
                paramValue = String.valueOf(5);
            }
        }

        return paramValue;
    }

    /**
     * Receives the outcome of the batch sent by cfgAllTrap; setupDefaultValue registers this panel
     * with the helper. A timeout only shows a message. Any other failure shows the per-item result
     * and reloads the table from the device. Success rereads the system trap fields and, when
     * ports were set, also runs refreshTable.
     */
    public void setResult(ConfigResultEvent ce) {
        Vector confResult = SNMPUtil.getConfigResult(ce);

        if (!SNMPUtil.isConfigSuccess(confResult)) {
            if (SNMPUtil.isTimeOut(confResult)) {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Configuration Result",
                                    "Time out. \r\n" +
                                    "Maybe device is unreachable \r\n" +
                                    "or SNMP community is read only."
                                    , JOptionPane.ERROR_MESSAGE);
            } else {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),
                                                confResult);
                // fromDb false makes the loader skip stored records and query every port, so the
                // table is rebuilt from the device rather than from storage.
                tableModel.setFromDb(false);
                tableModel.refresh();
            }
        } else {
            if (!cfgSysTrapOnly) {
                getSysTrapStatus();
                refreshTable();
            } else
                getSysTrapStatus();
        }

        // Set cursor
        if (cfgPanel != null)
            cfgPanel.setCursor(UIUtil.getNormalCursor());

        // cfgAllTrap disabled these before sending. Every path through this method turns them back
        // on, along with the normal cursor.
        okBtn.setEnabled(true);
        cancelBtn.setEnabled(true);
        setNormalCursor();
    }

    public void setProperties(Properties prop) {
        if (po != null) {
            po.setParameters(prop);
        }
    }

    private void initializeParameters() {
        if (po != null) {
            po.addParameterChangeListener(this);
        }
    }

    /**
     * snmpUtil is created during construction, so this can be called as soon as a constructor
     * returns.
     */
    public void setDebug(boolean mode) {
        debug = mode;
        snmpUtil.setDebug(debug);
    }

    public void setParameterObject(ParameterObject po) {
        this.po = po;
        initializeParameters();
    }

    /**
     * Stops any running load and points the SNMP helper at the current parameters. It then clears
     * the system trap fields, disables the buttons and starts a load that tries stored records
     * first.
     */
    public void customInit(Applet applet) {
        tableModel.stop();
        snmpUtil.setParameterObject(po);
        jTable1.revalidate();
        afTF.setText("");
        bsTF.setText("");
        setBtnState(false);

        // Get managed object
        currentManagedObject = getParameter("ManagedObjectName");
        // A DEVICE_TYPE value that is not numeric text throws NumberFormatException here. When
        // DEVICE_TYPE is absent, getParameter supplies 5.
        deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
        userDbApi = ClientAPIUtil.getUserStorageAPI();
        tableModel.setFromDb(true);
        tableModel.refresh();
    }

    /**
     * The three main buttons are always switched together. The loader enables them after a
     * successful load, and refresh or a false property change disables them.
     */
    public void setBtnState(boolean enable) {
        cfgBtn.setEnabled(enable);
        commitBtn.setEnabled(enable);
        refreshBtn.setEnabled(enable);
    }

    /**
     * Undoes the listener registration made by setParameterObject.
     */
    public void destroy() {
        if (po != null) {
            po.removeParameterChangeListener(this);
        }
    }

    public void configPerformed(ConfigEvent configEvent) {
    }

    public void parameterChanged(ParameterObject parameterObject) {
    }

    /**
     * Shows the panel in its own closing frame with debug output on, then hands it to
     * SNMPUtil.initForTest.
     */
    public static void main(String[] args) {
        SysTrapMgmt sysTrapMgmt12 = new SysTrapMgmt();
        sysTrapMgmt12.setDebug(true);

        JFrame frm = new JFrame();
        frm.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frm.getContentPane().add(sysTrapMgmt12, BorderLayout.CENTER);
        frm.pack();
        frm.setVisible(true);

        SNMPUtil.initForTest(sysTrapMgmt12);
    }

    /**
     * Unchecks every node, reloads the tree model and unchecks again on the reloaded tree. It then
     * checks the node whose text equals column 0 of each selected row, marks its parents and
     * scrolls it into view. A row whose text matches no node is skipped.
     */
    public void setDefaultSelect4Tree() {
        clearTreeSelection(checkTree1);
        checkTreeModel.reload();
        clearTreeSelection(checkTree1);

        CheckTreeNode root = (CheckTreeNode) checkTree1.getModel().getRoot();
        int[] rows = jTable1.getSelectedRows();

        for (int i = 0; i < rows.length; i++) {
            // Column 0 holds a Port, turned into text by concatenating it with an empty string. A
            // node is found only if that text equals a node text as built by initTree.
            CheckTreeNode node =
                findNode(root, jTable1.getValueAt(rows[i], 0) + "");

            if (node != null) {
                node.setChecked(true);
                node.setParentNodeChecked();
                checkTree1.expandPath(new TreePath(node.getPath()));
                checkTree1.scrollPathToVisible(new TreePath(
                    checkTreeModel.getPathToRoot(node)));
            }
        }
    }

    /**
     * Searches depth-first from srcSet and returns the first node whose text equals text, or null
     * when none does.
     */
    public CheckTreeNode findNode(CheckTreeNode srcSet, String text) {
        Enumeration enu = srcSet.depthFirstEnumeration();

        while (enu.hasMoreElements()) {
            CheckTreeNode node = (CheckTreeNode) enu.nextElement();

            if (node.getText().equals(text))

            {
                return node;
            }
        }

        return null;
    }

    /**
     * Walks the whole tree breadth-first and unchecks every checked node. A tree whose model has
     * no root is left alone.
     */
    public void clearTreeSelection(CheckTree srcSet) {
        CheckTreeNode root = (CheckTreeNode) srcSet.getModel().getRoot();

        if (root != null) {
            Enumeration enu = root.breadthFirstEnumeration();

            while (enu.hasMoreElements()) {
                CheckTreeNode node = (CheckTreeNode) enu.nextElement();

                if (node.isChecked()) {
                    node.setChecked(false);
                }
            }
        }
    }

    /**
     * Creates the SNMP helper, the table model, a new table over that model and the port tree with
     * its root. The helper's result listener is removed and this panel is set in its place, so
     * setResult receives the outcome of cfgAllTrap's sets.
     */
    public void setupDefaultValue() {
        snmpUtil = new SNMPUtil(applet);
        UIUtil.setAllComponentFont(this);
        UIUtil.setAllComponentFont(cfgPanel);
        snmpUtil.removeConfigResultListener();
        snmpUtil.setConfigResultListener(this);
        tableModel = new SysTrapCfgNewTableModel(this);
        jTable1 = new JTable(tableModel);
        // Single selection means setDefaultSelect4Tree checks at most one port node when the
        // dialog opens.
        jTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        ListSelectionModel rowSM = jTable1.getSelectionModel();
        rowSM.addListSelectionListener(this);

        rowSM.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
            }
        });

        jTable1.addMouseListener(new SysTrapCfgNewTable_mouseAdapter(this));
        // Adding the new table to the viewport makes it the view, replacing the table jbInit
        // placed there.
        jScrollPane1.getViewport().add(jTable1);

        for (int i = 0;
                     i < jTable1.getTableHeader().getColumnModel().getColumnCount();
                     i++) {
            // Each header gets its own renderer, which supplies that column's tooltip from the
            // model.
            jTable1.getTableHeader().getColumnModel().getColumn(i).setHeaderRenderer(new TipHeaderCellRenderer(this,
                    tableModel));
        }

        for (int i = 0; i < jTable1.getColumnCount(); i++)
            jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());

        // initTree adds the port nodes under this root on every load; clearTree removes them again
        // first.
        rootNode = new CheckTreeNode("Port List", true, false);
        checkTreeModel = new CheckTreeModel(rootNode);
        checkTree1.setRootVisible(true);
        checkTree1.addTreeSelectionListener(new
                                            SysTrapCfgNew_treeSelectionAdapter(this));
        ( (CheckTreeCellEditor) checkTree1.getCellEditor()).
            addCellSelectListner(this);
        checkTree1.setModel(checkTreeModel);
    }

    /**
     * The header is set separately because it is a separate component from this panel.
     */
    public void setBusyCursor() {
        setCursor(UIUtil.getBusyCursor());
        jTable1.getTableHeader().setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        setCursor(UIUtil.getNormalCursor());
        jTable1.getTableHeader().setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Shows the busy cursor while CommitDialog commits with the current parameter object, then
     * restores it and returns the dialog's result.
     */
    public boolean commit() {
        setBusyCursor();
        commitDialog = new CommitDialog(this, applet);
        commitDialog.setParameterObject(po);

        boolean ret = commitDialog.commit();

        setNormalCursor();

        return ret;
    }

    /**
     * rc is the table row whose interface values preselect the combo boxes; cfgBtn passes 0 when
     * no row is selected. Combo items and the dialog are created on the first call only. Because
     * the dialog is modal, show blocks the caller until the dialog is hidden.
     */
    public void showCfgDialog(int rc) {
        if (cfgFrame == null) {
            cfgFrame = new JFrame("Modify Trap Status");

            Image frameIcon = UIUtil.getFrameIcon();

            cfgFrame.setIconImage(frameIcon);
            afTrapCb2.addItem("Enable");
            afTrapCb2.addItem("Disable");
            bsTrapCb2.addItem("Enable");
            bsTrapCb2.addItem("Disable");
            linkUpDownCb.addItem("Enable");
            linkUpDownCb.addItem("Disable");
            initFailCb.addItem("Enable");
            initFailCb.addItem("Disable");
            opStatusCb.addItem("Enable");
            opStatusCb.addItem("Disable");
            powerMgmtCb.addItem("Enable");
            powerMgmtCb.addItem("Disable");
        }

        if (cfgDlg == null) {
            cfgDlg = new JDialog(UIUtil.getFrame(this));
            cfgDlg.addComponentListener(new
                                        SysTrapCfgNew_cfgDlg_componentAdapter(this));
            cfgDlg.setSize(600, 450);
            cfgDlg.setTitle("Modify Trap Status");

            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

            // Centers the 600 by 450 dialog on the screen. On a 1280 by 1024 screen the top-left
            // corner is 1280/2 - 300 = 340 and 1024/2 - 225 = 287.
            cfgDlg.setLocation(new Point(screenSize.width / 2 -
                                         cfgDlg.getSize().width / 2,
                                         screenSize.height / 2 -
                                         cfgDlg.getSize().height / 2));
            cfgDlg.setModal(true);
            cfgDlg.getContentPane().add(cfgPanel, java.awt.BorderLayout.CENTER);
        }

        // Selection is by item text, so a field must hold exactly "Enable" or "Disable" for the
        // choice to change. An empty field leaves the previous choice in place, since a
        // non-editable combo ignores items it does not contain.
        afTrapCb2.setSelectedItem(afTF.getText());
        bsTrapCb2.setSelectedItem(bsTF.getText());

        // With an empty table the interface combos are cleared to no selection. cfgAllTrap would
        // then compute 0 for each of the four values.
        if (jTable1.getRowCount() > 0) {
            opStatusCb.setSelectedItem((String) jTable1.getValueAt(rc, 1));
            linkUpDownCb.setSelectedItem((String) jTable1.getValueAt(rc, 2));
            initFailCb.setSelectedItem((String) jTable1.getValueAt(rc, 3));
            powerMgmtCb.setSelectedItem( (String) jTable1.getValueAt(rc, 4));
            setDefaultSelect4Tree();
        } else {
            opStatusCb.setSelectedIndex( -1);
            linkUpDownCb.setSelectedIndex( -1);
            initFailCb.setSelectedIndex( -1);
            powerMgmtCb.setSelectedIndex( -1);
        }

        cfgDlg.show();
    }

    /**
     * Reads the authentication failure trap scalar on its own. On failure it shows the helper's
     * error, clears afTF and returns 0; otherwise it returns the integer text of the value.
     * cfgAllTrap compares a combo index with this value minus one, so a 0 never matches and counts
     * as a change.
     */
    public int getAuthFailureTrapStatus() {
        String oidAuthx = ".1.3.6.1.2.1.11.30.0";
        Object testAo = null;
        testAo = snmpUtil.queryValues(oidAuthx, SNMPUtil.QUERY_TYPE_SCALAR);

        if (testAo == null) {
            SNMPUtil.showStatus(UIUtil.getWindow(this), snmpUtil.getLastErrorString());
                System.out.println(snmpUtil.getLastErrorString());
                afTF.setText("");
                return 0;
            }

        return Integer.parseInt(((SnmpVar) testAo).toString());
    }

    /**
     * Reads the binding status changed trap scalar on its own. Unlike getAuthFailureTrapStatus, a
     * failure shows no dialog; it only prints the error, clears bsTF and returns 0.
     */
    public int getBriBindingStatusChangedTrapStatus() {
        String oidAuthx = ".1.3.6.1.4.1.3646.1300.8.1.3.14.1.0";
        Object testAo = null;
        testAo = snmpUtil.queryValues(oidAuthx, SNMPUtil.QUERY_TYPE_SCALAR);

        if (testAo == null) {
                System.out.println(snmpUtil.getLastErrorString());
                bsTF.setText("");
                return 0;
            }

        return Integer.parseInt(((SnmpVar) testAo).toString());
    }

    /**
     * Reads both system trap scalars in one multi query. A null or SnmpNull answer shows a timeout
     * or error dialog and returns false, leaving both fields untouched. Otherwise each non-null
     * value is translated through the Status table into its field.
     */
    public boolean getSysTrapStatus() {
        String[] bindings = new String[2];
        bindings[0] = ".1.3.6.1.2.1.11.30.0";
        bindings[1] = ".1.3.6.1.4.1.3646.1300.8.1.3.14.1.0";
        Object testAo = null;
        testAo = snmpUtil.queryValues(bindings, SNMPUtil.QUERY_TYPE_MULTI);

        if (testAo == null || testAo instanceof SnmpNull) {
            if (snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only."
                                    , JOptionPane.ERROR_MESSAGE);
            else {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                                    snmpUtil.getLastErrorString()
                                    , JOptionPane.ERROR_MESSAGE);
                                    }

            return false;
        }

        // Index 0 and index 1 follow the order of the bindings array above.
        SnmpVar[] statusValues = (SnmpVar[]) testAo;

        if (statusValues[0] != null)
            afTF.setText(MibParams.translate("Status",
                                             Integer.parseInt(statusValues[0] + "")));
        if (statusValues[1] != null)
            bsTF.setText(MibParams.translate("Status",
                                             Integer.parseInt(statusValues[1] + "")));

        return true;
    }

    /**
     * Collects the port number of every checked node except the root. "Port 12" becomes "12" by
     * cutting the text after its first space. Text that then fails to parse leaves port at -1,
     * which is still added.
     */
    private Vector getSelectedPorts() {
        Vector ret = new Vector();
        CheckTreeNode root = (CheckTreeNode) checkTree1.getModel().getRoot();

        Enumeration enu = root.depthFirstEnumeration();

        while (enu.hasMoreElements()) {
            CheckTreeNode node = (CheckTreeNode) enu.nextElement();
            String portValue = node.getText();
            int port = -1;

            if (node.isChecked() && !portValue.endsWith("List")) {
                portValue = portValue.substring(portValue.indexOf(" ") + 1);

                try {
                    port = Integer.parseInt(portValue);
                } catch (NumberFormatException ex) {
                    ex.printStackTrace();
                }

                ret.add(new Integer(port));
            }
        }

        return ret;
    }

    /**
     * Builds one batch of SNMP sets from the dialog and sends it. Each system trap combo is
     * compared with a fresh device read, and each checked port is compared with its table row.
     * Buttons and cursors stay busy until setResult runs, except when nothing changed or the send
     * throws.
     */
    public void cfgAllTrap() {
        setBusyCursor();
        okBtn.setEnabled(false);
        cancelBtn.setEnabled(false);
        cfgPanel.setCursor(UIUtil.getBusyCursor());
        // The batch starts empty, so group attributes from an earlier call are not sent again.
        snmpUtil.resetGroupAttributes();
        cfgPorts = getSelectedPorts();
        String[] oidGroup = null;
        String[] oidGroup2 = null;
        cfgSysTrapOnly = true;
        // This ends false only when the binding status trap changed. When exactly one system trap
        // changed, it picks which of the two scalars to set.
        boolean sysTrapOnly = true;
        int cfgCount = 0;

        // Items are Enable at index 0 and Disable at index 1, and sent values are the index plus
        // one. If the device reports 2, the expected index is 1. Choosing Enable (index 0) then
        // counts as a change and sends 1.
        if (afTrapCb2.getSelectedIndex() !=
                (getAuthFailureTrapStatus() - 1)) {
            ++cfgCount;
        }

        if (bsTrapCb2.getSelectedIndex() !=
                (getBriBindingStatusChangedTrapStatus() -1)) {
            sysTrapOnly = false;
            ++cfgCount;
        }

        if (cfgCount != 0) {
            // One change gives a one-item group; both changed give a single two-item group below.
            if (cfgCount == 1) {
                oidGroup = new String[1];
                SnmpInt value[] = new SnmpInt[1];

                if (sysTrapOnly) {
                    oidGroup[0] = ".1.3.6.1.2.1.11.30.0";
                    value[0] = new SnmpInt(afTrapCb2.getSelectedIndex() + 1);
                } else {
                    oidGroup[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.14.1.0";
                    value[0] = new SnmpInt(bsTrapCb2.getSelectedIndex() + 1);
                }

                snmpUtil.addGroupAttribute(oidGroup, value);
            } else {
                oidGroup = new String[2];

                SnmpInt[] value0 = new SnmpInt[2];

                oidGroup[0] = ".1.3.6.1.2.1.11.30.0";

                value0[0] = new SnmpInt(afTrapCb2.getSelectedIndex() + 1);

                oidGroup[1] = ".1.3.6.1.4.1.3646.1300.8.1.3.14.1.0";

                value0[1] = new SnmpInt(bsTrapCb2.getSelectedIndex() + 1);

                snmpUtil.addGroupAttribute(oidGroup, value0);
            }
        }

        // Enable gives 1 and Disable gives 2, and an unselected combo gives 0. The order matches
        // table columns 1 to 4.
        cfgValue = new int[] {
                    opStatusCb.getSelectedIndex() + 1,
                    linkUpDownCb.getSelectedIndex() + 1,
                    initFailCb.getSelectedIndex() + 1,
                    powerMgmtCb.getSelectedIndex() + 1
                    };

        // The four values are translated to text once, for comparing with the table cells of every
        // checked port.
        String currentValue0 = MibParams.translate("Status",
                                                   cfgValue[0]);
        String currentValue1 = MibParams.translate("Status",
                                                   cfgValue[1]);
        String currentValue2 = MibParams.translate("Status",
                                                   cfgValue[2]);
        String currentValue3 = MibParams.translate("Status",
                                                   cfgValue[3]);

        for (int i = 0; i < cfgPorts.size(); i++) {
            int p = Integer.parseInt(cfgPorts.elementAt(i) +
                                     "");
            // The row is found by its port ID; -1 means the table has no row for this port.
            int rc = findRowForPort(p);

            // A port is set when it has no table row or when any of its four cells differs from
            // the chosen text. Unchanged ports add nothing to the batch.
            if (rc < 0 ||
                    !currentValue0.equals(jTable1.getValueAt(rc, 1)) ||
                    !currentValue1.equals(jTable1.getValueAt(rc, 2)) ||
                    !currentValue2.equals(jTable1.getValueAt(rc, 3)) ||
                    !currentValue3.equals(jTable1.getValueAt(rc, 4))) {
                cfgSysTrapOnly = false;

                // The interface index addresses the admin status and link trap OIDs; the profile
                // index addresses the other three.
                int dslIf = AMAIndexUtil.getDslIfIndexByLinePortIndex(p,
                                deviceType);
                String lin = dslIf + "";
                String profileIdx = AMAIndexUtil.getProfileIndexByLinePortIndex(
                                        p, deviceType);

                // getDslAdminStatus returns -1 on a failed read. That case takes this branch too,
                // and the traps are set without toggling the port.
                if (getDslAdminStatus(p) != 1) {
                    oidGroup2 = new String[4];

                    SnmpInt[] value2 = new SnmpInt[4];

                    oidGroup2[0] = ".1.3.6.1.4.1.3646.1300.8.1.2.3.1.1." + profileIdx;
                    value2[0] = new SnmpInt(cfgValue[0]);

                    oidGroup2[1] = ".1.3.6.1.2.1.31.1.1.1.14." + lin;
                    value2[1] = new SnmpInt(cfgValue[1]);

                    oidGroup2[2] = ".1.3.6.1.2.1.10.94.1.1.15.1.11." + profileIdx;
                    value2[2] = new SnmpInt(cfgValue[2]);

                    oidGroup2[3] = ".1.3.6.1.4.1.3646.1300.8.1.2.3.1.2." + profileIdx;
                    value2[3] = new SnmpInt(cfgValue[3]);

                      snmpUtil.addGroupAttribute(oidGroup2, value2);

                } else {
                    // Port is up: set it down, apply the trap settings, then set it up again
                    oidGroup2 = new String[1];

                    SnmpInt[] value2 = new SnmpInt[1];

                    // Three groups are queued for this port in the order they are added: this
                    // single admin status set to 2, the four trap values, then admin status back
                    // to 1.
                    oidGroup2[0] = ".1.3.6.1.2.1.2.2.1.7." + lin;
                    value2[0] = new SnmpInt(2);
                    snmpUtil.addGroupAttribute(oidGroup2, value2);

                    oidGroup2 = new String[4];

                    value2 = new SnmpInt[4];

                    oidGroup2[0] = ".1.3.6.1.4.1.3646.1300.8.1.2.3.1.1." + profileIdx;
                    value2[0] = new SnmpInt(cfgValue[0]);

                    oidGroup2[1] = ".1.3.6.1.2.1.31.1.1.1.14." + lin;
                    value2[1] = new SnmpInt(cfgValue[1]);

                    oidGroup2[2] = ".1.3.6.1.2.1.10.94.1.1.15.1.11." + profileIdx;
                    value2[2] = new SnmpInt(cfgValue[2]);

                    oidGroup2[3] = ".1.3.6.1.4.1.3646.1300.8.1.2.3.1.2." + profileIdx;
                    value2[3] = new SnmpInt(cfgValue[3]);

                      snmpUtil.addGroupAttribute(oidGroup2, value2);

                    oidGroup2 = new String[1];

                    value2 = new SnmpInt[1];

                    oidGroup2[0] = ".1.3.6.1.2.1.2.2.1.7." + lin;
                    value2[0] = new SnmpInt(1);

                    snmpUtil.addGroupAttribute(oidGroup2, value2);
                }
            }
        }

        // The batch is sent only when a system trap or at least one port differs. Otherwise a
        // message is shown and the buttons and cursors are restored here.
        if (cfgCount > 0 || !cfgSysTrapOnly) {
            try {
                snmpUtil.setValues("Trap Configuration");
            } catch (Exception e) {
                // When sending throws, the buttons and panel cursor are restored here, as
                // setResult would otherwise do.
                okBtn.setEnabled(true);
                cancelBtn.setEnabled(true);
                setNormalCursor();
            }
        } else {
            SNMPUtil.showStatus(UIUtil.getWindow(this), "No Any Change.");

            cfgPanel.setCursor(UIUtil.getNormalCursor());

            okBtn.setEnabled(true);
            cancelBtn.setEnabled(true);
            setNormalCursor();
        }
    }

    /**
     * Returns the table row whose port ID matches port, or -1 if there is none.
     */
    private int findRowForPort(int port) {
        // Each column 0 cell is compared with Port.equals in a linear scan over all rows.
        Port portCell = new Port(port);
        for (int r = 0; r < jTable1.getRowCount(); r++) {
            if (portCell.equals(jTable1.getValueAt(r, 0))) {
                return r;
            }
        }
        return -1;
    }

    /**
     * Runs after a successful set and uses cfgValue and cfgPorts left by cfgAllTrap. For each
     * checked port it writes the four texts into the port's row when one exists. It also writes a
     * storage record, updating when one with the same key exists and adding otherwise. Storage
     * errors are printed and the loop goes on to the next port.
     */
    private void refreshTable() {
        String val0 = MibParams.translate("Status", cfgValue[0]);
        String val1 = MibParams.translate("Status", cfgValue[1]);
        String val2 = MibParams.translate("Status", cfgValue[2]);
        String val3 = MibParams.translate("Status", cfgValue[3]);

        for (int i = 0; i < cfgPorts.size(); i++) {
            int p = Integer.parseInt(cfgPorts.elementAt(i) +
                                     "");

            int rc = findRowForPort(p);
            if (rc >= 0) {
                jTable1.setValueAt(val0, rc, 1);
                jTable1.setValueAt(val1, rc, 2);
                jTable1.setValueAt(val2, rc, 3);
                jTable1.setValueAt(val3, rc, 4);
            }

            CCAMASystemTrap  cCAMASystemTrap = new CCAMASystemTrap();

            cCAMASystemTrap.setDeviceName(currentManagedObject);
            cCAMASystemTrap.setPortId(p);
            cCAMASystemTrap.setOpTrap(cfgValue[0]);
            cCAMASystemTrap.setLinkTrap(cfgValue[1]);
            cCAMASystemTrap.setFailTrap(cfgValue[2]);
            cCAMASystemTrap.setPowerTrap(cfgValue[3]);
            // The cascade page port is stored with the record, matching the amaCascadPort property
            // that getDataFromDB and clearDbTable filter on.
            cCAMASystemTrap.setAmaCascadPort(AMA1011SDChassis.currentPagePort);

            String queryKey = cCAMASystemTrap.getKey();

            try {
                CCAMASystemTrap cCAMASystemTrapInDb = (CCAMASystemTrap) userDbApi.getObject(queryKey, tableName);

                if (cCAMASystemTrapInDb != null) {
                    userDbApi.updateObject(cCAMASystemTrap, queryKey);
                } else {
                    userDbApi.addObject(cCAMASystemTrap, queryKey);
                }
            } catch (UserTransactionException ex1) {
                System.out.println("UserTransactionException Occured when add Object into db!");
                ex1.printStackTrace();
            } catch (RemoteException ex1) {
                System.out.println("RemoteException Occured when add Object into db!");
                ex1.printStackTrace();
            } catch (NmsStorageException ex1) {
                System.out.println("NmsStorageException Occured when add Object into db!");
                ex1.printStackTrace();
            }
        }

        // The table is told once, after all rows and records are written, that its data changed.
        tableModel.fireTableDataChanged();
    }

    /**
     * Reads one port's admin status through its interface index. It returns -1 if the read fails
     * and the integer value otherwise; cfgAllTrap treats 1 as the port being up.
     */
    public int getDslAdminStatus(int portIndex) {
                    int dslIf = AMAIndexUtil.getDslIfIndexByLinePortIndex(
                                        portIndex, deviceType);
        String pppoaK4LifetimeTi = ".1.3.6.1.2.1.2.2.1.7." + dslIf;

        Object testAo = null;
        testAo = snmpUtil.queryValues(pppoaK4LifetimeTi, SNMPUtil.QUERY_TYPE_SCALAR);

        if (testAo == null) {
            System.out.println(snmpUtil.getLastErrorString());
            return -1;
        }

        return Integer.parseInt(((SnmpVar) testAo).toString());
    }

    public void clearTree() {
        CheckTreeNode root = (CheckTreeNode) checkTree1.getModel().getRoot();
        // Only the children go; the root stays, ready for initTree to add ports again.
        root.removeAllChildren();
    }

    /**
     * Adds nodes "Port 1" to "Port 48" under the root. run calls clearTree first, so repeated
     * loads do not double them.
     */
    public void initTree() {
        CheckTreeNode root = (CheckTreeNode) checkTree1.getModel().getRoot();

        for (int i = 1; i <= 48; i++) {
            String portValue = "Port " + i;
            CheckTreeNode node = new CheckTreeNode(portValue, true, false);

            root.add(node);
        }
    }

    /**
     * Forces a reload from the device, skipping stored records. The buttons stay disabled until
     * the loader enables them.
     */
    void refreshBtn_actionPerformed(ActionEvent e) {
        jTable1.clearSelection();
        jTable1.revalidate();
        afTF.setText("");
        bsTF.setText("");

        // Draw port table
        setBtnState(false);
        tableModel.setFromDb(false);
        tableModel.refresh();
    }

    /**
     * Falls back to row 0 when nothing is selected.
     */
    void cfgBtn_actionPerformed(ActionEvent e) {
        int rc = jTable1.getSelectedRow();
        rc = rc >= 0 ? rc : 0;
        showCfgDialog(rc);
    }

    /**
     * One click enables Modify once data is loaded. A click count of 2 or more also opens the
     * dialog for that row.
     */
    void JTableDoubleClicked(MouseEvent e) {
        int rc = jTable1.getSelectedRow();

        if (rc >= 0 && commitBtn.isEnabled()) {
            cfgBtn.setEnabled(true);

            if (e.getClickCount() >= 2)
                showCfgDialog(rc);
        }
    }

    void commitBtn_actionPerformed(ActionEvent e) {
        commit();
    }

    void cancelBtn_actionPerformed(ActionEvent e) {
        cfgDlg.hide();
    }

    /**
     * Submitted by mouse, the dialog stays open while cfgAllTrap runs. The Enter key path in
     * okBtn_keyReleased hides it first.
     */
    void okBtn_actionPerformed(ActionEvent e) {
        cfgAllTrap();
    }

    /**
     * The new value must be a Boolean. True starts a load through customInit; false disables the
     * three main buttons.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        if ( ( (Boolean) evt.getNewValue()).booleanValue()) {
            customInit(null);
        } else {
            setBtnState(false);
        }
    }

    /**
     * Keeps the dialog at least 600 by 450. A resize to 500 by 700 becomes 600 by 700.
     */
    void cfgDlg_componentResized(ComponentEvent e) {
        Component c = e.getComponent();
        c.setSize(new Dimension(c.getSize().width < 600 ? 600 : c.getSize().width,
                                c.getSize().height < 450 ? 450 : c.getSize().height));
    }

    /**
     * Enter hides the dialog before configuring, so the modal show in showCfgDialog returns first.
     */
    void okBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            cfgDlg.hide();
            cfgAllTrap();
        }
    }

    /**
     * Any key released on Close hides the dialog, not only Enter.
     */
    void cancelBtn_keyReleased(KeyEvent e) {
        cfgDlg.hide();
    }

    void treeSelection_valueChanged(TreeSelectionEvent e) {
    }

    /**
     * Called when a tree check box changes. The parent nodes are set checked or unchecked to
     * follow the clicked node.
     */
    public void cellSelected(CheckTreeNode node) {
        if (! (node.isChecked())) {
            node.setParentNodeNoChecked();
        } else {
            node.setParentNodeChecked();
        }
    }

    /**
     * Enter acts as a click only while the button has focus and is enabled. The handler does not
     * read its event, so null is passed; the next two methods work the same way for Modify and
     * Commit.
     */
    public void refreshBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
            if (refreshBtn.hasFocus() && refreshBtn.isEnabled())
                refreshBtn_actionPerformed(null);
    }

    public void cfgBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
            if (cfgBtn.hasFocus() && cfgBtn.isEnabled())
                cfgBtn_actionPerformed(null);
    }

    public void commitBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
            if (commitBtn.hasFocus() && commitBtn.isEnabled())
                commitBtn_actionPerformed(null);
    }

    /**
     * Draws each header cell as a centered label. When the model is SysTrapCfgNewTableModel, the
     * cell also gets that column's tooltip from getColumnTipText.
     */
    static class TipHeaderCellRenderer
        extends JLabel implements TableCellRenderer {
        AbstractTableModel tm;
        private final SysTrapMgmt mgmt;

        public TipHeaderCellRenderer(SysTrapMgmt mgmt, AbstractTableModel tm) {
            this.mgmt = mgmt;
            this.tm = null;
            this.tm = tm;
        }

        public Component getTableCellRendererComponent(JTable table,
                Object value, boolean isSelected,
                boolean hasFocus, int rowIndex, int colIndex) {
            setBorder(UIManager.getBorder("TableHeader.cellBorder"));
            setFont(new Font("SansSerif", Font.PLAIN, 12));

            // The header value must be non-null here, since toString is called on it directly.
            setText(value.toString());
            setHorizontalAlignment(SwingConstants.CENTER);

            if (tm instanceof SysTrapMgmt.SysTrapCfgNewTableModel)
                setToolTipText(( (SysTrapMgmt.SysTrapCfgNewTableModel) tm).
                               getColumnTipText(colIndex));

            return this;
        }
    }

    /**
     * Keeps rows in db, a Vector of row Vectors, each a Port followed by four status texts in
     * column order. refresh clears the rows and starts run on a new thread. run loads from storage
     * or the device, rebuilds the port tree and sorts by port. Reads of db lock on it, and sorting
     * works through lt, swap and elementAt.
     */
    static class SysTrapCfgNewTableModel
        extends AbstractTableModel implements Runnable, SortInterface {
        private String[] columnName;

        private String[] oidGroup = null;
        private Vector db;
        private Thread thisThread;
        /**
         * True makes run try stored records first; false forces the device path. The panel sets it
         * before each refresh.
         */
        private boolean fromDb;
        /**
         * Columns lt compares, in priority order; set by sort.
         */
        int[] currSortColumn;
        private String[] columnTipText;
        private final SysTrapMgmt mgmt;

        public SysTrapCfgNewTableModel(SysTrapMgmt mgmt) {
            this.mgmt = mgmt;

            columnName = new String[] {
                    "Port ID",
                    "Operational State Changed Trap",
                    "LinkUp/LinkDown Trap",
                    "Initial Failure Trap",
                    "Power Management Trap"
        };

            oidGroup = null;
            db = new Vector();
            thisThread = null;
            fromDb = true;
            columnTipText = new String[] {
                "The port index",
                "Enables and disables the opretionale state changed trap",
                "Indicates whether linkUp/linkDown traps should be generated for this interface",
                "Enables and disables the init failure trap",
                "This Conexant parameter AtucGsPmStateTrapEnable allows user to enable/disable the power management trap GSMIB_adslAtucGsPMStateTrap; indicating change in power management state. The default value mentioned is an indicative value only."
            };
            oidGroup = new String[] {
                       ".1.3.6.1.4.1.3646.1300.8.1.2.3.1.1.",
                       ".1.3.6.1.2.1.31.1.1.1.14.",
                       ".1.3.6.1.2.1.10.94.1.1.15.1.11.",
                       ".1.3.6.1.4.1.3646.1300.8.1.2.3.1.2.",
            };
        }

        public void setFromDb(boolean tmp) {
            this.fromDb = tmp;
        }

        /**
         * col must be from 0 to 4, the range of columnTipText.
         */
        public String getColumnTipText(int col) {
            return columnTipText[col];
        }

        public int getRowCount() {
            synchronized (db) {
                return db.size();
            }
        }

        public int getColumnCount() {
            return columnName.length;
        }

        public Object getValueAt(int row, int column) {
            synchronized (db) {
                return ( (Vector) db.get(row)).get(column);
            }
        }

        public void setValueAt(Object o, int row, int column) {
            ( (Vector) db.get(row)).set(column, o);
        }

        /**
         * Returns String.class for every column, since each entry of columnName is a String, and
         * that includes the Port column.
         */
        public Class getColumnClass(int column) {
            return columnName[column].getClass();
        }

        public String getColumnName(int column) {
            return columnName[column];
        }

        /**
         * Clearing under the lock before the thread starts means the table shows no rows while the
         * new load runs.
         */
        public void refresh() {
            synchronized (db) {
                db.clear();
            }

            mgmt.jTable1.revalidate();
            start();
        }

        /**
         * Stops a loader that is still running, then starts run on a new thread.
         */
        public void start() {
            if ( (thisThread != null) && (thisThread.isAlive())) {
                thisThread.stop();
            }

            thisThread = new Thread(this);
            thisThread.start();
        }

        private void stop() {
            if ( (thisThread != null) && (thisThread.isAlive())) {
                thisThread.stop();
            }
        }

        /**
         * Loads on a background thread. With fromDb set, stored rows are tried first; if any load,
         * the system trap fields are read and the buttons enabled only when that read succeeds.
         * Without stored rows, the system traps are read and, if that succeeds, all 48 ports are
         * queried. The tree and sort run in every case.
         */
        public void run() {
            mgmt.setBusyCursor();

            boolean hasDB = false;

            if (fromDb)
                {
                    if (getDataFromDB()) {
                        if (mgmt.getSysTrapStatus()) {
                            mgmt.setBtnState(true);
                        }
                            // hasDB is set whenever stored rows load, even if the system trap read
                            // fails, so the device is not queried in that case.
                            hasDB = true;
                        }
            }

            if (!hasDB) {
                // When the system trap read fails, getSysTrapStatus has already shown its own
                // dialog and no port is queried.
                if (mgmt.getSysTrapStatus()) {
                    if (getDataFromDevice()) {
                        mgmt.setBtnState(true);
                    } else {
                            SNMPUtil.showStatus(UIUtil.getWindow(mgmt.jPanel1),
                                                "Query Result",
                                                mgmt.snmpUtil.getLastErrorString()
                                                , JOptionPane.ERROR_MESSAGE);
                        }
                    }
            }

            // The tree is rebuilt on every load, so checks from an earlier dialog do not carry
            // over.
            mgmt.clearTree();
            mgmt.initTree();
            mgmt.checkTree1.updateUI();

            // Rows are sorted by column 0, the Port value.
            mgmt.tableModel.sort(new int[] {0}, true);
            // Refresh is re-enabled on every path, while Modify and Commit are enabled only on
            // success.
            mgmt.jTable1.revalidate();
            mgmt.refreshBtn.setEnabled(true);
            mgmt.setNormalCursor();
        }

        /**
         * Reads every stored record for this device and cascade page port and appends one row per
         * record. It returns false when storage is not set, when no records match, or when
         * anything throws; rows added before an exception remain in db.
         */
        public boolean getDataFromDB() {
            try {
                if (userDbApi == null) {
                    System.out.println(
                        "Internal Error: UserStorageAPI is null.");
                    return false;
                }
                Vector resultStorage = new Vector();
                Properties props = new Properties();
                props.setProperty("deviceName", mgmt.currentManagedObject);
                props.setProperty("amaCascadPort",
                                  AMA1011SDChassis.currentPagePort + "");
                Vector vector = userDbApi.
                                getObjects(mgmt.tableName, props);

                if ( (vector == null) || (vector.size() == 0)) {
                    return false;
                } else {
                    CCAMASystemTrap  cCAMASystemTrap = null;
                    Vector row = null;
                    for (int i = 0; i < vector.size(); i++) {
                        cCAMASystemTrap = (CCAMASystemTrap ) vector.elementAt(i);
                        row = new Vector();
                        // Stored values are the raw numbers, translated here through the Status
                        // table, as getRowFromDevice does for device values.
                        row.addElement(new Port(cCAMASystemTrap.getPortId()));
                        row.addElement( (MibParams.translate("Status",
                                cCAMASystemTrap.getOpTrap())));
                        row.addElement( (MibParams.translate("Status",
                                cCAMASystemTrap.getLinkTrap())));
                        row.addElement( (MibParams.translate("Status",
                                cCAMASystemTrap.getFailTrap())));
                        row.addElement( (MibParams.translate("Status",
                                cCAMASystemTrap.getPowerTrap())));
                        db.addElement(row);
                    }
                    return true;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return false;
        }

        /**
         * Queries one port's four trap values in a single request, using the same OID bases as
         * cfgAllTrap. It returns null if the query fails or does not yield exactly four values.
         * Otherwise it stores the values as a record, updating or adding by key, and returns the
         * row; storage errors are only printed.
         */
        public Vector getRowFromDevice(int portIndex) {
            Vector row = new Vector();
            int dslIf = AMAIndexUtil.getDslIfIndexByLinePortIndex(portIndex,
                            mgmt.deviceType);
            String lin = dslIf + "";
            String profileIdx = AMAIndexUtil.getProfileIndexByLinePortIndex(
                                    portIndex, mgmt.deviceType);
            // The Port goes first so the row matches column 0 before the four values are known; on
            // a failed query the partly built row is dropped.
            row.addElement(new Port(portIndex));

            String[] oidGroup = new String[] {
                                ".1.3.6.1.4.1.3646.1300.8.1.2.3.1.1." + profileIdx,
                                ".1.3.6.1.2.1.31.1.1.1.14." + lin,
                                ".1.3.6.1.2.1.10.94.1.1.15.1.11." + profileIdx,
                                ".1.3.6.1.4.1.3646.1300.8.1.2.3.1.2." + profileIdx
            };
            Object ao = mgmt.snmpUtil.queryValues(oidGroup, SNMPUtil.QUERY_TYPE_MULTI);

            if (ao == null)
                return null;

            SnmpVar[] svs = (SnmpVar[]) ao;

            if (svs.length != 4)
                return null;

            row.addElement( (MibParams.translate("Status",
                    Integer.parseInt(svs[0] + ""))));
            row.addElement( (MibParams.translate("Status",
                    Integer.parseInt(svs[1] + ""))));
            row.addElement( (MibParams.translate("Status",
                    Integer.parseInt(svs[2] + ""))));
            row.addElement( (MibParams.translate("Status",
                    Integer.parseInt(svs[3] + ""))));

            CCAMASystemTrap  cCAMASystemTrap = new CCAMASystemTrap();

            cCAMASystemTrap.setDeviceName(mgmt.currentManagedObject);
            cCAMASystemTrap.setPortId(portIndex);
            cCAMASystemTrap.setOpTrap(Integer.parseInt(svs[0] + ""));
            cCAMASystemTrap.setLinkTrap(Integer.parseInt(svs[1] + ""));
            cCAMASystemTrap.setFailTrap(Integer.parseInt(svs[2] + ""));
            cCAMASystemTrap.setPowerTrap(Integer.parseInt(svs[3] + ""));
            cCAMASystemTrap.setAmaCascadPort(AMA1011SDChassis.currentPagePort);

            String queryKey = cCAMASystemTrap.getKey();
            try {
                CCAMASystemTrap  cCAMASystemTrapInDb = (CCAMASystemTrap) userDbApi.getObject(queryKey, mgmt.tableName);

                if (cCAMASystemTrapInDb != null) {
                    userDbApi.updateObject(cCAMASystemTrap, queryKey);
                } else {
                    userDbApi.addObject(cCAMASystemTrap, queryKey);
                }
            } catch (Exception  ex1) {
                ex1.printStackTrace();
            }

            return row;
        }

        /**
         * Deletes every stored record for this device and cascade page port, one by one by key. An
         * empty result returns at once, and any exception is printed and ends the loop.
         */
        public void clearDbTable() {
            try {
                 Properties props = new Properties();
                 props.setProperty("deviceName", mgmt.currentManagedObject);
                 props.setProperty("amaCascadPort", AMA1011SDChassis.currentPagePort + "");
                 Vector resultStorage = new Vector();
                 Vector vector = userDbApi.getObjects(mgmt.tableName, props);
                 if ( (vector == null) || (vector.size() == 0)) return;
                 CCAMASystemTrap cCAMASystemTrap = null;
                 for (int i = 0; i < vector.size(); i++) {
                      cCAMASystemTrap = (CCAMASystemTrap) vector.elementAt(i);
                      String queryKey = cCAMASystemTrap.getKey();
                      userDbApi.deleteObject(cCAMASystemTrap, queryKey);
                 }
            }
            catch(Exception ex){
                 ex.printStackTrace();
                 }
        }


      /**
       * Deletes this device's stored records, then reads ports 1 to 48 in order and adds each row
       * as it arrives. It stops at the first port that fails and returns false, keeping the rows
       * already added; each row added so far has also been stored by getRowFromDevice.
       */
      public boolean getDataFromDevice() {
      Vector row;
      clearDbTable();
      row = new Vector();
      for (int i = 1; i <= 48; i++) {
        row = getRowFromDevice(i);
        if (row == null) {
          return false;
        }
        db.add(row);
        // Revalidating after each port lets the table grow while the load is still running.
        mgmt.jTable1.revalidate();
      }
      return true;
    }

        /**
         * Gives the sorter the row index as an Integer; lt unwraps it to compare the rows.
         */
        public Object elementAt(int rowNo) {
            return new Integer(rowNo);
        }

        // Sort_interface methods with an intId
        public boolean lt(Object ia, Object ib) {
            // Compares rows ia and ib column by column in currSortColumn order. The first column
            // where they differ decides, and equal rows give false. Cell values must be
            // Comparable; with order {0}, rows are ordered by their Port.
            if (currSortColumn != null) {
                for (int i = 0; i < currSortColumn.length; i++) {
                    int tmpInt = ( (Comparable) getValueAt(( (Integer) ia).intValue(),
                            currSortColumn[i])).compareTo( (Comparable)
                            getValueAt( ( (Integer) ib).intValue(),
                                       currSortColumn[i]));

                    if (tmpInt > 0)
                        return false;

                    if (tmpInt < 0)
                        return true;
                }
            }

            return false;
        }

        /**
         * Stores the column order and quick-sorts rows 0 to getRowCount() - 1. With no rows the
         * range is 0 to -1.
         */
        public void sort(int[] order, boolean useModelOrder) {
            this.currSortColumn = order;
            Sort.quickSort(this, 0, this.getRowCount() - 1);
        }

        public void sort(int column, boolean ascending) {
        }

        /**
         * Exchanges rows i and j in db and notifies the table of both changed rows.
         */
        public void swap(int i, int j) {
            Object x;
            Vector db = this.db;
            x = db.get(i);
            db.set(i, db.get(j));
            db.set(j, x);
            fireTableRowsUpdated(i, i);
            fireTableRowsUpdated(j, j);
        }
    }
}
