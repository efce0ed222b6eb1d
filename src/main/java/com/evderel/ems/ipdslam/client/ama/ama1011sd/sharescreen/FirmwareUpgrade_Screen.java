/*
 * Lets a user push a firmware image to a managed element over TFTP and follows the upgrade by
 * polling one SNMP status value. Pressing Start disables the button, sets a busy cursor and starts
 * a thread on run(). That thread builds the file path and port, starts a WaitResult thread on
 * waitForResult(), and then asks the remote back/restore interface for the transfer. The poller
 * reads getResult() once a second and moves the progress bar through the status values 1, 3, 5 and
 * -1. Each finished outcome ends with a message and a re-enabled button. Both background threads
 * change jButton1, jProgressBar1 and the cursor directly.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.chassis.AMA1011SDMenuAction;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.AMARemoteBackRestoreInterface;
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

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.border.Border;

public class FirmwareUpgrade_Screen extends JPanel implements CustomInterface, Runnable,ConfigResultListener
{
  /**
   * Parameter store that getParameter consults first; setProperties fills it, and customInit hands
   * it to the SNMP helper so both read the same values.
   */
  private ParameterObject po = new ParameterObject();
  private Applet applet     = null;
  /**
   * SNMP helper created at the end of jbInit; customInit and getResult use it, so they rely on a
   * constructor whose jbInit ran to that point.
   */
  private SNMPUtil  miniDslamUtil = null;
  /**
   * Thread running run(); it is replaced on each start and cleared by stopQueryThread.
   */
  private Thread queryThread = null;

  AMA1011SDMenuAction action = null;


  public void setChassis(AMA1011SDMenuAction chassis)
  {
    this.action = chassis;
  }

  public FirmwareUpgrade_Screen() {
    try {
      jbInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public FirmwareUpgrade_Screen(Applet applet)
  {
    this.applet= applet;
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Ignores its argument: the SNMP helper already got the applet field in jbInit, and this call
   * only links it to po.
   */
  public void customInit(Applet applet)
  {
    miniDslamUtil.setParameterObject(po);
  }

  /**
   * Interrupts the thread running run(); the WaitResult poller started there is held only by
   * run()'s local variable t.
   */
  public void destroy()
  {
    stopQueryThread();
  }

  /**
   * Each call starts a fresh thread on run(); an earlier thread is dropped, not stopped.
   */
  public void startQueryThread() {
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  public void stopQueryThread() {
    if(queryThread != null)
       queryThread.interrupt();
    queryThread = null;
  }

  public void run()
  {
     // An empty field falls back to the default image name, and every name is then put under
     // AMAImage/, so "x.bin" becomes "AMAImage/x.bin".
     String file = this.jTextField1.getText();

     if (file.equals(""))
       file = "TEImage.bin.gz";

     file = "AMAImage/" + file;

     // Index 0 of jComboBox1 is the item "69"; index k above 0 is the item 7000+k added in jbInit,
     // so index 3 gives port 7003.
     int port = 69;

     if(this.jComboBox1.getSelectedIndex() > 0)
        port = 7000 + this.jComboBox1.getSelectedIndex();

     AMARemoteBackRestoreInterface ns = ClientAPIUtil.getBackRestoreInterface();
     // The target element's name comes from getParameter, so po, the applet or Utility supply it.
     String neName = getParameter("ManagedObjectName");

     Thread t = null;
     try
     {
       // The poller starts before the transfer request so that status is read while the transfer
       // runs; on success run() returns and leaves all UI updates to the poller.
       t = new Thread(new WaitResult());
       t.start();
       // A false return is turned into an exception so that it shares the failure path with any
       // exception thrown by the lookup or the call.
       if(!ns.tftp(neName,file,port))
         throw new Exception("TFTP transfer refused.");
     }
     catch(Exception re)
     {
       // On failure the status poller is stopped, the cursor is reset and the Start button is
       // re-enabled.
       if(t != null)
         t.interrupt();
       jButton1.setEnabled(true);
       setNormalCursor();
       JOptionPane.showMessageDialog(UIUtil.getFrame(this),
                                     "Firmware Upgrade Failed!\n" + re.getMessage());
       return;
     }
  }

  // Polls the device's upgrade status once a second and advances the progress bar.
  void waitForResult()
  {
    // The bar spans 0 to 2900: 0 to 2000 while status is 1, then 2000 to 2897 during the 300-step
    // wait for status 5.
    this.jProgressBar1.setMaximum(2900);
    this.jProgressBar1.setMinimum(0);
    this.jProgressBar1.setValue(0);


    int value = -1;
    try
    {
      for(;;)
      {
        // Each getResult() call is a new SNMP query, so the checks below may each see a different
        // status.
        value = getResult();
        if(value == 1)
        {
          // While status stays 1, the bar closes 3% of its gap to 2000 each second. From 0 it goes
          // to 60, then to 118 ((2000-60)*0.03+60 = 118.2, cut to int), and this way it never
          // reaches 2000.
          while(getResult() == 1)
          {
            this.jProgressBar1.setValue((int)((2000 - this.jProgressBar1.getValue())*0.03 +
                                        this.jProgressBar1.getValue()));

            Thread.sleep(1000);
          }

          // Status has left 1; -1 means the query got no value, which is reported as an SNMP
          // timeout.
          if(getResult() == -1)
          {
            SNMPUtil.showStatus(UIUtil.getWindow(this),
                               "Query Result",
                               "Time out. Maybe device is unreachable or SNMP community is read only.",
                               0);
            this.jProgressBar1.setValue(this.jProgressBar1.getMaximum());
            this.jButton1.setEnabled(true);
            setNormalCursor();

            return;
          }

          // Any other status jumps the bar to 2000; a status of 3 then ends with an uncompress
          // failure.
          this.jProgressBar1.setValue(2000);

          if(getResult() == 3)
          {
            jButton1.setEnabled(true);
            setNormalCursor();
            this.jProgressBar1.setValue(this.jProgressBar1.getMaximum());

            JOptionPane.showMessageDialog(UIUtil.getFrame(this),
																					"Uncompress Failed!");
            return;
          }

          // Up to 300 checks about a second apart; the bar climbs 3 per check to at most 2897, and
          // status 5 ends with success.
          for(int i=0;i<300;i++)
          {
            this.jProgressBar1.setValue(2000 + i*3);

            if(getResult() == 5)
            {
              this.jProgressBar1.setValue(this.jProgressBar1.getMaximum());
              jButton1.setEnabled(true);
              setNormalCursor();
              JOptionPane.showMessageDialog(UIUtil.getFrame(this),
																						"Firmware Upgrade Success!\nPlease reboot NE!");
              return;
            }

            Thread.sleep(1000);
          }

           // On this timeout the Start button is re-enabled and the cursor is reset.
           jButton1.setEnabled(true);
           setNormalCursor();
           JOptionPane.showMessageDialog(UIUtil.getFrame(this),
																						"Firmware Upgrade Timeout!");
           return;
        }

        // Until status 1 first appears, the device is polled once a second with no time limit;
        // only a failed query (-1), or run() interrupting this thread on a failed transfer, ends
        // the wait.
        Thread.sleep(1000);

        // Any status other than 1 and -1 keeps the outer loop waiting.
        if(getResult() == -1)
        {
          SNMPUtil.showStatus(UIUtil.getWindow(this),
                             "Query Result",
                             "Time out. Maybe device is unreachable or SNMP community is read only.",
                             0);
          this.jProgressBar1.setValue(this.jProgressBar1.getMaximum());
          this.jButton1.setEnabled(true);
          setNormalCursor();

          return;
        }
      }
    }
    catch(InterruptedException ie)
    {
    }
  }

  /**
   * Reads one integer status from the device. A null reply or an SnmpNull gives -1; otherwise the
   * first returned variable is cast to SnmpInt and its value returned.
   */
  public int getResult()
  {
     int resultInt = -1;
     String[] oid = {".1.3.6.1.4.1.3646.1300.8.2.9.1.1.0"};

     Object result = miniDslamUtil.queryValues(oid,SNMPUtil.QUERY_TYPE_MULTI);
     if ( result == null || (result instanceof SnmpNull ))
       return resultInt;

     SnmpVar[] value = (SnmpVar[]) result ;

     return ((SnmpInt)value[0]).intValue() ;
  }

  /**
   * Runnable that lets waitForResult run on its own thread; run() starts it before the transfer
   * request.
   */
  class WaitResult implements Runnable
  {
    public void run()
    {
      waitForResult();
    }
  }


  /**
   *
   * @param key String
   * @return String
   */
  public String getParameter(String key) {
    // Lookup order: po first, then the applet, or Utility.getParameter when there is no applet,
    // then the built-in defaults below.
    if (po != null) {
      if (po.getParameter(key) != null) {
        return (String) po.getParameter(key);
      }
    }

    String s = null;

    if (applet != null)
      s = applet.getParameter(key);
    else{

      s = (String) Utility.getParameter(key);
    }

    // Only a value still null after both lookups takes a default. For example, "PORT" found
    // nowhere gives "161", and a key with no default here returns null.
    if (s == null) {
      if (key.equals("HOST")) {
        s = "localhost";
      }
      if (key.equals("MS_HOST")) {
        s = "localhost";
      }
      if (key.equals("MS_MODE")) {
        s = "3";
      }
      if (key.equals("PORT")) {
        s = "161";
      }
      if (key.equals("MS_PORT")) {
        s = "9001";
      }
      if (key.equals("DEVICE_TYPE")) {
        s = String.valueOf(5);
      }
      if (key.equals("CLIENT_CLASS_NAME")) {
        s = "com.adventnet.management.transport.TcpClientTransportImpl";
      }
      if (key.equals("CLIENT_SERVER")) {
        s = "TCP";
      }
      if (key.equals("URLPREFIX")) {
        s = "./projects/MiniDslamChassis/xml";
      }
      if (key.equals("DEVICE_TYPE")) {
        s = String.valueOf(5);
      }

    }
    return s;
  }

  /**
   * Loads the values that getParameter checks before the applet or Utility.
   */
  public void setProperties(Properties properties) {
    po.setParameters(properties);
  }

  public void setBtnState(boolean enabled) {
    this.jButton1.setEnabled(enabled);
  }


   /**
    * Empty: jbInit registers the screen as config-result listener, but it takes no action on
    * results.
    */
   public void setResult(ConfigResultEvent cre) {
   }

   public void setBusyCursor(){
     setCursor(UIUtil.getBusyCursor());
   }

   public void setNormalCursor(){
     setCursor(UIUtil.getNormalCursor());
   }

   /**
    * Standalone harness: shows the panel in an 800x600 frame, then passes the panel to
    * SNMPUtil.initForTest.
    */
   public static void main(String[] args)
   {
     FirmwareUpgrade_Screen panel = new FirmwareUpgrade_Screen();
     JFrame frame = new JFrame();
     frame.setTitle("TFTP Test");
     frame.setSize(800,600);
     frame.getContentPane().add(panel);

     frame.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE);
     frame.setVisible(true);

     frame.show();
     SNMPUtil.initForTest(panel);
   }

  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  /**
   * One etched border shared by jPanel2, jPanel3 and jPanel4.
   */
  Border border1 = BorderFactory.createEtchedBorder(0,
                                                    Color.white,
                                                    new Color(148,145,140)
                                                    );
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel jPanel3 = new JPanel();
  JPanel jPanel4 = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  JProgressBar jProgressBar1 = new JProgressBar();
  JButton jButton1 = new JButton();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  /**
   * Port choices; jbInit fills it with "69" and then "7001" to "7009", which run() maps by index.
   */
  JComboBox jComboBox1 = new JComboBox();
  JTextField jTextField1 = new JTextField();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  private void jbInit() throws Exception
  {
    this.setLayout(borderLayout1);
    jPanel2.setBorder(border1);
    jPanel1.setLayout(borderLayout2);
    jPanel4.setBorder(border1);
    jPanel4.setLayout(borderLayout3);
    jPanel3.setBorder(border1);
    jPanel3.setLayout(gridBagLayout1);
    jButton1.setText("Start");
    jButton1.addActionListener(new
        FirmwareUpgrade_Screen_jButton1_actionAdapter(this));
    jLabel1.setText("TFTP Port:");
    jLabel2.setText("File Name:");
    jTextField1.addKeyListener(new
        FirmwareUpgrade_Screen_jTextField1_keyAdapter(this));
    this.add(jPanel1, BorderLayout.CENTER);
    this.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(jButton1, null);
    jPanel1.add(jPanel3, BorderLayout.CENTER);
    jPanel1.add(jPanel4, BorderLayout.SOUTH);
    jPanel4.add(jProgressBar1, BorderLayout.CENTER);
    jPanel3.add(jComboBox1,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(69, 41, 0, 55), 138, 0));
    jPanel3.add(jTextField1,
                new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(51, 41, 67, 55), 186, 0));
    jPanel3.add(jLabel2,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(54, 48, 67, 0), 0, 0));
    jPanel3.add(jLabel1,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(69, 48, 0, 0), 0, 0));
    jComboBox1.addItem("69");
    // Nine ports, 7001 to 7009, land at indexes 1 to 9, matching run()'s 7000 + index.
    for(int i=7001;i<7010;i++)
       jComboBox1.addItem(i + "");

    UIUtil.setAllComponentFont(this);
    // The SNMP helper is made last and takes the applet field, which is still null when the
    // no-argument constructor is used.
    this.miniDslamUtil = new SNMPUtil(applet);
    this.miniDslamUtil.setDebug(IPDSLAMConstants.debug);
    // Config results come back to this screen through setResult.
    this.miniDslamUtil.setConfigResultListener(this);
  }

  /**
   * Disabling Start keeps a second click from starting another transfer. The poller's outcomes or
   * run()'s failure path turn it back on.
   */
  public void jButton1_actionPerformed(ActionEvent e)
  {
    setBusyCursor();
    jButton1.setEnabled(false);
    startQueryThread();
  }

  public void jTextField1_keyTyped(KeyEvent keyevent)
  {
       char c = keyevent.getKeyChar();

        // Consuming the key keeps these nine characters out of typed file names, which run()
        // places after AMAImage/.
        if ((c == ':') || (c == '*') || (c== '?') ||
            (c == '"') || (c == '/') || (c == '\\') ||
            (c == '|') || (c == '<') || (c == '>'))
          keyevent.consume();
  }
}
