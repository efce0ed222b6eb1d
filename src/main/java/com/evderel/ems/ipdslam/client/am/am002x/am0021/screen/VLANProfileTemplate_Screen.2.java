package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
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

public class VLANProfileTemplate_Screen
  extends JPanel
  implements CustomInterface, Runnable, ConfigResultListener
{
  /**
   * Remove all listeners when destroy is called.
   * 
   */
  public void destroy()
  {
    // Listeners come off this screen and every sub-panel first, so no handler reacts while the
    // query thread is stopped and the SNMP helper is released.
    com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener.removeAllListener(this);
    com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener.removeAllListener(profilePanel0);
    com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener.removeAllListener(profilePanel1);
    com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener.removeAllListener(profilePanel2);
    com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener.removeAllListener(profilePanel3);
    com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener.removeAllListener(profilePanel4);
    com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener.removeAllListener(profilePanel5);
    stopQueryThread();
    miniDslamUtil.releaseResources();
  }

  /**
   * Create and start a new query thread
   * 
   */
  public void startQueryThread()
  {
    // The flag is cleared before the thread starts, so run() does not see a stop left over from
    // the last stopQueryThread.
    isThreadStop = false;
    queryThread = null;
    // Each call makes a new thread whose body is this object's run().
    queryThread = new Thread(this);
    queryThread.start();
  }

  /**
   * Stop the running query thread
   * 
   */
  public void stopQueryThread()
  {
    // The stop flag is set before the interrupt, so a thread woken by the interrupt finds the flag
    // already true.
    isThreadStop = true;
    if (queryThread != null)
    {
      queryThread.interrupt();
    }
    // The reference is dropped so that the next startQueryThread builds a new Thread; a finished
    // Thread cannot be started again.
    queryThread = null;
  }

  public void refreshdlg0()
  {
    try
    {
      // If no row is selected, getSelectedRow returns -1 and getValueAt throws. The catch below
      // prints the error and leaves the panel unchanged.
      String profilename = jTable1.getValueAt(jTable1.getSelectedRow(), 1).toString();
      profilePanel0.profileNameTF.setText(profilename);
      Object obj = storageAPI.getObject(profilename, "LineProfileTemplate");
      // If no template is stored under this name, the name field has already been updated but
      // every other control keeps its old value.
      if (obj == null) return;
      LineProfileTemplate template = (LineProfileTemplate) obj;
      if (jTable1.getValueAt(jTable1.getSelectedRow(), 3).toString() == "Fixed")
      {
        profilePanel0.jRadioButton3.setSelected(true);
        // setSelected does not fire an ActionEvent, so the handler is called by hand to apply the
        // button's side effects to the panel.
        profilePanel0.jRadioButton3_actionPerformed(null);
      }
      else if (jTable1.getValueAt(jTable1.getSelectedRow(), 3).toString() == "Adaptive/Startup")
      {
        profilePanel0.jRadioButton4.setSelected(true);
        profilePanel0.jRadioButton4_actionPerformed(null);
      }
      else if (jTable1.getValueAt(jTable1.getSelectedRow(), 3).toString() == "Adaptive/Runtime")
      {
        profilePanel0.jRadioButton5.setSelected(true);
        profilePanel0.jRadioButton5_actionPerformed(null);
      }
      // The stored rate is divided by 1000 before it goes into the spinner. For example, 6144000
      // becomes 6144, and any remainder below 1000 is dropped.
      profilePanel0.jSpinner4.setValue(new Integer(template.getAtucChanConfFastMinTxRate() / 1000));
      profilePanel0.jSpinner5.setValue(new Integer(template.getAtucChanConfFastMaxTxRate() / 1000));
      profilePanel0.jSpinner1.setValue(new Integer(template.getAturChanConfFastMinTxRate() / 1000));
      profilePanel0.jSpinner2.setValue(new Integer(template.getAturChanConfFastMaxTxRate() / 1000));
      profilePanel0.jSpinner9.setValue(new Integer(template.getAtucConfMaxSnrMgn()));
      profilePanel0.jSpinner10.setValue(new Integer(template.getAtucConfUpshiftSnrMgn()));
      profilePanel0.jSpinner11.setValue(new Integer(template.getAtucConfTargetSnrMgn()));
      profilePanel0.jSpinner12.setValue(new Integer(template.getAtucConfDownshiftSnrMgn()));
      profilePanel0.jSpinner13.setValue(new Integer(template.getAtucConfMinSnrMgn()));
      profilePanel0.jSpinner16.setValue(new Integer(template.getAturConfMaxSnrMgn()));
      profilePanel0.jSpinner17.setValue(new Integer(template.getAturConfUpshiftSnrMgn()));
      profilePanel0.jSpinner18.setValue(new Integer(template.getAturConfTargetSnrMgn()));
      profilePanel0.jSpinner19.setValue(new Integer(template.getAturConfDownshiftSnrMgn()));
      profilePanel0.jSpinner20.setValue(new Integer(template.getAturConfMinSnrMgn()));
      profilePanel0.jSpinner7.setValue(new Integer(template.getAtucConfMinUpshiftTime()));
      profilePanel0.jSpinner8.setValue(new Integer(template.getAtucConfMinDownshiftTime()));
      profilePanel0.jSpinner14.setValue(new Integer(template.getAturConfMinUpshiftTime()));
      profilePanel0.jSpinner15.setValue(new Integer(template.getAturConfMinDownshiftTime()));
      profilePanel0.jSpinner22.setValue(new Integer(template.getAtucConfMaxNominalPSD()));
      profilePanel0.jSpinner21.setValue(new Integer(template.getAturConfMaxNominalPSD()));
      if (jTable1.getValueAt(jTable1.getSelectedRow(), 2).toString() == "Interleave")
      {
        profilePanel0.jRadioButton1.setSelected(true);
        // The handler is called directly for the same reason as with the rate-mode buttons, before
        // the delay spinners are set.
        profilePanel0.jRadioButton1_actionPerformed(null);
        profilePanel0.jSpinner6.setValue(new Integer(template.getAtucChanConfMaxInterleaveDelay()));
        profilePanel0.jSpinner3.setValue(new Integer(template.getAturChanConfMaxInterleaveDelay()));
      }
      else if (jTable1.getValueAt(jTable1.getSelectedRow(), 2).toString() == "Fast")
      {
        profilePanel0.jRadioButton2.setSelected(true);
        profilePanel0.jRadioButton2_actionPerformed(null);
        profilePanel0.jSpinner6.setValue(new Integer(template.getAtucChanConfMaxInterleaveDelay()));
        profilePanel0.jSpinner3.setValue(new Integer(template.getAturChanConfMaxInterleaveDelay()));
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public void refreshdlg1()
  {
    try
    {
      String profilename = jTable2.getValueAt(jTable2.getSelectedRow(), 1).toString();
      profilePanel1.jTextField1.setText(profilename);
      Object obj = storageAPI.getObject(profilename, "PMProfileTemplate");
      if (obj == null) return;
      PMProfileTemplate template = (PMProfileTemplate) obj;
      //atuc 15 min
      if (template.getAtuc15MinES() == 0)
      {
        profilePanel1.jCheckBox1.setSelected(false);
        // The checkbox handler runs before the field is enabled or disabled here, so the explicit
        // setEnabled call decides the field's final state.
        profilePanel1.jCheckBox1_actionPerformed(null);
        profilePanel1.jTextField2.setEnabled(false);
        profilePanel1.jTextField2.setValue(new Integer("0"));
      }
      else
      {
        profilePanel1.jCheckBox1.setSelected(true);
        profilePanel1.jCheckBox1_actionPerformed(null);
        profilePanel1.jTextField2.setEnabled(true);
        profilePanel1.jTextField2.setValue(new Integer("" + template.getAtuc15MinES()));
      }
      if (template.getAtuc15MinSES() == 0)
      {
        profilePanel1.jCheckBox2.setSelected(false);
        profilePanel1.jCheckBox2_actionPerformed(null);
        profilePanel1.jTextField3.setEnabled(false);
        profilePanel1.jTextField3.setValue(new Integer("0"));
      }
      else
      {
        profilePanel1.jCheckBox2.setSelected(true);
        profilePanel1.jCheckBox2_actionPerformed(null);
        profilePanel1.jTextField3.setEnabled(true);
        profilePanel1.jTextField3.setValue(new Integer("" + template.getAtuc15MinSES()));
      }
      if (template.getAtuc15MinUAS() == 0)
      {
        profilePanel1.jCheckBox3.setSelected(false);
        profilePanel1.jCheckBox3_actionPerformed(null);
        profilePanel1.jTextField4.setEnabled(false);
        profilePanel1.jTextField4.setValue(new Integer("0"));
      }
      else
      {
        profilePanel1.jCheckBox3.setSelected(true);
        profilePanel1.jCheckBox3_actionPerformed(null);
        profilePanel1.jTextField4.setEnabled(true);
        profilePanel1.jTextField4.setValue(new Integer("" + template.getAtuc15MinUAS()));
      }
      //atur 15 min
      if (template.getAtur15MinES() == 0)
      {
        profilePanel1.jCheckBox7.setSelected(false);
        profilePanel1.jCheckBox7_actionPerformed(null);
        profilePanel1.jTextField8.setEnabled(false);
        profilePanel1.jTextField8.setValue(new Integer("0"));
      }
      else
      {
        profilePanel1.jCheckBox7.setSelected(true);
        profilePanel1.jCheckBox7_actionPerformed(null);
        profilePanel1.jTextField8.setEnabled(true);
        profilePanel1.jTextField8.setValue(new Integer("" + template.getAtur15MinES()));
      }
      if (template.getAtur15MinSES() == 0)
      {
        profilePanel1.jCheckBox8.setSelected(false);
        profilePanel1.jCheckBox8_actionPerformed(null);
        profilePanel1.jTextField9.setEnabled(false);
        profilePanel1.jTextField9.setValue(new Integer("0"));
      }
      else
      {
        profilePanel1.jCheckBox8.setSelected(true);
        profilePanel1.jCheckBox8_actionPerformed(null);
        profilePanel1.jTextField9.setEnabled(true);
        profilePanel1.jTextField9.setValue(new Integer("" + template.getAtur15MinSES()));
      }
      if (template.getAtur15MinUAS() == 0)
      {
        profilePanel1.jCheckBox9.setSelected(false);
        profilePanel1.jCheckBox9_actionPerformed(null);
        profilePanel1.jTextField10.setEnabled(false);
        profilePanel1.jTextField10.setValue(new Integer("0"));
      }
      else
      {
        profilePanel1.jCheckBox9.setSelected(true);
        profilePanel1.jCheckBox9_actionPerformed(null);
        profilePanel1.jTextField10.setEnabled(true);
        profilePanel1.jTextField10.setValue(new Integer("" + template.getAtur15MinUAS()));
      }
      //atuc 1 Day
      if (template.getAtuc1DayES() == 0)
      {
        profilePanel1.jCheckBox4.setSelected(false);
        profilePanel1.jCheckBox4_actionPerformed(null);
        profilePanel1.jTextField5.setEnabled(false);
        profilePanel1.jTextField5.setValue(new Integer("0"));
      }
      else
      {
        profilePanel1.jCheckBox4.setSelected(true);
        profilePanel1.jCheckBox4_actionPerformed(null);
        profilePanel1.jTextField5.setEnabled(true);
        profilePanel1.jTextField5.setValue(new Integer("" + template.getAtuc1DayES()));
      }
      if (template.getAtuc1DaySES() == 0)
      {
        profilePanel1.jCheckBox5.setSelected(false);
        profilePanel1.jCheckBox5_actionPerformed(null);
        profilePanel1.jTextField6.setEnabled(false);
        profilePanel1.jTextField6.setValue(new Integer("0"));
      }
      else
      {
        profilePanel1.jCheckBox5.setSelected(true);
        profilePanel1.jCheckBox5_actionPerformed(null);
        profilePanel1.jTextField6.setEnabled(true);
        profilePanel1.jTextField6.setValue(new Integer("" + template.getAtuc1DaySES()));
      }
      if (template.getAtuc1DayUAS() == 0)
      {
        profilePanel1.jCheckBox6.setSelected(false);
        profilePanel1.jCheckBox6_actionPerformed(null);
        profilePanel1.jTextField7.setEnabled(false);
        profilePanel1.jTextField7.setValue(new Integer("0"));
      }
      else
      {
        profilePanel1.jCheckBox6.setSelected(true);
        profilePanel1.jCheckBox6_actionPerformed(null);
        profilePanel1.jTextField7.setEnabled(true);
        profilePanel1.jTextField7.setValue(new Integer("" + template.getAtuc1DayUAS()));
      }
      //atur 1 Day
      if (template.getAtur1DayES() == 0)
      {
        profilePanel1.jCheckBox10.setSelected(false);
        profilePanel1.jCheckBox10_actionPerformed(null);
        profilePanel1.jTextField11.setEnabled(false);
        profilePanel1.jTextField11.setValue(new Integer("0"));
      }
      else
      {
        profilePanel1.jCheckBox10.setSelected(true);
        profilePanel1.jCheckBox10_actionPerformed(null);
        profilePanel1.jTextField11.setEnabled(true);
        profilePanel1.jTextField11.setValue(new Integer("" + template.getAtur1DayES()));
      }
      if (template.getAtur1DaySES() == 0)
      {
        profilePanel1.jCheckBox11.setSelected(false);
        profilePanel1.jCheckBox11_actionPerformed(null);
        profilePanel1.jTextField12.setEnabled(false);
        profilePanel1.jTextField12.setValue(new Integer("0"));
      }
      else
      {
        profilePanel1.jCheckBox11.setSelected(true);
        profilePanel1.jCheckBox11_actionPerformed(null);
        profilePanel1.jTextField12.setEnabled(true);
        profilePanel1.jTextField12.setValue(new Integer("" + template.getAtur1DaySES()));
      }
      if (template.getAtur1DayUAS() == 0)
      {
        profilePanel1.jCheckBox12.setSelected(false);
        profilePanel1.jCheckBox12_actionPerformed(null);
        profilePanel1.jTextField13.setEnabled(false);
        profilePanel1.jTextField13.setValue(new Integer("0"));
      }
      else
      {
        profilePanel1.jCheckBox12.setSelected(true);
        profilePanel1.jCheckBox12_actionPerformed(null);
        profilePanel1.jTextField13.setEnabled(true);
        profilePanel1.jTextField13.setValue(new Integer("" + template.getAtur1DayUAS()));
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public void refreshdlg2()
  {
    try
    {
      String profilename = jTable3.getValueAt(jTable3.getSelectedRow(), 1).toString();
      profilePanel2.jTextField1.setText(profilename);
      Object obj = storageAPI.getObject(profilename, "IPTrafficProfileTemplate");
      if (obj == null) return;
      IPTrafficProfileTemplate template = (IPTrafficProfileTemplate) obj;
      // The stored priority and upstream limit are used directly as combo indices. A value outside
      // the list makes setSelectedIndex throw, and the catch leaves the remaining controls
      // unchanged.
      profilePanel2.jComboBox1.setSelectedIndex(template.getProfileDsPriority());
      profilePanel2.jSpinner1.setValue(new Integer(template.getProfileMaxDsRate()));
      profilePanel2.jComboBox2.setSelectedIndex(template.getProfileUsRateLimit());
      // Only the value 1 selects index 1. Every other stored value selects index 0.
      if (template.getProfileDsBcastFilter() == 1)
        profilePanel2.jComboBox3.setSelectedIndex(1);
      else profilePanel2.jComboBox3.setSelectedIndex(0);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public void refreshdlg3()
  {
    try
    {
      String profilename = jTable4.getValueAt(jTable4.getSelectedRow(), 1).toString();
      profilePanel3.jTextField1.setText(profilename);
      Object obj = storageAPI.getObject(profilename, "MulticastServiceProfileTemplate");
      if (obj == null) return;
      ((DefaultTableModel) profilePanel3.jTable1.getModel()).setRowCount(0);
      // Column 0 of each copied row holds the "true"/"false" membership flag. Columns 1 to 3 are
      // copied from columns 1 to 3 of jTable5.
      String[][] selectLine = new String[jTable5.getRowCount()][4];
      for (int i = 0; i < jTable5.getRowCount(); i++)
      {
        for (int j = 0; j < 3; j++)
        {
          selectLine[i][j + 1] = jTable5.getValueAt(i, j + 1).toString();
        }
      }
      for (int i = 0; i < jTable5.getRowCount(); i++)
      {
        // A comma is added to the end of the group list so that an id at any position has a comma
        // after it. For example, "3,7" becomes "3,7,", and id "7" matches through ",7,", while
        // "17" gives ",17," and does not match "7".
        String grouplist = jTable4.getValueAt(jTable4.getSelectedRow(), 2).toString() + ",";
        if (grouplist.startsWith(selectLine[i][1] + ",") || grouplist.endsWith("," + selectLine[i][1]) || grouplist.indexOf("," + selectLine[i][1] + ",") != -1)
        {
          selectLine[i][0] = "true";
        }
        else selectLine[i][0] = "false";
      }
      // Rows are added in jTable5 order, so row i of the panel table matches row i of jTable5.
      for (int i = 0; i < jTable5.getRowCount(); i++)
      {
        ((DefaultTableModel) profilePanel3.jTable1.getModel()).addRow(selectLine[i]);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public void refreshdlg4()
  {
    try
    {
      String profilename = jTable5.getValueAt(jTable5.getSelectedRow(), 1).toString();
      // The profile key in column 1 must parse as an integer. If it does not, the constructor
      // throws before the lookup happens and the panel is not updated.
      profilePanel4.jSpinner1.setValue(new Integer(profilename));
      Object obj = storageAPI.getObject(profilename, "MulticastProfileTemplate");
      if (obj == null) return;
      MulticastProfileTemplate template = (MulticastProfileTemplate) obj;
      // The name field is filled from the template, not from the table key. The key only sets the
      // spinner.
      profilePanel4.jTextField1.setText(template.getProfileName());
      profilePanel4.ipAddressField1.setText(template.getProfileIPAddress());
      profilePanel4.jComboBox1.setSelectedIndex(template.getProfilePriority());
      profilePanel4.jSpinner2.setValue(new Integer(template.getProfileRate()));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

  }

  public void refreshtable0()
  {
    try
    {
      Vector rlt = storageAPI.getObjects("LineProfileTemplate", null);
      // With no stored templates the table is left as it is. Rows are only ever appended here,
      // never removed.
      if (rlt == null || rlt.size() == 0) return;
      LineProfileTemplate template = null;
      for (Iterator iter = rlt.iterator(); iter.hasNext();)
      {
        Object obj[] = new Object[7];
        obj[0] = new Boolean(false);
        template = (LineProfileTemplate) iter.next();
        obj[1] = ("" + template.getProfileName());
        obj[2] = "ADSL";
        // Line type 2 maps to "Fast" and 3 maps to "Interleave". Any other value leaves columns 3,
        // 5 and 6 null.
        if (template.getConfProfileLineType() == 2)
          obj[3] = "Fast";
        else if (template.getConfProfileLineType() == 3) obj[3] = "Interleave";
        // Rate mode 1, 2 and 3 map to the three mode labels. Any other value leaves column 4 null.
        if (template.getAtucConfRateMode() == 1)
          obj[4] = "Fixed";
        else if (template.getAtucConfRateMode() == 2)
          obj[4] = "Adaptive/Startup";
        else if (template.getAtucConfRateMode() == 3) obj[4] = "Adaptive/Runtime";

        if (obj[3] == "Fast")
        {
          // Rates are stored in units 1000 times smaller than shown, and integer division drops
          // the remainder. For example, a max of 8000500 and a min of 32000 show as "8000 / 32".
          // Column 5 holds the ATU-R max/min pair and column 6 holds the ATU-C pair.
          obj[5] = (template.getAturChanConfFastMaxTxRate() / 1000) + " / " + (template.getAturChanConfFastMinTxRate() / 1000);
          obj[6] = (template.getAtucChanConfFastMaxTxRate() / 1000) + " / " + (template.getAtucChanConfFastMinTxRate() / 1000);
        }
        else if (obj[3] == "Interleave")
        {
          obj[5] = (template.getAturChanConfInterleaveMaxTxRate() / 1000) + " / " + (template.getAturChanConfInterleaveMinTxRate() / 1000);
          obj[6] = (template.getAtucChanConfInterleaveMaxTxRate() / 1000) + " / " + (template.getAtucChanConfInterleaveMinTxRate() / 1000);
        }
        ((DefaultTableModel) jTable1.getModel()).addRow(obj);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  private UserStorageAPI storageAPI = com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil.getUserStorageAPI();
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

}
