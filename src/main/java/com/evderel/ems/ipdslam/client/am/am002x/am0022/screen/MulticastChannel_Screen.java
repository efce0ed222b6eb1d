/*
 * Shows and edits the single multicast channel entry of one DSL line card port, read from and
 * written to the device over SNMP through miniDslamUtil. setProperties must run before customInit,
 * which builds the dialogs, selects the slot and port given in the properties and starts the first
 * query. The query runs as run on a background thread, clears jTable1 and adds at most one row for
 * the port in the top slot and port combos. Add, Modify and Delete send SNMP sets whose results
 * come back asynchronously to setResult, which re-enables the buttons and queries again. The wait,
 * error and CONFIG_ACTION fields let add and modify block on a MAC limit check until setResult
 * reports it, and isOAMTest routes a loopback test result to its own message.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.AdminStatusCellRenderer;
import com.evderel.ems.ipdslam.client.am.amcommon.util.PvcCheck;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;
import com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.XDSLTVChannelProfile;

/**
 * Runnable supplies the table query that startQueryThread runs on a new thread each time.
 * ConfigResultListener supplies setResult, which jbInit registers with miniDslamUtil, so every
 * setValues call made here reports back through it. Most UI fields are package visible and are
 * wired once in jbInit; the dialogs that hold cfgPanel, oamPanel and the two profile panels are
 * built later, in customInit.
 */
public class MulticastChannel_Screen extends JPanel implements CustomInterface,Runnable, ConfigResultListener {
    /**
     * Set to true by add and modify just before the MAC limit check is sent; setResult sets it
     * back to false only when that check succeeds, and waitForResponce polls it.
     */
    private boolean wait = false;
    /**
     * Set by setResult when the MAC limit check fails, which makes waitForResponce return false at
     * once. run declares a local of the same name, so the table query never reads or writes this
     * field.
     */
    private boolean error = false;
    /**
     * The value "Check PVC" makes setResult treat the next result as the MAC limit check;
     * setResult resets it to "" after handling that result, so later results take the normal path.
     */
    private String CONFIG_ACTION = "";
    /**
     * Two listener objects kept as fields so that add can detach them while it moves the selection
     * of jComboBox2 and jComboBox3, then reattach exactly these instances.
     */
    MulticastChannel_Screen_jComboBox2_actionAdapter action1 = new MulticastChannel_Screen_jComboBox2_actionAdapter(this);
    MulticastChannel_Screen_jComboBox2_actionAdapter action2 = new MulticastChannel_Screen_jComboBox2_actionAdapter(this);

    /**
     * Both come from the "cardIndex" and "portIndex" properties in customInit and are 1-based;
     * only 1 to 14 and 1 to 48 select a matching combo item.
     */
    private int cardIndex;
    private int portIndex;

    Properties props = null;

    /**
     * Cleared by startQueryThread and set by stopQueryThread; run checks it once, before it sends
     * the query.
     */
    boolean isThreadStop = false;
    /**
     * Read-only view of one channel of a service profile, filled on a worker thread when
     * profilePanel's detail button is pressed.
     */
    XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
    JDialog profileDlg4 = null;
    JDialog oamDlg = null;
    JDialog profileDlg = null;
    JDialog cfgDlg = null;
    private boolean isProfileQueryEnd = false;
    private boolean isQueryEnd = false;
    /**
     * actionType holds one of these two values; okCfgBtn_actionPerformed reads it to call add or
     * modify.
     */
    public static final int ADD = 1;
    public static final int MODIFY = 2;
    private int actionType = ADD;
    /**
     * True only between oamTest sending its set and setResult handling the result, so that result
     * is shown as a loopback test outcome instead of triggering a table refresh.
     */
    private boolean isOAMTest = false;
    /**
     * Filled by setProperties and handed to miniDslamUtil in customInit and to each CommitDialog.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    /**
     * Created in jbInit with the applet field, which is still null when the no-argument
     * constructor is used.
     */
    private SNMPUtil miniDslamUtil = null;
    private Thread queryThread = null;
    ImageIcon enable = new ImageIcon(IPDSLAMConstants.dir + "/icons/Enable.png");
    ImageIcon disable = new ImageIcon(IPDSLAMConstants.dir + "/icons/Disable.png");
    /**
     * Five columns of the channel table; run appends the port index to each, and the values come
     * back in this order as VPI, VCI, VLAN, profile name and status. Column .4, the channel limit
     * that add writes, is not part of this list and is read by refreshdlg instead.
     */
    private String[] queryOIDList={".1.3.6.1.4.1.3646.1300.101.5.2.1.1",".1.3.6.1.4.1.3646.1300.101.5.2.1.2",
                                   ".1.3.6.1.4.1.3646.1300.101.5.2.1.3",".1.3.6.1.4.1.3646.1300.101.5.2.1.5",
                                   ".1.3.6.1.4.1.3646.1300.101.5.2.1.6"};
    private String[] profileOIDList={".1.3.6.1.4.1.3646.1300.101.5.1.1.2",".1.3.6.1.4.1.3646.1300.101.5.1.1.3",
                                     ".1.3.6.1.4.1.3646.1300.101.5.1.1.4"};

