/*
 * A Swing panel that shows, for one port of a DSL device, the ATM status, two RS values and the
 * ATUC and ATUR rate, delay and CRC figures, all read over SNMP. The constructors run init, which
 * builds the components, lays them out, styles them, creates the SNMPUtil, the Query and the
 * fields array, and attaches the refresh listeners. customInit must run afterwards: it fills the
 * port list, reads the device type and starts the first query. The refresh button, the Enter key
 * and the port list each set the 1-based portId and start a Query thread. That thread reads the
 * port's line type, appends it to eleven root OIDs, fetches them in one request and writes each
 * answer into the text field at the same position.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.MibParams;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Properties;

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
 * Parameters are read through getParameter, which looks in the shared ParameterObject first.
 * parameterChanged does nothing, so a parameter change does not refresh what is shown.
 */
public class PortChannelStatus extends JPanel implements CustomInterface, ParameterChangeListener {
	/**
	 * Set at the end of init and never cleared, so init's body runs at most once per instance.
	 */
	private boolean initialized = false;
	private Applet applet = null;
	private boolean running = false;

	/**
	 * stop and start only flip the running flag, returning early when it is already in the
	 * requested state; neither touches the Query thread.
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
	 * The order matters: initVariables creates the components that setUpGUI places,
	 * setUpProperties (through setupDefaultValue) builds fields, snmpUtil and query, and
	 * setUpConnections attaches listeners that use query. An exception in any step is printed and
	 * skips the later steps, yet initialized is still set, so init is not retried.
	 */
	public void init() {
		if (initialized) {
			return;
		}

		// Setting Bean Size
		setPreferredSize(new Dimension(getPreferredSize().width + 612, getPreferredSize().height + 400));
		setSize(getPreferredSize());

		Container container = this;
		container.setLayout(new BorderLayout());

		try {
			initVariables();
			setUpGUI(container);
			setUpProperties();
			setUpConnections();
			
		} catch (Exception e) {
			showStatus("Error in init method", e);
		}

		initialized = true;
	}

	/**
	 * Method added to get parameter values for applications.
	 * 
	 * @param key
	 *            the initial parameter part
	 * @return parameter for the specific initial part
	 */
	public String getParameter(String key) {
		// Lookup order is po, then the applet when one was given, then Utility, then the
		// hard-coded fallbacks below. A value in po that is not a String fails the cast with a
		// ClassCastException.
		if (po != null && po.getParameter(key) != null) {
			return (String) po.getParameter(key);
		}

		String tmp = null;

		// applet is set only by the Applet constructor; with the no-argument constructor the value
		// comes from Utility.
		if (applet != null) {
			tmp = applet.getParameter(key);
		} else {
			tmp = (String) Utility.getParameter(key);
		}

		// Fallbacks apply only when every source returned null, and only for the listed keys; any
		// other key yields null. For example, a missing DEVICE_TYPE becomes "5", which customInit
		// then parses as 5.
		if (tmp == null) {
			if (key.equals("MS_HOST")) {
				tmp = "localhost";
			}

			if (key.equals("WriteCommunity")) {
				tmp = "music";
			}

			if (key.equals("ManagedObjectName")) {
				tmp = "jancker";
			}

			if (key.equals("ReadCommunity")) {
				tmp = "music";
			}

			if (key.equals("URLPREFIX")) {
				tmp = "./projects/MiniDslamChassis/xml";
			}

			if (key.equals("CLIENT_CLASS_NAME")) {
				tmp = "com.adventnet.management.transport.TcpClientTransportImpl";
			}

			if (key.equals("CLIENT_SERVER")) {
				tmp = "TCP";
			}

			if (key.equals("MS_MODE")) {
				tmp = "3";
			}
			if (key.equals("HOST")) {
				tmp = "localhost";
			}
			if (key.equals("PORT")) {
				tmp = "161";
			}
			if (key.equals("MS_PORT")) {
				tmp = "9001";
			}
			if (key.equals("DEVICE_TYPE")) {
				tmp = String.valueOf(5);
			}

		}// end of if(null)
		return tmp;
	}// end of getParameter

	// JPanel attributes
	JPanel Top = null;
	/**
	 * Nesting: Top holds JPanel6; JPanel6 holds JPanel1 in row 0 and JPanel2 (refresh button) in
	 * row 1; JPanel1 stacks JPanel3 (port list), JPanel4 (ATUC) and JPanel5 (ATUR) in rows 0, 1
	 * and 2.
	 */
	JPanel JPanel6 = null;
	JPanel JPanel2 = null;
	JButton refreshBtn = null;
	JPanel JPanel1 = null;
	JPanel JPanel5 = null;
	JLabel JLabel4 = null;
	JTextField aturCRC = null;
	JTextField aturPreTxRate = null;
	JTextField aturCurrentTxRate = null;
	JTextField aturInterleaveDelay = null;
	JLabel JLabel3 = null;
	JLabel JLabel2 = null;
	JLabel JLabel1 = null;
	JPanel JPanel3 = null;
	JComboBox portIndexComb = null;
	JLabel portIndexlbl = null;
	JPanel JPanel4 = null;
	JTextField atucPreTxRate = null;
	JTextField atucCRC = null;
	JTextField atucCurrentTxRate = null;
	JTextField atucInterleaveDelay = null;
	JLabel atucCRClbl = null;
	JLabel atucPreTxRatelbl = null;
	JLabel AtucCurrentTxRatelbl = null;
	JLabel atucinterleavedelaylbl = null;
	JLabel atmstatuslbl = null;
	JLabel rsSymbolslbl = null;
	JLabel rsredundancylbl = null;
	JTextField atmStatus = null;
	JTextField rsSymbols = null;
	JTextField rsRedundancy = null;

