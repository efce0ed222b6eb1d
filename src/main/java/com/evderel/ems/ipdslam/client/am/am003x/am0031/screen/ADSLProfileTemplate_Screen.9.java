package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastProfileTemplate;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableModel;

/**
 * Screen for the line, PM threshold, traffic policing and multicast profile templates.
 */
public class ADSLProfileTemplate_Screen extends JPanel implements CustomInterface,Runnable, ConfigResultListener{

	Properties props = null;

	private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();

	private SNMPUtil miniDslamUtil = null;

	private int actionType = 1;

	private boolean wait = false, error = false;

	private int panel = 0;

	JTabbedPane jTabbedPane1 = new JTabbedPane();

	JButton deleteBtn = new JButton();
	JButton modifyBtn = new JButton();
	JButton detailsBtn = new JButton();

	JTable jTable1 = new JTable();
	JTable jTable2 = new JTable();

	JDialog  profileDlg0 = null;
	XDSLLineProfile profilePanel0  = new XDSLLineProfile();

	JTable jTable4 = new JTable();
	JTable jTable5 = new JTable();
	JTable jTable6 = new JTable();

	/* Writes every stored multicast profile template to the device */
	public void addNewProfile4()
	{
		try
		{
			Vector objects = (Vector)storageAPI.getObjects("MulticastProfileTemplate", null);
			if (objects == null || objects.size() == 0) return;
			Object obj = null;
			Iterator itr = objects.iterator();
			int count = 0;

			while (itr.hasNext())
			{
				count++;
				MulticastProfileTemplate profile = (MulticastProfileTemplate)itr.next();
				
				SnmpVar atmObject[]=new SnmpVar[5];
				atmObject[0]=(SnmpVar)(new SnmpString(profile.getProfileName()));
				atmObject[1]=(SnmpVar)(new SnmpIpAddress(profile.getProfileIPAddress()));
				atmObject[2]=(SnmpVar)(new SnmpInt(profile.getProfilePriority()));
				atmObject[3]=(SnmpVar)(new SnmpInt(profile.getProfileRate()));
				// The fifth varbind always carries 1 into column 6, whatever the stored template
				// holds.
				atmObject[4]=(SnmpVar)(new SnmpInt(1));
				
		
		        // Each OID is paired by position with atmObject. Note that priority goes to column
		        // 5 and rate goes to column 4, so both arrays must be reordered together.
		        String atmOID[]={ 
		        		".1.3.6.1.4.1.3646.1300.6.5.1.2.1.2."+profile.getProfileID(),
		        		".1.3.6.1.4.1.3646.1300.6.5.1.2.1.3."+profile.getProfileID(),
		        		".1.3.6.1.4.1.3646.1300.6.5.1.2.1.5."+profile.getProfileID(),
		    		    ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.4."+profile.getProfileID(),
		            	".1.3.6.1.4.1.3646.1300.6.5.1.2.1.6."+profile.getProfileID() 
		        	}; 	
				
				// The count suffix makes each request label distinct, starting at 1.
				miniDslamUtil.setValues(atmOID,atmObject,(int)2,"New Multicast Profile Add" + count);
			}
    	}
		catch(Exception ex)
		{
	        ex.printStackTrace();
		}
	}

