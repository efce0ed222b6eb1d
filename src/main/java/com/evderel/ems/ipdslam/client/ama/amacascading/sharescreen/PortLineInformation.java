/*
 * Shows line information for one DSL port, chosen from a 48-entry combo box, and fills it from an
 * SNMP query that runs on a background thread. init builds the components, lays them out, styles
 * them and wires the Refresh button, in that order. setupDefaultValue, reached through
 * setUpProperties, creates the Query runner and the SNMPUtil that later calls depend on. Choosing
 * a port, clicking Refresh or pressing Enter on it stores the 1-based port in portId and starts
 * Query. Query turns portId and deviceType into an interface index, appends it to nine base OIDs,
 * fetches them in one request and writes decoded text into read-only fields. Configuration values
 * come from a ParameterObject first, then from the applet or the Utility parameters, then from
 * built-in defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.MibParams;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;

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
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Implements CustomInterface so a host can call customInit once the panel is built, and
 * ParameterChangeListener so it can be registered with the ParameterObject in po.
 */
public class PortLineInformation extends JPanel implements CustomInterface, ParameterChangeListener  {
    /**
     * Set at the end of init, so the constructor and any later init call build the panel only
     * once.
     */
    private boolean initialized = false;
    private Applet applet = null;
    /**
     * Only start and stop toggle this flag, and each returns early when the flag already has the
     * wanted value.
     */
    private boolean running = false;
    /**
     * Used with portId to compute interface indexes; customInit replaces this initial 3 with the
     * parsed DEVICE_TYPE parameter.
     */
    private int deviceType = 3;

   JPanel Top = null;
    JPanel JPanel3 = null;
    JPanel JPanel2 = null;
    JButton refreshBtn = null;
    JPanel JPanel1 = null;
    JComboBox portIndexComb = null;
    JTextField lineCoding = null;
    JTextField lineType = null;
    JLabel portIndexlbl = null;
    JLabel linetypelbl = null;
    JLabel linecodinglbl = null;
    JLabel JLabel1 = null;
    JTextField action = null;
    JLabel JLabel2 = null;
    JTextField transModeOfAtuc = null;
    JLabel JLabel3 = null;
    JTextField transModeOfAtur = null;
    JLabel JLabel4 = null;
    JTextField operStatus = null;
    JLabel JLabel6 = null;
    JTextField adminStatus = null;
    /**
     * One constraints object is shared by every add call. This works because GridBagLayout keeps
     * its own copy of the constraints on each add, so changing cons afterwards does not move
     * components already placed.
     */
    GridBagConstraints cons = new GridBagConstraints();
	Insets inset;
    /**
     * Consulted first by getParameter; replaced by setParameterObject, filled by setProperties,
     * and passed to snmpUtil in customInit.
     */
    private ParameterObject po = null;
    /**
     * A 1-based port number: combo index 0 ("Port 1") gives portId 1. Query.refreshOidList reads
     * it on the query thread.
     */
    private int portId = 1;
    /**
     * Created in setupDefaultValue; stays null until setUpProperties has run, so no refresh path
     * may fire before then.
     */
    private Query query = null;
    private SNMPUtil snmpUtil = null;

	public void stop() {
		if (!running) return;
		running = false;
	}

	public void start() {
		if (running) return;
		running = true;
	}

