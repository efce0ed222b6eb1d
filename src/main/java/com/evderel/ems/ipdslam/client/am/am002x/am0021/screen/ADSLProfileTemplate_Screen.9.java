package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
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

//Line Profile Template.

public class ADSLProfileTemplate_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
	public int step = 0;
	boolean template = true;
	Properties props = null;
	private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
	private SNMPUtil miniDslamUtil = null;
	private int actionType = 1;
	private boolean wait = false;
	private boolean error = false;
	private int panel = 0;
	
	JTabbedPane jTabbedPane1 = new JTabbedPane();
	JButton deleteBtn = new JButton();
	JButton modifyBtn = new JButton();
	JButton detailsBtn = new JButton();
	JTable jTable1 = new JTable();
	JTable jTable2 = new JTable();
	JDialog profileDlg0 = null;
	XDSLLineProfile profilePanel0 = new XDSLLineProfile();
	JTable jTable4 = new JTable();
	JTable jTable5 = new JTable();
	JTable jTable6 = new JTable();
	
	
	/**
	 * Pushes every stored MulticastProfileTemplate to the device, using its profile ID as the row
	 * index. Does nothing if none are stored. Exceptions are only printed, so a failure stops the
	 * remaining profiles.
	 */
	public void addNewProfile4() {
		try {
			Vector profiles = storageAPI.getObjects("MulticastProfileTemplate", null);
			if(profiles == null || profiles.size() == 0)
				return;
			int count = 0;
			for (Iterator iterator = profiles.iterator(); iterator
					.hasNext();) {
				count++;
				MulticastProfileTemplate profile = (MulticastProfileTemplate) iterator.next();
				// values and oids are paired by position. Priority goes to column 5 and rate to
				// column 4, so keep both arrays in step when reordering.
				SnmpVar[] values = {
						new SnmpString(profile.getProfileName()),
						new SnmpIpAddress(profile.getProfileIPAddress()),
						new SnmpInt(profile.getProfilePriority()),						
						new SnmpInt(profile.getProfileRate()),	
						new SnmpInt(1)
				};
				String[] oids = {
						".1.3.6.1.4.1.3646.1300.7.5.1.2.1.2."+profile.getProfileID(),
						".1.3.6.1.4.1.3646.1300.7.5.1.2.1.3."+profile.getProfileID(),
						".1.3.6.1.4.1.3646.1300.7.5.1.2.1.5."+profile.getProfileID(),
						".1.3.6.1.4.1.3646.1300.7.5.1.2.1.4."+profile.getProfileID(),
						".1.3.6.1.4.1.3646.1300.7.5.1.2.1.6."+profile.getProfileID()
				};
				// count numbers the requests from 1 in the label, so replies can be told apart.
				miniDslamUtil.setValues(oids,values,2,"New Multicast Profile Add"+count);
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}	
	/**
	 * Two passes. Step 1 collects the profile names that lines use. Step 2 walks the profile table
	 * and deletes every entry that is not in use, one set at a time, waiting for each reply. Any
	 * timeout (code 22), error string or exception clears template.
	 */
	public Vector deleteOldProfile0() {
		Vector usedLineProfiles = new Vector();
		Properties usedProfiles = new Properties();
		try {
			Object result = null;
			result = miniDslamUtil.queryValues(".1.3.6.1.2.1.10.94.1.1.1.1.4",6);
			// step is public and records how far the pass got: 1 after the usage query, 2 after
			// the profile-table query.
			step = 1;
			if (result != null && !(result instanceof com.adventnet.snmp.snmp2.SnmpNull)) {
				SnmpVarBind[][] profileIndex = (SnmpVarBind[][]) result;
				for (int i = 0; i < profileIndex.length; i++) {
					// Empty values are skipped, so a line with no assigned profile does not mark
					// the empty name as used.
					if (!profileIndex[i][0].getVariable().toString().equals(""))
						usedProfiles.setProperty(profileIndex[i][0].getVariable().toString(), "true");
				}
			} else if (miniDslamUtil.getLastErrorCode() == 22) {
				template = false;	
			} else if (miniDslamUtil.getLastErrorString() != null) {
				template = false;
			}
			step = 2;
			String[] oids1 = {".1.3.6.1.2.1.10.94.1.1.14.1.30"};
			result = miniDslamUtil.queryValues(oids1,null,6);
			
			if (result == null || result instanceof com.adventnet.snmp.snmp2.SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == 22) {
					template = false;
				} else if (miniDslamUtil.getLastErrorString() != null) {
					template = false;
				}
				// With no result and no error string the table is taken as empty and the used list
				// is returned. With an error string, execution falls through and the cast below
				// decides.
				if (miniDslamUtil.getLastErrorString() == null)
					return usedLineProfiles;
			}
			
			SnmpVarBind[][] profileIndex = (SnmpVarBind[][]) result;
			if (profileIndex != null && profileIndex.length > 0) {
				for (int i = 0; i < profileIndex.length; i++) {					
					int[] indexes = profileIndex[i][0].getObjectID().toIntArray();
					// the profile name is encoded in the OID index as character codes
					String profilename = "";
					// The profile name is carried in the OID index after the 13 components of the
					// queried column OID, so decoding starts at position 13. For example, an index
					// tail of 97.98 gives the name "ab". The byte cast keeps only the low 8 bits
					// of each component.
					for(int j = 13; j < indexes.length; j++)
						profilename += (char)(byte)indexes[j];
					// Only profiles that no line references in the first query are deleted.
					// Referenced ones are returned so the caller knows which names are still in
					// use.
					if(usedProfiles.getProperty(profilename) != null)
						usedLineProfiles.add(profilename);
					else {
						SnmpVar[] values = {new SnmpInt(6)};
						String[] oids2 = {profileIndex[i][0].getObjectID().toString()};
						// The wait and error flags are cleared before every set, so the state from
						// an earlier row cannot decide this row's outcome.
						wait = true;
						error = false;
						miniDslamUtil.setValues(oids2,values,2,"Old Line Profile Delete"+(i+1));
						// A failed wait aborts the whole pass and returns null, not the partial
						// list. Callers must treat null differently from an empty list.
						if (!waitForResponce())
							return null;
					}
				}	
			}
		} catch (Exception e1) {
			template = false;
			e1.printStackTrace();
		}
		return usedLineProfiles;
	}
	
	/**
	 * Same two-pass scheme as deleteOldProfile0, applied to the PM profile column and its usage
	 * column.
	 */
	public Vector deleteOldProfile1() {
		Vector usedLineProfiles = new Vector();
		Properties usedProfiles = new Properties();
		try {
			Object result = null;
			result = miniDslamUtil.queryValues(".1.3.6.1.2.1.10.94.1.1.1.1.5",6);
			step = 1;
			if (result != null && !(result instanceof com.adventnet.snmp.snmp2.SnmpNull)) {
				SnmpVarBind[][] profileIndex = (SnmpVarBind[][]) result;
				for (int i = 0; i < profileIndex.length; i++) {
					if (!profileIndex[i][0].getVariable().toString().equals(""))
						usedProfiles.setProperty(profileIndex[i][0].getVariable().toString(), "true");
				}
			} else if (miniDslamUtil.getLastErrorCode() == 22) {
				template = false;
			} else if (miniDslamUtil.getLastErrorString() != null) {
				template = false;
			}
			step = 2;
			String[] oids1 = {".1.3.6.1.2.1.10.94.1.1.15.1.20"};
			result = miniDslamUtil.queryValues(oids1,null,6);
			
			if (result == null || result instanceof com.adventnet.snmp.snmp2.SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == 22) {
					template = false;
				} else if (miniDslamUtil.getLastErrorString() != null) {
					template = false;
				}
				if (miniDslamUtil.getLastErrorString() == null)
					return usedLineProfiles;
			}
			
			SnmpVarBind[][] profileIndex = (SnmpVarBind[][]) result;
			if (profileIndex != null && profileIndex.length > 0) {
				for (int i = 0; i < profileIndex.length; i++) {					
					int[] indexes = profileIndex[i][0].getObjectID().toIntArray();
					// the profile name is encoded in the OID index as character codes
					String profilename = "";
					// The PM column OID also has 13 components, so the name again starts at
					// position 13.
					for(int j = 13; j < indexes.length; j++)
						profilename += (char)(byte)indexes[j];
					if(usedProfiles.getProperty(profilename) != null)
						usedLineProfiles.add(profilename);
					else {
						SnmpVar[] values = {new SnmpInt(6)};
						String[] oids2 = {profileIndex[i][0].getObjectID().toString()};
						wait = true;
						error = false;
						miniDslamUtil.setValues(oids2,values,2, "Old PM Profile Delete"+(i+1));
						if (!waitForResponce())
							return null;
					}
				}
			}
		} catch (Exception e1) {
			template = false;
			e1.printStackTrace();
		}
		return usedLineProfiles;
	}
	
	/**
	 * Unlike the two-pass deletes, every row returned is sent a delete without checking usage or
	 * waiting for replies. Query errors are shown to the user instead of clearing template.
	 */
	public void deleteOldProfile2() {
		String[] oids = {".1.3.6.1.4.1.3646.1300.7.11.2.2.1.5"};
		try {
			Object result = miniDslamUtil.queryValues(oids,null,6);
			
			if (result == null || result instanceof com.adventnet.snmp.snmp2.SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == 22) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
				} else if (miniDslamUtil.getLastErrorString() != null) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
				}
				if (miniDslamUtil.getLastErrorString() == null)
					return;
			}
			
			SnmpVarBind[][] profileIndex = (SnmpVarBind[][]) result;
			if (profileIndex != null && profileIndex.length > 0) {
				for (int i = 0; i < profileIndex.length; i++) {					
					SnmpVar[] values = {new SnmpInt(6)};
					String[] oids2 = {profileIndex[i][0].getObjectID().toString()};
					miniDslamUtil.setValues(oids2,values,2,"Old IP Profile Delete"+(i+1));
				}	
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
	
	/**
	 * Deletes every row of this table without a usage check or a wait. Errors are reported in a
	 * status dialog.
	 */
	public void deleteOldProfile3() {
		String[] oids = {".1.3.6.1.4.1.3646.1300.7.5.3.2.1.3"};
		try {
			Object result = miniDslamUtil.queryValues(oids,null,6);
			
			if (result == null || result instanceof com.adventnet.snmp.snmp2.SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == 22) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
				} else if (miniDslamUtil.getLastErrorString() != null) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
				}
				if (miniDslamUtil.getLastErrorString() == null)
					return;
			}
			
			SnmpVarBind[][] profileIndex = (SnmpVarBind[][]) result;
			if (profileIndex != null && profileIndex.length > 0) {
				for (int i = 0; i < profileIndex.length; i++) {					
					SnmpVar[] values = {new SnmpInt(6)};
					String[] oids2 = {profileIndex[i][0].getObjectID().toString()};
					miniDslamUtil.setValues(oids2,values,2,"Old Multicast Service Profile Delete"+(i+1));
				}
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
	
		/**
		 * Same two-pass scheme as deleteOldProfile0, but against this table's 14-component column
		 * OID.
		 */
		public Vector deleteOldProfile5() {
			Vector usedLineProfiles = new Vector();
			Properties usedProfiles = new Properties();
			
			try {
				Object result = null;
				result = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.7.16.1.1.1.1",6);
				step = 1;
				if (result != null && !(result instanceof com.adventnet.snmp.snmp2.SnmpNull)) {
					SnmpVarBind[][] profileIndex = (SnmpVarBind[][]) result;
					for (int i = 0; i < profileIndex.length; i++) {
						if (!profileIndex[i][0].getVariable().toString().equals(""))
							usedProfiles.setProperty(profileIndex[i][0].getVariable().toString(), "true");
					}
				} else if (miniDslamUtil.getLastErrorCode() == 22) {
					template = false;
				} else if (miniDslamUtil.getLastErrorString() != null) {
					template = false;
				}
				step = 2;
				String[] oids1 = {".1.3.6.1.4.1.3646.1300.7.16.3.1.1.5"};
				result = miniDslamUtil.queryValues(oids1,null,6);
				
				if (result == null || result instanceof com.adventnet.snmp.snmp2.SnmpNull) {
					if (miniDslamUtil.getLastErrorCode() == 22) {
						template = false;
					} else if (miniDslamUtil.getLastErrorString() != null) {
						template = false;
					}
					if (miniDslamUtil.getLastErrorString() == null)
						return usedLineProfiles;
				}
				
				SnmpVarBind[][] profileIndex = (SnmpVarBind[][]) result;
				if (profileIndex != null && profileIndex.length > 0) {
					for (int i = 0; i < profileIndex.length; i++) {					
						int[] indexes = profileIndex[i][0].getObjectID().toIntArray();
						// the profile name is encoded in the OID index as character codes
						String profilename = "";
						// This column OID has 14 components, one more than the ones in
						// deleteOldProfile0/1, so the name starts at position 14 here.
						for(int j = 14; j < indexes.length; j++)
							profilename += (char)(byte)indexes[j];
						if(usedProfiles.getProperty(profilename) != null)
							usedLineProfiles.add(profilename);
						else {
							SnmpVar[] values = {new SnmpInt(6)};
							String[] oids2 = {profileIndex[i][0].getObjectID().toString()};
							wait = true;
							error = false;
							miniDslamUtil.setValues(oids2,values,2,"Old IP Profile Delete"+(i+1));
							if (!waitForResponce())
								return null;
						}
					}	
				}
			} catch (Exception e1) {
				template = false;
				e1.printStackTrace();
			}
			return usedLineProfiles;
		}
	
	/**
	 * Deletes every row of this table without a usage check or a wait. Errors are reported in a
	 * status dialog.
	 */
	public void deleteOldProfile4() {
		String[] oids = {".1.3.6.1.4.1.3646.1300.7.5.1.2.1.6"};
		try {
			Object result = miniDslamUtil.queryValues(oids,null,6);
			
			if (result == null || result instanceof com.adventnet.snmp.snmp2.SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == 22) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
				} else if (miniDslamUtil.getLastErrorString() != null) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
				}
				if (miniDslamUtil.getLastErrorString() == null)
					return;
			}
			
			SnmpVarBind[][] profileIndex = (SnmpVarBind[][]) result;
			if (profileIndex != null && profileIndex.length > 0) {
				for (int i = 0; i < profileIndex.length; i++) {					
					SnmpVar[] values = {new SnmpInt(6)};
					String[] oids2 = {profileIndex[i][0].getObjectID().toString()};
					miniDslamUtil.setValues(oids2,values,2,"Old Multicast Profile Delete"+(i+1));
				}
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
	
	
	
	/**
	 * Exports the table of the selected tab. Tab index 3 uses jTable5 and index 4 uses jTable4, so
	 * tab order and table fields do not match by number.
	 */
	public void exportBtn_actionPerformed(ActionEvent e) {
		ExportDialog exportDialog = ExportDialog.getInstance(UIUtil.getWindow(this));
		Vector exportHeader = new Vector();
		Vector exportData = new Vector();
		
		if(jTabbedPane1.getSelectedIndex() == 0) {
			exportDialog.addExportHeader("Title","Line Profile Template");
			exportDialog.addDefaultExportHeader(props);
			
			DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
			Vector tableData = model.getDataVector();
			for (int i = 0; i < model.getColumnCount(); i ++) {
				exportHeader.add(model.getColumnName(i));
			}
			// Row 0 of the export holds the column names, and table rows follow from index 1.
			exportData.add(0,exportHeader);
			for (int i = 0; i < tableData.size(); i ++) {
				// Each row is copied before the icon path in column 0 is replaced with "enable" or
				// "disable", so the on-screen model keeps its icons.
				exportData.add(i + 1,new Vector((Vector)tableData.get(i)));
				if(((Vector)tableData.get(i)).get(0).toString().endsWith("Enable.png")){
					((Vector)exportData.get(i + 1)).remove(0);
					((Vector)exportData.get(i + 1)).add(0,"enable");
				}
				else if(((Vector)tableData.get(i)).get(0).toString().endsWith("Disable.png")){
					((Vector)exportData.get(i + 1)).remove(0);
					((Vector)exportData.get(i + 1)).add(0,"disable");
				}
			}
			exportDialog.setExportData(exportData);
		}
		else if(jTabbedPane1.getSelectedIndex() == 1) {
			exportDialog.addExportHeader("Title","PM Threshold Profile Template");
			exportDialog.addDefaultExportHeader(props);
			
			DefaultTableModel model = (DefaultTableModel) jTable2.getModel();
			Vector tableData = model.getDataVector();
			for (int i = 0; i < model.getColumnCount(); i ++) {
				exportHeader.add(model.getColumnName(i));
			}
			exportData.add(0,exportHeader);
			for (int i = 0; i < tableData.size(); i ++) {
				exportData.add(i + 1,new Vector((Vector)tableData.get(i)));
				if(((Vector)tableData.get(i)).get(0).toString().endsWith("Enable.png")){
					((Vector)exportData.get(i + 1)).remove(0);
					((Vector)exportData.get(i + 1)).add(0,"enable");
				}
				else if(((Vector)tableData.get(i)).get(0).toString().endsWith("Disable.png")){
					((Vector)exportData.get(i + 1)).remove(0);
					((Vector)exportData.get(i + 1)).add(0,"disable");
				}
			}
			exportDialog.setExportData(exportData);
		}
		else if(jTabbedPane1.getSelectedIndex() == 2) {
			exportDialog.addExportHeader("Title","Traffic Policing Profile Template");
			exportDialog.addDefaultExportHeader(props);
			
			DefaultTableModel model = (DefaultTableModel) jTable6.getModel();
			Vector tableData = model.getDataVector();
			for (int i = 0; i < model.getColumnCount(); i ++) {
				exportHeader.add(model.getColumnName(i));
			}
			exportData.add(0,exportHeader);
			for (int i = 0; i < tableData.size(); i ++) {
				// The rows of this tab are added as they are, without copying or icon replacement.
				exportData.add(i + 1,tableData.get(i));
			}
			exportDialog.setExportData(exportData);
		}
		else if(jTabbedPane1.getSelectedIndex() == 4) {
			exportDialog.addExportHeader("Title","Multicast Service Profile Template");
			exportDialog.addDefaultExportHeader(props);
			
			DefaultTableModel model = (DefaultTableModel) jTable4.getModel();
			Vector tableData = model.getDataVector();
			for (int i = 0; i < model.getColumnCount(); i ++) {
				exportHeader.add(model.getColumnName(i));
			}
			exportData.add(0,exportHeader);
			for (int i = 0; i < tableData.size(); i ++) {
				exportData.add(i + 1,new Vector((Vector)tableData.get(i)));
				if(((Vector)tableData.get(i)).get(0).toString().endsWith("Enable.png")){
					((Vector)exportData.get(i + 1)).remove(0);
					((Vector)exportData.get(i + 1)).add(0,"enable");
				}
				else if(((Vector)tableData.get(i)).get(0).toString().endsWith("Disable.png")){
					((Vector)exportData.get(i + 1)).remove(0);
					((Vector)exportData.get(i + 1)).add(0,"disable");
				}
			}
			exportDialog.setExportData(exportData);
		}
		else if(jTabbedPane1.getSelectedIndex() == 3) {
			exportDialog.addExportHeader("Title","Multicast Channel Profile Template");
			exportDialog.addDefaultExportHeader(props);
			
			DefaultTableModel model = (DefaultTableModel) jTable5.getModel();
			Vector tableData = model.getDataVector();
			for (int i = 0; i < model.getColumnCount(); i ++) {
				exportHeader.add(model.getColumnName(i));
			}
			exportData.add(0,exportHeader);
			for (int i = 0; i < tableData.size(); i ++) {
				exportData.add(i + 1,new Vector((Vector)tableData.get(i)));
				if(((Vector)tableData.get(i)).get(0).toString().endsWith("Enable.png")){
					((Vector)exportData.get(i + 1)).remove(0);
					((Vector)exportData.get(i + 1)).add(0,"enable");
				}
				else if(((Vector)tableData.get(i)).get(0).toString().endsWith("Disable.png")){
					((Vector)exportData.get(i + 1)).remove(0);
					((Vector)exportData.get(i + 1)).add(0,"disable");
				}
			}
			exportDialog.setExportData(exportData);
		}
		exportDialog.setVisible(true);
	}
	
	
	/**
	 * Buttons are disabled because the selection on the previous tab no longer applies. Tab index
	 * 4 maps to panel 3 and index 3 to panel 4. A query thread starts on every change, even when
	 * panel is unchanged.
	 */
	public void jTabbedPane1_stateChanged(ChangeEvent e) {
		detailsBtn.setEnabled(false);
		deleteBtn.setEnabled(false);
		modifyBtn.setEnabled(false);
		if(jTabbedPane1.getSelectedIndex()==0 && panel != 0){
			panel = 0;
		}
		else if(jTabbedPane1.getSelectedIndex()==1 && panel != 1){
			panel = 1;
		}
		else if(jTabbedPane1.getSelectedIndex()==2 && panel != 2){
			panel = 2;
		}
		else if(jTabbedPane1.getSelectedIndex()==4 && panel != 3){
			panel = 3;
		}
		else if(jTabbedPane1.getSelectedIndex()==3 && panel != 4){
			panel = 4;
		}
		startQueryThread();
	}
	
	/**
	 * The buttons follow whether a row is selected. A double-click opens the profile read-only.
	 */
	public void jTable1_mouseClicked(MouseEvent e) {
		if(jTable1.getSelectedRow()!=-1){
			detailsBtn.setEnabled(true);
			deleteBtn.setEnabled(true);
			modifyBtn.setEnabled(true);
		}
		else {
			detailsBtn.setEnabled(false);
			deleteBtn.setEnabled(false);
			modifyBtn.setEnabled(false);
		}
		if(e.getClickCount() >= 2 && jTable1.isEnabled()) {
			// A double-click on column 0 does not open the details.
			if(jTable1.getSelectedColumn()==0) {
				return;
			}
			// actionType 2 marks the dialog as a view. OK is hidden and the name cannot be edited.
			actionType = 2;
			profilePanel0.okBtn.setVisible(false);
			profilePanel0.cancelBtn.setText("Close");
			profilePanel0.profileNameTF.setEditable(false);
			profileDlg0.setTitle("xDSL Line Profile");
			UIUtil.centerWindow(profileDlg0);
			
			// The dialog contents are loaded on another thread, started before setVisible, so
			// loading does not wait on the dialog being shown.
			new Thread(new Runnable() {
				public void run() {
					refreshdlg0();					
				}
			}).start();
			
			profileDlg0.setVisible(true);
		}
	}
	
}
