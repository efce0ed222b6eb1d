/*
 * Builds a Swing panel that starts a TFTP image transfer to the managed device and tracks its
 * progress. Pressing Start, by mouse or by Enter, disables the button and launches two threads:
 * run() asks the remote back/restore interface to transfer the chosen file and writes "Successful"
 * or "Failed" into RESULT, while WaitResult polls RESULT once a second in waitForResult() for up
 * to 480 seconds. On success the wait continues for another 270 seconds to cover the flash write,
 * and then a reboot is offered through the chassis action given to setChassis. Parameters come
 * from the ParameterObject, then the applet or Utility, then built-in defaults. A separate SNMP
 * path (submit, setResult, getResult, getDecription) uses the same SNMPUtil and can also lead into
 * waitForResult.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.amacascading.chassis.AMA1021SDMenuAction;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.AMARemoteBackRestoreInterface;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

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
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.border.Border;

public class TFTP_Screen extends JPanel implements CustomInterface,Runnable, ConfigResultListener {
    /**
     * Chassis menu action used only to reboot the device after a confirmed upgrade; setChassis
     * must be called before the reboot prompt is answered Yes.
     */
    AMA1021SDMenuAction action=null;
    public void setChassis(AMA1021SDMenuAction act)
	{
	    action=act;
	}
    
    /**
     * Hand-off between threads: run() writes it and waitForResult() reads it each second. An empty
     * value means no answer has arrived yet, and run() resets it to empty at the start of each
     * transfer.
     */
    public String RESULT="";
    /**
     * Replaced in customInit by the parsed DEVICE_TYPE parameter.
     */
    private int deviceType = 3;
    private String currentManagedObject = null;

    Border border1 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));

    /**
     * Holds the properties given to setProperties; getParameter checks it first, and it is shared
     * with SNMPUtil and CommitDialog.
     */
    private ParameterObject po = new ParameterObject();

    /**
     * The applet object, if the control is used in an applet
     */

    private Applet applet = null;

    /**
     * The commit dialog
     */
    private CommitDialog commitDialog = null;

    /*SNMP Operation Util*/
    private SNMPUtil miniDslamUtil = null;

    /**
     * Thread executing run(); it is replaced on every call to startQueryThread.
     */
    private Thread queryThread = null;
    private boolean isThreadStop = false;
    
    JPanel jPanel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JButton refreshBtn = new JButton();
    JButton submitBtn = new JButton();
    JButton commitBtn = new JButton();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JTextField filenametext = new JTextField();
    JComboBox portCB = new JComboBox();
    JComboBox fileTypeCB = new JComboBox(); 
    CustomIPAddressField serverip= new CustomIPAddressField();
    JProgressBar jProgressBar1 = new JProgressBar();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel4 = new JPanel();
    JTextField desTF = new JTextField();
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    public TFTP_Screen() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the applet so that getParameter and SNMPUtil read from it; without an applet,
     * parameters fall back to Utility.
     */
    public TFTP_Screen(Applet applet) {
        this.applet = applet;

        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Must run after construction because miniDslamUtil is created in jbInit. Integer.parseInt
     * throws NumberFormatException if DEVICE_TYPE is not numeric, and the value becomes 5 when no
     * source supplies it.
     */
    public void customInit(Applet applet) {
        miniDslamUtil.setParameterObject(po);

        currentManagedObject = getParameter("ManagedObjectName");
        deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
    }

    public void destroy() {
        stopQueryThread();
    }

    /**
     * Clears the stop flag and starts a new thread executing run(); the reference to any earlier
     * thread is dropped.
     */
    public void startQueryThread() {
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Interrupts the current thread, if there is one, and forgets it; destroy() calls this when
     * the panel is torn down.
     */
    public void stopQueryThread() {
        isThreadStop = true;
        if (queryThread != null) {
            queryThread.interrupt();
        }
        queryThread = null;
    }
    
    /**
     * Transfers the image file by TFTP through the back/restore interface
     * */
    public void run(){
    	
		 try
		 {			 	     		 
		 	      // Clears the previous outcome so that waitForResult does not see a result left
		 	      // over from an earlier transfer.
		 	      desTF.setText("");	
		 	      RESULT="";
			      String fileName=filenametext.getText();
			      // An empty name falls back to a default image, so the path sent becomes
			      // "AMAImage/TEImage.bin.gz"; a typed name "x.bin" becomes "AMAImage/x.bin".
			      if (fileName.equals("")) fileName = "TEImage.bin.gz";
			      fileName = "AMAImage/"+fileName;
			      
			      AMARemoteBackRestoreInterface backRestoreCtrl= ClientAPIUtil.getBackRestoreInterface();
				  String nsaddress = this.getParameter("ManagedObjectName");
				  
				  // Index 0 of portCB is the standard TFTP port 69; any index k above 0 maps to
				  // 7000+k, so selecting "7003" (index 3) gives 7003, which matches the items
				  // added in jbInit.
				  int port=69; //default is 69
			      if (portCB.getSelectedIndex()>0) port = 7000+portCB.getSelectedIndex();			      
				  
			      // Waits for the back/restore interface to answer; its boolean outcome reaches
			      // waitForResult only through RESULT.
			      if(backRestoreCtrl.tftp(nsaddress,fileName, port))
				  {
			      	//result
			      	RESULT="Successful";
			      	desTF.setText("Image file upgrade Successful! Now write to Flash, Please wait...");
			      }else
			      {
			      	//fail
			      	RESULT="Failed";
			      }
			      
			      
		} catch (Exception  ce) {
		} 
		 
		
    }
    
    /**
     * Get the value of the parameter
     *
     * @param name The parameter name
     * @return The parameter value
     */
    public String getParameter(String name) {
        // Lookup order is the explicit properties first, then the applet or Utility parameter,
        // then the built-in defaults below for a fixed set of names; any other missing name
        // returns null.
        if (po != null && po.getParameter(name) != null) {
            return (String) po.getParameter(name);
        }

        String param = null;

        if (applet != null) {
            param = applet.getParameter(name);
        }
        else {
            param = (String) Utility.getParameter(name);
        }

        // Example: when no property, applet or Utility value exists for "PORT", the result is
        // "161", and "MS_PORT" gives "9001".
        if (param == null) {
        	if (name.equals("HOST"))
        		
        		param = "localhost";
        	
        	if (name.equals("MS_HOST"))
        		
        		param = "localhost";
        	
        	if (name.equals("MS_MODE"))
        		
        		param = "3";
            
            if (name.equals("PORT"))
            	
                param = "161";
            
             if (name.equals("MS_PORT"))
            	 
                param = "9001";
            
             if (name.equals("DEVICE_TYPE"))
            	 
                param = String.valueOf(5); 
            
             if (name.equals("CLIENT_CLASS_NAME"))
            	 
                param = "com.adventnet.management.transport.TcpClientTransportImpl";
            
             if (name.equals("CLIENT_SERVER"))
            	 
                param = "TCP";
            
             if (name.equals("URLPREFIX")) {
            	 
                param = "./projects/MiniDslamChassis/xml";
                
             }
             
             if (name.equals("DEVICE_TYPE")) {
                 param = String.valueOf(5);
             }
        }

        return param;
    }

    /**
     * Set the parameters for this screen. The parameters should be supplied
     * using a Properties object.<br><i>HOST, PORT, COMMUNITY, etc</i>
     * @param properties The list of properties
     */
    public void setProperties(Properties properties) {
        // Values set here take precedence over applet and Utility parameters in getParameter.
        po.setParameters(properties);
    }

    /**
     * Enables or disables all three buttons together, including the hidden Refresh and Commit
     * buttons.
     */
    public void setBtnState(boolean state) {
        refreshBtn.setEnabled(state);
        submitBtn.setEnabled(state);
        commitBtn.setEnabled(state);
    }

	public void setResult(ConfigResultEvent event) {
         // Called through SNMPUtil for the SET sent in submit(), because jbInit registers this
         // panel as its config result listener. On failure it shows either a timeout or the
         // per-OID result and re-enables Start. On success it calls waitForResult on this same
         // thread, which then blocks for at least the polling time.
         Vector result   = SNMPUtil.getConfigResult(event);

         if ( (!SNMPUtil.isConfigSuccess(result)) ) {
            if (SNMPUtil.isTimeOut(result)) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
            }
            else {
                SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), result);
            }
			submitBtn.setEnabled(true);
			setNormalCursor();
			return;
         }
	     waitForResult();
    }


    /**
     * Set the mouse cursor as busy
     */
    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    /**
     * Set the mouse cursor as normal
     */
    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }


    /**
     * Standalone test harness: shows the panel in an 800x600 frame and lets SNMPUtil prepare it
     * for testing.
     */
    public static void main(String[] args) {
    	
        TFTP_Screen tsc = new TFTP_Screen();
        JFrame f =new JFrame();
        f.setTitle("TFTP Test");
        f.setSize(800,600);
        f.getContentPane().add(tsc);
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        f.setVisible(true);
        f.show();
        
        SNMPUtil.initForTest(tsc);
    }

    private void jbInit() throws Exception {
    	// file type, server IP, refresh and commit are not used on this screen
    	fileTypeCB.setVisible(false);
    	serverip.setVisible(false);
    	jLabel3.setVisible(false);
    	refreshBtn.setVisible(false);
    	commitBtn.setVisible(false);
        desTF.setEnabled(false);
        // Builds ten port choices: "69" at index 0 and "7001" to "7009" at indexes 1 to 9. run()
        // and submit() derive their values from the index, not from the item text.
        portCB.addItem("69");
        for(int i=7001;i<7010;i++)
         	portCB.addItem(i+"");
        // Order matters because submit() sends index+1, so "Image" is sent as 1 and
        // "Configuration" as 2.
        fileTypeCB.addItem("Image");
        fileTypeCB.addItem("Configuration");
        
        jPanel2.setBorder(border1);
        jPanel2.setLayout(gridBagLayout1);
        jPanel4.setBorder(border1);
        //		Setting local layout manager
        this.setLayout(borderLayout1);
        jPanel1.setLayout(borderLayout2);
        jPanel3.setPreferredSize(new Dimension(10, 61));
        jPanel3.setLayout(borderLayout3);
        refreshBtn.setText("Refresh");
        // Each button gets a key adapter as well as an action adapter so that Enter on a focused
        // button acts like a click.
        refreshBtn.addKeyListener(new TFTP_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new TFTP_Screen_refreshBtn_actionAdapter(this));
        submitBtn.setToolTipText("");
        submitBtn.setText("Start");
        submitBtn.addActionListener(new TFTP_Screen_submitBtn_actionAdapter(this));
        submitBtn.addKeyListener(new TFTP_Screen_submitBtn_keyAdapter(this));

        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new TFTP_Screen_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new TFTP_Screen_commitBtn_actionAdapter(this));
        jLabel1.setText("Result:");
        jLabel2.setText("TFTP Port:");
        jLabel3.setText("File Type:");

        jLabel4.setText("File Name:");
        
        filenametext.setText("");
        // Filters the file name as it is typed; see filenametext_keyTyped.
        filenametext.addKeyListener(new TFTP_Screen_filenametext_keyAdapter(this));
        desTF.setText("");
         this.add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(jPanel3,  BorderLayout.SOUTH);
        jPanel1.add(jPanel2, BorderLayout.CENTER);
        jPanel4.add(commitBtn, null);
        jPanel4.add(submitBtn, null);
        jPanel4.add( refreshBtn,  null);
        jPanel3.add(jPanel4, BorderLayout.CENTER);
        jPanel3.add(jProgressBar1, BorderLayout.NORTH);
        // jLabel3, fileTypeCB and serverip share row 0 with portCB and jLabel2; GridBagLayout
        // skips invisible components, so only the port row shows there.
        jPanel2.add(jLabel3, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(115, 69, 8, 0), 50, -3));
        jPanel2.add(filenametext, new GridBagConstraints(1, 1, 2, 2, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(16, 13, 163, 32), 265, 2));
        jPanel2.add(fileTypeCB, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(109, 33, 6, 0), -12, 1));
        jPanel2.add(jLabel4, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(21, 79, 0, 0), 31, -3));
        jPanel2.add(desTF, new GridBagConstraints(1, 2, 2, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(37, 13, 111, 32), 265, 2));
        jPanel2.add(jLabel1, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(42, 79, 111, 0), 52, -3));
        jPanel2.add(serverip, new GridBagConstraints(2, 0, 1, 1, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(105, 13, 0, 10), -87, -16));
        jPanel2.add(portCB, new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(97, 13, 16, 32), 224, 3));
        jPanel2.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(97, 79, 21, 0), 34, -3));
        
        UIUtil.setAllComponentFont(this);

        // Created last and given the applet, which is null with the no-argument constructor;
        // registering this panel as listener routes SET results to setResult.
        miniDslamUtil= new SNMPUtil(applet);
        miniDslamUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
         
       
    }

    public boolean commit()
    {
    	// Creates a new dialog for each commit, sharing the same ParameterObject, and returns the
    	// dialog's own result.
    	commitDialog = new CommitDialog(this,applet);
    	commitDialog.setParameterObject(po);
    	return commitDialog.commit();
    }

	/**
	 * Runs waitForResult off the event thread so that its one-second sleeps do not freeze the UI
	 * while run() performs the transfer.
	 */
	class WaitResult implements  Runnable
	{
		public void run()
		{
			waitForResult();
		}

	}
    public void refreshBtn_actionPerformed(ActionEvent e) {
        
    }

    public void submitBtn_actionPerformed(ActionEvent e) {
        // Start disables itself until waitForResult ends or times out and re-enables it. The
        // waiter starts before the transfer thread, and both use RESULT.
        setBusyCursor();
        submitBtn.setEnabled(false);
        WaitResult rst = new WaitResult();
		new Thread(rst).start();
        this.startQueryThread(); 

    }
    
    public void submit()
    {
    	// Rejects an invalid server IP or a file name that is blank after trimming, with a
    	// message, before anything is sent; button state is left as it was.
    	if( (!serverip.isValidIpAddress()) || (this.filenametext.getText().trim().length()==0))
    	{
    		SNMPUtil.showStatus(UIUtil.getWindow(this),"Input Error", "Please check the file name/server IP!",1);
    		return;
    	}
    	setBtnState(false);
    	try {
		    String oids[] = {

		    	".1.3.6.1.4.1.3646.1300.300.21.2.1.1.0", //serverip
		    	".1.3.6.1.4.1.3646.1300.300.21.2.1.2.0", // port
		    	".1.3.6.1.4.1.3646.1300.300.21.2.1.3.0", // filetype -image or  configuration
		    	".1.3.6.1.4.1.3646.1300.300.21.2.1.4.0", // filename
		    	".1.3.6.1.4.1.3646.1300.300.21.2.1.5.0", //backType -backupFile
		    	".1.3.6.1.4.1.3646.1300.300.21.2.1.6.0" //action -start stop
		    };


		    // The six values line up with the six OIDs above by position. Port and file type are
		    // sent as combo index plus one, so "69" is sent as 1 and "7001" as 2, and the last two
		    // values are fixed at 1.
		    SnmpVar vbs[] = {
		    		new SnmpIpAddress((this.serverip.getText())),
			    	new SnmpInt(this.portCB.getSelectedIndex()+1), 
			    	new SnmpInt(this.fileTypeCB.getSelectedIndex()+1), // if getSelectedIndex()==0 means "image"
			    	new SnmpString(this.filenametext.getText()),
			    	new SnmpInt(1),
			    	new SnmpInt(1)
					};
	    	// Sends all six values in one SET; the outcome is delivered to setResult through the
	    	// registered listener.
	    	miniDslamUtil.setValues(oids,vbs,SNMPUtil.SET_MULTIPLE_VALUE,"AMA1021SD TFTP start");
	    	
       } catch (Exception e) {
    	 e.printStackTrace();
		 setNormalCursor();
       }
    }

    
	public void waitForResult() 
	{
		try
		{
		     // 480 steps of one second each give the eight-minute limit; the flash wait below
		     // keeps incrementing the same bar.
		     jProgressBar1.setMaximum(60*8);  //8MIn
		     jProgressBar1.setMinimum(0);
		     jProgressBar1.setValue(0);
		     
		     for(int i=0;i<60*8;i++) // wait up to 8 minutes for RESULT
		     {
		         jProgressBar1.setValue(jProgressBar1.getValue()+1);
		         Thread.sleep(1000l); //1s
		         // Reads the shared RESULT once per second. Any non-empty value ends the wait, but
		         // only "Successful" and "Failed" produce a dialog.
		         String s=RESULT;
		         if( !s.equals("") )
		         {        	         
		         	if( s.equals("Successful"))
		         	{
			            // 60*4.5 is 270.0, so this loop pauses for 270 one-second steps before
			            // reporting the flash write as complete.
			            for(int j=0;j<60*4.5;j++) // wait 4.5 minutes for the flash write
	                    {
			            	jProgressBar1.setValue(jProgressBar1.getValue()+1);
	                        Thread.sleep(1000l); //1s
	                    }
			            desTF.setText("Write to Flash complete!");
			            // Only a Yes answer reboots, through the chassis action from setChassis;
			            // No simply ends the wait.
			            int result = JOptionPane.showConfirmDialog(this,"Image Upgrade Success!! Are you sure to reboot the device?","Image Upgrade Result!", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);				
						if (result == JOptionPane.YES_OPTION) {
							action.Reboot();
						}									
		         	}
		         	if(s.equals("Failed")) 
		         		SNMPUtil.showStatus(UIUtil.getWindow(this),"Image Upgrade Result","Image Upgrade Failed!   ",1);
		         	jProgressBar1.setValue(0);	
		         	setNormalCursor();
		         	submitBtn.setEnabled(true);
		         	return ;
		        }
		     }
		     
		     // Reached only when all 480 polls pass with RESULT still empty; Start is re-enabled
		     // here as well so the user can try again.
		     SNMPUtil.showStatus(UIUtil.getWindow(this),"Image Upgrade Result","Image Upgrade Timeout!", 1);
		     jProgressBar1.setValue(0);	
		     setNormalCursor();
		     submitBtn.setEnabled(true);
		
	   }
		catch(Exception e){}
	}
    
	public int getResult()
	{
		// Returns 5 when the query yields null or SnmpNull. Otherwise it returns the first value
		// cast to SnmpInt, so any other value type throws ClassCastException.
		int ret = 5;
		String oids[] = {
	    	".1.3.6.1.4.1.3646.1300.300.21.2.1.7.0"	    };
    	
		Object res=miniDslamUtil.queryValues(oids,SNMPUtil.QUERY_TYPE_MULTI);
	    if( (res!=null) && (!(res instanceof SnmpNull)))
	    {	    
	    	SnmpVar snmpvar[]=(SnmpVar[])res;
	    	ret = ((SnmpInt)snmpvar[0]).intValue();
	    }
	    return ret;
		
	}
	
	
	
	public String getDecription()
	{
		// Returns the empty string when the query yields null or SnmpNull, and otherwise the text
		// of the first returned value.
		String ret = "";
		String oids[] = {
			   	".1.3.6.1.4.1.3646.1300.300.21.2.1.8.0"
			    };

	    Object res=miniDslamUtil.queryValues(oids,SNMPUtil.QUERY_TYPE_MULTI);

	    if( (res!=null) && (!(res instanceof SnmpNull)))
	    {
	    	SnmpVar snmpvar[]=(SnmpVar[])res;
	    	ret = ((SnmpString)snmpvar[0]).toString();
	    }	    
	    return ret;
		
	}
    public void commitBtn_actionPerformed(ActionEvent e) {
        // commit() runs on the calling thread, so the busy cursor stays until the dialog call
        // returns.
        setBusyCursor();
        this.commit();
        setNormalCursor();
    }

    public void refreshBtn_keyPressed(KeyEvent e) {
        // Enter triggers the action only when this button has focus and is enabled. The handler
        // receives a null event, which its body never reads.
        if(e.getKeyCode()==KeyEvent.VK_ENTER)
        {
        	if(refreshBtn.hasFocus() && refreshBtn.isEnabled())
        	{
        		refreshBtn_actionPerformed(null);
        	}
        }
    }

    /**
     * Same Enter rule as refreshBtn_keyPressed, leading into the full Start sequence.
     */
    public void submitBtn_keyPressed(KeyEvent e) {
        if(e.getKeyCode()==KeyEvent.VK_ENTER)
        {
            if(submitBtn.hasFocus() && submitBtn.isEnabled())
            {
                submitBtn_actionPerformed(null);
            }
        }
        
    }

    /**
     * Same Enter rule, leading into the commit dialog.
     */
    public void commitBtn_keyPressed(KeyEvent e) {
        if(e.getKeyCode()==KeyEvent.VK_ENTER)
        {
            if(commitBtn.hasFocus() && commitBtn.isEnabled())
            {
                commitBtn_actionPerformed(null);
            }
        }        
    }

    public void filenametext_keyTyped(KeyEvent e) {
        // Consuming the typed event keeps the character out of the field, so a name cannot contain
        // path separators or characters such as ':' and '*'; run() adds its own "AMAImage/"
        // prefix.
        char c = e.getKeyChar();
        if(c==':' || c=='*' || c=='?' ||
           c=='"' || c=='/' || c=='\\' ||
           c=='|' || c=='<' || c=='>') {
            e.consume();  
        }
    }
}
