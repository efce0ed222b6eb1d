/*
 * Exposes an InventoryDialog through the NmsFrame interface, building the dialog modal on the
 * client's parent frame and delegating init and setVisible to it.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import com.adventnet.nms.startclient.NmsFrame;
import com.adventnet.nms.util.NmsClientUtil;

import java.awt.BorderLayout;

import javax.swing.JApplet;
import javax.swing.JFrame;

public class InventoryFrame implements NmsFrame
{
    BorderLayout borderLayout1 = new BorderLayout();
    /**
     * Static, so constructing another InventoryFrame replaces the dialog that every instance
     * delegates to.
     */
    static InventoryDialog dlg =null;
    public InventoryFrame()
    {
        JFrame parentFrame = NmsClientUtil.getParentFrame();
        dlg = new InventoryDialog(parentFrame);
    }
  
    public void init(JApplet applet)
    {
        dlg.init(applet);
    }
    
     public  void setVisible(boolean show)      
     {
        dlg.setVisible(show);        
     }
   
}
