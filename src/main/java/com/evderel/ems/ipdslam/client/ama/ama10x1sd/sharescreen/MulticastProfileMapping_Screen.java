/*
 * Shows, for each EoA bridge, the profile name the device maps it to, and lets the user set or
 * clear that mapping over a range of bridges. Loading happens in run on a background thread.
 * Bridges come from user storage, filtered by managed object name, cascade port and type. Profile
 * names and mappings come from two SNMP queries, and mappings are joined to bridges by bridge
 * index to fill the table and the From/To combos. Submit and Clear send one SNMP set per bridge on
 * a worker thread, each waiting on the volatile wait and error flags that setResult updates, then
 * start a reload. setProperties must run before customInit, which builds the SNMP helper and
 * starts the first load.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.ama.ama10x1sd.util.AMA10x1SD_ChassicConstants;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Bridge;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.EoaBridge;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVC;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableModel;

/**
 * <p>Title: MulticastProfileMapping_Screen</p>
 * <p>Description: Mapping to a Multicast Profile for each PVC</p>
 */

public class MulticastProfileMapping_Screen extends JPanel implements CustomInterface,Runnable,ConfigResultListener
{
    /**
     * Set true by config before each SNMP set and cleared by setResult on success; waitForResponce
     * polls it from the worker thread, hence volatile.
     */
    volatile boolean wait=true;
    /**
     * Set by setResult when a set fails and checked first on each poll, so a failure ends the wait
     * even while wait is still true; config resets it for every bridge.
     */
    volatile boolean error =false;
    /**
     * Bridges from the last load in storage order; run adds the mapped ones to both range combos
     * in that same order, so an index means the same bridge in From and To.
     */
    Vector bridges;
    /**
     * Bridge index string to EoaBridge, rebuilt on each getEoaBridge call; jTable1_mouseClicked
     * looks up the clicked row's bridge here through the hidden index column.
     */
    HashMap bridgesMap;
    Properties props = null;
    /**
     * Filled by setProperties; getEoaBridge reads ManagedObjectName from it and customInit hands
     * it to the SNMP helper.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    /**
     * Created in init, so it stays null until customInit runs and every query or set needs that
     * call first.
     */
    private SNMPUtil miniDslamUtil = null;
    /**
     * Latest load thread; startQueryThread replaces this reference without stopping an earlier
     * thread.
     */
    private Thread queryThread = null;


BorderLayout borderLayout1 = new BorderLayout();
JPanel jPanel1 = new JPanel();
JPanel jPanel2 = new JPanel();
Border border1 = BorderFactory.createEtchedBorder(0, Color.white, new Color(148, 145, 140));
BorderLayout borderLayout2 = new BorderLayout();
JPanel jPanel3 = new JPanel();
JPanel jPanel4 = new JPanel();
JButton refreshBtn = new JButton();
JButton submitBtn = new JButton();
JButton clearBtn = new JButton();
FlowLayout flowLayout1 = new FlowLayout();
JLabel jLabel1 = new JLabel();
JComboBox jComboBox1 = new JComboBox();
JLabel jLabel2 = new JLabel();
JComboBox jComboBox2 = new JComboBox();
JLabel jLabel3 = new JLabel();
JComboBox jComboBox3 = new JComboBox();
BorderLayout borderLayout3 = new BorderLayout();
JScrollPane jScrollPane1 = new JScrollPane();
MultiColorTable jTable1 = new MultiColorTable();


/**
 * Construct the panel
 */
public MulticastProfileMapping_Screen()
{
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
 * Construct the panel with applet
 */
public MulticastProfileMapping_Screen(Applet a) {
    // Kept for init, which builds the SNMP helper from it.
    applet = a;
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
 * main method for testing
 */
public static void main(String[] args)
{
    // Standalone harness that shows the panel in a 400 by 360 frame.
    JFrame frame = new JFrame();
    frame.setSize(400,360);
    MulticastProfileMapping_Screen panel = new MulticastProfileMapping_Screen();
    frame.getContentPane().add(panel);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
    frame.show();
    SNMPUtil.initForTest(panel);
}

/**
 * Component initialization
 * @throws java.lang.Exception
 */
private void jbInit() throws Exception
{
    // Builds only the widget tree; the table model and SNMP helper are created later by init
    // through customInit.
    this.setLayout(borderLayout1);

    jPanel1.setLayout(borderLayout2);

    jPanel2.setBorder(border1);

    jPanel1.setBorder(null);

    jPanel3.setBorder(border1);
    jPanel3.setLayout(borderLayout3);
    jPanel4.setBorder(border1);
    jPanel4.setLayout(flowLayout1);
    refreshBtn.setText("Refresh");
    refreshBtn.addActionListener(new MulticastProfileMapping_Screen_refreshBtn_actionAdapter(this));
    submitBtn.setText("Submit");
    submitBtn.addActionListener(new MulticastProfileMapping_Screen_submitBtn_actionAdapter(this));
    clearBtn.setText("Clear");
    clearBtn.addActionListener(new MulticastProfileMapping_Screen_clearBtn_actionAdapter(this));
    flowLayout1.setAlignment(FlowLayout.LEFT);
    jLabel1.setText("From:");
    jLabel2.setText("To:");
    jLabel3.setText("Profile Name:");
    jTable1.addMouseListener(new MulticastProfileMapping_Screen_jTable1_mouseAdapter(this));
    this.add(jPanel1, BorderLayout.CENTER);
    this.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(refreshBtn, null);
    jPanel2.add(submitBtn, null);
    jPanel2.add(clearBtn, null);
    jPanel1.add(jPanel3,  BorderLayout.CENTER);
    jPanel3.add(jScrollPane1,  BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1, null);
    jPanel1.add(jPanel4,  BorderLayout.SOUTH);
    jPanel4.add(jLabel1, null);
    jPanel4.add(jComboBox1, null);
    jPanel4.add(jLabel2, null);
    jPanel4.add(jComboBox2, null);
    jPanel4.add(jLabel3, null);
    jPanel4.add(jComboBox3, null);
}

private Vector getEoaBridge()
{
	// Replaced on every call, so entries from a previous device or port do not linger.
	bridgesMap = new HashMap();
    Properties devProps = new Properties();
    devProps.setProperty("neName",po.getParameter("ManagedObjectName").toString());
    // The port comes from a shared static field read at call time, not from this panel's
    // properties.
    devProps.setProperty("amaCascadPort",AMA10x1SD_ChassicConstants.currentPagePort+"");
    devProps.setProperty("type","EOA");
    UserStorageAPI us = ClientAPIUtil.getUserStorageAPI();
    try {
        Vector v = us.getObjects("CCAMAPVC", devProps);
        Vector bridges = new Vector();
        if (v != null && v.size() > 0) {
            for(int i=0;i<v.size();i++)
            {
            	// Each row yields two separate EoaBridge objects, one keyed by bridge index for
            	// the click lookup and one in the returned list; a repeated bridge index keeps
            	// only the last one in the map but both in the list.
            	bridgesMap.put(((CCAMAPVC)(v.get(i))).getBridgeIndex()+"", new EoaBridge( ((CCAMAPVC)(v.get(i))).getPortIndex(),   ((CCAMAPVC)(v.get(i))).getBridgeIndex(),   ((CCAMAPVC)(v.get(i))).getVpi(),   ((CCAMAPVC)(v.get(i))).getVci(),   ((CCAMAPVC)(v.get(i))).getEoaIfIndex()));
                bridges.add(new EoaBridge( ((CCAMAPVC)(v.get(i))).getPortIndex(),   ((CCAMAPVC)(v.get(i))).getBridgeIndex(),   ((CCAMAPVC)(v.get(i))).getVpi(),   ((CCAMAPVC)(v.get(i))).getVci(),   ((CCAMAPVC)(v.get(i))).getEoaIfIndex()));
            }
            return bridges;
        }
    } catch (Exception e) {
        e.printStackTrace();
    }
    // Null both when storage finds no rows and when the query throws; run treats either case as
    // pvc data that is not loaded yet.
    return null;
}

private Vector getMcastProfileName()
{
	Vector names=new Vector();
    String[] pvcOids = new String[1];
    pvcOids[0] = ".1.3.6.1.4.1.3646.1300.8.2.12.1.1.10";
    try {
        Object result1 = miniDslamUtil.queryValues(pvcOids, null,
                6);
        // With error code 22 the helper's result is shown as a timeout, otherwise any error string
        // is shown; both branches return null, which makes run stop loading.
        if (result1 == null || result1 instanceof SnmpNull) {
            if (miniDslamUtil.getLastErrorCode() == 22) {
                SNMPUtil.showStatus(UIUtil.getFrame(this),
                                    "Query Result",
                                    "Time out. Maybe device is unreachable or SNMP community is wrong.\r\n",
                                    0);
                return (Vector)null;
            }else if (miniDslamUtil.getLastErrorString() != null)
            {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                    miniDslamUtil.getLastErrorString(), 0);
                return (Vector)null;
            }
        }
    	SnmpVarBind[][] tmpBind= (SnmpVarBind[][]) result1;
        if(tmpBind!=null && tmpBind.length>0)
        for(int i=0;i<tmpBind.length;i++)
        {
        	int[] oids=tmpBind[i][0].getObjectID().toIntArray();
        	// the profile name is encoded in the OID suffix, one character per sub-identifier
        	String name="";
        	// The column OID has 14 sub-identifiers, so element 14 is skipped; for an OID ending
        	// 10.3.97.98.99 the 3 is dropped and "abc" is built, while a value such as 200 wraps
        	// through the byte cast to char 0xFFC8.
        	for(int k=15;k<oids.length;k++)
        		name+=(char)(byte)oids[k];
        	names.add(name);
        }
    	return names;
    }
    catch (Exception e) {
        e.printStackTrace();
        return (Vector)null;
    }
}

/**
 * Uses the same error handling as getMcastProfileName and returns the raw rows; run reads the
 * profile name from each row's first value and the bridge index from its last OID sub-identifier.
 */
private SnmpVarBind[][] getMapping()
{
    String[] pvcOids = new String[1];
    pvcOids[0] = ".1.3.6.1.4.1.3646.1300.8.2.12.2.1.2";
    try {
        Object result1 = miniDslamUtil.queryValues(pvcOids, null,
                6);
        if (result1 == null || result1 instanceof SnmpNull) {
            if (miniDslamUtil.getLastErrorCode() == 22) {
                SNMPUtil.showStatus(UIUtil.getFrame(this),
                                    "Query Result",
                                    "Time out. Maybe device is unreachable or SNMP community is wrong.\r\n",
                                    0);
                return (SnmpVarBind[][])null;
            }else if (miniDslamUtil.getLastErrorString() != null)
            {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                    miniDslamUtil.getLastErrorString(), 0);
                return (SnmpVarBind[][])null;
            }
        }
    	return (SnmpVarBind[][]) result1;
    }
    catch (Exception e) {
        e.printStackTrace();
    	return (SnmpVarBind[][])null;
    }
}


/**
 * Empties the table and all three combos so that a reload never appends to stale rows.
 */
private void cleanScreen()
{
    ((DefaultTableModel) jTable1.getModel()).setRowCount(0);
    jComboBox1.removeAllItems();
    jComboBox2.removeAllItems();
    jComboBox3.removeAllItems();
}

/**
 * Runs on the query thread. Clears the screen, then loads bridges, profile names and mappings, in
 * that order. Any null result stops early, and then the buttons are enabled and the cursor restored.
 */
public void run()
{
    setBusyCursor();
    setBtnState(false);
    cleanScreen();
    bridges=getEoaBridge();
    if(bridges==null)
    {
        // Bridges come from storage rather than SNMP, so a null here gets its own message; the
        // SNMP steps below show their own errors before returning null.
        SNMPUtil.showStatus(
                UIUtil.getWindow(jPanel1),
                "Information",
                "Please refresh pvc first!",
                0);
        setBtnState(true);
        setNormalCursor();
        return;
    }
    Vector names =getMcastProfileName();
    if(names==null)
    {
        setBtnState(true);
        setNormalCursor();
    	return;
    }
    SnmpVarBind[][] result= getMapping();
    if(result==null)
    {
        setBtnState(true);
        setNormalCursor();
        return;
    }
    // The profile combo is filled only after all three loads succeed, so a failed load leaves
    // every combo empty.
    for(int i=0;i<names.size();i++)
    	jComboBox3.addItem(names.get(i).toString());
    HashMap array=new HashMap();
    // Keys each mapping by the last OID sub-identifier: a row whose OID ends in .7 with the value
    // vid becomes "7" mapped to "vid".
    for(int i=0;i<result.length;i++)
    {
    	int [] oids=result[i][0].getObjectID().toIntArray();
    	array.put(oids[oids.length-1]+"", result[i][0].getVariable().toString());
    }
    // Only bridges that have a mapping row reach the table and both range combos, so bridges
    // without one cannot be picked for Submit or Clear.
    for(int i=0;i<bridges.size();i++)
    {
    	Bridge bridge=(Bridge)bridges.get(i);
    	int bridgeIndex=bridge.getBridgeIndex();
    	String name=(String)array.get(bridgeIndex+"");
    	if(name!=null)
        {
    		jComboBox1.addItem(bridge);
    		jComboBox2.addItem(bridge);
    		String[] row=new String[3];
    		row[0]=bridge.toString();
    		row[1]=name;
    		row[2]=bridgeIndex+"";
	        ((DefaultTableModel) jTable1.getModel()).addRow(row);
	        // Removing the used entry means a bridge index that repeats in bridges gets a row only
	        // the first time.
	        array.remove(bridgeIndex+"");
    	}
    }
    setBtnState(true);
    setNormalCursor();
}

// get the Results
public void setResult(ConfigResultEvent event)
{
    // The SNMP helper calls this with each set's outcome; it only shows errors and flips the flags
    // that waitForResponce polls.
    Vector result = SNMPUtil.getConfigResult(event);
    if (!SNMPUtil.isConfigSuccess(result)) {
        error =true;
        if (SNMPUtil.isTimeOut(result))
        {
            SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is wrong.\r\n", 0);
        }
        else
            SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
        // On failure the cursor and buttons are restored here.
        setBtnState(true);setNormalCursor();
    }
    else
    {
        // Success releases the waiting worker; the buttons stay disabled until the reload started
        // afterwards re-enables them.
        wait = false;
    }
}

// implement CustomInterface
public void setProperties(Properties p)
{
    // Must run before customInit: getEoaBridge reads ManagedObjectName from po, and the SNMP
    // helper receives po in customInit.
    this.props = p;
    this.po.setParameters(props);
}

void initTable()
{
    // Read-only model; every change goes through the combos and buttons.
    jTable1.setModel(new DefaultTableModel() {
        public boolean isCellEditable(int row, int col) {
            return false;
        }
    });

    ((DefaultTableModel) (jTable1.getModel())).addColumn("Port (VPI / VCI)");
    ((DefaultTableModel) (jTable1.getModel())).addColumn("Mapping Profile Name");
    ((DefaultTableModel) (jTable1.getModel())).addColumn("Bridge Index");
    // The bridge index column stays in the model but gets zero width; jTable1_mouseClicked reads
    // it as column 2.
    jTable1.getColumn("Bridge Index").setMaxWidth(0);
    jTable1.getColumn("Bridge Index").setMinWidth(0);
    jTable1.getColumn("Bridge Index").setPreferredWidth(0);
}

private void init()
{
    // The table model must exist before run adds rows, and the helper takes this panel as its
    // listener so that setResult receives set outcomes.
    initTable();
    UIUtil.setAllComponentFont(this);
    miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);
}

