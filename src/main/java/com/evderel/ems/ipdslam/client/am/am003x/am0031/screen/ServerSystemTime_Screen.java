/*
 * Lays out a date/time settings panel: a titled centre area with a "Synchronize with Local Time"
 * check box across the top, Date and Time labels, and a combo box and spinner beneath them, plus
 * Refresh and Set Date/Time buttons in a bottom strip. It implements CustomInterface with empty
 * lifecycle methods, so its only behaviour is keyboard handling: key adapters on both buttons call
 * back into jButton2_keyReleased and jButton3_keyReleased, which convert Enter into a button
 * click.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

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

public class ServerSystemTime_Screen extends JPanel implements CustomInterface {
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

    public ServerSystemTime_Screen()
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

    public ServerSystemTime_Screen(Applet applet)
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

    /**
     * setProperties, customInit and destroy have empty bodies, so calling them in any order has no
     * effect on the panel.
     */
    public void setProperties(Properties p)
    {
    }

    public void customInit(Applet applet)
    {
    }

    public void destroy()
    {
    }

    public static void main(String[] args)
    {
        JFrame f = new JFrame();
        f.setTitle("Server System Date/Time");
        f.setSize(500, 350);
        f.getContentPane().add(new ServerSystemTime_Screen());
        f.setDefaultCloseOperation(f.EXIT_ON_CLOSE);
        f.setVisible(true);
        f.show();
    }

    private void jbInit() throws Exception
    {
        // Runs before any child component is added to this panel or its sub-panels.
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
        this.add(jPanel2, BorderLayout.SOUTH);
        // jPanel2 keeps JPanel's default FlowLayout, so adding Refresh first places it to the left
        // of Set Date/Time.
        jPanel2.add(jButton3, null);
        jPanel2.add(jButton2, null);
        this.add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(jLabel2, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(11, 41, 0, 142), 0, 0));
        jPanel1.add(jLabel1, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(11, 68, 0, 93), 0, 0));
        // weightx 1.0 on both the combo box and the spinner splits extra width equally between the
        // two columns, and ipadx 88 widens each beyond its preferred width by 88 pixels.
        jPanel1.add(jComboBox1, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(10, 68, 118, 0), 88, 0));
        // Only this cell has a non-zero weighty, so row 2 absorbs all extra height; NORTH
        // anchoring plus the 118-pixel bottom inset keep both inputs near the top of that row.
        jPanel1.add(jSpinner1, new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0
            ,GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(10, 41, 118, 49), 88, 0));
        // Spans both columns so the check box sits above the Date and Time labels across the whole
        // grid width.
        jPanel1.add(jCheckBox1, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(36, 68, 0, 155), 0, 0));
    }

    /**
     * Enter on the focused Refresh button clicks it only while enabled; jButton2_keyReleased
     * applies the same rule to Set Date/Time.
     */
    void jButton3_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && jButton3.isEnabled())
        {
            jButton3.doClick();
        }
    }

    void jButton2_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && jButton2.isEnabled())
        {
            jButton2.doClick();
        }
    }
}
