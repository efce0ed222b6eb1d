/*
 * Shows one row per ADSL line of a DSL device, read over SNMP, in a table with Refresh and Details
 * buttons and a detail dialog opened for the chosen line. init builds the widgets and the table
 * model, and the parent then calls customInit, which sizes the line count from the DEVICE_TYPE
 * parameter, disables both buttons and starts the first scan. The nested table model scans on its
 * own thread, appending rows to a shared vector under its lock. When every line has been handled
 * it re-enables both buttons; on a timeout it re-enables only Refresh. Raw SNMP values stay in
 * that vector as strings and are turned into readable text by the panel's converter methods only
 * when the table asks for a cell.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.MibParams;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;

public class ADSLLineInformation extends JPanel implements CustomInterface, ListSelectionListener, ParameterChangeListener{

    private boolean                             initialized                 = false;
    private Applet                              applet                      = null;
    /**
     * Toggled only by start and stop; nothing else in the panel reads it.
     */
    private boolean                             running                     = false;

    JPanel                                      Top                         = null;
    JScrollPane                                 JScrollPane1                = null;
    JTable                                      JTable1                     = null;
    JPanel                                      JPanel2                     = null;
    JButton                                     refreshBtn                  = null;
    JButton                                     detailBtn                   = null;
    /**
     * One constraints object reused for every grid component; setConstraints overwrites all of its
     * fields before each add.
     */
    GridBagConstraints                          cons                        = new GridBagConstraints();
    Insets                                      inset;
    
    private ParameterObject                     po                          = null;
    private ADSLLineInformationDetailDlg        detailDlg                   = null;
    /**
     * Replaced in customInit from the DEVICE_TYPE parameter before the first scan, because
     * getRowFromDevice maps each line number to an interface index through it.
     */
    private int deviceType = 3;
    private ADSLConfTableModel                  tableModel                  = null;
    private SNMPUtil                            snmpUtil                    = null;
    /**
     * Number of lines the scan walks, from 1 up to and including this value; customInit replaces
     * it with the port count of the configured device type before building the dialog and starting
     * the scan.
     */
    private int                                 TOTAL_ADSL                  = 48;

    /**
     * Only clears the running flag; the scan thread is not touched.
     */
    public void stop() {
        if( !running ) return;

        running = false;
    }

    public void start() {
        if( running ) return;

        running = true;
    }

    /**
     * The initialized flag makes a second call return at once. Widgets must exist before layout
     * and properties, and the table model must exist before listeners and renderers use it. An
     * exception stops the remaining steps, but the panel is still marked initialized.
     */
    public void init() {

        if( initialized ) return;

        // Keep tooltips shown until the pointer leaves.
        ToolTipManager.sharedInstance().setDismissDelay(Integer.MAX_VALUE);

        this.setPreferredSize(new Dimension(760,460));
        this.setSize(getPreferredSize());

        Container  contentPane = ((Container)(this));

        contentPane.setLayout(new BorderLayout());

        try {
            // Creates the parameter object and widgets that every later step dereferences.
            initVariables();
            setUpGUI(contentPane);
            // Also creates the SNMP helper and table model, so it must run after initVariables and
            // before anything refreshes the table.
            setUpProperties();
            setUpConnections();
        }
        catch( Exception  exception ) {
            showStatus("Error in init method", exception);
        }

        initialized = true;
    }

    /**
     * Returns the parameter for the name passed. The ParameterObject is asked
     * first, then the applet (or the utility parameters), then a default.
     */
    public String getParameter(String paramName) {
        // Lookup order is the parameter object, then the applet (or the utility's global
        // parameters when there is no applet), then a fixed default for known names; unknown names
        // with no value give null.
        String paramValue = null;

        // If the property is there in the properties object, we will return it.
        if( po != null ) {
            paramValue = (String)po.getParameter(paramName);
        }

        if( paramValue == null ) {
            paramValue = applet != null ? applet.getParameter(paramName) : (String)Utility.getParameter(paramName);
        }

        if( paramValue == null ) { //Provide default host and port values if not found elsewhere.

            if( paramName.equals("MS_HOST") ) {
                paramValue = "localhost";
            }

            if( paramName.equals("WriteCommunity") ) {
                paramValue = "community-placeholder";
            }

            if( paramName.equals("ReadCommunity") ) {
                paramValue = "community-placeholder";
            }

            if( paramName.equals("ManagedObjectName") ) {
                paramValue = "sample-device";
            }

            if( paramName.equals("CLIENT_CLASS_NAME") ) {
                paramValue = "com.adventnet.management.transport.TcpClientTransportImpl";
            }

            if( paramName.equals("URLPREFIX") ) {
                paramValue = "./projects/MiniDslamChassis/xml";
            }

            if( paramName.equals("CLIENT_SERVER") ) {
                paramValue = "TCP";
            }

            if( paramName.equals("MS_MODE") ) {
                paramValue = "3";
            }

            if( paramName.equals("HOST") ) {
                paramValue = "localhost";
            }

            if( paramName.equals("PORT") ) {
                paramValue = "161";
            }

            if( paramName.equals("MS_PORT") ) {
                paramValue = "9001";
            }
            // customInit parses this value, so without a supplied DEVICE_TYPE the device type
            // becomes 5.
            if(paramName.equals("DEVICE_TYPE"))
                paramValue=String.valueOf(5);
        }

        return paramValue;
    }

    /**
     * Initializes the properties of the component.
     */
    public void setUpProperties() {
        // Builds the model and configures the table first, so the scroll pane and table settings
        // below apply to a table that already has its columns.
        setupDefaultValue();

        try { // Setting the properties for bean JScrollPane1

            JScrollPane1.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            JScrollPane1.setAutoscrolls(false);

        }
        catch( Exception  exception ) {
            showStatus(new StringBuffer().append("Exception while setting properties for bean ").append(this.JScrollPane1).toString(), exception);
        }

        try { // Setting the properties for bean JTable1

            JTable1.setColumnSelectionAllowed(false);
            JTable1.setDragEnabled(false);
            JTable1.setPreferredScrollableViewportSize(new Dimension(450, 400));
            JTable1.setAutoscrolls(false);

        }
        catch( Exception  exception ) {
            showStatus(new StringBuffer().append("Exception while setting properties for bean ").append(this.JTable1).toString(), exception);
        }

        try { // Setting the properties for bean refreshBtn

            refreshBtn.setFont(new Font("SansSerif", Font.PLAIN, 12));
            refreshBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
            refreshBtn.setText("Refresh");

        }
        catch( Exception  exception ) {
            showStatus(new StringBuffer().append("Exception while setting properties for bean ").append(this.refreshBtn).toString(), exception);
        }

        try { // Setting the properties for bean detailBtn

            detailBtn.setFont(new Font("SansSerif", Font.PLAIN, 12));
            detailBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
            detailBtn.setText("Details");

        }
        catch( Exception  exception ) {
            showStatus(new StringBuffer().append("Exception while setting properties for bean ").append(this.refreshBtn).toString(), exception);
        }
    }

    /**
     * Initializes the container variables.
     */
    public void initVariables() {
        // Keeps a parameter object supplied earlier through setParameterObject instead of
        // replacing it.
        if( po == null ) {
            po = new ParameterObject();
        }

        Top           = new JPanel();
        JScrollPane1  = new JScrollPane();
        JTable1       = new JTable();
        JPanel2       = new JPanel();
        refreshBtn    = new JButton();
        detailBtn     = new JButton();
        // Registers this panel as a change listener on whichever parameter object is now held.
        initializeParameters();
    }

    /**
     * Sets up the GUI.
     */
    public void setUpGUI(Container  contentPane) {

        // The grid panel fills the centre of the border layout, so it takes all resize space.
        contentPane.add(Top, BorderLayout.CENTER);

        Top.setLayout(new GridBagLayout());

        inset = new Insets(5, 5, 10, 5);
        // Table at grid cell (0,0) with fill BOTH and non-zero weights, so it grows in both
        // directions as the panel resizes.
        setConstraints(0, 0, 1, 1, 0.1, 0.1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, inset, 0, 0);
        Top.add(JScrollPane1, cons);

        JScrollPane1.getViewport().add(JTable1);

        inset = new Insets(5, 5, 10, 5);
        // Button row at (0,1) with zero vertical weight, so it keeps its height and stretches only
        // horizontally.
        setConstraints(0, 1, 1, 1, 0.1, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, inset, 0, 0);
        Top.add(JPanel2, cons);

        JPanel2.setLayout(new GridBagLayout());

        inset = new Insets(0, 30, 11, 0);
        // Refresh at column 1 and Details at column 2 of the inner panel, with a wider left inset
        // before Refresh.
        setConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, inset, 0, 0);
        JPanel2.add(refreshBtn, cons);

        inset = new Insets(0, 5, 11, 0);
        setConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, inset, 0, 0);
        JPanel2.add(detailBtn, cons);

    }

    /**
     * Sets up the connections for the methods listening to the GUI components.
     */
    public void setUpConnections() {
        // Mouse listeners for both buttons and the table; Enter-key listeners are added separately
        // by jbInit.
        refreshBtn_refreshBtn_conn  aconnrefreshBtn_refreshBtn_conn  = new  refreshBtn_refreshBtn_conn(this);

        this.refreshBtn.addMouseListener(aconnrefreshBtn_refreshBtn_conn);

        detailBtn_detailBtn_conn  aconndetailBtn_detailBtn_conn  = new  detailBtn_detailBtn_conn(this);

        this.detailBtn.addMouseListener(aconndetailBtn_detailBtn_conn);

        JTable1_JTable1_conn  aconnJTable1_JTable1_conn  = new  JTable1_JTable1_conn(this);

        this.JTable1.addMouseListener(aconnJTable1_JTable1_conn);

    }

    /**
     * Writes the message got to the status bar.
     */
    public void showStatus(String statusMessage) {
        // Both overloads print to standard output; there is no status bar.
        System.out.println(new StringBuffer().append("Internal Error :").append(statusMessage).toString());
    }

    /**
     * Writes the message got to the status bar.
     */
    public void showStatus(String statusMessage, Exception  toTrace) {
        System.out.println(new StringBuffer().append("Internal Error :").append(statusMessage).toString());
        toTrace.printStackTrace();
    }

    /**
     * Construct the container.
     */
    public ADSLLineInformation() {
        // Only this constructor calls jbInit, so Enter-key handling on the buttons exists only for
        // panels made without an applet.
        init();

        try {
            jbInit();
        }
        catch( Exception exception ) {
            exception.printStackTrace();
        }

    }

    /**
     * Constructs the container for the given applet.
     */
    public ADSLLineInformation(Applet  objApplet) {
        // Stored before init, because setupDefaultValue passes the applet to the SNMP helper and
        // getParameter falls back to it.
        this.applet = objApplet;

        init();
    }

    //***********************************************************
    //** Custom Implementations start from here.              ***
    //***********************************************************

    /**
     * This function will be called by the parent, to set the Parameter Object
     * from the parent.
     */
    public void setProperties(Properties  properties) {
        // Properties passed before init has created the parameter object are not kept.
        if( po != null ) {
            po.setParameters(properties);
        }
    }

    // Parameter Related Methods

    private void initializeParameters() {
        if( po != null ) {
            po.addParameterChangeListener(this);
        }
    }

    /**
     * Unregisters from the parameter object so it stops calling parameterChanged on a discarded
     * panel.
     */
    public void destroy() {
        if( this.po != null ) {
            this.po.removeParameterChangeListener(this);
        }
        if(tableModel != null) {
        }
        if(snmpUtil != null) {
        }
    }

    /**
     * This method sets the new object that would handle Paramerts.
     */
    public void setParameterObject(ParameterObject  po) {
        this.po = po;

        initializeParameters();
    }

    /**
     * used for internal implementation.
     */
    public void parameterChanged(ParameterObject  po) {
        // Need to do change the parameters that effect your area of the bean..
        // If no parameters effect this bean, then just return.
    }

    //*********************************************************************************
    // Actions related methods
    //*********************************************************************************

    /**
     * Called when the table selection changes.
     */
    public void valueChanged(ListSelectionEvent  listSelEvent) {
    }

    /**
     * Order matters: the line count is set before the dialog is built with it, and the SNMP helper
     * and device type are set before refresh starts the scan that uses both. Buttons are disabled
     * here and stay disabled until the scan ends.
     */
    public void customInit(Applet  applet) {
        // Reads DEVICE_TYPE straight from the parameter object without the defaults of
        // getParameter, and takes the line count for that device type.
        this.TOTAL_ADSL = IPDSLAMConstants.DeviceTypeConstants.getDslPortNumber(Integer.parseInt(po.getParameter("DEVICE_TYPE").toString()));
        detailDlg = new ADSLLineInformationDetailDlg(UIUtil.getFrame(this), "", true,TOTAL_ADSL);
        detailDlg.setTitle("ADSL Line Information Detail");
        detailDlg.pack();
        UIUtil.centerWindow(detailDlg);
        // Size is set after centering, so the window is centered for its packed size and then
        // resized from that position.
        detailDlg.setSize(new Dimension(600, 500));

        detailDlg.setParentScreen(this);
        setBtnState(false);
        snmpUtil.setParameterObject(po);
        // Uses getParameter, so a missing value falls back to the default of 5 even though the
        // line count above came from the parameter object.
        deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
        tableModel.refresh();
    }

    /**
     * Enables or disables Refresh and Details together; the scan thread calls it with true when a
     * scan completes.
     */
    public void setBtnState(boolean flag) {
        refreshBtn.setEnabled(flag);
        detailBtn.setEnabled(flag);
    }

    //*********************************************************************************
    // SNMP related methods.
    //*********************************************************************************

    /** Creates the SNMP helper and the table model, and configures the table. */
    public void setupDefaultValue() {

        // The helper and model are created fresh here, so they exist only after setUpProperties
        // has run.
        snmpUtil   = new SNMPUtil(applet);
        tableModel = new ADSLConfTableModel(this);
        JTable1.setModel(tableModel);
        // Widths are set for eight columns, matching the eight column names of the model; a model
        // with fewer columns would make getColumn throw.
        JTable1.getColumnModel().getColumn(0).setPreferredWidth(50);
        JTable1.getColumnModel().getColumn(1).setPreferredWidth(40);
        JTable1.getColumnModel().getColumn(2).setPreferredWidth(80);
        JTable1.getColumnModel().getColumn(3).setPreferredWidth(70);
        JTable1.getColumnModel().getColumn(4).setPreferredWidth(200);
        JTable1.getColumnModel().getColumn(5).setPreferredWidth(200);
        JTable1.getColumnModel().getColumn(6).setPreferredWidth(60);
        JTable1.getColumnModel().getColumn(7).setPreferredWidth(60);

        // Each column gets its own header renderer, which shows the tooltip text the model holds
        // for that column.
        for( int i = 0; i < JTable1.getTableHeader().getColumnModel().getColumnCount(); i++ ) {
            JTable1.getTableHeader().getColumnModel().getColumn(i).setHeaderRenderer(new TipHeaderCellRenderer(this));
        }

        // Single selection, so the details handlers always get at most one row from
        // getSelectedRow.
        JTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        JTable1.getSelectionModel().addListSelectionListener(this);

        JScrollPane1.getViewport().add(JTable1);

        // Every column uses the same multi-colour renderer instead of the default one for its
        // class.
        for( int i = 0; i < JTable1.getColumnCount(); i++ ) {
            JTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
        }
    }

    /**
     * Needs the SNMP helper, so it must be called after init.
     */
    public void setDebug(boolean debug) {
        snmpUtil.setDebug(debug);
    }

    /** Main method, this is added to enable testing of this component. */
    public static void main(String[] args) {

        ADSLLineInformation  act                                          = new ADSLLineInformation();

        // init has already run in the constructor, so the helper exists here.
        act.setDebug(true);

        SNMPUtil.initForTest(act);

        javax.swing.JFrame  frame                                        = new javax.swing.JFrame();

        //EXIT_ON_CLOSE == 3
        frame.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);

        frame.getContentPane().add(act, BorderLayout.CENTER);
        frame.pack();
        frame.setVisible(true);
    }

    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Narrows each char to its low eight bits and decodes the result as the eight-byte capability
     * mask.
     */
    public String getCapabilities(String inputStr) {
        char[] c = inputStr.toCharArray();

        byte[] b = new byte[c.length];

        for( int i = 0; i < c.length; i++ ) {
            b[i] = (byte)c[i];
        }

        return getCapabilities(b);
    }

    /**
     * Reads the eight bytes as a bit mask, most significant bit of byte 0 first, appending a label
     * followed by ", " for each named bit that is set; set bits with no label add nothing. Any
     * length other than 8 gives an empty string.
     */
    public String getCapabilities(byte[] b) {
        String rtype = "";

        if( b.length != 8 ) {
            return ("");
        }

        // Masking gives the bit value as a non-negative int, so the comparison with zero works
        // even for negative bytes.
        if( (b[0] & 0x80) > 0 ) {
            rtype = rtype + "ansit1413, ";
        }

        if( (b[0] & 0x40) > 0 ) {
            rtype = rtype + "etsi, ";
        }

        if( (b[0] & 0x20) > 0 ) {
            rtype = rtype + "q9921PotsNonOverlapped, ";
        }

        if( (b[0] & 0x10) > 0 ) {
            rtype = rtype + "q9921PotsOverlapped, ";
        }

        if( (b[0] & 0x08) > 0 ) {
            rtype = rtype + "q9921IsdnNonOverlapped, ";
        }

        if( (b[0] & 0x04) > 0 ) {
            rtype = rtype + "q9921IsdnOverlapped, ";
        }

        if( (b[0] & 0x02) > 0 ) {
            rtype = rtype + "q9921TcmIsdnNonOverlapped, ";
        }

        if( (b[0] & 0x01) > 0 ) {
            rtype = rtype + "q9921TcmIsdnOverlapped, ";
        }

        if( (b[1] & 0x80) > 0 ) {
            rtype = rtype + "q9922PotsNonOverlapped, ";
        }

        if( (b[1] & 0x40) > 0 ) {
            rtype = rtype + "q9922PotsOverlapped, ";
        }

        if( (b[1] & 0x20) > 0 ) {
            rtype = rtype + "q9922TcmIsdnNonOverlapped, ";
        }

        if( (b[1] & 0x10) > 0 ) {
            rtype = rtype + "q9922TcmIsdnOverlapped, ";
        }

        if( (b[1] & 0x08) > 0 ) {
            rtype = rtype + "q9921TcmIsdnSymmetric, ";
        }

        if( (b[1] & 0x04) > 0 ) {
            rtype = rtype + "adslPlusPotsNonOverlapped, ";
        }

        if( (b[1] & 0x02) > 0 ) {
            rtype = rtype + "";
        }

        if( (b[1] & 0x01) > 0 ) {
            rtype = rtype + "";
        }

        if( (b[2] & 0x80) > 0 ) {
            rtype = rtype + "";
        }

        if( (b[2] & 0x40) > 0 ) {
            rtype = rtype + "";
        }

        if( (b[2] & 0x20) > 0 ) {
            rtype = rtype + "adslPlusPotsOverlapped, ";
        }

        if( (b[2] & 0x10) > 0 ) {
            rtype = rtype + "";
        }

        if( (b[2] & 0x08) > 0 ) {
            rtype = rtype + "";
        }

        if( (b[2] & 0x04) > 0 ) {
            rtype = rtype + "";
        }

        if( (b[2] & 0x02) > 0 ) {
            rtype = rtype + "q9923Readsl2PotsOverlapped, ";
        }

        if( (b[2] & 0x01) > 0 ) {
            rtype = rtype + "q9923Readsl2PotsNonOverlapped, ";
        }

        if( (b[3] & 0x80) > 0 ) {
            rtype = rtype + "";
        }

        if( (b[3] & 0x40) > 0 ) {
            rtype = rtype + "";
        }

        if( (b[3] & 0x20) > 0 ) {
            rtype = rtype + "q9925Adsl2PlusPotsNonOverlapped, ";
        }

        if( (b[3] & 0x10) > 0 ) {
            rtype = rtype + "q9925Adsl2PlusPotsOverlapped, ";
        }

        if( (b[3] & 0x08) > 0 ) {
            rtype = rtype + "q9923Adsl2PotsNonOverlapped, ";
        }

        if( (b[3] & 0x04) > 0 ) {
            rtype = rtype + "q9923Adsl2PotsOverlapped, ";
        }

        if( (b[3] & 0x02) > 0 ) {
            rtype = rtype + "q9921GspanPlusPotsOverlapped, ";
        }

        if( (b[3] & 0x01) > 0 ) {
            rtype = rtype + "q9921GspanPlusPotsNonOverlapped, ";
        }

        if( (b[4] & 0x80) > 0 ) {
            rtype = rtype + "";
        }

        if( (b[4] & 0x40) > 0 ) {
            rtype = rtype + "";
        }

        if( (b[4] & 0x20) > 0 ) {
            rtype = rtype + "";
        }

        if( (b[4] & 0x10) > 0 ) {
            rtype = rtype + "";
        }

        if( (b[4] & 0x08) > 0 ) {
            rtype = rtype + "";
        }

        if( (b[4] & 0x04) > 0 ) {
            rtype = rtype + "";
        }

        if( (b[4] & 0x02) > 0 ) {
            rtype = rtype + "";
        }

        if( (b[4] & 0x01) > 0 ) {
            rtype = rtype + "";
        }

        if( (b[5] & 0x80) > 0 ) {
            rtype = rtype + "";
        }

        if( (b[5] & 0x40) > 0 ) {
            rtype = rtype + "";
        }

        if( (b[5] & 0x20) > 0 ) {
            rtype = rtype + "";
        }

        if( (b[5] & 0x10) > 0 ) {
            rtype = rtype + "";
        }

        if( (b[5] & 0x08) > 0 ) {
            rtype = rtype + "";
        }

        if( (b[5] & 0x04) > 0 ) {
            rtype = rtype + "";
        }

        if( (b[5] & 0x02) > 0 ) {
            rtype = rtype + "";
        }

        if( (b[5] & 0x01) > 0 ) {
            rtype = rtype + "";
        }

        if( (b[6] & 0x80) > 0 ) {
            rtype = rtype + "";
        }

        if( (b[6] & 0x40) > 0 ) {
            rtype = rtype + "";
        }

        if( (b[6] & 0x20) > 0 ) {
            rtype = rtype + "";
        }

        if( (b[6] & 0x10) > 0 ) {
            rtype = rtype + "";
        }

        if( (b[6] & 0x08) > 0 ) {
            rtype = rtype + "";
        }

        if( (b[6] & 0x04) > 0 ) {
            rtype = rtype + "";
        }

        if( (b[6] & 0x02) > 0 ) {
            rtype = rtype + "";
        }

        if( (b[6] & 0x01) > 0 ) {
            rtype = rtype + "";
        }

        if( (b[7] & 0x80) > 0 ) {
            rtype = rtype + "GSMIB_q9923AnnexMPotsExtUsNonOverlapped, ";
        }

        if( (b[7] & 0x40) > 0 ) {
            rtype = rtype + "";
        }

        if( (b[7] & 0x20) > 0 ) {
            rtype = rtype + "";
        }

        if( (b[7] & 0x10) > 0 ) {
            rtype = rtype + "";
        }

        if( (b[7] & 0x08) > 0 ) {
            rtype = rtype + "GSMIB_q9925AnnexMPotsExtUsNonOverlapped, ";
        }

        if( (b[7] & 0x04) > 0 ) {
            rtype = rtype + "GSMIB_q9925AnnexMPotsExtUsOverlapped, ";
        }

        if( (b[7] & 0x02) > 0 ) {
            rtype = rtype + "";
        }

        if( (b[7] & 0x01) > 0 ) {
            rtype = rtype + "";
        }

        // Removes the trailing ", ". Example: b[0] = 0xC0 with the other bytes zero builds
        // "ansit1413, etsi, ", which becomes "ansit1413, etsi"; no set named bit leaves an empty
        // string.
        if( rtype.length() > 1 ) {
            rtype = rtype.substring(0, rtype.length() - 2);
        }

        return rtype;
    }

    /**
     * Maps the numeric action code read from the device to a name by exact string match; null
     * gives null and any other code, such as "1" or "05", gives "Unknown".
     */
    public String getActionString(String inputStr) {
        if( inputStr == null ) {
            return null;
        }

        String act = null;

        if( inputStr.equals("0") ) {
            act = "Startup";
        }
        else if( inputStr.equals("5") ) {
            act = "SpectrumReverb";
        }
        else if( inputStr.equals("6") ) {
            act = "AnalogLb";
        }
        else if( inputStr.equals("7") ) {
            act = "DigitalLb";
        }
        else if( inputStr.equals("10") ) {
            act = "AtmLp";
        }
        else if( inputStr.equals("26") ) {
            act = "SpectrumMedley";
        }
        else if( inputStr.equals("27") ) {
            act = "SpectrumPilot";
        }
        else if( inputStr.equals("30") ) {
            act = "SpectrumCMtpr";
        }
        else if( inputStr.equals("32") ) {
            act = "SpectrumRMtpr";
        }
        else if( inputStr.equals("33") ) {
            act = "HybridLossTest";
        }
        else if( inputStr.equals("34") ) {
            act = "RcvLinearityTest";
        }
        else if( inputStr.equals("35") ) {
            act = "RcvFilterTest";
        }
        else if( inputStr.equals("36") ) {
            act = "RcvPowerPerBinTest";
        }
        else if( inputStr.equals("37") ) {
            act = "IdleNoisePerBinTest";
        }
        else if( inputStr.equals("38") ) {
            act = "TotalIdleNoiseTest";
        }
        else if( inputStr.equals("4134") ) {
            act = "Selt";
        }
        else if( inputStr.equals("101") ) {
            act = "Shutdown";
        }
        else if( inputStr.equals("102") ) {
            act = "Wakeup";
        }
        else {
            act = "Unknown";
        }

        return act;
    }

    /**
     * The code is used directly as an array index into the admin status names; a non-numeric code
     * throws NumberFormatException and an out-of-range one throws ArrayIndexOutOfBoundsException.
     */
    public String getAdminStatusString(String inputStr) {
        if( inputStr == null ) {
            return null;
        }

        return (MibParams.ifAdminStatusArray[Integer.parseInt(inputStr)]);
    }

    /**
     * Same direct indexing as the admin status, into the operational status names.
     */
    public String getOperStatusString(String inputStr) {
        if( inputStr == null ) {
            return null;
        }

        return (MibParams.ifOperStatusArray[Integer.parseInt(inputStr)]);
    }

    /**
     * Line type codes start at 1, so code 1 reads element 0 of the name array.
     */
    public String getLineTypeString(String inputStr) {
        if( inputStr == null ) {
            return null;
        }

        return (MibParams.adslLineType[Integer.parseInt(inputStr) - 1]);
    }

    /**
     * Line coding codes index the name array directly, without the offset used for line types.
     */
    public String getLineCodingString(String inputStr) {
        if( inputStr == null ) {
            return null;
        }

        return (MibParams.adslLineCoding[Integer.parseInt(inputStr)]);
    }

    /**This function helps to set contraints for the panel conmponents.*/
    public void setConstraints(int   cols,
                               int   rows,
                               int   colspan,
                               int   rowspan,
                               double wx,
                               double wy,
                               int   anchor,
                               int   fill,
                               Insets  insets,
                               int   padx,
                               int   pady) {
        // Overwrites every field so that no setting carries over from the previous component;
        // GridBagLayout copies the constraints when a component is added, so the shared object can
        // be reused.
        cons.gridx       = cols;
        cons.gridy       = rows;
        cons.gridwidth   = colspan;

        cons.gridheight  = rowspan;
        cons.weightx     = wx;
        cons.weighty     = wy;
        cons.anchor      = anchor;
        cons.fill        = fill;
        cons.insets      = insets;
        cons.ipadx       = padx;
        cons.ipady       = pady;
    }

