/*
 * Swing panel that shows and edits a device's filter sub-rules over SNMP. It keeps an Ethernet
 * table of MAC, VLAN ID and priority ranges, an IP table of address ranges, and a combined view of
 * both. The constructor builds the main panel and two configuration panels and creates the
 * SNMPUtil helper; the host then calls setProperties and customInit, which wires the address-octet
 * fields, creates the two modal dialogs and starts the first query. Each query runs run on a new
 * thread, reading both device tables, formatting every row as text and filling the three table
 * models. The add dialogs and delete send multi-value sets, and the result comes back through
 * setResult, which re-enables the buttons and queries again.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.beans.text.IpAddressField;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.MacAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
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
import java.awt.Dimension;
import java.awt.FlowLayout;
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
 * Implements Runnable so startQueryThread can run the device query on a separate Thread with this
 * panel as its target. Implements ConfigResultListener so that, once jbInit registers it, the
 * helper can report the outcome of every add or delete set to setResult.
 */
public class FilterSubRule_Screen extends JPanel implements
    CustomInterface, Runnable, ConfigResultListener {

  /**
   * Properties last given to setProperties; the same object is also passed to po there.
   */
  Properties props = null;
  /**
   * setProperties fills this object from the host's properties, and customInit hands the same
   * reference to miniDslamUtil before any query or set is made.
   */
  private ParameterObject po = new ParameterObject();
  /**
   * Set to false when startQueryThread starts a query and to true when stopQueryThread stops one.
   */
  boolean isThreadStop = false;
  /**
   * Passed to the SNMPUtil constructor in jbInit, so it must be set before jbInit runs; the
   * no-argument constructor leaves it null.
   */
  private Applet applet = null;
  /**
   * Created at the end of jbInit. Every query and set in this class goes through it, and this
   * panel is its config result listener.
   */
  private SNMPUtil miniDslamUtil = null;
  /**
   * Refers only to the most recently started query thread, which is the one stopQueryThread
   * interrupts.
   */
  private Thread queryThread = null;
  /**
   * Modal Ethernet sub-rule dialog that holds cfgPanel0; it stays null until customInit creates
   * it, so initDlg and the add and cancel handlers depend on customInit having run.
   */
  JDialog cfgDlg0 = null;
  /**
   * Modal IP sub-rule dialog that holds cfgPanel1, created in customInit in the same way as
   * cfgDlg0.
   */
  JDialog cfgDlg1 = null;
  /**
   * Octet text fields of jTextField13, the IP source lower bound, kept in component order;
   * customInit fills the vector, and ipValue and the dot-key listener read it by index 0 to 3.
   */
  private Vector ipAddressFieldVec1 = new Vector();
  /**
   * Octet fields of jTextField14, the IP destination lower bound; add1 compares its ipValue with
   * that of ipAddressFieldVec4.
   */
  private Vector ipAddressFieldVec2 = new Vector();
  /**
   * Octet fields of jTextField15, the IP source upper bound; add1 checks that its ipValue is
   * strictly greater than that of ipAddressFieldVec1.
   */
  private Vector ipAddressFieldVec3 = new Vector();
  /**
   * Octet fields of jTextField16, the IP destination upper bound; paired with ipAddressFieldVec2
   * in the destination range check.
   */
  private Vector ipAddressFieldVec4 = new Vector();

  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  /**
   * One border instance shared by the three main panels and the button and form panels of both
   * dialogs.
   */
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
                                                    Color.white,
                                                    new Color(148, 145, 140));
  FlowLayout flowLayout1 = new FlowLayout();
  JLabel jLabel1 = new JLabel();
  /**
   * Selects the view: index 0 shows the combined table, 1 the Ethernet table and 2 the IP table.
   * delete also reads this index to choose which table's selected row to use and which OID column
   * to write.
   */
  JComboBox jComboBox1 = new JComboBox();
  JScrollPane jScrollPane1 = new JScrollPane();
  BorderLayout borderLayout2 = new BorderLayout();
  JButton deleteBtn = new JButton();
  JButton addBtn1 = new JButton();
  JButton addBtn0 = new JButton();
  JButton refreshBtn = new JButton();
  /**
   * jTable1 is the combined four-column view, jTable2 the six-column Ethernet view and jTable3 the
   * four-column IP view; only one of them sits in jScrollPane1 at a time, but run fills all three.
   */
  MultiColorTable jTable1 = new MultiColorTable();
  MultiColorTable jTable2 = new MultiColorTable();
  MultiColorTable jTable3 = new MultiColorTable();
  /**
   * Form panels built in jbInit but not placed in any window until initDlg puts cfgPanel0 into
   * cfgDlg0 and cfgPanel1 into cfgDlg1.
   */
  JPanel cfgPanel0 = new JPanel();
  JPanel cfgPanel1 = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  JPanel jPanel5 = new JPanel();
  JPanel jPanel6 = new JPanel();
  JButton okBtn0 = new JButton();
  JButton cancelBtn0 = new JButton();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  JLabel jLabel7 = new JLabel();
  /**
   * Rule ID choice for the Ethernet dialog. clearCfgDlg0 empties it and refreshDlg appends one
   * entry per rule found on the device; add0 refuses to proceed while nothing is selected.
   */
  JComboBox jTextField1 = new JComboBox();
  /**
   * Ethernet sub-rule ID. Its value becomes the last OID component of every column that add0
   * writes.
   */
  NumberJSpinner jTextField2 = new NumberJSpinner(1, 1, 1000000, 1,
      "Sub Rule ID");
  /**
   * jComboBox2 to jComboBox5 are the operator choices for the source MAC, destination MAC, VLAN ID
   * and priority rows of the Ethernet form; add0 maps their indices 0 to 4 to the codes 1, 2, 7, 8
   * and 9.
   */
  JComboBox jComboBox2 = new JComboBox();
  JComboBox jComboBox3 = new JComboBox();
  JComboBox jComboBox4 = new JComboBox();
  JComboBox jComboBox5 = new JComboBox();
  /**
   * jTextField3 and jTextField4 hold the source and destination MAC lower bounds, and jTextField7
   * and jTextField8 the upper bounds. Whether each one is editable, as set by the operator combos,
   * decides whether add0 validates and writes it.
   */
  MacAddressField jTextField3 = new MacAddressField();
  MacAddressField jTextField4 = new MacAddressField();
  /**
   * jTextField5 and jTextField9 hold the VLAN ID lower and upper bounds. For these spinners the
   * operator handler toggles enabled rather than editable, and add0 checks isEnabled.
   */
  NumberJSpinner jTextField5 = new NumberJSpinner(1, 1, 4095, 1, "VID Vaule");
  /**
   * jTextField6 and jTextField10 hold the priority lower and upper bounds; like the VLAN ID
   * spinners, they are written only while enabled.
   */
  NumberJSpinner jTextField6 = new NumberJSpinner(0, 0, 7, 1, "Priority Vaule");
  MacAddressField jTextField7 = new MacAddressField();
  MacAddressField jTextField8 = new MacAddressField();
  NumberJSpinner jTextField9 = new NumberJSpinner(1, 1, 4095, 1, "VID Value");
  NumberJSpinner jTextField10 = new NumberJSpinner(0, 0, 7, 1, "Priority Vaule");
  JLabel jLabel8 = new JLabel();
  JLabel jLabel9 = new JLabel();
  JLabel jLabel10 = new JLabel();
  JLabel jLabel11 = new JLabel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  BorderLayout borderLayout4 = new BorderLayout();
  JPanel jPanel4 = new JPanel();
  JPanel jPanel7 = new JPanel();
  JButton cancelBtn1 = new JButton();
  JButton okBtn1 = new JButton();
  JLabel jLabel12 = new JLabel();
  JLabel jLabel13 = new JLabel();
  JLabel jLabel14 = new JLabel();
  JLabel jLabel15 = new JLabel();
  /**
   * Rule ID choice for the IP dialog. clearCfgDlg1 empties it and refreshDlg appends to it and to
   * jTextField1 at the same time.
   */
  JComboBox jTextField11 = new JComboBox();
  NumberJSpinner jTextField12 = new NumberJSpinner(1, 1, 1000000, 1,
      "Sub Rule ID");
  /**
   * Operator choices for the IP source (jComboBox6) and destination (jComboBox7) rows, with the
   * same index-to-code mapping as the Ethernet form.
   */
  JComboBox jComboBox6 = new JComboBox();
  JComboBox jComboBox7 = new JComboBox();
  /**
   * jTextField13 and jTextField14 are the IP source and destination lower bounds, and jTextField15
   * and jTextField16 the upper bounds. Since customInit passes them to getIPAddressField(JPanel,
   * Vector), IpAddressField must be a JPanel whose octet text fields are child components.
   */
  IpAddressField jTextField13 = new IpAddressField();
  IpAddressField jTextField14 = new IpAddressField();
  IpAddressField jTextField15 = new IpAddressField();
  IpAddressField jTextField16 = new IpAddressField();
  JLabel jLabel16 = new JLabel();
  JLabel jLabel17 = new JLabel();
  GridBagLayout gridBagLayout2 = new GridBagLayout();

  /**
   * Walks the panel's children depth-first, in component order, appending every JTextField and
   * recursing into nested JPanels; other components are ignored. The vector is never cleared, so a
   * second call with the same vector appends duplicates. ipValue and the dot-key listener depend
   * on the resulting order, with index 0 as the first octet and index 3 as the last.
   */
  public void getIPAddressField(JPanel panel, Vector vec) {
    for (int i = 0; i < panel.getComponentCount(); i++) {
      Component c = panel.getComponent(i);
      if (c instanceof JTextField) {
        vec.add((JTextField) c);
      }
      else if (c instanceof JPanel) {
        getIPAddressField( (JPanel) c, vec);
      }
    }
  }

  /**
   * Used by main. applet stays null and reaches SNMPUtil as null. An exception from jbInit is only
   * printed, which can leave the panel partly built.
   */
  public FilterSubRule_Screen() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Stores the applet before jbInit so that jbInit can pass it to the SNMPUtil constructor.
   */
  public FilterSubRule_Screen(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Lays out the main panel with the view selector at the top, the table scroll pane in the centre
   * and the action buttons at the bottom. It also builds both dialog forms, attaches every
   * listener, gives the tables their models, and finally creates the SNMP helper and registers
   * this panel as its result listener. No query starts here; customInit starts the first one.
   */
  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    jPanel3.setBorder(border1);
    jPanel2.setBorder(border1);
    jPanel2.setLayout(borderLayout2);
    jPanel1.setBorder(border1);
    jPanel1.setLayout(flowLayout1);
    flowLayout1.setAlignment(FlowLayout.LEFT);
    jLabel1.setText("Select a kind of Sub Rule: ");
    // The items are added before the action listener a few lines down. On an empty combo, addItem
    // selects the first item, and with the listener already attached that would start a query
    // thread from inside the constructor.
    jComboBox1.addItem("All Sub Rule");
    jComboBox1.addItem("Ethernet Sub Rule");
    jComboBox1.addItem("IP Sub Rule");
    jComboBox1.setPreferredSize(new Dimension(150, 22));
    jComboBox1.addActionListener(new FilterSubRule_Screen_jComboBox1_actionAdapter(this));
    deleteBtn.setText("Delete Sub Rule");
    deleteBtn.addActionListener(new FilterSubRule_Screen_deleteBtn_actionAdapter(this));
    addBtn1.setText("Add IP Sub Rule");
    addBtn1.addActionListener(new FilterSubRule_Screen_addBtn1_actionAdapter(this));
    addBtn0.setText("Add Ethernet Sub Rule");
    addBtn0.addActionListener(new FilterSubRule_Screen_addBtn0_actionAdapter(this));
    refreshBtn.setText("Refresh");
    refreshBtn.addActionListener(new FilterSubRule_Screen_refreshBtn_actionAdapter(this));
    cfgPanel0.setLayout(borderLayout3);
    jPanel5.setBorder(border1);
    jPanel6.setBorder(border1);
    jPanel6.setPreferredSize(new Dimension(4, 300));
    jPanel6.setLayout(gridBagLayout1);
    okBtn0.setText("OK");
    okBtn0.addActionListener(new FilterSubRule_Screen_okBtn0_actionAdapter(this));
    cancelBtn0.setText("Cancel");
    cancelBtn0.addActionListener(new FilterSubRule_Screen_cancelBtn0_actionAdapter(this));
    jLabel2.setText("Rule ID: ");
    jLabel3.setText("Ethernet Sub Rule ID: ");
    jLabel4.setText("SA Range: ");
    jLabel5.setText("DA Range: ");
    jLabel6.setText("VID Range: ");
    jLabel7.setText("Priority Tag Range: ");
    jLabel8.setText("~");
    jLabel9.setText("~");
    jLabel10.setText("~");
    jLabel11.setText("~");
    // Every operator combo gets the same five items in the same order: 0 equal, 1 unequal, 2 any,
    // 3 in range, 4 out range. The action handlers and add0/add1 act purely on these indices, so
    // reordering the items changes which fields are used and which codes are sent.
    jComboBox2.addItem("equal");
    jComboBox2.addItem("unequal");
    jComboBox2.addItem("any");
    jComboBox2.addItem("in range");
    jComboBox2.addItem("out range");
    jComboBox3.addItem("equal");
    jComboBox3.addItem("unequal");
    jComboBox3.addItem("any");
    jComboBox3.addItem("in range");
    jComboBox3.addItem("out range");
    jComboBox4.addItem("equal");
    jComboBox4.addItem("unequal");
    jComboBox4.addItem("any");
    jComboBox4.addItem("in range");
    jComboBox4.addItem("out range");
    jComboBox5.addItem("equal");
    jComboBox5.addItem("unequal");
    jComboBox5.addItem("any");
    jComboBox5.addItem("in range");
    jComboBox5.addItem("out range");
    jComboBox6.addItem("equal");
    jComboBox6.addItem("unequal");
    jComboBox6.addItem("any");
    jComboBox6.addItem("in range");
    jComboBox6.addItem("out range");
    jComboBox7.addItem("equal");
    jComboBox7.addItem("unequal");
    jComboBox7.addItem("any");
    jComboBox7.addItem("in range");
    jComboBox7.addItem("out range");
    // These listeners are attached only after all items are in, so filling the combos runs no
    // handler. The first time the handlers run is when clearCfgDlg0 and clearCfgDlg1, called from
    // customInit, select index 2.
    jComboBox3.addActionListener(new FilterSubRule_Screen_jComboBox3_actionAdapter(this));
    jComboBox4.addActionListener(new FilterSubRule_Screen_jComboBox4_actionAdapter(this));
    jComboBox5.addActionListener(new FilterSubRule_Screen_jComboBox5_actionAdapter(this));
    jComboBox2.addActionListener(new FilterSubRule_Screen_jComboBox2_actionAdapter(this));
    cfgPanel0.setBorder(null);
    cfgPanel1.setLayout(borderLayout4);
    jPanel7.setBorder(border1);
    jPanel4.setBorder(border1);
    jPanel4.setLayout(gridBagLayout2);
    cancelBtn1.setText("Cancel");
    cancelBtn1.addActionListener(new FilterSubRule_Screen_cancelBtn1_actionAdapter(this));
    okBtn1.setText("OK");
    okBtn1.addActionListener(new FilterSubRule_Screen_okBtn1_actionAdapter(this));
    jLabel12.setText("Rule ID: ");
    jLabel13.setText("IP Sub Rule ID: ");
    jLabel14.setText("SA Range: ");
    jLabel15.setText("DA Range: ");
    jLabel16.setText("~");
    jLabel17.setText("~");
    jComboBox6.addActionListener(new FilterSubRule_Screen_jComboBox6_actionAdapter(this));
    jComboBox7.addActionListener(new FilterSubRule_Screen_jComboBox7_actionAdapter(this));
    // The focus listeners on the tables are the only code in this class that re-enables the delete
    // button after setBtnState(false).
    jTable1.addFocusListener(new FilterSubRule_Screen_jTable1_focusAdapter(this));
    jTable2.addFocusListener(new FilterSubRule_Screen_jTable2_focusAdapter(this));
    jTable3.addFocusListener(new FilterSubRule_Screen_jTable3_focusAdapter(this));
    this.add(jPanel2, BorderLayout.CENTER);
    this.add(jPanel3, BorderLayout.SOUTH);
    jPanel3.add(refreshBtn);
    jPanel3.add(addBtn0);
    jPanel3.add(addBtn1);
    jPanel3.add(deleteBtn);
    this.add(jPanel1, BorderLayout.NORTH);
    jPanel1.add(jLabel1);
    jPanel1.add(jComboBox1);
    jPanel2.add(jScrollPane1, BorderLayout.CENTER);
    jPanel5.add(okBtn0);
    jPanel5.add(cancelBtn0);
    cfgPanel0.add(jPanel5, BorderLayout.SOUTH);
    cfgPanel0.add(jPanel6, BorderLayout.CENTER);
    // jPanel6 is a grid. Column 0 holds the labels, column 1 the operator combo, column 2 the
    // lower bound, column 3 the "~" label and column 4 the upper bound. Row 0 is the rule ID, row
    // 1 the sub-rule ID, and rows 2 to 5 are source MAC, destination MAC, VLAN ID and priority.
    jPanel6.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(27, 20, 0, 74), 0, 0));
    jPanel6.add(jLabel3, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(27, 20, 0, 0), 0, 0));
    jPanel6.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(27, 9, 0, 0), 113, 0));
    jPanel6.add(jTextField2, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(24, 9, 0, 0), 113, 0));
    jPanel6.add(jComboBox2, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(24, 9, 0, 0), 41, 0));
    jPanel6.add(jComboBox3, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(22, 9, 0, 0), 41, 0));
    jPanel6.add(jComboBox4, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(21, 9, 0, 0), 41, 0));
    jPanel6.add(jComboBox5, new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(21, 9, 17, 0), 41, 0));
    jPanel6.add(jTextField6, new GridBagConstraints(2, 5, 1, 1, 1.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(21, 23, 17, 0), 137, 0));
    jPanel6.add(jTextField4, new GridBagConstraints(2, 3, 1, 1, 1.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(22, 23, 0, 0), 137, 0));
    jPanel6.add(jTextField5, new GridBagConstraints(2, 4, 1, 1, 1.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(21, 23, 0, 0), 137, 0));
    jPanel6.add(jTextField7, new GridBagConstraints(4, 2, 1, 1, 1.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(24, 16, 0, 28), 137, 0));
    jPanel6.add(jTextField10, new GridBagConstraints(4, 5, 1, 1, 1.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(21, 16, 17, 28), 137, 0));
    jPanel6.add(jTextField8, new GridBagConstraints(4, 3, 1, 1, 1.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(22, 16, 0, 28), 137, 0));
    jPanel6.add(jTextField9, new GridBagConstraints(4, 4, 1, 1, 1.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(21, 16, 0, 28), 137, 0));
    jPanel6.add(jLabel11, new GridBagConstraints(3, 5, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(24, 17, 17, 0), 0, 0));
    jPanel6.add(jLabel9, new GridBagConstraints(3, 3, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(25, 17, 0, 0), 0, 0));
    jPanel6.add(jLabel10, new GridBagConstraints(3, 4, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(24, 17, 0, 0), 0, 0));
    jPanel6.add(jLabel4, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(27, 20, 0, 60), 0, 0));
    jPanel6.add(jLabel5, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(25, 20, 0, 59), 0, 0));
    jPanel6.add(jLabel6, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(24, 20, 0, 56), 0, 0));
    jPanel6.add(jLabel7, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(24, 20, 17, 14), 0, 0));
    jPanel6.add(jTextField3, new GridBagConstraints(2, 2, 1, 1, 1.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(24, 23, 0, 0), 137, 0));
    jPanel6.add(jLabel8, new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(27, 17, 0, 0), 0, 0));
    cfgPanel1.add(jPanel4, BorderLayout.CENTER);
    cfgPanel1.add(jPanel7, BorderLayout.SOUTH);
    jPanel7.add(okBtn1);
    jPanel7.add(cancelBtn1);
    // jPanel4 uses the same column scheme for the IP form, with row 0 the rule ID, row 1 the
    // sub-rule ID, row 2 the source address and row 3 the destination address.
    jPanel4.add(jLabel12, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(27, 20, 0, 39), 0, 0));
    jPanel4.add(jLabel15, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 20, 41, 24), 0, 0));
    jPanel4.add(jLabel13, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 20, 0, 0), 0, 0));
    jPanel4.add(jLabel14, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 20, 0, 25), 0, 0));
    jPanel4.add(jTextField11, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(27, 18, 0, 0), 115, 0));
    jPanel4.add(jTextField12, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(19, 18, 0, 0), 115, 0));
    jPanel4.add(jComboBox6, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(19, 18, 0, 0), 92, 0));
    jPanel4.add(jComboBox7, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(19, 18, 41, 0), 92, 0));
    jPanel4.add(jTextField13, new GridBagConstraints(2, 2, 1, 1, 1.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(19, 23, 0, 0), 152, 0));
    jPanel4.add(jTextField14, new GridBagConstraints(2, 3, 1, 1, 1.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(19, 23, 41, 0), 152, 0));
    jPanel4.add(jTextField15, new GridBagConstraints(4, 2, 1, 1, 1.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(19, 21, 0, 15), 152, 0));
    jPanel4.add(jLabel16, new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 19, 0, 0), 0, 0));
    jPanel4.add(jTextField16, new GridBagConstraints(4, 3, 1, 1, 1.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(19, 21, 41, 15), 152, 0));
    jPanel4.add(jLabel17, new GridBagConstraints(3, 3, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 19, 41, 0), 0, 0));
    // The tables must have their models and columns before run adds rows, because run builds rows
    // whose element counts (4, 6 and 4) match these columns.
    this.initTable();
    UIUtil.setAllComponentFont(this);
    // The dialog panels are not children of this panel, so font setting on this panel does not
    // reach them and each one is set explicitly.
    UIUtil.setAllComponentFont(cfgPanel0);
    UIUtil.setAllComponentFont(cfgPanel1);
    // Created last, with the possibly null applet. Registering this panel as the config result
    // listener routes the outcome of every setValues call made here to setResult.
    miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);
  }

  /**
   * Each table gets an anonymous DefaultTableModel whose cells are never editable, so rows change
   * only through addRow in run and setRowCount in clearScreen. The column order is relied on
   * elsewhere: delete reads columns 0 and 1 as the rule and sub-rule IDs, and it reads column 2 of
   * jTable1 as the type text "Ethernet" or "IP".
   */
  public void initTable() {
    jTable1.setModel(new DefaultTableModel() {
      public boolean isCellEditable(int row, int column) {
        return false;
      }
    });
    jTable2.setModel(new DefaultTableModel() {
      public boolean isCellEditable(int row, int column) {
        return false;
      }
    });
    jTable3.setModel(new DefaultTableModel() {
      public boolean isCellEditable(int row, int column) {
        return false;
      }
    });

    DefaultTableModel model0 = (DefaultTableModel) jTable1.getModel();
    model0.addColumn("Rule ID");
    model0.addColumn("Sub Rule ID");
    model0.addColumn("Type");
    model0.addColumn("Description");

    DefaultTableModel model1 = (DefaultTableModel) jTable2.getModel();
    model1.addColumn("Rule ID");
    model1.addColumn("Ethernet Sub Rule ID");
    model1.addColumn("Source MAC Address Range");
    model1.addColumn("Destination MAC Address Range");
    model1.addColumn("VLAN ID Range");
    model1.addColumn("Priority Tag Range");

    DefaultTableModel model2 = (DefaultTableModel) jTable3.getModel();
    model2.addColumn("Rule ID");
    model2.addColumn("IP Sub Rule ID");
    model2.addColumn("Source MAC Address Range");
    model2.addColumn("Destination MAC Address Range");

  }

  /**
   * Requires cfgDlg0 and cfgDlg1 to be non-null, so it is called only from customInit after both
   * dialogs are created. Making the dialogs modal means setVisible(true) in the add handlers
   * blocks until OK or Cancel hides the dialog.
   */
  void initDlg() {
    cfgDlg0.getContentPane().add(cfgPanel0);
    cfgDlg0.setSize(650, 400);
    cfgDlg0.setModal(true);
    cfgDlg0.setTitle("Ethernet Sub Rule");
    UIUtil.centerWindow(cfgDlg0);
    cfgDlg1.getContentPane().add(cfgPanel1);
    cfgDlg1.setSize(650, 300);
    cfgDlg1.setModal(true);
    cfgDlg1.setTitle("IP Sub Rule");
    UIUtil.centerWindow(cfgDlg1);

  }

  /**
   * The order matters. The parameter object goes to the helper first so every later SNMP call uses
   * it; the octet fields are collected and wired; the dialogs are created and filled with their
   * panels; both forms are reset, which runs the operator handlers; and finally the view handler
   * shows the selected table and starts the first query.
   */
  public void customInit(Applet applet) {
    miniDslamUtil.setParameterObject(po);
    this.getIPAddressField(this.jTextField13, ipAddressFieldVec1);
    this.getIPAddressField(this.jTextField14, ipAddressFieldVec2);
    this.getIPAddressField(this.jTextField15, ipAddressFieldVec3);
    this.getIPAddressField(this.jTextField16, ipAddressFieldVec4);

    // Each octet field gets its own listener that knows its position i and its group vector, so a
    // dot typed in octet i moves the focus to octet i + 1 of the same address and never into
    // another address.
    for (int i = 0; i < ipAddressFieldVec1.size(); i++) {
      JTextField field = (JTextField) ipAddressFieldVec1.get(i);
      IPAddressField_IPAddressField_conn t = new
          IPAddressField_IPAddressField_conn(this, field, i, ipAddressFieldVec1);
      field.addMouseListener(t);
      field.addFocusListener(t);
      field.addKeyListener(t);
    }

    for (int i = 0; i < ipAddressFieldVec2.size(); i++) {
      JTextField field = (JTextField) ipAddressFieldVec2.get(i);
      IPAddressField_IPAddressField_conn t = new
          IPAddressField_IPAddressField_conn(this, field, i, ipAddressFieldVec2);
      field.addMouseListener(t);
      field.addFocusListener(t);
      field.addKeyListener(t);
    }

    for (int i = 0; i < ipAddressFieldVec3.size(); i++) {
      JTextField field = (JTextField) ipAddressFieldVec3.get(i);
      IPAddressField_IPAddressField_conn t = new
          IPAddressField_IPAddressField_conn(this, field, i, ipAddressFieldVec3);
      field.addMouseListener(t);
      field.addFocusListener(t);
      field.addKeyListener(t);
    }

    for (int i = 0; i < ipAddressFieldVec4.size(); i++) {
      JTextField field = (JTextField) ipAddressFieldVec4.get(i);
      IPAddressField_IPAddressField_conn t = new
          IPAddressField_IPAddressField_conn(this, field, i, ipAddressFieldVec4);
      field.addMouseListener(t);
      field.addFocusListener(t);
      field.addKeyListener(t);
    }

    // The dialogs are created here rather than in jbInit and are owned by whatever frame
    // UIUtil.getFrame finds for this panel at the time customInit is called.
    cfgDlg0 = new JDialog(UIUtil.getFrame(this));
    cfgDlg1 = new JDialog(UIUtil.getFrame(this));
    initDlg();
    // Resetting each operator combo to index 2 ("any") runs its handler, which makes both bound
    // fields non-editable or disabled, so a freshly opened dialog writes only operator codes
    // unless the user changes them.
    clearCfgDlg0();
    clearCfgDlg1();
    // The event argument is not read by the handler, so null is acceptable. The call installs the
    // table for the current selection and starts the first query thread.
    jComboBox1_actionPerformed(null);
  }

  /**
   * Interrupts the current query thread and drops the reference to it.
   */
  public void destroy() {
    stopQueryThread();
  }

  public void setProperties(Properties props) {
    this.props = props;
    this.po.setParameters(props);
  }

  /**
   * Toggles all four action buttons together. run and setResult later re-enable only refresh and
   * the two add buttons, leaving delete to the table focus handlers.
   */
  public void setBtnState(boolean mark) {
    refreshBtn.setEnabled(mark);
    addBtn0.setEnabled(mark);
    addBtn1.setEnabled(mark);
    deleteBtn.setEnabled(mark);
  }

  /**
   * Runs on the query thread. It clears all three tables, queries the Ethernet and IP sub-rule
   * tables as multi-row walks, formats each row's operators and bounds into text, and adds the
   * rows to jTable2 and jTable3 and then the combined rows to jTable1. It always fills all three
   * tables, whatever view is selected, so switching views afterwards needs no new query.
   */
  public void run() {
    // The buttons are disabled and the tables cleared before querying, so old rows are never mixed
    // with new ones and no add or delete can start during the walk.
    setBusyCursor();
    setBtnState(false);
    clearScreen();
    // run reads the columns by position: 0 to 3 are the source lower, source upper, destination
    // lower and destination upper MAC; 4 and 5 are the VLAN ID bounds; 6 and 7 the priority
    // bounds; and 8 to 11 the operator codes for source, destination, VLAN ID and priority. These
    // are the same column suffixes that add0 writes.
    String[] ethernetSubRuleOids = {
        ".1.3.6.1.4.1.4900.1.2.10.10.2.1.3",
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
    // By position: 0 to 3 are the source lower, source upper, destination lower and destination
    // upper addresses, and 4 and 5 are the source and destination operator codes, matching what
    // add1 writes.
    String[] ipSubRuleOids = {
        ".1.3.6.1.4.1.4900.1.2.10.10.3.1.3",
        ".1.3.6.1.4.1.4900.1.2.10.10.3.1.4",
        ".1.3.6.1.4.1.4900.1.2.10.10.3.1.5",
        ".1.3.6.1.4.1.4900.1.2.10.10.3.1.6",
        ".1.3.6.1.4.1.4900.1.2.10.10.3.1.9",
        ".1.3.6.1.4.1.4900.1.2.10.10.3.1.10"
    };
    try {
      // Below, each result is cast to SnmpVarBind[][] and read as one inner array per device row,
      // holding one varbind per requested column in the order of the OID array.
      Object rawEthernetSubRuleInfo = miniDslamUtil.queryValues(
          ethernetSubRuleOids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      Object rawIpSubRuleInfo = miniDslamUtil.queryValues(ipSubRuleOids, null,
          SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      // An empty or SnmpNull result from either table sends the run into the error path, even when
      // the other table answered.
      if ( (rawEthernetSubRuleInfo == null) ||
          (rawEthernetSubRuleInfo instanceof SnmpNull) ||
          (rawIpSubRuleInfo == null) ||
          (rawIpSubRuleInfo instanceof SnmpNull)) {

        // A timeout gets a fixed message; otherwise the helper's own error text is shown if it has
        // one.
        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
          SNMPUtil.showStatus(UIUtil.getFrame(this),
                              "Query Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.",
                              0);

        }
        else if (miniDslamUtil.getLastErrorString() != null) {
          SNMPUtil.showStatus(UIUtil.getFrame(this),
                              "Query Result",
                              miniDslamUtil.getLastErrorString(),
                              0);
        }
        // Only refresh is re-enabled here. The method returns only when an error string exists; on
        // that return the add buttons stay disabled and the tables stay empty. Without an error
        // string, processing continues, and the null or length checks below skip the empty result
        // so the other table can still fill.
        this.refreshBtn.setEnabled(true);
        this.setNormalCursor();
        if (miniDslamUtil.getLastErrorString() != null) {
          return;
        }

      }
      SnmpVarBind[][] ethernetSubRuleInfo = null;
      SnmpVarBind[][] ipSubRuleInfo = null;
      ethernetSubRuleInfo = (SnmpVarBind[][])rawEthernetSubRuleInfo;
      ipSubRuleInfo = (SnmpVarBind[][])rawIpSubRuleInfo;
      // The Ethernet and IP arrays start with zero rows, so when neither table has rows the
      // combined length below is 0, allSubRuleData stays null and jTable1 stays empty.
      Object[][] ethernetSubRuleData = new Object[0][4];
      Object[][] ethernetSubRuleData1 = new Object[0][6];
      Object[][] ipSubRuleData = new Object[0][4];
      Object[][] allSubRuleData = null;
      if ( (ethernetSubRuleInfo != null) && (ethernetSubRuleInfo.length > 0)) {
        ethernetSubRuleData1 = new Object[ethernetSubRuleInfo.length][6];
        for (int i = 0; i < ethernetSubRuleInfo.length; i++) {

          // Each column OID in the request has fourteen components, so positions 14 and 15 of a
          // returned varbind's OID are the two index parts after it: the rule ID and the sub-rule
          // ID, in the same order add0 and add1 append them.
          long saStr[] = ethernetSubRuleInfo[i][0].
              getObjectID().toLongArray();
          ethernetSubRuleData1[i][0] = "" + saStr[14];
          ethernetSubRuleData1[i][1] = "" + saStr[15];
          String eSubSrcOp = "";
          String eSubDstOp = "";
          String eSubInnerOp = "";
          String eSubPriOp = "";
          String sourceMacName = "";
          String destinationMacName = "";
          String vid = "";
          String priority = "";
          String s = "";
          String d = "";
          String vidName = "";
          String priorityName = "";

          // Each of the first six characters of the varbind's text becomes its character code in
          // hex, padded to two digits. A character with code 10 gives "a" and then "0a", so six
          // characters produce a string such as 00:1b:0a:ff:00:01. Text shorter than six
          // characters throws, and the outer catch ends the run after the rows already added.
          String[] subRuleMac0 = new String[6];
          for (int j = 0; j < 6; j++) {
            subRuleMac0[j] = Integer.toHexString(ethernetSubRuleInfo[i][0].
                                                 getVariable().toString().
                                                 charAt(j));
            if (subRuleMac0[j].length() == 1) {
              subRuleMac0[j] = "0" + subRuleMac0[j];
            }
          }
          // The lower bound carries a leading space, and the upper bound, built next into s, is
          // prefixed with " ~ " so that the two join into "lower ~ upper".
          sourceMacName = " " + subRuleMac0[0] + ":"
              + subRuleMac0[1] + ":" + subRuleMac0[2] + ":"
              + subRuleMac0[3] + ":" + subRuleMac0[4] + ":"
              + subRuleMac0[5];
          for (int j = 0; j < 6; j++) {
            subRuleMac0[j] = Integer.toHexString(ethernetSubRuleInfo[i][1].
                                                 getVariable().toString().
                                                 charAt(j));
            if (subRuleMac0[j].length() == 1) {
              subRuleMac0[j] = "0" + subRuleMac0[j];
            }
          }
          s = " ~ " + subRuleMac0[0] + ":"
              + subRuleMac0[1] + ":" + subRuleMac0[2] + ":"
              + subRuleMac0[3] + ":" + subRuleMac0[4] + ":"
              + subRuleMac0[5];

          for (int j = 0; j < 6; j++) {
            subRuleMac0[j] = Integer.toHexString(ethernetSubRuleInfo[i][2].
                                                 getVariable().toString().
                                                 charAt(j));
            if (subRuleMac0[j].length() == 1) {
              subRuleMac0[j] = "0" + subRuleMac0[j];
            }
          }
          destinationMacName = " " + subRuleMac0[0] + ":"
              + subRuleMac0[1] + ":" + subRuleMac0[2] + ":"
              + subRuleMac0[3] + ":" + subRuleMac0[4] + ":"
              + subRuleMac0[5];
          for (int j = 0; j < 6; j++) {
            subRuleMac0[j] = Integer.toHexString(ethernetSubRuleInfo[i][3].
                                                 getVariable().toString().
                                                 charAt(j));
            if (subRuleMac0[j].length() == 1) {
              subRuleMac0[j] = "0" + subRuleMac0[j];
            }
          }
          d = " ~ " + subRuleMac0[0] +
              ":"
              + subRuleMac0[1] + ":" + subRuleMac0[2] + ":"
              + subRuleMac0[3] + ":" + subRuleMac0[4] + ":"
              + subRuleMac0[5];

          // The VLAN ID and priority bounds are shown as the varbinds' own decimal text, in the
          // same lower and " ~ upper" form as the MAC bounds.
          vid = " " + ethernetSubRuleInfo[i][4].getVariable().toString();
          vidName = " ~ " + ethernetSubRuleInfo[i][5].getVariable().toString();
          priority = " " + ethernetSubRuleInfo[i][6].getVariable().toString();
          priorityName = " ~ " +
              ethernetSubRuleInfo[i][7].getVariable().toString();
          // The operator code decides which bounds appear. With 1 (equal) or 2 (unequal), the
          // upper bound is dropped; with 7 (any), both are dropped; 8 and 9 keep both. Any other
          // code leaves the operator text empty but keeps both bounds. For example, code 8 with
          // bounds 00:00:00:00:00:01 and 00:00:00:00:00:ff gives "in range: 00:00:00:00:00:01 ~
          // 00:00:00:00:00:ff".
          if (ethernetSubRuleInfo[i][8].getVariable().toString().equals("1")) {
            eSubSrcOp = "equal:";
            s = "";
          }
          else if (ethernetSubRuleInfo[i][8].getVariable().toString().equals(
              "2")) {
            eSubSrcOp = "unequal:";
            s = "";
          }
          else if (ethernetSubRuleInfo[i][8].getVariable().toString().equals(
              "7")) {
            eSubSrcOp = "any";
            sourceMacName = "";
            s = "";
          }
          else if (ethernetSubRuleInfo[i][8].getVariable().toString().equals(
              "8")) {
            eSubSrcOp = "in range:";
          }
          else if (ethernetSubRuleInfo[i][8].getVariable().toString().equals(
              "9")) {
            eSubSrcOp = "out range:";
          }

          // The same code handling, applied to the destination MAC bounds.
          if (ethernetSubRuleInfo[i][9].getVariable().toString().equals("1")) {
            eSubDstOp = "equal:";
            d = "";
          }
          else if (ethernetSubRuleInfo[i][9].getVariable().toString().equals(
              "2")) {
            eSubDstOp = "unequal:";
            d = "";
          }
          else if (ethernetSubRuleInfo[i][9].getVariable().toString().equals(
              "7")) {
            eSubDstOp = "any";
            destinationMacName = "";
            d = "";
          }
          else if (ethernetSubRuleInfo[i][9].getVariable().toString().equals(
              "8")) {
            eSubDstOp = "in range:";
          }
          else if (ethernetSubRuleInfo[i][9].getVariable().toString().equals(
              "9")) {
            eSubDstOp = "out range:";
          }
          // The same code handling for the VLAN ID. With "any", both vid and vidName are emptied,
          // so the cell shows only "any".
          if (ethernetSubRuleInfo[i][10].getVariable().toString().
              equals("1")) {
            eSubInnerOp = "equal:";
            vidName = "";
          }
          else if (ethernetSubRuleInfo[i][10].getVariable().toString().
                   equals("2")) {
            eSubInnerOp = "unequal:";
            vidName = "";
          }
          else if (ethernetSubRuleInfo[i][10].getVariable().toString().
                   equals("7")) {
            eSubInnerOp = "any";
            vid = "";
            vidName = "";
          }
          else if (ethernetSubRuleInfo[i][10].getVariable().toString().
                   equals("8")) {
            eSubInnerOp = "in range:";
          }
          else if (ethernetSubRuleInfo[i][10].getVariable().toString().
                   equals("9")) {
            eSubInnerOp = "out range:";
          }

          // The same code handling for the priority bounds.
          if (ethernetSubRuleInfo[i][11].getVariable().toString().
              equals("1")) {
            eSubPriOp = "equal:";
            priorityName = "";
          }
          else if (ethernetSubRuleInfo[i][11].getVariable().toString().
                   equals("2")) {
            eSubPriOp = "unequal:";
            priorityName = "";
          }
          else if (ethernetSubRuleInfo[i][11].getVariable().toString().
                   equals("7")) {
            eSubPriOp = "any";
            priority = "";
            priorityName = "";
          }
          else if (ethernetSubRuleInfo[i][11].getVariable().toString().
                   equals("8")) {
            eSubPriOp = "in range:";
          }
          else if (ethernetSubRuleInfo[i][11].getVariable().toString().
                   equals("9")) {
            eSubPriOp = "out range:";
          }

          // Column 2 of each row is the source text, for example "equal: 00:00:00:00:00:01", and
          // column 5 the priority text, for example "in range: 1 ~ 5".
          ethernetSubRuleData1[i][2] = eSubSrcOp + sourceMacName + s;
          ethernetSubRuleData1[i][3] = eSubDstOp + destinationMacName + d;
          ethernetSubRuleData1[i][4] = eSubInnerOp + vid + vidName;
          ethernetSubRuleData1[i][5] = eSubPriOp + priority + priorityName;
          // Rows reach jTable2 as each one is built, so an exception in a later row leaves the
          // earlier rows visible, and the combined table below is then not built because control
          // jumps to the catch.
          if (ethernetSubRuleData1 != null) {
            ( (DefaultTableModel) jTable2.getModel()).addRow(ethernetSubRuleData1[i]);
          }
        }
      }

      // Builds the IP rows the same way, giving four columns: rule ID, sub-rule ID, source text
      // and destination text.
      if ( (ipSubRuleInfo != null) && (ipSubRuleInfo.length > 0)) {
        ipSubRuleData = new Object[ipSubRuleInfo.length][4];
        for (int i = 0; i < ipSubRuleInfo.length; i++) {
          // The two index parts come from positions 14 and 15, as for the Ethernet rows.
          long saStr[] = ipSubRuleInfo[i][0].getObjectID().toLongArray();
          ipSubRuleData[i][0] = "" + saStr[14];
          ipSubRuleData[i][1] = "" + saStr[15];

          String ipSubSrcOp = "";
          String ipSubDstOp = "";
          String pipSrc = "";
          String pipDst = "";
          String ipSubSrc = "";
          String ipSubDst = "";
          // IP bounds are shown using the address varbinds' own text, with no per-character
          // formatting.
          ipSubSrc = " " + ipSubRuleInfo[i][0].getVariable().toString();
          pipSrc = " ~ " +
              ipSubRuleInfo[i][1].getVariable().toString();
          ipSubDst = " " + ipSubRuleInfo[i][2].getVariable().toString();
          pipDst = " ~ " +
              ipSubRuleInfo[i][3].getVariable().toString();

          if (ipSubRuleInfo[i][4].getVariable().toString().equals("1")) {
            ipSubSrcOp = "equal:";
            pipSrc = "";
          }
          else if (ipSubRuleInfo[i][4].getVariable().toString().equals("2")) {
            ipSubSrcOp = "unequal:";
            pipSrc = "";
          }
          else if (ipSubRuleInfo[i][4].getVariable().toString().equals("7")) {
            ipSubSrcOp = "any";
            ipSubSrc = "";
            pipSrc = "";
          }
          else if (ipSubRuleInfo[i][4].getVariable().toString().equals("8")) {
            ipSubSrcOp = "in range";
          }
          else if (ipSubRuleInfo[i][4].getVariable().toString().equals("9")) {
            ipSubSrcOp = "out range";
          }

          if (ipSubRuleInfo[i][5].getVariable().toString().equals("1")) {
            ipSubDstOp = "equal:";
            pipDst = "";
          }
          else if (ipSubRuleInfo[i][5].getVariable().toString().equals("2")) {
            ipSubDstOp = "unequal:";
            pipDst = "";
          }
          else if (ipSubRuleInfo[i][5].getVariable().toString().equals("7")) {
            ipSubDstOp = "any";
            ipSubDst = "";
            pipDst = "";
          }
          else if (ipSubRuleInfo[i][5].getVariable().toString().equals("8")) {
            ipSubDstOp = "in range";
          }
          else if (ipSubRuleInfo[i][5].getVariable().toString().equals("9")) {
            ipSubDstOp = "out range";
          }

          // Each combined string is operator text, then the lower bound, then " ~ upper" when it
          // is kept.
          ipSubRuleData[i][2] = ipSubSrcOp + ipSubSrc + pipSrc;
          ipSubRuleData[i][3] = ipSubDstOp + ipSubDst + pipDst;
          if (ipSubRuleData != null) {
            ( (DefaultTableModel) jTable3.getModel()).addRow(ipSubRuleData[i]);
          }
        }
      }

      // The combined table holds every Ethernet row first, followed by every IP row, each reduced
      // to rule ID, sub-rule ID, type and one description string.
      if (ethernetSubRuleData1.length + ipSubRuleData.length > 0) {
        allSubRuleData = new Object[ethernetSubRuleData1.length +
            ipSubRuleData.length][4];
        // The description joins the four Ethernet texts, for example "SA equal: 00:00:00:00:00:01
        // , DA any , VLAN ID any , Priority Tag in range: 1 ~ 5". The type text "Ethernet" is what
        // delete matches when choosing the column to write.
        for (int i = 0; i < ethernetSubRuleData1.length; i++) {
          allSubRuleData[i][0] = ethernetSubRuleData1[i][0];
          allSubRuleData[i][1] = ethernetSubRuleData1[i][1];
          allSubRuleData[i][2] = "Ethernet";
          allSubRuleData[i][3] = "SA " + ethernetSubRuleData1[i][2] + " , DA " +
              ethernetSubRuleData1[i][3] + " , VLAN ID " + ethernetSubRuleData1[i]
              [4] + " , Priority Tag " + ethernetSubRuleData1[i][5];
          if (allSubRuleData != null) {
            ( (DefaultTableModel) jTable1.getModel()).addRow(allSubRuleData[i]);
          }
        }
        // The IP rows continue after the Ethernet rows. With 3 Ethernet rows and 2 IP rows, i runs
        // from 3 to 4 and reads ipSubRuleData[0] and ipSubRuleData[1].
        for (int i = ethernetSubRuleData1.length;
             i < ethernetSubRuleData1.length + ipSubRuleData.length; i++) {
          allSubRuleData[i][0] = ipSubRuleData[i - ethernetSubRuleData1.length][
              0];
          allSubRuleData[i][1] = ipSubRuleData[i - ethernetSubRuleData1.length][
              1];
          allSubRuleData[i][2] = "IP";
          allSubRuleData[i][3] = "SA " +
              ipSubRuleData[i - ethernetSubRuleData1.length][2] + " , DA " +
              ipSubRuleData[i - ethernetSubRuleData1.length][3];
          if (allSubRuleData != null) {
            ( (DefaultTableModel) jTable1.getModel()).addRow(allSubRuleData[i]);
          }
        }
      }
    }
    catch (Exception ex) {
      // Any exception is printed, and execution still reaches the button and cursor restore below.
      ex.printStackTrace();
    }

    // Refresh and both add buttons come back on, but delete does not; it is enabled again only
    // when a table with a selected row gains focus.
    refreshBtn.setEnabled(true);
    addBtn0.setEnabled(true);
    addBtn1.setEnabled(true);
    this.setNormalCursor();
    refreshBtn.requestFocus();

  }

  /**
   * Called through the registered listener with the outcome of an add or delete set. It re-enables
   * refresh and both add buttons. On failure it shows a timeout message or the helper's per-result
   * dialog, and then it always starts a new query, so the tables reflect the device whether or not
   * the set succeeded.
   */
  public void setResult(ConfigResultEvent e) {
    refreshBtn.setEnabled(true);
    addBtn0.setEnabled(true);
    addBtn1.setEnabled(true);
    Vector cfgRet = SNMPUtil.getConfigResult(e);
    if (!SNMPUtil.isConfigSuccess(cfgRet)) {
      if (SNMPUtil.isTimeOut(cfgRet)) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            0);
      }
      else {
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), cfgRet);
      }
    }
    this.startQueryThread();
    this.setNormalCursor();
  }

  public void clearCfgDlg1() {
    jTextField11.removeAllItems();
    jTextField12.setValue(new Integer("1"));
    jComboBox6.setSelectedIndex(2);
    jComboBox7.setSelectedIndex(2);
  }

  /**
   * The Ethernet counterpart. Selecting "any" on all four operator combos clears the MAC fields
   * and makes them non-editable, and disables the VLAN ID and priority spinners.
   */
  public void clearCfgDlg0() {
    jTextField1.removeAllItems();
    jTextField2.setValue(new Integer("1"));
    jComboBox2.setSelectedIndex(2);
    jComboBox3.setSelectedIndex(2);
    jComboBox4.setSelectedIndex(2);
    jComboBox5.setSelectedIndex(2);
  }

  /**
   * Removes all rows but keeps the columns that initTable created.
   */
  public void clearScreen() {
    ( (DefaultTableModel) jTable1.getModel()).setRowCount(0);
    ( (DefaultTableModel) jTable2.getModel()).setRowCount(0);
    ( (DefaultTableModel) jTable3.getModel()).setRowCount(0);
  }

  public void setBusyCursor() {
    this.setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor() {
    this.setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Each call starts a fresh Thread running run. queryThread refers only to the newest one, and
   * the flag is cleared first so that the new thread starts in the running state.
   */
  public void startQueryThread() {
    isThreadStop = false;
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  /**
   * Sets the stop flag and interrupts the current query thread, if any, then drops the reference
   * to it.
   */
  public void stopQueryThread() {
    isThreadStop = true;
    if (queryThread != null) {
      queryThread.interrupt();
    }
    queryThread = null;
  }

  /**
   * Standalone test frame. It uses the no-argument constructor and hands the panel to
   * SNMPUtil.initForTest without calling customInit, so the dialogs are not created on this path.
   */
  public static void main(String args[]) {
    JFrame frameTest = new JFrame();
    frameTest.setTitle("Access Control List");
    frameTest.setSize(400, 360);
    FilterSubRule_Screen acl = new FilterSubRule_Screen();
    frameTest.getContentPane().add(acl);
    frameTest.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frameTest.setVisible(true);
    frameTest.show();
    SNMPUtil.initForTest(acl);
  }

  /**
   * Swaps the table shown in the scroll pane's viewport to match the selection, then starts a full
   * query. Indices other than 0 to 2 change nothing in the view but still start a query.
   */
  public void jComboBox1_actionPerformed(ActionEvent e) {
    if (jComboBox1.getSelectedIndex() == 0) {
      jScrollPane1.getViewport().removeAll();
      jScrollPane1.getViewport().add(jTable1);
    }
    else if (jComboBox1.getSelectedIndex() == 1) {
      jScrollPane1.getViewport().removeAll();
      jScrollPane1.getViewport().add(jTable2);
    }
    else if (jComboBox1.getSelectedIndex() == 2) {
      jScrollPane1.getViewport().removeAll();
      jScrollPane1.getViewport().add(jTable3);
    }
    startQueryThread();
  }

  /**
   * Source MAC operator. Indices 0 and 1 (equal, unequal) make only the lower bound editable, 2
   * (any) makes neither editable, and 3 and 4 (range) make both editable. Every branch clears both
   * texts. add0 reads the editable state to decide which fields to validate and write.
   */
  public void jComboBox2_actionPerformed(ActionEvent e) {
    if (jComboBox2.getSelectedIndex() == 0) {
      this.jTextField3.setEditable(true);
      this.jTextField7.setEditable(false);
      this.jTextField3.setText("");
      this.jTextField7.setText("");
    }
    else if (jComboBox2.getSelectedIndex() == 1) {
      this.jTextField3.setEditable(true);
      this.jTextField7.setEditable(false);
      this.jTextField3.setText("");
      this.jTextField7.setText("");
    }
    else if (jComboBox2.getSelectedIndex() == 2) {
      this.jTextField3.setEditable(false);
      this.jTextField7.setEditable(false);
      this.jTextField3.setText("");
      this.jTextField7.setText("");
    }
    else if (jComboBox2.getSelectedIndex() == 3) {
      this.jTextField3.setEditable(true);
      this.jTextField7.setEditable(true);
      this.jTextField3.setText("");
      this.jTextField7.setText("");
    }
    else if (jComboBox2.getSelectedIndex() == 4) {
      this.jTextField3.setEditable(true);
      this.jTextField7.setEditable(true);
      this.jTextField3.setText("");
      this.jTextField7.setText("");
    }
  }

  /**
   * The destination MAC counterpart of jComboBox2_actionPerformed, driving jTextField4 and
   * jTextField8 in the same pattern.
   */
  public void jComboBox3_actionPerformed(ActionEvent e) {
    if (jComboBox3.getSelectedIndex() == 0) {
      this.jTextField4.setEditable(true);
      this.jTextField8.setEditable(false);
      this.jTextField4.setText("");
      this.jTextField8.setText("");
    }
    else if (jComboBox3.getSelectedIndex() == 1) {
      this.jTextField4.setEditable(true);
      this.jTextField8.setEditable(false);
      this.jTextField4.setText("");
      this.jTextField8.setText("");
    }
    else if (jComboBox3.getSelectedIndex() == 2) {
      this.jTextField4.setEditable(false);
      this.jTextField8.setEditable(false);
      this.jTextField4.setText("");
      this.jTextField8.setText("");
    }
    else if (jComboBox3.getSelectedIndex() == 3) {
      this.jTextField4.setEditable(true);
      this.jTextField8.setEditable(true);
      this.jTextField4.setText("");
      this.jTextField8.setText("");
    }
    else if (jComboBox3.getSelectedIndex() == 4) {
      this.jTextField4.setEditable(true);
      this.jTextField8.setEditable(true);
      this.jTextField4.setText("");
      this.jTextField8.setText("");
    }
  }

  /**
   * VLAN ID operator. It follows the same pattern, but it toggles the spinners' enabled state and
   * resets both to 1, and add0 tests isEnabled for these fields instead of isEditable.
   */
  public void jComboBox4_actionPerformed(ActionEvent e) {
    if (jComboBox4.getSelectedIndex() == 0) {
      this.jTextField5.setEnabled(true);
      this.jTextField9.setEnabled(false);
      this.jTextField5.setValue(new Integer("1"));
      this.jTextField9.setValue(new Integer("1"));
    }
    else if (jComboBox4.getSelectedIndex() == 1) {
      this.jTextField5.setEnabled(true);
      this.jTextField9.setEnabled(false);
      this.jTextField5.setValue(new Integer("1"));
      this.jTextField9.setValue(new Integer("1"));
    }
    else if (jComboBox4.getSelectedIndex() == 2) {
      this.jTextField5.setEnabled(false);
      this.jTextField9.setEnabled(false);
      this.jTextField5.setValue(new Integer("1"));
      this.jTextField9.setValue(new Integer("1"));
    }
    else if (jComboBox4.getSelectedIndex() == 3) {
      this.jTextField5.setEnabled(true);
      this.jTextField9.setEnabled(true);
      this.jTextField5.setValue(new Integer("1"));
      this.jTextField9.setValue(new Integer("1"));
    }
    else if (jComboBox4.getSelectedIndex() == 4) {
      this.jTextField5.setEnabled(true);
      this.jTextField9.setEnabled(true);
      this.jTextField5.setValue(new Integer("1"));
      this.jTextField9.setValue(new Integer("1"));
    }
  }

  /**
   * Priority operator, following the same pattern with enabled state. Both spinners reset to 0.
   */
  public void jComboBox5_actionPerformed(ActionEvent e) {
    if (jComboBox5.getSelectedIndex() == 0) {
      this.jTextField6.setEnabled(true);
      this.jTextField10.setEnabled(false);
      this.jTextField6.setValue(new Integer("0"));
      this.jTextField10.setValue(new Integer("0"));
    }
    else if (jComboBox5.getSelectedIndex() == 1) {
      this.jTextField6.setEnabled(true);
      this.jTextField10.setEnabled(false);
      this.jTextField6.setValue(new Integer("0"));
      this.jTextField10.setValue(new Integer("0"));
    }
    else if (jComboBox5.getSelectedIndex() == 2) {
      this.jTextField6.setEnabled(false);
      this.jTextField10.setEnabled(false);
      this.jTextField6.setValue(new Integer("0"));
      this.jTextField10.setValue(new Integer("0"));
    }
    else if (jComboBox5.getSelectedIndex() == 3) {
      this.jTextField6.setEnabled(true);
      this.jTextField10.setEnabled(true);
      this.jTextField6.setValue(new Integer("0"));
      this.jTextField10.setValue(new Integer("0"));
    }
    else if (jComboBox5.getSelectedIndex() == 4) {
      this.jTextField6.setEnabled(true);
      this.jTextField10.setEnabled(true);
      this.jTextField6.setValue(new Integer("0"));
      this.jTextField10.setValue(new Integer("0"));
    }

  }

  /**
   * Resets the Ethernet form, reloads the rule IDs from the device with a synchronous query on the
   * event thread, and then blocks in the modal dialog until OK or Cancel hides it.
   */
  public void addBtn0_actionPerformed(ActionEvent e) {
    clearCfgDlg0();
    this.refreshDlg();
    cfgDlg0.setVisible(true);
  }

  /**
   * Only hides the dialog. The entered values remain until the next addBtn0_actionPerformed clears
   * them.
   */
  public void cancelBtn0_actionPerformed(ActionEvent e) {
    cfgDlg0.setVisible(false);
  }

  /**
   * IP source operator. It uses the same editable pattern as the MAC handlers and resets both
   * address fields to 0.0.0.0. add1 checks jTextField15's editable state both for the range check
   * and for writing the upper bound.
   */
  public void jComboBox6_actionPerformed(ActionEvent e) {
    if (jComboBox6.getSelectedIndex() == 0) {
      this.jTextField13.setEditable(true);
      this.jTextField15.setEditable(false);
      this.jTextField13.setText("0.0.0.0");
      this.jTextField15.setText("0.0.0.0");
    }
    else if (jComboBox6.getSelectedIndex() == 1) {
      this.jTextField13.setEditable(true);
      this.jTextField15.setEditable(false);
      this.jTextField13.setText("0.0.0.0");
      this.jTextField15.setText("0.0.0.0");
    }
    else if (jComboBox6.getSelectedIndex() == 2) {
      this.jTextField13.setEditable(false);
      this.jTextField15.setEditable(false);
      this.jTextField13.setText("0.0.0.0");
      this.jTextField15.setText("0.0.0.0");
    }
    else if (jComboBox6.getSelectedIndex() == 3) {
      this.jTextField13.setEditable(true);
      this.jTextField15.setEditable(true);
      this.jTextField13.setText("0.0.0.0");
      this.jTextField15.setText("0.0.0.0");
    }
    else if (jComboBox6.getSelectedIndex() == 4) {
      this.jTextField13.setEditable(true);
      this.jTextField15.setEditable(true);
      this.jTextField13.setText("0.0.0.0");
      this.jTextField15.setText("0.0.0.0");
    }

  }

  /**
   * The IP destination counterpart, driving jTextField14 and jTextField16.
   */
  public void jComboBox7_actionPerformed(ActionEvent e) {
    if (jComboBox7.getSelectedIndex() == 0) {
      this.jTextField14.setEditable(true);
      this.jTextField16.setEditable(false);
      this.jTextField14.setText("0.0.0.0");
      this.jTextField16.setText("0.0.0.0");
    }
    else if (jComboBox7.getSelectedIndex() == 1) {
      this.jTextField14.setEditable(true);
      this.jTextField16.setEditable(false);
      this.jTextField14.setText("0.0.0.0");
      this.jTextField16.setText("0.0.0.0");
    }
    else if (jComboBox7.getSelectedIndex() == 2) {
      this.jTextField14.setEditable(false);
      this.jTextField16.setEditable(false);
      this.jTextField14.setText("0.0.0.0");
      this.jTextField16.setText("0.0.0.0");
    }
    else if (jComboBox7.getSelectedIndex() == 3) {
      this.jTextField14.setEditable(true);
      this.jTextField16.setEditable(true);
      this.jTextField14.setText("0.0.0.0");
      this.jTextField16.setText("0.0.0.0");
    }
    else if (jComboBox7.getSelectedIndex() == 4) {
      this.jTextField14.setEditable(true);
      this.jTextField16.setEditable(true);
      this.jTextField14.setText("0.0.0.0");
      this.jTextField16.setText("0.0.0.0");
    }

  }

  /**
   * Only hides the IP dialog; its values are cleared the next time it is opened.
   */
  public void cancelBtn1_actionPerformed(ActionEvent e) {
    cfgDlg1.setVisible(false);
  }

  /**
   * Same sequence as addBtn0_actionPerformed for the IP form: clear, reload the rule IDs, then
   * show the modal dialog.
   */
  public void addBtn1_actionPerformed(ActionEvent e) {
    this.clearCfgDlg1();
    this.refreshDlg();
    cfgDlg1.setVisible(true);
  }

  /**
   * Starts a new query thread without stopping any earlier one.
   */
  public void refreshBtn_actionPerformed(ActionEvent e) {
    this.startQueryThread();
  }

  /**
   * One instance is attached to each octet field of an IP address. It selects the octet's text
   * when it gains focus or is double-clicked, so typing replaces the old value, and it moves the
   * focus forward when a dot is typed. The other listener methods are empty.
   */
  static class IPAddressField_IPAddressField_conn extends MouseAdapter implements FocusListener, Serializable, KeyListener {

    private JTextField textField;
    private Vector ipAddressFieldVec = new Vector();
    private int order = 0;
    private final FilterSubRule_Screen screen;

    /**
     * order is the field's index in ipAddressFieldVec, which runs from 0 to 3 because
     * getIPAddressField adds the octets in component order.
     */
    public IPAddressField_IPAddressField_conn(FilterSubRule_Screen screen, JTextField obj,
                                              int order,
                                              Vector ipAddressFieldVec) {
      this.screen = screen;
      textField = null;
      this.ipAddressFieldVec = new Vector();
      this.order = 0;
      this.ipAddressFieldVec = ipAddressFieldVec;
      textField = obj;
      this.order = order;
    }

    public void focusLost(FocusEvent event) {
      ;
    }

    /**
     * Selecting everything on focus means the first key typed replaces the octet instead of
     * appending to it.
     */
    public void focusGained(FocusEvent event) {
      textField.selectAll();
    }

    public void mousePressed(MouseEvent mouseevent) {
      ;
    }

    /**
     * A double click, or any click counted as two or more, selects the whole octet.
     */
    public void mouseClicked(MouseEvent mouseevent) {
      if (mouseevent.getClickCount() >= 2) {
        textField.selectAll();
      }
    }

    public void mouseExited(MouseEvent mouseevent) {
      ;
    }

    public void keyPressed(KeyEvent e) {
      ;
    }

    // A typed dot moves the focus to the next octet field
    public void keyReleased(KeyEvent e) {
      // Both the keypad decimal key and the main period key count. The hasFocus check limits the
      // move to the field actually being edited, and order 3 is the last of the four octets, so a
      // dot there has nowhere to go.
      if ( (e.getKeyCode() == KeyEvent.VK_DECIMAL || e.getKeyCode() == KeyEvent.VK_PERIOD) &&
          ( ( (JTextField) ipAddressFieldVec.get(order)).hasFocus()) && order != 3) {
        ( (JTextField) ipAddressFieldVec.get(order + 1)).requestFocus();
      }
    }

    public void keyTyped(KeyEvent e) {
      ;
    }

  }

  /**
   * Runs add1. On success add1 hides the dialog itself; on a validation failure it shows a warning
   * and leaves the dialog open.
   */
  public void okBtn1_actionPerformed(ActionEvent e) {
    add1();
  }

  /**
   * The warning is owned by the window containing the given panel, so errors from a form appear
   * over that form's dialog rather than over the main panel.
   */
  public void showMessage(String message, JPanel panel) {
    JOptionPane.showConfirmDialog(UIUtil.getWindow(panel), message,
                                  "Filter Rule", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                  null);
  }

  /**
   * Walks one column of the rule table and appends each rule's ID to both the Ethernet and the IP
   * rule combos. Callers clear only their own dialog's list first. On an error with a message, it
   * returns without adding anything; exceptions are printed.
   */
  public void refreshDlg() {
    String[] firstRuleOids = {
        ".1.3.6.1.4.1.4900.1.2.10.10.1.1.2"
    };
    try {
      Object rawFirstRuleInfo = miniDslamUtil.queryValues(firstRuleOids, null,
          SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      if ( (rawFirstRuleInfo == null) ||
          (rawFirstRuleInfo instanceof SnmpNull)) {
        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
          SNMPUtil.showStatus(UIUtil.getFrame(this),
                              "Query Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.",
                              0);

        }
        else if (miniDslamUtil.getLastErrorString() != null) {
          SNMPUtil.showStatus(UIUtil.getFrame(this),
                              "Query Result",
                              miniDslamUtil.getLastErrorString(),
                              0);
        }
        if (miniDslamUtil.getLastErrorString() != null) {
          return;
        }
      }
      SnmpVarBind[][] firstRuleInfo = null;
      firstRuleInfo = (SnmpVarBind[][])rawFirstRuleInfo;
      if ( (firstRuleInfo != null) && (firstRuleInfo.length > 0)) {
        for (int i = 0; i < firstRuleInfo.length; i++) {
          // The column OID has fourteen components, so position 14 of each returned OID is the
          // rule index, the value the sub-rule OIDs later use as their first index part.
          int ruleStr[] = firstRuleInfo[i][0].getObjectID().toIntArray();
          jTextField1.addItem("" + ruleStr[14]);
          jTextField11.addItem("" + ruleStr[14]);
        }
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }

  }

  private long ipValue(Vector vec) {
    long value = 0;
    for (int i = 0; i < 4; i++) {
      value = value * 256 + Integer.parseInt( ( (JTextField) vec.get(i)).getText());
    }
    return value;
  }

  /**
   * Validates the IP form, then writes the new row in one multi-value set. The checks are, in
   * order: a rule ID is chosen, the sub-rule index is not already present on the device, and each
   * active range has a lower bound strictly below its upper bound. Only then are the buttons
   * disabled and the OID and value pairs built.
   */
  public void add1() {
    if (jTextField11.getSelectedItem() == null) {
      this.showMessage("Please select a Rule ID!", cfgPanel1);
      return;
    }
    String ruleId = jTextField11.getSelectedItem().toString();
    String subRuleId = jTextField12.getValue().toString();
    // A single-value query of the row's .16 column at this index. Any non-null reply is taken to
    // mean that the sub-rule already exists.
    Object temp = miniDslamUtil.queryValues(".1.3.6.1.4.1.4900.1.2.10.10.3.1.16"
                                            + "." + ruleId + "." + subRuleId);
    if (temp != null) {
      this.showMessage("This Sub Rule ID is existed!", cfgPanel1);
      return;
    }

    if (jTextField15.isEditable() &&
        ipValue(ipAddressFieldVec1) >= ipValue(ipAddressFieldVec3)) {
      this.showMessage("The value of SA Range is invalid!", cfgPanel1);
      return;
    }

    if (jTextField16.isEditable() &&
        ipValue(ipAddressFieldVec2) >= ipValue(ipAddressFieldVec4)) {
      this.showMessage("The value of DA Range is invalid!", cfgPanel1);
      return;
    }
    // The buttons are disabled only after every check passes, so a rejected form leaves them
    // usable. In this class they come back on only in setResult or at the end of a query.
    setBusyCursor();
    setBtnState(false); //Disable
    int subRuleSrcOp = 0;
    String subRuleSrcMacFrom0 = "";
    String subRuleSrcMacTo0 = "";
    int subRuleDstOp = 0;
    String subRuleDstMacFrom0 = "";
    String subRuleDstMacTo0 = "";
    String subRuleSrcMacFrom = jTextField13.getText();
    String subRuleSrcMacTo = jTextField15.getText();
    String subRuleDstMacFrom = jTextField14.getText();
    String subRuleDstMacTo = jTextField16.getText();
    // This mapping reverses the decoding in run: index 0 becomes 1, 1 becomes 2, 2 becomes 7, 3
    // becomes 8 and 4 becomes 9.
    if (jComboBox6.getSelectedIndex() == 0) {
      subRuleSrcOp = 1;
    }
    else if (jComboBox6.getSelectedIndex() == 1) {
      subRuleSrcOp = 2;
    }
    else if (jComboBox6.getSelectedIndex() == 2) {
      subRuleSrcOp = 7;
    }
    else if (jComboBox6.getSelectedIndex() == 3) {
      subRuleSrcOp = 8;
    }
    else if (jComboBox6.getSelectedIndex() == 4) {
      subRuleSrcOp = 9;
    }

    if (jComboBox7.getSelectedIndex() == 0) {
      subRuleDstOp = 1;
    }
    else if (jComboBox7.getSelectedIndex() == 1) {
      subRuleDstOp = 2;
    }
    else if (jComboBox7.getSelectedIndex() == 2) {
      subRuleDstOp = 7;
    }
    else if (jComboBox7.getSelectedIndex() == 3) {
      subRuleDstOp = 8;
    }
    else if (jComboBox7.getSelectedIndex() == 4) {
      subRuleDstOp = 9;
    }
    // vec0 holds the OIDs and vec1 the values, and each add to one is paired with an add to the
    // other, so position k in both always refers to the same column. The first pair writes 5 to
    // the .16 column of the new index.
    Vector vec0 = new Vector();
    Vector vec1 = new Vector();

    vec1.add(new SnmpInt(5));
    vec0.add(".1.3.6.1.4.1.4900.1.2.10.10.3.1.16"
             + "." + ruleId + "." + subRuleId);

    // Only editable address fields are written. With "any" on both sides, the set contains just
    // the .16 value and the two operator codes.
    if (jTextField13.isEditable() == true) {
      vec1.add(new SnmpIpAddress(subRuleSrcMacFrom));
      vec0.add(".1.3.6.1.4.1.4900.1.2.10.10.3.1.3"
               + "." + ruleId + "." + subRuleId);
    }

    if (jTextField15.isEditable() == true) {
      vec1.add(new SnmpIpAddress(subRuleSrcMacTo));
      vec0.add(".1.3.6.1.4.1.4900.1.2.10.10.3.1.4"
               + "." + ruleId + "." + subRuleId);

    }

    if (jTextField14.isEditable() == true) {
      vec1.add(new SnmpIpAddress(subRuleDstMacFrom));
      vec0.add(".1.3.6.1.4.1.4900.1.2.10.10.3.1.5"
               + "." + ruleId + "." + subRuleId);
    }

    if (jTextField16.isEditable() == true) {
      vec1.add(new SnmpIpAddress(subRuleDstMacTo));
      vec0.add(".1.3.6.1.4.1.4900.1.2.10.10.3.1.6"
               + "." + ruleId + "." + subRuleId);
    }

    vec1.add(new SnmpInt(subRuleSrcOp));
    vec0.add(".1.3.6.1.4.1.4900.1.2.10.10.3.1.9"
             + "." + ruleId + "." + subRuleId);

    vec1.add(new SnmpInt(subRuleDstOp));
    vec0.add(".1.3.6.1.4.1.4900.1.2.10.10.3.1.10"
             + "." + ruleId + "." + subRuleId);

    // Both vectors have the same length because every add is paired, so one loop fills both
    // arrays.
    Object[] vecArray0 = vec0.toArray();
    Object[] vecArray1 = vec1.toArray();
    String[] oids = new String[vecArray0.length];
    SnmpVar[] vars = new SnmpVar[vecArray1.length];
    for (int i = 0; i < vecArray0.length; i++) {
      oids[i] = (String) vecArray0[i];
      vars[i] = (SnmpVar) vecArray1[i];
    }
    try {
      // Exceptions from the set are printed, and the dialog is hidden regardless. The outcome
      // reaches setResult through the listener registered in jbInit.
      miniDslamUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE, "Filter Sub Rule Add");
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    cfgDlg1.setVisible(false);

  }

  /**
   * Runs add0, which hides the dialog only when the set is sent.
   */
  public void okBtn0_actionPerformed(ActionEvent e) {
    add0();
  }

  /**
   * Validates the Ethernet form and sends the new row as one multi-value set. Checks run in order:
   * a rule ID is chosen, the .25 column at this index is not present, both MAC ranges are
   * well-formed and ordered, and the VLAN ID and priority ranges are ordered. Then the operator
   * codes and the paired OID and value lists are built.
   */
  public void add0() {
    if (jTextField1.getSelectedItem() == null) {
      this.showMessage("Please select a Rule ID!", cfgPanel0);
      return;
    }
    String ruleId = jTextField1.getSelectedItem().toString();
    String subRuleId = jTextField2.getValue().toString();
    // Existence check on the .25 column. A non-null reply rejects the sub-rule ID as already in
    // use.
    Object temp = miniDslamUtil.queryValues(".1.3.6.1.4.1.4900.1.2.10.10.2.1.25"
                                            + "." + ruleId + "." + subRuleId);
    if (temp != null) {
      this.showMessage("This Sub Rule ID is existed!", cfgPanel0);
      return;
    }
    // A MAC in the form xx:xx:xx:xx:xx:xx has 12 hex digits and 5 separators, which makes 17
    // characters. Only editable fields are checked, so with "any" both may stay empty.
    if ( ( (jTextField3.getText().length() != 17) && jTextField3.isEditable() == true) || ( (
        jTextField7.getText().length() != 17) && jTextField7.isEditable() == true)) {
      this.showMessage("The value of SA Range is invalid !", cfgPanel0);
      return;
    }
    // The MAC bounds are compared as strings, character by character. 00:00:00:00:00:0a against
    // 00:00:00:00:00:10 differs first at '0' versus '1', so the range is accepted. Equal texts are
    // rejected.
    if ( (jTextField7.isEditable() == true) &&
        (jTextField3.getText().compareTo(jTextField7.getText().toString()) >=
         0)) {
      this.showMessage("The value of SA Range is invalid !", cfgPanel0);
      return;
    }
    // Same length rule for the destination MAC fields.
    if ( ( (jTextField4.getText().length() != 17) && jTextField4.isEditable() == true) || ( (
        jTextField8.getText().length() != 17) && jTextField8.isEditable() == true)) {
      this.showMessage("The value of DA Range is invalid !", cfgPanel0);
      return;
    }
    // Same ordering rule for the destination MAC range.
    if ( (jTextField8.isEditable() == true) &&
        (jTextField4.getText().compareTo(jTextField8.getText().toString()) >=
         0)) {
      this.showMessage("The value of DA Range is invalid !", cfgPanel0);
      return;
    }
    // The VLAN ID bounds are compared as integers only while the upper spinner is enabled. A range
    // of 100 to 100 is rejected because the bounds are equal.
    if (jTextField9.isEnabled() == true &&
        Integer.parseInt(jTextField5.getValue().toString()) >=
        Integer.parseInt(jTextField9.getValue().toString())) {
      this.showMessage("The value of VID Range is invalid !", cfgPanel0);
      return;
    }
    // Same strict ordering for the priority bounds; for example, 3 to 3 is rejected.
    if (jTextField10.isEnabled() == true &&
        Integer.parseInt(jTextField6.getValue().toString()) >=
        Integer.parseInt(jTextField10.getValue().toString())) {
      this.showMessage("The value of Priority Tag Range is invalid !",
                       cfgPanel0);
      return;
    }
    setBusyCursor();
    setBtnState(false); //Disable
    int subRuleSrcOp = 0;
    int subRuleDstOp = 0;
    int subRuleInnerOp = 0;
    int subRulePriOp = 0;

    // Same index-to-code mapping as add1, applied to each of the four operator combos.
    if (jComboBox2.getSelectedIndex() == 0) {
      subRuleSrcOp = 1;
    }
    else if (jComboBox2.getSelectedIndex() == 1) {
      subRuleSrcOp = 2;
    }
    else if (jComboBox2.getSelectedIndex() == 2) {
      subRuleSrcOp = 7;
    }
    else if (jComboBox2.getSelectedIndex() == 3) {
      subRuleSrcOp = 8;
    }
    else if (jComboBox2.getSelectedIndex() == 4) {
      subRuleSrcOp = 9;
    }

    if (jComboBox3.getSelectedIndex() == 0) {
      subRuleDstOp = 1;
    }
    else if (jComboBox3.getSelectedIndex() == 1) {
      subRuleDstOp = 2;
    }
    else if (jComboBox3.getSelectedIndex() == 2) {
      subRuleDstOp = 7;
    }
    else if (jComboBox3.getSelectedIndex() == 3) {
      subRuleDstOp = 8;
    }
    else if (jComboBox3.getSelectedIndex() == 4) {
      subRuleDstOp = 9;
    }

    if (jComboBox4.getSelectedIndex() == 0) {
      subRuleInnerOp = 1;
    }
    else if (jComboBox4.getSelectedIndex() == 1) {
      subRuleInnerOp = 2;
    }
    else if (jComboBox4.getSelectedIndex() == 2) {
      subRuleInnerOp = 7;
    }
    else if (jComboBox4.getSelectedIndex() == 3) {
      subRuleInnerOp = 8;
    }
    else if (jComboBox4.getSelectedIndex() == 4) {
      subRuleInnerOp = 9;
    }

    if (jComboBox5.getSelectedIndex() == 0) {
      subRulePriOp = 1;
    }
    else if (jComboBox5.getSelectedIndex() == 1) {
      subRulePriOp = 2;
    }
    else if (jComboBox5.getSelectedIndex() == 2) {
      subRulePriOp = 7;
    }
    else if (jComboBox5.getSelectedIndex() == 3) {
      subRulePriOp = 8;
    }
    else if (jComboBox5.getSelectedIndex() == 4) {
      subRulePriOp = 9;
    }

    // The paired OID and value lists again start with 5 written to the .25 column at this index,
    // followed only by the fields that are active.
    Vector vec0 = new Vector();
    Vector vec1 = new Vector();

    vec1.add(new SnmpInt(5));
    vec0.add(".1.3.6.1.4.1.4900.1.2.10.10.2.1.25"
             + "." + ruleId + "." + subRuleId);

    // Editable MAC texts are sent as SnmpMACAddress values built from the typed text, to the .3 to
    // .6 columns in the order that run reads them back.
    if (jTextField3.isEditable() == true) {
      vec1.add(new SnmpMACAddress(jTextField3.getText()));
      vec0.add(".1.3.6.1.4.1.4900.1.2.10.10.2.1.3"
               + "." + ruleId + "." + subRuleId);
    }

    if (jTextField7.isEditable() == true) {
      vec1.add(new SnmpMACAddress(jTextField7.getText()));
      vec0.add(".1.3.6.1.4.1.4900.1.2.10.10.2.1.4"
               + "." + ruleId + "." + subRuleId);
    }

    if (jTextField4.isEditable() == true) {
      vec1.add(new SnmpMACAddress(jTextField4.getText()));
      vec0.add(".1.3.6.1.4.1.4900.1.2.10.10.2.1.5"
               + "." + ruleId + "." + subRuleId);
    }

    if (jTextField8.isEditable() == true) {
      vec1.add(new SnmpMACAddress(jTextField8.getText()));
      vec0.add(".1.3.6.1.4.1.4900.1.2.10.10.2.1.6"
               + "." + ruleId + "." + subRuleId);
    }

    // Enabled spinners are sent as integers: the VLAN ID bounds to .9 and .10, and the priority
    // bounds to .11 and .12.
    if (jTextField5.isEnabled() == true) {
      vec1.add(new SnmpInt(Integer.parseInt(jTextField5.getValue().toString())));
      vec0.add(".1.3.6.1.4.1.4900.1.2.10.10.2.1.9"
               + "." + ruleId + "." + subRuleId);
    }

    if (jTextField9.isEnabled() == true) {
      vec1.add(new SnmpInt(Integer.parseInt(jTextField9.getValue().toString())));
      vec0.add(".1.3.6.1.4.1.4900.1.2.10.10.2.1.10"
               + "." + ruleId + "." + subRuleId);
    }
    if (jTextField6.isEnabled() == true) {
      vec1.add(new SnmpInt(Integer.parseInt(jTextField6.getValue().toString())));
      vec0.add(".1.3.6.1.4.1.4900.1.2.10.10.2.1.11"
               + "." + ruleId + "." + subRuleId);
    }
    if (jTextField10.isEnabled() == true) {
      vec1.add(new SnmpInt(Integer.parseInt(jTextField10.getValue().toString())));
      vec0.add(".1.3.6.1.4.1.4900.1.2.10.10.2.1.12"
               + "." + ruleId + "." + subRuleId);
    }

    // All four operator codes are always sent, even for "any", because run decodes every row's
    // display from these four columns.
    vec1.add(new SnmpInt(subRuleSrcOp));
    vec0.add(".1.3.6.1.4.1.4900.1.2.10.10.2.1.17"
             + "." + ruleId + "." + subRuleId);

    vec1.add(new SnmpInt(subRuleDstOp));
    vec0.add(".1.3.6.1.4.1.4900.1.2.10.10.2.1.18"
             + "." + ruleId + "." + subRuleId);

    vec1.add(new SnmpInt(subRuleInnerOp));
    vec0.add(".1.3.6.1.4.1.4900.1.2.10.10.2.1.20"
             + "." + ruleId + "." + subRuleId);

    vec1.add(new SnmpInt(subRulePriOp));
    vec0.add(".1.3.6.1.4.1.4900.1.2.10.10.2.1.21"
             + "." + ruleId + "." + subRuleId);

    // Both lists are copied into arrays position by position, keeping each OID next to its value.
    Object[] vecArray0 = vec0.toArray();
    Object[] vecArray1 = vec1.toArray();
    String[] oids = new String[vecArray0.length];
    SnmpVar[] vars = new SnmpVar[vecArray1.length];
    for (int i = 0; i < vecArray0.length; i++) {
      oids[i] = (String) vecArray0[i];
      vars[i] = (SnmpVar) vecArray1[i];
    }
    try {
      // Exceptions are printed and the dialog is still hidden. setResult reports the outcome and
      // starts a new query.
      miniDslamUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE, "Filter Sub Rule Add");
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }

    cfgDlg0.setVisible(false);

  }

  /**
   * Runs delete after the user confirms.
   */
  public void deleteBtn_actionPerformed(ActionEvent e) {
    delete();
  }

  /**
   * After confirmation, it disables the buttons and takes the rule and sub-rule IDs from columns 0
   * and 1 of the selected row in the visible table. It then writes 6 to the .25 column for an
   * Ethernet sub-rule or the .16 column for an IP sub-rule at that index. In the combined view,
   * the row's type text decides which column is used; the other views each fix one.
   */
  public void delete() {
    if (JOptionPane.showConfirmDialog(UIUtil.getWindow(this),
                                      "Are you sure to delete?", "Filter Rule",
                                      JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null)
        == JOptionPane.YES_OPTION) {
      setBusyCursor();
      setBtnState(false); //Disable

      // The row comes from getSelectedRow, so a row must be selected in the table that jComboBox1
      // currently shows. The table focus handlers enable the delete button only in that case.
      int row = -1;
      String alistOidEth = ".1.3.6.1.4.1.4900.1.2.10.10.2.1.25";
      String alistOidIp = ".1.3.6.1.4.1.4900.1.2.10.10.3.1.16";
      String ruleId = "";
      String subRuleId = "";
      if (jComboBox1.getSelectedIndex() == 0) {
        row = jTable1.getSelectedRow();
        ruleId = jTable1.getValueAt(row, 0).toString();
        subRuleId = jTable1.getValueAt(row, 1).toString();
      }
      else if (jComboBox1.getSelectedIndex() == 1) {
        row = jTable2.getSelectedRow();
        ruleId = jTable2.getValueAt(row, 0).toString();
        subRuleId = jTable2.getValueAt(row, 1).toString();
      }
      else if (jComboBox1.getSelectedIndex() == 2) {
        row = jTable3.getSelectedRow();
        ruleId = jTable3.getValueAt(row, 0).toString();
        subRuleId = jTable3.getValueAt(row, 1).toString();
      }
      // The single value sent, with both candidate OIDs built up front; only one of them is used,
      // chosen by the view.
      SnmpVar[] var = {
          new SnmpInt(6)};
      String[] oidEth = {
          alistOidEth + "." + ruleId + "." + subRuleId};
      String[] oidIp = {
          alistOidIp + "." + ruleId + "." + subRuleId};

      try {
        // In the combined view, column 2 holds "Ethernet" or "IP" as written by run, and that text
        // decides which OID receives the value.
        if (jComboBox1.getSelectedIndex() == 0) {
          row = jTable1.getSelectedRow();
          if ( (jTable1.getValueAt(row, 2).toString()).equals("Ethernet")) {
            miniDslamUtil.setValues(oidEth, var, SNMPUtil.SET_MULTIPLE_VALUE,
                                    "Filter Rule Delete");
          }
          else if ( (jTable1.getValueAt(row, 2).toString()).equals("IP")) {
            miniDslamUtil.setValues(oidIp, var, SNMPUtil.SET_MULTIPLE_VALUE, "Filter Rule Delete");
          }
        }
        else if (jComboBox1.getSelectedIndex() == 1) {
          miniDslamUtil.setValues(oidEth, var, SNMPUtil.SET_MULTIPLE_VALUE, "Filter Rule Delete");
        }
        else if (jComboBox1.getSelectedIndex() == 2) {
          miniDslamUtil.setValues(oidIp, var, SNMPUtil.SET_MULTIPLE_VALUE, "Filter Rule Delete");
        }

      }
      catch (Exception ex) {
        // On an exception, only the cursor is restored. The buttons stay disabled until a later
        // query or setResult enables them again.
        this.setNormalCursor();
      }

    }

  }

  /**
   * A focus gain with no selected row (index -1) leaves the delete button as it is.
   */
  public void jTable1_focusGained(FocusEvent e) {
    if (jTable1.getSelectedRow() != -1) {
      deleteBtn.setEnabled(true);
    }
  }

  /**
   * Same rule for the Ethernet table.
   */
  public void jTable2_focusGained(FocusEvent e) {
    if (jTable2.getSelectedRow() != -1) {
      deleteBtn.setEnabled(true);
    }
  }

  /**
   * Same rule for the IP table.
   */
  public void jTable3_focusGained(FocusEvent e) {
    if (jTable3.getSelectedRow() != -1) {
      deleteBtn.setEnabled(true);
    }
  }

}
