/*
 * Lays out a static panel with four labelled, read-only text fields in a two-column grid and a
 * Refresh button at the bottom. Nothing here attaches a listener to the button, talks to a device
 * or writes into the fields, so they stay empty unless code outside this class fills them. The
 * constructor builds everything in one jbInit call, and the components are the package-private
 * fields declared below it.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class AlarmSensor extends JPanel
{
    /**
     * Any exception from jbInit is printed and not rethrown, so the panel may be left only partly
     * built.
     */
    public AlarmSensor()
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
     * Field initializers run before any constructor body, so every component and layout used here
     * already exists even though they are declared further down.
     */
    private void jbInit() throws Exception
    {
        setLayout(borderLayout1);
        refreshBtn.setText("Refresh");
        jPanel1.setLayout(gridBagLayout1);
        jLabel1.setText("Fan:");
        jLabel2.setText("Temperature:");
        jLabel3.setText("Local temperature:");
        jLabel4.setText("Remote temperature:");
        fanTF.setEditable(false);
        TempraTF.setEditable(false);
        localTempraTF.setEditable(false);
        RemoteTempraTF.setEditable(false);
        add(jPanel1, BorderLayout.CENTER);
        add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(refreshBtn, null);
        // Column 0 holds the labels with zero weight, and ipadx widens each label by a fixed
        // amount, for example 107 pixels for the first and 14 for the last.
        jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(21, 22, 0, 0), 107, 0));
        jPanel1.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(57, 22, 0, 0), 57, 0));
        jPanel1.add(jLabel3, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(58, 22, 0, 0), 28, 0));
        jPanel1.add(jLabel4, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(57, 22, 50, 0), 14, 0));
        // The fields sit in column 1 with weightx 1.0 and horizontal fill, so when the panel
        // widens, all extra width goes to the fields, less their 131-pixel right inset.
        jPanel1.add(fanTF, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(21, 11, 0, 131), 167, 0));
        jPanel1.add(TempraTF, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(54, 11, 0, 131), 167, 0));
        jPanel1.add(localTempraTF, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(55, 11, 0, 131), 167, 0));
        // The last row alone has a bottom inset of 50, which keeps space between the grid and the
        // button panel below.
        jPanel1.add(RemoteTempraTF, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(54, 11, 50, 131), 167, 0));
    }

    BorderLayout borderLayout1 = new BorderLayout();

    JPanel jPanel1 = new JPanel();

    JPanel jPanel2 = new JPanel();

    JButton refreshBtn = new JButton();

    JLabel jLabel1 = new JLabel();

    JLabel jLabel2 = new JLabel();

    JLabel jLabel3 = new JLabel();

    JLabel jLabel4 = new JLabel();

    JTextField fanTF = new JTextField();

    JTextField TempraTF = new JTextField();

    JTextField localTempraTF = new JTextField();

    JTextField RemoteTempraTF = new JTextField();

    GridBagLayout gridBagLayout1 = new GridBagLayout();
}
