/*
 * Swing panel that lists filter rules read from a device over SNMP and lets the user add a rule,
 * delete it, switch its status, and view its sub rules and interface mapping. Reads run in run()
 * on a background thread, which walks several table columns through SNMPUtil and turns numeric
 * codes into labels for jTable1. Writes go through SNMPUtil.setValues, and setResult restarts the
 * query so the table reloads after each configuration result. The add and detail panels are built
 * in jbInit, but their JDialogs are only created in customInit, so customInit must run before any
 * button is used.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ProfileListBitmap;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

/**
 * Runnable lets the rule query run on queryThread. As the ConfigResultListener registered with
 * miniDslamUtil in jbInit, it receives set outcomes in setResult. The package-level adapter
 * classes after it forward Swing events to its *_actionPerformed and jTable1_* handlers.
 */
public class FilterRule_Screen extends JPanel implements CustomInterface,Runnable, ConfigResultListener {
    
    /**
     * Last Properties given to setProperties; the same object is also pushed into po there.
     */
    Properties props = null;
    /**
     * Parameter holder filled from setProperties and handed to miniDslamUtil in customInit.
     */
    private ParameterObject po = new ParameterObject();
    boolean isThreadStop = false;
    private Applet applet = null;
    /**
     * SNMP helper behind every query and set on this screen. It is created at the end of jbInit
     * with this panel as its config result listener.
     */
    private SNMPUtil miniDslamUtil = null;
    /**
     * Thread currently running run(); each startQueryThread replaces it.
     */
    private Thread queryThread = null;
    /**
     * Modal dialog hosting cfgPanel; null until customInit creates it, so the Add button must not
     * be used before then.
     */
    JDialog cfgDlg = null;
    /**
     * Modal dialog hosting detailPanel; like cfgDlg it is null until customInit.
     */
    JDialog detailDlg = null;
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    JButton deleteBtn = new JButton();
    JButton detailBtn = new JButton();
    JButton addBtn = new JButton();
    JButton refreshBtn = new JButton();
    JScrollPane jScrollPane1 = new JScrollPane();
    BorderLayout borderLayout2 = new BorderLayout();
    /**
     * Main rule table. Its column order comes from initTable, and run, refreshDlg, delete and
     * enableBtn_actionPerformed all rely on those column indices.
     */
    MultiColorTable jTable1 = new MultiColorTable();
    JPanel cfgPanel = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    JButton okBtn = new JButton();
    JButton cancelBtn = new JButton();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    /**
     * Spinner for the new rule ID; add() appends its value to each column OID as the row index.
     */
    NumberJSpinner jTextField1 = new NumberJSpinner(2,2,300,1,"Rule ID");
    /**
     * Rule description for add(), which accepts 1 to 64 characters.
     */
    JTextField jTextField2 = new JTextField();
    /**
     * Action choices for a new rule; jComboBox3_actionPerformed rebuilds the list whenever the
     * direction changes.
     */
    JComboBox jComboBox1 = new JComboBox();
    /**
     * Statistics status choice: index 0 is written as 1 and index 1 as 2.
     */
    JComboBox jComboBox2 = new JComboBox();
    /**
     * Direction choice (In or Out), written as 1 or 2. Each change reshapes jComboBox1 and
     * jComboBox5.
     */
    JComboBox jComboBox3 = new JComboBox();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    /**
     * Priority 0 to 7. It is enabled only while the selected action is set priority or retag
     * priority.
     */
    JComboBox jComboBox4 = new JComboBox();
    /**
     * Packet type choice. It is enabled only for direction Out; for In it is forced to UniCast and
     * disabled.
     */
    JComboBox jComboBox5 = new JComboBox();
    JPanel detailPanel = new JPanel();
    BorderLayout borderLayout4 = new BorderLayout();
    JPanel jPanel5 = new JPanel();
    JPanel jPanel6 = new JPanel();
    JButton closeBtn = new JButton();
    JPanel jPanel7 = new JPanel();
    BorderLayout borderLayout5 = new BorderLayout();
    JScrollPane jScrollPane2 = new JScrollPane();
    /**
     * Sub rule table in the detail dialog; initTable0 gives it four columns.
     */
    MultiColorTable jTable2 = new MultiColorTable();
    JLabel jLabel8 = new JLabel();
    JLabel jLabel9 = new JLabel();
    JLabel jLabel10 = new JLabel();
    JLabel jLabel11 = new JLabel();
    JLabel jLabel12 = new JLabel();
    JLabel jLabel13 = new JLabel();
    JLabel jLabel14 = new JLabel();
    JLabel jLabel15 = new JLabel();
    JLabel jLabel16 = new JLabel();
    JLabel jLabel17 = new JLabel();
    /**
     * jTextField3 to jTextField12 are the read-only detail fields. jTextField3 holds the rule ID
     * that refreshDlg also uses to filter sub-rule rows, and jTextField12 shows the interface
     * mapping.
     */
    JTextField jTextField3 = new JTextField();
    JTextField jTextField4 = new JTextField();
    JTextField jTextField5 = new JTextField();
    JTextField jTextField6 = new JTextField();
    JTextField jTextField7 = new JTextField();
    JTextField jTextField8 = new JTextField();
    JTextField jTextField9 = new JTextField();
    JTextField jTextField10 = new JTextField();
    JTextField jTextField11 = new JTextField();
    JTextField jTextField12 = new JTextField();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    /**
     * Kept as fields so jComboBox3_actionPerformed can remove and re-add the same listener
     * instances around rebuilding jComboBox1.
     */
    FilterRule_Screen_jComboBox1_actionAdapter action1 = new FilterRule_Screen_jComboBox1_actionAdapter(this);
    FilterRule_Screen_jComboBox3_actionAdapter action3 = new FilterRule_Screen_jComboBox3_actionAdapter(this);
    JPanel jPanel8 = new JPanel();
    JPanel jPanel9 = new JPanel();
    JPanel jPanel10 = new JPanel();
    JPanel jPanel11 = new JPanel();
	BorderLayout borderLayout6 = new BorderLayout();
	GridLayout gridLayout1 = new GridLayout();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	GridBagLayout gridBagLayout3 = new GridBagLayout();
	GridBagLayout gridBagLayout4 = new GridBagLayout();
	JButton enableBtn = new JButton();

