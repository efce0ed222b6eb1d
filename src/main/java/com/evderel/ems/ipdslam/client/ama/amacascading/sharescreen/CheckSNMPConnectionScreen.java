/*
 * Swing panel that checks whether the network element named by the HOST property answers SNMP. The
 * host is shown read-only. Check starts a SnmpPing thread, which disables both buttons, asks the
 * remote API to ping the host on port 161, appends a timestamped success or failed line to the
 * result area, then re-enables the buttons. Clear empties the area, and through the key adapters
 * Enter on a focused, enabled button acts like a click. setProperties must be called before
 * customInit or a check, since both read HOST from props.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.rmi.RemoteException;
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

public class CheckSNMPConnectionScreen extends JPanel implements CustomInterface
{
  /**
   * Holds HOST for customInit and SnmpPing; it is null until setProperties is called.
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
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
  Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
  Border border2 = new TitledBorder(border1,"NE");
  Border border4 = new TitledBorder(border3,"Result");

  public CheckSNMPConnectionScreen()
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

  /**
   * The applet argument is ignored; the panel is built exactly as by the no-argument constructor.
   */
  public CheckSNMPConnectionScreen(Applet applet)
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




  /**
   * Standalone harness: puts the panel in a 400 by 500 frame that exits on close, and passes it to
   * SNMPUtil.initForTest before showing the frame.
   */
  public static void main(String[] args)
  {
    CheckSNMPConnectionScreen checkSNMPConnectionScreen = new
        CheckSNMPConnectionScreen();
    JFrame frame = new JFrame();
    frame.setTitle("Check NE SNMP Connection");
    frame.setSize(400, 500);
    frame.getContentPane().add(checkSNMPConnectionScreen);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    SNMPUtil.initForTest(checkSNMPConnectionScreen);
    frame.setVisible(true);
  }

  /** @param props Properties */
  public void setProperties(Properties props)
  {
    this.props = props;
  }


  /** @param applet Applet */
  public void customInit(Applet applet)
  {
    jTextField1.setText(props.getProperty("HOST"));
  }

  public void destroy()
  {
  }

  //Component initialization
  private void jbInit() throws Exception
  {
    this.setLayout(borderLayout1);
    jPanel3.setBorder(border2);
    jPanel3.setLayout(gridBagLayout1);
    jPanel1.setBorder(border4);
    jPanel1.setLayout(borderLayout2);
    jButton2.setText("Clear");
    jButton2.addKeyListener(new CheckSNMPConnectionScreen_jButton2_keyAdapter(this));
    jButton2.addActionListener(new CheckSNMPConnectionScreen_jButton2_actionAdapter(this));
    jButton3.setText("Check");
    jButton3.addKeyListener(new CheckSNMPConnectionScreen_jButton3_keyAdapter(this));
    jButton3.addActionListener(new CheckSNMPConnectionScreen_jButton3_actionAdapter(this));
    jTextArea1.setText("");
    jLabel3.setText("IP");
    this.add(jPanel1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTextArea1);
    this.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(jButton3);
    jPanel2.add(jButton2);
    this.add(jPanel3, BorderLayout.NORTH);
    jPanel1.add(jScrollPane1, BorderLayout.CENTER);
    jPanel3.add(jLabel3,   new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(7, 34, 6, 0), 0, 0));
    jPanel3.add(jTextField1,  new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(7, 39, 0, 6), 105, 0));
    jTextArea1.setEditable(false);
    jTextField1.setEditable(false);
	UIUtil.setAllComponentFont(this);
  }

  /**
   * Disabling both buttons while a ping runs keeps a second check or a clear from starting;
   * setNormalCursor undoes this.
   */
  private void setBusyCursor()
  {
    jButton3.setEnabled(false);
    jButton2.setEnabled(false);
    jTextArea1.setCursor(UIUtil.getBusyCursor());
    this.setCursor(UIUtil.getBusyCursor());
  }

  private void setNormalCursor()
  {
    jButton3.setEnabled(true);
    jButton2.setEnabled(true);
    jTextArea1.setCursor(UIUtil.getNormalCursor());
    this.setCursor(UIUtil.getNormalCursor());
  }

  /**
   * The remote ping runs on its own thread so the event thread is not blocked while it waits for
   * the device.
   */
  void jButton3_actionPerformed(ActionEvent actionEvent)
  {
    (new SnmpPing(this)).start();
  }

  static class SnmpPing extends Thread
  {
    private final CheckSNMPConnectionScreen screen;

    SnmpPing(CheckSNMPConnectionScreen screen)
    {
      this.screen = screen;
    }

    public void run()
    {
      try
      {
        screen.setBusyCursor();
        int port = 0;
        String host = null;

        host = screen.props.getProperty("HOST");
        // 161 is the standard SNMP agent port, and the community string passed below is "public".
        port = 161;

        boolean result = ClientAPIUtil.getRemoteAPIInterface().snmpping(host,
            "public", port, 1);
        System.out.println("Ping device + " + host + "_" + port +
                           ",result is :" + result);
        String old = screen.jTextArea1.getText();
        // Blank text starts a new log; otherwise CRLF separates entries, so two checks give two
        // lines.
        if (old == null || old.trim().equals(""))
        {
          old = "";
        }
        else
        {
          old += "\r\n";
        }
        if (result)
        {
          screen.jTextArea1.setText(old + new Date().toString() +
                             " Check [" +
                             host + "] SNMP Connection: success");
        }
        else
        {
          screen.jTextArea1.setText(old + new Date().toString() +
                             " Check [" +
                             host + "] SNMP Connection: failed");
        }
        screen.setNormalCursor();
      }
      catch (RemoteException ex)
      {
        // On a RemoteException the normal cursor and both buttons are restored here.
        ex.printStackTrace();
        screen.setNormalCursor();
      }
    }
  }

  void jButton2_actionPerformed(ActionEvent actionEvent)
  {
    jTextArea1.setText("");
  }

  public void jButton3_keyPressed(KeyEvent e)
  {
    // The isEnabled test means Enter does nothing while a running ping has the buttons disabled.
    if((e.getKeyCode() == KeyEvent.VK_ENTER)&& jButton3.hasFocus() && jButton3.isEnabled())
    {
      jButton3_actionPerformed(null);
    }
  }

  public void jButton2_keyPressed(KeyEvent e)
  {
     if((e.getKeyCode() == KeyEvent.VK_ENTER)&& jButton2.hasFocus() && jButton2.isEnabled())
     {
        jButton2_actionPerformed(null);
     }
  }
}
