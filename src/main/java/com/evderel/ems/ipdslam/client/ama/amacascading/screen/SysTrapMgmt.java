/*
 * Shows and edits the trap enable settings of a cascaded access device over SNMP: two device-wide
 * trap flags appear in read-only fields, and four per-port trap flags appear in a table. A loader
 * thread in the nested table model first reads rows from the user storage table, filtered by
 * managed object and current cascade page. If that fails, it queries each port on the device and
 * stores what it reads. The Modify dialog pairs trap combo boxes with a check tree of ports.
 * Submitting queues SNMP sets through SNMPUtil, and setResult, called when the set finishes,
 * updates the fields, rows and stored records from cfgValue and cfgPorts. Commit is handed to a
 * CommitDialog.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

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
import com.evderel.ems.ipdslam.client.ama.amacascading.chassis.AMA1021SDChassis;
import com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.CommitDialog;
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
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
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
 * Acts as its own listener for SNMP set results, table selection, parameter changes, visibility
 * property changes and check-tree cell toggles, so all screen state lives in these fields; the
 * nested model reaches it through its mgmt reference.
 */
public class SysTrapMgmt extends JPanel implements ConfigResultListener,CustomInterface,ListSelectionListener,ParameterChangeListener,PropertyChangeListener,CheckCellSelectedListener {
    BorderLayout borderLayout1 = new BorderLayout();

    // common use variables
    private ParameterObject po = new ParameterObject(); //for applet's parameters
    private Applet applet = null;
    private SNMPUtil snmpUtil = null;
    private CommitDialog commitDialog = null;
    /**
     * Created in setupDefaultValue and bound to the jTable1 built there; setResult, customInit and
     * Refresh all reload rows through it.
     */
    private SysTrapCfgNewTableModel tableModel = null;

    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();

    JScrollPane jScrollPane1 = new JScrollPane();
    JButton refreshBtn = new JButton();
    JButton cfgBtn = new JButton();
    JButton commitBtn = new JButton();
    /**
     * setupDefaultValue replaces this table with one on tableModel and puts it in the scroll
     * pane's viewport, so this first instance only serves jbInit's layout.
     */
    JTable jTable1 = new JTable();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    Border border1;
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    //config dialog and variables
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
     * Set by cfgAllTrap: stays true only when no checked port needed a per-port set, which tells
     * setResult to skip refreshTable.
     */
    boolean cfgSysTrapOnly;
    JFrame cfgFrame = null;
    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    JTextField afTF = new JTextField();
    JTextField bsTF = new JTextField();
    private boolean registered = false;
    private boolean debug = false;
    Border border4;
    /**
     * The four per-port values last submitted, each a combo index plus one: 1 for Enable, 2 for
     * Disable, 0 if the combo had no selection; refreshTable reads it, so cfgAllTrap must have run
     * first.
     */
    private  int[] cfgValue = null;
    /**
     * Port numbers checked in the tree at the last submit, as Integers; a checked node whose text
     * gives no number appears as -1.
     */
    private Vector cfgPorts = null;
    JPanel jPanel7 = new JPanel();
    JPanel jPanel8 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();

    CheckTree checkTree1 = new CheckTree();
    CheckTreeNode rootNode;
    CheckTreeModel checkTreeModel;

    private static final Logger logger = AskeyLogger.getLogger(SysTrapMgmt.class.getName());

    Border border5;
    Border border6;
    BorderLayout borderLayout5 = new BorderLayout();
    JScrollPane jScrollPane2 = new JScrollPane();
    MessageDialog messageDlg = null;

    /**
     * Read from the ManagedObjectName parameter in customInit; used as the deviceName of stored
     * records and as the filter when loading or clearing them.
     */
    private String currentManagedObject = null;
    /**
     * Passed to AMAIndexUtil to map a port to its interface and profile indexes; customInit
     * replaces it with DEVICE_TYPE, whose fallback in getParameter is 5.
     */
    private int deviceType = 3;
    private String tableName = "CCAMASystemTrap";
    /**
     * Static, so every instance shares the storage handle set by the last customInit;
     * getDataFromDB returns false while it is still null.
     */
    private static UserStorageAPI userDbApi = null;
    JLabel jLabel5 = new JLabel();
    JComboBox powerMgmtCb = new JComboBox();

