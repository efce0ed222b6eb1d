/*
 * Exposes SnmpParameterSettingDialog through NmsFrame. The constructor builds a modal dialog owned
 * by the client's parent frame, and init and setVisible pass straight through to it.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import com.adventnet.nms.startclient.NmsFrame;
import com.adventnet.nms.util.NmsClientUtil;

import java.awt.BorderLayout;

import javax.swing.JApplet;
import javax.swing.JFrame;

public class SnmpParameterSettingFrame implements NmsFrame
{

    BorderLayout borderLayout1 = new BorderLayout();
    /**
     * This field is static, so each new instance replaces the dialog that every instance shares.
     */
    static SnmpParameterSettingDialog dlg = null;

    public SnmpParameterSettingFrame()
    {
        JFrame frame = NmsClientUtil.getParentFrame();
        dlg = new SnmpParameterSettingDialog(frame);
    }

    public void init(JApplet applet)
    {
        dlg.init(applet);
    }

    public void setVisible(boolean visible)
    {
        dlg.setVisible(visible);
    }

}
