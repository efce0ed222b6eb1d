package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.MacAddressField;
import com.evderel.ems.ipdslam.client.ama.amacascading.chassis.AMA1021SDChassis;
import com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.CommitDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.SnmpAskeyBits;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAIndexEntry;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVC;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVCRefresh;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionListener;

public final class PvcMgmt extends JPanel implements CustomInterface, ListSelectionListener, ParameterChangeListener, PropertyChangeListener, ConfigResultListener
{	
	
	private boolean isCreateMacProfile=false;
	private boolean wait=true;
	
	public String vlantype="";
	public int    vlanstart=1;
	
	public int    vlanend=48;
	
	public Vector vlanbridgeV=new Vector();
	
	public Vector vlaneoaV=new Vector();
	
	public static int CONFIG_cvlan=1;
	public static int CONFIG_svlan=1;
	public static int CONFIG_priority=1;
	public static int CONFIG_maclimit=1;
	public static String CONFIG_vlantag="False";
	
	public static String CONFIG_ipoaip = "";
	public static String CONFIG_ipoamac = "";
	
	public static String CONFIG_eoatype = "";
	
	public static String ipaddress = "0.0.0.0";
	Vector eoaconfigVec = new Vector();
	Vector bridgeconfigVec = new Vector();
	
	private static String pppoaMAC = "";
	private Applet applet = null;
	private UserStorageAPI userStorageAPI = null;
    private CommitDialog commitDialog = null;
    private Vector pvcsNeed2Add = new Vector();
    private CCAMAIndexEntry amaIndexEntry = null;
	private int encapsType=-1;
    private int configAction=0;
	private int neType=4;
	
	JButton addBtn = new JButton();
	JButton refreshBtn = new JButton();
	JButton delBtn = new JButton();
	JButton commitBtn = new JButton();

	JPanel addPanel = new JPanel();
	JComboBox batchPanelFromCmb = new JComboBox();
	JComboBox batchPanelToCmb = new JComboBox();
	
	JTextField batchPanelVpiFld = new JTextField();
	JComboBox batchPanelVpiCmb = new JComboBox();
	JTextField batchPanelVciFld = new JTextField();
	JComboBox batchPanelVciCmb = new JComboBox();
	
	JComboBox batchPanelPvcCmb = new JComboBox();
	JComboBox eoaMUXCB = new JComboBox();
	private ParameterObject po = null;
	private VpiVciTableModel tableModel = null;
	private SNMPUtil snmpUtil = null;
	private SNMPUtil snmpUtil1 = null;
	private JDialog configDlg = null;
    private Hashtable portRefreshList = new Hashtable();
    private Hashtable portMapCfgOidsList = new Hashtable();
    private Vector configPorts = new Vector();
    private int currentConfIndex;
    private int timeoutcount=0;
    private int failcount=0;
    private String currentManagedObject;
    JComboBox batMuxCB=new JComboBox();
    NumberJSpinner batPrioritySP = new NumberJSpinner(0,0,7,1,"");
    NumberJSpinner batCVLANSP = new NumberJSpinner(1,1,4095,1,"");
    NumberJSpinner batSVLANSP = new NumberJSpinner(1,1,4095,1,"");
    JComboBox batVLANTagCB = new JComboBox();
    JRadioButton batEOARB = new JRadioButton();
    JRadioButton batIPOARB = new JRadioButton();
    NumberJSpinner batEOAMACLSP = new NumberJSpinner(0,0,16,1,"");
    CustomIPAddressField batIPOAIPText = new CustomIPAddressField();
    MacAddressField batIPOAMACText = new MacAddressField();
    JButton pppoaMACBtn = new JButton();

    
	/**
	 * Both arrays are read at the same index, so rowNums must be at least as long as signalPorts.
	 */
	private Hashtable mappintPortToRow(int[] signalPorts,int[] rowNums)  
	{
		Hashtable hash = new Hashtable();
		for(int i=0;i<signalPorts.length;i++)
		{
			if(signalPorts[i]>0)
			{
				Integer port=new Integer(signalPorts[i]);
				// Ports are grouped in order of first appearance; each port maps to the row
				// numbers found at matching positions of rowNums, so ports {3,3,5} with rows
				// {0,1,2} give 3 to [0,1] and 5 to [2]. Non-positive ports are skipped.
				Vector vec=(Vector)hash.get(port);
				if(vec==null)
				{
					vec=new Vector();
					hash.put(port,vec);
				}
				vec.add(new Integer(rowNums[i]));
			}
		}
		return hash;
	}

