package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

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

public class VLANProfileTemplate_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener{

  /**
   * The storage handle is fetched once, when the screen is built, and every table and dialog
   * refresh reads profile templates through it.
   */
  private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
  private SNMPUtil miniDslamUtil = null;
  private Thread queryThread = null;
  boolean isThreadStop = false;

  MultiColorTable jTable1 = new MultiColorTable();
  MultiColorTable jTable2 = new MultiColorTable();
  MultiColorTable jTable3 = new MultiColorTable();
  
  XDSLLineProfile profilePanel0 = new XDSLLineProfile();
  XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
  XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
  
  XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
  XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
  XDSLTVChannelProfile profilePanel5 = new XDSLTVChannelProfile();
  MultiColorTable jTable4 = new MultiColorTable();
  MultiColorTable jTable5 = new MultiColorTable();
  
  /**
   * Listeners are removed from this screen and every profile panel before the query thread is
   * stopped. miniDslamUtil must have been set before this is called, because it is released here
   * without a null check.
   */
  public void destroy() {
	  RemoveListener.removeAllListener(this);
	  RemoveListener.removeAllListener(this.profilePanel0);
	  RemoveListener.removeAllListener(this.profilePanel1);
	  RemoveListener.removeAllListener(this.profilePanel2);
	  RemoveListener.removeAllListener(this.profilePanel3);
	  RemoveListener.removeAllListener(this.profilePanel4);
	  RemoveListener.removeAllListener(this.profilePanel5);
	  stopQueryThread();
	  miniDslamUtil.releaseResources();
	}
	
	/**
	 * Each call starts a new thread. A thread started earlier is not stopped here, so call
	 * stopQueryThread first to avoid two threads running at once.
	 */
	public void startQueryThread() {
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}
	
	public void stopQueryThread() {
		// The stop flag is set before the interrupt, so a thread woken from a wait or sleep sees
		// that it should stop.
		isThreadStop = true;
		if (queryThread != null) {
			queryThread.interrupt();
		}
		// The reference is dropped even when no thread was running, so calling this twice does
		// nothing harmful.
		queryThread = null;
	}
	
