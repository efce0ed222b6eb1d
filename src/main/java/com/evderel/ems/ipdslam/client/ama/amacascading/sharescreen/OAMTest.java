/*
 * A Swing panel that lets the user pick one ATM virtual circuit (port, bridge, VPI, VCI) and run a
 * single OAM cell loopback test on it over SNMP. customInit reads the managed object name and
 * device type, and refreshFromDB loads the stored AMAPVC records for that element into sorted
 * Bridge entries in the combo box. A button click or Enter key calls AtmOAMCellPing, which checks
 * that the circuit is up, stores the bridge in pendingBridge and sends an SNMP set. The setResult
 * callback then reads the test status for that same bridge and shows the outcome. Parameters are
 * looked up in the ParameterObject first, then in the applet or Utility, then in built-in
 * defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Bridge;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAPVC;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

public class OAMTest 
	extends JPanel implements ConfigResultListener, CustomInterface, ParameterChangeListener, PropertyChangeListener {
	
	/**
	 * When set, getParameter reads from this applet instead of Utility; it is also handed to
	 * SNMPUtil in setupDefaultValue.
	 */
	private Applet applet			= null;
	/**
	 * Starts as an empty object, is replaced by setParameterObject and set to null by destroy.
	 */
	private ParameterObject po		= new ParameterObject();	
	private SNMPUtil snmpUtil		= null;
	private boolean debug			= false;
	private boolean registered		= false;
	/**
	 * AMAPVC records from the last refreshFromDB call, held in reverse order of the query result
	 * and cleared at the start of each refresh.
	 */
	private Vector pvcs				= null; 

	/**
	 * Bridge that the last SNMP set was sent for; setResult reads the test status for it, so it
	 * must be assigned before setValues is called.
	 */
	private Bridge pendingBridge = null;
	
	private static final int REFRESH_FROM_DB	= 1;
	private static final int REFRESH_FROM_DEVICE	= 2;
	
	/**
	 * Only REFRESH_FROM_DB is assigned here, and refreshFromDB loads data only when this holds
	 * that value.
	 */
	private int refreshType = REFRESH_FROM_DB;
	private String currentManagedObject;
	/**
	 * Parsed from the DEVICE_TYPE parameter in customInit; used both in the database query and to
	 * map a port index to an ATM ifIndex.
	 */
	private int deviceType;
	
	UserStorageAPI userStorageAPI = null;		
	JButton jButton1 = new JButton();
	JComboBox bridgeCmb = new JComboBox();
	JLabel jLabel2 = new JLabel();

	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JEditorPane jEditorPane1 = new JEditorPane();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	FlowLayout flowLayout1 = new FlowLayout();
	Border border1;
	Border border2;
	JPanel jPanel3 = new JPanel();
	JPanel jPanel4 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel5 = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	Border border4;
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	Border border3 = BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151));

	
	//Constructors
	public OAMTest()
	{
		// Any exception from jbInit is only printed, which leaves the panel partly built.
		try
		{
		  jbInit();
		}
		catch(Exception e)
		{
		  e.printStackTrace();
		}
	}
	public OAMTest(Applet applet) 
	{
		this.applet = applet;
		try
		{
		  jbInit();
		}
		catch(Exception e)
		{
		  e.printStackTrace();
		}
	}
	/**
	 * Builds the layout: label, combo and button sit in jPanel2 inside jPanel3 at the south of
	 * jPanel4, and the help text sits in jPanel1 at the north. It ends with setupDefaultValue, so
	 * snmpUtil exists before customInit runs.
	 */
	void jbInit() throws Exception 
	{
		border1 = BorderFactory.createEtchedBorder(BevelBorder.RAISED,Color.white,new Color(165, 163, 151));
		border2 = BorderFactory.createEtchedBorder(BevelBorder.RAISED,Color.white,new Color(165, 163, 151));
		border4 = BorderFactory.createEtchedBorder(BevelBorder.RAISED,Color.white,new Color(165, 163, 151));
		this.setLayout(gridBagLayout1);
		jButton1.setText("OAM Test");
		// Both adapters call back into this panel; the key handler acts only on Enter while the
		// button has focus and is enabled.
		jButton1.addKeyListener(new OAM_Screen_jButton1_keyAdapter(this));
		jButton1.addMouseListener(new OAM_Screen_jButton1_mouseAdapter(this));
		jLabel2.setText("Port: ");
		jPanel2.setLayout(flowLayout1);
		jEditorPane1.setBackground(UIManager.getColor("Label.background"));
		jEditorPane1.setBorder(border3);
		jEditorPane1.setMinimumSize(new Dimension(200, 40));
		jEditorPane1.setPreferredSize(new Dimension(350, 50));
		jEditorPane1.setDisabledTextColor(new Color(212, 208, 200));
		jEditorPane1.setEditable(false);
		jEditorPane1.setText("This Button starts the OAM Cell Loopback test on the VC just for once. " + "Please wait for about five seconds to receive response.");
		bridgeCmb.setMinimumSize(new Dimension(200, 22));
		bridgeCmb.setPreferredSize(new Dimension(200, 27));
		jPanel1.setMinimumSize(new Dimension(200, 50));
		jPanel1.setPreferredSize(new Dimension(300, 120));
		jPanel1.setLayout(gridBagLayout2);
		jPanel2.setBorder(border4);
		jPanel2.setMaximumSize(new Dimension(500, 32767));
		jPanel2.setMinimumSize(new Dimension(200, 39));
		jPanel2.setPreferredSize(new Dimension(300, 50));
		jPanel4.setLayout(borderLayout1);
		jPanel4.setBorder(border4);
		jPanel4.setPreferredSize(new Dimension(300, 180));
		jPanel1.setBorder(border4);
		jPanel3.setMinimumSize(new Dimension(200, 49));
		jPanel3.setPreferredSize(new Dimension(300, 51));
		jPanel3.setLayout(borderLayout2);
		this.setPreferredSize(new Dimension(600, 300));
		jPanel5.setPreferredSize(new Dimension(10, 30));
		jPanel2.add(jLabel2, null);
		jPanel2.add(bridgeCmb, null);
		jPanel2.add(jButton1, null);
		jPanel4.add(jPanel5, BorderLayout.CENTER);
		jPanel4.add(jPanel3, BorderLayout.SOUTH);
		jPanel4.add(jPanel1, BorderLayout.NORTH);
		jPanel3.add(jPanel2, BorderLayout.CENTER);
		// jPanel4 spans 8 grid cells with no fill, insets of 14 above and 60 below, and internal
		// padding of 228 by 75 added to its preferred size.
		this.add(jPanel4, new GridBagConstraints(0, 0, 8, 1, 0.0, 0.0,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(14, 0, 60, 0), 228, 75));
		jPanel1.add(jEditorPane1, new GridBagConstraints(0, 0, 1, 1,1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,new Insets(25, 24, 25, 24), 0, 0));
		UIUtil.setAllComponentFont(this);
		
		setupDefaultValue();
	}
	
	/**
	 * Forwards the properties to the current parameter object; the call is ignored once destroy
	 * has set po to null.
	 */
	public void setProperties( Properties properties )
	{
		if (po != null)
		{
			po.setParameters( properties );
		}
	}

	/**
	 *	initialize all the parameters used in this file.
	 *	This method should be called after setting the parameterObject
	 */
	private void initializeParameters()
	{
		// Registers this panel so that parameterChanged is called when the parameter object
		// changes.
		if ( po != null )
		{
			po.addParameterChangeListener( this );
		}
	}


	/**
	 * Unregisters from the parameter object and drops it; after this, getParameter falls back to
	 * the applet, Utility or the defaults.
	 */
	public void destroy()
	{	
		if ( po != null )
		{
			po.removeParameterChangeListener( this );
			po = null;
		}
		
		if ( snmpUtil != null )
		{			
		}
	}

	
	public void setParameterObject( ParameterObject po )
	{
		this.po = po;
		initializeParameters();
	}

	public void parameterChanged( ParameterObject po )
	{
	}
	
	/**
	 * Runs the panel alone with debug on, after SNMPUtil.initForTest, in a frame whose close ends
	 * the JVM.
	 */
	public static void main(String[] args) {
		OAMTest oamTest = new OAMTest();
		oamTest.setDebug(true);
		SNMPUtil.initForTest(oamTest);
		
		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(oamTest, java.awt.BorderLayout.CENTER);
		frame.pack();
		frame.setVisible(true);
		
	}
	
	/**
	 * Also turns SNMPUtil debug on or off through its static setter, not only for this panel.
	 */
	public void setDebug(boolean debug) {
		this.debug = debug;
		SNMPUtil.setDebug(debug);
	}
	
	/**
	 * Values from the parameter object are cast to String. If it has none, the applet or Utility
	 * is asked, and a few known names get defaults; for example, an unset DEVICE_TYPE yields "5",
	 * and an unknown unset name yields null.
	 */
	public String getParameter(String name) {
		Object param = null;
		if (po != null && po.getParameter(name) != null)
			return (String)po.getParameter(name);
		else
		{
			
			param = null;
			String parameter;
			if (applet != null) {	//for applet testing
			
				parameter = applet.getParameter(name);
			} else {	//for application
				parameter = (String)Utility.getParameter(name);
			}
			// Defaults apply only when every earlier lookup returned null.
			if (parameter == null) {
				if (name.equals("HOST"))
					parameter = "localhost";
				if (name.equals("MS_HOST"))
					parameter = "localhost";
				if (name.equals("MS_MODE"))
					parameter = new String("3");
				if (name.equals("PORT"))
					parameter = new String("161");
				if (name.equals("MS_PORT"))
				parameter = "9001";
				if (name.equals("CLIENT_CLASS_NAME"))
				parameter = "com.adventnet.management.transport.TcpClientTransportImpl";
				if (name.equals("CLIENT_SERVER"))
				parameter = "TCP";
				if (name.equals("URLPREFIX"))
				parameter = "./projects/MiniDslamChassis/xml";
				if (name.equals("DEVICE_TYPE"))
				parameter = String.valueOf(5);
				
					
			}
			return parameter;
		}
		
	}
	
	/**
	 * Creates the SNMP helper and registers this panel as its result listener, so replies to
	 * setValues arrive in setResult.
	 */
	public void setupDefaultValue(){
			
		//Instantiate the snmp instance
		snmpUtil = new SNMPUtil(applet);
		snmpUtil.setConfigResultListener(this);
	
	}
	/**
	 * Requires po to hold ManagedObjectName and a DEVICE_TYPE that parses as an int, or parseInt
	 * throws. The busy cursor set here is restored by refreshFromDB.
	 */
	public void customInit(Applet applet)
	{
		jButton1.setEnabled(true);
		currentManagedObject = (String)po.getParameter("ManagedObjectName");
		userStorageAPI = ClientAPIUtil.getUserStorageAPI();
		snmpUtil.setParameterObject(po);
		deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
		setBusyCursor();
		refreshFromDB();
			
	}
	
	/**
	 * Queries AMAPVC rows by neName and neType. With no rows it shows a status message and leaves
	 * the combo's old items as they are. Exceptions are printed, and the cursor is restored.
	 */
	public void refreshFromDB(){
		if (pvcs==null)
			pvcs = new Vector();
	
		if (!pvcs.isEmpty())
			pvcs.clear();
		try{
			if (refreshType == REFRESH_FROM_DB)
			{
				Properties props = new Properties();
				props.setProperty("neName", currentManagedObject);
				props.setProperty("neType", String.valueOf(deviceType));
				Vector amapvcVec = userStorageAPI.getObjects("AMAPVC", props);
				AMAPVC amapvc = null;
				
				if (amapvcVec != null && amapvcVec.size() > 0)
				{
					// The reverse copy fixes only the order inside pvcs; the combo order comes
					// from the sort below.
					for (int i = amapvcVec.size()-1 ; i >=0 ; i--){
						amapvc = (AMAPVC)amapvcVec.elementAt(i);
						pvcs.add(amapvc);
					}
					Bridge[] bridges = new Bridge[pvcs.size()];
				   
					Bridge bridge = null;
					int i=0;
					for (Enumeration enumElement = pvcs.elements(); enumElement.hasMoreElements();){
					
						amapvc = (AMAPVC)enumElement.nextElement();
						bridge = new Bridge(amapvc.getPortIndex(), amapvc.getBridgeIndex(), amapvc.getVpi(), amapvc.getVci());
						bridges[i++] = bridge;
					}	
					// Sorting relies on Bridge's natural ordering, so Bridge must be Comparable; a
					// ClassCastException here would be caught below.
					Arrays.sort(bridges);
					// The combo is cleared only when new rows exist, so a failed or empty query
					// keeps the previous list.
					if (bridgeCmb.getItemCount() > 0)
					{
						bridgeCmb.removeAllItems();
					}
					for (int j=0; j<bridges.length; j++)
					{
						bridgeCmb.addItem(bridges[j]);
					}
					
				}
				else
				{
					SNMPUtil.showStatus(null, "Please Refresh PVC first");
				}
				setNormalCursor();
			}
		}catch(Exception e){
			e.printStackTrace();
			setNormalCursor();
		}
	}
	
	public void setBusyCursor(){
		setCursor(UIUtil.getBusyCursor());
	}
	
	public void setNormalCursor(){
		setCursor(UIUtil.getNormalCursor());
	}
	
	
	/**
	 * Expects a selected bridge, which the click handler checks. For example, with ifIndex 1000,
	 * VPI 8 and VCI 35, the state query OID is ".1.3.6.1.2.1.37.1.7.1.4.1000.8.35", and the test
	 * is started at the same suffix under atmOAMOIDStr.
	 */
	public void AtmOAMCellPing()
	{
		SnmpVar snmpVar = null;
		
		String atmVllLinkUpOIDStr = ".1.3.6.1.2.1.37.1.7.1.4.";
		String atmOAMOIDStr = ".1.3.6.1.4.1.3646.1300.8.1.1.4.1.5.";
		
		String oidStr = null;
		snmpVar = null;
		oidStr = null;
		Bridge bridge= (Bridge)bridgeCmb.getSelectedItem();
		int ifIndex = AMAIndexUtil.getAtmIfIndexByLinePortIndex(bridge.getPortIndex(), deviceType);
		
		oidStr = atmVllLinkUpOIDStr+ifIndex+"."+bridge.getVpi()+"."+bridge.getVci();
		snmpVar = (SnmpVar)snmpUtil.queryValues(oidStr, SNMPUtil.QUERY_TYPE_SCALAR);
		// A null reply means the query failed; the helper's last error is shown and no test is
		// started.
		if(snmpVar == null){
			SNMPUtil.showStatus(UIUtil.getWindow(this), snmpUtil.getLastErrorString());
			setNormalCursor();
			return;
		}
		// Any value other than "1" is reported as DOWN, and no set is sent.
		if( !snmpVar.toString().equals("1"))
		{
			SNMPUtil.showStatus(UIUtil.getWindow(this), "OAM Cell Test ", bridge.toString()+" is DOWN.", 2);
			setNormalCursor();
			return;
		}
			
		oidStr = null;
		oidStr = atmOAMOIDStr+ifIndex+"."+bridge.getVpi()+"."+bridge.getVci();
		
		try
		{
			// Stored before the set so the callback reads the status of this bridge even if the
			// combo selection changes meanwhile.
			pendingBridge = bridge;
			// Writes integer 1 to start the test; the outcome comes back through setResult.
			snmpUtil.setValues(oidStr, new SnmpInt(1),"OAMTest");
		}
		catch(Exception e)
		{
			e.printStackTrace();
			setNormalCursor();
		}
		// A nonzero error code right after the set is shown at once; otherwise the cursor stays
		// busy until setResult restores it.
		if(snmpUtil.getLastErrorCode() != 0)
		{
			SNMPUtil.showStatus(UIUtil.getWindow(this), snmpUtil.getLastErrorString());
			setNormalCursor();
			return;
		}
		
	}
	
	/**
	 * Callback for the SNMP set. On failure it reports a timeout or the device's result. On
	 * success it reads the test status for the bridge the test was sent for, so changing the
	 * combo while the test runs does not query a different VC.
	 */
	public void setResult(ConfigResultEvent event){
		Vector result = SNMPUtil.getConfigResult(event);
		SnmpVar snmpVar = null;
		String oidStr = null;
		boolean isConfig = SNMPUtil.isConfigSuccess(result);
		if (!isConfig){
			setNormalCursor();
			if (SNMPUtil.isTimeOut(result)){
				SNMPUtil.showStatus(UIUtil.getWindow(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
			}else{
				SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
			}
			return;
		}
		
		String atmOAMTestStatusOIDStr = ".1.3.6.1.4.1.3646.1300.8.1.1.4.1.4.";
			
		oidStr = null;
		// The VC the test was started on, not the one selected now.
		Bridge bridge= pendingBridge;
		// Uses the same port-to-ifIndex mapping as AtmOAMCellPing, so the status OID matches the
		// one the test was started on.
		int ifIndex = AMAIndexUtil.getAtmIfIndexByLinePortIndex(bridge.getPortIndex(), deviceType);
		oidStr = atmOAMTestStatusOIDStr+ifIndex+"."+bridge.getVpi()+"."+bridge.getVci();
		snmpVar = (SnmpVar)snmpUtil.queryValues(oidStr, SNMPUtil.QUERY_TYPE_SCALAR);
		if(snmpVar == null){
			SNMPUtil.showStatus(UIUtil.getWindow(this), snmpUtil.getLastErrorString());
			setNormalCursor();
			return;
		}
		// status 2 means the loopback succeeded; anything else is reported as failed
		if (snmpVar.toString().equals("2"))
		{
			SNMPUtil.showStatus(UIUtil.getWindow(this), "OAM Cell Test ", bridge.toString()+" Loopback Success.", 2);
		}
		else
		{
			SNMPUtil.showStatus(UIUtil.getWindow(this), "OAM Cell Test ", bridge.toString()+" Loopback Failed.", 2);
		}
		setNormalCursor();
	}
	/**
	 * Does nothing when the button is disabled or the combo is empty (index -1). The event may be
	 * null when called from the key handler.
	 */
	void jButton1_mouseClicked(MouseEvent e) 
	{
		if(jButton1.isEnabled() && bridgeCmb.getSelectedIndex() >=0)
		{
		setBusyCursor();
		AtmOAMCellPing();
		}
	}
	/**
	 * Expects a Boolean new value: true reloads everything through customInit, and false only
	 * disables the button.
	 */
	public void propertyChange(PropertyChangeEvent e){
		if (((Boolean)e.getNewValue()).booleanValue()){
			
			customInit(null);
		}else{
			jButton1.setEnabled(false);
		}
	}

	/**
	 * Enter reuses the click handler with a null event, so both paths apply the same checks.
	 */
	public void jButton1_keyPressed(KeyEvent e) {
		if( e.getKeyCode() == KeyEvent.VK_ENTER && jButton1.hasFocus() && jButton1.isEnabled())
			jButton1_mouseClicked(null);
	}
}
