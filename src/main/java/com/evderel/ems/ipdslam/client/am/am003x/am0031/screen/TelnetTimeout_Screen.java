/*
 * A Swing panel that reads and writes a single SNMP integer at one fixed OID, shown in a spinner
 * labelled as a time-out in minutes. setProperties fills the shared ParameterObject, and
 * customInit hands it to SNMPUtil and starts a background query, so setProperties must come first.
 * run fetches the value into the spinner. Submit sends the spinner value through
 * SNMPUtil.setValues. The outcome returns through setResult because the panel registers itself as
 * the config-result listener, and setResult then re-queries. Commit passes the same parameters to
 * a CommitDialog.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.WindowConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

/**
 * Telnet Time-out Screen Class.
 */
 
public class TelnetTimeout_Screen
    extends JPanel implements CustomInterface, Runnable,
    ConfigResultListener {

  Properties props = null;
 
  /**
   * Set false by startQueryThread and true by stopQueryThread.
   */
  boolean isThreadStop=false;
  /**
   * Connection parameters filled by setProperties and shared with both SNMPUtil (in customInit)
   * and CommitDialog.
   */
  private ParameterObject po = new ParameterObject();
  /**
   * Stays null when the no-argument constructor is used, as main does; it is passed on to SNMPUtil
   * and CommitDialog.
   */
  private Applet applet = null;
 
  private SNMPUtil miniDslamUtil = null;
  /**
   * Replaced on every startQueryThread and cleared by stopQueryThread.
   */
  private Thread queryThread = null;
  JPanel jPanel1 = new JPanel();
  Border border1 = BorderFactory.createEtchedBorder(0,Color.white,new Color(148, 145, 140));
  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  Border border2 = BorderFactory.createEtchedBorder(0,Color.white,new Color(148, 145, 140));
  Border border3 = new TitledBorder(border2,"Telnet Time-out");
  JButton refreshBtn = new JButton();
  JButton submitBtn = new JButton();
  JButton commitBtn = new JButton();
  JLabel jLabel1 = new JLabel();
  NumberJSpinner jSpinner1 = new NumberJSpinner(1,1,1440,1,"");
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  GridBagLayout gridBagLayout2 = new GridBagLayout();

  /**
   * Used by the standalone main, so applet is still null when jbInit builds SNMPUtil.
   */
  public TelnetTimeout_Screen() {
    try {

      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The constructor.
   */
  public TelnetTimeout_Screen(Applet applet) {
    // Must be assigned before jbInit, because jbInit passes this field to the SNMPUtil
    // constructor.
    this.applet = applet;
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }

  }

  private void jbInit() throws Exception {
    this.setLayout(gridBagLayout2);
    jPanel1.setBorder(border1);
    jPanel1.setLayout(borderLayout1);
    jPanel3.setBorder(border3);
    jPanel3.setLayout(gridBagLayout1);
    jPanel2.setBorder(border1);
    
    refreshBtn.setText("Refresh");
    refreshBtn.addActionListener(new
                                   TelnetTimeout_Screen_refreshBtn_actionAdapter(this));
    submitBtn.setToolTipText("");
    submitBtn.setText("Submit");
    submitBtn.addActionListener(new
                                TelnetTimeout_Screen_submitBtn_actionAdapter(this));
    commitBtn.setText("Commit");
    commitBtn.addActionListener(new
                                TelnetTimeout_Screen_commitBtn_actionAdapter(this));
    jLabel1.setText("Time-out (minutes):");
 
   
    jPanel1.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(refreshBtn, null);
    jPanel2.add(submitBtn, null);
    jPanel2.add(commitBtn, null);
    jPanel1.add(jPanel3, java.awt.BorderLayout.CENTER);
    jPanel3.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(81, 33, 80, 0), 0, 0));
    jPanel3.add(jSpinner1,  new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(81, 19, 80, 42), 98, 0));
    this.add(jPanel1,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(18, 27, 26, 30), 0, 0));

    // Registering this panel as listener is what routes the result of submit's setValues back into
    // setResult.
    miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);
    
    UIUtil.setAllComponentFont(jPanel3);
    UIUtil.setAllComponentFont(this);

  }

  public void setBusyCursor() {
    this.setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor() {
    this.setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Must run before customInit, which hands po to SNMPUtil.
   */
  public void setProperties(Properties props) {
    this.props = props;
    po.setParameters(props);
  }

  /**
   * The argument is ignored; the applet field set by the constructor is what SNMPUtil already
   * holds.
   */
  public void customInit(Applet applet) {
  
    miniDslamUtil.setParameterObject(po);

    startQueryThread();
  }

  public void destroy() {
    stopQueryThread();
  }

   /**
    * Every query path (customInit, Refresh and setResult) comes here, and each call starts a new
    * thread that runs run().
    */
   public void startQueryThread() {
    isThreadStop=false;
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }


  /**
   * Called from destroy; interrupts the current query thread and drops the reference.
   */
  public void stopQueryThread() {
   isThreadStop=true;
    if (queryThread != null) {
      queryThread.interrupt();
    }
    queryThread = null;
  }

  /**
   * Queries the telnet time-out from the device and shows it.
   */
  public void run() {
    // Buttons stay disabled for the whole query, so Submit or Commit cannot overlap it.
    this.setBusyCursor();
    setBtnState(false);
    Object value=null;
 
    try {
      // Same OID that submit writes; a successful result is cast to an SnmpVar array below.
      value=miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.6.1.16.7.0",
                               SNMPUtil.QUERY_TYPE_MULTI);
       // Null or SnmpNull means the query failed; the message depends on whether SNMPUtil reports
       // its timeout code.
       if(value ==null || value instanceof SnmpNull){
      // 22: SNMP timeout error code
      if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {        
        SNMPUtil.showStatus(UIUtil.getFrame(this), 
                            "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            JOptionPane.ERROR_MESSAGE);
      }
      else {
        SNMPUtil.showStatus(UIUtil.getFrame(this), 
                            "Query Result",
                            miniDslamUtil.getLastErrorString(),
                            JOptionPane.ERROR_MESSAGE);
      }
      // Only Refresh is re-enabled on this path; Submit and Commit stay disabled until a later
      // query succeeds.
      refreshBtn.setEnabled(true);
      this.setNormalCursor();
      return;
    }

    SnmpVar[] vars=(SnmpVar[])value;
    // The first variable's text is parsed, so "30" puts 30 in the spinner; non-numeric text throws
    // NumberFormatException into the catch below.
    jSpinner1.setValue(new Integer(Integer.parseInt(vars[0].toString())));
} catch (Exception ex) {
 
      // Any exception falls through to the lines below, which still re-enable the buttons and
      // restore the cursor.
      ex.printStackTrace();
    }
 setBtnState(true);
    this.setNormalCursor();
  }

public void setBtnState(boolean state){
    commitBtn.setEnabled(state);
    refreshBtn.setEnabled(state);
    submitBtn.setEnabled(state);
}
  /**
   * Receives the outcome of setValues, reports a timeout or the per-variable result on failure,
   * and re-queries in every case so the spinner shows the device's current value.
   */
  public void setResult(ConfigResultEvent e) {
  setBtnState(true);
    Vector configResult = SNMPUtil.getConfigResult(e);

    if (!SNMPUtil.isConfigSuccess(configResult)) {
      if (SNMPUtil.isTimeOut(configResult)) {        
        SNMPUtil.showStatus(UIUtil.getFrame(this), 
                              "Configuration Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.",
                            JOptionPane.ERROR_MESSAGE);
      }
      else {
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), 
                                        configResult);
      }

    }
    startQueryThread();
    this.setNormalCursor();

  }


  /**
   * Standalone harness: no applet, a plain frame, and SNMPUtil.initForTest in place of customInit.
   */
  public static void main(String[] args) {
    JFrame jFrame = new JFrame();
    jFrame.setSize(800, 600);
    TelnetTimeout_Screen p = new TelnetTimeout_Screen();

    jFrame.getContentPane().add(p);
    jFrame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
    jFrame.setVisible(true);
    jFrame.show();
    SNMPUtil.initForTest(p);
  }

 

  public void refreshBtn_actionPerformed(ActionEvent e) {
    startQueryThread();
  }

   public void submitBtn_actionPerformed(ActionEvent e) {
    this.setBusyCursor();
    // Buttons stay disabled until setResult runs; if setValues throws, the cursor and buttons are
    // restored.
    setBtnState(false);

    // Same OID that run queries.
    String[] oids = {".1.3.6.1.4.1.3646.1300.6.1.16.7.0" };
    // The spinner value goes through its string form, so a value of 30 is sent as SnmpInt 30.
    SnmpInt snmpInt=new SnmpInt(Integer.parseInt(jSpinner1.getValue().toString()));
    SnmpVar[] vars={snmpInt};
    try {
      miniDslamUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE,
                                      "Telnet Time-out Setting");
    } catch (Exception ex) {
        ex.printStackTrace();
        setBtnState(true);
        this.setNormalCursor();
        // 0 is the value of JOptionPane.ERROR_MESSAGE.
        SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result",ex.toString(),0);
    }
  }

  /**
   * Uses the same ParameterObject as the queries, then destroys the dialog; it leaves the buttons
   * and cursor unchanged.
   */
  public void commitBtn_actionPerformed(ActionEvent e) {
    CommitDialog cd=new CommitDialog(UIUtil.getFrame(this),applet);
    cd.setParameterObject(po);
    cd.commit();
    cd.destroy();
  }

}
