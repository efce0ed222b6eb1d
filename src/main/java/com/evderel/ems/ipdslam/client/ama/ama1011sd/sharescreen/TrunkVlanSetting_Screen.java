/*
 * Swing panel that shows and edits a device's trunk VLAN table over SNMP. It has two layouts,
 * chosen by a mode scalar read on each refresh: single-VLAN (port, VLAN, tag) and double-VLAN
 * (port, CVLAN, SVLAN, two tags). A refresh runs run() on a new thread, which installs one of two
 * table models and fills it from per-VLAN bridge lists, listing bridge 385 as Ethernet-1 and 386
 * as Ethernet-2. Add, modify and delete go through one shared modal dialog; single-VLAN edits send
 * at most one SNMP set from the event thread, while double-VLAN edits run on a worker thread that
 * chains several sets. Each set's outcome comes back through setResult, which reads the shared
 * cfgAction label to decide whether to clear the volatile wait flag polled by waitForResponce, to
 * start a refresh, or both. Every handler tells the two layouts apart by the installed model's
 * column count: 3 for single, 5 for double.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpUnsignedInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.VlanCurrentState;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.SnmpAskeyBits;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

/**
 * Serves as the body of each refresh thread through Runnable, and receives every SNMP set outcome
 * in setResult because jbInit registers it as the helper's config listener.
 */
public class TrunkVlanSetting_Screen extends JPanel implements CustomInterface,Runnable,ConfigResultListener 
{
	/**
	 * Set to "ADD" by the Add button; clearDialog and okBtn treat any other value, including the
	 * "MODIY" set by Modify, as a modify.
	 */
	String	ACTION	= "";
	/**
	 * Volatile because setResult clears it while a worker thread polls it in waitForResponce;
	 * callers set it to true before each awaited request, and only setResult sets it to false.
	 */
	private volatile boolean wait = true;
	/**
	 * Label of the latest set request; setResult compares it with fixed strings by exact match, so
	 * a label that matches none of them only gets the final refresh.
	 */
	private String cfgAction ="";
	/**
	 * The same object is handed to the SNMP helper in customInit and to CommitDialog in commit;
	 * setProperties fills it.
	 */
	private ParameterObject po = new ParameterObject();
	private Applet applet = null;
	/**
	 * Built at the end of jbInit from the applet field, so it exists before customInit runs.
	 */
	private SNMPUtil miniDslamUtil = null;
	/**
	 * Holds only the handle of the newest refresh thread; stopQueryThread can reach no other.
	 */
	private Thread queryThread = null;
	/**
	 * Built once by initDialog, so it is null until customInit has run.
	 */
	JDialog cfgDlg = null;
	/**
	 * Created in initTableHeader; run() switches jTable1 between this 3-column model and the
	 * 5-column one below, and handlers later tell the layouts apart by that column count.
	 */
	private DefaultTableModel singleTableModel ; 
	private DefaultTableModel doubleTableModel ; 
	
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
  JPanel jPanel3 = new JPanel();
  JButton refreshBtn = new JButton();
  JButton addBtn = new JButton();
  JButton deleteBtn = new JButton();
  JButton modifyBtn = new JButton();
  JButton commitBtn = new JButton();
  JLabel jLabel1 = new JLabel();
  JComboBox vlanCb = new JComboBox();
  JLabel jLabel2 = new JLabel();
  JButton vlanBtn = new JButton();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  MultiColorTable jTable1 = new MultiColorTable();
  JPanel cfgPanel = new JPanel();
  JPanel jPanel4 = new JPanel();
  JPanel jPanel5 = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  JButton okBtn = new JButton();
  JButton cancelBtn = new JButton();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  JLabel jLabel7 = new JLabel();
  JComboBox portCb = new JComboBox();
  JComboBox cvlanCb = new JComboBox();
  JComboBox svlanCb = new JComboBox();
  NumberJSpinner cvlanSp = new NumberJSpinner(1,1,4095,1,"");
  NumberJSpinner svlanSp = new NumberJSpinner(1,1,4095,1,"");
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  /**
   * Construct the form
   */
  public TrunkVlanSetting_Screen() 
  {
    // Used by main; the applet field stays null, so jbInit builds the SNMP helper with a null
    // applet.
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * The applet is stored before jbInit because jbInit's last steps build the SNMP helper from this
   * field.
   */
  public TrunkVlanSetting_Screen(Applet applet)
  	{
  		this.applet = applet;
  		try {
  	      jbInit();
  	    } catch (Exception e) {
  	      e.printStackTrace();
  	    }  		
  	}
  
  /**
   * Must run after construction and before the panel is used. It creates the table models that
   * run() installs, fills the combo boxes, builds the dialog and gives po to the helper, and only
   * then starts the first refresh.
   */
  public void customInit(Applet applet)
  	{
  		// Modify stays hidden, but setBtnState and the table click handler still change whether it
  		// is enabled.
  		modifyBtn.setVisible(false);
  		initTableHeader();
  		// Item order matters: vlanBtn writes index 0 as mode 1 and index 1 as mode 2, and run()
  		// selects index 0 when it reads mode 1.
  		vlanCb.addItem("Single VLAN");	
  		vlanCb.addItem("Double VLAN");
  		initDialog();
  		miniDslamUtil.setParameterObject(po);
  		startQueryThread();
  	}
  void initDialog()
  	{
  		// Index 0 and 1 become bridge ids 385 and 386 through 385 + selected index in the add
  		// methods.
  		portCb.addItem("Ethernet port-1");
  		portCb.addItem("Ethernet port-2");
  		// The add and modify methods test the item text with startsWith("U"), and only "UnTagged"
  		// passes that test.
  		cvlanCb.addItem("Tagged");
  		cvlanCb.addItem("UnTagged");
  		svlanCb.addItem("Tagged");
  		svlanCb.addItem("UnTagged");
		// Modal, so setVisible(true) in the Add and Modify handlers blocks until OK or Cancel
		// hides the dialog.
		cfgDlg = new JDialog(UIUtil.getFrame(this),
		"Trunk VLAN Setting",
		true);
		cfgDlg.getContentPane().add(cfgPanel, BorderLayout.CENTER);
		cfgDlg.pack();
		cfgDlg.setModal(true);
		UIUtil.centerWindow(cfgDlg);
  		
  	}
  void initTableHeader()
  	{
	    // Cells are read-only, so a click on the table only selects a row; all edits go through
	    // the dialog.
	    singleTableModel =  new DefaultTableModel(){
	    	public boolean isCellEditable(int row, int column)
	    	{
	    		return false;
	    	}
	    };
	    singleTableModel.addColumn("Ethernet port");
	    singleTableModel.addColumn("VLAN ID");
	    singleTableModel.addColumn("VLAN Tagged");
	    
	    doubleTableModel =  new DefaultTableModel(){
	    	public boolean isCellEditable(int row, int column)
	    	{
	    		return false;
	    	}
	    };
	    doubleTableModel.addColumn("Ethernet Port");
	    doubleTableModel.addColumn("CVLAN ID");
	    doubleTableModel.addColumn("SVLAN ID");
	    doubleTableModel.addColumn("CVLAN Tagged");
	    doubleTableModel.addColumn("SVLAN Tagged");
  	}
  /**
   * Only interrupts the thread. run() has no interrupt check of its own, so whether a running
   * query stops depends on how the SNMP helper reacts to the interrupt.
   */
  public void destroy()
  	{
  		stopQueryThread();
  	}
  
  	/**
  	 * Each call starts a new refresh thread without stopping the previous one, and the field keeps
  	 * only the newest handle, so refreshes started close together can run at the same time.
  	 */
  	public  void startQueryThread()
	{
	    queryThread=null;
	    queryThread=new Thread(this);
	    queryThread.start();
	  	
	}
	public void stopQueryThread()
	{
		if(queryThread!=null)
		    queryThread.interrupt();
		queryThread=null;      
	}
  /**
   * Refresh body, run off the event thread. It disables the buttons, empties whichever model is
   * installed at that moment, and reads the mode scalar. Mode 1 selects the single layout and any
   * other value the double layout; for example, a reply of 2 selects "Double VLAN" and the
   * 5-column model.
   */
  public void run()
  {
	setBusyCursor();
	setBtnState(false);
	((DefaultTableModel)jTable1.getModel()).setRowCount(0);
	try {
	Object results =  miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.6.2.30.0",SNMPUtil.QUERY_TYPE_MULTI);
	// Only a timeout is reported; other failures return silently. The early return skips
	// setBtnState(true) below, so only Refresh is left enabled.
	if(results == null || results instanceof SnmpNull)
	{
		if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
		{
			SNMPUtil.showStatus(UIUtil.getWindow(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);
		}
		
		refreshBtn.setEnabled(true);
		setNormalCursor();
		return;
	}
	else
	{
		// The casts assume a one-element SnmpVar[] holding an SnmpInt; any other reply type throws
		// and ends up in the catch below.
		if(((SnmpInt)((SnmpVar[])results)[0]).intValue() == 1)
		{
			vlanCb.setSelectedIndex(0);
			jTable1.setModel(singleTableModel);
			getDataInSingleMode();
		}
		else
		{
			vlanCb.setSelectedIndex(1);
			jTable1.setModel(doubleTableModel);
			getDataInDoubleMode();
		}
	}
	
	}
	catch (Exception e) {
		// Any exception, such as a ClassCastException from an unexpected reply, restores the
		// buttons and cursor here, and control then continues to the same restoring steps below.
		setBtnState(true);
		deleteBtn.setEnabled(false);
		modifyBtn.setEnabled(false);
		setNormalCursor();
	}
	setBtnState(true);
  	// Delete and Modify stay disabled until a row is clicked, because both act on jTable1's
  	// selected row.
  	deleteBtn.setEnabled(false);
	modifyBtn.setEnabled(false);
	setNormalCursor();
  }
	
  /**
   * Walks two bridge-list columns together, one row per VLAN, and adds a table row for each of
   * bridges 385 and 386 found in that VLAN's all-ports list. Whether a row shows Tagged or
   * Untagged depends on whether the same bridge also appears in the untagged list. All Ethernet-1
   * rows are listed first, then all Ethernet-2 rows, rather than interleaving them by VLAN.
   */
  public void getDataInSingleMode()
  {
  	     	  String[] oids = new String[2];
  	          oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3";// get vlan bridge's port id
  	          oids[1] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5";// get vlan untagged port id
  	          Object results = miniDslamUtil.queryValues(oids,SNMPUtil.QUERY_TYPE_MULTI_ROWS);   
  	         
	        // On failure the dialog shows either the timeout text or the helper's last error
	        // string. run() still re-enables all buttons after this method returns.
	        if(results == null || results instanceof SnmpNull)
	        {
	        	if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
	    		{
	        		SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",
	    				"Time out. Maybe device is unreachable or SNMP community is read only.",
	    				JOptionPane.ERROR_MESSAGE);
	        		
	    		}
	        	else
	        	{
	        		SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",
		    				miniDslamUtil.getLastErrorString(),
		    				JOptionPane.ERROR_MESSAGE);
	        	}
	    		refreshBtn.setEnabled(true);
	    		setNormalCursor();
	    		return;	
	        }
	        else
	        {
	        	SnmpVarBind[][] binds = (SnmpVarBind[][])results;
	        	Vector eths1 = new Vector();
	        	Vector eths2 = new Vector();
	        	
	        	for(int i=0;i<binds.length;i++)
	        	{
	        		// Example: a bind whose OID ends in .10 gives VLAN id "10". binds[i][1] is
	        		// taken to be the untagged column of the same row.
	        		int[] oid = binds[i][0].getObjectID().toIntArray();
	        		String vlanid = "" + oid[oid.length-1];
	        		VlanBridges allbiges1 = new VlanBridges(binds[i][0]);
	        		VlanBridges untaggedBridges =  new VlanBridges(binds[i][1]);
	        		
	        		String allbiges = allbiges1.getBridgesString();
	        		String untaggedP = untaggedBridges.getBridgesString();
	        		
	        		Vector eth1 = new Vector();
	        		// Membership is a substring test on the bridge-list text, so it succeeds
	        		// wherever the three characters "385" appear in the string.
	        		if(allbiges.indexOf("385") > -1)
	        		{
	        			eth1.add("Ethernet-1");
	        			eth1.add(vlanid);
	        			if(untaggedP.indexOf("385") > -1 )
	        			{
	        				eth1.add("Untagged");
	        				
	        			}
	        			else
	        			{
	        				eth1.add("Tagged");
	        			}
	        			
	        			eths1.add(eth1);
	        		}
	        		
	        		Vector eth2 = new Vector();
	        		if(allbiges.indexOf("386") > -1)
	        		{
	        			eth2.add("Ethernet-2");
	        			eth2.add(vlanid);
	        			if(untaggedP.indexOf("386") > -1)
	        			{
	        				eth2.add("Untagged");
	        			}
	        			else
	        			{
	        				eth2.add("Tagged");
	        			}
	        			
	        			eths2.add(eth2);
	        		}
	        		
	        	}
	        	// Rows go into whichever model run() installed just before the call, which here is
	        	// the single-VLAN model.
	        	DefaultTableModel tableModel = (DefaultTableModel)jTable1.getModel();
        		for(int i = 0; i < eths1.size();i++)
        		{
        			tableModel.addRow((Vector)eths1.get(i));
        		}
        		for(int i = 0; i < eths2.size();i++)
        		{
        			tableModel.addRow((Vector)eths2.get(i));
        		}
	       
	        }
  }
  
