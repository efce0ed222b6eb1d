/*
 * Swing panel that lists xDSL port settings read over SNMP and lets the user view or change one
 * port at a time. customInit, Refresh and the slot and port combo boxes start run on a worker
 * thread. run walks the chosen ports with getPortSetting, fills the table, then hands over to
 * ProfilesQuery, which loads the profile name lists and re-enables the controls. isStopThread is
 * the flag that Stop and destroy share with that walk. Modify and the row Detail button move
 * jPanel2 into a modal dialog filled from the selected row; OK writes the values back and
 * setResult receives the outcome. setProperties must come before customInit, which reads the slot
 * and port from the parameter object.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.AdminStatusCellRenderer;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.LinkStatusCellRenderer;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.WirelessStatusCellRenderer;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTableModel;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;
import com.borland.jbcl.layout.VerticalFlowLayout;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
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
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.Card;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.XDSLLineProfile;

/**
 * Also acts as the query thread's Runnable and as the SNMP helper's config result listener, so run
 * and setResult are driven from outside the Swing event handlers.
 */
public class PortSetting_Screen
    extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

    /**
     * Properties last passed to setProperties; jButton12 forwards the same object to the packet
     * filter group screen it opens.
     */
    Properties props = new Properties();
    /**
     * Applet from the second constructor, or null from the no-argument one; jbInit hands it to
     * SNMPUtil, and it also goes to CommitDialog and the packet filter group screen.
     */
    Applet applet = null;
    /**
     * Helper used for every SNMP query and set in this panel. jbInit creates it with this panel as
     * its config result listener, so each setValues call ends in setResult; destroy releases it.
     */
    SNMPUtil miniDslamUtil = null;
    /**
     * Eight decoded bits of a line profile value. lineStandardDataAccess fills them, with index 0
     * for the 128 bit down to index 7 for the 1 bit. The line profile Detail thread copies them to
     * check boxes and then resets all to false, because the decoder only ever sets entries to
     * true.
     */
    private boolean[] standardFlags = {
        false, false, false, false, false, false, false, false
    };
    /**
     * Built from the properties in setProperties. customInit reads cardIndex and portIndex from
     * it, and it is also passed to SNMPUtil, CommitDialog and the export dialog header.
     */
    ParameterObject po = new ParameterObject();
    /**
     * Cancellation flag shared by the query thread, Stop, destroy and ProfilesQuery. run checks it
     * before each port and getPortSetting checks it after each query, so a stop takes effect
     * within one port.
     */
    boolean isStopThread = false;
    /**
     * The table walk thread, which runs this object's run method; Stop and destroy interrupt it
     * and join it.
     */
    Thread queryThread = null;
    /**
     * Slot to query. customInit leaves it 0 when the parameter is missing, and run then treats 0
     * as slot 1; Refresh and the slot combo set it to the selected index plus one.
     */
    int cardIndex;
    /**
     * Port to query, where 0 means all 48 ports. It equals the port combo index because that combo
     * has "<All>" at index 0 and port n at index n.
     */
    int portIndex;
    BorderLayout borderLayout1 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    JPanel jPanel1 = new JPanel();
    /**
     * Modify button; it stays disabled until a table row is clicked.
     */
    JButton jButton1 = new JButton();
    JButton jButton2 = new JButton();
    JButton jButton3 = new JButton();
    /**
     * Result table. Columns 1 and 2 hold Card and Port objects, which the handlers cast back to
     * build interface indexes, so those columns must keep those types.
     */
    SortTable jTable1 = new SortTable();
    /**
     * Model set by initTableHeader. It reports every cell as not editable, so rows change only
     * through run and setResult.
     */
    SortTableModel sortTableModel = null;
    /**
     * Edit panel with the port fields plus OK and Cancel. It is never added to this panel; Modify
     * and the row Detail button move it into a new modal dialog each time.
     */
    JPanel jPanel2 = new JPanel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    JButton jButton4 = new JButton();
    JButton jButton5 = new JButton();
    FlowLayout flowLayout1 = new FlowLayout();
    JLabel jLabel1 = new JLabel();
    /**
     * Holds the edited port as "card-port" text. Modify parses this text back with
     * IfIndex.S_PtoIfIndex, so it must keep that form.
     */
    JTextField jTextField1 = new JTextField();
    JLabel jLabel2 = new JLabel();
    JRadioButton jRadioButton1 = new JRadioButton();
    JRadioButton jRadioButton2 = new JRadioButton();
    JLabel jLabel3 = new JLabel();
    /**
     * Line profile names. Index 0 is the "none" entry; getProfiles replaces only items 1 and up.
     */
    JComboBox jComboBox1 = new JComboBox();
    JLabel jLabel4 = new JLabel();
    /**
     * PM profile names, with the same "none" entry at index 0 as the line profile combo.
     */
    JComboBox jComboBox2 = new JComboBox();
    ButtonGroup buttonGroup1 = new ButtonGroup();
    JButton jButton6 = new JButton();
    JButton jButton7 = new JButton();
    JButton jButton8 = new JButton();
    JButton jButton9 = new JButton();
    JButton jButton10 = new JButton();
    /**
     * Dialogs for the three profile viewers. They stay null until initDialogs runs from
     * customInit, so the Detail buttons depend on customInit having been called.
     */
    JDialog profileDlg0 = null;
    JDialog profileDlg1 = null;
    JDialog profileDlg6 = null;
    /**
     * Viewer panels reused on every Detail press. jbInit hides their OK buttons and renames Cancel
     * to Close, so they only display values.
     */
    XDSLLineProfile profilePanel0 = new XDSLLineProfile();
    XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
    XDSLTrafficPolicingProfile profilePanel6 = new XDSLTrafficPolicingProfile();
    JPanel jPanel3 = new JPanel();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    /**
     * Slot selector holding Card objects for slots 1 to 4 at indexes 0 to 3.
     */
    JComboBox jComboBox3 = new JComboBox();
    /**
     * Port selector with "<All>" at index 0 followed by ports 1 to 48.
     */
    JComboBox jComboBox4 = new JComboBox();
    FlowLayout flowLayout2 = new FlowLayout();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white,
        new Color(148, 145, 140));
    JLabel jLabel7 = new JLabel();
    JLabel jLabel8 = new JLabel();
    /**
     * Traffic policing profile names, with "none" at index 0 like the other profile combos.
     */
    JComboBox jComboBox5 = new JComboBox();
    /**
     * Read-only text showing the service type control state, which Modify and the row Detail
     * button fill from the device.
     */
    JTextField jTextField2 = new JTextField();
    JButton jButton11 = new JButton();
    JLabel jLabel9 = new JLabel();
    JRadioButton jRadioButton3 = new JRadioButton();
    JRadioButton jRadioButton4 = new JRadioButton();
    ButtonGroup buttonGroup2 = new ButtonGroup();
    /**
     * Row Detail button: opens the edit dialog with OK hidden, so the port settings are shown but
     * not written.
     */
    JButton showBtn = new JButton();
    JPanel jPanel6 = new JPanel();
    JPanel jPanel7 = new JPanel();
    JPanel jPanel8 = new JPanel();
    JPanel jPanel9 = new JPanel();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    GridBagLayout gridBagLayout4 = new GridBagLayout();
    GridBagLayout gridBagLayout5 = new GridBagLayout();
    /**
     * Upstream filter group boxes, one per bit of the port's upstream mask: USG1 is 1, USG2 is 2,
     * USG3 is 4. Modify appends a group value read from the device to each label.
     */
    JCheckBox usg1CheckBox = new JCheckBox();
    JCheckBox usg2CheckBox = new JCheckBox();
    JCheckBox usg3CheckBox = new JCheckBox();
    /**
     * Downstream filter group boxes, one per bit of the downstream mask: DSG1 is 1, DSG2 is 2,
     * DSG3 is 4, DSG4 is 8.
     */
    JCheckBox dsg1CheckBox = new JCheckBox();
    JCheckBox dsg2CheckBox = new JCheckBox();
    JCheckBox dsg3CheckBox = new JCheckBox();
    JCheckBox dsg4CheckBox = new JCheckBox();
    Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white,
        new Color(148, 145, 140));
    Border border3 = new TitledBorder(border2, "Packet Filter Groups");
    JPanel jPanel10 = new JPanel();
    JPanel jPanel11 = new JPanel();
    Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white,
        new Color(148, 145, 140));
    Border border5 = new TitledBorder(border4, "Upstream");
    Border border6 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white,
        new Color(148, 145, 140));
    Border border7 = new TitledBorder(border6, "Downstream");
    GridBagLayout gridBagLayout6 = new GridBagLayout();
    GridBagLayout gridBagLayout7 = new GridBagLayout();
    JPanel jPanel12 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    GridLayout gridLayout1 = new GridLayout();
    JButton jButton12 = new JButton();
    JPanel jPanel13 = new JPanel();
    VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();

    /**
     * Builds the widgets only; no SNMP query runs until setProperties and customInit are called.
     * Any setup exception is printed and the panel stays partly built.
     */
    public PortSetting_Screen() {
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the applet before jbInit, because jbInit hands it to the SNMPUtil it creates.
     */
    public PortSetting_Screen(Applet applet) {
        try {
            this.applet = applet;
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Standalone test window. It calls neither setProperties nor customInit, so the table starts
     * empty and the slot and port combo boxes have no listeners yet.
     */
    public static void main(String args[]) {
        PortSetting_Screen portSetting_Screen = new PortSetting_Screen();
        JFrame jf = new JFrame();
        jf.setTitle("Port Setting Test");
        jf.setSize(800, 600);
        jf.getContentPane().add(portSetting_Screen);
        jf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        UIUtil.centerWindow(jf);
        SNMPUtil.initForTest(portSetting_Screen);
        jf.setVisible(true);
        jf.show();
    }

    //Component initialization
    void jbInit() throws Exception {
      // The wireless row is laid out in jPanel6 but stays hidden, and no handler here reads its
      // radio buttons.
      jLabel9.setVisible(false);
      jRadioButton3.setVisible(false);
      jRadioButton4.setVisible(false);
        this.setLayout(borderLayout1);
        jButton1.setText("Modify");
        jButton1.addKeyListener(new PortSetting_Screen_jButton1_keyAdapter(this));
        jButton1.addActionListener(new PortSetting_Screen_jButton1_actionAdapter(this));
        jButton2.setText("Reset Port");
        jButton2.addKeyListener(new PortSetting_Screen_jButton2_keyAdapter(this));
        jButton2.addActionListener(new PortSetting_Screen_jButton2_actionAdapter(this));
        jButton3.setText("Export");
        jButton3.addKeyListener(new PortSetting_Screen_jButton3_keyAdapter(this));
        jButton3.addActionListener(new PortSetting_Screen_jButton3_actionAdapter(this));
        jPanel2.setLayout(gridBagLayout1);
        jButton4.setMaximumSize(new Dimension(80, 25));
        jButton4.setMinimumSize(new Dimension(80, 25));
        jButton4.setPreferredSize(new Dimension(80, 25));
        jButton4.setText("Cancel");
        jButton4.addKeyListener(new PortSetting_Screen_jButton4_keyAdapter(this));
        jButton4.addActionListener(new PortSetting_Screen_jButton4_actionAdapter(this));
        jButton5.setMaximumSize(new Dimension(80, 25));
        jButton5.setMinimumSize(new Dimension(80, 25));
        jButton5.setPreferredSize(new Dimension(80, 25));
        jButton5.setText("OK");
        jButton5.addKeyListener(new PortSetting_Screen_jButton5_keyAdapter(this));
        jButton5.addActionListener(new PortSetting_Screen_jButton5_actionAdapter(this));
        jPanel5.setLayout(flowLayout1);
        flowLayout1.setHgap(10);
        jLabel1.setText("Port: ");
        jLabel2.setText("Admin Status: ");
        jPanel4.setLayout(gridBagLayout5);
        jRadioButton1.setText("Enable");
        jRadioButton2.setText("Disable");
        jLabel3.setText("Line Profile: ");
        jLabel4.setText("PM Profile: ");
        jTextField1.setEditable(false);
        jTextField1.setText("");
        jTable1.addMouseListener(new PortSetting_Screen_jTable1_mouseAdapter(this));
        jButton6.setText("Refresh");
        jButton6.addKeyListener(new PortSetting_Screen_jButton6_keyAdapter(this));
        jButton6.addActionListener(new PortSetting_Screen_jButton6_actionAdapter(this));
        jButton7.setText("Commit");
        jButton7.addKeyListener(new PortSetting_Screen_jButton7_keyAdapter(this));
        jButton7.addActionListener(new PortSetting_Screen_jButton7_actionAdapter(this));
        jButton8.setText("Stop");
        jButton8.addKeyListener(new PortSetting_Screen_jButton8_keyAdapter(this));
        jButton8.addActionListener(new PortSetting_Screen_jButton8_actionAdapter(this));
        jButton9.setText("Detail");
        jButton9.addKeyListener(new PortSetting_Screen_jButton9_keyAdapter(this));
        jButton9.addActionListener(new PortSetting_Screen_jButton9_actionAdapter(this));
        jButton10.setText("Detail");
        jButton10.addKeyListener(new PortSetting_Screen_jButton10_keyAdapter(this));
        jButton10.addActionListener(new PortSetting_Screen_jButton10_actionAdapter(this));
        jComboBox1.addActionListener(new
                                     PortSetting_Screen_jComboBox1_actionAdapter(this));
        jComboBox2.addActionListener(new
                                     PortSetting_Screen_jComboBox2_actionAdapter(this));
        jLabel5.setText("Port: ");
        jLabel6.setText("Slot: ");
        jPanel3.setLayout(flowLayout2);
        flowLayout2.setAlignment(FlowLayout.LEFT);
        // The slot combo holds slots 1 to 4 at indexes 0 to 3. Refresh and the slot combo handler
        // add one to the selected index to get the slot number.
        for (int i = 1; i <= 4; i++) {
            jComboBox3.addItem(new Card(i));
        }
        jComboBox3.setMinimumSize(new Dimension(100, 24));
        jComboBox3.setPreferredSize(new Dimension(100, 24));
        // "<All>" takes index 0, so port n sits at index n and a selected index of 0 means all
        // ports in run.
        jComboBox4.addItem("<All>");
        for (int i = 1; i <= 48; i++) {
            jComboBox4.addItem(new Port(i));
        }
        jComboBox4.setMinimumSize(new Dimension(100, 24));
        jComboBox4.setPreferredSize(new Dimension(100, 24));
        jPanel3.setBorder(border1);
        jPanel1.setBorder(border1);
        jPanel5.setBorder(border1);
        jPanel4.setBorder(border1);
        jLabel7.setText("Traffic Policing: ");
        jLabel8.setText("Service Type Control: ");
        jTextField2.setEditable(false);
        jButton11.setText("Detail");
        jButton11.addKeyListener(new
                                 PortSetting_Screen_jButton11_keyAdapter(this));
        jButton11.addActionListener(new
                                    PortSetting_Screen_jButton11_actionAdapter(this));
        jComboBox5.addActionListener(new
                                     PortSetting_Screen_jComboBox5_actionAdapter(this));
        jLabel9.setText("Wireless Function: ");
        jRadioButton3.setText("On");
        jRadioButton4.setText("Off");
        showBtn.setText("Detail");
        showBtn.addActionListener(new PortSetting_Screen_showBtn_actionAdapter(this));
        jPanel6.setBorder(border1);
        jPanel6.setMinimumSize(new Dimension(514, 85));
        jPanel6.setPreferredSize(new Dimension(514, 85));
        jPanel6.setLayout(gridBagLayout3);
        jPanel7.setBorder(border1);
        jPanel7.setMinimumSize(new Dimension(512, 155));
        jPanel7.setPreferredSize(new Dimension(512, 155));
        jPanel7.setLayout(gridBagLayout4);
        jPanel8.setBorder(border3);
        jPanel8.setMinimumSize(new Dimension(4, 203));
        jPanel8.setPreferredSize(new Dimension(4, 203));
        jPanel8.setLayout(borderLayout2);
        jPanel9.setBorder(border1);
        jPanel9.setLayout(gridBagLayout2);
        usg1CheckBox.setText("USG1:");
        usg2CheckBox.setText("USG2:");
        usg3CheckBox.setText("USG3:");
        dsg1CheckBox.setText("DSG1:");
        dsg2CheckBox.setText("DSG2:");
        dsg3CheckBox.setText("DSG3:");
        dsg4CheckBox.setText("DSG4:");
        jPanel10.setBorder(border5);
        jPanel10.setLayout(gridBagLayout6);
        jPanel11.setBorder(border7);
        jPanel11.setLayout(gridBagLayout7);
        jPanel12.setLayout(gridLayout1);
        jButton12.setText("Detail");
        jButton12.addActionListener(new PortSetting_Screen_jButton12_actionAdapter(this));
        jPanel13.setLayout(verticalFlowLayout1);
        verticalFlowLayout1.setAlignment(2);
        this.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1, null);
        this.add(jPanel1, BorderLayout.SOUTH);
        jPanel1.add(jButton6, null);
        jPanel1.add(jButton8, null);
        jPanel1.add(jButton1, null);
        jPanel1.add(showBtn);
        jPanel1.add(jButton2, null);
        jPanel1.add(jButton7, null);
        jPanel1.add(jButton3, null);
        this.add(jPanel3, BorderLayout.NORTH);
        jPanel3.add(jLabel6);
        jPanel3.add(jComboBox3);
        jPanel3.add(jLabel5);
        jPanel3.add(jComboBox4);
        jPanel2.add(jPanel4,
                    new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.BOTH,
                                           new Insets(0, 0, 0, 0), 0, 0));
        jPanel2.add(jPanel5,
                    new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(0, 0, 0, 0), 0, 0));
        jPanel5.add(jButton5, null);
        jPanel5.add(jButton4, null);
        // The three profile panels serve as viewers: OK is hidden, Cancel is renamed Close, and
        // both buttons just hide the dialog that holds them.
        profilePanel0.cancelBtn.setText("Close");
        profilePanel0.okBtn.setVisible(false);
        profilePanel1.cancelBtn.setText("Close");
        profilePanel1.okBtn.setVisible(false);
        profilePanel6.cancelBtn.setText("Close");
        profilePanel6.okBtn.setVisible(false);
        // These listeners read the dialog fields when clicked, so they work although the dialogs
        // are created later by initDialogs.
        profilePanel0.cancelBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                profileDlg0.setVisible(false);
            }
        });
        profilePanel6.cancelBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                profileDlg6.setVisible(false);
            }
        });
        profilePanel0.okBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                profileDlg0.setVisible(false);
            }
        });
        profilePanel6.okBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                profileDlg6.setVisible(false);
            }
        });
        profilePanel1.cancelBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                profileDlg1.setVisible(false);
            }
        });
        profilePanel1.okBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                profileDlg1.setVisible(false);
            }
        });
        // The profile Detail buttons stay off until a profile other than "none" is chosen, either
        // by the combo handlers or by Modify.
        jButton9.setEnabled(false);
        jButton10.setEnabled(false);
        jButton11.setEnabled(false);
        buttonGroup1.add(jRadioButton1);
        buttonGroup1.add(jRadioButton2);
        // The "none" placeholder sits at index 0. getProfiles keeps it when reloading, and OK
        // writes an empty string when it is selected.
        jComboBox1.addItem("none");
        jComboBox2.addItem("none");
        jComboBox5.addItem("none");
        // Must run before the renderer loop, because the column count and columns come from the
        // model that initTableHeader installs.
        initTableHeader(jTable1);
        for (int i = 0; i < jTable1.getColumnCount(); i++) {
            // Column 6 (admin status) and column 7 (link status) get status renderers; every other
            // column gets the multicolour renderer.
            if (i == 6) {
                jTable1.getColumnModel().getColumn(i).setCellRenderer(new
                    AdminStatusCellRenderer());
            }
            else if (i == 7) {
                jTable1.getColumnModel().getColumn(i).setCellRenderer(new
                    LinkStatusCellRenderer());
            }
            else if (i == 8) {
               jTable1.getColumnModel().getColumn(i).setCellRenderer(new WirelessStatusCellRenderer());
           }
           else if (i == 9) {
               jTable1.getColumnModel().getColumn(i).setCellRenderer(new WirelessStatusCellRenderer());
           }
           else {
              jTable1.getColumnModel().getColumn(i).setCellRenderer(new
                                                                    MultiColorTableCellRenderer());
           }
        }
        buttonGroup2.add(jRadioButton3);
        buttonGroup2.add(jRadioButton4);
        jPanel9.add(jLabel1,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.
                                           WEST,
                                           GridBagConstraints.
                                           NONE,
                                           new Insets(16, 40, 16, 0), 0, 2));
        jPanel9.add(jTextField1,
                    new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                                           GridBagConstraints.
                                           WEST,
                                           GridBagConstraints.
                                           HORIZONTAL,
                                           new Insets(16, 92, 16, 102), 242,
                                           5));
        jPanel6.add(jLabel2,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(16, 40, 0, 26), 0, 0));
        jPanel6.add(jRadioButton1,
                    new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.
                                           CENTER,
                                           GridBagConstraints.
                                           NONE,
                                           new Insets(16, 15, 0, 0), 0, 0));
        jPanel6.add(jLabel9,
                    new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(7, 40, 8, 0), 0, 0));
        jPanel6.add(jRadioButton3,
                    new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.
                                           CENTER,
                                           GridBagConstraints.
                                           NONE,
                                           new Insets(0, 15, 8, 24), 0, 0));
        jPanel6.add(jRadioButton2,
                    new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.
                                           CENTER,
                                           GridBagConstraints.
                                           NONE,
                                           new Insets(16, 75, 0, 141), 0, 0));
        jPanel6.add(jRadioButton4,
                    new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.
                                           CENTER,
                                           GridBagConstraints.
                                           NONE,
                                           new Insets(0, 75, 8, 169), 0, 0));
        jPanel7.add(jButton10,
                     new GridBagConstraints(2, 1, 1, 2, 0.0, 0.0,
                                            GridBagConstraints.CENTER,
                                            GridBagConstraints.NONE,
                                            new Insets(0, 12, 0, 23), 0, 0));
        jPanel7.add(jButton9,
                     new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
                                            GridBagConstraints.CENTER,
                                            GridBagConstraints.NONE,
                                            new Insets(16, 12, 0, 23), 0, 0));
        jPanel7.add(jButton11,
                    new GridBagConstraints(2, 3, 1, 2, 0.0, 0.0,
                                           GridBagConstraints.
                                           CENTER,
                                           GridBagConstraints.
                                           NONE,
                                           new Insets(0, 12, 0, 23), 0, 0));
       jPanel7.add(jTextField2,
                    new GridBagConstraints(1, 5, 1, 2, 1.0, 0.0,
                                           GridBagConstraints.
                                           WEST,
                                           GridBagConstraints.
                                           HORIZONTAL,
                                           new Insets(0, 0, 20, 0), 242, 0));
        jPanel7.add(jComboBox5,
                    new GridBagConstraints(1, 3, 1, 2, 1.0, 0.0,
                                           GridBagConstraints.
                                           CENTER,
                                           GridBagConstraints.
                                           HORIZONTAL,
                                           new Insets(0, 0, 0, 0), 219, 0));
        jPanel7.add(jComboBox2,
                    new GridBagConstraints(1, 1, 1, 2, 1.0, 0.0,
                                           GridBagConstraints.
                                           CENTER,
                                           GridBagConstraints.
                                           HORIZONTAL,
                                           new Insets(0, 0, 0, 0), 219, 0));
        jPanel7.add(jComboBox1,
                    new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                                           GridBagConstraints.
                                           CENTER,
                                           GridBagConstraints.
                                           HORIZONTAL,
                                           new Insets(16, 0, 0, 0), 219, 0));
        jPanel7.add(jLabel3,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(16, 40, 0, 50), 0, 0));
        jPanel7.add(jLabel4,
                    new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(12, 40, 0, 57), 0, 0));
        jPanel7.add(jLabel7,
                     new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
                                            GridBagConstraints.WEST,
                                            GridBagConstraints.NONE,
                                            new Insets(12, 40, 0, 32), 0, 0));
        jPanel7.add(jLabel8,
                    new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(12, 40, 20, 0), 0, 0));
        jPanel4.add(jPanel9,
                    new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                                           GridBagConstraints.
                                           CENTER,
                                           GridBagConstraints.
                                           BOTH,
                                           new Insets(0, 0, 0, 0), 0, 0));
        jPanel4.add(jPanel6,
                    new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
                                           GridBagConstraints.
                                           CENTER,
                                           GridBagConstraints.
                                           BOTH,
                                           new Insets(0, 0, 0, 0), 0, 0));
        jPanel4.add(jPanel7,
                    new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0,
                                           GridBagConstraints.
                                           CENTER,
                                           GridBagConstraints.
                                           BOTH,
                                           new Insets(0, 0, 0, 0), 2, 0));
        jPanel4.add(jPanel8,
                     new GridBagConstraints(0, 3, 1, 1, 1.0, 1.0,
                                            GridBagConstraints.CENTER,
                                            GridBagConstraints.BOTH,
                                            new Insets(0, 0, 0, 0), 510, 0));
        jPanel10.add(usg1CheckBox,
                     new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                            GridBagConstraints.WEST,
                                            GridBagConstraints.NONE,
                                            new Insets(5, 20, 0, 20), 0, 0));
        jPanel10.add(usg2CheckBox,
                     new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                            GridBagConstraints.WEST,
                                            GridBagConstraints.NONE,
                                            new Insets(8, 20, 0, 20), 0, 0));
        jPanel10.add(usg3CheckBox,
                     new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                                            GridBagConstraints.WEST,
                                            GridBagConstraints.NONE,
                                            new Insets(8, 20, 45, 20), 0, 0));
        jPanel12.add(jPanel11);
        jPanel11.add(dsg1CheckBox,
                     new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                            GridBagConstraints.WEST,
                                            GridBagConstraints.NONE,
                                            new Insets(5, 20, 0, 20), 0, 0));
        jPanel11.add(dsg2CheckBox,
                     new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                            GridBagConstraints.WEST,
                                            GridBagConstraints.NONE,
                                            new Insets(8, 20, 0, 20), 0, 0));
        jPanel11.add(dsg3CheckBox,
                     new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                                            GridBagConstraints.WEST,
                                            GridBagConstraints.NONE,
                                            new Insets(8, 20, 0, 20), 0, 0));
        jPanel11.add(dsg4CheckBox,
                     new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                                            GridBagConstraints.WEST,
                                            GridBagConstraints.NONE,
                                            new Insets(8, 20, 10, 20), 0, 0));
        jPanel12.add(jPanel10);
        jPanel8.add(jPanel12, BorderLayout.CENTER);
        jPanel8.add(jPanel13, BorderLayout.EAST);
        jPanel13.add(jButton12, null);
        // The SNMP helper is created only here. Registering this panel as its result listener
        // routes every setValues outcome to setResult.
        miniDslamUtil = new SNMPUtil(applet);
        miniDslamUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
        // Fonts are applied to jPanel2 separately because the edit panel is not a child of this
        // panel.
        UIUtil.setAllComponentFont(this);
        UIUtil.setAllComponentFont(jPanel2);
    }

    /**
     * Needs an owner frame from UIUtil.getFrame(this), so customInit calls it once the panel is
     * placed, not jbInit. Each customInit call creates three new dialogs.
     */
    void initDialogs() {
        profileDlg0 = new JDialog(UIUtil.getFrame(this));
        profileDlg1 = new JDialog(UIUtil.getFrame(this));
        profileDlg6 = new JDialog(UIUtil.getFrame(this));
        initDialog(profileDlg0, profilePanel0);
        initDialog(profileDlg1, profilePanel1);
        initDialog(profileDlg6, profilePanel6);

    }

    /**
     * The dialog is packed and then fixed at 600 by 500. It is modal, so each Detail handler's
     * setVisible call blocks until the viewer is closed.
     */
    void initDialog(JDialog jd, JPanel p) {
        jd.getContentPane().add(p);
        jd.setModal(true);
        jd.pack();
        jd.setSize(600, 500);
    }

    /**
     * Installs an empty eight-column model that cannot be edited. The same model is given both to
     * the sort support and as the table model, so sorting and display stay on one set of rows.
     */
    public void initTableHeader(SortTable jTable) {
        String[] tableTitle = {
            "No.", "Slot", "Port", "Line Profile", "PM Profile", "Traffic Policing", "Admin Status", "Link Status"};
        sortTableModel = new SortTableModel(tableTitle, 0) {
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        jTable.setSortTableModel(sortTableModel);
        jTable.setModel(sortTableModel);
    }

    /**
     * Also sets jPanel2, because while editing it sits in a separate dialog that this panel's
     * cursor does not reach.
     */
    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
        jPanel2.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
        jPanel2.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Must be called before customInit, which reads cardIndex and portIndex from the parameter
     * object. It also points the SNMP helper at the same parameters.
     */
    public void setProperties(Properties prop) {
        props = prop;
        po.setParameters(props);
        miniDslamUtil.setParameterObject(po);
    }

    /**
     * Starts the screen. Example: cardIndex "2" and portIndex "5" select slot combo index 1 and
     * port combo index 5, and run queries only slot 2 port 5. When both parameters are missing,
     * both indexes stay 0 and run reads slot 1, ports 1 to 48. A non-numeric parameter makes
     * Integer.parseInt throw.
     */
    public void customInit(Applet app) {
        setBusyCursor();
        jTable1.getSortTableModel().setRowCount(0);
        initDialogs();
        Object cardParam = po.getParameter("cardIndex");
        Object portParam = po.getParameter("portIndex");
        String cardID = cardParam == null ? null : cardParam.toString();
        String portID = portParam == null ? null : portParam.toString();
        if (cardID == null) {
            cardIndex = 0;
        }
        else {
            cardIndex = Integer.parseInt(cardID);
            // A card parameter of 0 selects the first entry; slot n otherwise sits at index n
            // minus 1.
            if (cardIndex == 0) {
                jComboBox3.setSelectedIndex(cardIndex);
            }
            else {
                jComboBox3.setSelectedIndex(cardIndex - 1);
            }
        }
        if (portID == null) {
            portIndex = 0;
        }
        else {
            portIndex = Integer.parseInt(portID);
            // The port parameter is used as the combo index directly, because "<All>" occupies
            // index 0.
            jComboBox4.setSelectedIndex(portIndex);
        }
        // The slot and port listeners are added only after the initial selections, so those
        // selections do not start a walk of their own; the single walk starts below.
        jComboBox3.addActionListener(new PortSetting_Screen_jComboBox3_actionAdapter(this));
        jComboBox4.addActionListener(new PortSetting_Screen_jComboBox4_actionAdapter(this));
        // Row and action buttons stay off and the table ignores clicks until ProfilesQuery
        // restores them when the walk ends.
        jButton1.setEnabled(false);
        showBtn.setEnabled(false);
        jButton2.setEnabled(false);
        jButton3.setEnabled(false);
        jButton6.setEnabled(false);
        jButton7.setEnabled(false);
        jTable1.setEnabled(false);
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Removes listeners and raises the stop flag. It interrupts and joins the walk thread, so the
     * last query has finished before the SNMP helper's resources are released. Exceptions from
     * join are printed, and the release still runs.
     */
    public void destroy() {
        RemoveListener.removeAllListener(this);
        RemoveListener.removeAllListener(jPanel2);
        RemoveListener.removeAllListener(profilePanel0);
        RemoveListener.removeAllListener(profilePanel1);
        RemoveListener.removeAllListener(profilePanel6);
        try {
            isStopThread = true;
            if (queryThread != null && queryThread.isAlive()) {
                queryThread.interrupt();
                queryThread.join();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        queryThread = null;
        miniDslamUtil.releaseResources();
    }

    /**
     * Table walk on its own thread. It disables the slot and port combos for its duration and
     * always leaves re-enabling them to ProfilesQuery.
     */
    public void run() {
        jComboBox3.setEnabled(false);
        jComboBox4.setEnabled(false);
        // rowCount counts only rows actually added, so ports whose query fails leave no gap in the
        // No. column.
        int rowCount = 1;
        // cardIndex 0 maps to slot 1; portIndex 0 maps to ports 1 to 48. Example: cardIndex 3 and
        // portIndex 0 make 48 queries for slot 3, ports 1 to 48; cardIndex 3 and portIndex 7 make
        // one query.
        int beginIndex = cardIndex == 0 ? 1 : cardIndex;
        int endIndex = cardIndex == 0 ? 1 : cardIndex;
        int beginIndex2 = portIndex == 0 ? 1 : portIndex;
        int endIndex2 = portIndex == 0 ? 48 : portIndex;
        SortTableModel stm = jTable1.getSortTableModel();
        for (int i = beginIndex; i <= endIndex; i++) {
            for (int j = beginIndex2; j <= endIndex2; j++) {
                // One interface index per slot and port, built by IfIndex.SSPtoIfIndex with "1" as
                // its first part; getPortSetting appends it to every OID.
                String ifIndex = IfIndex.SSPtoIfIndex("1", "" + i, "" + j);
                // Checked before each query so Stop ends the walk without another device round
                // trip. Returning here starts no ProfilesQuery, so Stop starts its own.
                if (isStopThread) {
                    return;
                }
                Object obj = getPortSetting(ifIndex);
                if (obj != null) {
                    // The entries follow the OID order in getPortSetting: 0 line profile, 1 PM
                    // profile, 2 admin, 3 link, 4 traffic policing. Traffic policing therefore
                    // comes from s[4] but goes into column 5.
                    SnmpVar[] s = (SnmpVar[]) obj;
                    Object[] dataObj =
                        new Object[s.length + 4];
                    // No.
                    dataObj[0] = new Integer(rowCount++);
                    // Slot
                    dataObj[1] = new Card(i);
                    // Port
                    dataObj[2] = new Port(j);
                    // Line Profile
                    dataObj[3] = s[0].toString();
                    //PM Profile
                    dataObj[4] = s[1].toString();
                    //Traffic Policing
                    dataObj[5] = s[4].toString();
                    // Admin Status
                    if (s[2].toString().equals("1")) {
                        // Admin codes 1, 2 and 3 become Enable, Disable and Testing. Any other
                        // code leaves the cell null.
                        dataObj[6] = "Enable";
                    }
                    else if (s[2].toString().equals("2")) {
                        dataObj[6] = "Disable";
                    }
                    else if (s[2].toString().equals("3")) {
                        dataObj[6] = "Testing";
                    }
                    // Link Status
                    if (s[3].toString().equals("1")) {
                        // Link codes 1, 2 and 3 become Up, Down and Testing. Any other code leaves
                        // the cell null.
                        dataObj[7] = "Up";
                    }
                    else if (s[3].toString().equals("2")) {
                        dataObj[7] = "Down";
                    }
                    else if (s[3].toString().equals("3")) {
                        dataObj[7] = "Testing";
                    }
                    // The row is added from the worker thread, so rows appear one by one while the
                    // walk runs.
                    stm.addRow(dataObj);
                }
                else {
                    // Error 22 is the timeout code used in this class; the walk goes on after a
                    // timeout but stops at any other failure, and the profile query then restores
                    // the buttons and combo boxes.
                    if (miniDslamUtil.getLastErrorCode() != SNMPUtil.TIMEOUT) {
                        setNormalCursor();
                        if (!isStopThread) {
                            (new ProfilesQuery(this)).start();
                        }
                        return;
                    }
                }
            }
        }
        // The profile query runs after every walk that was not stopped, so ProfilesQuery
        // re-enables the controls even after a timeout.
        if (!isStopThread) {
            (new ProfilesQuery(this)).start();
        }
    }

    /**
     * Reads five values for one interface in a single multi-OID query. It returns the SnmpVar
     * array in OID order, or null on stop, error, SnmpNull or exception. Except after a stop, it
     * shows an error dialog and restores the cursor before returning null. run and setResult both
     * use it.
     */
    Object getPortSetting(String ifIndex) {
        String oid[] = {
          ".1.3.6.1.2.1.10.94.1.1.1.1.4." + ifIndex, // Line Profile
          ".1.3.6.1.2.1.10.94.1.1.1.1.5." + ifIndex, // PM Profile
          ".1.3.6.1.2.1.2.2.1.7." + ifIndex, // Admin Status
          ".1.3.6.1.2.1.2.2.1.8." + ifIndex, // Link Status
          ".1.3.6.1.4.1.3646.1300.6.16.1.1.1.1." + ifIndex
        }; //Traffic policing
        try {
            Object ret = miniDslamUtil.queryValues(oid,SNMPUtil.QUERY_TYPE_MULTI);
            // Checked after the query returns, so a stop during a slow query drops the result and
            // skips any error dialog.
            if (isStopThread) {
                return null;
            }
            if (ret != null && !(ret instanceof SnmpNull)) {
                return ret;
            }
            else {
                // A timeout shows a fixed reachability message; any other failure shows the
                // helper's last error string.
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                                        0);
                }
                else {
                    SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                                        miniDslamUtil.getLastErrorString(),
                                        0);
                }
                setNormalCursor();
                return null;
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            setNormalCursor();
            return null;
        }
    }

    /**
     * Reloads the line, traffic and PM profile lists from three table walks. Each list takes its
     * names from the index part of each returned OID, not from the values. ProfilesQuery calls it
     * on the walk's thread before it re-enables the controls.
     */
    public void getProfiles() {
        String oid[] = {
            ".1.3.6.1.2.1.10.94.1.1.14.1.30"};
        Object ret = miniDslamUtil.queryValues(oid, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
        // On timeout or a nonzero error, it reports and returns before any list changes. A null
        // result with error code 0 falls through, and the null check below then leaves the list as
        // it was.
        if (ret == null || ret instanceof SnmpNull) {
            if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),
                                    "Query Line Profile Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    0);
                setNormalCursor();
                return;
            }
            else {
                if (miniDslamUtil.getLastErrorCode() != 0) {
                    SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),
                                        "Query Line Profile Result",
                                        miniDslamUtil.getLastErrorString(),
                                        0);
                    setNormalCursor();
                    return;
                }
            }
        }
        SnmpVarBind lineP[][] = (SnmpVarBind[][]) ret;
        if (lineP != null && lineP.length > 0) {
            // Removes from the end down to index 1. This keeps "none" at index 0 and keeps earlier
            // indexes from shifting during removal.
            for (int i = jComboBox1.getItemCount() - 1; i > 0; i--) {
                jComboBox1.removeItemAt(i);
            }
            for (int i = 0; i < lineP.length; i++) {
                // The column OID above has 13 components, so components from index 13 onward form
                // the profile name, one character per component. Example: a suffix of .65.66 gives
                // "AB".
                int oidValue[] = lineP[i][0].getObjectID().toIntArray();
                String profileName = "";
                for (int j = 13; j < oidValue.length; j++) {
                    profileName += (char) (byte) oidValue[j];
                }
                jComboBox1.addItem(profileName);
            }
        }
        // The traffic policing walk has no error reporting; a null or empty result leaves the
        // combo unchanged. Its column OID has 14 components, so names start at index 14.
        String oid1[] = {
            ".1.3.6.1.4.1.3646.1300.6.16.3.1.1.5"};
        SnmpVarBind traffic[][] = (SnmpVarBind[][]) miniDslamUtil.
            queryValues(oid1, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
        if (traffic != null && traffic.length > 0) {
            for (int i = jComboBox5.getItemCount() - 1; i > 0; i--) {
                jComboBox5.removeItemAt(i);
            }
            for (int i = 0; i < traffic.length; i++) {
                int oidValue[] = traffic[i][0].getObjectID().toIntArray();
                String profileName = "";
                for (int j = 14; j < oidValue.length; j++) {
                    profileName += (char) (byte) oidValue[j];
                }
                jComboBox5.addItem(profileName);
            }
        }

        // If this PM walk fails, the method returns with the line and traffic lists already
        // reloaded and the PM list unchanged.
        String oid2[] = {
            ".1.3.6.1.2.1.10.94.1.1.15.1.20"};
        Object ret2 = miniDslamUtil.queryValues(oid2, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
        if (ret2 == null || ret2 instanceof SnmpNull) {
            if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),
                                    "Query PM Profile Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    0);
                setNormalCursor();
                return;
            }
            else {
                if (miniDslamUtil.getLastErrorCode() != 0) {
                    SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),
                                        "Query PM Profile Result",
                                        miniDslamUtil.getLastErrorString(),
                                        0);
                    setNormalCursor();
                    return;
                }
            }
        }
        SnmpVarBind pmP[][] = (SnmpVarBind[][]) ret2;
        if (pmP != null && pmP.length > 0) {
            for (int i = jComboBox2.getItemCount() - 1; i > 0; i--) {
                jComboBox2.removeItemAt(i);
            }
            for (int i = 0; i < pmP.length; i++) {
                int oidValue[] = pmP[i][0].getObjectID().toIntArray();
                String profileName = "";
                for (int j = 13; j < oidValue.length; j++) {
                    profileName += (char) (byte) oidValue[j];
                }
                jComboBox2.addItem(profileName);
            }
        }
    }

    /**
     * Receives set outcomes from the SNMP helper: "PortSettingConfiguration" from OK and
     * "PortResetConfiguration" from Reset Port. On failure it shows either the timeout message or
     * the per-item result and keeps the edit dialog open.
     */
    public void setResult(ConfigResultEvent evt) {
        Vector result = SNMPUtil.getConfigResult(evt);
        if (!SNMPUtil.isConfigSuccess(result)) {
            if (SNMPUtil.isTimeOut(result)) {
                SNMPUtil.showStatus(UIUtil.getWindow(this),
                                    "Configuration Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    0);
            }
            else {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
            }
            setNormalCursor();
        }
        else {
            // The task name of the first result entry chooses the follow-up. A reset only reports
            // success; any other task refreshes the table row.
            String taskName = evt.getConfigResult()[0].getTaskName();
            if (taskName != null) {
                if (taskName.equals("PortResetConfiguration")) {
                    setNormalCursor();
                    SNMPUtil.showStatus(UIUtil.getWindow(this), "Port Reset",
                                        "Port Reset Success", 2);
                }
                else {
                    // After OK, re-reads the selected row's port through getPortSetting and writes
                    // columns 3 to 7 in place, so this relies on the same row still being
                    // selected.
                    SortTableModel stm = jTable1.getSortTableModel();
                    int row = jTable1.getSelectedRow();
                    Card cardIndex =
                        (Card) jTable1.getValueAt(row, 1);
                    Port portIndex =
                        (Port) jTable1.getValueAt(row, 2);
                    String ifIndex = IfIndex.SSPtoIfIndex("1", "" + cardIndex.getIndex(), "" + portIndex.getIndex());
                    Object obj = getPortSetting(ifIndex);
                    if (obj != null) {
                        SnmpVar[] s = (SnmpVar[]) obj;
                        stm.setValueAt(s[0].toString(), row, 3);
                        stm.setValueAt(s[1].toString(), row, 4);
                        stm.setValueAt(s[4].toString(), row, 5);
                        // Unlike run, an admin code other than 1 or 2 keeps the old cell, and any
                        // link code other than 1 or 2 shows "Unknown".
                        if (s[2].toString().equals("1")) {
                            stm.setValueAt("Enable", row, 6);
                        }
                        else if (s[2].toString().equals("2")) {
                            stm.setValueAt("Disable", row, 6);
                        }

                        if (s[3].toString().equals("1")) {
                            stm.setValueAt("Up", row, 7);
                        }
                        else if (s[3].toString().equals("2")) {
                            stm.setValueAt("Down", row, 7);
                        }
                        else {
                            stm.setValueAt("Unknown", row, 7);
                        }
                    }
                }
                // When jPanel2 sits in a window, the window found from it is hidden and disposed,
                // which ends the edit dialog after a successful set.
                if (UIUtil.getWindow(jPanel2) != null) {
                    Window dlg = UIUtil.getWindow(UIUtil.getWindow(jPanel2));
                    dlg.setVisible(false);
                    dlg.dispose();
                }
                setNormalCursor();
            }
        }
        // Runs on every path, so the cursor is restored whatever the outcome.
        setNormalCursor();
    }

    /**
     * Cancel or Close: climbs from jPanel2 to the nearest JDialog or JFrame and hides it without
     * disposing it.
     */
    void jButton4_actionPerformed(ActionEvent e) {
        Container parent = jPanel2.getParent();
        while (!(parent instanceof JDialog) && !(parent instanceof JFrame)) {
            parent = parent.getParent();
        }
        parent.setVisible(false);
    }

    /**
     * Modify: opens jPanel2 in a new modal dialog filled from the selected row and from a
     * ten-value device query. OK then writes the changes.
     */
    void jButton1_actionPerformed(ActionEvent e) {
        // The row Detail button hides OK and renames Cancel to Close, so both are restored here
        // before reuse.
        jButton5.setVisible(true);
        jButton4.setText("Cancel");
        JDialog dlg = null;
        // The owner is the nearest JDialog or JFrame above this panel, so the dialog stays with
        // the window holding the table.
        Container parent = this.getParent();
        while (!(parent instanceof JDialog) && !(parent instanceof JFrame)) {
            parent = parent.getParent();
        }
        if (parent instanceof JDialog) {
            dlg = new JDialog((JDialog) parent);
        }
        else if (parent instanceof JFrame) {
            dlg = new JDialog((JFrame) parent);
        }
        dlg.setTitle("xDSL Port Setting");
        dlg.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        dlg.setModal(true);
        dlg.pack();
        dlg.setSize(500, 500);
        // Container.add takes jPanel2 out of its previous dialog, so the single edit panel moves
        // into each new dialog.
        dlg.getContentPane().removeAll();
        dlg.getContentPane().add(jPanel2);
        UIUtil.centerWindow(dlg);
        // Needs a selected row; Modify is enabled only after a click selects one, and a double
        // click also leads here.
        int selectedRow = jTable1.getSelectedRow();
        Card cardIndex = (Card) jTable1.getValueAt(selectedRow, 1);
        Port portIndex = (Port) jTable1.getValueAt(selectedRow, 2);
        jTextField1.setText(cardIndex.toString() + "-" +
                            portIndex.getIndex());
        // Any admin text other than "Enable", including a null cell, selects Disable.
        if (jTable1.getValueAt(selectedRow, 6).toString().equals("Enable")) {
            jRadioButton1.setSelected(true);
        }
        else {
            jRadioButton2.setSelected(true);
        }
        String lineProfile = jTable1.getValueAt(selectedRow, 3).
            toString();
        // An empty name selects "none" and turns Detail off. Otherwise setSelectedItem picks the
        // name; on a non-editable combo, a name missing from the list leaves the previous
        // selection.
        if (lineProfile.trim().equals("")) {
            jComboBox1.setSelectedIndex(0);
            jButton9.setEnabled(false);
        }
        else {
            jComboBox1.setSelectedItem(lineProfile);
            jButton9.setEnabled(true);
        }
        String pmProfile = jTable1.getValueAt(selectedRow, 4).
            toString();
        if (pmProfile.trim().equals("")) {
            jComboBox2.setSelectedIndex(0);
            jButton10.setEnabled(false);
        }
        else {
            jComboBox2.setSelectedItem(pmProfile);
            jButton10.setEnabled(true);
        }
        String trafficProfile = jTable1.getValueAt(selectedRow, 5).toString();
        if (trafficProfile.trim().equals("")) {
            jComboBox5.setSelectedIndex(0);
            jButton11.setEnabled(false);
        }
        else {
            jComboBox5.setSelectedItem(trafficProfile);
            jButton11.setEnabled(true);
        }
        // Ten OIDs: 0 is service type control for the physical index of the slot chosen in the
        // slot combo, with port 0; 1 and 2 are this port's upstream and downstream masks; 3 to 5
        // are upstream group values .1.1 to .1.3 for the row's card; 6 to 9 are downstream group
        // values .2.1 to .2.4.
        String oid1[] = {
            ".1.3.6.1.4.1.3646.1300.6.1.11.1.15." +
            IfIndex.SSPtoPhysicalIndex("1", "" + (jComboBox3.getSelectedIndex() + 1), "0"),
            ".1.3.6.1.4.1.3646.1300.6.16.1.1.1.2." +
            IfIndex.S_PtoIfIndex(jTextField1.getText()),
            ".1.3.6.1.4.1.3646.1300.6.16.1.1.1.3." +
            IfIndex.S_PtoIfIndex(jTextField1.getText()),
            ".1.3.6.1.4.1.3646.1300.6.16.4.2.1.4." + cardIndex.getIndex() + ".1.1",
            ".1.3.6.1.4.1.3646.1300.6.16.4.2.1.4." + cardIndex.getIndex() + ".1.2",
            ".1.3.6.1.4.1.3646.1300.6.16.4.2.1.4." + cardIndex.getIndex() + ".1.3",
            ".1.3.6.1.4.1.3646.1300.6.16.4.2.1.4." + cardIndex.getIndex() + ".2.1",
            ".1.3.6.1.4.1.3646.1300.6.16.4.2.1.4." + cardIndex.getIndex() + ".2.2",
            ".1.3.6.1.4.1.3646.1300.6.16.4.2.1.4." + cardIndex.getIndex() + ".2.3",
            ".1.3.6.1.4.1.3646.1300.6.16.4.2.1.4." + cardIndex.getIndex() + ".2.4"
        };
        // On failure the method reports and returns before setVisible, so no dialog appears.
        Object obj1 = miniDslamUtil.queryValues(oid1,SNMPUtil.QUERY_TYPE_MULTI);
        if (obj1 == null || obj1 instanceof SnmpNull) {
            if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    0);
            }
            else {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                                    miniDslamUtil.getLastErrorString(),
                                    0);
            }
            setNormalCursor();
            return;
        }
        SnmpVar[] s1 = (SnmpVar[]) obj1;

        // Service Type Control
        if (s1[0].toString().equals("0")) {
          jTextField2.setText("Unknown");
        }
        else if (s1[0].toString().equals("1")) {
          jTextField2.setText("Enabled");
        }
        else if (s1[0].toString().equals("2")) {
          jTextField2.setText("Disabled");
        }

        // Each box follows one bit of the upstream mask. Example: us = 5 (binary 101) checks USG1
        // and USG3 and clears USG2.
        int us = Integer.parseInt(s1[1].toString());
        if ((((us & 1) / 1) == 1)) {
            usg1CheckBox.setSelected(true);
        }
        else {
            usg1CheckBox.setSelected(false);
        }
        if ((((us & 2) / 2) == 1)) {
            usg2CheckBox.setSelected(true);
        }
        else {
            usg2CheckBox.setSelected(false);
        }
        if ((((us & 4) / 4) == 1)) {
            usg3CheckBox.setSelected(true);
        }
        else {
            usg3CheckBox.setSelected(false);
        }

        // Example: ds = 10 (binary 1010) checks DSG2 and DSG4 and clears DSG1 and DSG3.
        int ds = Integer.parseInt(s1[2].toString());

        if ((((ds & 1) / 1) == 1)) {
            dsg1CheckBox.setSelected(true);
        }
        else {
            dsg1CheckBox.setSelected(false);
        }
        if ((((ds & 2) / 2) == 1)) {
            dsg2CheckBox.setSelected(true);
        }
        else {
            dsg2CheckBox.setSelected(false);
        }
        if ((((ds & 4) / 4) == 1)) {
            dsg3CheckBox.setSelected(true);
        }
        else {
            dsg3CheckBox.setSelected(false);
        }
        if ((((ds & 8) / 8) == 1)) {
            dsg4CheckBox.setSelected(true);
        }
        else {
            dsg4CheckBox.setSelected(false);
        }
        // Labels are rebuilt from their fixed prefix each time, so repeated opens do not stack
        // values.
        usg1CheckBox.setText("USG1:"+s1[3].toString());
        usg2CheckBox.setText("USG2:"+s1[4].toString());
        usg3CheckBox.setText("USG3:"+s1[5].toString());
        dsg1CheckBox.setText("DSG1:"+s1[6].toString());
        dsg2CheckBox.setText("DSG2:"+s1[7].toString());
        dsg3CheckBox.setText("DSG3:"+s1[8].toString());
        dsg4CheckBox.setText("DSG4:"+s1[9].toString());
        // Shown last because the modal dialog blocks here until closed; every field must be filled
        // before this call.
        dlg.setVisible(true);
    }

    /**
     * OK: writes line profile, PM profile, admin status, traffic policing and both filter masks
     * for the selected port in one set. The outcome arrives later through setResult. Exceptions
     * are printed and the cursor is restored.
     */
    void jButton5_actionPerformed(ActionEvent e) {
        try {
            int row = jTable1.getSelectedRow();
            Card cardIndex = (Card) jTable1.getValueAt(row, 1);
            Port portIndex = (Port) jTable1.getValueAt(row, 2);
            String ifIndex = IfIndex.SSPtoIfIndex("1", "" + cardIndex.getIndex(), "" + portIndex.getIndex());
            // OID order matches the values array: 0 line, 1 PM, 2 admin, 3 traffic policing, 4
            // upstream mask, 5 downstream mask.
            String oid[] = {
                ".1.3.6.1.2.1.10.94.1.1.1.1.4." + ifIndex, // Line Profile
                ".1.3.6.1.2.1.10.94.1.1.1.1.5." + ifIndex, // PM Profile
                ".1.3.6.1.2.1.2.2.1.7." + ifIndex, // Admin Status
                ".1.3.6.1.4.1.3646.1300.6.16.1.1.1.1" + "." + ifIndex, //Traffic policing
                ".1.3.6.1.4.1.3646.1300.6.16.1.1.1.2" + "." + ifIndex, //US Filter Groups
                ".1.3.6.1.4.1.3646.1300.6.16.1.1.1.3" + "." + ifIndex //DS Filter Groups
            };
            SnmpVar[] values = new SnmpVar[6];
            // "none" is written as an empty string, which is also how run reads an unassigned
            // profile back, as an empty cell.
            if (jComboBox1.getSelectedItem().toString().equals("none")) {
                values[0] = new SnmpString("");
            }
            else {
                values[0] = new SnmpString(jComboBox1.getSelectedItem().
                                           toString());
            }
            if (jComboBox2.getSelectedItem().toString().equals("none")) {
                values[1] = new SnmpString("");
            }
            else {
                values[1] = new SnmpString(jComboBox2.getSelectedItem().
                                           toString());
            }
            if (jComboBox5.getSelectedItem().toString().equals("none")) {
                values[3] = new SnmpString("");
            } else {
                values[3] = new SnmpString(jComboBox5.getSelectedItem().toString());
            }
            // Admin is written as 1 for Enable and 2 for Disable, the same codes run decodes.
            if (jRadioButton1.isSelected()) {
                values[2] = new SnmpInt(1);
            }
            else {
                values[2] = new SnmpInt(2);
            }
            // Masks are rebuilt from the check boxes. Example: USG1 and USG3 checked give 5.
            values[4] = new SnmpInt(getUpstreamFilterGroups());
            values[5] = new SnmpInt(getDownstreamFilterGroups());
            //Traffic Profile
            SnmpVar[] values1 = null;
            // The extra check runs only when a real traffic profile is chosen; index 0 is "none".
            if(jComboBox5.getSelectedIndex()!=0){
            String trafficNameStr = jComboBox5.getSelectedItem().toString();
            trafficNameStr = SNMPUtil.strToOid(trafficNameStr);
            // Reads the profile's .4 column, the value the traffic Detail viewer shows as its
            // action: 0 is no action, 1 is drop, and 2 to 15 change DSCP. On timeout it reports
            // and returns without setting anything.
            Object obj = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.6.16.3.1.1.4."+trafficNameStr, SNMPUtil.QUERY_TYPE_MULTI);
            if(obj==null || (obj instanceof SnmpNull)){
              if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                  SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                      "Time out. Maybe device is unreachable or SNMP community is read only.",
                                      0);
                  setNormalCursor();
                  return;
              }
            }

            values1 = (SnmpVar[])obj;
            // For any action that changes DSCP, the port's PVC rows are walked, and a row whose
            // first value is "1" stops the set with a message.
            if (!values1[0].toString().equals("0") && !values1[0].toString().equals("1")) {
            // DSCP remarking is refused on ports that carry PPPoE PVCs
              Object obj2 = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.6.11.1.1.9."+ifIndex, null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
              if(obj2!=null && !(obj2 instanceof SnmpNull))
              {
                SnmpVarBind[][] varbinds = (SnmpVarBind[][]) obj2;
                for(int i=0;i<varbinds.length;i++)
                {
                    if(varbinds[i][0].getVariable().toString().equals("1"))
                    {
                        JOptionPane.showMessageDialog(UIUtil.getWindow(jPanel2),
                                 "Some PVCs in this port is PPPoE. Can't set DSCP!");
                   return;
                   }
                }
              }
              else if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                  SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                      "Time out. Maybe device is unreachable or SNMP community is read only.",
                                      0);
                  setNormalCursor();
                  return;
              }
            }
            }
            // The busy cursor lasts until setResult, or the catch below, restores it.
            setBusyCursor();
            miniDslamUtil.setValues(oid, values, SNMPUtil.SET_MULTIPLE_VALUE, "PortSettingConfiguration");
        }
        catch (Exception ex) {
            ex.printStackTrace();
            setNormalCursor();
        }
    }

    /**
     * Builds the upstream mask. Example: USG2 and USG3 checked give 2 + 4 = 6; none checked gives
     * 0.
     */
    private int getUpstreamFilterGroups() {
        int value = 0;
        if (usg1CheckBox.isSelected()) {
            value += 1;
        }
        if (usg2CheckBox.isSelected()) {
            value += 2;
        }
        if (usg3CheckBox.isSelected()) {
            value += 4;
        }
        return value;
    }

    /**
     * Builds the downstream mask. Example: DSG1 and DSG4 checked give 1 + 8 = 9.
     */
    private int getDownstreamFilterGroups() {
        int value = 0;
        if (dsg1CheckBox.isSelected()) {
            value += 1;
        }
        if (dsg2CheckBox.isSelected()) {
            value += 2;
        }
        if (dsg3CheckBox.isSelected()) {
            value += 4;
        }
        if (dsg4CheckBox.isSelected()) {
            value += 8;
        }
        return value;
    }

    /**
     * Ignored while the table is disabled during a walk, so row buttons cannot be enabled against
     * a half-filled table.
     */
    void jTable1_mouseClicked(MouseEvent e) {
        if (jTable1.isEnabled()) {
            if (jTable1.getSelectedRow() >= 0) {
                jButton1.setEnabled(true);
                showBtn.setEnabled(true);
                jButton2.setEnabled(true);
            }
            else {
                jButton1.setEnabled(false);
                showBtn.setEnabled(false);
                jButton2.setEnabled(false);
            }
            // A double click opens Modify directly. The first click of the pair already enabled
            // the row buttons.
            if (e.getClickCount() >= 2) {
                jButton1_actionPerformed(null);
            }
        }
    }

    /**
     * Reset Port: writes the single value 4 to the port's OID with task name
     * "PortResetConfiguration", and setResult reports success. The busy cursor is cleared there or
     * in the catch.
     */
    void jButton2_actionPerformed(ActionEvent e) {
        try {
          setBusyCursor();
            int selectedRow = jTable1.getSelectedRow();
            Card cardIndex = (Card) jTable1.getValueAt(
                selectedRow, 1);
            Port portIndex = (Port) jTable1.getValueAt(
                selectedRow, 2);
            String ifIndex = IfIndex.SSPtoIfIndex("1", "" + cardIndex.getIndex(), "" + portIndex.getIndex());
            String oid[] = {
                ".1.3.6.1.4.1.3646.1300.6.1.12.1.1.1." + ifIndex
            };
            SnmpVar[] values = new SnmpVar[1];
            values[0] = new SnmpInt(4);
            miniDslamUtil.setValues(oid, values, SNMPUtil.SET_MULTIPLE_VALUE, "PortResetConfiguration");
        }
        catch (Exception ex) {
            ex.printStackTrace();
            setNormalCursor();
        }
    }

    /**
     * Refresh: the slot comes from the combo plus one, so it is never 0 here, and port index 0
     * still means all ports. The table is cleared and a new walk starts with Stop enabled.
     */
    void jButton6_actionPerformed(ActionEvent e) {
        this.cardIndex = jComboBox3.getSelectedIndex() + 1;
        this.portIndex = jComboBox4.getSelectedIndex();
        setBusyCursor();
        jTable1.getSortTableModel().setRowCount(0);
        jButton1.setEnabled(false);
        showBtn.setEnabled(false);
        jButton2.setEnabled(false);
        jButton3.setEnabled(false);
        jButton6.setEnabled(false);
        jButton7.setEnabled(false);
        jButton8.setEnabled(true);
        jTable1.setEnabled(false);
        // Cleared before starting, because a flag left set by an earlier stop would end the new
        // walk at its first port.
        isStopThread = false;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Export: the first row of the export data holds the column names, followed by the model's row
     * vectors in model order.
     */
    void jButton3_actionPerformed(ActionEvent e) {
        ExportDialog eDlg = ExportDialog.
            getInstance(UIUtil.getWindow(this));
        eDlg.addExportHeader("Title",
                             "Port Setting Status");
        eDlg.addDefaultExportHeader(po);
        DefaultTableModel dtm = (DefaultTableModel) jTable1.getModel();
        Vector data = dtm.getDataVector();
        Vector exportData = new Vector();
        Vector headVector = new Vector();
        for (int i = 0; i < dtm.getColumnCount(); i++) {
            headVector.add(dtm.getColumnName(i));
        }
        exportData.add(headVector);
        for (int i = 0; i < data.size(); i++) {
            exportData.add(data.get(i));
        }
        eDlg.setExportData(exportData);
        eDlg.setVisible(true);
    }

    /**
     * Commit: runs a CommitDialog with the shared parameter object and destroys it once commit
     * returns.
     */
    void jButton7_actionPerformed(ActionEvent e) {
        CommitDialog cdlg = new CommitDialog( UIUtil.getFrame(this),applet);
        cdlg.setParameterObject(po);
        cdlg.commit();
        cdlg.destroy();
    }

    /**
     * Stop: raises the flag, then interrupts and waits for the walk. Exceptions are swallowed, and
     * queryThread is cleared either way.
     */
    void jButton8_actionPerformed(ActionEvent e) {
        isStopThread = true;
        try {
            if (queryThread != null && queryThread.isAlive()) {
                queryThread.interrupt();
                queryThread.join();
            }
            // run returned without starting ProfilesQuery, so Stop clears the flag and starts it
            // here to reload the lists and restore the controls.
            isStopThread = false;
            (new ProfilesQuery(this)).start();
        }
        catch (Exception ex) {
        }
        queryThread = null;
    }

    /**
     * Line profile Detail: shows profileDlg0 and fills its panel on a separate thread, because the
     * modal setVisible call blocks the event thread until the viewer is closed.
     */
    void jButton9_actionPerformed(ActionEvent e) {
        profilePanel0.okBtn.setEnabled(true);
        profilePanel0.profileNameTF.setEditable(false);
        profileDlg0.setTitle("xDSL Line Profile");
        UIUtil.centerWindow(profileDlg0);
        new Thread(new Runnable() {
            public void run() {
                profilePanel0.profileNameTF.setText(jComboBox1.getSelectedItem().toString());
                String profileName = jComboBox1.getSelectedItem().toString();
                // The selected name is turned into an OID suffix by SNMPUtil.strToOid and appended
                // to each of the 39 OIDs below.
                String profile = SNMPUtil.strToOid(profileName);
                String oid[] = {
                    ".1.3.6.1.2.1.10.94.1.1.14.1.15." + profile,
                    ".1.3.6.1.2.1.10.94.1.1.14.1.29." + profile,
                    ".1.3.6.1.2.1.10.94.1.1.14.1.5." + profile,
                    ".1.3.6.1.2.1.10.94.1.1.14.1.8." + profile,
                    ".1.3.6.1.2.1.10.94.1.1.14.1.4." + profile,
                    ".1.3.6.1.2.1.10.94.1.1.14.1.7." + profile,
                    ".1.3.6.1.2.1.10.94.1.1.14.1.6." + profile,
                    ".1.3.6.1.2.1.10.94.1.1.14.1.19." + profile,
                    ".1.3.6.1.2.1.10.94.1.1.14.1.22." + profile,
                    ".1.3.6.1.2.1.10.94.1.1.14.1.18." + profile,
                    ".1.3.6.1.2.1.10.94.1.1.14.1.21." + profile,
                    ".1.3.6.1.2.1.10.94.1.1.14.1.20." + profile,
                    ".1.3.6.1.2.1.10.94.1.1.14.1.9." + profile,
                    ".1.3.6.1.2.1.10.94.1.1.14.1.10." + profile,
                    ".1.3.6.1.2.1.10.94.1.1.14.1.23." + profile,
                    ".1.3.6.1.2.1.10.94.1.1.14.1.24." + profile,
                    ".1.3.6.1.2.1.10.94.1.1.14.1.11." + profile,
                    ".1.3.6.1.2.1.10.94.1.1.14.1.12." + profile,
                    ".1.3.6.1.2.1.10.94.1.1.14.1.13." + profile,
                    ".1.3.6.1.2.1.10.94.1.1.14.1.14." + profile,
                    ".1.3.6.1.2.1.10.94.1.1.14.1.15." + profile,
                    ".1.3.6.1.2.1.10.94.1.1.14.1.25." + profile,
                    ".1.3.6.1.2.1.10.94.1.1.14.1.26." + profile,
                    ".1.3.6.1.2.1.10.94.1.1.14.1.27." + profile,
                    ".1.3.6.1.2.1.10.94.1.1.14.1.28." + profile,
                    ".1.3.6.1.2.1.10.94.1.1.14.1.29." + profile,
                    ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.1." + profile,
                    ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.2." + profile,
                    ".1.3.6.1.2.1.10.94.3.1.22.1.1."+profile,
                    ".1.3.6.1.2.1.10.94.1.1.14.1.2."+profile,
                    ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.4." + profile,
                    ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.5." + profile,
                    ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.6." + profile,
                    ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.7." + profile,
                    ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.8." + profile,
                    ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.9." + profile,
                    ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.10." + profile,
                    ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.11." + profile,
                    ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.12." + profile,
                };
                // On any failure the thread just ends, leaving whatever the panel showed from the
                // previous profile.
                Object obj = miniDslamUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_MULTI);
                if (obj == null || obj instanceof SnmpNull) {
                    return;
                }
                SnmpVar values[] = (SnmpVar[]) obj;
                // Values 0 to 15 go straight into spinners; each must parse as an integer or the
                // thread stops with an exception.
                profilePanel0.jSpinner3.setValue(new Integer(Integer.parseInt(values[0].toString())));
                profilePanel0.jSpinner6.setValue(new Integer(Integer.parseInt(values[1].toString())));
                profilePanel0.jSpinner9.setValue(new Integer(Integer.parseInt(values[2].toString())));
                profilePanel0.jSpinner10.setValue(new Integer(Integer.parseInt(values[3].toString())));
                profilePanel0.jSpinner11.setValue(new Integer(Integer.parseInt(values[4].toString())));
                profilePanel0.jSpinner12.setValue(new Integer(Integer.parseInt(values[5].toString())));
                profilePanel0.jSpinner13.setValue(new Integer(Integer.parseInt(values[6].toString())));
                profilePanel0.jSpinner16.setValue(new Integer(Integer.parseInt(values[7].toString())));
                profilePanel0.jSpinner17.setValue(new Integer(Integer.parseInt(values[8].toString())));
                profilePanel0.jSpinner18.setValue(new Integer(Integer.parseInt(values[9].toString())));
                profilePanel0.jSpinner19.setValue(new Integer(Integer.parseInt(values[10].toString())));
                profilePanel0.jSpinner20.setValue(new Integer(Integer.parseInt(values[11].toString())));
                profilePanel0.jSpinner7.setValue(new Integer(Integer.parseInt(values[12].toString())));
                profilePanel0.jSpinner8.setValue(new Integer(Integer.parseInt(values[13].toString())));
                profilePanel0.jSpinner14.setValue(new Integer(Integer.parseInt(values[14].toString())));
                profilePanel0.jSpinner15.setValue(new Integer(Integer.parseInt(values[15].toString())));

                profilePanel0.jSpinner22.setValue(new Integer(Integer.parseInt(values[26].toString())));
                profilePanel0.jSpinner21.setValue(new Integer(Integer.parseInt(values[27].toString())));
                // values[30] of 0 selects radio 7 and 1 selects radio 6. The panel's handler is
                // called directly because setSelected does not fire an ActionEvent.
                if(values[30].toString().equals("0"))
                {
                        profilePanel0.jRadioButton7.setSelected(true);
                        profilePanel0.jRadioButton7_actionPerformed(null);
                }
                else if (values[30].toString().equals("1"))
                {
                        profilePanel0.jRadioButton6.setSelected(true);
                        profilePanel0.jRadioButton6_actionPerformed(null);
               }
                // These values are divided by 1000 for display. Example: 8000 shows as 8, and 8999
                // also shows as 8 since integer division truncates.
                profilePanel0.jSpinner23.setValue(new Integer(Integer.parseInt(values[31].toString())/1000));
                profilePanel0.jSpinner24.setValue(new Integer(Integer.parseInt(values[32].toString())/1000));
                profilePanel0.jSpinner25.setValue(new Integer(Integer.parseInt(values[34].toString())));
                profilePanel0.jSpinner26.setValue(new Integer(Integer.parseInt(values[33].toString())));
                // values[35] of 0 selects reject; any other number selects accept.
                if(Integer.parseInt(values[35].toString())==0){
                  profilePanel0.CPEL3StateRequestRejectRadio.setSelected(true);
                }
                else{
                  profilePanel0.CPEL3StateRequestAcceptRadio.setSelected(true);
                }
                // values[36] and values[37] are used directly as combo indexes, so they must fall
                // within those combos' item counts.
                profilePanel0.jComboBox2.setSelectedIndex(Integer.
                    parseInt(values[36].toString()));
                profilePanel0.jComboBox1.setSelectedIndex(Integer.
                    parseInt(values[37].toString()));
                // values[28] of 3 selects radio 1 and fills spinners 4, 5, 1 and 2 from values 17,
                // 19, 22 and 24. A value of 2 selects radio 2 and uses values 16, 18, 21 and 23
                // instead. Any other value leaves those spinners as they were.
                if (((SnmpInt)values[28]).intValue() == 3) {
                    profilePanel0.jRadioButton1.setSelected(true);
                    profilePanel0.jSpinner3.setEnabled(true);
                    profilePanel0.jSpinner6.setEnabled(true);

                    profilePanel0.jSpinner4.setValue(new Integer(Integer.
                        parseInt(values[17].toString()) / 1000));
                    profilePanel0.jSpinner5.setValue(new Integer(Integer.
                        parseInt(values[19].toString()) / 1000));
                    profilePanel0.jSpinner6.setValue(new Integer(Integer.
                        parseInt(values[20].toString())));

                    profilePanel0.jSpinner1.setValue(new Integer(Integer.
                        parseInt(values[22].toString()) / 1000));
                    profilePanel0.jSpinner2.setValue(new Integer(Integer.
                        parseInt(values[24].toString()) / 1000));
                    profilePanel0.jSpinner3.setValue(new Integer(Integer.
                        parseInt(values[25].toString())));
                }
                else if (((SnmpInt)values[28]).intValue() == 2) {
                    profilePanel0.jRadioButton2.setSelected(true);
                    profilePanel0.jSpinner3.setEnabled(false);
                    profilePanel0.jSpinner3.setValue(new Integer(0));
                    profilePanel0.jSpinner6.setEnabled(false);
                    profilePanel0.jSpinner6.setValue(new Integer(0));
                    profilePanel0.jSpinner4.setValue(new Integer(Integer.
                        parseInt(values[16].toString()) / 1000));
                    profilePanel0.jSpinner5.setValue(new Integer(Integer.
                        parseInt(values[18].toString()) / 1000));
                    profilePanel0.jSpinner6.setValue(new Integer(Integer.
                        parseInt(values[20].toString())));

                    profilePanel0.jSpinner1.setValue(new Integer(Integer.
                        parseInt(values[21].toString()) / 1000));
                    profilePanel0.jSpinner2.setValue(new Integer(Integer.
                        parseInt(values[23].toString()) / 1000));
                    profilePanel0.jSpinner3.setValue(new Integer(Integer.
                        parseInt(values[25].toString())));
                }
                // values[29] of 1, 2 or 3 selects radio 3, 4 or 5. Each choice also enables or
                // disables and zeroes a fixed group of spinners.
                if (((SnmpInt)values[29]).intValue() == 1) {
                    profilePanel0.jRadioButton3.setSelected(true);

                    profilePanel0.jSpinner2.setEnabled(false);
                    // Integer.hashCode returns the wrapped int, so this copies spinner 1's value
                    // into spinner 2, and spinner 4's into spinner 5 below.
                    profilePanel0.jSpinner2.setValue(new Integer(
                    profilePanel0.jSpinner1.getValue().hashCode()));
                    profilePanel0.jSpinner5.setEnabled(false);
                    profilePanel0.jSpinner5.setValue(new Integer(
                    profilePanel0.jSpinner4.getValue().hashCode()));

                    profilePanel0.jSpinner10.setEnabled(false);
                    profilePanel0.jSpinner10.setValue(new Integer(0));
                    profilePanel0.jSpinner12.setEnabled(false);
                    profilePanel0.jSpinner12.setValue(new Integer(0));
                    profilePanel0.jSpinner8.setEnabled(false);
                    profilePanel0.jSpinner8.setValue(new Integer(0));
                    profilePanel0.jSpinner7.setEnabled(false);
                    profilePanel0.jSpinner7.setValue(new Integer(0));

                    profilePanel0.jSpinner19.setEnabled(false);
                    profilePanel0.jSpinner19.setValue(new Integer(0));
                    profilePanel0.jSpinner17.setEnabled(false);
                    profilePanel0.jSpinner17.setValue(new Integer(0));
                    profilePanel0.jSpinner15.setEnabled(false);
                    profilePanel0.jSpinner15.setValue(new Integer(0));
                    profilePanel0.jSpinner14.setEnabled(false);
                    profilePanel0.jSpinner14.setValue(new Integer(0));
                }
                else if (((SnmpInt)values[29]).intValue() == 2) {
                    profilePanel0.jRadioButton4.setSelected(true);

                    profilePanel0.jSpinner2.setEnabled(true);
                    profilePanel0.jSpinner5.setEnabled(true);

                    profilePanel0.jSpinner10.setEnabled(false);
                    profilePanel0.jSpinner10.setValue(new Integer(0));
                    profilePanel0.jSpinner12.setEnabled(false);
                    profilePanel0.jSpinner12.setValue(new Integer(0));
                    profilePanel0.jSpinner8.setEnabled(false);
                    profilePanel0.jSpinner8.setValue(new Integer(0));
                    profilePanel0.jSpinner7.setEnabled(false);
                    profilePanel0.jSpinner7.setValue(new Integer(0));

                    profilePanel0.jSpinner19.setEnabled(false);
                    profilePanel0.jSpinner19.setValue(new Integer(0));
                    profilePanel0.jSpinner17.setEnabled(false);
                    profilePanel0.jSpinner17.setValue(new Integer(0));
                    profilePanel0.jSpinner15.setEnabled(false);
                    profilePanel0.jSpinner15.setValue(new Integer(0));
                    profilePanel0.jSpinner14.setEnabled(false);
                    profilePanel0.jSpinner14.setValue(new Integer(0));
                }
                else if (((SnmpInt)values[29]).intValue() == 3) {
                    profilePanel0.jRadioButton5.setSelected(true);

                    profilePanel0.jSpinner2.setEnabled(true);
                    profilePanel0.jSpinner5.setEnabled(true);

                    profilePanel0.jSpinner10.setEnabled(true);
                    profilePanel0.jSpinner12.setEnabled(true);
                    profilePanel0.jSpinner8.setEnabled(true);
                    profilePanel0.jSpinner7.setEnabled(true);

                    profilePanel0.jSpinner19.setEnabled(true);
                    profilePanel0.jSpinner17.setEnabled(true);
                    profilePanel0.jSpinner15.setEnabled(true);
                    profilePanel0.jSpinner14.setEnabled(true);
                }

                // Decodes values[38] into standardFlags. Check box 1 gets the 1 bit, and so on up
                // to check box 8, which gets the 128 bit.
                lineStandardDataAccess(Integer.parseInt(values[38].toString()));
                profilePanel0.jCheckBox1.setSelected(standardFlags[7]);
                profilePanel0.jCheckBox2.setSelected(standardFlags[6]);
                profilePanel0.jCheckBox3.setSelected(standardFlags[5]);
                profilePanel0.jCheckBox4.setSelected(standardFlags[4]);
                profilePanel0.jCheckBox5.setSelected(standardFlags[3]);
                profilePanel0.jCheckBox6.setSelected(standardFlags[2]);
                profilePanel0.jCheckBox7.setSelected(standardFlags[1]);
                profilePanel0.jCheckBox8.setSelected(standardFlags[0]);
                // Resets the flags for the next Detail press, since lineStandardDataAccess only
                // sets entries and never clears them.
                for (int i = 0; i < standardFlags.length; i++) {
                    standardFlags[i] = false;
                }
            }
        }).start();
        profileDlg0.setVisible(true);
    }

    /**
     * Splits the value into bits from 128 down to 1, subtracting each bit found. Example: 5 sets
     * flags[5] (the 4 bit) and flags[7] (the 1 bit). For 256 or more, value/128 is at least 2, so
     * no test matches and no flag is set.
     */
    private void lineStandardDataAccess(int access) {
        int value = access;
        if (value / 128 == 1) {
            standardFlags[0] = true;
            value = value - 128;
        }
        if (value / 64 == 1) {
            standardFlags[1] = true;
            value = value - 64;
        }
        if (value / 32 == 1) {
            standardFlags[2] = true;
            value = value - 32;
        }
        if (value / 16 == 1) {
            standardFlags[3] = true;
            value = value - 16;
        }
        if (value / 8 == 1) {
            standardFlags[4] = true;
            value = value - 8;
        }
        if (value / 4 == 1) {
            standardFlags[5] = true;
            value = value - 4;
        }
        if (value / 2 == 1) {
            standardFlags[6] = true;
            value = value - 2;
        }
        if (value / 1 == 1) {
            standardFlags[7] = true;
            value = value - 1;
        }
    }

    /**
     * PM threshold Detail: fills profilePanel1 on a separate thread while the modal profileDlg1 is
     * shown, as with the line profile viewer.
     */
    void jButton10_actionPerformed(ActionEvent e) {
        profilePanel1.okBtn.setEnabled(true);
        profilePanel1.jTextField1.setEditable(false);
        profileDlg1.setTitle("xDSL PM Threshold Profile");
        UIUtil.centerWindow(profileDlg1);
        new Thread(new Runnable() {
            public void run() {
                profilePanel1.jTextField1.setText(jComboBox2.getSelectedItem().toString());
                String profileName = jComboBox2.getSelectedItem().toString();
                profileName = SNMPUtil.strToOid(profileName);
                String oid[] = {
                    ".1.3.6.1.2.1.10.94.1.1.15.1.6." + profileName,
                    ".1.3.6.1.2.1.10.94.3.1.23.1.2." + profileName,
                    ".1.3.6.1.2.1.10.94.3.1.23.1.3." + profileName,
                    ".1.3.6.1.2.1.10.94.1.1.15.1.15." + profileName,
                    ".1.3.6.1.2.1.10.94.3.1.23.1.4." + profileName,
                    ".1.3.6.1.2.1.10.94.3.1.23.1.5." + profileName,
                    ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.1." + profileName,
                    ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.2." + profileName,
                    ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.3." + profileName,
                    ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.4." + profileName,
                    ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.5." + profileName,
                    ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.6." + profileName,
                };
                Object obj = miniDslamUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_MULTI);
                if (obj == null || obj instanceof SnmpNull) {
                    return;
                }
                SnmpVar values[] = (SnmpVar[]) obj;
                // Each value follows one pattern. 0 clears its check box and disables its field at
                // 0; any other value checks the box and shows the number. The box's handler is
                // called directly because setSelected fires no ActionEvent.
                if (values[0].toString().equals("0")) {
                    profilePanel1.jCheckBox1.setSelected(false);
                    profilePanel1.jCheckBox1_actionPerformed(null);
                    profilePanel1.jTextField2.setEnabled(false);
                    profilePanel1.jTextField2.setValue(new Integer("0"));
                }
                else {
                    profilePanel1.jCheckBox1.setSelected(true);
                    profilePanel1.jCheckBox1_actionPerformed(null);
                    profilePanel1.jTextField2.setEnabled(true);
                    profilePanel1.jTextField2.setValue(new Integer(values[0].
                        toString()));
                }
                if (values[1].toString().equals("0")) {
                    profilePanel1.jCheckBox2.setSelected(false);
                    profilePanel1.jCheckBox2_actionPerformed(null);
                    profilePanel1.jTextField3.setEnabled(false);
                    profilePanel1.jTextField3.setValue(new Integer("0"));
                }
                else {
                    profilePanel1.jCheckBox2.setSelected(true);
                    profilePanel1.jCheckBox2_actionPerformed(null);
                    profilePanel1.jTextField3.setEnabled(true);
                    profilePanel1.jTextField3.setValue(new Integer(values[1].
                        toString()));
                }
                if (values[2].toString().equals("0")) {
                    profilePanel1.jCheckBox3.setSelected(false);
                    profilePanel1.jCheckBox3_actionPerformed(null);
                    profilePanel1.jTextField4.setEnabled(false);
                    profilePanel1.jTextField4.setValue(new Integer("0"));
                }
                else {
                    profilePanel1.jCheckBox3.setSelected(true);
                    profilePanel1.jCheckBox3_actionPerformed(null);
                    profilePanel1.jTextField4.setEnabled(true);
                    profilePanel1.jTextField4.setValue(new Integer(values[2].
                        toString()));
                }
                // Values 3 to 5 map to check boxes 7 to 9 and fields 8 to 10, not to boxes 4 to 6.
                if (values[3].toString().equals("0")) {
                    profilePanel1.jCheckBox7.setSelected(false);
                    profilePanel1.jCheckBox7_actionPerformed(null);
                    profilePanel1.jTextField8.setEnabled(false);
                    profilePanel1.jTextField8.setValue(new Integer("0"));
                }
                else {
                    profilePanel1.jCheckBox7.setSelected(true);
                    profilePanel1.jCheckBox7_actionPerformed(null);
                    profilePanel1.jTextField8.setEnabled(true);
                    profilePanel1.jTextField8.setValue(new Integer(values[3].
                        toString()));
                }
                if (values[4].toString().equals("0")) {
                    profilePanel1.jCheckBox8.setSelected(false);
                    profilePanel1.jCheckBox8_actionPerformed(null);
                    profilePanel1.jTextField9.setEnabled(false);
                    profilePanel1.jTextField9.setValue(new Integer("0"));
                }
                else {
                    profilePanel1.jCheckBox8.setSelected(true);
                    profilePanel1.jCheckBox8_actionPerformed(null);
                    profilePanel1.jTextField9.setEnabled(true);
                    profilePanel1.jTextField9.setValue(new Integer(values[4].
                        toString()));
                }
                if (values[5].toString().equals("0")) {
                    profilePanel1.jCheckBox9.setSelected(false);
                    profilePanel1.jCheckBox9_actionPerformed(null);
                    profilePanel1.jTextField10.setEnabled(false);
                    profilePanel1.jTextField10.setValue(new Integer("0"));
                }
                else {
                    profilePanel1.jCheckBox9.setSelected(true);
                    profilePanel1.jCheckBox9_actionPerformed(null);
                    profilePanel1.jTextField10.setEnabled(true);
                    profilePanel1.jTextField10.setValue(new Integer(values[5].
                        toString()));
                }

                // Values 6 to 8 map to check boxes 4 to 6 and fields 5 to 7.
                if (values[6].toString().equals("0")) {
                    profilePanel1.jCheckBox4.setSelected(false);
                    profilePanel1.jCheckBox4_actionPerformed(null);
                    profilePanel1.jTextField5.setEnabled(false);
                    profilePanel1.jTextField5.setValue(new Integer("0"));
                }
                else {
                    profilePanel1.jCheckBox4.setSelected(true);
                    profilePanel1.jCheckBox4_actionPerformed(null);
                    profilePanel1.jTextField5.setEnabled(true);
                    profilePanel1.jTextField5.setValue(new Integer(values[6].
                        toString()));
                }

                if (values[7].toString().equals("0")) {
                    profilePanel1.jCheckBox5.setSelected(false);
                    profilePanel1.jCheckBox5_actionPerformed(null);
                    profilePanel1.jTextField6.setEnabled(false);
                    profilePanel1.jTextField6.setValue(new Integer("0"));
                }
                else {
                    profilePanel1.jCheckBox5.setSelected(true);
                    profilePanel1.jCheckBox5_actionPerformed(null);
                    profilePanel1.jTextField6.setEnabled(true);
                    profilePanel1.jTextField6.setValue(new Integer(values[7].
                        toString()));
                }

                if (values[8].toString().equals("0")) {
                    profilePanel1.jCheckBox6.setSelected(false);
                    profilePanel1.jCheckBox6_actionPerformed(null);
                    profilePanel1.jTextField7.setEnabled(false);
                    profilePanel1.jTextField7.setValue(new Integer("0"));
                }
                else {
                    profilePanel1.jCheckBox6.setSelected(true);
                    profilePanel1.jCheckBox6_actionPerformed(null);
                    profilePanel1.jTextField7.setEnabled(true);
                    profilePanel1.jTextField7.setValue(new Integer(values[8].
                        toString()));
                }

                // Values 9 to 11 map to check boxes 10 to 12 and fields 11 to 13.
                if (values[9].toString().equals("0")) {
                    profilePanel1.jCheckBox10.setSelected(false);
                    profilePanel1.jCheckBox10_actionPerformed(null);
                    profilePanel1.jTextField11.setEnabled(false);
                    profilePanel1.jTextField11.setValue(new Integer("0"));
                }
                else {
                    profilePanel1.jCheckBox10.setSelected(true);
                    profilePanel1.jCheckBox10_actionPerformed(null);
                    profilePanel1.jTextField11.setEnabled(true);
                    profilePanel1.jTextField11.setValue(new Integer(values[9].
                        toString()));
                }

                if (values[10].toString().equals("0")) {
                    profilePanel1.jCheckBox11.setSelected(false);
                    profilePanel1.jCheckBox11_actionPerformed(null);
                    profilePanel1.jTextField12.setEnabled(false);
                    profilePanel1.jTextField12.setValue(new Integer("0"));
                }
                else {
                    profilePanel1.jCheckBox11.setSelected(true);
                    profilePanel1.jCheckBox11_actionPerformed(null);
                    profilePanel1.jTextField12.setEnabled(true);
                    profilePanel1.jTextField12.setValue(new Integer(values[10].
                        toString()));
                }

                if (values[11].toString().equals("0")) {
                    profilePanel1.jCheckBox12.setSelected(false);
                    profilePanel1.jCheckBox12_actionPerformed(null);
                    profilePanel1.jTextField13.setEnabled(false);
                    profilePanel1.jTextField13.setValue(new Integer("0"));
                }
                else {
                    profilePanel1.jCheckBox12.setSelected(true);
                    profilePanel1.jCheckBox12_actionPerformed(null);
                    profilePanel1.jTextField13.setEnabled(true);
                    profilePanel1.jTextField13.setValue(new Integer(values[11].
                        toString()));
                }

            }
        }).start();
        profileDlg1.setVisible(true);
    }

    /**
     * Enables the line profile Detail button only for a real profile. It also fires when Modify
     * sets the selection.
     */
    void jComboBox1_actionPerformed(ActionEvent e) {
        if (!jComboBox1.getSelectedItem().toString().equals("none")) {
            jButton9.setEnabled(true);
        }
        else {
            jButton9.setEnabled(false);
        }
    }

    /**
     * Same rule for the PM profile Detail button.
     */
    void jComboBox2_actionPerformed(ActionEvent e) {
        if (!jComboBox2.getSelectedItem().toString().equals("none")) {
            jButton10.setEnabled(true);
        }
        else {
            jButton10.setEnabled(false);
        }
    }

    /**
     * Changing the slot starts a new walk of that slot, keeping the current port choice. The
     * handler is added in customInit, so it never fires from the first selection.
     */
    public void jComboBox3_actionPerformed(ActionEvent e) {
        this.cardIndex = jComboBox3.getSelectedIndex() + 1;
        setBusyCursor();
        jTable1.getSortTableModel().setRowCount(0);
        jButton1.setEnabled(false);
        showBtn.setEnabled(false);
        jButton2.setEnabled(false);
        jButton3.setEnabled(false);
        jButton6.setEnabled(false);
        jButton7.setEnabled(false);
        jButton8.setEnabled(true);
        jTable1.setEnabled(false);
        isStopThread = false;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Changing the port starts a new walk; index 0 walks all 48 ports of the current slot.
     */
    public void jComboBox4_actionPerformed(ActionEvent e) {
        this.portIndex = jComboBox4.getSelectedIndex();
        setBusyCursor();
        jTable1.getSortTableModel().setRowCount(0);
        jButton1.setEnabled(false);
        showBtn.setEnabled(false);
        jButton2.setEnabled(false);
        jButton3.setEnabled(false);
        jButton6.setEnabled(false);
        jButton7.setEnabled(false);
        jButton8.setEnabled(true);
        jTable1.setEnabled(false);
        isStopThread = false;
        queryThread = new Thread(this);
        queryThread.start();

    }

    /**
     * Key code 10 is KeyEvent.VK_ENTER, so Enter on a focused, enabled button clicks it; the same
     * rule holds for the key handlers below.
     */
    void jButton6_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == 10 && jButton6.isEnabled()) {
            jButton6.doClick();
        }
    }

    void jButton8_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == 10 && jButton8.isEnabled()) {
            jButton8.doClick();
        }
    }

    void jButton1_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == 10 && jButton1.isEnabled()) {
            jButton1.doClick();
        }
    }

    void jButton2_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == 10 && jButton2.isEnabled()) {
            jButton2.doClick();
        }
    }

    void jButton7_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == 10 && jButton7.isEnabled()) {
            jButton7.doClick();
        }
    }

    void jButton3_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == 10 && jButton3.isEnabled()) {
            jButton3.doClick();
        }
    }

    void jButton5_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == 10 && jButton5.isEnabled()) {
            jButton5.doClick();
        }
    }

    void jButton4_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == 10 && jButton4.isEnabled()) {
            jButton4.doClick();
        }
    }

    void jButton9_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == 10 && jButton9.isEnabled()) {
            jButton9.doClick();
        }
    }

    void jButton10_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == 10 && jButton10.isEnabled()) {
            jButton10.doClick();
        }
    }

    /**
     * Follow-up thread for every walk that ends without a stop, and for Stop itself. It reloads
     * the profile lists and then resets the controls to the idle state.
     */
    static class ProfilesQuery
        extends Thread {
        PortSetting_Screen scr;

        ProfilesQuery(PortSetting_Screen screen) {
            scr = screen;
        }

        /**
         * getProfiles runs first so the combos are filled before Modify can be used. Row buttons
         * stay off until the next table click, even if a row is still selected.
         */
        public void run() {
            scr.getProfiles();
            scr.jComboBox3.setEnabled(true);
            scr.jComboBox4.setEnabled(true);
            scr.jButton1.setEnabled(false);
            scr.showBtn.setEnabled(false);
            scr.jButton2.setEnabled(false);
            scr.jButton3.setEnabled(true);
            scr.jButton6.setEnabled(true);
            scr.jButton7.setEnabled(true);
            scr.jButton8.setEnabled(false);
            scr.jTable1.setEnabled(true);
            // Clears the stop flag so the next Refresh or combo change starts a full walk.
            scr.isStopThread = false;
            scr.setNormalCursor();
        }
    }

    /**
     * Enables the traffic policing Detail button only when a profile other than "none" is chosen.
     */
    public void jComboBox5_actionPerformed(ActionEvent e) {
    if (!jComboBox5.getSelectedItem().toString().equals("none")) {
        jButton11.setEnabled(true);
    }
    else {
        jButton11.setEnabled(false);
    }
  }

    /**
     * Traffic policing Detail: reads two values for the selected profile on a separate thread
     * while the modal profileDlg6 is shown.
     */
    public void jButton11_actionPerformed(ActionEvent e)
    {
          profilePanel6.okBtn.setEnabled(true);
          profilePanel6.jTextField1.setEditable(false);
          profileDlg6.setTitle("xDSL Traffic Policing Profile");
          UIUtil.centerWindow(profileDlg6);
          new Thread(new Runnable() {
              public void run() {
                  profilePanel6.jTextField1.setText(jComboBox5.getSelectedItem().toString());
                  String profileName = jComboBox5.getSelectedItem().toString();
                  profileName = SNMPUtil.strToOid(profileName);
                  String oid[] = {
                      ".1.3.6.1.4.1.3646.1300.6.16.3.1.1.2." + profileName,
                      ".1.3.6.1.4.1.3646.1300.6.16.3.1.1.4." + profileName,
                  };
                  Object obj = miniDslamUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_MULTI);
                  if (obj == null || obj instanceof SnmpNull) {
                      return;
                  }
                  SnmpVar values[] = (SnmpVar[]) obj;
                  // values[0] must parse as an integer; on failure the thread stops and the
                  // spinner keeps its old value.
                  profilePanel6.jSpinner1.setValue(new Integer(Integer.
                      parseInt(values[0].toString())));
                  String action = "";
                  // Action codes 0 to 15 become display text. Example: 4 gives "change DSCP as
                  // AF12". Any other code leaves the text empty.
                  if (values[1].toString().equals("0")) {
                    action = "no action";
                  } else if (values[1].toString().equals("1")) {
                    action = "drop";
                  } else if (values[1].toString().equals("2")) {
                    action = "change DSCP as Best Effort";
                  } else if (values[1].toString().equals("3")) {
                    action = "change DSCP as AF11";
                  } else if (values[1].toString().equals("4")) {
                    action = "change DSCP as AF12";
                  } else if (values[1].toString().equals("5")) {
                    action = "change DSCP as AF13";
                  } else if (values[1].toString().equals("6")) {
                    action = "change DSCP as AF21";
                  } else if (values[1].toString().equals("7")) {
                    action = "change DSCP as AF22";
                  } else if (values[1].toString().equals("8")) {
                    action = "change DSCP as AF23";
                  } else if (values[1].toString().equals("9")) {
                    action = "change DSCP as AF31";
                  } else if (values[1].toString().equals("10")) {
                    action = "change DSCP as AF32";
                  } else if (values[1].toString().equals("11")) {
                    action = "change DSCP as AF33";
                  } else if (values[1].toString().equals("12")) {
                    action = "change DSCP as AF41";
                  } else if (values[1].toString().equals("13")) {
                    action = "change DSCP as AF42";
                  } else if (values[1].toString().equals("14")) {
                    action = "change DSCP as AF43";
                  } else if (values[1].toString().equals("15")) {
                    action = "change DSCP as Expedited Forwarding";
                  }
                  // The selection is matched by text, so these strings must equal the entries in
                  // the panel's combo.
                  profilePanel6.jComboBox1.setSelectedItem(action);
              }

        }).start();
         profileDlg6.setVisible(true);
    }

    public void jButton11_keyReleased(KeyEvent event)
    {
         if(event.getKeyCode()==10 && jButton11.isEnabled())
           jButton11.doClick();
    }

    /**
     * Row Detail: the same dialog setup as Modify, but OK is hidden and Cancel becomes Close, so
     * nothing is written.
     */
    public void showBtn_actionPerformed(ActionEvent e) {
    jButton5.setVisible(false);
    jButton4.setText("Close");
    JDialog dlg = null;
    Container parent = this.getParent();
    while(!(parent instanceof JDialog) && !(parent instanceof JFrame)) {
      parent = parent.getParent();
    }
    if (parent instanceof JDialog) {
      dlg = new JDialog( (JDialog) parent);
    } else if (parent instanceof JFrame) {
      dlg = new JDialog( (JFrame) parent);
    }
    dlg.setTitle("xDSL Port Setting");
    dlg.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    dlg.setModal(true);
    dlg.pack();
    dlg.setSize(500, 500);
    dlg.getContentPane().removeAll();
    dlg.getContentPane().add(jPanel2);
    UIUtil.centerWindow(dlg);
    int selectedRow = jTable1.getSelectedRow();
    Card cardIndex = (Card) jTable1.getValueAt(
        selectedRow, 1);
    Port portIndex = (Port) jTable1.getValueAt(
        selectedRow, 2);
    jTextField1.setText(cardIndex.toString() + "-" +
                        portIndex.getIndex());
    if (jTable1.getValueAt(selectedRow, 6).toString().equals("Enable")) {
      jRadioButton1.setSelected(true);
    }
    else {
      jRadioButton2.setSelected(true);
    }
      String lineProfile = jTable1.getValueAt(selectedRow, 3).
        toString();
    if (lineProfile.trim().equals("")) {
      jComboBox1.setSelectedIndex(0);
      jButton9.setEnabled(false);
    }
    else {
      jComboBox1.setSelectedItem(lineProfile);
      jButton9.setEnabled(true);
    }
      String pmProfile = jTable1.getValueAt(selectedRow, 4).
        toString();
    if (pmProfile.trim().equals("")) {
      jComboBox2.setSelectedIndex(0);
      jButton10.setEnabled(false);
    }
    else {
      jComboBox2.setSelectedItem(pmProfile);
      jButton10.setEnabled(true);
    }
      String trafficProfile = jTable1.getValueAt(selectedRow, 5).toString();
    if (trafficProfile.trim().equals("")) {
      jComboBox5.setSelectedIndex(0);
      jButton11.setEnabled(false);
    }
    else {
      jComboBox5.setSelectedItem(trafficProfile);
      jButton11.setEnabled(true);
    }
      // Reads only the service type control value; the filter group boxes keep whatever the last
      // Modify set.
      String oid1 =
        ".1.3.6.1.4.1.3646.1300.6.1.11.1.15." +
        IfIndex.SSPtoPhysicalIndex("1", "" + (jComboBox3.getSelectedIndex() + 1), "0");
    Object obj1 = miniDslamUtil.queryValues(oid1,SNMPUtil.QUERY_TYPE_MULTI);
    if (obj1 == null || obj1 instanceof SnmpNull) {
      if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
        SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            0);
      }
      else {
        SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                            miniDslamUtil.getLastErrorString(),
                            0);
      }
      setNormalCursor();
      return;
    }
    SnmpVar[] s1 = (SnmpVar[]) obj1;

    // Service Type Control
    if (s1[0].toString().equals("0")) {
      jTextField2.setText("Unknown");
    }
    else if (s1[0].toString().equals("1")) {
      jTextField2.setText("Enabled");
    }
    else if (s1[0].toString().equals("2")) {
      jTextField2.setText("Disabled");
    }

    dlg.setVisible(true);
  }

  /**
   * Opens the packet filter group screen for the current slot in a dialog, with its submit and
   * commit buttons hidden. It is added to the Packet Filter Groups area of jPanel2.
   */
  public void jButton12_actionPerformed(ActionEvent e) {
    PacketFilterGroup_Screen pfgScreen = new PacketFilterGroup_Screen(applet);
    pfgScreen.slotCb.setSelectedIndex(jComboBox3.getSelectedIndex());
    pfgScreen.setProperties(props);
    pfgScreen.customInit(applet);
    pfgScreen.submitBtn.setVisible(false);
    pfgScreen.commitBtn.setVisible(false);
    // The cast needs UIUtil.getWindow(jPanel2) to return a JDialog. This button lives inside
    // jPanel2, which is shown only in the dialogs built by Modify and the row Detail button.
    final JDialog pfgDialog =
        new JDialog( (JDialog) UIUtil.getWindow(jPanel2));
    pfgDialog.setTitle("xDSL Port Setting");
    pfgDialog.getContentPane().add(pfgScreen);
    pfgDialog.pack();
    UIUtil.centerWindow(pfgDialog);
    JButton closeBtn = new JButton();
    closeBtn.setText("Close");
    // Close handler kept as a local class so it holds the dialog it closes.
    class CloseDialog implements ActionListener {
      JDialog dlg;

      CloseDialog(JDialog d) {
        dlg = d;
      }

      /**
       * Hides the dialog, removes its listeners and destroys the screen. Component 0 of the
       * content pane is the screen, since it was the only component added there.
       */
      public void actionPerformed(ActionEvent e) {
        dlg.setVisible(false);
        RemoveListener.removeAllListener(dlg);
        ((PacketFilterGroup_Screen) dlg.getContentPane().getComponent(0)).destroy();
      }
    }
    closeBtn.addActionListener(new CloseDialog(pfgDialog));
    // The Close button goes into the screen's own button panel, next to the hidden submit and
    // commit buttons.
    pfgScreen.jPanel2.add(closeBtn);
    UIUtil.setAllComponentFont(pfgScreen);
    pfgDialog.setVisible(true);
  }
}
