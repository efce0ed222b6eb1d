package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class ADSLProfileList_Screen
    extends JPanel
    implements CustomInterface, Runnable, ConfigResultListener
{
  private SNMPUtil miniDslamUtil = null;

  JPanel jPanel3      = new JPanel();

  SortTable jTable2   = new SortTable();
  SortTable jTable3   = new SortTable();
  SortTable jTable4   = new SortTable();
  SortTable jTable5   = new SortTable();
  SortTable jTable6   = new SortTable();

  JDialog   profileDlg1  = null;
  JDialog   profileDlg2  = null;
  JDialog   profileDlg3  = null;
  JDialog   profileDlg4  = null;
  JDialog   profileDlg6  = null;



  XDSLPMThresholdProfile profilePanel1  = new XDSLPMThresholdProfile();
  XDSLIPTrafficProfile profilePanel2    = new XDSLIPTrafficProfile();
  XDSLMulticastServiceProfile profilePanel3    = new XDSLMulticastServiceProfile();
  XDSLTVChannelProfile profilePanel4    = new XDSLTVChannelProfile();
  XDSLTrafficPolicingProfile profilePanel6 = new XDSLTrafficPolicingProfile();




  // Add handlers: each one validates its profile dialog and writes the new
  // profile to the device with a single SNMP set request.
  public void add5()
  {
    // The 60-row limit is checked before any field validation, so a full table rejects the add
    // even when the dialog holds valid data. The row count is taken from the profiles currently
    // listed in jTable6.
    if(jTable6.getRowCount() >= 60)
    {
      JOptionPane.showConfirmDialog(UIUtil.getWindow(jPanel3), "Failed to add Traffic Profile. Maybe" +
                                    " there are too many Traffic Profiles in system.", "XDSL Profile", JOptionPane.DEFAULT_OPTION,
                                      JOptionPane.WARNING_MESSAGE, null);
      return ;
    }


    if (profilePanel6.jTextField1.getText().equals(""))
    {
      JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel6), "Data is blank!", "XDSL Profile",
                                      JOptionPane.DEFAULT_OPTION,
                                      JOptionPane.WARNING_MESSAGE, null);
      return ;
    }

    // A 32-character name is accepted. Only 33 characters or more are rejected.
    if (profilePanel6.jTextField1.getText().length() > 32)
    {
      JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                    "Traffic Profile name is too long! Its proper length must be no more than 32.",
                                    "Invalid Traffic Profile name",
                                    JOptionPane.DEFAULT_OPTION,
                                    JOptionPane.WARNING_MESSAGE, null);
      return;
    }

    if(jTable6.getRowCount() > 0)
    {
      // Names are matched case-sensitively against column 0 with equals, so "Prof" and "prof"
      // count as different profiles.
      for(int i = 0 ;i < jTable6.getRowCount() ; i++)
      {
        if(profilePanel6.jTextField1.getText().equals(jTable6.getValueAt(i, 0).toString())){
          JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "The name has existed!", "XDSL Profile", JOptionPane.DEFAULT_OPTION,
                                      JOptionPane.WARNING_MESSAGE, null);
          return ;
        }
      }
    }
    // The busy cursor and the disabled buttons are set only after every check has passed. An early
    // return above therefore leaves the screen usable.
    setBusyCursor();
    setBtnState(false);
    String name = profilePanel6.jTextField1.getText();

    // Values pair with the OIDs below by position. Both arrays must keep the same length and
    // order, or a value is written to the wrong column.
    SnmpVar[] valuesVar = new SnmpVar[]{
        new SnmpInt(1),
        new SnmpInt(Integer.parseInt(profilePanel6.jSpinner1.getValue().toString())),
        new SnmpInt(profilePanel6.jComboBox1.getSelectedIndex()),
        new SnmpInt(1)
    };

    // Every OID ends with the profile name, converted by strToOid, as the row index. This name is
    // the same text that was checked for length and duplicates above.
    String[] oids = new String[]{
        ".1.3.6.1.4.1.3646.1300.6.16.3.1.1.5." + SNMPUtil.strToOid(name),
        ".1.3.6.1.4.1.3646.1300.6.16.3.1.1.2." + SNMPUtil.strToOid(name),
        ".1.3.6.1.4.1.3646.1300.6.16.3.1.1.4." + SNMPUtil.strToOid(name),
        ".1.3.6.1.4.1.3646.1300.6.16.3.1.1.5." + SNMPUtil.strToOid(name),
    };

    try{
      miniDslamUtil.setValues(oids, valuesVar, 2, "Profile Configuration");
    }
    catch(Exception exc)
    {
      // The normal cursor is restored here only when setValues throws. This method does not
      // restore it on the path where no exception is thrown.
      setNormalCursor();
    }
    // The dialog is hidden whether or not the set request threw.
    profileDlg6.setVisible(false);
  }

  public void add4()
  {
    if (profilePanel4.jTextField1.getText().equals(""))
    {
      JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "Data is blank!", "XDSL Profile",
                                      JOptionPane.DEFAULT_OPTION,
                                      JOptionPane.WARNING_MESSAGE, null);
      return ;
    }

    if(jTable5.getRowCount() > 0)
    {
      for(int i = 0 ;i < jTable5.getRowCount() ; i++)
      {
        // The spinner's ID is compared as text against column 0, and the name against column 1.
        // Either match stops the add before anything is sent.
        if(profilePanel4.jSpinner1.getValue().toString().equals(jTable5.getValueAt(i, 0).toString())){
          JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "The ID has existed!", "XDSL Profile", JOptionPane.DEFAULT_OPTION,
                                      JOptionPane.WARNING_MESSAGE, null);
          return ;
        }

        if(profilePanel4.jTextField1.getText().equals(jTable5.getValueAt(i, 1).toString())){
          JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "The name has existed!", "XDSL Profile", JOptionPane.DEFAULT_OPTION,
                                      JOptionPane.WARNING_MESSAGE, null);
          return ;
        }
      }
    }
    setBusyCursor();
    setBtnState(false);
    // For an Integer spinner value, hashCode returns the value itself, so a spinner showing 7
    // gives the row index 7. Here the index is numeric, not built from the name as in the other
    // handlers.
    int oid_index = profilePanel4.jSpinner1.getValue().hashCode();

    // The values go to columns 2, 3, 5, 4 and 6 in that order. Keep each value aligned with its
    // OID when reordering.
    SnmpVar[] valuesVar = new SnmpVar[]{
        new SnmpString(profilePanel4.jTextField1.getText()),
        new SnmpIpAddress(profilePanel4.ipAddressField1.getText()),
        new SnmpInt(profilePanel4.jComboBox1.getSelectedIndex()),
        new SnmpInt(profilePanel4.jSpinner2.getValue().hashCode()),
        new SnmpInt(1)
    };

    String[] oids = new String[]{
        ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.2." + oid_index,
        ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.3." + oid_index,
        ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.5." + oid_index,
        ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.4." + oid_index,
        ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.6." + oid_index
    };

    try{
      miniDslamUtil.setValues(oids, valuesVar, 2, "Profile Configuration");
    }
    catch(Exception exc)
    {
      setNormalCursor();
    }
    profileDlg4.setVisible(false);
  }

  public void add3()
  {
    if (profilePanel3.jTextField1.getText().equals(""))
    {
      JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3), "Data is blank!", "XDSL Profile",
                                      JOptionPane.DEFAULT_OPTION,
                                      JOptionPane.WARNING_MESSAGE, null);
      return ;
    }

    if(jTable4.getRowCount() > 0)
    {
      for(int i = 0 ;i < jTable4.getRowCount() ; i++)
      {
        if(profilePanel3.jTextField1.getText().equals(jTable4.getValueAt(i, 0).toString())){
          JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3), "The name has existed!", "XDSL Profile", JOptionPane.DEFAULT_OPTION,
                                      JOptionPane.WARNING_MESSAGE, null);
          return ;
        }
      }
    }
    setBusyCursor();
    setBtnState(false);
    String serviceName = profilePanel3.jTextField1.getText();
    // An in-progress cell edit is committed first. Otherwise the bitmap below would be built from
    // the table without the value still being typed.
    if(profilePanel3.jTable1.isEditing()){
      profilePanel3.jTable1.getCellEditor().stopCellEditing();
    }

    SnmpVar[] valuesVar = new SnmpVar[]{
        new SnmpInt(4),
        ProfileListBitmap.getProfileListBitmap(profilePanel3.jTable1),
        new SnmpInt(1)
    };


    String[] oids = new String[]{
        ".1.3.6.1.4.1.3646.1300.6.5.3.2.1.3." + SNMPUtil.strToOid(serviceName),
        ".1.3.6.1.4.1.3646.1300.6.5.3.2.1.2." + SNMPUtil.strToOid(serviceName),
        ".1.3.6.1.4.1.3646.1300.6.5.3.2.1.3." + SNMPUtil.strToOid(serviceName),
    };
    try{
      miniDslamUtil.setValues(oids, valuesVar, 2, "Profile Configuration");
    }
    catch(Exception exc)
    {
      setNormalCursor();
    }
    // After the set, the dialog's button is disabled and all rows of its table are selected,
    // before the dialog is hidden.
    profilePanel3.jButton1.setEnabled(false);
    profilePanel3.jTable1.selectAll();
    profileDlg3.setVisible(false);
  }

  public void add2(){
    if (profilePanel2.jTextField1.getText().equals(""))
    {
      JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2), "Data is blank!", "XDSL Profile",
                                      JOptionPane.DEFAULT_OPTION,
                                      JOptionPane.WARNING_MESSAGE, null);
      return ;
    }

    if(jTable3.getRowCount() > 0)
    {
      for(int i = 0 ;i < jTable3.getRowCount() ; i++)
      {
        if(profilePanel2.jTextField1.getText().equals(jTable3.getValueAt(i, 0).toString())){
          JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2), "The name has existed!", "XDSL Profile", JOptionPane.DEFAULT_OPTION,
                                      JOptionPane.WARNING_MESSAGE, null);
          return ;
        }
      }
    }
    setBusyCursor();
    setBtnState(false);
    // The name becomes the row index for all four OIDs below. They are sent in column order 5, 4,
    // 3, 2.
    String profileName = profilePanel2.jTextField1.getText();


    SnmpVar[] valuesVar = new SnmpVar[]{
        new SnmpInt(4),
        new SnmpInt(profilePanel2.jComboBox1.getSelectedIndex()),
        new SnmpInt(profilePanel2.jSpinner1.getValue().hashCode()),
        new SnmpInt(profilePanel2.jComboBox2.getSelectedIndex())
    };

    String[] oids = new String[]{
        ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.5." + SNMPUtil.strToOid(profileName),
        ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.4." + SNMPUtil.strToOid(profileName),
        ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.3." + SNMPUtil.strToOid(profileName),
        ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.2." + SNMPUtil.strToOid(profileName),
    };
    try{
      miniDslamUtil.setValues(oids, valuesVar, 2, "Profile Configuration");
    }
    catch(Exception exc)
    {
      setNormalCursor();
    }
    profileDlg2.setVisible(false);
  }

  public void add1()
  {
    // The PM profile table uses the same 60-row cap as the traffic profiles. It is checked before
    // the name is validated.
    if(jTable2.getRowCount() >= 60)
    {
      JOptionPane.showConfirmDialog(UIUtil.getWindow(jPanel3), "Failed to add PM Profile. Maybe" +
                                    " there are too many PM Profiles in system.", "XDSL Profile", JOptionPane.DEFAULT_OPTION,
                                      JOptionPane.WARNING_MESSAGE, null);
      return ;
    }


    if (profilePanel1.jTextField1.getText().equals(""))
    {
      JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1), "Data is blank!", "XDSL Profile",
                                      JOptionPane.DEFAULT_OPTION,
                                      JOptionPane.WARNING_MESSAGE, null);
      return ;
    }

    // Up to 32 characters are allowed, matching the traffic-profile limit.
    if (profilePanel1.jTextField1.getText().length() > 32)
    {
      JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                    "PM Profile name is too long! Its proper length must be no more than 32.",
                                    "Invalid PM Profile name",
                                    JOptionPane.DEFAULT_OPTION,
                                    JOptionPane.WARNING_MESSAGE, null);
      return;
    }

    if(jTable2.getRowCount() > 0)
    {
      for(int i = 0 ;i < jTable2.getRowCount() ; i++)
      {
        // The name is compared case-sensitively with column 0 of jTable2.
        if(profilePanel1.jTextField1.getText().equals(jTable2.getValueAt(i, 0).toString())){
          JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1), "The name has existed!", "XDSL Profile", JOptionPane.DEFAULT_OPTION,
                                      JOptionPane.WARNING_MESSAGE, null);
          return ;
        }
      }
    }
    setBusyCursor();
    setBtnState(false);
    String name = profilePanel1.jTextField1.getText();

    // An unchecked threshold is sent as 0.
    int ccvTh = profilePanel1.jCheckBox1.isSelected()? Integer.parseInt(profilePanel1.jTextField2.getValue().toString()) : 0;
    int rdiTh = profilePanel1.jCheckBox2.isSelected()? Integer.parseInt(profilePanel1.jTextField3.getValue().toString()) : 0;
    int esTh = profilePanel1.jCheckBox3.isSelected()? Integer.parseInt(profilePanel1.jTextField4.getValue().toString()) : 0;
    int snrupTh = profilePanel1.jCheckBox7.isSelected()? Integer.parseInt(profilePanel1.jTextField8.getValue().toString()) : 0;
    int suesTh = profilePanel1.jCheckBox8.isSelected()? Integer.parseInt(profilePanel1.jTextField9.getValue().toString()) : 0;
    int sfectTh = profilePanel1.jCheckBox9.isSelected()? Integer.parseInt(profilePanel1.jTextField10.getValue().toString()) : 0;
    int cvTh = profilePanel1.jCheckBox4.isSelected()? Integer.parseInt(profilePanel1.jTextField5.getValue().toString()) : 0;
    int fecTh = profilePanel1.jCheckBox5.isSelected()? Integer.parseInt(profilePanel1.jTextField6.getValue().toString()) : 0;
    int unesTh = profilePanel1.jCheckBox6.isSelected()? Integer.parseInt(profilePanel1.jTextField7.getValue().toString()) : 0;
    int sncdownTh = profilePanel1.jCheckBox10.isSelected()? Integer.parseInt(profilePanel1.jTextField11.getValue().toString()) : 0;
    int satncdownTh = profilePanel1.jCheckBox11.isSelected()? Integer.parseInt(profilePanel1.jTextField12.getValue().toString()) : 0;
    int sphycdownTh = profilePanel1.jCheckBox12.isSelected()? Integer.parseInt(profilePanel1.jTextField13.getValue().toString()) : 0;

    // The order here is not the order the thresholds were read in above. Each entry matches the
    // OID at the same position below, e.g. fecTh goes to column 2 and cvTh to column 1 of the
    // first table.
    SnmpVar[] valuesVar = new SnmpVar[]{
        new SnmpInt(fecTh),
        new SnmpInt(cvTh),
        new SnmpInt(unesTh),
        new SnmpInt(sncdownTh),
        new SnmpInt(satncdownTh),
        new SnmpInt(sphycdownTh),
        new SnmpInt(rdiTh),
        new SnmpInt(esTh),
        new SnmpInt(suesTh),
        new SnmpInt(sfectTh),
        new SnmpInt(ccvTh),
        new SnmpInt(snrupTh),
        new SnmpInt(1)
    };

    // The first six OIDs lie under the enterprise subtree. The other seven lie under the standard
    // ADSL line MIB subtree (1.3.6.1.2.1.10.94). All of them use the same name-derived index and
    // are sent in one request.
    String[] oids = new String[]{
        ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.2." + SNMPUtil.strToOid(name),
        ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.1." + SNMPUtil.strToOid(name),
        ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.3." + SNMPUtil.strToOid(name),
        ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.4." + SNMPUtil.strToOid(name),
        ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.5." + SNMPUtil.strToOid(name),
        ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.6." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.3.1.23.1.2." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.3.1.23.1.3." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.3.1.23.1.4." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.3.1.23.1.5." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.15.1.6." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.15.1.15." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.15.1.20." + SNMPUtil.strToOid(name)

    };

    try{
      miniDslamUtil.setValues(oids, valuesVar, 2, "Profile Configuration");
    }
    catch(Exception exc)
    {
      setNormalCursor();
    }
    // As in the other handlers, the dialog closes even if the set request threw.
    profileDlg1.setVisible(false);
  }

}