  /**
   * Builds the double-VLAN table in three stages. It walks the .20.1.3 table for (SVLAN, CVLAN) to
   * VLAN id pairs, reads the per-bridge SVLAN tag for both ports, then fetches each VLAN id's
   * all-ports and untagged lists pair by pair through getMutiDataByMultiTimes. Each VLAN id yields
   * up to two rows, one per bridge present in its all-ports list.
   */
  public void getDataInDoubleMode()
  {
  	        Vector eths1 = new Vector();
  	      Vector eths2 = new Vector();
  	      	Object results = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.3.20.1.3",SNMPUtil.QUERY_TYPE_MULTI_ROWS);
  	      String eth1Tag = "Tagged";
	      String eth2Tag = "Tagged";
  	      String[]	macs	= {".1.3.6.1.4.1.3646.1300.8.1.3.16.1.3.385",".1.3.6.1.4.1.3646.1300.8.1.3.16.1.3.386"};
	      
	      // Reads the per-bridge setting for both ports; value 2 is shown as Untagged in the SVLAN
	      // Tagged column for every row of that port. A failed read is reported like a failed table read.
	      Object ethsResult = miniDslamUtil.queryValues(macs,SNMPUtil.QUERY_TYPE_MULTI);
	      if(ethsResult instanceof SnmpVar[])
	      {
	    	  SnmpVar[] eths = (SnmpVar[])ethsResult;
	    	  // Assumes the reply holds two SnmpInt values in request order: bridge 385 first,
	    	  // then 386.
	    	  int eht1st = ((SnmpInt)eths[0]).intValue();
	    	  
		    	int eht2st = ((SnmpInt)eths[1]).intValue();
		    	if(eht1st == 2)
		    	{
		    		eth1Tag = "Untagged";
		    	}
		    	
		    	if(eht2st == 2)
		    	{
		    		eth2Tag = "Untagged";
		    	}
	      }
  	      
  	        // A failed tag read aborts the refresh even when the table walk itself succeeded.
  	        if(results instanceof SnmpNull || !(ethsResult instanceof SnmpVar[]))
  	        {
  	        if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
     		{
  	        	SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",
     				"Time out. Maybe device is unreachable or SNMP community is read only.",
     				JOptionPane.ERROR_MESSAGE);
     		}
  	        else
  	        {
  	        	SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",
	     				miniDslamUtil.getLastErrorString(),
	     				JOptionPane.ERROR_MESSAGE);
  	        }
     		refreshBtn.setEnabled(true);
     		setNormalCursor();
     		return;	
  	        }
  	        else if(results == null)
  	        {
  	        	refreshBtn.setEnabled(true);
  	        	setNormalCursor();
  	        	setBtnState(true);
  	        return;
  	        }
  	      Vector cvids = new Vector();
  	      Vector svids = new Vector();
  	      Vector vids = new Vector();
  	        SnmpVarBind[][] bindvids = (SnmpVarBind[][])results;
  	        for(int i =0 ;i<bindvids.length;i++)
  	        {
  	        	for(int j = 0;j<bindvids[i].length;j++)
  	        	{
  	        		// Example: a bind whose OID ends in .100.10 with value 5 records SVLAN "100",
  	        		// CVLAN "10" and VLAN id "5" at the same index of the three vectors, which the
  	        		// row loop below relies on.
  	        		vids.add(bindvids[i][j].getVariable().toString());
  	        		int[] oid = bindvids[i][j].getObjectID().toIntArray();
  	        		String svid = "" + oid[oid.length-2];
  	        		String cvid = "" + oid[oid.length-1];
  	        		
  	        		cvids.add(cvid);
  	        		svids.add(svid);
  	        	}
  	        }
  	        // With no mappings there is nothing more to fetch; run() restores the buttons after
  	        // this method returns.
  	        if(vids.size() == 0)
  	        {
  	        	return ;
  	        }
  	        // Two OIDs per VLAN id, all-ports at 2i and untagged at 2i+1; getMutiDataByMultiTimes
  	        // and the row loop below both depend on this pairing.
  	        String[] oids = new String[vids.size()*2];
  	        for(int i = 0; i<vids.size(); i++)
  	        {
  	        	oids[2*i] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + vids.get(i); // all ports
  	        	oids[2*i+1] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5."  + vids.get(i);// untaged ports
  	        	
  	        }
  	        SnmpVar[] values = getMutiDataByMultiTimes(oids);
  	        if(values == null)
  	        {
  	        	if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
  	     		{
  	     			SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",
  	     				"Time out. Maybe device is unreachable or SNMP community is read only.",
  	     				JOptionPane.ERROR_MESSAGE);
  	     		}
  	        	else
  	        	{
  	        		SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",
  	    				miniDslamUtil.getLastErrorString(),
  	    				JOptionPane.ERROR_MESSAGE);
  	        	}
  	     		refreshBtn.setEnabled(true);
  	     		setNormalCursor();
  	     		return;	
  	        }
  	      Vector row =new Vector();
  	        // Example: a VLAN id whose lists read "385,386" and "386" gives an Ethernet-1 row with
  	        // CVLAN Tagged and an Ethernet-2 row with CVLAN Untagged. The last column of every row
  	        // for a port takes eth1Tag or eth2Tag.
  	        for(int i =0; i<vids.size();i++)
  	        {
  	        	VlanBridges allbiges1 = new VlanBridges( values[2*i]);
  	        	VlanBridges untaggedBridges =  new VlanBridges(values[2*i+1]);
  	        	
  	        	String allbiges = allbiges1.getBridgesString();
  	        	String untaggedP = untaggedBridges.getBridgesString();
  	        	
  	        	if(allbiges.indexOf("385") > -1)
  	        	{
  	        		row =  new Vector();
  	        		row.add("Ethernet-1");
  	        		row.add(cvids.get(i));
  	        		row.add(svids.get(i));
  	        		if(untaggedP.indexOf("385") > -1)
	        		{
  	        		  row.add("Untagged");
  	        		  row.add(eth1Tag);
	        		}
	        		else
	        		{
	        			row.add("Tagged");
	        			row.add(eth1Tag);
	        		}
  	        		
	        		eths1.add(row);
  	        	}
  	        	
  	        	if(allbiges.indexOf("386") > -1)
  	        	{
  	        		row =  new Vector();
  	        		row.add("Ethernet-2");
  	        		row.add(cvids.get(i));
  	        		row.add(svids.get(i));
  	        		
  	        		if(untaggedP.indexOf("386") > -1)
	        		{
  	        			row.add("Untagged");
  	        			row.add(eth2Tag);
	        		}
  	        		else
  	        		{
  	        			row.add("Tagged");
  	        			row.add(eth2Tag);
  	        		}
	        		eths2.add(row);
  	        	}
  	        	
  	        }
  	        DefaultTableModel tableModel = (DefaultTableModel)jTable1.getModel();
    		for(int i = 0; i < eths1.size();i++)
    		{
    			tableModel.addRow((Vector)eths1.get(i));
    		}
    		for(int i = 0; i < eths2.size();i++)
    		{
    			tableModel.addRow((Vector)eths2.get(i));
    		}
  	        
  }
  /**
   * Sends one two-OID query per pair instead of one large request, and copies each reply's two
   * values into the same positions as their OIDs. If any pair fails, the whole call returns null
   * and the pairs already read are discarded. Expects an even length; with an odd length the last
   * OID is never queried and its slot stays null.
   */
  public SnmpVar[] getMutiDataByMultiTimes(String[] oids)
  {
	  SnmpVar[] values = new SnmpVar[oids.length];
	  String[]  macs = new String[2];
	  
	  for(int i=0; i<oids.length/2;i++)
	  {
		  
		  
		  macs[0] = oids[2*i];
		  macs[1] = oids[2*i+1];
		  Object result = miniDslamUtil.queryValues(macs, SNMPUtil.QUERY_TYPE_MULTI);
		  if(result == null || result instanceof SnmpNull)
		  {
			  return null;
		  }
		  else
		  {
			  SnmpVar[] rst = (SnmpVar[])result;

			  values[2*i] = rst[0];
			  values[2*i+1] = rst[1];
		  }
		  
	  }
	  
	  return values;
  }
  public void setProperties(Properties props)
  {
    po.setParameters(props);
  }
  
  /**
   * Switches all five action buttons together; callers that need Delete and Modify off disable
   * them again afterwards.
   */
  public void setBtnState(boolean b)
  {
	  refreshBtn.setEnabled(b);
	  addBtn.setEnabled(b);
	  deleteBtn.setEnabled(b);
	  commitBtn.setEnabled(b);
	  modifyBtn.setEnabled(b);
  }
  
  /**
   * Called with the outcome of each set request. On failure it shows the timeout text or the
   * per-varbind result, re-enables Refresh and returns without clearing wait, so a worker blocked
   * in waitForResponce keeps waiting until its timeout and then drops its remaining steps.
   */
  public void setResult(ConfigResultEvent event)
  {
	  Vector rs =SNMPUtil.getConfigResult(event);
	  if(!SNMPUtil.isConfigSuccess(rs))
	  {
		  if(SNMPUtil.isTimeOut(rs)) {
			  SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.",
						JOptionPane.ERROR_MESSAGE);
			 
				}
				else {
					
					SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this),rs);
					
				}
		  refreshBtn.setEnabled(true);
		  setNormalCursor();
		  return;
	  }
	  // The refresh starts at once, even though the message says the new mode only takes effect
	  // after commit and reboot.
	  if(cfgAction.equals("Trunk vlan mode setting"))
	  {
		  JOptionPane.showMessageDialog(UIUtil.getFrame(this),"It will work after commit and reboot!");
		  startQueryThread();
		  return;
	  }
	  if(cfgAction.equals("Trunk vlan delete"))
	  {
		  startQueryThread();
		  return;
	  }
	  // Releases a waiting addDoubleVlan and also refreshes; the single-VLAN add and modify paths
	  // use the same label and only need the refresh.
	  if(cfgAction.equals("Trunk vlan add"))
	  {
		  wait = false;
		  startQueryThread();
		  return ;
	  }
	  // These three labels clear wait and then fall through to the refresh at the end, because
	  // they have no return.
	  if(cfgAction.equals("Trunk vlan delete cvlan"))
	  {
		  wait = false;
	  }
	  if(cfgAction.equals("Trunk vlan add double vlan step1"))
	  {
		  wait = false;
	  }
	  if(cfgAction.equals("Trunk vlan add double vlan step2"))
	  {
		  wait = false;
	  }
	  // bridge steps are awaited by modifyDoubleVlan, no refresh here
	  if(cfgAction.equals("disable bridge"))
	  {
		  wait = false;
		  return;
	  }
	  if(cfgAction.equals("svlan tag setting"))
	  {
		  wait = false;
		  return;
	  }
	  if(cfgAction.equals("enable bridge"))
	  {
		  wait = false;
		  return;
	  }
	  
	  // Reached by the three labels above and by any label not listed, including the empty string
	  // that deleteDoubleVlan and addDoubleVlan set before some writes. The dispatch uses
	  // cfgAction as it stands when the result arrives, so a result that comes back after a later
	  // request has reassigned the label is handled under the newer label.
	  startQueryThread();
  }
  public void setBusyCursor(){
			
	setCursor(UIUtil.getBusyCursor());
		  				
}
	
