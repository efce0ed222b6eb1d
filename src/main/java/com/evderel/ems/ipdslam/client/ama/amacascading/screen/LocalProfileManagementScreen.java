/*
 * Shows a device's profile table, read over SNMP, in a Swing panel where the user can refresh it
 * or add, view, modify and delete a profile. Buttons and the Enter key reach the *_actionPerformed
 * methods through adapter objects; add, modify and details open a ProfileManagementScreen dialog,
 * while delete writes directly through SNMPUtil. ProfileTableModel reloads its rows on a new
 * background thread at each refresh, and a volatile thread field lets only the newest load publish
 * rows. customInit must run before the first load so SNMPUtil has the parameter object and sends
 * set results to setResult.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.DataConverter;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAProfileTemplate;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.AbstractTableModel;

public class LocalProfileManagementScreen extends JPanel implements ConfigResultListener, ParameterChangeListener
                                               , PropertyChangeListener,CustomInterface{
  private boolean isDebug = false;
  /**
   * Static and shared by every instance; getDataFromDB and addDefaultProfile return early while it
   * is null.
   */
  private static UserStorageAPI userDbApi = null;
  /**
   * User storage table read and written by getDataFromDB and addDefaultProfile.
   */
  private String tableName = "AMAProfileTemplate";
  private ProfileTableModel tableModel = null;
  private ProfileManagementScreen profileScreen = null;
  /**
   * Filled by getDataFromDB with the AMAProfileTemplate objects whose names and descriptions
   * become table rows.
   */
  private Vector profiles = null;
  private boolean debug = false;
  private boolean registered = false;
  /**
   * Each String[] of option names in this group pairs by position with the int[] after it, and
   * every pair has equal length; addDefaultProfile picks names from these arrays by index.
   */
  private String[] standardOption = {"adsl",
                                     "adsl2",
                                     "adsl2Plus",
                                     "readsl2",
                                     "adsl2Auto",
                                     "adsl2PlusAuto"};
  private int[] standerdValue = {0x04,
                                 0x1A,
                                 0x1B,
                                 0x1C,
                                 0x1D,
                                 0x1E};
  String[] lineTypeOption = {"interleavedOnly", "fastOnly"};
  int[] lineTypeValue = {0, 1};
  String[] psdMaskTypeOption = {"adsl",
                                "hsadslM1",
                                "hsadslM2",
                                "msk2Rfi",
                                "flatMskRfi",
                                "cabMsk2Rfi",
                                "coMsk2Rfi0",
                                "adsl2NonovlpM1",
                                "adsl2NonovlpM2",
                                "adsl2NonovlpFlat"};
  int[] padMaskTypeValue = {0x0000, 0x0003, 0x0004, 0x8000,
                            0x8003, 0x8004, 0xC000, 0x0113,
                            0x0123, 0x0103};
  String[] atucConfRateModeOption = {"fixed", "adaptAtStartup", "adaptAtRuntime"};
  int[] atucConfRateModeValue = {1, 2, 3};
  String[] dmtConfModeOption = {"ecMode", "fdmMode"};
  int[] dmtConfModeValue = {1, 2};
  String[] dmtTrellisOption = {"on", "off"};
  int[] dmtTrellisValue = {1, 2};

  JPanel jPanel2 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
  JButton detailBtn = new JButton();
  JButton modifyBtn = new JButton();
  JButton deleteBtn = new JButton();
  JButton addBtn = new JButton();
  JScrollPane jScrollPane1 = new JScrollPane();
  JTable profileTable = new JTable();
  JButton refreshBtn = new JButton();
  /**
   * Starts as a fresh instance, but this panel registers as a listener only on the object passed
   * to setParameterObject; customInit hands whichever one is current to SNMPUtil.
   */
  private ParameterObject po = new ParameterObject();
  /**
   * Created in jbInit from the applet field, so the no-argument constructor builds it with a null
   * applet.
   */
  private SNMPUtil snmpUtil = null;
  Applet applet;
  public LocalProfileManagementScreen(){
  try {
      jbInit();

    }catch(Exception e) {
      e.printStackTrace();
    }
  }
  public LocalProfileManagementScreen(Applet applet){
	  try {
		  	  // applet must be set before jbInit, which passes it to the SNMPUtil constructor.
		  	  this.applet=applet;
	          jbInit();
	    }catch(Exception e) {
	      e.printStackTrace();
	    }
  }

  /**
   * Swaps in a new parameter object and registers this panel as its change listener; destroy
   * unregisters it from the current one.
   */
  public void setParameterObject(ParameterObject po){
	  this.po = po;
	  initializeParameters();
  }

  private void initializeParameters(){
	  if(po!=null){
		  po.addParameterChangeListener(this);
	  }
  }

  public void parameterChanged(ParameterObject po){
   }

  public void destroy(){
	  	if(po!=null){
		  po.removeParameterChangeListener(this);
	  }
  }

  /**
   * Receives SNMP set results once customInit has registered this panel. A failed set shows either
   * a time-out message or the per-variable result and stops; a successful one clears the selection
   * and reloads the table, and the model's background load resets the busy cursor when it
   * finishes.
   */
  public void setResult(ConfigResultEvent event){
	  Vector vResult = SNMPUtil.getConfigResult(event);
	    if (!SNMPUtil.isConfigSuccess(vResult)) {
	      setNormalCursor();
	      if (SNMPUtil.isTimeOut(vResult))
	        SNMPUtil.showStatus(UIUtil.getWindow(this),
	                            "Configuration Result",
	                            "Time out. Maybe device is unreachable or SNMP community is read only.",
	                            JOptionPane.ERROR_MESSAGE);
	      else
	        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),
	                                        vResult);
	      return;
	    }
	    setBusyCursor();
	    profileTable.clearSelection();
	    tableModel.refresh();
	    profileTable.revalidate();
  }
  /**
   * The new value must be a non-null Boolean because it is unboxed directly: true runs customInit
   * and loads the table, false disables Add and Delete and leaves the other buttons as they are.
   */
  public void propertyChange(PropertyChangeEvent evt){
	  if((Boolean)evt.getNewValue())
		  customInit(null);
	  else{
		  addBtn.setEnabled(false);
		  deleteBtn.setEnabled(false);
	  }
  }
  /**
   * Builds the buttons, wiring each to an action adapter and a key adapter, and places them in a
   * south panel; parameterInit then replaces the placeholder table in the scroll pane with one
   * backed by ProfileTableModel.
   */
  private void jbInit() throws Exception {
	snmpUtil = new SNMPUtil(applet);
    this.setLayout(borderLayout1);
    this.setPreferredSize(new Dimension(800,460));
    detailBtn.setText("Details");
    detailBtn.addKeyListener(new LocalProfileManagementScreen_detailBtn_keyAdapter(this));
    detailBtn.addActionListener(new LocalProfileManagementScreen_detailBtn_actionAdapter(this));
    modifyBtn.setText("Modify");
    modifyBtn.addKeyListener(new LocalProfileManagementScreen_modifyBtn_keyAdapter(this));
    modifyBtn.addActionListener(new LocalProfileManagementScreen_modifyBtn_actionAdapter(this));
    deleteBtn.setText("Delete");
    deleteBtn.addKeyListener(new LocalProfileManagementScreen_deleteBtn_keyAdapter(this));
    deleteBtn.addActionListener(new LocalProfileManagementScreen_deleteBtn_actionAdapter(this));
    addBtn.setText("Add");
    addBtn.addKeyListener(new LocalProfileManagementScreen_addBtn_keyAdapter(this));
    addBtn.addActionListener(new LocalProfileManagementScreen_addBtn_actionAdapter(this));
	refreshBtn.setText("Refresh");
	refreshBtn.addKeyListener(new LocalProfileManagementScreen_refreshBtn_keyAdapter(this));
	refreshBtn.addActionListener(new LocalProfileManagementScreen_refreshBtn_actionAdapter(this));
    jPanel2.add(refreshBtn);
	jPanel2.add(addBtn);
    jPanel2.add(deleteBtn);
    jPanel2.add(modifyBtn);
    jPanel2.add(detailBtn);
    this.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(profileTable);
    this.add(jPanel2, BorderLayout.SOUTH);
    parameterInit();
    }

  private void parameterInit() {
    setBtnEnabled(false); //disable modifyBtn/detailBtn/deleteBtn
    UIUtil.setAllComponentFont(this);
    tableModel = new ProfileTableModel(this);
    // Replaces the field's initial JTable, so the renderers, selection mode and mouse listener
    // below are attached to this new instance.
    profileTable = new JTable(tableModel);
    for(int i = 0; i<profileTable.getColumnCount(); i++){
      profileTable.getColumnModel().getColumn(i).
          setCellRenderer(new MultiColorTableCellRenderer());
    }
    profileTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    profileTable.addMouseListener(new ProfileTable_mouseAdapter(this));
    jScrollPane1.getViewport().add(profileTable);
  }

  private void setDebug(boolean isDebug){
    this.isDebug = isDebug;
  }

  private void setBusyCursor(){
    setCursor(UIUtil.getBusyCursor());
  }

  private void setNormalCursor(){
    setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Toggles only the three buttons that need a selected row; Add and Refresh are left alone.
   */
  private void setBtnEnabled(boolean flag){
    modifyBtn.setEnabled(flag);
    detailBtn.setEnabled(flag);
    deleteBtn.setEnabled(flag);
  }

  /**
   * Row 0 is the default profile, which can only be viewed; any other row enables all three
   * buttons.
   */
  public void mouseClickedProfileTable(MouseEvent e) {
    int index = profileTable.getSelectedRow();
    if(index >= 0){
      if(index==0){//default local profile can not be modified or deleted
        detailBtn.setEnabled(true);
        deleteBtn.setEnabled(false);
        modifyBtn.setEnabled(false);
      }else
        setBtnEnabled(true);
      // Names from column 0 of every row are passed to the dialog together with the table itself.
      Vector vTmp = new Vector();
      for(int i=0; i<profileTable.getRowCount(); i++)
        vTmp.add(profileTable.getValueAt(i,0));
      String name = profileTable.getValueAt(index, 0).toString();
      if(e.getClickCount()>=2){//dbClick view item
		// Mode 3 is the same mode the Details button passes.
		profileScreen = new ProfileManagementScreen(3,name, snmpUtil, UIUtil.getFrame(this),vTmp,profileTable);
        profileScreen.showScreen();
      }
    }else
      setBtnEnabled(false);//disable modifyBtn/detailBtn/deleteBtn
  }

  /**
   * Runs the panel standalone in its own frame after SNMPUtil.initForTest and exits the JVM when
   * the frame closes.
   */
  public static void main(String[] args){
    LocalProfileManagementScreen screen = new LocalProfileManagementScreen();
    JFrame frame = new JFrame();
    screen.setDebug(true);
    SNMPUtil.initForTest(screen);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.getContentPane().add(screen, BorderLayout.CENTER);
    frame.pack();
    frame.setVisible(true);
  }

  public void setProperties(Properties props){
	  if(po!=null)
		  po.setParameters(props);
  }

  /**
   * Must run before the first load: it gives snmpUtil the parameter object, makes this panel
   * receive set results in setResult, then starts a background reload. The applet argument is not
   * used.
   */
  public void customInit(Applet applet){
	  snmpUtil.setParameterObject(po);
	  snmpUtil.setConfigResultListener(this);
	  profileTable.revalidate();
	  tableModel.refresh();
  }

  /**
   * Reads integer columns 2 through 22 (21 values) of one profile row and returns the name
   * followed by each value as a decimal string, 22 entries in all. The row index is a dot, the
   * name length, then what DataConverter.convertStringIndexToOid returns for the name, so a
   * three-letter name gives an index that begins with .3.
   */
  public Vector getProfileValues(String name){
    Vector v = new Vector();
    try{
      String oid = DataConverter.convertStringIndexToOid(name);
	  oid = new StringBuffer().append(".")
	                                           .append(name.length())
	                                           .append(oid).toString();
	  String[] oids = new String[21];
	  // i walks the column numbers 2..22 while j fills oids at positions 0..20.
	  for(int i=2, j=0; i<=22; i++, j++)
	    oids[j] = new StringBuffer().append(".1.3.6.1.4.1.3646.1300.8.2.7.1.1.")
		                            .append(i).append(oid).toString();
	  SnmpVar[] value = (SnmpVar[])snmpUtil.queryValues(oids,null,SNMPUtil.QUERY_TYPE_MULTI);
	  if(value != null && value.length > 0){
	    v.add(name);
	    // Each value must be an SnmpInt; any other type throws ClassCastException, which is caught
	    // below, so the returned vector then holds the name and only the values converted so far.
	    for(int i=0; i<value.length; i++)
	      v.add(""+((SnmpInt)value[i]).intValue());
		return v;
	  }else{
	    // A null or empty answer returns null; Add and Delete are disabled and the error is shown
	    // only when SNMPUtil recorded an error or exception code.
	    if(snmpUtil.getLastErrorCode() != 0 ||
		   snmpUtil.getLastExceptionCode() != 0){
		  addBtn.setEnabled(false);
	      deleteBtn.setEnabled(false);
		  SNMPUtil.showStatus(UIUtil.getWindow(LocalProfileManagementScreen.this),
						   "Configuration Result",
						   snmpUtil.getLastErrorString(),
						   JOptionPane.ERROR_MESSAGE);
	    }
	    return null;
	  }
	}catch(Exception ex){
	}
	// Reached only after an exception; if it came before the query answered, the vector is still
	// empty.
	return v;
  }

  /**
   * Opens the dialog in mode 3 for the selected row; with no selection it does nothing.
   */
  public void detailBtn_actionPerformed(ActionEvent ae) {
    int index = profileTable.getSelectedRow();
    if(index < 0) return;
    String name = profileTable.getValueAt(index, 0).toString();

	Vector vTmp = new Vector();
    for(int i=0; i<profileTable.getRowCount(); i++)
        vTmp.add(profileTable.getValueAt(i,0));

    profileScreen = new ProfileManagementScreen(3,
                                                name, snmpUtil,UIUtil.getFrame(LocalProfileManagementScreen.this),vTmp,profileTable);
    profileScreen.showScreen();
  }

  /**
   * Same flow as Details but opens the dialog in mode 2.
   */
  public void modifyBtn_actionPerformed(ActionEvent ae) {
    int index = profileTable.getSelectedRow();
    if(index < 0) return;
    String name = profileTable.getValueAt(index, 0).toString();
	Vector vTmp = new Vector();
    for(int i=0; i<profileTable.getRowCount(); i++)
        vTmp.add(profileTable.getValueAt(i,0));

    profileScreen = new ProfileManagementScreen(2,
                                                name, snmpUtil,UIUtil.getFrame(LocalProfileManagementScreen.this),vTmp,profileTable);
	profileScreen.showScreen();
  }

  /**
   * Scans every returned row and column for a value whose string equals the name. Any exception,
   * including a null query result failing at vb.length, also returns false and so blocks deletion.
   */
  public boolean checkProfileUsed(String profilename){		  //returns false if the profile is referenced by a device profile
	 Object objPointer = snmpUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.2.7.2.1.2",SNMPUtil.QUERY_TYPE_MULTI_ROWS);
	 try {
	 	SnmpVarBind[][] vb = (SnmpVarBind[][])objPointer;
	 	for(int i=0;i<vb.length;i++){
	 		for(int j=0;j<vb[i].length;j++){
	 			if(profilename.equals(vb[i][j].getVariable().toString()))
	 				return false;
	 		}
	 	}
	 	return true;
	 }catch(Exception ex){
		return false;
	 }
  }

  /**
   * Deletion is refused when checkProfileUsed returns false. Otherwise it writes the integer 6 to
   * column 23 of the profile's row, indexed as in getProfileValues, and reloads the table whether
   * or not the write threw.
   */
  public void deleteBtn_actionPerformed(ActionEvent ae) {
	    int index = profileTable.getSelectedRow();
	    if(index < 0)
	    	return;
	    String name = profileTable.getValueAt(index, 0)+"";
	    if(!checkProfileUsed(name)){
	    	JOptionPane.showMessageDialog(this,"This profile is used in device profile!",
	    									   "Warnning",
	    									   JOptionPane.INFORMATION_MESSAGE);
	    	return ;
	    }
	    setBusyCursor();
		SnmpInt var;
        try{
          String index0 = DataConverter.convertStringIndexToOid(name);
		  index0 = new StringBuffer().append(".")
								   .append(name.length())
								   .append(index0).toString();
          String oid0 = new StringBuffer().append(".1.3.6.1.4.1.3646.1300.8.2.7.1.1.23")
                                          .append(index0).toString();
		  var = new SnmpInt(6);
          snmpUtil.setValues(oid0,var,"Delete ADSL Line Profile");
        }catch(Exception ex){
        	   setNormalCursor();
          	  ex.printStackTrace();
        }
      // Runs after a failed write too, so the table is reloaded from the device either way.
      profileTable.clearSelection();
      tableModel.refresh();
      profileTable.revalidate();
      setNormalCursor();
  }

  public void addBtn_actionPerformed(ActionEvent ae) {
	  // Ten rows is the limit; at ten or more, only a warning is shown.
	  if(profileTable.getRowCount()>=10){
	  	   JOptionPane.showMessageDialog(this,"Table is full!",
	  			   "Warnning",
	  			   JOptionPane.INFORMATION_MESSAGE);
	  	   return;
	   }
    Vector vTmp = new Vector();
    for(int i=0; i<profileTable.getRowCount(); i++)
        vTmp.add(profileTable.getValueAt(i,0));
    // Mode 1 with an empty name; the current names and the table go to the dialog as in the other
    // flows.
    profileScreen = new ProfileManagementScreen(
                                1, "", snmpUtil,UIUtil.getFrame(LocalProfileManagementScreen.this),vTmp,profileTable);
    profileScreen.showScreen();
    }

  /**
   * Clearing the selection first means no button stays enabled for a row the reload removes; the
   * background load restores the normal cursor.
   */
  public void refreshBtn_actionPerformed(ActionEvent e) {
	    setBusyCursor();
		profileTable.clearSelection();
		tableModel.refresh();
		profileTable.revalidate();
  }

  public void refreshBtn_keyPressed(KeyEvent e) {
      // Key code 10 is Enter; the focus and enabled checks keep a disabled button from running its
      // action, and the handler receives a null event. The four handlers below follow the same
      // rule.
      if(e.getKeyCode() == 10 && refreshBtn.hasFocus()&&refreshBtn.isEnabled()){
          refreshBtn_actionPerformed(null);
      }
  }

  public void addBtn_keyPressed(KeyEvent e) {
    if(e.getKeyCode() == 10 && addBtn.hasFocus()&&addBtn.isEnabled())
      addBtn_actionPerformed(null);
  }

  public void deleteBtn_keyPressed(KeyEvent e) {
    if(e.getKeyCode() == 10 && deleteBtn.hasFocus()&&deleteBtn.isEnabled())
      deleteBtn_actionPerformed(null);
  }

  public void modifyBtn_keyPressed(KeyEvent e) {
    if(e.getKeyCode() == 10 && modifyBtn.hasFocus()&&modifyBtn.isEnabled())
      modifyBtn_actionPerformed(null);
  }

  public void detailBtn_keyPressed(KeyEvent e) {
    if(e.getKeyCode() == 10 && detailBtn.hasFocus()&&detailBtn.isEnabled())
      detailBtn_actionPerformed(null);
  }

  /**
   * Keeps rows as Vectors of [name, description] in db and reloads them from the device on a new
   * thread at each refresh. Reads, the reload's clear and its appends all lock db, and thisThread
   * marks the newest loader so a slower, earlier one cannot add its rows.
   */
  static class ProfileTableModel extends AbstractTableModel
                                  implements Runnable{

    private String[] columnName;
    private Vector db;
    /**
     * Volatile so a running loader sees a newer start() at once; compared with
     * Thread.currentThread() in run and getDataFromDevice.
     */
    private volatile Thread thisThread;
	private final LocalProfileManagementScreen screen;

    public ProfileTableModel(LocalProfileManagementScreen screen){
      super();
	  this.screen = screen;
      columnName = new String[] {"Profile Name", "Profile Description"};
      db = new Vector();
      thisThread = null;
    }

    public int getRowCount() {
        synchronized(db){
            return db.size();
        }
    }

    public int getColumnCount() {
      return columnName.length;
    }

    public Object getValueAt( int row, int col ) {
        synchronized(db){
            return ((Vector)db.get(row)).get(col);
        }
    }

    public void setValueAt(Object obj, int row, int col) {
      ((Vector)db.get(row)).set(col, obj);
    }

    /**
     * Every entry of columnName is a String, so every column reports String.class.
     */
    public Class getColumnClass(int col) {
        return (columnName[col].getClass());
    }

    public String getColumnName(int col) {
      return columnName[col];
    }

    /**
     * Empties db under its lock, queues a table-changed event on the Swing thread so the view
     * drops the old rows, then starts a new loader.
     */
    public void refresh(){
        synchronized(db){
            db.clear();
            SwingUtilities.invokeLater(new Runnable() {
              public void run() {
                fireTableDataChanged();
              }
            });
            start();
        }
    }

    public void start(){
        // Only the newest load appends to db; an earlier one still running finishes and its rows
        // are discarded.
        thisThread = null;
        thisThread = new Thread(this);
        thisThread.start();
    }

    /**
     * If no newer start() has replaced this thread, it updates the view on the Swing thread and
     * disables the selection buttons, since any old selection no longer applies. A superseded
     * loader returns without touching the view or cursor and leaves that to the newest one.
     */
    public void run(){
        screen.setBusyCursor();
	    getDataFromDevice();
	    if(thisThread != Thread.currentThread()) return;
	    SwingUtilities.invokeLater(new Runnable() {
	      public void run() {
	        fireTableDataChanged();
	        screen.profileTable.revalidate();
	        screen.setBtnEnabled(false); //disable detailBtn/deleteBtn/modifyBtn
	        screen.setNormalCursor();
	      }
	    });
    }
    /**
     * Walks column 2 of the profile table, where each returned OID carries the profile name in its
     * index. The queried OID has 14 sub-identifiers and the next is the name length, so characters
     * start at position 15: an index of 3, 97, 98, 99 yields "abc". The superseded check sits
     * inside the db lock so a stale loader cannot append after a newer refresh has cleared db.
     * Always returns true.
     */
    public boolean getDataFromDevice(){
	String[] oids ={".1.3.6.1.4.1.3646.1300.8.2.7.1.1.2"};
      SnmpVarBind[][] vValue = (SnmpVarBind[][])screen.snmpUtil.queryValues(oids,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      Vector vItem = null;
      String profileName = null;
      if(vValue != null && vValue.length > 0){
		 synchronized(db){
		 if(thisThread != Thread.currentThread()) return true;
		 for(int i=0; i<vValue.length;i++){
		  	  int id[] = vValue[i][0].getObjectID().toIntArray();
		  	  StringBuffer temp=new StringBuffer();
		  	  // the profile name is encoded in the OID index after the first 15 sub-identifiers
		  	  if(id.length>15){
		  	  	 for(int j=15;j<id.length;j++)
		  	  	 	temp.append((char)id[j]);
		  	  }
		  	  profileName = temp.toString();
		  	  vItem = new Vector();
		  	  vItem.add(profileName);
		  	  // The name also fills the description column, so both columns show the same text.
		  	  vItem.addElement(profileName);
		  	  db.addElement(vItem);			//db vector  add profileName,profileDescription
		 }
		 }
      } else{
          // A null or empty answer leaves db empty; only a recorded SNMP error or exception
          // disables Add and Delete and shows the error in a dialog with no parent.
          if(screen.snmpUtil.getLastErrorCode() != 0 ||
        	   screen.snmpUtil.getLastExceptionCode() != 0){
            screen.addBtn.setEnabled(false);
            screen.deleteBtn.setEnabled(false);
            JOptionPane.showMessageDialog(null,
                                        screen.snmpUtil.getLastErrorString(),
                                        "Query Status",
                                        JOptionPane.ERROR_MESSAGE);
          }
      }
      return true;
	}

    /**
     * Loads rows from user storage instead of the device: appends one [name, description] row per
     * AMAProfileTemplate and keeps the list in screen.profiles. Returns false when userDbApi is
     * null, the table is empty or reading throws; rows appended before a failure stay in db.
     */
    public boolean getDataFromDB(){
	Vector items = new Vector();
	if(userDbApi == null) return false;
        try{
	    items = userDbApi.getObjects(screen.tableName,new Properties());
	    if(items==null||items.size()==0)
		return false;
	    screen.profiles = items;
	    Vector row = null;
	    AMAProfileTemplate temp = null; 
	    for(Enumeration e = items.elements(); e.hasMoreElements();){
		temp = (AMAProfileTemplate)e.nextElement();
		row = new Vector();
		row.addElement(temp.getProfileName());
		row.addElement(temp.getProfileDescription());
		db.addElement(row);
	     }
	    return true;
        } catch (Exception e){
		e.printStackTrace();
		return false;
	 }
     }

    /**
     * Seeds user storage with the view-only default profile, and only when the storage table is
     * empty. Option names are taken from the screen's arrays by index: adsl2PlusAuto, fastOnly,
     * adsl2NonovlpFlat, adaptAtStartup, fdmMode and on.
     */
    public void addDefaultProfile(){
	try{
	    if(userDbApi == null) return;
	    Vector items = new Vector();
            items = userDbApi.getObjects(screen.tableName,new Properties());
	     if(items==null||items.size()==0){
		 AMAProfileTemplate temp = new AMAProfileTemplate();
		 temp.setProfileName("default"); //default local profile cannot be modified or deleted, it only can be viewed
		 temp.setProfileDescription("default profile");

		 temp.setStandard(screen.standardOption[5]);
		 temp.setLineType(screen.lineTypeOption[1]);
		 temp.setPsdMaskType(screen.psdMaskTypeOption[9]);
		 temp.setRateMode(screen.atucConfRateModeOption[1]);
		 temp.setDmtCfgMode(screen.dmtConfModeOption[1]);
		 temp.setDmtTrellisOp(screen.dmtTrellisOption[0]);
		 temp.setAtucTargetMargin(0x003C);
		 temp.setAtucMaxMargin(0x0136);
		 temp.setAtucMinMargin(0x0000);
		 temp.setAtucDownMargin(0x0000);
		 temp.setAtucUpMargin(0x0078);
		 temp.setAtucUpTime(0x0000);
		 temp.setAtucDownTime(0x0000);
		 temp.setAtucMinTXRate(0x0020);
		 temp.setAtucMaxTXRate(0x6D60);
		 temp.setAtucMaxDelay(0x0010);

		 temp.setAturTargetMargin(0x003C);
		 temp.setAturMaxMargin(0x0136);
		 temp.setAturMinMargin(0x0136);
		 temp.setAturDownMargin(0x001E);
		 temp.setAturUpMargin(0x005A);
		 temp.setAturUpTime(0x001E);
		 temp.setAturDownTime(0x001E);
		 temp.setAturMinTXRate(0x0020);
		 temp.setAturMaxTXRate(0x0440);
		 temp.setAturMaxDelay(0x0010);

		 temp.setPmState("00:00:00:00:");
		 temp.setL0Time(0x00B4);
		 temp.setL2Time(0x003C);
		 temp.setL2ATPR(0x001E);
		 temp.setL2MinRate(0x0400);
		 temp.setL2ExitThresholdRate(0x0200);
		 temp.setL2EntryThresholdRate(0x0100);
		 temp.setL2EntryRateMinTime(0x0708);

		 // Stored under the key the template gives; any storage failure is printed and otherwise
		 // ignored.
		 userDbApi.addObject(temp,temp.getKey());
	     }
	 } catch(Exception e){
         	e.printStackTrace();
	 }
    }
  }
}
