/*
 * Adapts NEPollSettingDialog to NmsFrame. The constructor builds the dialog on the client's parent
 * frame, and init and setVisible forward to it.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import com.adventnet.nms.startclient.NmsFrame;
import com.adventnet.nms.util.NmsClientUtil;

import java.awt.BorderLayout;

import javax.swing.JApplet;
import javax.swing.JFrame;

public class NEPollSettingFrame  implements NmsFrame
{
    BorderLayout borderLayout1 = new BorderLayout();
    /**
     * This field is static and reassigned by every constructor, so init and setVisible on any
     * instance act on the newest dialog.
     */
    static NEPollSettingDialog dlg = null;

    public NEPollSettingFrame()
    {
        JFrame f = NmsClientUtil.getParentFrame();
        dlg = new NEPollSettingDialog(f);
    }

    public void init(JApplet japplet)
    {
        dlg.init(japplet);
    }

    public void setVisible(boolean flag)
    {
        dlg.setVisible(flag);
    }
}