public void setNormalCursor(){
			
	setCursor(UIUtil.getNormalCursor());
		   				
}
  /**
   * Opens the panel in an 800x600 frame for manual testing. customInit is not called here, and
   * SNMPUtil.initForTest runs only after the frame is visible.
   */
  public static void main(String[] argvs)
  {
	  TrunkVlanSetting_Screen screen = new TrunkVlanSetting_Screen();
	  JFrame frame = new JFrame();
		
		frame.setTitle("IO Control Test");
		
		frame.setSize(800,600);
		
		frame.getContentPane().add(screen);
		
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		frame.setVisible(true);
		
		frame.show();
		
		SNMPUtil.initForTest(screen);
  }
  /**
   * Component initialization
   * @throws Exception 
   */
  private void jbInit() throws Exception 
  {    
    setLayout(borderLayout1);
    jPanel2.setBorder(border1);
    jPanel1.setBorder(border1);
    jPanel1.setLayout(borderLayout2);
    jPanel3.setBorder(border1);
    jPanel3.setPreferredSize(new Dimension(45, 50));
    jPanel3.setLayout(gridBagLayout1);
    refreshBtn.setText("Refresh");
    refreshBtn.addActionListener(new TrunkVlanSetting_Screen_refreshBtn_actionAdapter(this));
    addBtn.setText("Add");
    addBtn.addActionListener(new TrunkVlanSetting_Screen_addBtn_actionAdapter(this));
    deleteBtn.setText("Delete");
    deleteBtn.addActionListener(new TrunkVlanSetting_Screen_deleteBtn_actionAdapter(this));
    modifyBtn.setToolTipText("");
    modifyBtn.setText("Modify");
    modifyBtn.addActionListener(new TrunkVlanSetting_Screen_modifyBtn_actionAdapter(this));
    commitBtn.setText("Commit");
    commitBtn.addActionListener(new TrunkVlanSetting_Screen_commitBtn_actionAdapter(this));
    jLabel1.setText("VLAN Mode:");
    jLabel2.setText("It will work after commit and reboot.");
    vlanBtn.setText("Submit");
    vlanBtn.addActionListener(new TrunkVlanSetting_Screen_vlanBtn_actionAdapter(this));
    cfgPanel.setLayout(borderLayout3);
    jPanel5.setBorder(border1);
    jPanel4.setBorder(border1);
    jPanel4.setLayout(gridBagLayout2);
    okBtn.setText("OK");
    okBtn.addActionListener(new TrunkVlanSetting_Screen_okBtn_actionAdapter(this));
    cancelBtn.setText("Cancel");
    cancelBtn.addActionListener(new TrunkVlanSetting_Screen_cancelBtn_actionAdapter(this));
    jLabel3.setText("Ethernet Port:");
    jLabel4.setText("CVLAN:");
    jLabel5.setText("SVLAN:");
    jLabel6.setText("CVLAN Tagged:");
    jLabel7.setText("SVLAN Tagged:");
    jTable1.addMouseListener(new TrunkVlanSetting_Screen_jTable1_mouseAdapter(this));
    this.add(jPanel1, "Center");
    jPanel1.add(jScrollPane1, "Center");
    jScrollPane1.getViewport().add(jTable1);
    this.add(jPanel2, "South");
    jPanel2.add(refreshBtn, null);
    jPanel2.add(addBtn, null);
    jPanel2.add(deleteBtn, null);
    jPanel2.add(modifyBtn, null);
    jPanel2.add(commitBtn, null);
    this.add(jPanel3, "North");
    jPanel3.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 15, 9, 0), 0, 0));
    jPanel3.add(vlanBtn, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 12, 9, 23), 0, 0));
    jPanel3.add(vlanCb, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 12, 9, 0), 89, 0));
    jPanel3.add(jLabel2, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 12, 9, 0), 0, 0));
    cfgPanel.add(jPanel4, BorderLayout.CENTER);
    cfgPanel.add(jPanel5, BorderLayout.SOUTH);
    jPanel5.add(okBtn, null);
    jPanel5.add(cancelBtn, null);
    // Dialog grid: row 0 holds the port, rows 1 and 2 the CVLAN and SVLAN spinners, rows 3 and 4
    // the CVLAN and SVLAN tag boxes; clearDialog hides or relabels rows to match the layout.
    jPanel4.add(portCb,      new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(45, 59, 0, 118), 138, 0));
    jPanel4.add(jLabel3,     new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(45, 92, 0, 13), 0, 0));
    jPanel4.add(jLabel4,     new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(47, 92, 0, 45), 0, 0));
    jPanel4.add(jLabel5,    new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(48, 92, 0, 46), 0, 0));
    jPanel4.add(jLabel6,     new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(48, 92, 0, 0), 0, 0));
    jPanel4.add(jLabel7,    new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(49, 92, 67, 0), 0, 0));
    jPanel4.add(svlanCb,    new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(45, 59, 67, 118), 138, 0));
    jPanel4.add(cvlanCb,    new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(44, 59, 0, 118), 138, 0));
    jPanel4.add(cvlanSp,   new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(44, 59, 0, 118), 92, 0));
    jPanel4.add(svlanSp,   new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(45, 59, 0, 118), 92, 0));
    
    UIUtil.setAllComponentFont(this);
    UIUtil.setAllComponentFont(cfgPanel);
    
    // Created last and from the applet field, which only the Applet constructor sets before jbInit
    // runs; registering this panel as listener sends every set result to setResult.
    miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);
  }

  public void refreshBtn_actionPerformed(ActionEvent e) {

  	startQueryThread();
  }

  /**
   * commit() runs on the event thread between the two cursor changes, so the busy cursor is the
   * only sign of progress.
   */
  public void commitBtn_actionPerformed(ActionEvent e) {

  	setBusyCursor();
  	
  	commit();
  	
  	setNormalCursor();
  }

