/*
 * Swing panel that searches stored subscriber records by ID, name or telephone and shows the
 * matches in a read-only table with their location, network element and port, and lets the user
 * add, modify, delete and export them. A query runs on a new thread from startQueryThread.
 * getValue reads matching records from user storage, finds each subscriber's device in the
 * topology by its stored IP, and asks that device over SNMP for the port's admin, link and service
 * values through getPortSetting. Add and modify share one modal dialog whose location, NE, shelf,
 * slot and port lists are filled from the topology by chained listeners; OK saves the record and
 * runs the query again on the saved values. One SNMP helper and one ParameterObject serve every
 * device, so their parameters are reset before each device query, and customInit must run before
 * any button opens the dialog.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.AdminStatusCellRenderer;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.LinkStatusCellRenderer;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTableModel;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.IPDSLAMDevice;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.MapLocation;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.SubscriberManagement;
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
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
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

public class SubscriberManagement_Screen
    extends JPanel implements CustomInterface,Runnable,ConfigResultListener {
  /**
   * Set through setProperties and read only by the export, which passes it on for the default
   * export header.
   */
  Properties props=null;
  /**
   * Subscriber records are read, added, updated and deleted through this store under the type name
   * "SubscriberManagement", keyed by subscriber ID.
   */
  private UserStorageAPI storageAPI =
	      ClientAPIUtil.getUserStorageAPI();
  /**
   * Shared by every device query: getValue overwrites its parameters with each subscriber's device
   * before calling getPortSetting, so a query goes to whichever device was set last.
   */
  private ParameterObject po = new ParameterObject();
  private Applet applet = null;
  /**
   * Performs the SNMP reads in getPortSetting and reports configuration results back to setResult.
   */
  private SNMPUtil miniDslamUtil = null;
  /**
   * Only the thread started most recently is kept; older threads run on until they finish.
   */
  private Thread queryThread = null;
  /**
   * run holds this lock for a whole query, so queries started close together run one after
   * another, each clearing the table first.
   */
  private final Object queryLock = new Object();
  public static final int ADD=1;
  public static final int MODIFY=2;
  
  /**
   * Set by the Add button to ADD and by Modify or a double-click to MODIFY; okBtn_actionPerformed
   * reads it to choose between add and modify.
   */
  private int actionType=ADD;
  SortTableModel sortTableModel=null;
  JDialog cfgDlg=null;
   /**
    * Listener on locationCB that refills the dependent lists; it is removed while locationCB is
    * being emptied so that clearing does not fire it.
    */
   SubscriberManagement_Screen_locationCB_actionAdapter
     action1 = new SubscriberManagement_Screen_locationCB_actionAdapter(this);
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  /**
   * jTextField1 to jTextField3 hold the search ID, name and telephone that getValue turns into
   * storage query properties.
   */
  JTextField jTextField1 = new JTextField();
  JTextField jTextField2 = new JTextField();
  JTextField jTextField3 = new JTextField();
  JButton addBtn = new JButton();
  JButton modifyBtn = new JButton();
  JButton deleteBtn = new JButton();
  JButton queryBtn = new JButton();
  JButton exportBtn= new JButton();
  BorderLayout borderLayout2 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  SortTable jTable1 = new SortTable();
  JCheckBox jCheckBox1 = new JCheckBox();
  /**
   * getValue adds result rows to the table only while this box is selected.
   */
  JCheckBox jCheckBox2 = new JCheckBox();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JPanel cfgPanel = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  JPanel jPanel4 = new JPanel();
  JPanel jPanel5 = new JPanel();
  JButton cancelBtn = new JButton();
  JButton okBtn = new JButton();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  JLabel jLabel7 = new JLabel();
  JLabel jLabel8 = new JLabel();
  JLabel jLabel9 = new JLabel();
  JLabel jLabel10 = new JLabel();
  JLabel jLabel11 = new JLabel();
  /**
   * jTextField4 to jTextField6 are the dialog's ID, name and telephone fields; the ID field is
   * read-only when modifying, because the ID is the storage key.
   */
  JTextField jTextField4 = new JTextField();
  JTextField jTextField5 = new JTextField();
  JTextField jTextField6 = new JTextField();
  /**
   * Holds "none" plus location keys as strings; its selection drives neCB, which in turn drives
   * shelfCB, slotCB and portCB.
   */
  JComboBox locationCB = new JComboBox();
  JComboBox neCB = new JComboBox();
  JComboBox shelfCB = new JComboBox();
  JComboBox slotCB = new JComboBox();
  JComboBox portCB = new JComboBox();
  GridBagLayout gridBagLayout2 = new GridBagLayout();


  /**
   * With this constructor the applet stays null and is handed as null to SNMPUtil in jbInit.
   */
  public SubscriberManagement_Screen() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
   public SubscriberManagement_Screen(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Builds the search panel, result table and button bar on this panel, and the dialog content in
   * cfgPanel, which is not shown until customInit puts it in a dialog.
   */
  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    jPanel1.setBorder(border1);
    jPanel1.setPreferredSize(new Dimension(48, 130));
    jPanel1.setLayout(gridBagLayout1);
    jPanel2.setBorder(border1);
    jPanel2.setLayout(borderLayout2);
    jPanel3.setBorder(border1);
    jLabel1.setText("ID: ");
    jLabel2.setText("Name: ");
    jLabel3.setText("Tel: ");
    addBtn.setToolTipText("");
    addBtn.setText("Add");
    addBtn.addActionListener(new
        SubscriberManagement_Screen_addBtn_actionAdapter(this));
    modifyBtn.setText("Modify");
    modifyBtn.addActionListener(new
        SubscriberManagement_Screen_modifyBtn_actionAdapter(this));
    deleteBtn.setText("Delete");
    deleteBtn.addActionListener(new
        SubscriberManagement_Screen_deleteBtn_actionAdapter(this));
    queryBtn.setText("Query");
    queryBtn.addActionListener(new
        SubscriberManagement_Screen_queryBtn_actionAdapter(this));
    exportBtn.setText("Export");
    exportBtn.addActionListener(new SubscriberManagement_Screen_exportBtn_actionAdapter(this));
    jCheckBox1.setText("Subscriber");
    jCheckBox2.setText("Ordering");
    jTable1.addFocusListener(new
        SubscriberManagement_Screen_jTable1_focusAdapter(this));
    cfgPanel.setLayout(borderLayout3);
    jPanel4.setBorder(border1);
    jPanel4.setLayout(gridBagLayout2);
    jPanel5.setBorder(border1);
    cancelBtn.setText("Cancel");
    cancelBtn.addActionListener(new
        SubscriberManagement_Screen_cancelBtn_actionAdapter(this));
    okBtn.setText("OK");
    okBtn.addActionListener(new
        SubscriberManagement_Screen_okBtn_actionAdapter(this));
    jLabel4.setText("Subscriber ID: ");
    jLabel5.setText("Name: ");
    jLabel6.setText("Telephone: ");
    jLabel7.setText("Location: ");
    jLabel8.setText("NE: ");
    jLabel9.setText("Shelf: ");
    jLabel10.setText("Slot: ");
    jLabel11.setText("Port: ");
    // Choosing another NE empties the shelf, slot and port lists before addSSP fills them for the
    // newly selected NE.
    neCB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        shelfCB.removeAllItems();
        slotCB.removeAllItems();
        portCB.removeAllItems();
        addSSP();
      }
    });
    jTable1.addMouseListener(new
        SubscriberManagement_Screen_jTable1_mouseAdapter(this));
    this.add(jPanel3, BorderLayout.SOUTH);
    jPanel3.add(addBtn, null);
    jPanel3.add(modifyBtn, null);
    jPanel3.add(deleteBtn, null);
    jPanel3.add(queryBtn, null);
    jPanel3.add(exportBtn, null);
    this.add(jPanel1, BorderLayout.NORTH);
    this.add(jPanel2, BorderLayout.CENTER);
    jPanel2.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1, null);
    jPanel1.add(jTextField3, new GridBagConstraints(1, 2, 2, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            new Insets(0, 21, 0, 153), 144, 0));
    jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(18, 39, 0, 18), 0, 0));
    jPanel1.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(11, 39, 0, 0), 0, 0));
    jPanel1.add(jLabel3, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(7, 39, 0, 13), 0, 0));
    jPanel1.add(jTextField1,
                  new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            new Insets(18, 21, 0, 153), 144, 0));
    jPanel1.add(jTextField2, new GridBagConstraints(1, 1, 2, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            new Insets(0, 21, 0, 153), 144, 0));
    jPanel1.add(jCheckBox1,
            new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
                                   ,GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                   new Insets(8, 21, 7, 0), 0, 0));
    jPanel1.add(jCheckBox2, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE,
            new Insets(8, 0, 7, 153), 0, 0));
    cfgPanel.add(jPanel5, BorderLayout.SOUTH);
    jPanel5.add(okBtn, null);
    jPanel5.add(cancelBtn, null);
    cfgPanel.add(jPanel4,BorderLayout.CENTER);
    jPanel4.add(jLabel4,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                               , GridBagConstraints.WEST
                                               , GridBagConstraints.NONE,
                                                 new Insets(36, 73, 0, 0), 0, 0));
    jPanel4.add(jLabel11,  new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0
                                              , GridBagConstraints.WEST
                                              , GridBagConstraints.NONE,
                                                new Insets(20, 73, 37, 53), 0, 0));
    jPanel4.add(jLabel5,  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                               , GridBagConstraints.WEST
                                               , GridBagConstraints.NONE,
                                               new Insets(20, 73, 0, 41), 0, 0));
    jPanel4.add(jLabel6,  new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                               , GridBagConstraints.WEST
                                               , GridBagConstraints.NONE,
                                               new Insets(20, 73, 0, 16), 0, 0));
    jPanel4.add(jLabel7,  new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                                               , GridBagConstraints.WEST
                                               , GridBagConstraints.NONE,
                                               new Insets(20, 73, 0, 28), 0, 0));
    jPanel4.add(jLabel8,  new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                                               , GridBagConstraints.WEST
                                               , GridBagConstraints.NONE,
                                               new Insets(19, 73, 0, 58), 0, 0));
    jPanel4.add(jLabel9,  new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
                                               , GridBagConstraints.WEST
                                               , GridBagConstraints.NONE,
                                               new Insets(20, 73, 0, 47), 0, 0));
    jPanel4.add(jLabel10,  new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
                                               , GridBagConstraints.WEST
                                               , GridBagConstraints.NONE,
                                               new Insets(20, 73, 0, 54), 0, 0));
    jPanel4.add(jTextField6,  new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(17, 25, 0, 72), 139, 0));
    jPanel4.add(locationCB,  new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            new Insets(17, 25, 0, 72), 116, 0));
    jPanel4.add(shelfCB,  new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            new Insets(17, 25, 0, 72), 116, 0));
    jPanel4.add(slotCB,  new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            new Insets(17, 25, 0, 72), 116, 0));
    jPanel4.add(jTextField4,   new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
               , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(36, 25, 0, 72), 139, 0));
               jPanel4.add(jTextField5, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
               , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(17, 25, 0, 72), 139, 0));
    jPanel4.add(neCB,  new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
                                             , GridBagConstraints.CENTER
                                              , GridBagConstraints.HORIZONTAL,
                                             new Insets(16, 25, 0, 72), 116, 0));

    jPanel4.add(portCB,  new GridBagConstraints(1, 7, 1, 1, 1.0, 0.0
                                                , GridBagConstraints.CENTER
                                                , GridBagConstraints.HORIZONTAL,
                                              new Insets(17, 25, 37, 72), 116, 0));
    // The table model must exist before renderers are set, because the loop runs over its twelve
    // columns.
    initTableHeader(jTable1);
    for(int i=0;i<jTable1.getColumnCount();i++){
            // Columns 10 and 11 are Admin Status and Link Status in the header order; all other
            // columns use the multi-color renderer.
            if(i==10){
                 jTable1.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
             }
            else if(i==11){
                 jTable1.getColumnModel().getColumn(i).setCellRenderer(new LinkStatusCellRenderer());
             }
             else{
                 jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
             }
   }
    // Delete and Modify need a selected row; jTable1_focusGained enables them again.
    deleteBtn.setEnabled(false);
    modifyBtn.setEnabled(false);
    UIUtil.setAllComponentFont(cfgPanel);
    UIUtil.setAllComponentFont(this);
    // The SNMP helper is created last and registers this panel, so configuration results arrive in
    // setResult.
    miniDslamUtil=new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);
  }
  /**
   * Columns in order: 0 ID, 1 Name, 2 Telephone, 3 Location, 4 NE, 5 NE IP Address, 6 Shelf, 7
   * Slot, 8 Port, 9 Service Type, 10 Admin Status, 11 Link Status; getValue fills rows of twelve
   * values in this order, and the dialogs read columns 0 to 4 and 6 to 8 by index.
   */
  public void initTableHeader(SortTable table) {
     String[] COLUMNNAME = {
              "ID", "Name", "Telephone", "Location","NE","NE IP Address", "Shelf", "Slot","Port",
              "Service Type", "Admin Status", "Link Status"};
    // set table header
    sortTableModel = new SortTableModel(COLUMNNAME, 0) {
      // Every cell is read-only; edits go through the dialog instead.
      public boolean isCellEditable(int rowIndex, int mColIndex) {
        return false;
      }
    };
    table.setSortTableModel(sortTableModel);
    table.setModel(sortTableModel);
  }

  public void setProperties(Properties props){
      this.props=props;
   }
   /**
    * setSize after pack replaces the packed size with a fixed 420 by 450.
    */
   void initCfgDialog(JDialog cfgDlg,JPanel panel){
            cfgDlg.getContentPane().add(panel);
            cfgDlg.setModal(true);
            cfgDlg.setTitle("Subscriber");
            cfgDlg.pack();
           cfgDlg.setSize(420,450);
           UIUtil.centerWindow(cfgDlg);
       }
      /**
       * Adds the keys of all children of ml to locationCB, then recurses into each child. Each
       * level adds all its children before going deeper, so for a root with children A and B where
       * A has child A1 the list reads A, B, A1. The name argument only chooses which string is
       * passed down.
       */
      public void insertChildLocation(MapLocation ml, String name) {

         try{
           TopoAPI topoAPI=ClientAPIUtil.getTopoAPI();
           Properties props = new Properties();
           props.setProperty("parentKey", ml.getName());
           // Children are found by their parentKey matching the name of the parent location.
           Vector mlVector=topoAPI.getObjects("MapLocation",props);
             for(int i=0;i<mlVector.size();i++){
               MapLocation objMl=(MapLocation)mlVector.get(i);
                  locationCB.addItem(objMl.getKey());

                   }
                 for(int j=0;j<mlVector.size();j++){
                   MapLocation objMl=(MapLocation)mlVector.get(j);
                      if(name==null){
                   insertChildLocation(objMl, objMl.getDisplayName());
                      }
                      else{
                           insertChildLocation(objMl, objMl.getKey());
                        }

                  }
                 }
             catch(Exception ex){
                 ex.printStackTrace();
                   }
       }
    /**
     * Puts "rootlocation" in the list and then every location beneath it, found through
     * insertChildLocation.
     */
    void addLocation(){
    try {
          MapLocation ml=null;
          TopoAPI topoAPI=ClientAPIUtil.getTopoAPI();
          ml = (MapLocation)topoAPI.getByName("rootlocation");
              // Only the descr string of the LocationItem is added, so the list holds plain
              // strings.
              locationCB.addItem(new LocationItem("rootlocation","rootlocation").toString());
               insertChildLocation(ml, null);
           }
      catch (Exception ex) {
             ex.printStackTrace();
               }
    }
  /**
   * Creates the dialog with the enclosing frame as owner, selects both check boxes and starts a
   * first query. With empty search fields that query returns at once, so the table starts empty.
   */
  public void customInit(Applet applet) {
    miniDslamUtil.setParameterObject(po);
    cfgDlg=new JDialog(UIUtil.getFrame(this));
    initCfgDialog(cfgDlg,cfgPanel);
    jCheckBox1.setSelected(true);
    jCheckBox2.setSelected(true);
    startQueryThread();
  }
  /**
   * Stops the current query thread when the screen is closed.
   */
  public void destroy(){
    stopQueryThread();
  }

  /**
   * Each call starts a fresh thread that runs run(); queryLock keeps the queries from overlapping.
   */
  public void startQueryThread() {
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }
  
  /**
   * Interrupts the thread and drops the reference, so the next start creates a new thread.
   */
  public void stopQueryThread() {
    if (queryThread != null) {
      queryThread.interrupt();
    }
    queryThread = null;
  }
   public void clearScreen() {
    jTable1.getSortTableModel().setRowCount(0);
  }
   /**
    * All buttons are disabled during the query; afterwards only Query, Add and Export come back,
    * and Delete and Modify wait for a row to be selected again.
    */
   public void run() {
    synchronized (queryLock) {
      setBusyCursor();
      setBtnState(false);
      clearScreen();
      getValue();
      queryBtn.setEnabled(true);
      addBtn.setEnabled(true);
      exportBtn.setEnabled(true);
      setNormalCursor();
    }
  }
  /**
   * Rebuilds the table from the search fields. Each non-empty field becomes a storage filter, so
   * ID "7" and name "Li" match only records with both values. A subscriber with no NE IP gets
   * blank location and port columns, while one with an IP is skipped when its device is not found
   * or SNMP fails.
   */
  public void getValue() {
         String id=jTextField1.getText();
         String name=jTextField2.getText();
         String tel=jTextField3.getText();
         Vector<Object> objects = null;
         Properties props = new Properties();
         if(!id.equals("")){
        props.setProperty("SubID", id);
         }
        if(!name.equals("")){
            props.setProperty("SubName", name);
        }
         if(!tel.equals("")){
         props.setProperty("SubTel", tel);
        }
         // With all three fields empty nothing is queried, which leaves the table cleared by run.
         if(id.equals("")&&name.equals("")&&tel.equals("")){
                 return;
          }
     try {
         objects = (Vector<Object>) storageAPI.getObjects("SubscriberManagement", props);
         if (objects == null || objects.size()==0) {
            return;
          }
         Object[] rowValues;
         SubscriberManagement subsriber=null;
         // Every subscriber with an NE IP costs one topology lookup and one SNMP round trip, done
         // one after another.
         for (Iterator i =  objects.iterator(); i.hasNext(); ) {
                 rowValues = new Object[12];
                 subsriber= (SubscriberManagement) i.next();
                 rowValues[0] = subsriber.getSubID() + "";
                 rowValues[1] = subsriber.getSubName() + "";
                 rowValues[2] = subsriber.getSubTel() + "";

                  // A subscriber with no NE IP still gets a row, with blank strings in columns 3
                  // to 11.
                  if(subsriber.getSubNEIP()==null||subsriber.getSubNEIP().equals("")){
                     rowValues[3] = "" + "";
                     rowValues[4] = "" + "";
                     rowValues[5] = "" + "";
                     rowValues[6] = "" + "";
                     rowValues[7] = "" + "";
                     rowValues[8] = "" + "";
                     rowValues[9] = "" + "";
                     rowValues[10] = "" + "";
                     rowValues[11] = "" + "";
              if(jCheckBox2.isSelected()==true){
                       ((DefaultTableModel) jTable1.getModel()).addRow(rowValues);
                 }
           }
           else{
                 TopoAPI topoAPI=ClientAPIUtil.getTopoAPI();
                 Properties props1=new Properties();
                 props1.setProperty("ipAddress",subsriber.getSubNEIP());
                 Vector neVector=topoAPI.getObjects("IPDSLAMDevice",props1);
                 // Only the first device whose ipAddress matches is used, so the IP is assumed to
                 // identify exactly one device. With no such device this subscriber is skipped.
                 if(neVector==null||neVector.size()==0){
                      continue;
                 }
                 IPDSLAMDevice dslamDevice=(IPDSLAMDevice)neVector.get(0);
                 // The device's parent key is the location key shown in column 3, which is also
                 // the item that modifyBtn_actionPerformed selects in locationCB.
                 rowValues[3] = dslamDevice.getParentKey() + "";
                 rowValues[4] = dslamDevice.getDisplayName() + "";
                 rowValues[5] = subsriber.getSubNEIP() + "";
                 rowValues[6] = subsriber.getSubShelf() + "";
                 rowValues[7] = subsriber.getSubSlot() + "";
                 rowValues[8] = subsriber.getSubPort()+ "";
                 Properties newProps = new Properties();
              
            // SNMP access parameters of the device
                 newProps.setProperty("ManagedObjectName", dslamDevice.getIpAddress());
                 newProps.setProperty("HOST", dslamDevice.getIpAddress());
                newProps.setProperty("COMMUNITY",dslamDevice.getCommunity());
                newProps.setProperty("WRITECOMMUNITY",dslamDevice.getWriteCommunity());
                 newProps.setProperty("PORT", "" + dslamDevice.getSnmpport());
                 // The shared parameter object now points at this device, so the SNMP read below
                 // goes to it with its read and write communities and port.
                 po.setParameters(newProps);
                 miniDslamUtil.setParameterObject(po);
                 // The port's index string is built from shelf, slot and port and is appended to
                 // each OID in getPortSetting.
                 String str=IfIndex.SSPtoIfIndex(subsriber.getSubShelf(),subsriber.getSubSlot(),subsriber.getSubPort());
                 SnmpVar portSetting[]=(SnmpVar[])getPortSetting(str);
                 // A failed query returns null; this subscriber is then skipped.
                 if(portSetting==null){
                      continue;
                 }
                 // portSetting holds the three values in OID order: 0 admin status, 1 link status,
                 // 2 the service-type value. A value outside 1, 2 and 3 leaves the admin or link
                 // cell null.
                 if(portSetting[0].toString().equals("1")){
                      rowValues[10]="Enable";
                  }
                 else if(portSetting[0].toString().equals("2")){
                      rowValues[10]="Disable";
                  }
                 else if(portSetting[0].toString().equals("3")){
                  rowValues[10]="Testing";
                 }
                 if(portSetting[1].toString().equals("1")){
                     rowValues[11]="Up";
                  }
                  else if(portSetting[1].toString().equals("2")){
                      rowValues[11]="Down";
                   }
                  else if(portSetting[1].toString().equals("3")){
                     rowValues[11]="Testing";
                   }
                 // Each service type matches two numbers; any other value is shown with the fixed
                 // text on the else branch.
                 if(portSetting[2].toString().equals("11")||portSetting[2].toString().equals("458763")){
                      rowValues[9]="ADSL";
                   }
                 else if(portSetting[2].toString().equals("20")||portSetting[2].toString().equals("458772")){
                      rowValues[9]="SHDSL";
                   }
                 else if(portSetting[2].toString().equals("19")||portSetting[2].toString().equals("458771")){
                      rowValues[9]="VDSL";
                   }
                 else{
                      rowValues[9]="Unkonw";
               }
           if(jCheckBox2.isSelected()==true){
                    ((DefaultTableModel) jTable1.getModel()).addRow(rowValues);
             }
          }
           }
           }
             catch(Exception ex){
               ex.printStackTrace();
                }
  }
  /**
   * Reads three values in one request: the interface admin status and operational status from the
   * standard ifTable columns 7 and 8 for this ifIndex, and one enterprise value indexed by a
   * string built from the physical index. Returns the query result, or null on failure after
   * showing a status dialog.
   */
  Object getPortSetting(String ifIndex){
        String managedObjects[];
        String indexvlanMode="";
        Object portSetting = null;
        indexvlanMode=IfIndex.IfIndextoPhysicalIndex(ifIndex);
        // Keeps the first three characters of the physical index and appends "00", so a value
        // starting "103" gives "10300". This runs outside the try, so an index shorter than three
        // characters throws into getValue's catch and ends its loop.
        indexvlanMode=indexvlanMode.substring(0,3)+"00";
        managedObjects = new String[]{".1.3.6.1.2.1.2.2.1.7."+ifIndex,".1.3.6.1.2.1.2.2.1.8."+ifIndex,
                               ".1.3.6.1.4.1.3646.1300.101.1.11.1.2."+indexvlanMode};
                    try {
                    // The three OIDs are read together as one multi-value query.
                    Object obj = miniDslamUtil.queryValues(managedObjects, SNMPUtil.QUERY_TYPE_MULTI);
                    // A null or SnmpNull result counts as failure; a timeout gets a fixed message,
                    // any other error shows the helper's last error text.
                    if (obj == null || (obj instanceof SnmpNull)) {
                    if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getWindow(this),
                    "Query Result",
                    "Time out." + " Maybe device is unreachable or SNMP community is read only.",
                    0);
                       }
                    else {
                    SNMPUtil.showStatus(UIUtil.getWindow(this),
                    "Query Result",
                    miniDslamUtil.getLastErrorString(),
                    0);
                }
                return null;
          }
           portSetting=obj;
           }
               catch (Exception ex) {
                 ex.printStackTrace();
                 }
         return portSetting;
             }
  public void setBusyCursor() {
        setCursor(UIUtil.getBusyCursor());
    }
    public void setNormalCursor() {
        setCursor(UIUtil.getNormalCursor());
    }

  /**
   * Sets all five buttons of the bottom bar together.
   */
  public void setBtnState(boolean b){
    deleteBtn.setEnabled(b);
    modifyBtn.setEnabled(b);
    addBtn.setEnabled(b);
    queryBtn.setEnabled(b);
    exportBtn.setEnabled(b);
   }
    /**
     * Callback for configuration results from the SNMP helper: on failure it shows either a
     * timeout message or the detailed result, and in every case it restores the normal cursor.
     */
    public void setResult(ConfigResultEvent event){
        Vector result=SNMPUtil.getConfigResult(event);
        if(!SNMPUtil.isConfigSuccess(result)){
          if(SNMPUtil.isTimeOut(result)){
                    SNMPUtil.showStatus(UIUtil.getFrame(this),
                               "Configuration Result",
                        "Time out." +
                       " Maybe device is unreachable or SNMP community is read only.",
                            0);
                       }
                else{
                  SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),result);
                     }
                    }
         setNormalCursor();
  }

 /**
  * Shows the panel alone in a frame. customInit is not called here, so no query runs at start and
  * cfgDlg is not created.
  */
 public static void main(String[] args) {
     JFrame f=new JFrame();
     f.setTitle("Subscriber");
     f.setSize(600,480);
     SubscriberManagement_Screen panel=new SubscriberManagement_Screen();
     f.getContentPane().add(panel);
     f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
     f.setVisible(true);
     f.show();
       SNMPUtil.initForTest(panel);
   }

  /**
   * Pairs a displayed text with a location ID; toString returns the text, which is what a combo
   * box shows.
   */
  class LocationItem {
       String descr;
       String locationID;
       public LocationItem(String descr,String locationID){
           this.descr=descr;
           this.locationID=locationID;
       }
       public String getID(){
        return locationID;
    }
       public String toString(){
        return descr;
    }
  }


  /**
   * Deletes the record whose ID is in column 0 of the selected row after a yes answer, then
   * queries again. Storage errors, including a missing selection, are caught silently and the
   * query still runs.
   */
  public void deleteBtn_actionPerformed(ActionEvent e) {
      int i = JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                        "Are you sure to delete?",
                                        "Subscriber",
                                        JOptionPane.YES_NO_OPTION,
                                        JOptionPane.QUESTION_MESSAGE,
                                          null);
    if(i!=JOptionPane.YES_OPTION){
      return;
    }
    setBusyCursor();
    setBtnState(false);
    try {
        int row = jTable1.getSelectedRow();
        String id=jTable1.getValueAt(row,0).toString();
        Object subObj = storageAPI.getObject(id,"SubscriberManagement");
        // When the record is already gone, nothing is deleted and the table is queried again.
        if (subObj != null) {
        storageAPI.deleteObject(subObj,id);
            }
        }
        catch (Exception ex) {
       }
    // The query thread sets its own busy cursor and button states, so the normal cursor set next
    // only covers this method.
    startQueryThread();
    setNormalCursor();
  }

  /**
   * Delete and Modify come back only when the table gains focus with a row selected.
   */
  public void jTable1_focusGained(FocusEvent e) {
     if (jTable1.getSelectedRow() != -1) {
      deleteBtn.setEnabled(true);
      modifyBtn.setEnabled(true);
    }
  }

    public void queryBtn_actionPerformed(ActionEvent e) {
   startQueryThread();
  }
  
  /**
   * Resets the dialog for a new subscriber: editable empty ID, name and telephone, and the
   * location list rebuilt with "none" first.
   */
  public void addBtn_actionPerformed(ActionEvent e) {
  actionType=ADD;
  jTextField4.setEditable(true);
  jTextField4.setText("");
  jTextField5.setText("");
  jTextField6.setText("");
  // The location listener is detached while the list is emptied and "none" is added, so no
  // refilling runs and "none" stays selected.
  locationCB.removeActionListener(action1);
  locationCB.removeAllItems();
  locationCB.addItem("none");
  locationCB.addActionListener(action1);
  neCB.removeAllItems();
  shelfCB.removeAllItems();
  slotCB.removeAllItems();
  portCB.removeAllItems();
  // addLocation runs after the listener is back on; adding items keeps the "none" selection, so
  // the NE and port lists stay empty until a location is picked.
  addLocation();
  cfgDlg.setVisible(true);
  }
  /**
   * Finds the device under the selected location whose display name matches the selected NE and
   * returns its IP. When no device matches, get(0) throws, the exception is printed and null is
   * returned.
   */
  public String getIPAddress(){
      String ipAddress=null;
      String str1=locationCB.getSelectedItem().toString();
      String str2=neCB.getSelectedItem().toString();
      TopoAPI topoAPI=ClientAPIUtil.getTopoAPI();
       Vector result = null;
       Properties props=new Properties();
       props.setProperty("parentKey",str1);
       props.setProperty("displayName",str2);
       IPDSLAMDevice obj = null;
      try {
         Vector results =topoAPI.getObjects("IPDSLAMDevice",props);
         obj =  (IPDSLAMDevice)results.get(0);
          ipAddress=obj.getIpAddress();
                }
            catch (Exception  e) {
               e.printStackTrace();
                     }
            return ipAddress;
          }

   /**
    * Fills neCB with the display names of devices under the selected location; addSSP and
    * getIPAddress find the device again by this name and location.
    */
   public void addNE(){
      try{
          TopoAPI topoAPI=ClientAPIUtil.getTopoAPI();
          Properties props=new Properties();
          props.setProperty("parentKey",locationCB.getSelectedItem().toString());
          IPDSLAMDevice obj = null;
          Vector results =topoAPI.getObjects("IPDSLAMDevice",props);
         for(int i=0;i<results.size();i++){
             obj =  (IPDSLAMDevice)results.get(i);
             int deviceType=obj.getDeviceType();
           // Only devices of type 2 are offered, and addSSP applies the same test to the NE
           // selected in this list.
           if(deviceType==IPDSLAMConstants.DeviceTypeConstants.AM0031){
           neCB.addItem(obj.getDisplayName());
           }
          }
        }
        catch(Exception ex){
        ex.printStackTrace();
         }
    }
  /**
   * Called when the location selection changes. For a real location it refills NE and then the
   * shelf, slot and port lists; for "none" it empties all four.
   */
  public void locationCB_actionPerformed(ActionEvent e) {
  // The test compares references, which matches the "none" item added as a literal by the dialog
  // openers.
  if(locationCB.getSelectedItem()!="none"){
   neCB.removeAllItems();
    addNE();
  shelfCB.removeAllItems();
  slotCB.removeAllItems();
  portCB.removeAllItems();
  addSSP();
  }
  else{
  neCB.removeAllItems();
  shelfCB.removeAllItems();
  slotCB.removeAllItems();
  portCB.removeAllItems();
  }
  }

 /**
  * Slots depend on the device type: 4 for "DAS-4192" and 14 for "AM0022". Only the device selected
  * in neCB adds one shelf "1" and ports 1 to 48.
  */
 void addSSP(){
   try{
        TopoAPI topoAPI=ClientAPIUtil.getTopoAPI();
        Properties props=new Properties();
        // Devices are found again by the selected location, and the NE is picked by comparing
        // display names with the selected neCB item.
        props.setProperty("parentKey",locationCB.getSelectedItem().toString());
        IPDSLAMDevice obj = null;
        Vector results =topoAPI.getObjects("IPDSLAMDevice",props);
        for(int i=0;i<results.size();i++){
              obj =  (IPDSLAMDevice)results.get(i);
              int deviceType=obj.getDeviceType();
            if(deviceType==IPDSLAMConstants.DeviceTypeConstants.AM0031&&obj.getDisplayName().equals(neCB.getSelectedItem())){
           String type=obj.getType().toString();
           if(type.equals("DAS-4192")){
            for(int j=1;j<=4;j++){
                slotCB.addItem(new Card(j));
             }
            }
            else if(type.equals("AM0022")){
              for(int k=1;k<=14;k++){
               slotCB.addItem(new Card(k));
              }  
            }
               // Shelf "1" and ports 1 to 48 are added for a matching device of any type, so the
               // stored shelf index 0 always means shelf 1.
               shelfCB.addItem("1");
              for(int m=1;m<=48;m++){
              portCB.addItem(new Port(m));
            }
           }
          }
    }
    catch(Exception ex){
       ex.printStackTrace();
    }
  }
  /**
   * Opens the dialog on the selected row: the ID is fixed, and when the row has a location the
   * lists are set to its location, NE, shelf, slot and port.
   */
  public void modifyBtn_actionPerformed(ActionEvent e) {
    actionType=MODIFY;
    jTextField4.setEditable(false);
    jTextField4.setText(jTable1.getValueAt(jTable1.getSelectedRow(),0).toString());
    jTextField5.setText(jTable1.getValueAt(jTable1.getSelectedRow(),1).toString());
    jTextField6.setText(jTable1.getValueAt(jTable1.getSelectedRow(),2).toString());
    locationCB.removeActionListener(action1);
    locationCB.removeAllItems();
    // Here the listener is back before "none" is added, so selecting "none" fires
    // locationCB_actionPerformed, which only empties the dependent lists.
    locationCB.addActionListener(action1);
    locationCB.addItem("none");
    addLocation();

    // A blank location column marks a subscriber with no NE, and the dialog then shows "none".
    if(!jTable1.getValueAt(jTable1.getSelectedRow(),3).toString().equals("")){
     // Selecting the location fires action1, which fills neCB through addNE; selecting the NE then
     // fires the neCB listener, which fills shelf, slot and port.
     locationCB.setSelectedItem(jTable1.getValueAt(jTable1.getSelectedRow(),3).toString());
     neCB.setSelectedItem(jTable1.getValueAt(jTable1.getSelectedRow(),4).toString());
     // Stored numbers are 1-based and list indexes 0-based, so shelf "1", slot "5" and port "48"
     // select indexes 0, 4 and 47.
     shelfCB.setSelectedIndex(Integer.parseInt(jTable1.getValueAt(jTable1.getSelectedRow(),6).toString())-1);
     slotCB.setSelectedIndex(Integer.parseInt(jTable1.getValueAt(jTable1.getSelectedRow(),7).toString())-1);
     portCB.setSelectedIndex(Integer.parseInt(jTable1.getValueAt(jTable1.getSelectedRow(),8).toString())-1);
    }
    cfgDlg.setVisible(true);
  }
  /**
   * Stores a new subscriber from the dialog fields, refusing an ID that is already stored.
   */
  void add(){
     try{
            String id=jTextField4.getText();
            // An existing record with this ID blocks the add.
            SubscriberManagement subObj=(SubscriberManagement)storageAPI.getObject(id,"SubscriberManagement");
            if(subObj!=null){
              JOptionPane.showConfirmDialog(
            UIUtil.getWindow(cfgPanel),"The ID has existed!",
                      "Subscriber",
                   JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
                // Returning here skips hiding the dialog, so it stays open for another ID.
                return;
            }
           subObj=new SubscriberManagement();
           subObj.setSubID(id);
           subObj.setSubName(jTextField5.getText());
           subObj.setSubTel(jTextField6.getText());
           // NE and port fields are set only when a location and an NE are chosen; otherwise they
           // stay unset and the query shows the subscriber with blank device columns.
           if(locationCB.getSelectedItem()!="none"&&neCB.getSelectedItem()!=null){
           subObj.setSubNEIP(getIPAddress());
           // Selected indexes are stored 1-based; with nothing selected the index is -1 and "0" is
           // stored.
           subObj.setSubShelf(""+(shelfCB.getSelectedIndex()+1));
           subObj.setSubSlot(""+(slotCB.getSelectedIndex()+1));
           subObj.setSubPort(""+(portCB.getSelectedIndex()+1));
            }
            storageAPI.addObject(subObj,id);
         }
          catch(Exception ex){
          ex.printStackTrace();
          }
           cfgDlg.setVisible(false);
   }
   /**
    * When the ID no longer exists, nothing is written. Otherwise a new object is built from the
    * dialog fields and stored under the same ID. If no location or NE is chosen, the NE and port
    * fields stay unset.
    */
   void modify(){
            try{
             String id=jTextField4.getText();
             SubscriberManagement subObj=(SubscriberManagement)storageAPI.getObject(id,"SubscriberManagement");
             if(subObj==null){
              return;
             }
             subObj=new SubscriberManagement();
             subObj.setSubID(id);
             subObj.setSubName(jTextField5.getText());
             subObj.setSubTel(jTextField6.getText());
           if(locationCB.getSelectedItem()!="none"&&neCB.getSelectedItem()!=null){
              subObj.setSubNEIP(getIPAddress());
              subObj.setSubShelf(""+(shelfCB.getSelectedIndex()+1));
              subObj.setSubSlot(""+(slotCB.getSelectedIndex()+1));
              subObj.setSubPort(""+(portCB.getSelectedIndex()+1));
              }
               storageAPI.updateObject(subObj,id);
         }
          catch(Exception ex){
          ex.printStackTrace();
          }
           cfgDlg.setVisible(false);

       }
  /**
   * Saves through add or modify, then copies the dialog's ID, name and telephone into the search
   * fields and runs a query, so the table shows the record just saved.
   */
  public void okBtn_actionPerformed(ActionEvent e) {
         setBusyCursor();
   if(actionType==ADD){
        add();
       }
   else if(actionType==MODIFY){
        modify();
       }
      // With all three fields copied, the query filters on each non-empty one together.
      jTextField1.setText(jTextField4.getText());
      jTextField2.setText(jTextField5.getText());
      jTextField3.setText(jTextField6.getText());
      startQueryThread();
     setNormalCursor();
  }

  public void cancelBtn_actionPerformed(ActionEvent e) {
  cfgDlg.setVisible(false);
  }

  /**
   * A double-click opens the modify dialog for the clicked row in the same way as the Modify
   * button; single clicks do nothing here.
   */
  public void jTable1_mouseClicked(MouseEvent e) {
   if(e.getClickCount()>=2){
    actionType=MODIFY;
     jTextField4.setEditable(false);
     jTextField4.setText(jTable1.getValueAt(jTable1.getSelectedRow(),0).toString());
     jTextField5.setText(jTable1.getValueAt(jTable1.getSelectedRow(),1).toString());
     jTextField6.setText(jTable1.getValueAt(jTable1.getSelectedRow(),2).toString());
     locationCB.removeActionListener(action1);
     locationCB.removeAllItems();
     locationCB.addActionListener(action1);
     locationCB.addItem("none");
     addLocation();
  if(!jTable1.getValueAt(jTable1.getSelectedRow(),3).toString().equals("")){
    locationCB.setSelectedItem(jTable1.getValueAt(jTable1.getSelectedRow(),3).toString());
    neCB.setSelectedItem(jTable1.getValueAt(jTable1.getSelectedRow(),4).toString());
    shelfCB.setSelectedIndex(Integer.parseInt(jTable1.getValueAt(jTable1.getSelectedRow(),6).toString())-1);
    slotCB.setSelectedIndex(Integer.parseInt(jTable1.getValueAt(jTable1.getSelectedRow(),7).toString())-1);
    portCB.setSelectedIndex(Integer.parseInt(jTable1.getValueAt(jTable1.getSelectedRow(),8).toString())-1);
  }
  cfgDlg.setVisible(true);
   }
  }

  /**
   * Hands the table to the shared export dialog with a title header and the default headers built
   * from props.
   */
  public void exportBtn_actionPerformed(ActionEvent e) {
  ExportDialog exportDialog=ExportDialog.getInstance(UIUtil.getWindow(this));
  exportDialog.addExportHeader("Title", "Suberscriber Management");
  exportDialog.addDefaultExportHeader(props);
  DefaultTableModel tableModel=(DefaultTableModel)jTable1.getModel();
  // Rows are read from the table model in its own row order.
  Vector<Vector> data=tableModel.getDataVector();
  Vector<Vector> exportData=new Vector<Vector>();
  Vector columnData=new Vector();
  for(int i=0;i<tableModel.getColumnCount();i++){
     columnData.add(tableModel.getColumnName(i));
  }
  // Column names go in first as row 0, so every data row moves down by one and the export has one
  // more row than the table.
  exportData.add(0,columnData);
  for(int j=0;j<data.size();j++){
     exportData.add(j+1,data.get(j));
  }
  exportDialog.setExportData(exportData);
  exportDialog.setVisible(true);
  }
}
