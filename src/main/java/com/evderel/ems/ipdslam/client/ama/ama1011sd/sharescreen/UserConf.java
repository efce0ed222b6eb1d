/*
 * Shows a device's user accounts in a three-column table (user name, password, privilege) and lets
 * the operator refresh, add, delete and commit them over SNMP. refresh walks two columns of the
 * device's user table on a background thread, rebuilds the rows, and enables Add or Delete
 * depending on whether one or two rows came back. The Add dialog and the delete path each send a
 * set through the shared SNMPUtil, and its outcome comes back to setResult, which refreshes again
 * on success. Mouse clicks reach actionPerformed or the commit adapter, and Enter on a focused
 * button reaches the matching *_keyPressed method, which repeats the same checks. Parameters are
 * looked up in the ParameterObject first, then the applet or Utility, then built-in defaults.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.DataConverter;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Properties;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

/**
 * Panel that is also the parameter-change, config-result, action and property-change listener, so
 * all SNMP outcomes and button events funnel back into this one object.
 */
public class UserConf
                          extends JPanel
                          implements ParameterChangeListener,ConfigResultListener,ActionListener,CustomInterface,PropertyChangeListener
{

	/**
	 * Stays null when built with the no-argument constructor; getParameter then falls back to
	 * Utility, and snmpUtil is created with a null applet.
	 */
	private Applet applet=null ;
	/**
	 * Only toggled by start and stop; nothing else in this class reads it.
	 */
	private boolean running = false;
	JPanel Top = new JPanel();
	JPanel JPanel2 = new JPanel();
	JButton addBtn = new JButton();
	JButton deleteBtn = new JButton();
	JButton refreshBtn = new JButton();
	JButton commitBtn = new JButton();
	/**
	 * Replaced with a new dialog on every commit call.
	 */
	CommitDialog commitDialog=null;
	JPanel	JPanel3 = new JPanel();
	JTable JTable1 = new JTable();
	Insets inset;
	/**
	 * The background worker of the most recent refresh; a new refresh stops it if it is still
	 * running before starting another.
	 */
	private Thread thread =null;

	/**
	 * Created empty in jbInit, so the panel always has a parameter source; setParameterObject
	 * swaps in the caller's object.
	 */
	private ParameterObject po = null;
	private ImageIcon frameIcon=null;
	SNMPUtil snmpUtil = null;
	/**
	 * Backing model of JTable1, rebuilt by refresh; its cells are made read-only in jbInit.
	 */
	DefaultTableModel model=null;
	/**
	 * When true, the Add dialog is opened with no owner frame, as in the main test harness.
	 */
	private boolean debug = false;
	private boolean registered = false;
	BorderLayout borderLayout1 = new BorderLayout();
	BorderLayout borderLayout2 = new BorderLayout();
	FlowLayout flowLayout1 = new FlowLayout();
	BorderLayout borderLayout3 = new BorderLayout();
	JScrollPane jScrollPane1 = new JScrollPane();

/**
*passes the parameters to the SNMP helper and loads the user table
*/
public void customInit(Applet applet)
{
	// The parameter object must reach snmpUtil before the first query, because refresh uses it to
	// reach the device.
	snmpUtil.setParameterObject(po);
	refresh();
}

/**
 * Disables every button and clears the table before querying, so the old rows and actions are not
 * available while the new ones load; Refresh is re-enabled at the end of the worker whatever the
 * outcome.
 */
private void refresh (){
	busyCursor();
	addBtn.setEnabled(false);
	deleteBtn.setEnabled(false);
	commitBtn.setEnabled(false);
	refreshBtn.setEnabled(false);
	model.setRowCount(0);

	// Only one refresh worker runs at a time; a refresh started while another is loading ends the
	// earlier one before its rows are added.
	if (thread != null && thread.isAlive()) thread.stop();
	thread = new Thread()
	{

		public void run()
		{
			try{
				String [] oids ={
						".1.3.6.1.4.1.3646.1300.8.1.7.1.1.2",
						".1.3.6.1.4.1.3646.1300.8.1.7.1.1.3"
					};

				// Each result row holds two varbinds in the order of oids: index 0 is the password
				// column and index 1 the privilege column.
				SnmpVarBind[][] result = (SnmpVarBind[][])snmpUtil.queryValues(oids,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
				String[][] vos = null;
				if (result!=null && result.length>0) {

					// The table holds at most two users: with one row Add is offered, with two
					// Delete is offered instead. Any other row count leaves both disabled, as set
					// at the top of refresh.
					if(result.length==1) {
						addBtn.setEnabled(true);
						deleteBtn.setEnabled(false);
						commitBtn.setEnabled(true);

					}
					else if(result.length==2) {
						addBtn.setEnabled(false);
						deleteBtn.setEnabled(true);
						commitBtn.setEnabled(true);

					}

					vos = new String[result.length][3];
					for (int i = 0; i < vos.length; i++) {
						// the user name is encoded as characters in the OID index after the column prefix
						int[] indice = result[i][0].getObjectID().toIntArray();
					        StringBuffer sb = new StringBuffer();
                                                // The column prefix has 14 components, so the name
                                                // starts at index 14; for example an OID of 16
                                                // components ending in 97 and 98 gives the
                                                // two-character name "ab". An OID of 14 or fewer
                                                // components yields an empty name.
                                                if (indice.length > 14) {
                                                	for (int j = 14; j < indice.length; j++)
                                                		sb.append((char)indice[j]);
                                                }
						vos[i][0] = sb.toString();
						vos[i][1] = result[i][0].getVariable().toString();
						// The combo in AddUserUI maps "Super User" to 1 and "User" to 2, so only 1
						// reads back as Super User and any other value shows as User.
						int privilegeInt = ((SnmpInt)result[i][1].getVariable()).intValue() ;
                                                if (privilegeInt == 1)
                                                	vos[i][2] = "Super User";
                                                else
                                                	vos[i][2] = "User";

						}

						}

		

			else
			{
				// An empty result with no recorded SNMP error just leaves an empty table with only
				// Refresh usable; with an error code, the user is told the device may be
				// unreachable.
				if(snmpUtil.getLastErrorCode()!=0||snmpUtil.getLastExceptionCode()!=0 ) {
					addBtn.setEnabled(false);
					deleteBtn.setEnabled(false);
					commitBtn.setEnabled(false);
					SNMPUtil.showStatus(UIUtil.getWindow(Top),"Configuration Result","Time out. Maybe device is unreachable or SNMP community is read only.",0 );
							}
			}
			// Rows are added only after the whole result has been converted, so a failure part way
			// through leaves the table empty rather than half filled.
			if(vos!=null){
							for(int i=0;i<vos.length;i++) {
							model.addRow(vos[i]);
					}
					JTable1.invalidate();
				}
		}
		catch(Exception exp){
						exp.printStackTrace();
					}

					// Runs after both the success and the exception paths, so the cursor and the
					// Refresh button always come back.
					normalCursor();
					refreshBtn.setEnabled(true);
		}
	};
	thread.start();
}

/**
 * stop and start only flip the running flag; a repeated call with the current state returns
 * without change.
 */
public void stop()
{
    if(!running)
        return;
    running = false;
}

public void start()
{
    if(running)
        return;
    running = true;
}

/**
*get a value according to the paramenter name
*
*@param name  parameter name
*@return parameter value
*/

public String getParameter(String name) {
	// A value set in the ParameterObject takes precedence over the applet and Utility sources.
	if(po!=null&&po.getParameter(name)!=null)
		return (String)po.getParameter(name);

	// The applet parameter is used when the panel was built with an applet; otherwise the value
	// comes from Utility.
	String para=null;
	if(applet!=null)
		para= applet.getParameter(name);
	else
		para= (String)Utility.getParameter(name);


	// Defaults are filled only for the listed names; any other unknown name returns null.
	if(para==null) {
		if(name.equals("MS_HOST"))
			para="localhost";
		if(name.equals("URLPREFIX"))
			para="./projects/MiniDslamChassis/xml";
		if(name.equals("CLIENT_CLASS_NAME"))
			para="com.adventnet.management.transport.TcpClientTransportImpl";
		if(name.equals("CLIENT_SERVER"))
			para="TCP";
		if(name.equals("MS_MODE"))
			para="3";
		if(name.equals("HOST"))
			para="10.8.1.170";
		if(name.equals("PORT"))
			para="161";
		if(name.equals("MS_PORT"))
			para="9001";
		if(name.equals("COMMUNITY"))
			para="read";
		if(name.equals("WRITECOMMUNITY"))
			para="read";
	}

	return para;
}

public void showStatus(String message)
{
    System.out.println(new StringBuffer().append("Internal Error :").append(message).toString());
}

public void showStatus(String message, Exception e)
{
    System.out.println(new StringBuffer().append("Internal Error :").append(message).toString());
    e.printStackTrace();
}

/**
 * Both constructors build the UI through jbInit; an exception there is printed and leaves a partly
 * built panel.
 */
public UserConf()
{
	try {
		jbInit();
	} catch (Exception e) {
		e.printStackTrace();
	}
}

public UserConf(Applet applet)
{
	// Must be assigned before jbInit, because jbInit passes the applet to the new SNMPUtil.
	this.applet = applet;
	try {
		jbInit();
	} catch (Exception e) {
		e.printStackTrace();
	}
}




/**
*set the parameters
*
*@param p  parameters
*/

public void setProperties(java.util.Properties p)
{
	// Does nothing if no parameter object is set.
	if(po!=null)
		po.setParameters(p);
}


/**
 * Registers this panel for changes on whatever object po currently holds; parameterChanged ignores
 * them.
 */
private void initializeParameters()
{
	if(po!=null)
		po.addParameterChangeListener(this);
}

public void destroy() {
	if(po!=null)
		po.removeParameterChangeListener(this);
}




/**
 * Replaces the parameter object created in jbInit and registers this panel as a listener on the
 * new one.
 */
public void setParameterObject(com.adventnet.apiutils.ParameterObject param)
{
	po = param ;
	initializeParameters();
}

public void parameterChanged(com.adventnet.apiutils.ParameterObject p1)
{
}

/**
 * Also switches SNMPUtil's static debug flag, so it affects every user of that class, not just
 * this panel.
 */
public void setDebug(boolean debug) {
	this.debug = debug;
	SNMPUtil.setDebug(debug);

}

/**
 * Standalone harness: shows the panel in a frame that exits on close, with debug on so the Add
 * dialog has no owner.
 */
public static void main(String[] args)
{
	UserConf	 ins = new UserConf();
	ins.setDebug(true);
	JFrame frame = new javax.swing.JFrame();
	frame.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
	frame.getContentPane().add(ins, java.awt.BorderLayout.CENTER);
	frame.pack();
	frame.setVisible(true);
	// The frame is already visible when SNMPUtil is set up for the test.
	SNMPUtil.initForTest(ins);
}

public void actionPerformed(ActionEvent e)
{
	String cmdString = e.getActionCommand();
	// Click handler for Add, Delete and Refresh; each branch rechecks the button's enabled state
	// before acting.
	if (cmdString.equals("Add")) {
		if(addBtn.isEnabled())
		{
			// Enforces the two-user limit even if Add is still enabled.
			if(JTable1.getRowCount()>=2) return;

			// The dialog is modal, so setVisible below blocks until it is hidden or disposed.
			AddUserUI addUser = new AddUserUI(this,debug?null:UIUtil.getFrame(this));
			addUser.setSize(350,300);
			UserConf.this.centralSreen(addUser);
			addUser.setVisible(true);

		}
	}
	else if(cmdString.equals("Delete")) {

		if(deleteBtn.isEnabled()) {
			if(JTable1.getSelectedRowCount()>0)
			{
				// Deleting is allowed only when exactly two users exist, so the last remaining
				// user can never be removed from here.
				if(JTable1.getRowCount()!=2) return;
				int selectRow = JTable1.getSelectedRow();
				String firstUserPrivilege  =JTable1.getValueAt(0,2).toString() ;
				String secondUserPrivilege  =JTable1.getValueAt(1,2).toString() ;
				String selectedUserPrivilege =JTable1.getValueAt(selectRow,2).toString() ;

				// Blocks removing a super user unless both users are super users. With rows Super
				// User and User, selecting row 0 fails the check and selecting row 1 passes; with
				// two super users either row may go.
				if((!firstUserPrivilege.equals("Super User")||!secondUserPrivilege.equals("Super User"))&&selectedUserPrivilege.equals("Super User") )
				{
					SNMPUtil.showStatus(UIUtil.getWindow(this),"User & Password","Error:Deleting user failed! One super user must exist!",1);
					return;
				}
				Vector vo=null;
				SnmpVarBind[] snmpOID =null;
				try{

					String userName = JTable1.getModel().getValueAt(selectRow, 0).toString();

					int option = JOptionPane.showConfirmDialog(this,new StringBuffer().append("Delete User ").append(userName).append("?").toString(), "User & Password", JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,frameIcon);
					if(option == JOptionPane.YES_OPTION){

						// The delete is a single set on the column .4 instance for this user name;
						// setResult reports the outcome and refreshes the table on success.
						StringBuffer sb = new StringBuffer();
						sb.append(".1.3.6.1.4.1.3646.1300.8.1.7.1.1.4");
						sb.append(DataConverter.convertStringIndexToOid(userName));
						SnmpVar var = SnmpVar.createVariable("6", (byte) 2);
						snmpUtil.setValues(sb.toString(),var," User&Password_Configuration");
					}
				}
				catch (Exception exp) {
					exp.printStackTrace();
					normalCursor();
				}
			}
			else
			{
				// Shown when Delete is pressed with no row selected.
				SNMPUtil.showStatus(UIUtil.getWindow(this),"User & Password","Please select a user!","",2);
			}
		}
	}
	else if(cmdString.equals("Commit")) {
		// Commit clicks from commitBtn normally arrive through commitBtn_actionPerformed, because
		// only the adapter is registered on that button; this branch handles any other source of
		// the "Commit" command.
		busyCursor();
		commit();
		normalCursor();
	}
	else if(cmdString.equals("Modify")) {
		return;
	}

	else if(cmdString.equals("Refresh")) {
		// refresh clears the rows and resets the cursor itself, so these extra calls only cover
		// the moment before the worker starts.
		busyCursor();
		model.setRowCount(0);
		refresh();
		normalCursor();
	}
}

/**
 * Hands the commit to a fresh CommitDialog that shares this panel's parameter object, and returns
 * whatever that dialog reports.
 */
public boolean commit(){

	busyCursor();

	commitDialog = new CommitDialog(this,applet);
	commitDialog.setParameterObject(po);
	boolean result = commitDialog.commit();;
	normalCursor();
	return result;

}

public void busyCursor(){
	setCursor(new Cursor(Cursor.WAIT_CURSOR));
}

public void normalCursor(){
	setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
}

/**
 * Centres a component over this panel on screen. For a panel at (100, 50) sized 600x400 and a
 * 350x300 dialog, the dialog is placed at (225, 100). The panel must be showing, since
 * getLocationOnScreen needs it on screen.
 */
private void centralSreen(Component com){
	Point panelPoint = getLocationOnScreen();
	Dimension cSize = com.getSize();
	Dimension mSize = getSize();
	com.setLocation(panelPoint.x+(mSize.width-cSize.width)/2,panelPoint.y+(mSize.height-cSize.height)/2);
}
/**
 * Callback registered with snmpUtil in jbInit for the outcome of the add and delete sets.
 */
public void setResult(ConfigResultEvent event)
{
	normalCursor();
	Vector vo = SNMPUtil.getConfigResult(event);
	// On failure the table is not reloaded: a timeout gets a generic unreachable message, and any
	// other failure shows the detailed result.
	if (!SNMPUtil.isConfigSuccess(vo)) {
		if(SNMPUtil.isTimeOut(vo))
			SNMPUtil.showStatus(UIUtil.getWindow(this),"Configuration Result","Time out. Maybe device is unreachable or SNMP community is read only.",0 );
		else
			SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),vo);
		return;
	}
	// After a successful set the table is reloaded so the button states match the new user count.
	refresh();
}