/**
 * Returns the result of CommitDialog.commit(); the Commit button handler does not use it.
 */
public boolean commit()
{
	
	CommitDialog cd = new CommitDialog(this,applet);
	cd.setParameterObject(po);
	
	return cd.commit();
}
  
  /**
   * Writes the mode as combo index + 1: "Single VLAN" (index 0) sends 1 and "Double VLAN" sends 2,
   * the same values run() reads back. cfgAction is set before the request so that setResult shows
   * the reboot notice.
   */
  public void vlanBtn_actionPerformed(ActionEvent e)
  {
	  try
	  {
		  String[] oids = new String[1];
		  SnmpVar[] values = new SnmpVar[1];
		  oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.6.2.30.0";
		  values[0] = new SnmpInt(vlanCb.getSelectedIndex()+1);
		  cfgAction = "Trunk vlan mode setting";
		  miniDslamUtil.setValues(oids, values,SNMPUtil.SET_MULTIPLE_VALUE,"Trunk vlan mode setting");
	  }
	  catch(Exception ex)
	  	{
		  ex.printStackTrace();
	  	}
  }
  public void deleteBtn_actionPerformed(ActionEvent e) {
  	
  	try 
  	{
  	
  	  if(JOptionPane.showConfirmDialog(UIUtil.getFrame(this),"Do you want to delete this VLAN?","Trunk VLAN Mode Setting",JOptionPane.YES_NO_OPTION,
  	  	JOptionPane.QUESTION_MESSAGE,null) != JOptionPane.YES_OPTION)
  		return;
  	  // The column count identifies the installed model: 3 for single, 5 for double.
  	  int mode = ((DefaultTableModel)jTable1.getModel()).getColumnCount();

  	  if(mode == 3)
  	  {
  		  deleteSingleVlan();
  	  }
  	  else
  	  {
  		  // Task 2 runs deleteDoubleVlan on a worker thread, because that method sleeps while it
  		  // waits for set results.
  		  startDoubleVlanTask(2);
  	  }	
  		
		  
	}catch(Exception ex) {
		// A missing selection (getSelectedRow() returns -1) shows up here as an exception from the
		// table model.
		ex.printStackTrace();
		refreshBtn.setEnabled(true);
		setNormalCursor();
		
	}
  }	
 /**
  * Removes the selected row's bridge from that VLAN's all-ports list and, for an untagged row,
  * from its untagged list as well. It writes the result back in one set labeled "Trunk vlan
  * delete", which setResult turns into a refresh. A failed read returns without any message.
  */
 public void deleteSingleVlan() throws Exception
 {
	DefaultTableModel tableModel = (DefaultTableModel)jTable1.getModel();
    // Ethernet-1 maps to bridge 385 and Ethernet-2 to 386.
    String bridgeId ="385";
    String portId =  tableModel.getValueAt(jTable1.getSelectedRow(), 0)+"";
    
    String taged = tableModel.getValueAt(jTable1.getSelectedRow(), 2) +"";
  	if(portId.equals("Ethernet-2"))
  	{
  		bridgeId = "386";
  	}
  
  	Integer vlan = Integer.valueOf(tableModel.getValueAt(jTable1.getSelectedRow(), 1)+"");
  	
  	
  	String[] oids = new String[2];
  	oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + vlan;// get vlan bridge's port id
	oids[1] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5."+ vlan;// get vlan untagged port id
	
	Object results = miniDslamUtil.queryValues(oids,SNMPUtil.QUERY_TYPE_MULTI); 
	
	if(results == null || results instanceof SnmpNull)
	{
		return ;
	}
	SnmpVar[] vars = (SnmpVar[]) results;
	VlanBridges allbiges1 = new VlanBridges(vars[0]);
	VlanBridges untaggedBridges =  new VlanBridges(vars[1]);
	
	String allbiges = allbiges1.getBridgesString();
	String untaggedP = untaggedBridges.getBridgesString();
	System.out.println("all:"+allbiges+"||||,un: "+untaggedP);
	
	// If the bridge is not in the list, nothing is written and the table is not refreshed.
	if(allbiges.indexOf(bridgeId) > -1)
	{
		// The list is treated as comma-separated three-digit ids. Example: removing 386 from
		// "385,386" finds index 4 and keeps substring(0,3) + substring(7) = "385"; removing 385
		// from "385,386" finds index 0 and keeps substring(4) = "386".
		int index = allbiges.indexOf(bridgeId);
		if(allbiges.equals(bridgeId))
		{
			allbiges = "";
		}
		else if(index == 0)
		{
			allbiges = allbiges.substring(4, allbiges.length());
		}
		else
		{
			allbiges = allbiges.substring(0,index-1)+allbiges.substring(index+3, allbiges.length());
		}
		
		// Rows show "Untagged" or "Tagged", so startsWith("U") picks out the untagged rows.
		if(taged.startsWith("U"))
		{
			System.out.println("tag:"+taged);
			if(untaggedP.indexOf(bridgeId) > -1)
			{
				int uIndex = untaggedP.indexOf(bridgeId);
				if(untaggedP.equals(bridgeId))
				{
					untaggedP = "";
				}
				else if(uIndex == 0)
				{
					untaggedP = untaggedP.substring(4, untaggedP.length());
				}
				else
				{
					untaggedP = untaggedP.substring(0,uIndex-1)+untaggedP.substring(uIndex+3, untaggedP.length());
				}
				
			}
			System.out.println("UN: all:"+allbiges+"||||,un: "+untaggedP);
			SnmpVar[] values = new SnmpVar[2];
			values[0] = SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(allbiges));
			values[1] = SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(untaggedP));
			
			cfgAction = "Trunk vlan delete";
			miniDslamUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE,"Trunk vlan delete");
			
			
		}
		else
		{
			System.out.println("Tag:"+ " all:"+allbiges+"||||,un: ");
			// A tagged row only needs its all-ports column rewritten, so a one-OID set is sent.
			String[] toids = new String[1];
			toids[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3."+ vlan;// all ports
			System.out.println("all"+allbiges);
			SnmpVar[] values = new SnmpVar[1];
			values[0] = SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(allbiges));
			
			cfgAction = "Trunk vlan delete";
			miniDslamUtil.setValues(toids, values,SNMPUtil.SET_MULTIPLE_VALUE,"Trunk vlan delete");
		}
		
	}
 }
 /**
  * Looks up the VLAN id mapped to the row's (SVLAN, CVLAN) pair, removes the bridge from that
  * VLAN's all-ports, forbidden and untagged lists, and writes 1 to its .20 column. If all three
  * lists end up empty, it also writes 6 to the pair's .20.1.4 entry, waits for that result, and
  * then writes 6 to the SVLAN's .19.1.5 entry.
  */
 public void deleteDoubleVlan() throws Exception
 {
	DefaultTableModel tableModel = (DefaultTableModel)jTable1.getModel();
    int bridgeId = 385;
    String portId =  tableModel.getValueAt(jTable1.getSelectedRow(), 0).toString();
    // Any port label ending in "1" maps to 385; anything else maps to 386.
    if(portId.endsWith("1"))
	  {
		  bridgeId = 385;
	  }
  	else
  	{
  		bridgeId = 386;
  	}
  	Integer cvlan = Integer.valueOf(tableModel.getValueAt(jTable1.getSelectedRow(), 1)+"");
  	Integer svlan = Integer.valueOf(tableModel.getValueAt(jTable1.getSelectedRow(), 2)+"");
  	
  	// look up the vid mapped to svlan.cvlan
  	String[] oid = new String[1];
  	
  	oid[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.20.1.3." + svlan + "." +cvlan ;
  	
	// The reply text must parse as an integer. A null reply throws NullPointerException and
	// unparsable text throws NumberFormatException; startDoubleVlanTask catches either.
	SnmpVar values = (SnmpVar)miniDslamUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_SCALAR);
	int $vid = Integer.parseInt(values.toString());
	
	String[] oids = new String[4];
	
	oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + $vid;// get vlan bridge's port id
	oids[1] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4."+ $vid;// get vlan forbidden port
	oids[2] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5."+ $vid;// get vlan untagged port id
	oids[3] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20."+ $vid;
	
	Object results = miniDslamUtil.queryValues(oids,SNMPUtil.QUERY_TYPE_MULTI);
	
	if(results == null || results instanceof SnmpNull)
	{
		return ;
	}
	SnmpVar[] vars = (SnmpVar[]) results;
	
	String allbiges1 = vars[0].toString();
	String forbi = vars[1].toString();
	String untaggedBridges =  vars[2].toString();
	
{
	// The ", " prefix lets one replaceAll remove the bridge wherever it sits. Example: if
	// getPortsList yields "385, 386", the text becomes ", 385, 386", and removing bridge 385
	// leaves ", 386".
	allbiges1 = ", "+VlanCurrentState.getPortsList(allbiges1);
	allbiges1 = allbiges1.replaceAll(", "+bridgeId, "");
	forbi = ", "+VlanCurrentState.getPortsList(forbi);
	forbi = forbi.replaceAll(", "+bridgeId, "");
	untaggedBridges = ", "+VlanCurrentState.getPortsList(untaggedBridges);
	untaggedBridges = untaggedBridges.replaceAll(", "+bridgeId, "");
	}
	
	SnmpVar[] value = new SnmpVar[4];
	value[0] =SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(allbiges1));
	value[1] = SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(forbi));
	value[2] = SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(untaggedBridges));
	value[3] = new SnmpInt(1);
	
	// With an empty label, setResult refreshes for this write and leaves wait unchanged.
	cfgAction = "";
	miniDslamUtil.setValues(oids, value,SNMPUtil.SET_MULTIPLE_VALUE,"Trunk vlan delete");
	
	// After the separators are stripped, an empty string means no bridge id is left in that list.
	if(allbiges1.replaceAll(", ", "").equals("")&&forbi.replaceAll(", ", "").equals("")&&untaggedBridges.replaceAll(", ", "").equals("") )
	{
		String[] ids = new String[1];
		ids[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.20.1.4." + svlan+ "." +cvlan;
		SnmpVar[] val =  new SnmpVar[1];
		val[0] = new SnmpInt(6);
		// Raised before the request so that this request's result, when setResult handles it, is
		// what releases the wait.
		wait = true;
		cfgAction = "Trunk vlan delete cvlan";
		miniDslamUtil.setValues(ids, val,SNMPUtil.SET_MULTIPLE_VALUE,"Trunk vlan delete cvlan");
		// On timeout or a failed result, the SVLAN write below is skipped.
		if(!waitForResponce())
		{
			return;
		}
		oids = new String[1];
		oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.19.1.5." + svlan;
		// Uses the same label as the first write, so its result also clears wait and refreshes.
		cfgAction = "Trunk vlan delete cvlan";
		miniDslamUtil.setValues(oids, val,SNMPUtil.SET_MULTIPLE_VALUE,"Trunk vlan delete");
	}
 }
