package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.NameCheck;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;

/**
 * Panel that lists and edits several kinds of xDSL profiles and sends each add or delete to the
 * device as one SNMP set. It implements ConfigResultListener, so set results arrive through a
 * callback rather than as return values here.
 */
public class VLANProfileList_Screen extends JPanel implements CustomInterface,Runnable,ConfigResultListener
{
  /**
   * Tag for the SNMP set in progress. It is written just before setValues so the result callback
   * can tell which operation finished.
   */
  private String CONFIG_ACTION = "";
  private SNMPUtil miniDslamUtil = null;
  JButton exportBtn = new JButton();
  JButton templateBtn = new JButton();
  JButton refreshBtn = new JButton();

  JButton addBtn = new JButton();
  SortTable jTable1 = new SortTable();
  SortTable jTable2 = new SortTable();
  SortTable jTable3 = new SortTable();
  SortTable jTable4 = new SortTable();
  SortTable jTable5 = new SortTable();
  JDialog profileDlg1 = null;      //pm
  JDialog profileDlg2 = null;      //ip traffic
  JDialog profileDlg3 = null;      //multicast service profile
  JDialog profileDlg4 = null;      //multicast channel profile
  XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
  XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
  XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
  XDSLTVChannelProfile profilePanel4= new XDSLTVChannelProfile();
  JButton commitBtn = new JButton();

