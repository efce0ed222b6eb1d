package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTableModel;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
import java.util.Properties;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.table.DefaultTableModel;

public class VLANProfileList_Screen extends JPanel implements CustomInterface,Runnable, ConfigResultListener{
    Properties props = null;
    private ParameterObject po = new ParameterObject();
    private SNMPUtil miniDslamUtil = null;

    private Thread queryThread = null;
    boolean isThreadStop = false;

private String[] queryOIDList4 = new String[]{

        ".1.3.6.1.4.1.3646.1300.7.5.3.2.1.2",
        ".1.3.6.1.4.1.3646.1300.7.5.3.2.1.3"
 };
private int panel = 2;
   JButton exportBtn = new JButton();
    JButton templateBtn = new JButton();
    JButton refreshBtn = new JButton();
    JButton deleteBtn = new JButton();
    JButton addBtn = new JButton();
    JButton modifyBtn = new JButton();
    JButton detailsBtn = new JButton();

    SortTableModel sortTableModel = null;
    SortTable jTable1 = new SortTable();
    SortTable jTable2 = new SortTable();
    SortTable jTable3 = new SortTable();
    SortTable jTable4 = new SortTable();
    SortTable jTable5 = new SortTable();
    
    JDialog profileDlg0 = null;
    JDialog profileDlg1 = null;
    JDialog profileDlg2 = null;
    JDialog profileDlg3 = null;
    JDialog profileDlg4 = null;
    JDialog profileDlg5 = null;
    
    XDSLLineProfile profilePanel0 = new XDSLLineProfile();
    XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
    XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
    XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
    XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
    XDSLTVChannelProfile profilePanel5 = new XDSLTVChannelProfile();
    JButton commitBtn = new JButton();
   

    void initTable(SortTable m_table,String[] headers) {
    	//Create a SortTableModel
    	sortTableModel = new SortTableModel( headers, 0) {

            public Class getColumnClass(int col) {
                return String.class;
            }

            public boolean isCellEditable(int row, int col) {    
            	return false;   
            }

        };
        m_table.setSortTableModel(sortTableModel);
        m_table.setModel(sortTableModel);
    }
    