/**
 * Any click in the table enables Delete and Modify; their handlers then read getSelectedRow().
 */
public void jTable1_mouseClicked(MouseEvent e) {
	deleteBtn.setEnabled(true);
	modifyBtn.setEnabled(true);
}

/**
 * Resets the dialog fields and shows or hides rows according to the installed model's column count
 * and to ACTION, so ACTION must be set before this runs.
 */
public void clearDialog()
{
	int mode = ((DefaultTableModel)jTable1.getModel()).getColumnCount();
	portCb.setSelectedIndex(0);
	cvlanSp.setValue(new Integer(0));
	svlanSp.setValue(new Integer(0));
	cvlanCb.setSelectedIndex(0);
	// The SVLAN tag box defaults to index 1, "UnTagged"; in single mode this box serves as the
	// VLAN tag.
	svlanCb.setSelectedIndex(1);
	
	// Single mode reuses the SVLAN spinner and tag box as the plain VLAN fields and hides the
	// CVLAN controls.
	if(mode == 3)
	{
		jLabel4.setVisible(false);
		cvlanSp.setVisible(false);
		jLabel6.setVisible(false);
		cvlanCb.setVisible(false);
		
		jLabel5.setText("VLAN");
		jLabel7.setText("VLAN Tagged:");
		jLabel7.setVisible(true);
		svlanCb.setVisible(true);
	}
	else
	{
		jLabel4.setVisible(true);
		cvlanSp.setVisible(true);
		jLabel6.setVisible(true);
		cvlanCb.setVisible(true);
		
		jLabel5.setText("SVLAN");
		jLabel7.setText("SVLAN Tagged:");
		
		// Hidden boxes keep the values reset above.
		if(ACTION.equals("ADD"))
		{
			jLabel7.setVisible(false);
			svlanCb.setVisible(false);
		}
		else
		{
			jLabel7.setVisible(true);
			svlanCb.setVisible(true);
		}
	}
	
	// Port and VLAN ids identify the entry, so they can be edited only when adding; for a modify,
	// refreshDlg copies them from the selected row.
	if(ACTION.equals("ADD"))
	{
		portCb.setEnabled(true);
		cvlanSp.setEnabled(true);
		svlanSp.setEnabled(true);
	}
	else
	{
		portCb.setEnabled(false);
		cvlanSp.setEnabled(false);
		svlanSp.setEnabled(false);
	}
}
/**
 * ACTION is set before clearDialog reads it; setVisible blocks until the modal dialog closes.
 */
