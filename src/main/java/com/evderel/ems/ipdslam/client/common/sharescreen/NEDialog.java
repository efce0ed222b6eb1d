package com.evderel.ems.ipdslam.client.common.sharescreen;

import java.awt.BorderLayout;

import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Dialog for the screens that work on NEs; NEFirmwareUpdate_Screen (am0032) creates one with the
 * screen and calls none of its members.
 */
public class NEDialog extends JDialog
{
    JPanel panel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();

    public NEDialog()
    {
        try
        {
            // Builds the content; the constructor only lays out the dialog.
            jbInit();
        }
        catch (Exception e)
        {
            // A failure is printed and the dialog stays with whatever was already added.
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception
    {
        panel1.setLayout(borderLayout1);
        // The content pane's default BorderLayout puts the panel in its centre, so it fills the
        // dialog.
        getContentPane().add(panel1);
    }
}
