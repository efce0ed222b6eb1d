/*
 * Runs a confirmed SNMP commit on a worker thread while a modal dialog shows elapsed time and
 * progress. commit or customInit asks the user to confirm, then startThread launches run, which
 * writes the integer 1 to the commit object through SNMPUtil and ticks a progress loop of up to 50
 * seconds. setResult, the ConfigResultListener callback registered with that SNMPUtil, sets
 * isCommitEnd to stop the loop, reports success, failure or timeout, and hides the dialog so the
 * caller's blocking setVisible(true) returns. The OK button, re-enabled when the loop or the
 * callback finishes, disposes the dialog and stops the thread.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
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
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.border.Border;

public class CommitDialog
    extends JDialog
    implements CustomInterface, Runnable, ConfigResultListener
{
    /**
     * Holds the connection parameters; commit and customInit hand it to the SNMPUtil, and run
     * reads DEVICE_TYPE from it. setParameterObject replaces the object itself rather than copying
     * into it.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    private SNMPUtil miniDslamUtil = null;
    /**
     * Worker running run(); startThread replaces it on each commit and stopThread interrupts and
     * clears it.
     */
    private Thread commitThread = null;
    /**
     * Scalar instance of the commit object (AM0021's branch unless run() picks the device's from its type); run()
     * writes the integer 1 to it.
     */
    private String commitOID = new String(".1.3.6.1.4.1.3646.1300.7.1.10.0");
    /**
     * Shared stop flag between the worker loop and the callbacks: setResult, stopThread and the
     * loop's own timeout step set it, and only startThread clears it.
     */
    private boolean isCommitEnd = false;
    /**
     * Set only when the loop reaches MAXCOUNT; startThread clears it.
     */
    private boolean isTimeout = false;
    JPanel panel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JButton okBtn = new JButton();
    Border border1 = BorderFactory.createEtchedBorder(0,
        Color.white,
        new Color(148, 145, 140));
    JLabel jLabel1 = new JLabel();
    JProgressBar jProgressBar1 = new JProgressBar();
    JLabel jLabel2 = new JLabel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
	
	/**
	 * Every other constructor delegates here; if jbInit throws, the trace is printed and the
	 * dialog is left partly built.
	 */
	public CommitDialog(Frame frame, String title, boolean modal)
	{
		super(frame, title, modal);
		try
		{
			setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			jbInit();
			pack();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public CommitDialog()
	{
		// The applet stays null, so the SNMPUtil built in jbInit is kept as is.
		this(new Frame(), "CommitDialog", false);
	}
	
	/**
	 * The applet must be set before jbInit builds the SNMPUtil, but this() runs jbInit first, so
	 * the util is rebuilt here once the applet is known (as in the Frame, Applet constructor).
	 */
	public CommitDialog(Applet a)
	{	
		this(new Frame(), "CommitDialog", false);
		applet = a;
		miniDslamUtil.releaseResources();
		miniDslamUtil = new SNMPUtil(applet);
		miniDslamUtil.resetConfigtaskTimeout(50000);
		miniDslamUtil.setConfigResultListener(this);
	}
	
	public CommitDialog(Frame frame)
	{
		this(frame, "CommitDialog", false);
	}

	public CommitDialog(Frame frame, Applet a)
	{
		this(frame, "CommitDialog", false);
		applet = a;
		miniDslamUtil.releaseResources();
		miniDslamUtil = new SNMPUtil(applet);
		miniDslamUtil.resetConfigtaskTimeout(50000);
		miniDslamUtil.setConfigResultListener(this);
	}
	
	public static void main(String[] args)
	{
		CommitDialog dlg = new CommitDialog();
		
		dlg.pack();
		dlg.setSize(400, 300);
		SNMPUtil.initForTest(dlg);		
	}

	/**
	 * Runs only from the main constructor, while applet is still null, which is why the Applet
	 * constructors rebuild the util afterwards.
	 */
	private void jbInit() throws Exception
	{
		panel1.setLayout(borderLayout1);		

		okBtn.setText("OK");
		okBtn.addKeyListener(new CommitDialog_okBtn_keyAdapter(this));
		okBtn.addActionListener(new CommitDialog_okBtn_actionAdapter(this));
		jPanel2.setBorder(border1);
		jPanel1.setLayout(gridBagLayout1);
		jLabel1.setBorder(BorderFactory.createLoweredBevelBorder());
		jLabel1.setMaximumSize(new Dimension(206, 50));
		jLabel1.setMinimumSize(new Dimension(206, 50));
		jLabel1.setPreferredSize(new Dimension(206, 50));
		jLabel1.setHorizontalAlignment(JLabel.CENTER);
		jLabel1.setText("Committing changes, please wait .....");
		jLabel2.setBorder(BorderFactory.createLoweredBevelBorder());
		jLabel2.setMaximumSize(new Dimension(80, 22));
		jLabel2.setMinimumSize(new Dimension(80, 22));
		jLabel2.setPreferredSize(new Dimension(80, 22));
		jLabel2.setHorizontalAlignment(JLabel.CENTER);
		jLabel2.setText("0.0");
		jPanel1.setBorder(border1);
		getContentPane().add(panel1);
		panel1.add(jPanel1, BorderLayout.CENTER);
		panel1.add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(okBtn);
		jPanel1.add(jProgressBar1,
			new GridBagConstraints(0,
			1,
			1,
			1,
			1.0,
			0.0,
			GridBagConstraints.CENTER,
			GridBagConstraints.HORIZONTAL,
			new Insets(20, 20, 20, 20),
			0,
			0));
		jPanel1.add(jLabel1,
			new GridBagConstraints(0,
			0,
			1,
			1,
			1.0,
			0.0,
			GridBagConstraints.CENTER,
			GridBagConstraints.HORIZONTAL,
			new Insets(20, 20, 20, 20),
			0,
			0));
		jPanel1.add(jLabel2,
			new GridBagConstraints(0,
			2,
			1,
			1,
			0.0,
			0.0,
			GridBagConstraints.CENTER,
			GridBagConstraints.NONE,
			new Insets(20, 20, 20, 20),
			0,
			0));
			
		setVisible(false);
		UIUtil.setAllComponentFont(panel1);
		miniDslamUtil = new SNMPUtil(applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug); 
		miniDslamUtil.resetConfigtaskTimeout(50000);
			miniDslamUtil.setConfigResultListener(this);
	}

	/**
	 * Sizes the dialog to 400x300 and centres it on the screen; on a 1280x1024 screen it is placed
	 * at (640-200, 512-150) = (440, 362).
	 */
	public void initDlg(JDialog dlg)
	{
		dlg.setModal(true);
		dlg.setTitle("Committing...");
		dlg.pack();
		dlg.setSize(400, 300);
			
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		dlg.setLocation(new Point(screenSize.width / 2
			- dlg.getSize().width / 2,
			screenSize.height / 2 - dlg.getSize().height / 2));		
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
	
	public void setProperties(Properties prop)
	{
		po.setParameters(prop);
	}

	public void customInit(Applet a)
	{
		miniDslamUtil.setParameterObject(po);
		initDlg(this);
		int rtn = JOptionPane.showConfirmDialog(
			UIUtil.getWindow(this),
			"Are you sure to commit change?",
			"Confirm Dialog",
			JOptionPane.YES_NO_OPTION);
		// The dialog is modal, so setVisible(true) blocks this caller until setResult hides it or
		// OK disposes it. DO_NOTHING_ON_CLOSE keeps the window's close box from dismissing it
		// while the commit is still running.
		if (rtn == JOptionPane.YES_OPTION)
		{
			startThread();
			setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
			setVisible(true);
		}
		else
		{
			stopShowDialog();
		}		
	}

	/**
	 * Disposes the dialog and frees the SNMPUtil; Commit_Screen calls it after commit() returns.
	 */
	public void destroy()
	{
		stopShowDialog();
		miniDslamUtil.releaseResources();			
	}

	public void setParameterObject(ParameterObject para)
	{
		po = para;
	}
	
    public void startThread()
    {
        // Clearing both flags first lets the same dialog commit again after an earlier run ended.
        isCommitEnd = false;
        isTimeout = false;
        commitThread = null;
		commitThread = new Thread(this);
        commitThread.start();
    }

    public void stopThread()
    {
        isCommitEnd = true;
        if (commitThread != null)
        {
            // The interrupt wakes the worker from Thread.sleep, and its catch breaks out of the
            // loop.
            commitThread.interrupt();
        }
        commitThread = null;
    }
    
    public void stopShowDialog()
    {
    	stopThread();
    	this.dispose();
    }
	
	public boolean commit()
	{
		// Never reassigned, so the method returns true whether the user confirms, declines or the
		// commit fails.
		boolean rtn = true;
		
		miniDslamUtil.setParameterObject(po);
		initDlg(this);
		int rst = JOptionPane.showConfirmDialog(
			UIUtil.getWindow(this),
			"Are you sure to commit change?",
			"Confirm Dialog",
			JOptionPane.YES_NO_OPTION);
		if (rst == JOptionPane.YES_OPTION)
		{
			startThread();
			setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
			setVisible(true);
		}
		else
		{
			stopShowDialog();
		}

		return rtn;
	}	

	/**
	 * Sends the commit set, then counts in 100 ms sleeps until the result callback, stopThread or
	 * the count limit ends the loop, and finally re-enables OK and restores the cursor.
	 */
	public void run()
	{
		int cnt = 0;
		int progressCnt = 0;
		int cntHelp = 10;
		// 50 * 10 = 500 steps of 100 ms, i.e. a 50 second limit; cntHelp is the number of ticks in
		// each displayed second.
		int MAXCOUNT = 50 * cntHelp;
		
		setBusyCursor();
		setBtnState(false);
		SnmpInt vbl = new SnmpInt(1);
		// The screens of every AM device commit through this dialog; the commit object is on the
		// device's own MIB branch.
		Object deviceType = po.getParameter("DEVICE_TYPE");
		// Without DEVICE_TYPE the field's default OID is used; otherwise the parameter is parsed
		// as an int and ".1.10.0" is appended to that type's sysOID.
		if (deviceType != null)
			commitOID = IPDSLAMConstants.DeviceTypeConstants.getSysOID(
				Integer.parseInt(deviceType.toString())) + ".1.10.0";
		try
		{
			// The outcome arrives later through setResult; if this call throws, the loop is
			// skipped and the catch prints the trace.
			miniDslamUtil.setValues(commitOID, vbl,"Commit");

	    	while (cnt <= MAXCOUNT)
	        {
				// Integer percentage of the limit: at cnt 250 this is 100*250/500 = 50.
				progressCnt = 100 * cnt / MAXCOUNT;
	
	            if(!this.isCommitEnd)
	            {
					jProgressBar1.setValue(progressCnt);
					// Shows the elapsed seconds with one decimal: cnt 123 gives 123/10 = 12 and
					// 123 - 120 = 3, so "12.3".
					jLabel2.setText(String.valueOf(cnt/cntHelp) + "."
						+ String.valueOf(cnt - cnt/cntHelp*cntHelp));
	            }
	            else
	            {
	                jProgressBar1.setValue(100);
	            }
	            
	            if(isCommitEnd)
	            {
	                break;
	            }
	            
	            // On the last tick the flags are set but the loop does not break here; after the
	            // sleep cnt becomes 501 and the while condition ends it. The dialog stays open,
	            // and OK is the way out.
	            if (cnt == MAXCOUNT)
	            {
	                isTimeout = true;
	            	isCommitEnd = true;
	            }
	            
	            try
	            {
	                Thread.sleep(100);
	                cnt++;
	            }
				catch (InterruptedException e)
				{
					break;
				}
	        }
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		setBtnState(true);
		setNormalCursor();
	}

	/**
	 * Ends the worker loop through isCommitEnd, shows a timeout or per-item error when the set
	 * failed, and updates the label text.
	 */
	public void setResult(ConfigResultEvent event)
	{
		setBtnState(true);
		isCommitEnd = true;		
		
        Vector result = SNMPUtil.getConfigResult(event);
        if (SNMPUtil.isConfigSuccess(result) == false)
        {
            if (SNMPUtil.isTimeOut(result))
        {
            SNMPUtil.showStatus(UIUtil.getWindow(this),
                                "Commit Timeout",
                                "Time out. Maybe device is unreachable or SNMP community is read only.",
                                JOptionPane.ERROR_MESSAGE);
        }
        else
        {
            SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
        }
            jLabel1.setText("Commit Failed");
        }
		else
		{
			jLabel1.setText("Commit Successfully");
		}
        
		setNormalCursor();		
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		// Hiding the modal dialog releases the setVisible(true) wait in commit or customInit.
		this.setVisible(false);		
	}
	

	public void okBtn_actionPerformed(ActionEvent e)
	{
		stopShowDialog();
	}
    
    void okBtn_keyReleased(KeyEvent e)
    {
        // Enter triggers OK only when it is enabled, so it does nothing while a commit is still
        // running.
        if(e.getKeyCode() == KeyEvent.VK_ENTER && okBtn.isEnabled())
        {
            okBtn.doClick();
        }
    }    
}