    /**
     * Builds both the main panel (text fields on top, table in the middle, buttons below) and
     * cfgPanel, which holds the port tree on the left and the trap combos on the right; cfgPanel
     * is only placed in a window later by showCfgDialog.
     */
    void jbInit() throws Exception {
        this.setPreferredSize(new Dimension(800, 460));
        border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
        border2 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
        border3 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151)),"");
        titledBorder1 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151)),"System Trap");
        titledBorder2 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151)),
                                         "Interface Trap");
        border4 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
        border5 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
        border6 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
        this.setLayout(borderLayout1);
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new SysTrapCfgNew_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new SysTrapCfgNew_refreshBtn_actionAdapter(this));
        // Modify and Commit stay disabled until a load succeeds and the loader calls
        // setBtnState(true).
        cfgBtn.setEnabled(false);
        cfgBtn.setText(" Modify ");
        cfgBtn.addKeyListener(new SysTrapCfgNew_cfgBtn_keyAdapter(this));
        cfgBtn.addActionListener(new SysTrapCfgNew_cfgBtn_actionAdapter(this));
        commitBtn.setEnabled(false);
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new SysTrapCfgNew_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new SysTrapCfgNew_commitBtn_actionAdapter(this));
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
        cancelBtn.addActionListener(new SysTrapCfgNew_cancelBtn_actionAdapter(this));
        jPanel5.setLayout(gridBagLayout2);
        jLabel7.setText("Link Up/Link Down Trap: ");
        jLabel8.setText("Oprational State Changed Trap: ");
        jLabel9.setText("Initial Failure Trap: ");
        jPanel4.setLayout(gridBagLayout3);
        jPanel6.setBorder(border4);
        jPanel5.setBorder(titledBorder2);
        jPanel4.setBorder(titledBorder1);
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
        this.add(jPanel1, BorderLayout.NORTH);
        this.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(refreshBtn, null);
        jPanel2.add(cfgBtn, null);
        jPanel2.add(commitBtn, null);
        this.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1, null);
        // The labels span three grid rows, while the text fields take one cell each in columns 1
        // and 3 with horizontal weight 1.0, so the fields stretch and the labels keep their width.
        jPanel1.add(jLabel1,
                    new GridBagConstraints(0, 0, 1, 3, 0.0, 0.0, GridBagConstraints.WEST,
                                           GridBagConstraints.NONE, new Insets(8, 8, 8, 8), 0, 0));
        jPanel1.add(jLabel2,
                    new GridBagConstraints(2, 0, 1, 3, 0.0, 0.0, GridBagConstraints.WEST,
                                           GridBagConstraints.NONE, new Insets(8, 8, 8, 8), 0, 0));
        jPanel1.add(afTF,
                    new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel1.add(bsTF,
                    new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel4.add(jLabel3,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                           GridBagConstraints.NONE, new Insets(8, 8, 8, 8), 0, 0));
        jPanel4.add(afTrapCb2,
                    new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL, new Insets(8, 8, 8, 8), 0, 0));
        jPanel4.add(jLabel4,
                    new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                           GridBagConstraints.NONE, new Insets(8, 8, 8, 8), 0, 0));
        jPanel4.add(bsTrapCb2,
                    new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL, new Insets(8, 8, 8, 8), 0, 0));
        // The port tree goes on the west of jPanel8 and the two trap panels in its center; Submit
        // and Close sit along the bottom of cfgPanel.
        cfgPanel.add(jPanel8, BorderLayout.CENTER);
        jPanel8.add(jPanel7, BorderLayout.CENTER);
        cfgPanel.add(jPanel6, BorderLayout.SOUTH);
        jPanel6.add(okBtn, null);
        jPanel6.add(cancelBtn, null);
        jPanel8.add(jScrollPane2, BorderLayout.WEST);
        jScrollPane2.getViewport().add(checkTree1, null);
        jPanel7.add(jPanel4, BorderLayout.NORTH);
        jPanel7.add(jPanel5, BorderLayout.CENTER);
        jPanel5.add(jLabel9,
                    new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                           GridBagConstraints.NONE, new Insets(8, 8, 8, 8), 0, 0));
        jPanel5.add(initFailCb,
                    new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL, new Insets(8, 8, 8, 8), 0, 0));
        jPanel5.add(jLabel8,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                           GridBagConstraints.NONE, new Insets(8, 8, 8, 16), 0, 0));
        jPanel5.add(jLabel7,
                    new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                           GridBagConstraints.NONE, new Insets(8, 8, 8, 8), 0, 0));
        jPanel5.add(opStatusCb,
                    new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL, new Insets(8, 8, 8, 8), 0, 0));
        jPanel5.add(linkUpDownCb,
                    new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL, new Insets(8, 8, 8, 8), 0, 0));
        jPanel5.add(jLabel5,
                    new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                           GridBagConstraints.NONE, new Insets(8, 8, 8, 8), 0, 0));
        jPanel5.add(powerMgmtCb,
                    new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL, new Insets(8, 8, 8, 8), 0, 0));
    }

    /**
     * Test entry point: shows the panel in a frame with debug on, then hands it to
     * SNMPUtil.initForTest; setDebug works here because the constructor has already created
     * snmpUtil.
     */
    public static void main(String[] args) {
      SysTrapMgmt systrap = new SysTrapMgmt();
      systrap.setDebug(true);
      JFrame frame = new JFrame();
      frame.setDefaultCloseOperation(frame.EXIT_ON_CLOSE);
      frame.getContentPane().add(systrap,BorderLayout.CENTER);
      frame.pack();
      frame.setVisible(true);
      SNMPUtil.initForTest(systrap);
    }

    /**
     * With no applet, snmpUtil is built with null and getParameter falls back to Utility instead
     * of applet parameters.
     */
    public SysTrapMgmt() {
        try{
          init();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public SysTrapMgmt(Applet a) {
      this.applet = a;
      try {
          init();
      }catch(Exception e) {
            e.printStackTrace();
      }
    }


    /**
     * jbInit must run before setupDefaultValue, which sets fonts on the built components and swaps
     * in the real table; a layout failure is only printed and setup still goes on.
     */
    public void init() {
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        setupDefaultValue();
    }

    private void initializeParameters() {
        if (po != null)
            po.addParameterChangeListener(this);
    }

    public void setProperties(Properties properties) {
        if (po != null)
            po.setParameters(properties);
    }

    /**
     * Registers this panel as a listener on the new object; a null object is stored but nothing is
     * registered.
     */
    public void setParameterObject(ParameterObject po) {
        this.po = po;
        initializeParameters();
    }

    public void destroy() {
        if (po != null)
            po.removeParameterChangeListener(this);
    }

    public void parameterChanged(ParameterObject po) {
    }

    /***************************************************************************
     * Name:
     *      getParameter
     * Description:
     *      process Parameter get back
     * In parameter:
     *      String param
     * Out parameter:
     *      String
     ***************************************************************************/
    public String getParameter(String param) {

        // Lookup order: the ParameterObject first, then the applet if one was given, otherwise
        // Utility. Only a null from that second source falls through to the fixed defaults below.
        // Example: with no applet and nothing set, getParameter("PORT") returns "161".
        if ( (po != null) && (po.getParameter(param) != null))
            return (String) po.getParameter(param);
        String paramValue = null;

        /** @todo 从 Applet 中获取参数*/
        if (applet != null)
            paramValue = applet.getParameter(param);
        /** @todo 从或许的 getProperties 中获取参数*/
        else
            paramValue = (String) Utility.getParameter(param);
        // A name not listed here, with no value anywhere, returns null; customInit's parseInt of
        // DEVICE_TYPE relies on the default given below.
        if (paramValue == null) {
            if (param.equals("HOST"))
                paramValue = "localhost";
            if (param.equals("MS_HOST"))
                paramValue = "localhost";
            if (param.equals("MS_MODE"))
                paramValue = "3";
            if (param.equals("PORT"))
                paramValue = "161";
            if (param.equals("MS_PORT"))
                paramValue = "9001";
            if (param.equals("CLIENT_CLASS_NAME"))
                paramValue = "com.adventnet.management.transport.TcpClientTransportImpl";
            if (param.equals("CLIENT_SERVER"))
                paramValue = "TCP";
            if (param.equals("URLPREFIX"))
                paramValue = "./projects/MiniDslamChassis/xml";
            if (param.equals("DEVICE_TYPE"))
                paramValue = String.valueOf(5);
        }
        return paramValue;
    }

    /**
     * Callback from SNMPUtil after setValues. On a timeout only a message is shown. On another
     * failure the per-item results are shown and the table is reread from the device, so it shows
     * what the device now holds. On success the two device-wide fields are queried again, and the
     * rows and stored records are updated when ports were written. In every case the dialog
     * buttons and cursors that cfgAllTrap set busy are restored.
     */
    public void setResult(ConfigResultEvent event) {
      Vector v = SNMPUtil.getConfigResult(event);
      if (!SNMPUtil.isConfigSuccess(v)) {
        if (SNMPUtil.isTimeOut(v))
          SNMPUtil.showStatus(UIUtil.getWindow(this),"Configuration Result","Time out. \r\nMaybe device is unreachable \r\nor SNMP community is read only." ,0);
        else {
          SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),v);
          // false makes the loader skip the stored records and query the device.
          this.tableModel.setFromDb(false);
          this.tableModel.refresh();
        }
      } else {
        // cfgSysTrapOnly true means no port set was queued, so the rows and records need no update
        // from cfgValue.
        if(!cfgSysTrapOnly) {
          this.getSysTrapStatus();
          this.refreshTable();
        } else
          this.getSysTrapStatus();
      }
      if(cfgPanel != null) cfgPanel.setCursor(UIUtil.getNormalCursor());
      okBtn.setEnabled(true);
      cancelBtn.setEnabled(true);
      this.setNormalCursor();
    }
    public void configPerformed(ConfigEvent e) {
    }

    /**
     * An enabled commitBtn marks a completed load, so Modify turns on only for a selected row
     * after data arrived; clearing the selection does not turn it off.
     */
    public void valueChanged(ListSelectionEvent e) {
      if((jTable1.getSelectedRow() >= 0) && this.commitBtn.isEnabled())
        cfgBtn.setEnabled(true);
    }

    /***************************************************************************
     * Name:
     *      setDebug
     * Description:
     *      Is debug info will display
     * In parameter:
     *      b : debug
     * Out parameter:
     *      void
     ***************************************************************************/
    public void setDebug(boolean b) {
        this.debug = b;
        this.snmpUtil.setDebug(b); //贯穿操作中的debug
    }

    /***************************************************************************
     * Name:
     *      customInit
     * Description:
     *      implement interface CustomInterface
     * In parameter:
     *      Applet applet
     * Out parameter:
     *      void
     ***************************************************************************/
    public void customInit(Applet applet) {
        // Stops any load still running before the managed object and storage handle change. It
        // then clears the fields and disables the buttons until the new load's thread enables them
        // again.
        this.tableModel.stop();
        snmpUtil.setParameterObject(po);
        this.jTable1.revalidate();
        this.afTF.setText("");
        this.bsTF.setText("");
        this.setBtnState(false);
        this.currentManagedObject = getParameter("ManagedObjectName");
        // parseInt throws if DEVICE_TYPE is not a number; with no value anywhere, the default "5"
        // from getParameter is used.
        this.deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
        userDbApi = ClientAPIUtil.getUserStorageAPI();
        // The first load prefers stored rows; Refresh and a failed set pass false to read the
        // device.
        tableModel.setFromDb(true);
        tableModel.refresh();
    }//customInit

    /**
     * Turns all three buttons on or off together; the loader's run turns Refresh back on
     * separately even after a failed read.
     */
    public void setBtnState(boolean b) {
        commitBtn.setEnabled(b);
        cfgBtn.setEnabled(b);
        refreshBtn.setEnabled(b);
    }

    public void propertyChange(PropertyChangeEvent event) {
      // The new value must be a Boolean: true reinitialises and reloads, false only disables the
      // buttons, and any other type makes the cast throw.
      if((Boolean)event.getNewValue()) {
          customInit(null);
      } else {
          setBtnState(false);
      }
    }

    /**
     * Called by showCfgDialog to pre-check the ports of the selected rows. Checks are cleared both
     * before and after the model reload so no node keeps an old mark. Each matched node is
     * checked, its parent's state updated, and its path expanded and scrolled into view. The table
     * allows single selection, so at most one port is pre-checked.
     */
    public void setDefaultSelect4Tree() {
        this.clearTreeSelection(checkTree1);
        checkTreeModel.reload();
        this.clearTreeSelection(checkTree1);
        CheckTreeNode mainNode = (CheckTreeNode)checkTree1.getModel().getRoot();
        int[] selectRows = jTable1.getSelectedRows();
        for(int i = 0; i < selectRows.length; i++) {
            // Matches the string form of the row's column 0 cell against node text; a row with no
            // matching node is skipped.
            CheckTreeNode findNode = findNode(mainNode,jTable1.getValueAt(selectRows[i],0)+"");
            if(findNode != null) {
                findNode.setChecked(true);
                findNode.setParentNodeChecked();
                checkTree1.expandPath(new TreePath(findNode.getPath())); //展开直到此结点位置可视
                checkTree1.scrollPathToVisible(new TreePath(checkTreeModel.getPathToRoot(findNode))); //如果滚动窗在框内则不滚动
            }
        }
    }

    /**
     * Walks the subtree depth first, with curNode itself included, and returns the first node
     * whose text equals title, or null; with duplicate titles, the one the enumeration reaches
     * first wins.
     */
    public CheckTreeNode findNode(CheckTreeNode curNode,String title) {
        Enumeration subNodes = curNode.depthFirstEnumeration();
        while(subNodes.hasMoreElements()) {
          CheckTreeNode subNode = (CheckTreeNode)subNodes.nextElement();
          if(subNode.getText().equals(title))
            return subNode;
        }
        return null;
    }

    /**
     * Unchecks every node breadth first without firing a model reload; a null root leaves the tree
     * as it is.
     */
    public void clearTreeSelection(CheckTree tree) {
        CheckTreeNode root = (CheckTreeNode)tree.getModel().getRoot();
        if(root != null) {
          Enumeration nodes = root.breadthFirstEnumeration();
          while(nodes.hasMoreElements()) {
              CheckTreeNode node = (CheckTreeNode)nodes.nextElement();
              if(node.isChecked()) node.setChecked(false);
          }
        }
    }

    /**
     * Must run after jbInit. Creates snmpUtil with the applet, which may be null, and makes this
     * panel the receiver of set results through setResult.
     */
    public void setupDefaultValue() {
      snmpUtil = new SNMPUtil(applet);
      UIUtil.setAllComponentFont(this);
      UIUtil.setAllComponentFont(this.cfgPanel);
      this.snmpUtil.removeConfigResultListener();
      this.snmpUtil.setConfigResultListener(this);

      tableModel = new SysTrapCfgNewTableModel(this);
      // Single selection here is what lets setDefaultSelect4Tree pre-check at most one port.
      jTable1 = new JTable(tableModel);
      jTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      ListSelectionModel isload;
      isload = jTable1.getSelectionModel();
      isload.addListSelectionListener(this);
      isload.addListSelectionListener(new ListSelectionListener() {
        public void valueChanged(ListSelectionEvent e) {
        }
      });
      jTable1.addMouseListener(new SysTrapCfgNewTable_mouseAdapter(this));
      jScrollPane1.getViewport().add(jTable1);
      //为标题增加tip
      for(int i = 0; i < jTable1.getTableHeader().getColumnModel().getColumnCount(); i++)
          jTable1.getTableHeader().getColumnModel().getColumn(i).setHeaderRenderer(new TipHeaderCellRenderer(this,tableModel));

      // Renderers are set after the table gets its model, because its column model is built from
      // that model and did not exist before.
      for (int i = 0; i < jTable1.getColumnCount(); i++)
         jTable1.getColumnModel().getColumn(i).
            setCellRenderer(new MultiColorTableCellRenderer());

      //初始化一个二级子树结点
      rootNode = new CheckTreeNode("Port List",true,false);
      // The tree starts with the root alone; initTree adds the port nodes after each load.
      checkTreeModel = new CheckTreeModel(rootNode);
      checkTree1.setRootVisible(true);
      checkTree1.addTreeSelectionListener(new SysTrapCfgNew_treeSelectionAdapter(this));
      ((CheckTreeCellEditor)checkTree1.getCellEditor()).addCellSelectListner(this);
      checkTree1.setModel(checkTreeModel);
    }

    /**
     * The header gets its own cursor because it is a separate component that does not take the
     * panel's cursor.
     */
    public void setBusyCursor() {
       this.setCursor(UIUtil.getBusyCursor());
       jTable1.getTableHeader().setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
      this.setCursor(UIUtil.getNormalCursor());
      jTable1.getTableHeader().setCursor(UIUtil.getNormalCursor());
    }

     /**
      * Builds a new CommitDialog on each call and returns its result, with the busy cursor shown
      * while it runs.
      */
     public boolean commit() {
        this.setBusyCursor();
        commitDialog = new CommitDialog((Component)this,applet);
        commitDialog.setParameterObject(po);
        boolean success = commitDialog.commit();
        this.setNormalCursor();
        return success;
    }

     /**
      * Builds the dialog once and reuses it. Combos are preset from the two device-wide fields and
      * from the given row's four cells; with an empty table they are left unselected, which later
      * gives 0 values in cfgValue. The dialog is modal, so show() blocks until Close or Enter on
      * Submit hides it. Clicking Submit with the mouse leaves it open while the set runs.
      */
     public void showCfgDialog(int row) {
        // cfgFrame serves as the once-only guard for filling the combos; index 0 is Enable and 1
        // is Disable, so index plus one gives the 1 or 2 written to the device.
        if(cfgFrame == null) {
          cfgFrame = new JFrame("Modify Trap Status");
          Image img = UIUtil.getFrameIcon();
          cfgFrame.setIconImage(img);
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

        if(cfgDlg == null) { //JDialog(Frame owner)
          cfgDlg = new JDialog(UIUtil.getFrame(this));
          cfgDlg.addComponentListener(new SysTrapCfgNew_cfgDlg_componentAdapter(this));
          cfgDlg.setSize(600,450);
          cfgDlg.setTitle("Modify Trap Status");
          Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
          // Centers the dialog on screen: a 1920 by 1080 screen and the 600 by 450 dialog give 960
          // - 300 = 660 and 540 - 225 = 315.
          cfgDlg.setLocation(new Point(screenSize.width/2 - cfgDlg.getSize().width/2,screenSize.height/2 - cfgDlg.getSize().height/2));
          cfgDlg.setModal(true);
          cfgDlg.getContentPane().add(cfgPanel , BorderLayout.CENTER);
        }
        // Items are matched by text, so a field must hold the same word as a combo item for the
        // preset to take effect.
        afTrapCb2.setSelectedItem(afTF.getText());
        bsTrapCb2.setSelectedItem(bsTF.getText());
        if(jTable1.getRowCount() > 0) {
            opStatusCb.setSelectedItem((String)jTable1.getValueAt(row,1));
            linkUpDownCb.setSelectedItem((String)jTable1.getValueAt(row,2));
            initFailCb.setSelectedItem((String)jTable1.getValueAt(row,3));
            powerMgmtCb.setSelectedItem((String)jTable1.getValueAt(row,4));
            this.setDefaultSelect4Tree();
        } else {
            opStatusCb.setSelectedIndex(-1);
            linkUpDownCb.setSelectedIndex(-1);
            initFailCb.setSelectedIndex(-1);
            powerMgmtCb.setSelectedIndex(-1);
        }
        cfgDlg.show();
    }

    /**
     * Reads the current value straight from the device for cfgAllTrap's change test. On failure it
     * shows and prints the error, clears afTF and returns 0, so the caller compares against -1 and
     * treats any choice as a change.
     */
    public int getAuthFailureTrapStatus() {
      Object rsp = snmpUtil.queryValues(".1.3.6.1.2.1.11.30.0",SNMPUtil.QUERY_TYPE_SCALAR);
      if(rsp == null) {
        SNMPUtil.showStatus(UIUtil.getWindow(this),this.snmpUtil.getLastErrorString());
        System.out.println(this.snmpUtil.getLastErrorString());
        this.afTF.setText("");
        return 0;
      } else {
        return Integer.parseInt(((SnmpVar)rsp).toString());
      }
    }

    /**
     * Same as the authentication read but for the binding-status flag; a failure is only printed,
     * not shown, clears bsTF and returns 0.
     */
    public int getBriBindingStatusChangedTrapStatus() {
      Object rsp = snmpUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.3.14.1.0",SNMPUtil.QUERY_TYPE_SCALAR);
      if(rsp == null) {
        System.out.println(this.snmpUtil.getLastErrorString());
        this.bsTF.setText("");
        return 0;
      } else {
        return Integer.parseInt(((SnmpVar)rsp).toString());
      }
    }

    /**
     * Reads both device-wide flags in one multi-variable query and shows them as translated text.
     * A null or SnmpNull reply counts as failure. A timeout gets its own message, and other errors
     * show the last error string. Failure returns false, so run() skips the device read.
     */
    public boolean getSysTrapStatus() {
        String curOid[] = {".1.3.6.1.2.1.11.30.0",".1.3.6.1.4.1.3646.1300.8.1.3.14.1.0"};
        Object rsp = snmpUtil.queryValues(curOid,SNMPUtil.QUERY_TYPE_MULTI);
        if((rsp != null) && ((rsp instanceof SnmpNull) == false)) {
          SnmpVar[] vars = (SnmpVar[])rsp;
          // A null entry in the reply leaves that field unchanged.
          if(vars[0] != null) this.afTF.setText(MibParams.translate("Status",Integer.parseInt(vars[0]+"")));
          if(vars[1] != null) this.bsTF.setText(MibParams.translate("Status",Integer.parseInt(vars[1]+"")));
          return true;
        } else {
          if(snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
            SNMPUtil.showStatus(UIUtil.getWindow(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only." ,0);
          else
            SNMPUtil.showStatus(UIUtil.getWindow(this),"Query Result",snmpUtil.getLastErrorString(),0);
          return false;
        }
    }

    /**
     * Collects checked port nodes in depth-first order, skipping any node whose text ends in List,
     * such as the root. The number is the text after the first space, so "Port 12" gives 12. Text
     * that does not parse is still added, as -1.
     */
    private Vector getSelectedPorts() {
        Vector seleVector = new Vector();
        //遍历全部结点
        Enumeration deepNodes = ((CheckTreeNode)checkTree1.getModel().getRoot()).depthFirstEnumeration();
        while(deepNodes.hasMoreElements()) {
          CheckTreeNode subNode = (CheckTreeNode)deepNodes.nextElement(); //获取子结点
          String subNodeName = subNode.getText();
          int value = -1;
          if(subNode.isChecked() && (subNodeName.endsWith("List") == false)) {
            subNodeName = subNodeName.substring(subNodeName.indexOf(" ") + 1);
            try {
              value = Integer.parseInt(subNodeName);
            } catch(NumberFormatException ne) {
              ne.printStackTrace();
            }
            seleVector.add(new Integer(value));
          }
        }
        return seleVector;
    }

    /**
     * Queues every needed set into one SNMPUtil group and sends it, leaving the dialog busy until
     * setResult. A device-wide flag is written only if its combo differs from the value read now
     * from the device. Per-port flags are written for each checked port whose row differs in any
     * column or has no row. cfgValue, cfgPorts and cfgSysTrapOnly are left for setResult.
     */
    public void cfgAllTrap() {
      int MAX_ATTR_NUM = 0;
      SnmpInt sysTrap[];
      String sysTrapOid[];
      this.setBusyCursor();
      okBtn.setEnabled(false);
      cancelBtn.setEnabled(false);
      cfgPanel.setCursor(UIUtil.getBusyCursor());
      // Clears attributes queued by an earlier submit before any new ones are added.
      snmpUtil.resetGroupAttributes();
      cfgPorts = getSelectedPorts();
      sysTrap = null;
      sysTrapOid = null;
      cfgSysTrapOnly = true;
      // Tr counts the changed device-wide flags; TF stays 1 unless the binding flag changed. So Tr
      // 1 with TF 1 means only the authentication flag changed, Tr 1 with TF 0 only the binding
      // flag, and Tr 2 both. Example: a device value of 1 (index 0) with the combo on Disable
      // (index 1) counts as a change.
      int TF = 1,Tr = 0;
      if(afTrapCb2.getSelectedIndex() != (this.getAuthFailureTrapStatus() - 1)) {
          Tr += TF;
          MAX_ATTR_NUM += TF;
      }
      if(bsTrapCb2.getSelectedIndex() != ((this.getBriBindingStatusChangedTrapStatus() - 1))) {
          MAX_ATTR_NUM += TF;
          Tr += TF;
          TF = 0;
      }
      if(Tr != 0) {
          if (Tr == 1) {
            sysTrapOid = new String[1];
            sysTrap = new SnmpInt[1];
            if (TF != 0) {
              sysTrapOid[0] = ".1.3.6.1.2.1.11.30.0";
              sysTrap[0] = new SnmpInt(afTrapCb2.getSelectedIndex() +1);
            } else {
              sysTrapOid[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.14.1.0";
              sysTrap[0] = new SnmpInt(bsTrapCb2.getSelectedIndex() +1);
            }
          } else {
            sysTrapOid = new String[2];
            sysTrap = new SnmpInt[2];
            sysTrapOid[0] = ".1.3.6.1.2.1.11.30.0";
            sysTrap[0] = new SnmpInt(afTrapCb2.getSelectedIndex() +1);
            sysTrapOid[1] = ".1.3.6.1.4.1.3646.1300.8.1.3.14.1.0";
            sysTrap[1] = new SnmpInt(bsTrapCb2.getSelectedIndex() +1);
          }
          snmpUtil.addGroupAttribute(sysTrapOid,sysTrap);
      }

      // Combo indexes plus one, so Enable gives 1 and Disable 2; the texts translated from them
      // are compared with the table cells below.
      cfgValue = new int[] {opStatusCb.getSelectedIndex() +1, linkUpDownCb.getSelectedIndex() +1, initFailCb.getSelectedIndex() +1,powerMgmtCb.getSelectedIndex() +1};
      String sysLocalTxtValue = MibParams.translate("Status",cfgValue[0]);
      String bsTxtValue = MibParams.translate("Status",cfgValue[1]);
      String dxTxtValue = MibParams.translate("Status",cfgValue[2]);
      String powerTxtValue = MibParams.translate("Status",cfgValue[3]);
      String dslAdminOIDs[] = null;
      String sysbsOIDs[] = null;
      SnmpInt[] dslVars,bsVars;
      // For each checked port, a set is queued only when the port has no row or any of its four
      // cells differs from the chosen text; any such port clears cfgSysTrapOnly.
      for(int i = 0; i < cfgPorts.size(); i ++) {
        int curPort = Integer.parseInt(cfgPorts.elementAt(i) + "");
        // The row is found by its port ID; -1 means the table has no row for this port.
        int index = findRowForPort(curPort);
        if(index < 0 ||
           sysLocalTxtValue.equals(jTable1.getValueAt(index,1)) == false ||
           bsTxtValue.equals(jTable1.getValueAt(index,2)) == false ||
           dxTxtValue.equals(jTable1.getValueAt(index,3)) == false ||
           powerTxtValue.equals(jTable1.getValueAt(index,4)) == false) {
               cfgSysTrapOnly = false;
               // Both indexes depend on deviceType; the profile index addresses three of the four
               // per-port objects and the interface index the other.
               int dslinterfce = AMAIndexUtil.getDslIfIndexByLinePortIndex(curPort,deviceType);
               String profile = AMAIndexUtil.getProfileIndexByLinePortIndex(curPort,deviceType);
               // A port whose admin status reads 1 goes through the three queued groups below. Any
               // other reply, including the -1 from a failed read, gets the four values in one
               // group.
               if(getDslAdminStatus(curPort) != 1) {
                 dslAdminOIDs = new String[4];
                 dslVars = new SnmpInt[4];
                 dslAdminOIDs[0] = ".1.3.6.1.4.1.3646.1300.8.1.2.3.1.1." + profile;
                 dslVars[0] = new SnmpInt(cfgValue[0]);
                 dslAdminOIDs[1] = ".1.3.6.1.2.1.31.1.1.1.14." + dslinterfce;
                 dslVars[1] = new SnmpInt(cfgValue[1]);
                 dslAdminOIDs[2] = ".1.3.6.1.2.1.10.94.1.1.15.1.11." + profile; //dsl failure trap
                 dslVars[2] = new SnmpInt(cfgValue[2]);
                 dslAdminOIDs[3] = ".1.3.6.1.4.1.3646.1300.8.1.2.3.1.2." + profile; //power management TRAP
                 dslVars[3] = new SnmpInt(cfgValue[3]);
                 snmpUtil.addGroupAttribute(dslAdminOIDs,dslVars);
               } else {
                 // take the port down, apply the trap settings, then bring it back up
                 dslAdminOIDs = new String[1];
                 dslVars = new SnmpInt[1];
                 dslAdminOIDs[0] = ".1.3.6.1.2.1.2.2.1.7." + dslinterfce;
                 dslVars[0] = new SnmpInt(2);
                 snmpUtil.addGroupAttribute(dslAdminOIDs,dslVars);

                 sysbsOIDs = new String[4];
                 bsVars = new SnmpInt[4];
                 sysbsOIDs[0] = ".1.3.6.1.4.1.3646.1300.8.1.2.3.1.1." + profile;
                 bsVars[0] = new SnmpInt(cfgValue[0]);
                 sysbsOIDs[1] = ".1.3.6.1.2.1.31.1.1.1.14." + dslinterfce;
                 bsVars[1] = new SnmpInt(cfgValue[1]);
                 sysbsOIDs[2] = ".1.3.6.1.2.1.10.94.1.1.15.1.11." + profile; //dsl failure trap
                 bsVars[2] = new SnmpInt(cfgValue[2]);
                 sysbsOIDs[3] = ".1.3.6.1.4.1.3646.1300.8.1.2.3.1.2." + profile; //power management TRAP
                 bsVars[3] = new SnmpInt(cfgValue[3]);
                 snmpUtil.addGroupAttribute(sysbsOIDs,bsVars);

                 dslAdminOIDs = new String[1];
                 dslVars = new SnmpInt[1];
                 dslAdminOIDs[0] = ".1.3.6.1.2.1.2.2.1.7." + dslinterfce;
                 dslVars[0] = new SnmpInt(1);
                 snmpUtil.addGroupAttribute(dslAdminOIDs,dslVars);
               }
        }
      }

      // Nothing is sent when no device-wide flag differed and no port needed a set, so the message
      // is shown and the controls restored here, since no set runs to reach setResult.
      if((MAX_ATTR_NUM <= 0) && cfgSysTrapOnly) {
        SNMPUtil.showStatus(UIUtil.getWindow(this),"No Any Change.");
        cfgPanel.setCursor(UIUtil.getNormalCursor());
        okBtn.setEnabled(true);
        cancelBtn.setEnabled(true);
        this.setNormalCursor();
      } else {
        try {
          // Runs the queued groups; the outcome arrives through setResult, which restores the
          // controls. If setValues throws, the buttons and panel cursor are restored here instead.
          snmpUtil.setValues("Trap Configuration");
        } catch (Exception e) {
          okBtn.setEnabled(true);
          cancelBtn.setEnabled(true);
          this.setNormalCursor();
        }
      }
    }

    /**
     * Returns the table row whose port ID matches port, or -1 if there is none.
     */
    private int findRowForPort(int port) {
        // Compares a Port built from the number against each row's column 0 cell with Port.equals;
        // a linear scan where the first match wins.
        Port portCell = new Port(port);
        for(int r = 0; r < jTable1.getRowCount(); r ++) {
            if(portCell.equals(jTable1.getValueAt(r,0))) {
                return r;
            }
        }
        return -1;
    }

    /**
     * Called from setResult after a successful set that touched ports. It copies cfgValue into the
     * rows of every port in cfgPorts and writes a stored record per port, including ports with no
     * table row. Each record is looked up by its key first, so an existing one is updated and a
     * new one added. Storage errors are printed per port and do not stop the loop.
     */
    private void refreshTable() {
        String sysLocalTxtValue = MibParams.translate("Status",cfgValue[0]);  //Operation State Change Trap
        String bsTxtValue = MibParams.translate("Status",cfgValue[1]);  //LinkUp/LinkDown Trap
        String dxTxtValue = MibParams.translate("Status",cfgValue[2]);  //DSL Initial Failure Trap
        String powerTxtValue = MibParams.translate("Status",cfgValue[3]);  //Power Management State Change Trap
        for(int i = 0; i < cfgPorts.size(); i ++) {
            int curPort = Integer.parseInt(cfgPorts.elementAt(i) + "");
            int index = findRowForPort(curPort);
            if(index >= 0) {
                jTable1.setValueAt(sysLocalTxtValue,index,1);
                jTable1.setValueAt(bsTxtValue,index,2);
                jTable1.setValueAt(dxTxtValue,index,3);
                jTable1.setValueAt(powerTxtValue,index,4);
            }

            CCAMASystemTrap trap = new CCAMASystemTrap();
            trap.setDeviceName(currentManagedObject);
            trap.setPortId(curPort);
            trap.setOpTrap(cfgValue[0]);
            trap.setLinkTrap(cfgValue[1]);
            trap.setFailTrap(cfgValue[2]);
            trap.setPowerTrap(cfgValue[3]);
            // Scoping the record to the cascade page on show matches the filter that getDataFromDB
            // and clearDbTable use.
            trap.setAmaCascadPort(AMA1021SDChassis.currentPagePort);

            String objindex = trap.getKey();
            try {
             CCAMASystemTrap node = (CCAMASystemTrap) userDbApi.getObject(objindex,tableName);
             if (node != null) {
                 userDbApi.updateObject(trap , objindex);
             } else {
                 userDbApi.addObject(trap , objindex);
             }
            } catch (UserTransactionException e) {
             System.out.println("UserTransactionException Occured when add Object into db!");
             e.printStackTrace();
            } catch (RemoteException e) {
             System.out.println("RemoteException Occured when add Object into db!");
             e.printStackTrace();
            } catch (NmsStorageException e) {
             System.out.println("NmsStorageException Occured when add Object into db!");
             e.printStackTrace();
            }
        }
        // setValueAt fires no events, so this single data-changed event repaints all rows set
        // above.
        tableModel.fireTableDataChanged();
    }

    /**
     * Returns the port's admin status read from the device, or -1 if the query fails.
     */
    public int getDslAdminStatus(int line) {
      String oid = ".1.3.6.1.2.1.2.2.1.7." + AMAIndexUtil.getDslIfIndexByLinePortIndex(line,deviceType);
      //.1.3.6.1.2.1.2.2.1.8     //ifOperStatus (1:up;2:down)
      //.1.3.6.1.2.1.2.2.1.7     //IfAdminStatus (1:up;2:down)
      //.1.3.6.1.4.1.3646.1300.8.1.2.3.1.1     //OpStatusTrap (1:enable;2:disable)
      Object rsp = snmpUtil.queryValues(oid,SNMPUtil.QUERY_TYPE_SCALAR);
      if(rsp == null) {
        System.out.println(this.snmpUtil.getLastErrorString());
        return -1;
      }
      else
        return Integer.parseInt(((SnmpVar)rsp).toString());
    }

    /**
     * Removes the port nodes only; the caller must update the tree's UI, as run does, for the
     * change to show.
     */
    public void clearTree() {
        CheckTreeNode root = (CheckTreeNode)checkTree1.getModel().getRoot();
        root.removeAllChildren(); //清除根结点下的子结点
    }

    /**
     * Runs right after clearTree in the loader, so each load leaves exactly these 48 nodes under
     * the root, whatever rows the table holds.
     */
    public void initTree() { // one node per port, "Port 1" to "Port 48"
        CheckTreeNode root = (CheckTreeNode)checkTree1.getModel().getRoot();
        for(int i = 1; i <= 48; i ++) {
          String nodeTitle = "Port " + i;
          root.add(new CheckTreeNode(nodeTitle,true,false));
        }
    }


    /**
     * Clears the selection and fields and disables all buttons, then reloads from the device; run
     * turns Refresh back on when done, and the other two only if the read succeeded.
     */
    void refreshBtn_actionPerformed(ActionEvent e) {
        this.jTable1.clearSelection();
        this.jTable1.revalidate();
        this.afTF.setText("");
        this.bsTF.setText("");
        this.setBtnState(false);
        this.tableModel.setFromDb(false);
        this.tableModel.refresh();
    }

    /**
     * With no selected row, row 0 is used.
     */
    void cfgBtn_actionPerformed(ActionEvent e) {
        int curRow = jTable1.getSelectedRow() >= 0 ? jTable1.getSelectedRow():0;
        showCfgDialog(curRow);
    }

    /**
     * A single click only enables Modify, and only once a load has completed; the dialog opens on
     * the second click.
     */
    void JTableDoubleClicked(MouseEvent e) {
        int row = jTable1.getSelectedRow();
        if((row >= 0) && this.commitBtn.isEnabled()) {
            cfgBtn.setEnabled(true);
            if (e.getClickCount() < 2) return;
              showCfgDialog(jTable1.getSelectedRow());
        }
    }

    void commitBtn_actionPerformed(ActionEvent e) {
        this.commit();
    }

    void cancelBtn_actionPerformed(ActionEvent e) {
        cfgDlg.hide();
    }

    void okBtn_actionPerformed(ActionEvent e) {
        this.cfgAllTrap();
    }

    /**
     * Keeps the dialog at least 600 by 450: resizing to 500 by 700 snaps back to 600 by 700.
     */
    void cfgDlg_componentResized(ComponentEvent e) {
      Component comp = e.getComponent();
      comp.setSize(new Dimension(comp.getSize().width < 600 ? 600:comp.getSize().width,comp.getSize().height < 450 ? 450:comp.getSize().height));
    }

    /**
     * Enter hides the modal dialog before submitting, unlike a mouse click on Submit, which leaves
     * it open.
     */
    void okBtn_keyReleased(KeyEvent e) {
      if(e.getKeyCode() ==  KeyEvent.VK_ENTER) {
        cfgDlg.hide();
        this.cfgAllTrap();
      }
    }

    /**
     * Any key released on Close hides the dialog, not only Enter.
     */
    void cancelBtn_keyReleased(KeyEvent e) {
      cfgDlg.hide();
    }

    void treeSelection_valueChanged(TreeSelectionEvent t) {
    }

    /**
     * Called by the tree's cell editor when a check box toggles; passes the new state up through
     * the node's own parent-update methods.
     */
    public void cellSelected(CheckTreeNode curNode) {
      if(curNode.isChecked())
        (curNode).setParentNodeChecked();
      else
        (curNode).setParentNodeNoChecked();
    }

    /**
     * Enter acts only when this button has focus and is enabled, matching what a click would
     * allow.
     */
    public void refreshBtn_keyPressed(KeyEvent e) {
      if((e.getKeyCode() == KeyEvent.VK_ENTER) && this.refreshBtn.hasFocus()
      && this.refreshBtn.isEnabled()) {
              refreshBtn_actionPerformed(null);
      }
    }

    public void cfgBtn_keyPressed(KeyEvent e) {
    if((e.getKeyCode() == KeyEvent.VK_ENTER) && this.cfgBtn.hasFocus()
    && this.cfgBtn.isEnabled()) {
      cfgBtn_actionPerformed(null);
    }
}

    public void commitBtn_keyPressed(KeyEvent e) {
      if((e.getKeyCode() == KeyEvent.VK_ENTER) && this.commitBtn.hasFocus()
      && this.commitBtn.isEnabled()) {
        commitBtn_actionPerformed(null);
      }
    }

    /**
     * Header renderer that draws each column name centred in a 12-point font and sets the model's
     * tip text for that column as the tooltip.
     */
    static class TipHeaderCellRenderer extends JLabel implements TableCellRenderer {
        AbstractTableModel tableModel = null;
        private final SysTrapMgmt mgmt;

        public TipHeaderCellRenderer(SysTrapMgmt mgmt,AbstractTableModel tm) {
          this.mgmt = mgmt;
          tableModel = tm;
        }
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected  , boolean hasFocus, int row, int column) {
            setBorder(UIManager.getBorder("TableHeader.cellBorder"));
            setFont(new Font("SansSerif", Font.PLAIN, 12));
            setText(value.toString());
            setHorizontalAlignment(CENTER);

            if(tableModel instanceof SysTrapCfgNewTableModel)
                setToolTipText(((SysTrapCfgNewTableModel)tableModel).getColumnTipText(column));
            return this;
        }
    }

    //自定义Table Model
    static class SysTrapCfgNewTableModel extends AbstractTableModel implements Runnable,SortInterface {
        /**
         * Each row in db is a Vector of five cells: a Port, then the four translated status texts
         * in column order; size, get and clear lock on db because the loader thread fills it.
         */
        private String[] columnName;
        private String[] oidGroup;
        private Vector db;
        private Thread thisThread;
        /**
         * run tries the store only while this is true; Refresh and a failed set make it false, and
         * customInit makes it true.
         */
        private boolean fromDb;//是否从数据源中获取数据,最初refresh时为true
        /**
         * Column indexes that lt compares, in priority order; set by sort(int[], boolean).
         */
        int currSortColumn[];
        private String columnTipText[];
        private final SysTrapMgmt mgmt;

        public SysTrapCfgNewTableModel(SysTrapMgmt mgmt) {
            this.mgmt = mgmt;
            this.columnName = new String[] {"Port ID","Operational State Changed Trap","LinkUp/LinkDown Trap", "Initial Failure Trap","Power Management Trap"};
            this.oidGroup = null;
            this.db = new Vector();
            this.thisThread = null;
            this.fromDb = true;
            this.columnTipText = new String[] {"The port index","Enables and disables the opretionale state changed trap",
                                              "Indicates whether linkUp/linkDown traps should be generated for this interface",
                                              "Enables and disables the init failure trap","This Conexant parameter AtucGsPmStateTrapEnable allows user to enable/disable the power management trap GSMIB_adslAtucGsPMStateTrap; indicating change in power management state. The default value mentioned is an indicative value only."};
            oidGroup = new String[] {".1.3.6.1.4.1.3646.1300.8.1.2.3.1.1.",".1.3.6.1.2.1.31.1.1.1.14.",".1.3.6.1.2.1.10.94.1.1.15.1.11.",".1.3.6.1.4.1.3646.1300.8.1.2.3.1.2."};
        }

        public void setFromDb(boolean m) {
          this.fromDb = m;
        }

        public String getColumnTipText(int column) {
            return columnTipText[column];
        }

        public int getRowCount() {
            synchronized(db) {
              return db.size();
            }
        }

        public int getColumnCount() {
            return columnName.length;
        }

        public Object getValueAt(int r, int c) {
            synchronized(db) {
              return ((Vector)db.get(r)).get(c);
            }
        }

        /**
         * Changes the cell without firing an event; refreshTable fires one after all its updates.
         */
        public void setValueAt(Object value, int r, int c) {
            Vector row = (Vector) db.get(r);
            row.set(c,value);
        }

        /**
         * Returns String.class for each column, because it takes the class of the column's name
         * rather than of its cells.
         */
        public Class getColumnClass(int c) {
            return columnName[c].getClass();
        }

        public String getColumnName(int c) {
            return columnName[c];
        }

        /**
         * Empties the rows under the lock, then starts a new loader thread through start.
         */
        public void refresh() {
            synchronized(db) {
              db.clear();
            }
            mgmt.jTable1.revalidate();
            start();
        }

        /**
         * Only one loader runs at a time: a live earlier thread is stopped before the new one
         * starts.
         */
        public void start() {
            if (thisThread != null && thisThread.isAlive())
                thisThread.stop();
            thisThread = new Thread(this);
            thisThread.start();
        }

        private void stop() {
            if (thisThread != null && thisThread.isAlive())
                thisThread.stop();
        }

        /**
         * Loader body, run on its own thread. With fromDb set it tries stored rows first and, if
         * any are found, only queries the two device-wide fields again. Otherwise it reads those
         * fields and, if that works, all ports from the device. Buttons are enabled only after a
         * successful read. The tree is then rebuilt, rows sorted by port, and Refresh turned back
         * on whatever happened.
         */
        public void run() {
            mgmt.setBusyCursor();
            boolean refresh = false;
            if(fromDb && this.getDataFromDB()) {
                if(mgmt.getSysTrapStatus())
                  mgmt.setBtnState(true);
                refresh = true;
            }
            // A failed device-wide query stops the port read; getSysTrapStatus has already shown
            // why.
            if((refresh == false) && mgmt.getSysTrapStatus()) {
                if(this.getDataFromDevice())
                  mgmt.setBtnState(true);
                else
                  SNMPUtil.showStatus(UIUtil.getWindow(mgmt.jPanel1),"Query Result",mgmt.snmpUtil.getLastErrorString(),0);
            }

            //更新checktree
            mgmt.clearTree();
            mgmt.initTree();
            mgmt.checkTree1.updateUI();
            // Sorts through the outer tableModel field, which is this same model, by column 0
            // only.
            mgmt.tableModel.sort(new int[] {0}, true);
            mgmt.jTable1.revalidate();
            mgmt.refreshBtn.setEnabled(true);
            mgmt.setNormalCursor();
        }

        /**
         * Appends a row for each stored record whose deviceName and amaCascadPort match the
         * current managed object and cascade page, in the order the store returns them. Returns
         * false with a null handle, no matches or any exception; rows added before an exception
         * stay in db.
         */
        public boolean getDataFromDB() {
          if(SysTrapMgmt.userDbApi == null) {
            System.out.println("Internal Error: UserStorageAPI is null.");
            return false;
          }
          Vector value = new Vector();
          Properties p = new Properties();
          p.setProperty("deviceName",mgmt.currentManagedObject);
          p.setProperty("amaCascadPort",AMA1021SDChassis.currentPagePort +"");
          Vector node = null;
          try {
            node = userDbApi.getObjects(mgmt.tableName,p);
            if((node == null) || node.size() == 0){
                return false;
            }
            CCAMASystemTrap trap = null;
            for(Iterator it = node.iterator();it.hasNext();) {
              trap = (CCAMASystemTrap)it.next();
              Vector column = new Vector();
              column.addElement(new Port(trap.getPortId()));
              column.addElement(MibParams.translate("Status",trap.getOpTrap())); //Operation State Change Trap
              column.addElement(MibParams.translate("Status",trap.getLinkTrap())); //LinkUp/LinkDown Trap
              column.addElement(MibParams.translate("Status",trap.getFailTrap())); //DSL Initial Failure Trap
              column.addElement(MibParams.translate("Status",trap.getPowerTrap())); //Power Management Change Trap
              db.addElement(column);
            }
          } catch(Exception e) {
            e.printStackTrace();
            return false;
          }
          return true;
        }

        /**
         * Reads the four per-port values for one port in one query and returns the row, or null
         * unless exactly four values came back. The raw integers are also written to the store,
         * updating an existing record or adding one, so the next stored load shows them. Store
         * errors are printed and the row is still returned.
         */
        public Vector getRowFromDevice(int index) {
          Vector v = new Vector();
          int dslinterfce = AMAIndexUtil.getDslIfIndexByLinePortIndex(index,mgmt.deviceType);
          String profile = AMAIndexUtil.getProfileIndexByLinePortIndex(index,mgmt.deviceType);
          v.addElement(new Port(index));
          String SysTrapOids[] = { //上述参数的OID分别对应上述表头内容
          ".1.3.6.1.4.1.3646.1300.8.1.2.3.1.1." + profile,
          ".1.3.6.1.2.1.31.1.1.1.14." + dslinterfce,
          ".1.3.6.1.2.1.10.94.1.1.15.1.11." + profile, //dsl failure trap
          ".1.3.6.1.4.1.3646.1300.8.1.2.3.1.2." + profile};  //power management TRAP

          Object rsp = mgmt.snmpUtil.queryValues(SysTrapOids,SNMPUtil.QUERY_TYPE_MULTI);
          SnmpVar[] vars = null;
          if(rsp != null) {
              vars = (SnmpVar[])rsp;
              if(vars.length == 4) {
                v.addElement(MibParams.translate("Status",Integer.parseInt(vars[0].toString()))); //Operation State Change Trap
                v.addElement(MibParams.translate("Status",Integer.parseInt(vars[1].toString()))); //LinkUp/LinkDown Trap
                v.addElement(MibParams.translate("Status",Integer.parseInt(vars[2].toString()))); //DSL Initial Failure Trap
                v.addElement(MibParams.translate("Status",Integer.parseInt(vars[3].toString()))); //Power Management Change Trap
              } else
                return null;
          } else
            return null;
          CCAMASystemTrap trap = new CCAMASystemTrap();
          trap.setDeviceName(mgmt.currentManagedObject);
          trap.setPortId(index);
          trap.setOpTrap(Integer.parseInt(vars[0].toString()));
          trap.setLinkTrap(Integer.parseInt(vars[1].toString()));
          trap.setFailTrap(Integer.parseInt(vars[2].toString()));
          trap.setPowerTrap(Integer.parseInt(vars[3].toString()));
          trap.setAmaCascadPort(AMA1021SDChassis.currentPagePort);
          String objindex = trap.getKey();

          try {
              CCAMASystemTrap node = (CCAMASystemTrap) userDbApi.getObject(objindex,mgmt.tableName);
              if (node != null) {
                  userDbApi.updateObject(trap , objindex);
              } else {
                  userDbApi.addObject(trap , objindex);
              }
          } catch (Exception e) {
              e.printStackTrace();
          }
          return v;
        }

        /**
         * Deletes every stored record for the current device and cascade page; any error is
         * printed and ends the deletion at that point.
         */
        public void clearDbTable() {
          try {
            Properties p = new Properties();
            p.setProperty("deviceName",mgmt.currentManagedObject);
            p.setProperty("amaCascadPort",AMA1021SDChassis.currentPagePort +"");
            Vector node = new Vector();
            node = userDbApi.getObjects(mgmt.tableName, p);
            if ((node == null) || node.size() == 0) {
                return;
            }

            CCAMASystemTrap trap = null;
            String key = null;
            for(Iterator it = node.iterator(); it.hasNext(); ){
                trap = (CCAMASystemTrap) it.next();
                key = trap.getKey();
                userDbApi.deleteObject(trap,key);
            }
          } catch(Exception e) {
            e.printStackTrace();
          }
        }

        /**
         * Reads ports 1 to 48 in order, appending each row to db. The first port that fails ends
         * the read with false, leaving the earlier rows in db while the old stored records are
         * already gone.
         */
        public boolean getDataFromDevice() {
          // drop the stored rows, then read every port from the device again
          this.clearDbTable();
          Vector line = new Vector();
          for(int i = 1; i <= 48; i ++) {
             Vector port = this.getRowFromDevice(i);
             if(port == null)
              return false;
             else
              db.add(port);
             // Revalidating after each port lets rows appear as they arrive.
             mgmt.jTable1.revalidate();
          }
          return true;
        }


        /**
         * 返回行索引本身作为排序元素
         */
        public Object elementAt(int i) {
          return new Integer(i);
        }

        /**
         * 按排序列比较两行的大小，小到大
         */
        public boolean lt(Object l, Object r) {
          // Compares column by column in currSortColumn order and decides at the first column that
          // differs; fully equal rows give false. Cells in those columns must be Comparable or the
          // cast throws. Example: with columns {0, 1}, rows with equal column 0 cells are decided
          // by column 1.
          if(currSortColumn != null) {
            for(int i = 0; i < currSortColumn.length; i ++) {
              Comparable vl = (Comparable)this.getValueAt(((Integer)l).intValue(),currSortColumn[i]);
              Comparable vr = (Comparable)this.getValueAt(((Integer)r).intValue(),currSortColumn[i]);
              int j = vl.compareTo(vr);
              if(j > 0)
                return false;
              else if(j < 0)
                return true;
            }
          }
          return false; //相等
        }

        /**
         * swap
         */
        public void swap(int i, int j) {
          // Swaps two row vectors in place and reports both rows as updated, so the table repaints
          // them without a structure change.
          Vector data = db;
          Object tmp = data.get(i);
          data.set(i,data.get(j));
          data.set(j,tmp);
          fireTableRowsUpdated(i,i);
          fireTableRowsUpdated(j,j);
        }

        /**
         * 多个列排列
         */
        public void sort(int[] cols, boolean ascending) {
          // Stores the columns for lt, then quick-sorts the whole row range through elementAt, lt
          // and swap; an empty table passes -1 as the upper bound.
          currSortColumn = cols;
          Sort.quickSort(this,0,getRowCount() - 1);
        }

       /**
        * 单列排列：不做任何处理
        */
        public void sort(int col, boolean ascending) {

        }
    }
}
