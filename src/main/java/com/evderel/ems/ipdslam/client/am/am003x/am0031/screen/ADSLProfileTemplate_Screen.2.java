package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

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

public class ADSLProfileTemplate_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
  Properties props = null;
  // Line standard flags, index 0 is the highest bit (128), index 7 the lowest (1)
  private boolean lineStandardBits[] = {
    false, false, false, false, false, false, false, false
  };
  private int lineStandardValue = 0;

  private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();

  private ParameterObject po = new ParameterObject();

    /**
     * Empties only the table of the current panel. Panel 0 is jTable1, 1 is jTable2, 2 is jTable6,
     * 3 is jTable4 and 4 is jTable5. Any other panel value leaves every table untouched.
     */
    public void clearScreen(){
        if(panel==0){
            DefaultTableModel tm0=(DefaultTableModel)jTable1.getModel();
            tm0.setRowCount(0);
        } else if(panel==1){
            DefaultTableModel tm1=(DefaultTableModel)jTable2.getModel();
            tm1.setRowCount(0);
        } else if(panel==2){
            DefaultTableModel tm6=(DefaultTableModel)jTable6.getModel();
            tm6.setRowCount(0);
        } else if(panel==3){
            DefaultTableModel tm4=(DefaultTableModel)jTable4.getModel();
            tm4.setRowCount(0);
        } else if(panel==4){
            DefaultTableModel tm5=(DefaultTableModel)jTable5.getModel();
            tm5.setRowCount(0);
        }
    }

  /**
   * The same ParameterObject instance is later handed to miniDslamUtil in customInit, so the util
   * works with whatever parameters were stored here.
   */
  public void setProperties(Properties props) {
    this.props = props;
    po.setParameters(props);
  }

  private SNMPUtil miniDslamUtil = null;

  /**
   * Each dialog must exist before initCfgDialog pairs it with its panel. The query thread starts
   * last, so the tables are already set up when it runs.
   */
  public void customInit(Applet applet) {
    jProgressBar1.setMaximum(1200);

    miniDslamUtil.setParameterObject(po);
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
    initTable();
    startQueryThread();
  }


  /**
   * Listeners are detached from this screen and every profile panel first. Then the query thread
   * is stopped before miniDslamUtil releases its resources, so the thread is not left using a
   * released util.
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
    stopQueryThread();
    miniDslamUtil.releaseResources();
  }


  private Thread queryThread = null;

  /**
   * A fresh Thread is created on every call because a Java Thread cannot be started twice. The
   * stop flag is cleared first so the new thread does not exit at once.
   */
  public void startQueryThread() {
    isThreadStop = false;
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  /**
   * The flag is set before the interrupt. A thread woken from a sleep or wait by the interrupt
   * then already sees the stop request. Calling this with no thread running only sets the flag.
   */
  public void stopQueryThread() {
    isThreadStop = true;
    if(null != queryThread) {
      queryThread.interrupt();
    }
    queryThread = null;
  }

  private int panel = 0;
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
  XDSLTVChannelProfile profilePanel5 = new XDSLTVChannelProfile();
  XDSLTrafficPolicingProfile profilePanel6 = new XDSLTrafficPolicingProfile();

    /**
     * Builds the line standard bit mask from the eight check boxes. jCheckBox1 carries weight 1
     * and jCheckBox8 weight 128, so boxes 1 and 8 together add 129. The sum is added onto the
     * lineStandardValue field and that field is returned.
     */
    private int lineStandardDataAcces(){
        if(profilePanel0.jCheckBox1.isSelected()){
            lineStandardValue++;
        }
        if(profilePanel0.jCheckBox2.isSelected()){
            lineStandardValue+=2;
        }
        if(profilePanel0.jCheckBox3.isSelected()){
            lineStandardValue+=4;
        }
        if(profilePanel0.jCheckBox4.isSelected()){
            lineStandardValue+=8;
        }
        if(profilePanel0.jCheckBox5.isSelected()){
            lineStandardValue+=16;
        }
        if(profilePanel0.jCheckBox6.isSelected()){
            lineStandardValue+=32;
        }
        if(profilePanel0.jCheckBox7.isSelected()){
            lineStandardValue+=64;
        }
        if(profilePanel0.jCheckBox8.isSelected()){
            lineStandardValue+=128;
        }
        return lineStandardValue;
    }

    /**
     * Splits a line standard mask into lineStandardBits, from the highest weight down. Each
     * matched weight is subtracted, so the next test only sees the remainder. For example, 130
     * sets index 0 (128), leaves 2, and then sets index 6. Entries for weights that are absent are
     * not touched, so they keep their earlier value.
     */
    private void lineStandardDataAccess(int data){
        if( (data/128)==1 ) {
            lineStandardBits[0]=true;
            data=data-128;
        }if( (data/64)==1 ) {
            lineStandardBits[1]=true;
            data=data-64;
        }if( (data/32)==1 ) {
            lineStandardBits[2]=true;
            data=data-32;
        }if( (data/16)==1 ) {
            lineStandardBits[3]=true;
            data=data-16;
        }if( (data/8)==1 ) {
            lineStandardBits[4]=true;
            data=data-8;
        }if( (data/4)==1 ) {
            lineStandardBits[5]=true;
            data=data-4;
        }if( (data/2)==1 ) {
            lineStandardBits[6]=true;
            data=data-2;
        }if( (data/1)==1 ) {
            lineStandardBits[7]=true;
            data=data-1;
        }
    }

    /**
     * Loads the profile selected in jTable1 into the line profile dialog. Column 1 holds the name,
     * column 2 the channel mode and column 3 the rate mode. With no row selected, getSelectedRow
     * returns -1, and the resulting exception is printed by the catch below. If no stored template
     * has that name, the method returns after setting only the name field. The other controls then
     * keep their previous values.
     */
    public void refreshdlg0() {
        try{
            String profileName = jTable1.getValueAt(jTable1.getSelectedRow(), 1).toString();
            profilePanel0.profileNameTF.setText(profileName);
            
            Object profilerow = storageAPI.getObject(profileName, "LineProfileTemplate");
            if (profilerow == null) {
                return;
            }
            LineProfileTemplate Line = (LineProfileTemplate) profilerow;
            if(jTable1.getValueAt(jTable1.getSelectedRow(), 3).toString()=="Fixed"){
                // setSelected does not fire an ActionEvent, so the radio button handler is called
                // by hand to update the dependent controls. The handlers are called with a null
                // event, so they must not use the event.
                profilePanel0.jRadioButton3.setSelected(true);
                profilePanel0.jRadioButton3_actionPerformed(null);
            }else if(jTable1.getValueAt(jTable1.getSelectedRow(), 3).toString()=="Adaptive/Startup"){
                profilePanel0.jRadioButton4.setSelected(true);
                profilePanel0.jRadioButton4_actionPerformed(null);
            }else if(jTable1.getValueAt(jTable1.getSelectedRow(), 3).toString()=="Adaptive/Runtime"){
                profilePanel0.jRadioButton5.setSelected(true);
                profilePanel0.jRadioButton5_actionPerformed(null);
            }
            // The stored rates are shown divided by 1000 using integer division. For example,
            // 8000000 is shown as 8000, and 1500 is truncated to 1.
            profilePanel0.jSpinner4.setValue(new Integer(Line.getAtucChanConfFastMinTxRate()/1000));
            profilePanel0.jSpinner5.setValue(new Integer(Line.getAtucChanConfFastMaxTxRate()/1000));
            profilePanel0.jSpinner1.setValue(new Integer(Line.getAturChanConfFastMinTxRate()/1000));
            profilePanel0.jSpinner2.setValue(new Integer(Line.getAturChanConfFastMaxTxRate()/1000));
            profilePanel0.jSpinner9.setValue(new Integer(Line.getAtucConfMaxSnrMgn()));
            profilePanel0.jSpinner10.setValue(new Integer(Line.getAtucConfUpshiftSnrMgn()));
            profilePanel0.jSpinner11.setValue(new Integer(Line.getAtucConfTargetSnrMgn()));
            profilePanel0.jSpinner12.setValue(new Integer(Line.getAtucConfDownshiftSnrMgn()));
            profilePanel0.jSpinner13.setValue(new Integer(Line.getAtucConfMinSnrMgn()));
            profilePanel0.jSpinner16.setValue(new Integer(Line.getAturConfMaxSnrMgn()));
            profilePanel0.jSpinner17.setValue(new Integer(Line.getAturConfUpshiftSnrMgn()));
            profilePanel0.jSpinner18.setValue(new Integer(Line.getAturConfTargetSnrMgn()));
            profilePanel0.jSpinner19.setValue(new Integer(Line.getAturConfDownshiftSnrMgn()));
            profilePanel0.jSpinner20.setValue(new Integer(Line.getAturConfMinSnrMgn()));
            profilePanel0.jSpinner7.setValue(new Integer(Line.getAtucConfMinUpshiftTime()));
            profilePanel0.jSpinner8.setValue(new Integer(Line.getAtucConfMinDownshiftTime()));
            profilePanel0.jSpinner14.setValue(new Integer(Line.getAturConfMinUpshiftTime()));
            profilePanel0.jSpinner15.setValue(new Integer(Line.getAturConfMinDownshiftTime()));
            profilePanel0.jSpinner22.setValue(new Integer(Line.getAtucConfMaxNominalPSD()));
            profilePanel0.jSpinner21.setValue(new Integer(Line.getAturConfMaxNominalPSD()));
            if(jTable1.getValueAt(jTable1.getSelectedRow(), 2).toString()=="Interleave"){
                profilePanel0.jRadioButton1.setSelected(true);
                profilePanel0.jRadioButton1_actionPerformed(null);
                // Both channel modes load the same interleave delay values into the spinners. Only
                // the selected radio button and its handler differ.
                profilePanel0.jSpinner6.setValue(new Integer(Line.getAtucChanConfMaxInterleaveDelay()));
                profilePanel0.jSpinner3.setValue(new Integer(Line.getAturChanConfMaxInterleaveDelay()));
            }else if(jTable1.getValueAt(jTable1.getSelectedRow(), 2).toString()=="Fast"){
                profilePanel0.jRadioButton2.setSelected(true);
                profilePanel0.jRadioButton2_actionPerformed(null);
                profilePanel0.jSpinner6.setValue(new Integer(Line.getAtucChanConfMaxInterleaveDelay()));
                profilePanel0.jSpinner3.setValue(new Integer(Line.getAturChanConfMaxInterleaveDelay()));
            }
            // A power mode other than 0 or 1 leaves the power radio buttons as they were.
            if(Line.getPowerMode()==0){
                profilePanel0.jRadioButton7.setSelected(true);
                profilePanel0.jRadioButton7_actionPerformed(null);
            }else if(Line.getPowerMode()==1){
                profilePanel0.jRadioButton6.setSelected(true);
                profilePanel0.jRadioButton6_actionPerformed(null);
            }
            profilePanel0.jSpinner23.setValue(new Integer(Line.getPowerL2MinRate()));
            profilePanel0.jSpinner24.setValue(new Integer(Line.getPowerL2MaxRate()));
            profilePanel0.jSpinner25.setValue(new Integer(Line.getPowerL0Time()));
            profilePanel0.jSpinner26.setValue(new Integer(Line.getPowerL2Time()));
            // Any nonzero CPE L3 state selects accept. Only 0 selects reject.
            if(Line.getCpeL3State()==0){
                profilePanel0.CPEL3StateRequestRejectRadio.setSelected(true);
            }else{
                profilePanel0.CPEL3StateRequestAcceptRadio.setSelected(true);
            }
            // The stored minimum INP values are used directly as combo indices. A value outside
            // the item range throws, and the catch below prints it, which skips every later field.
            profilePanel0.jComboBox2.setSelectedIndex(Line.getAtucMinINP());
            profilePanel0.jComboBox1.setSelectedIndex(Line.getAturMinINP());
            // Check box N is set from weight 2^(N-1), so jCheckBox1 reads index 7 and jCheckBox8
            // reads index 0.
            lineStandardDataAccess(Line.getLineStandard());
            profilePanel0.jCheckBox1.setSelected(lineStandardBits[7]);
            profilePanel0.jCheckBox2.setSelected(lineStandardBits[6]);
            profilePanel0.jCheckBox3.setSelected(lineStandardBits[5]);
            profilePanel0.jCheckBox4.setSelected(lineStandardBits[4]);
            profilePanel0.jCheckBox5.setSelected(lineStandardBits[3]);
            profilePanel0.jCheckBox6.setSelected(lineStandardBits[2]);
            profilePanel0.jCheckBox7.setSelected(lineStandardBits[1]);
            profilePanel0.jCheckBox8.setSelected(lineStandardBits[0]);
            // Cleared after use because the decoder never sets entries back to false. Without
            // this, bits from one profile would carry over into the next one loaded.
            for(int i=0;i<lineStandardBits.length;i++){
                lineStandardBits[i]=false;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

  /**
   * Loads the PM threshold profile selected in jTable2. A stored value of 0 means that threshold
   * is off. In that case the check box is cleared, the field is disabled and 0 is shown. Any other
   * value checks the box, enables the field and shows the value.
   */
  public void refreshdlg1() {
    try{
      String profileName = jTable2.getValueAt(jTable2.getSelectedRow(), 1).toString();
            profilePanel1.jTextField1.setText(profileName);
            Object profilerow = storageAPI.getObject(profileName, "PMProfileTemplate");
      if (profilerow == null) {
        return;
      }
            PMProfileTemplate pm = (PMProfileTemplate) profilerow;
            if(pm.getAtuc15MinES()==0){
                profilePanel1.jCheckBox1.setSelected(false);
                // The handler is run by hand because setSelected alone does not fire it. The
                // enabled state is then set explicitly after the handler, so that state wins over
                // anything the handler set.
                profilePanel1.jCheckBox1_actionPerformed(null);
                profilePanel1.jTextField2.setEnabled(false);
                profilePanel1.jTextField2.setValue(new Integer("0"));
            }else{
                profilePanel1.jCheckBox1.setSelected(true);
                profilePanel1.jCheckBox1_actionPerformed(null);
                profilePanel1.jTextField2.setEnabled(true);
                // The count is converted to text and parsed back into an Integer, which gives the
                // same number.
                profilePanel1.jTextField2.setValue(new Integer(""+pm.getAtuc15MinES()));
            }
            if(pm.getAtuc15MinSES()==0){
                profilePanel1.jCheckBox2.setSelected(false);
                profilePanel1.jCheckBox2_actionPerformed(null);
                profilePanel1.jTextField3.setEnabled(false);
                profilePanel1.jTextField3.setValue(new Integer("0"));
            }else{
                profilePanel1.jCheckBox2.setSelected(true);
                profilePanel1.jCheckBox2_actionPerformed(null);
                profilePanel1.jTextField3.setEnabled(true);
                profilePanel1.jTextField3.setValue(new Integer(""+pm.getAtuc15MinSES()));
            }
            if(pm.getAtuc15MinUAS()==0){
                profilePanel1.jCheckBox3.setSelected(false);
                profilePanel1.jCheckBox3_actionPerformed(null);
                profilePanel1.jTextField4.setEnabled(false);
                profilePanel1.jTextField4.setValue(new Integer("0"));
            }else{
                profilePanel1.jCheckBox3.setSelected(true);
                profilePanel1.jCheckBox3_actionPerformed(null);
                profilePanel1.jTextField4.setEnabled(true);
                profilePanel1.jTextField4.setValue(new Integer(""+pm.getAtuc15MinUAS()));
            }
            if(pm.getAtur15MinES()==0){
                profilePanel1.jCheckBox7.setSelected(false);
                profilePanel1.jCheckBox7_actionPerformed(null);
                profilePanel1.jTextField8.setEnabled(false);
                profilePanel1.jTextField8.setValue(new Integer("0"));
            }else{
                profilePanel1.jCheckBox7.setSelected(true);
                profilePanel1.jCheckBox7_actionPerformed(null);
                profilePanel1.jTextField8.setEnabled(true);
                profilePanel1.jTextField8.setValue(new Integer(""+pm.getAtur15MinES()));
            }
            if(pm.getAtur15MinSES()==0){
                profilePanel1.jCheckBox8.setSelected(false);
                profilePanel1.jCheckBox8_actionPerformed(null);
                profilePanel1.jTextField9.setEnabled(false);
                profilePanel1.jTextField9.setValue(new Integer("0"));
            }else{
                profilePanel1.jCheckBox8.setSelected(true);
                profilePanel1.jCheckBox8_actionPerformed(null);
                profilePanel1.jTextField9.setEnabled(true);
                profilePanel1.jTextField9.setValue(new Integer(""+pm.getAtur15MinSES()));
            }
            if(pm.getAtur15MinUAS()==0){
                profilePanel1.jCheckBox9.setSelected(false);
                profilePanel1.jCheckBox9_actionPerformed(null);
                profilePanel1.jTextField10.setEnabled(false);
                profilePanel1.jTextField10.setValue(new Integer("0"));
            }else{
                profilePanel1.jCheckBox9.setSelected(true);
                profilePanel1.jCheckBox9_actionPerformed(null);
                profilePanel1.jTextField10.setEnabled(true);
                profilePanel1.jTextField10.setValue(new Integer(""+pm.getAtur15MinUAS()));
            }
            // The check box and text field numbers do not follow the order of the getters. The
            // 1-day near-end counters use boxes 4 to 6 with fields 5 to 7. The 1-day far-end
            // counters use boxes 10 to 12 with fields 11 to 13.
            if(pm.getAtuc1DayES()==0){
                profilePanel1.jCheckBox4.setSelected(false);
                profilePanel1.jCheckBox4_actionPerformed(null);
                profilePanel1.jTextField5.setEnabled(false);
                profilePanel1.jTextField5.setValue(new Integer("0"));
            }else{
                profilePanel1.jCheckBox4.setSelected(true);
                profilePanel1.jCheckBox4_actionPerformed(null);
                profilePanel1.jTextField5.setEnabled(true);
                profilePanel1.jTextField5.setValue(new Integer(""+pm.getAtuc1DayES()));
            }
            if(pm.getAtuc1DaySES()==0){
                profilePanel1.jCheckBox5.setSelected(false);
                profilePanel1.jCheckBox5_actionPerformed(null);
                profilePanel1.jTextField6.setEnabled(false);
                profilePanel1.jTextField6.setValue(new Integer("0"));
            }else{
                profilePanel1.jCheckBox5.setSelected(true);
                profilePanel1.jCheckBox5_actionPerformed(null);
                profilePanel1.jTextField6.setEnabled(true);
                profilePanel1.jTextField6.setValue(new Integer(""+pm.getAtuc1DaySES()));
            }
            if(pm.getAtuc1DayUAS()==0){
                profilePanel1.jCheckBox6.setSelected(false);
                profilePanel1.jCheckBox6_actionPerformed(null);
                profilePanel1.jTextField7.setEnabled(false);
                profilePanel1.jTextField7.setValue(new Integer("0"));
            }else{
                profilePanel1.jCheckBox6.setSelected(true);
                profilePanel1.jCheckBox6_actionPerformed(null);
                profilePanel1.jTextField7.setEnabled(true);
                profilePanel1.jTextField7.setValue(new Integer(""+pm.getAtuc1DayUAS()));
            }
            if(pm.getAtur1DayES()==0){
                profilePanel1.jCheckBox10.setSelected(false);
                profilePanel1.jCheckBox10_actionPerformed(null);
                profilePanel1.jTextField11.setEnabled(false);
                profilePanel1.jTextField11.setValue(new Integer("0"));
            }else{
                profilePanel1.jCheckBox10.setSelected(true);
                profilePanel1.jCheckBox10_actionPerformed(null);
                profilePanel1.jTextField11.setEnabled(true);
                profilePanel1.jTextField11.setValue(new Integer(""+pm.getAtur1DayES()));
            }
            if(pm.getAtur1DaySES()==0){
                profilePanel1.jCheckBox11.setSelected(false);
                profilePanel1.jCheckBox11_actionPerformed(null);
                profilePanel1.jTextField12.setEnabled(false);
                profilePanel1.jTextField12.setValue(new Integer("0"));
            }else{
                profilePanel1.jCheckBox11.setSelected(true);
                profilePanel1.jCheckBox11_actionPerformed(null);
                profilePanel1.jTextField12.setEnabled(true);
                profilePanel1.jTextField12.setValue(new Integer(""+pm.getAtur1DaySES()));
            }
            if(pm.getAtur1DayUAS()==0){
                profilePanel1.jCheckBox12.setSelected(false);
                profilePanel1.jCheckBox12_actionPerformed(null);
                profilePanel1.jTextField13.setEnabled(false);
                profilePanel1.jTextField13.setValue(new Integer("0"));
            }else{
                profilePanel1.jCheckBox12.setSelected(true);
                profilePanel1.jCheckBox12_actionPerformed(null);
                profilePanel1.jTextField13.setEnabled(true);
                profilePanel1.jTextField13.setValue(new Integer(""+pm.getAtur1DayUAS()));
            }
    }catch(Exception e){
        e.printStackTrace();
    }
  }
    /**
     * Loads the IP traffic profile whose name is in column 1 of the selected row of jTable3. The
     * downstream priority and the upstream rate limit are stored as combo indices, so they must
     * fall within the item count of each combo. Otherwise the exception goes to the catch below.
     */
    public void refreshdlg2() {
    try{
      String profileName = jTable3.getValueAt(jTable3.getSelectedRow(), 1).toString();
      profilePanel2.jTextField1.setText(profileName);
      Object profilerow = storageAPI.getObject(profileName, "IPTrafficProfileTemplate");
      if (profilerow == null) {
        return;
      }
      IPTrafficProfileTemplate IPTraffic = (IPTrafficProfileTemplate) profilerow;
      profilePanel2.jComboBox1.setSelectedIndex(IPTraffic.getProfileDsPriority());
      profilePanel2.jSpinner1.setValue(new Integer(IPTraffic.getProfileMaxDsRate()));
      profilePanel2.jComboBox2.setSelectedIndex(IPTraffic.getProfileUsRateLimit());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  JTable jTable4 = new JTable();
  JTable jTable5 = new JTable();
  JTable jTable6 = new JTable();
  JProgressBar jProgressBar1 = new JProgressBar();
}