public void customInit(Applet appl)
{
    init();
    miniDslamUtil.setParameterObject(po);
    startQueryThread();
}

public void destroy() {
    stopQueryThread();
}

public void setBusyCursor()
{
    this.setCursor(UIUtil.getBusyCursor());
}
public void setNormalCursor()
{
    this.setCursor(UIUtil.getNormalCursor());
}

//start thread to refresh
public void startQueryThread() {
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
}

//stop refresh
public void stopQueryThread() {
    if (queryThread != null)
        queryThread.interrupt();
    queryThread = null;
}
/**
 * Refresh, Submit and Clear are switched together; loads and sets disable them while busy.
 */
public void setBtnState(boolean bo)
{
    this.refreshBtn.setEnabled(bo);
    this.clearBtn.setEnabled(bo);
    this.submitBtn.setEnabled(bo);
}

public void refreshBtn_actionPerformed(ActionEvent e) {
    startQueryThread();
}

/** when click on the table, the combox will be auto-selected which
 * 	the same as the selected row
 */
public void jTable1_mouseClicked(MouseEvent e) {
    // Selects the clicked row's bridge in both From and To, found through bridgesMap by the hidden
    // index column, so one row becomes a range of one bridge.
    int selectedIndex = jTable1.getSelectedRow();
    if (selectedIndex >= 0) {
    	jComboBox1.setSelectedItem(bridgesMap.get(jTable1.getValueAt(selectedIndex,2).toString()));
    	jComboBox2.setSelectedItem(bridgesMap.get(jTable1.getValueAt(selectedIndex,2).toString()));
    }
}