//*******************************************************************************
//
//** Below is the implementation for listeners for the buttons. start from here.
//***********************************************************************************
    //Key listeners for the buttons.
    private void jbInit() throws Exception {
        // Adds the Enter-key handlers below to the two buttons.
        refreshBtn.addKeyListener(new  ADSLConf_Screen_refreshBtn_keyAdapter(this));
        detailBtn.addKeyListener(new  ADSLConf_Screen_detailBtn_keyAdapter(this));
    }

    public void refreshBtn_keyPressed(KeyEvent  e) {
        // Key code 10 is Enter; the key must arrive while Refresh has focus and is enabled, as
        // with a click.
        if( (e.getKeyCode() == 10) && (refreshBtn.hasFocus())
                && (refreshBtn.isEnabled()) ) {
            // Buttons are disabled first so no second scan can be started until the scan ends and
            // re-enables them.
            setBtnState(false);
            setBusyCursor();
            tableModel.refresh();
        }
    }

    //Listeners implementations for button: detailBtn.
    public void detailBtn_keyPressed(KeyEvent  ke) {
        // Enter on Details follows the same rules as a mouse click on it.
        if( (ke.getKeyCode() == 10) && (detailBtn.hasFocus() && (detailBtn.isEnabled()) ) ) {
            if( !detailBtn.isEnabled() ) {
                return;
            }

            int selIndex = JTable1.getSelectedRow();
            int r        = JTable1.getRowCount();

            if( selIndex >= 0 ) {
                // The dialog takes the zero-based table row as its port index.
                detailDlg.setPortIndex(selIndex);
                detailDlg.setVisible(true);
            }
            else {
                if( r > 0 ) {
                    detailDlg.setPortIndex(0);
                    detailDlg.setVisible(true);
                }
            }
        }
    }

    //Listeners implementations for the table: double click opens the details.
    static class  JTable1_JTable1_conn extends MouseAdapter implements  Serializable {
        private  final ADSLLineInformation panel;

        JTable1_JTable1_conn(ADSLLineInformation panel) {
            this.panel = panel;
        }

        /**
         * Opens the detail dialog for the row under the pointer rather than the selected row.
         */
        public void mouseClicked(MouseEvent  e) {

            // A double-click only opens the detail dialog while Details is enabled, which is only
            // after a full scan. rowAtPoint returns -1 below the last row, and then no dialog
            // opens.
            if( (e.getClickCount() >= 2) && (panel.detailBtn.isEnabled()) ) {
                int selIndex = panel.JTable1.rowAtPoint(e.getPoint());
                if (selIndex < 0)
                    return;

                panel.detailDlg.setPortIndex(selIndex);
                panel.detailDlg.setVisible(true);
            }
        }
    }

    //Listeners implementations for button: detailBtn mouseClicked.
    static class  detailBtn_detailBtn_conn extends MouseAdapter implements  Serializable {
        private  final ADSLLineInformation panel;

        detailBtn_detailBtn_conn(ADSLLineInformation panel) {
            this.panel = panel;
        }

        public void mouseClicked(MouseEvent  e) {
            // Does nothing while Details is disabled, which holds from the start of a scan until
            // it completes.
            if( !panel.detailBtn.isEnabled() ) {
                return;
            }

            int selIndex = panel.JTable1.getSelectedRow();
            int r        = panel.JTable1.getRowCount();

            // Selected row first, then the first row; an empty table opens nothing.
            if( selIndex >= 0 ) {
                panel.detailDlg.setPortIndex(selIndex);
                panel.detailDlg.setVisible(true);
            }
            else {
                if( r > 0 ) {
                    panel.detailDlg.setPortIndex(0);
                    panel.detailDlg.setVisible(true);
                }
            }
        }
    }

    //Listeners implementations for button: refreshBtn mouseClicked.
    static class  refreshBtn_refreshBtn_conn extends MouseAdapter implements  Serializable {
        private  final ADSLLineInformation panel;

        refreshBtn_refreshBtn_conn(ADSLLineInformation panel) {
            this.panel = panel;
        }

        public void mouseClicked(MouseEvent  e) {
            // Disables both buttons and starts a new scan; a click while Refresh is disabled does
            // nothing.
            if( panel.refreshBtn.isEnabled() ) {
                panel.setBtnState(false);
                panel.setBusyCursor();
                panel.tableModel.refresh();
            }
        }
    }

    /**
     * A single label per column, reconfigured on every call, paints that column's header.
     */
    static class  TipHeaderCellRenderer extends JLabel implements TableCellRenderer {
        private  final ADSLLineInformation panel;

        public TipHeaderCellRenderer(ADSLLineInformation panel) {
            this.panel = panel;
        }

        public Component getTableCellRendererComponent(JTable table,
                Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            this.setBorder(UIManager.getBorder("TableHeader.cellBorder"));
            this.setFont(new Font("SansSerif", Font.PLAIN, 12));
            // Header text comes from the column name the table passes in.
            this.setText(value.toString());
            this.setHorizontalAlignment(JLabel.CENTER);
            // Columns whose tip is null (Port and the two capability columns) show no tooltip.
            this.setToolTipText(panel.tableModel.getTipText(column));

            return this;
        }
    }

    // Table model that reads each ADSL line from the device over SNMP in a background thread.
    static class  ADSLConfTableModel extends AbstractTableModel implements Runnable {
        private  final ADSLLineInformation panel;

        public ADSLConfTableModel(ADSLLineInformation panel) {
            this.panel = panel;

            String adslLineEntry = ".1.3.6.1.2.1.10.94.1.1.1.1.";

            // Seven column OIDs, in the same order as columns 1 to 7 of the table; column 0 is the
            // "Port n" label added by getRowFromDevice.
            oidList = new String[] {
                    adslLineEntry + "1.", adslLineEntry + "2.",
                    ".1.3.6.1.4.1.4900.1.2.10.2.10.1.1.",
                    ".1.3.6.1.4.1.4900.1.2.10.2.10.1.4.",
                    ".1.3.6.1.4.1.4900.1.2.10.2.10.1.5.",
                    ".1.3.6.1.2.1.2.2.1.7.",
                    ".1.3.6.1.2.1.2.2.1.8."
                };
            // Rebuilt for each line in getRowFromDevice, so only one scan at a time may use it.
            oidGroup = new SnmpOID[oidList.length];
        }

        private   String[]   columnName   = {
                    "Port", "Line Coding", "Line Type", "Action", "The transmission mode that the ATU-C is capable of supporting",
                    "The transmission mode of the ATU-C", "Admin Status", "Operational Status"
                };
        /**
         * One entry per column, indexed by column number; null means the header has no tooltip.
         */
        private   String[]   tipText   = {
                    null, "Coding type used on ADSL line.",
                    "ADSL physical line entity type,it define whether and how the line is channelized.",
                    "Allows actions on a line basis.", null, null,
                    "The desired state of the interface", "The current operational state of the interface"
                };
        private   String[]   oidList   = null;
        private   SnmpOID[]  oidGroup  = null;
        /**
         * Rows of eight strings, the port label then the seven raw SNMP values; it is guarded by
         * its own lock because the scan thread appends while the event thread reads.
         */
        private   Vector     db        = new Vector();
        /**
         * The scan thread now running, if any; start replaces it.
         */
        private   Thread     thisThread = null;

        public String getTipText(int col) {
            return tipText[col];
        }

        public int getRowCount() {
            synchronized( db ) {
                return (db.size());
            }
        }

        public int getColumnCount() {
            return (columnName.length);
        }

        /**
         * The raw value is read under the lock and converted after releasing it. Column 0 is
         * returned as stored, and columns 4 and 5 both go through getCapabilities.
         */
        public Object getValueAt(int row, int col) {
            Object obj = null;

            synchronized( db ) {
                obj = ( ( (Vector)(db.get(row)) ).get(col) );
            }

            switch( col ){
                case 1:
                    obj = panel.getLineCodingString( (String)obj );

                    break;

                case 2:
                    obj = panel.getLineTypeString( (String)obj );

                    break;

                case 3:
                    obj = panel.getActionString( (String)obj );

                    break;

                case 4:
                    obj = panel.getCapabilities( (String)obj );

                    break;

                case 5:
                    obj = panel.getCapabilities( (String)obj );

                    break;

                case 6:
                    obj = panel.getAdminStatusString( (String)obj );

                    break;

                case 7:
                    obj = panel.getOperStatusString( (String)obj );

                    break;

                default:
                    break;
            }

            return (obj);
        }

        public Class getColumnClass(int col) {
            // Every column reports String as its class, the class of its name.
            return (columnName[col].getClass());
        }

        public String getColumnName(int col) {
            return (columnName[col]);
        }

        /**
         * Clears the old rows and has the table lay itself out again before the new scan fills it
         * back in.
         */
        public void refresh() {
            synchronized( db ) {
                db.clear();
            }

            panel.JTable1.revalidate();

            this.start();
        }

        public void start() {
            // Any scan still running is stopped first, so that two threads never append to the
            // rows or rebuild the OID array at the same time.
            if( ( this.thisThread != null ) && this.thisThread.isAlive() ) {
                this.thisThread.stop();
            }

            this.thisThread = null;
            this.thisThread = new Thread(this);

            this.thisThread.start();
        }

        public void run() { // start to build the table.

            int index = 1;
            // Starts at 1 and is reset to 1 after each success, so the greater-than-zero test
            // below always holds and the first timeout ends the scan.
            int consecutiveFailure = 1;
            int failures = 1;
            panel.setBusyCursor();

            while( index <= panel.TOTAL_ADSL ) {
                Vector row = getRowFromDevice(index);

                if( row != null ) {
                    synchronized( db ) {
                        db.add(row);
                    }

                    // Row count changes on each added row, so the table lays itself out again as
                    // rows arrive.
                    panel.JTable1.revalidate();
                    index++;
                    consecutiveFailure = 1;
                    failures        = 1;
                    continue;
                }
                else if( panel.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT ) { // timeout
                    if( consecutiveFailure > 0 ) {
                        panel.setNormalCursor();
                        // Only Refresh is re-enabled on this path, so Details and double-clicks
                        // stay disabled until a full scan succeeds.
                        SNMPUtil.showStatus(UIUtil.getWindow(panel.Top), "QUERY Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);

                        panel.refreshBtn.setEnabled(true);
                        return;
                    }
                    else {
                        consecutiveFailure++;
                        continue;
                    }
                }else if(panel.snmpUtil.getLastErrorCode() == SNMPUtil.NOSUCHVARIABLE){ // no such name: skip this line
                	// A line the device does not have is left out of the table, so later table
                	// rows no longer match line numbers one to one.
                	index++;
                    failures        = 1;
                }
                // Trace for other errors on a line that starts with the counter at 1: the counter
                // goes 1, 2, 3, 4 over four failed attempts, and on the fourth the line is
                // skipped.
                if( failures > 3 ) {
                    index++;
                    failures = 1;
                    continue;
                }
                failures++;
            }

            // Reached only when every line up to TOTAL_ADSL has been added or skipped; only here
            // do both buttons become enabled again.
            panel.setBtnState(true);
            panel.setNormalCursor();
        }

        /**
         * Builds the seven OIDs for one line and queries them together. The interface index
         * appended to each column OID is mapped from the line number and the device type. Returns
         * null when the query gives nothing or any single value is missing, and the caller then
         * reads the helper's last error code.
         */
        public Vector getRowFromDevice(int index) {
            Vector v = new Vector();

            for( int i = 0; i < oidList.length; i++ ) {
                oidGroup[i] = new SnmpOID(new StringBuffer().append(oidList[i]).append(AMAIndexUtil.getDslIfIndexByLinePortIndex(index,panel.deviceType)).toString());
            }

            // A single multi-variable query, so one reply carries all seven values of the row.
            Object  objs   = panel.snmpUtil.queryValues(oidGroup, SNMPUtil.QUERY_TYPE_MULTI);

            if( objs == null ) {
                return (null);
            }

            SnmpVar vars[] = (SnmpVar[])objs;

            // Label holds the one-based line number used in the scan, for example "Port 3" for
            // index 3.
            v.add("Port " + index);

            for( int i = 0; i < vars.length; i++ ) {
                if( vars[i] == null ) {
                    return (null);
                }

                // Values are stored as strings; getValueAt converts them to display text only when
                // the table asks for them.
                v.add(vars[i].toString());
            }

            return (v);
        }
    }
}
