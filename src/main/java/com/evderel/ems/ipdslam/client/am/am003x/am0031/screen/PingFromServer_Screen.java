/*
 * Swing panel that asks a server, through the remote API, to ping a host and prints the reply in a
 * black console area. A ping starts either from customInit, which takes the host from the HOST
 * property, or from the Ping button, which first reads the repeat count and host from the text
 * fields. Each start makes a fresh worker thread that makes one remote call and appends the reply
 * only while it is still the thread held in the thread field. setProperties must run before
 * customInit, and before a Ping with an empty host field, because both read props.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.RemoteAPIInterface;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.DefaultBoundedRangeModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;

public class PingFromServer_Screen extends JPanel implements CustomInterface
, Runnable
, ParameterChangeListener
{

  /**
   * Source of the default HOST value; stays null until setProperties is called.
   */
  Properties props = null;
  /**
   * Repeat count sent with each remote ping; set from the times field, or reset to 3.
   */
  private int num_try = 4;
  private Applet applet;
  /**
   * Starts as an empty object, so setProperties forwards to it even when setParameterObject was
   * never called.
   */
  private ParameterObject po = new ParameterObject();

  JPanel panel1 = new JPanel();
  JPanel jPanel1 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  Border border1;
  BorderLayout borderLayout3 = new BorderLayout();
  JButton pingBtn = new JButton();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JTextField timesField = new JTextField();
  JLabel timesLbl = new JLabel();
  JLabel hostLbl = new JLabel();
  JTextField hostField = new JTextField();

  /**
   * Worker thread running run(); each start drops the previous one, whose output is then
   * discarded.
   */
  private volatile Thread thread;
  /**
   * Host chosen by customInit, the Ping button or a HOST parameter change; run passes it to ping.
   */
  private String host;
  /**
   * Set by stopBtn_actionPerformed and cleared by stopPingThread, but run() and ping() never read
   * it, so a running ping is not cut short.
   */
  private boolean stop = false;
  JButton clearBtn = new JButton();
  JScrollPane jScrollPane1 = new JScrollPane();
  JTextArea jTextArea1 = new JTextArea();

  public PingFromServer_Screen() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public PingFromServer_Screen(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Builds a fixed layout with the console in the center and a bottom row placed by grid column:
   * host label 0, host field 1, repeat label 3, repeat field 4, Ping 5, Clear 7. Columns 2 and 6
   * hold nothing.
   */
  private void jbInit() throws Exception {
    border1 = BorderFactory.createCompoundBorder(BorderFactory.
        createEtchedBorder(Color.white, new Color(148, 145, 140)),
                                                 BorderFactory.
                                                 createEmptyBorder(1, 1, 1, 1));
    panel1.setLayout(borderLayout3);
    this.setBackground(SystemColor.control);
    this.setFont(new Font("Serif", 0, 11));
    this.setForeground(Color.black);
    this.setBorder(null);
    this.setPreferredSize(new Dimension(700, 300));
    this.setLayout(borderLayout2);
    pingBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
    pingBtn.setText("Ping");
    pingBtn.addKeyListener(new PingFromServer_Screen_pingBtn_keyAdapter(this));
    pingBtn.addActionListener(new PingFromServer_Screen_pingBtn_actionAdapter(this));
    jPanel1.setLayout(gridBagLayout1);
    jPanel1.setMinimumSize(new Dimension(231, 25));
    jPanel1.setPreferredSize(new Dimension(500, 40));
    timesField.setMinimumSize(new Dimension(6, 24));
    timesField.setPreferredSize(new Dimension(70, 25));
    timesField.setText("3");
    timesLbl.setFont(new java.awt.Font("Dialog", 0, 13));
    timesLbl.setMinimumSize(new Dimension(69, 19));
    timesLbl.setText("Repeat times:");
    hostLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
    hostLbl.setPreferredSize(new Dimension(40, 16));
    hostLbl.setText("Host:");
    hostField.setFont(new java.awt.Font("SansSerif", 0, 12));
    hostField.setPreferredSize(new Dimension(100, 25));
    hostField.setText("");
    clearBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
    clearBtn.setText("Clear");
    clearBtn.addKeyListener(new PingFromServer_Screen_clearBtn_keyAdapter(this));
    clearBtn.addActionListener(new PingFromServer_Screen_clearBtn_actionAdapter(this));
    jScrollPane1.setHorizontalScrollBarPolicy(JScrollPane.
                                              HORIZONTAL_SCROLLBAR_AS_NEEDED);
    jTextArea1.setBackground(Color.black);
    jTextArea1.setFont(new java.awt.Font("SansSerif", 0, 12));
    jTextArea1.setForeground(Color.white);
    jTextArea1.setCaretColor(Color.white);
    jTextArea1.setEditable(false);
    this.add(panel1, java.awt.BorderLayout.CENTER);
    this.add(jPanel1, java.awt.BorderLayout.SOUTH);
    jPanel1.add(timesField, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
                                                   , GridBagConstraints.CENTER,
                                                   GridBagConstraints.NONE, new
                                                   Insets(0, 5, 0, 5), 0, 0));
    jPanel1.add(timesLbl, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
                                                 , GridBagConstraints.EAST,
                                                 GridBagConstraints.NONE, new
                                                 Insets(0, 5, 0, 5), 0, 0));
    jPanel1.add(pingBtn, new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0
                                                , GridBagConstraints.CENTER,
                                                GridBagConstraints.NONE, new
                                                Insets(0, 5, 0, 0), 0, 0));
    jPanel1.add(hostLbl, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                , GridBagConstraints.CENTER,
                                                GridBagConstraints.NONE, new
                                                Insets(0, 0, 0, 0), 0, 0));
    jPanel1.add(hostField, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                                                  , GridBagConstraints.CENTER,
                                                  GridBagConstraints.NONE, new
                                                  Insets(0, 0, 0, 0), 0, 0));
    jPanel1.add(clearBtn, new GridBagConstraints(7, 0, 1, 1, 0.0, 0.0
                                                 , GridBagConstraints.CENTER,
                                                 GridBagConstraints.NONE, new
                                                 Insets(0, 5, 0, 0), 0, 0));
    panel1.add(jScrollPane1, java.awt.BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTextArea1, null);
    // Swaps in a model that moves the value to the new maximum whenever the maximum grows because
    // text was appended, so the console keeps showing its last lines. For example, a maximum going
    // from 200 to 260 forces the value to 260. Only growth triggers this, so a view the user has
    // scrolled up stays put until more output arrives.
    jScrollPane1.getVerticalScrollBar().setModel(new DefaultBoundedRangeModel() {
      public void setRangeProperties(int value, int extent, int min, int max,
                                     boolean adjusting) {
        if (max > getMaximum()) {
          value = max; // track bottom if data added
        }
        super.setRangeProperties(value, extent, min, max, adjusting);
      }
    });
  }

  /**
   * Resets the count to 3 and at once starts a ping of the host named by the HOST property, with
   * an empty console.
   */
  public void customInit(Applet applet) {
    hostField.setText(props.getProperty("HOST"));
    this.host = hostField.getText();
    num_try = 3;
    timesField.setText("3");
    // Drops any earlier ping before clearing the console; only the current thread appends, so
    // old output does not land in the new run.
    stopPingThread();
    thread = new Thread(this);
    jTextArea1.setText("");
    thread.start();

  }

  public void destroy() {

    if (po != null) {
    }
  }

  /**
   * Keeps host in step with the HOST parameter; the text field is left as it is.
   */
  public void parameterChanged(ParameterObject po) {
    host = (String) po.getParameter("HOST");
  }

  public void setParameterObject(ParameterObject po) {
    this.po = po;
    initializeParameters();
  }

  /**
   * Registers this panel so that later HOST changes reach parameterChanged.
   */
  private void initializeParameters() {
    if (po != null)
      po.addParameterChangeListener(this);
  }

  /**
   * Forwards the properties to the parameter object when there is one, then keeps them as the
   * source of the default HOST.
   */
  public void setProperties(java.util.Properties p) {
    if (po != null) {
      po.setParameters(p);
    }
    props = p;
  }

  /**
   * Worker body that makes one remote ping per started thread, so each new ping needs a new
   * Thread.
   */
  public void run() {

    ping(host);
  }

  /**
   * Reports to standard output only; nothing reaches the console area.
   */
  public void showStatus(String s) {
    System.out.println("Internal Error :" + s);
  }

  public void showStatus(String s, Exception ex) {
    System.out.println("Internal Error :" + s);
    ex.printStackTrace();
  }

  /**
   * Sends the address typed in hostField, read at call time on the worker thread, rather than the
   * host argument, with num_try as the count. The worker waits in this call until the server's
   * reply string comes back.
   */
  public void ping(String host) {
    try {
      RemoteAPIInterface remoteAPIInterface = ClientAPIUtil.
          getRemoteAPIInterface();
      Properties p = new Properties();
      p.setProperty("IP", hostField.getText());
      String response = remoteAPIInterface.ping(p, num_try);
      // Display the ping response, if any
      while (response != null && Thread.currentThread() == thread) {
        jTextArea1.append(response);
        break;
      }
    }
    catch (Exception ex) {
      // Any failure, including a remote one, is only printed, so the console shows nothing for it.
      ex.printStackTrace();
    }
  }

  /**
   * Drops the old ping without waiting; it finishes in the background and its output is
   * discarded.
   */
  private void stopPingThread() {
    stop = false;
    thread = null;
  }

  /**
   * Stand-alone test frame. 3 is JFrame.EXIT_ON_CLOSE, so closing the window ends the process.
   */
  public static void main(String[] args) {
    JFrame frame = new JFrame();
    frame.setTitle("Ping NE from Client");
    frame.setSize(500, 500);
    PingFromServer_Screen temp = new PingFromServer_Screen();
    frame.getContentPane().add(temp);
    frame.setDefaultCloseOperation(3);
    SNMPUtil.initForTest(temp);
    frame.setVisible(true);
    frame.show();

  }

  /**
   * Empty or non-numeric repeat text falls back to 3 and rewrites the field, so "abc" gives 3. Any
   * parsed integer, zero or negative included, is sent as it is.
   */
  public void pingBtn_actionPerformed(ActionEvent e) {
    String strNumTry = timesField.getText();
    if (strNumTry == null || strNumTry.equals("")) {
      num_try = 3;
      timesField.setText("3");
    }
    else {
      try {
        num_try = Integer.parseInt(strNumTry);
      }
      catch (NumberFormatException ex) {
        num_try = 3;
        timesField.setText("3");
      }
    }

    // A blank or whitespace-only host is replaced by the HOST property, and ping then reads that
    // value back from the field.
    if (hostField.getText() == null || hostField.getText().trim().equals("")) {
      hostField.setText(props.getProperty("HOST"));
    }

    this.host = hostField.getText();

    // Each click starts a separate worker, so rapid clicks can leave several remote pings open at
    // once.
    stopPingThread();
    thread = new Thread(this);
    thread.start();
  }

  public void stopBtn_actionPerformed(ActionEvent e) {
    if (thread.isAlive()) {
      stop = true;
    }
  }

  /**
   * Clears only the display; a current ping still in flight can append afterward.
   */
  public void clearBtn_actionPerformed(ActionEvent e) {
    jTextArea1.setText("");
  }

  /**
   * Enter on the focused Ping button acts as a click, and only while the button is enabled.
   */
  void pingBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && pingBtn.isEnabled()) {
      pingBtn.doClick();
    }
  }

  void clearBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && clearBtn.isEnabled()) {
      clearBtn.doClick();
    }
  }

}