/**
 *It sets the selected profile name for the selected range of VPI/VCI
 */
public void submitBtn_actionPerformed(ActionEvent e) {
	// A profile must be chosen here; Clear needs none because it always writes the name none.
	if (jComboBox3.getSelectedItem() == null)
    {
        SNMPUtil.showStatus(
                UIUtil.getWindow(jPanel1),
                "Information",
                "Please select a Profile Name!",
                2);
        return;
    }
	// From and To are indices into the same ordered bridge list, so start 1 and end 3 configure
	// items 1, 2 and 3; no selection, or start after end, returns without a message.
	final int start=jComboBox1.getSelectedIndex();
	final int end=jComboBox2.getSelectedIndex();
	if(start<0 || start>end)
	   return;
	setBusyCursor();
    setBtnState(false);
	// Sets each bridge one at a time, off the event thread, and waits for its result. On the
	// first failure the rest are skipped and the screen reloads.
	new Thread(new Runnable() { public void run() {
	for(int i=start;i<=end;i++)
    {
	    // Items are read only from jComboBox1; To serves just as the end index.
	    if(!config(((Bridge)jComboBox1.getItemAt(i)).getBridgeIndex()+"",jComboBox3.getSelectedItem().toString()))
        {
		    SNMPUtil.showStatus(
                        UIUtil.getWindow(jPanel1),
                        "Information",
                        "Config Failed!",
                        2);
            // The reload shows what the device now holds, including bridges already changed
            // earlier in the range.
            startQueryThread();
            return;
	    }
	}
	// Once every set succeeds, the reload restores the buttons and cursor.
	startQueryThread();
	}}).start();
}
/** set the profile mapping of one bridge
 * 	@param 	bridgeIndex	the bridge index
 *  @param 	profileName	the selected profile name
 * 	@return	false if set fails.
 */
