/*
 * Shows and edits one integer timeout value on a device over SNMP. customInit, the Refresh button
 * and setResult each start a background thread that runs run(), which reads the value into the
 * spinner. Submit sends the spinner value as an SNMP set. The SNMP helper reports the outcome
 * through setResult, which reads the value again. Commit hands the same ParameterObject to a
 * CommitDialog. The three buttons are disabled while a read or a set is in flight.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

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
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

public class TelnetTimeout_Screen extends JPanel
  implements CustomInterface, Runnable, ConfigResultListener {
  Properties props = null;
  boolean isThreadStop = false;
  /**
   * Shared parameter holder: setProperties fills it, customInit gives it to the SNMP helper, and
   * Commit passes it to the CommitDialog.
   */
  private ParameterObject po = new ParameterObject();
  private java.applet.Applet applet=null;
  private SNMPUtil miniDslamUtil = null;
  private Thread queryThread =null;
  JPanel jPanel1 = new JPanel();
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
  Border border3 = new TitledBorder(border2, "Telnet Time-out");
  JButton refreshBtn = new JButton();
  JButton submitBtn = new JButton();
  JButton commitBtn = new JButton();
  JLabel jLabel1 = new JLabel();
  /**
   * Holds the value last read from the device and supplies the value that Submit sends.
   */
  NumberJSpinner jSpinner1 = new NumberJSpinner(1,1,1440,1,"");
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  
  public TelnetTimeout_Screen(Applet applet) {
      // The applet has to be stored before jbInit runs, because jbInit builds the SNMP helper from
      // this field.
      this.applet = applet;
      try {
          jbInit();
      }
      catch (Exception e) {
          e.printStackTrace();
      }
  }

  /**
   * Leaves applet null, so the SNMP helper is built with a null applet; main uses this form.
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
   * Builds the button bar and the labelled spinner inside jPanel1, then creates and configures the
   * SNMP helper used by every query and set.
   */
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
      jPanel1.add(jPanel3, BorderLayout.CENTER);
      jPanel3.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0, 0
              , GridBagConstraints.WEST, GridBagConstraints.NONE,
              new Insets(81, 33, 80, 0), 0, 0));
      jPanel3.add(jSpinner1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
              , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
              new Insets(81, 19, 80, 42), 98, 0));
      this.add(jPanel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
              ,GridBagConstraints.CENTER, GridBagConstraints.NONE,
              new Insets(18, 27, 26, 30), 0, 0));
              
      //set some parameter for snmp query/config....
      miniDslamUtil=new SNMPUtil(applet);
      SNMPUtil.setDebug(IPDSLAMConstants.debug);
      // Registers this panel so the helper delivers set outcomes to setResult.
      miniDslamUtil.setConfigResultListener(this); 
      UIUtil.setAllComponentFont(jPanel3);
      UIUtil.setAllComponentFont(this);
  }

  public void setBusyCursor()
  {
      this.setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor()
  {
      this.setCursor(UIUtil.getNormalCursor());
  }

  public void setProperties(Properties props) {
      this.props = props;
      // Copies the properties into po, which customInit later gives to the SNMP helper.
      po.setParameters(props);
  }

  /*must call customInit() manually when this panel create*/
  public void customInit(Applet applet) {
      //set parameter for snmp query/config
      miniDslamUtil.setParameterObject(po);
      // The applet argument is not used here; the helper gets po first, and then the first read
      // starts on its own thread.
      startQueryThread();
  }

  public void destroy() {
      stopQueryThread();
  }

  public void startQueryThread() {
      // Clears the stop flag, then runs run() on a new thread each time it is called.
      isThreadStop = false;
      queryThread = null;
      queryThread=new Thread(this);
      queryThread.start();
  }

  public void stopQueryThread() {
      // Sets the stop flag and interrupts the current query thread, if there is one, before
      // dropping the reference.
      isThreadStop = true;
      if(queryThread != null) {
          queryThread.interrupt();
      }
      queryThread = null;
  }

  /**
   * Runs off the event thread: it disables the buttons, queries the single timeout variable, and
   * fills the spinner from the first returned variable.
   */
  public void run() {
      this.setBusyCursor();
      this.setBtnState(false);
      try {
          String oid = ".1.3.6.1.4.1.3646.1300.100.1.16.7.0";
          // The result is null or SnmpNull on failure; otherwise it is cast to an SnmpVar array.
          Object obj = miniDslamUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_MULTI);
          if (obj == null || obj instanceof SnmpNull) {
              // A timeout gets its own message; any other failure shows the helper's last error
              // text.
              if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                  SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
              } else {
                  SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result", miniDslamUtil.getLastErrorString(), 0);
              }
              // On failure only Refresh is turned back on, so Submit and Commit stay disabled
              // until a later read succeeds.
              refreshBtn.setEnabled(true);
              setNormalCursor();
              return;
          }
          SnmpVar[] vars = (SnmpVar[]) obj;
          // For example, a returned variable printing as "30" becomes Integer 30 in the spinner.
          // Non-numeric text throws NumberFormatException, which is caught below and leaves the
          // spinner unchanged.
          jSpinner1.setValue(new Integer(Integer.parseInt(vars[0].toString())));
      } catch (Exception ex) {
          ex.printStackTrace();
      }
      // Reached after a successful read or after any caught exception, so the buttons come back on
      // in both cases.
      setBtnState(true);
      this.setNormalCursor();
  }

  public void setBtnState(boolean boo)
  {
      commitBtn.setEnabled(boo);
      refreshBtn.setEnabled(boo);
      submitBtn.setEnabled(boo);
  }

  /**
   * Called by the SNMP helper after a Submit set. On success no message appears; on failure it
   * shows a timeout notice or the per-variable result.
   */
  public void setResult(ConfigResultEvent ev) {
      setBtnState(true);
      Vector resultVector = SNMPUtil.getConfigResult(ev);
      // Report a failed configuration.
      if(!SNMPUtil.isConfigSuccess(resultVector)) {
          if (SNMPUtil.isTimeOut(resultVector)) {
              SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                                  "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
          } else {
              SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), resultVector);
          }
      }
      // Reads the value again so the spinner shows what the device now holds; that thread disables
      // the buttons until it finishes.
      startQueryThread();
      setNormalCursor();
  }

  /**
   * Standalone harness: it shows the panel in an 800x600 frame and then lets SNMPUtil set it up
   * for testing.
   */
  public static void main(String[] args) {
      JFrame frame = new JFrame();
      frame.setSize(800, 600);
      TelnetTimeout_Screen ts=new TelnetTimeout_Screen();
      frame.getContentPane().add(ts);
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      frame.setVisible(true);
      frame.show();
      SNMPUtil.initForTest(ts);
  }

  public void refreshBtn_actionPerformed(ActionEvent e) {
      startQueryThread();
  }

  public void submitBtn_actionPerformed(ActionEvent e) {
      this.setBusyCursor();
      this.setBtnState(false);
      String[] oid = {".1.3.6.1.4.1.3646.1300.100.1.16.7.0"};
      // For example, a spinner showing 15 is sent as SnmpInt 15.
      SnmpVar[] vars = {new SnmpInt(Integer.parseInt(jSpinner1.getValue().toString()))};
      try
      {
          // On success the buttons stay disabled until setResult re-enables them.
          miniDslamUtil.setValues(oid,vars,SNMPUtil.SET_MULTIPLE_VALUE,"Telnet Time-out Setting");
      }
      catch(Exception ee)
      {
          // On an exception the cursor and buttons are restored here. On success they are
          // re-enabled later by setResult.
          ee.printStackTrace();
          setBtnState(true);
          setNormalCursor();
          SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result",ee.toString(),0);
      }
  }

  public void commitBtn_actionPerformed(ActionEvent e) {
    // Runs on the event thread and passes the same ParameterObject the SNMP helper uses; the
    // dialog is destroyed right after commit returns.
    CommitDialog co = new CommitDialog(UIUtil.getFrame(this),applet);
    co.setParameterObject(po);
    co.commit();
    co.destroy();
  }
}
