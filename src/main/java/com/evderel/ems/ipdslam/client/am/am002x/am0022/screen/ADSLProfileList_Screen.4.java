package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;

public class ADSLProfileList_Screen extends javax.swing.JPanel  implements CustomInterface, Runnable,ConfigResultListener{

  private boolean wait = false;
  private boolean error= false;
  private String CONFIG_ACTION = "";
  private boolean[] v1={false,false,false,false,false,false,false,false};
  private int v2 = 0;

  private SNMPUtil miniDslamUtil=null;
  boolean isThreadStop = false;
  private int panel = 0;


  JTabbedPane jTabbedPane1 = new JTabbedPane();
  JButton exportBtn = new JButton();
  JButton templateBtn = new JButton();
  JButton refreshBtn = new JButton();
  JButton addBtn = new JButton();
  SortTable jTable1 = new SortTable();
  SortTable jTable5 = new SortTable();
  XDSLLineProfile profilePanel0 = new XDSLLineProfile();
  JButton commitBtn = new JButton();
  
  public void refreshtable4(){

	    SnmpVarBind[][] table=null;
	    boolean noData=false;

	    try {
	      // 6 = walk the table
	      Object obj = miniDslamUtil.queryValues(queryOIDList5, null,  6);

	      if (obj == null || (obj instanceof SnmpNull)) {
	        // Error code 22 is reported to the user as a timeout.
	        if(miniDslamUtil.getLastErrorCode()==22) {
	          SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);
	        }else if(miniDslamUtil.getLastErrorString()!=null){
	          SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",miniDslamUtil.getLastErrorString(),JOptionPane.ERROR_MESSAGE);
	        }
	        
	        refreshBtn.setEnabled(true);
	        // When an error string exists the method returns right after showing it. Only addBtn
	        // stays as it was, and only refreshBtn is re-enabled.
	        if(miniDslamUtil.getLastErrorString()!=null) return;

	        // An empty result with no error string is treated as "no data". Only add and refresh
	        // are enabled at the end.
	        noData=true;
	      }


	      table = (SnmpVarBind[][])obj;
	      
  	        Object[][] table4 = null;
	        if (table != null && table.length > 0) {
	          // Six display columns per row, read from indices 0..5 of each row the walk returns.
	          table4 =new Object[table.length][6];
	          
	          for (int i = 0; i < table4.length; i++) {
	           
	        	  // Only "1" shows as Enable. Every other value shows as Disable.
	        	  String  profilePortStateValue = table[i][5].getVariable().toString();
	              if (profilePortStateValue.equals("1"))
	                table4[i][5] = "Enable";
	              else
	                table4[i][5] = "Disable";
	              
	        	  table4[i][0] =table[i][0].getVariable().toString() ;
	              table4[i][1] =table[i][1].getVariable().toString();
	              table4[i][2] =table[i][2].getVariable().toString() ;
	              
	              String  profileTypeValue = table[i][3].getVariable().toString();
	              // Values 0..3 map to low, medium, high and highest. Any other value leaves the
	              // cell null.
	              if (profileTypeValue.equals("0"))
	                  table4[i][3] = "low";
	              else if (profileTypeValue.equals("1"))
	                table4[i][3] = "medium";
	              else if (profileTypeValue.equals("2"))
	                table4[i][3] = "high";
	              else if (profileTypeValue.equals("3"))
	                table4[i][3] = "highest";
	              
	        	  table4[i][4] =table[i][4].getVariable().toString();
	              
	              
	        	  // Rows are appended one at a time, so the model keeps whatever rows it already
	        	  // held.
	        	  if (table4 != null)
		              ((javax.swing.table.DefaultTableModel)jTable5.getModel()).addRow(table4[i]);      
	             
	          }
	        }

	    } catch(Exception ex){
	    	ex.printStackTrace();
	    }


	    // The no-data path leaves export, template and commit disabled.
	    if (noData){
	      refreshBtn.setEnabled(true);
	      addBtn.setEnabled(true);
	      return;
	    }
	  
