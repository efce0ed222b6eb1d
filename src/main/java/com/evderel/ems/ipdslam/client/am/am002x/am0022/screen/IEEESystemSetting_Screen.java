/*
 * Swing panel that reads six SNMP values for a device's IEEE 802.1x and RADIUS settings, shows
 * them in radio buttons, spinners and text fields, and writes changed values back. customInit and
 * the Refresh button start a background thread whose run() queries queryOIDList and fills each
 * control from the value at its index. Submit calls configure(), which validates input, asks for
 * confirmation and sends the values in that same index order. The outcome of the set reaches
 * setResult through the listener registered in jbInit, and a success starts a fresh query. Commit
 * hands the shared parameter object to a CommitDialog.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.util.NameCheck;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

/**
 * run() is the body of queryThread. setResult receives set outcomes from miniDslamUtil, because
 * jbInit registers this panel as its result listener.
 */
public class IEEESystemSetting_Screen extends JPanel implements CustomInterface , Runnable , ConfigResultListener {

    /**
     * Holds the parameters given to setProperties. customInit passes it to miniDslamUtil, and each
     * Commit click passes it to a new CommitDialog, so both use the same settings.
     */
    private ParameterObject            po            = new ParameterObject();
    /**
     * Stays null when the no-argument constructor is used. jbInit passes it to the SNMPUtil
     * constructor, and Commit passes it to CommitDialog.
     */
    private Applet                     applet        = null;
    /**
     * Created at the end of jbInit and used for both the query in run() and the set in
     * configure(). destroy() releases its resources.
     */
    private SNMPUtil                   miniDslamUtil = null;
    /**
     * Reference to the latest query thread. startQueryThread replaces it, and stopQueryThread
     * interrupts and clears it.
     */
    private Thread                     queryThread   = null;
    /**
     * Checked by run() once the query returns. When it is set, the result is discarded and no
     * control is updated.
     */
    private boolean                    isThreadStop  = false;

    /**
     * One list serves both the read in run() and the write in configure(), so entry i here and
     * vars[i] in both methods refer to the same setting. Reordering or adding an entry means
     * changing both index maps.
     */
    private String[] queryOIDList = {
                      //IEEE802.1x state, re-authentication, period
                      ".1.3.6.1.4.1.3646.1300.101.18.1.1.1.0",
                      ".1.3.6.1.4.1.3646.1300.101.18.1.1.2.0",                      
                      ".1.3.6.1.4.1.3646.1300.101.18.1.1.3.0",

                      //RADIUS server address, port, shared secret
                      ".1.3.6.1.4.1.3646.1300.101.18.2.1.0",
                      ".1.3.6.1.4.1.3646.1300.101.18.2.2.0",
                      ".1.3.6.1.4.1.3646.1300.101.18.2.3.0",
    };

    BorderLayout       borderLayout1                 = new BorderLayout();
    JPanel jPanel1                                   = new JPanel();
    JPanel jPanel2                                   = new JPanel();
    JButton submitBtn                                = new JButton();
    JButton refreshBtn                               = new JButton();



    Border border1                                   = BorderFactory.createEtchedBorder(
                                                                        EtchedBorder.RAISED,
                                                                        Color.white,
                                                                        new Color(148, 145, 140));