	public boolean commit()
    {
    	setBusyCursor();
    	commitDialog = new CommitDialog(this, applet);
		commitDialog.setParameterObject(po);
		boolean commit=commitDialog.commit();
    	setNormalCursor();
		return commit;
    }
    
    public void Consume(KeyEvent e) {
		char c = e.getKeyChar();
		if (c == KeyEvent.VK_BACK_SPACE)
			return;
		if ((c > '9') || (c < '0')) {
			e.consume();
		}
	}
    
    public void FocusLost(JTextField fld,int min,int max)
    {
		JTextField temp = fld;
		
    	int  currentMin=min;
    	int  currentMax=max;
		long current = currentMin;
		try {
			current = Long.parseLong(temp.getText());
			
			if (current < currentMin) {
				current = currentMin;
			}
			if (current > currentMax) {
				current = currentMax;
			}
		} catch (NumberFormatException ex) {
			current = currentMin;
		}
		temp.setText("" + current);
    	
    }
    public void propertyChange(PropertyChangeEvent e)
    {
		Boolean tmpboolean = (Boolean)e.getNewValue();
		if (tmpboolean.booleanValue()) {
			if (this.getCursor().getType() == Cursor.DEFAULT_CURSOR) {
				customInit(null);
			}
		} else {
			addBtn.setEnabled(false);
			delBtn.setEnabled(false);
			commitBtn.setEnabled(false);
			pppoaMACBtn.setEnabled(false);
		}
	}

	void batchPanelReturnBtn_actionPerformed(ActionEvent e) {
		configDlg.dispose();
		configDlg = new JDialog(UIUtil.getFrame(this));
		configDlg.setModal(true);
		configDlg.getContentPane().removeAll();
		configDlg.getContentPane().add(addPanel, BorderLayout.CENTER);
		configDlg.setTitle("Add VPI/VCI");
		configDlg.pack();
		UIUtil.centerWindow(configDlg);
		configDlg.setSize(580, 560);
		configDlg.setResizable(false);
		configDlg.setVisible(true);
	}

	void commitBtn_actionPerformed(ActionEvent e)
    {
    	commit();
    }
	        
	public int getMinMACID()
	{
		int rst=1;
		
	   	String[] querys =
    	{ 
    		  ".1.3.6.1.4.1.3646.1300.8.1.26.5.1.2"
    	 };
		
    	 // Each row of the result holds the varbinds of one walk step; only the last
    	 // sub-identifier of each OID is read as the profile id.
    	 SnmpVarBind[][] vbs = (SnmpVarBind[][])snmpUtil.queryValues(querys,6);
    	 
    	 // stop at the first gap in the MAC profile ids
    	 check:
    	if(vbs!=null)
    	{
    		for(int i=0;i<vbs.length;i++)
    		{
    			for(int j=0;j<vbs[i].length;j++)
    			{
    				SnmpVarBind   vb=vbs[i][j];
    				int[]         oid=vb.getObjectID().toIntArray();
    				String  sss=""+oid[oid.length-1];
    				
    				// Profile ids must run 1,2,3,... in walk order; the first id that breaks the
    				// run is returned. For ids 1,2,4 the result is 3, and with no rows it is 1.
    				if(Integer.parseInt(sss)!=rst)
    					break check;
    				
    				rst++;
    			}
    		}
    	}
		
		return rst;
	}

	public int setIPOAMAC(String ssss)
	{
		// The id is picked before the create request, so it is the lowest free profile id at the
		// time of the query, not at the time the set lands.
		int    id=getMinMACID();
		
		try
		{
			 String[] oids ={ ".1.3.6.1.4.1.3646.1300.8.1.26.5.1.2."+id, ".1.3.6.1.4.1.3646.1300.8.1.26.5.1.3."+id};	
			 SnmpVar[] vs={new SnmpAskeyBits(ssss),new SnmpInt(4)};
			 
		    // The flag and the wait reset must be set before the request so that the response
		    // handler can clear wait; otherwise waitForResponce runs until its time limit.
		    isCreateMacProfile=true;
			wait=true;
			snmpUtil1.setValues(oids, vs,2, "create mac profile");		
			 
			waitForResponce();
			
			isCreateMacProfile=false;
			
			 // A read-back of the new row decides success: a null or SnmpNull result turns the id
			 // into 0, which callers treat as failure.
			 Object rst=snmpUtil1.queryValues(".1.3.6.1.4.1.3646.1300.8.1.26.5.1.2."+id);
			 
			 if(rst==null||rst instanceof SnmpNull)
				 id=0;
		}
		catch(Exception e)
		{
		}
		
		return id;
	}
	
