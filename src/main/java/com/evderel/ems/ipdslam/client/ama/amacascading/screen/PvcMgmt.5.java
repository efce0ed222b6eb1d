package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.MacAddressField;
import com.evderel.ems.ipdslam.client.ama.amacascading.chassis.AMA1021SDChassis;
import com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.VlanBridges;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.SnmpAskeyBits;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVCRefresh;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;
import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

public final class PvcMgmt
    extends JPanel
    implements
        CustomInterface,
        ListSelectionListener,
        ParameterChangeListener,
        PropertyChangeListener,
        ConfigResultListener
{
    public static int CONFIG_cvlan=1;
    public static int CONFIG_svlan=1;
    public static int CONFIG_priority=1;
    public static int CONFIG_maclimit=1;
    public static String CONFIG_vlantag="False";
    public static String CONFIG_ipoaip= "";
    public static String CONFIG_ipoamac = "";
    public static String CONFIG_eoatype = "";
    public static String vlanmode = "";
    public static int createCountInEOA = 0;
    public static String ipaddress = "0.0.0.0";
    /* PPPoA MAC address shown in the add dialogs.*/
    private static String pppoaMAC = "";

    private UserStorageAPI userStorageAPI = null;
	
    private static final String [] columnNames =
    { "Port", "VPI", "VCI", "Status", "AAL5IfIndex", "EoaIfIndex", "BridgeIndex","Type","Priority","c/sVLAN ID","VLAN Tag", "Other", "PPPr/IPOA Index"};


    private Vector pvcsNeed2Delete = null;

    private int encapsType = -1;
    private int configAction = 0;
    private int neType = 4;
    
    // initialize all components
    JTable JTable1 = new JTable();
    JButton refreshBtn = new JButton();

    JPanel addPanel = new JPanel();
    JComboBox confPanelPortCmb = new JComboBox();
    JTextField vpiText = new JTextField();
    JTextField vciText = new JTextField();
    
    
    JPanel multiAddPanel = new JPanel();
    JComboBox batchPanelToCmb = new JComboBox();
    
    JTable confPanelPvcTable = new JTable();
    JComboBox confPanelVpiCmb = new JComboBox();
    JComboBox confPanelVciCmb = new JComboBox();
    JComboBox confPanelPvcCmb = new JComboBox();

    
    JComboBox eoaMUXCB = new JComboBox();

    private VpiVciTableModel tableModel = null;
    private SNMPUtil snmpUtil = null;
    private SNMPUtil snmpUtil1 = null;
    private JDialog configDlg = null;

    private Hashtable portRefreshList = new Hashtable();
    private Hashtable portMapCfgOidsList = new Hashtable();
    private Vector configPorts = new Vector();
    private int currentConfIndex;


    JProgressBar statusProgressBar = new JProgressBar(1, BAR_MAX_VALUE);

    // all components for add pvc
    JLabel jLabel1 = new JLabel();
    NumberJSpinner cvlanSP = new NumberJSpinner(1, 1, 4095, 1, "");
    JLabel jLabel2 = new JLabel();
    NumberJSpinner svlanSP = new NumberJSpinner(1, 1, 4095, 1, "");
    NumberJSpinner prioritySP = new NumberJSpinner(0, 0, 7, 1, "");    
    NumberJSpinner eoaMACLSP = new NumberJSpinner(0, 0, 16, 1, "");
    JRadioButton eoaRB = new JRadioButton();
    JRadioButton ipoaRB = new JRadioButton();
    CustomIPAddressField ipoaIPText = new CustomIPAddressField();
    JTextField pppoaMACText = new JTextField();
    MacAddressField ipoaMACText = new MacAddressField();
    JComboBox vlanTagCB = new JComboBox();
    JLabel jLabel10 = new JLabel();
    
    // all components for multi add pvc
    JLabel jLabel11 = new JLabel();
    NumberJSpinner batSVLANSP = new NumberJSpinner(1, 1, 4095, 1, "");
    JRadioButton batEOARB = new JRadioButton();
    JTextField batPPPOAMACText = new JTextField();

    void refreshBtn_actionPerformed( ActionEvent e )
    {
		statusProgressBar.setValue(0);
		refreshFromDevice();
    }

    void addBtn_actionPerformed(ActionEvent e) {
        batchPanelToCmb.setSelectedIndex(1);
        eoaRB.doClick();
        batEOARB.doClick();

        String oid = ".1.3.6.1.4.1.3646.1300.8.1.6.2.30.0";
        Object vlanModeObject = snmpUtil.queryValues(oid, 2);
        // A missing VLAN mode stops the dialog from opening; error code 22 is shown as a timeout
        // message.
        if(vlanModeObject == null  || vlanModeObject instanceof SnmpNull) {
            if(snmpUtil.getLastErrorCode() == 22) {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
            } else {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", snmpUtil.getLastErrorString(), 0);
            }
            this.refreshBtn.setEnabled(true);
            return;
        }
        // if vlan mode is one vlan 1into1, then svlan comboboox is invisible.
        int aOne = ((SnmpInt)((SnmpVar[])vlanModeObject)[0]).intValue();
        getPPPOAMAC();
       if(aOne == 1) {
           vlanmode = "SINGLE";
           jLabel1.setText("VLAN ID:");
           jLabel2.setVisible(false);
           svlanSP.setVisible(false);
          
           jLabel10.setText("VLAN ID:");
           jLabel11.setVisible(false);
           batSVLANSP.setVisible(false);
       }
       else {
           vlanmode = "DOUBLE";
           jLabel1.setText("cVLAN ID:");
           jLabel2.setVisible(true);
           svlanSP.setVisible(true);
          
           jLabel10.setText("cVLAN ID:");
           jLabel11.setVisible(true);
           batSVLANSP.setVisible(true);
       }
       
        pppoaMACText.setText(pppoaMAC);
        batPPPOAMACText.setText(pppoaMAC);
        
        
       // initialize all components in dialog
        int selectedRow = JTable1.getSelectedRow();  // view row index
        // With no selection the first row is used, and an empty table falls back to port 1; the
        // port combo index is port minus 1.
        if ( selectedRow == -1 )
        {
            selectedRow = 0; // select 1st row when nothing selected
        }
        int port = 1; // if no record in table ; added from 1st port
        if ( JTable1.getRowCount() > 0 )
        {
            port = tableModel.getPortIndex(selectedRow);
        }

        initConfPanel( port );
        confPanelPortCmb.setSelectedIndex( port - 1 );

        // open config dialog
        int dialogWidth_Add = 580;
        int dialogHeight_Add = 560;

        configDlg = new JDialog(UIUtil.getFrame(this));
        configDlg.setModal(true);
        configDlg.getContentPane().removeAll();
        configDlg.getContentPane().add(addPanel, BorderLayout.CENTER);
        configDlg.setTitle("Add VPI/VCI");
        configDlg.pack();
        UIUtil.centerWindow(configDlg);
        // The size is set after pack and centering, so the fixed 580x560 dialog is not centered on
        // its final size.
        configDlg.setSize(dialogWidth_Add,dialogHeight_Add);
        configDlg.setResizable(false);

        configDlg.setVisible(true);
    }

    // fills the add dialog with the PVCs of one port and the free PVC index choices
    private void initConfPanel( int portIndex )
    {
        Vector confPanelPvcPorts = tableModel.getRowsIndexByPortIndex(portIndex);
        DefaultTableModel model = new DefaultTableModel(columnNames, 0);
        for(int i = 0; i < confPanelPvcPorts.size(); i++)
        {
            model.addRow(tableModel.getRowData(((Integer)confPanelPvcPorts.elementAt(i)).intValue()));
        }
        
        confPanelPvcCmb.removeAllItems();
        // Items 0 to 8 are added first and then trimmed by the switch below by PVC count.
        for ( int i = 0 ; i < 9 ; i++ )
            confPanelPvcCmb.addItem( new Integer(i) );
        
        int modelSize = model.getRowCount();
        // Number of free PVC slots on the port, out of 8; 8 rows give 0 and 3 rows give 5.
        createCountInEOA = 8 - modelSize;
       //  keep indexes 1 up to the number of free PVCs; index 0 stays only when all 8 are used
        switch(modelSize){
        // Cases fall through on purpose: a port with N PVCs drops every index above 8-N, so 3 used
        // PVCs leaves 1 to 5 selectable. Adding a break would leave higher indexes offered.
        case 8:
            confPanelPvcCmb.removeItem(new Integer(1));
        case 7:
            confPanelPvcCmb.removeItem(new Integer(2));
        case 6:
            confPanelPvcCmb.removeItem(new Integer(3));
        case 5:
            confPanelPvcCmb.removeItem(new Integer(4));
        case 4:
            confPanelPvcCmb.removeItem(new Integer(5));
        case 3:
            confPanelPvcCmb.removeItem(new Integer(6));
        case 2:
            confPanelPvcCmb.removeItem(new Integer(7));
        case 1:
            confPanelPvcCmb.removeItem(new Integer(8));
        case 0:
            // Index 0 is removed unless all 8 PVCs are in use, so a full port offers only 0 and a
            // port with free slots never offers 0.
            if (modelSize != 8 ) {
            confPanelPvcCmb.removeItem(new Integer(0));
            }
        default:
        }

    
       
        
        confPanelPvcTable.setModel( model );
        for (int i=0; i<confPanelPvcTable.getColumnCount(); i++)
        {
            confPanelPvcTable.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());

            // Columns after "AAL5IfIndex" are kept in the model but given zero width, so row data
            // stays complete while the user sees only the first five columns.
            if (i > 4)
            {
                confPanelPvcTable.getColumnModel().getColumn(i).setMinWidth(0);
                confPanelPvcTable.getColumnModel().getColumn(i).setPreferredWidth(0);
                confPanelPvcTable.getColumnModel().getColumn(i).setMaxWidth(0);
            }
        }
    }

    void confPanelBatchBtn_actionPerformed( ActionEvent e )
    {
        // The single add dialog is disposed before the batch dialog is built, because both use
        // configDlg.
        configDlg.dispose();
        // open multi add config dialog
        int dialogWidth_Add = 580;
        int dialogHeight_Add = 560;

        configDlg = new JDialog(UIUtil.getFrame(this));
        configDlg.setModal(true);
        configDlg.getContentPane().removeAll();
        configDlg.getContentPane().add(multiAddPanel, BorderLayout.CENTER);
        configDlg.setTitle("Add Multi VPI/VCI");
        configDlg.pack();
        UIUtil.centerWindow(configDlg);
        configDlg.setSize(dialogWidth_Add,dialogHeight_Add);
        configDlg.setResizable(false);

        configDlg.setVisible(true);

    }

    void confPanelCancelBtn_actionPerformed( ActionEvent e )
    {
        configDlg.dispose();
    }
 // This function is used to delete brdige Id from its associate vlan Id.
    public void deleteBrdigeFormVLAN(int[] BridgeIndex,int[] VLANIndex)
    {
    	Vector vlanIndex = new Vector();
    	boolean cmp = false;
    	int deleteindex = 0;
    	// Any failure, including a failed query that leaves the results null, ends the loop with
    	// nothing reported, so later VLANs are not changed.
    	try {
	    	for(int i=0;i<VLANIndex.length;i++)
	    	{
	    		cmp = false;
	    		for(int x =0;x<vlanIndex.size();x++){
	    		// Each VLAN index is handled once; repeats among the selected rows are merged into
	    		// the first pass for that VLAN.
	    		if(VLANIndex[i] == Integer.parseInt(vlanIndex.get(x)+""))
	    			cmp = true;
	    		}
	    		if(cmp == false){
	    			int operatevlanIndex = VLANIndex[i];
	    			vlanIndex.add(operatevlanIndex+"");
		    		String oids[] = new String[5], vlanOids[] = new String[4];
				 	oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2."+operatevlanIndex; //Vid
				 	oids[1] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3."+operatevlanIndex;// vlanFirstBridgeIndex
				 	oids[2] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4."+operatevlanIndex; //vlanSecondBridgeIndex
				 	oids[3] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5."+operatevlanIndex;//vlanUntagBridgeIndex
				 	oids[4] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20."+operatevlanIndex ;//vlanArp
				 	
				 	SnmpVar[] vlanQueryValue = (SnmpVar[])snmpUtil1.queryValues(oids, 2);
				 	
				 	VlanBridges vb = new VlanBridges(vlanQueryValue[1]);
				 	String primarybridges = vb.getBridgesString();
				 	vb = new VlanBridges(vlanQueryValue[3]);
				 	String untaggedBridges = vb.getBridgesString();
				 	
				 	// All selected rows in this VLAN are removed from the same lists, so one SET
				 	// per VLAN covers every bridge being deleted.
				 	for(int j=0;j<VLANIndex.length;j++)
					{
						if(VLANIndex[i] == VLANIndex[j])
						{
						 	deleteindex = BridgeIndex[j];
						 	String str ="";
						 	str = "" + deleteindex;
				    		// Commas are added at both ends so the match ",id," hits whole entries
				    		// only; removing 3 from "13,3,31" gives ",13,31," and not a cut "13"
				    		// or "31".
				    		String pbridgePatchString = ","+primarybridges+",";
				    		String ubridgePatchString = ","+untaggedBridges+",";
				    		pbridgePatchString = pbridgePatchString.replaceAll(","+str+",", ",");
				    		ubridgePatchString = ubridgePatchString.replaceAll(","+str+",", ",");
				    		// Joins any empty entry left where an id was dropped back into single
				    		// commas.
				    		pbridgePatchString = pbridgePatchString.replaceAll(",,", ",");
				    		ubridgePatchString = ubridgePatchString.replaceAll(",,", ",");
				    		
				    		primarybridges = pbridgePatchString;
				    		untaggedBridges = ubridgePatchString;
						}
					}

				 	vlanOids[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3."+operatevlanIndex;// vlanFirstBridgeIndex
				 	vlanOids[1] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4."+operatevlanIndex; //vlanSecondBridgeIndex
				 	vlanOids[2] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5."+operatevlanIndex;//vlanUntagBridgeIndex
				 	vlanOids[3] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20."+operatevlanIndex;//vlanArp
					SnmpVar[] vlanEntryTable = new SnmpVar[vlanOids.length];
					
					SnmpAskeyBits value2 = null;
					SnmpAskeyBits value3 = null;
					
					int arpValue=1;
					// The second bridge list is always written as an empty set and ARP as 1,
					// whatever was read for those columns.
					value2 = SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(primarybridges));
					value3 = SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(untaggedBridges));
					vlanEntryTable[0] = (SnmpAskeyBits)value2;
					vlanEntryTable[1] = SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(""));
					vlanEntryTable[2] = (SnmpAskeyBits)value3;
					vlanEntryTable[3] = new SnmpInt(arpValue);
					snmpUtil1.setValues(vlanOids, vlanEntryTable, 2, "modify vlan Config");
					// sleep is static, so this pauses the current thread for 400 ms between
					// per-VLAN SETs; the new Thread is never started.
					Thread t = new Thread();
					t.sleep(400);
	    	 }
	    }
    	} catch(Exception e){
    		
    	}
    }
    void delBtn_actionPerformed( ActionEvent ae )
    {
    	configAction = 2;

        if(pvcsNeed2Delete == null)
            pvcsNeed2Delete = new Vector();
        else
            pvcsNeed2Delete.clear();

        int[] rows = JTable1.getSelectedRows();
        
        if(rows.length != 0)
        {
        beginConfig();

        int[] port = tableModel.getPortIndex(rows);
        tableModel.getAal5IfIndex(rows);
        int[] bridgeIndex = tableModel.getBridgeIndex(rows);
        int[] vlanIndex = tableModel.getVLANIndex(rows);
        // Bridges are removed from their VLANs before the VLAN and ACL checks below, so those
        // checks see the updated VLAN membership.
        deleteBrdigeFormVLAN(bridgeIndex, vlanIndex);
        // first step to pre-config check.
        appendResultLine("Pre-Configuration Check : ");
        for (int i=0; i<bridgeIndex.length; i++)
        {
            if(isInVlan(bridgeIndex[i], vlanIndex[i]))
            {
                appendResultLine("Port " + port[i] +
                             " with bridge id " + bridgeIndex[i] +
                             " is in VLAN table. Please remove it first from the table.");
                // A port of -1 marks a row that is skipped; mappintPortToRow is given these
                // markers when building the ports to configure.
                port[i] = -1;
            }
            else if (isInAcl(bridgeIndex[i]))
            {
                appendResultLine("Port " + port[i] +
                                 " with bridge id " + bridgeIndex[i] +
                                 " is in ACL table. Please remove it first from the table.");
                port[i] = -1;
            }
        }
        appendResultLine("Pre-Configuration Check Finish.");

        portRefreshList = mappintPortToRow(port, rows);
        pvcsNeed2Delete = mappingRowsToPvcs(rows);

        // An empty map means every selected row failed the checks, so nothing is sent and the run
        // ends as success.
        if(portRefreshList.size() == 0)
        {
            // it means all ports'(selected rows) bridge IDs are in VLAN table or ACL table.
            appendSuccessResult();
            endConfig();
        }
        else //if there is one.
        {
            //second.  enter asynchronous  call back model.
            configAction = 2;

            snmpUtil.resetGroupAttributes();

            //compose portMapCfgOidsList
            Enumeration enu = portRefreshList.keys();
            Vector temp = new Vector();
            while(enu.hasMoreElements())
            {
                temp.add(enu.nextElement());
            }
            // Keys are sorted so ports are configured in ascending order, whatever order the
            // Hashtable returns.
            Collections.sort(temp);
            for(int k = 0; k < temp.size(); k++)
            {
                Object key = temp.elementAt(k);
                int currentPort = ((Integer)key).intValue();
                Vector currentRows = (Vector)portRefreshList.get(key);
                // Admin status is read from the first row of the port only and applies to every
                // PVC deleted on that port.
                boolean isAdminUp = tableModel.getStatus((Integer)currentRows.elementAt(0)).isAdminUp();

                Vector oidsValuesToDelete =
                    PVCConfAttrGenerator.getDeleteGroupAttributes(
                        neType,
                        currentPort,
                        isAdminUp,
                        pvcsNeed2Delete);

                portMapCfgOidsList.put(new Integer(currentPort), oidsValuesToDelete);
                configPorts.add(new Integer(currentPort));
            }
            currentConfIndex = 0;  //first configIndex

            appendResultLine("Begin Configuration : ");
            // Only the first port is started here; configNextPort moves through configPorts using
            // currentConfIndex.
            if(!configNextPort())
            {
                appendExceptionResult();
                endConfig();
            }
        }//else
        }
       
      // mark the stored PVC view of this cascading port for refresh
        try{
       	 Properties cascadProp =  new Properties();
       	 // Refresh records are matched by NE name, NE type and the cascading port of the current
       	 // page; each match gets needRefresh 1.
       	 cascadProp.setProperty("amaNEName", getParameter("ManagedObjectName"));
            cascadProp.setProperty("neType", String.valueOf(neType));
            cascadProp.setProperty("amaCascadPort",AMA1021SDChassis.currentPagePort+"");
            Enumeration enu = userStorageAPI.getObjects("CCAMAPVCRefresh",cascadProp).elements();
            while(enu.hasMoreElements()){
           	 CCAMAPVCRefresh refreshObj = (CCAMAPVCRefresh)enu.nextElement();
           	 refreshObj.setNeedRefresh(1);
           	 userStorageAPI.updateObject(refreshObj, refreshObj.getKey());
            }
       } catch(Exception e){
        	e.printStackTrace();
       }
        
        return;
    }

    
    
    void confPanelOkBtn_actionPerformed( ActionEvent ae )
    {
        configAction = 1;
        
        try
        {        

        if (verifyConfigPanelInput())
        {
        /* set ip address MAC on the NE */
        int status = 0;
            // The IPOA MAC is set on the device before any other input is used; a status of 0
            // stops here with the dialog still open.
            if (ipoaRB.isSelected()){
             status = setIPOAMAC(ipoaMACText.getText());
                if ( status == 0)
                {
                    JOptionPane.showMessageDialog(this, "Add IPOA MAC failed.", "Failed", JOptionPane.ERROR_MESSAGE);
                    return;
                }
                
            }            
            int priority = Integer.parseInt( prioritySP.getValue() +"");
            int cvlanIndex = Integer.parseInt( cvlanSP.getValue() + "");
            int svlanIndex = Integer.parseInt( svlanSP.getValue() + "");
            int untagValue = (int)vlanTagCB.getSelectedIndex();
            eoaMUXCB.getSelectedIndex();
            int eoaMACLimit = Integer.parseInt( eoaMACLSP.getValue() + "");
            String ipoaIP = ipoaIPText.getText();
            //save ipoaIPText to static variable
            ipaddress = ipoaIP;
            String ipoamac = ipoaMACText.getText();
        	String eoaConfigType = "PPPOA";
            if (eoaRB.isSelected())
               eoaConfigType = "EOA";
            else if(ipoaRB.isSelected())
               eoaConfigType = "IPOA";
            // These statics keep the last values entered so other screens can read them; they are
            // updated before the configuration runs.
            CONFIG_cvlan = cvlanIndex;
            CONFIG_svlan = svlanIndex;
            CONFIG_vlantag="True";
            // Tag combo index 1 means untagged; any other index records "True".
            if(untagValue == 1){
            	CONFIG_vlantag="False";
            }
            CONFIG_priority = priority;
            CONFIG_maclimit = eoaMACLimit;
            CONFIG_ipoaip = ipoaIP;
            CONFIG_ipoamac = ipoamac;
            CONFIG_eoatype = eoaConfigType;
            configDlg.setVisible(false);
            
            beginConfig();
            configAction = 1;

            encapsType = ((EncapsType)eoaMUXCB.getSelectedItem()).getEncapsType();
            int port = confPanelPortCmb.getSelectedIndex() + 1;

            // A non-numeric VPI or VCI text throws here; the catch below reports it and ends the
            // configuration.
            int vpiIndex = Integer.parseInt( vpiText.getText() );
            int vciIndex = Integer.parseInt( vciText.getText() );
            int vpi = confPanelVpiCmb.getSelectedIndex();
            int vci = confPanelVciCmb.getSelectedIndex();
            int pvcIndex = ((Integer)confPanelPvcCmb.getSelectedItem()).intValue();
            // IPOA always uses PVC index 1, whatever was chosen in the combo.
            if(eoaConfigType.equals("IPOA"))
            	pvcIndex = 1;
            processConfPort(port,vpiIndex,vciIndex,vpi,vci,pvcIndex,eoaConfigType,cvlanIndex,svlanIndex,priority,untagValue,eoaMACLimit,ipoaIP,ipoamac,status); 
            currentConfIndex = 0;
            
            //config add
            appendResultLine("Begin Configuration : ");
            if(!configNextPort())
            {
                appendExceptionResult();
                endConfig();
            } else
            {
              /* setting MAC limit and priority for the configured port.*/
              setMACLimitandPriority(eoaConfigType,port,port);                
            }
        }
        }
        catch (Exception e)
        {
            appendExceptionResultDetails( e );
            appendExceptionResult();
            endConfig();
            
        }
      // mark the stored PVC view of this cascading port for refresh
        
       if(!(IPDSLAMConstants.debug)){
       try{
      	 Properties cascadProp =  new Properties();
      	 cascadProp.setProperty("amaNEName", getParameter("ManagedObjectName"));
           cascadProp.setProperty("neType", String.valueOf(neType));
           cascadProp.setProperty("amaCascadPort",AMA1021SDChassis.currentPagePort+"");
           Enumeration enu = userStorageAPI.getObjects("CCAMAPVCRefresh",cascadProp).elements();
           while(enu.hasMoreElements()){
          	 CCAMAPVCRefresh refreshObj = (CCAMAPVCRefresh)enu.nextElement();
          	 refreshObj.setNeedRefresh(1);
          	 userStorageAPI.updateObject(refreshObj, refreshObj.getKey());
           }
      } catch(Exception e){
       	e.printStackTrace();
      }
     
       }
        // Disposed on every path past input checks, including failures; a failed IPOA MAC set
        // returns earlier and leaves the dialog in place.
        configDlg.dispose();
    }
}