    Border border2                                   = BorderFactory.createEtchedBorder(
                                                                        Color.white,
                                                                        new Color(148, 145, 140));
    Border border3                                   = new TitledBorder(
                                                                        border2,
                                                                        "IGMP Snooping / Proxy Setting");
    /**
     * Index 0 of queryOIDList. Enable is shown for value 1 and sent as 1, and Disable is shown for
     * any other value and sent as 2. buttonGroup1 keeps only one of them selected.
     */
    JRadioButton jRadioButton1                       = new JRadioButton();
    JRadioButton jRadioButton2                       = new JRadioButton();
    ButtonGroup  buttonGroup1                        = new ButtonGroup();
    JPanel       jPanel3                             = new JPanel();
    Border       border4                             = BorderFactory
                                                                .createEtchedBorder(
                                                                        Color.white,
                                                                        new Color(148, 145, 140));
    Border       border5                             = new TitledBorder(
                                                                        border4,
                                                                        "IGMP Snooping Setting");
    Border       border6                             = BorderFactory
                                                                .createEtchedBorder(
                                                                        Color.white,
                                                                        new Color(148, 145, 140));
    Border       border7                             = new TitledBorder(
                                                                        border6,
                                                                        "IGMP Proxy Parameter");
    JLabel       jLabel1                             = new JLabel();
    /**
     * Shows vars[4] and is sent back as an SnmpInt at that index. It sits in the RADIUS panel
     * beside the "Authentication Port:" label.
     */
    NumberJSpinner jSpinner1                         = new NumberJSpinner(1, 1, 65535, 1, "Aging Time");
    JButton commitBtn                                = new JButton();
    JLabel  jLabel5                                  = new JLabel();
    JLabel  jLabel6                                  = new JLabel();
    /**
     * Shows vars[3] as text and is sent back as an SnmpIpAddress. configure() rejects an address
     * whose last part is "0".
     */
    CustomIPAddressField ipAddressField              = new CustomIPAddressField();
    /**
     * Shows vars[2] beside the "Period:" label and is sent back as an SnmpGauge.
     */
    NumberJSpinner jSpinner2                         = new NumberJSpinner(60, 60, 65535, 1, "RE AuthPeriod");
    JPanel  jPanel5                                  = new JPanel();

    Border  border8                                  = BorderFactory.createEtchedBorder(
                                                                        Color.white,
                                                                        new Color(148, 145, 140));
    Border  border9                                  = new TitledBorder(
                                                                        border8,
                                                                        "IGMP Setting");
    Border  border10                                 = BorderFactory.createEtchedBorder(
                                                                        Color.white,
                                                                        new Color(148, 145, 140));
    FlowLayout flowLayout1                           = new FlowLayout();
    GridLayout gridLayout1                           = new GridLayout();

    Border  border11                                 = BorderFactory
                                                             .createEtchedBorder(
                                                                        Color.white,
                                                                        new Color(148, 145, 140));
    Border  border12                                 = new TitledBorder(
                                                                        border11,
                                                                        "IGMP Proxy Setting");

    JLabel  jLabel8                                  = new JLabel();
    JLabel  jLabel9                                  = new JLabel();
    /**
     * Index 1 of queryOIDList, the re-authentication choice. It is mapped like jRadioButton1 and
     * jRadioButton2: 1 for Enable, 2 for Disable.
     */
    JRadioButton jRadioButton4                       = new JRadioButton();
    JRadioButton jRadioButton5                       = new JRadioButton();
    ButtonGroup  buttonGroup2                        = new ButtonGroup();
    ButtonGroup  buttonGroup3                        = new ButtonGroup();
    Border       border13                            = BorderFactory
                                                                .createEtchedBorder(
                                                                           Color.white,
                                                               new Color(148, 145, 140));
    Border       border14                           = new TitledBorder(
                                                                          border13,
                                                                          "IEEE802.1x Setting");
    Border       border15                           = BorderFactory
                                                                .createEtchedBorder(
                                                                           Color.white,
                                                               new Color(148, 145, 140));
    Border       border16                           = new TitledBorder(
                                                                          border15,
                                                                          "RADIUS Serve Setting");
    Border       border17                           = BorderFactory
                                                                .createEtchedBorder(
                                                                        EtchedBorder.RAISED,
                                                                        Color.white,
                                                               new Color(158, 158, 158));
    Border       border18                           = new TitledBorder(
                                                                        border17,
                                                                        "RADIUS Serve Setting");
    Border       border19                           = BorderFactory
                                                                .createEtchedBorder(
                                                                        EtchedBorder.RAISED,
                                                                        Color.white,
                                                               new Color(158, 158, 158));
    Border       border20                           = new TitledBorder(
                                                                        border19,
                                                                        "IEEE802.1x Setting");
    Border       border21                           = BorderFactory
                                                                .createEtchedBorder(
                                                                        EtchedBorder.RAISED,
                                                                        Color.white,
                                                               new Color(158, 158, 158));
    Border       border22                           = BorderFactory
                                                                .createEtchedBorder(
                                                                        EtchedBorder.RAISED,
                                                                        Color.white,
                                                               new Color(158, 158, 158));
    Border       border23                           = BorderFactory.createEmptyBorder();
    Border       border24                           = BorderFactory
                                                                .createEtchedBorder(
                                                                        EtchedBorder.RAISED,
                                                                        Color.white,
                                                               new Color(158, 158, 158));
    JLabel       jLabel2                            = new JLabel();
    Border       border25                           = BorderFactory
                                                                .createEtchedBorder(
                                                                        EtchedBorder.RAISED,
                                                                        Color.white,
                                                                new Color(158, 158, 158));
    Border       border26                           = new TitledBorder(
                                                                        border25,
                                                                        "IEEE802.1x Setting");
    Border       border27                           = BorderFactory
                                                                .createEtchedBorder(
                                                                        EtchedBorder.RAISED,
                                                                        Color.white,
                                                                new Color(158, 158, 158));
    Border       border28                           = new TitledBorder(
                                                                       border27,
                                                                       "RADIUS Serve Setting");
    Border      border29                            = BorderFactory.createEtchedBorder(
                                                                        Color.white,
                                                                        new Color(158, 158, 158));
    Border      border30                            = new TitledBorder(
                                                                        border29,
                                                                        "RADIUS Server Setting");
    /**
     * Shows vars[5] and is sent back as an SnmpString, but only once NameCheck accepts it.
     */
    JTextField jTextField1                          = new JTextField();
    GridBagLayout gridBagLayout1                    = new GridBagLayout();
    GridBagLayout gridBagLayout2                    = new GridBagLayout();

