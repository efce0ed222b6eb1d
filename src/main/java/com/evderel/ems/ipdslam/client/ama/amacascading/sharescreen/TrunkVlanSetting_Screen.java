/*
 * Swing panel that reads and edits trunk VLAN membership of two Ethernet ports over SNMP, in
 * either single-VLAN mode or double (SVLAN/CVLAN) mode. A background query thread (run) reads the
 * mode scalar, puts the matching table model on the table and fills it from per-VLAN bridge and
 * untagged port lists. VlanBridges renders these lists as comma-separated port numbers, where the
 * code treats 385 as Ethernet-1 and 386 as Ethernet-2. Add, modify and delete share one modal
 * dialog; each set stores an action name in cfgAction, and setResult uses that name to re-query or
 * to clear the volatile wait flag that multi-step double-mode tasks poll. Handlers tell the modes
 * apart by the current model's column count, 3 or 5.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpUnsignedInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.ama.amacascading.screen.VlanCurrentState;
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
 * Implements Runnable so the panel itself is the query thread's body, and ConfigResultListener so
 * the SNMP helper reports each set outcome to setResult; jbInit registers it as that listener.
 */
public class TrunkVlanSetting_Screen extends JPanel implements CustomInterface,Runnable,ConfigResultListener {

    /**
     * Dialog purpose: addBtn sets "ADD" and modifyBtn sets "MODIY". clearDialog and okBtn only
     * test for "ADD", so any other value means modify.
     */
    String ACTION="";
    /**
     * Handshake flag for multi-step sets. A step sets it true before sending, setResult clears it
     * on success, and waitForResponce polls it from another thread, hence volatile. A failed set
     * leaves it true, so the waiter times out.
     */
    private volatile boolean wait=true;
    /**
     * Name of the most recent configuration action. It is passed as the set's label, and setResult
     * compares it by exact string to choose the follow-up; each set overwrites it, so only the
     * latest action is matched.
     */
    private String cfgAction = "";
    /**
     * Connection parameters filled by setProperties. The same object is given to the SNMP helper
     * in customInit and to each CommitDialog in commit.
     */
    private ParameterObject po = new ParameterObject();
    /**
     * Parent applet; stays null when the no-arg constructor is used, and is passed on to SNMPUtil
     * and CommitDialog.
     */
    private Applet applet=null;
    /**
     * SNMP helper created in jbInit. Every query and set goes through it, and its last error code
     * and string feed the error dialogs.
     */
    private SNMPUtil miniDslamUtil = null;
    /**
     * Most recently started query thread. startQueryThread replaces the reference without waiting
     * for an earlier thread.
     */
    private Thread queryThread =null;
    /**
     * Modal add/modify dialog, built once in initDialog around cfgPanel.
     */
    JDialog cfgDlg = null;

    /**
     * Three columns: port, VLAN ID and tagging. A model with three columns is how the handlers
     * recognise single mode.
     */
    private DefaultTableModel singleTableModel;
    /**
     * Five columns: port, CVLAN, SVLAN, CVLAN tagging and SVLAN tagging, used in double mode.
     */
    private DefaultTableModel doubleTableModel;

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
    /**
     * Both spinners are bounded to 1..4095 with step 1. In single mode only svlanSp is shown, and
     * it holds the VLAN ID.
     */
    NumberJSpinner cvlanSp = new NumberJSpinner(1,1,4095,1,"");
    NumberJSpinner svlanSp = new NumberJSpinner(1,1,4095,1,"");
    GridBagLayout gridBagLayout2 = new GridBagLayout();

