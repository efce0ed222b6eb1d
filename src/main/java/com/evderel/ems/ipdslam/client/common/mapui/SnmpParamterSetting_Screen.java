/*
 * Lets the user edit two shared SNMP settings, a timeout in seconds and a retry count, which are
 * held in static SNMPUtil fields. customInit copies the current static values into the two
 * spinners. Pressing OK writes the spinner values back, shows a confirmation message and hides the
 * enclosing window; Close hides it without saving. Enter key handlers give a keyboard path: Enter
 * in either spinner moves focus to OK, and Enter on an enabled button clicks it, which fires its
 * action listener. Because the values are static, a saved change is seen by every later reader of
 * SNMPUtil in this client.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class SnmpParamterSetting_Screen
		extends JPanel implements CustomInterface
{
	JLabel jLabel2 = new JLabel();
	JPanel jPanel1 = new JPanel();
	Border border1;
	TitledBorder titledBorder1;
	/**
	 * Until customInit runs, the spinners show the values passed to their constructors here, not
	 * the stored SNMPUtil settings.
	 */
	NumberJSpinner timeoutSpinner = new NumberJSpinner(3, 1, 120, 1,
			"Time Out");
	JLabel jLabel3 = new JLabel();
	NumberJSpinner retriesSpinner = new NumberJSpinner(2, 1, 5, 1, "Retries");
	BorderLayout borderLayout1 = new BorderLayout();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JPanel jPanel2 = new JPanel();
	JButton closeBtn = new JButton();
	JButton okBtn = new JButton();

	public SnmpParamterSetting_Screen()
	{
		// A failure inside jbInit is only printed, so the panel can be left partly built.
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
	 * The applet argument is not used, so this behaves like the no-argument constructor.
	 */
	public SnmpParamterSetting_Screen(Applet rtmApplet)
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
	 * Builds a two-row grid inside a titled panel, with the timeout label and spinner in row 0 and
	 * the retries label and spinner in row 1. The OK and Close buttons sit in a strip along the
	 * bottom.
	 */
	void jbInit() throws Exception
	{
		border1 = BorderFactory.createEmptyBorder();
		titledBorder1 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140)), "SNMP Settings");
		this.setLayout(borderLayout1);
		jLabel2.setText("Timeout (sec):");
		jPanel1.setBorder(titledBorder1);
		jPanel1.setLayout(gridBagLayout1);
		jLabel3.setText("Retries: ");
		timeoutSpinner.setMinimumSize(new Dimension(100, 22));
		timeoutSpinner.setPreferredSize(new Dimension(100, 22));
		timeoutSpinner.addKeyListener(new
				SnmpParamterSetting_Screen_timeoutSpinner_keyAdapter(this));
		retriesSpinner.setMinimumSize(new Dimension(100, 22));
		retriesSpinner.setPreferredSize(new Dimension(100, 22));
		retriesSpinner.addKeyListener(new
				SnmpParamterSetting_Screen_retriesSpinner_keyAdapter(this));
		closeBtn.setText("Close");
		closeBtn.addKeyListener(new
				SnmpParamterSetting_Screen_closeBtn_keyAdapter(this));
		closeBtn.addActionListener(new
				SnmpParamterConfigUI_closeBtn_actionAdapter(this));
		okBtn.setText("OK");
		okBtn.addKeyListener(new
				SnmpParamterSetting_Screen_okBtn_keyAdapter(this));
		okBtn.addActionListener(new SnmpParamterConfigUI_okBtn_actionAdapter(this));
		this.add(jPanel1, BorderLayout.CENTER);
		jPanel1.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(20, 20, 20, 20), 0, 0));
		jPanel1.add(jLabel3, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 20, 20, 20), 0, 0));
		// The spinner cells have no left inset, so the 20-pixel gap between each label and its
		// spinner comes from the label's right inset.
		jPanel1.add(retriesSpinner, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(20, 0, 20, 20), 0, 0));
		jPanel1.add(timeoutSpinner, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(20, 0, 20, 20), 0, 0));
		this.add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(okBtn, null);
		jPanel2.add(closeBtn, null);
	}

	public void setProperties(Properties properties)
	{
	}

	public void customInit(Applet nmsClientApplet)
	{
		// Loads the shared values now in effect. Call this before showing the panel, or the
		// constructor defaults remain.
		timeoutSpinner.setValue(new Integer(SNMPUtil.SNMPTARGET_TIME_OUT));
		retriesSpinner.setValue(new Integer(SNMPUtil.SNMPTARGET_RETRIES));
	}

	public void destroy()
	{
	}

	void okBtn_actionPerformed(ActionEvent e)
	{
		// The casts assume the spinners hold Integer values. If the first cast fails nothing is
		// stored; if the second fails, the timeout has already been stored but the retries have
		// not.
		SNMPUtil.SNMPTARGET_TIME_OUT = ( (Integer) timeoutSpinner.getValue()).
				intValue();
		SNMPUtil.SNMPTARGET_RETRIES = ( (Integer) retriesSpinner.getValue()).
				intValue();
		// The confirm dialog is modal, so the window is hidden only after the user dismisses the
		// message.
		JOptionPane.showConfirmDialog(UIUtil.getWindow(this),
									  "SNMP Setting Success!", "SNMP Setting",
									  JOptionPane.DEFAULT_OPTION,
									  JOptionPane.INFORMATION_MESSAGE, null);
		// The window is hidden rather than disposed, so it can be shown again with the same panel.
		UIUtil.getWindow(SnmpParamterSetting_Screen.this).setVisible(false);
	}

	void closeBtn_actionPerformed(ActionEvent e)
	{
		UIUtil.getWindow(this).setVisible(false);
	}

	void timeoutSpinner_keyReleased(KeyEvent e)
	{
		if (e.getKeyCode() == KeyEvent.VK_ENTER)
		{
			// Enter here does not save anything. It only moves focus, so a second Enter on OK
			// commits both values.
			okBtn.requestFocus();
		}
	}

	void retriesSpinner_keyReleased(KeyEvent e)
	{
		if (e.getKeyCode() == KeyEvent.VK_ENTER)
		{
			okBtn.requestFocus();
		}
	}

	void okBtn_keyReleased(KeyEvent e)
	{
		if (e.getKeyCode() == KeyEvent.VK_ENTER)
		{
			// doClick fires the action listeners, so Enter takes the same path as a mouse click.
			// The enabled check keeps Enter from acting on a disabled button.
			if (okBtn.isEnabled())
			{
				okBtn.doClick();
			}
		}
	}

	void closeBtn_keyReleased(KeyEvent e)
	{
		if (e.getKeyCode() == KeyEvent.VK_ENTER)
		{
			if (closeBtn.isEnabled())
			{
				closeBtn.doClick();
			}
		}
	}
}
