/*
 * Builds a waiting panel: a bordered centre area stacks two centred labels, a progress bar and a
 * read-only text field showing "0.00" in one GridBag column, and a bottom strip holds a single
 * fixed-size Stop button. Construction runs jbInit once; afterwards the only behaviour is keyboard
 * handling, where ServerReplyWait_stopBtn_keyAdapter routes key releases on the Stop button back
 * to stopBtn_keyReleased, which turns Enter into a click. The main method shows the panel alone in
 * a packed frame for previewing.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class ServerReplyWait extends JPanel
{
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JButton stopBtn = new JButton();
    BorderLayout borderLayout2 = new BorderLayout();
    JLabel jLabel1 = new JLabel();
    JProgressBar jProgressBar1 = new JProgressBar();
    JTextField jTextField1 = new JTextField();
    JLabel jLabel2 = new JLabel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    /**
     * If jbInit throws, the stack trace is printed and the panel is returned with only the layout
     * steps completed before the failure.
     */
    public ServerReplyWait()
    {
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public ServerReplyWait(Applet applet)
    {
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    //Component initialization
    private void jbInit() throws Exception
    {
        this.setLayout(borderLayout1);
        stopBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        // Minimum, maximum and preferred sizes are all 80x27, so layout managers cannot stretch or
        // shrink the button.
        stopBtn.setMaximumSize(new Dimension(80, 27));
        stopBtn.setMinimumSize(new Dimension(80, 27));
        stopBtn.setPreferredSize(new Dimension(80, 27));
        stopBtn.setMnemonic('0');
        stopBtn.setText("Stop");
        stopBtn.addKeyListener(new ServerReplyWait_stopBtn_keyAdapter(this));
        jPanel1.setLayout(gridBagLayout1);
        jPanel1.setFont(new java.awt.Font("SansSerif", 0, 12));
        // The etched border carries an empty title, so it draws a raised frame with no visible
        // caption; jPanel2 below receives the same style.
        jPanel1.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.RAISED), "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", 0, 12), new Color(102, 102, 153)));
        jPanel2.setFont(new java.awt.Font("SansSerif", 0, 12));
        jPanel2.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.RAISED), "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", 0, 12), new Color(102, 102, 153)));
        jLabel1.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel1.setBorder(BorderFactory.createLoweredBevelBorder());
        // A maximum of Integer.MAX_VALUE in both directions removes any upper bound, but with fill
        // NONE in the grid the 251x87 preferred size is what is shown.
        jLabel1.setMaximumSize(new Dimension(2147483647, 2147483647));
        jLabel1.setPreferredSize(new Dimension(251, 87));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("jLabel1");
        jTextField1.setFont(new java.awt.Font("SansSerif", 0, 12));
        jTextField1.setBorder(BorderFactory.createLoweredBevelBorder());
        jTextField1.setPreferredSize(new Dimension(77, 31));
        // Read-only, so the value can change only through code calling setText.
        jTextField1.setEditable(false);
        jTextField1.setText("0.00");
        jLabel2.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel2.setBorder(BorderFactory.createLoweredBevelBorder());
        jLabel2.setMaximumSize(new Dimension(2147483647, 2147483647));
        jLabel2.setPreferredSize(new Dimension(251, 27));
        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setText("jLabel2");
        jProgressBar1.setFont(new java.awt.Font("SansSerif", 0, 12));
        jProgressBar1.setBorder(BorderFactory.createLoweredBevelBorder());
        jProgressBar1.setMaximumSize(new Dimension(2147483647, 2147483647));
        jProgressBar1.setPreferredSize(new Dimension(251, 27));
        this.add(jPanel1, BorderLayout.CENTER);
        this.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(stopBtn, null);
        // Every row has weighty 1.0, so spare vertical space is split equally among the four rows;
        // the 68-pixel side insets here make the column at least 251 + 68 + 68 = 387 pixels wide,
        // and the narrower rows centre within it.
        jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(15, 68, 0, 68), 0, 0));
        jPanel1.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(15, 0, 0, 0), 0, 0));
        jPanel1.add(jProgressBar1, new GridBagConstraints(0, 2, 1, 1, 0.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(15, 0, 0, 0), 0, 0));
        jPanel1.add(jTextField1, new GridBagConstraints(0, 3, 1, 1, 0.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(15, 0, 0, 0), 0, 0));

        // Runs after all children have been added to both panels, so every component in the tree
        // exists when this call is made.
        UIUtil.setAllComponentFont(this);
    }

    /**Main method*/
    public static void main(String[] args)
    {
        JFrame frm = new JFrame();
        frm.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        ServerReplyWait waitPanel = new ServerReplyWait();
        frm.getContentPane().add(waitPanel, BorderLayout.CENTER);
        frm.pack();
        frm.setVisible(true);
    }

    /**
     * The key listener is registered only on stopBtn, so this fires only while the button has
     * focus.
     */
    void stopBtn_keyReleased(KeyEvent e)
    {
        // Checking isEnabled keeps Enter from activating a disabled button, matching what a mouse
        // click would do.
        if (e.getKeyCode() == KeyEvent.VK_ENTER && stopBtn.isEnabled())
        {
            // doClick presses the button programmatically and notifies whatever action listeners
            // are registered on it.
            stopBtn.doClick();
        }
    }
}
