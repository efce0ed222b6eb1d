package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;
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

public class VLANProfileList_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener 
{
	
	private SNMPUtil miniDslamUtil = null;
	private int          panel = 2;
	
	JTabbedPane jTabbedPane1 = new JTabbedPane();
    JButton exportBtn = new JButton();
    JButton templateBtn = new JButton();
    JButton refreshBtn = new JButton();
    JButton addBtn = new JButton();
    private boolean wait = false;
    private boolean error = false;
	private String CONFIG_ACTION = "";

	
	/**
	 * run is the body of the query thread. It disables input and clears the screen, loads the
	 * table for the current panel, and then re-enables everything whether the load succeeded or
	 * threw.
	 */
	public void run()
	 {
		  setBusyCursor();
		  setBtnState(false);
		  jTabbedPane1.setEnabled(false);
		  clearScreen ();
		  
		  try 
		{
			// A stop request made before the load begins returns here. This early return skips the
			// re-enabling below, so the buttons and tabs stay disabled and the busy cursor stays
			// on.
			if (isThreadStop)
				return;

			// panel selects which table to reload. Any value other than 2, 3 or 4 loads nothing,
			// but the controls are still re-enabled.
			if (panel == 4)
				refreshtable4();
			else if (panel == 3)
				refreshtable3();
			else if (panel == 2)
				refreshtable2();
		} 
		catch (Exception e) 
		{
			// Load errors are only printed, so the screen is left cleared but usable.
			e.printStackTrace();
		}
		  
		  addBtn.setEnabled(true);
		  refreshBtn.setEnabled(true);
		  exportBtn.setEnabled(true);
		  templateBtn.setEnabled(true);
		  commitBtn.setEnabled(true);
		  jTabbedPane1.setEnabled(true);
		  jTabbedPane1.requestFocus();
		  setNormalCursor();
	 } 
    

	/**
	 * Polls until the pending config result arrives, fails or times out.
	 */
    boolean waitForResponce() throws InterruptedException
	{
		// t counts the milliseconds slept so far, in 250 ms steps, and is compared against
		// CONFIGTASK_TIME_OUT.
		int t = 0;
		while(true)
		{
			Thread.sleep(250);

			// error is tested before wait. A failed result therefore returns false even if wait
			// was also cleared, and the caller sees a failure rather than a success.
			if(error)
				return false;

			if(!wait)
				return true;

			// The timeout check runs before t is advanced, so the loop sleeps one extra 250 ms
			// step past CONFIGTASK_TIME_OUT before it gives up. With a limit of 1000, it returns
			// false on the fifth check, about 1250 ms after it started.
			if( t > SNMPUtil.CONFIGTASK_TIME_OUT) 
			{
				return false;
			}

			t += 250;
		}
	}