/**
 * Expects a Boolean new value: true reloads everything through customInit, false turns off Add,
 * Delete and Commit while leaving Refresh usable.
 */
public void propertyChange(PropertyChangeEvent evt) {

	boolean state = ((Boolean)evt.getNewValue()).booleanValue();
	if(state) {
		customInit(null);
	}
	else {
		addBtn.setEnabled(false);
		deleteBtn.setEnabled(false);
		commitBtn.setEnabled(false);
	}
}

/**
 * Builds the layout: Top holds the table area (JPanel3) in the centre and the button row (JPanel2)
 * at the bottom.
 */
private void jbInit() throws Exception {

	// Adds a fixed 615x450 to the layout's current preferred size.
	this.setPreferredSize(new Dimension(this.getPreferredSize().width+615,this.getPreferredSize().height+450));
	this.setSize(this.getPreferredSize());
	this.setLayout(borderLayout1);
	po = new ParameterObject();
	String[] columnNames = {"User Name","Password","Privilege"};
	// Cells are read-only, so the table can only be changed through the Add and Delete actions.
	model = new DefaultTableModel(columnNames,0) {
		public boolean isCellEditable(int row, int column) {
			return false;
		}
	};
	JTable1.setModel(model);
	addBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
	addBtn.setPreferredSize(new Dimension(79, 27));
	addBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
	addBtn.setText("Add");
	addBtn.addKeyListener(new UserConf_addBtn_keyAdapter(this));
	addBtn.setActionCommand("Add");
	addBtn.addActionListener(this);
	commitBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
	commitBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
	commitBtn.setText("Commit");
	// commitBtn gets the adapter rather than this panel as its listener, so its clicks go to
	// commitBtn_actionPerformed.
	commitBtn.addActionListener(new UserConf_commitBtn_actionAdapter(this));
	commitBtn.addKeyListener(new UserConf_commitBtn_keyAdapter(this));
	commitBtn.setActionCommand("Commit");
	deleteBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
	deleteBtn.setPreferredSize(new Dimension(79, 27));
	deleteBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
	deleteBtn.setText("Delete");
	deleteBtn.addKeyListener(new UserConf_deleteBtn_keyAdapter(this));
	deleteBtn.setActionCommand("Delete");
	deleteBtn.addActionListener(this);
	refreshBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
	refreshBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
	refreshBtn.setText("Refresh");
	refreshBtn.addKeyListener(new UserConf_refreshBtn_keyAdapter(this));
	refreshBtn.setActionCommand("Refresh");
	refreshBtn.addActionListener(this);
	JPanel3.setLayout(borderLayout2);
	JPanel2.setLayout(flowLayout1);
	Top.setLayout(borderLayout3);
	JPanel2.add(refreshBtn);
	JPanel2.add(addBtn);
	JPanel2.add(deleteBtn);
	JPanel2.add(commitBtn);
	this.add(Top, java.awt.BorderLayout.CENTER);
	jScrollPane1.getViewport().add(JTable1);
	Top.add(JPanel3, java.awt.BorderLayout.CENTER);
	Top.add(JPanel2, java.awt.BorderLayout.SOUTH);
	JPanel3.add(jScrollPane1, java.awt.BorderLayout.CENTER);
	// snmpUtil is created after the table is set up; refresh and the add and delete sets all go
	// through this one instance.
	snmpUtil = new SNMPUtil(applet);
	snmpUtil.setConfigResultListener(this);
	// Registers the listener on the po created a few lines above.
	initializeParameters();
	for (int i = 0; i < JTable1.getColumnCount(); i++) {
		JTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
	}
}