	/**
	 * Polls every 250 ms until wait is cleared elsewhere; returns false once the elapsed time
	 * passes SNMPUtil.CONFIGTASK_TIME_OUT. The calling thread is blocked for the whole wait.
	 */
	boolean waitForResponce() throws InterruptedException
	{
		boolean flag=true;
		
	   int  total=0;
		
		for(;;)
		{
			Thread.sleep(250);
			
			if(!wait)
			   break;
			else if(total>SNMPUtil.CONFIGTASK_TIME_OUT)
			{
				flag=false;
				break;
			}
			total+=250;
		}
		
		return flag;
	}

	       
	void batchPanelOkBtn_actionPerformed(ActionEvent e) {
		configAction = 1;	
		try {
			if (verifyBatchPanelInput()) {
			
			int cvlan=0;
		    int svlan=0;
		    int priority=0;
		    int vlantag=0;
		    int mocoMax=0;
		    int  macprofileid=0;
		    String  otherinfoStr="";
		    String ipoaip="";
		    String ipoamac="";
			      
		   // IPOA needs a MAC profile to be created first
		   if(batIPOARB.isSelected())
		   {
		 	   macprofileid=setIPOAMAC(batIPOAMACText.getText());
			   if(macprofileid==0)
			   {
				   JOptionPane.showMessageDialog(this,"Add MAC failed.","Failed",JOptionPane.ERROR_MESSAGE);
			       return;
			   }
		   }
		   priority=Integer.parseInt(""+batPrioritySP.getValue());
		   cvlan=Integer.parseInt(""+batCVLANSP.getValue());
		   svlan=Integer.parseInt(""+batSVLANSP.getValue());
		   vlantag=batVLANTagCB.getSelectedIndex();
		   int  mocono=batMuxCB.getSelectedIndex();
		   mocoMax=Integer.parseInt(""+batEOAMACLSP.getValue());
		   ipoaip =batIPOAIPText.getText();
		   ipaddress=ipoaip;
		   ipoamac=batIPOAMACText.getText();
            
            otherinfoStr="PPPOA";
            
            if(batEOARB.isSelected())
             otherinfoStr="EOA";
            else if(batIPOARB.isSelected())
            	 otherinfoStr="IPOA";
            CONFIG_cvlan = cvlan;
            CONFIG_svlan = svlan;
             // Tag combo index 1 means untagged; every other index is stored as "True".
             CONFIG_vlantag = "True";
            if(vlantag == 1){
            	CONFIG_vlantag = "False";
            }
            CONFIG_priority = priority;
            CONFIG_maclimit = mocoMax;
            CONFIG_ipoaip = ipoaip;
            CONFIG_ipoamac = ipoamac;
            CONFIG_eoatype = otherinfoStr;
            
			configDlg.setVisible(false);
			// beginConfig runs before the port loop, so the dialog is already hidden when the
			// table and port lists start to fill.
			beginConfig();
	    	   
	    	   encapsType=((EncapsType)eoaMUXCB.getSelectedItem()).getEncapsType();
            configAction = 1; 
            // Combo indexes are zero-based while ports start at 1; a reversed range is swapped, so
            // picking 5 to 2 configures ports 2 through 5.
            int startPort = batchPanelFromCmb.getSelectedIndex() + 1;
            int endPort = batchPanelToCmb.getSelectedIndex() + 1;
            if (startPort > endPort)
            {
              int temp = startPort;
              startPort = endPort;
              endPort = temp;
            }
            int vpi = Integer.parseInt(batchPanelVpiFld.getText());
            int vci = Integer.parseInt(batchPanelVciFld.getText());
            int vpi2vci = batchPanelVpiCmb.getSelectedIndex();
            int vci2VPI = batchPanelVciCmb.getSelectedIndex();
            int pvcs = ((Integer)batchPanelPvcCmb.getSelectedItem()).intValue();
            
            //if IPOA only 1 pvc allowed.
            if(otherinfoStr.equals("IPOA")) 
             pvcs=1;
            
            Vector  vlanbridgeV = new Vector();
            Vector  vlaneoaV = new Vector();
            int     isnil = 1;
            int     firststartport = startPort;
            
			for (; startPort <= endPort; startPort++) {
					processConfPort(startPort, vpi, vci, vpi2vci, vci2VPI,pvcs,otherinfoStr,cvlan,svlan,priority,vlantag,mocoMax,ipoaip,ipoamac,macprofileid);
					// processConfPort replaces bridgeconfigVec and eoaconfigVec on each call, so
					// each entry added here is the vector for that one port.
					vlanbridgeV.add(bridgeconfigVec);
					vlaneoaV.add(eoaconfigVec);
			}
			currentConfIndex = 0;
			appendResultLine("Begin Configuration : ");
			// The VLAN range and index vectors are kept only when the first port is started;
			// setvlanTh reads them later.
			if (!configNextPort()) {
				appendExceptionResult();
				endConfig();
			} else{
				
	             this.vlantype = otherinfoStr;
	             this.vlanstart =firststartport;
	             this.vlanend   =endPort;
	             this.vlanbridgeV = vlanbridgeV;
	             this.vlaneoaV = vlaneoaV;
	             
			}
			}
			
			configDlg.dispose();

		} catch (Exception ex) {
			appendExceptionResultDetails(ex);
			appendExceptionResult();
			endConfig();
		}
	            
	  // Runs even after a failed or cancelled batch: every stored refresh record for this NE and
	  // the current chassis page port is flagged to refresh.
	  try{
	            	Properties env = new Properties();
	            	env.setProperty("amaNEName",(String)getParameter("ManagedObjectName"));
		            env.setProperty("neType",String.valueOf(neType));
		            env.setProperty("amaCascadPort",""+AMA1021SDChassis.currentPagePort);
		            
		            Enumeration e1=userStorageAPI.getObjects("CCAMAPVCRefresh",env).elements();
	        		while(e1.hasMoreElements())
	        		{
	        			CCAMAPVCRefresh     ccamapvc=(CCAMAPVCRefresh)(e1.nextElement());
	        			ccamapvc.setNeedRefresh(1);
	        			userStorageAPI.updateObject(ccamapvc,ccamapvc.getKey());
	        		}
	  }catch(Exception  esec)
	  {esec.printStackTrace();}     

		
		
	}
	
