/*
 * Builds a Swing form for editing an SHDSL line profile: a profile-name field at the top, a
 * three-tab pane in the middle (transmission rate, SNR margins, miscellaneous options) and
 * OK/Cancel buttons at the bottom. The constructor runs jbInit, which lays out every widget,
 * registers the listeners and then calls initValue to load the defaults. initValue is public, so a
 * caller can reset the form later. The handler methods at the end tie each margin spinner's
 * enabled state to its checkbox. In Fixed rate mode they also keep the max-rate spinner equal to
 * the min-rate spinner.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;

public class SHDSLLineProfile extends JPanel {
	BorderLayout borderLayout1 = new BorderLayout();

	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	/**
	 * border1 is shared by jPanel2 and jPanel3, which works because a Swing Border keeps no
	 * per-component state.
	 */
	Border border1 = BorderFactory.createEtchedBorder(0,Color.white, new Color(148, 145, 140));
	/**
	 * This class adds no ActionListener to either button; being public lets outside code attach
	 * one, and the Enter-key handlers below call doClick to fire whatever is attached.
	 */
	public JButton okBtn = new JButton();
	public JButton cancelBtn = new JButton();
	Border border2 = BorderFactory.createEtchedBorder(0,Color.white, new Color(148, 145, 140));
	Border border3 = new TitledBorder(border2,"Profile Information");
	JLabel jLabel1 = new JLabel();
	public JTextField jTextField1 = new JTextField();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	public JTabbedPane jTabbedPane1 = new JTabbedPane();
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel jPanel4 = new JPanel();
	JPanel jPanel5 = new JPanel();
	JPanel jPanel6 = new JPanel();
	JPanel jPanel7 = new JPanel();
	JPanel jPanel8 = new JPanel();
  Border border4 = BorderFactory.createEtchedBorder(0,Color.white, new Color(148, 145, 140));
  Border border5 = new TitledBorder(border4,"Rate Mode");
  Border border6 = BorderFactory.createEtchedBorder(0,Color.white, new Color(148, 145, 140));
  Border border7 = new TitledBorder(border6,"Rate Limit");
  JLabel jLabel2 = new JLabel();
  /**
   * jRadioButton1 is "Fixed" and jRadioButton2 is "Adaptive at Startup"; buttonGroup1 allows only
   * one of them to be selected, and Fixed locks jSpinner2 to the value of jSpinner1.
   */
  public JRadioButton jRadioButton1 = new JRadioButton();
  public JRadioButton jRadioButton2 = new JRadioButton();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  /**
   * jSpinner1 is the min rate and jSpinner2 the max rate; initValue overwrites their starting
   * values before the constructor returns.
   */
  public JSpinner jSpinner1 = new NumberJSpinner(2312, 72, 2312, 64, "Min Rate");
  public JSpinner jSpinner2 = new NumberJSpinner(2312, 72, 2312, 64, "Max Rate");
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  GridBagLayout gridBagLayout4 = new GridBagLayout();
  ButtonGroup buttonGroup1 = new ButtonGroup();
  JPanel jPanel9 = new JPanel();
  JPanel jPanel10 = new JPanel();
  Border border8 = BorderFactory.createEtchedBorder(0,Color.white, new Color(148, 145, 140));
  Border border9 = new TitledBorder(border8,"Upstream");
  Border border10 = BorderFactory.createEmptyBorder();
  Border border11 = new TitledBorder(border10,"Downstream");
  GridBagLayout gridBagLayout5 = new GridBagLayout();
  /**
   * Each checkbox gates one margin spinner: jCheckBox1 gates jSpinner3, 2 gates 4, 3 gates 5 and 4
   * gates 6, as wired in the *_actionPerformed handlers.
   */
  public JCheckBox jCheckBox1 = new JCheckBox();
  public JCheckBox jCheckBox2 = new JCheckBox();
  public JCheckBox jCheckBox3 = new JCheckBox();
  public JCheckBox jCheckBox4 = new JCheckBox();
  /**
   * 6 is also the value that initValue and the unchecked-checkbox handlers write back, so a
   * turned-off margin returns to the constructed value.
   */
  public JSpinner jSpinner3 = new NumberJSpinner(6, -10, 21, 1, "Upstream Current Target Margin: ");
  public JSpinner jSpinner4 = new NumberJSpinner(6, -10, 21, 1, "Upstream Worst Target Margin: ");
  public JSpinner jSpinner5 = new NumberJSpinner(6, -10, 21, 1, "DownStream Current Target Margin: ");
  public JSpinner jSpinner6 = new NumberJSpinner(6, -10, 21, 1, "DownStream Worst Target Margin: ");
  GridBagLayout gridBagLayout6 = new GridBagLayout();
  JPanel jPanel11 = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  Border border12 = BorderFactory.createEtchedBorder(0,Color.white, new Color(148, 145, 140));
  Border border13 = new TitledBorder(border12,"Miscellaneous Parameters");
  XYLayout xYLayout1 = new XYLayout();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  JLabel jLabel7 = new JLabel();
  JLabel jLabel8 = new JLabel();
  /**
   * Radio buttons 3 and 4 (Symmetric/Asymmetric) go in buttonGroup2, 5 to 7 (A, B, A + B) in
   * buttonGroup3, and 8 and 9 (Enable/Disable) in buttonGroup4, so exactly one choice per row can
   * stay selected.
   */
  public JRadioButton jRadioButton3 = new JRadioButton();
  public JRadioButton jRadioButton4 = new JRadioButton();
  public JRadioButton jRadioButton5 = new JRadioButton();
  public JRadioButton jRadioButton6 = new JRadioButton();
  public JRadioButton jRadioButton7 = new JRadioButton();
  public JRadioButton jRadioButton8 = new JRadioButton();
  public JRadioButton jRadioButton9 = new JRadioButton();
  ButtonGroup buttonGroup2 = new ButtonGroup();
  ButtonGroup buttonGroup3 = new ButtonGroup();
  ButtonGroup buttonGroup4 = new ButtonGroup();
  Border border14 = BorderFactory.createEtchedBorder(0,Color.white, new Color(148, 145, 140));
  Border border15 = new TitledBorder(border14,"Downstream");
  GridBagLayout gridBagLayout7 = new GridBagLayout();

	/**
	 * Any exception from jbInit is only printed, so a failure leaves a partly built panel instead
	 * of failing the construction.
	 */
	public SHDSLLineProfile() {
		try {
			jbInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets up properties and listeners first, then adds components to their containers, and loads
	 * defaults last, when every widget and listener already exists.
	 */
	private void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		jPanel1.setBorder(border3);
		jPanel1.setPreferredSize(new Dimension(261, 70));
		jPanel1.setLayout(gridBagLayout1);
		jPanel2.setBorder(border1);
		jPanel2.setLayout(borderLayout2);
		jPanel3.setBorder(border1);
		okBtn.setText("OK");
		okBtn.addKeyListener(new SHDSLLineProfile_okBtn_keyAdapter(this));
		cancelBtn.setText("Cancel");
		cancelBtn.addKeyListener(new SHDSLLineProfile_cancelBtn_keyAdapter(this));
		jLabel1.setText("Profile Name: ");
		jTextField1.setText("");
		jPanel4.setLayout(gridBagLayout2);
		jPanel5.setLayout(gridBagLayout5);
		jPanel6.setLayout(borderLayout3);
    jPanel7.setBorder(border5);
    jPanel7.setMinimumSize(new Dimension(354, 38));
    jPanel7.setPreferredSize(new Dimension(354, 38));
    jPanel7.setLayout(gridBagLayout4);
    jPanel8.setBorder(border7);
    jPanel8.setMinimumSize(new Dimension(124, 70));
    jPanel8.setPreferredSize(new Dimension(124, 70));
    jPanel8.setLayout(gridBagLayout3);
    jLabel2.setText("Mode: ");
    jRadioButton1.setText("Fixed");
    jRadioButton1.addActionListener(new
        SHDSLLineProfile_jRadioButton1_actionAdapter(this));
    jRadioButton2.setText("Adaptive at Startup");
    jRadioButton2.addActionListener(new
        SHDSLLineProfile_jRadioButton2_actionAdapter(this));
    jLabel3.setText("Min Rate: ");
    jLabel4.setText("Max Rate: ");
    jPanel9.setBorder(border9);
    jPanel9.setMinimumSize(new Dimension(176, 54));
    jPanel9.setPreferredSize(new Dimension(176, 54));
    jPanel9.setLayout(gridBagLayout6);
    jPanel10.setBorder(border15);
    jPanel10.setMinimumSize(new Dimension(228, 54));
    jPanel10.setPreferredSize(new Dimension(228, 54));
    jPanel10.setLayout(gridBagLayout7);
    jCheckBox1.setText("Current Target Margin: ");
    jCheckBox1.addActionListener(new
        SHDSLLineProfile_jCheckBox1_actionAdapter(this));
    jCheckBox2.setText("Worst Target Margin: ");
    jCheckBox2.addActionListener(new
        SHDSLLineProfile_jCheckBox2_actionAdapter(this));
    jCheckBox3.setText("Current Target Margin: ");
    jCheckBox3.addActionListener(new
        SHDSLLineProfile_jCheckBox3_actionAdapter(this));
    jCheckBox4.setText("Worst Target Margin: ");
    jCheckBox4.addActionListener(new
        SHDSLLineProfile_jCheckBox4_actionAdapter(this));
    jPanel11.setBorder(border13);
    jPanel11.setLayout(xYLayout1);
    jLabel5.setText("PSD Mask: ");
    jLabel6.setText("Tx Mode: ");
    jLabel7.setText("Annex");
    jLabel8.setText("Line Probe: ");
    jRadioButton3.setText("Symmetric");
    jRadioButton4.setText("Asymmetric");
    jRadioButton5.setText("A");
    jRadioButton6.setText("B");
    jRadioButton7.setText("A + B");
    jRadioButton8.setText("Enable");
    jRadioButton9.setText("Disable");
    // Only jSpinner1 gets a change listener, so syncing runs one way, from min to max; an edit to
    // jSpinner2 never changes jSpinner1.
    jSpinner1.addChangeListener(new SHDSLLineProfile_jSpinner1_changeAdapter(this));
    this.add(jPanel3, BorderLayout.SOUTH);
    jPanel3.add(okBtn);
    jPanel3.add(cancelBtn);
    this.add(jPanel1, BorderLayout.NORTH);
    jPanel1.add(jLabel1,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                       new Insets(10, 45, 8, 0), 0, 0));
    jPanel1.add(jTextField1,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                       new Insets(10, 30, 8, 43), 186, 0));
    this.add(jPanel2, BorderLayout.CENTER);
    jPanel2.add(jTabbedPane1, BorderLayout.CENTER);
    // Tab indexes follow the add order (0 Transmission Rate, 1 SNR Margin, 2 Miscellaneous), and
    // initValue's setSelectedIndex(0) relies on this order.
    jTabbedPane1.add(jPanel4, "Transmission Rate");
    jTabbedPane1.add(jPanel5, "SNR Margin");
    jTabbedPane1.add(jPanel6, "Miscellaneous");
    jPanel4.add(jPanel7,
                new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER
                                       , GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 37, 56));
    jPanel4.add(jPanel8,
                new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER
                                       , GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 379, 146));
    jPanel8.add(jLabel4,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST
                                       , GridBagConstraints.NONE, new Insets(34, 50, 49, 0), 0, 0));
    jPanel8.add(jLabel3,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST
                                       , GridBagConstraints.NONE, new Insets(23, 50, 0, 0), 0, 0));
    jPanel7.add(jLabel2,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST
                                       , GridBagConstraints.NONE, new Insets(14, 50, 17, 0), 0, 0));
    jPanel7.add(jRadioButton2,
                new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER
                                       , GridBagConstraints.NONE, new Insets(14, 42, 17, 37), 0, 0));
    jPanel7.add(jRadioButton1,
                new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER
                                       , GridBagConstraints.NONE, new Insets(14, 32, 17, 0), 0, 0));
    jPanel8.add(jSpinner1,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER
                                       , GridBagConstraints.HORIZONTAL, new Insets(23, 20, 0, 100), 126, 0));
    jPanel8.add(jSpinner2,
                new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER
                                       , GridBagConstraints.HORIZONTAL, new Insets(32, 20, 49, 100), 126, 0));
    buttonGroup1.add(jRadioButton1);
    buttonGroup1.add(jRadioButton2);
    jPanel5.add(jPanel9,
                new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER
                                       , GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 369, 93));
    jPanel5.add(jPanel10,
                new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER
                                       , GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 369, 93));
    jPanel9.add(jCheckBox1,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER
                                       , GridBagConstraints.NONE, new Insets(15, 30, 0, 0), 0, 0));
    jPanel9.add(jCheckBox2,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER
                                       , GridBagConstraints.NONE, new Insets(21, 30, 16, 10), 0, 0));
    jPanel6.add(jPanel11, BorderLayout.CENTER);
    // jPanel11 uses absolute XYLayout positions; the labels and radio buttons that share a y of
    // about 17-21, 95-99 or 173-177 form the PSD Mask, Tx Mode/Annex and Line Probe rows.
    jPanel11.add(jLabel5, new XYConstraints(42, 21, -1, -1));
    jPanel11.add(jLabel8, new XYConstraints(42, 177, -1, 18));
    jPanel11.add(jLabel6, new XYConstraints(42, 99, -1, 18));
    jPanel11.add(jRadioButton3, new XYConstraints(131, 17, -1, -1));
    jPanel11.add(jRadioButton4, new XYConstraints(247, 17, -1, -1));
    jPanel11.add(jRadioButton8, new XYConstraints(131, 173, -1, -1));
    jPanel11.add(jRadioButton9, new XYConstraints(247, 173, -1, -1));
    jPanel11.add(jLabel7, new XYConstraints(131, 99, -1, -1));
    jPanel11.add(jRadioButton5, new XYConstraints(199, 95, -1, -1));
    jPanel11.add(jRadioButton6, new XYConstraints(247, 95, -1, -1));
    jPanel11.add(jRadioButton7, new XYConstraints(290, 95, -1, -1));
    buttonGroup2.add(jRadioButton3);
    buttonGroup2.add(jRadioButton4);
    buttonGroup3.add(jRadioButton5);
    buttonGroup3.add(jRadioButton6);
    buttonGroup3.add(jRadioButton7);
    buttonGroup4.add(jRadioButton8);
    buttonGroup4.add(jRadioButton9);
    jPanel9.add(jSpinner4,
                new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER
                                       , GridBagConstraints.HORIZONTAL, new Insets(23, 19, 16, 36), 116, 0));
    jPanel9.add(jSpinner3,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER
                                       , GridBagConstraints.HORIZONTAL, new Insets(15, 19, 0, 36), 116, 0));
    jPanel10.add(jCheckBox4,
                 new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER
                                        , GridBagConstraints.NONE, new Insets(23, 30, 16, 10), 0, -1));
    jPanel10.add(jCheckBox3,
                 new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER
                                        , GridBagConstraints.NONE, new Insets(15, 30, 0, 0), 0, -2));
    jPanel10.add(jSpinner5,
                 new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER
                                        , GridBagConstraints.HORIZONTAL, new Insets(15, 19, 0, 40), 112, 0));
    jPanel10.add(jSpinner6,
                 new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER
                                        , GridBagConstraints.HORIZONTAL, new Insets(25, 19, 16, 40), 112, 0));
    // initValue runs after the jSpinner1 change listener is registered, so its setValue calls
    // already reach jSpinner1_stateChanged; the font call comes last so every component is in the
    // tree.
    initValue();
		UIUtil.setAllComponentFont(this);
	}

	/**
	 * Restores every control to its default. Order matters: Adaptive is selected before jSpinner1
	 * is set, so jRadioButton1 is already deselected and jSpinner1_stateChanged does not copy the
	 * min into jSpinner2. setSelected fires no ActionEvent, so none of the radio or checkbox
	 * handlers run, and the enabled states must be set directly here.
	 */
	public void initValue() {
    jTabbedPane1.setSelectedIndex(0);
    jTextField1.setText("");
    jRadioButton2.setSelected(true);
    // Only the second value of each pair remains, giving 2312; with Adaptive selected, the
    // jSpinner1 listener ignores both changes.
    jSpinner1.setValue(new Integer(72));
    jSpinner1.setValue(new Integer(2312));
    // Undoes the disabling that a previous Fixed selection may have left, because selecting
    // Adaptive above does not run jRadioButton2_actionPerformed.
    jSpinner2.setEnabled(true);
    jSpinner2.setValue(new Integer(72));
    jSpinner2.setValue(new Integer(2312));
    jCheckBox1.setSelected(true);
    jCheckBox2.setSelected(false);
    jCheckBox3.setSelected(true);
    jCheckBox4.setSelected(false);
    jSpinner3.setValue(new Integer(6));
    jSpinner4.setValue(new Integer(6));
    jSpinner5.setValue(new Integer(6));
    jSpinner6.setValue(new Integer(6));
    // Mirrors the checkbox states set above: checked boxes 1 and 3 leave spinners 3 and 5 enabled,
    // and unchecked 2 and 4 disable spinners 4 and 6, as the checkbox handlers would.
    jSpinner3.setEnabled(true);
    jSpinner4.setEnabled(false);
    jSpinner5.setEnabled(true);
    jSpinner6.setEnabled(false);
    jRadioButton3.setSelected(true);
    jRadioButton7.setSelected(true);
    jRadioButton8.setSelected(true);
	}

	/**
	 * Standalone preview: shows the panel alone in a 600x480 frame that ends the JVM when closed.
	 */
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		frame.setTitle("SHDSL Line Profile");
		frame.setSize(600, 480);
		frame.getContentPane().add(new SHDSLLineProfile());
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		frame.show();
	}

  /**
   * Fixed mode disables the max spinner and copies the min into it. The value passes through
   * toString and new Integer(String), so a min of 1024 makes the max 1024; text that is not an
   * integer would throw NumberFormatException. Later min changes reach the max through
   * jSpinner1_stateChanged.
   */
  public void jRadioButton1_actionPerformed(ActionEvent e) {
    jSpinner2.setEnabled(false);
    jSpinner2.setValue(new Integer(jSpinner1.getValue().toString()));
  }

  /**
   * Re-enables the max spinner but keeps its current value, so right after Fixed it still equals
   * the min until the user edits it.
   */
  public void jRadioButton2_actionPerformed(ActionEvent e) {
    jSpinner2.setEnabled(true);
  }

  /**
   * Checked enables jSpinner3 and keeps its value; unchecked disables it and resets it to 6, so an
   * edited margin does not survive being switched off.
   */
  public void jCheckBox1_actionPerformed(ActionEvent e) {
    if (jCheckBox1.isSelected()) jSpinner3.setEnabled(true);
    else {
      jSpinner3.setEnabled(false);
      jSpinner3.setValue(new Integer(6));
    }
  }

  /**
   * Same rule for jCheckBox2 and jSpinner4: off means disabled and reset to 6.
   */
  public void jCheckBox2_actionPerformed(ActionEvent e) {
    if (jCheckBox2.isSelected()) jSpinner4.setEnabled(true);
    else {
      jSpinner4.setEnabled(false);
      jSpinner4.setValue(new Integer(6));
    }
  }

  /**
   * Same rule for jCheckBox3 and jSpinner5.
   */
  public void jCheckBox3_actionPerformed(ActionEvent e) {
    if (jCheckBox3.isSelected()) jSpinner5.setEnabled(true);
    else {
      jSpinner5.setEnabled(false);
      jSpinner5.setValue(new Integer(6));
    }
  }

  /**
   * Same rule for jCheckBox4 and jSpinner6.
   */
  public void jCheckBox4_actionPerformed(ActionEvent e) {
    if (jCheckBox4.isSelected()) jSpinner6.setEnabled(true);
    else {
      jSpinner6.setEnabled(false);
      jSpinner6.setValue(new Integer(6));
    }
  }

  /**
   * Copies the min into the max only while Fixed is selected; for example, moving the min to 2000
   * sets the max to 2000. In Adaptive mode the max is left alone.
   */
  public void jSpinner1_stateChanged(ChangeEvent e) {
    if (jRadioButton1.isSelected()) jSpinner2.setValue(new Integer(jSpinner1.
        getValue().toString()));
  }

  /**
   * Releasing Enter while OK has focus clicks it, but only when it is enabled, so the keyboard
   * triggers the same listeners as a mouse click.
   */
  void okBtn_keyReleased(KeyEvent e) {
      if (e.getKeyCode() == KeyEvent.VK_ENTER && okBtn.isEnabled()) {
          okBtn.doClick();
      }
  }

  /**
   * Same Enter-key handling for Cancel.
   */
  void cancelBtn_keyReleased(KeyEvent e) {
      if (e.getKeyCode() == KeyEvent.VK_ENTER && cancelBtn.isEnabled()) {
          cancelBtn.doClick();
      }
  }
}
