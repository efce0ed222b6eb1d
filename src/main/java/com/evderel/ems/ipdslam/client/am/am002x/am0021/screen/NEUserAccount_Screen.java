/*
 * A Swing panel that shows the user accounts held on a network element, read over SNMP, and lets
 * the operator add, modify, delete and export them. A background thread (`run`) fetches three
 * table columns as multi-row results and fills a read-only three-column table. Add and modify go
 * through a modal dialog whose OK button dispatches on `actionType`; these paths and delete check
 * the input and send an SNMP set through the helper. The panel is registered as that helper's
 * config-result listener, so set results come back through `setResult`, which on success starts
 * the query thread again to reload the table. The host calls `setProperties`, then `customInit`,
 * and finally `destroy`.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.AdminStatusCellRenderer;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

public class NEUserAccount_Screen extends JPanel implements CustomInterface, Runnable,ConfigResultListener{
 
  /**
   * Receives the host properties in `setProperties` and is handed to the SNMP helper in
   * `customInit`, before the first query runs.
   */
  private ParameterObject po = new ParameterObject();
  private Applet applet = null;
  private SNMPUtil miniDslamUtil = null;
  private Thread queryThread = null;
  private boolean isThreadStop = false;

  /**
   * Kept so the export dialog can build its default header from the same properties.
   */
  private Properties props = null;
  
  /**
   * The order matters: `run` reads result column 0 as the name, 1 as the access type and 2 as the
   * admin status, matching the three table columns.
   */
  private String[] queryOIDList = {
        ".1.3.6.1.4.1.3646.1300.7.1.19.1.1",      //user name
        ".1.3.6.1.4.1.3646.1300.7.1.19.1.3",      //access type
        ".1.3.6.1.4.1.3646.1300.7.1.19.1.4"       //admin status
        };
	
  /**
   * `ADD` and `MODIFY` are the two values of `actionType`, which tells `okBtn_actionPerformed`
   * whether the shared dialog adds or modifies.
   */
  public static final int ADD = 1;
  public static final int MODIFY = 2;
  
  /**
   * Set by the Add button and by the modify paths just before the dialog opens, and read only when
   * OK is pressed.
   */
  private int actionType = ADD;

  /**
   * Once the table holds this many rows (8), `setBtnState` keeps Add disabled even while the other
   * buttons are enabled.
   */
  final public static int MAXSIZE = 8;
  
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  Border border1;
  JButton exportBtn = new JButton();
  JButton deleteBtn = new JButton();
  JButton modifyBtn = new JButton();
  JButton addBtn = new JButton();
  JButton refreshBtn = new JButton();
  JScrollPane jScrollPane1 = new JScrollPane();
  BorderLayout borderLayout2 = new BorderLayout();
  JTable jTable1 = new JTable();
  
  /**
   * Holds the dialog's form. It is never added to this panel, so fonts and listener cleanup are
   * applied to it separately.
   */
  JPanel cfgPanel = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  JPanel jPanel3 = new JPanel();
  JPanel jPanel4 = new JPanel();
  Border border2;
  Border border3;
  /**
   * The dialog built here is replaced in `customInit` by one owned by the frame this panel belongs
   * to at that time.
   */
  JDialog cfgDlg = new JDialog(UIUtil.getFrame(this)); 
  JButton cancelBtn = new JButton();
  JButton okBtn = new JButton();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JTextField jTextField1 = new JTextField();
  JPasswordField jPasswordField1 = new JPasswordField();
  JPasswordField jPasswordField2 = new JPasswordField();
  JRadioButton jRadioButton1 = new JRadioButton();
  JRadioButton jRadioButton2 = new JRadioButton();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  /**
   * Groups the two role radio buttons so that only one role can be selected.
   */
  ButtonGroup buttonGroup1 = new ButtonGroup();

  
  //Construct the panel
  public NEUserAccount_Screen() {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * The applet reaches the SNMP helper that `jbInit` creates. The no-argument constructor leaves
   * it null.
   */
  public NEUserAccount_Screen(Applet applet){
  	this.applet = applet;
  	
	
	try {
	 jbInit();
	}
	catch(Exception e) {
	 e.printStackTrace();
	}
  }
  
  /**
   * Stand-alone test harness: shows the panel in an 800x600 frame and hands it to the helper's
   * test initialisation.
   */
  public static void main(String[] args){
  	JFrame frame = new JFrame();
  	frame.setTitle("NE User Account Test");
  	frame.setSize(800,600);
  	NEUserAccount_Screen screen = new NEUserAccount_Screen();
  	frame.getContentPane().add(screen);
  	frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
  	frame.setVisible(true);
  	frame.show();
  	
  	
  	SNMPUtil.initForTest(screen);       

  }
  
  //Component initialization
  private void jbInit() throws Exception  {
    // Builds two views: this panel, with the table in the centre and the action buttons below, and
    // `cfgPanel`, the add/modify form used inside the dialog.
    border1 = BorderFactory.createEtchedBorder(0,Color.white,new Color(148, 145, 140));
    border2 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    border3 = new TitledBorder(border2,"NE User Account");
    setLayout(borderLayout1);

    
    jPanel2.setBorder(border1);
    jPanel1.setBorder(border1);
    jPanel1.setLayout(borderLayout2);
	  exportBtn.setText("Export");
    exportBtn.addKeyListener(new NEUserAccount_Screen_exportBtn_keyAdapter(this));
    exportBtn.addActionListener(new NEUserAccount_Screen_exportBtn_actionAdapter(this));
    deleteBtn.setText("Delete");
    deleteBtn.addKeyListener(new NEUserAccount_Screen_deleteBtn_keyAdapter(this));
    deleteBtn.addActionListener(new NEUserAccount_Screen_deleteBtn_actionAdapter(this));
    modifyBtn.setText("Modify");
    modifyBtn.addKeyListener(new NEUserAccount_Screen_modifyBtn_keyAdapter(this));
    modifyBtn.addActionListener(new NEUserAccount_Screen_modifyBtn_actionAdapter(this));
    addBtn.setText("Add");
    addBtn.addKeyListener(new NEUserAccount_Screen_addBtn_keyAdapter(this));
    addBtn.addActionListener(new NEUserAccount_Screen_addBtn_actionAdapter(this));
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new NEUserAccount_Screen_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new NEUserAccount_Screen_refreshBtn_actionAdapter(this));
   
    jTable1.addMouseListener(new NEUserAccount_Screen_jTable1_mouseAdapter(this));
   
    cfgPanel.setLayout(borderLayout3);
    jPanel4.setBorder(border1);
    jPanel3.setBorder(border3);
    jPanel3.setLayout(gridBagLayout1);
    cancelBtn.setText("Cancel");
    cancelBtn.addKeyListener(new NEUserAccount_Screen_cancelBtn_keyAdapter(this));
    cancelBtn.addActionListener(new NEUserAccount_Screen_cancelBtn_actionAdapter(this));
    okBtn.setText("OK");
    okBtn.addKeyListener(new NEUserAccount_Screen_okBtn_keyAdapter(this));
    okBtn.addActionListener(new NEUserAccount_Screen_okBtn_actionAdapter(this));
    jLabel1.setText("User Name: ");
    jLabel2.setText("Password: ");
    jLabel3.setText("Verification:");
    jLabel4.setText("Role: ");
    jPasswordField1.setText("");
    jPasswordField2.setText("");
    jRadioButton1.setText("Administrator");
    jRadioButton2.setText("Guest");
    // Row order of the bottom button bar follows the order of the `jPanel2.add` calls below.
    this.add(jPanel1, BorderLayout.CENTER);
    this.add(jPanel2, BorderLayout.SOUTH);
    
    jPanel2.add(refreshBtn);
	jPanel2.add(addBtn);
    jPanel2.add(modifyBtn);
    jPanel2.add(deleteBtn);
    jPanel2.add(exportBtn);

    jPanel1.add(jScrollPane1, BorderLayout.CENTER);
    // The table is placed in the scroll pane's viewport so the header and rows scroll.
    jScrollPane1.getViewport().add(jTable1);

    cfgPanel.add(jPanel3, BorderLayout.CENTER);
    cfgPanel.add(jPanel4, BorderLayout.SOUTH);
    jPanel4.add(okBtn);
    jPanel4.add(cancelBtn);
    // Form grid: row 0 is the user name, row 1 the password, row 2 the verification, row 3 the
    // role. Text fields span grid columns 1–2, and the two radio buttons share row 3.
    jPanel3.add(jLabel1,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 20), 0, 0));
    jPanel3.add(jLabel2,  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 20), 0, 0));
    jPanel3.add(jLabel4,  new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 20), 0, 0));
    jPanel3.add(jTextField1,  new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 10), 0, 0));
    jPanel3.add(jPasswordField1,  new GridBagConstraints(1, 1, 2, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 10), 0, 0));
    jPanel3.add(jPasswordField2,  new GridBagConstraints(1, 2, 2, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 10), 0, 0));
    jPanel3.add(jLabel3,  new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 20), 0, 0));
    jPanel3.add(jRadioButton1,  new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 10), 4, 0));
    jPanel3.add(jRadioButton2,  new GridBagConstraints(2, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 10), 0, 0));
    
    initTable();
    UIUtil.setAllComponentFont(this);
    
    //cfgPanel is an independent panel.
    UIUtil.setAllComponentFont(cfgPanel);
    // Created after the UI so the helper gets the applet passed to the constructor, which is null
    // when the default constructor is used.
    this.miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);

    // Registers this panel so results of `setValues` calls are delivered to `setResult`.
    this.miniDslamUtil.setConfigResultListener(this);
    buttonGroup1.add(jRadioButton1);
    buttonGroup1.add(jRadioButton2);

  }
  
  /**
   * Called again before each showing; it re-adds the form, packs, then forces a fixed 400x250 size
   * and centres the dialog.
   */
  void initCfgDialog() {
  	cfgDlg.getContentPane().add(cfgPanel);
  	// Being modal, `setVisible(true)` blocks the caller until OK (after a send) or Cancel hides
  	// the dialog.
  	cfgDlg.setModal(true);
  	cfgDlg.pack();
  	cfgDlg.setSize(400, 250);
  	UIUtil.centerWindow(cfgDlg);
  }
  
  void initTable() {
  	
  	
  	// The anonymous model refuses every edit, so the table only changes through `addRow` and
  	// `setRowCount`.
  	jTable1.setModel(new DefaultTableModel(){
	  public boolean isCellEditable(int row, int column){
		return false;
	  }
	});  
  	
  	
  	DefaultTableModel tableModel = (DefaultTableModel)jTable1.getModel();
  	
  	tableModel.addColumn("User Name");
    tableModel.addColumn("Role");
    tableModel.addColumn("Status");
    
    // Column 2 (Status) gets the admin-status renderer. Columns 0 and 1 use the multi-color
    // renderer.
    for(int i=0; i< jTable1.getColumnCount(); i++){
    	if(i==2)
    		jTable1.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());	
    	else
    		jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());	
    }
    
  
  }

  public void setBusyCursor(){
  	setCursor(UIUtil.getBusyCursor());
  }
  
  public void setNormalCursor(){
  	setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Enables or disables every action button together. Add is the exception: on enable it stays off
   * when the table is full. For example, with 8 rows and `show` true, Add is disabled. With 7
   * rows, it is enabled.
   */
  public void setBtnState(boolean show){
  	refreshBtn.setEnabled(show);
  
  	modifyBtn.setEnabled(show);
  	deleteBtn.setEnabled(show);
  	exportBtn.setEnabled(show);
  	
  	
  	if(show && jTable1.getRowCount() >= MAXSIZE)
  		addBtn.setEnabled(false);
  	else
  		addBtn.setEnabled(show);
  }


  /**
   * Drops all rows but keeps the three columns and their renderers.
   */
  public void clearScreen(){
  	((DefaultTableModel)jTable1.getModel()).setRowCount(0);
  }
  
  public void clearCfgScreen(){
  
  }

  /**
   * Stores the properties for export headers and loads them into the parameter object used for
   * SNMP access.
   */
  public void setProperties(Properties props){
    this.props = props;
    po.setParameters(props);
     
    
  }
  
  /**
   * Order matters here: the dialog is rebuilt, then the helper gets the parameters, so that the
   * query thread started last sends its query with them.
   */
  public void customInit(Applet applet){
  	cfgDlg = new JDialog(UIUtil.getFrame(this));
  	initCfgDialog();
  	miniDslamUtil.setParameterObject(po);
	startQueryThread();
  	
  }

  /**
   * Listeners are removed from `cfgPanel` on its own because it is not part of this panel's
   * component tree.
   */
  public void destroy(){
  	RemoveListener.removeAllListener(this);
  	RemoveListener.removeAllListener(cfgPanel);
  	
  	stopQueryThread();
  	
	miniDslamUtil.releaseResources();

  }  
  
    
  /**
   * Each call clears the stop flag and starts a fresh thread running `run`. Refresh and a
   * successful set both come through here.
   */
  public void startQueryThread(){
    isThreadStop = false;
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  /**
   * Sets the flag that `run` checks after its query returns, and interrupts the thread in case it
   * is waiting.
   */
  public void stopQueryThread(){
    isThreadStop = true;
    if(queryThread != null){
      queryThread.interrupt();
    }
    queryThread = null;  
  }

  /**
   * Query thread body. It marks the screen busy, disables the buttons and empties the table, then
   * fetches all rows of the three columns. It turns each row into display strings and appends them
   * to the table. Finally it restores the buttons and cursor according to whether the query
   * failed.
   */
  public void run(){
    setBusyCursor();
    setBtnState(false);
    clearScreen();
	boolean isFailed = false;
    try{
      // Returns a two-dimensional array of varbinds, one row per account and one entry per OID in
      // `queryOIDList`, or null or an `SnmpNull` when nothing came back.
      Object queryObj = miniDslamUtil.queryValues(queryOIDList, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      
      // A stop requested while the query was running makes the thread return without filling the
      // table.
      if(isThreadStop){
      	return;
      }
      
      // On a failed query, a timeout gets a fixed message; otherwise the helper's last error
      // string is shown, if there is one.
      if((queryObj == null) || (queryObj instanceof SnmpNull)){
      		isFailed = true;
      		if((miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)){
	  			SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
			    "Time out. Maybe device is unreachable or SNMP community is read only.", 
				JOptionPane.ERROR_MESSAGE);
			} else if (miniDslamUtil.getLastErrorString() != null) {
	  			SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
	      		miniDslamUtil.getLastErrorString(),
	      		JOptionPane.ERROR_MESSAGE);
	      	}
	  	refreshBtn.setEnabled(true);

      
      	// When an error string is present the thread ends here. Only the Refresh button has been
      	// re-enabled.
      	if(miniDslamUtil.getLastErrorString() != null) {
			return;
      	}else{
			//Continue to add this NE-User-Account entry
	    }
      } 

		// Each row is converted into display strings, one per table column.
		SnmpVarBind queryResult[][] = (SnmpVarBind[][])queryObj;
      	String showMsg[][] = null;
      	if(queryResult != null && queryResult.length>0 ){
		  // Each row of `showMsg` has as many cells as the table has columns (3).
		  showMsg = new String[queryResult.length][jTable1.getModel().getColumnCount()];
	  	  for(int i=0; i<showMsg.length; i++){
	  	  	
			showMsg[i][0] = queryResult[i][0].getVariable().toString();
		
		    // Access type is read as an integer: 2 shows as "Administrator", 1 as "Guest", and any
		    // other value leaves the cell null.
		    SnmpInt tmpVInt = (SnmpInt)queryResult[i][1].getVariable();
            
            if(tmpVInt.intValue() == 2)
            	showMsg[i][1] = "Administrator";
            else if(tmpVInt.intValue() == 1)
            	showMsg[i][1] = "Guest";
		
            // Admin status compares the variable's text with "1". For example, a row with access
            // type 2 and status 1 becomes {name, "Administrator", "Enable"}. Status 2 would show
            // "Disable".
            if(queryResult[i][2].getVariable().toString().equals("1"))
			  showMsg[i][2]="Enable";
			
			else{
			  showMsg[i][2]="Disable";
			}
            
		
		  }      	
      	}
		
			      	
      	
      	
      	// Rows are appended in the order the query returned them.
      	if(showMsg != null){
          
		  
          for(int i=0; i< showMsg.length; i++){
			((DefaultTableModel)jTable1.getModel()).addRow(showMsg[i]);
          }	
      	}
      			
		
    } catch(Exception e){
      e.printStackTrace();
    } 
    
    // After a failure only Refresh and Add are usable.
    if (isFailed) {
    	refreshBtn.setEnabled(true);
		addBtn.setEnabled(true);
    } else {
		setBtnState(true);
		// After a good load Modify and Delete wait for a row click, because `jTable1_mouseClicked`
		// decides whether Delete may be enabled.
		modifyBtn.setEnabled(false);
		deleteBtn.setEnabled(false);
    }
    setNormalCursor();
    
  }
  
  /**
   * Called with the outcome of an add, modify or delete set. Buttons come back first. A failure
   * shows a timeout or per-variable result dialog and restores the cursor. A success reloads the
   * table through a new query, which restores the cursor itself when it finishes.
   */
  public void setResult(ConfigResultEvent event){ 
  	  setBtnState(true);
  	  Vector result = SNMPUtil.getConfigResult(event);
      if(!(SNMPUtil.isConfigSuccess(result))){
      if(SNMPUtil.isTimeOut(result)){
	  SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
      	"Time out. Maybe device is unreachable or SNMP community is read only.", 
      	JOptionPane.ERROR_MESSAGE);
      }else{
		SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), result);
      }
	  setNormalCursor();
      }else{    
	  startQueryThread();
      }  
  }
  
  /**
   * Handles OK in add mode. It checks, in order: row count, blank name, name length up to 16, name
   * already in the table, matching passwords, blank password, and password length up to 16. Each
   * failing check except the row-count one shows a warning, restores the buttons and cursor, and
   * returns with the dialog still open so the input can be corrected.
   */
  public void addAccount(){
  	setBusyCursor();
    setBtnState(false);

	// Uses its own limit of 21 rows, separate from `MAXSIZE`.
	int totalCount = jTable1.getRowCount();
	if (totalCount >= 21) {
		JOptionPane.showConfirmDialog(UIUtil.getWindow(this)
		       ,"Failed to add NE User. Maybe there are too many NE Users in system."
		       ,"NE User Profile" , JOptionPane.DEFAULT_OPTION ,JOptionPane.WARNING_MESSAGE , null );
	    return;
	}
  	// Passwords are read as char arrays and turned into strings for comparison and sending.
  	String userName = jTextField1.getText();
  	String password = String.valueOf(jPasswordField1.getPassword());
  	String verifypassword = String.valueOf(jPasswordField2.getPassword());
  	
  	
  	
  	
  	//Check user name
  	if(userName.equals("")) {
  	  JOptionPane.showConfirmDialog(this,
		  "User name is blank!",
		  "Invalid User Name", JOptionPane.DEFAULT_OPTION , JOptionPane.WARNING_MESSAGE , null );
		setBtnState(true);
		setNormalCursor(); 
      return;
    } 
    
    //Check the form of user name   
    if(userName.length() > 16){
      JOptionPane.showConfirmDialog(this,
      "User name is too long! Its proper length must be no more than 16.",
      "Invalid User Name", JOptionPane.DEFAULT_OPTION , JOptionPane.WARNING_MESSAGE , null );
      setBtnState(true);
		setNormalCursor(); 
      return;
    }
    
    //Check if the user name is configured or not.
    int totalRow = jTable1.getRowCount();
    // Exact, case-sensitive comparison against column 0 of every row. For example, "Op1" is
    // refused if "Op1" is listed, but "op1" is not.
    if( totalRow > 0){
    	for(int i=0 ; i< totalRow ; i++){
    		Object inTableUserName = jTable1.getValueAt(i, 0);
    		
    		if(userName.equals(inTableUserName.toString())){
    			JOptionPane.showConfirmDialog( cfgDlg,
				"The user name has already configured to device!", 
				"Invalid User Name", JOptionPane.DEFAULT_OPTION , JOptionPane.WARNING_MESSAGE , null );
				setBtnState(true);
				setNormalCursor(); 
    			return;
    		}else{
    			continue;
    		}
    	}
    }

    
    //Check the password and verifypassword is consistent?       
    if(!password.equals(verifypassword)){
      JOptionPane.showConfirmDialog(this,
      "The passwords are inconsistent!",
      "Invalid Password", JOptionPane.DEFAULT_OPTION , JOptionPane.WARNING_MESSAGE , null );
      setBtnState(true);
      setNormalCursor(); 
      return;
    }

    //Check if passwords are blank?
    if(password.length()==0 || verifypassword.length()==0){
      JOptionPane.showConfirmDialog(this,
      "The passwords are blank!",
      "Invalid Password", JOptionPane.DEFAULT_OPTION , JOptionPane.WARNING_MESSAGE , null );
      setBtnState(true);
      setNormalCursor(); 
      return;
    }
    
    //Check the form of password   
    if(password.length() > 16 || password.length() > 16){
      JOptionPane.showConfirmDialog(cfgDlg,
      "Password is too long! Its proper length must be no more than 16.",
      "Invalid Password", JOptionPane.DEFAULT_OPTION , JOptionPane.WARNING_MESSAGE , null );
      setBtnState(true);
      setNormalCursor(); 
      return;
    }

  
    //Access type: 2 = Administrator, 1 = Guest
    int role = 2;
    
    // Administrator maps to 2; anything else, meaning Guest, maps to 1.
    if(jRadioButton1.isSelected())
    	role = 2;
    else
    	role = 1;

    // Three values go in one multi-variable set: the password, the access type, and admin status
    // 4. Each value's OID is a column base plus the index that `strToOid` derives from the user
    // name.
    SnmpVar[] vbs = null;
    vbs = new SnmpVar[3];
    vbs[0] = new SnmpString(password);
    vbs[1] = new SnmpInt(role);
    //Admin status 4: create the row
    vbs[2] = new SnmpInt(4);
    
    String[] oids = new String[3];
    oids[0] = new StringBuffer()
		.append(".1.3.6.1.4.1.3646.1300.7.1.19.1.2.")
		.append(SNMPUtil.strToOid(userName)).toString();
    
    oids[1] = new StringBuffer()
		.append(".1.3.6.1.4.1.3646.1300.7.1.19.1.3.")
		.append(SNMPUtil.strToOid(userName)).toString();
    
    oids[2] = new StringBuffer()
		.append(".1.3.6.1.4.1.3646.1300.7.1.19.1.4.")
		.append(SNMPUtil.strToOid(userName)).toString();
    
    // On an exception the buttons stay disabled apart from Refresh. No result is expected through
    // `setResult` in that case.
    try{     
	    miniDslamUtil.setValues(oids, vbs, SNMPUtil.SET_MULTIPLE_VALUE,
		    "AddNEUserAccount");
    } catch(Exception e) {
	    e.printStackTrace();
        refreshBtn.setEnabled(true); 
        setNormalCursor(); 
    }
	// The dialog is hidden only after the set has been issued. Validation failures returned
	// earlier and kept it open.
	cfgDlg.setVisible(false);

  }
  
  /**
   * Handles OK in modify mode. The name field cannot be edited here, because it was filled from
   * the selected row. The method runs the same password and length checks as `addAccount` but not
   * the blank-name or duplicate checks, then asks for confirmation.
   */
  public void modifyAccount(){
  	setBusyCursor();
    setBtnState(false);
  	// `role` defaults to 2 and is overwritten from the radio buttons once the checks pass.
  	String userName = jTextField1.getText();
  	String password = String.valueOf(jPasswordField1.getPassword());
  	String verifypassword = String.valueOf(jPasswordField2.getPassword());
  	
  	//Access type: 2 = Administrator, 1 = Guest
  	int role = 2;
    

  	
  	
    //Check the form of user name   
    if(userName.length() > 16){
      JOptionPane.showConfirmDialog(this,
      "User name is too long! Its proper length must be no more than 16.",
      "Invalid User Name", JOptionPane.DEFAULT_OPTION , JOptionPane.WARNING_MESSAGE , null );
      setBtnState(true);
		setNormalCursor(); 
      return;
    }
    
    //Check the password and verifypassword is consistent?       
    if(!password.equals(verifypassword)){
      JOptionPane.showConfirmDialog(this,
      "The passwords are inconsistent!",
      "Invalid Password", JOptionPane.DEFAULT_OPTION , JOptionPane.WARNING_MESSAGE , null );
      setBtnState(true);
      setNormalCursor(); 
      return;
    }

    //Check if passwords are blank?
    if(password.length()==0 || verifypassword.length()==0){
      JOptionPane.showConfirmDialog(this,
      "The passwords are blank!",
      "Invalid Password", JOptionPane.DEFAULT_OPTION , JOptionPane.WARNING_MESSAGE , null );
      setBtnState(true);
      setNormalCursor(); 
      return;
    }
   
    //Check the form of password   
    if(password.length() > 16 || password.length() > 16){
      JOptionPane.showConfirmDialog(cfgDlg,
      "Password is too long! Its proper length must be no more than 16.",
      "Invalid Password", JOptionPane.DEFAULT_OPTION , JOptionPane.WARNING_MESSAGE , null );
      setBtnState(true);
      setNormalCursor(); 
      return;
    }
    
    //Access Mode
    if(jRadioButton1.isSelected()){
		role = 2;
    }else{
        role = 1;
    }
    
    // Only an explicit Yes goes on. No, or closing the confirmation box, cancels and the data is
    // not sent.
    int confirmationResult = JOptionPane.showConfirmDialog(cfgDlg,
				"Are you sure to submit the data?","Submit",
				JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE, null);
	// Anything but Yes restores the buttons and cursor and leaves the dialog open.
	if(confirmationResult!=JOptionPane.YES_OPTION){
		setBtnState(true);
		setNormalCursor();
		return;
	} 
    // Only the access type and password are sent, with no admin-status value, so the existing row
    // for this name is updated rather than created.
    SnmpVar[] vbs = null;
    vbs = new SnmpVar[2];
    vbs[0] = new SnmpInt(role);
    vbs[1] = new SnmpString(password);

    // OID order matches `vbs`: the access-type column first, then the password column, both
    // indexed by the encoded user name.
    String[] oids = new String[2];
    oids[0] = new StringBuffer()
    		.append(".1.3.6.1.4.1.3646.1300.7.1.19.1.3.")
			.append(SNMPUtil.strToOid(userName)).toString();
    
    oids[1] = new StringBuffer()
   			.append(".1.3.6.1.4.1.3646.1300.7.1.19.1.2.")
   			.append(SNMPUtil.strToOid(userName)).toString();
    
    try{              
	    miniDslamUtil.setValues(oids, vbs, SNMPUtil.SET_MULTIPLE_VALUE,
		    "ModifyNEUserAccount");

    } catch(Exception e) {
	    e.printStackTrace();
        refreshBtn.setEnabled(true); 
        setNormalCursor(); 
    }
	cfgDlg.setVisible(false);
  }
  
  /**
   * Deletes every selected account in one multi-variable set, after a confirmation. The result
   * arrives through `setResult`.
   */
  public void deleteAccount(){
  	setBusyCursor();
    setBtnState(false);
  	// Indices are in view order and are read back with `getValueAt`, which uses the same order.
  	int[] rows = jTable1.getSelectedRows();
    
    int confirmationResult = JOptionPane.showConfirmDialog(UIUtil.getWindow(this)
      ,"Are you sure to delete?"
      ,"NE User Account" , JOptionPane.YES_NO_OPTION ,JOptionPane.QUESTION_MESSAGE , null );
    // On Yes, one admin-status value of 6 is built per selected row. For example, selecting "u1"
    // and "u2" gives two OIDs, each the admin-status column plus that name's encoded index, and
    // two values of 6.
    if(confirmationResult == JOptionPane.YES_OPTION){
      SnmpVar[] vbs = null;
      
      vbs = new SnmpVar[rows.length];

      String[] oids = new String[rows.length];
      for(int i=0; i< rows.length; i++){
     
        String userName = jTable1.getValueAt(rows[i], 0).toString();

        //Admin status 6: delete the row
        vbs[i] = new SnmpInt(6);

        oids[i] = new StringBuffer()
			.append(".1.3.6.1.4.1.3646.1300.7.1.19.1.4.")
			.append(SNMPUtil.strToOid(userName)).toString();
			

      }
      try{              
		miniDslamUtil.setValues(oids, vbs, SNMPUtil.SET_MULTIPLE_VALUE,
			"deleteNEUserAccount");

      } catch(Exception e) {
	    e.printStackTrace();
        refreshBtn.setEnabled(true);
        setNormalCursor(); 
      }

    }else{
    	// Declining restores the buttons and cursor without sending anything.
    	setBtnState(true);
		setNormalCursor(); 
    }
  	
  }
  
  public void refreshBtn_actionPerformed(ActionEvent e) {
    startQueryThread();
    
  }
  
  /**
   * Prepares the shared form for adding: the name is editable, all fields are cleared,
   * Administrator is preselected and both roles are selectable.
   */
  public void addBtn_actionPerformed(ActionEvent e) {
	actionType = ADD;
  	
  	jTextField1.setEditable(true);
  	jTextField1.setText("");
  	jPasswordField1.setText("");
  	jPasswordField2.setText("");
  	jRadioButton1.setSelected(true);
  	jRadioButton1.setEnabled(true);
  	jRadioButton2.setEnabled(true);
  	
  	// Re-adds and re-sizes the form before the modal dialog blocks this call.
  	initCfgDialog();
  	cfgDlg.setTitle("Add NE User Account");
  	cfgDlg.setVisible(true);
  }
  
  /**
   * Fills the form from the selected row for modification. It returns with a warning when the
   * table is empty.
   */
  public void modifyBtn_actionPerformed(ActionEvent e) {
	actionType = MODIFY;
	
	DefaultTableModel tableModel = (DefaultTableModel)jTable1.getModel();
  	
  	if(tableModel.getRowCount()==0){
  	  JOptionPane.showConfirmDialog(UIUtil.getWindow(this)
      ,"No data is available!"
      ,"NE User Account" , JOptionPane.DEFAULT_OPTION ,JOptionPane.WARNING_MESSAGE , null );
      return;
  	}
	
	int selectedRow = jTable1.getSelectedRow();
	
	actionType = MODIFY;
	
  	// The name identifies the row index used in the SNMP OIDs, so it is shown but cannot be
  	// changed.
  	jTextField1.setEditable(false);
  	jTextField1.setText(jTable1.getValueAt(selectedRow,0).toString());

  	jPasswordField1.setText("");
  	jPasswordField2.setText("");
  	
  	if(jTable1.getValueAt(selectedRow,1).toString().trim().equals("Administrator")){
			jRadioButton1.setSelected(true);
  	}
  	else if( jTable1.getValueAt(selectedRow,1).toString().trim().equals("Guest"))
  	{
  			jRadioButton2.setSelected(true);
  	}
  	
  	// For the account named "admin", both role buttons are disabled so its role cannot be changed
  	// from this form.
  	if( jTable1.getValueAt(selectedRow,0).toString().trim().equals("admin"))
	{
    	jRadioButton1.setEnabled(false);
    	jRadioButton2.setEnabled(false);
	}
	else
	{
    	jRadioButton1.setEnabled(true);
    	jRadioButton2.setEnabled(true);
	}
	
  	
  	initCfgDialog();
  	cfgDlg.setTitle("Modiy NE User Account");
  	cfgDlg.setVisible(true);  
  }
  
  public void deleteBtn_actionPerformed(ActionEvent e) {
  	deleteAccount();
  }
  
  /**
   * Builds the export data as a vector whose first element is the list of column names, followed
   * by each row vector from the table model.
   */
  public void exportBtn_actionPerformed(ActionEvent e) {
  	ExportDialog dlg = ExportDialog.getInstance(UIUtil.getWindow(this));
    dlg.addExportHeader("Title", "NE User Account");

    dlg.addDefaultExportHeader(props);
    
    
    DefaultTableModel dtm = (DefaultTableModel)jTable1.getModel();
    Vector obj = dtm.getDataVector();
    Vector data = new Vector();
    Vector columns = new Vector();
    // Column names come from the model in table order: User Name, Role, Status.
    for(int i=0;i<dtm.getColumnCount();i++){
      columns.add(dtm.getColumnName(i));
    }
    data.add(columns);
    for(int i=0;i<obj.size();i++){
      data.add(obj.get(i));
    }
    
    
    dlg.setExportData(data);
    
    dlg.setVisible(true);
  }
  
  /**
   * A single left click updates Modify and Delete for the current selection. A double click opens
   * the modify form for the row under the pointer.
   */
  public void jTable1_mouseClicked(MouseEvent e) {
  	
  	if(e.getClickCount() ==1 && e.getButton() == MouseEvent.BUTTON1){
  		boolean adminSelected = false;
  		int[] selRows = jTable1.getSelectedRows();
  		// If any selected row is "admin", Delete is disabled, so that account cannot be deleted
  		// from this screen.
  		for(int i=0; i<selRows.length; i++){
  			if(jTable1.getValueAt(selRows[i], 0).equals("admin"))
  				adminSelected = true;
  		}
  		if(!adminSelected){
  		  	deleteBtn.setEnabled(true);
  		}else{
  			deleteBtn.setEnabled(false);
  		}
  	  	modifyBtn.setEnabled(true);
  	}

  	  	
    // The first click of a double click arrives with a count of 1 and enables Modify, so this
    // check normally passes on the second click.
    if(e.getClickCount() >= 2 && modifyBtn.isEnabled()){
    // Uses the row under the mouse rather than the selection to fill the form.
    int row = jTable1.rowAtPoint(e.getPoint());
    
    DefaultTableModel dtm = (DefaultTableModel)jTable1.getModel();
	
	actionType = MODIFY;
	
  	jTextField1.setEditable(false);
  	jTextField1.setText(jTable1.getValueAt(row,0).toString());
  	jPasswordField1.setText("");
  	jPasswordField2.setText("");
  	
  	if(jTable1.getValueAt(row,1).toString().trim().equals("Administrator")){
			jRadioButton1.setSelected(true);
  	}
  	else if( jTable1.getValueAt(row,1).toString().trim().equals("Guest"))
  	{
  			jRadioButton2.setSelected(true);
  	}

  	if( jTable1.getValueAt(row,0).toString().trim().equals("admin"))
	{
    	jRadioButton1.setEnabled(false);
    	jRadioButton2.setEnabled(false);
	}
	else
	{
    	jRadioButton1.setEnabled(true);
    	jRadioButton2.setEnabled(true);
	}
		
  	initCfgDialog();
  	cfgDlg.setTitle("Modiy NE User Account");
  	cfgDlg.setVisible(true);  


    }

  }
  
  /**
   * With the dialog shared, `actionType` decides whether OK runs the add or the modify checks and
   * set.
   */
  public void okBtn_actionPerformed(ActionEvent e) {
    if(actionType == ADD)
    	addAccount();
    else if(actionType == MODIFY)
    	modifyAccount();
  }
  
  /**
   * Only hides the dialog. Field contents are reset by the next Add or modify before it is shown
   * again.
   */
  public void cancelBtn_actionPerformed(ActionEvent e) {
    cfgDlg.setVisible(false);
  }
  
  /**
   * Each key handler turns a released Enter on a focused button into a click, but only while that
   * button is enabled.
   */
  void refreshBtn_keyReleased(KeyEvent e) {
    if((e.getKeyCode() == KeyEvent.VK_ENTER) && refreshBtn.isEnabled())
      refreshBtn.doClick();
  }
  
  void addBtn_keyReleased(KeyEvent e) {
    if((e.getKeyCode() == KeyEvent.VK_ENTER) && addBtn.isEnabled())
      addBtn.doClick();
  }
  
  void modifyBtn_keyReleased(KeyEvent e) {
    if((e.getKeyCode() == KeyEvent.VK_ENTER) && modifyBtn.isEnabled())
      modifyBtn.doClick();
  }
  
  void deleteBtn_keyReleased(KeyEvent e) {
    if((e.getKeyCode() == KeyEvent.VK_ENTER) && deleteBtn.isEnabled())
      deleteBtn.doClick();
  }
  
  void exportBtn_keyReleased(KeyEvent e) {
    if((e.getKeyCode() == KeyEvent.VK_ENTER) && exportBtn.isEnabled())
      exportBtn.doClick();
  }
  
  void okBtn_keyReleased(KeyEvent e) {
    if((e.getKeyCode() == KeyEvent.VK_ENTER) && okBtn.isEnabled())
      okBtn.doClick();
  }
  
  void cancelBtn_keyReleased(KeyEvent e) {
    if((e.getKeyCode() == KeyEvent.VK_ENTER) && cancelBtn.isEnabled())
      cancelBtn.doClick();
  }
  
}
