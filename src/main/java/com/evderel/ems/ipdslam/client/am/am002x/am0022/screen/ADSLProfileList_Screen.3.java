package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
import java.util.Properties;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.table.DefaultTableModel;

public class ADSLProfileList_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
    Properties props = null;
    private ParameterObject po = new ParameterObject();
    private SNMPUtil miniDslamUtil = null;
    private Thread queryThread = null;
    boolean isThreadStop = false;
    
    private String[] queryOIDList4 = { 
			".1.3.6.1.4.1.3646.1300.101.5.3.2.1.2",
			".1.3.6.1.4.1.3646.1300.101.5.3.2.1.3"
	};
    
    private int panel = 0;
    JButton exportBtn = new JButton();
    JButton templateBtn = new JButton();
    JButton refreshBtn = new JButton();
    JButton deleteBtn = new JButton();
    JButton addBtn = new JButton();
    JButton modifyBtn = new JButton();
    JButton detailsBtn = new JButton();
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
    JDialog profileDlg6 = null;
    XDSLLineProfile profilePanel0 = new XDSLLineProfile();
    XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
    XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
    XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
    XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
    XDSLTVChannelProfile profilePanel5 = new XDSLTVChannelProfile();
    XDSLTrafficPolicingProfile profilePanel6 = new XDSLTrafficPolicingProfile();
    JButton commitBtn = new JButton();
    SortTable jTable6 = new SortTable();
    
    public void setNormalCursor(){
        this.setCursor(UIUtil.getNormalCursor());
    }
    
    public void setBtnState(boolean state){
        deleteBtn.setEnabled(state);
        detailsBtn.setEnabled(state);
        modifyBtn.setEnabled(state);
        addBtn.setEnabled(state);
        refreshBtn.setEnabled(state);
        exportBtn.setEnabled(state);
        templateBtn.setEnabled(state);
        commitBtn.setEnabled(state);
    }
    
    public void clearScreen(){
        if(panel == 0){
            ((DefaultTableModel)jTable1.getModel()).setRowCount(0);
        } else if(panel == 1){
            ((DefaultTableModel)jTable2.getModel()).setRowCount(0);
        } else if(panel == 2){
        	((DefaultTableModel)jTable6.getModel()).setRowCount(0);
        } else if(panel == 3){
            ((DefaultTableModel)jTable4.getModel()).setRowCount(0);
        } else if(panel == 4){
            ((DefaultTableModel)jTable5.getModel()).setRowCount(0);
        }
    }
    
    public void setProperties(Properties prop){
    	this.props = prop;
    	po.setParameters(this.props);
    }

    public void customInit(Applet applet) {
    	miniDslamUtil.setParameterObject(po);
    	profileDlg0 = new JDialog(UIUtil.getFrame(this));
		profileDlg1 = new JDialog(UIUtil.getFrame(this));
		profileDlg2 = new JDialog(UIUtil.getFrame(this));
		profileDlg3 = new JDialog(UIUtil.getFrame(this));
		profileDlg4 = new JDialog(UIUtil.getFrame(this));
		profileDlg5 = new JDialog(UIUtil.getFrame(this));
		profileDlg6 = new JDialog(UIUtil.getFrame(this));
        
        initCfgDialog(profileDlg0, profilePanel0);
		initCfgDialog(profileDlg1, profilePanel1);
		initCfgDialog(profileDlg2, profilePanel2);
		initCfgDialog(profileDlg3, profilePanel3);
		initCfgDialog(profileDlg4, profilePanel4);
		initCfgDialog(profileDlg5, profilePanel5);
		initCfgDialog(profileDlg6, profilePanel6);
		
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
		RemoveListener.removeAllListener(profilePanel6);
		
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
		boolean queryFailed = false;
		try {
			Object tmpOBJ = miniDslamUtil.queryValues(queryOIDList1, null, 6);

			if (tmpOBJ == null || tmpOBJ instanceof SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == 22) {
					SNMPUtil
							.showStatus(
									UIUtil.getFrame(this),
									"Query Result",
									"Time out. Maybe device is unreachable or SNMP community is read only.",
									0);
				} else if (miniDslamUtil.getLastErrorString() != null) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							miniDslamUtil.getLastErrorString(),
							0);
				}
				this.refreshBtn.setEnabled(true);
				if (miniDslamUtil.getLastErrorString() != null)
					return;
				queryFailed = true;
			}
			
			SnmpVarBind[][] tmp = (SnmpVarBind[][]) tmpOBJ;
			Object[][] d = (Object[][])null;
			if ((tmp !=null) && (tmp.length>0))
	        {
				d = new Object[tmp.length][7];
				
				for (int i=0; i<d.length; i++)
				{
					if (tmp[i][10].getVariable().toString().equals("1"))
						d[i][6] = "Enable";
					else
						d[i][6] = "Disable";
					d[i][0] = tmp[i][0].getVariable().toString();
					d[i][1] = "ADSL";
					SnmpVar[] tmpStr = (SnmpVar[])miniDslamUtil.queryValues(".1.3.6.1.2.1.10.94.3.1.22.1.1."+SNMPUtil.strToOid(tmp[i][0].getVariable().toString()) , 2);
					
					if (((SnmpInt)tmpStr[0]).intValue() == 2)
						d[i][2] = "Fast";
					else if (((SnmpInt)tmpStr[0]).intValue() == 3)
						d[i][2] = "Interleave";
					
					if (((SnmpInt)tmp[i][1].getVariable()).intValue() == 1)
						d[i][3] = "Fixed";
					else if (((SnmpInt)tmp[i][1].getVariable()).intValue() == 2)
						d[i][3] = "Adaptive/Startup";
					else if (((SnmpInt)tmp[i][1].getVariable()).intValue() == 3)
						d[i][3] = "Adaptive/Runtime";
					
					if (d[i][2]=="Fast")
					{
						d[i][5] = (Integer.parseInt(tmp[i][7].getVariable().toString())/1000)+" / "+(Integer.parseInt(tmp[i][6].getVariable().toString())/1000);
						d[i][4] = (Integer.parseInt(tmp[i][9].getVariable().toString())/1000)+" / "+(Integer.parseInt(tmp[i][8].getVariable().toString())/1000);
					}
					else if (d[i][2]=="Interleave")
					{
						d[i][5] = (Integer.parseInt(tmp[i][3].getVariable().toString())/1000)+" / "+(Integer.parseInt(tmp[i][2].getVariable().toString())/1000);
						d[i][4] = (Integer.parseInt(tmp[i][5].getVariable().toString())/1000)+" / "+(Integer.parseInt(tmp[i][4].getVariable().toString())/1000);
					}					
					if (d != null)
						((DefaultTableModel)jTable1.getModel()).addRow(d[i]);
				}
	        }
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		if (queryFailed) 
		{
			this.refreshBtn.setEnabled(true);
			this.addBtn.setEnabled(true);
		} else {
			this.addBtn.setEnabled(true);
			this.refreshBtn.setEnabled(true);
			this.exportBtn.setEnabled(true);
			this.templateBtn.setEnabled(true);
			this.commitBtn.setEnabled(true);
		}
	}
	
	public void refreshtable1() {
		boolean queryFailed = false;
		try {
			Object tmpOBJ = miniDslamUtil.queryValues(queryOIDList2, null, 6);

			if (tmpOBJ == null || tmpOBJ instanceof SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == 22) {
					SNMPUtil
							.showStatus(
									UIUtil.getFrame(this),
									"Query Result",
									"Time out. Maybe device is unreachable or SNMP community is read only.",
									0);
				} else if (miniDslamUtil.getLastErrorString() != null) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							miniDslamUtil.getLastErrorString(),
							0);
				}
				this.refreshBtn.setEnabled(true);
				if (miniDslamUtil.getLastErrorString() != null)
					return;
				queryFailed = true;
			}
		
			SnmpVarBind[][] tmp = (SnmpVarBind[][]) tmpOBJ;
			Object[][] d = (Object[][])null;
			if ((tmp !=null) && (tmp.length>0))
	        {
				d = new Object[tmp.length][6];
				
				for (int i=0; i<d.length; i++)
				{
					if (tmp[i][13].getVariable().toString().equals("1"))
						d[i][5] = "Enable";
					else
						d[i][5] = "Disable";
					tmp[i][0].getVariable().toString();
					d[i][0] = tmp[i][0].getVariable().toString();
					
					String[] str = new String[12];
					for (int j=1; j<13; j++)
					{
						if (tmp[i][j].getVariable().toString().equals("0"))
							str[j-1] = "---";
						else
							str[j-1] = tmp[i][j].getVariable().toString();
					}
					d[i][1] = str[0]+" / "+str[2]+" / "+str[3];
					d[i][3] = str[1]+" / "+str[4]+" / "+str[5];
					d[i][2] = str[6]+" / "+str[7]+" / "+str[8];
					d[i][4] = str[9]+" / "+str[10]+" / "+str[11];
					
					if (d != null)
						((DefaultTableModel)jTable2.getModel()).addRow(d[i]);
				}
	        }
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		if (queryFailed) {
			this.refreshBtn.setEnabled(true);
			this.addBtn.setEnabled(true);
		} else {
			this.addBtn.setEnabled(true);
			this.refreshBtn.setEnabled(true);
			this.exportBtn.setEnabled(true);
			this.templateBtn.setEnabled(true);
			this.commitBtn.setEnabled(true);
		}
	}
	
	public void refreshtable2() {
		boolean queryFailed = false;
		try {
			Object tmpOBJ = miniDslamUtil.queryValues(queryOIDList3, null, 6);

			if (tmpOBJ == null || tmpOBJ instanceof SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == 22) {
					SNMPUtil
							.showStatus(
									UIUtil.getFrame(this),
									"Query Result",
									"Time out. Maybe device is unreachable or SNMP community is read only.",
									0);
				} else if (miniDslamUtil.getLastErrorString() != null) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							miniDslamUtil.getLastErrorString(),
							0);
				}
				this.refreshBtn.setEnabled(true);
				if (miniDslamUtil.getLastErrorString() != null)
					return;
				queryFailed = true;
			}
		
			SnmpVarBind[][] tmp = (SnmpVarBind[][]) tmpOBJ;
			Object[][] d = (Object[][])null;
			if ((tmp !=null) && (tmp.length>0))
	        {
				d = new Object[tmp.length][5];
				
				for (int i=0; i<d.length; i++)
				{
					if (tmp[i][4].getVariable().toString().equals("1"))
						d[i][4] = "Enable";
					else
						d[i][4] = "Disable";
					
					// the profile name is encoded as characters in the OID index
					int[] name_int = tmp[i][0].getObjectID().toIntArray();
					String name_String = "";
					for (int j=14; j<name_int.length; j++)
					{
						name_String += String.valueOf((char) (byte) name_int[j]);
					}
					d[i][0] = name_String;
					
					if (tmp[i][1].getVariable().toString().equals("0"))
						d[i][1] = "low";
					else if (tmp[i][1].getVariable().toString().equals("1"))
						d[i][1] = "medium";
					else if (tmp[i][1].getVariable().toString().equals("2"))
						d[i][1] = "high";
					else if (tmp[i][1].getVariable().toString().equals("3"))
						d[i][1] = "highest";
					d[i][2] = tmp[i][2].getVariable().toString();
					
					if (tmp[i][3].getVariable().toString().equals("0"))
						d[i][3] = "<no limit>";
					else if (tmp[i][3].getVariable().toString().equals("1"))
						d[i][3] = "32";
					else if (tmp[i][3].getVariable().toString().equals("2"))
						d[i][3] = "64";
					else if (tmp[i][3].getVariable().toString().equals("3"))
						d[i][3] = "128";
					else if (tmp[i][3].getVariable().toString().equals("4"))
						d[i][3] = "256";
					else if (tmp[i][3].getVariable().toString().equals("5"))
						d[i][3] = "384";
					else if (tmp[i][3].getVariable().toString().equals("6"))
						d[i][3] = "512";
					else if (tmp[i][3].getVariable().toString().equals("7"))
						d[i][3] = "768";
					
					if (d != null)
						((DefaultTableModel)jTable3.getModel()).addRow(d[i]);
				}
	        }
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		if (queryFailed) {
			this.refreshBtn.setEnabled(true);
			this.addBtn.setEnabled(true);
		} else {
			this.addBtn.setEnabled(true);
			this.refreshBtn.setEnabled(true);
			this.exportBtn.setEnabled(true);
			this.templateBtn.setEnabled(true);
			this.commitBtn.setEnabled(true);
		}
	}
	
	public void refreshtable3() {
		boolean queryFailed = false;
		try {
			Object tmpOBJ = miniDslamUtil.queryValues(queryOIDList4, null, 6);

			if (tmpOBJ == null || tmpOBJ instanceof SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == 22) {
					SNMPUtil
							.showStatus(
									UIUtil.getFrame(this),
									"Query Result",
									"Time out. Maybe device is unreachable or SNMP community is read only.",
									0);
				} else if (miniDslamUtil.getLastErrorString() != null) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							miniDslamUtil.getLastErrorString(),
							0);
				}
				this.refreshBtn.setEnabled(true);
				if (miniDslamUtil.getLastErrorString() != null)
					return;
				queryFailed = true;
			}
		
			SnmpVarBind[][] tmp = (SnmpVarBind[][]) tmpOBJ;
			Object[][] d = (Object[][])null;
			if ((tmp !=null) && (tmp.length>0))
	        {
				d = new Object[tmp.length][3];
				
				for (int i=0; i<d.length; i++)
				{
					if (tmp[i][1].getVariable().toString().equals("1"))
						d[i][2] = "Enable";
					else
						d[i][2] = "Disable";
					
					int[] name_int = tmp[i][0].getObjectID().toIntArray();
					String name_String = "";
					for (int j=14; j<name_int.length; j++)
					{
						name_String += String.valueOf((char) (byte) name_int[j]);
					}
					d[i][0] = name_String;
					
					String bitMap = tmp[i][0].getVariable().toString();
					d[i][1] = MulticastServiceProfileBitMap.BitMaptoChannel0(bitMap);
					
					if (d != null)
						((DefaultTableModel)jTable4.getModel()).addRow(d[i]);
				}
	        }
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		if (queryFailed) {
			this.refreshBtn.setEnabled(true);
			this.addBtn.setEnabled(true);
		} else {
			this.addBtn.setEnabled(true);
			this.refreshBtn.setEnabled(true);
			this.exportBtn.setEnabled(true);
			this.templateBtn.setEnabled(true);
			this.commitBtn.setEnabled(true);
		}
	}
	
	public void refreshtable5() {
		boolean queryFailed = false;
		try {
			Object tmpOBJ = miniDslamUtil.queryValues(queryOIDList6, null, 6);

			if (tmpOBJ == null || tmpOBJ instanceof SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == 22) {
					SNMPUtil
							.showStatus(
									UIUtil.getFrame(this),
									"Query Result",
									"Time out. Maybe device is unreachable or SNMP community is read only.",
									0);
				} else if (miniDslamUtil.getLastErrorString() != null) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							miniDslamUtil.getLastErrorString(),
							0);
				}
				this.refreshBtn.setEnabled(true);
				if (miniDslamUtil.getLastErrorString() != null)
					return;
				queryFailed = true;
			}
		
			SnmpVarBind[][] tmp = (SnmpVarBind[][]) tmpOBJ;
			Object[][] d = (Object[][])null;
			if ((tmp !=null) && (tmp.length>0))
	        {
				d = new Object[tmp.length][7];
				
				for (int i=0; i<d.length; i++)
				{	
					int[] name_int = tmp[i][0].getObjectID().toIntArray();
					String name_String = "";
					for (int j=14; j<name_int.length; j++)
					{
						name_String += String.valueOf((char) (byte) name_int[j]);
					}
					d[i][0] = name_String;
					d[i][1] = tmp[i][0].getVariable().toString();
					d[i][2] = tmp[i][1].getVariable().toString();
					d[i][3] = tmp[i][2].getVariable().toString();
					d[i][4] = tmp[i][3].getVariable().toString();
					
					if (tmp[i][4].getVariable().toString().equals("0"))
						d[i][5] = "no action";
					else if (tmp[i][4].getVariable().toString().equals("1"))
						d[i][5] = "drop";
					else if (tmp[i][4].getVariable().toString().equals("2"))
						d[i][5] = "change DSCP as AF1";
					else if (tmp[i][4].getVariable().toString().equals("3"))
						d[i][5] = "change DSCP as AF2";
					else if (tmp[i][4].getVariable().toString().equals("4"))
						d[i][5] = "change DSCP as AF3";
					else if (tmp[i][4].getVariable().toString().equals("5"))
						d[i][5] = "change DSCP as AF4";
					
					if (tmp[i][5].getVariable().toString().equals("0"))
						d[i][6] = "no action";
					else if (tmp[i][5].getVariable().toString().equals("1"))
						d[i][6] = "drop";
					else if (tmp[i][5].getVariable().toString().equals("2"))
						d[i][6] = "change DSCP as AF1";
					else if (tmp[i][5].getVariable().toString().equals("3"))
						d[i][6] = "change DSCP as AF2";
					else if (tmp[i][5].getVariable().toString().equals("4"))
						d[i][6] = "change DSCP as AF3";
					else if (tmp[i][5].getVariable().toString().equals("5"))
						d[i][6] = "change DSCP as AF4";
					
					if (d != null)
						((DefaultTableModel)jTable6.getModel()).addRow(d[i]);
				}
	        }
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		if (queryFailed) {
			this.refreshBtn.setEnabled(true);
			this.addBtn.setEnabled(true);
		} else {
			this.addBtn.setEnabled(true);
			this.refreshBtn.setEnabled(true);
			this.exportBtn.setEnabled(true);
			this.templateBtn.setEnabled(true);
			this.commitBtn.setEnabled(true);
		}
	}
}