  public void refreshdlg0(){
    try{
      // With no row selected, getSelectedRow returns -1 and getValueAt throws. The catch below
      // prints the exception and leaves the panel partly filled.
      String pName = jTable1.getValueAt(jTable1.getSelectedRow(),1).toString();
      profilePanel0.profileNameTF.setText(pName);
      // A missing template only stops the refresh. The name field has already been set and keeps
      // the new name.
      Object obj = storageAPI.getObject(pName,"LineProfileTemplate");
      if (obj == null) {
        return;
      }
      LineProfileTemplate tmp = (LineProfileTemplate)obj;


      /*Rate Mode*/
      if (jTable1.getValueAt(jTable1.getSelectedRow(),3).toString() == "Fixed"){
        // The matching actionPerformed handler is called with a null event right after each
        // setSelected. This way the panel's dependent controls update just as they would on a user
        // click.
        profilePanel0.jRadioButton3.setSelected(true);
        profilePanel0.jRadioButton3_actionPerformed(null);
      }
      else if (jTable1.getValueAt(jTable1.getSelectedRow(),3).toString() == "Adaptive/Startup"){
        profilePanel0.jRadioButton4.setSelected(true);
        profilePanel0.jRadioButton4_actionPerformed(null);
      }
      else if (jTable1.getValueAt(jTable1.getSelectedRow(),3).toString() == "Adaptive/Runtime"){
        profilePanel0.jRadioButton5.setSelected(true);
        profilePanel0.jRadioButton5_actionPerformed(null);
      }
      /*Rate Mode*/

      profilePanel0.jSpinner4.setValue(new Integer(tmp.getAtucChanConfFastMinTxRate()/1000));
      profilePanel0.jSpinner5.setValue(new Integer(tmp.getAtucChanConfFastMaxTxRate()/1000));
      profilePanel0.jSpinner1.setValue(new Integer(tmp.getAturChanConfFastMinTxRate()/1000));
      profilePanel0.jSpinner2.setValue(new Integer(tmp.getAturChanConfFastMaxTxRate()/1000));

      profilePanel0.jSpinner9.setValue(new Integer(tmp.getAtucConfMaxSnrMgn()));
      profilePanel0.jSpinner10.setValue(new Integer(tmp.getAtucConfUpshiftSnrMgn()));
      profilePanel0.jSpinner11.setValue(new Integer(tmp.getAtucConfTargetSnrMgn()));
      profilePanel0.jSpinner12.setValue(new Integer(tmp.getAtucConfDownshiftSnrMgn()));
      profilePanel0.jSpinner13.setValue(new Integer(tmp.getAtucConfMinSnrMgn()));

      profilePanel0.jSpinner16.setValue(new Integer(tmp.getAturConfMaxSnrMgn()));
      profilePanel0.jSpinner17.setValue(new Integer(tmp.getAturConfUpshiftSnrMgn()));
      profilePanel0.jSpinner18.setValue(new Integer(tmp.getAturConfTargetSnrMgn()));
      profilePanel0.jSpinner19.setValue(new Integer(tmp.getAturConfDownshiftSnrMgn()));
      profilePanel0.jSpinner20.setValue(new Integer(tmp.getAturConfMinSnrMgn()));

      profilePanel0.jSpinner7.setValue(new Integer(tmp.getAtucConfMinUpshiftTime()));
      profilePanel0.jSpinner8.setValue(new Integer(tmp.getAtucConfMinDownshiftTime()));

      profilePanel0.jSpinner14.setValue(new Integer(tmp.getAturConfMinUpshiftTime()));
      profilePanel0.jSpinner15.setValue(new Integer(tmp.getAturConfMinDownshiftTime()));

      profilePanel0.jSpinner22.setValue(new Integer(tmp.getAtucConfMaxNominalPSD()));
      profilePanel0.jSpinner21.setValue(new Integer(tmp.getAturConfMaxNominalPSD()));

      // Both branches load the same interleave-delay values. Only the radio button and its handler
      // differ.
      if (jTable1.getValueAt(jTable1.getSelectedRow(),2).toString() == "Interleave"){
        profilePanel0.jRadioButton1.setSelected(true);
        profilePanel0.jRadioButton1_actionPerformed(null);
        profilePanel0.jSpinner6.setValue(new Integer(tmp.getAtucChanConfMaxInterleaveDelay()));
        profilePanel0.jSpinner3.setValue(new Integer(tmp.getAturChanConfMaxInterleaveDelay()));
      }
      else if (jTable1.getValueAt(jTable1.getSelectedRow(),2).toString() == "Fast"){
        profilePanel0.jRadioButton2.setSelected(true);
        profilePanel0.jRadioButton2_actionPerformed(null);
        profilePanel0.jSpinner6.setValue(new Integer(tmp.getAtucChanConfMaxInterleaveDelay()));
        profilePanel0.jSpinner3.setValue(new Integer(tmp.getAturChanConfMaxInterleaveDelay()));
      }
    }catch (Exception e){
      e.printStackTrace();
    }

  }