public void addBtn_actionPerformed(ActionEvent e) 
  {
	  ACTION = "ADD";
	  clearDialog();
	  cfgDlg.setVisible(true);
  }
public void modifyBtn_actionPerformed(ActionEvent e) 
  {
	  // Any value other than "ADD" is handled as a modify.
	  ACTION = "MODIY";
	  clearDialog();
	  refreshDlg();
	  cfgDlg.setVisible(true);
  }
/**
 * Copies the selected row into the dialog. The single layout puts the VLAN into the SVLAN spinner
 * and tag box; the double layout fills both spinners and both tag boxes. Tag text starting with
 * "Un" selects index 1, "UnTagged".
 */
public void refreshDlg()
{
	DefaultTableModel tableModel = (DefaultTableModel)jTable1.getModel();
	int mode = tableModel.getColumnCount();
	
	String portId =  tableModel.getValueAt(jTable1.getSelectedRow(), 0)+"";
	
	if(mode == 3)
	{
		Integer vlan = Integer.valueOf(tableModel.getValueAt(jTable1.getSelectedRow(), 1)+"");
		String taged = tableModel.getValueAt(jTable1.getSelectedRow(), 2) +"";
		if(taged.startsWith("Un"))
		{
			svlanCb.setSelectedIndex(1);
		}
		else
		{
			svlanCb.setSelectedIndex(0);
		}
		
		if(portId.equals("Ethernet-1"))
		{
			portCb.setSelectedIndex(0);
		}
		else
		{
			portCb.setSelectedIndex(1);
		}
		svlanSp.setValue(vlan);
	}
	else
	{
		
		Integer cvlan = Integer.valueOf(tableModel.getValueAt(jTable1.getSelectedRow(), 1) +"");
		Integer svlan = Integer.valueOf(tableModel.getValueAt(jTable1.getSelectedRow(), 2) +"");
		
		String cTag = tableModel.getValueAt(jTable1.getSelectedRow(), 3) +"";
		String sTag = tableModel.getValueAt(jTable1.getSelectedRow(), 4) +"";
		
		if(cTag.startsWith("Un"))
		{
			cvlanCb.setSelectedIndex(1);
		}
		else
		{
			cvlanCb.setSelectedIndex(0);
		}
		
		if(sTag.startsWith("Un"))
		{
			svlanCb.setSelectedIndex(1);
		}
		else
		{
			svlanCb.setSelectedIndex(0);
		}
		
		if(portId.equals("Ethernet-1"))
		{
			portCb.setSelectedIndex(0);
		}
		else
		{
			portCb.setSelectedIndex(1);
		}
		cvlanSp.setValue(cvlan);
		svlanSp.setValue(svlan);
	}
}
public void cancelBtn_actionPerformed(ActionEvent e) 
{
	cfgDlg.setVisible(false);
}
/**
 * Runs the add or modify chosen by ACTION and the column count. Single-VLAN work runs here on the
 * event thread, while double-VLAN work goes to a worker through startDoubleVlanTask, so the cursor
 * is restored and the dialog hidden before that work finishes.
 */
public void okBtn_actionPerformed(ActionEvent e)
{
	setBusyCursor();
		  
	int mode = ((DefaultTableModel)jTable1.getModel()).getColumnCount();

	try{
		
   	  if(ACTION.equals("ADD"))
   	  {
   	  	  if(mode == 3)
   	  	  {
   	  		  addSingleVlan();
   	  	  }
   	  	  else
   	  	  {
   	  		  startDoubleVlanTask(0);
   	  	  }
   	  }
   	  else
   	  {
   		  if(mode == 3)
   	  	  {
   	  		  modifySingleVlan();
   	  	  }
   	  	  else
   	  	  {
   	  		  startDoubleVlanTask(1);
   	  	  }
   	  }
	
	}catch(Exception ex)
	{
		ex.printStackTrace();
		setNormalCursor();
	}
	  setNormalCursor();
	  cfgDlg.setVisible(false);
}

/**
 * Polls wait every 250 ms. It returns true once setResult clears the flag, and false once the
 * accumulated t exceeds SNMPUtil.CONFIGTASK_TIME_OUT, which this loop counts in milliseconds.
 * Example: if that constant were 1000, the checks see t = 0, 250, 500, 750, 1000, and the sixth
 * check (1250 > 1000) returns false after about 1.5 s of sleep. An interrupt ends the wait with
 * InterruptedException.
 */
boolean waitForResponce() throws InterruptedException 
{
	int t = 0;
	while(true){
		Thread.sleep(250);
	
		if(!wait)
			return true;
		else if(t>SNMPUtil.CONFIGTASK_TIME_OUT)
			return false;	
		else
		t = t +250;
	}	
}
/**
 * Task 0 adds, 1 modifies, and any other value deletes. Exceptions re-enable Refresh and restore
 * the cursor from the worker thread.
 */
private void startDoubleVlanTask(final int task)
{
	new Thread(new Runnable(){
		public void run(){
			try{
				if(task==0)
					addDoubleVlan();
				else if(task==1)
					modifyDoubleVlan();
				else
					deleteDoubleVlan();
			}catch(Exception ex){
				ex.printStackTrace();
				refreshBtn.setEnabled(true);
				setNormalCursor();
			}
		}
	}).start();
}
/**
 * Reads the five columns of the VLAN set in the spinner. If that read fails, the VLAN is treated
 * as absent and created with this port alone; otherwise the port is merged into the existing
 * lists. Both paths send one set labeled "Trunk vlan add", whose result setResult turns into a
 * refresh.
 */
void addSingleVlan() throws Exception
{
	String[] oids;
	oids = new String[5];
	oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2." +svlanSp.getValue();
	oids[1] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." +svlanSp.getValue();
	oids[2] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." +svlanSp.getValue();
	oids[3] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." +svlanSp.getValue();
	oids[4] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." +svlanSp.getValue();
	
	
	Object rs =miniDslamUtil.queryValues(oids,SNMPUtil.QUERY_TYPE_MULTI);
	
	if(rs == null || rs instanceof SnmpNull)
	{
		// Port index 0 gives bridge 385 and index 1 gives 386.
		String portId = (385+portCb.getSelectedIndex()) +"";
		String untaggedBridges = "";
		if(svlanCb.getSelectedItem().toString().startsWith("U"))
		{
			untaggedBridges = (385+portCb.getSelectedIndex()) +"";
		}
		SnmpVar[] values = new SnmpVar[5];
		// Creates the row with name "vlan-<id>", an all-ports list holding only this bridge, an
		// empty forbidden list, an untagged list holding the bridge only for UnTagged, and 4 in
		// the .20 column. Example: VLAN 100 on Ethernet-2, untagged, writes "vlan-100" and passes
		// "386", "" and "386" to translate.
		values[0] = new SnmpString("vlan-"+svlanSp.getValue());
		values[1] = SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(portId)) ;
		values[2] = SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(""));
		values[3] = SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(untaggedBridges)); 
		values[4] =  new SnmpInt(4);
		
		cfgAction = "Trunk vlan add";
		miniDslamUtil.setValues(oids, values,SNMPUtil.SET_MULTIPLE_VALUE,"Trunk vlan add");
		
	}
	else
	{
		// The name column is left out of the update, so four OIDs are written.
		oids = new String[4];
		oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." +svlanSp.getValue();
		oids[1] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." +svlanSp.getValue();
		oids[2] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." +svlanSp.getValue();
		oids[3] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." +svlanSp.getValue();
	    
		SnmpVar[] vars = (SnmpVar[])rs;
		String allP = new VlanBridges(vars[1]).getBridgesString();
		String forbiddenP = new VlanBridges(vars[2]).getBridgesString();
		String untaggedP =  new VlanBridges(vars[3]).getBridgesString();
		
		// Example: an existing "385" with port index 1 becomes "385,386"; the port is appended
		// even if it is already listed.
		if(allP.equals(""))
		{
			allP = (385+portCb.getSelectedIndex()) +"";
		}
		else
		{
			allP = allP+"," +(385+portCb.getSelectedIndex());
		}
		
		if(svlanCb.getSelectedItem().toString().startsWith("U"))
		{
			if(untaggedP.equals(""))
			{
				untaggedP = (385+portCb.getSelectedIndex()) +"";
			}
			else
			{
				untaggedP = untaggedP+"," + (385+portCb.getSelectedIndex());
			}
		}
		else
		{
			String id = (385+portCb.getSelectedIndex()) +"";
			// Tagged is chosen, so the bridge is removed from the untagged list with the same
			// three-digit comma arithmetic as deleteSingleVlan.
			if(untaggedP.indexOf(id) > -1)
			{
				if(untaggedP.equals(id))
				{
					untaggedP ="";
				}
				else if(untaggedP.indexOf(id) == 0)
				{
					untaggedP = untaggedP.substring(4, untaggedP.length());
				}
				else
				{
					untaggedP = untaggedP.substring(0,untaggedP.indexOf(id)-1)+untaggedP.substring(untaggedP.indexOf(id)+3,untaggedP.length());
				}
			}
			
		}
		
		SnmpVar[] values = new SnmpVar[4];
		values[0] = SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(allP)) ;
		values[1] = SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(forbiddenP)); 
		values[2] = SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(untaggedP));
		// Existing rows get 1 in the .20 column, where new rows get 4.
		values[3] = new SnmpInt(1);
		
		cfgAction = "Trunk vlan add";
		miniDslamUtil.setValues(oids, values,SNMPUtil.SET_MULTIPLE_VALUE,"Trunk vlan add");
	}
	
}

