/*
 * Hosts the SNMP settings screen in a dialog, built in two steps. A constructor first sets up a
 * content pane holding an empty BorderLayout panel. init then creates a SnmpParamterSetting_Screen
 * from the applet, adds it at the center, and sizes, titles and centers the dialog, so init has to
 * run before the dialog is shown with content.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import com.adventnet.nms.startclient.NmsFrame;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class SnmpParameterSettingDialog extends JDialog implements NmsFrame
{
    SnmpParamterSetting_Screen screen = null;
    JPanel panel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();

    public SnmpParameterSettingDialog(Frame frame, String title, boolean modal)
    {
        super(frame, title, modal);

        try
        {
            setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
            jbInit();
            pack();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    public SnmpParameterSettingDialog()
    {
        this(new Frame(), "SnmpParameterSettingDialog", false);
    }

    /**
     * The modal constructor that SnmpParameterSettingFrame uses. Unlike the three-argument
     * constructor, it neither sets a close operation nor calls pack, and leaves sizing to init.
     */
    public SnmpParameterSettingDialog(JFrame frame)
    {
        super(frame, true);

        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

//    Component initialization
    private void jbInit() throws Exception
    {
        panel1.setLayout(borderLayout1);

        getContentPane().add(panel1);
    }

    public void init(JApplet applet)
    {
        screen = new SnmpParamterSetting_Screen(applet);
        screen.customInit(null);
        getContentPane().add(screen, BorderLayout.CENTER);
        pack();
        // This fixed 500 by 400 size replaces the size that pack just computed, and centerWindow
        // then runs on this final size.
        setSize(500,400);
        setTitle("SNMP Settings");
        UIUtil.centerWindow(this);
    }

}