	/**
	 * Collects the names listed in the first table. In the second table, rows whose decoded names
	 * appear in that list are kept and returned; every other row is written to. Returns the kept
	 * names, an empty vector when the second query gives nothing and no error text is set, or null
	 * when a write is not acknowledged.
	 */
	public Vector deleteOldProfile0()
	{
		Vector hostHealthVector = new Vector();
		Properties prop = new Properties();
		try
		{
			Object result = miniDslamUtil.queryValues(".1.3.6.1.2.1.10.94.1.1.1.1.4", (int)6);

			if (result != null && !(result instanceof SnmpNull))
			{
				SnmpVarBind[][] snmpResponse = (SnmpVarBind[][])result;
				for(int i=0;i<snmpResponse.length;i++)
				{
					// Only non-empty values become keys, so a row with an empty name never
					// protects a table entry from the write below.
					if(!(snmpResponse[i][0].getVariable().toString()).equals(""))
						prop.setProperty(snmpResponse[i][0].getVariable().toString(),"true");
				}
			}
			else if(miniDslamUtil.getLastErrorCode() == (int)22 || miniDslamUtil.getLastErrorString() == null)
			{
				// errors of this query are not reported
			}

			String[] atmOID ={".1.3.6.1.2.1.10.94.1.1.14.1.30"};

			Object obj = miniDslamUtil.queryValues(atmOID, null, (int)6);

			// With no result but error text set, the method falls through. The cast below then
			// yields null, the length check skips the loop, and an empty vector is returned.
			if (obj instanceof SnmpNull || obj == null)
			{
				if(miniDslamUtil.getLastErrorCode() == (int)22 || miniDslamUtil.getLastErrorString() != null)
				{
					// errors of this query are not reported
				}

				// When there is no error text, the table is taken as empty and nothing is written.
				if(miniDslamUtil.getLastErrorString() == null)
					return hostHealthVector;
			}

			SnmpVarBind[][] snmpResponse = (SnmpVarBind[][])obj;
			if(snmpResponse != null && snmpResponse.length > 0)
			{
				for(int i=0;i<snmpResponse.length;i++)
				{
					// The OID of each row carries the profile name as its index, one character per
					// arc starting at arc 13. Each arc is narrowed to a byte and then a char, so
					// only single-byte characters come back intact. An index of 65.66 gives "AB".
					int[] intarr = (int[])snmpResponse[i][0].getObjectID().toIntArray();
					// the profile name is encoded in the OID index
					String str = "";
					// Arc 13 is where the index begins under this column OID. If the column OID
					// changes length, this start position must change with it.
					for(int j=13;j < intarr.length;j++){
						byte x = (byte)intarr[j];
						str = str + (String.valueOf((char)x));
					}
					// A name found in the first query is kept and returned. Any other row gets the
					// value 6 written to it, one row at a time.
					if((prop.getProperty(str)) != null)
						hostHealthVector.add(str);
					else
					{
						SnmpVar[] atmObject ={new SnmpInt((int)6)};
						String[] atmOID1= {(snmpResponse[i][0].getObjectID()).toString()};

						// The flags are reset before each set, so that waitForResponce reports on
						// this request only. Any failure stops the loop and returns null, which
						// callers can tell apart from an empty result.
						wait = true;error = false;
						miniDslamUtil.setValues(atmOID1,atmObject,(int)2,"Old Line Profile Delete" + (i+1));

						if(!waitForResponce())
							return null;
					}
				}
			}
		}
		catch(Exception ex)
		{
	        ex.printStackTrace();
		}
		return hostHealthVector;
	}

	/**
	 * Same scheme as deleteOldProfile0, applied to the PM tables. Names start at arc 13 here as
	 * well.
	 */
	public Vector deleteOldProfile1()
	{
		Properties prop = new Properties();
		Vector hostHealthVector = new Vector();
		try
		{
			Object result = miniDslamUtil.queryValues(".1.3.6.1.2.1.10.94.1.1.1.1.5", (int)6);

			if (result != null && !(result instanceof SnmpNull))
			{
				SnmpVarBind[][] snmpResponse = (SnmpVarBind[][])result;
				for(int i=0;i<snmpResponse.length;i++)
				{
					if(!(snmpResponse[i][0].getVariable().toString()).equals(""))
						prop.setProperty(snmpResponse[i][0].getVariable().toString(),"true");
				}
			}
			else if(miniDslamUtil.getLastErrorCode() == (int)22 || miniDslamUtil.getLastErrorString() == null)
			{
				// errors of this query are not reported
			}

			String[] atmOID ={".1.3.6.1.2.1.10.94.1.1.15.1.20"};

			Object obj = miniDslamUtil.queryValues(atmOID, null, (int)6);

			if (obj instanceof SnmpNull || obj == null)
			{
				if(miniDslamUtil.getLastErrorCode() == (int)22 || miniDslamUtil.getLastErrorString() != null)
				{
					// errors of this query are not reported
				}

				if(miniDslamUtil.getLastErrorString() == null)
					return hostHealthVector;
			}

			SnmpVarBind[][] snmpResponse = (SnmpVarBind[][])obj;
			if(snmpResponse != null && snmpResponse.length > 0)
			{
				for(int i=0;i<snmpResponse.length;i++)
				{
					int[] intarr = (int[])snmpResponse[i][0].getObjectID().toIntArray();
					// the profile name is encoded in the OID index
					String str = "";
					for(int j=13;j < intarr.length;j++){
						byte x = (byte)intarr[j];
						str = str + (String.valueOf((char)x));
					}
					if((prop.getProperty(str)) != null)
						hostHealthVector.add(str);
					else
					{
						SnmpVar[] atmObject ={new SnmpInt((int)6)};
						String[] atmOID1= {(snmpResponse[i][0].getObjectID()).toString()};

						wait = true;error = false;
						miniDslamUtil.setValues(atmOID1,atmObject,(int)2,"Old PM Profile Delete" + (i+1));

						if(!waitForResponce())
							return null;
					}
				}
			}
		}
		catch(Exception ex)
		{
	        ex.printStackTrace();
		}

		return hostHealthVector;
	}

