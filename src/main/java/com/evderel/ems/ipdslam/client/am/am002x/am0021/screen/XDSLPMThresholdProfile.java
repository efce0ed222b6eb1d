/*
 * Builds a Swing form for a named threshold profile with twelve checkbox-and-spinner pairs, each
 * panel holding ES, SES and UAS rows: a 15Min and a 1-Day panel under "ATUC (sec)", and the same
 * two under "ATUR (sec)". The constructor runs jbInit, which wires the listeners and lays out the
 * whole tree. After that, each checkbox's action handler owns its paired spinner: it removes the
 * spinner and adds a newly built one that is enabled only while the box is ticked. clear resets
 * the name, unticks every box and drives every handler, so all spinners return to a disabled, zero
 * state.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Every widget is a package-visible field so the handlers below and other code can reach it. The
 * spinner fields are not final because the checkbox handlers assign a new NumberJSpinner to them
 * on every toggle, so a reference read before a toggle or clear no longer points at the spinner on
 * screen.
 */
public class XDSLPMThresholdProfile extends JPanel {
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    /**
     * border1 is shared by two panels: jPanel3 (the OK/Cancel bar) and jPanel2 (the threshold
     * area).
     */
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    JButton cancelBtn = new JButton();
    JButton okBtn = new JButton();
    Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    /**
     * Titled wrapper around border2 that jbInit puts on jPanel1, the profile-name row.
     */
    Border border3 = new TitledBorder(border2,"Profile Information");
    JTextField jTextField1 = new JTextField();
    JLabel jLabel1 = new JLabel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    JPanel jPanel6 = new JPanel();
    JPanel jPanel7 = new JPanel();
    Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border5 = new TitledBorder(border4,"15Min/CO");
    Border border6 = BorderFactory.createEmptyBorder();
    Border border7 = new TitledBorder(border6,"1-Day/CO");
    Border border8 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border9 = new TitledBorder(border8,"15Min/RT");
    Border border10 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border11 = new TitledBorder(border10,"1-Day/RT");
    JCheckBox jCheckBox1 = new JCheckBox();
    JCheckBox jCheckBox2 = new JCheckBox();
    JCheckBox jCheckBox3 = new JCheckBox();
    Border border12 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border13 = new TitledBorder(border12,"1-Day/CO");
    /**
     * Spinners for the 15Min panel under ATUC, in ES, SES, UAS order. Their third constructor
     * argument is 900, the same value the 15Min handlers use when they rebuild these spinners.
     */
    NumberJSpinner jTextField2 = new NumberJSpinner(1,0,900,1,"15-Min/CO ES");
    NumberJSpinner jTextField3 = new NumberJSpinner(1,0,900,1,"15-Min/CO SES");
    NumberJSpinner jTextField4 = new NumberJSpinner(1,0,900,1,"15-Min/CO UAS");
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    JCheckBox jCheckBox4 = new JCheckBox();
    JCheckBox jCheckBox5 = new JCheckBox();
    JCheckBox jCheckBox6 = new JCheckBox();
    /**
     * Spinners for the 1-Day panel under ATUC. They use 86400 as the third argument, matching what
     * jCheckBox4 to jCheckBox6's handlers rebuild them with.
     */
    NumberJSpinner jTextField5 = new NumberJSpinner(1,0,86400,1,"1-Day/CO ES");
    NumberJSpinner jTextField6 = new NumberJSpinner(1,0,86400,1,"1-Day/CO SES");
    NumberJSpinner jTextField7 = new NumberJSpinner(1,0,86400,1,"1-Day/CO UAS");
    GridBagLayout gridBagLayout4 = new GridBagLayout();
    JCheckBox jCheckBox7 = new JCheckBox();
    JCheckBox jCheckBox9 = new JCheckBox();
    JCheckBox jCheckBox8 = new JCheckBox();
    /**
     * Spinners for the 15Min panel under ATUR, paired by handler with jCheckBox7 (ES), jCheckBox8
     * (SES) and jCheckBox9 (UAS).
     */
    NumberJSpinner jTextField8 = new NumberJSpinner(1,0,900,1,"15-Min/RT ES");
    NumberJSpinner jTextField9 = new NumberJSpinner(1,0,900,1,"15-Min/RT SES");
    NumberJSpinner jTextField10 = new NumberJSpinner(1,0,900,1,"15-Min/RT UAS");
    GridBagLayout gridBagLayout5 = new GridBagLayout();
    GridBagLayout gridBagLayout6 = new GridBagLayout();
    /**
     * The 1-Day ATUR spinners and checkboxes are declared interleaved. The pairing comes from the
     * handlers, not the declaration order: jCheckBox10 drives jTextField11, jCheckBox11 drives
     * jTextField12, and jCheckBox12 drives jTextField13.
     */
    NumberJSpinner jTextField11 = new NumberJSpinner(1,0,86400,1,"1-Day/RT ES");
    JCheckBox jCheckBox11 = new JCheckBox();
    NumberJSpinner jTextField12 = new NumberJSpinner(1,0,86400,1,"1-Day/RT ES");
    JCheckBox jCheckBox10 = new JCheckBox();
    NumberJSpinner jTextField13 = new NumberJSpinner(1,0,86400,1,"1-Day/RT ES");
    JCheckBox jCheckBox12 = new JCheckBox();
    JPanel jPanel8 = new JPanel();
    Border border14 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border15 = new TitledBorder(border14,"ATUC");
    JPanel jPanel9 = new JPanel();
    Border border16 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border17 = new TitledBorder(border16,"ATUR");
    /**
     * gridLayout1 stacks the ATUC and ATUR panels vertically. gridLayout2 and gridLayout3 place
     * each group's 15Min and 1-Day panels side by side.
     */
    GridLayout gridLayout1 = new GridLayout();
    GridLayout gridLayout2 = new GridLayout();
    GridLayout gridLayout3 = new GridLayout();
    Border border18 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    /**
     * border19 and border21 title the outer ATUC and ATUR panels (jPanel8, jPanel9). border23,
     * border25, border27 and border29 title the four inner 15Min/1-Day panels.
     */
    Border border19 = new TitledBorder(border18,"ATUC (sec)");
    Border border20 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border21 = new TitledBorder(border20,"ATUR (sec)");
    Border border22 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border23 = new TitledBorder(border22,"1-Day");
    Border border24 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border25 = new TitledBorder(border24,"15Min");
    Border border26 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border27 = new TitledBorder(border26,"15Min");
    Border border28 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border29 = new TitledBorder(border28,"1-Day");

