/*
 * Resets a network element over SNMP from a modal progress dialog and waits for the element to
 * answer again. reset or customInit asks the user to confirm. startThread then launches a
 * SnmpPingThread, which keeps pinging the host, and a reset thread that executes run; both are
 * started before the modal setVisible(true) blocks the caller. run checks that the write community
 * may write, sets the reset OID to 1, and advances the progress bar in 100 ms steps until
 * getSnmpPingStatus reports an answer or about 180 seconds pass. Both threads read the same po
 * parameters, and a completed run hides the dialog, which releases the blocked caller.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.util.SnmpPing;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

import org.apache.log4j.Logger;

public class ResetNEDialog extends JDialog implements CustomInterface, Runnable, ConfigResultListener
{
	/**
	 * Also used by SnmpPingThread through its owner reference, so both threads write to the same
	 * logger.
	 */
	private Logger logger = AskeyLogger.getLogger(this.getClass().getName());
	/**
	 * Supplies HOST, WRITECOMMUNITY and ManagedObjectName. It is either replaced by
	 * setParameterObject or filled by setProperties, and it is handed to miniDslamUtil and the
	 * ping thread before each reset.
	 */
	private ParameterObject po = new ParameterObject();

	private Applet applet = null;
    private SNMPUtil miniDslamUtil = null;
	
	private Thread resetThread = null;
	private SnmpPingThread snmpPingThread = null;

	Properties props = null;

	private String resetOID = new String (".1.3.6.1.4.1.3646.1300.7.1.14.0");
	/**
	 * Becomes true when a stop method runs, when a ping succeeds after the first ten seconds, or
	 * when the time limit is reached; the wait loop exits at its next check.
	 */
	private boolean isResetEnd = false;
	/**
	 * Chooses between the "Reset Failed" and "Reset Success" texts after the wait loop.
	 */
	private boolean isTimeout = false;

	JPanel panel1 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JButton okBtn = new JButton();
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.LOWERED,Color.white,new Color(148, 145, 140));
	JLabel jLabel1 = new JLabel();
	JProgressBar jProgressBar1 = new JProgressBar();
	JLabel jLabel2 = new JLabel();
	GridBagLayout gridBagLayout1 = new GridBagLayout();

	/**
	 * Every other constructor delegates here. If jbInit throws, the stack trace is printed and the
	 * dialog is left partly built.
	 */
	public ResetNEDialog(Frame frame, String title, boolean modal)
	{
		super(frame, title, modal);
		try
		{
			this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
			jbInit();
			pack();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public ResetNEDialog()
	{
		this(new Frame(),"ResetNEDialog",false);
	}
	public ResetNEDialog(Applet a)
	{
		this(new Frame(),"ResetNEDialog",false);
		applet = a;
	}

	public ResetNEDialog(Frame frame)
	{
		this(frame, "ResetNEDialog",false);
	}
	public ResetNEDialog(Frame frame, Applet a)
	{
		this(frame, "ResetNEDialog",false);
		applet = a;
	}

	public static void main(String[] args)
	{
		ResetNEDialog dlg = new ResetNEDialog();
		dlg.pack();
		dlg.setSize(400,300);
		SNMPUtil.initForTest(dlg);

	}

	private void jbInit() throws Exception
	{
		panel1.setLayout(borderLayout1);
		okBtn.setText("OK");
		okBtn.addKeyListener(new ResetNEDialog_okBtn_keyAdapter(this));
		okBtn.addActionListener(new ResetNEDialog_okBtn_actionAdapter(this));
		jPanel2.setBorder(border1);
		jPanel1.setLayout(gridBagLayout1);
		jLabel1.setBorder(BorderFactory.createLoweredBevelBorder());
		jLabel1.setMaximumSize(new Dimension(206, 50));
		jLabel1.setMinimumSize(new Dimension(206, 50));
		jLabel1.setPreferredSize(new Dimension(206, 50));
		jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel1.setText("Resetting NE, please wait .....");
		jLabel2.setBorder(BorderFactory.createLoweredBevelBorder());
		jLabel2.setMaximumSize(new Dimension(80, 22));
		jLabel2.setMinimumSize(new Dimension(80, 22));
		jLabel2.setPreferredSize(new Dimension(80, 22));
		jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel2.setText("0.0");
		jPanel1.setBorder(border1);
		this.getContentPane().add(panel1);
		panel1.add(jPanel1, BorderLayout.CENTER);
		panel1.add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(okBtn);
		jPanel1.add(jProgressBar1, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(20, 20, 20, 20), 0, 0));
		jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(20, 20, 20, 20), 0, 0));
		jPanel1.add(jLabel2, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(20, 20, 20, 20), 0, 0));
		this.setVisible(false);
		UIUtil.setAllComponentFont(panel1);

		// This creates the SNMP helper that run uses for both the query and the set, with this
		// dialog registered as its config result listener.
		miniDslamUtil = new SNMPUtil(applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
	}
	/**
	 * Centres the dialog on the screen: with a 1920x1080 screen and the fixed 400x300 size, the
	 * location is (760, 390).
	 */
	public void initDlg(JDialog dlg)
	{
		dlg.setModal(true);
		dlg.setTitle("Reseting...");
		dlg.pack();
		dlg.setSize(400,300);
		Dimension dlgSize = dlg.getSize();
		Dimension frmSize = Toolkit.getDefaultToolkit().getScreenSize();
		dlg.setLocation(new Point(frmSize.width/2 - dlgSize.width/2,frmSize.height/2 - dlgSize.height/2));
	}
	public void setBusyCursor()
	{
		this.setCursor(UIUtil.getBusyCursor());
	}
	public void setNormalCursor()
	{
		this.setCursor(UIUtil.getNormalCursor());
	}
	public void setBtnState(boolean state)
	{
		okBtn.setEnabled(state);
	}

	public void setProperties(Properties p)
	{
		po.setParameters(p);
		props = p;
	}
	/**
	 * Runs the same confirm-and-start flow as reset, but returns nothing.
	 */
	public void customInit(Applet a)
	{
		miniDslamUtil.setParameterObject(po);
		initDlg(this);
		int retval = JOptionPane.showConfirmDialog(UIUtil.getWindow(this),
				"Are you sure to reset the NE?", "Confirm Dialog",
				JOptionPane.YES_NO_OPTION);
		// 0 is the YES answer; No, or closing the confirm box, stops any threads and disposes the
		// dialog.
		if(0 ==retval)
		{
			// The threads must start before setVisible(true), because that call blocks the caller
			// on a modal dialog until run hides it.
			startThread();
			this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
			this.setVisible(true);
		}
		else
		{
			stopShowDialog();
		}
	}
	public void destroy()
	{
		stopShowDialog();
	}
	public void setParameterObject(ParameterObject po) {
		this.po = po;
	}

	/**
	 * Clearing both flags here lets the same dialog run another reset. The ping thread starts
	 * first, so pinging is already under way when the wait loop begins.
	 */
	public void startThread()
	{
		isResetEnd = false;
		isTimeout = false;
		snmpPingThread = null;
		snmpPingThread = new SnmpPingThread(this);
		snmpPingThread.setParameterObject(po);
		snmpPingThread.start();

		resetThread = null;
		resetThread = new Thread(this);
		resetThread.start();
	}
	public void stopThread()
	{
		isResetEnd = true;
		if(snmpPingThread != null)
		{
			snmpPingThread.interrupt();
			// The flag is needed as well as the interrupt, because an interrupt only ends the ping
			// loop when it lands during sleep, not during a ping.
			snmpPingThread.setSnmpPingEnd(true);
		}
		snmpPingThread = null;
		if (resetThread != null)
		{
			resetThread.interrupt();
		}
		resetThread = null;
	}
	/**
	 * Used from run itself, so unlike stopThread it does not interrupt the reset thread that is
	 * calling it.
	 */
	public void stopSnmpPingThread()
	{
		isResetEnd = true;
		if(snmpPingThread != null)
		{
			snmpPingThread.interrupt();
			snmpPingThread.setSnmpPingEnd(true);
		}
		snmpPingThread = null;
	}
	public void stopShowDialog()
	{
		stopThread();
		dispose();
	}

	/**
	 * Always returns true. It returns only after the dialog is hidden by run or disposed, because
	 * setVisible(true) blocks on a modal dialog.
	 */
	public boolean reset()
	{
		miniDslamUtil.setParameterObject(po);
		initDlg(this);
		int retval = JOptionPane.showConfirmDialog(UIUtil.getWindow(this),
				"Are you sure to reset the NE?", "Confirm Dialog",
				JOptionPane.YES_NO_OPTION);
		if(0 ==retval)
		{
			startThread();
			this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
			this.setVisible(true);
		}
		else
		{
			stopShowDialog();
		}
		
		return true;
	}

	/**
	 * Runs on resetThread. It disables the OK button for the whole reset and re-enables it on
	 * every return path.
	 */
	public void run()
	{
		setBusyCursor();
		setBtnState(false);
		
		logger.debug("Mo: " + po.getParameter("ManagedObjectName"));
		logger.debug("Host: " + po.getParameter("HOST"));
		logger.debug("Community: ******");
		
		// Check community
		String[] oids = new String[1];
		// The row index is the write community converted by strToOid, so the query reads the
		// access value stored for that community.
		oids[0] = new StringBuffer().append(".1.3.6.1.4.1.3646.1300.7.1.7.1.1.2.").append(
				SNMPUtil.strToOid(po.getParameter("WRITECOMMUNITY").toString()))
						.toString();

		// Starting at 1 means a reply that cannot be cast to SnmpInt is caught and then handled as
		// a read-only community, so the reset is not sent.
		int accessValue = 1;
		try
		{
			Object oValue = miniDslamUtil.queryValues( oids, SNMPUtil.QUERY_TYPE_SCALAR);
			if ( oValue == null || oValue instanceof SnmpNull ){
				// get SNMP time out.
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil.showStatus(UIUtil.getWindow(this),"Reset Timeout",
						"Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.OK_OPTION);
					} 
				else {
						// SNMP view or community not exist
						SNMPUtil
							.showStatus(
								UIUtil
										.getWindow(this),
								"Reset Error",
								"SNMP community does not exist",
								JOptionPane.OK_OPTION);
					}
					
				// On this abort path the dialog stays visible with OK enabled and window closing
				// restored, so the user closes it by hand.
				stopSnmpPingThread();
				this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
				setBtnState(true);
				setNormalCursor();
				return;
			}
			accessValue = ((SnmpInt)(SnmpVar)oValue).intValue();
		} catch ( Exception e )
		{
			e.printStackTrace();
		}

		// 1 means the community is read only
		if ( accessValue == 1 )
		{
			SNMPUtil.showStatus(UIUtil.getWindow(this),"Reset Timeout", "SNMP community is read only.",JOptionPane.OK_OPTION);
			
			stopSnmpPingThread();
			this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
			setBtnState(true);
			setNormalCursor();
			return;
		}

		SnmpInt resetSet = new SnmpInt(1);
		try
		{
			miniDslamUtil.setValues( resetOID,resetSet, "Reset");
		
			// wait in 100 ms steps until the device answers again or the time runs out
			int loopCount = 1800;
			int index = 0;
			int percent = 0;
			while(index <=loopCount)
			{
				// Integer percentage of the time limit: index 900 gives 900*100/1800 = 50.
				percent = (index*100)/loopCount;
				final int flag = index;
				if (!isResetEnd)
				{
					jProgressBar1.setValue(percent);
					// Shows elapsed seconds with one decimal: index 123 gives 123/10 = 12 and
					// 123-120 = 3, so "12.3".
					jLabel2.setText(String.valueOf(flag/10) + "." + String.valueOf(flag-10*(flag/10)));
				}
				else
				{
					jProgressBar1.setValue(100);
				}
				// Ping answers are ignored for the first 100 steps, about ten seconds, so a reply
				// that arrives before the element goes down cannot end the wait.
				if (index >= 100 && snmpPingThread.getSnmpPingStatus())
				{
					isResetEnd = true;
				}
				if (isResetEnd)
				{
					jProgressBar1.setValue(100);
					break;
				}
				
				// Reached after 1800 sleeps of 100 ms, about 180 seconds without a ping answer.
				if (index == loopCount) 
				{
					isTimeout = true;
					isResetEnd = true;
					break;
				}
				index++;
				try
				{
					Thread.sleep(100);
				}
				catch (InterruptedException ie)
				{
					break;
				}
			}
		}
		catch ( Exception e )
		{
			e.printStackTrace();
			isTimeout = true;
		}

		// isTimeout is the only failure signal, and a failed set also raises it. An interrupt still
		// leads to "Reset Success".
		if ( isTimeout ) {
			SNMPUtil.showStatus(UIUtil.getWindow(this),"Reset Timeout","Time out. Maybe device is unreachable after finishing reset. ",JOptionPane.OK_OPTION);
			jLabel1.setText("Reset Failed");
			
		}
		else {
			jLabel1.setText("Reset Success");
		}
		
		// Restores window closing and stops the ping thread. setVisible(false) then releases the
		// caller blocked in reset or customInit; the dialog is hidden, not disposed.
		this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		stopSnmpPingThread();
		setBtnState(true);
		setNormalCursor();
		setVisible(false);
	}
	/**
	 * Results arriving through the listener are ignored. run judges the query only by its return
	 * value and getLastErrorCode.
	 */
	public void setResult(ConfigResultEvent e)
	{
	}

	/**
	 * Stops both threads and disposes the dialog. The button is enabled only while run is not in
	 * its wait.
	 */
	public void okBtn_actionPerformed(ActionEvent e)
	{
		stopShowDialog();
		dispose();
	}

	/**
	 * Pressing Enter on the focused, enabled OK button acts like a click.
	 */
	void okBtn_keyReleased(KeyEvent ev)
    {
        if ( ev.getKeyCode() == KeyEvent.VK_ENTER && okBtn.isEnabled() ){
            okBtn.doClick();
        }
    }

    //--------------------------------------------------------------------------
    static class SnmpPingThread extends Thread
	{
		private final ResetNEDialog owner;
		/**
		 * Holds only the result of the latest ping, overwritten every round of about 100 ms plus
		 * the ping time.
		 */
		private boolean snmpPingStatus = false;
		private boolean isEnd = false;
		public ParameterObject po = null;

		SnmpPingThread(ResetNEDialog owner)
		{
			this.owner = owner;
		}

		public void setParameterObject(ParameterObject po)
		{
			this.po = po;
		}
		public boolean getSnmpPingStatus()
		{
			return snmpPingStatus;
		}
		public void setSnmpPingEnd(boolean flag)
		{
			isEnd = flag;
		}

		/**
		 * Pings HOST with WRITECOMMUNITY until setSnmpPingEnd(true) is called or an interrupt
		 * arrives during sleep.
		 */
		public void run()
		{
			owner.logger.debug("SnmpPingThread Start");
			try
			{
				// A null po is only logged here. The first getParameter call then throws, the
				// outer catch prints the stack trace, and the thread ends with snmpPingStatus
				// still false.
				if (po == null)
				{
					owner.logger.debug("Snmp Ping Parameter Object is null");
				}
				while (!isEnd)
				{
					try
					{
						SnmpPing snmpPing = new SnmpPing();
						if(snmpPing.snmpping(po.getParameter("HOST").toString(), po.getParameter("WRITECOMMUNITY").toString()))
						{
							owner.logger.debug("Snmp Ping Success!");
							snmpPingStatus = true;
							
						}
						else
						{
							owner.logger.debug("Snmp Ping Failed!");
							snmpPingStatus = false;
						}
						sleep(100);
					}
					catch (InterruptedException ie)
					{
						break;
					}
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			owner.logger.debug("SnmpPingThread End");
		}
	}

}