    /**
     * Called by both constructors. Each step's exception is caught and printed, and initialized
     * still becomes true, so a partly built panel is not rebuilt on a later call.
     */
    public void init() {
		/**
		 * Return If Already Initialized
		 */
		if (initialized) return;
		// Pins the preferred size to the value computed now, before any child is added, so
		// getPreferredSize keeps reporting this value after components are placed.
		setPreferredSize(new Dimension(getPreferredSize().width, getPreferredSize().height));
		setSize(getPreferredSize());
        Container container = this;
		container.setLayout(new BorderLayout());
		// The order is required: initVariables creates the components that setUpGUI places,
		// setUpProperties creates query and snmpUtil, and setUpConnections attaches the listeners
		// that use query.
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
     * Lookup order is the ParameterObject, then the applet if one was given, otherwise
     * Utility.getParameter, and finally a fixed default per name. A name with no default returns
     * null.
     */
    public String getParameter(String param) {
		// A non-null value from po is cast to String, so a non-String object stored under param
		// throws ClassCastException here.
		if (po != null && po.getParameter(param) != null) {
			return (String) po.getParameter(param);
		}
		String val = null;
			if (applet != null) {
				val = applet.getParameter(param);
			} else {
				val = (String) Utility.getParameter(param);
			}
			// Defaults apply only when the applet or Utility lookup returned null, never to values
			// found in po.
			if (val == null) {
				if (param.equals("MS_HOST")) {
					val = "localhost";
				}
				if (param.equals("WriteCommunity")) {
					val = "community-placeholder";
				}
				if (param.equals("ManagedObjectName")) {
					val = "testnode.example";
				}
				if (param.equals("ReadCommunity")) {
					val = "community-placeholder";
				}
				if (param.equals("URLPREFIX")) {
					val = "./projects/MiniDslamChassis/xml";
				}
				if (param.equals("CLIENT_CLASS_NAME")) {
					val = "com.adventnet.management.transport.TcpClientTransportImpl";
				}
				if (param.equals("CLIENT_SERVER")) {
					val = "TCP";
				}
				if (param.equals("MS_MODE")) {
					val = "3";
				}
				if (param.equals("HOST")) {
					val = "localhost";
				}
				if (param.equals("PORT")) {
					val = "161";
				}
				if (param.equals("MS_PORT")) {
					val = "9001";
				}
                // customInit parses this value, so with no configured DEVICE_TYPE the device type
                // becomes 5.
                if (param.equals("DEVICE_TYPE")) {
					val = String.valueOf(5);
				}
			}
		return val;
	}

    /**
     * Each component is styled inside its own try block, so an exception on one is printed and the
     * remaining components are still styled.
     */
    public void setUpProperties() {
		// Must come first: it fills the port list and creates query and snmpUtil, which the
		// listeners and customInit use later.
		setupDefaultValue();
		try {
			refreshBtn.setFont(new Font("SansSerif", Font.PLAIN, 12));
			refreshBtn.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			refreshBtn.setLabel("Refresh");
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean "+refreshBtn, e);
		}

		try {
			portIndexComb.setFont(new Font("SansSerif", Font.PLAIN, 12));
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean "+portIndexComb, e);
		}

		try {
			lineCoding.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			lineCoding.setFont(new Font("SansSerif", Font.PLAIN, 12));
            // Every value field is made read-only; the panel only displays query results.
            lineCoding.setEditable(false);
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean "+lineCoding, e);
		}

		try {
			lineType.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			lineType.setFont(new Font("SansSerif", Font.PLAIN, 12));
            lineType.setEditable(false);
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean "+lineType, e);
		}

		try {
			portIndexlbl.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			portIndexlbl.setFont(new Font("SansSerif", Font.PLAIN, 12));
			portIndexlbl.setForeground(new Color(0));
			portIndexlbl.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			portIndexlbl.setText("Port: ");
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean "+portIndexlbl, e);
		}

		try {
			linetypelbl.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			linetypelbl.setFont(new Font("SansSerif", Font.PLAIN, 12));
			linetypelbl.setForeground(new Color(0));
			linetypelbl.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			linetypelbl.setText("Line Type: ");
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean "+linetypelbl, e);
		}

		try {
			linecodinglbl.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			linecodinglbl.setFont(new Font("SansSerif", Font.PLAIN, 12));
			linecodinglbl.setForeground(new Color(0));
			linecodinglbl.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			linecodinglbl.setText("Line Coding: ");
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean "+linecodinglbl, e);
		}

		try {
			JLabel1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			JLabel1.setFont(new Font("SansSerif", Font.PLAIN, 12));
			JLabel1.setForeground(new Color(0));
			JLabel1.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			JLabel1.setText("Action: ");
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean "+JLabel1, e);
		}

		try {
			action.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			action.setFont(new Font("SansSerif", Font.PLAIN, 12));
            action.setEditable(false);
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean "+action, e);
		}

		try {
			JLabel2.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			JLabel2.setFont(new Font("SansSerif", Font.PLAIN, 12));
			JLabel2.setForeground(new Color(0));
			JLabel2.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			JLabel2.setText("The transmission mode that the ATU-C is capable of supporting: ");
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean "+JLabel2, e);
		}

		try {
			transModeOfAtuc.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			transModeOfAtuc.setFont(new Font("SansSerif", Font.PLAIN, 12));
            transModeOfAtuc.setEditable(false);
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean "+transModeOfAtuc, e);
		}

		try {
			JLabel3.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			JLabel3.setFont(new Font("SansSerif", Font.PLAIN, 12));
			JLabel3.setForeground(new Color(0));
			JLabel3.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			JLabel3.setText("The transmission mode of the ATU-C: ");
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean "+JLabel3, e);
		}

		try {
			transModeOfAtur.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			transModeOfAtur.setFont(new Font("SansSerif", Font.PLAIN, 12));
            transModeOfAtur.setEditable(false);
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean "+transModeOfAtur, e);
		}

		try {
			JLabel4.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			JLabel4.setFont(new Font("SansSerif", Font.PLAIN, 12));
			JLabel4.setForeground(new Color(0));
			JLabel4.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			JLabel4.setText("Admin Status: ");
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean "+JLabel4, e);
		}

		try {
			operStatus.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			operStatus.setFont(new Font("SansSerif", Font.PLAIN, 12));
            operStatus.setEditable(false);
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean "+operStatus, e);
		}

		try {
			JLabel6.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			JLabel6.setFont(new Font("SansSerif", Font.PLAIN, 12));
			JLabel6.setForeground(new Color(0));
			JLabel6.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			JLabel6.setText("Operation Status: ");
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean "+JLabel6, e);
		}

		try {
			adminStatus.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			adminStatus.setFont(new Font("SansSerif", Font.PLAIN, 12));
            adminStatus.setEditable(false);
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean "+adminStatus, e);
		}
	}

    /**
     * Creates a fresh set of components on each call. po is kept if one was already set, which
     * happens only through setParameterObject.
     */
    public void initVariables() {
		if (po == null) {
			po = new ParameterObject();
		}
		Top = new JPanel();
		JPanel3 = new JPanel();
		JPanel2 = new JPanel();
		refreshBtn = new JButton();
		JPanel1 = new JPanel();
		portIndexComb = new JComboBox();
		lineCoding = new JTextField();
		lineType = new JTextField();
		portIndexlbl = new JLabel();
		linetypelbl = new JLabel();
		linecodinglbl = new JLabel();
		JLabel1 = new JLabel();
		action = new JTextField();
		JLabel2 = new JLabel();
		transModeOfAtuc = new JTextField();
		JLabel3 = new JLabel();
		transModeOfAtur = new JTextField();
		JLabel4 = new JLabel();
		operStatus = new JTextField();
		JLabel6 = new JLabel();
		adminStatus = new JTextField();
		// Registers this panel with po once po exists.
		initializeParameters();
	}

    /**
     * Layout: Top holds JPanel3; inside it, JPanel1 (fields) sits in row 0 and JPanel2 (the
     * Refresh button) sits in row 1 with 10 and 11 pixel top and bottom gaps. In JPanel1, labels
     * take column 0 and fields take column 1, so only column 1 gets horizontal weight.
     */
    public void setUpGUI(Container container) {
		container.add(Top, BorderLayout.CENTER);
		Top.setLayout(new GridBagLayout());
		inset = new Insets(0, 0, 0, 0);
		this.cons.gridx = 0;
		this.cons.gridy = 0;
		this.cons.gridwidth = 1;
		this.cons.gridheight = 1;
		this.cons.weightx = 0.1;
		this.cons.weighty = 0.1;
		this.cons.anchor = GridBagConstraints.NORTH;
		this.cons.fill = GridBagConstraints.BOTH;
		this.cons.insets = inset;
		this.cons.ipadx = 0;
		this.cons.ipady = 0;
		// Weights of 0.1 on both axes let JPanel3 take the spare space in Top; with fill BOTH it
		// stretches to fill it.
		Top.add(JPanel3, this.cons);
		JPanel3.setLayout(new GridBagLayout());
		inset = new Insets(10, 0, 11, 0);
		this.cons.gridx = 0;
		this.cons.gridy = 1;
		this.cons.gridwidth = 1;
		this.cons.gridheight = 1;
		this.cons.weightx = 0.1;
		this.cons.weighty = 0.0;
		this.cons.anchor = GridBagConstraints.CENTER;
		this.cons.fill = GridBagConstraints.HORIZONTAL;
		this.cons.insets = inset;
		this.cons.ipadx = 0;
		this.cons.ipady = 0;
		JPanel3.add(JPanel2, this.cons);
		JPanel2.setLayout(new GridBagLayout());
		inset = new Insets(0, 0, 0, 0);
		this.cons.gridx = 0;
		this.cons.gridy = 0;
		this.cons.gridwidth = 1;
		this.cons.gridheight = 1;
		this.cons.weightx = 0.0;
		this.cons.weighty = 0.0;
		this.cons.anchor = GridBagConstraints.CENTER;
		this.cons.fill = GridBagConstraints.NONE;
		this.cons.insets = inset;
		this.cons.ipadx = 0;
		this.cons.ipady = 0;
		JPanel2.add(refreshBtn, this.cons);
		inset = new Insets(0, 0, 0, 0);
		this.cons.gridx = 0;
		this.cons.gridy = 0;
		this.cons.gridwidth = 1;
		this.cons.gridheight = 1;
		this.cons.weightx = 0.1;
		this.cons.weighty = 0.1;
		this.cons.anchor = GridBagConstraints.CENTER;
		this.cons.fill = GridBagConstraints.BOTH;
		this.cons.insets = inset;
		this.cons.ipadx = 0;
		this.cons.ipady = 0;
		// Set after JPanel2 at row 1, so the field grid appears above the button.
		JPanel3.add(JPanel1, this.cons);
		JPanel1.setLayout(new GridBagLayout());
		inset = new Insets(5, 40, 0, 10);
		this.cons.gridx = 1;
		this.cons.gridy = 0;
		this.cons.gridwidth = 1;
		this.cons.gridheight = 1;
		this.cons.weightx = 0.1;
		this.cons.weighty = 0.0;
		this.cons.anchor = GridBagConstraints.CENTER;
		this.cons.fill = GridBagConstraints.HORIZONTAL;
		this.cons.insets = inset;
		this.cons.ipadx = 0;
		this.cons.ipady = 0;
		// Value fields use a 40-pixel left gap to separate them from their labels and a 10-pixel
		// right gap to the panel edge.
		JPanel1.add(portIndexComb, this.cons);
		inset = new Insets(5, 40, 0, 10);
		this.cons.gridx = 1;
		this.cons.gridy = 1;
		this.cons.gridwidth = 1;
		this.cons.gridheight = 1;
		this.cons.weightx = 0.1;
		this.cons.weighty = 0.0;
		this.cons.anchor = GridBagConstraints.CENTER;
		this.cons.fill = GridBagConstraints.HORIZONTAL;
		this.cons.insets = inset;
		this.cons.ipadx = 0;
		this.cons.ipady = 0;
		// Rows used are 0, 1, 2 and then 5 to 9. GridBagLayout gives empty rows 3 and 4 no height,
		// so no gap shows between the Line Type and Action rows.
		JPanel1.add(lineCoding, this.cons);
		inset = new Insets(5, 40, 0, 10);
		this.cons.gridx = 1;
		this.cons.gridy = 2;
		this.cons.gridwidth = 1;
		this.cons.gridheight = 1;
		this.cons.weightx = 0.1;
		this.cons.weighty = 0.0;
		this.cons.anchor = GridBagConstraints.CENTER;
		this.cons.fill = GridBagConstraints.HORIZONTAL;
		this.cons.insets = inset;
		this.cons.ipadx = 0;
		this.cons.ipady = 0;
		JPanel1.add(lineType, this.cons);
		inset = new Insets(5, 10, 0, 0);
		this.cons.gridx = 0;
		this.cons.gridy = 0;
		this.cons.gridwidth = 1;
		this.cons.gridheight = 1;
		this.cons.weightx = 0.0;
		this.cons.weighty = 0.0;
		this.cons.anchor = GridBagConstraints.CENTER;
		this.cons.fill = GridBagConstraints.HORIZONTAL;
		this.cons.insets = inset;
		this.cons.ipadx = 0;
		this.cons.ipady = 0;
		JPanel1.add(portIndexlbl, this.cons);
		inset = new Insets(5, 10, 0, 0);
		this.cons.gridx = 0;
		this.cons.gridy = 2;
		this.cons.gridwidth = 1;
		this.cons.gridheight = 1;
		this.cons.weightx = 0.0;
		this.cons.weighty = 0.0;
		this.cons.anchor = GridBagConstraints.CENTER;
		this.cons.fill = GridBagConstraints.HORIZONTAL;
		this.cons.insets = inset;
		this.cons.ipadx = 0;
		this.cons.ipady = 0;
		JPanel1.add(linetypelbl, this.cons);
		inset = new Insets(5, 10, 0, 0);
		this.cons.gridx = 0;
		this.cons.gridy = 1;
		this.cons.gridwidth = 1;
		this.cons.gridheight = 1;
		this.cons.weightx = 0.0;
		this.cons.weighty = 0.0;
		this.cons.anchor = GridBagConstraints.CENTER;
		this.cons.fill = GridBagConstraints.HORIZONTAL;
		this.cons.insets = inset;
		this.cons.ipadx = 0;
		this.cons.ipady = 0;
		JPanel1.add(linecodinglbl, this.cons);
		inset = new Insets(5, 10, 0, 0);
		this.cons.gridx = 0;
		this.cons.gridy = 5;
		this.cons.gridwidth = 1;
		this.cons.gridheight = 1;
		this.cons.weightx = 0.0;
		this.cons.weighty = 0.0;
		this.cons.anchor = GridBagConstraints.CENTER;
		this.cons.fill = GridBagConstraints.HORIZONTAL;
		this.cons.insets = inset;
		this.cons.ipadx = 0;
		this.cons.ipady = 0;
		JPanel1.add(JLabel1, this.cons);
		inset = new Insets(5, 40, 0, 10);
		this.cons.gridx = 1;
		this.cons.gridy = 5;
		this.cons.gridwidth = 1;
		this.cons.gridheight = 1;
		this.cons.weightx = 0.1;
		this.cons.weighty = 0.0;
		this.cons.anchor = GridBagConstraints.CENTER;
		this.cons.fill = GridBagConstraints.HORIZONTAL;
		this.cons.insets = inset;
		this.cons.ipadx = 0;
		this.cons.ipady = 0;
		JPanel1.add(action, this.cons);
		inset = new Insets(5, 10, 0, 0);
		this.cons.gridx = 0;
		this.cons.gridy = 6;
		this.cons.gridwidth = 1;
		this.cons.gridheight = 1;
		this.cons.weightx = 0.0;
		this.cons.weighty = 0.0;
		this.cons.anchor = GridBagConstraints.CENTER;
		this.cons.fill = GridBagConstraints.HORIZONTAL;
		this.cons.insets = inset;
		this.cons.ipadx = 0;
		this.cons.ipady = 0;
		JPanel1.add(JLabel2, this.cons);
		inset = new Insets(5, 40, 0, 10);
		this.cons.gridx = 1;
		this.cons.gridy = 6;
		this.cons.gridwidth = 1;
		this.cons.gridheight = 1;
		this.cons.weightx = 0.1;
		this.cons.weighty = 0.0;
		this.cons.anchor = GridBagConstraints.CENTER;
		this.cons.fill = GridBagConstraints.HORIZONTAL;
		this.cons.insets = inset;
		this.cons.ipadx = 0;
		this.cons.ipady = 0;
		JPanel1.add(transModeOfAtuc, this.cons);
		inset = new Insets(5, 10, 0, 0);
		this.cons.gridx = 0;
		this.cons.gridy = 7;
		this.cons.gridwidth = 1;
		this.cons.gridheight = 1;
		this.cons.weightx = 0.0;
		this.cons.weighty = 0.0;
		this.cons.anchor = GridBagConstraints.CENTER;
		this.cons.fill = GridBagConstraints.HORIZONTAL;
		this.cons.insets = inset;
		this.cons.ipadx = 0;
		this.cons.ipady = 0;
		JPanel1.add(JLabel3, this.cons);
		inset = new Insets(5, 40, 0, 10);
		this.cons.gridx = 1;
		this.cons.gridy = 7;
		this.cons.gridwidth = 1;
		this.cons.gridheight = 1;
		this.cons.weightx = 0.1;
		this.cons.weighty = 0.0;
		this.cons.anchor = GridBagConstraints.CENTER;
		this.cons.fill = GridBagConstraints.HORIZONTAL;
		this.cons.insets = inset;
		this.cons.ipadx = 0;
		this.cons.ipady = 0;
		JPanel1.add(transModeOfAtur, this.cons);
		inset = new Insets(5, 10, 0, 0);
		this.cons.gridx = 0;
		this.cons.gridy = 8;
		this.cons.gridwidth = 1;
		this.cons.gridheight = 1;
		this.cons.weightx = 0.0;
		this.cons.weighty = 0.0;
		this.cons.anchor = GridBagConstraints.CENTER;
		this.cons.fill = GridBagConstraints.HORIZONTAL;
		this.cons.insets = inset;
		this.cons.ipadx = 0;
		this.cons.ipady = 0;
		// The "Admin Status" label sits in row 8, the row where adminStatus is placed further
		// down.
		JPanel1.add(JLabel4, this.cons);
		inset = new Insets(5, 40, 0, 10);
		this.cons.gridx = 1;
		this.cons.gridy = 9;
		this.cons.gridwidth = 1;
		this.cons.gridheight = 1;
		this.cons.weightx = 0.1;
		this.cons.weighty = 0.0;
		this.cons.anchor = GridBagConstraints.CENTER;
		this.cons.fill = GridBagConstraints.HORIZONTAL;
		this.cons.insets = inset;
		this.cons.ipadx = 0;
		this.cons.ipady = 0;
		// operStatus goes in row 9, beside the "Operation Status" label.
		JPanel1.add(operStatus, this.cons);
		inset = new Insets(5, 10, 0, 0);
		this.cons.gridx = 0;
		this.cons.gridy = 9;
		this.cons.gridwidth = 1;
		this.cons.gridheight = 1;
		this.cons.weightx = 0.0;
		this.cons.weighty = 0.0;
		this.cons.anchor = GridBagConstraints.CENTER;
		this.cons.fill = GridBagConstraints.HORIZONTAL;
		this.cons.insets = inset;
		this.cons.ipadx = 0;
		this.cons.ipady = 0;
		JPanel1.add(JLabel6, this.cons);
		inset = new Insets(5, 40, 0, 10);
		this.cons.gridx = 1;
		this.cons.gridy = 8;
		this.cons.gridwidth = 1;
		this.cons.gridheight = 1;
		this.cons.weightx = 0.1;
		this.cons.weighty = 0.0;
		this.cons.anchor = GridBagConstraints.CENTER;
		this.cons.fill = GridBagConstraints.HORIZONTAL;
		this.cons.insets = inset;
		this.cons.ipadx = 0;
		this.cons.ipady = 0;
		JPanel1.add(adminStatus, this.cons);
	}

    /**
     * Both listeners go through the same path: they copy the combo selection into portId and start
     * a new query.
     */
    public void setUpConnections() {
    	refreshBtn_refreshBtn_conn btn_conn = new refreshBtn_refreshBtn_conn(this);
		refreshBtn.addMouseListener(btn_conn);
		refreshBtn_refreshBtn_keyAdapter adapter = new refreshBtn_refreshBtn_keyAdapter(this);
		refreshBtn.addKeyListener(adapter);
	}
	/**
	 * @param message Message to be shown into status bar or console
	 */
	public void showStatus(String message) {
		System.out.println("Internal Error :" + message);
	}
	/**
	 * @param message Message to be shown into status bar or console
	 * @param e Exception raised while the ErrorMessage event
	 */
	public void showStatus(String message, Exception e) {
		System.out.println("Internal Error :" + message);
		e.printStackTrace();
	}

    /**
     * Builds the whole panel at once. With no applet, getParameter falls back to Utility
     * parameters and defaults.
     */
    public PortLineInformation() {
		init();
	}

    /**
     * The applet is stored before init, so parameter lookups during and after init read from it.
     */
    public PortLineInformation(Applet app) {
		this.applet = app;
		init();
	}

    /**
     * Copies the given properties into the current po when one exists; getParameter then finds
     * them ahead of the applet and the defaults.
     */
    public void setProperties(Properties prop) {
		if (po != null) {
			po.setParameters(prop);
		}
	}
	/**
	 * This is to initialize this with an Utility object
	 */
	private void initializeParameters() {
		if (po != null) {
			po.addParameterChangeListener((ParameterChangeListener) this);
		}
	}

	/**
	 * This is to de-register with an Utility object
	 */
	public void destroy() {
		if (po != null) {
			po.removeParameterChangeListener((ParameterChangeListener) this);
		}
	}

	/**
	 * This is to sets the ParameterObject to this bean
	 */
	public void setParameterObject(ParameterObject po) {
		this.po = po;
		initializeParameters();
	}
	/**
	 * Parameter changes are received but not acted on here; values are read again only when
	 * getParameter is called.
	 */
	public void parameterChanged(ParameterObject newvalue) {
	}
    /**
     * Writes every field of the shared cons in one call; the caller then passes cons to add.
     */
    public void setConstraints(int x, int y, int width, int height, double weightx, double weighty, int anchor, int fill, Insets inset, int ipadx, int ipady) {
		this.cons.gridx = x;
		this.cons.gridy = y;
		this.cons.gridwidth = width;
		this.cons.gridheight = height;
		this.cons.weightx = weightx;
		this.cons.weighty = weighty;
		this.cons.anchor = anchor;
		this.cons.fill = fill;
		this.cons.insets = inset;
		this.cons.ipadx = ipadx;
		this.cons.ipady = ipady;
	}
    /**
     * Only stores the port number. No query starts and the combo box selection does not change, so
     * the next refresh triggered from a listener overwrites it with the combo selection.
     */
    public void setPortIndex(int portId) {
        this.portId = portId;
    }

	/**
	 * Decodes a 4-byte bit mask, most significant bit of byte 0 first, into a comma-separated list
	 * of mode names. Any other length returns an empty string.
	 */
	public String getCapabilities(byte[] bbuf){
		String ret = "";

		if(bbuf.length != 4){
			return "";
		}
        // byte 0 ------------------------------------------------------
		if((bbuf[0] & 0x80) > 0){
			ret += "ansit1413, ";
		}
		if((bbuf[0] & 0x40) > 0){
			ret += "etsi, ";
		}
		if((bbuf[0] & 0x20) > 0){
			ret += "q9921PotsNonOverlapped, ";
		}
		if ((bbuf[0] & 0x10) > 0){
			ret += "q9921PotsOverlapped, ";
		}
		if((bbuf[0] & 0x08) > 0){
			ret += "q9921IsdnNonOverlapped, ";
		}
		if((bbuf[0] & 0x04) > 0){
			ret += "q9921IsdnOverlapped, ";
		}
		if((bbuf[0] & 0x02) > 0){
			ret += "q9921TcmIsdnNonOverlapped, ";
		}
		if((bbuf[0] & 0x01) > 0){
			ret += "q9921TcmIsdnOverlapped, ";
		}
        // byte 1 ------------------------------------------------------
		if((bbuf[1] & 0x80) > 0){
			ret += "q9922PotsNonOverlapped, ";
		}
		if((bbuf[1] & 0x40) > 0){
			ret += "q9922PotsOverlapped, ";
		}
		if((bbuf[1] & 0x20) > 0){
			ret += "q9922TcmIsdnNonOverlapped, ";
		}
		if((bbuf[1] & 0x10) > 0){
			ret += "q9922TcmIsdnOverlapped, ";
		}
		if((bbuf[1] & 0x08) > 0){
			ret += "q9921TcmIsdnSymmetric, ";
		}
		if((bbuf[1] & 0x04) > 0){
			ret += "adslPlusPotsNonOverlapped, ";
		}
		if((bbuf[1] & 0x02) > 0){
			// Bits whose branch appends an empty string add nothing to the result, so they never
			// show up in the text.
			ret += "";
		}
		if((bbuf[1] & 0x01) > 0){
			ret += "";
		}
        // byte 2 ------------------------------------------------------
		if((bbuf[2] & 0x80) > 0){
			ret += "";
		}
		if((bbuf[2] & 0x40) > 0){
			ret += "";
		}
		if((bbuf[2] & 0x20) > 0){
			ret += "adslPlusPotsOverlapped, ";
		}
		if((bbuf[2] & 0x10) > 0){
			ret += "";
		}
		if((bbuf[2] & 0x08) > 0){
			ret += "";
		}
		if((bbuf[2] & 0x04) > 0){
			ret += "";
		}
		if((bbuf[2] & 0x02) > 0){
			ret += "q9923Readsl2PotsOverlapped, ";
		}
		if((bbuf[2] & 0x01) > 0){
			ret += "q9923Readsl2PotsNonOverlapped, ";
		}
        // byte 3 ------------------------------------------------------
		if((bbuf[3] & 0x80) > 0){
			ret += "";
		}
		if((bbuf[3] & 0x40) > 0){
			ret += "";
		}
		if((bbuf[3] & 0x20) > 0){
			ret += "q9925Adsl2PlusPotsNonOverlapped, ";
		}
		if((bbuf[3] & 0x10) > 0){
			ret += "q9925Adsl2PlusPotsOverlapped, ";
		}
		if((bbuf[3] & 0x08) > 0){
			ret += "q9923Adsl2PotsNonOverlapped, ";
		}
		if((bbuf[3] & 0x04) > 0){
			ret += "q9923Adsl2PotsOverlapped, ";
		}
		if((bbuf[3] & 0x02) > 0){
			ret += "q9921GspanPlusPotsOverlapped, ";
		}
		if((bbuf[3] & 0x01) > 0){
			ret += "q9921GspanPlusPotsNonOverlapped, ";
		}

		// Removes the trailing ", " added after the last name. For example {0x80, 0, 0, 0x01}
		// builds "ansit1413, q9921GspanPlusPotsNonOverlapped, " and returns it without the last
		// two characters. With no bit set, ret stays empty and is returned unchanged.
		if(ret.length() > 1){
			
			ret = ret.substring(0, ret.length()-2) ;
		}
		return ret;
	}

	/**
	 * Maps the action code text to a name by exact string comparison, so "05" or " 5" yields
	 * "Unknown" while "5" yields "SpectrumReverb". Any code not listed also yields "Unknown".
	 */
	public String getActionString(String actionnumber) {
		String ret = null;

		if ((actionnumber.equals("0"))) {
			ret = "Startup";
		}
		else if ((actionnumber.equals("5"))) {
			ret = "SpectrumReverb";
		}
		else if ((actionnumber.equals("6"))) {
			ret = "AnalogLb";
		}
		else if ((actionnumber.equals("7"))) {
			ret = "DigitalLb";
		}
        else if ((actionnumber.equals("10"))) {
			ret = "AtmLp";
		}
		else if ((actionnumber.equals("26"))) {
			ret = "SpectrumMedley";
		}else if ((actionnumber.equals("27"))) {
			ret = "SpectrumPilot";
		}else if ((actionnumber.equals("30"))) {
			ret = "SpectrumCMtpr";
		}else if ((actionnumber.equals("32"))) {
			ret = "SpectrumRMtpr";
		}
		else if ((actionnumber.equals("33"))) {
			ret = "HybridLossTest";
		}
		else if ((actionnumber.equals("34"))) {
			ret = "RcvLinearityTest";
		}
		else if ((actionnumber.equals("35"))) {
			ret = "RcvFilterTest";
		}
		else if ((actionnumber.equals("36"))) {
			ret = "RcvPowerPerBinTest";
		}
		else if ((actionnumber.equals("37"))) {
			ret = "IdleNoisePerBinTest";
		}
		else if ((actionnumber.equals("38"))) {
			ret = "TotalIdleNoiseTest";
		}else if ((actionnumber.equals("4134"))) {
			ret = "Selt";
		}else if ((actionnumber.equals("101"))) {
			ret = "Shutdown";
		}else if ((actionnumber.equals("102"))) {
			ret = "Wakeup";
		}

		else
        {
			ret = "Unknown";
		}
        return ret;
	}


	/**
	 * The decimal text is used directly as an array index. Non-numeric text throws
	 * NumberFormatException and an out-of-range value throws ArrayIndexOutOfBoundsException;
	 * getValue does not catch either.
	 */
	public String getAdminStatusString(String adminnumber) {
		return MibParams.ifAdminStatusArray[Integer.parseInt(adminnumber)];
	}


	public String getOperStatusString(String operstatusnumber) {
		return MibParams.ifOperStatusArray[Integer.parseInt(operstatusnumber)];
	}

    /**
     * Unlike the other lookups, this subtracts 1: a value of 1 reads element 0 of adslLineType.
     */
    public String getLineTypeString(String linetypenumber) {
		return MibParams.adslLineType[Integer.parseInt(linetypenumber) - 1];
	}

    public String getLineCodingString(String linecodingnumber) {
		return MibParams.adslLineCoding[Integer.parseInt(linecodingnumber)];
	}
    /**
     * Requires a completed init, because snmpUtil is created in setupDefaultValue. It also needs a
     * non-null po and a numeric DEVICE_TYPE, since both are used here without checks.
     */
    public void customInit(Applet applet) {
		snmpUtil.setParameterObject(this.po);
        deviceType =  Integer.parseInt(getParameter("DEVICE_TYPE"));
        if(po.getParameter("PortIndex")!=null)
        {
            // Converts the interface index in PortIndex to a 1-based port relative to the device's
            // lowest DSL index. For example, if getMinDslIfIndex returned 100 and PortIndex were
            // "105", portId would be 6 and the combo box would select index 5, "Port 6".
            portId = Integer.parseInt((String)po.getParameter("PortIndex"))-AMAIndexUtil.getMinDslIfIndex(deviceType)+1;
            portIndexComb.setSelectedIndex(portId-1);
        }
    }
	/**
	 * Sets SNMPUtil debug through a static call, so it affects every SNMPUtil user, not just this
	 * panel.
	 */
	public void setDebug(boolean b) {
		SNMPUtil.setDebug(b);
	}
    /**
     * The 48 entries are added before the listener is attached. The selection the model makes on
     * the first added item therefore does not reach the listener, whose query field is still null
     * at that point.
     */
    public void setupDefaultValue() {
		for(int i = 1; i <= 48; i++) {
			portIndexComb.addItem("Port " + i);
		}
        portIndexComb.addActionListener(new java.awt.event.ActionListener() {
			 public void actionPerformed(ActionEvent evt) {
                 // Combo index 0 maps to portId 1, matching the "Port " + i labels built above.
                 portId = portIndexComb.getSelectedIndex()+1;
                 query.refresh();
			}
		});
        query = new Query();
		// Built with the applet field, which stays null when the no-argument constructor was used.
		snmpUtil = new SNMPUtil(applet);
	}
/**
 * Runs the panel on its own in a frame, with debug turned on and SNMPUtil prepared for testing
 * before the frame is shown; closing the frame exits the JVM.
 */
public static void main(String args[]) {
		final PortLineInformation reportsTestUI = new PortLineInformation();
		 reportsTestUI.setDebug(true);
		 SNMPUtil.initForTest(reportsTestUI);
		 
        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(reportsTestUI,BorderLayout.CENTER);
        frame.pack();
        frame.setVisible(true);
	}
    /**
     * Called from the query thread at the start of each run; only the newest query thread restores
     * the normal cursor.
     */
    public void setBusyCursor()
	{
		this.setCursor(UIUtil.getBusyCursor());
	}
	/**
	 *	Method to set normal cursor
	 */
	public void setNormalCursor()
	{
		this.setCursor(UIUtil.getNormalCursor());
	}

/**
	 * Mouse connection for the refresh button
	 */
	static class refreshBtn_refreshBtn_conn extends MouseAdapter implements Serializable {
		PortLineInformation adaptee;
		refreshBtn_refreshBtn_conn(PortLineInformation adaptee) {
			this.adaptee = adaptee;
		}
		public void mouseClicked(MouseEvent arg0) {
            adaptee.portId = adaptee.portIndexComb.getSelectedIndex()+1;
            adaptee.query.refresh();
		}

	}
	
/**
 * Triggers only on Enter while the button has focus and is enabled, then follows the same path as
 * the mouse click.
 */
static class refreshBtn_refreshBtn_keyAdapter extends java.awt.event.KeyAdapter {
		PortLineInformation adaptee;
        refreshBtn_refreshBtn_keyAdapter(PortLineInformation adaptee) {
			this.adaptee = adaptee;
		}
		public void keyPressed(KeyEvent e) {
			if((e.getKeyCode() == KeyEvent.VK_ENTER) && (adaptee.refreshBtn.hasFocus())&&adaptee.refreshBtn.isEnabled()){
                adaptee.portId = adaptee.portIndexComb.getSelectedIndex()+1;
                adaptee.query.refresh();
			}
		}
	}
    /**
     * Builds the OID list for the current port, runs one multi-value SNMP query on a new thread
     * and fills the text fields. The volatile thisThread marks which thread's results are still
     * wanted.
     */
    class Query implements Runnable 
    {
    	private volatile Thread thisThread = null;
        private String rootoid = ".1.3.6.1.2.1.10.94.1.1.1.1.";
        /**
         * Positions matter: getValue reads results by index (0, 1 and 4 to 8), so inserting or
         * reordering entries changes which field each result lands in.
         */
        private String[] rootOidList = 
        {
        	rootoid + "1",// 0
            rootoid + "2",
            rootoid + "4",
            rootoid + "5",
            
			".1.3.6.1.4.1.3646.1300.8.1.2.10.1.1",//4
			".1.3.6.1.4.1.3646.1300.8.1.2.10.1.4",
			".1.3.6.1.4.1.3646.1300.8.1.2.10.1.5",
			".1.3.6.1.2.1.2.2.1.7",
			".1.3.6.1.2.1.2.2.1.8",
		};

        /**
         * Rebuilt in place by refreshOidList at the start of each query, so it always holds the
         * indexes for the portId read at that moment.
         */
        private String[] oidList = new String[rootOidList.length]; 
		public Query() {
		}
        public void refreshOidList()
        {
			for(int i=0;i<oidList.length;i++)
            {
                // Each entry is a base OID plus "." plus the interface index. For example, if
                // getDslIfIndexByLinePortIndex returned 17, the last entry would become
                // ".1.3.6.1.2.1.2.2.1.8.17".
                oidList[i] = rootOidList[i] +"."+ 
                		AMAIndexUtil.getDslIfIndexByLinePortIndex(portId,deviceType);
            }
        }
    	/**
    	 * Both refresh and queryValue go through start, so every call starts a new thread.
    	 */
    	public void refresh()
    	{
    		this.start();
    	}
    	
    	public void queryValue()
    	{
    		this.start();
    	}
    	/**
    	 * Only one query thread writes results at a time: a still-running previous query is
    	 * left to end and its results are discarded when a new one starts, so quick port changes or
    	 * repeated Refresh clicks never leave two threads writing into the same text fields.
    	 * Interrupting it would end its query with a time-out on the SnmpTarget that the new query
    	 * shares.
    	 */
    	public void start()
    	{
    		thisThread = null;
    		// The new Thread becomes the wanted query before it runs, so any earlier thread fails
    		// its check in getValue as soon as its SNMP call returns.
    		thisThread = new Thread(this);
    		thisThread.start();
    	}
    	public void run()
    	{
    		// The fields are cleared before the query, so a failed or superseded query leaves them
    		// empty instead of showing the previous port's values.
    		setBusyCursor();
    		clear();

    		getValue();
    		// An older thread that finishes late leaves the busy cursor alone, because a newer
    		// query is still running.
    		if (Thread.currentThread() == thisThread)
    			setNormalCursor();
    	}
    	public void getValue()
    	{
            refreshOidList();
            SnmpVar[] vs = null;
            // Blocks this thread until the SNMP request finishes or fails; portId and deviceType
            // were already read by refreshOidList above.
            Object resultobject = snmpUtil.queryValues(oidList, SNMPUtil.QUERY_TYPE_MULTI);
            // Results from a superseded query are dropped here, before any field is written.
            if (Thread.currentThread() != thisThread)
            	return;
            // On a null result, only a time-out shows a message; any other error returns silently
            // with the fields left cleared.
            if (resultobject == null) 
            {
				// 22: request timed out
				if (snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) 
				{
					SNMPUtil.showStatus(UIUtil.getWindow(PortLineInformation.this.Top),
							"QUERY Result",
							"Time out. Maybe device is unreachable or SNMP community is read only.",
							0);
				}
				return;
            }
            vs = (SnmpVar[]) resultobject;
            // Each value goes through its lookup helper, which turns the raw number into display
            // text.
            lineCoding.setText(getLineCodingString(vs[0].toString()));
            lineType.setText(getLineTypeString(vs[1].toString()));
            
            action.setText(getActionString(vs[4].toString()));
            // The raw bytes go to getCapabilities, so a value that is not exactly four bytes shows
            // as an empty field.
            transModeOfAtuc.setText(getCapabilities(vs[5].toBytes()));
            transModeOfAtur.setText(getCapabilities(vs[6].toBytes()));
            adminStatus.setText(getAdminStatusString(vs[7].toString()));
            operStatus.setText(getOperStatusString(vs[8].toString()));
            
    	}
    	/**
    	 * Empties every value field; the port combo box keeps its selection.
    	 */
    	public void clear()
    	{
            lineCoding.setText("");
            lineType.setText("");
            action.setText("");
            transModeOfAtuc.setText("");
            transModeOfAtur.setText("");
            adminStatus.setText("");
            operStatus.setText("");

    	}
    }	
}
