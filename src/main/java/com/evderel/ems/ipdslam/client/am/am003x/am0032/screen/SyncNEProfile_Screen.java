/*
 * Lets an operator pick NEs from the topology map and push stored profile and alarm templates to
 * each of them over SNMP. Choosing a location walks the map models recursively to fill the NE
 * table. The Download button loads the checked template groups from user storage, sizes the
 * progress bar, and starts run on a new thread. run points the shared ParameterObject at each
 * checked NE in turn, probes each checked table with hasProfile, and writes templates one SNMP set
 * at a time. Each write blocks in waitForResponce until setResult, the ConfigResultListener
 * callback, clears wait or sets error, so the template lists and the wait and error flags tie the
 * button handler, the worker and the callback together.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.mapui.DefaultMapModel;
import com.adventnet.nms.mapui.MapContainerComponent;
import com.adventnet.nms.mapui.MapGroupComponent;
import com.adventnet.nms.mapui.MapLinkComponent;
import com.adventnet.nms.mapui.MapModelAPI;
import com.adventnet.nms.mapui.MapSymbolComponent;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.ClientFrameWorkAPI;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpUnsignedInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.CheckBoxCellEditor;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.CheckBoxRender;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.FastProvisionTableRender;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.IPDSLAMDevice;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.MapLocation;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.AlarmDefinition;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.AlarmDefinitionTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.IPTrafficProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.LineProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastServiceProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.PMProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.SHDSLLineProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.SHDSLPMProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.TrafficPolicingProfile00x2Template;
import com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.AMSDiscoveryAPI;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;
import com.borland.jbcl.layout.VerticalFlowLayout;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Logger;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ProfileListBitmap;

/**
 * The panel is its own Runnable: the Download button and startQueryThread both execute the same
 * run method on a fresh thread, and the SNMP helper reports every set result back through
 * setResult.
 */
public class SyncNEProfile_Screen extends JPanel implements CustomInterface , Runnable, ConfigResultListener{
	/**
	 * One template list per check box. setJProgressBarMaxValue refills a list only when its box is
	 * checked, and the matching addNewProfile or downloadAlarmToNE method returns false while its
	 * list is still null.
	 */
	private Vector adslLineVec;
	private Vector adslPmThresholdVec;
	private Vector adslTrafficPolicingVec;
	private Vector shdslLineVec;
	private Vector shdslPmThresholdVec;
	private Vector ipTrafficVec;
	private Vector multicatChannelVec;
	private Vector multicastServiceVec;
	private Vector alarmVec;
	/**
	 * Set true at the start of run and false by a failed set callback or an exception; it chooses
	 * between the final finished and failed messages.
	 */
	private boolean isSucceed;
	
	/**
	 * One parameter object reused for every NE: run overwrites its parameters before each NE's
	 * sets, so anything that needs the current NE's name must read it before the loop moves on.
	 */
	private ParameterObject po = new ParameterObject();
	private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
	private TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
	private Applet applet = null;
	/**
	 * Created in jbInit with this panel as its result listener, so each asynchronous set request
	 * reports back through setResult.
	 */
	private SNMPUtil miniDslamUtil = null;
	
	/**
	 * Thread started by startQueryThread; the Download button starts its own thread instead and
	 * does not store it here.
	 */
	private Thread queryThread = null; 
	/**
	 * Header properties for the export dialog, supplied through setProperties; export passes them
	 * on as they are, which is null if setProperties was never called.
	 */
	Properties props = null; 
	/**
	 * Running row number for the NE table; addNE increments it across all its recursive calls, and
	 * the location handler resets it to 0 before refilling the table.
	 */
	private int No = 0;
	/**
	 * Handshake with setResult: each set request raises wait and clears error, then
	 * waitForResponce polls until the callback clears wait on success or sets error on failure.
	 */
	private boolean wait = false;
	private boolean error = false;
	boolean isThreadStop = false; 
	/**
	 * Obtained in customInit; addChildLocation and addNE read every map model through it, so it
	 * must be set before any location is added to the combo box.
	 */
	private MapModelAPI mapModelAPI = null; //initialize/obtain the instance of MapModelAPI
	Logger logger = AskeyLogger.getLogger(this.getClass().getName());

