/*
 * Builds a dialog with a read-only To field and a scrollable Message area above OK and Cancel
 * buttons. The constructor sets the close behaviour, lays out the components in jbInit, and then
 * packs the window to their preferred sizes; UIUtil.setAllComponentFont runs on the finished
 * panel.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class InstantPopupMail extends JDialog
{
  JPanel panel1 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JButton jButton1 = new JButton();
  JButton jButton2 = new JButton();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JTextField jTextField1 = new JTextField();
  JScrollPane jScrollPane1 = new JScrollPane();
  JTextArea jTextArea1 = new JTextArea();
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
  GridBagLayout gridBagLayout1 = new GridBagLayout();

  public InstantPopupMail(Frame frame, String title, boolean modal)
  {
    super(frame, title, modal);
    // Any exception from jbInit is printed and the dialog is still constructed, possibly only
    // partly laid out.
    try
    {
      this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
      jbInit();
      // pack must follow jbInit so the window is sized from the components it now holds.
      pack();
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }

  public InstantPopupMail()
  {
    // Uses a new, invisible Frame as owner, making the dialog non-modal with the class name as its
    // title.
    this(new Frame(), "InstantPopupMail", false);
  }

  private void jbInit() throws Exception
  {
    panel1.setLayout(borderLayout1);
    jButton1.setText("Cancel");
    jButton2.setText("OK");
    jPanel2.setLayout(gridBagLayout1);
    jLabel1.setText("To");
    jLabel2.setText("Message");
    jPanel2.setBorder(border1);
    this.getContentPane().add(panel1);
    panel1.add(jPanel1, BorderLayout.SOUTH);
    jPanel1.add(jButton2);
    jPanel1.add(jButton1);
    panel1.add(jPanel2, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTextArea1);
    // Labels sit in column 0 and inputs in column 1; only column 1 has x weight, so extra width
    // goes to the field and message area.
    jPanel2.add(jLabel1,
        new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                               GridBagConstraints.WEST, GridBagConstraints.NONE,
                               new Insets(36, 37, 0, 18), 14, 0));
    jPanel2.add(jLabel2,
        new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                               GridBagConstraints.WEST, GridBagConstraints.NONE,
                               new Insets(18, 37, 172, 0), 0, 0));
    jPanel2.add(jTextField1,
        new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                               GridBagConstraints.WEST,
                               GridBagConstraints.HORIZONTAL,
                               new Insets(36, 35, 0, 147), 127, 0));
    // The message area alone has y weight and fills both ways, so it takes any extra height; its
    // ipadx of 245 and ipady of 124 enlarge its minimum size.
    jPanel2.add(jScrollPane1,
        new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0,
                               GridBagConstraints.CENTER,
                               GridBagConstraints.BOTH,
                               new Insets(18, 35, 46, 35), 245, 124));
    jTextField1.setEditable(false);
    UIUtil.setAllComponentFont(panel1);
  }
  
}
