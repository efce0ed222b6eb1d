/*
 * Panel that explains that a reset takes several minutes and offers a Reset NE button.
 * setProperties fills po from the given properties. Pressing the button builds a ResetNEDialog on
 * the panel's frame, passes it po and calls reset, which asks for confirmation and, if confirmed,
 * blocks in the modal dialog until the reset ends. The button stays disabled for that time and is
 * enabled again once reset returns.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class ResetNE_Screen extends JPanel implements CustomInterface {
  /**
   * Holds HOST, WRITECOMMUNITY and the other settings from setProperties; the same object is
   * handed to each new ResetNEDialog.
   */
  ParameterObject po = new ParameterObject();
  SNMPUtil miniDslamUtil = new SNMPUtil ();
  /**
   * Passed to each ResetNEDialog; null when the panel is built by the no-argument constructor.
   */
  Applet applet = null;
  JButton jButton1 = new JButton();
  Border border1;
  Border border2;
  JEditorPane jEditorPane1 = new JEditorPane();
  Border border3;
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  Border border4;
  JPanel jPanel3 = new JPanel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  Border border5 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
  GridBagLayout gridBagLayout4 = new GridBagLayout();

  public ResetNE_Screen() {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  public ResetNE_Screen(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Stand-alone launch in a 400x300 frame that exits on close, with the panel handed to
   * SNMPUtil.initForTest.
   */
  public static void main(String[] args) {
    JFrame frame = new JFrame();
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    ResetNE_Screen customDlg = new ResetNE_Screen();
    frame.getContentPane().add(customDlg, BorderLayout.CENTER);
    frame.pack();
    frame.setSize(400,300);
    frame.setVisible(true);
    SNMPUtil.initForTest(customDlg);
  }
  /**
   * jPanel3 (bordered, 400x300) holds the message pane on row 0 and the button strip on row 1. It
   * is added to this panel with fill NONE, so it keeps its preferred size and stays centred when
   * the panel grows.
   */
  private void jbInit() throws Exception {
    border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
    border2 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(178, 178, 178));
    border3 = BorderFactory.createEtchedBorder(Color.white,new Color(178, 178, 178));
    border4 = BorderFactory.createEtchedBorder(Color.white,new Color(142, 142, 142));
    this.setLayout(gridBagLayout4);
    jButton1.setPreferredSize(new Dimension(87, 27));
    jButton1.setText("Reset NE");
    jButton1.addKeyListener(new ResetNE_Screen_jButton1_keyAdapter(this));
    jButton1.addActionListener(new ResetNE_Screen_jButton1_actionAdapter(this));
    jEditorPane1.setEnabled(true);
    jEditorPane1.setFont(new java.awt.Font("SansSerif", 0, 12));
    jEditorPane1.setBorder(border3);
    jEditorPane1.setMinimumSize(new Dimension(310, 60));
    jEditorPane1.setPreferredSize(new Dimension(300, 60));
    // Enabled but not editable, so the message shows in normal colours and cannot be changed.
    jEditorPane1.setEditable(false);
    jEditorPane1.setText("\n            This reset action will take several minutes.");
    this.setFont(new java.awt.Font("SansSerif", 0, 12));
    this.setAlignmentY((float) 0.5);
    this.setMinimumSize(new Dimension(500, 143));
    this.setPreferredSize(new Dimension(500, 143));
    jPanel1.setLayout(gridBagLayout2);
    jPanel1.setFont(new java.awt.Font("Dialog", 0, 12));
    jPanel1.setMinimumSize(new Dimension(200, 100));
    jPanel1.setPreferredSize(new Dimension(200, 100));
    jPanel2.setBorder(border4);
    jPanel2.setMaximumSize(new Dimension(300, 32767));
    jPanel2.setMinimumSize(new Dimension(300, 39));
    jPanel2.setPreferredSize(new Dimension(300, 41));
    jPanel2.setLayout(gridBagLayout3);
    jPanel3.setLayout(gridBagLayout1);
    jPanel3.setBorder(border5);
    jPanel3.setMinimumSize(new Dimension(400, 300));
    jPanel3.setPreferredSize(new Dimension(400, 300));
    jPanel1.add(jEditorPane1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel2.add(jButton1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel3.add(jPanel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
        ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    this.add(jPanel3, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
        ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel3.add(jPanel2, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
                                                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    UIUtil.setAllComponentFont(this);
  }
  //implement the interface;
  public void setProperties(Properties props) {
    // Gives the read-only pane the panel's background so the message blends in, then loads the
    // properties into po.
    jEditorPane1.setBackground(this.getBackground());
    po.setParameters(props);
  }
  public void customInit(Applet applet) {
    // Gives the panel's SNMPUtil the same po; the reset dialog builds and uses its own SNMPUtil.
    miniDslamUtil.setParameterObject(po);
  }
  /**
   * Nothing to release here; each dialog disposes itself.
   */
  public void destroy() {}
  //implement over;
  public void jButton1_actionPerformed(ActionEvent e) {
    // Disabled while the dialog runs; reset blocks here when confirmed, because the dialog is
    // modal, and returns at once on No.
    jButton1.setEnabled(false);
    // A new dialog for each press, so no thread or flag state carries over from an earlier reset.
    ResetNEDialog resetNEDialog = new ResetNEDialog(UIUtil.getFrame(this), applet);
    resetNEDialog.setParameterObject(po);
    resetNEDialog.reset();
    jButton1.setEnabled(true);
  }

  void jButton1_keyReleased(KeyEvent e) {
    // Enter on the focused button clicks it only while it is enabled.
    if (e.getKeyCode() == KeyEvent.VK_ENTER && jButton1.isEnabled())
      jButton1.doClick();
  }
}