    /**
     * Builds the panel without an applet, so jbInit creates the SNMP helper with a null applet, as
     * main does.
     */
    public SyncNEProfile_Screen() {
        try {
            jbInit();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    
	/**
	 * The applet is stored before jbInit runs because jbInit hands this field to the SNMP helper
	 * it creates.
	 */
	public SyncNEProfile_Screen(Applet applet){
		this.applet = applet;
		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
    
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border3 = new TitledBorder(border2,"Template");
    JLabel jLabel1 = new JLabel();
    JComboBox locationCB = new JComboBox();
    JLabel jLabel2 = new JLabel();
    JComboBox neCB = new JComboBox();
    FlowLayout flowLayout1 = new FlowLayout();
    VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
    JCheckBox jCheckBox1 = new JCheckBox();
    JCheckBox jCheckBox2 = new JCheckBox();
    JCheckBox jCheckBox3 = new JCheckBox();
    JCheckBox jCheckBox4 = new JCheckBox();
    JCheckBox jCheckBox5 = new JCheckBox();
    JCheckBox jCheckBox6 = new JCheckBox();
    JButton jButton1 = new JButton();
    JButton jButton4 = new JButton();
    BorderLayout borderLayout2 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTable jTable1 = new JTable();
    JCheckBox jCheckBox7 = new JCheckBox();
    JCheckBox jCheckBox8 = new JCheckBox();
    JCheckBox jCheckBox9 = new JCheckBox();
    JPanel jPanel5 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
	JPanel jPanel6 = new JPanel();
    JProgressBar jProgressBar1 = new JProgressBar();
    BorderLayout borderLayout4 = new BorderLayout();
    Border border4=BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border5=BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    /**
     * Lays out the location and model selectors on top, the NE table in the centre, the template
     * check boxes on the right, and the buttons with the progress bar at the bottom. The SNMP
     * helper is created near the end, after the constructor has assigned applet, and is then bound
     * to this panel as its result listener.
     */
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        jPanel2.setBorder(null);
        jPanel2.setLayout(borderLayout3);
        jPanel4.setBorder(border1);
        jPanel4.setLayout(borderLayout2);
        jPanel1.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140)),"NE Setting"));
        jPanel1.setLayout(flowLayout1);
        jPanel3.setBorder(border3);
        jPanel3.setLayout(verticalFlowLayout1);
        jLabel1.setText("Location: ");
        jLabel2.setText("NE Model: ");
        flowLayout1.setAlignment(FlowLayout.LEFT);
        locationCB.setMinimumSize(new Dimension(150, 22));
        locationCB.setPreferredSize(new Dimension(150, 22));
        locationCB.addActionListener(new SyncNEProfile_Screen_locationCB_actionAdapter(this));
        // The model box holds the single model entry and stays disabled, so the screen always
        // targets that one model.
        neCB.setEnabled(false);
        neCB.setMinimumSize(new Dimension(150, 24));
        neCB.setPreferredSize(new Dimension(150, 22));
        neCB.addItem("AM0032");
        jCheckBox1.setText("All ADSL Line Profiles");
        jCheckBox2.setText("All ADSL PM Threshold Profiles");
        jCheckBox3.setText("All IP Traffic Profiles");
        jCheckBox4.setText("All Multicast Service Profiles");
        jCheckBox5.setText("All Multicast Channel Profiles");
        jCheckBox6.setText("All Alarm Definitions");
        jButton1.setText("Download");
        jButton1.addKeyListener(new SyncNEProfile_Screen_jButton1_keyAdapter(this));
        jButton1.addActionListener(new SyncNEProfile_Screen_jButton1_actionAdapter(this));
        jButton4.setText("Export");
        jButton4.addKeyListener(new SyncNEProfile_Screen_jButton4_keyAdapter(this));
        jButton4.addActionListener(new SyncNEProfile_Screen_jButton4_actionAdapter(this));
        jCheckBox7.setText("All SHDSL PM Threshold Profiles");
        jCheckBox8.setText("All SHDSL Line Profiles");
        jCheckBox9.setText("All ADSL Traffic Policing Profiles");
        jPanel6.setBorder(border5);
        jPanel6.setLayout(borderLayout4);
        jPanel5.setBorder(border4);
        this.add(jPanel2, BorderLayout.SOUTH);
        jPanel5.add(jButton1);
        jPanel5.add(jButton4);
        jPanel2.add(jPanel6, BorderLayout.NORTH);
        this.add(jPanel3, BorderLayout.EAST);
        // Check boxes are added in the order 8, 7, 9, then 1 to 6, which is not the order run
        // processes them in; run handles groups 1 to 9 by number.
        jPanel3.add(jCheckBox8);
        jPanel3.add(jCheckBox7);
        jPanel3.add(jCheckBox9);
        jPanel3.add(jCheckBox1);
        jPanel3.add(jCheckBox2);
        jPanel3.add(jCheckBox3);
        jPanel3.add(jCheckBox4);
        jPanel3.add(jCheckBox5);
        jPanel3.add(jCheckBox6);
        this.add(jPanel4, BorderLayout.CENTER);
        this.add(jPanel1, BorderLayout.NORTH);
        jPanel1.add(jLabel1);
        jPanel1.add(locationCB);
        jPanel1.add(jLabel2);
        jPanel1.add(neCB);
        jPanel4.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1);
        jPanel2.add(jPanel5, BorderLayout.CENTER);
        jPanel6.add(jProgressBar1, BorderLayout.CENTER);
        // The table model and columns must exist before addNE adds rows, which happens as soon as
        // the first location is selected.
        initTableHeader(jTable1);
        this.miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        UIUtil.setAllComponentFont(this);
        // From here on, every set issued through miniDslamUtil ends in a call to setResult on this
        // panel.
        this.miniDslamUtil.setConfigResultListener(this);
    }
    
	/**
	 * Replaces the table model with one in which only column 0, the selection check box, is
	 * editable, then adds four columns. run and the Download handler read column 0 as the text of
	 * its Boolean value, column 2 as the object name and column 3 as the address used to find the
	 * device.
	 */
	void initTableHeader(JTable table){
		table.setModel(new DefaultTableModel(){
			public boolean isCellEditable(int rowIndex, int columnIndex){
				boolean b = false;
					switch (columnIndex) {
						case 0:
							b=true;
							break;
					}
				return b;
			}
		});
		DefaultTableModel tableModel = (DefaultTableModel)table.getModel();
		tableModel.addColumn("");
		tableModel.addColumn("No.");
		tableModel.addColumn("Name");          
		tableModel.addColumn("IP Address");
		// Column 0 gets the check box renderer and editor; all other columns get the shared
		// left-aligned renderer.
		table.getColumnModel().getColumn(0).setCellRenderer(new CheckBoxRender(SwingConstants.LEFT));
		table.getColumnModel().getColumn(0).setCellEditor(new CheckBoxCellEditor());
		for (int i=1; i < table.getColumnCount(); i ++) {
			table.getColumnModel().getColumn(i).setCellRenderer(new FastProvisionTableRender(SwingConstants.LEFT));
		}
		// Widths are set on jTable1 by header name rather than on the table argument, so these
		// lines only take effect when the argument is jTable1.
		jTable1.getColumn("").setMaxWidth(20);
		jTable1.getColumn("").setPreferredWidth(20);
		jTable1.getColumn("No.").setMaxWidth(60);
		jTable1.getColumn("No.").setPreferredWidth(60);
	}
	
	/**
	 * Disables or enables every input at once; run disables them for the whole download so the
	 * check boxes, NE selection and location cannot change while it reads them.
	 */
	public void setBtnState(boolean enabled){
		jButton1.setEnabled(enabled);
		jButton4.setEnabled(enabled);
		jCheckBox1.setEnabled(enabled);
		jCheckBox2.setEnabled(enabled);
		jCheckBox3.setEnabled(enabled);
		jCheckBox4.setEnabled(enabled);
		jCheckBox5.setEnabled(enabled);
		jCheckBox6.setEnabled(enabled);
		jCheckBox7.setEnabled(enabled);
		jCheckBox8.setEnabled(enabled);
		jCheckBox9.setEnabled(enabled);
		locationCB.setEnabled(enabled);
		jTable1.setEnabled(enabled);
	}
	
	/**
	 * Called at the start of run, so the inputs stay disabled until one of run's exit paths calls
	 * setNormalCursor.
	 */
	public void setBusyCursor(){
		setBtnState(false);
		this.setCursor(UIUtil.getBusyCursor());
	}
	
	public void setNormalCursor(){
		setBtnState(true);
		this.setCursor(UIUtil.getNormalCursor());
	}
	
	/**
	 * Drops every row; the row counter No is not touched here, so callers reset it themselves
	 * before refilling.
	 */
	public void clearTable(){
		((DefaultTableModel)jTable1.getModel()).setRowCount(0);
		jTable1.revalidate();
	}
    public void setProperties(Properties props) {
	    this.props=props;
    }
    
	/**
	 * Callback from the SNMP helper for each set request. A failed result sets isSucceed false and
	 * error true before any message is shown, so the waiting worker stops even on the timeout path
	 * that returns early. A successful result only clears wait.
	 */
	public void setResult(ConfigResultEvent event){  
		Vector result = SNMPUtil.getConfigResult(event); 
		
		if( !SNMPUtil.isConfigSuccess(result)) {
			isSucceed = false;
			error = true;
		
			// A timeout gets its own message and skips the detailed per-request result dialog.
			if(SNMPUtil.isTimeOut(result)) { 
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE); 
				return;
			}
			SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
		} else 
			wait = false; 
	} 

	/**
	 * Polls every 250 ms. error is checked before wait, so a failure wins even if wait was also
	 * cleared. The loop gives up once the waited total exceeds SNMPUtil.CONFIGTASK_TIME_OUT: with
	 * a limit of 500 the checks see 0, 250, 500 and 750, which is four sleeps, about one second.
	 * An interrupt during the sleep throws InterruptedException to the caller.
	 */
	boolean waitForResponce() throws InterruptedException{
		int timeOut = 0;
		while (true) {
			Thread.sleep(250);  
			if(error) // fail
				return false;
			if(!wait) // success
				break;
			if(timeOut > SNMPUtil.CONFIGTASK_TIME_OUT) {
				return false;
			}
			timeOut += 250;
		}
		return true;
	}
	
	/**
	 * mapModelAPI must be fetched before addLocation, because adding the first item to the empty
	 * location box selects it and fires locationCB_actionPerformed, which calls addNE through
	 * mapModelAPI. If the lookup fails, the exception is printed and addLocation still runs; its
	 * own catch then absorbs the resulting failure.
	 */
	public void customInit(Applet applet){
		try{
			clearTable();
			mapModelAPI = MapModelAPI.getInstance();
			if (mapModelAPI == null) 
				throw new Exception("mapModelAPI: NullPointerException");
		}// end try() 
		catch(Exception e){
			e.printStackTrace();
		}
		addLocation();
	}

	/**
	 * Adds a made-up root entry, shown as All, and then the location tree below
	 * rootlocation.netmap. The root symbol's objName makes the location handler load
	 * rootlocation.netmap, so choosing All lists every NE reachable from the root map.
	 */
	void addLocation()
	{
		try{
			//init root node~rootlocation~
			MapSymbolComponent mapSymbol = new MapSymbolComponent();
			mapSymbol.setName("rootlocation");
			mapSymbol.setObjName("rootlocation");
			mapSymbol.setMapName(null);   
			mapSymbol.setLabel("rootlocation");
			mapSymbol.setUserProperty("type","MapLocation");
			// Being the first item, this entry becomes the selection and triggers the first table
			// fill.
			LocationCBItem locationCBItem = new LocationCBItem();
			locationCBItem.setMapSymbol(mapSymbol);
			locationCB.addItem(locationCBItem);
			addChildLocation("rootlocation.netmap");
		}
		catch(Exception e){
			e.printStackTrace();
		}
	
	
	}
    /**
     * Combo box entry that wraps a map symbol. The combo box displays its toString, and the
     * location handler uses the symbol's objName to choose which map to list.
     */
    private class LocationCBItem
    {
    	private MapSymbolComponent mapSymbol = null;
    	
    	public void setMapSymbol(MapSymbolComponent msc)
    	{
    		mapSymbol = msc;
    	}
    	
    	public MapSymbolComponent getMapSymbol()
    	{
    		return mapSymbol;
    	}
    	
    	/**
    	 * Container, group and link symbols show their label, and the root location shows All.
    	 * Other location symbols show the topology object's full location name; if that lookup
    	 * throws, the label is used instead. Any other symbol type also falls back to its label.
    	 */
    	public String toString()
    	{
    		if(mapSymbol instanceof MapContainerComponent 
    				|| mapSymbol instanceof MapGroupComponent
    				|| mapSymbol instanceof MapLinkComponent)
    			return mapSymbol.getLabel();

    		String objType = mapSymbol.getUserProperty("type");
    		if(objType != null && objType.equals("MapLocation")){
    			if(mapSymbol.getObjName()=="rootlocation"){
    				return "All";
    			}else
				try{
    				// Reassigns the outer screen's topoAPI field, not a local, before looking the
    				// location up by its objName.
    				topoAPI = ClientAPIUtil.getTopoAPI();
    				return ((MapLocation)(topoAPI.getByName(mapSymbol.getObjName()))).getFullLocationName();
    			}catch(Exception e){
    				e.printStackTrace();
    			}
    		}
    		return mapSymbol.getLabel();
    	}
    }// end class LocationCBItem

    /**
     * Depth-first walk. Each location symbol on the map is added to the combo box, and its own
     * map, named objName plus .netmap, is walked before the next sibling, so each location is
     * followed directly by its sublocations. A missing map returns early and non-location symbols
     * are skipped. Each recursive call has its own catch, so a failure below one location stops
     * only that branch and the parent continues with its next child.
     */
    public void addChildLocation(String NetMapName)
    {
		try{
			
			//add child~rootlocation.netmap~
			MapModelAPI mapMdlAPI = mapModelAPI;
			DefaultMapModel mpMdl = mapMdlAPI.getMapModel(NetMapName,true);
			if(mpMdl == null)
				return;
			Vector vChilds = mpMdl.getAllChilds(mpMdl);
			for(int i = 0; i < vChilds.size(); i++)
			{
				MapSymbolComponent mapSymbol =
					(MapSymbolComponent)vChilds.get(i);
				
				// Containers, groups and links are never offered as locations, even when they
				// carry a type property.
				if(mapSymbol instanceof MapContainerComponent
						|| mapSymbol instanceof MapGroupComponent
						|| mapSymbol instanceof MapLinkComponent)
					continue;
				String objType = mapSymbol.getUserProperty("type");
				if(objType == null || !objType.equals("MapLocation"))
					continue;
				LocationCBItem locationCBItem = new LocationCBItem();
				locationCBItem.setMapSymbol(mapSymbol);
				locationCB.addItem(locationCBItem);
				String objName = mapSymbol.getProperty("objName");
				// Child maps follow the same naming pattern as the root, objName plus .netmap.
				addChildLocation(objName + ".netmap");
			}
		}//end try 
		catch(Exception e){
		e.printStackTrace();
		}
    }//end addChildLocation
    
    /**
     * Fills the NE table from one map and, recursively, from every location map below it. Each row
     * gets the next No value, an unchecked box, and name and address columns. A DAS-4672 symbol
     * contributes only its remote objects, while an AM0032 symbol contributes itself and then its
     * remotes. Remotes are found in the topology by parentKey equal to the symbol name and type
     * AM0032_Remote. Symbols with any other type are ignored.
     */
    public void addNE(String NetMapName)
    {
		try{
			MapModelAPI mapMdlAPI = mapModelAPI;
			topoAPI=ClientAPIUtil.getTopoAPI();
			DefaultMapModel mpMdl = mapMdlAPI.getMapModel(NetMapName,true);
			if(mpMdl == null)
				return;
			Vector vChilds = mpMdl.getAllChilds(mpMdl);
			for(int i = 0; i < vChilds.size(); i++)
			{
				MapSymbolComponent mapSymbol = (MapSymbolComponent)vChilds.get(i);

				if(mapSymbol instanceof MapContainerComponent
						|| mapSymbol instanceof MapGroupComponent
						|| mapSymbol instanceof MapLinkComponent)
					continue;

				String objType = mapSymbol.getUserProperty("type");
				if(objType == null) continue;
				// Locations recurse into their own map before the loop goes on, so NEs appear
				// grouped under the location where they were found.
				if(objType.equals("MapLocation")){               //Location, add recursively
					String objName = mapSymbol.getProperty("objName");
					addNE(objName + ".netmap");
				}else if(objType.equals(("DAS-4672"))){          //add the remote nodes of DAS-4672
					LocationCBItem locationCBItem = new LocationCBItem();
					locationCBItem.setMapSymbol(mapSymbol);
					DefaultTableModel jTableModel= (DefaultTableModel)jTable1.getModel();
					// The same array is refilled for each remote; DefaultTableModel.addRow copies
					// an Object array into a new row vector, so earlier rows keep their values.
					Object[] newRow = new Object[4];
					Properties prop = new Properties();
					prop.setProperty("parentKey",mapSymbol.getName());
					prop.setProperty("type","AM0032_Remote");
					Vector vManagedObject = topoAPI.getObjectNamesWithProps(prop);
					if(vManagedObject!=null && vManagedObject.size()>0){
						for(int j=0; j<vManagedObject.size(); j++) {
						No++;
						newRow[0]=new Boolean(false);
						newRow[1]=""+No;
						// For remote rows both the name and address columns hold the topology
						// object name; run recognises such rows by _Remote in the name and finds
						// the host through the object's parentKey.
						newRow[2]=vManagedObject.get(j).toString();
						newRow[3]=vManagedObject.get(j).toString();
						jTableModel.addRow(newRow);
						}
					} 
				}else if(objType.equals(("AM0032"))){
					LocationCBItem locationCBItem = new LocationCBItem();
					locationCBItem.setMapSymbol(mapSymbol);
					DefaultTableModel jTableModel= (DefaultTableModel)jTable1.getModel();
					Object[] newRow = new Object[4];
					No++;
					newRow[0]=new Boolean(false);
					newRow[1]=""+No;
					// The name column is the symbol label and the address column is the symbol
					// name, which run later uses as the ipAddress to look up the device.
					newRow[2]=mapSymbol.getLabel();
					newRow[3]=mapSymbol.getName();
					jTableModel.addRow(newRow);  
					Properties prop = new Properties();
					prop.setProperty("parentKey",mapSymbol.getName());
					prop.setProperty("type","AM0032_Remote");
					Vector vManagedObject = topoAPI.getObjectNamesWithProps(prop);
					if(vManagedObject!=null && vManagedObject.size()>0){
						for(int j=0; j<vManagedObject.size(); j++) {
						No++;
						newRow[0]=new Boolean(false);
						newRow[1]=""+No;
						newRow[2]=vManagedObject.get(j).toString();
						newRow[3]=vManagedObject.get(j).toString();
						jTableModel.addRow(newRow);
						}
					} 
				  }
				}
			}//end try 
			catch(Exception e){
			e.printStackTrace();
			}
    }//end addNE
    
	/**
	 * Removes listeners, then stops the query thread before the SNMP helper releases its
	 * resources, so that thread is told to stop before the resources it uses go away.
	 */
	public void destroy(){  
		RemoveListener.removeAllListener(this);  
		stopQueryThread();
		miniDslamUtil.releaseResources();  
	}   
	
	/**
	 * Worker body for a download. It commits any pending check box edit, disables the inputs, and
	 * for each checked row sets po to that row's NE, then handles the checked groups in the order
	 * of their numbers 1 to 9. Every failure shows its message, re-enables the inputs, resets the
	 * progress bar and returns at once, leaving later groups and NEs untouched. Only a full pass
	 * or a caught exception reaches the final message at the end.
	 */
	public void run(){
		isSucceed = true;
		// Stopping the editor pushes the value of a check box still being edited into the model,
		// so the row loop sees the latest selection.
		if(jTable1.isEditing()){
			jTable1.getCellEditor().stopCellEditing();
		}
		setBusyCursor();
		try{
			for(int i=0;i<jTable1.getRowCount();i++){
				if(jTable1.getValueAt(i, 0).toString()=="true"){
					topoAPI = ClientAPIUtil.getTopoAPI();
					String MOname=jTable1.getValueAt(i, 2).toString();
					// Rows without _Remote in the name are treated as the NE itself; the others
					// are remote units reached through their parent device.
					if(MOname.indexOf("_Remote")==-1){
					Properties props = new Properties();
					props.setProperty("ipAddress",jTable1.getValueAt(i, 3).toString());
					// The device is found by its ipAddress matching the address column, and the
					// first match supplies the host, communities and SNMP port.
					Vector vManagedObject = topoAPI.getObjects("IPDSLAMDevice",props);
					IPDSLAMDevice device = (IPDSLAMDevice)vManagedObject.get(0);
					Properties param = new Properties();//parameter
					param.setProperty("ManagedObjectName",device.getIpAddress());
					param.setProperty("HOST",device.getIpAddress());
					param.setProperty("COMMUNITY",device.getCommunity());
					param.setProperty("WRITECOMMUNITY",device.getWriteCommunity());
					param.setProperty("PORT",""+device.getSnmpport());
					param.setProperty("DEVICE_TYPE","12");
					// A local NE is addressed with the remote flag false and remote id 0.
					param.setProperty("IS_REMOTE",String.valueOf(false));
					param.setProperty("REMOTE_ID","0");
					po.setParameters(param);
					miniDslamUtil.setParameterObject(po); 
					}else{
					// For a remote row the name column holds the topology object name; its
					// parentKey is the parent device's address, which serves both as the HOST and
					// as the key for finding the parent's community strings and port.
					ManagedObject managedObject=topoAPI.getByName(MOname);
					Properties props = new Properties();
					props.setProperty("ipAddress",managedObject.getParentKey());
					Vector vManagedObject = topoAPI.getObjects("IPDSLAMDevice",props);
					IPDSLAMDevice device = (IPDSLAMDevice)vManagedObject.get(0);
					Properties param = new Properties();//parameter
					param.setProperty("ManagedObjectName",managedObject.getName());
					param.setProperty("HOST",managedObject.getParentKey());
					param.setProperty("COMMUNITY",device.getCommunity());
					param.setProperty("WRITECOMMUNITY",device.getWriteCommunity());
					param.setProperty("PORT",""+device.getSnmpport());
					param.setProperty("DEVICE_TYPE","12");
					param.setProperty("IS_REMOTE",String.valueOf(true));
					param.setProperty("REMOTE_ID",MOname.substring(MOname.indexOf("_")+"_Remote".length()));
					po.setParameters(param);
					// Every following set for this row goes to the NE described by po until the
					// loop reaches the next checked row.
					miniDslamUtil.setParameterObject(po); 
					}
				
					int hasProfile;
	
					

					// Each group follows the same three-way rule on hasProfile: 0 means the NE
					// table is empty and the templates are written; 1 means rows already exist and
					// the download is refused; -1 means the probe failed. In both refusal cases
					// run stops without touching later groups.
					if(jCheckBox1.isSelected()){
						hasProfile=hasProfile(".1.3.6.1.2.1.10.94.1.1.14.1.30");
						if (hasProfile==0){
						if(!addNewProfile0()){
							JOptionPane.showMessageDialog((Component)UIUtil.getFrame(this), "Download to NE failed!");
							setNormalCursor();
							jProgressBar1.setValue(0);
							return;
						}
						}
						else if(hasProfile==1){
							JOptionPane.showMessageDialog((Component)UIUtil.getFrame(this), "Please delete all ADSL Line profiles in profile list at first!");
							setNormalCursor();
							jProgressBar1.setValue(0);
							return;
						}
						else if(hasProfile==-1){
							JOptionPane.showMessageDialog((Component)UIUtil.getFrame(this), "Download to NE failed!");
							setNormalCursor();
							jProgressBar1.setValue(0);
							return;
						}
					}
					
					// The column probed for this group is the last one addNewProfile1 writes for
					// each template.
					if(jCheckBox2.isSelected()){
						hasProfile=hasProfile(".1.3.6.1.2.1.10.94.1.1.15.1.20");
						if (hasProfile==0){
						if(!addNewProfile1()){
							JOptionPane.showMessageDialog((Component)UIUtil.getFrame(this), "Download to NE failed!");
							setNormalCursor();
							jProgressBar1.setValue(0);
							return;
						}
						}
						else if(hasProfile==1){
							JOptionPane.showMessageDialog((Component)UIUtil.getFrame(this), "Please delete all ADSL PM Threshold profiles in profile list at first!");
							setNormalCursor();
							jProgressBar1.setValue(0);
							return;
						}
						else if(hasProfile==-1){
							JOptionPane.showMessageDialog((Component)UIUtil.getFrame(this), "Download to NE failed!");
							setNormalCursor();
							jProgressBar1.setValue(0);
							return;
						}
					}
					
					// The column probed here is the first one addNewProfile2 writes for each
					// template.
					if(jCheckBox3.isSelected()){
						hasProfile=hasProfile(".1.3.6.1.4.1.3646.1300.100.11.2.2.1.5");
						if (hasProfile==0){
						if(!addNewProfile2()){
							JOptionPane.showMessageDialog((Component)UIUtil.getFrame(this), "Download to NE failed!");
							setNormalCursor();
							jProgressBar1.setValue(0);
							return;
						}
						}
						else if(hasProfile==1){
							JOptionPane.showMessageDialog((Component)UIUtil.getFrame(this), "Please delete all IP Traffic profiles in profile list at first!");
							setNormalCursor();
							jProgressBar1.setValue(0);
							return;
						}
						else if(hasProfile==-1){
							JOptionPane.showMessageDialog((Component)UIUtil.getFrame(this), "Download to NE failed!");
							setNormalCursor();
							jProgressBar1.setValue(0);
							return;
						}
					}
					
					// The column probed here is the first and also the last OID that
					// addNewProfile3 writes.
					if(jCheckBox4.isSelected()){
						hasProfile=hasProfile(".1.3.6.1.4.1.3646.1300.100.5.3.2.1.3");
						if (hasProfile==0){
						if(!addNewProfile3()){
							JOptionPane.showMessageDialog((Component)UIUtil.getFrame(this), "Download to NE failed!");
							setNormalCursor();
							jProgressBar1.setValue(0);
							return;
						}
						}
						else if(hasProfile==1){
							JOptionPane.showMessageDialog((Component)UIUtil.getFrame(this), "Please delete all Multicast Service profiles in profile list at first!");
							setNormalCursor();
							jProgressBar1.setValue(0);
							return;
						}
						else if(hasProfile==-1){
							JOptionPane.showMessageDialog((Component)UIUtil.getFrame(this), "Download to NE failed!");
							setNormalCursor();
							jProgressBar1.setValue(0);
							return;
						}
					}
					
					// The column probed here is the last one addNewProfile4 writes for each
					// template.
					if(jCheckBox5.isSelected()){
						hasProfile=hasProfile(".1.3.6.1.4.1.3646.1300.100.5.1.2.1.6");
						if (hasProfile==0){
						if(!addNewProfile4()){
							JOptionPane.showMessageDialog((Component)UIUtil.getFrame(this), "Download to NE failed!");
							setNormalCursor();
							jProgressBar1.setValue(0);
							return;
						}
						}
						else if(hasProfile==1){
							JOptionPane.showMessageDialog((Component)UIUtil.getFrame(this), "Please delete all Multicast Channel profiles in profile list at first!");
							setNormalCursor();
							jProgressBar1.setValue(0);
							return;
						}
						else if(hasProfile==-1){
							JOptionPane.showMessageDialog((Component)UIUtil.getFrame(this), "Download to NE failed!");
							setNormalCursor();
							jProgressBar1.setValue(0);
							return;
						}
					}
					
					// Alarm definitions skip the hasProfile check; after a successful download the
					// NE is rediscovered in the background.
					if(jCheckBox6.isSelected()){
                        if(!downloadAlarmToNE()){
	                        JOptionPane.showMessageDialog((Component)UIUtil.getFrame(this), "Download to NE failed!");
	                        setNormalCursor();
	                        jProgressBar1.setValue(0);
	                        return;
                        }
                        // Rediscovery runs on its own thread so that this worker continues with
                        // the next groups without waiting for it; it takes this NE's name now,
                        // before the loop points po at the next NE.
                        final String moName = po.getParameter("ManagedObjectName").toString();
                        new Thread(new Runnable(){
                            public void run(){
						        AMSDiscoveryAPI amsDiscoverAPI = ClientAPIUtil.getAMSDiscoveryAPI();  
						        topoAPI = ClientAPIUtil.getTopoAPI();
						        try{
							        IPDSLAMDevice device = (IPDSLAMDevice)topoAPI.getByName(moName);
						            amsDiscoverAPI.rediscover(device);
                                }catch(Exception e){
					                e.printStackTrace();
				                }
	                        }
	                    }).start();
					}
					
					// The column probed here is the last one addNewProfile7 writes for each
					// template.
					if(jCheckBox7.isSelected()){
						hasProfile=hasProfile(".1.3.6.1.2.1.10.48.1.11.1.9");
						if (hasProfile==0){
						if(!addNewProfile7()){
							JOptionPane.showMessageDialog((Component)UIUtil.getFrame(this), "Download to NE failed!");
							setNormalCursor();
							jProgressBar1.setValue(0);
							return;
						}
						}
						else if(hasProfile==1){
							JOptionPane.showMessageDialog((Component)UIUtil.getFrame(this), "Please delete all SHDSL PM Threshold profiles in profile list at first!");
							setNormalCursor();
							jProgressBar1.setValue(0);
							return;
						}
						else if(hasProfile==-1){
							JOptionPane.showMessageDialog((Component)UIUtil.getFrame(this), "Download to NE failed!");
							setNormalCursor();
							jProgressBar1.setValue(0);
							return;
						}
					}
	
					// The column probed here is the last one addNewProfile8 writes for each
					// template.
					if(jCheckBox8.isSelected()){
						hasProfile=hasProfile(".1.3.6.1.2.1.10.48.1.10.1.16");
						if (hasProfile==0){
						if(!addNewProfile8()){
							JOptionPane.showMessageDialog((Component)UIUtil.getFrame(this), "Download to NE failed!");
							setNormalCursor();
							jProgressBar1.setValue(0);
							return;
						}
						}
						else if(hasProfile==1){
							JOptionPane.showMessageDialog((Component)UIUtil.getFrame(this), "Please delete all SHDSL Line profiles in profile list at first!");
							setNormalCursor();
							jProgressBar1.setValue(0);
							return;
						}
						else if(hasProfile==-1){
							JOptionPane.showMessageDialog((Component)UIUtil.getFrame(this), "Download to NE failed!");
							setNormalCursor();
							jProgressBar1.setValue(0);
							return;
						}
					}
					
					// The column probed here is the last one addNewProfile9 writes for each
					// template.
					if(jCheckBox9.isSelected()){
						hasProfile=hasProfile(".1.3.6.1.4.1.3646.1300.100.16.3.1.1.8");
						if (hasProfile==0){
						if(!addNewProfile9()){
							JOptionPane.showMessageDialog((Component)UIUtil.getFrame(this), "Download to NE failed!");
							setNormalCursor();
							jProgressBar1.setValue(0);
							return;
						}
						}
						else if(hasProfile==1){
							JOptionPane.showMessageDialog((Component)UIUtil.getFrame(this), "Please delete all ADSL Traffic Policing profiles in profile list at first!");
							setNormalCursor();
							jProgressBar1.setValue(0);
							return;
						}
						else if(hasProfile==-1){
							JOptionPane.showMessageDialog((Component)UIUtil.getFrame(this), "Download to NE failed!");
							setNormalCursor();
							jProgressBar1.setValue(0);
							return;
						}
					}


				}
			}
		  }catch(Exception e){
			// Any exception, for example a failed device lookup, ends the loop and marks the run
			// as failed for the final message.
			e.printStackTrace();
			isSucceed = false;
		  }

		  // Reached after all checked rows and groups have been handled, or after an exception;
		  // the early returns above skip this message and show their own.
		  if(isSucceed){
			  JOptionPane.showMessageDialog((Component)UIUtil.getFrame(this), "Download to NE finished!");
		  }
		  else{
			  JOptionPane.showMessageDialog((Component)UIUtil.getFrame(this), "Download to NE failed!");
		  }
		  setNormalCursor();
		  jProgressBar1.setValue(0);
	}
	
	// Returns 1 if the table below OID has rows, 0 if it is empty, -1 on query error
	public int hasProfile(String OID){
		Object obj =miniDslamUtil.queryValues(OID,SNMPUtil.QUERY_TYPE_SCALAR_NEXT);
	    if(obj == null || obj instanceof SnmpNull){
	    	// A timeout and a reported error string each get a message; if neither applies, -1 is
	    	// still returned, but no dialog is shown.
	    	if(miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT){
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
			}else if(miniDslamUtil.getLastErrorString() != null){
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
			}
			return -1;
		}
		String tmp=((SnmpVarBind)obj).getObjectID().toString();
		if (tmp.startsWith(OID+"."))
			return 1;
		else
			return 0;
	 }
	


	/**
	 * Creates one traffic policing row per template, indexed by the profile name as encoded by
	 * SNMPUtil.strToOid. Values and OIDs pair by position, seven each. Each template is one
	 * setValues call followed by a blocking wait; the first failure returns false and leaves the
	 * earlier templates on the NE. Each success advances the progress bar by one.
	 */
	public boolean addNewProfile9(){
		try{
			if(adslTrafficPolicingVec==null) return false;
			TrafficPolicingProfile00x2Template template = null;
			int tmp=0;
		    for (Iterator iterator = adslTrafficPolicingVec.iterator(); iterator.hasNext(); ) {
				tmp++;
				template = (TrafficPolicingProfile00x2Template) iterator.next();
			    SnmpVar []values={
						new SnmpInt(template.getCIR()),
				        new SnmpInt(template.getCBS()),
				        new SnmpInt(template.getPIR()),
				        new SnmpInt(template.getPBS()),
						new SnmpInt(template.getCIR_CBS_Action()),
						new SnmpInt(template.getPIR_PBS_Action()),
						new SnmpInt(1)
				        };

				String []OID={
						".1.3.6.1.4.1.3646.1300.100.16.3.1.1.2."+SNMPUtil.strToOid(template.getProfileName()),
						".1.3.6.1.4.1.3646.1300.100.16.3.1.1.3."+SNMPUtil.strToOid(template.getProfileName()),
						".1.3.6.1.4.1.3646.1300.100.16.3.1.1.4."+SNMPUtil.strToOid(template.getProfileName()),
						".1.3.6.1.4.1.3646.1300.100.16.3.1.1.5."+SNMPUtil.strToOid(template.getProfileName()),
						".1.3.6.1.4.1.3646.1300.100.16.3.1.1.6."+SNMPUtil.strToOid(template.getProfileName()),
						".1.3.6.1.4.1.3646.1300.100.16.3.1.1.7."+SNMPUtil.strToOid(template.getProfileName()),
						".1.3.6.1.4.1.3646.1300.100.16.3.1.1.8."+SNMPUtil.strToOid(template.getProfileName())
				       };
			    
				// wait is raised before the request is sent, so a quick callback that clears it is
				// not overwritten and the poll does not miss it.
				wait = true;
				error=false; // reset the failure flag for this request
				// The numbered label distinguishes each template's request in any result dialog
				// the helper shows.
				miniDslamUtil.setValues(OID,values,SNMPUtil.SET_MULTIPLE_VALUE,"New Traffic Policing Profile Add"+tmp);
			    if(!waitForResponce()) 
						return false; 
			    jProgressBar1.setValue(jProgressBar1.getValue()+1);
	
			  }
		    return true;
		}catch(Exception e){
			  e.printStackTrace();
			  return false;
		}
	  }

	/**
	 * Creates one SHDSL line row per template with eleven value and OID pairs matched by position.
	 * Rates go as gauges, and the transmit mode and used target margin fields go as
	 * ProfileListBitmap values. Columns 7, 8 and 14 of the row are not written. Wait, failure and
	 * progress handling is the same as in addNewProfile9.
	 */
	public boolean addNewProfile8(){
		try{
			if(shdslLineVec==null) return false;
			SHDSLLineProfileTemplate template = null;
			int tmp=0;
		    for (Iterator iterator = shdslLineVec.iterator(); iterator.hasNext(); ) {
				tmp++;
				template = (SHDSLLineProfileTemplate) iterator.next();
				String ProfileName=template.getProfileName();
	
				SnmpVar []values={
						new SnmpGauge(template.getMinRate()),
				        new SnmpGauge(template.getMaxRate()),
				        new SnmpInt(template.getPSDMask()),
				        new ProfileListBitmap(template.getTxMode()),//some field need convert
				        new SnmpInt(template.getCurrentTargetMarginDown()),
						new SnmpInt(template.getWorstTargetMarinDown()),
						new SnmpInt(template.getCurrentTargetMarginUp()),
						new SnmpInt(template.getWorstTargetMarinUp()),
						new ProfileListBitmap(template.getUsedTargetMargins()),//some field need convert
						new SnmpInt(template.getLineProbe()),
						new SnmpInt(1),
				        };

				String []OID={
						".1.3.6.1.2.1.10.48.1.10.1.3."+SNMPUtil.strToOid(ProfileName),
						".1.3.6.1.2.1.10.48.1.10.1.4."+SNMPUtil.strToOid(ProfileName),
						".1.3.6.1.2.1.10.48.1.10.1.5."+SNMPUtil.strToOid(ProfileName),
						".1.3.6.1.2.1.10.48.1.10.1.6."+SNMPUtil.strToOid(ProfileName),
						".1.3.6.1.2.1.10.48.1.10.1.9."+SNMPUtil.strToOid(ProfileName),
						".1.3.6.1.2.1.10.48.1.10.1.10."+SNMPUtil.strToOid(ProfileName),
						".1.3.6.1.2.1.10.48.1.10.1.11."+SNMPUtil.strToOid(ProfileName),
						".1.3.6.1.2.1.10.48.1.10.1.12."+SNMPUtil.strToOid(ProfileName),
						".1.3.6.1.2.1.10.48.1.10.1.13."+SNMPUtil.strToOid(ProfileName),
						".1.3.6.1.2.1.10.48.1.10.1.15."+SNMPUtil.strToOid(ProfileName),
						".1.3.6.1.2.1.10.48.1.10.1.16."+SNMPUtil.strToOid(ProfileName),
				       };
	
				// As in every add method, wait and error are reset per template, so a failure from
				// the previous template cannot end this wait early.
				wait = true;
				error=false; // reset the failure flag for this request
				miniDslamUtil.setValues(OID,values,SNMPUtil.SET_MULTIPLE_VALUE,"New SHDSL Line Profile Add"+tmp);
			    if(!waitForResponce()) 
						return false; 
			    jProgressBar1.setValue(jProgressBar1.getValue()+1);
	
			  }
		    return true;
		}catch(Exception e){
			  e.printStackTrace();
			  return false;
		}
	}
	
	/**
	 * Creates one SHDSL PM threshold row per template with eight value and OID pairs matched by
	 * position, mixing integers and gauges by field. Wait, failure and progress handling is the
	 * same as in addNewProfile9.
	 */
	public boolean addNewProfile7(){
		try{
			if(shdslPmThresholdVec==null) return false;
			SHDSLPMProfileTemplate template = null;

			int tmp=0;
		    for (Iterator iterator = shdslPmThresholdVec.iterator(); iterator.hasNext(); ) {
				tmp++;
				template = (SHDSLPMProfileTemplate) iterator.next();
				String ProfileName=template.getProfileName();
				
				SnmpVar []values={
						new SnmpInt(template.getMaxLoopAttenuation()),
				        new SnmpInt(template.getMinSNRMargin()),
				        new SnmpGauge(template.getES()),
				        new SnmpGauge(template.getSES()),
						new SnmpInt(template.getCRC()),
						new SnmpGauge(template.getLOSWS()),
						new SnmpGauge(template.getUAS()),
						new SnmpInt(1)
				        };

				String []OID={
						".1.3.6.1.2.1.10.48.1.11.1.2."+SNMPUtil.strToOid(ProfileName),
						".1.3.6.1.2.1.10.48.1.11.1.3."+SNMPUtil.strToOid(ProfileName),
						".1.3.6.1.2.1.10.48.1.11.1.4."+SNMPUtil.strToOid(ProfileName),
						".1.3.6.1.2.1.10.48.1.11.1.5."+SNMPUtil.strToOid(ProfileName),
						".1.3.6.1.2.1.10.48.1.11.1.6."+SNMPUtil.strToOid(ProfileName),
						".1.3.6.1.2.1.10.48.1.11.1.7."+SNMPUtil.strToOid(ProfileName),
						".1.3.6.1.2.1.10.48.1.11.1.8."+SNMPUtil.strToOid(ProfileName),
						".1.3.6.1.2.1.10.48.1.11.1.9."+SNMPUtil.strToOid(ProfileName)
				       };
	
				wait = true;
				error=false; // reset the failure flag for this request
				miniDslamUtil.setValues(OID,values,SNMPUtil.SET_MULTIPLE_VALUE,"New SHDSL PM Profile Add"+tmp);
			    if(!waitForResponce()) 
						return false; 
			    jProgressBar1.setValue(jProgressBar1.getValue()+1);
	
			  }
		    return true;
		}catch(Exception e){
			  e.printStackTrace();
			  return false;
		}
	}
	

	  /**
	   * Reads six alarm definition columns from the current NE row by row and stores each row as
	   * an AlarmDefinition under po's current NE name. records[i][k] follows the childOids order,
	   * so k=0 is the type column and k=5 is the suppressed-by column. A null or SnmpNull reply
	   * returns without changes, and a parse error stops the remaining rows because the catch
	   * covers the whole loop.
	   */
	  public void refreshAlarmDefinition(){
			String[] childOids={".1.3.6.1.4.1.3646.1300.100.12.1.2.1.1.2",".1.3.6.1.4.1.3646.1300.100.12.1.2.1.1.3",
					".1.3.6.1.4.1.3646.1300.100.12.1.2.1.1.4",".1.3.6.1.4.1.3646.1300.100.12.1.2.1.1.5",
					".1.3.6.1.4.1.3646.1300.100.12.1.2.1.1.6",".1.3.6.1.4.1.3646.1300.100.12.1.2.1.1.7"};
			try{
				    Object obj=miniDslamUtil.queryValues(childOids,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
					if (obj == null || obj instanceof SnmpNull) 
					   return;
					String MOName=po.getParameter("ManagedObjectName").toString();
					
					SnmpVarBind records[][]=(SnmpVarBind[][])obj;
					if(records!=null && records.length>0){
						for(int i=0;i<records.length;i++){  
							// Each of these column OIDs has 15 arcs, at indices 0 to 14, so index
							// 15 is the first arc of the row index that follows the column.
							int[] tmp = records[i][0].getObjectID().toIntArray(); 
							AlarmDefinition AM = new AlarmDefinition();
							AM.setName(MOName);
							AM.setVenderType(tmp[15]); // vender type from the row index
							AM.setAlarmType(Integer.parseInt(records[i][0].getVariable().toString())); // type
							AM.setAlarmName(records[i][1].getVariable().toString());// name
							AM.setAlarmDescription(records[i][2].getVariable().toString());// desc
							AM.setAlarmSeverity(Integer.parseInt(records[i][3].getVariable().toString())); // severity
							AM.setAlarmFiltered(Integer.parseInt(records[i][4].getVariable().toString()));  // filtered
							AM.setAlarmSuppressedby(Long.parseLong(records[i][5].getVariable().toString())); // suppressedby
							
							ClientAPIUtil.getAlarmDefinitionAPI().modifyAlarmDefinition(AM);			  
							}
						}
				}catch(Exception e){
				e.printStackTrace();
				}
			}

	  /**
	   * Writes severity, filtered and suppressed-by for each loaded alarm template to the NE row
	   * indexed by vender type and then alarm type. For example, vender 2 with type 5 gives the
	   * suffix .2.5, the same index layout refreshAlarmDefinition reads. The list holds only
	   * templates stored with deviceType 12, as loaded in setJProgressBarMaxValue. Wait, failure
	   * and progress handling matches the profile methods, and an exception falls through to
	   * return false.
	   */
	  public boolean downloadAlarmToNE(){
		  try{
			  if(alarmVec==null) return false;
			AlarmDefinitionTemplate template = null;
			int tmp=0;
			for (Iterator iterator = alarmVec.iterator(); iterator.hasNext(); ) {
				tmp++;
				template = (AlarmDefinitionTemplate) iterator.next();
				SnmpVar[] values={new SnmpInt(template.getAlarmSeverity()),
						new SnmpInt(template.getAlarmFiltered()),
						new SnmpUnsignedInt(template.getAlarmSuppressedby()),
				        };
				String[] OID={
						".1.3.6.1.4.1.3646.1300.100.12.1.2.1.1.5."+template.getVenderType()+"."+template.getAlarmType(),
						".1.3.6.1.4.1.3646.1300.100.12.1.2.1.1.6."+template.getVenderType()+"."+template.getAlarmType(),
						".1.3.6.1.4.1.3646.1300.100.12.1.2.1.1.7."+template.getVenderType()+"."+template.getAlarmType()};
				wait = true;
				error=false; // reset the failure flag for this request
				miniDslamUtil.setValues(OID,values,SNMPUtil.SET_MULTIPLE_VALUE,"Download Alarm Definition to NE"+tmp);
			    if(!waitForResponce()) 
						return false; 
			    jProgressBar1.setValue(jProgressBar1.getValue()+1);
			}
			return true;
		  }catch(Exception e){
			  e.printStackTrace();
		}
		return false;
	  }
	
	
	/**
	 * Creates one ADSL line row per template with 41 values paired by position with 41 OIDs: one
	 * column of a first table, ten columns of a second and twenty-nine of a third, all indexed by
	 * the encoded profile name. The fortieth pair writes the column that hasProfile probes for
	 * this group. Wait, failure and progress handling is the same as in addNewProfile9.
	 */
	public boolean addNewProfile0(){
		try{
			if(adslLineVec==null) return false;
			LineProfileTemplate template = null;
			int tmp=0;
		    for (Iterator iterator = adslLineVec.iterator(); iterator.hasNext(); ) {
				tmp++;
				template = (LineProfileTemplate) iterator.next();
				

				SnmpVar []values={
						new SnmpInt(template.getConfProfileLineType()),
				        new SnmpInt(template.getAtucConfMaxNominalPSD()),
				        new SnmpInt(template.getAturConfMaxNominalPSD()),
				        new SnmpInt(template.getPowerMode()),
						new SnmpGauge(template.getPowerL2MinRate()*1000),
						new SnmpGauge(template.getPowerL2MaxRate()*1000),
						new SnmpInt(template.getPowerL0Time()),
						new SnmpInt(template.getPowerL2Time()),
						new SnmpInt(template.getCpeL3State()),
						new SnmpInt(template.getAtucMinINP()),
						new SnmpInt(template.getAturMinINP()),
						new SnmpInt(template.getAtucConfRateMode()),
						new SnmpInt(template.getAtucConfRateChanRatio()),
						new SnmpInt(template.getAtucConfTargetSnrMgn()),
						new SnmpInt(template.getAtucConfMaxSnrMgn()),
						new SnmpInt(template.getAtucConfMinSnrMgn()),
						new SnmpInt(template.getAtucConfDownshiftSnrMgn()),
						new SnmpInt(template.getAtucConfUpshiftSnrMgn()),
						new SnmpInt(template.getAtucConfMinUpshiftTime()),
						new SnmpInt(template.getAtucConfMinDownshiftTime()),
						new SnmpGauge(template.getAtucChanConfFastMinTxRate()),
						new SnmpGauge(template.getAtucChanConfInterleaveMinTxRate()),
						new SnmpGauge(template.getAtucChanConfFastMaxTxRate()),
						new SnmpGauge(template.getAtucChanConfInterleaveMaxTxRate()),
						new SnmpInt(template.getAtucChanConfMaxInterleaveDelay()),
						new SnmpInt(template.getAturConfRateMode()),
						new SnmpInt(template.getAturConfRateChanRatio()),
						new SnmpInt(template.getAturConfTargetSnrMgn()),
						new SnmpInt(template.getAturConfMaxSnrMgn()),
						new SnmpInt(template.getAturConfMinSnrMgn()),
						new SnmpInt(template.getAturConfDownshiftSnrMgn()),
						new SnmpInt(template.getAturConfUpshiftSnrMgn()),
						new SnmpInt(template.getAturConfMinUpshiftTime()),
						new SnmpInt(template.getAturConfMinDownshiftTime()),
						new SnmpGauge(template.getAturChanConfFastMinTxRate()),
						new SnmpGauge(template.getAturChanConfInterleaveMinTxRate()),
						new SnmpGauge(template.getAturChanConfFastMaxTxRate()),
						new SnmpGauge(template.getAturChanConfInterleaveMaxTxRate()),
						new SnmpInt(template.getAturChanConfMaxInterleaveDelay()),
						new SnmpInt(1),
						new SnmpInt(template.getLineStandard())
				        };

				String []OID={".1.3.6.1.2.1.10.94.3.1.22.1.1."+SNMPUtil.strToOid(template.getProfileName()),
			        	".1.3.6.1.4.1.3646.1300.100.2.1.5.1.1."+SNMPUtil.strToOid(template.getProfileName()),
			        	".1.3.6.1.4.1.3646.1300.100.2.1.5.1.2."+SNMPUtil.strToOid(template.getProfileName()),
			        	".1.3.6.1.4.1.3646.1300.100.2.1.5.1.4."+SNMPUtil.strToOid(template.getProfileName()),
			        	".1.3.6.1.4.1.3646.1300.100.2.1.5.1.5."+SNMPUtil.strToOid(template.getProfileName()),
			        	".1.3.6.1.4.1.3646.1300.100.2.1.5.1.6."+SNMPUtil.strToOid(template.getProfileName()),
			        	".1.3.6.1.4.1.3646.1300.100.2.1.5.1.7."+SNMPUtil.strToOid(template.getProfileName()),
			        	".1.3.6.1.4.1.3646.1300.100.2.1.5.1.8."+SNMPUtil.strToOid(template.getProfileName()),
			        	".1.3.6.1.4.1.3646.1300.100.2.1.5.1.9."+SNMPUtil.strToOid(template.getProfileName()),
			        	".1.3.6.1.4.1.3646.1300.100.2.1.5.1.10."+SNMPUtil.strToOid(template.getProfileName()),
			        	".1.3.6.1.4.1.3646.1300.100.2.1.5.1.11."+SNMPUtil.strToOid(template.getProfileName()),
			        	".1.3.6.1.2.1.10.94.1.1.14.1.2."+SNMPUtil.strToOid(template.getProfileName()),
			        	".1.3.6.1.2.1.10.94.1.1.14.1.3."+SNMPUtil.strToOid(template.getProfileName()),
			        	".1.3.6.1.2.1.10.94.1.1.14.1.4."+SNMPUtil.strToOid(template.getProfileName()),
			        	".1.3.6.1.2.1.10.94.1.1.14.1.5."+SNMPUtil.strToOid(template.getProfileName()),
			        	".1.3.6.1.2.1.10.94.1.1.14.1.6."+SNMPUtil.strToOid(template.getProfileName()),
			        	".1.3.6.1.2.1.10.94.1.1.14.1.7."+SNMPUtil.strToOid(template.getProfileName()),
			        	".1.3.6.1.2.1.10.94.1.1.14.1.8."+SNMPUtil.strToOid(template.getProfileName()),
			        	".1.3.6.1.2.1.10.94.1.1.14.1.9."+SNMPUtil.strToOid(template.getProfileName()),
			        	".1.3.6.1.2.1.10.94.1.1.14.1.10."+SNMPUtil.strToOid(template.getProfileName()),
			        	".1.3.6.1.2.1.10.94.1.1.14.1.11."+SNMPUtil.strToOid(template.getProfileName()),
			        	".1.3.6.1.2.1.10.94.1.1.14.1.12."+SNMPUtil.strToOid(template.getProfileName()),
			        	".1.3.6.1.2.1.10.94.1.1.14.1.13."+SNMPUtil.strToOid(template.getProfileName()),
			        	".1.3.6.1.2.1.10.94.1.1.14.1.14."+SNMPUtil.strToOid(template.getProfileName()),
			        	".1.3.6.1.2.1.10.94.1.1.14.1.15."+SNMPUtil.strToOid(template.getProfileName()),
			        	".1.3.6.1.2.1.10.94.1.1.14.1.16."+SNMPUtil.strToOid(template.getProfileName()),
			        	".1.3.6.1.2.1.10.94.1.1.14.1.17."+SNMPUtil.strToOid(template.getProfileName()),
			        	".1.3.6.1.2.1.10.94.1.1.14.1.18."+SNMPUtil.strToOid(template.getProfileName()),
			        	".1.3.6.1.2.1.10.94.1.1.14.1.19."+SNMPUtil.strToOid(template.getProfileName()),
			        	".1.3.6.1.2.1.10.94.1.1.14.1.20."+SNMPUtil.strToOid(template.getProfileName()),
			        	".1.3.6.1.2.1.10.94.1.1.14.1.21."+SNMPUtil.strToOid(template.getProfileName()),
			        	".1.3.6.1.2.1.10.94.1.1.14.1.22."+SNMPUtil.strToOid(template.getProfileName()),
			        	".1.3.6.1.2.1.10.94.1.1.14.1.23."+SNMPUtil.strToOid(template.getProfileName()),
						".1.3.6.1.2.1.10.94.1.1.14.1.24."+SNMPUtil.strToOid(template.getProfileName()),
			        	".1.3.6.1.2.1.10.94.1.1.14.1.25."+SNMPUtil.strToOid(template.getProfileName()),
			        	".1.3.6.1.2.1.10.94.1.1.14.1.26."+SNMPUtil.strToOid(template.getProfileName()),
			        	".1.3.6.1.2.1.10.94.1.1.14.1.27."+SNMPUtil.strToOid(template.getProfileName()),
			        	".1.3.6.1.2.1.10.94.1.1.14.1.28."+SNMPUtil.strToOid(template.getProfileName()),
			        	".1.3.6.1.2.1.10.94.1.1.14.1.29."+SNMPUtil.strToOid(template.getProfileName()),
			        	".1.3.6.1.2.1.10.94.1.1.14.1.30."+SNMPUtil.strToOid(template.getProfileName()),
			        	".1.3.6.1.4.1.3646.1300.100.2.1.5.1.12."+SNMPUtil.strToOid(template.getProfileName())
				       };

				wait = true;
				error=false; // reset the failure flag for this request
				miniDslamUtil.setValues(OID,values,SNMPUtil.SET_MULTIPLE_VALUE,"New Line Profile Add"+tmp);
			    if(!waitForResponce()) 
						return false; 
			    jProgressBar1.setValue(jProgressBar1.getValue()+1);

			  }
		    return true;
		}catch(Exception e){
			  e.printStackTrace();
			  return false;
		}
	  }
	

	  /**
	   * Creates one ADSL PM threshold row per template with thirteen pairs matched by position.
	   * The first value goes to column 2 and the second to column 1 of the first table, so
	   * reordering either array changes which threshold lands in which column. The last pair
	   * writes the column that hasProfile probes. Wait, failure and progress handling is the same
	   * as in addNewProfile9.
	   */
	  public boolean addNewProfile1(){
		  try{
			  if(adslPmThresholdVec==null) return false;
			  PMProfileTemplate template = null;
			  int tmp=0;
			  for (Iterator iterator = adslPmThresholdVec.iterator(); iterator.hasNext(); ) {
				  tmp++;
				  template = (PMProfileTemplate) iterator.next();

					SnmpVar []values={
							new SnmpInt(template.getAtuc1DaySES()),
							new SnmpInt(template.getAtuc1DayES()),
							new SnmpInt(template.getAtuc1DayUAS()),
							new SnmpInt(template.getAtur1DayES()),
							new SnmpInt(template.getAtur1DaySES()),
							new SnmpInt(template.getAtur1DayUAS()),
							new SnmpInt(template.getAtuc15MinSES()),
							new SnmpInt(template.getAtuc15MinUAS()),
							new SnmpInt(template.getAtur15MinSES()),
							new SnmpInt(template.getAtur15MinUAS()),
							new SnmpInt(template.getAtuc15MinES()),
							new SnmpInt(template.getAtur15MinES()),
							new SnmpInt(1)
					        };

					String []OID={".1.3.6.1.4.1.3646.1300.100.2.1.1.1.2."+SNMPUtil.strToOid(template.getProfileName()),
							".1.3.6.1.4.1.3646.1300.100.2.1.1.1.1."+SNMPUtil.strToOid(template.getProfileName()),
							".1.3.6.1.4.1.3646.1300.100.2.1.1.1.3."+SNMPUtil.strToOid(template.getProfileName()),
							".1.3.6.1.4.1.3646.1300.100.2.1.1.1.4."+SNMPUtil.strToOid(template.getProfileName()),
							".1.3.6.1.4.1.3646.1300.100.2.1.1.1.5."+SNMPUtil.strToOid(template.getProfileName()),
							".1.3.6.1.4.1.3646.1300.100.2.1.1.1.6."+SNMPUtil.strToOid(template.getProfileName()),
							".1.3.6.1.2.1.10.94.3.1.23.1.2."+SNMPUtil.strToOid(template.getProfileName()),
							".1.3.6.1.2.1.10.94.3.1.23.1.3."+SNMPUtil.strToOid(template.getProfileName()),
							".1.3.6.1.2.1.10.94.3.1.23.1.4."+SNMPUtil.strToOid(template.getProfileName()),
							".1.3.6.1.2.1.10.94.3.1.23.1.5."+SNMPUtil.strToOid(template.getProfileName()),
							".1.3.6.1.2.1.10.94.1.1.15.1.6."+SNMPUtil.strToOid(template.getProfileName()),
							".1.3.6.1.2.1.10.94.1.1.15.1.15."+SNMPUtil.strToOid(template.getProfileName()),
							".1.3.6.1.2.1.10.94.1.1.15.1.20."+SNMPUtil.strToOid(template.getProfileName())
					       };
				
					wait = true;
					error=false; // reset the failure flag for this request
					miniDslamUtil.setValues(OID,values,SNMPUtil.SET_MULTIPLE_VALUE,"New PM Profile Add"+tmp);
				    if(!waitForResponce()) 
							return false; 
				    jProgressBar1.setValue(jProgressBar1.getValue()+1);

				  }
		    return true;
		  }catch(Exception e){
				e.printStackTrace();
				return false;
			  }
	  }
	

	

	 /**
	  * Creates one IP traffic row per template with five pairs. The status column is written
	  * first, in the same request as the data columns, and the data columns follow in descending
	  * column order with column 6 last.
	  */
	 public boolean addNewProfile2(){
		  try{
			  if(ipTrafficVec==null) return false;
			  IPTrafficProfileTemplate template = null;

			  int tmp=0;
			  for (Iterator iterator = ipTrafficVec.iterator(); iterator.hasNext(); ) {
				  tmp++;
				  template = (IPTrafficProfileTemplate) iterator.next();

					SnmpVar []values={
							new SnmpInt(4),// create and go
							new SnmpInt(template.getProfileDsPriority()),
							new SnmpInt(template.getProfileMaxDsRate()),
							new SnmpInt(template.getProfileUsRateLimit()),
							new SnmpInt(template.getProfileDsBcastFilter())
					        };

					String []OID={".1.3.6.1.4.1.3646.1300.100.11.2.2.1.5."+SNMPUtil.strToOid(template.getProfileName()),
							".1.3.6.1.4.1.3646.1300.100.11.2.2.1.4."+SNMPUtil.strToOid(template.getProfileName()),
							".1.3.6.1.4.1.3646.1300.100.11.2.2.1.3."+SNMPUtil.strToOid(template.getProfileName()),
							".1.3.6.1.4.1.3646.1300.100.11.2.2.1.2."+SNMPUtil.strToOid(template.getProfileName()),
							".1.3.6.1.4.1.3646.1300.100.11.2.2.1.6."+SNMPUtil.strToOid(template.getProfileName())
					       };
					
					wait = true;
					error=false; // reset the failure flag for this request
					miniDslamUtil.setValues(OID,values,SNMPUtil.SET_MULTIPLE_VALUE,"New IP Profile Add"+tmp);
				    if(!waitForResponce()) 
							return false; 
				    jProgressBar1.setValue(jProgressBar1.getValue()+1);

				  }
		    return true;
		  }catch(Exception e){
				e.printStackTrace();
				return false;
			  }
	 
	 }
	 
	 /**
	  * Creates one multicast service row per template, sending the template's bitmap as a
	  * ProfileListBitmap; the row is indexed by the encoded profile name like the other profile
	  * tables.
	  */
	 public boolean addNewProfile3(){
		  try{
			  if(multicastServiceVec==null) return false;
			  MulticastServiceProfileTemplate template = null;

			  int tmp=0;
			  for (Iterator iterator = multicastServiceVec.iterator(); iterator.hasNext(); ) {
				tmp++;
				template = (MulticastServiceProfileTemplate) iterator.next();

			    SnmpVar []values={
			    		new SnmpInt(4),
			    		new ProfileListBitmap(template.getProfileBitMap()),
			    		new SnmpInt(1)
					        };

					String []OID={".1.3.6.1.4.1.3646.1300.100.5.3.2.1.3."+SNMPUtil.strToOid(template.getProfileName()),
							".1.3.6.1.4.1.3646.1300.100.5.3.2.1.2."+SNMPUtil.strToOid(template.getProfileName()),
							".1.3.6.1.4.1.3646.1300.100.5.3.2.1.3."+SNMPUtil.strToOid(template.getProfileName())
					};
				
				wait = true;
				error=false; // reset the failure flag for this request
				miniDslamUtil.setValues(OID,values,SNMPUtil.SET_MULTIPLE_VALUE,"New Multicast Service Profile Add"+tmp);
			    if(!waitForResponce()) 
						return false; 
			    jProgressBar1.setValue(jProgressBar1.getValue()+1);

			  }
		    return true;
		  }catch(Exception e){
				e.printStackTrace();
				return false;
			  }
	 
	 }
	 
	 /**
	  * Unlike the other profile tables, multicast channel rows are indexed by the template's
	  * profile ID rather than by its name; the name is sent as a string value instead. The address
	  * goes as an SnmpIpAddress, and priority goes to column 5 while rate goes to column 4,
	  * matched by position.
	  */
	 public boolean addNewProfile4(){
		  try{
			  if(multicatChannelVec==null) return false;
			  MulticastProfileTemplate template = null;

			  int tmp=0;
			  for (Iterator iterator = multicatChannelVec.iterator(); iterator.hasNext(); ) {
				tmp++;
				template = (MulticastProfileTemplate) iterator.next();

				SnmpVar []values={
						new SnmpString(template.getProfileName()),
				        new SnmpIpAddress(template.getProfileIPAddress()),
				        new SnmpInt(template.getProfilePriority()),
				        new SnmpInt(template.getProfileRate()),
				        new SnmpInt(1),
				        };

				String []OID={
						".1.3.6.1.4.1.3646.1300.100.5.1.2.1.2."+template.getProfileID(),
						".1.3.6.1.4.1.3646.1300.100.5.1.2.1.3."+template.getProfileID(),
						".1.3.6.1.4.1.3646.1300.100.5.1.2.1.5."+template.getProfileID(),
						".1.3.6.1.4.1.3646.1300.100.5.1.2.1.4."+template.getProfileID(),
						".1.3.6.1.4.1.3646.1300.100.5.1.2.1.6."+template.getProfileID()
				       };

				
				wait = true;
				error=false; // reset the failure flag for this request
				miniDslamUtil.setValues(OID,values,SNMPUtil.SET_MULTIPLE_VALUE,"New Multicast Profile Add"+tmp);
			    if(!waitForResponce()) 
						return false; 
			    jProgressBar1.setValue(jProgressBar1.getValue()+1);

			  }
		    return true;
		  }catch(Exception e){
				e.printStackTrace();
				return false;
			  }
	 
	 }
	 
	 /**
	  * Marks the thread as running and starts run on a new thread, kept in queryThread so that
	  * stopQueryThread can reach it.
	  */
	 public void startQueryThread()
	 {
		 	isThreadStop = false; // first, start query thread
			queryThread = null;
			queryThread = new Thread( this );
			queryThread.start();
	 }
	 
	 /**
	  * The interrupt makes a sleep in waitForResponce throw; the add methods catch that and return
	  * false, which ends run with a failure message. Only the thread held in queryThread is
	  * reached, not one started by the Download button.
	  */
	 public void stopQueryThread(){
		 	isThreadStop = true;
			if(queryThread != null){
		        queryThread.interrupt();
		     }
			queryThread = null;
	 }
	
	/**
	 * Standalone entry point: connects the client framework with fixed login properties, then
	 * shows the panel in a frame after SNMPUtil.initForTest. The panel is built without an applet,
	 * so the SNMP helper gets a null applet.
	 */
	public static void main(String[] args) 
	{   
		
		Properties props = new Properties();  
	    props.put("USERNAME","root");
	    props.put("PASSWORD","public");
	    props.put("HOSTNAME","localhost");
	    props.put("WEB-SERVER-PORT","9090");
	    props.put("LANGUAGE","english");
	    props.put("COUNTRY","us");
	    try{
	        ClientFrameWorkAPI  clientAPI = new ClientFrameWorkAPI(props); 
	        clientAPI.getAppletInstance() ;                                           
	    }catch(Exception e){
	        e.printStackTrace();
	    }
				
	    JFrame frame= new JFrame();
	    frame.setTitle("Synchronize NE Profile with Template");
	    frame.setSize(400,360);
	    SyncNEProfile_Screen panel = new SyncNEProfile_Screen();
	    frame.getContentPane().add(panel);
	    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		SNMPUtil.initForTest(panel);
	    frame.setVisible(true);
	    frame.show();
	}


    /**
     * Checks that at least one template group and at least one NE are selected, then asks for
     * confirmation. It then loads the template lists, sizes the progress bar and runs the download
     * on a new thread, which is not stored in queryThread.
     */
    public void jButton1_actionPerformed(ActionEvent e) {
		// Committing an open check box edit first makes the selection test below see the last
		// click.
		if(this.jTable1.isEditing()) jTable1.getCellEditor().stopCellEditing();
		
		//Check whether no template selected.
		if(jCheckBox1.isSelected() || jCheckBox2.isSelected() || jCheckBox3.isSelected() 
				|| jCheckBox4.isSelected()  || jCheckBox5.isSelected() || jCheckBox6.isSelected() 
				|| jCheckBox7.isSelected() || jCheckBox8.isSelected() || jCheckBox9.isSelected()){
		}else{
			JOptionPane.showConfirmDialog(UIUtil.getWindow(this), "Please select a template!", "Synchronize NE", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		
		if(JOptionPane.showConfirmDialog((Component)UIUtil.getFrame(this), "Please make sure there is no porfiles in the profile list!\n"
				+"Are you sure to download these templates to NEs?", "Template Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) != JOptionPane.YES_OPTION){
			return;
		}
		boolean sIsSelect=false;
		// The loop runs one step past the last row. If no checked row has been found when i equals
		// the row count, the warning is shown; with an empty table that happens at once, at i=0.
		for(int i=0;i<jTable1.getRowCount()+1;i++){
			if(i<jTable1.getRowCount()){
				if(jTable1.getValueAt(i,0).toString().equals("false")){
					continue;
				}else if(jTable1.getValueAt(i,0).toString().equals("true")){
					sIsSelect=true;
					break;
				}
			}
			if(!sIsSelect){
				if(i==jTable1.getRowCount()){
					JOptionPane.showConfirmDialog(UIUtil.getWindow(this), "Please select a NE!", "Synchronize NE", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
					return;
				}
			}
		}
		// This must come before the thread starts, because it fills the template lists that run
		// and the add methods read.
		setJProgressBarMaxValue(); //set the Max value of the progress bar
		new Thread(this).start();
    }
    
    /**
     * Counts the checked NEs, reloads the template list of each checked group, and sets the
     * progress maximum to NEs times templates. For example, two NEs with three line templates and
     * five alarm definitions give a maximum of 16, and each successful set adds one. If storage
     * throws, the method returns before setting the maximum, and later groups keep whatever list
     * they held before.
     */
    private void setJProgressBarMaxValue(){
		jProgressBar1.setValue(0);
		int selectNENum=0;
		int selectProfileNum=0;
		for(int i=0;i<jTable1.getRowCount();i++){
			if(jTable1.getValueAt(i,0).toString().equals("true")){
				selectNENum+=1;
			}
		}
		try{
			if(jCheckBox1.isSelected()){
				adslLineVec = storageAPI.getObjects("LineProfileTemplate", null);
				if(adslLineVec!=null){
					selectProfileNum+=adslLineVec.size();
				}
			}
			if(jCheckBox2.isSelected()){
				adslPmThresholdVec = storageAPI.getObjects("PMProfileTemplate", null);
				if(adslPmThresholdVec!=null){
					selectProfileNum+=adslPmThresholdVec.size();
				}
			}
			if(jCheckBox3.isSelected()){
				ipTrafficVec = storageAPI.getObjects("IPTrafficProfileTemplate", null);
				if(ipTrafficVec!=null){
					selectProfileNum+=ipTrafficVec.size();
				}
			}
			if(jCheckBox4.isSelected()){
				multicastServiceVec = storageAPI.getObjects("MulticastServiceProfileTemplate", null);
				if(multicastServiceVec!=null){
					selectProfileNum+=multicastServiceVec.size();
				}
			}
			if(jCheckBox5.isSelected()){
				multicatChannelVec = storageAPI.getObjects("MulticastProfileTemplate", null);
				if(multicatChannelVec!=null){
					selectProfileNum+=multicatChannelVec.size();
				}
			}
			if(jCheckBox6.isSelected()){
				// Only alarm templates stored with deviceType 12 are loaded, the same value run
				// passes as DEVICE_TYPE.
				Properties props = new Properties();
				props.setProperty("deviceType", "12");
				alarmVec = storageAPI.getObjects("AlarmDefinitionTemplate", props);
				if(alarmVec!=null){
					selectProfileNum+=alarmVec.size();
				}
			}
			if(jCheckBox7.isSelected()){
				shdslPmThresholdVec = storageAPI.getObjects("SHDSLPMProfileTemplate", null);
				if(shdslPmThresholdVec!=null){
					selectProfileNum+=shdslPmThresholdVec.size();
				}
			}
			if(jCheckBox8.isSelected()){
				shdslLineVec = storageAPI.getObjects("SHDSLLineProfileTemplate", null);
				if(shdslLineVec!=null){
					selectProfileNum+=shdslLineVec.size();
				}
			}
			if(jCheckBox9.isSelected()){
				adslTrafficPolicingVec = storageAPI.getObjects("TrafficPolicingProfile00x2Template", null);
				if(adslTrafficPolicingVec!=null){
					selectProfileNum+=adslTrafficPolicingVec.size();
				}
			}
		}catch(Exception e){
			e.printStackTrace();
			return;
		}
		jProgressBar1.setMaximum(selectNENum*selectProfileNum);
    
    }

    /**
     * Exports the NE table as a header row of column names followed by each table row. The title
     * and default headers come from the properties set through setProperties.
     */
    public void jButton4_actionPerformed(ActionEvent e) {
        ExportDialog exportDialog = ExportDialog.getInstance(UIUtil.getWindow(this));
        exportDialog.addExportHeader("Title","Synchronize NE Profiles with Templates");
        exportDialog.addDefaultExportHeader(props);
        //Get column name
        DefaultTableModel model=(DefaultTableModel)jTable1.getModel();
        // getDataVector returns the model's own row vectors, so the exported rows are the live
        // table rows, including the check box column.
        Vector oldExportVector=model.getDataVector();
        Vector ExportVector=new Vector();
        Vector columnNames=new Vector();
        for(int i=0;i<model.getColumnCount();i++){
        	columnNames.add(model.getColumnName(i));
        }
        ExportVector.add(0, columnNames);
        for(int i=0;i<oldExportVector.size();i++){
        	ExportVector.add(i+1, oldExportVector.get(i));
        }
        exportDialog.setExportData(ExportVector);
        exportDialog.setVisible(true);
    }

    /**
     * Pressing Enter on the focused button clicks it, but only while the button is enabled, so a
     * running download cannot be started twice this way.
     */
    void jButton1_keyReleased(KeyEvent e) {
    	if(e.getKeyCode()==KeyEvent.VK_ENTER){
    		if(jButton1.isEnabled()){
    			jButton1.doClick();
    		}
        }
    }
    
    void jButton4_keyReleased(KeyEvent e) {
    	if(e.getKeyCode()==KeyEvent.VK_ENTER){
    		if(jButton4.isEnabled()){
    			jButton4.doClick();
    		}
        }
    }

    /**
     * Clears the table and the row counter, then lists the NEs below the selected location's map;
     * the root item, shown as All, lists every NE under rootlocation.netmap. This also runs when
     * customInit adds the first location.
     */
    public void locationCB_actionPerformed(ActionEvent e){
    	//clear the jTable
    	LocationCBItem item=(LocationCBItem)locationCB.getSelectedItem();
    	clearTable();
		No = 0;
		addNE(item.getMapSymbol().getObjName()+".netmap");
    }

}// end class SyncNEProfile_Screen
