/*
 * A Swing panel for upgrading a network element's firmware and viewing or changing its boot
 * partition. Picking a file reads the first 33 bytes of the file to fill the model, type and
 * version fields. Upgrade checks those fields and the FTP login, opens a modal progress dialog,
 * and runs this object's run() on a new thread, which sends the whole file through the remote API.
 * Boot partition values are read by SNMP in QueryThread and written from the Change dialog;
 * setResult handles the write's outcome. setProperties must be called before any query or upgrade,
 * because both read the host properties it stores.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.RemoteAPIInterface;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.rmi.RemoteException;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.filechooser.FileFilter;

/**
 * Runnable supplies the upload worker run(), started by jButton1_actionPerformed.
 * ConfigResultListener receives the outcome of SNMP writes from jButton5 in setResult.
 */
public class NEFirmwareUpdate2_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener
{
	/**
	 * "FTP Login" box holding jPanel6 with the user name and password rows.
	 */
	JPanel jPanel1 = new JPanel();

	GridBagLayout gridBagLayout1 = new GridBagLayout();

	/**
	 * "Local Firmware File" box holding jPanel7 with the path, model, type and version rows.
	 */
	JPanel jPanel2 = new JPanel();

	/**
	 * "NE Boot Partition" box holding jPanel8.
	 */
	JPanel jPanel3 = new JPanel();

	Border border1;

	TitledBorder titledBorder1;

	Border border2;

	TitledBorder titledBorder2;

	Border border3;

	TitledBorder titledBorder3;

	JPanel jPanel4 = new JPanel();

	/**
	 * Upgrade button; its handler validates the input and starts the upload.
	 */
	JButton jButton1 = new JButton();

	JLabel jLabel1 = new JLabel();

	JLabel jLabel2 = new JLabel();

	/**
	 * FTP user name, sent as "Username". Upgrade rejects more than 16 characters.
	 */
	JTextField jTextField1 = new JTextField();

	/**
	 * FTP password, sent as "Password". Upgrade rejects more than 16 characters.
	 */
	JPasswordField jPasswordField1 = new JPasswordField();

	JLabel jLabel3 = new JLabel();

	/**
	 * Path of the chosen firmware file. It is not editable, so only jButton2_actionPerformed fills
	 * it.
	 */
	JTextField jTextField2 = new JTextField();

	/**
	 * Opens the file chooser and parses the chosen file's header.
	 */
	JButton jButton2 = new JButton();

	GridBagLayout gridBagLayout3 = new GridBagLayout();

	GridBagLayout gridBagLayout4 = new GridBagLayout();

	JLabel jLabel4 = new JLabel();

	/**
	 * Center panel that stacks the login box (row 1), the file box (row 2) and the boot partition
	 * box (row 4).
	 */
	JPanel jPanel5 = new JPanel();

	GridBagLayout gridBagLayout5 = new GridBagLayout();

	BorderLayout borderLayout1 = new BorderLayout();

	JPanel jPanel6 = new JPanel();

	GridBagLayout gridBagLayout2 = new GridBagLayout();

	JPanel jPanel7 = new JPanel();

	GridBagLayout gridBagLayout6 = new GridBagLayout();

	JLabel jLabel5 = new JLabel();

	JLabel jLabel6 = new JLabel();

	JLabel jLabel7 = new JLabel();

	JPanel jPanel8 = new JPanel();

	GridBagLayout gridBagLayout7 = new GridBagLayout();

	/**
	 * Backup and restore partition choice. Its selected item's text is sent as "BackupPartition".
	 */
	JComboBox jComboBox2 = new JComboBox();

	/**
	 * Shown beside "Current Boot Partition" and filled by QueryThread from the second queried
	 * value.
	 */
	JTextField jTextField3 = new JTextField();

	/**
	 * Content pane of the progress dialog. It is never added to this panel.
	 */
	JPanel jPanel9 = new JPanel();

	GridBagLayout gridBagLayout8 = new GridBagLayout();

	JLabel jLabel8 = new JLabel();

	/**
	 * Upload progress. Upgrade sets its range to 0..70, run() writes 1 and 2, and ProgressThread
	 * writes from 4 upward.
	 */
	JProgressBar jProgressBar1 = new JProgressBar();

	/**
	 * Shown beside "Next Time Boot Partition" and filled by QueryThread from the first queried
	 * value.
	 */
	JTextField jTextField4 = new JTextField();

	/**
	 * Opens the dialog for choosing the next boot partition.
	 */
	JButton jButton4 = new JButton();

	/**
	 * Content of the Change dialog. It is built once and moved into a new dialog on each Change
	 * click.
	 */
	JPanel jPanel10 = new JPanel();

	JLabel jLabel9 = new JLabel();

	/**
	 * Read-only copy of jTextField3, shown in the Change dialog.
	 */
	JTextField jTextField5 = new JTextField();

	JLabel jLabel10 = new JLabel();

	/**
	 * Next boot partition choice. Its index plus one is the integer written by jButton5.
	 */
	JComboBox jComboBox3 = new JComboBox();

	JPanel jPanel11 = new JPanel();

	JPanel jPanel12 = new JPanel();

	/**
	 * OK in the Change dialog; sends the SNMP write.
	 */
	JButton jButton5 = new JButton();