/**
 * Adds the chosen port to the VLAN mapped to (SVLAN, CVLAN). With no mapping, it allocates the
 * smallest free VLAN id, creates that VLAN for the port, waits for the result, creates the SVLAN
 * entry if it is missing, and maps the pair to the new id. With an existing mapping, it appends
 * the port to the mapped VLAN's lists and waits for that result.
 */
void addDoubleVlan() throws Exception
{
	
	String cVlan = cvlanSp.getValue()+"";
	String sVlan = svlanSp.getValue()+"";
	int vid =0;
	
	// get vid
	String[] oids = new String[1];
	oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.20.1.3." + sVlan +"."+cVlan;
	
	Object result = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_SCALAR);
	// A failed lookup is treated as "no mapping yet", whatever the cause.
	if(result == null || result instanceof SnmpNull)
	{
		{
			oids = new String[1];
			oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3";// get vlan bridge's port id
			result = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			if(result == null || result instanceof SnmpNull)
			{
				return ;
			}
			SnmpVarBind[][] val = (SnmpVarBind[][])result;
			// find the smallest unused vlan id
			int min = 0;
			boolean  boo = true;
			// Counts the walked VLAN ids while they run 1, 2, 3 in order; at the first gap, min
			// holds the missing id. Example: ids 1, 2, 4 give min 3, because the mismatch still
			// adds 1; ids 1, 2, 3 with no gap end at 3, and the step below raises min to 4. This
			// relies on the walk returning ids in ascending order.
			for(int i=0 ; i< val.length ; i ++)
			{
				for(int j=0; j<val[i].length; j++)
				{
					if(boo)
					{
						int[] vids = val[i][j].getObjectID().toIntArray();
						if(vids[vids.length-1] != (min+1))
						{
							boo = false;
						}
						min = min +1;
					}
				}
			}
			if(boo)
			{
				min = min +1;
			}
			System.out.println("the min vlan is : " + min);
			
			oids = new String[5];
			oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2." + min;
			oids[1] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + min;
			oids[2] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." + min;
			oids[3] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + min;
			oids[4] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." + min;
			

			int port = (385+portCb.getSelectedIndex());
			
			String allP ="" +(385+portCb.getSelectedIndex());;
			String untaggedP = "" ;
			// The CVLAN tag box decides whether the port also goes into the new VLAN's untagged
			// list.
			if(cvlanCb.getSelectedItem().toString().startsWith("U"))
			{
				untaggedP = (385+portCb.getSelectedIndex()) + "";
			}
			int sTag = 1;
			if(svlanCb.getSelectedItem().toString().startsWith("U"))
			{
				sTag= 2;
			}
			
			
			SnmpVar[] values = new SnmpVar[5];
			values[0] = new SnmpString("vlan-"+min);// write in VLAN-ID
			values[1] = SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(allP)) ;// write in vlanid.allports
			values[2] = SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate("")); // write into vlanforbid.forbports
			values[3] = SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(untaggedP));// write into vlanuntag.untagged
			values[4] = new SnmpInt(4);
			// Raised before sending, because setResult clears it when it handles the "step1"
			// label.
			wait = true;
			cfgAction = "Trunk vlan add double vlan step1";
			miniDslamUtil.setValues(oids,values,SNMPUtil.SET_MULTIPLE_VALUE,"Trunk vlan add double vlan step1");
			
			// On failure or timeout, neither the SVLAN entry nor the pair mapping is written.
			if(!waitForResponce())
			{
				return;
			}
			//wait for 1 s
			Thread.sleep(1000);
			oids = new String[1];
			oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.19.1.5." + sVlan;
			result = null;
			// Reads the SVLAN's .19.1.5 entry only to find out whether that entry exists.
			result = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_SCALAR);
			if(result == null || result instanceof SnmpNull)
			{
				// create the SVLAN entry when it does not exist yet
				oids = new String[4];
				oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.19.1.2." + sVlan;
				oids[1] = ".1.3.6.1.4.1.3646.1300.8.1.3.19.1.3." + sVlan;
				oids[2] = ".1.3.6.1.4.1.3646.1300.8.1.3.19.1.4." + sVlan;
				oids[3] = ".1.3.6.1.4.1.3646.1300.8.1.3.19.1.5." + sVlan;
				
				values = new SnmpVar[4];
				values[0] = new SnmpInt(2);
				values[1] = new SnmpInt(1);
				values[2] = new SnmpInt(2);
				values[3] = new SnmpInt(4);
				
				// With an empty label, this result only triggers a refresh; nothing waits for it,
				// so the mapping write below is sent straight after.
				cfgAction = "";
				miniDslamUtil.setValues(oids, values,SNMPUtil.SET_MULTIPLE_VALUE,"Trunk vlan add double vlan step2");
			}
			
			oids = new String[2];
			oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.20.1.3." + sVlan +"."+cVlan;
			oids[1] = ".1.3.6.1.4.1.3646.1300.8.1.3.20.1.4." + sVlan +"."+cVlan;
			
			values = new SnmpVar[2];
			// Maps the pair to the allocated id (for example, pair 100.10 to VLAN 3) and writes 4
			// to the pair's .20.1.4 entry.
			values[0] = new SnmpUnsignedInt(min);
			values[1] = new SnmpInt(4);
			
			cfgAction = "Trunk vlan add";
			miniDslamUtil.setValues(oids, values,SNMPUtil.SET_MULTIPLE_VALUE,"Trunk vlan add");
		
		}
		
	}
	else
	{
		// The reply text must parse as an integer VLAN id.
		vid = Integer.parseInt(((SnmpVar)result).toString());
		oids = new String[4];
		
		oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + vid;// get vlan bridge's port id
		oids[1] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4."+ vid;// get vlan forbidden port
		oids[2] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5."+ vid;// get vlan untagged port id
		oids[3] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20."+ vid;
		
		result = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
		if(result == null || result instanceof SnmpNull)
		{
			return;
		}
		
		SnmpVar[] vs = (SnmpVar[])result;
		
		String allP = VlanCurrentState.getPortsList(vs[0].toString());
		String untaggedP = VlanCurrentState.getPortsList(vs[2].toString());
		
		int port =   (385+portCb.getSelectedIndex());
		// The port is appended after ", "; for example, a list reading "385" becomes "385, 386"
		// for port index 1.
		allP = allP +", " + (385+portCb.getSelectedIndex());
		
		if(cvlanCb.getSelectedItem().toString().startsWith("U"))
		{
			untaggedP =untaggedP + ", "+ (385+portCb.getSelectedIndex());
		}
		
		int sTag = 1;
		if(svlanCb.getSelectedItem().toString().startsWith("U"))
		{
			sTag= 2;
		}
		
		SnmpVar[] values = new SnmpVar[4];
		values[0] = SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(allP)) ;// write in vlanid.allports
		values[1] = SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(VlanCurrentState.translate(vs[1]))) ;// write into vlanforbid.forbports
		values[2] = SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(untaggedP));// write into vlanuntag.untagged
		
		values[3] = new SnmpInt(1);
		
		wait = true;
		cfgAction = "Trunk vlan add";
		miniDslamUtil.setValues(oids,values,SNMPUtil.SET_MULTIPLE_VALUE,"Trunk vlan add");
		// The worker waits for this last result; for this label, setResult both releases it and
		// refreshes.
		if(!waitForResponce())
		{
			return;
		}
	}
}