private boolean config(String bridgeIndex,String profileName)
{
    String[] readOids = new String[1];
    // The bridge index is appended to the mapping column OID, so bridge 7 writes the same cell
    // that getMapping reads for bridge 7.
    readOids[0] = ".1.3.6.1.4.1.3646.1300.8.2.12.2.1.2."+bridgeIndex;
    SnmpVar[] setValues = new SnmpVar[1];
    setValues[0] = new SnmpString(profileName);
    try
    {
        // Flags are reset before sending because setResult may answer before waitForResponce
        // starts polling.
        wait = true;
        error =false;
        miniDslamUtil.setValues(readOids,
                                setValues,
                                2,
                                "Config Multicast Profile Mapping bridgeIndex:"+bridgeIndex+" profileName:"+profileName);
        if(waitForResponce())
        	return true;
        return false;
    }
    catch(Exception ex)
    {
        // An exception restores the cursor and buttons here, and the calling loop then stops and
        // reloads.
        ex.printStackTrace();
        setNormalCursor();
        setBtnState(true);
        return false;
    }
}

/**
 * Polls every 250 ms, checking error before wait, and adds 250 to j each round: with a limit of
 * 1000 it gives up on the sixth check, about 1.5 s in. An interrupt during sleep reaches config's
 * catch block as a failure.
 */
boolean waitForResponce() throws InterruptedException
{
	int j=0;
    while(true)
    {
    	Thread.sleep(250);
		if (error)
		    return false;
		if(!wait)
			return true;
        if(j>SNMPUtil.CONFIGTASK_TIME_OUT)
        {
        	return false;
        }
		j+=250;
    }
}

/**
 *It clear profile name of the selected VPI/VSCI
 */
public void clearBtn_actionPerformed(ActionEvent e) {
    // Uses the same range rules and worker loop as submitBtn_actionPerformed, but writes the name
    // none to each bridge and needs no profile selection.
    final int start=jComboBox1.getSelectedIndex();
	final int end=jComboBox2.getSelectedIndex();
	if(start<0 || start>end)
	   return;
	setBusyCursor();
    setBtnState(false);
	new Thread(new Runnable() { public void run() {
	for(int i=start;i<=end;i++)
    {
	    if(!config(((Bridge)jComboBox1.getItemAt(i)).getBridgeIndex()+"","none"))
        {
		    SNMPUtil.showStatus(
                        UIUtil.getWindow(jPanel1),
                        "Information",
                        "Config Failed!",
                        2);
            startQueryThread();
            return;
	    }
	}
	startQueryThread();
	}}).start();
}

}
