/*
 * Displays and edits a network device's general system values over SNMP in a Swing panel. The
 * constructor runs init, which builds the widgets and creates the SNMPUtil and the inner Query.
 * customInit must come after it: it reads DEVICE_TYPE, fixes the device-indexed OID and starts a
 * background read. Query fetches fourteen values in one request, fills the fields and saves the
 * four editable ones in oldValue, and only a complete read enables Submit and Commit. Submit sends
 * the editable values in one multi-value set, the outcome arrives in setResult, and a success
 * triggers a fresh read; Commit hands off to a CommitDialog.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomTextField;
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
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Serves as the SNMPUtil's config result listener through setResult and reacts to Boolean property
 * changes through propertyChange. Widget fields are package-private so the static key adapters
 * below can reach them through their back reference.
 */
public class SysGeneralInfo extends JPanel
		implements ParameterChangeListener, CustomInterface,ConfigResultListener,PropertyChangeListener {
	/**
	 * Set at the end of init even when a step inside it threw, so init never runs a second time on
	 * the same panel.
	 */
	private boolean initialized = false;
	private Applet applet = null;
	private boolean debug = false;
	/**
	 * Toggled only by start and stop; the Query threads never read it.
	 */
	private boolean running = false;
    
	/** Uses JPanel for the top most container.
	 */
	JPanel Top = null;

	/**
	 * South strip that holds the Refresh, Submit and Commit buttons, in that order.
	 */
	JPanel JPanel2 = null;
	JButton RefreshBtn = null;
	JButton CfgBtn = null;
	JButton commitBtn = null;
	/**
	 * Four-column grid: labels in columns 0 and 2, values in columns 1 and 3, rows 0 to 6.
	 */
	JPanel JPanel1 = null;
	JLabel JLabel1 = null;
	JLabel JLabel3 = null;
	JLabel JLabel4 = null;
	JLabel JLabel5 = null;
	JLabel JLabel6 = null;
	JLabel JLabel7 = null;
	JLabel JLabel9 = null;
	JLabel JLabel10 = null;
	JLabel JLabel11 = null;
	JLabel JLabel13 = null;
	JLabel JLabel15 = null;
	JLabel JLabel16 = null;
	JLabel JLabel17 = null;
	JLabel JLabel18=null;
	/**
	 * Fields created as plain JTextField are made read-only in setUpProperties; the four
	 * CustomTextField fields stay editable, and they are the ones configure sends back.
	 */
	JTextField descrTF = null;
	JTextField upTimeTF = null;
	CustomTextField contactTF = null;
	CustomTextField nameTF = null;
	CustomTextField locationTF = null;
	JTextField servicesTF = null;
	JTextField firewareVerTF = null;
	CustomTextField vendorInfoTF = null;
	JTextField cpSwVerTF = null;
	JTextField bridgeModeTF = null;
	JTextField dslTypeTF = null;
	JTextField siliconVerTF = null;
	JTextField lineCodingTypeTF = null;
        JTextField capabilityTF = null;

	/**
	 * One constraints object shared by every add; setConstraints rewrites all of its fields first,
	 * and GridBagLayout copies the constraints when a component is added, so later reuse does not
	 * move earlier cells.
	 */
	GridBagConstraints cons = new GridBagConstraints();
	Insets inset;
	private ParameterObject po=null;
	/**
	 * Created by setupDefaultValue during setUpProperties; null before that step runs.
	 */
	private Query query = null;
	private SNMPUtil snmpUtil = null;
	/**
	 * Replaced with a new dialog on each commit.
	 */
	private CommitDialog commitDialog = null;
	
	/**
	 * Targets of configure's set, in the same order as the values it builds: contact, name,
	 * location, vendor info. The strings equal Query.oidList entries 2, 3, 4 and 6, so a read and
	 * a write address the same objects.
	 */
	private String[] configOidList = {
			".1.3.6.1.2.1.1.4.0",
			".1.3.6.1.2.1.1.5.0",
			".1.3.6.1.2.1.1.6.0",
			".1.3.6.1.4.1.3646.1300.8.1.6.1.1.0"
			};

	/**
	 * Last read text of the four editable fields, indexed like configOidList. Entries stay null
	 * until the first complete read, and configure compares the fields against them to decide
	 * whether anything changed.
	 */
	String[] oldValue = new String[4];

	private boolean registered = false;

	/**
	 * Stays -1 until customInit parses DEVICE_TYPE; passed to resetOidForDeviceType before each
	 * read so the indexed OID matches the device.
	 */
	private int deviceType = -1;
        
	/**
	 * Stops the bean.
	 */
	public void stop() {
		// Only clears the running flag; a Query thread already started keeps going, and destroy is
		// what stops it.
		if (!running)
			return;

		running = false;
	}

	/**
	 * Starts the bean.
	 */
	public void start() {
		if (running)
			return;

		running = true;
	}

	/**
	 * Initializes the panel. Only the first call has an effect.
	 */
	public void init() {
		// The order of the steps below matters: components must exist before setUpGUI adds them,
		// and setUpProperties creates snmpUtil and query, which the listeners wired by
		// setUpConnections use later.
		if (initialized)
			return;

		// The preferred size is 800 by 460, and the current size is set to match it.
		setPreferredSize(new Dimension(800,460));
		setSize(getPreferredSize());
		Container container=this;
		container.setLayout(new BorderLayout());
		try {

			initVariables();
			setUpGUI(container);	
			setUpProperties();
			setUpConnections();

		} catch (Exception e) {
			// An exception skips the remaining steps and is only printed, so the panel can be left
			// partly built.
			showStatus("Error in init method", e);
		}

		initialized = true;

	}

	/**
	 * Return the specified get parameter.  Check the parameter object for this value.
	 * If the parameter object does not exist, check the Applet Parameters. If the applet does not
	 * exist, check the Utility parameters. Known keys fall back to default values.
	 * @see #setParameterObject
	 */
	public String getParameter(String key) {
		// Get the value from the ParameterObject if it exists
		// otherwise get the parameter from the applet or Utility
		if ((po != null) && (po.getParameter(key) != null)) {
			// Lookup order is the parameter object first, then the applet if the constructor got
			// one, otherwise the Utility parameters. A null at those levels falls through to the
			// defaults below. Example: PORT absent everywhere returns "161"; a key with no default
			// and no value returns null.
			return (String) po.getParameter(key);
		} else {
			String returnValue = null;
			if (applet != null)
				returnValue = applet.getParameter(key);
			else
				returnValue = (String) Utility.getParameter(key); //No I18N
			// Only a null result triggers a default; each key is tested on its own and at most one
			// can match.
			if (returnValue == null) {
				if (key.equals("HOST")) {
					returnValue = "localhost";
				}
				if (key.equals("MS_HOST")) {
					returnValue = "localhost";
				} //No I18N
				if (key.equals("MS_MODE")) {
					returnValue = "3";
				}
				if (key.equals("PORT")) {
					returnValue = "161"; //No I18N
				}
				if (key.equals("MS_PORT")) {
					returnValue = "9001"; //No I18N
				}
				if (key.equals("CLIENT_SERVER")) {
					returnValue = "TCP"; //No I18N
				}
				if (key.equals("CLIENT_CLASS_NAME")) {
					returnValue = "com.adventnet.management.transport.TcpClientTransportImpl"; //No I18N
				}
				if (key.equals("URLPREFIX")) {
					returnValue = "./projects/MiniDslamChassis/xml"; //No I18N
				}
				if (key.equals("DEVICE_TYPE")) {
					// DEVICE_TYPE defaults to "5", which customInit later turns into an int with
					// Integer.parseInt.
					returnValue = String.valueOf(5);
					
				}
			}
			return returnValue;
		}
	} //No I18N

	/**
	 * Set the properties for each property that is editable and visible.
	 */
	public void setUpProperties() {
		// Must run first: it creates snmpUtil and query. The styling below never uses them, but
		// customInit and every button handler do.
		setupDefaultValue();

		// Each widget is styled in its own try, so a failure is printed and the remaining widgets
		// are still styled.
		try {

			JPanel2.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.RAISED), "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", 0, 12), new Color(-10066279)));

		} catch (Exception e) {

			showStatus("Exception while setting properties for bean " + JPanel2, e);

		}

		try {

			RefreshBtn.setFont(new Font("SansSerif", 0, 12));
			RefreshBtn.setHorizontalTextPosition(AbstractButton.RIGHT);
			RefreshBtn.setText(" Refresh "); //No I18N

		} catch (Exception e) {

			showStatus("Exception while setting properties for bean " + RefreshBtn, e);

		}

		try {

			CfgBtn.setFont(new Font("SansSerif", 0, 12));
			CfgBtn.setHorizontalTextPosition(AbstractButton.RIGHT);
			CfgBtn.setText(" Submit "); //No I18N
			// Submit and Commit start disabled. Only setBtnState(true) at the end of a complete
			// read turns them on, which is what ensures oldValue is filled before configure
			// compares against it.
			CfgBtn.setEnabled(false); //No I18N

		} catch (Exception e) {

			showStatus("Exception while setting properties for bean " + CfgBtn, e);

		}

		try {

			commitBtn.setFont(new Font("SansSerif", 0, 12));
			commitBtn.setHorizontalTextPosition(AbstractButton.RIGHT);
			commitBtn.setText(" Commit "); //No I18N
			commitBtn.setEnabled(false); //No I18N

		} catch (Exception e) {

			showStatus("Exception while setting properties for bean " + commitBtn, e);

		}

		try {

			JPanel1.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.RAISED), "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", 0, 12), new Color(-10066279)));

		} catch (Exception e) {

			showStatus("Exception while setting properties for bean " + JPanel1, e);

		}

		try {

			JLabel1.setHorizontalAlignment(SwingConstants.LEFT);
			JLabel1.setFont(new Font("SansSerif", 0, 12));
			JLabel1.setForeground(new Color(-16777216));
			JLabel1.setHorizontalTextPosition(AbstractButton.RIGHT);
			JLabel1.setText("System Description:"); //No I18N
			JLabel1.setToolTipText("A textual description of the entity"); //No I18N

		} catch (Exception e) {

			showStatus("Exception while setting properties for bean " + JLabel1, e);

		}

		try {

			JLabel3.setHorizontalAlignment(SwingConstants.LEFT);
			JLabel3.setFont(new Font("SansSerif", 0, 12));
			JLabel3.setForeground(new Color(-16777216));
			JLabel3.setHorizontalTextPosition(AbstractButton.RIGHT);
			JLabel3.setText("System Up Time:"); //No I18N

			JLabel3.setToolTipText(
			"The time (in hundredths of a second) since the network management portion of the system was last re-initialized"); //No I18N
		} catch (Exception e) {

			showStatus("Exception while setting properties for bean " + JLabel3, e);

		}

		try {

			JLabel4.setHorizontalAlignment(SwingConstants.LEFT);
			JLabel4.setFont(new Font("SansSerif", 0, 12));
			JLabel4.setForeground(new Color(-16777216));
			JLabel4.setHorizontalTextPosition(AbstractButton.RIGHT);
			JLabel4.setText("System Contact:"); //No I18N

			JLabel4.setToolTipText(
			"The textual identification of the contact person for this managed node, together with information on how to contact this person"); //No I18N
		} catch (Exception e) {

			showStatus("Exception while setting properties for bean " + JLabel4, e);

		}

		try {

			JLabel5.setHorizontalAlignment(SwingConstants.LEFT);
			JLabel5.setFont(new Font("SansSerif", 0, 12));
			JLabel5.setForeground(new Color(-16777216));
			JLabel5.setHorizontalTextPosition(AbstractButton.RIGHT);
			JLabel5.setText("System Name:"); //No I18N

			JLabel5.setToolTipText("An administratively-assigned name for this managed node"); //No I18N

		} catch (Exception e) {

			showStatus("Exception while setting properties for bean " + JLabel5, e);

		}

		try {

			JLabel6.setHorizontalAlignment(SwingConstants.LEFT);
			JLabel6.setFont(new Font("SansSerif", 0, 12));
			JLabel6.setForeground(new Color(-16777216));
			JLabel6.setHorizontalTextPosition(AbstractButton.RIGHT);
			JLabel6.setText("System Location:"); //No I18N

			JLabel6.setToolTipText("The physical location of this node"); //No I18N

		} catch (Exception e) {

			showStatus("Exception while setting properties for bean " + JLabel6, e);

		}

		try {

			JLabel7.setHorizontalAlignment(SwingConstants.LEFT);
			JLabel7.setFont(new Font("SansSerif", 0, 12));
			JLabel7.setForeground(new Color(-16777216));
			JLabel7.setHorizontalTextPosition(AbstractButton.RIGHT);
			JLabel7.setText("System Services:"); //No I18N

			JLabel7.setToolTipText(
				"A value which indicates the set of services that this entity primarily offers"); //No I18N

		} catch (Exception e) {

			showStatus("Exception while setting properties for bean " + JLabel7, e);

		}

		try {

			JLabel9.setHorizontalAlignment(SwingConstants.LEFT);
			JLabel9.setFont(new Font("SansSerif", 0, 12));
			JLabel9.setForeground(new Color(-16777216));
			JLabel9.setHorizontalTextPosition(AbstractButton.RIGHT);
			JLabel9.setText("DSLAM Fireware Version:"); //No I18N

			JLabel9.setToolTipText("The firmware version of system"); //No I18N

		} catch (Exception e) {

			showStatus("Exception while setting properties for bean " + JLabel9, e);

		}

		try {

			JLabel10.setHorizontalAlignment(SwingConstants.LEFT);
			JLabel10.setFont(new Font("SansSerif", 0, 12));
			JLabel10.setForeground(new Color(-16777216));
			JLabel10.setHorizontalTextPosition(AbstractButton.RIGHT);
			JLabel10.setText("System Vendor Information:"); //No I18N

			JLabel10.setToolTipText("Vendor-specific information"); //No I18N

		} catch (Exception e) {

			showStatus("Exception while setting properties for bean " + JLabel10, e);

		}

		try {

			JLabel11.setHorizontalAlignment(SwingConstants.LEFT);
			JLabel11.setFont(new Font("SansSerif", 0, 12));
			JLabel11.setForeground(new Color(-16777216));
			JLabel11.setHorizontalTextPosition(AbstractButton.RIGHT);
			JLabel11.setText("System Hardware Version:"); //No I18N

			JLabel11.setToolTipText("Hardware version of system"); //No I18N

		} catch (Exception e) {

			showStatus("Exception while setting properties for bean " + JLabel11, e);

		}

		try {

			JLabel13.setHorizontalAlignment(SwingConstants.LEFT);
			JLabel13.setFont(new Font("SansSerif", 0, 12));
			JLabel13.setForeground(new Color(-16777216));
			JLabel13.setHorizontalTextPosition(AbstractButton.RIGHT);
			JLabel13.setText("Control Plane Software Version:"); //No I18N

			JLabel13.setToolTipText("This specifies the version of the Control plane software"); //No I18N

		} catch (Exception e) {

			showStatus("Exception while setting properties for bean " + JLabel13, e);

		}
		
		try {

			JLabel15.setHorizontalAlignment(SwingConstants.LEFT);
			JLabel15.setFont(new Font("SansSerif", 0, 12));
			JLabel15.setForeground(new Color(-16777216));
			JLabel15.setHorizontalTextPosition(AbstractButton.RIGHT);
			JLabel15.setText("System Bridge Mode:"); //No I18N

			JLabel15.setToolTipText("This specifies whether bridging would be enabled or disabled"); //No I18N

		} catch (Exception e) {

			showStatus("Exception while setting properties for bean " + JLabel15, e);

		}
		

		try {

			JLabel16.setHorizontalAlignment(SwingConstants.LEFT);
			JLabel16.setFont(new Font("SansSerif", 0, 12));
			JLabel16.setForeground(new Color(-16777216));
			JLabel16.setHorizontalTextPosition(AbstractButton.RIGHT);
			JLabel16.setText("System DSL Type:"); //No I18N

			JLabel16.setToolTipText("This object identifies the firmware to be downloaded"); //No I18N

		} catch (Exception e) {

			showStatus("Exception while setting properties for bean " + JLabel16, e);

		}

		try {

			JLabel17.setHorizontalAlignment(SwingConstants.LEFT);
			JLabel17.setFont(new Font("SansSerif", 0, 12));
			JLabel17.setForeground(new Color(-16777216));
			JLabel17.setHorizontalTextPosition(AbstractButton.RIGHT);
			JLabel17.setText("System Line Coding Type:"); //No I18N

			JLabel17.setToolTipText("This object indicates ADSL line code type"); //No I18N

		} catch (Exception e) {

			showStatus("Exception while setting properties for bean " + JLabel17, e);

		}
		
                try {
			JLabel18.setHorizontalAlignment(SwingConstants.LEFT);
			JLabel18.setFont(new Font("SansSerif", 0, 12));
			JLabel18.setForeground(new Color(-16777216));
			JLabel18.setHorizontalTextPosition(AbstractButton.RIGHT);
			JLabel18.setText("Transmission capabilities of DSL system:"); //No I18N
			JLabel18.setToolTipText("This object indicates DSL transmission capabilities."); //No I18N
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean " + JLabel17, e);
                }
                
		try {

			descrTF.setHorizontalAlignment(SwingConstants.LEFT);
			descrTF.setFont(new Font("SansSerif", 0, 12));
			// Description and up time are display-only; contact, name, location and vendor info
			// are left editable because configure writes them back.
			descrTF.setEditable(false);

		} catch (Exception e) {

			showStatus("Exception while setting properties for bean " + descrTF, e);

		}

		try {

			upTimeTF.setHorizontalAlignment(SwingConstants.LEFT);
			upTimeTF.setFont(new Font("SansSerif", 0, 12));
			upTimeTF.setEditable(false);

		} catch (Exception e) {

			showStatus("Exception while setting properties for bean " + upTimeTF, e);

		}

		try {

			contactTF.setHorizontalAlignment(SwingConstants.LEFT);
			contactTF.setFont(new Font("SansSerif", 0, 12));

		} catch (Exception e) {

			showStatus("Exception while setting properties for bean " + contactTF, e);

		}

		try {

			nameTF.setHorizontalAlignment(SwingConstants.LEFT);
			nameTF.setFont(new Font("SansSerif", 0, 12));

		} catch (Exception e) {

			showStatus("Exception while setting properties for bean " + nameTF, e);

		}

		try {

			locationTF.setHorizontalAlignment(SwingConstants.LEFT);
			locationTF.setFont(new Font("SansSerif", 0, 12));

		} catch (Exception e) {

			showStatus("Exception while setting properties for bean " + locationTF, e);

		}

		try {

			servicesTF.setHorizontalAlignment(SwingConstants.LEFT);
			servicesTF.setFont(new Font("SansSerif", 0, 12));
			servicesTF.setEditable(false);

		} catch (Exception e) {

			showStatus("Exception while setting properties for bean " + servicesTF, e);

		}

		try {

			firewareVerTF.setHorizontalAlignment(SwingConstants.LEFT);
			firewareVerTF.setFont(new Font("SansSerif", 0, 12));
			firewareVerTF.setEditable(false);

		} catch (Exception e) {

			showStatus("Exception while setting properties for bean " + firewareVerTF, e);

		}

		try {

			vendorInfoTF.setHorizontalAlignment(SwingConstants.LEFT);
			vendorInfoTF.setFont(new Font("SansSerif", 0, 12));

		} catch (Exception e) {

			showStatus("Exception while setting properties for bean " + vendorInfoTF, e);

		}
		
		try {

			cpSwVerTF.setHorizontalAlignment(SwingConstants.LEFT);
			cpSwVerTF.setFont(new Font("SansSerif", 0, 12));
			cpSwVerTF.setEditable(false);

		} catch (Exception e) {

			showStatus("Exception while setting properties for bean " + cpSwVerTF, e);

		}
		
				
		try {

			bridgeModeTF.setHorizontalAlignment(SwingConstants.LEFT);
			bridgeModeTF.setFont(new Font("SansSerif", 0, 12));
			bridgeModeTF.setEditable(false);

		} catch (Exception e) {

			showStatus("Exception while setting properties for bean " + bridgeModeTF, e);

		}

		try {

			dslTypeTF.setHorizontalAlignment(SwingConstants.LEFT);
			dslTypeTF.setFont(new Font("SansSerif", 0, 12));
			dslTypeTF.setEditable(false);

		} catch (Exception e) {

			showStatus("Exception while setting properties for bean " + dslTypeTF, e);

		}

		try {

			siliconVerTF.setHorizontalAlignment(SwingConstants.LEFT);
			siliconVerTF.setFont(new Font("SansSerif", 0, 12));
			siliconVerTF.setEditable(false);

		} catch (Exception e) {

			showStatus("Exception while setting properties for bean " + siliconVerTF, e);

		}

		try {

			lineCodingTypeTF.setHorizontalAlignment(SwingConstants.LEFT);
			lineCodingTypeTF.setFont(new Font("SansSerif", 0, 12));
			lineCodingTypeTF.setEditable(false);

		} catch (Exception e) {

			showStatus("Exception while setting properties for bean " + lineCodingTypeTF, e);

		}

                try {

			capabilityTF.setHorizontalAlignment(SwingConstants.LEFT);
			capabilityTF.setFont(new Font("SansSerif", 0, 12));
			capabilityTF.setEditable(false);

		} catch (Exception e) {

			showStatus("Exception while setting properties for bean " + capabilityTF, e);

		}
                
		// Grows the grid panel by 190 by 85 pixels over the preferred size its components give at
		// this point; for example 400 by 300 becomes 590 by 385.
		JPanel1.setPreferredSize(new Dimension(JPanel1.getPreferredSize().width + 190, JPanel1.getPreferredSize().height + 85));
	}

	/**
	 * Instantiate all of the visual elements for this bean.
	 * This will create instances for each property field.
	 */
	public void initVariables() {
		// Keeps a parameter object set earlier through setParameterObject and creates an empty one
		// otherwise, so getParameter and setProperties normally see a non-null po.
		if (this.po == null) {
			this.po = new ParameterObject();
		}
		Top = new JPanel();
		JPanel2 = new JPanel();
		RefreshBtn = new JButton();
		CfgBtn = new JButton();
		commitBtn = new JButton();
		JPanel1 = new JPanel();
		JLabel1 = new JLabel();
		JLabel3 = new JLabel();
		JLabel4 = new JLabel();
		JLabel5 = new JLabel();
		JLabel6 = new JLabel();
		JLabel7 = new JLabel();
		JLabel9 = new JLabel();
		JLabel10 = new JLabel();
		JLabel11 = new JLabel();
		JLabel13 = new JLabel();
		JLabel15 = new JLabel();
		JLabel16 = new JLabel();
		JLabel17 = new JLabel();
                JLabel18 = new JLabel();
		descrTF = new JTextField();
		upTimeTF = new JTextField();
		contactTF = new CustomTextField(63);
		nameTF = new CustomTextField(63);
		locationTF = new CustomTextField(63);
		servicesTF = new JTextField();
		firewareVerTF = new JTextField();
		vendorInfoTF = new CustomTextField(63);
		cpSwVerTF = new JTextField();
		bridgeModeTF = new JTextField();
		dslTypeTF = new JTextField();
		siliconVerTF = new JTextField();
		lineCodingTypeTF = new JTextField();
		capabilityTF = new JTextField();
		// Registers this panel as a listener on po, so it must follow the po creation above.
		initializeParameters();
}

	/**
	 * Lays out the buttons and the label/field grid.
	 */
	public void setUpGUI(Container container) {
		// Top fills the panel, with the button strip to the south and the label/value grid in the
		// center.
		container.add(Top, "Center"); //No I18N
		Top.setLayout(new BorderLayout(5, 5));

		Top.add(JPanel2, "South"); //No I18N
		JPanel2.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		JPanel2.add(RefreshBtn);
		JPanel2.add(CfgBtn);
		JPanel2.add(commitBtn);
		Top.add(JPanel1, "Center"); //No I18N
		JPanel1.setLayout(new GridBagLayout());
		inset = new Insets(5,5,5,5);
		// Column 0 labels take no horizontal weight; the value fields use weightx 0.1 so they
		// absorb any extra width.
		setConstraints(0,0,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,inset,0,0);
		JPanel1.add(JLabel1,cons);
		inset = new Insets(5,5,5,5);
		setConstraints(0,1,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,inset,0,0);
		JPanel1.add(JLabel3,cons);
		inset = new Insets(5,5,5,5);
		setConstraints(0,2,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,inset,0,0);
		JPanel1.add(JLabel4,cons);
		inset = new Insets(5,5,5,5);
		setConstraints(0,3,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,inset,0,0);
		JPanel1.add(JLabel5,cons);
		inset = new Insets(5,5,5,5);
		setConstraints(0,4,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,inset,0,0);
		JPanel1.add(JLabel6,cons);
		inset = new Insets(5,5,5,5);
		setConstraints(0,5,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,inset,0,0);
		JPanel1.add(JLabel7,cons);
		inset = new Insets(5,5,5,5);
		setConstraints(0,6,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,inset,0,0);
		JPanel1.add(JLabel9,cons);
		inset = new Insets(5,0,5,5);
		setConstraints(1,6,1,1,0.1,0.0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,inset,0,0);
		// The firmware field sits at column 1, row 6, beside its label, although its value comes
		// from the device-indexed read entry 12.
		JPanel1.add(firewareVerTF,cons);
		// Column 2 labels get a 30-pixel left inset to set the right-hand label/value pairs apart
		// from the left ones.
		inset = new Insets(5,30,5,5);
		setConstraints(2,0,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,inset,0,0);
		JPanel1.add(JLabel10,cons);
		inset = new Insets(5,30,5,5);
		setConstraints(2,1,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,inset,0,0);
		JPanel1.add(JLabel11,cons);
		inset = new Insets(5,30,5,5);
		setConstraints(2,2,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,inset,0,0);
		JPanel1.add(JLabel13,cons);
		inset = new Insets(5,30,5,5);
		setConstraints(2,3,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,inset,0,0);
		JPanel1.add(JLabel15,cons);
		inset = new Insets(5,30,5,5);
		setConstraints(2,4,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,inset,0,0);
		JPanel1.add(JLabel16,cons);
		inset = new Insets(5,30,5,5);
		setConstraints(2,5,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,inset,0,0);
		JPanel1.add(JLabel17,cons);
                inset = new Insets(5,30,5,5);
		setConstraints(2,6,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,inset,0,0);
		JPanel1.add(JLabel18,cons);
		inset = new Insets(5,0,5,5);
		setConstraints(1,0,1,1,0.1,0.0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,inset,0,0);
		JPanel1.add(descrTF,cons);
		inset = new Insets(5,0,5,5);
		setConstraints(1,1,1,1,0.1,0.0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,inset,0,0);
		JPanel1.add(upTimeTF,cons);
		inset = new Insets(5,0,5,5);
		setConstraints(1,2,1,1,0.1,0.0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,inset,0,0);
		JPanel1.add(contactTF,cons);
		inset = new Insets(5,0,5,5);
		setConstraints(1,3,1,1,0.1,0.0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,inset,0,0);
		JPanel1.add(nameTF,cons);
		inset = new Insets(5,0,5,5);
		setConstraints(1,4,1,1,0.1,0.0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,inset,0,0);
		JPanel1.add(locationTF,cons);
		inset = new Insets(5,0,5,5);
		setConstraints(1,5,1,1,0.1,0.0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,inset,0,0);
		JPanel1.add(servicesTF,cons);
                inset = new Insets(5,5,5,5);
		setConstraints(3,6,1,1,0.1,0.0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,inset,0,0);
		// Column 3 rows are 0 vendor info, 1 silicon version beside the hardware label, 2 control
		// plane version, 3 bridge mode, 4 DSL type, 5 line coding and 6 capability. They are added
		// out of row order, which does not matter because each cell comes from gridx and gridy.
		JPanel1.add(capabilityTF,cons);
		inset = new Insets(5,5,5,5);
		setConstraints(3,0,1,1,0.1,0.0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,inset,0,0);
		JPanel1.add(vendorInfoTF,cons);
		inset = new Insets(5,5,5,5);
		setConstraints(3,2,1,1,0.1,0.0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,inset,0,0);
		JPanel1.add(cpSwVerTF,cons);
		inset = new Insets(5,5,5,5);
		setConstraints(3,3,1,1,0.1,0.0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,inset,0,0);
		JPanel1.add(bridgeModeTF,cons);
		inset = new Insets(5,5,5,5);
		setConstraints(3,4,1,1,0.1,0.0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,inset,0,0);
		JPanel1.add(dslTypeTF,cons);
		inset = new Insets(5,5,5,5);
		setConstraints(3,1,1,1,0.1,0.0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,inset,0,0);		
		JPanel1.add(siliconVerTF,cons);
		inset = new Insets(5,5,5,5);
		setConstraints(3,5,1,1,0.1,0.0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,inset,0,0);
		JPanel1.add(lineCodingTypeTF,cons);
	}

	/** Register for all events that the Beans will be generating
	 * themselves (i.e. not delegating)
	 */
	public void setUpConnections() {
		// Each button gets an action listener for clicks and a key adapter for Enter. Both paths
		// do the same work, so a change to one handler has to be made in its twin as well.
		RefreshBtn_RefreshBtn_conn conn0 = new RefreshBtn_RefreshBtn_conn();
		RefreshBtn.addActionListener(conn0);
		CfgBtn_CfgBtn_conn conn1 = new CfgBtn_CfgBtn_conn();
		CfgBtn.addActionListener(conn1);		
		commitBtn_commitBtn_conn conn7 = new commitBtn_commitBtn_conn();
		commitBtn.addActionListener(conn7);

		commitBtn_commitBtn_keyAdapter keyConn1 = new commitBtn_commitBtn_keyAdapter(this);
		commitBtn.addKeyListener(keyConn1);
		RefreshBtn_RefreshBtn_keyAdapter keyConn2 = new RefreshBtn_RefreshBtn_keyAdapter(this);
		RefreshBtn.addKeyListener(keyConn2);
		CfgBtn_CfgBtn_keyAdapter keyConn3 = new CfgBtn_CfgBtn_keyAdapter(this);
		CfgBtn.addKeyListener(keyConn3);
	}

	/**
	 * Re-reads the displayed values from the device.
	 */
	class RefreshBtn_RefreshBtn_conn implements ActionListener, java.io.Serializable {
		public void actionPerformed(ActionEvent e) {
			// Rebuilds the indexed OID from the current deviceType, then starts a new read thread.
			query.resetOidForDeviceType(deviceType);
			query.refresh();
		}
	}

	static class RefreshBtn_RefreshBtn_keyAdapter extends KeyAdapter {
		private final SysGeneralInfo info;
	
		RefreshBtn_RefreshBtn_keyAdapter(SysGeneralInfo info) {
			this.info=info;
		}
		
		public void keyPressed(KeyEvent e) {
			// Acts only when Refresh has focus and is enabled, so Enter cannot do what a click
			// could not.
			if (e.getKeyCode() == KeyEvent.VK_ENTER && info.RefreshBtn.hasFocus() && info.RefreshBtn.isEnabled()) {
				info.query.resetOidForDeviceType(info.deviceType);
				info.query.refresh();
			}
		}
	}

	/**
	 * Writes the edited values to the device.
	 */
	class CfgBtn_CfgBtn_conn implements ActionListener, java.io.Serializable {
		public void actionPerformed(ActionEvent e) {
			// configure runs on the event thread and returns once the set is handed to snmpUtil;
			// the device's answer arrives later in setResult.
			setBusyCursor();
			configure();
			setNormalCursor();
		}
	}

	static class CfgBtn_CfgBtn_keyAdapter extends KeyAdapter {
		private final SysGeneralInfo info;
	
		CfgBtn_CfgBtn_keyAdapter(SysGeneralInfo info) {
			this.info=info;
		}
		
		public void keyPressed(KeyEvent e) {
			// Same focus and enabled check as the Refresh adapter, then the same steps as a click
			// on Submit.
			if (e.getKeyCode() == KeyEvent.VK_ENTER && info.CfgBtn.hasFocus() && info.CfgBtn.isEnabled()) {
				info.setBusyCursor();
				info.configure();
				info.setNormalCursor();
			}
		}
	}

	/**
	 * Show the commit dialog
	 */
	class commitBtn_commitBtn_conn implements ActionListener, java.io.Serializable {
		public void actionPerformed(ActionEvent e) {
			setBusyCursor();
			// commit sets and resets the cursor itself as well, so the calls around it only
			// bracket the same span.
			commit();
			setNormalCursor();
		}
	}

	static class commitBtn_commitBtn_keyAdapter extends KeyAdapter {
		private final SysGeneralInfo info;
	
		commitBtn_commitBtn_keyAdapter(SysGeneralInfo info) {
			this.info=info;
		}
		
		public void keyPressed(KeyEvent e) {
			// Same focus and enabled check, then the same steps as a click on Commit.
			if (e.getKeyCode() == KeyEvent.VK_ENTER && info.commitBtn.hasFocus() && info.commitBtn.isEnabled()) {
				info.setBusyCursor();
				info.commit();
				info.setNormalCursor();
			}
		}
	}

	/**
	 * Show a status bar message.
	 * @param message java.lang.String The message to show
	 */
	public void showStatus(String message) {
		// Prints to standard output only; no status bar is involved.
		System.out.println("Internal Error :" + message); //No I18N
	}

	/**
	 * Display the text along with the exception.
	 * @param message java.lang.String Message to display
	 * @param exception java.lang.Exception Exception generated by the caller.
	 */
	public void showStatus(String message, Exception exception) {
		System.out.println("Internal Error :" + message); //No I18N
		// Prints the message and then the stack trace of the exception; nothing is shown to the
		// user.
		exception.printStackTrace();
	}

	/**
	 * Creates the panel and initializes it.
	 */
	public SysGeneralInfo() {
		// Runs the full setup; the device read only begins once customInit is called.
		init();
	}

	/**
	 * Creates a new instance of this 
	 * bean and cache the applet.
	 * @param applet Applet
	 */
	public SysGeneralInfo(Applet applet) {
		// The applet is stored before init so setupDefaultValue can pass it to SNMPUtil and
		// getParameter can read from it.
		this.applet = applet;
		init();
	}

	/**
	 * Passes the given properties to the parameter object of this bean.
	 * @param properties java.util.Properties A list of properties.
	 */
	public void setProperties(java.util.Properties properties) {
		// Merged into the current parameter object; ignored when po is null.
		if (this.po != null) {
			this.po.setParameters(properties);
		}
	}

	/**
	 * Set the constraints for the container grid bag layout.
	 * Used when setting up the panels and beans for display.
	 * @param gridLocationx int The x location
	 * @param gridLocationy int The y location
	 * @param width int width of the area
	 * @param height int height of the area
	 * @param weightx double How to apportion extra screen if the width is greater than requested
	 * @param weighty double How to apportion extra screen if the height is greater than requested
	 * @param justification int How to justify the elements
	 * @param alignment int How to align the elements
	 * @param gridInsets Insets The space around the element
	 * @param padx int The extra pad needed in the x direction
	 * @param pady int the extra pad needed in the y direction
	 */
	public void setConstraints(int gridLocationx, int gridLocationy, int width, int height, double weightx, double weighty, int justification, int alignment, Insets gridInsets, int padx, int pady) {
		// Overwrites every field of the shared cons, so no setting from the previous cell carries
		// over.
		cons.gridx = gridLocationx;
		cons.gridy = gridLocationy;
		cons.gridwidth = width;
		cons.gridheight = height;
		cons.weightx = weightx;
		cons.weighty = weighty;
		cons.anchor = justification;
		cons.fill = alignment;
		cons.insets = gridInsets;
		cons.ipadx = padx;
		cons.ipady = pady;
	}

	/**
	 * Registers this bean as a listener on its parameter object.
	 */
	private void initializeParameters() {
		// Registers only when a parameter object exists; called from initVariables and
		// setParameterObject.
		if (po != null) {
			po.addParameterChangeListener(this);
		}
	}

	/**
	 * Called when the parameter object changes; nothing to do here.
	 * @param po ParameterObject The ParameterObject for this bean
	 */
	public void parameterChanged(ParameterObject po) {
	}

	/**
	 * Stop the bean, stop the running thread.
	 */
	public void destroy() {
		// Flags the current Query thread as stopped and interrupts it, so getValue returns without
		// filling the fields. query must exist, which means init must have got through
		// setUpProperties.
		query.stop();
		if (po != null) {
			po.removeParameterChangeListener(this);
		}
	}

	//	This is a method to set this visual bean's parameter object.
	//	Call this method to initialize the parameter object
	/**
	 * Specify the property object for this class.  This parameter object is
	 * the hashtable that contains all of the values for this bean.
	 * @see #getParameter(java.lang.String)
	 * @param po ParameterObject The ParameterObject for this bean
	 */
	public void setParameterObject(ParameterObject po) {
		// Replaces the parameter object used by getParameter and registers this panel on it;
		// customInit later hands it to snmpUtil.
		this.po = po;
		// Initialize all of the parameters
		initializeParameters();
	}

	public void customInit(Applet paramApplet) {
		// Points snmpUtil at the current parameters before anything is read.
		snmpUtil.setParameterObject(po);
		// A missing DEVICE_TYPE gives "5" from getParameter; a non-numeric value throws
		// NumberFormatException out of customInit before any query starts.
		deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
		if (deviceType == 5) {
		}
		query.resetOidForDeviceType(deviceType);
		// All three buttons stay off until the read finishes; clear inside the Query thread
		// disables them again as well.
		setBtnState(false);
		query.refresh();
	}	

	public void setBtnState(boolean state) {
				// Submit, Commit and Refresh are switched together; the failure paths re-enable
				// Refresh on its own.
				CfgBtn.setEnabled(state);
				commitBtn.setEnabled(state);
				RefreshBtn.setEnabled(state);		
	}

	public void setupDefaultValue() {
			// Creates the SNMP helper with the applet, which is null under the no-argument
			// constructor, and registers this panel to receive set results in setResult.
			snmpUtil= new SNMPUtil(applet);
			snmpUtil.setConfigResultListener(this);
			query=new Query();
	}
       

	public static void main(String[] args) {
		// Builds the panel in a frame for a standalone run, with debug output switched on before
		// the frame is shown.
		SysGeneralInfo app = new SysGeneralInfo();
		app.setDebug(true);
		JFrame jf = new JFrame();
		// 3 is JFrame.EXIT_ON_CLOSE, so closing the window ends the program.
		jf.setDefaultCloseOperation(3);
		jf.getContentPane().add(app,"Center");
		jf.pack();
		jf.setVisible(true);
		SNMPUtil.initForTest(app);
	}

	public void setBusyCursor() {
		setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * Runs one SNMP read per thread. thisThread marks the newest read: older threads still finish
	 * their request but throw the result away, and only the newest thread restores the cursor.
	 */
	class Query implements Runnable {
		private volatile Thread thisThread = null;
		private String[] oidList = {
			".1.3.6.1.2.1.1.1.0",
			".1.3.6.1.2.1.1.3.0",
			".1.3.6.1.2.1.1.4.0",
			".1.3.6.1.2.1.1.5.0",
			".1.3.6.1.2.1.1.6.0",
			".1.3.6.1.2.1.1.7.0",
			".1.3.6.1.4.1.3646.1300.8.1.6.1.1.0",
			".1.3.6.1.4.1.3646.1300.8.1.6.1.2.0",
			".1.3.6.1.4.1.3646.1300.8.1.6.1.4.0",
			".1.3.6.1.4.1.3646.1300.8.1.6.1.6.0",
			".1.3.6.1.4.1.3646.1300.8.1.2.1.1.0",
			".1.3.6.1.4.1.3646.1300.8.1.2.1.2.0",
			// index suffix is appended by resetOidForDeviceType
			".1.3.6.1.2.1.10.94.1.1.2.1.3.",
			".1.3.6.1.4.1.3646.1300.8.1.2.1.3.0"
		};

		boolean isStop = false;

		/**
		 * Starts a new read thread; queryValue below does exactly the same.
		 */
		public void refresh() {
			start();
		}

		public void queryValue() {
			start();
		}

		public void stop() {
			// Does nothing if no read was ever started.
			if (thisThread != null) {
				isStop = true;
				thisThread.interrupt();
			}
		}

		public void start() {
			// Any query still running is left to end when a new one starts, and getValue drops
			// its result. This means a refresh always shows the latest request's values.
			// Interrupting it would end its query with a time-out on the SnmpTarget that the new
			// query shares.
			thisThread = null;
			isStop = false;
			// A fresh thread per read, since a Thread object can be started only once.
			thisThread = new Thread(this);
			thisThread.start();
		}

		public void run() {
			// Runs on the new thread, not the event thread.
			setBusyCursor();
			// Blanks every field and tooltip and disables all buttons before the request, so old
			// values never stay beside a failed read.
			clear();
			try {
				// If getValue throws, setBtnState(true) was never reached, so only Refresh is
				// switched back on here.
				getValue();
			} catch (RuntimeException e) {
				RefreshBtn.setEnabled(true);
				showStatus("Error while reading values", e);
			}
			// A newer read may already own the cursor; only the latest thread resets it.
			if (Thread.currentThread() == thisThread)
				setNormalCursor();
		}

		

		public void resetOidForDeviceType(int deviceType) {
			// Cuts entry 12 back to its 29-character prefix, which ends in a dot, before
			// appending, so repeated calls replace the suffix instead of piling it up. Example: if
			// the helper returns 12 on every call, the entry ends in ".12" after each one and
			// never in ".1212".
			oidList[oidList.length - 2] = oidList[oidList.length - 2].substring(0, 29);
			oidList[oidList.length - 2] += AMAIndexUtil.getDslIfIndexByLinePortIndex(1, deviceType);
		}

		public void getValue() {

			// Blocks this thread until the multi-OID query returns; on success the values come
			// back in oidList order.
			Object o = snmpUtil.queryValues(oidList, SNMPUtil.QUERY_TYPE_MULTI);
			// A newer start replaced thisThread while this request was out, so its result is
			// dropped without touching the fields or the buttons.
			if (Thread.currentThread() != thisThread)
				return;
			// After stop, only Refresh is re-enabled and the fields stay blank.
			if (isStop) {
				RefreshBtn.setEnabled(true);
				return;
			}

			// A null or SnmpNull result means the whole request failed; the dialog text depends on
			// snmpUtil's last error code.
			if (o == null || o instanceof SnmpNull) {
				// 22 is the SNMP timeout error code
				if (snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil.showStatus(
						UIUtil.getWindow(Top),
						"Query Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.",
						JOptionPane.ERROR_MESSAGE);
				} else {
					SNMPUtil.showStatus(
						UIUtil.getWindow(Top),
						"Query Result",
						snmpUtil.getLastErrorString(),
						JOptionPane.ERROR_MESSAGE);
				}
				// Only Refresh comes back, so Submit and Commit stay off until a read succeeds.
				RefreshBtn.setEnabled(true);
				return;
			}
			// From here the code assumes all fourteen entries are present, in oidList order.
			SnmpVar[] values = (SnmpVar[]) o;

			descrTF.setText(getSystemDescr(values[0].toString()));
			upTimeTF.setText(values[1].toString());
			// Each editable field's text is also copied into oldValue, at the same position its
			// OID has in configOidList.
			contactTF.setText(values[2].toString());
			oldValue[0] = values[2].toString();
			nameTF.setText(values[3].toString());
			oldValue[1] = values[3].toString();
			locationTF.setText(values[4].toString());
			oldValue[2] = values[4].toString();
			// Services are decoded from raw bytes rather than shown as text.
			servicesTF.setText(getServices(values[5].toBytes()));			
			vendorInfoTF.setText(values[6].toString());
			oldValue[3] = values[6].toString();			
			siliconVerTF.setText(values[7].toString());
			cpSwVerTF.setText(values[8].toString());
			// Indices 9 to 11 must hold integer text. A non-numeric value throws
			// NumberFormatException, which aborts the rest of this update; run then re-enables
			// only Refresh.
			bridgeModeTF.setText(MibParams.translate("Status", Integer.parseInt(values[9].toString())));
			dslTypeTF.setText(MibParams.translate("DslType", Integer.parseInt(values[10].toString())));
			lineCodingTypeTF.setText(MibParams.translate("LineCodingType", Integer.parseInt(values[11].toString())));	
			// Entry 12 is the OID whose suffix resetOidForDeviceType appends, so its value depends
			// on deviceType.
			firewareVerTF.setText(values[12].toString());
			// Index 13 is cast to SnmpString, so the agent must return an octet string for the
			// capability OID or a ClassCastException ends the update, as above.
			SnmpString caps = (SnmpString)values[13];
			capabilityTF.setText(getCapabilities(caps.toBytes()));
			// Reached only after every field is filled, so Submit and Commit are enabled with
			// oldValue complete.
			setBtnState(true);
                        
			// Tooltips mirror the text so long values can be read in full by hovering.
			descrTF.setToolTipText(descrTF.getText());
			upTimeTF.setToolTipText(upTimeTF.getText());
			contactTF.setToolTipText(contactTF.getText());
			nameTF.setToolTipText(nameTF.getText());
			locationTF.setToolTipText(locationTF.getText());
			servicesTF.setToolTipText(servicesTF.getText());
			vendorInfoTF.setToolTipText(vendorInfoTF.getText());
			siliconVerTF.setToolTipText(siliconVerTF.getText());		
			cpSwVerTF.setToolTipText(cpSwVerTF.getText());
			bridgeModeTF.setToolTipText(bridgeModeTF.getText());
                        capabilityTF.setToolTipText(capabilityTF.getText());
			dslTypeTF.setToolTipText(dslTypeTF.getText());
			lineCodingTypeTF.setToolTipText(lineCodingTypeTF.getText());
			firewareVerTF.setToolTipText(firewareVerTF.getText());
			
		}

		public void clear() {
			// Disables all buttons first; the read path turns them back on.
			setBtnState(false);
			descrTF.setText("");
			upTimeTF.setText("");
			contactTF.setText("");
			nameTF.setText("");
			locationTF.setText("");
			servicesTF.setText("");
			vendorInfoTF.setText("");
			siliconVerTF.setText("");
			cpSwVerTF.setText("");
			bridgeModeTF.setText("");
			dslTypeTF.setText("");
			lineCodingTypeTF.setText(""); 
                        capabilityTF.setText("");
			firewareVerTF.setText("");
			descrTF.setToolTipText("");
			upTimeTF.setToolTipText("");
			contactTF.setToolTipText("");
			nameTF.setToolTipText("");
			locationTF.setToolTipText("");
			servicesTF.setToolTipText("");
			vendorInfoTF.setToolTipText("");
			siliconVerTF.setToolTipText("");
			cpSwVerTF.setToolTipText("");
			bridgeModeTF.setToolTipText("");
			dslTypeTF.setToolTipText("");
			lineCodingTypeTF.setToolTipText("");
			capabilityTF.setToolTipText("");
			firewareVerTF.setToolTipText("");
		}
                public String getCapabilities(byte[] value){
                    String caps = "";
                    // Requires exactly four bytes; any other length gives an empty string. Each
                    // byte is tested bit by bit from 0x80 down. Bytes are sign-extended to int,
                    // but the mask keeps only the tested bit, so a negative byte with its high bit
                    // set still passes the 0x80 test.
                    if(value.length != 4){
                        return "";
                    }
                    if((value[0] & 0x80) > 0){
                        caps += "ansit1413, ";
                    }
                
                    if((value[0] & 0x40) > 0){
                        caps += "etsi, ";
                    }
                    if((value[0] & 0x20) > 0){
                        caps += "q9921PotsNonOverlapped, ";
                    }
                    if((value[0] & 0x10) > 0){
                        caps += "q9921PotsOverlapped, ";
                    }
                    if((value[0] & 0x08) > 0){
                        caps += "q9921IsdnNonOverlapped, ";
                    }
                    if((value[0] & 0x04) > 0){
                        caps += "q9921IsdnOverlapped, ";
                    }
                    if((value[0] & 0x02) > 0){
                        caps += "q9921TcmIsdnNonOverlapped, ";
                    }
                    if((value[0] & 0x01) > 0){
                        caps += "q9921TcmIsdnOverlapped, ";
                    }


                    if((value[1] & 0x80) > 0){
                        caps += "q9922PotsNonOverlapped, ";
                    }
                    if((value[1] & 0x40) > 0){
                        caps += "q9922PotsOverlapped, ";
                    }
                    if((value[1] & 0x20) > 0){
                        caps += "q9922TcmIsdnNonOverlapped, ";
                    }
                    if((value[1] & 0x10) > 0){
                        caps += "q9922TcmIsdnOverlapped, ";
                    }
                    if((value[1] & 0x08) > 0){
                        caps += "q9921TcmIsdnSymmetric, ";
                    }
                    if((value[1] & 0x04) > 0){
                        caps += "adslPlusPotsNonOverlapped, ";
                    }
                    if((value[1] & 0x02) > 0){
                        caps += "";
                    }
                    if((value[1] & 0x01) > 0){
                        caps += "";
                    }

                    if((value[2] & 0x80) > 0){
                        caps += "";
                    }
                    if((value[2] & 0x40) > 0){
                        caps += "";
                    }
                    if((value[2] & 0x20) > 0){
                        caps += "adslPlusPotsOverlapped, ";
                    }
                    if((value[2] & 0x10) > 0){
                        caps += "";
                    }
                    if((value[2] & 0x08) > 0){
                        caps += "";
                    }
                    if((value[2] & 0x04) > 0){
                        caps += "";
                    }
                    if((value[2] & 0x02) > 0){
                        caps += "q9923Readsl2PotsOverlapped, ";
                    }
                    if((value[2] & 0x01) > 0){
                        caps += "q9923Readsl2PotsNonOverlapped, ";
                    }

                    if((value[3] & 0x80) > 0){
                        caps += "";
                    }
                    if((value[3] & 0x40) > 0){
                        caps += "";
                    }
                    if((value[3] & 0x20) > 0){
                        caps += "q9925Adsl2PlusPotsNonOverlapped, ";
                    }
                    if((value[3] & 0x10) > 0){
                        caps += "q9925Adsl2PlusPotsOverlapped, ";
                    }
                    if((value[3] & 0x08) > 0){
                        caps += "q9923Adsl2PotsNonOverlapped, ";
                    }
                    if((value[3] & 0x04) > 0){
                        caps += "q9923Adsl2PotsOverlapped, ";
                    }
                    if((value[3] & 0x02) > 0){
                        caps += "q9921GspanPlusPotsOverlapped, ";
                    }
                    if((value[3] & 0x01) > 0){
                        caps += "q9921GspanPlusPotsNonOverlapped, ";
                    }
                    
                    // Drops the trailing ", ". Example: bytes 0x80, 0, 0, 0x20 collect "ansit1413,
                    // q9925Adsl2PlusPotsNonOverlapped, ", and the last two characters are cut off
                    // before returning.
                    if(caps.length() > 1){
                        caps = caps.substring(0,caps.length() - 2);
                    }
                    
                    return caps;
                }
		public String getServices(byte[] b) {
			String info = "";
			// Uses only the last byte, and an empty array throws ArrayIndexOutOfBoundsException.
			// Example: a last byte of 76 (64+8+4) gives "Internet,End-to-end,Applications"; a zero
			// byte gives "".
			byte v = b[b.length-1];
			if((v & 1) != 0)
				info += "Physical,";
			if((v & 2) != 0)
				info += "Datalink,";
			if((v & 4) != 0)
				info += "Internet,";
			if((v & 8) != 0)
				info += "End-to-end,";
			if((v & 64) != 0)
				info += "Applications,";
			// Removes the final comma, but only when at least one bit matched.
			if(!info.equals(""))
				info = info.substring(0,info.length()-1);
			
			return info;
		}
		public String getSystemDescr(String desc) {
			// replaceAll takes a regular expression; this pattern holds no special characters, so
			// it works as a plain text replacement.
			return desc.replaceAll("IPDSLAM", "IP DSLAM");			
		}
		
		public String getBridgeMode(String mode) {
			// Only the exact string "1" maps to Enable; anything else, including "", maps to
			// Disable, and mode must not be null.
			if(mode.equals("1"))
				return "Enable";
			return "Disable";
		}
	}

	public void setDebug(boolean debugMode) {
		this.debug = debugMode;
		// Passes the flag on through SNMPUtil's static setter instead of keeping it on this panel
		// alone.
		SNMPUtil.setDebug(debug);
	}
	
	public void setResult(ConfigResultEvent ev) {
		Vector v = SNMPUtil.getConfigResult(ev);
		// Failures split into a time-out, which gets a fixed dialog, and every other failure,
		// which shows the per-variable results.
		if (!SNMPUtil.isConfigSuccess(v)) {
			if(SNMPUtil.isTimeOut(v)) {
				// A time-out disables Submit and Commit but leaves Refresh as it was.
				CfgBtn.setEnabled(false);
				commitBtn.setEnabled(false);
				SNMPUtil.showStatus(
					UIUtil.getWindow(this), "Configuration Result",
					"Time out. Maybe device is unreachable or SNMP community is read only.",
					JOptionPane.ERROR_MESSAGE);
			} else {
				SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), v);
			}
		} else {
			// On success the device is read again, so the fields and oldValue show what was
			// actually written.
			query.resetOidForDeviceType(deviceType);
			query.refresh();
		}
	}
	public void configure() {
		try {
			// No set is sent when all four editable fields equal the last read text. Otherwise all
			// four are sent together, changed or not. Example: editing only the name still writes
			// contact, location and vendor info with their old text.
			if (oldValue[0].equals(contactTF.getText()) && oldValue[1].equals(nameTF.getText())
				&& oldValue[2].equals(locationTF.getText())
				&& oldValue[3].equals(vendorInfoTF.getText())) {
				SNMPUtil.showStatus(UIUtil.getWindow(this),
					"Information", "No any Change!", "",JOptionPane.WARNING_MESSAGE); //No I18N
				return;
			}
			// Values are built in configOidList order, so a field's value and its OID share an
			// index.
			SnmpVar[] values = new SnmpVar[4];
			
			values[0] = new SnmpString(contactTF.getText());
			values[1] = new SnmpString(nameTF.getText());
			values[2] = new SnmpString(locationTF.getText());
			values[3] = new SnmpString(vendorInfoTF.getText());

			snmpUtil.setValues(configOidList, values, SNMPUtil.SET_MULTIPLE_VALUE, "GeneralConfiguration");
		} catch (Exception ex) {
			setNormalCursor();
		}
	}

	public boolean commit() {
		setBusyCursor();		
		// A new dialog each time, given this panel, the applet and the current parameter object;
		// the dialog's commit result is returned.
		commitDialog = new CommitDialog(this,applet);
		commitDialog.setParameterObject(this.po);
		boolean flag = commitDialog.commit();
		setNormalCursor();
		return flag;
	}
		
	/**
	 * Re-initializes when the new value is true, otherwise disables
	 * the submit and commit buttons.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		// The new value must be a Boolean, and a null or other type throws. true re-runs
		// customInit with no applet, which reads the device again; false only disables Submit and
		// Commit.
		if((Boolean)evt.getNewValue())
			customInit(null);
		else{
			CfgBtn.setEnabled(false);
			commitBtn.setEnabled(false);
		}
	}
}
