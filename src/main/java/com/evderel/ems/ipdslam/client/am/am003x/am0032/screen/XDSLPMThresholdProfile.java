/*
 * Builds a form for a named xDSL PM threshold profile: a name field on top, OK and Cancel at the
 * bottom, and in the centre an ATUC (sec) row above an ATUR (sec) row, each split into 15Min and
 * 1-Day boxes of ES, SES and UAS check boxes beside numeric spinners. jbInit lays everything out
 * once. After that, each check box's handler swaps its spinner for a newly built one: enabled when
 * ticked, disabled at 0 when not. clear() returns the form to the all-unticked state by running
 * every handler. Because the handlers reassign the public spinner fields, values must be read from
 * the fields, not from earlier references.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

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
 * <p>Description: Panel for creating a new xDSL PM Threshold profile</p>
 */
public class XDSLPMThresholdProfile extends JPanel {
    BorderLayout borderLayout1 = new BorderLayout();
    /**
     * Top area holding the 'Profile Name: ' label and jTextField1 in a GridBagLayout, under the
     * 'Profile Information' title.
     */
    JPanel jPanel1 = new JPanel();
    /**
     * Centre area that stacks jPanel8 (ATUC) above jPanel9 (ATUR) through gridLayout1.
     */
    JPanel jPanel2 = new JPanel();
    /**
     * Bottom area holding OK and then Cancel in JPanel's default flow layout.
     */
    JPanel jPanel3 = new JPanel();
    /**
     * This one border instance is set on both jPanel3 and jPanel2.
     */
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    public JButton cancelBtn = new JButton();
    public JButton okBtn = new JButton();
    Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border3 = new TitledBorder(border2,"Profile Information");
    /**
     * Profile name entry; clear() empties it, and nothing in this class checks its content.
     */
    public JTextField jTextField1 = new JTextField();
    JLabel jLabel1 = new JLabel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    /**
     * The four threshold boxes are jPanel4 = ATUC 15Min, jPanel5 = ATUC 1-Day, jPanel6 = ATUR
     * 15Min and jPanel7 = ATUR 1-Day. Each is a three-row grid of check box and spinner.
     */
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
    /**
     * Check box n controls spinner n+1: jCheckBox1 to 3 drive jTextField2 to 4 (ATUC 15Min ES,
     * SES, UAS), and so on up to jCheckBox12 driving jTextField13.
     */
    public JCheckBox jCheckBox1 = new JCheckBox();
    public JCheckBox jCheckBox2 = new JCheckBox();
    public JCheckBox jCheckBox3 = new JCheckBox();
    Border border12 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border13 = new TitledBorder(border12,"1-Day/CO");
    /**
     * All 15Min spinners are built with 900 as the third argument and all 1-Day ones with 86400,
     * which are the seconds in 15 minutes and in a day. The handlers keep these when rebuilding a
     * spinner and only switch the second argument between 1 (ticked) and 0 (unticked).
     */
    public NumberJSpinner jTextField2 = new NumberJSpinner(1,0,900,1,"15-Min/CO ES");
    public NumberJSpinner jTextField3 = new NumberJSpinner(1,0,900,1,"15-Min/CO SES");
    public NumberJSpinner jTextField4 = new NumberJSpinner(1,0,900,1,"15-Min/CO UAS");
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    public JCheckBox jCheckBox4 = new JCheckBox();
    public JCheckBox jCheckBox5 = new JCheckBox();
    public JCheckBox jCheckBox6 = new JCheckBox();
    /**
     * ATUC 1-Day spinners for rows 0 (ES), 1 (SES) and 2 (UAS) of jPanel5.
     */
    public NumberJSpinner jTextField5 = new NumberJSpinner(1,0,86400,1,"1-Day/CO ES");
    public NumberJSpinner jTextField6 = new NumberJSpinner(1,0,86400,1,"1-Day/CO SES");
    public NumberJSpinner jTextField7 = new NumberJSpinner(1,0,86400,1,"1-Day/CO UAS");
    GridBagLayout gridBagLayout4 = new GridBagLayout();
    /**
     * Declared in the order 7, 9, 8 but placed by gridy as ES (7, row 0), SES (8, row 1) and UAS
     * (9, row 2) in jPanel6.
     */
    public JCheckBox jCheckBox7 = new JCheckBox();
    public JCheckBox jCheckBox9 = new JCheckBox();
    public JCheckBox jCheckBox8 = new JCheckBox();
    /**
     * ATUR 15Min spinners for rows 0, 1 and 2 of jPanel6, driven by jCheckBox7, 8 and 9.
     */
    public NumberJSpinner jTextField8 = new NumberJSpinner(1,0,900,1,"15-Min/RT ES");
    public NumberJSpinner jTextField9 = new NumberJSpinner(1,0,900,1,"15-Min/RT SES");
    public NumberJSpinner jTextField10 = new NumberJSpinner(1,0,900,1,"15-Min/RT UAS");
    GridBagLayout gridBagLayout5 = new GridBagLayout();
    GridBagLayout gridBagLayout6 = new GridBagLayout();
    /**
     * ATUR 1-Day spinners: jTextField11 sits at row 0, 12 at row 1 and 13 at row 2 of jPanel7.
     */
    public NumberJSpinner jTextField11 = new NumberJSpinner(1,0,86400,1,"1-Day/RT ES");
    public JCheckBox jCheckBox11 = new JCheckBox();
    public NumberJSpinner jTextField12 = new NumberJSpinner(1,0,86400,1,"1-Day/RT ES");
    public JCheckBox jCheckBox10 = new JCheckBox();
    public NumberJSpinner jTextField13 = new NumberJSpinner(1,0,86400,1,"1-Day/RT ES");
    public JCheckBox jCheckBox12 = new JCheckBox();
    /**
     * Holder titled 'ATUC (sec)' that places jPanel4 and jPanel5 side by side.
     */
    JPanel jPanel8 = new JPanel();
    Border border14 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border15 = new TitledBorder(border14,"ATUC");
    /**
     * Holder titled 'ATUR (sec)' that places jPanel6 and jPanel7 side by side.
     */
    JPanel jPanel9 = new JPanel();
    Border border16 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border17 = new TitledBorder(border16,"ATUR");
    /**
     * gridLayout1 stacks the two holders inside jPanel2; gridLayout3 and gridLayout2 lay out
     * jPanel8 and jPanel9.
     */
    GridLayout gridLayout1 = new GridLayout();
    GridLayout gridLayout2 = new GridLayout();
    GridLayout gridLayout3 = new GridLayout();
    Border border18 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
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
    /**
     * Builds the whole form. An exception from jbInit is printed and swallowed, so construction
     * still returns a panel that may be only partly laid out.
     */
    public XDSLPMThresholdProfile() {
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Sets properties and listeners first, then assembles the component tree, and applies fonts
     * last. Spinners start disabled at 0, the same state the unticked branch of each check-box
     * handler produces.
     */
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        jPanel3.setBorder(border1);
        cancelBtn.setText("Cancel");
        // Each button gets a key adapter and an action adapter. okBtn_keyReleased and
        // cancelBtn_keyReleased turn Enter into doClick, which fires the action listeners.
        cancelBtn.addKeyListener(new XDSLPMThresholdProfile_cancelBtn_keyAdapter(this));
        cancelBtn.addActionListener(new XDSLPMThresholdProfile_canceBtn_actionAdapter(this));
        okBtn.setText("OK");
        okBtn.addActionListener(new XDSLPMThresholdProfile_okBtn_actionAdapter(this));
        okBtn.addKeyListener(new XDSLPMThresholdProfile_okBtn_keyAdapter(this));
        jPanel1.setBorder(border3);
        jPanel1.setLayout(gridBagLayout1);
        jLabel1.setText("Profile Name: ");
        // Minimum and preferred size are both 300x24, so the name field keeps its width. With fill
        // NONE, its weightx of 1.0 only gives its column the spare space.
        jTextField1.setMinimumSize(new Dimension(300, 24));
        jTextField1.setPreferredSize(new Dimension(300, 24));
        jPanel2.setBorder(border1);
        jPanel2.setLayout(gridLayout1);
        // Titled borders: border25 and border27 read '15Min', and border23 and border29 read
        // '1-Day'.
        jPanel4.setBorder(border25);
        jPanel4.setLayout(gridBagLayout3);
        jPanel5.setBorder(border23);
        jPanel5.setLayout(gridBagLayout4);
        jPanel6.setBorder(border27);
        jPanel6.setLayout(gridBagLayout5);
        jPanel7.setBorder(border29);
        jPanel7.setLayout(gridBagLayout6);
        // Only the ES boxes (1, 4, 7 and 10) get a fixed 49x27 size; the SES and UAS boxes keep
        // their natural size.
        jCheckBox1.setMaximumSize(new Dimension(49, 27));
        jCheckBox1.setMinimumSize(new Dimension(49, 27));
        jCheckBox1.setPreferredSize(new Dimension(49, 27));
        jCheckBox1.setText("ES: ");
        jCheckBox1.addActionListener(new XDSLPMThresholdProfile_jCheckBox1_actionAdapter(this));
        jCheckBox2.setText("SES: ");
        jCheckBox2.addActionListener(new XDSLPMThresholdProfile_jCheckBox2_actionAdapter(this));
        jCheckBox3.setText("UAS: ");
        jCheckBox3.addActionListener(new XDSLPMThresholdProfile_jCheckBox3_actionAdapter(this));
        // A disabled spinner at 0 matches an unticked jCheckBox1; clear() and the handlers restore
        // this same state.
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

        // The ATUR 1-Day spinners and their boxes are configured interleaved, but each spinner
        // still starts disabled at 0.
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
        // jPanel8 takes gridLayout3 and jPanel9 takes gridLayout2; the two layouts are configured
        // identically below.
        jPanel8.setBorder(border19);
        jPanel8.setLayout(gridLayout3);
        jPanel9.setBorder(border21);
        jPanel9.setLayout(gridLayout2);
        // Two rows by one column, so jPanel8 sits on top and jPanel9 below, each in an equal-sized
        // cell.
        gridLayout1.setColumns(1);
        gridLayout1.setRows(2);
        // Rows stay at GridLayout's default of 1. With a non-zero row count, the column count
        // comes from the number of components, so the two boxes sit side by side.
        gridLayout3.setColumns(2);
        gridLayout2.setColumns(2);
        // BorderLayout puts the name area north, the buttons south, and lets the threshold grid
        // fill the centre.
        this.add(jPanel1, BorderLayout.NORTH);
        this.add(jPanel3, BorderLayout.SOUTH);
        // OK is added before Cancel, so it appears first in jPanel3's flow.
        jPanel3.add(okBtn, null);
        jPanel3.add(cancelBtn, null);
        this.add(jPanel2, BorderLayout.CENTER);
        // Row 0 of jPanel1 holds the label at gridx 0 and the name field at gridx 1, anchored
        // west.
        jPanel1.add(jTextField1,  new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0, 5, 2), 0, 0));
        jPanel1.add(jLabel1,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 15, 10, 30), 0, 0));
        // Column 0 holds the check boxes, anchored west with zero weight. Column 1 holds the
        // spinners with weight 0.1, so extra width and height go to the spinner column. Only row 2
        // gets a 10-pixel bottom inset.
        jPanel4.add(jCheckBox1,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        jPanel4.add(jCheckBox2,  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        jPanel4.add(jCheckBox3,  new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0, 0));
        // Spinners are added bottom row first; the order does not matter because each has an
        // explicit gridy.
        jPanel4.add(jTextField4,  new GridBagConstraints(1, 2, 1, 1, 0.1, 0.1
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0, 0));
        jPanel4.add(jTextField3,  new GridBagConstraints(1, 1, 1, 1, 0.1, 0.1
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        jPanel4.add(jTextField2,  new GridBagConstraints(1, 0, 1, 1, 0.1, 0.1
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        // jPanel4 (15Min) is added first, so 15Min is on the left and 1-Day on the right.
        jPanel8.add(jPanel4, null);
        jPanel8.add(jPanel5, null);
        jPanel5.add(jCheckBox4,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        jPanel5.add(jCheckBox5,  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        jPanel5.add(jCheckBox6,  new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0, 0));
        jPanel5.add(jTextField5,  new GridBagConstraints(1, 0, 1, 1, 0.1, 0.1
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        jPanel5.add(jTextField6,  new GridBagConstraints(1, 1, 1, 1, 0.1, 0.1
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        jPanel5.add(jTextField7,  new GridBagConstraints(1, 2, 1, 1, 0.1, 0.1
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0, 0));
        // jPanel6's components are added out of row order, but their gridx and gridy fix where
        // they go.
        jPanel6.add(jCheckBox7,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        jPanel6.add(jCheckBox9,  new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0, 0));
        jPanel6.add(jTextField9,  new GridBagConstraints(1, 1, 1, 1, 0.1, 0.1
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        jPanel6.add(jCheckBox8,  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        jPanel6.add(jTextField8,  new GridBagConstraints(1, 0, 1, 1, 0.1, 0.1
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        jPanel6.add(jTextField10,
                new GridBagConstraints(1, 2, 1, 1, 0.1, 0.1
                                       , GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                       new Insets(10, 10, 10, 0), 0, 0));

        // jPanel7 uses the same grid: box in column 0 and spinner in column 1 for rows 0 (ES), 1
        // (SES) and 2 (UAS).
        jPanel7.add(jCheckBox10,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                       new Insets(10, 10, 0, 0), 0, 0));
        jPanel7.add(jCheckBox11,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                       new Insets(10, 10, 0, 0), 0, 0));

        jPanel7.add(jTextField12,
                new GridBagConstraints(1, 1, 1, 1, 0.1, 0.1
                                       , GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                       new Insets(10, 10, 0, 0), 0, 0));
        jPanel7.add(jTextField13,
                new GridBagConstraints(1, 2, 1, 1, 0.1, 0.1
                                       , GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                       new Insets(10, 10, 10, 0), 0, 0));
        jPanel7.add(jTextField11,
                new GridBagConstraints(1, 0, 1, 1, 0.1, 0.1
                                       , GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                       new Insets(10, 10, 0, 0), 0, 0));
        jPanel7.add(jCheckBox12,
                new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                       new Insets(10, 10, 10, 0), 0, 0));
        // The ATUC holder is added before the ATUR one, so it takes the top row of gridLayout1.
        jPanel2.add(jPanel8, null);
        jPanel9.add(jPanel6, null);
        jPanel9.add(jPanel7, null);
        jPanel2.add(jPanel9, null);
        // Runs after every component above has been added. Spinners created later by the check-box
        // handlers are added after this call.
        UIUtil.setAllComponentFont(this);
    }
    
    
    /**
	     * <p>Function name: main</p>
	     * <p>Description: main display	</p>
	     * <p>Parameter:	@param args </p>
	     */
	    public static void main(String []args){
	    	// Standalone entry point that shows the form in a 600x480 window; closing the window
	    	// ends the JVM.
	    	JFrame frame = new JFrame();
	    	frame.setTitle("xDSL PM Threshold Profile");
	    	frame.setSize(600, 480);
	    	frame.getContentPane().add(new XDSLPMThresholdProfile());
	    	frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	    	frame.setVisible(true);
	    	frame.show();
	    }
	    /**
	     * Resets the form: empties the name, unticks all twelve check boxes, then runs each
	     * check-box handler so every spinner is rebuilt disabled at 0.
	     */
	    public void clear() {
	    	jTextField1.setText("");
	    	// setSelected does not fire ActionEvents, so unticking here alone does not rebuild the
	    	// spinners; the explicit handler calls below do that.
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
	    	// The handlers never read their event argument, so null is passed. Each one sees its
	    	// box unticked, takes the else branch and replaces its spinner with a disabled one at
	    	// 0.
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
			// These calls act on the rebuilt spinners, because the fields now point at them.
			jTextField2.setValue(new Integer(0));
	    	jTextField3.setValue(new Integer(0));
	    	jTextField4.setValue(new Integer(0));
	    	jTextField5.setValue(new Integer(0));
	    	jTextField6.setValue(new Integer(0));
	    	jTextField7.setValue(new Integer(0));
	    	jTextField8.setValue(new Integer(0));
	    	jTextField9.setValue(new Integer(0));
	    	jTextField10.setValue(new Integer(0));
	    	jTextField11.setValue(new Integer(0));
	    	jTextField12.setValue(new Integer(0));
	    	jTextField13.setValue(new Integer(0));
			
		}
	    public void canceBtn_actionPerformed(ActionEvent e) {
		
	}

	public void okBtn_actionPerformed(ActionEvent e) {
		
	}

	/**
	 * Keeps jTextField2 in step with jCheckBox1 by replacing the spinner rather than changing it.
	 * The old one is removed from jPanel4 and a new one is added in the same cell (column 1, row
	 * 0). Ticked gives an enabled spinner built with 1 as second argument; unticked gives a
	 * disabled one built with 0 and set to 0. Because a new object is made each time, an entered
	 * value is lost when the box is toggled, and a reference to the old spinner no longer matches
	 * what is shown.
	 */
	public void jCheckBox1_actionPerformed(ActionEvent e) {
	
		if(jCheckBox1.isSelected()){
			// Must happen before the field is reassigned, or the old spinner would stay in the
			// grid next to the new one.
			jPanel4.remove(jTextField2);
			// Same label and third argument as the field declaration; only the second argument
			// changes to 1.
			jTextField2 = new NumberJSpinner(1,1,900,1,"15-Min/CO ES");
			jTextField2.setPreferredSize(new Dimension(75, 24));
			// Same constraints as in jbInit, so the new spinner lands in the same cell.
			jPanel4.add(jTextField2,  new GridBagConstraints(1, 0, 1, 1, 0.1, 0.1
	                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
			// Reapplies the current look-and-feel delegate to the new spinner before it is
			// enabled.
			jTextField2.updateUI();
			jTextField2.setEnabled(true);
		}else{
			jPanel4.remove(jTextField2);
			// The second argument goes back to 0, as in the field declaration.
			jTextField2 = new NumberJSpinner(1,0,900,1,"15-Min/CO ES");
			jTextField2.setPreferredSize(new Dimension(75, 24));
			jPanel4.add(jTextField2,  new GridBagConstraints(1, 0, 1, 1, 0.1, 0.1
	                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
			jTextField2.updateUI();
			jTextField2.setEnabled(false);
			// Forces the value to 0, so unticking always discards whatever was entered.
			jTextField2.setValue(new Integer(0));
		}	
	}

	/**
	 * Same rebuild as jCheckBox1_actionPerformed, for jCheckBox2 and jTextField3 at row 1 of
	 * jPanel4 (ATUC 15Min SES).
	 */
	public void jCheckBox2_actionPerformed(ActionEvent e) {
	
		if(jCheckBox2.isSelected()){
			jPanel4.remove(jTextField3);
			jTextField3 = new NumberJSpinner(1,1,900,1,"15-Min/CO SES");
			jTextField3.setPreferredSize(new Dimension(75, 24));
			jPanel4.add(jTextField3,  new GridBagConstraints(1, 1, 1, 1, 0.1, 0.1
	                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
			jTextField3.updateUI();
			jTextField3.setEnabled(true);
		}else{
			jPanel4.remove(jTextField3);
			jTextField3 = new NumberJSpinner(1,0,900,1,"15-Min/CO SES");
			jTextField3.setPreferredSize(new Dimension(75, 24));
			jPanel4.add(jTextField3,  new GridBagConstraints(1, 1, 1, 1, 0.1, 0.1
	                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
			jTextField3.updateUI();
			jTextField3.setEnabled(false);
			jTextField3.setValue(new Integer(0));
		}
	}

	/**
	 * Same rebuild for jCheckBox3 and jTextField4 at row 2 of jPanel4 (ATUC 15Min UAS), keeping
	 * that row's 10-pixel bottom inset.
	 */
	public void jCheckBox3_actionPerformed(ActionEvent e) {
	
		if(jCheckBox3.isSelected()){
			jPanel4.remove(jTextField4);
			jTextField4 = new NumberJSpinner(1,1,900,1,"15-Min/CO UAS");
			jTextField4.setPreferredSize(new Dimension(75, 24));
			jPanel4.add(jTextField4,  new GridBagConstraints(1, 2, 1, 1, 0.1, 0.1
	                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0, 0));
			jTextField4.updateUI();
			jTextField4.setEnabled(true);
		}else{
			jPanel4.remove(jTextField4);
			jTextField4 = new NumberJSpinner(1,0,900,1,"15-Min/CO UAS");
			jTextField4.setPreferredSize(new Dimension(75, 24));
			jPanel4.add(jTextField4,  new GridBagConstraints(1, 2, 1, 1, 0.1, 0.1
	                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0, 0));
			jTextField4.updateUI();
			jTextField4.setEnabled(false);
			jTextField4.setValue(new Integer(0));
		}
	}

	/**
	 * Same rebuild for jCheckBox4 and jTextField5 at row 0 of jPanel5 (ATUC 1-Day ES), keeping
	 * 86400 as the third argument.
	 */
	public void jCheckBox4_actionPerformed(ActionEvent e) {
	
		if(jCheckBox4.isSelected()){
			jPanel5.remove(jTextField5);
			jTextField5 = new NumberJSpinner(1,1,86400,1,"1-Day/CO ES");
			jTextField5.setPreferredSize(new Dimension(75, 24));
			jPanel5.add(jTextField5,  new GridBagConstraints(1, 0, 1, 1, 0.1, 0.1
	                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
			jTextField5.updateUI();
			jTextField5.setEnabled(true);
		}else{
			jPanel5.remove(jTextField5);
			jTextField5 = new NumberJSpinner(1,0,86400,1,"1-Day/CO ES");
			jTextField5.setPreferredSize(new Dimension(75, 24));
			jPanel5.add(jTextField5,  new GridBagConstraints(1, 0, 1, 1, 0.1, 0.1
	                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
			jTextField5.updateUI();
			jTextField5.setEnabled(false);
			jTextField5.setValue(new Integer(0));
		}
	}

	/**
	 * Same rebuild for jCheckBox5 and jTextField6 at row 1 of jPanel5 (ATUC 1-Day SES).
	 */
	public void jCheckBox5_actionPerformed(ActionEvent e) {
	
		if(jCheckBox5.isSelected()){
			jPanel5.remove(jTextField6);
			jTextField6 = new NumberJSpinner(1,1,86400,1,"1-Day/CO SES");
			jTextField6.setPreferredSize(new Dimension(75, 24));
			jPanel5.add(jTextField6,  new GridBagConstraints(1, 1, 1, 1, 0.1, 0.1
	                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
			jTextField6.updateUI();
			jTextField6.setEnabled(true);
		}else{
			jPanel5.remove(jTextField6);
			jTextField6 = new NumberJSpinner(1,0,86400,1,"1-Day/CO SES");
			jTextField6.setPreferredSize(new Dimension(75, 24));
			jPanel5.add(jTextField6,  new GridBagConstraints(1, 1, 1, 1, 0.1, 0.1
	                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
			jTextField6.updateUI();
			jTextField6.setEnabled(false);
			jTextField6.setValue(new Integer(0));
		}
	}

	/**
	 * Same rebuild for jCheckBox6 and jTextField7 at row 2 of jPanel5 (ATUC 1-Day UAS), with the
	 * bottom inset.
	 */
	public void jCheckBox6_actionPerformed(ActionEvent e) {
	
		if(jCheckBox6.isSelected()){
			jPanel5.remove(jTextField7);
			jTextField7 = new NumberJSpinner(1,1,86400,1,"1-Day/CO UAS");
			jTextField7.setPreferredSize(new Dimension(75, 24));
			jPanel5.add(jTextField7,  new GridBagConstraints(1, 2, 1, 1, 0.1, 0.1
	                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0, 0));
			jTextField7.updateUI();
			jTextField7.setEnabled(true);
		}else{
			jPanel5.remove(jTextField7);
			jTextField7 = new NumberJSpinner(1,0,86400,1,"1-Day/CO UAS");
			jTextField7.setPreferredSize(new Dimension(75, 24));
			jPanel5.add(jTextField7,  new GridBagConstraints(1, 2, 1, 1, 0.1, 0.1
	                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0, 0));
			jTextField7.updateUI();
			jTextField7.setEnabled(false);
			jTextField7.setValue(new Integer(0));
		}
	}

	/**
	 * Same rebuild for jCheckBox7 and jTextField8 at row 0 of jPanel6 (ATUR 15Min ES), keeping 900
	 * as the third argument.
	 */
	public void jCheckBox7_actionPerformed(ActionEvent e) {
	
		if(jCheckBox7.isSelected()){
			jPanel6.remove(jTextField8);
			jTextField8 = new NumberJSpinner(1,1,900,1,"15-Min/RT ES");
			jTextField8.setPreferredSize(new Dimension(75, 24));
			jPanel6.add(jTextField8,  new GridBagConstraints(1, 0, 1, 1, 0.1, 0.1
	                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
			jTextField8.updateUI();
			jTextField8.setEnabled(true);
		}else{
			jPanel6.remove(jTextField8);
			jTextField8 = new NumberJSpinner(1,0,900,1,"15-Min/RT ES");
			jTextField8.setPreferredSize(new Dimension(75, 24));
			jPanel6.add(jTextField8,  new GridBagConstraints(1, 0, 1, 1, 0.1, 0.1
	                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
			jTextField8.updateUI();
			jTextField8.setEnabled(false);
			jTextField8.setValue(new Integer(0));
		}
	}

	/**
	 * Same rebuild for jCheckBox8 and jTextField9 at row 1 of jPanel6 (ATUR 15Min SES).
	 */
	public void jCheckBox8_actionPerformed(ActionEvent e) {
	
		if(jCheckBox8.isSelected()){
			jPanel6.remove(jTextField9);
			jTextField9 = new NumberJSpinner(1,1,900,1,"15-Min/RT SES");
			jTextField9.setPreferredSize(new Dimension(75, 24));
			jPanel6.add(jTextField9,  new GridBagConstraints(1, 1, 1, 1, 0.1, 0.1
	                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
			jTextField9.updateUI();
			jTextField9.setEnabled(true);
		}else{
			jPanel6.remove(jTextField9);
			jTextField9 = new NumberJSpinner(1,0,900,1,"15-Min/RT SES");
			jTextField9.setPreferredSize(new Dimension(75, 24));
			jPanel6.add(jTextField9,  new GridBagConstraints(1, 1, 1, 1, 0.1, 0.1
	                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
			jTextField9.updateUI();
			jTextField9.setEnabled(false);
			jTextField9.setValue(new Integer(0));
		}
	}

	/**
	 * Same rebuild for jCheckBox9 and jTextField10 at row 2 of jPanel6 (ATUR 15Min UAS).
	 */
	public void jCheckBox9_actionPerformed(ActionEvent e) {
	
		if(jCheckBox9.isSelected()){
			jPanel6.remove(jTextField10);
			jTextField10 = new NumberJSpinner(1,1,900,1,"15-Min/RT UAS");
			jTextField10.setPreferredSize(new Dimension(75, 24));
			jPanel6.add(jTextField10,  new GridBagConstraints(1, 2, 1, 1, 0.1, 0.1
	                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0, 0));
			jTextField10.updateUI();
			jTextField10.setEnabled(true);
		}else{
			jPanel6.remove(jTextField10);
			jTextField10 = new NumberJSpinner(1,0,900,1,"15-Min/RT UAS");
			jTextField10.setPreferredSize(new Dimension(75, 24));
			jPanel6.add(jTextField10,  new GridBagConstraints(1, 2, 1, 1, 0.1, 0.1
	                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0, 0));
			jTextField10.updateUI();
			jTextField10.setEnabled(false);
			jTextField10.setValue(new Integer(0));
		}
	}

	/**
	 * Same rebuild for jCheckBox10 and jTextField11 at row 0 of jPanel7 (ATUR 1-Day ES), keeping
	 * 86400.
	 */
	public void jCheckBox10_actionPerformed(ActionEvent e) {
	
		if(jCheckBox10.isSelected()){
			jPanel7.remove(jTextField11);
			jTextField11 = new NumberJSpinner(1,1,86400,1,"1-Day/RT ES");
			jTextField11.setPreferredSize(new Dimension(75, 24));
			jPanel7.add(jTextField11,  new GridBagConstraints(1, 0, 1, 1, 0.1, 0.1
	                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
			jTextField11.updateUI();
			jTextField11.setEnabled(true);
		}else{
			jPanel7.remove(jTextField11);
			jTextField11 = new NumberJSpinner(1,0,86400,1,"1-Day/RT ES");
			jTextField11.setPreferredSize(new Dimension(75, 24));
			jPanel7.add(jTextField11,  new GridBagConstraints(1, 0, 1, 1, 0.1, 0.1
	                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
			jTextField11.updateUI();
			jTextField11.setEnabled(false);
			jTextField11.setValue(new Integer(0));
		}
	}

	/**
	 * Same rebuild for jCheckBox11 and jTextField12 at row 1 of jPanel7 (ATUR 1-Day SES).
	 */
	public void jCheckBox11_actionPerformed(ActionEvent e) {
	
		if(jCheckBox11.isSelected()){
			jPanel7.remove(jTextField12);
			jTextField12 = new NumberJSpinner(1,1,86400,1,"1-Day/RT ES");
			jTextField12.setPreferredSize(new Dimension(75, 24));
			jPanel7.add(jTextField12,  new GridBagConstraints(1, 1, 1, 1, 0.1, 0.1
	                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
			jTextField12.updateUI();
			jTextField12.setEnabled(true);
		}else{
			jPanel7.remove(jTextField12);
			jTextField12 = new NumberJSpinner(1,0,86400,1,"1-Day/RT ES");
			jTextField12.setPreferredSize(new Dimension(75, 24));
			jPanel7.add(jTextField12,  new GridBagConstraints(1, 1, 1, 1, 0.1, 0.1
	                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
			jTextField12.updateUI();
			jTextField12.setEnabled(false);
			jTextField12.setValue(new Integer(0));
		}
	}

	/**
	 * Same rebuild for jCheckBox12 and jTextField13 at row 2 of jPanel7 (ATUR 1-Day UAS), with the
	 * bottom inset.
	 */
	public void jCheckBox12_actionPerformed(ActionEvent e) {
	
		if(jCheckBox12.isSelected()){
			jPanel7.remove(jTextField13);
			jTextField13 = new NumberJSpinner(1,1,86400,1,"1-Day/RT ES");
			jTextField13.setPreferredSize(new Dimension(75, 24));
			jPanel7.add(jTextField13,  new GridBagConstraints(1, 2, 1, 1, 0.1, 0.1
	                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0, 0));
			jTextField13.updateUI();
			jTextField13.setEnabled(true);
		}else{
			jPanel7.remove(jTextField13);
			jTextField13 = new NumberJSpinner(1,0,86400,1,"1-Day/RT ES");
			jTextField13.setPreferredSize(new Dimension(75, 24));
			jPanel7.add(jTextField13,  new GridBagConstraints(1, 2, 1, 1, 0.1, 0.1
	                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0, 0));
			jTextField13.updateUI();
			jTextField13.setEnabled(false);
			jTextField13.setValue(new Integer(0));
		}
	}

	/**
	 * When called with a released Enter key, clicks OK, which runs okBtn's action listeners. A
	 * disabled button is left alone, and any other key does nothing.
	 */
	void okBtn_keyReleased(KeyEvent e)
	{
		if (e.getKeyCode() == KeyEvent.VK_ENTER && okBtn.isEnabled())
			okBtn.doClick();
	}
	
	/**
	 * Same Enter-to-click handling for Cancel, skipped while cancelBtn is disabled.
	 */
	void cancelBtn_keyReleased(KeyEvent e)
	{
		if (e.getKeyCode() == KeyEvent.VK_ENTER && cancelBtn.isEnabled())
			cancelBtn.doClick();
	}
}