    /**
     * Builds the widgets and the SNMP helper only. customInit must still run to create the table
     * models and the dialog and to start the first query.
     */
    public TrunkVlanSetting_Screen() {
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * The applet must be stored before jbInit runs, because jbInit builds the SNMP helper from
     * this field.
     */
    public TrunkVlanSetting_Screen(Applet parent) {
        this.applet=parent;
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Order matters here. The models must exist before the query thread puts one on the table, and
     * the parameter object must be on the helper before that thread's first query.
     */
    public void customInit(Applet parent){
        initTableHeader();
        vlanCb.addItem("Single VLAN");
        vlanCb.addItem("Double VLAN");
        initDialog();
        miniDslamUtil.setParameterObject(po);
        startQueryThread();
    }

    /**
     * The handlers rely on this item order. portCb index 0 or 1 becomes port 385 or 386 by adding
     * the index to 385. Index 1 of each tag combo is "UnTagged", which handlers detect by a
     * leading "U" or "Un".
     */
    void initDialog(){
        portCb.addItem("Ethernet port-1");
        portCb.addItem("Ethernet port-2");

        cvlanCb.addItem("Tagged");
        cvlanCb.addItem("UnTagged");
        svlanCb.addItem("Tagged");
        svlanCb.addItem("UnTagged");

        // The dialog is modal and owned by the panel's frame, so setVisible(true) in the add and
        // modify handlers blocks until OK or Cancel hides it.
        cfgDlg = new JDialog(UIUtil.getFrame(this),"Trunk VLAN Setting",true);      
        cfgDlg.getContentPane().add(cfgPanel, BorderLayout.CENTER);
        cfgDlg.pack();
        cfgDlg.setModal(true);
        UIUtil.centerWindow(cfgDlg);
    }

    /**
     * Both models report every cell as not editable. The table only displays data, and every
     * change goes through the dialog.
     */
    void initTableHeader(){
        singleTableModel = new DefaultTableModel(){
                public boolean isCellEditable(int i,int j){
                    return false;
                }
            };
        singleTableModel.addColumn("Ethernet port");
        singleTableModel.addColumn("VLAN ID");     
        singleTableModel.addColumn("VLAN Tagged");
        
        doubleTableModel = new DefaultTableModel(){
                public boolean isCellEditable(int i,int j){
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
     * Stops the query thread when the screen is torn down; see stopQueryThread for what that
     * covers.
     */
    public void destroy(){
        stopQueryThread();
    }

    /**
     * Starts a fresh run on a new thread on every call, both for Refresh and after successful
     * sets. A run that is still in progress is not stopped first.
     */
    public void startQueryThread(){
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Only sets the thread's interrupt flag and drops the reference; run does not poll that flag
     * itself.
     */
    public void stopQueryThread(){
        if(queryThread != null){
            queryThread.interrupt();
        }
        queryThread = null;
    }


    /**
     * Query thread body: disables the buttons, clears the table, reads the VLAN mode scalar, then
     * shows the single or double model and fills it. Mode 1 selects single and any other value
     * selects double, matching vlanBtn, which writes the combo index plus one.
     */
    public void run(){
        setBusyCursor(); 
        setBtnState(false);
        // Clears the model now shown. A model that an earlier run swapped out was cleared at the
        // start of that run, so whichever model is chosen below starts empty.
        DefaultTableModel tableModel = (DefaultTableModel)jTable1.getModel();
        tableModel.setRowCount(0);

        Object result = null;
        try{

            String oid = ".1.3.6.1.4.1.3646.1300.8.1.6.2.30.0";
            result = miniDslamUtil.queryValues(oid,SNMPUtil.QUERY_TYPE_MULTI);
            // On a failed mode read only Refresh is re-enabled, because this return skips the
            // button reset at the end.
            if(result == null || result instanceof SnmpNull){
                if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){ 
                    SNMPUtil.showStatus(UIUtil.getWindow(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);
                }else{
                    SNMPUtil.showStatus(UIUtil.getWindow(this),"Query Result",miniDslamUtil.getLastErrorString(),JOptionPane.ERROR_MESSAGE);
                }
                refreshBtn.setEnabled(true);
                setNormalCursor();
                return;                
            }         	    

             // Throws ClassCastException if the first value is not an integer; the catch below
             // then restores the buttons without showing a message.
             int vlanMode = (((SnmpInt)((SnmpVar[])result)[0]).intValue());
             if(vlanMode==1){
                vlanCb.setSelectedIndex(0); 
                jTable1.setModel(singleTableModel);
                getDataInSingleMode();
            }else{
                vlanCb.setSelectedIndex(1); 
                jTable1.setModel(doubleTableModel);
                getDataInDoubleMode();          
            } 

        }catch(Exception ex){
            setBtnState(true);
            deleteBtn.setEnabled(false);
            modifyBtn.setEnabled(false);
            setNormalCursor();
        }
           
        // Normal finish: all buttons are enabled except Delete and Modify, which wait for a table
        // click. This also runs after the catch, and after the getData methods return early on
        // their own errors, so it re-enables buttons those paths left disabled.
        setBtnState(true);
        deleteBtn.setEnabled(false);
        modifyBtn.setEnabled(false);
        setNormalCursor();
    }

    /**
     * Walks the bridge-list and untagged-list columns together, so each result row holds both
     * lists for one VLAN. A port gets a row when its number occurs in the bridge list, and that
     * row is tagged unless the port also occurs in the untagged list. All Ethernet-1 rows come
     * before all Ethernet-2 rows, each group in walk order.
     */
    public void getDataInSingleMode(){
        Object result = null;
        String[] oids = new String[2];
        oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3"; //all vlan list (bridge list)
        oids[1] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5";     //untag vlan list        
	result = miniDslamUtil.queryValues(oids,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
        // A failed walk is reported and the method returns before touching the table; run then
        // re-enables the buttons.
        if(result== null || result instanceof SnmpNull ){          
            if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){ 
                SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);
            }else{
                SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",miniDslamUtil.getLastErrorString(),JOptionPane.ERROR_MESSAGE);
            }
            refreshBtn.setEnabled(true);
            setNormalCursor();
            return;
        }
        // Row i holds the columns in the order requested: [i][0] is the bridge list and [i][1] is
        // the untagged list of one VLAN.
        SnmpVarBind[][] snmpvarbinds = (SnmpVarBind[][])result;
       
        Vector vlanValue =new Vector();
        Vector e1value =new Vector();
	Vector e2value =new Vector();

        for(int i=0;i<snmpvarbinds.length;i++){
            int[] objIds = snmpvarbinds[i][0].getObjectID().toIntArray();
            // The VLAN ID is the last OID index of the bridge-list binding; for example, an OID
            // ending in .100 gives "100".
            String vlanid=""+objIds[(objIds.length-1)] ;
            
            String allBridges = new VlanBridges(snmpvarbinds[i][0]).getBridgesString();
            String unBridges = new VlanBridges(snmpvarbinds[i][1]).getBridgesString();
            Vector row = new Vector();
            // indexOf is a substring match on the comma-separated list, so 385 is found both in
            // "385,386" and in "385".
            if(allBridges.indexOf("385")>-1){               
               row.add("Ethernet-1");
               row.add(vlanid);		
               if(unBridges.indexOf("385")>-1)
                           row.add("Untagged");
                   else
                           row.add("Tagged");

              e1value.add(row);
            }

            Vector row2 = new Vector();
	    if(allBridges.indexOf("386")>-1){              
              row2.add("Ethernet-2");
              row2.add(vlanid);		
              if(unBridges.indexOf("386")>-1)
                  row2.add("Untagged");
              else
                  row2.add("Tagged");

                e2value.add(row2);
            } 
        }

        // set table data
        DefaultTableModel tableModel = (DefaultTableModel)jTable1.getModel();
        // Rows go into the model the table shows now, which run set to the single model just
        // before this call.
        for(int i=0;i<e1value.size();i++){
                tableModel.addRow((Vector)e1value.get(i));
            }
        for(int i=0;i<e2value.size();i++){
                tableModel.addRow((Vector)e2value.get(i));
            }
    }

    /**
     * Reads the SVLAN/CVLAN mapping table, where each entry's last two OID indexes are the SVLAN
     * and CVLAN and its value is a VLAN ID. It also reads each port's SVLAN tag setting. It then
     * reads the bridge and untagged lists of each mapped VLAN and adds a five-column row for every
     * member port. CVLAN tagging comes from the VLAN's untagged list; SVLAN tagging comes from the
     * port setting.
     */
    public void getDataInDoubleMode(){
        Vector vlanList = new Vector();
        Vector e1Data = new Vector();
        Vector e2Data = new Vector();
        
        //check each vlan's svlan 
        Object result  = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.3.20.1.3",SNMPUtil.QUERY_TYPE_MULTI_ROWS);	
        // Per-port SVLAN tag scalars for ports 385 and 386. A value of 2 shows as Untagged and
        // anything else as Tagged, the same coding that modifyDoubleVlan writes.
        String[] e12Oids = new String[2];
        e12Oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.16.1.3.385";  // E1 tag  
        e12Oids[1] = ".1.3.6.1.4.1.3646.1300.8.1.3.16.1.3.386";  // E2 tag  
        Object e12Result = miniDslamUtil.queryValues(e12Oids,SNMPUtil.QUERY_TYPE_MULTI);
        String e1VlanTag="Tagged";
        String e2VlanTag="Tagged";
        // Both port tags are read before the mapping-walk result is checked, so a failed tag read
        // alone is enough to abort below.
        if(e12Result instanceof SnmpVar[]){
            SnmpVar[] e12Data = (SnmpVar[]) e12Result;
            int e1Value = ((SnmpInt)e12Data[0]).intValue();
            int e2Value = ((SnmpInt)e12Data[1]).intValue();
            if(e1Value ==2){
                e1VlanTag= "Untagged";
            }
            if (e2Value==2){
                e2VlanTag= "Untagged";
            }
        }

        // SnmpNull, or a failed port tag read, reports an error to the user. A plain null ends
        // quietly with the buttons re-enabled.
        if(result instanceof SnmpNull || !(e12Result instanceof SnmpVar[])){
            if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){ 
                SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);
            }else{
                SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",miniDslamUtil.getLastErrorString(),JOptionPane.ERROR_MESSAGE);
            }
            refreshBtn.setEnabled(true);
            setNormalCursor();
            return;   
        }
        // Reached only when the mapping walk returned plain null and the tag read succeeded.
        if(result == null){
            refreshBtn.setEnabled(true);
            setNormalCursor();
            setBtnState(true);
            return;
        }            

        Vector vlanId = new Vector();
        Vector cvlanId= new Vector();
        Vector svlanId = new Vector();
        SnmpVarBind[][] snmpvarbinds =  (SnmpVarBind[][]) result;  
        // Example: binding OID ...20.1.3.200.10 with value 5 adds VLAN ID "5", SVLAN "200" and
        // CVLAN "10" at the same index of the three vectors, which stay aligned by index from here
        // on.
        for(int i=0;i<snmpvarbinds.length;i++){
                for(int j=0;j<snmpvarbinds[i].length;j++){
                        vlanId.add( snmpvarbinds[i][j].getVariable().toString());
                        int[] objIds = snmpvarbinds[i][j].getObjectID().toIntArray();
                        String svlb =""+objIds[(objIds.length-2)] ;
                        cvlanId.add(""+objIds[(objIds.length-1)]);
                        svlanId.add(svlb);
                }
        }

        // With no mappings the method returns without touching the table, which run has already
        // cleared.
        if(vlanId.size()==0)
                return;

        //get E1,E2 vlan tag
        String [] oids = new String[vlanId.size()*2];
        // Two OIDs per VLAN are interleaved, so index 2i is the bridge list and 2i+1 is the
        // untagged list of the i-th mapping; getMutiDataByMultiTimes keeps that layout in its
        // result.
        for(int i=0;i<vlanId.size();i++){
                oids[2*i]=".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3."+vlanId.get(i);  // all vlan list (bridges) 
                oids[2*i+1]=".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5."+vlanId.get(i);  // untag vlan list
        }

        // Queries one pair per request rather than all at once; if any pair fails, the whole
        // result is null.
        SnmpVar[] taggedVlans = getMutiDataByMultiTimes(oids);
        if(taggedVlans==null){
            if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){ 
                SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);
            }else{
                SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",miniDslamUtil.getLastErrorString(),JOptionPane.ERROR_MESSAGE);
            }
            refreshBtn.setEnabled(true);
            setNormalCursor();
            return;
        }

        //handle data
        Vector e1Vlan = new Vector();
        // Each mapping is handled on its own, so a VLAN ID mapped from two SVLAN/CVLAN pairs gives
        // a row for each pair.
        for(int i=0;i<vlanId.size();i++){
                String allBridges = new VlanBridges(taggedVlans[2*i]).getBridgesString();
		String unBridges = new VlanBridges(taggedVlans[2*i+1]).getBridgesString();

                if(allBridges.indexOf("385")>-1){
                        Vector row = new Vector();
                        row.add("Ethernet-1");
                        row.add(cvlanId.get(i));
                        row.add(svlanId.get(i));
                        // Both branches add the port's SVLAN tag as the fifth column; only the
                        // CVLAN column depends on the untagged list.
                        if(unBridges.indexOf("385")>-1){
                                row.add("Untagged");
                                row.add(e1VlanTag);
                        }
                        else{
                                   row.add("Tagged");
                                   row.add(e1VlanTag);
                           }
                        e1Data.add(row);
                }

                if(allBridges.indexOf("386")>-1){
                        Vector row = new Vector();
                        row.add("Ethernet-2");
                        row.add(cvlanId.get(i));
                        row.add(svlanId.get(i));		
                        if(unBridges.indexOf("386")>-1){
                                row.add("Untagged");
                                row.add(e2VlanTag);
                        }
                        else{
                                row.add("Tagged");
                                row.add(e2VlanTag);
                        }
                        e2Data.add(row);
                }
        }

        // set table data
        DefaultTableModel tableModel = (DefaultTableModel)jTable1.getModel();
        for(int i=0;i<e1Data.size();i++){
                tableModel.addRow((Vector)e1Data.get(i));
        }
        for(int i=0;i<e2Data.size();i++){
                tableModel.addRow((Vector)e2Data.get(i));
        }
    }
   
    /**
     * Queries OIDs two at a time, indexes 2i and 2i+1, and stores each pair's two values at the
     * same indexes of the returned array. With an odd count the last OID is never queried and its
     * slot stays null. Returns null as soon as any pair fails, and the caller then reads the
     * helper's last error. The pairOids array is reused for every request.
     */
    public SnmpVar[] getMutiDataByMultiTimes(String[] oids){
        SnmpVar[] data = new SnmpVar[oids.length];
        String[] pairOids = new String[2]; 
        Object result;
        for(int i=0;i<oids.length/2;i++){
                pairOids[0] = oids[2*i];
                pairOids[1] = oids[2*i+1];
                result = miniDslamUtil.queryValues(pairOids,SNMPUtil.QUERY_TYPE_MULTI);	
                if(result == null || result instanceof SnmpNull ){  
                    return null;
                }
                SnmpVar[] oneP = (SnmpVar[])result;
                data[2*i]=oneP[0];
                data[2*i+1]=oneP[1];
        }

        return data;
    }
    
    /**
     * Hands the settings to the parameter object that the helper and later commit dialogs were
     * given.
     */
    public void setProperties(Properties p){
        po.setParameters(p);
    }

    /**
     * Enables or disables all five bottom buttons. Callers that enable them then disable Delete
     * and Modify again until a row is clicked.
     */
    public void setBtnState(boolean b){
        refreshBtn.setEnabled(b);
        addBtn.setEnabled(b);
        deleteBtn.setEnabled(b);
        commitBtn.setEnabled(b);
        modifyBtn.setEnabled(b);
    }

    /**
     * Called by the SNMP helper with each set outcome. On failure it shows a timeout or
     * per-varbind message and returns with wait still true, so a task waiting in waitForResponce
     * times out and stops. On success the action name picks the follow-up: single-step actions
     * re-run the query thread, and step actions only clear wait so the waiting thread can send the
     * next set. An unmatched name does nothing.
     */
    public void setResult(ConfigResultEvent event) {
        Vector result = SNMPUtil.getConfigResult(event);
        if(!SNMPUtil.isConfigSuccess(result)){
            if(SNMPUtil.isTimeOut(result)){
                SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result","Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);
            }else{
                SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this),result);
            }
            refreshBtn.setEnabled(true);
            setNormalCursor();
            return;
        }

        // Matching uses exact strings, so these names must stay equal to the ones assigned before
        // each set.
        if(cfgAction.equals("Trunk vlan mode setting")){
            JOptionPane.showMessageDialog(UIUtil.getFrame(this),"It will work after commit and reboot!");
            startQueryThread();
            return;

        }
        else if(cfgAction.equals("Trunk vlan delete")){
            startQueryThread();
            return;

        }
        else if(cfgAction.equals("Trunk vlan add")){
            startQueryThread();
            return;

        }
        else if(cfgAction.equals("Trunk vlan delete cvlan")){
            wait = false;
        }
        else if(cfgAction.equals("Trunk vlan add double vlan step1")){
            wait = false;
        }
        else if(cfgAction.equals("Trunk vlan add double vlan step2")){
            wait = false;
        }
        else if(cfgAction.equals("disable bridge") || cfgAction.equals("svlan tag setting") || cfgAction.equals("enable bridge")){
            wait = false;
        }

    }

    public void setBusyCursor(){
        setCursor(UIUtil.getBusyCursor());
    }
    
    public void setNormalCursor(){
        setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Stand-alone test entry: shows the panel in an 800 by 600 frame, then hands the panel to
     * SNMPUtil.initForTest.
     */
    public static void main(String[] args){
        TrunkVlanSetting_Screen tv = new TrunkVlanSetting_Screen();
        JFrame frame = new JFrame();
        frame.setTitle("IO Control Test");
        frame.setSize(800,600);
        frame.getContentPane().add(tv);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        SNMPUtil.initForTest(tv);
    }

    /**
     * Lays out the main panel (mode row at the top, table in the centre, buttons at the bottom)
     * and the separate dialog panel, and wires each button to its adapter. It then creates the
     * SNMP helper from the applet field and registers this panel as its result listener.
     */
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);      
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
        this.add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1);
        this.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(refreshBtn);
        jPanel2.add(addBtn);
        jPanel2.add(deleteBtn);
        jPanel2.add(modifyBtn);
        jPanel2.add(commitBtn);
        this.add(jPanel3, BorderLayout.NORTH);
        jPanel3.add(jLabel1,new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 15, 9, 0), 0, 0));
        jPanel3.add(vlanBtn,new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 12, 9, 23), 0, 0));
        jPanel3.add(vlanCb,new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 12, 9, 0), 89, 0));
        jPanel3.add(jLabel2,new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 12, 9, 0), 0, 0));
        cfgPanel.add(jPanel4, BorderLayout.CENTER);
        cfgPanel.add(jPanel5, BorderLayout.SOUTH);
        jPanel5.add(okBtn);
        jPanel5.add(cancelBtn);
        jPanel4.add(portCb, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(45, 59, 0, 118), 138, 0));
        jPanel4.add(jLabel3,new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(45, 92, 0, 13), 0, 0));
        jPanel4.add(jLabel4,new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(47, 92, 0, 45), 0, 0));
        jPanel4.add(jLabel5,new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(48, 92, 0, 46), 0, 0));
        jPanel4.add(jLabel6,new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(48, 92, 0, 0), 0, 0));
        jPanel4.add(jLabel7,new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(49, 92, 67, 0), 0, 0));
        jPanel4.add(svlanCb, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(45, 59, 67, 118), 138, 0));
        jPanel4.add(cvlanCb, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(44, 59, 0, 118), 138, 0));
        jPanel4.add(cvlanSp, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(44, 59, 0, 118), 92, 0));
        jPanel4.add(svlanSp, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(45, 59, 0, 118), 92, 0));

        // Fonts are applied to cfgPanel separately because it is not inside this panel's
        // hierarchy; it is placed in the dialog later.
        UIUtil.setAllComponentFont(this);
        UIUtil.setAllComponentFont(cfgPanel);
        // Uses the applet field, so constructors must assign it before calling jbInit.
        this.miniDslamUtil = new SNMPUtil(this.applet);   
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        this.miniDslamUtil.setConfigResultListener(this);    
    }

    public void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    /**
     * Runs on the event thread; the cursor is reset after commit returns, whatever the result.
     */
    public void commitBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();
        commit();
        setNormalCursor();
    }

    /**
     * Builds a new CommitDialog on each call, gives it the shared parameter object and returns its
     * commit result.
     */
    public boolean commit(){
        CommitDialog commitDialog = new CommitDialog(this,this.applet);

        commitDialog.setParameterObject(po);
        return commitDialog.commit();
    }

    /**
     * Writes the mode scalar as the combo index plus one: Single VLAN gives 1 and Double VLAN
     * gives 2, the values run reads back. After a successful write, setResult shows the
     * commit-and-reboot notice and re-queries.
     */
    public void vlanBtn_actionPerformed(ActionEvent e) {
        try{
                String[] oids = new String[1];
                oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.6.2.30.0";
                SnmpVar[] data = new SnmpVar[1];
                data[0] = new SnmpInt(vlanCb.getSelectedIndex()+1);

                cfgAction = "Trunk vlan mode setting";
                miniDslamUtil.setValues(oids,data,SNMPUtil.SET_MULTIPLE_VALUE,cfgAction);

        }catch(Exception ex){
            ex.printStackTrace();
        }

    }

    /**
     * Asks for confirmation, then deletes the selected row's entry. Single mode works directly on
     * the event thread; double mode uses a worker thread because it waits between two sets. In
     * single mode, no selection makes getSelectedRow return -1, so the model lookup throws and the
     * catch prints the trace.
     */
    public void deleteBtn_actionPerformed(ActionEvent e) {
        try{
            if(JOptionPane.showConfirmDialog(UIUtil.getFrame(this),"Do you want to delete this VLAN?","Trunk VLAN Mode Setting",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,null)!=JOptionPane.YES_OPTION)
                return;
            
            // Three columns means the single model is shown.
            DefaultTableModel tableModel = (DefaultTableModel)jTable1.getModel();
            if(tableModel.getColumnCount()==3){
                deleteSingleVlan();
            }
            else{
                startDoubleVlanTask(2);
            }

        }
        catch(Exception ex){
            ex.printStackTrace();
            refreshBtn.setEnabled(true);
            setNormalCursor();
        }
    }

    /**
     * Removes the selected port from its VLAN. It reads the VLAN's bridge and untagged lists, cuts
     * the port number out of the bridge list (and out of the untagged list for an Untagged row),
     * then writes the lists back; setResult re-queries on success. If the read fails, or the port
     * is not in the bridge list, nothing is sent and no message is shown.
     */
    public void deleteSingleVlan() throws Exception{

        DefaultTableModel tableModel = (DefaultTableModel)jTable1.getModel();
        String e="385";
        String port =""+tableModel.getValueAt(jTable1.getSelectedRow(),0);
        String vlantag =""+tableModel.getValueAt(jTable1.getSelectedRow(),2);
        if(port.equals("Ethernet-2"))
                e="386";
        Integer vlanid =Integer.valueOf(""+tableModel.getValueAt(jTable1.getSelectedRow(),1));

        String[] oids = new String[2];
        oids[0] =".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3."+vlanid;
        oids[1] =".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5."+vlanid;

        Object result = miniDslamUtil.queryValues(oids,SNMPUtil.QUERY_TYPE_MULTI);
        if(result== null || result instanceof SnmpNull )
            return;
        SnmpVar[] snmpVars = (SnmpVar[])result;
        String all = new VlanBridges(snmpVars[0]).getBridgesString();
        String unTag = new VlanBridges(snmpVars[1]).getBridgesString();
        System.out.println("all:"+all+"||||,un: "+unTag);
        // Cut rule for a three-digit port in a comma list: the whole list if it equals the port,
        // the number and its following comma if first, otherwise the preceding comma and the
        // number. Example: "385,386" minus "386" gives start 4, begin "385" and end "", so "385";
        // minus "385" gives start 0, so substring(4) = "386".
        if(all.indexOf(e)>-1){
            int start=all.indexOf(e);
            String part="";
            if(all.equals(e)){
                part="";
                }
            else if(start==0){
                part =all.substring(4,all.length());
            }
            else{
                    String begin=all.substring(0,start-1);
		    String end=all.substring(start+3,all.length());
                    part=begin+end;
            }

            //the port is untagged in this vlan
            if(vlantag.startsWith("U")){
                System.out.println("tag:"+vlantag);
                if(unTag.indexOf(e)>-1){
                    int start2=unTag.indexOf(e);
                    if(unTag.equals(e)){
                        unTag="";
                    }
                    else if(start2==0){
                        unTag=unTag.substring(4,unTag.length());
                    }
                    else{
                        String begin2=unTag.substring(0,start2-1);
                        String end2=unTag.substring(start2+3,unTag.length());
                        unTag=begin2+end2;
                    }
                 }
                System.out.println("UN: all:"+part+"||||,un: "+unTag);

                //remove the port from the bridge list and the untagged list
                oids = new String[2];
                oids[0] =".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3."+vlanid;
                oids[1] =".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5."+vlanid;
                SnmpVar[] vlanData = new SnmpVar[2];
                // The edited lists go through VlanCurrentState.translate and SnmpAskeyBits before
                // sending; when no ports are left, an empty list is written.
                vlanData[0]=SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(part));
                vlanData[1]=SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(unTag));
                cfgAction = "Trunk vlan delete";
                miniDslamUtil.setValues(oids,vlanData,SNMPUtil.SET_MULTIPLE_VALUE,cfgAction);
            }
            else{
                System.out.println("Tag: all:"+part+"||||,un: ");

                //remove the port from the bridge list only
                oids = new String[1];
                oids[0] =".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3."+vlanid;
                System.out.println("all"+part);
                SnmpVar[] vlanData = new SnmpVar[1];
                vlanData[0]=SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(part));
                cfgAction = "Trunk vlan delete";
                miniDslamUtil.setValues(oids,vlanData,SNMPUtil.SET_MULTIPLE_VALUE,cfgAction);               
            }           

        }

    }

    /**
     * Runs on a worker thread. It first writes 6 to the .20.1.4 column of this SVLAN/CVLAN mapping
     * entry and waits for setResult to clear wait. It then writes the same 6 to the SVLAN's
     * .19.1.5 column under the name that makes setResult re-query. If the first set fails or times
     * out, the second is never sent.
     */
    public void deleteDoubleVlan() throws Exception{
        DefaultTableModel tableModel = (DefaultTableModel)jTable1.getModel();
	Integer cvlan =Integer.valueOf(""+tableModel.getValueAt(jTable1.getSelectedRow(),1));
	Integer svlan =Integer.valueOf(""+tableModel.getValueAt(jTable1.getSelectedRow(),2));     

        String[] delOids = new String[1];
        delOids[0] =".1.3.6.1.4.1.3646.1300.8.1.3.20.1.4."+svlan+"."+cvlan;
        SnmpVar[] delData = new SnmpVar[1];
        delData[0] = new SnmpInt(6);
        // wait is set before the set is sent, so a fast callback cannot clear it before the wait
        // starts.
        wait=true;
        cfgAction = "Trunk vlan delete cvlan";
        miniDslamUtil.setValues(delOids,delData,SNMPUtil.SET_MULTIPLE_VALUE,cfgAction);
        if(!waitForResponce())
            return;

        delOids = new String[1];
        delOids[0] =".1.3.6.1.4.1.3646.1300.8.1.3.19.1.5."+svlan;
        cfgAction = "Trunk vlan delete";
        miniDslamUtil.setValues(delOids,delData,SNMPUtil.SET_MULTIPLE_VALUE,cfgAction);
    }
    
    /**
     * Enables Delete and Modify on any table click; those handlers read whichever row is selected
     * at that time.
     */
    public void jTable1_mouseClicked(MouseEvent e) {
        deleteBtn.setEnabled(true);
        modifyBtn.setEnabled(true);
    }

    /**
     * Resets and reshapes the dialog for the current mode and ACTION. Single mode hides the CVLAN
     * controls and reuses the SVLAN spinner and combo for the VLAN ID and its tagging. Double-mode
     * add hides the SVLAN tag combo, while modify shows it. Port and ID fields are editable only
     * when adding, because modify identifies the entry by the selected row.
     */
    public void clearDialog(){
        DefaultTableModel tableModel = (DefaultTableModel)jTable1.getModel();
        int col = tableModel.getColumnCount();

        portCb.setSelectedIndex(0);
        cvlanSp.setValue(new Integer(0));
        svlanSp.setValue(new Integer(0));
        cvlanCb.setSelectedIndex(0);
        // The SVLAN/VLAN tag combo defaults to index 1 (UnTagged), while the CVLAN combo defaults
        // to Tagged.
        svlanCb.setSelectedIndex(1);

         if(col==3){
            jLabel4.setVisible(false);
            cvlanSp.setVisible(false);
            jLabel6.setVisible(false);
            cvlanCb.setVisible(false);

            jLabel5.setText("VLAN");
            jLabel7.setText("VLAN Tagged:");
            jLabel7.setVisible(true);
            svlanCb.setVisible(true);
        }
        else{
            jLabel4.setVisible(true);
            cvlanSp.setVisible(true);
            jLabel6.setVisible(true);
            cvlanCb.setVisible(true);

            jLabel5.setText("SVLAN");
            jLabel7.setText("SVLAN Tagged:");
            
            if(ACTION.equals("ADD")){
                jLabel7.setVisible(false);
                svlanCb.setVisible(false);
            }
            else {
                jLabel7.setVisible(true);
                svlanCb.setVisible(true);
            }
        }

        if(ACTION.equals("ADD")){
            portCb.setEnabled(true);
            cvlanSp.setEnabled(true);
            svlanSp.setEnabled(true);
        }
        else{
            portCb.setEnabled(false);
            cvlanSp.setEnabled(false);
            svlanSp.setEnabled(false);
        }
    }


    /**
     * Clears and shows the modal dialog; okBtn_actionPerformed does the actual work.
     */
    public void addBtn_actionPerformed(ActionEvent e) {
        ACTION = "ADD";
        clearDialog();
        cfgDlg.setVisible(true);
    }

    /**
     * refreshDlg must run after clearDialog, which would otherwise reset the values it loads.
     */
    public void modifyBtn_actionPerformed(ActionEvent e) {
        ACTION = "MODIY";
        clearDialog();
        refreshDlg();
        cfgDlg.setVisible(true);
    }

    /**
     * Copies the selected row into the dialog. Single mode puts the VLAN ID in svlanSp and the
     * tagging in svlanCb, matching the controls clearDialog shows. Tag text starting with "Un"
     * selects index 1 (UnTagged), and any port other than Ethernet-1 selects the second port.
     * Throws if no row is selected.
     */
    public void refreshDlg(){
        DefaultTableModel tableModel = (DefaultTableModel)jTable1.getModel();
        int col = tableModel.getColumnCount();
        String port =""+tableModel.getValueAt(jTable1.getSelectedRow(),0);
        if(col== 3){
            Integer vid =Integer.valueOf(""+tableModel.getValueAt(jTable1.getSelectedRow(),1));
            String svlanTag =""+tableModel.getValueAt(jTable1.getSelectedRow(),2);
            if(svlanTag.startsWith("Un")){
                svlanCb.setSelectedIndex(1);
            }
            else{
                svlanCb.setSelectedIndex(0);
            }

            if(port.equals("Ethernet-1")){
                portCb.setSelectedIndex(0);
            }
            else{
                portCb.setSelectedIndex(1);
            }            
            svlanSp.setValue(vid);
        }
        else{
            Integer cvlan =Integer.valueOf(""+tableModel.getValueAt(jTable1.getSelectedRow(),1));
            Integer svlan =Integer.valueOf(""+tableModel.getValueAt(jTable1.getSelectedRow(),2));
            String cvlanTag =""+tableModel.getValueAt(jTable1.getSelectedRow(),3);
            String svlanTag =""+tableModel.getValueAt(jTable1.getSelectedRow(),4);
            if(cvlanTag.startsWith("Un")){
                cvlanCb.setSelectedIndex(1);
            }
            else{
                cvlanCb.setSelectedIndex(0);
            }
            if(svlanTag.startsWith("Un")){
                svlanCb.setSelectedIndex(1);
            }
            else{
                svlanCb.setSelectedIndex(0);
            }

            if(port.equals("Ethernet-1")){
                portCb.setSelectedIndex(0);
            }
            else{
                portCb.setSelectedIndex(1);
            }

            cvlanSp.setValue(cvlan);
            svlanSp.setValue(svlan);
        }
    }

    public void cancelBtn_actionPerformed(ActionEvent e) {
        cfgDlg.setVisible(false);        
    }

    /**
     * Dispatches on ACTION and the column count. Single-mode work runs here on the event thread
     * and double-mode work on a worker thread. The dialog is hidden as soon as dispatch returns,
     * before any SNMP result arrives.
     */
    public void okBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();

        DefaultTableModel tableModel = (DefaultTableModel)jTable1.getModel();
        int col = tableModel.getColumnCount();
        try{
            if(ACTION.equals("ADD")){
                if(col == 3){
                    addSingleVlan();
                }else{
                    startDoubleVlanTask(0);
                }
            }
            else{
                if(col == 3){
                    modifySingleVlan();
                }
                else{
                    startDoubleVlanTask(1);
                }
            }
        }catch(Exception ex){
            ex.printStackTrace();
            setNormalCursor();
        }

        setNormalCursor();       
        cfgDlg.setVisible(false);
    }
    
    /**
     * Polls every 250 ms until setResult clears wait, checking the limit against time already
     * counted after each sleep. With a limit of 1000, the checks see 0, 250, 500, 750 and 1000,
     * then 1250 > 1000 returns false after the sixth sleep, 1500 ms in. Throws
     * InterruptedException if the waiting thread is interrupted.
     */
    boolean  waitForResponce() throws InterruptedException{
        int time=250;       
        int waitTime=0;
        while(true){
            Thread.sleep(time);
            if(!wait){
                break;
            }
            if(waitTime> SNMPUtil.CONFIGTASK_TIME_OUT){
                return false;
            }
            waitTime=waitTime+time;
        }
        return true;
    }

    /**
     * 0 adds, 1 modifies and any other value deletes. The tasks run on a new thread because they
     * block in waitForResponce, which keeps the event thread free while they poll.
     */
    private void startDoubleVlanTask(final int task){
        new Thread(new Runnable(){
            public void run(){
                try{
                    if(task==0){
                        addDoubleVlan();
                    }else if(task==1){
                        modifyDoubleVlan();
                    }else{
                        deleteDoubleVlan();
                    }
                }catch(Exception ex){
                    ex.printStackTrace();
                    refreshBtn.setEnabled(true);
                    setNormalCursor();
                }
            }
        }).start();
    }

    /**
     * Adds the spinner's VLAN ID to the selected port in single mode. A read of five VLAN columns
     * decides the path: null or SnmpNull is taken to mean the VLAN does not exist, so a new one is
     * created. Otherwise the existing lists are edited and written back with status 1.
     */
    void addSingleVlan() throws Exception{
        //check vlan exist or not, we can add a new vlan  
        String[] queryOids = new String[5];
        queryOids[0] =".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2."+svlanSp.getValue();   // vlan name
        queryOids[1] =".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3."+svlanSp.getValue();   // all vlan list (bridges)
        queryOids[2] =".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4."+svlanSp.getValue();
        queryOids[3] =".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5."+svlanSp.getValue();   // untag vlan list
        queryOids[4] =".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20."+svlanSp.getValue();   // vlan status
        Object result = miniDslamUtil.queryValues(queryOids,SNMPUtil.QUERY_TYPE_MULTI);        
        
        if(result== null || result instanceof SnmpNull){
            //vlan not exist,create new vlan
            String e=(385+portCb.getSelectedIndex())+"";
            String unTaggedTemp="";	
            if(svlanCb.getSelectedItem().toString().startsWith("U"))
                unTaggedTemp=(385+portCb.getSelectedIndex())+"";		

            //add a new vlan 
            SnmpVar[] vlanData = new SnmpVar[5];
            // vlan name
            vlanData[0]= new SnmpString("vlan-"+svlanSp.getValue());
            // all vlan
            vlanData[1]= SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(e));
            // A new VLAN gets an empty .4 list, and its port goes in the .5 list only when
            // Untagged is chosen.
            vlanData[2]= SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(""));
            // untag vlan
            vlanData[3]= SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(unTaggedTemp));
            // vlan status
            vlanData[4]= new SnmpInt(4);

            cfgAction = "Trunk vlan add";
            // The same five OIDs that were read are written here, in the same order as vlanData.
            miniDslamUtil.setValues(queryOids,vlanData,SNMPUtil.SET_MULTIPLE_VALUE,cfgAction);
        }
        else{
            // vlan exist
            String[] oids = new String[4];
            // all vlan list (bridges)
            oids[0] =".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3."+svlanSp.getValue();
            oids[1] =".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4."+svlanSp.getValue();
            // untag vlan list 
            oids[2] =".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5."+svlanSp.getValue();
            //vlan state
            oids[3] =".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20."+svlanSp.getValue();

            // In this result, position 1 is the bridge list, position 2 the .4 column and position
            // 3 the .5 column of the query above.
            SnmpVar[] datas =(SnmpVar[]) result;           
            String all = new VlanBridges(datas[1]).getBridgesString();
            String untagged =new VlanBridges(datas[2]).getBridgesString();
            String tagged =new VlanBridges(datas[3]).getBridgesString();

            String allTemp="";
            String tagTemp=tagged;
            // The port is appended to the bridge list even if it is already there.
            if(all.equals("")){
                allTemp=(385+portCb.getSelectedIndex())+"";
             }
            else{
                allTemp = all+","+(385+portCb.getSelectedIndex());
            }
            //if this port want to be untagged
            if(svlanCb.getSelectedItem().toString().startsWith("U")){
                 if(tagged.equals("")){
                     //no untagged port in this vlan yet
                    tagTemp=(385+portCb.getSelectedIndex())+"";
                 }
                 else{
                     tagTemp=tagged+","+(385+portCb.getSelectedIndex());
                 }
            }
            else{
                if(tagged.indexOf((385+portCb.getSelectedIndex())+"")>-1){
                    int start=tagged.indexOf((385+portCb.getSelectedIndex())+"");
                    String part="";
                    if(tagged.equals((385+portCb.getSelectedIndex())+"")){
                        part="";
                    }
                    else if(tagged.indexOf((385+portCb.getSelectedIndex())+"")==0){
                        part =tagged.substring(4,tagged.length());
                    }
                    else{
                        part=tagged.substring(0,start-1)+tagged.substring(start+3,tagged.length());
                    }

                   tagTemp=part;
                }
            }

            // Written back: the bridge list with the port, the .4 list as read, the edited .5
            // list, and 1 in the status column.
            SnmpVar[] datas2 = new SnmpVar[4];
            datas2[0]=SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(allTemp));
            datas2[1]=SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(untagged));
            datas2[2]=SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(tagTemp));
            datas2[3]= new SnmpInt(1);

            cfgAction = "Trunk vlan add";
            miniDslamUtil.setValues(oids,datas2,SNMPUtil.SET_MULTIPLE_VALUE,cfgAction);
        }
    }

    /**
     * Double-mode add in three waited steps: create a new VLAN on the lowest free ID holding the
     * port, create the SVLAN entry, then map SVLAN.CVLAN to that VLAN. Each step must succeed
     * before the next is sent. A failure or timeout stops the task and leaves the earlier steps on
     * the device.
     */
    void addDoubleVlan() throws Exception{
        //get a cvlan that svlan is not exit       
        String[] bridgeOids = new String[1];
        bridgeOids[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3";
        Object result  = miniDslamUtil.queryValues(bridgeOids,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
        // If the walk fails, the task just ends without a message.
        if(result== null || result instanceof SnmpNull )
            return;

        //the id after the first gap in the existing vlan ids
        int currentId=0;
        // Relies on the walk returning IDs in ascending order and yields the lowest missing ID.
        // For 1,2,4 the third ID fails the check and currentId becomes 3, which stays. For 1,2,3
        // there is no break and the increment below gives 4. If the first ID is not 1, or there
        // are no rows at all, the result is 1.
        boolean countEnd=true;
        SnmpVarBind[][] snmpvarbinds =  (SnmpVarBind[][]) result;
        for(int i=0;i<snmpvarbinds.length;i++){
                for(int j=0;j<snmpvarbinds[i].length;j++){
                        if(!countEnd)
                                break;
                        int[] objIds = snmpvarbinds[i][j].getObjectID().toIntArray();
                        if(objIds[(objIds.length-1)] != currentId+1){
                                countEnd=false;
                        }
                        currentId=currentId+1;
                }
        }

        if(countEnd)
                currentId =currentId+1;

        System.out.println("the min vlan is : "+currentId);
        //add vlan      
        String[] stepOneOids = new String[5];
        stepOneOids[0] =".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2."+currentId;   // vlan name
        stepOneOids[1] =".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3."+currentId;   // all vlan list (bridges)
        stepOneOids[2] =".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4."+currentId;
        stepOneOids[3] =".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5."+currentId;   // untag vlan list 
        stepOneOids[4] =".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20."+currentId;   // vlan status

        // The new VLAN carries only the selected port, and it is untagged there when the CVLAN
        // combo says so.
        int e=385;
        int portIndex=e+portCb.getSelectedIndex();
        String alllist =portIndex+"";
        String unTaggedTemp="";

        if(cvlanCb.getSelectedItem().toString().startsWith("U"))
            unTaggedTemp=(385+portCb.getSelectedIndex())+"";

        int svlanState =1;
        if(svlanCb.getSelectedItem().toString().startsWith("U"))
           svlanState =2;

        //add a new vlan                    
        SnmpVar[] data = new SnmpVar[5];
        // vlan name
        data[0]= new SnmpString("vlan-"+currentId);
        // all vlan
        data[1]= SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(alllist));
        data[2]= SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(""));
        // untag vlan
        data[3]= SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(unTaggedTemp));
        // vlan status
        data[4]=new SnmpInt(4);

        // wait is set before each set so this step's callback cannot be missed.
        wait=true;
        cfgAction = "Trunk vlan add double vlan step1";
        miniDslamUtil.setValues(stepOneOids,data,SNMPUtil.SET_MULTIPLE_VALUE,cfgAction);
        if(!waitForResponce())
            return;


        // The CVLAN and SVLAN IDs come from the spinners; the VLAN ID chosen above is what the
        // mapping will point to.
        String cvlan = ""+cvlanSp.getValue();
        String svlan = ""+svlanSp.getValue();
        //create the svlan
        String[] stepTwoOids = new String[4];
        stepTwoOids[0] =".1.3.6.1.4.1.3646.1300.8.1.3.19.1.2."+svlan; 
        stepTwoOids[1] =".1.3.6.1.4.1.3646.1300.8.1.3.19.1.3."+svlan;  
        stepTwoOids[2] =".1.3.6.1.4.1.3646.1300.8.1.3.19.1.4."+svlan; 
        stepTwoOids[3] =".1.3.6.1.4.1.3646.1300.8.1.3.19.1.5."+svlan; 

        SnmpVar[] stepTwoData = new SnmpVar[4];
        stepTwoData[0] = new SnmpInt(2);
        stepTwoData[1] = new SnmpInt(1);
        stepTwoData[2] = new SnmpInt(2);
        stepTwoData[3] = new SnmpInt(4);

        wait = true;
        cfgAction = "Trunk vlan add double vlan step2";
        miniDslamUtil.setValues(stepTwoOids,stepTwoData,SNMPUtil.SET_MULTIPLE_VALUE,cfgAction);
        if(!waitForResponce())
            return;

        //add cvlan --cvlan id
        String[] stepThreeOids = new String[2];
        stepThreeOids[0] =".1.3.6.1.4.1.3646.1300.8.1.3.20.1.3."+svlan+"."+cvlan;
        stepThreeOids[1]=".1.3.6.1.4.1.3646.1300.8.1.3.20.1.4."+svlan+"."+cvlan;
        SnmpVar[] twoData = new SnmpVar[2];
        // The mapping value is the VLAN created in step one, sent as an unsigned integer;
        // getDataInDoubleMode reads it back with toString as the VLAN ID. This last set uses
        // "Trunk vlan add", so on success setResult re-queries the table without any wait here.
        twoData[0]= new SnmpUnsignedInt(currentId);
        twoData[1] =new SnmpInt(4);
        cfgAction = "Trunk vlan add";
        miniDslamUtil.setValues(stepThreeOids,twoData,SNMPUtil.SET_MULTIPLE_VALUE,cfgAction);
    }

    /**
     * Changes only whether the selected port is untagged in its VLAN, by editing the VLAN's .5
     * list. Choosing Untagged when the port is already listed, or Tagged when it is not, sends
     * nothing and just re-queries. Otherwise the port is appended or cut out with the
     * deleteSingleVlan rule, and setResult re-queries after a successful write.
     */
    void modifySingleVlan() throws Exception{

        DefaultTableModel tableModel = (DefaultTableModel)jTable1.getModel();
        String e="385";
        if((""+tableModel.getValueAt(jTable1.getSelectedRow(),0)).equals("Ethernet-2"))
                e="386";
        String vlanidString = ""+tableModel.getValueAt(jTable1.getSelectedRow(),1);
        String[] oids = new String[1];
        //untag List
        oids[0] =".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5."+vlanidString;
        Object result = miniDslamUtil.queryValues(oids,SNMPUtil.QUERY_TYPE_MULTI);
        // A failed read ends the method without a message.
        if(result== null || result instanceof SnmpNull )
            return;
        //new data
        SnmpVar[] vlanData = new SnmpVar[1];
        
        SnmpVar[] data = (SnmpVar[])result;
        String unTag = new VlanBridges(data[0]).getBridgesString();
        // A leading U on the tag combo means UnTagged was chosen.
        if(svlanCb.getSelectedItem().toString().startsWith("U")){
            if(unTag.indexOf(e)>=0){
            	startQueryThread();
                return;
            }

            int start=unTag.indexOf(e);
            String part="";
            // Example: the list "385" plus port 386 becomes "385,386"; an empty list becomes just
            // the port number.
            if(unTag.equals(""))
                part=e;
            else{
              part = unTag+","+e;
            }
            vlanData[0]=SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(part));
            cfgAction = "Trunk vlan add";
            miniDslamUtil.setValues(oids,vlanData,SNMPUtil.SET_MULTIPLE_VALUE,cfgAction);
        }
        else {
            if(unTag.indexOf(e)<=-1){
            	startQueryThread();
               return;
             }

            int start=unTag.indexOf(e);
            String part="";
            if(unTag.equals(e)){
                part="";
            }
            else if(start==0){
                part =unTag.substring(4,unTag.length());
            }
            else{
                    String begin=unTag.substring(0,start-1);
		    String end=unTag.substring(start+3,unTag.length());
                    part=begin+end;
            }
            vlanData[0]=SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(part));
            cfgAction = "Trunk vlan add";
            miniDslamUtil.setValues(oids,vlanData,SNMPUtil.SET_MULTIPLE_VALUE,cfgAction);
        }

    }

    /**
     * Double-mode modify in two parts. First, with a wait after each, it writes 2 to the port's
     * .7.1.4 column, writes the SVLAN tag (1 Tagged, 2 Untagged) to the port's .16.1.3 column,
     * then writes 1 back to .7.1.4. It then looks up the VLAN mapped to SVLAN.CVLAN and edits that
     * VLAN's untagged list as modifySingleVlan does, using the CVLAN combo.
     */
    void modifyDoubleVlan() throws Exception{

        DefaultTableModel tableModel = (DefaultTableModel)jTable1.getModel();
        String e="385";
        String port =""+tableModel.getValueAt(jTable1.getSelectedRow(),0);
        if(port.equals("Ethernet-2"))
                e="386";
        String cvlan = ""+tableModel.getValueAt(jTable1.getSelectedRow(),1);
        String svlan = ""+tableModel.getValueAt(jTable1.getSelectedRow(),2);
        int svlanTag =1;
        if(svlanCb.getSelectedItem().toString().startsWith("U"))
           svlanTag =2;

        wait=true;
        String[] delOids = new String[1];
        // The port number is the last OID index, so only the selected row's port is affected.
        delOids[0] =".1.3.6.1.4.1.3646.1300.8.1.3.7.1.4."+e;
        cfgAction = "disable bridge";
        miniDslamUtil.setValues(delOids[0], new SnmpInt(2), cfgAction);
        if(!waitForResponce())
            return;

        wait=true;
        delOids = new String[1];
        delOids[0] =".1.3.6.1.4.1.3646.1300.8.1.3.16.1.3."+e;
        cfgAction = "svlan tag setting";
        miniDslamUtil.setValues(delOids[0], new SnmpInt(svlanTag), cfgAction);
        if(!waitForResponce())
            return;

        wait=true;
        delOids = new String[1];
        delOids[0] =".1.3.6.1.4.1.3646.1300.8.1.3.7.1.4."+e;
        cfgAction = "enable bridge";
        miniDslamUtil.setValues(delOids[0], new SnmpInt(1), cfgAction);
        if(!waitForResponce())
            return;


        //find the vlan mapped to this cvlan and update its untagged list
        String oid =".1.3.6.1.4.1.3646.1300.8.1.3.20.1.3."+svlan+"."+cvlan;
        // Single-value read of the mapping entry; its value, as text, is the VLAN ID whose lists
        // hold the CVLAN tagging.
        Object result = miniDslamUtil.queryValues(oid,SNMPUtil.QUERY_TYPE_MULTI);
        if(result == null || result instanceof SnmpNull ){
            if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){ 
                SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);
            }else{
                SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",miniDslamUtil.getLastErrorString(),JOptionPane.ERROR_MESSAGE);
            }
            refreshBtn.setEnabled(true);
            setNormalCursor();
            return; 
        }

        SnmpVar[] data = (SnmpVar[])result;
        String vlanidString =data[0].toString();

        String[] oids = new String[1];
        //untag List
        oids[0] =".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5."+vlanidString;
        result = miniDslamUtil.queryValues(oids,SNMPUtil.QUERY_TYPE_MULTI);
        if(result== null || result instanceof SnmpNull )
            return;

        //new data
        SnmpVar[] vlanData = new SnmpVar[1];
        data = (SnmpVar[])result;
        String unTag = new VlanBridges(data[0]).getBridgesString();
        if(cvlanCb.getSelectedItem().toString().startsWith("U")){
            if(unTag.indexOf(e)>=0)
            {
              startQueryThread();
              return;
            }

            int start=unTag.indexOf(e);
            String part="";
            if(unTag.equals(""))
                part=e;
            else{
              part = unTag+","+e;
            }
            vlanData[0]=SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(part));
            // The label passed here does not change cfgAction, which still holds "enable bridge".
            // On success setResult therefore only clears wait, and the table is not re-queried.
            miniDslamUtil.setValues(oids,vlanData,SNMPUtil.SET_MULTIPLE_VALUE,"Trunk vlan add");
        }
        else {
            if(unTag.indexOf(e)<=-1){
                    startQueryThread();
                    return;
                }

            int start=unTag.indexOf(e);
            String part="";
            if(unTag.equals(e)){
                part="";
            }
            else if(start==0){
                part =unTag.substring(4,unTag.length());
            }
            else{
                    String begin=unTag.substring(0,start-1);
		    String end=unTag.substring(start+3,unTag.length());
                    part=begin+end;
            }
            vlanData[0]=SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(part));
            miniDslamUtil.setValues(oids,vlanData,SNMPUtil.SET_MULTIPLE_VALUE,"Trunk vlan add");
        }

    }
}

