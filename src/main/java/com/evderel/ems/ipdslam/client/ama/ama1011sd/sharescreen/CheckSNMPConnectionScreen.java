/*
 * A panel that checks whether the device given by the HOST property answers SNMP, and keeps a log
 * of each attempt. setProperties must be called before customInit, which shows HOST in a read-only
 * field. The Check button, by click or by Enter, starts a SnmpPing thread that reads the same
 * property. That thread disables both buttons and shows a busy cursor, calls the remote snmpping,
 * appends a timestamped success or failed line to the result area, and then restores the buttons.
 * Clear empties the result area.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.rmi.RemoteException;
import java.util.Date;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class CheckSNMPConnectionScreen extends JPanel
		implements
			CustomInterface
{
	/**
	 * Set by setProperties. customInit and each SnmpPing read HOST from it, so both fail with a
	 * null reference if it was never set.
	 */
	Properties props = null;

	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	TitledBorder titledBorder1 = new TitledBorder("NE");
	TitledBorder titledBorder2 = new TitledBorder("Result");
	JButton jButton2 = new JButton();
	JButton jButton3 = new JButton();

	JScrollPane jScrollPane1 = new JScrollPane();
	JTextArea jTextArea1 = new JTextArea();
	BorderLayout borderLayout2 = new BorderLayout();
	JLabel jLabel3 = new JLabel();
	JTextField jTextField1 = new JTextField();
	GridBagLayout gridBagLayout1 = new GridBagLayout();

	Border border1;
	Border border2;
	Border border3;

	public CheckSNMPConnectionScreen()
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

	public CheckSNMPConnectionScreen(Applet applet)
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

	/**
	 * Test harness that shows the panel in a 400 by 500 frame; closing the frame exits the JVM.
	 */
	public static void main(String[] args)
	{
		CheckSNMPConnectionScreen ping = new CheckSNMPConnectionScreen();
		JFrame jFrame = new JFrame();
		jFrame.setTitle("Check NE SNMP Connection");
		jFrame.setSize(400, 500);
		jFrame.getContentPane().add(ping);
		jFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		SNMPUtil.initForTest(ping);
		jFrame.setVisible(true);
	}

	public void setProperties(Properties p)
	{
		this.props = p;
	}

	public void customInit(Applet applet)
	{
		jTextField1.setText(props.getProperty("HOST"));
		
	}

	public void destroy()
	{

	}

	private void jbInit() throws Exception
	{
		// Builds the layout: the NE panel with label and address field at the top, the result area
		// in a scroll pane in the centre, and the Check and Clear buttons at the bottom. Each
		// button gets both an action listener and a key listener.
		border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
				Color.white, new Color(148, 145, 140));
		border2 = new TitledBorder(border1, "NE");
		border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
				Color.white, new Color(148, 145, 140));
		border4 = new TitledBorder(border3, "Result");
		this.setLayout(borderLayout1);
		jPanel3.setBorder(border2);
		jPanel3.setLayout(gridBagLayout1);
		jPanel1.setBorder(border4);
		jPanel1.setLayout(borderLayout2);

		jButton2.setText("Clear");
		jButton2
				.addKeyListener(new CheckSNMPConnectionScreen_jButton2_keyAdapter(
						this));
				jButton2.addActionListener(new CheckSNMPConnectionScreen_jButton2_actionAdapter(this));
		jButton3.setText("Check");
		jButton3
				.addKeyListener(new CheckSNMPConnectionScreen_jButton3_keyAdapter(
						this));
    jButton3.addActionListener(new CheckSNMPConnectionScreen_jButton3_actionAdapter(this));
		jTextArea1.setText("");
		jLabel3.setText("IP");
		
		add(jPanel1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTextArea1);
		add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(jButton3);
		jPanel2.add(jButton2);
		add(jPanel3, BorderLayout.NORTH);
		jPanel1.add(jScrollPane1, BorderLayout.CENTER);
		jPanel3.add(jLabel3, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(
						7, 34, 6, 0), 0, 0));
		// Weight 1.0 lets the field's cell take spare width, and the internal padding of 105
		// widens the field by 105 pixels.
		jPanel3.add(jTextField1, new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(7,
						39, 0, 6), 105, 0));
		// Both are display only: the address comes from HOST, and only SnmpPing and Clear write
		// the result area.
		jTextArea1.setEditable(false);
		jTextField1.setEditable(false);
		UIUtil.setAllComponentFont(this);
		
	}

	/**
	 * Disabling both buttons stops a second check or a clear from starting while a ping thread
	 * runs; the key handlers also test isEnabled.
	 */
	private void setBusyCursor()
	{
		jButton3.setEnabled(false);
		jButton2.setEnabled(false);
		jTextArea1.setCursor(UIUtil.getBusyCursor());
		this.setCursor(UIUtil.getBusyCursor());
	}

	private void setNormalCursor()
	{
		jButton3.setEnabled(true);
		jButton2.setEnabled(true);
		jTextArea1.setCursor(UIUtil.getNormalCursor());
		this.setCursor(UIUtil.getNormalCursor());
	}

	void jButton3_actionPerformed(ActionEvent e)
	{
		// The check runs on its own thread so the blocking remote call does not hold up the event
		// thread.
		new SnmpPing(this).start();
	}

	void jButton2_actionPerformed(ActionEvent e)
	{
		jTextArea1.setText("");
	}

	static class SnmpPing extends Thread
	{
		private final CheckSNMPConnectionScreen screen;

		SnmpPing(CheckSNMPConnectionScreen screen)
		{
			this.screen = screen;
		}

		public void run()
		{
			try
			{
				screen.setBusyCursor();
				
				int retry = 0;

				// The check uses the HOST property, not the text field, though customInit shows
				// the same value there.
				String ipvalue = screen.props.getProperty("HOST");
				
				// Sends to SNMP port 161 with the public community; only a true or false result
				// comes back.
				boolean result = ClientAPIUtil.getRemoteAPIInterface().snmpping(ipvalue,"public",161,1);
				System.out.println("Ping device + "+ipvalue+"_"+"161"+",result is :"+result);
				String head = screen.jTextArea1.getText();
				// Blank existing text is dropped, otherwise a CRLF separates the new entry, so the
				// area gets one line per check such as "<date> Check [host] SNMP Connection:
				// success".
				if (head != null && !head.trim().equals(""))
				{
					head += "\r\n";
				}
				else
				{
					head = "";
				}

				if (result)
				{
					screen.jTextArea1
							.setText(head + new Date().toString()
									+ " Check ["+ipvalue+"] SNMP Connection: success");
				}
				else
				{
					screen.jTextArea1
							.setText(head + new Date().toString()
									+ " Check ["+ipvalue+"] SNMP Connection: failed");
				}

				// If the remote call throws, this line is never reached and the catch block
				// restores the buttons.
				screen.setNormalCursor();
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
				screen.setNormalCursor();
			}
	
		}
	}

	public void jButton3_keyPressed(KeyEvent e)
	{
		// Enter on the focused, enabled Check button acts as a click; passing null works because
		// jButton3_actionPerformed ignores its event.
		if (e.getKeyCode() == KeyEvent.VK_ENTER && jButton3.hasFocus()
				&& jButton3.isEnabled())
			jButton3_actionPerformed(null);
	}

	public void jButton2_keyPressed(KeyEvent e)
	{
		// Enter on the focused, enabled Clear button empties the result area just as a click does.
		if (e.getKeyCode() == KeyEvent.VK_ENTER && jButton2.hasFocus()
				&& jButton2.isEnabled())
			jButton2_actionPerformed(null);
	}

	/**
	 * Titled border of the result panel, built in jbInit from border3.
	 */
	Border border4;
}