	public void setvlanTh() {
		
		try {
			
	          
			   int startPort = this.vlanstart;
			   int endPort = this.vlanend;
			   String epiEOAType = this.vlantype;
			   Vector vlanbridgeV = this.vlanbridgeV;
			   Vector vlaneoaV = this.vlaneoaV;
               // One profile per port in the saved range, for example ports 2 to 5 give 4. The
               // sleep, 1300 ms per port plus 5000 ms, gives the batch time to finish before the
               // VLAN settings are written.
               int ProfileInt = endPort - startPort+1;
	           Thread th = new Thread();
	           th.sleep((ProfileInt)*1300+5000);
		           
			    Vector snmpvB = new Vector();
			    for(int i=0;i<vlanbridgeV.size();i++){
			    	Vector vB = (Vector)vlanbridgeV.get(i);
			    	for(int j=0;j<vB.size();j++){
			    		snmpvB.add(vB.get(j));
			    	}
			    }
			    setVlanTagInSingle(snmpvB);
			    // vlanbridgeV and vlaneoaV must hold one entry per port from vlanstart to vlanend,
			    // in port order, as built by batchPanelOkBtn_actionPerformed.
			    for(int i=0;i<ProfileInt;i++){
			    	bridgeconfigVec = (Vector)vlanbridgeV.get(i);
			        eoaconfigVec    = (Vector)vlaneoaV.get(i);
			    	setMACLimitandPriorityForBatch(epiEOAType,startPort+i,startPort+i);
			    	th.sleep(1200);
			    }
			    // The VLAN tag is written both before and after the per-port MAC limit and
			    // priority pass.
			    setVlanTagInSingle(snmpvB);

		} catch (Exception ex) {
			
		}
	}
	
