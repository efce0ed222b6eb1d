/*
 * Runs the operating system's ping command against a host and streams its output into a read-only,
 * black text area, with a bottom row of host, repeat and button controls. Pressing Ping, or Enter
 * on it, reads the checkbox and repeat field into num_try and the host field into host, stops any
 * earlier ping thread, and starts a new thread whose run calls ping(host). ping picks a command
 * line from os.name, executes it and appends each output line until the output ends or the stop
 * flag is seen. stop and pingProcess are volatile because the UI thread writes them while the ping
 * thread reads them. customInit and the empty-host fallback read props, so setProperties must be
 * called before either.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.DefaultBoundedRangeModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;

public class PingFromClient_Screen extends JPanel
		implements CustomInterface, Runnable, ParameterChangeListener
{
	/**
	 * Filled once by the static block; jbInit and ping branch on its prefix.
	 */
	private static String osname;
	/**
	 * Static, so shared by every instance; each ping call overwrites it with the base command for
	 * the current platform.
	 */
	private static String PING_CMD = "ping ";
	private static Runtime rt;
	Properties props;
	/**
	 * Count handed to ping; any value of zero or below means continuous on Windows and Solaris,
	 * and other platforms ignore it.
	 */
	private int num_try;
	private Applet applet;
	private ParameterObject po;
	JPanel panel1;
	JPanel jPanel1;
	BorderLayout borderLayout2;
	Border border1;
	BorderLayout borderLayout3;
	JButton pingBtn;
	GridBagLayout gridBagLayout1;
	JTextField timesField;
	JLabel timesLbl;
	JCheckBox continusCmb;
	JLabel hostLbl;
	JTextField hostField;
	JButton stopBtn;
	private Thread thread;
	private String host;
	/**
	 * Written by the buttons on the UI thread and checked by the ping loop before each readLine.
	 */
	private volatile boolean stop;
	/**
	 * Holds the most recently started process so stopPingThread can destroy it from another
	 * thread.
	 */
	private volatile Process pingProcess;
	JButton clearBtn;
	JScrollPane jScrollPane1;
	JTextArea jTextArea1;

	/**
	 * Every field is created before jbInit because jbInit configures and lays them out; an
	 * exception there is only printed, leaving a partly built panel.
	 */
	public PingFromClient_Screen()
	{
		props = null;
		num_try = 4;
		po = new ParameterObject();
		panel1 = new JPanel();
		jPanel1 = new JPanel();
		borderLayout2 = new BorderLayout();
		borderLayout3 = new BorderLayout();
		pingBtn = new JButton();
		gridBagLayout1 = new GridBagLayout();
		timesField = new JTextField();
		timesLbl = new JLabel();
		continusCmb = new JCheckBox();
		hostLbl = new JLabel();
		hostField = new JTextField();
		stopBtn = new JButton();
		stop = false;
		clearBtn = new JButton();
		jScrollPane1 = new JScrollPane();
		jTextArea1 = new JTextArea();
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
	 * Same as the no-argument constructor, but also keeps the applet reference.
	 */
	public PingFromClient_Screen(Applet applet)
	{
		props = null;
		num_try = 4;
		po = new ParameterObject();
		panel1 = new JPanel();
		jPanel1 = new JPanel();
		borderLayout2 = new BorderLayout();
		borderLayout3 = new BorderLayout();
		pingBtn = new JButton();
		gridBagLayout1 = new GridBagLayout();
		timesField = new JTextField();
		timesLbl = new JLabel();
		continusCmb = new JCheckBox();
		hostLbl = new JLabel();
		hostField = new JTextField();
		stopBtn = new JButton();
		stop = false;
		clearBtn = new JButton();
		jScrollPane1 = new JScrollPane();
		jTextArea1 = new JTextArea();
		this.applet = applet;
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
	 * Puts the output area in the centre and a GridBag row in the south with columns 0 to 7: host
	 * label, host field, continual checkbox, repeat label, repeat field, Ping, Stop, Clear.
	 */
	private void jbInit()
			throws Exception
	{
		border1 = BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)),
				BorderFactory.createEmptyBorder(1, 1, 1, 1));
		panel1.setLayout(borderLayout3);
		setBackground(SystemColor.control);
		setFont(new Font("Serif", 0, 11));
		setForeground(Color.black);
		setBorder(null);
		setPreferredSize(new Dimension(700, 300));
		setLayout(borderLayout2);
		pingBtn.setFont(new Font("SansSerif", 0, 12));
		pingBtn.setText("Ping");
		pingBtn.addKeyListener(new PingFromClient_Screen_pingBtn_keyAdapter(this));
		pingBtn.addActionListener(new PingFromClient_Screen_pingBtn_actionAdapter(this));
		jPanel1.setLayout(gridBagLayout1);
		jPanel1.setMinimumSize(new Dimension(231, 25));
		jPanel1.setPreferredSize(new Dimension(500, 40));
		timesField.setMinimumSize(new Dimension(6, 24));
		timesField.setPreferredSize(new Dimension(70, 25));
		// The field shows 3 while num_try starts at 4; num_try is taken from the field only when
		// Ping is pressed or customInit runs.
		timesField.setText("3");
		timesLbl.setFont(new Font("Dialog", 0, 13));
		timesLbl.setMinimumSize(new Dimension(69, 19));
		timesLbl.setText("Repeat time:");
		continusCmb.setFont(new Font("SansSerif", 0, 12));
		continusCmb.setForeground(Color.black);
		continusCmb.setMaximumSize(new Dimension(120, 27));
		continusCmb.setMinimumSize(new Dimension(120, 27));
		continusCmb.setPreferredSize(new Dimension(90, 25));
		continusCmb.setHorizontalAlignment(0);
		// Alignment 0 is CENTER and text position 11 is TRAILING, so the label follows the box.
		continusCmb.setHorizontalTextPosition(11);
		continusCmb.setText("Continual");
		continusCmb.addItemListener(new PingFromClient_Screen_continusCmb_itemAdapter(this));
		hostLbl.setFont(new Font("SansSerif", 0, 12));
		hostLbl.setPreferredSize(new Dimension(40, 16));
		hostLbl.setText("Host:");
		hostField.setFont(new Font("SansSerif", 0, 12));
		hostField.setPreferredSize(new Dimension(100, 25));
		hostField.setText("");
		stopBtn.setFont(new Font("SansSerif", 0, 12));
		stopBtn.setText("Stop");
		stopBtn.addKeyListener(new PingFromClient_Screen_stopBtn_keyAdapter(this));
		stopBtn.addActionListener(new PingFromClient_Screen_stopBtn_actionAdapter(this));
		clearBtn.setFont(new Font("SansSerif", 0, 12));
		clearBtn.setText("Clear");
		clearBtn.addKeyListener(new PingFromClient_Screen_clearBtn_keyAdapter(this));
		clearBtn.addActionListener(new PingFromClient_Screen_clearBtn_actionAdapter(this));
		// 30 is HORIZONTAL_SCROLLBAR_AS_NEEDED.
		jScrollPane1.setHorizontalScrollBarPolicy(30);
		jTextArea1.setBackground(Color.black);
		jTextArea1.setFont(new Font("SansSerif", 0, 12));
		jTextArea1.setForeground(Color.white);
		jTextArea1.setCaretColor(Color.white);
		jTextArea1.setEditable(false);
		add(panel1, "Center");
		add(jPanel1, "South");
		jPanel1.add(timesField, new GridBagConstraints(4, 0, 1, 1, 0.0D, 0.0D, 10, 0, new Insets(0, 5, 0, 5), 0, 0));
		jPanel1.add(timesLbl, new GridBagConstraints(3, 0, 1, 1, 0.0D, 0.0D, 13, 0, new Insets(0, 5, 0, 5), 0, 0));
		jPanel1.add(pingBtn, new GridBagConstraints(5, 0, 1, 1, 0.0D, 0.0D, 10, 0, new Insets(0, 5, 0, 0), 0, 0));
		jPanel1.add(continusCmb, new GridBagConstraints(2, 0, 1, 1, 0.0D, 0.0D, 13, 0, new Insets(0, 10, 0, 0), 0, 0));
		jPanel1.add(hostLbl, new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D, 10, 0, new Insets(0, 0, 0, 0), 0, 0));
		jPanel1.add(hostField, new GridBagConstraints(1, 0, 1, 1, 0.0D, 0.0D, 10, 0, new Insets(0, 0, 0, 0), 0, 0));
		jPanel1.add(stopBtn, new GridBagConstraints(6, 0, 1, 1, 0.0D, 0.0D, 10, 0, new Insets(0, 5, 0, 0), 0, 0));
		jPanel1.add(clearBtn, new GridBagConstraints(7, 0, 1, 1, 0.0D, 0.0D, 10, 0, new Insets(0, 5, 0, 0), 0, 0));
		panel1.add(jScrollPane1, "Center");
		jScrollPane1.getViewport().add(jTextArea1, null);
		// Keeps the output scrolled to the bottom whenever the range grows
		jScrollPane1.getVerticalScrollBar().setModel(new DefaultBoundedRangeModel()
		{

			// Growth shows up as a larger maximum, so appended text moves the value to the bottom;
			// changes that do not raise the maximum keep the user's scroll position.
			public void setRangeProperties(int newValue, int newExtent, int newMin, int newMax, boolean adjusting)
			{
				if (newMax > getMaximum())
				{
					newValue = newMax;
				}
				super.setRangeProperties(newValue, newExtent, newMin, newMax, adjusting);
			}

		});
		// On platforms outside Windows and Solaris, ping sends a fixed command that ignores
		// num_try, so the repeat controls and Stop are hidden.
		if (!osname.startsWith("Windows") && !osname.startsWith("SunOS") && !osname.startsWith("Solaris"))
		{
			continusCmb.setVisible(false);
			timesLbl.setVisible(false);
			timesField.setVisible(false);
			stopBtn.setVisible(false);
		}
	}

	/**
	 * props must already be set, since getProperty on a null props throws. A missing HOST leaves
	 * the field empty, which ping rejects.
	 */
	public void customInit(Applet applet)
	{
		hostField.setText(props.getProperty("HOST"));
		host = hostField.getText();
		continusCmb.setSelected(false);
		num_try = 3;
		timesField.setText("3");
		// The old thread is stopped before the output is cleared so it cannot append after the
		// clear.
		stopPingThread();
		thread = new Thread(this);
		jTextArea1.setText("");
		thread.start();
	}

	public void destroy()
	{
		if (po != null)
		{
			;
		}
	}

	/**
	 * Only the host field is left untouched, so the next Ping press replaces this value with the
	 * field text.
	 */
	public void parameterChanged(ParameterObject parameterobject)
	{
		host = (String) parameterobject.getParameter("HOST");
	}

	public void setParameterObject(ParameterObject parameterobject)
	{
		po = parameterobject;
		initializeParameters();
	}

	private void initializeParameters()
	{
		if (po != null)
			po.addParameterChangeListener(this);
	}

	/**
	 * The properties go to the parameter object first and are then kept for the HOST lookups.
	 */
	public void setProperties(Properties properties)
	{
		if (po != null)
			po.setParameters(properties);
		props = properties;
	}

	/**
	 * Body of the ping thread; it reads host once, when the thread starts.
	 */
	public void run()
	{
		ping(host);
	}

	public void showStatus(String s)
	{
		System.out.println((new StringBuffer()).append("Internal Error :").append(s).toString());
	}

	public void showStatus(String s, Exception exception)
	{
		System.out.println((new StringBuffer()).append("Internal Error :").append(s).toString());
		exception.printStackTrace();
	}

	/**
	 * String.valueOf turns a null address into the text "null". A leading "-" is refused so the
	 * host cannot be taken as a ping option.
	 */
	public void ping(String address)
	{
		address = String.valueOf(address).trim();
		if (address.length() == 0 || address.startsWith("-"))
		{
			showStatus("Invalid host: " + address);
			return;
		}
		String[] command;
		if (osname.startsWith("Windows"))
		{
			// For example, num_try 3 gives ping -n 3 host, and -1 gives ping host -t.
			PING_CMD = "ping ";
			if (num_try <= 0)
				command = buildCommand(PING_CMD, new String[] { address, "-t" });
			else
				command = buildCommand(PING_CMD, new String[] { "-n", String.valueOf(num_try), address });
		}
		else
			if (osname.startsWith("SunOS") || osname.startsWith("Solaris"))
			{
				// num_try 3 gives /usr/sbin/ping host 3, and zero or below gives /usr/sbin/ping -s
				// host.
				PING_CMD = "/usr/sbin/ping ";
				if (num_try <= 0)
					command = buildCommand(PING_CMD, new String[] { "-s", address });
				else
					command = buildCommand(PING_CMD, new String[] { address, String.valueOf(num_try) });
			}
			else
				if (osname.startsWith("Linux"))
				{
					// A single probe with a one-second deadline, whatever num_try is.
					PING_CMD = "/bin/ping -c 1 -w 1 ";
					command = buildCommand(PING_CMD, new String[] { address });
				}
				else
					if (osname.startsWith("FreeBSD"))
					{
						// Having no trailing space does not matter, because buildCommand splits
						// the base on whitespace.
						PING_CMD = "/sbin/ping -c 1";
						command = buildCommand(PING_CMD, new String[] { address });
					}
					else
					{
						PING_CMD = "ping ";
						command = buildCommand(PING_CMD, new String[] { address });
					}
		try
		{
			// An argument array runs the program directly, so the host reaches ping as one
			// argument with no shell parsing.
			Process process = rt.exec(command);
			pingProcess = process;
			BufferedReader bufferedreader = new BufferedReader(new InputStreamReader(process.getInputStream()));
			boolean flag = false;
			int i = 0;
			String line;
			// readLine blocks until a line or end of output arrives, so stop takes effect only
			// when the next line comes or the process ends.
			while (!stop && (line = bufferedreader.readLine()) != null)
			{
				// Of consecutive empty lines only every second one is shown
				if (line.length() == 0)
					flag = flag != false ? false : true;
				else
					flag = false;
				// A non-empty line resets the flag, so with lines a, blank, b the blank is hidden,
				// while with a, blank, blank, b the second blank is shown.
				if (!flag)
				{
					jTextArea1.append(line);
					jTextArea1.append("\n");
					jScrollPane1.getVerticalScrollBar().setValue(jScrollPane1.getVerticalScrollBar().getMaximum());
				}
			}
			// Ends the process when the loop left early because of stop; if the output already
			// ended, the process has finished.
			process.destroy();
		}
		catch (IOException ioexception)
		{
			showStatus("Ping failed!", ioexception);
		}
	}

	/**
	 * Splits base on whitespace and appends args unchanged, so "/bin/ping -c 1 -w 1 " with {"h"}
	 * gives six elements.
	 */
	private static String[] buildCommand(String base, String[] args)
	{
		List list = new ArrayList();
		StringTokenizer tokenizer = new StringTokenizer(base);
		while (tokenizer.hasMoreTokens())
			list.add(tokenizer.nextToken());
		for (int i = 0; i < args.length; i++)
			list.add(args[i]);
		return (String[]) list.toArray(new String[list.size()]);
	}

	/**
	 * Setting stop and destroying the process makes the blocked readLine return; join then waits
	 * on the calling thread until ping has returned, and an interrupt ends the wait silently.
	 */
	private void stopPingThread()
	{
		if (thread != null && thread.isAlive())
		{
			stop = true;
			// The loop checks stop only between lines, so the process is destroyed to end a
			// silent ping at once.
			Process p = pingProcess;
			if (p != null)
				p.destroy();
			try
			{
				thread.join();
			}
			catch (InterruptedException interruptedexception)
			{
			}
		}
		// Reset even when no thread was alive, so a flag left set by Stop cannot end the next ping
		// at once.
		stop = false;
		thread = null;
	}

	/**
	 * Stand-alone frame for running the screen outside the client; close operation 3 exits the
	 * JVM.
	 */
	public static void main(String args[])
	{
		JFrame jframe = new JFrame();
		jframe.setTitle("Ping NE from Client");
		jframe.setSize(500, 500);
		PingFromClient_Screen pingfromclient_screen = new PingFromClient_Screen();
		jframe.getContentPane().add(pingfromclient_screen);
		jframe.setDefaultCloseOperation(3);
		SNMPUtil.initForTest(pingfromclient_screen);
		jframe.setVisible(true);
		jframe.show();
	}

	/**
	 * A checked box gives -1. An empty or non-numeric repeat field gives 3 and resets the field,
	 * so "abc" becomes 3. Other numbers are used as typed, so "0" also runs continuously on
	 * Windows.
	 */
	public void pingBtn_actionPerformed(ActionEvent actionevent)
	{
		if (continusCmb.isSelected())
		{
			num_try = -1;
		}
		else
		{
			String text = timesField.getText();
			if (text == null || text.equals(""))
			{
				num_try = 3;
				timesField.setText("3");
			}
			else
				try
				{
					num_try = Integer.parseInt(text);
				}
				catch (NumberFormatException numberformatexception)
				{
					num_try = 3;
					timesField.setText("3");
				}
		}
		if (hostField.getText() == null || hostField.getText().equals(""))
			hostField.setText(props.getProperty("HOST"));
		host = hostField.getText();
		stopPingThread();
		thread = new Thread(this);
		thread.start();
	}

	/**
	 * Only sets the flag; the loop exits at its next line, and ping then destroys the process.
	 */
	public void stopBtn_actionPerformed(ActionEvent actionevent)
	{
		if (thread != null && thread.isAlive())
			stop = true;
	}

	public void clearBtn_actionPerformed(ActionEvent actionevent)
	{
		jTextArea1.setText("");
	}

	/**
	 * Left empty because the checkbox state is read only when Ping is pressed.
	 */
	public void continusCmb_itemStateChanged(ItemEvent itemevent)
	{
	}

	/**
	 * Key code 10 is Enter; releasing it on the button acts like a click, but only while the
	 * button is enabled.
	 */
	void pingBtn_keyReleased(KeyEvent keyevent)
	{
		if (keyevent.getKeyCode() == 10 && pingBtn.isEnabled())
			pingBtn.doClick();
	}

	void stopBtn_keyReleased(KeyEvent keyevent)
	{
		if (keyevent.getKeyCode() == 10 && stopBtn.isEnabled())
			stopBtn.doClick();
	}

	void clearBtn_keyReleased(KeyEvent keyevent)
	{
		if (keyevent.getKeyCode() == 10 && clearBtn.isEnabled())
			clearBtn.doClick();
	}

	/**
	 * Runs once at class load, before any constructor, so jbInit can read osname.
	 */
	static
	{
		osname = System.getProperty("os.name");
		rt = Runtime.getRuntime();
	}
}