	/**
	 * Cancel in the Change dialog; hides it without writing.
	 */
	JButton jButton6 = new JButton();

	BorderLayout borderLayout2 = new BorderLayout();

	GridBagLayout gridBagLayout9 = new GridBagLayout();

	transient int state = 0;

	/**
	 * Passed to SNMPUtil in jbInit. It stays null when the no-argument constructor is used.
	 */
	Applet applet = null;

	/**
	 * Wraps the properties from setProperties and is handed to miniDslamUtil.
	 */
	ParameterObject po = new ParameterObject();

	/**
	 * Created in jbInit; used for all SNMP reads and writes, and calls back setResult after a
	 * write.
	 */
	SNMPUtil miniDslamUtil = null;

	JPanel jPanel13 = new JPanel();

	/**
	 * Firmware type text from the header parse. run() compares it literally to choose "Fwtype".
	 */
	JTextField jTextField6 = new JTextField();

	JLabel jLabel11 = new JLabel();

	/**
	 * NE model text from the header parse. Upgrade refuses an empty or "Unknown" value.
	 */
	JTextField jTextField7 = new JTextField();

	JLabel jLabel12 = new JLabel();

	/**
	 * Firmware version text from the header parse. Upgrade refuses an empty or "Unknown" value.
	 */
	JTextField jTextField8 = new JTextField();