    /**
     * Builds the UI without an applet; main uses this constructor. SNMPUtil then receives a null
     * applet.
     */
    public FilterRule_Screen() {
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the applet so jbInit can pass it to the SNMPUtil it creates.
     */
    public FilterRule_Screen(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }    
    }
    /**
     * Lays out the main panel, the add panel and the detail panel, and attaches every event
     * adapter. SNMPUtil is created last, so no query may run before this method returns.
     */
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);

        jPanel2.setBorder(border1);
        jPanel1.setBorder(border1);
        jPanel1.setLayout(borderLayout2);
        deleteBtn.setText("Delete");
        deleteBtn.addActionListener(new FilterRule_Screen_deleteBtn_actionAdapter(this));
        detailBtn.setText("Detail");
        detailBtn.addActionListener(new FilterRule_Screen_detailBtn_actionAdapter(this));
        addBtn.setText("Add");
        addBtn.addActionListener(new FilterRule_Screen_addBtn_actionAdapter(this));
        refreshBtn.setText("Refresh");
        refreshBtn.addActionListener(new FilterRule_Screen_refreshBtn_actionAdapter(this));
        cfgPanel.setLayout(borderLayout3);
        jPanel4.setBorder(border1);
        jPanel3.setBorder(border1);
		jPanel3.setLayout(borderLayout6);
        okBtn.setText("OK");
        okBtn.addActionListener(new FilterRule_Screen_okBtn_actionAdapter(this));
        cancelBtn.setText("Cancel");
        cancelBtn.addActionListener(new FilterRule_Screen_cancelBtn_actionAdapter(this));
        jLabel1.setText("Rule ID: ");
        jLabel2.setText("Rule Description: ");
        jLabel3.setText("Rule Action: ");
        jLabel4.setText("Rule Statistics Status: ");
        jLabel5.setText("Rule Direction: ");
        jLabel6.setText("Set Priority: ");
        jLabel7.setText("Packet Type: ");
        detailPanel.setLayout(borderLayout4);
        jPanel6.setBorder(border1);
        closeBtn.setText("Close");
        closeBtn.addActionListener(new FilterRule_Screen_closeBtn_actionAdapter(this));

        jPanel7.setBorder(border1);
        // The fixed preferred height keeps the detail form at the top of detailPanel, with the
        // sub-rule table filling the rest.
        jPanel7.setPreferredSize(new Dimension(14, 180));
        jPanel7.setLayout(gridBagLayout2);
        jPanel5.setBorder(border1);
        jPanel5.setLayout(borderLayout5);
        jLabel8.setText("Rule ID: ");
        jLabel9.setText("Description: ");
        jLabel10.setText("Action: ");
        jLabel11.setText("Set Priority: ");
        jLabel12.setText("Status: ");
        jLabel13.setText("Direction: ");
        jLabel14.setText("Packet Type: ");
        jLabel15.setText("Statistics Status: ");
        jLabel16.setText("Hit Statistics: ");        
        jLabel17.setText("Mapping to Interface: ");
        jTextField8.setEditable(false);
        jTextField9.setEditable(false);
        jTextField10.setEditable(false);
        jTextField11.setEditable(false);
        jTextField12.setEditable(false);
        jTextField7.setEditable(false);
        jTextField6.setEditable(false);
        jTextField5.setEditable(false);
        jTextField4.setEditable(false);
        jTextField3.setEditable(false);

		jPanel10.setBorder(null);
		jPanel10.setLayout(gridBagLayout4);
		jPanel9.setBorder(null);
		jPanel9.setLayout(gridBagLayout3);
		jPanel8.setBorder(null);
		jPanel8.setPreferredSize(new Dimension(465, 100));
		jPanel8.setLayout(gridBagLayout1);
		jPanel11.setBorder(null);
		jPanel11.setLayout(gridLayout1);
		jTable1.addFocusListener(new FilterRule_Screen_jTable1_focusAdapter(this));
		jTextField2.setSelectionEnd(100);
		jTable1.addMouseListener(new FilterRule_Screen_jTable1_mouseAdapter(this));
		enableBtn.setText("Enable / Disable");
		enableBtn.addActionListener(new FilterRule_Screen_enableBtn_actionAdapter(this));
		this.add(jPanel1,  BorderLayout.CENTER);
        this.add(jPanel2,  BorderLayout.SOUTH);
        jPanel2.add(refreshBtn, null);
        jPanel2.add(addBtn, null);
        jPanel2.add(deleteBtn, null);
		jPanel2.add(enableBtn, null);
		jPanel2.add(detailBtn, null);
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1, null);
        cfgPanel.add(jPanel3, BorderLayout.CENTER);
        cfgPanel.add(jPanel4, BorderLayout.SOUTH);
        jPanel4.add(okBtn, null);
        jPanel4.add(cancelBtn, null);
        detailPanel.add(jPanel5, BorderLayout.CENTER);
        jScrollPane2.getViewport().add(jTable2, null);
        jPanel6.add(closeBtn, null);
        detailPanel.add(jPanel7, BorderLayout.NORTH);
        jPanel5.add(jScrollPane2, BorderLayout.CENTER);
        detailPanel.add(jPanel6, BorderLayout.SOUTH);
        // jPanel7 is a 4-column grid. Columns 0 and 1 hold Rule ID, Description, Action, Set
        // Priority and Status (jTextField3 to jTextField7, rows 0 to 4). Columns 2 and 3 hold
        // Direction, Packet Type, Statistics Status, Hit Statistics and Mapping (jTextField8 to
        // jTextField12).
        jPanel7.add(jLabel17,      new GridBagConstraints(2, 4, 1, 1, 0.0,0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(17, 14, 10,   0), 0, 0));
        jPanel7.add(jLabel12,      new GridBagConstraints(0, 4, 1, 1, 0.0,0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(17, 20, 10,  28), 0, 0));
        jPanel7.add(jTextField7,  new GridBagConstraints(1, 4, 1, 1, 1.0,0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(13, 11, 10,   0), 110, 0));
        jPanel7.add(jLabel16,     new GridBagConstraints(2, 3, 1, 1, 0.0,0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(17, 14,  0,  42), 0, 0));
        jPanel7.add(jLabel11,      new GridBagConstraints(0, 3, 1, 1, 0.0,0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(17, 20,  0,   0), 0, 0));
        jPanel7.add(jTextField11, new GridBagConstraints(3, 3, 1, 1, 1.0,0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(13, 11,  0,  37), 111, 0));
        jPanel7.add(jTextField6,  new GridBagConstraints(1, 3, 1, 1, 1.0,0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(13, 11,  0,   0), 110, 0));
        jPanel7.add(jLabel15,     new GridBagConstraints(2, 2, 1, 1, 0.0,0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(17, 14,  0,  22), 0, 0));
        jPanel7.add(jLabel10,      new GridBagConstraints(0, 2, 1, 1, 0.0,0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(17, 20,  0,  30), 0, 0));
        jPanel7.add(jTextField10, new GridBagConstraints(3, 2, 1, 1, 1.0,0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(13, 11,  0,  37), 111, 0));
        jPanel7.add(jTextField5, new GridBagConstraints(1, 2, 1, 1, 1.0,0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(13, 11,  0,   0), 110, 0));
        jPanel7.add(jLabel14,      new GridBagConstraints(2, 1, 1, 1, 0.0,0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12,14,  0,  44), 0, 0));
        jPanel7.add(jLabel9,      new GridBagConstraints(0, 1, 1, 1, 0.0,0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 20,  0,   0), 0, 0));
        jPanel7.add(jTextField9, new GridBagConstraints(3, 1, 1, 1, 1.0,0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets( 8, 11,  0,  37), 111, 0));
        jPanel7.add(jTextField4,  new GridBagConstraints(1, 1, 1, 1, 1.0,0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets( 8, 11,  0,   0), 110, 0));
        jPanel7.add(jTextField8, new GridBagConstraints(3, 0, 1, 1, 1.0,0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets( 5, 11,  0,  37), 111, 0));
        jPanel7.add(jLabel13,  new GridBagConstraints(2, 0, 1, 1, 0.0,0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 5, 14,  0,  61), 0, 0));
        jPanel7.add(jTextField12, new GridBagConstraints(3, 4, 1, 1, 1.0,0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(13, 12, 10,  37), 110, 0));
        jPanel7.add(jTextField3, new GridBagConstraints(1, 0, 1, 1, 1.0,0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets( 5, 11,  0,   0), 110, 0));
        jPanel7.add(jLabel8,     new GridBagConstraints(0, 0, 1, 1, 0.0,0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 5, 20,  0,  22), 0, 0));
		// In the add dialog, jPanel8 on top holds ID and description. jPanel11, a single-row
		// GridLayout, puts jPanel9 (action, statistics status, direction) beside jPanel10
		// (priority, packet type).
		jPanel3.add(jPanel8,  BorderLayout.NORTH);
		jPanel3.add(jPanel11, BorderLayout.CENTER);
		jPanel11.add(jPanel9, null);
		jPanel11.add(jPanel10, null);
        jPanel8.add(jLabel2,     new GridBagConstraints(0,1,1,1,0.0,0.0
            , GridBagConstraints.WEST  , GridBagConstraints.NONE
            , new Insets(22,20,19,0),     0,  0));
        jPanel8.add(jLabel1,      new GridBagConstraints(0,0,1,1,0.0,0.0
            , GridBagConstraints.WEST  , GridBagConstraints.NONE
            , new Insets(17,20,0,51),     0,  0));
        jPanel8.add(jTextField2,   new GridBagConstraints(1,1,1,1,1.0,0.0
            , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL
            , new Insets(19,32,19,60),   354, 0));
        jPanel8.add(jTextField1,  new GridBagConstraints(1,0,1,1,1.0,0.0
            , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL
            , new Insets(17,32,0,295),   119, 0));
        jPanel9.add(jComboBox3,         new GridBagConstraints(1,2,1,1,1.0,0.0
            , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL
            , new Insets(16,7,14,10), 96, 0));
        jPanel9.add(jComboBox2,         new GridBagConstraints(1,1,1,1,1.0,0.0
            , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL
            , new Insets(19,7,0,10),  96, 0));
        jPanel9.add(jLabel5,         new GridBagConstraints(0,2,1,1,0.0,0.0
            , GridBagConstraints.WEST  , GridBagConstraints.NONE
            , new Insets(19,20,14,39),   0,  0));
        jPanel9.add(jLabel3,         new GridBagConstraints(0,0,1,1,0.0,0.0
            , GridBagConstraints.WEST  , GridBagConstraints.NONE
            , new Insets(2,20,0,55),   0,  0));
        jPanel9.add(jComboBox1,         new GridBagConstraints(1,0,1,1,1.0,0.0
            , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL
            , new Insets(2,7,0,10), 96, 0));
        jPanel9.add(jLabel4,      new GridBagConstraints(0,1,1,1,0.0,0.0
            , GridBagConstraints.WEST  , GridBagConstraints.NONE
            , new Insets(22,20,0,0),  0,  0));
        jPanel10.add(jComboBox5,         new GridBagConstraints(1,1,1,1,1.0,0.0
            , GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL
            , new Insets(63,8,11,60), 96, 0));
        jPanel10.add(jComboBox4,         new GridBagConstraints(1,0,1,1,1.0,0.0
            , GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL
            , new Insets(1,8,0,60), 96, 0));
        jPanel10.add(jLabel6,         new GridBagConstraints(0,0,1,1,0.0,0.0
            , GridBagConstraints.WEST  , GridBagConstraints.NONE
            , new Insets(1,20,0,8),   0,  0));
        jPanel10.add(jLabel7,         new GridBagConstraints(0,1,1,1,0.0,0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE
            , new Insets(60,20,11,0),   0,  0));
        
        // Tables get their models here, before run or refreshDlg can add rows to them.
        initTable(jTable1);
        initTable0(jTable2);
        UIUtil.setAllComponentFont(this);
        // cfgPanel and detailPanel are not children of this panel until the dialogs take them, so
        // each needs its own font pass.
        UIUtil.setAllComponentFont(cfgPanel);
        UIUtil.setAllComponentFont(detailPanel);
        // applet is null when the panel was built through the no-argument constructor.
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }
    /**
     * Installs a model whose cells all refuse editing. It adds nine columns in exactly the order
     * run fills data[j][0..8] and refreshDlg reads them back by index.
     */
    void initTable(MultiColorTable table){
        table.setModel(new javax.swing.table.DefaultTableModel() {
             public boolean isCellEditable(int x,int y) {
                return false;
            }
        });
        javax.swing.table.DefaultTableModel mdl = (javax.swing.table.DefaultTableModel)table.getModel();
        mdl.addColumn("Rule ID");
        mdl.addColumn("Description");
        mdl.addColumn("Action");
        mdl.addColumn("Set Priority");
        mdl.addColumn("Status");
        mdl.addColumn("Direction");
        mdl.addColumn("Packet Type");
        mdl.addColumn("Statistics Status");
        mdl.addColumn("Hit Statistics");
    }
    /**
     * Same read-only model with four columns: rule ID, sub rule ID, type ("Ethernet" or "IP") and
     * the condition text built in refreshDlg.
     */
    void initTable0(MultiColorTable table){
        table.setModel(new javax.swing.table.DefaultTableModel() {
             public boolean isCellEditable(int x,int y) {
                return false;
            }
        });
        javax.swing.table.DefaultTableModel mdl = (javax.swing.table.DefaultTableModel)table.getModel();
        mdl.addColumn("Rule ID");
        mdl.addColumn("Sub Rule ID");
        mdl.addColumn("Type");
        mdl.addColumn("Description");
    }
    /**
     * Needs cfgDlg and detailDlg to exist already, which is why only customInit calls it.
     * detailDlg is packed first, but the later setSize wins.
     */
    void initDlg() {
        cfgDlg.getContentPane().add(cfgPanel);
        cfgDlg.setModal(true);
        cfgDlg.setTitle("Filter Rule");
        cfgDlg.setSize(600,300);
        UIUtil.centerWindow(cfgDlg);
    
        detailDlg.getContentPane().add(detailPanel);
        detailDlg.pack();
        detailDlg.setModal(true);
        detailDlg.setTitle("Filter Rule");
        detailDlg.setSize(600,500);
        UIUtil.centerWindow(detailDlg);
    }

  /**
   * Creates both dialogs with the enclosing frame as owner, fills the fixed combo lists, then
   * starts the first query. Enable stays off until a row is clicked; the other row buttons stay
   * off because run disables them.
   */
  public void customInit(Applet applet) {
    enableBtn.setEnabled(false);
    miniDslamUtil.setParameterObject(po);
    cfgDlg = new JDialog(UIUtil.getFrame(this));
    detailDlg = new JDialog(UIUtil.getFrame(this));
    initDlg();

    // Item index equals the priority value, so add() can send getSelectedIndex() directly as the
    // priority.
    for(int i =  0;i <=7; i++) {
        jComboBox4.addItem("" + i);
    }
    jComboBox2.addItem("enable");
    jComboBox2.addItem("disable");
    jComboBox3.addItem("In");
    jComboBox3.addItem("Out");
	jComboBox5.addItem("MultiCast");
	jComboBox5.addItem("BroadCast");
	jComboBox5.addItem("UniCast");
	jComboBox5.addItem("MultiCast & BroadCast");
	jComboBox5.addItem("BroadCast & UniCast");
	jComboBox5.addItem("MultiCast & UniCast");
	jComboBox5.addItem("MultiCast & BroadCast & UniCast");
	// The listener is attached only after the In/Out items exist. The following
	// setSelectedIndex(0) then runs jComboBox3_actionPerformed, which is what first fills
	// jComboBox1 and sets jComboBox5.
	jComboBox3.addActionListener(action3);
    jComboBox3.setSelectedIndex(0);
    startQueryThread();
  }
    /**
     * Stops the latest query thread when the host tears the screen down.
     */
    public void destroy() {
        stopQueryThread();
    }

  /**
   * Stores the properties and copies them into po, the object miniDslamUtil receives in
   * customInit.
   */
  public void setProperties(Properties props) {
    this.props = props;
    po.setParameters(props);
  }

  /**
   * Loads every rule into jTable1. It disables all buttons and empties the table, then queries all
   * rows of eight columns at once, reading vbs[j][k] as the value of oids[k] for row j. Afterwards
   * only Refresh and Add come back; Delete, Detail and Enable wait for jTable1_mouseClicked.
   */
  public void run(){
    setBusyCursor();
    setBtnState(false);
    clearScreen();
    int noData = 0;
    // vbs[j] positions map as follows: 0 action code, 1 description, 2 priority, 3 status, 4
    // statistics status, 5 direction, 6 packet type, 7 hit statistics. add() and
    // enableBtn_actionPerformed write the same rule columns with ".<id>" appended.
    String[] oids = {".1.3.6.1.4.1.4900.1.2.10.10.1.1.2",
                     ".1.3.6.1.4.1.4900.1.2.10.10.1.1.3",
                     ".1.3.6.1.4.1.4900.1.2.10.10.1.1.4",
                     ".1.3.6.1.4.1.4900.1.2.10.10.1.1.5",
                     ".1.3.6.1.4.1.4900.1.2.10.10.1.1.6",
                     ".1.3.6.1.4.1.4900.1.2.10.10.1.1.8",
                     ".1.3.6.1.4.1.4900.1.2.10.10.1.1.10",
                     ".1.3.6.1.4.1.4900.1.2.10.10.9.1.2"};
        try{
            Object result = miniDslamUtil.queryValues(oids,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            // On failure an error dialog is shown. If an error string exists, the method returns
            // with only Refresh re-enabled and Add still off. Without one, it sets noData and
            // carries on, and a null result produces no rows.
            if(result==null||result instanceof SnmpNull){//query failed
                if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable"+
                            " or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                }else if(miniDslamUtil.getLastErrorString() != null) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(),
                            JOptionPane.ERROR_MESSAGE);
                }
                refreshBtn.setEnabled(true);
                setNormalCursor();
                if(miniDslamUtil.getLastErrorString() != null) {
                    return;
                }
                noData = 1;
            }
            // A non-null result that is not SnmpVarBind[][] makes this cast throw. The catch below
            // prints it and the table stays empty.
            SnmpVarBind[][] vbs = (SnmpVarBind[][])result;
            Object[][] data = null;
            if(vbs != null && vbs.length > 0) {
                data = new Object[vbs.length][9];
                for(int j = 0; j < data.length; j++) {
                    // Each column OID has 14 arcs (indices 0 to 13), so arc 14 is the row index,
                    // used as the rule ID. For example, ".1.3.6.1.4.1.4900.1.2.10.10.1.1.2.25"
                    // gives "25".
                    int[] oidArcs = vbs[j][0].getObjectID().toIntArray();
                    data[j][0] = ""+oidArcs[14];
                    data[j][1] = vbs[j][1].getVariable().toString();
                    // Action codes 1 to 9 become labels. Any other value leaves the cell null.
                    // Code 7 ("clfrdef") can be shown here even though add() never offers it.
                    if(vbs[j][0].getVariable().toString().equals("1")) {
                        data[j][2] = "drop";
                    }else if(vbs[j][0].getVariable().toString().equals("2")) {
                        data[j][2] = "allow";
                    }else if(vbs[j][0].getVariable().toString().equals("3")) {
                        data[j][2] = "set priority";
                    }else if(vbs[j][0].getVariable().toString().equals("4")) {
                        data[j][2] = "send to control";
                    }else if(vbs[j][0].getVariable().toString().equals("5")) {
                        data[j][2] = "retag priority";
                    }else if(vbs[j][0].getVariable().toString().equals("6")) {
                        data[j][2] = "copy to control";
                    }else if(vbs[j][0].getVariable().toString().equals("7")) {
                        data[j][2] = "clfrdef";
                    }else if(vbs[j][0].getVariable().toString().equals("8")) {
                        data[j][2] = "go to next rule";
                    }else if(vbs[j][0].getVariable().toString().equals("9")) {
                        data[j][2] = "forward exit";
                    }
                    // Priority is shown only for actions 3 and 5, the same two actions for which
                    // the add dialog enables jComboBox4.
                    if(vbs[j][0].getVariable().toString().equals("3") || vbs[j][0].getVariable().toString().equals("5")) {
                        data[j][3] = vbs[j][2].getVariable().toString();
                    }else{
                        data[j][3] = "--";
                    }
                    if(vbs[j][3].getVariable().toString().equals("1")) {
                        data[j][4] = "enable";
                    }else if(vbs[j][3].getVariable().toString().equals("2")) {
                        data[j][4] = "disable";
                    }
                    if(vbs[j][5].getVariable().toString().equals("1")) {
                        data[j][5] = "in";
                    }else if(vbs[j][5].getVariable().toString().equals("2")) {
                        data[j][5] = "out";
                    }
                    // The first character of the packet-type string is compared against the
                    // single-byte values that add() writes through ProfileListBitmap ("80:" to
                    // "E0:" for jComboBox5 indices 0 to 6). Unmatched values leave the cell null,
                    // and an empty string throws into the catch.
                    if(vbs[j][6].getVariable().toString().charAt(0)=='\u0080'){
                        data[j][6] = "MultiCast";
                    }else if(vbs[j][6].getVariable().toString().charAt(0)=='\u0040'){
                        data[j][6] = "BroadCast";
                    }else if(vbs[j][6].getVariable().toString().charAt(0)=='\u0020'){
                        data[j][6] = "UniCast";
                    }else if(vbs[j][6].getVariable().toString().charAt(0)=='\u00A0'){
                        data[j][6] = "MultiCast & UniCast";
                    }else if(vbs[j][6].getVariable().toString().charAt(0)=='\u00C0'){
                        data[j][6] = "MultiCast & BroadCast";
                    }else if(vbs[j][6].getVariable().toString().charAt(0)=='\u0060'){
                        data[j][6] = "BroadCast & UniCast";
                    }else if(vbs[j][6].getVariable().toString().charAt(0)=='\u00E0'){
                        data[j][6] = "MultiCast & BroadCast & UniCast";
                    }
                    // Statistics status comes from the fifth OID, while the Status column above
                    // comes from the fourth. enableBtn_actionPerformed toggles the fourth.
                    if(vbs[j][4].getVariable().toString().equals("1")) {
                        data[j][7] = "enable";
                    }else if(vbs[j][4].getVariable().toString().equals("2")) {
                        data[j][7] = "disable";
                    }
                    // A hit count of "0" is shown as "--"; any other value is shown as returned.
                    if(vbs[j][7].getVariable().toString().equals("0")) {
                        data[j][8] = "--";
                    }else{
                        data[j][8] = vbs[j][7].getVariable().toString();
                    }
                    // Rows are added one at a time as they are converted, so an exception part way
                    // through keeps the rows already added.
                    if(data != null) ((DefaultTableModel)jTable1.getModel()).addRow(data[j]);    
                }
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
        // Both branches re-enable only Refresh and Add; noData does not change the outcome.
        if(noData != 0){   // No data to show
             refreshBtn.setEnabled(true);
             addBtn.setEnabled(true);
        } else {
            refreshBtn.setEnabled(true);
            addBtn.setEnabled(true);
        }
        setNormalCursor();
        refreshBtn.requestFocus();
  }
  /**
   * Switches all five main buttons together. Every call in this class passes false;
   * jTable1_mouseClicked and the result paths re-enable buttons individually.
   */
  public void setBtnState(boolean en){
	refreshBtn.setEnabled(en);
	addBtn.setEnabled(en);
	enableBtn.setEnabled(en);
	deleteBtn.setEnabled(en);
	detailBtn.setEnabled(en);
  } 

  /**
   * Handles a configuration outcome. It re-enables Refresh and Add and shows a timeout or detailed
   * error when the set failed. It then always restarts the query, so the table reflects the device
   * whether or not the set succeeded.
   */
  public void setResult(ConfigResultEvent evt) {
    refreshBtn.setEnabled(true);
    addBtn.setEnabled(true);
	Vector vct = SNMPUtil.getConfigResult(evt);
    if(!SNMPUtil.isConfigSuccess(vct)) {
        if(SNMPUtil.isTimeOut(vct)) {
            SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable"+
                        " or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);    
        } else {
            SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), vct);
        }
    }
    
    // A new query also disables the buttons again and clears jTable1 until run refills it.
    startQueryThread();
    setNormalCursor();
  }
  /**
   * Removes every row of jTable1 while keeping its columns.
   */
  public void clearScreen() {
	((DefaultTableModel)jTable1.getModel()).setRowCount(0);
  }
  
  /**
   * Must run before refreshDlg. That method only falls back to "None" while jTextField12 is still
   * empty, and it appends to jTable2 rather than replacing its rows.
   */
  public void clearDetailDlg() {
      ((DefaultTableModel)jTable2.getModel()).setRowCount(0);
      jTextField3.setText("");
      jTextField4.setText("");
      jTextField5.setText("");
      jTextField6.setText("");
      jTextField7.setText("");
      jTextField8.setText("");
      jTextField9.setText("");
      jTextField10.setText("");
      jTextField11.setText("");
      jTextField12.setText("");
  }
  /**
   * Resets the add dialog to its defaults. The jComboBox3 reset runs that combo's listener, so its
   * order relative to the other combos matters.
   */
  public void clearCfgDlg(){
    // Rule ID defaults to 2, because add() refuses 1.
    jTextField1.setValue(new Integer("2"));
    jTextField2.setText("");
    jComboBox2.setSelectedIndex(0);
    jComboBox4.setSelectedIndex(0);
    jComboBox5.setSelectedIndex(0);
    // setSelectedIndex fires jComboBox3's listener. With index 0 (In) it rebuilds jComboBox1 and
    // forces jComboBox5 to UniCast, disabled, overriding the jComboBox5 reset above.
    jComboBox3.setSelectedIndex(0);
    jComboBox1.setSelectedIndex(0);
  }
    
    public void setBusyCursor() {
        setCursor(UIUtil.getBusyCursor());  
    }
    
    public void setNormalCursor() {
        setCursor(UIUtil.getNormalCursor());
    }

  /**
   * Each call starts a new thread running run(); queryThread keeps a reference only to the newest
   * one.
   */
  public void startQueryThread(){
    isThreadStop = false;
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }
  