	// GridBagLayout constraints
	GridBagConstraints cons = new GridBagConstraints();
	/**
	 * cons is one shared GridBagConstraints; each add must follow its own setConstraints call.
	 * GridBagLayout copies the constraints on add, so changing cons afterwards leaves earlier
	 * components unaffected.
	 */
	Insets inset;

	// ParameterObject attribute
	private ParameterObject po = null;

	
	/**
	 * Needs initVariables first; every component referenced here is still null before it. The
	 * container has the BorderLayout set in init, so "Center" gives Top all of the space.
	 */
	public void setUpGUI(Container container) {
		container.add(Top, "Center");
		Top.setLayout(new GridBagLayout());
		inset = new Insets(0, 0, 0, 0);
		setConstraints(0, 0, 1, 1, 0.10, 0.10, cons.NORTH, cons.BOTH, inset, 0, 0);
		Top.add(JPanel6, cons);
		JPanel6.setLayout(new GridBagLayout());
		inset = new Insets(10, 0, 11, 0);
		// Row 1 puts the refresh button below JPanel1, which sits in row 0; the 10 and 11 pixel
		// insets space it vertically.
		setConstraints(0, 1, 1, 1, 0.10, 0.0, cons.CENTER, cons.HORIZONTAL, inset, 0, 0);
		JPanel6.add(JPanel2, cons);
		JPanel2.setLayout(new GridBagLayout());
		inset = new Insets(0, 0, 0, 0);
		setConstraints(0, 0, 1, 1, 0.0, 0.0, cons.CENTER, cons.NONE, inset, 0, 0);
		JPanel2.add(refreshBtn, cons);
		inset = new Insets(0, 0, 0, 0);
		setConstraints(0, 0, 1, 1, 0.10, 0.10, cons.CENTER, cons.BOTH, inset, 0, 0);
		JPanel6.add(JPanel1, cons);
		JPanel1.setLayout(new GridBagLayout());
		inset = new Insets(0, 0, 0, 0);
		setConstraints(0, 2, 1, 1, 0.10, 0.10, cons.CENTER, cons.BOTH, inset, 0, 0);
		JPanel1.add(JPanel5, cons);
		JPanel5.setLayout(new GridBagLayout());
		inset = new Insets(5, 5, 0, 0);
		// In JPanel5 labels sit in column 0 and their fields in column 1 of the same row: row 0
		// interleave delay, 1 current rate, 2 previous rate, 3 CRC. Only the fields have weightx,
		// so they take the extra width.
		setConstraints(0, 3, 1, 1, 0.0, 0.0, cons.CENTER, cons.HORIZONTAL, inset, 0, 0);
		JPanel5.add(JLabel4, cons);
		inset = new Insets(5, 40, 0, 20);
		setConstraints(1, 3, 1, 1, 0.10, 0.0, cons.CENTER, cons.HORIZONTAL, inset, 0, 0);
		JPanel5.add(aturCRC, cons);
		inset = new Insets(5, 40, 0, 20);
		setConstraints(1, 2, 1, 1, 0.10, 0.0, cons.CENTER, cons.HORIZONTAL, inset, 0, 0);
		JPanel5.add(aturPreTxRate, cons);
		inset = new Insets(5, 40, 0, 20);
		setConstraints(1, 1, 1, 1, 0.10, 0.0, cons.CENTER, cons.HORIZONTAL, inset, 0, 0);
		JPanel5.add(aturCurrentTxRate, cons);
		inset = new Insets(5, 40, 0, 20);
		setConstraints(1, 0, 1, 1, 0.10, 0.0, cons.CENTER, cons.HORIZONTAL, inset, 0, 0);
		JPanel5.add(aturInterleaveDelay, cons);
		inset = new Insets(5, 5, 0, 0);
		setConstraints(0, 2, 1, 1, 0.0, 0.0, cons.CENTER, cons.HORIZONTAL, inset, 0, 0);
		JPanel5.add(JLabel3, cons);
		inset = new Insets(5, 5, 0, 0);
		setConstraints(0, 1, 1, 1, 0.0, 0.0, cons.CENTER, cons.HORIZONTAL, inset, 0, 0);
		JPanel5.add(JLabel2, cons);
		inset = new Insets(5, 5, 0, 0);
		setConstraints(0, 0, 1, 1, 0.0, 0.0, cons.CENTER, cons.HORIZONTAL, inset, 0, 0);
		JPanel5.add(JLabel1, cons);
		inset = new Insets(0, 0, 0, 0);
		setConstraints(0, 0, 1, 1, 0.10, 0.0, cons.CENTER, cons.HORIZONTAL, inset, 0, 0);
		JPanel1.add(JPanel3, cons);
		JPanel3.setLayout(new GridBagLayout());
		// The 85-pixel left inset sets the list apart from the "Port:" label in column 0.
		inset = new Insets(0, 85, 0, 25);
		setConstraints(1, 0, 1, 1, 0.10, 0.0, cons.CENTER, cons.HORIZONTAL, inset, 0, 0);
		JPanel3.add(portIndexComb, cons);
		inset = new Insets(0, 10, 0, 0);
		setConstraints(0, 0, 1, 1, 0.0, 0.0, cons.CENTER, cons.HORIZONTAL, inset, 0, 0);
		JPanel3.add(portIndexlbl, cons);
		inset = new Insets(0, 0, 0, 0);
		setConstraints(0, 1, 1, 1, 0.10, 0.10, cons.CENTER, cons.BOTH, inset, 0, 0);
		JPanel1.add(JPanel4, cons);
		JPanel4.setLayout(new GridBagLayout());
		inset = new Insets(5, 40, 0, 20);
		setConstraints(1, 2, 1, 1, 0.10, 0.0, cons.CENTER, cons.HORIZONTAL, inset, 0, 0);
		JPanel4.add(atucPreTxRate, cons);
		inset = new Insets(5, 40, 0, 20);
		setConstraints(1, 3, 1, 1, 0.10, 0.0, cons.CENTER, cons.HORIZONTAL, inset, 0, 0);
		JPanel4.add(atucCRC, cons);
		inset = new Insets(5, 40, 0, 20);
		setConstraints(1, 1, 1, 1, 0.10, 0.0, cons.CENTER, cons.HORIZONTAL, inset, 0, 0);
		JPanel4.add(atucCurrentTxRate, cons);
		inset = new Insets(5, 40, 0, 20);
		setConstraints(1, 0, 1, 1, 0.10, 0.0, cons.CENTER, cons.HORIZONTAL, inset, 0, 0);
		JPanel4.add(atucInterleaveDelay, cons);
		inset = new Insets(5, 5, 0, 0);
		setConstraints(0, 3, 1, 1, 0.0, 0.0, cons.CENTER, cons.HORIZONTAL, inset, 0, 0);
		JPanel4.add(atucCRClbl, cons);
		inset = new Insets(5, 5, 0, 0);
		setConstraints(0, 2, 1, 1, 0.0, 0.0, cons.CENTER, cons.HORIZONTAL, inset, 0, 0);
		JPanel4.add(atucPreTxRatelbl, cons);
		inset = new Insets(5, 5, 0, 0);
		setConstraints(0, 1, 1, 1, 0.0, 0.0, cons.CENTER, cons.HORIZONTAL, inset, 0, 0);
		JPanel4.add(AtucCurrentTxRatelbl, cons);
		inset = new Insets(5, 5, 0, 0);
		setConstraints(0, 0, 1, 1, 0.0, 0.0, cons.CENTER, cons.HORIZONTAL, inset, 0, 0);
		JPanel4.add(atucinterleavedelaylbl, cons);
		inset = new Insets(5, 5, 0, 0);
		// JPanel4 uses rows 0 to 5 and row 7; row 6 has no component, and GridBagLayout gives an
		// empty row no height.
		setConstraints(0, 4, 1, 1, 0.0, 0.0, cons.CENTER, cons.HORIZONTAL, inset, 0, 0);
		JPanel4.add(atmstatuslbl, cons);
		inset = new Insets(5, 5, 0, 0);
		setConstraints(0, 5, 1, 1, 0.0, 0.0, cons.CENTER, cons.HORIZONTAL, inset, 0, 0);
		JPanel4.add(rsSymbolslbl, cons);
		inset = new Insets(5, 5, 0, 0);
		setConstraints(0, 7, 1, 1, 0.0, 0.0, cons.CENTER, cons.HORIZONTAL, inset, 0, 0);
		JPanel4.add(rsredundancylbl, cons);
		inset = new Insets(5, 40, 0, 20);
		setConstraints(1, 4, 1, 1, 0.10, 0.0, cons.CENTER, cons.HORIZONTAL, inset, 0, 0);
		JPanel4.add(atmStatus, cons);
		inset = new Insets(5, 40, 0, 20);
		setConstraints(1, 5, 1, 1, 0.10, 0.0, cons.CENTER, cons.HORIZONTAL, inset, 0, 0);
		JPanel4.add(rsSymbols, cons);
		inset = new Insets(5, 40, 0, 20);
		setConstraints(1, 7, 1, 1, 0.10, 0.0, cons.CENTER, cons.HORIZONTAL, inset, 0, 0);
		JPanel4.add(rsRedundancy, cons);
	}