    /**
     * Dialog content that lists the channels of the selected service profile;
     * jButton1_actionPerformed fills it.
     */
    XDSLMulticastServiceProfile profilePanel = new XDSLMulticastServiceProfile();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTable jTable1 = new JTable();
    JButton deleteBtn = new JButton();
    JButton addBtn = new JButton();
    JButton modifyBtn = new JButton();
    JButton detailsBtn = new JButton();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
            JPanel cfgPanel = new JPanel();
            BorderLayout borderLayout3 = new BorderLayout();
            JPanel jPanel3 = new JPanel();
            JPanel jPanel5 = new JPanel();
            JButton cancelCfgBtn = new JButton();
            JButton okCfgBtn = new JButton();
            Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    Border border3 = new TitledBorder(border2, "Ethernet over ATM");
    JLabel jLabel1 = new JLabel();
              JLabel jLabel2 = new JLabel();
              JLabel jLabel3 = new JLabel();
              JLabel jLabel4 = new JLabel();
              JLabel jLabel5 = new JLabel();
              JLabel jLabel6 = new JLabel();
              JComboBox shelfCb = new JComboBox();
              JComboBox slotCb = new JComboBox();
              JComboBox portCb = new JComboBox();
              /**
               * The add dialog resets VPI, VLAN ID, VCI and Channel Limit to 0, 1, 32 and 1, the
               * first argument each spinner is built with here.
               */
              JSpinner vpiSpin = new NumberJSpinner(0,0,255,1,"VPI");
              JSpinner vlanidSpin = new NumberJSpinner(1,1,4094,1,"VLAN ID");
    JSpinner vciSpin = new NumberJSpinner(32, 32, 65535, 1, "VCI");
        JTabbedPane jTabbedPane1 = new JTabbedPane();
        JPanel jPanel4 = new JPanel();
        JPanel jPanel6 = new JPanel();
        JLabel jLabel7 = new JLabel();
        JSpinner countSpin = new NumberJSpinner(1, 1, 5, 1, "Channel Limit");
        GridBagLayout gridBagLayout2 = new GridBagLayout();
        /**
         * The seven column headers of jTable1; initTable looks columns up by these names, and the
         * loop in jbInit gives index 6, Status, its own renderer.
         */
        String[] columnName1 = {"No.", "Slot-Port", "VPI", "VCI", "VLAN", "Multicast Service Profile", "Status"};
    JButton exportBtn = new JButton();
    JButton refreshBtn = new JButton();
        JPanel jPanel7 = new JPanel();
        JLabel jLabel8 = new JLabel();
        JLabel jLabel9 = new JLabel();
        JLabel jLabel10 = new JLabel();
    /**
     * Shelf combo: it only ever holds "1", is disabled, and customInit hides it.
     */
    JComboBox jComboBox1 = new JComboBox();
    /**
     * Slot combo: item i-1 is Card(i) for cards 1 to 14, so code converts a selected index to a
     * card number by adding 1.
     */
    JComboBox jComboBox2 = new JComboBox();
    /**
     * Port combo: item i-1 is Port(i) for ports 1 to 48.
     */
    JComboBox jComboBox3 = new JComboBox();
    FlowLayout flowLayout1 = new FlowLayout();
    JLabel jLabel11 = new JLabel();
    JComboBox profileCb = new JComboBox();
    JButton jButton1 = new JButton();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    JPanel oamPanel = new JPanel();
    BorderLayout borderLayout4 = new BorderLayout();
        JPanel jPanel8 = new JPanel();
        JPanel jPanel9 = new JPanel();
    JButton testBtn = new JButton();
    JButton jButton3 = new JButton();
    GridLayout gridLayout1 = new GridLayout();
        JPanel jPanel10 = new JPanel();
        JPanel jPanel11 = new JPanel();
        Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    Border border5 = new TitledBorder(border4, "Virtual Channel");
        Border border6 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    Border border7 = new TitledBorder(border6, "Loopback OAM Cell Type");
    JLabel jLabel12 = new JLabel();
    JLabel jLabel13 = new JLabel();
    JTextField jTextField1 = new JTextField();
    JTextField jTextField2 = new JTextField();
    GridBagLayout gridBagLayout4 = new GridBagLayout();
    JRadioButton jRadioButton1 = new JRadioButton();
    JRadioButton jRadioButton2 = new JRadioButton();
    JRadioButton jRadioButton3 = new JRadioButton();
    ButtonGroup buttonGroup1 = new ButtonGroup();
        GridBagLayout gridBagLayout5 = new GridBagLayout();
        JButton oamTestBtn = new JButton();
        JButton commitBtn = new JButton();
        JLabel jLabel14 = new JLabel();
        JRadioButton jRadioButton4 = new JRadioButton();
        JRadioButton jRadioButton5 = new JRadioButton();
        ButtonGroup buttonGroup2 = new ButtonGroup();
        GridBagLayout gridBagLayout1 = new GridBagLayout();

/**
 * Used by main; jbInit then creates miniDslamUtil with a null applet.
 */
public MulticastChannel_Screen() {
        try {
            jbInit();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * The applet is stored before jbInit runs because jbInit passes this field to the new
     * SNMPUtil.
     */
    public MulticastChannel_Screen(Applet applet) {
            this.applet = applet;
        try {
            jbInit();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Builds three panels: the main panel with the table and buttons, cfgPanel for the add and
     * modify dialog, and oamPanel for the loopback test. It also wires every button to its adapter
     * and creates miniDslamUtil. The JDialogs that show cfgPanel, oamPanel and the profile panels
     * are created later, in customInit, because they need the window this panel sits in.
     */
    private void jbInit() throws Exception {
        setLayout(borderLayout1);
        jPanel1.setLayout(borderLayout2);
        deleteBtn.setText("Delete");
        deleteBtn.addKeyListener(new MulticastChannel_Screen_deleteBtn_keyAdapter(this));
        // Delete, Modify and Detail start disabled; jTable1_focusGained enables them once a row is
        // selected.
        deleteBtn.setEnabled(false);
        deleteBtn.addActionListener(new MulticastChannel_Screen_deleteBtn_actionAdapter(this));
        addBtn.setText("Add");
        addBtn.addKeyListener(new MulticastChannel_Screen_addBtn_keyAdapter(this));
        addBtn.addActionListener(new MulticastChannel_Screen_addBtn_actionAdapter(this));
        modifyBtn.setText("Modify");
        modifyBtn.addKeyListener(new MulticastChannel_Screen_modifyBtn_keyAdapter(this));
        modifyBtn.setEnabled(false);
        modifyBtn.addActionListener(new MulticastChannel_Screen_modifyBtn_actionAdapter(this));
        detailsBtn.setText("Detail");
        detailsBtn.addKeyListener(new MulticastChannel_Screen_detailsBtn_keyAdapter(this));
        detailsBtn.setEnabled(false);
        detailsBtn.addActionListener(new MulticastChannel_Screen_showBtn_actionAdapter(this));
        jPanel1.setBorder(border1);
        jPanel2.setBorder(border1);
        cfgPanel.setLayout(borderLayout3);
        cancelCfgBtn.setText("Cancel");
        cancelCfgBtn.addKeyListener(new MulticastChannel_Screen_cancelCfgBtn_keyAdapter(this));
        cancelCfgBtn.addActionListener(new MulticastChannel_Screen_cancelCfgBtn_actionAdapter(this));
        okCfgBtn.setText("OK");
        okCfgBtn.addKeyListener(new MulticastChannel_Screen_okCfgBtn_keyAdapter(this));
        okCfgBtn.addActionListener(new MulticastChannel_Screen_okCfgBtn_actionAdapter(this));
        jPanel5.setBorder(border1);
        jPanel3.setBorder(border3);
        jPanel3.setPreferredSize(new Dimension(10, 260));
        jPanel3.setLayout(gridBagLayout1);
        jLabel1.setText("Shelf: ");
        jLabel2.setText("Slot: ");
        jLabel3.setText("Port: ");
        jLabel4.setText("VPI: ");
        jLabel5.setText("VCI: ");
        jLabel6.setText("VLAN ID: ");
        shelfCb.setMinimumSize(new Dimension(29, 22));
        shelfCb.setPreferredSize(new Dimension(29, 22));
        slotCb.setMinimumSize(new Dimension(29, 22));
        slotCb.setPreferredSize(new Dimension(29, 22));
        portCb.setMinimumSize(new Dimension(29, 22));
        portCb.setPreferredSize(new Dimension(29, 22));
        jTabbedPane1.setBorder(border1);
        jTabbedPane1.setPreferredSize(new Dimension(9, 250));
        jPanel4.setBorder(null);
        jPanel4.setLayout(gridBagLayout3);
        jPanel6.setLayout(gridBagLayout2);
        jLabel7.setText("Channel Limit: ");
        exportBtn.setText("Export");
        exportBtn.addKeyListener(new MulticastChannel_Screen_exportBtn_keyAdapter(this));
        exportBtn.addActionListener(new MulticastChannel_Screen_exportBtn_actionAdapter(this));
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new MulticastChannel_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new MulticastChannel_Screen_refreshBtn_actionAdapter(this));
        jLabel8.setText("Port: ");
        jLabel9.setText("Slot: ");
        jLabel10.setText("Shelf: ");
        jPanel7.setLayout(flowLayout1);
        flowLayout1.setAlignment(FlowLayout.LEFT);
        jComboBox1.setPreferredSize(new Dimension(100, 24));
        jComboBox1.addItem("1");
        jComboBox1.setEnabled(false);
        jComboBox1.setMinimumSize(new Dimension(100, 24));
        jComboBox2.setMinimumSize(new Dimension(100, 24));
        jComboBox2.setPreferredSize(new Dimension(100, 24));
        // Filling happens here for the top combos; initCfgDialog fills the matching slotCb and
        // portCb in the config dialog the same way.
        for (int i=1; i<=14;i++){jComboBox2.addItem(new Card(i));}
        jComboBox3.setMinimumSize(new Dimension(100, 24));
        jComboBox3.setPreferredSize(new Dimension(100, 24));
        // The loop bound 49 gives ports 1 to 48.
        for (int i=1; i<49;i++){jComboBox3.addItem(new Port(i));}
        jLabel11.setText("Profile: ");
        jButton1.setText("Detail");
        jButton1.addActionListener(new MulticastChannel_Screen_jButton1_actionAdapter(this));
        jTable1.addFocusListener(new MulticastChannel_Screen_jTable1_focusAdapter(this));
        oamPanel.setLayout(borderLayout4);
        testBtn.setText("Test");
        testBtn.addKeyListener(new MulticastChannel_Screen_testBtn_keyAdapter(this));
        testBtn.addActionListener(new MulticastChannel_Screen_testBtn_actionAdapter(this));
        jButton3.setText("Cancel");
        jButton3.addKeyListener(new MulticastChannel_Screen_jButton3_keyAdapter(this));
        jButton3.addActionListener(new MulticastChannel_Screen_jButton3_actionAdapter(this));
        jPanel9.setBorder(border1);
        jPanel8.setLayout(gridLayout1);
        gridLayout1.setRows(2);
        jPanel10.setBorder(border5);
        jPanel10.setLayout(gridBagLayout4);
        jPanel11.setBorder(border7);
        jPanel11.setLayout(gridBagLayout5);
        jLabel12.setText("VPI: ");
        jLabel13.setText("VCI: ");
        jRadioButton1.setText("Segment");
        jRadioButton2.setText("End-to-End");
        jRadioButton3.setText("Both");
        oamTestBtn.setText("VC OAM Test");
        oamTestBtn.addKeyListener(new MulticastChannel_Screen_oamTestBtn_keyAdapter(this));
        oamTestBtn.setEnabled(false);
        oamTestBtn.addActionListener(new MulticastChannel_Screen_oamTestBtn_actionAdapter(this));
        jTable1.addMouseListener(new MulticastChannel_Screen_jTable1_mouseAdapter(this));
        jPanel7.setBorder(border1);
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new MulticastChannel_Screen_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new MulticastChannel_Screen_commitBtn_actionAdapter(this));
        vpiSpin.setMinimumSize(new Dimension(29, 22));
        vpiSpin.setPreferredSize(new Dimension(29, 22));
        vciSpin.setMinimumSize(new Dimension(29, 22));
        vciSpin.setPreferredSize(new Dimension(29, 22));
        vlanidSpin.setMinimumSize(new Dimension(29, 22));
        vlanidSpin.setPreferredSize(new Dimension(29, 22));
        jLabel14.setText("Administrative Status:");
        jRadioButton4.setText("Enable");
        jRadioButton5.setText("Disable");
        add(jPanel1, BorderLayout.CENTER);
        add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(refreshBtn);
        jPanel2.add(addBtn);
        jPanel2.add(modifyBtn);
        jPanel2.add(deleteBtn);
        jPanel2.add(detailsBtn);
        jPanel2.add(oamTestBtn);
        jPanel2.add(commitBtn);
        jPanel2.add(exportBtn);
        add(jPanel7, BorderLayout.NORTH);
        jPanel7.add(jLabel10);
        jPanel7.add(jComboBox1);
        jPanel7.add(jLabel9);
        jPanel7.add(jComboBox2);
        jPanel7.add(jLabel8);
        jPanel7.add(jComboBox3);
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1);
        cfgPanel.add(jPanel5, BorderLayout.SOUTH);
        jPanel5.add(okCfgBtn);
        jPanel5.add(cancelCfgBtn);
        cfgPanel.add(jPanel3, BorderLayout.NORTH);
        cfgPanel.add(jTabbedPane1, BorderLayout.CENTER);
        jTabbedPane1.add(jPanel4, "Multicast Service Profile");
        jTabbedPane1.add(jPanel6, "Access Control");
        jPanel6.add(countSpin, new GridBagConstraints(1, 0, 1, 1, 1, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(15, 30, 15, 30), 0, 0));
        jPanel6.add(jLabel7, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(15, 15, 15, 30), 0, 0));
        jPanel4.add(jLabel11, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(89, 25, 89, 0), 0, 0));
        jPanel4.add(jButton1, new GridBagConstraints(2, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(89, 40, 83, 21), 0, 0));
        jPanel4.add(profileCb, new GridBagConstraints(1, 0, 1, 1, 1.0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(89, 25, 83, 7), 147, 0));
        oamPanel.add(jPanel8, BorderLayout.CENTER);
        jPanel8.add(jPanel10);
        jPanel8.add(jPanel11);
        oamPanel.add(jPanel9, BorderLayout.SOUTH);
        jPanel9.add(testBtn);
        jPanel9.add(jButton3);
        jPanel10.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(11, 50, 0, 57), 207, 0));
        jPanel10.add(jTextField2, new GridBagConstraints(1, 1, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(14, 50, 22, 57), 207, 0));
        jPanel10.add(jLabel13, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(17, 49, 22, 0), 0, 0));
        jPanel10.add(jLabel12, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(11, 49, 0, 0), 0, 0));
        profilePanel.cancelBtn.setText("Close");
        // Closing the profile dialog also disables its detail button, so the user must focus the
        // table with a selected row again before opening a channel detail.
        profilePanel.cancelBtn.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                        profilePanel.jTable1.selectAll();
                        profileDlg.setVisible(false);
                        profilePanel.jButton1.setEnabled(false);
                }
        });
        profilePanel.jButton1.setEnabled(false);
        // The profile dialog's detail button is enabled only when its table gains focus with a row
        // selected, because the detail action reads the selected row.
        profilePanel.jTable1.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent e) {
                if (profilePanel.jTable1.getSelectedRow() != -1) {
                    profilePanel.jButton1.setEnabled(true);
                }
            }
        });
        // profilePanel4 is display only: its OK button is hidden and its input fields are disabled
        // or made non-editable.
        profilePanel4.okBtn.setVisible(false);
        profilePanel4.cancelBtn.setText("Close");
        profilePanel4.jSpinner1.setEnabled(false);
        profilePanel4.jSpinner2.setEnabled(false);
        profilePanel4.jTextField1.setEditable(false);
        profilePanel4.jComboBox1.setEnabled(false);
        profilePanel4.ipAddressField1.setEditable(false);
        profilePanel.jButton1.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                        // The query runs on its own thread because profileDlg4 is shown as a modal
                        // dialog below, and setVisible(true) blocks the calling thread until the
                        // dialog closes. The fields therefore fill in while the dialog is open.
                        // With no selected row, getValueAt(-1, 1) fails on that worker thread.
                        new Thread(new Runnable(){
                                public void run(){
                                        int selectedRow = profilePanel.jTable1.getSelectedRow();
                                        // Column 1 of the profile table holds the channel number,
                                        // used both as the spinner value and as the row index of
                                        // the five OIDs. For a value of 3, each OID ends in ".3".
                                        profilePanel4.jSpinner1.setValue(new Integer(profilePanel.jTable1.getValueAt(selectedRow, 1).toString()));
                                        int index = Integer.parseInt(profilePanel.jTable1.getValueAt(selectedRow, 1).toString());
                                        String[] oids = {".1.3.6.1.4.1.3646.1300.101.5.1.2.1.1."+index,
                                                                        ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.2."+index,
                                                                        ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.3."+index,
                                                                        ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.5."+index,
                                                                        ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.4."+index};
                                        // The OID array is ordered by column suffix .1, .2, .3,
                                        // .5, .4, so vars[3] holds column .5 and vars[4] holds
                                        // column .4; vars[0] is not displayed.
                                        SnmpVar[] vars = (SnmpVar[])miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
                                        profilePanel4.jTextField1.setText(vars[1].toString());
                                        profilePanel4.ipAddressField1.setText(vars[2].toString());
                                        // The value of vars[3] is used directly as a combo index,
                                        // so it has to fall inside the range of jComboBox1's items
                                        // in profilePanel4.
                                        profilePanel4.jComboBox1.setSelectedIndex(Integer.parseInt(vars[3].toString()));
                                        profilePanel4.jSpinner2.setValue(new Integer(vars[4].toString()));
                                }
                        }).start();
                        profileDlg4.setTitle("xDSL Multicast Channel Profile");
                        UIUtil.centerWindow(profileDlg4);
                        profileDlg4.setVisible(true);
                }
        });
        profilePanel4.cancelBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                profileDlg4.setVisible(false);
            }
        });
        profilePanel.okBtn.setVisible(false);
        profilePanel.jTextField1.setEditable(false);
        // initTable installs a model whose cells can't be edited, so the table is only changed
        // through model.addRow and setRowCount.
        initTable(jTable1, columnName1);
        // Column 6 gets the AdminStatusCellRenderer; every other column gets a new
        // MultiColorTableCellRenderer.
        for (int i=0;i<jTable1.getColumnCount();i++){
                if (i==6){jTable1.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());}
                else {jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());}
        }
        UIUtil.setAllComponentFont(this);
        UIUtil.setAllComponentFont(profilePanel);
        UIUtil.setAllComponentFont(cfgPanel);

        // Registering this panel as the config result listener makes every setValues call made
        // below report back to setResult.
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
        queryThread = new Thread(this);

        buttonGroup1.add(jRadioButton1);
        buttonGroup1.add(jRadioButton2);
        buttonGroup1.add(jRadioButton3);
        jPanel11.add(jRadioButton3, new GridBagConstraints(2, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(27, 36, 41, 61), 0, 0));
        jPanel11.add(jRadioButton2, new GridBagConstraints(1, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(27, 36, 41, 0), 0, 0));
        jPanel11.add(jRadioButton1, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(27, 42, 41, 0), 0, 0));
        jTextField1.setEditable(false);
        jTextField2.setEditable(false);
        UIUtil.setAllComponentFont(oamPanel);
        // jRadioButton4 and jRadioButton5 are joined in buttonGroup2, the second one at the end of
        // this method, so Enable and Disable exclude each other.
        buttonGroup2.add(jRadioButton4);
        jPanel3.add(slotCb, new GridBagConstraints(1, 1, 2, 1, 1.0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(13, 39, 0, 30), 151, 0));
        jPanel3.add(portCb, new GridBagConstraints(1, 2, 2, 1, 1.0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(13, 39, 0, 30), 151, 0));
        jPanel3.add(shelfCb, new GridBagConstraints(1, 0, 2, 1, 1.0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(8, 39, 0, 30), 151, 0));
        jPanel3.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8, 21, 0, 84), 0, 0));
        jPanel3.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 21, 0, 91), 0, 10));
        jPanel3.add(jLabel3, new GridBagConstraints(0, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(15, 21, 0, 90), 0, 0));
        jPanel3.add(jLabel4, new GridBagConstraints(0, 3, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 21, 0, 94), 0, -1));
        jPanel3.add(jLabel5, new GridBagConstraints(0, 4, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 21, 0, 93), 0, -1));
        jPanel3.add(jLabel6, new GridBagConstraints(0, 5, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 21, 0, 67), 0, 0));
        jPanel3.add(jLabel14, new GridBagConstraints(0, 6, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 21, 11, 0), 0, 0));
        jPanel3.add(jRadioButton4, new GridBagConstraints(1, 6, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(6, 39, 11, 0), 0, 0));
        jPanel3.add(jRadioButton5, new GridBagConstraints(2, 6, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(6, 46, 11, 30), 0, 0));
        jPanel3.add(vpiSpin, new GridBagConstraints(1, 3, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(7, 39, 0, 30), 151, 0));
        jPanel3.add(vciSpin, new GridBagConstraints(1, 4, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(7, 39, 0, 30), 151, 0));
        jPanel3.add(vlanidSpin, new GridBagConstraints(1, 5, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(8, 39, 0, 30), 151, 0));
        buttonGroup2.add(jRadioButton5);
    }

    /**
     * setSize after pack replaces the packed size, so the dialog always opens at 450 by 500
     * pixels.
     */
    void initOAMDlg(JDialog profileDlg, JPanel contentPanel){
        profileDlg.getContentPane().add(contentPanel);
        profileDlg.setModal(true);
        profileDlg.pack();
        profileDlg.setSize(450,500);
    }

    void initCfgDialog(JDialog profileDlg, JPanel contentPanel){
        profileDlg.getContentPane().add(contentPanel);
        profileDlg.setModal(true);
        profileDlg.pack();
        profileDlg.setSize(450,500);
    }

    public void setBusyCursor(){
            this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor(){
            this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Switches all eight main buttons together; run and setResult later re-enable only some of
     * them, and table focus brings back the row buttons.
     */
    public void setBtnState(boolean flag){
            refreshBtn.setEnabled(flag);
            detailsBtn.setEnabled(flag);
            oamTestBtn.setEnabled(flag);
            modifyBtn.setEnabled(flag);
            deleteBtn.setEnabled(flag);
            addBtn.setEnabled(flag);
            exportBtn.setEnabled(flag);
            commitBtn.setEnabled(flag);
    }

    /**
     * Removes every row but keeps the column headers, so run always starts from an empty table.
     */
    public void clearScreen(){
        DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
        model.setRowCount(0);
    }

    /**
     * Besides the dialog setup, this appends a shelf, 14 cards and 48 ports to the config combos,
     * so it must be called only once; customInit does so. A second call would leave duplicate
     * items and shift nothing, but the combos would hold each entry twice.
     */
    void initCfgDialog(JDialog profileDlg){
        profileDlg.getContentPane().add(cfgPanel);
        profileDlg.setModal(true);
        profileDlg.pack();
        profileDlg.setSize(450,500);
        shelfCb.setEnabled(false);
        shelfCb.addItem("1");
        for (int i=1; i<=14;i++){slotCb.addItem(new Card(i));}
        for (int i=1; i<49;i++){portCb.addItem(new Port(i));}
    }

    /**
     * Called only with jTable1 and columnName1. getColumn looks columns up by header name, so the
     * five names used here must match entries in columnName1, or getColumn throws
     * IllegalArgumentException.
     */
    void initTable(JTable jTable,String[] columnName){
        jTable.setModel(new DefaultTableModel(){
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        DefaultTableModel model = (DefaultTableModel)jTable.getModel();
        model.setColumnIdentifiers(columnName);
        jTable1.getColumn("No.").setMaxWidth(60);
        jTable1.getColumn("No.").setPreferredWidth(60);
        jTable1.getColumn("Slot-Port").setMaxWidth(100);
        jTable1.getColumn("Slot-Port").setPreferredWidth(100);
        jTable1.getColumn("VPI").setMaxWidth(60);
        jTable1.getColumn("VPI").setPreferredWidth(60);
        jTable1.getColumn("VCI").setMaxWidth(60);
        jTable1.getColumn("VCI").setPreferredWidth(60);
        jTable1.getColumn("VLAN").setMaxWidth(100);
        jTable1.getColumn("VLAN").setPreferredWidth(100);
    }

    /**
     * Must run before customInit, which reads "cardIndex" and "portIndex" from these properties; a
     * missing key makes Integer.parseInt throw NumberFormatException.
     */
    public void setProperties(Properties props) {
        this.props = props;
        po.setParameters(props);
    }

    /**
     * Order matters here: the parameter object is handed to miniDslamUtil before any query, the
     * dialogs are built before a button can open them, and the combos are selected before their
     * listeners are attached.
     */
    public void customInit(Applet applet) {
            // The shelf is fixed at 1, so its label and combo are hidden in both the main panel
            // and the config dialog.
            jLabel1.setVisible(false); shelfCb.setVisible(false); jComboBox1.setVisible(false); jLabel10.setVisible(false);
            miniDslamUtil.setParameterObject(po);
            cfgDlg = new JDialog(UIUtil.getFrame(this));
            initCfgDialog(cfgDlg);
            cfgDlg.setTitle("Multicast Channel");
            oamDlg = new JDialog(UIUtil.getFrame(this));
            // The two profile dialogs are owned by the frame found from cfgDlg, since they are
            // opened from inside the config dialog.
            profileDlg4 = new JDialog(UIUtil.getFrame(cfgDlg));
            profileDlg = new JDialog(UIUtil.getFrame(cfgDlg));
            oamDlg.getContentPane().add(oamPanel, BorderLayout.CENTER);
            initCfgDialog(profileDlg, profilePanel);
            initOAMDlg(oamDlg, oamPanel);
            initCfgDialog(profileDlg4, profilePanel4);

            cardIndex = Integer.parseInt(props.getProperty("cardIndex"));
            portIndex = Integer.parseInt(props.getProperty("portIndex"));
            // A card index outside 1 to 14 falls back to the first card; for example, cardIndex 3
            // selects index 2, which holds Card(3).
            if (cardIndex>=1&&cardIndex<=14){
                    jComboBox2.setSelectedIndex(cardIndex-1);
            } else {jComboBox2.setSelectedIndex(0);}
            if (portIndex>=1&&portIndex<=48){
                    jComboBox3.setSelectedIndex(portIndex-1);
            } else {jComboBox3.setSelectedIndex(0);}
            // The listeners are added only after the initial selection is made, so selecting the
            // card and port above fires no query; the single first query comes from
            // startQueryThread.
            jComboBox2.addActionListener(action1);
            jComboBox3.addActionListener(action2);

            startQueryThread();
    }

    /**
     * Listeners are removed from this panel and from every panel shown in a dialog, the query
     * thread is stopped, and the SNMP resources are released last, after nothing can start a new
     * query.
     */
    public void destroy() {
            RemoveListener.removeAllListener(this);
            RemoveListener.removeAllListener(cfgPanel);
            RemoveListener.removeAllListener(profilePanel4);
            RemoveListener.removeAllListener(profilePanel);
            RemoveListener.removeAllListener(oamPanel);
            stopQueryThread();
        miniDslamUtil.releaseResources();
    }

    /**
     * Holds this panel's monitor for the whole query, so threads from several startQueryThread
     * calls fill the table one after another. The buttons are disabled and the table is cleared
     * before the query, and the matching buttons are enabled again at the end.
     */
    public synchronized void run() {
            setBusyCursor();
        setBtnState(false);
        clearScreen();
            boolean error=false;
            String[] oids = new String[queryOIDList.length];
            // Combo indexes are 0-based and cards and ports are 1-based, hence the +1; shelf is
            // always "1". The resulting index is appended to each of the five column OIDs.
            String index = IfIndex.SSPtoIfIndex("1",Integer.toString(jComboBox2.getSelectedIndex()+1),Integer.toString(jComboBox3.getSelectedIndex()+1));
            for (int j=0;j<queryOIDList.length;j++){oids[j]=queryOIDList[j]+"."+index;}
        try {
                // Only this check observes isThreadStop; a stop that arrives after the query has
                // been sent does not keep the row from being added.
                if (isThreadStop){return;}
                Object result = miniDslamUtil.queryValues(oids,SNMPUtil.QUERY_TYPE_MULTI);
                // A null or SnmpNull result counts as failure. A timeout shows its own message;
                // any other error text is shown unless it starts with "Response". Those "Response"
                // errors do not return: they set the local error flag, skip adding a row, and fall
                // through to re-enable Add on the empty table.
                if (result==null || result instanceof SnmpNull){
                        if (miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT){
                                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                                                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                                                                        JOptionPane.ERROR_MESSAGE);
                        }
                        else if (!miniDslamUtil.getLastErrorString().startsWith("Response")){
                                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                                                        miniDslamUtil.getLastErrorString(),
                                                                        JOptionPane.ERROR_MESSAGE);
                        }
                        refreshBtn.setEnabled(true);
                        this.setNormalCursor();
                        if (!miniDslamUtil.getLastErrorString().startsWith("Response")){
                                return;}
                        else {error=true;}
                }
                if (!error){
                        SnmpVar[] vars = (SnmpVar[])result;
                        DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
                        Object[] columnData = new Object[7];
                        // The status column holds "1" for enabled; any other value is shown as
                        // "Disable".
                        if (vars[4].toString().equals("1")){
                                columnData[6]="Enable";
                        } else {columnData[6]="Disable";}
                        // The table was cleared at the start of run, so this row is numbered "1".
                        columnData[0] =String.valueOf(jTable1.getRowCount() + 1);
                        // The Slot-Port text has the form "LC<slot>-<port>", for example "LC3-12"
                        // for card 3 port 12. delete, modify, oamTest and refreshdlg prefix it
                        // with "1-" and pass it to IfIndex.S_S_PtoIfIndex to get the port index
                        // back.
                        columnData[1] = "LC"+(jComboBox2.getSelectedIndex()+1)+"-"+(jComboBox3.getSelectedIndex()+1);
                        columnData[2] = vars[0].toString();
                        columnData[3] = vars[1].toString();
                        columnData[4] = vars[2].toString();
                        columnData[5] = vars[3].toString();
                        model.addRow(columnData);
                }
        } catch (Exception e) {e.printStackTrace();}
        // Both outcomes enable the same four buttons; Modify, Delete, Detail and OAM Test stay
        // disabled until the table gains focus with a row selected.
        if (error==false){
                refreshBtn.setEnabled(true);
                addBtn.setEnabled(true);
                exportBtn.setEnabled(true);
                commitBtn.setEnabled(true);
        } else {
                refreshBtn.setEnabled(true);
                addBtn.setEnabled(true);
                exportBtn.setEnabled(true);
                commitBtn.setEnabled(true);
        }
        // A port carries at most one channel row, so Add is enabled only while the table is empty.
        if (jTable1.getRowCount()>0){addBtn.setEnabled(false);}
            this.setNormalCursor();
    }

    /**
     * Polls every 250 ms on the calling thread. It returns false as soon as setResult sets error,
     * returns true once wait is cleared, and returns false when the elapsed count passes
     * SNMPUtil.CONFIGTASK_TIME_OUT. For a limit of 5000, the count is 5250 on the 22nd check, so
     * it gives up after 5.5 s of sleeping. Callers must set wait to true and error to false before
     * sending the request.
     */
    boolean waitForResponce() throws InterruptedException {
        int time_count=0;
        while(true){
                Thread.sleep(250);
                if (error){return false;}
                if (!wait){break;}
                if (time_count>SNMPUtil.CONFIGTASK_TIME_OUT){
                        return false;
                } else {time_count+=250;}
        }
        return true;
    }

    /**
     * Runs for every set sent through miniDslamUtil. A MAC limit check result only unblocks
     * waitForResponce; a loopback test result is shown as a message; any other result re-enables
     * the buttons and queries the table again.
     */
    public void setResult(ConfigResultEvent evt) {
        Vector result = SNMPUtil.getConfigResult(evt);
        // This branch leaves the buttons as add or modify set them and returns at once, because
        // the caller is still waiting in waitForResponce and goes on to its own set.
        if (CONFIG_ACTION.equals("Check PVC")){
                // On failure, error makes waitForResponce return false and the caller return; on
                // success, clearing wait lets the caller go on.
                if (SNMPUtil.isConfigSuccess(result)==false){
                        error=true;
                        if (SNMPUtil.isTimeOut(result)==true) {
                                SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result",
                                                                                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                                                                                        JOptionPane.ERROR_MESSAGE);
                        } else {
                                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
                        }
                } else {wait=false;}
                CONFIG_ACTION = "";
                return;
        } else {
            // Add, Delete and Modify results re-enable these four buttons, whether the set
            // succeeded or failed.
            addBtn.setEnabled(true);
                    refreshBtn.setEnabled(true);
                    exportBtn.setEnabled(true);
                    commitBtn.setEnabled(true);
        }
        // The table is queried again after both success and failure, so it always shows what the
        // device now holds rather than what was sent.
        if (isOAMTest == false) {
                if (SNMPUtil.isConfigSuccess(result)==false) {
                        if (SNMPUtil.isTimeOut(result)==true) {
                                SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result",
                                                                                "Time out. Maybe device is unreachable or SNMP community is read only.",
                                                                                JOptionPane.ERROR_MESSAGE);
                        } else {
                                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
                        }
                }
                startQueryThread();
        } else {
                        if (SNMPUtil.isConfigSuccess(result)==false) {
                                JOptionPane.showMessageDialog(UIUtil.getWindow(oamDlg),"ATM F5 OAM-Loopback Test failed!");
                        } else {
                                JOptionPane.showMessageDialog(UIUtil.getWindow(oamDlg),"ATM F5 OAM-Loopback Test success!");
                        }
            isOAMTest = false;
            oamDlg.setCursor(UIUtil.getNormalCursor());
            testBtn.setEnabled(true);
                    jButton3.setEnabled(true);
            jRadioButton1.setEnabled(true);
                    jRadioButton2.setEnabled(true);
                    jRadioButton3.setEnabled(true);
        }
        this.setNormalCursor();
    }

    /**
     * Each call starts a new thread, and a thread that is already running is not stopped. run is
     * synchronized, so the queries fill the table one after another.
     */
    public void startQueryThread() {
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);queryThread.start();
    }

    /**
     * Interrupting only matters while the thread sleeps or waits; a query that is already running
     * finishes, which is why run also checks isThreadStop.
     */
    public void stopQueryThread() {
        isThreadStop = true;
	if(queryThread!=null)
          queryThread.interrupt();
        queryThread = null;
    }

    /**
     * Standalone test window: it uses the no-argument constructor and SNMPUtil.initForTest, and
     * never calls setProperties or customInit, so the dialogs stay null.
     */
    public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.setTitle("Multicast Channel Setting Test");
        frame.setSize(600, 480);
        MulticastChannel_Screen panel = new MulticastChannel_Screen();
        frame.getContentPane().add(panel);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        SNMPUtil.initForTest(panel);
    }

    /**
     * Opens the config dialog as a read-only view: OK is hidden, Cancel becomes Close, and the
     * port, VPI and VCI fields are disabled. refreshdlg runs on its own thread because cfgDlg is
     * modal and setVisible(true) blocks this thread until the dialog closes.
     */
    public void showBtn_actionPerformed(ActionEvent e) {
            okCfgBtn.setVisible(false);
            cancelCfgBtn.setText("Close");
            slotCb.setEnabled(false);
            portCb.setEnabled(false);
            vpiSpin.setEnabled(false);
        vciSpin.setEnabled(false);
            jTabbedPane1.setSelectedIndex(0);
                new Thread(new Runnable(){
                        public void run(){
                                refreshdlg();
                        }
                }).start();
            UIUtil.centerWindow(cfgDlg);
            cfgDlg.setVisible(true);
    }

    /**
     * Only the VLAN ID, channel limit, profile and status stay editable, matching the four columns
     * modify writes. actionType is set before setVisible, because the modal dialog blocks here and
     * OK reads actionType while it is open.
     */
    public void modifyBtn_actionPerformed(ActionEvent e) {
            okCfgBtn.setVisible(true);
            cancelCfgBtn.setText("Cancel");
            slotCb.setEnabled(false);
            portCb.setEnabled(false);
            vpiSpin.setEnabled(false);
            vciSpin.setEnabled(false);
            jTabbedPane1.setSelectedIndex(0);
                new Thread(new Runnable(){
                        public void run(){
                                refreshdlg();
                        }
                }).start();
            UIUtil.centerWindow(cfgDlg);
            actionType=MODIFY;
            cfgDlg.setVisible(true);
    }

    /**
     * Resets the dialog to defaults and copies the slot and port from the top combos; the port
     * fields stay disabled, so a channel is always added to the port shown in the table. addlist
     * fills the profile list on a worker thread while the modal dialog is shown.
     */
    public void addBtn_actionPerformed(ActionEvent e) {
            okCfgBtn.setVisible(true);
        cancelCfgBtn.setText("Cancel");
            slotCb.setEnabled(false);
            portCb.setEnabled(false);
            vpiSpin.setEnabled(true);
        vciSpin.setEnabled(true);
            jTabbedPane1.setSelectedIndex(0);
            slotCb.setSelectedIndex(jComboBox2.getSelectedIndex());
            portCb.setSelectedIndex(jComboBox3.getSelectedIndex());
        vpiSpin.setValue(new Integer(0));
        vciSpin.setValue(new Integer(32));
        vlanidSpin.setValue(new Integer(1));
        countSpin.setValue(new Integer(1));
        jRadioButton4.setSelected(true);
            new Thread(new Runnable(){
                        public void run(){
                                addlist();
                        }
                }).start();
            actionType=ADD;
            UIUtil.centerWindow(cfgDlg);
        cfgDlg.setVisible(true);
    }

    /**
     * Walks the profile table column and adds one combo item per row. The item text is rebuilt
     * from the row's OID suffix rather than from the value. jButton1, the profile detail button,
     * ends up enabled only when at least one profile was found.
     */
    public void addlist(){
        profileCb.removeAllItems();
            String[] oids = {".1.3.6.1.4.1.3646.1300.101.5.3.2.1.2"};
            String[] temp = new String[oids.length];
            for (int i=0;i<temp.length;i++){
                    temp[i]=oids[i];
            }
            SnmpVarBind[][] vars = (SnmpVarBind[][])miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            if (vars != null && vars.length>0){
                int index=0;
                    for (int i=0;i<vars.length;i++){
                            index=0;
                            // the profile name is carried as character codes in the OID suffix
                            int[] orid = ((vars[i][0]).getObjectID()).toIntArray();
                            String str="";
                            // The column OID has 14 arcs, indexes 0 to 13, so the suffix starts at
                            // index 14, and each suffix arc becomes one character. For example,
                            // arcs 97 and 98 give "ab". The byte cast wraps arcs above 127, so
                            // only arcs 0 to 127 come through as the same character code.
                            for (int j=14;j<orid.length;j++){
                                    str+=String.valueOf((char)(byte)orid[j]);
                            }
                            profileCb.addItem(str);
                            temp[index++]=((vars[i][0]).getObjectID()).toString();
                    }
            }
            if (profileCb.getItemCount()==0){jButton1.setEnabled(false);}
            else{jButton1.setEnabled(true);}
    }

    public void deleteBtn_actionPerformed(ActionEvent e) {
        delete();
    }
	
    /**
     * Needs a selected row: with none, getValueAt(-1, 1) throws. The port index is rebuilt from
     * the row's Slot-Port text, and 6 is written to the channel's status column. The result
     * reaches setResult, which refreshes the table, and the buttons disabled here are re-enabled
     * there.
     */
    public void delete() {
        if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Multicast Channel", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == JOptionPane.YES_OPTION) {
            this.setBusyCursor();
            this.setBtnState(false);
            int index = jTable1.getSelectedRow();
            String ifIndex = IfIndex.S_S_PtoIfIndex("1-"+jTable1.getValueAt(index, 1).toString());
            SnmpVar[]  snmpVar = new SnmpVar[] {new SnmpInt(6)};
            String[] oid = new String[]{".1.3.6.1.4.1.3646.1300.101.5.2.1.6." + ifIndex};
                try {
                    miniDslamUtil.setValues(oid, snmpVar,SNMPUtil.SET_MULTIPLE_VALUE,"Multicast Channel Delete");
                } catch (Exception e) {this.setNormalCursor();}
        }
    }
	
    /**
     * The export data is a header vector of column names followed by each row vector of the table
     * model, in table order. For a one-row table, exportData holds two vectors.
     */
    public void exportBtn_actionPerformed(ActionEvent e) {
        ExportDialog dlg = ExportDialog.getInstance(UIUtil.getWindow(this));
            dlg.addExportHeader("Title","Multicast Channel");
            dlg.addDefaultExportHeader(props);
            DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
            Vector data = (Vector)model.getDataVector();
            Vector exportData = new Vector();
            Vector columnName = new Vector();
            for (int i=0;i<model.getColumnCount();i++){
                columnName.add(model.getColumnName(i));
            }
            exportData.add(0,columnName);
            for (int i=0;i<data.size();i++){exportData.add(i+1,data.get(i));}
            dlg.setExportData(exportData);
        dlg.setVisible(true);
    }

    /**
     * Both add and modify can return early with the dialog still open. The cursor reset here
     * covers those paths.
     */
    public void okCfgBtn_actionPerformed(ActionEvent e) {
        if (actionType==ADD){add();}else if(actionType==MODIFY){modify();}
        this.setNormalCursor();
            refreshBtn.requestFocus();
    }

    /**
     * Does nothing but warn when no profile is selected. Enabling a channel first checks the
     * port's PVC count and, when the VLAN requires it, the VLAN MAC limit; disabling skips both
     * checks. Only then are all six columns written in one set.
     */
    public void add(){
        // The dialog's slot and port are copies of the top combos, set by addBtn_actionPerformed,
        // so the index matches the port shown in the table.
        String index = IfIndex.SSPtoIfIndex("1",Integer.toString(slotCb.getSelectedIndex()+1),Integer.toString(portCb.getSelectedIndex()+1));
        // hashCode of an Integer is its int value, and these spinners are given Integer values in
        // this class, so each variable holds the spinner's number.
        int vpi = vpiSpin.getValue().hashCode();
        int vci = vciSpin.getValue().hashCode();
        int vlan = vlanidSpin.getValue().hashCode();
            int channel = countSpin.getValue().hashCode();
            if (profileCb.getSelectedItem()!=null){
                String profile = profileCb.getSelectedItem().toString();
                        int admin = 0;
                        // Enable is written as 1 and Disable as 2, the same coding run reads back,
                        // where "1" shows as Enable.
                        if (jRadioButton4.isSelected()){admin = 1;}
                        else {admin = 2;}
                // The six values line up by position with the six column OIDs below, suffixes .1
                // to .6.
                SnmpVar[]  snmpVar = new SnmpVar[] {new SnmpInt(vpi),new SnmpInt(vci),new SnmpInt(vlan),new SnmpInt(channel),new SnmpString(profile),new SnmpInt(admin)};
                String[] oid = new String[]{".1.3.6.1.4.1.3646.1300.101.5.2.1.1." + index,
                                                                        ".1.3.6.1.4.1.3646.1300.101.5.2.1.2." + index,
                                                                        ".1.3.6.1.4.1.3646.1300.101.5.2.1.3." + index,
                                                                        ".1.3.6.1.4.1.3646.1300.101.5.2.1.4." + index,
                                                                        ".1.3.6.1.4.1.3646.1300.101.5.2.1.5." + index,
                                                                        ".1.3.6.1.4.1.3646.1300.101.5.2.1.6." + index};
                        try {
                                if (admin==1){
                                        // Reads, for every row of another table under this port
                                        // index, the value whose "1" counts as an active PVC.
                                        Object vlanpvc = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.101.11.1.1.13."+index, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
                                        int valnum=0;
                                        if (vlanpvc!=null && !(vlanpvc instanceof SnmpNull)){
                                                SnmpVarBind[][] vlanvars = (SnmpVarBind[][])vlanpvc;
                                                if (vlanvars.length>0){} else {
                                                        JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel),"This port doesn't have any active PVC!");
                                                        refreshBtn.setEnabled(true);addBtn.setEnabled(true);commitBtn.setEnabled(true);exportBtn.setEnabled(true);
                                                        this.setNormalCursor();
                                                        return;
                                                }
                                                // Enabled PVCs plus the new channel limit may not
                                                // exceed 8. For example, 5 active PVCs with a
                                                // channel limit of 4 give 9 and are rejected, while
                                                // a limit of 3 gives 8 and passes.
                                                for (int i=0; i<vlanvars.length;i++){if (vlanvars[i][0].getVariable().toString().equals("1")){valnum++;}}
                                                if (valnum==0) {
                                                        JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel),"This port doesn't have any active PVC!");
                                                        refreshBtn.setEnabled(true);addBtn.setEnabled(true);commitBtn.setEnabled(true);exportBtn.setEnabled(true);
                                                        this.setNormalCursor();return;
                                                } else if ((valnum+channel)>8) {
                                                        JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel),"Sum of enabled PVC and MCAU on port has reached maximum(8)!");
                                                        refreshBtn.setEnabled(true);addBtn.setEnabled(true);commitBtn.setEnabled(true);exportBtn.setEnabled(true);
                                                        this.setNormalCursor();return;
                                                }
                                        } else if (miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT){
                                                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                                                                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                                                                                        JOptionPane.ERROR_MESSAGE);
                                        } else if (miniDslamUtil.getLastErrorString()==null){
                                                JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel),"This port doesn't have any active PVC!");
                                                refreshBtn.setEnabled(true);addBtn.setEnabled(true);commitBtn.setEnabled(true);exportBtn.setEnabled(true);
                                                this.setNormalCursor();
                                                return;
                                        }

                                        // Two values of the VLAN's row: element 1 equal to "1"
                                        // turns on the MAC limit check, and element 0 is the limit
                                        // it compares against.
                                        String[] vlanOid = new String[]{".1.3.6.1.4.1.3646.1300.101.1.16.5.1.1.2." + vlan,
                                                                                                        ".1.3.6.1.4.1.3646.1300.101.1.16.5.1.1.3." + vlan};
                                        Object vlanmacvars = miniDslamUtil.queryValues(vlanOid, SNMPUtil.QUERY_TYPE_MULTI);
                                        if (vlanmacvars==null || vlanmacvars instanceof SnmpNull){
                                                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                                                                        miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT ? "Time out. Maybe device is unreachable or SNMP community is read only." : miniDslamUtil.getLastErrorString(),
                                                                                        JOptionPane.ERROR_MESSAGE);
                                                refreshBtn.setEnabled(true);addBtn.setEnabled(true);commitBtn.setEnabled(true);exportBtn.setEnabled(true);
                                                this.setNormalCursor();
                                                return;
                                        }
                                        SnmpVar[] vlanmac = (SnmpVar[])vlanmacvars;
                                        if (vlanmac[1].toString().equals("1")){
                                                // The flags are set before the check is sent, so
                                                // setResult already sees "Check PVC" when the result
                                                // arrives on another thread.
                                                wait=true;error=false;CONFIG_ACTION="Check PVC";
                                                PvcCheck.checkMacLimit(miniDslamUtil, vlan,Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
                                                // Returning here, and on the two rejections below,
                                                // leaves cfgDlg open and does not restore the cursor
                                                // or buttons.
                                                if (!waitForResponce()){return;}
                                                int summax = PvcCheck.getCheckPvcResult(miniDslamUtil,Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
                                                // PvcCheck.getCheckPvcResult returns -999 when the
                                                // check could not be evaluated; that value is
                                                // treated as failure here.
                                                if (summax==-999){JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel),"Check MAC Limit Failed!");return;}
                                                // The channel limit is added to the sum of enabled
                                                // PVC MAC limits. For example, a sum of 10 with 2
                                                // channels gives 12, which passes against a VLAN MAC
                                                // of 12 and is rejected against 11.
                                                summax+=channel;
                                                if (summax>Integer.parseInt(vlanmac[0].toString())){
                                                        JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel),"Enabled PVC MAC limit & MCAU channel should not be greater than VLAN MAC!");
                                                                                return;
                                                }
                                        }
                                }
                                // Buttons are disabled only now, once every check has passed;
                                // setResult enables them again when the set result arrives.
                                this.setBusyCursor();
                                this.setBtnState(false);
                                miniDslamUtil.setValues(oid, snmpVar,SNMPUtil.SET_MULTIPLE_VALUE,"Multicast Channel Add");
                        } catch (Exception e) {e.printStackTrace();refreshBtn.setEnabled(true);this.setNormalCursor();}
                        // Closes the dialog and moves the top combos to the port just configured
                        // with their listeners detached, so the selection change starts no query
                        // of its own; the refresh comes from setResult.
                        cfgDlg.setVisible(false);
                        jComboBox2.removeActionListener(action1);
                        jComboBox3.removeActionListener(action2);
                        jComboBox2.setSelectedIndex(slotCb.getSelectedIndex());
                        jComboBox3.setSelectedIndex(portCb.getSelectedIndex());
                        jComboBox2.addActionListener(action1);
                        jComboBox3.addActionListener(action2);
            } else {
                refreshBtn.setEnabled(true);this.setNormalCursor();
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel), "The profile hasn't been selected!", "Multicast Channel", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            }
    }

    /**
     * Writes only columns .3 to .6 (VLAN, channel limit, profile and status); VPI and VCI are
     * disabled in the dialog and are not sent. The port index comes from the selected table row,
     * so a row must be selected. The checks before the set are the same as in add.
     */
    public void modify(){
        int index1 = jTable1.getSelectedRow();
        String index = IfIndex.S_S_PtoIfIndex("1-"+jTable1.getValueAt(index1, 1).toString());
        int vlan = vlanidSpin.getValue().hashCode();
            int channel = countSpin.getValue().hashCode();
            // With no selected profile, an empty string is sent; the item count check below only
            // catches an empty list.
            String profile = profileCb.getSelectedItem()==null ? "" : profileCb.getSelectedItem().toString();
                int admin = 0;
                if (jRadioButton4.isSelected()){admin = 1;}
                else {admin = 2;}
        SnmpVar[]  snmpVar = new SnmpVar[] {
                                                                                new SnmpInt(vlan),new SnmpInt(channel),new SnmpString(profile),
                                                                                new SnmpInt(admin)};
        String[] oid = new String[]{".1.3.6.1.4.1.3646.1300.101.5.2.1.3." + index,
                                                                ".1.3.6.1.4.1.3646.1300.101.5.2.1.4." + index,
                                                                ".1.3.6.1.4.1.3646.1300.101.5.2.1.5." + index,
                                                                ".1.3.6.1.4.1.3646.1300.101.5.2.1.6." + index};

            // When the list has no profiles, a warning is shown and nothing is sent. The dialog is
            // still closed, because the hide after this if and else runs on both paths.
            if (profileCb.getItemCount()==0){
                    jTabbedPane1.setSelectedIndex(0);
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel), "Please select a Multicast Service Profile!", "Multicast Channel", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            }else {
            try {
                if (admin==1){
                                        Object vlanpvc = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.101.11.1.1.13."+index, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
                                        int valnum=0;
                                        if (vlanpvc!=null && !(vlanpvc instanceof SnmpNull)){
                                                SnmpVarBind[][] vlanvars = (SnmpVarBind[][])vlanpvc;
                                                if (vlanvars.length>0){} else {
                                                        JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel),"This port doesn't have any active PVC!");
                                                        refreshBtn.setEnabled(true);addBtn.setEnabled(true);commitBtn.setEnabled(true);exportBtn.setEnabled(true);
                                                        this.setNormalCursor();
                                                        return;
                                                }
                                                for (int i=0; i<vlanvars.length;i++){if (vlanvars[i][0].getVariable().toString().equals("1")){valnum++;}}
                                                if (valnum==0) {
                                                        JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel),"This port doesn't have any active PVC!");
                                                        refreshBtn.setEnabled(true);addBtn.setEnabled(true);commitBtn.setEnabled(true);exportBtn.setEnabled(true);
                                                        this.setNormalCursor();return;
                                                } else if ((valnum+channel)>8) {
                                                        JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel),"Sum of enabled PVC and MCAU on port has reached maximum(8)!");
                                                        refreshBtn.setEnabled(true);addBtn.setEnabled(true);commitBtn.setEnabled(true);exportBtn.setEnabled(true);
                                                        this.setNormalCursor();return;
                                                }
                                        } else if (miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT){
                                                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                                                                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                                                                                        JOptionPane.ERROR_MESSAGE);
                                        } else if (miniDslamUtil.getLastErrorString()==null){
                                                JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel),"This port doesn't have any active PVC!");
                                                refreshBtn.setEnabled(true);addBtn.setEnabled(true);commitBtn.setEnabled(true);exportBtn.setEnabled(true);
                                                this.setNormalCursor();
                                                return;
                                        }

                                        String[] vlanOid = new String[]{".1.3.6.1.4.1.3646.1300.101.1.16.5.1.1.2." + vlan,
                                                                                                        ".1.3.6.1.4.1.3646.1300.101.1.16.5.1.1.3." + vlan};
                                        Object vlanmacvars = miniDslamUtil.queryValues(vlanOid, SNMPUtil.QUERY_TYPE_MULTI);
                                        if (vlanmacvars==null || vlanmacvars instanceof SnmpNull){
                                                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                                                                        miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT ? "Time out. Maybe device is unreachable or SNMP community is read only." : miniDslamUtil.getLastErrorString(),
                                                                                        JOptionPane.ERROR_MESSAGE);
                                                refreshBtn.setEnabled(true);addBtn.setEnabled(true);commitBtn.setEnabled(true);exportBtn.setEnabled(true);
                                                this.setNormalCursor();
                                                return;
                                        }
                                        SnmpVar[] vlanmac = (SnmpVar[])vlanmacvars;
                                        if (vlanmac[1].toString().equals("1")){
                                                wait=true;error=false;CONFIG_ACTION="Check PVC";
                                                PvcCheck.checkMacLimit(miniDslamUtil, vlan,Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
                                                // On failure or timeout, modify returns with the
                                                // dialog still open and the cursor unchanged.
                                                if (!waitForResponce()){return;}
                                                int summax = PvcCheck.getCheckPvcResult(miniDslamUtil,Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
                                                if (summax==-999){JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel),"Check MAC Limit Failed!");return;}
                                                summax+=channel;
                                                if (summax>Integer.parseInt(vlanmac[0].toString())){
                                                        JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel),"Enabled PVC MAC limit & MCAU channel should not be greater than VLAN MAC!");
                                                                                return;
                                                }
                                        }
                                }
                    // The busy cursor and disabled buttons last until setResult handles this set.
                    this.setBusyCursor();
                    this.setBtnState(false);
                    miniDslamUtil.setValues(oid, snmpVar,SNMPUtil.SET_MULTIPLE_VALUE,"Multicast Channel Configuration");
                    } catch (Exception e) {this.setNormalCursor();}
            }
            cfgDlg.setVisible(false);
    }
	
    public void cancelCfgBtn_actionPerformed(ActionEvent e) {
        cfgDlg.setVisible(false);
    }

    public void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    /**
     * Changing the port or slot in the top combos queries the table again; add detaches these
     * listeners while it sets the combos.
     */
    public void jComboBox3_actionPerformed(ActionEvent e) {startQueryThread();}

    public void jComboBox2_actionPerformed(ActionEvent e) {startQueryThread();}

    /**
     * Fills the profile dialog on a worker thread while the modal dialog blocks this one. The
     * worker lists every channel row, then reads the selected profile's membership value and marks
     * each channel "true" or "false" in column 0. profileCb must have a selected item, which
     * jButton1 being enabled only with a non-empty list helps ensure.
     */
    public void jButton1_actionPerformed(ActionEvent e) {
            new Thread(new Runnable(){
                        public void run(){
                                DefaultTableModel model1 = (DefaultTableModel)profilePanel.jTable1.getModel();
                                model1.setRowCount(0);
                                String profile = profileCb.getSelectedItem().toString();
                                profilePanel.jTextField1.setText(profile);
                                String[] oids = {".1.3.6.1.4.1.3646.1300.101.5.1.2.1.1",".1.3.6.1.4.1.3646.1300.101.5.1.2.1.2",".1.3.6.1.4.1.3646.1300.101.5.1.2.1.3"};
                                SnmpVarBind[][] vars = (SnmpVarBind[][])miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
                                String[][] columnData = (String[][])null;
                                if (vars != null && vars.length>0){
                                                // Each row array has seven cells, but only cells 1
                                                // to 3 are filled, from the three channel columns;
                                                // cell 0 is set afterward by the membership loop.
                                                columnData = new String[vars.length][7];
                                                for (int i=0;i<columnData.length;i++){
                                                        columnData[i][1] = vars[i][0].getVariable().toString();
                                                        columnData[i][2] = vars[i][1].getVariable().toString();
                                                        columnData[i][3] = vars[i][2].getVariable().toString();
                                                        model1.addRow(columnData[i]);
                                                }
                                }
                                oids = new String[1];
                                // The profile name, passed through SNMPUtil.strToOid, forms the
                                // row index of the profile table.
                                oids[0] = ".1.3.6.1.4.1.3646.1300.101.5.3.2.1.2." + SNMPUtil.strToOid(profile);
                                SnmpVar[] var = (SnmpVar[])miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
                                // A comma is appended so that every channel number in the list is
                                // followed by one. If BitMaptoChannel0 returned "1,4", the string
                                // is "1,4,". A row holding 4 matches ",4," and becomes "true", and
                                // 1 matches the prefix "1,". A row holding 14 matches neither test
                                // and becomes "false".
                                String multicastBit = MulticastServiceProfileBitMap.BitMaptoChannel0(var[0].toString())+",";
                                for (int i=0;i<profilePanel.jTable1.getRowCount();i++){
                                        if (!multicastBit.startsWith(profilePanel.jTable1.getValueAt(i,1).toString()+",")&&!multicastBit.endsWith(","+profilePanel.jTable1.getValueAt(i,1).toString())&&multicastBit.indexOf(","+profilePanel.jTable1.getValueAt(i,1).toString()+",")==-1) {
                                                profilePanel.jTable1.setValueAt("false", i, 0);
                                        } else {profilePanel.jTable1.setValueAt("true", i, 0);}
                                }
                        }
                }).start();
            profileDlg.setTitle("xDSL Multicast Service Profile");
            UIUtil.centerWindow(profileDlg);
            profileDlg.setVisible(true);
    }

    /**
     * The row buttons need a selected row, because their actions read it with getSelectedRow;
     * focus with no selection leaves them as they are.
     */
    public void jTable1_focusGained(FocusEvent e) {
        if (jTable1.getSelectedRow() != -1) {
            detailsBtn.setEnabled(true);
                    oamTestBtn.setEnabled(true);
            modifyBtn.setEnabled(true);
            deleteBtn.setEnabled(true);
        }
    }

    public void jTable1_focusLost(FocusEvent e) {
        if (jTable1.getSelectedRow() == -1) {
            detailsBtn.setEnabled(false);
                    oamTestBtn.setEnabled(false);
            modifyBtn.setEnabled(false);
            deleteBtn.setEnabled(false);
        }
    }

    /**
     * Copies the VPI and VCI of the selected row into the read-only fields and makes Segment the
     * default cell type each time the dialog opens.
     */
    public void refreshOAMDlg() {
        int index = jTable1.getSelectedRow();
            jTextField1.setText(jTable1.getValueAt(index,2).toString());
            jTextField2.setText(jTable1.getValueAt(index,3).toString());
            jRadioButton1.setSelected(true);
            oamDlg.setTitle("OAM Cell Test");
    }

    public void oamTestBtn_actionPerformed(ActionEvent e) {
            this.refreshOAMDlg();
            UIUtil.centerWindow(oamDlg);
            oamDlg.setVisible(true);
    }

    public void jButton3_actionPerformed(ActionEvent e) {
        oamDlg.setVisible(false);
    }

    /**
     * Writes the port index, VPI, VCI and cell type to four scalar OIDs, ending in .0, in one set.
     * The cell type is written as 2 for Segment, 1 for End-to-End and 3 for Both. isOAMTest is set
     * before the set so setResult shows a test message instead of refreshing the table, and it
     * also re-enables the controls disabled here. A non-zero error code right after the call is
     * shown at once.
     */
    public void oamTest() {
            oamDlg.setCursor(UIUtil.getBusyCursor());
            testBtn.setEnabled(false);
            jButton3.setEnabled(false);
            jRadioButton1.setEnabled(false);
            jRadioButton2.setEnabled(false);
            jRadioButton3.setEnabled(false);
            isOAMTest = true;
            int index1 = jTable1.getSelectedRow();
            // The port index is rebuilt from the row's Slot-Port text and parsed to an int,
            // because the port goes out as an SnmpInt rather than as an OID suffix.
            int ifIndex = Integer.parseInt(IfIndex.S_S_PtoIfIndex("1-"+jTable1.getValueAt(index1, 1).toString()));
        int vpi = Integer.parseInt(jTable1.getValueAt(index1,2).toString());
        int vci = Integer.parseInt(jTable1.getValueAt(index1,3).toString());
            int iType = 2;
            if (jRadioButton1.isSelected()){iType = 2;}
            else if (jRadioButton2.isSelected()){iType = 1;}
            else if (jRadioButton3.isSelected()){iType = 3;}
        SnmpVar[] snmpVar = new SnmpVar[] {new SnmpInt(ifIndex), new SnmpInt(vpi), new SnmpInt(vci), new SnmpInt(iType)};
        String[] oid = new String[]{".1.3.6.1.4.1.3646.1300.101.1.15.1.1.0", ".1.3.6.1.4.1.3646.1300.101.1.15.1.2.0",
                                    ".1.3.6.1.4.1.3646.1300.101.1.15.1.3.0", ".1.3.6.1.4.1.3646.1300.101.1.15.1.4.0"};
            try {
                    miniDslamUtil.setValues(oid, snmpVar,SNMPUtil.SET_MULTIPLE_VALUE,"OAMTest");
            } catch (Exception e) {
                oamDlg.setCursor(UIUtil.getNormalCursor());
            }
        if (miniDslamUtil.getLastErrorCode() != 0) {
            SNMPUtil.showStatus(UIUtil.getFrame(oamDlg), miniDslamUtil.getLastErrorString());
            oamDlg.setCursor(UIUtil.getNormalCursor());
            return;
        }
    }

    public void testBtn_actionPerformed(ActionEvent e) {
        oamTest();
    }

    /**
     * A double click opens the same read-only view as the Detail button, with OK hidden and the
     * port, VPI and VCI fields disabled.
     */
    public void jTable1_mouseClicked(MouseEvent e) {
        if (e.getClickCount() >= 2) {
            okCfgBtn.setVisible(false);
            cancelCfgBtn.setText("Close");
            slotCb.setEnabled(false);
            portCb.setEnabled(false);
            vpiSpin.setEnabled(false);
            vciSpin.setEnabled(false);
            jTabbedPane1.setSelectedIndex(0);
                new Thread(new Runnable(){
                        public void run(){
                                        refreshdlg();
                        }
                }).start();
                actionType=MODIFY;
                UIUtil.centerWindow(cfgDlg);
            cfgDlg.setVisible(true);
        }
    }
	
    /**
     * Fills the config dialog from the selected row and three more columns read for its port, so a
     * row must be selected. addlist runs first so profileCb holds the names before one is
     * selected. JComboBox.setSelectedItem leaves the selection unchanged when the device's profile
     * name is not in the list.
     */
    public void refreshdlg(){
		
		int index1 = jTable1.getSelectedRow();
		IfIndex.S_S_PtoSSP("1-"+jTable1.getValueAt(index1, 1).toString());
        addlist();
        // Slot and port come from the top combos, which match the only row the table holds for
        // that port.
        slotCb.setSelectedIndex(jComboBox2.getSelectedIndex());
        portCb.setSelectedIndex(jComboBox3.getSelectedIndex());
        vpiSpin.setValue(new Integer(jTable1.getValueAt(index1,2).toString()));
        vciSpin.setValue(new Integer(jTable1.getValueAt(index1,3).toString()));
        vlanidSpin.setValue(new Integer(jTable1.getValueAt(index1,4).toString()));

        String index2 = IfIndex.S_S_PtoIfIndex("1-"+jTable1.getValueAt(index1, 1).toString());
          String[] oids = {".1.3.6.1.4.1.3646.1300.101.5.2.1.4." + index2, ".1.3.6.1.4.1.3646.1300.101.5.2.1.5." + index2, ".1.3.6.1.4.1.3646.1300.101.5.2.1.6." + index2};

            SnmpVar[] var = (SnmpVar[])miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
            // var[0] is column .4, the channel limit, var[1] is column .5, the profile name, and
            // var[2] is column .6, where "1" means enabled.
            countSpin.setValue(new Integer(var[0].toString()));
            profileCb.setSelectedItem(var[1].toString());
            if (var[2].toString().equals("1")){jRadioButton4.setSelected(true);}
            else {jRadioButton5.setSelected(true);}
}

    /**
     * Each commit builds a new dialog with the shared parameter object and destroys it after
     * commit returns.
     */
    public void commitBtn_actionPerformed(ActionEvent e) {
            CommitDialog dlg = new CommitDialog(UIUtil.getFrame(this),applet);
            dlg.setParameterObject(po);
            dlg.commit();
            dlg.destroy();
    }

    /**
     * Each key handler below lets Enter on a focused button act like a click, and does nothing
     * while that button is disabled, so Enter can't bypass the state set by setBtnState.
     */
    void refreshBtn_keyReleased(KeyEvent e) {
            if(e.getKeyCode()==KeyEvent.VK_ENTER && refreshBtn.isEnabled())
            {
                    refreshBtn.doClick();
            }
    }

    void addBtn_keyReleased(KeyEvent e) {
            if(e.getKeyCode()==KeyEvent.VK_ENTER && addBtn.isEnabled())
            {
                    addBtn.doClick();
            }
    }

    void modifyBtn_keyReleased(KeyEvent e) {
            if(e.getKeyCode()==KeyEvent.VK_ENTER && modifyBtn.isEnabled())
            {
                    modifyBtn.doClick();
            }
    }

    void deleteBtn_keyReleased(KeyEvent e) {
            if(e.getKeyCode()==KeyEvent.VK_ENTER && deleteBtn.isEnabled())
            {
                    deleteBtn.doClick();
            }
    }

    void detailsBtn_keyReleased(KeyEvent e) {
            if(e.getKeyCode()==KeyEvent.VK_ENTER && detailsBtn.isEnabled())
            {
                    detailsBtn.doClick();
            }
    }

    void oamTestBtn_keyReleased(KeyEvent e) {
            if(e.getKeyCode()==KeyEvent.VK_ENTER && oamTestBtn.isEnabled())
            {
                    oamTestBtn.doClick();
            }
    }

    void commitBtn_keyReleased(KeyEvent e) {
            if(e.getKeyCode()==KeyEvent.VK_ENTER && commitBtn.isEnabled())
            {
                    commitBtn.doClick();
            }
    }

    void exportBtn_keyReleased(KeyEvent e) {
            if(e.getKeyCode()==KeyEvent.VK_ENTER && exportBtn.isEnabled())
            {
                    exportBtn.doClick();
            }
    }

    /**
     * Enter on OK goes through okCfgBtn.doClick, so it reaches add or modify by the same path as a
     * mouse click.
     */
    void okCfgBtn_keyReleased(KeyEvent e) {
            if(e.getKeyCode()==KeyEvent.VK_ENTER && okCfgBtn.isEnabled())
            {
                    okCfgBtn.doClick();
            }
    }

    void cancelCfgBtn_keyReleased(KeyEvent e) {
            if(e.getKeyCode()==KeyEvent.VK_ENTER && cancelCfgBtn.isEnabled())
            {
                    cancelCfgBtn.doClick();
            }
    }

    /**
     * Enter on Test runs oamTest through doClick; oamTest disables this button, so a second Enter
     * is ignored until setResult enables it again.
     */
    void testBtn_keyReleased(KeyEvent e) {
            if(e.getKeyCode()==KeyEvent.VK_ENTER && testBtn.isEnabled())
            {
                    testBtn.doClick();
            }
    }

    void jButton3_keyReleased(KeyEvent e) {
            if(e.getKeyCode()==KeyEvent.VK_ENTER && jButton3.isEnabled())
            {
                    jButton3.doClick();
            }
    }

}
