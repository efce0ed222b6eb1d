package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.amacascading.chassis.AMA1021SDChassis;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Port;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Status;
import com.evderel.ems.ipdslam.client.common.checktree.ConfigResultPanel;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAIndexEntry;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVC;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVCRefresh;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionListener;

/**
 * Panel that lists, adds and deletes PVCs for the current cascaded port and reports each SNMP
 * configuration result back into the result panel.
 */
public final class PvcMgmt extends JPanel implements CustomInterface, 
ListSelectionListener, ParameterChangeListener, PropertyChangeListener, ConfigResultListener{
	
	private boolean isCreateMacProfile = false;
	private boolean isConfigPvc = false;
	private boolean wait= true;
	
	public Vector vlanbridgeV = new Vector();
	public Vector vlaneoaV = new Vector();
	Vector eoaconfigVec = new Vector();  // eoa if-index only
	Vector bridgeconfigVec = new Vector();//bridge index only
	
	private com.adventnet.nms.store.UserStorageAPI userStorageAPI = null;
	private CCAMAIndexEntry amaIndexEntry = null;

    /**
     * Selects the branch taken in setResult when a configuration reply arrives.
     */
    private int configAction = 0;			// no config=0 ,  add=1, delete=2 ,pppoa mac= 3

    private int neType = 4;
    
    JButton addBtn = new JButton();
    JButton refreshBtn = new JButton();
    JButton delBtn = new JButton();
    JButton commitBtn = new JButton();
    
    JTextField vpiText = new JTextField();
    JTextField vciText = new JTextField();
    JButton confPanelOkBtn = new JButton();
    JButton confPanelCancelBtn = new JButton();
    JButton confPanelBatchBtn = new JButton();
    
    JTextField batchPanelVpiFld = new JTextField();
    JTextField batchPanelVciFld = new JTextField();
    JButton batchPanelOkBtn = new JButton();
    JButton batchPanelCancelBtn = new JButton();
    JButton batchPanelReturnBtn = new JButton();

    private VpiVciTableModel tableModel = null;

    private SNMPUtil snmpUtil1 = null;
    
    private Hashtable portRefreshList = new Hashtable();
    private Hashtable portMapCfgOidsList = new Hashtable();
    private Vector configPorts = new Vector();
    private int currentConfIndex;
    private int timeoutcount = 0;
    private int failcount = 0;
    
    private String currentManagedObject;

    private ConfigResultPanel resultPanel;
    NumberJSpinner batCVLANSP = new NumberJSpinner(1, 1, 4095, 1, "");
    NumberJSpinner batSVLANSP = new NumberJSpinner(1, 1, 4095, 1, "");
    JButton pppoaMACBtn = new JButton();
    
    /**
     * Called once per configured port. Each success, failure or timeout is logged, then the next
     * port in configPorts is started until the last index is reached.
     */
    public void setResult(ConfigResultEvent event) {
        try {
        	Vector result = SNMPUtil.getConfigResult(event);
			// PPPOA MAC changes only show a dialog on failure or timeout. They never enter the
			// per-port add/delete bookkeeping below.
			if (this.configAction ==3){
				if (!SNMPUtil.isConfigSuccess(result)){
		        	SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result-Modify PPPOA MAC failed","May be you create a PPPOA PVC, if you want to modify PPPOA MAC, please delete PPPOA PVC!", JOptionPane.ERROR_MESSAGE);
		        						
				}
				
				if (SNMPUtil.isTimeOut(result)){
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
				}
			}
            if (isCreateMacProfile) {
                wait = false;
            }
            if (isConfigPvc){
            	wait = false;
            }
            // currentConfIndex is the position in configPorts of the port whose reply this is, not
            // the port number itself.
            Integer configfinishport = new Integer(this.currentConfIndex);
            Integer finishport = (Integer) configPorts.elementAt(configfinishport);
            
            if (configAction == 1) {
				
				
                if (SNMPUtil.isConfigSuccess(result)) {
                    appendResultLine(" Success");
                    // On success the port's pending entries move from refreshList to the add list,
                    // so the later table refresh knows which AAL5 indexes were created.
                    tableModel.portMapAal5IndexAddList.put(finishport, tableModel.refreshList.get(finishport));
                    tableModel.refreshList.remove(finishport);
                } else if (SNMPUtil.isTimeOut(result)) {
                    appendResultLine(" Time Out");
                    timeoutcount++;
                    // The first timeout aborts the whole run. resetTimeout clears every pending
                    // port, so any remaining ports are never configured.
                    if (timeoutcount == 1) {
                        appendTimeOutResult();
                        resetTimeout();
                        return;
                    }
                } else {
                    failcount++;
                    appendResultLine(" Fail");
                    appendResultDetails("Creating port " + finishport + " PVCs: Fail\n");
                    appendResultDetails(SNMPUtil.getDetailMessage(result));
                    appendResultDetails("\n");
                }
                // Last port reached. With more than one port, the bridges for this final port are
                // created here, because the per-port createBridge call below is never reached for
                // it.
                if (currentConfIndex == configPorts.size() - 1) {
                    appendResultLine("Configuration Finish. ");
                    int totalConfiguredPort = configPorts.size();

                    if (totalConfiguredPort > 1) {
                        // For example, with 3 ports this creates bridges for list position 2, the
                        // one just finished.
                        createBridge(totalConfiguredPort - 1);
                        new VLANThread().run();
                    }
                    refreshAfterConfig();
                    return;
                }
                currentConfIndex++;
                if (!configNextPort()) {
                    appendResultLine("Configuration Finish. ");
                    refreshAfterConfig();
                }
				// currentConfIndex was already advanced, so minus one selects the port that just
				// finished. With 3 ports, after position 0 finishes, currentConfIndex is 1 and
				// bridges for position 0 are created.
				createBridge(currentConfIndex-1);
				return;
				
                
            } else if (configAction == 2) {
                if (SNMPUtil.isConfigSuccess(result)) {
                    appendResultLine(" Success");
                    // On a delete success, the port's row indexes are queued for removal from the
                    // table before its refresh entry is dropped.
                    tableModel.rowIndexsNeedDelList.addAll((Vector) tableModel.refreshList.get(finishport));
                    tableModel.refreshList.remove(finishport);
                } else if (SNMPUtil.isTimeOut(result)) {
                    appendResultLine(" Time Out");
                    timeoutcount++;
                    if (timeoutcount == 1) {
                        appendTimeOutResult();
                        resetTimeout();
                        return;
                    }
                }  else {
                    failcount++;
                    appendResultLine(" Fail, may be it used in VLAN or ACL table, please check it.");
                    appendResultDetails("Deleting port " + finishport + " PVCs: Fail\r\n");
                    appendResultDetails(SNMPUtil.getDetailMessage(result));
                    appendResultDetails("\n");
                    
                }
                if (currentConfIndex == configPorts.size() - 1) {
                    appendResultLine("Configuration Finish. ");
                    refreshAfterConfig();
                    return;
                }
                currentConfIndex++;
                if (!configNextPort()) {
                    appendResultLine("Configuration Finish. ");
                    refreshAfterConfig();
                    return;
                }
            }
        } catch (Exception e) {
            appendExceptionResultDetails(e);
            appendExceptionResult();
            appendResultLine("Configuration Finish. ");
            endConfig();
        }
    }
    
    /**
     * Sends one SNMP set per bridge index stored at position finishport. vlanbridgeV and vlaneoaV
     * are parallel: bridge entry i is bound to EOA if-index entry i.
     */
    public void createBridge(int finishport) {
        System.out.println("_______create Bridge:" + finishport);
        try {
            // The spinners limit both VLAN ids to 1..4095.
            int cvlanid = Integer.parseInt(batCVLANSP.getValue()+""); 
            int svlanid = Integer.parseInt(batSVLANSP.getValue()+""); 
            bridgeconfigVec = (Vector) vlanbridgeV.get(finishport);
            eoaconfigVec = (Vector) vlaneoaV.get(finishport);         // eoa if-index 
            
            
            for (int i = 0; i < bridgeconfigVec.size(); i++) { 

                System.out.println("_______Bridge: " + bridgeconfigVec.get(i));
                String[] oids = new String[5];
                SnmpVar[] vars = new SnmpVar[5];
                oids[0] = ".1.3.6.1.2.1.17.1.4.1.2." + bridgeconfigVec.get(i);
                oids[1] = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.4." + bridgeconfigVec.get(i);
                oids[2] = ".1.3.6.1.4.1.3646.1300.8.1.3.1.1.1." + bridgeconfigVec.get(i);
                oids[3] = ".1.3.6.1.2.1.17.7.1.4.5.1.1." + bridgeconfigVec.get(i);
                oids[4]=".1.3.6.1.4.1.3646.1300.8.1.3.16.1.2."+bridgeconfigVec.get(i);

                // Only the first value depends on the pair. The bridge is bound to the EOA
                // if-index at the same position i.
                vars[0] = new SnmpInt(Integer.parseInt(eoaconfigVec.get(i)+""));
                vars[1] = new SnmpInt(1);
                vars[2] = new SnmpInt(4);
                // The C-VLAN and S-VLAN ids are sent as Gauge values, not Int.
                vars[3] = new SnmpGauge(cvlanid);
                vars[4] = new SnmpGauge(svlanid);
                
                snmpUtil1.setValues(oids, vars, 2, "create bridge " + bridgeconfigVec.get(i));
            }
        } catch (Exception e1) {
        }
    }

    

    /**
     * After a timeout, only Refresh stays usable. All pending port, OID and table-model
     * bookkeeping is dropped, so a later commit starts from nothing.
     */
    private void resetTimeout() {
        refreshBtn.setEnabled(true);
        addBtn.setEnabled(false);
        delBtn.setEnabled(false);
        commitBtn.setEnabled(false);
        this.pppoaMACBtn.setEnabled(false);
        
        timeoutcount = 0;
        failcount = 0;
        this.portMapCfgOidsList.clear();
        this.portRefreshList.clear();
        configPorts.clear();
        currentConfIndex = 0;
        tableModel.portMapAal5IndexAddList.clear();
        tableModel.aal5IndexMapRowsDataAddList.clear();
        tableModel.rowIndexsNeedDelList.clear();
        tableModel.refreshList.clear();
        
        setNormalCursor();
    }
    
    private void appendResultDetails(String s) {
        resultPanel.appendResultDetails(s);
    }
    
    private void appendResult(String s) {
        resultPanel.appendResult(s);
    }
    
    private void appendResultLine(String s) {
        appendResult(s);
        appendResult("\n");
    }
    
    private void appendTimeOutResult() {
        this.appendResultLine("");
        appendResultLine("Configuration Result: Time Out.");
        resultPanel.setFinish(true);
    }
    
    private void appendSuccessResult() {
        this.appendResultLine("");
        appendResultLine("Configuration Result: Success.");
        resultPanel.setFinish(true);
    }
    
    private void appendFailResult() {
        this.appendResultLine("");
        appendResultLine("Configuration Result: Fail.");
        resultPanel.setFinish(true);
    }
    
    private void appendExceptionResult() {
        this.appendResultLine("");
        appendResultLine("Configuration Result: Exception.");
        resultPanel.setFinish(true);
    }

    /**
     * refreshType 1 reloads the table after a configuration run. Outside debug mode, the finish
     * state is set 5 seconds later on the Swing thread so the reload has time to start.
     */
    private void refreshAfterConfig() {
        this.portMapCfgOidsList.clear();
        this.portRefreshList.clear();
        configPorts.clear();
        this.tableModel.refreshType = 1;
        tableModel.refresh();
        if (!IPDSLAMConstants.debug) {
            Thread waitRefresh = new Thread() {

                public void run() {
                    try {
                        // An interrupted sleep only shortens the wait. The finish state is still
                        // applied.
                        Thread.sleep(5000);
                    } catch (Exception e) {
                    }
                    SwingUtilities.invokeLater(new Runnable() {

                        public void run() {
                           setFinishState();

                        }
                    });

                }
            };
            waitRefresh.start();
        }
    }

    /**
     * Loads stored PVCs for the managed object and the current page port. If nothing is stored, it
     * queries the device instead.
     */
    public void refresh() {
        try {
            tableModel.init();
            Vector vPVC = null;
            
            int pagePort = AMA1021SDChassis.currentPagePort;
            
            Properties p = new Properties();
            // The PVC query keys on "neName", but the refresh-marker query below keys on
            // "amaNEName".
            p.setProperty("neName", this.getParameter("ManagedObjectName"));
            p.setProperty("neType", String.valueOf(neType));
            p.setProperty("amaCascadPort", AMA1021SDChassis.currentPagePort+"");
            
            vPVC = userStorageAPI.getObjects("CCAMAPVC", p);
            
            Properties p1 = new Properties();
            p1.setProperty("amaNEName", this.getParameter("ManagedObjectName"));
            p1.setProperty("neType", String.valueOf(neType));
            p1.setProperty("amaCascadPort", pagePort+"");
            Vector vector_PvcRefresh = this.userStorageAPI.getObjects("CCAMAPVCRefresh", p1);
            
            if (vPVC == null || vPVC.size() == 0) {
                // nothing stored yet: mark the dependent tables for refresh and reload from the device
                if (vector_PvcRefresh == null || vector_PvcRefresh.size() == 0) {
                    CCAMAPVCRefresh temp = new CCAMAPVCRefresh();
                    temp.setAmaNEName(currentManagedObject);
                    temp.setNeType(neType);
                    temp.setNeedRefresh(1);
                    temp.setAmaCascadPort(pagePort);
                    
                    temp.setTableName("AMAACL");
                    this.userStorageAPI.addObject(temp, temp.getKey());
                    
                    temp = new CCAMAPVCRefresh();
                    temp.setAmaNEName(currentManagedObject);
                    temp.setNeType(neType);
                    temp.setNeedRefresh(1);
                    temp.setAmaCascadPort(pagePort);
                    
                    temp.setTableName("AMAIGMPSnooping");
                    this.userStorageAPI.addObject(temp, temp.getKey());
                    
                    temp = new CCAMAPVCRefresh();
                    temp.setAmaNEName(currentManagedObject);
                    temp.setNeType(neType);
                    temp.setNeedRefresh(1);
                    temp.setAmaCascadPort(pagePort);
                    
                    temp.setTableName("AMAVlanGvrp");
                    this.userStorageAPI.addObject(temp, temp.getKey());
                    
                    temp = new CCAMAPVCRefresh();
                    temp.setAmaNEName(currentManagedObject);
                    temp.setNeType(neType);
                    temp.setNeedRefresh(1);
                    temp.setAmaCascadPort(pagePort);
                    
                    temp.setTableName("AMAVlanPorts");
                    this.userStorageAPI.addObject(temp, temp.getKey());
                    
                    temp = new CCAMAPVCRefresh();
                    temp.setAmaNEName(currentManagedObject);
                    temp.setNeType(neType);
                    temp.setNeedRefresh(1);
                    temp.setAmaCascadPort(pagePort);
                    
                    temp.setTableName("AMAStaticVlan");
                    this.userStorageAPI.addObject(temp, temp.getKey());
                }
                this.refreshFromDevice();
            } else {
                tableModel.setRowCount(0);
                Enumeration e = vPVC.elements();
                while (e.hasMoreElements()) {
                    String desc = "";
                    Vector vectorItem = new Vector();
                    
                    CCAMAPVC tempVPIVCI = (CCAMAPVC)e.nextElement();
                    
                    String type="EOA";
                    // The type follows the EOA if-index ranges: above 2100 is IPOA, 1701..2100 is
                    // PPPOA, anything else is EOA. For example, 1800 gives PPPOA.
                    if (tempVPIVCI.getEoaIfIndex()>2100)
                    	type = "IPOA";
                    else if(tempVPIVCI.getEoaIfIndex()>1700)
                    	type = "PPPOA";
                    	
                    String cur_tag = "True";
                    // Any nonzero tag shows as True.
                    if (tempVPIVCI.getTag()==0)	
                    	cur_tag = "False";
                    // The description uses the stored type string, while the Type column uses the
                    // if-index range above.
                    if (tempVPIVCI.getType().equals("EOA")){
                        desc = "MUX=" + new EncapsType(tempVPIVCI.getEncapType()) + "; MAC limit=" + tempVPIVCI.getEoamaclimit() ;
                    }
                    else if (tempVPIVCI.getType().equals("IPOA")){
                        desc = tempVPIVCI.getOther();
                    }
                    else{
                        desc = tempVPIVCI.getOther();
                    }
                    // The order of the values added here is the table's column order; getters and
                    // the sort below depend on it.
                    vectorItem.addElement(new Port(tempVPIVCI.getPortIndex()));
                    vectorItem.addElement(new Integer(tempVPIVCI.getVpi()));
                    vectorItem.addElement(new Integer(tempVPIVCI.getVci()));
                    vectorItem.addElement(new Status(tableModel.getCurStatus(tempVPIVCI)));
                    vectorItem.addElement(new Integer(tempVPIVCI.getAal5IfIndex()));
                    vectorItem.addElement(new Integer(tempVPIVCI.getEoaIfIndex()));
                    vectorItem.addElement(new Integer(tempVPIVCI.getBridgeIndex()));
					vectorItem.addElement(type);
                    vectorItem.addElement(new Integer(tempVPIVCI.getPriority()));
                    // Shown as "cvlan/svlan", for example "100/200".
                    vectorItem.addElement(new Integer(tempVPIVCI.getCvlan())+"/"+new Integer(tempVPIVCI.getSvlan()));
                    vectorItem.addElement(cur_tag);
                    vectorItem.addElement(desc);
                    vectorItem.addElement(new Integer(tempVPIVCI.getPpprIfIndex()));
                    tableModel.addRow(vectorItem);
                }
                // Sorts by port, then AAL5 if-index.
                tableModel.sort(new int[]{0,4}, true);

                Properties p_aat5index = new Properties();
                // The key is neType, NE name and page port, separated by tabs. For example, neType
                // 4, NE "ne1" and port 2 give "4\tne1\t2".
                String group_key = neType + "\t" + getParameter("ManagedObjectName") + "\t" + AMA1021SDChassis.currentPagePort;
                logger.debug(new StringBuffer().append("key: ").append(group_key).toString());
                amaIndexEntry = (CCAMAIndexEntry) userStorageAPI.getObject(group_key,"CCAMAIndexEntry");
                
                // Without an index entry the free-index bookkeeping cannot be built, so the data
                // is reloaded from the device.
                if (amaIndexEntry == null){
                    logger.fatal("Get AMAIndexEntry from db failed");
                    this.refreshFromDevice();
                } else {
                    amaIndexEntry.setAal5AllIndex(getIndexByChar(amaIndexEntry.getAal5AllIndex()));
                    amaIndexEntry.setEoaAllIndex(getIndexByChar(amaIndexEntry.getEoaAllIndex()));
                    amaIndexEntry.setBridgeAllIndex(getIndexByChar(amaIndexEntry.getBridgeAllIndex()));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
   
    public String getCharByIndex(String index){
    	String returnStr="";
    	String orgIndex = index;
    	int int_StrLength = index.length()/8;
    	char[] charIndexArray = new char[int_StrLength];
    	for (int i=0;i<int_StrLength;i++){
    		char tempChar =0;
    		int intStartPos = i * 8;
    		String io_8Str = index.substring(intStartPos, intStartPos + 8);
    		
    		int temp_256=256;
    		for (int j=0;j<8;j++){
	    		String oneValue=io_8Str.substring(j,j+1);
	    		temp_256 = temp_256/2;
	    		tempChar+=Integer.parseInt(oneValue)*temp_256;
    		}
    		returnStr +=(char)tempChar;
    	}    	
    	return index;
    }
    
    
    public String getIndexByChar(String str){
        String returnStr="";
        String orgStr=str;
        int int_StrLength = str.length();
        char[] charStrArray = new char[int_StrLength];
        for (int i=0;i<int_StrLength;i++){
            charStrArray[i] = str.charAt(i);
        }
        
        for (int i=0;i<int_StrLength;i++){
            int oneChar = charStrArray[i];	
            int temp_256=256;
            for (int j=0;j<8;j++){
                temp_256/=2;
                if (oneChar/temp_256==1){
                    returnStr +="1";
                }
                else{
                    returnStr +="0";	
                }
                oneChar=oneChar%temp_256;
            }
        }
        return str;
    }


    /**
     * All action buttons are disabled during the device reload. refreshType 0 marks a full device
     * load rather than a post-configuration reload.
     */
    private void refreshFromDevice() {
        refreshBtn.setEnabled(false);
        addBtn.setEnabled(false);
        commitBtn.setEnabled(false);
        pppoaMACBtn.setEnabled(false);
        delBtn.setEnabled(false);
        
        tableModel.refreshType = 0;
        tableModel.refresh();
        
    }
    
    /**
     * Enter acts as a click only when the button has focus and is enabled. The handler is called
     * with a null event, so it must not use its argument.
     */
    public void refreshBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (refreshBtn.hasFocus() && refreshBtn.isEnabled()) {
                refreshBtn_actionPerformed(null);
            }
        }
    }
    
    public void addBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (addBtn.hasFocus() && addBtn.isEnabled()) {
                addBtn_actionPerformed(null);
            }
        }
    }
    
    public void delBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (delBtn.hasFocus() && delBtn.isEnabled()) {
                delBtn_actionPerformed(null);
            }
        }
    }
    
    public void commitBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (commitBtn.hasFocus() && commitBtn.isEnabled()) {
                commitBtn_actionPerformed(null);
            }
        }
    }
    
    public void batchPanelOkBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (batchPanelOkBtn.hasFocus() && batchPanelOkBtn.isEnabled()) {
                batchPanelOkBtn_actionPerformed(null);
            }
        }
    }
    
    public void batchPanelCancelBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (batchPanelCancelBtn.hasFocus() && batchPanelCancelBtn.isEnabled()) {
                batchPanelCancelBtn_actionPerformed(null);
            }
        }
    }
    
    public void batchPanelReturnBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (batchPanelReturnBtn.hasFocus() && batchPanelReturnBtn.isEnabled()) {
                batchPanelReturnBtn_actionPerformed(null);
            }
        }
    }
    
    public void confPanelOkBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (confPanelOkBtn.hasFocus() && confPanelOkBtn.isEnabled()) {
                confPanelOkBtn_actionPerformed(null);
            }
        }
    }
    
    public void confPanelCancelBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (confPanelCancelBtn.hasFocus() && confPanelCancelBtn.isEnabled()) {
                confPanelCancelBtn_actionPerformed(null);
            }
        }
    }
    
    public void confPanelBatchBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (confPanelBatchBtn.hasFocus() && confPanelBatchBtn.isEnabled()) {
                confPanelBatchBtn_actionPerformed(null);
            }
        }
    }
    
    /**
     * A VPI must be between 0 and 255.
     */
    public void confPanelVpiFld_focusLost(FocusEvent e) {
        FocusLost(this.vpiText, 0, 255);
    }
    
    /**
     * Typed characters go through Consume, which may discard them before they reach the field.
     */
    public void confPanelVpiFld_keyTyped(KeyEvent e) {
        this.Consume(e);
    }
    
    /**
     * A VCI must be between 1 and 65535. 0 is excluded, unlike VPI.
     */
    public void confPanelVciFld_focusLost(FocusEvent e) {
        FocusLost(this.vciText, 1, 65535);
    }
    
    public void confPanelVciFld_keyTyped(KeyEvent e) {
        this.Consume(e);
    }
    
    /**
     * The batch fields use the same ranges as the single-PVC fields.
     */
    public void batchPanelVpiFld_focusLost(FocusEvent e) {
        FocusLost(this.batchPanelVpiFld, 0, 255);
    }
    
    public void batchPanelVpiFld_keyTyped(KeyEvent e) {
        this.Consume(e);
    }
    
    public void batchPanelVciFld_focusLost(FocusEvent e) {
        FocusLost(this.batchPanelVciFld, 1, 65535);
    }
    
    public void batchPanelVciFld_keyTyped(KeyEvent e) {
        this.Consume(e);
    }
    
}