	private void endConfig()
	{
		refreshBtn.setEnabled(true);
		delBtn.setEnabled(true);
		addBtn.setEnabled(true);
		commitBtn.setEnabled(true);
		pppoaMACBtn.setEnabled(true);
		portMapCfgOidsList.clear();
		portRefreshList.clear();
		configPorts.clear();
		this.timeoutcount=0;
    	this.failcount=0;
		
		// The table model's pending add and delete lists are cleared here, so endConfig must only
		// run after the batch is done or has failed.
		tableModel.portMapAal5IndexAddList.clear();
		tableModel.aal5IndexMapRowsDataAddList.clear();
		tableModel.rowIndexsNeedDelList.clear();
		currentConfIndex = 0;
		pvcsNeed2Add.clear();
		setNormalCursor();
	}

    private boolean getAdminStatus(int linePortIndex)
	{
		boolean adminStatus=false;
		String  oidstr=".1.3.6.1.2.1.2.2.1.7."+AMAIndexUtil.getDslIfIndexByLinePortIndex(linePortIndex,neType);
		
		Object rst=snmpUtil.queryValues(oidstr,1);
		
		// A null response counts as admin down; any response other than SnmpInt 1 is also treated
		// as down.
		if(rst==null)
			adminStatus=false;
		else if(((SnmpInt)rst).intValue()==1) 
			adminStatus=true;
		else
			adminStatus=false;
		
		return adminStatus;
	}
	
	private boolean isAtmLayerExist(int linePortIndex)
	{
		boolean exist=false;
		
		String  oidstr;
		oidstr=".1.3.6.1.2.1.2.2.1.7."+AMAIndexUtil.getAtmIfIndexByLinePortIndex(linePortIndex,neType);
		Object rst=snmpUtil.queryValues(oidstr,1);

		// Only the presence of a response is checked. The AdminStatus value on the ATM ifIndex is
		// ignored.
		if(rst!=null)
			exist=true;
		
		return exist;
	}
	