	/**
	 * Builds the panel without an applet, so SNMPUtil receives null. Exceptions from jbInit are
	 * only printed, which can leave the panel partly built.
	 */
	public NEFirmwareUpdate2_Screen()
	{
		try
		{
			jbInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public NEFirmwareUpdate2_Screen(Applet aplt)
	{
		try
		{
			// The applet is stored before jbInit because jbInit passes it to the new SNMPUtil.
			this.applet = aplt;
			jbInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Standalone harness that shows the panel in an 800x600 frame, which exits the program when
	 * closed.
	 */
	static public void main(String args[])
	{
		NEFirmwareUpdate2_Screen dialog = new NEFirmwareUpdate2_Screen();
		JFrame frame = new JFrame();
		frame.setTitle("Firmware Update");
		frame.setSize(800, 600);
		frame.getContentPane().add(dialog);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		SNMPUtil.initForTest(dialog);
		frame.show();
	}

	/**
	 * Lays out the three boxes and the two dialog panels, wires the buttons, then creates the SNMP
	 * helper and registers this panel for write results. The helper is created last, so it exists
	 * before any handler can run.
	 */
	void jbInit() throws Exception
	{
		border1 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
		titledBorder1 = new TitledBorder(border1, "FTP Login");
		border2 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
		titledBorder2 = new TitledBorder(border2, "Local Firmware File");
		border3 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
		titledBorder3 = new TitledBorder(border3, "NE Boot Partition");
		this.setLayout(borderLayout1);
		jPanel1.setLayout(gridBagLayout1);
		jPanel1.setBorder(titledBorder1);
		jPanel2.setBorder(titledBorder2);
		jPanel2.setLayout(gridBagLayout3);
		jPanel3.setBorder(titledBorder3);
		jPanel3.setLayout(gridBagLayout4);
		jButton1.setText("Upgrade");
		jButton1.addKeyListener(new NEFirmwareUpdate2_Screen_jButton1_keyAdapter(this));
		jButton1.addActionListener(new NEFirmwareUpdate2_Screen_jButton1_actionAdapter(this));
		jLabel1.setText("User Name:  ");
		jLabel2.setText("Password:  ");
		jTextField1.setMinimumSize(new Dimension(200, 22));
		jTextField1.setPreferredSize(new Dimension(200, 22));
		jTextField1.setText("");
		jPasswordField1.setMinimumSize(new Dimension(200, 24));
		jPasswordField1.setPreferredSize(new Dimension(200, 24));
		jPasswordField1.setText("");
		jLabel3.setText("File Name: ");
		jButton2.setText("Browser");
		jButton2.addKeyListener(new NEFirmwareUpdate2_Screen_jButton2_keyAdapter(this));
		jButton2.addActionListener(new NEFirmwareUpdate2_Screen_jButton2_actionAdapter(this));
		jTextField2.setMinimumSize(new Dimension(200, 22));
		jTextField2.setPreferredSize(new Dimension(200, 22));
		jTextField2.setEditable(false);
		jTextField2.setText("");
		jLabel4.setText("Firmware Type: ");
		jPanel5.setLayout(gridBagLayout5);
		jPanel6.setLayout(gridBagLayout2);
		jPanel7.setLayout(gridBagLayout6);
		jLabel5.setText("Backup & Restore Partition: ");
		jLabel6.setText("Current Boot Partition: ");
		jLabel7.setMaximumSize(new Dimension(200, 16));
		jLabel7.setMinimumSize(new Dimension(200, 16));
		jLabel7.setText("Next Time Boot Partition: ");
		jPanel8.setLayout(gridBagLayout7);
		jTextField3.setMinimumSize(new Dimension(200, 22));
		jTextField3.setPreferredSize(new Dimension(200, 22));
		jTextField3.setEditable(false);
		jTextField3.setText("");
		jComboBox2.setMinimumSize(new Dimension(200, 22));
		jComboBox2.setPreferredSize(new Dimension(200, 22));
		jPanel9.setLayout(gridBagLayout8);
		jLabel8.setText("Upgrading...");
		jProgressBar1.setMaximumSize(new Dimension(32767, 20));
		jProgressBar1.setMinimumSize(new Dimension(100, 20));
		jProgressBar1.setPreferredSize(new Dimension(150, 20));
		jTextField4.setMinimumSize(new Dimension(200, 22));
		jTextField4.setPreferredSize(new Dimension(200, 22));
		jTextField4.setEditable(false);
		jTextField4.setText("");
		jButton4.setText("Change");
		jButton4.addKeyListener(new NEFirmwareUpdate2_Screen_jButton4_keyAdapter(this));
		jButton4.addActionListener(new NEFirmwareUpdate2_Screen_jButton4_actionAdapter(this));
		jLabel9.setText("Next Time Boot Partition: ");
		jLabel10.setText("Current Boot Partition: ");
		jButton5.setText("OK");
		jButton5.addKeyListener(new NEFirmwareUpdate2_Screen_jButton5_keyAdapter(this));
		jButton5.addActionListener(new NEFirmwareUpdate2_Screen_jButton5_actionAdapter(this));
		jButton6.setText("Cancel");
		jButton6.addKeyListener(new NEFirmwareUpdate2_Screen_jButton6_keyAdapter(this));
		jButton6.addActionListener(new NEFirmwareUpdate2_Screen_jButton6_actionAdapter(this));
		jPanel10.setDebugGraphicsOptions(0);
		jPanel10.setLayout(borderLayout2);
		jPanel11.setLayout(gridBagLayout9);
		jTextField5.setMinimumSize(new Dimension(100, 22));
		jTextField5.setPreferredSize(new Dimension(100, 22));
		jTextField5.setEditable(false);
		jTextField5.setText("");
		jComboBox3.setMinimumSize(new Dimension(100, 22));
		jComboBox3.setPreferredSize(new Dimension(100, 22));
		jLabel11.setText("NE Model: ");
		jLabel12.setText("Firmware Version: ");
		jTextField7.setMinimumSize(new Dimension(200, 22));
		jTextField7.setPreferredSize(new Dimension(200, 22));
		jTextField7.setEditable(false);
		jTextField7.setText("");
		jTextField6.setMinimumSize(new Dimension(200, 22));
		jTextField6.setPreferredSize(new Dimension(200, 22));
		jTextField6.setEditable(false);
		jTextField6.setText("");
		jTextField8.setMinimumSize(new Dimension(200, 22));
		jTextField8.setPreferredSize(new Dimension(200, 22));
		jTextField8.setEditable(false);
		jTextField8.setText("");
		// The 150-pixel left inset with WEST anchoring shifts the login grid away from the left
		// edge; jPanel7 and jPanel8 use the same offset, so the three boxes line up.
		jPanel1.add(jPanel6, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
				0, 150, 0, 0), 0, 0));
		jPanel6.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(5, 0, 5, 0), 0, 0));
		jPanel6.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 0, 5, 0), 0, 0));
		jPanel6.add(jPasswordField1, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 0, 5, 0), 0, 0));
		jPanel6.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 0, 5, 0), 0, 0));
		jPanel7.add(jLabel3, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		jPanel7.add(jTextField2, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 0, 5, 0), 0, 0));
		jPanel7.add(jButton2, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
				0, 5, 0, 0), 0, 0));
		jPanel7.add(jLabel4, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
				0, 0, 0, 0), 0, 0));
		jPanel7.add(jTextField6, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(5, 0, 5, 0), 0, 0));
		jPanel7.add(jLabel11, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		jPanel7.add(jTextField7, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(5, 0, 5, 0), 0, 0));
		jPanel7.add(jLabel12, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		jPanel7.add(jTextField8, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(5, 0, 5, 0), 0, 0));
		// Rows 0 and 3 of jPanel5 stay empty. The boxes take rows 1, 2 and 4 with both weights
		// 1.0, so they share the extra space.
		jPanel5.add(jPanel3, new GridBagConstraints(0, 4, 2, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));
		jPanel3.add(jPanel8, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 150, 0, 0), 0, 0));
		jPanel5.add(jPanel2, new GridBagConstraints(0, 2, 2, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));
		jPanel2.add(jPanel7, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 150, 0, 0), 0, 0));
		jPanel5.add(jPanel1, new GridBagConstraints(0, 1, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0,
				0, 0, 0), 0, 0));
		jPanel8.add(jLabel5, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 5, 0), 0, 0));
		jPanel8.add(jLabel6, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		jPanel8.add(jLabel7, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		// The combo spans rows 0 and 1 (gridheight 2), so it sits level with jLabel5 in row 1.
		jPanel8.add(jComboBox2, new GridBagConstraints(1, 0, 1, 2, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 0, 5, 0), 0, 0));
		jPanel8.add(jTextField3, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 0, 5, 0), 0, 0));
		jPanel8.add(jTextField4, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(5, 0, 5, 0), 0, 0));
		jPanel8.add(jButton4, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0, GridBagConstraints.SOUTHEAST, GridBagConstraints.NONE, new Insets(5,
				5, 5, 0), 0, 0));
		// Only the Upgrade button goes at the bottom. jPanel9 and jPanel10 are filled below but
		// stay outside this panel until they are placed in dialogs.
		this.add(jPanel4, BorderLayout.SOUTH);
		jPanel4.add(jButton1, null);
		this.add(jPanel5, BorderLayout.CENTER);
		jPanel9.add(jLabel8, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 10, 10, 10), 0, 0));
		jPanel9.add(jProgressBar1, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 10, 0, 10), 0, 0));
		jPanel10.add(jPanel11, BorderLayout.CENTER);
		jPanel11.add(jComboBox3, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(10, 10, 10, 10), 0, 0));
		jPanel11.add(jLabel10, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		jPanel11.add(jLabel9, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		jPanel11.add(jTextField5, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(10, 10, 10, 10), 0, 0));
		jPanel10.add(jPanel12, BorderLayout.SOUTH);
		jPanel12.add(jButton5, null);
		jPanel12.add(jButton6, null);
		// Item order matters. For jComboBox3, index 0 is written as 1 and index 1 as 2, the same
		// numbers QueryThread shows as OpCodeA and OpCodeB. For jComboBox2, the text itself, colon
		// included, is sent.
		jComboBox2.addItem("opCodeA:");
		jComboBox2.addItem("opCodeB:");
		jComboBox3.addItem("opCodeA:");
		jComboBox3.addItem("opCodeB:");
		miniDslamUtil = new SNMPUtil(applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);
		miniDslamUtil.setConfigResultListener(this);
		UIUtil.setAllComponentFont(this);
		// jPanel10 is not inside this panel's hierarchy, so it needs its own font call.
		UIUtil.setAllComponentFont(jPanel10);
	}

	public void setBusyCursor()
	{
		this.setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor()
	{
		this.setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * Null until setProperties is called. run() reads HOST, IS_REMOTE and REMOTE_ID from it.
	 */
	Properties props = null;

	/**
	 * passes the properies for the screen
	 */
	public void setProperties(Properties p)
	{
		props = p;
		// The same properties reach SNMPUtil through po, so this call must come before
		// customInit's query.
		po.setParameters(props);
		miniDslamUtil.setParameterObject(po);
	}

	/**
	 * Initialize the screen
	 */
	public void customInit(Applet aplt)
	{
		// The parameter is ignored. The query runs on its own thread, so the caller is not held up
		// by the SNMP round trip.
		new QueryThread(this).start();
	}

	/**
	 * Reads two integer values in one multi-value query and shows each as "OpCodeA" for 1,
	 * "OpCodeB" for 2, or "FTP" for anything else. It is started by customInit and again by
	 * setResult after a successful write.
	 */
	static class QueryThread extends Thread
	{
		private final NEFirmwareUpdate2_Screen screen;

		QueryThread(NEFirmwareUpdate2_Screen screen)
		{
			this.screen = screen;
		}

		public void run()
		{
			// Order matters: the first result becomes defValue (shown in jTextField4) and the
			// second becomes nextValue (jTextField3). The first identifier is the one jButton5
			// writes.
			String oids[] = { ".1.3.6.1.4.1.3646.1300.100.1.16.2.1.0", ".1.3.6.1.4.1.3646.1300.100.1.16.2.2.0" };
			try
			{
				Object obj = screen.miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
				// A null or SnmpNull result means the query failed. The helper's last error code
				// tells a timeout apart from other errors, which are shown with the helper's error
				// text.
				if (obj == null || obj instanceof SnmpNull)
				{
					if (screen.miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
							SNMPUtil.showStatus(UIUtil.getWindow(screen.jPanel1), "Query Result",
									"Time out. Maybe device is unreachable or SNMP community is read only.", 0);
					else
						SNMPUtil.showStatus(UIUtil.getWindow(screen.jPanel1), "Query Result", screen.miniDslamUtil.getLastErrorString(),0);

				}
				else
				{
					SnmpVar[] values = (SnmpVar[]) obj;
					// Both results are cast to SnmpInt. A different type throws, the catch below
					// prints it, and the fields keep their old text.
					int defValue = ((SnmpInt) values[0]).intValue();
					int nextValue = ((SnmpInt) values[1]).intValue();
					// Example: nextValue 2 gives "OpCodeB"; 0 or 3 gives "FTP".
					if (nextValue == 1)
					{
						screen.jTextField3.setText("OpCodeA");
					}
					else if (nextValue == 2)
						screen.jTextField3.setText("OpCodeB");
					else
						screen.jTextField3.setText("FTP");

					if (defValue == 1)
					{
						screen.jTextField4.setText("OpCodeA");
					}
					else if (defValue == 2)
					{
						screen.jTextField4.setText("OpCodeB");
					}
					else
					{
						screen.jTextField4.setText("FTP");
					}
				}
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Free resources
	 */
	public void destroy()
	{
		// Releases the SNMP helper's resources. Nothing in this panel recreates it afterwards.
		miniDslamUtil.releaseResources();
	}

	/**
	 * SetResult for SNMPUtil class
	 */
	public void setResult(ConfigResultEvent event)
	{
		// Called by SNMPUtil after jButton5's write. On failure it shows a timeout message or the
		// helper's own result display and leaves the Change dialog open. On success it hides that
		// dialog and re-queries, so both text fields show the device's new values. The cursor set
		// busy by jButton5 is restored on both paths.
		Vector result = miniDslamUtil.getConfigResult(event);
		if (!miniDslamUtil.isConfigSuccess(result))
		{
			if (miniDslamUtil.isTimeOut(result))
					SNMPUtil.showStatus(UIUtil.getWindow(this), "Configuration Result",
							"Time out. Maybe device is unreachable or SNMP community is read only.",
							0);
			else
				miniDslamUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
			this.setNormalCursor();
		}
		else
		{
			// Walks up from jPanel10 to its window. This assumes jPanel10 is inside a JDialog or
			// JFrame, which holds once jButton4 has shown it.
			Container c = jPanel10.getParent();
			while (!(c instanceof JDialog) && !(c instanceof JFrame))
			{
				c = c.getParent();
			}
			c.setVisible(false);
			new QueryThread(this).start();
			this.setNormalCursor();
		}
	}

	/**
	 * Progress dialog, created on the first Upgrade click with jPanel9 as content and reused
	 * afterwards.
	 */
	JDialog upgradeProgressDlg = null;

	/**
	 * Advances the progress bar once per second until stopped.
	 */
	static class ProgressThread extends Thread
	{
		/**
		 * Set by stopRun from the upload thread.
		 */
		private boolean isStop;

		/**
		 * Next value to write to the bar. It starts at 4 because run() has already written 1 and
		 * 2.
		 */
		private int value;

		private final NEFirmwareUpdate2_Screen screen;

		ProgressThread(NEFirmwareUpdate2_Screen screen)
		{
			this.screen = screen;
			isStop = false;
			value = 4;
		}

		public void stopRun()
		{
			// The interrupt makes a pending or the next Thread.sleep throw, which ends the loop
			// through the catch.
			isStop = true;
			interrupt();
		}

		public void run()
		{
			// The loop ends through the catch: once interrupted, sleep throws and the break runs.
			// Until then the bar advances once a second.
			while (!isStop || !isInterrupted())
			{
				try
				{
					Thread.sleep(1000);
					// With maximum 70 the bar goes 4, 5, … 69, about 66 seconds, then holds until
					// stopped.
					if (value < screen.jProgressBar1.getMaximum())
					{
						screen.jProgressBar1.setValue(value);
						value++;
					}
				}
				catch (Exception e)
				{
					break;
				}
			}
			// Writes the pending next value, one past the last value shown. Example: stopped after
			// 9 is shown, the bar ends at 10; after a full run it ends at 70.
			screen.jProgressBar1.setValue(value);
		}
	}

	/**
	 * Upload worker, run on a new thread once the modal progress dialog is up. It reads the whole
	 * file, calls the remote firmwareUpgrade while ProgressThread animates the bar, then hides the
	 * dialog and reports success or the error. Every exit path hides the dialog, which returns
	 * control to the setVisible call in jButton1_actionPerformed.
	 */
	public void run()
	{
		File firmwareFile = null;
		FileInputStream fis = null;
		byte data[] = null;
		// Created before the try so that each exit path can call stopRun, even when the thread was
		// never started.
		ProgressThread progress = new ProgressThread(this);
		String fileName = jTextField2.getText();
		Window dlg;
		try
		{
			jProgressBar1.setValue(1);
			// This check repeats jButton1's. Here it hides the progress dialog first, so the
			// warning is not left behind the modal dialog.
			if (fileName == null || fileName.equals(""))
			{
				// Walks from jPanel9 up to its window, which is upgradeProgressDlg.
				Container c = jPanel9.getParent();
				while (!(c instanceof JDialog) && !(c instanceof JFrame))
				{
					c = c.getParent();
				}
				c.setVisible(false);
				dlg = UIUtil.getWindow(this);
				JOptionPane.showConfirmDialog(dlg, "File name is empty, please input file name before upgrade! ",
						"Upgrade Firmware", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
				progress.stopRun();
				return;
			}

			firmwareFile = new File(fileName);
			// The array is sized to the file's length cast to int, and the whole image is held in
			// memory.
			data = new byte[(int) firmwareFile.length()];
			fis = new FileInputStream(firmwareFile);
			int readCount = -1;
			// For an empty file the array has length 0 and read returns 0, so the upload below
			// still runs with no bytes.
			readCount = fis.read(data);
			// The first read may fill only part of the array, so the rest is read until full.
			if (readCount > 0 && readCount < data.length)
				new DataInputStream(fis).readFully(data, readCount, data.length - readCount);

			// Written once the file has been read.
			jProgressBar1.setValue(2);

			// The upload happens only if the read did not report end of stream.
			if (readCount != -1)
			{
				RemoteAPIInterface rai = ClientAPIUtil.getRemoteAPIInterface();
				// props must have been set through setProperties; the host is forwarded as "HOST".
				String host = props.getProperty("HOST");
				progress.start();

				Properties firmwareProp = new Properties();
				firmwareProp.setProperty("HOST", host);
				firmwareProp.setProperty("Username", jTextField1.getText());
				firmwareProp.setProperty("Password", String.valueOf(jPasswordField1.getPassword()));

				// Exact match on the text set by the header parse. For example, "Line board
				// firmware" gives "MLA2032FW". Text that matches none of the three sends no
				// "Fwtype" at all.
				if (jTextField6.getText().equals("Network board firmware"))
				{
					firmwareProp.setProperty("Fwtype", "AM0032");
				}
				else if (jTextField6.getText().equals("Line board boot code"))
				{
					firmwareProp.setProperty("Fwtype", "MLA2032BR");
				}
				else if (jTextField6.getText().equals("Line board firmware"))
				{
					firmwareProp.setProperty("Fwtype", "MLA2032FW");
				}
				// The selected item's text is sent as is, for example "opCodeA:".
				firmwareProp.setProperty("BackupPartition", jComboBox2.getSelectedItem().toString());

				// Properties rejects null values, so a missing IS_REMOTE or REMOTE_ID in props
				// throws here and ends in the general catch below.
				firmwareProp.setProperty("IS_REMOTE", props.getProperty("IS_REMOTE"));
				firmwareProp.setProperty("REMOTE_ID", props.getProperty("REMOTE_ID"));
				// Blocks until the remote call returns. ProgressThread advances the bar in the
				// meantime.
				rai.firmwareUpgrade(firmwareProp, data);
				progress.stopRun();
				Container c = jPanel9.getParent();
				while (!(c instanceof JDialog) && !(c instanceof JFrame))
				{
					c = c.getParent();
				}
				c.setVisible(false);
				// Shown only after the progress dialog is hidden, with this panel as parent.
				JOptionPane.showMessageDialog(this, "Upgrade Success! You should wait for 2 minutes and then reset NE to let firmware take effect.", "Upgrade Firmware", JOptionPane.INFORMATION_MESSAGE);
			}
		}
		catch (RemoteException anotherEx)
		{
			// Server-side failures hide the dialog and show only the server's message.
			Container c = jPanel9.getParent();
			while (!(c instanceof JDialog) && !(c instanceof JFrame))
			{
				c = c.getParent();
			}
			c.setVisible(false);
			// Server errors arrive wrapped. Only the text after this marker is shown to the user;
			// a message without the marker is shown whole.
			String errorString = "java.rmi.RemoteException:";
			String expMsg = anotherEx.getMessage();
			// Example: "…java.rmi.RemoteException: Login failed" becomes " Login failed", keeping
			// the leading space.
			String errorMsg = expMsg.indexOf(errorString) < 0 ? expMsg : expMsg.substring(expMsg.indexOf(errorString) + errorString.length());
			this.setNormalCursor();
			JOptionPane.showMessageDialog(this, errorMsg, "NE Firmware Upgrade", JOptionPane.WARNING_MESSAGE);
			progress.stopRun();
		}
		catch (Exception ex)
		{
			// Any other failure, such as file I/O or missing properties, hides the dialog and
			// shows "Upgrade Fail: " with the exception's message.
			Container c = jPanel9.getParent();
			while (!(c instanceof JDialog) && !(c instanceof JFrame))
			{
				c = c.getParent();
			}

			c.setVisible(false);
			JOptionPane.showMessageDialog(this, "Upgrade Fail: " + ex.getMessage(), "NE Firmware Upgrade", JOptionPane.ERROR_MESSAGE);
			progress.stopRun();
			ex.printStackTrace();

		}
		finally
		{
			// Closing fis also ends the DataInputStream that wraps it. Errors from close are
			// ignored.
			if (fis != null)
			{
				try
				{
					fis.close();
				}
				catch (Exception ex)
				{
				}
			}
		}
	}

	/**
	 * Accepts a File only when its name ends with "vxWorks.Z", matched case-sensitively. This also
	 * applies to directories.
	 */
	static class FirmwareManagementFWFileFilter extends FileFilter
	{
		private final NEFirmwareUpdate2_Screen screen;

		FirmwareManagementFWFileFilter(NEFirmwareUpdate2_Screen screen)
		{
			this.screen = screen;
		}

		public boolean accept(File f)
		{
			if (f.getName().endsWith("vxWorks.Z"))
					return true;
			else
				return false;
		}

		public String getDescription()
		{
			return "Management FW (vxWorks.Z)";
		}
	}

	/**
	 * Accepts a File only when its name ends with "modem_tco.bin", matched case-sensitively. This
	 * also applies to directories.
	 */
	static class FirmwareADSLFWFileFilter extends FileFilter
	{
		private final NEFirmwareUpdate2_Screen screen;

		FirmwareADSLFWFileFilter(NEFirmwareUpdate2_Screen screen)
		{
			this.screen = screen;
		}

		public boolean accept(File f)
		{
			if (f.getName().endsWith("modem_tco.bin"))
					return true;
			else
				return false;

		}

		public String getDescription()
		{
			return "ADSL FW (modem_tco.bin)";
		}
	}

	/**
	 * Lets the user pick a file starting in the working directory, then identifies it from its
	 * first 33 bytes. Bytes 4–9 equal to "AM0032" mean network board firmware with a 6-byte
	 * version. Otherwise bytes 4–12 are checked: "MLA2031BR" means line board boot code with a
	 * 5-byte version, and "MLA2031FW" means line board firmware with a 13-byte version. Versions
	 * start at byte 20, and anything else sets all three fields to "Unknown". Cancelling the
	 * chooser changes nothing.
	 */
	void jButton2_actionPerformed(ActionEvent e)
	{
		JFileChooser chooser = new JFileChooser();
		chooser.setCurrentDirectory(new File("."));
		chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		int returnVal = chooser.showOpenDialog(this);
		if (returnVal == JFileChooser.APPROVE_OPTION)
		{
			String filePath = chooser.getSelectedFile().getPath();
			// The path is shown before the header is parsed. If the parse throws, the model, type
			// and version fields are set to "Unknown".
			jTextField2.setText(filePath);
			String name = "";
			// 33 bytes covers the longest slice read, the 13-byte version at 20..32.
			byte[] data = new byte[33];
			if (filePath == null || filePath.equals(""))
			{
				return;
			}
			else
			{
				{
					try
					{
						File file = new File(filePath);
						FileInputStream is = new FileInputStream(file);
						// A single read may return fewer bytes than asked. A result under 33 falls
						// to the "Unknown" branch, even for a larger file.
						int cc = is.read(data);
						is.close();
						// header: model id starts at byte 4, version string at byte 20
						if (cc >= 33)
						{
							name = new String(data);
							byte[] stringBytes = new byte[6];
							for (int i = 0; i < stringBytes.length; i++)
								stringBytes[i] = data[i + 4];

							// new String uses the platform default charset.
							String stringModel = new String(stringBytes);
							System.out.println(stringModel);
							if (stringModel.equals("AM0032"))
							{
								jTextField7.setText("AM0032 NE");
								jTextField6.setText("Network board firmware");
								byte[] stringValue = new byte[6];
								// Version bytes 20..25.
								for (int i = 0; i < stringValue.length; i++)
									stringValue[i] = data[i + 20];
								String stringVv = new String(stringValue);
								jTextField8.setText(stringVv);
							}
							else
							{
								byte[] stringBytes0 = new byte[9];
								for (int i = 0; i < stringBytes0.length; i++)
									stringBytes0[i] = data[i + 4];

								// Nine characters, bytes 4..12, so "MLA2031BR" and "MLA2031FW" can
								// match exactly.
								String stringModel0 = new String(stringBytes0);
								if (stringModel0.equals("MLA2031BR"))
								{
									jTextField7.setText("AM0032 NE");
									jTextField6.setText("Line board boot code");
									byte[] stringValue0 = new byte[5];
									for (int i = 0; i < stringValue0.length; i++)
										stringValue0[i] = data[i + 20];
									String stringVv = new String(stringValue0);
									jTextField8.setText(stringVv);

								}
								else
								{
									if (stringModel0.equals("MLA2031FW"))
									{
										jTextField7.setText("AM0032 NE");
										jTextField6.setText("Line board firmware");
										byte[] stringValue0 = new byte[13];
										// Version bytes 20..32, the last byte of the header
										// buffer.
										for (int i = 0; i < stringValue0.length; i++)
											stringValue0[i] = data[i + 20];
										String stringVv = new String(stringValue0);
										jTextField8.setText(stringVv);
									}

									else
									{
										jTextField6.setText("Unknown");
										jTextField7.setText("Unknown");
										jTextField8.setText("Unknown");
									}
								}
							}
						}
						else
						{
							jTextField6.setText("Unknown");
							jTextField7.setText("Unknown");
							jTextField8.setText("Unknown");
						}
					}
					catch (Exception ex)
					{
						jTextField6.setText("Unknown");
						jTextField7.setText("Unknown");
						jTextField8.setText("Unknown");
						ex.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Runs the checks in order: file name, model, type, version, then user name and password
	 * length. The first failure shows a warning and returns. When all pass, it resets the bar,
	 * schedules the upload thread, and blocks in the modal progress dialog until run() hides it.
	 */
	void jButton1_actionPerformed(ActionEvent e)
	{
		Window dlg;
		String fileName = jTextField2.getText();
		if (fileName == null || fileName.equals(""))
		{
			dlg = UIUtil.getWindow(this);
			JOptionPane.showConfirmDialog(dlg, "File name is empty, please input file name before upgrade! ", "Upgrade Firmware",
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		String modeltext = jTextField7.getText();
		// "Unknown" is the value the header parse writes for an unrecognised or unreadable file.
		if (modeltext.trim().equals("") || modeltext.trim().equals("Unknown"))
		{
			dlg = UIUtil.getWindow(this);
			JOptionPane.showConfirmDialog(dlg, "Unknown NE Model", "Upgrade Firmware", JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE, null);
			return;

		}
		else
		{
			String typetext = jTextField6.getText();
			if (typetext.trim().equals("") || typetext.trim().equals("Unknown"))
			{
				dlg = UIUtil.getWindow(this);
				JOptionPane.showConfirmDialog(dlg, "Unknown Firmware Type ", "Upgrade Firmware", JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null);
				return;
			}
			else
			{
				String  verstext = jTextField8.getText();
				if (verstext.trim().equals("") || verstext.trim().equals("Unknown"))
				{
					dlg = UIUtil.getWindow(this);
					JOptionPane.showConfirmDialog(dlg, "Unknown Firmware Version", "Upgrade Firmware", JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null);
					return;
				}
				else
				{
					// The limit is 16 characters; for example, a 17-character user name is
					// refused.
					if (jTextField1.getText().length() > 16)
					{
						JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
								"FTP User Name is too long! Its proper length must be no more than 16.", "Invalid FTP User name",
								JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
						return;
					}
					if (String.valueOf(jPasswordField1.getPassword()).length() > 16)
					{
						JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
								"FTP Password is too long! Its proper length must be no more than 16.", "Invalid FTP Password name",
								JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
						return;
					}
					// Built once. Its owner is this panel's JDialog or JFrame when there is one;
					// otherwise it has no owner.
					if (upgradeProgressDlg == null)
					{
						dlg = UIUtil.getWindow(this);
						if (dlg instanceof JDialog)
								upgradeProgressDlg = new JDialog((JDialog) dlg);
						else if (dlg instanceof JFrame)
								upgradeProgressDlg = new JDialog((JFrame) dlg);
						else
							upgradeProgressDlg = new JDialog();
						// The window's close button does nothing, so only run() hides this dialog.
						upgradeProgressDlg.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
						upgradeProgressDlg.setTitle("Firmware Upgrade");
						upgradeProgressDlg.setContentPane(jPanel9);
						upgradeProgressDlg.setModal(true);
						upgradeProgressDlg.pack();
						// The fixed size replaces the packed size.
						upgradeProgressDlg.setSize(400, 250);
					}

					UIUtil.centerWindow(upgradeProgressDlg);

					jLabel8.setText("Upgrading...");
					// Reset on every Upgrade, so a second upgrade starts from 0 rather than from
					// the last run's final value.
					jProgressBar1.setMinimum(0);
					jProgressBar1.setValue(0);
					jProgressBar1.setMaximum(70);
					// The worker is started from the modal dialog's event loop, so it cannot hide
					// the dialog before it is shown; setVisible blocks this thread until then.
					final Thread newThread = new Thread(this);
					javax.swing.SwingUtilities.invokeLater(new Runnable() {
						public void run() { newThread.start(); }
					});
					upgradeProgressDlg.setVisible(true);
				}
			}
		}
	}

	/**
	 * Opens a new modal dialog on each click, holding the shared jPanel10, and shows the current
	 * boot partition text beside the combo. The loop stops only at a JDialog or JFrame, so one of
	 * the two branches always creates dlg.
	 */
	void jButton4_actionPerformed(ActionEvent e)
	{
		Container c;
		JDialog dlg = null;
		c = this.getParent();
		while (!(c instanceof JDialog) && !(c instanceof JFrame))
			c = c.getParent();
		if (c instanceof JDialog)
				dlg = new JDialog((JDialog) c);
		else if (c instanceof JFrame)
				dlg = new JDialog((JFrame) c);
		dlg.setTitle("xDSL Port Setting");
		dlg.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		dlg.setModal(true);
		// pack runs before any content is added; the fixed 300x300 size then sets the window size.
		dlg.pack();
		dlg.setSize(300, 300);
		dlg.getContentPane().removeAll();
		// Adding jPanel10 to this dialog takes it out of any earlier Change dialog, because a
		// Swing component has only one parent.
		dlg.getContentPane().add(jPanel10);
		UIUtil.centerWindow(dlg);
		jTextField5.setText(jTextField3.getText());
		dlg.setVisible(true);
	}

	/**
	 * Hides the Change dialog without writing anything, so the device keeps its current setting.
	 */
	void jButton6_actionPerformed(ActionEvent e)
	{
		Container c = jPanel10.getParent();
		while (!(c instanceof JDialog) && !(c instanceof JFrame))
			c = c.getParent();
		c.setVisible(false);
	}

	/**
	 * Writes the chosen next boot partition: "opCodeB:" at index 1 is sent as SnmpInt 2. The
	 * write's outcome arrives later in setResult, which restores the cursor; here the cursor is
	 * restored only if the call throws.
	 */
	void jButton5_actionPerformed(ActionEvent e)
	{
		try
		{
			this.setBusyCursor();
			String oids[] = { ".1.3.6.1.4.1.3646.1300.100.1.16.2.1.0" };
			SnmpVar vars[] = new SnmpVar[1];
			vars[0] = new SnmpInt((jComboBox3.getSelectedIndex()) + 1);
			miniDslamUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE, "BootPartitionConfiguration");
		}
		catch (Exception ex)
		{
			this.setNormalCursor();
			ex.printStackTrace();
		}
	}

	/**
	 * Releasing Enter on an enabled button acts as a mouse click. The same pattern repeats for
	 * each button below.
	 */
	void jButton1_keyReleased(KeyEvent e)
	{
		if (e.getKeyCode() == KeyEvent.VK_ENTER && jButton1.isEnabled())
		{
			jButton1.doClick();
		}
	}

	void jButton2_keyReleased(KeyEvent e)
	{
		if (e.getKeyCode() == KeyEvent.VK_ENTER && jButton2.isEnabled())
		{
			jButton2.doClick();
		}
	}

	void jButton4_keyReleased(KeyEvent e)
	{
		if (e.getKeyCode() == KeyEvent.VK_ENTER && jButton4.isEnabled())
		{
			jButton4.doClick();
		}
	}

	void jButton5_keyReleased(KeyEvent e)
	{
		if (e.getKeyCode() == KeyEvent.VK_ENTER && jButton5.isEnabled())
		{
			jButton5.doClick();
		}
	}

	void jButton6_keyReleased(KeyEvent e)
	{
		if (e.getKeyCode() == KeyEvent.VK_ENTER && jButton6.isEnabled())
		{
			jButton6.doClick();
		}
	}
}
