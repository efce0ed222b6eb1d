/*
 * Builds a Swing panel that reads and writes a device's bridge settings over SNMP: three aging
 * times, the flood, broadcast and multicast switches, drop-if-full and the full-bridging mode.
 * init lays out the widgets, fills the combo boxes and creates the SNMPUtil and the Query worker.
 * The Query thread clears the form and calls refreshBridgeValue, which reads eleven objects into
 * the fields and into oldValue. Submit runs CfgBridgeValue, which validates the text fields, skips
 * the write when nothing differs from oldValue and otherwise sets nine objects. A successful
 * config result starts another read, so oldValue tracks the device; Commit hands the shared
 * ParameterObject to a CommitDialog.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.MibParams;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * The panel is its own listener for config results from SNMPUtil, changes from its ParameterObject
 * and property changes. Submit and Commit stay disabled until a read succeeds, and propertyChange
 * can disable them again.
 */
public class BridgeInfoCfg extends JPanel implements CustomInterface, ConfigResultListener, ParameterChangeListener,
		PropertyChangeListener {
	// <VariablesDeclaration
	private boolean initialized = false;
	/**
	 * Source of parameters and of the SNMPUtil context; it stays null with the no-argument
	 * constructor, and getParameter then falls back to Utility.
	 */
	private Applet applet = null;
	/**
	 * Set by start and cleared by stop, each of which returns early when the flag already has the
	 * requested value.
	 */
	private boolean running = false;

	/**
	 * Root of the layout: JPanel1 at the north holds the attribute grid, JPanel2 in the centre
	 * holds the full-bridging choice, and JPanel3 at the south holds the buttons.
	 */
	JPanel Top = null;
	JPanel JPanel3 = null;
	JButton RefreshBtn = null;
	JButton CommitBtn = null;
	/**
	 * Shown as Submit; it sends changed values through CfgBridgeValue and is a separate action
	 * from Commit.
	 */
	JButton ConfigureBtn = null;
	JPanel JPanel2 = null;
	JLabel JLabel13 = null;
	/**
	 * Three choices; the value written for the last OID of the write list is the selected index
	 * plus one.
	 */
	JComboBox fullBridgingOfBridgeCB = null;
	JPanel JPanel1 = null;
	JLabel JLabel1 = null;
	JLabel JLabel2 = null;
	JLabel JLabel3 = null;
	JLabel JLabel4 = null;
	JLabel JLabel5 = null;
	JLabel JLabel6 = null;
	JLabel JLabel7 = null;
	JLabel JLabel8 = null;
	JLabel JLabel9 = null;
	JLabel JLabel10 = null;
	JLabel JLabel11 = null;
	JLabel JLabel12 = null;
	/**
	 * The three aging-time fields accept only digits while typing and are clamped to 10..1000000
	 * when they lose focus.
	 */
	JTextField agingTimeTF = null;
	JTextField slaveAgingTimeTF = null;
	JTextField netAgingTimeTF = null;
	/**
	 * Read-only display of the value at index 7 of the read; it has no oldValue slot and is not
	 * written back.
	 */
	JTextField fullBridgingStatusTF = null;
	/**
	 * Read-only display of the value at index 9 of the read; it is also not written back.
	 */
	JTextField residenttialTF = null;
	/**
	 * Each of the five Enable/Disable boxes is written as selected index plus one, so Enable sends
	 * 1 and Disable sends 2.
	 */
	JComboBox floodSupportCB = null;
	JComboBox bcastSupportCB = null;
	JComboBox mcastSupportCB = null;
	JComboBox mcastDropCB = null;
	JComboBox dropIfFullCB = null;
	// VariablesDeclaration>
	GridBagConstraints cons = new GridBagConstraints();
	/**
	 * Replaced before each add in setUpGUI. GridBagLayout copies the constraints when a component
	 * is added, so reassigning this and cons does not move components already placed.
	 */
	Insets inset;
	// values last read from the device, compared before sending a change
	String oldValue[] = new String[9];

	// <ParameterVars
	private ParameterObject po = null;

	/**
	 * Recreated on every commit call.
	 */
	private CommitDialog commitDialog = null;
	/**
	 * Created in setupDefaultValue. Every refresh path goes through it, so it must exist before
	 * any button handler or customInit runs.
	 */
	private Query query = null;
	/**
	 * Created in setupDefaultValue with the applet reference, so the applet has to be assigned
	 * before init runs.
	 */
	private SNMPUtil snmpUtil = null;

	private boolean registered = false;
	// ParameterVars>
	private boolean debug = false;

	/**
	 * Only clears the running flag; a Query thread that is reading is not affected.
	 */
	public void stop() {
		if (!running) {
			return;
		}
		running = false;
	}

	public void start() {
		if (running) {
			return;
		}
		running = true;
	}

	/**
	 * Runs once; later calls return at the guard. The steps run in a fixed order. initVariables
	 * creates the widgets and the ParameterObject, setUpGUI places them, setUpProperties fills the
	 * combos and creates snmpUtil and query, and setUpConnections wires the buttons to handlers
	 * that need query. An exception logs and skips the remaining steps, yet initialized is still
	 * set.
	 */
	public void init() {
		if (initialized) {
			return;
		}
		// <GUIINIT
		setPreferredSize(new Dimension(800, 500));
		setSize(getPreferredSize());
		Container panel = this;
		panel.setLayout(new BorderLayout());
		try {
			initVariables();
			setUpGUI(panel);
			setUpProperties();
			setUpConnections();
		} catch (Exception ex) {
			showStatus("Error in init method", ex);
		}
		// GUIINIT>
		initialized = true;
	}

	// <CWS> This method overrides base component method to get parameter value.
	public String getParameter(String key) {
		// Lookup order is the ParameterObject first, then the applet when one was given, otherwise
		// Utility. The defaults below apply only when the chosen source returns null. For example,
		// PORT with no setting gives 161, the usual SNMP agent port, and any key not listed gives
		// null.
		if (po != null && po.getParameter(key) != null) {
			return (String) po.getParameter(key);
		}
		Object component = null;
		String str = null;
		if (applet != null) {
			str = applet.getParameter(key);
		} else {
			str = (String) Utility.getParameter(key);
		}
		if (str == null) {
			if (key.equals("HOST")) {
				str = "localhost";
			}
			if (key.equals("MS_HOST")) {
				str = "localhost";
			}
			if (key.equals("MS_MODE")) {
				str = "3";
			}
			if (key.equals("PORT")) {
				str = "161";
			}
			if (key.equals("MS_PORT")) {
				str = "9001";
			}
			if (key.equals("CLIENT_CLASS_NAME")) {
				str = "com.adventnet.management.transport.TcpClientTransportImpl";
			}
			if (key.equals("CLIENT_SERVER")) {
				str = "TCP";
			}
			if (key.equals("URLPREFIX")) {
				str = "./projects/MiniDslamChassis/xml";
			}
		}
		return str;
	}

	// </CWS>
	public void setUpProperties() {

		// <CWS>
		setupDefaultValue();
		// <PROPERTIES>
		try {
			// Each bean is styled in its own try block, so a failure is logged with that bean's
			// name and the rest of the styling still runs.
			JPanel3.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.RAISED), "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.PLAIN, 12), new Color(-10066279)));
		} catch (Exception ex) {
			showStatus("Exception while setting properties for bean " + JPanel3, ex);
		}
		try {
			RefreshBtn.setFont(new Font("SansSerif", Font.PLAIN, 12));
			RefreshBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
			RefreshBtn.setText(" Refresh ");
		} catch (Exception ex) {
			showStatus("Exception while setting properties for bean " + RefreshBtn, ex);
		}
		try {
			CommitBtn.setFont(new Font("SansSerif", Font.PLAIN, 12));
			CommitBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
			CommitBtn.setText(" Commit ");
		} catch (Exception ex) {
			showStatus("Exception while setting properties for bean " + CommitBtn, ex);
		}
		try {
			ConfigureBtn.setFont(new Font("SansSerif", Font.PLAIN, 12));
			ConfigureBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
			ConfigureBtn.setText(" Submit ");
		} catch (Exception ex) {
			showStatus("Exception while setting properties for bean " + ConfigureBtn, ex);
		}
		try {
			JPanel2.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.RAISED), "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.PLAIN, 12), new Color(-10066279)));
		} catch (Exception ex) {
			showStatus("Exception while setting properties for bean " + JPanel2, ex);
		}
		try {
			JLabel13.setHorizontalAlignment(SwingConstants.LEFT);
			JLabel13.setFont(new Font("SansSerif", Font.PLAIN, 12));
			JLabel13.setForeground(new Color(-16777216));
			JLabel13.setHorizontalTextPosition(SwingConstants.RIGHT);
			JLabel13.setText("Status of full bridging on the bridge:                                                                        ");
			JLabel13.setToolTipText("This option will work after \"commit and reboot\" action.");
		} catch (Exception ex) {
			showStatus("Exception while setting properties for bean " + JLabel13, ex);
		}
		try {
			fullBridgingOfBridgeCB.setFont(new Font("SansSerif", Font.PLAIN, 12));
			fullBridgingOfBridgeCB.setMinimumSize(new Dimension(80, 27));
			fullBridgingOfBridgeCB.setPreferredSize(new Dimension(80, 27));
			fullBridgingOfBridgeCB.setToolTipText("This option will work after \"commit and reboot\" action.");
		} catch (Exception ex) {
			showStatus("Exception while setting properties for bean " + fullBridgingOfBridgeCB, ex);
		}
		try {
			JPanel1.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.RAISED), "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.PLAIN, 12), new Color(-10066279)));
		} catch (Exception ex) {
			showStatus("Exception while setting properties for bean " + JPanel1, ex);
		}
		try {
			JLabel1.setHorizontalAlignment(SwingConstants.LEFT);
			JLabel1.setFont(new Font("SansSerif", Font.PLAIN, 12));
			JLabel1.setForeground(new Color(-16777216));
			JLabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
			// The ranges in these three label texts match the bounds used by FocusLost and
			// islegalInt, so they have to change together.
			JLabel1.setText("Aging Time (10..1000000 seconds): ");
		} catch (Exception ex) {
			showStatus("Exception while setting properties for bean " + JLabel1, ex);
		}
		try {
			JLabel2.setHorizontalAlignment(SwingConstants.LEFT);
			JLabel2.setFont(new Font("SansSerif", Font.PLAIN, 12));
			JLabel2.setForeground(new Color(-16777216));
			JLabel2.setHorizontalTextPosition(SwingConstants.RIGHT);
			JLabel2.setText("Slave Aging Time (10..1000000 seconds): ");
		} catch (Exception ex) {
			showStatus("Exception while setting properties for bean " + JLabel2, ex);
		}
		try {
			JLabel3.setHorizontalAlignment(SwingConstants.LEFT);
			JLabel3.setFont(new Font("SansSerif", Font.PLAIN, 12));
			JLabel3.setForeground(new Color(-16777216));
			JLabel3.setHorizontalTextPosition(SwingConstants.RIGHT);
			JLabel3.setText("Net Aging Time (10..1000000 seconds): ");
		} catch (Exception ex) {
			showStatus("Exception while setting properties for bean " + JLabel3, ex);
		}
		try {
			JLabel4.setHorizontalAlignment(SwingConstants.LEFT);
			JLabel4.setFont(new Font("SansSerif", Font.PLAIN, 12));
			JLabel4.setForeground(new Color(-16777216));
			JLabel4.setHorizontalTextPosition(SwingConstants.RIGHT);
			JLabel4.setText("Full Bridging Status: ");
		} catch (Exception ex) {
			showStatus("Exception while setting properties for bean " + JLabel4, ex);
		}
		try {
			JLabel5.setHorizontalAlignment(SwingConstants.LEFT);
			JLabel5.setFont(new Font("SansSerif", Font.PLAIN, 12));
			JLabel5.setForeground(new Color(-16777216));
			JLabel5.setHorizontalTextPosition(SwingConstants.RIGHT);
			JLabel5.setText("Throttling Rate (0..65535): ");
		} catch (Exception ex) {
			showStatus("Exception while setting properties for bean " + JLabel5, ex);
		}
		try {
			JLabel6.setHorizontalAlignment(SwingConstants.LEFT);
			JLabel6.setFont(new Font("SansSerif", Font.PLAIN, 12));
			JLabel6.setForeground(new Color(-16777216));
			JLabel6.setHorizontalTextPosition(SwingConstants.RIGHT);
			JLabel6.setText("Polling Frequence (100..1000 milliseconds): ");
		} catch (Exception ex) {
			showStatus("Exception while setting properties for bean " + JLabel6, ex);
		}
		try {
			JLabel7.setHorizontalAlignment(SwingConstants.LEFT);
			JLabel7.setFont(new Font("SansSerif", Font.PLAIN, 12));
			JLabel7.setForeground(new Color(-16777216));
			JLabel7.setHorizontalTextPosition(SwingConstants.RIGHT);
			JLabel7.setText("Flood Support: ");
		} catch (Exception ex) {
			showStatus("Exception while setting properties for bean " + JLabel7, ex);
		}
		try {
			JLabel8.setHorizontalAlignment(SwingConstants.LEFT);
			JLabel8.setFont(new Font("SansSerif", Font.PLAIN, 12));
			JLabel8.setForeground(new Color(-16777216));
			JLabel8.setHorizontalTextPosition(SwingConstants.RIGHT);
			JLabel8.setText("Broadcast Support: ");
		} catch (Exception ex) {
			showStatus("Exception while setting properties for bean " + JLabel8, ex);
		}
		try {
			JLabel9.setHorizontalAlignment(SwingConstants.LEFT);
			JLabel9.setFont(new Font("SansSerif", Font.PLAIN, 12));
			JLabel9.setForeground(new Color(-16777216));
			JLabel9.setHorizontalTextPosition(SwingConstants.RIGHT);
			JLabel9.setText("Multicast Support: ");
		} catch (Exception ex) {
			showStatus("Exception while setting properties for bean " + JLabel9, ex);
		}
		try {
			JLabel10.setHorizontalAlignment(SwingConstants.LEFT);
			JLabel10.setFont(new Font("SansSerif", Font.PLAIN, 12));
			JLabel10.setForeground(new Color(-16777216));
			JLabel10.setHorizontalTextPosition(SwingConstants.RIGHT);
			JLabel10.setText("Multicast Drop: ");
		} catch (Exception ex) {
			showStatus("Exception while setting properties for bean " + JLabel10, ex);
		}
		try {
			JLabel11.setHorizontalAlignment(SwingConstants.LEFT);
			JLabel11.setFont(new Font("SansSerif", Font.PLAIN, 12));
			JLabel11.setForeground(new Color(-16777216));
			JLabel11.setHorizontalTextPosition(SwingConstants.RIGHT);
			JLabel11.setText("Drop If  Fdb Full: ");
		} catch (Exception ex) {
			showStatus("Exception while setting properties for bean " + JLabel11, ex);
		}

		try {
			JLabel12.setHorizontalAlignment(SwingConstants.LEFT);
			JLabel12.setFont(new Font("SansSerif", Font.PLAIN, 12));
			JLabel12.setForeground(new Color(-16777216));
			JLabel12.setHorizontalTextPosition(SwingConstants.RIGHT);
			JLabel12.setText("Residential Net Learning: ");
		} catch (Exception ex) {
			showStatus("Exception while setting properties for bean " + JLabel12, ex);
		}
		try {
			agingTimeTF.setHorizontalAlignment(SwingConstants.LEFT);
			agingTimeTF.setFont(new Font("SansSerif", Font.PLAIN, 12));
		} catch (Exception ex) {
			showStatus("Exception while setting properties for bean " + agingTimeTF, ex);
		}
		try {
			slaveAgingTimeTF.setHorizontalAlignment(SwingConstants.LEFT);
			slaveAgingTimeTF.setFont(new Font("SansSerif", Font.PLAIN, 12));
		} catch (Exception ex) {
			showStatus("Exception while setting properties for bean " + slaveAgingTimeTF, ex);
		}
		try {
			netAgingTimeTF.setHorizontalAlignment(SwingConstants.LEFT);
			netAgingTimeTF.setFont(new Font("SansSerif", Font.PLAIN, 12));
		} catch (Exception ex) {
			showStatus("Exception while setting properties for bean " + netAgingTimeTF, ex);
		}
		try {
			fullBridgingStatusTF.setHorizontalAlignment(SwingConstants.LEFT);
			fullBridgingStatusTF.setFont(new Font("SansSerif", Font.PLAIN, 12));
			fullBridgingStatusTF.setEditable(false);
		} catch (Exception ex) {
			showStatus("Exception while setting properties for bean " + fullBridgingStatusTF, ex);
		}
		try {
			residenttialTF.setHorizontalAlignment(SwingConstants.LEFT);
			residenttialTF.setFont(new Font("SansSerif", Font.PLAIN, 12));
			residenttialTF.setPreferredSize(new Dimension(80, 22));
			residenttialTF.setMinimumSize(new Dimension(80, 22));
			residenttialTF.setEditable(false);
		} catch (Exception ex) {
			showStatus("Exception while setting properties for bean " + residenttialTF, ex);
		}
		try {
			floodSupportCB.setFont(new Font("SansSerif", Font.PLAIN, 12));
			floodSupportCB.setMinimumSize(new Dimension(80, 27));
			floodSupportCB.setPreferredSize(new Dimension(80, 27));
			floodSupportCB.setMaximumSize(new Dimension(80, 27));
		} catch (Exception ex) {
			showStatus("Exception while setting properties for bean " + floodSupportCB, ex);
		}
		try {
			bcastSupportCB.setFont(new Font("SansSerif", Font.PLAIN, 12));
			bcastSupportCB.setMinimumSize(new Dimension(80, 27));
			bcastSupportCB.setPreferredSize(new Dimension(80, 27));
		} catch (Exception ex) {
			showStatus("Exception while setting properties for bean " + bcastSupportCB, ex);
		}
		try {
			mcastSupportCB.setFont(new Font("SansSerif", Font.PLAIN, 12));
			mcastSupportCB.setMinimumSize(new Dimension(80, 27));
			mcastSupportCB.setPreferredSize(new Dimension(80, 27));
		} catch (Exception ex) {
			showStatus("Exception while setting properties for bean " + mcastSupportCB, ex);
		}
		try {
			mcastDropCB.setFont(new Font("SansSerif", Font.PLAIN, 12));
			mcastDropCB.setMinimumSize(new Dimension(80, 27));
			mcastDropCB.setPreferredSize(new Dimension(80, 27));
		} catch (Exception ex) {
			showStatus("Exception while setting properties for bean " + mcastDropCB, ex);
		}
		try {
			dropIfFullCB.setFont(new Font("SansSerif", Font.PLAIN, 12));
			dropIfFullCB.setPreferredSize(new Dimension(80, 27));
			dropIfFullCB.setMinimumSize(new Dimension(80, 27));
		} catch (Exception ex) {
			showStatus("Exception while setting properties for bean " + dropIfFullCB, ex);
		}
		// The heights 370, 70 and 60 add up to the 500 pixels set as the panel's preferred height
		// in init.
		JPanel1.setPreferredSize(new Dimension(780, 370));
		JPanel3.setPreferredSize(new Dimension(780, 60));
		JPanel2.setPreferredSize(new Dimension(780, 70));

		// PROPERTIES>
	}

	/**
	 * Creates a ParameterObject only when none is set, then builds every widget.
	 * initializeParameters then registers the panel as the ParameterObject's listener.
	 */
	public void initVariables() {

		if (po == null) {
			po = new ParameterObject();
		}
		// <INITVAR>
		Top = new JPanel();
		JPanel3 = new JPanel();
		RefreshBtn = new JButton();
		CommitBtn = new JButton();
		ConfigureBtn = new JButton();
		JPanel2 = new JPanel();
		JLabel13 = new JLabel();
		fullBridgingOfBridgeCB = new JComboBox<>();
		JPanel1 = new JPanel();
		JLabel1 = new JLabel();
		JLabel2 = new JLabel();
		JLabel3 = new JLabel();
		JLabel4 = new JLabel();
		JLabel5 = new JLabel();
		JLabel6 = new JLabel();
		JLabel7 = new JLabel();
		JLabel8 = new JLabel();
		JLabel9 = new JLabel();
		JLabel10 = new JLabel();
		JLabel11 = new JLabel();
		JLabel12 = new JLabel();
		agingTimeTF = new JTextField();
		slaveAgingTimeTF = new JTextField();
		netAgingTimeTF = new JTextField();
		fullBridgingStatusTF = new JTextField();
		residenttialTF = new JTextField();
		floodSupportCB = new JComboBox<>();
		bcastSupportCB = new JComboBox<>();
		mcastSupportCB = new JComboBox<>();
		mcastDropCB = new JComboBox<>();
		dropIfFullCB = new JComboBox<>();
		// INITVAR>
		initializeParameters();
	}

	/**
	 * Places the widgets with one shared GridBagConstraints, which each block overwrites in full.
	 * In JPanel1, column 0 holds the text-field labels, column 1 the fields, column 2 the combo
	 * labels and column 3 the combos, in rows 0 to 4. The closing lines attach the
	 * clamp-on-focus-loss and digits-only key listeners to the three aging-time fields.
	 */
	public void setUpGUI(Container container) {
		container.add(Top, BorderLayout.CENTER);
		Top.setLayout(new BorderLayout(5, 5));
		Top.add(JPanel3, BorderLayout.SOUTH);
		JPanel3.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		JPanel3.add(RefreshBtn);
		JPanel3.add(ConfigureBtn);
		JPanel3.add(CommitBtn);
		Top.add(JPanel2, BorderLayout.CENTER);
		JPanel2.setLayout(new GridBagLayout());
		{
			inset = new Insets(5, 5, 5, 5);
			cons.gridx = 0;
			cons.gridy = 0;
			cons.gridwidth = 1;
			cons.gridheight = 1;
			cons.weightx = 0;
			cons.weighty = 0;
			cons.anchor = GridBagConstraints.WEST;
			cons.fill = GridBagConstraints.NONE;
			cons.insets = inset;
			cons.ipadx = 0;
			cons.ipady = 0;
			JPanel2.add(JLabel13, cons);
		}
		{
			inset = new Insets(5, 5, 5, 5);
			cons.gridx = 1;
			cons.gridy = 0;
			cons.gridwidth = 1;
			cons.gridheight = 1;
			// A nonzero weightx lets this column take the spare width, while the label column with
			// weight 0 keeps its natural size.
			cons.weightx = .1;
			cons.weighty = 0;
			cons.anchor = GridBagConstraints.CENTER;
			cons.fill = GridBagConstraints.HORIZONTAL;
			cons.insets = inset;
			cons.ipadx = 0;
			cons.ipady = 0;
			JPanel2.add(fullBridgingOfBridgeCB, cons);
		}
		Top.add(JPanel1, BorderLayout.NORTH);
		JPanel1.setLayout(new GridBagLayout());
		{
			inset = new Insets(15, 5, 5, 5);
			cons.gridx = 0;
			cons.gridy = 0;
			cons.gridwidth = 1;
			cons.gridheight = 1;
			cons.weightx = 0;
			cons.weighty = 0;
			cons.anchor = GridBagConstraints.WEST;
			cons.fill = GridBagConstraints.NONE;
			cons.insets = inset;
			cons.ipadx = 0;
			cons.ipady = 0;
			JPanel1.add(JLabel1, cons);
		}
		{
			inset = new Insets(15, 5, 5, 5);
			cons.gridx = 0;
			cons.gridy = 1;
			cons.gridwidth = 1;
			cons.gridheight = 1;
			cons.weightx = 0;
			cons.weighty = 0;
			cons.anchor = GridBagConstraints.WEST;
			cons.fill = GridBagConstraints.NONE;
			cons.insets = inset;
			cons.ipadx = 0;
			cons.ipady = 0;
			JPanel1.add(JLabel2, cons);
		}
		{
			inset = new Insets(15, 5, 5, 5);
			cons.gridx = 0;
			cons.gridy = 2;
			cons.gridwidth = 1;
			cons.gridheight = 1;
			cons.weightx = 0;
			cons.weighty = 0;
			cons.anchor = GridBagConstraints.WEST;
			cons.fill = GridBagConstraints.NONE;
			cons.insets = inset;
			cons.ipadx = 0;
			cons.ipady = 0;
			JPanel1.add(JLabel3, cons);
		}
		{
			inset = new Insets(15, 5, 5, 5);
			cons.gridx = 0;
			cons.gridy = 3;
			cons.gridwidth = 1;
			cons.gridheight = 1;
			cons.weightx = 0;
			cons.weighty = 0;
			cons.anchor = GridBagConstraints.WEST;
			cons.fill = GridBagConstraints.NONE;
			cons.insets = inset;
			cons.ipadx = 0;
			cons.ipady = 0;
			JPanel1.add(JLabel4, cons);
		}

		{
			inset = new Insets(15, 5, 5, 5);
			cons.gridx = 0;
			cons.gridy = 4;
			cons.gridwidth = 1;
			cons.gridheight = 1;
			cons.weightx = 0;
			cons.weighty = 0;
			cons.anchor = GridBagConstraints.WEST;
			cons.fill = GridBagConstraints.NONE;
			cons.insets = inset;
			cons.ipadx = 0;
			cons.ipady = 0;
			JPanel1.add(JLabel12, cons);
		}
		{
			// The 50-pixel left inset separates the second label column from the first column of
			// fields.
			inset = new Insets(15, 50, 5, 5);
			cons.gridx = 2;
			cons.gridy = 0;
			cons.gridwidth = 1;
			cons.gridheight = 1;
			cons.weightx = 0;
			cons.weighty = 0;
			cons.anchor = GridBagConstraints.WEST;
			cons.fill = GridBagConstraints.NONE;
			cons.insets = inset;
			cons.ipadx = 0;
			cons.ipady = 0;
			JPanel1.add(JLabel7, cons);
		}
		{
			inset = new Insets(15, 50, 5, 5);
			cons.gridx = 2;
			cons.gridy = 1;
			cons.gridwidth = 1;
			cons.gridheight = 1;
			cons.weightx = 0;
			cons.weighty = 0;
			cons.anchor = GridBagConstraints.WEST;
			cons.fill = GridBagConstraints.NONE;
			cons.insets = inset;
			cons.ipadx = 0;
			cons.ipady = 0;
			JPanel1.add(JLabel8, cons);
		}
		{
			inset = new Insets(15, 50, 5, 5);
			cons.gridx = 2;
			cons.gridy = 2;
			cons.gridwidth = 1;
			cons.gridheight = 1;
			cons.weightx = 0;
			cons.weighty = 0;
			cons.anchor = GridBagConstraints.WEST;
			cons.fill = GridBagConstraints.NONE;
			cons.insets = inset;
			cons.ipadx = 0;
			cons.ipady = 0;
			JPanel1.add(JLabel9, cons);
		}
		{
			inset = new Insets(15, 50, 5, 5);
			cons.gridx = 2;
			cons.gridy = 3;
			cons.gridwidth = 1;
			cons.gridheight = 1;
			cons.weightx = 0;
			cons.weighty = 0;
			cons.anchor = GridBagConstraints.WEST;
			cons.fill = GridBagConstraints.NONE;
			cons.insets = inset;
			cons.ipadx = 0;
			cons.ipady = 0;
			JPanel1.add(JLabel10, cons);
		}
		{
			inset = new Insets(15, 50, 5, 5);
			cons.gridx = 2;
			cons.gridy = 4;
			cons.gridwidth = 1;
			cons.gridheight = 1;
			cons.weightx = 0;
			cons.weighty = 0;
			cons.anchor = GridBagConstraints.WEST;
			cons.fill = GridBagConstraints.NONE;
			cons.insets = inset;
			cons.ipadx = 0;
			cons.ipady = 0;
			JPanel1.add(JLabel11, cons);
		}
		{
			// A zero left inset keeps each field right next to its label.
			inset = new Insets(15, 0, 5, 5);
			cons.gridx = 1;
			cons.gridy = 0;
			cons.gridwidth = 1;
			cons.gridheight = 1;
			cons.weightx = .1;
			cons.weighty = 0;
			cons.anchor = GridBagConstraints.CENTER;
			cons.fill = GridBagConstraints.HORIZONTAL;
			cons.insets = inset;
			cons.ipadx = 0;
			cons.ipady = 0;
			JPanel1.add(agingTimeTF, cons);
		}
		{
			inset = new Insets(15, 0, 5, 5);
			cons.gridx = 1;
			cons.gridy = 1;
			cons.gridwidth = 1;
			cons.gridheight = 1;
			cons.weightx = .1;
			cons.weighty = 0;
			cons.anchor = GridBagConstraints.CENTER;
			cons.fill = GridBagConstraints.HORIZONTAL;
			cons.insets = inset;
			cons.ipadx = 0;
			cons.ipady = 0;
			JPanel1.add(slaveAgingTimeTF, cons);
		}
		{
			inset = new Insets(15, 0, 5, 5);
			cons.gridx = 1;
			cons.gridy = 2;
			cons.gridwidth = 1;
			cons.gridheight = 1;
			cons.weightx = .1;
			cons.weighty = 0;
			cons.anchor = GridBagConstraints.CENTER;
			cons.fill = GridBagConstraints.HORIZONTAL;
			cons.insets = inset;
			cons.ipadx = 0;
			cons.ipady = 0;
			JPanel1.add(netAgingTimeTF, cons);
		}
		{
			inset = new Insets(15, 0, 5, 5);
			cons.gridx = 1;
			cons.gridy = 3;
			cons.gridwidth = 1;
			cons.gridheight = 1;
			cons.weightx = .1;
			cons.weighty = 0;
			cons.anchor = GridBagConstraints.CENTER;
			cons.fill = GridBagConstraints.HORIZONTAL;
			cons.insets = inset;
			cons.ipadx = 0;
			cons.ipady = 0;
			JPanel1.add(fullBridgingStatusTF, cons);
		}

		{
			inset = new Insets(15, 0, 5, 5);
			cons.gridx = 1;
			cons.gridy = 4;
			cons.gridwidth = 1;
			cons.gridheight = 1;
			cons.weightx = .1;
			cons.weighty = 0;
			cons.anchor = GridBagConstraints.CENTER;
			cons.fill = GridBagConstraints.HORIZONTAL;
			cons.insets = inset;
			cons.ipadx = 0;
			cons.ipady = 0;
			JPanel1.add(residenttialTF, cons);
		}
		{
			inset = new Insets(15, 0, 5, 5);
			cons.gridx = 3;
			cons.gridy = 0;
			cons.gridwidth = 1;
			cons.gridheight = 1;
			cons.weightx = .1;
			cons.weighty = 0;
			cons.anchor = GridBagConstraints.CENTER;
			cons.fill = GridBagConstraints.HORIZONTAL;
			cons.insets = inset;
			cons.ipadx = 0;
			cons.ipady = 0;
			JPanel1.add(floodSupportCB, cons);
		}
		{
			inset = new Insets(15, 0, 5, 5);
			cons.gridx = 3;
			cons.gridy = 1;
			cons.gridwidth = 1;
			cons.gridheight = 1;
			cons.weightx = .1;
			cons.weighty = 0;
			cons.anchor = GridBagConstraints.CENTER;
			cons.fill = GridBagConstraints.HORIZONTAL;
			cons.insets = inset;
			cons.ipadx = 0;
			cons.ipady = 0;
			JPanel1.add(bcastSupportCB, cons);
		}
		{
			inset = new Insets(15, 0, 5, 5);
			cons.gridx = 3;
			cons.gridy = 2;
			cons.gridwidth = 1;
			cons.gridheight = 1;
			cons.weightx = .1;
			cons.weighty = 0;
			cons.anchor = GridBagConstraints.CENTER;
			cons.fill = GridBagConstraints.HORIZONTAL;
			cons.insets = inset;
			cons.ipadx = 0;
			cons.ipady = 0;
			JPanel1.add(mcastSupportCB, cons);
		}
		{
			inset = new Insets(15, 0, 5, 5);
			cons.gridx = 3;
			cons.gridy = 3;
			cons.gridwidth = 1;
			cons.gridheight = 1;
			cons.weightx = .1;
			cons.weighty = 0;
			cons.anchor = GridBagConstraints.CENTER;
			cons.fill = GridBagConstraints.HORIZONTAL;
			cons.insets = inset;
			cons.ipadx = 0;
			cons.ipady = 0;
			JPanel1.add(mcastDropCB, cons);
		}
		{
			inset = new Insets(15, 0, 5, 5);
			cons.gridx = 3;
			cons.gridy = 4;
			cons.gridwidth = 1;
			cons.gridheight = 1;
			cons.weightx = .1;
			cons.weighty = 0;
			cons.anchor = GridBagConstraints.CENTER;
			cons.fill = GridBagConstraints.HORIZONTAL;
			cons.insets = inset;
			cons.ipadx = 0;
			cons.ipady = 0;
			JPanel1.add(dropIfFullCB, cons);
		}

		// Focus loss rewrites the text as a clamped number, so Submit usually sees values in
		// range; islegalInt still checks them, because Submit can be pressed without a focus
		// change on an edited field.
		agingTimeTF.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				agingTimeTF_focusLost(e);
			}
		});
		slaveAgingTimeTF.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				slaveAgingTimeTF_focusLost(e);
			}
		});
		netAgingTimeTF.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				netAgingTimeTF_focusLost(e);
			}
		});
		netAgingTimeTF.addKeyListener(new netAgingTimeTF_keyAdapter(this));
		agingTimeTF.addKeyListener(new agingTimeTF_keyAdapter(this));
		slaveAgingTimeTF.addKeyListener(new slaveAgingTimeTF_keyAdapter(this));
	}

	/**
	 * The bounds 10 and 1000000 match the label text for each aging time.
	 */
	public void agingTimeTF_focusLost(FocusEvent e) {
		FocusLost(agingTimeTF, 10, 1000000);
	}

	public void slaveAgingTimeTF_focusLost(FocusEvent e) {
		FocusLost(slaveAgingTimeTF, 10, 1000000);
	}

	public void netAgingTimeTF_focusLost(FocusEvent e) {
		FocusLost(netAgingTimeTF, 10, 1000000);
	}

	// lets only digits and backspace through
	public void Consume(KeyEvent e) {
		// Called from keyTyped. Backspace passes, and any other character outside '0' to '9' is
		// consumed before it reaches the field, so typing '-' or '.' has no effect.
		char c = e.getKeyChar();
		if (c == KeyEvent.VK_BACK_SPACE) {
			return;
		}
		if (c > '9' || c < '0') {
			e.consume();
		}
	}

	// clamps the field's number into [min, max]; unparsable text becomes min
	public void FocusLost(JTextField textfield, int min, int max) {
		// Parses as a long, so text beyond int range still parses and clamps: '99999999999'
		// becomes 1000000, '5' becomes 10, and '' or 'abc' fail to parse and become 10.
		JTextField tf = textfield;
		int minnum = min;
		int maxnum = max;
		long num;
		try {
			num = Long.parseLong(tf.getText());
			if (num < minnum) {
				num = minnum;
			}
			if (num > maxnum) {
				num = maxnum;
			}
		} catch (NumberFormatException ex) {
			num = (long) minnum;
		}
		// Writing the number back also normalises the text, so '0050' becomes '50'.
		tf.setText(num + "");
	}

	/**
	 * Each button gets a click listener and an Enter-key listener that run the same action, so the
	 * keyboard and mouse paths stay in step.
	 */
	public void setUpConnections() {
		RefreshBtn_RefreshBtn_conn conn1 = new RefreshBtn_RefreshBtn_conn();
		RefreshBtn.addActionListener(conn1);
		ConfigureBtn_ConfigureBtn_conn conn3 = new ConfigureBtn_ConfigureBtn_conn();
		ConfigureBtn.addActionListener(conn3);
		CommitBtn_CommitBtn_conn conn2 = new CommitBtn_CommitBtn_conn();
		CommitBtn.addActionListener(conn2);

		BridgeInfoCfg_CommitBtn_keyAdapter keyconn = new BridgeInfoCfg_CommitBtn_keyAdapter(this);
		CommitBtn.addKeyListener(keyconn);
		ConfigureBtn_ConfigureBtn_keyAdapter keyconn3 = new ConfigureBtn_ConfigureBtn_keyAdapter(this);
		ConfigureBtn.addKeyListener(keyconn3);
		RefreshBtn_RefreshBtn_keyAdapter keyconn4 = new RefreshBtn_RefreshBtn_keyAdapter(this);
		RefreshBtn.addKeyListener(keyconn4);
	}

	// <CWS>

	/**
	 * This method is used to print the exceptions and to check the flow of
	 * execution.
	 */
	public void showStatus(String str) {
		// Output goes to standard output only; nothing is shown to the user.
		System.out.println("Internal Error :" + str);
	}

	// </CWS>

	// <CWS>

	/**
	 * This method is used to print the exceptions and to check the flow of
	 * execution.
	 */
	public void showStatus(String str, Exception ex) {
		System.out.println("Internal Error :" + str);
		ex.printStackTrace();
	}

	// </CWS>
	public BridgeInfoCfg() {
		// <CWS>
		init();
		// </CWS>
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	// <CONSTRUCTOR>

	public BridgeInfoCfg(Applet applet) {
		// Assigned before init, because setupDefaultValue passes applet to the SNMPUtil
		// constructor and getParameter reads from it.
		this.applet = applet;
		init();
	}// </CONSTRUCTOR>

	/**
	 * Does nothing when po is null. Values stored here are what getParameter returns first, ahead
	 * of the applet and Utility.
	 */
	public void setProperties(Properties props) {
		if (po != null) {
			po.setParameters(props);
		}
	}

	/**
	 * Overwrites every field of the shared cons; the caller then passes cons to add, as setUpGUI
	 * does inline.
	 */
	public void setConstraints(int gridx, int gridy, int gridwidth, int gridheight, double weightx, double weighty, int anchor, int fill, Insets insets, int ipadx, int ipady) {
		cons.gridx = gridx;
		cons.gridy = gridy;
		cons.gridwidth = gridwidth;
		cons.gridheight = gridheight;
		cons.weightx = weightx;
		cons.weighty = weighty;
		cons.anchor = anchor;
		cons.fill = fill;
		cons.insets = insets;
		cons.ipadx = ipadx;
		cons.ipady = ipady;
	}

	/**
	 * Registers this panel on po. It is called from both initVariables and setParameterObject, so
	 * a replacement ParameterObject also gets the listener.
	 */
	private void initializeParameters() {
		if (po != null) {
			po.addParameterChangeListener(this);
		}

	}

	/**
	 * Builds a new CommitDialog on each call, bound to the current po, and returns that dialog's
	 * commit result. The button handlers wrap this in their own busy and normal cursor calls as
	 * well.
	 */
	public boolean commit() {
		setBusyCursor();
		boolean result = true;
		commitDialog = new CommitDialog(this, applet);
		commitDialog.setParameterObject(po);
		result = commitDialog.commit();
		setNormalCursor();
		return result;
	}

	/**
	 * Parameter changes have no effect on the panel; values are re-read only through query.
	 */
	public void parameterChanged(ParameterObject paramObj) {
	}

	/**
	 * Only detaches from po; a Query thread that is still running is left alone.
	 */
	public void destroy() {
		if (po != null) {
			po.removeParameterChangeListener(this);
		}

	}

	/**
	 * Registers on the new object. The same object is later handed to SNMPUtil by customInit and
	 * to CommitDialog by commit.
	 */
	public void setParameterObject(ParameterObject paramObject) {
		po = paramObject;
		initializeParameters();
	}

	// <CWS>
	public static void main(String[] args) {
		// Test entry point: builds the panel in a frame with debug on, then calls
		// SNMPUtil.initForTest with it.
		BridgeInfoCfg c = new BridgeInfoCfg();
		c.setDebug(true);
		JFrame f = new JFrame();
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		f.getContentPane().add(c, BorderLayout.CENTER);
		f.pack();
		f.setVisible(true);
		SNMPUtil.initForTest(c);
	}// </CWS>

	// <CWS>
	public void customInit(Applet applet) {
		// Needs a successful init, since snmpUtil and query are created there. The applet argument
		// is not used, and the read runs on query's thread.
		snmpUtil.setParameterObject(po);
		query.refresh();

		// </CWS>
	}

	public void setBusyCursor() {
		setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * Handles config results from snmpUtil, which registered this panel in setupDefaultValue. A
	 * failure shows either the timeout message or the per-item result. Success starts a fresh
	 * read, so the form and oldValue show what the device now holds; the next no-change check in
	 * CfgBridgeValue then compares against those new values.
	 */
	@SuppressWarnings("unchecked")
	public void setResult(ConfigResultEvent event) {
		Vector<Object> result = SNMPUtil.getConfigResult(event);
		if (!SNMPUtil.isConfigSuccess(result)) {
			if (SNMPUtil.isTimeOut(result)) {
				SNMPUtil.showStatus(UIUtil.getWindow(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
			} else {
				SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
			}
		} else {
			query.refresh();
		}
	}

	// <CWS>
	public void setDebug(boolean debug) {
		// Also passed on to SNMPUtil through its static setDebug.
		this.debug = debug;
		SNMPUtil.setDebug(debug);
	}// </CWS>

	/**
	 * Item order defines the encoding value = index + 1, so Restricted, Unrestricted and
	 * Residential are written as 1, 2 and 3. snmpUtil and query are created here, inside
	 * setUpProperties. setDefaultValue4All then clears every selection and disables the buttons
	 * until the first read.
	 */
	public void setupDefaultValue() {
		floodSupportCB.addItem("Enable");
		floodSupportCB.addItem("Disable");

		bcastSupportCB.addItem("Enable");
		bcastSupportCB.addItem("Disable");

		mcastSupportCB.addItem("Enable");
		mcastSupportCB.addItem("Disable");

		mcastDropCB.addItem("Enable");
		mcastDropCB.addItem("Disable");

		dropIfFullCB.addItem("Enable");
		dropIfFullCB.addItem("Disable");

		fullBridgingOfBridgeCB.addItem("Restricted");
		fullBridgingOfBridgeCB.addItem("Unrestricted");
		fullBridgingOfBridgeCB.addItem("Residential");

		setDefaultValue4All();

		snmpUtil = new SNMPUtil(applet);
		snmpUtil.setConfigResultListener(this);

		query = new Query();
	}

	/**
	 * Starts a read without handing po to snmpUtil again, unlike customInit.
	 */
	public void customizeInit() {
		query.refresh();
	}

	/**
	 * Reads eleven objects in one multi query. The result is used as an SnmpVar array in MibString
	 * order, so each index below is tied to one OID. Indexes 7 and 9 feed only read-only fields;
	 * the other nine values go into oldValue slots 0 to 8, in the order CfgBridgeValue writes
	 * them.
	 */
	public void refreshBridgeValue() {
		String MibString[] = { ".1.3.6.1.4.1.3646.1300.8.1.3.5.1.0", ".1.3.6.1.4.1.3646.1300.8.1.3.5.2.0",
				".1.3.6.1.4.1.3646.1300.8.1.3.5.3.0", ".1.3.6.1.4.1.3646.1300.8.1.3.5.4.0",
				".1.3.6.1.4.1.3646.1300.8.1.3.5.5.0", ".1.3.6.1.4.1.3646.1300.8.1.3.5.6.0",
				".1.3.6.1.4.1.3646.1300.8.1.3.5.7.0", ".1.3.6.1.4.1.3646.1300.8.1.3.5.8.0",
				".1.3.6.1.4.1.3646.1300.8.1.3.5.9.0", ".1.3.6.1.4.1.3646.1300.8.1.3.5.10.0",
				".1.3.6.1.4.1.3646.1300.8.1.6.2.15.0", };
		Object result = snmpUtil.queryValues(MibString, SNMPUtil.QUERY_TYPE_MULTI);

		boolean gotValue = false;
		// A null or SnmpNull result counts as no values. On that path the form stays cleared and
		// Submit and Commit stay disabled, since Query.run cleared them before this call.
		if ((result == null) || (result instanceof SnmpNull)) {
			gotValue = false;
		} else {
			gotValue = true;
		}

		if (!gotValue) {
			// 22: the query timed out
			if (snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
				SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
			} else {
				SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", snmpUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
			}
		} else {
			// Submit and Commit are enabled only here, after a full set of values has arrived.
			ConfigureBtn.setEnabled(true);
			CommitBtn.setEnabled(true);

			SnmpVar[] vars = (SnmpVar[]) result;

			agingTimeTF.setText(vars[0].toString());
			oldValue[0] = vars[0].toString();
			slaveAgingTimeTF.setText(vars[1].toString());
			oldValue[1] = vars[1].toString();
			netAgingTimeTF.setText(vars[2].toString());
			oldValue[2] = vars[2].toString();
			floodSupportCB.setSelectedItem(MibParams.translate("Status", Integer.parseInt(vars[3].toString())));
			oldValue[3] = vars[3].toString();
			// For the three boxes set by index, a device value of 1 selects Enable and 2 selects
			// Disable. The flood and drop-if-full boxes are set from translated text instead.
			bcastSupportCB.setSelectedIndex(Integer.parseInt(vars[4].toString()) - 1);
			oldValue[4] = vars[4].toString();
			mcastSupportCB.setSelectedIndex(Integer.parseInt(vars[5].toString()) - 1);
			oldValue[5] = vars[5].toString();
			mcastDropCB.setSelectedIndex(Integer.parseInt(vars[6].toString()) - 1);
			oldValue[6] = vars[6].toString();
			fullBridgingStatusTF.setText(MibParams.translate("FullBridgingStatus", Integer.parseInt(vars[7].toString())));
			dropIfFullCB.setSelectedItem(MibParams.translate("Status", Integer.parseInt(vars[8].toString())));
			// Slot 7 takes vars[8], not vars[7], because index 7 is the read-only status; this
			// keeps oldValue aligned with the write order.
			oldValue[7] = vars[8].toString();
			residenttialTF.setText(MibParams.translate("Status", Integer.parseInt(vars[9].toString())));
			fullBridgingOfBridgeCB.setSelectedItem(MibParams.translate("FullBridgingStatus", Integer.parseInt(vars[10].toString())));
			oldValue[8] = vars[10].toString();

		}
		// Refresh is re-enabled on both paths, so a failed read can be retried.
		RefreshBtn.setEnabled(true);
	}

	/**
	 * Selecting null leaves each combo at index -1, which CfgBridgeValue would write as 0.
	 * Disabling Submit and Commit here keeps that state from being sent until refreshBridgeValue
	 * fills the boxes, and Refresh stays off until the read finishes.
	 */
	public void setDefaultValue4All() {
		agingTimeTF.setText("");
		slaveAgingTimeTF.setText("");
		netAgingTimeTF.setText("");
		fullBridgingStatusTF.setText("");
		residenttialTF.setText("");

		floodSupportCB.setSelectedItem(null);
		bcastSupportCB.setSelectedItem(null);
		mcastSupportCB.setSelectedItem(null);
		mcastDropCB.setSelectedItem(null);
		dropIfFullCB.setSelectedItem(null);
		fullBridgingOfBridgeCB.setSelectedItem(null);

		ConfigureBtn.setEnabled(false);
		CommitBtn.setEnabled(false);
		RefreshBtn.setEnabled(false);

	}

	/**
	 * Integer division truncates to a multiple of 100: '250' gives 2 and then 200, and '99' gives
	 * 0. Non-numeric text throws NumberFormatException.
	 */
	public int getCfgPollingInterval(String text) {
		int interval = (Integer.parseInt(text)) / 100;
		interval = interval * 100;
		return interval;
	}

	/**
	 * Writes nine objects, and the order of MibString, of vars and of oldValue slots 0 to 8 must
	 * stay the same. The read-only objects at indexes 7 and 9 of the read list are left out.
	 * Validation stops at the first bad field, which gets its own dialog.
	 */
	public void CfgBridgeValue() {

		String MibString[] = { ".1.3.6.1.4.1.3646.1300.8.1.3.5.1.0", ".1.3.6.1.4.1.3646.1300.8.1.3.5.2.0",
				".1.3.6.1.4.1.3646.1300.8.1.3.5.3.0", ".1.3.6.1.4.1.3646.1300.8.1.3.5.4.0",
				".1.3.6.1.4.1.3646.1300.8.1.3.5.5.0", ".1.3.6.1.4.1.3646.1300.8.1.3.5.6.0",
				".1.3.6.1.4.1.3646.1300.8.1.3.5.7.0", ".1.3.6.1.4.1.3646.1300.8.1.3.5.9.0",
				".1.3.6.1.4.1.3646.1300.8.1.6.2.15.0", };

		if (!islegalInt("AgingTime", agingTimeTF.getText(), 10, 1000000)) {
			return;
		}

		if (!islegalInt("slaveAgingTime", slaveAgingTimeTF.getText(), 10, 1000000)) {
			return;
		}
		if (!islegalInt("Net AgingTime", netAgingTimeTF.getText(), 10, 1000000)) {
			return;
		}

		// No-change check: text fields are compared as strings and combos as index + 1. For
		// example, if the device returned aging time '300' and broadcast 1, the untouched '300'
		// matches and Enable at index 0 gives '1', which matches too. If any one value differs,
		// all nine are sent.
		if (agingTimeTF.getText().equals(oldValue[0]) && slaveAgingTimeTF.getText().equals(oldValue[1]) && netAgingTimeTF.getText().equals(oldValue[2])
				&& (floodSupportCB.getSelectedIndex() + 1 + "").equals(oldValue[3]) && (bcastSupportCB.getSelectedIndex() + 1 + "").equals(oldValue[4]) && (mcastSupportCB.getSelectedIndex() + 1 + "").equals(oldValue[5])
				&& (mcastDropCB.getSelectedIndex() + 1 + "").equals(oldValue[6]) && (dropIfFullCB.getSelectedIndex() + 1 + "").equals(oldValue[7]) && (fullBridgingOfBridgeCB.getSelectedIndex() + 1 + "").equals(oldValue[8])) {
			SNMPUtil.showStatus(UIUtil.getWindow(this), "Information", "No any Change!", "", JOptionPane.WARNING_MESSAGE);
			return;
		}
		// The three text fields are parsed only after islegalInt accepted them, so parseInt cannot
		// fail on them here.
		SnmpVar[] vars = new SnmpVar[] { new SnmpInt(Integer.parseInt(agingTimeTF.getText())), new SnmpInt(Integer.parseInt(slaveAgingTimeTF.getText())), new SnmpInt(Integer.parseInt(netAgingTimeTF.getText())),

				new SnmpInt(floodSupportCB.getSelectedIndex() + 1),
				new SnmpInt(bcastSupportCB.getSelectedIndex() + 1), new SnmpInt(mcastSupportCB.getSelectedIndex() + 1), new SnmpInt(mcastDropCB.getSelectedIndex() + 1), new SnmpInt(dropIfFullCB.getSelectedIndex() + 1),
				new SnmpInt(fullBridgingOfBridgeCB.getSelectedIndex() + 1) };
		try {
			// The trailing string labels this set, and config results reach setResult through the
			// listener registered in setupDefaultValue. On an exception the cursor is reset and
			// nothing is shown to the user.
			snmpUtil.setValues(MibString, vars, SNMPUtil.SET_MULTIPLE_VALUE, "BridgeInfoConfiguration");
		} catch (Exception ex) {
			setNormalCursor();
		}
	}

	/**
	 * The first pass rejects any non-digit, so '-5' and '12a' give the Illegal Char dialog.
	 * All-digit text is then parsed: '5' is out of range for min 10, and '99999999999' overflows
	 * int, takes the catch branch and is also reported as out of range. Empty text has no
	 * characters to fail the loop, so it fails to parse and is reported as out of range.
	 */
	public boolean islegalInt(String name, String text, int min, int max) {
		char[] ch = text.toCharArray();
		boolean legal = true;
		for (int k = 0; k < ch.length; k++) {
			if (!Character.isDigit(ch[k])) {
				legal = false;
			}
		}

		if (legal == true) {
			int tmpInt = 0;
			try {
				// The trim changes nothing here, because spaces have already failed the digit
				// check.
				tmpInt = Integer.parseInt(text.trim());
			} catch (java.lang.NumberFormatException nfe) {
				legal = false;
				SNMPUtil.showStatus(UIUtil.getWindow(this), "Input Error: Out Of Range", "Please check the input value of the attribute: " + name, "");
				return legal;
			}
			if (tmpInt < min || tmpInt > max) {
				legal = false;
				SNMPUtil.showStatus(UIUtil.getWindow(this), "Input Error: Out Of Range", "Please check the input value of the attribute: " + name, "");
			}
		} else {
			SNMPUtil.showStatus(UIUtil.getWindow(this), "Input Error: Illegal Char", "Please check the input value of the attribute: " + name, "");
		}
		return legal;
	}

	/**
	 * Leaves Refresh untouched, so a read can still be started.
	 */
	public void setBtnState(boolean enable) {
		CommitBtn.setEnabled(enable);
		ConfigureBtn.setEnabled(enable);
	}

	/**
	 * Expects a Boolean new value: true hands po to snmpUtil again and starts a read through
	 * customInit, while false disables Submit and Commit.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		if (((Boolean) evt.getNewValue()).booleanValue()) {
			customInit(null);
		} else {
			setBtnState(false);
		}
	}

	// <CWS>
	class Query implements Runnable {
		/**
		 * The tracked worker thread; start replaces it, so only the newest read thread is held
		 * here.
		 */
		private Thread thisThread = null;

		/**
		 * refresh and queryValue are the same entry point.
		 */
		public void refresh() {
			start();
		}

		public void queryValue() {
			start();
		}

		public void start() {
			// A read still in progress is stopped before the new thread starts, so an older read
			// does not keep filling the form alongside the new one.
			if (thisThread != null && thisThread.isAlive()) {
				thisThread.stop();
			}
			thisThread = null;
			thisThread = new Thread(this);
			thisThread.start();
		}

		/**
		 * Clears the form and disables the buttons before reading, so a failed read leaves no
		 * stale values on screen.
		 */
		public void run() {
			BridgeInfoCfg.this.setBusyCursor();
			BridgeInfoCfg.this.setDefaultValue4All();
			BridgeInfoCfg.this.refreshBridgeValue();
			BridgeInfoCfg.this.setNormalCursor();
		}

	}

	// </CWS>

	// <CONNECTIONS>
	class RefreshBtn_RefreshBtn_conn implements ActionListener, Serializable {
		/**
		 * The cursor is reset right after the thread starts; the busy cursor during the actual
		 * read comes from Query.run.
		 */
		public void actionPerformed(ActionEvent evt) {
			BridgeInfoCfg.this.setBusyCursor();
			// <CWS>
			BridgeInfoCfg.this.query.refresh();
			// </CWS>
			BridgeInfoCfg.this.setNormalCursor();
		}
	}

	/**
	 * Each text-field key adapter passes every typed key to Consume.
	 */
	class netAgingTimeTF_keyAdapter extends java.awt.event.KeyAdapter {
		BridgeInfoCfg main;

		netAgingTimeTF_keyAdapter(BridgeInfoCfg main) {
			this.main = main;
		}

		public void keyTyped(KeyEvent e) {
			main.Consume(e);
		}
	}

	class agingTimeTF_keyAdapter extends java.awt.event.KeyAdapter {
		BridgeInfoCfg main;

		agingTimeTF_keyAdapter(BridgeInfoCfg main) {
			this.main = main;
		}

		public void keyTyped(KeyEvent e) {
			main.Consume(e);
		}
	}

	/**
	 * Enter on a focused, enabled Submit button runs the same steps as a click; the isEnabled
	 * check keeps Enter from writing while the form is cleared.
	 */
	static class ConfigureBtn_ConfigureBtn_keyAdapter extends KeyAdapter {
		private final BridgeInfoCfg owner;

		ConfigureBtn_ConfigureBtn_keyAdapter(BridgeInfoCfg owner) {
			this.owner = owner;
		}

		public void keyPressed(KeyEvent e) {
			if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				if (owner.ConfigureBtn.hasFocus() && owner.ConfigureBtn.isEnabled()) {
					owner.setBusyCursor();
					owner.CfgBridgeValue();
					owner.setNormalCursor();
				}
			}
		}
	}

	/**
	 * Enter on a focused, enabled Commit button runs commit, the same as a click.
	 */
	static class BridgeInfoCfg_CommitBtn_keyAdapter extends KeyAdapter {
		private final BridgeInfoCfg owner;

		BridgeInfoCfg_CommitBtn_keyAdapter(BridgeInfoCfg owner) {
			this.owner = owner;
		}

		public void keyPressed(KeyEvent e) {
			if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				if (owner.CommitBtn.hasFocus() && owner.CommitBtn.isEnabled()) {
					owner.setBusyCursor();
					owner.commit();
					owner.setNormalCursor();
				}
			}
		}
	}

	class slaveAgingTimeTF_keyAdapter extends java.awt.event.KeyAdapter {
		BridgeInfoCfg main;

		slaveAgingTimeTF_keyAdapter(BridgeInfoCfg main) {
			this.main = main;
		}

		public void keyTyped(KeyEvent e) {
			main.Consume(e);
		}
	}

	/**
	 * Enter on a focused, enabled Refresh button starts a read through query, the same as a click.
	 */
	static class RefreshBtn_RefreshBtn_keyAdapter extends KeyAdapter {
		private final BridgeInfoCfg owner;

		RefreshBtn_RefreshBtn_keyAdapter(BridgeInfoCfg owner) {
			this.owner = owner;
		}

		public void keyPressed(KeyEvent e) {
			if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				if (owner.RefreshBtn.hasFocus() && owner.RefreshBtn.isEnabled()) {
					owner.setBusyCursor();
					owner.query.refresh();
					owner.setNormalCursor();
				}
			}
		}
	}

	/**
	 * Runs CfgBridgeValue on the calling thread, unlike Refresh, which hands the work to Query.
	 */
	class ConfigureBtn_ConfigureBtn_conn implements ActionListener, Serializable {
		public void actionPerformed(ActionEvent evt) {
			BridgeInfoCfg.this.setBusyCursor();
			// <CWS>
			BridgeInfoCfg.this.CfgBridgeValue();
			// </CWS>
			BridgeInfoCfg.this.setNormalCursor();
		}
	}

	/**
	 * Runs commit on the calling thread, between busy and normal cursor calls.
	 */
	class CommitBtn_CommitBtn_conn implements ActionListener, Serializable {
		public void actionPerformed(ActionEvent evt) {
			BridgeInfoCfg.this.setBusyCursor();
			// <CWS>
			BridgeInfoCfg.this.commit();
			// </CWS>
			BridgeInfoCfg.this.setNormalCursor();
		}
	}
	// CONNECTIONS>

	private void jbInit() throws Exception {
	}
}
