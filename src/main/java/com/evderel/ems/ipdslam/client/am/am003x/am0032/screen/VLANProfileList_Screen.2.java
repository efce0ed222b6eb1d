package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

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

/**
 * Screen listing one profile type at a time, chosen by panel, in one of five read-only tables;
 * data is loaded by SNMP queries and the matching refreshtableN method.
 */
public class VLANProfileList_Screen extends JPanel implements CustomInterface,Runnable,ConfigResultListener{
	
    //property
    Properties props = null;
    
    //com.adventnet.apiutils.ParameterObject
    private ParameterObject po = new ParameterObject();
    
    //util for query snmp val
    private SNMPUtil miniDslamUtil = null;
    
    //query oid list
	private String[] queryOIDList4 = {
			".1.3.6.1.4.1.3646.1300.100.5.3.2.1.2",//mcastServiceProfileIndex
			".1.3.6.1.4.1.3646.1300.100.5.3.2.1.3"//mcastServiceProfileBitMap
		};
	/**
	 * Selects the table clearScreen empties; 0 to 4 map to jTable1 to jTable5, and any other value
	 * clears nothing.
	 */
	private int panel = 2;
	//buttons
	JButton exportBtn = new JButton();
	JButton templateBtn = new JButton();
	JButton refreshBtn = new JButton();
	JButton deleteBtn = new JButton();
	JButton addBtn = new JButton();
	JButton modifyBtn = new JButton();
	JButton detailsBtn = new JButton();
	//SortTable
    SortTableModel sortTableModel = null;
	SortTable jTable1 = new SortTable();
	SortTable jTable2 = new SortTable();
	SortTable jTable3 = new SortTable();
	SortTable jTable4 = new SortTable();
	SortTable jTable5 = new SortTable();
	//JDialog
	JDialog profileDlg0 = null;
	JDialog profileDlg1 = null;
	JDialog profileDlg2 = null;
	JDialog profileDlg3 = null;
	JDialog profileDlg4 = null;
	JDialog profileDlg5 = null;
	//JPanel
	XDSLLineProfile profilePanel0 = new XDSLLineProfile();
	XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
	XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
	XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();	
	XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
	XDSLTVChannelProfile profilePanel5 = new XDSLTVChannelProfile();
    
	JButton commitBtn = new JButton();

    /**
     * Every table model is read only: setValueAt ignores writes, no cell is editable, and every
     * column reports String, so sorting compares text even for numeric columns.
     */
    void initTable(SortTable table,String [] headers){
    	sortTableModel = new SortTableModel(headers,0){
    		
    		public void setValueAt(Object aValue, int row, int column) {
    		}
    		
    		public boolean isCellEditable(int row, int col) {
    			return false;
    		}
    		
    		public Class getColumnClass(int columnIndex) {
    			return String.class;
    		}
    		
    		
    	};
    	table.setSortTableModel(sortTableModel);
    	table.setModel(sortTableModel);
    }
    
    /**
     * getColumn throws IllegalArgumentException for an unknown header, so each table must already
     * carry these header names when this runs.
     */
    void initTable(){
    	//lineProfile
    	jTable1.getColumn("xDSL").setMaxWidth(80);
    	jTable1.getColumn("xDSL").setPreferredWidth(80);
    	jTable1.getColumn("Channel").setMaxWidth(80);
    	jTable1.getColumn("Channel").setPreferredWidth(80);
    	jTable1.getColumn("Status").setMaxWidth(80);
    	jTable1.getColumn("Status").setPreferredWidth(80);
    	//pmThresholdProfile
    	jTable2.getColumn("Profile Name").setPreferredWidth(100);
    	jTable2.getColumn("Profile Name").setMaxWidth(100);
    	jTable2.getColumn("Status").setPreferredWidth(100);
    	jTable2.getColumn("Status").setMaxWidth(100);
    	//ipTrafficProfile
    	jTable3.getColumn("Priority Queue").setPreferredWidth(100);
    	jTable3.getColumn("Priority Queue").setMaxWidth(100);
    	jTable3.getColumn("Status").setPreferredWidth(100);
    	jTable3.getColumn("Status").setMaxWidth(100);
    	//tvChannelProfile
    	jTable5.getColumn("ID").setPreferredWidth(60);
    	jTable5.getColumn("ID").setMaxWidth(60);
    	jTable5.getColumn("Queue").setPreferredWidth(60);
    	jTable5.getColumn("Queue").setMaxWidth(60);
    	jTable5.getColumn("Status").setPreferredWidth(100);
    	jTable5.getColumn("Status").setMaxWidth(100);
    	//multicastServiceProfile
    	jTable4.getColumn("Profile Name").setPreferredWidth(100);
    	jTable4.getColumn("Profile Name").setMaxWidth(100);
    	jTable4.getColumn("Status").setPreferredWidth(100);
    	jTable4.getColumn("Status").setMaxWidth(100);
    }
    
