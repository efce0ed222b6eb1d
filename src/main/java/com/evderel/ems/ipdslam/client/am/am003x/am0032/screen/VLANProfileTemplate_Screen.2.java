package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.IPTrafficProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.LineProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.PMProfileTemplate;
import java.util.Iterator;
import java.util.Vector;
import javax.swing.JPanel;
import javax.swing.table.DefaultTableModel;

/**
 * This panel lists stored profile templates in tables and fills the matching dialog from the
 * selected row. It also runs a background query thread and receives config results.
 */
public class VLANProfileTemplate_Screen extends JPanel
  implements CustomInterface, Runnable, ConfigResultListener
{
  // Context
  private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
  private SNMPUtil miniDslamUtil = null;
  private Thread queryThread = null;
  boolean isThreadStop = false;

  //tab0
  MultiColorTable jTable1 = new MultiColorTable(); 
  //tab1
  MultiColorTable jTable2 = new MultiColorTable(); 
  //tab2
  MultiColorTable jTable3 = new MultiColorTable(); 
  
  //dialog 0
  XDSLLineProfile profilePanel0 = new XDSLLineProfile(); 
  //dialog 1
  XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile(); 
  //dialog 2
  XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile(); 
  //dialog 3
  XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile(); 
  // dialog 4
  XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
  // dialog 5
  XDSLTVChannelProfile profilePanel5 = new XDSLTVChannelProfile();

  //tab3
  MultiColorTable jTable4 = new MultiColorTable(); 
  MultiColorTable jTable5 = new MultiColorTable(); 

  /**
   * Listeners on this panel and on all six dialogs are removed before the query thread is stopped
   * and the SNMP resources are released. miniDslamUtil must already be set by the time this runs.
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
	  
	  /**
	   * Each call starts a new thread with this panel as its Runnable. The old thread is not
	   * stopped here, so callers should call stopQueryThread first.
	   */
	  public void startQueryThread() {
	    isThreadStop = false;
	    queryThread = null;
	    queryThread = new Thread(this);
	    queryThread.start();
	  }
	  
	  /**
	   * The flag is set before the interrupt, so the run loop sees the stop request even if it
	   * wakes for another reason.
	   */
	  public void stopQueryThread() {
	    isThreadStop = true;
	    if (queryThread != null)
	      queryThread.interrupt(); 
	    queryThread = null;
	  }
  public void refreshdlg0(){
	  try {
	  // Column 1 of the selected row holds the profile name, which is also the storage key. With
	  // no selection the row index is -1 and the exception goes to the catch below, so the dialog
	  // is left unchanged.
	  String selectedDataRowId = jTable1.getValueAt(jTable1.getSelectedRow(), 1).toString();
	  profilePanel0.profileNameTF.setText(selectedDataRowId);
	  // When the name is not found in storage, only the name field has been updated and the rest
	  // of the dialog keeps its earlier values.
	  Object mo = storageAPI.getObject(selectedDataRowId, "LineProfileTemplate");
	  if (mo == null)
	      return;	
	  
	  LineProfileTemplate myProfile = (LineProfileTemplate)mo;
	  if(jTable1.getValueAt(jTable1.getSelectedRow(), 3).toString()=="Fixed")
	  {
		  profilePanel0.jRadioButton3.setSelected(true);
		  // The handler is called directly so the dialog updates which fields are enabled for the
		  // chosen mode, just as a user click would.
		  profilePanel0.jRadioButton3_actionPerformed(null);
	  }
	  else if(jTable1.getValueAt(jTable1.getSelectedRow(), 3).toString()=="Adaptive/Startup")
	  {
		  profilePanel0.jRadioButton4.setSelected(true);
		  profilePanel0.jRadioButton4_actionPerformed(null);
	  }
	  else if(jTable1.getValueAt(jTable1.getSelectedRow(), 3).toString()=="Adaptive/Runtime")
	  {
		  profilePanel0.jRadioButton5.setSelected(true);
		  profilePanel0.jRadioButton5_actionPerformed(null);
	  }
	  // Stored rates are divided by 1000 with integer division, so a stored 1536000 shows as 1536
	  // and a stored 1999 shows as 1.
	  profilePanel0.jSpinner4.setValue(new Integer(myProfile.getAtucChanConfFastMinTxRate()/1000));
	  profilePanel0.jSpinner5.setValue(new Integer(myProfile.getAtucChanConfFastMaxTxRate()/1000));
	  profilePanel0.jSpinner1.setValue(new Integer(myProfile.getAturChanConfFastMinTxRate()/1000));
	  profilePanel0.jSpinner2.setValue(new Integer(myProfile.getAturChanConfFastMaxTxRate()/1000));
	  profilePanel0.jSpinner9.setValue(new Integer(myProfile.getAtucConfMaxSnrMgn()));
	  
	  profilePanel0.jSpinner10.setValue(new Integer(myProfile.getAtucConfUpshiftSnrMgn()));
	  profilePanel0.jSpinner11.setValue(new Integer(myProfile.getAtucConfTargetSnrMgn()));
	  profilePanel0.jSpinner12.setValue(new Integer(myProfile.getAtucConfDownshiftSnrMgn()));
	  profilePanel0.jSpinner13.setValue(new Integer(myProfile.getAtucConfMinSnrMgn()));
	  profilePanel0.jSpinner16.setValue(new Integer(myProfile.getAturConfMaxSnrMgn()));
	  profilePanel0.jSpinner17.setValue(new Integer(myProfile.getAturConfUpshiftSnrMgn()));
	  profilePanel0.jSpinner18.setValue(new Integer(myProfile.getAturConfTargetSnrMgn()));
	  profilePanel0.jSpinner19.setValue(new Integer(myProfile.getAturConfDownshiftSnrMgn()));
	  profilePanel0.jSpinner20.setValue(new Integer(myProfile.getAturConfMinSnrMgn()));
	  profilePanel0.jSpinner7.setValue(new Integer(myProfile.getAtucConfMinUpshiftTime()));
	  profilePanel0.jSpinner8.setValue(new Integer(myProfile.getAtucConfMinDownshiftTime()));
	  profilePanel0.jSpinner14.setValue(new Integer(myProfile.getAturConfMinUpshiftTime()));
	  profilePanel0.jSpinner15.setValue(new Integer(myProfile.getAturConfMinDownshiftTime()));
	  profilePanel0.jSpinner22.setValue(new Integer(myProfile.getAtucConfMaxNominalPSD()));
	  profilePanel0.jSpinner21.setValue(new Integer(myProfile.getAturConfMaxNominalPSD()));
	  
	  // Both the Interleave and Fast branches load the interleave delay values. Only the radio
	  // button and its handler differ between them.
	  if(jTable1.getValueAt(jTable1.getSelectedRow(), 2).toString()=="Interleave")
	  {
		  profilePanel0.jRadioButton1.setSelected(true);
		  profilePanel0.jRadioButton1_actionPerformed(null);
		  profilePanel0.jSpinner6.setValue(new Integer(myProfile.getAtucChanConfMaxInterleaveDelay()));
		  profilePanel0.jSpinner3.setValue(new Integer(myProfile.getAturChanConfMaxInterleaveDelay()));
	} 
	else if(jTable1.getValueAt(jTable1.getSelectedRow(), 2).toString()=="Fast")
	{
		profilePanel0.jRadioButton2.setSelected(true);
		profilePanel0.jRadioButton2_actionPerformed(null);
		profilePanel0.jSpinner6.setValue(new Integer(myProfile.getAtucChanConfMaxInterleaveDelay()));
		  profilePanel0.jSpinner3.setValue(new Integer(myProfile.getAturChanConfMaxInterleaveDelay()));
	}
	  } catch(Exception e) {e.printStackTrace();}
  }
  
  
  public void refreshdlg1(){
	  try {
	  String selectedDataRowId = jTable2.getValueAt(jTable2.getSelectedRow(), 1).toString();
	  profilePanel1.jTextField1.setText(selectedDataRowId);
	  Object mo = storageAPI.getObject(selectedDataRowId, "PMProfileTemplate");
	  if (mo == null)
	      return;	
	  
	  PMProfileTemplate myProfile = (PMProfileTemplate)mo;
	  // A threshold of 0 means the check is off: the box is cleared and its field disabled and set
	  // to 0. Any other value ticks the box and shows the value. The action handler is run after
	  // setSelected because setting the selection from code does not stand in for the user's
	  // click.
	  if(myProfile.getAtuc15MinES()==0) {profilePanel1.jCheckBox1.setSelected(false); profilePanel1.jCheckBox1_actionPerformed(null); profilePanel1.jTextField2.setEnabled(false); profilePanel1.jTextField2.setValue(new Integer("0"));}
	  else {profilePanel1.jCheckBox1.setSelected(true); profilePanel1.jCheckBox1_actionPerformed(null); profilePanel1.jTextField2.setEnabled(true); profilePanel1.jTextField2.setValue(new Integer(""+myProfile.getAtuc15MinES()));}
	  if(myProfile.getAtuc15MinSES()==0) {profilePanel1.jCheckBox2.setSelected(false); profilePanel1.jCheckBox2_actionPerformed(null); profilePanel1.jTextField3.setEnabled(false); profilePanel1.jTextField3.setValue(new Integer("0"));}
	  else {profilePanel1.jCheckBox2.setSelected(true); profilePanel1.jCheckBox2_actionPerformed(null); profilePanel1.jTextField3.setEnabled(true); profilePanel1.jTextField3.setValue(new Integer(""+myProfile.getAtuc15MinSES()));}
	  if(myProfile.getAtuc15MinUAS()==0) {profilePanel1.jCheckBox3.setSelected(false); profilePanel1.jCheckBox3_actionPerformed(null); profilePanel1.jTextField4.setEnabled(false); profilePanel1.jTextField4.setValue(new Integer("0"));}
	  else {profilePanel1.jCheckBox3.setSelected(true); profilePanel1.jCheckBox3_actionPerformed(null); profilePanel1.jTextField4.setEnabled(true); profilePanel1.jTextField4.setValue(new Integer(""+myProfile.getAtuc15MinUAS()));}
	  if(myProfile.getAtur15MinES()==0) {profilePanel1.jCheckBox7.setSelected(false); profilePanel1.jCheckBox7_actionPerformed(null); profilePanel1.jTextField8.setEnabled(false); profilePanel1.jTextField8.setValue(new Integer("0"));}
	  else {profilePanel1.jCheckBox7.setSelected(true); profilePanel1.jCheckBox7_actionPerformed(null); profilePanel1.jTextField8.setEnabled(true); profilePanel1.jTextField8.setValue(new Integer(""+myProfile.getAtur15MinES()));}
	  if(myProfile.getAtur15MinSES()==0) {profilePanel1.jCheckBox8.setSelected(false); profilePanel1.jCheckBox8_actionPerformed(null); profilePanel1.jTextField9.setEnabled(false); profilePanel1.jTextField9.setValue(new Integer("0"));}
	  else {profilePanel1.jCheckBox8.setSelected(true); profilePanel1.jCheckBox8_actionPerformed(null); profilePanel1.jTextField9.setEnabled(true); profilePanel1.jTextField9.setValue(new Integer(""+myProfile.getAtur15MinSES()));}
	  if(myProfile.getAtur15MinUAS()==0) {profilePanel1.jCheckBox9.setSelected(false); profilePanel1.jCheckBox9_actionPerformed(null); profilePanel1.jTextField10.setEnabled(false); profilePanel1.jTextField10.setValue(new Integer("0"));}
	  else {profilePanel1.jCheckBox9.setSelected(true); profilePanel1.jCheckBox9_actionPerformed(null); profilePanel1.jTextField10.setEnabled(true); profilePanel1.jTextField10.setValue(new Integer(""+myProfile.getAtur15MinUAS()));}
	  if(myProfile.getAtuc1DayES()==0) {profilePanel1.jCheckBox4.setSelected(false); profilePanel1.jCheckBox4_actionPerformed(null); profilePanel1.jTextField5.setEnabled(false); profilePanel1.jTextField5.setValue(new Integer("0"));}
	  else {profilePanel1.jCheckBox4.setSelected(true); profilePanel1.jCheckBox4_actionPerformed(null); profilePanel1.jTextField5.setEnabled(true); profilePanel1.jTextField5.setValue(new Integer(""+myProfile.getAtuc1DayES()));}
	  if(myProfile.getAtuc1DaySES()==0) {profilePanel1.jCheckBox5.setSelected(false); profilePanel1.jCheckBox5_actionPerformed(null); profilePanel1.jTextField6.setEnabled(false); profilePanel1.jTextField6.setValue(new Integer("0"));}
	  else {profilePanel1.jCheckBox5.setSelected(true); profilePanel1.jCheckBox5_actionPerformed(null); profilePanel1.jTextField6.setEnabled(true); profilePanel1.jTextField6.setValue(new Integer(""+myProfile.getAtuc1DaySES()));}
	  if(myProfile.getAtuc1DayUAS()==0) {profilePanel1.jCheckBox6.setSelected(false); profilePanel1.jCheckBox6_actionPerformed(null); profilePanel1.jTextField7.setEnabled(false); profilePanel1.jTextField7.setValue(new Integer("0"));}
	  else {profilePanel1.jCheckBox6.setSelected(true); profilePanel1.jCheckBox6_actionPerformed(null); profilePanel1.jTextField7.setEnabled(true); profilePanel1.jTextField7.setValue(new Integer(""+myProfile.getAtuc1DayUAS()));}
	  if(myProfile.getAtur1DayES()==0) {profilePanel1.jCheckBox10.setSelected(false); profilePanel1.jCheckBox10_actionPerformed(null); profilePanel1.jTextField11.setEnabled(false); profilePanel1.jTextField11.setValue(new Integer("0"));}
	  else {profilePanel1.jCheckBox10.setSelected(true); profilePanel1.jCheckBox10_actionPerformed(null); profilePanel1.jTextField11.setEnabled(true); profilePanel1.jTextField11.setValue(new Integer(""+myProfile.getAtur1DayES()));}
	  if(myProfile.getAtur1DaySES()==0) {profilePanel1.jCheckBox11.setSelected(false); profilePanel1.jCheckBox11_actionPerformed(null); profilePanel1.jTextField12.setEnabled(false); profilePanel1.jTextField12.setValue(new Integer("0"));}
	  else {profilePanel1.jCheckBox11.setSelected(true); profilePanel1.jCheckBox11_actionPerformed(null); profilePanel1.jTextField12.setEnabled(true); profilePanel1.jTextField12.setValue(new Integer(""+myProfile.getAtur1DaySES()));}
	  if(myProfile.getAtur1DayUAS()==0) {profilePanel1.jCheckBox12.setSelected(false); profilePanel1.jCheckBox12_actionPerformed(null); profilePanel1.jTextField13.setEnabled(false); profilePanel1.jTextField13.setValue(new Integer("0"));}
	  else {profilePanel1.jCheckBox12.setSelected(true); profilePanel1.jCheckBox12_actionPerformed(null); profilePanel1.jTextField13.setEnabled(true); profilePanel1.jTextField13.setValue(new Integer(""+myProfile.getAtur1DayUAS()));}
	  

	  } catch(Exception e) {e.printStackTrace();}
  }
  
  public void refreshdlg2(){
	  try {
	  String selectedDataRowId = jTable3.getValueAt(jTable3.getSelectedRow(), 1).toString();
	  profilePanel2.jTextField1.setText(selectedDataRowId);
	  Object mo = storageAPI.getObject(selectedDataRowId, "IPTrafficProfileTemplate");
	  if (mo == null)
	      return;	
	  
	  IPTrafficProfileTemplate myProfile = (IPTrafficProfileTemplate)mo;
	  // The stored priority and upstream rate-limit codes are used directly as combo box indexes,
	  // so they must fall inside each box's item range or setSelectedIndex throws.
	  profilePanel2.jComboBox1.setSelectedIndex(myProfile.getProfileDsPriority());
	  profilePanel2.jSpinner1.setValue(new Integer(myProfile.getProfileMaxDsRate()));
	  profilePanel2.jComboBox2.setSelectedIndex(myProfile.getProfileUsRateLimit());
	 // A broadcast filter value of 1 selects item 1. Every other value selects item 0.
	 if(myProfile.getProfileDsBcastFilter()==1) profilePanel2.jComboBox3.setSelectedIndex(1);
	 else profilePanel2.jComboBox3.setSelectedIndex(0);
	  } catch(Exception e) {e.printStackTrace();}
  }
  
  public void refreshdlg3(){
	  try {
		 
		  String selectedDataRowId= jTable4.getValueAt(jTable4.getSelectedRow(), 1).toString();
	      profilePanel3.jTextField1.setText(selectedDataRowId);
	     
		  Object mo = storageAPI.getObject(selectedDataRowId, "MulticastServiceProfileTemplate");
		  
		  // When no stored service has this name, the dialog keeps its earlier channel rows,
		  // because the return comes before the table is cleared.
		  if (mo == null)
	     return;
		  //clear the dialog's channel table
		  ((DefaultTableModel)profilePanel3.jTable1.getModel()).setRowCount(0);
		  //Getting Multicast jTable5
		  String selectedString[][]= new String[jTable5.getRowCount()][4] ;
		  for(int i=0; i<jTable5.getRowCount(); i++)
		  {
			  // Only columns 1 to 3 of jTable5 are copied, shifted to indexes 1 to 3 of the dialog
			  // row.
			  for(int j=0; j<3; j++)
			  {
				  selectedString[i][j+1] = jTable5.getValueAt(i, j+1).toString();
			  }
		  }
		 
	 //mark the channels listed in the selected service
	  
	  for(int i=0; i<jTable5.getRowCount(); i++)
	  {
		// Assigning IDs
	  String IDs = jTable4.getValueAt(jTable4.getSelectedRow(), 2).toString()+",";
	  
		  // A channel ID counts as listed when it appears as a whole comma-separated item, so with
		  // IDs "3,12," channel 3 and 12 match but 1 and 2 do not. The trailing comma appended
		  // above lets the first test catch a list holding a single ID.
		  if(IDs.startsWith(selectedString[i][1]+",")||IDs.endsWith(","+selectedString[i][1])||IDs.indexOf(","+selectedString[i][1]+",")!=-1)
		  { selectedString[i][0]="true";}
		  
		  else {	  selectedString[i][0]="false"; }
		 
	  } 
	  for(int i=0; i<jTable5.getRowCount(); i++)
	     {
	       ((DefaultTableModel)profilePanel3.jTable1.getModel()).addRow(selectedString[i]);
	     }
	  
		  
	  } catch(Exception e) {e.printStackTrace();}
  }
  
  public void refreshdlg4(){
	  try {
	  String selectedDataRowId = jTable5.getValueAt(jTable5.getSelectedRow(), 1).toString();
	  // In this table column 1 holds a numeric channel ID. It is parsed for the spinner before the
	  // lookup, so a value that is not a number throws and nothing else is filled in.
	  profilePanel4.jSpinner1.setValue(new Integer(selectedDataRowId));
	  Object mo = storageAPI.getObject(selectedDataRowId, "MulticastProfileTemplate");
	  if (mo == null)
	      return;	
	  
	  MulticastProfileTemplate myProfile = (MulticastProfileTemplate)mo;
	  profilePanel4.jTextField1.setText(myProfile.getProfileName());
	  profilePanel4.ipAddressField1.setText(myProfile.getProfileIPAddress());
	  profilePanel4.jComboBox1.setSelectedIndex(myProfile.getProfilePriority());
	  profilePanel4.jSpinner2.setValue(new Integer(myProfile.getProfileRate()));
	  
	  } catch(Exception e) {e.printStackTrace();}
  }
  public void refreshtable0(){
	  try {
	  Vector objvec = storageAPI.getObjects("LineProfileTemplate", null);
	  // With no stored profiles the table is left as it is. Rows already present are never removed
	  // here, so each call appends another full set.
	  if (objvec == null || objvec.size() == 0)
	      return;
	  Object[] object = null;

	  for (Iterator iter = objvec.iterator(); iter.hasNext();) {
	      // A fresh row array is built for each profile because addRow keeps the array it is
	      // given. Columns 3 and 4 stay null when the line type or rate mode has a code not
	      // handled below.
	      object = new Object[7];
	      object[0]= false;
	      LineProfileTemplate profile = (LineProfileTemplate)iter.next();
	      object[1] = ""+profile.getProfileName();
	      object[2] = "ADSL";
	      if(profile.getConfProfileLineType() == 2)
	      {
	      	object[3] = "Fast";
	      }
	      else if(profile.getConfProfileLineType() == 3)
	      {
	      	object[3] = "Interleave";
	      }
	      if(profile.getAtucConfRateMode() == 1)
	      {
	      	object[4] = "Fixed";
	      }
	      else if(profile.getAtucConfRateMode() == 2)
	      {
	      	object[4] = "Adaptive/Startup";
	      }
	      else if(profile.getAtucConfRateMode() == 3)
	      {
	      	object[4] = "Adaptive/Runtime";
	      }
	  	
	      // Line type code 2 shows as Fast and uses the fast-channel rates, code 3 shows as
	      // Interleave and uses the interleave rates. Any other code leaves columns 5 and 6 null.
	      if(object[3]=="Fast"){
	      	
	    	  // Column 5 is shown as max over min, and the upstream side comes first. A stored max
	    	  // of 8000000 and min of 32000 gives "8000 / 32".
	    	  object[5] = profile.getAturChanConfFastMaxTxRate()/1000 +" / "+ profile.getAturChanConfFastMinTxRate()/1000;
		      object[6] = profile.getAtucChanConfFastMaxTxRate()/1000 +" / "+ profile.getAtucChanConfFastMinTxRate()/1000;
	      
	      }
	      else if(object[3]=="Interleave")
		      {
		      	object[5] = profile.getAturChanConfInterleaveMaxTxRate()/1000 +" / "+ profile.getAturChanConfInterleaveMinTxRate()/1000;
			    object[6] = profile.getAtucChanConfInterleaveMaxTxRate()/1000 +" / "+ profile.getAtucChanConfInterleaveMinTxRate()/1000;
		      
		      }
	   
	     ((DefaultTableModel) jTable1.getModel()).addRow(object) ;
	  } // end of for
	  }catch(Exception e) {e.printStackTrace();}
  }
  
}