	/**
	 * Each component is styled in its own try block, so a failure on one still lets the others be
	 * styled. setupDefaultValue is outside any try block; if it throws, the rest of this method
	 * and setUpConnections are skipped through init's catch.
	 */
	public void setUpProperties() {
		try {
			refreshBtn.setFont(new Font("SansSerif", Font.PLAIN, 12));
			refreshBtn.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			refreshBtn.setText("Refresh");
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean " + refreshBtn, e);
		}

		setupDefaultValue();
		try {
			// Titles the ATUR group; JPanel4 gets the ATUC title further down.
			JPanel5.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.RAISED), "ATUR", TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.PLAIN, 12), new Color(0, 0, 0)));
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean " + JPanel5, e);
		}

		try {
			JLabel4.setHorizontalAlignment(SwingConstants.LEFT);
			JLabel4.setFont(new Font("SansSerif", Font.PLAIN, 12));
			JLabel4.setForeground(new Color(0, 0, 0));
			JLabel4.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			JLabel4.setText("CRC Block Length (byte): ");
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean " + JLabel4, e);
		}

		try {
			aturCRC.setHorizontalAlignment(SwingConstants.LEFT);
			aturCRC.setFont(new Font("SansSerif", Font.PLAIN, 12));
			// The text fields are read-only; only Query writes them, through the fields array.
			aturCRC.setEditable(false);
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean " + aturCRC, e);
		}

		try {
			aturPreTxRate.setHorizontalAlignment(SwingConstants.LEFT);
			aturPreTxRate.setFont(new Font("SansSerif", Font.PLAIN, 12));
			aturPreTxRate.setEditable(false);
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean " + aturPreTxRate, e);
		}

		try {
			aturCurrentTxRate.setHorizontalAlignment(SwingConstants.LEFT);
			aturCurrentTxRate.setFont(new Font("SansSerif", Font.PLAIN, 12));
			aturCurrentTxRate.setEditable(false);
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean " + aturCurrentTxRate, e);
		}

		try {
			aturInterleaveDelay.setHorizontalAlignment(SwingConstants.LEFT);
			aturInterleaveDelay.setFont(new Font("SansSerif", Font.PLAIN, 12));
			aturInterleaveDelay.setEditable(false);
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean " + aturInterleaveDelay, e);
		}

		try {
			JLabel3.setHorizontalAlignment(SwingConstants.LEFT);
			JLabel3.setFont(new Font("SansSerif", Font.PLAIN, 12));
			JLabel3.setForeground(new Color(0, 0, 0));
			JLabel3.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			JLabel3.setText("Previous TX Rate (bps): ");
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean " + JLabel3, e);
		}

		try {
			JLabel2.setHorizontalAlignment(SwingConstants.LEFT);
			JLabel2.setFont(new Font("SansSerif", Font.PLAIN, 12));
			JLabel2.setForeground(new Color(0, 0, 0));
			JLabel2.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			JLabel2.setText("Current Tx Rate (bps): ");
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean " + JLabel2, e);
		}

		try {
			JLabel1.setHorizontalAlignment(SwingConstants.LEFT);
			JLabel1.setFont(new Font("SansSerif", Font.PLAIN, 12));
			JLabel1.setForeground(new Color(0, 0, 0));
			JLabel1.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			JLabel1.setText("Interleave Delay (ms): ");
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean " + JLabel1, e);
		}

		try {
			portIndexComb.setFont(new Font("SanSerif", Font.PLAIN, 12));
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean " + portIndexComb, e);
		}

		try {
			portIndexlbl.setHorizontalAlignment(SwingConstants.LEFT);
			portIndexlbl.setFont(new Font("SansSerif", Font.PLAIN, 12));
			portIndexlbl.setForeground(new Color(0, 0, 0));
			portIndexlbl.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			portIndexlbl.setText("Port: ");
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean " + portIndexlbl, e);
		}

		try {
			JPanel4.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.RAISED), "ATUC", TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.PLAIN, 12), new Color(0, 0, 0)));
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean " + JPanel4, e);
		}

		try {
			atucPreTxRate.setHorizontalAlignment(SwingConstants.LEFT);
			atucPreTxRate.setFont(new Font("SansSerif", Font.PLAIN, 12));
			atucPreTxRate.setEditable(false);
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean " + atucPreTxRate, e);
		}

		try {
			atucCRC.setHorizontalAlignment(SwingConstants.LEFT);
			atucCRC.setFont(new Font("SansSerif", Font.PLAIN, 12));
			atucCRC.setEditable(false);
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean " + atucCRC, e);
		}

		try {
			atucCurrentTxRate.setHorizontalAlignment(SwingConstants.LEFT);
			atucCurrentTxRate.setFont(new Font("SansSerif", Font.PLAIN, 12));
			atucCurrentTxRate.setEditable(false);
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean " + atucCurrentTxRate, e);
		}

		try {
			atucInterleaveDelay.setHorizontalAlignment(SwingConstants.LEFT);
			atucInterleaveDelay.setFont(new Font("SansSerif", Font.PLAIN, 12));
			atucInterleaveDelay.setEditable(false);
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean " + atucInterleaveDelay, e);
		}

		try {
			atucCRClbl.setHorizontalAlignment(SwingConstants.LEFT);
			atucCRClbl.setFont(new Font("SansSerif", Font.PLAIN, 12));
			atucCRClbl.setForeground(new Color(0, 0, 0));
			atucCRClbl.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			atucCRClbl.setText("CRC Block Length (byte): ");
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean " + atucCRClbl, e);
		}

		try {
			atucPreTxRatelbl.setHorizontalAlignment(SwingConstants.LEFT);
			atucPreTxRatelbl.setFont(new Font("SansSerif", Font.PLAIN, 12));
			atucPreTxRatelbl.setForeground(new Color(0, 0, 0));
			atucPreTxRatelbl.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			atucPreTxRatelbl.setText("Previous TX Rate (bps): ");
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean " + atucPreTxRatelbl, e);
		}

		try {
			AtucCurrentTxRatelbl.setHorizontalAlignment(SwingConstants.LEFT);
			AtucCurrentTxRatelbl.setFont(new Font("SansSerif", Font.PLAIN, 12));
			AtucCurrentTxRatelbl.setForeground(new Color(0, 0, 0));
			AtucCurrentTxRatelbl.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			AtucCurrentTxRatelbl.setText("Current TX Rate (bps): ");
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean " + AtucCurrentTxRatelbl, e);
		}

		try {
			atucinterleavedelaylbl.setHorizontalAlignment(SwingConstants.LEFT);
			atucinterleavedelaylbl.setFont(new Font("SansSerif", Font.PLAIN, 12));
			atucinterleavedelaylbl.setForeground(new Color(0, 0, 0));
			atucinterleavedelaylbl.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			atucinterleavedelaylbl.setText("Interleave Delay (ms): ");
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean " + atucinterleavedelaylbl, e);
		}

		try {
			atmstatuslbl.setHorizontalAlignment(SwingConstants.LEFT);
			atmstatuslbl.setFont(new Font("SansSerif", Font.PLAIN, 12));
			atmstatuslbl.setForeground(new Color(0, 0, 0));
			atmstatuslbl.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			atmstatuslbl.setText("ATM Status :");
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean " + atmstatuslbl, e);
		}

		try {
			rsSymbolslbl.setHorizontalAlignment(SwingConstants.LEFT);
			rsSymbolslbl.setFont(new Font("SansSerif", Font.PLAIN, 12));
			rsSymbolslbl.setForeground(new Color(0, 0, 0));
			rsSymbolslbl.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			rsSymbolslbl.setText("RsSymbols: ");
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean " + rsSymbolslbl, e);
		}

		try {
			rsredundancylbl.setHorizontalAlignment(SwingConstants.LEFT);
			rsredundancylbl.setFont(new Font("SansSerif", Font.PLAIN, 12));
			rsredundancylbl.setForeground(new Color(0, 0, 0));
			rsredundancylbl.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			rsredundancylbl.setText("RsRedundancy: ");
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean " + rsredundancylbl, e);
		}

		try {
			atmStatus.setHorizontalAlignment(SwingConstants.LEFT);
			atmStatus.setFont(new Font("SansSerif", Font.PLAIN, 12));
			atmStatus.setEditable(false);
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean " + atmStatus, e);
		}

		try {
			rsSymbols.setHorizontalAlignment(SwingConstants.LEFT);
			rsSymbols.setFont(new Font("SansSerif", Font.PLAIN, 12));
			rsSymbols.setEditable(false);
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean " + rsSymbols, e);
		}

		try {
			rsRedundancy.setHorizontalAlignment(SwingConstants.LEFT);
			rsRedundancy.setFont(new Font("SansSerif", Font.PLAIN, 12));
			rsRedundancy.setEditable(false);
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean " + rsRedundancy, e);
		}

	}

	/**
	 * The constructors call init after field initialisation, so po is null here and a new
	 * ParameterObject is made. initializeParameters must come after that so the listener is
	 * registered on the object actually used.
	 */
	public void initVariables() {

		if (po == null) {

			po = new ParameterObject();
		}

		Top = new JPanel();
		JPanel6 = new JPanel();
		JPanel2 = new JPanel();
		refreshBtn = new JButton();
		JPanel1 = new JPanel();
		JPanel5 = new JPanel();
		JLabel4 = new JLabel();
		aturCRC = new JTextField();
		aturPreTxRate = new JTextField();
		aturCurrentTxRate = new JTextField();
		aturInterleaveDelay = new JTextField();
		JLabel3 = new JLabel();
		JLabel2 = new JLabel();
		JLabel1 = new JLabel();
		JPanel3 = new JPanel();
		portIndexComb = new JComboBox();
		portIndexlbl = new JLabel();
		JPanel4 = new JPanel();
		atucPreTxRate = new JTextField();
		atucCRC = new JTextField();
		atucCurrentTxRate = new JTextField();
		atucInterleaveDelay = new JTextField();
		atucCRClbl = new JLabel();
		atucPreTxRatelbl = new JLabel();
		AtucCurrentTxRatelbl = new JLabel();
		atucinterleavedelaylbl = new JLabel();
		atmstatuslbl = new JLabel();
		rsSymbolslbl = new JLabel();
		rsredundancylbl = new JLabel();
		atmStatus = new JTextField();
		rsSymbols = new JTextField();
		rsRedundancy = new JTextField();
		initializeParameters();
	}

	
	/**
	 * The button uses a mouse listener rather than an ActionListener, so clicks trigger a refresh;
	 * keyboard activation is handled only through the Enter check in the key adapter.
	 */
	public void setUpConnections() {
		refreshBtn_refreshBtn_conn refreshBtnAction = new refreshBtn_refreshBtn_conn(PortChannelStatus.this);
		refreshBtn.addMouseListener(refreshBtnAction);
		refreshBtn_refreshBtn_keyAdapter refreshBtnKey = new refreshBtn_refreshBtn_keyAdapter(PortChannelStatus.this);
		refreshBtn.addKeyListener(refreshBtnKey);
	}

	/**
	 * A static nested class holding the panel; it may read the panel's private portId and query
	 * fields because it is nested in PortChannelStatus.
	 */
	static class refreshBtn_refreshBtn_conn extends MouseAdapter implements Serializable {
		private final PortChannelStatus panel;

		refreshBtn_refreshBtn_conn(PortChannelStatus panel) {
			this.panel = panel;
		}

		public void mouseClicked(MouseEvent event) {
			// Refresh button to get the Value InterLeaveDelay,CurrentTxRate,PreTxRate from Devices
			panel.portId = panel.portIndexComb.getSelectedIndex() + 1;
			// refresh only starts a thread, so the click handler returns at once.
			panel.query.refresh();
		}
	}

	static class refreshBtn_refreshBtn_keyAdapter extends KeyAdapter {
		private final PortChannelStatus panel;

		refreshBtn_refreshBtn_keyAdapter(PortChannelStatus panel) {
			this.panel = panel;
		}

		public void keyPressed(KeyEvent event) {
			// Enter key on the focused, enabled refreshBtn
			if (event.getKeyCode() == 10 && panel.refreshBtn.hasFocus() && panel.refreshBtn.isEnabled()) {
				// Refresh button to get the Value InterLeaveDelay,CurrentTxRate,PreTxRate from Devices
				panel.portId = panel.portIndexComb.getSelectedIndex() + 1;
				panel.query.refresh();
			}
		}
	}

	/**
	 * Both overloads only write to standard output; the second also prints the stack trace.
	 * Nothing is shown in the UI.
	 */
	public void showStatus(String message) {
		System.out.println("Internal Error :" + message);
	}

	public void showStatus(String message, Exception e) {
		System.out.println("Internal Error :" + message);
		e.printStackTrace();
	}

	/**
	 * The component tree exists once the constructor returns, but the port list stays empty and
	 * nothing is queried until customInit is called.
	 */
	public PortChannelStatus() {
		init();
	}

	public PortChannelStatus(Applet applet) {
		this.applet = applet;
		init();
	}

	/**
	 * For Runtime customization. Client can set parameters before the init call
	 * 
	 * @param props
	 *            properties to apply
	 */
	public void setProperties(Properties props) {
		if (po != null) {
			po.setParameters(props);
		}
	}

	/**
	 * Registers this panel on po; destroy removes it.
	 */
	private void initializeParameters() {
		if (po != null) {
			po.addParameterChangeListener(this);
		}
	}

	public void destroy() {
		if (po != null) {
			po.removeParameterChangeListener(this);
		}
	}

	/**
	 * Registers this panel on the new po; snmpUtil receives po only when customInit runs.
	 */
	public void setParameterObject(ParameterObject po) {
		this.po = po;
		initializeParameters();
	}

	public void parameterChanged(ParameterObject po) {
	}

	/**
	 * Sets all eleven fields of the shared cons, so no value carries over from the previous
	 * component.
	 */
	public void setConstraints(int gx, int gy, int gw, int gh, double wx, double wy, int a, int f, Insets i, int ix, int iy) {
		cons.gridx = gx;
		cons.gridy = gy;
		cons.gridwidth = gw;
		cons.gridheight = gh;
		cons.weightx = wx;
		cons.weighty = wy;
		cons.anchor = a;
		cons.fill = f;
		cons.insets = i;
		cons.ipadx = ix;
		cons.ipady = iy;
	}

	/**
	 * 1-based port number written by the UI listeners and setPortIndex and read by the Query
	 * thread through getLineType.
	 */
	private int portId = 1;
	private Query query = null;
	private SNMPUtil snmpUtil = null;
	private JTextField[] fields = null;

	/**
	 * @param portId
	 *            port index, starting from 1
	 */
	public void setPortIndex(final int portId) {
		this.portId = portId;
	}

	/**
	 * Holds 3 until customInit replaces it with the parsed DEVICE_TYPE parameter; getLineType
	 * passes it to AMAIndexUtil.
	 */
	private int deviceType = 3;
	/**
	 * Port count for the device type, used only to fill the port list.
	 */
	private int ports;

	/**
	 * Must follow init, since it uses portIndexComb, snmpUtil and query built there. Each call
	 * appends another set of port entries and another action listener.
	 */
	public void customInit(Applet applet) {

		// DEVICE_TYPE is read through getParameter here, which falls back to a default, as does
		// the later read below.
		ports = IPDSLAMConstants.DeviceTypeConstants
				.getDslPortNumber(Integer.parseInt(getParameter("DEVICE_TYPE")));
		// Entries are "Port 1" up to "Port N", so list index i-1 stands for port i. The action
		// listener is attached after the items, so filling the list does not reach it.
		for (int i = 1; i <= ports; i++) {
			portIndexComb.addItem("Port " + String.valueOf(i));
		}

		portIndexComb.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				// Same 1-based mapping as the refresh button; any selection change starts a new
				// query.
				portId = portIndexComb.getSelectedIndex() + 1; // Port index starts from 1
				query.refresh();
			}
		});
		// snmpUtil is given po before any query runs in this method.
		snmpUtil.setParameterObject(po);

		deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));

		// PortIndex is turned into a 1-based port by subtracting the device's minimum DSL
		// interface index and adding 1; if that minimum were 100, "103" would give portId 4 and
		// list index 3. setSelectedIndex can reach the action listener and start a query; the
		// refresh below starts a newer one, and only the newest thread writes results.
		if (po.getParameter("PortIndex") != null) {

			portId = Integer.parseInt((String) po.getParameter("PortIndex"))
					- AMAIndexUtil.getMinDslIfIndex(deviceType) + 1;
			portIndexComb.setSelectedIndex(portId - 1);
		}
		query.refresh();

	}

	/**
	 * Sets label tooltips, then builds the fields array, snmpUtil and query. Query writes vars[i]
	 * into fields[i], so this array and rootOidList must change together. query has to exist
	 * before setUpConnections attaches listeners that call it.
	 */
	public void setupDefaultValue() {
		atucCRClbl.setToolTipText("Length of the ATUC channel data-block on which the CRC operates(byte)");
		atucPreTxRatelbl.setToolTipText("The rate at the time of the last ATUC rate change trap event(bps)");
		AtucCurrentTxRatelbl.setToolTipText("Actual transmit rate on this ATUC channel(bps)");
		atucinterleavedelaylbl.setToolTipText("Interleave delay for this ATUC channel(milli-seconds)");
		atmstatuslbl.setToolTipText("Current ATM Status");
		rsSymbolslbl.setToolTipText("Number of DMT symbols per Reed-solomon code word");
		rsredundancylbl.setToolTipText("Number of Redundant bytes per Reed-solomon code");
		JLabel4.setToolTipText("Length of the ATUR channel data-block on which the CRC operates(byte)");
		JLabel3.setToolTipText("The rate at the time of the last ATUR rate change trap event(bps)");
		JLabel2.setToolTipText("Actual transmit rate on this ATUR channel(bps)");
		JLabel1.setToolTipText("Interleave delay for this ATUR channel(milli-seconds)");
		// Same order as the OIDs queried in Query
		fields = new JTextField[] {
				atmStatus,
				rsSymbols,
				rsRedundancy,
			atucInterleaveDelay, atucCurrentTxRate, atucPreTxRate, atucCRC, aturInterleaveDelay, aturCurrentTxRate, aturPreTxRate,
				aturCRC };
		// applet is null when the no-argument constructor was used.
		snmpUtil = new SNMPUtil(applet);
		query = new Query();
	}

	/**
	 * Shows the panel alone in a frame that ends the program on close; pack uses the preferred
	 * size set in init. customInit is not called here.
	 */
	public static void main(String[] args) {
		PortChannelStatus portt = new PortChannelStatus();
		SNMPUtil.initForTest(portt);
		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(portt, BorderLayout.CENTER);
		frame.pack();
		frame.setVisible(true);

	}

	/**
	 * Both cursor methods set the cursor on this panel only.
	 */
	public void setBusyCursor() {
		setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * An inner class, so its thread reads portId, deviceType, snmpUtil and fields straight from
	 * the panel. The one instance is reused by every refresh.
	 */
	class Query implements Runnable {
		/**
		 * volatile so an older thread sees the newer value stored by start and stops writing once
		 * it has been superseded.
		 */
		private volatile Thread thisThread = null;
		/**
		 * Each root gets the line-type index from getLineType appended. If that index were 7, each
		 * OID would be its root followed by 7. The eleven entries line up with the fields array.
		 */
		private String[] rootOidList = { ".1.3.6.1.4.1.4900.1.2.10.2.6.1.1.", ".1.3.6.1.4.1.4900.1.2.10.2.6.1.2.",
				".1.3.6.1.4.1.4900.1.2.10.2.6.1.4.", ".1.3.6.1.2.1.10.94.1.1.4.1.1.",
				".1.3.6.1.2.1.10.94.1.1.4.1.2.", ".1.3.6.1.2.1.10.94.1.1.4.1.3.",
				".1.3.6.1.2.1.10.94.1.1.4.1.4.", ".1.3.6.1.2.1.10.94.1.1.5.1.1.",
				".1.3.6.1.2.1.10.94.1.1.5.1.2.", ".1.3.6.1.2.1.10.94.1.1.5.1.3.",
				".1.3.6.1.2.1.10.94.1.1.5.1.4." };
		/**
		 * Shared by all threads of this Query; refreshOidList refills it before each fetch.
		 */
		private String[] oidList = new String[rootOidList.length];

		public Query() {
		}

		/**
		 * The OIDs depend on the port's line type, so they are rebuilt on every query. A zero line
		 * type means the line is not initialised. In that case oidList is cleared and no query is
		 * made.
		 */
		public void refreshOidList() {
			// getLineType makes a blocking SNMP request; the thread check after it leaves oidList
			// to a newer thread when this one was replaced meanwhile.
			int lineType = getLineType(portId);
			if (Thread.currentThread() != thisThread) {
				return;
			}
			if (lineType == 0) {// line not initialised
				Arrays.fill(oidList, null);
				return;
			}

			for (int i = 0; i < oidList.length; i++) {
				oidList[i] = rootOidList[i] + lineType;
			}
		}

		/**
		 * refresh and queryValue both only start a new thread.
		 */
		public void refresh() {
			start();
		}

		public void queryValue() {
			start();
		}

		/**
		 * Each refresh starts a new thread. A running query is left to end on its own; only the
		 * newest thread writes the text fields, so a slow answer for the previously selected port
		 * cannot overwrite the new one.
		 */
		public void start() {
			// thisThread is set before the thread starts, so the new thread's own currentThread
			// checks match from its first step.
			thisThread = null;
			thisThread = new Thread(this);
			thisThread.start();
		}

		@Override
		public void run() {
			// The fields are cleared before the query so the previous port's values are not shown
			// while the request is pending. Only the current thread restores the cursor, so a
			// finished older thread does not undo a newer one's busy cursor.
			setBusyCursor();
			clear();
			getValue();
			if (Thread.currentThread() == thisThread)
				setNormalCursor();
		}

		public void getValue() {
			refreshOidList();
			// A null first entry means refreshOidList found line type 0 and cleared the list; the
			// fields stay blank and no request is sent.
			if (Thread.currentThread() != thisThread || oidList[0] == null) {
				return;
			}
			// A single request fetches all eleven OIDs; the result is an SnmpVar array in oidList
			// order, or null on failure.
			Object obj = snmpUtil.queryValues(oidList, SNMPUtil.QUERY_TYPE_MULTI);
			if (Thread.currentThread() != thisThread) {
				return;
			}
			if (obj == null) {
				// Only a timeout gets a dialog; any other error code leaves the fields blank
				// without a message.
				int err = snmpUtil.getLastErrorCode();
				// 22: request timed out
				if (err == SNMPUtil.TIMEOUT) {
					SNMPUtil.showStatus(UIUtil.getWindow(Top), "QUERY Result", "Time out. Maybe device is unreachable or SNMP community is read only.",
							JOptionPane.ERROR_MESSAGE);
				}
				return;
			}

			SnmpVar[] vars = (SnmpVar[]) obj;
			// Entry 0 is a number used as an index into
			// MibParams.gsvAdslAtucChanExtnCurrAtmStatus; a value of 2 shows element 2. A
			// non-numeric value or an index outside the array throws and ends this thread, leaving
			// later fields empty. The rest are shown as returned.
			for (int i = 0; i < vars.length; i++) {
				if (i == 0) {
					fields[i].setText(MibParams.gsvAdslAtucChanExtnCurrAtmStatus[Integer.parseInt(vars[i].toString())]);
				} else {
					fields[i].setText(vars[i].toString());
				}
			}
	           setNormalCursor();
		}

		/**
		 * Empties each field in the fields array.
		 */
		public void clear() {
			for (int i = 0; i < fields.length; i++) {
				fields[i].setText("");
			}
		}

		
		/**
		 * get dsli index or dslf index or zero
		 * 
		 * @param linePortIndex
		 *            port index
		 * @return
		 * 		get dsli index under adsl descriptor,get dslf index under adsl line or zero
		 */
		public int getLineType(final int linePortIndex) {
			// Maps the 1-based port to its DSL interface index and reads one scalar value there.
			// "3" and "1" pick the dsli index, "2" the dslf index; any other value, or a failed
			// request returning null, gives 0, which makes refreshOidList clear the OID list.
			int ifIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(linePortIndex, deviceType);
			String oid = ".1.3.6.1.2.1.10.94.1.1.1.1.2." + ifIndex;
			Object obj = snmpUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_SCALAR);
			if (obj == null) {
				return 0;
			}

			SnmpVar var = (SnmpVar) obj;
			if (var.toString().equals("3")) {
				return AMAIndexUtil.getDsliIfIndexByLinePortIndex(linePortIndex, deviceType);// dsli
			} else if (var.toString().equals("2")) {
				return AMAIndexUtil.getDslfIfIndexByLinePortIndex(linePortIndex, deviceType);// dslf
			} else if (var.toString().equals("1")) {
				return AMAIndexUtil.getDsliIfIndexByLinePortIndex(linePortIndex, deviceType);// allPermit
			} else {
				return 0;// not init
			}
		}
	}
}// end of class
