/*
 * Builds a panel that checks whether one host answers over SNMP and keeps a running log of the
 * results. The host comes from the HOST entry of the Properties given to setProperties, and
 * customInit shows it in a read-only field, so setProperties must come before customInit and
 * before any Check. Check calls snmpping on the remote interface from
 * ClientAPIUtil.getBackRestoreInterface and appends a timestamped ok or fail line to a read-only
 * text area, and Clear empties that area. Releasing Enter on either button clicks it, and main
 * shows the panel alone in a frame for testing.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.AMARemoteBackRestoreInterface;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Date;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class CheckNESNMPConnection_Screen
    extends JPanel
    implements CustomInterface {

  /**
   * Set only by setProperties and read for the HOST key by customInit and by every Check, so it
   * must be non-null before either runs.
   */
  Properties props = null;
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  TitledBorder titledBorder1 = new TitledBorder("NE");
  TitledBorder titledBorder2 = new TitledBorder("Result");
  JButton jButton2 = new JButton();
  JButton jButton3 = new JButton();
  JScrollPane jScrollPane1 = new JScrollPane();
  JTextArea jTextArea1 = new JTextArea();
  BorderLayout borderLayout2 = new BorderLayout();
  JLabel jLabel3 = new JLabel();
  JTextField jTextField1 = new JTextField();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
/**
 * border1 and border3 are the etched frames under the NE and Result titled borders used by jbInit.
 */
Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
Border border2 = new TitledBorder(border1, "NE");
Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
Border border4 = new TitledBorder(border3, "Result");

  /**
   * Any exception from building the layout is printed and swallowed, which can leave the panel
   * only partly built.
   */
  public CheckNESNMPConnection_Screen() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
  /**
   * Ignores the applet argument and builds the same layout as the no-argument constructor.
   */
  public CheckNESNMPConnection_Screen(Applet applet) {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();

    }
  }

  /**
   * Test entry point that shows the panel in a 400 by 500 frame, which exits the JVM when closed,
   * after SNMPUtil.initForTest has been run on the screen.
   */
  public static void main(String[] args) {
    CheckNESNMPConnection_Screen screen = new CheckNESNMPConnection_Screen();
    JFrame f = new JFrame();
    f.setTitle("Check NE SNMP Connection");
    f.setSize(400, 500);
    f.getContentPane().add(screen);
    f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    SNMPUtil.initForTest(screen);
    f.setVisible(true);
  }

  /**
   * setProperties
   *
   * @param props Properties
   */
  public void setProperties(Properties props) {
    this.props = props;
  }
  /**
   * customInit
   *
   * @param applet Applet
   */
  public void customInit(Applet applet) {
    // A missing HOST key leaves the field empty, because JTextField.setText(null) deletes the old
    // text.
    jTextField1.setText(props.getProperty("HOST"));
  }
  public void destroy() {
  }
  /**
   * Places the NE host row at the top, the result log in the centre and the Check and Clear
   * buttons at the bottom. Each button gets both a key adapter and an action adapter, so clicks
   * and Enter reach the same handler.
   */
  private void jbInit() throws Exception  {
    this.setLayout(borderLayout1);
    jPanel3.setBorder(border2);
    jPanel3.setLayout(gridBagLayout1);
    jPanel1.setBorder(border4);
    jPanel1.setLayout(borderLayout2);
    jButton2.setText("Clear");
    jButton2.addKeyListener(new CheckNESNMPConnection_Screen_jButton2_keyAdapter(this));
    jButton2.addActionListener(new CheckNESNMPConnection_Screen_jButton2_actionAdapter(this));
    jButton3.setText("Check");
    jButton3.addKeyListener(new CheckNESNMPConnection_Screen_jButton3_keyAdapter(this));
    jButton3.addActionListener(new CheckNESNMPConnection_Screen_jButton3_actionAdapter(this));
    jTextArea1.setText("");
    jLabel3.setText("IP: ");
    jTextField1.setMinimumSize(new Dimension(100, 24));
    jTextField1.setPreferredSize(new Dimension(100, 24));
    this.add(jPanel1,  BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTextArea1);
    this.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(jButton3);
    jPanel2.add(jButton2);
    this.add(jPanel3, BorderLayout.NORTH);
    jPanel1.add(jScrollPane1,  BorderLayout.CENTER);
    // Grid column 0 stays empty, and the label and field sit in columns 1 and 2. The field's
    // weightx of 1.0 gives its cell the spare width, while fill NONE keeps the field at its 100 by
    // 24 size, anchored west.
    jPanel3.add(jLabel3, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
    jPanel3.add(jTextField1, new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
    jTextArea1.setEditable(false);
    // The host field is display only, and Check reads HOST from props rather than from this field.
    this.jTextField1.setEditable(false);
    // Runs last so that the font reaches every component added above.
    UIUtil.setAllComponentFont(this);
  }

  /**
   * Runs the remote snmpping call on the calling thread, so the UI waits until it returns. For
   * example, if the log holds "A" and host ne1 answers, the log becomes "A", then CRLF, then
   * "<date> Check [ne1] SNMP Connection: ok".
   */
  void jButton3_actionPerformed(ActionEvent e) {
    try {
      AMARemoteBackRestoreInterface backRestoreInterface = ClientAPIUtil.getBackRestoreInterface();
      String host = props.getProperty("HOST");

      boolean success = backRestoreInterface.snmpping(host);
      String text = jTextArea1.getText();
      String value = "";
      // A blank or whitespace-only log gets no leading line break, so the first entry starts at
      // the top.
      if (text != null && !text.trim().equals("")) {
        value = text +"\r\n";
      }
      if (success) {
        jTextArea1.setText(value+new Date().toString() + " Check [" + host + "] SNMP Connection: ok");
      } else {
        jTextArea1.setText(value+new Date().toString() + " Check [" + host + "] SNMP Connection: fail");
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  void jButton2_actionPerformed(ActionEvent e) {
    jTextArea1.setText("");
  }

  /**
   * Releasing Enter while Check has focus and is enabled calls doClick, which runs
   * jButton3_actionPerformed through the action adapter.
   */
  void jButton3_keyReleased(KeyEvent e) {
    if(e.getKeyCode()==KeyEvent.VK_ENTER && jButton3.isEnabled()) {
      jButton3.doClick();
    }
  }

  /**
   * Releasing Enter on the enabled Clear button calls doClick, which empties the log through
   * jButton2_actionPerformed.
   */
  void jButton2_keyReleased(KeyEvent e) {
    if(e.getKeyCode()==KeyEvent.VK_ENTER && jButton2.isEnabled()) {
      jButton2.doClick();
    }
  }

}
