/*
 * Swing panel that shows and edits a device's protocol-based VLAN table over SNMP: a global
 * administrative state, and rows indexed by ethernet type, each with a name, a VLAN ID and a
 * state. A worker thread started by startQueryThread reads the state scalar and then the table. It
 * turns the multi-row varbind result into table rows and hands every UI change to the event
 * thread. Submit, the Add/Modify dialog (OK runs config) and Delete each issue an SNMP SET through
 * miniDslamUtil with the buttons disabled; the outcome returns through setResult, which reports
 * failures, re-enables the buttons and starts a fresh query. Ethernet types appear as four hex
 * digits in the UI and as a decimal OID index in requests, converted by getEthType and getOID.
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
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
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
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

/**
 * One instance is the embeddable panel (CustomInterface), the body of the query thread (Runnable)
 * and the receiver of SET outcomes (ConfigResultListener), so the UI, the worker and the callback
 * all share these fields.
 */
public class ProtocolBasedVLAN_Screen
  extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
  //dialog
  JDialog CurrentDialog = null;
  /**
   * Action holds Action_Add or Action_Modify while the shared dialog is open; config reads it,
   * together with SelectedRow, to let a modified entry keep its own name.
   */
  int Action_Add = 1;
  int Action_Modify = 2;
  int Action;
  /**
   * Row index captured by modifyBtn_actionPerformed; config's duplicate-name check reads it, and
   * it only matters there when Action is Action_Modify.
   */
  int SelectedRow;
  //Basic information
  private ParameterObject po = new ParameterObject();
  /**
   * Stays null with the no-argument constructor; jbInit passes it to the SNMPUtil constructor
   * either way.
   */
  private Applet applet = null;

  //SNMP Util
  private SNMPUtil miniDslamUtil = null;

  //Query thread
  private Thread queryThread = null;

  //properties file
  private Properties props = null;

  BorderLayout borderLayout1 = new BorderLayout();

  //dialog

  JPanel configPanel = new JPanel();
  /**
   * jPanel1 holds the global administrative-state row (north), jPanel2 the table (center) and
   * jPanel3 the action buttons (south), as laid out in jbInit.
   */
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  JButton addBtn = new JButton();
  JButton modifyBtn = new JButton();
  JButton delBtn = new JButton();
  /**
   * One border instance is shared by all five panels.
   */
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
      Color.white, new Color(148, 145, 140));

  JScrollPane jScrollPane1 = new JScrollPane();
  BorderLayout borderLayout2 = new BorderLayout();
  MultiColorTable table = new MultiColorTable();
  JLabel jLabel1 = new JLabel();
  /**
   * group pairs the screen's Enable/Disable buttons for the global state; dialoggroup pairs the
   * separate pair inside the add/modify dialog.
   */
  ButtonGroup group = new ButtonGroup();
  JRadioButton enableRB = new JRadioButton();
  JRadioButton disableRB = new JRadioButton();
  ButtonGroup dialoggroup = new ButtonGroup();
  JRadioButton dialogenableRB = new JRadioButton();
  JRadioButton dialogdisableRB = new JRadioButton();
  JButton submitBtn = new JButton();
  /**
   * Set to false by startQueryThread and to true by stopQueryThread.
   */
  private boolean isThreadStop = false;
  JButton refreshBtn = new JButton();
  BorderLayout borderLayout3 = new BorderLayout();
  /**
   * jPanel4 holds the dialog's input fields and jPanel5 its OK/Cancel buttons, both placed inside
   * configPanel.
   */
  JPanel jPanel4 = new JPanel();
  JPanel jPanel5 = new JPanel();
  JButton OKBtn = new JButton();
  JButton CancelBtn = new JButton();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JTextField nameText = new JTextField();
  /**
   * VLAN IDs from 1 to 4094 in steps of 1, starting at 1. The model outlives every JSpinner built
   * on it, so the spinners created later in addBtn and modifyBtn all read and write this one
   * value.
   */
  SpinnerModel vlanIDModel = new SpinnerNumberModel(1, 1, 4094, 1);
  JSpinner vLANIDJSP = new JSpinner(vlanIDModel);
  /**
   * Shows a fixed 0X to the left of the ethernet type field, which holds only the four hex digits.
   */
  JLabel jLabel6 = new JLabel();
  JTextField ethernetTypeText = new JTextField();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  JButton exportBtn = new JButton();

  /**
   * Construct a default screen
   */
  public ProtocolBasedVLAN_Screen() {
    // Layout errors are printed and construction continues with a partly built panel.
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Construct a screen with the given applet
   * The applet is the Applet which launches this class.
   * @param applet
   */
  public ProtocolBasedVLAN_Screen(Applet applet) {
    // Must be assigned before jbInit, which hands it to the SNMPUtil constructor.
    this.applet = applet;

    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Set up a read-only table model with the column headers
   */
  void initTableHeader() {
    // Cells are read-only; changes go through the dialog and an SNMP SET, after which a requery
    // rebuilds the rows. run, config, modifyBtn and delBtn all read columns 0 to 3 by position:
    // number plus state, ethernet type, name, VLAN ID.
    table.setModel(new DefaultTableModel() {
      public boolean isCellEditable(int row, int column) {
        return false;
      }
    });
    ( (DefaultTableModel) table.getModel()).setColumnIdentifiers(new String[] {
        "NO.", "Ethernet Type", "Name", "VLAN ID"});
  }

  /**
   * Hands the parameter object, filled by setProperties, to the SNMP helper before the first query
   * starts.
   */
  public void customInit(Applet applet) {
    // Start the thread which will query values for the getValue OIDs
    miniDslamUtil.setParameterObject(po);
    startQueryThread();
  }

  /**
   * Start the query thread
   */
  public void startQueryThread() {
    try {
      isThreadStop = false;
      // A running query is interrupted and joined before a new one starts, so two workers never
      // fill the table at once.
      if (queryThread != null && queryThread.isAlive()) {
        queryThread.interrupt();
        queryThread.join();
      }
      // The busy cursor is cleared in the final invokeLater block of run, on each of its three
      // outcomes.
      setBusyCursor();
      queryThread = null;
      queryThread = new Thread(this);
      queryThread.start();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Stop the query thread
   */
  public void stopQueryThread() {
    try {
      // The flag is set before the interrupt and join.
      isThreadStop = true;
      if (queryThread != null && queryThread.isAlive()) {
        queryThread.interrupt();
        queryThread.join();
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    // Cleared even when the join threw, so the next startQueryThread builds a fresh thread.
    queryThread = null;
  }

  /**
   * Stop querying and release the SNMP resources
   */
  public void destroy() {
    // The worker is stopped before the SNMP resources are released, so no query is left running
    // against them.
    stopQueryThread();
    miniDslamUtil.releaseResources();
  }

  /**
   * Set the properties to this class
   * @param props
   */
  public void setProperties(Properties props) {
    // props is kept for the export header in exportBtn_actionPerformed and also copied into po for
    // the SNMP helper.
    this.props = props;
    po.setParameters(props);
  }

  /**
   * Set the configuration result to display
   * @param evt
   */
  public void setResult(ConfigResultEvent evt) {

    // Receives the outcome of each SET sent by submit, config and delete. Success shows nothing; a
    // timeout gets a fixed message and any other failure the per-variable report from
    // showSingleConfigResult.
    Vector v = SNMPUtil.getConfigResult(evt);
    boolean suc = SNMPUtil.isConfigSuccess(v);
    if (!suc) {
      if (SNMPUtil.isTimeOut(v)) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            JOptionPane.ERROR_MESSAGE);
      }
      else {
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), v);
      }
    }
    // Buttons and cursor are restored whatever the outcome; the requery then replaces the table
    // with the device's current values, and run disables the buttons again until it finishes.
    setButtonState(true);
    setNormalCursor();

    // Start the thread which will query values for the getValue OIDs

    startQueryThread();
  }

  /**
   * Set the cursor to wait cursor signature
   */
  public void setBusyCursor() {
    setCursor(UIUtil.getBusyCursor());
  }

  /**
   * Set the cursor to normal cursor signature
   */
  public void setNormalCursor() {
    setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Query thread
   */
  public void run() {
    // queryValues
    final DefaultTableModel dtm = (DefaultTableModel) table.getModel();
    // Runs on the event thread: the table is emptied and every button disabled before any SNMP
    // traffic, so stale rows can't be acted on during the query.
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        dtm.setRowCount(0);

        setButtonState(false);
      }
    });

    // The global admin-state scalar is read first, and the table is fetched only if this read
    // succeeds, so an unreachable device produces a single error dialog.
    Object dobjs = miniDslamUtil.queryValues(
        ".1.3.6.1.4.1.3646.1300.6.1.27.1.0");

    if (dobjs != null && ! (dobjs instanceof SnmpNull)) {
      // A value of 1 selects Enable and anything else selects Disable, matching the 1/2 that
      // submitBtn_actionPerformed writes.
      final int oid2value = Integer.parseInt(dobjs.toString());
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          if (oid2value == 1) {
            enableRB.setSelected(true);
          }
          else {
            disableRB.setSelected(true);
          }
        }
      });
      Object tabledobjs = miniDslamUtil.queryValues(
          ".1.3.6.1.4.1.3646.1300.6.1.27.2.1", SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      if (tabledobjs != null && ! (tabledobjs instanceof SnmpNull)) {
        // Each element of the multi-row result is one row of varbinds; only its first varbind,
        // index 0, is read below.
        SnmpVarBind[][] rawTabledobjs = (SnmpVarBind[][]) tabledobjs;

        Object[][] twoTableDobjs = null;

        twoTableDobjs = new Object[rawTabledobjs.length][3];
        for (int i = 0; i < rawTabledobjs.length; i++) {
          // Each slot now refers to that varbind row.
          twoTableDobjs[i] = rawTabledobjs[i];

        }

        int entryCounter = 0;
        int tableRow = twoTableDobjs.length;
        // The code reads the rows as three equal blocks: names, then VLAN IDs, then states.
        // Example: 6 rows give (6 + 1) / 3 = 2 entries; entry i takes its name from result[i], its
        // VLAN ID from result[2 + i] and its state from result[4 + i].
        entryCounter = (tableRow + 1) / 3;
        Object[] result = new Object[twoTableDobjs.length];

        //get Ethernet Type
        Object[] protocolString = new Object[tableRow];
        // The first varbind of every row is collected, but getEthType decodes only the first
        // block, whose OIDs end in each entry's ethernet type.
        for (int protocolCounter = 0; protocolCounter < tableRow;
             protocolCounter++) {
          protocolString[protocolCounter] = twoTableDobjs[protocolCounter][0];
        }
        String[] ethType = getEthType(protocolString);
        final Vector rows = new Vector();

        for (int c = 0; c < tableRow; c++) {
          // Each varbind string of the form "OID : value" is reduced by getValue to its value
          // text, e.g. "... : 100" becomes "100".
          result[c] = getValue(twoTableDobjs[c][0].toString());
        }
        for (int resultCounter = 0; resultCounter < entryCounter;
             resultCounter++) {
          // Only a stored state of 1 shows Enable. The leading space is what modifyBtn splits on,
          // so enabled entry 0 appears as "1 Enable".
          int oid = Integer.parseInt(result[ (2 * entryCounter)
                                     + resultCounter].toString() + "");
          String Enable = "";
          if (oid == 1) {
            Enable = " Enable";
          }
          else {
            Enable = " Disable";
          }
          // Row layout: sequence number plus state, ethernet type such as 0X0800, name, VLAN ID.
          rows.add(new String[] {
                     (resultCounter + 1) + Enable, ethType[resultCounter],
                     result[resultCounter] + "",
                     result[ (entryCounter) + resultCounter] + ""});
        }
        // Rows are built off the event thread and added in one invokeLater step. Modify and Delete
        // stay disabled until a row is selected through table_mouseClicked or table_focusGained.
        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            for (int r = 0; r < rows.size(); r++) {
              dtm.addRow( (String[]) rows.get(r));
            }
            table.repaint();
            setButtonState(true);
            modifyBtn.setEnabled(false);
            delBtn.setEnabled(false);
            setNormalCursor();
          }
        });
      }
      else {
        // The table read failed after the scalar succeeded. A timeout gets a fixed message, any
        // other error the helper's last error text. Only Refresh is re-enabled, so the user can
        // retry while the other buttons stay off.
        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
              SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Query Result",
                                  "Time out. Maybe device is unreachable or SNMP community is read only.",
                                  JOptionPane.ERROR_MESSAGE);
            }
            else {
              SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Query Result",
                                  miniDslamUtil.getLastErrorString(),
                                  JOptionPane.ERROR_MESSAGE);
            }
            setNormalCursor();
            refreshBtn.setEnabled(true);
          }
        });
      }
    }
    else {
      // The scalar read failed and the table was never queried; same reporting as above, and again
      // only Refresh comes back on.
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
            SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Query Result",
                                "Time out. Maybe device is unreachable or SNMP community is read only.",
                                JOptionPane.ERROR_MESSAGE);
          }
          else {
            SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Query Result",
                                miniDslamUtil.getLastErrorString(),
                                JOptionPane.ERROR_MESSAGE);
          }
          refreshBtn.setEnabled(true);
          setNormalCursor();
        }
      });
    }
  }

  /**
   * Splits on ':' and returns the second token trimmed, which is the text between the first and
   * the second ':', or all text after the first ':' when there is only one. Input with no second
   * token makes nextToken throw NoSuchElementException.
   */
  public String getValue(String protocolStateOID) {
    //Returns the part after the first ':' of an "OID : value" string
    String result = "";
    StringTokenizer s = new StringTokenizer(protocolStateOID, ":");
    // The first token, the OID, is read and discarded.
    s.nextToken().trim(); //skip OID
    String v = s.nextToken().trim(); //information
    result = v;
    return result;
  }

  public String[] getEthType(Object[] protocolString) {
    //The ethernet type is the last OID index, shown as four hex digits
    int column = (protocolString.length + 1) / 3;
    String[] result = new String[column];
    for (int d = 0; d < column; d++) {
      String Value = protocolString[d] + "";
      int[] h = new int[4];
      StringTokenizer s = new StringTokenizer(Value, ":");
      String oid = s.nextToken().trim();
      // Drops the first 36 characters of the OID text and parses what remains as a decimal
      // integer; anything other than digits left here makes parseInt throw.
      oid = oid.substring(36, oid.length());
      // Splits the number into four base-16 digits, most significant in h[3]. Example: 2048 gives
      // h[3] = 0, h[2] = 2048 / 256 = 8, h[1] = 0, h[0] = 0, hence "0X0800". Four digits cover 0
      // to 65535.
      h[3] = Integer.parseInt(oid) / (16 * 16 * 16);
      h[2] = (Integer.parseInt(oid) % (16 * 16 * 16)) / (16 * 16);
      h[1] = ( (Integer.parseInt(oid) % (16 * 16 * 16)) % (16 * 16)) / 16;
      h[0] = ( (Integer.parseInt(oid) % (16 * 16 * 16)) % (16 * 16)) % 16;
      // The 0X prefix is what modifyBtn and delBtn strip with substring(2).
      result[d] = "0X";
      for (int resultCounter = 3; resultCounter >= 0; resultCounter--) {
        // Digits 10 to 15 become upper-case A to F; 0 to 9 are appended as numbers.
        switch (h[resultCounter]) {
          case 10:
            result[d] = result[d] + "A";
            break;
          case 11:
            result[d] = result[d] + "B";
            break;
          case 12:
            result[d] = result[d] + "C";
            break;
          case 13:
            result[d] = result[d] + "D";
            break;
          case 14:
            result[d] = result[d] + "E";
            break;
          case 15:
            result[d] = result[d] + "F";
            break;
          default:
            result[d] = result[d] + h[resultCounter];
            break;
        }
      }
    }

    return result;
  }

  /**
   * A test main able to view the GUI (editor)
   * @param args
   */
  public static void main(String[] args) {

    // Standalone window for viewing the layout; closing the frame exits the JVM.
    ProtocolBasedVLAN_Screen miniDslam = new ProtocolBasedVLAN_Screen();

    JFrame frame = new JFrame();
    frame.setTitle("Protocol Based VLAN");
    frame.setSize(800, 600);
    frame.getContentPane().add(miniDslam);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
    frame.show();

    // Initialize the SNMP values
    SNMPUtil.initForTest(miniDslam);
  }

  /**
   * Closes the add/modify dialog opened last; CurrentDialog stays null until addBtn or modifyBtn
   * has opened one.
   */
  public void disposeDialog() {
    CurrentDialog.dispose();
  }

  /**
   * Wiring and layout only. The SNMP helper is created last, and this screen is registered as its
   * config result listener, which is how setResult receives SET outcomes. No query runs until
   * customInit, Refresh or setResult calls startQueryThread.
   */
  private void jbInit() throws Exception {

    //dialog init
    dialogenableRB.setText("Enable");
    dialogdisableRB.setText("Disable");
    jLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel6.setText("0X"); //dialog
    // The ethernet type field is filtered per keystroke by keyTyped and normalised to four digits
    // by focusLost.
    nameText.addKeyListener(new NameText_keyAdapter(this));
    ethernetTypeText.addFocusListener(new
        ProtocolBasedVLAN_Screen_ethernetTypeText_focusAdapter(this, this));
    ethernetTypeText.addKeyListener(new
                                    ProtocolBasedVLAN_Screen_ethernetTypeText_keyAdapter(
        this, this));

    addBtn.addActionListener(new ProtocolBasedVLAN_Screen_addBtn_actionAdapter(this));
    modifyBtn.addActionListener(new ProtocolBasedVLAN_Screen_modifyBtn_actionAdapter(this));
    delBtn.addActionListener(new ProtocolBasedVLAN_Screen_delBtn_actionAdapter(this));
    // These key listeners let Enter on a focused button click it, through the matching
    // *_keyReleased method.
    submitBtn.addKeyListener(new ProtocolBasedVLAN_Screen_submitBtn_keyAdapter(this,
        this));
    refreshBtn.addKeyListener(new ProtocolBasedVLAN_Screen_refreshBtn_keyAdapter(this,
        this));
    addBtn.addKeyListener(new ProtocolBasedVLAN_Screen_addBtn_keyAdapter(this, this));
    modifyBtn.addKeyListener(new ProtocolBasedVLAN_Screen_modifyBtn_keyAdapter(this,
        this));
    delBtn.addKeyListener(new ProtocolBasedVLAN_Screen_delBtn_keyAdapter(this, this));

    exportBtn.setText("Export");
    exportBtn.addActionListener(new ProtocolBasedVLAN_Screen_exportBtn_actionAdapter(this));

    dialoggroup.add(dialogenableRB);
    dialoggroup.add(dialogdisableRB);

    enableRB.setToolTipText("");
    enableRB.setText("Enable");
    disableRB.setText("Disable");
    submitBtn.setText("Submit");
    submitBtn.addActionListener(new
                                ProtocolBasedVLAN_Screen_submitBtn_actionAdapter(this));
    refreshBtn.setText("Refresh");
    refreshBtn.addActionListener(new ProtocolBasedVLAN_Screen_refreshBtn_actionAdapter(this));
    configPanel.setLayout(borderLayout3);
    jPanel5.setPreferredSize(new Dimension(10, 41));
    OKBtn.setText("OK");
    CancelBtn.setText("Cancel");
    jPanel4.setLayout(gridBagLayout2);
    jLabel2.setText("Ethernet Type:");
    jLabel3.setText("Name:");
    jLabel4.setText("Administrative State:");
    jLabel5.setText("VLAN ID:");
    nameText.setText("");
    group.add(enableRB);
    group.add(disableRB);
    this.setLayout(borderLayout1);
    jPanel3.setPreferredSize(new Dimension(10, 41));
    jPanel1.setPreferredSize(new Dimension(10, 50));
    jPanel1.setLayout(gridBagLayout1);
    addBtn.setText("Add");
    modifyBtn.setText("Modify");
    delBtn.setText("Delete");
    jPanel2.setLayout(borderLayout2);
    jLabel1.setText("Administrative State:");
    this.add(jPanel2, BorderLayout.CENTER);
    this.add(jPanel1, BorderLayout.NORTH);
    this.add(jPanel3, BorderLayout.SOUTH);
    jPanel3.add(refreshBtn, null);
    jPanel3.add(addBtn, null);
    jPanel3.add(modifyBtn, null);
    jPanel3.add(delBtn, null);
    jPanel3.add(exportBtn, null);
    jPanel2.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(table, null);

    configPanel.add(jPanel5, BorderLayout.SOUTH);
    jPanel5.add(OKBtn, null);
    jPanel5.add(CancelBtn, null);
    // Cancel only disposes the dialog; OK runs config, which validates the fields and may leave
    // the dialog open.
    CancelBtn.addActionListener(new CancelBtn_actionAdapter(this));
    OKBtn.addActionListener(new OKBtn_actionAdapter(this));
    // Enter on OK or Cancel clicks that same button.
    OKBtn.addKeyListener(new Enter_keyAdapter(this));
    CancelBtn.addKeyListener(new Enter_keyAdapter(this));
    configPanel.add(jPanel4, BorderLayout.CENTER);
    // The two radio buttons share grid cell (1, 0) and are set apart only by their insets.
    jPanel1.add(disableRB,
                new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(14, 79, 5, 0), 0, -6));
    jPanel1.add(enableRB,
                new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(14, 9, 5, 63), 11, -6));
    jPanel1.add(jLabel1,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(14, 0, 5, 10), 20, 2));
    jPanel1.add(submitBtn,
                new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(14, 20, 5, 0), 6, 0));
    // Dialog grid: rows 0 to 3 hold ethernet type, name, state and VLAN ID; labels sit in column
    // 0, the 0X label in column 1 and the inputs in columns 2 and 3.
    jPanel4.add(jLabel2,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(58, 36, 0, 0), 51, 4));
    jPanel4.add(jLabel5,
                new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(24, 36, 35, 0), 81, 4));
    jPanel4.add(jLabel3,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(24, 36, 0, 0), 92, 4));
    jPanel4.add(jLabel4,
                new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(24, 36, 0, 0), 18, 4));
    jPanel4.add(nameText,
                new GridBagConstraints(2, 1, 2, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(23, 6, 0, 25), 139, 0));
    jPanel4.add(dialogdisableRB,
                new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(25, 0, 0, 17), 6, -6));
    jPanel4.add(dialogenableRB,
                new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(25, 0, 0, 0), 10, -6));
    jPanel4.add(ethernetTypeText,
                new GridBagConstraints(2, 0, 2, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(58, 6, 0, 25), 139, 0));
    jPanel4.add(jLabel6,
                new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(58, 23, 0, 0), 16, 6));
    jPanel4.add(vLANIDJSP,
                new GridBagConstraints(2, 3, 2, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(23, 6, 35, 25), 70, 2));

    jPanel1.setBorder(border1);
    jPanel2.setBorder(border1);
    jPanel3.setBorder(border1);
    jPanel4.setBorder(border1);
    jPanel5.setBorder(border1);
    // Installs the DefaultTableModel that run, config, export and the button handlers cast
    // getModel() to.
    initTableHeader();
    UIUtil.setAllComponentFont(this);

    // Built with this.applet, which is null when the no-argument constructor was used.
    miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);

    table.addMouseListener(new ProtocolBasedVLAN_Screen_table_mouseAdapter(this));
    table.addFocusListener(new ProtocolBasedVLAN_Screen_table_focusAdapter(this));
  }

  /**
   * Toggles all six buttons together; run re-disables Modify and Delete afterwards because no row
   * is selected after a reload.
   */
  public void setButtonState(boolean state) {
    addBtn.setEnabled(state);
    delBtn.setEnabled(state);
    modifyBtn.setEnabled(state);
    submitBtn.setEnabled(state);
    refreshBtn.setEnabled(state);
    exportBtn.setEnabled(state);
  }

  public void submitBtn_actionPerformed(ActionEvent e) {
    //SNMP SET : JOID --> 1.3.6.1.4.1.3646.1300.6.1.27.1.0
    setButtonState(false);
    setBusyCursor();
    String protocolStateOID = ".1.3.6.1.4.1.3646.1300.6.1.27.1.0";
    // Writes 1 for Enable and 2 for Disable to the same scalar that run reads back.
    int DHCPSnoopValue = (enableRB.isSelected()) ? 1 : 2;
    SnmpInt value = new SnmpInt(DHCPSnoopValue);

    try {
      miniDslamUtil.setValues(protocolStateOID,
                              value, "Set Protocol Based VLAN Admin State");
    }
    catch (Exception ex) {
      setButtonState(true);
      setNormalCursor();
      ex.printStackTrace();
    }
  }

  public void refreshBtn_actionPerformed(ActionEvent e) {
    // Start the thread which will query values for the stable OIDs
    startQueryThread();
  }

  public void addBtn_actionPerformed(ActionEvent e) {
    // The dialog is modal, so setVisible below blocks until config or Cancel disposes it.
    JDialog configDialog = new JDialog(UIUtil.getFrame(this));
    configDialog.setModal(true);

    CurrentDialog = configDialog;
    // The same configPanel is placed in each new dialog, so its fields keep their old contents and
    // are reset below.
    configDialog.getContentPane().add(configPanel);

    // The new spinner shares vlanIDModel, so the value config later reads through vLANIDJSP is the
    // one shown by the spinner inside the dialog.
    vLANIDJSP = new JSpinner(vlanIDModel);
    Action = Action_Add;
    configDialog.setTitle("Add Protocol Based VLAN");
    // Editable when adding, because the typed ethernet type becomes the new entry's OID index.
    ethernetTypeText.setEditable(true);

    nameText.setText("");
    // Starts at 0001 rather than empty; config rejects 0000.
    ethernetTypeText.setText("0001");
    dialogenableRB.setSelected(true);

    configDialog.setSize(500, 400);
    UIUtil.centerWindow(configDialog);
    configDialog.setVisible(true);
  }

  public void ethernetTypeText_keyTyped(KeyEvent e) {
    // Lets through backspace, 0 to 9 and lower-case a to f; every other typed character,
    // upper-case hex included, is consumed so it never reaches the field.
    char ev = e.getKeyChar();
    if (ev == '\b') {
      return;
    }

    if ( (ev <= '9' && ev >= '0') || (ev <= 'f' && ev >= 'a')) {

    }
    else {
      e.consume();
    }
  }

  public void ethernetTypeText_focusLost(FocusEvent e) {
    // Normalises the field to four digits: longer text becomes FFFF and shorter text is
    // left-padded with zeros, e.g. "800" becomes "0800" and an empty field becomes "0000", which
    // config then rejects.
    int length = ethernetTypeText.getText().length();
    if (length > 4) {
      ethernetTypeText.setText("FFFF");
    }
    //Add 0 in front of ethernet type if needed
    String text = ethernetTypeText.getText();
    // length was taken before any FFFF replacement, so for long input 4 - length is negative and
    // no padding is added.
    for (int i = 0; i < 4 - length; i++) {
      text = "0" + text;
    }
    ethernetTypeText.setText(text);
  }

  /**
   * Inverse of getEthType: reads the first four characters as hex digits and returns the decimal
   * OID index. Example: "0800" gives 0*4096 + 8*256 + 0*16 + 0 = 2048, returned as "2048". Fewer
   * than four characters throws StringIndexOutOfBoundsException; a non-hex character throws
   * NumberFormatException.
   */
  public String getOID(String EthType) {
    //1.3.6.1.4.1.3646.1300.6.1.27.2.1.2.EthType
    int[] show = new int[4];
    // Lower-casing lets the FFFF from focusLost and the upper-case digits taken from the table
    // through the a–f cases.
    String EthType2 = EthType.toLowerCase();

    for (int n = 0; n < 4; n++) {
      switch (EthType2.charAt(n)) {
        case 'a':
          show[n] = 10;
          break;
        case 'b':
          show[n] = 11;
          break;
        case 'c':
          show[n] = 12;
          break;
        case 'd':
          show[n] = 13;
          break;
        case 'e':
          show[n] = 14;
          break;
        case 'f':
          show[n] = 15;
          break;
        default:
          show[n] = Integer.parseInt(EthType2.charAt(n) + "");
          break;
      }
    }
    String result = "";
    int result2 = show[0] * 16 * 16 * 16 + show[1] * 16 * 16 + show[2] * 16 +
        show[3];
    result = "" + result2;
    return result;
  }

  /**
   * Add or modify a protocol based VLAN entry
   */
  public void config() {

    //Check whether fields are legal
    String name = nameText.getText();

    // All checks run before anything is sent; a failed check shows a message and returns with the
    // dialog still open, so the user can correct the input.
    if (ethernetTypeText.getText().equals("0000")) {
      SNMPUtil.showStatus(UIUtil.getWindow(this), "Information",
                          "The invalid ethernet type.",
                          JOptionPane.ERROR_MESSAGE);
      return;
    }
    else {
      name = name.trim();
    }

    if (name.equals("")) {
      SNMPUtil.showStatus(UIUtil.getWindow(this), "Information",
                          "The invalid name.",
                          JOptionPane.ERROR_MESSAGE);
      return;
    }

    DefaultTableModel dtm = (DefaultTableModel) table.getModel();

    //Check whether the name is the same as any other name available in the table
    for (int i = 0; i < dtm.getRowCount(); i++) {
      // A name already in column 2 is rejected unless this is a modify and the match is the row
      // being modified. Example: modifying row 1 named "voice" and keeping the name passes; adding
      // a new "voice" is refused.
      Object name2 = dtm.getValueAt(i, 2);
      if (name.equals(name2)) {
        if (SelectedRow != i || Action != Action_Modify) {
          SNMPUtil.showStatus(UIUtil.getWindow(this), "Information",
                              "The invalid name.",
                              JOptionPane.ERROR_MESSAGE);
          return;
        }
      }
    }

    //Set Values
    setButtonState(false);
    // From here the dialog is always closed; the SET outcome and the requery arrive through
    // setResult.
    setBusyCursor();

    // Decimal index from the four hex digits, e.g. "0800" gives "2048".
    String EthType = getOID(ethernetTypeText.getText());
    // Reads the shared vlanIDModel, so the value is the one shown in the dialog.
    int vLANID = Integer.parseInt(vLANIDJSP.getValue().toString());
    int OprationState = (dialogenableRB.isSelected()) ? 1 : 2;

    SnmpVar[] snmpvars = new SnmpVar[3];
    String[] descs = new String[3];

    // One request writes the name to column .2, the VLAN ID to .3 and the state to .4, all at the
    // row indexed by the ethernet type, so add and modify send the same set of variables.
    String[] putJoid = new String[] {
        ".1.3.6.1.4.1.3646.1300.6.1.27.2.1.2." + EthType,
        ".1.3.6.1.4.1.3646.1300.6.1.27.2.1.3." + EthType,
        ".1.3.6.1.4.1.3646.1300.6.1.27.2.1.4." + EthType};
    snmpvars[0] = new SnmpString(name);
    snmpvars[1] = new SnmpInt(vLANID);
    snmpvars[2] = new SnmpInt(OprationState);

    try {
      miniDslamUtil.setValues(putJoid, snmpvars, SNMPUtil.SET_MULTIPLE_VALUE,
                              "Add&Modify Protocol Based VLAN");
    }
    catch (Exception ex) {
      setButtonState(true);
      setNormalCursor();
      ex.printStackTrace();
      CurrentDialog.dispose();
    }
    CurrentDialog.dispose();
  }

  /**
   * Action, editability and the spinner are set before the selection check, so they change even
   * when nothing is selected and the method returns.
   */
  public void modifyBtn_actionPerformed(ActionEvent e) {
    vLANIDJSP = new JSpinner(vlanIDModel);
    Action = Action_Modify;
    // The ethernet type is the row's OID index and is locked here, so config writes back to the
    // same index.
    ethernetTypeText.setEditable(false);
    DefaultTableModel dtm = (DefaultTableModel) table.getModel();
    if (table.getSelectedRowCount() == 0) {
      return;
    }

    JDialog configDialog = new JDialog(UIUtil.getFrame(this));
    configDialog.setModal(true);
    CurrentDialog = configDialog;
    configDialog.setTitle("Modify Protocol Based VLAN");

    configDialog.getContentPane().add(configPanel);
    int selectedRow = table.getSelectedRow();
    SelectedRow = selectedRow;
    //Get the data of the current selected row
    String NO_OperationState = dtm.getValueAt(selectedRow, 0).toString();
    String OpertaionState = NO_OperationState.substring(
        NO_OperationState.indexOf(' ') + 1);
    String ethertype = dtm.getValueAt(selectedRow, 1).toString();
    // Strips the 0X prefix written by getEthType, e.g. "0X0800" becomes "0800".
    String Ether = ethertype.substring(2, ethertype.length());
    String name = dtm.getValueAt(selectedRow, 2).toString();
    // The VLAN ID is clamped to the spinner model's 1–4094 range, e.g. 0 becomes 1 and 5000
    // becomes 4094; non-numeric text makes parseInt throw.
    int vlan = Integer.parseInt(dtm.getValueAt(selectedRow, 3).toString());
    vlan = (vlan > 0) ? vlan : 1;
    vlan = (vlan < 4095) ? vlan : 4094;

    ethernetTypeText.setText(Ether);
    nameText.setText(name);
    if (OpertaionState.equals("Enable")) {
      dialogenableRB.setSelected(true);
    }
    else {
      dialogdisableRB.setSelected(true);
    }

    // Setting the value through the new spinner sets the shared vlanIDModel, which is what the
    // dialog's spinner displays.
    vLANIDJSP.setValue(vlan);
    configDialog.setSize(500, 400);
    UIUtil.centerWindow(configDialog);
    configDialog.setVisible(true);
  }

  /**
   * Works from the selected row's ethernet type: "0X0800" gives substring(2, 6) "0800", then
   * getOID gives "2048", and the integer 6 is written to column .4 at that index. The outcome
   * arrives in setResult, which requeries.
   */
  public void delBtn_actionPerformed(ActionEvent e) {

    DefaultTableModel dtm = (DefaultTableModel) table.getModel();
    if (table.getSelectedRowCount() == 0) {
      return;
    }
    int selectedRow = table.getSelectedRow();
    setButtonState(false);
    setBusyCursor();

    String Value = dtm.getValueAt(selectedRow, 1).toString();
    String oid = Value.substring(2, 6);
    String EthType = getOID(oid);

    SnmpVar[] snmpvars = new SnmpVar[1];
    String[] descs = new String[1];

    String[] putJoid = new String[] {
        ".1.3.6.1.4.1.3646.1300.6.1.27.2.1.4." + EthType};
    snmpvars[0] = new SnmpInt(6);
    try {
      miniDslamUtil.setValues(putJoid, snmpvars, SNMPUtil.SET_MULTIPLE_VALUE,
                              "Delete Protocol Based VLAN");
    }
    catch (Exception ex) {
      setButtonState(true);
      setNormalCursor();
      ex.printStackTrace();
    }
  }

  public void submitBtn_keyReleased(KeyEvent e) {
    // Key code 10 is Enter; doClick fires the same action listener as a mouse click.
    if (e.getKeyCode() == 10) {
      submitBtn.doClick();
    }
  }

  public void refreshBtn_keyReleased(KeyEvent e) {
    // Same Enter handling as submitBtn_keyReleased, for Refresh.
    if (e.getKeyCode() == 10) {
      refreshBtn.doClick();
    }
  }

  public void addBtn_keyReleased(KeyEvent e) {
    // Same Enter handling, for Add.
    if (e.getKeyCode() == 10) {
      addBtn.doClick();
    }
  }

  public void modifyBtn_keyReleased(KeyEvent e) {
    // Same Enter handling, for Modify.
    if (e.getKeyCode() == 10) {
      modifyBtn.doClick();
    }
  }

  public void delBtn_keyReleased(KeyEvent e) {
    // Same Enter handling, for Delete.
    if (e.getKeyCode() == 10) {
      delBtn.doClick();
    }
  }

  /**
   * Mouse click action
   * @param e
   */
  public void table_mouseClicked(MouseEvent e) {
    // Ignored while addBtn is disabled, which covers every query or SET in progress.
    if (!addBtn.isEnabled()) {
      return;
    }

    // A single click on a row enables Modify and Delete.
    if (table.getSelectedRow() != -1) {
      modifyBtn.setEnabled(true);
      delBtn.setEnabled(true);
    }

    // Double-click opens the modify dialog for the selected row through modifyBtn's own action.
    if (e.getClickCount() < 2) {
      return;
    }

    if (table.getSelectedRowCount() == 0) {
      return;
    }

    modifyBtn.doClick();

  }

  public void exportBtn_actionPerformed(ActionEvent e) {
    // Builds the export table with the column names as the first row, followed by each table row
    // in model order.
    ExportDialog msgDialog = ExportDialog.getInstance(UIUtil.getWindow(this));
    msgDialog.addExportHeader("Title", "Protocol Based VLAN");
    msgDialog.addDefaultExportHeader(props);

    DefaultTableModel model = (DefaultTableModel) table.getModel();

    Vector data = model.getDataVector();
    Vector col = new Vector();
    Vector newdata = new Vector();

    for (int q = 0; q < model.getColumnCount(); q++) {
      col.add(model.getColumnName(q));
    }

    newdata.add(col);
    for (int e2 = 0; e2 < data.size(); e2++) {
      newdata.add(data.get(e2));
    }

    msgDialog.setExportData(newdata);
    msgDialog.setVisible(true);
    UIUtil.centerWindow(msgDialog);
  }

  /**
   * Allow the enable of modify/delete buttons
   * @param e
   */
  public void table_focusGained(FocusEvent e) {
    // Modify and Delete are enabled only when a row is selected and no query or SET is running,
    // judged by addBtn.
    if (table.getSelectedRow() != -1) {
      if (addBtn.isEnabled()) {
        modifyBtn.setEnabled(true);
        delBtn.setEnabled(true);
      }
    }
  }

  /**
   * Losing focus disables them only when no row remains selected.
   */
  public void table_focusLost(FocusEvent e) {
    if (table.getSelectedRow() == -1) {
      modifyBtn.setEnabled(false);
      delBtn.setEnabled(false);
    }
  }

  /**
   * Forwards Submit clicks to submitBtn_actionPerformed.
   */
  class ProtocolBasedVLAN_Screen_submitBtn_actionAdapter
      implements ActionListener {
    private ProtocolBasedVLAN_Screen adaptee;
    ProtocolBasedVLAN_Screen_submitBtn_actionAdapter(ProtocolBasedVLAN_Screen
        adaptee) {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
      adaptee.submitBtn_actionPerformed(e);
    }
  }

  /**
   * Forwards Refresh clicks to refreshBtn_actionPerformed, which starts a new query.
   */
  class ProtocolBasedVLAN_Screen_refreshBtn_actionAdapter
      implements ActionListener {
    private ProtocolBasedVLAN_Screen adaptee;
    ProtocolBasedVLAN_Screen_refreshBtn_actionAdapter(ProtocolBasedVLAN_Screen
        adaptee) {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
      adaptee.refreshBtn_actionPerformed(e);
    }
  }

  /**
   * OK runs config, which validates the fields, sends the SET and disposes the dialog.
   */
  class OKBtn_actionAdapter
      implements ActionListener {
    private ProtocolBasedVLAN_Screen adaptee;
    OKBtn_actionAdapter(ProtocolBasedVLAN_Screen adaptee) {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
      adaptee.config();
    }
  }

  /**
   * Cancel closes the dialog without sending anything.
   */
  class CancelBtn_actionAdapter
      implements ActionListener {
    ProtocolBasedVLAN_Screen adaptee;
    CancelBtn_actionAdapter(ProtocolBasedVLAN_Screen adaptee) {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
      adaptee.disposeDialog();
    }
  }

  class ProtocolBasedVLAN_Screen_addBtn_actionAdapter
      implements ActionListener {
    private ProtocolBasedVLAN_Screen adaptee;
    ProtocolBasedVLAN_Screen_addBtn_actionAdapter(ProtocolBasedVLAN_Screen
                                      adaptee) {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
      adaptee.addBtn_actionPerformed(e);
    }
  }

  class ProtocolBasedVLAN_Screen_modifyBtn_actionAdapter
      implements ActionListener {
    private ProtocolBasedVLAN_Screen adaptee;
    ProtocolBasedVLAN_Screen_modifyBtn_actionAdapter(ProtocolBasedVLAN_Screen
                                         adaptee) {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
      adaptee.modifyBtn_actionPerformed(e);
    }
  }

  class ProtocolBasedVLAN_Screen_delBtn_actionAdapter
      implements ActionListener {
    private ProtocolBasedVLAN_Screen adaptee;
    ProtocolBasedVLAN_Screen_delBtn_actionAdapter(ProtocolBasedVLAN_Screen
                                      adaptee) {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
      adaptee.delBtn_actionPerformed(e);
    }
  }

  /**
   * Forwards key releases to submitBtn_keyReleased on the second constructor argument.
   */
  static class ProtocolBasedVLAN_Screen_submitBtn_keyAdapter
      extends KeyAdapter {
    private ProtocolBasedVLAN_Screen adaptee;
    ProtocolBasedVLAN_Screen_submitBtn_keyAdapter(ProtocolBasedVLAN_Screen
                                      screenAdaptee,
                                      ProtocolBasedVLAN_Screen adaptee) {
      this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
      adaptee.submitBtn_keyReleased(e);
    }
  }

  static class ProtocolBasedVLAN_Screen_refreshBtn_keyAdapter
      extends KeyAdapter {
    private ProtocolBasedVLAN_Screen adaptee;
    ProtocolBasedVLAN_Screen_refreshBtn_keyAdapter(ProtocolBasedVLAN_Screen
                                       screenAdaptee,
                                       ProtocolBasedVLAN_Screen adaptee) {
      this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
      adaptee.refreshBtn_keyReleased(e);
    }
  }

  static class ProtocolBasedVLAN_Screen_addBtn_keyAdapter
      extends KeyAdapter {
    private ProtocolBasedVLAN_Screen adaptee;
    ProtocolBasedVLAN_Screen_addBtn_keyAdapter(ProtocolBasedVLAN_Screen screenAdaptee,
                                   ProtocolBasedVLAN_Screen adaptee) {
      this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
      adaptee.addBtn_keyReleased(e);
    }
  }

  /**
   * Shared by OK and Cancel. Enter on either one clicks that same button.
   */
  static class Enter_keyAdapter
      extends KeyAdapter {
    private final ProtocolBasedVLAN_Screen screen;
    Enter_keyAdapter(ProtocolBasedVLAN_Screen screen) {
      this.screen = screen;
    }

    public void keyReleased(KeyEvent e) {
      // The source is the button this listener is attached to, OK or Cancel in jbInit, so the cast
      // holds.
      if (e.getKeyCode() == 10) {
        ( (JButton) e.getSource()).doClick();
      }
    }
  }

  static class ProtocolBasedVLAN_Screen_modifyBtn_keyAdapter
      extends KeyAdapter {
    private ProtocolBasedVLAN_Screen adaptee;
    ProtocolBasedVLAN_Screen_modifyBtn_keyAdapter(ProtocolBasedVLAN_Screen
                                      screenAdaptee,
                                      ProtocolBasedVLAN_Screen adaptee) {
      this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
      adaptee.modifyBtn_keyReleased(e);
    }
  }

  /**
   * Hooks keyTyped rather than keyReleased, because consuming the typed event is what keeps a
   * character out of the field.
   */
  static class ProtocolBasedVLAN_Screen_ethernetTypeText_keyAdapter
      extends KeyAdapter {
    private ProtocolBasedVLAN_Screen adaptee;
    ProtocolBasedVLAN_Screen_ethernetTypeText_keyAdapter(ProtocolBasedVLAN_Screen
        screenAdaptee, ProtocolBasedVLAN_Screen adaptee) {
      this.adaptee = adaptee;
    }

    public void keyTyped(KeyEvent e) {
      adaptee.ethernetTypeText_keyTyped(e);
    }
  }

  /**
   * Forwards focus loss to ethernetTypeText_focusLost, which pads or caps the text to four digits.
   */
  static class ProtocolBasedVLAN_Screen_ethernetTypeText_focusAdapter
      extends FocusAdapter {
    private ProtocolBasedVLAN_Screen adaptee;
    ProtocolBasedVLAN_Screen_ethernetTypeText_focusAdapter(ProtocolBasedVLAN_Screen
        screenAdaptee, ProtocolBasedVLAN_Screen adaptee) {
      this.adaptee = adaptee;
    }

    public void focusLost(FocusEvent e) {
      adaptee.ethernetTypeText_focusLost(e);
    }
  }

  /**
   * Forwards key releases to delBtn_keyReleased.
   */
  static class ProtocolBasedVLAN_Screen_delBtn_keyAdapter
      extends KeyAdapter {
    private ProtocolBasedVLAN_Screen adaptee;
    ProtocolBasedVLAN_Screen_delBtn_keyAdapter(ProtocolBasedVLAN_Screen screenAdaptee,
                                   ProtocolBasedVLAN_Screen adaptee) {
      this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
      adaptee.delBtn_keyReleased(e);
    }
  }
}
