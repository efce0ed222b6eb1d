/*
 * A Swing panel that resets the device to its factory configuration. After the user confirms,
 * configure() sends one SNMP set that writes 1 and 2 to the two OIDs. A successful result in
 * setResult sets restore and calls start(), which runs a timer task that advances the progress bar
 * once per second. The wait ends in one of two ways: a "powerOn" true event from the card reports
 * success, or stepCount ticks pass and a warning is shown. customInit must run for the card events
 * to arrive, and setParameterObject must run for parameter changes to arrive.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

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

public class RestoreFactoryScreen  extends JPanel implements ParameterChangeListener, CustomInterface, ConfigResultListener ,PropertyChangeListener{
	
	private Applet applet = null;
	
	private ParameterObject po = new ParameterObject();
	
	private SNMPUtil miniDslamUtil = null;
    private AMADslamCard card = new AMADslamCard();
	/**
	 * True from a successful set result until power-on or timeout; propertyChange reports "Restore
	 * Success." only while it is set.
	 */
	boolean restore = false;
	/**
	 * Keeps customInit from adding this panel to the card's listeners more than once.
	 */
	private boolean firsttime = true;
	/**
	 * Both OIDs are written in one request by configure(), paired by index with the values 1 and
	 * 2.
	 */
	private static final String[] oidList = new String[] {
			".1.3.6.1.4.1.3646.1300.8.1.6.6.1.0",
			".1.3.6.1.4.1.3646.1300.8.1.6.6.2.0"
	};
	

	
	/**
	 * Ticks since start(); step is the bar increment per tick, and stepCount = 1000 / 10 = 100
	 * ticks before the timeout fires.
	 */
	int count = 0;
	int step = 10;
	int maxValue = 1000;
	int stepCount = maxValue/step;
	
	/**
	 * True while a timer task is scheduled; start() and stop() check it so that no second task is
	 * scheduled and no idle timer is cancelled.
	 */
	private  boolean running = false;
		
	/**
	 * Replaced with a new Timer by each start(), since a cancelled Timer can never schedule again.
	 */
	Timer timer = new Timer();
	
	// Advances the progress bar once per second while the device restarts
	private TimerTask task = newTask();
	
	/**
	 * A TimerTask cannot be scheduled again after use, so start() asks for a fresh one with each
	 * new Timer.
	 */
	private TimerTask newTask() {
		return new TimerTask() {
		
		public void run() {
			count++;
						
			//Increase the progress bar as well
			if(jProgressBar1.getValue() <=maxValue-step){
				// The bar only grows while its value is at most 990, so it stops at exactly 1000,
				// for example 990 + 10.
				jProgressBar1.setValue(jProgressBar1.getValue()+step);
			}
			
			// Reaching stepCount without a power-on event is treated as a timeout; the timer is
			// cancelled here and running is cleared.
			if(count >= stepCount){
				SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), 
						"Restore Status", 
						"Maybe restore failed; or restore success, but can not access the device now.",
						"", 
						JOptionPane.WARNING_MESSAGE);	
				setNormalCursor();
				restore = false;	
				// The bar and count go back to zero so that the next start() begins a full
				// 100-tick window.
				jProgressBar1.setValue(0);
				count = 0;
				running = false;
				timer.cancel();
			}
		}
	};
	}
	
    
    JPanel upPanel = new JPanel();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JButton restoreBtn = new JButton();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    GridLayout gridLayout1 = new GridLayout();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
    Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
    Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
    JEditorPane jEditorPane1 = new JEditorPane();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JLabel jLabel1 = new JLabel();
    /**
     * The bar's range is 0 to maxValue, so the 100 ticks of 10 each fill it.
     */
    JProgressBar jProgressBar1 = new JProgressBar(JProgressBar.HORIZONTAL,0,maxValue);
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    
 
    /**
     * Any exception from jbInit is only printed, so the panel can be left partly built with no
     * SNMP helper.
     */
    public RestoreFactoryScreen(Applet applet)
    {
        try
        {
            this.applet = applet;
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

   // Added for test only
    public static void main(String[] args)
    {
       JFrame f= new JFrame();
       // The null applet is passed through to the SNMPUtil built in paraInit.
       RestoreFactoryScreen demo=new RestoreFactoryScreen(null);

       f.setTitle("NE Configuration Backup File List");
       f.setSize(576,380);

        f.getContentPane().add(demo);
        
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

       f.setVisible(true);
       SNMPUtil.initForTest(demo);
       
       f.show();
    }
    
    /**
     * Puts the description pane and the status label with the progress bar in the centre and the
     * Restore button at the bottom. paraInit runs last so that the SNMP helper exists once the
     * components do.
     */
    private void jbInit() throws Exception
    {
        this.setLayout(gridBagLayout1);
        upPanel.setBorder(border1);
        upPanel.setMinimumSize(new Dimension(495, 360));
        upPanel.setPreferredSize(new Dimension(495, 360));
        upPanel.setLayout(borderLayout1);
       
        restoreBtn.setText("Restore");
      
        restoreBtn.addActionListener(new RestoreFactoryScreen_restoreBtn_actionAdapter(this));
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
        jEditorPane1.setBackground(UIManager.getColor("Label.background"));
        jEditorPane1.setBorder(BorderFactory.createEtchedBorder());
        jEditorPane1.setDisabledTextColor(Color.black);
        jEditorPane1.setEditable(false);
        jEditorPane1.setText("The system will use default factory configuration while booting up. Please wait about 90 seconds for \"Restore\" action.");
        jLabel1.setText("Restore status: ");
 
        
        this.add(upPanel);
        jPanel3.setPreferredSize(new Dimension(491, 400));
        upPanel.add(jPanel1, BorderLayout.CENTER);
        upPanel.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(restoreBtn, null);
 
        jPanel1.add(jPanel3,BorderLayout.CENTER);
        jPanel1.add(jPanel4, BorderLayout.SOUTH);
        // The pane stretches across the width, with 45-pixel insets above and below and 26 pixels
        // of extra height from ipady.
        jPanel3.add(jEditorPane1,        new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(45, 12, 45, 12), 0, 26));
        jPanel4.add(jLabel1,              new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(45, 15, 0, 373), 0, 0));
        jPanel4.add(jProgressBar1,   new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(6, 12, 45, 12), 0, 0));
        paraInit();
    }
    
    /**
     * Cancels the Timer; a later start() creates a new one, because a cancelled Timer rejects new
     * tasks.
     */
    public void stop(){
    	System.out.println("stop show");	
    	// With no timer running there is nothing to cancel, and count is left unchanged.
    	if(!running)
    		return;
    	count = 0;
    	running = false;
    	timer.cancel();
    }
    
    /**
     * Calling this while a task is already running only resets count, which restarts the 100-tick
     * timeout without adding a second task. Otherwise it replaces the timer and task and schedules
     * the first tick at once, then one every 1000 ms.
     */
    public void start(){
    	System.out.println("start show");
    	if(running){
    		count = 0;
    		return;
    	}
    	
    	running = true;
    
    	// Cancelling the old Timer first ends its thread before the reference to it is replaced.
    	timer.cancel();
    	timer = new Timer();
    	task = newTask();
    	timer.schedule(task, 0, 1000);
    }



    /**
     * Registers this panel as the helper's config result listener, so setResult gets the outcome
     * of configure().
     */
    private void paraInit() {
        this.setPreferredSize(new Dimension(576, 385));
        this.setSize(new Dimension(576, 385));
        this.setBorder(BorderFactory.createEtchedBorder());
        miniDslamUtil = new SNMPUtil(applet);
        
        UIUtil.setAllComponentFont(this);
        
        miniDslamUtil.setConfigResultListener(this);
        
    }

    /**
     * Sends 1 to the first OID and 2 to the second OID in one call labelled
     * "RestoreFactoryConfiguration".
     */
    private void configure() {
			final SnmpVar[] vars = {
					new SnmpInt(1),
					new SnmpInt(2)
			};
			
		    try {
		    	
				miniDslamUtil.setValues(oidList, vars, oidList.length, "RestoreFactoryConfiguration");
				
			}
		    catch (Exception e)
		    {
		    	// restoreBtn_actionPerformed set a busy cursor and disabled the button, so both
		    	// are undone here when the set throws.
		    	setNormalCursor();
		    	restoreBtn.setEnabled(true);
				e.printStackTrace();
			}
    }
	
    private void setBusyCursor()
    {
        this.setCursor(UIUtil.getBusyCursor());
    }

    final void setNormalCursor()
    {
        this.setCursor (UIUtil.getNormalCursor());
    }

    /**
     * On Yes, the button is disabled and stays disabled until setResult or a power event enables
     * it again, which blocks a second request. On No, it is enabled again.
     */
    public void restoreBtn_actionPerformed(ActionEvent e)
    {
        if(JOptionPane.showConfirmDialog(this, 
        								"Are you sure that you want to \"Reboot\" system to factory configuration?", 
        								"Confirm Restore",
        								JOptionPane.YES_NO_OPTION, 
        								JOptionPane.WARNING_MESSAGE)	== JOptionPane.YES_OPTION) {
		    setBusyCursor();
		    restoreBtn.setEnabled(false);
		    configure();	    
        } else {
			restoreBtn.setEnabled(true);
        }
    }
    
    /**
     * Registers this panel on the current parameter object so that parameterChanged rebuilds the
     * SNMP helper.
     */
    private void initializeParameters () {
		if (po != null)	
			po.addParameterChangeListener(this);
    	
    }
    
    /**
     * Only "powerOn" events are handled. True while a restore is pending stops the timer and
     * reports success, and any true event enables the button. False disables it, so no restore can
     * start while the device is off.
     */
    public void propertyChange(PropertyChangeEvent evt){
    	System.out.println("propertyChange");
    	if(evt.getPropertyName().equals("powerOn")){
    		
    		System.out.println("powerOn");
	    	if((Boolean)evt.getNewValue()){
	    		
	    		if(restore){
	    			System.out.println("isRestore");
	    			stop();
	    			SNMPUtil.showStatus(UIUtil.getWindow(this), "Restore Success.");
	    			restore = false;
	    			setNormalCursor();
	    		}
	    		
	    		restoreBtn.setEnabled(true);
	    	}else if( !(Boolean)evt.getNewValue() ){	    		
	    		System.out.println("powerOff");
	    		restoreBtn.setEnabled(false);
	    	}    		    		
    	}
    }
    
    /**
     * After this, po is null, so setProperties no longer forwards anything.
     */
    public void destroy() {
		if (po != null) {
			po.removeParameterChangeListener(this);
			po = null;
		}

    }   
	/**
	 * Rebuilds the SNMP helper on any parameter change and sets the config result listener on the
	 * new instance.
	 */
	public void parameterChanged(ParameterObject po) {
		
			miniDslamUtil = new SNMPUtil(applet);
			miniDslamUtil.setConfigResultListener(this);
		
	}
    
    /**
     * The new object is stored before initializeParameters registers on it.
     */
    public void setParameterObject(ParameterObject po) {
    	this.po = po;
    	initializeParameters();	
    }
      
    /**
     * Properties are dropped when po is null, for example after destroy().
     */
    public void setProperties(Properties props) {
    	System.out.println(props.toString());
    	if (po != null)
    		po.setParameters(props);
    	
    }

	/**
	 * Gives the current parameter object to the SNMP helper and enables the button. It attaches to
	 * the card only on the first call where the card is non-null.
	 */
	public void customInit(Applet applet) {
		
		if( miniDslamUtil != null){
			miniDslamUtil.setParameterObject(po);
		}else{
			System.out.println("miniDslamUtil == null");
		}
		restoreBtn.setEnabled(true);
			
		if(firsttime)
		{
			if(card != null)
			{
				card.addPropertyChangeListener(this);	
				firsttime = false;
	   
			}else{
				System.out.println("card == null");
			}
		}
	}
	
	/**
	 * On success, it sets restore and starts the timer to wait for the power-on event. On failure,
	 * it shows the result, enables the button only if the card reports power on, and restores the
	 * cursor.
	 */
	public void setResult(ConfigResultEvent cre) {
		System.out.println("setResult returned");
		if(SNMPUtil.isConfigSuccess(cre)){

			System.out.println("setResult success");

			restore = true;
			start();
		}else{
			System.out.println("setResult Failed");
			restore = false;
			SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), cre);
							
			if (card!=null) {
				restoreBtn.setEnabled(card.isPowerOn());
			}
			else 
				restoreBtn.setEnabled(false);
			setNormalCursor();
		}
    
	}
    
    /**
     * Sets the bar to 10 * i for i from 1 to 100, one step per second, which reaches 1000 after
     * about 100 seconds, and then shows a warning and restores the cursor.
     */
    static class ShowRebootStatusThread extends Thread {
		private final RestoreFactoryScreen owner;
			    
		ShowRebootStatusThread(RestoreFactoryScreen owner)
		{
			this.owner = owner;
		}
		
		public void run() {
			try {
				int i = 1;
				float v = 0;			
				while (i <= 100) {					
					v = 10 * i;						
					owner.jProgressBar1.setValue((int) v);
					Thread.sleep(1000);
					i++;
				}
				SNMPUtil.showStatus(UIUtil.getWindow(owner.jPanel1), "Restore Status", 
						"Maybe restore failed, or can not access device now.",
						"", JOptionPane.WARNING_MESSAGE);
				owner.setNormalCursor();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

    /**
     * Enter behaves like a click only when the button has focus and is enabled. The null event is
     * safe because restoreBtn_actionPerformed never reads it.
     */
    public void restoreBtn_keyPressed(KeyEvent e) {
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && (restoreBtn.hasFocus()) && (restoreBtn.isEnabled())){
        	restoreBtn_actionPerformed(null);
        }
	}

	
}