    /**
     * Leaves applet null, so jbInit builds miniDslamUtil without an applet. main uses this form.
     */
    public IEEESystemSetting_Screen() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public IEEESystemSetting_Screen( Applet applet ){
        // Assigned before jbInit because jbInit hands this field to the SNMPUtil constructor.
        // Assigning it afterwards would leave the util built with null.
        this.applet =  applet;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

  /**
     * Main method
     */
    public static void main( String[] args ){

        // Standalone test entry. It shows the panel in a frame that pack() resizes to fit, then
        // hands the panel to SNMPUtil.initForTest instead of calling setProperties and customInit.
        JFrame testFrm                = new JFrame();
        testFrm.setTitle("System Setting Test");
        testFrm.setSize(600, 480);

        IEEESystemSetting_Screen ss   = new IEEESystemSetting_Screen();
        testFrm.getContentPane().add( ss );
        testFrm.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );

        testFrm.pack();
        testFrm.setVisible(true);

        SNMPUtil.initForTest(ss);


    }




    /**
     * Builds the layout, wires each of the three buttons to its action and key adapters, and
     * creates miniDslamUtil last, with this panel registered for set results. Both constructors
     * call it and only print its exceptions.
     */
    private void jbInit() throws Exception {
        setLayout(borderLayout1);
        submitBtn.setToolTipText("");
        submitBtn.setText("Submit");
        submitBtn.addKeyListener(new IEEESystemSetting_Screen_submitBtn_keyAdapter(this));
        submitBtn.addActionListener(new IEEESystemSetting_Screen_submitBtn_actionAdapter(this));
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new IEEESystemSetting_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new IEEESystemSetting_Screen_refreshBtn_actionAdapter(this));
        jPanel2.setBorder(border1);
        jPanel1.setBorder(border1);
        jPanel1.setLayout(gridLayout1);
        jRadioButton1.setText("Enable");
        jRadioButton2.setText("Disable");
        jPanel3.setLayout(gridBagLayout2);
        jLabel1.setBorder(border23);
        jLabel1.setMaximumSize(new Dimension(172, 18));
        jLabel1.setMinimumSize(new Dimension(172, 18));
        jLabel1.setPreferredSize(new Dimension(172, 18));
        jLabel1.setText("IP Adress:");
        jSpinner1.setMinimumSize(new Dimension(31, 22));
        jSpinner1.setPreferredSize(new Dimension(31, 22));
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new IEEESystemSetting_Screen_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new IEEESystemSetting_Screen_commitBtn_actionAdapter(this));
        jLabel5.setText("Shared Secret:");
        jLabel6.setText("Authentication Port:");
        jPanel5.setLayout(gridBagLayout1);
        // Two rows. jPanel5 (IEEE802.1x) is added first and takes the top row, and jPanel3
        // (RADIUS) takes the bottom one.
        gridLayout1.setRows(2);
        jLabel8.setText("Administrative State:");
        jLabel9.setText("Re-Authentication:");
        jRadioButton4.setText("Enable");
        jRadioButton5.setText("Disable");
        jPanel5.setBorder(border26);
        jPanel3.setBorder(border30);
        jLabel2.setText("Period:");
        this.add(jPanel1, BorderLayout.CENTER);
        this.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(refreshBtn, null);
        jPanel2.add(submitBtn, null);
        jPanel2.add(commitBtn, null);

        buttonGroup1.add(jRadioButton1);
        buttonGroup1.add(jRadioButton2);

        jPanel1.add(jPanel5, null);

        buttonGroup2.add(jRadioButton4);
        buttonGroup2.add(jRadioButton5);

        jPanel1.add(jPanel3, null);
        // jPanel5 grid: labels in column 0, Enable buttons in column 1 and Disable buttons in
        // column 2. Rows 0 and 1 hold the administrative and re-authentication choices, and the
        // period spinner spans columns 1 and 2 in row 2.
        jPanel5.add(jRadioButton2, new GridBagConstraints(2, 0, 1, 2, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(6, 48, 49, 24), 2, 0));
        jPanel5.add(jRadioButton5, new GridBagConstraints(2, 1, 1, 2, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(32, 48, 72, 24), 2, 0));
        // jPanel3 grid: labels in column 0, with ipAddressField, jSpinner1 and jTextField1 in
        // column 1, rows 0 to 2.
        jPanel3.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 35, 0, 18), -85, 0));
        jPanel3.add(jLabel6, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(28, 35, 0, 0), 0, 0));
        jPanel3.add(jLabel5, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(32, 35, 26, 24), 0, 0));
        jPanel5.add(jLabel9, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(36, 15, 0, 11), 0, 0));
        jPanel5.add(jLabel8, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 15, 0, 0), 0, 0));
        jPanel5.add(jLabel2, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(35, 15, 24, 72), 0, 0));
        jPanel5.add(jRadioButton1, new GridBagConstraints(1, 0, 1, 2, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(6, 40, 49, 0), 14, 0));
        jPanel5.add(jRadioButton4, new GridBagConstraints(1, 1, 1, 2, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(32, 40, 72, 0), 14, 0));
        jPanel5.add(jSpinner2, new GridBagConstraints(1, 2, 2, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(34, 40, 24, 25), 108, 0));
        jPanel3.add(ipAddressField, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(12, 60, 0, 40), -71, -26));
        jPanel3.add(jSpinner1, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(26, 60, 0, 40), 108, 0));
        jPanel3.add(jTextField1, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(30, 60, 26, 40), 108, 0));
        UIUtil.setAllComponentFont(this);

        // Created only after the components exist. setConfigResultListener makes this panel
        // receive set outcomes in setResult.
        miniDslamUtil = new SNMPUtil( applet );
        SNMPUtil.setDebug( IPDSLAMConstants.debug );
        miniDslamUtil.setConfigResultListener(this);



    }

    public void setBusyCursor(){
        setCursor( UIUtil.getBusyCursor() );
    }

    public void setNormalCursor(){
        setCursor( UIUtil.getNormalCursor() );
    }

    /**
     * Enables or disables all three buttons together. run() and configure() turn them off while a
     * request is in progress.
     */
    public void setBtnState( boolean state ){
        refreshBtn.setEnabled( state );
        submitBtn.setEnabled( state );
        commitBtn.setEnabled( state );
    }

    /**
     * Does nothing, so the previous values stay on screen while a query runs.
     */
    public void clearScreen(){
        ;
    }

    /**
     * Stores the parameters in po. Call it before customInit so that miniDslamUtil is given a
     * filled parameter object.
     */
    public void setProperties(Properties parameters) {
        po.setParameters(parameters);
    }

    /**
     * The applet argument is not used. This hands po to miniDslamUtil and starts the first query.
     */
    public void customInit(Applet applet) {
        miniDslamUtil.setParameterObject( po );
        startQueryThread();
    }

    /**
     * Removes listeners first, then raises the stop flag so a query still in progress discards its
     * result, and only then releases miniDslamUtil.
     */
    public void destroy() {
        RemoveListener.removeAllListener( this );
        stopQueryThread();
        miniDslamUtil.releaseResources();
    }

    /**
     * Resets the stop flag before starting, so a query started after stopQueryThread still applies
     * its results.
     */
    public void startQueryThread(){
        isThreadStop   = false;
        queryThread    = null;
        queryThread    = new Thread( this );
        queryThread.start();
    }

    /**
     * The flag is set before the interrupt, so run() discards the result even if the interrupt
     * does not end the query.
     */
    public void stopQueryThread(){
        isThreadStop  = true;
        if( queryThread != null ){
            queryThread.interrupt();
        }
        queryThread   = null;
    }

    /**
     * Runs on queryThread. It disables the buttons, queries every entry of queryOIDList in one
     * request, fills the controls by index and then re-enables the buttons.
     */
    public void run(){
        setBusyCursor();
        setBtnState( false );
        clearScreen();
        try {
            // Blocks until the device answers or the request fails. A null or an SnmpNull signals
            // failure.
            Object obj  = miniDslamUtil.queryValues( queryOIDList, SNMPUtil.QUERY_TYPE_MULTI );
            // Returns without touching the UI when stopQueryThread or destroy ran while the query
            // was blocked.
            if( isThreadStop ) return;
            if( obj == null || obj instanceof SnmpNull ){
                // A timeout gets a fixed message. Any other failure shows miniDslamUtil's last
                // error text.
                if( miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT ){
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE );
                }else {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE );
                }
                // Only Refresh is re-enabled, so the user can retry. Submit and Commit stay
                // disabled until a later query gets past this check.
                refreshBtn.setEnabled( true );
                return;
            }

            // The code below treats vars[i] as the answer for queryOIDList[i]. A value of another
            // type makes a cast below throw.
            SnmpVar[] vars = (SnmpVar[]) obj;


            //IEEE802.1x administrative state
            int state = ((SnmpInt) vars[0]).intValue() ;
            // 1 selects Enable. Any other value, for example 2, selects Disable.
            if( state == 1 ){
                jRadioButton1.setSelected(true);
            }else{
                jRadioButton2.setSelected( true );
            }

            state = ((SnmpInt) vars[1]).intValue() ;
            if( state == 1 ){
                jRadioButton4.setSelected( true );
            }else{
                jRadioButton5.setSelected( true );
            }

            // The period is parsed from its text form, so "3600" becomes 3600. A non-numeric
            // string throws NumberFormatException.
            jSpinner2.getModel().setValue( new Integer( vars[2].toString() ));
            ipAddressField.setText(vars[3].toString());
            // vars[4] must be an SnmpInt. Its int value is boxed for the spinner model.
            int agingTime = ((SnmpInt) vars[4]).intValue();
            jSpinner1.getModel().setValue( new Integer(agingTime));
            jTextField1.setText(vars[5].toString());


        } catch (Exception e) {
            // A cast or parse failure ends up here. Controls after the failing index keep their
            // old values, yet the buttons are still re-enabled below.
            e.printStackTrace();
        }

        // Reached after success or after a caught exception, but never after the early returns
        // above.
        setBtnState( true );
        setNormalCursor();
    }


    /**
     * Runs on a Submit click. It checks the IP address and shared secret, asks for confirmation,
     * then disables the buttons and sends all six values in one set call.
     */
    public void configure(){

        String ipstr = ipAddressField.getText().substring(
                        ipAddressField.getText().lastIndexOf(".")+1 ,
                        ipAddressField.getText().length());

        String shared = jTextField1.getText();

        if( ipstr.equals("0")){

            JOptionPane.showConfirmDialog(
                         UIUtil.getWindow(this),
                        "Invalid IP address!",
                        "System Setting",
                        JOptionPane.DEFAULT_OPTION,
                        JOptionPane.WARNING_MESSAGE,
                        null);

            return;
        }

        // NameCheck decides which shared secrets are refused. A refused one stops here, before the
        // confirmation dialog or any SNMP call.
        if( NameCheck.isInvalidName(shared) ){
            JOptionPane.showConfirmDialog(
                    UIUtil.getWindow(this),
                   "Invalid Shared Secret!",
                   "System Setting",
                   JOptionPane.DEFAULT_OPTION,
                   JOptionPane.WARNING_MESSAGE,
                   null);
            return;
        }

        // Only Yes submits. No, or closing the dialog (CLOSED_OPTION), cancels.
        if( JOptionPane.showConfirmDialog( UIUtil.getFrame( this ),
                                           "Are you sure to submit the data?" ,
                                           "Submit" ,
                                           JOptionPane.YES_NO_OPTION ,
                                           JOptionPane.QUESTION_MESSAGE ,
                                           null ) != JOptionPane.YES_OPTION ){
            return;
        }


        // Unless the set call throws, the buttons stay disabled after this method returns. Only
        // setResult, or a later query, re-enables them.
        setBusyCursor();
        setBtnState(false);

        int state;
        // Enable sends 1. Disable, or no selection at all before the first successful query, sends
        // 2.
        if( jRadioButton1.isSelected() ){
            state = 1;
        }else{
            state = 2;
        }


        int reAuthState;
        if( jRadioButton4.isSelected() ){
            reAuthState = 1;
        }else{
            reAuthState = 2;
        }


        // The casts here and for jSpinner1 assume the spinner models return Integer, the type
        // run() stores in them.
        int period = (( Integer )jSpinner2.getModel().getValue() ).intValue();

        String ipAddress  = ipAddressField.getText();

        int agingTime = ( ( Integer )jSpinner1.getModel().getValue() ).intValue();

        String sharedSecret = jTextField1.getText();

        // Built in queryOIDList order: state, re-authentication, period, IP address, jSpinner1
        // value and shared secret. Each value sits at the index that run() reads that control
        // from.
        SnmpVar[] vars = {  new SnmpInt( state ),
                            new SnmpInt( reAuthState ),
                            new SnmpGauge( period ),
                            new SnmpIpAddress( ipAddress ),
                            new SnmpInt(agingTime),
                            new SnmpString( sharedSecret ),
                        };


        try {
            // Sends all values in one multi-value set tagged "SystemSetting", passed alongside
            // queryOIDList.
            miniDslamUtil.setValues( queryOIDList , vars , SNMPUtil.SET_MULTIPLE_VALUE , "SystemSetting" );
        }catch ( Exception e ){
            e.printStackTrace();
            setBtnState(true);
            setNormalCursor();
            SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", e.toString(), JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Buttons are re-enabled first. A failure shows either the timeout text or the per-value
     * result and restores the cursor. A success starts a query that reloads the device's values
     * and restores the cursor when it finishes.
     */
    public void setResult(ConfigResultEvent event) {

        setBtnState(true);
        Vector result = SNMPUtil.getConfigResult(event);
        if( ! SNMPUtil.isConfigSuccess(result) ){
            if( SNMPUtil.isTimeOut(result) ){
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                // After a timeout only Submit stays disabled. Refresh and Commit still work, and a
                // query that completes re-enables Submit.
                submitBtn.setEnabled( false );
            }else{
                SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), result );
            }
            setNormalCursor();
        }else{
            // The cursor stays busy until this query finishes.
            startQueryThread();
        }
    }

    /**
     * Reloads the displayed values from the device on a new thread.
     */
    public void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    public void submitBtn_actionPerformed(ActionEvent e) {
        configure();
    }

    /**
     * Runs on the event thread. A new CommitDialog gets po, commits, and is destroyed as soon as
     * commit() returns.
     */
    public void commitBtn_actionPerformed(ActionEvent e) {
        CommitDialog dialog = new CommitDialog( UIUtil.getFrame( this ) , applet );
        dialog.setParameterObject( po );
        dialog.commit();
        dialog.destroy();
    }



    /**
     * Enter on the focused Refresh button acts as a click, but only while the button is enabled,
     * so the keyboard cannot start a query while one is in progress.
     */
    void refreshBtn_keyReleased(KeyEvent e) {
        if( e.getKeyCode() == KeyEvent.VK_ENTER ){
            if( refreshBtn.isEnabled() ){
                refreshBtn.doClick();
            }
        }
    }

    /**
     * Same Enter handling for Submit. A disabled Submit, for example during a pending set or after
     * a timeout, ignores the key.
     */
    void submitBtn_keyReleased(KeyEvent e) {
        if( e.getKeyCode() == KeyEvent.VK_ENTER ){
            if( submitBtn.isEnabled() ){
                submitBtn.doClick();
            }
        }

    }

    /**
     * Same Enter handling for Commit, which is also gated by the enabled state.
     */
    void commitBtn_keyReleased(KeyEvent e) {
        if( e.getKeyCode() == KeyEvent.VK_ENTER ){
            if( commitBtn.isEnabled() ){
                commitBtn.doClick();
            }
        }
    }

}
