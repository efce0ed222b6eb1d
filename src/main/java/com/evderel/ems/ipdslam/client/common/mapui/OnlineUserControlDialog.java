/*
 * Hosts OnlineUserControl_Screen in a dialog, started either through NmsFrame or on its own via
 * main. init builds the screen, runs its customInit, then sizes and centers the dialog. Hiding the
 * dialog or closing its window unregisters the screen from BroadcastClient responses. Both of
 * these paths do nothing until init has created the screen.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import com.adventnet.nms.broadcast.BroadcastClient;
import com.adventnet.nms.startclient.NmsFrame;
import com.adventnet.nms.util.ClientFrameWorkAPI;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.util.Properties;

import javax.swing.JApplet;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class OnlineUserControlDialog extends JDialog implements NmsFrame
{
    OnlineUserControl_Screen screen = null;

    JPanel panel1 = new JPanel();

    BorderLayout borderLayout1 = new BorderLayout();

    public OnlineUserControlDialog(Frame frame, String title, boolean modal)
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

    public OnlineUserControlDialog()
    {
        this(new Frame(), "OnlineUserControlDialog", false); //NO I18N
    }

    public OnlineUserControlDialog(JFrame frame)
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

    /**
     * Runs the dialog on its own: it builds connection properties for a local server, creates a
     * ClientFrameWorkAPI client to obtain its applet, then creates, initializes and shows the
     * dialog.
     */
    public static void main(String[] args)
    {
        Properties properties = new Properties();

        properties.put("USERNAME", "root"); //NO I18N

        properties.put("PASSWORD", "<password>"); //NO I18N

        properties.put("HOSTNAME", "localhost"); //NO I18N

        properties.put("WEB-SERVER-PORT", "9090"); //NO I18N

        properties.put("LANGUAGE", "english"); //NO I18N

        properties.put("COUNTRY", "us"); //NO I18N
        try
        {
            ClientFrameWorkAPI client = new ClientFrameWorkAPI(properties);
            JApplet japplet = client.getAppletInstance();
            OnlineUserControlDialog dlg = new OnlineUserControlDialog();
            dlg.init(japplet);
            dlg.setVisible(true);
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
        // This clears the shared static debug flag in IPDSLAMConstants, which affects every reader
        // of that flag, not only this dialog.
        IPDSLAMConstants.debug = false;
        screen = new OnlineUserControl_Screen(japplet);
        screen.customInit(null);
        this.getContentPane().add(screen, BorderLayout.CENTER);
        // There is no pack here, unlike NEPollSettingDialog. The fixed 700 by 450 size is set
        // before the window is centered.
        this.setSize(700, 450);
        this.setTitle("Online User Control");
        UIUtil.centerWindow(this);
    }

    public void setVisible(boolean flag)
    {
        // The screen is unregistered only when hiding and only after init has created it. Showing
        // never registers it here, and the unregister runs before super.setVisible.
        if (this.screen != null && !flag)
        {
            BroadcastClient.getInstance().unRegisterForResponse(this.screen);
        }

        super.setVisible(flag);
    }

    protected void processWindowEvent(WindowEvent windowevent)
    {
        // A title-bar close is handled here before super acts, so the screen is unregistered
        // whatever close operation applies. With hide-on-close, super then calls
        // setVisible(false), which unregisters it a second time.
        if ((windowevent.getID() == WindowEvent.WINDOW_CLOSING) && (this.screen != null))
        {
            BroadcastClient.getInstance().unRegisterForResponse(this.screen);
        }
        super.processWindowEvent(windowevent);
    }
}