  /**
   * Deletes the profile selected in jTable1. It first asks for confirmation, then refuses if any
   * line still refers to the profile by name.
   */
  public void delete0()
  {
    if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
        "Are you sure to delete?",
        "Profile Information",
        JOptionPane.YES_NO_OPTION,
        JOptionPane.QUESTION_MESSAGE,
        null) != JOptionPane.YES_OPTION)
    {
      return;
    }
    setBusyCursor();
    setBtnState(false);
    // This assumes a row is selected. A getSelectedRow of -1 would make getValueAt fail before any
    // SNMP traffic.
    int selIndex = jTable1.getSelectedRow();
    String profileName = jTable1.getValueAt(selIndex, 0).toString();
    {
      // Value 6 is written to the profile's row, indexed by the name's OID form. Each var entry
      // pairs by position with the vacm entry at the same index.
      SnmpVar var[] =
          {
          new SnmpInt(6),
      };
      String vacm[] =
          {
          ".1.3.6.1.2.1.10.94.1.1.14.1.30." + SNMPUtil.strToOid(profileName),
      };
      try
      {
        Object binds = null;
        // refuse to delete a profile that is still referenced by a line
        binds = miniDslamUtil.queryValues(".1.3.6.1.2.1.10.94.1.1.1.1.4", 6);
        if (binds == null || binds instanceof SnmpNull)
        {
          // Error code 22 is reported to the user as a time-out. Any other empty result is treated
          // as "no lines", and the delete goes ahead.
          if (miniDslamUtil.getLastErrorCode() == 22)
          {
            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                "Time out. Maybe device is unreachable or SNMP community is read only.",
                                0);
            refreshBtn.setEnabled(true);
            setNormalCursor();
            return;
          }
        }
        else
        {
          SnmpVarBind[][] vcBinds = (SnmpVarBind[][]) binds;
          if (vcBinds != null && vcBinds.length > 0)
          {
            for (int vcIndex = 0; vcIndex < vcBinds.length; vcIndex++)
            {
              // Only the first varbind of each row is compared. The match is exact and
              // case-sensitive.
              String profileInputName = vcBinds[vcIndex][0].getVariable().toString();
              if (profileInputName.equals(profileName))
              {
                JOptionPane.showMessageDialog(UIUtil.getWindow(this),
                                              "Failed to delete data. It is still used on PVC.");
                // On this path the buttons are re-enabled one by one instead of through
                // setBtnState(true). Any button added later has to be listed here as well.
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

        // Set before the request so the result listener sees the delete tag and not a stale one.
        CONFIG_ACTION = "DELETE PROFILE";
        miniDslamUtil.setValues(vacm, var, 2, "Line Profile Delete");
      }
      catch (Exception ex)
      {
        // A failed set only restores the cursor. The buttons stay in whatever state
        // setBtnState(false) left them.
        setNormalCursor();
      }
    }
  }

  /**
   * Adds a multicast channel profile from profilePanel4. A name must be non-empty, pass NameCheck,
   * and be at most 32 characters. Both the ID and the name must be new.
   */
  public void add4()
  {
    if(profilePanel4.jTextField1.getText().equals(""))
    {
      JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
                                    "Data is blank!", "XDSL Profile",
                                    JOptionPane.DEFAULT_OPTION,
                                    JOptionPane.WARNING_MESSAGE,
                                    null);
      return;
    }else if(NameCheck.isInvalidName(profilePanel4.jTextField1.getText())){
      JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
                                    "Invalid Profile name!", "XDSL Profile",
                                    JOptionPane.DEFAULT_OPTION,
                                    JOptionPane.WARNING_MESSAGE,
                                    null);
      return;
    }else if(profilePanel4.jTextField1.getText().length()>32){
      JOptionPane.showConfirmDialog(UIUtil.getFrame(this),  
            "Multicast Service Profile name is too long! Its proper length must be no more than 32.",
            "Invalid Multicast Service Profile name",
            JOptionPane.DEFAULT_OPTION,
            JOptionPane.WARNING_MESSAGE,
            null);
      return;
    }
    int checkNameResult = jTable5.getRowCount();
    if(checkNameResult>0)
    {
      // jTable5 holds the ID in column 0 and the name in column 1. The ID is compared as text, so
      // "5" matches a cell showing "5".
      for(int i=0;i<jTable5.getRowCount();i++)
      {
        if(profilePanel4.jSpinner1.getValue().toString().equals(jTable5.getValueAt(i,0).toString()))
        {
          JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
                                        "The ID has existed!", "XDSL Profile",
                                        JOptionPane.DEFAULT_OPTION,
                                        JOptionPane.WARNING_MESSAGE,
                                        null);
          return;
        }else if(profilePanel4.jTextField1.getText().equals(jTable5.getValueAt(i,1).toString())){
          JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
                                        "The name has existed!", "XDSL Profile",
                                        JOptionPane.DEFAULT_OPTION,
                                        JOptionPane.WARNING_MESSAGE,
                                        null);
          return;
        }
      }
    }
    // This expects a dotted four-part address. Each octet is parsed as a decimal int for the range
    // checks below.
    String ipOctets[] = profilePanel4.ipAddressField1.getText().split("\\.");
    int ip1 = Integer.parseInt(ipOctets[0]);
    int ip2 = Integer.parseInt(ipOctets[1]);
    int ip3 = Integer.parseInt(ipOctets[2]);
    int ip4 = Integer.parseInt(ipOctets[3]);

    if((ip1<224)||(ip1>=240)||((ip1==224)&&(ip2==0)&&(ip3==0))){
      JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
                                    "Multicast Channel IP Address must is between 224.0.1.0 and 239.255.255.255!", "XDSL Profile",
                                    JOptionPane.DEFAULT_OPTION,
                                    JOptionPane.WARNING_MESSAGE,
                                    null);
      return;
    }else if(ip4==0){
      JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
                                    "The IP Address is invalid!", "XDSL Profile",
                                    JOptionPane.DEFAULT_OPTION,
                                    JOptionPane.WARNING_MESSAGE,
                                    null);
      return;
    }

    setBusyCursor();
    setBtnState(false);
    // For an Integer spinner value, hashCode is the number itself. The ID therefore becomes the
    // row index appended to each OID.
    int profileID = profilePanel4.jSpinner1.getValue().hashCode();

     // Positional pairing with vacm: name goes to column 2, address to column 3, combo index to
     // column 5, and the second spinner to column 4. The final 1 goes to column 6.
     SnmpVar var[] =
         {
         new SnmpString(profilePanel4.jTextField1.getText()),
         new SnmpIpAddress(profilePanel4.ipAddressField1.getText()),
         new SnmpInt(profilePanel4.jComboBox1.getSelectedIndex()),
         new SnmpInt(profilePanel4.jSpinner2.getValue().hashCode()),
         new SnmpInt(1),
     };
     String vacm[] =
         {
         ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.2." + profileID,
         ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.3." + profileID,
         ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.5." + profileID,
         ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.4." + profileID,
         ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.6." + profileID,
     };
     try
     {
       miniDslamUtil.setValues(vacm, var, 2, "Profile Configuration");
     }
     catch (Exception expt)
     {
       setNormalCursor();
     }
     // The dialog closes whether or not the set threw.
     profileDlg4.setVisible(false);
  }

  /**
   * Returns true as soon as any row's column 0 reads "true", and false for an empty table. The
   * cell is compared by its string form, so any Boolean or "true" string counts.
   */
  boolean isSelectTVChannel(JTable channelTable)
  {
    boolean bRet=false;
    int channelNum = channelTable.getRowCount();
    if(channelNum != -1){
      for(int i = 0; i < channelNum; i++)
      {
        if(channelTable.getValueAt(i, 0).toString().equals("true"))
        {
          bRet = true;
          break;
        }
      }
    }
    return bRet;
  }

  /**
   * Adds a multicast service profile from profilePanel3, indexed by its name. At least one channel
   * row must be checked.
   */
  public void add3()
  {
    if(profilePanel3.jTextField1.getText().equals(""))
    {
      JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3),
                                    "Data is blank!", "XDSL Profile",
                                    JOptionPane.DEFAULT_OPTION,
                                    JOptionPane.WARNING_MESSAGE,
                                    null);
      return;
    }else if(NameCheck.isInvalidName(profilePanel3.jTextField1.getText())){
      JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3),
                                    "Invalid Profile name!", "XDSL Profile",
                                    JOptionPane.DEFAULT_OPTION,
                                    JOptionPane.WARNING_MESSAGE,
                                    null);
      return;
    }else if(profilePanel3.jTextField1.getText().length()>32){
      JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
            "Multicast Channel Profile name is too long! Its proper length must be no more than 32.",
            "Invalid Multicast Channel Profile name",
            JOptionPane.DEFAULT_OPTION,
            JOptionPane.WARNING_MESSAGE,
            null);
      return;
    }
    int checkNameResult = jTable4.getRowCount();
    if(checkNameResult>0)
    {
      for(int i=0;i<jTable4.getRowCount();i++)
      {
        // Here the name sits in column 0 of jTable4, unlike jTable5, where column 0 is the ID.
        if(profilePanel3.jTextField1.getText().equals(jTable4.getValueAt(i,0).toString()))
        {
          JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3),
                                        "The name has existed!", "XDSL Profile",
                                        JOptionPane.DEFAULT_OPTION,
                                        JOptionPane.WARNING_MESSAGE,
                                        null);
          return;
        }
      }
    }

    setBusyCursor();
    setBtnState(false);

    String tempChannelName= profilePanel3.jTextField1.getText();

    // Commits an in-progress checkbox edit first. Without this, the last click would not be seen
    // by isSelectTVChannel or by the bitmap.
    if(profilePanel3.jTable1.isEditing()){
      profilePanel3.jTable1.getCellEditor().stopCellEditing();
    }

    // This check runs after the busy state is set, so the reject path has to restore the buttons
    // and the cursor itself.
    if(!isSelectTVChannel(profilePanel3.jTable1))
    {
      JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3),
                                    "At least one Multicast Channel must be selected!", "XDSL Profile",
                                    JOptionPane.DEFAULT_OPTION,
                                    JOptionPane.WARNING_MESSAGE,
                                    null);
      setBtnState(true);
      setNormalCursor();
      return;
    }else{
      // The channel selection is encoded as one bitmap value for column 2. Value 1 goes to column
      // 3 of the same name-indexed row.
      SnmpVar var[] =
         {
         ProfileListBitmap.getProfileListBitmap(profilePanel3.jTable1),
         new SnmpInt(1),
      };
      String vacm[] =
         {
         ".1.3.6.1.4.1.3646.1300.100.5.3.2.1.2." + SNMPUtil.strToOid(tempChannelName),
         ".1.3.6.1.4.1.3646.1300.100.5.3.2.1.3." + SNMPUtil.strToOid(tempChannelName),
      };
      try
      {
        miniDslamUtil.setValues(vacm, var, 2, "Profile Configuration");
      }
      catch (Exception expt)
      {
        setNormalCursor();
      }
      // Resets the dialog's table selection and button before hiding it, ready for the next use.
      profilePanel3.jButton1.setEnabled(false);
      profilePanel3.jTable1.selectAll();
      profileDlg3.setVisible(false);
    }
  }

  /**
   * Adds an IP traffic profile from profilePanel2, indexed by its name. The name must be
   * non-empty, valid, at most 32 characters and not already in jTable3.
   */
  public void add2()
  {
    if(profilePanel2.jTextField1.getText().equals(""))
    {
      JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2),
                                    "Data is blank!", "XDSL Profile",
                                    JOptionPane.DEFAULT_OPTION,
                                    JOptionPane.WARNING_MESSAGE,
                                    null);
      return;
    }else if(NameCheck.isInvalidName(profilePanel2.jTextField1.getText())){
      JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2),
                                    "Invalid Profile name!", "XDSL Profile",
                                    JOptionPane.DEFAULT_OPTION,
                                    JOptionPane.WARNING_MESSAGE,
                                    null);
      return;
    }else if(profilePanel2.jTextField1.getText().length()>32){
      JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
            "IP Traffic Profile name is too long! Its proper length must be no more than 32.",
            "Invalid IP Traffic Profile name",
            JOptionPane.DEFAULT_OPTION,
            JOptionPane.WARNING_MESSAGE,
            null);
      return;
    }
    int checkNameResult = jTable3.getRowCount();
    if(checkNameResult>0)
    {
      for(int i=0;i<jTable3.getRowCount();i++)
      {
        if(profilePanel2.jTextField1.getText().equals(jTable3.getValueAt(i,0).toString()))
        {
          JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2),
                                        "The name has existed!", "XDSL Profile",
                                        JOptionPane.DEFAULT_OPTION,
                                        JOptionPane.WARNING_MESSAGE,
                                        null);
          return;
        }
      }
    }

    setBusyCursor();
    setBtnState(false);

    String tempTrafficName= profilePanel2.jTextField1.getText();

    int trafficClas=0;
    // The combo index is not sent as it stands: index 0 is sent as 2, and any other index as 3.
    if(profilePanel2.jComboBox3.getSelectedIndex()==0){
      trafficClas=2;
    }else{
      trafficClas=3;
    }

    // Positional pairing with vacm: 4 goes to column 5, the combo and spinner values to columns 4,
    // 3 and 2, and the mapped class to column 6.
    SnmpVar var[] =
        {
        new SnmpInt(4),
        new SnmpInt(profilePanel2.jComboBox1.getSelectedIndex()),
        new SnmpInt(profilePanel2.jSpinner1.getValue().hashCode()),
        new SnmpInt(profilePanel2.jComboBox2.getSelectedIndex()),
        new SnmpInt(trafficClas),
    };
    String vacm[] =
        {
        ".1.3.6.1.4.1.3646.1300.100.11.2.2.1.5."+SNMPUtil.strToOid(tempTrafficName),
        ".1.3.6.1.4.1.3646.1300.100.11.2.2.1.4."+SNMPUtil.strToOid(tempTrafficName),
        ".1.3.6.1.4.1.3646.1300.100.11.2.2.1.3."+SNMPUtil.strToOid(tempTrafficName),
        ".1.3.6.1.4.1.3646.1300.100.11.2.2.1.2."+SNMPUtil.strToOid(tempTrafficName),
        ".1.3.6.1.4.1.3646.1300.100.11.2.2.1.6."+SNMPUtil.strToOid(tempTrafficName),
    };
    try
    {
        miniDslamUtil.setValues(vacm, var, 2,"Profile Configuration");
    }
    catch (Exception expt)
    {
        setNormalCursor();
    }
    profileDlg2.setVisible(false);
  }

  /**
   * Adds a PM threshold profile from profilePanel1. Each threshold is read only when its checkbox
   * is ticked, and an unticked threshold is sent as 0.
   */
  public void add1()
  {
    if(profilePanel1.jTextField1.getText().equals(""))
    {
      JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1),
                                    "Data is blank!", "XDSL Profile",
                                    JOptionPane.DEFAULT_OPTION,
                                    JOptionPane.WARNING_MESSAGE,
                                    null);
      return;
    }else if(NameCheck.isInvalidName(profilePanel1.jTextField1.getText())){
      JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1),
                                    "Invalid Profile name!", "XDSL Profile",
                                    JOptionPane.DEFAULT_OPTION,
                                    JOptionPane.WARNING_MESSAGE,
                                    null);
      return;
    }else if(profilePanel1.jTextField1.getText().length()>32){
      JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
            "PM Profile name is too long! Its proper length must be no more than 32.",
            "Invalid PM Profile name",
            JOptionPane.DEFAULT_OPTION,
            JOptionPane.WARNING_MESSAGE,
            null);
      return;
    }
    int checkNameResult = jTable2.getRowCount();
    if(checkNameResult>0)
    {
      for(int i=0;i<jTable2.getRowCount();i++)
      {
        if(profilePanel1.jTextField1.getText().equals(jTable2.getValueAt(i,0).toString()))
        {
          JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1),
                                        "The name has existed!", "XDSL Profile",
                                        JOptionPane.DEFAULT_OPTION,
                                        JOptionPane.WARNING_MESSAGE,
                                        null);
          return;
        }
      }
    }
    setBusyCursor();
    setBtnState(false);
    String pmname = profilePanel1.jTextField1.getText();
    int nfeLosSThresholdValue = 0;
    int nfeLofSThresholdValue = 0;
    int nfeLprsThresholdValue = 0;
    int nfeRra4ThresholdValue = 0;
    int nfeDra4ThresholdValue = 0;
    int nfeRra8ThresholdValue = 0;
    int dLosSThresholdValue = 0;
    int dLofSThresholdValue = 0;
    int dLprsThresholdValue = 0;
    int dRra4ThresholdValue = 0;
    int dRra8ThresholdValue = 0;
    int dDra8ThresholdValue = 0;

    if(profilePanel1.jCheckBox1.isSelected())
    {
      // getValue is turned into text and parsed, so a non-integer value here throws
      // NumberFormatException before any set is sent.
      nfeLosSThresholdValue = Integer.parseInt(profilePanel1.jTextField2.getValue().toString());
    }
    if(profilePanel1.jCheckBox2.isSelected())
    {
      nfeLofSThresholdValue = Integer.parseInt(profilePanel1.jTextField3.getValue().toString());
    }
    if(profilePanel1.jCheckBox3.isSelected())
    {
      nfeLprsThresholdValue = Integer.parseInt(profilePanel1.jTextField4.getValue().toString());
    }
    if(profilePanel1.jCheckBox7.isSelected())
    {
      nfeRra4ThresholdValue = Integer.parseInt(profilePanel1.jTextField8.getValue().toString());
    }
    if(profilePanel1.jCheckBox8.isSelected())
    {
      nfeDra4ThresholdValue = Integer.parseInt(profilePanel1.jTextField9.getValue().toString());
    }
    if(profilePanel1.jCheckBox9.isSelected())
    {
      nfeRra8ThresholdValue = Integer.parseInt(profilePanel1.jTextField10.getValue().toString());
    }
    if(profilePanel1.jCheckBox4.isSelected())
    {
      dLosSThresholdValue = Integer.parseInt(profilePanel1.jTextField5.getValue().toString());
    }
    if(profilePanel1.jCheckBox5.isSelected())
    {
      dLofSThresholdValue = Integer.parseInt(profilePanel1.jTextField6.getValue().toString());
    }
    if(profilePanel1.jCheckBox6.isSelected())
    {
      dLprsThresholdValue = Integer.parseInt(profilePanel1.jTextField7.getValue().toString());
    }
    if(profilePanel1.jCheckBox10.isSelected())
    {
      dRra4ThresholdValue = Integer.parseInt(profilePanel1.jTextField11.getValue().toString());
    }
    if(profilePanel1.jCheckBox11.isSelected())
    {
      dRra8ThresholdValue = Integer.parseInt(profilePanel1.jTextField12.getValue().toString());
    }
    if(profilePanel1.jCheckBox12.isSelected())
    {
      dDra8ThresholdValue = Integer.parseInt(profilePanel1.jTextField13.getValue().toString());
    }

    // The order here does not follow the field declarations. Each entry must stay aligned with
    // vacm: for example, dLofS goes to column 2 and dLosS to column 1. The last 1 goes to column
    // 20 of the second table.
    SnmpVar var[] =
        {
        new SnmpInt(dLofSThresholdValue),
        new SnmpInt(dLosSThresholdValue),
        new SnmpInt(dLprsThresholdValue),
        new SnmpInt(dRra4ThresholdValue),
        new SnmpInt(dRra8ThresholdValue),
        new SnmpInt(dDra8ThresholdValue),
        new SnmpInt(nfeLofSThresholdValue),
        new SnmpInt(nfeLprsThresholdValue),
        new SnmpInt(nfeDra4ThresholdValue),
        new SnmpInt(nfeRra8ThresholdValue),
        new SnmpInt(nfeLosSThresholdValue),
        new SnmpInt(nfeRra4ThresholdValue),
        new SnmpInt(1),
    };
    // The threshold columns span three tables, and all are indexed by the same name OID.
    // Reordering either array silently writes a value to the wrong column.
    String vacm[] =
        {
        ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.2."+SNMPUtil.strToOid(pmname),
        ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.1."+SNMPUtil.strToOid(pmname),
        ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.3."+SNMPUtil.strToOid(pmname),
        ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.4."+SNMPUtil.strToOid(pmname),
        ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.5."+SNMPUtil.strToOid(pmname),
        ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.6."+SNMPUtil.strToOid(pmname),
        ".1.3.6.1.2.1.10.94.3.1.23.1.2."+SNMPUtil.strToOid(pmname),
        ".1.3.6.1.2.1.10.94.3.1.23.1.3."+SNMPUtil.strToOid(pmname),
        ".1.3.6.1.2.1.10.94.3.1.23.1.4."+SNMPUtil.strToOid(pmname),
        ".1.3.6.1.2.1.10.94.3.1.23.1.5."+SNMPUtil.strToOid(pmname),
        ".1.3.6.1.2.1.10.94.1.1.15.1.6."+SNMPUtil.strToOid(pmname),
        ".1.3.6.1.2.1.10.94.1.1.15.1.15."+SNMPUtil.strToOid(pmname),
        ".1.3.6.1.2.1.10.94.1.1.15.1.20."+SNMPUtil.strToOid(pmname),
    };
    try
    {
        miniDslamUtil.setValues(vacm, var, 2,"Profile Configuration");
    }
    catch (Exception expt)
    {
        setNormalCursor();
    }
   // The dialog closes even if setValues threw. The cursor is reset only in the catch, and
   // otherwise it is left to the result callback.
   profileDlg1.setVisible(false);
  }

}
