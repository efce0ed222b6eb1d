/*
 * Hosts NEPollSetting_Screen in a dialog that NmsFrame can start. The constructors only lay out an
 * empty panel. init must run afterwards to create the screen, load the current poll interval
 * through customInit, fix the size at 350 by 300 and center the dialog.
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
import javax.swing.WindowConstants;

public class NEPollSettingDialog extends JDialog implements NmsFrame
{
    NEPollSetting_Screen screen = null;
    JPanel panel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();

    public NEPollSettingDialog(Frame frame, String title, boolean modal)
    {
        super(frame, title, modal);
        try
        {
            setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
            jbInit();
            pack();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public NEPollSettingDialog()
    {
        this(new Frame(), "NEPollSettingDialog", false); //NO I18N
    }

    /**
     * NEPollSettingFrame uses this constructor. It makes a modal dialog with no title, and unlike
     * the three-argument constructor it neither packs nor sets dispose-on-close, so closing only
     * hides the dialog as JDialog does by default.
     */
    public NEPollSettingDialog(JFrame frame)
    {
        super(frame, true);

        try
        {
            jbInit();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    private void jbInit() throws Exception
    {
        this.panel1.setLayout(this.borderLayout1);
        this.getContentPane().add(this.panel1);
    }

    /**
     * NmsFrame Interface method
     *
     * @param japplet JApplet , the JApplet parent
     */
    public void init(JApplet japplet)
    {
        screen = new NEPollSetting_Screen(japplet);
        screen.customInit(null);
        this.getContentPane().add(screen, BorderLayout.CENTER);
        // pack lays out the screen first, then setSize overrides the packed size, so the dialog
        // opens at 350 by 300 whatever the screen prefers.
        pack();
        this.setSize(350, 300);
        this.setTitle("NE Poll Settings");
        UIUtil.centerWindow(this);
    }
}
