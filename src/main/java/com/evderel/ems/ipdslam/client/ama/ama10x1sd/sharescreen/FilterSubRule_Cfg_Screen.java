/*
 * Builds a panel for configuring one filter sub rule: a type selector at the top, rule and sub
 * rule ID fields below it, a swappable detail area, and OK and Cancel buttons at the bottom. The
 * seven protocol panels are created once with the screen and reused; choosing a type in
 * subRuleTypeCB clears the matching panel and puts it alone in jPanel5. clearClean returns the
 * panels and ID fields to their starting values before reuse, and Cancel only hides the enclosing
 * window, so the same instance can be shown again.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class FilterSubRule_Cfg_Screen extends JPanel {
    /**
     * Each protocol panel lives for the whole life of the screen, so switching types swaps
     * existing panels rather than building new ones.
     */
    public FilterSubRule_EthernetCfgPanel ethernetPanel = new FilterSubRule_EthernetCfgPanel();
    public FilterSubRule_IpCfgPanel ipPanel = new FilterSubRule_IpCfgPanel();
    public FilterSubRule_IcmpCfgPanel icmpPanel = new FilterSubRule_IcmpCfgPanel();
    public FilterSubRule_IgmpCfgPanel igmpPanel = new FilterSubRule_IgmpCfgPanel();
    public FilterSubRule_TcpCfgPanel tcpPanel = new FilterSubRule_TcpCfgPanel();
    public FilterSubRule_UdpCfgPanel udpPanel = new FilterSubRule_UdpCfgPanel();
    public FilterSubRule_PppCfgPanel pppPanel = new FilterSubRule_PppCfgPanel();

    /**
     * The order of these labels sets the combo box indices that subRuleTypeCB_actionPerformed maps
     * to panels: index 0 is Ethernet through index 6 for PPP, so reordering here requires
     * reordering those branches too.
     */
    public static final String[] subRuleType = {"Ethernet Sub Rule", "IP Sub Rule", "ICMP Sub Rule",
            "IGMP Sub Rule", "TCP Sub Rule", "UDP Sub Rule", "PPP Sub Rule"};
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    /**
     * One border instance is shared by jPanel1, jPanel2 and jPanel4.
     */
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    FlowLayout flowLayout1 = new FlowLayout();
    JLabel jLabel1 = new JLabel();
    JComboBox subRuleTypeCB = new JComboBox();
    JButton okBtn = new JButton();
    JButton cancelBtn = new JButton();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel4 = new JPanel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    /**
     * Starts empty and is also emptied by clearClean, so whoever shows the screen has to fill it
     * with rule IDs.
     */
    JComboBox ruleId_CB = new JComboBox();
    /**
     * The sub rule ID starts at 1 and steps by 1 within the range 1 to 1000000.
     */
    NumberJSpinner subRuleId_SP = new NumberJSpinner(new Integer(1), new Integer(1), new Integer(1000000), new
            Integer(1), "");
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JPanel jPanel5 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();


    /**
     * Because init runs before jbInit, subRuleTypeCB gets its items before its listener is
     * attached, and the font pass runs last, once jbInit has added every component. An exception
     * from any step is printed and the later steps are skipped, which can leave the panel partly
     * built.
     */
    public FilterSubRule_Cfg_Screen() {

        try {
            init();
            jbInit();
            UIUtil.setAllComponentFont(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init() {
        FilterSubRule_Main_Screen.addItems2JComboBox(subRuleTypeCB, subRuleType);
    }

    /**
     * Selects the first type again, clears all seven protocol panels whether or not they are
     * shown, drops every rule ID and sets the sub rule ID back to its minimum of 1.
     */
    public void clearClean() {
        subRuleTypeCB.setSelectedIndex(0);
        ethernetPanel.clearPanel();
        ipPanel.clearPanel();
        icmpPanel.clearPanel();
        igmpPanel.clearPanel();
        tcpPanel.clearPanel();
        udpPanel.clearPanel();
        pppPanel.clearPanel();
        ruleId_CB.removeAllItems();
        subRuleId_SP.setValue(new Integer(1));
    }

    /**
     * Shows the panel alone in a 400 by 360 frame that ends the process when closed.
     */
    public static void main(String[] args) {
        FilterSubRule_Cfg_Screen Screen1 = new FilterSubRule_Cfg_Screen();
        JFrame frame1 = new JFrame();
        frame1.setTitle("Access Control List");
        frame1.setSize(400, 360);
        frame1.getContentPane().add(Screen1);
        frame1.setDefaultCloseOperation(frame1.EXIT_ON_CLOSE);
        frame1.setVisible(true);
        frame1.show();
    }

    /**
     * Layout: jPanel1 in the north holds the type label and combo box, jPanel3 in the centre
     * stacks the ID grid (jPanel4) above the detail area (jPanel5), and jPanel2 in the south holds
     * the buttons.
     */
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        jPanel3.setBorder(null);
        jPanel3.setLayout(borderLayout2);
        jPanel1.setBorder(border1);
        jPanel1.setLayout(flowLayout1);
        jPanel2.setBorder(border1);
        flowLayout1.setAlignment(FlowLayout.LEFT);
        jLabel1.setText("Select a kind of Sub Rule:");
        subRuleTypeCB
                .setPreferredSize(new Dimension(150, 24));
        subRuleTypeCB.addActionListener(new FilterSubRule_Cfg_Screen_subRuleTypeCB_actionAdapter(this));
        okBtn.setText("OK");
        cancelBtn.setText("Cancel");
        cancelBtn.addActionListener(new FilterSubRule_Cfg_Screen_cancelBtn_actionAdapter(this));
        jPanel4.setBorder(border1);
        // In the north of a BorderLayout the width is stretched to fit, so only the height of 85
        // takes effect.
        jPanel4
                .setPreferredSize(new Dimension(14, 85));
        jPanel4.setLayout(gridBagLayout1);
        jLabel2.setText("Rule ID:");
        jLabel3.setText("Sub Rule ID:");
        jPanel5.setLayout(borderLayout3);
        this.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(okBtn);
        jPanel2.add(cancelBtn);
        this.add(jPanel3, BorderLayout.CENTER);
        this.add(jPanel1, BorderLayout.NORTH);
        jPanel1.add(jLabel1);
        jPanel1.add(subRuleTypeCB);
        jPanel3.add(jPanel4, BorderLayout.NORTH);
        // Labels sit in grid column 0 and the inputs in column 1; the inputs take all spare width
        // through weightx 1.0, held back by a right inset of 166 and widened by internal padding
        // of 71 and 73.
        jPanel4.add(jLabel2,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                        , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 30, 0, 25), 0, 0));
        jPanel4.add(jLabel3,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                        , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 30, 16, 0), 0, 0));
        jPanel4.add(ruleId_CB,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                        , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(12, 31, 0, 166), 71, 0));
        jPanel4.add(subRuleId_SP,
                new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                        , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 31, 16, 166), 73, 0))
                ;
        jPanel3.add(jPanel5, BorderLayout.CENTER);
    }

    /**
     * Hides the window that contains this panel without disposing of it.
     */
    public void cancelBtn_actionPerformed(ActionEvent e) {
        UIUtil.getWindow(this).setVisible(false);
    }

    /**
     * Empties the detail area, then clears and shows the panel for the selected index, for example
     * index 4 (TCP Sub Rule) clears and shows tcpPanel. Values typed into a panel are lost when
     * its type is chosen again, and index -1 (no selection) leaves the area empty. updateUI is
     * called so the newly added panel is laid out and repainted.
     */
    public void subRuleTypeCB_actionPerformed(ActionEvent e) {
        jPanel5.removeAll();
        if (subRuleTypeCB.getSelectedIndex() == 0) {
            ethernetPanel.clearPanel();
            jPanel5.add(ethernetPanel, BorderLayout.CENTER);
        } else if (subRuleTypeCB.getSelectedIndex() == 1) {
            ipPanel.clearPanel();
            jPanel5.add(ipPanel, BorderLayout.CENTER);
        } else if (subRuleTypeCB.getSelectedIndex() == 2) {
            icmpPanel.clearPanel();
            jPanel5.add(icmpPanel, BorderLayout.CENTER);
        } else if (subRuleTypeCB.getSelectedIndex() == 3) {
            igmpPanel.clearPanel();
            jPanel5.add(igmpPanel, BorderLayout.CENTER);
        } else if (subRuleTypeCB.getSelectedIndex() == 4) {
            tcpPanel.clearPanel();
            jPanel5.add(tcpPanel, BorderLayout.CENTER);
        } else if (subRuleTypeCB.getSelectedIndex() == 5) {
            udpPanel.clearPanel();
            jPanel5.add(udpPanel, BorderLayout.CENTER);
        } else if (subRuleTypeCB.getSelectedIndex() == 6) {
            pppPanel.clearPanel();
            jPanel5.add(pppPanel, BorderLayout.CENTER);
        }
        this.updateUI();
    }
}
