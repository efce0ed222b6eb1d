/*
 * Lays out a date and time panel: a sync-with-local-time checkbox, Date and Time labels above a
 * combo box and a spinner, and Refresh and Set Date/Time buttons in a south strip. Both
 * constructors call jbInit, and the CustomInterface methods have empty bodies here. Key adapters
 * send button key releases back to the keyReleased handlers so that Enter clicks the focused
 * button.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.borland.jbcl.layout.XYLayout;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.border.TitledBorder;

public class ServerSystemTime_Screen extends JPanel implements CustomInterface
{
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    TitledBorder titledBorder1 = new TitledBorder("Date/Time Setting");
    JButton jButton2 = new JButton();
    JButton jButton3 = new JButton();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JCheckBox jCheckBox1 = new JCheckBox();
    JComboBox jComboBox1 = new JComboBox();
    JSpinner jSpinner1 = new JSpinner();
    XYLayout xYLayout1 = new XYLayout();
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    /**
     * A failure in jbInit is printed and swallowed, leaving a partly built panel.
     */
    public ServerSystemTime_Screen()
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
    public ServerSystemTime_Screen(Applet a)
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
    
    public void setProperties(Properties property)
    {
    }

    public void customInit(Applet a)
    {
    }

    public void destroy()
    {
    }    
    /**
     * Opens the screen in a fixed 500 by 350 frame rather than a packed one; closing it exits the
     * JVM.
     */
    public static void main(String[] args)
    {
        JFrame frame = new JFrame();
        frame.setTitle("Server System Date/Time");
        frame.setSize(500, 350);
        frame.getContentPane().add(new ServerSystemTime_Screen());
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
    }
    private void jbInit() throws Exception
    {
        
        UIUtil.setAllComponentFont(this);
        
        this.setLayout(borderLayout1);
        jPanel1.setBorder(titledBorder1);
        jPanel1.setLayout(gridBagLayout1);
        jButton2.setText("Set Date/Time");
        jButton2.addKeyListener(new ServerSystemTime_Screen_jButton2_keyAdapter(this));
        jButton3.setText("Refresh");
        jButton3.addKeyListener(new ServerSystemTime_Screen_jButton3_keyAdapter(this));
        jLabel1.setText("Date");
        jLabel2.setText("Time");
        jCheckBox1.setText("Synchronize with Local Time");
        this.add(jPanel2, java.awt.BorderLayout.SOUTH);
        // jPanel2 keeps JPanel's default FlowLayout, so the buttons appear in add order, with
        // Refresh to the left of Set Date/Time.
        jPanel2.add(jButton3, null);
        jPanel2.add(jButton2, null);
        this.add(jPanel1,  java.awt.BorderLayout.CENTER);
        // Grid: the checkbox spans both columns in row 0, and the labels in row 1 sit above their
        // controls in row 2, with Date in column 0 and Time in column 1.
        jPanel1.add(jLabel2, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(11, 41, 0, 142), 0, 0));
        jPanel1.add(jLabel1, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(11, 68, 0, 93), 0, 0));
        // The combo box and spinner each get weightx 1.0, so spare width is shared equally, and
        // ipadx 88 widens each 88 pixels past its preferred width. Only the spinner has weighty
        // 1.0, so row 2 takes all spare height; NORTH anchoring and the 118-pixel bottom inset
        // keep both controls near the top of that row.
        jPanel1.add(jComboBox1, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(10, 68, 118, 0), 88, 0));
        jPanel1.add(jSpinner1, new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0
            ,GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(10, 41, 118, 49), 88, 0));     
        jPanel1.add(jCheckBox1, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(36, 68, 0, 155), 0, 0));
    }

    /**
     * Clicks Refresh only on an Enter release while it is enabled; other keys and a disabled
     * button are ignored.
     */
    void jButton3_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode()==KeyEvent.VK_ENTER&&jButton3.isEnabled())
        {
            jButton3.doClick();
        }
    }

    /**
     * Same rule for Set Date/Time: an Enter release on the enabled button runs its action
     * listeners through doClick.
     */
    void jButton2_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode()==KeyEvent.VK_ENTER&&jButton2.isEnabled())
        {
            jButton2.doClick();
        }
    }
}
