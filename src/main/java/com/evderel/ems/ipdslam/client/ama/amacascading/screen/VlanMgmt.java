package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.management.transaction.UserTransactionException;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.ama.amacascading.chassis.AMA1021SDChassis;
import com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.CommitDialog;
import com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.VlanBridges;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Bridge;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.SecurityTreeModel;
import com.evderel.ems.ipdslam.client.common.checktree.CheckCellSelectedListener;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTree;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTreeCellEditor;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTreeNode;
import com.evderel.ems.ipdslam.client.common.sorttable.Sort;
import com.evderel.ems.ipdslam.client.common.sorttable.SortInterface;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.SnmpAskeyBits;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVC;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVCRefresh;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAStaticVlan;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.TreePath;

import org.apache.log4j.Logger;

public class VlanMgmt extends JPanel implements CustomInterface,
            ListSelectionListener, ParameterChangeListener,
            PropertyChangeListener, ConfigResultListener,
            CheckCellSelectedListener {

      /**
       * Holds "add" or "modify" and is set by the Add and Modify button handlers.
       * cfgOkBtn_actionPerformed compares it with Add_Action to decide whether a new id and name
       * must be checked against the loaded ones.
       */
      String action;

      final String Modify_Action = "modify";

      final String Add_Action = "add";

      /**
       * VLAN ids and names of the loaded rows as strings, in load order, rebuilt by getDataFromDB
       * and getDataFromDevice. The add-mode duplicate check in cfgOkBtn_actionPerformed compares
       * against them entry by entry. Both stay null until one of those loads has run.
       */
      Vector indexVec = null, nameVec = null;

      BorderLayout borderLayout1 = new BorderLayout();

      JScrollPane jScrollPane1 = new JScrollPane();

      JPanel btnPanel = new JPanel();

      JButton refreshBtn = new JButton();

      JButton addVlanBtn = new JButton();

      JButton delVlanBtn = new JButton();

      JButton modifyVlanBtn = new JButton();

      JButton detailsBtn = new JButton();

      JButton commitBtn = new JButton();

      /**
       * Placeholder only: jbInit puts this instance into jScrollPane1, then initVlanTable replaces
       * the field with a new JTable built on the shared model.
       */
      JTable staticVLANTable = new JTable();

      /**
       * Because the frame is created here, the null check in initParrentFrame finds it present and
       * that method only sets the frame icon.
       */
      JFrame parrentFrame = new JFrame();

      JDialog cfgDlg = null;

      JDialog detailsDlg = null;

      JDialog selBridgeDlg = null;

      JPanel cfgContentPanel = new JPanel();

      JPanel cfgBtnPanel = new JPanel();

      JButton cfgOkBtn = new JButton();

      JButton cfgCancelBtn = new JButton();

      Border border1;

      Border border2;

      Border border3;

      JLabel jLabel4 = new JLabel();

      JLabel jLabel1 = new JLabel();

      JLabel jLabel2 = new JLabel();

      JLabel jLabel3 = new JLabel();

      JLabel jLabel5 = new JLabel();

      JLabel jLabel6 = new JLabel();

      JLabel jLabel7 = new JLabel();

      JLabel jLabel8 = new JLabel();

      JLabel jLabel9 = new JLabel();

      JTextField vlanIndexCfgTF = new JTextField();

      JTextField vlanNameCfgTF = new JTextField();

      JComboBox bridgeStatusCfgCB = new JComboBox();

      JComboBox floodStatusCfgCB = new JComboBox();

      JComboBox bcStatusCfgCB = new JComboBox();

      JButton staticBtn = new JButton();

      JButton forbiddenBtn = new JButton();

      JButton untaggedBtn = new JButton();

      GridBagLayout gridBagLayout1 = new GridBagLayout();

      Border border4;

      Border border5;

      JPanel detailsContentPanel = new JPanel();

      JPanel detailsBtnPanel = new JPanel();

      JButton detailsOkBtn = new JButton();

      Border border6;

      JLabel jLabel10 = new JLabel();

      JLabel jLabel11 = new JLabel();

      JLabel jLabel12 = new JLabel();

      JLabel jLabel13 = new JLabel();

      JLabel jLabel14 = new JLabel();

      JLabel jLabel15 = new JLabel();

      JLabel jLabel16 = new JLabel();

      JLabel jLabel17 = new JLabel();

      JComboBox vlanIndexDetailsCB = new JComboBox();

      JTextField vlanNameDetailsTF = new JTextField();

      JEditorPane staticDetailsTF = new JEditorPane();

      JEditorPane untaggedDetailsTF = new JEditorPane();

      JEditorPane forbiddenDetailsTF = new JEditorPane();

      JTextField bridgeStatusDetailsTF = new JTextField();

      JTextField floodStatusDetailsTF = new JTextField();

      JTextField bcStatusDetailsTF = new JTextField();

      GridBagLayout gridBagLayout2 = new GridBagLayout();

      Border border7;

      JScrollPane jScrollPane2 = new JScrollPane();

      JPanel jPanel1 = new JPanel();

      JButton selectOkBtn = new JButton();

      /**
       * Tree shown in the bridge selection dialog. rebuildTree refills it from bridgesCreated each
       * time the dialog opens, so it lists only the bridges the current list may take.
       */
      CheckTree checkTree1 = new CheckTree();

      Border border8;

      JEditorPane staticPortsCfgTF = new JEditorPane();

      JEditorPane forbiddenPortsCfgTF = new JEditorPane();

      JEditorPane untaggedPortsCfgTF = new JEditorPane();

      private boolean debug = false;

      /**
       * Created once in initSNMPUtil and used for every UI-side query and set and by the table
       * model's device walk. The bridge loader thread uses its own helper instead.
       */
      SNMPUtil snmpUtil;

      private Applet applet;

      /**
       * VLAN count read by the table model just before a device walk. A negative value means the
       * count query failed, and the walk is then skipped.
       */
      private int totalVlanNum = -1;

      /**
       * VLAN ids as strings for all loaded rows. It is used to pick a free id for Add, to choose
       * between modify and add on OK, to cap the VLAN count at 512, and to fill the details combo
       * boxes. The storage load skips duplicate ids; the device walk appends one entry per walked
       * row.
       */
      private Vector vlanAllIndex = new Vector();

      private VlanStaticTableModel tableModel = null;

      private boolean registered = false;

      /**
       * Parameter source shared with getParameter, the commit dialog and both SNMP helpers.
       * setParameterObject replaces it and registers this panel as its change listener.
       */
      private ParameterObject po = new ParameterObject();

      /**
       * Maps a bridge index (Integer) to its Bridge, which carries the port index and PVC. The
       * loader thread replaces the whole map on each run. setDetailsValue looks up every VLAN
       * bridge here, and a bridge missing from the map is left out of the grid.
       */
      private Hashtable bridgeIndex2Bridge = new Hashtable();

      private static final Logger logger = AskeyLogger
                  .getLogger(VlanMgmt.class.getName());

      /**
       * The first three hold bridge indexes (Integers) for the VLAN being edited, filled from the
       * table row or from the tree selection. checkLogic prunes them in place before a set.
       * bridgesCreated holds the Bridge objects the selection tree may offer; the loader thread
       * fills it.
       */
      private Vector engressBridges = new Vector(), forbiddenBridges = new Vector(),
                  untaggedBridges = new Vector(), bridgesCreated = new Vector();

      /**
       * Names the list that the open bridge selection edits: ENGRESS, UNTAGGED or FORBIDDEN.
       * portSelectedBtn_actionPerformed sets it; it stays -1 until the first selection.
       */
      private int currentBridge = -1;

      private static final int ENGRESS = 1, UNTAGGED = 2, FORBIDDEN = 3;

      /**
       * Bridge loader created in initializeAll. The table model starts it during each load, so
       * bridge data is refreshed together with the VLAN rows.
       */
      private GetconfiguredBridges getPortsTread = null;

      private CommitDialog commitDialog = null;

      /**
       * Text field that the current bridge selection writes into, chosen by
       * portSelectedBtn_actionPerformed together with currentBridge.
       */
      private JEditorPane curTf = null;

      CheckTreeNode rootNode;

      SecurityTreeModel checkTreeModel;

      JScrollPane jScrollPane3 = new JScrollPane();

      JScrollPane jScrollPane4 = new JScrollPane();

      JScrollPane jScrollPane5 = new JScrollPane();

      JScrollPane jScrollPane6 = new JScrollPane();

      JScrollPane jScrollPane7 = new JScrollPane();

      JScrollPane jScrollPane8 = new JScrollPane();

      JFrame jFrame1 = null;

      JDialog jDialog1 = null;

      JPanel jPanel2 = new JPanel();

      JPanel jPanel3 = new JPanel();

      JPanel jPanel4 = new JPanel();

      JLabel jLabel18 = new JLabel();

      JLabel jLabel19 = new JLabel();

      JLabel jLabel20 = new JLabel();

      JLabel jLabel21 = new JLabel();

      JLabel jLabel22 = new JLabel();

      JComboBox jComboBox1 = new JComboBox();

      JTextField jTextField1 = new JTextField();

      JTextField jTextField2 = new JTextField();

      JTextField jTextField3 = new JTextField();

      JTextField jTextField4 = new JTextField();

      GridBagLayout gridBagLayout3 = new GridBagLayout();

      JScrollPane jScrollPane9 = new JScrollPane();

      GridLayout gridLayout2 = new GridLayout();

      JTable vlanDetailsTable = new JTable();

      JPanel jPanel5 = new JPanel();

      BorderLayout borderLayout2 = new BorderLayout();

      JPanel jPanel6 = new JPanel();

      JButton jButton1 = new JButton();

      Border border9;

      Border border10;

      Border border11;

      BorderLayout borderLayout3 = new BorderLayout();

      /**
       * Static, so all panels share it, and so does the static nested table model, which reads it
       * directly. initSNMPUtil sets it.
       */
      private static UserStorageAPI userDbApi = null;

      /**
       * Device name from the ManagedObjectName parameter, set in customInit. It is part of the key
       * for every storage query made by this screen.
       */
      private String currentManagedObject = null;

      /**
       * Stays 3 until customInit replaces it with the DEVICE_TYPE parameter, which getParameter
       * defaults to 5 when no source supplies it.
       */
      private int deviceType = 3;

      /**
       * Storage table for the cached VLAN rows, used by getDataFromDB, clearDbTable and the device
       * walk.
       */
      private String tableName = "CCAMAStaticVlan";

      /**
       * Test entry point: shows the panel in its own frame with debug on and hands the panel to
       * SNMPUtil.initForTest.
       */
      public static void main(String[] args) {
            VlanMgmt vlanCfgNew = new VlanMgmt();
            vlanCfgNew.setDebug(true);
            JFrame jFrame = new JFrame();
            jFrame.setDefaultCloseOperation(jFrame.EXIT_ON_CLOSE);
            jFrame.getContentPane().add(vlanCfgNew, BorderLayout.CENTER);
            jFrame.pack();
            jFrame.setVisible(true);
            SNMPUtil.initForTest(vlanCfgNew);
      }

      /**
       * Builds the panel without an applet. The SNMP helper is then created with a null applet,
       * and getParameter falls back to Utility.getParameter.
       */
      public VlanMgmt() {
            try {
                  init();
            } catch (Exception e) {
                  e.printStackTrace();
            }
      }

      /**
       * Keeps the applet so that getParameter and both SNMP helpers can use it.
       */
      public VlanMgmt(Applet inApplet) {
            this.applet = inApplet;
            try {
                  init();
            } catch (Exception e) {
                  e.printStackTrace();
            }
      }

      /**
       * Layout runs first so the later setup finds its components. An exception from jbInit is
       * only printed, and initializeAll still runs.
       */
      public void init() {
            try {
                  jbInit();
            } catch (Exception e) {
                  e.printStackTrace();
            }
            initializeAll();
      }

      /**
       * Builds every component tree the screen uses: the main view (VLAN table plus button row),
       * the configure dialog content, two details layouts (detailsContentPanel and jPanel5) and
       * the button row of the bridge selection dialog. The dialogs themselves are created on first
       * use and reuse these panels, so the same components reappear each time a dialog opens. The
       * three status labels and their fields are hidden in every layout.
       */
      void jbInit() throws Exception {
            border1 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(
                        165, 163, 151));
            border2 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(
                        165, 163, 151));
            border3 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(
                        165, 163, 151));
            border4 = BorderFactory.createLineBorder(new Color(127, 157, 185), 1);
            border5 = BorderFactory.createLineBorder(new Color(127, 157, 185), 1);
            border6 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(
                        165, 163, 151));
            border7 = BorderFactory.createLineBorder(new Color(155, 155, 155), 1);
            border8 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(
                        165, 163, 151));
            border9 = BorderFactory.createEmptyBorder();
            border10 = BorderFactory.createEmptyBorder();
            border11 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(
                        165, 163, 151));
            this.setLayout(borderLayout1);

            refreshBtn.setText("Refresh"); //$NON-NLS-1$
            refreshBtn.addKeyListener(new VlanCfgNew_refreshBtn_keyAdapter(this));
            refreshBtn
                        .addActionListener(new VlanCfgNew_refreshBtn_actionAdapter(this));

            addVlanBtn.setText("Add"); //$NON-NLS-1$
            addVlanBtn.addKeyListener(new VlanCfgNew_addVlanBtn_keyAdapter(this));

            delVlanBtn.setText("Delete"); //$NON-NLS-1$
            delVlanBtn.addKeyListener(new VlanCfgNew_delVlanBtn_keyAdapter(this));
            delVlanBtn
                        .addActionListener(new VlanCfgNew_delVlanBtn_actionAdapter(this));

            modifyVlanBtn.setText("Modify"); //$NON-NLS-1$
            modifyVlanBtn
                        .addKeyListener(new VlanCfgNew_modifyVlanBtn_keyAdapter(this));

            detailsBtn.setText("Details"); //$NON-NLS-1$
            detailsBtn.addKeyListener(new VlanCfgNew_detailsBtn_keyAdapter(this));
            detailsBtn
                        .addActionListener(new VlanCfgNew_detailsBtn_actionAdapter(this));

            commitBtn.setText("Commit"); //$NON-NLS-1$
            commitBtn.addKeyListener(new VlanCfgNew_commitBtn_keyAdapter(this));
            commitBtn
                        .addActionListener(new VlanCfgNew_commitBtn_actionAdapter(this));

            cfgContentPanel.setLayout(gridBagLayout1);
            cfgOkBtn.setText("OK"); //$NON-NLS-1$
            cfgOkBtn.addKeyListener(new VlanCfgNew_cfgOkBtn_keyAdapter(this));
            cfgOkBtn.addActionListener(new VlanCfgNew_cfgOkBtn_actionAdapter(this));
            cfgCancelBtn.setText("Cancel"); //$NON-NLS-1$
            cfgCancelBtn
                        .addKeyListener(new VlanCfgNew_cfgCancelBtn_keyAdapter(this));
            cfgCancelBtn
                        .addActionListener(new VlanCfgNew_cfgCancelBtn_actionAdapter(
                                    this));

            btnPanel.setBorder(border1);
            cfgBtnPanel.setBorder(border2);
            cfgContentPanel.setBorder(border3);
            jLabel4.setText("jLabel4"); //$NON-NLS-1$
            jLabel1.setText("VLAN ID: "); //$NON-NLS-1$
            jLabel2.setText("VLAN Name: "); //$NON-NLS-1$
            jLabel3.setText("Static Egress Bridges:  "); //$NON-NLS-1$
            jLabel5.setText("Forbidden Egress Bridges:  "); //$NON-NLS-1$
            jLabel6.setText("Untagged Egress Bridges:  "); //$NON-NLS-1$
            jLabel7.setText("VLAN Full Bridging Status: "); //$NON-NLS-1$
            jLabel8.setText("Flood Support Status: "); //$NON-NLS-1$
            jLabel9.setText("Broadcast Support Status: "); //$NON-NLS-1$
            // The status rows keep their grid cells but are hidden. Add and Modify never read the
            // status combo boxes, and the sets built in addVLAN and modifyVLAN carry no status
            // values.
            jLabel7.setVisible(false);
            jLabel8.setVisible(false);
            jLabel9.setVisible(false);
            bridgeStatusCfgCB.setVisible(false);
            floodStatusCfgCB.setVisible(false);
            bcStatusCfgCB.setVisible(false);
            staticBtn.setText("..."); //$NON-NLS-1$
            staticBtn.addKeyListener(new VlanCfgNew_staticBtn_keyAdapter(this));
            staticBtn.addActionListener(new VlanCfgNew_staticBtn_actionAdapter(this));
            forbiddenBtn.setText("..."); //$NON-NLS-1$
            forbiddenBtn
                        .addKeyListener(new VlanCfgNew_forbiddenBtn_keyAdapter(this));
            forbiddenBtn
                        .addActionListener(new VlanCfgNew_forbiddenBtn_actionAdapter(this));
            untaggedBtn.setText("..."); //$NON-NLS-1$
            untaggedBtn.addKeyListener(new VlanCfgNew_untaggedBtn_keyAdapter(this));
            untaggedBtn
                        .addActionListener(new VlanCfgNew_untaggedBtn_actionAdapter(this));

            // The tool tip states the accepted range. vlanIndexCfgTF_focusLost clamps typed values
            // into it, and addVLAN checks the upper bound once more.
            vlanIndexCfgTF.setText(""); //$NON-NLS-1$
            vlanIndexCfgTF.setToolTipText("1..4095"); //$NON-NLS-1$
            vlanIndexCfgTF.addFocusListener(new VlanMgmt_vlanIndexCfgTF_focusAdapter(this));
            vlanIndexCfgTF.addKeyListener(new VlanMgmt_vlanIndexCfgTF_keyAdapter(this));
            vlanNameCfgTF.setText(""); //$NON-NLS-1$
            detailsOkBtn.setText("OK"); //$NON-NLS-1$
            detailsOkBtn
                        .addKeyListener(new VlanCfgNew_detailsOkBtn_keyAdapter(this));
            detailsOkBtn
                        .addActionListener(new VlanCfgNew_detailsOkBtn_actionAdapter(this));
            detailsContentPanel.setBorder(border6);
            detailsContentPanel.setLayout(gridBagLayout2);
            detailsBtnPanel.setBorder(border6);
            jLabel10.setText("VLAN ID: "); //$NON-NLS-1$
            jLabel11.setText("VLAN Name: "); //$NON-NLS-1$
            jLabel12.setText("Current Egress Bridges: "); //$NON-NLS-1$
            jLabel13.setText("Forbidden Egress Bridges: "); //$NON-NLS-1$
            jLabel14.setText("Untagged Egress Bridges: "); //$NON-NLS-1$
            jLabel15.setText("Current Full Bridging Status: "); //$NON-NLS-1$
            jLabel16.setText("Current Flood Support Status: "); //$NON-NLS-1$
            jLabel17.setText("Current Broadcast Support Status: "); //$NON-NLS-1$
            jLabel15.setVisible(false);
            jLabel16.setVisible(false);
            jLabel17.setVisible(false);

            vlanNameDetailsTF.setEditable(false);
            vlanNameDetailsTF.setText(""); //$NON-NLS-1$
            staticDetailsTF.setEnabled(true);
            staticDetailsTF.setBorder(border7);
            staticDetailsTF.setOpaque(false);
            staticDetailsTF.setEditable(false);
            staticDetailsTF.setText(""); //$NON-NLS-1$
            untaggedDetailsTF.setBorder(border7);
            untaggedDetailsTF.setOpaque(false);
            untaggedDetailsTF.setEditable(false);
            untaggedDetailsTF.setText(""); //$NON-NLS-1$
            forbiddenDetailsTF.setEnabled(true);
            forbiddenDetailsTF.setBorder(border7);
            forbiddenDetailsTF.setOpaque(false);
            forbiddenDetailsTF.setEditable(false);
            forbiddenDetailsTF.setText(""); //$NON-NLS-1$
            bridgeStatusDetailsTF.setEditable(false);
            bridgeStatusDetailsTF.setText(""); //$NON-NLS-1$
            floodStatusDetailsTF.setEditable(false);
            floodStatusDetailsTF.setText(""); //$NON-NLS-1$
            bcStatusDetailsTF.setEditable(false);
            bcStatusDetailsTF.setText(""); //$NON-NLS-1$

            selectOkBtn.setText("OK"); //$NON-NLS-1$
            selectOkBtn.addKeyListener(new VlanCfgNew_selectOkBtn_keyAdapter(this));
            selectOkBtn
                        .addActionListener(new VlanCfgNew_selectOkBtn_actionAdapter(this));
            jPanel1.setBorder(border8);
            staticPortsCfgTF.setBorder(null);
            staticPortsCfgTF.setMinimumSize(new Dimension(200, 18));
            staticPortsCfgTF.setPreferredSize(new Dimension(200, 18));
            // The port fields are read-only. Only selectOkBtn_actionPerformed and
            // setDefaultAndShowConfigureDlg write their text.
            staticPortsCfgTF.setEditable(false);
            staticPortsCfgTF.setSelectionStart(12);
            staticPortsCfgTF.setText(""); //$NON-NLS-1$
            forbiddenPortsCfgTF.setBorder(null);
            forbiddenPortsCfgTF.setEditable(false);
            forbiddenPortsCfgTF.setSelectionStart(12);
            forbiddenPortsCfgTF.setText(""); //$NON-NLS-1$
            untaggedPortsCfgTF.setBorder(null);
            untaggedPortsCfgTF.setEditable(false);
            untaggedPortsCfgTF.setSelectionStart(12);
            untaggedPortsCfgTF.setText(""); //$NON-NLS-1$
            this.setPreferredSize(new Dimension(800, 460));
            jScrollPane3
                        .setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
            jScrollPane3.setMinimumSize(new Dimension(200, 23));
            jScrollPane3.setPreferredSize(new Dimension(200, 20));
            jScrollPane4.setMinimumSize(new Dimension(200, 23));
            jScrollPane5.setMinimumSize(new Dimension(200, 23));
            jPanel2.setLayout(borderLayout3);
            jPanel3.setPreferredSize(new Dimension(240, 10));
            jPanel3.setLayout(gridBagLayout3);
            jLabel18.setText("VLAN ID: "); //$NON-NLS-1$
            jLabel19.setText("VLAN Name: "); //$NON-NLS-1$
            jLabel20.setText("Full Bridging Status: "); //$NON-NLS-1$
            jLabel21.setText("Flood Support Status: "); //$NON-NLS-1$
            jLabel22.setText("Bcast Support Status: "); //$NON-NLS-1$
            jLabel20.setVisible(false);
            jLabel21.setVisible(false);
            jLabel22.setVisible(false);
            bridgeStatusDetailsTF.setVisible(false);
            floodStatusDetailsTF.setVisible(false);
            bcStatusDetailsTF.setVisible(false);
            jTextField2.setVisible(false);
            jTextField3.setVisible(false);
            jTextField4.setVisible(false);
            jPanel4.setLayout(gridLayout2);
            jPanel5.setLayout(borderLayout2);
            jButton1.setText("OK"); //$NON-NLS-1$
            jButton1.addKeyListener(new VlanCfgNew_jButton1_keyAdapter(this));
            jButton1.addActionListener(new VlanCfgNew_jButton1_actionAdapter(this));
            jPanel6.setBorder(border11);
            jPanel6.setRequestFocusEnabled(true);
            jPanel2.setBorder(border11);
            jPanel2.setRequestFocusEnabled(true);
            jTextField1.setEditable(false);
            jTextField1.setText(""); //$NON-NLS-1$
            jTextField2.setEditable(false);
            jTextField2.setText(""); //$NON-NLS-1$
            jTextField3.setEditable(false);
            jTextField3.setText(""); //$NON-NLS-1$
            jTextField4.setEditable(false);
            jTextField4.setText(""); //$NON-NLS-1$
            // Add and Modify get their action listeners only here; each handler sets action before
            // it opens the configure dialog.
            addVlanBtn.addActionListener(new VlanMgmt_addVlanBtn_actionAdapter(this));
            modifyVlanBtn
                        .addActionListener(new VlanMgmt_modifyVlanBtn_actionAdapter(this));

            // Older details layout: labels in column 0 and values in column 1. The three bridge
            // lists sit in scroll panes with vertical weight 0.1, so they take the extra height
            // when the dialog grows.
            detailsContentPanel.add(jLabel10, new GridBagConstraints(0, 0, 1, 1,
                        0.0, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
            detailsContentPanel.add(jLabel11, new GridBagConstraints(0, 1, 1, 1,
                        0.0, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
            detailsContentPanel.add(jLabel12, new GridBagConstraints(0, 2, 1, 1,
                        0.0, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
            detailsContentPanel.add(jLabel13, new GridBagConstraints(0, 3, 1, 1,
                        0.0, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
            detailsContentPanel.add(jLabel14, new GridBagConstraints(0, 4, 1, 1,
                        0.0, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
            detailsContentPanel.add(jLabel15, new GridBagConstraints(0, 5, 1, 1,
                        0.0, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
            detailsContentPanel.add(jLabel16, new GridBagConstraints(0, 6, 1, 1,
                        0.0, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
            detailsContentPanel.add(jLabel17, new GridBagConstraints(0, 7, 1, 1,
                        0.0, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
            detailsContentPanel.add(vlanIndexDetailsCB, new GridBagConstraints(1, 0,
                        1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                        GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
            detailsContentPanel.add(vlanNameDetailsTF, new GridBagConstraints(1, 1,
                        1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                        GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
            detailsContentPanel.add(bridgeStatusDetailsTF, new GridBagConstraints(1,
                        5, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                        GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
            detailsContentPanel.add(floodStatusDetailsTF, new GridBagConstraints(1,
                        6, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                        GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
            detailsContentPanel.add(bcStatusDetailsTF, new GridBagConstraints(1, 7, 1,
                        1, 1.0, 0.0, GridBagConstraints.CENTER,
                        GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
            detailsContentPanel.add(jScrollPane6, new GridBagConstraints(1, 2, 1, 1,
                        1.0, 0.1, GridBagConstraints.CENTER,
                        GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
            jScrollPane6.getViewport().add(staticDetailsTF, null);
            detailsContentPanel.add(jScrollPane7, new GridBagConstraints(1, 3, 1, 1,
                        1.0, 0.1, GridBagConstraints.CENTER,
                        GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
            jScrollPane7.getViewport().add(forbiddenDetailsTF, null);
            detailsContentPanel.add(jScrollPane8, new GridBagConstraints(1, 4, 1, 1,
                        1.0, 0.1, GridBagConstraints.CENTER,
                        GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
            jScrollPane8.getViewport().add(untaggedDetailsTF, null);
            // Main view: the table scrolls in the centre and the six buttons sit in a row along
            // the bottom.
            this.add(jScrollPane1, BorderLayout.CENTER);
            jScrollPane1.getViewport().add(staticVLANTable);
            this.add(btnPanel, BorderLayout.SOUTH);
            btnPanel.add(refreshBtn, null);
            btnPanel.add(addVlanBtn, null);
            btnPanel.add(delVlanBtn, null);
            btnPanel.add(modifyVlanBtn, null);
            btnPanel.add(detailsBtn, null);
            btnPanel.add(commitBtn, null);

            cfgContentPanel.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0,
                        0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                        new Insets(5, 5, 5, 5), 0, 0));
            cfgContentPanel.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0,
                        0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                        new Insets(5, 5, 5, 5), 0, 0));
            cfgContentPanel.add(jLabel3, new GridBagConstraints(0, 2, 1, 1, 0.0,
                        0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                        new Insets(5, 5, 5, 5), 0, 0));
            cfgContentPanel.add(jLabel5, new GridBagConstraints(0, 3, 1, 1, 0.0,
                        0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                        new Insets(5, 5, 5, 5), 0, 0));
            cfgContentPanel.add(jLabel6, new GridBagConstraints(0, 4, 1, 1, 0.0,
                        0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                        new Insets(5, 5, 5, 5), 0, 0));
            cfgContentPanel.add(jLabel7, new GridBagConstraints(0, 5, 1, 1, 0.0,
                        0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                        new Insets(5, 5, 5, 5), 0, 0));
            cfgContentPanel.add(jLabel8, new GridBagConstraints(0, 6, 1, 1, 0.0,
                        0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                        new Insets(5, 5, 5, 5), 0, 0));
            cfgContentPanel.add(jLabel9, new GridBagConstraints(0, 7, 1, 1, 0.0,
                        0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                        new Insets(5, 5, 5, 5), 0, 0));
            // Value fields span grid columns 1 to 5, so they line up with the right edge of the
            // "..." buttons below.
            cfgContentPanel.add(vlanIndexCfgTF, new GridBagConstraints(1, 0, 5, 1,
                        1.0, 0.0, GridBagConstraints.CENTER,
                        GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
            cfgContentPanel.add(vlanNameCfgTF, new GridBagConstraints(1, 1, 5, 1,
                        1.0, 0.0, GridBagConstraints.CENTER,
                        GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
            cfgContentPanel.add(bridgeStatusCfgCB, new GridBagConstraints(1, 5, 5,
                        1, 1.0, 0.0, GridBagConstraints.CENTER,
                        GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
            cfgContentPanel.add(floodStatusCfgCB, new GridBagConstraints(1, 6, 5, 1,
                        1.0, 0.0, GridBagConstraints.CENTER,
                        GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
            cfgContentPanel.add(bcStatusCfgCB, new GridBagConstraints(1, 7, 5, 1,
                        1.0, 0.0, GridBagConstraints.CENTER,
                        GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
            // Each "..." button ends at grid column 5, anchored east: static at column 5,
            // forbidden at 4 with span 2, untagged at 3 with span 3. Each bridge field takes
            // column 1 of its row with weight 1.0, so the field absorbs the extra width.
            cfgContentPanel.add(staticBtn, new GridBagConstraints(5, 2, 1, 1, 0.0,
                        0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
                        new Insets(5, 0, 5, 5), 0, 0));
            cfgContentPanel.add(forbiddenBtn, new GridBagConstraints(4, 3, 2, 1,
                        0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
                        new Insets(5, 0, 5, 5), 0, 0));
            cfgContentPanel.add(untaggedBtn, new GridBagConstraints(3, 4, 3, 1, 0.0,
                        0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
                        new Insets(5, 0, 5, 5), 0, 0));
            cfgContentPanel.add(jScrollPane3, new GridBagConstraints(1, 2, 1, 1,
                        1.0, 0.1, GridBagConstraints.CENTER,
                        GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
            jScrollPane3.getViewport().add(staticPortsCfgTF, null);
            cfgContentPanel.add(jScrollPane4, new GridBagConstraints(1, 3, 1, 1,
                        1.0, 0.1, GridBagConstraints.CENTER,
                        GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
            jScrollPane4.getViewport().add(forbiddenPortsCfgTF, null);
            cfgContentPanel.add(jScrollPane5, new GridBagConstraints(1, 4, 1, 1,
                        1.0, 0.1, GridBagConstraints.CENTER,
                        GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
            jScrollPane5.getViewport().add(untaggedPortsCfgTF, null);
            cfgBtnPanel.add(cfgOkBtn, null);
            cfgBtnPanel.add(cfgCancelBtn, null);
            detailsBtnPanel.add(detailsOkBtn, null);
            jPanel1.add(selectOkBtn, null);
            jScrollPane2.getViewport().add(checkTree1, null);
            // Newer details layout (jPanel5): the VLAN id combo box and name sit on the left, the
            // port-by-PVC grid of vlanDetailsTable fills the centre, and the OK button sits below.
            jPanel3.add(jLabel18, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                        GridBagConstraints.WEST, GridBagConstraints.NONE,
                        new Insets(30, 5, 10, 5), 0, 0));
            jPanel3.add(jLabel19, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                        GridBagConstraints.WEST, GridBagConstraints.NONE,
                        new Insets(5, 5, 5, 5), 0, 0));
            jPanel3.add(jLabel20, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                        GridBagConstraints.WEST, GridBagConstraints.NONE,
                        new Insets(5, 5, 5, 5), 0, 0));
            jPanel3.add(jLabel21, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                        GridBagConstraints.WEST, GridBagConstraints.NONE,
                        new Insets(5, 5, 5, 5), 0, 0));
            jPanel3.add(jLabel22, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
                        GridBagConstraints.WEST, GridBagConstraints.NONE,
                        new Insets(10, 5, 30, 5), 0, 0));
            jPanel3.add(jComboBox1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                        GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        new Insets(30, 5, 10, 5), 0, 0));
            jPanel3.add(jTextField1, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                        GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        new Insets(10, 5, 10, 5), 0, 0));
            jPanel3.add(jTextField2, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
                        GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        new Insets(10, 5, 10, 5), 0, 0));
            jPanel3.add(jTextField3, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0,
                        GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        new Insets(10, 5, 10, 5), 0, 0));
            jPanel3.add(jTextField4, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0,
                        GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        new Insets(10, 5, 30, 5), 0, 0));
            jPanel2.add(jPanel3, java.awt.BorderLayout.WEST);
            jPanel2.add(jPanel4, java.awt.BorderLayout.CENTER);
            jPanel4.add(jScrollPane9, null);
            jScrollPane9.getViewport().add(vlanDetailsTable, null);
            jPanel5.add(jPanel6, java.awt.BorderLayout.SOUTH);
            jPanel6.add(jButton1, null);
            jPanel5.add(jPanel2, java.awt.BorderLayout.CENTER);
      }

      /**
       * The flag is also passed to SNMPUtil through a static call, not to this panel's helper
       * instance.
       */
      public void setDebug(boolean isDebug) {
            debug = isDebug;
            SNMPUtil.setDebug(debug);
      }

      public void setBusyCursor() {
            setCursor(UIUtil.getBusyCursor());
      }

      public void setNormalCursor() {
            setCursor(UIUtil.getNormalCursor());
            staticVLANTable.getTableHeader().setCursor(UIUtil.getNormalCursor());
      }

      /**
       * Disabling turns off all six buttons. Enabling turns on only Add and Commit, because
       * Delete, Modify and Details follow the table selection through valueChanged, which enables
       * them only while Commit is enabled. Refresh is re-enabled separately at the end of every
       * table load.
       */
      public void setBtnState(boolean isEnable) {
            if (!isEnable) {
                  addVlanBtn.setEnabled(false);
                  delVlanBtn.setEnabled(false);
                  commitBtn.setEnabled(false);
                  detailsBtn.setEnabled(false);
                  modifyVlanBtn.setEnabled(false);
                  refreshBtn.setEnabled(false);
            } else {
                  addVlanBtn.setEnabled(true);
                  commitBtn.setEnabled(true);
            }
      }

      /**
       * Creates the SNMP helper on the first call only. On each call it removes the earlier config
       * result listener and sets this panel again, so set results arrive in setResult. It also
       * fetches the storage API that the table model reads through the static userDbApi.
       */
      public void initSNMPUtil() {
            if (snmpUtil == null) {
                  snmpUtil = new SNMPUtil(applet);
            }
            UIUtil.setAllComponentFont(this);

            snmpUtil.removeConfigResultListener();
            snmpUtil.setConfigResultListener(this);
            userDbApi = ClientAPIUtil.getUserStorageAPI();
      }

      /**
       * The model is created once and kept; a new JTable is built on it each call, registered for
       * double clicks and selection changes, and added to jScrollPane1's viewport.
       */
      public void initVlanTable() {
            if (tableModel == null) {
                  tableModel = new VlanStaticTableModel(this);
            }
            staticVLANTable = new JTable(tableModel);
            staticVLANTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
            ListSelectionModel rowSM = staticVLANTable.getSelectionModel();
            staticVLANTable.addMouseListener(new VlanCfgNew_VlanStaticTableModel_mouseAdapter(this));
            rowSM.addListSelectionListener(this);

            jScrollPane1.getViewport().add(staticVLANTable);
            // Sizes each column from its header text: names longer than 10 characters get
            // length*10+5 pixels, others 100. For example "Full Bridging Status" (20 characters)
            // gets 205 and "VLAN ID" gets 100. Each header also gets a renderer that supplies the
            // column's tool tip.
            for (int i = 0; i < staticVLANTable.getTableHeader()
                        .getColumnModel().getColumnCount(); i++) {
                  staticVLANTable.getColumnModel().getColumn(i)
                              .setPreferredWidth(
                                          tableModel.getColumnName(i).length() > 10 ? tableModel
                                                      .getColumnName(i).length() * 10 + 5
                                                      : 100);

                  staticVLANTable
                              .getTableHeader()
                              .getColumnModel()
                              .getColumn(i)
                              .setHeaderRenderer(
                                          new VlanMgmt.TipHeaderCellRenderer(this,
                                                      tableModel));
            }

            for (int i = 0; i < staticVLANTable.getColumnCount(); i++) {
                  staticVLANTable.getColumnModel().getColumn(i)
                              .setCellRenderer(new MultiColorTableCellRenderer());

                  // Unless IPDSLAMConstants.debug is set, every column after index 1 is pinned to
                  // width 0. Only VLAN ID and VLAN Name show, while the status and port columns
                  // stay in the model for the dialogs and the configure flow.
                  if ((i > 1) && (!IPDSLAMConstants.debug)) {
                        staticVLANTable.getColumnModel().getColumn(i)
                                    .setMinWidth(0);
                        staticVLANTable.getColumnModel().getColumn(i)
                                    .setPreferredWidth(0);
                        staticVLANTable.getColumnModel().getColumn(i)
                                    .setMaxWidth(0);
                  }
            }
      }

      /**
       * Header renderer that centres the column name and, when the model is a
       * VlanStaticTableModel, sets the tool tip from that model's tip text for the column. The
       * VlanMgmt argument is not stored.
       */
      static class TipHeaderCellRenderer extends JLabel implements
                  TableCellRenderer {
            AbstractTableModel tableModel;

            public TipHeaderCellRenderer(VlanMgmt vlanmgmt,
                        AbstractTableModel atm) {
                  tableModel = null;
                  tableModel = atm;
            }

            /**
             * Returns the same label on every call, reconfigured for the column being painted.
             * value must not be null because toString is called on it.
             */
            public Component getTableCellRendererComponent(JTable table,
                        Object value, boolean isSelected, boolean hasFocus,
                        int row, int column) {
                  setBorder(UIManager.getBorder("TableHeader.cellBorder")); //$NON-NLS-1$
                  setFont(new Font("SansSerif", Font.PLAIN, 12)); //$NON-NLS-1$
                  setText(value.toString());
                  setHorizontalAlignment(JLabel.CENTER);
                  if (tableModel instanceof VlanStaticTableModel)
                        setToolTipText(((VlanStaticTableModel) tableModel)
                                    .getColumnTipText(column));
                  return this;
            }
      }

      private void initParrentFrame() {
            if (parrentFrame == null)
                  parrentFrame = new JFrame();

            Image imgFrame = UIUtil.getFrameIcon();
            parrentFrame.setIconImage(imgFrame);
      }

      /**
       * Starts with an empty tree rooted at "Port List" and registers this panel for check events,
       * so cellSelected runs when a node is ticked or unticked. Bridge nodes are added later by
       * rebuildTree each time the selection dialog opens.
       */
      private void initCheckTree() {
            rootNode = new CheckTreeNode("Port List", true, false); //$NON-NLS-1$
            checkTreeModel = new SecurityTreeModel(rootNode);
            checkTree1.setRootVisible(true);
            ((CheckTreeCellEditor) checkTree1.getCellEditor())
                        .addCellSelectListner(this);
            checkTree1.setModel(checkTreeModel);
      }

      /**
       * Builds a new CommitDialog on every call, bound to the current parameter object, and
       * returns the result of its commit.
       */
      public boolean commit() {
            commitDialog = new CommitDialog(this, applet);
            commitDialog.setParameterObject(po);
            return commitDialog.commit();
      }

      /**
       * Buttons start disabled and stay so until the bridge loader finds bridges. The loader is
       * only created here; the table model starts it during each load.
       */
      public void initializeAll() {
            setBtnState(false);
            initSNMPUtil();
            initVlanTable();
            initParrentFrame();
            initCheckTree();

            if (getPortsTread == null)
                  getPortsTread = new GetconfiguredBridges();
      }

      /**
       * Drops every bridge node under the root without notifying the model. setDefaultSelect4Tree
       * reloads the model after rebuildTree has refilled it.
       */
      public void clearTree() {
            CheckTreeNode root = (CheckTreeNode) checkTree1.getModel().getRoot();
            if (root.getChildCount() > 0)
                  root.removeAllChildren();
      }

      /**
       * Unticks every node, root included, in a depth-first walk. A tree whose model has no root
       * is left as it is.
       */
      public void clearTreeSelection(CheckTree aTree) {
            CheckTreeNode rootN = (CheckTreeNode) aTree.getModel().getRoot();
            if (rootN != null) {
                  for (Enumeration enumeration = rootN.depthFirstEnumeration(); enumeration
                              .hasMoreElements();) {
                        CheckTreeNode checkNode = (CheckTreeNode) enumeration
                                    .nextElement();
                        if (checkNode.isChecked())
                              checkNode.setChecked(false);
                  }
            }

      }

      /**
       * Depth-first search of aNode's subtree, aNode included, for the first node holding a Bridge
       * with the given bridge index. Returns null when no node matches; setDefaultSelect4Tree then
       * skips that bridge.
       */
      public CheckTreeNode findNode(CheckTreeNode aNode, int index) {
            for (Enumeration enumeration = aNode.depthFirstEnumeration(); enumeration
                        .hasMoreElements();) {
                  CheckTreeNode checkNode = (CheckTreeNode) enumeration
                              .nextElement();
                  if ((checkNode.getUserObject() instanceof Bridge)
                              && (((Bridge) checkNode.getUserObject())
                                          .getBridgeIndex() == index)) {
                        return checkNode;
                  }
            }

            return null;
      }

      /**
       * Returns the ticked Bridge objects in depth-first order. As a side effect it rebuilds the
       * index list named by currentBridge from the same selection, so that list always matches the
       * last confirmed choice. Example: with currentBridge ENGRESS and bridges 12 and 385 ticked,
       * engressBridges becomes [12, 385] and the result holds both Bridge objects. With
       * currentBridge still -1, no list changes but the Bridges are still returned.
       */
      public ArrayList getSelectedBridgeIndexes() {
            switch (currentBridge) {
            case ENGRESS:
                  if (!engressBridges.isEmpty())
                        engressBridges.removeAllElements();
                  break;
            case FORBIDDEN:
                  if (!forbiddenBridges.isEmpty())
                        forbiddenBridges.removeAllElements();
                  break;
            case UNTAGGED:
                  if (!untaggedBridges.isEmpty())
                        untaggedBridges.removeAllElements();
                  break;
            default:
                  break;
            }

            ArrayList selectedBridges = new ArrayList();
            for (Enumeration enumeration = ((CheckTreeNode) checkTree1
                        .getModel().getRoot()).depthFirstEnumeration(); enumeration
                        .hasMoreElements();) {
                  CheckTreeNode checkNode = (CheckTreeNode) enumeration
                              .nextElement();
                  if ((checkNode.getUserObject() instanceof Bridge)
                              && (checkNode.isChecked())) {
                        Bridge currentSelectedBridge = (Bridge) checkNode
                                    .getUserObject();
                        int bridgeIndex = currentSelectedBridge.getBridgeIndex();
                        selectedBridges.add(currentSelectedBridge);

                        switch (currentBridge) {
                        case ENGRESS:
                              engressBridges.addElement(new Integer(
                                          bridgeIndex));
                              break;
                        case FORBIDDEN:
                              forbiddenBridges
                                          .addElement(new Integer(bridgeIndex));
                              break;
                        case UNTAGGED:
                              untaggedBridges.addElement(new Integer(
                                          bridgeIndex));
                              break;
                        default:
                              break;
                        }
                  }
            }
            return selectedBridges;
      }

      /**
       * Reads a scalar from the device and returns its text parsed as int. When there is no answer
       * or the answer is SnmpNull, it shows either the timeout text or the helper's last error and
       * returns -1; the table model then skips the device walk.
       */
      private int getCurVlanNum() {
            Object var = snmpUtil
                        .queryValues(
                                    ".1.3.6.1.2.1.17.7.1.1.4.0", SNMPUtil.QUERY_TYPE_SCALAR); //$NON-NLS-1$
            if ((var == null) || (var instanceof SnmpNull)) {
                  if (snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                        SNMPUtil
                                    .showStatus(
                                                UIUtil.getWindow(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0); //$NON-NLS-1$  //$NON-NLS-2$
                  } else {
                        SNMPUtil.showStatus(UIUtil.getWindow(this),
                                    "Query Result", snmpUtil.getLastErrorString(),
                                    0); //$NON-NLS-1$
                  }
                  return -1;
            } else {
                  return Integer.parseInt(((SnmpVar) var).toString());
            }

      }

      /**
       * Returns the bridges of allBridges whose index appears in selectedIndex, keeping
       * allBridges' order. It removes entries from a clone while enumerating the original, so the
       * enumeration is not disturbed. Example: bridges 12, 13 and 385 with selectedIndex [13, 385]
       * give 13 and 385.
       */
      private Vector getAllBridges(Vector allBridges, Vector selectedIndex) {
            Vector sub = (Vector) allBridges.clone();
            for (Enumeration enumeration = allBridges.elements(); enumeration
                        .hasMoreElements();) {
                  Bridge currBridge = (Bridge) enumeration.nextElement();
                  if (!selectedIndex.contains(new Integer(currBridge
                              .getBridgeIndex()))) {
                        sub.remove(currBridge);
                  }
            }
            return sub;
      }

      /**
       * Complement of getAllBridges: returns allBridges minus the bridges whose index appears in
       * selectedIndex. Example: bridges 12, 13 and 385 with selectedIndex [13] give 12 and 385.
       */
      private Vector getSubBridges(Vector allBridges, Vector selectedIndex) {
            Vector sub = (Vector) allBridges.clone();
            for (Enumeration enumeration = allBridges.elements(); enumeration
                        .hasMoreElements();) {
                  Bridge currBridge = (Bridge) enumeration.nextElement();
                  if (selectedIndex
                              .contains(new Integer(currBridge.getBridgeIndex())))
                        sub.remove(currBridge);
            }
            return sub;
      }

      /**
       * Refills the tree with the bridges the current list may take. A forbidden bridge cannot be
       * an egress bridge, an egress bridge cannot be a forbidden one, and an untagged bridge must
       * be an egress bridge. Example: with bridgesCreated 12, 13 and 385 and egress [12], the
       * untagged dialog offers only 12 and the forbidden dialog offers 13 and 385. currentBridge
       * must already hold one of the three kinds, as portSelectedBtn_actionPerformed ensures.
       */
      private void rebuildTree() {
            clearTree();

            Vector canBeAdd = null;
            switch (currentBridge) {
            case FORBIDDEN:
                  canBeAdd = getSubBridges(bridgesCreated, engressBridges);
                  break;
            case ENGRESS:
                  canBeAdd = getSubBridges(bridgesCreated, forbiddenBridges);
                  break;
            case UNTAGGED:
                  canBeAdd = getAllBridges(bridgesCreated, engressBridges);
                  break;
            default:
                  break;
            }

            Object obj;
            for (int i = 0; i < canBeAdd.size(); i++) {
                  obj = canBeAdd.elementAt(i);
                  if (obj instanceof Bridge)
                        checkTreeModel.addBridgeNode((Bridge) obj);
            }
      }

      /**
       * Rebuilds and reloads the tree, then ticks each bridge named in defBridge, parsed by
       * VlanBridges, and expands and scrolls to it. Bridges that rebuildTree did not offer are
       * skipped by the null check. For example, a forbidden entry that is now egress is not shown.
       */
      public void setDefaultSelect4Tree(String defBridge) {
            rebuildTree();
            rootNode = (CheckTreeNode) checkTree1.getModel().getRoot();
            checkTreeModel.reload(rootNode);
            CheckTreeNode root = (CheckTreeNode) checkTree1.getModel().getRoot();
            VlanBridges vlanBridges = new VlanBridges(defBridge);
            Vector allBridges = vlanBridges.getBridges();
            Bridge currBridge;
            for (int i = 0; i < allBridges.size(); i++) {
                  currBridge = (Bridge) allBridges.elementAt(i);
                  CheckTreeNode checkNode = findNode(root, currBridge
                              .getBridgeIndex());
                  if (checkNode == null)
                        continue;
                  checkNode.setChecked(true);
                  TreePath path = new TreePath(checkNode.getPath());
                  // Marks every node on the path as checked without changing their children, so
                  // parent nodes show the selection while sibling bridges keep their own state.
                  for (int j = 0; j < path.getPathCount(); j++)
                        ((CheckTreeNode) path.getPathComponent(j))
                                    .setCheckedNoAffectChild(true);
                  checkTree1.expandPath(path);
                  checkTree1.scrollPathToVisible(path);
            }
      }

      /**
       * Builds the three comma strings for a set and enforces the rules between the lists. It
       * edits the given vectors in place; at both call sites these are the fields themselves.
       * Example: egress [1,2,3], forbidden [3,4] and untagged [2,5] give "1,2,3", "4" and "2",
       * leaving forbiddenBridges as [4] and untaggedBridges as [2]. An empty list yields an empty
       * string.
       */
      private String[] checkLogic(Vector aEngress, Vector aForbidden,
                  Vector aUntagged) {
            String[] bridges = { "", "", "" };
            for (int i = 0; i < aEngress.size(); i++) {
                  if (i == 0)
                        bridges[0] = "" + aEngress.elementAt(i);
                  else
                        bridges[0] += "," + aEngress.elementAt(i);
            }

            // Drops forbidden entries that are also egress. It walks backwards so removing an
            // element does not shift entries not yet checked.
            for (int i = aForbidden.size() - 1; i >= 0; i--) {
                  if (aEngress.contains(aForbidden.elementAt(i)))
                              aForbidden.removeElementAt(i);
            }

            for (int i = 0; i < aForbidden.size(); i++) {
                  if (i == 0)
                        bridges[1] = "" + aForbidden.elementAt(i);
                  else
                        bridges[1] += "," + aForbidden.elementAt(i);
            }

            // Keeps only untagged entries that are also egress, walking backwards for the same
            // reason as the forbidden pass.
            for (int i = aUntagged.size() - 1; i >= 0; i--) {
                  if (!aEngress.contains(aUntagged.elementAt(i)))
                              aUntagged.removeElementAt(i);
            }

            for (int i = 0; i < aUntagged.size(); i++) {
                  if (i == 0)
                        bridges[2] = "" + aUntagged.elementAt(i);
                  else
                        bridges[2] += "," + aUntagged.elementAt(i);
            }

            return bridges;
      }

      /**
       * Builds one set request for all selected rows: for each VLAN id read from column 0, it
       * writes the integer 6 to the .20 column of that id. Example: rows with ids 10 and 20 give
       * two varbinds whose OIDs end in .20.10 and .20.20. An exception only restores the cursor;
       * otherwise setResult, the registered config result listener, restores it.
       */
      private void deleteSelectedVLAN(final int[] selectedRow) {
            int size = selectedRow.length;
            String[] oidGrp = new String[size];
            SnmpInt[] valueGrp = new SnmpInt[size];
            int id = -1;
            for (int i = 0; i < size; i++) {
                  id = Integer.parseInt(staticVLANTable.getValueAt(
                              selectedRow[i], 0)
                              + ""); //$NON-NLS-1$
                  oidGrp[i] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." + id; //$NON-NLS-1$
                  valueGrp[i] = new SnmpInt(6);
            }

            try {
                  snmpUtil.setValues(oidGrp, valueGrp, SNMPUtil.SET_MULTIPLE_VALUE,
                              "DeleteVLANTask"); //$NON-NLS-1$
            } catch (Exception e) {
                  setNormalCursor();
            }
      }

      /**
       * Sends one set that creates the VLAN, indexed by its id: the name to .2, the egress,
       * forbidden and untagged values to .3, .4 and .5, and 4 to .20. The bridge lists are
       * reconciled by checkLogic first. Each comma string then passes through
       * VlanCurrentState.translate and SnmpAskeyBits.getSnmpAskeyBits to form its value. Ids above
       * 4095 are refused while the dialog is still open.
       */
      private void addVLAN(int vlanIndex) {
            setBusyCursor();

            if (vlanIndex > 4095) {
                  SNMPUtil.showStatus(UIUtil.getWindow(this),
                              "Input verify", "VLAN Id out of range!", "The VLAN Id cann't exceed 4096"); //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$
                  return;
            }

            String name = vlanNameCfgTF.getText();
            cfgDlg.setVisible(false);
            // Column order here matches valueGrp below: name, egress, forbidden, untagged, then
            // the .20 value.
            String[] oidGrp = {
                        ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2." + vlanIndex, ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + vlanIndex, ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." + vlanIndex, ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + vlanIndex, ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$  //$NON-NLS-4$
                                                + vlanIndex, }; //$NON-NLS-1$
            String[] bridges = checkLogic(engressBridges, forbiddenBridges,
                        untaggedBridges);
            SnmpVar[] valueGrp = {
                        new SnmpString(name),
                        SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState
                                    .translate(bridges[0])),
                        SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState
                                    .translate(bridges[1])),
                        SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState
                                    .translate(bridges[2])), new SnmpInt(4), };

            try {
                  snmpUtil.setValues(oidGrp, valueGrp, SNMPUtil.SET_MULTIPLE_VALUE,
                              "VLANConfigureTask"); //$NON-NLS-1$
            } catch (Exception e) {
                  e.printStackTrace();
                  setNormalCursor();
            }
      }

      /**
       * Same request as addVLAN without the name, which is locked in modify mode, and with 1
       * instead of 4 written to .20. The varbind order is egress, forbidden, untagged, then .20.
       */
      private void modifyVLAN(int vlanIndex) {
            setBusyCursor();

            cfgDlg.setVisible(false);
            String[] oidGrp = {
                        ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + vlanIndex, ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." + vlanIndex, ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + vlanIndex, ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." + vlanIndex, }; //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$

            String[] bridges = checkLogic(engressBridges, forbiddenBridges,
                        untaggedBridges);
            SnmpVar[] valueGrp = {
                        SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState
                                    .translate(bridges[0])),
                        SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState
                                    .translate(bridges[1])),
                        SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState
                                    .translate(bridges[2])), new SnmpInt(1), };

            try {
                  snmpUtil.setValues(oidGrp, valueGrp, SNMPUtil.SET_MULTIPLE_VALUE,
                              "VLANConfigureTask"); //$NON-NLS-1$
            } catch (Exception e) {
                  e.printStackTrace();
                  setNormalCursor();
            }
      }

      /**
       * Fills the older details dialog from the first table row whose id string equals vlanIndex,
       * and returns at once. When no row matches, the fields keep their old text. Model columns 5,
       * 6 and 7 hold the egress, forbidden and untagged strings.
       */
      public void setDetailsDlgValue(int vlanIndex) {
            for (int i = 0; i < staticVLANTable.getRowCount(); i++) {
                  if (staticVLANTable.getValueAt(i, 0).equals(
                              vlanIndex + "")) { //$NON-NLS-1$
                        vlanIndexDetailsCB.setSelectedItem(vlanIndex + ""); //$NON-NLS-1$
                        vlanNameDetailsTF.setText(staticVLANTable.getValueAt(i,
                                    1)
                                    + ""); //$NON-NLS-1$
                        staticDetailsTF.setText(tableModel.getValueAt(i, 5)
                                    + ""); //$NON-NLS-1$
                        forbiddenDetailsTF.setText(tableModel.getValueAt(i, 6)
                                    + ""); //$NON-NLS-1$
                        untaggedDetailsTF.setText(tableModel.getValueAt(i, 7)
                                    + ""); //$NON-NLS-1$
                        return;
                  }
            }
      }

      /**
       * Builds the modal bridge selection dialog on first use and presets the tree from the text
       * of the field being edited. The packed dialog is centred on the screen: on a 1280x1024
       * screen a 500x400 dialog lands at (390, 312). Because the dialog is modal, setVisible
       * blocks until selectOkBtn_actionPerformed hides it.
       */
      private void setDefaultAndShowPortSelectDlg(String currBridges) {
            if (selBridgeDlg == null) {
                  selBridgeDlg = new JDialog(UIUtil.getFrame(this), "Bridge Select", true); //$NON-NLS-1$
                  selBridgeDlg.setTitle("Bridge Select"); //$NON-NLS-1$
                  selBridgeDlg.setSize(500, 400);
                  selBridgeDlg.setModal(true);
                  selBridgeDlg.getContentPane().add(jScrollPane2,
                              BorderLayout.CENTER);
                  selBridgeDlg.getContentPane().add(jPanel1, BorderLayout.SOUTH);
                  UIUtil.setAllComponentFont(jPanel1);
                  selBridgeDlg
                              .addComponentListener(new VlanCfgNew_selBridgeDlg_componentAdapter(
                                          this));
            }
            setDefaultSelect4Tree(currBridges);

            selBridgeDlg.pack();

            Dimension windowSize = Toolkit.getDefaultToolkit()
                        .getScreenSize();
            selBridgeDlg
                        .setLocation(new java.awt.Point(
                                    (windowSize.width / 2)
                                                - (selBridgeDlg.getSize().width / 2),
                                    (windowSize.height / 2)
                                                - (selBridgeDlg.getSize().height / 2)));
            selBridgeDlg.setVisible(true);
      }

      /**
       * Older details dialog. On first use it is built with a combo box listener that refills the
       * fields for the chosen id. Each call refills the combo box from vlanAllIndex and shows the
       * selected row, or row 0 when nothing is selected. With an empty table the dialog does not
       * open.
       */
      private void setDefaultAndShowDetailsDlg() {
            if (detailsDlg == null) {
                  detailsDlg = new JDialog(UIUtil.getFrame(this), "VLAN Details", true); //$NON-NLS-1$
                  detailsDlg.setTitle("VLAN Details"); //$NON-NLS-1$
                  detailsDlg.setSize(800, 500);
                  detailsDlg.setModal(true);
                  detailsDlg.getContentPane().add(detailsContentPanel,
                              BorderLayout.CENTER);
                  detailsDlg.getContentPane().add(detailsBtnPanel,
                              BorderLayout.SOUTH);
                  UIUtil.setAllComponentFont(detailsContentPanel);
                  UIUtil.setAllComponentFont(detailsBtnPanel);
                  detailsDlg
                              .addComponentListener(new VlanCfgNew_detailsDlg_componentAdapter(
                                          this));
                  vlanIndexDetailsCB.addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent e) {
                              int id = 0;
                              if (vlanIndexDetailsCB.getSelectedItem() != null)
                                    id = Integer.parseInt(vlanIndexDetailsCB
                                                .getSelectedItem() + ""); //$NON-NLS-1$
                              setDetailsDlgValue(id);
                        }
                  });
            }
            if (vlanIndexDetailsCB.getItemCount() > 0)
                  vlanIndexDetailsCB.removeAllItems();
            for (int i = 0; i < vlanAllIndex.size(); i++)
                  vlanIndexDetailsCB.addItem(vlanAllIndex.elementAt(i));
            // getSelectedRow returns -1 without a selection, so the dialog falls back to the first
            // row.
            int selectRow = staticVLANTable.getSelectedRow();
            int row = selectRow > -1 ? selectRow : 0;
            if (staticVLANTable.getRowCount() > row) {
                  setDetailsDlgValue(Integer.parseInt(staticVLANTable
                              .getValueAt(row, 0)
                              + "")); //$NON-NLS-1$
                  Dimension windowSize = Toolkit.getDefaultToolkit()
                              .getScreenSize();
                  detailsDlg
                              .setLocation(new java.awt.Point(
                                          (windowSize.width / 2)
                                                      - (detailsDlg.getSize().width / 2),
                                          (windowSize.height / 2)
                                                      - (detailsDlg.getSize().height / 2)));
                  detailsDlg.setVisible(true);
            }
      }

      /**
       * Details dialog used by the Details button and by double clicks. It builds jDialog1 around
       * jPanel5 on first use, then refills jComboBox1 with every id and shows the selected row's
       * VLAN, or row 0 when nothing is selected. It opens modally only when the table has rows.
       * After the modal dialog closes, the main table's columns get new cell renderers.
       */
      private void showDetailsDlg() {
            if (jFrame1 == null) {
                  jFrame1 = new JFrame();
                  Image imgFrame = UIUtil.getFrameIcon();
                  jFrame1.setIconImage(imgFrame);
            }

            if (jDialog1 == null) {
                  jDialog1 = new JDialog(UIUtil.getFrame(this), "VLAN Details", true); //$NON-NLS-1$
                  jDialog1.setTitle("VLAN Details"); //$NON-NLS-1$
                  jDialog1.setSize(800, 500);
                  jDialog1.setModal(true);
                  jDialog1.getContentPane().add(jPanel5, null);
                  UIUtil.setAllComponentFont(jPanel5);
                  jDialog1.addComponentListener(new VlanCfgNew_detailsDlg_componentAdapter(
                              this));

                  // Choosing an id reloads the grid through setDetailsValue. A null selection maps
                  // to id 0, which changes the grid only if a row has that id.
                  jComboBox1.addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent ae) {

                              int id = 0;
                              if (jComboBox1.getSelectedItem() != null)
                                    id = Integer.parseInt(jComboBox1
                                                .getSelectedItem()
                                                + ""); //$NON-NLS-1$
                              setDetailsValue(id);
                        }
                  });

            }
            if (jComboBox1.getItemCount() > 0)
                  jComboBox1.removeAllItems();
            // Sorts vlanAllIndex itself, as strings, so the combo box lists "1", "10", "2" in that
            // order.
            Collections.sort(vlanAllIndex);
            for (int i = 0; i < vlanAllIndex.size(); i++)
                  jComboBox1.addItem(vlanAllIndex.elementAt(i));
            int selectRow = staticVLANTable.getSelectedRow();
            int row = selectRow > -1 ? selectRow : 0;
            if (staticVLANTable.getRowCount() > row) {
                  setDetailsValue(Integer.parseInt(staticVLANTable.getValueAt(
                              row, 0)
                              + "")); //$NON-NLS-1$
                  Dimension windowSize = Toolkit.getDefaultToolkit()
                              .getScreenSize();
                  jDialog1
                              .setLocation(new java.awt.Point(
                                          (windowSize.width / 2)
                                                      - (jDialog1.getSize().width / 2),
                                          (windowSize.height / 2)
                                                      - (jDialog1.getSize().height / 2)));

                  jDialog1.setVisible(true);
            }
            for (int i = 0; i < staticVLANTable.getColumnCount(); i++) {
                  staticVLANTable.getColumnModel().getColumn(i)
                              .setCellRenderer(new MultiColorTableCellRenderer());

            }
      }

      /**
       * Builds the port-by-PVC grid for one VLAN and puts it into the details dialog. Each bridge
       * of the VLAN is looked up in bridgeIndex2Bridge to get its port index and PVC, and its mark
       * goes into row portIndex-1. The marks are "T" for egress bridges that are not untagged, "U"
       * for untagged and "F" for forbidden. When no row has the id, nothing changes.
       */
      public void setDetailsValue(int vlanIndex) {
            for (int i = 0; i < staticVLANTable.getRowCount(); i++) {
                  if (staticVLANTable.getValueAt(i, 0).equals(
                              vlanIndex + "")) { //$NON-NLS-1$
                        jComboBox1.setSelectedItem(vlanIndex + ""); //$NON-NLS-1$
                        jTextField1.setText(staticVLANTable.getValueAt(i, 1)
                                    + ""); //$NON-NLS-1$

                        String tableName1[] = { "", "PVC 1", "PVC 2", "PVC 3",
                                    "PVC 4", "PVC 5", "PVC 6", "PVC 7", "PVC 8" };

                        // Fifty rows with nine columns: rows 0 to 47 are labelled "Port 1" to
                        // "Port 48", rows 48 and 49 "GbE 1" and "GbE 2", and columns 1 to 8 hold
                        // PVC marks. For example, i2 = 49 gives row 48 the label "GbE 1".
                        String tableModel1[][] = new String[50][9];
                        for (int i2 = 1; i2 < 51; i2++) {
                              Arrays.fill(tableModel1[i2 - 1], "");
                              if (i2 < 49) {
                                    tableModel1[i2 - 1][0] = "Port " + i2;
                              } else {
                                    tableModel1[i2 - 1][0] = "GbE " + (i2 - 48);
                              }

                        }

                        tableModel.getValueAt(i, 5);
                        String egressPorts = tableModel.getValueAt(i, 5)
                                    + ""; //$NON-NLS-1$
                        String untaggedPorts = tableModel.getValueAt(i, 7)
                                    + ""; //$NON-NLS-1$

                        VlanBridges vlanBridges_Engress = new VlanBridges(
                                    egressPorts);
                        Vector engressBridges = vlanBridges_Engress
                                    .getBridges();

                        VlanBridges vlanBridges_Tagged = new VlanBridges(
                                    untaggedPorts);
                        Vector untaggedBridges = vlanBridges_Tagged
                                    .getBridges();

                        // The egress list also contains the untagged bridges. Those are filtered
                        // out here so the later untagged pass marks each of them once, with "U".
                        Vector purEngressBridges = new Vector();
                        Enumeration enumeration = engressBridges.elements();

                        while (enumeration.hasMoreElements()) {
                              Bridge bridge = (Bridge) enumeration
                                          .nextElement();
                              if (!untaggedBridges.contains(bridge)) {
                                    purEngressBridges.addElement(bridge);

                                    logger.debug(bridge);
                              }
                        }

                        Bridge currBridge = null;
                        int bridgeNu;
                        int x;
                        // Each mark goes into the first empty cell among columns 1 to 8. Example:
                        // an egress, not untagged bridge on port index 3 with PVC 2 writes "2  T"
                        // into row 2. If all eight cells are already filled, the mark is not
                        // placed.
                        for (int j = 0; j < purEngressBridges.size(); j++) {
                              bridgeNu = ((Bridge) purEngressBridges
                                          .elementAt(j)).getBridgeIndex();
                              currBridge = (Bridge) bridgeIndex2Bridge
                                          .get(new Integer(bridgeNu));

                              if (currBridge != null) {
                                    for (x = 1; x < 9; x++) {
                                          if ((tableModel1[currBridge
                                                      .getPortIndex() - 1][x] == "")
                                                      || (tableModel1[currBridge
                                                                  .getPortIndex() - 1][x]
                                                                  .equals(""))) {
                                                tableModel1[currBridge
                                                            .getPortIndex() - 1][x] = currBridge
                                                            .getPVC()
                                                            + "  T";
                                                break;
                                          }
                                    }
                              }
                        }

                        for (int j = 0; j < untaggedBridges.size(); j++) {
                              bridgeNu = ((Bridge) untaggedBridges
                                          .elementAt(j)).getBridgeIndex();

                              currBridge = (Bridge) bridgeIndex2Bridge
                                          .get(new Integer(bridgeNu));

                              if (currBridge != null) {
                                    for (x = 1; x < 9; x++) {
                                          if ((tableModel1[currBridge
                                                      .getPortIndex() - 1][x] == "")
                                                      || (tableModel1[currBridge
                                                                  .getPortIndex() - 1][x]
                                                                  .equals(""))) {
                                                tableModel1[currBridge
                                                            .getPortIndex() - 1][x] = currBridge
                                                            .getPVC()
                                                            + "  U";
                                                break;
                                          }
                                    }
                              }
                        }

                        String forbiddenPorts = tableModel.getValueAt(i, 6)
                                    + ""; //$NON-NLS-1$

                        VlanBridges vlanBridges_Forbidden = new VlanBridges(
                                    forbiddenPorts);
                        Vector forbiddenBridges = vlanBridges_Forbidden
                                    .getBridges();

                        for (int j = 0; j < forbiddenBridges.size(); j++) {
                              bridgeNu = ((Bridge) forbiddenBridges
                                          .elementAt(j)).getBridgeIndex();
                              currBridge = (Bridge) bridgeIndex2Bridge
                                          .get(new Integer(bridgeNu));

                              if (currBridge != null) {
                                    for (x = 0; x < 8; x++) {
                                          if ((tableModel1[currBridge
                                                      .getPortIndex() - 1][x] == "")
                                                      || (tableModel1[currBridge
                                                                  .getPortIndex() - 1][x]
                                                                  .equals(""))) {
                                                tableModel1[currBridge
                                                            .getPortIndex() - 1][x] = currBridge
                                                            .getPVC()
                                                            + "  F";
                                                break;
                                          }
                                    }
                              }
                        }

                        // Each call builds a new read-only JTable and adds it to jScrollPane9's
                        // viewport in place of the previous grid.
                        DefaultTableModel model = new DefaultTableModel(
                                    tableModel1, tableName1);
                        vlanDetailsTable = new JTable(model);

                        for (int k = 0; k < vlanDetailsTable.getColumnCount(); k++) {
                              vlanDetailsTable.getColumnModel().getColumn(k)
                                          .setCellRenderer(new MultiColorTableCellRenderer());

                        }
                        vlanDetailsTable.setEnabled(false);
                        jScrollPane9.getViewport().add(vlanDetailsTable, null);
                        return;
                  }
            }
      }

      /**
       * Returns the smallest id from 1 up to 4093 that is not in vlanAllIndex, comparing as
       * strings, or -1 when all are taken. Example: with "1", "2" and "4" loaded it returns 3.
       */
      private int getNewVlanID() {
            int id = 1;
            do {
                  if (!vlanAllIndex.contains(id + "")) { //$NON-NLS-1$
                        return id;
                  }
            } while (++id < 4094);

            return -1;
      }

      /**
       * Splits a comma-separated list of bridge indexes into Integers. An empty string gives an
       * empty vector. A token that is not a bare integer, such as one with a leading space, makes
       * Integer.valueOf throw NumberFormatException.
       */
      private Vector getBridges(String bridgeStr) {
            Vector bridges = new Vector();

            StringTokenizer sToken = new StringTokenizer(bridgeStr, ","); //$NON-NLS-1$
            while (sToken.hasMoreElements()) {
                  bridges.add(Integer.valueOf((String) sToken.nextElement()));
            }

            return bridges;
      }

      /**
       * Opens the configure dialog in Add or Modify mode. On first use it builds the dialog and
       * fills the hidden status combo boxes. A row index of 0 or more means modify: the id and
       * name come from that row and are locked, and the three port fields and bridge lists are
       * loaded from model columns 5 to 7. A negative index means add: the id is the first free
       * one, the name is "VLAN-" plus that id (for example "VLAN-3"), and all port fields and
       * lists are cleared.
       */
      private void setDefaultAndShowConfigureDlg(int selRowIndex) {
            if (cfgDlg == null) {
                  cfgDlg = new JDialog(UIUtil.getFrame(this), "", true); //$NON-NLS-1$
                  cfgDlg.setSize(700, 500);
                  cfgDlg.setModal(true);
                  cfgDlg.getContentPane().add(cfgBtnPanel, BorderLayout.SOUTH);
                  cfgDlg.getContentPane().add(cfgContentPanel,
                              BorderLayout.CENTER);
                  cfgDlg.addComponentListener(new VlanCfgNew_cfgDlg_componentAdapter(
                              this));

                  bridgeStatusCfgCB.addItem("Restricted"); //$NON-NLS-1$
                  bridgeStatusCfgCB.addItem("Unrestricted"); //$NON-NLS-1$
                  bridgeStatusCfgCB.addItem("Residential"); //$NON-NLS-1$

                  floodStatusCfgCB.addItem("Enable"); //$NON-NLS-1$
                  floodStatusCfgCB.addItem("Disable"); //$NON-NLS-1$

                  bcStatusCfgCB.addItem("Enable"); //$NON-NLS-1$
                  bcStatusCfgCB.addItem("Disable"); //$NON-NLS-1$

                  UIUtil.setAllComponentFont(cfgBtnPanel);
                  UIUtil.setAllComponentFont(cfgContentPanel);
            }
            if (selRowIndex >= 0) {
                  vlanIndexCfgTF
                              .setText(staticVLANTable.getValueAt(selRowIndex, 0)
                                          + ""); //$NON-NLS-1$
                  vlanIndexCfgTF.setEditable(false);

                  vlanNameCfgTF.setText(staticVLANTable.getValueAt(selRowIndex,
                              1)
                              + ""); //$NON-NLS-1$
                  vlanNameCfgTF.setEditable(false);

                  staticPortsCfgTF.setText(tableModel.getValueAt(selRowIndex, 5)
                              + ""); //$NON-NLS-1$
                  forbiddenPortsCfgTF.setText(tableModel.getValueAt(
                              selRowIndex, 6)
                              + ""); //$NON-NLS-1$
                  untaggedPortsCfgTF.setText(tableModel.getValueAt(selRowIndex,
                              7)
                              + ""); //$NON-NLS-1$

                  cfgDlg.setTitle("Modify VLAN"); //$NON-NLS-1$
                  // The lists are rebuilt from the row, so pressing OK without opening the bridge
                  // tree sends the row's current bridge sets back unchanged, apart from
                  // checkLogic's pruning.
                  engressBridges = getBridges(tableModel.getValueAt(selRowIndex,
                              5)
                              + ""); //$NON-NLS-1$
                  forbiddenBridges = getBridges(tableModel.getValueAt(
                              selRowIndex, 6)
                              + ""); //$NON-NLS-1$
                  untaggedBridges = getBridges(tableModel.getValueAt(selRowIndex,
                              7)
                              + ""); //$NON-NLS-1$
            } else {
                  int newID = getNewVlanID();
                  vlanIndexCfgTF.setText(newID + ""); //$NON-NLS-1$
                  vlanIndexCfgTF.setEditable(true);
                  vlanNameCfgTF.setText("VLAN-" + newID); //$NON-NLS-1$
                  vlanNameCfgTF.setEditable(true);
                  staticPortsCfgTF.setText(""); //$NON-NLS-1$
                  forbiddenPortsCfgTF.setText(""); //$NON-NLS-1$
                  untaggedPortsCfgTF.setText(""); //$NON-NLS-1$
                  cfgDlg.setTitle("Add VLAN"); //$NON-NLS-1$
                  // Add mode starts with empty lists, so the tree offers every bridge for egress
                  // and none for untagged until egress bridges are chosen.
                  if (!engressBridges.isEmpty())
                        engressBridges.removeAllElements();
                  if (!forbiddenBridges.isEmpty())
                        forbiddenBridges.removeAllElements();
                  if (!untaggedBridges.isEmpty())
                        untaggedBridges.removeAllElements();
            }
            Dimension windowSize = Toolkit.getDefaultToolkit()
                        .getScreenSize();
            cfgDlg.setLocation(new java.awt.Point((windowSize.width / 2)
                        - (cfgDlg.getSize().width / 2),
                        (windowSize.height / 2)
                                    - (cfgDlg.getSize().height / 2)));
            cfgDlg.setVisible(true);
      }

      /**
       * replaceAll treats "Vlan" as a regular expression with no special characters, so it
       * replaces every occurrence with exactly that case; "vlan_1" is left unchanged.
       */
      public String getVlanName(String strVlanName) {
            // Vlan_100 --> VLAN_100
            return strVlanName.replaceAll("Vlan", "VLAN"); //$NON-NLS-1$  //$NON-NLS-2$
      }

      /**
       * Forces a load from the device rather than storage. The buttons stay disabled until the
       * load ends and the bridge loader enables Add and Commit again.
       */
      void refreshBtn_actionPerformed(ActionEvent e) {

            setBusyCursor();
            staticVLANTable.revalidate();
            setBtnState(false);
            tableModel.setDataSourceFromDb(false);
            tableModel.refresh();
      }

      /**
       * Refuses to open the add dialog once 512 ids are loaded.
       */
      void addVlanBtn_actionPerformed(ActionEvent e) {
            action = "add"; //$NON-NLS-1$
            if (vlanAllIndex.size() >= 512) {
                  SNMPUtil.showStatus(UIUtil.getWindow(this),
                              "The system VLAN number has reached maximum"); //$NON-NLS-1$
                  return;
            }
            setDefaultAndShowConfigureDlg(-1);
      }

      /**
       * Deletes only when every selected VLAN passes the route check, so a single failing id
       * cancels the whole delete.
       */
      void delVlanBtn_actionPerformed(ActionEvent e) {
            int[] selectedRow = staticVLANTable.getSelectedRows();
            if (checkSelectedVlan(selectedRow)) {
                  setBusyCursor();
                  deleteSelectedVLAN(selectedRow);
                  staticVLANTable.revalidate();
            }
      }

      /**
       * Stops at the first id that checkRoute rejects. Each check queries the device on its own,
       * so n selected rows cost at least n mode queries.
       */
      private boolean checkSelectedVlan(int[] selectedRows) {
            for (int i = 0; i < selectedRows.length; i++) {
                  if (!checkRoute(Integer.parseInt(staticVLANTable.getValueAt(
                              selectedRows[i], 0)
                              + ""))) { //$NON-NLS-1$
                        return false;
                  }
            }
            return true;
      }

      /**
       * Reads the routing mode from the device and checks the VLAN against the route table for
       * that mode: 1 selects checkDataInSingleMode, any other value checkDataInDoubleMode. If the
       * mode read fails, it shows the error, re-enables Refresh, restores the cursor and returns
       * false, which blocks the delete.
       */
      private boolean checkRoute(int vlanID) {
            Object var = snmpUtil
                        .queryValues(
                                    ".1.3.6.1.4.1.3646.1300.8.1.6.2.30.0", SNMPUtil.QUERY_TYPE_MULTI); //$NON-NLS-1$

            if ((var == null) || (var instanceof SnmpNull)) {
                  System.out.println("get vlan mode failed."); //$NON-NLS-1$
                  if (snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                        SNMPUtil
                                    .showStatus(
                                                UIUtil.getWindow(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0); //$NON-NLS-1$  //$NON-NLS-2$
                  } else {
                        SNMPUtil.showStatus(UIUtil.getWindow(this),
                                    "Query Result", snmpUtil.getLastErrorString(),
                                    0); //$NON-NLS-1$
                  }
                  refreshBtn.setEnabled(true);
                  setNormalCursor();
                  return false;
            } else {

                  int mode = ((SnmpInt) ((SnmpVar[]) var)[0]).intValue();

                  if (mode == 1) {
                        return checkDataInSingleMode(vlanID);
                  } else {
                        return checkDataInDoubleMode(vlanID);
                  }
            }
      }

      /**
       * Walks a route table column and returns false, after showing an error dialog, if any entry
       * belongs to this VLAN. The id is the first dot-separated token of the OID text after its
       * first 33 characters. A failed walk shows the error and also returns false.
       */
      public boolean checkDataInSingleMode(int vlanID) {
            String oid = ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.4"; //$NON-NLS-1$


            Object obj = snmpUtil.queryValues(oid,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);

            // A null result with no error code is an empty route table and allows the delete.
            if ((obj == null && snmpUtil.getLastErrorCode() != 0) || (obj instanceof SnmpNull)) {
                  if (snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                        SNMPUtil
                                    .showStatus(
                                                UIUtil.getWindow(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0); //$NON-NLS-1$  //$NON-NLS-2$
                  } else {
                        SNMPUtil.showStatus(UIUtil.getWindow(this),
                                    "Query Result", snmpUtil.getLastErrorString(),
                                    0);
                  }
                  return false;
            } else if (obj != null) {
                  SnmpVarBind[][] var1 = (SnmpVarBind[][]) obj;
               
                  for(int i=0;i<var1.length;i++) {
                        for(int j=0;j<var1[i].length;j++) {
                              String key1 = "" + var1[i][j].getObjectID();
                          
                              String key2 = key1.substring(33, key1.length());
                              StringTokenizer st = new StringTokenizer(key2, ".");
                              String vlan1 = st.nextToken();
                              int id = Integer.parseInt(vlan1);
                              
                              if(id==vlanID) {
                                    JOptionPane.showMessageDialog(null,
                                                "Vlan " + vlan1 + " is reserved by route configuration", "Error",
                                                javax.swing.JOptionPane.ERROR_MESSAGE);
                                    return false;
                              }
                        }
                  }
                    
            }
            return true;
      }

      /**
       * Same check on a different route column, taking the id from the OID text after its first 34
       * characters. For each entry it also queries a route OID built from the entry's gauge value.
       * A failed walk re-enables Refresh and returns false.
       */
      public boolean checkDataInDoubleMode(int vlanID) {
            String oid = ".1.3.6.1.4.1.3646.1300.8.1.3.20.1.3"; //$NON-NLS-1$
            Object obj = snmpUtil.queryValues(oid, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

            // A null result with no error code, unlike SnmpNull, is treated as "no routes" and
            // allows the delete.
            if ((obj == null && snmpUtil.getLastErrorCode() != 0) || (obj instanceof SnmpNull)) {
                  if (snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                        SNMPUtil
                                    .showStatus(
                                                UIUtil.getWindow(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0); //$NON-NLS-1$  //$NON-NLS-2$
                  } else {
                        SNMPUtil.showStatus(UIUtil.getWindow(this),
                                    "Query Result", snmpUtil.getLastErrorString(),
                                    0);
                  }
                  refreshBtn.setEnabled(true);
                  return false;
            } else if (obj != null) {
                  SnmpVarBind[][] varBinds = (SnmpVarBind[][]) obj;
                  for (int i = 0; i < varBinds.length; i++) {
                        for (int j = 0; j < varBinds[i].length; j++) {
                              String key = "" + varBinds[i][j].getObjectID(); //$NON-NLS-1$
                              key = key.substring(34, key.length());
                              StringTokenizer st = new StringTokenizer(key, "."); //$NON-NLS-1$
                              String vlan1 = st.nextToken();

                              String temp = ((SnmpGauge) varBinds[i][j].getVariable())
                                          .toString();

                              String routeOid = ".1.3.6.1.4.1.3646.1300.8.1.6.4.1.4."
                                          + temp
                                          + ".0.0.0.0.0.0.0.0"; //$NON-NLS-1$

                              snmpUtil.queryValues(routeOid, null, SNMPUtil.QUERY_TYPE_MULTI);

                              if (Integer.parseInt(vlan1) == vlanID) {
                                    JOptionPane.showMessageDialog(null,
                                                "Vlan " + vlan1 + " is reserved by route configuration", "Error", //$NON-NLS-1$  //$NON-NLS-2$
                                                javax.swing.JOptionPane.ERROR_MESSAGE);
                                    return false;
                              }
                        }
                  }
            }

            return true;
      }

      /**
       * Modify is enabled only while a row is selected (see valueChanged), so the dialog opens in
       * modify mode for that row.
       */
      void modifyVlanBtn_actionPerformed(ActionEvent e) {
            action = "modify"; //$NON-NLS-1$
            setDefaultAndShowConfigureDlg(staticVLANTable.getSelectedRow());
      }

      void detailsBtn_actionPerformed(ActionEvent e) {
            showDetailsDlg();
      }

      /**
       * commit returns before the cursor is reset, so the busy cursor covers the whole commit
       * dialog.
       */
      void commitBtn_actionPerformed(ActionEvent e) {
            setBusyCursor();
            commit();
            setNormalCursor();
      }

      /**
       * Chooses the request from the id text: an id already in vlanAllIndex is modified, any other
       * is added. In add mode an id or name equal to a loaded one is rejected with a message. Text
       * that does not parse as int shows a message and sends nothing. The row selection is cleared
       * after a request is sent.
       */
      void cfgOkBtn_actionPerformed(ActionEvent e) {
            setBusyCursor();
            int vlanIndex;
            String id, vlanName;
            try {
                  vlanIndex = Integer.parseInt(vlanIndexCfgTF.getText());
                  id = vlanIndexCfgTF.getText();
                  vlanName = vlanNameCfgTF.getText();
                  if (action.equals(Add_Action)) {
                        for (int i = 0; i < indexVec.size(); i++) {
                              if (id.equals(indexVec.get(i))
                                          || vlanName.equals(nameVec.get(i))) {
                                    SNMPUtil.showStatus(UIUtil.getWindow(this),
                                                "Information", "Invalid VLAN ID or VLAN Name!", "", 2);
                                    return;
                              }
                        }
                  }
                  if (vlanAllIndex.contains(vlanIndex + "")) { //$NON-NLS-1$
                        modifyVLAN(vlanIndex);
                  } else {
                        addVLAN(vlanIndex);
                  }
                  staticVLANTable.clearSelection();
            } catch (NumberFormatException nfe) {
                  SNMPUtil.showStatus(UIUtil.getWindow(this), "Information",
                              "Valid VLAN ID!", "", 2);
            }

      }

      void cfgCancelBtn_actionPerformed(ActionEvent e) {
            setNormalCursor();
            cfgDlg.setVisible(false);
      }

      /**
       * Dispatches on the event source, which is why the key handlers build an ActionEvent with
       * the right button as source. It records the list and text field that the selection edits,
       * then opens the tree preset from that field's text.
       */
      void portSelectedBtn_actionPerformed(ActionEvent e) {
            if (e.getSource().equals(staticBtn)) {
                  curTf = staticPortsCfgTF;
                  currentBridge = ENGRESS;
            } else if (e.getSource().equals(untaggedBtn)) {
                  curTf = untaggedPortsCfgTF;
                  currentBridge = UNTAGGED;
            } else if (e.getSource().equals(forbiddenBtn)) {
                  curTf = forbiddenPortsCfgTF;
                  currentBridge = FORBIDDEN;
            }
            setDefaultAndShowPortSelectDlg(curTf.getText());
      }

      void treeSelection_valueChanged(TreeSelectionEvent e) {
      }

      /**
       * Keeps the parents in step with a child that was just ticked or unticked, using
       * CheckTreeNode's parent helpers.
       */
      public void cellSelected(CheckTreeNode node) {
            if (node.isChecked() == true) {
                  node.setParentNodeChecked();
            } else {
                  node.setParentNodeNoChecked();
            }
      }

      void detailsOkBtn_actionPerformed(ActionEvent e) {
            detailsDlg.setVisible(false);
      }

      /**
       * Hides the dialog, stores the ticked bridges in the list for currentBridge through
       * getSelectedBridgeIndexes, and writes their indexes to curTf separated by ", ". Example:
       * ticking 12 and 385 under egress sets engressBridges to [12, 385] and shows "12, 385".
       */
      void selectOkBtn_actionPerformed(ActionEvent e) {
            setBusyCursor();
            selBridgeDlg.setVisible(false);

            String strBridges = ""; //$NON-NLS-1$
            ArrayList selectedBridges = getSelectedBridgeIndexes();
            Bridge gbe1 = null;
            Bridge gbe2 = null;
            if (!curTf.equals(forbiddenPortsCfgTF)) {
                  gbe1 = new Bridge(49, 385, -1, -1);
                  gbe2 = new Bridge(50, 386, -1, -1);
                  if ((selectedBridges.contains(gbe1))
                              && (selectedBridges.contains(gbe2))) {
                  }
            }

            for (int i = 0; i < selectedBridges.size(); i++) {
                  int bridgeIndex = ((Bridge) selectedBridges.get(i))
                              .getBridgeIndex();
                  strBridges += bridgeIndex;
                  if (i != (selectedBridges.size() - 1))
                        strBridges += ", "; //$NON-NLS-1$
            }
            curTf.setText(strBridges);
            setNormalCursor();
      }

      /**
       * Opens the details dialog on a double click, but only while Commit is enabled, which means
       * after the bridge loader has found bridges.
       */
      void VlanStaticTableModel_handleDoubleClick(MouseEvent event) {
            if (event.getClickCount() >= 2 && commitBtn.isEnabled()) {
                  Point hitPoint = event.getPoint();
                  int hitRow = staticVLANTable.rowAtPoint(hitPoint);
                  showDetailsDlg();
            }
      }

      /**
       * Lookup order: the parameter object, then the applet, or Utility.getParameter when there is
       * no applet. If the key is still missing, some keys get defaults: HOST and MS_HOST
       * "localhost", PORT "161", MS_PORT "9001", MS_MODE "3", DEVICE_TYPE "5", plus a TCP client
       * transport and a URL prefix. Any other missing key returns null.
       */
      public String getParameter(String key) {
            if (po != null && po.getParameter(key) != null) {
                  return (String) (po.getParameter(key));
            }
            String param = null;
            if (applet != null) {
                  param = applet.getParameter(key);
            } else {
                  param = (String) Utility.getParameter(key); // For application
            }
            if (param == null) {
                  if (key.equals("HOST")) { //$NON-NLS-1$
                        param = "localhost"; //$NON-NLS-1$
                  }

                  if (key.equals("MS_HOST")) { //$NON-NLS-1$
                        param = "localhost"; //$NON-NLS-1$
                  }

                  if (key.equals("MS_MODE")) { //$NON-NLS-1$
                        param = "3"; //$NON-NLS-1$
                  }
                  if (key.equals("PORT")) { //$NON-NLS-1$
                        param = "161"; //$NON-NLS-1$
                  }
                  if (key.equals("MS_PORT")) { //$NON-NLS-1$
                        param = "9001"; //$NON-NLS-1$
                  }
                  if (key.equals("DEVICE_TYPE")) { //$NON-NLS-1$
                        param = String.valueOf(5);
                  }
                  if (key.equals("CLIENT_CLASS_NAME")) { //$NON-NLS-1$
                        param = "com.adventnet.management.transport.TcpClientTransportImpl"; //$NON-NLS-1$
                  }
                  if (key.equals("CLIENT_SERVER")) { //$NON-NLS-1$
                        param = "TCP"; //$NON-NLS-1$
                  }

                  if (key.equals("URLPREFIX")) { //$NON-NLS-1$
                        param = "./projects/MiniDslamChassis/xml"; //$NON-NLS-1$
                  }

                  if (key.equals("DEVICE_TYPE")) { //$NON-NLS-1$
                        param = String.valueOf(5);
                  }
            }
            return param;
      }

      /**
       * Runs once the parameters are known: binds the SNMP helper to po, reads the device name and
       * type, disables the buttons and starts a load. The load reads storage when needRefresh
       * reports no pending refresh, and the device otherwise. DEVICE_TYPE must parse as int. The
       * inApplet argument is not used.
       */
      public void customInit(Applet inApplet) {
            snmpUtil.setParameterObject(po);
            currentManagedObject = getParameter("ManagedObjectName");
            deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
            staticVLANTable.revalidate();
            setBtnState(false);
            setBusyCursor();
            tableModel.setDataSourceFromDb(!(needRefresh()));
            tableModel.refresh();
      }

      /**
       * Reads the refresh records for this device, type and cascade port. Returns true only when
       * the record named "AMAStaticVlan" has needRefresh set to 1; no record, any other value or a
       * storage error give false. getDataFromDevice clears that flag when it walks the device.
       */
      public boolean needRefresh() {
            boolean needRefresh = false;
            try {

                  Properties props = new Properties();
                  props.setProperty("amaNEName", currentManagedObject);
                  props.setProperty("neType", String.valueOf(deviceType));
                  props.setProperty("amaCascadPort",
                              AMA1021SDChassis.currentPagePort + "");
                  Vector rdm = userDbApi.getObjects("CCAMAPVCRefresh", props);
                  for (Enumeration enumeration = rdm.elements(); enumeration
                              .hasMoreElements();) {
                        CCAMAPVCRefresh tmpPVCRefresh = (CCAMAPVCRefresh) enumeration
                                    .nextElement();

                        if (tmpPVCRefresh.getTableName()
                                    .equals("AMAStaticVlan")) {
                              needRefresh = tmpPVCRefresh.getNeedRefresh() == 1 ? true
                                          : false;
                        }
                  }
            } catch (Exception e) {
                  e.printStackTrace();
            }
            return needRefresh;
      }

      public void destroy() {
            if (po != null) {
                  po.removeParameterChangeListener(this);
            }
      }

      public void setProperties(Properties properties) {
            if (po != null) {
                  po.setParameters(properties);
            }
      }

      /**
       * Row-dependent buttons follow the selection only while Commit is enabled. Delete also
       * requires a selected row above row 0, so the first row of the sorted table cannot be
       * deleted from here. Rows sort by id string, so that first row holds the lowest id in string
       * order, for example "1" ahead of "10".
       */
      public void valueChanged(ListSelectionEvent e) {
            int selIfx = staticVLANTable.getSelectedRow();

            if (selIfx > -1 && commitBtn.isEnabled()) {
                  detailsBtn.setEnabled(true);
                  modifyVlanBtn.setEnabled(true);

                  if (selIfx > 0) {
                        delVlanBtn.setEnabled(true);
                  } else {
                        delVlanBtn.setEnabled(false);
                  }
            } else {
                  detailsBtn.setEnabled(false);
                  modifyVlanBtn.setEnabled(false);
                  delVlanBtn.setEnabled(false);
            }
      }

      public void parameterChanged(ParameterObject param) {
      }

      /**
       * Replaces po and registers this panel as a listener on the new object. The listener method
       * parameterChanged does nothing.
       */
      public void setParameterObject(ParameterObject param) {
            po = param;
            initializeParameters();
      }

      private void initializeParameters() {
            if (po != null) {
                  po.addParameterChangeListener(this);
            }
      }

      /**
       * The new value must be a Boolean: true starts a new customInit load, false only disables
       * the buttons.
       */
      public void propertyChange(PropertyChangeEvent evt) {
            boolean configManial = (Boolean) evt.getNewValue();
            if (configManial) {
                  this.customInit(null);
            } else {
                  this.setBtnState(false);
            }
      }

      /**
       * Receives the outcome of the add, modify and delete sets. Success reloads the table from
       * the device rather than storage, which also rewrites the cache. A timeout or other failure
       * shows a message and leaves the table as it was. The cursor returns to normal in every
       * case.
       */
      public void setResult(ConfigResultEvent event) {
            Vector cResult = SNMPUtil.getConfigResult(event);
            if (SNMPUtil.isConfigSuccess(cResult)) {
                  staticVLANTable.revalidate();
                  tableModel.setDataSourceFromDb(false);
                  tableModel.refresh();

            } else if (SNMPUtil.isTimeOut(cResult)) {
                  SNMPUtil
                              .showStatus(
                                          UIUtil.getWindow(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0); //$NON-NLS-1$  //$NON-NLS-2$

            } else {
                  SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),
                              cResult);
            }
            setNormalCursor();
      }

      /**
       * Deletes every cached VLAN record for this device, type and cascade port. getDataFromDevice
       * calls it before walking, so storage then holds only the rows found by that walk. An error
       * is printed and logged, and any records not yet deleted remain.
       */
      public void clearDbTable() {
            try {
                  Properties props = new Properties();
                  props.setProperty("deviceName", currentManagedObject);
                  props.setProperty("deviceType", String.valueOf(deviceType));
                  props.setProperty("amaCascadPort",
                              AMA1021SDChassis.currentPagePort + "");

                  Vector persistentObjects = new Vector();

                  persistentObjects = userDbApi.getObjects(tableName, props);

                  if ((persistentObjects == null)
                              || (persistentObjects.size() == 0)) {
                        return;
                  }

                  CCAMAStaticVlan tmpObject = null;
                  for (Iterator it = persistentObjects.iterator(); it.hasNext();) {
                        tmpObject = (CCAMAStaticVlan) it.next();
                        String key = tmpObject.getKey();

                        userDbApi.deleteObject(tmpObject, key);

                  }

            } catch (Exception e) {
                  e.printStackTrace();
                  logger.fatal(e);
            }
      }

      /**
       * Background loader of the bridges that can be placed in a VLAN. Each run replaces
       * bridgeIndex2Bridge and refills bridgesCreated, which the UI reads for the selection tree
       * and the details grid. It enables Add and Commit when it finds bridges and otherwise asks
       * the user to refresh PVCs.
       */
      class GetconfiguredBridges implements Runnable {
            private Thread thisThread = null;

            /**
             * Separate helper for this thread; run gives it the current parameter object each
             * time.
             */
            private SNMPUtil snmpUtil2 = new SNMPUtil(applet);

            private UserStorageAPI storeApi = null;

            /**
             * Creates a new thread on every call, first stopping one that is still running, so
             * repeated loads do not run side by side.
             */
            public void start() {
                  if (thisThread != null && thisThread.isAlive()) {
                        thisThread.stop();
                  }
                  thisThread = null;
                  thisThread = new Thread(this);
                  thisThread.start();
            }

            public void run() {
                  snmpUtil2.setParameterObject(po);
                  storeApi = ClientAPIUtil.getUserStorageAPI();
                  bridgeIndex2Bridge = getActiveBridge();
                  // An empty map, which includes the case of no stored PVC records, leaves the
                  // buttons disabled and shows the prompt.
                  if (bridgeIndex2Bridge == null || bridgeIndex2Bridge.isEmpty()) {
                        SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),
                                    "Information", "Please refresh pvc first.",
                                    0);
                        System.out.println("Configured bridges is null");
                  } else
                        setBtnState(true);
            }

            /**
             * Probes the bridge indexes 385 and 386 on the device and treats a non-null answer as
             * present. Returns {385, 386} when both answer, with -1 in place of any that does not.
             */
            public int[] getActiveGbeBridge() {
                  int[] gbeBridges = { -1, -1 };
                  String GBEBridgeOID = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.1."; //$NON-NLS-1$
                  Object var = snmpUtil2.queryValues(GBEBridgeOID
                              + 385, SNMPUtil.QUERY_TYPE_SCALAR);
                  if (var != null) {
                        gbeBridges[0] = 385;
                  }

                  var = snmpUtil2.queryValues(GBEBridgeOID
                              + 386, SNMPUtil.QUERY_TYPE_SCALAR);
                  if (var != null) {
                        gbeBridges[1] = 386;
                  }

                  return gbeBridges;
            }

            /**
             * Builds the usable bridges from the stored PVC records for the current device and
             * cascade port, keeping records with status 2 or less. It then adds the GbE bridges
             * found on the device under port index 49 and 50, the rows setDetailsValue labels "GbE
             * 1" and "GbE 2". No PVC record returns an empty map without probing GbE.
             * bridgesCreated is emptied first and refilled with the same bridges as the map. An
             * exception is printed and the partial map is returned.
             */
            public Hashtable getActiveBridge() {
                  Hashtable ret = new Hashtable();
                  if (!bridgesCreated.isEmpty()) {
                        bridgesCreated.removeAllElements();
                  }
                  try {
                        Bridge gbeBridge = null;
                        Bridge bridge = null;
                        Properties props = new Properties();
                        props.setProperty("neName", currentManagedObject);
                        props.setProperty("amaCascadPort",
                                    AMA1021SDChassis.currentPagePort + "");
                        Vector rdm = storeApi.getObjects("CCAMAPVC", props);
                        if (rdm == null || rdm.size() <= 0) {
                              System.out.println("PVC table is empty!  ,current proxy port: "
                                          + AMA1021SDChassis.currentPagePort);
                              return ret;
                        }

                        System.out.println("PVC.Size:" + rdm.size()
                                    + "  , proxy port: "
                                    + AMA1021SDChassis.currentPagePort);

                        CCAMAPVC tmp;
                        int index;
                        // Records are read from last to first, so bridgesCreated and the selection
                        // tree list the last stored PVC first.
                        for (index = rdm.size() - 1; index >= 0; index--) {
                              tmp = (CCAMAPVC) rdm.elementAt(index);
                              bridge = new Bridge(tmp.getPortIndex(), tmp
                                          .getBridgeIndex(), tmp.getVpi(), tmp
                                          .getVci());

                              if (tmp.getStatus() <= 2) {
                                    bridgesCreated.addElement(bridge);
                                    logger.debug("add " + bridge);
                                    ret.put(new Integer(tmp.getBridgeIndex()),
                                                bridge);
                              }
                        }

                        int[] gbes = getActiveGbeBridge();
                        if (gbes[0] != -1) {
                              gbeBridge = new Bridge(49, gbes[0], -1, -1);
                              bridgesCreated.addElement(gbeBridge);
                              ret.put(new Integer(gbes[0]), gbeBridge);
                        }
                        if (gbes[1] != -1) {
                              gbeBridge = new Bridge(50, gbes[1], -1, -1);
                              bridgesCreated.addElement(gbeBridge);
                              ret.put(new Integer(gbes[1]), gbeBridge);
                        }
                  } catch (Exception e) {
                        e.printStackTrace();
                  }
                  return ret;
            }
      }

      /**
       * Table model holding one Vector per VLAN with eight cells: id, name, three status texts,
       * and the egress, forbidden and untagged bridge strings. Reads of db are synchronized
       * because the loader thread fills it while Swing reads it. It loads on its own thread
       * through run and sorts itself with Sort.quickSort using elementAt, lt and swap. It reaches
       * the panel's fields through vlanMgmt.
       */
      static class VlanStaticTableModel extends AbstractTableModel implements
                  Runnable, SortInterface {
            private String[] columnName;

            private String[] columnTipText;

            private String[] oidGroup;

            private String rootoid;

            private Vector db;

            private Thread thisThread;

            /**
             * True means try storage first. customInit sets it from needRefresh, and Refresh and
             * setResult force it to false.
             */
            private boolean fromDB;

            private boolean gotIt;

            /**
             * Columns that lt compares, in order; while null, lt always returns false.
             */
            int[] currSortColumn;

            private final VlanMgmt vlanMgmt;

            public void setDataSourceFromDb(boolean isFromDb) {
                  fromDB = isFromDb;
            }

            public VlanStaticTableModel(
                        VlanMgmt vlanmgmt) {
                  vlanMgmt = vlanmgmt;

                  columnName = new String[] { "VLAN ID", //$NON-NLS-1$
                              "VLAN Name",
                              "Full Bridging Status",
                              "Flood Support Status",
                              "Bcast Support Status",
                              "Egress Ports",
                              "Forbidden Ports",
                              "Untagged Ports", };
                  columnTipText = new String[] {
                              "The VLAN-ID or other identifier referring to this VLAN",
                              "An administratively assigned string, which may be used to identify the VLAN",
                              "This specifies the state of full bridging for the Vlan",
                              "This tells if the flooding shall be done for unknown unicast packets for this vlan or not",
                              "This tells if the broadcast shall be done for this vlan or not",
                              "The set of ports which are transmitting traffic for this VLAN as either tagged or untagged frames",
                              "The set of ports which are prohibited by management from being included in the egress list for this VLAN",
                              "The set of ports which are transmitting traffic for this VLAN as untagged frames",
                  };

                  oidGroup = null;
                  rootoid = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2";
                  db = new Vector();
                  thisThread = null;
                  fromDB = true;
                  gotIt = false;
                  // Walk columns in the order each row is built: name, the three statuses, then
                  // egress, forbidden and untagged. rootoid is the first entry, and the walk ends
                  // when that column's next OID falls outside it.
                  oidGroup = new String[] { ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2", //$NON-NLS-1$
                              ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.6", //$NON-NLS-1$
                              ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.7", //$NON-NLS-1$
                              ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.8", //$NON-NLS-1$
                              ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3", //$NON-NLS-1$
                              ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4", //$NON-NLS-1$
                              ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5", //$NON-NLS-1$
                  };

            }

            public String getColumnTipText(int col) {
                  return columnTipText[col];
            }

            public int getRowCount() {
                  int count = 0;
                  synchronized (db) {
                        count = db.size();
                  }
                  return count;
            }

            public int getColumnCount() {
                  return columnName.length;
            }

            public Object getValueAt(int row, int col) {
                  Object obj = null;
                  synchronized (db) {
                        obj = ((Vector) db.get(row)).get(col);
                  }
                  return obj;
            }

            /**
             * Every column reports the class of String, because the lookup takes the class of the
             * header name, not of the cell.
             */
            public Class getColumnClass(int col) {
                  return columnName[col].getClass();
            }

            public String getColumnName(int col) {
                  return columnName[col];
            }

            public void start() {
                  if ((thisThread != null) && (thisThread.isAlive()))
                        thisThread.stop();
                  thisThread = null;
                  thisThread = new Thread(this);
                  thisThread.start();
            }

            /**
             * Clears the rows under the lock and starts the loader, which adds the new rows; the
             * table is empty until the loader adds them.
             */
            public void refresh() {
                  synchronized (db) {
                        db.clear();
                        start();
                  }
            }

            /**
             * Loads the cached rows for this device, type and cascade port into db and rebuilds
             * indexVec, nameVec and vlanAllIndex; VlanCurrentState.translate turns the stored
             * status numbers into text. Returns false when the storage API is missing, no records
             * exist or the read throws, and run then falls back to the device.
             */
            public boolean getDataFromDB() {
                  if (userDbApi == null) {
                        System.out
                                    .println("Internal Error: UserStorageAPI is null!");
                        return false;
                  }

                  if (vlanMgmt.vlanAllIndex.size() > 0) {
                        vlanMgmt.vlanAllIndex.removeAllElements();
                  }

                  Vector storabObjectsVec = new Vector();
                  Properties props = new Properties();
                  props.setProperty("deviceName", vlanMgmt.currentManagedObject);
                  props.setProperty("deviceType", String.valueOf(vlanMgmt.deviceType));
                  props.setProperty("amaCascadPort",
                              AMA1021SDChassis.currentPagePort + "");
                  try {

                        storabObjectsVec = userDbApi.getObjects(
                                    vlanMgmt.tableName, props);

                        if ((storabObjectsVec == null)
                                    || (storabObjectsVec.size() == 0)) {
                              return false;
                        }

                        CCAMAStaticVlan tmpObject = null;
                        Vector row;
                        Iterator it = storabObjectsVec.iterator();
                        vlanMgmt.indexVec = new Vector();
                        vlanMgmt.nameVec = new Vector();
                        while (it.hasNext()) {
                              tmpObject = (CCAMAStaticVlan) it.next();
                              row = new Vector();
                              row.addElement(tmpObject.getVlanIndex() + "");
                              vlanMgmt.indexVec.add(tmpObject.getVlanIndex() + "");
                              row.addElement(tmpObject.getVlanName());
                              vlanMgmt.nameVec.add(tmpObject.getVlanName() + ""); //$NON-NLS-1$
                              row.addElement(VlanCurrentState.translate(
                                          "FullBridgingStatus",
                                          tmpObject.getFullBridgeStatus()));
                              row.addElement(VlanCurrentState.translate(
                                          "FloodSupportStatus",
                                          tmpObject.getFloodSupportStatus()));
                              row.addElement(VlanCurrentState.translate(
                                          "BcastSupportStatus",
                                          tmpObject.getBcastSupportStatus()));
                              row.addElement(tmpObject.getEgressPorts());
                              row.addElement(tmpObject.getForbiddenPorts());
                              row.addElement(tmpObject.getUntaggedPorts());

                              db.addElement(row);

                              vlanMgmt.vlanDetailsTable.revalidate();

                              if (!vlanMgmt.vlanAllIndex.contains(String
                                          .valueOf(tmpObject.getVlanIndex())))
                                    vlanMgmt.vlanAllIndex.addElement(String
                                                .valueOf(tmpObject.getVlanIndex()));

                        }
                        return true;
                  } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                  }
            }

            /**
             * With fromDB set, it starts the bridge loader and reads storage. If that gives
             * nothing, it reads the VLAN count and, when the count is not negative, walks the
             * device, starting the bridge loader only after a complete walk. Whatever the source,
             * it then sorts the rows by column 0, restores the cursor, re-enables Refresh and
             * clears the selection.
             */
            public void run() {
                  boolean getData = false;
                  if (fromDB) {
                        vlanMgmt.getPortsTread.start();
                        getData = getDataFromDB();
                        vlanMgmt.staticVLANTable.revalidate();
                  }
                  if (!getData) {
                        vlanMgmt.totalVlanNum = vlanMgmt.getCurVlanNum();
                        if (vlanMgmt.totalVlanNum >= 0) {
                              if (getDataFromDevice()) {
                                    vlanMgmt.getPortsTread.start();
                              }
                              vlanMgmt.staticVLANTable.revalidate();
                        }
                  }
                  vlanMgmt.tableModel.sort(0, true);
                  vlanMgmt.setNormalCursor();
                  vlanMgmt.refreshBtn.setEnabled(true);
                  vlanMgmt.staticVLANTable.clearSelection();
            }

            /**
             * Walks the device's VLAN table with get-next on all seven columns at once, one row
             * per response. First it clears the stored refresh flag, empties the cache for this
             * device and resets indexVec, nameVec and vlanAllIndex. Each row is added to db and
             * written to storage. Returns true only when the walk ends by leaving rootoid; a null
             * response (the error is shown) or an exception returns false.
             */
            public boolean getDataFromDevice() {

                  try {
                        Properties props = new Properties();
                        props.setProperty("amaNEName",
                                    vlanMgmt.currentManagedObject);
                        props.setProperty("neType",
                                    String.valueOf(vlanMgmt.deviceType));
                        props.setProperty("amaCascadPort",
                                    AMA1021SDChassis.currentPagePort + "");
                        // The refresh flag is reset before any SNMP traffic, so a failed walk
                        // still leaves the flag at 0, and the next customInit reads storage.
                        Vector rdm = userDbApi.getObjects("CCAMAPVCRefresh",
                                    props);
                        for (Enumeration enumeration = rdm.elements(); enumeration
                                    .hasMoreElements();) {
                              CCAMAPVCRefresh tmpPVCRefresh = (CCAMAPVCRefresh) enumeration
                                          .nextElement();

                              if (tmpPVCRefresh.getTableName().equals(
                                          "AMAStaticVlan")) {
                                    tmpPVCRefresh.setNeedRefresh(0);
                                    userDbApi.updateObject(tmpPVCRefresh,
                                                tmpPVCRefresh.getKey());

                              }
                        }
                  } catch (Exception e) {
                        e.printStackTrace();
                  }

                  vlanMgmt.clearDbTable();

                  vlanMgmt.nameVec = new Vector();
                  vlanMgmt.indexVec = new Vector();

                  if (vlanMgmt.vlanAllIndex.size() > 0) {
                        vlanMgmt.vlanAllIndex.removeAllElements();
                  }

                  Object var;
                  int ncols = 0;
                  int buttonNum = 0;
                  boolean finished = false;
                  try {

                        SnmpOID[] oids = new SnmpOID[oidGroup.length];
                        for (int i = 0; i < oidGroup.length; i++) {
                              oids[i] = new SnmpOID(oidGroup[i]);
                        }

                        // Each response's first OID yields the VLAN id as its last component:
                        // rootoid followed by .100 gives "100". The returned OIDs replace oids, so
                        // the next request continues from this row.
                        while (!finished) {
                              var = vlanMgmt.snmpUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI_NEXT);
                              if (var != null) {

                                    if (((SnmpVarBind[]) var)[0].getObjectID()
                                                .toString().startsWith(rootoid)) {
                                          Vector vec = new Vector();
                                          String vlanIndex = ((SnmpVarBind[]) var)[0]
                                                      .getObjectID().toString();
                                          vlanIndex = vlanIndex.substring(vlanIndex
                                                      .lastIndexOf(".") + 1);
                                          vlanMgmt.indexVec.add(vlanIndex);
                                          vlanMgmt.vlanAllIndex
                                                      .addElement(vlanIndex);
                                          vec.add(vlanIndex + ""); //$NON-NLS-1$

                                          for (int i = 0; i < ((SnmpVarBind[]) var).length; i++) {
                                                SnmpVar temp = ((SnmpVarBind[]) var)[i]
                                                            .getVariable();
                                                // A null binding or an SnmpNull value gives a null
                                                // cell, and that column's OID is not advanced for
                                                // the next request.
                                                if ((((SnmpVarBind[]) var)[i] != null)
                                                            && (!(temp instanceof SnmpNull))) {
                                                      oids[i] = ((SnmpVarBind[]) var)[i]
                                                                  .getObjectID();
                                                      String isPermanentStr = ""; //$NON-NLS-1$
                                                      if (i == 0) {
                                                            String name = vlanMgmt.getVlanName(((SnmpVarBind[]) var)[i]
                                                                        .getVariable()
                                                                        .toString()
                                                                        + ""); //$NON-NLS-1$
                                                            vec.add(name);
                                                            vlanMgmt.nameVec.add(name);
                                                      } else if (i == 4) {
                                                            VlanBridges vlanBridges = new VlanBridges(
                                                                        ((SnmpVarBind[]) var)[i]);
                                                            vec
                                                                        .add(vlanBridges
                                                                                    .getBridgesString());
                                                      } else if (i == 5) {
                                                            VlanBridges vlanBridges = new VlanBridges(
                                                                        ((SnmpVarBind[]) var)[i]);
                                                            vec
                                                                        .add(vlanBridges
                                                                                    .getBridgesString());
                                                      } else if (i == 6) {
                                                            VlanBridges vlanBridges = new VlanBridges(
                                                                        ((SnmpVarBind[]) var)[i]);
                                                            vec
                                                                        .add(vlanBridges
                                                                                    .getBridgesString());
                                                      } else if (i == 1) {
                                                            vec
                                                                        .add(VlanCurrentState
                                                                                    .translate(
                                                                                                "FullBridgingStatus", Integer.parseInt(((SnmpVarBind[]) var)[i]
                                                                                                            .getVariable().toString())));
                                                      } else if (i == 2) {
                                                            vec
                                                                        .add(VlanCurrentState
                                                                                    .translate(
                                                                                                "FloodSupportStatus", Integer.parseInt(((SnmpVarBind[]) var)[i]
                                                                                                            .getVariable().toString())));
                                                      } else if (i == 3) {
                                                            vec
                                                                        .add(VlanCurrentState
                                                                                    .translate(
                                                                                                "BcastSupportStatus", Integer.parseInt(((SnmpVarBind[]) var)[i]
                                                                                                            .getVariable().toString())));
                                                      }
                                                } else {
                                                      vec.add(null);
                                                }
                                          }
                                          // Pads a short response with nulls so that every row
                                          // ends up with eight cells.
                                          if (((SnmpVarBind[]) var).length < oidGroup.length) {
                                                for (int i = ((SnmpVarBind[]) var).length; i < oidGroup.length; i++)
                                                      vec.add(null);
                                          }
                                          db.add(vec);

                                          vlanMgmt.staticVLANTable.revalidate();

                                          // Add VLAN To Database
                                          CCAMAStaticVlan storabObject = new CCAMAStaticVlan();
                                          // Cache copy of the row. It is updated in place when a
                                          // record with the same key exists and added otherwise.
                                          // It stores the raw name, not the getVlanName form shown
                                          // in the table.
                                          storabObject
                                                      .setDeviceType(vlanMgmt.deviceType);
                                          storabObject
                                                      .setDeviceName(vlanMgmt.currentManagedObject);
                                          storabObject.setVlanIndex(Integer
                                                      .parseInt(vlanIndex));
                                          storabObject
                                                      .setVlanName(((SnmpVarBind[]) var)[0]
                                                                  .getVariable()
                                                                  .toString());
                                          storabObject
                                                      .setEgressPorts(new VlanBridges(
                                                                  ((SnmpVarBind[]) var)[4]
                                                                              .getVariable())
                                                                  .getBridgesString());
                                          storabObject
                                                      .setForbiddenPorts(new VlanBridges(
                                                                  ((SnmpVarBind[]) var)[5]
                                                                              .getVariable())
                                                                  .getBridgesString());
                                          storabObject
                                                      .setUntaggedPorts(new VlanBridges(
                                                                  ((SnmpVarBind[]) var)[6]
                                                                              .getVariable())
                                                                  .getBridgesString());
                                          storabObject
                                                      .setFullBridgeStatus(Integer
                                                                  .parseInt(((SnmpVarBind[]) var)[1]
                                                                              .getVariable()
                                                                              .toString()));
                                          storabObject
                                                      .setFloodSupportStatus(Integer
                                                                  .parseInt(((SnmpVarBind[]) var)[2]
                                                                              .getVariable()
                                                                              .toString()));
                                          storabObject
                                                      .setBcastSupportStatus(Integer
                                                                  .parseInt(((SnmpVarBind[]) var)[3]
                                                                              .getVariable()
                                                                              .toString()));
                                          storabObject
                                                      .setAmaCascadPort(AMA1021SDChassis.currentPagePort);

                                          String key = storabObject.getKey();

                                          try {
                                                CCAMAStaticVlan tmpObject = (CCAMAStaticVlan) userDbApi
                                                            .getObject(key, vlanMgmt.tableName);

                                                if (tmpObject != null) {
                                                      userDbApi.updateObject(
                                                                  storabObject, key);
                                                } else {
                                                      userDbApi.addObject(
                                                                  storabObject, key);
                                                }
                                          } catch (UserTransactionException ex) {
                                                ex.printStackTrace();
                                          }

                                    } else
                                          finished = true;
                              } else {
                                    if (vlanMgmt.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                                          SNMPUtil
                                                      .showStatus(
                                                                  UIUtil.getWindow(vlanMgmt.jPanel1), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0); //$NON-NLS-1$  //$NON-NLS-2$
                                    } else {
                                          SNMPUtil
                                                      .showStatus(
                                                                  UIUtil.getWindow(vlanMgmt.jPanel1), "Query Result", vlanMgmt.snmpUtil.getLastErrorString(), 0); //$NON-NLS-1$
                                    }

                                    break;
                              }

                        }

                  } catch (Exception e) {
                        System.err.println("Snmp Get Failed!"); //$NON-NLS-1$
                  }
                  return finished;
            }

            /**
             * Sorting works on row numbers: elementAt hands back the index itself, lt compares the
             * rows at two indexes, and swap exchanges those rows in db.
             */
            public Object elementAt(int idx) {
                  return new Integer(idx);
            }

            /**
             * Returns true when row idx1 sorts before row idx2. It compares the sort columns in
             * order and stops at the first difference; rows that are equal in every sort column
             * give false. Column 0 holds Strings, so ids sort by character: "10" comes before "9".
             */
            public boolean lt(Object idx1, Object idx2) {
                  if (currSortColumn == null)
                        return false;
                  Comparable e1;
                  Comparable e2;
                  int result;
                  for (int i = 0; i < currSortColumn.length; i++) {
                        e1 = (Comparable) getValueAt(((Integer) idx1).intValue(),
                                    currSortColumn[i]);
                        e2 = (Comparable) getValueAt(((Integer) idx2).intValue(),
                                    currSortColumn[i]);
                        result = e1.compareTo(e2);
                        if (result > 0)
                              return false;
                        else if (result < 0)
                              return true;
                  }
                  return false;
            }

            /**
             * The boolean argument is not used: rows always sort ascending over the range 0 to
             * getRowCount()-1.
             */
            public void sort(int col[], boolean sort) {
                  currSortColumn = col;
                  Sort.quickSort(this, 0, getRowCount() - 1);
            }

            public void sort(int col, boolean sort) {
                  sort(new int[] { col }, sort);
            }

            /**
             * Exchanges the two rows in db and reports each as updated so the view repaints them.
             */
            public void swap(int i, int j) {
                  Vector _db;
                  _db = db;
                  Object o = _db.get(i);
                  _db.set(i, _db.get(j));
                  _db.set(j, o);
                  fireTableRowsUpdated(i, i);
                  fireTableRowsUpdated(j, j);
            }
      }

      /**
       * Keeps a resized dialog at least 700 by 500: dragging to 600x450 gives 700x500, while
       * 900x450 becomes 900x500.
       */
      void dlg_componentResized(ComponentEvent e) {
            Component dlg = e.getComponent();
            dlg.setSize(new Dimension(dlg.getSize().width < 700 ? 700 : dlg.getSize().width,
                        dlg.getSize().height < 500 ? 500 : dlg.getSize().height));
      }

      /**
       * Same clamp for the bridge selection dialog with a 500 by 400 minimum: 450x600 becomes
       * 500x600.
       */
      void selBridgeDlg_componentResized(ComponentEvent e) {
            Component dlg = e.getComponent();
            dlg.setSize(new Dimension(dlg.getSize().width < 500 ? 500 : dlg.getSize().width,
                        dlg.getSize().height < 400 ? 400 : dlg.getSize().height));
      }

      void jButton1_actionPerformed(ActionEvent e) {
            jDialog1.setVisible(false);
      }

      /**
       * Enter on the focused, enabled Refresh button runs the same action as a click. The other
       * button key handlers below follow the same pattern.
       */
      public void refreshBtn_keyPressed(KeyEvent ke) {
            if (ke.getKeyCode() == KeyEvent.VK_ENTER
                        && refreshBtn.hasFocus() && refreshBtn.isEnabled())
                  refreshBtn_actionPerformed(null);
      }

      public void addVlanBtn_keyPressed(KeyEvent ke) {
            if (ke.getKeyCode() == KeyEvent.VK_ENTER
                        && addVlanBtn.hasFocus() && addVlanBtn.isEnabled())
                  addVlanBtn_actionPerformed(null);
      }

      public void delVlanBtn_keyPressed(KeyEvent ke) {
            if (ke.getKeyCode() == KeyEvent.VK_ENTER
                        && delVlanBtn.hasFocus() && delVlanBtn.isEnabled())
                  delVlanBtn_actionPerformed(null);
      }

      public void modifyVlanBtn_keyPressed(KeyEvent ke) {
            if (ke.getKeyCode() == KeyEvent.VK_ENTER
                        && modifyVlanBtn.hasFocus() && modifyVlanBtn.isEnabled())
                  modifyVlanBtn_actionPerformed(null);
      }

      public void detailsBtn_keyPressed(KeyEvent ke) {
            if (ke.getKeyCode() == KeyEvent.VK_ENTER
                        && detailsBtn.hasFocus() && detailsBtn.isEnabled())
                  detailsBtn_actionPerformed(null);
      }

      public void commitBtn_keyPressed(KeyEvent ke) {
            if (ke.getKeyCode() == KeyEvent.VK_ENTER
                        && commitBtn.hasFocus() && commitBtn.isEnabled())
                  commitBtn_actionPerformed(null);
      }

      /**
       * Passes a new ActionEvent with staticBtn as source, because portSelectedBtn_actionPerformed
       * picks the list from the event source.
       */
      public void staticBtn_keyPressed(KeyEvent ke) {
            if (ke.getKeyCode() == KeyEvent.VK_ENTER
                        && staticBtn.hasFocus() && staticBtn.isEnabled())
                  portSelectedBtn_actionPerformed(new ActionEvent(staticBtn,
                              ActionEvent.ACTION_PERFORMED, ""));
      }

      public void forbiddenBtn_keyPressed(KeyEvent ke) {
            if (ke.getKeyCode() == KeyEvent.VK_ENTER
                        && forbiddenBtn.hasFocus() && forbiddenBtn.isEnabled())
                  portSelectedBtn_actionPerformed(new ActionEvent(forbiddenBtn,
                              ActionEvent.ACTION_PERFORMED, ""));
      }

      public void untaggedBtn_keyPressed(KeyEvent ke) {
            if (ke.getKeyCode() == KeyEvent.VK_ENTER
                        && untaggedBtn.hasFocus() && untaggedBtn.isEnabled())
                  portSelectedBtn_actionPerformed(new ActionEvent(untaggedBtn,
                              ActionEvent.ACTION_PERFORMED, ""));
      }

      public void detailsOkBtn_keyPressed(KeyEvent ke) {
            if (ke.getKeyCode() == KeyEvent.VK_ENTER
                        && detailsOkBtn.hasFocus() && detailsOkBtn.isEnabled())
                  detailsOkBtn_actionPerformed(null);
      }

      public void cfgOkBtn_keyPressed(KeyEvent ke) {
            if (ke.getKeyCode() == KeyEvent.VK_ENTER && cfgOkBtn.hasFocus()
                        && cfgOkBtn.isEnabled())
                  cfgOkBtn_actionPerformed(null);
      }

      public void cfgCancelBtn_keyPressed(KeyEvent ke) {
            if (ke.getKeyCode() == KeyEvent.VK_ENTER
                        && cfgCancelBtn.hasFocus() && cfgCancelBtn.isEnabled())
                  cfgCancelBtn_actionPerformed(null);
      }

      public void selectOkBtn_keyPressed(KeyEvent ke) {
            if (ke.getKeyCode() == KeyEvent.VK_ENTER
                        && selectOkBtn.hasFocus() && selectOkBtn.isEnabled())
                  selectOkBtn_actionPerformed(null);
      }

      public void jButton1_keyPressed(KeyEvent ke) {
            if (ke.getKeyCode() == KeyEvent.VK_ENTER && jButton1.hasFocus()
                        && jButton1.isEnabled())
                  jButton1_actionPerformed(null);
      }

      /**
       * Lets only digits and backspace through; any other typed character is consumed, so letters
       * and minus signs never reach the field. Pasted text does not pass through this handler, and
       * vlanIndexCfgTF_focusLost and cfgOkBtn_actionPerformed parse the text again.
       */
      public void vlanIndexCfgTF_keyTyped(KeyEvent ke) {
            char keyChar = ke.getKeyChar();
            if (keyChar == KeyEvent.VK_BACK_SPACE)
                  return;

            if ((keyChar > '9') || (keyChar < '0'))
                  ke.consume();
      }

      /**
       * Clamps the id into 1..4095 when the field loses focus: "0" becomes "1" and "5000" becomes
       * "4095". Text that does not parse as a long, such as an empty field, is cleared. Parsing as
       * long lets values beyond the int range, like "99999999999", still clamp to "4095".
       */
      public void vlanIndexCfgTF_focusLost(FocusEvent fe) {
            try {
                  long vlanIndex = Long.parseLong(vlanIndexCfgTF.getText());
                  if (vlanIndex < 1) {
                        vlanIndexCfgTF.setText("1"); //$NON-NLS-1$
                  }
                  if (vlanIndex > 4095) {
                        vlanIndexCfgTF.setText("4095"); //$NON-NLS-1$
                  }
            } catch (NumberFormatException nfe) {
                  vlanIndexCfgTF.setText(""); //$NON-NLS-1$
            }
      }

}
