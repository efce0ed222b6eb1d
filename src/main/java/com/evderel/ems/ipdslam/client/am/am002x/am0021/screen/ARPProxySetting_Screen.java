/*
 * A Swing panel that reads and writes a device's ARP proxy settings over SNMP through an SNMPUtil
 * helper. customInit and the Refresh button start a background thread whose run() queries three
 * OIDs in one request and fills the radio buttons, the spinner and the read-only text field.
 * Submit asks for confirmation and then sends the admin state and the spinner value as one
 * multi-value set. The outcome arrives later in setResult, which starts a new query on success.
 * The shared parameter object, filled by setProperties, is passed to the SNMP helper in customInit
 * and to the commit dialog.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpGauge;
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
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class ARPProxySetting_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener
{
  /**
   * Holds the connection parameters given to setProperties; the same object is handed to the SNMP
   * helper in customInit and to CommitDialog on commit.
   */
  private ParameterObject po = new ParameterObject();
  private Applet applet=null;
  /**
   * Stays null until jbInit creates it, so every query or set depends on jbInit having completed
   * in the constructor.
   */
  private SNMPUtil miniDslamUtil=null;
  /**
   * stopQueryThread only drops this reference; a run() already in progress still finishes and
   * updates the screen.
   */
  private Thread queryThread=null;
  // admin state, aging time, operational state
  private String[] queryOIDList={
      ".1.3.6.1.4.1.3646.1300.7.17.1.1.0",
      ".1.3.6.1.4.1.3646.1300.7.17.2.2.0",
      ".1.3.6.1.4.1.3646.1300.7.17.2.1.0"
  };
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
  JButton commitBtn = new JButton();
  JButton submitBtn = new JButton();
  JButton refreshBtn = new JButton();
  Border border2 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
  Border border3 = new TitledBorder(border2, "Boot Partition");
  JLabel jLabel1 = new JLabel();

  JLabel jLabel2 = new JLabel();
  JPanel jPanel3 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  GridBagLayout gridBagLayout2 = new GridBagLayout();

  Border border4 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
  Border border5 = new TitledBorder(border4,"ARP Proxy Setting");
  JRadioButton jRadioButton1 = new JRadioButton();
 JRadioButton jRadioButton2 = new JRadioButton();
 /**
  * Range 20 to 86400 in steps of 1, starting at 20; its value is read back from the second OID and
  * written as a gauge on submit.
  */
 NumberJSpinner jSpinner1 = new NumberJSpinner(20,20,86400,1,"Life Time");
 JLabel jLabel3 = new JLabel();
 ButtonGroup buttonGroup1 = new ButtonGroup();
 JTextField jTextField1 = new JTextField();
 GridBagLayout gridBagLayout1 = new GridBagLayout();
 /**
  * Leaves applet null, so the SNMP helper is built with a null applet; main uses this constructor.
  */
 public ARPProxySetting_Screen()
  {
    try
    {
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public ARPProxySetting_Screen(Applet theApplet)
  {
    applet=theApplet;
    try
    {
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Standalone harness: shows the panel in an 800x600 frame, then calls SNMPUtil.initForTest on
   * it.
   */
  public static void main(String[] args)
  {
    JFrame frame = new JFrame();
    frame.setTitle("ARP Proxry Setting Test");
    frame.setSize(800,600);
    ARPProxySetting_Screen panel = new ARPProxySetting_Screen();
    frame.getContentPane().add(panel);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
    frame.show();
    SNMPUtil.initForTest(panel);
  }

  /**
   * Builds the layout and then creates the SNMP helper, registering this panel as the listener
   * that receives set results through setResult.
   */
  private void jbInit() throws Exception{
    this.setLayout(gridBagLayout2);
    jPanel2.setBorder(border1);
    commitBtn.setText("Commit");
    commitBtn.addKeyListener(new ARPProxySetting_Screen_commitBtn_keyAdapter(this));
    commitBtn.addActionListener(new ARPProxySetting_Screen_commitBtn_actionAdapter(this));
    submitBtn.setText("Submit");
    submitBtn.addKeyListener(new ARPProxySetting_Screen_submitBtn_keyAdapter(this));
    submitBtn.addActionListener(new ARPProxySetting_Screen_submitBtn_actionAdapter(this));
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new ARPProxySetting_Screen_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new ARPProxySetting_Screen_refreshBtn_actionAdapter(this));
    jPanel1.setBorder(border5);
    jPanel1.setLayout(gridBagLayout1);
    jLabel1.setText("Administrative State:");

    jLabel2.setText("Life Time:");
    jPanel3.setLayout(borderLayout2);
    jPanel3.setBorder(border1);
    jPanel3.setMinimumSize(new Dimension(500, 300));
    jPanel3.setPreferredSize(new Dimension(500, 300));
    jRadioButton1.setText("Enable");
    jRadioButton2.setMaximumSize(new Dimension(80, 27));
    jRadioButton2.setMinimumSize(new Dimension(80, 27));
    jRadioButton2.setPreferredSize(new Dimension(80, 27));
    jRadioButton2.setText("Disable");
    jLabel3.setText("Aging Time :");
    jTextField1.setEditable(false);
    this.setMinimumSize(new Dimension(500, 300));
    this.setPreferredSize(new Dimension(500, 300));
    jPanel2.add(refreshBtn, null);
    jPanel2.add(submitBtn, null);
    jPanel2.add(commitBtn, null);
    jSpinner1.setBounds(new Rectangle(1, 1, 1, 1));
    this.add(jPanel3, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
  ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
  jPanel3.add(jPanel1, BorderLayout.CENTER);
    jPanel3.add(jPanel2, BorderLayout.SOUTH);
    // Putting both buttons in one group makes Enable and Disable mutually exclusive, so run() only
    // has to select one of them.
    buttonGroup1.add(this.jRadioButton1);
    buttonGroup1.add(this.jRadioButton2);
    jPanel1.add(jRadioButton1,   new GridBagConstraints(1, 0, 1, 2, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(46, 52, 55, 0), 0, 0));
    jPanel1.add(jRadioButton2,   new GridBagConstraints(2, 0, 1, 2, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(46, 25, 55, 43), 0, 0));
    jPanel1.add(jLabel3,   new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(34, 19, 41, 37), 6, 5));
    jPanel1.add(jLabel1,    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(46, 19, 0, 0), 0, 0));
    jPanel1.add(jLabel2,   new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(38, 19, 0, 57), 0, 0));
    jPanel1.add(jTextField1,   new GridBagConstraints(1, 2, 2, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(33, 52, 41, 43), 148, 2));
    jPanel1.add(jSpinner1,  new GridBagConstraints(1, 1, 2, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(35, 52, 0, 43), 75, 0));
    UIUtil.setAllComponentFont(this);
    miniDslamUtil=new SNMPUtil(applet);
	SNMPUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);
  }

  public void setBusyCursor()
  {
    this.setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor()
  {
    this.setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Only Refresh and Submit are toggled; Commit stays enabled while a query or set is running.
   */
  public void setBtnState(boolean isEnable)
  {
    refreshBtn.setEnabled(isEnable);
	submitBtn.setEnabled(isEnable);
  }

  /**
   * Has an empty body, so the values already shown stay on screen until a new query fills them.
   */
  public void clearScreen()
  {
   
  }

  public void setProperties(Properties prop)
  {
    po.setParameters(prop);
  }

  public void customInit(Applet theApplet) {
    miniDslamUtil.setParameterObject(po);
    startQueryThread();

  }
  public void destroy() {
    stopQueryThread();
  }

  /**
   * Creates a new thread on every call; the buttons are disabled only once run() begins, not here.
   */
  public void startQueryThread()
  {
    queryThread=new Thread(this);
    queryThread.start();
  }

  public void stopQueryThread()
  {
    queryThread=null;
  }

  /**
   * Disables the buttons, then queries all three OIDs in one multi request; index 0 sets the radio
   * buttons, index 1 the spinner and index 2 the text field.
   */
  public void run() {
    setBusyCursor();
    setBtnState(false);
    clearScreen();
    try
    {
      Object result=miniDslamUtil.queryValues(this.queryOIDList,SNMPUtil.QUERY_TYPE_MULTI);
      if (result==null || result instanceof SnmpNull){
        // 22: request timed out
        if(miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT){
          SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is wrong.\r\n",
					 0);
        }else{
          SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", miniDslamUtil.getLastErrorString(),
					 0);
        }
        refreshBtn.setEnabled(true);

        // Returning here skips setBtnState(true) and setNormalCursor, so Submit stays disabled and
        // the busy cursor remains until a later query succeeds.
        return;
      }
      SnmpVar[] snmpVar=(SnmpVar[])result;
      // A value of 1 selects Enable; any other value, such as 2, selects Disable.
      if(((SnmpInt)snmpVar[0]).intValue()==1){
      jRadioButton1.setSelected(true);
      }else{
      jRadioButton2.setSelected(true);}
      // The spinner value is parsed from the variable's text, so "300" becomes Integer 300;
      // non-numeric text throws and is caught below.
      jSpinner1.setValue( new Integer(""+ snmpVar[1]));
      jTextField1.setText(snmpVar[2].toString());

    }
    catch(Exception ex)
    {
      // Cast or parse errors are only printed; execution falls through so buttons and cursor are
      // still restored.
      ex.printStackTrace();
    }
    setBtnState(true);
    setNormalCursor();
  }
  /**
   * Runs on the event thread from the Submit button; the set result is delivered separately to
   * setResult.
   */
  public void configure(){
	   int confirmValue=JOptionPane.showConfirmDialog(this,"Are you sure to submit the data?","Submit",
               JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
       // Only an explicit Yes goes on to submit; No or closing the dialog cancels.
       if(confirmValue != JOptionPane.YES_OPTION){
		    return;
	   } 
	   setBusyCursor();
       setBtnState(false);
	   // 1 = enabled, 2 = disabled
	   int arpEnable=2;
	   if (jRadioButton1.isSelected()){
	    arpEnable=1; }
		// Parses the spinner value through its string form; the SnmpGauge below carries it as an
		// unsigned value.
		int lifetime=new Integer(jSpinner1.getValue().toString()).intValue();
		// Values are matched to OIDs by position, so this array and the oid array below must stay
		// in the same order.
		SnmpVar[] objs={new SnmpInt(arpEnable), new SnmpGauge(lifetime)};
       String[] oid={
            ".1.3.6.1.4.1.3646.1300.7.17.1.1.0",
            ".1.3.6.1.4.1.3646.1300.7.17.2.2.0"
        };
        try
        {
          // When no exception is thrown, buttons and cursor stay busy here; setResult restores
          // them when the result event arrives.
          miniDslamUtil.setValues(oid, objs, SNMPUtil.SET_MULTIPLE_VALUE, "ARP Proxry Setting");
        }
        catch (Exception ex)
        {
          // Only a thrown exception restores the buttons and cursor here and shows the exception
          // text as an error.
          setBtnState(true);
          setNormalCursor();
          SNMPUtil.showStatus(UIUtil.getWindow(this), "Configuration Result",
              ex.toString(), JOptionPane.ERROR_MESSAGE);
        }
  }
  /**
   * Re-enables the buttons first; on failure it reports the result and restores the cursor, and on
   * success it leaves the cursor busy for the follow-up query.
   */
  public void setResult(ConfigResultEvent cre){
   setBtnState(true);
   Vector resultList = SNMPUtil.getConfigResult(cre);
    if (!SNMPUtil.isConfigSuccess(resultList)){
      if(SNMPUtil.isTimeOut(resultList)){
        SNMPUtil.showStatus(UIUtil.getWindow(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is wrong.\r\n",
                   0);
                    // After a timeout, Submit is disabled again right after setBtnState(true)
                    // enabled it, leaving only Refresh active.
                    submitBtn.setEnabled(false);
      }else{
      SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), resultList);
      }
      setNormalCursor();
    }else{
       // A successful set triggers a fresh read; that query's run() restores the cursor and
       // buttons when it finishes.
       startQueryThread();
	 }
 }
  public void refreshBtn_actionPerformed(ActionEvent e)
  {
     startQueryThread();
  }

  public void submitBtn_actionPerformed(ActionEvent e)
  {
  configure();
  }
  /**
   * Builds a CommitDialog with the enclosing frame and the applet, gives it the shared parameter
   * object, and calls commit and destroy in turn on the event thread.
   */
  public void commitBtn_actionPerformed(ActionEvent e) {
    CommitDialog dlg = new CommitDialog(UIUtil.getFrame(this),this.applet);
    dlg.setParameterObject(this.po);
    dlg.commit();
    dlg.destroy();
  }

  /**
   * Releasing Enter on an enabled button calls doClick, so the keyboard reaches the same action
   * handler as a mouse click.
   */
  void refreshBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if(refreshBtn.isEnabled()) {
        refreshBtn.doClick();
      }
    }
  }

  void submitBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if(submitBtn.isEnabled()) {
        submitBtn.doClick();
      }
    }
  }

  void commitBtn_keyReleased(KeyEvent e) {
	if (e.getKeyCode() == KeyEvent.VK_ENTER) {
	  if(commitBtn.isEnabled()) {
		commitBtn.doClick();
	  }
	}
  }
}
