/*
 * Builds a Swing form for a traffic profile: a name field, a downstream priority queue choice, a
 * downstream rate spinner, an upstream rate choice and a downstream broadcast choice. These sit in
 * three titled sections above OK and Cancel buttons. The constructor lays everything out once
 * through jbInit, and a change listener keeps the spinner on multiples of 32 between 32 and 29984.
 * clear() puts every control back to its default. Key adapters send Enter releases on the two
 * buttons back into this panel, which then clicks the button, and main shows the panel alone in a
 * frame.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.borland.jbcl.layout.XYLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class XDSLIPTrafficProfile extends JPanel {

  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JButton cancelBtn = new JButton();
  JButton okBtn = new JButton();
  JPanel jPanel3 = new JPanel();
  JPanel jPanel4 = new JPanel();
  Border border1 = BorderFactory.createEtchedBorder(
      EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
  Border border2 = new TitledBorder(border1,
                                    "Profile Information");
  Border border3 = BorderFactory.createEtchedBorder(
      EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
  Border border4 = new TitledBorder(border3, "IP CoS Setting");
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JTextField jTextField1 = new JTextField();
  JComboBox jComboBox1 = new JComboBox();
  JComboBox jComboBox2 = new JComboBox();
  /**
   * The spinner starts at 32, is bounded from 32 to 29984 and steps by 32; the listener in jbInit
   * repeats these same bounds and step, so changing one without the other lets the listener and
   * the model disagree.
   */
  SpinnerNumberModel spmodel = new SpinnerNumberModel(32, 32, 29984, 32);
  JSpinner jSpinner1 = new JSpinner(spmodel);
  XYLayout xYLayout3 = new XYLayout();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  JPanel jPanel5 = new JPanel();
  Border border5 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
      Color.white, new Color(148, 145, 140));
  Border border6 = new TitledBorder(border5, "Broadcast Control");
  JLabel jLabel5 = new JLabel();
  JComboBox jComboBox3 = new JComboBox();
  GridBagLayout gridBagLayout4 = new GridBagLayout();

  /**
   * If jbInit throws, the trace is printed and the panel stays as far as it got; no error reaches
   * the caller.
   */
  public XDSLIPTrafficProfile() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Sets texts, borders and layouts, then places the components, wires the spinner listener and
   * fills the combo boxes; the common font call comes last, so every component and item already
   * exists when it runs.
   */
  private void jbInit() throws Exception {

    setLayout(borderLayout1);
    cancelBtn.setText("Cancel");
    cancelBtn.addKeyListener(new XDSLIPTrafficProfile_cancelBtn_keyAdapter(this));
    okBtn.setText("OK");
    okBtn.addKeyListener(new XDSLIPTrafficProfile_okBtn_keyAdapter(this));
    jPanel1.setLayout(gridBagLayout3);
    jPanel4.setBorder(border2);
    jPanel4.setLayout(gridBagLayout1);
    jPanel3.setBorder(border4);
    jPanel3.setLayout(gridBagLayout2);
    jLabel1.setText("Name: ");
    jLabel2.setText("Downstream Priority Queue: ");
    jLabel3.setText("Downstream Rate (Kbps): ");
    jLabel4.setText("Upstream Rate (Kbps): ");
    jPanel5.setBorder(border6);
    jPanel5.setMinimumSize(new Dimension(402, 91));
    jPanel5.setPreferredSize(new Dimension(402, 91));
    jPanel5.setLayout(gridBagLayout4);
    jLabel5.setText("Downstream Broadcast: ");
    jComboBox3.setPreferredSize(new Dimension(126, 24));

    // The outer BorderLayout puts the stacked sections in the centre and the button row at the
    // bottom.
    this.add(jPanel1, BorderLayout.CENTER);
    jPanel2.add(okBtn);
    jPanel2.add(cancelBtn);
    this.add(jPanel2, BorderLayout.SOUTH);
    // In these constraints 17 is GridBagConstraints.WEST and 10 is CENTER, and the fill values 0,
    // 2 and 1 are NONE, HORIZONTAL and BOTH; labels sit in column 0 anchored west, and inputs sit
    // in column 1, stretch sideways and get 126 extra pixels of internal width.
    jPanel4.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, 17, 0,
                                                new Insets(20, 21, 25, 0), 0,
                                                0));
    jPanel3.add(jComboBox1,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, 10, 2,
                                       new Insets(10, 46, 0, 35), 126, 0));
    jPanel3.add(jComboBox2,
                new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0, 10, 2,
                                       new Insets(23, 46, 25, 35), 126, 0));
    jPanel3.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, 17, 0,
                                                new Insets(10, 21, 6, 0), 0,
                                                0));
    jPanel3.add(jLabel3, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, 17, 0,
                                                new Insets(24, 21, 6, 10), 0,
                                                0));
    jPanel3.add(jLabel4, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, 17, 0,
                                                new Insets(23, 21, 31, 26), 0,
                                                0));
    jPanel3.add(jSpinner1,
                new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0, 10, 2,
                                       new Insets(24, 46, 0, 35), 126, 0));
    jPanel4.add(jTextField1,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, 17, 2,
                                       new Insets(20, 162, 19, 35), 126, 0));
    // jPanel1 stacks the sections by row: profile information at row 1, CoS setting at row 2 and
    // broadcast control at row 3, with nothing at row 0.
    jPanel1.add(jPanel3,
                new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, 10, 1,
                                       new Insets(0, 0, 1, 0), 0, 0));
    jPanel1.add(jPanel4,
                new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, 10, 1,
                                       new Insets(0, 0, 0, 0), 0, 0));
    jPanel5.add(jLabel5, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, 17, 0,
                                                new Insets( -3, 21, 0, 0), 0,
                                                0));
    jPanel5.add(jComboBox3,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, 10, 2,
                                       new Insets( -3, 68, 0, 37), 0, 0));
    // Zero weights keep the broadcast section at its fixed 402 by 91 size, while the other two
    // sections take the spare space.
    jPanel1.add(jPanel5, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, 10, 1,
                                                new Insets(0, 0, 0, 0), 0, 0));

    // Forces the value onto the 32 grid: any value that is not a multiple of 32 within 32..29984
    // is moved up to the next multiple and clamped. Setting the value fires this listener again,
    // but the new value is already valid, so the second call returns at once.
    jSpinner1.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {

        int maxVal = 29984;
        int minVal = 32;
        int delta = 32;
        int val;
        int new_val;

        // Text that is not an integer is treated as the maximum, which passes the check below, so
        // the spinner is left unchanged.
        try {
          val = Integer.parseInt(jSpinner1.getValue().toString().
                                 trim());
        }
        catch (NumberFormatException nfe) {
          val = maxVal;
        }

        if (val % delta == 0 && val >= minVal && val <= maxVal) {
          return;
        }

        // Always rounds up, never to the nearest: 100 gives (3 + 1) * 32 = 128 and 33 gives 64,
        // while anything below 32 ends at 32 through the clamp below.
        new_val = ( (val / delta) + 1) * delta;

        // 30000 rounds up to 30016, which is above the maximum, so it becomes 29984, itself 937 *
        // 32.
        if (new_val > maxVal) {
          new_val = maxVal;
        }
        else {
          if (new_val < minVal) {
            new_val = minVal;
          }
        }

        jSpinner1.setValue(new Integer(new_val));
      }
    });

    // clear() selects index 0, so the default priority is "low".
    jComboBox1.addItem("low");
    jComboBox1.addItem("medium");
    jComboBox1.addItem("high");
    jComboBox1.addItem("highest");

    // Rates are plain strings; index 0, "<no limit>", is the default that clear() chooses.
    jComboBox2.addItem("<no limit>");
    jComboBox2.addItem("32");
    jComboBox2.addItem("64");
    jComboBox2.addItem("128");
    jComboBox2.addItem("256");
    jComboBox2.addItem("384");
    jComboBox2.addItem("512");
    jComboBox2.addItem("768");

    // clear() selects index 1, so the default broadcast choice is "forward".
    jComboBox3.addItem("drop");
    jComboBox3.addItem("forward");

    UIUtil.setAllComponentFont(this);
  }

  /**
   * Resets the form to an empty name, "low" priority, downstream rate 64, no upstream limit and
   * broadcast forward; 64 is an in-range multiple of 32, so the spinner listener leaves it
   * unchanged.
   */
  public void clear() {
    jTextField1.setText("");
    jComboBox1.setSelectedIndex(0);
    jSpinner1.setValue(new Integer(64));
    jComboBox2.setSelectedIndex(0);
    jComboBox3.setSelectedIndex(1);
  }

  /**
   * Shows the panel alone in a 600 by 480 frame; closing the frame exits the JVM.
   */
  public static void main(String[] args) {
    JFrame frame = new JFrame();
    frame.setTitle("xDSL Multicast Group Profile");
    frame.setSize(600, 480);
    XDSLIPTrafficProfile pane = new XDSLIPTrafficProfile();
    frame.getContentPane().add(pane);
    frame.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
    frame.show();
  }

  /**
   * On release of Enter, and only while OK is enabled, doClick fires the button's action listeners
   * as a mouse click would; other keys are ignored.
   */
  void okBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (okBtn.isEnabled()) {
        okBtn.doClick();
      }
    }
  }

  /**
   * Same Enter handling as okBtn_keyReleased, applied to the Cancel button.
   */
  void cancelBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (cancelBtn.isEnabled()) {
        cancelBtn.doClick();
      }
    }
  }
}
