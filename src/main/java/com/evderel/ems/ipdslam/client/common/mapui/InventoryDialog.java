/*
 * Shows an Inventory_Screen inside a dialog and exposes it as an NmsFrame. The constructors only
 * lay out an empty panel. init creates the screen, attaches it to the applet and adds it to the
 * content pane, then sizes, titles and centres the window.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import com.adventnet.nms.startclient.NmsFrame;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
*
* Inventory Dialog hosts the inventory management screen.
*
*/

public class InventoryDialog extends JDialog implements NmsFrame

{
    /**
     * Null until init runs; each init call builds and adds a new screen.
     */
    Inventory_Screen screen =null;
    JPanel panel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    public InventoryDialog(Frame frame, String title, boolean modal)
    {
        super(frame, title, modal);
        try
        {
            setDefaultCloseOperation(DISPOSE_ON_CLOSE);
            jbInit();
            pack();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }
    public InventoryDialog()
    {
        this(new Frame(), "InventoryDialog", false);
    }
    /**
     * Unlike the three-argument constructor, this one is always modal, sets no dispose-on-close
     * policy and does not pack.
     */
    public InventoryDialog(JFrame parent) {
        super(parent, true);
        try {
          jbInit();
        }
        catch(Exception e) {
          e.printStackTrace();
        }
    }
    private void jbInit() throws Exception  {
        panel1.setLayout(borderLayout1);
        getContentPane().add(panel1);
    }
    public void init(JApplet applet)
    {
        IPDSLAMConstants.debug = false;
        screen = new Inventory_Screen();
        screen.init(applet);
        // panel1 was added to the content pane without a constraint, which BorderLayout treats as
        // CENTER, so in layout the screen takes that slot in its place.
        this.getContentPane().add(screen,BorderLayout.CENTER);
        pack();
        // Set after pack, so the fixed 700 by 500 size replaces the packed size.
        this.setSize(700, 500);
        this.setTitle("Inventory Management");
        UIUtil.centerWindow(this);
    }
}
