package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class VLANProfileList_Screen extends JPanel
  implements CustomInterface, Runnable, ConfigResultListener{
  private boolean wait = false;
  private boolean error = false;
  private String CONFIG_ACTION = "";
  private SNMPUtil miniDslamUtil = null;
  boolean isThreadStop = false;

  private int panel = 2;

  JTabbedPane jTabbedPane1 = new JTabbedPane();
  JButton exportBtn = new JButton();
  JButton templateBtn = new JButton();
  JButton refreshBtn = new JButton();
  JButton addBtn = new JButton();
  SortTable jTable1 = new SortTable();
  SortTable jTable2 = new SortTable();
  XDSLLineProfile profilePanel0 = new XDSLLineProfile();
  XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
  JButton commitBtn = new JButton();

  /**
   * Runs on a worker thread. It locks the buttons and tabs, clears the screen, reloads the table
   * for the current panel, then unlocks everything.
   */
  public void run()
  {
    setBusyCursor();
    setBtnState(false);
    this.jTabbedPane1.setEnabled(false);

    // The screen is cleared before the stop flag is checked, so a stopped thread still leaves the
    // table empty. The buttons are re-enabled anyway.
    clearScreen(); 
    try {
      if (this.isThreadStop) return;
      // Only panels 2, 3 and 4 have a refresh. Any other value leaves the cleared screen empty.
      if (this.panel == 4) refreshtable4();
      else if (this.panel == 3) refreshtable3();
      else if (this.panel == 2) refreshtable2();
    } catch (Exception e) {
      // A failed refresh is only logged, so the controls below are still re-enabled and the screen
      // is not left locked.
      e.printStackTrace();
    }

    addBtn.setEnabled(true);
    refreshBtn.setEnabled(true);
    exportBtn.setEnabled(true);
    templateBtn.setEnabled(true);
    commitBtn.setEnabled(true);  
       
    this.jTabbedPane1.setEnabled(true);
    this.jTabbedPane1.requestFocus();
    setNormalCursor();
  }  
  


  /**
   * Polls every 250 ms until setResult clears wait (returns true), sets error, or the timeout
   * passes (both return false). The counter is in milliseconds. With a timeout of 5000, the last
   * poll comes after about 21 sleeps, roughly 5.25 s.
   */
  boolean waitForResponce()
    throws InterruptedException
  {
    int counter = 0;
    while (true)
    {
      Thread.currentThread().sleep(250L);
      // Error is tested before wait, so a failure reported in the same interval as completion
      // still returns false.
      if (this.error) return false;
      if (!(this.wait)) break;
      // The counter is compared before it is increased, so one more sleep than the timeout divided
      // by 250 can pass.
      if (counter > SNMPUtil.CONFIGTASK_TIME_OUT) return false;
      counter += 250;
    }
    return true;
  }

  public void setResult(ConfigResultEvent event)
  {
    Vector result = SNMPUtil.getConfigResult(event);

    // A "Check PVC" result only signals waitForResponce through the wait and error flags. It
    // returns early, leaving the buttons and cursor to the code that waits.
    if (this.CONFIG_ACTION.equals("Check PVC"))
    {
      if (!(SNMPUtil.isConfigSuccess(result))) {
        this.error = true;
        if (SNMPUtil.isTimeOut(result)){
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", 
		"Time out. Maybe device is unreachable or SNMP community is read only.", 0);
        }else SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
      }
      else {
        // Wait is cleared only on success. On failure it stays set and error makes the waiting
        // loop return false.
        this.wait = false;
      }
      this.CONFIG_ACTION = "";
      return;
    }
   
    // For every other action the buttons are re-enabled here, whatever the outcome.
    addBtn.setEnabled(true);
    refreshBtn.setEnabled(true);
    exportBtn.setEnabled(true);
    templateBtn.setEnabled(true);
    commitBtn.setEnabled(true);

    if (this.CONFIG_ACTION.equals("DELETE PROFILE")) {
      // The action is cleared first so later results are not taken for a delete. Success is
      // announced only for a delete; every failure is reported below.
      this.CONFIG_ACTION = "";
      if (SNMPUtil.isConfigSuccess(result)) {
        showMessage("Delete Profile Successed!");
      }
    }

    if (!(SNMPUtil.isConfigSuccess(result))) {
      if (SNMPUtil.isTimeOut(result)){
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", 
	  "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
      }else SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
    }
    // The list is reloaded after every non-PVC result, including failures, so the table shows the
    // device's actual state.
    startQueryThread();
    setNormalCursor();

  }

  /**
   * Stand-alone test harness. SNMPUtil.initForTest is given the panel after the frame is shown.
   */
  public static void main(String[] args)
  {
    JFrame frame = new JFrame();
    frame.setTitle("xDSL Profile List Test");
    frame.setSize(600, 480);

    VLANProfileList_Screen p = new VLANProfileList_Screen();
    frame.getContentPane().add(p);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
    frame.show();

    com.evderel.ems.ipdslam.client.common.util.SNMPUtil.initForTest(p);
  }
  
  /**
   * Fills the line-profile panel from the row selected in jTable1. A row must be selected, because
   * getSelectedRow returns -1 otherwise. Column 0 holds the profile name, column 2 the channel
   * mode and column 3 the rate mode.
   */
  public void refreshdlg0()
  {	
        int selectedRow = jTable1.getSelectedRow();
        profilePanel0.profileNameTF.setText(jTable1.getValueAt(selectedRow,0).toString());
        String profilename = jTable1.getValueAt(selectedRow,0).toString();
       
        // OIDs of the selected profile; the results are read back by their index in this array
        String[] oidArray = {
        ".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid(profilename),
        
        ".1.3.6.1.2.1.10.94.1.1.14.1.5." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.2.1.10.94.1.1.14.1.8." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.2.1.10.94.1.1.14.1.4." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.2.1.10.94.1.1.14.1.7." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.2.1.10.94.1.1.14.1.6." + SNMPUtil.strToOid(profilename),
        
       
        ".1.3.6.1.2.1.10.94.1.1.14.1.19." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.2.1.10.94.1.1.14.1.22." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.2.1.10.94.1.1.14.1.18." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.2.1.10.94.1.1.14.1.21." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.2.1.10.94.1.1.14.1.20." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.2.1.10.94.1.1.14.1.9." + SNMPUtil.strToOid(profilename),
        
        ".1.3.6.1.2.1.10.94.1.1.14.1.10." + SNMPUtil.strToOid(profilename),
       
 

        ".1.3.6.1.2.1.10.94.1.1.14.1.23." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.2.1.10.94.1.1.14.1.24." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.2.1.10.94.1.1.14.1.11." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.2.1.10.94.1.1.14.1.12." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.2.1.10.94.1.1.14.1.13." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.2.1.10.94.1.1.14.1.14." + SNMPUtil.strToOid(profilename),

        ".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(profilename),
        
        ".1.3.6.1.2.1.10.94.1.1.14.1.25." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.2.1.10.94.1.1.14.1.26." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.2.1.10.94.1.1.14.1.27." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.2.1.10.94.1.1.14.1.28." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid(profilename),
        
        
        ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.1." + SNMPUtil.strToOid(profilename),
         ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.2." + SNMPUtil.strToOid(profilename),
        };
        // The snmpvar entries line up one-to-one with oidArray. Reordering or inserting an OID
        // shifts every index used below.
        SnmpVar snmpvar[] = (SnmpVar[])miniDslamUtil.queryValues(oidArray,2);
        
        // The radio button is selected first and its action handler is then called with null. This
        // lets the panel update its dependent controls as if the user had clicked it.
        if(jTable1.getValueAt(selectedRow,3).toString()=="Fixed")
        {profilePanel0.jRadioButton3.setSelected(true);
         profilePanel0.jRadioButton3_actionPerformed(null);
        
        }
        else if(jTable1.getValueAt(selectedRow,3).toString()=="Adaptive/Startup")
        {profilePanel0.jRadioButton4.setSelected(true);
         profilePanel0.jRadioButton4_actionPerformed(null);

        } 
        else if(jTable1.getValueAt(selectedRow,3).toString()=="Adaptive/Runtime")
        {profilePanel0.jRadioButton5.setSelected(true);
         profilePanel0.jRadioButton5_actionPerformed(null);
        
        }

        // These four values are divided by 1000 with integer division before display. For example,
        // 8032000 becomes 8032 and 1500 becomes 1. parseInt throws if the returned value is not a
        // plain integer.
        profilePanel0.jSpinner1.setValue(new Integer(Integer.parseInt(snmpvar[21].toString())/1000)); 
        profilePanel0.jSpinner2.setValue(new Integer(Integer.parseInt(snmpvar[23].toString())/1000));  
        profilePanel0.jSpinner4.setValue(new Integer(Integer.parseInt(snmpvar[16].toString())/1000));  
        profilePanel0.jSpinner5.setValue(new Integer(Integer.parseInt(snmpvar[18].toString())/1000));
        
        // The remaining spinners take the raw values unchanged. new Integer throws
        // NumberFormatException on non-numeric replies.
        profilePanel0.jSpinner9.setValue(new Integer(snmpvar[2].toString()));
        profilePanel0.jSpinner10.setValue(new Integer(snmpvar[3].toString()));
        profilePanel0.jSpinner11.setValue(new Integer(snmpvar[4].toString()));
        profilePanel0.jSpinner12.setValue(new Integer(snmpvar[5].toString()));
        profilePanel0.jSpinner13.setValue(new Integer(snmpvar[6].toString()));
	
	
       	profilePanel0.jSpinner16.setValue(new Integer(snmpvar[7].toString()));
	profilePanel0.jSpinner17.setValue(new Integer(snmpvar[8].toString()));  
	profilePanel0.jSpinner18.setValue(new Integer(snmpvar[9].toString()));  
	profilePanel0.jSpinner19.setValue(new Integer(snmpvar[10].toString()));
        profilePanel0.jSpinner20.setValue(new Integer(snmpvar[11].toString()));  
        
        profilePanel0.jSpinner7.setValue(new Integer(snmpvar[12].toString()));
        profilePanel0.jSpinner8.setValue(new Integer(snmpvar[13].toString()));
 
	profilePanel0.jSpinner14.setValue(new Integer(snmpvar[14].toString()));
	profilePanel0.jSpinner15.setValue(new Integer(snmpvar[15].toString()));
	
        profilePanel0.jSpinner22.setValue(new Integer(snmpvar[26].toString()));
        profilePanel0.jSpinner21.setValue(new Integer(snmpvar[27].toString()));


	// jSpinner6 and jSpinner3 are filled only when column 2 matches one of these two strings. For
	// any other mode they keep their previous values.
	if(jTable1.getValueAt(selectedRow,2).toString()=="Interleave")
  	{	profilePanel0.jRadioButton1.setSelected(true);
		profilePanel0.jRadioButton1_actionPerformed(null);
		
		profilePanel0.jSpinner6.setValue(new Integer(snmpvar[20].toString()));  
        	profilePanel0.jSpinner3.setValue(new Integer(snmpvar[25].toString()));
  	}
	else if(jTable1.getValueAt(selectedRow,2).toString()=="Fast")
  	{	profilePanel0.jRadioButton2.setSelected(true);
		profilePanel0.jRadioButton2_actionPerformed(null);
		
		profilePanel0.jSpinner6.setValue(new Integer(snmpvar[20].toString()));  
        	profilePanel0.jSpinner3.setValue(new Integer(snmpvar[25].toString()));
  	}        	
		

  
  	
  }
  
  /**
   * Fills the PM-threshold panel from the row selected in jTable2. A row must be selected. The
   * first six OIDs are read into indices 0–5 and the six enterprise OIDs into 6–11, in array
   * order.
   */
  public void refreshdlg1()
  {	
        int selectedRow = jTable2.getSelectedRow();
        profilePanel1.jTextField1.setText(jTable2.getValueAt(selectedRow,0).toString());
        String profilename = jTable2.getValueAt(selectedRow,0).toString();
        
        // threshold OIDs of the selected profile; a value of 0 means the threshold is disabled
        String[] oidArray = {
        ".1.3.6.1.2.1.10.94.1.1.15.1.6." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.2.1.10.94.3.1.23.1.2." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.2.1.10.94.3.1.23.1.3." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.2.1.10.94.1.1.15.1.15." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.2.1.10.94.3.1.23.1.4." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.2.1.10.94.3.1.23.1.5." + SNMPUtil.strToOid(profilename),

        ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.1." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.2." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.3." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.4." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.5." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.6." + SNMPUtil.strToOid(profilename),

        
        
        
        };
        SnmpVar snmpvar[] = (SnmpVar[])miniDslamUtil.queryValues(oidArray,2);
       
          
        // Every threshold follows the same rule. A value of "0" unchecks the box, disables its
        // field and shows 0. Any other value checks the box, enables the field and shows the
        // value.
        if (snmpvar[0].toString().equals("0")){
           profilePanel1.jCheckBox1.setSelected(false);
	   // The checkbox handler runs before setEnabled, so the explicit enable or disable on the
	   // next line decides the final field state.
	   profilePanel1.jCheckBox1_actionPerformed(null);
	   profilePanel1.jTextField2.setEnabled(false);
	   profilePanel1.jTextField2.setValue(new Integer("0"));
	  }
	  else{
	  profilePanel1.jCheckBox1.setSelected(true);
	  profilePanel1.jCheckBox1_actionPerformed(null);  
	  profilePanel1.jTextField2.setEnabled(true);
          // A non-zero value must parse as an Integer, or this throws and the remaining thresholds
          // are left unfilled.
          profilePanel1.jTextField2.setValue(new Integer(snmpvar[0].toString()));}
          
	    
         if (snmpvar[1].toString().equals("0")){
	    profilePanel1. jCheckBox2.setSelected(false);
	    profilePanel1.jCheckBox2_actionPerformed(null);
	    profilePanel1.jTextField3.setEnabled(false);
	    profilePanel1. jTextField3.setValue(new Integer("0"));}
	  else {
	     profilePanel1.jCheckBox2.setSelected(true);
	     profilePanel1.jCheckBox2_actionPerformed(null);
	     profilePanel1.jTextField3.setEnabled(true);
             profilePanel1.jTextField3.setValue(new Integer(snmpvar[1].toString()));
           }   
           
          if (snmpvar[2].toString().equals("0")){
	       profilePanel1.jCheckBox3.setSelected(false);
	       profilePanel1.jCheckBox3_actionPerformed(null); 
	       profilePanel1.jTextField4.setEnabled(false);
	       profilePanel1.jTextField4.setValue(new Integer("0"));}
	 else {
	    profilePanel1.jCheckBox3.setSelected(true);
	    profilePanel1.jCheckBox3_actionPerformed(null);  
	    profilePanel1.jTextField4.setEnabled(true);
	    profilePanel1.jTextField4.setValue(new Integer(snmpvar[2].toString()));}
           
	if (snmpvar[3].toString().equals("0")){
	    profilePanel1.jCheckBox7.setSelected(false);
	    profilePanel1.jCheckBox7_actionPerformed(null); 
	    profilePanel1.jTextField8.setEnabled(false);
	    profilePanel1.jTextField8.setValue(new Integer("0"));}
	 else{
	    profilePanel1.jCheckBox7.setSelected(true);
	    profilePanel1.jCheckBox7_actionPerformed(null);  
	    profilePanel1.jTextField8.setEnabled(true);
	    profilePanel1.jTextField8.setValue(new Integer(snmpvar[3].toString()));}
         
        if (snmpvar[4].toString().equals("0")){
	    profilePanel1.jCheckBox8.setSelected(false);
	    profilePanel1.jCheckBox8_actionPerformed(null); 
	    profilePanel1.jTextField9.setEnabled(false);
	    profilePanel1.jTextField9.setValue(new Integer("0"));}
	 else{
	    profilePanel1.jCheckBox8.setSelected(true);
	    profilePanel1.jCheckBox8_actionPerformed(null);  
	    profilePanel1.jTextField9.setEnabled(true);
	    profilePanel1.jTextField9.setValue(new Integer(snmpvar[4].toString()));}

	 if (snmpvar[5].toString().equals("0")){
	    profilePanel1.jCheckBox9.setSelected(false);
	    profilePanel1.jCheckBox9_actionPerformed(null); 
	    profilePanel1.jTextField10.setEnabled(false);
	    profilePanel1.jTextField10.setValue(new Integer("0"));}
	 else{
	    profilePanel1.jCheckBox9.setSelected(true);
	    profilePanel1.jCheckBox9_actionPerformed(null);  
	    profilePanel1.jTextField10.setEnabled(true);
	    profilePanel1.jTextField10.setValue(new Integer(snmpvar[5].toString()));}
	    
	    
	// From here on the indices 6–11 belong to the enterprise OIDs. The checkbox and field numbers
	// here do not follow the index order: index 6 drives jCheckBox4 and jTextField5.
	if (snmpvar[6].toString().equals("0")){
	    profilePanel1.jCheckBox4.setSelected(false);
	    profilePanel1.jCheckBox4_actionPerformed(null);
	    profilePanel1. jTextField5.setEnabled(false) ;
	    profilePanel1. jTextField5.setValue(new Integer("0"));}
	else {
	     profilePanel1.jCheckBox4.setSelected(true);
	     profilePanel1.jCheckBox4_actionPerformed(null);
	     profilePanel1. jTextField5.setEnabled(true) ;
	     profilePanel1. jTextField5.setValue(new Integer(snmpvar[6].toString()));}

      if (snmpvar[7].toString().equals("0")){
	      profilePanel1.jCheckBox5.setSelected(false);
	      profilePanel1.jCheckBox5_actionPerformed(null);
	      profilePanel1. jTextField6.setEnabled(false) ;
	      profilePanel1. jTextField6.setValue(new Integer("0"));}
      else{
	      profilePanel1.jCheckBox5.setSelected(true);
	      profilePanel1.jCheckBox5_actionPerformed(null);
	      profilePanel1. jTextField6.setEnabled(true) ;
	      profilePanel1. jTextField6.setValue(new Integer(snmpvar[7].toString()));}
	      
	      
       if (snmpvar[8].toString().equals("0")){
	       profilePanel1.jCheckBox6.setSelected(false);
	       profilePanel1.jCheckBox6_actionPerformed(null);
	       profilePanel1. jTextField7.setEnabled(false) ;
	       profilePanel1. jTextField7.setValue(new Integer("0"));}
       else{
	       profilePanel1.jCheckBox6.setSelected(true);
		profilePanel1.jCheckBox6_actionPerformed(null);
		profilePanel1. jTextField7.setEnabled(true) ;
		profilePanel1. jTextField7.setValue(new Integer(snmpvar[8].toString()));}
       
       
        if (snmpvar[9].toString().equals("0")){
	       profilePanel1.jCheckBox10.setSelected(false);
	       profilePanel1.jCheckBox10_actionPerformed(null);
	       profilePanel1. jTextField11.setEnabled(false) ;
	       profilePanel1. jTextField11.setValue(new Integer("0"));}
       else{
	       profilePanel1.jCheckBox10.setSelected(true);
		profilePanel1.jCheckBox10_actionPerformed(null);
		profilePanel1. jTextField11.setEnabled(true) ;
		profilePanel1. jTextField11.setValue(new Integer(snmpvar[9].toString()));}
	if (snmpvar[10].toString().equals("0")){
	      profilePanel1.jCheckBox11.setSelected(false);
	      profilePanel1.jCheckBox11_actionPerformed(null);
	      profilePanel1. jTextField12.setEnabled(false) ;
	      profilePanel1. jTextField12.setValue(new Integer("0"));}
      else{
	      profilePanel1.jCheckBox11.setSelected(true);
	       profilePanel1.jCheckBox11_actionPerformed(null);
	       profilePanel1. jTextField12.setEnabled(true) ;
	       profilePanel1. jTextField12.setValue(new Integer(snmpvar[10].toString()));}
	if (snmpvar[11].toString().equals("0")){
	      profilePanel1.jCheckBox12.setSelected(false);
	      profilePanel1.jCheckBox12_actionPerformed(null);
	      profilePanel1. jTextField13.setEnabled(false) ;
	      profilePanel1. jTextField13.setValue(new Integer("0"));}
      else{
	      profilePanel1.jCheckBox12.setSelected(true);
	       profilePanel1.jCheckBox12_actionPerformed(null);
	       profilePanel1. jTextField13.setEnabled(true) ;
	       profilePanel1. jTextField13.setValue(new Integer(snmpvar[11].toString()));}
  }
}
