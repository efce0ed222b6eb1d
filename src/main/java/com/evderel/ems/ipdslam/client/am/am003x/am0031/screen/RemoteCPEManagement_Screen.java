/*
 * Shows one integer SNMP setting of a device as an Enable/Disable radio choice and writes a
 * changed choice back. setProperties fills the ParameterObject, and customInit hands it to
 * SNMPUtil and starts a background thread whose run reads the value into the field value and
 * selects a button. Submit calls config, which sends 1 or 2 only when the selection differs from
 * value. The write outcome arrives through setResult, the listener registered in jbInit, which
 * reports failures and starts a fresh read. Commit passes the same parameters to CommitDialog.
 * setProperties must therefore precede customInit.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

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
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

public class RemoteCPEManagement_Screen extends JPanel implements CustomInterface,
    Runnable,
    ConfigResultListener {
	/**
	 * Set false by startQueryThread and true by stopQueryThread; run checks it once, before
	 * querying, so a stop only prevents a read that has not begun.
	 */
	boolean isThreadStop = false;
  /**
   * Holds the connection parameters from setProperties; shared by SNMPUtil (via customInit) and by
   * each CommitDialog.
   */
  private ParameterObject po = new ParameterObject();
  private Applet applet = null;
  private SNMPUtil miniDslamUtil = null;

  private Thread queryThread = null;
  /**
   * Last value read from the device; it starts at 0, so a Submit before any successful read never
   * matches the 1 or 2 computed by config and always sends.
   */
  private int value = 0;
  JPanel jPanel1 = new JPanel();
  Border border1 = BorderFactory.createEtchedBorder(0,Color.white,new Color(148, 145, 140));
  Border border2 = new TitledBorder(border1,"Remote CPE Management Setting");
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  Border border3 = BorderFactory.createEtchedBorder(0,Color.white,new Color(148, 145, 140));
  Border border4 = new TitledBorder(border3,"Wireless");
  JButton refreshBtn = new JButton();
  JButton submitBtn = new JButton();
  JButton commitBtn = new JButton();
  JRadioButton jRadioButton1 = new JRadioButton();
  JRadioButton jRadioButton2 = new JRadioButton();
  ButtonGroup buttonGroup1 = new ButtonGroup();
  JLabel jLabel1 = new JLabel();
  GridBagLayout gridBagLayout2 = new GridBagLayout();

  /**
   * Exceptions from jbInit are only printed, so the panel can come up partly built; the applet
   * stays null here.
   */
  public RemoteCPEManagement_Screen()   {
	   try  {
	      jbInit();
	    } catch(Exception e) {
	      e.printStackTrace();
	    }
	  }

	/**
	 * The applet is stored before jbInit because jbInit creates the SNMPUtil from it.
	 */
	public RemoteCPEManagement_Screen(Applet applet)   {
	    try  {
	      this.applet = applet;
	      jbInit();
	    } catch(Exception e) {
	      e.printStackTrace();
	    }
	  }
  private void jbInit() throws Exception  {

    this.setLayout(gridBagLayout1);
    jPanel1.setBorder(border2);
    jPanel1.setMinimumSize(new Dimension(170, 124));
    jPanel1.setPreferredSize(new Dimension(170, 124));
    jPanel1.setLayout(borderLayout1);
    jPanel3.setBorder(border1);
    jPanel2.setBorder(border4);
    jPanel2.setLayout(gridBagLayout2);
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new RemoteCPEManagement_Screen_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new RemoteCPEManagement_Screen_refreshBtn_actionAdapter(this));
    submitBtn.setText("Submit");
    submitBtn.addKeyListener(new RemoteCPEManagement_Screen_submitBtn_keyAdapter(this));
    submitBtn.addActionListener(new RemoteCPEManagement_Screen_submitBtn_actionAdapter(this));
    commitBtn.setText("Commit");
    commitBtn.addKeyListener(new RemoteCPEManagement_Screen_commitBtn_keyAdapter(this));
    commitBtn.addActionListener(new RemoteCPEManagement_Screen_commitBtn_actionAdapter(this));
    jRadioButton1.setText("Enable");
    jRadioButton2.setText("Disable");
    jLabel1.setText("Administrative State: ");
    jPanel1.add(jPanel2, BorderLayout.CENTER);
    jPanel1.add(jPanel3, BorderLayout.SOUTH);
    jPanel3.add(refreshBtn);
    jPanel3.add(submitBtn);
    jPanel3.add(commitBtn);
    this.add(jPanel1,        new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(23, 45, 32, 41), 292, 208));
    buttonGroup1.add(jRadioButton1);
    buttonGroup1.add(jRadioButton2);
    jPanel2.add(jLabel1,     new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(39, 13, 82, 0), 0, 0));
    jPanel2.add(jRadioButton2,  new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(39, 7, 82, 12), 0, 0));
    jPanel2.add(jRadioButton1,  new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(39, 10, 82, 0), 0, 0));

    miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    // Routes the results of setValues calls to setResult.
    miniDslamUtil.setConfigResultListener(this);

    // Runs last so the font reaches every component added above.
    UIUtil.setAllComponentFont(this);
  }

  public void setBusyCursor()   {
    this.setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor()   {
    this.setCursor(UIUtil.getNormalCursor());
  }

  public void setProperties(Properties properties)  {
  	po.setParameters(properties);
  }

  /**
   * The argument is not used; SNMPUtil already holds the applet given to the constructor.
   */
  public void customInit(Applet applet)   {
    miniDslamUtil.setParameterObject(po);
    startQueryThread();
  }

  /**
   * Blocks the caller until any running read has returned.
   */
  public void destroy()   {
    stopQueryThread();
  }

  /**
   * Each call starts a new thread and replaces the reference; it does not stop or wait for an
   * earlier one.
   */
  public void startQueryThread()   {
  	isThreadStop = false;
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  /**
   * interrupt then join, so the caller waits for run to finish; any exception from join is printed
   * and the reference is still cleared.
   */
  public void stopQueryThread()   {
    try   {
    	isThreadStop = true;
      if (queryThread != null)   {
      	queryThread.interrupt();
      	queryThread.join();
       }
      queryThread = null;
    } catch (Exception e)   {
      e.printStackTrace();
    }
  }

  /**
   * Writes the chosen state; the buttons stay disabled until setResult re-enables them, except on
   * the no-change return or a failed write call.
   */
  public void config()   {
    setBusyCursor();
    setBtnState(false);

    // Enable maps to 1 and Disable to 2; e.g. Disable selected with value 2 returns below without
    // sending.
    int i = 0;
    if (jRadioButton1.isSelected()) {
      i = 1;
    }
    else {
      i = 2;
    }

    // Nothing to send if the state is unchanged
    if (i == value) {
      setBtnState(true);
      setNormalCursor();
      return;
    }

    // The same OID that run reads, paired by index with the one value in vars.
    String[] oids  = {".1.3.6.1.4.1.3646.1300.6.2.1.17.1.0"};
    SnmpVar[] vars = null;
    vars = new SnmpVar[1];
    vars[0] = new SnmpInt(i);

    try {
      // On an exception the error is shown and the buttons and cursor are restored.
      miniDslamUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE, "RemoteCPEManagementSetting");
    } catch (Exception e)   {
      e.printStackTrace();
      SNMPUtil.showStatus(UIUtil.getFrame(this),
                       "Configuration Result",
                       String.valueOf(e), 0);
      setBtnState(true);
      setNormalCursor();
    }
  }

  /**
   * Runs on queryThread, off the event thread; buttons are disabled for the whole read.
   */
  public void run()   {
    setBusyCursor();
    setBtnState(false);

    // Remote Management
    String[] remoteManagement = {".1.3.6.1.4.1.3646.1300.6.2.1.17.1.0"};
    Object pduPacket = null;

    try  {
    	if(isThreadStop)
    		return;
      // A successful read yields an SnmpVar array; failure yields null or SnmpNull.
      pduPacket = miniDslamUtil.queryValues(remoteManagement, SNMPUtil.QUERY_TYPE_MULTI);

      if (pduPacket == null || pduPacket instanceof SnmpNull) {
        // A timeout gets a fixed hint, any other failure the SNMPUtil error text.
        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
          SNMPUtil.showStatus(UIUtil.getFrame(this),
                           "Query Result",
                           "Time out. Maybe device is unreachable or SNMP community is read only.",0);
        }
        else {
          SNMPUtil.showStatus(UIUtil.getFrame(this),
                           "Query Result",
                           miniDslamUtil.getLastErrorString(), 0);
        }
        // Only refreshBtn is re-enabled so the user can retry; submit and commit stay disabled and
        // the cursor stays busy.
        refreshBtn.setEnabled(true);
        return;
      }
      else {
        // The first element must be an SnmpInt; any other shape throws, is printed below, and
        // control reaches the re-enable steps. A value of 1 selects Enable; any other, such as 2
        // or 0, selects Disable.
        value = ((SnmpInt)((SnmpVar[])pduPacket)[0]).intValue();

        //Set to screen
        if (value == 1)
          jRadioButton1.setSelected(true);
        else
          jRadioButton2.setSelected(true);
      }
    }catch (Exception e)   {
      e.printStackTrace();
    }
    // Reached after a successful read or a caught exception.
    setBtnState(true);
    setNormalCursor();
  } //end run

  /**
   * All three buttons move together, so no write can start during a read, and no read can start
   * while a write is pending.
   */
  public void setBtnState(boolean state) {
    submitBtn.setEnabled(state);
    commitBtn.setEnabled(state);
    refreshBtn.setEnabled(state);
  }

  /**
   * Buttons are re-enabled first; success shows no message. Every outcome starts a new read, which
   * refreshes value and resets the cursor at its end.
   */
  public void setResult(ConfigResultEvent event) {
    setBtnState(true);
    Vector result = SNMPUtil.getConfigResult(event);
    if (!SNMPUtil.isConfigSuccess(result)) {
      if (SNMPUtil.isTimeOut(result)) {
        SNMPUtil.showStatus(UIUtil.getFrame(this),
                         "Configuration Result",
                         "Time out. Maybe device is unreachable or SNMP community is read only.",0);
      }
      else {
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
      }
    }
    startQueryThread();
  }

  /**
   * Standalone launcher: uses the no-argument constructor, so no applet, and lets
   * SNMPUtil.initForTest prepare the panel.
   */
  public static void main(String[] args) {
    JFrame frame = new JFrame();
    frame.setTitle("Remote CPE Management");
    frame.setSize(800, 600);
    RemoteCPEManagement_Screen c = new RemoteCPEManagement_Screen();
    frame.getContentPane().add(c);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
    frame.show();
    SNMPUtil.initForTest(c);
  }

  public void refreshBtn_actionPerformed(ActionEvent e) {
    startQueryThread();
  }

  public void submitBtn_actionPerformed(ActionEvent e) {
    config();
  }

  /**
   * Runs on the event thread; the dialog is destroyed right after commit returns.
   */
  public void commitBtn_actionPerformed(ActionEvent e) {
    CommitDialog dialog = new CommitDialog(UIUtil.getFrame(this), applet);
    dialog.setParameterObject(po);
    dialog.commit();
    dialog.destroy();
  }

  /**
   * Enter on the focused button acts like a click, but only while enabled, so it cannot start a
   * read while the buttons are disabled.
   */
  void refreshBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (refreshBtn.isEnabled())
        refreshBtn.doClick();
    }
  }

  /**
   * Enter triggers config through doClick only while the button is enabled.
   */
  void submitBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (submitBtn.isEnabled())
        submitBtn.doClick();
    }
  }

  /**
   * Enter opens the commit dialog through doClick only while the button is enabled.
   */
  void commitBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (commitBtn.isEnabled())
        commitBtn.doClick();
    }
  }

} //end class RemoteCPEManagement_Screen