/**
 * Forwards Refresh clicks to the screen. The adapters below follow the same pattern, one per
 * button plus one for table clicks.
 */
class TrunkVlanSetting_Screen_refreshBtn_actionAdapter implements java.awt.event.ActionListener {
    TrunkVlanSetting_Screen adaptee;

    TrunkVlanSetting_Screen_refreshBtn_actionAdapter(TrunkVlanSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}

class TrunkVlanSetting_Screen_commitBtn_actionAdapter implements java.awt.event.ActionListener {
    TrunkVlanSetting_Screen adaptee;

    TrunkVlanSetting_Screen_commitBtn_actionAdapter(TrunkVlanSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.commitBtn_actionPerformed(e);
    }
}

class TrunkVlanSetting_Screen_vlanBtn_actionAdapter implements java.awt.event.ActionListener {
    TrunkVlanSetting_Screen adaptee;

    TrunkVlanSetting_Screen_vlanBtn_actionAdapter(TrunkVlanSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.vlanBtn_actionPerformed(e);
    }
}

class TrunkVlanSetting_Screen_deleteBtn_actionAdapter implements java.awt.event.ActionListener {
    TrunkVlanSetting_Screen adaptee;

    TrunkVlanSetting_Screen_deleteBtn_actionAdapter(TrunkVlanSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.deleteBtn_actionPerformed(e);
    }
}

/**
 * Only mouseClicked is forwarded; it enables Delete and Modify.
 */
class TrunkVlanSetting_Screen_jTable1_mouseAdapter extends java.awt.event.MouseAdapter {
    TrunkVlanSetting_Screen adaptee;