/**
 * Modal dialog that collects a name, password with confirmation and privilege, then creates the
 * user with one multi-value set through the owning panel's snmpUtil.
 */
public static class AddUserUI extends JDialog implements ActionListener {

	JLabel nameLabel = new JLabel();
	JTextField nameField = new JTextField();
	JLabel passwdLabel = new JLabel();
	JPasswordField passwdField = new JPasswordField();
	JLabel passwdconfirmLabel = new JLabel();
	JPasswordField passwdComfirmField = new JPasswordField();
	JLabel privilegeLabel = new JLabel();
	JComboBox privilegeCmb = new JComboBox();
	JButton addBtn = new JButton();
	JButton closeBtn = new JButton();
	/**
	 * The owning panel, used for its cursor and its snmpUtil.
	 */
	private UserConf this$UserConf;

	/**
	 * frame may be null, as when the panel is in debug mode.
	 */
	public AddUserUI(UserConf obj,Frame frame) throws HeadlessException {

		super(frame);

		try{
			this$UserConf=obj;
			jbInit();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {

		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		this.setFont(new java.awt.Font("SansSerif", 0, 12));
		this.setModal(true);
		this.setTitle("Add User");
		// Null layout: every control is placed by setBounds to fit the 350x300 size the caller
		// sets.
		this.getContentPane().setLayout(null);
		nameLabel.setFont(new java.awt.Font("SansSerif", 0, 12));
		nameLabel.setPreferredSize(new Dimension(64, 18));
		nameLabel.setText("User Name :");
		nameLabel.setBounds(new Rectangle(54, 24, 110, 27));
		nameField.setFont(new java.awt.Font("SansSerif", 0, 12));
		nameField.setText("");
		nameField.setBounds(new Rectangle(164, 26, 129, 22));
		passwdLabel.setFont(new java.awt.Font("SansSerif", 0, 12));
		passwdLabel.setToolTipText("");
		passwdLabel.setText("Password :");
		passwdLabel.setBounds(new Rectangle(54, 73, 110, 27));
		passwdField.setFont(new java.awt.Font("SansSerif", 0, 12));
		passwdField.setText("");
		passwdField.setBounds(new Rectangle(164, 75, 129, 22));
		passwdconfirmLabel.setFont(new java.awt.Font("SansSerif", 0, 12));
		passwdconfirmLabel.setToolTipText("");
		passwdconfirmLabel.setText("Confirm Password :");
		passwdconfirmLabel.setBounds(new Rectangle(54, 122, 110, 27));
		passwdComfirmField.setFont(new java.awt.Font("SansSerif", 0, 12));
		passwdComfirmField.setText("");
		passwdComfirmField.setBounds(new Rectangle(164, 124, 129, 22));
		privilegeLabel.setFont(new java.awt.Font("SansSerif", 0, 12));
		privilegeLabel.setText("Privilege :");
		privilegeLabel.setBounds(new Rectangle(54, 171, 110, 27));
		privilegeCmb.setFont(new java.awt.Font("SansSerif", 0, 12));
		privilegeCmb.setBounds(new Rectangle(164, 173, 129, 22));
		// The order of these items fixes the privilege values sent: index 0 gives 1 and index 1
		// gives 2.
		privilegeCmb.addItem("Super User");
		privilegeCmb.addItem("User");

		addBtn.setBounds(new Rectangle(54, 222, 73, 25));
		addBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
		addBtn.setActionCommand("Add");
		addBtn.setText("Add");
		addBtn.addActionListener(this);

		closeBtn.setBounds(new Rectangle(187, 222, 73, 25));
		closeBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
		closeBtn.setActionCommand("Cancel");
		closeBtn.setText("Cancel");
		closeBtn.addActionListener(this);

		this.getContentPane().add(nameField, null);
		this.getContentPane().add(privilegeCmb, null);
		this.getContentPane().add(passwdLabel, null);
		this.getContentPane().add(passwdconfirmLabel, null);
		this.getContentPane().add(passwdComfirmField, null);
		this.getContentPane().add(nameLabel, null);
		this.getContentPane().add(passwdField, null);
		this.getContentPane().add(privilegeLabel, null);
		this.getContentPane().add(addBtn, null);
		this.getContentPane().add(closeBtn, null);

	}

	public void actionPerformed(ActionEvent e)
	{
		if(e.getActionCommand().equals("Add")) {
			String userName = nameField.getText();
			String passwd = new String(passwdField.getPassword());
			String confirmpasswd = new String(passwdComfirmField.getPassword());
			// Selected index plus one, so "Super User" sends 1 and "User" sends 2, matching how
			// refresh reads privileges back.
			int privilege = privilegeCmb.getSelectedIndex()+1;

			try {
		  		// The user name and password must both be non-empty, and the password must match
		  		// its confirmation, before anything is sent.
		  		if(userName==null||userName.equals("")||passwd==null||passwd.equals("")) {
					SNMPUtil.showStatus(UIUtil.getWindow(this),"User & Password","Error: Both user name and password are required!",1);
					return;
					}
					else if(!passwd.equals(confirmpasswd)) {
					SNMPUtil.showStatus(UIUtil.getWindow(this),"User & Password","Error: Please check your password!",1);
					return;
					}
					else {
						// All three OIDs share this index derived from the user name, so the
						// password, privilege and column .4 values land on the same row.
						String oidSuffix = DataConverter.convertStringIndexToOid(userName);

						String [] oids ={
						new StringBuffer().append(".1.3.6.1.4.1.3646.1300.8.1.7.1.1.2").append(oidSuffix).toString(),
						new StringBuffer().append(".1.3.6.1.4.1.3646.1300.8.1.7.1.1.3").append(oidSuffix).toString(),
						new StringBuffer().append(".1.3.6.1.4.1.3646.1300.8.1.7.1.1.4").append(oidSuffix).toString()
						};

						// The values line up with oids by position: password for .2, privilege for
						// .3 and the fixed value for .4.
						SnmpVar[] Vars = new SnmpVar[]
							{
							SnmpVar.createVariable(passwd, (byte) 4),
							SnmpVar.createVariable( new StringBuffer().append("").append(privilege).toString(), (byte) 2),
							SnmpVar.createVariable("4", (byte) 2)
							};

							this$UserConf.busyCursor();
							try{

								this$UserConf.snmpUtil.setValues(oids,Vars,SNMPUtil.SET_MULTIPLE_VALUE," User&Password_Configuration");

							}catch(Exception exp){
								// A failed send only restores the cursor; the dialog is still
								// hidden below.
								this$UserConf.normalCursor();
							}
							// Hidden rather than disposed; the result is reported to the panel's
							// setResult.
							this.setVisible(false);


				} }catch(Exception exp) {   exp.printStackTrace(); }
		}
		else if(e.getActionCommand().equals("Cancel")) {
			// Cancel disposes the dialog without sending anything.
			this.dispose();
		}
	}
}

	/**
	 * Enter on the focused, enabled Refresh button does the same as clicking it.
	 */
	public void refreshBtn_keyPressed(KeyEvent e) {

	if(e.getKeyCode()==KeyEvent.VK_ENTER&&refreshBtn.hasFocus()&&refreshBtn.isEnabled()){
	busyCursor();
	model.setRowCount(0);
	refresh();
	normalCursor();
	}
	}

	/**
	 * Keyboard counterpart of the Add click, with the same two-user limit.
	 */
	public void addBtn_keyPressed(KeyEvent e) {
	if(e.getKeyCode()==KeyEvent.VK_ENTER&&addBtn.hasFocus()&&addBtn.isEnabled()&&addBtn.isEnabled()) {
	if(JTable1.getRowCount()>=2 ) return;
	AddUserUI addUser = new AddUserUI(this,debug?null:UIUtil.getFrame(this));
	addUser.setSize(350,300);
	UserConf.this.centralSreen(addUser);
	addUser.setVisible(true);
	}
	}

	/**
	 * Keyboard counterpart of the Delete click, with the same two-user rule and super-user check.
	 */
	public void deleteBtn_keyPressed(KeyEvent e) {
	if(e.getKeyCode()==KeyEvent.VK_ENTER&&deleteBtn.hasFocus()&&deleteBtn.isEnabled()&&deleteBtn.isEnabled()){
	if(JTable1.getSelectedRowCount()>0){
	if(JTable1.getRowCount()!=2) return;
	int selectRow = JTable1.getSelectedRow();
	String firstUserPrivilege  =JTable1.getValueAt(0,2).toString() ;
	String secondUserPrivilege  =JTable1.getValueAt(1,2).toString() ;
	String selectedUserPrivilege =JTable1.getValueAt(selectRow,2).toString() ;

	if((!firstUserPrivilege.equals("Super User")||!secondUserPrivilege.equals("Super User"))&&selectedUserPrivilege.equals("Super User") )
	{
	SNMPUtil.showStatus(UIUtil.getWindow(this),"User & Password","Error:Deleting user failed! One super user must exist!",1);
	return;
	}
	Vector vo=null;
	SnmpVarBind[] snmpOID =null;
	try{

	String userName = JTable1.getModel().getValueAt(selectRow, 0).toString();

	int option = JOptionPane.showConfirmDialog(this,new StringBuffer().append("Delete User ").append(userName).append("?").toString(), "User & Password", JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,frameIcon);
	if(option == JOptionPane.YES_OPTION){

	StringBuffer sb = new StringBuffer();
	sb.append(".1.3.6.1.4.1.3646.1300.8.1.7.1.1.4");
	sb.append(DataConverter.convertStringIndexToOid(userName));
	SnmpVar var = SnmpVar.createVariable("6", (byte) 2);
	snmpUtil.setValues(sb.toString(),var," User&Password_Configuration");
	}
	}catch (Exception exp) {   exp.printStackTrace();    normalCursor(); }

	}
	else
	{
	SNMPUtil.showStatus(UIUtil.getWindow(this),"User & Password","Please select a user!","",2);
	}

	}
	}

	/**
	 * Enter on the focused, enabled Commit button runs the same commit as a click.
	 */
	public void commitBtn_keyPressed(KeyEvent e) {
	if(e.getKeyCode()==KeyEvent.VK_ENTER&&commitBtn.hasFocus()&&commitBtn.isEnabled()){
	busyCursor();
	commit();
	normalCursor();
	}
	}


	/**
	 * Receives Commit clicks through UserConf_commitBtn_actionAdapter.
	 */
	public void commitBtn_actionPerformed(ActionEvent e) {

	busyCursor();
	commit();
	normalCursor();
	}
}


/**
 * Forwards key presses on the Add button to the panel; the four adapters below follow the same
 * pattern, each holding the panel it delegates to.
 */
class UserConf_addBtn_keyAdapter extends java.awt.event.KeyAdapter {
	UserConf adaptee;

	UserConf_addBtn_keyAdapter(UserConf adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.addBtn_keyPressed(e);
	}
}

class UserConf_deleteBtn_keyAdapter extends java.awt.event.KeyAdapter {
	UserConf adaptee;

	UserConf_deleteBtn_keyAdapter(UserConf adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.deleteBtn_keyPressed(e);
	}
}

class UserConf_refreshBtn_keyAdapter extends java.awt.event.KeyAdapter {
	UserConf adaptee;

	UserConf_refreshBtn_keyAdapter(UserConf adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.refreshBtn_keyPressed(e);
	}
}

class UserConf_commitBtn_actionAdapter implements java.awt.event.ActionListener {
	UserConf adaptee;

	UserConf_commitBtn_actionAdapter(UserConf adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.commitBtn_actionPerformed(e);
	}
}

class UserConf_commitBtn_keyAdapter extends java.awt.event.KeyAdapter {
	UserConf adaptee;

	UserConf_commitBtn_keyAdapter(UserConf adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.commitBtn_keyPressed(e);
	}
}
