/*
 * Runs the operating system's ping command for one host on a worker thread and streams its
 * standard output into a read-only text area. The Ping button, the Enter key on it, and customInit
 * all read the host and repeat count, stop any running worker through stopPingThread, clear the
 * output and start a new thread whose run method calls ping. The worker and the event handlers
 * share the host, num_try, stop and thread fields. A num_try at or below zero means a continual
 * ping, and stop ends the read loop and the child process. Parameters come from a ParameterObject
 * first, then from the applet or Utility, then from fixed defaults.
 */
package com.evderel.ems.ipdslam.client.common.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;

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
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;

/** 
 * A simple ping panel, runs the system ping command and shows
 * its output in a text area.<br><br>
 *     1. Windows, supports continual ping ("ping host -t") or<br>
 *      a given number of tries ("ping -n count host")<br><br>
 *     2. Solaris, uses /usr/sbin/ping, "-s" for continual ping<br><br>
 *     3. Linux and FreeBSD ping just once; the repeat and stop<br>
 *      controls are hidden on these systems<br>
 **/
public class PingDlg extends JPanel implements CustomInterface, 
			Runnable, ParameterChangeListener {
    /**
     * Read once when the class loads; its prefix picks both the command layout in ping and which
     * controls jbInit hides.
     */
    private static String osname = System.getProperty("os.name");

	private static String PING_CMD = "ping ";

    private static Runtime rt = Runtime.getRuntime();

	/**
	 * Number of echo requests for Windows and Solaris; any value at or below zero selects the
	 * continual form. Starts at 4, but customInit and the Ping button reset it before each run.
	 */
	private int num_try= 4;

	private Applet applet = null;
	/**
	 * Created here so getParameter and setProperties work without a call to setParameterObject;
	 * jbInit registers this panel as its change listener.
	 */
	private ParameterObject po=new ParameterObject();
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
	 * Worker running ping; replaced on each start, after stopPingThread has ended the previous
	 * one.
	 */
	private Thread thread;
	/**
	 * Target handed to ping by run; set from the host field just before each thread start.
	 */
	private String host;
	/**
	 * Checked by the read loop in ping between lines; set by the Stop button and stopPingThread,
	 * and cleared again only by stopPingThread.
	 */
	private boolean stop = false;
	JButton clearBtn = new JButton();
	JScrollPane jScrollPane1 = new JScrollPane();
	JTextArea jTextArea1 = new JTextArea();
	public PingDlg() {
		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();	
		}	
	}
	/**
	 * Keeps the applet so getParameter can fall back to the applet's parameters instead of
	 * Utility.
	 */
	public PingDlg(Applet applet) {
		this.applet=applet;
		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	private void jbInit() throws Exception{
		// Registers the listener before the layout is built, so parameter changes reach this panel
		// from the start.
		initializeParameters();
		border1 = BorderFactory.createCompoundBorder(
						  BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),
						  BorderFactory.createEmptyBorder(1, 1, 1, 1));
		panel1.setLayout(borderLayout3);
		setBackground(SystemColor.control);
		setFont(new Font("Serif", 0, 11));
		setForeground(Color.black);
		setBorder(null);
		setPreferredSize(new Dimension(700,300));
		setLayout(borderLayout2);
		pingBtn.setFont(new Font("SansSerif", 0, 12));
		pingBtn.setText("Ping");
		pingBtn.addKeyListener(new PingDlg_pingBtn_keyAdapter(this));
		pingBtn.addActionListener(new PingDlg_pingBtn_actionAdapter(this));
		jPanel1.setLayout(gridBagLayout1);
		jPanel1.setMinimumSize(new Dimension(231, 25));
		jPanel1.setPreferredSize(new Dimension(500, 40));
		timesField.setMinimumSize(new Dimension(6, 24));
		timesField.setPreferredSize(new Dimension(70, 25));
		timesField.setText("3");
		timesLbl.setFont(new Font("Dialog", 0, 13));
		timesLbl.setMinimumSize(new Dimension(69, 19));
		timesLbl.setText("Repeat times:");
		continusCmb.setFont(new Font("SansSerif", 0, 12));
		continusCmb.setForeground(Color.black);
		continusCmb.setMaximumSize(new Dimension(120, 27));
		continusCmb.setMinimumSize(new Dimension(120, 27));
		continusCmb.setPreferredSize(new Dimension(90, 25));
		continusCmb.setHorizontalAlignment(0);
		continusCmb.setHorizontalTextPosition(11);
		continusCmb.setText("Continual");
		continusCmb.addItemListener(new PingDlg_continusCmb_itemAdapter(this));
		hostLbl.setFont(new Font("SansSerif", 0, 12));
		hostLbl.setPreferredSize(new Dimension(40, 16));
		hostLbl.setText("Host:");
		hostField.setFont(new Font("SansSerif", 0, 12));
		hostField.setPreferredSize(new Dimension(100, 25));
		hostField.setText("");
		stopBtn.setFont(new Font("SansSerif", 0, 12));
		stopBtn.setText("Stop");
		stopBtn.addKeyListener(new PingDlg_stopBtn_keyAdapter(this));
		stopBtn.addActionListener(new PingDlg_stopBtn_actionAdapter(this));
		clearBtn.setFont(new Font("SansSerif", 0, 12));
		clearBtn.setText("Clear");
		clearBtn.addKeyListener(new PingDlg_clearBtn_keyAdapter(this));
		clearBtn.addActionListener(new PingDlg_clearBtn_actionAdapter(this));
		jScrollPane1.setHorizontalScrollBarPolicy(30);
		jTextArea1.setBackground(Color.black);
		jTextArea1.setFont(new Font("SansSerif", 0, 12));
		jTextArea1.setForeground(Color.white);
		jTextArea1.setCaretColor(Color.white);
		jTextArea1.setEditable(false);
		add(panel1, BorderLayout.CENTER);
		add(jPanel1, BorderLayout.SOUTH);
		// Grid columns from left to right: host label 0, host field 1, Continual 2, repeat label
		// 3, repeat field 4, Ping 5, Stop 6, Clear 7.
		jPanel1.add(timesField,  new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
					,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
		jPanel1.add(timesLbl,  new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
					,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
		jPanel1.add(pingBtn,  new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0
					,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
		jPanel1.add(continusCmb, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
					,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
		jPanel1.add(hostLbl,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
					,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel1.add(hostField,  new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
					,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel1.add(stopBtn,  new GridBagConstraints(6, 0, 1, 1, 0.0, 0.0
					,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
		jPanel1.add(clearBtn,  new GridBagConstraints(7, 0, 1, 1, 0.0, 0.0
					,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
		panel1.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTextArea1, null);
		// Only Windows and SunOS or Solaris get the count or continual form in ping; other systems
		// run a fixed command that ignores num_try, so these controls would have no effect there.
		if (osname.startsWith("Windows") 
		    || osname.startsWith("SunOS") 
		    || osname.startsWith("Solaris")) {
            // repeat and stop controls are supported here, keep them visible
        } else {
            continusCmb.setVisible(false);
			timesLbl.setVisible(false);
			timesField.setVisible(false);
			stopBtn.setVisible(false);
        }
	}

    /**
     * Stand-alone harness: shows the panel in a frame and supplies HOST through setProperties,
     * then customInit starts pinging that host at once.
     */
    public static void main(String[] args) {
		JFrame f = new JFrame();
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		PingDlg aptDlg = new PingDlg();
		f.getContentPane().add(aptDlg, BorderLayout.CENTER);
		f.pack();
		f.setVisible(true);
		java.util.Properties p = new java.util.Properties();
		p.put("HOST", "10.8.1.170");
		aptDlg.setProperties(p);
		aptDlg.customInit(null);
    }


    /**
     * Builds the argument array for the detected OS, runs it, and copies output lines into the
     * text area until the output ends or stop is set. It blocks its caller, so it is called from
     * run on the worker. For example, on Windows with num_try 5 and host h the command is ping -n
     * 5 h; with num_try -1 it is ping h -t.
     */
    public void ping( String target) {
        String[] pingcmd = null ;
        // String.valueOf turns a null target into the text null rather than throwing.
        String arg = String.valueOf(target).trim();
        if (osname.startsWith("Windows") ) {
			PING_CMD = "ping "; 
            if (num_try <= 0) {
                pingcmd = new String[] {"ping", arg, "-t"} ;
            } else {
                pingcmd = new String[] {"ping", "-n", String.valueOf(num_try), arg};
            }
        } else if (osname.startsWith("SunOS") 
                   || osname.startsWith("Solaris") ) {
            PING_CMD = "/usr/sbin/ping ";
            if (num_try <= 0) {
                pingcmd = new String[] {"/usr/sbin/ping", "-s", arg} ;
            } else {
                pingcmd = new String[] {"/usr/sbin/ping", arg, String.valueOf(num_try)};
            }
        } else if (osname.startsWith("Linux")) {
			PING_CMD = "/bin/ping -c 1 -w 1 "; 
            // Linux and FreeBSD send a single request whatever num_try holds.
            pingcmd = new String[] {"/bin/ping", "-c", "1", "-w", "1", arg} ;
        } else if (osname.startsWith("FreeBSD") ) {
			PING_CMD = "/sbin/ping -c 1"; 
            pingcmd = new String[] {"/sbin/ping", "-c", "1", arg} ;
        } else {
			PING_CMD = "ping "; 
            pingcmd = new String[] {"ping", arg};
        }
        try {
            // exec throws IOException here if the command cannot be started, which lands in the
            // catch below.
            Process pro = rt.exec(pingcmd);

            BufferedReader buf = new BufferedReader(new InputStreamReader(pro.getInputStream()));
            String line = null;
			// toggled by empty lines, so only every second empty line in a row is shown
			boolean state = false;
            // stop is tested only before each readLine, so a Stop press takes effect after the
            // next line arrives or the output ends.
            while (!stop) {
				line = buf.readLine();
				if (line != null) {
					if (line.length()==0) {
						state=!state;
					}else{
						state=false;
					}
					// Example: for a run of three empty lines the first is hidden, the second
					// shown and the third hidden; any non-empty line resets the toggle.
					if (!state ) {
						jTextArea1.append(line);
						jTextArea1.append("\n");
						// Scrolls to the bottom after each shown line so the newest output stays
						// visible.
						jScrollPane1.getVerticalScrollBar().
							setValue(jScrollPane1.getVerticalScrollBar().getMaximum());
					}
				} else {
					// readLine returns null at end of output, which ends the loop once a counted
					// ping finishes.
					break;
				}
				
			}
			// Ends the child process when the loop left because stop was set, since a continual
			// ping would otherwise keep running.
			pro.destroy();
        } catch (IOException ioe) {
			// Covers both a command that cannot be started and a read failure; the text area keeps
			// whatever was already shown.
			showStatus("Ping failed!", ioe);
        }
    }
	/**
	 * Merges the given properties into the parameter object, which getParameter consults first;
	 * nothing happens when that object is null.
	 */
	public void setProperties(Properties prop) {
		if (po!=null) {
			po.setParameters(prop);
		}
	}

	/**
	 * Resets to three tries and starts a ping at once. The host field is filled from the
	 * parameters, and the thread pings that host.
	 */
	public void customInit(Applet frame) {
		hostField.setText(getParameter("HOST")); 
		host=hostField.getText();
		continusCmb.setSelected(false);
        this.num_try = 3;
		timesField.setText("3");
		// Must run before thread is replaced: it waits for the old worker to finish and clears
		// stop, otherwise the new worker's loop would exit at once.
		stopPingThread();
		thread=new Thread(this);
		jTextArea1.setText("");
		thread.start();
	}

	/**
	 * Values from the parameter object win even over the applet. Names not listed below return
	 * null when no source has them; HOST falls back to localhost.
	 */
	public String getParameter(String paramName) {
		/**
		 * Checks the ParameterObject first, then the applet or
		 * Utility, and falls back to built-in defaults.
		 *
		 * */
		if (po!=null && po.getParameter(paramName)!=null) 
			return (String)po.getParameter(paramName);
		String temp=null; 
		if (applet!= null) {
			temp=applet.getParameter(paramName);
		} else {
			temp=(String)Utility.getParameter(paramName);
		}
		if (temp==null) {
			if(paramName.equals("PORT")) {
				temp="161";
			}
			if (paramName.equals("CLIENT_CLASS_NAME")) {
				temp="com.adventnet.management.transport.TcpClientTransportImpl";
			}
			if (paramName.equals("MS_MODE")) {
				temp="3";
			}
			if (paramName.equals("ManagedObjectName")) {
				temp="nmsuser";
			}
			if (paramName.equals("CLIENT_SERVER")) {
				temp="TCP";
			}
			if (paramName.equals("URLPREFIX")) {
				temp="./projects/MiniDslamChassis/xml";
			}
			if (paramName.equals("MS_HOST")) {
				temp="localhost";
			}
			if (paramName.equals("HOST")) {
				temp="localhost";
			}
			if (paramName.equals("MS_PORT")) {
				temp="9001";
			}
		}
		return temp;
	}
	/**
	 * Disables the repeat field while Continual is checked; pingBtn_actionPerformed then ignores
	 * the field and uses -1.
	 */
	void continusCmb_itemStateChanged(ItemEvent e) {
		if (e.getStateChange( ) == ItemEvent.SELECTED )
		{    
			timesField.setEnabled(false);
			}else if(e.getStateChange()==ItemEvent.DESELECTED){ 
				timesField.setEnabled(true);
			}
	}
	/**
	 * Runs on the worker thread and reads host once at start, so later changes to host do not
	 * redirect a running ping.
	 */
	public void run () {
		ping(host);
	}
	/**
	 * Only raises the flag; the worker notices it at its next line, and stopPingThread resets it
	 * before the next start.
	 */
	void stopBtn_actionPerformed(ActionEvent e) {
		if (thread.isAlive()) {
			stop=true;
		}
	}

	/**
	 * Prints to standard output; nothing is shown in the panel.
	 */
	public void showStatus(String text) {
		System.out.println("Internal Error :"+text);
	}
	public void showStatus(String text, Exception ex){
		System.out.println("Internal Error :"+text);
		ex.printStackTrace();
	}

	/**
	 * Works out num_try, then restarts the worker. Example: text 5 gives 5; text 0, -2, abc or an
	 * empty field gives 3 and rewrites the field to 3; Continual checked gives -1 whatever the
	 * field holds.
	 */
	void pingBtn_actionPerformed(ActionEvent e) {
		if (continusCmb.isSelected()) {
			num_try=-1;
		} else {
			String str=timesField.getText();
			if (str==null||str.equals("")) {
				num_try=3;
				timesField.setText("3");
			} else {
				try{
					num_try=Integer.parseInt(str);
					if (num_try<=0){
						num_try=3;
						timesField.setText("3");
					}
				}catch( NumberFormatException ne) {
					num_try=3;
					timesField.setText("3");
				}
			}
		}
		// An empty host field is filled from the HOST parameter, localhost by default, so a ping
		// always has a target.
		if ((hostField.getText() ==null)||(hostField.getText().equals(""))) {
			hostField.setText(getParameter("HOST"));
		}
		host=hostField.getText();
		// Stops and joins any previous worker before the area is cleared, so old output does not
		// mix into the new run.
		stopPingThread();
        jTextArea1.setText("");
		thread=new Thread(this);
		thread.start();
	}
	/**
	 * Blocks the caller until the old worker exits, which happens after its next output line or at
	 * the end of its output. It always leaves stop false and thread null, ready for a new start;
	 * an interrupt during join is ignored.
	 */
	private void stopPingThread() {
		if(thread != null && thread.isAlive()) { 
			stop=true;
			try {                                                      
				thread.join();
			} catch (InterruptedException ie) {}                        
		} 
		stop = false ;
        thread = null ;                                                   
	}
	void clearBtn_actionPerformed(ActionEvent e) {
		jTextArea1.setText("");
	}

	public void destroy() {
		if (po!=null) {
			po.removeParameterChangeListener(this);
		}
	}
	/**
	 * Updates only the host value used by run, not the visible host field.
	 */
	public void parameterChanged(ParameterObject p) {
		this.host=(String)p.getParameter("HOST");
	}
	public void setParameterObject(ParameterObject po) {
		/**
		 * set Parameter Object
		 *
		 */
		this.po=po;
		initializeParameters();
	}
	private void initializeParameters() {
		if (po!=null) {
			po.addParameterChangeListener(this);
		}
	}

	/**
	 * Enter on the focused, enabled button runs the same handler as a click; the handler is passed
	 * a null event, which it never reads.
	 */
	public void pingBtn_keyPressed(KeyEvent e) {
		if (e.getKeyCode()==e.VK_ENTER) {
			if (pingBtn.hasFocus() && pingBtn.isEnabled())
				pingBtn_actionPerformed(null);
		}
	}
	public void stopBtn_keyPressed(KeyEvent e) {
		if (e.getKeyCode()==e.VK_ENTER) {
			if (stopBtn.hasFocus() && stopBtn.isEnabled())
				stopBtn_actionPerformed(null);
		}
	}
	public void clearBtn_keyPressed(KeyEvent e) {
		if (e.getKeyCode()==e.VK_ENTER) {
			if (clearBtn.hasFocus() && clearBtn.isEnabled())
				clearBtn_actionPerformed(null);
		}
	}
}