    void initTable() {
    	//init table1
    	jTable1.getColumn("xDSL").setMaxWidth(80);
    	jTable1.getColumn("xDSL").setPreferredWidth(80);
    	
    	jTable1.getColumn("Channel").setMaxWidth(80);
    	jTable1.getColumn("Channel").setPreferredWidth(80);
    	jTable1.getColumn("Status").setMaxWidth(80);
    	jTable1.getColumn("Status").setPreferredWidth(80);
    	
    	//init table2
    	jTable2.getColumn("Profile Name").setPreferredWidth(100);
    	jTable2.getColumn("Profile Name").setMaxWidth(100);
    	jTable2.getColumn("Status").setPreferredWidth(100);
    	jTable2.getColumn("Status").setMaxWidth(100);
    	
    	//init table3
    	jTable3.getColumn("Queue").setPreferredWidth(60);
    	jTable3.getColumn("Queue").setMaxWidth(60);
    	jTable3.getColumn("Status").setPreferredWidth(100);
    	jTable3.getColumn("Status").setMaxWidth(100);
        
        //init table5
        jTable5.getColumn("ID").setPreferredWidth(60);
        jTable5.getColumn("ID").setMaxWidth(60);
        jTable5.getColumn("Queue").setPreferredWidth(60);
        jTable5.getColumn("Queue").setMaxWidth(60);
        jTable5.getColumn("Status").setPreferredWidth(100);
        jTable5.getColumn("Status").setMaxWidth(100);

        //init table4
        jTable4.getColumn("Profile Name").setPreferredWidth(100);
        jTable4.getColumn("Profile Name").setMaxWidth(100);
        jTable4.getColumn("Status").setPreferredWidth(100);
        jTable4.getColumn("Status").setMaxWidth(100);
    }

    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }

    public void setBtnState(boolean state) {
        deleteBtn.setEnabled(state);
        detailsBtn.setEnabled(state);
        modifyBtn.setEnabled(state);
        addBtn.setEnabled(state);
        refreshBtn.setEnabled(state);
   	 	exportBtn.setEnabled(state);
   	    templateBtn.setEnabled(state);
   	    commitBtn.setEnabled(state);

    }

    public void clearScreen() {
    	 if(panel == 0){
    	 	 DefaultTableModel defaultModel1 = (DefaultTableModel) (jTable1.getModel());
             defaultModel1.setRowCount(0);
	   	 } 
    	 else if(panel == 1){
    		 DefaultTableModel defaultModel2 = (DefaultTableModel) (jTable2.getModel());
             defaultModel2.setRowCount(0);
	     }
    	 else if(panel == 2){
    		 DefaultTableModel defaultModel3 = (DefaultTableModel) (jTable3.getModel());
             defaultModel3.setRowCount(0);
	     }
    	 else if(panel == 3) {
     		 DefaultTableModel defaultModel4 = (DefaultTableModel) (jTable4.getModel());
             defaultModel4.setRowCount(0);
 	     }
    	 else if(panel == 4) {
     		 DefaultTableModel defaultModel5 = (DefaultTableModel) (jTable5.getModel());
             defaultModel5.setRowCount(0);
 	     }
       
    }

    public void setProperties(Properties props) {
        this.props = props;
        po.setParameters(props);
    }

    public void customInit(Applet applet) {
        miniDslamUtil.setParameterObject(po);
        
        profileDlg0 = new JDialog(UIUtil.getFrame(this));
        profileDlg1 = new JDialog(UIUtil.getFrame(this));
        profileDlg2 = new JDialog(UIUtil.getFrame(this));
        profileDlg3 = new JDialog(UIUtil.getFrame(this));
        profileDlg4 = new JDialog(UIUtil.getFrame(this));
        profileDlg5 = new JDialog(UIUtil.getFrame(this));
        
        initCfgDialog(profileDlg0, profilePanel0);
        initCfgDialog(profileDlg1, profilePanel1);
        initCfgDialog(profileDlg2, profilePanel2);
        initCfgDialog(profileDlg3, profilePanel3);
        initCfgDialog(profileDlg4, profilePanel4);
        initCfgDialog(profileDlg5, profilePanel5);

        
        startQueryThread();     
        initTable();
        
    }

    public void destroy() {
        RemoveListener.removeAllListener(this);
        RemoveListener.removeAllListener(profilePanel0);
        RemoveListener.removeAllListener(profilePanel1);
        RemoveListener.removeAllListener(profilePanel2);
        RemoveListener.removeAllListener(profilePanel3);
        RemoveListener.removeAllListener(profilePanel4);
        RemoveListener.removeAllListener(profilePanel5);
        
        stopQueryThread();
        miniDslamUtil.releaseResources();
    }

    public void startQueryThread() {
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    public void stopQueryThread() {
        isThreadStop = true;

        if (queryThread != null) {
            queryThread.interrupt();
        }

        queryThread = null;
    }

    public void refreshtable0() {
    	// true when the query returned nothing but no error string was set
    	boolean setBtnSt = false;
 		try {
            Object result = miniDslamUtil.queryValues( queryOIDList1, null, 6);

            if ((result == null) || (result instanceof SnmpNull)) {
            		
                    if (miniDslamUtil.getLastErrorCode() == 22) {
                    	SNMPUtil.showStatus(UIUtil.getFrame(this),
        	                        "Query Result",
        	                        "Time out. Maybe device is unreachable or SNMP community is read only.",
        	                        0);
                    } else if (miniDslamUtil.getLastErrorString() != null) {
                    	SNMPUtil.showStatus(UIUtil.getFrame(this),
        	                        "Query Result",
        	                        miniDslamUtil.getLastErrorString(),
        	                        0);
                    }
                    
                    refreshBtn.setEnabled(true);
                    if(miniDslamUtil.getLastErrorString() != null){
                   	
                    	return;
                    }
                    setBtnSt =  true;
            } 
                  SnmpVarBind[][] vbs = (SnmpVarBind[][]) result;
                    Object[][] rowData = null;
           
                    if (vbs != null && vbs.length > 0) {
                    	rowData = new Object[vbs.length][7];
                        for (int i = 0; i < rowData.length; i++) {
                        	if(vbs[i][10].getVariable().toString().equals("1")){
                        		
                        		rowData[i][6]= "Enable";	
                        	}
                        	else {
                        		rowData[i][6]= "Disable";
                        	}
                        	
                        	rowData[i][0] = vbs[i][0].getVariable().toString();
                        	rowData[i][1] = "ADSL";
                        	//channel
                        	SnmpVar[] temp = (SnmpVar[]) miniDslamUtil.queryValues(".1.3.6.1.2.1.10.94.3.1.22.1.1."+miniDslamUtil.strToOid(vbs[i][0].getVariable().toString())+"",2);		
                    		if( ((SnmpInt)temp[0]).intValue()==2){
	        					rowData[i][2] = "Fast";	
	        					
	        				}
	        				else if( ((SnmpInt)temp[0]).intValue()==3){
	        					rowData[i][2] = "Interleave";
	        					
	        				}
                    		//mode
      					 	if( ((SnmpInt)vbs[i][1].getVariable()).intValue()==1){
    	                    	
    	                    	rowData[i][3] = "Fixed";
    	                    	
    	                    	
    	                    }
    	                    else if( ((SnmpInt)vbs[i][1].getVariable()).intValue()==2){
    	                    	
    	                    	rowData[i][3] = "Adaptive/Startup";
    	                    	
    	                    }
    	                    else if( ((SnmpInt)vbs[i][1].getVariable()).intValue()==3){
    	                    	rowData[i][3] = "Adaptive/Runtime";
    	                    	
    	                    }
    	                    
    	                    if(rowData[i][2]=="Fast"){
    	                    	rowData[i][5] = Integer.parseInt(vbs[i][7].getVariable().toString())/1000
            	                      		+" / "+ Integer.parseInt(vbs[i][6].getVariable().toString())/1000;
    	                    	rowData[i][4] = Integer.parseInt(vbs[i][9].getVariable().toString())/1000
            	                        +" / "+Integer.parseInt(vbs[i][8].getVariable().toString())/1000;
    	                    }
    	                    else if(rowData[i][2]=="Interleave"){
    	                    	rowData[i][5] = Integer.parseInt(vbs[i][3].getVariable().toString())/1000
            	                      		+" / "+ Integer.parseInt(vbs[i][2].getVariable().toString())/1000;
    	                    	rowData[i][4] = Integer.parseInt(vbs[i][5].getVariable().toString())/1000
            	                      		+" / "+ Integer.parseInt(vbs[i][4].getVariable().toString())/1000;
    	                    }
    	            
    	                    if(rowData != null) {
    	                        DefaultTableModel defaultModel = (DefaultTableModel) (jTable1.getModel());
    	                        defaultModel.addRow(rowData[i]);
                  			}
    	                    
    	             
    	         		}
                }
               
                
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        if(setBtnSt == true){
        	refreshBtn.setEnabled(true);
            addBtn.setEnabled(true);
        }
        else {
        	addBtn.setEnabled(true);
            refreshBtn.setEnabled(true);
       	 	exportBtn.setEnabled(true);
       	 	templateBtn.setEnabled(true);
           	commitBtn.setEnabled(true);
        }
    }
    public void refreshtable1() {
    	boolean setBtnSt = false;
		try 
		{
            Object result = miniDslamUtil.queryValues( queryOIDList2, null, 6);

            if ((result == null) || (result instanceof SnmpNull)) {
            		
                    if (miniDslamUtil.getLastErrorCode() == 22) {
                    	SNMPUtil.showStatus(UIUtil.getFrame(this),
        	                        "Query Result",
        	                        "Time out. Maybe device is unreachable or SNMP community is read only.",
        	                        0);
                    } else if (miniDslamUtil.getLastErrorString() != null) {
                    	SNMPUtil.showStatus(UIUtil.getFrame(this),
        	                        "Query Result",
        	                        miniDslamUtil.getLastErrorString(),
        	                        0);
                    }
                    refreshBtn.setEnabled(true);
                    if(miniDslamUtil.getLastErrorString() != null){
                   	
                    	return;
                    }
                    setBtnSt =  true;
            } 
            SnmpVarBind[][] vbs = (SnmpVarBind[][]) result;
            Object[][] rowData = null;
            if (vbs != null && vbs.length > 0) {
                rowData = new Object[vbs.length][6];

                for (int i = 0; i < rowData.length; i++) {
	             	if(vbs[i][13].getVariable().toString().equals("1")){
	             		rowData[i][5] = "Enable";	
	             	}
                
	             	else {
	 
	             		rowData[i][5] = "Disable";
	             	}
	                 vbs[i][0].getVariable().toString();
	                 rowData[i][0] = vbs[i][0].getVariable().toString();
	                 String [] temp = new String[12];
	                 
	                 // a value of 0 is shown as "---"
	                 for(int j =1;j<13;j++){
		                 if(vbs[i][j].getVariable().toString().equals("0")){
		 	             	temp[j-1] = "---";	
		 	            }
		                 else{
		                	 temp[j-1] = vbs[i][j].getVariable().toString(); 
		                 }
	                 }

	   	     		 rowData[i][1] = temp[0]+" / "+temp[2]+" / "+temp[3];
	   	     		 rowData[i][3] = temp[1]+" / "+temp[4]+" / "+temp[5];
	   	     		 rowData[i][2] = temp[6]+" / "+temp[7]+" / "+temp[8];
	   	     		 rowData[i][4] = temp[9]+" / "+temp[10]+" / "+temp[11];
	                    
	                    if(rowData != null) {
	                        DefaultTableModel defaultModel = (DefaultTableModel) (jTable2.getModel());
	                        defaultModel.addRow(rowData[i]);
	                    }
	                
	                 
	         		}
            }
            
              
    } catch (Exception e) {
        e.printStackTrace();
    }
    
    if(setBtnSt == true){
    	refreshBtn.setEnabled(true);
        addBtn.setEnabled(true);
    }
    else {
    	addBtn.setEnabled(true);
        refreshBtn.setEnabled(true);
   	 	exportBtn.setEnabled(true);
   	 	templateBtn.setEnabled(true);
       	commitBtn.setEnabled(true);
    }
   
		
	}
	public void refreshtable2() {
		boolean setBtnSt = false;
		try {
            Object result = miniDslamUtil.queryValues( queryOIDList3, null, 6);
           
            if ((result == null) || (result instanceof SnmpNull)) {
            	
                    if (miniDslamUtil.getLastErrorCode() == 22) {
                    	SNMPUtil.showStatus(UIUtil.getFrame(this),
        	                        "Query Result",
        	                        "Time out. Maybe device is unreachable or SNMP community is read only.",
        	                        0);
                    } else if (miniDslamUtil.getLastErrorString() != null) {
                    	SNMPUtil.showStatus(UIUtil.getFrame(this),
        	                        "Query Result",
        	                        miniDslamUtil.getLastErrorString(),
        	                        0);
                    }
                    refreshBtn.setEnabled(true);
                    if(miniDslamUtil.getLastErrorString() != null){
                   	
                    	return;
                    }
                    setBtnSt =  true;
            } 
          
                SnmpVarBind[][] vbs = (SnmpVarBind[][]) result;
   
                Object[][] rowData = null;
  
                if (vbs != null && vbs.length > 0) {
                    rowData = new Object[vbs.length][5];
                    for (int i = 0; i < rowData.length; i++) {
	                     	if(vbs[i][4].getVariable().toString().equals("1")){
	                     		rowData[i][4]= "Enable";
	                     		
	                     	}
	                     	else {
	                     		rowData[i][4]= "Disable";
	                     		
	                     	}
	                    
	                     	// the profile name is encoded as characters in the OID index
	                     	int[] oidIds = vbs[i][0].getObjectID().toIntArray();
	                     	String oidString = "";
	                     	for (int j = 14; j < oidIds.length; j++) {
	                     		
	   	    	                	oidString += String.valueOf((char)(byte)oidIds[j]);
	   	    	            }
	                     	
	                     	rowData[i][0]= oidString;
	                     	if(vbs[i][1].getVariable().toString().equals("0")){
	                     		rowData[i][1]= "low";
	                     	}
	                     	else if(vbs[i][1].getVariable().toString().equals("1")){
	                     		rowData[i][1]= "medium";
	                     	}
	                     	else if(vbs[i][1].getVariable().toString().equals("2")){
	                     		rowData[i][1]= "high";
	                     	}
	                     	else if(vbs[i][1].getVariable().toString().equals("3")){
	                     		rowData[i][1]= "highest";
	                     	}
	                     	rowData[i][2]= vbs[i][2].getVariable().toString();
	                     	if(vbs[i][3].getVariable().toString().equals("0")){
	                     		rowData[i][3]= "<no limit>";
	                     	}
	                     	else if(vbs[i][3].getVariable().toString().equals("1")){
	                     		rowData[i][3]= "32";
	                     	}
	                     	else if(vbs[i][3].getVariable().toString().equals("2")){
	                     		rowData[i][3]= "64";
	                     	}
	                     	else if(vbs[i][3].getVariable().toString().equals("3")){
	                     		rowData[i][3]= "128";
	                     	}
	                     	else if(vbs[i][3].getVariable().toString().equals("4")){
	                     		rowData[i][3]= "256";
	                     	}
	                     	else if(vbs[i][3].getVariable().toString().equals("5")){
	                     		rowData[i][3]= "384";
	                     	}
	                     	else if(vbs[i][3].getVariable().toString().equals("6")){
	                     		rowData[i][3]= "512";
	                     	}
	                     	else if(vbs[i][3].getVariable().toString().equals("7")){
	                     		rowData[i][3]= "768";
	                     	}
	                        if(rowData != null) {
	                            DefaultTableModel defaultModel = (DefaultTableModel) (jTable3.getModel());
	                            defaultModel.addRow(rowData[i]);
	                        }
                     
	    				}
                  
                }
               
       
        } catch (Exception e) {
            e.printStackTrace();
        }
		if(setBtnSt == true){
    		refreshBtn.setEnabled(true);
            addBtn.setEnabled(true);
        }
        else {
        	addBtn.setEnabled(true);
            refreshBtn.setEnabled(true);
       	 	exportBtn.setEnabled(true);
       	 	templateBtn.setEnabled(true);
           	commitBtn.setEnabled(true);
        }
        
	}

	
	public void refreshtable3(){
		boolean setBtnSt = false;
		try {
            Object result = miniDslamUtil.queryValues( queryOIDList4, null, 6);

            if ((result == null) || (result instanceof SnmpNull)) {
            	
                    if (miniDslamUtil.getLastErrorCode() == 22) {
                    	SNMPUtil.showStatus(UIUtil.getFrame(this),
        	                        "Query Result",
        	                        "Time out. Maybe device is unreachable or SNMP community is read only.",
        	                        0);
                    } else if (miniDslamUtil.getLastErrorString() != null) {
                    	SNMPUtil.showStatus(UIUtil.getFrame(this),
        	                        "Query Result",
        	                        miniDslamUtil.getLastErrorString(),
        	                        0);
                    }
                    refreshBtn.setEnabled(true);
                    if(miniDslamUtil.getLastErrorString() != null){
                    	
                    	return;
                    }
                    setBtnSt =  true;
            } 
          
                SnmpVarBind[][] vbs = (SnmpVarBind[][]) result;
   
                Object[][] rowData = null;
  
                if (vbs != null && vbs.length > 0) {
                    rowData = new Object[vbs.length][3];
                    for (int i = 0; i < rowData.length; i++) {
	                     	if(vbs[i][1].getVariable().toString().equals("1")){
	                     		rowData[i][2]= "Enable";
	                     		
	                     	}
	                     	else {
	                     		rowData[i][2]= "Disable";
	                     		
	                     	}
	                    
	                     	// the profile name is encoded as characters in the OID index
	                     	int[] oidIds = vbs[i][0].getObjectID().toIntArray();
	                     	String oidString = "";
	                     	for (int j = 14; j < oidIds.length; j++) {
	                     		
	   	    	                	oidString += String.valueOf((char)(byte)oidIds[j]);
	   	    	            }
	                     	rowData[i][0]= oidString;
	                     	String channel = vbs[i][0].getVariable().toString();
	                     	rowData[i][1] = MulticastServiceProfileBitMap.BitMaptoChannel0(channel);
	                        if(rowData != null) {
	                            DefaultTableModel defaultModel = (DefaultTableModel) (jTable4.getModel());
	                            defaultModel.addRow(rowData[i]);
	                        }
                     
	    				}
                  
                }
               
       
        } catch (Exception e) {
            e.printStackTrace();
        }
		if(setBtnSt == true){
    		refreshBtn.setEnabled(true);
            addBtn.setEnabled(true);
        }
        else {
        	addBtn.setEnabled(true);
            refreshBtn.setEnabled(true);
       	 	exportBtn.setEnabled(true);
       	 	templateBtn.setEnabled(true);
           	commitBtn.setEnabled(true);
        }
    } 


	public void refreshtable4(){
		boolean setBtnSt = false;
		
		try {
            Object result = miniDslamUtil.queryValues( queryOIDList5, null, 6);

            if ((result == null) || (result instanceof SnmpNull)) {
            	
                    if (miniDslamUtil.getLastErrorCode() == 22) {
                    	SNMPUtil.showStatus(UIUtil.getFrame(this),
        	                        "Query Result",
        	                        "Time out. Maybe device is unreachable or SNMP community is read only.",
        	                        0);
                    } else if (miniDslamUtil.getLastErrorString() != null) {
                    	SNMPUtil.showStatus(UIUtil.getFrame(this),
        	                        "Query Result",
        	                        miniDslamUtil.getLastErrorString(),
        	                        0);
                    }
                    refreshBtn.setEnabled(true);
                    if(miniDslamUtil.getLastErrorString() != null){
                   	
                    	return;
                    }
                    setBtnSt =  true;
            } 
          
                SnmpVarBind[][] vbs = (SnmpVarBind[][]) result;
   
                Object[][] rowData = null;
  
                if (vbs != null && vbs.length > 0) {
                    rowData = new Object[vbs.length][6];
                    for (int i = 0; i < rowData.length; i++) {
	                     	if(vbs[i][5].getVariable().toString().equals("1")){
	                     		rowData[i][5]= "Enable";
	                     		
	                     	}
	                     	else {
	                     		rowData[i][5]= "Disable";
	                     		
	                     	}
	                     	
	                     	rowData[i][0]= vbs[i][0].getVariable().toString();
	                     	rowData[i][1] =  vbs[i][1].getVariable().toString();
	                     	rowData[i][2] =  vbs[i][2].getVariable().toString();


	                    	if(vbs[i][3].getVariable().toString().equals("0")){
		                     		rowData[i][3]= "low";
		                     	}
		                     	else if(vbs[i][3].getVariable().toString().equals("1")){
		                     		rowData[i][3]= "medium";
		                     	}
		                     	else if(vbs[i][3].getVariable().toString().equals("2")){
		                     		rowData[i][3]= "high";
		                     	}
		                     	else if(vbs[i][3].getVariable().toString().equals("3")){
		                     		rowData[i][3]= "highest";
		                     	}
		                     	rowData[i][4]= vbs[i][4].getVariable().toString();
		               
	                        if(rowData != null) {
	                            DefaultTableModel defaultModel = (DefaultTableModel) (jTable5.getModel());
	                            defaultModel.addRow(rowData[i]);
	                        }
                     
	    				}
                  
                }
               
       
        } catch (Exception e) {
            e.printStackTrace();
        }
		if(setBtnSt == true){
    		refreshBtn.setEnabled(true);
            addBtn.setEnabled(true);
        }
        else {
        	addBtn.setEnabled(true);
            refreshBtn.setEnabled(true);
       	 	exportBtn.setEnabled(true);
       	 	templateBtn.setEnabled(true);
           	commitBtn.setEnabled(true);
        }
	}

}
