/*
 * Shows the filter rules held by an SNMP agent in a table and lets the user add, delete, enable or
 * disable, and inspect one rule. run loads the list on a background thread: it queries several
 * table columns at once and turns the integer codes and bitmaps into text. That thread is started
 * from customInit, from Refresh, and from setResult after every set. Add, Delete and
 * Enable/Disable send SNMP sets through the shared miniDslamUtil, which reports the outcome to
 * setResult. Two modal dialogs created in customInit hold the new-rule form and a read-only detail
 * view, which refreshDlg fills from the selected row plus further queries.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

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
 * As a Runnable, the panel's run method does the list query on the thread built by
 * startQueryThread. As a ConfigResultListener, it receives the outcome of every SNMP set in
 * setResult, because jbInit registers it with miniDslamUtil. The class keeps one set of form and
 * detail widgets and reuses them each time a dialog opens, so the clear methods must run before a
 * dialog is shown.
 */
public class FilterRule_Screen extends JPanel implements CustomInterface,
    Runnable, ConfigResultListener {
  /**
   * Set by setProperties; the same properties are also loaded into po there.
   */
  Properties props = null;
  /**
   * Parameter object handed to miniDslamUtil in customInit and filled by setProperties; it is the
   * only link between those two calls.
   */
  private ParameterObject po = new ParameterObject();
  /**
   * Set false by startQueryThread and true by stopQueryThread.
   */
  boolean isThreadStop = false;
  private Applet applet = null;
  /**
   * Created at the end of jbInit with whatever applet the constructor received, which is null for
   * the no-argument constructor. Every query and set in this class goes through it. After a query
   * returns null or SnmpNull, the callers read its last error code and string to decide whether to
   * stop.
   */
  private SNMPUtil miniDslamUtil = null;
  /**
   * Holds only the thread started most recently; stopQueryThread interrupts this one.
   */
  private Thread queryThread = null;
  /**
   * Modal form dialog for a new rule; it stays null until customInit creates it, so
   * addBtn_actionPerformed depends on customInit having run.
   */
  JDialog cfgDlg = null;
  /**
   * Modal detail dialog; it stays null until customInit, like cfgDlg.
   */
  JDialog detailDlg = null;
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
      Color.white, new Color(148, 145, 140));
  JButton deleteBtn = new JButton();
  JButton detailBtn = new JButton();
  JButton addBtn = new JButton();
  JButton refreshBtn = new JButton();
  JScrollPane jScrollPane1 = new JScrollPane();
  BorderLayout borderLayout2 = new BorderLayout();
  /**
   * Main rule list with the nine columns set by initTable. refreshDlg, delete and
   * EnDisableBtn_actionPerformed read the rule ID from column 0 and the status text from column 4
   * of the selected row, so the column order must stay in step with run.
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
   * Rule ID input for the add form. add() appends its value to every OID it sets, and clearCfgDlg
   * resets it to 2.
   */
  NumberJSpinner jTextField1 = new NumberJSpinner(2, 2, 300, 1, "Rule ID");
  JTextField jTextField2 = new JTextField();
  /**
   * Action list. jComboBox3_actionPerformed refills it with eight items for In and four for Out,
   * and add() maps the selected text back to an action code.
   */
  JComboBox jComboBox1 = new JComboBox();
  /**
   * Holds enable/disable; add() turns index 0 into 1 and index 1 into 2.
   */
  JComboBox jComboBox2 = new JComboBox();
  /**
   * Direction, In or Out. Its handler changes the action items and whether the packet type can be
   * chosen.
   */
  JComboBox jComboBox3 = new JComboBox();
  JLabel jLabel6 = new JLabel();
  JLabel jLabel7 = new JLabel();
  /**
   * Priority 0 to 7. It is enabled only while the action is "set priority" or "retag priority",
   * and add() uses that enabled state to decide whether the priority OID is written.
   */
  JComboBox jComboBox4 = new JComboBox();
  /**
   * Packet type. It is enabled only for direction Out, and add() maps its index to a bitmap
   * string.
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
   * Sub-rule table in the detail dialog, with the four columns from initTable0. refreshDlg fills
   * it from two queries.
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
   * The read-only detail fields are filled by refreshDlg. jTextField3 to jTextField11 receive
   * columns 0 to 8 of the selected jTable1 row, in order, and jTextField12 receives the interface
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
   * Attached to jComboBox1 only by jComboBox3_actionPerformed, which detaches it while the items
   * are replaced.
   */
  FilterRule_Screen_jComboBox1_actionAdapter action1 = new
      FilterRule_Screen_jComboBox1_actionAdapter(this);
  /**
   * Attached to jComboBox3 in customInit, after its items exist.
   */
  FilterRule_Screen_jComboBox3_actionAdapter action3 = new
      FilterRule_Screen_jComboBox3_actionAdapter(this);
  JPanel jPanel8 = new JPanel();
  JPanel jPanel9 = new JPanel();
  JPanel jPanel10 = new JPanel();
  JPanel jPanel11 = new JPanel();
  BorderLayout borderLayout6 = new BorderLayout();
  GridLayout gridLayout1 = new GridLayout();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  GridBagLayout gridBagLayout4 = new GridBagLayout();
  JButton EnDisableBtn = new JButton();

  /**
   * Used by main. The applet stays null and is passed as null to the SNMPUtil built in jbInit.
   */
  public FilterRule_Screen() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Keeps the applet so jbInit can hand it to SNMPUtil. A failure inside jbInit is printed and the
   * panel is left partly built.
   */
  public FilterRule_Screen(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Builds three component trees. The main screen is added to this panel, while cfgPanel and
   * detailPanel are only put into dialogs later by initDlg. The method ends by creating
   * miniDslamUtil and registering this panel as its result listener, so setResult can be called
   * for any set made after construction.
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
    // The focus listener enables the row buttons once a row is selected, and the mouse listener
    // opens the detail dialog on a double click.
    jTable1.addFocusListener(new FilterRule_Screen_jTable1_focusAdapter(this));
    jTextField2.setSelectionEnd(100);
    jTable1.addMouseListener(new FilterRule_Screen_jTable1_mouseAdapter(this));
    EnDisableBtn.setText("Enable/Disable");
    EnDisableBtn.addActionListener(new
                                   FilterRule_Screen_EnDisableBtn_actionAdapter(this));
    // The table fills the centre and the five action buttons sit in the bordered strip below it.
    this.add(jPanel1, BorderLayout.CENTER);
    this.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(refreshBtn, null);
    jPanel2.add(addBtn, null);
    jPanel2.add(deleteBtn, null);
    jPanel2.add(EnDisableBtn, null);
    jPanel2.add(detailBtn, null);
    jPanel1.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1, null);

    // The form fields go in the centre of cfgPanel and OK/Cancel go below them.
    cfgPanel.add(jPanel3, BorderLayout.CENTER);
    cfgPanel.add(jPanel4, BorderLayout.SOUTH);
    jPanel4.add(okBtn, null);
    jPanel4.add(cancelBtn, null);

    // detailPanel puts the grid of rule fields on top, the sub-rule table in the centre and Close
    // at the bottom.
    detailPanel.add(jPanel5, BorderLayout.CENTER);
    jScrollPane2.getViewport().add(jTable2, null);
    jPanel6.add(closeBtn, null);

    detailPanel.add(jPanel7, BorderLayout.NORTH);
    jPanel5.add(jScrollPane2, BorderLayout.CENTER);
    detailPanel.add(jPanel6, BorderLayout.SOUTH);

    // jPanel7 is a five-row grid with labels in columns 0 and 2 and their fields in columns 1 and
    // 3. For example, row 4 pairs "Status: " with jTextField7 and "Mapping to Interface: " with
    // jTextField12. Only the field columns have a weightx of 1, so extra width goes to the text
    // fields.
    jPanel7.add(jLabel17, new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0,
                                                 GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(17, 14, 10, 0), 0,
                                                 0));
    jPanel7.add(jLabel12, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
                                                 GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(17, 20, 10, 28), 0,
                                                 0));
    jPanel7.add(jTextField7, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0,
                                                    GridBagConstraints.WEST,
                                                    GridBagConstraints.HORIZONTAL,
                                                    new Insets(13, 11, 10, 0),
                                                    110, 0));
    jPanel7.add(jLabel16, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0,
                                                 GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(17, 14, 0, 42), 0,
                                                 0));
    jPanel7.add(jLabel11, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                                                 GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(17, 20, 0, 0), 0,
                                                 0));
    jPanel7.add(jTextField11, new GridBagConstraints(3, 3, 1, 1, 1.0, 0.0,
                                                     GridBagConstraints.WEST,
                                                     GridBagConstraints.
                                                     HORIZONTAL,
                                                     new Insets(13, 11, 0, 37),
                                                     111, 0));
    jPanel7.add(jTextField6, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0,
                                                    GridBagConstraints.WEST,
                                                    GridBagConstraints.HORIZONTAL,
                                                    new Insets(13, 11, 0, 0),
                                                    110, 0));
    jPanel7.add(jLabel15, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0,
                                                 GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(17, 14, 0, 22), 0,
                                                 0));
    jPanel7.add(jLabel10, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                                                 GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(17, 20, 0, 30), 0,
                                                 0));
    jPanel7.add(jTextField10, new GridBagConstraints(3, 2, 1, 1, 1.0, 0.0,
                                                     GridBagConstraints.WEST,
                                                     GridBagConstraints.
                                                     HORIZONTAL,
                                                     new Insets(13, 11, 0, 37),
                                                     111, 0));
    jPanel7.add(jTextField5, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
                                                    GridBagConstraints.WEST,
                                                    GridBagConstraints.HORIZONTAL,
                                                    new Insets(13, 11, 0, 0),
                                                    110, 0));
    jPanel7.add(jLabel14, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
                                                 GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(12, 14, 0, 44), 0,
                                                 0));
    jPanel7.add(jLabel9, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                                GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(12, 20, 0, 0), 0, 0));
    jPanel7.add(jTextField9, new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0,
                                                    GridBagConstraints.WEST,
                                                    GridBagConstraints.HORIZONTAL,
                                                    new Insets(8, 11, 0, 37),
                                                    111, 0));
    jPanel7.add(jTextField4, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                                                    GridBagConstraints.WEST,
                                                    GridBagConstraints.HORIZONTAL,
                                                    new Insets(8, 11, 0, 0),
                                                    110, 0));
    jPanel7.add(jTextField8, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0,
                                                    GridBagConstraints.WEST,
                                                    GridBagConstraints.HORIZONTAL,
                                                    new Insets(5, 11, 0, 37),
                                                    111, 0));
    jPanel7.add(jLabel13, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
                                                 GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(5, 14, 0, 61), 0,
                                                 0));
    jPanel7.add(jTextField12, new GridBagConstraints(3, 4, 1, 1, 1.0, 0.0,
                                                     GridBagConstraints.WEST,
                                                     GridBagConstraints.
                                                     HORIZONTAL,
                                                     new Insets(13, 12, 10, 37),
                                                     110, 0));
    jPanel7.add(jTextField3, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                                                    GridBagConstraints.WEST,
                                                    GridBagConstraints.HORIZONTAL,
                                                    new Insets(5, 11, 0, 0),
                                                    110, 0));
    jPanel7.add(jLabel8, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                                GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(5, 20, 0, 22), 0, 0));

    // jPanel8 holds the rule ID and description on top. jPanel11 uses a default GridLayout, which
    // is one row, so jPanel9 and jPanel10 sit side by side below it.
    jPanel3.add(jPanel8, BorderLayout.NORTH);
    jPanel3.add(jPanel11, BorderLayout.CENTER);
    jPanel11.add(jPanel9, null);
    jPanel11.add(jPanel10, null);

    jPanel8.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                                GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(22, 20, 19, 0), 0,
                                                0));
    jPanel8.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                                GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(17, 20, 0, 51), 0,
                                                0));
    jPanel8.add(jTextField2, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                                                    GridBagConstraints.WEST,
                                                    GridBagConstraints.
                                                    HORIZONTAL,
                                                    new Insets(19, 32, 19, 60),
                                                    354, 0));
    jPanel8.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                                                    GridBagConstraints.WEST,
                                                    GridBagConstraints.
                                                    HORIZONTAL,
                                                    new Insets(17, 32, 0, 295),
                                                    119, 0));

    // The left column of the form holds Action (row 0), Statistics Status (row 1) and Direction
    // (row 2).
    jPanel9.add(jComboBox3,
                new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(16, 7, 14, 10), 96, 0));
    jPanel9.add(jComboBox2,
                new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(19, 7, 0, 10), 96, 0));
    jPanel9.add(jLabel5,
                new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(19, 20, 14, 39), 0, 0));
    jPanel9.add(jLabel3,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(2, 20, 0, 55), 0, 0));
    jPanel9.add(jComboBox1,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(2, 7, 0, 10), 96, 0));
    jPanel9.add(jLabel4,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(22, 20, 0, 0), 0, 0));

    // The right column holds Set Priority (row 0) and Packet Type (row 1).
    jPanel10.add(jComboBox5,
                 new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                                        GridBagConstraints.SOUTH,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(63, 8, 11, 60), 96, 0));
    jPanel10.add(jComboBox4,
                 new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                                        GridBagConstraints.NORTH,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(1, 8, 0, 60), 96, 0));
    jPanel10.add(jLabel6,
                 new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                        GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(1, 20, 0, 8), 0, 0));
    jPanel10.add(jLabel7,
                 new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                        GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(60, 20, 11, 0), 0, 0));
    // The table models are set after layout so the column headers exist before any query adds
    // rows. Fonts are applied to cfgPanel and detailPanel separately because neither is inside
    // this panel.
    initTable(jTable1);
    initTable0(jTable2);
    UIUtil.setAllComponentFont(this);
    UIUtil.setAllComponentFont(this.cfgPanel);
    UIUtil.setAllComponentFont(this.detailPanel);
    // The debug flag is set on SNMPUtil as a class-level call, so it is not tied to this instance.
    miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);
  }

  /**
   * Replaces the table model with one whose cells cannot be edited. The nine column names are
   * added in the order run fills tbObj, from index 0 (rule ID) to index 8 (hit count).
   */
  void initTable(MultiColorTable tb) {
    tb.setModel(new DefaultTableModel() {
      public boolean isCellEditable(int row, int col) {
        return false;
      }

    });
    DefaultTableModel dtm = (DefaultTableModel) tb.getModel();
    dtm.addColumn("Rule ID");
    dtm.addColumn("Description");
    dtm.addColumn("Action");
    dtm.addColumn("Set Priority");
    dtm.addColumn("Status");
    dtm.addColumn("Direction");
    dtm.addColumn("Packet Type");
    dtm.addColumn("Statistics Status");
    dtm.addColumn("Hit Statistics");
  }

  /**
   * Builds the four-column model that the sub-rule rows in refreshDlg fill: rule ID, sub-rule ID,
   * a type label and the match text.
   */
  void initTable0(MultiColorTable tb) {
    tb.setModel(new DefaultTableModel() {
      public boolean isCellEditable(int row, int col) {
        return false;
      }

    });
    DefaultTableModel dtm = (DefaultTableModel) tb.getModel();
    dtm.addColumn("Rule ID");
    dtm.addColumn("Sub Rule ID");
    dtm.addColumn("Type");
    dtm.addColumn("Description");
  }

  /**
   * Requires both dialogs to exist, so it can only run after customInit creates them. Because both
   * dialogs are modal, setVisible(true) blocks the calling handler until the dialog is hidden. For
   * detailDlg, the setSize call after pack replaces the packed size with 600 by 500.
   */
  void initDlg() {
    cfgDlg.getContentPane().add(cfgPanel);
    cfgDlg.setModal(true);
    cfgDlg.setTitle("Filter Rule");
    cfgDlg.setSize(600, 300);
    UIUtil.centerWindow(cfgDlg);

    detailDlg.getContentPane().add(detailPanel);
    detailDlg.pack();
    detailDlg.setModal(true);
    detailDlg.setTitle("Filter Rule");
    detailDlg.setSize(600, 500);
    UIUtil.centerWindow(detailDlg);
  }

  /**
   * Must run after the panel is in a window, because both dialogs take their owner frame from
   * UIUtil.getFrame(this). The order matters: the combo items exist before action3 is attached,
   * and the setSelectedIndex(0) that follows fires jComboBox3_actionPerformed. That call fills
   * jComboBox1, which would otherwise stay empty and break add(). The first list query starts
   * last.
   */
  public void customInit(Applet applet) {
    miniDslamUtil.setParameterObject(po);
    cfgDlg = new JDialog(UIUtil.getFrame(this));
    detailDlg = new JDialog(UIUtil.getFrame(this));
    initDlg();

    // Items "0" to "7". add() uses the selected index as the priority, so an index always equals
    // its label.
    for (int i = 0; i <= 7; i++) {
      jComboBox4.addItem("" + i);
    }

    // Index 0 ("enable") becomes 1 and index 1 ("disable") becomes 2 in add().
    jComboBox2.addItem("enable");
    jComboBox2.addItem("disable");

    // Index 0 is In and index 1 is Out; both jComboBox3_actionPerformed and add() read the index,
    // not the text.
    jComboBox3.addItem("In");
    jComboBox3.addItem("Out");

    // add() maps each index to a bitmap, and run decodes the first octet back into the same label.
    // For example, index 3 gives "C0:", which is 192 on read-back and shows as "MultiCast &
    // BroadCast"; index 5 gives "A0:", which is 160 and shows as "MultiCast & UniCast".
    jComboBox5.addItem("MultiCast");
    jComboBox5.addItem("BroadCast");
    jComboBox5.addItem("UniCast");
    jComboBox5.addItem("MultiCast & BroadCast");
    jComboBox5.addItem("BroadCast & UniCast");
    jComboBox5.addItem("MultiCast & UniCast");
    jComboBox5.addItem("MultiCast & BroadCast & UniCast");

    jComboBox3.addActionListener(action3);
    jComboBox3.setSelectedIndex(0);

    // Starts the first load of the rule list on a background thread.
    startQueryThread();
  } // customInit

  /**
   * Stops the query thread when the screen is torn down.
   */
  public void destroy() {
    stopQueryThread();
  } // destroy

  /**
   * Keeps the properties and also loads them into po, the object that customInit hands to
   * miniDslamUtil.
   */
  public void setProperties(Properties props) {
    this.props = props;
    po.setParameters(props);
  }

  /**
   * Runs on the thread from startQueryThread. It disables every button, empties jTable1 and
   * re-reads all rules in one multi-row query, building one table row per returned row. Whatever
   * happens inside the try, it ends by enabling Refresh and Add. Delete, Enable/Disable and Detail
   * stay off until jTable1_focusGained sees a selected row.
   */
  public void run() {
    setBusyCursor();
    setBtnState(false);
    clearScreen();
    boolean noData = false;
    // Each returned row holds one varbind per OID in this order, and the decoding below depends on
    // it. Index 0 is the action code, 1 the description, 2 the priority, 3 the status, 4 the
    // statistics status, 5 the direction, 6 the packet-type bitmap and 7 the hit count, which
    // comes from a different table branch.
    String[] oid_getAllfilterrules = {".1.3.6.1.4.1.3646.1300.8.1.10.1.1.2",
        ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.3",
        ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.4",
        ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.5",
        ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.6",
        ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.8",
        ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.10",
        ".1.3.6.1.4.1.3646.1300.8.1.10.9.1.2"};

    // QUERY_TYPE_MULTI_ROWS returns a two-dimensional varbind array indexed by row and then by
    // column, which the loop below reads.
    try {
      Object obj = miniDslamUtil.queryValues(oid_getAllfilterrules
                                             , null
                                             , SNMPUtil.QUERY_TYPE_MULTI_ROWS);

      // A null or SnmpNull result shows a timeout message or the utility's error string before the
      // code decides whether to go on.
      if (obj == null || obj instanceof SnmpNull) {
        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
        }
        else if (this.miniDslamUtil.getLastErrorString() != null) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                              this.miniDslamUtil.getLastErrorString(), 0);
        }
        refreshBtn.setEnabled(true);
        setNormalCursor();
        // The method returns early only when an error string exists. An empty result without one
        // sets noData and falls through, and because obj is null the row loop is then skipped.
        if (this.miniDslamUtil.getLastErrorString() != null) {
          return;
        }
        else {
          noData = true;
        }
      }

      // This cast of the result is what the row loop reads; any exception thrown while decoding
      // rows is caught and printed at the end of the try.
      SnmpVarBind[][] snmpVarBind = (SnmpVarBind[][]) obj;
      Object[][] tbObj = (Object[][]) null;
      if (snmpVarBind != null && snmpVarBind.length > 0) {
        // There are nine cells per row, one for each column that initTable created.
        tbObj = new Object[snmpVarBind.length][9];
        for (int k = 0; k < tbObj.length; k++) {
          // The rule ID is the last sub-identifier of the first varbind's OID, which is the table
          // index. For example, an OID ending in ".1.1.2.17" gives the rule ID "17".
          int[] getid = snmpVarBind[k][0].getObjectID().toIntArray();
          tbObj[k][0] = "" + getid[getid.length - 1];
          tbObj[k][1] = snmpVarBind[k][1].getVariable().toString();
          // Action codes 1 to 9 become text. add() offers no item for code 7, but a row read back
          // with that code still gets a label. An unknown code leaves the cell null.
          if (snmpVarBind[k][0].getVariable().toString().equals("1")) {
            tbObj[k][2] = "drop";
          }
          else if (snmpVarBind[k][0].getVariable().toString().equals("2")) {
            tbObj[k][2] = "allow";
          }
          else if (snmpVarBind[k][0].getVariable().toString().equals("3")) {
            tbObj[k][2] = "set priority";
          }
          else if (snmpVarBind[k][0].getVariable().toString().equals("4")) {
            tbObj[k][2] = "send to control";
          }
          else if (snmpVarBind[k][0].getVariable().toString().equals("5")) {
            tbObj[k][2] = "retag priority";
          }
          else if (snmpVarBind[k][0].getVariable().toString().equals("6")) {
            tbObj[k][2] = "copy to control";
          }
          else if (snmpVarBind[k][0].getVariable().toString().equals("7")) {
            tbObj[k][2] = "clfrdef";
          }
          else if (snmpVarBind[k][0].getVariable().toString().equals("8")) {
            tbObj[k][2] = "go to next rule";
          }
          else if (snmpVarBind[k][0].getVariable().toString().equals("9")) {
            tbObj[k][2] = "forward exit";
          }

          // The priority is shown only for actions 3 and 5, the same two actions for which
          // jComboBox1_actionPerformed enables the priority box; every other action shows "--".
          if (snmpVarBind[k][0].getVariable().toString().equals("3") ||
              snmpVarBind[k][0].getVariable().toString().equals("5")) {
            tbObj[k][3] = snmpVarBind[k][2].getVariable().toString();
          }
          else {
            tbObj[k][3] = "--";
          }

          // Varbind index 3 is shown in the Status column. EnDisableBtn_actionPerformed writes
          // this column and delete() refuses to run while it reads "enable".
          if (snmpVarBind[k][3].getVariable().toString().equals("1")) {
            tbObj[k][4] = "enable";
          }
          else if (snmpVarBind[k][3].getVariable().toString().equals("2")) {
            tbObj[k][4] = "disable";
          }

          // Varbind index 5 is the direction, where 1 means in and 2 means out, matching the codes
          // add() writes.
          if (snmpVarBind[k][5].getVariable().toString().equals("1")) {
            tbObj[k][5] = "in";
          }
          else if (snmpVarBind[k][5].getVariable().toString().equals("2")) {
            tbObj[k][5] = "out";
          }

          // Only the first character code of the packet-type value is compared, against the same
          // bit patterns add() sends. For example, a first octet of 0xE0 is 224 and shows all
          // three types. Any other pattern leaves the cell null.
          if (snmpVarBind[k][6].getVariable().toString().charAt(0) == 128) {
            tbObj[k][6] = "MultiCast";
          }
          else if (snmpVarBind[k][6].getVariable().toString().charAt(0) == 64) {
            tbObj[k][6] = "BroadCast";
          }
          else if (snmpVarBind[k][6].getVariable().toString().charAt(0) == 32) {
            tbObj[k][6] = "UniCast";
          }
          else if (snmpVarBind[k][6].getVariable().toString().charAt(0) ==
                   160) { //1010 0000
            tbObj[k][6] = "MultiCast & UniCast";
          }
          else if (snmpVarBind[k][6].getVariable().toString().charAt(0) ==
                   192) { //1100 0000
            tbObj[k][6] = "MultiCast & BroadCast";
          }
          else if (snmpVarBind[k][6].getVariable().toString().charAt(0) ==
                   96) { //0110 0000
            tbObj[k][6] = "BroadCast & UniCast";
          }
          else if (snmpVarBind[k][6].getVariable().toString().charAt(0) ==
                   224) { //1110 0000
            tbObj[k][6] = "MultiCast & BroadCast & UniCast";
          }

          // Varbind index 4 is the statistics status that add() writes from jComboBox2.
          if (snmpVarBind[k][4].getVariable().toString().equals("1")) {
            tbObj[k][7] = "enable";
          }
          else if (snmpVarBind[k][4].getVariable().toString().equals("2")) {
            tbObj[k][7] = "disable";
          }

          // A hit count of "0" is shown as "--"; any other count is shown as it was read.
          if (snmpVarBind[k][7].getVariable().toString().equals("0")) {
            tbObj[k][8] = "--";
          }
          else {
            tbObj[k][8] = snmpVarBind[k][7].getVariable().toString();
          }

          // Each row is added to the model as soon as it is built, so the rows decoded before a
          // decoding exception stay visible.
          if (tbObj != null) {
            ((DefaultTableModel) jTable1.getModel()).addRow(tbObj[k]);
          }
        }
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    // Refresh and Add are re-enabled whether or not data came back.
    if (noData) {
      refreshBtn.setEnabled(true);
      addBtn.setEnabled(true);
    }
    else {
      refreshBtn.setEnabled(true);
      addBtn.setEnabled(true);
    }
    setNormalCursor();
    // Gives focus to Refresh, which takes it away from the table. Once the user clicks back into a
    // row, jTable1_focusGained can enable the row buttons.
    refreshBtn.requestFocus();
  } // run

  /**
   * Switches all five main-screen buttons together. It is called with false before each query or
   * set so that a second request cannot start while one is running.
   */
  public void setBtnState(boolean state) {
    refreshBtn.setEnabled(state);
    addBtn.setEnabled(state);
    deleteBtn.setEnabled(state);
    EnDisableBtn.setEnabled(state);
    detailBtn.setEnabled(state);
  }

  /**
   * Called by miniDslamUtil after each set made by add(), delete() or
   * EnDisableBtn_actionPerformed. A failure is reported as a timeout message or through SNMPUtil's
   * own result display. The list is then re-queried in either case, so the table shows the device
   * state and not the value that was requested.
   */
  public void setResult(ConfigResultEvent ev) {
    refreshBtn.setEnabled(true);
    addBtn.setEnabled(true);
    Vector vr = SNMPUtil.getConfigResult(ev);
    if (!SNMPUtil.isConfigSuccess(vr)) {
      if (SNMPUtil.isTimeOut(vr)) {
        SNMPUtil.showStatus(UIUtil.getFrame(this),
                            "Configuration Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
      }
      else {
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), vr);
      }
    }
    startQueryThread();
    setNormalCursor();
  }

  /**
   * Clears all rows but keeps the nine columns.
   */
  public void clearScreen() {
    ( (DefaultTableModel) jTable1.getModel()).setRowCount(0);
  }

  /**
   * Must run before refreshDlg. Besides removing old sub-rules, the empty jTextField12 is what
   * lets refreshDlg's final check write "None" when no mapping row came back.
   */
  public void clearDetailDlg() {
    ( (DefaultTableModel) jTable2.getModel()).setRowCount(0);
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
   * The resets fire handlers, so their order matters. Setting jComboBox3 to In fires
   * jComboBox3_actionPerformed, which rebuilds jComboBox1, forces jComboBox5 to index 2 and
   * disables it, overriding the index 0 set just before. Setting jComboBox1 to "drop" then
   * disables jComboBox4.
   */
  public void clearCfgDlg() {
    // The ID resets to 2, the lowest value add() accepts, since add() rejects 1.
    jTextField1.setValue(new Integer("2"));
    jTextField2.setText("");

    jComboBox2.setSelectedIndex(0);
    jComboBox4.setSelectedIndex(0);

    jComboBox5.setSelectedIndex(0);
    jComboBox3.setSelectedIndex(0);
    jComboBox1.setSelectedIndex(0);
  }

  /**
   * The cursor is set on this panel only, not on the open dialogs.
   */
  public void setBusyCursor() {
    this.setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor() {
    this.setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Each call builds a new thread around run and starts it; the field keeps only the newest
   * thread, and an earlier one is neither waited for nor stopped.
   */
  public void startQueryThread() {
    isThreadStop = false;
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  /**
   * Sets the flag, interrupts the newest thread if there is one and drops the reference.
   */
  public void stopQueryThread() {
    isThreadStop = true;
    if (queryThread != null) {
      queryThread.interrupt();
    }
    queryThread = null;
  }

  /**
   * Shows the panel in its own frame and passes it to SNMPUtil.initForTest; customInit is not
   * called here.
   */
  public static void main(String[] args) {
    JFrame frame = new JFrame();
    frame.setTitle("Access Control List");
    frame.setSize(400, 360);
    FilterRule_Screen screen = new FilterRule_Screen();
    frame.getContentPane().add(screen);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
    frame.show();
    SNMPUtil.initForTest(screen);
  }

  /**
   * The form is reset before it is shown. The dialog is modal, so this call returns only after
   * add() or Cancel hides it.
   */
  public void addBtn_actionPerformed(ActionEvent e) {
    clearCfgDlg();
    cfgDlg.setVisible(true);
  }

  /**
   * The fields are cleared and then filled before the modal dialog opens. refreshDlg runs its SNMP
   * queries on the calling thread, so the dialog appears only after they finish.
   */
  public void detailBtn_actionPerformed(ActionEvent e) {
    clearDetailDlg();
    refreshDlg();
    detailDlg.setVisible(true);
  }

  /**
   * Expects a selected row in jTable1; the Detail button is enabled only by jTable1_focusGained
   * once a row is selected. The nine fields are copied from that row first, because the sub-rule
   * filter below compares against jTextField3.
   */
  public void refreshDlg() {
    int row = jTable1.getSelectedRow();
    jTextField3.setText(jTable1.getValueAt(row, 0).toString());
    jTextField4.setText(jTable1.getValueAt(row, 1).toString());
    jTextField5.setText(jTable1.getValueAt(row, 2).toString());
    jTextField6.setText(jTable1.getValueAt(row, 3).toString());
    jTextField7.setText(jTable1.getValueAt(row, 4).toString());
    jTextField8.setText(jTable1.getValueAt(row, 5).toString());
    jTextField9.setText(jTable1.getValueAt(row, 6).toString());
    jTextField10.setText(jTable1.getValueAt(row, 7).toString());
    jTextField11.setText(jTable1.getValueAt(row, 8).toString());

    // A single-column query whose values are not read: only the OIDs of the returned rows are
    // used, to find the interface mapped to this rule.
    String[] oid_getports = {".1.3.6.1.4.1.3646.1300.8.1.10.10.1.4"
    };
    Object ports_obj = miniDslamUtil.queryValues(oid_getports
                                                 , null
                                                 , SNMPUtil.QUERY_TYPE_MULTI_ROWS);
    // On a failed query the method returns when an error string exists, leaving jTextField12 empty
    // and the sub-rule table unfilled.
    if (ports_obj == null || ports_obj instanceof SnmpNull) {
      if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
      }
      else if (this.miniDslamUtil.getLastErrorString() != null) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            this.miniDslamUtil.getLastErrorString(), 0);
      }
      if (this.miniDslamUtil.getLastErrorString() != null) {
        return;
      }

    }

    // When the result is null the array is null and the mapping loop is skipped, so the fallback
    // below writes "None".
    SnmpVarBind[][] ports_snmpVarBind = (SnmpVarBind[][]) ports_obj;

    // Each non-matching row writes "None", and a matching row overwrites it and stops. For
    // example, with mapping rows for rules 3 and 5 and rule 5 selected, the first row sets "None"
    // and the second replaces it with rule 5's interface.
    if (ports_snmpVarBind != null && ports_snmpVarBind.length > 0) {
      for (int i = 0; i < ports_snmpVarBind.length; i++) {
        // toLongArray is used because these indexes can go past the int range; the labelled value
        // 4294967295 is above 2147483647.
        long[] getid = ports_snmpVarBind[i][0].getObjectID().toLongArray();
        // In a mapping row, OID element 16 is the rule ID and element 14 is the interface index.
        // Only the first matching row sets the text, because of the break.
        if (getid[16] == Integer.parseInt(jTable1.getValueAt(row, 0).toString())) {
          // These four fixed interface indexes are the only ones given a label. Any other index on
          // a matching row is shown as its number.
          if ( ( (getid[14]) + "").equals("4294967291")) {
            jTextField12.setText("All CPE interfaces");
          }
          else if ( ( (getid[14]) + "").equals("4294967293")) {
            jTextField12.setText("All Ethernet interfaces");
          }
          else if ( ( (getid[14]) + "").equals("4294967294")) {
            jTextField12.setText("All EOA interfaces");
          }
          else if ( ( (getid[14]) + "").equals("4294967295")) {
            jTextField12.setText("All interfaces");
          }
          else {
            jTextField12.setText(getid[14] + "");
          }
          break;
        }
        else {
          jTextField12.setText("None");
        }

      }
    }
    // An empty or missing mapping result leaves the field as cleared by clearDetailDlg, and it
    // becomes "None" here.
    if (jTextField12.getText().equals("")) {
      jTextField12.setText("None");
    }
    // There are twelve columns per row. Indexes 0 to 3 are source and destination from/to values
    // read as six-character octet strings. Indexes 4 and 5 are the VLAN from/to, 6 and 7 the
    // priority from/to, and 8 to 11 the match-operator codes for source, destination, VLAN and
    // priority.
    String[] oid_getIPrules = {".1.3.6.1.4.1.3646.1300.8.1.10.2.1.3",
        ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.4",
        ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.5",
        ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.6",
        ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.9",
        ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.10",
        ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.11",
        ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.12",
        ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.17",
        ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.18",
        ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.20",
        ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.21"};

    // There are six columns per row: source from/to and destination from/to, shown as plain text,
    // then the two operator codes.
    String[] oid_getMACrules = {
        ".1.3.6.1.4.1.3646.1300.8.1.10.3.1.3"
        , ".1.3.6.1.4.1.3646.1300.8.1.10.3.1.4"
        , ".1.3.6.1.4.1.3646.1300.8.1.10.3.1.5"
        , ".1.3.6.1.4.1.3646.1300.8.1.10.3.1.6"
        , ".1.3.6.1.4.1.3646.1300.8.1.10.3.1.9"
        , ".1.3.6.1.4.1.3646.1300.8.1.10.3.1.10"};

    // Both queries run before either result is checked, so one failing still costs the time of
    // both.
    try {
      Object IPrules_obj = miniDslamUtil.queryValues(oid_getIPrules
                                                     , null
                                                     , SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      Object MACrules_obj = miniDslamUtil.queryValues(oid_getMACrules
          , null
          , SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      // A null or SnmpNull from either query shows the timeout or error text.
      if (IPrules_obj == null || IPrules_obj instanceof SnmpNull ||
          MACrules_obj == null || MACrules_obj instanceof SnmpNull) {

        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
        }
        else if (this.miniDslamUtil.getLastErrorString() != null) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                              this.miniDslamUtil.getLastErrorString(), 0);
        }
        refreshBtn.setEnabled(true);
        // The method returns only when an error string is present; otherwise it goes on with
        // whatever arrays exist.
        if (this.miniDslamUtil.getLastErrorString() != null) {
          return;
        }

      }

      // If either result was SnmpNull this cast throws, and the empty catch at the end ends the
      // whole sub-rule fill with no message.
      SnmpVarBind[][] IPrules_snmpVarBind = (SnmpVarBind[][]) IPrules_obj;
      SnmpVarBind[][] MACrules_snmpVarBind = (SnmpVarBind[][]) MACrules_obj;
      Object[][] tbObj = (Object[][]) null;
      // This starts as an empty array and is resized only when the second query returns rows.
      Object[][] tblObj = new Object[0][4];

      if (IPrules_snmpVarBind != null && IPrules_snmpVarBind.length > 0) {
        // There are four cells per row, one for each initTable0 column.
        tbObj = new Object[IPrules_snmpVarBind.length][4];
        for (int k = 0; k < IPrules_snmpVarBind.length; k++) {
          String[] action_str = new String[6];

          // Index elements 14 and 15 of the first column's OID are shown as the rule ID and
          // sub-rule ID. For example, an OID ending in ".3.17.2" gives rule "17" and sub-rule "2".
          long[] getid = IPrules_snmpVarBind[k][0].getObjectID().toLongArray();
          tbObj[k][0] = "" + getid[14];
          tbObj[k][1] = "" + getid[15];
          tbObj[k][2] = "Ethernet";

          String sourceaddroption = "",
              sourceaddrstringfrom = "",
              sourceaddrstringfrom1 = "",
              sourceaddrstringto = "",
              sourceaddrstringto1 = "",
              destaddroption = "",
              destaddrstringfrom = "",
              destaddrstringfrom1 = "",
              destaddrstringto = "",
              destaddrstringto1 = "",
              vlanoption = "",
              vlanfrom = "",
              vlanfrom1 = "",
              vlanto = "",
              vlanto1 = "",
              Priorityoption = "",
              Priorityfrom = "",
              Priorityfrom1 = "",
              Priorityto = "",
              Priorityto1 = "";

          // Each of the first six characters becomes a two-digit lowercase hex pair. For example,
          // a character with code 10 gives "a", which is padded to "0a". A value shorter than six
          // characters throws here, which ends the fill in the empty catch.
          for (int a = 0; a < 6; a++) {
            action_str[a] = Integer.toHexString( ( (int) IPrules_snmpVarBind[k][
                0].getVariable().toString().charAt(a)));
            if (action_str[a].length() == 1) {
              action_str[a] = "0" + action_str[a];
            }

          }
          // The result is a leading space followed by six colon-separated pairs, such as "
          // 00:00:00:00:00:0a". The upper bound gets " ~ " as its prefix so the two can be joined
          // directly.
          sourceaddrstringfrom = " " + action_str[0] + ":" + action_str[1] +
              ":" +
              action_str[2] + ":" + action_str[3] + ":" + action_str[4] +
              ":" +
              action_str[5];

          for (int a = 0; a < 6; a++) {
            action_str[a] = Integer.toHexString( ( (int) IPrules_snmpVarBind[k][
                1].getVariable().toString().charAt(a)));
            if (action_str[a].length() == 1) {
              action_str[a] = "0" + action_str[a];
            }
          }
          sourceaddrstringto = " ~ " + action_str[0] + ":" + action_str[1] +
              ":" +
              action_str[2] + ":" + action_str[3] + ":" + action_str[4] +
              ":" +
              action_str[5];

          for (int a = 0; a < 6; a++) {
            action_str[a] = Integer.toHexString( ( (int) IPrules_snmpVarBind[k][
                2].getVariable().toString().charAt(a)));
            if (action_str[a].length() == 1) {
              action_str[a] = "0" + action_str[a];
            }
          }
          destaddrstringfrom = " " + action_str[0] + ":" + action_str[1] +
              ":" +
              action_str[2] + ":" + action_str[3] + ":" + action_str[4] +
              ":" +
              action_str[5];

          for (int a = 0; a < 6; a++) {
            action_str[a] = Integer.toHexString( ( (int) IPrules_snmpVarBind[k][
                3].getVariable().toString().charAt(a)));
            if (action_str[a].length() == 1) {
              action_str[a] = "0" + action_str[a];
            }
          }
          destaddrstringto = " ~ " + action_str[0] + ":" + action_str[1] +
              ":" +
              action_str[2] + ":" + action_str[3] + ":" + action_str[4] +
              ":" +
              action_str[5];

          // VLAN and priority bounds are shown as the agent's text, with no hex conversion.
          vlanfrom = " " + IPrules_snmpVarBind[k][4].getVariable().toString();
          vlanto = " ~ " + IPrules_snmpVarBind[k][5].getVariable().toString();

          Priorityfrom = " " + IPrules_snmpVarBind[k][6].getVariable().
              toString();
          Priorityto = " ~ " + IPrules_snmpVarBind[k][7].getVariable().
              toString();

          // Operator codes for the source field: 1 is equal and 2 is unequal, which show only the
          // lower bound; 7 is any, which shows neither bound; 8 and 9 are in and out of range,
          // which show both. Any other code leaves the label empty and both bounds shown.
          if (IPrules_snmpVarBind[k][8].getVariable().toString().equals("1")) {
            sourceaddroption = "equal:";
            sourceaddrstringto = "";
          }
          else if (IPrules_snmpVarBind[k][8].getVariable().toString().equals("2")) {
            sourceaddrstringto = "";
            sourceaddroption = "unequal:";
          }
          else if (IPrules_snmpVarBind[k][8].getVariable().toString().equals("7")) {
            sourceaddroption = "any";
            sourceaddrstringfrom = "";
            sourceaddrstringto = "";
          }
          else if (IPrules_snmpVarBind[k][8].getVariable().toString().equals("8")) {
            sourceaddroption = "in range:";
          }
          else if (IPrules_snmpVarBind[k][8].getVariable().toString().equals("9")) {
            sourceaddroption = "out range:";
          }

          // The destination field uses the same codes and the same rule for dropping bounds as the
          // source field.
          if (IPrules_snmpVarBind[k][9].getVariable().toString().equals("1")) {
            destaddroption = "equal:";
            destaddrstringto = "";
          }
          else if (IPrules_snmpVarBind[k][9].getVariable().toString().equals("2")) {
            destaddroption = "unequal:";
            destaddrstringto = "";
          }
          else if (IPrules_snmpVarBind[k][9].getVariable().toString().equals("7")) {
            destaddroption = "any";
            destaddrstringfrom = "";
            destaddrstringto = "";
          }
          else if (IPrules_snmpVarBind[k][9].getVariable().toString().equals("8")) {
            destaddroption = "in range:";
          }
          else if (IPrules_snmpVarBind[k][9].getVariable().toString().equals("9")) {
            destaddroption = "out range:";
          }

          // For the VLAN, code 8 with bounds 10 and 20 gives "in range: 10 ~ 20", while code 1
          // with the same bounds gives "equal: 10".
          if (IPrules_snmpVarBind[k][10].getVariable().toString().equals("1")) {
            vlanoption = "equal:";
            vlanto = "";
          }
          else if (IPrules_snmpVarBind[k][10].getVariable().toString().equals("2")) {
            vlanoption = "unequal:";
            vlanto = "";
          }
          else if (IPrules_snmpVarBind[k][10].getVariable().toString().equals("7")) {
            vlanoption = "any";
            vlanfrom = "";
            vlanto = "";
          }
          else if (IPrules_snmpVarBind[k][10].getVariable().toString().equals("8")) {
            vlanoption = "in range:";
          }
          else if (IPrules_snmpVarBind[k][10].getVariable().toString().equals("9")) {
            vlanoption = "out range:";
          }

          // The priority tag follows the same operator rule, so code 7 reduces the whole part to
          // "Priority Tag any".
          if (IPrules_snmpVarBind[k][11].getVariable().toString().equals("1")) {
            Priorityoption = "equal:";
            Priorityto = "";
          }
          else if (IPrules_snmpVarBind[k][11].getVariable().toString().equals("2")) {
            Priorityoption = "unequal:";
            Priorityto = "";
          }
          else if (IPrules_snmpVarBind[k][11].getVariable().toString().equals("7")) {
            Priorityoption = "any";
            Priorityfrom = "";
            Priorityto = "";
          }
          else if (IPrules_snmpVarBind[k][11].getVariable().toString().equals("8")) {
            Priorityoption = "in range:";
          }
          else if (IPrules_snmpVarBind[k][11].getVariable().toString().equals("9")) {
            Priorityoption = "out range:";
          }

          // The four parts are joined into one match description. For example, source code 7 and
          // destination code 1 give text that starts "SA any , DA equal: 00:00:00:00:00:0a , VLAN
          // ID ...".
          tbObj[k][3] = "SA " + sourceaddroption + sourceaddrstringfrom +
              sourceaddrstringto +
              " , DA " + destaddroption + destaddrstringfrom +
              destaddrstringto +
              " , VLAN ID " + vlanoption +
              vlanfrom + vlanto + " , Priority Tag " + Priorityoption +
              Priorityfrom + Priorityto;
          // Only sub-rules whose parent rule ID (OID element 14) equals the ID shown in the detail
          // dialog are added, so jTextField3 has to be filled before this query runs. refreshDlg
          // does that at its top.
          if (tbObj != null
              && ( (getid[14]) + "").equals(jTextField3.getText())) {
            ( (DefaultTableModel) jTable2.getModel()).addRow(tbObj[k]);
          }
        }
      }

      // row_num is the number of rows already added from the first query. The second loop counts k
      // from row_num so its rows land after them in tblObj, which leaves the first row_num slots
      // unused.
      int row_num = jTable2.getRowCount();
      if (MACrules_snmpVarBind != null && MACrules_snmpVarBind.length > 0) {

        // The array is sized to hold both the earlier rows and the new ones, since k runs up to
        // row_num plus the result length.
        tblObj = new Object[MACrules_snmpVarBind.length + row_num][4];
        for (int k = row_num; k < row_num + MACrules_snmpVarBind.length; k++) {
          String sourceoption = "",
              sourcefrom = "",
              sourcefrom1 = "",
              sourceto = "",
              sourceto1 = "",
              destoption = "",
              destfrom = "",
              destfrom1 = "",
              destto = "",
              destto1 = "";

          // val - 1 maps k back to a 0-based row of the second result. For example, with row_num
          // 2, k = 2 gives val 1 and row 0.
          int val = (1 + k) - row_num;
          long[] getid = MACrules_snmpVarBind[val - 1][0].getObjectID().
              toLongArray();
          // The same OID positions, 14 and 15, give the rule and sub-rule IDs, as in the first
          // loop.
          tblObj[k][0] = "" + getid[14];
          tblObj[k][1] = "" + getid[15];
          tblObj[k][2] = "IP";

          // Unlike the first loop, these addresses are shown as the agent's text and are not
          // converted to hex pairs.
          sourcefrom = " " + MACrules_snmpVarBind[val - 1][0].getVariable().
              toString();
          sourceto = " ~ " + MACrules_snmpVarBind[val - 1][1].getVariable().
              toString();
          destfrom = " " + MACrules_snmpVarBind[val - 1][2].getVariable().
              toString();
          destto = " ~ " + MACrules_snmpVarBind[val - 1][3].getVariable().
              toString();

          // The codes are the same as in the first loop, but here "in range" and "out range" have
          // no colon after them.
          if (MACrules_snmpVarBind[val - 1][4].getVariable().toString().equals(
              "1")) {
            sourceoption = "equal:";
            sourceto = "";
          }
          else if (MACrules_snmpVarBind[val - 1][4].getVariable().toString().
                   equals("2")) {
            sourceoption = "unequal:";
            sourceto = "";
          }
          else if (MACrules_snmpVarBind[val - 1][4].getVariable().toString().
                   equals("7")) {
            sourceoption = "any";
            sourcefrom = "";
            sourceto = "";
          }
          else if (MACrules_snmpVarBind[val - 1][4].getVariable().toString().
                   equals("8")) {
            sourceoption = "in range";
          }
          else if (MACrules_snmpVarBind[val - 1][4].getVariable().toString().
                   equals("9")) {
            sourceoption = "out range";
          }

          // The destination operator follows the same mapping as the source operator just above.
          if (MACrules_snmpVarBind[val - 1][5].getVariable().toString().equals(
              "1")) {
            destoption = "equal:";
            destto = "";
          }
          else if (MACrules_snmpVarBind[val - 1][5].getVariable().toString().
                   equals("2")) {
            destoption = "unequal:";
            destto = "";
          }
          else if (MACrules_snmpVarBind[val - 1][5].getVariable().toString().
                   equals("7")) {
            destoption = "any";
            destfrom = "";
            destto = "";
          }
          else if (MACrules_snmpVarBind[val - 1][5].getVariable().toString().
                   equals("8")) {
            destoption = "in range";
          }
          else if (MACrules_snmpVarBind[val - 1][5].getVariable().toString().
                   equals("9")) {
            destoption = "out range";
          }

          // Here there are only two parts. For example, codes 8 and 7 give "SA in range <from> ~
          // <to> , DA any".
          tblObj[k][3] = "SA " + sourceoption + sourcefrom + sourceto + " , DA " +
              destoption + destfrom + destto;
          // Same filter as for the first table: a row is shown only when OID element 14 matches
          // the rule ID in jTextField3.
          if (tblObj != null &&
              ( (getid[14]) + "").equals(jTextField3.getText())) {
            ( (DefaultTableModel) jTable2.getModel()).addRow(tblObj[k]);
          }
        }
      }
    }
    catch (Exception e) {
    }
  }

  /**
   * Only hides the dialog; its fields keep their values until the next clearDetailDlg.
   */
  public void closeBtn_actionPerformed(ActionEvent e) {
    detailDlg.setVisible(false);
  }

  /**
   * Hides the form without sending anything to the device.
   */
  public void cancelBtn_actionPerformed(ActionEvent e) {
    cfgDlg.setVisible(false);
  }

  /**
   * Re-reads the whole list on a new background thread.
   */
  public void refreshBtn_actionPerformed(ActionEvent e) {
    startQueryThread();
  }

  /**
   * Enables the priority box only for the two priority actions. add() reads that enabled state to
   * choose which OIDs it sets, so for "drop" the priority OID is not written at all.
   */
  public void jComboBox1_actionPerformed(ActionEvent e) {
    if (jComboBox1.getSelectedItem().toString().equals("set priority") ||
        jComboBox1.getSelectedItem().toString().equals("retag priority")) {
      jComboBox4.setEnabled(true);
    }
    else {
      jComboBox4.setEnabled(false);
    }
  }

  /**
   * For In, the packet type is fixed to index 2 ("UniCast") and greyed out, and all eight actions
   * are offered. For Out, the packet type is enabled and the action list has no priority actions.
   * As a result, the priority box and the packet-type box are never both enabled through these
   * handlers, which add()'s three branches rely on.
   */
  public void jComboBox3_actionPerformed(ActionEvent e) {
    if (jComboBox3.getSelectedIndex() == 0) { //in
      jComboBox5.setEnabled(false);
      jComboBox5.setSelectedIndex(2);

      // The listener is detached while the items are replaced and attached again before
      // setSelectedIndex(0), so jComboBox1_actionPerformed sees only the finished list and sets
      // jComboBox4 for "drop".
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
    }
    else if (jComboBox3.getSelectedIndex() == 1) { //out
      // Out switches to packet-type index 0 and to the shorter action list.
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
   * Turns on the three row buttons once the table holds a selection. run and setBtnState(false)
   * turn them off, and only this handler turns them back on.
   */
  public void jTable1_focusGained(FocusEvent e) {
    if (jTable1.getSelectedRow() != -1) {
      deleteBtn.setEnabled(true);
      EnDisableBtn.setEnabled(true);
      detailBtn.setEnabled(true);
    }
  }

  /**
   * Asks for confirmation and then checks two conditions before sending the set. A rule that still
   * has sub-rules or mapping rows, or whose status reads "enable", is refused with a message. On
   * success the table is refreshed through setResult.
   */
  public void delete() {
    int r = JOptionPane.showConfirmDialog(UIUtil.getWindow(this),
                                          "Are you sure to delete?",
                                          "Filter Rule",
                                          JOptionPane.YES_NO_OPTION,
                                          JOptionPane.QUESTION_MESSAGE, null);

    if (r == JOptionPane.YES_OPTION) {
      setBusyCursor();
      setBtnState(false);

      // Expects a selected row; the rule ID is read from column 0 and the status text from column
      // 4, as run laid them out.
      int row = jTable1.getSelectedRow();
      String config_filterID = jTable1.getValueAt(row, 0).toString();
      String status = jTable1.getValueAt(row, 4).toString();
      System.out.println("status:" + status);
      // True means deletion is blocked. That happens when any IP, MAC or mapping row refers to the
      // rule, when a query fails with an error string, or when an exception occurs.
      boolean nodelete = chechDelete(config_filterID);
      // On a refusal only Refresh and Add are turned back on, so the user has to select a row
      // again to get Delete.
      if (nodelete == true) {
        setNormalCursor();
        refreshBtn.setEnabled(true);
        addBtn.setEnabled(true);
        showMessage("Please delete this rule's sub rule and mapping table first!", this);
        return;
      }
      else if (status.equals("enable")) {
        setNormalCursor();
        refreshBtn.setEnabled(true);
        addBtn.setEnabled(true);
        showMessage("Please disable this rule first!", this);
        return;
      }

      // A single integer is written to column 15 of the rule row. add() writes 4 to the same
      // column when it creates a rule.
      SnmpVar[] void_rule = {
          new SnmpInt(6) // removes the rule
      };

      // The rule ID is appended as the row index; for example, ID 17 gives an OID ending in
      // ".1.1.15.17".
      String[] void_oid = {".1.3.6.1.4.1.3646.1300.8.1.10.1.1.15." +
                          config_filterID};
      // If setValues throws, only the cursor is restored, and the buttons stay as
      // setBtnState(false) left them.
      try {
        miniDslamUtil.setValues(void_oid, void_rule, SNMPUtil.SET_MULTIPLE_VALUE,
                                "Filter Rule Delete");
      }
      catch (Exception ex) {
        setNormalCursor();
      }

    }
  } //delete

  //检查是否可以删除,如果有对应的MAC、IP rule 或 mapping table，则不能删除
  public boolean chechDelete(String config_filterID) {

    // These three single-column queries are used only for the OIDs of the returned rows, not their
    // values.
    String[] oid_IPrule = {".1.3.6.1.4.1.3646.1300.8.1.10.2.1.25"};
    String[] oid_MACrule = {".1.3.6.1.4.1.3646.1300.8.1.10.3.1.16"};
    String[] oid_MAPtable = {".1.3.6.1.4.1.3646.1300.8.1.10.10.1.4"};
    try {
      Object obj_IPrule = miniDslamUtil.queryValues(oid_IPrule
                                                    , null
                                                    , SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      // queryFailed is true only when the result is missing and an error string exists. An empty
      // result with no error goes on, fails the instanceof checks below and counts as not
      // referenced.
      if (queryFailed(obj_IPrule)) {
        return true;
      }
      Object obj_MACrule = miniDslamUtil.queryValues(oid_MACrule
                                                     , null
                                                     , SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      if (queryFailed(obj_MACrule)) {
        return true;
      }
      Object obj_mapTable = miniDslamUtil.queryValues(oid_MAPtable
          , null
          , SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      if (queryFailed(obj_mapTable)) {
        return true;
      }

      // The instanceof checks turn an SnmpNull result into null, so the loops below are skipped
      // and no ClassCastException is thrown.
      SnmpVarBind[][] IP_snmpVarBind = obj_IPrule instanceof SnmpVarBind[][] ?
          (SnmpVarBind[][]) obj_IPrule : null;
      SnmpVarBind[][] MAC_snmpVarBind = obj_MACrule instanceof SnmpVarBind[][] ?
          (SnmpVarBind[][]) obj_MACrule : null;
      SnmpVarBind[][] mapTable_snmpVarBind = obj_mapTable instanceof SnmpVarBind[][] ?
          (SnmpVarBind[][]) obj_mapTable : null;

      // In the IP and MAC sub-rule tables, OID element 14 is the parent rule ID. It is compared as
      // text, so rule "17" matches only when that element prints as "17".
      if (IP_snmpVarBind != null && IP_snmpVarBind.length > 0) {
        for (int i = 0; i < IP_snmpVarBind.length; i++) {
          long[] getid = IP_snmpVarBind[i][0].getObjectID().toLongArray();
          System.out.println("1 oids:" + getid[14]);
          if ( ( (getid[14]) + "").equals(config_filterID)) {
            return true;
          }
        }
      }
      if (MAC_snmpVarBind != null && MAC_snmpVarBind.length > 0) {
        for (int j = 0; j < MAC_snmpVarBind.length; j++) {
          long[] getid = MAC_snmpVarBind[j][0].getObjectID().toLongArray();
          System.out.println("2 oids:" + getid[14]);
          if ( ( (getid[14]) + "").equals(config_filterID)) {
            return true;
          }
        }
      }
      // The mapping table keeps the rule ID at element 16, the same position refreshDlg reads.
      if (mapTable_snmpVarBind != null && mapTable_snmpVarBind.length > 0) {
        for (int k = 0; k < mapTable_snmpVarBind.length; k++) {
          long[] getid = mapTable_snmpVarBind[k][0].getObjectID().toLongArray();
          System.out.println("3 oids:" + getid[16]);
          if ( ( (getid[16]) + "").equals(config_filterID)) {
            return true;
          }
        }
      }
      // Reached only when no referencing row exists. A failed query, or the catch below, blocks
      // deletion.
      return false;
    }
    catch (Exception e) {
      e.printStackTrace();
      return true;
    }
  } //checkDelete

  /**
   * Both parts must hold. A null or SnmpNull result with no error string counts as success with no
   * rows.
   */
  private boolean queryFailed(Object obj) {
    return (obj == null || obj instanceof SnmpNull) &&
        miniDslamUtil.getLastErrorString() != null;
  }

  /**
   * All confirmation and checks happen inside delete().
   */
  public void deleteBtn_actionPerformed(ActionEvent e) {
    delete();
  }

  /**
   * Shows a warning box with a single button through showConfirmDialog; the button pressed is not
   * used.
   */
  public void showMessage(String msg, JPanel tmpPanel) {
    int r = JOptionPane.showConfirmDialog(UIUtil.getWindow(tmpPanel),
                                          msg,
                                          "Filter Rule",
                                          JOptionPane.DEFAULT_OPTION,
                                          JOptionPane.WARNING_MESSAGE, null);
  }

  /**
   * Creates a rule from the form. It first checks that the ID is free with a get on the ID's
   * column-2 entry, then rejects ID 1, an empty description and a description over 64 characters.
   * It then sends the row in one set whose OIDs depend on which of jComboBox4 and jComboBox5 are
   * enabled. The dialog is hidden after the set call, and setResult refreshes the list.
   */
  public void add() {
    String config_filterID = jTextField1.getValue().toString();

    String ckfilter_rule = ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.2." +
                           config_filterID;
    // A single get; any non-null object returned is taken to mean the ID already exists.
    Object o_filter_rule = miniDslamUtil.queryValues(ckfilter_rule);
    if (o_filter_rule != null) {
      showMessage("This Rule ID is existed!", this.cfgPanel);
      return;
    }
    else {

      // The ID is compared as text, so only exactly "1" is rejected here.
      if (jTextField1.getValue().toString().equals("1")) {
        showMessage("The value of Rule ID should be between 2~300!",
                    this.cfgPanel);
        return;
      }

      // Both checks count Java characters, so a 64-character description passes and a 65-character
      // one is refused.
      if (jTextField2.getText().length() == 0) {
        showMessage("The value of Rule Description is empty!", this.cfgPanel);
        return;
      }
      if (jTextField2.getText().length() > 64) {
        showMessage("The value of Rule Description is too long!", this.cfgPanel);
        return;
      }
      // Buttons are disabled only after validation, so each early return above leaves them as they
      // were.
      setBusyCursor();
      setBtnState(false);

      // This is the reverse of run's decoding; for example, "go to next rule" becomes 8. No item
      // maps to 7, and an unmatched text would leave 0.
      int int_action = 0;
      if (jComboBox1.getSelectedItem().toString().equals("drop")) {
        int_action = 1;
      }
      if (jComboBox1.getSelectedItem().toString().equals("allow")) {
        int_action = 2;
      }
      if (jComboBox1.getSelectedItem().toString().equals("set priority")) {
        int_action = 3;
      }
      if (jComboBox1.getSelectedItem().toString().equals("send to control")) {
        int_action = 4;
      }
      if (jComboBox1.getSelectedItem().toString().equals("retag priority")) {
        int_action = 5;
      }
      if (jComboBox1.getSelectedItem().toString().equals("copy to control")) {
        int_action = 6;
      }
      if (jComboBox1.getSelectedItem().toString().equals("go to next rule")) {
        int_action = 8;
      }
      if (jComboBox1.getSelectedItem().toString().equals("forward exit")) {
        int_action = 9;
      }

      String config_discription = jTextField2.getText();
      // The index doubles as the priority value. It stays 0 when the box is disabled, but that
      // branch does not send it anyway.
      int config_priority = 0;
      if (jComboBox4.isEnabled() == true) {
        config_priority = jComboBox4.getSelectedIndex();
      }
      // Index 0 becomes 1 and index 1 becomes 2; this value goes to column 6, which run shows as
      // the statistics status.
      int int_status = 0;
      if (jComboBox2.getSelectedIndex() == 0) {
        int_status = 1;
      }
      else if (jComboBox2.getSelectedIndex() == 1) {
        int_status = 2;
      }
      // Index 0 (In) becomes 1 and index 1 (Out) becomes 2, written to column 8.
      int direction = 0;
      if (jComboBox3.getSelectedIndex() == 0) {
        direction = 1;
      }
      else if (jComboBox3.getSelectedIndex() == 1) {
        direction = 2;
      }
      // Each string is one hex octet followed by a colon, in jComboBox5's item order. For example,
      // index 4 gives "60:", which is 96 and reads back as "BroadCast & UniCast".
      String profileBitmapStr = "";
      if (jComboBox5.getSelectedIndex() == 0) {
        profileBitmapStr = "80:";
      }
      else if (jComboBox5.getSelectedIndex() == 1) {
        profileBitmapStr = "40:";
      }
      else if (jComboBox5.getSelectedIndex() == 2) {
        profileBitmapStr = "20:";
      }
      else if (jComboBox5.getSelectedIndex() == 3) {
        profileBitmapStr = "C0:";
      }
      else if (jComboBox5.getSelectedIndex() == 4) {
        profileBitmapStr = "60:";
      }
      else if (jComboBox5.getSelectedIndex() == 5) {
        profileBitmapStr = "A0:";
      }
      else if (jComboBox5.getSelectedIndex() == 6) {
        profileBitmapStr = "E0:";
      }

      // Each values array is parallel to its OID array, so index i of one goes with index i of the
      // other. For ID 17 in the first branch, 4 goes to column 15, the description to column 3,
      // the action to column 2, the status to column 6 and the direction to column 8. If the
      // priority box and the packet-type box were both enabled, no branch would match and nothing
      // would be sent.
      try {
        if (jComboBox4.isEnabled() == false && jComboBox5.isEnabled() == false) {
          SnmpVar[] config_rules = {
              new SnmpInt(4),
              new SnmpString(config_discription),
              new SnmpInt(int_action),
              new SnmpInt(int_status),
              new SnmpInt(direction)
          };

          String[] filter_oid = {".1.3.6.1.4.1.3646.1300.8.1.10.1.1.15." +
                                config_filterID,
                                ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.3." +
                                config_filterID,
                                ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.2." +
                                config_filterID,
                                ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.6." +
                                config_filterID,
                                ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.8." +
                                config_filterID};
          miniDslamUtil.setValues(filter_oid, config_rules, SNMPUtil.SET_MULTIPLE_VALUE,
                                  "Filter Rule Add");
        }
        else if (jComboBox4.isEnabled() == true &&
                 jComboBox5.isEnabled() == false) {
          // Priority-action branch: the priority goes to column 4, placed right after the
          // description in both arrays.
          SnmpVar[] config_rules = {
              new SnmpInt(4),
              new SnmpString(config_discription),
              new SnmpInt(config_priority),
              new SnmpInt(int_action),
              new SnmpInt(int_status),
              new SnmpInt(direction)
          };

          String[] filter_oid = {".1.3.6.1.4.1.3646.1300.8.1.10.1.1.15." +
                                config_filterID,
                                ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.3." +
                                config_filterID,
                                ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.4." +
                                config_filterID,
                                ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.2." +
                                config_filterID,
                                ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.6." +
                                config_filterID,
                                ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.8." +
                                config_filterID};
          miniDslamUtil.setValues(filter_oid, config_rules, SNMPUtil.SET_MULTIPLE_VALUE,
                                  "Filter Rule Add");
        }
        else if (jComboBox4.isEnabled() == false &&
                 jComboBox5.isEnabled() == true) {
          // Out branch: the packet-type bitmap is added last and goes to column 10, the column run
          // decodes into the Packet Type cell.
          SnmpVar[] config_rules = {
              new SnmpInt(4),
              new SnmpString(config_discription),
              new SnmpInt(int_action),
              new SnmpInt(int_status),
              new SnmpInt(direction),
              new ProfileListBitmap(profileBitmapStr)
          };
          String[] filter_oid = {".1.3.6.1.4.1.3646.1300.8.1.10.1.1.15." +
                                config_filterID,
                                ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.3." +
                                config_filterID,
                                ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.2." +
                                config_filterID,
                                ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.6." +
                                config_filterID,
                                ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.8." +
                                config_filterID,
                                ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.10." +
                                config_filterID};

          miniDslamUtil.setValues(filter_oid, config_rules, SNMPUtil.SET_MULTIPLE_VALUE,
                                  "Filter Rule Add");
        }

      }
      catch (Exception ex) {
        setNormalCursor();
      }
      // This runs whether or not setValues threw, so a failed add still closes the form.
      cfgDlg.setVisible(false);
    }
  }

  /**
   * All validation and sending happen in add().
   */
  public void okBtn_actionPerformed(ActionEvent e) {
    add();
  }

  /**
   * A double click works like the Detail button and uses the row that the clicks selected.
   */
  public void jTable1_mouseClicked(MouseEvent e) {
    if (e.getClickCount() >= 2) {
      detailBtn_actionPerformed(null);
    }
  }

  /**
   * Toggles the selected rule by writing to column 5, the column run shows as Status. A row
   * showing "enable" gets 2; any other text, including "disable", gets 1. For example, rule 17
   * showing "enable" sends 2 to an OID ending in ".1.1.5.17". It expects a selected row, and
   * setResult then refreshes the list.
   */
  public void EnDisableBtn_actionPerformed(ActionEvent ev) {
    setBusyCursor();
    setBtnState(false);
    int row = jTable1.getSelectedRow();
    String config_filterID = jTable1.getValueAt(row, 0).toString();
    String status = jTable1.getValueAt(row, 4).toString();
    int status_Enable = 1;
    if (status.equals("enable")) {
      status_Enable = 2;
    }
    SnmpVar[] en_rule = {
        new SnmpInt(status_Enable)
    };

    String[] en_oid = {".1.3.6.1.4.1.3646.1300.8.1.10.1.1.5." +
                      config_filterID};
    // If setValues throws, only the cursor is restored; the buttons stay disabled until a later
    // query enables them.
    try {
      miniDslamUtil.setValues(en_oid, en_rule, SNMPUtil.SET_MULTIPLE_VALUE,
                              "Filter Rule Enable/Disable");
    }
    catch (Exception ex) {
      setNormalCursor();
    }
  }
}
