/*
 * Builds a Swing form for an IP traffic profile: a name field, a CoS group with downstream
 * priority, a downstream rate spinner and an upstream rate choice, a drop/forward broadcast
 * choice, and OK/Cancel buttons. The constructor runs jbInit once to lay everything out and fill
 * the combo boxes, and clear() puts every input back to its default. A change listener on the
 * spinner rewrites any rate that is not a multiple of 32 within 32..29984. Enter released on a
 * focused button reaches okBtn_keyReleased or cancelBtn_keyReleased through the two adapter
 * classes, which click the button if it is enabled.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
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
    /**
     * Each group panel gets a raised etched border wrapped in a TitledBorder; only the titled ones
     * (border2, border4, border6) are applied in jbInit.
     */
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border2 = new TitledBorder(border1, "Profile Information");
    Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border4 = new TitledBorder(border3, "IP CoS Setting");
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JTextField jTextField1 = new JTextField();
    JComboBox jComboBox1 = new JComboBox();
    JComboBox jComboBox2 = new JComboBox();
    /**
     * Its arguments 64, 32, 29984 and 32 match the default that clear() sets and the bounds and
     * step that the change listener in jbInit enforces.
     */
    JSpinner jSpinner1 = new NumberJSpinner(64, 32, 29984, 32, "Downstream Rate");
    XYLayout xYLayout3 = new XYLayout();
    /**
     * Each panel needs its own GridBagLayout instance, because the layout stores the constraints
     * of the components it manages.
     */
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    JPanel jPanel5 = new JPanel();
    Border border5 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border6 = new TitledBorder(border5, "Broadcast Control");
    JLabel jLabel5 = new JLabel();
    JComboBox jComboBox3 = new JComboBox();
    GridBagLayout gridBagLayout4 = new GridBagLayout();

    /**
     * Any exception from jbInit is printed and swallowed, so construction never throws and the
     * panel keeps whatever was built before the failure.
     */
    public XDSLIPTrafficProfile() {
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        cancelBtn.setText("Cancel");
        // The adapter calls back into cancelBtn_keyReleased, so releasing Enter on the focused
        // button acts like a click; okBtn is wired the same way below.
        cancelBtn.addKeyListener(new com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.XDSLIPTrafficProfile_cancelBtn_keyAdapter(this));
        okBtn.setText("OK");
        okBtn.addKeyListener(new com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.XDSLIPTrafficProfile_okBtn_keyAdapter(this));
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
        // The form panels go in CENTER and the button row in SOUTH; inside jPanel1 the profile,
        // CoS and broadcast groups are stacked at grid rows 1, 2 and 3.
        this.add(jPanel1, BorderLayout.CENTER);
        jPanel2.add(okBtn, null);
        jPanel2.add(cancelBtn, null);
        this.add(jPanel2, BorderLayout.SOUTH);
        jPanel4.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 21, 25, 0), 0, 0));
        // In jPanel3, column 0 holds the labels and column 1 the inputs: row 0 is priority, row 1
        // the downstream rate spinner and row 2 the upstream rate; ipadx 126 widens each input.
        jPanel3.add(jComboBox1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 46, 0, 35), 126, 0));
        jPanel3.add(jComboBox2, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(23, 46, 25, 35), 126, 0));
        jPanel3.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 21, 6, 0), 0, 0));
        jPanel3.add(jLabel3, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(24, 21, 6, 10), 0, 0));
        jPanel3.add(jLabel4, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(23, 21, 31, 26), 0, 0));
        jPanel3.add(jSpinner1, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(24, 46, 0, 35), 126, 0));
        jPanel4.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(20, 162, 19, 35), 126, 0));
        jPanel1.add(jPanel3, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 1, 0), 0, 0));
        jPanel1.add(jPanel4, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jPanel5.add(jLabel5, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(-3, 21, 0, 0), 0, 0));
        jPanel5.add(jComboBox3, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(-3, 68, 0, 37), 0, 0));
        jPanel1.add(jPanel5, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        // setValue inside this listener fires it again, but the written value is always a multiple
        // of 32 within range, so the second pass changes nothing and the recursion stops.
        jSpinner1.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                int num;
                try {
                    // The value is read through toString, so any Number model value works; text
                    // that will not parse falls back to 29984, which passes the check and leaves
                    // the spinner untouched.
                    num = Integer.parseInt(jSpinner1.getValue().toString().trim());
                } catch (NumberFormatException nfe) {
                    num = 29984;
                }
                // Snap an invalid rate up to the next multiple of 32, kept within 32..29984
                if (num % 32 == 0 && num >= 32 && num <= 29984)
                    ;
                else {
                    // Integer division truncates toward zero and the result is clamped: 100 gives
                    // (3+1)*32 = 128, 30000 gives 938*32 = 30016 and is capped at 29984, and 0 or
                    // -5 gives 32.
                    num = ((((num / 32) + 1) * 32) > 29984) ? 29984 : ((((num / 32) + 1) * 32) < 32) ? 32 : (((num / 32) + 1) * 32);
                    jSpinner1.setValue(new Integer(num));
                }
            }
        }
        );

        // The insertion order fixes the indices, and clear() relies on index 0 being "low".
        jComboBox1.addItem("low");
        jComboBox1.addItem("medium");
        jComboBox1.addItem("high");
        jComboBox1.addItem("highest");

        // Index 0, "<no limit>", is the default that clear() selects; the other items are rate
        // values held as strings.
        jComboBox2.addItem("<no limit>");
        jComboBox2.addItem("32");
        jComboBox2.addItem("64");
        jComboBox2.addItem("128");
        jComboBox2.addItem("256");
        jComboBox2.addItem("384");
        jComboBox2.addItem("512");
        jComboBox2.addItem("768");

        // clear() selects index 1, so "forward" is the default broadcast setting.
        jComboBox3.addItem("drop");
        jComboBox3.addItem("forward");

        // It is called after every component and item has been added, so it sees the finished
        // component tree.
        UIUtil.setAllComponentFont(this);

    }
    
    /**
     * Resets every input to its default: an empty name, "low" priority, a downstream rate of 64,
     * no upstream limit and broadcast set to forward.
     */
    public void clear(){
    	jTextField1.setText("");
    	jComboBox1.setSelectedIndex(0); 
    	// 64 is a valid multiple of 32, so the spinner's change listener leaves it as it is.
    	jSpinner1.setValue(new Integer(64));
    	jComboBox2.setSelectedIndex(0);
    	jComboBox3.setSelectedIndex(1);
    }

    /**
     * Shows the panel alone in a 600x480 frame that exits the JVM when it is closed.
     */
    public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.setTitle("xDSL Multicast Group Profile");
        frame.setSize(600, 480);
        frame.getContentPane().add(new XDSLIPTrafficProfile());
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
    }

    /**
     * Only the Enter key counts, and doClick runs whatever action listeners the button has, just
     * as a mouse click would.
     */
    void okBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
            if (okBtn.isEnabled())
                okBtn.doClick();
    }    

    void cancelBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
            if (cancelBtn.isEnabled())
                cancelBtn.doClick();
   }    

}
