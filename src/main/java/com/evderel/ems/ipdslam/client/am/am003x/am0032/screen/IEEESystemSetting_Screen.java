/*
 * Swing panel that reads six SNMP values from a device: 802.1x administrative state,
 * re-authentication state and period, and RADIUS server address, port and shared secret. It shows
 * them in radio buttons, spinners and text fields, and writes them back. After setProperties,
 * customInit hands the parameter object to the SNMP helper and starts a background query whose run
 * method fills the widgets. Submit validates, asks for confirmation and sets all six values at
 * once; the outcome reaches setResult through the listener registered in jbInit, and success
 * triggers a new query. All three buttons are disabled while a query or set is pending.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.util.NameCheck;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

public class IEEESystemSetting_Screen
        extends JPanel
        implements CustomInterface, Runnable, ConfigResultListener
{
	// ////////////
	// Variables //
	// ////////////
	private ParameterObject po = new ParameterObject();
	/**
	 * Passed to the SNMP helper in jbInit and to CommitDialog; stays null when the no-argument
	 * constructor is used.
	 */
	private Applet applet = null;
	/**
	 * Created at the end of jbInit, so it exists before customInit, configure or destroy use it;
	 * destroy releases its resources.
	 */
	private SNMPUtil miniDslamUtil = null;
	private Thread queryThread = null;
	/**
	 * Raised by stopQueryThread and checked by run once the query returns, so a stopped thread
	 * leaves the widgets alone.
	 */
	private boolean isThreadStop = false;
	/**
	 * Order is shared by run, which reads the answer by index 0 to 5, and configure, which builds
	 * its value array in the same order; changing one list without the other writes values to the
	 * wrong objects.
	 */
	private String[] queryOIDList = {".1.3.6.1.4.1.3646.1300.100.18.1.1.1.0",//Admin State
	                                         ".1.3.6.1.4.1.3646.1300.100.18.1.1.2.0",//Re-Auth
	                                         ".1.3.6.1.4.1.3646.1300.100.18.1.1.3.0",//Auth Period
	                                         ".1.3.6.1.4.1.3646.1300.100.18.2.1.0",//RADIUS IP
	                                         ".1.3.6.1.4.1.3646.1300.100.18.2.2.0",//Auth Port
	                                         ".1.3.6.1.4.1.3646.1300.100.18.2.3.0"};//Secret
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JButton submitBtn = new JButton();
	JButton refreshBtn = new JButton();
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
	Border border2 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
	Border border3 = new TitledBorder(border2, "IGMP Snooping / Proxy Setting");
	JRadioButton jRadioButton1 = new JRadioButton();
	JRadioButton jRadioButton2 = new JRadioButton();
	ButtonGroup buttonGroup1 = new ButtonGroup();
	JPanel jPanel3 = new JPanel();
	Border border4 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
	Border border5 = new TitledBorder(border4, "IGMP Snooping Setting");
	Border border6 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
	Border border7 = new TitledBorder(border6, "IGMP Proxy Parameter");
	JLabel jLabel1 = new JLabel();
	/**
	 * Holds the RADIUS authentication port: filled from answer index 4 and sent back as an
	 * SnmpInt.
	 */
	NumberJSpinner jSpinner1 = new NumberJSpinner(1, 1, 65535, 1, "Aging Time");
	JButton commitBtn = new JButton();
	JLabel jLabel5 = new JLabel();
	JLabel jLabel6 = new JLabel();
	/**
	 * Holds the RADIUS server address: filled from answer index 3; configure rejects an address
	 * whose last octet is "0".
	 */
	CustomIPAddressField ipAddressField = new CustomIPAddressField();
	/**
	 * Holds the re-authentication period: filled from answer index 2 and sent back as an
	 * SnmpGauge.
	 */
	NumberJSpinner jSpinner2 = new NumberJSpinner(60, 60, 65535, 1, "RE AuthPeriod");
	JPanel jPanel5 = new JPanel();
	Border border8 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
	Border border9 = new TitledBorder(border8, "IGMP Setting");
	Border border10 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
	FlowLayout flowLayout1 = new FlowLayout();
	GridLayout gridLayout1 = new GridLayout();
	Border border11 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
	Border border12 = new TitledBorder(border11, "IGMP Proxy Setting");
	JLabel jLabel8 = new JLabel();
	JLabel jLabel9 = new JLabel();
	/**
	 * Re-authentication Enable and Disable; buttonGroup2 makes them exclusive, and they map to
	 * values 1 and 2.
	 */
	JRadioButton jRadioButton4 = new JRadioButton();
	JRadioButton jRadioButton5 = new JRadioButton();
	ButtonGroup buttonGroup2 = new ButtonGroup();
	ButtonGroup buttonGroup3 = new ButtonGroup();
	Border border13 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
	Border border14 = new TitledBorder(border13, "IEEE802.1x Setting");
	Border border15 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
	Border border16 = new TitledBorder(border15, "RADIUS Serve Setting");
	Border border17 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(158, 158, 158));
	Border border18 = new TitledBorder(border17, "RADIUS Serve Setting");
	Border border19 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(158, 158, 158));
	Border border20 = new TitledBorder(border19, "IEEE802.1x Setting");
	Border border21 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(158, 158, 158));
	Border border22 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(158, 158, 158));
	Border border23 = BorderFactory.createEmptyBorder();
	Border border24 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(158, 158, 158));
	JLabel jLabel2 = new JLabel();
	Border border25 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(158, 158, 158));
	Border border26 = new TitledBorder(border25, "IEEE802.1x Setting");
	Border border27 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(158, 158, 158));
	Border border28 = new TitledBorder(border27, "RADIUS Serve Setting");
	Border border29 = BorderFactory.createEtchedBorder(Color.white, new Color(158, 158, 158));
	Border border30 = new TitledBorder(border29, "RADIUS Server Setting");
	/**
	 * Holds the shared secret: filled from answer index 5 and checked by NameCheck before a set.
	 */
	JTextField jTextField1 = new JTextField();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	GridBagLayout gridBagLayout2 = new GridBagLayout();

	// /////////////
	// Constructor//
	// /////////////

	/**
	 * Creates a new instance of IEEESystemSetting_Screen
	 */
	public IEEESystemSetting_Screen()
	{
		// An exception thrown by jbInit is only printed, so the panel can end up partly built and
		// without an SNMP helper.
		try
		{
			jbInit();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public IEEESystemSetting_Screen(Applet applet)
	{
		// Stored before jbInit runs, because jbInit hands the applet to the SNMPUtil constructor.
		this.applet = applet;
		try
		{
			jbInit();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	// ///////////////////
	// main for TEST //
	// ///////////////////

	public static void main(String[] args)
	{
		// Stand-alone harness: builds the panel in a frame, then calls SNMPUtil.initForTest with
		// it after the frame is shown.
		JFrame frame = new JFrame();
		frame.setTitle("System Setting Test");
		frame.setSize(600, 480);
		IEEESystemSetting_Screen panel = new IEEESystemSetting_Screen();
		frame.getContentPane().add(panel);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.pack();
		frame.setVisible(true);
		SNMPUtil.initForTest(panel);
	}

	// //////////////////
	// UI Componnents //
	// //////////////////

	private void jbInit() throws Exception
	{
		setLayout(borderLayout1);
		submitBtn.setToolTipText("");
		submitBtn.setText("Submit");
		// Each key adapter forwards to a keyReleased handler below that lets Enter press the
		// focused button.
		submitBtn.addKeyListener(new IEEESystemSetting_Screen_submitBtn_keyAdapter(this));
		submitBtn.addActionListener(new IEEESystemSetting_Screen_submitBtn_actionAdapter(this));
		refreshBtn.setText("Refresh");
		refreshBtn.addKeyListener(new IEEESystemSetting_Screen_refreshBtn_keyAdapter(this));
		refreshBtn.addActionListener(new IEEESystemSetting_Screen_refreshBtn_actionAdapter(this));
		jPanel2.setBorder(border1);
		jPanel1.setBorder(border1);
		jPanel1.setLayout(gridLayout1);
		jRadioButton1.setText("Enable");
		jRadioButton2.setText("Disable");
		jPanel3.setLayout(gridBagLayout2);
		jLabel1.setBorder(border23);
		jLabel1.setMaximumSize(new Dimension(172, 18));
		jLabel1.setMinimumSize(new Dimension(172, 18));
		jLabel1.setPreferredSize(new Dimension(172, 18));
		jLabel1.setText("IP Adress:");
		jSpinner1.setMinimumSize(new Dimension(31, 22));
		jSpinner1.setPreferredSize(new Dimension(31, 22));
		commitBtn.setText("Commit");
		commitBtn.addKeyListener(new IEEESystemSetting_Screen_commitBtn_keyAdapter(this));
		commitBtn.addActionListener(new IEEESystemSetting_Screen_commitBtn_actionAdapter(this));
		jLabel5.setText("Shared Secret:");
		jLabel6.setText("Authentication Port:");
		jPanel5.setLayout(gridBagLayout1);
		// Two rows stack jPanel5 (802.1x settings) above jPanel3 (RADIUS settings) inside jPanel1.
		gridLayout1.setRows(2);
		jLabel8.setText("Administrative State:");
		jLabel9.setText("Re-Authentication:");
		jRadioButton4.setText("Enable");
		jRadioButton5.setText("Disable");
		jPanel5.setBorder(border26);
		jPanel3.setBorder(border30);
		jLabel2.setText("Period:");
		add(jPanel1, BorderLayout.CENTER);
		add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(refreshBtn, null);
		jPanel2.add(submitBtn, null);
		jPanel2.add(commitBtn, null);
		buttonGroup1.add(jRadioButton1);
		buttonGroup1.add(jRadioButton2);
		jPanel1.add(jPanel5, null);
		buttonGroup2.add(jRadioButton4);
		buttonGroup2.add(jRadioButton5);
		jPanel1.add(jPanel3, null);
		// In jPanel5, column 0 holds the labels, column 1 the Enable buttons and column 2 the
		// Disable buttons; each radio button spans two rows, and the insets offset them
		// vertically.
		jPanel5.add(jRadioButton2, new GridBagConstraints(2, 0, 1, 2, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(6, 48, 49, 24), 2, 0));
		jPanel5.add(jRadioButton5, new GridBagConstraints(2, 1, 1, 2, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(32, 48, 72, 24), 2, 0));
		jPanel3.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(12, 35, 0, 18), -85, 0));
		jPanel3.add(jLabel6, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(28, 35, 0, 0), 0, 0));
		jPanel3.add(jLabel5, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(32, 35, 26, 24), 0, 0));
		jPanel5.add(jLabel9, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(36, 15, 0, 11), 0, 0));
		jPanel5.add(jLabel8, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(6, 15, 0, 0), 0, 0));
		jPanel5.add(jLabel2, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(35, 15, 24, 72), 0, 0));
		jPanel5.add(jRadioButton1, new GridBagConstraints(1, 0, 1, 2, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(6, 40, 49, 0), 14, 0));
		jPanel5.add(jRadioButton4, new GridBagConstraints(1, 1, 1, 2, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(32, 40, 72, 0), 14, 0));
		jPanel5.add(jSpinner2, new GridBagConstraints(1, 2, 2, 1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(34, 40, 24, 25), 108, 0));
		jPanel3.add(ipAddressField, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(12, 60, 0, 40), -71, -26));
		jPanel3.add(jSpinner1, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(26, 60, 0, 40), 108, 0));
		jPanel3.add(jTextField1, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(30, 60, 26, 40), 108, 0));
		// Runs after every component has been added, so that the font reaches all of them.
		UIUtil.setAllComponentFont(this);
		// 1. new the SNMPUtil object.
		// 2. set Debug.
		miniDslamUtil = new SNMPUtil(applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);
		// Routes the results of setValues calls made in configure to setResult.
		miniDslamUtil.setConfigResultListener(this);
	}

	// ///////////
	// Methods //
	// ///////////

	public void setBusyCursor()
	{
		setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor()
	{
		setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * Switches Refresh, Submit and Commit together, so no new query, set or commit can start while
	 * one is pending.
	 */
	public void setBtnState(boolean b)
	{
		refreshBtn.setEnabled(b);
		submitBtn.setEnabled(b);
		commitBtn.setEnabled(b);
	}

	/**
	 * Has no body, so during a query the widgets keep showing their previous values.
	 */
	public void clearScreen()
	{
	}

	/**
	 * Must run before customInit, because customInit passes this parameter object to the SNMP
	 * helper.
	 */
	public void setProperties(Properties properties)
	{
		po.setParameters(properties);
	}

	/**
	 * Entry point after setProperties: it links the parameter object to the SNMP helper and starts
	 * the first query.
	 */
	public void customInit(Applet applet)
	{
		miniDslamUtil.setParameterObject(po);
		startQueryThread();
	}

	/**
	 * Removes listeners, raises the stop flag so a running query leaves the widgets alone, and
	 * releases the SNMP helper.
	 */
	public void destroy()
	{
		RemoveListener.removeAllListener(this);
		stopQueryThread();
		miniDslamUtil.releaseResources();
	}

	// //////////////////////////
	// Query thread operation //
	// //////////////////////////
	public void startQueryThread()
	{
		// Clears the stop flag before creating a new thread, because a Thread object cannot be
		// started twice.
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}

	public void stopQueryThread()
	{
		// The flag is set before interrupting, because run checks it after queryValues returns
		// whether or not the interrupt cut the query short.
		isThreadStop = true;
		if (queryThread != null)
		{
			queryThread.interrupt();
		}
		queryThread = null;
	}

	public void run()
	{
		// Shows a busy cursor and locks all three buttons until the query finishes.
		setBusyCursor();
		setBtnState(false);
		clearScreen();
		try
		{
			// Run with QUERY_TYPE_MULTI, the query returns one SnmpVar per OID in queryOIDList, in
			// the same order, as the cast and the indexing below expect.
			Object obj = miniDslamUtil.queryValues(queryOIDList, SNMPUtil.QUERY_TYPE_MULTI);
			/* Error process */
			if (isThreadStop)
			{
				// Returns before updating any widget once stopQueryThread or destroy has run.
				return;
			}
			// A null or SnmpNull answer means failure; a timeout gets a fixed message, and any
			// other failure shows the helper's last error text.
			if (obj == null || obj instanceof SnmpNull)
			{
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
				{
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
				}
				else
				{
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
				}
				// Only Refresh comes back on, so Submit and Commit stay disabled until a query
				// succeeds.
				refreshBtn.setEnabled(true);
				setNormalCursor();
				return;
			}
			SnmpVar[] data = (SnmpVar[])obj;
			// Value 1 selects Enable and any other value selects Disable; for example, 2, the
			// value configure writes for Disable, selects jRadioButton2.
			if (((SnmpInt)data[0]).intValue() == 1)
			{
				jRadioButton1.setSelected(true);
			}
			else
			{
				jRadioButton2.setSelected(true);
			}
			if (((SnmpInt)data[1]).intValue() == 1)
			{
				jRadioButton4.setSelected(true);
			}
			else
			{
				jRadioButton5.setSelected(true);
			}

			// Parses the period from its text, for example "3600" becomes 3600; text that is not a
			// number throws, and the catch below leaves the remaining fields as they were.
			int timerValue = new Integer(data[2].toString()).intValue();
			jSpinner2.getModel().setValue(new Integer(timerValue));

			// Displays SnmpIpAddress address as IP address format on string
			// field.
			ipAddressField.setText(data[3].toString());

			int port = ((SnmpInt)data[4]).intValue();
			jSpinner1.getModel().setValue(new Integer(port));
			jTextField1.setText(data[5].toString());
		}
		catch (Exception e)
		{
			// Also catches a ClassCastException when the device returns an unexpected type; the
			// buttons and cursor are still restored below.
			e.printStackTrace();
		}

		// Reached after a successful fill or a caught exception, but not after the early returns
		// above.
		setBtnState(true);
		setNormalCursor();
	}

	/**
	 * Validates the inputs, confirms with the user, then sends all six values in one set; success
	 * or failure is handled later in setResult, or in the catch below if setValues throws.
	 */
	public void configure()
	{
		// Check user input data.
		String IPAddr = ipAddressField.getText().substring((ipAddressField.getText()).lastIndexOf(".") + 1, ipAddressField.getText().length());
		if (IPAddr.equals("0"))
		{
			JOptionPane.showConfirmDialog(UIUtil.getWindow(this), "Invalid IP address!", "System Setting", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
					null);
			return;
		}
		if (NameCheck.isInvalidName(jTextField1.getText()))
		{
			JOptionPane.showConfirmDialog(UIUtil.getWindow(this), "Invalid Shared Secret!", "System Setting", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
					null);
			return;
		}
		// Any answer other than Yes, including closing the dialog, returns before the buttons are
		// locked.
		int r = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to submit the data?", "Submit", JOptionPane.YES_NO_OPTION,
				JOptionPane.QUESTION_MESSAGE, null);
		if (r != JOptionPane.YES_OPTION)
		{
			return;
		}
		setBusyCursor();
		setBtnState(false);
		// Enable maps to 1 and Disable to 2, the values run reads back.
		int adminEnable = 0;
		if (jRadioButton1.isSelected())
			adminEnable = 1;
		else
			adminEnable = 2;
			// Re-authentication uses the same mapping: Enable is 1 and Disable is 2.
			int reauthEnable = 0;
			if (jRadioButton4.isSelected())
				reauthEnable = 1;
			else
				reauthEnable = 2;

				// The spinner values are cast to Integer and unboxed before they are wrapped in
				// SNMP types.
				int vaule = (Integer)jSpinner2.getModel().getValue();
				String ip = ipAddressField.getText();
				int port = (Integer)jSpinner1.getModel().getValue();
				String secretstr = jTextField1.getText();
				// The element order and SNMP types must match queryOIDList; SnmpIpAddress is built
				// from the dotted text in the field.
				SnmpVar[] vb = {new SnmpInt(adminEnable), new SnmpInt(reauthEnable), new SnmpGauge(vaule),
						new SnmpIpAddress(ip), new SnmpInt(port), new SnmpString(secretstr)};
				try
				{
					// When this call succeeds, the buttons stay locked here; setResult unlocks
					// them when the result arrives.
					miniDslamUtil.setValues(queryOIDList, vb, SNMPUtil.SET_MULTIPLE_VALUE, "SystemSetting");
				}
				catch (Exception e)
				{
					// A thrown exception means no result will reach setResult, so buttons and
					// cursor are restored here before the error is shown.
					e.printStackTrace();
					setBtnState(true);
					setNormalCursor();
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", e.toString(), JOptionPane.ERROR_MESSAGE);
				}
	}

	// Implement ConfigResultListener's method
	public void setResult(ConfigResultEvent event)
	{
		// Unlocks the buttons first; on success startQueryThread locks them again while the values
		// are read back.
		setBtnState(true);
		Vector msgVec = SNMPUtil.getConfigResult(event);
		if (!SNMPUtil.isConfigSuccess(msgVec))
		{
			if (SNMPUtil.isTimeOut(msgVec))
			{
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
				// After a timeout only Submit is disabled; Refresh and Commit stay usable, and the
				// next successful query re-enables Submit through setBtnState.
				submitBtn.setEnabled(false);
			}
			else
			{
				SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), msgVec);
			}
			setNormalCursor();
		}
		else
		{
			// Reloads the values from the device so the screen shows what was actually set; the
			// new query also restores the normal cursor.
			startQueryThread();
		}
	}

	public void refreshBtn_actionPerformed(ActionEvent e)
	{
		startQueryThread();
	}

	public void submitBtn_actionPerformed(ActionEvent e)
	{
		// call configure
		configure();
	}

	public void commitBtn_actionPerformed(ActionEvent e)
	{
		// Uses the same parameter object as the queries, runs commit and then destroys the dialog,
		// all in sequence on the calling thread.
		CommitDialog commitDialog = new CommitDialog(UIUtil.getFrame(this), applet);
		commitDialog.setParameterObject(po);
		commitDialog.commit();
		commitDialog.destroy();
	}

	/**
	 * Enter triggers doClick only while the button is enabled, so the keyboard cannot start an
	 * action that the disabled state blocks.
	 */
	void refreshBtn_keyReleased(KeyEvent e)
	{
		if (e.getKeyCode() == KeyEvent.VK_ENTER)
		{
			if (refreshBtn.isEnabled())
			{
				refreshBtn.doClick();
			}
		}
	}

	void submitBtn_keyReleased(KeyEvent e)
	{
		if (e.getKeyCode() == KeyEvent.VK_ENTER)
		{
			if (submitBtn.isEnabled())
			{
				submitBtn.doClick();
			}
		}
	}

	void commitBtn_keyReleased(KeyEvent e)
	{
		if (e.getKeyCode() == KeyEvent.VK_ENTER)
		{
			if (commitBtn.isEnabled())
			{
				commitBtn.doClick();
			}
		}
	}
}
