/*
 * Runs a Swing wizard that creates a filter rule on an SNMP agent, adds Ethernet or IP sub rules
 * to it, and then maps the rule to a group of interfaces. Only one step panel is shown at a time.
 * The rule panel leads to a choice panel, and the choice panel leads to the Ethernet, IP or
 * mapping panel. The sub-rule panels return to the choice panel, and Finish returns to a cleared
 * rule panel. The ruleID set in the first step indexes every later OID. Each step checks for an
 * existing ID, validates its inputs and sends one multi-value set through the shared SNMPUtil,
 * whose results reach setResult.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.beans.text.IpAddressField;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ProfileListBitmap;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.MacAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.SnmpMACAddress;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

/**
 * The panel is its own ConfigResultListener and Runnable. jbInit registers it with miniDslamUtil
 * so that finished sets call setResult, and startQueryThread runs this instance's run method on a
 * new thread.
 */
public class FilterWizard_Screen extends JPanel implements CustomInterface,Runnable,ConfigResultListener
{
    /**
     * Walks a container depth first and appends every JTextField child to the vector in component
     * order, descending into nested JPanels. customInit passes each IpAddressField here, which
     * compiles only because that type is a JPanel. The resulting order gives the octet positions
     * that ipOctetsValue reads as indexes 0 to 3 and that the key listener uses as ord. Components
     * of other types are skipped. The vector is appended to and never cleared, so scanning twice
     * into the same vector duplicates its entries.
     */
    public void getIPAddressField(JPanel jObjPanel, Vector ipAddressFieldVe){
        for (int a = 0; a < jObjPanel.getComponentCount(); a++) {
            Component jObJ = jObjPanel.getComponent(a);
            if (jObJ instanceof JTextField) {
                    ipAddressFieldVe.add((JTextField) jObJ);
            } else if (jObJ instanceof JPanel) {
                    getIPAddressField((JPanel) jObJ, ipAddressFieldVe);
            }
        }
    }
    /**
     * Rule ID of the rule created in the current pass. Only addRule sets it, from the spinner's
     * value text. The sub-rule, mapping and choice steps then read it to build OIDs and to fill
     * their read-only Rule ID fields. It stays empty until the first Next on the rule panel.
     */
    private String ruleID = "";
    /**
     * props keeps the Properties given to setProperties, which also loads them into po. customInit
     * then hands po to miniDslamUtil.
     */
    Properties props=null;
    private ParameterObject po = new ParameterObject();
    /**
     * isThreadStop and queryThread are managed together by startQueryThread and stopQueryThread.
     * The flag is cleared before a new thread starts and set before the current one is
     * interrupted.
     */
    boolean isThreadStop=false;
    private Applet applet=null;
    private SNMPUtil miniDslamUtil=null;
    private Thread queryThread=null;
    /**
     * These four vectors hold the octet text fields of jTextField15, jTextField16, jTextField17
     * and jTextField18, in that order, and customInit fills them. addIPSub pairs vector 1 with
     * vector 3 for the source range and vector 2 with vector 4 for the destination range.
     */
    private Vector ipAddressFieldVec1 = new Vector();
    private Vector ipAddressFieldVec2 = new Vector();
    private Vector ipAddressFieldVec3 = new Vector();
    private Vector ipAddressFieldVec4 = new Vector();
    /**
     * These listeners are kept as fields so that jComboBox3_actionPerformed can remove and re-add
     * the very same action1 instance while it refills jComboBox1. A new adapter on each refill
     * would leave the old one attached and multiply the callbacks. action3 is attached once, in
     * initRulePanel.
     */
    FilterWizard_Screen_jComboBox1_actionAdapter action1=new FilterWizard_Screen_jComboBox1_actionAdapter(this);
    FilterWizard_Screen_jComboBox3_actionAdapter action3=new FilterWizard_Screen_jComboBox3_actionAdapter(this);
    /**
     * No-argument constructor, used by main. applet stays null, so jbInit builds the SNMPUtil with
     * a null applet. Exceptions from jbInit are printed rather than thrown, which can leave a
     * partly built panel.
     */
    public FilterWizard_Screen()
    {
        try {
            jbInit();
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like the no-argument form but stores the applet first, so jbInit can pass it to the
     * SNMPUtil it creates.
     */
    public FilterWizard_Screen(Applet app)
    {
        this.applet=app;
        try {
            jbInit();
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Component fields are created at construction and wired in jbInit. The five panels rulePanel,
     * subPanel, ethernetPanel, ipPanel and mappingPanel are the wizard steps. Each step has its
     * form in the centre and a single-button row at the south.
     */
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel rulePanel = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    /**
     * One etched border instance is shared by every inner form and button panel.
     */
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    JButton jButton1 = new JButton();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    /**
     * Rule ID spinner, built with the numbers 2, 2, 300 and 1. addRule reads its value text as
     * ruleID and names 2~300 as the allowed range in its warning.
     */
    NumberJSpinner jTextField1=new NumberJSpinner(2,2,300,1,"Rule ID");

    JTextField jTextField2 = new JTextField();
    JComboBox jComboBox1 = new JComboBox();
    JComboBox jComboBox2 = new JComboBox();
    JComboBox jComboBox3 = new JComboBox();
    JComboBox jComboBox4 = new JComboBox();
    JComboBox jComboBox5 = new JComboBox();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JPanel subPanel = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    JButton jButton2 = new JButton();
    JRadioButton jRadioButton1 = new JRadioButton();
    JRadioButton jRadioButton2 = new JRadioButton();
    JRadioButton jRadioButton3 = new JRadioButton();
    ButtonGroup buttonGroup1 = new ButtonGroup();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    JPanel ethernetPanel = new JPanel();
    JPanel ipPanel = new JPanel();
    BorderLayout borderLayout4 = new BorderLayout();
    BorderLayout borderLayout5 = new BorderLayout();
    JPanel jPanel5 = new JPanel();
    JPanel jPanel6 = new JPanel();
    JButton jButton3 = new JButton();
    JLabel jLabel8 = new JLabel();
    JLabel jLabel9 = new JLabel();
    JLabel jLabel10 = new JLabel();
    JLabel jLabel11 = new JLabel();
    JLabel jLabel12 = new JLabel();
    JLabel jLabel13 = new JLabel();
    JTextField jTextField3 = new JTextField();
    /**
     * Ethernet sub rule ID spinner. Its value text becomes the second OID index in addEthernetSub,
     * after ruleID.
     */
    NumberJSpinner jTextField4=new NumberJSpinner(1,1,1000000,1,"Sub Rule ID");

    JComboBox jComboBox6 = new JComboBox();
    JComboBox jComboBox7 = new JComboBox();
    JComboBox jComboBox8 = new JComboBox();
    JComboBox jComboBox9 = new JComboBox();
    /**
     * Start and end MAC fields: jTextField5 and jTextField9 hold the SA range, and jTextField6 and
     * jTextField10 hold the DA range. Their editable state is set by jComboBox6 and jComboBox7,
     * and it decides both what is validated and what is sent.
     */
    MacAddressField jTextField5 = new MacAddressField();
    MacAddressField jTextField6 = new MacAddressField();
    /**
     * The VID start and end spinners (jTextField7, jTextField11) and the priority start and end
     * spinners (jTextField8, jTextField12) are switched with setEnabled rather than setEditable.
     * addEthernetSub tests isEnabled on them to match.
     */
    NumberJSpinner jTextField7=new NumberJSpinner(1,1,4095,1,"VID Vaule");
    NumberJSpinner jTextField8=new NumberJSpinner(0,0,7,1,"Priority Vaule");
    MacAddressField jTextField9 = new MacAddressField();
    MacAddressField jTextField10 = new MacAddressField();

    NumberJSpinner jTextField11=new NumberJSpinner(1,1,4095,1,"VID Vaule");
    NumberJSpinner jTextField12=new NumberJSpinner(0,0,7,1,"Priority Vaule");
    JLabel jLabel14 = new JLabel();
    JLabel jLabel15 = new JLabel();
    JLabel jLabel16 = new JLabel();
    JLabel jLabel17 = new JLabel();
    JPanel jPanel7 = new JPanel();
    JPanel jPanel8 = new JPanel();
    JButton jButton4 = new JButton();
    JLabel jLabel18 = new JLabel();
    JLabel jLabel19 = new JLabel();
    JLabel jLabel20 = new JLabel();
    JLabel jLabel21 = new JLabel();
    JTextField jTextField13 = new JTextField();
    /**
     * IP sub rule ID spinner, read by addIPSub as the second OID index.
     */
    NumberJSpinner jTextField14=new NumberJSpinner(1,1,1000000,1,"Sub Rule ID");

    JComboBox jComboBox10 = new JComboBox();
    JComboBox jComboBox11 = new JComboBox();
    /**
     * Four IP address editors: 15 and 17 are the SA start and end, and 16 and 18 are the DA start
     * and end. They are placed in jPanel7 and are also scanned as JPanels for their octet fields.
     */
    IpAddressField jTextField15 = new IpAddressField();
    IpAddressField jTextField16 = new IpAddressField();
    IpAddressField jTextField17 = new IpAddressField();
    IpAddressField jTextField18 = new IpAddressField();
    JLabel jLabel22 = new JLabel();
    JLabel jLabel23 = new JLabel();
    JPanel mappingPanel = new JPanel();
    BorderLayout borderLayout6 = new BorderLayout();
    JPanel jPanel9 = new JPanel();
    JPanel jPanel10 = new JPanel();
    JButton jButton5 = new JButton();
    JLabel jLabel24 = new JLabel();
    JLabel jLabel25 = new JLabel();
    JTextField jTextField19 = new JTextField();
    /**
     * Mapping choices grouped in buttonGroup2, so at most one is selected at a time.
     * clearMappingPanel and initMappingPanel select jRadioButton4, and addMapping turns the
     * selected button into the interface index of its OIDs.
     */
    JRadioButton jRadioButton4 = new JRadioButton();
    JRadioButton jRadioButton5 = new JRadioButton();
    JRadioButton jRadioButton6 = new JRadioButton();
    ButtonGroup buttonGroup2 = new ButtonGroup();
    JRadioButton jRadioButton7 = new JRadioButton();
    GridBagLayout gridBagLayout4 = new GridBagLayout();
    GridBagLayout gridBagLayout5 = new GridBagLayout();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    /**
     * Component initialization
     *
     * @throws java.lang.Exception
     */
    private void jbInit() throws Exception
    {
        // Texts, listeners and layout managers are set first, and the children are placed into
        // their forms afterwards with explicit grid constraints.
        this.setLayout(borderLayout1);
        rulePanel.setLayout(borderLayout2);
        jPanel1.setBorder(border1);
        jPanel1.setLayout(gridBagLayout1);
        jPanel2.setBorder(border1);
        // Every step's forward button gets its listener here, and setButton later toggles all five
        // of them together.
        jButton1.setText("Next");
        jButton1.addActionListener(new FilterWizard_Screen_jButton1_actionAdapter(this));
        jLabel1.setText("Rule ID: ");
        jLabel2.setText("Rule Description: ");
        jLabel3.setText("Rule Action: ");
        jLabel4.setText("Rule Statistics Status: ");
        jLabel5.setText("Rule Direction: ");
        jLabel6.setText("Set Priority: ");
        jLabel7.setText("Packet Type: ");
        subPanel.setLayout(borderLayout3);
        jPanel3.setBorder(border1);
        jPanel3.setLayout(gridBagLayout2);
        jPanel4.setBorder(border1);
        jButton2.setText("Next");
        jButton2.addActionListener(new FilterWizard_Screen_jButton2_actionAdapter(this));
        jRadioButton1.setText("Add Ethernet Sub Rule");
        jRadioButton2.setText("Add IP Sub Rule");
        jRadioButton3.setText("Finish");
        ethernetPanel.setLayout(borderLayout4);
        ipPanel.setInputVerifier(null);
        ipPanel.setLayout(borderLayout5);
        jPanel5.setBorder(border1);
        jPanel5.setLayout(gridBagLayout5);
        jPanel6.setBorder(border1);
        jButton3.setText("Next");
        jButton3.addActionListener(new FilterWizard_Screen_jButton3_actionAdapter(this));
        jLabel8.setText("Rule ID: ");
        jLabel9.setText("Sub Rule ID: ");
        jLabel10.setText("SA Range: ");
        jLabel11.setText("DA Range: ");
        jLabel12.setText("VID Range: ");
        jLabel13.setText("Priority Tag Range: ");
        // The Rule ID fields on the three later steps are read-only because they only display
        // ruleID, which jButton2_actionPerformed copies into them.
        jTextField3.setEditable(false);
        jTextField5.setText("");
        jTextField6.setText("");
        jTextField7.setValue(new Integer("1"));
        jTextField8.setValue(new Integer("0"));
        jTextField9.setText("");
        jTextField10.setText("");
        jTextField11.setValue(new Integer("1"));
        jTextField12.setValue(new Integer("0"));
        jLabel14.setText("~");
        jLabel15.setText("~");
        jLabel16.setToolTipText("");
        jLabel16.setText("~");
        jLabel17.setText("~");
        // The match combos get their listeners while they are still empty. Any selection made
        // while initEthernetPanel fills them, including its final setSelectedIndex(2), therefore
        // reaches these listeners.
        jComboBox6.addActionListener(new FilterWizard_Screen_jComboBox6_actionAdapter(this));
        jComboBox7.addActionListener(new FilterWizard_Screen_jComboBox7_actionAdapter(this));
        jComboBox8.addActionListener(new FilterWizard_Screen_jComboBox8_actionAdapter(this));
        jComboBox9.addActionListener(new FilterWizard_Screen_jComboBox9_actionAdapter(this));
        jPanel8.setBorder(border1);
        jPanel7.setBorder(border1);
        jPanel7.setLayout(gridBagLayout3);
        jButton4.setText("Next");
        jButton4.addActionListener(new FilterWizard_Screen_jButton4_actionAdapter(this));
        jLabel18.setText("Rule ID: ");
        jLabel19.setText("Sub Rule ID: ");
        jLabel20.setText("SA Range: ");
        jLabel21.setText("DA Range: ");
        jTextField13.setEditable(false);
        jLabel22.setText("~");
        jLabel23.setText("~");
        jComboBox10.addActionListener(new FilterWizard_Screen_jComboBox10_actionAdapter(this));
        jComboBox11.addActionListener(new FilterWizard_Screen_jComboBox11_actionAdapter(this));
        mappingPanel.setLayout(borderLayout6);
        jPanel10.setBorder(border1);
        jPanel9.setBorder(border1);
        jPanel9.setLayout(gridBagLayout4);
        jButton5.setText("Finish");
        jButton5.addActionListener(new FilterWizard_Screen_jButton5_actionAdapter(this));
        jLabel24.setText("Rule ID: ");
        jLabel25.setText("Mapping to: ");
        jTextField19.setEditable(false);
        jRadioButton4.setText("All interfaces");
        jRadioButton5.setText("All Ethernet interfaces");
        jRadioButton6.setText("All PPPoE interfaces");
        jRadioButton7.setText("All CPE interfaces");
        rulePanel.add(jPanel1, BorderLayout.CENTER);
        rulePanel.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(jButton1, null);
        // jPanel1 is a two-column grid with labels in column 0 and editors in column 1. Its rows
        // by gridy are: 0 Rule ID, 1 description, 2 action, 3 priority, 4 statistics, 5 direction,
        // 6 packet type. The order of the add calls does not matter because each constraint names
        // its cell.
        jPanel1.add(jLabel5,
                new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(18, 30, 0, 39), 0, 0));

        jPanel1.add(jLabel2,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(14, 30, 0, 25), 0, 0));

        jPanel1.add(jLabel3,
                new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(18, 30, 0, 55), 0, 0));

        jPanel1.add(jLabel4,
                new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(19, 30, 0, 0), 0, 0));

        jPanel1.add(jTextField1,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 9, 0, 29), 299, 0));

        jPanel1.add(jTextField2,
                new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 9, 0, 29), 299, 0));

        jPanel1.add(jComboBox1,
                new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(14, 9, 0, 29), 198, 0));

        jPanel1.add(jComboBox3,
                new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0
                        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(14, 9, 0, 29), 260, 0));

        jPanel1.add(jComboBox5,
                new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0
                        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(15, 9, 4, 29), 96, 0));

        jPanel1.add(jLabel6,
                new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(19, 30, 0, 59), 0, 0));

        jPanel1.add(jComboBox4,
                new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
                        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(15, 9, 0, 29), 272, 0));

        jPanel1.add(jLabel1,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 30, 0, 76), 0, 0));

        jPanel1.add(jLabel7,
                new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(19, 30, 4, 51), 0, 0));

        jPanel1.add(jComboBox2,
                new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
                        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(15, 9, 0, 29), 238, 0));

        // The choice panel stacks its three radio buttons in rows 0 to 2 of jPanel3. They share
        // buttonGroup1, so selecting one clears the others.
        subPanel.add(jPanel3, BorderLayout.CENTER);
        subPanel.add(jPanel4, BorderLayout.SOUTH);
        jPanel4.add(jButton2, null);
        buttonGroup1.add(jRadioButton1);
        jPanel3.add(jRadioButton1,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                        ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(63, 167, 0, 180), 0, 0));

        jPanel3.add(jRadioButton2,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                        ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(22, 167, 0, 214), 0, 0));

        jPanel3.add(jRadioButton3,
                new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                        ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(22, 167, 67, 270), 0, 0));

        buttonGroup1.add(jRadioButton2);
        buttonGroup1.add(jRadioButton3);
        // The Ethernet, IP and mapping steps share one shape: the form sits in the BorderLayout
        // centre and a one-button row sits at the south.
        ethernetPanel.add(jPanel6, BorderLayout.SOUTH);
        jPanel6.add(jButton3, null);
        ethernetPanel.add(jPanel5, BorderLayout.CENTER);
        ipPanel.add(jPanel7, BorderLayout.CENTER);
        ipPanel.add(jPanel8, BorderLayout.SOUTH);
        jPanel8.add(jButton4, null);
        mappingPanel.add(jPanel9, BorderLayout.CENTER);
        mappingPanel.add(jPanel10, BorderLayout.SOUTH);
        jPanel10.add(jButton5, null);
        buttonGroup2.add(jRadioButton4);
        jPanel9.add(jLabel24,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(48, 157, 0, 19), 0, 0));

        jPanel9.add(jLabel25,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(18, 157, 0, 0), 0, 0));

        jPanel9.add(jTextField19,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(48, 33, 0, 265), 118, 0));

        buttonGroup2.add(jRadioButton5);
        buttonGroup2.add(jRadioButton6);
        buttonGroup2.add(jRadioButton7);
        // jPanel5 uses five columns: labels in 0, the IDs and match combos in 1, range starts in
        // 2, a ~ label in 3 and range ends in 4. Rows 2 to 5 hold SA, DA, VID and priority.
        jPanel5.add(jLabel8,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(17, 30, 0, 60), 0, 0));

        jPanel5.add(jLabel13,
                new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 30, 14, 0), 0, 0));

        jPanel5.add(jLabel9,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 30, 0, 35), 0, 0));

        jPanel5.add(jLabel10,
                new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 30, 0, 46), 0, 0));

        jPanel5.add(jLabel11,
                new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 30, 0, 45), 0, 0));

        jPanel5.add(jLabel12,
                new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 30, 0, 42), 0, 0));

        jPanel5.add(jComboBox9,
                new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0
                        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(19, 7, 14, 0), 86, 0));

        jPanel5.add(jComboBox8,
                new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
                        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(19, 7, 0, 0), 86, 0));

        jPanel5.add(jComboBox7,
                new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
                        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(19, 7, 0, 0), 86, 0));

        jPanel5.add(jComboBox6,
                new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(19, 7, 0, 0), 86, 0));

        jPanel5.add(jTextField4,
                new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(19, 7, 0, 0), 109, 0));

        jPanel5.add(jTextField3,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(17, 7, 0, 0), 109, 0));

        jPanel5.add(jTextField5,
                new GridBagConstraints(2, 2, 1, 1, 1.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(19, 17, 0, 0), 135, 0));

        jPanel5.add(jTextField6,
                new GridBagConstraints(2, 3, 1, 1, 1.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(19, 17, 0, 0), 135, 0));

        jPanel5.add(jTextField7,
                new GridBagConstraints(2, 4, 1, 1, 1.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(19, 17, 0, 0), 135, 0));

        jPanel5.add(jTextField8,
                new GridBagConstraints(2, 5, 1, 1, 1.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(19, 17, 14, 0), 135, 0));

        jPanel5.add(jTextField9,
                new GridBagConstraints(4, 2, 1, 1, 1.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(19, 24, 0, 34), 135, 0));

        jPanel5.add(jTextField10,
                new GridBagConstraints(4, 3, 1, 1, 1.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(19, 24, 0, 34), 135, 0));

        jPanel5.add(jTextField11,
                new GridBagConstraints(4, 4, 1, 1, 1.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(19, 24, 0, 34), 135, 0));

        jPanel5.add(jTextField12,
                new GridBagConstraints(4, 5, 1, 1, 1.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(19, 24, 14, 34), 135, 0));

        jPanel5.add(jLabel14,
                new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 22, 0, 0), 0, 0));

        jPanel5.add(jLabel15,
                new GridBagConstraints(3, 3, 1, 1, 0.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 22, 0, 0), 0, 0));

        jPanel5.add(jLabel16,
                new GridBagConstraints(3, 4, 1, 1, 0.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 22, 0, 0), 0, 0));

        jPanel5.add(jLabel17,
                new GridBagConstraints(3, 5, 1, 1, 0.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 22, 14, 0), 0, 0));

        // The mapping radio buttons fill rows 1 to 4 of column 1, beneath the read-only rule ID
        // and beside the Mapping to label in row 1.
        jPanel9.add(jRadioButton4,
                new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(14, 33, 0, 294), 0, 0));

        jPanel9.add(jRadioButton5,
                new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 33, 0, 244), 0, 0));

        jPanel9.add(jRadioButton6,
                new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(11, 33, 0, 252), 0, 0));

        jPanel9.add(jRadioButton7,
                new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(11, 33, 30, 266), 0, 0));

        // jPanel7 follows jPanel5's column scheme but has only the SA and DA range rows below the
        // two ID rows.
        jPanel7.add(jLabel19,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(32, 30, 0, 0), 0, 0));

        jPanel7.add(jLabel20,
                new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(31, 30, 0, 11), 0, 0));

        jPanel7.add(jLabel21,
                new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(32, 30, 45, 10), 0, 0));

        jPanel7.add(jLabel18,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(49, 30, 0, 25), 0, 0));

        jPanel7.add(jComboBox10,
                new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(27, 17, 0, 0), 9, 0));

        jPanel7.add(jComboBox11,
                new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
                        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(28, 17, 45, 0), 9, 0));

        jPanel7.add(jTextField13,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(49, 17, 0, 0), 32, 0));

        jPanel7.add(jLabel22,
                new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(31, 17, 0, 0), 0, 0));

        jPanel7.add(jLabel23,
                new GridBagConstraints(3, 3, 1, 1, 0.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(32, 17, 45, 0), 0, 0));

        // Negative ipadx and ipady (-170 and -25) shrink each IpAddressField below its preferred
        // size. weighty 1.0 lets these rows share any extra height.
        jPanel7.add(jTextField15,
                new GridBagConstraints(2, 2, 1, 1, 1.0, 1.0
                        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(27, 26, 0, 0), -170, -25));


        jPanel7.add(jTextField16,
                new GridBagConstraints(2, 3, 1, 1, 1.0, 1.0
                        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(28, 26, 45, 0), -170, -25));


        jPanel7.add(jTextField17,
                new GridBagConstraints(4, 2, 1, 1, 1.0, 1.0
                        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(27, 18, 0, 42), -170, -25));


        jPanel7.add(jTextField18,
                new GridBagConstraints(4, 3, 1, 1, 1.0, 1.0
                        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(28, 18, 45, 42), -170, -25));


        jPanel7.add(jTextField14,
                new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
                        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(29, 17, 0, 0), 11, 0));


        // None of the five step panels has been added to this screen yet. customInit later calls
        // setAllComponentFont on each step panel directly.
        UIUtil.setAllComponentFont(this);

        // The SNMPUtil is created here, so every constructor path has one before customInit gives
        // it the ParameterObject. Registering this panel as its config result listener routes set
        // outcomes to setResult.
        miniDslamUtil=new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }

    /**
     * Resets the rule step for a new pass after Finish. jComboBox3 is reset before jComboBox1
     * because selecting a direction rebuilds jComboBox1's items. initRulePanel must have run
     * first, since setSelectedIndex(0) on an empty JComboBox throws IllegalArgumentException.
     */
    public void clearRulePanel(){
        jTextField1.setValue(new Integer("2"));
        jTextField2.setText("");
        jComboBox3.setSelectedIndex(0);
        jComboBox1.setSelectedIndex(0);
        jComboBox2.setSelectedIndex(0);
    }

    /**
     * Fills the rule step's fixed lists. It is called only from customInit, and a second call
     * would append duplicate items. jComboBox4 gets the texts 0 through 7, and addRule sends the
     * selected index plus one.
     */
    public void initRulePanel(){
        jTextField1.setValue(new Integer("2"));
        jTextField2.setText("");
        for (int i = 0; i <= 7; i++)
        jComboBox4.addItem("" + i);
        // Packet type list. addRule maps each index from 0 to 6 to a fixed string for
        // ProfileListBitmap, so the order of these items must match that if chain.
        jComboBox5.addItem("MultiCast");
        jComboBox5.addItem("BroadCast");
        jComboBox5.addItem("UniCast");
        jComboBox5.addItem("MultiCast & BroadCast");
        jComboBox5.addItem("BroadCast & UniCast");
        jComboBox5.addItem("MultiCast & UniCast");
        jComboBox5.addItem("MultiCast & BroadCast & UniCast");

        // Index 0 (enable) and index 1 (disable) become statistics status 1 and 2 in addRule.
        jComboBox2.addItem("enable");
        jComboBox2.addItem("disable");
        jComboBox3.addItem("In");
        jComboBox3.addItem("Out");
        // action3 is attached only after both direction items exist, and selecting index 0 then
        // notifies it. jComboBox1 receives items only inside jComboBox3_actionPerformed, so the
        // rule action list depends on this selection being handled.
        jComboBox3.addActionListener(action3);
        jComboBox3.setSelectedIndex(0);
}

    /**
     * Makes Add Ethernet Sub Rule the default choice each time the choice panel is shown again.
     * initSubPanel does the same at start-up.
     */
    public void clearSubPanel(){
        jRadioButton1.setSelected(true);
    }

    public void initSubPanel(){
        jRadioButton1.setSelected(true);
    }

    /**
     * Returns all four match combos to index 2, the any item, and resets the values.
     * initEthernetPanel must have run first, because index 2 does not exist in an empty combo.
     * jTextField3 is blanked here, and jButton2_actionPerformed then writes ruleID into it.
     */
    public void clearEthernetPanel(){
        jTextField3.setText("");
        jTextField4.setValue(new Integer("1"));
        jComboBox6.setSelectedIndex(2);
        jComboBox7.setSelectedIndex(2);
        jComboBox8.setSelectedIndex(2);
        jComboBox9.setSelectedIndex(2);
        jTextField5.setText("");
        jTextField6.setText("");
        jTextField9.setText("");
        jTextField10.setText("");
        jTextField7.setValue(new Integer("1"));
        jTextField11.setValue(new Integer("1"));
        jTextField8.setValue(new Integer("0"));
        jTextField12.setValue(new Integer("0"));
    }

    /**
     * The five match items must stay in this order because the handlers and addEthernetSub act on
     * the index alone. Indexes 0 (equal) and 1 (unequal) use the start field, 2 (any) uses neither
     * field, and 3 (in range) and 4 (out range) use both.
     */
    public void initEthernetPanel(){
        jTextField3.setText("");
        jTextField4.setValue(new Integer("1"));
        jComboBox6.addItem("equal");
        jComboBox6.addItem("unequal");
        jComboBox6.addItem("any");
        jComboBox6.addItem("in range");
        jComboBox6.addItem("out range");
        jComboBox6.setSelectedIndex(2);
        jComboBox7.addItem("equal");
        jComboBox7.addItem("unequal");
        jComboBox7.addItem("any");
        jComboBox7.addItem("in range");
        jComboBox7.addItem("out range");
        jComboBox7.setSelectedIndex(2);
        jComboBox8.addItem("equal");
        jComboBox8.addItem("unequal");
        jComboBox8.addItem("any");
        jComboBox8.addItem("in range");
        jComboBox8.addItem("out range");
        jComboBox8.setSelectedIndex(2);
        jComboBox9.addItem("equal");
        jComboBox9.addItem("unequal");
        jComboBox9.addItem("any");
        jComboBox9.addItem("in range");
        jComboBox9.addItem("out range");
        jComboBox9.setSelectedIndex(2);

    }

    public void clearIPPanel(){
        jTextField13.setText("");
        jTextField14.setValue(new Integer("1"));
        jComboBox10.setSelectedIndex(2);
        jComboBox11.setSelectedIndex(2);
        jTextField15.setText("0.0.0.0");
        jTextField16.setText("0.0.0.0");
        jTextField17.setText("0.0.0.0");
        jTextField18.setText("0.0.0.0");
    }

    /**
     * Fills both IP match combos with the same five items and index order as the Ethernet step,
     * then selects index 2 (any).
     */
    public void initIPPanel(){
        jTextField14.setValue(new Integer("1"));
        jTextField13.setText("");
        jComboBox10.addItem("equal");
        jComboBox10.addItem("unequal");
        jComboBox10.addItem("any");
        jComboBox10.addItem("in range");
        jComboBox10.addItem("out range");
        jComboBox10.setSelectedIndex(2);
        jComboBox11.addItem("equal");
        jComboBox11.addItem("unequal");
        jComboBox11.addItem("any");
        jComboBox11.addItem("in range");
        jComboBox11.addItem("out range");
        jComboBox11.setSelectedIndex(2);
    }

    /**
     * Must be called once after construction and before the wizard is used. It hands miniDslamUtil
     * its ParameterObject, fills every combo, collects the octet fields and shows the first step.
     * The init calls must precede any clear call, and the octet scan must run before addIPSub,
     * whose range check reads the vectors by index.
     */
    public void customInit(Applet app)
    {
        miniDslamUtil.setParameterObject(po);

        UIUtil.setAllComponentFont(rulePanel);
        UIUtil.setAllComponentFont(subPanel);
        UIUtil.setAllComponentFont(ethernetPanel);
        UIUtil.setAllComponentFont(ipPanel);
        UIUtil.setAllComponentFont(mappingPanel);


        initRulePanel();
        initEthernetPanel();
        initIPPanel();
        initMappingPanel();
        initSubPanel();

        // Each IP editor's octet fields are collected into that editor's own vector. The loops
        // below then give every field a listener that knows its position.
        getIPAddressField(jTextField15, ipAddressFieldVec1);
        getIPAddressField(jTextField16, ipAddressFieldVec2);
        getIPAddressField(jTextField17, ipAddressFieldVec3);
        getIPAddressField(jTextField18, ipAddressFieldVec4);


        // One listener object per octet field handles mouse, focus and key events. Its index a
        // tells keyReleased which field comes next.
        for (int a = 0; a < ipAddressFieldVec1.size(); a++) {
            JTextField focusOb = (JTextField) ipAddressFieldVec1.get(a);
            IPAddressField_IPAddressField_conn connect = new IPAddressField_IPAddressField_conn(this,focusOb, a, ipAddressFieldVec1);
            focusOb.addMouseListener(connect);
            focusOb.addFocusListener(connect);
            focusOb.addKeyListener(connect);

        }
        for (int a = 0; a < ipAddressFieldVec2.size(); a++) {
            JTextField focusOb = (JTextField) ipAddressFieldVec2.get(a);
            IPAddressField_IPAddressField_conn connect = new IPAddressField_IPAddressField_conn(this,focusOb, a, ipAddressFieldVec2);
            focusOb.addMouseListener(connect);
            focusOb.addFocusListener(connect);
            focusOb.addKeyListener(connect);
        }
        for (int a = 0; a < ipAddressFieldVec3.size(); a++) {
            JTextField focusOb = (JTextField) ipAddressFieldVec3.get(a);
            IPAddressField_IPAddressField_conn connect = new IPAddressField_IPAddressField_conn(this,focusOb, a, ipAddressFieldVec3);
            focusOb.addMouseListener(connect);
            focusOb.addFocusListener(connect);
            focusOb.addKeyListener(connect);
        }
        for (int a = 0; a < ipAddressFieldVec4.size(); a++) {
            JTextField focusOb = (JTextField) ipAddressFieldVec4.get(a);
            IPAddressField_IPAddressField_conn connect = new IPAddressField_IPAddressField_conn(this,focusOb, a, ipAddressFieldVec4);
            focusOb.addMouseListener(connect);
            focusOb.addFocusListener(connect);
            focusOb.addKeyListener(connect);
        }

        // Only the rule panel is added at start. Later steps swap panels with remove and add, and
        // updateUI follows each swap here and in the step handlers.
        add(rulePanel);
        updateUI();
    }

    /**
     * Stops any query thread started after a successful set.
     */
    public void destroy()
    {
        stopQueryThread();
    }

    /**
     * Keeps the properties and loads them into po. Calling this before customInit means po already
     * holds them when customInit passes it to miniDslamUtil.
     */
    public void setProperties(Properties prop)
    {
        this.props=prop;
        po.setParameters(props);
    }

    public void run()
    {
    }

    /**
     * Receives the outcome of a set sent through miniDslamUtil. Buttons are re-enabled first on
     * every path. A failure shows either the timeout message or SNMPUtil's per-value result dialog
     * and then returns, so only a success starts the query thread. Both paths restore the normal
     * cursor that the add methods replaced with a busy one.
     */
    public void setResult(ConfigResultEvent e)
    {
        setButton(true);
        Vector v=SNMPUtil.getConfigResult(e);
        if(!SNMPUtil.isConfigSuccess(v))
        {
            if(SNMPUtil.isTimeOut(v))
            {
                SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    JOptionPane.ERROR_MESSAGE
                                   );
            }else
            {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),v);
            }
            setNormalCursor();
            return;
        }

        startQueryThread();
        setNormalCursor();
    }

    /**
     * Stand-alone entry point. It builds a 400 by 360 frame holding a screen made with the
     * no-argument constructor, so that screen's SNMPUtil has a null applet. These lines do not
     * call customInit themselves.
     */
    public static void main(String[] args)
    {
        JFrame frame = new JFrame();
        frame.setTitle("Access Control List");
        frame.setSize(400,360);
        FilterWizard_Screen fs=new FilterWizard_Screen();
        frame.getContentPane().add(fs);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();

        SNMPUtil.initForTest(fs);
    }

    public void setBusyCursor(){
        setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor(){
        setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Enables or disables the Next or Finish button of all five steps at once, so no second send
     * can be started while one is being built.
     */
    public void setButton(boolean status){
        jButton1.setEnabled(status);
        jButton2.setEnabled(status);
        jButton3.setEnabled(status);
        jButton4.setEnabled(status);
        jButton5.setEnabled(status);
    }

    /**
     * Clears isThreadStop and starts a fresh thread on this panel's run method. An earlier thread
     * is replaced in the field, not interrupted.
     */
    public void startQueryThread()
    {
        isThreadStop=false;
        queryThread=null;
        queryThread=new Thread(this);
        queryThread.start();
    }

    /**
     * Sets isThreadStop, interrupts the current thread if there is one, and forgets it. When no
     * thread was started, only the flag changes.
     */
    public void stopQueryThread()
    {
        isThreadStop=true;
        if(queryThread!=null)
            queryThread.interrupt();
        queryThread=null;
    }

    /**
     * Resets the mapping step to All interfaces and blanks the rule ID, which
     * jButton2_actionPerformed fills in right after.
     */
    public void clearMappingPanel(){
        jTextField19.setText("");
        jRadioButton4.setSelected(true);
    }

    public void initMappingPanel(){
        jTextField19.setText("");
        jRadioButton4.setSelected(true);
    }

    /**
     * Enables the priority combo only for the set priority and retag priority actions. Only the In
     * action list offers those two, so in the Out direction this method can only disable
     * jComboBox4. jComboBox3_actionPerformed detaches action1 while the list is empty; with no
     * items, getSelectedItem() would be null here and toString would throw.
     */
    public void jComboBox1_actionPerformed(ActionEvent ae){
        if (jComboBox1.getSelectedItem().toString().equals("set priority") || jComboBox1.getSelectedItem().toString().equals("retag priority"))
            jComboBox4.setEnabled(true);
        else {
            jComboBox4.setEnabled(false);
        }
    }

    /**
     * Rebuilds the rule action list for the chosen direction. Index 0 (In) offers eight actions,
     * disables the packet type and forces it to index 2. Index 1 (Out) offers four actions and
     * enables the packet type at index 0. The resulting enabled states of jComboBox4 and
     * jComboBox5 decide which of addRule's OID sets is sent.
     */
    public void jComboBox3_actionPerformed(ActionEvent ae){

        if (jComboBox3.getSelectedIndex() == 0) {
            jComboBox5.setEnabled(false);
            jComboBox5.setSelectedIndex(2);
            // action1 is detached during removeAllItems and the addItem calls so that no handler
            // sees an empty or half-filled list. It is re-attached before setSelectedIndex(0) so
            // that the first action's priority state takes effect.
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

        } else if (jComboBox3.getSelectedIndex() == 1) {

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

    /**
     * Sets which SA MAC fields take input for the chosen match: index 0 or 1 opens only the start
     * field, 2 closes both, and 3 or 4 opens both. Both fields are blanked on every change, so
     * typed addresses are lost when the match type changes. addEthernetSub reads isEditable to
     * decide what to validate and send, which keeps the fields and the sent values consistent.
     */
    public void jComboBox6_actionPerformed(ActionEvent ae){
        if (jComboBox6.getSelectedIndex() == 0 || jComboBox6.getSelectedIndex() == 1) {
            jTextField5.setEditable(true);
            jTextField9.setEditable(false);
            jTextField5.setText("");
            jTextField9.setText("");
        } else if (jComboBox6.getSelectedIndex() == 2) {
            jTextField5.setEditable(false);
            jTextField9.setEditable(false);
            jTextField5.setText("");
            jTextField9.setText("");
        } else if (jComboBox6.getSelectedIndex() == 3 || jComboBox6.getSelectedIndex() == 4) {
            jTextField5.setEditable(true);
            jTextField9.setEditable(true);
            jTextField5.setText("");
            jTextField9.setText("");
        }
    }

    /**
     * Applies the same scheme as jComboBox6_actionPerformed to the DA pair, jTextField6 and
     * jTextField10.
     */
    public void jComboBox7_actionPerformed(ActionEvent ae){
        if (jComboBox7.getSelectedIndex() == 0 || jComboBox7.getSelectedIndex() == 1) {
            jTextField6.setEditable(true);
            jTextField10.setEditable(false);
            jTextField6.setText("");
            jTextField10.setText("");
        } else if (jComboBox7.getSelectedIndex() == 2) {
            jTextField6.setEditable(false);
            jTextField10.setEditable(false);
            jTextField6.setText("");
            jTextField10.setText("");
        } else if (jComboBox7.getSelectedIndex() == 3 || jComboBox7.getSelectedIndex() == 4) {
            jTextField6.setEditable(true);
            jTextField10.setEditable(true);
            jTextField6.setText("");
            jTextField10.setText("");
        }
    }


    /**
     * VID version of the same scheme. It toggles enabled instead of editable and resets both
     * spinners to 1. For example, in range enables both spinners, and addEthernetSub then requires
     * the start to be below the end.
     */
    public void jComboBox8_actionPerformed(ActionEvent ae){
        if (jComboBox8.getSelectedIndex() == 0 || jComboBox8.getSelectedIndex() == 1) {
            jTextField7.setEnabled(true);
            jTextField11.setEnabled(false);
            jTextField7.setValue(new Integer("1"));
            jTextField11.setValue(new Integer("1"));
        } else if (jComboBox8.getSelectedIndex() == 2) {
            jTextField7.setEnabled(false);
            jTextField11.setEnabled(false);
            jTextField7.setValue(new Integer("1"));
            jTextField11.setValue(new Integer("1"));
        } else if (jComboBox8.getSelectedIndex() == 3 || jComboBox8.getSelectedIndex() == 4) {
            jTextField7.setEnabled(true);
            jTextField11.setEnabled(true);
            jTextField7.setValue(new Integer("1"));
            jTextField11.setValue(new Integer("1"));
        }
    }

    /**
     * Priority tag version of the scheme for jTextField8 and jTextField12. Both spinners are reset
     * to 0 on every change.
     */
    public void jComboBox9_actionPerformed(ActionEvent ae){
        if (jComboBox9.getSelectedIndex() == 0 || jComboBox9.getSelectedIndex() == 1) {
            jTextField8.setEnabled(true);
            jTextField12.setEnabled(false);
            jTextField8.setValue(new Integer("0"));
            jTextField12.setValue(new Integer("0"));
        } else if (jComboBox9.getSelectedIndex() == 2) {
            jTextField8.setEnabled(false);
            jTextField12.setEnabled(false);
            jTextField8.setValue(new Integer("0"));
            jTextField12.setValue(new Integer("0"));
        } else if (jComboBox9.getSelectedIndex() == 3 || jComboBox9.getSelectedIndex() == 4) {
            jTextField8.setEnabled(true);
            jTextField12.setEnabled(true);
            jTextField8.setValue(new Integer("0"));
            jTextField12.setValue(new Integer("0"));
        }
    }

    public void jComboBox10_actionPerformed(ActionEvent ae){
        if (jComboBox10.getSelectedIndex() == 0 || jComboBox10.getSelectedIndex() == 1) {
            jTextField15.setEditable(true);
            jTextField17.setEditable(false);
            jTextField15.setText("0.0.0.0");
            jTextField17.setText("0.0.0.0");
        } else if (jComboBox10.getSelectedIndex() == 2) {
            jTextField15.setEditable(false);
            jTextField17.setEditable(false);
            jTextField15.setText("0.0.0.0");
            jTextField17.setText("0.0.0.0");
        } else if (jComboBox10.getSelectedIndex() == 3 || jComboBox10.getSelectedIndex() == 4) {
            jTextField15.setEditable(true);
            jTextField17.setEditable(true);
            jTextField15.setText("0.0.0.0");
            jTextField17.setText("0.0.0.0");
        }
    }

    /**
     * Destination IP version of the same scheme for jTextField16 and jTextField18.
     */
    public void jComboBox11_actionPerformed(ActionEvent ae){
        if (jComboBox11.getSelectedIndex() == 0 || jComboBox11.getSelectedIndex() == 1) {
            jTextField16.setEditable(true);
            jTextField18.setEditable(false);
            jTextField16.setText("0.0.0.0");
            jTextField18.setText("0.0.0.0");
        } else if (jComboBox11.getSelectedIndex() == 2) {
            jTextField16.setEditable(false);
            jTextField18.setEditable(false);
            jTextField16.setText("0.0.0.0");
            jTextField18.setText("0.0.0.0");
        } else if (jComboBox11.getSelectedIndex() == 3 || jComboBox11.getSelectedIndex() == 4) {
            jTextField16.setEditable(true);
            jTextField18.setEditable(true);
            jTextField16.setText("0.0.0.0");
            jTextField18.setText("0.0.0.0");
        }
    }

    public void jButton1_actionPerformed(ActionEvent ae){
        addRule();
    }

    /**
     * Leaves the choice panel for the step picked by the radio buttons. It resets that step and
     * writes ruleID into the step's read-only Rule ID field. buttonGroup1 keeps one button
     * selected once clearSubPanel or initSubPanel has set the first, so one branch applies.
     */
    public void jButton2_actionPerformed(ActionEvent ae){
        remove(subPanel);
        if (jRadioButton1.isSelected()) {
            clearEthernetPanel();
            jTextField3.setText(ruleID);
            add(ethernetPanel);
        } else if (jRadioButton2.isSelected()) {
            clearIPPanel();
            jTextField13.setText(ruleID);
            add(ipPanel);
        } else if (jRadioButton3.isSelected()) {
            clearMappingPanel();
            jTextField19.setText(ruleID);
            add(mappingPanel);
        }
        updateUI();
    }

    public  void jButton3_actionPerformed(ActionEvent ae){
        addEthernetSub();
    }

    public void jButton4_actionPerformed(ActionEvent ae){
        addIPSub();
    }

    public void jButton5_actionPerformed(ActionEvent ae){
        addMapping();
    }

    /**
     * Shows a modal warning with a single OK option over the window containing currentPanel.
     * Callers return right after it, leaving the current step on screen for correction.
     */
    public void showMessage(String msg, JPanel currentPanel){
        JOptionPane.showConfirmDialog(UIUtil.getWindow(currentPanel), msg, "Filter Rule", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,null);
    }

    /**
     * Creates the rule row. It reads ruleID, rejects an ID the agent already answers for,
     * validates the description, turns the combo choices into codes and sends one multi-value set,
     * then moves on to the choice panel. When a check fails it returns with the rule panel still
     * shown.
     */
    public void addRule(){
        ruleID = jTextField1.getValue().toString();
        Object ob = null;

        // Queries column 2 at this rule index. The code below treats a non-null answer as an
        // existing rule.
        ob = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.10.1.1.2." + ruleID);

        // A null or SnmpNull answer with a timeout error code shows the timeout dialog. Either way
        // the buttons and cursor are restored, and the flow continues to the checks below.
        if ((ob == null) || (ob instanceof SnmpNull)) {
            if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
            }
            setButton(true);
            setNormalCursor();
        }

        // The checks run in order and stop at the first failure: existing ID, ID 1, empty
        // description, then a description longer than 64 characters. A 64-character description
        // passes and a 65-character one is rejected.
        if(ob != null){
            showMessage("This Rule ID is existed!",rulePanel);
            return;
        }else if (jTextField1.getValue().toString().equals("1")) {
            showMessage("The value of Rule ID should be between 2~300!", rulePanel);
            return;
        }else if (jTextField2.getText().length() == 0) {
            showMessage("The value of Rule Description is empty!", rulePanel);
            return;
        }
        else if (jTextField2.getText().length() > 64) {
            showMessage("The value of Rule Description is too long!", rulePanel);
            return;
        }

        // From here the buttons stay disabled and the cursor busy until setButton(true) at the end
        // of this method, or setResult, restores them.
        setButton(false);
        setBusyCursor();
        // Actions map to codes by their label text, not by index, so an action gets the same code
        // whether it came from the In list or the Out list. No label maps to 7, and an unmatched
        // label leaves the code at 0.
        int ruleActioncode=0;
        if (jComboBox1.getSelectedItem().toString().equals("drop"))
            ruleActioncode=1;
        if (jComboBox1.getSelectedItem().toString().equals("allow"))
            ruleActioncode=2;
        if (jComboBox1.getSelectedItem().toString().equals("set priority"))
            ruleActioncode=3;
        if (jComboBox1.getSelectedItem().toString().equals("send to control"))
            ruleActioncode=4;
        if (jComboBox1.getSelectedItem().toString().equals("retag priority"))
            ruleActioncode=5;
        if (jComboBox1.getSelectedItem().toString().equals("copy to control"))
            ruleActioncode=6;
        if (jComboBox1.getSelectedItem().toString().equals("go to next rule"))
            ruleActioncode=8;
        if (jComboBox1.getSelectedItem().toString().equals("forward exit"))
            ruleActioncode=9;

        /*
            Note:
            ruleActionCode:   1~9   drop~forward exit
        */


        String ruleDescription = jTextField2.getText();
        // Priority counts only while jComboBox4 is enabled. The index is shifted by one, so item 0
        // sends 1 and item 7 sends 8.
        int priorityCode = 0;
        if (jComboBox4.isEnabled())
            priorityCode = jComboBox4.getSelectedIndex() + 1;
        int ruleStatisticsStatus = 0;
        if (jComboBox2.getSelectedIndex() == 0)
            ruleStatisticsStatus = 1;
        else if (jComboBox2.getSelectedIndex() == 1)
            ruleStatisticsStatus = 2;

        /*
             Note:
             ruleStatisticsStatus:   1=enabled;2=disabled;
             getIndex:  0--enabled;1--disabled;
        */

        int ruleDirection = 0;
        if (jComboBox3.getSelectedIndex() == 0)
            ruleDirection = 1;
        else if (jComboBox3.getSelectedIndex() == 1)
            ruleDirection = 2;
        /*
            Note:
            jComboBox3.getSelectedIndex() ===> ruleDirection
            0                                      1
            1                                      2
        */


        String packetType = "";
        // Each packet type index selects a fixed string for ProfileListBitmap; index 2, the value
        // forced for the In direction, gives 20:. Only the third OID list uses this string.
        if (jComboBox5.getSelectedIndex() == 0) packetType = "80:";
        else if (jComboBox5.getSelectedIndex() == 1) packetType = "40:";
        else if (jComboBox5.getSelectedIndex() == 2) packetType = "20:";
        else if (jComboBox5.getSelectedIndex() == 3) packetType = "C0:";
        else if (jComboBox5.getSelectedIndex() == 4) packetType = "60:";
        else if (jComboBox5.getSelectedIndex() == 5) packetType = "A0:";
        else if (jComboBox5.getSelectedIndex() == 6) packetType = "E0:";

        // The enabled states of jComboBox4 and jComboBox5 pick one of three OID lists. Every list
        // starts with the integer 4 at column 15 and the description at column 3, and each values
        // array must stay aligned by index with its OID array. Both combos enabled matches no
        // branch; through the two combo handlers above, that pair does not arise, since In
        // disables jComboBox5 and only In offers the priority actions.
        try{
            if (!jComboBox4.isEnabled() && !jComboBox5.isEnabled()) {
                SnmpVar[] var5 = {new SnmpInt(4),
                                  new SnmpString(ruleDescription),
                                  new SnmpInt(ruleActioncode),
                                  new SnmpInt(ruleStatisticsStatus),
                                  new SnmpInt(ruleDirection)
                                 };
                String[] oid5 = {".1.3.6.1.4.1.3646.1300.8.1.10.1.1.15." + ruleID,
                                 ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.3." + ruleID,
                                 ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.2." + ruleID,
                                 ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.6." + ruleID,
                                 ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.8." + ruleID
                                };
                miniDslamUtil.setValues(oid5, var5, SNMPUtil.SET_MULTIPLE_VALUE, "Filter Rule Add");
            } else if (jComboBox4.isEnabled() && !jComboBox5.isEnabled()) {
                SnmpVar[] var5 = {new SnmpInt(4),
                                  new SnmpString(ruleDescription),
                                  new SnmpInt(priorityCode),
                                  new SnmpInt(ruleActioncode),
                                  new SnmpInt(ruleStatisticsStatus),
                                  new SnmpInt(ruleDirection)};
                String[] oid5 = {
                        ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.15." + ruleID,
                        ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.3." + ruleID,
                        ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.4." + ruleID,
                        ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.2." + ruleID,
                        ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.6." + ruleID,
                        ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.8." + ruleID,


                };
                miniDslamUtil.setValues(oid5, var5, SNMPUtil.SET_MULTIPLE_VALUE, "Filter Rule Add");
            } else if (!jComboBox4.isEnabled() && jComboBox5.isEnabled()) {
                  SnmpVar[] var5 = {new SnmpInt(4),
                                    new SnmpString(ruleDescription),
                                    new SnmpInt(ruleActioncode),
                                    new SnmpInt(ruleStatisticsStatus),
                                    new SnmpInt(ruleDirection),
                                    new ProfileListBitmap(packetType)};


                String[] oid5 = {
                        ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.15." + ruleID,
                        ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.3." + ruleID,
                        ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.2." + ruleID,
                        ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.6." + ruleID,
                        ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.8." + ruleID,
                        ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.10." + ruleID};

                miniDslamUtil.setValues(oid5, var5, SNMPUtil.SET_MULTIPLE_VALUE, "Filter Rule Add");
            }
            } catch (Exception e) {
                setNormalCursor();
            }
            // Buttons are re-enabled right after sending, and setResult enables them again when
            // the result arrives.
            remove(rulePanel);
        clearSubPanel();
        setButton(true);
        add(subPanel);
        updateUI();
    }

    /**
     * Adds one Ethernet sub rule under ruleID, indexed as ruleID.subRuleID. After the existence
     * query it validates only the open fields. Each open MAC text must be 17 characters long and a
     * range start must sort before its end. VID and priority range starts must be below their
     * ends. The set carries the integer 4, one entry per open field and the four match codes, so
     * it has between 5 and 13 entries.
     */
    public void addEthernetSub(){
        String subRuleID = jTextField4.getValue().toString();
        Object ob = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.25." + ruleID + '.' + subRuleID);

        if ((ob == null) || (ob instanceof SnmpNull)) {
            if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
            }
            setButton(true);
            setNormalCursor();
        }

        // Only a null answer lets the sub rule be created. The timeout dialog above does not stop
        // the flow by itself.
        if(ob != null){
            showMessage("This Sub Rule ID is existed!",ethernetPanel);
            return;
        }
        // && binds tighter than ||, so this reads as (start open and not 17 long) or (end open and
        // not 17 long). A closed field is never length-checked.
        if ((jTextField5.getText().length() != 17) && jTextField5.isEditable() || (jTextField9.getText().length() !=17) && jTextField9.isEditable()){
            showMessage("The value of SA Range is invalid !", ethernetPanel);
            return;
        }else if (jTextField9.isEditable() && jTextField5.getText().compareTo(jTextField9.getText().toString()) >= 0) {
            showMessage("The value of SA Range is invalid !", ethernetPanel);
            return;
        }
        if ((jTextField6.getText().length() !=17) && jTextField6.isEditable() || (jTextField10.getText().length() !=17) && jTextField10.isEditable()) {
            showMessage("The value of DA Range is invalid !", ethernetPanel);
            return;
        }else if (jTextField10.isEditable() && jTextField6.getText().compareTo(jTextField10.getText().toString()) >= 0) {
            showMessage("The value of DA Range is invalid !", ethernetPanel);
            return;
        }
        // Only the range modes enable the end spinner, so equal and unequal skip this check. For
        // example, start 10 and end 10 are rejected, while 10 and 11 pass.
        if (jTextField11.isEnabled() && Integer.parseInt(jTextField7.getValue().toString()) >= Integer.parseInt(jTextField11.getValue().toString())) {
            showMessage("The value of VID Range is invalid !", ethernetPanel);
            return;
        }
        if (jTextField12.isEnabled() && Integer.parseInt(jTextField8.getValue().toString()) >= Integer.parseInt(jTextField12.getValue().toString())) {
            showMessage("The value of Priority Tag Range is invalid !", ethernetPanel);
            return;
        }

        setButton(false);
        setBusyCursor();

        // Match indexes map to codes as 0 to 1, 1 to 2, 2 to 7, 3 to 8 and 4 to 9. The same chain
        // appears for all four Ethernet combos and both IP combos, so a new match item needs a
        // code in every chain.
        int sourceMacAddressCode = 0;
        if (jComboBox6.getSelectedIndex() == 0) sourceMacAddressCode = 1;
        else if (jComboBox6.getSelectedIndex() == 1) sourceMacAddressCode = 2;
        else if (jComboBox6.getSelectedIndex() == 2) sourceMacAddressCode = 7;
        else if (jComboBox6.getSelectedIndex() == 3) sourceMacAddressCode = 8;
        else if (jComboBox6.getSelectedIndex() == 4) sourceMacAddressCode = 9;
        /*
         * equal
         * unequal
         * any
         * in range
         * out range
         */


        int destinationMacAddressCode = 0;
        if (jComboBox7.getSelectedIndex() == 0) destinationMacAddressCode = 1;
        else if (jComboBox7.getSelectedIndex() == 1) destinationMacAddressCode = 2;
        else if (jComboBox7.getSelectedIndex() == 2) destinationMacAddressCode = 7;
        else if (jComboBox7.getSelectedIndex() == 3) destinationMacAddressCode = 8;
        else if (jComboBox7.getSelectedIndex() == 4) destinationMacAddressCode = 9;
        /*
         * equal
         * unequal
         * any
         * in range
         * out range
         */


        int vlanIdCode = 0;
        if (jComboBox8.getSelectedIndex() == 0) vlanIdCode = 1;
        else if (jComboBox8.getSelectedIndex() == 1) vlanIdCode = 2;
        else if (jComboBox8.getSelectedIndex() == 2) vlanIdCode = 7;
        else if (jComboBox8.getSelectedIndex() == 3) vlanIdCode = 8;
        else if (jComboBox8.getSelectedIndex() == 4) vlanIdCode = 9;


        /*
         * equal
         * unequal
         * any
         * in range
         * out range
         */

        int priorityCode = 0;
        if (jComboBox9.getSelectedIndex() == 0) priorityCode = 1;
        else if (jComboBox9.getSelectedIndex() == 1) priorityCode = 2;
        else if (jComboBox9.getSelectedIndex() == 2) priorityCode = 7;
        else if (jComboBox9.getSelectedIndex() == 3) priorityCode = 8;
        else if (jComboBox9.getSelectedIndex() == 4) priorityCode = 9;
        /*
         * equal
         * unequal
         * any
         * in range
         * out range
         */

        Vector vecOid = new Vector();
        // vecOid and vecData grow together, one OID per value, and their order becomes the order
        // of the set. Example: SA in range with the rest any gives the integer 4, the two SA
        // addresses at columns 3 and 4, then codes 8, 7, 7 and 7 at columns 17, 18, 20 and 21.
        Vector vecData = new Vector();
        vecData.add(new SnmpInt(4));
        vecOid.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.31." + ruleID + "." + subRuleID);
        if (jTextField5.isEditable()) {
            vecData.add(new SnmpMACAddress(jTextField5.getText()));
            vecOid.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.3." + ruleID + "." + subRuleID);
        }
        if (jTextField9.isEditable()) {
            vecData.add(new SnmpMACAddress(jTextField9.getText()));
            vecOid.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.4." + ruleID + "." + subRuleID);
        }
        if (jTextField6.isEditable()) {
            vecData.add(new SnmpMACAddress(jTextField6.getText()));
            vecOid.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.5." + ruleID + "." + subRuleID);
        }
        if (jTextField10.isEditable()) {
            vecData.add(new SnmpMACAddress(jTextField10.getText()));
            vecOid.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.6." + ruleID + "." + subRuleID);
        }
        if (jTextField7.isEnabled()) {
            vecData.add(new SnmpInt(Integer.parseInt(jTextField7.getValue().toString())));
            vecOid.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.9." + ruleID + "." + subRuleID);
        }
        if (jTextField11.isEnabled()) {
            vecData.add(new SnmpInt(Integer.parseInt(jTextField11.getValue().toString())));
            vecOid.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.10." + ruleID + "." + subRuleID);
        }
        if (jTextField8.isEnabled()) {
            vecData.add(new SnmpInt(Integer.parseInt(jTextField8.getValue().toString())));
            vecOid.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.11." + ruleID + "." + subRuleID);
        }
        if (jTextField12.isEnabled()) {
            vecData.add(new SnmpInt(Integer.parseInt(jTextField12.getValue().toString())));
            vecOid.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.12." + ruleID + "." + subRuleID);
        }
        // The four match codes are always sent, including 7 for any, after the optional values.
        vecData.add(new SnmpInt(sourceMacAddressCode));
        vecOid.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.17." + ruleID + "." + subRuleID);
        vecData.add(new SnmpInt(destinationMacAddressCode));
        vecOid.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.18." + ruleID + "." + subRuleID);
        vecData.add(new SnmpInt(vlanIdCode));
        vecOid.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.20." + ruleID + "." + subRuleID);
        vecData.add(new SnmpInt(priorityCode));
        vecOid.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.21." + ruleID + "." + subRuleID);

        // Vector.toArray returns Object[], so the entries are copied into typed arrays for
        // setValues. An entry of the wrong type would fail here with ClassCastException.
        Object[] j = vecOid.toArray();
        Object[] k = vecData.toArray();
        String[] oidd = new String[j.length];
        SnmpVar[] vardd = new SnmpVar[k.length];

        for (int a = 0; a < j.length; a++) {
            oidd[a] = (String) j[a];
            vardd[a] = (SnmpVar) k[a];
        }

        // A send failure is only printed, and the panel still returns to the choice step.
        try {
            miniDslamUtil.setValues(oidd, vardd, SNMPUtil.SET_MULTIPLE_VALUE, "Filter Sub Rule Add");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns to the choice panel with Add Ethernet Sub Rule preselected, so more sub rules
        // can be added under the same ruleID.
        remove(ethernetPanel);
        clearSubPanel();
        setButton(true);
        add(subPanel);
        updateUI();

    }

    private long ipOctetsValue(Vector octets){
        long value = 0;
        for (int i = 0; i < 4; i++)
            value = value * 256 + Integer.parseInt(((JTextField)octets.get(i)).getText());
        return value;
    }

    /**
     * Adds one IP sub rule under ruleID, indexed as ruleID.subruleID. The ranges are compared
     * numerically through ipOctetsValue, and only when the end editor is editable, that is, in
     * range or out range. The set always carries the integer 4 at column 20 and the two match
     * codes at columns 9 and 10. It adds one SnmpIpAddress per editable editor, giving 3 to 7
     * entries.
     */
    public void addIPSub(){
        String subruleID = jTextField14.getValue().toString();
        // The existence query reads column 16 of the IP sub rule table, using the same two-part
        // index as the set below.
        Object ob = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.10.3.1.16." + ruleID + '.' + subruleID);

        if ((ob == null) || (ob instanceof SnmpNull)) {
            if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
            }
            setButton(true);
            setNormalCursor();
        }

        if(ob != null){
            showMessage("This Sub Rule ID is existed!",ipPanel);
            return;
        }

        // The start address is rejected when it is not below the end address, comparing the four
        // octets as one number. Integer.parseInt throws on an empty octet, so each of the four octet
        // fields must hold digits when jTextField17 is editable.
        if (jTextField17.isEditable() && ipOctetsValue(ipAddressFieldVec1) >= ipOctetsValue(ipAddressFieldVec3)) {
            showMessage("The value of SA Range is invalid!", ipPanel);
            return;
        }
        // The destination range is checked the same way, using the octet lists of jTextField16
        // and jTextField18.
        if (jTextField18.isEditable() && ipOctetsValue(ipAddressFieldVec2) >= ipOctetsValue(ipAddressFieldVec4)) {
            showMessage("The value of DA Range is invalid!", ipPanel);
            return;
        }

        setButton(false);
        setBusyCursor();

        int sourceIPAddressCode = 0;
        String sourceIPAddress1 = "";
        String sourceIPAddress2 = "";
        int destinationIPAddresssCode = 0;
        String destinationIPAddress1 = "";
        String destinationIPAddress2 = "";

        // The editor texts are read once here, and these strings, not the octet fields, are what
        // SnmpIpAddress receives.
        String[] SARange = new String[2];
        String[] DARange = new String[2];
        SARange[0] = jTextField15.getText();
        SARange[1] = jTextField17.getText();
        DARange[0] = jTextField16.getText();
        DARange[1] = jTextField18.getText();

        // Uses the same index-to-code mapping as the Ethernet step, here for the source and
        // destination address matches.
        if (jComboBox10.getSelectedIndex() == 0) {
            sourceIPAddressCode = 1;
        } else if (jComboBox10.getSelectedIndex() == 1) {
            sourceIPAddressCode = 2;
        } else if (jComboBox10.getSelectedIndex() == 2) {
            sourceIPAddressCode = 7;
        } else if (jComboBox10.getSelectedIndex() == 3) {
            sourceIPAddressCode = 8;
        } else if (jComboBox10.getSelectedIndex() == 4) {
            sourceIPAddressCode = 9;
        }
       /*
       * equal
       * unequal
       * any
       * in range
       * out range
       */


        if (jComboBox11.getSelectedIndex() == 0) {
            destinationIPAddresssCode = 1;
        } else if (jComboBox11.getSelectedIndex() == 1) {
            destinationIPAddresssCode = 2;
        } else if (jComboBox11.getSelectedIndex() == 2) {
            destinationIPAddresssCode = 7;
        } else if (jComboBox11.getSelectedIndex() == 3) {
            destinationIPAddresssCode = 8;
        } else if (jComboBox11.getSelectedIndex() == 4) {
            destinationIPAddresssCode = 9;
        }

       // As in addEthernetSub, vecOid and vecData must stay in step. Example: SA equal with DA any
       // sends the 4, the SA start at column 3, then codes 1 and 7.
       Vector vecOid = new Vector();
       Vector vecData = new Vector();
       vecData.add(new SnmpInt(4));
       vecOid.add(".1.3.6.1.4.1.3646.1300.8.1.10.3.1.20." + ruleID + "." + subruleID);
       if (jTextField15.isEditable()) {
           vecData.add(new SnmpIpAddress(SARange[0]));
           vecOid.add(".1.3.6.1.4.1.3646.1300.8.1.10.3.1.3." + ruleID + "." + subruleID);
       }
       if (jTextField17.isEditable()) {
           vecData.add(new SnmpIpAddress(SARange[1]));
           vecOid.add(".1.3.6.1.4.1.3646.1300.8.1.10.3.1.4." + ruleID + "." + subruleID);
       }
       if (jTextField16.isEditable()) {
           vecData.add(new SnmpIpAddress(DARange[0]));
           vecOid.add(".1.3.6.1.4.1.3646.1300.8.1.10.3.1.5." + ruleID + "." + subruleID);

       }
       if (jTextField18.isEditable()) {
           vecData.add(new SnmpIpAddress(DARange[1]));
           vecOid.add(".1.3.6.1.4.1.3646.1300.8.1.10.3.1.6." + ruleID + "." + subruleID);
       }
       vecData.add(new SnmpInt(sourceIPAddressCode));
       vecOid.add(".1.3.6.1.4.1.3646.1300.8.1.10.3.1.9." + ruleID + "." + subruleID);
       vecData.add(new SnmpInt(destinationIPAddresssCode));
       vecOid.add(".1.3.6.1.4.1.3646.1300.8.1.10.3.1.10." + ruleID + "." + subruleID);
       Object[] j = vecOid.toArray();
       Object[] k = vecData.toArray();

       String[] oidd = new String[j.length];
       SnmpVar[] vardd = new SnmpVar[k.length];
       for (int a = 0; a < j.length; a++) {
           oidd[a] = (String) j[a];
           vardd[a] = (SnmpVar) k[a];
       }
       try {
           miniDslamUtil.setValues(oidd, vardd, SNMPUtil.SET_MULTIPLE_VALUE, "Filter Sub Rule Add");
       } catch (Exception e) {
           e.printStackTrace();
       }

       // The panel returns to the choice step whatever the send outcome; setResult reports that
       // outcome separately.
       remove(ipPanel);
       clearSubPanel();
       setButton(true);
       add(subPanel);
       updateUI();

    }

    /**
     * Attaches ruleID to the interface group chosen by the radio buttons with a two-value set. Its
     * OID index is the group value, then 1, then ruleID. No existence query or validation runs
     * here. Afterwards the wizard restarts at a cleared rule panel, so the next pass creates a new
     * rule.
     */
    public void addMapping(){
        setButton(false);
        setBusyCursor();

        String applyPort = "";
        // Each radio button selects a fixed decimal string that becomes the first index component.
        // buttonGroup2 keeps one button selected once clearMappingPanel has set jRadioButton4, so
        // one of these branches applies.
        if (jRadioButton4.isSelected())
            applyPort = "4294967291";
        else if (jRadioButton5.isSelected())
            applyPort = "4294967293";
        else if (jRadioButton6.isSelected())
            applyPort = "4294967294";
        else if (jRadioButton7.isSelected())
            applyPort = "4294967295";

        // ruleID is sent both as an OID index and as an integer value. For example, 25 gives OIDs
        // ending in .1.25 and the value 25; Integer.parseInt throws if the text is not a whole
        // number.
        SnmpVar[] var5 = {new SnmpInt(4), new SnmpInt(Integer.parseInt(ruleID))};
        String[] oid5 = {".1.3.6.1.4.1.3646.1300.8.1.10.10.1.5." + applyPort + ".1." + ruleID, ".1.3.6.1.4.1.3646.1300.8.1.10.10.1.4." + applyPort + ".1." + ruleID};

        try {
            miniDslamUtil.setValues(oid5, var5, SNMPUtil.SET_MULTIPLE_VALUE, "Filter Mapping Add");
    }catch (Exception e) {
            e.printStackTrace();
    }
        // Finish clears and shows the rule panel again whatever the send outcome, which setResult
        // reports separately.
        remove(mappingPanel);
        clearRulePanel();
        setButton(true);
        add(rulePanel);
        updateUI();
    }

    /**
     * Per-octet listener that adds keyboard and mouse conveniences to an IP editor. Focus or a
     * double click selects the whole octet, and the numpad decimal key moves to the next octet. It
     * holds its own field, its index ord and the editor's octet vector that customInit filled, so
     * ord is a valid index into that vector.
     */
    static class IPAddressField_IPAddressField_conn extends MouseAdapter implements FocusListener, Serializable, KeyListener {
        private javax.swing.JTextField jObj;
        private Vector ipAddressFieldVe = new Vector();
        private int ord = 0;
        private final FilterWizard_Screen screen;

        /**
         * The first three assignments are overwritten by the last three, so the fields end up
         * holding the arguments.
         */
        public IPAddressField_IPAddressField_conn(FilterWizard_Screen screen, JTextField jObj, int num, Vector ipAddressFieldVe) {
            this.screen = screen;
            this.jObj = null;
            this.ipAddressFieldVe = new Vector();
            this.ord = 0;
            this.ipAddressFieldVe = ipAddressFieldVe;
            this.jObj = jObj;
            this.ord = num;
        }

        public void focusLost(FocusEvent e) {
        }

        /**
         * Selecting on focus means typing replaces the old octet, whether focus arrived by tab, by
         * click or from keyReleased.
         */
        public void focusGained(FocusEvent e) {
            jObj.selectAll();
        }

        public void mousePressed(MouseEvent e) {
        }

        /**
         * Two or more clicks select all of the octet text, while a single click leaves the caret
         * where it was placed.
         */
        public void mouseClicked(MouseEvent e) {
            if (e.getClickCount() >= 2) {
                jObj.selectAll();
            }

        }

        public void mouseExited(MouseEvent e) {
        }

        public void keyPressed(KeyEvent ke) {
        }

        // Key code 110 (numpad decimal point) moves focus to the next octet field
        public void keyReleased(KeyEvent ke) {
            // Focus moves only while this listener's own field has focus, and never from index 3,
            // the last octet, so get(ord + 1) stays within the four collected fields.
            if (ke.getKeyCode() == 110) {
                if (((JTextField) ipAddressFieldVe.get(ord)).hasFocus() && ord != 3)
                    ((JTextField) ipAddressFieldVe.get(ord + 1)).requestFocus();
            }
        }

        public void keyTyped(KeyEvent ke) {
        }

    }


}
