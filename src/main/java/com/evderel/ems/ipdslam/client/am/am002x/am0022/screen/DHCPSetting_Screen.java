/*
 * Swing panel that reads two integer settings from a device over SNMP, shows each as an
 * Enable/Disable radio pair, and writes them back. startQueryThread runs run() on a background
 * thread, which queries both OIDs, caches the replies in valueList and sets the radio buttons.
 * Submit calls config(), which sends both values in one SET; the outcome arrives later in
 * setResult, which re-runs the query on success. Callers call setProperties, then customInit
 * (which hands po to SNMPUtil before the first query), and destroy when done. Commit passes the
 * same po to a CommitDialog.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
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
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

/**
 * Serves as its own Runnable for the query thread and as the ConfigResultListener registered with
 * SNMPUtil in jbInit.
 */
public class DHCPSetting_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener
{
  /**
   * Stop request flag set by stopQueryThread and cleared by startQueryThread; run reads it only
   * once, just before its first query.
   */
  boolean isThreadStop = false;
  /**
   * Connection parameters filled by setProperties, given to SNMPUtil in customInit and to
   * CommitDialog on Commit.
   */
  private ParameterObject po = new ParameterObject();
  /**
   * Stays null when the no-argument constructor is used.
   */
  private Applet applet = null;
  /**
   * SNMP helper created at the end of jbInit; every query and SET on this screen goes through it.
   */
  private SNMPUtil miniDslamUtil = null;
  private Thread queryThread = null;
  /**
   * Last values read by run, as strings, indexed like the query OIDs (0 for the first pair, 1 for
   * the second); entries stay null until a query succeeds.
   */
  private String valueList[] = new String[5];
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
                                                      Color.white,
                                                      new Color(148, 145, 140));
  /**
   * Replaced in jbInit by a border titled "DHCP Setting" before being set on jPanel1.
   */
  Border border2 = new TitledBorder(border1,"Administrative State");
  Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
                                                      Color.white,
                                                      new Color(148, 145, 140));
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  ButtonGroup buttonGroup1 = new ButtonGroup();
  ButtonGroup buttonGroup2 = new ButtonGroup();
  JRadioButton jRadioButton1 = new JRadioButton();
  JRadioButton jRadioButton2 = new JRadioButton();
  JRadioButton jRadioButton3 = new JRadioButton();
  JRadioButton jRadioButton4 = new JRadioButton();
  JButton okBtn = new JButton();
  JButton refreshBtn = new JButton();
  JPanel jPanel3 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel4 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel jPanel5 = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  JButton commitBtn = new JButton();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  JPanel jPanel6 = new JPanel();
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  JPanel jPanel7 = new JPanel();
  GridBagLayout gridBagLayout4 = new GridBagLayout();
  Border border4 ;
  TitledBorder titledBorder1;
  Border border5;
  TitledBorder titledBorder2;
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JRadioButton jRadioButton5 = new JRadioButton();
  JRadioButton jRadioButton6 = new JRadioButton();
  NumberJSpinner jSpinner1 = new NumberJSpinner(1,1,100000,1,"action");
  JLabel jLabel6 = new JLabel();
  JComboBox jComboBox1 = new JComboBox();
  ButtonGroup buttonGroup3 = new ButtonGroup();

  /**
   * Leaves applet null, so jbInit creates SNMPUtil with a null applet; main uses this form.
   */
  public DHCPSetting_Screen()
  {
    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  public DHCPSetting_Screen(Applet tmpApplet)
  {
    try
    {
      // Assigned before jbInit because jbInit passes applet to the new SNMPUtil; swapping these
      // lines would give SNMPUtil null.
      applet = tmpApplet;
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Builds the layout: jPanel5 holds the two radio pairs in a three-column grid, jPanel2 holds
   * Refresh, Submit and Commit, and both sit in jPanel1 inside jPanel4 and jPanel3. It then
   * creates the SNMP helper and registers this panel for set results.
   */
  private void jbInit() throws Exception
  {
    border4 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    titledBorder1 = new TitledBorder(border4,"Administrative State");
    border2 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140)),"DHCP Setting");
    border5 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    titledBorder2 = new TitledBorder(border5,"DHCP Broadcast Control");
    this.setLayout(borderLayout1);
    jPanel1.setBorder(border2);
    jPanel1.setLayout(borderLayout3);
    jPanel2.setBorder(border3);
    jLabel1.setText("DHCP Relay: ");
    jLabel2.setText("DHCP Option 82: ");
    jRadioButton1.setText("Enable");
    jRadioButton2.setText("Disable");
    jRadioButton3.setText("Enable");
    jRadioButton4.setText("Disable");
    okBtn.setMnemonic('0');
    okBtn.setText("Submit");
    okBtn.addKeyListener(new DHCPSetting_Screen_okBtn_keyAdapter(this));
    okBtn.addActionListener(new DHCPSetting_Screen_okBtn_actionAdapter(this));
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new DHCPSetting_Screen_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new
                                   DHCPSetting_Screen_refreshBtn_actionAdapter(this));
    jPanel3.setLayout(borderLayout2);
    jPanel4.setBorder(border1);
    jPanel4.setLayout(gridBagLayout2);
    jPanel5.setLayout(gridBagLayout1);
    commitBtn.setText("Commit");
    commitBtn.addKeyListener(new DHCPSetting_Screen_commitBtn_keyAdapter(this));
    commitBtn.addActionListener(new
                                  DHCPSetting_Screen_commitBtn_actionAdapter(this));
    jPanel5.setBorder(titledBorder1);
    jPanel5.setMinimumSize(new Dimension(372, 200));
    jPanel5.setPreferredSize(new Dimension(372, 200));
    jPanel6.setLayout(gridBagLayout3);
    jPanel7.setLayout(gridBagLayout4);
    jPanel7.setBorder(titledBorder2);
    jLabel3.setText("Admin State: ");
    jLabel4.setText("Rate Limit: ");
    jLabel5.setText("Action to Vialoation:");
    jRadioButton5.setText("Enable");
    jRadioButton6.setText("Disable");
    jLabel6.setText("Packets / sec");
    jPanel2.add(refreshBtn);
    jPanel2.add(okBtn);
    jPanel2.add(commitBtn);
    jPanel1.add(jPanel6, BorderLayout.CENTER);
    jPanel6.add(jPanel5, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    // Each ButtonGroup keeps its pair mutually exclusive; with neither button selected, as before
    // the first query, getInputValues and config treat the pair as Disable (2).
    buttonGroup1.add(jRadioButton1);
    buttonGroup1.add(jRadioButton2);
    buttonGroup2.add(jRadioButton3);
    buttonGroup2.add(jRadioButton4);
    this.add(jPanel3, BorderLayout.CENTER);
    jPanel3.add(jPanel4, BorderLayout.CENTER);
    jPanel1.add(jPanel2, BorderLayout.SOUTH);
    jPanel5.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 0, 20, 50), 0, 0));
    jPanel5.add(jRadioButton1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 20), 0, 0));
    jPanel5.add(jRadioButton2, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel5.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 0, 20, 0), 0, 0));
    jPanel5.add(jRadioButton3, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 20), 0, 0));
    jPanel5.add(jRadioButton4, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel7.add(jLabel3, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 0, 20, 50), 0, 0));
    jPanel7.add(jLabel4, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 0, 20, 0), 0, 0));
    jPanel7.add(jLabel5, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 0, 20, 0), 0, 0));
    jPanel7.add(jRadioButton5, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 20), 0, 0));
    jPanel7.add(jRadioButton6, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel7.add(jSpinner1, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    jPanel7.add(jLabel6, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel7.add(jComboBox1, new GridBagConstraints(1, 2, 2, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    jPanel4.add(jPanel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(29, 8, 0, 4), 0, 0));
    buttonGroup3.add(jRadioButton5);
    buttonGroup3.add(jRadioButton6);
    jComboBox1.addItem("no action");
    jComboBox1.addItem("drop packet");
    jComboBox1.addItem("send alarm");
    jComboBox1.addItem("drop packet and send alarm");
    // Created only after applet is known; the listener registration below routes results of
    // setValues to setResult.
    miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);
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
  
   public void setProperties(Properties p)
  {
    po.setParameters(p);
  }
  
  /**
   * po must already hold parameters from setProperties; it is handed to SNMPUtil before the thread
   * starts so the first query uses it.
   */
  public void customInit(Applet newApplet)
  {
    miniDslamUtil.setParameterObject(po);
    startQueryThread();
  }

  /**
   * Removes listeners and stops the query thread before the SNMP helper's resources are released.
   */
  public void destroy()
  {
    RemoveListener.removeAllListener(this);
    stopQueryThread();
    miniDslamUtil.releaseResources();
  }

  /**
   * Clears the stop flag and starts a fresh thread running run(); an earlier thread is only
   * dropped from the field, not stopped.
   */
  public void startQueryThread()
  {
    isThreadStop = false;
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();

  }

  /**
   * Sets the flag and interrupts the thread; the flag only matters if run has not yet reached its
   * first query.
   */
  public void stopQueryThread()
  {
    isThreadStop = true;
    if(queryThread != null)
    {
      queryThread.interrupt();
    }
    queryThread = null;
  }

  /**
   * Maps each radio pair to its SNMP code: 1 when Enable is selected, 2 otherwise, in slots 0 and
   * 1; slots 2 to 4 stay null.
   */
  public String[] getInputValues()
  {
    String retVal[] = new String[5];
    if(jRadioButton1.isSelected())
    {
      retVal[0] = "1";
    } else {
      retVal[0] = "2";
    }
    if(jRadioButton3.isSelected())
    {
      retVal[1] = "1";
    } else {
      retVal[1] = "2";
    }
    return retVal;
  }

  /**
   * Counts positions where tempValues differs from valueList; for example cached {"1","2"} against
   * input {"1","1"} gives 1. A null entry in tempValues throws NullPointerException, and more than
   * five entries run past valueList.
   */
  public int getChangedCount(String[] tempValues)
  {
    int changedCount = 0;

    for(int i = 0; i < tempValues.length; i++)
    {
      if(!tempValues[i].equals(valueList[i]))
      {
        changedCount++;
      }
    }

    return changedCount;
  }

  /**
   * Returns the OIDs of changed positions in order, sized by getChangedCount; with the example
   * above the result holds only the .7.2.0 OID. Only positions 0 and 1 have an OID in setOID.
   */
  public String[] getConfigOIDs(String[] inputValues)
  {
    String[] setOID = new String[]{".1.3.6.1.4.1.3646.1300.101.7.1.0",
                      ".1.3.6.1.4.1.3646.1300.101.7.2.0"};
    String[] tempOID = null;
    tempOID = new String[getChangedCount(inputValues)];
    int tempCount = 0;
    for(int i = 0; i < inputValues.length; i++)
    {
      if(!inputValues[i].equals(valueList[i]))
      {
        tempOID[tempCount] = setOID[i];
        tempCount++;
      }
    }
    return tempOID;
  }

  /**
   * Parallel to getConfigOIDs: one SnmpInt per changed position, parsed from the input string, so
   * the two arrays line up index for index. A non-numeric entry throws NumberFormatException.
   */
  public SnmpVar[] getConfigVar(String[] inputValues)
  {
    SnmpVar tempVar[] = null;
    tempVar = new SnmpVar[getChangedCount(inputValues)];
    int tempCount = 0;
    for(int i = 0; i < inputValues.length; i++)
    {
      if(!inputValues[i].equals(valueList[i]))
      {
        tempVar[tempCount] = new SnmpInt(Integer.parseInt(inputValues[i]));
        tempCount++;
      }
    }
    return tempVar;
  }

  /**
   * Sends both values on every Submit, changed or not, reading the radio buttons directly rather
   * than through getInputValues.
   */
  public void config()
  {
    // If setValues does not throw, the buttons stay disabled here until setResult re-enables them
    // when the result event arrives.
    setBusyCursor();
    setBtnState(false);
    int tempRelay = 0;
    int tempOption = 0;
    if(jRadioButton1.isSelected())
    {
      tempRelay = 1;
    } else {
      tempRelay = 2;
    }
    if(jRadioButton3.isSelected())
    {
      tempOption = 1;
    } else {
      tempOption = 2;
    }

    String[] setOID = new String[]{".1.3.6.1.4.1.3646.1300.101.7.1.0",
                       ".1.3.6.1.4.1.3646.1300.101.7.2.0"};
    SnmpVar[] setValue = new SnmpVar[]{
                        new SnmpInt(tempRelay),
                        new SnmpInt(tempOption),
                        };
    try
    {
      miniDslamUtil.setValues(setOID,setValue,
                               SNMPUtil.SET_MULTIPLE_VALUE, "DHCP Setting");
    }
    catch (Exception ex)
    {
      // setValues threw, so the buttons and cursor are restored here rather than in setResult.
      setBtnState(true);
      setNormalCursor();
      SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
          ex.toString(), JOptionPane.ERROR_MESSAGE);
    }

  }

  /**
   * Query thread body: reads both OIDs in one request, fills valueList and the radio buttons, then
   * walks a table column to decide whether the first pair may be changed.
   */
  public void run()
  {
    setBusyCursor();
    setBtnState(false);
    String[] queryOID = new String[]{".1.3.6.1.4.1.3646.1300.101.7.1.0",
                       ".1.3.6.1.4.1.3646.1300.101.7.2.0"};
    SnmpVar[] retValues = null;
    try
    {
      // The only stop check in the method; a stop requested after this point does not prevent the
      // updates below.
      if(isThreadStop)
      {
        return;
      }
      Object queryResult = miniDslamUtil.queryValues(queryOID,SNMPUtil.QUERY_TYPE_MULTI);

      // A null or SnmpNull reply means the query failed; a timeout gets a fixed message, anything
      // else SNMPUtil's last error string.
      if(queryResult == null || queryResult instanceof SnmpNull)
      {
        if ( miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
              "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
        else SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
              miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);

        // Only Refresh is re-enabled, so Submit and Commit stay disabled until a query succeeds.
        refreshBtn.setEnabled(true);
        setNormalCursor();
        return;
      }

      // Expects one SnmpVar per OID in queryOID order: index 0 for the first pair, 1 for the
      // second.
      retValues = (SnmpVar[]) queryResult;

      // Cached as strings so later "1"/"2" input strings can be compared with equals.
      for(int i = 0; i < retValues.length; i++)
      {
        valueList[i] = retValues[i].toString();
      }

      // Reply "2" selects Disable and "1" selects Enable; any other value leaves the pair's
      // selection unchanged.
      if((retValues[0].toString()).equals("2") )
      {
        jRadioButton2.setSelected(true);
      } else if((retValues[0].toString()).equals("1") ){
        jRadioButton1.setSelected(true);
      }

      if((retValues[1].toString()).equals("2") )
      {
        jRadioButton4.setSelected(true);
      } else if((retValues[1].toString()).equals("1") ){
        jRadioButton3.setSelected(true);
      }

      // Relay selection is locked to "Disable" when the walk returns nothing
      String[] queryOID2 = new String[]{".1.3.6.1.4.1.3646.1300.101.7.3.1.2"};
      // Runs after the radio buttons are set from retValues, so a null walk overrides a queried
      // Enable on the first pair.
      if (miniDslamUtil.queryValues(queryOID2,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS) == null){
        jRadioButton1.setEnabled(false);
        jRadioButton2.setEnabled(false);
        jRadioButton2.setSelected(true);

      } else {
        jRadioButton1.setEnabled(true);
        jRadioButton2.setEnabled(true);
      }
    }
    catch (Exception exception)
    {
      // Errors are only printed; control falls through so the buttons and cursor are restored
      // below.
      exception.printStackTrace();
    }
    setBtnState(true);
    setNormalCursor();
  }

  /**
   * Switches all three buttons together; the key handlers check isEnabled, so Enter does nothing
   * while they are disabled.
   */
  public void setBtnState(boolean e)
  {
     okBtn.setEnabled(e);
     commitBtn.setEnabled(e);
     refreshBtn.setEnabled(e);
  }

  /**
   * SET result callback: buttons are re-enabled first, then a failure is shown as a timeout
   * message or through showSingleConfigResult, and success triggers a re-query that refreshes
   * valueList and the radio buttons.
   */
  public void setResult(ConfigResultEvent confevent)
  {
    setBtnState(true);
    Vector resultVector = SNMPUtil.getConfigResult(confevent);
    if (!SNMPUtil.isConfigSuccess(resultVector))
    {
      if (SNMPUtil.isTimeOut(resultVector)){
        SNMPUtil.showStatus(UIUtil.getFrame(this),
                            "Configuration Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            JOptionPane.ERROR_MESSAGE);
      } else {
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),
                                        resultVector);
      }
    }
    else
    {
      // The new query disables the buttons again until it finishes.
      startQueryThread();
    }
    setNormalCursor();
  }

   /**
    * Standalone launcher: shows the panel, built with no applet, in an 800x600 frame, then passes
    * it to SNMPUtil.initForTest.
    */
   public static void main(String[] args)
  {
    JFrame jFrame1 = new JFrame();
    jFrame1.setTitle("DHCP Setting");
    jFrame1.setSize(800,600);
    DHCPSetting_Screen tempPanel = new DHCPSetting_Screen();
    jFrame1.getContentPane().add(tempPanel);
    jFrame1.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    jFrame1.setVisible(true);
    jFrame1.show();
    SNMPUtil.initForTest(tempPanel);
  }


  public void okBtn_actionPerformed(ActionEvent e)
  {
    config();
  }

  /**
   * Starts a new query; the previous thread field is overwritten, not stopped.
   */
  public void refreshBtn_actionPerformed(ActionEvent e)
  {
    startQueryThread();
  }

  /**
   * Uses the same po as the queries; the dialog is destroyed right after commit returns.
   */
  public void commitBtn_actionPerformed(ActionEvent e)
  {
    CommitDialog dialog = new CommitDialog(UIUtil.getFrame(this),applet);
    dialog.setParameterObject(po);
    dialog.commit();
    dialog.destroy();
  }

  /**
   * Releasing Enter on the focused, enabled Refresh button clicks it, which fires its action
   * listener and starts a query.
   */
  void refreshBtn_keyReleased(KeyEvent e)
  {
    if (e.getKeyCode()==KeyEvent.VK_ENTER
       && refreshBtn.isEnabled())
      refreshBtn.doClick();
  }

  /**
   * Same Enter handling for Submit; doClick runs config through the action adapter.
   */
  void okBtn_keyReleased(KeyEvent e)
  {
    if (e.getKeyCode()==KeyEvent.VK_ENTER
       && okBtn.isEnabled())
      okBtn.doClick();
  }

  /**
   * Same Enter handling for Commit, ignored while setBtnState has it disabled.
   */
  void commitBtn_keyReleased(KeyEvent e)
  {
    if (e.getKeyCode()==KeyEvent.VK_ENTER
       && commitBtn.isEnabled())
      commitBtn.doClick();
  }
}
