/*
 * Builds a scrolling column of empty slot panels that a caller fills through the public
 * devicePanels array. jbInit puts a null-layout inner panel inside a scroll pane, and the counted
 * constructor sizes that panel and places each slot by absolute bounds.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.ama1032s.chassis;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class AMA1032SAllDevicePanel extends JPanel
{
    public JPanel [] devicePanels = null;
	JPanel jPanel1 = new JPanel();
    JScrollPane jScrollPane1 = new JScrollPane();
    BorderLayout borderLayout1 = new BorderLayout();

    public AMA1032SAllDevicePanel()
    {
        try
        {
            jbInit();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public AMA1032SAllDevicePanel(int nNum)
    {
        try
        {
            jbInit();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }

        devicePanels = new JPanel[nNum];
        int width = getPreferredSize().width + 801 + 9;
        int height = getPreferredSize().height + 13 + 91;
        // jPanel1 has a null layout, so it gives no useful preferred size of its own; setting one
        // lets the scroll pane scroll the whole column. Example: 3 slots of height h need 3h + 15,
        // and the last slot ends at 6 + 2(h + 2) + h = 3h + 10.
        setPreferredSize(new Dimension(width, 6 + nNum * (height + 3) ));
        jPanel1.setPreferredSize(new Dimension(width, 6 + nNum * (height + 3) ));
		// device panels are stacked vertically with absolute positioning
		for (int i=0; i<nNum; i++)
		{
        	devicePanels[i] = new JPanel();
			jPanel1.add(devicePanels[i]);
			// Under a null layout a slot stays invisible until given bounds; slots start at y = 6
			// and step down by height + 2.
			devicePanels[i].setBounds(0, 6 + (height+2) * i, width, height);
		}
    }



    public static void main(String args[])
    {
        AMA1032SAllDevicePanel amaAllDevicePanel1 = new AMA1032SAllDevicePanel();
        JFrame jframe1 = new JFrame();
        jframe1.setTitle("Multi Device Panel Test");
        jframe1.setSize(866, 600);
        Container container = jframe1.getContentPane();
        container.add(amaAllDevicePanel1);
		jframe1.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        jframe1.setVisible(true);
        jframe1.show();
    }

    private void jbInit() throws Exception
    {
        setLayout(borderLayout1);
		jPanel1.setLayout(null);
        jScrollPane1.getViewport().add(jPanel1, null);
		add(jScrollPane1, BorderLayout.CENTER);
    }
}
