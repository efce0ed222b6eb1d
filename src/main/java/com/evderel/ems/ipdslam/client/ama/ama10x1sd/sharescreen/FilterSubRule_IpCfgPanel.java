/*
 * Builds the IP part of a filter sub-rule form. Type combo boxes for SA, DA and protocol type each
 * drive their own From/To pair of inputs, and a transport header combo box sits alone. The
 * constructor fills the combo boxes from FilterSubRule_Main_Screen, lays them out and attaches
 * adapter listeners, then selects default indexes, which runs the handlers. Each handler switches
 * its From and To inputs on or off according to the selected index, and always clears them.
 * checkVaule then validates only the ranges whose To input is active, and reports the first bad
 * one in a warning dialog.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import com.evderel.ems.ipdslam.client.am.amcommon.util.IpCheck;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class FilterSubRule_IpCfgPanel extends JPanel {
    Border border1;
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    /**
     * Each of the SA, DA and protocol type combo boxes controls which of its row's From/To inputs
     * accept entry; transType_CB has no inputs tied to it.
     */
    JComboBox saType_CB = new JComboBox();
    JComboBox daType_CB = new JComboBox();
    JComboBox protocolType_CB = new JComboBox();
    JComboBox transType_CB = new JComboBox();
    /**
     * The protocol From/To spinners; checkVaule compares them only while protocolTo_SP is enabled.
     */
    NumberJSpinner protocolFrom_SP = new NumberJSpinner(0, 0, 65535, 1, "");
    NumberJSpinner protocolTo_SP = new NumberJSpinner(0, 0, 65535, 1, "");
    /**
     * The SA and DA From/To address fields; their editable state, set by the type handlers,
     * decides whether checkVaule checks the range.
     */
    CustomIPAddressField saFrom_IPTF = new CustomIPAddressField();
    CustomIPAddressField saTo_IPTF = new CustomIPAddressField();
    CustomIPAddressField daFrom_IPTF = new CustomIPAddressField();
    CustomIPAddressField daTo_IPTF = new CustomIPAddressField();
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    /**
     * The order matters: init1 fills the combo boxes before jbInit attaches any listener, and
     * init2 must run after jbInit so that its selections reach the handlers. Any exception from
     * these steps is printed, and the panel is left as far as it got.
     */
    public FilterSubRule_IpCfgPanel() {
        try {
            init1();
            jbInit();
            UIUtil.setAllComponentFont(this);
            init2();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Standalone preview that shows the panel alone in a 400x360 frame that exits the process when
     * closed.
     */
    public static void main(String[] args)
    {
        FilterSubRule_IpCfgPanel filterSubRule_IpCfgPanel = new FilterSubRule_IpCfgPanel();
        JFrame jFrame = new JFrame();
        jFrame.setTitle("Access Control List");
        jFrame.setSize(400,360);
        jFrame.getContentPane().add(filterSubRule_IpCfgPanel);
        jFrame.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
        jFrame.setVisible(true);
        jFrame.show();
    }

    /**
     * Fills the three type combo boxes from FilterSubRule_Main_Screen.type and the transport combo
     * box from its tansportHeader list. It runs before the listeners exist, so filling the lists
     * calls no handler.
     */
    private void init1() {
        FilterSubRule_Main_Screen.addItems2JComboBox(daType_CB,FilterSubRule_Main_Screen.type);
        FilterSubRule_Main_Screen.addItems2JComboBox(protocolType_CB,FilterSubRule_Main_Screen.type);
        FilterSubRule_Main_Screen.addItems2JComboBox(saType_CB,FilterSubRule_Main_Screen.type);
        FilterSubRule_Main_Screen.addItems2JComboBox(transType_CB,FilterSubRule_Main_Screen.tansportHeader);
    }

    /**
     * Selecting an item fires a JComboBox's action listeners, so these calls run the handlers
     * registered in jbInit and leave SA, DA and protocol with both inputs disabled and cleared.
     * setSelectedIndex(6) throws IllegalArgumentException if a list holds fewer than seven items.
     */
    private void init2() {
        daType_CB.setSelectedIndex(6);
        saType_CB.setSelectedIndex(6);
        protocolType_CB.setSelectedIndex(6);
        transType_CB.setSelectedIndex(0);
    }

    /**
     * Resets the panel by reselecting the defaults. Through the handlers this also clears the
     * address fields and sets the spinners back to 0.
     */
    public void clearPanel() {
        init2();
    }

    /**
     * Shows a modal warning with a single default button, titled "Filter Rule" and owned by the
     * window that contains the given panel.
     */
    public void showMessage(String message,javax.swing.JPanel panel) {
        JOptionPane.showConfirmDialog(UIUtil.getWindow(panel), message,
                      "Filter Rule", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
    }

    /**
     * Returns true when every active range is valid. It checks SA, then DA, then protocol, and
     * stops at the first failure with a warning. A range is checked only when its To input is
     * active, which the handlers allow only for type index 7 or 8. With any other index the row
     * passes without a check.
     */
    public boolean checkVaule() {
        if(saFrom_IPTF.isEditable()) {
        }
        if(saTo_IPTF.isEditable()){
            String saFrom = saFrom_IPTF.getText();
            String saTo = saTo_IPTF.getText();
            // The arguments go as (to, from). The SA range passes only when IpCheck.isGreaterThan
            // accepts To against From, and blank text goes straight to that call.
            if(!IpCheck.isGreaterThan(saTo,saFrom)) {
                showMessage("The value of SA Range is invalid !", this);
                return false;
            }
        }
        if(daFrom_IPTF.isEditable()) {
        }
        if(daTo_IPTF.isEditable()){
            String daFrom = daFrom_IPTF.getText();
            String daTo = daTo_IPTF.getText();
            if(!IpCheck.isGreaterThan(daTo,daFrom)) {
                showMessage("The value of DA Range is invalid !", this);
                return false;
            }
        }
        // The protocol range must be strictly increasing. From 10 to 20 passes, while From 10 to
        // 10 and From 20 to 10 are both rejected. If a handler has just reset both spinners to 0,
        // the check fails until the user changes them.
        if(protocolTo_SP.isEnabled()){
            int protocolFrom = Integer.parseInt(protocolFrom_SP.getValue().toString());
            int protocolTo = Integer.parseInt(protocolTo_SP.getValue().toString());
            if(protocolFrom >= protocolTo) {
                showMessage("The value of Protocol Type Range is invalid !", this);
                return false;
            }
        }
        return true;
    }
    /**
     * Creates the etched border and the labels, attaches one adapter per type combo box
     * (transType_CB gets none), and places everything on a GridBagLayout.
     */
    private void jbInit() throws Exception {
        border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
        this.setBorder(border1);
        this.setLayout(gridBagLayout1);
        jLabel1.setText("SA Range:");
        jLabel2.setText("DA Range:");
        jLabel3.setText("Protocol Type Range:");
        jLabel4.setText("Transport Header:");
        jLabel5.setText("From");
        jLabel6.setText("To");
        protocolType_CB.setMinimumSize(new Dimension(100, 24));
        protocolType_CB.setPreferredSize(new Dimension(100, 24));
        protocolType_CB.addActionListener(new com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.FilterSubRule_IpCfgPanel_protocolType_CB_actionAdapter(this));
        daTo_IPTF.setPreferredSize(new Dimension(150, 49));
        saFrom_IPTF.setPreferredSize(new Dimension(150, 49));
        daType_CB.setMinimumSize(new Dimension(100, 24));
        daType_CB.setPreferredSize(new Dimension(100, 24));
        daType_CB.addActionListener(new com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.FilterSubRule_IpCfgPanel_daType_CB_actionAdapter(this));
        saType_CB.setMinimumSize(new Dimension(100, 24));
        saType_CB.setPreferredSize(new Dimension(100, 24));
        saType_CB.addActionListener(new com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.FilterSubRule_IpCfgPanel_saType_CB_actionAdapter(this));
        transType_CB.setMinimumSize(new Dimension(100, 24));
        transType_CB.setPreferredSize(new Dimension(100, 24));
        daFrom_IPTF.setPreferredSize(new Dimension(150, 49));
        saTo_IPTF.setPreferredSize(new Dimension(150, 49));
        protocolTo_SP.setPreferredSize(new Dimension(150, 22));
        // The grid has column 0 for the labels, column 1 for the type combo boxes, and columns 2
        // and 3 for the From and To inputs. Row 0 holds the From/To headings, and rows 1 to 4 hold
        // SA, DA, protocol and transport.
        this.add(jLabel1, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 30, 0, 59), 0, 0));
        this.add(jLabel2, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 30, 0, 58), 0, 0));
        this.add(jLabel3, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(17, 30, 0, 0), 0, 0));
        this.add(jLabel4, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 30, 55, 17), 0, 0));
        this.add(saType_CB, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(19, 0, 0, 0), 0, 0));
        this.add(daType_CB, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(21, 0, 0, 0), 0, 0));
        this.add(protocolType_CB, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(14, 0, 0, 0), 0, 0));
        this.add(transType_CB, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(19, 0, 55, 0), 0, 0));
        this.add(jLabel5, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(40, 81, 0, 60), 0, 0));
        this.add(jLabel6, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(40, 88, 0, 101), 0, 0));
        // An ipady of -25 subtracts 25 from the address field's 49-pixel preferred height, so the
        // row is about 24 pixels high, matching the 24-pixel combo boxes.
        this.add(saFrom_IPTF, new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(19, 20, 0, 0), 0, -25));
        this.add(daFrom_IPTF, new GridBagConstraints(2, 2, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(21, 20, 0, 0), 0, -25));
        // An ipadx of 97 widens the From spinner beyond its own size. protocolTo_SP instead gets a
        // preferred width of 150.
        this.add(protocolFrom_SP, new GridBagConstraints(2, 3, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(15, 20, 0, 0), 97, 0));
        this.add(saTo_IPTF, new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(19, 20, 0, 33), 0, -25));
        this.add(daTo_IPTF, new GridBagConstraints(3, 2, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(21, 20, 0, 33), 0, -25));
        this.add(protocolTo_SP, new GridBagConstraints(3, 3, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(15, 20, 0, 33), 0, 0));
    }

    /**
     * Maps the SA type index to field access. Indexes 0 to 5 make only From editable, 7 and 8 make
     * both editable, and 6 or any other index, including -1 for no selection, makes both
     * read-only. Every branch empties both fields, so changing the type discards what was typed.
     * For example, choosing index 8 makes both fields editable and empty, and checkVaule will then
     * compare them.
     */
    public void saType_CB_actionPerformed(ActionEvent e) {
        int index = saType_CB.getSelectedIndex();
        if(index >= 0 && index <= 5) {
            saFrom_IPTF.setEditable(true);
            saTo_IPTF.setEditable(false);
            saFrom_IPTF.setText("");
            saTo_IPTF.setText("");
        }
        else if(index == 7 || index == 8) {
            saFrom_IPTF.setEditable(true);
            saTo_IPTF.setEditable(true);
            saFrom_IPTF.setText("");
            saTo_IPTF.setText("");
        }
        else if(index == 6) {
            saFrom_IPTF.setEditable(false);
            saTo_IPTF.setEditable(false);
            saFrom_IPTF.setText("");
            saTo_IPTF.setText("");
        }
        else {
            saFrom_IPTF.setEditable(false);
            saTo_IPTF.setEditable(false);
            saFrom_IPTF.setText("");
            saTo_IPTF.setText("");
        }
    }
    /**
     * Applies the same index mapping as the SA handler to the DA fields: editable state by index,
     * with both fields emptied each time.
     */
    public void daType_CB_actionPerformed(ActionEvent e) {
        int index = daType_CB.getSelectedIndex();
        if(index >= 0 && index <= 5) {
            daFrom_IPTF.setEditable(true);
            daTo_IPTF.setEditable(false);
            daFrom_IPTF.setText("");
            daTo_IPTF.setText("");
        }
        else if(index == 7 || index == 8) {
            daFrom_IPTF.setEditable(true);
            daTo_IPTF.setEditable(true);
            daFrom_IPTF.setText("");
            daTo_IPTF.setText("");
        }
        else if(index == 6) {
            daFrom_IPTF.setEditable(false);
            daTo_IPTF.setEditable(false);
            daFrom_IPTF.setText("");
            daTo_IPTF.setText("");
        }
        else {
            daFrom_IPTF.setEditable(false);
            daTo_IPTF.setEditable(false);
            daFrom_IPTF.setText("");
            daTo_IPTF.setText("");
        }
    }

    /**
     * Applies the same index mapping to the protocol spinners. The switch is setEnabled rather
     * than editability, and each branch resets both values to 0.
     */
    public void protocolType_CB_actionPerformed(ActionEvent e) {
        int index = protocolType_CB.getSelectedIndex();
        if(index >= 0 && index <= 5) {
            protocolFrom_SP.setEnabled(true);
            protocolTo_SP.setEnabled(false);
            protocolFrom_SP.setValue(new Integer(0));
            protocolTo_SP.setValue(new Integer(0));
        }
        else if(index == 7 || index == 8) {
            protocolFrom_SP.setEnabled(true);
            protocolTo_SP.setEnabled(true);
            protocolFrom_SP.setValue(new Integer(0));
            protocolTo_SP.setValue(new Integer(0));
        }
        else if(index == 6) {
            protocolFrom_SP.setEnabled(false);
            protocolTo_SP.setEnabled(false);
            protocolFrom_SP.setValue(new Integer(0));
            protocolTo_SP.setValue(new Integer(0));
        }
        else {
            protocolFrom_SP.setEnabled(false);
            protocolTo_SP.setEnabled(false);
            protocolFrom_SP.setValue(new Integer(0));
            protocolTo_SP.setValue(new Integer(0));
        }

    }
}