    //Component initialization
    public XDSLPMThresholdProfile() {
        // If jbInit throws, the exception is only printed, so the constructor still returns a
        // panel that may be only partly built and wired.
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    //Component initialization
    private void jbInit() throws Exception  {
        // The layout must be set before the BorderLayout.NORTH/SOUTH/CENTER adds further down,
        // since those constraints are only understood by a BorderLayout.
        this.setLayout(borderLayout1);
        jPanel3.setBorder(border1);
        cancelBtn.setText("Cancel");
        // Both buttons get key adapters built on this panel; the cancel button also gets an action
        // adapter.
        cancelBtn.addKeyListener(new XDSLPMThresholdProfile_cancelBtn_keyAdapter(this));
        cancelBtn.addActionListener(new XDSLPMThresholdProfile_canceBtn_actionAdapter(this));
        okBtn.setText("OK");
        okBtn.addKeyListener(new XDSLPMThresholdProfile_okBtn_keyAdapter(this));
        jPanel1.setBorder(border3);
        jPanel1.setLayout(gridBagLayout1);
        jLabel1.setText("Profile Name: ");
        // Minimum and preferred sizes are both 300x24, and the field is added with fill NONE, so
        // GridBagLayout keeps it at that width instead of stretching or collapsing it.
        jTextField1.setMinimumSize(new Dimension(300, 24));
        jTextField1.setPreferredSize(new Dimension(300, 24));
        jPanel2.setBorder(border1);
        jPanel2.setLayout(gridLayout1);
        jPanel4.setBorder(border25);
        jPanel4.setLayout(gridBagLayout3);
        jPanel5.setBorder(border23);
        jPanel5.setLayout(gridBagLayout4);
        jPanel6.setBorder(border27);
        jPanel6.setLayout(gridBagLayout5);
        jPanel7.setBorder(border29);
        jPanel7.setLayout(gridBagLayout6);
        // Each panel's ES box is pinned to 49x27 by equal minimum, preferred and maximum sizes.
        // The SES and UAS boxes keep their natural size, and GridBagLayout sizes column 0 to the
        // widest of the three.
        jCheckBox1.setMaximumSize(new Dimension(49, 27));
        jCheckBox1.setMinimumSize(new Dimension(49, 27));
        jCheckBox1.setPreferredSize(new Dimension(49, 27));
        jCheckBox1.setText("ES: ");
        jCheckBox1.addActionListener(new XDSLPMThresholdProfile_jCheckBox1_actionAdapter(this));
        jCheckBox2.setText("SES: ");
        jCheckBox2.addActionListener(new XDSLPMThresholdProfile_jCheckBox2_actionAdapter(this));
        jCheckBox3.setText("UAS: ");
        jCheckBox3.addActionListener(new XDSLPMThresholdProfile_jCheckBox3_actionAdapter(this));
        // Spinners start disabled with value 0 to match their unticked checkbox. This is the same
        // state the handlers' else branch and clear produce, so the form looks the same whether
        // freshly built or cleared.
        jTextField2.setPreferredSize(new Dimension(75, 24));
        jTextField2.setEnabled(false);
        jTextField2.setValue(new Integer("0"));
        jTextField3.setPreferredSize(new Dimension(75, 24));
        jTextField3.setEnabled(false);
        jTextField3.setValue(new Integer("0"));
        jTextField4.setPreferredSize(new Dimension(75, 24));
        jTextField4.setEnabled(false);
        jTextField4.setValue(new Integer("0"));
        jCheckBox4.setMaximumSize(new Dimension(49, 27));
        jCheckBox4.setMinimumSize(new Dimension(49, 27));
        jCheckBox4.setPreferredSize(new Dimension(49, 27));
        jCheckBox4.setText("ES: ");
        jCheckBox4.addActionListener(new XDSLPMThresholdProfile_jCheckBox4_actionAdapter(this));
        jCheckBox5.setText("SES: ");
        jCheckBox5.addActionListener(new XDSLPMThresholdProfile_jCheckBox5_actionAdapter(this));
        jCheckBox6.setText("UAS: ");
        jCheckBox6.addActionListener(new XDSLPMThresholdProfile_jCheckBox6_actionAdapter(this));
        jTextField5.setPreferredSize(new Dimension(75, 24));
        jTextField5.setEnabled(false);
        jTextField5.setValue(new Integer("0"));
        jTextField6.setPreferredSize(new Dimension(75, 24));
        jTextField6.setEnabled(false);
        jTextField6.setValue(new Integer("0"));
        jTextField7.setPreferredSize(new Dimension(75, 24));
        jTextField7.setEnabled(false);
        jTextField7.setValue(new Integer("0"));
        jCheckBox7.setMaximumSize(new Dimension(49, 27));
        jCheckBox7.setMinimumSize(new Dimension(49, 27));
        jCheckBox7.setPreferredSize(new Dimension(49, 27));
        jCheckBox7.setText("ES: ");
        jCheckBox7.addActionListener(new XDSLPMThresholdProfile_jCheckBox7_actionAdapter(this));
        jCheckBox9.setText("UAS: ");
        jCheckBox9.addActionListener(new XDSLPMThresholdProfile_jCheckBox9_actionAdapter(this));
        jCheckBox8.setText("SES: ");
        jCheckBox8.addActionListener(new XDSLPMThresholdProfile_jCheckBox8_actionAdapter(this));
        jTextField8.setPreferredSize(new Dimension(75, 24));
        jTextField8.setEnabled(false);
        jTextField8.setValue(new Integer("0"));
        jTextField9.setPreferredSize(new Dimension(75, 24));
        jTextField9.setEnabled(false);
        jTextField9.setValue(new Integer("0"));
        jTextField10.setPreferredSize(new Dimension(75, 24));
        jTextField10.setEnabled(false);
        jTextField10.setValue(new Integer("0"));
        jTextField11.setPreferredSize(new Dimension(75, 24));
        jTextField11.setEnabled(false);
        jTextField11.setValue(new Integer("0"));
        jCheckBox11.setText("SES: ");
        jCheckBox11.addActionListener(new XDSLPMThresholdProfile_jCheckBox11_actionAdapter(this));
        jTextField12.setPreferredSize(new Dimension(75, 24));
        jTextField12.setEnabled(false);
        jTextField12.setValue(new Integer("0"));
        jCheckBox10.setMaximumSize(new Dimension(49, 27));
        jCheckBox10.setMinimumSize(new Dimension(49, 27));
        jCheckBox10.setPreferredSize(new Dimension(49, 27));
        jCheckBox10.setText("ES: ");
        jCheckBox10.addActionListener(new XDSLPMThresholdProfile_jCheckBox10_actionAdapter(this));
        jTextField13.setPreferredSize(new Dimension(75, 24));
        jTextField13.setEnabled(false);
        jTextField13.setValue(new Integer("0"));
        jCheckBox12.setText("UAS: ");
        jCheckBox12.addActionListener(new XDSLPMThresholdProfile_jCheckBox12_actionAdapter(this));
        jPanel8.setBorder(border19);
        jPanel8.setLayout(gridLayout3);
        jPanel9.setBorder(border21);
        jPanel9.setLayout(gridLayout2);
        // One column, two rows: the first panel added to jPanel2 (jPanel8, ATUC) takes the top
        // cell and the second (jPanel9, ATUR) takes the bottom.
        gridLayout1.setColumns(1);
        gridLayout1.setRows(2);
        // The default GridLayout constructor sets rows to 1. With rows non-zero, the column count
        // is worked out from the children: 2 children over 1 row gives (2+1-1)/1 = 2 columns. The
        // 15Min and 1-Day panels therefore sit side by side.
        gridLayout3.setColumns(2);
        gridLayout2.setColumns(2);
        // NORTH holds the name row and SOUTH the button bar, each at its preferred height. CENTER
        // gets all remaining space for the threshold panels.
        this.add(jPanel1, BorderLayout.NORTH);
        this.add(jPanel3, BorderLayout.SOUTH);
        // jPanel3 keeps JPanel's default FlowLayout, so the order of adds decides the order on
        // screen: OK first, then Cancel.
        jPanel3.add(okBtn, null);
        jPanel3.add(cancelBtn, null);
        this.add(jPanel2, BorderLayout.CENTER);
        // The name field sits in column 1 with weightx 1.0, so it takes all the extra width.
        // Anchor WEST keeps it against the label, which sits in column 0 with weight 0.
        jPanel1.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
        						,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0, 5, 2), 0, 0));
        jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
        							,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 15, 10, 30), 0, 0));
        // Each inner panel is a three-row grid: a checkbox anchored WEST in column 0 and its
        // spinner in column 1. Rows 0 and 1 use a bottom inset of 0, and row 2 uses 10 to pad
        // under the last row. The handlers must re-add spinners with these same gridx, gridy and
        // insets, or a toggled spinner would shift.
        jPanel4.add(jCheckBox1, 	new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
        							,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        jPanel4.add(jCheckBox2, 	new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
        							,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        jPanel4.add(jCheckBox3, 	new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
 							,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0, 0));
        // Spinners are added in reverse row order here, but gridy alone decides their position, so
        // the add order does not matter inside a GridBagLayout.
        jPanel4.add(jTextField4, new GridBagConstraints(1, 2, 1, 1, 0.1, 0.1
        							,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0, 0));
        jPanel4.add(jTextField3, new GridBagConstraints(1, 1, 1, 1, 0.1, 0.1
        							,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        jPanel4.add(jTextField2, new GridBagConstraints(1, 0, 1, 1, 0.1, 0.1
        							,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        // Inside the two-cell GridLayout the add order does matter: jPanel4 (15Min) lands left and
        // jPanel5 (1-Day) lands right.
        jPanel8.add(jPanel4, null);
        jPanel8.add(jPanel5, null);
        jPanel5.add(jCheckBox4, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
        							,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        jPanel5.add(jCheckBox5, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
        							,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        jPanel5.add(jCheckBox6, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
   							,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0, 0));
        jPanel5.add(jTextField5, new GridBagConstraints(1, 0, 1, 1, 0.1, 0.1
        							,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        jPanel5.add(jTextField6, new GridBagConstraints(1, 1, 1, 1, 0.1, 0.1
        							,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        jPanel5.add(jTextField7, new GridBagConstraints(1, 2, 1, 1, 0.1, 0.1
        							,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0, 0));
        jPanel6.add(jCheckBox7, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
        							,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        // In the ATUR 15Min panel, jCheckBox9 (UAS) goes to row 2 and jCheckBox8 (SES) to row 1.
        // The field numbers do not follow the row order here.
        jPanel6.add(jCheckBox9, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
        							,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0, 0));
        jPanel6.add(jTextField9, new GridBagConstraints(1, 1, 1, 1, 0.1, 0.1
        							,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        jPanel6.add(jCheckBox8, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
        							,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        jPanel6.add(jTextField8, new GridBagConstraints(1, 0, 1, 1, 0.1, 0.1
        							,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        jPanel6.add(jTextField10, new GridBagConstraints(1, 2, 1, 1, 0.1, 0.1
 							,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0, 0));
        // The 1-Day ATUR rows: jCheckBox10 ES beside jTextField11 in row 0, jCheckBox11 beside
        // jTextField12 in row 1, and jCheckBox12 beside jTextField13 in row 2.
        jPanel7.add(jCheckBox10, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
         							,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        jPanel7.add(jCheckBox11, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
        							,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        jPanel7.add(jTextField12, new GridBagConstraints(1, 1, 1, 1, 0.1, 0.1
								,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        jPanel7.add(jTextField13, new GridBagConstraints(1, 2, 1, 1, 0.1, 0.1
		 						,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0, 0));
        jPanel7.add(jTextField11, new GridBagConstraints(1, 0, 1, 1, 0.1, 0.1
		 						,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        jPanel7.add(jCheckBox12, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
		        					,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0, 0));
        // jPanel8 is added to jPanel2 before jPanel9, so ATUC takes gridLayout1's top row.
        jPanel2.add(jPanel8, null);
        jPanel9.add(jPanel6, null);
        jPanel9.add(jPanel7, null);
        jPanel2.add(jPanel9, null);
        // This runs last, once the whole component tree has been built and attached under this
        // panel.
        UIUtil.setAllComponentFont(this);
    }

    //Main method
    static public void main(String[] args) {
        // Standalone launcher that shows the form in a 600x480 frame. EXIT_ON_CLOSE ends the JVM
        // when that window closes.
        JFrame jf = new JFrame();
        jf.setTitle("xDSL PM Threshold Profile");
        jf.setSize(600, 480);
        XDSLPMThresholdProfile profile=
         new XDSLPMThresholdProfile();
        jf.getContentPane().add(profile);

        jf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        jf.setVisible(true);
        jf.show();
    }

    /**
     * Returns the form to its initial state: empty name, every box unticked, and every spinner
     * rebuilt disabled at 0. Afterwards, any spinner reference taken before the call is stale.
     */
    public void clear()
    {
      jTextField1.setText("");
      // setSelected on a JCheckBox changes its state without firing ActionListeners, so the
      // handlers do not run here. They are called explicitly below to rebuild the spinners.
      jCheckBox1.setSelected(false);
      jCheckBox2.setSelected(false);
      jCheckBox3.setSelected(false);
      jCheckBox4.setSelected(false);
      jCheckBox5.setSelected(false);
      jCheckBox6.setSelected(false);
      jCheckBox7.setSelected(false);
      jCheckBox8.setSelected(false);
      jCheckBox9.setSelected(false);
      jCheckBox10.setSelected(false);
      jCheckBox11.setSelected(false);
      jCheckBox12.setSelected(false);
      jTextField2.setEnabled(false);
      jTextField3.setEnabled(false);
      jTextField4.setEnabled(false);
      jTextField5.setEnabled(false);
      jTextField6.setEnabled(false);
      jTextField7.setEnabled(false);
      jTextField8.setEnabled(false);
      jTextField9.setEnabled(false);
      jTextField10.setEnabled(false);
      jTextField11.setEnabled(false);
      jTextField12.setEnabled(false);
      jTextField13.setEnabled(false);
      // A null event is fine because each handler reads only its checkbox's state, never the
      // event. Since every box was just unticked, each call takes its else branch and installs a
      // new disabled spinner set to 0.
      jCheckBox1_actionPerformed(null);
      jCheckBox2_actionPerformed(null);
      jCheckBox3_actionPerformed(null);
      jCheckBox4_actionPerformed(null);
      jCheckBox5_actionPerformed(null);
      jCheckBox6_actionPerformed(null);
      jCheckBox7_actionPerformed(null);
      jCheckBox8_actionPerformed(null);
      jCheckBox9_actionPerformed(null);
      jCheckBox10_actionPerformed(null);
      jCheckBox11_actionPerformed(null);
      jCheckBox12_actionPerformed(null);
      // These calls set the value on the spinners the handlers just installed, leaving each one at
      // 0 again.
      jTextField2.setValue(new Integer(0));
      jTextField3.setValue(new Integer(0));
      jTextField4.setValue(new Integer(0));
      jTextField5.setValue(new Integer(0));
      jTextField6.setValue(new Integer(0));jTextField7.setValue(new Integer(0));
      jTextField8.setValue(new Integer(0));
      jTextField9.setValue(new Integer(0));
      jTextField10.setValue(new Integer(0));
      jTextField11.setValue(new Integer(0));
      jTextField12.setValue(new Integer(0));
      jTextField13.setValue(new Integer(0));
    }

    public void canceBtn_actionPerformed(ActionEvent e)
    {

    }




    /**
     * Shows or hides the 15Min/CO ES threshold by rebuilding jTextField2. The old spinner is
     * removed first, while the field still refers to it. If the field were reassigned first, the
     * old spinner could no longer be removed and both would occupy cell (1,0). Ticking gives a
     * spinner built with second argument 1 and enabled. Unticking gives one built with 0, disabled
     * and set to 0. Example: tick ES, then untick it; the field now points at a third spinner,
     * disabled and showing 0.
     */
    public void jCheckBox1_actionPerformed(ActionEvent evt) {
      if(jCheckBox1.isSelected())
      {
        jPanel4.remove(jTextField2);
        // A new spinner is built rather than reconfigured, so any value typed into the old one is
        // dropped. The ticked spinner starts at whatever value NumberJSpinner's constructor gives
        // it.
        jTextField2=new NumberJSpinner(1,1,900,1,"15-Min/CO ES");
        jTextField2.setPreferredSize(new Dimension(75, 24));
        // These constraints must match jbInit's row-0 entry for jTextField2, including the
        // (10,10,0,0) insets, so the rebuilt spinner sits exactly where the old one was.
        jPanel4.add(jTextField2,    new GridBagConstraints(1, 0, 1, 1, 0.1, 0.1
                                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        // updateUI re-applies the current look-and-feel delegate to the newly built spinner before
        // it is enabled or disabled.
        jTextField2.updateUI();
        jTextField2.setEnabled(true);
       }
       else
       {
         jPanel4.remove(jTextField2);
         jTextField2=new NumberJSpinner(1,0,900,1,"15-Min/CO ES");
         jTextField2.setPreferredSize(new Dimension(75, 24));
         jPanel4.add(jTextField2,    new GridBagConstraints(1, 0, 1, 1, 0.1, 0.1
                                 ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
         jTextField2.updateUI();
         jTextField2.setEnabled(false);
         jTextField2.setValue(new Integer(0));
       }
    }

    /**
     * Same rebuild pattern for the 15Min/CO SES pair, using jTextField3 in row 1 of jPanel4. The
     * second constructor argument is 1 when ticked and 0 when not.
     */
    public void jCheckBox2_actionPerformed(ActionEvent evt) {
      if(jCheckBox2.isSelected())
      {
        jPanel4.remove(jTextField3);
        jTextField3=new NumberJSpinner(1,1,900,1,"15-Min/CO SES");
        jTextField3.setPreferredSize(new Dimension(75, 24));
        jPanel4.add(jTextField3,    new GridBagConstraints(1, 1, 1, 1, 0.1, 0.1
                                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        jTextField3.updateUI();
        jTextField3.setEnabled(true);
      }
      else
      {
        jPanel4.remove(jTextField3);
        jTextField3=new NumberJSpinner(1,0,900,1,"15-Min/CO SES");
        jTextField3.setPreferredSize(new Dimension(75, 24));
        jPanel4.add(jTextField3,    new GridBagConstraints(1, 1, 1, 1, 0.1, 0.1
                                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        jTextField3.updateUI();
        jTextField3.setEnabled(false);
        jTextField3.setValue(new Integer(0));
      }

    }

    /**
     * Same pattern for the 15Min/CO UAS pair. Row 2 re-adds with a bottom inset of 10, matching
     * jbInit's last-row padding.
     */
    public void jCheckBox3_actionPerformed(ActionEvent evt) {
      if(jCheckBox3.isSelected())
      {
         jPanel4.remove(jTextField4);
         jTextField4=new NumberJSpinner(1,1,900,1,"15-Min/CO UAS");
         jTextField4.setPreferredSize(new Dimension(75, 24));
         jPanel4.add(jTextField4,    new GridBagConstraints(1, 2, 1, 1, 0.1, 0.1
                                 ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0, 0));
         jTextField4.updateUI();
         jTextField4.setEnabled(true);
      }
      else
      {
        jPanel4.remove(jTextField4);
        jTextField4=new NumberJSpinner(1,0,900,1,"15-Min/CO UAS");
        jTextField4.setPreferredSize(new Dimension(75, 24));
        jPanel4.add(jTextField4,    new GridBagConstraints(1, 2, 1, 1, 0.1, 0.1
                                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0, 0));
        jTextField4.updateUI();
        jTextField4.setEnabled(false);
        jTextField4.setValue(new Integer(0));
      }
   }

    /**
     * 1-Day/CO ES pair in jPanel5. The spinner is rebuilt with 86400 as the third argument, as in
     * its field declaration, and placed in row 0.
     */
    public void jCheckBox4_actionPerformed(ActionEvent evt) {
      if(jCheckBox4.isSelected())
      {
        jPanel5.remove(jTextField5);
        jTextField5=new NumberJSpinner(1,1,86400,1,"1-Day/CO ES");
        jTextField5.setPreferredSize(new Dimension(75, 24));
        jPanel5.add(jTextField5,    new GridBagConstraints(1, 0, 1, 1, 0.1, 0.1
                                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        jTextField5.updateUI();
        jTextField5.setEnabled(true);
      }
      else
      {
        jPanel5.remove(jTextField5);
        jTextField5=new NumberJSpinner(1,0,86400,1,"1-Day/CO ES");
        jTextField5.setPreferredSize(new Dimension(75, 24));
        jPanel5.add(jTextField5,    new GridBagConstraints(1, 0, 1, 1, 0.1, 0.1
                                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        jTextField5.updateUI();
        jTextField5.setEnabled(false);
        jTextField5.setValue(new Integer(0));
      }
    }

    /**
     * 1-Day/CO SES pair: rebuilds jTextField6 in row 1 of jPanel5 with the 86400 variant.
     */
    public void jCheckBox5_actionPerformed(ActionEvent evt) {
      if(jCheckBox5.isSelected())
      {
        jPanel5.remove(jTextField6);
        jTextField6=new NumberJSpinner(1,1,86400,1,"1-Day/CO SES");
        jTextField6.setPreferredSize(new Dimension(75, 24));
        jPanel5.add(jTextField6,    new GridBagConstraints(1, 1, 1, 1, 0.1, 0.1
     		                           ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        jTextField6.updateUI();
        jTextField6.setEnabled(true);
      }
      else
      {
        jPanel5.remove(jTextField6);
        jTextField6=new NumberJSpinner(1,0,86400,1,"1-Day/CO SES");
        jTextField6.setPreferredSize(new Dimension(75, 24));
        jPanel5.add(jTextField6,    new GridBagConstraints(1, 1, 1, 1, 0.1, 0.1
      		                           ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        jTextField6.updateUI();
        jTextField6.setEnabled(false);
        jTextField6.setValue(new Integer(0));
       }
    }
    /**
     * 1-Day/CO UAS pair: rebuilds jTextField7 in row 2 of jPanel5, keeping the 10-pixel bottom
     * inset.
     */
    public void jCheckBox6_actionPerformed(ActionEvent evt) {
      if(jCheckBox6.isSelected())
      {
        jPanel5.remove(jTextField7);
        jTextField7=new NumberJSpinner(1,1,86400,1,"1-Day/CO UAS");
        jTextField7.setPreferredSize(new Dimension(75, 24));
        jPanel5.add(jTextField7,    new GridBagConstraints(1, 2, 1, 1, 0.1, 0.1
                                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0, 0));
        jTextField7.updateUI();
        jTextField7.setEnabled(true);
       }
      else
      {
        jPanel5.remove(jTextField7);
        jTextField7=new NumberJSpinner(1,0,86400,1,"1-Day/CO UAS");
        jTextField7.setPreferredSize(new Dimension(75, 24));
        jPanel5.add(jTextField7,    new GridBagConstraints(1, 2, 1, 1, 0.1, 0.1
                                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0, 0));
        jTextField7.updateUI();
        jTextField7.setEnabled(false);
        jTextField7.setValue(new Integer(0));
       }

    }




    /**
     * 15Min/RT ES pair in jPanel6. jTextField8 is rebuilt in row 0 with the 900 variant, enabled
     * only when jCheckBox7 is ticked.
     */
    public void jCheckBox7_actionPerformed(ActionEvent evt) {
      if(jCheckBox7.isSelected())
      {
        jPanel6.remove(jTextField8);
        jTextField8=new NumberJSpinner(1,1,900,1,"15-Min/RT ES");
        jTextField8.setPreferredSize(new Dimension(75, 24));
        jPanel6.add(jTextField8,    new GridBagConstraints(1, 0, 1, 1, 0.1, 0.1
        , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        jTextField8.updateUI();
        jTextField8.setEnabled(true);
      }
      else
      {
         jPanel6.remove(jTextField8);
         jTextField8=new NumberJSpinner(1,0,900,1,"15-Min/RT ES");
         jTextField8.setPreferredSize(new Dimension(75, 24));
         jPanel6.add(jTextField8,    new GridBagConstraints(1, 0, 1, 1, 0.1, 0.1
         , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
         jTextField8.updateUI();
         jTextField8.setEnabled(false);
         jTextField8.setValue(new Integer(0));
      }

    }

    /**
     * 15Min/RT SES pair: jCheckBox8 drives jTextField9 in row 1 of jPanel6.
     */
    public void jCheckBox8_actionPerformed(ActionEvent evt) {
      if(jCheckBox8.isSelected())
      {
        jPanel6.remove(jTextField9);
        jTextField9=new NumberJSpinner(1,1,900,1,"15-Min/RT SES");
        jTextField9.setPreferredSize(new Dimension(75, 24));
        jPanel6.add(jTextField9,    new GridBagConstraints(1, 1, 1, 1, 0.1, 0.1
          , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        jTextField9.updateUI();
        jTextField9.setEnabled(true);
      }
      else
      {
        jPanel6.remove(jTextField9);
        jTextField9=new NumberJSpinner(1,0,900,1,"15-Min/RT SES");
        jTextField9.setPreferredSize(new Dimension(75, 24));
        jPanel6.add(jTextField9,    new GridBagConstraints(1, 1, 1, 1, 0.1, 0.1
          , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        jTextField9.updateUI();
        jTextField9.setEnabled(false);
        jTextField9.setValue(new Integer(0));
      }

    }

    /**
     * 15Min/RT UAS pair: jCheckBox9 drives jTextField10 in row 2 of jPanel6, keeping the 10-pixel
     * bottom inset.
     */
    public void jCheckBox9_actionPerformed(ActionEvent evt) {
      if(jCheckBox9.isSelected())
      {
        jPanel6.remove(jTextField10);
        jTextField10=new NumberJSpinner(1,1,900,1,"15-Min/RT UAS");
        jTextField10.setPreferredSize(new Dimension(75, 24));
        jPanel6.add(jTextField10,    new GridBagConstraints(1, 2, 1, 1, 0.1, 0.1
         , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0, 0));
        jTextField10.updateUI();
        jTextField10.setEnabled(true);
      }
      else
      {
        jPanel6.remove(jTextField10);
        jTextField10=new NumberJSpinner(1,0,900,1,"15-Min/RT UAS");
        jTextField10.setPreferredSize(new Dimension(75, 24));
        jPanel6.add(jTextField10,    new GridBagConstraints(1, 2, 1, 1, 0.1, 0.1
         , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0, 0));
        jTextField10.updateUI();
        jTextField10.setEnabled(false);
        jTextField10.setValue(new Integer(0));
      }
    }
    /**
     * 1-Day/RT ES pair in jPanel7. jCheckBox10 rebuilds jTextField11 in row 0 with the 86400
     * variant.
     */
    public void jCheckBox10_actionPerformed(ActionEvent evt) {

      if(jCheckBox10.isSelected())
      {
        jPanel7.remove(jTextField11);
        jTextField11=new NumberJSpinner(1,1,86400,1,"1-Day/RT ES");
        jTextField11.setPreferredSize(new Dimension(75, 24));
        jPanel7.add(jTextField11,    new GridBagConstraints(1, 0, 1, 1, 0.1, 0.1
        , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        jTextField11.updateUI();
        jTextField11.setEnabled(true);
       }
      else
      {
        jPanel7.remove(jTextField11);
        jTextField11=new NumberJSpinner(1,0,86400,1,"1-Day/RT ES");
        jTextField11.setPreferredSize(new Dimension(75, 24));
        jPanel7.add(jTextField11,    new GridBagConstraints(1, 0, 1, 1, 0.1, 0.1
        , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        jTextField11.updateUI();
        jTextField11.setEnabled(false);
        jTextField11.setValue(new Integer(0));
       }

    }

    /**
     * Second 1-Day/RT row: jCheckBox11 rebuilds jTextField12 in row 1 of jPanel7, using the same
     * constructor arguments as its field declaration.
     */
    public void jCheckBox11_actionPerformed(ActionEvent evt) {
      if(jCheckBox11.isSelected())
      {
        jPanel7.remove(jTextField12);
        jTextField12=new NumberJSpinner(1,1,86400,1,"1-Day/RT ES");
        jTextField12.setPreferredSize(new Dimension(75, 24));
        jPanel7.add(jTextField12,    new GridBagConstraints(1, 1, 1, 1, 0.1, 0.1
          , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        jTextField12.updateUI();
        jTextField12.setEnabled(true);
       }
       else
       {
         jPanel7.remove(jTextField12);
         jTextField12=new NumberJSpinner(1,0,86400,1,"1-Day/RT ES");
         jTextField12.setPreferredSize(new Dimension(75, 24));
         jPanel7.add(jTextField12,    new GridBagConstraints(1, 1, 1, 1, 0.1, 0.1
           , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
         jTextField12.updateUI();
         jTextField12.setEnabled(false);
         jTextField12.setValue(new Integer(0));
        }
    }

    /**
     * Third 1-Day/RT row: jCheckBox12 rebuilds jTextField13 in row 2 of jPanel7, keeping the
     * 10-pixel bottom inset.
     */
    public void jCheckBox12_actionPerformed(ActionEvent evt) {
      if(jCheckBox12.isSelected())
      {
        jPanel7.remove(jTextField13);
        jTextField13=new NumberJSpinner(1,1,86400,1,"1-Day/RT ES");
        jTextField13.setPreferredSize(new Dimension(75, 24));
        jPanel7.add(jTextField13,    new GridBagConstraints(1, 2, 1, 1, 0.1, 0.1
          , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0, 0));
        jTextField13.updateUI();
        jTextField13.setEnabled(true);
      }
      else
      {
        jPanel7.remove(jTextField13);
        jTextField13=new NumberJSpinner(1,0,86400,1,"1-Day/RT ES");
        jTextField13.setPreferredSize(new Dimension(75, 24));
        jPanel7.add(jTextField13,    new GridBagConstraints(1, 2, 1, 1, 0.1, 0.1
          , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0, 0));
        jTextField13.updateUI();
        jTextField13.setEnabled(false);
        jTextField13.setValue(new Integer(0));
      }
    }


    /**
     * On release of Enter, presses OK through doClick, which fires the button's action listeners
     * as a mouse click would. It does nothing while the button is disabled or for any other key.
     */
    void okBtn_keyReleased(KeyEvent e) {
    	 if (e.getKeyCode() == KeyEvent.VK_ENTER && okBtn.isEnabled())
             okBtn.doClick();
    }

    /**
     * Same Enter handling for Cancel: doClick runs only while the button is enabled, and any other
     * key is ignored.
     */
    void cancelBtn_keyReleased(KeyEvent e) {
    	 if (e.getKeyCode() == KeyEvent.VK_ENTER && cancelBtn.isEnabled())
             cancelBtn.doClick();
    }
}
