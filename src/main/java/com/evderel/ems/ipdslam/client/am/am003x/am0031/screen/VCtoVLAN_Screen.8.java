package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Properties;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.table.DefaultTableModel;

public class VCtoVLAN_Screen extends JPanel
	implements CustomInterface, Runnable, ConfigResultListener
{
	Properties props = null;
	private ParameterObject po = new ParameterObject();

	private Applet applet=null;
	private SNMPUtil miniDslamUtil=null;

	JDialog aclDlg=null;

	SortTable jTable1 = new SortTable();
	MultiColorTable jTable2 = new MultiColorTable();
	JButton exportBtn = new JButton();
	JButton deleteBtn = new JButton();
	JButton addBtn = new JButton();
	JButton modifyBtn = new JButton();
	JButton showBtn = new JButton();
	
	JPanel cfgPanel = new JPanel();	
	JButton cancelBtn = new JButton();
	JButton okCfgBtn = new JButton();	
	JDialog ipaDlg=null;		
	
	JButton refreshBtn = new JButton();
	JButton jButton3 = new JButton();
	JButton testBtn = new JButton();
	JButton jButton6  = new JButton();
	JButton oamTestBtn  = new JButton();
	JButton aclBtn  = new JButton();
	JButton commitBtn  = new JButton();
	JComboBox jComboBox4 = new JComboBox();
	JSpinner jSpinner2  = new NumberJSpinner(1,1, 64, 1, "IP Count");
	JRadioButton jRadioButton4= new JRadioButton();
	JRadioButton jRadioButton5 = new JRadioButton();  
	JButton jButton2  = new JButton();
	JButton jButton5  = new JButton();
	JButton jButton7  = new JButton();
	CustomIPAddressField customIPAddressField = new CustomIPAddressField();
	NumberJSpinner jSpinner3 = new NumberJSpinner(1,1, 64, 1, "");	
	private String mdifyOradd ="";
	JSpinner jSpinner4  = new NumberJSpinner(1,1, 64, 1, "Client Limit");
	
	
      /**
       * Builds a fresh ACL panel for the selected VC each time. The port from column 1 is prefixed
       * with "1-" before conversion to an ifIndex, and columns 2 and 3 are passed along.
       */
      public void aclBtn_actionPerformed(ActionEvent e)
      { 

        // Clears the previous ACL panel so that only one panel is in the shared dialog at a time.
        aclDlg.getContentPane().removeAll();
        int intIndex = jTable1.getSelectedRow();
        String strIfIndex = IfIndex.S_S_PtoIfIndex("1" +"-"+ jTable1.getValueAt(intIndex,1).toString());
        String strPVC = jTable1.getValueAt(intIndex,2).toString();
        String strVPI = jTable1.getValueAt(intIndex,3).toString();
        jTable1.getValueAt(intIndex,5).toString();
        JDialog dlg = new JDialog((JDialog)UIUtil.getWindow(aclDlg));
        ACL acl = new ACL(strIfIndex, strPVC, strVPI, dlg);
        // Cancel hides the shared dialog and also releases this ACL instance.
        acl.cancelBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                aclDlg.setVisible(false);
                acl.destroy();
            }
        });
        acl.setProperties(props);
        acl.customInit(applet);
        aclDlg.getContentPane().add(acl);
        aclDlg.pack();
	aclDlg.setTitle("Access Control List");
	UIUtil.centerWindow(aclDlg);
        aclDlg.setVisible(true);
      }

      /**
       * Sends the pending configuration held in po through a commit dialog, and then releases that
       * dialog.
       */
      public void commitBtn_actionPerformed(ActionEvent e)
      {
	 CommitDialog dlg=new CommitDialog(UIUtil.getFrame(this),applet);
	 dlg.setParameterObject(po);
	 dlg.commit();
	 dlg.destroy();
      }

      /**
       * Sets which controls are usable for each option in jComboBox4. Only options 3 and 4 enable
       * the address table and its add button. Option 5 enables only the client limit spinner, and
       * options 1 and 2 enable only the IP count spinner.
       */
      public void jComboBox4_actionPerformed(ActionEvent e)
      { 
       if(jComboBox4.getSelectedIndex() == 0)
	{
         jSpinner2.setEnabled(false); 
	 jSpinner4.setEnabled(false); 	 
         jButton5.setEnabled(true);
         jRadioButton4.setEnabled(true);
         jRadioButton5.setEnabled(true);
         jButton2.setEnabled(false);
         // jButton5 is enabled just above and then disabled here, so for this option it ends up
         // disabled.
         jButton5.setEnabled(false);
         jButton7.setEnabled(false);
         jTable2.clearSelection();
         jTable2.setEnabled(false);
	}
       else if(jComboBox4.getSelectedIndex() == 1 ||jComboBox4.getSelectedIndex() == 2)
	{
         jSpinner2.setEnabled(true); 
	 jSpinner4.setEnabled(false); 	
         jButton5.setEnabled(true);
         jRadioButton4.setEnabled(true);
         jRadioButton5.setEnabled(true);
         jButton2.setEnabled(false);
         jButton5.setEnabled(false);
         jButton7.setEnabled(false);
         jTable2.clearSelection();
         jTable2.setEnabled(false);
	}
       else if (jComboBox4.getSelectedIndex() == 3 ||jComboBox4.getSelectedIndex() == 4)
       {
        jSpinner2.setEnabled(true); 
	jSpinner4.setEnabled(false); 	  
        jButton2.setEnabled(false);
        jButton5.setEnabled(true);
        jButton7.setEnabled(false);
	// For options 3 and 4, the IP count spinner, just enabled above, is disabled again here, so it
	// ends up disabled.
	jSpinner2.setEnabled(false);
        // With no ranges present, the second radio button is forced on and both are locked. This
        // matches the rule applied after the dialog closes.
        if (jTable2.getRowCount()<=0) 
	{
         jRadioButton4.setEnabled(false);
         jRadioButton5.setEnabled(false);     
         jRadioButton5.setSelected(true);
	}	
        else 
	{
         jRadioButton4.setEnabled(true);
         jRadioButton5.setEnabled(true);     
	}
        jTable2.clearSelection();
        jTable2.setEnabled(true);	 
       }
      else if (jComboBox4.getSelectedIndex() == 5 )
       {
        jSpinner2.setEnabled(false); 
    	jSpinner4.setEnabled(true); 	  
        jButton5.setEnabled(true);
         jRadioButton4.setEnabled(true);
        jRadioButton5.setEnabled(true);
        jButton2.setEnabled(false);
        jButton5.setEnabled(false);
        jButton7.setEnabled(false);
        jTable2.clearSelection();
        jTable2.setEnabled(false);  
       }
     
     }

    /**
     * The key handlers below let Enter trigger the focused button, but only while that button is
     * enabled, so a disabled button is never clicked from the keyboard.
     */
    void refreshBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode()==KeyEvent.VK_ENTER && refreshBtn.isEnabled())
        {
            refreshBtn.doClick();
        }
    }

    void addBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode()==KeyEvent.VK_ENTER && addBtn.isEnabled())
        {
            addBtn.doClick();
        }
    }

    void modifyBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode()==KeyEvent.VK_ENTER && modifyBtn.isEnabled())
        {
            modifyBtn.doClick();
        }
    }
    void deleteBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode()==KeyEvent.VK_ENTER && deleteBtn.isEnabled())
        {
            deleteBtn.doClick();
        }
    }
    
    void showBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode()==KeyEvent.VK_ENTER && showBtn.isEnabled())
        {
            showBtn.doClick();
        }
    }
    
    void aclBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode()==KeyEvent.VK_ENTER && aclBtn.isEnabled())
        {
            aclBtn.doClick();
        }
    }

    void oamTestBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode()==KeyEvent.VK_ENTER && oamTestBtn.isEnabled())
        {
            oamTestBtn.doClick();
        }
    }
    
    void commitBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode()==KeyEvent.VK_ENTER && commitBtn.isEnabled())
        {
            commitBtn.doClick();
        }
    }
    
    void exportBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode()==KeyEvent.VK_ENTER && exportBtn.isEnabled())
        {
            exportBtn.doClick();
        }
    }
    
    void okCfgBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode()==KeyEvent.VK_ENTER && okCfgBtn.isEnabled())
        {
            okCfgBtn.doClick();
        }
    }
    
    void cancelBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode()==KeyEvent.VK_ENTER && cancelBtn.isEnabled())
        {
            cancelBtn.doClick();
        }
    }
    
    void jButton3_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode()==KeyEvent.VK_ENTER && jButton3.isEnabled())
        {
            jButton3.doClick();
        }
    }
    
    void testBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode()==KeyEvent.VK_ENTER && testBtn.isEnabled())
        {
            testBtn.doClick();
        }
    }
    
    void jButton6_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode()==KeyEvent.VK_ENTER && jButton6.isEnabled())
        {
            jButton6.doClick();
        }
    }

	//IP Address Dialog
	
	
	      public void jButton8_actionPerformed(ActionEvent e)
      {   
	  // Rejects a malformed address before any SNMP query or table change is made.
	  if (!customIPAddressField.isIpAddressValid()) 
	  {
	   	JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel), "Invalid IpAddress!", 
		"VC to VLAN",JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
		                setNormalCursor();
		             return;
	   }
	  String[] maxvc = {".1.3.6.1.4.1.3646.1300.6.1.1.1.1.0" ,
	                   ".1.3.6.1.4.1.3646.1300.6.1.1.1.4.0",
	                  ".1.3.6.1.4.1.3646.1300.6.1.1.2.1.0"};

		
         // Reads the three OIDs in one request. Their values are the addresses the new range must
         // not include, and snmpVars is indexed 0 to 2 in the checks below.
         SnmpVar[] snmpVars = (SnmpVar[]) miniDslamUtil.queryValues(maxvc,2);
  
	 String strTrPkt = jSpinner3.getValue().toString();
 
	 String strTD = customIPAddressField.getText();
	 // The row layout is column 0 for the start address and column 1 for the count. The overlap
	 // checks read rows back in this same order.
	 String RowData[] = {strTD,strTrPkt};
	 if (mdifyOradd == "add") 
	 {
	    String strIpAddress1 = "";
	    String strIpAddress2 = "";
	    String strRow0ip="";
	    int intRow0range =  1;	    
	    int intRow0iplast = 0;
	    
	    String strRow1;
	    // runs at least once so an empty table is checked against 0.0.0.0
	    int i = 0;
	    	 do
	    	 {
	    		 if ( jTable2.getRowCount() == 0)	    	    	 
		    	 {
		    		 strRow0ip =     "0.0.0.0" ;
		    		 intRow0range =   1  ;
		    	 } 
		    	   else
		    	   {
		    	    strRow0ip = 	jTable2.getValueAt(i,0).toString() ;
		    	 intRow0range =  Integer.parseInt(jTable2.getValueAt(i,1).toString());
		    	   }
		    	   strRow1 = strRow0ip.substring(0,strRow0ip.lastIndexOf("."));
		    	   intRow0iplast = Integer.parseInt(strRow0ip.substring(strRow0ip .lastIndexOf(".")+1,strRow0ip.length()));	
		    	   
	    	  for (int j=intRow0iplast ;j < intRow0iplast+intRow0range; j++)
	    	  { 		 
	          strIpAddress1 = strRow1+"."+j;   	    	    
		  int index = Integer.parseInt(jSpinner3.getValue().toString());
		  int ipIndex;
                  String strAddress = customIPAddressField.getText();
                  String comp = strAddress.substring(0, strAddress.lastIndexOf("."));
                  ipIndex = Integer.parseInt(strAddress.substring(strAddress.lastIndexOf(".") + 1, strAddress.length()));
		  
		    for (int k=ipIndex; k <ipIndex+index; ++k)
		    {
		    	strIpAddress2 = comp+"."+k;
		    	// Any overlap with a table row, or a match with one of the three queried SNMP
		    	// values, rejects the whole entry. Nothing is added and the dialog stays open.
		    	if ((strIpAddress2.equals(strIpAddress1))||(strIpAddress2.equals(snmpVars[0].toString()))||   
		    	   (strIpAddress2.equals(snmpVars[1].toString()))||(strIpAddress2.equals(snmpVars[2].toString())))  
		    	{
		    		JOptionPane.showConfirmDialog(UIUtil.getWindow(ipaDlg), "IpAddress has exist!", 
		    	    		"VC to VLAN",JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
		    	    		setNormalCursor();		    	
		    		return;
				}
		    }
		    	}	    	  	 
	    	  i++;
	    	 }
	    	 while (i<jTable2.getRowCount());
	   
          ((DefaultTableModel)jTable2.getModel()).addRow(RowData);	  	 	       
          // Clearing the mode means that if the handler is entered again without add or modify
          // being pressed, neither branch runs and the dialog just closes.
          mdifyOradd = "";	       
	  }
     
      if (mdifyOradd == "modify")
      {
    	   String strIpAddress1 = "";
  	       String strIpAddress2 = "";
  	       String strRow0ip="";
  	       int intRow0range =  1;	    
  	       int intRow0iplast = 0;
  	       
  	       String strRow1;
  	       int i = 0;
  	    	 do
  	    	 {
  	    		 if ( jTable2.getRowCount() == 0)	    	    	 
  		    	 {
  		    		 strRow0ip =     "0.0.0.0" ;
  		    		 intRow0range =   1  ;
  		    	 } 
  		    	   else
  		    	   {
  		    	    strRow0ip = 	jTable2.getValueAt(i,0).toString() ;
  		    	 intRow0range =  Integer.parseInt(jTable2.getValueAt(i,1).toString());
  		    	   }
  		    	   strRow1 = strRow0ip.substring(0,strRow0ip.lastIndexOf("."));
  		    	   intRow0iplast = Integer.parseInt(strRow0ip.substring(strRow0ip .lastIndexOf(".")+1,strRow0ip.length()));	
  		    	   
  	    	  for (int j=intRow0iplast ;j < intRow0iplast+intRow0range; j++)
  	    	  { 		 
  	          strIpAddress1 = strRow1+"."+j;   	    	    
  		  int index = Integer.parseInt(jSpinner3.getValue().toString());
  		  int ipIndex;
                    String strAddress = customIPAddressField.getText();
                    String comp = strAddress.substring(0, strAddress.lastIndexOf("."));
                    ipIndex = Integer.parseInt(strAddress.substring(strAddress.lastIndexOf(".") + 1, strAddress.length()));
  		  
  		    for (int k=ipIndex; k <ipIndex+index; ++k)
  		    {
  		    	strIpAddress2 = comp+"."+k;
  		    	// This is the same overlap test as for add, except that the row being edited is
  		    	// skipped through its index, so a range may keep overlapping its own old value.
  		    	if (((strIpAddress2.equals(strIpAddress1))||(strIpAddress2.equals(snmpVars[0].toString()))
  		    	   ||(strIpAddress2.equals(snmpVars[1].toString()))||(strIpAddress2.equals(snmpVars[2].toString())))&&(i!=jTable2.getSelectedRow()))
  		    	{
  		    		JOptionPane.showConfirmDialog(UIUtil.getWindow(ipaDlg), "IpAddress has exesit!", 
  		    	    		"VC to VLAN",JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
  		    	    		setNormalCursor();		    	
  		    		return;
  				}
  		    }
  		    	}	    	  	 
  	    	  i++;
  	    	 }
  	    	 while (i<jTable2.getRowCount());
	
       ((DefaultTableModel)jTable2.getModel()).removeRow(jTable2.getSelectedRow());
       ((DefaultTableModel)jTable2.getModel()).addRow(RowData);
      
     
       mdifyOradd = "";
      }
       // Both radio buttons are usable only while the table has at least one range. With none, the
       // second button is forced on and both are locked.
       ipaDlg.dispose();
       if (jTable2.getRowCount()>0)  
 	   {
 		   jRadioButton4.setEnabled(true);
 		   jRadioButton5.setEnabled(true); 
 	   }   
       else 
 	   {
         jRadioButton4.setEnabled(false);
         jRadioButton5.setEnabled(false);     
         jRadioButton5.setSelected(true);
 	   }  
      }
      
      
      /**
       * Closes the IP range dialog without changing the table. The mode field keeps its value
       * until the next add or modify.
       */
      public void jButton9_actionPerformed(ActionEvent e)
      {   
    	  ipaDlg.dispose();
      }

      public void jButton5_actionPerformed(ActionEvent e)
      {
    	  // At most eight ranges can be listed. The limit is checked here, before the dialog
    	  // opens, and not when the range is saved.
    	  if (jTable2.getRowCount()>=8)
          {
       	   JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel), "you can config for no more than eight items!", 
          		"VC to VLAN",JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
          		setNormalCursor();			   
          	return;
          }
          // Sets the mode read by jButton8_actionPerformed, which then treats the dialog result as
          // a new row. The fields are reset to count 1 and 0.0.0.0.
          mdifyOradd = "add";
    	  jSpinner3.setValue (new Integer(1)) ;
    	  customIPAddressField.setText ("0.0.0.0");
    	  ipaDlg.setTitle("IP Address Range");
    	  UIUtil.centerWindow(ipaDlg);
    	  ipaDlg.setVisible(true);
      }
      

      public void jButton7_actionPerformed(ActionEvent e)
      {   
    	  ((DefaultTableModel)jTable2.getModel()).removeRow(jTable2.getSelectedRow());	
   	   if (jTable2.getRowCount()>0)  
	   {
		   jRadioButton4.setEnabled(true);
		   jRadioButton5.setEnabled(true); 
	   }   
      else 
	   {
        jRadioButton4.setEnabled(false);
        jRadioButton5.setEnabled(false);     
        jRadioButton5.setSelected(true);
	   }   	 
   	   // Edit and delete stay enabled only when a row beyond the first is still selected after the
   	   // removal.
   	   if (jTable2.getSelectedRow()>0)
   	   { 
     	   jButton2.setEnabled(true);    
     	   jButton7.setEnabled(true); 
   	   }
   	   else
   	   {
   	   jButton2.setEnabled(false);    
    	   jButton7.setEnabled(false); 
   	   }  
      }
      
     

      public void jButton2_actionPerformed(ActionEvent e)
      {
    	  // The mode is set before the selection is checked, so with no row selected the mode
    	  // stays "modify" even though the dialog is not shown.
    	  mdifyOradd = "modify";
    	  if (jTable2.getSelectedRowCount()>0 )
    	  {
    	// Preloads the dialog with the selected row: the count from column 1 and the start address
    	// from column 0.
    	jSpinner3.setValue (new Integer (jTable2.getValueAt(jTable2.getSelectedRow(),1).toString()));
    	customIPAddressField.setText (jTable2.getValueAt(jTable2.getSelectedRow(),0)+"");
    	ipaDlg.setTitle("IP Address Range");
    	UIUtil.centerWindow(ipaDlg);
    	ipaDlg.setVisible(true);
    	  }
    	  else
    	  {
    		  setNormalCursor();  
    	  }
      }
      public void jRadioButton5_actionPerformed(ActionEvent e)
      {
          }

    /**
     * Each adapter forwards key releases to the matching handler on the screen. Only the adaptee
     * argument is stored; the first constructor argument is ignored.
     */
    static class VCtoVLAN_Screen_jButton6_keyAdapter extends KeyAdapter 
    {
        VCtoVLAN_Screen adaptee;

        VCtoVLAN_Screen_jButton6_keyAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee)
        {
            this.adaptee = adaptee;
        }

        public void keyReleased(KeyEvent e)
        {
            adaptee.jButton6_keyReleased(e);
        }
    }
    
    static class VCtoVLAN_Screen_testBtn_keyAdapter extends KeyAdapter 
    {
        VCtoVLAN_Screen adaptee;

        VCtoVLAN_Screen_testBtn_keyAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee)
        {
            this.adaptee = adaptee;
        }

        public void keyReleased(KeyEvent e)
        {
            adaptee.testBtn_keyReleased(e);
        }
    }
    
    static class VCtoVLAN_Screen_jButton3_keyAdapter extends KeyAdapter 
    {
        VCtoVLAN_Screen adaptee;

        VCtoVLAN_Screen_jButton3_keyAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee)
        {
            this.adaptee = adaptee;
        }

        public void keyReleased(KeyEvent e)
        {
            adaptee.jButton3_keyReleased(e);
        }
    }
    
    static class VCtoVLAN_Screen_cancelBtn_keyAdapter extends KeyAdapter 
    {
        VCtoVLAN_Screen adaptee;

        VCtoVLAN_Screen_cancelBtn_keyAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee)
        {
            this.adaptee = adaptee;
        }

        public void keyReleased(KeyEvent e)
        {
            adaptee.cancelBtn_keyReleased(e);
        }
    }
    
    static class VCtoVLAN_Screen_okCfgBtn_keyAdapter extends KeyAdapter 
    {
        VCtoVLAN_Screen adaptee;

        VCtoVLAN_Screen_okCfgBtn_keyAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee)
        {
            this.adaptee = adaptee;
        }

        public void keyReleased(KeyEvent e)
        {
            adaptee.okCfgBtn_keyReleased(e);
        }
    }
    
    static class  VCtoVLAN_Screen_exportBtn_keyAdapter extends KeyAdapter 
    {
        VCtoVLAN_Screen adaptee;

        VCtoVLAN_Screen_exportBtn_keyAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee)
        {
            this.adaptee = adaptee;
        }

        public void keyReleased(KeyEvent e)
        {
            adaptee.exportBtn_keyReleased(e);
        }
    }
    
    static class  VCtoVLAN_Screen_commitBtn_keyAdapter extends KeyAdapter 
    {
        VCtoVLAN_Screen adaptee;

        VCtoVLAN_Screen_commitBtn_keyAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee)
        {
            this.adaptee = adaptee;
        }

        public void keyReleased(KeyEvent e)
        {
            adaptee.commitBtn_keyReleased(e);
        }
    }
    
    static class  VCtoVLAN_Screen_oamTestBtn_keyAdapter extends KeyAdapter 
    {
        VCtoVLAN_Screen adaptee;

        VCtoVLAN_Screen_oamTestBtn_keyAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee)
        {
            this.adaptee = adaptee;
        }

        public void keyReleased(KeyEvent e)
        {
            adaptee.oamTestBtn_keyReleased(e);
        }
    }

    static class VCtoVLAN_Screen_aclBtn_keyAdapter extends KeyAdapter 
    {
        VCtoVLAN_Screen adaptee;

        VCtoVLAN_Screen_aclBtn_keyAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee)
        {
            this.adaptee = adaptee;
        }

        public void keyReleased(KeyEvent e)
        {
            adaptee.aclBtn_keyReleased(e);
        }
    }
}
