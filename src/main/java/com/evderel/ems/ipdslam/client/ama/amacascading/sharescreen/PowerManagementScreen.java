/*
 * Presents and edits the power-management settings of one DSL line port, chosen from a 48-entry
 * list, and reads and writes them over SNMP. A refresh or a port change builds a ten-OID query
 * keyed by the port's interface and profile indexes. setQueryResult then fills the form and
 * records the values it read in oldValues. Submit validates the fields, sends only the values that
 * differ from oldValues, and wraps them between taking an up port down and bringing it back up;
 * setResult re-reads the port after a successful write. Force State writes one state code for the
 * interface, and the buttons stay disabled while a request is outstanding.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ProfileListBitmap;
import com.evderel.ems.ipdslam.client.common.util.AskeyDataQuery;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.MibParams;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.borland.jbcl.layout.OverlayLayout2;
import com.borland.jbcl.layout.PaneLayout;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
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
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class PowerManagementScreen
    extends JPanel implements CustomInterface, ConfigResultListener, ParameterChangeListener, PropertyChangeListener {
	/**
	 * Passed to the commit dialog; setDebug also forwards it to query.
	 */
	private boolean isDebug = false;
    private boolean registered = false;
    /**
     * Gates Submit, Force State and Commit: setAllBtnEnabled can enable them only while this is
     * true, and propertyChange updates it.
     */
    private boolean cfgAllowed = true;
    /**
     * Consulted first by getParameter; the listener methods below replace it only while it is
     * non-null, and the initializer makes it non-null.
     */
    private ParameterObject po = new ParameterObject();
    private SNMPUtil snmpUtil = null;
    /**
     * Holds a default until customInit replaces it with the DEVICE_TYPE parameter; every
     * port-to-index conversion passes it to AMAIndexUtil.
     */
    private int deviceType = 3;
    
    private AskeyDataQuery query = null;
    private Applet applet = null;
	/**
	 * Per-interface prefix: forceState writes it, and setQueryOids puts it first in the query; the
	 * interface index is appended to it.
	 */
	String forcePMOid = ".1.3.6.1.4.1.3646.1300.8.1.2.10.1.9.";
    /**
     * Eight per-profile prefixes, each completed by appending the profile index. setQueryOids
     * reads all of them in this order, so query results var[2] to var[9] line up with entries 0 to
     * 7. getCfgOidAndValues writes entries 0, 4, 5, 6 and 7.
     */
    String[] cfgOid = {".1.3.6.1.4.1.3646.1300.8.1.2.11.1.37.",
		                  ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.38.",
					      ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.39.",
					      ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.40.",
					      ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.41.",
					      ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.48.",
					      ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.49.",
					      ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.50."
                   };
    
        
    /**
     * Labels follow the same order as the bitmap first bytes 0x00, 0x40, 0x80 and 0xC0 that
     * getCfgOidAndValues writes and setQueryResult decodes, so the combo index is the mapping key.
     */
    String[] pmState = {
        "Disable", 
        "L2 Enable",
        "L3 Enable", 
        "L2&L3 Enable"};
    /**
     * forceState turns combo index 0, 1, 2, 3 into state code 0, 2, 3, 4; when a code is read
     * back, any code above 1 is reduced by one.
     */
    String[] forcePMState = {"L3 To L0 State", "L0 To L2 State", "To L3 State", "L2 To L0 State"};

	/**
	 * Values last read from the device, used to send only changed settings. Slot 0 holds the force
	 * code and slot 1 the state-combo index. Slots 5 to 8 hold the min rate, entry rate and exit
	 * rate (each divided by 1000) and the entry time. Slots 2 to 4 are never written.
	 */
	int[] oldValues = new int[9];
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JLabel jLabel1 = new JLabel();
    JComboBox portCbx = new JComboBox();
    JButton cfgBtn = new JButton();
    JButton refreshBtn = new JButton();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
    Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
    Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    JLabel jLabel8 = new JLabel();
    JLabel jLabel9 = new JLabel();
    JLabel jLabel10 = new JLabel();
    JTextField currentPMStateTF = new JTextField();
    JTextField l0TimeTF = new JTextField();
    JTextField l2TimeTF = new JTextField();
    JTextField l2AtprTF = new JTextField();
    JTextField l2MinRateTF = new JTextField();
    JTextField l2ExitRateTF = new JTextField();
    JTextField l2EntryRateTF = new JTextField();
    JTextField l2EntryTimeTF = new JTextField();
    JComboBox pmStateCbx = new JComboBox();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JLabel jLabel11 = new JLabel();
    JComboBox forcePMStateCbx = new JComboBox();
    JButton forceBtn = new JButton();
    OverlayLayout2 overlayLayout21 = new OverlayLayout2();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    PaneLayout paneLayout1 = new PaneLayout();
    XYLayout xYLayout1 = new XYLayout();
    JButton commitBtn = new JButton();
       

    /**
     * With no applet, getParameter falls back to Utility and then to built-in defaults;
     * construction errors are only printed.
     */
    public PowerManagementScreen() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	/**
	 * Parameters not found in the ParameterObject are then read from this applet before any
	 * default applies.
	 */
	public PowerManagementScreen(Applet applet) {
		  this.applet = applet;
		  try {
		      jbInit();
		  } catch (Exception e) {
		      e.printStackTrace();
		  }
		 }	

	private void jbInit() throws Exception {
	    // The L0 time, L2 time and L2 ATPR rows are built but kept hidden; cleanScreen still
	    // clears them, and no write path reads them.
	    jLabel4.setVisible(false);
	    jLabel5.setVisible(false);
	    jLabel6.setVisible(false);
	    l0TimeTF.setVisible(false);
	    l2TimeTF.setVisible(false);
	    l2AtprTF.setVisible(false);

        this.setLayout(borderLayout1);
        jLabel1.setText("Port Index: ");
        cfgBtn.setText("Submit");
        // Each button also gets a key adapter, so Enter on a focused, enabled button runs the same
        // handler as a click.
        cfgBtn.addKeyListener(new PowerManagementScreen_cfgBtn_keyAdapter(this));
        cfgBtn.addActionListener(new PowerManagementScreen_cfgBtn_actionAdapter(this));
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new PowerManagementScreen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new PowerManagementScreen_refreshBtn_actionAdapter(this));
        jPanel2.setLayout(borderLayout2);
        jPanel3.setBorder(border2);
        jPanel5.setBorder(border3);
        jPanel5.setLayout(gridBagLayout1);
        jPanel4.setBorder(border4);
        jPanel4.setLayout(gridBagLayout2);
        jLabel2.setText("Power Management State Now: ");
        jLabel3.setText("Power Management State Be Configured To: ");
        jLabel4.setText("Power Management Mode L0 Time (0..255 sec): ");
        jLabel5.setText("Power Management Mode L2 Time (0..255 sec): ");
        jLabel6.setText("Power Management Mode L2 ATPR (0..310 db): ");
        jLabel7.setText("Power Management Mode L2 Min Rate (8..1024 Kbit/s): ");
        jLabel8.setToolTipText("0 .. 30000");
        jLabel8.setText("Power Management Mode L2 Exit Threshold Rate (Kbit/s): ");
        jLabel9.setToolTipText("0 .. 30000");
        jLabel9.setText("Power Management Mode L2 Entry Threshold Rate (Kbit/s): ");
        jLabel10.setToolTipText("900 .. 65535");
        jLabel10.setText("Power Management Mode L2 Entry Rate Min Time (sec): ");
        currentPMStateTF.setEditable(false);
        jLabel11.setText("Force Power Management State To: ");
        forcePMStateCbx.setToolTipText("Used by the ATU-C to force a change in the line state");
        currentPMStateTF.setToolTipText("Available for ADSL2 and ADSL2+");
        pmStateCbx.setToolTipText("Used by the ATU-C to set the allowed link states");
        l0TimeTF.setToolTipText("the minimum time between an exit from the L2 state and the next entry into the L2 state");
        l2TimeTF.setToolTipText("the minimum time between an Entry into the L2 state and the first Power Trim in the L2 state and between two consecutive Power Trims in the L2 State");
        l2AtprTF.setToolTipText("the maximum aggregate transmit power reduction (in dB) that can be performed through a single Power Trim in the L2 state");
        l2MinRateTF.setToolTipText("the minimum net data rate during the low power state (L2)");
        // The four editable rate and time fields accept only digits while typing and are clamped
        // to their range when focus leaves.
        l2MinRateTF.addKeyListener(new PowerManagementScreen_l2MinRateTF_keyAdapter(this));
        l2MinRateTF.addFocusListener(new PowerManagementScreen_l2MinRateTF_focusAdapter(this));
        l2ExitRateTF.setToolTipText("(0..30000) the downstream data rate threshold that triggers autonomous entry into low power state (L2). Supported for ADSL2/ADSL2plus ONLY");		
        l2ExitRateTF.addKeyListener(new PowerManagementScreen_l2ExitRateTF_keyAdapter(this));
        l2ExitRateTF.addFocusListener(new PowerManagementScreen_l2ExitRateTF_focusAdapter(this));
        l2EntryRateTF.setToolTipText("(0..30000) the downstream data rate threshold that triggers autonomous exit from low power state (L2)");
        l2EntryRateTF.addKeyListener(new PowerManagementScreen_l2EntryRateTF_keyAdapter(this));
        l2EntryRateTF.addFocusListener(new PowerManagementScreen_l2EntryRateTF_focusAdapter(this));
        l2EntryTimeTF.setToolTipText("(900..65535) the minimum interval of time that the net data rate for the bearer channel should stay below Entry Threshold Rate before autonomous entry into low power state (L2)");
        l2EntryTimeTF.addKeyListener(new PowerManagementScreen_l2EntryTimeTF_keyAdapter(this));
        l2EntryTimeTF.addFocusListener(new PowerManagementScreen_l2EntryTimeTF_focusAdapter(this));
        forceBtn.setText("Force State");
        forceBtn.addKeyListener(new PowerManagementScreen_forceBtn_keyAdapter(this));
        forceBtn.addActionListener(new PowerManagementScreen_forceBtn_actionAdapter(this));
        jPanel1.setLayout(xYLayout1);
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new PowerManagementScreen_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new PowerManagementScreen_commitBtn_actionAdapter(this));
        this.add(jPanel1, BorderLayout.NORTH);
        this.add(jPanel2, BorderLayout.CENTER);
        jPanel3.add(refreshBtn, null);
        jPanel3.add(cfgBtn, null);
        jPanel3.add(commitBtn, null);
        this.add(jPanel3, BorderLayout.SOUTH);
        jPanel2.add(jPanel5, BorderLayout.CENTER);
        // Grid rows 0 to 8 hold label and field pairs; the entry-rate row (6) sits above the
        // exit-rate row (7), the reverse of the order the fields are declared in.
        jPanel5.add(jLabel8,    new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel5.add(jLabel9,   new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel5.add(currentPMStateTF,    new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel5.add(l0TimeTF,     new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel5.add(l2TimeTF,    new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel5.add(l2AtprTF,    new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel5.add(l2MinRateTF,    new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel5.add(l2ExitRateTF,    new GridBagConstraints(1, 7, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel5.add(l2EntryRateTF,    new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel5.add(l2EntryTimeTF,    new GridBagConstraints(1, 8, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel5.add(jLabel10,   new GridBagConstraints(0, 8, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel5.add(jLabel7,  new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel5.add(jLabel6,   new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel5.add(jLabel5,   new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel5.add(jLabel4,   new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel5.add(pmStateCbx,   new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel5.add(jLabel2,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel5.add(jLabel3,    new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel2.add(jPanel4, BorderLayout.SOUTH);
        jPanel4.add(jLabel11, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel4.add(forceBtn, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 10, 5, 5), 0, 0));
        jPanel1.add(jLabel1, new XYConstraints(5, 7, -1, -1));
        jPanel1.add(portCbx, new XYConstraints(75, 5, 107, -1));
        jPanel4.add(forcePMStateCbx,  new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 40), 0, 0));
       

        // Nothing can be sent until a first query succeeds and setQueryResult re-enables the
        // buttons.
        setAllBtnEnabled(false);

        // Runs last in construction, so query exists before main calls setDebug, which
        // dereferences it.
        paraInit();
    }

    /**
     * Standalone harness that builds the panel without an applet, so parameters come from Utility
     * or from the defaults in getParameter.
     */
    public static void main(String[] args) {
        PowerManagementScreen powerManagementScreen = new PowerManagementScreen();
        powerManagementScreen.setDebug(true);
        JFrame mframe = new JFrame();
        mframe.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        mframe.getContentPane().add(powerManagementScreen, BorderLayout.CENTER);
        mframe.pack();
        mframe.setVisible(true);
        SNMPUtil.initForTest(powerManagementScreen);
    }

    /**
     * Lookup order is the ParameterObject, then the applet if one was given, otherwise Utility.
     * Only when that yields null does a fixed default apply, for the nine listed keys; any other
     * key returns null. For example, DEVICE_TYPE with no source set gives "5", which customInit
     * parses into deviceType.
     */
    public String getParameter(String param) {
        if (po != null) {
            if (po.getParameter(param) != null) {
                return (String) po.getParameter(param);
            }
        }
        String value = null;
        if(applet!=null)
        	value = applet.getParameter(param);
        else
        	value=(String)Utility.getParameter(param);
        if (value == null) {
            if (param.equals("HOST")) {
                value = "localhost";
            }
            if (param.equals("MS_HOST")) {
                value = "localhost";
            }
            if (param.equals("MS_MODE")) {
                value = "3";
            }
            if (param.equals("PORT")) {
                value = "161";
            }
            if (param.equals("MS_PORT")) {
                value = "9001";
            }
            if (param.equals("CLIENT_CLASS_NAME")) {
                value = "com.adventnet.management.transport.TcpClientTransportImpl";
            }
            if (param.equals("CLIENT_SERVER")) {
                value = "TCP";
            }
            if (param.equals("URLPREFIX")) {
                value = "./projects/MiniDslamChassis/xml";
            }
    	    if (param.equals("DEVICE_TYPE")) {
                value = String.valueOf(5);
            }
        }
        return value;
    }

    /**
     * Requires query to exist, which paraInit guarantees once the constructor has run.
     */
    public void setDebug(boolean isDebug) {
        this.query.setDebug(isDebug);
        this.isDebug = isDebug;
    }

    private void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    private void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Creates the SNMP writer and the query object from the applet and registers this panel as the
     * config-result listener, so setResult receives write outcomes. Port entries are numbered 1 to
     * 48, so combo index i stands for line port i + 1 throughout.
     */
    private void paraInit() {
        snmpUtil = new SNMPUtil(applet);
        query = new AskeyDataQuery(applet);
        query.addQueryListener(new QueryAdapter(this));
        UIUtil.setAllComponentFont(this);
        snmpUtil.setConfigResultListener(this);
       
        for (int i = 1; i <= 48; i++) {
            portCbx.addItem("Port " + i);
        }
        for(int i=0; i< forcePMState.length; i++)
        	forcePMStateCbx.addItem(forcePMState[i]);
        for(int i=0; i< pmState.length; i++)
        	pmStateCbx.addItem(pmState[i]);
    }

    /**
     * Covers only the three buttons that change the device; Refresh is handled separately.
     */
    private void setCfgBtnEnabled(boolean flag) {
        cfgBtn.setEnabled(flag);
        forceBtn.setEnabled(flag);
        commitBtn.setEnabled(flag);
    }

    /**
     * Refresh follows the flag directly, while the writing buttons also need cfgAllowed; with
     * cfgAllowed false, a true flag enables only Refresh.
     */
    private void setAllBtnEnabled(boolean flag) {
        refreshBtn.setEnabled(flag);
        setCfgBtnEnabled(flag && cfgAllowed);
    }   

    private void cleanScreen() {
    	// Index -1 leaves the combo with no selection, so no stale value is shown while a query
    	// runs.
    	forcePMStateCbx.setSelectedIndex(-1);
        currentPMStateTF.setText("");
        pmStateCbx.setSelectedIndex(-1);
        l0TimeTF.setText("");
        l2TimeTF.setText("");
        l2AtprTF.setText("");
        l2MinRateTF.setText("");
        l2ExitRateTF.setText("");
        l2EntryRateTF.setText("");
        l2EntryTimeTF.setText("");        
    }   
    
    /**
     * Builds ten OIDs in a fixed order that setQueryResult relies on: the force OID and a state
     * OID keyed by the interface index, then the eight cfgOid entries keyed by the profile index.
     */
    private void setQueryOids() {
    	query.resetOIDs();
        int whichPort = portCbx.getSelectedIndex() + 1;
        int interfaceIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(whichPort, deviceType);
        String profileIndex =AMAIndexUtil.getProfileIndexByLinePortIndex(whichPort, deviceType);
        
        snmpUtil.resetGroupAttributes();
        Vector oids = new Vector();
        oids.add(forcePMOid+interfaceIndex);
        oids.add(".1.3.6.1.4.1.3646.1300.8.1.2.9.1.32."+interfaceIndex);
        for(int i=0; i< cfgOid.length; i++)
        	oids.add(cfgOid[i]+profileIndex);
        query.addOIDList(oids,1);
    }

    /**
     * Checks run before any write: all four fields must parse, min rate must be in 8..1024, entry
     * time in 900..65535, and the entry rate must be below the exit rate. A parse failure shows
     * its own dialog and returns false at once.
     */
    private boolean inRange() {
    	
		     String RealMessage = "Please check the value of attributes blow: ";
		     int    value_l2MinRate    =0;
		     long   value_l2EntryRate  =0;
		     long   value_l2ExitRate   =0;
		     int    value_l2EntryTime  =0;

        int messageLen = -1;
        
            // messageLen records the base text length, so a later change in length shows that an
            // attribute name was appended.
            try {messageLen = RealMessage.length();
                 value_l2MinRate = Integer.parseInt(l2MinRateTF.getText());
                 value_l2EntryTime = Integer.parseInt(l2EntryTimeTF.getText());
                 value_l2EntryRate = Long.parseLong(l2EntryRateTF.getText());
                 value_l2ExitRate = Long.parseLong(l2ExitRateTF.getText());}
           catch (NumberFormatException e){SNMPUtil.showStatus(UIUtil.getWindow(this), "Input Error", "The input value is uncorrect!",
                                              "Maybe input the illegal char");
                                                return false;
                                         }
    	  
		   if ( (value_l2MinRate<8)||(value_l2MinRate >1024) ){
		    	 RealMessage=RealMessage+"L2MinRate ,";
		   }
		   
		   if ( (value_l2EntryTime<900)||(value_l2EntryTime >65535) ){
		    	 RealMessage=RealMessage+"L2EntryTime, ";
		   }
		   
		   // A long cannot exceed this bound, so only negative values fail these two checks.
		   if ( (value_l2EntryRate<0)||(value_l2EntryRate >9223372036854775807L) ){
		    	 RealMessage=RealMessage+"L2EntryThresholdRate, ";
		   }
		   if ((value_l2ExitRate<0)||(value_l2ExitRate >9223372036854775807L)){
		    	 RealMessage=RealMessage+"L2ExitThresholdRate, ";		    	
		   }
		   
		   // any appended attribute name means at least one value was out of range
		   if(RealMessage.length()!=messageLen){
			   	// Cutting the last two characters removes the trailing separator; with only
			   	// L2EntryTime out of range, the detail ends in "L2EntryTime".
			   	SNMPUtil.showStatus(UIUtil.getWindow(this), "Input Error", "The input value is out of range!",
 				 RealMessage.substring(0,RealMessage.length()- (2)) );
			   return false;
		   }
		   
		   // Equal values fail too: an entry rate of 500 with an exit rate of 500 is rejected.
		   if (value_l2EntryRate>=value_l2ExitRate){
		    	SNMPUtil.showStatus(UIUtil.getWindow(this), "Input Error", "L2 Entry Threshold Rate must be small than Exit Threshold Rate.",
		    			                 "L2 Entry Threshold Rate must be small than Exit Threshold Rate.");    	
		    	return false;
		   }
		    return true;
    
   
   }
    
    /**
     * Returns a two-element Vector, OIDs then values, holding only the settings that differ from
     * oldValues. inRange must pass first, because the fields are parsed here with no handler.
     * Rates are sent multiplied by 1000, so a field of 512 becomes 512000, matching the division
     * in setQueryResult.
     */
    private Vector getCfgOidAndValues() {
        Vector cfgResultData = new Vector();
        Vector oid = new Vector();
        Vector values = new Vector();
      
        int whichPort = portCbx.getSelectedIndex() + 1;
        AMAIndexUtil.getDslIfIndexByLinePortIndex(whichPort, deviceType);
        String profileIndex =AMAIndexUtil.getProfileIndexByLinePortIndex(whichPort, deviceType);
        snmpUtil.resetGroupAttributes();
      
        int new_index =-1;
		new_index =pmStateCbx.getSelectedIndex();
		    // Slot 1 holds the combo index read back, so the bitmap is sent only when the
		    // selection has changed; index 2, for example, sends a first byte of 0x80.
		    if (oldValues[1] !=new_index){
             oid.addElement(cfgOid[0]+profileIndex);
            if(pmStateCbx.getSelectedIndex() == 0)  
               values.addElement(new ProfileListBitmap("00:00:00:00:"));
            else if(pmStateCbx.getSelectedIndex() == 1)  
               values.addElement(new ProfileListBitmap("40:00:00:00:"));
            else if(pmStateCbx.getSelectedIndex() == 2)
               values.addElement(new ProfileListBitmap("80:00:00:00:"));
            else if(pmStateCbx.getSelectedIndex() == 3)
               values.addElement(new ProfileListBitmap("C0:00:00:00:"));
		      }
		
            int  l2MinRate    = Integer.parseInt(l2MinRateTF.getText()) ;
            if (oldValues[5] !=l2MinRate  ) 
		       { oid.addElement(cfgOid[4]+profileIndex);
		         values.addElement(new SnmpInt(l2MinRate*1000));
		          }
            
            int  l2EntryRate    = Integer.parseInt(l2EntryRateTF.getText()) ;
            if (oldValues[6] !=l2EntryRate  ) 
		       { oid.addElement(cfgOid[5]+profileIndex);
		         values.addElement(new SnmpInt(l2EntryRate*1000));
		          }
            
            int  l2ExitRate    = Integer.parseInt(l2ExitRateTF.getText()) ;
            if (oldValues[7] !=l2ExitRate ) 
		       { oid.addElement(cfgOid[6]+profileIndex);
		         values.addElement(new SnmpInt(l2ExitRate*1000));		
		         }
            
            // The entry time is compared and sent without scaling.
            int  l2EntryTime    = Integer.parseInt(l2EntryTimeTF.getText()) ;
            if (oldValues[8] !=l2EntryTime) 
		       { oid.addElement(cfgOid[7]+profileIndex);
		         values.addElement(new SnmpInt(l2EntryTime));		
		         }
		    
          cfgResultData.addElement(oid);
          cfgResultData.addElement(values);
          return cfgResultData;
   }
    
    /**
     * Reads the value for the port's interface synchronously. If nothing comes back, it prints the
     * last SNMP error and returns -1; otherwise the value must be an SnmpInt or the cast fails.
     */
    public int getDslStatus(int lport){
        int ifIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(lport, deviceType);
        Object value = snmpUtil.queryValues(".1.3.6.1.2.1.2.2.1.7." + ifIndex, SNMPUtil.QUERY_TYPE_SCALAR);
        if (value == null) {
            System.out.println(snmpUtil.getLastErrorString());
            return -1;
        }
        return ((SnmpInt) value).intValue();
    }
    
    /**
     * Runs on Submit with the buttons already disabled. Each early return restores the cursor and
     * the buttons, while a dispatched write leaves them disabled until setResult.
     */
    private void setValues() {
       	if(!inRange()){setNormalCursor();
       	               setAllBtnEnabled(true);
       	               return;}
      
        Vector cfgValues = getCfgOidAndValues();
        Vector cfgOID =(Vector)cfgValues.elementAt(0);
        Vector cfgContent = (Vector)cfgValues.elementAt(1);
        
        // Nothing differs from oldValues, so no request is sent.
        if(cfgOID.isEmpty())
        { setNormalCursor();
		  SNMPUtil.showStatus(UIUtil.getWindow(this), "Information","No any Change!","", 2);
		  setAllBtnEnabled(true);
		  return;}
        
        snmpUtil.resetGroupAttributes();
       
        int tempPort = portCbx.getSelectedIndex() + 1;
        int ifIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(tempPort, deviceType);

        // A failed status read aborts before anything is queued.
        int adminStatus = getDslStatus(tempPort);
        if (adminStatus == -1) {
            setNormalCursor();
            setAllBtnEnabled(true);
            return;
        }   
        // an administratively up port is taken down for the change and brought up again afterwards
        if (adminStatus == 1) {
            snmpUtil.addGroupAttribute(".1.3.6.1.2.1.2.2.1.7." + ifIndex, new SnmpInt(2));
        }
        // A port reporting any status other than 1 gets only the changed settings, with no status
        // writes around them.
        snmpUtil.addGroupAttribute(cfgOID, cfgContent);
        if (adminStatus == 1) {
            snmpUtil.addGroupAttribute(".1.3.6.1.2.1.2.2.1.7." + ifIndex, new SnmpInt(1));
        }

        // A dispatch exception restores the controls here; otherwise setResult handles the
        // outcome.
        try {
            snmpUtil.setValues("PowerManagementConfigure");
        } catch (Exception e) {
            e.printStackTrace();
            setNormalCursor();
            setAllBtnEnabled(true);}
    }
    
    /**
     * Maps the combo index to the written code: 0 stays 0, and 1, 2, 3 become 2, 3, 4, so code 1
     * is never sent from here.
     */
    private void forceState(){
  	  int ifIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(portCbx.getSelectedIndex() + 1, deviceType);
      int new_index =-1;
      new_index =forcePMStateCbx.getSelectedIndex();
      if(new_index > 0 )
    	  new_index =new_index +1;
     
      snmpUtil.resetGroupAttributes();
      try {
          snmpUtil.setValues(forcePMOid+ifIndex, new SnmpInt(new_index), "PowerManagementForceState");
        } catch (Exception e) {
          e.printStackTrace();
          setAllBtnEnabled(true);
          setNormalCursor();}
    }

    /**
     * Disables every button for the duration of the write; they come back through setValues' early
     * returns, its exception path, or the re-query after setResult.
     */
    public void cfgBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();
        setAllBtnEnabled(false);
        setValues();
    }

    /**
     * Same sequence as a port change: clear, disable, rebuild the OIDs for the selected port, then
     * query.
     */
    public void refreshBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();
        cleanScreen();
        setAllBtnEnabled(false);
        setQueryOids();
        query.queryValues();        
    }
    public void forceBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();
        setAllBtnEnabled(false);
        forceState();
    }

    /**
     * Registered only in customInit, after the initial selection is set, so a port picked here
     * re-queries that port.
     */
    public void portCbx_actionPerformed(ActionEvent e) {
        setBusyCursor();
        cleanScreen();
        setAllBtnEnabled(false);
        setQueryOids();
        query.queryValues();
    }

    /**
     * Parses results in the order setQueryOids built them. pl is 0 for the force code and 1 for
     * the state index, then becomes 2, so rateIndex starts at 5 and walks to 8.
     */
    public void setQueryResult(SnmpVar[] var) {
        if (var != null) {
        	   int pl=0;
        	   // A read code of 3 selects combo index 2, undoing the shift in forceState; codes 0
        	   // and 1 select their own index.
        	   oldValues[pl]=Integer.parseInt(var[0].toString());   
        	   int forceIndex = oldValues[pl++];
		       if(forceIndex>1) forceIndex=forceIndex-1;
			   forcePMStateCbx.setSelectedIndex(forceIndex);	
			   // MibParams supplies the current state text, and its error string is replaced with
			   // a readable message.
			   currentPMStateTF.setText(MibParams.translate("PMState",Integer.parseInt(var[1].toString())));
               if(currentPMStateTF.getText().equals("error input value") )
                  currentPMStateTF.setText("Disconnect or other state");
       
               // Only the first bitmap byte is decoded. Java bytes are signed, so 0x80 and 0xC0
               // arrive as -128 and -64. Any other byte leaves the combo as cleanScreen set it,
               // and slot 1 then records -1.
               byte[] oc= var[2].toBytes();

               if(Integer.parseInt(oc[0]+"")==0) 
            	  pmStateCbx.setSelectedIndex(0);
               else if(Integer.parseInt(oc[0]+"")==64) 
                   pmStateCbx.setSelectedIndex(1); 
               else if(Integer.parseInt(oc[0]+"")==-128)
            	  pmStateCbx.setSelectedIndex(2);
               else if(Integer.parseInt(oc[0]+"")==-64) 
                   pmStateCbx.setSelectedIndex(3);
               oldValues[pl]=pmStateCbx.getSelectedIndex();pl=pl+1;
               
               int rateIndex = pl+3;
               // Rates are shown divided by 1000 with integer division, so 512999 displays as 512.
               oldValues[rateIndex] = Integer.parseInt(var[6].toString())/1000;	l2MinRateTF.setText(oldValues[rateIndex++]+"");
               oldValues[rateIndex] = Integer.parseInt(var[7].toString())/1000;	l2EntryRateTF.setText(oldValues[rateIndex++]+"");	  
               oldValues[rateIndex] = Integer.parseInt(var[8].toString())/1000;	l2ExitRateTF.setText(oldValues[rateIndex++]+"");
               oldValues[rateIndex] = Integer.parseInt(var[9].toString());	    l2EntryTimeTF.setText(oldValues[rateIndex]+"");		 
               // Success re-enables the buttons; the failure branch below re-enables only Refresh.
               setAllBtnEnabled(true);
  
        } else {
            setNormalCursor();
            // Error code 22 gets the time-out message; any other code shows the query's own error
            // string.
            if(query.getErrorCode() == 22){
                    SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "QUERY Result",
                                        "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
            } else {
                    SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), query.getErrorString());
            }
            refreshBtn.setEnabled(true);
        }
        setNormalCursor();
    }

    /**
     * The new value must be a Boolean. Turning configuration back on reruns customInit, which
     * re-queries the port; turning it off disables only the three writing buttons.
     */
    public void propertyChange(PropertyChangeEvent pce) {
        cfgAllowed = ((Boolean) pce.getNewValue()).booleanValue();
        if (cfgAllowed) {
            customInit(null);
        } else {
            setCfgBtnEnabled(false);
        }
    }

    /**
     * Unregisters this panel from the current parameter object.
     */
    public void destroy() {
        if (po != null) {
            po.removeParameterChangeListener(this);
        }
    }

    /**
     * The change is passed on to every other listener registered on the new object.
     */
    public void parameterChanged(ParameterObject paramObject) {
        // Nothing happens while po is null. Otherwise this panel adopts the new object before
        // forwarding, and skipping itself keeps the loop from calling back into this method.
        if (po != null) {
            po = paramObject;
            ParameterChangeListener[] listeners = po.getListenerList();
            for (int i = 0; i < listeners.length; i++) {
                if (listeners[i] != this) {
                    listeners[i].parameterChanged(paramObject);
                }
            }
        }
    }

    /**
     * Swaps in the given object and registers this panel on it; the previous object is left as it
     * was.
     */
    public void setParameterObject(ParameterObject paramObject) {
        if (po != null) {
            po = paramObject;
            po.addParameterChangeListener(this);
        }
    }

    /**
     * Pushes the properties into the current parameter object, which getParameter consults first.
     */
    public void setProperties(Properties prop) {
        if (po != null) {
            po.setParameters(prop);
        }
    }

    /**
     * Entry point once parameters are set. The applet argument is not used, and the helpers
     * receive po. deviceType is parsed from DEVICE_TYPE, and a non-numeric value throws. The port
     * comes from PortIndex, and the first query is started.
     */
    public void customInit(Applet applet) {
        snmpUtil.setParameterObject(po);
        query.setParameterObject(po);
        this.deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
        setBusyCursor();
        setAllBtnEnabled(false);

        int lport = 1;
        // PortIndex is an interface index: subtracting the device's minimum and adding 1 gives the
        // line port, so a PortIndex equal to the minimum selects Port 1.
        if (po.getParameter("PortIndex") != null) {
            lport = Integer.parseInt((String) po.getParameter("PortIndex")) - AMAIndexUtil.getMinDslIfIndex(this.deviceType) + 1;
        }
        portCbx.setSelectedIndex(lport - 1);
        // Added after the selection is set, so setting the selection does not fire a second query.
        portCbx.addActionListener(new PowerManagementScreen_portCbx_actionAdapter(this));
        cleanScreen();
        setAllBtnEnabled(false);
        setQueryOids();
        query.queryValues();

    }

    /**
     * Lets backspace (char 8) and the digits 0x30 to 0x39 through and consumes every other typed
     * character, including a minus sign, so typing alone yields non-negative integers.
     */
    public void Consume(KeyEvent ke) {
		if(ke.getKeyChar()==8 ) return;
        if ( (ke.getKeyChar() > 0x39) || (ke.getKeyChar() < 0x30)) {
        ke.consume();
     }
    }

    // clamps the field to [min, max]; non-numeric text becomes min
   public void FocusLost(JTextField jtf,int min, int max) {
	   		JTextField temp=jtf;
	   		int  min_value   =min;
	   		int  max_value   =max;
            long current_value = min_value;
            try{current_value = Long.parseLong(temp.getText());
                if(current_value < min_value){current_value = min_value; }
                if(current_value > max_value){current_value = max_value; }}
            catch (NumberFormatException e){current_value = min_value;}
            temp.setText( current_value+""); 
    }
    
           
    /**
     * Handles the outcome of writes from setValues and forceState. On failure it shows a time-out
     * or per-item result and re-enables only Refresh. On success it re-reads the port, which also
     * refreshes oldValues for the next change check.
     */
    public void setResult(ConfigResultEvent cre) {
        setNormalCursor();
        Vector result = SNMPUtil.getConfigResult(cre);
        if (!SNMPUtil.isConfigSuccess(result)) {
        	 if (SNMPUtil.isTimeOut(result)) {
                 SNMPUtil.showStatus(UIUtil.getWindow(this),"Configuration Result",
                                 "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
             }  else {   SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),result);}
        	 refreshBtn.setEnabled(true);
        } else {       
            setBusyCursor();
            cleanScreen();
            setAllBtnEnabled(false);
            setQueryOids();
            query.queryValues();
        }
    }

    /**
     * Opens the commit dialog with the current parameters and debug flag; the buttons are not
     * disabled around it.
     */
    public void commitBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();
        CommitScreen.showCommitDialog(this, applet, po, isDebug);
        setNormalCursor();
    }

    /**
     * Enter on a focused, enabled button reruns its click handler with a null event, which the
     * handlers do not read.
     */
    public void forceBtn_keyPressed(KeyEvent e) {
       if (e.getKeyCode() == KeyEvent.VK_ENTER&&forceBtn.hasFocus()&&forceBtn.isEnabled()){  forceBtn_actionPerformed(null);}
    }

    public void refreshBtn_keyPressed(KeyEvent e) {
       if (e.getKeyCode() == KeyEvent.VK_ENTER&&refreshBtn.hasFocus()&&refreshBtn.isEnabled()){  refreshBtn_actionPerformed(null);}
    }

    public void cfgBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER&&cfgBtn.hasFocus()&&cfgBtn.isEnabled()){
            cfgBtn_actionPerformed(null);}
    }
    public void commitBtn_keyPressed(KeyEvent e) {
       if (e.getKeyCode() == KeyEvent.VK_ENTER&&commitBtn.hasFocus()&&commitBtn.isEnabled()){  commitBtn_actionPerformed(null);  }
    }
    /**
     * The limits passed here match the field labels and tooltips: 8..1024, 0..30000 and
     * 900..65535.
     */
    public void l2MinRateTF_focusLost(FocusEvent e) {FocusLost(l2MinRateTF,8,1024);}
    public void l2MinRateTF_keyTyped(KeyEvent e) {Consume(e); }
    
    public void l2EntryRateTF_focusLost(FocusEvent e) {FocusLost(l2EntryRateTF,0,30000);}
    public void l2EntryRateTF_keyTyped(KeyEvent e) {Consume(e); }
    
    public void l2ExitRateTF_focusLost(FocusEvent e) {FocusLost(l2ExitRateTF,0,30000);}
    public void l2ExitRateTF_keyTyped(KeyEvent e) {Consume(e); }
    
    
    public void l2EntryTimeTF_focusLost(FocusEvent e) {FocusLost(l2EntryTimeTF,900,65535);}
    public void l2EntryTimeTF_keyTyped(KeyEvent e) {Consume(e); }
    
}

