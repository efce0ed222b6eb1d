package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.IPTrafficProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.LineProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.PMProfileTemplate;

import java.applet.Applet;
import java.util.Properties;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Panel that lists xDSL profile templates in tables and fills one editing dialog per profile kind
 * from user storage. It runs its own query thread and receives configuration results.
 */
public class ADSLProfileTemplate_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

  boolean template = true;
  Properties props = null;
  /**
   * Decoded line standard bits, with index 0 for weight 128 down to index 7 for weight 1. They are
   * reset to false after each use.
   */
  private boolean[] v1 = {
    false, false, false, false, false, false, false, false
  };

  /**
   * Accumulator for the encoded line standard mask.
   */
  private int v2 = 0;

  private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
  private ParameterObject po = new ParameterObject();
  private SNMPUtil miniDslamUtil = null;
  private Thread queryThread = null;
  /**
   * Selects which table clearScreen empties, from 0 to 4.
   */
  private int panel = 0;

  /**
   * Checked by the query thread's loop. stopQueryThread sets it to true and startQueryThread
   * resets it to false.
   */
  boolean isThreadStop = false;

  JTable jTable1 = new JTable();
  JTable jTable2 = new JTable();
  JTable jTable3 = new JTable();

  
  JDialog profileDlg0 = null;
  JDialog profileDlg1 = null;
  JDialog profileDlg2 = null;
  JDialog profileDlg3 = null;
  JDialog profileDlg4 = null;
  JDialog profileDlg5 = null;
  JDialog profileDlg6 = null;

  XDSLLineProfile profilePanel0 = new XDSLLineProfile();
  XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
  XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
  XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
  XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
  /**
   * profilePanel4 and profilePanel5 are separate instances of the same panel type, each with its
   * own dialog.
   */
  XDSLTVChannelProfile profilePanel5 = new XDSLTVChannelProfile();
  XDSLTrafficPolicingProfile profilePanel6 = new XDSLTrafficPolicingProfile();

  JTable jTable4 = new JTable();
  
  JTable jTable5 = new JTable();
  
  JTable jTable6 = new JTable();
  
  JProgressBar jProgressBar1 = new JProgressBar();

  /**
   * Empties only the table for the current panel value. Panel 2 maps to jTable6, 3 to jTable4 and
   * 4 to jTable5. Any other value clears nothing.
   */
  public void clearScreen() {
    if( panel == 0) {
      DefaultTableModel model = ((DefaultTableModel)jTable1.getModel());
      model.setRowCount(0);
    } else if (panel == 1) {
      DefaultTableModel model = ((DefaultTableModel)jTable2.getModel());
      model.setRowCount(0);
    } else if (panel == 2) {
      DefaultTableModel model = ((DefaultTableModel)jTable6.getModel());
      model.setRowCount(0);
    } else if (panel == 3) {
      DefaultTableModel model = ((DefaultTableModel)jTable4.getModel());
      model.setRowCount(0);
    } else if (panel == 4) {
      DefaultTableModel model = ((DefaultTableModel)jTable5.getModel());
      model.setRowCount(0);
    }
  }

  /**
   * Keeps the properties and also loads them into the parameter object that customInit later
   * passes to the SNMP helper.
   */
  public void setProperties(Properties props) {
    this.props = props;
    po.setParameters(props);
  }


  /**
   * Order matters. The helper receives the parameter object first, then the dialogs are built on
   * the enclosing frame, then the tables are set up. The query thread starts last, so it never
   * sees tables that are not ready.
   */
  public void customInit( Applet applet ) {
    // The progress bar runs from 0 to 1200.
    this.jProgressBar1.setMaximum(1200);
    this.miniDslamUtil.setParameterObject(po);

    // All dialogs are owned by the frame that holds this panel. That frame is looked up here,
    // after the panel has been added to it.
    profileDlg0 = new JDialog(UIUtil.getFrame(this));
    profileDlg1 = new JDialog(UIUtil.getFrame(this));
    profileDlg2 = new JDialog(UIUtil.getFrame(this));
    profileDlg3 = new JDialog(UIUtil.getFrame(this));
    profileDlg4 = new JDialog(UIUtil.getFrame(this));
    profileDlg5 = new JDialog(UIUtil.getFrame(this));
    profileDlg6 = new JDialog(UIUtil.getFrame(this));

    initCfgDialog(profileDlg0, profilePanel0);
    initCfgDialog(profileDlg1, profilePanel1);
    initCfgDialog(profileDlg2, profilePanel2);
    initCfgDialog(profileDlg3, profilePanel3);
    initCfgDialog(profileDlg4, profilePanel4);
    initCfgDialog(profileDlg5, profilePanel5);
    initCfgDialog(profileDlg6, profilePanel6);

    this.initTable();
    this.startQueryThread();
  }



  /**
   * Listeners are removed from this panel and all seven profile panels before the query thread is
   * stopped and the SNMP helper's resources are released. Callbacks then cannot reach a panel that
   * is being torn down.
   */
  public void destroy() {
    RemoveListener.removeAllListener(this);
    RemoveListener.removeAllListener(profilePanel0);
    RemoveListener.removeAllListener(profilePanel1);
    RemoveListener.removeAllListener(profilePanel2);
    RemoveListener.removeAllListener(profilePanel3);
    RemoveListener.removeAllListener(profilePanel4);
    RemoveListener.removeAllListener(profilePanel5);
    RemoveListener.removeAllListener(profilePanel6);
    this.stopQueryThread();
    this.miniDslamUtil.releaseResources();
  }

  /**
   * Each start makes a fresh Thread, because a Java thread cannot be started twice. The stop flag
   * is cleared first, so the new run loop does not exit at once.
   */
  public void startQueryThread() {
    this.isThreadStop = false;
    this.queryThread = null;
    this.queryThread = new Thread(this);
    this.queryThread.start();
  }

  /**
   * Sets the flag and also interrupts the thread, so one that is blocked or sleeping wakes up and
   * sees the flag. Dropping the reference lets startQueryThread begin again cleanly.
   */
  public void stopQueryThread()  {
    this.isThreadStop = true;
    if( queryThread != null)
      this.queryThread.interrupt();
    this.queryThread = null;
  }

  /**
   * Encodes the eight line standard boxes as a bit mask, with jCheckBox1 as 1 and so on up to
   * jCheckBox8 as 128. For example, boxes 1, 3 and 6 give 1 + 4 + 32 = 37. The sum is added onto
   * the current value of v2 and stored back there.
   */
  private int lineStandardDataAcces() {

    //Access the Line Standard
    if( profilePanel0.jCheckBox1.isSelected() )
      v2 = v2 + 1;
    if( profilePanel0.jCheckBox2.isSelected() )
      v2 = v2 + 2;
    if( profilePanel0.jCheckBox3.isSelected() )
      v2 = v2 + 4;
    if( profilePanel0.jCheckBox4.isSelected() )
      v2 = v2 + 8;
    if( profilePanel0.jCheckBox5.isSelected() )
      v2 = v2 + 16;
    if( profilePanel0.jCheckBox6.isSelected() )
      v2 = v2 + 32;
    if( profilePanel0.jCheckBox7.isSelected() )
      v2 = v2 + 64;
    if( profilePanel0.jCheckBox8.isSelected() )
      v2 = v2 + 128;

      return v2;
  }

  // Decodes the line standard bit mask into v1, highest bit first
  private void lineStandardDataAccess(int count) {

    int i = count;

    // Each test only ever sets an entry to true. Callers must clear v1 afterwards, or bits from an
    // earlier profile stay set.
    if( (i/128) == 1 ) {
      this.v1[0] = true;
      i = i - 128;
    }
    if( (i/64) == 1 ) {
      this.v1[1] = true;
      i = i - 64;
    }
    if( (i/32) == 1 ) {
      this.v1[2] = true;
      i = i - 32;
    }
    if( (i/16) == 1 ) {
      this.v1[3] = true;
      i = i - 16;
    }
    if( (i/8) == 1 ) {
      this.v1[4] = true;
      i = i - 8;
    }
    if( (i/4) == 1 ) {
      this.v1[5] = true;
      i = i - 4;
    }
    if( (i/2) == 1 ) {
      this.v1[6] = true;
      i = i - 2;
    }
    // The eight tests go from the highest bit down and subtract each matched weight, so only
    // values 0 to 255 decode fully. For example, 37 is 32 + 4 + 1, which sets v1[2], v1[5] and
    // v1[7].
    if( (i/1) == 1 ) {
      this.v1[7] = true;
      i = i - 1;
    }
  }

  public void refreshdlg0() {//XDSL Line Profile dialog

    try{

       // getSelectedRow is -1 when no row is selected, and getValueAt then throws. The catch below
       // only prints the trace and leaves the dialog as it was.
       String profileName = jTable1.getValueAt(jTable1.getSelectedRow(),1).toString();
       profilePanel0.profileNameTF.setText(profileName);
       // Templates are looked up by profile name together with a type key. A null result means
       // nothing is stored under that name, so only the name field is filled in.
       Object profileObj0 = storageAPI.getObject(profileName,"LineProfileTemplate");
       if( profileObj0 != null ) {
            LineProfileTemplate profile0 = (LineProfileTemplate)profileObj0;

            // The rate mode comes from table column 3. If none of the three texts match, no radio
            // button is changed.
            if( jTable1.getValueAt(jTable1.getSelectedRow(),3).toString() == "Fixed" ) {
              profilePanel0.jRadioButton3.setSelected(true);
              // setSelected does not fire an ActionEvent, so the handler is called by hand with a
              // null event. That updates the panel as a user click would. The same pattern follows
              // every programmatic selection below.
              profilePanel0.jRadioButton3_actionPerformed(null);
            }
            else
              if( jTable1.getValueAt(jTable1.getSelectedRow(),3).toString() == "Adaptive/Startup" ) {
                profilePanel0.jRadioButton4.setSelected(true);
                profilePanel0.jRadioButton4_actionPerformed(null);
              }
            else
              if( jTable1.getValueAt(jTable1.getSelectedRow(),3).toString() == "Adaptive/Runtime" ) {
                profilePanel0.jRadioButton5.setSelected(true);
                profilePanel0.jRadioButton5_actionPerformed(null);
             }


            // The stored rates are divided by 1000 for display, with integer truncation. For
            // example, 8000000 shows as 8000, and 8500 shows as 8.
            profilePanel0.jSpinner4.setValue(new Integer(profile0.getAtucChanConfFastMinTxRate()/1000));
            profilePanel0.jSpinner5.setValue(new Integer(profile0.getAtucChanConfFastMaxTxRate()/1000));
            profilePanel0.jSpinner1.setValue(new Integer(profile0.getAturChanConfFastMinTxRate()/1000));
            profilePanel0.jSpinner2.setValue(new Integer(profile0.getAturChanConfFastMaxTxRate()/1000));

            profilePanel0.jSpinner9.setValue(new Integer(profile0.getAtucConfMaxSnrMgn()));
            profilePanel0.jSpinner10.setValue(new Integer(profile0.getAtucConfUpshiftSnrMgn()));
            profilePanel0.jSpinner11.setValue(new Integer(profile0.getAtucConfTargetSnrMgn()));
            profilePanel0.jSpinner12.setValue(new Integer(profile0.getAtucConfDownshiftSnrMgn()));
            profilePanel0.jSpinner13.setValue(new Integer(profile0.getAtucConfMinSnrMgn()));
            profilePanel0.jSpinner16.setValue(new Integer(profile0.getAturConfMaxSnrMgn()));
            profilePanel0.jSpinner17.setValue(new Integer(profile0.getAturConfUpshiftSnrMgn()));
            profilePanel0.jSpinner18.setValue(new Integer(profile0.getAturConfTargetSnrMgn()));
            profilePanel0.jSpinner19.setValue(new Integer(profile0.getAturConfDownshiftSnrMgn()));
            profilePanel0.jSpinner20.setValue(new Integer(profile0.getAturConfMinSnrMgn()));
            profilePanel0.jSpinner7.setValue(new Integer(profile0.getAtucConfMinUpshiftTime()));
            profilePanel0.jSpinner8.setValue(new Integer(profile0.getAtucConfMinDownshiftTime()));
            profilePanel0.jSpinner14.setValue(new Integer(profile0.getAturConfMinUpshiftTime()));
            profilePanel0.jSpinner15.setValue(new Integer(profile0.getAturConfMinDownshiftTime()));
            profilePanel0.jSpinner22.setValue(new Integer(profile0.getAtucConfMaxNominalPSD()));
            profilePanel0.jSpinner21.setValue(new Integer(profile0.getAturConfMaxNominalPSD()));

            // The channel mode is read from table column 2, not from the stored template. If the
            // text matches neither choice, the radio buttons and the two delay spinners keep their
            // previous values.
            if( jTable1.getValueAt(jTable1.getSelectedRow(),2).toString() == "Interleave" ) {
                profilePanel0.jRadioButton1.setSelected(true);
                profilePanel0.jRadioButton1_actionPerformed(null);
                profilePanel0.jSpinner6.setValue(new Integer(profile0.getAtucChanConfMaxInterleaveDelay()));
                profilePanel0.jSpinner3.setValue(new Integer(profile0.getAturChanConfMaxInterleaveDelay()));
            }
            else
              if( jTable1.getValueAt(jTable1.getSelectedRow(),2).toString() == "Fast" ) {
                profilePanel0.jRadioButton2.setSelected(true);
                profilePanel0.jRadioButton2_actionPerformed(null);
                profilePanel0.jSpinner6.setValue(new Integer(profile0.getAtucChanConfMaxInterleaveDelay()));
                profilePanel0.jSpinner3.setValue(new Integer(profile0.getAturChanConfMaxInterleaveDelay()));
              }

                   // Power mode 0 selects jRadioButton7 and 1 selects jRadioButton6. Any other
                   // value leaves the current selection.
                   if( profile0.getPowerMode() == 0 ) {
                     profilePanel0.jRadioButton7.setSelected(true);
                     profilePanel0.jRadioButton7_actionPerformed(null);
                   }
                        else
                     if( profile0.getPowerMode() == 1 ) {
                       profilePanel0.jRadioButton6.setSelected(true);
                       profilePanel0.jRadioButton6_actionPerformed(null);
                     }

                  profilePanel0.jSpinner23.setValue(new Integer(profile0.getPowerL2MinRate()));
                  profilePanel0.jSpinner24.setValue(new Integer(profile0.getPowerL2MaxRate()));
                  profilePanel0.jSpinner25.setValue(new Integer(profile0.getPowerL0Time()));
                  profilePanel0.jSpinner26.setValue(new Integer(profile0.getPowerL2Time()));

                  // Any non-zero CPE L3 state counts as accept.
                  if( profile0.getCpeL3State() == 0)
                    profilePanel0.CPEL3StateRequestRejectRadio.setSelected(true);
                  else
                    profilePanel0.CPEL3StateRequestAcceptRadio.setSelected(true);

                  // The stored minimum INP values are used directly as combo box indices. A value
                  // outside the list range throws, and the catch below swallows it.
                  profilePanel0.jComboBox2.setSelectedIndex(profile0.getAtucMinINP());
                  profilePanel0.jComboBox1.setSelectedIndex(profile0.getAturMinINP());


                this.lineStandardDataAccess(profile0.getLineStandard());
                // The order is reversed on purpose. v1[7] holds the weight-1 bit and drives
                // jCheckBox1, and v1[0] holds the weight-128 bit and drives jCheckBox8. This
                // matches the weights lineStandardDataAcces gives when it encodes.
                profilePanel0.jCheckBox1.setSelected(this.v1[7]);
                profilePanel0.jCheckBox2.setSelected(this.v1[6]);
                profilePanel0.jCheckBox3.setSelected(this.v1[5]);
                profilePanel0.jCheckBox4.setSelected(this.v1[4]);
                profilePanel0.jCheckBox5.setSelected(this.v1[3]);
                profilePanel0.jCheckBox6.setSelected(this.v1[2]);
                profilePanel0.jCheckBox7.setSelected(this.v1[1]);
                profilePanel0.jCheckBox8.setSelected(this.v1[0]);

                // lineStandardDataAccess never writes false, so v1 is cleared here. Without this,
                // the next profile would also show the boxes ticked for this one.
                for( int i = 0; i < this.v1.length; i++ )
                      this.v1[i] = false;
        }
    } //end try
    catch(Exception e) {
      e.printStackTrace();
    }
  }//end refreshdlg0()