  public void refreshdlg1(){
    try{
      String pName = jTable2.getValueAt(jTable2.getSelectedRow(),1).toString();
      profilePanel1.jTextField1.setText(pName);
      Object obj = storageAPI.getObject(pName,"PMProfileTemplate");
      if (obj == null) {
        return;
      }
      PMProfileTemplate tmp = (PMProfileTemplate)obj;
      //ADSL Near-end
      if (tmp.getAtuc15MinES() == 0){
        profilePanel1.jCheckBox1.setSelected(false);
        profilePanel1.jCheckBox1_actionPerformed(null);
        profilePanel1.jTextField2.setEnabled(false);
        profilePanel1.jTextField2.setValue(new Integer("0"));
      }
      else{
        profilePanel1.jCheckBox1.setSelected(true);
        profilePanel1.jCheckBox1_actionPerformed(null);
        profilePanel1.jTextField2.setEnabled(true);
        // The int is turned into a string and parsed back into an Integer, so the field receives
        // the same number, for example 25 stays 25.
        profilePanel1.jTextField2.setValue(new Integer(tmp.getAtuc15MinES()+""));
      }
      if (tmp.getAtuc15MinSES() == 0){
        profilePanel1.jCheckBox2.setSelected(false);
        profilePanel1.jCheckBox2_actionPerformed(null);
        profilePanel1.jTextField3.setEnabled(false);
        profilePanel1.jTextField3.setValue(new Integer("0"));
      }
      else{
        profilePanel1.jCheckBox2.setSelected(true);
        profilePanel1.jCheckBox2_actionPerformed(null);
        profilePanel1.jTextField3.setEnabled(true);
        profilePanel1.jTextField3.setValue(new Integer(tmp.getAtuc15MinSES()+""));
      }
      if (tmp.getAtuc15MinUAS() == 0){
        profilePanel1.jCheckBox3.setSelected(false);
        profilePanel1.jCheckBox3_actionPerformed(null);
        profilePanel1.jTextField4.setEnabled(false);
        profilePanel1.jTextField4.setValue(new Integer("0"));
      }
      else{
        profilePanel1.jCheckBox3.setSelected(true);
        profilePanel1.jCheckBox3_actionPerformed(null);
        profilePanel1.jTextField4.setEnabled(true);
        profilePanel1.jTextField4.setValue(new Integer(tmp.getAtuc15MinUAS()+""));
      }
      //ADSL Far-end
      if (tmp.getAtur15MinES() == 0){
        profilePanel1.jCheckBox7.setSelected(false);
        profilePanel1.jCheckBox7_actionPerformed(null);
        profilePanel1.jTextField8.setEnabled(false);
        profilePanel1.jTextField8.setValue(new Integer("0"));
      }
      else{
        profilePanel1.jCheckBox7.setSelected(true);
        profilePanel1.jCheckBox7_actionPerformed(null);
        profilePanel1.jTextField8.setEnabled(true);
        profilePanel1.jTextField8.setValue(new Integer(tmp.getAtur15MinES()+""));
      }
      if (tmp.getAtur15MinSES() == 0){
        profilePanel1.jCheckBox8.setSelected(false);
        profilePanel1.jCheckBox8_actionPerformed(null);
        profilePanel1.jTextField9.setEnabled(false);
        profilePanel1.jTextField9.setValue(new Integer("0"));
      }
      else{
        profilePanel1.jCheckBox8.setSelected(true);
        profilePanel1.jCheckBox8_actionPerformed(null);
        profilePanel1.jTextField9.setEnabled(true);
        profilePanel1.jTextField9.setValue(new Integer(tmp.getAtur15MinSES()+""));
      }
      if (tmp.getAtur15MinUAS() == 0){
        profilePanel1.jCheckBox9.setSelected(false);
        profilePanel1.jCheckBox9_actionPerformed(null);
        profilePanel1.jTextField10.setEnabled(false);
        profilePanel1.jTextField10.setValue(new Integer("0"));
      }
      else{
        profilePanel1.jCheckBox9.setSelected(true);
        profilePanel1.jCheckBox9_actionPerformed(null);
        profilePanel1.jTextField10.setEnabled(true);
        profilePanel1.jTextField10.setValue(new Integer(tmp.getAtur15MinUAS()+""));
      }
      //ADSL Near-end 1 Day
      if (tmp.getAtuc1DayES() == 0){
        profilePanel1.jCheckBox4.setSelected(false);
        profilePanel1.jCheckBox4_actionPerformed(null);
        profilePanel1.jTextField5.setEnabled(false);
        profilePanel1.jTextField5.setValue(new Integer("0"));
      }
      else{
        profilePanel1.jCheckBox4.setSelected(true);
        profilePanel1.jCheckBox4_actionPerformed(null);
        profilePanel1.jTextField5.setEnabled(true);
        profilePanel1.jTextField5.setValue(new Integer(tmp.getAtuc1DayES()+""));
      }
      if (tmp.getAtuc1DaySES() == 0){
        profilePanel1.jCheckBox5.setSelected(false);
        profilePanel1.jCheckBox5_actionPerformed(null);
        profilePanel1.jTextField6.setEnabled(false);
        profilePanel1.jTextField6.setValue(new Integer("0"));
      }
      else{
        profilePanel1.jCheckBox5.setSelected(true);
        profilePanel1.jCheckBox5_actionPerformed(null);
        profilePanel1.jTextField6.setEnabled(true);
        profilePanel1.jTextField6.setValue(new Integer(tmp.getAtuc1DaySES()+""));
      }
      if (tmp.getAtuc1DayUAS() == 0){
        profilePanel1.jCheckBox6.setSelected(false);
        profilePanel1.jCheckBox6_actionPerformed(null);
        profilePanel1.jTextField7.setEnabled(false);
        profilePanel1.jTextField7.setValue(new Integer("0"));
      }
      else{
        profilePanel1.jCheckBox6.setSelected(true);
        profilePanel1.jCheckBox6_actionPerformed(null);
        profilePanel1.jTextField7.setEnabled(true);
        profilePanel1.jTextField7.setValue(new Integer(tmp.getAtuc1DayUAS()+""));
      }
      //ADSL Far-end 1 Day
      if (tmp.getAtur1DayES() == 0){
        profilePanel1.jCheckBox10.setSelected(false);
        profilePanel1.jCheckBox10_actionPerformed(null);
        profilePanel1.jTextField11.setEnabled(false);
        profilePanel1.jTextField11.setValue(new Integer("0"));
      }
      else{
        profilePanel1.jCheckBox10.setSelected(true);
        profilePanel1.jCheckBox10_actionPerformed(null);
        profilePanel1.jTextField11.setEnabled(true);
        profilePanel1.jTextField11.setValue(new Integer(tmp.getAtur1DayES()+""));
      }
      if (tmp.getAtur1DaySES() == 0){
        profilePanel1.jCheckBox11.setSelected(false);
        profilePanel1.jCheckBox11_actionPerformed(null);
        profilePanel1.jTextField12.setEnabled(false);
        profilePanel1.jTextField12.setValue(new Integer("0"));
      }
      else{
        profilePanel1.jCheckBox11.setSelected(true);
        profilePanel1.jCheckBox11_actionPerformed(null);
        profilePanel1.jTextField12.setEnabled(true);
        profilePanel1.jTextField12.setValue(new Integer(tmp.getAtur1DaySES()+""));
      }
      if (tmp.getAtur1DayUAS() == 0){
        profilePanel1.jCheckBox12.setSelected(false);
        profilePanel1.jCheckBox12_actionPerformed(null);
        profilePanel1.jTextField13.setEnabled(false);
        profilePanel1.jTextField13.setValue(new Integer("0"));
      }
      else{
        profilePanel1.jCheckBox12.setSelected(true);
        profilePanel1.jCheckBox12_actionPerformed(null);
        profilePanel1.jTextField13.setEnabled(true);
        profilePanel1.jTextField13.setValue(new Integer(tmp.getAtur1DayUAS()+""));
      }

    }catch (Exception e){
      e.printStackTrace();
    }

  }

