/*
 * Builds a Swing form for a performance-monitoring threshold profile. A profile name field sits on
 * top, OK and Cancel buttons sit at the bottom, and the center holds four titled cells: 15Min and
 * 1-Day for each of ATUC and ATUR. Each cell has three checkbox/spinner rows labelled ES, SES and
 * UAS. jbInit runs once from the constructor; it lays everything out, disables every spinner at
 * value 0 and attaches adapter objects for the checkboxes and buttons. Each checkbox handler
 * replaces its paired spinner with a fresh one whose lower bound and enabled state follow the box,
 * so the twelve spinner fields change identity at run time. clear() resets the form by deselecting
 * every box and then running every handler.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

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
import javax.swing.WindowConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Every widget, border and layout is an instance field created when the object is built; jbInit
 * only configures and places them. The checkbox handlers reassign the twelve NumberJSpinner
 * fields. Code that reads a spinner must therefore go through the field at the moment of use,
 * since a reference saved earlier may point at a spinner that is no longer in any panel.
 */
public class XDSLPMThresholdProfile extends JPanel {
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    /**
     * Raised etched border shared by two panels: jbInit sets it both on jPanel3, the button row,
     * and on jPanel2, the central grid.
     */
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white, new Color(148, 145, 140));
    JButton cancelBtn = new JButton();
    JButton okBtn = new JButton();
    Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white, new Color(148, 145, 140));
    /**
     * Titled border for jPanel1, the row holding the profile name label and text field.
     */
    Border border3 = new TitledBorder(border2, "Profile Information");
    JTextField jTextField1 = new JTextField();
    JLabel jLabel1 = new JLabel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    JPanel jPanel6 = new JPanel();
    JPanel jPanel7 = new JPanel();
    Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white, new Color(148, 145, 140));
    Border border5 = new TitledBorder(border4, "15Min/CO");
    Border border6 = BorderFactory.createEmptyBorder();
    Border border7 = new TitledBorder(border6, "1-Day/CO");
    Border border8 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white, new Color(148, 145, 140));
    Border border9 = new TitledBorder(border8, "15Min/RT");
    Border border10 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white, new Color(148, 145, 140));
    Border border11 = new TitledBorder(border10, "1-Day/RT");
    /**
     * jbInit places jCheckBox1, jCheckBox2 and jCheckBox3 in rows 0, 1 and 2 of jPanel4, the ATUC
     * 15Min cell. Each gates the spinner in the same row: jTextField2, jTextField3 and
     * jTextField4.
     */
    JCheckBox jCheckBox1 = new JCheckBox();
    JCheckBox jCheckBox2 = new JCheckBox();
    JCheckBox jCheckBox3 = new JCheckBox();
    Border border12 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white, new Color(148, 145, 140));
    Border border13 = new TitledBorder(border12, "1-Day/CO");
    /**
     * Initial spinners for the ATUC 15Min cell. They use the same arguments as the unchecked
     * branch of the matching handler, so a spinner looks alike whether it comes from here or from
     * a handler that has just cleared its box. The upper bound 900 is 15 × 60, the seconds in a
     * 15Min period under the (sec) group titles.
     */
    NumberJSpinner jTextField2 = new NumberJSpinner(1, 0, 900, 1, "15-Min/CO ES");
    NumberJSpinner jTextField3 = new NumberJSpinner(1, 0, 900, 1, "15-Min/CO SES");
    NumberJSpinner jTextField4 = new NumberJSpinner(1, 0, 900, 1, "15-Min/CO UAS");
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    JCheckBox jCheckBox4 = new JCheckBox();
    JCheckBox jCheckBox5 = new JCheckBox();
    JCheckBox jCheckBox6 = new JCheckBox();
    /**
     * Initial spinners for the ATUC 1-Day cell (jPanel5), paired with jCheckBox4 to jCheckBox6 in
     * rows 0 to 2. The bound 86400 is 24 × 60 × 60, the seconds in one day.
     */
    NumberJSpinner jTextField5 = new NumberJSpinner(1, 0, 86400, 1, "1-Day/CO ES");
    NumberJSpinner jTextField6 = new NumberJSpinner(1, 0, 86400, 1, "1-Day/CO SES");
    NumberJSpinner jTextField7 = new NumberJSpinner(1, 0, 86400, 1, "1-Day/CO UAS");
    GridBagLayout gridBagLayout4 = new GridBagLayout();
    /**
     * Checkboxes of the ATUR 15Min cell (jPanel6) are declared out of order. jbInit puts
     * jCheckBox7 in row 0 (ES), jCheckBox8 in row 1 (SES) and jCheckBox9 in row 2 (UAS).
     */
    JCheckBox jCheckBox7 = new JCheckBox();
    JCheckBox jCheckBox9 = new JCheckBox();
    JCheckBox jCheckBox8 = new JCheckBox();
    /**
     * Spinners of the ATUR 15Min cell: jTextField8 to jTextField10 fill rows 0 to 2, each gated by
     * the checkbox in the same row.
     */
    NumberJSpinner jTextField8 = new NumberJSpinner(1, 0, 900, 1, "15-Min/RT ES");
    NumberJSpinner jTextField9 = new NumberJSpinner(1, 0, 900, 1, "15-Min/RT SES");
    NumberJSpinner jTextField10 = new NumberJSpinner(1, 0, 900, 1, "15-Min/RT UAS");
    GridBagLayout gridBagLayout5 = new GridBagLayout();
    GridBagLayout gridBagLayout6 = new GridBagLayout();
    /**
     * Spinners and checkboxes of the ATUR 1-Day cell (jPanel7) are declared interleaved. jbInit
     * pairs jCheckBox10 with jTextField11 in row 0, jCheckBox11 with jTextField12 in row 1, and
     * jCheckBox12 with jTextField13 in row 2.
     */
    NumberJSpinner jTextField11 = new NumberJSpinner(1, 0, 86400, 1, "1-Day/RT ES");
    JCheckBox jCheckBox11 = new JCheckBox();
    NumberJSpinner jTextField12 = new NumberJSpinner(1, 0, 86400, 1, "1-Day/RT ES");
    JCheckBox jCheckBox10 = new JCheckBox();
    NumberJSpinner jTextField13 = new NumberJSpinner(1, 0, 86400, 1, "1-Day/RT ES");
    JCheckBox jCheckBox12 = new JCheckBox();
    /**
     * Holds the two ATUC cells, jPanel4 and jPanel5, laid out by gridLayout3 under the title ATUC
     * (sec).
     */
    JPanel jPanel8 = new JPanel();
    Border border14 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white, new Color(148, 145, 140));
    Border border15 = new TitledBorder(border14, "ATUC");
    /**
     * Holds the two ATUR cells, jPanel6 and jPanel7, laid out by gridLayout2 under the title ATUR
     * (sec).
     */
    JPanel jPanel9 = new JPanel();
    Border border16 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white, new Color(148, 145, 140));
    Border border17 = new TitledBorder(border16, "ATUR");
    /**
     * gridLayout1 stacks jPanel8 above jPanel9 inside jPanel2. gridLayout2 and gridLayout3 each
     * arrange the two cells of one group.
     */
    GridLayout gridLayout1 = new GridLayout();
    GridLayout gridLayout2 = new GridLayout();
    GridLayout gridLayout3 = new GridLayout();
    Border border18 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white, new Color(148, 145, 140));
    Border border19 = new TitledBorder(border18, "ATUC (sec)");
    Border border20 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white, new Color(148, 145, 140));
    Border border21 = new TitledBorder(border20, "ATUR (sec)");
    Border border22 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white, new Color(148, 145, 140));
    Border border23 = new TitledBorder(border22, "1-Day");
    Border border24 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white, new Color(148, 145, 140));
    Border border25 = new TitledBorder(border24, "15Min");
    Border border26 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white, new Color(148, 145, 140));
    Border border27 = new TitledBorder(border26, "15Min");
    Border border28 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white, new Color(148, 145, 140));
    Border border29 = new TitledBorder(border28, "1-Day");

    /**
     * Builds the full form. Any exception from jbInit is printed and swallowed, so the caller
     * still gets an instance even if setup stopped partway.
     */
    public XDSLPMThresholdProfile() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Configures the fields in a fixed order: borders and button wiring, then checkbox and spinner
     * setup, then panel nesting, and last a font pass over the finished tree. Spinners start
     * disabled at 0, the state each handler produces for an unselected box. The form therefore
     * opens consistent with its twelve unchecked boxes.
     */
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        jPanel3.setBorder(border1);
        cancelBtn.setText("Cancel");
        // Each adapter is given this panel. cancelBtn gets both a key adapter and an action
        // adapter, while okBtn gets only a key adapter here.
        cancelBtn.addKeyListener(new com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.XDSLPMThresholdProfile_cancelBtn_keyAdapter(this));
        cancelBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.XDSLPMThresholdProfile_canceBtn_actionAdapter(this));
        okBtn.setText("OK");
        okBtn.addKeyListener(new com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.XDSLPMThresholdProfile_okBtn_keyAdapter(this));
        jPanel1.setBorder(border3);
        jPanel1.setLayout(gridBagLayout1);
        jLabel1.setText("Profile Name: ");
        // Setting the minimum equal to the preferred size keeps the 300-pixel name field from
        // shrinking when GridBagLayout falls back to minimum sizes in a panel narrower than its
        // preferred width.
        jTextField1.setMinimumSize(new Dimension(300, 24));
        jTextField1.setPreferredSize(new Dimension(300, 24));

        jPanel2.setBorder(border1);
        // With the rows and columns set further down, jPanel2 becomes a 2-row, 1-column grid, so
        // the ATUC and ATUR groups get equal heights.
        jPanel2.setLayout(gridLayout1);
        // Each of the four cells gets its own GridBagLayout and a titled border. jPanel4 and
        // jPanel6 are titled 15Min, and jPanel5 and jPanel7 are titled 1-Day.
        jPanel4.setBorder(border25);
        jPanel4.setLayout(gridBagLayout3);
        jPanel5.setBorder(border23);
        jPanel5.setLayout(gridBagLayout4);
        jPanel6.setBorder(border27);
        jPanel6.setLayout(gridBagLayout5);
        jPanel7.setBorder(border29);
        jPanel7.setLayout(gridBagLayout6);
        // Only the ES box of each cell (jCheckBox1, 4, 7 and 10) is pinned to 49 × 27; the SES and
        // UAS boxes keep their natural size.
        jCheckBox1.setMaximumSize(new Dimension(49, 27));
        jCheckBox1.setMinimumSize(new Dimension(49, 27));
        jCheckBox1.setPreferredSize(new Dimension(49, 27));
        jCheckBox1.setText("ES: ");
        // Each checkbox gets its own adapter object. A JCheckBox changes its selection before
        // firing its action, so isSelected read during that action gives the new state.
        jCheckBox1.addActionListener(new XDSLPMThresholdProfile_jCheckBox1_actionAdapter(this));
        jCheckBox2.setText("SES: ");
        jCheckBox2.addActionListener(new XDSLPMThresholdProfile_jCheckBox2_actionAdapter(this));
        jCheckBox3.setText("UAS: ");
        jCheckBox3.addActionListener(new XDSLPMThresholdProfile_jCheckBox3_actionAdapter(this));
        // Starting state matches the unchecked branch of jCheckBox1_actionPerformed: 75 × 24,
        // disabled, value 0.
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
        // jTextField11 to jTextField13 are configured interleaved with their checkboxes. They end
        // in the same disabled, zero state as the other nine spinners.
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
        gridLayout1.setColumns(1);
        gridLayout1.setRows(2);
        // GridLayout ignores the column count while the row count is nonzero. These two layouts
        // therefore keep their default single row and put their two cells side by side.
        gridLayout3.setColumns(2);
        gridLayout2.setColumns(2);
        // The name panel goes north, the buttons south, and the threshold grid in the center,
        // which takes whatever height remains.
        this.add(jPanel1, BorderLayout.NORTH);
        this.add(jPanel3, BorderLayout.SOUTH);
        // OK is added before Cancel, so it comes first in jPanel3's default flow layout.
        jPanel3.add(okBtn, null);
        jPanel3.add(cancelBtn, null);
        this.add(jPanel2, BorderLayout.CENTER);
        // The text field sits in column 1 with weightx 1.0, so its column absorbs all extra width.
        // Fill NONE and anchor WEST keep the field at 300 pixels, pressed against the label.
        jPanel1.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0, 5, 2), 0, 0));
        jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 15, 10, 30), 0, 0));
        // Every cell uses the same grid: checkboxes in column 0 anchored west, spinners in column
        // 1 centered, and rows 0, 1 and 2 for ES, SES and UAS. Only row 2 has a bottom inset of
        // 10, which leaves space above the cell's border.
        jPanel4.add(jCheckBox1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        jPanel4.add(jCheckBox2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        jPanel4.add(jCheckBox3, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0, 0));
        // The 0.1 weights on the spinners give all spare width to column 1 and spread spare height
        // over the three rows; the checkboxes carry no weight.
        jPanel4.add(jTextField4, new GridBagConstraints(1, 2, 1, 1, 0.1, 0.1
                , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0, 0));
        jPanel4.add(jTextField3, new GridBagConstraints(1, 1, 1, 1, 0.1, 0.1
                , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        jPanel4.add(jTextField2, new GridBagConstraints(1, 0, 1, 1, 0.1, 0.1
                , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        // GridLayout fills in add order, so the ATUC 15Min cell lands left of the ATUC 1-Day cell.
        jPanel8.add(jPanel4, null);
        jPanel8.add(jPanel5, null);
        jPanel5.add(jCheckBox4, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        jPanel5.add(jCheckBox5, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        jPanel5.add(jCheckBox6, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0, 0));
        // These positions must match the constraints the jCheckBox4 to jCheckBox6 handlers use
        // when they rebuild jTextField5 to jTextField7, or a rebuilt spinner would land in another
        // row.
        jPanel5.add(jTextField5, new GridBagConstraints(1, 0, 1, 1, 0.1, 0.1
                , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        jPanel5.add(jTextField6, new GridBagConstraints(1, 1, 1, 1, 0.1, 0.1
                , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        jPanel5.add(jTextField7, new GridBagConstraints(1, 2, 1, 1, 0.1, 0.1
                , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0, 0));
        // jPanel6's components are added out of row order. GridBagLayout places them by gridy, not
        // by add order, so jCheckBox9 still ends in row 2.
        jPanel6.add(jCheckBox7, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        jPanel6.add(jCheckBox9, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0, 0));
        jPanel6.add(jTextField9, new GridBagConstraints(1, 1, 1, 1, 0.1, 0.1
                , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        jPanel6.add(jCheckBox8, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        jPanel6.add(jTextField8, new GridBagConstraints(1, 0, 1, 1, 0.1, 0.1
                , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        jPanel6.add(jTextField10, new GridBagConstraints(1, 2, 1, 1, 0.1, 0.1
                , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0, 0));
        jPanel7.add(jCheckBox10, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        jPanel7.add(jCheckBox11, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        jPanel7.add(jTextField12, new GridBagConstraints(1, 1, 1, 1, 0.1, 0.1
                , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        jPanel7.add(jTextField13, new GridBagConstraints(1, 2, 1, 1, 0.1, 0.1
                , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0, 0));
        jPanel7.add(jTextField11, new GridBagConstraints(1, 0, 1, 1, 0.1, 0.1
                , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        jPanel7.add(jCheckBox12, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0, 0));
        // jPanel8 (ATUC) takes the top row of jPanel2 and jPanel9 (ATUR) the bottom row. jPanel9
        // is filled before it is added, which does not change the final tree.
        jPanel2.add(jPanel8, null);
        jPanel9.add(jPanel6, null);
        jPanel9.add(jPanel7, null);
        jPanel2.add(jPanel9, null);
        // Runs after all nesting is done, so the call receives the complete component tree rooted
        // at this panel.
        UIUtil.setAllComponentFont(this);
    }

    /**
     * Shows the panel alone in a 600 × 480 frame that ends the JVM when closed, for viewing the
     * layout without the rest of the client.
     */
    public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.setTitle("xDSL Alarm Profile");
        frame.setSize(600, 480);
        frame.getContentPane().add(new XDSLPMThresholdProfile());
        frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
    }

    /**
     * Returns the form to its opening state. All twelve boxes are deselected first because each
     * handler branches on its own box's isSelected. With every box cleared, each handler call
     * takes the unchecked branch and rebuilds its spinner with a lower bound of 0, disabled.
     */
    public void clear() {
        jTextField1.setText("");
        this.jCheckBox1.setSelected(false);
        this.jCheckBox2.setSelected(false);
        this.jCheckBox3.setSelected(false);
        this.jCheckBox4.setSelected(false);
        this.jCheckBox5.setSelected(false);
        this.jCheckBox6.setSelected(false);
        this.jCheckBox7.setSelected(false);
        this.jCheckBox8.setSelected(false);
        this.jCheckBox9.setSelected(false);
        this.jCheckBox10.setSelected(false);
        this.jCheckBox11.setSelected(false);
        this.jCheckBox12.setSelected(false);
        // These disable calls act on the spinners in place at this moment; the handler calls below
        // then replace every one of them.
        this.jTextField2.setEnabled(false);
        this.jTextField3.setEnabled(false);
        this.jTextField4.setEnabled(false);
        this.jTextField5.setEnabled(false);
        this.jTextField6.setEnabled(false);
        this.jTextField7.setEnabled(false);
        this.jTextField8.setEnabled(false);
        this.jTextField9.setEnabled(false);
        this.jTextField10.setEnabled(false);
        this.jTextField11.setEnabled(false);
        this.jTextField12.setEnabled(false);
        this.jTextField13.setEnabled(false);
        // The handlers are called with a null event, which they never read, so no event has to be
        // built.
        this.jCheckBox1_actionPerformed(null);
        this.jCheckBox2_actionPerformed(null);
        this.jCheckBox3_actionPerformed(null);
        this.jCheckBox4_actionPerformed(null);
        this.jCheckBox5_actionPerformed(null);
        this.jCheckBox6_actionPerformed(null);
        this.jCheckBox7_actionPerformed(null);
        this.jCheckBox8_actionPerformed(null);
        this.jCheckBox9_actionPerformed(null);
        this.jCheckBox10_actionPerformed(null);
        this.jCheckBox11_actionPerformed(null);
        this.jCheckBox12_actionPerformed(null);
        // The handlers have reassigned all twelve fields, so these zero values land on the new
        // spinners now in the panels.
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

    // The spinner is rebuilt so that its minimum is 1 while checked and 0 while unchecked.
    public void jCheckBox1_actionPerformed(ActionEvent e) {
        // Both branches do the same removal, sizing and placement. They differ only in the
        // constructor's second argument, the enabled flag, and the closing setValue(0) of the
        // unchecked branch.
        if (jCheckBox1.isSelected()) {
            // The old spinner must be removed while the field still points at it. After the
            // reassignment below, no reference is left to remove it with, and it would stay in the
            // panel alongside the new one.
            jPanel4.remove(jTextField2);
            jTextField2 = new NumberJSpinner(1, 1, 900, 1, "15-Min/CO ES");
            jTextField2.setPreferredSize(new Dimension(75, 24));
            // These constraints copy the ones jbInit gave jTextField2 (column 1, row 0), so the
            // replacement takes the old spinner's exact cell.
            jPanel4.add(jTextField2, new GridBagConstraints(1, 0, 1, 1, 0.1, 0.1
                    , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
            // updateUI reinstalls the spinner's look-and-feel delegate once it has joined the
            // panel.
            jTextField2.updateUI();
            jTextField2.setEnabled(true);
        } else {
            jPanel4.remove(jTextField2);
            jTextField2 = new NumberJSpinner(1, 0, 900, 1, "15-Min/CO ES");
            jTextField2.setPreferredSize(new Dimension(75, 24));
            jPanel4.add(jTextField2, new GridBagConstraints(1, 0, 1, 1, 0.1, 0.1
                    , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
            jTextField2.updateUI();
            jTextField2.setEnabled(false);
            // The value is forced to 0 after construction, so an unchecked threshold reads 0 right
            // after the toggle.
            jTextField2.setValue(new Integer(0));
        }
    }

    /**
     * Same rebuild as jCheckBox1_actionPerformed, applied to jTextField3 in row 1 of jPanel4 with
     * bound 900.
     */
    public void jCheckBox2_actionPerformed(ActionEvent e) {
        if (jCheckBox2.isSelected()) {
            jPanel4.remove(jTextField3);
            jTextField3 = new NumberJSpinner(1, 1, 900, 1, "15-Min/CO SES");
            jTextField3.setPreferredSize(new Dimension(75, 24));
            jPanel4.add(jTextField3, new GridBagConstraints(1, 1, 1, 1, 0.1, 0.1
                    , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
            jTextField3.updateUI();
            jTextField3.setEnabled(true);
        } else {
            jPanel4.remove(jTextField3);
            jTextField3 = new NumberJSpinner(1, 0, 900, 1, "15-Min/CO SES");
            jTextField3.setPreferredSize(new Dimension(75, 24));
            jPanel4.add(jTextField3, new GridBagConstraints(1, 1, 1, 1, 0.1, 0.1
                    , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
            jTextField3.updateUI();
            jTextField3.setEnabled(false);
            jTextField3.setValue(new Integer(0));
        }
    }

    /**
     * Same rebuild for jTextField4 in row 2 of jPanel4. Both branches keep that row's bottom inset
     * of 10 so the cell's spacing does not change on toggle.
     */
    public void jCheckBox3_actionPerformed(ActionEvent e) {
        if (jCheckBox3.isSelected()) {
            jPanel4.remove(jTextField4);
            jTextField4 = new NumberJSpinner(1, 1, 900, 1, "15-Min/CO UAS");
            jTextField4.setPreferredSize(new Dimension(75, 24));
            jPanel4.add(jTextField4, new GridBagConstraints(1, 2, 1, 1, 0.1, 0.1
                    , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0, 0));
            jTextField4.updateUI();
            jTextField4.setEnabled(true);
        } else {
            jPanel4.remove(jTextField4);
            jTextField4 = new NumberJSpinner(1, 0, 900, 1, "15-Min/CO UAS");
            jTextField4.setPreferredSize(new Dimension(75, 24));
            jPanel4.add(jTextField4, new GridBagConstraints(1, 2, 1, 1, 0.1, 0.1
                    , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0, 0));
            jTextField4.updateUI();
            jTextField4.setEnabled(false);
            jTextField4.setValue(new Integer(0));
        }
    }

    /**
     * Rebuilds jTextField5 in row 0 of the ATUC 1-Day cell (jPanel5), with upper bound 86400
     * instead of 900.
     */
    public void jCheckBox4_actionPerformed(ActionEvent e) {
        if (jCheckBox4.isSelected()) {
            jPanel5.remove(jTextField5);
            jTextField5 = new NumberJSpinner(1, 1, 86400, 1, "1-Day/CO ES");
            jTextField5.setPreferredSize(new Dimension(75, 24));
            jPanel5.add(jTextField5, new GridBagConstraints(1, 0, 1, 1, 0.1, 0.1
                    , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
            jTextField5.updateUI();
            jTextField5.setEnabled(true);
        } else {
            jPanel5.remove(jTextField5);
            jTextField5 = new NumberJSpinner(1, 0, 86400, 1, "1-Day/CO ES");
            jTextField5.setPreferredSize(new Dimension(75, 24));
            jPanel5.add(jTextField5, new GridBagConstraints(1, 0, 1, 1, 0.1, 0.1
                    , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
            jTextField5.updateUI();
            jTextField5.setEnabled(false);
            jTextField5.setValue(new Integer(0));
        }
    }

    /**
     * Rebuilds jTextField6 in row 1 of jPanel5 with bound 86400.
     */
    public void jCheckBox5_actionPerformed(ActionEvent e) {
        if (jCheckBox5.isSelected()) {
            jPanel5.remove(jTextField6);
            jTextField6 = new NumberJSpinner(1, 1, 86400, 1, "1-Day/CO SES");
            jTextField6.setPreferredSize(new Dimension(75, 24));
            jPanel5.add(jTextField6, new GridBagConstraints(1, 1, 1, 1, 0.1, 0.1
                    , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
            jTextField6.updateUI();
            jTextField6.setEnabled(true);
        } else {
            jPanel5.remove(jTextField6);
            jTextField6 = new NumberJSpinner(1, 0, 86400, 1, "1-Day/CO SES");
            jTextField6.setPreferredSize(new Dimension(75, 24));
            jPanel5.add(jTextField6, new GridBagConstraints(1, 1, 1, 1, 0.1, 0.1
                    , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
            jTextField6.updateUI();
            jTextField6.setEnabled(false);
            jTextField6.setValue(new Integer(0));
        }
    }

    /**
     * Rebuilds jTextField7 in row 2 of jPanel5, keeping that row's bottom inset of 10.
     */
    public void jCheckBox6_actionPerformed(ActionEvent e) {
        if (jCheckBox6.isSelected()) {
            jPanel5.remove(jTextField7);
            jTextField7 = new NumberJSpinner(1, 1, 86400, 1, "1-Day/CO UAS");
            jTextField7.setPreferredSize(new Dimension(75, 24));
            jPanel5.add(jTextField7, new GridBagConstraints(1, 2, 1, 1, 0.1, 0.1
                    , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0, 0));
            jTextField7.updateUI();
            jTextField7.setEnabled(true);
        } else {
            jPanel5.remove(jTextField7);
            jTextField7 = new NumberJSpinner(1, 0, 86400, 1, "1-Day/CO UAS");
            jTextField7.setPreferredSize(new Dimension(75, 24));
            jPanel5.add(jTextField7, new GridBagConstraints(1, 2, 1, 1, 0.1, 0.1
                    , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0, 0));
            jTextField7.updateUI();
            jTextField7.setEnabled(false);
            jTextField7.setValue(new Integer(0));
        }
    }

    /**
     * Rebuilds jTextField8 in row 0 of the ATUR 15Min cell (jPanel6) with bound 900.
     */
    public void jCheckBox7_actionPerformed(ActionEvent e) {
        if (jCheckBox7.isSelected()) {
            jPanel6.remove(jTextField8);
            jTextField8 = new NumberJSpinner(1, 1, 900, 1, "15-Min/RT ES");
            jTextField8.setPreferredSize(new Dimension(75, 24));
            jPanel6.add(jTextField8, new GridBagConstraints(1, 0, 1, 1, 0.1, 0.1
                    , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
            jTextField8.updateUI();
            jTextField8.setEnabled(true);
        } else {
            jPanel6.remove(jTextField8);
            jTextField8 = new NumberJSpinner(1, 0, 900, 1, "15-Min/RT ES");
            jTextField8.setPreferredSize(new Dimension(75, 24));
            jPanel6.add(jTextField8, new GridBagConstraints(1, 0, 1, 1, 0.1, 0.1
                    , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
            jTextField8.updateUI();
            jTextField8.setEnabled(false);
            jTextField8.setValue(new Integer(0));
        }
    }

    /**
     * jCheckBox8 is the SES box, so it rebuilds jTextField9 in row 1 of jPanel6.
     */
    public void jCheckBox8_actionPerformed(ActionEvent e) {
        if (jCheckBox8.isSelected()) {
            jPanel6.remove(jTextField9);
            jTextField9 = new NumberJSpinner(1, 1, 900, 1, "15-Min/RT SES");
            jTextField9.setPreferredSize(new Dimension(75, 24));
            jPanel6.add(jTextField9, new GridBagConstraints(1, 1, 1, 1, 0.1, 0.1
                    , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
            jTextField9.updateUI();
            jTextField9.setEnabled(true);
        } else {
            jPanel6.remove(jTextField9);
            jTextField9 = new NumberJSpinner(1, 0, 900, 1, "15-Min/RT SES");
            jTextField9.setPreferredSize(new Dimension(75, 24));
            jPanel6.add(jTextField9, new GridBagConstraints(1, 1, 1, 1, 0.1, 0.1
                    , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
            jTextField9.updateUI();
            jTextField9.setEnabled(false);
            jTextField9.setValue(new Integer(0));
        }
    }

    /**
     * jCheckBox9 is the UAS box, so it rebuilds jTextField10 in row 2 of jPanel6, keeping the
     * bottom inset of 10.
     */
    public void jCheckBox9_actionPerformed(ActionEvent e) {
        if (jCheckBox9.isSelected()) {
            jPanel6.remove(jTextField10);
            jTextField10 = new NumberJSpinner(1, 1, 900, 1, "15-Min/RT UAS");
            jTextField10.setPreferredSize(new Dimension(75, 24));
            jPanel6.add(jTextField10, new GridBagConstraints(1, 2, 1, 1, 0.1, 0.1
                    , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0, 0));
            jTextField10.updateUI();
            jTextField10.setEnabled(true);
        } else {
            jPanel6.remove(jTextField10);
            jTextField10 = new NumberJSpinner(1, 0, 900, 1, "15-Min/RT UAS");
            jTextField10.setPreferredSize(new Dimension(75, 24));
            jPanel6.add(jTextField10, new GridBagConstraints(1, 2, 1, 1, 0.1, 0.1
                    , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0, 0));
            jTextField10.updateUI();
            jTextField10.setEnabled(false);
            jTextField10.setValue(new Integer(0));
        }
    }

    /**
     * Rebuilds jTextField11 in row 0 of the ATUR 1-Day cell (jPanel7) with bound 86400.
     */
    public void jCheckBox10_actionPerformed(ActionEvent e) {
        if (jCheckBox10.isSelected()) {
            jPanel7.remove(jTextField11);
            jTextField11 = new NumberJSpinner(1, 1, 86400, 1, "1-Day/RT ES");
            jTextField11.setPreferredSize(new Dimension(75, 24));
            jPanel7.add(jTextField11, new GridBagConstraints(1, 0, 1, 1, 0.1, 0.1
                    , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
            jTextField11.updateUI();
            jTextField11.setEnabled(true);
        } else {
            jPanel7.remove(jTextField11);
            jTextField11 = new NumberJSpinner(1, 0, 86400, 1, "1-Day/RT ES");
            jTextField11.setPreferredSize(new Dimension(75, 24));
            jPanel7.add(jTextField11, new GridBagConstraints(1, 0, 1, 1, 0.1, 0.1
                    , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
            jTextField11.updateUI();
            jTextField11.setEnabled(false);
            jTextField11.setValue(new Integer(0));
        }
    }

    /**
     * Rebuilds jTextField12 in row 1 of jPanel7 with bound 86400.
     */
    public void jCheckBox11_actionPerformed(ActionEvent e) {
        if (jCheckBox11.isSelected()) {
            jPanel7.remove(jTextField12);
            jTextField12 = new NumberJSpinner(1, 1, 86400, 1, "1-Day/RT ES");
            jTextField12.setPreferredSize(new Dimension(75, 24));
            jPanel7.add(jTextField12, new GridBagConstraints(1, 1, 1, 1, 0.1, 0.1
                    , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
            jTextField12.updateUI();
            jTextField12.setEnabled(true);
        } else {
            jPanel7.remove(jTextField12);
            jTextField12 = new NumberJSpinner(1, 0, 86400, 1, "1-Day/RT ES");
            jTextField12.setPreferredSize(new Dimension(75, 24));
            jPanel7.add(jTextField12, new GridBagConstraints(1, 1, 1, 1, 0.1, 0.1
                    , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
            jTextField12.updateUI();
            jTextField12.setEnabled(false);
            jTextField12.setValue(new Integer(0));
        }
    }

    /**
     * Rebuilds jTextField13 in row 2 of jPanel7, keeping the bottom inset of 10.
     */
    public void jCheckBox12_actionPerformed(ActionEvent e) {
        if (jCheckBox12.isSelected()) {
            jPanel7.remove(jTextField13);
            jTextField13 = new NumberJSpinner(1, 1, 86400, 1, "1-Day/RT ES");
            jTextField13.setPreferredSize(new Dimension(75, 24));
            jPanel7.add(jTextField13, new GridBagConstraints(1, 2, 1, 1, 0.1, 0.1
                    , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0, 0));
            jTextField13.updateUI();
            jTextField13.setEnabled(true);
        } else {
            jPanel7.remove(jTextField13);
            jTextField13 = new NumberJSpinner(1, 0, 86400, 1, "1-Day/RT ES");
            jTextField13.setPreferredSize(new Dimension(75, 24));
            jPanel7.add(jTextField13, new GridBagConstraints(1, 2, 1, 1, 0.1, 0.1
                    , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0, 0));
            jTextField13.updateUI();
            jTextField13.setEnabled(false);
            jTextField13.setValue(new Integer(0));
        }
    }

    /**
     * Lets Enter activate OK when the button has focus. Only VK_ENTER on a still-enabled button
     * counts, and doClick then fires the button's action listeners as a mouse press would.
     */
    void okBtn_keyReleased(KeyEvent e) {
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && (okBtn.isEnabled())) {
            okBtn.doClick();
        }
    }

    /**
     * Same Enter-to-click mapping for Cancel; doClick fires whatever action listeners cancelBtn
     * holds, including the adapter added in jbInit.
     */
    void cancelBtn_keyReleased(KeyEvent e) {
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && (cancelBtn.isEnabled())) {
            cancelBtn.doClick();
        }
    }
}
