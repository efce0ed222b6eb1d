/*
 * Panel listing the clients logged in to the management server, from which a user with permission
 * can force other sessions to log out. Construction builds the widgets and the SNMP helper.
 * customInit then loads the user storage and authorization handles, registers for broadcasts and
 * starts the first query; destroy undoes these steps. Each query runs on a worker thread under
 * queryLock and rebuilds the table from the UserClientObject records. Login and logout broadcasts
 * start a new query. logoutClient broadcasts a Force_Client_Logout message for each selected
 * session other than this client's own, then queries again.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.broadcast.BroadcastClient;
import com.adventnet.nms.broadcast.BroadcastListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.nms.util.ClientFrameWorkAPI;
import com.adventnet.nms.util.NmsClientUtil;
import com.adventnet.security.authorization.AuthorizationEngine;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTableModel;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.userstoragedb.UserClientObject;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.border.Border;

import org.apache.log4j.Logger;

public class OnlineUserControl_Screen extends JPanel implements BroadcastListener, CustomInterface, Runnable,
		ConfigResultListener {
	/**
	 * The logger is named after the runtime class, so a subclass logs under its own name.
	 */
	private Logger logger = AskeyLogger.getLogger(this.getClass().getName());

	/**
	 * Holds the connection parameters copied from setProperties; customInit passes this same
	 * object to the SNMP helper.
	 */
	private ParameterObject po = new ParameterObject();

	private Applet applet = null;

	/**
	 * Created in jbInit with whatever applet the constructor had, which is null for the
	 * no-argument constructor.
	 */
	private SNMPUtil miniDslamUtil = null;

	private UserStorageAPI userStorageAPI = null;

	private AuthorizationEngine authorizationEngine = null;

	private Thread queryThread = null;
	/**
	 * Lets only one run at a time fill the table, however many query threads startQueryThread has
	 * launched.
	 */
	private final Object queryLock = new Object();
	
	/**
	 * Set by stopQueryThread and checked once, right after the storage read, so a stopped query
	 * adds no rows.
	 */
	private boolean isThreadStop = false;

	private boolean isSendingMessage = false;

	private Properties props = null;
	
	/**
	 * Replaced on every initTable call; query reads the model back from jTable1 rather than using
	 * this field.
	 */
	SortTableModel sortTableModel = null;

	BorderLayout borderLayout1 = new BorderLayout();

	JPanel jPanel1 = new JPanel();

	JPanel jPanel2 = new JPanel();

	JScrollPane jScrollPane1 = new JScrollPane();

	BorderLayout borderLayout2 = new BorderLayout();

	SortTable jTable1 = new SortTable();

	JButton refreshBtn = new JButton();

	protected JButton closeBtn = new JButton();

	Border border1 = BorderFactory.createEtchedBorder(0, Color.white, new Color(158, 158, 158));

	JButton logoutBtn = new JButton();

	JPopupMenu jPopupMenu1 = new JPopupMenu();

	/**
	 * Popup item that runs the same logoutClient as the Logout Client button.
	 */
	JMenuItem jMenuItem1 = new JMenuItem();

	public OnlineUserControl_Screen() {
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public OnlineUserControl_Screen(Applet applet) {
		try {
			this.applet = applet;
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	//main method for testing this example.
	public static void main(String[] args) {
		// Sample client settings for a local server, used only to start the dialog outside the
		// full client.
		Properties props = new Properties();
		props.put("USERNAME", "root"); // NOI18N
		props.put("PASSWORD", "public"); // NOI18N
		props.put("HOSTNAME", "localhost"); // NOI18N
		props.put("WEB-SERVER-PORT", "9090"); // NOI18N
		props.put("LANGUAGE", "english"); // NOI18N
		props.put("COUNTRY", "us"); // NOI18N
		try {
			ClientFrameWorkAPI cApp = new ClientFrameWorkAPI(props);
			JApplet applet = cApp.getAppletInstance();
			OnlineUserControlDialog dialog = new OnlineUserControlDialog();
			dialog.init(applet);
			dialog.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Wiring each button to both a key adapter and an action adapter lets Enter on a focused
	 * button act like a click.
	 */
	private void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		jPanel1.setLayout(borderLayout2);
		refreshBtn.setText("Refresh"); // NOI18N
		refreshBtn.addKeyListener(new OnlineUserControl_Screen_refreshBtn_keyAdapter(this));
		refreshBtn.addActionListener(new OnlineUserControl_Screen_refreshBtn_actionAdapter(this));
		closeBtn.setText("Close"); // NOI18N
		closeBtn.addKeyListener(new OnlineUserControl_Screen_closeBtn_keyAdapter(this));
		closeBtn.addActionListener(new OnlineUserControl_Screen_closeBtn_actionAdapter(this));
		jPanel1.setBorder(border1);
		jPanel2.setBorder(border1);
		logoutBtn.setText("Logout Client"); // NOI18N
		logoutBtn.addKeyListener(new OnlineUserControl_Screen_logoutBtn_keyAdapter(this));
		logoutBtn.addActionListener(new OnlineUserControl_Screen_logoutBtn_actionAdapter(this));
		jTable1.addMouseListener(new OnlineUserControl_Screen_jTable1_mouseAdapter(this));
		jMenuItem1.setText("Logout Client"); // NOI18N
		jMenuItem1.addActionListener(new OnlineUserControl_Screen_jMenuItem1_actionAdapter(this));
		this.add(jPanel1, BorderLayout.CENTER);
		this.add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(refreshBtn, null);
		jPanel2.add(logoutBtn);
		jPanel2.add(closeBtn, null);
		jPanel1.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTable1, null);
		jPopupMenu1.add(jMenuItem1);

		// The table and its columns must exist before setAllComponentFont walks the component
		// tree, or they miss the font.
		initTable();
		
		UIUtil.setAllComponentFont(this);//SetFont
		// The SNMP helper is built here with the applet field, so the applet constructor must set
		// that field before jbInit runs.
		miniDslamUtil = new SNMPUtil(applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);
	}

	/** Initialize the Table. */
	public void initTable() {
		//Colum for table
		String[] columnNames = { 		"User Name", // NOI18N
										"Client Login IP", // NOI18N
										"Client Login Time", // NOI18N
										"Session ID" }; // NOI18N

		// Starts with zero rows, and the override makes every cell read-only.
		sortTableModel = new SortTableModel(columnNames, 0) {
			public boolean isCellEditable(int row, int col) {
				return false;
			}
		};

		// The model is set on the sort table and as the plain JTable model, so sorting and display
		// use the same rows.
		jTable1.setSortTableModel(sortTableModel);
		jTable1.setModel(sortTableModel);

		//Multi-color renderer for all cells
		jTable1.setDefaultRenderer(Object.class, new MultiColorTableCellRenderer());

		// Only the first three columns are capped; Session ID has no maximum and takes the width
		// that remains.
		jTable1.getColumn("User Name").setMaxWidth(150);
		jTable1.getColumn("User Name").setPreferredWidth(150);
		jTable1.getColumn("Client Login IP").setMaxWidth(100);
		jTable1.getColumn("Client Login IP").setPreferredWidth(100);
		jTable1.getColumn("Client Login Time").setMaxWidth(175);
		jTable1.getColumn("Client Login Time").setPreferredWidth(175);
	}

	public void setProperties(Properties props) {
		this.props = props;
		po.setParameters(props);
	}//setProperties

	/**
	 * The applet argument is not used; the helper and APIs come from po and ClientAPIUtil.
	 */
	public void customInit(Applet applet) {
		miniDslamUtil.setParameterObject(po);
		userStorageAPI = ClientAPIUtil.getUserStorageAPI();
		authorizationEngine = ClientAPIUtil.getAuthorizationEngine();
		// Registering before the first query means login or logout broadcasts that arrive while it
		// runs start another refresh.
		BroadcastClient.getInstance().registerForResponse(this);
		//Initial data
		startQueryThread();
	}//customInit

	/**
	 * Stops the current query before unregistering, so no broadcast can start a new query after
	 * destroy.
	 */
	public void destroy() {
		stopQueryThread();
		BroadcastClient.getInstance().unRegisterForResponse(this);
		miniDslamUtil.releaseResources();
	} //destroy

	/**
	 * Only messages starting with Client_Login| or Client_Logout| cause a refresh, and a message
	 * can match at most one prefix; all other broadcasts are ignored.
	 */
	public void receiveAndShow(String str) {
		if (str.startsWith("Client_Login|")){
			logger.debug("Update Client_Login");
			startQueryThread();
		}
		if (str.startsWith("Client_Logout|")) {
			logger.debug("Update Client_Logout");
			startQueryThread();
		}		
	}

	/**
	 * Shows a timeout or per-item error only when the config result failed; on success it just
	 * restores the cursor.
	 */
	public void setResult(ConfigResultEvent event) {
		Vector configData = SNMPUtil.getConfigResult(event);
		
		if (!SNMPUtil.isConfigSuccess(configData)) {
			if (SNMPUtil.isTimeOut(configData))
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
			else
				SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), configData);
		}//if
		// Runs on both paths, so the cursor always returns to normal after a result arrives.
		setNormalCursor();
	}//setResult

	/**
	 * Each call starts a fresh thread and drops the reference to the previous one without stopping
	 * it. Because run holds queryLock, repeated refreshes fill the table one after another.
	 */
	public void startQueryThread() {
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}
	
	/**
	 * Interrupts only the latest thread; earlier threads from startQueryThread still run, but the
	 * flag stops them from adding rows.
	 */
	public void stopQueryThread() {
		isThreadStop = true;
		if (queryThread != null)
			queryThread.interrupt();
		queryThread = null;
	}

	/**
	 * Empties the model behind jTable1, which may be a different object from the sortTableModel
	 * field.
	 */
	public void clearScreen() {
		jTable1.getSortTableModel().setRowCount(0);
	}//clearScreen

	/**
	 * The whole query, clearing included, runs under the lock, so two refreshes never mix their
	 * rows.
	 */
	public void run() {
		synchronized (queryLock) {
			query();
		}
	}

	/**Queries the logged-in clients from the user storage and fills the table.
	 */
	private void query() {
		// All buttons are disabled first; the exit paths re-enable only Refresh and Close, so
		// Logout stays off until a left click on the table.
		setBusyCursor();
		//Disable all buttons while querying
		setBtnState(false);
		// The table is cleared before the storage read, so it stays empty if that read fails or
		// the thread is stopped.
		clearScreen();
		try {
			// The null filter asks for every stored UserClientObject, that is, every client
			// session on record.
			Vector clientVector = userStorageAPI.getObjects("UserClientObject", null);
			if (isThreadStop) return;
			
			// With no clients, the empty table is left as is and the normal button and cursor
			// state is restored early.
			if (clientVector == null || clientVector.size() == 0) {
				refreshBtn.setEnabled(true);
				closeBtn.setEnabled(true);
				setNormalCursor();
				return;
			}//if
			
			String [] rowValue = null;
			UserClientObject clientObj = null;
			for (int i = 0; i < clientVector.size();i++){				
				if (clientVector != null) {
					clientObj = (UserClientObject)clientVector.get(i);
					rowValue = new String [4];
					rowValue[0] = clientObj.getClientUserName();
					rowValue[1] = clientObj.getClientIPAddress();
					rowValue[2] = clientObj.getClientLoginTime();
					rowValue[3] = clientObj.getClientSessionID();

					// Marks this client's own row; for example, user root whose session ID equals
					// NmsClientUtil.sessionId is shown as "root (Your Own Client)".
					if (rowValue[3].equals(NmsClientUtil.sessionId)) rowValue[0] += " (Your Own Client)"; // NOI18N
					((SortTableModel)jTable1.getModel()).addRow(rowValue);
				}//if
			}//for

		}//try
		catch (Exception ex) {
			ex.printStackTrace();
		}//catch

		// Reached after both success and a caught exception, so the panel never stays in the busy
		// state.
		refreshBtn.setEnabled(true);
		closeBtn.setEnabled(true);
		setNormalCursor();
	}//query

	public void setBusyCursor() {
		setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor(){
		setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * Sets Refresh, Logout Client and Close together; query uses it to lock the panel while it
	 * runs.
	 */
	public void setBtnState(boolean flag) {
		refreshBtn.setEnabled(flag);
		logoutBtn.setEnabled(flag);
		closeBtn.setEnabled(flag);
	}

	public void refreshBtn_actionPerformed(ActionEvent e) {
		startQueryThread();
	}

	public void closeBtn_actionPerformed(ActionEvent e) {
		UIUtil.getWindow(this).setVisible(false);
	}

	public void logoutBtn_actionPerformed(ActionEvent e) {
		logoutClient();
	}

	/**
	 * A single left click on the table enables Logout Client, and a single right click opens the
	 * popup at the pointer.
	 */
	public void jTable1_mouseClicked(MouseEvent e) {
		if (e.getClickCount() == 1 && e.getButton() == MouseEvent.BUTTON1) {
			logoutBtn.setEnabled(true);
		}//if
		if (e.getClickCount() == 1 && e.getButton() == MouseEvent.BUTTON3) {
			jPopupMenu1.show(e.getComponent(), e.getX(), e.getY());
		}//if
	}//jTable1_mouseClicked

	/**
	 * Enter clicks the button only while it is enabled, so a key press cannot trigger it during a
	 * query.
	 */
	public void refreshBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled()) {
			refreshBtn.doClick();
		}//if
	}

	public void logoutBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && logoutBtn.isEnabled()) {
			logoutBtn.doClick();
		}//if
	}//logoutBtn_keyReleased

	/**
	 * Close reacts to key press, while Refresh and Logout react to key release.
	 */
	public void closeBtn_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && closeBtn.isEnabled()) {
			closeBtn.doClick();
		}//if
	}//closeBtn_keyPressed

	public void jMenuItem1_actionPerformed(ActionEvent e) {
		logoutClient();
	}//jMenuItem1_actionPerformed

	/**
	 * Runs in order: permission check, selection check, confirmation, then one broadcast for each
	 * selected session that is not this client's, then a refresh.
	 */
	public void logoutClient() {
		try {
			//Checking Permission Start
			String userName = NmsClientUtil.getUserName();
			// The check uses the name of the user logged in to this client against the Logout
			// Client operation.
			if (!authorizationEngine.isAuthorized(userName, "Logout Client")) { // NOI18N
		        JOptionPane.showConfirmDialog(UIUtil.getFrame(this), 
		                userName + " is not authorized to perform the operation", // NOI18N
		                "Logout Client Warning!", // NOI18N
		                JOptionPane.DEFAULT_OPTION,
		                JOptionPane.WARNING_MESSAGE, null);
		        return;
			}//if
			 
		}//try
		catch (Exception e) {
			// An error in the permission check cancels the whole logout, and nothing is sent.
			e.printStackTrace();
			return;
		}//catch

		boolean selectFlag = false;
		
		// With no selection the user is told so and Logout Client is disabled until the next left
		// click.
		int [] selectedRows = jTable1.getSelectedRows();
		if (selectedRows == null || selectedRows.length == 0) {
			//No Client has been selected!
			javax.swing.JOptionPane.showMessageDialog(UIUtil.getFrame(this), "No Client has been selected! ", "Logout Client", javax.swing.JOptionPane.INFORMATION_MESSAGE); // NOI18N
			logoutBtn.setEnabled(false);
			return;
		}//if
		
		//Confirm logout of the selected clients
		int result =javax.swing.JOptionPane.showConfirmDialog(UIUtil.getFrame(this),"Are you sure to logout the selected client? ","Logout Client",javax.swing.JOptionPane.YES_NO_OPTION,javax.swing.JOptionPane.QUESTION_MESSAGE); // NOI18N
		// Only an explicit Yes goes on. No, or closing the dialog (CLOSED_OPTION), cancels the
		// logout.
		if (result != javax.swing.JOptionPane.YES_OPTION) return;
		
		if (selectedRows == null || selectedRows.length == 0) return;
		// Finding the column by name keeps the right index even if the user drags columns into a
		// new order.
		int columnIndex = jTable1.getColumnModel().getColumnIndex("Session ID"); // NOI18N
		String currentSessionId = null;
		for (int i=0; i< selectedRows.length; i++) {
			currentSessionId = jTable1.getValueAt(selectedRows[i], columnIndex).toString();
			// This client's own session is never sent a logout; it only sets the flag for the
			// notice shown after the loop.
			if (currentSessionId.equals(NmsClientUtil.sessionId)) {
				selectFlag = true;
			}
			else {
				//Broadcast a forced logout of the selected session to all clients
				InetAddress inetAddress = null;
				try {
				    // Looked up once for each message, so every broadcast carries this client's
				    // current local address.
				    inetAddress = InetAddress.getLocalHost();
				} catch (UnknownHostException e) {
					logger.debug("UnknownHostException", e);
				}        
				// If the local host cannot be resolved, the address part of the message is left
				// empty and the logout is still sent.
				String hostAddress = (inetAddress == null) ? "" : inetAddress.getHostAddress();
				String logoutClient = "{ UserName: " + NmsClientUtil.userName + ", " + "UserIPAdderss: " + hostAddress + " }";
				String msg = "Force_Client_Logout|" + logoutClient + "|" + currentSessionId;
				// Sent to ALLCLIENTS, so every connected client gets the message and each one can
				// match the session ID at its end.
				BroadcastClient.getInstance().send(msg, "ALLCLIENTS");
			}//else
		}

		// The notice is shown once, after all other selected sessions have already been sent their
		// logout.
		if (selectFlag) {
			// Your Own Client can not be logouted by youself!
			JOptionPane.showMessageDialog(UIUtil.getFrame(this), "Your Own Client can not be logouted by youself! ", "Logout Client",
					JOptionPane.INFORMATION_MESSAGE);
			logoutBtn.setEnabled(false);
		}
		// The table is reloaded even when only the own session was selected, so it shows the
		// current sessions.
		startQueryThread();
		
	}//logoutClient

}