    TrunkVlanSetting_Screen_jTable1_mouseAdapter(TrunkVlanSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void mouseClicked(MouseEvent e) {
        adaptee.jTable1_mouseClicked(e);
    }

}

class TrunkVlanSetting_Screen_addBtn_actionAdapter implements java.awt.event.ActionListener {
    TrunkVlanSetting_Screen adaptee;

    TrunkVlanSetting_Screen_addBtn_actionAdapter(TrunkVlanSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.addBtn_actionPerformed(e);
    }
}

class TrunkVlanSetting_Screen_modifyBtn_actionAdapter implements java.awt.event.ActionListener {
    TrunkVlanSetting_Screen adaptee;

    TrunkVlanSetting_Screen_modifyBtn_actionAdapter(TrunkVlanSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.modifyBtn_actionPerformed(e);
    }
}

class TrunkVlanSetting_Screen_cancelBtn_actionAdapter implements java.awt.event.ActionListener {
    TrunkVlanSetting_Screen adaptee;

    TrunkVlanSetting_Screen_cancelBtn_actionAdapter(TrunkVlanSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.cancelBtn_actionPerformed(e);
    }
}

class TrunkVlanSetting_Screen_okBtn_actionAdapter implements java.awt.event.ActionListener {
    TrunkVlanSetting_Screen adaptee;

    TrunkVlanSetting_Screen_okBtn_actionAdapter(TrunkVlanSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.okBtn_actionPerformed(e);
    }
}
