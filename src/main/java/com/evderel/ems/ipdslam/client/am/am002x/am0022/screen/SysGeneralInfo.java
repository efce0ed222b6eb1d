package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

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
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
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
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

/**
 * <p>Title: SysGeneralInfo</p>
 * <p>Description: Shows and configures the general system information.</p>
 */
public class SysGeneralInfo extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
    ParameterObject po = new ParameterObject();    // ParameterObject used to pass properties

    SNMPUtil miniDslamUtil = new SNMPUtil();       // SNMPUtil used to do query and configuration operations
    Applet applet = null;

    // OIDs list used for query
    private String[] queryOidList = {".1.3.6.1.2.1.1.1.0",        // System Description
                                     ".1.3.6.1.2.1.1.3.0",        // System Up Time
                                     ".1.3.6.1.2.1.1.4.0",        // System Contact
                                     ".1.3.6.1.2.1.1.5.0",        // System Name
                                     ".1.3.6.1.2.1.1.6.0",        // System Location
                                     ".1.3.6.1.2.1.1.7.0"};       // System Services

    // OIDs list used for configuration
    private String[] configOidList = {".1.3.6.1.2.1.1.4.0",       // System Contact
                                      ".1.3.6.1.2.1.1.5.0",       // System Name
                                      ".1.3.6.1.2.1.1.6.0"};      // System Location

    Thread queryThread = null;      // Query thread
    boolean isThreadStop = false;   // Flag used for the status of query thread
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JButton refreshBtn = new JButton();
    JButton submitBtn = new JButton();
    JButton commitBtn = new JButton();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    JTextField descrTF = new JTextField();
    JTextField upTimeTF = new JTextField();
    JTextField contactTF = new JTextField();
    JTextField nameTF = new JTextField();
    JTextField locationTF = new JTextField();
    JTextField servicesTF = new JTextField();
    JPanel jPanel3 = new JPanel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    GridBagLayout gridBagLayout2 = new GridBagLayout();

    /**
     * Constructor to initiate the class.
     */
    public SysGeneralInfo() {
        try {
            // Call jbInit
            jbInit();
        } catch(Exception e) {
            // Output to console
            e.printStackTrace();
        }
    }

    /**
     * Constructor to initiate the class.
     */
    public SysGeneralInfo(Applet applet) {
        this.applet = applet;
        try {
            // Call jbInit
            jbInit();
        } catch(Exception e) {
            // Output to console
            e.printStackTrace();
        }
    }

    /**
     * Initializes the elements of class: e.g. buttons, text fields, panels, etc.
     * @exception Exception
     */
    private void jbInit() throws Exception {
        // 设置这个CustomPanel自己的布局类，对它内部的所有组件进行布局
        this.setLayout(borderLayout1);

        jPanel1.setMinimumSize(new Dimension(397, 250));
        jPanel1.setPreferredSize(new Dimension(587, 335));

        // 第一个Panel，布局类是网格布局类GridBagLayout
        // Panel1 ==> 第一个Panel，包含系统的描述信息
        jPanel1.setLayout(gridBagLayout1);

        // 设置按钮面板的尺寸
        jPanel2.setMinimumSize(new Dimension(281, 49));
        jPanel2.setPreferredSize(new Dimension(281, 49));

        // 为Panel Panel1和Panel Panel2加上边框
        jPanel1.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.RAISED),
                                           "",
                                           TitledBorder.DEFAULT_JUSTIFICATION,
                                           TitledBorder.DEFAULT_POSITION,
                                           new Font("Dialog", 0, 12),
                                           new Color(102, 102, 153)));
        jPanel2.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.RAISED),
                                           "",
                                           TitledBorder.DEFAULT_JUSTIFICATION,
                                           TitledBorder.DEFAULT_POSITION,
                                           new Font("Dialog", 0, 12),
                                           new Color(102, 102, 153)));
        // Refresh refreshBtn: can only do query
        refreshBtn.setFont(new Font("SansSerif", 0, 12));
        refreshBtn.setMaximumSize(new Dimension(80, 27));
        refreshBtn.setMinimumSize(new Dimension(80, 27));
        refreshBtn.setPreferredSize(new Dimension(80, 27));
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new SysGeneralInfo_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new SysGeneralInfo_refreshBtn_actionAdapter(this));

        // Submit submitBtn: can only do configure
        submitBtn.setFont(new Font("SansSerif", 0, 12));
        submitBtn.setMaximumSize(new Dimension(80, 27));
        submitBtn.setMinimumSize(new Dimension(80, 27));
        submitBtn.setPreferredSize(new Dimension(80, 27));
        submitBtn.setText("Submit");
        submitBtn.addKeyListener(new SysGeneralInfo_submitBtn_keyAdapter(this));
        submitBtn.addActionListener(new SysGeneralInfo_submitBtn_actionAdapter(this));

        // Commit commitBtn: opens the commit dialog
        commitBtn.setFont(new Font("SansSerif", 0, 12));
        commitBtn.setMaximumSize(new Dimension(80, 27));
        commitBtn.setMinimumSize(new Dimension(80, 27));
        commitBtn.setPreferredSize(new Dimension(80, 27));
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new SysGeneralInfo_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new SysGeneralInfo_commitBtn_actionAdapter(this));

        jLabel1.setFont(new Font("SansSerif", 0, 12));
        jLabel1.setToolTipText("A textual description of the entity");
        jLabel1.setHorizontalAlignment(SwingConstants.LEADING);
        jLabel1.setHorizontalTextPosition(SwingConstants.TRAILING);
        jLabel1.setText("System Description:");
        jLabel3.setFont(new Font("SansSerif", 0, 12));
        jLabel3.setToolTipText("The time (in hundredths of a second) since the network management portion of the system was last re-initialized");
        jLabel3.setText("System Up Time:");
        jLabel4.setFont(new Font("SansSerif", 0, 12));
        jLabel4.setToolTipText("The textual identification of the contact person for this managed node, together with information on how to contact this person");
        jLabel4.setText("System Contact:");
        jLabel5.setFont(new Font("SansSerif", 0, 12));
        jLabel5.setToolTipText("An administratively-assigned name for this managed node");
        jLabel5.setText("System Name:");
        jLabel6.setFont(new Font("SansSerif", 0, 12));
        jLabel6.setToolTipText("The physical location of this node");
        jLabel6.setText("System Location:");
        jLabel7.setFont(new Font("SansSerif", 0, 12));
        jLabel7.setToolTipText("A value which indicates the set of services that this entity primarily offers");
        jLabel7.setText("System Services:");

        // System description text field
        descrTF.setEnabled(true);
        descrTF.setFont(new Font("SansSerif", 0, 12));
        descrTF.setEditable(false);
        descrTF.setText("");

        // System up time text field
        upTimeTF.setEnabled(true);
        upTimeTF.setFont(new Font("SansSerif", 0, 12));
        upTimeTF.setEditable(false);
        upTimeTF.setText("");

        contactTF.setFont(new Font("SansSerif", 0, 12));
        contactTF.setText("");
        nameTF.setFont(new Font("SansSerif", 0, 12));
        nameTF.setText("");
        locationTF.setFont(new Font("SansSerif", 0, 12));
        locationTF.setText("");
        servicesTF.setFont(new Font("SansSerif", 0, 12));
        servicesTF.setEditable(false);
        servicesTF.setText("");
        jPanel3.setFont(new Font("SansSerif", 0, 12));
        jPanel2.add(refreshBtn);
        jPanel2.add(submitBtn);
        jPanel2.add(commitBtn);
        jPanel3.setLayout(gridBagLayout2);

        // 控制面板第二排，第一列
        jPanel3.add(jPanel2,
                    new GridBagConstraints(0,
                                           1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(0, 0, 0, 0), 0, 0));

        // 将这个Panel加入到这个CustomPanel中去
        this.add(jPanel3, BorderLayout.CENTER);

        // 控制面板第1排，第1列, 描述面板
        jPanel3.add(jPanel1,
                    new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                                           GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                           new Insets(0, 0, 0, 0), 0, 0));

        // System description text field
        jPanel1.add(descrTF,
                    new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                                           GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                           new Insets(5, 5, 0, 0), 0, 0));

        // System up time text field
        jPanel1.add(upTimeTF,
                    new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
                                           GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                           new Insets(10, 5, 0, 0), 0, 0));

        jPanel1.add(contactTF,
                    new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0,
                                           GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                           new Insets(10, 5, 0, 0), 0, 0));

        jPanel1.add(nameTF,
                    new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0,
                                           GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                           new Insets(10, 5, 0, 0), 0, 0));

        jPanel1.add(locationTF,
                    new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0,
                                           GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                           new Insets(10, 5, 0, 0), 0, 0));

        jPanel1.add(servicesTF,
                    new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0,
                                           GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                           new Insets(10, 5, 0, 0), 0, 0));

        jPanel1.add(jLabel3,
                    new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST, GridBagConstraints.BOTH,
                                           new Insets(10, 11, 0, 0), 0, 0));

        jPanel1.add(jLabel4,
                    new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST, GridBagConstraints.BOTH,
                                           new Insets(10, 11, 0, 0), 0, 0));

        jPanel1.add(jLabel5,
                    new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST, GridBagConstraints.BOTH,
                                           new Insets(10, 11, 0, 0), 0, 0));

        jPanel1.add(jLabel6,
                    new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST, GridBagConstraints.BOTH,
                                           new Insets(10, 11, 0, 0), 0, 0));

        jPanel1.add(jLabel7,
                    new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST, GridBagConstraints.BOTH,
                                           new Insets(10, 11, 0, 0), 0, 0));

        jPanel1.add(jLabel1,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST, GridBagConstraints.BOTH,
                                           new Insets(5, 11, 0, 0), 0, 0));

        // Set the fonts of all components in this panel
        UIUtil.setAllComponentFont(this);

        // This replaces the SNMPUtil built at field initialisation, so the applet passed to the
        // constructor is the one used; it is null with the no-argument constructor.
        miniDslamUtil = new SNMPUtil(applet);

        // To change flag "debug" in SNMPUtil to change whether output debug info in SNMPUtil
        miniDslamUtil.setDebug(IPDSLAMConstants.debug);
        // Configuration results are delivered back to this panel through setResult.
        miniDslamUtil.setConfigResultListener(this);
    }

    /**
     * Sets busy cursor for this panel.
     */
    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    /**
     * Sets normal cursor for this panel.
     */
    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * The utility used to set query, submit and commit button.
     */
    public void setBtnState(boolean isEnable) {
        refreshBtn.setEnabled(isEnable);
        commitBtn.setEnabled(isEnable);
        submitBtn.setEnabled(isEnable);
    }

    /**
     * Clears the contents of JTextField in the panel to empty.
     */
    public void clearScreen() {
        descrTF.setText("");
        upTimeTF.setText("");
        contactTF.setText("");
        nameTF.setText("");
        locationTF.setText("");
        servicesTF.setText("");
    }

    /**
     * Passes parameters to intercace CustomInterface.
     * @param properties Properties
     */
    public void setProperties(Properties properties) {
        // Pass properties to the ParameterObject
        po.setParameters(properties);
    }

    /**
     * Initiates the parameters of applet.
     * @param applet Applet
     */
    public void customInit(Applet applet) {
        // Set the ParameterObject of parent class and child class
        miniDslamUtil.setParameterObject(po);

        // Start thread to query the system information
        startThread();
    }

    /**
     * Interface to the parent container to call this method when this panel is about to be destroyed.
     * This method must release the resources allocated by this panel.
     */
    public void destroy() {
        // Stop the thread at end
        stopThread();

        // Release the resources
        miniDslamUtil.releaseResources();
    }

    /**
     * Starts new thread to query the SNMP information of MiniDslam.
     */
    public void startThread() {
        // When enter function, set isThreadStop false
        isThreadStop = false;
        // Any earlier thread is only dropped here, not stopped, so two queries can run at once if
        // Refresh is pressed again.
        queryThread = null;

        // Then creat a new thread
        queryThread = new Thread(this);

        // Start thread
        queryThread.start();
    }

    /**
     * Stops the thread.
     */
    public void stopThread() {
        // run checks this flag only after queryValues returns, so an interrupted query still
        // finishes its call before the thread exits.
        isThreadStop = true;
        if (queryThread != null) {
            // To stop thread
            queryThread.interrupt();
        }

        queryThread = null;
    }

    /**
     * Method in the thread in order to run itself's own function.
     */
    public void run() {
        setBusyCursor();
        setBtnState(false);
        clearScreen();

        try {
            // The second argument is passed through to SNMPUtil unchanged, as it is for setValues
            // in configure.
            Object obj = miniDslamUtil.queryValues(queryOidList, SNMPUtil.QUERY_TYPE_MULTI);
            // A stop requested while the query was in flight leaves the cursor busy and the
            // buttons disabled, since this return skips the restore below.
            if (isThreadStop) {
                // If stopped, return
                return;
            }

            // Both a null and an SnmpNull result count as a failed query.
            if (obj == null || obj instanceof SnmpNull) {
                // Error code 22 is the one this panel reports with the time out message; every
                // other code shows the utility's own error string.
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    // Query failed, show time out message
                    SNMPUtil.showStatus(UIUtil.getFrame(this),
                                        "Query Result",
                                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                                        0);
                } else {
                    // Query failed, show error message
                    SNMPUtil.showStatus(UIUtil.getFrame(this),
                                        "Query Result",
                                        miniDslamUtil.getLastErrorString(),
                                        0);
                }

                // Only Refresh is enabled again after a failed query, so Submit and Commit stay
                // off until a query succeeds.
                refreshBtn.setEnabled(true);
                setNormalCursor();
                return;
            }

            // Query succeed
            SnmpVar[] result = (SnmpVar[])obj;

            // Update the result to GUI
            descrTF.setText(result[0].toString());
            // Drop the last character of the up time text
            upTimeTF.setText(result[1].toString().substring(0, result[1].toString().length() - 1));
            // Contact, name and location fill the editable fields that configure later writes back
            // through configOidList.
            contactTF.setText(result[2].toString());
            nameTF.setText(result[3].toString());
            locationTF.setText(result[4].toString());
            // The services value must parse as a decimal integer; a parse error lands in the catch
            // below and the remaining buttons are still enabled.
            servicesTF.setText(getServices(Integer.parseInt(result[5].toString())));
        } catch(Exception e) {
            // Any exception, including a short result array or a bad services value, falls through
            // so the buttons and cursor are restored below.
            e.printStackTrace();
        }

        // Normal refresh end, set buttons enabled
        setBtnState(true);
        // This runs on the query thread, not the event dispatch thread.
        setNormalCursor();
    }

    /**
     * Gets the list of layers whose bits are set in the services value.
     *
     * @param statusCode integer
     * @return string such as "Layer 1,2,4"
     */
    public String getServices(int statusCode) {
        // Bits are numbered from 1 at the least significant end, so 0b1001010 (74) gives "Layer
        // 2,4,7".
        String value = "Layer ";
        // For zero this gives "0", so the result is just "Layer " with no numbers; a negative
        // value yields a 32 digit string and layer 32.
        String binaryValue = Integer.toBinaryString(statusCode);
        for (int i = 0; i < binaryValue.length(); i ++) {
            if (binaryValue.charAt(binaryValue.length() - 1 - i) == '1') {
                // The first layer found is appended without a leading comma.
                if (value.equals("Layer ")) {
                    value = value + (i + 1);
                } else {
                    value = value + "," + (i + 1);
                }
            }
        }

        return value;
    }

    /**
     * Gets the services of the system depending on the byte array.
     *
     * @param bytes byte[]
     * @return string
     */
    public String getServices(byte[] bytes) {
        // Note: only the last byte denotes the services.
        String value = "";
        // An empty array throws ArrayIndexOutOfBoundsException here.
        byte tmp = bytes[bytes.length - 1];
        if ((tmp & 0x01) != 0) {
            // To test if set bit 0 to 1
            value += "Physical,";
        }

        if ((tmp & 0x02) != 0) {
            // To test if set bit 1 to 1
            value += "Datalink,";
        }

        if ((tmp & 0x04) != 0) {
            // To test if set bit 2 to 1
            value += "Internet,";
        }

        if ((tmp & 0x08) != 0) {
            // To test if set bit 3 to 1
            value += "End-to-end,";
        }

        // Bits 4 and 5 are not tested, so values that set only those give an empty string.
        if ((tmp & 0x40) != 0) {
            // To test if set bit 6 to 1
            value += "Applications,";
        }

        // Every name is added with a trailing comma, which is removed here; for 0x45 the result is
        // "Physical,Internet,Applications".
        if (!value.equals("")) {
            // value!="", so substring the string
            value = value.substring(0, value.length() - 1);
        }

        return value;
    }

    /**
     * This is the method to configure the MiniDslam with the information
     * displayed in this panel.
     */
    public void configure() {
        // Buttons are disabled until setResult re-enables them, which also blocks a second submit
        // while one is pending.
        setBusyCursor();
        setBtnState(false);

        // Each field is limited to 255 characters and checked before any SNMP traffic; a failing
        // check restores the buttons and cursor and sends nothing.
        if (contactTF.getText().length() > 255) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                          "System contact is too long! Its proper length must be no more than 255.",
                                          "Invalid System Contact",
                                          JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            setBtnState(true);
            setNormalCursor();
            return;
        }

        if (nameTF.getText().length() > 255) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                          "System name is too long! Its proper length must be no more than 255.",
                                          "Invalid System Name",
                                          JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            setBtnState(true);
            setNormalCursor();
            return;
        }

        if (locationTF.getText().length() > 255) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                          "System location is too long! Its proper length must be no more than 255.",
                                          "Invalid System Location",
                                          JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            setBtnState(true);
            setNormalCursor();
            return;
        }

        // Set values
        SnmpVar[] values = new SnmpVar[3];
        // The order of these values must match configOidList: contact, name, location.
        values[0] = new SnmpString(contactTF.getText());
        values[1] = new SnmpString(nameTF.getText());
        values[2] = new SnmpString(locationTF.getText());

        // Configure values; the result arrives in setResult
        try {
            miniDslamUtil.setValues(configOidList, values, SNMPUtil.SET_MULTIPLE_VALUE, "GeneralConfiguration");
        } catch(Exception e) {
            // On an exception the cursor is restored but the buttons stay disabled, because
            // setResult is not reached.
            setNormalCursor();
        }
    }

    /**
     * This methods must be invoked immediately after the configure action.
     * It displays the error message, if any, that occurred during the configure action.
     */
    public void setResult(ConfigResultEvent ev) {
        // All three buttons are re-enabled first, so the time out branch below has to disable
        // Submit and Commit again afterwards.
        setBtnState(true);
        Vector result = SNMPUtil.getConfigResult(ev);
        if (!SNMPUtil.isConfigSuccess(result)) {
            if (SNMPUtil.isTimeOut(result)) {
                SNMPUtil.showStatus(UIUtil.getFrame(this),
                                    "Configuration Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    0);
                // After a time out only Refresh remains usable.
                submitBtn.setEnabled(false);
                commitBtn.setEnabled(false);
            } else {
                SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), result);
            }

            setNormalCursor();
        } else {
            // A successful configuration starts a fresh query, which resets the cursor and buttons
            // and reloads the fields with the device values.
            startThread();
        }
    }

    /**
     * For test only.
     */
    public static void main(String[] args) {
        // The panel is shown without customInit, so no query starts until Refresh is pressed.
        JFrame f = new JFrame();
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        SysGeneralInfo sysPanel = new SysGeneralInfo();
        f.getContentPane().add(sysPanel, BorderLayout.CENTER);
        f.pack();
        f.setVisible(true);
        SNMPUtil.initForTest(sysPanel);
    }

    void refreshBtn_actionPerformed(ActionEvent e) {
        startThread();
    }

    void submitBtn_actionPerformed(ActionEvent e) {
        // Configure values
        configure();
    }

    void commitBtn_actionPerformed(ActionEvent e) {
        // Commit through the commit dialog
        CommitDialog comPanel = new CommitDialog(UIUtil.getFrame(this), applet);
        // The dialog shares this panel's parameters, which setProperties fills.
        comPanel.setParameterObject(po);
        comPanel.commit();
        comPanel.destroy();
    }

    void refreshBtn_keyReleased(KeyEvent e) {
        // If Enter on keyboard is hitted
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && refreshBtn.isEnabled()) {
            // Enter on the focused button clicks it only while it is enabled, which keeps the
            // keyboard in step with the disabled state set during a query.
            refreshBtn.doClick();
        }
    }

    void submitBtn_keyReleased(KeyEvent e) {
        // If Enter on keyboard is hitted
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && submitBtn.isEnabled()) {
            submitBtn.doClick();
        }
    }

    void commitBtn_keyReleased(KeyEvent e) {
        // If Enter on keyboard is hitted
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && commitBtn.isEnabled()) {
            commitBtn.doClick();
        }
    }
}