	/**
	 * Writes the value 6 to every row of the column, with no name filtering. Each set is issued
	 * without waitForResponce, so later rows are sent without waiting for earlier ones. Error code
	 * 22 is shown to the user as a timeout. Any other error text is shown as-is.
	 */
	public void deleteOldProfile2()
	{
		String[] atmOID ={".1.3.6.1.4.1.3646.1300.6.11.2.2.1.5"};
		try
		{
			Object result = miniDslamUtil.queryValues(atmOID, null, (int)6);

			if (result instanceof SnmpNull || result == null)
			{
				if(miniDslamUtil.getLastErrorCode() == (int)22)
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
				else if(miniDslamUtil.getLastErrorString() != null)
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);

				// With no error text, an empty result ends the method quietly.
				if(miniDslamUtil.getLastErrorString() == null)
					return;
			}

			SnmpVarBind[][] snmpResponse = (SnmpVarBind[][])result;
			if(snmpResponse != null && snmpResponse.length > 0)
			{
				for(int i=0;i<snmpResponse.length;i++)
				{
					SnmpVar[] atmObject ={new SnmpInt((int)6)};
					String[] atmOID1= {(snmpResponse[i][0].getObjectID()).toString()};

					result = miniDslamUtil.setValues(atmOID1,atmObject,(int)2,"Old IP Profile Delete" + (i+1));
				}
			}
		}
		catch(Exception ex)
		{
	        ex.printStackTrace();
		}
	}


	/**
	 * Same unfiltered scheme as deleteOldProfile2, applied to the multicast service column.
	 */
	public void deleteOldProfile3()
	{
		String[] atmOID ={".1.3.6.1.4.1.3646.1300.6.5.3.2.1.3"};
		try
		{
			Object result = miniDslamUtil.queryValues(atmOID, null, (int)6);

			if (result instanceof SnmpNull || result == null)
			{
				if(miniDslamUtil.getLastErrorCode() == (int)22)
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
				else if(miniDslamUtil.getLastErrorString() != null)
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);

				if(miniDslamUtil.getLastErrorString() == null)
					return;
			}

			SnmpVarBind[][] snmpResponse = (SnmpVarBind[][])result;
			if(snmpResponse != null && snmpResponse.length > 0)
			{
				for(int i=0;i<snmpResponse.length;i++)
				{
					SnmpVar[] atmObject ={new SnmpInt((int)6)};
					String[] atmOID1= {(snmpResponse[i][0].getObjectID()).toString()};

					result = miniDslamUtil.setValues(atmOID1,atmObject,(int)2, "Old Multicast Service Profile Delete" + (i+1));
				}
			}
		}
		catch(Exception ex)
		{
	        ex.printStackTrace();
		}
	}

	/**
	 * Same scheme as deleteOldProfile0, but the names start at arc 14.
	 */
	public Vector deleteOldProfile5()
	{
		Properties prop = new Properties();
		Vector hostHealthVector = new Vector();
		try
		{
			Object result = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.6.16.1.1.1.1", (int)6);

			if (result != null && !(result instanceof SnmpNull))
			{
				SnmpVarBind[][] snmpResponse = (SnmpVarBind[][])result;
				for(int i=0;i<snmpResponse.length;i++)
				{
					if(!(snmpResponse[i][0].getVariable().toString()).equals(""))
						prop.setProperty(snmpResponse[i][0].getVariable().toString(),"true");
				}
			}
			else if(miniDslamUtil.getLastErrorCode() == (int)22 || miniDslamUtil.getLastErrorString() == null)
			{
				// errors of this query are not reported
			}

			String[] atmOID ={".1.3.6.1.4.1.3646.1300.6.16.3.1.1.5"};

			Object obj = miniDslamUtil.queryValues(atmOID, null, (int)6);

			if (obj instanceof SnmpNull || obj == null)
			{
				if(miniDslamUtil.getLastErrorCode() == (int)22 || miniDslamUtil.getLastErrorString() != null)
				{
					// errors of this query are not reported
				}

				if(miniDslamUtil.getLastErrorString() == null)
					return hostHealthVector;
			}

			SnmpVarBind[][] snmpResponse = (SnmpVarBind[][])obj;
			if(snmpResponse != null && snmpResponse.length > 0)
			{
				for(int i=0;i<snmpResponse.length;i++)
				{
					int[] intarr = (int[])snmpResponse[i][0].getObjectID().toIntArray();
					// the profile name is encoded in the OID index
					String str = "";
					// This table's column OID is one arc longer, so the name starts at arc 14
					// instead of 13.
					for(int j=14;j < intarr.length;j++){
						byte x = (byte)intarr[j];
						str = str + (String.valueOf((char)x));
					}
					if((prop.getProperty(str)) != null)
						hostHealthVector.add(str);
					else
					{
						SnmpVar[] atmObject ={new SnmpInt((int)6)};
						String[] atmOID1= {(snmpResponse[i][0].getObjectID()).toString()};

						wait = true;error = false;
						miniDslamUtil.setValues(atmOID1,atmObject,(int)2,"Old IP Profile Delete" + (i+1));

						if(!waitForResponce())
							return null;
					}
				}
			}
		}
		catch(Exception ex)
		{
	        ex.printStackTrace();
		}
		return hostHealthVector;
	}

	/**
	 * Same unfiltered scheme, applied to column 6 of the multicast profile table. That is the same
	 * column that addNewProfile4 writes last.
	 */
	public void deleteOldProfile4()
	{
		String[] atmOID ={".1.3.6.1.4.1.3646.1300.6.5.1.2.1.6"};
		try
		{
			Object result = miniDslamUtil.queryValues(atmOID, null, (int)6);

			if (result instanceof SnmpNull || result == null)
			{
				if(miniDslamUtil.getLastErrorCode() == (int)22)
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
				else if(miniDslamUtil.getLastErrorString() != null)
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);

				if(miniDslamUtil.getLastErrorString() == null)
					return;
			}

			SnmpVarBind[][] snmpResponse = (SnmpVarBind[][])result;
			if(snmpResponse != null && snmpResponse.length > 0)
			{
				for(int i=0;i<snmpResponse.length;i++)
				{
					SnmpVar[] atmObject ={new SnmpInt((int)6)};
					String[] atmOID1= {(snmpResponse[i][0].getObjectID()).toString()};

					result = miniDslamUtil.setValues(atmOID1,atmObject,(int)2,"Old Multicast Profile Delete" + (i+1));
				}
			}
		}
		catch(Exception ex)
		{
	        ex.printStackTrace();
		}
	}

	/**
	 * Builds the export rows for the selected tab. Row 0 holds the column names and the rows after
	 * it hold the table data. Tab indexes 3 and 4 map to jTable5 and jTable4, so the tab order and
	 * the table order differ.
	 */
	public void exportBtn_actionPerformed(ActionEvent ae)
	{
		ExportDialog exportDialog = ExportDialog.getInstance(UIUtil.getWindow(this));

		Vector headerVector = new Vector();
		Vector totalVector = new Vector();

		if(jTabbedPane1.getSelectedIndex() == 0){
			exportDialog.addExportHeader("Title","Line Profile Template");

			exportDialog.addDefaultExportHeader(props);

			DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
			Vector dataVector = (Vector)model.getDataVector();

			for(int i =0; i<model.getColumnCount();i++)
			{
				headerVector.add(model.getColumnName(i));
			}

			totalVector.add(0, headerVector);

			for(int i =0;i<dataVector.size();i++)
			{
				// The data row vector itself is added, not a copy. Replacing cell 0 here therefore
				// also changes the row held by the table model.
				totalVector.add(i+1, dataVector.get(i));
				// A first cell naming an Enable.png or Disable.png icon is replaced by the text
				// "enable" or "disable". Any other first cell is exported as-is.
				if(((Vector)dataVector.get(i)).get(0).toString().endsWith("Enable.png")){
					((Vector)totalVector.get(i+1)).remove(0);
					((Vector)totalVector.get(i+1)).add(0, "enable");
				}
				else if(((Vector)dataVector.get(i)).get(0).toString().endsWith("Disable.png")){
					((Vector)totalVector.get(i+1)).remove(0);
					((Vector)totalVector.get(i+1)).add(0, "disable");
				}
			}

			exportDialog.setExportData(totalVector);
		}
		else if(jTabbedPane1.getSelectedIndex() == 1){
			exportDialog.addExportHeader("Title","PM Threshold Profile Template");

			exportDialog.addDefaultExportHeader(props);

			DefaultTableModel model = (DefaultTableModel)jTable2.getModel();
			Vector dataVector = (Vector)model.getDataVector();

			for(int i =0; i<model.getColumnCount();i++)
			{
				headerVector.add(model.getColumnName(i));
			}

			totalVector.add(0, headerVector);

			for(int i =0;i<dataVector.size();i++)
			{
				totalVector.add(i+1, dataVector.get(i));
				if(((Vector)dataVector.get(i)).get(0).toString().endsWith("Enable.png")){
					((Vector)totalVector.get(i+1)).remove(0);
					((Vector)totalVector.get(i+1)).add(0, "enable");
				}
				else if(((Vector)dataVector.get(i)).get(0).toString().endsWith("Disable.png")){
					((Vector)totalVector.get(i+1)).remove(0);
					((Vector)totalVector.get(i+1)).add(0, "disable");
				}
			}

			exportDialog.setExportData(totalVector);
		}
		else if(jTabbedPane1.getSelectedIndex() == 2){
			exportDialog.addExportHeader("Title","Traffic Policing Profile Template");

			exportDialog.addDefaultExportHeader(props);

			DefaultTableModel model = (DefaultTableModel)jTable6.getModel();
			Vector dataVector = (Vector)model.getDataVector();

			for(int i =0; i<model.getColumnCount();i++)
			{
				headerVector.add(model.getColumnName(i));
			}

			totalVector.add(0, headerVector);

			for(int i =0;i<dataVector.size();i++)
			{
				// Rows on the traffic policing tab are exported without icon replacement.
				totalVector.add(i+1, dataVector.get(i));
			}

			exportDialog.setExportData(totalVector);
		}
		else if(jTabbedPane1.getSelectedIndex() == 4){
			exportDialog.addExportHeader("Title","Multicast Service Profile Template");

			exportDialog.addDefaultExportHeader(props);

			DefaultTableModel model = (DefaultTableModel)jTable4.getModel();
			Vector dataVector = (Vector)model.getDataVector();

			for(int i =0; i<model.getColumnCount();i++)
			{
				headerVector.add(model.getColumnName(i));
			}

			totalVector.add(0, headerVector);

			for(int i =0;i<dataVector.size();i++)
			{
				totalVector.add(i+1, dataVector.get(i));
				if(((Vector)dataVector.get(i)).get(0).toString().endsWith("Enable.png")){
					((Vector)totalVector.get(i+1)).remove(0);
					((Vector)totalVector.get(i+1)).add(0, "enable");
				}
				else if(((Vector)dataVector.get(i)).get(0).toString().endsWith("Disable.png")){
					((Vector)totalVector.get(i+1)).remove(0);
					((Vector)totalVector.get(i+1)).add(0, "disable");
				}
			}

			exportDialog.setExportData(totalVector);
		}
		else if(jTabbedPane1.getSelectedIndex() == 3){
			exportDialog.addExportHeader("Title","Multicast Channel Profile Template");

			exportDialog.addDefaultExportHeader(props);

			DefaultTableModel model = (DefaultTableModel)jTable5.getModel();
			Vector dataVector = (Vector)model.getDataVector();

			for(int i =0; i<model.getColumnCount();i++)
			{
				headerVector.add(model.getColumnName(i));
			}

			totalVector.add(0, headerVector);

			for(int i =0;i<dataVector.size();i++)
			{
				totalVector.add(i+1, dataVector.get(i));
				if(((Vector)dataVector.get(i)).get(0).toString().endsWith("Enable.png")){
					((Vector)totalVector.get(i+1)).remove(0);
					((Vector)totalVector.get(i+1)).add(0, "enable");
				}
				else if(((Vector)dataVector.get(i)).get(0).toString().endsWith("Disable.png")){
					((Vector)totalVector.get(i+1)).remove(0);
					((Vector)totalVector.get(i+1)).add(0, "disable");
				}
			}

			exportDialog.setExportData(totalVector);
		}
		exportDialog.setVisible(true);
	}

	/**
	 * Every tab change clears the row selection buttons and requeries. Tab 4 sets panel to 3 and
	 * tab 3 sets panel to 4, matching the swapped table order in export.
	 */
	public void jTabbedPane1_stateChanged(ChangeEvent ce)
	{
		detailsBtn.setEnabled(false);deleteBtn.setEnabled(false);modifyBtn.setEnabled(false);

		if(jTabbedPane1.getSelectedIndex() == 0 && panel != 0)
			panel = 0;
		else if(jTabbedPane1.getSelectedIndex() == 1 && panel != 1)
			panel = 1;
		else if(jTabbedPane1.getSelectedIndex() == 2 && panel != 2)
			panel = 2;
		else if(jTabbedPane1.getSelectedIndex() == 4 && panel != 3)
			panel = 3;
		else if(jTabbedPane1.getSelectedIndex() == 3 && panel != 4)
			panel = 4;
		startQueryThread();
	}

	/**
	 * The row buttons follow the current selection. A double click on a cell outside column 0
	 * opens the line profile dialog read-only.
	 */
	public void jTable1_mouseClicked(MouseEvent me)
	{
		if(jTable1.getSelectedRow() != -1)
		{
			detailsBtn.setEnabled(true);deleteBtn.setEnabled(true);modifyBtn.setEnabled(true);
		}
		else
		{
			detailsBtn.setEnabled(false);deleteBtn.setEnabled(false);modifyBtn.setEnabled(false);
		}
		if(me.getClickCount() >= 2 && jTable1.isEnabled())
		{

			// A double click on column 0 only updates the buttons and does not open the dialog.
			if(jTable1.getSelectedColumn() == 0)
				return ;

			// actionType 2 is set before the dialog opens, with OK hidden and the name field
			// locked, so the dialog acts as a read-only view.
			actionType = 2;
			profilePanel0.okBtn.setVisible(false);
			profilePanel0.cancelBtn.setText("Close");
			profilePanel0.profileNameTF.setEditable(false);
			profileDlg0.setTitle("xDSL Line Profile");
			UIUtil.centerWindow(profileDlg0);

			// The refresh runs on its own thread. If the dialog is modal, setVisible blocks, so
			// the refresh has to start before it is shown.
			new Thread(new Runnable(){
				public void run(){
					refreshdlg0();
				}
			}).start();

			profileDlg0.setVisible(true);
		}
	}
}
