/*
 * Shows the SNMP communities stored on a device in a table, and lets the user add, delete, refresh
 * and commit them over SNMP. customInit (or propertyChange with true) hands the ParameterObject to
 * the shared SNMPUtil, disables the buttons and makes SnmpCommTableModel walk the community table
 * on a background thread. It also starts two more threads that collect the communities used by the
 * host and trap tables into hostCommUsed and trapCommUsed. Add and Delete send SNMP sets through
 * miniDslamUtil, which reports back to setResult because this panel is its ConfigResultListener. A
 * successful set reloads the table; a failed one shows a dialog.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.beans.text.NumericTextField;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.DataConverter;
import com.evderel.ems.ipdslam.client.common.util.MibParams;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;

public class SnmpCommunityCfg extends JPanel implements CustomInterface, ParameterChangeListener, ConfigResultListener, PropertyChangeListener, ListSelectionListener{
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JTable jTable1 = new JTable();
  JButton refreshBtn = new JButton();
  JButton addBtn = new JButton();
  Border border1;
  JButton deleteBtn = new JButton();
  JButton commitBtn = new JButton();
  JFrame cfgFrame = null;
  ParameterObject po = new ParameterObject();
  Applet applet = null;
  private SNMPUtil miniDslamUtil = null;
  private boolean registered = false;
  private boolean debug = false;
  private SnmpCommTableModel tableModel = null;
  /**
   * Names from the last table load, filled by getDataFromDevice; Add checks it to reject
   * duplicates and Delete checks it to reject unknown names.
   */
  private Vector communities = new Vector();//Save Community in device
  /**
   * Filled asynchronously by getHostCommunity and getTrapCommunity; Delete refuses any name found
   * in either list, so they must be loaded before that check can block anything.
   */
  Vector hostCommUsed=new Vector();//Get Community used by snmp host
  Vector trapCommUsed=new Vector();//Get Community used by snmp trap comm

  /**
   * Cap on rows; addBtn_actionPerformed refuses to add once currCOMMNum reaches it.
   */
  private static final int MAX_COMMUNITY_NUMBER = 8;
  /**
   * Reset to zero at the start of each table load and incremented once per row read from the
   * device.
   */
  private int currCOMMNum = 0; //current number of snmp communities

  JScrollPane jScrollPane1 = new JScrollPane();
  BorderLayout borderLayout3 = new BorderLayout();

  JLabel jLabel3 = new JLabel();
  JTextField communityTf = new JTextField();
  JLabel jLabel4 = new JLabel();
  JComboBox accessCb = new JComboBox();
  FlowLayout flowLayout1 = new FlowLayout();
  public SnmpCommunityCfg() {
    try {
      init();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public SnmpCommunityCfg(Applet applet) {
    this.applet = applet;

    try {
      init();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * jbInit must run before setDefaultValue, because setDefaultValue puts a new JTable into the
   * scroll pane and fills the access combo that jbInit has already placed.
   */
  public void init() {
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    setDefaultValue();
  }

  /**
   * Builds the layout: the table in a scroll pane in the centre, and the input fields and buttons
   * in a flow row at the bottom; each button gets both an action adapter and an Enter-key adapter.
   */
  void jbInit() throws Exception {
    border1 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                               new Color(165, 163, 151));
    this.setLayout(borderLayout1);
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new SnmpCommunityCfg_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new SnmpCommunityCfg_refreshBtn_actionAdapter(this));
    addBtn.setText("Add");
    addBtn.addKeyListener(new SnmpCommunityCfg_addBtn_keyAdapter(this));
    addBtn.addActionListener(new SnmpCommunityCfg_addBtn_actionAdapter(this));
    jPanel1.setBorder(border1);
    jPanel1.setLayout(borderLayout3);
    jPanel2.setBorder(border1);
    deleteBtn.setToolTipText("");
    deleteBtn.setText("Delete");
    deleteBtn.addKeyListener(new SnmpCommunityCfg_deleteBtn_keyAdapter(this));
    deleteBtn.addActionListener(new SnmpCommunityCfg_deleteBtn_actionAdapter(this));
    commitBtn.setText("Commit");
    commitBtn.addKeyListener(new SnmpCommunityCfg_commitBtn_keyAdapter(this));
    commitBtn.addActionListener(new SnmpCommunityCfg_commitBtn_actionAdapter(this));
    jLabel3.setText("Access Permision: ");
    communityTf.setText("jTextField1");
    jLabel4.setText("Community: ");
    communityTf.setPreferredSize(new Dimension(100,25));
    communityTf.setText("");
    accessCb.setMinimumSize(new Dimension(25, 20));
    accessCb.setPreferredSize(new Dimension(100,25));
    accessCb.setPopupVisible(false);
    this.add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1, null);
    this.add(jPanel2,  BorderLayout.SOUTH);
    jPanel2.add(jLabel4, null);
    jPanel2.add(communityTf, null);
    jPanel2.add(jLabel3, null);
    jPanel2.add(accessCb, null);
    jPanel2.add(addBtn, null);
    jPanel2.add(deleteBtn, null);
    jPanel2.add(refreshBtn, null);
    jPanel2.add(commitBtn, null);
    jPanel2.setLayout(flowLayout1);
  }
  private Thread trapCommThread;
  private Thread hostCommThread;
  /**
   * Stops listening to the ParameterObject and stops any host or trap walk that is still running.
   */
  @Override
  public void destroy() {
    if (po != null) {
      po.removeParameterChangeListener(this);
    }
    if(trapCommThread!= null && trapCommThread.isAlive()){
       trapCommThread.stop();
    }
    if (hostCommThread!= null && hostCommThread.isAlive()) {
      hostCommThread.stop();
    }
  }

  public void parameterChanged(ParameterObject parameterobject) {

  }

  @Override
  public void setParameterObject(ParameterObject parameterobject) {
    this.po = parameterobject;
    initializeParameters();
  }

  /**
   * Called by SNMPUtil when an add or delete set completes. A timeout gets its own message, and
   * any other failure shows the per-variable result. Success reloads the table. The busy cursor
   * set by the action methods is cleared here in either case.
   */
  @Override
  public void setResult(ConfigResultEvent event) {
    Vector v = SNMPUtil.getConfigResult(event);
    boolean ret = SNMPUtil.isConfigSuccess(v);
    if (!ret) { //operation failed
      if (SNMPUtil.isTimeOut(v)) {
        SNMPUtil.showStatus(UIUtil.getWindow(this), "Configuration Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            0);
      }
      else {
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), v);
      }
    }
    else { //operation success
      jTable1.revalidate();
      tableModel.refresh();
    }
    setNormalCursor();
  }

  /**
   * The applet argument is ignored. The shared util gets the current ParameterObject, the buttons
   * stay disabled until the table load succeeds, and the host and trap usage lists are reloaded
   * along with it.
   */
  @Override
  public void customInit(Applet applet) {
    miniDslamUtil.setParameterObject(po);
    jTable1.revalidate();
    setBtnState(false);
    tableModel.refresh();
    this.getTrapCommunity();
    this.getHostCommunity();
  }

  /**
   * The properties are passed on only when a ParameterObject exists; otherwise they are dropped.
   */
  @Override
  public void setProperties(Properties prop){
    if(po!=null){
      po.setParameters(prop);
    }

  }

  /**
   * The event's new value must be a Boolean. True reloads everything through customInit, and false
   * only disables the buttons.
   */
  @Override
  public void propertyChange(PropertyChangeEvent evt){
    boolean enabled = ((Boolean)evt.getNewValue()).booleanValue();
    if(enabled){
      customInit(null);
    }else{
      setBtnState(enabled);
    }
  }

  /**
   * Stand-alone test harness that shows the panel in a frame with debug on and lets SNMPUtil set
   * it up for testing.
   */
  public static void main(String[] args){
    SnmpCommunityCfg custom = new SnmpCommunityCfg();
    custom.setDebug(true);
    JFrame f = new JFrame();
    f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    f.getContentPane().add(custom,BorderLayout.CENTER);
    f.pack();
    f.setVisible(true);
    SNMPUtil.initForTest(custom);
  }

  /**
   * Registers the panel for change notices from the ParameterObject; destroy removes it again.
   */
  private void initializeParameters() {
    if (po != null) {
      po.addParameterChangeListener(this);
    }
  }

  //--------------------------------------------------------------------------
  //Set default properties and values
  //--------------------------------------------------------------------------
  public void setDefaultValue() {

    // The order of these items matters: addBtn_actionPerformed sends the selected index plus one,
    // so "Read Only" goes as 1 and "Read-Write" as 2.
    accessCb.addItem("Read Only");
    accessCb.addItem("Read-Write");
    miniDslamUtil = new SNMPUtil(applet);
    UIUtil.setAllComponentFont(this);
    miniDslamUtil.removeConfigResultListener();
    miniDslamUtil.setConfigResultListener(this);
    tableModel = new SnmpCommTableModel(this);
    // This replaces the JTable that jbInit put into the viewport, so the selection listener and
    // renderers are attached to the table that is actually shown.
    jTable1 = new JTable(tableModel);
    jTable1.getSelectionModel().addListSelectionListener(this);
    jScrollPane1.getViewport().add(jTable1);
    for(int i=0;i<jTable1.getColumnCount();i++){
      jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
     }
  }

  /**
   * Set debug mode. If debug mode is enabled, it will print some information
   * that is only useful for debugging.
   */
  public void setDebug(boolean debug){
    this.debug = debug;
    SNMPUtil.setDebug(debug);
  }
  //--------------------------------------------------------------------------
  // Set the state of buttons depend on connection state
  //--------------------------------------------------------------------------
  public void setBtnState(boolean connected) {
    // When connected, Refresh, Commit and Add are enabled. The community cap is enforced when Add
    // is clicked, not here. Delete is only ever disabled here; valueChanged enables it when a row
    // is selected.
    refreshBtn.setEnabled(connected);
    commitBtn.setEnabled(connected);
    addBtn.setEnabled(connected);

    if (connected) {
      if (currCOMMNum < MAX_COMMUNITY_NUMBER) {
        addBtn.setEnabled(true);
      }
    }
    else {
        addBtn.setEnabled(false);
    }
    if (!connected) {
      deleteBtn.setEnabled(connected);
    }
  }


  public void setBusyCursor() {
    this.setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor() {
    this.setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Find all NumericTextField components
   */
  public Vector getNumericTextField(JPanel jp) {
    // Searches nested JPanels depth-first and returns the NumericTextField instances in component
    // order; an empty panel gives an empty Vector.
    Vector v = new Vector();
    int count = jp.getComponentCount();
    for (int i = 0; i < count; i++) {
      Component c = jp.getComponent(i);
      if (c instanceof NumericTextField) {
        v.add((NumericTextField) c);
      }
      else if (c instanceof JPanel) {
        v.addAll(getNumericTextField( (JPanel) c));
      }
    }
    return v;
  }

  /**
   * Split an OID suffix into the host part (its first four components)
   * and the community part (the rest).
   */
  public String[] getHostAndCommunity(String fullString){
    String[] str = new String[2];
    String community = fullString;
    for(int i=0;i<4;i++){
      community = community.substring(community.indexOf('.')+1);
    }
    str[1] = community;
    str[0] = fullString.substring(0,fullString.indexOf(community)-1);
    return str;
  }
      //------------------------------------------------------------------------
      /**
       * Get Snmp community(s) used by snmp host .
       * This will be done in a separate thread.
       */
      public void getHostCommunity() {
        // Any walk still running is stopped first, so only one host walk fills hostCommUsed at a
        // time.
        if(hostCommThread != null && hostCommThread.isAlive())
          hostCommThread.stop();
          hostCommThread = new Thread(){

            @Override
            public void run(){
              try {
                // The thread uses its own SNMPUtil, so these queries do not go through
                // miniDslamUtil or its result listener.
                hostCommUsed.clear();
                SNMPUtil util = new SNMPUtil(applet);
                util.setParameterObject(po);
                String rootOID = ".1.3.6.1.4.1.3646.1300.8.1.7.10.1.3.";
                boolean isFinished = false;
                SnmpOID[] oids = {new SnmpOID(rootOID)};
                while (!isFinished) {
                  SnmpVarBind[] varbinds = (SnmpVarBind[]) util.queryValues(oids,
                      SNMPUtil.QUERY_TYPE_MULTI_NEXT);

                 if (varbinds == null) {
                   isFinished = true;
                   System.out.println("Internal Error: Getting " +
                                      po.getParameter("ManagedObjectName") +
                        " communities failed");
                    return;
                  }

                  // Each MULTI_NEXT reply moves the walk forward to the returned OID. The walk
                  // ends at the first reply outside rootOID. The index after the root is split by
                  // getHostAndCommunity, and only its community part is decoded into a name and
                  // stored once.
                  if (varbinds[0].getObjectID().toString().startsWith(rootOID)) {
                    String oid = varbinds[0].getObjectID().toString();
                    oids[0] = new SnmpOID(oid);
                    String newoid = oid.replaceFirst(rootOID,"");
                    String comm = DataConverter.getCommunityName(getHostAndCommunity(newoid)[1]);
                    if(!hostCommUsed.contains(comm)){
                      hostCommUsed.addElement(comm);
                    }
                  }
                  else {
                    isFinished = true;
                  }
                }
              }
              catch (Exception e) {
                e.printStackTrace();
              }
            }
          };
         hostCommThread.start();
        }

      /**
       * Get Snmp community(s) used by snmp trap comm.
       * This will be done in a separate thread.
       */
      public void getTrapCommunity() {
        // Same walk pattern as getHostCommunity, but over the trap table, and the stored names
        // come from the variable values rather than from the OID index.
        if (trapCommThread != null && trapCommThread.isAlive()) {
          trapCommThread.stop();
        }
        trapCommThread= new Thread() {
          @Override
          public void run() {
            try {
              trapCommUsed.clear();
              SNMPUtil util = new SNMPUtil(applet);
              util.setParameterObject(po);
              String rootOID = ".1.3.6.1.4.1.3646.1300.8.1.7.12.1.3.";
              boolean isFinished = false;
              SnmpOID[] oids = {new SnmpOID(rootOID)};
              while (!isFinished) {
                SnmpVarBind[] varbinds = (SnmpVarBind[]) util.queryValues(oids,
                    SNMPUtil.QUERY_TYPE_MULTI_NEXT);
                if (varbinds == null) {
                  isFinished = true;
                  // A null reply ends the loop through isFinished whatever the error. The timeout
                  // check only makes the return happen sooner.
                  System.out.println("Get Snmp Host Community Failed");
                  if(util.getLastErrorCode() == SNMPUtil.TIMEOUT)
                    return;
                }
                else if (varbinds[0].getObjectID().toString().startsWith(rootOID)) {
                  String oid = varbinds[0].getObjectID().toString();
                  oids[0] = new SnmpOID(oid);
                  // Here the community name is the returned value itself; duplicates are skipped.
                  String newoid = varbinds[0].getVariable().toString();
                  if (!trapCommUsed.contains(newoid)) {
                    trapCommUsed.addElement(newoid);
                  }
                }
                else {
                  isFinished = true;
                }
              }
            }
            catch (Exception e) {
              System.err.println("Snmp Get Failed!");
              e.printStackTrace();
            }
          }
        };
        trapCommThread.start();
      }

  /**
   * Header renderer that draws a centred label and takes its tooltip from
   * SnmpCommTableModel.getColumnTipText when the model is of that type.
   */
  static class TipHeaderCellRenderer extends JLabel implements TableCellRenderer {
    AbstractTableModel tableModel;
    public TipHeaderCellRenderer(SnmpCommunityCfg sc, AbstractTableModel tm) {
      super();
      tableModel = null;
      tableModel = tm;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
                                                  boolean isSelected,
                                                  boolean hasFocus, int row,
                                                  int column) {
      setBorder(UIManager.getBorder("TableHeader.cellBorder"));
      setFont(new Font("SansSerif", Font.PLAIN, 12));
      setText(value.toString());
      setHorizontalAlignment(SwingConstants.CENTER);
      if (tableModel instanceof SnmpCommTableModel) {
        setToolTipText( ( (SnmpCommTableModel) tableModel).getColumnTipText(
            column));
      }
      return this;
    }
  }
  //INNER CLASSES
  /**
   * Table model listing the SNMP communities configured on the device
   */
  static class SnmpCommTableModel
      extends AbstractTableModel implements Runnable {
    /**
     * Rows are two-element Vectors holding the community name and the access text. They are built
     * by getDataFromDevice on the model's own thread, so readers synchronize on db.
     */
    private String[] columnName;
    private String oid;
    private String rootOid;
    private Vector db; //database
    private Thread thisThread;
    private String[] columnTipText;
    private final SnmpCommunityCfg owner;
    public SnmpCommTableModel(SnmpCommunityCfg sc) {
      super();
      owner = sc;
      columnName = new String[] {
          "Snmp Community", "Access Permission"};
      oid = null; // "row index" oid

      rootOid = ".1.3.6.1.4.1.3646.1300.8.1.7.11.1.2.";
      db = new Vector();

      thisThread = null;
      columnTipText = new String[] {
          "This object provides the Community name used by the manager for SNMP operations.",
          "This specifies the access permissions given to managers with this community name. ro implies Read Only permissions and rw implies Read-Write permissions."
      };
      oid = new String(rootOid);
    }

    public String getColumnTipText(int index) {
      return columnTipText[index];
    }

    @Override
    public int getRowCount() {
      // Locks db so a row count taken from the Swing thread is not read while the loader thread
      // changes the list.
      synchronized (db) {
        return db.size();
      }
    }

    @Override
    public int getColumnCount() {
      return columnName.length;
    }

    @Override
    public Object getValueAt(int row, int col) {
      // Returns the column entry of the row Vector; row and col must be within range, or Vector
      // throws.
      synchronized (db) {
        return ( (Vector) db.get(row)).get(col);
      }

    }

    @Override
    public void setValueAt(Object value, int row, int col) {
      ( (Vector) db.get(row)).set(col, value);
    }

    /**
     * The column names are Strings, so this returns String.class for both columns.
     */
    @Override
    public Class getColumnClass(int col) {
      return columnName[col].getClass();
    }

    @Override
    public String getColumnName(int col) {
      return columnName[col];
    }

    /**
     * Clears the rows under the lock, then starts a fresh load, which stops any load already
     * running.
     */
    public void refresh() {
       synchronized (db) {
         db.clear();
       }
      start();
    }

    /**
     * At most one loader thread runs at a time: any live one is stopped before a new thread
     * running this model starts.
     */
    public void start() {
       if (thisThread != null && thisThread.isAlive()) {
         thisThread.stop();
       }
        thisThread = null;
        thisThread = new Thread(this);
        thisThread.start();
    }

    /**
     * Will be run in separate thread
     */
    @Override
    public void run() {
      // The cursor stays busy and the text field is emptied while the walk runs. If the walk
      // fails, the buttons other than Refresh keep the state they had, which is disabled after
      // customInit or a refresh.
      owner.setBusyCursor();
      owner.communityTf.setText(null);
      boolean success = getDataFromDevice();
      //Enable button
      if(success)
        owner.setBtnState(true);

      // Refresh is enabled even after a failed load so the user can retry; clearing the selection
      // also disables Delete through valueChanged.
      owner.refreshBtn.setEnabled(true);
      // clean the selected table
      owner.jTable1.clearSelection();
      owner.setNormalCursor();
    }

    /**
     * Walks the community table with repeated MULTI_NEXT queries starting at rootOid. It returns
     * true only when a reply leaves the subtree, meaning the walk ended normally. It returns false
     * on a null reply or an exception, and rows read up to that point stay in db.
     */
    public boolean getDataFromDevice() {
      int row = 0;
      int col = 0;
      owner.currCOMMNum = 0;
      owner.communities.clear();
      boolean isFinished = false;
      try {
        SnmpOID[] oids = {
            new SnmpOID(oid)};
        while (! (isFinished)) {
          SnmpVarBind[] varbinds = (SnmpVarBind[]) owner.miniDslamUtil
              .queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI_NEXT);

          // No reply: a timeout shows its own message, and any other error shows the util's last
          // error text; isFinished is still false here, so the load counts as failed.
          if (varbinds == null) {
            if(owner.miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
              SNMPUtil.showStatus(UIUtil.getWindow(owner.jPanel1), "Query Result",
                                  "Time out. Maybe device is unreachable or SNMP community is read only.",
                                  0);
              else
            SNMPUtil.showStatus(UIUtil.getWindow(owner.jPanel1), "Query Result",
                                owner.miniDslamUtil.getLastErrorString(),
                                0);
            return isFinished;
          }
          // The OID index after rootOid is decoded into the community name, and the returned
          // integer picks the access text from MibParams.commAccess. Each such row is added to db,
          // communities and currCOMMNum.
          if (varbinds[0].getObjectID().toString().startsWith(this.rootOid)) {
            String id = varbinds[0].getObjectID().toString();
            oids[0] = new SnmpOID(id);
            id = id.replaceFirst(rootOid, "");
            String s = DataConverter.getCommunityName(id);
            owner.communities.add(s);
           Vector aRow = new Vector();
           aRow.addElement(s);
           int in = Integer.parseInt(varbinds[0].getVariable().toString());
           aRow.addElement(MibParams.commAccess[in]);
           this.db.add(aRow); //add this row with data to db
           owner.currCOMMNum ++;
           owner.jTable1.revalidate();
          }
          else {
            // The first OID outside the community table marks the end of the walk.
            isFinished = true;
          }
        }
      }
      catch (Exception e) {
        System.err.println("Snmp Get Failed!");
        e.printStackTrace();
      }
      return isFinished;
    }

  }

  /**
   * The checks run in order: the cap, then empty input, then a name already on the device. Each
   * failed check shows a dialog, resets the cursor and returns.
   */
  void addBtn_actionPerformed(ActionEvent e) {
    setBusyCursor();
    String s = communityTf.getText();
    // Reaching the cap also disables Add; a later table load with fewer rows enables it again
    // through setBtnState.
    if (currCOMMNum >= MAX_COMMUNITY_NUMBER) {
      SNMPUtil.showStatus(UIUtil.getWindow(this), "Action Failed",
                          "The Community number has reached maximum!",
                          0);
      addBtn.setEnabled(false);
      setNormalCursor();
      return;
    }
    if(s.equals("")){
      SNMPUtil.showStatus(UIUtil.getWindow(this), "Action Failed",
                          "The community input is null, please input correct one!",
                          0);
      setNormalCursor();
      return;
    }
    if (communities.contains(s)) {
      SNMPUtil.showStatus(UIUtil.getWindow(this), "Action Failed",
                          "The community has already configured to device!",
                          0);
      setNormalCursor();
      return;
    }

    // The name is turned into the table index by DataConverter. One request sets both columns for
    // that index: the access value (combo index plus one) and the row status 4.
    String id = DataConverter.getCommunityOid(s.toCharArray());
    String[] oids = {
        ".1.3.6.1.4.1.3646.1300.8.1.7.11.1.2." +
        id,
        ".1.3.6.1.4.1.3646.1300.8.1.7.11.1.3." +
        id
    };
    // access permission and row status createAndGo
    SnmpVar[] vars = {
        new SnmpInt(accessCb.getSelectedIndex() + 1),
        new SnmpInt(4)
    };
    // On success the cursor stays busy until setResult reports back; only an exception resets it
    // here.
    try {
      miniDslamUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE, "AddSnmpCommTask");
    } catch(Exception exp){
      exp.printStackTrace();
      setNormalCursor();
    }
  }

  /**
   * commit sets the busy cursor itself, and this method sets the normal cursor again once it
   * returns.
   */
  void commitBtn_actionPerformed(ActionEvent e) {
    setBusyCursor();
    this.commit();
    setNormalCursor();
  }

  /**
   * Hands the ParameterObject to a CommitDialog and returns whatever its commit reports.
   */
  public boolean commit() {
    setBusyCursor();
    CommitDialog cd = new CommitDialog(this, applet);
    cd.setParameterObject(po);
    boolean result = cd.commit();
    setNormalCursor();
    return result;
  }

  /**
   * Disables the buttons before reloading; a successful load enables them again from the model's
   * thread.
   */
  void refreshBtn_actionPerformed(ActionEvent e) {
    jTable1.revalidate();
    setBtnState(false);
    tableModel.refresh();
  }

  /**
   * Deletes the community whose name is in the text field. It must be on the device and not be
   * used by any host or trap entry, checked in that order.
   */
  void deleteBtn_actionPerformed(ActionEvent e) {
    setBusyCursor();
    String s = communityTf.getText();
    if (!communities.contains(s)) {
      SNMPUtil.showStatus(UIUtil.getWindow(this), "Action Failed",
                          "The community isn't exist in device!",
                          0);
      setNormalCursor();
      return;
    }
    //check host
    if (hostCommUsed.contains(s)) {
      SNMPUtil.showStatus(UIUtil.getWindow(this), "Action Failed",
                          "The community is still used in snmp host, please delete it first!",
                          0);
      setNormalCursor();
      return;
    }
    //check snmp trap
    if (trapCommUsed.contains(s)) {
      SNMPUtil.showStatus(UIUtil.getWindow(this), "Action Failed",
                          "The community is still used in trap host, please delete it first!",
                          0);
      setNormalCursor();
      return;
    }
    // Sets only the row-status column of that community's row, using the value 6.
    String id = DataConverter.getCommunityOid(s.toCharArray());
    String oid = ".1.3.6.1.4.1.3646.1300.8.1.7.11.1.3." + id;
    try {
      // row status destroy
      miniDslamUtil.setValues(oid, new SnmpInt(6),
              "DeleteSnmpCommunityTask");
    } catch(Exception exp){
      exp.printStackTrace();
      setNormalCursor();
    }
  }

  /**
   * Selecting a row copies its name and access text into the inputs and enables Delete. The combo
   * changes only if the access text equals one of its two entries. An empty selection disables
   * Delete.
   */
  @Override
  public void valueChanged(ListSelectionEvent p1) {
    int row = jTable1.getSelectedRow();
    if (row < 0) {
      deleteBtn.setEnabled(false);
    }
    else {
      communityTf.setText(jTable1.getValueAt(row, 0).toString());
      // The row values come from the table, so a selection made while a reload is clearing db
      // reads whatever rows remain at that moment.
      accessCb.setSelectedItem(jTable1.getValueAt(row, 1).toString());
      deleteBtn.setEnabled(true);
    }
  }

  /**
   * Each of these key handlers runs the matching action with a null event when Enter is pressed on
   * its button while it is focused and enabled; the action methods never read the event.
   */
  public void addBtn_keyPressed(KeyEvent e) {
    int keyCode = e.getKeyCode();
    if ( (keyCode == KeyEvent.VK_ENTER) && addBtn.hasFocus() && addBtn.isEnabled()) {
      addBtn_actionPerformed(null);
    }
  }

  public void deleteBtn_keyPressed(KeyEvent e) {
    int keyCode = e.getKeyCode();
    if ( (keyCode == KeyEvent.VK_ENTER) && deleteBtn.hasFocus() && deleteBtn.isEnabled()) {
      deleteBtn_actionPerformed(null);
    }
  }

  public void refreshBtn_keyPressed(KeyEvent e) {
    int keyCode = e.getKeyCode();
    if ( (keyCode == KeyEvent.VK_ENTER) && refreshBtn.hasFocus() && refreshBtn.isEnabled()) {
      refreshBtn_actionPerformed(null);
    }
  }

  public void commitBtn_keyPressed(KeyEvent e) {
    int keyCode = e.getKeyCode();
    if ( (keyCode == KeyEvent.VK_ENTER) && commitBtn.hasFocus() && commitBtn.isEnabled()) {
      commitBtn_actionPerformed(null);
    }
  }

}