  public void refreshdlg2(){
    try{
      String pName = jTable3.getValueAt(jTable3.getSelectedRow(),1).toString();
      profilePanel2.jTextField1.setText(pName);
      Object obj = storageAPI.getObject(pName,"IPTrafficProfileTemplate");
      if (obj == null) {
        return;
      }
      IPTrafficProfileTemplate tmp = (IPTrafficProfileTemplate)obj;

      // The stored priority and upstream rate-limit values are used directly as combo box indexes.
      // A value outside the list's range throws, and the exception is caught below.
      profilePanel2.jComboBox1.setSelectedIndex(tmp.getProfileDsPriority());
      profilePanel2.jSpinner1.setValue(new Integer(tmp.getProfileMaxDsRate()));
      profilePanel2.jComboBox2.setSelectedIndex(tmp.getProfileUsRateLimit());
      // Only a stored value of 1 selects index 1. Every other value, including 0, selects index 0.
      if (tmp.getProfileDsBcastFilter() == 1){
        profilePanel2.jComboBox3.setSelectedIndex(1);
      }else{
        profilePanel2.jComboBox3.setSelectedIndex(0);
      }
    }catch (Exception e){
      e.printStackTrace();
    }
  }
  
  public void refreshdlg3(){
	  try{
	  	 String pName = jTable4.getValueAt(jTable4.getSelectedRow(),1).toString();
	     profilePanel3.jTextField1.setText(pName);
	     Object obj = storageAPI.getObject(pName,"MulticastServiceProfileTemplate");
	     if (obj == null) {
	       return;
	     }
	     
	     int i=0;
	     ((DefaultTableModel)profilePanel3.jTable1.getModel()).setRowCount(0);
	     // Column 0 is left empty here and filled below with the string "true" or "false". Columns
	     // 1 to 3 copy jTable5 columns 1 to 3, and column 1 holds the channel key that the list is
	     // matched against.
	     String[][] dt = new String[jTable5.getRowCount()][4];
	     for(i = 0; i < jTable5.getRowCount(); i ++){
	    	 for(int j = 0; j < 3; j ++){
	    		 dt[i][j+1] = jTable5.getValueAt(i,j+1).toString();
	    	 }
	     }
	     // mark each channel that appears in the selected profile's comma-separated list
	     for(i = 0; i < jTable5.getRowCount(); i ++){
	    	 // The profile's channel list sits in column 2 of the selected jTable4 row. It is
	    	 // re-read for every channel row, so every row is tested against the same list.
	    	 String str = jTable4.getValueAt(jTable4.getSelectedRow(),2).toString() + ",";
			// A channel matches only as a whole comma-separated entry. The trailing comma added
			// above lets the startsWith and indexOf checks cover the last entry. For example, the
			// list "3,12" becomes "3,12,": channel "12" matches through ",12,", and channel "1"
			// matches nothing.
			if(str.startsWith(dt[i][1] + ",") || str.endsWith("," + dt[i][1]) || str.indexOf("," + dt[i][1] + ",") != -1){
				dt[i][0] = "true";
			}else{
				dt[i][0] = "false";
			}
	     }
	     // Rows are added in jTable5 order, so row i of the panel table always matches row i of
	     // jTable5.
	     for(i = 0; i < jTable5.getRowCount(); i ++){
	         ((DefaultTableModel)profilePanel3.jTable1.getModel()).addRow(dt[i]);
	     }

	     
	  }catch (Exception e){
	      e.printStackTrace();
	  }
  }
  