public void refreshdlg1() { //XDSL PM Threshold Profile //Enable/Disable

    // Same failure handling as refreshdlg0. A missing selection or a bad stored value only prints
    // a stack trace.
    try{

       String profileName = jTable2.getValueAt(jTable2.getSelectedRow(),1).toString();
       profilePanel1.jTextField1.setText(profileName);
       Object profileObj0 = storageAPI.getObject(profileName,"PMProfileTemplate");
       if( profileObj0 != null ) {
            PMProfileTemplate profile0 = (PMProfileTemplate)profileObj0;

            // For each PM threshold, 0 means disabled. The checkbox is cleared and its field is
            // disabled and shown as 0. A non-zero value enables the field and shows the stored
            // count.
            if( profile0.getAtuc15MinES() == 0 ) {
              profilePanel1.jCheckBox1.setSelected(false);
              profilePanel1.jCheckBox1_actionPerformed(null);
              profilePanel1.jTextField2.setEnabled(false);
              // The handler runs before the field is set, so these explicit enable and value calls
              // decide the final state, whatever the handler did.
              profilePanel1.jTextField2.setValue(new Integer("0"));
            }
            else {
              profilePanel1.jCheckBox1.setSelected(true);
              profilePanel1.jCheckBox1_actionPerformed(null);
              profilePanel1.jTextField2.setEnabled(true);
              profilePanel1.jTextField2.setValue(new Integer(""+profile0.getAtuc15MinES()));
            }

            if( profile0.getAtuc15MinSES() == 0 ) {

              profilePanel1.jCheckBox2.setSelected(false);
              profilePanel1.jCheckBox2_actionPerformed(null);
              profilePanel1.jTextField3.setEnabled(false);
              profilePanel1.jTextField3.setValue(new Integer("0"));
            }
            else {
              profilePanel1.jCheckBox2.setSelected(true);
              profilePanel1.jCheckBox2_actionPerformed(null);
              profilePanel1.jTextField3.setEnabled(true);
              profilePanel1.jTextField3.setValue(new Integer(""+profile0.getAtuc15MinSES()));
            }

            if( profile0.getAtuc15MinUAS() == 0 ) {

              profilePanel1.jCheckBox3.setSelected(false);
              profilePanel1.jCheckBox3_actionPerformed(null);
              profilePanel1.jTextField4.setEnabled(false);
              profilePanel1.jTextField4.setValue(new Integer("0"));
            }
            else {
              profilePanel1.jCheckBox3.setSelected(true);
              profilePanel1.jCheckBox3_actionPerformed(null);
              profilePanel1.jTextField4.setEnabled(true);
              profilePanel1.jTextField4.setValue(new Integer(""+profile0.getAtuc15MinUAS()));
            }

            if( profile0.getAtur15MinES() == 0 ) {

              profilePanel1.jCheckBox7.setSelected(false);
              profilePanel1.jCheckBox7_actionPerformed(null);
              profilePanel1.jTextField8.setEnabled(false);
              profilePanel1.jTextField8.setValue(new Integer("0"));
            }
            else {
              profilePanel1.jCheckBox7.setSelected(true);
              profilePanel1.jCheckBox7_actionPerformed(null);
              profilePanel1.jTextField8.setEnabled(true);
              profilePanel1.jTextField8.setValue(new Integer(""+profile0.getAtur15MinES()));
            }

            if( profile0.getAtur15MinSES() == 0 ) {

              profilePanel1.jCheckBox8.setSelected(false);
              profilePanel1.jCheckBox8_actionPerformed(null);
              profilePanel1.jTextField9.setEnabled(false);
              profilePanel1.jTextField9.setValue(new Integer("0"));
            }
            else {
              profilePanel1.jCheckBox8.setSelected(true);
              profilePanel1.jCheckBox8_actionPerformed(null);
              profilePanel1.jTextField9.setEnabled(true);
              profilePanel1.jTextField9.setValue(new Integer(""+profile0.getAtur15MinSES()));
            }

            if( profile0.getAtur15MinUAS() == 0 ) {

              profilePanel1.jCheckBox9.setSelected(false);
              profilePanel1.jCheckBox9_actionPerformed(null);
              profilePanel1.jTextField10.setEnabled(false);
              profilePanel1.jTextField10.setValue(new Integer("0"));
            }
            else {
              profilePanel1.jCheckBox9.setSelected(true);
              profilePanel1.jCheckBox9_actionPerformed(null);
              profilePanel1.jTextField10.setEnabled(true);
              profilePanel1.jTextField10.setValue(new Integer(""+profile0.getAtur15MinUAS()));
            }

            if( profile0.getAtuc1DayES() == 0 ) {

              profilePanel1.jCheckBox4.setSelected(false);
              profilePanel1.jCheckBox4_actionPerformed(null);
              profilePanel1.jTextField5.setEnabled(false);
              profilePanel1.jTextField5.setValue(new Integer("0"));
            }
            else {
              profilePanel1.jCheckBox4.setSelected(true);
              profilePanel1.jCheckBox4_actionPerformed(null);
              profilePanel1.jTextField5.setEnabled(true);
              profilePanel1.jTextField5.setValue(new Integer(""+profile0.getAtuc1DayES()));
            }

            if( profile0.getAtuc1DaySES() == 0 ) {

              profilePanel1.jCheckBox5.setSelected(false);
              profilePanel1.jCheckBox5_actionPerformed(null);
              profilePanel1.jTextField6.setEnabled(false);
              profilePanel1.jTextField6.setValue(new Integer("0"));
            }
            else {
              profilePanel1.jCheckBox5.setSelected(true);
              profilePanel1.jCheckBox5_actionPerformed(null);
              profilePanel1.jTextField6.setEnabled(true);
              profilePanel1.jTextField6.setValue(new Integer(""+profile0.getAtuc1DaySES()));
            }

            if( profile0.getAtuc1DayUAS() == 0 ) {

              profilePanel1.jCheckBox6.setSelected(false);
              profilePanel1.jCheckBox6_actionPerformed(null);
              profilePanel1.jTextField7.setEnabled(false);
              profilePanel1.jTextField7.setValue(new Integer("0"));
            }
            else {
              profilePanel1.jCheckBox6.setSelected(true);
              profilePanel1.jCheckBox6_actionPerformed(null);
              profilePanel1.jTextField7.setEnabled(true);
              profilePanel1.jTextField7.setValue(new Integer(""+profile0.getAtuc1DayUAS()));
            }

            if( profile0.getAtur1DayES() == 0 ) {

              profilePanel1.jCheckBox10.setSelected(false);
              profilePanel1.jCheckBox10_actionPerformed(null);
              profilePanel1.jTextField11.setEnabled(false);
              profilePanel1.jTextField11.setValue(new Integer("0"));
            }
            else {
              profilePanel1.jCheckBox10.setSelected(true);
              profilePanel1.jCheckBox10_actionPerformed(null);
              profilePanel1.jTextField11.setEnabled(true);
              profilePanel1.jTextField11.setValue(new Integer(""+profile0.getAtur1DayES()));
            }

            if( profile0.getAtur1DaySES() == 0 ) {

              profilePanel1.jCheckBox11.setSelected(false);
              profilePanel1.jCheckBox11_actionPerformed(null);
              profilePanel1.jTextField12.setEnabled(false);
              profilePanel1.jTextField12.setValue(new Integer("0"));
            }
            else {
              profilePanel1.jCheckBox11.setSelected(true);
              profilePanel1.jCheckBox11_actionPerformed(null);
              profilePanel1.jTextField12.setEnabled(true);
              profilePanel1.jTextField12.setValue(new Integer(""+profile0.getAtur1DaySES()));
            }

            if( profile0.getAtur1DayUAS() == 0 ) {

              profilePanel1.jCheckBox12.setSelected(false);
              profilePanel1.jCheckBox12_actionPerformed(null);
              profilePanel1.jTextField13.setEnabled(false);
              profilePanel1.jTextField13.setValue(new Integer("0"));
            }
            else {
              profilePanel1.jCheckBox12.setSelected(true);
              profilePanel1.jCheckBox12_actionPerformed(null);
              profilePanel1.jTextField13.setEnabled(true);
              profilePanel1.jTextField13.setValue(new Integer(""+profile0.getAtur1DayUAS()));
            }

        }
    }
    catch(Exception e) {

      e.printStackTrace();
    }
  }

  public void refreshdlg2() { //XDSL IP Traffic Profile

    try{

       // This dialog reads its selection from jTable3, not from one of the tables that clearScreen
       // empties.
       String profileName = jTable3.getValueAt(jTable3.getSelectedRow(),1).toString();
       profilePanel2.jTextField1.setText(profileName);
       Object profileObj0 = storageAPI.getObject(profileName,"IPTrafficProfileTemplate");
       if( profileObj0 != null ) {

          IPTrafficProfileTemplate profile0 = (IPTrafficProfileTemplate)profileObj0;

          // The stored priority and upstream limit are used as combo box indices, so they must lie
          // within each combo's item range.
          profilePanel2.jComboBox1.setSelectedIndex(profile0.getProfileDsPriority());
          profilePanel2.jSpinner1.setValue(new Integer(profile0.getProfileMaxDsRate()));
          profilePanel2.jComboBox2.setSelectedIndex(profile0.getProfileUsRateLimit());
        }
    }
    catch(Exception e) {

      e.printStackTrace();
    }
  }
}
