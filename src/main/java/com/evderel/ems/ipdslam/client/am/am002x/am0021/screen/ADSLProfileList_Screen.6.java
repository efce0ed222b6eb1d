package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.CheckBoxCellEditor;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.CheckBoxRender;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.FastProvisionTableRender;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import java.awt.event.ActionEvent;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class ADSLProfileList_Screen extends JPanel implements CustomInterface,Runnable,ConfigResultListener 
{
  private String CONFIG_ACTION = "";
  private SNMPUtil miniDslamUtil = null;
  private int actionType = 1;//1 is add

  JTabbedPane jTabbedPane1 = new JTabbedPane();
  JButton exportBtn = new JButton();
  JButton templateBtn= new JButton();
  JButton refreshBtn = new JButton();
  JButton addBtn = new JButton();
  SortTable jTable1 = new SortTable();
  SortTable jTable2 = new SortTable();
  SortTable jTable3 = new SortTable();
  SortTable jTable4 = new SortTable();
  SortTable jTable5 = new SortTable();
  JDialog profileDlg0 = null;
  JDialog profileDlg1 = null;
  JDialog profileDlg3 = null;
  JDialog profileDlg4 = null;
  JDialog profileDlg6 = null;
  XDSLLineProfile profilePanel0 = new XDSLLineProfile();
  XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
  XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
  XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
  XDSLTrafficPolicingProfile profilePanel6 = new XDSLTrafficPolicingProfile();
  JButton commitBtn = new JButton();
  SortTable jTable6 = new SortTable();

  /**
   * Opens the "add" dialog for the selected tab. Tab order is 0 line, 1 PM threshold, 2 traffic
   * policing, 3 multicast channel, 4 multicast service. Indexes 3 and 4 are handled out of order,
   * so keep this mapping in step with deleteBtn_actionPerformed when tabs change.
   */
  public void addBtn_actionPerformed(ActionEvent ae) {
	    // Marks the dialogs as being in add mode rather than edit mode, before any dialog opens.
	    actionType = 1;
	    if (jTabbedPane1.getSelectedIndex() == 0) {
	      profilePanel0.jTabbedPane1.setSelectedIndex(0);
	      profileDlg0.setTitle("ADSL Line Profile");
	      UIUtil.centerWindow(profileDlg0);
	      profilePanel0.okBtn.setVisible(true);
	      profilePanel0.cancelBtn.setText("Cancel");
	      profilePanel0.profileNameTF.setEditable(true);
	      profilePanel0.profileNameTF.setText("");
	      profilePanel0.jComboBox1.setSelectedIndex(0);

	      profilePanel0.jComboBox2.setSelectedIndex(0);
	      profilePanel0.jRadioButton1.setSelected(true);
	      // The handler is called directly because setSelected alone does not fire it. It gets
	      // null since it is not reacting to a real event, and it brings the dependent controls in
	      // line with the default radio choice.
	      profilePanel0.jRadioButton1_actionPerformed(null);
	      profilePanel0.jRadioButton4.setSelected(true);
	      profilePanel0.jRadioButton4_actionPerformed(null);

	      // Default values for a new line profile. Each spinner must accept its value under its
	      // own model limits, so change these together with the spinner ranges in XDSLLineProfile.
	      profilePanel0.jSpinner1.setValue(new Integer(64));
	      profilePanel0.jSpinner2.setValue(new Integer(2976));
	      profilePanel0.jSpinner3.setValue(new Integer(6));
	      profilePanel0.jSpinner4.setValue(new Integer(64));
	      profilePanel0.jSpinner5.setValue(new Integer(29984));
	      profilePanel0.jSpinner6.setValue(new Integer(6));
	      profilePanel0.jSpinner7.setValue(new Integer(0));
	      profilePanel0.jSpinner8.setValue(new Integer(0));
	      profilePanel0.jSpinner9.setValue(new Integer(310));
	      profilePanel0.jSpinner10.setValue(new Integer(0));
	      profilePanel0.jSpinner11.setValue(new Integer(60));
	      profilePanel0.jSpinner12.setValue(new Integer(0));
	      profilePanel0.jSpinner13.setValue(new Integer(0));
	      profilePanel0.jSpinner14.setValue(new Integer(0));
	      profilePanel0.jSpinner15.setValue(new Integer(0));
	      profilePanel0.jSpinner16.setValue(new Integer(310));
	      profilePanel0.jSpinner17.setValue(new Integer(0));
	      profilePanel0.jSpinner18.setValue(new Integer(60));
	      profilePanel0.jSpinner19.setValue(new Integer(0));
	      profilePanel0.jSpinner20.setValue(new Integer(0));
	      profilePanel0.jSpinner21.setValue(new Integer(0));
	      profilePanel0.jSpinner22.setValue(new Integer(0));

	      profilePanel0.jRadioButton7.setSelected(true);
	      // Same direct call as above, so controls tied to jRadioButton7 match the default before
	      // the dialog is shown.
	      profilePanel0.jRadioButton7_actionPerformed(null);
	      profilePanel0.jSpinner23.setValue(new Integer(32));
	      profilePanel0.jSpinner24.setValue(new Integer(29984));
	      profilePanel0.jSpinner25.setValue(new Integer(900));
	      profilePanel0.jSpinner26.setValue(new Integer(300));
	      profilePanel0.CPEL3StateRequestAcceptRadio.setSelected(true);

	      profilePanel0.jCheckBox1.setSelected(true);
	      profilePanel0.jCheckBox2.setSelected(true);
	      profilePanel0.jCheckBox3.setSelected(true);
	      profilePanel0.jCheckBox4.setSelected(true);
	      profilePanel0.jCheckBox5.setSelected(true);
	      profilePanel0.jCheckBox6.setSelected(true);
	      profilePanel0.jCheckBox7.setSelected(true);
	      profilePanel0.jCheckBox8.setSelected(true);

	      // setVisible comes last, so the user sees a dialog that is already fully reset.
	      profileDlg0.setVisible(true);
	    }
	    else if (jTabbedPane1.getSelectedIndex() == 1) {
	      profileDlg1.setTitle("ADSL PM Threshold Profile");
	      UIUtil.centerWindow(profileDlg1);
	      profilePanel1.okBtn.setVisible(true);
	      profilePanel1.cancelBtn.setText("Cancel");
	      profilePanel1.jTextField1.setEditable(true);
	      // clear() resets the fields, and the name field is made editable first because add mode
	      // needs a new name.
	      profilePanel1.clear();
	      profileDlg1.setVisible(true);
	    } else if (jTabbedPane1.getSelectedIndex() == 2) {
		      profileDlg6.setTitle("ADSL Traffic Policing Profile");
		      UIUtil.centerWindow(profileDlg6);
		      profilePanel6.okBtn.setVisible(true);
		      profilePanel6.cancelBtn.setText("Cancel");
		      profilePanel6.jTextField1.setEditable(true);
		      profilePanel6.clear();
		      profileDlg6.setVisible(true);
	    }else if (jTabbedPane1.getSelectedIndex() == 4) {
	      profileDlg3.setTitle("ADSL Multicast Service Profile");
	      // The table model is rebuilt first, so the rows added below go into a fresh model whose
	      // column 0 cannot be edited.
	      initTableHeader(true);
	      ((DefaultTableModel)jTable5.getModel()).setRowCount(0);
	      // Reloads the channel list from the device, so the choices offered are current and not
	      // what was shown earlier.
	      refreshtable4();
	      UIUtil.centerWindow(profileDlg3);
	      ((DefaultTableModel)profilePanel3.jTable1.getModel()).setRowCount(0);
	      String rowData[][] = new String[jTable5.getRowCount()][4];
	      for (int i = 0; i < jTable5.getRowCount(); i++) {
	        for (int j = 1; j < 4; j++) {
	          rowData[i][j] = jTable5.getValueAt(i, j - 1).toString();
	        }
	        rowData[i][0] = "false";
	        ((DefaultTableModel)profilePanel3.jTable1.getModel()).addRow(rowData[i]);
	      }
	      profilePanel3.okBtn.setVisible(true);
	      profilePanel3.cancelBtn.setText("Cancel");
	      profilePanel3.jTextField1.setEditable(true);
	      profilePanel3.jTextField1.setText("");
	      profileDlg3.setVisible(true);
	    }
	    else if (jTabbedPane1.getSelectedIndex() == 3) {
	      profileDlg4.setTitle("ADSL Multicast Channel Profile");
	      UIUtil.centerWindow(profileDlg4);
	      profilePanel4.okBtn.setVisible(true);
	      profilePanel4.cancelBtn.setText("Cancel");
	      profilePanel4.jSpinner1.setEnabled(true);
	      profilePanel4.clear();
	      profileDlg4.setVisible(true);
	    }

	  }

	  /**
	   * Replaces the dialog table model. With isseen true, only the checkbox column is locked and
	   * columns 1..3 can be edited. With false, every cell is read-only. Headers are then added in
	   * the fixed order that rowData in addBtn_actionPerformed relies on.
	   */
	  void initTableHeader(boolean isseen) {
		    JTable jTable1=profilePanel3.jTable1;
		    if (isseen) {
		      jTable1.setModel(new DefaultTableModel() {
		        public boolean isCellEditable(int row, int column) {
		          if (column == 0) {
		        	  return false;
		          }
		          else
		        	 return true;
		        }
		      });
		    }
		    else {
		      jTable1.setModel(new DefaultTableModel() {
		        public boolean isCellEditable(int row, int column) {
		          if (column == 0)
		        	  return false;
		          else
		        	 return false;
		        }
		      });
		    }
		    // The new model has no columns, so the headers must be added here before any renderer
		    // or width is set.
		    DefaultTableModel tbModel = (DefaultTableModel) jTable1.getModel();
		    tbModel.addColumn("");
		    tbModel.addColumn("ID");
		    tbModel.addColumn("Group Profile Name");
		    tbModel.addColumn("Multicast Channel IP Address");

		    // Renderers and editors are set per column after the columns exist. Setting a model
		    // resets the column model, so this must run again after each setModel.
		    jTable1.getColumnModel().getColumn(0).setCellRenderer(new CheckBoxRender(2));
		    jTable1.getColumnModel().getColumn(0).setCellEditor(new CheckBoxCellEditor());
		    for (int i = 1; i < jTable1.getColumnCount(); i++) {
		      jTable1.getColumnModel().getColumn(i).setCellRenderer(new FastProvisionTableRender(2));
		    }

		    // Columns are looked up by header text, so "" and "ID" must match the names added
		    // above exactly.
		    jTable1.getColumn("").setMaxWidth(20);
		    jTable1.getColumn("").setPreferredWidth(20);

		    jTable1.getColumn("ID").setMaxWidth(60);
		    jTable1.getColumn("ID").setPreferredWidth(60);
		  }

	  /**
	   * Deletion runs on its own thread, so the confirmation prompt and the SNMP queries and sets
	   * do not block the event thread. The tab pane is disabled first, so the selected index read
	   * inside run() still names the tab the user clicked on.
	   */
	  public void deleteBtn_actionPerformed(ActionEvent ae) 
	  {
		    jTabbedPane1.setEnabled(false);
		    Thread t = new Thread(new Runnable(){
		      public void run()
		      {
		        // The mapping matches addBtn_actionPerformed: tab 2 goes to delete5, tab 3 to
		        // delete4 and tab 4 to delete3.
		        if (jTabbedPane1.getSelectedIndex() == 0) {
		        	delete0();
		      } else if (jTabbedPane1.getSelectedIndex() == 1) {
		    	  delete1();
		      } else if (jTabbedPane1.getSelectedIndex() == 2) {
		            delete5();
		      }
		      else if (jTabbedPane1.getSelectedIndex() == 4) {
		    	  delete3();
		      }
		      else if (jTabbedPane1.getSelectedIndex() == 3) {
		    	  delete4();
		      }
		      }
		    });
		    t.start();
		  }
	  /**
	   * Deletes the selected traffic policing profile from jTable6. Its name is turned into an OID
	   * index with strToOid. The delete is sent only after a column walk shows that no entry holds
	   * this profile name.
	   */
	  public void delete5() {
		    if (JOptionPane.showConfirmDialog(UIUtil.getFrame(ADSLProfileList_Screen.this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == JOptionPane.YES_OPTION) {
			      setBusyCursor();
			      setBtnState(false);
			      int selectrow = jTable6.getSelectedRow();
			      // getSelectedRow returns -1 when no row is selected, and getValueAt will then
			      // throw before anything is sent.
			      String id=jTable6.getValueAt(selectrow,0).toString();
			      SnmpVar snmpvar[]={new SnmpInt(6)};
			      String oid[]={".1.3.6.1.4.1.3646.1300.7.16.3.1.1.5."+SNMPUtil.strToOid(id)};
			      try{
					//检查profile是否被使用	  
				      Object obj=miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.7.16.1.1.1.1", 6);
				      // A null or SnmpNull reply skips the in-use check. Only error code 22 stops
				      // the delete, and the code treats it as a timeout, as its message says. Any
				      // other failure goes on to the set.
				      if(obj!=null && !(obj instanceof SnmpNull))
				      {
				        SnmpVarBind[][] snmpvb=(SnmpVarBind[][])obj;
				        if(snmpvb!=null && snmpvb.length >0){
					          for(int i=0;i<snmpvb.length;i++){
					        	  // Only the first varbind of each row is compared, as a string,
					        	  // with the profile name.
					        	  if(snmpvb[i][0].getVariable().toString().equals(id))
					        	  {
						            	  JOptionPane.showMessageDialog(UIUtil.getWindow(ADSLProfileList_Screen.this),"Failed to delete data. It is still used on some ports.");
								          jTabbedPane1.setEnabled(true);
								          addBtn.setEnabled(true);
								          refreshBtn.setEnabled(true);
								          exportBtn.setEnabled(true);
								          templateBtn.setEnabled(true);
								          commitBtn.setEnabled(true);
								          setNormalCursor();
								          // In-use case: the buttons and tab pane are re-enabled
								          // by hand, because setBtnState(false) turned them off
								          // and the delete is not sent.
								          return;
					        	  }
					          }
				        }
				      }
				      else if(miniDslamUtil.getLastErrorCode()==22){
				            SNMPUtil.showStatus(UIUtil.getFrame(ADSLProfileList_Screen.this), "Query Result","Time out. Maybe device is unreachable or SNMP community is read only.", 0);
				            refreshBtn.setEnabled(true);
				            setNormalCursor();
				            return;
				      }
			        // CONFIG_ACTION is set before setValues, so code that reads it for this
			        // request sees a delete.
			        CONFIG_ACTION = "DELETE PROFILE";
			        miniDslamUtil.setValues(oid,snmpvar, 2,
			                                "Traffic Policing Profile Delete");
			      }catch(Exception ex){
			    	  setNormalCursor();
			      }
			    }
			  }
	  /**
	   * Deletes the selected multicast channel profile from jTable5. The id in column 0 must parse
	   * as an int, because it is appended directly as the OID index.
	   */
	  public void delete4() {
		    if (JOptionPane.showConfirmDialog(UIUtil.getFrame(ADSLProfileList_Screen.this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == JOptionPane.YES_OPTION) {
			      setBusyCursor();
			      setBtnState(false);
			      int selectrow = jTable5.getSelectedRow();
			      int id=Integer.parseInt(jTable5.getValueAt(selectrow,0).toString());
			      SnmpVar snmpvar[]={new SnmpInt(6)};
			      String oid[]={".1.3.6.1.4.1.3646.1300.7.5.1.2.1.6."+id};
			      try{
			    	//检查profile是否被使用	  
					  String mcsprofilename=jTable5.getValueAt(selectrow,1).toString();
					  // Column 1 of jTable4 holds comma-separated channel profile names. The three
					  // tests find the name at the start, at the end or in the middle: for
					  // "a,b,c", "a" matches "a,", "c" matches ",c" and "b" matches ",b,".
					  // Requiring a comma avoids a false match on a name that only contains the
					  // other, such as "ab" against "b".
					  for(int i=0;i<jTable4.getRowCount();i++){
						  if(jTable4.getValueAt(i,1).toString().startsWith(mcsprofilename+",")||
								  jTable4.getValueAt(i,1).toString().endsWith(","+mcsprofilename)||
								  jTable4.getValueAt(i,1).toString().indexOf(","+mcsprofilename+",")!=-1)
						  {
					           // Names the first multicast service profile that uses the channel,
					           // taken from column 0 of that row.
					           JOptionPane.showConfirmDialog(UIUtil.getWindow(ADSLProfileList_Screen.this),new StringBuffer().append("The profile is still in use in multicast service profile ").append(jTable4.getValueAt(i, 0).toString()).append("!").toString(), "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
					           addBtn.setEnabled(true);
					           refreshBtn.setEnabled(true);
					           exportBtn.setEnabled(true);
					           templateBtn.setEnabled(true);
					           commitBtn.setEnabled(true);
					           setNormalCursor();
					           return;
						  }
					  }
			        CONFIG_ACTION = "DELETE PROFILE";
			        miniDslamUtil.setValues(oid,snmpvar, 2,
			                                "Profile Delete");
			      }catch(Exception ex){
			    	  setNormalCursor();
			      }
			    }
			  }
	  /**
	   * Deletes the selected multicast service profile from jTable4. Before the delete, it walks
	   * the port table to see if any port still refers to the profile name.
	   */
	  public void delete3() {
		    if (JOptionPane.showConfirmDialog(UIUtil.getFrame(ADSLProfileList_Screen.this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == JOptionPane.YES_OPTION) {
			      setBusyCursor();
			      setBtnState(false);
			      int selectrow = jTable4.getSelectedRow();
			      String id=jTable4.getValueAt(selectrow,0).toString();
			      SnmpVar snmpvar[]={new SnmpInt(6)};
			      String oid[]={".1.3.6.1.4.1.3646.1300.7.5.3.2.1.3."+SNMPUtil.strToOid(id)};
			      try{
				      //检查profile是否别端口使用
				      String cpetable=".1.3.6.1.4.1.3646.1300.7.5.2.1.5";//观察表，端口使用的多播服务名称
				      // The cast assumes queryValues returns SnmpVarBind[][] here. A reply of
				      // another type throws ClassCastException, which the catch below handles.
				      SnmpVarBind[][] servicestatus=(SnmpVarBind[][])miniDslamUtil.queryValues(cpetable,null,6);
				      if(servicestatus!=null && servicestatus.length>0)
				      {
				        for(int i=0;i<servicestatus.length;i++)
				        {
				        	if(servicestatus[i][0].getVariable().toString().equals(id))
				        	{
				        		// The column OID has 13 components, so element 13 of a returned
				        		// OID is the first index after the column, and it is passed to
				        		// IfIndextoS_S_P as the interface index. For example,
				        		// ...7.5.2.1.5.1001 gives 1001.
				        		int[] poroid=servicestatus[i][0].getObjectID().toIntArray();
				        		JOptionPane.showConfirmDialog(UIUtil.getWindow(ADSLProfileList_Screen.this),new StringBuffer().append("The profile is still in use on ").append(IfIndex.IfIndextoS_S_P(""+poroid[13])).append("!").toString(), "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
				        		addBtn.setEnabled(true);
				        		refreshBtn.setEnabled(true);
				        		exportBtn.setEnabled(true);
				        		templateBtn.setEnabled(true);
				        		commitBtn.setEnabled(true);
				        		setNormalCursor();
				        		return;
				        	}
				        }

				      }
			        CONFIG_ACTION = "DELETE PROFILE";
			        miniDslamUtil.setValues(oid,snmpvar, 2,
			                                "Profile Delete");
			      }catch(Exception ex){
			    	  setNormalCursor();
			      }
			    }
			  }

	  //profile 2 删除
	  public void delete2() {
	    // Deletes the selected jTable3 profile. The guard is the same as in delete0: it queries
	    // the usage column, refuses if any entry equals the id, and stops on error 22.
	    if (JOptionPane.showConfirmDialog(UIUtil.getFrame(ADSLProfileList_Screen.this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == JOptionPane.YES_OPTION) {
	      setBusyCursor();
	      setBtnState(false);
	      int selectrow = jTable3.getSelectedRow();
	      String id=jTable3.getValueAt(selectrow,0).toString();
	      SnmpVar snmpvar[]={new SnmpInt(6)};
	      String oid[]={".1.3.6.1.4.1.3646.1300.7.11.2.2.1.5."+SNMPUtil.strToOid(id)};
	      try{
	    	//检查profile是否被使用	  
		      Object obj=miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.7.11.1.1.8", 6);
		      if(obj!=null && !(obj instanceof SnmpNull))
		      {
		        SnmpVarBind[][] snmpvb=(SnmpVarBind[][])obj;
		        if(snmpvb!=null && snmpvb.length >0){
			          for(int i=0;i<snmpvb.length;i++){
			        	  if(snmpvb[i][0].getVariable().toString().equals(id))
			        	  {
				            	  JOptionPane.showMessageDialog(UIUtil.getWindow(ADSLProfileList_Screen.this),"Failed to delete data. It is still used on some ports.");
						          jTabbedPane1.setEnabled(true);
						          addBtn.setEnabled(true);
						          refreshBtn.setEnabled(true);
						          exportBtn.setEnabled(true);
						          templateBtn.setEnabled(true);
						          commitBtn.setEnabled(true);
						          setNormalCursor();
						          return;
			        	  }
			          }
		        }
		      }
		      else if(miniDslamUtil.getLastErrorCode()==22){
		            SNMPUtil.showStatus(UIUtil.getFrame(ADSLProfileList_Screen.this), "Query Result","Time out. Maybe device is unreachable or SNMP community is read only.", 0);
		            refreshBtn.setEnabled(true);
		            setNormalCursor();
		            return;
		      }
	        CONFIG_ACTION = "DELETE PROFILE";
	        miniDslamUtil.setValues(oid,snmpvar, 2,
	                                "Profile Delete");
	      }catch(Exception ex){
	    	  setNormalCursor();
	      }
	    }
	  }

	  //profile1 删除
	  public void delete1() {
	    // Deletes the selected PM threshold profile from jTable2. The usage check reads column 5
	    // of the same table row as delete0, which reads column 4.
	    if (JOptionPane.showConfirmDialog(UIUtil.getFrame(ADSLProfileList_Screen.this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == JOptionPane.YES_OPTION) {
	      setBusyCursor();
	      setBtnState(false);
	      int selectrow = jTable2.getSelectedRow();
	      String id=jTable2.getValueAt(selectrow,0).toString();
	      SnmpVar snmpvar[]={new SnmpInt(6)};
	      String oid[]={".1.3.6.1.2.1.10.94.1.1.15.1.20."+SNMPUtil.strToOid(id)};
	      try{
	    	//检查profile是否被使用	  
		      Object obj=miniDslamUtil.queryValues(".1.3.6.1.2.1.10.94.1.1.1.1.5", 6);
		      if(obj!=null && !(obj instanceof SnmpNull))
		      {
		        SnmpVarBind[][] snmpvb=(SnmpVarBind[][])obj;
		        if(snmpvb!=null && snmpvb.length >0){
			          for(int i=0;i<snmpvb.length;i++){
			        	  if(snmpvb[i][0].getVariable().toString().equals(id))
			        	  {
				            	  JOptionPane.showMessageDialog(UIUtil.getWindow(ADSLProfileList_Screen.this),"Failed to delete data. It is still used on some ports.");
						          jTabbedPane1.setEnabled(true);
						          addBtn.setEnabled(true);
						          refreshBtn.setEnabled(true);
						          exportBtn.setEnabled(true);
						          templateBtn.setEnabled(true);
						          commitBtn.setEnabled(true);
						          setNormalCursor();
						          return;
			        	  }
			          }
		        }
		      }
		      else if(miniDslamUtil.getLastErrorCode()==22){
		            SNMPUtil.showStatus(UIUtil.getFrame(ADSLProfileList_Screen.this), "Query Result","Time out. Maybe device is unreachable or SNMP community is read only.", 0);
		            refreshBtn.setEnabled(true);
		            setNormalCursor();
		            return;
		      }
	        CONFIG_ACTION = "DELETE PROFILE";
	        miniDslamUtil.setValues(oid,snmpvar, 2,
	                                "Profile Delete");
	      }catch(Exception ex){
	    	  setNormalCursor();
	      }
	    }
	  }

	  //profile0 删除
	  public void delete0() {
	    // Deletes the selected line profile from jTable1. The profile name, turned into an OID
	    // index with strToOid, selects the row that receives the value 6. The usage column is
	    // checked first, so a profile that ports still reference is not removed.
	    if (JOptionPane.showConfirmDialog(UIUtil.getFrame(ADSLProfileList_Screen.this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == JOptionPane.YES_OPTION) {
	      setBusyCursor();
	      setBtnState(false);
	      int selectrow = jTable1.getSelectedRow();
	      String id=jTable1.getValueAt(selectrow,0).toString();
	      SnmpVar snmpvar[]={new SnmpInt(6)};
	      String oid[]={".1.3.6.1.2.1.10.94.1.1.14.1.30."+SNMPUtil.strToOid(id)};
	      try{
	    	//检查profile是否被使用	  
		      Object obj=miniDslamUtil.queryValues(".1.3.6.1.2.1.10.94.1.1.1.1.4", 6);
		      if(obj!=null && !(obj instanceof SnmpNull))
		      {
		        SnmpVarBind[][] snmpvb=(SnmpVarBind[][])obj;
		        if(snmpvb!=null && snmpvb.length >0){
			          for(int i=0;i<snmpvb.length;i++){
			        	  // The comparison is exact and case-sensitive, so a port entry is treated
			        	  // as using this profile only if its value equals the id character for
			        	  // character.
			        	  if(snmpvb[i][0].getVariable().toString().equals(id))
			        	  {
				            	  JOptionPane.showMessageDialog(UIUtil.getWindow(ADSLProfileList_Screen.this),"Failed to delete data. It is still used on some ports.");
						          jTabbedPane1.setEnabled(true);
						          addBtn.setEnabled(true);
						          refreshBtn.setEnabled(true);
						          exportBtn.setEnabled(true);
						          templateBtn.setEnabled(true);
						          commitBtn.setEnabled(true);
						          setNormalCursor();
						          return;
			        	  }
			          }
		        }
		      }
		      else if(miniDslamUtil.getLastErrorCode()==22){
		            SNMPUtil.showStatus(UIUtil.getFrame(ADSLProfileList_Screen.this), "Query Result","Time out. Maybe device is unreachable or SNMP community is read only.", 0);
		            refreshBtn.setEnabled(true);
		            setNormalCursor();
		            return;
		      }
	        CONFIG_ACTION = "DELETE PROFILE";
	        miniDslamUtil.setValues(oid,snmpvar, 2,
	                                "Line Profile Delete");
	      }catch(Exception ex){
	    	  setNormalCursor();
	      }
	    }
	  }

}