    boolean isThreadStop = false;
    /**
     * This callback reports a finished configuration request. How it is handled depends on
     * CONFIG_ACTION, which was set when the request was sent.
     */
    public void setResult(ConfigResultEvent e) {

		Vector ret = SNMPUtil.getConfigResult(e);
		
		// The "Check PVC" result only signals the thread polling in waitForResponce. Success
		// clears wait and failure sets error. It never re-enables the buttons and never starts a
		// new query, because the waiting caller does that.
		if(CONFIG_ACTION.equals("Check PVC")) 
		{
			if(!SNMPUtil.isConfigSuccess(ret))
			{
				this.error = true;

				// A timeout gets its own message because the result vector does not describe it
				// clearly. Every other failure is shown through the generic result dialog.
				if ( SNMPUtil.isTimeOut(ret))
				{
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
							"Time out. Maybe device is unreachable or SNMP community is read only.",
							0);
				}
				else
				{
					SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), ret);
				}
			}
			else
			{
				this.wait = false;
			}

			// CONFIG_ACTION is cleared on both outcomes. Without this, the next unrelated result
			// would be treated as another "Check PVC" reply.
			CONFIG_ACTION = "";
		} 
		else 
		{
			// Every other result ends a user action, so the buttons are re-enabled before any
			// dialog is shown. The table is then re-queried whether or not the action succeeded.
			addBtn.setEnabled(true);
			refreshBtn.setEnabled(true);
			exportBtn.setEnabled(true);
			templateBtn.setEnabled(true);
			commitBtn.setEnabled(true);

			if(CONFIG_ACTION.equals("DELETE PROFILE")) 
			{
				// The action is cleared before success is tested, so a failed delete also returns
				// to the default branch. Its failure is still reported by the general check below.
				CONFIG_ACTION = "";
				if(SNMPUtil.isConfigSuccess(ret)) 
				{
					showMessage("Delete Profile Successed!");
				}
			}

			// This check also covers the delete case, so a failed delete shows the timeout or
			// result dialog here and never the success message.
			if(!SNMPUtil.isConfigSuccess(ret))
			{
				if ( SNMPUtil.isTimeOut(ret))
				{
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
							"Time out. Maybe device is unreachable or SNMP community is read only.",
							0);
				}
				else
				{
					SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), ret);
				}
			}

			// A new query thread reloads the table so the list reflects the device state after the
			// change.
			startQueryThread();					
			setNormalCursor();
		}
	}
    
    
    /**
     * This standalone entry point runs the screen in its own frame, and initForTest is called
     * after the frame is already visible.
     */
    public static void main(String[] args) {
		JFrame jf = new JFrame (); 
		jf.setTitle("xDSL Profile List Test");
		jf.setSize(600, 480);
		
		VLANProfileList_Screen test =  new VLANProfileList_Screen ();
		jf.getContentPane().add(test);
		jf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		jf.setVisible(true);
		jf.show();
		
		SNMPUtil.initForTest (test);
	}

    
    
    SortTable jTable1 = new SortTable();
    SortTable jTable2 = new SortTable();
    XDSLLineProfile profilePanel0 = new XDSLLineProfile();
    XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
    JButton commitBtn = new JButton();
    
   /**
    * This fills profilePanel0 from the row selected in jTable1, using the name in column 0 to
    * query the device and the text in columns 2 and 3 to set the radio buttons.
    */
   public void refreshdlg0 ()
   {
  
	 // The selected row is read once and used for every column. With no selection it is -1, and
	 // getValueAt would fail.
	 int r = jTable1.getSelectedRow();  
	 SnmpVar var[];
		   
	 // Column 0 holds the profile name. It is encoded with strToOid and appended as the table
	 // index of every OID below.
	 profilePanel0.profileNameTF.setText(jTable1.getValueAt(r, 0).toString());
	   
     String profileName =jTable1.getValueAt(r, 0).toString();  
     String profileOID00 = ".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(profileName);
   	 String profileOID01 = ".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid(profileName);
  	 String profileOID02 = ".1.3.6.1.2.1.10.94.1.1.14.1.5." + SNMPUtil.strToOid(profileName);
  	 String profileOID03 = ".1.3.6.1.2.1.10.94.1.1.14.1.8." + SNMPUtil.strToOid(profileName);
  	 String profileOID04 = ".1.3.6.1.2.1.10.94.1.1.14.1.4." + SNMPUtil.strToOid(profileName);
  	 String profileOID05 = ".1.3.6.1.2.1.10.94.1.1.14.1.7." + SNMPUtil.strToOid(profileName);
  	 String profileOID06 = ".1.3.6.1.2.1.10.94.1.1.14.1.6." + SNMPUtil.strToOid(profileName);
  	 String profileOID07 = ".1.3.6.1.2.1.10.94.1.1.14.1.19." + SNMPUtil.strToOid(profileName);
  	 String profileOID08 = ".1.3.6.1.2.1.10.94.1.1.14.1.22." + SNMPUtil.strToOid(profileName);
  	 String profileOID09 = ".1.3.6.1.2.1.10.94.1.1.14.1.18." + SNMPUtil.strToOid(profileName);
  	 String profileOID10 = ".1.3.6.1.2.1.10.94.1.1.14.1.21." + SNMPUtil.strToOid(profileName);
  	 String profileOID11 = ".1.3.6.1.2.1.10.94.1.1.14.1.20." + SNMPUtil.strToOid(profileName);
  	 String profileOID12 = ".1.3.6.1.2.1.10.94.1.1.14.1.9." + SNMPUtil.strToOid(profileName);
  	 String profileOID13 = ".1.3.6.1.2.1.10.94.1.1.14.1.10." + SNMPUtil.strToOid(profileName);
	 String profileOID14 = ".1.3.6.1.2.1.10.94.1.1.14.1.23." + SNMPUtil.strToOid(profileName);
  	 String profileOID15 = ".1.3.6.1.2.1.10.94.1.1.14.1.24." + SNMPUtil.strToOid(profileName);
  	 String profileOID16 = ".1.3.6.1.2.1.10.94.1.1.14.1.11." + SNMPUtil.strToOid(profileName);
  	 String profileOID17 = ".1.3.6.1.2.1.10.94.1.1.14.1.12."  + SNMPUtil.strToOid(profileName);
  	 String profileOID18 = ".1.3.6.1.2.1.10.94.1.1.14.1.13."  + SNMPUtil.strToOid(profileName);
  	 String profileOID19 = ".1.3.6.1.2.1.10.94.1.1.14.1.14."  + SNMPUtil.strToOid(profileName);
  	 String profileOID20 = ".1.3.6.1.2.1.10.94.1.1.14.1.15."  + SNMPUtil.strToOid(profileName);
  	 String profileOID21 = ".1.3.6.1.2.1.10.94.1.1.14.1.25."  + SNMPUtil.strToOid(profileName);
  	 String profileOID22 = ".1.3.6.1.2.1.10.94.1.1.14.1.26."  + SNMPUtil.strToOid(profileName);
  	 String profileOID23 = ".1.3.6.1.2.1.10.94.1.1.14.1.27."  + SNMPUtil.strToOid(profileName);
  	 String profileOID24 = ".1.3.6.1.2.1.10.94.1.1.14.1.28."  + SNMPUtil.strToOid(profileName);
  	 String profileOID25 = ".1.3.6.1.2.1.10.94.1.1.14.1.29."  + SNMPUtil.strToOid(profileName);
  	 String profileOID26 = ".1.3.6.1.4.1.3646.1300.100.2.1.5.1.1."  + SNMPUtil.strToOid(profileName);
  	 String profileOID27 = ".1.3.6.1.4.1.3646.1300.100.2.1.5.1.2."  + SNMPUtil.strToOid(profileName);
  	
   	// The order of this array fixes the index of each value in var below. Inserting or reordering
   	// an OID shifts every later var[n] read.
   	String[] profileOIDs = new String[] {profileOID00, profileOID01, profileOID02, profileOID03, profileOID04, 
   	                                     profileOID05, profileOID06, profileOID07, profileOID08, profileOID09,
   	                                     profileOID10, profileOID11, profileOID12, profileOID13, profileOID14,
   	                                     profileOID15, profileOID16, profileOID17, profileOID18, profileOID19,
   	                                     profileOID20, profileOID21, profileOID22, profileOID23, profileOID24,
   	                                     profileOID25, profileOID26, profileOID27
   	                                                                };
   	
   	// The second argument is passed unchanged to queryValues. The code then indexes the result as
   	// if it holds one entry for each of the 28 OIDs, in request order.
   	var = (SnmpVar[]) miniDslamUtil.queryValues (profileOIDs, 2 );
       
  	   // Column 3 selects one of three radio buttons. Its action handler is invoked directly
  	   // because setSelected does not fire it, and the handler updates the panel to match. Any
  	   // other text leaves the current selection unchanged.
  	   if(jTable1.getValueAt(r, 3).toString() == "Fixed")
  	   {
  		   profilePanel0.jRadioButton3.setSelected(true);
  		   profilePanel0.jRadioButton3_actionPerformed (null);
  	   }
  	   else if(jTable1.getValueAt(r, 3).toString() == "Adaptive/Startup")
  	   {
  		   profilePanel0.jRadioButton4.setSelected(true);
  		   profilePanel0.jRadioButton4_actionPerformed (null);
  	   }
  	   else if(jTable1.getValueAt(r, 3).toString() == "Adaptive/Runtime")
  	   {
  		   profilePanel0.jRadioButton5.setSelected(true);
  		   profilePanel0.jRadioButton5_actionPerformed (null);
  	   }
  	   
  	   // The rate columns come back from the device in a unit 1000 times smaller than the spinners
  	   // use, so integer division scales them down. For example, 8128000 becomes 8128, and any
  	   // remainder below 1000 is dropped.
  	   profilePanel0.jSpinner1.setValue(new Integer (Integer.parseInt(var[21].toString()) / 1000));
  	   profilePanel0.jSpinner2.setValue(new Integer (Integer.parseInt(var[23].toString()) / 1000));
  	   profilePanel0.jSpinner4.setValue(new Integer (Integer.parseInt(var[16].toString()) / 1000));
  	   profilePanel0.jSpinner5.setValue(new Integer (Integer.parseInt(var[18].toString()) / 1000));
  	
  	   profilePanel0.jSpinner9.setValue (new Integer (var[2].toString()));
  	   profilePanel0.jSpinner10.setValue (new Integer (var[3].toString()));
  	   profilePanel0.jSpinner11.setValue (new Integer (var[4].toString()));
  	   profilePanel0.jSpinner12.setValue (new Integer (var[5].toString()));
  	   profilePanel0.jSpinner13.setValue (new Integer (var[6].toString()));
  	   profilePanel0.jSpinner16.setValue (new Integer (var[7].toString()));
  	   profilePanel0.jSpinner17.setValue (new Integer (var[8].toString()));
  	   profilePanel0.jSpinner18.setValue (new Integer (var[9].toString()));
  	   profilePanel0.jSpinner19.setValue (new Integer (var[10].toString()));
  	   profilePanel0.jSpinner20.setValue (new Integer (var[11].toString()));
  	   profilePanel0.jSpinner7.setValue (new Integer (var[12].toString()));
  	   profilePanel0.jSpinner8.setValue (new Integer (var[13].toString()));
  	   profilePanel0.jSpinner14.setValue (new Integer (var[14].toString()));
  	   profilePanel0.jSpinner15.setValue (new Integer (var[15].toString()));
  	   
  	   profilePanel0.jSpinner22.setValue (new Integer (var[26].toString()));
  	   profilePanel0.jSpinner21.setValue (new Integer (var[27].toString()));
  	   
  	   // Both branches load the same two spinners from var[20] and var[25]. If column 2 matches
  	   // neither label, those spinners keep their earlier values.
  	   if(jTable1.getValueAt(r, 2).toString() == "Interleave")
  	   {
  		   profilePanel0.jRadioButton1.setSelected(true);
  		   profilePanel0.jRadioButton1_actionPerformed (null);
  		   profilePanel0.jSpinner6.setValue(new Integer (var[20].toString()));
  		   profilePanel0.jSpinner3.setValue(new Integer (var[25].toString()));
  		  
  	   }
  	   else if(jTable1.getValueAt(r, 2).toString() == "Fast")
  	   {
  		   profilePanel0.jRadioButton2.setSelected(true);
  		   profilePanel0.jRadioButton2_actionPerformed (null);
  		   profilePanel0.jSpinner6.setValue(new Integer (var[20].toString()));
  		   profilePanel0.jSpinner3.setValue(new Integer (var[25].toString()));
  	   }
  	   
   }
   
   /**
    * This fills profilePanel1 from the row selected in jTable2. It has the same precondition as
    * refreshdlg0: a row must be selected.
    */
   public void refreshdlg1 ()
   {
  
	 int r = jTable2.getSelectedRow();  
	 SnmpVar var[];
		   
	 profilePanel1.jTextField1.setText(jTable2.getValueAt(r, 0).toString());
	   
     String profileName =jTable2.getValueAt(r, 0).toString();  
     String profileOID0 = ".1.3.6.1.2.1.10.94.1.1.15.1.6." + SNMPUtil.strToOid(profileName);
   	 String profileOID1 = ".1.3.6.1.2.1.10.94.3.1.23.1.2." + SNMPUtil.strToOid(profileName);
   	 String profileOID2 = ".1.3.6.1.2.1.10.94.3.1.23.1.3." + SNMPUtil.strToOid(profileName);
   	 String profileOID3 = ".1.3.6.1.2.1.10.94.1.1.15.1.15." + SNMPUtil.strToOid(profileName);
   	 String profileOID4 = ".1.3.6.1.2.1.10.94.3.1.23.1.4." + SNMPUtil.strToOid(profileName);
   	 String profileOID5 = ".1.3.6.1.2.1.10.94.3.1.23.1.5." + SNMPUtil.strToOid(profileName);
  	 String profileOID6 = ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.1."  + SNMPUtil.strToOid(profileName);
  	 String profileOID7 = ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.2."  + SNMPUtil.strToOid(profileName);
  	 String profileOID8 = ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.3."  + SNMPUtil.strToOid(profileName);
  	 String profileOID9 = ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.4."  + SNMPUtil.strToOid(profileName);
  	 String profileOID10 = ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.5."  + SNMPUtil.strToOid(profileName);
  	 String profileOID11 = ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.6."  + SNMPUtil.strToOid(profileName);
  	
  	
   	// The array order fixes var indices 0 to 11 used below, so each block reads the value at the
   	// same position as its OID.
   	String[] profileOIDs = new String[] {profileOID0, 
   	                                                    profileOID1, 
   			                                            profileOID2, 
   			                                            profileOID3,
   			                                            profileOID4,
   			                                            profileOID5, 
   			                                            profileOID6,
   			                                            profileOID7,
   			                                            profileOID8,
   			                                            profileOID9,
   			                                            profileOID10, 
   			                                            profileOID11
   			                                            };
       
  	   // Each var entry is parsed as an integer below, so a non-numeric reply throws
  	   // NumberFormatException out of this method.
  	   var = (SnmpVar[]) miniDslamUtil.queryValues (profileOIDs, 2 );
  	   
  	   // A value of "0" means the threshold is off. In that case the checkbox is cleared, its
  	   // field is disabled and set to 0. Any other value enables the field and shows that number.
  	   // The same rule repeats for each of the twelve entries.
  	   if(var[0].toString().equals("0"))
  	   {
  		   profilePanel1.jCheckBox1.setSelected(false);
  		   // The checkbox handler is called explicitly because setSelected does not fire action
  		   // events. The field's enabled state is set right after, so it wins over whatever the
  		   // handler did.
  		   profilePanel1.jCheckBox1_actionPerformed (null);
  		   profilePanel1.jTextField2.setEnabled(false);
  		   profilePanel1.jTextField2.setValue(new Integer ("0"));	
  	   }
  	   else
  	   {
  		   profilePanel1.jCheckBox1.setSelected(true);
  		   profilePanel1.jCheckBox1_actionPerformed(null);
  		   profilePanel1.jTextField2.setEnabled(true);
  		   profilePanel1.jTextField2.setValue(new Integer (var[0].toString()));	
  	   }
  	   
  	   if(var[1].toString().equals("0"))
  	   {
  		   profilePanel1.jCheckBox2.setSelected(false);
  		   profilePanel1.jCheckBox2_actionPerformed (null);
  		   profilePanel1.jTextField3.setEnabled(false);
  		   profilePanel1.jTextField3.setValue(new Integer ("0"));
  	   }
  	   else
  	   {
  		   profilePanel1.jCheckBox2.setSelected(true);
  		   profilePanel1.jCheckBox2_actionPerformed(null);
  		   profilePanel1.jTextField3.setEnabled(true);
  		   profilePanel1.jTextField3.setValue(new Integer (var[1].toString()));
  	   }
  	   
  	   if(var[2].toString().equals("0"))
  	   {
  		   profilePanel1.jCheckBox3.setSelected(false);
  		   profilePanel1.jCheckBox3_actionPerformed (null);
  		   profilePanel1.jTextField4.setEnabled(false);
  		   profilePanel1.jTextField4.setValue(new Integer ("0"));
  	   }
  	   else
  	   {
  		   profilePanel1.jCheckBox3.setSelected(true);
  		   profilePanel1.jCheckBox3_actionPerformed(null);
  		   profilePanel1.jTextField4.setEnabled(true);
  		   profilePanel1.jTextField4.setValue(new Integer (var[2].toString()));
  	   }
  	 
  	   if(var[3].toString().equals("0"))
  	   {
  		   profilePanel1.jCheckBox7.setSelected(false);
  		   profilePanel1.jCheckBox7_actionPerformed (null);
  		   profilePanel1.jTextField8.setEnabled(false);
  		   profilePanel1.jTextField8.setValue(new Integer ("0"));
  	   }
  	   else
  	   {
  		   profilePanel1.jCheckBox7.setSelected(true);
  		   profilePanel1.jCheckBox7_actionPerformed(null);
  		   profilePanel1.jTextField8.setEnabled(true);
  		   profilePanel1.jTextField8.setValue(new Integer (var[3].toString()));
  	   }
  	   
  	   if(var[4].toString().equals("0"))
  	   {
  		   profilePanel1.jCheckBox8.setSelected(false);
  		   profilePanel1.jCheckBox8_actionPerformed (null);
  		   profilePanel1.jTextField9.setEnabled(false);
  		   profilePanel1.jTextField9.setValue(new Integer ("0"));
  	   }
  	   else
  	   {
  		   profilePanel1.jCheckBox8.setSelected(true);
  		   profilePanel1.jCheckBox8_actionPerformed(null);
  		   profilePanel1.jTextField9.setEnabled(true);
  		   profilePanel1.jTextField9.setValue(new Integer (var[4].toString()));
  	   }	   

  	   if(var[5].toString().equals("0"))
  	   {
  		   profilePanel1.jCheckBox9.setSelected(false);
  		   profilePanel1.jCheckBox9_actionPerformed (null);
  		   profilePanel1.jTextField10.setEnabled(false);
  		   profilePanel1.jTextField10.setValue(new Integer ("0"));
  	   }
  	   else
  	   {
  		   profilePanel1.jCheckBox9.setSelected(true);
  		   profilePanel1.jCheckBox9_actionPerformed(null);
  		   profilePanel1.jTextField10.setEnabled(true);
  		   profilePanel1.jTextField10.setValue(new Integer (var[5].toString()));
  	   }
  	   
  	   if(var[6].toString().equals("0"))
  	   {
  		   profilePanel1.jCheckBox4.setSelected(false);
  		   profilePanel1.jCheckBox4_actionPerformed (null);
  		   profilePanel1.jTextField5.setEnabled(false);
  		   profilePanel1.jTextField5.setValue(new Integer ("0"));
  	   }
  	   else
  	   {
  		   profilePanel1.jCheckBox4.setSelected(true);
  		   profilePanel1.jCheckBox4_actionPerformed(null);
  		   profilePanel1.jTextField5.setEnabled(true);
  		   profilePanel1.jTextField5.setValue(new Integer (var[6].toString()));
  	   }
  	   
  	   if(var[7].toString().equals("0"))
  	   {
  		   profilePanel1.jCheckBox5.setSelected(false);
  		   profilePanel1.jCheckBox5_actionPerformed (null);
  		   profilePanel1.jTextField6.setEnabled(false);
  		   profilePanel1.jTextField6.setValue(new Integer ("0"));
  	   }
  	   else
  	   {
  		   profilePanel1.jCheckBox5.setSelected(true);
  		   profilePanel1.jCheckBox5_actionPerformed(null);
  		   profilePanel1.jTextField6.setEnabled(true);
  		   profilePanel1.jTextField6.setValue(new Integer (var[7].toString()));
  	   }
  	   
  	   if(var[8].toString().equals("0"))
  	   {
  		   profilePanel1.jCheckBox6.setSelected(false);
  		   profilePanel1.jCheckBox6_actionPerformed (null);
  		   profilePanel1.jTextField7.setEnabled(false);
  		   profilePanel1.jTextField7.setValue(new Integer ("0"));
  	   }
  	   else
  	   {
  		   profilePanel1.jCheckBox6.setSelected(true);
  		   profilePanel1.jCheckBox6_actionPerformed(null);
  		   profilePanel1.jTextField7.setEnabled(true);
  		   profilePanel1.jTextField7.setValue(new Integer (var[8].toString()));
  	   }
  	   
  	   if(var[9].toString().equals("0"))
  	   {
  		   profilePanel1.jCheckBox10.setSelected(false);
  		   profilePanel1.jCheckBox10_actionPerformed (null);
  		   profilePanel1.jTextField11.setEnabled(false);
  		   profilePanel1.jTextField11.setValue(new Integer ("0"));
  	   }
  	   else
  	   {
  		   profilePanel1.jCheckBox10.setSelected(true);
  		   profilePanel1.jCheckBox10_actionPerformed(null);
  		   profilePanel1.jTextField11.setEnabled(true);
  		   profilePanel1.jTextField11.setValue(new Integer (var[9].toString()));
  	   }
  	   
  	   if(var[10].toString().equals("0"))
  	   {
  		   profilePanel1.jCheckBox11.setSelected(false);
  		   profilePanel1.jCheckBox11_actionPerformed (null);
  		   profilePanel1.jTextField12.setEnabled(false);
  		   profilePanel1.jTextField12.setValue(new Integer ("0"));
  	   }
  	   else
  	   {
  		   profilePanel1.jCheckBox11.setSelected(true);
  		   profilePanel1.jCheckBox11_actionPerformed(null);
  		   profilePanel1.jTextField12.setEnabled(true);
  		   profilePanel1.jTextField12.setValue(new Integer (var[10].toString()));
  	   }
  	   
  	   if(var[11].toString().equals("0"))
  	   {
  		   profilePanel1.jCheckBox12.setSelected(false);
  		   profilePanel1.jCheckBox12_actionPerformed (null);
  		   profilePanel1.jTextField13.setEnabled(false);
  		   profilePanel1.jTextField13.setValue(new Integer ("0"));
  	   }
  	   else
  	   {
  		   profilePanel1.jCheckBox12.setSelected(true);
  		   profilePanel1.jCheckBox12_actionPerformed(null);
  		   profilePanel1.jTextField13.setEnabled(true);
  		   profilePanel1.jTextField13.setValue(new Integer (var[11].toString()));
  	   }
  	   	   
   }
      
}
