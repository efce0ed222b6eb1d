/*
 * Shows a Swing panel that lists the backup files a remote backup/restore service holds for one
 * managed element, and lets the user back up to a named file, restore a selected file or delete
 * one. The element name comes from getParameter("ManagedObjectName"), which looks in the
 * ParameterObject, then the applet or Utility, then built-in defaults. Each button handler checks
 * its input and computes the TFTP port from the combo box. It then starts a worker thread, and for
 * backup and restore also a timed progress thread. The workers call the remote interface, stop the
 * progress thread, show a result dialog and re-enable the buttons. The constructor builds the UI
 * and creates the threads, and customInit must then be called once to read the device type and
 * load the first file list.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.AMARemoteBackRestoreInterface;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

public class BackupRestoreScreen extends JPanel implements CustomInterface,
		ParameterChangeListener {

	/**
	 * Parameter source consulted first by getParameter; setParameterObject can replace it.
	 */
	private ParameterObject po = new ParameterObject();

	/**
	 * Set by the backup and restore handlers just before they start a worker, and read by that
	 * worker when it calls the remote service.
	 */
	public int tftpport = 69;
	private Applet applet = null;
	private GetBackupFilesThread getBackupFilesThread = null;
	private BackupThread backupThread = null;
	private RestoreThread restoreThread = null;
	private ShowProgressThread showThread = null;
	/**
	 * Same set of characters the key filter drops and the tooltip lists; legalFileName checks the
	 * whole text against it.
	 */
	private char[] errorChar = { '\\', '/', ':', '"', '*', '?', '<', '>', '|' };
	/**
	 * Overwritten by customInit from DEVICE_TYPE, whose default is also 5; BackupThread turns it
	 * into a model string.
	 */
	private int deviceType = 5;

	public BackupRestoreScreen(Applet applet) {
		try {
			this.applet = applet;
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Combo index 0 holds "69" and indices 1 to 9 hold "7001" to "7009", so the handlers can
	 * recover the port as 7000 plus the selected index.
	 */
	private void jbInit() throws Exception {
		portCB.addItem("69");
		for (int i = 7001; i < 7010; i++)
			portCB.addItem(i + "");
		setPreferredSize(new Dimension(760, 460));
		jPanel2.setBorder(border1);
		jPanel2.setLayout(borderLayout2);
		jPanel1.setBorder(border2);
		jPanel3.setBorder(border3);
		restoreBtn.setText("Restore");
		restoreBtn.addKeyListener(new AMA1011BackupRestoreScreen_restoreBtn_keyAdapter(
				this));
		restoreBtn
				.addActionListener(new AMA1011BackupScreen_restoreBtn_actionAdapter(
						this));
		deleteBtn.setText("Delete");
		deleteBtn.addKeyListener(new AMA1011BackupRestoreScreen_deleteBtn_keyAdapter(
				this));
		deleteBtn
				.addActionListener(new AMA1011BackupScreen_deleteBtn_actionAdapter(
						this));
		backupBtn
				.addActionListener(new AMA1011BackupScreen_backupBtn_actionAdapter(
						this));
		jPanel4.setBorder(border4);
		jPanel4.setMinimumSize(new Dimension(442, 20));
		jPanel4.setPreferredSize(new Dimension(532, 20));
		jPanel4.setLayout(gridLayout2);
		jProgressBar1.setPreferredSize(new Dimension(100, 10));
		this.setLayout(borderLayout1);
		jLabel1.setText("Target File Name: ");
		targetFileNameTF.setText("");
		targetFileNameTF
				.addKeyListener(new BackupRestoreScreen_targetFileNameTF_keyAdapter(
						this));
		targetFileNameTF
				.setToolTipText("File name cann't include any char below: \\ / : * ? \" < > |");
		backupBtn.setText("Backup");
		backupBtn.addKeyListener(new AMA1011BackupRestoreScreen_backupBtn_keyAdapter(
				this));
		jPanel1.setLayout(gridBagLayout1);
		jPanel5.setLayout(borderLayout3);
		refreshBtn.setText("Refresh");
		refreshBtn.addKeyListener(new AMA1011BackupRestoreScreen_refreshBtn_keyAdapter(
				this));
		refreshBtn
				.addActionListener(new AMA1011BackupRestoreScreen_refreshBtn_actionAdapter(
						this));
		jPanel5.setPreferredSize(new Dimension(569, 105));
		jPanel6.setPreferredSize(new Dimension(10, 44));
		jPanel6.setLayout(gridBagLayout2);
		jLabel2.setText("TFTP Port:   ");
		jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						180, 5, 0), 0, 0));
		jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						10, 5, 10), 0, 0));
		jPanel1.add(backupBtn, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(5, 10, 5, 20), 0, 0));
		jPanel1.add(targetFileNameTF, new GridBagConstraints(1, 0, 1, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 10, 5, 160), 0, 0));
		jPanel6.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6,
						13, 6, 0), 0, 0));
		jPanel6.add(portCB, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(6, 54, 6, 265), 30, 0));
		jPanel5.add(jPanel1, java.awt.BorderLayout.CENTER);
		jPanel5.add(jPanel4, java.awt.BorderLayout.SOUTH);
		this.add(jPanel5, java.awt.BorderLayout.NORTH);
		this.add(jPanel2, java.awt.BorderLayout.CENTER);
		jPanel4.add(jProgressBar1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(5, 214, 11, 214), 0, 0));

		jPanel5.add(jPanel6, java.awt.BorderLayout.NORTH);
		jPanel2.add(jScrollPane1, java.awt.BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTable1, null);
		jPanel2.add(jPanel3, java.awt.BorderLayout.SOUTH);
		jPanel3.add(refreshBtn, null);
		jPanel3.add(deleteBtn, null);
		jPanel3.add(restoreBtn, null);
		jPanel1.add(targetFileNameTF, new GridBagConstraints(1, 0, 1, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 10, 5, 160), 0, 0));

		// Runs after the table is placed in the scroll pane, so the model and renderers it sets
		// apply to the shown table.
		screenInit();
	}

	private void setDebug(boolean dbg) {
	}

	/**
	 * Turning off Refresh here also marks the screen as busy for the table's mouse listener, which
	 * checks refreshBtn.isEnabled().
	 */
	private void setBusyCursor() {
		backupBtn.setEnabled(false);
		restoreBtn.setEnabled(false);
		deleteBtn.setEnabled(false);
		refreshBtn.setEnabled(false);
		this.setCursor(UIUtil.getBusyCursor());
	}

	/**
	 * Enables all four buttons whatever the table selection is.
	 */
	private void setNormalCursor() {
		backupBtn.setEnabled(true);
		restoreBtn.setEnabled(true);
		deleteBtn.setEnabled(true);
		refreshBtn.setEnabled(true);
		this.setCursor(UIUtil.getNormalCursor());
		jTable1.getTableHeader().setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * Returns the ParameterObject value if present; otherwise it asks the applet, or Utility when
	 * there is no applet. An empty string from either source is returned as is, and a key with no
	 * source and no default gives null.
	 */
	private String getParameter(String temp) {
		String value = "";
		if (po != null && po.getParameter(temp) != null)
			return (String) po.getParameter(temp);
		else {
			if (applet != null) {
				value = applet.getParameter(temp);
			} else {
				value = (String) Utility.getParameter(temp);
			}
			// Defaults used when no parameter source supplies a value
			if (value == null) {
				if (temp.equals("MS_HOST"))
					value = "localhost";
				if (temp.equals("WriteCommunity"))
					value = "COMMUNITY_PLACEHOLDER";
				if (temp.equals("ReadCommunity"))
					value = "COMMUNITY_PLACEHOLDER";
				if (temp.equals("ManagedObjectName"))
					value = "sample-ne";
				if (temp.equals("CLIENT_CLASS_NAME"))
					value = "com.adventnet.management.transport.TcpClientTransportImpl";
				if (temp.equals("URLPREFIX"))
					value = "./projects/MiniDslamChassis/xml";
				if (temp.equals("CLIENT_SERVER"))
					value = "TCP";
				if (temp.equals("MS_MODE"))
					value = "3";
				if (temp.equals("HOST"))
					value = "localhost";
				if (temp.equals("PORT"))
					value = "161";
				if (temp.equals("MS_PORT"))
					value = "9001";
				if (temp.equals("DEVICE_TYPE")) {
					value = String.valueOf(5);
				}
			}
		}
		return value;
	}

	/**
	 * Column 1 holds the file name that deleteBackupFile and RestoreThread read; column 0 is only
	 * a 1-based row number.
	 */
	private void initTable() {
		jTable1.setModel(new DefaultTableModel() {
			public boolean isCellEditable(int rowIndex, int colIndex) {
				return false;
			}
		});
		DefaultTableModel dtm = (DefaultTableModel) jTable1.getModel();
		dtm.addColumn("NO.");
		dtm.addColumn("Backup Files");

		// Restore and Delete follow the selection after each mouse click while no operation runs
		// (Refresh stays disabled until setNormalCursor). setNormalCursor still
		// enables them regardless of the selection, which is why the handlers check for a selected
		// row.
		jTable1.addMouseListener(new MouseAdapter() {

			public void mouseClicked(MouseEvent e) {
				if (jTable1.getSelectedRowCount() > 0 && refreshBtn.isEnabled()) {
					restoreBtn.setEnabled(true);
					deleteBtn.setEnabled(true);
				} else {
					restoreBtn.setEnabled(false);
					deleteBtn.setEnabled(false);
				}
			}
		});
		for (int i = 0; i < jTable1.getColumnCount(); i++)
			jTable1.getColumnModel().getColumn(i)
					.setCellRenderer(new MultiColorTableCellRenderer());
	}

	/**
	 * The threads are only created here; the listing thread is started by customInit, and the
	 * other threads are replaced by new ones on each button press.
	 */
	private void screenInit() {
		initTable();
		UIUtil.setAllComponentFont(this);
		getBackupFilesThread = new GetBackupFilesThread(this);
		backupThread = new BackupThread(this);
		restoreThread = new RestoreThread(this);
		showThread = new ShowProgressThread(this);
	}

	/**
	 * Runs on the calling thread and blocks until the remote delete returns.
	 */
	private void deleteBackupFile() {
		AMARemoteBackRestoreInterface backupRestoreImpl = ClientAPIUtil
				.getBackRestoreInterface();
		String neName = getParameter("ManagedObjectName");
		int row = jTable1.getSelectedRow();
		String filename = jTable1.getValueAt(row, 1).toString();
		try {
			backupRestoreImpl.deleteBackupFile(neName, filename);
			((DefaultTableModel) jTable1.getModel()).removeRow(row);
		} catch (Exception e) {
			e.printStackTrace();
			SNMPUtil.showStatus(UIUtil.getWindow(this), "Failed",
					"Delete Backup File Failed!", JOptionPane.ERROR_MESSAGE);
		}

	}

	/**
	 * Both failure paths re-enable the buttons because backupBtn_actionPerformed has already
	 * called setBusyCursor. The key filter only sees typed characters, so the final text is
	 * checked again here.
	 */
	private boolean legalFileName() {
		boolean isLegal = true;
		String fileName = targetFileNameTF.getText();

		// A name of only spaces counts as empty and the field is cleared.
		if (fileName.trim().equals("")) {
			targetFileNameTF.setText("");
			int ret = JOptionPane.YES_OPTION;
			SNMPUtil.showStatus(UIUtil.getWindow(this),
					"Error",
					"Please input the file name first.",
					JOptionPane.ERROR_MESSAGE);
			targetFileNameTF.requestFocus(true);
			setNormalCursor();
			return false;
		}

		for (int i = 0; i < errorChar.length; i++) {
			if (fileName.indexOf("" + errorChar[i]) >= 0) {
				int ret = JOptionPane.YES_OPTION;
				SNMPUtil.showStatus(
						UIUtil.getWindow(this),
						"Error",
						"File name cann't include any char below: \\ / : * ? \" < > |",
						JOptionPane.ERROR_MESSAGE);
				targetFileNameTF.requestFocus(true);
				setNormalCursor();
				return false;
			}
		}

		return isLegal;
	}

	/**
	 * Busy state is set before validation so that legalFileName can undo it when it rejects the
	 * name.
	 */
	public void backupBtn_actionPerformed(ActionEvent e) {
		setBusyCursor();

		// Example: selecting "7003" gives index 3, so tftpport = 7000 + 3 = 7003; index 0 keeps
		// 69.
		tftpport = 69;
		if (portCB.getSelectedIndex() > 0) {
			tftpport = 7000 + portCB.getSelectedIndex();
		}
		if (!legalFileName())
			return;
		// A backup still running from an earlier press is stopped before a new one is started.
		if (backupThread != null && backupThread.isAlive()) {
			backupThread.stop();
		}
		backupThread = null;
		backupThread = new BackupThread(this);

		backupThread.start();

		// The progress thread is restarted so the bar counts from the beginning for this backup.
		if (showThread != null && showThread.isAlive()) {
			showThread.stop();
		}
		showThread = null;
		showThread = new ShowProgressThread(this);

		showThread.start();
	}

	/**
	 * Unlike backup, the port is computed before the busy state is set and before the selection
	 * check.
	 */
	public void restoreBtn_actionPerformed(ActionEvent e) {
		tftpport = 69;
		if (portCB.getSelectedIndex() > 0) {
			tftpport = 7000 + portCB.getSelectedIndex();
		}
		setBusyCursor();
		// RestoreThread reads the selected row itself when it runs, so a selection is required
		// before starting it.
		if (jTable1.getSelectedRow() < 0) {
			SNMPUtil.showStatus(UIUtil.getWindow(this), "Error",
					"Please select the file need to restore firstly!", "");
			setNormalCursor();
			return;
		}
		if (restoreThread != null && restoreThread.isAlive()) {
			restoreThread.stop();
		}
		restoreThread = null;
		restoreThread = new RestoreThread(this);

		restoreThread.start();
		if (showThread != null && showThread.isAlive()) {
			showThread.stop();
		}
		showThread = null;
		showThread = new ShowProgressThread(this);

		showThread.start();
	}

	public void deleteBtn_actionPerformed(ActionEvent e) {
		// No busy state is set before this check, so nothing needs undoing when it fails.
		if (jTable1.getSelectedRow() < 0) {
			SNMPUtil.showStatus(UIUtil.getWindow(this), "Error",
					"Please select the file need to delete first!", "");
			return;
		}
		// Only a Yes answer deletes; No or closing the dialog leaves the file.
		int ret = JOptionPane.showConfirmDialog(this,
				"Are you sure that you want to delete the backup file?",
				"Confirm Delete", JOptionPane.YES_NO_OPTION,
				JOptionPane.WARNING_MESSAGE);
		if (ret == JOptionPane.YES_OPTION) {
			setBusyCursor();
			deleteBackupFile();
			setNormalCursor();
		}
	}

	/**
	 * Ignored when po is null.
	 */
	public void setProperties(Properties properties) {
		if (po != null) {
			po.setParameters(properties);
		}
	}

	// ------Instance Methods (CustomInterface)
	public void customInit(Applet applet) {
		// Buttons stay disabled until GetBackupFilesThread finishes and calls setNormalCursor.
		setBusyCursor();
		String deviceTypeStr = getParameter("DEVICE_TYPE");
		// Integer.parseInt throws NumberFormatException for a non-numeric DEVICE_TYPE, so the
		// first listing would not start.
		deviceType = Integer.parseInt(deviceTypeStr);
		// Must run only once, and only before any Refresh: a Thread that has been started cannot
		// be started again (IllegalThreadStateException).
		getBackupFilesThread.start();
	}

	// ------Instance Methods (CustomInterface)
	public void destroy() {
	}

	/**
	 * Registers this panel with the current po; the parameterChanged callback is empty.
	 */
	private void initializeParameters() {
		if (po != null)
			po.addParameterChangeListener(this);
	}

	// ------Instance Methods (ParameterChangeListener)
	public void parameterChanged(ParameterObject parameterObject) {

	}

	// ------overide method (CustomInterface)
	public void setParameterObject(ParameterObject po) {
		// The listener is added to the new object; nothing here removes it from the previous one.
		this.po = po;
		initializeParameters();
	}

	/**
	 * Runs the panel alone with no applet, so getParameter falls back to Utility and then the
	 * defaults.
	 */
	public static void main(String[] args) {
		BackupRestoreScreen backupRestoreScreen = new BackupRestoreScreen(null);
		JFrame frame = new JFrame();
		frame.setTitle("NE Configuration Backup File List");
		frame.setSize(800, 600);
		frame.getContentPane().add(backupRestoreScreen);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		frame.show();
	}

	/**
	 * Moves the bar forward on a fixed timer and does not track the real transfer; the backup and
	 * restore workers stop it when their remote call returns.
	 */
	static class ShowProgressThread extends Thread {

		private final BackupRestoreScreen screen;

		ShowProgressThread(BackupRestoreScreen _screen) {
			super();
			this.screen = _screen;
		}

		public void run() {
			try {
				// For i = 1 to 299 the bar is set to i*10 once a second, reaching 2990 after 299
				// seconds. At i = 300 it adds 1 ten times, one per second, so it reaches the
				// maximum of 3000 after about 309 seconds and the thread ends.
				for (int i = 1; i <= 300; i++) {
					if (i < 300) {
						screen.jProgressBar1.setValue(i * 10);
						Thread.sleep(1000);
					} else {

						for (int n = 1; n <= 10; n++) {
							screen.jProgressBar1.setValue(screen.jProgressBar1
									.getValue() + 1);
							Thread.sleep(1000);
						}
					}
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Restores the file in the selected row to the element through the remote service, using the
	 * port in screen.tftpport.
	 */
	static class RestoreThread extends Thread {

		private final BackupRestoreScreen screen;

		RestoreThread(BackupRestoreScreen _screen) {
			super();
			this.screen = _screen;
		}

		public void run() {
			try {
				screen.setBusyCursor();
				AMARemoteBackRestoreInterface backupRestoreImpl = ClientAPIUtil
						.getBackRestoreInterface();
				String neName = screen.getParameter("ManagedObjectName");

				String filename = "";
				// The row is read when the thread runs, not when the button was pressed.
				int row = screen.jTable1.getSelectedRow();
				filename = screen.jTable1.getValueAt(row, 1).toString();

				boolean result = backupRestoreImpl.restore(neName, filename,
						null, null, screen.tftpport);
				// The progress thread is stopped before the bar is forced to the maximum, so it
				// cannot overwrite that value.
				if (screen.showThread != null && screen.showThread.isAlive()) {
					screen.showThread.stop();
				}
				// Fills the bar (maximum 3000) for one second, then clears it before the result
				// dialog is shown.
				screen.jProgressBar1.setValue(3000);
				Thread.sleep(1000);
				screen.jProgressBar1.setValue(0);
				if (result) {
					SNMPUtil.showStatus(UIUtil.getWindow(screen.jPanel1),
							"Success", "Restore Success.",
							JOptionPane.WARNING_MESSAGE);
				} else {
					SNMPUtil.showStatus(UIUtil.getWindow(screen.jPanel1),
							"Failed", "Restore Failed.",
							JOptionPane.ERROR_MESSAGE);
				}
				screen.setNormalCursor();
			} catch (Exception ex) {
				// Any exception, including one from the remote call, is reported as a failed
				// restore, and the buttons are enabled again.
				SNMPUtil.showStatus(UIUtil.getWindow(screen.jPanel1), "Failed",
						"Restore Failed.", JOptionPane.ERROR_MESSAGE);
				ex.printStackTrace();
				screen.setNormalCursor();
			}
		}

	}

	/**
	 * Backs up the element to the name in the text field, then reloads the file list when the
	 * backup succeeds.
	 */
	static class BackupThread extends Thread {

		private final BackupRestoreScreen screen;

		BackupThread(BackupRestoreScreen _screen) {
			super();
			this.screen = _screen;
		}

		public void run() {
			try {
				screen.setBusyCursor();
				// The field is locked while the backup runs and is unlocked on both the normal and
				// the exception path.
				screen.targetFileNameTF.setEditable(false);
				AMARemoteBackRestoreInterface backupRestoreImpl = ClientAPIUtil
						.getBackRestoreInterface();
				String neName = screen.getParameter("ManagedObjectName");
				String targetFileName = screen.targetFileNameTF.getText();
				if (targetFileName == "") {
					SNMPUtil.showStatus(UIUtil.getWindow(screen.jPanel1),
							"Error", "Please input the target file name.",
							JOptionPane.ERROR_MESSAGE);
					screen.setNormalCursor();
					return;
				} else {
					// Device model name sent to the server, chosen by device type
					String model = "AMA1011";
					// Types 3 and 4 and any type other than 5 keep a model string other than the
					// type-5 one; only 4 and 5 change it.
					if (screen.deviceType == 3) {
						model = "AMA1011";
					} else if (screen.deviceType == 4) {
						model = "DAS-3248";
					} else if (screen.deviceType == 5) {
						model = "AMA1021SD";
					}
					// Blocks this worker until the remote service answers; the progress thread
					// keeps running meanwhile.
					boolean result = backupRestoreImpl.backup(neName,
							targetFileName, null, null, model, screen.tftpport);
					if (screen.showThread != null && screen.showThread.isAlive()) {
						screen.showThread.stop();
					}
					screen.jProgressBar1.setValue(3000);
					Thread.sleep(1000);
					screen.jProgressBar1.setValue(0);
					if (result) {
						// A listing already running is stopped and a new one started, so the table
						// includes the new file.
						if (screen.getBackupFilesThread != null
								&& screen.getBackupFilesThread.isAlive()) {
							screen.getBackupFilesThread.stop();
						}

						screen.getBackupFilesThread = null;
						screen.getBackupFilesThread = new GetBackupFilesThread(
								screen);

						screen.getBackupFilesThread.start();
						SNMPUtil.showStatus(
								UIUtil.getWindow(screen.jPanel1),
								"Success",
								"Backup Success.",
								JOptionPane.WARNING_MESSAGE);
					} else {
						SNMPUtil.showStatus(UIUtil.getWindow(screen.jPanel1),
								"Failed", "Backup Failed!",
								JOptionPane.ERROR_MESSAGE);
					}
					// The target name is cleared after success and after failure alike.
					screen.targetFileNameTF.setText("");
					screen.targetFileNameTF.setEditable(true);
					screen.setNormalCursor();
				}
			} catch (Exception ex) {
				SNMPUtil.showStatus(UIUtil.getWindow(screen.jPanel1), "Failed",
						"Backup Failed!", JOptionPane.ERROR_MESSAGE);
				ex.printStackTrace();
				screen.targetFileNameTF.setText("");
				screen.targetFileNameTF.setEditable(true);
				screen.setNormalCursor();
			}
		}

	}

	/**
	 * Fills the table with the element's backup files from the remote service, numbering rows from
	 * 1.
	 */
	static class GetBackupFilesThread extends Thread {

		private final BackupRestoreScreen screen;

		GetBackupFilesThread(BackupRestoreScreen _screen) {
			super();
			this.screen = _screen;
		}

		public void run() {
			try {
				screen.setBusyCursor();
				DefaultTableModel tm = (DefaultTableModel) screen.jTable1
						.getModel();
				// Rows are removed before the remote call, so if the call fails the table stays
				// empty.
				tm.setRowCount(0);
				AMARemoteBackRestoreInterface backupRestoreImpl = ClientAPIUtil
						.getBackRestoreInterface();
				String neName = screen.getParameter("ManagedObjectName");
				String[] files = backupRestoreImpl.getFiles(neName);

				// A null result leaves the table empty without an error dialog.
				if (files != null) {
					for (int i = 0; i < files.length; i++) {
						// Example: files {"a", "b"} become rows ("1", "a") and ("2", "b").
						String[] item = { "" + (i + 1), files[i] };
						tm.addRow(item);
					}
					screen.jTable1.revalidate();
				}
				screen.setNormalCursor();
			} catch (Exception e) {
				SNMPUtil.showStatus(UIUtil.getWindow(screen.jPanel1), "Failed",
						"Get Backup Files Failed.", JOptionPane.ERROR_MESSAGE);
				e.printStackTrace();
				screen.setNormalCursor();
			}
		}

	}

	/**
	 * A listing still running is stopped before a new one is started.
	 */
	public void refreshBtn_actionPerformed(ActionEvent e) {
		if (getBackupFilesThread != null && getBackupFilesThread.isAlive()) {
			getBackupFilesThread.stop();
		}
		getBackupFilesThread = null;
		getBackupFilesThread = new GetBackupFilesThread(this);

		getBackupFilesThread.start();
	}

	/**
	 * Enter on the focused, enabled button runs the click handler with a null event; the handlers
	 * do not read the event.
	 */
	public void backupBtn_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && backupBtn.hasFocus()
				&& backupBtn.isEnabled())
			backupBtn_actionPerformed(null);
	}

	public void refreshBtn_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.hasFocus()
				&& refreshBtn.isEnabled())
			refreshBtn_actionPerformed(null);
	}

	public void deleteBtn_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && deleteBtn.hasFocus()
				&& deleteBtn.isEnabled())
			deleteBtn_actionPerformed(null);
	}

	public void restoreBtn_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && restoreBtn.hasFocus()
				&& restoreBtn.isEnabled())
			restoreBtn_actionPerformed(null);
	}

	/**
	 * Consuming the event drops the typed character, so these characters cannot be typed into the
	 * field; the set matches errorChar.
	 */
	public void targetFileNameTF_keyTyped(KeyEvent e) {
		char tempChar = e.getKeyChar();
		if ((tempChar == '\\') || (tempChar == '/') || (tempChar == ':')
				|| (tempChar == '*') || (tempChar == '?') || (tempChar == '\"')
				|| (tempChar == '<') || (tempChar == '>') || (tempChar == '|')) {
			e.consume();
		}
	}

	// Variables declaration
	JPanel jPanel1 = new JPanel();

	JPanel jPanel2 = new JPanel();

	BorderLayout borderLayout1 = new BorderLayout();

	JLabel jLabel1 = new JLabel();

	JTextField targetFileNameTF = new JTextField();

	JButton backupBtn = new JButton();
	GridBagLayout gridBagLayout1 = new GridBagLayout();

	Border border1 = BorderFactory.createEtchedBorder(
			EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));

	Border border2 = BorderFactory.createEtchedBorder(
			EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));

	JScrollPane jScrollPane1 = new JScrollPane();

	BorderLayout borderLayout2 = new BorderLayout();

	JPanel jPanel3 = new JPanel();

	Border border3 = BorderFactory.createEtchedBorder(
			EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));

	JButton restoreBtn = new JButton();

	JButton deleteBtn = new JButton();
	JTable jTable1 = new JTable();

	JPanel jPanel4 = new JPanel();

	Border border4 = BorderFactory.createEtchedBorder(
			EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));

	/**
	 * Range 0 to 3000 matches ShowProgressThread's 300 steps of 10.
	 */
	JProgressBar jProgressBar1 = new JProgressBar(0, 3000);

	GridLayout gridLayout2 = new GridLayout();

	JPanel jPanel5 = new JPanel();

	BorderLayout borderLayout3 = new BorderLayout();

	JButton refreshBtn = new JButton();
	JPanel jPanel6 = new JPanel();
	JLabel jLabel2 = new JLabel();
	JComboBox portCB = new JComboBox();

	GridBagLayout gridBagLayout2 = new GridBagLayout();

}

