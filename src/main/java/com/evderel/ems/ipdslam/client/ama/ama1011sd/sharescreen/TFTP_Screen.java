/*
 * Swing panel that upgrades the managed device's image. Start runs two threads at once: one hands
 * the typed file name and chosen port to the remote interface from
 * ClientAPIUtil.getBackRestoreInterface, and the other advances a progress bar once a second while
 * polling the shared RESULT string that the first thread fills in. After a success it waits a
 * fixed extra period, then offers a reboot through the menu action given to setChassis. Parameters
 * come from a ParameterObject first, then the applet or Utility, then built-in defaults. A
 * separate path, submit, writes server, port, file type and name to the device in one SNMP set and
 * reports through setResult, which enters the same wait.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.chassis.AMA1011SDMenuAction;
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

public class TFTP_Screen extends JPanel implements CustomInterface,Runnable,ConfigResultListener{
/**
 * Used only to reboot after a successful upgrade; it stays null until setChassis is called, so the
 * reboot prompt needs it set beforehand.
 */
AMA1011SDMenuAction action=null;
      public void setChassis(AMA1011SDMenuAction action){
      	this.action = action;
      }

 /**
  * Hand-off from the upgrade thread (run) to the waiting thread (waitForResult). It is cleared to
  * empty at each start, then set to "Successful" or "Failed"; while it is empty the waiter keeps
  * counting toward its timeout.
  */
 public String RESULT="";

    /**
     * <p>Type of the device.</p>
     */
    private int deviceType=3;

    /**
     * <p>Name of the managed object has been selected.</p>
     */
    private String currentManagedObject = null;

   Border border1 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));

    /**
     * <p>Properties parameters which get from outside environment.</p>
     */
    private ParameterObject po = new ParameterObject();
    /**
     * <p>Applet object if java as applet.</p>
     */
    private Applet applet = null;
    /**
     * <p>Dialog used to show commit result.</p>
     */
    private CommitDialog commitDialog = null;
    /**
     * <p>SNMP utility used to query and configure mini dslam device.</p>
     */
    private SNMPUtil miniDslamUtil = null;

    /**
     * <p>Thread that performs the TFTP upgrade.</p>
     */
    private Thread queryThread = null;
    /**
     * <p>Whether to close the query thread.</p>
     */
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
    /**
     * Holds the image file name; run puts it under the AMAImage/ prefix, and filenametext_keyTyped
     * blocks path and wildcard characters as they are typed.
     */
    JTextField filenametext = new JTextField();
    /**
     * Entry 0 is port 69 and entries 1 to 9 are 7001 to 7009, filled in jbInit; run turns a
     * selected index k above 0 back into 7000+k.
     */
    JComboBox portCB = new JComboBox();
    JComboBox fileTypeCB = new JComboBox();
    CustomIPAddressField serverip = new CustomIPAddressField();
    JProgressBar jProgressBar1 = new JProgressBar();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel4 = new JPanel();
    /**
     * Output-only result line, disabled in jbInit and written by run and waitForResult.
     */
    JTextField desTF = new JTextField();

    /**
     * <p>Construct an empty TFTP_Screen.</p>
     */
    public TFTP_Screen() {
        try {
            jbInit();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    /**
     * <p>Construct a TFTP_Screen object with an <code>Applet</code> to
     * retrive parameter properties.</p>
     *
     * @param  applet if this Applet is be used to run as Applet, it will
     *                represent the <code>Applet</code>. Otherwise, it will
     *                be null.
     */
    public TFTP_Screen(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Must run after construction, because jbInit creates miniDslamUtil. parseInt throws
     * NumberFormatException if a supplied DEVICE_TYPE is not numeric; the built-in default is "5".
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
     * <p>Start the thread that performs the TFTP upgrade.</p>
     */
    public void startQueryThread() {
        // A new Thread is made each time because a finished Thread cannot be restarted; the old
        // reference is dropped, not stopped.
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * <p>Stop the query data thread.</p>
     */
    public void stopQueryThread() {
        // Sets the flag, interrupts the running upgrade thread if there is one, then forgets it so
        // the next start creates a fresh one.
        isThreadStop = true;
        if (queryThread != null) {
            queryThread.interrupt();
        }

        queryThread = null;
    }


public void run(){
    try{
      // Clears the shown text and the shared result before the remote call, so the waiter does not
      // pick up the previous run's outcome.
      desTF.setText("");
      RESULT="";
      String filename=filenametext.getText();

      // An empty name falls back to TEImage.bin.gz; every name then gets the AMAImage/ prefix, so
      // "a.bin" becomes "AMAImage/a.bin".
      if (filename.equals(""))
      {
      	filename ="TEImage.bin.gz";
      }
      filename = "AMAImage/" + filename;

      AMARemoteBackRestoreInterface backrestore = ClientAPIUtil.getBackRestoreInterface();
      String mo=getParameter("ManagedObjectName");
      // Index 0 keeps the standard TFTP port 69; index k above 0 maps to 7000+k, so index 3 gives
      // 7003, matching the list built in jbInit.
      int serverport=69;
      if (portCB.getSelectedIndex()>0){
      	serverport=7000+portCB.getSelectedIndex();
      }
      // Blocks until the remote tftp call returns and turns its boolean into RESULT. If an
      // exception is thrown, RESULT stays empty and the waiter runs until its 480-tick timeout.
      if(backrestore.tftp(mo,filename,serverport))
      {
        RESULT="Successful";
        desTF.setText("Image file upgrade Successful! Now write to Flash, Please wait...");
      }
      else
        RESULT="Failed";
    }catch(Exception e){}
}

    /**
     * Get a parameter value associated with the given name.
     * @param name - a <code>String</code> specifying the name of the parameter.
     * @return  a <code>String</code> indicating the value of the parameter.
     */
    public String getParameter(String name) {
        // Looks up the name in this order: the ParameterObject, then the applet if one was given
        // or Utility if not, then the defaults below. An unset PORT yields "161", and an unset
        // name with no default yields null.
        if (po != null && po.getParameter(name) != null) {
            return (String) po.getParameter(name);
        }
        String value = null;
        if (applet != null) {
            value = applet.getParameter(name);
        }
        else {
            value = (String) Utility.getParameter(name);
        }

        if (value == null) {
            if (name.equals("HOST")) {
                value = "localhost";
            }

            if (name.equals("MS_HOST")) {
                value = "localhost";
            }

            if (name.equals("MS_MODE")) {
                value = "3";
            }

            if (name.equals("PORT")) {
                value = "161";
            }

            if (name.equals("MS_PORT")) {
                value = "9001";
            }

            if (name.equals("DEVICE_TYPE")) {
                value = String.valueOf(5);
            }

            if (name.equals("CLIENT_CLASS_NAME")) {
                value = "com.adventnet.management.transport.TcpClientTransportImpl";
            }

            if (name.equals("CLIENT_SERVER")) {
                value = "TCP";
            }

            if (name.equals("URLPREFIX")) {
                value = "./projects/MiniDslamChassis/xml";
            }
            if (name.equals("DEVICE_TYPE")) {
                value = String.valueOf(5);
            }
        }

        return value;
    }

    /**
     * <p>Set properties object to host used to get parameters.</p>
     *
     * @param     properties the properties object.
     */
    public void setProperties(Properties properties) {
        // Fills the ParameterObject that getParameter checks first, so these properties win over
        // applet values and defaults.
        po.setParameters(properties);
    }


    /**
     * <p>Set the buttons state.</p>
     *
     * @param  enabled enabled if buttons are enabled.
     */
    public void setBtnState(boolean enabled) {
        refreshBtn.setEnabled(enabled);
        submitBtn.setEnabled(enabled);
        commitBtn.setEnabled(enabled);
    }


    /**
     * <p>Show  result.</p>
     *
     * @param  evt the event represents the result.
     */
    public void setResult(ConfigResultEvent evt) {
        // Receives the outcome of SNMP sets made through miniDslamUtil, because jbInit registers
        // this panel as its result listener. On failure it shows a timeout message or the detailed
        // result and re-enables Start. On success it calls waitForResult on the calling thread,
        // which stays blocked for the whole wait.
        Vector result = SNMPUtil.getConfigResult(evt);
        if (!SNMPUtil.isConfigSuccess(result)) {
            if (SNMPUtil.isTimeOut(result)) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    JOptionPane.ERROR_MESSAGE);
            }
            else {
                SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), result);
            }
            submitBtn.setEnabled(true);
            setNormalCursor();
        }
        else{
	        this.waitForResult();
        }
    }


    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * <p>Main entry of this applet. It only used to debug in local machine.</p>
     *
     * @param args arguments for java application.
     */
    public static void main(String[] args) {
        // Standalone debug launch in an 800x600 frame; with no applet, getParameter goes to
        // Utility and then the defaults.
        TFTP_Screen thisApplet = new TFTP_Screen();
        JFrame f = new JFrame();
        f.setTitle("TFTP Test");
        f.setSize(800, 600);
        f.getContentPane().add(thisApplet);
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        f.setVisible(true);
        f.show();
        SNMPUtil.initForTest(thisApplet);
    }

    private void jbInit() throws Exception {	

    	// The server IP, file type, Refresh and Commit controls are built but hidden, leaving only
    	// the port, file name, result line and Start visible. The hidden ones share grid cells
    	// with the port row.
    	fileTypeCB.setVisible(false);

    	serverip.setVisible(false);


    	jLabel3.setVisible(false);

    	refreshBtn.setVisible(false);

    	commitBtn.setVisible(false);

		desTF.setEnabled(false);

    	// Item order defines the port mapping: index 0 is "69" and indices 1 to 9 are "7001" to
    	// "7009", because the loop stops before 7010.
    	portCB.addItem("69");
    	for(int i =7001; i < 7010; i++){
    		portCB.addItem(i+"");
    	}

        // submit sends index plus one, so Image is 1 and Configuration is 2.
        fileTypeCB.addItem("Image");
        fileTypeCB.addItem("Configuration");

        jPanel2.setBorder(border1);
        jPanel2.setLayout(gridBagLayout1);

        jPanel4.setBorder(border1);

        setLayout(borderLayout1);
        jPanel1.setLayout(borderLayout2);

        jPanel3.setPreferredSize(new Dimension(10, 61));
        jPanel3.setLayout(borderLayout3);

        refreshBtn.setText("Refresh");
        // Each button gets a key adapter as well as an action adapter, so Enter on a focused
        // button fires the same handler as a click.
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
        filenametext.addKeyListener(new TFTP_Screen_filenametext_keyAdapter(this));

        desTF.setText("");
        add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(jPanel3, BorderLayout.SOUTH);
        jPanel1.add(jPanel2, BorderLayout.CENTER);
        jPanel4.add(commitBtn, null);
        jPanel4.add(submitBtn, null);
        jPanel4.add(refreshBtn, null);
        jPanel3.add(jPanel4, BorderLayout.CENTER);
        jPanel3.add(jProgressBar1, BorderLayout.NORTH);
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

        // The SNMP helper is created after layout and registers this panel, so set results arrive
        // at setResult; customInit relies on it being non-null.
        UIUtil.setAllComponentFont(this);
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }

    /**
     * <p>For sub-class to commit.</p>
     */
    public boolean commit() {
        // A new CommitDialog is built on every call and given the same ParameterObject; its commit
        // result is returned unchanged.
        commitDialog = new CommitDialog(this, applet);
        commitDialog.setParameterObject(po);
        return commitDialog.commit();
    }

    /**
     * Runs waitForResult on its own thread, so the one-second polling loop does not hold the event
     * thread that handled the Start click.
     */
    class WaitResult implements Runnable{
    	public void run(){
    			TFTP_Screen.this.waitForResult();
    	}
    }

    public void refreshBtn_actionPerformed(ActionEvent e) {
    }

    public void submitBtn_actionPerformed(ActionEvent e) {
        // WaitResult polls RESULT and drives the bar, while startQueryThread runs the remote
        // upgrade that sets RESULT. Start stays disabled until the waiter reaches an outcome or
        // times out.
        setBusyCursor();
        submitBtn.setEnabled(false);
        WaitResult r = new WaitResult();
        new Thread(r).start();
        startQueryThread();
    }

    /**
     * <p>Validate the input and deliver TFTP request.</p>
     */
    public void submit() {


        // Proceeds only with a valid server address and a file name that is not blank after
        // trimming; otherwise an input-error dialog is shown and nothing is sent.
        if(serverip.isValidIpAddress()&&filenametext.getText().trim().length()!=0) {
            setBtnState(false);
            try {
                // All six objects are set together in one multi-value SNMP set, paired by position
                // with the values in the array below.
                String[] configItems = new String[] {
                                       ".1.3.6.1.4.1.3646.1300.300.21.2.1.1.0",
        							   ".1.3.6.1.4.1.3646.1300.300.21.2.1.2.0",
                                       ".1.3.6.1.4.1.3646.1300.300.21.2.1.3.0",
                                       ".1.3.6.1.4.1.3646.1300.300.21.2.1.4.0",
                                       ".1.3.6.1.4.1.3646.1300.300.21.2.1.5.0",
                                       ".1.3.6.1.4.1.3646.1300.300.21.2.1.6.0"
                };

                // Port and file type are sent as combo index plus one, so port 69 at index 0
                // becomes 1 and 7003 at index 3 becomes 4. The last two entries are fixed at 1.
                SnmpVar[] values = new SnmpVar[] {
                                   new SnmpIpAddress(serverip.getText()),
								   new SnmpInt(portCB.getSelectedIndex()+1),
                                   new SnmpInt(fileTypeCB.getSelectedIndex()+1),
                                   new SnmpString(filenametext.getText()),
                                   new SnmpInt(1),
                                   new SnmpInt(1)
                };
                // The outcome is reported to setResult through the listener registered in jbInit.
                miniDslamUtil.setValues(configItems, values, SNMPUtil.SET_MULTIPLE_VALUE,
                                        "AMA1021SD TFTP start");
            }
            catch (Exception ex) {
                ex.printStackTrace();
                setNormalCursor();
            }
        }
        else
            SNMPUtil.showStatus(UIUtil.getWindow(this),
                                "Input Error","Please check the file name/server IP!",JOptionPane.INFORMATION_MESSAGE);
    }

    public void waitForResult(){

       // An interrupt or any other exception ends the wait by returning, which skips the cursor
       // and button reset.
       try{
       // Each tick is one second, so the bar's 480 steps give a timeout of about eight minutes.
       jProgressBar1.setMaximum(480);
       jProgressBar1.setMinimum(0);
       jProgressBar1.setValue(0);

      int count=0;
      // Each pass advances the bar and sleeps before it reads RESULT, so an outcome is noticed up
      // to one second late.
      for (int i=count;i<480;i++)
         {
          jProgressBar1.setValue(jProgressBar1.getValue()+1);
          Thread.sleep(1000);

		String result=RESULT;
		if(!result.equals("")){
			if(result.equals("Successful"))
			{
				// wait while the device writes the image to flash
				// After a success, a fixed 270 seconds is added for the flash write. The bar can
				// pass its 480 maximum, where it is clamped, because those seconds add to the ones
				// already counted.
				for (int a=0;a<270;a++){
					jProgressBar1.setValue(jProgressBar1.getValue()+1);
					Thread.sleep(1000);
				}
				desTF.setText("Write to Flash complete!");
				// Answering No leaves the device running without a reboot; Yes calls the action
				// set through setChassis.
				if (JOptionPane.showConfirmDialog(this, "Image Upgrade Success!! Are you sure to reboot the device?",
                                         "Image Upgrade Result!", JOptionPane.YES_NO_OPTION,
                                         JOptionPane.QUESTION_MESSAGE, null)
                 == JOptionPane.YES_OPTION) {
                 	action.Reboot();
             	}
			}

			// Shows the failure message; every outcome then resets the bar, cursor and Start
			// button and leaves the loop.
			if(result.equals("Failed"))
			  SNMPUtil.showStatus(UIUtil.getWindow(this),"Image Upgrade Result","Image Upgrade Failed!   ",JOptionPane.INFORMATION_MESSAGE);

			jProgressBar1.setValue(0);
            setNormalCursor();
            submitBtn.setEnabled(true);
			break;
         }

		// Reached only when RESULT stayed empty through all 480 passes; the bar, cursor and Start
		// are reset as for the other outcomes.
		if (i==479){
			 SNMPUtil.showStatus(UIUtil.getWindow(this),"Image Upgrade Result","Image Upgrade Timeout!",JOptionPane.INFORMATION_MESSAGE);
            jProgressBar1.setValue(0);
            setNormalCursor();
            submitBtn.setEnabled(true);
            break;
		}

         }

       }catch(Exception e){return;}

    }

    public int getResult() {
        // Reads one device object and returns the first value's integer, or 5 when the query gives
        // null or SnmpNull.
        int result = 5;
        Object obj;
        String[] configItems = new String[] {
                               ".1.3.6.1.4.1.3646.1300.300.21.2.1.7.0"};

        obj = miniDslamUtil.queryValues(configItems, SNMPUtil.QUERY_TYPE_MULTI);

        if ((obj != null) && !(obj instanceof SnmpNull)) {
            SnmpVar[] vars = (SnmpVar[])obj;
			result = ((SnmpInt)vars[0]).intValue();
        }
        return result;
    }

   public String getDecription() {
        // Same query pattern as getResult, but returns the value as text, or an empty string when
        // nothing usable comes back.
        String result = "";
        Object obj;
        String[] configItems = new String[] {
                                   ".1.3.6.1.4.1.3646.1300.300.21.2.1.8.0"};

        obj = miniDslamUtil.queryValues(configItems, SNMPUtil.QUERY_TYPE_MULTI);

        if ((obj != null) && !(obj instanceof SnmpNull)) {
            SnmpVar[] vars = (SnmpVar[])obj;
            result = ((SnmpString)vars[0]).toString();
        }
        return result;
    }

    public void commitBtn_actionPerformed(ActionEvent e) {
        // Shows the busy cursor only while commit runs, which happens on the calling thread.
        setBusyCursor();
        commit();
        setNormalCursor();
    }

    public void refreshBtn_keyPressed(KeyEvent e) {
        // Enter on the focused, enabled button runs the click handler with a null event; none of
        // the click handlers reads the event.
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && refreshBtn.hasFocus() &&
            refreshBtn.isEnabled()) {
            refreshBtn_actionPerformed(null);
        }
    }

    public void submitBtn_keyPressed(KeyEvent e) {
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && submitBtn.hasFocus() &&
            submitBtn.isEnabled()) {
            submitBtn_actionPerformed(null);
        }
    }

    public void commitBtn_keyPressed(KeyEvent e) {
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && commitBtn.hasFocus() &&
            commitBtn.isEnabled()) {
            commitBtn_actionPerformed(null);
        }
    }

    public void filenametext_keyTyped(KeyEvent e) {
    	// Consumes the typed characters : * ? " / \ | < > so they never enter the name that run
    	// places under AMAImage/.
    	char keyChar = e.getKeyChar();
		if(keyChar == ':'||keyChar == '*'||keyChar == '?' ||keyChar == '"' ||
		                keyChar == '/'||keyChar == '\\'||keyChar == '|' ||keyChar == '<' ||
		                keyChar == '>'
		            ){
		               e.consume();
		            }
    }

}
