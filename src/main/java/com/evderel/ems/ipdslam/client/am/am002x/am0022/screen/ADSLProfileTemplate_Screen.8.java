package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import java.awt.event.ActionEvent;
import java.util.Vector;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Screen for downloading selected profile templates to the NE. It can show three tables, and the
 * panel field decides which one is used.
 */
public class ADSLProfileTemplate_Screen extends JPanel implements CustomInterface, Runnable
                                                                      ,ConfigResultListener 
{
  private SNMPUtil miniDslamUtil = null;
  private int panel = 0;         //0 means ADSL  Conf Line Profile Template panel
                                 //1 means ADSL  Alarm Profile panel 
                                 //2 means Traffic Policing Profile

  JTable jTable1 = new JTable();
  JTable jTable2 = new JTable();
  JTable jTable6 = new JTable();

  /**
   * Updated from the worker thread started by the template button.
   */
  JProgressBar jProgressBar1 = new JProgressBar();
  // the argument is ignored; the current panel decides which table is read
  public Vector getSelectedProfile(int index)
  {
    DefaultTableModel tableModel,tableModel1,tableModel2;
    Vector _vec = new Vector();
    // Each panel has its own table, but all three have the same layout: column 0 is the tick box
    // and column 1 is the name. An unknown panel returns an empty vector.
    if(panel == 0 )///Line Profile
    {
     tableModel = (DefaultTableModel)jTable1.getModel();
     if(tableModel.getRowCount() != 0)
     {
       for(int i = 0 ; i<tableModel.getRowCount();i++)
       {
         // Column 0 must hold a non-null Boolean checkbox value, because unboxing null throws.
         // Column 1 holds the name that is passed on.
         if((Boolean)tableModel.getValueAt(i,0) == true)
           _vec.add(tableModel.getValueAt(i,1).toString());
       }
     }
    }
    else if(panel==1)//Alarm Profile
    {
      tableModel1 = (DefaultTableModel)jTable2.getModel();
      if(tableModel1.getRowCount()!=0)
      {
        for(int i=0;i<tableModel1.getRowCount();i++)
        {
          if(((Boolean)tableModel1.getValueAt(i,0)) == true)
            _vec.add(tableModel1.getValueAt(i,1).toString());
        }
      }
    }
    else if(panel == 2)//Traffic Policing Profile
    {
      tableModel2 = (DefaultTableModel)jTable6.getModel();
      if(tableModel2.getRowCount()!=0)
      {
        for(int i=0;i<tableModel2.getRowCount();i++)
        {
          if(((Boolean)tableModel2.getValueAt(i,0)) == true)
          {
            _vec.add(tableModel2.getValueAt(i,1).toString());
          }
        }
      }
    }
    
    return _vec;
  }
  
  public void templateBtn_actionPerformed(ActionEvent e)
  {
    // Starts at 1, which equals JOptionPane.NO_OPTION, so a panel value other than 0, 1 or 2 shows
    // no dialog and downloads nothing.
    int i = 1;
    if(panel ==0)
    {
      i = JOptionPane.showConfirmDialog(UIUtil.getFrame( this),"Please make sure there is no Line porfiles in the profile list!\nAre you sure to download selected templates to NE?","Template Information",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,null);
    }
    else if(panel == 1)
    {
      i = JOptionPane.showConfirmDialog(UIUtil.getFrame( this),"Please make sure there is no Alarm porfiles in the profile list!\nAre you sure to download selected templates to NE?","Template Information",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,null);
    }
    
    else if(panel == 2)
    {
      i = JOptionPane.showConfirmDialog(UIUtil.getFrame( this),"Please make sure there is no Traffic Policing porfiles in the profile list!\nAre you sure to download selected templates to NE?","Template Information",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,null);
    }
    
    if(i == JOptionPane.YES_OPTION)
    {
        // The SNMP queries and downloads run on a separate thread so the dialog's event thread is
        // not blocked. Every branch below must turn the buttons and normal cursor back on, or the
        // screen stays locked.
        new Thread(new Runnable(){
        public void run()
        {
          setBusyCursor();
          setBtnState(false);
          // The check must happen here, on the worker thread, because the user can tick rows until
          // the dialog closes.
          Vector vec = getSelectedProfile(panel);
          if(vec == null || vec.size() == 0)
          {
            showMessage("No profile template in table is selected.\nPlease secleted some profile templates first!");
            setBtnState(true);
            setNormalCursor();
            jProgressBar1.setValue(0);
          }
          else
          {
            // One progress step per selected template. Every finished path sets the bar to its
            // maximum, so a failed or refused download also shows a full bar. Only the
            // empty-selection path resets it to 0.
            jProgressBar1.setMaximum(vec.size());
            int indicator;
            if(panel == 0)
            {
              // The templates are sent only when the device reports an empty table (0). With -1
              // the query method has already shown the error, so no second dialog appears here.
              int state = hasAdslLineProfile();
              if(state == -1)
              {
                setBtnState(true);
                setNormalCursor();
                jProgressBar1.setValue(jProgressBar1.getMaximum());
              }
              else if(state == 1)
              {
                showDialog("Please delete all Line profiles in profile list at first!");
                setBtnState(true);
                setNormalCursor();
                jProgressBar1.setValue(jProgressBar1.getMaximum());
              }
              else if(state == 0)
              {
                // The boolean result is turned into 1 or 0, and only 0 is reported as a failure.
                indicator = addNewProfile0(vec)?1:0;
                
                if(indicator == 0)
                {
                  showDialog("Download to NE failed!");
                  setBtnState(true);
                  setNormalCursor();
                  jProgressBar1.setValue(jProgressBar1.getMaximum());
                }
                else
                {
                  showDialog("Download to NE finished!");
                  setBtnState(true);
                  setNormalCursor();
                  jProgressBar1.setValue(jProgressBar1.getMaximum());
                }
              }
              
            }
            else if(panel == 1)
            {
              int state = hasPmThresholdProfile();
              if(state == -1)
              {
                setBtnState(true);
                setNormalCursor();
                jProgressBar1.setValue(jProgressBar1.getMaximum());
              }
              else if(state == 1)
              {
                showDialog("Please delete all Alarm profiles in profile list at first!");
                setBtnState(true);
                setNormalCursor();
                jProgressBar1.setValue(jProgressBar1.getMaximum());
              }
              else if(state == 0)
              {
                indicator = addNewProfile1(vec)?1:0;
                
                if(indicator == 0)
                {
                  showDialog("Download to NE failed!");
                  setBtnState(true);
                  setNormalCursor();
                  jProgressBar1.setValue(jProgressBar1.getMaximum());
                }
                else
                {
                  showDialog("Download to NE finished!");
                  setBtnState(true);
                  setNormalCursor();
                  jProgressBar1.setValue(jProgressBar1.getMaximum());
                }
              }
            }
            
            else if(panel == 2)
            {
              int state = hasTrafficPolicingProfile();
              if(state == -1)
              {
                setBtnState(true);
                setNormalCursor();
                jProgressBar1.setValue(jProgressBar1.getMaximum());
              }
              else if(state == 1)
              {
                showDialog("Please delete all Traffic Policing profiles in profile list at first!");
                setBtnState(true);
                setNormalCursor();
                jProgressBar1.setValue(jProgressBar1.getMaximum());
              }
              else if(state == 0)
              {
                indicator = addNewProfile5(vec)?1:0;
                
                if(indicator == 0)
                {
                  showDialog("Download to NE failed!");
                  setBtnState(true);
                  setNormalCursor();
                  jProgressBar1.setValue(jProgressBar1.getMaximum());
                }
                else
                {
                  showDialog("Download to NE finished!");
                  setBtnState(true);
                  setNormalCursor();
                  jProgressBar1.setValue(jProgressBar1.getMaximum());
                }
              }
            }
            
            
          }
        }
           
         }).start();
     
    }
    
  }
  /**
   * Modal, so the calling worker thread waits until the user closes the message.
   */
  public void showDialog(String message)
  {
     JOptionPane.showMessageDialog( UIUtil.getFrame( this),message);
  }  
 
  // returns 1 if the table has a row, 0 if it is empty, -1 if the query failed
  public int hasAdslLineProfile()  
  {
     Object obj;
     // Column of the line profile table. Only whether a row exists under it is checked.
     String oid = ".1.3.6.1.2.1.10.94.1.1.14.1.30";
     obj = miniDslamUtil.queryValues(oid,3);
     
     if(obj == null || obj instanceof SnmpNull)
     {
        // Error code 22 is reported as a timeout. Any other failure shows the library's last error
        // text, if there is one.
        if(miniDslamUtil.getLastErrorCode() == 22)
        {
           SNMPUtil.showStatus( UIUtil.getFrame( this), "Query Result",
              "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
        }
        else if(miniDslamUtil.getLastErrorString() != null)
        {
           SNMPUtil.showStatus( UIUtil.getFrame( this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
        }
        // -1 tells the caller that the query failed and the status has already been shown, so it
        // should stop without downloading.
        return -1;
     }
     else 
     {
        SnmpVarBind nextVb=(SnmpVarBind)obj;
        String nextOID=nextVb.getObjectID().toString();
        // The returned binding's OID decides the answer: if it still lies under the queried
        // column, the table has at least one row; any other OID means the table is empty. The
        // trailing "." keeps a sibling such as ".30" followed by "0" from counting as a match.
        if(!nextOID.startsWith(oid+"."))
        {
          return 0; 
        }
        else
        {
          return 1;
        }
     }
  }

  /**
   * Same contract as hasAdslLineProfile, but for the alarm (PM threshold) profile table: 1 means
   * there are rows, 0 means it is empty, and -1 means the query failed and was reported.
   */
  public int hasPmThresholdProfile()  
  {
     Object obj;
     String oid = ".1.3.6.1.2.1.10.94.1.1.15.1.20";
     obj = miniDslamUtil.queryValues(oid,3);
     if(obj == null || obj instanceof SnmpNull)
     {
        if(miniDslamUtil.getLastErrorCode() == 22)
        {
          SNMPUtil.showStatus( UIUtil.getFrame( this), "Query Result",
             "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
        }
        else if(miniDslamUtil.getLastErrorString() != null)
        {
           SNMPUtil.showStatus( UIUtil.getFrame( this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
        }
        return -1;
     }
     else 
     {
        SnmpVarBind nextVb=(SnmpVarBind)obj;
        String nextOID=nextVb.getObjectID().toString();
        if(!nextOID.startsWith(oid+"."))
           return 0;
        else return 1;
     }
  }

  /**
   * Same contract as hasAdslLineProfile, but for the traffic policing profile column under the
   * enterprise subtree.
   */
  public int hasTrafficPolicingProfile()  
  {
        Object obj;
        String oid = ".1.3.6.1.4.1.3646.1300.101.16.3.1.1.8";
        obj = miniDslamUtil.queryValues(oid,3);
        if(obj == null || obj instanceof SnmpNull)
        {
           if(miniDslamUtil.getLastErrorCode() == 22)
           {
              SNMPUtil.showStatus( UIUtil.getFrame( this), "Query Result",
                 "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
           }
           else if(miniDslamUtil.getLastErrorString() != null)
           {
              SNMPUtil.showStatus( UIUtil.getFrame( this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
           }
          
           return -1;
        }
        else 
        {
           SnmpVarBind nextVb=(SnmpVarBind)obj;
           String nextOID=nextVb.getObjectID().toString();
           if(!nextOID.startsWith(oid+"."))
              return 0;
           else return 1;
        }
  }
}
