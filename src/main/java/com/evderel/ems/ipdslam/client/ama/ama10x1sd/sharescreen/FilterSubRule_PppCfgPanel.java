/*
 * Builds a smaller form with one protocol type combo box and a From/To pair of spinners, following
 * the same steps as FilterSubRule_IpCfgPanel. The constructor fills the combo box from
 * FilterSubRule_Main_Screen.type, lays out the form and attaches the adapter listener, then
 * selects index 6, which runs the handler. The handler enables the spinners according to the
 * selected index and resets both to 0. checkVaule compares the spinners only while the To spinner
 * is enabled.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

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

public class  FilterSubRule_PppCfgPanel extends JPanel {
    Border border1;
    JLabel jLabel1 = new JLabel();
    JComboBox protocolType_CB = new JComboBox();
    /**
     * The From/To spinners whose enabled state is set by protocolType_CB_actionPerformed;
     * checkVaule reads them only when protocolTypeTo_SP is enabled.
     */
    NumberJSpinner protocolTypeFrom_SP = new NumberJSpinner(0, 0, 65535, 1, "");
    NumberJSpinner protocolTypeTo_SP = new NumberJSpinner(0, 0, 65535, 1, "");
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    /**
     * init1 fills the list before jbInit attaches the listener, and init2 runs last so that its
     * selection reaches the handler. Any exception is printed and the panel is left as far as it
     * got.
     */
    public FilterSubRule_PppCfgPanel() {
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
        FilterSubRule_PppCfgPanel filterSubRule_PppCfgPanel = new FilterSubRule_PppCfgPanel();
        JFrame jFrame = new JFrame();
        jFrame.setTitle("Access Control List");
        jFrame.setSize(400,360);
        jFrame.getContentPane().add(filterSubRule_PppCfgPanel);
        jFrame.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
        jFrame.setVisible(true);
        jFrame.show();
    }

    private void init1() {
        FilterSubRule_Main_Screen.addItems2JComboBox(protocolType_CB,FilterSubRule_Main_Screen.type);
    }

    /**
     * Selecting index 6 fires the combo box's action listener, so the handler disables both
     * spinners and sets them to 0. The call throws IllegalArgumentException if the list holds
     * fewer than seven items.
     */
    private void init2() {
        protocolType_CB.setSelectedIndex(6);
    }

    /**
     * Resets the form by reselecting the default, which through the handler also zeroes both
     * spinners.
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
     * Returns true unless the To spinner is enabled, which happens only for index 7 or 8, and From
     * is not strictly below To. For example, 5 to 9 passes while 9 to 9 fails with a warning.
     * Straight after a type change both spinners are 0, so the check fails until one is changed.
     */
    public boolean checkVaule() {
        if(protocolTypeTo_SP.isEnabled()){
            int protocolFrom = Integer.parseInt(protocolTypeFrom_SP.getValue().toString());
            int protocolTo = Integer.parseInt(protocolTypeTo_SP.getValue().toString());
            if(protocolFrom >= protocolTo) {
                showMessage("The value of Protocol Type Range is invalid !", this);
                return false;
            }
        }
        return true;
    }

    /**
     * Places the From/To headings in row 0, then the label, the combo box and both spinners in row
     * 1, with a 52-pixel bottom inset under each row-1 item.
     */
    private void jbInit() throws Exception {
        border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
        this.setBorder(border1);
        this.setLayout(gridBagLayout1);
        jLabel1.setText("Protocol Type Range:");
        jLabel2.setText("From");
        jLabel3.setText("To");
        protocolType_CB.setMinimumSize(new Dimension(100, 24));
        protocolType_CB.setPreferredSize(new Dimension(100, 24));
        protocolType_CB.addActionListener(new com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.FilterSubRule_PppCfgPanel_protocolType_CB_actionAdapter(this));
        protocolTypeFrom_SP.setPreferredSize(new Dimension(150, 22));
        protocolTypeTo_SP.setPreferredSize(new Dimension(150, 22));
        this.add(jLabel2, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(40, 81, 0, 60), 0, 0));
        this.add(jLabel1, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 30, 52, 0), 0, 0));
        this.add(protocolType_CB, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(19, 13, 52, 0), 0, 0));
        this.add(jLabel3, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(40, 88, 0, 89), 0, 0));
        this.add(protocolTypeFrom_SP, new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(20, 20, 52, 0), 0, 0));
        this.add(protocolTypeTo_SP, new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(20, 20, 52, 21), 0, 0));
    }

    /**
     * Indexes 0 to 5 enable only From, 7 and 8 enable both, and 6 or any other index, including -1
     * for no selection, disables both. Every branch resets both spinners to 0, so changing the
     * type discards earlier values.
     */
    public void protocolType_CB_actionPerformed(ActionEvent e) {
        int index = protocolType_CB.getSelectedIndex();
        if(index >= 0 && index <= 5) {
            protocolTypeFrom_SP.setEnabled(true);
            protocolTypeTo_SP.setEnabled(false);
            protocolTypeFrom_SP.setValue(new Integer(0));
            protocolTypeTo_SP.setValue(new Integer(0));
        }
        else if(index == 7 || index == 8) {
            protocolTypeFrom_SP.setEnabled(true);
            protocolTypeTo_SP.setEnabled(true);
            protocolTypeFrom_SP.setValue(new Integer(0));
            protocolTypeTo_SP.setValue(new Integer(0));
        }
        else if(index == 6) {
            protocolTypeFrom_SP.setEnabled(false);
            protocolTypeTo_SP.setEnabled(false);
            protocolTypeFrom_SP.setValue(new Integer(0));
            protocolTypeTo_SP.setValue(new Integer(0));
        }
        else {
            protocolTypeFrom_SP.setEnabled(false);
            protocolTypeTo_SP.setEnabled(false);
            protocolTypeFrom_SP.setValue(new Integer(0));
            protocolTypeTo_SP.setValue(new Integer(0));
        }
    }
}
