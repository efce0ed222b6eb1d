/*
 * Shows a Swing panel that runs the operating system's ping command against one host on a
 * background thread and streams the command's output into a read-only black text area. The Ping
 * button and customInit both take the host from the host field, or from the "HOST" property when
 * the field is empty, and set num_try. Both then call stopPingThread to end any earlier run before
 * starting a new Thread on this panel, whose run method calls ping. The fields host, num_try,
 * stop, pingProcess and thread are shared between the Swing thread and that worker. setProperties
 * must be called before customInit, and before pressing Ping with an empty host field, because
 * props starts out null.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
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
import java.util.Properties;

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
import javax.swing.SwingConstants;
import javax.swing.border.Border;

public class PingFromClient_Screen extends JPanel implements CustomInterface,
		Runnable, ParameterChangeListener
{
	/**
	 * Read once when the class loads; ping uses it to choose the command form and jbInit uses it
	 * to hide the repeat controls.
	 */
	private static String osname = System.getProperty("os.name");
	private static String PING_CMD = "ping ";
	private static Runtime rt = Runtime.getRuntime();
	Properties props = null;
	/**
	 * Repeat count handed to ping on Windows and Solaris; any value of zero or less asks for a
	 * continual ping, and both customInit and the Ping button replace this initial 4.
	 */
	private int num_try = 4;
	private Applet applet;
	/**
	 * Replaced by setParameterObject, which also registers this panel as its listener.
	 */
	private ParameterObject po = new ParameterObject();

	JPanel panel1 = new JPanel();
	JPanel jPanel1 = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	Border border1;
	BorderLayout borderLayout3 = new BorderLayout();
	JButton pingBtn = new JButton();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JTextField timesField = new JTextField();
	JLabel timesLbl = new JLabel();
	JCheckBox continusCmb = new JCheckBox();
	JLabel hostLbl = new JLabel();
	JTextField hostField = new JTextField();
	JButton stopBtn = new JButton();
	/**
	 * Worker that runs ping; stopPingThread joins it and sets it to null before a new one is
	 * assigned.
	 */
	private Thread thread;
	/**
	 * Written on the Swing thread by the button handler, customInit and parameterChanged, and read
	 * once by run when a worker starts.
	 */
	private String host;
	/**
	 * Set by the Swing thread and read by the ping thread; the loop checks it only between output
	 * lines, so stopPingThread also destroys the ping process to end a silent ping at once.
	 */
	private volatile boolean stop = false;
	/**
	 * Process started by the current ping run, published so that stopPingThread can destroy it
	 * from the Swing thread while the worker is blocked reading.
	 */
	private volatile Process pingProcess;
	JButton clearBtn = new JButton();

	public PingFromClient_Screen()
	{
		try
		{
			jbInit();
		}
		catch (java.lang.Exception e)
		{
			e.printStackTrace();
		}
	}

	public PingFromClient_Screen(Applet applet)
	{
		this.applet = applet;
		try
		{
			jbInit();
		}
		catch (java.lang.Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Function to set up the Java Beans component
	 */
	private void jbInit() throws Exception
	{
		border1 = BorderFactory.createCompoundBorder(BorderFactory
				.createEtchedBorder(Color.white, new Color(148, 145, 140)),
				BorderFactory.createEmptyBorder(1, 1, 1, 1));
		panel1.setLayout(borderLayout3);
		this.setBackground(SystemColor.control);
		this.setFont(new java.awt.Font("Serif", 0, 11));
		this.setForeground(Color.black);
		this.setBorder(null);
		this.setPreferredSize(new Dimension(700, 300));
		this.setLayout(borderLayout2);
		pingBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
		pingBtn.setText("Ping");
		pingBtn.addKeyListener(new PingFromClient_Screen_pingBtn_keyAdapter(
				this));
		pingBtn.addActionListener(new PingFromClient_Screen_pingBtn_actionAdapter(this));
		jPanel1.setLayout(gridBagLayout1);
		jPanel1.setMinimumSize(new Dimension(231, 25));
		jPanel1.setPreferredSize(new Dimension(500, 40));
		timesField.setMinimumSize(new Dimension(6, 24));
		timesField.setPreferredSize(new Dimension(70, 25));
		timesField.setText("3");
		timesLbl.setFont(new java.awt.Font("Dialog", 0, 13));
		timesLbl.setMinimumSize(new Dimension(69, 19));
		timesLbl.setText("Repeat time:");
		continusCmb.setFont(new java.awt.Font("SansSerif", 0, 12));
		continusCmb.setForeground(Color.black);
		continusCmb.setMaximumSize(new Dimension(120, 27));
		continusCmb.setMinimumSize(new Dimension(120, 27));
		continusCmb.setPreferredSize(new Dimension(90, 25));
		continusCmb.setHorizontalAlignment(SwingConstants.CENTER);
		continusCmb.setHorizontalTextPosition(SwingConstants.TRAILING);
		continusCmb.setText("Continual");
		continusCmb.addItemListener(new PingFromClient_Screen_continusCmb_itemAdapter(
				this));
		
		
		hostLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
		hostLbl.setPreferredSize(new Dimension(40, 16));
		hostLbl.setText("Host:");
		hostField.setFont(new java.awt.Font("SansSerif", 0, 12));
		hostField.setPreferredSize(new Dimension(100, 25));
		hostField.setText("");
		stopBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
		stopBtn.setText("Stop");
		stopBtn.addKeyListener(new PingFromClient_Screen_stopBtn_keyAdapter(
				this));
		stopBtn.addActionListener(new PingFromClient_Screen_stopBtn_actionAdapter(
				this));
		clearBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
		clearBtn.setText("Clear");
		clearBtn.addKeyListener(new PingFromClient_Screen_clearBtn_keyAdapter(
				this));
		clearBtn.addActionListener(new PingFromClient_Screen_clearBtn_actionAdapter(
				this));
		jScrollPane1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		jTextArea1.setBackground(Color.black);
		jTextArea1.setFont(new java.awt.Font("SansSerif", 0, 12));
		jTextArea1.setForeground(Color.white);
		jTextArea1.setCaretColor(Color.white);
		jTextArea1.setEditable(false);
		this.add(panel1, BorderLayout.CENTER);
		this.add(jPanel1, BorderLayout.SOUTH);
		jPanel1.add(timesField, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0,
						5, 0, 5), 0, 0));
		jPanel1.add(timesLbl, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(
						0, 5, 0, 5), 0, 0));
		jPanel1.add(pingBtn, new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0,
						5, 0, 0), 0, 0));
		jPanel1.add(continusCmb, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(
						0, 10, 0, 0), 0, 0));
		jPanel1.add(hostLbl, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0,
						0, 0, 0), 0, 0));
		jPanel1.add(hostField, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0,
						0, 0, 0), 0, 0));
		jPanel1.add(stopBtn, new GridBagConstraints(6, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0,
						5, 0, 0), 0, 0));
		jPanel1.add(clearBtn, new GridBagConstraints(7, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0,
						5, 0, 0), 0, 0));
		panel1.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTextArea1, null);
		// keep the output scrolled to the bottom whenever it grows
		jScrollPane1.getVerticalScrollBar().setModel(new DefaultBoundedRangeModel()
	        {
	            public void setRangeProperties(int newValue, int newExtent, int newMin, int newMax, boolean adjusting)
	            {
	                // Moves the value to the new maximum only when the maximum grows, so the view
	                // follows new text while a manual scroll is kept otherwise; for example, if
	                // the maximum goes from 400 to 420, the value is set to 420 before super
	                // applies the range.
	                if (newMax > getMaximum())
	                {
	                    newValue = newMax;
	                }
	                super.setRangeProperties(
	                    newValue,
	                    newExtent,
	                    newMin,
	                    newMax,
	                    adjusting);
	            }
	        }
	    );
		// Only the Windows and Solaris branches of ping pass num_try to the command, so on these
		// systems the repeat controls stay visible and the empty branch does nothing.
		if(osname.startsWith("Windows") || osname.startsWith("SunOS") || osname.startsWith("Solaris")){
			
		}else{
			// other systems do not support continual or repeated ping
			continusCmb.setVisible(false);
			timesLbl.setVisible(false);
			timesField.setVisible(false);
			stopBtn.setVisible(false);
		}
	}

	/**
	 * Fills in the host from the properties, resets the repeat settings
	 * and starts pinging it.
	 */
	public void customInit(Applet app)
	{
		// Copies "HOST" from props into the field and into host, then resets the repeat settings
		// to 3 non-continual tries, which are the same defaults the Ping button falls back to.
		this.hostField.setText(props.getProperty("HOST"));
		this.host=this.hostField.getText();
		this.continusCmb.setSelected(false);
		this.num_try=3;
		this.timesField.setText(String.valueOf(this.num_try));
		// Ends any running worker and clears the stop flag first, so that only one ping writes to
		// the text area at a time.
		stopPingThread();
		thread=new Thread(this);
		this.jTextArea1.setText("");
		thread.start();
	}

	public void destroy()
	{
		if (po != null)
		{
		}
	}

	// ParameterChangeListener method
	public void parameterChanged(ParameterObject po)
	{
		// Updates host only, not hostField; both customInit and pingBtn_actionPerformed reassign
		// host from the field before starting a worker.
		host = (String) po.getParameter("HOST");
	}

	public void setParameterObject(ParameterObject po)
	{
		this.po = po;
		initializeParameters();
	}

	private void initializeParameters()
	{
		if (po != null)
		{
			// Registers this panel so that parameterChanged receives later parameter updates.
			this.po.addParameterChangeListener(this);
		}
	}

	public void setProperties(Properties prop)
	{
		// Passes the properties on to the current ParameterObject, which is non-null by default,
		// and keeps them for the "HOST" lookups in customInit and the Ping handler.
		if (po != null)
		{
			po.setParameters(prop);
		}
		props = prop;
	}

	public void run(){
		 // Worker body: pings whatever host held when the thread started.
		 ping(host);
	}
	public void showStatus(String msg)
	{
		System.out.println("Internal Error :" + msg);
	}

	public void showStatus(String msg, Exception e)
	{
		System.out.println("Internal Error :" + msg);
		e.printStackTrace();
	}
	/**
	 * Ping.
	 * 
	 * @param target
	 *            the target
	 */
	public void ping(String target)
	{
		target = String.valueOf(target).trim();
		// Rejects empty input, a leading '-' that ping would read as an option, a leading '/', and
		// embedded spaces or tabs. For example, "-f host" is refused here and only reported
		// through showStatus.
		if (target.length() == 0 || target.startsWith("-")
				|| target.startsWith("/") || target.indexOf(' ') >= 0
				|| target.indexOf('\t') >= 0)
		{
			showStatus("Invalid host: " + target);
			return;
		}
		String[] cmd;
		// On Windows, a num_try of zero or less adds -t for a continual ping; otherwise -n sets
		// the count, so 3 gives "ping -n 3 host".
		if (osname.startsWith("Windows"))
		{
			PING_CMD = "ping ";
			if (num_try <= 0)
				cmd = new String[] { "ping", target, "-t" };
			else
				cmd = new String[] { "ping", "-n", String.valueOf(num_try), target };
		}
		else if (osname.startsWith("SunOS")
				|| osname.startsWith("Solaris"))
		{
			// On Solaris, -s streams replies continuously; otherwise num_try is appended after the
			// host as a trailing argument.
			PING_CMD = "/usr/sbin/ping ";
			if (num_try <= 0)
				cmd = new String[] { "/usr/sbin/ping", "-s", target };
			else
				cmd = new String[] { "/usr/sbin/ping", target, String.valueOf(num_try) };
		}
		else if (osname.startsWith("Linux"))
		{
			// On Linux, exactly one echo is sent with a one-second deadline, whatever num_try
			// holds.
			PING_CMD = "/bin/ping -c 1 -w 1 ";
			cmd = new String[] { "/bin/ping", "-c", "1", "-w", "1", target };
		}
		else if (osname.startsWith("FreeBSD"))
		{
			PING_CMD = "/sbin/ping -c 1";
			cmd = new String[] { "/sbin/ping", "-c", "1", target };
		}
		else
		{
			PING_CMD = "ping ";
			cmd = new String[] { "ping", target };
		}
		try
		{
			// Passing an array starts the program directly with each element as one argument, with
			// no shell involved.
			Process process = rt.exec(cmd);
			// Published before the read loop starts, so that a stop request can destroy the
			// process even while readLine is blocked.
			pingProcess = process;
			BufferedReader isr = new BufferedReader(new InputStreamReader(
					process.getInputStream()));
			String line;
			boolean blankFlag = false;
			// Checks stop before each read; the loop also ends when the output reaches end of
			// stream because the process exited or was destroyed.
			while (!stop && (line = isr.readLine()) != null)
			{
				// every other blank line is skipped
				if (line.length() == 0)
				{
					// Toggles on each blank line and resets on text, so in a run of blank lines
					// the 1st and 3rd are hidden and the 2nd is shown: a single blank line
					// disappears and two blank lines collapse to one.
					blankFlag = blankFlag == false ? true : false;
				}
				else
				{
					blankFlag = false;
				}
				if (!blankFlag)
				{
					jTextArea1.append(line);
					jTextArea1.append("\n");
					// Forces the view to the bottom as well, in addition to the scrollbar model
					// that does this when the maximum grows.
					jScrollPane1.getVerticalScrollBar().setValue(jScrollPane1.getVerticalScrollBar().getMaximum());
				}
			}
			// Ends the process if the loop stopped because of the flag while ping was still
			// running.
			process.destroy();
		}
		catch (IOException ioe)
		{
			// Covers a failure to start the command as well as a read that fails after
			// stopPingThread destroys the process; both are only printed to standard output.
			showStatus("Ping failed!", ioe);
		}
	}

	// stops a running ping thread and waits for it to finish
	private void stopPingThread()
	{
		// Does nothing to a null or finished worker, but in every case still clears stop and
		// thread.
		if(thread!=null && thread.isAlive())
		{
			stop=true;
			Process p = pingProcess;
			// Destroying the process unblocks readLine, which returns end of stream or throws an
			// IOException that ping catches, so the join below does not wait for a continual ping
			// to end on its own.
			if(p!=null) p.destroy();
			try{
				// Blocks the calling thread, normally the Swing thread, until the worker has
				// exited; an interruption just ends the wait.
				thread.join();
			}catch(InterruptedException e){}
		}
		// Reset after the join so that the next worker does not see the old stop request and quit
		// at once.
		stop=false;
		thread=null;
	}
	
	/**
	 * Main: just for test ping
	 *
	 * @param args the arguments
	 */
	public static void main(String args[])
	{
		final JFrame f = new JFrame();
		f.setTitle("Ping NE from Client");
		f.setSize(500, 500);
		PingFromClient_Screen ping_test = new PingFromClient_Screen();
		f.getContentPane().add(ping_test);
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		SNMPUtil.initForTest(ping_test);
		f.setVisible(true);
		f.show();
	}
	public void pingBtn_actionPerformed(ActionEvent e)
	{
		// Continual mode stores -1, which Windows turns into -t and Solaris into -s.
		if(continusCmb.isSelected()){//get continual
			num_try=-1;
		}else{
			// An empty or non-numeric count falls back to 3 and rewrites the field, so "abc"
			// becomes 3. Zero or a negative number is kept as typed, so "0" acts like continual
			// mode on Windows and Solaris.
			String strTimes=timesField.getText();
			if(strTimes==null || strTimes.equals("")){
				num_try=3;
				timesField.setText("3");
			}else{
				try{
					num_try=Integer.parseInt(strTimes);
				}catch(NumberFormatException ee){
					num_try=3;
					timesField.setText("3");
				}
			}
		}
		// An empty field takes the "HOST" property, so props must already have been set.
		if(this.hostField.getText()==null || this.hostField.getText().equals("")){
			this.hostField.setText(props.getProperty("HOST"));
		}
		this.host=this.hostField.getText();
		stopPingThread();
		thread=new Thread(this);
		thread.start();
	}

	public void stopBtn_actionPerformed(ActionEvent e)
	{
		// Sets only the flag; the worker leaves its loop once its next line arrives and then
		// destroys the process itself.
		if(thread.isAlive())
		{
			stop=true;
		}
	}

	/**
	 * Left empty: the checkbox state is read only when Ping is pressed.
	 */
	public void continusCmb_itemStateChanged(ItemEvent e)
	{
	}
	/**
	 * Field initializers run before any constructor body, so these two components already exist
	 * when jbInit uses them, even though they are declared here.
	 */
	JScrollPane jScrollPane1 = new JScrollPane();
	JTextArea jTextArea1 = new JTextArea();
	
	public void clearBtn_actionPerformed(ActionEvent e)
	{
		this.jTextArea1.setText("");
	}

	void pingBtn_keyReleased(KeyEvent e)
	{
		// Releasing Enter on the focused Ping button calls doClick, which runs the same action
		// handler as a mouse click, but only while the button is enabled.
		if (e.getKeyCode() == KeyEvent.VK_ENTER && pingBtn.isEnabled()){
			pingBtn.doClick();
		}
	}

	void stopBtn_keyReleased(KeyEvent e)
	{
		// Releasing Enter on the enabled Stop button clicks it, which reaches
		// stopBtn_actionPerformed.
		if (e.getKeyCode() == KeyEvent.VK_ENTER && stopBtn.isEnabled())
			stopBtn.doClick();
	}

	void clearBtn_keyReleased(KeyEvent e)
	{
		// Releasing Enter on the enabled Clear button clicks it, which empties the output area.
		if (e.getKeyCode() == KeyEvent.VK_ENTER && clearBtn.isEnabled())
			clearBtn.doClick();
	}
}
