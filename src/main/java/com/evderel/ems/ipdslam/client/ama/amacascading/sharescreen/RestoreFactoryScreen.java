/*
 * A Swing panel that resets the device to its factory configuration over SNMP and then waits for
 * the device to come back up. Pressing Restore, by click or by Enter, asks for confirmation,
 * disables the button, sets a busy cursor and sends one multi-value SNMP set. The answer arrives
 * later in setResult. On success the restore flag is raised and a one-second timer moves the
 * progress bar. On failure the error is shown. The wait ends when the card reports powerOn true,
 * which reports success, or when the timer reaches stepCount ticks, which shows a warning.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.amacommon.sharechassis.AMADslamCard;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class RestoreFactoryScreen extends JPanel implements
		ParameterChangeListener, CustomInterface,ConfigResultListener,PropertyChangeListener {
	
	/**
	 * May be null, as in main; it is only handed on to each new SNMPUtil.
	 */
	private Applet applet = null;
	private ParameterObject po = new ParameterObject();
	private SNMPUtil miniDslamUtil = null;
	private AMADslamCard card = new AMADslamCard();
	/**
	 * True from a successful set until power returns or the wait times out; propertyChange reports
	 * success only while it is set.
	 */
	boolean restore= false;	
	/**
	 * Keeps customInit from adding this as a card listener more than once when it is called
	 * repeatedly.
	 */
	private boolean firsttime = true;
	 /**
	  * Paired by index with the values built in configure: the first OID gets 1 and the second
	  * gets 2.
	  */
	 private final static String[] oidList = {
	    		".1.3.6.1.4.1.3646.1300.8.1.6.6.1.0",
	    		".1.3.6.1.4.1.3646.1300.8.1.6.6.2.0",
	    	};
	/**
	 * Ticks since start(); start() and stop() reset it to zero.
	 */
	int count = 0;
	int step = 10;
	int maxValue = 1000;
	/**
	 * 1000 / 10 = 100 ticks, so at one tick per second the wait gives up after about 100 seconds.
	 */
	int stepCount = maxValue/step;
    private boolean running = false;
    /**
     * Cancelled and replaced in start(), so nothing is ever scheduled on this first instance.
     */
    Timer timer = new Timer();
    // Advances the progress bar once per tick and gives up after stepCount ticks
    private TimerTask task = new TimerTask(){
				public void run() {
					count ++;
					// Adds only while the result stays within maxValue: 990 becomes 1000, and at
					// 1000 the bar stops growing.
					if (jProgressBar1.getValue() <= maxValue - step)
					jProgressBar1.setValue(jProgressBar1.getValue()+step);

					// With the first tick at delay 0, the 100th tick and this warning come about
					// 99 seconds after start().
					if(count >= stepCount ){
						SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Restore Status",
								"Maybe restore failed; or restore success, but can not access the device now.", "", JOptionPane.WARNING_MESSAGE);
	
							setNormalCursor();
						restore= false;
						jProgressBar1.setValue(0);
						// Stops the wait so that the next restore's start() schedules it afresh.
						stop();
					}
				}	
			
			
		};
	
	JPanel upPanel = new JPanel();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	JButton restoreBtn = new JButton();
	JPanel jPanel3 = new JPanel();
	JPanel jPanel4 = new JPanel();
	GridLayout gridLayout1 = new GridLayout();
	Border border1 = BorderFactory.createEtchedBorder(
			EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
	Border border2 = BorderFactory.createEtchedBorder(
			EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
	Border border3 = BorderFactory.createEtchedBorder(
			EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
	JEditorPane jEditorPane1 = new JEditorPane();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JLabel jLabel1 = new JLabel();
	/**
	 * Range 0..maxValue, so 100 steps of 10 exactly fill the bar.
	 */
	JProgressBar jProgressBar1 = new JProgressBar(0, maxValue);
	GridBagLayout gridBagLayout2 = new GridBagLayout();

	/**
	 * Any exception from jbInit is printed and swallowed, so construction itself never fails.
	 */
	public RestoreFactoryScreen(Applet applet) {
		try {
			this.applet = applet;
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * @param args
	 */
	public static void main(String[] args) {

		// Shows the panel in its own frame without an applet, and hands it to SNMPUtil.initForTest
		// so it can be exercised standalone.
		RestoreFactoryScreen aConfigSaveScreen = new RestoreFactoryScreen(null);
		JFrame frame = new JFrame();
		frame.setTitle("NE Configuration Backup File List");
		frame.setSize(576, 380);
		frame.getContentPane().add(aConfigSaveScreen);
		frame.setDefaultCloseOperation(frame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		SNMPUtil.initForTest(aConfigSaveScreen);
		
		frame.show();

	}

	/**
	 * upPanel holds jPanel1 in the centre, with the explanation text in jPanel3 and the status
	 * label and progress bar in jPanel4, and jPanel2 at the bottom with the Restore button.
	 */
	private void jbInit() throws Exception {
		this.setLayout(gridBagLayout1);
		upPanel.setBorder(border1);
		upPanel.setMinimumSize(new Dimension(495, 360));
		upPanel.setPreferredSize(new Dimension(495, 360));
		upPanel.setLayout(borderLayout1);
		restoreBtn.setText("Restore");
		restoreBtn.addActionListener(new RestoreFactoryScreen_restoreBtn_actionAdapter(
				this));
		restoreBtn.addKeyListener(new RestoreFactoryScreen_restoreBtn_keyAdapter(this));

		jPanel1.setLayout(new BorderLayout());

		gridLayout1.setColumns(1);
		gridLayout1.setRows(0);

		jPanel2.setBorder(border1);
		jPanel3.setBorder(border2);
		jPanel3.setLayout(gridBagLayout1);
		jPanel4.setBorder(border3);
		jPanel4.setLayout(gridBagLayout2);

		
		jEditorPane1.setBackground(SystemColor.control);
		jEditorPane1.setBackground(UIManager
				.getColor("Label.background"));
		jEditorPane1.setBorder(BorderFactory.createEtchedBorder());
		jEditorPane1.setDisabledTextColor(Color.black);
		jEditorPane1.setEditable(false);
		jEditorPane1.setText("The system will use default factory configuration while booting"
						+ " up. Please wait about 90 seconds for \"Restore\" action.");

		jLabel1.setText("Restore status: ");

		this.add(upPanel);

		jPanel3.setPreferredSize(new Dimension(491, 400));
		upPanel.add(jPanel1, java.awt.BorderLayout.CENTER);
		upPanel.add(jPanel2, java.awt.BorderLayout.SOUTH);
		jPanel2.add(restoreBtn);

		jPanel1.add(jPanel3, java.awt.BorderLayout.CENTER);
		jPanel1.add(jPanel4, java.awt.BorderLayout.SOUTH);
		jPanel3.add(jEditorPane1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(
						45, 12, 45, 12), 0, 26));
		jPanel4.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(45, 15, 0, 373), 0, 0));
		jPanel4.add(jProgressBar1, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(6, 12, 45, 12), 0, 0));
		// Runs last, once every child has been added; it also creates the SNMP helper that
		// configure needs.
		paraInit();
	}

	/**
	 * Does nothing unless the progress timer is running; a later start() uses a new Timer, since
	 * a cancelled Timer cannot schedule again.
	 */
	public void stop() {
		System.out.println("stop show");
		
        if (!running) {
            return;
        }
       
        // Clears the tick count so the next start() measures a full timeout again.
        count = 0;
        running = false;
     
        timer.cancel();
      
    }

	/**
	 * Begins the one-second wait. If it is already running, only count is reset, so the timeout is
	 * measured from this call.
	 */
	public void start() {
		System.out.println("start show");
	
        if (running) { 
        	count = 0;
            return;
        } 
        running = true;
       
        // Cancelling an already cancelled or unused Timer has no effect, so this is harmless on
        // the first run.
        timer.cancel();
        timer = new Timer();
        // A TimerTask instance can be scheduled only once, so each new Timer gets a fresh wrapper
        // that delegates to task. The first tick runs at once and later ticks follow every 1000
        // ms.
        timer.schedule(new TimerTask(){
        	public void run() {
        		task.run();
        	}
        },0,1000);
    }
	
	private void paraInit() {
		setPreferredSize(new Dimension(576, 385));
		setSize(new Dimension(576, 385));
		setBorder(BorderFactory.createEtchedBorder());
		// A fresh helper registered as the result listener, so setResult receives the answer to
		// the set sent by configure.
		miniDslamUtil = new SNMPUtil(applet);
		UIUtil.setAllComponentFont(this);
		
		
		
		miniDslamUtil.setConfigResultListener(this);
	}

	
	// Writes the two restore-factory OIDs to trigger the restore on the device
	private void configure()
	{
		// Two values, matched by index to oidList.
		SnmpVar[] snmpVars = new SnmpVar[2];
		snmpVars[0] = new SnmpInt(1);
		snmpVars[1] = new SnmpInt(2);
		try{
			// Returns without waiting; success or failure arrives through setResult, and until
			// then the button stays disabled and the cursor busy.
			miniDslamUtil.setValues(oidList,snmpVars,SNMPUtil.SET_MULTIPLE_VALUE,
					         "RestoreFactoryConfiguration");

		}catch(Exception ex)
		{
			// On an exception the cursor and button are restored here, and restore stays false.
			setNormalCursor();
			restoreBtn.setEnabled(true);
			ex.printStackTrace();
		}
	}
	
	private void setBusyCursor(){
		
		setCursor(UIUtil.getBusyCursor());
	}

	final void setNormalCursor() {
		setCursor(UIUtil.getNormalCursor());
	}

	static  class ShowRebootStatusThread extends Thread {
		private final RestoreFactoryScreen screen;
		
		ShowRebootStatusThread(RestoreFactoryScreen s) {
			screen	= s;		
		}
		
		public void run() {
			try {
				
				for (int i = 1; i <= 100; i++) {		
					screen.jProgressBar1.setValue(10*i);
					Thread.sleep(1000);
				}
				SNMPUtil.showStatus(UIUtil.getWindow(screen.jPanel1), "Restore Status",
					"Maybe restore failed, or can not access device now.", "", JOptionPane.WARNING_MESSAGE);
				screen.setNormalCursor();
			} catch (InterruptedException e) {
				 
				e.printStackTrace();
			}
			
		}
	}
	
	/**
	 * e may be null when called from restoreBtn_keyPressed; it is not read. The button is disabled
	 * before configure so a second restore cannot start while one is pending.
	 */
	public void restoreBtn_actionPerformed(ActionEvent e) {
		int reply=JOptionPane.showConfirmDialog(RestoreFactoryScreen.this,"Are you sure that you want to \""+
			    "Reboot\" system to factory configuration?","Confirm Restore",JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE);
		if(reply==JOptionPane.YES_OPTION){
			setBusyCursor();
			restoreBtn.setEnabled(false);
			
			configure();
			
		}else{
			restoreBtn.setEnabled(true);
		}
	}


	/**
	 * Registers this on po so its changes reach parameterChanged; called from setParameterObject.
	 */
	private void initializeParameters() {
		if (po != null) {
			po.addParameterChangeListener(this);
		}

	}

	/**
	 * Only "powerOn" events are handled. True re-enables the button and, if a restore is pending,
	 * stops the timer, reports success and clears the flag. False disables the button.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		
		System.out.println("propertyChange");
		  if (evt.getPropertyName().equals("powerOn"))
		  {
			  System.out.println("powerOn");
			
			  if(((Boolean)evt.getNewValue()).booleanValue())
			  {
				  if(restore)
		           {
					  System.out.println("isRestore");
					  stop(); 
					  
					 SNMPUtil.showStatus(UIUtil.getWindow(this),"Restore Success.");
		        	   restore=false;
		        	   setNormalCursor();
		         						         
			      }
				  restoreBtn.setEnabled(true);
			
			  }
			  else if(!((Boolean)evt.getNewValue()).booleanValue())
			  {
				  System.out.println("powerOff");
				 
				  restoreBtn.setEnabled(false);
					   
				
			  }
		  }
	}

	/**
	 * After this po is null, so setProperties only prints and customInit passes null to the
	 * helper.
	 */
	public void destroy() {
		if (po != null) {
			po.removeParameterChangeListener(this);
			po = null;
		}
	}

	/**
	 * Rebuilds the SNMP helper when parameters change; the new helper is given this listener
	 * again.
	 */
	public void parameterChanged(ParameterObject po) {
		miniDslamUtil = new SNMPUtil(applet);
		miniDslamUtil.setConfigResultListener(this);

	}

	/**
	 * Replaces po and registers this as its listener.
	 */
	public void setParameterObject(ParameterObject po) {
		this.po = po;
		this.initializeParameters();

	}

	/**
	 * Without a po, for example after destroy, the properties are only printed.
	 */
	public void setProperties(Properties props) {
		System.out.println(props.toString());
		if (po != null) {
			po.setParameters(props);
	
		}
	}

	/**
	 * Passes po to the helper, enables the button and, on the first call only, subscribes to the
	 * card's property changes so power events reach propertyChange.
	 */
	public void customInit(Applet applet) {
		if( miniDslamUtil != null)
			miniDslamUtil.setParameterObject(po);
		else 
			System.out.println("miniDslamUtil == null");
		
		restoreBtn.setEnabled(true);
		if(firsttime)
		{
			if(card != null)
			{
				card.addPropertyChangeListener(this);
				firsttime = false;
			}else
				System.out.println("card == null");
			
		}
		
	}

	/**
	 * On success the button stays disabled and the cursor busy; propertyChange or the timer ends
	 * that state. On failure the button follows card.isPowerOn(), or stays disabled when there is
	 * no card.
	 */
	public void setResult(ConfigResultEvent event) {
		System.out.println("setResult returned");
		if(SNMPUtil.isConfigSuccess(event))
		{	
			System.out.println("setResult success");
			restore = true;
			start();
			
		}
			else
			{
				System.out.println("setResult Failed");
				restore= false;
				SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), event);
				if(card != null)
				 restoreBtn.setEnabled(card.isPowerOn());
				else
					restoreBtn.setEnabled(false);
				setNormalCursor();
	
			}
	}

	/**
	 * Enter works like a click only when the button has focus and is enabled; a null event is
	 * passed on.
	 */
	public void restoreBtn_keyPressed(KeyEvent e) {
		if(e.getKeyCode() == KeyEvent.VK_ENTER && restoreBtn.hasFocus()
				&& restoreBtn.isEnabled() )
		{			
			restoreBtn_actionPerformed(null);
		}
	}

}
