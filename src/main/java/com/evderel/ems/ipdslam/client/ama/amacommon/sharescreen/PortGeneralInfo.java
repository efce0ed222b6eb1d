/*
 * Shows a table of per-port values that a background thread reads from an SNMP agent, one row per
 * DSL port, with columns named Port ID, Admin State, Operational State, ATUC and ATUR current
 * transmit rate and actual standard. Each constructor runs init, which builds the widgets, lays
 * them out, and then replaces the table with one backed by PortGeneralInfoTableModel and wires the
 * Refresh button. A poll starts from customInit, which runs when called directly or when the
 * card's powerOn property turns true, or from the Refresh button by click or Enter; each path
 * disables the button and calls the model's refresh. The poll thread queries one port at a time
 * and posts each row to the event thread, then re-enables the button and restores the cursor.
 * Parameters come from the ParameterObject first, then the applet or Utility, then fixed defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.GroupableTableHeader;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.MibParams;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Properties;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class PortGeneralInfo extends JPanel implements CustomInterface, ListSelectionListener, ParameterChangeListener, PropertyChangeListener{
	
  /**
   * init checks this flag, so the constructor's call builds the widgets once and any later init
   * call returns at once.
   */
  private boolean initialized = false;
  private Applet applet = null;
  private boolean running = false;
  JPanel Top = null;
  JPanel JPanel2 = null;
  JButton RefreshBtn = null;
  JPanel JPanel1 = null;
  JScrollPane JScrollPane1 = null;
  JTable JTable1 = null;
  /**
   * setUpGUI shares one constraints object across all its adds; setConstraints rewrites every
   * field before each add, and GridBagLayout keeps its own copy, so later changes don't move
   * components already placed.
   */
  GridBagConstraints cons = new GridBagConstraints();
  Insets inset;

  private ParameterObject po = null;
  
  private PortGeneralInfoTableModel tableModel = null;
  private SNMPUtil snmpUtil = null;
   
  /**
   * The poll covers port indexes 0 up to TOTAL_ADSL minus one; the value 48 holds until customInit
   * sets it from the DEVICE_TYPE parameter.
   */
  private int TOTAL_ADSL = 48;
  /**
   * Set once the powerOn listener is added, so later customInit calls, one per powerOn event,
   * don't add it again.
   */
  private boolean registered = false;
  /**
   * In debug mode no powerOn listener is added or removed; main runs the panel this way.
   */
  private boolean debug = false;

    /**
     * Passed to AMAIndexUtil when building each port's OID suffix; customInit overwrites it from
     * getParameter("DEVICE_TYPE").
     */
    private int deviceType = 3;

public void stop(){
    if (!running)
      return;
    running = false;
  }

