/*
 * Builds a Swing panel for configuring a filter sub rule. A top row picks one of seven sub rule
 * kinds, a middle block holds the Rule ID and Sub Rule ID inputs, and a bottom row holds OK and
 * Cancel. The seven kind-specific panels are created once as fields, and choosing a kind in
 * subRuleTypeCB clears the matching panel and swaps it into jPanel5. The constructor runs init
 * before jbInit, and clearClean resets the whole screen for reuse.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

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
     * Each kind panel is built once and reused, so swapping it into jPanel5 keeps its field values
     * unless clearPanel is called.
     */
    public FilterSubRule_EthernetCfgPanel ethernetPanel = new
        FilterSubRule_EthernetCfgPanel();
    public FilterSubRule_IpCfgPanel ipPanel = new
        FilterSubRule_IpCfgPanel();
    public FilterSubRule_IcmpCfgPanel icmpPanel = new
        FilterSubRule_IcmpCfgPanel();
    public FilterSubRule_IgmpCfgPanel igmpPanel = new
        FilterSubRule_IgmpCfgPanel();
    public FilterSubRule_TcpCfgPanel tcpPanel = new
        FilterSubRule_TcpCfgPanel();
    public FilterSubRule_UdpCfgPanel udpPanel = new
        FilterSubRule_UdpCfgPanel();
    public FilterSubRule_PppCfgPanel pppPanel = new
        FilterSubRule_PppCfgPanel();





    public FilterSubRule_Cfg_Screen() {
		// Any exception while building the screen is printed and swallowed, so a caller can get a
		// partly built panel.
		try {
			init();
			jbInit();
			UIUtil.setAllComponentFont(this);
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}


    /**
     * This runs before jbInit registers the combo's listener, so filling the combo here does not
     * trigger a panel swap and jPanel5 starts out empty.
     */
    private void init(){
        FilterSubRule_Main_Screen.addItems2JComboBox(subRuleTypeCB, subRuleType);
    }
    /**
     * The combo must already hold items, because setSelectedIndex(0) throws
     * IllegalArgumentException on an empty combo. Selecting index 0 also fires the combo's action
     * listener, which shows the cleared Ethernet panel. ruleId_CB is left empty and the sub rule
     * id goes back to 1.
     */
    public  void clearClean(){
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
     * A standalone launcher that shows the screen by itself in a 400 by 360 frame; closing the
     * frame exits the JVM.
     */
    public static void main(String[] args) {
        FilterSubRule_Cfg_Screen filterSubRule_Cfg_Screen = new
            FilterSubRule_Cfg_Screen();
        JFrame jFrame = new JFrame();
        jFrame.setTitle("Access Control List");
        jFrame.setSize(400, 360);
        jFrame.getContentPane().add(filterSubRule_Cfg_Screen);
        jFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        jFrame.setVisible(true);
        jFrame.show();
    }

    /**
     * subRuleTypeCB_actionPerformed maps indexes 0 to 6 onto these entries in order, Ethernet
     * through PPP, so reordering or inserting entries also requires changing those branches.
     */
    public static final String[] subRuleType = {"Ethernet Sub Rule",
                                "IP Sub Rule",
                                "ICMP Sub Rule", "IGMP Sub Rule",
                                "TCP Sub Rule", "UDP Sub Rule","PPP Sub Rule"};

    BorderLayout borderLayout1 = new BorderLayout();

    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    /**
     * jPanel1, jPanel2 and jPanel4 share this one border instance.
     */
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148,
        145, 140));
    FlowLayout flowLayout1 = new FlowLayout();
    JLabel jLabel1 = new JLabel();
    JComboBox subRuleTypeCB = new JComboBox();
    JButton okBtn = new JButton();
    JButton cancelBtn = new JButton();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel4 = new JPanel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JComboBox ruleId_CB = new JComboBox();
    NumberJSpinner subRuleId_SP = new
        NumberJSpinner(1, 1, 1000000, 1,"");
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JPanel jPanel5 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();

    /**
     * jPanel1 (the kind picker) goes north, jPanel3 goes in the center and jPanel2 (the buttons)
     * goes south. Inside jPanel3, the id grid jPanel4 goes north and the swap host jPanel5 takes
     * the center.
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
        subRuleTypeCB.setPreferredSize(new Dimension(150, 24));
        subRuleTypeCB.addActionListener(new
                                        FilterSubRule_Cfg_Screen_subRuleTypeCB_actionAdapter(this));
        okBtn.setText("OK");
        cancelBtn.setText("Cancel");
        cancelBtn.addActionListener(new
                                    FilterSubRule_Cfg_Screen_cancelBtn_actionAdapter(this));
        jPanel4.setBorder(border1);
        jPanel4.setPreferredSize(new Dimension(14, 85));
        jPanel4.setLayout(gridBagLayout1);
        jLabel2.setText("Rule ID:");
        jLabel3.setText("Sub Rule ID:");
        jPanel5.setLayout(borderLayout3);
        this.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(okBtn, null);
        jPanel2.add(cancelBtn, null);
        this.add(jPanel3, BorderLayout.CENTER);
        this.add(jPanel1, BorderLayout.NORTH);
        jPanel1.add(jLabel1, null);
        jPanel1.add(subRuleTypeCB, null);
        jPanel3.add(jPanel4, BorderLayout.NORTH);
        // Column 0 holds the labels and column 1 the inputs. The inputs get weightx 1.0 and
        // HORIZONTAL fill so they take the spare width, while the 166 pixel right inset keeps them
        // away from the right edge.
        jPanel4.add(jLabel2,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(12, 30, 0, 25), 0, 0));
        jPanel4.add(jLabel3,
                    new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(12, 30, 16, 0), 0, 0));
        jPanel4.add(ruleId_CB,
                    new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(12, 31, 0, 166), 71, 0));
        jPanel4.add(subRuleId_SP,
                    new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(10, 31, 16, 166), 73, 0));
        jPanel3.add(jPanel5, BorderLayout.CENTER);

    }

    /**
     * Hides the window that UIUtil.getWindow returns for this panel, rather than disposing of it.
     */
    public void cancelBtn_actionPerformed(ActionEvent e) {
        UIUtil.getWindow(this).setVisible(false);
    }

    /**
     * Empties jPanel5, then clears and adds the panel for the selected index, so each pick shows
     * fresh fields; for example, index 4 shows tcpPanel. If nothing is selected (index -1), no
     * branch matches and jPanel5 stays empty.
     */
    public void subRuleTypeCB_actionPerformed(ActionEvent e) {
        jPanel5.removeAll();
        if (subRuleTypeCB.getSelectedIndex() == 0) {
            ethernetPanel.clearPanel();
            jPanel5.add(ethernetPanel, BorderLayout.CENTER);
        }
        else if (subRuleTypeCB.getSelectedIndex() == 1) {
            ipPanel.clearPanel();
            jPanel5.add(ipPanel, BorderLayout.CENTER);
        }
        else if (subRuleTypeCB.getSelectedIndex() == 2) {
            icmpPanel.clearPanel();
            jPanel5.add(icmpPanel, BorderLayout.CENTER);
        }
        else if (subRuleTypeCB.getSelectedIndex() == 3) {
            igmpPanel.clearPanel();
            jPanel5.add(igmpPanel, BorderLayout.CENTER);
        }
        else if (subRuleTypeCB.getSelectedIndex() == 4) {
            tcpPanel.clearPanel();
            jPanel5.add(tcpPanel, BorderLayout.CENTER);
        }
        else if (subRuleTypeCB.getSelectedIndex() == 5) {
            udpPanel.clearPanel();
            jPanel5.add(udpPanel, BorderLayout.CENTER);
        }else if (subRuleTypeCB.getSelectedIndex() == 6) {
            pppPanel.clearPanel();
            jPanel5.add(pppPanel, BorderLayout.CENTER);
        }
        // updateUI resets this panel's UI delegate, which revalidates and repaints it so the newly
        // added child is shown.
        updateUI();
    }


}