    public void setBusyCursor() {
        setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        setCursor(UIUtil.getNormalCursor());

    }
    
    /**
     * Switches all eight buttons together; the refresh methods never re-enable delete, details or
     * modify, so only this method turns those back on.
     */
    public void setBtnState(boolean bRefresh) {
    	deleteBtn.setEnabled(bRefresh);
    	detailsBtn.setEnabled(bRefresh);
    	modifyBtn.setEnabled(bRefresh);
        addBtn.setEnabled(bRefresh);
        refreshBtn.setEnabled(bRefresh);
        exportBtn.setEnabled(bRefresh);
    	templateBtn.setEnabled(bRefresh);
    	commitBtn.setEnabled(bRefresh);
    	
    }
    
    public void clearScreen(){
    	if(panel==0){
    		((DefaultTableModel)jTable1.getModel()).setRowCount(0);
    	}else if(panel==1){
    		((DefaultTableModel)jTable2.getModel()).setRowCount(0);
    	}else if (panel==2){
    		((DefaultTableModel)jTable3.getModel()).setRowCount(0);
    	}else if (panel==3){
    		((DefaultTableModel)jTable4.getModel()).setRowCount(0);
    	}else if (panel==4){
    		((DefaultTableModel)jTable5.getModel()).setRowCount(0);
    	}
    	
    }
    
    
	/**
	 * Must run before customInit, which hands po to miniDslamUtil.
	 */
	public void setProperties(Properties props) {
		this.props = props;
		po.setParameters(props);
	}
    /**
     * miniDslamUtil is used at once here and is never assigned in this class, so it must be set
     * before this call.
     */
    public void customInit(Applet applet) {
        miniDslamUtil.setParameterObject(po);
        profileDlg0 = new JDialog(UIUtil.getFrame(this));
        profileDlg1 = new JDialog(UIUtil.getFrame(this));
        profileDlg2 = new JDialog(UIUtil.getFrame(this));
        profileDlg3 = new JDialog(UIUtil.getFrame(this));
        profileDlg4 = new JDialog(UIUtil.getFrame(this));
        profileDlg5 = new JDialog(UIUtil.getFrame(this));
        initCfgDialog(profileDlg0,profilePanel0);
        initCfgDialog(profileDlg1,profilePanel1);
        initCfgDialog(profileDlg2,profilePanel2);
        initCfgDialog(profileDlg3,profilePanel3);
        initCfgDialog(profileDlg4,profilePanel4);
        initCfgDialog(profileDlg5,profilePanel5);
        
        // The dialogs and their panels are built before the query thread starts.
        startQueryThread();
        
        initTable();
    }
    /**
     * The query thread is stopped before miniDslamUtil releases its resources, so a running query
     * is not left using a released util.
     */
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
    boolean isThreadStop = false;
    private Thread queryThread = null;

    
    /**
     * Clears the stop flag first so the new thread's loop keeps running; each call creates a fresh
     * thread and drops the reference to any earlier one.
     */
    public void startQueryThread() {
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * The flag ends the loop on its next check, and interrupt wakes the thread if it is blocked in
     * sleep or wait.
     */
    public void stopQueryThread() {
        isThreadStop = true;
        if (queryThread != null) {
            queryThread.interrupt();
        }
        queryThread = null;
    }
    
  public void refreshtable0(){
	  // 0 means the table query returned rows; 1 means it returned nothing and gave no error
	  // string, which leaves only refresh and add enabled at the end.
	  int queryCase=0; 	  	  
	  try{
		  Object obj =  miniDslamUtil.queryValues(queryOIDList1, null,6);
		  // On a null or SnmpNull reply, code 22 is reported as a timeout and any other error text
		  // is shown as is; with error text the method returns before the buttons below are set.
		  if(obj == null || obj instanceof SnmpNull){
			  if (miniDslamUtil.getLastErrorCode() == 22) {
	                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
	                                                            "Time out. Maybe device is unreachable or SNMP community is read only."
	                                                            , 0);
	          }else if(miniDslamUtil.getLastErrorString() != null){
	                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
	                		  miniDslamUtil.getLastErrorString(), 0);
	          }
			  refreshBtn.setEnabled(true);
	          if(miniDslamUtil.getLastErrorString() != null){
	          return;
	          }else{
	          queryCase = 1;
	        }
		  }
		  // With queryCase 1, obj is null here, so the cast yields null and no rows are added.
		  SnmpVarBind[][] varBinds = (SnmpVarBind[][])obj;
		  Object [][] tableData = null;
		  if (varBinds != null && varBinds.length > 0) {
			  tableData = new Object[varBinds.length][7];
			  for (int i = 0; i < tableData.length; i++) {
				//Status
				  if(varBinds[i][10].getVariable().toString().equals("1")){
					  tableData[i][6] = "Enable";
				  }else {
					  tableData[i][6] = "Disable";
				  }
				//ProfileName
				  tableData[i][0] = varBinds[i][0].getVariable().toString();
				//xDSL
				  tableData[i][1] = "ADSL";
				//Channel
				  SnmpVar[] varBindsval1;
				  // One extra query per row, indexed by the profile name turned into OID form with
				  // strToOid.
				  varBindsval1 = (SnmpVar[])miniDslamUtil.queryValues(".1.3.6.1.2.1.10.94.3.1.22.1.1." + SNMPUtil.strToOid(varBinds[i][0].getVariable().toString()), 2 );
				  // Channel is "Fast" for 2 and "Interleave" for 3; any other value leaves the
				  // column null, and then both rate columns below stay null as well.
				  if (((SnmpInt)varBindsval1[0]).intValue() ==2){
					  tableData[i][2] = "Fast";
				  }else if (((SnmpInt)varBindsval1[0]).intValue() ==3){
					  tableData[i][2] = "Interleave";
				  }
				//Margin
				  if (((SnmpInt)varBinds[i][1].getVariable()).intValue() == 1){
					  tableData[i][3] = "Fixed";
				  }else if (((SnmpInt)varBinds[i][1].getVariable()).intValue() ==2){
					  tableData[i][3] = "Adaptive/Startup";
				  }else if (((SnmpInt)varBinds[i][1].getVariable()).intValue() ==3){
					  tableData[i][3] = "Adaptive/Runtime";
				  }
				//INP
				  if (tableData[i][2] =="Fast"){
					  // Integer division drops the remainder, e.g. 8128000 becomes "8128" and 999
					  // becomes "0"; the value at the higher index is written first, before the
					  // slash.
					  tableData[i][5] = Integer.parseInt(varBinds[i][7].getVariable().toString())/1000 + " / " + Integer.parseInt(varBinds[i][6].getVariable().toString())/1000 ;
					  tableData[i][4] = Integer.parseInt(varBinds[i][9].getVariable().toString())/1000 + " / " + Integer.parseInt(varBinds[i][8].getVariable().toString())/1000 ;
				  }else if (tableData[i][2] =="Interleave"){
					  tableData[i][5] = Integer.parseInt(varBinds[i][3].getVariable().toString())/1000 + " / " + Integer.parseInt(varBinds[i][2].getVariable().toString())/1000 ;	
					  tableData[i][4] = Integer.parseInt(varBinds[i][5].getVariable().toString())/1000 + " / " + Integer.parseInt(varBinds[i][4].getVariable().toString())/1000 ;
				  }
						  
				  // An exception in any row ends the loop, but rows already added stay in the
				  // table, and the buttons below are still enabled.
				  if (tableData != null) {
	                   ((DefaultTableModel) jTable1.getModel()).addRow( tableData[i]);
				  	   }
		  	   }
	      	}
	  	}catch (Exception e) {
		  e.printStackTrace();
	    	}
	  if(queryCase !=0){
		  refreshBtn.setEnabled(true);
		  addBtn.setEnabled(true);
	        return;
	    }
	  else
	  	{
		  addBtn.setEnabled(true);
		  refreshBtn.setEnabled(true);
		  exportBtn.setEnabled(true);
		  templateBtn.setEnabled(true);
		  commitBtn.setEnabled(true);
	    }
	}
  public void refreshtable1(){
	  int queryCase=0; 	  	  
	  try{
		  Object obj =  miniDslamUtil.queryValues(queryOIDList2, null,6);
		  
		  if(obj == null || obj instanceof SnmpNull){
		  if (miniDslamUtil.getLastErrorCode() == 22) {
	            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
	                                                        "Time out. Maybe device is unreachable or SNMP community is read only."
	                                                        , 0);
	        }else if(miniDslamUtil.getLastErrorString() != null){
	            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
	            		  miniDslamUtil.getLastErrorString(), 0);
	        }
		  refreshBtn.setEnabled(true);
	      if(miniDslamUtil.getLastErrorString() != null){
	      return;
	      }else{
	      queryCase = 1;
	            }
		  }
		  SnmpVarBind[][] varBinds = (SnmpVarBind[][])obj;
		  Object [][] tableData = null;
		  if (varBinds != null && varBinds.length > 0) {
			  tableData = new Object[varBinds.length][6];
			  for (int i = 0; i < tableData.length; i++) {
				//Status
			      if(varBinds[i][13].getVariable().toString().equals("1")){
			          tableData[i][5] = "Enable";
				  }else {
			          tableData[i][5] = "Disable";
				  }
				//ProfielID
				  varBinds[i][0].getVariable().toString();
				  tableData[i][0] = varBinds[i][0].getVariable().toString();
				
				  String[] vlueStr = new String[12];
			      // A value of "0" is shown as "---"; for example values 0, 6, 3 give "--- / 6 /
			      // 3".
			      for(int k=1;k<13;k++){
			    	  if(varBinds[i][k].getVariable().toString().equals("0")){
			    		  vlueStr[k-1]="---";
			    	  }
			    	  else
			    		  vlueStr[k-1]=varBinds[i][k].getVariable().toString();
			      }
				//NoiseMargin
			      tableData[i][1]=   vlueStr[0]+" / "+vlueStr[2] + " / "+vlueStr[3];
				//AttnLoopAtten
			      tableData[i][3] =  vlueStr[1]+" / "+vlueStr[4] + " / "+vlueStr[5];
				//SignalAtten
			      tableData[i][2] =  vlueStr[6]+" / "+vlueStr[7] + " / "+vlueStr[8];
				//SNR
			      tableData[i][4] =  vlueStr[9]+" / "+vlueStr[10] + " / "+vlueStr[11];
			      
			      
			      if (tableData != null) {
	                   ((DefaultTableModel) jTable2.getModel()).addRow( tableData[i]);
				  	   }
		  	   }
	      	}
	  	}catch (Exception e) {
		  e.printStackTrace();
		}
	  if(queryCase !=0){
	    refreshBtn.setEnabled(true);
	    addBtn.setEnabled(true);
	        return;
	    }
	  else
	  	{
		  addBtn.setEnabled(true);
		  refreshBtn.setEnabled(true);
		  exportBtn.setEnabled(true);
		  templateBtn.setEnabled(true);
		  commitBtn.setEnabled(true);
	    }
	}
  public void refreshtable2(){
	  int queryCase=0; 	  	  
	  try{
		  Object obj =  miniDslamUtil.queryValues(queryOIDList3, null,6);
		  if(obj == null || obj instanceof SnmpNull){
			    if (miniDslamUtil.getLastErrorCode() == 22) {
		            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
		                                                        "Time out. Maybe device is unreachable or SNMP community is read only."
		                                                        , 0);
		        }else if(miniDslamUtil.getLastErrorString() != null){
		            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
		            		  miniDslamUtil.getLastErrorString(), 0);
		        }
			  refreshBtn.setEnabled(true);
		      if(miniDslamUtil.getLastErrorString() != null){
		      return;
		 	 }else{
			  queryCase = 1;
		    }
		  }
		  SnmpVarBind[][] varBinds = (SnmpVarBind[][])obj;
		  Object [][] tableData = null;
		  if (varBinds != null && varBinds.length > 0) {
			  tableData = new Object[varBinds.length][5];
			  for (int i = 0; i < tableData.length; i++) {
				//Status
			      if(varBinds[i][4].getVariable().toString().equals("1")){
			          tableData[i][4] = "Enable";
				  }else {
			          tableData[i][4] = "Disable";
				  }
				  // the profile name is encoded in the OID suffix after the table column prefix
				  int[] varBindsstrOID = varBinds[i][0].getObjectID().toIntArray();  
	              String _Index = "";    
	              for(int j=14;j<varBindsstrOID.length;j++){  
	              _Index = _Index+String.valueOf((char)(byte)varBindsstrOID[j]);     
	              }
				//ProfileName
	              
				  tableData[i][0] = _Index;
				//Priority
				  if(varBinds[i][1].getVariable().toString().equals("0")){
					  tableData[i][1] = "low";
				  }else if(varBinds[i][1].getVariable().toString().equals("1")){
					  tableData[i][1] = "medium";
				  }else if(varBinds[i][1].getVariable().toString().equals("2")){
					  tableData[i][1] = "high";
				  }else if(varBinds[i][1].getVariable().toString().equals("3")){
					  tableData[i][1] = "highest";
				  }
					  tableData[i][2] = varBinds[i][2].getVariable().toString();
					// Code 0 means no limit and codes 1 to 7 map to 32, 64, 128, 256, 384, 512 and
					// 768; any other code leaves the column null.
					if(varBinds[i][3].getVariable().toString().equals("0")){
						  tableData[i][3] = "<no limit>";
					  }else if(varBinds[i][3].getVariable().toString().equals("1")){
						  tableData[i][3] = "32";
					  }else if(varBinds[i][3].getVariable().toString().equals("2")){
						  tableData[i][3] = "64";
					  }else if(varBinds[i][3].getVariable().toString().equals("3")){
						  tableData[i][3] = "128";
					  }else if(varBinds[i][3].getVariable().toString().equals("4")){
						  tableData[i][3] = "256";
					  }else if(varBinds[i][3].getVariable().toString().equals("5")){
						  tableData[i][3] = "384";
					  }else if(varBinds[i][3].getVariable().toString().equals("6")){
						  tableData[i][3] = "512";
					  }else if(varBinds[i][3].getVariable().toString().equals("7")){
						  tableData[i][3] = "768";
					  }
				  if (tableData != null) {
	                  ((DefaultTableModel) jTable3.getModel()).addRow( tableData[i]);
				  	   }
		  	   }
	      	}
	  	}catch (Exception e) {
		  e.printStackTrace();
		}
	  if(queryCase !=0){
	    refreshBtn.setEnabled(true);
	    addBtn.setEnabled(true);
	        return;
	    }
	  else
	  	{
		  addBtn.setEnabled(true);
		  refreshBtn.setEnabled(true);
		  exportBtn.setEnabled(true);
		  templateBtn.setEnabled(true);
		  commitBtn.setEnabled(true);
	    }
	} 
  public void refreshtable3(){
	  int queryCase=0; 	  	  
	  try{
		  Object obj =  miniDslamUtil.queryValues(queryOIDList4, null,6);
		  if(obj == null || obj instanceof SnmpNull){
			  if (miniDslamUtil.getLastErrorCode() == 22) {
		            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
		                                                        "Time out. Maybe device is unreachable or SNMP community is read only."
		                                                        , 0);
		        }else if(miniDslamUtil.getLastErrorString() != null){
		            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
		            		  miniDslamUtil.getLastErrorString(), 0);
		        }
			  refreshBtn.setEnabled(true);
		      if(miniDslamUtil.getLastErrorString() != null){
		      return;
		      }else{
		      queryCase = 1;
		      }
		  }
		  SnmpVarBind[][] varBinds = (SnmpVarBind[][])obj;
		  Object [][] tableData = null;
		  if (varBinds != null && varBinds.length > 0) {
			  tableData = new Object[varBinds.length][3];
			  for (int i = 0; i < tableData.length; i++) {
				//Status
			      if(varBinds[i][1].getVariable().toString().equals("1")){
			          tableData[i][2] = "Enable";
				  }else {
			          tableData[i][2] = "Disable";
				  }
				  // the profile name is encoded in the OID suffix after the table column prefix
				  int[] varBindsstrOID = varBinds[i][0].getObjectID().toIntArray();  
	              String _Index = "";    
	              for(int j=14;j<varBindsstrOID.length;j++){  
	              _Index = _Index+String.valueOf((char)(byte)varBindsstrOID[j]);     
	              }
				//ProfileName 
				  tableData[i][0] = _Index;
				//Channel
				  String bitMap = varBinds[i][0].getVariable().toString();
				  tableData[i][1] = MulticastServiceProfileBitMap.BitMaptoChannel0(bitMap); 
				  
				  if (tableData != null) {
	                  ((DefaultTableModel) jTable4.getModel()).addRow( tableData[i]);
				  	   }
		  	   }
	      	}
	  	}catch (Exception e) {
		  e.printStackTrace();
		}
	  if(queryCase !=0){
	    refreshBtn.setEnabled(true);
	    addBtn.setEnabled(true);
	        return;
	    }
	  else
	  	{
		  addBtn.setEnabled(true);
		  refreshBtn.setEnabled(true);
		  exportBtn.setEnabled(true);
		  templateBtn.setEnabled(true);
		  commitBtn.setEnabled(true);
	    }
	}
  public void refreshtable4(){
	  int queryCase=0; 	  	  
	  try{
		  Object obj =  miniDslamUtil.queryValues(queryOIDList5, null,6);
		  if(obj == null || obj instanceof SnmpNull){
			  if (miniDslamUtil.getLastErrorCode() == 22) {
				  SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
		                                    "Time out. Maybe device is unreachable or SNMP community is read only."
		                                                        , 0);
		        }else if(miniDslamUtil.getLastErrorString() != null){
		        		SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
		        				miniDslamUtil.getLastErrorString(), 0);
		        }
			  refreshBtn.setEnabled(true);
		      if(miniDslamUtil.getLastErrorString() != null){
		      return;
		      }else{
		      queryCase = 1;
		      }
		  }
		  SnmpVarBind[][] varBinds = (SnmpVarBind[][])obj;
		  Object [][] tableData = null;
		  if (varBinds != null && varBinds.length > 0) {
			  tableData = new Object[varBinds.length][6];
			  for (int i = 0; i < tableData.length; i++) {
				//Status
			      if(varBinds[i][5].getVariable().toString().equals("1")){
			          tableData[i][5] = "Enable";
				  }else {
			          tableData[i][5] = "Disable";
				  }
				//ProfileName 
			      tableData[i][0] = varBinds[i][0].getVariable().toString();
				//Start
			      tableData[i][1] = varBinds[i][1].getVariable().toString();
				//End
			      tableData[i][2] = varBinds[i][2].getVariable().toString();
				//Priority
			      if(varBinds[i][3].getVariable().toString().equals("0")){
					  tableData[i][3] = "low";
				  }else if(varBinds[i][3].getVariable().toString().equals("1")){
					  tableData[i][3] = "medium";
				  }else if(varBinds[i][3].getVariable().toString().equals("2")){
					  tableData[i][3] = "high";
				  }else if(varBinds[i][3].getVariable().toString().equals("3")){
					  tableData[i][3] = "highest";
				  }
				//Queue
			      tableData[i][4] = varBinds[i][4].getVariable().toString();
				  if (tableData != null) {
	                  ((DefaultTableModel) jTable5.getModel()).addRow( tableData[i]);
				  	   }
		  	   }
	      	}
	  	}catch (Exception e) {
			  e.printStackTrace();
			}
	  if(queryCase !=0){
	    refreshBtn.setEnabled(true);
	    addBtn.setEnabled(true);
	        return;
	    }
	  else
	  	{
		  addBtn.setEnabled(true);
		  refreshBtn.setEnabled(true);
		  exportBtn.setEnabled(true);
		  templateBtn.setEnabled(true);
		  commitBtn.setEnabled(true);
	    }
	}
}