	    addBtn.setEnabled(true);
	    refreshBtn.setEnabled(true);
	    exportBtn.setEnabled(true);
	    templateBtn.setEnabled(true);
	    commitBtn.setEnabled(true);

	}
  /**
   * Refreshes the table of the selected tab.
   */
  public void run(){

    //disable button.
    setBusyCursor();
    setBtnState(false);
    jTabbedPane1.setEnabled(false);

    clearScreen();
    try {
      // Returning here skips the button re-enabling and cursor reset below. The screen stays busy
      // and disabled.
      if(isThreadStop) return;
            // panel picks which tab's table to reload. Values outside 0..4 reload nothing, but the
            // screen still runs the clear and re-enable steps.
            if (panel == 4) {
              refreshtable4();
              
            }else if (panel == 3) {
              refreshtable3();

            }else if (panel == 2) {
            	
              refreshtable5();
              
            } else if (panel == 1) {
              refreshtable1();
            } else if (panel == 0) {
              refreshtable0();
            }
    } catch(Exception e) {
      e.printStackTrace();
    }

    // Re-enabled even after an exception, so the screen is never left locked by a failed query.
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
     * The thread who invokes this method waits till it receives response form
     * device.
     *
     * @return the boolean value will be true if all the SNMP configuration
     * tasks are completed successfully. otherwise, it will return false
     * @throws InterruptedException if any one interrupts.
     */
  boolean waitForResponce() throws InterruptedException{
    int sleepTime = 250;
    int totalTime = 0;
    while(true){
      Thread.sleep(sleepTime);

      if(error) return false;
      if(!wait) return true;
      if(totalTime > SNMPUtil.CONFIGTASK_TIME_OUT) return false;
      totalTime += sleepTime;
    }
  }


  /**
   * this will get the config task result and displays in a dialog window.
   *
   * @param e It gives the SNMP config Task result.
   */
  public void setResult(ConfigResultEvent e){
    Vector taskResultList = SNMPUtil.getConfigResult(e);

    // The "Check PVC" result only reports back to waitForResponce by setting error or clearing
    // wait. It returns early, so buttons are not re-enabled and no refresh is started here.
    if (CONFIG_ACTION.equals("Check PVC")){
        if (!SNMPUtil.isConfigSuccess(taskResultList)) {
          error = true;
          if(SNMPUtil.isTimeOut(taskResultList)){
            SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result","Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);
          } else{
           SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),taskResultList);
          }
        } else
          wait = false;
        // Cleared so a later result is not mistaken for another check.
        CONFIG_ACTION = "";
        return;
      }


    // task is done, so set refresh button enable.
    addBtn.setEnabled(true);
    refreshBtn.setEnabled(true);
    exportBtn.setEnabled(true);
    templateBtn.setEnabled(true);
    commitBtn.setEnabled(true);

    // On success the delete gets its own message. On failure it falls through to the generic
    // failure display below.
    if (CONFIG_ACTION.equals("DELETE PROFILE")){
      CONFIG_ACTION = "";
      if (SNMPUtil.isConfigSuccess(taskResultList))
    	  showMessage("Delete Profile Successed!");
    }

    // show the result if the task failed
    if (!SNMPUtil.isConfigSuccess(taskResultList)) {
      if(SNMPUtil.isTimeOut(taskResultList)){
        SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result","Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);
      } else
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),taskResultList);
    }
    // Every action other than "Check PVC" ends with a re-query, so the table reflects the device
    // state.
    startQueryThread();
    setNormalCursor();
  }

  /**
   * Stand-alone test window. SNMPUtil.initForTest is called after the frame is shown.
   */
  public static void main(String[] args) {
    javax.swing.JFrame frame = new javax.swing.JFrame();
    frame.setTitle("ADSL Profile List Test");
    frame.setSize(600,480);
    ADSLProfileList_Screen dslLinePVCProfile = new ADSLProfileList_Screen();
    frame.getContentPane().add(dslLinePVCProfile);

    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
    frame.show();
    SNMPUtil.initForTest(dslLinePVCProfile);
  }
  /**
   * Builds the same mask back from the checkboxes: jCheckBox1 has weight 1 and jCheckBox8 has
   * weight 128. For example, boxes 1 and 8 add 129. The weights are added onto the field v2 and
   * the result is returned.
   */
  private int lineStandardDataAcces()
  {
      
        if(profilePanel0.jCheckBox1.isSelected())
            v2 = v2+1;
        if(profilePanel0.jCheckBox2.isSelected())
            v2 = v2+2;
        if(profilePanel0.jCheckBox3.isSelected())
            v2 = v2+4;
        if(profilePanel0.jCheckBox4.isSelected())
            v2 = v2+8;
        if(profilePanel0.jCheckBox5.isSelected())
            v2 = v2+16;
        if(profilePanel0.jCheckBox6.isSelected())
            v2 = v2+32;
        if(profilePanel0.jCheckBox7.isSelected())
            v2 = v2+64;
        if(profilePanel0.jCheckBox8.isSelected())
            v2 = v2+128;
        return v2;
  }
  
  /**
   * Decodes an 8-bit mask into v1, most significant bit first: v1[0] is weight 128 and v1[7] is
   * weight 1. For example, 130 sets v1[0] and v1[6] only. Each step subtracts its weight, so the
   * input is expected in 0..255. Flags are only ever set to true here, so the caller must clear v1
   * after use.
   */
  private void lineStandardDataAccess(int intBit){
	        if((intBit/128)==1){
	            v1[0]=true;
	            intBit = intBit-128;
	        }
	        if((intBit/64)==1){
	            v1[1] = true;
	             intBit = intBit-64;
	        }
	        if((intBit/32)==1){
	            v1[2] = true;
	            intBit = intBit-32;
	        }
	        if((intBit/16)==1){
	            v1[3] = true;
	            intBit = intBit-16;
	        }
	        if((intBit/8)==1){
	            v1[4] = true;
	            intBit = intBit-8;
	        }
	        if((intBit/4)==1){
	            v1[5] = true;
	            intBit = intBit-4;
	        }
	        if((intBit/2)==1){
	            v1[6] = true;
	            intBit = intBit-2;
	        }
	        if((intBit/1)==1){
	            v1[7] = true;
	            intBit = intBit-1;
	        }
  }
  public void refreshdlg0(){
        int[] selectedRows = new int[1];
        selectedRows[0] = jTable1.getSelectedRow();
        profilePanel0.profileNameTF.setText(jTable1.getValueAt(selectedRows[0],0
                ).toString());
        String profileName = jTable1.getValueAt(selectedRows[0],0).toString();
        String[] queryOIDList =
            {
            ".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.5." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.8." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.4." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.7." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.6." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.19." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.22." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.18." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.21." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.20." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.9." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.10." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.23." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.24." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.11." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.12." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.13." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.14." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.25." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.26." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.27." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.28." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.1."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.2."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.4."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.5."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.6."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.7."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.8."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.9."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.10."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.11."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.12."+SNMPUtil.strToOid(profileName)
        };


        // 2 = get the listed values
        SnmpVar[] sVar = (SnmpVar[])miniDslamUtil.queryValues(queryOIDList,2);

        // The rate-mode radio button is chosen from the text in table column 3. The handler is
        // called directly with null so the panel updates its dependent controls.
        if (jTable1.getValueAt(selectedRows[0],3).toString() == "Fixed") {
          profilePanel0.jRadioButton3.setSelected(true);
          profilePanel0.jRadioButton3_actionPerformed(null);
        } else if (jTable1.getValueAt(selectedRows[0],3).toString() ==
                   "Adaptive/Startup") {
          profilePanel0.jRadioButton4.setSelected(true);
          profilePanel0.jRadioButton4_actionPerformed(null);
        } else if (jTable1.getValueAt(selectedRows[0],3).toString() ==
                   "Adaptive/Runtime") {
          profilePanel0.jRadioButton5.setSelected(true);
          profilePanel0.jRadioButton5_actionPerformed(null);
        }
        // These values are divided by 1000 before display. For example, 8000 from the device shows
        // as 8.
        profilePanel0.jSpinner1.setValue(new Integer(Integer.parseInt(sVar[21].toString()) / 1000));
        profilePanel0.jSpinner2.setValue(new Integer(Integer.parseInt(sVar[23].toString()) / 1000));
        profilePanel0.jSpinner4.setValue(new Integer(Integer.parseInt(sVar[16].toString()) / 1000));
        profilePanel0.jSpinner5.setValue(new Integer(Integer.parseInt(sVar[18].toString()) / 1000));
        profilePanel0.jSpinner9.setValue(new Integer(sVar[2].toString()));
        profilePanel0.jSpinner10.setValue(new Integer(sVar[3].toString()));
        profilePanel0.jSpinner11.setValue(new Integer(sVar[4].toString()));
        profilePanel0.jSpinner12.setValue(new Integer(sVar[5].toString()));
        profilePanel0.jSpinner13.setValue(new Integer(sVar[6].toString()));
        profilePanel0.jSpinner16.setValue(new Integer(sVar[7].toString()));
        profilePanel0.jSpinner17.setValue(new Integer(sVar[8].toString()));
        profilePanel0.jSpinner18.setValue(new Integer(sVar[9].toString()));
        profilePanel0.jSpinner19.setValue(new Integer(sVar[10].toString()));
        profilePanel0.jSpinner20.setValue(new Integer(sVar[11].toString()));
        profilePanel0.jSpinner7.setValue(new Integer(sVar[12].toString()));
        profilePanel0.jSpinner8.setValue(new Integer(sVar[13].toString()));
        profilePanel0.jSpinner14.setValue(new Integer(sVar[14].toString()));
        profilePanel0.jSpinner15.setValue(new Integer(sVar[15].toString()));
        profilePanel0.jSpinner22.setValue(new Integer(sVar[26].toString()));
        profilePanel0.jSpinner21.setValue(new Integer(sVar[27].toString()));

        // The Interleave and Fast branches load the same two values. They differ only in which
        // radio button and action handler are triggered.
        if (jTable1.getValueAt(selectedRows[0], 2).toString() == "Interleave") {
          profilePanel0.jRadioButton1.setSelected(true);
          profilePanel0.jRadioButton1_actionPerformed(null);
          profilePanel0.jSpinner6.setValue(new Integer(sVar[20].toString()));
          profilePanel0.jSpinner3.setValue(new Integer(sVar[25].toString()));
        } else if (jTable1.getValueAt(selectedRows[0], 2).toString() == "Fast") {
          profilePanel0.jRadioButton2.setSelected(true);
          profilePanel0.jRadioButton2_actionPerformed(null);
          profilePanel0.jSpinner6.setValue(new Integer(sVar[20].toString()));

          profilePanel0.jSpinner3.setValue(new Integer(sVar[25].toString()));

        }
        // Only "0" and "1" select a radio button. Any other value leaves the current selection
        // unchanged.
        if (sVar[28].toString().equals("0")) {
          profilePanel0.jRadioButton7.setSelected(true);
          profilePanel0.jRadioButton7_actionPerformed(null);
        } else if (sVar[28].toString().equals("1")) {
          profilePanel0.jRadioButton6.setSelected(true);
          profilePanel0.jRadioButton6_actionPerformed(null);
        }
        profilePanel0.jSpinner23.setValue(new Integer(Integer.parseInt(sVar[29].toString()) / 1000));
        profilePanel0.jSpinner24.setValue(new Integer(Integer.parseInt(sVar[30].toString()) / 1000));
        profilePanel0.jSpinner25.setValue(new Integer(sVar[32].toString()));
        profilePanel0.jSpinner26.setValue(new Integer(sVar[31].toString()));
        // Zero selects Reject. Every non-zero value selects Accept.
        if((Integer.parseInt(sVar[33].toString())==0))
            profilePanel0.CPEL3StateRequestRejectRadio.setSelected(true);
        else
            profilePanel0.CPEL3StateRequestAcceptRadio.setSelected(true);
        // The raw values from the device are used directly as combo box indices. They must stay
        // within the number of items in each box.
        profilePanel0.jComboBox2.setSelectedIndex(Integer.parseInt(sVar[34].toString()));
        profilePanel0.jComboBox1.setSelectedIndex(Integer.parseInt(sVar[35].toString()));
        // Checkboxes are filled in reverse index order because v1[7] holds weight 1. This keeps
        // jCheckBox1 matched to weight 1, the same as in the encoder.
        lineStandardDataAccess(Integer.parseInt(sVar[36].toString()));
        profilePanel0.jCheckBox1.setSelected(v1[7]);
        profilePanel0.jCheckBox2.setSelected(v1[6]);
        profilePanel0.jCheckBox3.setSelected(v1[5]);
        profilePanel0.jCheckBox4.setSelected(v1[4]);
        profilePanel0.jCheckBox5.setSelected(v1[3]);
        profilePanel0.jCheckBox6.setSelected(v1[2]);
        profilePanel0.jCheckBox7.setSelected(v1[1]);
        profilePanel0.jCheckBox8.setSelected(v1[0]);
        // Clears the flags so the next decode starts from all false. The decoder never sets a flag
        // back to false.
        for(int i=0;i<v1.length;i++)
            v1[i] = false;
   }

  
}