/**
 * Only the tag can change here. It reads the VLAN's untagged list and adds or removes the row's
 * bridge; if the list already matches the choice, no set is sent and the table is only refreshed.
 */
void modifySingleVlan() throws Exception
{
	
	DefaultTableModel tableModel = (DefaultTableModel)jTable1.getModel();
    String bridgeId ="385";
    String portId =  tableModel.getValueAt(jTable1.getSelectedRow(), 0)+"";
  	if(portId.equals("Ethernet-2"))
  	{
  		bridgeId = "386";
  	}
  	String vlanid = tableModel.getValueAt(jTable1.getSelectedRow(), 1)+"";
  	
  	String[] oids = new String[1];
  	oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + vlanid;// get vlan untagged port id
	
	Object results = miniDslamUtil.queryValues(oids,SNMPUtil.QUERY_TYPE_MULTI);
	
	if(results == null || results instanceof SnmpNull)
	{
		return;
	}
	
	SnmpVar[] vars = (SnmpVar[]) results;
	
	String untaggedP = new VlanBridges(vars[0]).getBridgesString();
	String result; 
	if(svlanCb.getSelectedItem().toString().startsWith("U"))//add bridge's ,to untagged List
	{
		// if untagged contains current bridgeId no op
		if(untaggedP.indexOf(bridgeId) >= 0)
		{
			startQueryThread();
			return;
		}
		else // no contains current porst , add current ports to untagged lis
		{
			int index = untaggedP.indexOf(bridgeId);
			if(untaggedP.equals(""))
			{
				result = bridgeId;
			}
			else
			{
				result =  untaggedP +","+ bridgeId;
			}
		}
			
		SnmpVar[] values = new SnmpVar[1];
			
		values[0] = SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(result));
		cfgAction = "Trunk vlan add";
		miniDslamUtil.setValues(oids, values,SNMPUtil.SET_MULTIPLE_VALUE,"Trunk vlan add");
	}
	else// delete current bridgeId from the untaged port list
	{
		if(untaggedP.indexOf(bridgeId) <= -1)
		{
			startQueryThread();
			return;
		}
		
		// Same three-digit removal as deleteSingleVlan; for example, removing 386 from
		// "385,386,387" finds index 4 and gives "385" + ",387" = "385,387".
		int index = untaggedP.indexOf(bridgeId);
		if(untaggedP.equals(bridgeId))
		{
			result = "";
		}
		else if(index ==0)
		{
			result = untaggedP.substring(4,untaggedP.length());
		}
		else
		{
			result = untaggedP.substring(0,index-1)+untaggedP.substring(index+3,untaggedP.length());
		}
		SnmpVar[] values = new SnmpVar[1];
		
		values[0] = SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(result));
		cfgAction = "Trunk vlan add";
		miniDslamUtil.setValues(oids, values,SNMPUtil.SET_MULTIPLE_VALUE,"Trunk vlan add");
	}
}

/**
 * Changes the row's tags in two parts. The SVLAN tag is set per bridge: the bridge's .7.1.4 entry
 * is set to 2, its .16.1.3 entry to the tag (1 for Tagged, 2 for UnTagged, matching how
 * getDataInDoubleMode reads it back), and then .7.1.4 to 1, each awaited before the next. The
 * CVLAN tag then adds the bridge to, or removes it from, the mapped VLAN's untagged list.
 */
void modifyDoubleVlan() throws Exception
{
	DefaultTableModel tableModel = (DefaultTableModel)jTable1.getModel();
    String bridgeId ="385";
    String portId =  tableModel.getValueAt(jTable1.getSelectedRow(), 0)+"";
  	if(portId.equals("Ethernet-2"))
  	{
  		bridgeId = "386";
  	}
  	String cvlan = tableModel.getValueAt(jTable1.getSelectedRow(), 1) +"";
  	String svlan = tableModel.getValueAt(jTable1.getSelectedRow(), 2) +"";
  	int sTag = 1;
	if(svlanCb.getSelectedItem().toString().startsWith("U"))
	{
		sTag= 2;
	}
	
	wait = true;
  	cfgAction = "disable bridge";
  	miniDslamUtil.setValues(".1.3.6.1.4.1.3646.1300.8.1.3.7.1.4." + bridgeId, new SnmpInt(2), "disable bridge");
  	// If any step fails or times out, the remaining steps are skipped and this method starts no
  	// refresh.
  	if(!waitForResponce())
	{
		return;
	}
  	
  	wait = true;
  	cfgAction = "svlan tag setting";
  	miniDslamUtil.setValues(".1.3.6.1.4.1.3646.1300.8.1.3.16.1.3." + bridgeId, new SnmpInt(sTag), "svlan tag setting");
  	if(!waitForResponce())
	{
		return;
	}
  	
  	wait = true;
  	cfgAction = "enable bridge";
  	miniDslamUtil.setValues(".1.3.6.1.4.1.3646.1300.8.1.3.7.1.4." + bridgeId, new SnmpInt(1), "enable bridge");
  	if(!waitForResponce())
	{
		return;
	}
  	
  	String oid = ".1.3.6.1.4.1.3646.1300.8.1.3.20.1.3." + svlan +"." +cvlan;
  	
  	// Looks up the VLAN id for the pair; the reply is treated as an SnmpVar[], and the text of its
  	// first value is used as the id.
  	Object	result =  miniDslamUtil.queryValues(oid,SNMPUtil.QUERY_TYPE_MULTI);
  	if(result == null || result instanceof SnmpNull)
	{
  		if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
  		{
  			SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",
  				"Time out. Maybe device is unreachable or SNMP community is read only.",
  				JOptionPane.ERROR_MESSAGE);
  		}
  		else
		{
			SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",
				miniDslamUtil.getLastErrorString(),
				JOptionPane.ERROR_MESSAGE);
		}
		refreshBtn.setEnabled(true);
		setNormalCursor();
  		return ;
	}
  	
  	String vid = (((SnmpVar[])result)[0]).toString();
  	
  	String[] oids = new String[1];
  	oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + vid;
  	
  	result =  miniDslamUtil.queryValues(oids,SNMPUtil.QUERY_TYPE_MULTI);
  	if(result == null || result instanceof SnmpNull)
	{
		return;
	}
  	
  	String untaggedPorts = new VlanBridges(((SnmpVar[])result)[0]).getBridgesString();
  	if(cvlanCb.getSelectedItem().toString().startsWith("U"))
  	{
  		// Untagged is chosen: the bridge is appended with a comma unless already present; if it is
  		// present, no write is needed, only a refresh.
  		if(untaggedPorts.indexOf(bridgeId) < 0)
  		{
  			int index = untaggedPorts.indexOf(bridgeId);
  					if(untaggedPorts.equals(""))
  					{
  						untaggedPorts = bridgeId;
  					}
  					else
  					{
  						untaggedPorts = untaggedPorts+ ","+bridgeId;
  					}
  					SnmpVar[] values = new SnmpVar[1];
  					values[0] = SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(untaggedPorts));
  					// No cfgAction is set before these final writes, so setResult handles their
  					// results under "enable bridge", the label left from the last awaited step.
  					miniDslamUtil.setValues(oids, values,SNMPUtil.SET_MULTIPLE_VALUE,"Trunk vlan add");
  		}
  		else
  		{
  			startQueryThread();
  		}
  	}
  	else //if untag contains current bridge remove current bridge form untagged port
  	{	
  		if(untaggedPorts.indexOf(bridgeId) > -1)
  		{
  			int index = untaggedPorts.indexOf(bridgeId);
  			if(untaggedPorts.equals(bridgeId))
  			{
  				untaggedPorts = "";
  			}
  			else if(index ==0)
  			{
  				untaggedPorts = untaggedPorts.substring(4,untaggedPorts.length());
  			}
  			else
  			{
  				untaggedPorts = untaggedPorts.substring(0,index-1)+untaggedPorts.substring(index+3,untaggedPorts.length());
  			}
  			SnmpVar[] values = new SnmpVar[1];
			
  			values[0] = SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(untaggedPorts));
  			miniDslamUtil.setValues(oids, values,SNMPUtil.SET_MULTIPLE_VALUE,"Trunk vlan add");
  		}
  		else
  		{
  			startQueryThread();
  		}
  	}
  	
}

  }
