/*
 * Stacks deviceCount empty JPanels vertically at absolute positions inside a scrollable panel with
 * no layout manager. Each slot's width is the panel's preferred width after jbInit plus 810, and
 * its height is the preferred height plus 104.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.chassis;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class AMA1011SDAllDevicePanel extends JPanel
{
	public JPanel[] devicePanels = null;

	JPanel jPanel1 = new JPanel();
	JScrollPane jScrollPane1 = new JScrollPane();
	BorderLayout borderLayout1 = new BorderLayout();

	public AMA1011SDAllDevicePanel()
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

	public AMA1011SDAllDevicePanel(int deviceCount)
	{
		try
		{
			jbInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		devicePanels = new JPanel[deviceCount];
		int panelWidth = getPreferredSize().width + 810;
		int panelHeight = getPreferredSize().height + 104;
		// With panelHeight 110 and deviceCount 2, the height is 2*110+6+3*2 = 232, and the slots
		// start at y 6 and 118.
		this.setPreferredSize(new Dimension(panelWidth, panelHeight * deviceCount + 6 + 3 * deviceCount));
		jPanel1.setPreferredSize(new Dimension(panelWidth, panelHeight * deviceCount + 6 + 3 * deviceCount));
		for (int i = 0; i < deviceCount; i++)
		{
			devicePanels[i] = new JPanel();
			jPanel1.add(devicePanels[i]);
			devicePanels[i].setBounds(0, 6 + (panelHeight + 2) * i, panelWidth, panelHeight);
		}
	}

	public static void main(String[] args)
	{
		// The no-argument constructor creates no slots, so devicePanels stays null in this test
		// frame.
		AMA1011SDAllDevicePanel multiDevPanel = new AMA1011SDAllDevicePanel();

		JFrame frame = new JFrame();
		frame.setTitle("Multi Device Panel Test");
		frame.setSize(866, 600);
		frame.getContentPane().add(multiDevPanel);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		frame.show();
	}

	private void jbInit() throws Exception
	{
		this.setLayout(borderLayout1);
		jPanel1.setLayout(null);
		jScrollPane1.getViewport().add(jPanel1);
		this.add(jScrollPane1, BorderLayout.CENTER);
	}
}
