/*
 * Swing panel that lists, adds and deletes the controlled source MAC entries of one port's PVC on
 * a device over SNMP, with a separate dialog for adding entries. customInit binds an SNMPUtil to
 * this panel as its result listener, fills the VPI/VCI combo box and starts a background query;
 * run then walks the device entries with get-next, filling the table and the state field. Add and
 * Delete send SNMP sets whose replies come back through setResult, which re-enables the buttons
 * and, on success, runs the query again. The fields ifIndex, vpi and vci build every OID. The
 * flags wait and error, together with CONFIG_ACTION, let okBtn_actionPerformed wait for the result
 * of an FDB check before it sends the add.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.MacAddressField;
import com.evderel.ems.ipdslam.client.am.amcommon.util.FdbCheck;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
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

/**
 * Runnable so that the table query runs off the event thread. ConfigResultListener so that it
 * receives the replies to the SNMP sets issued through miniDslamUtil.
 */
public class ACL
        extends JPanel implements CustomInterface,Runnable,ConfigResultListener{
  /**
   * wait and error are a handshake with setResult. okBtn_actionPerformed sets wait to true and
   * error to false; setResult clears wait when the check succeeds or sets error when it fails;
   * waitForResponce polls both.
   */
  private boolean       wait         = false;
  private boolean       error        = false;
  /**
   * "Check FDB" routes the next setResult call to the check branch. An empty value means the reply
   * belongs to an ACL add or delete.
   */
  private String        CONFIG_ACTION = "";
  /**
   * okBtn_actionPerformed reads DEVICE_TYPE from here, so setProperties must be called before the
   * add dialog is confirmed.
   */
  private Properties props = new Properties();
  /**
   * When true, a successful add or delete does not restart the table query.
   */
  private boolean  deleteAll = false;
  private String  ifIndex;
  /**
   * vpi and vci start from the constructor and are replaced by jComboBox1_actionPerformed, so
   * every later query and set uses the PVC currently selected.
   */
  private String  vpi;
  private String  vci;
  /**
   * Hosts jPanel6 and jPanel8, the add form built in jbInit. It must be non-null before jbInit
   * runs.
   */
  JDialog addDlg = null;
  ParameterObject po = new ParameterObject();
  private Applet  applet = null;
  /**
   * Created in customInit; every query or set method dereferences it, so customInit must run
   * first.
   */
  SNMPUtil        miniDslamUtil    = null;
  /**
   * Replaced on each start. Only the latest thread is referenced, and run is synchronized so that
   * overlapping refreshes execute one after another.
   */
  private Thread queryThread = null;
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
  JPanel jPanel3 = new JPanel();
  JPanel jPanel4 = new JPanel();
  JPanel jPanel5 = new JPanel();
  Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
  Border border3 = new TitledBorder(border2,"xDSL PVC");
  Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
  Border border5 = new TitledBorder(border4,"Current Control State");
  Border border6 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
  Border border7 = new TitledBorder(border6,
                                    "Controlled Source MAC List");
  JLabel jLabel1 = new JLabel();
  JTextField jTextField1 = new JTextField();
  JLabel jLabel2 = new JLabel();
  JTextField jTextField2 = new JTextField();
  JButton cancelBtn = new JButton();
  JButton deleteBtn = new JButton();
  JButton addBtn = new JButton();
  JButton refreshBtn = new JButton();
  BorderLayout borderLayout2 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  MultiColorTable jTable1 = new MultiColorTable();
  JPanel jPanel6 = new JPanel();
  JPanel jPanel7 = new JPanel();
  JPanel jPanel8 = new JPanel();
  JPanel jPanel9 = new JPanel();
  JPanel jPanel10 = new JPanel();
  JPanel jPanel11 = new JPanel();
  Border border8 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
  Border border9 = new TitledBorder(border8,"xDSL PVC");
  Border border10 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
  Border border11 = new TitledBorder(border10,"Control State");
  Border border12 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
  Border border13 = new TitledBorder(border12,"Controlled Source MAC Address");
  JButton okBtn = new JButton();
  JButton jButton2 = new JButton();
  XYLayout xYLayout4 = new XYLayout();
  GridBagLayout gridBagLayout4 = new GridBagLayout();
  JLabel jLabel3 = new JLabel();
  JTextField jTextField3 = new JTextField();
  JLabel jLabel4 = new JLabel();
  JTextField jTextField4 = new JTextField();
  MacAddressField jTextField5 = new MacAddressField();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  JLabel jLabel7 = new JLabel();
  GridBagLayout gridBagLayout5 = new GridBagLayout();
  GridBagLayout gridBagLayout6 = new GridBagLayout();
  JRadioButton jRadioButton1 = new JRadioButton();
  JRadioButton jRadioButton2 = new JRadioButton();
  JLabel jLabel8 = new JLabel();
  JLabel jLabel9 = new JLabel();
  ButtonGroup buttonGroup1 = new ButtonGroup();
  GridBagLayout gridBagLayout7 = new GridBagLayout();
  JLabel jLabel10 = new JLabel();
  JComboBox <String>  jComboBox1 = new JComboBox<String> ();
  JLabel jLabel11 = new JLabel();
  JTextField jTextField6 = new JTextField();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  GridBagLayout gridBagLayout3 = new GridBagLayout();

  /**
   * Used when the caller already knows the port and PVC and supplies the dialog that will host the
   * add form.
   */
  public ACL(String ifIndex, String vpi, String vci,JDialog dlg) {
    this.ifIndex = ifIndex;
    this.vpi = vpi;
    this.vci = vci;
    addDlg = dlg;
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public ACL(Applet applet) {
    this.applet = applet;
    // The dialog is created before jbInit, because jbInit adds the add form to addDlg's content
    // pane. This constructor leaves ifIndex, vpi and vci unset.
    this.addDlg = new JDialog();

    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Initialize the screen UI
   * @throws Exception
   */
  private void jbInit() throws Exception {
    // Builds two trees. This panel holds jPanel3 (port, VPI/VCI, MAC count), jPanel4 (state) and
    // jPanel5 (table) in jPanel1, with the action buttons in jPanel2. The add dialog holds jPanel6
    // and the OK/Cancel row jPanel8.
    this.setLayout(borderLayout1);
    this.jPanel2.setBorder(border1);
    this.jPanel1.setLayout(gridBagLayout3);
    this.jPanel3.setBorder(border3);
    this.jPanel3.setMinimumSize(new Dimension(348, 55));
    this.jPanel3.setPreferredSize(new Dimension(348, 55));
    this.jPanel3.setLayout(gridBagLayout2);
    this.jPanel4.setBorder(border5);
    this.jPanel4.setMinimumSize(new Dimension(347, 55));
    this.jPanel4.setPreferredSize(new Dimension(347, 55));
    this.jPanel4.setLayout(gridBagLayout1);
    this.jPanel5.setBorder(border7);
    this.jPanel5.setMinimumSize(new Dimension(16, 130));
    this.jPanel5.setPreferredSize(new Dimension(462, 130));
    this.jPanel5.setLayout(borderLayout2);
    this.jLabel1.setText("Port: ");
    this.jLabel2.setText("State: ");
    this.cancelBtn.setText("Close");
    // Each button gets a key adapter so that pressing Enter while it has focus clicks it; see the
    // *_keyReleased methods.
    this.cancelBtn.addKeyListener(new ACL_cancelBtn_keyAdapter(this));
    this.deleteBtn.setText("Delete");
    this.deleteBtn.addKeyListener(new ACL_deleteBtn_keyAdapter(this));
    this.deleteBtn.addActionListener(new ACL_deleteBtn_actionAdapter(this));
    this.addBtn.setText("Add");
    this.addBtn.addKeyListener(new ACL_addBtn_keyAdapter(this));
    this.addBtn.addActionListener(new ACL_addBtn_actionAdapter(this));
    this.refreshBtn.setText("Refresh");
    this.refreshBtn.addKeyListener(new ACL_refreshBtn_keyAdapter(this));
    this.refreshBtn.addActionListener(new ACL_refreshBtn_actionAdapter(this));
    // Focus changes on the table decide whether Delete is enabled, because run never re-enables
    // it.
    jTable1.addFocusListener(new ACL_jTable1_focusAdapter(this));
    this.jPanel6.setLayout(gridBagLayout4);
    this.jPanel8.setBorder(border1);
    this.jPanel7.setLayout(xYLayout4);
    this.jPanel9.setBorder(border9);
    this.jPanel9.setMinimumSize(new Dimension(12, 65));
    this.jPanel9.setPreferredSize(new Dimension(12, 65));
    this.jPanel9.setLayout(gridBagLayout6);
    this.jPanel11.setBorder(border11);
    this.jPanel11.setMinimumSize(new Dimension(12, 130));
    this.jPanel11.setPreferredSize(new Dimension(12, 130));
    this.jPanel11.setLayout(gridBagLayout7);
    this.jPanel10.setBorder(border13);
    this.jPanel10.setMinimumSize(new Dimension(12, 65));
    this.jPanel10.setPreferredSize(new Dimension(12, 65));
    this.jPanel10.setLayout(gridBagLayout5);
    this.okBtn.setText("OK");
    this.okBtn.addActionListener(new ACL_okBtn_actionAdapter(this));
    this.jButton2.setText("Cancel");
    this.jButton2.addKeyListener(new ACL_jButton2_keyAdapter(this));
    this.jButton2.addActionListener(new ACL_jButton2_actionAdapter(this));
    this.jLabel3.setText("PVC: ");
    this.jLabel4.setText("Current State: ");
    this.jLabel5.setText("New State: ");
    this.jLabel6.setText("NOTE:");
    this.jLabel7.setText("MAC Address (Hex): ");
    this.jRadioButton1.setText("Permit");
    this.jRadioButton2.setText("Deny");
    this.jLabel8.setText(
      "If \"New State\" is different to \"Current State\", all currently");
    this.jLabel9.setText("controlled MACs in this PVC will be cleared.");
    this.jLabel10.setText("VPI / VCI: ");
    this.jLabel11.setText("MAC Count: ");
    // The MAC count field stays enabled but read-only, so its text stays readable while the user
    // cannot change it.
    jTextField6.setEnabled(true);
    jTextField6.setEditable(false);
    jTextField1.setEnabled(true);



    this.add(jPanel1, BorderLayout.CENTER);
    this.add(jPanel2, BorderLayout.SOUTH);
    this.jPanel2.add(refreshBtn);
    this.jPanel2.add(addBtn);
    this.jPanel2.add(deleteBtn);
    this.jPanel2.add(cancelBtn);
    this.jPanel5.add(jScrollPane1, BorderLayout.CENTER);
    this.jScrollPane1.getViewport().add(jTable1);
    this.jPanel8.add(okBtn);
    this.jPanel8.add(jButton2);
    // The three dialog sections are stacked at fixed positions: y 0 with height 65, y 65 with
    // height 130, and y 195 with height 65, giving a 400×260 area.
    this.jPanel7.add(jPanel9, new XYConstraints(0, 0, 400, 65));
    this.jPanel7.add(jPanel11, new XYConstraints(0, 65, 400, 130));
    this.jPanel7.add(jPanel10, new XYConstraints(0, 195, 400, 65));
    this.jPanel6.add(jPanel7,
                     new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                                            GridBagConstraints.CENTER,
                                            GridBagConstraints.BOTH,
                                            new Insets(0, 0, 0, 0), 0, -1));
    this.jPanel10.add(jTextField5, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                                          new Insets(2, 34, 11,
        28), 194, 0));
    this.jPanel10.add(jLabel7, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                      new Insets(2, 20, 11, 0),
        0, 0));
    this.jPanel9.add(jLabel3,
                     new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                            GridBagConstraints.WEST,
                                            GridBagConstraints.NONE,
                                            new Insets(2, 20, 11, 0), 0, 0));
    this.jPanel9.add(jTextField3, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                                         new Insets(2, 116, 11,
        28), 194, 0));
    // This is why both constructors need addDlg to be non-null before jbInit.
    addDlg.getContentPane().add(jPanel6,BorderLayout.CENTER);
    addDlg.getContentPane().add(jPanel8,BorderLayout.SOUTH);
    jTextField1.setEditable(false);
    jTextField2.setEditable(false);
     initTable(jTable1);
     UIUtil.setAllComponentFont(this);
     jTextField3.setEditable(false);
     jTextField4.setEditable(false);
     // jPanel6 lives in the dialog, not under this panel, so the font call on this panel does not
     // reach it.
     UIUtil.setAllComponentFont(jPanel6);
     // The group makes Permit and Deny mutually exclusive.
     this.buttonGroup1.add(jRadioButton1);
     this.buttonGroup1.add(jRadioButton2);
     jPanel11.add(jLabel6,
                  new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                                         GridBagConstraints.WEST,
                                         GridBagConstraints.NONE,
                                         new Insets(0, 20, 0, 0), 0, 0));
     jPanel11.add(jLabel5,
                  new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0,
                                         GridBagConstraints.WEST,
                                         GridBagConstraints.NONE,
                                        new Insets(9, 20, 9, 16), 0, 0));
     jPanel11.add(jRadioButton2, new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0
         , GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                                        new Insets(9, 63, 0,
         28), 13, 0));
     jPanel11.add(jRadioButton1, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
         , GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                    new Insets(9, 68, 0, 0), 0, 0));
     jPanel11.add(jTextField4, new GridBagConstraints(2, 0, 2, 1, 1.0, 0.0
         , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                                      new Insets(1, 68, 0, 28),
         188, 0));
     jPanel11.add(jLabel4,
                  new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0,
                                         GridBagConstraints.WEST,
                                         GridBagConstraints.NONE,
                                         new Insets(1, 20, 0, 0), 0, 0));
     jPanel11.add(jLabel8,
                  new GridBagConstraints(1, 2, 3, 1, 0.0, 0.0,
                                         GridBagConstraints.WEST,
                                         GridBagConstraints.NONE,
                                         new Insets(0, 7, 0, 28), 0, 0));
     jPanel11.add(jLabel9,
                  new GridBagConstraints(1, 3, 3, 1, 0.0, 0.0,
                                         GridBagConstraints.WEST,
                                         GridBagConstraints.NONE,
                                         new Insets(0, 7, 5, 84), 0, 0));
    jPanel4.add(jTextField2, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                                    new Insets(0, 69, 11, 28),
        214, 0));
    jPanel4.add(jLabel2,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 40, 11, 0), 0, 0));
    jPanel3.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                                    new Insets(0, 40, 0, 28),
        214, 0));
    jPanel3.add(jLabel1,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 40, 0, 35), 0, 0));
    jPanel3.add(jLabel10,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(14, 40, 0, 18), 0, 0));
    jPanel3.add(jLabel11,
                new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(16, 40, 6, 0), 0, 0));
    jPanel3.add(jComboBox1, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
        GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                                                   new Insets(11, 40, 0, 28),
        193, 0));
    jPanel3.add(jTextField6, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                                    new Insets(13, 40, 6, 28),
        163, 0));
    jPanel1.add(jPanel3,
                new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.BOTH,
                                       new Insets(0, 0, 0, 0), 52, 75));
    jPanel1.add(jPanel4,
                new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.BOTH,
                                       new Insets(0, 0, 0, 0), 53, 5));
    jPanel1.add(jPanel5,
                new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.BOTH,
                                       new Insets(0, 0, 4, 0), -62, 10));
    UIUtil.setAllComponentFont(this);
  }

  /**
   * Set the cursor to wait cursor
   */
  public void setBusyCursor() {
    this.setCursor(UIUtil.getBusyCursor());
  }

  /**
   * Set the cursor to default cursor
   */
  public void setNormalCursor() {
    this.setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Enable or disable the main buttons
   * @param f  enables or disables the deleteBtn,refreshBtn,addBtn,cancelBtn
   */
  public void setBtnState(boolean f) {
    deleteBtn.setEnabled(f);
    refreshBtn.setEnabled(f);
    addBtn.setEnabled(f);
    cancelBtn.setEnabled(f);
  }

  /**
   * Give the table a read-only model with a single source MAC column
   * @param table MultiColorTable
   */
  void initTable(MultiColorTable table) {
     // The anonymous model rejects every cell edit, so rows change only through run and
     // clearScreen.
     table.setModel(new DefaultTableModel() {
       public boolean isCellEditable(int rowIndex, int mColIndex) {
         return false;
       }
     });
    ((DefaultTableModel)table.getModel()).addColumn("Source MAC Address");
  }

  /**
   * Clear the MAC table
   */
  public void clearScreen() {
    ((DefaultTableModel)jTable1.getModel()).setRowCount(0);
  }

   /**
    * The same ParameterObject instance is later handed to SNMPUtil in customInit.
    */
   public void setProperties(Properties props) {
    this.props = props;
    po.setParameters(props);
  }
  /**
   * The combo listener is attached only after addvpivci and setSelectedItem. Filling and
   * preselecting the list therefore does not trigger a second query alongside startQueryThread.
   * The port text is the converted ifIndex with its first two characters dropped.
   */
  public void customInit(Applet applet) {
    miniDslamUtil = new SNMPUtil(applet);
    miniDslamUtil.setConfigResultListener(this);
    miniDslamUtil.setParameterObject(po);
    jTextField1.setText(IfIndex.IfIndextoS_S_P(ifIndex).substring(2));
    addvpivci();
    jComboBox1.setSelectedItem(vpi+" / "+vci);
    jComboBox1.addActionListener(new ACL_jComboBox1_actionAdapter(this));
    startQueryThread();
  }
  /**
   * Remove listeners, stop the query thread and release SNMP resources
   */
  public void destroy() {
    // stopQueryThread only drops the thread reference. A run already in progress keeps going until
    // its walk ends.
    RemoveListener.removeAllListener(this);
    this.stopQueryThread();
    miniDslamUtil.releaseResources();
  }
  /**
   * Rebuilds the VPI/VCI list from a multi-row query of two columns indexed by ifIndex. Each row i
   * becomes "value0 / value1". That format must match setSelectedItem in customInit and the
   * parsing in jComboBox1_actionPerformed.
   */
  public void addvpivci(){
    jComboBox1.removeAllItems();
    String[] listOid = {
      ".1.3.6.1.4.1.3646.1300.101.11.1.1.1."+ifIndex,
      ".1.3.6.1.4.1.3646.1300.101.11.1.1.2."+ifIndex
    };
    try {
      Object obj = miniDslamUtil.queryValues(listOid,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      // A null or SnmpNull reply leaves the list empty. A timeout or an error string is shown to
      // the user, and Refresh is re-enabled so the user can retry.
      if(obj == null || obj instanceof SnmpNull) {
        if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
          SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.",
                              JOptionPane.ERROR_MESSAGE);
        } else if(miniDslamUtil.getLastErrorString() != null) {
          SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",
                miniDslamUtil.getLastErrorString(),JOptionPane.ERROR_MESSAGE);
        }
        refreshBtn.setEnabled(true);

        return;
      }
      // With QUERY_TYPE_MULTI_ROWS the reply is one row per table entry, and within each row one
      // binding per requested column, in the order of listOid.
      SnmpVarBind[][] vbs = (SnmpVarBind[][]) obj;
      if (vbs != null && vbs.length > 0) {
        for (int i = 0; i < vbs.length; i++) {
         jComboBox1.addItem( vbs[i][0].getVariable().toString() +
                             " / " +
                             vbs[i][1].getVariable().toString());
        }
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }

  }
  /**
   * Fetches the device's MAC count for the current ifIndex, vpi and vci, and shows the first
   * returned value in the read-only count field.
   */
  public void refreshmaccount(){
    try {
      Object obj = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.101.11.1.1.5."+ifIndex+"."+vpi+"."+vci,
                                         SNMPUtil.QUERY_TYPE_MULTI);
      if(obj == null || obj instanceof SnmpNull) {
        if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
          SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.",
                              JOptionPane.ERROR_MESSAGE);
        } else if(miniDslamUtil.getLastErrorString() != null) {
          SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",
                miniDslamUtil.getLastErrorString(),JOptionPane.ERROR_MESSAGE);
        }
        refreshBtn.setEnabled(true);

        return;
      }
      SnmpVar[] var = null;
      var = (SnmpVar[])obj;
      jTextField6.setText(var[0].toString());
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }

  }

  /**
   * The refresh cycle: clear the table, update the count, walk the ACL entries of this PVC with
   * get-next, set the state text, restore the buttons, then disable Add if the table is full.
   */
  public synchronized void run() {
    this.setBusyCursor();
    this.setBtnState(false);
    clearScreen();
    refreshmaccount();
    // privexist stays true unless at least one entry row is added. It decides whether the state
    // text is cleared after the walk.
    boolean privexist = true;
    // The walk begins at six zero components after ifIndex, vpi and vci, so the first get-next
    // returns the first entry of this PVC.
    String passoid = ".1.3.6.1.4.1.3646.1300.101.1.9.4.1.3."+ifIndex+"."+vpi+"."+vci+".0.0.0.0.0.0";
    try {
      while (true) {
        Object obj = miniDslamUtil.queryValues(passoid, null, SNMPUtil.QUERY_TYPE_SCALAR_NEXT);
        if(obj == null || obj instanceof SnmpNull) {
          if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
            SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",
                                "Time out. Maybe device is unreachable or SNMP community is read only.",
                                JOptionPane.ERROR_MESSAGE);
          } else if(miniDslamUtil.getLastErrorString() != null) {
            SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",
                  miniDslamUtil.getLastErrorString(),JOptionPane.ERROR_MESSAGE);
          }
          // An empty reply without an error string is treated as the end of the walk.
          refreshBtn.setEnabled(true);
          // An empty reply with no error string ends the walk, and the buttons are re-enabled
          // below.
          if(miniDslamUtil.getLastErrorString() != null) {
            return;
          }
          privexist = true;
          break;
        }
        SnmpVarBind vb = null;
        vb = (SnmpVarBind) obj;
        String[] data = null;
        if (vb != null) {
          data = new String[1];
          // The trailing "." keeps PVCs apart. With vci "3", an OID continuing with ".32." fails
          // the prefix test and ends the walk.
          if (!vb.getObjectID().toString().startsWith(
              ".1.3.6.1.4.1.3646.1300.101.1.9.4.1.3." + ifIndex + "." + vpi +
              "." + vci + ".")) {
            break;
          }
          // Advancing passoid makes the next get-next continue after this entry.
          passoid = vb.getObjectID().toString();
          // the six MAC bytes follow ifIndex, vpi and vci in the OID
          int [] addr = vb.getObjectID().toIntArray();
          String [] addrh = new String[6];
          for (int i = 0; i < 6; i++) {
            addrh[i] = Integer.toHexString(addr[17+i]);
            // Pads single hex digits to two, e.g. 10 becomes "0a". This keeps each byte at offsets
            // k*3 and k*3+1, which deleteBtn_actionPerformed relies on.
            if (addrh[i].length() == 1) {
              addrh[i] = "0"+addrh[i];
            }
          }
          data[0] = addrh[0] + ":" +
                    addrh[1] + ":" +
                    addrh[2] + ":" +
                    addrh[3] + ":" +
                    addrh[4] + ":" +
                    addrh[5];
          if (data != null) {
            privexist = false;
            ((DefaultTableModel) jTable1.getModel()).addRow(data);
          }

          // Each row overwrites the state text, so it reflects the last entry read. Value 5 means
          // Permit and value 4 means Deny, the same codes that okBtn_actionPerformed writes.
          if (vb.getVariable().toString().equals("5")) {
            jTextField2.setText("Permit All Listed Source MACs");
          } else if (vb.getVariable().toString().equals("4")) {
            jTextField2.setText("Deny All Listed Source MACs");
          }
        }
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    // Both branches re-enable the same buttons. Only the no-entry case also clears the state text.
    // Delete is left disabled until the table gains focus with a row selected.
    if(privexist){
      jTextField2.setText("");
      refreshBtn.setEnabled(true);
      addBtn.setEnabled(true);
      cancelBtn.setEnabled(true);
    }else{
      refreshBtn.setEnabled(true);
      addBtn.setEnabled(true);
      cancelBtn.setEnabled(true);
    }
    try{
      Object obj = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.101.11.1.1.5."+ifIndex+"."+vpi+"."+vci,
                                                 SNMPUtil.QUERY_TYPE_MULTI);
      SnmpVar[] var = null;
      var = (SnmpVar[])obj;
      // Example: a count of 3 with 3 rows in the table disables Add; any other pair of values
      // enables it.
      if(var!=null){
        // no more entries can be added once the table holds the device's MAC count
        if(Integer.parseInt(var[0].toString())==this.jTable1.getRowCount()){
          addBtn.setEnabled(false);
        }else{
          addBtn.setEnabled(true);
        }
      }
    }catch(Exception ex){
      ex.printStackTrace();
    }
    refreshBtn.requestFocus();
    this.setNormalCursor();
  }

  /**
   * Polls every 250 ms. count holds the milliseconds slept before the current check, so it is
   * compared with CONFIGTASK_TIME_OUT in milliseconds. It returns true only once setResult clears
   * wait; an error or the limit returns false.
   */
  boolean waitForResponce() throws InterruptedException {
    int count = 0;
    while (true) {
      Thread.sleep(250);

      if (error) {
        return false;
      } else if (wait == false) {
        return true;
      } else if (count > SNMPUtil.CONFIGTASK_TIME_OUT) {
        return false;
      } else
        count = count + 250;
    }

  }
  /**
   * Called by SNMPUtil for each config reply. A reply while CONFIG_ACTION is "Check FDB" only sets
   * the handshake flags for waitForResponce and then clears the action. Any other reply comes from
   * an add or delete: it restores the buttons, reports a failure, or re-runs the query.
   */
  public void setResult(ConfigResultEvent e) {
    Vector result = SNMPUtil.getConfigResult(e);
    if(CONFIG_ACTION.equals("Check FDB")){
      if(!SNMPUtil.isConfigSuccess(result)){
        error = true;
        if(SNMPUtil.isTimeOut(result)){
          SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.",
                              JOptionPane.ERROR_MESSAGE);
        }
        else{
          SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),result);
        }
      }
      else{
        // Only success clears wait. A failure sets error instead, so waitForResponce returns false
        // on its next poll.
        wait = false;
      }
      CONFIG_ACTION = "";
      return;
    }
    refreshBtn.setEnabled(true);
    addBtn.setEnabled(true);
    cancelBtn.setEnabled(true);
    if (!SNMPUtil.isConfigSuccess(result)) {
      if(SNMPUtil.isTimeOut(result)){
        SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            JOptionPane.ERROR_MESSAGE);
      }
      else{
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),result);
      }
    }
    else{
      if(!deleteAll)
        startQueryThread();
    }
  }

  /**
   * Method called by user to start query thread
   */
  public void startQueryThread() {
    // Each call starts a new thread; run being synchronized serialises them on this panel.
    queryThread = new Thread(this);
    queryThread.start();
  }

  /**
   * Method called by user to stop query thread
   */
  public void stopQueryThread() {
    queryThread = null;
  }

  /**
   * Stand-alone launcher that shows the panel in a frame with fixed port and PVC values and passes
   * it to SNMPUtil.initForTest.
   */
  public static void main(String[] args) {
    JFrame frame = new JFrame();
    frame.setTitle("ISP Infomation for IP over ATM Test");
    frame.setSize(400, 360);

    JDialog dl = new JDialog();

    ACL panel = new ACL("401","0","32",dl);
    frame.getContentPane().add(panel);
    frame.setDefaultCloseOperation(frame.EXIT_ON_CLOSE);
    frame.setVisible(true);
    frame.show();
    SNMPUtil.initForTest(panel);
  }
  public void refreshBtn_actionPerformed(ActionEvent e) {
    this.startQueryThread();
  }

  /**
   * Delete becomes usable only when the table gains focus with a row selected.
   */
  public void jTable1_focusGained(FocusEvent e) {
    if(jTable1.getSelectedRow()!=-1){
      deleteBtn.setEnabled(true);
    }
  }

  /**
   * Delete is disabled on focus loss only when no row is selected, so a selection survives
   * clicking the Delete button itself.
   */
  public void jTable1_focusLost(FocusEvent e) {
    if(jTable1.getSelectedRow()==-1){
      deleteBtn.setEnabled(false);
    }
  }

  /**
   * Turns the selected "xx:xx:xx:xx:xx:xx" text back into six bytes and sets that entry's OID to
   * 0. The reply reaches setResult, which re-enables the buttons and refreshes the table on
   * success.
   */
  public void deleteBtn_actionPerformed(ActionEvent e) {
    this.setBusyCursor();
    this.setBtnState(false);
    int c = jTable1.getSelectedRow();
    int[] mac = new int[6];
    for(int k=0;k<6;k++){
      // Reads the two hex digits at offsets k*3 and k*3+1; for "00:1a:…" with k = 1 that is "1a",
      // which gives 26.
      mac[k] = Integer.parseInt(""+jTable1.getValueAt(c,0).toString().charAt(k*3)+
                                   jTable1.getValueAt(c,0).toString().charAt(k*3+1),16);
    }
    try{
        miniDslamUtil.setValues(".1.3.6.1.4.1.3646.1300.101.1.9.4.1.3."+ifIndex+"."+vpi+
                                "."+vci+"."+mac[0]+"."+mac[1]+"."+mac[2]+
                                "."+mac[3]+"."+mac[4]+"."+mac[5],new SnmpInt(0),
                                "ACL Delete");
    }catch(Exception ex){
      // Only the cursor is restored here. The buttons stay disabled until a config reply arrives.
      this.setNormalCursor();
    }
  }
  /**
   * Prefills the add dialog: the PVC text is the port, two spaces and the combo item, and the MAC
   * is reset. The radio choice follows the current state text, and Permit is the default when the
   * state is empty.
   */
  public void refreshaddDlg(){
    jTextField3.setText(jTextField1.getText()+"  "+jComboBox1.getSelectedItem().toString());
    jTextField4.setText(jTextField2.getText());
    jTextField5.setText("00:00:00:00:00:00");
    if(jTextField2.getText().startsWith("Permit")){
      jRadioButton1.setSelected(true);
    }else if(jTextField2.getText().startsWith("Deny")){
      jRadioButton2.setSelected(true);
    }else{
      jRadioButton1.setSelected(true);
    }
  }

  public void addBtn_actionPerformed(ActionEvent e) {
    refreshaddDlg();
    addDlg.setTitle("Access Control");
    addDlg.pack();
    UIUtil.centerWindow(addDlg);

    addDlg.setVisible(true);

  }

  public void jButton2_actionPerformed(ActionEvent e) {
    addDlg.setVisible(false);
  }

  /**
   * Parses the MAC, maps Permit to 5 and Deny to 4, and runs an FDB check through FdbCheck. It
   * waits for that check's config reply, then sets the entry only if the check result allows it;
   * the add's own reply is handled by setResult.
   */
  public void okBtn_actionPerformed(ActionEvent e) {
    int[] mac = new int[6];
    for(int k=0;k<6;k++){
      // Expects two hex digits at offsets 0, 3, 6, 9, 12 and 15, i.e. the colon-separated form
      // that refreshaddDlg puts in the field.
      mac[k] = Integer.parseInt(""+jTextField5.getText().charAt(k*3)+
                                   jTextField5.getText().charAt(k*3+1),16);
    }
   Object obj = null;
  int state = 0;
  if(jRadioButton1.isSelected()){
      state = 5;
    }else if(jRadioButton2.isSelected()){
      state = 4;
    }
    SnmpInt ostate = new SnmpInt(state);
    try{

        // The flags and CONFIG_ACTION are set before checkFdb so that a reply arriving at once is
        // already routed to the check branch of setResult.
        wait = true;
        error = false;
        CONFIG_ACTION = "Check FDB";
        FdbCheck.checkFdb(miniDslamUtil, state,jTextField5.getText(),
                          Integer.parseInt(ifIndex), Integer.parseInt(vpi),
                          Integer.parseInt(vci), 0,
                          Integer.parseInt(props.getProperty("DEVICE_TYPE").
                                           toString()));
        // On failure or timeout the action is cleared and the dialog stays open.
        if (!waitForResponce()) {
          CONFIG_ACTION = "";
          return;
        }

        int checkResult = FdbCheck.getCheckResult(miniDslamUtil,
            Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
        // -999 from getCheckResult is reported as a failed check. Any value of checkResult other
        // than -1 also stops the add, leaving the dialog open.
        if(checkResult == -999){
          JOptionPane.showMessageDialog(UIUtil.getWindow(this),
                                                 "Check FDB Failed!");
          return;
        }
        int result = FdbCheck.checkResult(UIUtil.getWindow(this), checkResult);
        if(result != -1){
          return;
        }
        miniDslamUtil.setValues(".1.3.6.1.4.1.3646.1300.101.1.9.4.1.3."+ifIndex+"."+vpi+
                                    "."+vci+"."+mac[0]+"."+mac[1]+"."+mac[2]+
                                    "."+mac[3]+"."+mac[4]+"."+mac[5],ostate,
                                    "ACL Add");
    }catch(Exception ex){
      this.setNormalCursor();
    }
    // Reached after the set is issued, or after an exception, but not after the early returns
    // above.
    okBtn.setEnabled(true);
    jButton2.setEnabled(true);
    addDlg.setVisible(false);
  }

  /**
   * Splits an item such as "0 / 32": it copies characters up to the first space ("0"), skips the
   * three characters " / ", and takes the rest ("32"). Then it reloads the table for that PVC.
   */
  public void jComboBox1_actionPerformed(ActionEvent e) {
    String selected = jComboBox1.getSelectedItem().toString();
    String vpino = "";
    String vcino = "";
    int i = 0;
    // item format is "vpi / vci"
    while(selected.charAt(i)!=' '){
      vpino = vpino+selected.charAt(i);
      i++;
    }
    i = i + 3;
    for(;i<(selected.length());i++){
      vcino = vcino+selected.charAt(i);
    }
    vpi = vpino;
    vci = vcino;
    this.startQueryThread();
  }

  /**
   * These handlers let Enter on a focused button act like a click, but only while the button is
   * enabled, so disabled buttons stay inert during a query.
   */
  void jButton2_keyReleased(KeyEvent e) {
    if(e.getKeyCode() == KeyEvent.VK_ENTER && jButton2.isEnabled()){
      jButton2.doClick();
    }
  }

  void refreshBtn_keyReleased(KeyEvent e) {
    if(e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled()){
      refreshBtn.doClick();
    }
  }

  void addBtn_keyReleased(KeyEvent e) {
    if(e.getKeyCode() == KeyEvent.VK_ENTER && addBtn.isEnabled()){
      addBtn.doClick();
    }
  }

  void deleteBtn_keyReleased(KeyEvent e) {
    if(e.getKeyCode() == KeyEvent.VK_ENTER && deleteBtn.isEnabled()){
      deleteBtn.doClick();
    }
  }

  void cancelBtn_keyReleased(KeyEvent e) {
    if(e.getKeyCode() == KeyEvent.VK_ENTER && cancelBtn.isEnabled()){
      cancelBtn.doClick();
    }
  }

}