/**
 * Sets the stop flag and interrupts the latest query thread, then drops the reference.
 */
public void stopQueryThread(){
    isThreadStop = true;
    if(queryThread != null) {
        queryThread.interrupt();
    }
    queryThread = null;
  }
  /**
   * Shows the panel in a plain frame and hands it to SNMPUtil.initForTest. customInit is not
   * called here, so the dialogs are not created on this path.
   */
  public static void main(String[] args){
    javax.swing.JFrame jf = new javax.swing.JFrame();
    jf.setTitle("Access Control List");
    jf.setSize(400,360);
    FilterRule_Screen s = new FilterRule_Screen();
    jf.getContentPane().add(s);
    jf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    jf.setVisible(true);
    jf.show();
    SNMPUtil.initForTest(s);
  }
  /**
   * Resets the form, then shows the modal dialog. setVisible blocks until OK or Cancel hides it.
   */
  public void addBtn_actionPerformed(ActionEvent e) {
    clearCfgDlg();
    cfgDlg.setVisible(true);
  }
    
  /**
   * Clears the detail fields and sub-rule rows, fills them for the selected rule, then shows the
   * modal dialog. Querying happens on the event thread before the dialog appears.
   */
  public void detailBtn_actionPerformed(ActionEvent e) {
    clearDetailDlg();
	refreshDlg();
    detailDlg.setVisible(true);
  }
  
  /**
   * Copies the selected row into the detail fields, then queries three things: the
   * interface-mapping column, the Ethernet sub-rule table and the IP sub-rule table. It fills
   * jTextField12 and jTable2 with entries for this rule only.
   */
  public void refreshDlg() {
	  // Assumes a row is selected. The Detail button and the double-click path are only reachable
	  // after a click has selected one.
	  int re = jTable1.getSelectedRow();
	  // jTextField3 must be set before the sub-rule loops below, because they compare each row's
	  // rule ID with this text.
	  jTextField3.setText(jTable1.getValueAt(re,0).toString());
	  jTextField4.setText(jTable1.getValueAt(re,1).toString());
	  jTextField5.setText(jTable1.getValueAt(re,2).toString());
	  jTextField6.setText(jTable1.getValueAt(re,3).toString());
	  jTextField7.setText(jTable1.getValueAt(re,4).toString());
	  jTextField8.setText(jTable1.getValueAt(re,5).toString()); 
	  jTextField9.setText(jTable1.getValueAt(re,6).toString());
	  jTextField10.setText(jTable1.getValueAt(re,7).toString());
	  jTextField11.setText(jTable1.getValueAt(re,8).toString());
	  // The mapping table is read as a whole, and the rows for this rule are picked out below.
	  String[] oids = {".1.3.6.1.4.1.4900.1.2.10.10.10.1.4"};
      Object result = miniDslamUtil.queryValues(oids,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      if(result==null||result instanceof SnmpNull){//query failed
          if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
              SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable"+
                    " or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
          }else if(miniDslamUtil.getLastErrorString() != null) {
              SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(),
                    JOptionPane.ERROR_MESSAGE);
          }
          if(miniDslamUtil.getLastErrorString() != null) {
              return;
          }
      }
      SnmpVarBind[][] snmpVB = (SnmpVarBind[][])result;
      if(snmpVB != null && snmpVB.length > 0) {
          for(int i = 0; i < snmpVB.length; i++) {
              // Arcs are read as longs because interface values such as 4294967295 do not fit in
              // an int.
              long[] oidArcs = snmpVB[i][0].getObjectID().toLongArray();
              // In mapping rows, arc 16 holds the rule ID and arc 14 the interface value.
              // chechDelete reads the same positions.
              if(oidArcs[16] == Integer.parseInt(jTable1.getValueAt(re,0).toString())) {
                  // Four reserved interface values become "All ..." labels. Any other value is
                  // shown as its number, and the first matching row ends the loop.
                  if((oidArcs[14] + "").equals("4294967291")) {
                      jTextField12.setText("All CPE interfaces");
                      break;
                  }else if((oidArcs[14] + "").equals("4294967293")) {
                      jTextField12.setText("All Ethernet interfaces");
                      break;
                  }else if((oidArcs[14] + "").equals("4294967294")) {
                      jTextField12.setText("All EOA interfaces");
                      break;
                  }else if((oidArcs[14] + "").equals("4294967295")) {
                      jTextField12.setText("All interfaces");
                      break;
                  }
                  jTextField12.setText(oidArcs[14] + "");
                  break;
              }else{
                  // A non-matching row writes "None". A later matching row overwrites it and then
                  // breaks out of the loop.
                  jTextField12.setText("None");
              }
          }
      }
      // Covers an empty mapping result, where the loop never ran.
      if(jTextField12.getText().equals("")) {
          jTextField12.setText("None");
      }
	  // Twelve Ethernet sub-rule columns: 0 to 3 are the SA and DA from/to byte strings, 4 to 7
	  // the VLAN ID and priority tag from/to values, and 8 to 11 the operator codes for SA, DA,
	  // VLAN ID and priority tag.
	  String[] oids2 = {".1.3.6.1.4.1.4900.1.2.10.10.2.1.3",
						".1.3.6.1.4.1.4900.1.2.10.10.2.1.4",
						".1.3.6.1.4.1.4900.1.2.10.10.2.1.5",
						".1.3.6.1.4.1.4900.1.2.10.10.2.1.6",
						".1.3.6.1.4.1.4900.1.2.10.10.2.1.9",
						".1.3.6.1.4.1.4900.1.2.10.10.2.1.10",
						".1.3.6.1.4.1.4900.1.2.10.10.2.1.11",
						".1.3.6.1.4.1.4900.1.2.10.10.2.1.12",
						".1.3.6.1.4.1.4900.1.2.10.10.2.1.17",
						".1.3.6.1.4.1.4900.1.2.10.10.2.1.18",
						".1.3.6.1.4.1.4900.1.2.10.10.2.1.20",
						".1.3.6.1.4.1.4900.1.2.10.10.2.1.21"
						};
	  // Six IP sub-rule columns: 0 to 3 are the SA and DA from/to values, and 4 and 5 their
	  // operator codes.
	  String[] oids3 = {".1.3.6.1.4.1.4900.1.2.10.10.3.1.3",
						".1.3.6.1.4.1.4900.1.2.10.10.3.1.4",
						".1.3.6.1.4.1.4900.1.2.10.10.3.1.5",
						".1.3.6.1.4.1.4900.1.2.10.10.3.1.6",
						".1.3.6.1.4.1.4900.1.2.10.10.3.1.9",
						".1.3.6.1.4.1.4900.1.2.10.10.3.1.10"
						};
		try{
			Object result2 = miniDslamUtil.queryValues(oids2,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			Object result3 = miniDslamUtil.queryValues(oids3,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			// Both tables are queried before either is checked. One failure with an error string
			// ends the method with neither table's rows added; without an error string the code
			// continues and a null table is skipped.
			if(result2==null||result2 instanceof SnmpNull
					||result3==null||result3 instanceof SnmpNull){//query failed
				if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable"+
							" or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
				}else if(miniDslamUtil.getLastErrorString() != null) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(),
							JOptionPane.ERROR_MESSAGE);
				}
				refreshBtn.setEnabled(true);
				if(miniDslamUtil.getLastErrorString() != null) {
					return;
				}
			}
			SnmpVarBind[][] vbs = (SnmpVarBind[][])result2;
			Object[][] data = new Object[0][4];
			if(vbs != null && vbs.length > 0) {
				data = new Object[vbs.length][4];
				for(int i = 0; i < vbs.length; i++) {
					//jTable2 rule id,sub rule id, rule type ,rule description
					long[] oidArcs = vbs[i][0].getObjectID().toLongArray();
					data[i][0] = oidArcs[14] + "";
					data[i][1] = oidArcs[15] + "";
					data[i][2] = "Ethernet";
					String op1 = "";
					String op2 = "";
					String op3 = "";
					String op4 = "";
					String from1 = "";
					String to1 = "";
					String from2 = "";
					String to2 = "";
					String from3 = "";
					String to3 = "";
					String from4 = "";
					String to4 = "";
					// Each of the first six characters becomes two lowercase hex digits. For
					// example, a character of value 10 gives "a", padded to "0a", so six bytes
					// read like " 00:0a:1b:2c:3d:4e". A string shorter than six characters throws
					// into the silent catch.
					String[] hx = new String[6];
					for(int j = 0; j < 6; j++) {
						hx[j] = Integer.toHexString(vbs[i][0].getVariable().toString().charAt(j));
						if(hx[j].length()==1) {
							hx[j] = "0" + hx[j];
						}
					}
					from1 = " " + hx[0] + ":" + hx[1] + ":" + hx[2] + ":" + hx[3] + ":" + hx[4] + ":" + hx[5];
					for(int j = 0; j < 6; j++) {
						hx[j] = Integer.toHexString(vbs[i][1].getVariable().toString().charAt(j));
						if(hx[j].length()==1) {
							hx[j] = "0" + hx[j];
						}
					}
					to1 = " ~ " + hx[0] + ":" + hx[1] + ":" + hx[2] + ":" + hx[3] + ":" + hx[4] + ":" + hx[5];
					for(int j = 0; j < 6; j++) {
						hx[j] = Integer.toHexString(vbs[i][2].getVariable().toString().charAt(j));
						if(hx[j].length()==1) {
							hx[j] = "0" + hx[j];
						}
					}
					from2 = " " + hx[0] + ":" + hx[1] + ":" + hx[2] + ":" + hx[3] + ":" + hx[4] + ":" + hx[5];
					for(int j = 0; j < 6; j++) {
						hx[j] = Integer.toHexString(vbs[i][3].getVariable().toString().charAt(j));
						if(hx[j].length()==1) {
							hx[j] = "0" + hx[j];
						}
					}
					to2 = " ~ " + hx[0] + ":" + hx[1] + ":" + hx[2] + ":" + hx[3] + ":" + hx[4] + ":" + hx[5];
					from3 = " " + vbs[i][4].getVariable().toString();
					to3 = " ~ " + vbs[i][5].getVariable().toString();
					from4 = " " + vbs[i][6].getVariable().toString();
					to4 = " ~ " + vbs[i][7].getVariable().toString();
					// Operator codes: 1 (equal) and 2 (unequal) keep only the from value, 7 (any)
					// drops both values, and 8 and 9 keep the range. Any other code leaves the
					// operator empty. For example, VLAN code 8 with 10 and 20 gives "VLAN ID in
					// range: 10 ~ 20".
					if(vbs[i][8].getVariable().toString().equals("1")) {
						op1 = "equal:";
						to1 = "";
					}else if(vbs[i][8].getVariable().toString().equals("2")) {
						op1 = "unequal:";
						to1 = "";
					}else if(vbs[i][8].getVariable().toString().equals("7")) {
						op1 = "any";
						from1 = "";
						to1 = "";
					}else if(vbs[i][8].getVariable().toString().equals("8")) {
						op1 = "in range:";
					}else if(vbs[i][8].getVariable().toString().equals("9")) {
						op1 = "out range:";
					}
					if(vbs[i][9].getVariable().toString().equals("1")) {
						op2 = "equal:";
						to2 = "";
					}else if(vbs[i][9].getVariable().toString().equals("2")) {
						op2 = "unequal:";
						to2 = "";
					}else if(vbs[i][9].getVariable().toString().equals("7")) {
						op2 = "any";
						from2 = "";
						to2 = "";
					}else if(vbs[i][9].getVariable().toString().equals("8")) {
						op2 = "in range:";
					}else if(vbs[i][9].getVariable().toString().equals("9")) {
						op2 = "out range:";
					}
					if(vbs[i][10].getVariable().toString().equals("1")) {
						op3 = "equal:";
						to3 = "";
					}else if(vbs[i][10].getVariable().toString().equals("2")) {
						op3 = "unequal:";
						to3 = "";
					}else if(vbs[i][10].getVariable().toString().equals("7")) {
						op3 = "any";
						from3 = "";
						to3 = "";
					}else if(vbs[i][10].getVariable().toString().equals("8")) {
						op3 = "in range:";
					}else if(vbs[i][10].getVariable().toString().equals("9")) {
						op3 = "out range:";
					}
					if(vbs[i][11].getVariable().toString().equals("1")) {
						op4 = "equal:";
						to4 = "";
					}else if(vbs[i][11].getVariable().toString().equals("2")) {
						op4 = "unequal:";
						to4 = "";
					}else if(vbs[i][11].getVariable().toString().equals("7")) {
						op4 = "any";
						from4 = "";
						to4 = "";
					}else if(vbs[i][11].getVariable().toString().equals("8")) {
						op4 = "in range:";
					}else if(vbs[i][11].getVariable().toString().equals("9")) {
						op4 = "out range:";
					}
					
					// Builds one line covering all four conditions, in the order SA, DA, VLAN ID,
					// priority tag.
					data[i][3] = "SA " + op1+from1+to1 + " , DA "+op2+from2+to2+ 
							" , VLAN ID "+op3+from3+to3+ 
							" , Priority Tag " +op4+from4+to4;
					// Every row is converted, but only rows whose rule ID equals jTextField3's
					// text reach jTable2.
					if(data != null && (oidArcs[14] + "").equals(jTextField3.getText())) {
						((DefaultTableModel)jTable2.getModel()).addRow(data[i]);
					}
				}
			}
			// IP rows are appended after the Ethernet rows. c is the number of rows already in
			// jTable2, i runs from c to c+n-1 and seq = i-c indexes vbs2. For example, with c=2
			// and n=3, i takes 2, 3 and 4 while seq takes 0, 1 and 2.
			SnmpVarBind[][] vbs2 = (SnmpVarBind[][])result3;
			Object[][] data2 = new Object[0][4];
			int c = jTable2.getRowCount();
			if(vbs2 != null && vbs2.length > 0) {
				data2 = new Object[vbs2.length + c][4];
				for(int i = c; i < c + vbs2.length; i++) {
					int seq = i - c;
					//jTable2 rule id,sub rule id, rule type ,rule description
					long[] oidArcs = vbs2[seq][0].getObjectID().toLongArray();
					data2[i][0] = oidArcs[14] + "";
					data2[i][1] = oidArcs[15] + "";
					data2[i][2] = "IP";
					String op1 = "";
					String op2 = "";
					String from1 = " " + vbs2[seq][0].getVariable().toString();
					String to1 = " ~ " + vbs2[seq][1].getVariable().toString();
					String from2 = " " + vbs2[seq][2].getVariable().toString();
					String to2 = " ~ " + vbs2[seq][3].getVariable().toString();
					if(vbs2[seq][4].getVariable().toString().equals("1")) {
						op1 = "equal:";
						to1 = "";
					}else if(vbs2[seq][4].getVariable().toString().equals("2")) {
						op1 = "unequal:";
						to1 = "";
					}else if(vbs2[seq][4].getVariable().toString().equals("7")) {
						op1 = "any";
						from1 = "";
						to1 = "";
					}else if(vbs2[seq][4].getVariable().toString().equals("8")) {
						op1 = "in range";
					}else if(vbs2[seq][4].getVariable().toString().equals("9")) {
						op1 = "out range";
					}
					if(vbs2[seq][5].getVariable().toString().equals("1")) {
						op2 = "equal:";
						to2 = "";
					}else if(vbs2[seq][5].getVariable().toString().equals("2")) {
						op2 = "unequal:";
						to2 = "";
					}else if(vbs2[seq][5].getVariable().toString().equals("7")) {
						op2 = "any";
						from2 = "";
						to2 = "";
					}else if(vbs2[seq][5].getVariable().toString().equals("8")) {
						op2 = "in range";
					}else if(vbs2[seq][5].getVariable().toString().equals("9")) {
						op2 = "out range";
					}
					// IP conditions cover only SA and DA, with the same operator codes as the
					// Ethernet rows.
					data2[i][3] = "SA "+op1+from1+to1 + " , DA "+op2+from2+to2;
					if(data2 != null && (oidArcs[14] + "").equals(jTextField3.getText())) {
						((DefaultTableModel)jTable2.getModel()).addRow(data2[i]);
					}
				}
			}
		}catch(Exception e2){
		}
	  
  }
  /**
   * Hides the detail dialog. Its fields stay filled until the next clearDetailDlg.
   */
  public void closeBtn_actionPerformed(ActionEvent e) {
    detailDlg.setVisible(false);    
  }
    
  /**
   * Hides the add dialog without writing anything to the device.
   */
  public void cancelBtn_actionPerformed(ActionEvent e) {
    cfgDlg.setVisible(false);
  }
    
  /**
   * Starts another background reload of jTable1.
   */
  public void refreshBtn_actionPerformed(ActionEvent e) {
    startQueryThread();
  }
    
  /**
   * Enables the priority combo only for the two priority actions. It dereferences the selected
   * item, which is why jComboBox3_actionPerformed detaches this listener while the list is empty.
   */
  public void jComboBox1_actionPerformed(ActionEvent e) {
    if((jComboBox1.getSelectedItem().toString()).equals("set priority") ||
        (jComboBox1.getSelectedItem().toString()).equals("retag priority")) {
        jComboBox4.setEnabled(true);
    }else{
        jComboBox4.setEnabled(false);
    }
  }
  
  /**
   * Index 0 (In) offers eight actions and fixes packet type to UniCast, disabled. Index 1 (Out)
   * offers four actions without priority options and enables packet type from MultiCast.
   * jComboBox1 is then reselected so its listener updates jComboBox4.
   */
  public void jComboBox3_actionPerformed(ActionEvent e) {
    if(jComboBox3.getSelectedIndex() == 0) {
		jComboBox5.setEnabled(false);
		jComboBox5.setSelectedIndex(2);
        // The listener is removed while items are removed and re-added, so
        // jComboBox1_actionPerformed never sees a null selection. Re-adding it before
        // setSelectedIndex(0) lets that final selection through.
        jComboBox1.removeActionListener(action1);
        jComboBox1.removeAllItems();
        jComboBox1.addItem("drop");
        jComboBox1.addItem("allow");
        jComboBox1.addItem("set priority");
        jComboBox1.addItem("send to control");
        jComboBox1.addItem("retag priority");
        jComboBox1.addItem("copy to control");
        jComboBox1.addItem("go to next rule");
        jComboBox1.addItem("forward exit");
        jComboBox1.addActionListener(action1);
        jComboBox1.setSelectedIndex(0);
    }else if(jComboBox3.getSelectedIndex() == 1){
		jComboBox5.setEnabled(true);
		jComboBox5.setSelectedIndex(0);
        jComboBox1.removeActionListener(action1);
        jComboBox1.removeAllItems();
        jComboBox1.addItem("drop");
        jComboBox1.addItem("allow");
        jComboBox1.addItem("go to next rule");
        jComboBox1.addItem("forward exit");
        jComboBox1.addActionListener(action1);
        jComboBox1.setSelectedIndex(0);
    }
    
  }
  
  public void jTable1_focusGained(FocusEvent e) {

  }
  /**
   * After confirmation, deletes the selected rule unless chechDelete finds it still referenced.
   * The delete is a single write of 6 to the rule's row-status column (.12), the same column add()
   * writes 4 and 1 to.
   */
  public void delete() {
	if(JOptionPane.showConfirmDialog(UIUtil.getWindow(this), "Are you sure to delete?", "Filter Rule",
			JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == JOptionPane.YES_OPTION) {
		setBusyCursor();
		setBtnState(false);
		// Assumes a selected row; Delete is only enabled after jTable1_mouseClicked sees one.
		int re = jTable1.getSelectedRow();
		String s = jTable1.getValueAt(re,0).toString();
		if(chechDelete(s)) {
			setNormalCursor();
			refreshBtn.setEnabled(true);
			addBtn.setEnabled(true);
			// Only Refresh and Add are restored here, so the row buttons stay off until another
			// row click.
			showMessage("Please delete this Rule's Sub Rule and Mapping Table first!",this);
			return;
			
		}else{
			SnmpVar[] si = new SnmpVar[1];
			si[0] = new SnmpInt(6);
			String[] sv = new String[1];
			sv[0] = ".1.3.6.1.4.1.4900.1.2.10.10.1.1.12." + s;
			try {
				// The outcome arrives in setResult, which re-enables buttons and reloads the
				// table.
				miniDslamUtil.setValues(sv, si, SNMPUtil.SET_MULTIPLE_VALUE, "Filter Rule Delete");
			}catch(Exception e) {
				// On an exception only the cursor is reset, and every button stays disabled.
				setNormalCursor();
			}
		}
	}
  }
  /**
   * Returns true if any of the three tables still references rule s. The first two tables key the
   * rule ID at OID position 14, the mapping table at position 16. Any exception or query failure
   * counts as a reference, so the rule is not deleted unchecked.
   */
  public boolean chechDelete(String s) {
	// These columns are used only to find rows whose OID index carries rule s: the Ethernet and IP
	// sub-rule tables and the mapping table.
	String[] oids = {".1.3.6.1.4.1.4900.1.2.10.10.2.1.25"};
	String[] oids2 = {".1.3.6.1.4.1.4900.1.2.10.10.3.1.16"};
	String[] oids3 = {".1.3.6.1.4.1.4900.1.2.10.10.10.1.5"};
	try {
		Object result = miniDslamUtil.queryValues(oids,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
		if(queryFailed(result)) {
			return true;
		}
		Object result2 = miniDslamUtil.queryValues(oids2,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
		if(queryFailed(result2)) {
			return true;
		}
		Object result3 = miniDslamUtil.queryValues(oids3,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
		if(queryFailed(result3)) {
			return true;
		}
		// A null or SnmpNull result that queryFailed let through becomes null here, which counts
		// as no references in that table.
		SnmpVarBind[][] vbs1 = result instanceof SnmpVarBind[][] ? (SnmpVarBind[][])result : null;
		SnmpVarBind[][] vbs2 = result2 instanceof SnmpVarBind[][] ? (SnmpVarBind[][])result2 : null;
		SnmpVarBind[][] vbs3 = result3 instanceof SnmpVarBind[][] ? (SnmpVarBind[][])result3 : null;
		if(vbs1 != null && vbs1.length > 0) {
			for(int i = 0; i < vbs1.length; i++) {
				long[] oidArcs = vbs1[i][0].getObjectID().toLongArray();
				if((oidArcs[14] + "").equals(s)) {
					return true;
				}
			}
		}
		if(vbs2 != null && vbs2.length > 0) {
			for(int i = 0; i < vbs2.length; i++) {
				long[] oidArcs = vbs2[i][0].getObjectID().toLongArray();
				if((oidArcs[14] + "").equals(s)) {
					return true;
				}
			}
		}
		if(vbs3 != null && vbs3.length > 0) {
			for(int i = 0; i < vbs3.length; i++) {
				long[] oidArcs = vbs3[i][0].getObjectID().toLongArray();
				// The mapping table keys the rule at arc 16, as in refreshDlg.
				if((oidArcs[16] + "").equals(s)) {
					return true;
				}
			}
		}else{
			// An empty mapping table returns false at once, the same result as falling through to
			// the end.
			return false;
		}
	}catch(Exception e2) {
		e2.printStackTrace();
		return true;
	}
	return false;
  }

  /**
   * True only when there is no usable result and SNMPUtil recorded an error string. A failure
   * without an error string is treated as an empty table.
   */
  private boolean queryFailed(Object obj) {
	return (obj == null || obj instanceof SnmpNull) && miniDslamUtil.getLastErrorString() != null;
  }
  public void deleteBtn_actionPerformed(ActionEvent e) {
    delete();
  }
  
  /**
   * A confirm dialog with DEFAULT_OPTION acts as a single-button warning box. Its return value is
   * ignored, and it blocks until dismissed.
   */
  public void showMessage(String msg,JPanel jp) {
	JOptionPane.showConfirmDialog(
            UIUtil.getWindow(jp),
            msg, "Filter Rule",
            JOptionPane.DEFAULT_OPTION,
            JOptionPane.WARNING_MESSAGE, null);    
  }
    
  public void okBtn_actionPerformed(ActionEvent e) {
	add();
  }
  /**
   * Validates the form, maps each selection to its numeric code, and writes a new rule as six
   * column values with ".<id>" appended. The dialog is closed straight away; the outcome comes
   * through setResult.
   */
  public void add() {
	String id = jTextField1.getValue().toString();
	
	// Probes the action column for this ID; any non-null return counts as an existing rule.
	Object result = miniDslamUtil.queryValues(".1.3.6.1.4.1.4900.1.2.10.10.1.1.2." + id);
	if(result!=null) {
		showMessage("This Rule ID is existed!",cfgPanel);
		return;
	}
	// ID 1 is rejected separately, since the check above only catches IDs already present.
	if(jTextField1.getValue().toString().equals("1")) {
		showMessage("The value of Rule ID should be between 2~300!",cfgPanel);
		return;
	}
	// Description must be 1 to 64 characters; both bounds are checked before any write.
	if(jTextField2.getText().length() == 0) {
		showMessage("The value of Rule Description is empty!",cfgPanel);
		return;
	}
	if(jTextField2.getText().length() > 64) {
		showMessage("The value of Rule Description is too long!",cfgPanel);
		return;
	}
	setBusyCursor();
	setBtnState(false);
	int a = 0;
	// Labels map to codes 1 to 6, 8 and 9, the same codes run decodes. Code 7 has no entry here.
	if(jComboBox1.getSelectedItem().toString().equals("drop")) {
	  a = 1;
	}
	if(jComboBox1.getSelectedItem().toString().equals("allow")) {
	  a = 2;
	}
	if(jComboBox1.getSelectedItem().toString().equals("set priority")) {
	  a = 3;
	}
	if(jComboBox1.getSelectedItem().toString().equals("send to control")) {
	  a = 4;
	}
	if(jComboBox1.getSelectedItem().toString().equals("retag priority")) {
	  a = 5;
	}
	if(jComboBox1.getSelectedItem().toString().equals("copy to control")) {
	  a = 6;
	}
	if(jComboBox1.getSelectedItem().toString().equals("go to next rule")) {
	  a = 8;
	}
	if(jComboBox1.getSelectedItem().toString().equals("forward exit")) {
	  a = 9;
	}
	String des = jTextField2.getText();
	// Priority stays 0 when jComboBox4 is disabled; it is sent only in the second branch below.
	int pri = 0;
	if(jComboBox4.isEnabled()) {
	    pri = jComboBox4.getSelectedIndex();
	}
	int sts = 0;
	if(jComboBox2.getSelectedIndex() == 0) {
	    sts = 1;
	}else if(jComboBox2.getSelectedIndex() == 1) {
	    sts = 2;
	}
	int dir = 0;
	if(jComboBox3.getSelectedIndex() == 0) {
	    dir = 1;
	}else if(jComboBox3.getSelectedIndex() == 1) {
	    dir = 2;
	}
	// Packet-type strings follow jComboBox5's item order: 0 MultiCast, 1 BroadCast, 2 UniCast,
	// then the combinations in list order.
	String bit = "";
	if(jComboBox5.getSelectedIndex() == 0) {
		bit = "80:";
	}else if(jComboBox5.getSelectedIndex() == 1) {
		bit = "40:";
	}else if(jComboBox5.getSelectedIndex() == 2) {
		bit = "20:";
	}else if(jComboBox5.getSelectedIndex() == 3) {
		bit = "C0:";
	}else if(jComboBox5.getSelectedIndex() == 4) {
		bit = "60:";
	}else if(jComboBox5.getSelectedIndex() == 5) {
		bit = "A0:";
	}else if(jComboBox5.getSelectedIndex() == 6) {
		bit = "E0:";
	}
	try{
	    // The branch follows which combos are enabled. Direction In with a non-priority action
	    // takes the first branch, In with set or retag priority the second, and Out the third.
	    // Both combos enabled does not arise, because Out lists no priority actions.
	    if(!jComboBox4.isEnabled() && !jComboBox5.isEnabled()) {
    		// Writes 4 to row status (.12) first, then description, action, statistics status and
    		// direction, and finally 1 to row status again.
    		SnmpVar[] si = new SnmpVar[6];
    		si[0] = new SnmpInt(4);//Status
    		si[1] = new SnmpString(des);//Description
    		si[2] = new SnmpInt(a);
    		si[3] = new SnmpInt(sts);
    		si[4] = new SnmpInt(dir);
    		si[5] = new SnmpInt(1);
    		String[] sv = new String[6];
    		sv[0] = ".1.3.6.1.4.1.4900.1.2.10.10.1.1.12." + id;
    		sv[1] = ".1.3.6.1.4.1.4900.1.2.10.10.1.1.3." + id;
    		sv[2] = ".1.3.6.1.4.1.4900.1.2.10.10.1.1.2." + id;
    		sv[3] = ".1.3.6.1.4.1.4900.1.2.10.10.1.1.6." + id;
    		sv[4] = ".1.3.6.1.4.1.4900.1.2.10.10.1.1.8." + id;
    		sv[5] = ".1.3.6.1.4.1.4900.1.2.10.10.1.1.12." + id;
    		miniDslamUtil.setValues(sv, si, SNMPUtil.SET_MULTIPLE_VALUE, "Filter Rule Add");
    	}else if(jComboBox4.isEnabled() && !jComboBox5.isEnabled()) {
    	    // Writes 4 to row status, then description, priority (.4), action, statistics status
    	    // and direction. No final row-status write follows.
    	    SnmpVar[] si = new SnmpVar[6];
            si[0] = new SnmpInt(4);
            si[1] = new SnmpString(des);
            si[2] = new SnmpInt(pri);
            si[3] = new SnmpInt(a);
            si[4] = new SnmpInt(sts);
            si[5] = new SnmpInt(dir);
            String[] sv = new String[6];
            sv[0] = ".1.3.6.1.4.1.4900.1.2.10.10.1.1.12." + id;
            sv[1] = ".1.3.6.1.4.1.4900.1.2.10.10.1.1.3." + id;
            sv[2] = ".1.3.6.1.4.1.4900.1.2.10.10.1.1.4." + id;
            sv[3] = ".1.3.6.1.4.1.4900.1.2.10.10.1.1.2." + id;
            sv[4] = ".1.3.6.1.4.1.4900.1.2.10.10.1.1.6." + id;
            sv[5] = ".1.3.6.1.4.1.4900.1.2.10.10.1.1.8." + id;
            miniDslamUtil.setValues(sv, si, SNMPUtil.SET_MULTIPLE_VALUE, "Filter Rule Add");
    	}else if(!jComboBox4.isEnabled() && jComboBox5.isEnabled()) {
    	    // Writes 4 to row status, then description, action, statistics status, direction and
    	    // the packet-type bitmap (.10). No final row-status write follows.
    	    SnmpVar[] si = new SnmpVar[6];
            si[0] = new SnmpInt(4);
            si[1] = new SnmpString(des);
            si[2] = new SnmpInt(a);
            si[3] = new SnmpInt(sts);
            si[4] = new SnmpInt(dir);
            si[5] = new ProfileListBitmap(bit);
            String[] sv = new String[6];
            sv[0] = ".1.3.6.1.4.1.4900.1.2.10.10.1.1.12." + id;
            sv[1] = ".1.3.6.1.4.1.4900.1.2.10.10.1.1.3." + id;
            sv[2] = ".1.3.6.1.4.1.4900.1.2.10.10.1.1.2." + id;
            sv[3] = ".1.3.6.1.4.1.4900.1.2.10.10.1.1.6." + id;
            sv[4] = ".1.3.6.1.4.1.4900.1.2.10.10.1.1.8." + id;
            sv[5] = ".1.3.6.1.4.1.4900.1.2.10.10.1.1.10." + id;
            miniDslamUtil.setValues(sv, si, SNMPUtil.SET_MULTIPLE_VALUE, "Filter Rule Add");
    	}
	}catch(Exception e) {
		// On an exception only the cursor is reset, and the buttons stay disabled.
		setNormalCursor();
	}
	// Hidden whether or not the write succeeded; setResult later reports the outcome.
	cfgDlg.setVisible(false);
  }
  /**
   * Enables the row buttons only while a row is selected. A double click opens the detail dialog
   * for that row.
   */
  public void jTable1_mouseClicked(MouseEvent e) {
    if(jTable1.getSelectedRow() != -1) {
        enableBtn.setEnabled(true);
        deleteBtn.setEnabled(true);
        detailBtn.setEnabled(true);
    }else{
        enableBtn.setEnabled(false);
        deleteBtn.setEnabled(false);
        detailBtn.setEnabled(false);
    }
    if(e.getClickCount() >= 2) {
        detailBtn_actionPerformed(null);
    }
  }
    
  /**
   * Flips the selected rule's status column (.5). A row showing "disable" writes 1 and any other
   * status writes 2, so "enable" becomes 2. The table updates when setResult reloads it.
   */
  public void enableBtn_actionPerformed(ActionEvent e) {
    setBusyCursor();
    setBtnState(false);
    int re = jTable1.getSelectedRow();
    String s = jTable1.getValueAt(re,0).toString();
    // Column 4 is the Status column that run fills from the same .5 column.
    String s1 = jTable1.getValueAt(re,4).toString();
    SnmpVar[] ss = new SnmpVar[1];
    if(s1.equals("disable")) {
        ss[0] = new SnmpInt(1);
    }else{
        ss[0] = new SnmpInt(2);
    }
    String[] sv = new String[1];
    sv[0] = ".1.3.6.1.4.1.4900.1.2.10.10.1.1.5." + s;
	try {
	    miniDslamUtil.setValues(sv, ss, SNMPUtil.SET_MULTIPLE_VALUE, "Enable Filter Rule");
	}catch(Exception ex) {
	    setNormalCursor();
	}
  }
}
/**
 * Forwards Refresh clicks to refreshBtn_actionPerformed.
 */
class FilterRule_Screen_refreshBtn_actionAdapter implements java.awt.event.ActionListener {
    FilterRule_Screen adaptee;

    FilterRule_Screen_refreshBtn_actionAdapter(FilterRule_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);    
    }
}
/**
 * Forwards Add clicks, which open the add dialog.
 */
class FilterRule_Screen_addBtn_actionAdapter implements java.awt.event.ActionListener {
    FilterRule_Screen adaptee;

    FilterRule_Screen_addBtn_actionAdapter(FilterRule_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.addBtn_actionPerformed(e);    
    }
}
/**
 * Forwards Detail clicks to detailBtn_actionPerformed.
 */
class FilterRule_Screen_detailBtn_actionAdapter implements java.awt.event.ActionListener {
    FilterRule_Screen adaptee;

    FilterRule_Screen_detailBtn_actionAdapter(FilterRule_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.detailBtn_actionPerformed(e);    
    }
}
/**
 * Forwards the detail dialog's Close click.
 */
class FilterRule_Screen_closeBtn_actionAdapter  implements java.awt.event.ActionListener {
    FilterRule_Screen adaptee;

    FilterRule_Screen_closeBtn_actionAdapter(FilterRule_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.closeBtn_actionPerformed(e);    
    }
}
/**
 * Forwards the add dialog's Cancel click.
 */
class FilterRule_Screen_cancelBtn_actionAdapter  implements java.awt.event.ActionListener {
    FilterRule_Screen adaptee;

    FilterRule_Screen_cancelBtn_actionAdapter(FilterRule_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.cancelBtn_actionPerformed(e);    
    }
}
/**
 * Forwards the add dialog's OK click, which runs add().
 */
class FilterRule_Screen_okBtn_actionAdapter  implements java.awt.event.ActionListener {
    FilterRule_Screen adaptee;

    FilterRule_Screen_okBtn_actionAdapter(FilterRule_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.okBtn_actionPerformed(e);    
    }
}
/**
 * Forwards Delete clicks to the confirmation and reference check in delete().
 */
class FilterRule_Screen_deleteBtn_actionAdapter  implements java.awt.event.ActionListener {
    FilterRule_Screen adaptee;

    FilterRule_Screen_deleteBtn_actionAdapter(FilterRule_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.deleteBtn_actionPerformed(e);    
    }
}
/**
 * Stored as action1 so jComboBox3_actionPerformed can detach and re-attach it.
 */
class FilterRule_Screen_jComboBox1_actionAdapter implements java.awt.event.ActionListener {
    FilterRule_Screen adaptee;

    FilterRule_Screen_jComboBox1_actionAdapter(FilterRule_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jComboBox1_actionPerformed(e);    
    }
}
/**
 * Stored as action3 and attached in customInit, after the direction items have been added.
 */
class FilterRule_Screen_jComboBox3_actionAdapter implements java.awt.event.ActionListener {
    FilterRule_Screen adaptee;

    FilterRule_Screen_jComboBox3_actionAdapter(FilterRule_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jComboBox3_actionPerformed(e);    
    }
}
/**
 * Forwards focus gains on jTable1; focus loss is ignored.
 */
class FilterRule_Screen_jTable1_focusAdapter  implements java.awt.event.FocusListener {
    FilterRule_Screen adaptee;

    FilterRule_Screen_jTable1_focusAdapter(FilterRule_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void focusGained(FocusEvent e) {
        adaptee.jTable1_focusGained(e);   
    }

    public void focusLost(FocusEvent e) {
    }
}
/**
 * Forwards only mouse clicks on jTable1; the other mouse events are ignored.
 */
class FilterRule_Screen_jTable1_mouseAdapter implements java.awt.event.MouseListener {
    FilterRule_Screen adaptee;

    FilterRule_Screen_jTable1_mouseAdapter(FilterRule_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void mouseClicked(MouseEvent e) {
        adaptee.jTable1_mouseClicked(e);    
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    public void mousePressed(MouseEvent e) {
    }

    public void mouseReleased(MouseEvent e) {
    }
}
/**
 * Forwards Enable / Disable clicks to the status toggle.
 */
class FilterRule_Screen_enableBtn_actionAdapter  implements java.awt.event.ActionListener {
    FilterRule_Screen adaptee;

    FilterRule_Screen_enableBtn_actionAdapter(FilterRule_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.enableBtn_actionPerformed(e);    
    }
}