public void start() {
    if (running)
      return;
    running = true;
  }
  /**
   * The order of the four calls matters: setUpProperties needs the scroll pane and button from
   * initVariables, and setUpConnections needs the button. An exception is printed and the panel is
   * still marked initialized.
   */
  public void init() {
	if (initialized)
      return;

    setPreferredSize(new Dimension(800, 460));
    setSize(getPreferredSize());
    Container contentPane = this;
    contentPane.setLayout(new BorderLayout());

    try{
      initVariables();
      setUpGUI(contentPane);
      setUpProperties();
      setUpConnections();
    }catch(Exception e){
      showStatus("Error in init method",e);
    }
    initialized = true;
  }

  /**
   * Lookup order is ParameterObject, then applet, else Utility; only when all give null does a
   * fixed default apply, e.g. "PORT" gives "161". An unknown name with no value returns null.
   */
  public String getParameter(String parameter) {
    if (po != null && po.getParameter(parameter) != null)
      return (String)po.getParameter(parameter);
    String result = null;
    if (applet != null)
      result = applet.getParameter(parameter);
    else
      result = (String)Utility.getParameter(parameter);
    if (result == null) {
      if (parameter.equals("HOST"))
        result = "localhost";
      if (parameter.equals("MS_HOST"))
        result = "localhost";
      if (parameter.equals("MS_MODE")) {
        result = "3";
      }
      if (parameter.equals("PORT"))
        result = "161";
      if (parameter.equals("MS_PORT"))
        result = "9001";
      if (parameter.equals("CLIENT_CLASS_NAME"))
        result = "com.adventnet.management.transport.TcpClientTransportImpl";
      if (parameter.equals("CLIENT_SERVER"))
        result = "TCP";
      if (parameter.equals("URLPREFIX"))
        result = "./projects/MiniDslamChassis/xml";
      if (parameter.equals("DEVICE_TYPE"))
          result = String.valueOf(5);
    }
    return result;
  }

  /**
   * setupDefaultValue has to run first, because it creates snmpUtil, the table model and the table
   * the rest of the panel uses.
   */
  public void setUpProperties() {

    setupDefaultValue();

    try {
      JPanel2.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.RAISED),"",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Dialog", Font.PLAIN, 12),new Color(102,102,153)));
    } catch (Exception e) {
      showStatus("Exception while setting properties for bean " + JPanel2, e);
    }
    try {
      RefreshBtn.setFont(new Font("SansSerif", Font.PLAIN, 12));
      RefreshBtn.setHorizontalTextPosition(AbstractButton.RIGHT);
      RefreshBtn.setText(" Refresh ");
    } catch (Exception e) {
      showStatus("Exception while setting properties for bean " + RefreshBtn, e);
    }
	}
  
	public void initVariables() {
      if(po == null)
        po = new ParameterObject();
      
      Top = new JPanel();
        JPanel2 = new JPanel();
          RefreshBtn = new JButton();
        JPanel1 = new JPanel();
          JScrollPane1 = new JScrollPane();
            JTable1 = new JTable(); 
      initializeParameters();
    }

    /**
     * The table panel sits at grid row 0 and takes all spare space (weight 0.1, fill both); the
     * button bar sits at row 1 and only stretches sideways.
     */
    public void setUpGUI(Container contentPane) {
    	contentPane.add(Top, java.awt.BorderLayout.CENTER);
        Top.setLayout(new GridBagLayout());
        inset = new Insets(0, 0, 0, 0);
        setConstraints(0,1,1,1,0.0,0.0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL, inset,0,0);  
        Top.add(JPanel2,cons);
          JPanel2.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
            JPanel2.add(RefreshBtn);
        inset = new Insets(0, 0, 0, 0);
        setConstraints(0,0,1,1,0.1,0.1,GridBagConstraints.CENTER,GridBagConstraints.BOTH, inset,0,0);
        Top.add(JPanel1, cons);
          JPanel1.setLayout( new GridLayout(1,0,5,5));
            JPanel1.add(JScrollPane1);
              // This adds the placeholder table from initVariables; setupDefaultValue later puts
              // the model-backed table into the same viewport, which holds one view at a time.
              JScrollPane1.getViewport().add(JTable1);
     }

  /**
   * A click and the Enter key both lead to the same disable-then-refresh steps.
   */
  public void setUpConnections(){
  	RefreshBtn_RefreshBtn_conn refreshBtnConn = new RefreshBtn_RefreshBtn_conn();
    RefreshBtn.addActionListener(refreshBtnConn);
    RefreshBtn_RefreshBtn_keyAdapter refreshBtnKeyAdapter = new RefreshBtn_RefreshBtn_keyAdapter(this);
    RefreshBtn.addKeyListener(refreshBtnKeyAdapter);        
  }
  
	public void showStatus(String message) {
	   	System.out.println("Internal Error :"+message);
	} 
	public void showStatus(String message,Exception e) {
	   	System.out.println("Internal Error :"+message);
	   	e.printStackTrace();
	} 

  
  public PortGeneralInfo() {
    init();
  }

  public PortGeneralInfo(Applet applet) {
    this.applet = applet;
    init();
  }
  public void setProperties(Properties prop) {
    if (po != null) {
      po.setParameters(prop);
    }
  }
  private void initializeParameters() {
    if (po != null) {
     po.addParameterChangeListener(this);
    }
  }
  public void parameterChanged(ParameterObject po) {
  }
  /**
   * Removes the listeners that initializeParameters and customInit added; the card lookup is
   * skipped in debug mode, as it is in customInit.
   */
  public void destroy() {
    if (po != null) {
     po.removeParameterChangeListener(this);
    }
    if (!debug)
       if (UIUtil.getDslamCard(this) != null) UIUtil.getDslamCard(this).removePropertyChangeListener("powerOn", this);
  }
  
  public void setParameterObject(ParameterObject po) {
    this.po = po;
    initializeParameters();
  }

  public void setConstraints(int gridX,int gridY, int gridwidth, int gridheight,double weightx,double weighty, int anchor,int fill, Insets inset,int ipadx,int ipady){
    cons.gridx=gridX;
    cons.gridy=gridY;
    cons.gridwidth=gridwidth;
    cons.gridheight=gridheight;
    cons.weightx=weightx;
    cons.weighty=weighty;
    cons.anchor=anchor;
    cons.fill=fill;
    cons.insets=inset;
    cons.ipadx=ipadx;
    cons.ipady=ipady;
  }
  /**
   * The flag also goes to SNMPUtil through its static setDebug.
   */
  public void setDebug(boolean dbg){
    debug = dbg;
    SNMPUtil.setDebug(debug);
  }

  @Override
