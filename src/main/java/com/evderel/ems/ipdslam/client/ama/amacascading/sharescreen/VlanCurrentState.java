/*
 * Shows the device's current VLAN table in a Swing panel and opens a modal dialog that lays out
 * each VLAN's PVCs per port. A background thread in the inner table model walks six SNMP columns,
 * turns each response into a row and appends it on the event thread. After a complete walk, the
 * same thread loads PVC records for the current host from the user storage database into a map
 * keyed by bridge index. The details dialog looks up a row's egress and untagged bridge lists in
 * that map to fill a 50-row grid with up to eight PVC slots per row. The constructors must run
 * init, which creates the buttons, table and model, before jbInit; the walk itself starts from
 * customInit or a refresh. Static translate helpers convert between status codes and labels, and
 * between port lists and per-bit port masks.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpBits;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Bridge;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.DataConverter;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAPVC;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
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
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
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
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

import org.apache.log4j.Logger;

public class VlanCurrentState extends JPanel implements
    CustomInterface, ListSelectionListener,
    ParameterChangeListener, PropertyChangeListener {
  /**
   * Guards init so that a second call does not build the widgets and the model again.
   */
  private boolean initialized = false;
  private Applet applet = null;
  /**
   * Only start and stop read or write this flag.
   */
  private boolean running = false;
  JPanel Top = null;
  JPanel JPanel2 = null;
  JButton refreshBtn = null;
  JButton detailsBtn = null;
  JPanel JPanel1 = null;
  JScrollPane JScrollPane1 = null;
  /**
   * Consulted first by getParameter; init creates one if none was set, and this panel registers as
   * its change listener.
   */
  private ParameterObject po = null;
  JTable JTable1 = null;
  /**
   * Created in setupDefaultValue; it holds the row store and runs the SNMP walk on its own thread.
   */
  private CurrentVLANTableModel tableModel = null;
  private SNMPUtil snmpUtil = null;
  private boolean registered = false;
  private boolean debug = false;
  private final static Logger logger =
      AskeyLogger.getLogger(VlanCurrentState.class.getName());
  /**
   * Maps an Integer bridge index to a Bridge built from a PVC database record; getPVCsFromDB
   * clears and refills it, and setDetailsValue and getBridgePVCs read it.
   */
  private Hashtable bridgeIndex2Bridge = new Hashtable();
  /**
   * Static, so every instance shares it, and each instance's initVariables assigns it again.
   */
  private static UserStorageAPI userDbApi = null;
  /**
   * VLAN id strings in walk order; getDataFromDevice refills it, and the details combo box is
   * filled from it.
   */
  private Vector vlanAllIndex = null;

  /**
   * Built on the first showDetailsDlg call and then reused, so its combo listener is attached only
   * once.
   */
  JDialog detailsDlg;
  JFrame detailsFrame = null;
  Border border1;
  Border border2;
  Border border3;
  Border border4;
  Border border5;
  Border border6;
  /**
   * The dialog widgets below are created at field initialization so that jbInit can lay them out;
   * setDetailsValue replaces jTable1 each time it fills the grid.
   */
  JLabel jLabel21 = new JLabel();
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  JLabel jLabel19 = new JLabel();
  JPanel jPanel4 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  JLabel jLabel20 = new JLabel();
  JTextField jTextField5 = new JTextField();
  JLabel jLabel18 = new JLabel();
  BorderLayout borderLayout3 = new BorderLayout();
  JScrollPane jScrollPane9 = new JScrollPane();
  JPanel jPanel7 = new JPanel();
  JTextField jTextField6 = new JTextField();
  JPanel jPanel6 = new JPanel();
  JButton jButton1 = new JButton();
  JComboBox vlanIndexCb = new JComboBox();
  JLabel jLabel22 = new JLabel();
  GridLayout gridLayout2 = new GridLayout();
  JTextField jTextField7 = new JTextField();
  JPanel jPanel8 = new JPanel();
  JPanel jPanel5 = new JPanel();
  JTextField jTextField8 = new JTextField();
  JTable jTable1 = new JTable();

  /**
   * Standalone harness: turns debug on so the hidden columns stay visible, shows the panel in a
   * frame, then calls SNMPUtil.initForTest on it.
   */
  public static void main(String[] args) {
    VlanCurrentState applet1 = new VlanCurrentState();
    applet1.setDebug(true);
    JFrame frame = new JFrame();
    frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
    frame.getContentPane().add(applet1, BorderLayout.CENTER);
    frame.pack();
    frame.setVisible(true);
    SNMPUtil.initForTest(applet1);
  }

  public void stop() {
    if (!running) {
      return;
    }
    running = false;
  }

  public void start() {

    if (running) {
      return;
    }
    running = true;
  }

  /**
   * The order is required: initVariables creates the buttons and scroll pane, setUpGUI places
   * them, setUpProperties creates the table and model through setupDefaultValue and styles the
   * buttons, and setUpConnections attaches the click listeners.
   */
  public void init() {
    if (!initialized) {

      Dimension appletSize = new Dimension(800, 460);
      java.awt.Container mainpanel = this;
      mainpanel.setPreferredSize(appletSize);
      setSize(getPreferredSize());
      mainpanel.setLayout(new BorderLayout());
      try {
        initVariables();
        setUpGUI(mainpanel);
        setUpProperties();
        setUpConnections();
      }
      catch (Exception e) {
        showStatus("Error in init method", e);
      }
      // Set even when one of the steps threw, so a later call does not retry the setup.
      initialized = true;
    }
  }

  /**
   * Lookup order is the ParameterObject, then the applet or Utility, then built-in defaults for
   * eight keys; any other key that is unset everywhere returns null. For example, "PORT" set
   * nowhere yields "161", and "HOST" yields "localhost".
   */
  public String getParameter(String Key) {
    if (po != null && po.getParameter(Key) != null) {
      return (String) po.getParameter(Key);
    }
    String value1 = null;
    if (applet != null) {
      value1 = applet.getParameter(Key);
    }
    else {
      value1 = (String) Utility.getParameter(Key);
    }
    if (value1 == null) {
      if (Key.equals("HOST")) {
        value1 = "localhost";
      }
      if (Key.equals("MS_HOST")) {
        value1 = "localhost";
      }
      if (Key.equals("MS_MODE")) {
        value1 = "3";
      }
      if (Key.equals("PORT")) {
        value1 = "161";
      }
      if (Key.equals("MS_PORT")) {
        value1 = "9001";
      }
      if (Key.equals("CLIENT_CLASS_NAME")) {
        value1 = "com.adventnet.management.transport.TcpClientTransportImpl";
      }
      if (Key.equals("CLIENT_SERVER")) {
        value1 = "TCP";
      }
      if (Key.equals("URLPREFIX")) {
        value1 = "./projects/MiniDslamChassis/xml";
      }
    }
    return value1;
  }

  /**
   * setupDefaultValue runs first so the table and model exist before styling. Each widget is
   * styled in its own try block, so one failure does not skip the others.
   */
  public void setUpProperties() {
    setupDefaultValue();
    try {
      JScrollPane1.setHorizontalScrollBarPolicy(javax.swing.JScrollPane
                                                .HORIZONTAL_SCROLLBAR_AS_NEEDED);
    }
    catch (Exception e) {
      showStatus("Exception while setting properties for bean " + JScrollPane1,
                 e);
    }
    try {
      refreshBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
      // The literal 4 is the value of SwingConstants.RIGHT.
      refreshBtn.setHorizontalTextPosition(4);
      refreshBtn.setText("Refresh");
    }
    catch (Exception e) {
      showStatus("Exception while setting properties for bean " + refreshBtn, e);
    }
    try {
      detailsBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
      detailsBtn.setHorizontalTextPosition(4);
      detailsBtn.setText("View Details");
      // Starts disabled; valueChanged and the walk thread enable it.
      detailsBtn.setEnabled(false);
    }
    catch (Exception e) {
      showStatus("Exception while setting properties for bean " + detailsBtn, e);
    }
    try {
      JPanel2.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.RAISED),
                                         "",
                                         TitledBorder.DEFAULT_JUSTIFICATION,
                                         TitledBorder.DEFAULT_POSITION,
                                         new java.awt.Font("Dialog", 0, 12),
                                         new java.awt.Color(-10066279)));
    }
    catch (Exception e) {
      showStatus("Exception while setting properties for bean " + JPanel2, e);
    }
  }

  public void initVariables() {
    if (po == null) {
      po = new ParameterObject();
    }
    Top = new JPanel();
    JPanel2 = new JPanel();
    refreshBtn = new JButton();
    detailsBtn = new JButton();
    JScrollPane1 = new JScrollPane();
    JPanel1 = new JPanel();
    initializeParameters();
    userDbApi = ClientAPIUtil.getUserStorageAPI();
  }

  public void setUpGUI(java.awt.Container mainpanel) {
    mainpanel.add(Top, BorderLayout.CENTER);
    Top.setLayout(new BorderLayout(5, 5));
    Top.add(JPanel2, BorderLayout.SOUTH);
    JPanel2.setLayout(new java.awt.FlowLayout(1, 5, 5));
    JPanel2.add(refreshBtn);
    JPanel2.add(detailsBtn);
    Top.add(JPanel1, BorderLayout.CENTER);
    JPanel1.setLayout(new GridLayout(1, 0, 5, 5));
    JPanel1.add(JScrollPane1);
    // JTable1 has not been created yet at this point; setupDefaultValue later creates the table
    // and adds it to this same viewport.
    JScrollPane1.getViewport().add(JTable1);
  }

  /**
   * These listeners handle mouse clicks only; jbInit adds the key adapters that make Enter work on
   * the same buttons.
   */
  public void setUpConnections() {
    refreshBtn_refreshBtn_conn tempConn = new refreshBtn_refreshBtn_conn(this);
    refreshBtn.addMouseListener(tempConn);
    detailsBtn_detailsBtn_conn tempConn1 = new detailsBtn_detailsBtn_conn(this);
    detailsBtn.addMouseListener(tempConn1);
  }

  public void showStatus(String s) {
    System.out.println("Internal Error :" + s);
  }

  public void showStatus(String s, Exception e) {
    System.out.println("Internal Error :" + s);
    e.printStackTrace();
  }

  /**
   * init must come before jbInit because jbInit attaches key listeners to refreshBtn and
   * detailsBtn, which init creates.
   */
  public VlanCurrentState() {
    init();
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public VlanCurrentState(Applet a) {
    // Stored before init so that SNMPUtil and getParameter use this applet's parameters.
    applet = a;
    init();
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void setProperties(Properties props) {
    if (po != null) {
      po.setParameters(props);
    }
  }

  private void initializeParameters() {
    if (po != null) {
      po.addParameterChangeListener(this);
    }
  }

  /**
   * Parameter changes are received here but have no effect.
   */
  public void parameterChanged(ParameterObject po1) {

  }

  public void destroy() {
    if (po != null) {
      po.removeParameterChangeListener(this);
    }
  }

  /**
   * Registers this panel on the new object; customInit later passes po to snmpUtil, so a new
   * object set before customInit is the one used for queries.
   */
  public void setParameterObject(ParameterObject po1) {
    this.po = po1;
    initializeParameters();
  }

  public void setDebug(boolean debug) {
    this.debug = debug;
    SNMPUtil.setDebug(debug);
  }

  /**
   * Creates the VLAN id list, the SNMP helper, the model and the table. Column width is six pixels
   * per character of the column name when that exceeds 60, else 80. For example, "VLAN ID" (7
   * chars) gives 42, so 80 is used; "Full Bridging Status" (20 chars) gives 120.
   */
  public void setupDefaultValue() {
    vlanAllIndex = new Vector();
    snmpUtil = new SNMPUtil(applet);
    tableModel = new CurrentVLANTableModel(this);
    JTable1 = new JTable(tableModel);
    JTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    JTable1.getSelectionModel().addListSelectionListener(this);
    JTable1.addMouseListener(new CurrentVlanTable_mouseAdapter(this,this));
    JScrollPane1.getViewport().add(JTable1);

    for (int i = 0; i < JTable1.getTableHeader().getColumnModel().
         getColumnCount(); i++) {
      JTable1.getColumnModel().getColumn(i).setPreferredWidth(
          tableModel.getColumnName(i).length() * 6 >
          60 ? tableModel.getColumnName(i).length() * 6 : 80);

      JTable1.getTableHeader().getColumnModel().getColumn(i).
          setHeaderRenderer(new TipHeaderCellRenderer(this, tableModel));
    }

    for (int i = 0; i < JTable1.getColumnCount(); i++) {
      JTable1.getColumnModel().getColumn(i).
          setCellRenderer(new MultiColorTableCellRenderer());
      // Hide all columns but VLAN ID and Status unless debugging
      if  (i == 1 || i == 2 || i > 3) {
              // Hidden columns still hold their data. setDetailsValue reads model columns 1 to 3
              // through getValueAt, so the column order of the model must not change.
              if ( !IPDSLAMConstants.debug ){
                    JTable1.getColumnModel().getColumn(i).setMinWidth(0);
                    JTable1.getColumnModel().getColumn(i).setPreferredWidth(0);
                    JTable1.getColumnModel().getColumn(i).setMaxWidth(0);
              }
       }
    }

  }

  /**
   * Both cursor methods are called from the walk thread in CurrentVLANTableModel.run.
   */
  public void setBusyCursor() {
    setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor() {
    setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Called when the table selection changes; enables the details button
   * only while a row is selected.
   */
  public void valueChanged(ListSelectionEvent event) {
    if (JTable1.getSelectedRow() > - 1) {
      detailsBtn.setEnabled(true);
    }
    else {
      detailsBtn.setEnabled(false);
    }
  }

  // Initial the Jtable's show issue
  public void customInit(java.applet.Applet applet1) {
    // Passes po to snmpUtil before the walk so the queries use the current parameters; both
    // buttons stay disabled until run finishes and re-enables them.
    snmpUtil.setParameterObject(po);
    detailsBtn.setEnabled(false);
    refreshBtn.setEnabled(false);
    JTable1.revalidate();
    tableModel.refresh();
  }

  /**
   * Builds the dialog once, refills the combo box from vlanAllIndex on every call, and fills the
   * grid for the selected row or, with no selection, for row 0. When the table has no rows,
   * nothing is shown.
   */
  private void showDetailsDlg() {
    if ( detailsFrame == null ) {
      detailsFrame = new JFrame();
      Image image = null;
      image = UIUtil.getFrameIcon();
      detailsFrame.setIconImage(image);
    }

    if (detailsDlg == null) {
      detailsDlg = new JDialog(UIUtil.getFrame(this));
      detailsDlg.setTitle("VLAN Details");
      detailsDlg.setSize(new Dimension(800, 460));
      detailsDlg.setModal(true);
      detailsDlg.getContentPane().add(jPanel5);
      UIUtil.setAllComponentFont(jPanel5);
      vlanIndexCb.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // An empty selection passes 0, which fills nothing unless some row has VLAN id 0.
          int vlanID = 0;
          if (vlanIndexCb.getSelectedItem() != null) {
            vlanID = Integer.parseInt(vlanIndexCb.getSelectedItem() + "");
          }
          setDetailsValue(vlanID);
        }
      });
    }
    // Refilling the combo may fire the listener above; the setDetailsValue call below then sets
    // both the grid and the combo to the chosen row.
    if (vlanIndexCb.getItemCount() > 0) {
      vlanIndexCb.removeAllItems();
    }
    for (int i = 0; i < vlanAllIndex.size(); i++) {
      vlanIndexCb.addItem(vlanAllIndex.elementAt(i));
    }
    int row = JTable1.getSelectedRow();
    row = (row > -1) ? row : 0;
    if (JTable1.getRowCount() > row) {
      setDetailsValue(Integer.parseInt(JTable1.getValueAt(row, 0) + ""));
      Toolkit tk = Toolkit.getDefaultToolkit();
      Dimension screensize = tk.getScreenSize();
      // Centres the dialog on the screen. Because the dialog is modal, setVisible blocks until the
      // OK button hides it.
      detailsDlg.setLocation(new Point(screensize.width / 2 -
                                       detailsDlg.getSize().width / 2,
                                       screensize.height / 2 -
                                       detailsDlg.getSize().height / 2));
      detailsDlg.setVisible(true);
    }
  }

  /** Transfer the configure string to a Vector of bridge id strings
   *
   * @param configStr String
   * @return Vector
   */
  public Vector getConfiguredBridgesList(String configStr) {
    Vector configedBridges = new Vector();
    StringTokenizer commaToken = new StringTokenizer(configStr.trim(), ",");
    while (commaToken.hasMoreTokens()) {
      String bridgeId = commaToken.nextToken().trim();
      if (bridgeId.indexOf("-") > 0) {
        int index = bridgeId.indexOf("-");
        if (index < 0 || index == bridgeId.length() - 1) {
          continue;
        }
        String min = bridgeId.substring(0, index).trim();
        String max = bridgeId.substring(index + 1, bridgeId.length());
        int minBridgeId = Integer.parseInt(min);
        int maxBridgeId = Integer.parseInt(max);
        for (int i = minBridgeId; i <= maxBridgeId; i++) {
          configedBridges.addElement(i + "");
        }
        continue;
      }
      try {
        int bridgeIdInt = Integer.parseInt(bridgeId);
        configedBridges.addElement(bridgeIdInt + "");
      }
      catch (NumberFormatException ne) {
        ne.printStackTrace();
      }
    }
    return configedBridges;
  }

  /**
   * Finds the first row whose id string equals vlanIndex, selects it in the combo and shows its
   * status (column 3). It then fills the grid: tagged bridges are the egress bridges not contained
   * in the untagged list. Every bridge found in bridgeIndex2Bridge takes the next empty PVC slot
   * of row portIndex minus 1, tagged first with "  T" and then untagged with "  U". A port with
   * more than eight bridges keeps only the first eight.
   */
  public void setDetailsValue(int vlanIndex) {

    // Write the data in the infomation
    for (int row = 0; row < JTable1.getRowCount(); row++) {
      if (JTable1.getValueAt(row, 0).equals(vlanIndex + "")) {
        vlanIndexCb.setSelectedItem(vlanIndex + "");
        jTextField7.setText(JTable1.getValueAt(row, 3) + "");
        // Build the per-port PVC grid: 48 ports plus 2 GbE rows
        String[] colName = {
            "", "PVC 1", "PVC 2", "PVC 3", "PVC 4", "PVC 5", "PVC 6", "PVC 7",
            "PVC 8"};
        // Rows 0 to 47 become "Port 1" to "Port 48"; row 48 becomes "GbE 1" (48 - 47) and row 49
        // "GbE 2". Every cell starts as "", which is what the slot search below looks for.
        String[][] rowEle = new String[50][9];
        for (int portId = 0; portId < 50; portId++) {
          Arrays.fill(rowEle[portId], "");
          if (portId < 48) {
            rowEle[portId][0] = "Port " + (portId + 1);
          }
          else {
            rowEle[portId][0] = "GbE " + (portId - 47);
          }
        }
        // Model columns 1 and 2 hold the Vectors of Bridge objects stored by the walk.
        Vector egressBridgeVector = (Vector) JTable1.getValueAt(row, 1);
        Vector untaggedBridgeVector = (Vector) JTable1.getValueAt(row, 2);
        Vector taggedBridgeVector = new Vector();
        Enumeration bridgeEnum = egressBridgeVector.elements();
        String sBridgeID = null;
        while (bridgeEnum.hasMoreElements()) {
          Bridge egressBr = (Bridge) bridgeEnum.nextElement();
          if (!untaggedBridgeVector.contains(egressBr)) {
            taggedBridgeVector.addElement(egressBr);
            logger.debug(egressBr);
          }
        }
        Bridge br = null;
        sBridgeID = null;
        Integer tBridgeID = null;
        // The database map supplies the port index and PVC for each bridge index; a bridge with no
        // PVC record is skipped. Its port index must fall between 1 and 50 to land in the grid.
        for (int ind = 0; ind < taggedBridgeVector.size(); ind++) {
          int bridgeID = ( (Bridge) taggedBridgeVector.elementAt(ind)).
              getBridgeIndex();
          br = (Bridge) bridgeIndex2Bridge.get(new Integer(bridgeID));
          if (br != null) {
            for (int bridgeIdx = 1; bridgeIdx < 9; bridgeIdx++) {
              if (rowEle[br.getPortIndex() - 1][bridgeIdx] == "" ||
                  rowEle[br.getPortIndex() - 1][bridgeIdx].equals("")) {
                rowEle[br.getPortIndex() - 1][bridgeIdx] = br.getPVC() + "  T";
                break;
              }
            }
          }
        }
        for (int ind = 0; ind < untaggedBridgeVector.size(); ind++) {
          int bridgeID = ( (Bridge) untaggedBridgeVector.elementAt(ind)).
              getBridgeIndex();
          br = (Bridge) bridgeIndex2Bridge.get(new Integer(bridgeID));
          if (br != null) {
            for (int bridgeIdx = 1; bridgeIdx < 9; bridgeIdx++) {
              if (rowEle[br.getPortIndex() - 1][bridgeIdx] == "" ||
                  rowEle[br.getPortIndex() - 1][bridgeIdx].equals("")) {
                rowEle[br.getPortIndex() - 1][bridgeIdx] = br.getPVC() + "  U";
                break;
              }
            }
          }
        }
        // Each call builds a new JTable on a new model and puts it into the scroll pane; disabling
        // the table blocks editing and selection.
        DefaultTableModel tableModel = new DefaultTableModel(rowEle, colName);
        jTable1 = new JTable(tableModel);
        jTable1.setEnabled(false);
        jScrollPane9.getViewport().add(jTable1, null);
        for (int i = 0; i < jTable1.getColumnCount(); i++) {
          jTable1.getColumnModel().getColumn(i).
              setCellRenderer(new MultiColorTableCellRenderer());
        }

        // Only the first matching row is used.
        break;
      }
    }
  }

  /**
   * translate function
   *
   */
  public static String translate(String key, int value) {
    String ret = "";

    if (key.equals("FullBridgingStatus")) {
      switch (value) {
        case 1:
          ret = "Restricted";
          break;
        case 2:
          ret = "Unrestricted";
          break;
        case 3:
          ret = "Residential";
          break;
      }
    }
    else if (key.equals("FloodSupportStatus") ||
             key.equals("BcastSupportStatus")) {
      switch (value) {
        case 1:
          ret = "Enable";
          break;
        case 2:
          ret = "Disable";
          break;
      }
    }
    else if (key.equals("CurrentStatus")) {
      switch (value) {
        case 1:
          ret = "Other";
          break;
        case 2:
          ret = "Permanent";
          break;
        case 3:
          ret = "Dynamic";
          break;
      }
    }
    else {
      System.out.println("You have input wrong name: " + key);
    }
    return ret;
  }

  /**
   * Inverse of the method above, for example ("FloodSupportStatus", "Disable") to 2. An unknown
   * label or key prints a message and returns the default 1.
   */
  public static int translate(String key, String strValue) {
    int ret = 1;

    if (key.equals("FullBridgingStatus")) {
      if (strValue.equals("Restricted")) {
        ret = 1;
      }
      else if (strValue.equals("Unrestricted")) {
        ret = 2;
      }
      else if (strValue.equals("Residential")) {
        ret = 3;
      }
      else {
        System.out.println("You have input wrong status: " + strValue);
      }
    }
    else if (key.equals("FloodSupportStatus") ||
             key.equals("BcastSupportStatus")) {
      if (strValue.equals("Enable")) {
        ret = 1;
      }
      else if (strValue.equals("Disable")) {
        ret = 2;
      }
      else {
        System.out.println("You have input wrong status: " + strValue);
      }
    }
    else if (key.equals("CurrentStatus")) {
      if (strValue.equals("Other")) {
        ret = 1;
      }
      else if (strValue.equals("Permanent")) {
        ret = 2;
      }
      else if (strValue.equals("Dynamic")) {
        ret = 3;
      }
      else {
        System.out.println("You have input wrong status: " + strValue);
      }
    }
    else {
      System.out.println("You have input wrong name: " + key);
    }
    return ret;
  }

  /**
   * SnmpOctetString to String: lists the 1-based positions of non-zero bytes
   */
  public static String translate(SnmpVar source) {
    String ret = "";
    byte[] buf = source.toBytes();
    for (int i = 1; i <= buf.length; i++) {
      if (buf[i - 1] != 0x00) {
        if (ret == "") {
          ret = ret + i;
        }
        else {
          ret = ret + ", " + i;
        }
      }
    }
    return ret;
  }

  /**
   * Bit to Port(PortID)
   */
  public static String translate(SnmpVarBind source) {
    String ret = "";
    byte[] buf = source.getVariable().toBytes();
    int portID = 0;
    for (int i = 1; i < 50; i++) {
      byte b = buf[i - 1];
      if ( (b & 0x01) == 0x01) {
        ret += (DataConverter.dataFormat(i * 8 - 7) + ", ");
      }
      if ( (b & 0x02) == 0x02) {
        ret += (DataConverter.dataFormat(i * 8 - 6) + ", ");
      }
      if ( (b & 0x04) == 0x04) {
        ret += (DataConverter.dataFormat(i * 8 - 5) + ", ");
      }
      if ( (b & 0x08) == 0x08) {
        ret += (DataConverter.dataFormat(i * 8 - 4) + ", ");
      }
      if ( (b & 0x10) == 0x10) {
        ret += (DataConverter.dataFormat(i * 8 - 3) + ", ");
      }
      if ( (b & 0x20) == 0x20) {
        ret += (DataConverter.dataFormat(i * 8 - 2) + ", ");
      }
      if ( (b & 0x40) == 0x40) {
        ret += (DataConverter.dataFormat(i * 8 - 1) + ", ");
      }
      if ( (b & 0x80) == 0x80) {
        ret += (DataConverter.dataFormat(i * 8) + ", ");
      }
    }
    if (ret.length() > 2) {
      ret = ret.substring(0, ret.length() - 2);
    }
    return ret;
  }

  /**
   * Same bit-to-port mapping as the method above, applied to the low bits of each char; the string
   * must hold at least 49 chars.
   */
  public static String getPortsList(String strBuf) {
    String ret = "";
    char[] buf = strBuf.toCharArray();
    int portID = 0;
    for (int i = 1; i < 50; i++) {
      char b = buf[i - 1];
      if ( (b & 0x01) == 0x01) {
        ret += (DataConverter.dataFormat(i * 8 - 7) + ", ");
      }
      if ( (b & 0x02) == 0x02) {
        ret += (DataConverter.dataFormat(i * 8 - 6) + ", ");
      }
      if ( (b & 0x04) == 0x04) {
        ret += (DataConverter.dataFormat(i * 8 - 5) + ", ");
      }
      if ( (b & 0x08) == 0x08) {
        ret += (DataConverter.dataFormat(i * 8 - 4) + ", ");
      }
      if ( (b & 0x10) == 0x10) {
        ret += (DataConverter.dataFormat(i * 8 - 3) + ", ");
      }
      if ( (b & 0x20) == 0x20) {
        ret += (DataConverter.dataFormat(i * 8 - 2) + ", ");
      }
      if ( (b & 0x40) == 0x40) {
        ret += (DataConverter.dataFormat(i * 8 - 1) + ", ");
      }
      if ( (b & 0x80) == 0x80) {
        ret += (DataConverter.dataFormat(i * 8) + ", ");
      }
    }
    if (ret.length() > 2) {
      ret = ret.substring(0, ret.length() - 2);
    }
    return ret;
  }

  /**
   * port string to byte
   */
  public static byte[] translate(String source) {
    byte[] ret;
    ret = new byte[49];
    for (int i = 0; i < ret.length; i++) {
      ret[i] = (byte) 0x00;
    }
    if (!source.equals("null")) {
      StringTokenizer commaToken = new StringTokenizer(source.trim(), ",");
      int bit = 0;
      int byteIndex = 0;

      while (commaToken.hasMoreTokens()) {
        String portId = commaToken.nextToken().trim();
        boolean isNum = true;
        if (portId.length() > 3) {
          continue;
        }
        char[] num = portId.toCharArray();
        for (int j = 0; j < num.length; j++) {
          if (!Character.isDigit(num[j])) {
            isNum = false;
          }
        }
        if (!isNum) {
          continue;
        }
        int port = Integer.parseInt(portId.trim());
        if (port <= 0 || port > 386) {
          continue;
        }
        else {
          bit = port % 8;
          byteIndex = port / 8;
        }
        switch (bit) {
          // A remainder of 0 means the port is the last bit of the previous byte, hence byteIndex
          // - 1.
          case 0:
            ret[byteIndex - 1] |= (byte) 0x80;
            break;
          case 1:
            ret[byteIndex] |= (byte) 0x01;
            break;
          case 2:
            ret[byteIndex] |= (byte) 0x02;
            break;
          case 3:
            ret[byteIndex] |= (byte) 0x04;
            break;
          case 4:
            ret[byteIndex] |= (byte) 0x08;
            break;
          case 5:
            ret[byteIndex] |= (byte) 0x10;
            break;
          case 6:
            ret[byteIndex] |= (byte) 0x20;
            break;
          case 7:
            ret[byteIndex] |= (byte) 0x40;
            break;
        }
      }
    }
    SnmpBits tempPort = new SnmpBits(ret);
    return ret;
  }

  /**
   * Fills the combo with the VLAN ids as strings and fills the grid for the row, with a negative
   * row treated as 0; it does not show the dialog.
   */
  public void handleCurVlanTableDoubleClick(int sleRow) {
    sleRow = (sleRow < 0) ? 0 : sleRow;
    if (vlanIndexCb.getItemCount() > 0) {
      vlanIndexCb.removeAllItems();
    }
    for (int i = 0; i < vlanAllIndex.size(); i++) {
      vlanIndexCb.addItem(vlanAllIndex.elementAt(i) + "");
    }
    setDetailsValue(Integer.parseInt(JTable1.getValueAt(sleRow, 0) + ""));

    vlanIndexCb.setSelectedItem(JTable1.getValueAt(sleRow, 0));
    Toolkit tk = Toolkit.getDefaultToolkit();
    Dimension screensize = tk.getScreenSize();
  }

  /**
   * Builds the dialog content in jPanel5: labels and fields on the left, the PVC grid in the
   * centre and OK at the bottom. Only the VLAN ID combo and the Current Status field (jTextField7)
   * stay visible; the bridging, flood and broadcast labels and fields are hidden. It also adds
   * Enter-key handling to the refresh and details buttons.
   */
  private void jbInit() throws Exception {
    border1 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                               new Color(165, 163, 151));
    border2 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                               new Color(165, 163, 151));
    border3 = BorderFactory.createLineBorder(new Color(155, 155, 155), 1);
    border4 = BorderFactory.createLineBorder(new Color(127, 157, 185), 1);
    border5 = BorderFactory.createLineBorder(new Color(127, 157, 185), 1);
    border6 = BorderFactory.createLineBorder(new Color(174, 175, 175), 1);
    jLabel21.setText("Flood Support Status: ");
    jLabel19.setText("Current Status: ");
    jPanel4.setLayout(gridLayout2);
    jLabel20.setText("Full Bridging Status: ");
    jTextField5.setVisible(false);
    jTextField6.setVisible(false);
    jTextField8.setVisible(false);
    jLabel20.setVisible(false);
    jLabel21.setVisible(false);
    jLabel22.setVisible(false);
    jTextField5.setEditable(false);
    jTextField5.setText("");
    jLabel18.setText("VLAN ID: ");
    jPanel7.setPreferredSize(new Dimension(240, 10));
    jPanel7.setLayout(gridBagLayout3);
    jTextField6.setEditable(false);
    jTextField6.setText("");
    jPanel6.setRequestFocusEnabled(true);
    jButton1.setText("OK");
    jButton1.addKeyListener(new CurrentVLAN_jButton1_keyAdapter(this));
    jButton1.addActionListener(new CurrentVLAN_jButton1_actionAdapter(this));
    jLabel22.setText("Bcast Support Status: ");
    jTextField7.setEditable(false);
    jTextField7.setText("");
    jPanel8.setLayout(borderLayout3);
    jPanel8.setRequestFocusEnabled(true);
    jPanel5.setLayout(borderLayout2);
    jTextField8.setEditable(false);
    jTextField8.setText("");
    refreshBtn.addKeyListener(new CurrentVLAN_refreshBtn_keyAdapter(this));
    detailsBtn.addKeyListener(new CurrentVLAN_detailsBtn_keyAdapter(this));
    jPanel5.add(jPanel6, BorderLayout.SOUTH);
    jPanel6.add(jButton1, null);
    jPanel5.add(jPanel8, BorderLayout.CENTER);
    jPanel8.add(jPanel7, BorderLayout.WEST);
    jPanel7.add(jLabel18,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(30, 5, 10, 5), 0, 0));
    jPanel7.add(jLabel19,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(5, 5, 5, 5), 0, 0));
    jPanel7.add(jLabel20,
                new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(5, 5, 5, 5), 0, 0));
    jPanel7.add(jLabel21,
                new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(5, 5, 5, 5), 0, 0));
    jPanel7.add(jLabel22,
                new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(10, 5, 30, 5), 0, 0));
    jPanel7.add(vlanIndexCb,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(30, 5, 10, 5), 0, 0));
    jPanel7.add(jTextField7,
                new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(10, 5, 10, 5), 0, 0));
    jPanel7.add(jTextField6,
                new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(10, 5, 10, 5), 0, 0));
    jPanel7.add(jTextField5,
                new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(10, 5, 10, 5), 0, 0));
    jPanel7.add(jTextField8,
                new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(10, 5, 30, 5), 0, 0));
    jPanel8.add(jPanel4, BorderLayout.CENTER);
    jPanel4.add(jScrollPane9, null);
    jScrollPane9.add(jTable1, null);
  }

  void okBtn_actionPerformed(ActionEvent e) {
    detailsDlg.setVisible(false);
  }

  /**
   * The event's new value must be a Boolean; true starts a fresh walk through customInit.
   */
  public void propertyChange(PropertyChangeEvent evt) {
    if ( ( (Boolean) evt.getNewValue()).booleanValue()) {
      customInit(null);
    }
  }

  /**
   * Keeps the component at least 800 by 460, the same size the dialog is given when created.
   */
  void detailsDlg_componentResized(ComponentEvent e) {
    Component temp = e.getComponent();
    temp.setSize(new Dimension(temp.getSize().width < 800 ? 800 :
                               temp.getSize().width,
                               temp.getSize().height < 460 ? 460 :
                               temp.getSize().height));
  }

  void jButton1_actionPerformed(ActionEvent e) {
    detailsDlg.setVisible(false);
  }

  /**
   * Enter on the focused, enabled refresh button does what a click does. Disabling both buttons
   * keeps them off until run re-enables them at the end of the walk.
   */
  public void refreshBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.hasFocus() &&
        refreshBtn.isEnabled()) {
      JTable1.clearSelection();
      detailsBtn.setEnabled(false);
      refreshBtn.setEnabled(false);
      JTable1.revalidate();
      tableModel.refresh();
    }
  }

  /**
   * Opens the dialog only while a row is selected.
   */
  public void detailsBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && detailsBtn.hasFocus() &&
        detailsBtn.isEnabled() && JTable1.getSelectedRow() >= 0) {
      showDetailsDlg();
    }
  }

  public void jButton1_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && jButton1.hasFocus() &&
        jButton1.isEnabled()) {
      jButton1_actionPerformed(null);
    }
  }

  static class refreshBtn_refreshBtn_conn extends MouseAdapter implements
      Serializable {
    private final VlanCurrentState owner;
    refreshBtn_refreshBtn_conn(VlanCurrentState owner) {
      this.owner = owner;
    }

    /**
     * Clears the selection first so the details button, which the selection listener controls,
     * stays off during the walk.
     */
    public void mouseClicked(MouseEvent e) {
      owner.JTable1.clearSelection();
      owner.detailsBtn.setEnabled(false);
      owner.refreshBtn.setEnabled(false);
      owner.JTable1.revalidate();
      owner.tableModel.refresh();
    }
  }

  static class detailsBtn_detailsBtn_conn extends MouseAdapter implements
      Serializable {
    private final VlanCurrentState owner;
    detailsBtn_detailsBtn_conn(VlanCurrentState owner) {
      this.owner = owner;
    }

    public void mouseClicked(MouseEvent e) {
      if (owner.JTable1.getSelectedRow() >= 0) {
        owner.showDetailsDlg();
      }
    }
  }

  static class CurrentVlanTable_mouseAdapter extends MouseAdapter {
    VlanCurrentState adaptee;
    private final VlanCurrentState owner;
    CurrentVlanTable_mouseAdapter(VlanCurrentState owner, VlanCurrentState adaptee) {
      this.owner = owner;
      this.adaptee = adaptee;
    }

    /**
     * In single-selection mode, adding the clicked row replaces the selection, so showDetailsDlg
     * opens on the row that was double-clicked.
     */
    public void mouseClicked(MouseEvent e) {
       if (e.getClickCount() >= 2) {
          int rowIndex = owner.JTable1.rowAtPoint(e.getPoint());
         owner.JTable1.addRowSelectionInterval(rowIndex,rowIndex);
          owner.showDetailsDlg();
       }

    }
  }

  /**
   * Renders each header as a centred label whose tooltip is the model's tip text for that column.
   */
  static class TipHeaderCellRenderer extends JLabel
      implements TableCellRenderer {
    AbstractTableModel tableModel;
    private final VlanCurrentState owner;
    public TipHeaderCellRenderer(VlanCurrentState owner,AbstractTableModel tableModel) {
      this.owner = owner;
      this.tableModel = null;
      this.tableModel = tableModel;
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus, int row,
                                                   int column) {
      setBorder(UIManager.getBorder("TableHeader.cellBorder"));
      setFont(new java.awt.Font("SansSerif", 0, 12));
      setText(value.toString());
      setHorizontalAlignment(SwingConstants.CENTER);
      if (tableModel instanceof CurrentVLANTableModel) {
        setToolTipText( ( (CurrentVLANTableModel) tableModel).getColumnTipText(
            column));
      }
      return this;
    }
  }

  /**
   * The db field holds one Vector per VLAN: the id string, the egress and untagged Bridge lists,
   * then the four status labels. Rows are appended and cleared on the event thread, and every read
   * or clear holds db's lock.
   */
  static class CurrentVLANTableModel extends AbstractTableModel implements
      Runnable {
    private String[] columnName;
    private String[] columnTipText;
    private String[] oidGroup = null;
    /**
     * Equals the first column's prefix without its trailing dot; the walk stops once the first
     * column's next OID no longer starts with it.
     */
    private String rootoid = ".1.3.6.1.4.1.3646.1300.8.1.3.9.1.2";
    private Vector db = new Vector();
    private Thread thisThread = null;
    private final VlanCurrentState owner;
    public CurrentVLANTableModel(VlanCurrentState owner) {
      this.owner = owner;
      columnName = new String[] {
          "VLAN ID", "Egress Ports", "Untagged Ports", "Status",
          "Full Bridging Status",
          "Flood Support Status", "Bcast Support Status"};
      columnTipText = new String[] {
          "The VLAN-ID or other identifier referring to this VLAN",
          "The set of ports which are transmitting traffic for this VLAN as" +
          " either tagged or untagged frames",
          "The set of ports which are transmitting traffic for this VLAN as" +
          " untagged frames",
          "This object indicates the status of this entry",
          "This specifies the state of full bridging for the Vlan",
          "This tells if the flooding shall be done for unknown unicast" +
          " packets for this vlan or not",
          "This tells if the broadcast shall be done for this vlan or not"
      };
      // The six column OIDs are in the same order as model columns 1 to 6; the index branches in
      // getDataFromDevice depend on this order.
      oidGroup = new String[] {
          ".1.3.6.1.4.1.3646.1300.8.1.3.9.1.2.",
          ".1.3.6.1.4.1.3646.1300.8.1.3.9.1.3.",
          ".1.3.6.1.4.1.3646.1300.8.1.3.9.1.4.",
          ".1.3.6.1.4.1.3646.1300.8.1.3.9.1.5.",
          ".1.3.6.1.4.1.3646.1300.8.1.3.9.1.6.",
          ".1.3.6.1.4.1.3646.1300.8.1.3.9.1.7."
      };
    }

    public String getColumnTipText(int col) {
      return columnTipText[col];
    }

    public int getRowCount() {
      int ret = 0;
      if (db != null) {
        synchronized (db) {
          ret = db.size();
        }
      }
      return ret;
    }

    public int getColumnCount() {
      return columnName.length;
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
      Object ret = null;
      if (db != null) {
        synchronized (db) {
          ret = ( (Vector) db.get(rowIndex)).get(columnIndex);
        }
      }
      return ret;
    }

    /**
     * Every column reports String.class, because this returns the class of the column name.
     */
    public Class getColumnClass(int columnIndex) {
      return columnName[columnIndex].getClass();
    }

    public String getColumnName(int column) {
      return columnName[column];
    }

    /**
     * Any walk still running is stopped before a new one starts, so two walks never fill db at
     * the same time.
     */
    public void start() {
      if (thisThread != null) {
        if (thisThread.isAlive()) {
          thisThread.stop();
        }
      }
      thisThread = null;
      thisThread = new Thread(this);
      thisThread.start();
    }

    /**
     * The old walk is stopped first; the clear and its event then run on the event thread, queued
     * ahead of the new walk's rows, so the table is empty until new rows arrive.
     */
    public void refresh() {
      start();
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          if (db != null) {
            synchronized (db) {
              db.clear();
            }
          }
          fireTableDataChanged();
        }
      });
    }

    /**
     * Runs on the walk thread. After a complete walk it loads the PVC map and shows an error when
     * that fails. After a failed walk it disables details. Refresh is re-enabled and the cursor
     * restored in every case.
     */
    public void run() {
      owner.setBusyCursor();

      if (getDataFromDevice()) {
        if (!getPVCsFromDB()) {
          SNMPUtil.showStatus(UIUtil.getWindow(owner.Top), "QUERY Database Result",
                              "Get the value failed, please refresh PVC first!",
                              JOptionPane.ERROR_MESSAGE);
        }
        else {
          owner.detailsBtn.setEnabled(true);
        }
      }
      else {
        owner.detailsBtn.setEnabled(false);
      }
      owner.refreshBtn.setEnabled(true);
      owner.JTable1.revalidate();

      owner.setNormalCursor();
    }

    /**
     * Queries "AMAPVC" objects whose neName equals the HOST parameter and maps each kept record's
     * bridge index to a new Bridge. Returns false when the API is missing, when no records come
     * back, or on any exception; it returns true even if every record fails the status filter.
     */
    private boolean getPVCsFromDB() {
      if (userDbApi == null) {
        logger.fatal("userDbApi == null");
        return false;
      }

      if (owner.bridgeIndex2Bridge == null) {
        owner.bridgeIndex2Bridge = new Hashtable();
      }
      else {
        owner.bridgeIndex2Bridge.clear();
      }

      Vector vec = new Vector();
      Properties condition = new Properties();
      condition.setProperty("neName", owner.getParameter("HOST"));
      try {
        vec = userDbApi.getObjects("AMAPVC", condition);
        if (vec == null || vec.size() == 0) {
          return false;
        }
        String rowKey = null;
        Object ol = null;
        for (int i = 0; i < vec.size(); i++) {
          AMAPVC pvc = (AMAPVC) vec.elementAt(i);
          if (pvc.getStatus() <= 2) { // used status is suspend or used

            Bridge bridge = new Bridge(pvc.getPortIndex(),
                                       pvc.getBridgeIndex(),
                                       pvc.getVpi(), pvc.getVci());

            owner.bridgeIndex2Bridge.put(new Integer(pvc.getBridgeIndex()),
                                         bridge);
          }
        }

        return true;
      }
      catch (Exception e) {
        e.printStackTrace();
        logger.fatal(e);
      }

      return false;
    }

    /**
     * Get all PVC name for passin Bridges.
     *
     * @param bridges Vector of Integer bridge indexes
     * @return the PVC names separated by "; ", or "" if none are known
     */
    private String getBridgePVCs(Vector bridges) {
      String pvcList = "";

      int portIndex = 0;
      String vpi = "";
      Bridge bridge = null;

      Enumeration e = bridges.elements();
      while (e.hasMoreElements()) {
        Integer iBridgeIndex = (Integer) e.nextElement();
        bridge = (Bridge) owner.bridgeIndex2Bridge.get(iBridgeIndex);

        if (bridge != null) {
          String pvcName = bridge.getPortPVC();
          pvcList = pvcList + pvcName + "; ";
        }
      }

      return (pvcList.length() > 2) ?
          pvcList.substring(0, pvcList.length() - 2) : "";
    }

    /**
     * The flag hasMoreRows becomes true only when the walk passes the end of the table, so a true
     * result means a complete walk. Each response's OIDs become the next request's OIDs. The VLAN
     * id is the last OID component of column 0, for example "5" from an OID ending ".5". A null
     * response shows a timeout or failure message and returns false, and an exception also returns
     * false.
     */
    public boolean getDataFromDevice() {
      if (owner.vlanAllIndex.size() > 0) {
        owner.vlanAllIndex.clear();
      }
      int errorStatus = 0;
      int errorIndex = 0;
      boolean hasMoreRows = false;
      try {
        SnmpOID[] currentOIDs = new SnmpOID[oidGroup.length];

        for (int i = 0; i < oidGroup.length; i++) {
          currentOIDs[i] = new SnmpOID(oidGroup[i]);
        }
        while (!hasMoreRows) {
          SnmpVarBind[] response = (SnmpVarBind[]) owner.snmpUtil.queryValues(
              currentOIDs, SNMPUtil.QUERY_TYPE_MULTI_NEXT);
          if (response != null) {
            if (response[0].getObjectID().toString().startsWith(rootoid)) {
             Vector rows = new Vector();
              String vlanId = response[0].getObjectID().toString();
              vlanId = vlanId.substring(vlanId.lastIndexOf(".") + 1);
              owner.vlanAllIndex.addElement(vlanId); // remember the vlan id
              rows.add(vlanId);
              for (int idx = 0; idx < response.length; idx++) {
                currentOIDs[idx] = response[idx].getObjectID();
                if (response[idx] != null) {
                  if (idx == 0) { // egress ports
                    rows.add(new VlanBridges(response[ idx]).getBridges());
                  }
                  else if (idx == 1) { // untagged ports
                    rows.add(new VlanBridges(response[ idx]).getBridges());
                  }
                  else if (idx == 2) { // current status
                    // Status columns arrive as integers and are stored as the labels from
                    // translate; a code outside the known set is stored as "".
                    rows.add(translate("CurrentStatus",
                                            Integer.parseInt(response[ idx].getVariable().toString())));
                  }
                  else if (idx == 3) { // Full Bridging status
                    rows.add(translate("FullBridgingStatus",
                        Integer.parseInt(response[idx].getVariable().toString())));
                  }
                  else if (idx == 4) { // flood status
                    rows.add(translate("FloodSupportStatus",
                        Integer.parseInt(response[idx].getVariable().toString())));
                  }
                  else if (idx == 5) { // bcast status
                    rows.add(translate("BcastSupportStatus",
                        Integer.parseInt(response[idx].getVariable().toString())));
                  }
                }
              }
              // Pads a short response with nulls so every row keeps one entry per model column.
              if (response.length < oidGroup.length) {
                for (int idx = response.length; idx < oidGroup.length;
                     idx++) {
                  rows.add(null);
                }
              }
              // Rows are added on the event thread, where the table reads them, and the table is told.
              SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                  db.add(rows);
                  fireTableRowsInserted(db.size() - 1, db.size() - 1);
                  owner.JTable1.revalidate();
                }
              });
            }
            else {
              hasMoreRows = true;
            }
          }
          else {
            if (owner.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                SNMPUtil.showStatus(UIUtil.getWindow(owner.Top), "QUERY Result",
                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                        JOptionPane.ERROR_MESSAGE);
          }
            else {
                SNMPUtil.showStatus(UIUtil.getWindow(owner.Top), "QUERY Result",
                        "Get the value failed!",
                        JOptionPane.ERROR_MESSAGE);
            }
            return hasMoreRows;
          }
        }
        return hasMoreRows;

      }
      catch (Exception e) {
        System.err.println("Snmp Get Failed!");
        return hasMoreRows;
      }
    }
  }
}
