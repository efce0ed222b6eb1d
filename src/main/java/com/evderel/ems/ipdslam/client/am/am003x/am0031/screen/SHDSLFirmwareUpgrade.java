/*
 * Panel that lists SHDSL slots with their firmware-upgrade status read over SNMP, sends a chosen
 * local firmware file to the server, then commits the upgrade on ticked slots. customInit builds
 * the SNMPUtil and starts a query thread whose run fills the table, and Refresh reruns that query.
 * FTP reads the whole file and sends it, with the login fields and the HOST, IS_REMOTE and
 * REMOTE_ID properties, to the remote API. A second thread drives the progress bar, and the two
 * threads talk through the shared isEnd and isError flags. Upgrade proceeds only after a
 * successful FTP has set ftp, and it then writes 0 to a per-slot OID for each ticked row.
 * setProperties must run before FTP, because the upload reads props.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.CheckBoxCellEditor;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.CheckBoxRender;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.FastProvisionTableRender;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.RemoteAPIInterface;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

public class SHDSLFirmwareUpgrade extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

	/**
	 * Set true only when the server reports that the file copy succeeded, and set false when it
	 * reports a failure. upgradeBtn_actionPerformed refuses to commit while this is false.
	 */
	boolean ftp = false;
	/**
	 * Holds what setProperties stores. The upload thread reads HOST, IS_REMOTE and REMOTE_ID from
	 * it.
	 */
	Properties props = null;
	/**
	 * Filled from props in setProperties and handed to SNMPUtil in customInit.
	 */
	private ParameterObject po = new ParameterObject();
	private Applet applet = null;
	/**
	 * Built in customInit, so the status query and the slot commits need customInit to have run
	 * first.
	 */
	private SNMPUtil miniDslamUtil = null;
	/**
	 * The thread running this panel's run(). stopQueryThread interrupts it and then clears the
	 * reference.
	 */
	private Thread queryThread = null;
	boolean isThreadStop = false;
	/**
	 * Set by the upload thread on success. The progress loop polls it and breaks to fill the bar.
	 */
	private boolean isEnd = false;
	/**
	 * Set by the upload thread on a reported failure or an exception, which also stops the
	 * progress loop. Both flags are reset before each FTP.
	 */
	private boolean isError = false;

	/**
	 * Shows a dialog owned by the window containing this panel. Both worker threads use it to
	 * report results and the timeout.
	 */
	private void showMessage(String message) {
		JOptionPane.showMessageDialog(UIUtil.getWindow(this), message);
	}

	/**
	 * Builds the widgets only; no SNMP work happens until customInit.
	 */
	public SHDSLFirmwareUpgrade() {
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Keeps the applet reference. customInit builds SNMPUtil from its own argument, not from this
	 * field.
	 */
	public SHDSLFirmwareUpgrade(Applet applet) {
		this.applet = applet;
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel jPanel4 = new JPanel();
	JPanel jPanel5 = new JPanel();
	Border border1 = BorderFactory.createEmptyBorder();
	Border border2 = new TitledBorder(border1, "FTP Login");
	Border border3 = BorderFactory.createEmptyBorder();
	Border border4 = new TitledBorder(border3, "Local SHDSL Firmware File");
	Border border5 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
	Border border6 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
	Border border7 = new TitledBorder(border6, "FTP Login");
	Border border8 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
	Border border9 = new TitledBorder(border8, "Local SHDSL Firmware File");
	Border border10 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
	BorderLayout borderLayout3 = new BorderLayout();
	JScrollPane jScrollPane1 = new JScrollPane();
	JTable jTable1 = new JTable();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JTextField jTextField1 = new JTextField();
	JPasswordField jPasswordField1 = new JPasswordField();
	JLabel jLabel3 = new JLabel();
	JTextField jTextField2 = new JTextField();
	JButton browseBtn = new JButton();
	JButton refreshBtn = new JButton();
	JButton ftpBtn = new JButton();
	JButton upgradeBtn = new JButton();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	JPanel jPanel6 = new JPanel();
	BorderLayout borderLayout4 = new BorderLayout();
	JProgressBar jProgressBar1 = new JProgressBar();
	Border border11 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
	/**
	 * Holds the progress task; it is never started itself, and each FTP click runs it on a new
	 * Thread.
	 */
	Thread progressThread = new Thread(new Runnable() {
		// Counts from 0 to 1200 with a 100 ms sleep per step. With neither flag set, the loop
		// takes about 1200 × 0.1 s = 120 s before reporting a timeout.
		public void run() {
			jProgressBar1.setValue(0);
			jProgressBar1.setMaximum(1200);
			// Both flags are checked before each step, so the upload thread ends the loop within
			// about one 100 ms sleep.
			for (int i = 0; i <= jProgressBar1.getMaximum(); i++) {
				if (isEnd) {
					break;
				}
				if (isError) {
					break;
				}
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
				}
				jProgressBar1.setValue(i);

				// On reaching the maximum, the loop shows Timeout and returns, skipping the final
				// fill below.
				if (i >= jProgressBar1.getMaximum()) {
					showMessage("Timeout!");
					return;
				}
			}

			// Reached only by a break, so the bar jumps to full after a success or an error alike.
			jProgressBar1.setValue(jProgressBar1.getMaximum());
		}
	});

	/**
	 * Lays out the panel. The table sits in the center and Refresh, FTP and Upgrade sit along the
	 * bottom. The top holds the FTP login above, the file row in the middle and the progress bar
	 * below. The four buttons and the table are wired to their adapter classes.
	 */
	private void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		jPanel3.setLayout(borderLayout2);
		jPanel5.setBorder(border7);
		jPanel5.setMinimumSize(new Dimension(332, 90));
		jPanel5.setPreferredSize(new Dimension(332, 90));
		jPanel5.setLayout(gridBagLayout1);
		jPanel2.setBorder(border5);
		jPanel4.setBorder(border9);
		jPanel4.setMinimumSize(new Dimension(389, 60));
		jPanel4.setPreferredSize(new Dimension(389, 60));
		jPanel4.setLayout(gridBagLayout2);
		jPanel1.setBorder(border10);
		jPanel1.setLayout(borderLayout3);
		jLabel1.setText("FTP User Name:");
		jLabel2.setText("FTP Password:");
		jLabel3.setText("File Name:");
		browseBtn.setText("Browse");
		browseBtn.addActionListener(new SHDSLFirmwareUpgrade_browseBtn_actionAdapter(this));
		refreshBtn.setText("Refresh");
		refreshBtn.addActionListener(new SHDSLFirmwareUpgrade_refreshBtn_actionAdapter(this));
		ftpBtn.setText("FTP");
		ftpBtn.addActionListener(new SHDSLFirmwareUpgrade_ftpBtn_actionAdapter(this));
		upgradeBtn.setText("Upgrade");
		upgradeBtn.addActionListener(new SHDSLFirmwareUpgrade_upgradeBtn_actionAdapter(this));
		// Read-only, so a file path enters only through Browse.
		jTextField2.setEditable(false);
		jTable1.addMouseListener(new SHDSLFirmwareUpgrade_jTable1_mouseAdapter(this));
		jPanel6.setBorder(border11);
		jPanel6.setLayout(borderLayout4);
		this.add(jPanel1, BorderLayout.CENTER);
		this.add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(refreshBtn, null);
		jPanel2.add(ftpBtn, null);
		jPanel2.add(upgradeBtn, null);
		this.add(jPanel3, BorderLayout.NORTH);
		jPanel3.add(jPanel4, BorderLayout.CENTER);
		jPanel1.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTable1);
		jPanel5.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(-1, 10, 0, 0), 0, 0));
		jPanel5.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(12, 10, 9, 8), 0, 0));
		jPanel5.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(-1, 8, 0, 98), 174, 0));
		jPanel5.add(jPasswordField1, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(9, 8, 9, 98), 174, 0));
		jPanel4.add(jLabel3, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(-2, 10, 7, 0), 0, 0));
		jPanel4.add(jTextField2, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(-2, 40, 7, 0), 174, 0));
		jPanel4.add(browseBtn, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(-2, 10, 7, 11), 0, 0));
		jPanel3.add(jPanel5, BorderLayout.NORTH);
		jPanel3.add(jPanel6, BorderLayout.SOUTH);
		jPanel6.add(jProgressBar1, BorderLayout.CENTER);
		initTable(jTable1);
		UIUtil.setAllComponentFont(this);
	}

	public void setBusyCursor() {
		this.setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		this.setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * Enables or disables all four buttons together. Worker code turns them off while it runs and
	 * back on when it ends.
	 */
	public void setBtnState(boolean bolEnable) {
		refreshBtn.setEnabled(bolEnable);
		ftpBtn.setEnabled(bolEnable);
		upgradeBtn.setEnabled(bolEnable);
		browseBtn.setEnabled(bolEnable);
	}

	/**
	 * Replaces the table model with one that allows editing only in column 0. It then adds the
	 * columns check box, No., Slot and status, in that order.
	 */
	void initTable(JTable table) {
		// only the check box column is editable
		table.setModel(new DefaultTableModel() {
			public boolean isCellEditable(int rowIndex, int mColIndex) {
				if (mColIndex != 0)
					return false;
				return true;
			}
		});

		// The cast holds because the model was set to a DefaultTableModel subclass just above.
		DefaultTableModel model = (DefaultTableModel) table.getModel();
		model.addColumn("");
		model.addColumn("No.");
		model.addColumn("Slot");
		model.addColumn("Current Upgrading Status");

		// Columns 1 to 3 get the left-aligned provisioning renderer. Column 0 gets the check box
		// renderer and editor below.
		for (int i = 1; i < table.getColumnCount(); i++) {
			table.getColumnModel().getColumn(i).setCellRenderer(
					new FastProvisionTableRender(SwingConstants.LEFT));
		}

		table.getColumnModel().getColumn(0).setCellRenderer(new CheckBoxRender(SwingConstants.LEFT));
		table.getColumnModel().getColumn(0).setCellEditor(new CheckBoxCellEditor());
		// The empty header locates the check box column by name, so no other column may have an
		// empty header. The column is capped at 20 pixels.
		table.getColumn("").setMaxWidth(20);
		table.getColumn("").setPreferredWidth(20);
	}

	/**
	 * Drops every row by setting the row count to 0. run calls it before refilling the table.
	 */
	public void clearScreen() {
		DefaultTableModel dtmAdapter = (DefaultTableModel) jTable1.getModel();
		dtmAdapter.setRowCount(0);
	}

	/**
	 * Stores props for the upload and loads the same values into po, the parameter object that
	 * SNMPUtil receives in customInit.
	 */
	public void setProperties(Properties props) {
		this.props = props;
		po.setParameters(props);
	}

	/**
	 * Creates the SNMP helper for the applet and registers this panel as its result listener. It
	 * gives the helper po, prefills the user name, and starts the first status query.
	 */
	public void customInit(Applet applet) {

		miniDslamUtil = new SNMPUtil(applet);
		miniDslamUtil.setConfigResultListener(this);
		miniDslamUtil.setParameterObject(po);
		jTextField1.setText("admin");
		startQueryThread();
	}

	/**
	 * Removes the panel's listeners, interrupts any query thread and releases the SNMP helper's
	 * resources.
	 */
	public void destroy() {
		RemoveListener.removeAllListener(this);
		stopQueryThread();
		miniDslamUtil.releaseResources();
	}

	/**
	 * Body of the query thread. It locks the buttons, reads two status columns for every row, and
	 * refills the table with the rows that pass the filter.
	 */
	public void run() {
		Object result = null;

		this.setBusyCursor();
		this.setBtnState(false);

		// Commits any open check box edit before the rows are removed.
		if (jTable1.isEditing()) {
			jTable1.getCellEditor().stopCellEditing();
		}
		clearScreen();

		// Two column OIDs are queried in multi-row mode. Each returned row holds one var-bind per
		// OID, in this order.
		String[] queryARId = { "".concat(".1.3.6.1.4.1.3646.1300.6.1.11.1.2"), "".concat(".1.3.6.1.4.1.3646.1300.6.1.11.1.17") };

		result = this.miniDslamUtil.queryValues(queryARId, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

		// A null or SnmpNull result means the query failed. A timeout gets its own message;
		// otherwise the helper's last error string is shown, if there is one.
		if (result == null || result instanceof SnmpNull) {
			// 22: timeout error code
			if (this.miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable. if not, please try it again.", javax.swing.JOptionPane.OK_OPTION);
			} else if (this.miniDslamUtil.getLastErrorString() != null) {
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", this.miniDslamUtil.getLastErrorString(), javax.swing.JOptionPane.OK_OPTION);
			}
			// On failure only Refresh is re-enabled, and the other three buttons stay disabled
			// until a query succeeds.
			this.refreshBtn.setEnabled(true);
			this.setNormalCursor();
			return;
		}

		SnmpVarBind[][] ars = (SnmpVarBind[][]) result;
		String stateString = null;
		// One array is reused for every row. DefaultTableModel.addRow copies its values into a new
		// row vector, so reusing it is harmless.
		Object profileRow[] = new Object[4];
		// Numbers the listed rows from 1. The first listed row shows "1" even if earlier returned
		// rows were skipped.
		int i = 1;

		for (int row = 0; row < ars.length; row++) {
			// Only rows whose first column equals 20 are listed; the others are skipped and do
			// not advance the No. counter.
			if (ars[row][0].getVariable().toString().equals("20")) {
				// Sub-identifiers of the first column's OID. Element 13 is passed to
				// IfIndex.PhysicalIndextoS_P to build the Slot text, so every listed OID must have
				// at least 14 sub-identifiers.
				int[] size = ars[row][0].getObjectID().toIntArray();
				profileRow[0] = new Boolean(false);
				profileRow[1] = "".concat("" + i);
				i++;
				profileRow[2] = IfIndex.PhysicalIndextoS_P("".concat("" + size[13]));
				// The status value is matched as a string. For example, "4" shows Finished, and
				// any value outside 0–8 shows Unknown.
				stateString = ars[row][1].getVariable().toString();
				//  Inital(1), Transmission(2), 
				//Burning(3), Finished(4), Failed to burn(5),
				//Driver Error(6), No FW Image(7), FailedToTransmitImage(8)
				if (stateString.equals("0")) {
					profileRow[3] = "Fail";
				} else if (stateString.equals("1")) {
					profileRow[3] = "Inital";
				} else if (stateString.equals("2")) {
					profileRow[3] = "Transmission";
				} else if (stateString.equals("3")) {
					profileRow[3] = "Burning";
				} else if (stateString.equals("4")) {
					profileRow[3] = "Finished";
				} else if (stateString.equals("5")) {
					profileRow[3] = "Failed to Burn";
				} else if (stateString.equals("6")) {
					profileRow[3] = "Driver Error";
				} else if (stateString.equals("7")) {
					profileRow[3] = "No Firmware Image";
				} else if (stateString.equals("8")) {
					profileRow[3] = "Failed to Transmit Image";
				} else {
					profileRow[3] = "Unknown";
				}
				((DefaultTableModel) jTable1.getModel()).addRow(profileRow);
			}
		}

		// On a successful query all four buttons come back.
		this.setNormalCursor();

		this.setBtnState(true);
	}

	/**
	 * Left empty, because the query gets its data from the value that queryValues returns.
	 */
	public void setResult(ConfigResultEvent rEvent) {
	}

	/*
	 This method starts the thread.
	 */
	public void startQueryThread() {
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}

	/*
	 This method stops the thread.
	 */
	public void stopQueryThread() {
		isThreadStop = true;
		if (queryThread != null) {
			queryThread.interrupt();
		}
		queryThread = null;
	}

	/*
	 main() will be used for testing.
	 */
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		frame.setTitle("Access Control List");
		frame.setSize(400, 360);
		SHDSLFirmwareUpgrade panel = new SHDSLFirmwareUpgrade();
		frame.getContentPane().add(panel);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		frame.show();
		SNMPUtil.initForTest(panel);
	}

	/**
	 * Opens a file chooser at the working directory that accepts files only. On approval, the
	 * chosen path goes into the read-only file field.
	 */
	public void browseBtn_actionPerformed(ActionEvent e) {
		JFileChooser chooser = new JFileChooser();
		chooser.setCurrentDirectory(new File("."));
		chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		int result = chooser.showOpenDialog(this);
		if (result == JFileChooser.APPROVE_OPTION) {
			String name = chooser.getSelectedFile().getPath();
			jTextField2.setText(name);
		}
	}

	public void refreshBtn_actionPerformed(ActionEvent e) {
		startQueryThread();
	}

	/**
	 * Checks that a file is chosen and that the user name and password are each at most 16
	 * characters; a 17-character name is rejected. It then resets both flags and starts the
	 * progress thread and the upload thread.
	 */
	public void ftpBtn_actionPerformed(ActionEvent e) {
		String localFile = jTextField2.getText();
		if (localFile == null || localFile.equals("")) {
			JOptionPane.showConfirmDialog(UIUtil.getWindow(this), "File name is empty, please input file name before upgrade! ", "Upgrade Firmware",
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE);
			return;
		}

		if (jTextField1.getText().length() > 16) {
			JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
					"FTP User Name is too long! Its proper length must be no more than 16.", "Invalid FTP User name",
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE);
			return;
		}
		if ((jPasswordField1.getPassword()).length > 16) {
			JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
					"FTP Password is too long! Its proper length must be no more than 16.",
					"Invalid FTP Password name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE);
			return;
		}
		isEnd = false;
		isError = false;
		// progressThread is used only as a Runnable wrapped in a new Thread, so each click can
		// rerun its loop.
		new Thread(progressThread).start();
		new Thread(new Runnable() {
			public void run() {
				try {
					setBusyCursor();
					setBtnState(false);
					String remoteFile = null;
					File fileToRead = new File(jTextField2.getText());
					// The whole file is read into one array sized by its length and sent in a
					// single remote call.
					byte b[] = new byte[(int) fileToRead.length()];
					FileInputStream fsMIB = null; // use file system

					fsMIB = new FileInputStream(fileToRead);
					int bytesRead = -1;
					bytesRead = fsMIB.read(b);
					if (bytesRead == -1) {
						return;
					}
					// call server to copy file
					RemoteAPIInterface ri = ClientAPIUtil.getRemoteAPIInterface();

					// A fresh config is built for each upload: HOST and the remote keys come from
					// props, and the login comes from the two fields.
					Properties config = new Properties();
					String FTPServer = props.getProperty("HOST");
					config.setProperty("HOST", FTPServer);
					config.setProperty("Username", jTextField1.getText());
					// The password's char array is turned into a String for the config.
					config.setProperty("Password", String.valueOf(jPasswordField1.getPassword()));
					config.setProperty("IS_REMOTE", props.getProperty("IS_REMOTE"));
					config.setProperty("REMOTE_ID", props.getProperty("REMOTE_ID"));
					// On success, isEnd stops the progress bar and ftp unlocks Upgrade. On
					// failure, isError stops the bar and ftp is set to false.
					boolean success = ri.shdslFirmwareUpgrade(config, b);

					if (success) {
						isEnd = true;
						ftp = true;
						showMessage("Complete FTP SHDSL firmware!");
					} else {
						ftp = false;
						isError = true;
						showMessage("Upgrade Fail!");

					}
				} catch (Exception ex) {
					// An exception also stops the progress bar but leaves ftp as it was.
					isError = true;
					ex.printStackTrace();
					showMessage("Upgrade Fail: " + ex.getMessage());
				}
				// Restores the cursor and buttons after a success, a failure or an exception.
				setNormalCursor();
				setBtnState(true);
			}
		}).start();

	}

	public void jTable1_mouseReleased(MouseEvent e) {

	}

	/**
	 * Commits any open check box edit first so the last tick is counted. Upgrade requires a prior
	 * successful FTP.
	 */
	public void upgradeBtn_actionPerformed(ActionEvent e) {

		if (jTable1.isEditing()) {
			jTable1.getCellEditor().stopCellEditing();
		}
		if (!ftp) {
			JOptionPane.showMessageDialog(this, "Please FTP SHDSL firmware first!", "Upgrade Firmware", JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		int selectCount = 0;
		String slot = "0";
		// Each row whose check box reads "true" is committed on its own. For example, two ticked
		// rows give two set calls.
		for (int row = 0; row < jTable1.getRowCount(); row++) {
			if (jTable1.getValueAt(row, 0).toString().equals("true")) {
				selectCount++;
				this.setBusyCursor();
				this.setBtnState(false);
				// Turns the Slot text back into the number that is appended to the commit OID.
				slot = IfIndex.S_PtoPhysicalIndex("".concat(jTable1.getValueAt(row, 2).toString()));
				SnmpVar[] value = { new SnmpInt(0) };
				String[] commitID = { "".concat(".1.3.6.1.4.1.3646.1300.6.1.11.1.16.").concat(slot) };

				// A failed set is printed, and the loop moves on to the next ticked row.
				try {
					miniDslamUtil.setValues(commitID, value, SNMPUtil.SET_MULTIPLE_VALUE, "SHDSLFirmwareUpgrade");
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}
		// With nothing ticked the busy cursor was never set, so returning here leaves the cursor
		// and buttons unchanged.
		if (selectCount == 0) {
			JOptionPane.showMessageDialog(this, "Please select a Slot first!", "Upgrade Firmware",
					JOptionPane.INFORMATION_MESSAGE);
			return;
		}

		this.setNormalCursor();
		this.setBtnState(true);
	}
}