public void valueChanged(ListSelectionEvent e) {
  // unused now
  }

  @Override
public void customInit(Applet applt) {
        // po must hold DEVICE_TYPE as a number, or toString or parseInt throws. TOTAL_ADSL reads
        // po directly, while deviceType below goes through getParameter and can fall back to the
        // default "5".
        TOTAL_ADSL = IPDSLAMConstants.DeviceTypeConstants.getDslPortNumber(Integer.parseInt(po.getParameter("DEVICE_TYPE").toString()));
	
	if (!debug && !registered){
	  if (UIUtil.getDslamCard(this) != null) UIUtil.getDslamCard(this).addPropertyChangeListener("powerOn", this);
	  registered = true;
	}
	// snmpUtil comes from setupDefaultValue during init; it is given the same ParameterObject so
	// its queries use these parameters.
	snmpUtil.setParameterObject(po);

      deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));

	JTable1.revalidate();
 
  // The button stays disabled until run() finishes or stops on a timeout, so no second refresh can
  // start from the button meanwhile.
  RefreshBtn.setEnabled(false);
  tableModel.refresh();
  }
  
  /**
   * Creates snmpUtil and the table model, replaces JTable1 with a table on that model, and sets
   * each column's cell renderer, header renderer and width.
   */
  public void setupDefaultValue() {
  	 snmpUtil = new SNMPUtil(applet);
  	 tableModel = new PortGeneralInfoTableModel(this);
		
	// The override makes the header a GroupableTableHeader built on this table's column model.
	JTable1 = new JTable(tableModel) {
            protected JTableHeader createDefaultTableHeader() {
                return new GroupableTableHeader(columnModel);
            }
	};

  for(int i=0; i<JTable1.getColumnCount(); i++){
    JTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
  } 

	JTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	JTable1.getSelectionModel().addListSelectionListener(this);
	JScrollPane1.getViewport().add(JTable1);
	TableColumnModel cmodel = JTable1.getColumnModel();
	
  for (int i = 0; i < JTable1.getTableHeader().getColumnModel().getColumnCount(); i++) {
        TableColumn column = JTable1.getColumnModel().getColumn(i);
        // Width is eight pixels per character of the column name when that exceeds 60, else 80:
        // "Port ID" (7 characters, 56) gets 80 and "ATUC Current Tx Rate" (20 characters) gets
        // 160.
        column.setPreferredWidth(tableModel.getColumnName(i).length()*8 > 60 ? tableModel.getColumnName(i).length()*8 : 80);
        // Each column gets its own header renderer, which shows the model's tip text for that
        // column as a tooltip.
        JTable1.getTableHeader().getColumnModel().getColumn(i).setHeaderRenderer(new TipHeaderCellRenderer(this));
  }

  }
  
  public void setBusyCursor() {
    Cursor formCursor;
    formCursor = UIUtil.getBusyCursor();
    this.setCursor(formCursor);
  }
  /**
   * The header cursor is reset here too; run() calls both cursor methods from the poll thread.
   */
  public void setNormalCursor() {
    Cursor formCursor;
    formCursor = UIUtil.getNormalCursor();
    this.setCursor(formCursor);
	JTable1.getTableHeader().setCursor(formCursor);
  }
  
   /**
    * Swing fires no action for a disabled button, so no click reaches this while a poll keeps the
    * button disabled.
    */
   class RefreshBtn_RefreshBtn_conn implements ActionListener , Serializable
  {
    @Override
	public void actionPerformed(ActionEvent event) {
	  	JTable1.revalidate();
 
      	RefreshBtn.setEnabled(false);

		tableModel.refresh();
    }
    
  }
  static class RefreshBtn_RefreshBtn_keyAdapter extends KeyAdapter {
  private final PortGeneralInfo portGeneralInfo;
  RefreshBtn_RefreshBtn_keyAdapter(PortGeneralInfo portGeneralInfo){
    this.portGeneralInfo = portGeneralInfo;
      }
      @Override
	public void keyPressed(KeyEvent event){
        //check if the key pressed is a VK_Enter
        if (event.getKeyCode() == KeyEvent.VK_ENTER &&
        portGeneralInfo.RefreshBtn.hasFocus() && portGeneralInfo.RefreshBtn.isEnabled()){
         	portGeneralInfo.JTable1.revalidate();
 
          portGeneralInfo.RefreshBtn.setEnabled(false);
		portGeneralInfo.tableModel.refresh();
        }
      }
  }
 
  /**
   * Serves as both the table model and the poll worker: db holds one Vector of six strings per
   * port, read under its lock by getRowCount and getValueAt and changed only by tasks posted to
   * the event thread.
   */
  static class PortGeneralInfoTableModel extends AbstractTableModel implements Runnable {
    private final PortGeneralInfo portGeneralInfo;
    private String columnName[];
    /**
     * Indexed by column, like columnName; the header renderer reads it for tooltips.
     */
    public String tipText[];
    private String oidList[];
    /**
     * Each getRowFromDevice call refills this array, so it holds the OIDs of the port queried
     * last.
     */
    private SnmpOID oidGroup[];
    private Vector db;
    private Thread thisThread;

	public PortGeneralInfoTableModel(PortGeneralInfo portGeneralInfo) {
      this.portGeneralInfo = portGeneralInfo;
      columnName=new String[]{"Port ID","Admin State","Operational State","ATUC Current Tx Rate","ATUR Current Tx Rate","Actual Standard"};
      tipText=new String[]{"","The desired state of the interface","The current operational state of the interface","Actual transmit rate on this ATUC channel","Actual transmit rate on this ATUR channel","This object provides actual ATU-C configuration based on outcome of negotiation with ATU-R"};
      oidList=null;
      oidGroup=null;
      db = new Vector();
      thisThread = null;
		
	   // One prefix per queried value, each later completed with the port's interface index; with
	   // the "Port n" label in front, a row has six cells, one per column name.
	   oidList = new String[]{  
               ".1.3.6.1.2.1.2.2.1.7.",
               ".1.3.6.1.2.1.2.2.1.8.",
               ".1.3.6.1.2.1.10.94.1.1.4.1.2.",
               ".1.3.6.1.2.1.10.94.1.1.5.1.2.",
               ".1.3.6.1.4.1.4900.1.2.10.2.9.1.2."};
	    oidGroup = new SnmpOID[oidList.length];
	  }
	public String getTipText(int col) {
      return tipText[col];
    }
    @Override
	public int getRowCount() {
      synchronized(db) {
        return db.size();
      }
    }
    @Override
	public int getColumnCount() {
      return columnName.length;
    }
    @Override
	public Object getValueAt(int row, int col) {
      String value = null;
      synchronized(db) {
        Vector vTmp = (Vector)db.get(row);
        value = (String)vTmp.get(col);
      }
      return value;
    }
    @Override
	public Class getColumnClass(int col) {
      return columnName[col].getClass();
    }
    @Override
	public String getColumnName(int col) {
      return columnName[col];
    }
    /**
     * Any running poll is killed before a new one starts, so two polls never append to db
     * together.
     */
    public void start() {
      if(thisThread != null && thisThread.isAlive()){
        thisThread.stop();
      }
      thisThread = null;
      thisThread = new Thread(this);
      thisThread.start();
    }
    /**
     * The old poll is stopped first; the clear and its event then run on the event thread, queued
     * ahead of the rows the new poll adds there.
     */
    public void refresh() {
      this.start();
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          synchronized (db){
            db.clear();
          }
          fireTableDataChanged();
        }
      });
    }
    @Override
	public void run() {
    // number is the 0-based port index; err_count and timeout_count both start at 1 and go back to
    // 1 after each good row.
    int number = 0;
    int err_count = 1;
    int timeout_count = 1;
	Vector vect;
    
    portGeneralInfo.setBusyCursor();
  // number only moves on after a good row or a skipped port, so a port that fails is queried again
  // until it is skipped or the poll ends.
  while(number < portGeneralInfo.TOTAL_ADSL) {

    vect = getRowFromDevice(number);
    if (vect != null) {
        // The anonymous Runnable needs a final copy of the row.
        final Vector added = vect;
        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            synchronized (db) {
              db.add(added);
            }
            // The index is read after the add: if db now holds 3 rows, row 2 alone is reported as
            // inserted.
            fireTableRowsInserted(db.size() - 1, db.size() - 1);
            portGeneralInfo.JTable1.revalidate();
          }
        });
        number++;
        err_count = 1;
        timeout_count = 1;
    } 
    else {
      // error code 22: request timed out, retried once before giving up
      if(portGeneralInfo.snmpUtil.getLastErrorCode()==SNMPUtil.TIMEOUT){
        // The first timeout since the last good row raises the count to 2 and queries the same
        // port again; a second one shows the message, re-enables the button and ends the poll.
        if(timeout_count > 1){
          portGeneralInfo.setNormalCursor();
          SNMPUtil.showStatus(UIUtil.getWindow(portGeneralInfo.Top), "Query Result",
                  "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
          portGeneralInfo.RefreshBtn.setEnabled(true);
          return;
        }else{
          timeout_count++;
        }
        // continue skips the err_count steps, so timeouts and other errors are counted apart.
        continue;

       }else if ( portGeneralInfo.snmpUtil.getLastErrorCode() == SNMPUtil.NOSUCHVARIABLE) {
         // A no-such-variable error moves straight on to the next port.
         number++;
         err_count = 1;
         vect = new Vector();
            for (int i = 0; i < oidList.length; i++)
                  vect.add("0");
         }
         // Any other failure raises err_count from 1 by one each time, so after three failures on
         // a port it is 4 and the fourth one skips the port.
         if(err_count > 3) {
              number++;
              err_count = 1;
              vect = new Vector();
              for (int i = 0; i < oidList.length; i++)
                  vect.add("0");
        } else {
          err_count++;

        }
      }
    }
		// Reached once every port has been handled; the timeout path re-enables the button itself
		// before it returns.
		portGeneralInfo.RefreshBtn.setEnabled(true);
    portGeneralInfo.setNormalCursor();
	 }
   /**
    * Gives the interface index appended to OID prefix oidTNo: prefixes 0, 1 and 4 use
    * getDslIfIndexByLinePortIndex, 2 and 3 use getDsliIfIndexByLinePortIndex, and any other number
    * gives -1.
    */
   public int getOidIndex(int number, int oidTNo){
    		switch (oidTNo) {
            case 0:
            	return AMAIndexUtil.getDslIfIndexByLinePortIndex(number, portGeneralInfo.deviceType);
            case 1:
                return AMAIndexUtil.getDslIfIndexByLinePortIndex(number, portGeneralInfo.deviceType);
            case 2:
                return AMAIndexUtil.getDsliIfIndexByLinePortIndex(number, portGeneralInfo.deviceType);
            case 3:
                return AMAIndexUtil.getDsliIfIndexByLinePortIndex(number, portGeneralInfo.deviceType);
            case 4:
                return AMAIndexUtil.getDslIfIndexByLinePortIndex(number, portGeneralInfo.deviceType);
            default:
                return -1;
        }
    }
  /**
   * port is 0-based and id 1-based; id serves as both label and index, so port 0 gives "Port 1"
   * and OIDs ending in getOidIndex(1, i). All five OIDs go out in one multi query, and a null
   * result tells run() to read the last error code.
   */
  public Vector getRowFromDevice(int port) {
  int id = port + 1 ;
  Object obj;
  SnmpVar value[] ;
  Vector vect = new Vector() ;
 
    for (int i = 0; i < oidList.length; i++)  
          oidGroup[i] = new SnmpOID(oidList[i] + getOidIndex(id,i));
   
    obj = portGeneralInfo.snmpUtil.queryValues(oidGroup, SNMPUtil.QUERY_TYPE_MULTI);
 
    if(obj == null) {
      SNMPUtil.println(portGeneralInfo.snmpUtil.getLastErrorString());
      return null;
    }
   value = (SnmpVar[])obj;

  vect.add("Port " + id);
  
  for (int i = 0; i < value.length; i++) {
    // One missing value drops the whole row, and run() handles it like a failed query.
    if(value[i] == null){
      return null;
    }else{
      // Value i fills cell i + 1, after the label; values 0, 1 and 4 are parsed as integers and
      // turned into text by MibParams.translate, while values 2 and 3 are kept as raw strings.
      switch(i){
        case 0:
            vect.add(MibParams.translate("OpStatus", Integer.parseInt(value[i].toString())));
            break;
        case 1:
            vect.add(MibParams.translate("AdminStatus", Integer.parseInt(value[i].toString())));
            break;
        case 4:
            vect.add(MibParams.translate("PhysicalStatus", Integer.parseInt(value[i].toString())));
            break;
        default:
            vect.add(value[i].toString());
            break;
        }
    }
  }
  return vect;
 }
  	
}

 /**
  * One label per column, set up again on each paint with the header border and centred text; the
  * tooltip is looked up by column index in the model's tipText.
  */
 static class TipHeaderCellRenderer  extends JLabel implements TableCellRenderer {
    private final PortGeneralInfo portGeneralInfo;
    public TipHeaderCellRenderer(PortGeneralInfo portGeneralInfo){
      this.portGeneralInfo = portGeneralInfo;
    }
  @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
                 int row, int column) {
        setBorder(UIManager.getBorder("TableHeader.cellBorder"));
        setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));
        setText(value.toString());
        setHorizontalAlignment(SwingConstants.CENTER);
        setToolTipText(portGeneralInfo.tableModel.getTipText(column));
        return this;
    
    }
 }
  /**
   * Runs the panel in its own frame with debug on, so customInit skips the card lookup, then hands
   * the panel to SNMPUtil.initForTest.
   */
  public static void main(String[] args) {
    PortGeneralInfo adslGeneralInfoBeanX = new PortGeneralInfo();
	adslGeneralInfoBeanX.setDebug(true);
    JFrame frame = new JFrame();
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    
    frame.getContentPane().add(adslGeneralInfoBeanX, BorderLayout.CENTER);
    frame.pack();
    frame.setVisible(true);

    SNMPUtil.initForTest(adslGeneralInfoBeanX);
  }

  @Override
public void propertyChange(PropertyChangeEvent event) {
    // The new value must be a Boolean; false does nothing, and each true starts a new poll through
    // customInit.
    boolean powerOn = (Boolean)event.getNewValue();
    if (powerOn){
      customInit(null);
    }
  }

}
