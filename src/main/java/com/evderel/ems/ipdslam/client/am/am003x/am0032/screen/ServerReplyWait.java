/*
 * Builds a wait panel: a centered column of two bordered labels, a progress bar and a read-only
 * text field, above a south strip holding a Stop button. Both constructors run jbInit to lay it
 * out, and main shows the panel alone in a packed frame. ServerReplyWait_stopBtn_keyAdapter routes
 * key releases on Stop back to stopBtn_keyReleased, so pressing Enter on the focused button clicks
 * it.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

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
     * If jbInit throws, the stack trace is printed and the panel keeps only the parts that were
     * set up before the failure.
     */
    public ServerReplyWait()
    {
        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Builds the same layout as the no-argument constructor, with the same print-and-continue
     * handling of a jbInit failure.
     */
    public ServerReplyWait(Applet a)
    {
        try
        {
            jbInit();
            
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    private void jbInit() throws Exception
    {
        this.setLayout(borderLayout1);
        stopBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        stopBtn.setMaximumSize(new Dimension(80, 27));
        stopBtn.setMinimumSize(new Dimension(80, 27));
        stopBtn.setPreferredSize(new Dimension(80, 27));
        stopBtn.setMnemonic('0');
        stopBtn.setText("Stop");
        stopBtn.addKeyListener(new ServerReplyWait_stopBtn_keyAdapter(this));
        jPanel1.setLayout(gridBagLayout1);
        jPanel1.setFont(new java.awt.Font("SansSerif", 0, 12));
        jPanel1.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.RAISED),"",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Dialog", Font.PLAIN, 12),new Color(-10066279)));
        jPanel2.setFont(new java.awt.Font("SansSerif", 0, 12));
        jPanel2.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.RAISED),"",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Dialog", Font.PLAIN, 12),new Color(-10066279)));
        jLabel1.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel1.setBorder(BorderFactory.createLoweredBevelBorder());
        // The unbounded maximum size is never reached in this layout, since the grid uses fill
        // NONE and keeps each part at its preferred size.
        jLabel1.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
        jLabel1.setPreferredSize(new Dimension(251, 87));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("jLabel1");
        jTextField1.setFont(new java.awt.Font("SansSerif", 0, 12));
        jTextField1.setBorder(BorderFactory.createLoweredBevelBorder());
        jTextField1.setPreferredSize(new Dimension(77, 31));
        // Read-only, so the user can't type over the shown value, which starts at 0.00.
        jTextField1.setEditable(false);
        jTextField1.setText("0.00");
        jLabel2.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel2.setBorder(BorderFactory.createLoweredBevelBorder());
        jLabel2.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
        jLabel2.setPreferredSize(new Dimension(251, 27));
        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setText("jLabel2");
        jProgressBar1.setFont(new java.awt.Font("SansSerif", 0, 12));
        jProgressBar1.setBorder(BorderFactory.createLoweredBevelBorder());
        jProgressBar1.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
        jProgressBar1.setPreferredSize(new Dimension(251, 27));
        this.add(jPanel1, java.awt.BorderLayout.CENTER);
        this.add(jPanel2, java.awt.BorderLayout.SOUTH);
        jPanel2.add(stopBtn, null);
        // All four parts sit in column 0, rows 0 to 3, each with weighty 1.0, so spare height is
        // split evenly among the rows; with weightx 0 and fill NONE each stays at its preferred
        // size, centered. The 68-pixel side insets on jLabel1 make the column at least 251 + 68 +
        // 68 = 387 pixels wide.
        jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(15, 68, 0, 68), 0, 0));
        jPanel1.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(15, 0, 0, 0), 0, 0));
        jPanel1.add(jProgressBar1, new GridBagConstraints(0, 2, 1, 1, 0.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(15, 0, 0, 0), 0, 0));
        jPanel1.add(jTextField1, new GridBagConstraints(0, 3, 1, 1, 0.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(15, 0, 0, 0), 0, 0));   
        
        // Called last, once every child is in place, so it is given the finished panel.
        UIUtil.setAllComponentFont(this);
    }
    /**
     * Shows the panel on its own: pack sizes the frame to the layout's preferred size, and closing
     * the frame exits the JVM.
     */
    public static void main(String[] args)
    {
        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        ServerReplyWait panel = new ServerReplyWait();
        frame.getContentPane().add(panel, java.awt.BorderLayout.CENTER);
        frame.pack();
        frame.setVisible(true);
    }

    /**
     * Fires stopBtn's action only on an Enter release while the button is enabled; other keys and
     * a disabled button do nothing. doClick runs the same action listeners a mouse click would.
     */
    void stopBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode()==KeyEvent.VK_ENTER&&stopBtn.isEnabled())
        {
            stopBtn.doClick();
        }
    }
}
