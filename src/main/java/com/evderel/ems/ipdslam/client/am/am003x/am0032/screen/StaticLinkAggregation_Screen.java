/*
 * A Swing panel that reads one integer setting from a device over SNMP, shows it as an
 * Enable/Disable radio pair and writes the chosen value back. setProperties fills the parameter
 * object, and customInit hands it to the SNMP helper and starts a background thread whose run
 * reads the value into the field value and selects a radio. Submit calls config, which sends an
 * SNMP set only when the selection differs from value. The helper reports the set's outcome
 * through setResult, the listener registered in jbInit, and a successful set triggers a fresh
 * read. Commit opens a CommitDialog with the same parameter object, and the three buttons are
 * disabled while a read or set is running.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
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
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

public class StaticLinkAggregation_Screen
    extends JPanel
    implements CustomInterface, Runnable, ConfigResultListener
{
  /**
   * Checked once near the start of run; stopQueryThread sets it so that a thread which has not yet
   * queried returns at once.
   */
  boolean isThreadStop = false;
  /**
   * Holds the parameters given to setProperties; it is shared with the SNMP helper and with each
   * CommitDialog.
   */
  private ParameterObject po = new ParameterObject();
  /**
   * Stays null when the no-argument constructor is used; it is passed to SNMPUtil and
   * CommitDialog.
   */
  private Applet applet = null;
  private SNMPUtil miniDslamUtil = null;
  private Thread queryThread = null;
  /**
   * Last value read from the device, starting at 0; config compares the selection against it, so
   * before any successful read a set is always sent because neither 1 nor 2 equals 0.
   */
  private int value = 0;

  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel jPanel3 = new JPanel();
  JButton submitBtn = new JButton();
  JButton refreshBtn = new JButton();
  Border border1;
  TitledBorder titledBorder1;
  Border border2;
  JLabel jLabel1 = new JLabel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JRadioButton jRadioButton1 = new JRadioButton();
  JRadioButton jRadioButton2 = new JRadioButton();
  Border border3;
  ButtonGroup buttonGroup1 = new ButtonGroup();
  JButton commitBtn = new JButton();
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel4 = new JPanel();
  GridBagLayout gridBagLayout2 = new GridBagLayout();

  public StaticLinkAggregation_Screen()
  {
    try
    {
      jbInit();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }

  /**
   * Stores the applet before jbInit runs, because jbInit passes the applet to the SNMPUtil it
   * creates.
   */
  public StaticLinkAggregation_Screen(Applet applet)
  {
    try
    {
      this.applet = applet;
      jbInit();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }

  /**
   * Builds the layout and also creates the SNMP helper, registering this panel as its
   * config-result listener.
   */
  void jbInit() throws Exception
  {
    border1 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148,
        145, 140));
    titledBorder1 = new TitledBorder(border1, "Static Link Aggregation");
    border2 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                               new Color(148, 145, 140));
    border3 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                               new Color(148, 145, 140));
    jPanel1.setLayout(borderLayout2);
    submitBtn.setText("Submit");
    submitBtn.addKeyListener(new StaticLinkAggregation_Screen_submitBtn_keyAdapter(this));
    submitBtn.addActionListener(new
        StaticLinkAggregation_Screen_submitBtn_actionAdapter(this));
    refreshBtn.setActionCommand("jButton2");
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new StaticLinkAggregation_Screen_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new
        StaticLinkAggregation_Screen_refreshBtn_actionAdapter(this));
    jPanel1.setBorder(titledBorder1);
    jPanel2.setBorder(border2);
    jPanel2.setLayout(gridBagLayout1);
    jLabel1.setText("Administrative State: ");
    jRadioButton1.setText("Enable");
    jRadioButton2.setText("Disable");
    jPanel3.setBorder(border3);
    commitBtn.setText("Commit");
    commitBtn.addKeyListener(new StaticLinkAggregation_Screen_commitBtn_keyAdapter(this));
    commitBtn.addActionListener(new
                                StaticLinkAggregation_Screen_commitBtn_actionAdapter(this));
    this.setLayout(borderLayout1);
    jPanel4.setLayout(gridBagLayout2);
    jPanel2.add(jLabel1,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 0, 0, 0), 0, 0));
    // The label goes in column 0 and the radios in columns 1 and 2, each radio with a 10-pixel
    // left inset.
    jPanel2.add(jRadioButton1,
                new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 10, 0, 0), 0, 0));
    jPanel2.add(jRadioButton2,
                new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 10, 0, 0), 0, 0));
    jPanel1.add(jPanel3, java.awt.BorderLayout.SOUTH);
    jPanel3.add(refreshBtn, null);
    jPanel3.add(submitBtn, null);
    jPanel3.add(commitBtn, null);
    jPanel1.add(jPanel2, java.awt.BorderLayout.CENTER);
    // Grouping the radios makes selecting one deselect the other.
    buttonGroup1.add(jRadioButton1);
    buttonGroup1.add(jRadioButton2);
    this.add(jPanel4, java.awt.BorderLayout.CENTER);
    // The weights of 1.0 with fill NONE keep jPanel1 centred, and the internal padding of 144 by
    // 205 pixels enlarges its size.
    jPanel4.add(jPanel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                                                , GridBagConstraints.CENTER,
                                                GridBagConstraints.NONE,
                                                new Insets(0, 0, 0, 0), 144,
                                                205));
    this.miniDslamUtil = new SNMPUtil(applet);
    miniDslamUtil.setDebug(IPDSLAMConstants.debug);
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

  public void setProperties(Properties properties)
  {
    po.setParameters(properties);
  }

  /**
   * Needs setProperties to have run first; otherwise the helper receives a parameter object with
   * no parameters set.
   */
  public void customInit(Applet applet)
  {
    miniDslamUtil.setParameterObject(po);
    startQueryThread();
  }

  public void destroy()
  {
    stopQueryThread();
  }

  /**
   * Clears the stop flag and runs run on a fresh thread; it is used at start-up, by Refresh and
   * after a successful set.
   */
  public void startQueryThread()
  {
    isThreadStop = false;
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  /**
   * Joining after the interrupt makes destroy return only once run has exited.
   */
  public void stopQueryThread()
  {
    try
    {
      isThreadStop = true;
      if (queryThread != null)
      {
        queryThread.interrupt();
        queryThread.join();
      }
      queryThread = null;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public void run()
  {
    setBusyCursor();
    setBtnState(false);
    // The same single OID is written by config.
    String oids[] =
        new String[]
        {
        ".1.3.6.1.4.1.3646.1300.100.13.5.0"
    };
    try
    {
      //if the thread needs to stop, then stop the thread at once
      if (isThreadStop)
      {
        return;
      }

      // On success the result is an SnmpVar array; null or SnmpNull signals a failed query.
      Object obj = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
      if (obj == null || obj instanceof SnmpNull)
      {
        // error code 22 means the request timed out
        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
        {
          SNMPUtil.showStatus(UIUtil.getFrame(this),
                              "Query Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.",
                              JOptionPane.ERROR_MESSAGE);
        }
        else
        {
          SNMPUtil.showStatus(UIUtil.getFrame(this),
                              "Query Result", miniDslamUtil.getLastErrorString(),
                              JOptionPane.ERROR_MESSAGE);
        }
        // Only Refresh is re-enabled on this path, so the user can retry the read.
        refreshBtn.setEnabled(true);
        return;
      }

      SnmpVar[] result = (SnmpVar[]) obj;
      // The first result must be an SnmpInt; another type throws, and the catch below prints it. A
      // value of 1 selects Enable, while 2 or any other value selects Disable.
      value = ((SnmpInt) result[0]).intValue();
      if (value == 1)
      {
        jRadioButton1.setSelected(true);
      }
      else
      {
        jRadioButton2.setSelected(true);
      }
    }
    catch (Exception ex)
    {
      // After an exception the flow still reaches the lines below, which re-enable the buttons and
      // reset the cursor.
      ex.printStackTrace();
    }
    setBtnState(true);
    setNormalCursor();
  }

  public void config()
  {
    setBusyCursor();
    setBtnState(false);
    int newValue;
    // Enable maps to 1, and everything else maps to 2, including the case where neither radio is
    // selected.
    if(jRadioButton1.isSelected())
    {
      newValue = 1;
    }
    else
    {
      newValue = 2;
    }

    // An unchanged value sends nothing and just restores the buttons and cursor.
    if(newValue == value)
    {
      setNormalCursor();
      setBtnState(true);

      return;
    }

    String oids[] =
        new String[]
        {
        ".1.3.6.1.4.1.3646.1300.100.13.5.0"
    };
    SnmpVar vars[] =
        new SnmpVar[]{new SnmpInt(newValue)};
    try
    {
      // If the call succeeds, the buttons and cursor stay busy until setResult restores them.
      miniDslamUtil.setValues(oids,vars, SNMPUtil.SET_MULTIPLE_VALUE, "StaticLinkAggregation");
    }
    catch (Exception ex)
    {
      // Restores the state that setResult would otherwise restore.
      setNormalCursor();
      setBtnState(true);
    }
  }

  public void setBtnState(boolean b)
  {
    submitBtn.setEnabled(b);
    commitBtn.setEnabled(b);
    refreshBtn.setEnabled(b);
  }

  /**
   * Re-enables the buttons first. A failure shows a timeout dialog or the detailed result, while a
   * success starts a new read so the radios show the device's current state.
   */
  public void setResult(ConfigResultEvent evt)
  {
    setBtnState(true);

    Vector configResult = SNMPUtil.getConfigResult(evt);
    if (!SNMPUtil.isConfigSuccess(configResult))
    {
      if (SNMPUtil.isTimeOut(configResult))
      {
        SNMPUtil.showStatus(UIUtil.getFrame(this),
                            "Configuration Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            JOptionPane.ERROR_MESSAGE);
      }
      else
      {
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), configResult);
      }
    }
    else
    {
      startQueryThread();
    }

    setNormalCursor();
  }

  /**
   * Shows the panel in an 800 by 600 frame using the no-argument constructor, so applet is null,
   * then passes the panel to SNMPUtil.initForTest.
   */
  public static void main(String[] args)
  {
    JFrame f = new JFrame();
    f.setTitle("Static Link Aggregation");
    f.setSize(800, 600);
    StaticLinkAggregation_Screen slapp = new StaticLinkAggregation_Screen();
    f.getContentPane().add(slapp);
    f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    f.setVisible(true);
    f.show();
    SNMPUtil.initForTest(slapp);
  }

  void refreshBtn_actionPerformed(ActionEvent e)
  {
    startQueryThread();   
  }

  void submitBtn_actionPerformed(ActionEvent e)
  {
    config();
  }

  /**
   * Builds a CommitDialog on the enclosing frame with the shared parameter object, runs commit,
   * then destroys the dialog.
   */
  void commitBtn_actionPerformed(ActionEvent e)
  {
    CommitDialog cd = new CommitDialog(UIUtil.getFrame(this), applet);
    cd.setParameterObject(po);
    cd.commit();
    cd.destroy();
  }

  /**
   * Enter clicks the button only while it is enabled, so key presses made while a read or set is
   * running are ignored.
   */
  void refreshBtn_keyReleased(KeyEvent e)
  {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled())
    {
      refreshBtn.doClick();
    }
  }

  void submitBtn_keyReleased(KeyEvent e)
  {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && submitBtn.isEnabled())
    {
      submitBtn.doClick();
    }
  }

  void commitBtn_keyReleased(KeyEvent e)
  {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.isEnabled())
    {
      commitBtn.doClick();
    }
  }
}
