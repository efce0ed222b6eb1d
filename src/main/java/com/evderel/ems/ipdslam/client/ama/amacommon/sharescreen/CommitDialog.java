/*
 * Shows a modal "please wait" dialog while a commit is written to a device over SNMP, then reports
 * how it went. The owner calls commit(). It asks for confirmation, queues a worker thread whose
 * run() does the SNMP write in startcommit(), and then blocks in the modal setVisible(true). The
 * outcome arrives in setResult() through the ConfigResultListener callback. That either hides the
 * dialog and shows an error, or polls a status OID and changes the label to a success or failure
 * message with an OK button. Setup happens once in init(), which both constructors call and which
 * must create miniDslamUtil before commit() runs.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.management.config.xml.AttributeResult;
import com.adventnet.management.config.xml.DeviceResult;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class CommitDialog extends JDialog implements Runnable,
		ConfigResultListener, ParameterChangeListener {
	/**
	 * Set at the end of init() even when a setup step threw, so later init() calls never retry a
	 * failed setup.
	 */
	private boolean initialized = false;	
	private Applet applet = null;
	 /**
	  * Flipped by start() and stop() as setVisible shows or hides the dialog; repeated calls in
	  * the same direction change nothing.
	  */
	 private boolean  running = false;

	JPanel Top = null;
	JPanel jPanel1 = null;
	JPanel jPanel2 = null;
	JLabel JLabel1 = null;
	JButton okButton = null;
	/**
	 * Connection parameters for getParameter and for miniDslamUtil. init() creates one only if
	 * none was set before, and setParameterObject replaces the reference.
	 */
	private ParameterObject po = null;

	GridBagLayout gridBagLayout1 = new GridBagLayout();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	GridBagLayout gridBagLayout3 = new GridBagLayout();

	/**
	 * Worker that runs startcommit(). startThread() replaces it and stopShowDialog() ends it.
	 */
	private Thread commitThread = null;
	/**
	 * Handed to the static SNMPUtil.setDebug at the start of commit().
	 */
	private boolean debug = false;
	/**
	 * Created in setupDefaultValue() during init(), with this dialog registered as its result
	 * listener; commit() and setResult() both depend on it.
	 */
	private SNMPUtil miniDslamUtil = null;
	private Cursor waitCursor = new Cursor(Cursor.WAIT_CURSOR);
	/**
	 * Replaced in commit() by the platform default cursor; every result and error path restores
	 * this one.
	 */
	private Cursor defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
	/**
	 * Used to find the frame that parents both this dialog and the confirmation box; the
	 * no-argument constructor leaves it unset.
	 */
	private Component owner;

	

	 /**
	  * Showing runs init() first, which does nothing after the first call; hiding only clears
	  * running. Both paths end in the Swing setVisible, which blocks for a modal dialog until the
	  * dialog is hidden.
	  */
	 public void setVisible(boolean vis) {
		
	      if (vis) {
			init();
			start();
	      } else {
			stop();
			
	      }
	      super.setVisible(vis);
	   }


	public void stop() {
		if(!running)  return;
	    running = false;
	}

	public void start() {
		if(running) return;
		running=true;
	}

	   /**
	    * The size is the preferred size of the still-empty dialog plus 344 by 84; commit() later
	    * calls pack(), which replaces it. The steps must run in this order because setUpGUI and
	    * setUpProperties use the components that initVariables() creates. If a step throws, the
	    * rest are skipped and only printed.
	    */
	   public void init() {
	      if(initialized) return;
	      setSize(this.getPreferredSize().width+344,this.getPreferredSize().height+84);
		  
		  setTitle("Commit");
	      Container contentPane = this.getContentPane();
	      contentPane.setLayout(new BorderLayout());
	
	      try {
		    initVariables();
		    setUpGUI(contentPane);
		    setUpProperties();
		    setUpConnections();
		    
		    
	      } catch (Exception ex) {
			showStatus("Error in init method",ex);
	      }
	
	      initialized = true;
	   }
	   


	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	/**
	 * Lookup order is the ParameterObject, then the applet if one was given, otherwise
	 * Utility.getParameter. A value found in the ParameterObject is cast to String. When nothing
	 * is found, the names checked below get a fixed test default: with no source set, "PORT"
	 * yields "161", while an unlisted name yields null.
	 */
	public String getParameter(String name) {
		if (po != null && po.getParameter(name) != null)
			
			
			
			return (String) po.getParameter(name);
		else {
			String value = null;
			if (applet != null) {
				value = applet.getParameter(name);
				
				
				
			}
			else {
				value = (String) Utility.getParameter(name);
				
					
			}
			
		
 

			if (value == null) {
				if (name.equals("MS_HOST")) {
					value = "localhost"; // test
				}
				if (name.equals("WriteCommunity"))
					value = "music"; // test
				if (name.equals("ReadCommunity"))
					value = "music"; // test
				if (name.equals("ManagedObjectName"))
					value="dslam-test";
	if (name.equals("CLIENT_CLASS_NAME"))
	
                   
	                value = "com.adventnet.management.transport.TcpClientTransportImpl";
		
					
			if (name.equals("URLPREFIX"))
				value = "./projects/MiniDslamChassis/xml";
			

				if (name.equals("CLIENT_SERVER"))
				         value = "TCP";
				if (name.equals("MS_MODE"))
				         value = "3";
				if (name.equals("HOST"))				         
				         value = "localhost";
				         
				if (name.equals("PORT"))
				         value = "161";
				if (name.equals("MS_PORT"))

				        
				         value = "9001";
				       
				         
				        
			}
				
				
			
			
			return value;
		}
	}



	/**
	 * setupDefaultValue() runs first, so miniDslamUtil exists before anything else can fail here.
	 */
	public void setUpProperties() {
		setupDefaultValue();
		try {
			
			JLabel1.setHorizontalAlignment(SwingConstants.LEFT);
			JLabel1.setFont(new java.awt.Font("SansSerif", 0, 12));
			JLabel1.setForeground(new Color(0, 0, 0));
			JLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
			JLabel1.setHorizontalAlignment(SwingConstants.CENTER);
                      	
			JLabel1.setText("Committing changes, please wait .....");
			okButton.setText("OK");
		} catch (Exception ex) {
			showStatus("Exception while setting properties for bean "
					+ JLabel1, ex);
		}

         // Fixes the content panel at 220 by 80, which pack() in commit() then uses as the base of
         // the dialog size.
         Top.setPreferredSize(new Dimension(220,80));
         Top.setMinimumSize(new Dimension(220,80));

	}


	/**
	 * Keeps a ParameterObject that was already supplied, but always builds new panels, label and
	 * button.
	 */
	public void initVariables() {
		
		
		if (po == null)
			po = new ParameterObject();
		
		Top = new JPanel();
		jPanel1 = new JPanel();
		jPanel2 = new JPanel();
		JLabel1 = new JLabel();
		okButton = new JButton();
		// The OK button stays hidden until setResult() has a final message, so the user cannot
		// dismiss the dialog mid-commit this way.
		okButton.setVisible(false); 
		
		// Registers on the ParameterObject as it is now; a later setParameterObject does not move
		// this registration.
		initializeParameters();
		
	}


	/**
	 * The label panel sits on row 0, stretched horizontally; the button panel sits on row 1 at the
	 * right edge, with 20 pixels above OK.
	 */
	public void setUpGUI(Container contentPane) {
		contentPane.add(Top, BorderLayout.CENTER);
		Top.setLayout(gridBagLayout1);
		jPanel1.setLayout(gridBagLayout2);
		jPanel2.setLayout(gridBagLayout3);
		Top.add(
			jPanel1,
			new GridBagConstraints(
				0,
				0,
				1,
				1,
				1.0,
				0.0,
				GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0),
				0,
				0));
		Top.add(
			jPanel2,
			new GridBagConstraints(
				0,
				1,
				1,
				1,
				1.0,
				0.0,
				GridBagConstraints.EAST,
				GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0),
				0,
				0));
		jPanel1.add(
			JLabel1,
			new GridBagConstraints(
				0,
				0,
				1,
				1,
				1.0,
				0.0,
				GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0),
				0,
				0));
		jPanel2.add(
			okButton,
			new GridBagConstraints(
				0,
				0,
				1,
				1,
				0.0,
				0.0,
				GridBagConstraints.EAST,
				GridBagConstraints.NONE,
				new Insets(20, 10, 0, 10),
				0,
				0));
		okButton.addActionListener(new CommitActionAdapter(this));

	}
	public void setUpConnections() {
	}


	/**
	 * Both overloads only print to standard output; the second also prints the stack trace.
	 */
	public void showStatus(String message) {
		System.out.println("Internal Error :" + message);
	}

	public void showStatus(String message, Exception e) {
		System.out.println("Internal Error :" + message);
		e.printStackTrace();
	}

	/**
	 * Only this constructor calls jbInit(), so only dialogs built this way also close on Enter.
	 * Owner and applet stay null, so getParameter falls through to Utility.getParameter, and
	 * modality comes later from setModal in commit().
	 */
	public CommitDialog() {  
	  
	   init();
	  
        
       
       try {
		jbInit();
	} catch (Exception e) {
		e.printStackTrace();
	}
      
	
	   
	  
       
	}
	
	   // Creates a modal dialog owned by the frame of the given component
	    public CommitDialog(Component owner, Applet applet) {
		   super(UIUtil.getFrame(owner), true);
		   this.owner = owner;
		
		   this.applet = applet;
		   init();
		   // Replaced by DO_NOTHING_ON_CLOSE when commit() shows the dialog.
		   this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		   
		
		}
	
	 /**
	  * Copies the properties into the current ParameterObject, if any.
	  */
	 public void setProperties( Properties props )
	    {
	        if( po != null)
	            po.setParameters( props );
	    }
	    private void initializeParameters()
	    {
	        if( po != null)
	            po.addParameterChangeListener( this );
	    }
	    /**
	     * Removes this dialog as a listener from whichever ParameterObject is current.
	     */
	    public void destroy()
	    {
	        if( po != null)
	            po.removeParameterChangeListener( this );
	    }

	    /**
	     * Only swaps the reference. Set it before commit(), which hands po to miniDslamUtil.
	     */
	    public void setParameterObject( ParameterObject po )
	    {
	        this.po = po;
	    }

	    /**
	     * Required by ParameterChangeListener; parameter changes are not acted on here.
	     */
	    public void parameterChanged( ParameterObject po )
	    {
	    }
	    
	   
	    /**
	     * Asks for confirmation first, and only a YES answer (option 0) sends the commit. The
	     * worker thread start is queued on the event thread before the modal setVisible, because
	     * setVisible blocks this thread until the dialog is hidden; the queued start runs once the
	     * dialog is showing, so a quick result cannot hide it first. It returns true even when the
	     * user answers No.
	     */
	    public boolean commit(){
	    	
	    	// This is a class-level call, so the flag is not set on the miniDslamUtil instance.
	    	SNMPUtil.setDebug(debug);
	 	   
	    	// Relies on init() having reached setUpProperties(), where miniDslamUtil is created.
	    	miniDslamUtil.setParameterObject(po);
	    	JFrame frame = UIUtil.getFrame(owner);


	    	// showConfirmDialog returns 0 for YES. No, or closing the box, returns another value
	    	// and skips everything below.
	    	if (0 == JOptionPane.showConfirmDialog(
	                    frame,
	                    "Are you sure to commit change?",
	                    "Confirm Dialog",
	                    JOptionPane.YES_NO_OPTION)) {
			javax.swing.SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					startThread();
				}
			});
			
			// Captured here so that each later setCursor(defaultCursor) restores the platform
			// default.
			defaultCursor = Cursor.getDefaultCursor();
			setCursor(waitCursor);
			setLocationRelativeTo(frame);
			setModal(true);
			// pack() replaces the size set in init() and must come before the centering below,
			// which reads getSize().
			pack();
	        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	        // Centres on the whole screen and overrides setLocationRelativeTo. Example: a
	        // 1280x1024 screen and a 300x120 dialog give the point (640-150, 512-60) = (490, 452).
	        Point centerPoint = new Point(
	            (screenSize.width / 2) - (this.getSize().width / 2),
	            (screenSize.height / 2) - (this.getSize().height / 2));
	        this.setLocation(centerPoint);
	        // The window close button is ignored, so the dialog goes away only through OK, Enter
	        // on OK, or the failure paths that hide it.
	        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
			// Blocks here until the dialog is hidden; the init() inside setVisible is a no-op by
			// now.
			setVisible(true);

	    	}
			
	    	
	    return true;

	    }
	  
	    public void setupDefaultValue() {
		   
		   
		  
	       miniDslamUtil = new SNMPUtil(applet);
	       miniDslamUtil.setConfigResultListener(this);
	       
		   
		  }//end of setupDefaultValue method
	
	    /**
	     * A still-running earlier worker is stopped first, so this method leaves only one commit
	     * thread alive from this dialog.
	     */
	    public void startThread() {
	    
		
		   if (commitThread != null && commitThread.isAlive())
		      commitThread.stop();
		   commitThread = null;
		   commitThread = new Thread(this);
		   
		   commitThread.start();
		   
		}
	    
	    /**
	     * Runs on commitThread, not on the event thread.
	     */
	    public void run() {
           startcommit();
		
	}
	
	
	
	    /**
	     * setResult calls this on each of its three exits once a result is known.
	     */
	    public void stopShowDialog() {
		  if (commitThread != null && commitThread.isAlive())
	            commitThread.stop();
	    }
	    
	    /**
	     * Writes the integer 2 to the commit OID through SNMPUtil, labelled "Commit". The outcome
	     * comes back later in setResult. If the write throws, the dialog is hidden and the error
	     * text is shown.
	     */
	    public void startcommit() {
	       String commitOID = ".1.3.6.1.4.1.4900.1.2.10.6.6.4.0";
	       SnmpInt commitValue = new SnmpInt(2);
		
		   try {
			   miniDslamUtil.setValues(commitOID, commitValue,"Commit");
		   } catch (Exception ee) {
		     // Hiding is queued on the event thread because this code runs on commitThread; the
		     // error box is then shown directly from this thread.
		     javax.swing.SwingUtilities.invokeLater(new Runnable() {
		       public void run() {
		         CommitDialog.this.setVisible(false);
		         CommitDialog.this.setCursor(defaultCursor);
		       }
		     });
	             SNMPUtil.showStatus(this, ee.toString());
		  }//end of try catch	 
	    }
	  
	    /**
	     * Receives the outcome of the write started in startcommit(). Only the first device result
	     * and its first attribute result are read. A non-zero status, or otherwise a non-null
	     * error string, hides the dialog and shows the failure. Any other outcome polls the commit
	     * status OID and leaves the dialog open with a message and the OK button.
	     */
	    public void setResult(ConfigResultEvent configresultevent) {
		   
		   
		   
		   String commitStatusOID = ".1.3.6.1.4.1.4900.1.2.10.6.6.3.0";
		   Object snmpVar = null;
		   int status = -1;
		   int commitStatus = 0;
		   String failTitle = null;
		   String title = "Commit Result";
		   String failDetailMessage =null; 
		   String commitStatusMessage = null;
		   String commitStatusMessage2 = null; 
		  
                
		   DeviceResult deviceresult[] = configresultevent.getConfigResult();
		   
		   if(deviceresult!=null){
	          DeviceResult deviceResult = deviceresult[0];
			   
	          AttributeResult attributeResult[] = deviceResult.getAttributeResults();
		
		      AttributeResult attributeresult = attributeResult[0];
		      status = attributeresult.getStatus();

		      // The failure text lists task, device, then identifier and message, each line ending
		      // in CRLF. "Timed Out" anywhere in it swaps in a fixed timeout message instead.
		      if( status != 0 )
			     {
			     failTitle = "Commit Fail";
				
			     failDetailMessage = "Task Name:" + deviceResult.getTaskName() + "\r\n";
			     failDetailMessage += "Device Name:" + deviceResult.getDeviceName() + "\r\n";
			     failDetailMessage += attributeresult.getIdentifier() + "," + attributeresult.getMessage() + "\r\n";
			
			     // Hiding the modal dialog releases the blocked setVisible(true) in commit().
			     setVisible(false);
			    
			     setCursor(defaultCursor);
			     stopShowDialog();
			
				if(failDetailMessage.indexOf("Timed Out") != -1){
					
					SNMPUtil.showStatus(this,"Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
				}
				else {

				    SNMPUtil.showStatus(this, title, failTitle, failDetailMessage);
					    
			    }
			
			    return;
		     }
		
		 }

    		// Reached when there were no device results or the first attribute succeeded.
    		if (configresultevent.getErrorString() != null)
			{
			  failTitle = "Commit Fail";
			  failDetailMessage = configresultevent.getErrorString();
			
			  setVisible(false);
			  setCursor(defaultCursor);
			  stopShowDialog();
			  SNMPUtil.showStatus(this, title, failTitle, failDetailMessage);
			
			  return;
		   }
	  
		
		    // A null reply is retried after a 1 second sleep while i < 6. A null at i = 0..5
		    // sleeps, and a null at i = 6 ends with the timeout message, so there are up to 7
		    // queries and about 6 seconds of waiting.
		    int i = 0;
	  
		   while (true) {    //check the result of commit
		       snmpVar = miniDslamUtil.queryValues(commitStatusOID, SNMPUtil.QUERY_TYPE_SCALAR);
		       if (snmpVar != null) {
		           // Only the exact text "0" counts as success; any other value gives "Commit
		           // Failed!".
		           if (((SnmpVar) snmpVar).toString().equals("0")) {
			           commitStatusMessage = null;
		           }
		           else
		           {
			           commitStatusMessage = "Commit Failed!";
		           }
		           break;
		       }
	  	   
		       
		       if (i < 6) {
		           try {
			           Thread.sleep(1000);
		           } catch (Exception ex) {
			           ex.printStackTrace();
		           }
	    	   }//if sleep check 
		       else{
			       commitStatusMessage = "Time Out When Query Commit Result ";
			       break;
		       }
		       i++;
                 }//end of while 
		   // The dialog stays visible in both cases: only the label changes and OK appears, and
		   // pressing OK hides the dialog.
		   setCursor(defaultCursor);
		   stopShowDialog();
		   if( commitStatusMessage == null ) {
			   JLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
			   JLabel1.setText("Commit   Success");
			   okButton.setVisible(true);
		   }
	      
		   else {
	          
			   JLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
			   JLabel1.setText(commitStatusMessage);
			   okButton.setVisible(true);
		   }
		     
       }//end of setResult
	  
	  /**
	   * Called only from the no-argument constructor.
	   */
	  private void jbInit() throws Exception {
		okButton.addKeyListener(new CommitDialog_okButton_keyAdapter(this));
	}
	/**
	 * Enter on a focused, enabled OK button hides the dialog, the same as a click.
	 */
	public void okButton_keyPressed(KeyEvent e) {
		 if(e.getKeyCode()==KeyEvent.VK_ENTER && okButton.hasFocus() && okButton.isEnabled()) 
			 setVisible(false);
 	}
}