  public void refreshdlg4(){
	  try{
	  	String pName = jTable5.getValueAt(jTable5.getSelectedRow(),1).toString();
		// The key in column 1 must parse as an integer for the spinner. A non-numeric key throws
		// NumberFormatException before the store is read.
		profilePanel4.jSpinner1.setValue(new Integer(pName));
		Object obj = storageAPI.getObject(pName,"MulticastProfileTemplate");
		if (obj == null) {
			return;
		}
		MulticastProfileTemplate tmp = (MulticastProfileTemplate)obj;
		profilePanel4.jTextField1.setText(tmp.getProfileName());
		profilePanel4.ipAddressField1.setText(tmp.getProfileIPAddress());
		profilePanel4.jComboBox1.setSelectedIndex(tmp.getProfilePriority());
		profilePanel4.jSpinner2.setValue(new Integer(tmp.getProfileRate()));
	    	     
	  }catch (Exception e){
	      e.printStackTrace();
	  }
  }

  public void refreshtable0(){
    try{
      // Rows are only appended, never cleared here, so calling this again adds duplicate rows
      // unless the model was emptied first. A null or empty result returns early and leaves the
      // table unchanged.
      Vector vec = storageAPI.getObjects("LineProfileTemplate",null);
      if ( vec == null || vec.size() == 0) {
        return;
      }
      Object[] row = null;
      Iterator it = vec.iterator();
      while (it.hasNext()) {
        row = new Object[7];
        // Column 0 starts unchecked, and column 2 is always "ADSL".
        row[0] = false;
        LineProfileTemplate tmp = (LineProfileTemplate)(it.next());
        row[1] = ""+tmp.getProfileName();
        row[2] = "ADSL";
        // Line type 2 shows as "Fast" and 3 as "Interleave". Any other type leaves columns 3, 5
        // and 6 null.
        if ( tmp.getConfProfileLineType() == 2){
          row[3] = "Fast";
        }
        else if ( tmp.getConfProfileLineType() == 3){
          row[3] = "Interleave";
        }

        /*Rate Type*/
        if (tmp.getAtucConfRateMode() == 1){
          row[4] = "Fixed";
        } else if (tmp.getAtucConfRateMode() == 2){
          row[4] = "Adaptive/Startup";
        } else if (tmp.getAtucConfRateMode() == 3){
          row[4] = "Adaptive/Runtime";
        }
        /*Rate Type*/

        if (row[3] == "Fast"){
          // Column 5 shows the ATU-R rates and column 6 the ATU-C rates, each as "max / min" after
          // integer division by 1000. For example, 8000000 and 32000 give "8000 / 32".
          row[5] = (tmp.getAturChanConfFastMaxTxRate()/1000) + " / " + (tmp.getAturChanConfFastMinTxRate()/1000);
          row[6] = (tmp.getAtucChanConfFastMaxTxRate()/1000) + " / " + (tmp.getAtucChanConfFastMinTxRate()/1000);
        }
        else if (row[3] == "Interleave"){
          row[5] = (tmp.getAturChanConfInterleaveMaxTxRate()/1000) + " / " + (tmp.getAturChanConfInterleaveMinTxRate()/1000);
          row[6] = (tmp.getAtucChanConfInterleaveMaxTxRate()/1000) + " / " + (tmp.getAtucChanConfInterleaveMinTxRate()/1000);
        }
        ((DefaultTableModel)jTable1.getModel()).addRow(row);
      }
    }catch (Exception e){
      e.printStackTrace();
    }
  }
  
}
