/*
 * A Swing panel that reads six values of the SNMP MIB-II system group from a device and shows them
 * in text fields, and lets the user write back the contact, name and location. run() does the read
 * on a background thread through SNMPUtil and copies the returned array into the fields by index.
 * configure() checks the three editable fields and sends them with one multi-value set. The
 * outcome arrives later in setResult, which starts a fresh read when the set succeeds. The shared
 * ParameterObject is filled by setProperties and handed to the SNMP helper in customInit, so the
 * host must call setProperties, then customInit, and finally destroy.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

/**
 * The class mainly deals with listing system generic information.In this class,
 * the first six values have been listed sequentially. This class also provides
 * an interface to modify the system contact, system name, and system location
 * interactively.     
 */
public class SysGeneralInfo
    extends JPanel implements CustomInterface,
    Runnable, ConfigResultListener {

    /**
     * Holds the connection parameters from setProperties; customInit gives it to the SNMP helper
     * and commitBtn_actionPerformed gives it to CommitDialog, so it must be filled before either
     * runs.
     */
    ParameterObject  po            = new ParameterObject();
    /**
     * This first helper is replaced in jbInit by one built with the applet, which is the one every
     * query and set uses.
     */
    SNMPUtil         miniDslamUtil = new SNMPUtil();
    Applet           applet        = null;
    /**
     * run() reads the result array by position, so index 0 must stay description through index 5
     * services; reordering or inserting an OID shifts every field.
     */
    private String[] queryOidList  = {
        ".1.3.6.1.2.1.1.1.0", //System description
        ".1.3.6.1.2.1.1.3.0", //System up time
        ".1.3.6.1.2.1.1.4.0", //System contact
        ".1.3.6.1.2.1.1.5.0", //System name
        ".1.3.6.1.2.1.1.6.0", //System location
        ".1.3.6.1.2.1.1.7.0" //System services
    };
    /**
     * Must stay in the same order as the three SnmpString values built in configure (contact,
     * name, location), because values are paired with OIDs by index.
     */
    private String[] configOidList = {
        ".1.3.6.1.2.1.1.4.0", //System contact
        ".1.3.6.1.2.1.1.5.0", //System name
        ".1.3.6.1.2.1.1.6.0" //System location
    };

    /**
     * The most recently started query thread; startThread replaces it and stopThread clears it.
     */
    Thread  queryThread  = null;
    /**
     * Read by run() right after the query returns; when true the result is thrown away without
     * touching the fields.
     */
    boolean isThreadStop = false;

    BorderLayout      borderLayout1 = new BorderLayout();
    JPanel            jPanel1 = new JPanel();
    JPanel            jPanel2 = new JPanel();
    JButton refreshBtn = new JButton();
    JButton submitBtn = new JButton();
    JButton commitBtn = new JButton();
    JLabel            jLabel1 = new JLabel();

    JLabel            jLabel3 = new JLabel();
    JLabel            jLabel4 = new JLabel();
    JLabel            jLabel5 = new JLabel();
    JLabel            jLabel6 = new JLabel();
    JLabel            jLabel7 = new JLabel();

    JTextField descrTF = new JTextField();
    JTextField upTimeTF = new JTextField();
    JTextField contactTF = new JTextField();
    JTextField nameTF = new JTextField();
    JTextField locationTF = new JTextField();
    JTextField servicesTF = new JTextField();


    JPanel            jPanel3       = new JPanel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    GridBagLayout gridBagLayout2 = new GridBagLayout();


 
    /**
     * Default constructor
     */
    public SysGeneralInfo() {
        try {

            jbInit();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Constructor accepting an applet as a parameter.
     * @param applet    An applet instance on which this class is called.
     */
    public SysGeneralInfo(Applet applet) {
        this.applet = applet;
        try {

            jbInit();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the panel's components and layout and sets up the SNMP helper.
     * @throws Exception
     */
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        jPanel1.setMinimumSize(new Dimension(397, 250));
        jPanel1.setPreferredSize(new Dimension(587, 335));
        jPanel1.setLayout(gridBagLayout1);
        jPanel2.setMinimumSize(new Dimension(281, 49));
        jPanel2.setPreferredSize(new Dimension(281, 49));
        jPanel1.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.RAISED),
                                           "", TitledBorder.DEFAULT_JUSTIFICATION,
                                           TitledBorder.DEFAULT_POSITION,
                                           new java.awt.Font("Dialog", 0, 12),
                                           new java.awt.Color(102, 102, 153)));
        jPanel2.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.RAISED),
                                           "", TitledBorder.DEFAULT_JUSTIFICATION,
                                           TitledBorder.DEFAULT_POSITION,
                                           new java.awt.Font("Dialog", 0, 12),
                                           new java.awt.Color(102, 102, 153)));
        refreshBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        refreshBtn.setMaximumSize(new Dimension(80, 27));
        refreshBtn.setMinimumSize(new Dimension(80, 27));
        refreshBtn.setPreferredSize(new Dimension(80, 27));
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new SysGeneralInfo_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new SysGeneralInfo_refreshBtn_actionAdapter(this));
        submitBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        submitBtn.setMaximumSize(new Dimension(80, 27));
        submitBtn.setMinimumSize(new Dimension(80, 27));
        submitBtn.setPreferredSize(new Dimension(80, 27));
        submitBtn.setText("Submit");
        submitBtn.addKeyListener(new SysGeneralInfo_submitBtn_keyAdapter(this));
        submitBtn.addActionListener(new SysGeneralInfo_submitBtn_actionAdapter(this));
        commitBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        commitBtn.setMaximumSize(new Dimension(80, 27));
        commitBtn.setMinimumSize(new Dimension(80, 27));
        commitBtn.setPreferredSize(new Dimension(80, 27));
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new SysGeneralInfo_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new SysGeneralInfo_commitBtn_actionAdapter(this));
        jLabel1.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel1.setToolTipText("A textual description of the entity");
        jLabel1.setHorizontalAlignment(SwingConstants.LEADING);
        jLabel1.setHorizontalTextPosition(SwingConstants.TRAILING);
        jLabel1.setText("System Description:");
        jLabel3.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel3.setToolTipText(
            "The time (in hundredths of a second) since the network management portion of the system was last re-initialized");
        jLabel3.setText("System Up Time:");
        jLabel4.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel4.setToolTipText(
            "The textual identification of the contact person for this managed node, together with information on how to contact this person");
        jLabel4.setText("System Contact:");
        jLabel5.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel5.setToolTipText(
            "An administratively-assigned name for this managed node");
        jLabel5.setText("System Name:");
        jLabel6.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel6.setToolTipText("The physical location of this node");
        jLabel6.setText("System Location:");
        jLabel7.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel7.setToolTipText(
            "A value which indicates the set of services that this entity primarily offers");
        jLabel7.setText("System Services:");
        // Description, up time and services are read-only; only contact, name and location stay
        // editable, matching the three OIDs configure sends.
        descrTF.setEnabled(true);
        descrTF.setFont(new java.awt.Font("SansSerif", 0, 12));
        descrTF.setEditable(false);
        descrTF.setText("");
        upTimeTF.setEnabled(true);
        upTimeTF.setFont(new java.awt.Font("SansSerif", 0, 12));
        upTimeTF.setEditable(false);
        upTimeTF.setText("");
        contactTF.setFont(new java.awt.Font("SansSerif", 0, 12));
        contactTF.setText("");
        nameTF.setFont(new java.awt.Font("SansSerif", 0, 12));
        nameTF.setText("");
        locationTF.setFont(new java.awt.Font("SansSerif", 0, 12));
        locationTF.setText("");
        servicesTF.setFont(new java.awt.Font("SansSerif", 0, 12));
        servicesTF.setEditable(false);
        servicesTF.setText("");
        jPanel3.setFont(new java.awt.Font("SansSerif", 0, 12));
        jPanel2.add(refreshBtn, null);
        jPanel2.add(submitBtn, null);
        jPanel2.add(commitBtn, null);
        jPanel3.setLayout(gridBagLayout2);
        // The button strip goes in row 1 with no vertical weight, so it keeps its height while the
        // field panel in row 0 takes any extra space.
        jPanel3.add(jPanel2,     new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        this.add(jPanel3, BorderLayout.CENTER);
        jPanel3.add(jPanel1,      new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        // Labels sit in column 0 with no horizontal weight and fields in column 1 with weight 1.0,
        // so only the fields widen; row 1 is left empty, which gives a gap under the description.
        jPanel1.add(descrTF,       new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 0), 0, 0));
        jPanel1.add(upTimeTF,      new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 0, 0), 0, 0));
        jPanel1.add(contactTF,      new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 0, 0), 0, 0));
        jPanel1.add(nameTF,      new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 0, 0), 0, 0));
        jPanel1.add(locationTF,      new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 0, 0), 0, 0));
        jPanel1.add(servicesTF,      new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 0, 0), 0, 0));
        jPanel1.add(jLabel3,     new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(10, 11, 0, 0), 0, 0));
        jPanel1.add(jLabel4,   new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(10, 11, 0, 0), 0, 0));
        jPanel1.add(jLabel5,  new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(10, 11, 0, 0), 0, 0));
        jPanel1.add(jLabel6, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(10, 11, 0, 0), 0, 0));
        jPanel1.add(jLabel7, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(10, 11, 0, 0), 0, 0));
        jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(5, 11, 0, 0), 0, 0));


        UIUtil.setAllComponentFont(this);
        // When the no-argument constructor was used, applet is still null here and the helper is
        // built with null.
        miniDslamUtil = new SNMPUtil(applet);
        miniDslamUtil.setDebug(IPDSLAMConstants.debug);
        // Registers this panel so that results of setValues come back through setResult.
        miniDslamUtil.setConfigResultListener(this);
    }

    /**
     * Set the cursor shape to represent a busy state.
     */
    public void setBusyCursor() {
    	setCursor(UIUtil.getBusyCursor());
  }

  /**
     * Set the cursor shape to the original state.
     */
  public void setNormalCursor() {
    	setCursor(UIUtil.getNormalCursor());
  }


    /**
     * Control the state(enable/disable) of buttons.
     * @param btnState    True is for enabling, false is for disabling. 
     */
    public void setBtnState(boolean btnState) {
        // run() and configure() disable all three together while SNMP work is pending, so a second
        // query or set cannot be started from the buttons or the Enter key meanwhile.
        refreshBtn.setEnabled(btnState);
        commitBtn.setEnabled(btnState);
        submitBtn.setEnabled(btnState);
    }

    /**
     * Clear the display area.
     */
    public void clearScreen() {
        // Called at the start of every query, so a failed read leaves blank fields rather than
        // values from an earlier read.
        descrTF.setText("");
        upTimeTF.setText("");
        contactTF.setText("");
        nameTF.setText("");
        locationTF.setText("");
        servicesTF.setText("");
    }

    /**
     * Initialize the parameter object.
     * Get all the parameters from the calling class including applet or standalone.
     * @param prop    The properties object that contains essential parameters information.
     */
    public void setProperties(Properties prop) {
        // Must run before customInit, which passes this same object on to the SNMP helper.
        po.setParameters(prop);
    }

    /**
     *Hands the parameters to the SNMP helper and starts the initial query.
     *@param applet    Applet instance from which this method got called.
     */
    public void customInit(Applet applet) {
        // The parameters are set on the helper before the thread starts, since run() queries at
        // once.
        miniDslamUtil.setParameterObject(po);
        startThread();
    }

    /**
     *Destroy all the resources allocated.
     */
    public void destroy() {
        stopThread();
        miniDslamUtil.releaseResources();
    }

    /**
     *Start thread by creating an instance.
     *
     */
    public void startThread() {
        // Clears any earlier stop request; otherwise a query started after stopThread would have
        // its result discarded.
        isThreadStop = false;
        queryThread = null;
        // Each call makes a new thread running run(); the field keeps only the newest one.
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     *Stop the thread by making the boolean variable in a true value.
     *
     */
    public void stopThread() {
        isThreadStop = true;
        if (queryThread != null) {
            queryThread.interrupt();
            // destroy() releases the SNMP resources next; off the event thread the query must be over by then
            if (!SwingUtilities.isEventDispatchThread())
                try { queryThread.join(); } catch (InterruptedException e) { }
        }
        queryThread = null;
    }

    /**
     *Actual execution code for the thread. It queries the system values and sets them in the corresponding Jtextfields.
     *
     */
    public void run() {
        // Locks the buttons and blanks the fields before the blocking query, so the user sees that
        // a read is in progress.
        setBusyCursor();
        setBtnState(false);
        clearScreen();
        try {
            // On success this is an SnmpVar array in the same order as queryOidList; null or
            // SnmpNull signals failure.
            Object obj = miniDslamUtil.queryValues(queryOidList, SNMPUtil.QUERY_TYPE_MULTI);
            // A stop request made while the query was blocked discards the result here.
            if ( isThreadStop ) {
                return ;
            }
            // On failure a timeout gets its own message and any other error shows the helper's
            // last error text.
            if (obj == null || obj instanceof SnmpNull) {
                if ( miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT ) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                                        JOptionPane.ERROR_MESSAGE);
                }
                else {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                        miniDslamUtil.getLastErrorString(),
                                        JOptionPane.ERROR_MESSAGE);
                }
                // Only Refresh is re-enabled, so the user can retry, while Submit and Commit stay
                // disabled until a read succeeds.
                refreshBtn.setEnabled(true);
                setNormalCursor();
                return;
            }
            // Index mapping: 0 description, 1 up time, 2 contact, 3 name, 4 location, 5 services.
            SnmpVar[] var = (SnmpVar[]) obj;
            descrTF.setText(var[0].toString());
            // Drops the last character of the up-time text; an empty text would throw here, and
            // the catch below then leaves this and the later fields blank.
            upTimeTF.setText(var[1].toString().substring(0, var[1].toString().length() - 1));
            contactTF.setText(var[2].toString());
            nameTF.setText(var[3].toString());
            locationTF.setText(var[4].toString());
            // The services value must print as a decimal integer; anything else throws
            // NumberFormatException, and the catch leaves the services field empty.
            servicesTF.setText( getServices( Integer.parseInt( var[5].toString() ) ) );
        }
        catch (Exception e) {

            // Any exception, such as a short array or a bad number, falls through to re-enable the
            // buttons and restore the cursor.
            e.printStackTrace();
        }
        setBtnState(true);
        setNormalCursor();
    }   
    
    /**
     * Convert the services bit value into a readable list of layer numbers.
     */
    public String getServices(int servicesBytes) {
    	// Each set bit i, counting from the least significant as 0, becomes layer i+1, listed in
    	// ascending order after the "Layer " prefix.
    	String result = "Layer ";
    	String hexAdd = Integer.toBinaryString(servicesBytes);
    	// Walks the binary text from its last character, so i is the bit position; for 72 (binary
    	// 1001000) bits 3 and 6 are set and the result is "Layer 4,7".
    	for(int i=0; i<hexAdd.length(); i++){
    		if( hexAdd.charAt(hexAdd.length()-1-i) == '1' )
    			if( result.equals("Layer ") ){
    				result += ( i+1 );
    			}else{
    				result += ( "," + (i+1));
    			}
    		}
    	return result;
    }

    /**
     * Set each parameters value over SNMP
     */
    public void configure() {
        setBusyCursor();
        setBtnState(false);
        // The three fields are checked in order (contact, name, location) against 255 characters
        // as counted by String.length(); the first one too long shows a warning, restores the
        // buttons and cursor, and nothing is sent.
        if ( contactTF.getText().length() > 255 ) {
            JOptionPane.showConfirmDialog( UIUtil.getFrame(this),
                "System contact is too long! Its proper length must be no more than 255.",
                "Invalid System Contact", JOptionPane.DEFAULT_OPTION,
                JOptionPane.WARNING_MESSAGE, null );
            setBtnState(true);
            setNormalCursor();
            return;
        }
        if ( nameTF.getText().length() > 255 ) {
            JOptionPane.showConfirmDialog( UIUtil.getFrame(this),
                "System name is too long! Its proper length must be no more than 255.",
                "Invalid System Name", JOptionPane.DEFAULT_OPTION,
                JOptionPane.WARNING_MESSAGE, null );
            setBtnState(true);
            setNormalCursor();
            return;
        }
        if ( locationTF.getText().length() > 255 ) {
            JOptionPane.showConfirmDialog( UIUtil.getFrame(this),
                "System location is too long! Its proper length must be no more than 255.",
                "Invalid System Location", JOptionPane.DEFAULT_OPTION,
                JOptionPane.WARNING_MESSAGE, null );
            setBtnState(true);
            setNormalCursor();
            return;
        }
        // Built in the same order as configOidList so each value pairs with its OID.
        SnmpVar[] svar = new SnmpVar[3];
        svar[0] = new SnmpString( contactTF.getText() );
        svar[1] = new SnmpString( nameTF.getText() );
        svar[2] = new SnmpString( locationTF.getText() );
        try{
            // Buttons stay disabled after this call; setResult re-enables them when the outcome
            // arrives.
            miniDslamUtil.setValues(configOidList, svar, SNMPUtil.SET_MULTIPLE_VALUE, "GeneralConfiguration" );
        } catch ( Exception e ) { 
            setNormalCursor();
        }
    }
    
    public void setResult(ConfigResultEvent ce) {
        // Re-enables all buttons first; a timeout then disables Submit and Commit again, leaving
        // only Refresh.
        setBtnState(true);
        Vector result = SNMPUtil.getConfigResult(ce);
        if ( !SNMPUtil.isConfigSuccess(result) ) {
            if ( SNMPUtil.isTimeOut(result) ) {
                SNMPUtil.showStatus( UIUtil.getFrame(this),
                    "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.",
                    JOptionPane.ERROR_MESSAGE);
                submitBtn.setEnabled(false);
                commitBtn.setEnabled(false);
            } else {
                // Any other failure shows the detailed per-item result from the helper.
                SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), result);
            }
            setNormalCursor();
        } else {
            // After a successful set, a new read refreshes every field with what the device now
            // reports; run() then restores the cursor.
            startThread();
        }
    }
  

    /**
     * Analyze the services bit-wise byte and convert it to a string.
     */
    public String getServices(byte[] svar) {
        String servicesString = "";
        byte val = svar[svar.length - 1];
        if ((val & 0x01) != 0) {
            servicesString += "Physical,";
        }
        if ((val & 0x02) != 0) {
            servicesString += "Datalink,";
        }
        if ((val & 0x04) != 0) {
            servicesString += "Internet,";
        }
        if ((val & 0x08) != 0) {
            servicesString += "End-to-end,";
        }
        if ((val & 0x40) != 0) {
            servicesString += "Applications,";
        }
        if ( !servicesString.equals("")) {
            servicesString = servicesString.substring( 0, servicesString.length() - 1);
        }
        return servicesString;
    }

    /**
     *For invoking the application main frame directly from console.
     *
     */
    public static void main(String args[]) {
        // Stand-alone entry point: shows the panel in a frame that ends the program when closed.
        JFrame jf = new JFrame();
        jf.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
        SysGeneralInfo snmpB = new SysGeneralInfo();
        jf.getContentPane().add(snmpB, BorderLayout.CENTER);
        jf.pack();
        jf.setVisible(true);
        // Setup of the panel for this stand-alone run is left to SNMPUtil.initForTest.
        SNMPUtil.initForTest(snmpB);
    }
    
    void refreshBtn_actionPerformed(ActionEvent e) {
        // Starts a new background read each time it is pressed.
        startThread();
    }

    void submitBtn_actionPerformed(ActionEvent e) {
        // Runs validation and the SNMP set on the event thread.
        configure();
    }

    void commitBtn_actionPerformed(ActionEvent e) {
        // Builds a CommitDialog on the enclosing frame and the applet, gives it the same
        // parameters, runs commit and then destroys it, all within this click.
        CommitDialog commitDg = new CommitDialog( UIUtil.getFrame(this),
            applet );
        commitDg.setParameterObject(po);
        commitDg.commit();
        commitDg.destroy();
    }


    void refreshBtn_keyReleased(KeyEvent e) {

      // Enter, on key release, clicks the button only while it is enabled, so it is ignored while
      // a query or set has the buttons locked.
      if(e.getKeyCode()==KeyEvent.VK_ENTER){
          if(refreshBtn.isEnabled()){
              refreshBtn.doClick();
          }
      }

    }

    void submitBtn_keyReleased(KeyEvent e) {
      // Same Enter handling for Submit: ignored while the button is disabled.
      if(e.getKeyCode()==KeyEvent.VK_ENTER){
          if(submitBtn.isEnabled()){
              submitBtn.doClick();
          }
      }

    }

    void commitBtn_keyReleased(KeyEvent e) {
      // Same Enter handling for Commit: ignored while the button is disabled.
      if(e.getKeyCode()==KeyEvent.VK_ENTER){
          if(commitBtn.isEnabled()){
              commitBtn.doClick();
          }
      }

    }

}