	private int createVLAN(String trunkStatus,String svlan)
	{
		try{
		String[]  oids={".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3"};
		Object  ret=snmpUtil1.queryValues(oids,6);
		
		
		// A failed or empty walk returns 0 with nothing created, so callers must treat 0 as
		// failure.
		if(ret==null||ret instanceof SnmpNull)
			return 0;
		
		SnmpVarBind[][]   svb=(SnmpVarBind[][])ret;
		
		int  indx=0;
		boolean flag=true;
		
		// find the first free vlan index
		for(int i=0;i<svb.length;i++)
		{
			for(int j=0;j<svb[i].length;j++)
			{
			    if(flag==true)
			    {
				  int[] ins=svb[i][j].getObjectID().toIntArray();
				  String  id=""+ins[ins.length-1];
				// Once an index breaks the 1,2,3,... run, flag stays false and indx stops at the
				// last matching count. For ids 1,2,4, indx ends at 2, and the new VLAN gets index
				// 3.
				flag=Integer.parseInt(id)==(indx+1);
				indx++;
			    }
			}
		}
		
		// When every existing index is contiguous, the next free index is one past the end.
		if(flag==true)
			indx++;
		
		
		String[] soid={".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2."+indx,
				              ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3."+indx,
				              ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4."+indx,
				              ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5."+indx,
				              ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20."+indx					
		};
		
		SnmpVar[] svar={new SnmpString("vlan-"+indx),
				                   SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(trunkStatus)),
				                   SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate("")),
				                   SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(svlan)),
				                   new SnmpInt(4)
		};
		snmpUtil1.setValues(soid, svar,2,"Trunk vlan config");	
		
		return indx;
		}
		catch(Exception e)
		{
			return 0;
		}
		
	}
	
	private void processConfPort(int clickedPort, int vpi, int vci, int vpi2vci,
			int vci2vpi,int listproV, String epiEOAType,int cvlan,int svlan,int priority,int vlantag,int mocoMax,String ipoaip,String ipoamac,int macprofileid)
	{
		int[][] pvcs = createPvcArray(clickedPort, vpi, vci, vpi2vci, vci2vpi,listproV);
		
		//Vlan Tag: index 0 of the tag combo means tagged
		int           tagStatus=0;
		
		if (vlantag == 0){
			tagStatus = 1;
		}
		
		Vector aal5If = new Vector();
		eoaconfigVec =new Vector();
		bridgeconfigVec = new Vector();
		
	    int  linePortIndex=clickedPort;
		boolean       adminUp=tableModel.isPortAdminUp(clickedPort);
		
		Integer atmLayer=null;
		
		// createPvcArray must return at least 8 rows of {vpi, vci}; a row whose vci is 0 is an
		// empty slot and uses no indexes.
		for (int k = 0; k < 8; k++)
		{		    			
			if(pvcs[k][1]!=0)
		    {
				// Each getAndOccupy call reserves an index in amaIndexEntry right away, so indexes
				// taken here stay taken even if the SNMP config fails later, until the entry is
				// rebuilt.
				Integer  aal5IfIndex=new Integer(amaIndexEntry.getAndOccupyMinEmptyAal5IfIndex());
				aal5If.add(aal5IfIndex);
				
				CCAMAPVC ccamapvc=new CCAMAPVC();
		    	
				ccamapvc.setType(epiEOAType);
				ccamapvc.setEoamaclimit(mocoMax);
				ccamapvc.setCvlan(cvlan);
				ccamapvc.setSvlan(svlan);
				ccamapvc.setPriority(priority);
				ccamapvc.setTag(tagStatus);
				ccamapvc.setIpoaIP(ipoaip);
				ccamapvc.setIpoaMAC(macprofileid+"");
				
				ccamapvc.setNeName(currentManagedObject);
		    	ccamapvc.setNeType(neType);
		        ccamapvc.setStatus(adminUp?1:2);	

		    	ccamapvc.setEncapType(encapsType);
		        ccamapvc.setVpi(pvcs[k][0]);
		    	ccamapvc.setVci(pvcs[k][1]);
		    	
		    	ccamapvc.setPortIndex(linePortIndex);
		    	
		    	ccamapvc.setAal5IfIndex(aal5IfIndex);
		    	ccamapvc.setEoaIfIndex(amaIndexEntry.getAndOccupyMinEmptyEoaIfIndex(epiEOAType));
		    	ccamapvc.setPpprIfIndex(amaIndexEntry.getAndOccupyMinEmptyPpprIfIndex(epiEOAType));
		    	ccamapvc.setBridgeIndex(amaIndexEntry.getAndOccupyMinEmptyBridgeIndex());
		    	// pvcsNeed2Add is cleared only in endConfig, so for a multi-port batch it still
		    	// holds the PVCs of earlier ports when later ports are processed.
		    	pvcsNeed2Add.add(ccamapvc);
		    	if(epiEOAType.equals("EOA"))
		    	ccamapvc.setOther("MUX:"+encapsType+",maclimit"+mocoMax);
		    	else if(epiEOAType.equals("IPOA"))
		    	ccamapvc.setOther("ip:"+ipoaip+",mac:"+ipoamac);
		    	else
		    	ccamapvc.setOther("mac:"+pppoaMAC);
		    	
		    	eoaconfigVec.add(ccamapvc.getEoaIfIndex()+"");
		    	bridgeconfigVec.add(ccamapvc.getBridgeIndex()+"");
		    	
		    	System.out.println("__________________"+"aal5:"+ccamapvc.getAal5IfIndex()+"eoa:"+ccamapvc.getEoaIfIndex()+"bridge:"+ccamapvc.getBridgeIndex()+"pppr:"+ccamapvc.getPpprIfIndex());
		    	
		    	tableModel.aal5IndexMapRowsDataAddList.put(aal5IfIndex,ccamapvc);
	    	}		    
		 }
		
		portRefreshList.put(new Integer(clickedPort),aal5If);
		
		int pvcCount = tableModel.getRowCountByPortIndex(clickedPort);	
		boolean atmLayerFlag=false;
		
		// The ATM layer is created only for a port with no PVC rows in the table and no ATM
		// interface on the device.
		if(pvcCount==0)
			if(!isAtmLayerExist(linePortIndex))
		       atmLayerFlag=true;
		
		Vector  allVecs=PVCConfAttrGenerator.getAddGroupAttributes(neType,atmLayerFlag?1:0,clickedPort,encapsType,adminUp,pvcsNeed2Add);
		portMapCfgOidsList.put(new Integer(clickedPort),allVecs);
		configPorts.add(new Integer(clickedPort));
	}    	
	
	private boolean verifyBatchPanelInput()
	{
		return verifyPVCInput(batchPanelVpiFld.getText(),batchPanelVciFld.getText());
	}
	
	void batchPanelCancelBtn_actionPerformed(ActionEvent e){
		configDlg.dispose();
	}

}
