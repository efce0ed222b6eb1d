/*
 * Lists the user accounts of a managed device over SNMP in a table, and adds, edits or removes
 * accounts through a modal dialog. customInit builds the dialog, gives the SNMP helper the
 * parameter object filled by setProperties, and starts run on a background thread. run reads the
 * role and status columns and turns each returned row into a user name, role text and status text.
 * Add, modify and delete send SNMP sets whose results come back to setResult, which reloads the
 * table on success. Buttons stay disabled and the cursor busy from the start of each request until
 * its query finishes or a failed set is reported.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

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
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

public class NEUserAccount_Screen extends JPanel
		implements CustomInterface, Runnable, ConfigResultListener {
	
	/**
	 * Parameter object filled by setProperties and passed to the SNMP helper in customInit, so
	 * setProperties must be called before customInit for the first query to carry those settings.
	 */
	private ParameterObject po = new ParameterObject();
	private Applet applet = null;
	private SNMPUtil miniDslamUtil = null;
	/**
	 * Background thread that runs run(); startQueryThread replaces it on every refresh and
	 * stopQueryThread clears it.
	 */
	private Thread queryThread = null;
	/**
	 * Set by stopQueryThread and checked once, after the blocking query returns, so a stopped
	 * query leaves the table and buttons alone.
	 */
	private boolean isThreadStop = false;

	/**
	 * Kept so exportBtn_actionPerformed can add the default export header from the same settings.
	 */
	private Properties props = null;

	/**
	 * The two columns read per row, in this order: each result row holds the role binding at index
	 * 0 and the status binding at index 1, which is how run reads them.
	 */
	private String queryOIDList[] = { 

			".1.3.6.1.4.1.3646.1300.101.1.19.1.3",//role

			".1.3.6.1.4.1.3646.1300.101.1.19.1.4",//status

	};

	public static final int ADD = 1;
	public static final int MODIFY = 2;
	/**
	 * Chooses which of addAccount or modifyAccount the OK button runs; set by the Add, Modify and
	 * double-click handlers before the dialog opens.
	 */
	private int actionType = ADD;
	/**
	 * Row cap for the table: setBtnState keeps Add disabled once the table holds this many rows,
	 * for example at 8 rows.
	 */
	public static final int MAXSIZE = 8;
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	JButton exportBtn = new JButton();
	JButton deleteBtn = new JButton();
	JButton modifyBtn = new JButton();
	JButton addBtn = new JButton();
	JButton refreshBtn = new JButton();
	JScrollPane jScrollPane1 = new JScrollPane();
	BorderLayout borderLayout2 = new BorderLayout();
	JTable jTable1 = new JTable();
	JPanel cfgPanel = new JPanel();
	BorderLayout borderLayout3 = new BorderLayout();
	JPanel jPanel3 = new JPanel();
	JPanel jPanel4 = new JPanel();
	Border border2 = BorderFactory
			.createEtchedBorder(Color.white, new Color(
					148, 145, 140));
	Border border3 = new TitledBorder(border2, "NE User Account");
	/**
	 * Created while the panel is being constructed; customInit replaces it with a new dialog whose
	 * owner is looked up at that later point.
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
	ButtonGroup buttonGroup1 = new ButtonGroup();

	/**
	 * main
	 */
	public static void main(String[] args) {
		// Standalone harness that shows the panel in an 800 by 600 frame and sets up the SNMP
		// client for testing, without calling customInit.
		JFrame frame = new JFrame();
		frame.setTitle("NE User Account Test");
		frame.setSize(800, 600);
		NEUserAccount_Screen panel = new NEUserAccount_Screen();

		frame.getContentPane().add(panel);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		frame.show();

		//init SNMP Client for Test
		SNMPUtil.initForTest(panel);
	}

	/**
	 * Any exception from building the components is printed and swallowed, so construction always
	 * returns a panel.
	 */
	public NEUserAccount_Screen() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same as the no-argument constructor, but stores the applet first because jbInit hands it to
	 * the SNMP helper.
	 */
	public NEUserAccount_Screen(Applet applet) {
		this.applet = applet;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds both the main panel and the dialog contents, then creates the SNMP helper and
	 * registers this panel as its config result listener, which is how setResult receives the
	 * outcome of each set.
	 */
	private void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		jPanel2.setBorder(border1);
		jPanel1.setBorder(border1);
		jPanel1.setLayout(borderLayout2);
		exportBtn.setText("Export");
		exportBtn.addKeyListener(new
				NEUserAccount_Screen_exportBtn_keyAdapter(this));
		exportBtn.addActionListener(new
				NEUserAccount_Screen_exportBtn_actionAdapter(this));
		deleteBtn.setText("Delete");
		deleteBtn.addKeyListener(new
				NEUserAccount_Screen_deleteBtn_keyAdapter(this));
		deleteBtn.addActionListener(new
				NEUserAccount_Screen_deleteBtn_actionAdapter(this));
		modifyBtn.setText("Modify");
		modifyBtn.addKeyListener(new
				NEUserAccount_Screen_modifyBtn_keyAdapter(this));
		modifyBtn.addActionListener(new
				NEUserAccount_Screen_modifyBtn_actionAdapter(this));
		addBtn.setText("Add");
		addBtn.addKeyListener(new NEUserAccount_Screen_addBtn_keyAdapter(this));
		addBtn.addActionListener(new
				NEUserAccount_Screen_addBtn_actionAdapter(this));
		refreshBtn.setText("Refresh");
		refreshBtn.addKeyListener(new
				NEUserAccount_Screen_refreshBtn_keyAdapter(this));
		refreshBtn.addActionListener(new
				NEUserAccount_Screen_refreshBtn_actionAdapter(this));
		jTable1.addMouseListener(new
				NEUserAccount_Screen_jTable1_mouseAdapter(this));
		cfgPanel.setLayout(borderLayout3);
		jPanel4.setBorder(border1);
		jPanel3.setBorder(border3);
		jPanel3.setLayout(gridBagLayout1);
		cancelBtn.setText("Cancel");
		cancelBtn.addKeyListener(new
				NEUserAccount_Screen_cancelBtn_keyAdapter(this));
		cancelBtn.addActionListener(new
				NEUserAccount_Screen_cancelBtn_actionAdapter(this));
		okBtn.setText("OK");
		okBtn.addKeyListener(new NEUserAccount_Screen_okBtn_keyAdapter(this));
		okBtn.addActionListener(new
				NEUserAccount_Screen_okBtn_actionAdapter(this));
		jLabel1.setText("User Name: ");
		jLabel2.setText("Password: ");
		jLabel3.setText("Verification:");
		jLabel4.setText("Role: ");
		jPasswordField1.setText("");
		jPasswordField2.setText("");
		jRadioButton1.setText("Administrator");
		jRadioButton2.setText("Guest");
		this.add(jPanel1, BorderLayout.CENTER);
		this.add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(refreshBtn, null);
		jPanel2.add(addBtn, null);
		jPanel2.add(modifyBtn, null);
		jPanel2.add(deleteBtn, null);
		jPanel2.add(exportBtn, null);
		jPanel1.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTable1, null);

		cfgPanel.add(jPanel3, BorderLayout.CENTER);
		cfgPanel.add(jPanel4, BorderLayout.SOUTH);
		jPanel4.add(okBtn, null);
		jPanel4.add(cancelBtn, null);
		// The dialog grid has four rows: name, password, verification and role; the three input
		// fields span grid columns 1 and 2, so the two role buttons can sit side by side in row 3.
		jPanel3.add(jLabel1,         new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE,
			new Insets(5, 10, 0, 20), 0, 0));
		jPanel3.add(jLabel2,         new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE,
			new Insets(5, 10, 0, 20), 0, 0));
		jPanel3.add(jLabel4,         new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE,
			new Insets(5, 10, 5, 20), 0, 0));
		jPanel3.add(jTextField1,         new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			new Insets(5, 0, 0, 10), 0, 0));
		jPanel3.add(jPasswordField1,         new GridBagConstraints(1, 1, 2, 1, 1.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			new Insets(5, 0, 0, 10), 0, 0));
		jPanel3.add(jPasswordField2,         new GridBagConstraints(1, 2, 2, 1, 1.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			new Insets(5, 0, 0, 10), 0, 0));
		jPanel3.add(jLabel3,             new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE,
			new Insets(5, 10, 0, 20), 0, 0));
		jPanel3.add(jRadioButton1,      new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
			,GridBagConstraints.CENTER, GridBagConstraints.NONE,
			new Insets(5, 0, 5, 10), 4, 0));
		jPanel3.add(jRadioButton2,      new GridBagConstraints(2, 3, 1, 1, 1.0, 0.0
			,GridBagConstraints.CENTER, GridBagConstraints.NONE,
			new Insets(5, 0, 5, 10), 0, 0));

		// Must run before the font pass below so the table and its headers pick up the shared
		// font.
		initTable();

		UIUtil.setAllComponentFont(this);
		UIUtil.setAllComponentFont(cfgPanel);

		miniDslamUtil = new SNMPUtil(applet);
		miniDslamUtil.setDebug(IPDSLAMConstants.debug);
		miniDslamUtil.setConfigResultListener(this);

		// Grouping makes the two role buttons exclusive, so role is decided by whether the
		// Administrator button is selected.
		buttonGroup1.add(jRadioButton1);
		buttonGroup1.add(jRadioButton2);

	}
	/**
	 * Called before every display of the dialog. Re-adding cfgPanel moves it rather than
	 * duplicating it, because AWT removes a component from its old parent first, and this moves
	 * the panel into the dialog that customInit created.
	 */
	void initCfgDialog(){
	
		cfgDlg.getContentPane().add(cfgPanel);
		// Modal, so setVisible(true) in the Add and Modify handlers blocks until OK succeeds or
		// Cancel hides the dialog.
		cfgDlg.setModal(true);
		cfgDlg.pack();
		cfgDlg.setSize(400, 250);
		UIUtil.centerWindow(cfgDlg);
	}

	/**
	 * initial JTable1 Model
	 */
	void initTable() {
		// Cells are read-only; every change goes through the dialog and an SNMP set.
		jTable1.setModel(new DefaultTableModel(){
			public boolean isCellEditable(int row,int column){
				return false;
			}
		});
		DefaultTableModel dm = (DefaultTableModel) jTable1.getModel();
		dm.addColumn("User Name");
		dm.addColumn("Role");
		dm.addColumn("Status");
		
		//apply own CellRenderer
		for(int i=0; i < jTable1.getColumnCount(); i++)
		{
			// Column 2 is Status, which holds the Enable or Disable text set in run.
			if(i==2)
			{
				jTable1.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
			}
			else
			{
				jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
			}
		}
	}

	public void setBusyCursor(){
		setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor(){
		setCursor(UIUtil.getNormalCursor());
	}

	public void setBtnState(boolean enabled){
		refreshBtn.setEnabled(enabled);
		modifyBtn.setEnabled(enabled);
		deleteBtn.setEnabled(enabled);
		exportBtn.setEnabled(enabled);
		// Add goes disabled at or above MAXSIZE only when enabling; when disabling, every button
		// goes off together.
		if (enabled && jTable1.getRowCount() >= MAXSIZE )
			addBtn.setEnabled(false);
		else
			addBtn.setEnabled(enabled);
	}

	public void clearScreen(){
		((DefaultTableModel) jTable1.getModel()).setRowCount(0);
	}

	public void clearCfgScreen(){
	}

	public void setProperties(Properties props) {
		this.props = props;
		po.setParameters(props);
	}

	/**
	 * Builds a fresh dialog, hands the SNMP helper the parameter object, then starts the first
	 * query.
	 */
	public void customInit(Applet applet) {
		cfgDlg = new JDialog(UIUtil.getFrame(this));
		initCfgDialog();
		miniDslamUtil.setParameterObject(po);

		startQueryThread();
	}


	/**
	 * Unregisters listeners on both the panel and the dialog contents before stopping the query
	 * and releasing the SNMP helper.
	 */
	public void destroy() {

		RemoveListener.removeAllListener(this);
		RemoveListener.removeAllListener(cfgPanel);

		stopQueryThread();

		miniDslamUtil.releaseResources();
	}

	/**
	 * Each call starts a new thread running run(); the previous thread reference is dropped, not
	 * joined.
	 */
	public void startQueryThread() {
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}

	/**
	 * Interrupting does not abort the SNMP call by itself; the flag is what run checks after the
	 * call returns.
	 */
	public void stopQueryThread() {
		isThreadStop = true;
		if (queryThread != null)
			queryThread.interrupt();
	      queryThread = null;
	}

	/**
	 * Reloads the table: disables the buttons, clears the rows, runs one multi-row query, and
	 * fills a row for each returned row. Buttons and cursor are restored at the end unless an
	 * error message was shown.
	 */
	public void run() {
		setBusyCursor();
		setBtnState(false);
		clearScreen();
		SnmpVarBind[][] valueList = null;

		boolean isErrorOccured = false;

		try {
			Object ret = miniDslamUtil.queryValues(queryOIDList, null,
					SNMPUtil.QUERY_TYPE_MULTI_ROWS);

				// Stop requested while the query was in progress: return before touching the table
				// or the buttons.
				if (isThreadStop) return;

			// A null or SnmpNull result is a failure. A timeout shows a fixed message; otherwise
			// the helper's error text is shown if it has one.
			if (ret == null || ret instanceof SnmpNull) {
				//show error dialog here
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {

					SNMPUtil.showStatus(UIUtil.getFrame(this),
											"Query Result",
											"Time out. Maybe device is unreachable or SNMP community is read only.", 0);
				} else
				if (miniDslamUtil.getLastErrorString() != null)
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							miniDslamUtil.getLastErrorString(), 0);

				// Only Refresh is re-enabled here. When an error text exists the return below
				// skips the restore block at the end, so the other buttons stay disabled and the
				// cursor stays as it was set.
				refreshBtn.setEnabled(true);
				// With no error text the method goes on with isErrorOccured set, so only Refresh
				// and Add are re-enabled at the end.
				if (miniDslamUtil.getLastErrorString() != null) {
					return;
				} else {
					isErrorOccured = true;
				}
			}

			// A null result gives a null array and an empty table; an SnmpNull result fails this
			// cast, and the exception is caught below.
			valueList = (SnmpVarBind[][]) ret;

			String[][] dataVector = null;

			// One table row per returned row, with as many cells as the model has columns (three).
			if (valueList != null && valueList.length > 0) {
				dataVector = new String[valueList.length][jTable1.getModel().
						getColumnCount()];

				for (int i = 0; i < dataVector.length; i++) {
					// The name is read from the sub-identifiers of the role binding's OID. The
					// column OID in queryOIDList has 13 sub-identifiers, so the index starts at
					// position 13: an OID ending in 97.100.109 gives the name "adm".
					int[] neUserIPOID = valueList[i][0].getObjectID().toIntArray();
					String dispnalName = new String();

					// the user name is encoded in the OID index after the column OID
                         		for (int j = 13; j < neUserIPOID.length; j++) {
		              		     // Each sub-identifier is cut to a byte before becoming a char, so
		              		     // values up to 127 map directly, while for example 233 becomes
		              		     // byte -23 and then char 0xFFE9.
		              		     dispnalName = dispnalName + ((char) (byte) neUserIPOID[j]);
					}
					dataVector[i][0] = dispnalName;

					// Role 2 is shown as Administrator and 1 as Guest, matching what addAccount
					// and modifyAccount send. Any other value leaves the cell null.
					int neUserRole = ((SnmpInt) valueList[i][0].getVariable()).
							intValue();
					if (neUserRole == 2) {
						dataVector[i][1] = "Administrator";
					} else if (neUserRole == 1) {
						dataVector[i][1] = "Guest";
					}
  					// The status is compared as text: "1" shows Enable and every other value shows
  					// Disable.
  					if (valueList[i][1].getVariable(). toString().equals("1")) {
					    dataVector[i][2] = "Enable";
	                                   } else {
					    dataVector[i][2] = "Disable";
				          }

				}

			}

			if (dataVector != null) {

				for (int i = 0; i < dataVector.length; i++) {
					((DefaultTableModel) jTable1.getModel()).addRow(dataVector[
							i]);

				}

			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// On an error without error text, Refresh and Add come back. Otherwise all buttons are
		// restored, but Modify and Delete stay off until a row is clicked.
		if (isErrorOccured) {
			refreshBtn.setEnabled(true);
			addBtn.setEnabled(true);
		} else {
			setBtnState(true);
			modifyBtn.setEnabled(false);
			deleteBtn.setEnabled(false);
		}
		setNormalCursor();
	}

	/**
	 * Called with the outcome of each set sent by add, modify or delete. On failure it shows a
	 * timeout message or the per-value result and restores the cursor. On success it restarts the
	 * query, which reloads the table and restores the cursor itself.
	 */
	public void setResult(ConfigResultEvent re) {
		// Enabling first also re-applies the MAXSIZE check against the rows still in the table.
		setBtnState(true);
		Vector results = SNMPUtil.getConfigResult(re);

		if (!SNMPUtil.isConfigSuccess(results)) {

			if (SNMPUtil.isTimeOut(results)) {
				SNMPUtil.showStatus(UIUtil.getFrame(this),
									"Configuration Result",
									"Time out. Maybe device is unreachable or SNMP community is read only.", 0);
			} else {
				SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), results);
			}
			setNormalCursor();

		} else {
			startQueryThread();
		}

	}
	/**
	 * other methods
	 */

	public void addAccount() {
		// Checks run in this order: blank name, name over 16 characters, name already in the
		// table, mismatched passwords, blank password, password over 16. Each failure warns,
		// restores the buttons and cursor, and returns with the dialog still open.
		setBusyCursor();
		setBtnState(false);

		SnmpVar[] fieldvalues = null;
		String[] oidList = null;

		String userName = jTextField1.getText();
		String password = String.valueOf(jPasswordField1.getPassword());
		String verify = String.valueOf(jPasswordField2.getPassword());

		if (userName.equals("")) {
			JOptionPane.showConfirmDialog(this,
										  "User name is blank!",
										  "Invalid User Name",
										  JOptionPane.DEFAULT_OPTION,
										  JOptionPane.WARNING_MESSAGE,
										  null);
			setBtnState(true);
			setNormalCursor();
			return;
		}
		if (userName.length() > 16) {
			JOptionPane.showConfirmDialog(this,
										  "User name is too long! Its proper length must be no more than 16.",
										  "Invalid User Name",
										  JOptionPane.DEFAULT_OPTION,
										  JOptionPane.WARNING_MESSAGE,
										  null);
			setBtnState(true);
			setNormalCursor();
			return;
		}
		int sum = jTable1.getRowCount();
		if (sum > 0) {
			for (int i = 0; i < sum; i++) {
				// The duplicate check compares exact text against column 0, so it only catches
				// names already loaded by the last query.
				if (userName.equals(jTable1.getValueAt(i, 0).toString())) {
					JOptionPane.showConfirmDialog(cfgDlg,
												  "The user name has already configured to device!",
												  "Invalid User Name",
												  JOptionPane.DEFAULT_OPTION,
												  JOptionPane.WARNING_MESSAGE,
												  null);
					setBtnState(true);
					setNormalCursor();
					return;
				}
			}
		}

		if (!password.equals(verify)) {
			JOptionPane.showConfirmDialog(this,
										  "The passwords are inconsistent!",
										  "Invalid Password",
										  JOptionPane.DEFAULT_OPTION,
										  JOptionPane.WARNING_MESSAGE,
										  null);
			setBtnState(true);
			setNormalCursor();
			return;
		}
		if (password.length() == 0 || verify.length() == 0) {
			JOptionPane.showConfirmDialog(this,
										  "The passwords are blank!",
										  "Invalid Password",
										  JOptionPane.DEFAULT_OPTION,
										  JOptionPane.WARNING_MESSAGE,
										  null);
			setBtnState(true);
			setNormalCursor();
			return;
		}
		if (password.length() > 16 || password.length() > 16) {
			JOptionPane.showConfirmDialog(cfgDlg,
										  "Password is too long! Its proper length must be no more than 16.",
										  "Invalid Password",
										  JOptionPane.DEFAULT_OPTION,
										  JOptionPane.WARNING_MESSAGE,
										  null);
			setBtnState(true);
			setNormalCursor();
			return;
		}
		// Administrator selected gives 2, otherwise 1, the same codes run decodes.
		int role = 2;
		if (jRadioButton1.isSelected())
			role = 2;
		else
			role = 1;

		// Values line up with oidList by position: password, role, then status value 4.
		fieldvalues = new SnmpVar[] {
				new SnmpString(password),
				new SnmpInt(role),
				new SnmpInt(4)
				};
		// Each column OID gets the name appended through SNMPUtil.strToOid as the row index, so
		// all three values go to the same account row.
		oidList = new String[] {
				".1.3.6.1.4.1.3646.1300.101.1.19.1.2." + SNMPUtil.strToOid(userName),//password

				".1.3.6.1.4.1.3646.1300.101.1.19.1.3." + SNMPUtil.strToOid(userName),//role
				".1.3.6.1.4.1.3646.1300.101.1.19.1.4." + SNMPUtil.strToOid(userName),//status

		};

		// The outcome arrives later through setResult. If the call throws, only Refresh is
		// re-enabled and the cursor restored.
		try {
			miniDslamUtil.setValues(oidList,
									fieldvalues,
									SNMPUtil.SET_MULTIPLE_VALUE,
									"AddNEUserAccount");
		} catch (Exception ex) {
			ex.printStackTrace();
			refreshBtn.setEnabled(true);
			setNormalCursor();
		}

		// The dialog is hidden once the set has been sent, whether or not the call threw.
		cfgDlg.setVisible(false);
	}

	/**
	 * Same password checks as addAccount, but with no blank-name or duplicate check, because the
	 * name field is filled from the table and locked. After a Yes confirmation it sets only role
	 * and password; status is not written.
	 */
	public void modifyAccount() {
		setBusyCursor();
		setBtnState(false);

		SnmpVar[] fieldvalues = null;
		String[] oidList = null;

		String userName = jTextField1.getText();
		String password = String.valueOf(jPasswordField1.getPassword());
		String verify = String.valueOf(jPasswordField2.getPassword());
		if (userName.length() > 16) {
			JOptionPane.showConfirmDialog(this,
										  "User name is too long! Its proper length must be no more than 16.",
										  "Invalid User Name",
										  JOptionPane.DEFAULT_OPTION,
										  JOptionPane.WARNING_MESSAGE,
										  null);
			setBtnState(true);
			setNormalCursor();
			return;
		}

		if (!password.equals(verify)) {
			JOptionPane.showConfirmDialog(this,
										  "The passwords are inconsistent!",
										  "Invalid Password",
										  JOptionPane.DEFAULT_OPTION,
										  JOptionPane.WARNING_MESSAGE,
										  null);
			setBtnState(true);
			setNormalCursor();
			return;
		}
		if (password.length() == 0 || verify.length() == 0) {
			JOptionPane.showConfirmDialog(this,
										  "The passwords are blank!",
										  "Invalid Password",
										  JOptionPane.DEFAULT_OPTION,
										  JOptionPane.WARNING_MESSAGE,
										  null);
			setBtnState(true);
			setNormalCursor();
			return;
		}
		if (password.length() > 16 || password.length() > 16) {
			JOptionPane.showConfirmDialog(cfgDlg,
										  "Password is too long! Its proper length must be no more than 16.",
										  "Invalid Password",
										  JOptionPane.DEFAULT_OPTION,
										  JOptionPane.WARNING_MESSAGE,
										  null);
			setBtnState(true);
			setNormalCursor();
			return;
		}
		int role = 2;
		if (jRadioButton1.isSelected())
			role = 2;
		else
			role = 1;
		int result = JOptionPane.showConfirmDialog(cfgDlg,
													"Are you sure to submit the data?",
													"Submit",
													JOptionPane.YES_NO_OPTION,
													JOptionPane.QUESTION_MESSAGE);
		// Only Yes submits. No, or closing the confirm dialog (CLOSED_OPTION), cancels.
		if (result != JOptionPane.YES_OPTION) {
			setBtnState(true);
			setNormalCursor();
			return;
		}
		// Order matters: role first, then password, matching the OID order below.
		fieldvalues = new SnmpVar[] {
				new SnmpInt(role),
				new SnmpString(password)


		};
		oidList = new String[] {
				 ".1.3.6.1.4.1.3646.1300.101.1.19.1.3."+SNMPUtil.strToOid(userName),  //role
				  ".1.3.6.1.4.1.3646.1300.101.1.19.1.2." + SNMPUtil.strToOid(userName),  //password

		};

		try {
			miniDslamUtil.setValues(oidList,
									fieldvalues,
									SNMPUtil.SET_MULTIPLE_VALUE,
									"ModifyNEUserAccount");
		} catch (Exception ex) {
			ex.printStackTrace();
			refreshBtn.setEnabled(true);
			setNormalCursor();
		}

		cfgDlg.setVisible(false);
	}

	public void deleteAccount(){
		setBusyCursor();
		setBtnState(false);
		String userName = null;
		SnmpVar[] fieldvalues = null;
		String[] oidList = null;

		// Reads the selection before the confirmation dialog, so it reflects the rows selected
		// when Delete was pressed.
		int[] selRows = jTable1.getSelectedRows();
		int result = JOptionPane.showConfirmDialog(UIUtil.getWindow(this),
													"Are you sure to delete?",
													"NE User Account",
													JOptionPane.YES_NO_OPTION,
													JOptionPane.QUESTION_MESSAGE);
		if (result != JOptionPane.YES_OPTION) {
			setBtnState(true);
			setNormalCursor();
			return;
		}
		// One set per selected row: value 6 is written to the status column of each selected
		// account.
		fieldvalues = new SnmpVar[selRows.length];
		oidList = new String[selRows.length];
		for (int i = 0; i < selRows.length; i++) {
			userName = jTable1.getValueAt(selRows[i], 0).toString();
			// If any selected row is admin or guest the method returns without sending anything,
			// so none of the selected rows are deleted, even ones already added to the arrays.
			if (userName.trim().equals("admin") || userName.trim().equals("guest")) {
				setBtnState(true);
				setNormalCursor();
				return;
			}
			fieldvalues[i] = new SnmpInt(6);

			oidList[i] = ".1.3.6.1.4.1.3646.1300.101.1.19.1.4." + SNMPUtil.strToOid(userName);
		}

		// Unlike add and modify no dialog is open here; the outcome comes back through setResult,
		// which reloads the table on success.
		try {
			miniDslamUtil.setValues(oidList,
					fieldvalues,
					SNMPUtil.SET_MULTIPLE_VALUE,
					"deleteNEUserAccount");
		} catch (Exception ex) {
			ex.printStackTrace();
			refreshBtn.setEnabled(true);
			setNormalCursor();
		}

	}



	/**
	 * UI event
	 */

	public void refreshBtn_actionPerformed(ActionEvent e) {
		startQueryThread();
	}

	/**
	 * Resets the dialog for a new account: editable empty name, empty passwords, Administrator
	 * preselected and both role buttons enabled.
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
			initCfgDialog();
			cfgDlg.setTitle("Add NE User Account");
			cfgDlg.setVisible(true);
	}

	/**
	 * Warns and returns when the table is empty. Otherwise it fills the dialog from the selected
	 * row with a locked name and empty passwords, and preselects the role from the Role column.
	 */
	public void modifyBtn_actionPerformed(ActionEvent e) {
		actionType = MODIFY;
		DefaultTableModel dm = (DefaultTableModel) jTable1.getModel();

		if (dm.getRowCount() == 0) {
			JOptionPane.showConfirmDialog(UIUtil.getWindow(this),
										  "No data is available!",
										  "NE User Account",
										  JOptionPane.DEFAULT_OPTION,
										  JOptionPane.WARNING_MESSAGE,
										  null);
			return;
		}
		int selRow = jTable1.getSelectedRow();
		actionType = MODIFY;
			jTextField1.setEditable(false);
			jTextField1.setText(jTable1.getValueAt(selRow,0).toString());
			jPasswordField1.setText("");
			jPasswordField2.setText("");
			if(jTable1.getValueAt(selRow,1).toString().trim().equals("Administrator")){
			jRadioButton1.setSelected(true);
			}else if(jTable1.getValueAt(selRow,1).toString().trim().equals("Guest")){
			jRadioButton2.setSelected(true);
		    }

		// admin and guest keep their role: both role buttons are disabled, so only the password
		// can change for them.
		if(jTable1.getValueAt(selRow,0).toString().trim().equals("admin") || jTable1.getValueAt(selRow,0).toString().trim().equals("guest") ){
			jRadioButton1.setEnabled(false);
			jRadioButton2.setEnabled(false);
					}else{
				jRadioButton1.setEnabled(true);
				jRadioButton2.setEnabled(true);
		 }
					initCfgDialog();
			cfgDlg.setTitle("Modiy NE User Account");
			cfgDlg.setVisible(true);
	}

	public void deleteBtn_actionPerformed(ActionEvent e){
		deleteAccount();
	}

	/**
	 * Builds the export data as a header row of column names followed by each table row in table
	 * order, and adds the title and the default header built from props.
	 */
	public void exportBtn_actionPerformed(ActionEvent e) {
		ExportDialog dialog = ExportDialog.getInstance(UIUtil.getWindow(this));
		dialog.addExportHeader("Title", "NE User Account");

		dialog.addDefaultExportHeader(props);

		DefaultTableModel dm = (DefaultTableModel)jTable1.getModel();
		Vector data = dm.getDataVector();

		Vector exportData = new Vector();
		Vector header = new Vector();


		for (int i = 0; i < dm.getColumnCount(); i++) {
			header.add(dm.getColumnName(i));
		}
		exportData.add(header);

		for (int i = 0; i < data.size(); i++) {
			exportData.add(data.get(i));
		}
		dialog.setExportData(exportData);
		dialog.setVisible(true);
	}
	/**
	 * A single left click enables Modify, and enables Delete unless the clicked row is admin or
	 * guest. A double click opens the modify dialog for the row under the pointer, but only when
	 * Modify is enabled, so not while a query or set is running.
	 */
	public void jTable1_mouseClicked(MouseEvent e) {
		if(e.getClickCount()==1 && e.getButton()==1){
			if(jTable1.getValueAt(jTable1.getSelectedRow(),0).equals("admin")||jTable1.getValueAt(jTable1.getSelectedRow(),0).equals("guest")){
				deleteBtn.setEnabled(false);
			}else{
				deleteBtn.setEnabled(true);
			}
			modifyBtn.setEnabled(true);
		}
		if (e.getClickCount() >= 2) {
			if (modifyBtn.isEnabled()) {
				int row = jTable1.rowAtPoint(e.getPoint());
				DefaultTableModel dm = (DefaultTableModel) jTable1.getModel();
			actionType = MODIFY;
					jTextField1.setEditable(false);
					jTextField1.setText(jTable1.getValueAt(row,0).toString());
					jPasswordField1.setText("");
					jPasswordField2.setText("");
					if(jTable1.getValueAt(row,1).toString().trim().equals("Administrator")){
					jRadioButton1.setSelected(true);
					}else if(jTable1.getValueAt(row,1).toString().trim().equals("Guest")){
					jRadioButton2.setSelected(true);
					}

			if(jTable1.getValueAt(row,0).toString().trim().equals("admin") || jTable1.getValueAt(row,0).toString().trim().equals("guest") ){
				jRadioButton1.setEnabled(false);
				jRadioButton2.setEnabled(false);
					}else{
				jRadioButton1.setEnabled(true);
				jRadioButton2.setEnabled(true);
		}
		initCfgDialog();
					cfgDlg.setTitle("Modiy NE User Account");
					cfgDlg.setVisible(true);
			}
		}
	}
	/**
	 * Runs the action chosen when the dialog was opened; addAccount and modifyAccount hide the
	 * dialog only after their checks pass.
	 */
	public void okBtn_actionPerformed(ActionEvent e){
		if (actionType == ADD) {
			addAccount();
		} else if (actionType == MODIFY) {
			modifyAccount();
		}
	}

	/**
	 * Closes the dialog without sending anything; the entered values stay in the fields until the
	 * next Add or Modify resets them.
	 */
	public void cancelBtn_actionPerformed(ActionEvent e) {
		cfgDlg.setVisible(false);
	}

	/**
	 * UI key Event
	 */
	void refreshBtn_keyReleased(KeyEvent e) {
		// Enter on a focused, enabled button performs the same click as the mouse, and each key
		// handler below follows this pattern.
		if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled()){
			refreshBtn.doClick();
		}
	}

	void addBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && addBtn.isEnabled()) {
			addBtn.doClick();
		}
	}
	void modifyBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && modifyBtn.isEnabled()) {
			modifyBtn.doClick();
		}
	}
	void deleteBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && deleteBtn.isEnabled()) {
			deleteBtn.doClick();
		}
	}
	void exportBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && exportBtn.isEnabled()) {
			exportBtn.doClick();
		}
	}
	void okBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && okBtn.isEnabled()) {
			okBtn.doClick();
		}
	}
	void cancelBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && cancelBtn.isEnabled()) {
			cancelBtn.doClick();
		}
	}

}
