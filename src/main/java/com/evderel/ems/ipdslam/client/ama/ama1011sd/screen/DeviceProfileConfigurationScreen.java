/*
 * Shows, in a five-by-ten grid, which line profile name each of 48 ports is mapped to on the
 * device, and writes a chosen profile name onto a range of ports by SNMP. customInit reads
 * DEVICE_TYPE and starts queryAll, whose per-port replies reach QueryAdapter and fill the grid; it
 * then calls getDataFromDevice to load the profile names into the combo box. Submit compares the
 * grid with the selected name through getCfgCount and, if any port in the range differs, sends the
 * mapping sets in one or two batches; after a successful set, setResult clears the grid and
 * queries it again. A second path, cfgDevice with getConfigOIDAndValue, builds a full per-port
 * parameter set as ordered groups of SNMP sets around a port status change. These paths share the
 * grid, beginIndex, endIndex, cfgCount, the busy cursor and the button enablement; queryAll and
 * submit disable the buttons, and the result handlers enable them again.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpUnsignedInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ProfileListBitmap;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.AskeyDataQuery;
import com.evderel.ems.ipdslam.client.common.util.AskeyQueryAdapter;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.borland.jbcl.layout.XYLayout;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Properties;
import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

/**
 * Acts as the screen object and as the listener for its own helpers. The CustomInterface methods
 * (customInit, setProperties, setParameterObject, destroy) drive its life cycle. propertyChange
 * starts or stops it. setResult receives the outcome of SNMP sets made through snmpUtil, and
 * parameterChanged is left empty.
 */
public class DeviceProfileConfigurationScreen extends JPanel implements CustomInterface, PropertyChangeListener, ParameterChangeListener, ConfigResultListener {
    private boolean                             isDebug = false;
    private boolean                             registered = false;
    private ParameterObject                     po = new ParameterObject();
    private SNMPUtil                            snmpUtil = null;
    private AskeyDataQuery query = null;
    private Applet                              applet = null;
    private Vector profiles = null;
    /**
     * Holds one profile per port, indexed by port minus one, so port 1 is slot 0 and port 48 is
     * slot 47. Only setQueryResultSetbak fills slots. cfgDevice reads slot port-1 to compare
     * rates, and the port details screen receives the whole array.
     */
    private AMAProfileTemplate                  portProfiles[] = new AMAProfileTemplate[48];
    private static UserStorageAPI userDbApi = null;
    private String                              tableName = "AMAProfileTemplate";
    /**
     * Hold 1-based port numbers that submitBtn_actionPerformed sets from the combo boxes.
     * getNextCfgPortIndex moves beginIndex forward as it skips ports, so after a run beginIndex no
     * longer holds the first port of the range.
     */
    private int beginIndex = -1;
    private int endIndex = -1;
    /**
     * Holds the number of ports in the range whose grid cell differs from the selected profile.
     * The progress steps divide 120 by this value, so they assume it is positive; submit returns
     * early when it is zero or less.
     */
    private int cfgCount = -1;
    private String                              cfgProfileName = "";
    private AMAProfileTemplate                  cfgProfile = null;
    private Vector cfgOids = null;
    private Vector cfgValues = null;
    /**
     * Keeps the value 3 until customInit parses DEVICE_TYPE. Every port-to-index conversion
     * through AMAIndexUtil passes this value, so OIDs built before customInit use 3.
     */
    private int deviceType = 3;

    /**
     * These OID/value vector pairs are fields, and getConfigOIDAndValue empties and refills them
     * on every call. The vectors it returns are these same objects, so a later call overwrites the
     * contents of vectors handed out earlier.
     */
    private Vector oid2Vec = new Vector();
    private Vector var2Vec = new Vector();
    private Vector oid3Vec = new Vector();
    private Vector var3Vec = new Vector();
    private Vector oid4Vec = new Vector();
    private Vector var4Vec = new Vector();
    private Vector oid5Vec = new Vector();
    private Vector var5Vec = new Vector();
    /**
     * Only element 0, "adsl", is read: getConfigOIDAndValue compares the standard's value against
     * it to choose the configuration profile value.
     */
    private String [] standardOption = {"adsl","adsl2","adsl2Plus",""};
    /**
     * getTransAtucConfig matches the standard against these six values, in order, to pick its
     * bitmap constant. getConfigOIDAndValue also tests element 0 to choose the interleave value.
     */
    private int [] standerdValue = {4, 26, 27, 28, 29, 30};
    private int [] dmtConfModeValue = {0, 1};
    /**
     * Holds 32 column prefixes, each ending in a dot. getCfgOids and setQueryOIDs complete each
     * prefix with the port's profile index from getIndex.
     */
    String [] oidList =
    {
        ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.12.",
        ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.3.",
        ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.29.",
        ".1.3.6.1.2.1.10.94.1.1.14.1.2.",
        ".1.3.6.1.2.1.10.94.1.1.14.1.4.",
        ".1.3.6.1.2.1.10.94.1.1.14.1.5.",
        ".1.3.6.1.2.1.10.94.1.1.14.1.6.",
        ".1.3.6.1.2.1.10.94.1.1.14.1.7.",
        ".1.3.6.1.2.1.10.94.1.1.14.1.8.",
        ".1.3.6.1.2.1.10.94.1.1.14.1.9.",
        ".1.3.6.1.2.1.10.94.1.1.14.1.10.",
        ".1.3.6.1.2.1.10.94.1.1.14.1.11.",
        ".1.3.6.1.2.1.10.94.1.1.14.1.13.",
        ".1.3.6.1.2.1.10.94.1.1.14.1.15.",
        ".1.3.6.1.2.1.10.94.1.1.14.1.18.",
        ".1.3.6.1.2.1.10.94.1.1.14.1.19.",
        ".1.3.6.1.2.1.10.94.1.1.14.1.20.",
        ".1.3.6.1.2.1.10.94.1.1.14.1.21.",
        ".1.3.6.1.2.1.10.94.1.1.14.1.22.",
        ".1.3.6.1.2.1.10.94.1.1.14.1.23.",
        ".1.3.6.1.2.1.10.94.1.1.14.1.24.",
        ".1.3.6.1.2.1.10.94.1.1.14.1.25.",
        ".1.3.6.1.2.1.10.94.1.1.14.1.27.",
        ".1.3.6.1.2.1.10.94.1.1.14.1.29.",
        ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.37.",
        ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.38.",
        ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.39.",
        ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.40.",
        ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.41.",
        ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.49.",
        ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.48.",
        ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.50."
    };

    /**
     * The ten column names carry a port's units digit and the row header carries its tens digit.
     * Port 23 is therefore row 2, column 3; cell (0,0) and cell (4,9) match no port from 1 to 48.
     */
    String [] columnName =
    {
          "0"
        , "1"
        , "2"
        , "3"
        , "4"
        , "5"
        , "6"
        , "7"
        , "8"
        , "9"
    };

    /**
     * Provides the five row-header labels "0" to "4", padded with spaces. The table model takes
     * its row count from getSize, so adding a label here also adds a grid row.
     */
    ListModel lm = new AbstractListModel() {
        String[] headers = {
          "   0   "
        , "   1   "
        , "   2   "
        , "   3   "
        , "   4   "
        };
        public int getSize() { return headers.length; }
        public Object getElementAt(int index) { return headers[index]; }
      };
    /**
     * Builds the grid with ten columns and lm.getSize() rows, which gives the 5×10 cells that the
     * rest of the class indexes as row port/10 and column port%10.
     */
    DeviceProfileTableModel tableModel = new DeviceProfileTableModel(columnName,lm.getSize());
    JPanel     jPanel1                   = new JPanel();
    JPanel             jPanel2                   = new JPanel();
    BorderLayout       borderLayout1             = new BorderLayout();
    JLabel jLabel1 = new JLabel();
    XYLayout xYLayout1 = new XYLayout();
    JComboBox profileCbx = new JComboBox();
    JButton detailsBtn = new JButton();
    JLabel jLabel2 = new JLabel();
    JComboBox beginCbx = new JComboBox();
    JLabel jLabel3 = new JLabel();
    JComboBox endCbx = new JComboBox();
    JButton submitBtn = new JButton();
    XYLayout xYLayout2 = new XYLayout();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JPanel jPanel4 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    /**
     * Orientation 0 is horizontal; the range runs from 10 to 480. The upper bound matches 10 × 48:
     * setQueryResultSetbak sets the value to 10 × port, so the reply for port 48 reaches the
     * maximum.
     */
    JProgressBar jProgressBar1 = new JProgressBar(0,10,480);
    JButton refreshBtn = new JButton();
    JButton portDetailsBtn = new JButton();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
    Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
    /**
     * Each cell shows the profile name currently mapped to one port. getCfgCount and
     * getNextCfgPortIndex read these cells as the device's present state, so they are only
     * meaningful after queryAll has filled the grid.
     */
    JTable jTable1 = new JTable(tableModel);   
    JScrollPane jScrollPane1 = new JScrollPane();
     
    
    /**
     * Builds the screen without an applet. getParameter then falls back to Utility.getParameter
     * and the built-in defaults. An exception from jbInit is printed and the constructor still
     * returns a partly built panel.
     */
    public DeviceProfileConfigurationScreen() {
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    public DeviceProfileConfigurationScreen(Applet applet) {
        try {
            // The applet is stored before jbInit because parameterInit passes it to the SNMPUtil
            // and query constructors, which would otherwise receive null.
            this.applet = applet;
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Lays out the grid panel in the centre and the profile/range controls at the bottom. It then
     * creates the SNMP helpers and installs the cell renderers. The port details button and the
     * progress bar start hidden.
     */
    private void jbInit() throws Exception {
        portDetailsBtn.setVisible(false);
        jProgressBar1.setVisible(false);
        this.setLayout(borderLayout1);
        jLabel1.setText("Profile: ");
        jPanel2.setLayout(gridBagLayout1);
        jLabel2.setText("From: ");
        jLabel3.setText("To: ");
        submitBtn.setText("Submit");
        submitBtn.addKeyListener(new DeviceProfileConfigurationScreen_submitBtn_keyAdapter(this));
        submitBtn.addActionListener(new DeviceProfileConfigurationScreen_submitBtn_actionAdapter(this));
        jPanel1.setLayout(borderLayout2);
        jPanel4.setLayout(gridBagLayout2);
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new DeviceProfileConfigurationScreen_refreshBtn_keyAdapter(this));
        refreshBtn.setEnabled(false);
        refreshBtn.addActionListener(new DeviceProfileConfigurationScreen_refreshBtn_actionAdapter(this));
        portDetailsBtn.setText("Port Details");
        portDetailsBtn.addKeyListener(new DeviceProfileConfigurationScreen_portDetailsBtn_keyAdapter(this));
        portDetailsBtn.addActionListener(new DeviceProfileConfigurationScreen_portDetailsBtn_actionAdapter(this));
        detailsBtn.setText("Details");
        detailsBtn.addKeyListener(new DeviceProfileConfigurationScreen_detailsBtn_keyAdapter(this));
        detailsBtn.addActionListener(new DeviceProfileConfigurationScreen_detailsBtn_actionAdapter(this));
        jPanel1.setBorder(border1);
        jPanel2.setBorder(border2);
        this.add(jPanel2, BorderLayout.SOUTH);
        this.add(jPanel1, BorderLayout.CENTER);
        jPanel4.add(jProgressBar1, new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10), 0, 0));
        jPanel1.add(jPanel4, BorderLayout.SOUTH);
        jPanel1.add(jScrollPane1,BorderLayout.CENTER);
         
        
        // The row header list must use the same height as the table rows, or the labels "0" to "4"
        // would drift out of line with the grid rows as the list is scrolled.
        jTable1.setRowHeight(22);
        JList rowHeader = new JList(lm);
        rowHeader.setFixedCellHeight(jTable1.getRowHeight());
        rowHeader.setCellRenderer(new RowHeaderRenderer(this, jTable1));
        rowHeader.setBackground(new Color(205, 205, 205));
        jScrollPane1.getViewport().add(jTable1);
        jScrollPane1.setRowHeaderView(rowHeader);
        jPanel4.add(portDetailsBtn, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(15, 10, 20, 10), 0, 0));

        jPanel2.add(profileCbx, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(30, 10, 10, 10), 0, 0));
        jPanel2.add(detailsBtn, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(30, 10, 10, 10), 0, 0));
        jPanel2.add(beginCbx, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 30, 10), 0, 0));
        jPanel2.add(endCbx, new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 30, 10), 0, 0));
        jPanel2.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(30, 10, 10, 10), 0, 0));
        jPanel2.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 30, 10), 0, 0));
        jPanel2.add(jLabel3, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 30, 10), 0, 0));
        jPanel4.add(refreshBtn, new GridBagConstraints(0, 1, 1, 1, 0.5, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(15, 10, 20, 10), 0, 0));
        jPanel2.add(submitBtn, new GridBagConstraints(4, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 30, 10), 0, -2));


        // screenInit disables the buttons before parameterInit creates snmpUtil. Passing po to
        // snmpUtil has to come after parameterInit, because snmpUtil is still null until then.
        screenInit();
        parameterInit();

        snmpUtil.setParameterObject(po);
        setTableToolTipText(jTable1);
    }
    
    /**
     * Fills both range boxes with "Port 1" to "Port 48" and ties them together. Item index i-1
     * stands for port i, and submitBtn_actionPerformed adds 1 to turn a selection back into a
     * port.
     */
    private void screenInit() {
        this.setPreferredSize(new Dimension(800,460));
        setBtnEnabled(false);
        int i = 0;

        for (i=1; i<49; i++) {
            beginCbx.addItem("Port "+i);
            endCbx.addItem("Port "+i);
        }
        // keep the "From" port never after the "To" port
        beginCbx.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                endCbx.setSelectedIndex((endCbx.getSelectedIndex() >= beginCbx.getSelectedIndex())
                                        ?endCbx.getSelectedIndex()
                                        :beginCbx.getSelectedIndex());
            };
        });
        endCbx.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // When the new "To" index is lower than "From", "From" is pulled down to match.
                // For example, "From" at Port 10 (index 9) and "To" changed to Port 5 (index 4)
                // sets "From" to index 4.
                beginCbx.setSelectedIndex((beginCbx.getSelectedIndex() <= endCbx.getSelectedIndex())
                                          ?beginCbx.getSelectedIndex()
                                          :endCbx.getSelectedIndex());
            };
        });
    }
    
    /**
     * Loads every AMAProfileTemplate row through the user storage API, passing an empty Properties
     * object as the filter. Any exception is printed and the method returns null.
     */
    private Vector getProfilesFromDB() {
        try {
            return userDbApi.getObjects(tableName, new Properties());
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * Creates snmpUtil and the query object and routes query replies to QueryAdapter. It registers
     * this screen for set results and loads profile names from profiles. When profiles is null, it
     * returns before the combo box is touched, and getDataFromDevice fills the box later.
     */
    private void parameterInit() {
        snmpUtil = new SNMPUtil(applet);
        query = new AskeyDataQuery(applet);
        query.addQueryListener(new QueryAdapter(this));
        this.jTable1.addMouseListener(new DeviceProfileTable_mouseAdapter(this));
        this.jTable1.setCellSelectionEnabled(true);
        UIUtil.setAllComponentFont(jPanel2);
        UIUtil.setAllComponentFont(jPanel4);


        snmpUtil.setConfigResultListener(this);

        if(profiles == null)
          return;

        detailsBtn.setEnabled(true);
        for (int i=0; i<profiles.size(); i++) {
            profileCbx.addItem(((AMAProfileTemplate)profiles.get(i)).getProfileName());
        }

    }

    // Fills the profile combo box with the profile names held by the device
    public boolean getDataFromDevice(){
        String [] profileOid = null;
        int profileIndex = 0;
        int profileOidNum = 1;

        profileOid = new String[profileOidNum];
        profileOid[profileIndex++] = ".1.3.6.1.4.1.3646.1300.8.2.7.1.1.2";
        // A multi-row query returns one SnmpVarBind array per table row. Only the first varbind's
        // OID is read, because the profile name is carried in that OID's index rather than in the
        // value.
        SnmpVarBind[][] result = (SnmpVarBind[][])snmpUtil.queryValues(profileOid,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
        if (result!=null && result.length > 0) {
            for(int i=0;i<result.length;i++){
                int[] index = result[i][0].getObjectID().toIntArray();
                // the profile name is encoded as characters in the OID suffix
                StringBuffer profileName = new StringBuffer();
                // The column OID has 14 components (positions 0 to 13), and the loop starts at
                // position 15, so position 14 is skipped as well. For example, if the components
                // from position 15 on are 65 and 66, the name is "AB". A row whose OID has 15 or
                // fewer components adds an empty name.
                if(index.length > 15) {
                    for( int k=15; k<index.length;k++){
                       profileName.append((char) index[k]);
                    }
                }

                // Names are appended to whatever the combo box already holds; nothing here removes
                // earlier items.
                profileCbx.addItem(profileName.toString());
            }
        } else if(snmpUtil.getLastErrorCode() != 0  ||
                  snmpUtil.getLastExceptionCode() != 0) {
            SNMPUtil.showStatus(UIUtil.getWindow(null), "Configuration Result", snmpUtil.getLastErrorString(), 0);
        }
        // Returns true in every case, including after an error, so callers cannot use the result
        // to detect failure.
        return true;
    }
    
    /**
     * Gives every column a renderer whose tooltip names the port under the mouse, then sets a
     * MultiColorTableCellRenderer on each column. A null table reaches the first loop inside the
     * try block, where the exception is printed; the second loop is guarded by the null check.
     */
    private void setTableToolTipText(JTable table) 
    {
        try 
        {
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer() 
            {
                public Component getTableCellRendererComponent(JTable table,Object value,boolean isSelected,boolean hasFocus,int row,int column) 
                {
                    // Uses the same mapping as the grid: row 2, column 3 gives port 23. Cell (0,0)
                    // gives 0 and cell (4,9) gives 49, and both fall outside 1 to 48, so they get
                    // the general tooltip.
                    int port = row * 10 + column;

                    if ( (port > 0) && (port < 49) )
                        setToolTipText("Port "+port + "; Double click to see detail");
                    else
                        setToolTipText("Double click to see each port's profile detail");

	                return super.getTableCellRendererComponent(table,value,isSelected,hasFocus,row,column);
                }
            };
            for (int colIndex=0; colIndex<table.getColumnCount(); colIndex++) 
            {
                for (int rowIndex=0; rowIndex<table.getRowCount(); rowIndex++) 
                {
                    table.getColumn(table.getColumnName(colIndex)).setCellRenderer(renderer);
                }
            }  
        }
        catch (Exception e) 
        {
            e.printStackTrace();
        }
        if (table != null) 
        {
            for(int i=0;i<table.getColumnCount();i++) 
            {
                table.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
            }
        }
    }
    
    /**
     * Converts a line port number into the profile table index string for the current deviceType.
     * The result is appended directly after the dotted prefixes in oidList.
     */
    private String getIndex(int port) {
        return AMAIndexUtil.getProfileIndexByLinePortIndex(port,deviceType);
    }

    /**
     * Clears the grid selection, shows the busy cursor and disables the buttons, then queues one
     * OID per port and starts the query. Replies arrive through QueryAdapter.setQueryResultSet,
     * which re-enables the buttons after port 48 or after an error.
     */
    private void queryAll() 
    {
    	jTable1.clearSelection();
        setBusyCursor();
        setBtnEnabled(false);

        // The query object keeps its OID list between runs, so it must be reset here; otherwise a
        // refresh would queue the 48 ports a second time.
        query.resetOIDs();
        
        for (int i=1; i<49; ++i) 
        	setQueryProfileOIDS(i);

        query.queryValues();
    }

    /**
     * Queues the profile-name mapping OID for one port, with the port number itself as the index
     * (no AMAIndexUtil conversion). The port is passed as the key, so the reply handler receives
     * it as currPort.
     */
    private void setQueryProfileOIDS(int port) 
    {
    	 Vector OIDs = new Vector();
         OIDs.add(".1.3.6.1.4.1.3646.1300.8.2.7.2.1.2." + port);     
         query.addOIDList(OIDs,port);
    }
    
    /**
     * Queues every oidList column for one port at that port's profile index, so a single reply
     * carries the port's values in oidList order under the port key.
     */
    private void setQueryOIDs(int port) 
    {        
        String index = getIndex(port);
        Vector OIDs = new Vector();

        for(int i=0; i < oidList.length; i++)
          OIDs.add(oidList[i] + index);

        query.addOIDList(OIDs,port);
    }
    
    /**
     * Returns the name of the first template in profiles that equals the given one under
     * AMAProfileTemplate.equals, or "Undefined" when none matches. It requires profiles to be
     * non-null.
     */
    private String getProfileName(AMAProfileTemplate profile) {
        for (int i=0; i<profiles.size(); i++) {
            AMAProfileTemplate p = (AMAProfileTemplate)profiles.get(i);
            if (p.equals(profile))
                return p.getProfileName();
        }
        return "Undefined";
    }
    
    
    /**
     * Looks in po first. If po is null or has no value, it asks the applet or, without an applet,
     * Utility.getParameter. Keys that are still missing fall back to built-in defaults; any other
     * missing key yields null.
     */
    public String getParameter(String key){
        if ( (po != null) && (po.getParameter(key) != null) )
            return (String)po.getParameter(key);
        else 
        {
            String value = null;

            if(applet != null)
                value = applet.getParameter(key);
            else
                value = (String)Utility.getParameter(key);
            // For example, with no applet and no setting for DEVICE_TYPE, this returns "5".
            // customInit then sets deviceType to 5 instead of the field's initial 3.
            if(value == null){
                if(key.equals("HOST"))
                    value = "localhost";
                if(key.equals("MS_HOST"))
                    value = "localhost";
                if(key.equals("MS_MODE"))
                    value = "3";
                if(key.equals("PORT"))
                    value = "161";
                if(key.equals("MS_PORT"))
                    value = "9001";
                if(key.equals("CLIENT_CLASS_NAME"))
                    value = "com.adventnet.management.transport.TcpClientTransportImpl";
                if(key.equals("CLIENT_SERVER"))
                    value = "TCP";
                if(key.equals("URLPREFIX"))
                    value = "./projects/MiniDslamChassis/xml";
                if(key.equals("DEVICE_TYPE"))
                    value = String.valueOf(5);
            }            
            return value;
        }
    }

    
    /**
     * Runs the screen stand-alone in a frame. setDebug must follow the constructor, because it
     * needs the query object that jbInit creates.
     */
    public static void main(String[] args){
        DeviceProfileConfigurationScreen dpcs = new DeviceProfileConfigurationScreen();
        dpcs.setDebug(true);
        SNMPUtil.initForTest(dpcs);
        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(dpcs, BorderLayout.CENTER);
        frame.pack();
        frame.setVisible(true);
    }
    
    public void mouseClickedTable(MouseEvent e) {
    }
    
    /**
     * Registers this screen as a parameter listener on the current po; a null po is skipped.
     */
    private void initializeParameters(){
        if (po != null) {
            po.addParameterChangeListener(this);
        }
    }
    
    /**
     * Passes the flag to the query object first, so it must not be called before parameterInit has
     * created that object.
     */
    public void setDebug(boolean debug){
        query.setDebug(debug);
        this.isDebug = debug;
    }
    
    private void setBusyCursor() {
        setCursor(UIUtil.getBusyCursor());
    }
    
    private void setNormalCursor() {
        setCursor(UIUtil.getNormalCursor());
    }
    
    /**
     * Reads the port's DSL interface status synchronously, using the interface index from
     * AMAIndexUtil for the current deviceType. The raw result object is handed to isGetDsl and
     * isDslUp.
     */
    private Object getDslStatus(int port) {
        String oid = ".1.3.6.1.2.1.2.2.1.7"+"."+String.valueOf(AMAIndexUtil.getDslIfIndexByLinePortIndex(port,deviceType));
        return query.queryValuesSynch(oid);
    }
    
    
    /**
     * Treats a null status as a failed query. It shows the query's error text and restores the
     * cursor, the buttons and the progress bar so the screen is usable again; callers stop when it
     * returns false.
     */
    private boolean isGetDsl(Object dsl) {
        if((SnmpInt)dsl == null) {
            SNMPUtil.showStatus(UIUtil.getWindow(this), query.getErrorString());
            setNormalCursor();
            setBtnEnabled(true);
            jProgressBar1.setValue(0);
            return false;
        }
        
        return true;
    }
    
    /**
     * Only an integer value of 1 counts as up; any other integer counts as not up. A value that is
     * not an SnmpInt throws ClassCastException.
     */
    private boolean isDslUp(Object dsl) {
        if(((SnmpInt)dsl).intValue() ==1){
            return true;
        } else
            return false;
    }
    
    /**
     * Switches all four action buttons together. Every busy period calls this with false at the
     * start and true when it ends or fails.
     */
    private void setBtnEnabled(boolean enabled) {
        refreshBtn.setEnabled(enabled);
        portDetailsBtn.setEnabled(enabled);
        detailsBtn.setEnabled(enabled);
        submitBtn.setEnabled(enabled);
    }

    /**
     * Receives the outcome of sets made through snmpUtil. On failure it shows a timeout message or
     * the detailed result and restores the UI. On success it blanks the grid and reruns queryAll
     * so that the cells show the device's new mapping.
     */
    public void setResult(ConfigResultEvent event){
        Vector tempResult = SNMPUtil.getConfigResult(event);

        if(!SNMPUtil.isConfigSuccess(tempResult)) {
            if(SNMPUtil.isTimeOut(tempResult))
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
            else
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), tempResult);

            setNormalCursor();
            setBtnEnabled(true);
            jProgressBar1.setValue(0);
            return;
        }
        else {
            setBusyCursor();
            // Blanks all 50 cells first, so that no stale name remains if a port's reply never
            // arrives.
            for(int i=0;i<5; i++) 
            	for(int j=0;j<10; j++) 
            		jTable1.setValueAt("", i, j);            
            
            queryAll();
        }
    }
        
    public void setProperties(Properties parameter){
        if (po != null) {
            po.setParameters(parameter);
        }
    }
    
    /**
     * Passes po to both SNMP helpers before anything is queried, because the connection settings
     * come from it. It then parses DEVICE_TYPE, so a non-numeric value throws
     * NumberFormatException before any query starts. queryAll only queues the grid query;
     * getDataFromDevice runs synchronously afterwards.
     */
    public void customInit(Applet applet){
        snmpUtil.setParameterObject(po);
        query.setParameterObject(po);

        deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
        queryAll();
        getDataFromDevice();
    }
    
    /**
     * Unregisters from po and drops it. Later getParameter calls then skip po and read from the
     * applet or the defaults.
     */
    public void destroy(){
        if (po != null) {
            po.removeParameterChangeListener(this);
            po = null;
        }
        if(query != null) {
        }
        if(snmpUtil != null) {
        }
    }
    
    /**
     * The new value must be a Boolean. True runs customInit, which re-reads DEVICE_TYPE and
     * queries the grid and the profile names again; false only disables the buttons.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        if((Boolean)evt.getNewValue())
            customInit(null);
        else
            setBtnEnabled(false);
    }
    
    public void parameterChanged(ParameterObject po) {
    }
    
    /**
     * Replaces po and listens to it. snmpUtil and the query object keep their previous po until
     * customInit passes the new one to them.
     */
    public void setParameterObject(ParameterObject po){
        this.po = po;
        initializeParameters();
    }
    

    /**
     * Blanks the grid and queries every port again; the buttons stay disabled until the reply for
     * port 48 or an error arrives.
     */
    public void refreshBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();
        for(int i=0;i<5; i++) {
            for(int j=0;j<10; j++) {
            	jTable1.setValueAt("", i, j);    
            }
        }
        queryAll();
    }  

    public void portDetailsBtn_actionPerformed(ActionEvent e) 
    {
    	// Turns the selected cell into a port number. With no selection, row and column are both
    	// -1, giving -11, so the screen opens on port 1; cells (0,0) and (4,9) also fall back to
    	// port 1.
    	int port = 10*jTable1.getSelectedRow() + jTable1.getSelectedColumn();
    	
    	if ( (port < 1) || (port > 48) )
    		port = 1;

        PortProfileScreen pps = new PortProfileScreen(portProfiles,port,applet,po,UIUtil.getFrame(this));
        pps.showScreen();
    }

    /**
     * Opens ProfileManagementScreen for the selected profile name with the shared snmpUtil, and
     * does nothing when the combo box has no selection.
     */
    public void detailsBtn_actionPerformed(ActionEvent e) {

        if(this.profileCbx.getSelectedIndex() < 0) 
        	return;
        
        String selectedItem = this.profileCbx.getSelectedItem()+"";
        
        ProfileManagementScreen pms = new ProfileManagementScreen
        (
              3
            , selectedItem
            , snmpUtil
            , UIUtil.getFrame(this)
            , null
            , null
        );

        pms.showScreen();
    }

    // Builds the ATU-C transmission mode bitmap as colon-separated hex bytes
    private String getTransAtucConfig(int standard, int profileNo){

       // Picks one fixed 32-bit constant from the standard and, for some standards, from whether
       // profileNo equals 0. It then renders the constant as four colon-separated hex bytes.
       String bit31Down = null;
       String ContValue = null;
       int TransAtucConfig = 0;

       // Standards are tested in the order of standerdValue. Only the first and third entries look
       // at profileNo; a standard that matches no entry leaves the value at 0.
       if (standard==standerdValue[0]){
           if (profileNo == dmtConfModeValue[0])
           {
             TransAtucConfig = 268435456;
           }
           else
           {
             TransAtucConfig = -1610612736;
           }

       }
       else if (standard==standerdValue[1]){
           TransAtucConfig = 536870920;
       }
       else if (standard==standerdValue[2]){
           if (profileNo == dmtConfModeValue[0])
           {
             TransAtucConfig = 268435472;
           }
           else
           {
             TransAtucConfig = 536870944;
           }
       }
       else if (standard==standerdValue[3]){
           TransAtucConfig = 536871168;
       }
       else if (standard==standerdValue[4]){
           TransAtucConfig = 536871176;
       }
       else if (standard==standerdValue[5]){
           TransAtucConfig = 536871208;
       }

       // Integer.toHexString gives lowercase digits and treats negative numbers as unsigned. For
       // example, 268435456 gives "10000000" and -1610612736 gives "a0000000".
       ContValue = String.valueOf(Integer.toHexString(TransAtucConfig));
        try{
          // Expects exactly eight hex digits: "10000000" becomes "10:00:00:00". A value with fewer
          // digits, such as 0 giving "0", makes charAt throw; the exception is printed and null is
          // returned.
          bit31Down =""+ContValue.charAt(0)+ContValue.charAt(1)+":";
          bit31Down = bit31Down +ContValue.charAt(2)+ContValue.charAt(3)+":";
          bit31Down = bit31Down + ContValue.charAt(4)+ContValue.charAt(5)+":";
          bit31Down = bit31Down+ContValue.charAt(6)+ContValue.charAt(7);
          System.out.println(ContValue);
          System.out.println(bit31Down);
          return bit31Down;
       }
       catch(Exception e)
       {
           e.printStackTrace();
           return null;
       }

    }

    /**
     * Builds the full parameter set for one port from the profile selected in the combo box. It
     * returns ten vectors as five OID/value pairs. Indexes 0/1 hold the general group, 2/3 the
     * mode group, 4/5 the rate group, 6/7 the single ATM-interface rate, and 8/9 the
     * power-management group. cfgDevice sends these pairs in a chosen order.
     */
    private Vector  getConfigOIDAndValue(int port){
        String oidBase = ".1.3.6.1.2.1.10.94.1.1.14.1.";
        String adslExtBase = ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.";
        String index = AMAIndexUtil.getProfileIndexByLinePortIndex(port,deviceType);
        int atmInterface = AMAIndexUtil.getAtmIfIndexByLinePortIndex(port,deviceType);
        int profileNo = -1;
        int dslIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(port,deviceType);
        Vector tmpOID = new Vector();
        Vector tmpVar = new Vector();
         Vector ret = new Vector();

         // Requires a selection and a non-null profiles list whose order matches the combo box,
         // because the combo box index is used directly as the profiles index.
         int selIndex = profileCbx.getSelectedIndex();
         AMAProfileTemplate profile = (AMAProfileTemplate)profiles.elementAt(selIndex);

         // general profile
         int lineType = ProfileConstants.getLineTypeValue(profile.getLineType());

         // Values in tmpOID/tmpVar are freshly allocated on each call, unlike the four
         // field-backed groups that follow.
         tmpOID.add(adslExtBase+"3"+"."+index);
         tmpVar.add(new SnmpInt(lineType));

         int standard = ProfileConstants.getStandardValue(profile.getStandard());
         tmpOID.add(adslExtBase+"12"+"."+index);
         tmpVar.add(new SnmpInt(standard));

         // Group 2 is emptied here, before it is filled, so it never carries entries from an
         // earlier port.
         if (!oid2Vec.isEmpty()) oid2Vec.removeAllElements();
         if (!var2Vec.isEmpty()) var2Vec.removeAllElements();
         
         oid2Vec.add(adslExtBase+"25"+"."+index);
         int configurationProfile = -1;
         // The configuration profile value is 0 only when the standard's value equals that of
         // "adsl"; every other standard gets 5.
         if (standard == ProfileConstants.getStandardValue(standardOption[0]))
         {
           configurationProfile=0;
         }
         else
         {
           configurationProfile=5;
         }
         var2Vec.add(new SnmpInt(configurationProfile));

         oid2Vec.add(".1.3.6.1.4.1.3646.1300.8.1.2.10.1.11"+"."+dslIndex);
         int dmtCfgMode = ProfileConstants.getDmtConfModeValue(profile.getDmtCfgMode());

         // The bitmap comes from getTransAtucConfig, so if that method returns null for an
         // unmatched standard, a null string is passed on here.
         ProfileListBitmap blist = new ProfileListBitmap(getTransAtucConfig(standard,dmtCfgMode));
         var2Vec.add(blist);

         oid2Vec.add(adslExtBase+"5"+"."+index);
         int interleave;
         // This test compares against the literal first element of standerdValue (4), not against
         // the value of "adsl" used for the configuration profile above.
         if (standard == standerdValue[0])
         {
           interleave=32;
         }
         else
         {
           interleave=6;
         }
         var2Vec.add(new SnmpInt(interleave));

         int psdMaskType = ProfileConstants.getPsdMaskTypeValue(profile.getPsdMaskType());
         tmpOID.add(adslExtBase+"32"+"."+index);
         tmpVar.add(new SnmpInt(psdMaskType));

         int rateMode = ProfileConstants.getRateModeValue(profile.getRateMode());
         tmpOID.add(oidBase+"2"+"."+index);
         tmpVar.add(new SnmpInt(rateMode));
         
         int DmtConfMode = ProfileConstants.getDmtConfModeValue(profile.getDmtCfgMode());
         tmpOID.add(adslExtBase+"33"+"."+index);
         tmpVar.add(new SnmpInt(DmtConfMode));

         int DmtTrellisOp = ProfileConstants.getDmtTrellisValue(profile.getDmtTrellisOp());
         tmpOID.add(adslExtBase+"38"+"."+index);
         tmpVar.add(new SnmpInt(DmtTrellisOp));

         // ATUC config
         int atucTargetMargin = profile.getAtucTargetMargin();
         tmpOID.add(oidBase+"4"+"."+index);
         tmpVar.add(new SnmpInt(atucTargetMargin));

         int atucMaxMargin = profile.getAtucMaxMargin();
         tmpOID.add(oidBase+"5"+"."+index);
         tmpVar.add(new SnmpInt(atucMaxMargin));

         int atucMinMargin = profile.getAtucMinMargin();
         tmpOID.add(oidBase+"6"+"."+index);
         tmpVar.add(new SnmpInt(atucMinMargin));

         int atucDownMargin = profile.getAtucDownMargin();
         tmpOID.add(oidBase+"7"+"."+index);
         tmpVar.add(new SnmpInt(atucDownMargin));

         int atucUpMargin = profile.getAtucUpMargin();
         tmpOID.add(oidBase+"8"+"."+index);
         tmpVar.add(new SnmpInt(atucUpMargin));
         
         String UpTime = ""+profile.getAtucUpTime() ;
         int iUpTime = Integer.parseInt(UpTime);
         tmpOID.add(oidBase+"9"+"."+index);
         tmpVar.add(new SnmpInt(iUpTime));

         String DownTime = ""+profile.getAtucDownTime() ;
         int iDownTime = Integer.parseInt(DownTime);
         tmpOID.add(oidBase+"10"+"."+index);
         tmpVar.add(new SnmpInt(iDownTime));
         
         // Groups 3 and 4 are emptied before the line type decides their content. For line types
         // other than 2 and 3, both groups stay empty, and cfgDevice then sends two empty groups.
         if (!oid3Vec.isEmpty()) oid3Vec.removeAllElements();
         if (!var3Vec.isEmpty()) var3Vec.removeAllElements();
         if (!oid4Vec.isEmpty()) oid4Vec.removeAllElements();
         if (!var4Vec.isEmpty()) var4Vec.removeAllElements();
         // For line type 2, the OIDs ending 11 and 13 go to group 3, and 12 and 14 go to the
         // general group. Line type 3 swaps these. Rate mode 1 takes the maximum rate for the
         // first OID of each pair, and any other mode takes the minimum.
         if (lineType == 2) {    
           if (ProfileConstants.getRateModeValue(profile.getRateMode()) == 1) {
             // Profile rates are converted by a factor of 1000: a stored 8000 becomes 8000000. The
             // value passes through a string into an int, and the product is an int, so stored
             // rates above 2147483 overflow.
             int maxTxRate = 1000*Integer.parseInt(""+profile.getAtucMaxTXRate());
             oid3Vec.add(oidBase+"11"+"."+index);    
             var3Vec.add(new SnmpUnsignedInt(maxTxRate));
           } else { 	   
        	   int minTxRate = 1000*Integer.parseInt(""+profile.getAtucMinTXRate());
        	   oid3Vec.add(oidBase+"11"+"."+index);    
        	   var3Vec.add(new SnmpUnsignedInt(minTxRate));
           }	   
           int maxTxRate = 1000*Integer.parseInt(""+profile.getAtucMaxTXRate());
           oid3Vec.add(oidBase+"13"+"."+index);    
           var3Vec.add(new SnmpUnsignedInt(maxTxRate));
           
           // Group 4 gets the same maximum rate divided back by 1000, so a stored 8000 is sent as
           // 8000 at the ATM interface's index.
           oid4Vec.add(".1.3.6.1.4.1.3646.1300.8.1.1.2.1.3"+"."+atmInterface);
           var4Vec.add(new SnmpInt(maxTxRate/1000));
          
           if (ProfileConstants.getRateModeValue(profile.getRateMode()) == 1) {
             int atucMaxTXRate = 1000*Integer.parseInt(""+profile.getAtucMaxTXRate());
             tmpOID.add(oidBase+"12"+"."+index);   	   
             tmpVar.add(new SnmpUnsignedInt(atucMaxTXRate));
           } else {
        	   int atucMinTXRate = 1000*Integer.parseInt(""+profile.getAtucMinTXRate());
        	   tmpOID.add(oidBase+"12"+"."+index);   	   
        	   tmpVar.add(new SnmpUnsignedInt(atucMinTXRate));
           }
           int atucMaxRate = 1000*Integer.parseInt(""+profile.getAtucMaxTXRate());       
           tmpOID.add(oidBase+"14"+"."+index);   	   
           tmpVar.add(new SnmpUnsignedInt(atucMaxRate));
         } else if (lineType == 3) {
        	   // The same values as for line type 2, with the OID suffixes swapped between group 3
        	   // and the general group; group 4 again gets the maximum rate divided by 1000.
        	   if (ProfileConstants.getRateModeValue(profile.getRateMode()) == 1) {
        	     int atucMaxTXRate = 1000*Integer.parseInt(""+profile.getAtucMaxTXRate());        	   
        	     oid3Vec.add(oidBase+"12"+"."+index); 
                 var3Vec.add(new SnmpUnsignedInt(atucMaxTXRate));
               } else {  	   
            	   int atucMinTXRate = 1000*Integer.parseInt(""+profile.getAtucMinTXRate());
        	       oid3Vec.add(oidBase+"12"+"."+index); 
        	       var3Vec.add(new SnmpUnsignedInt(atucMinTXRate));
               }
        	   int atucMaxTXRate__ = 1000*Integer.parseInt(""+profile.getAtucMaxTXRate());        	   
        	   oid3Vec.add(oidBase+"14"+"."+index);  
        	   var3Vec.add(new SnmpUnsignedInt(atucMaxTXRate__));
        	   
        	   int interLeverMaxRate = 1000*Integer.parseInt(""+profile.getAtucMaxTXRate()); 
        	   oid4Vec.add(".1.3.6.1.4.1.3646.1300.8.1.1.2.1.3"+"."+atmInterface);
               var4Vec.add(new SnmpInt(interLeverMaxRate/1000));
        	   
        	   if (ProfileConstants.getRateModeValue(profile.getRateMode()) == 1) {
        		 int atucMaxTXRate2222 = 1000*Integer.parseInt(""+profile.getAtucMaxTXRate());
        	     tmpOID.add(oidBase+"11"+"."+index);    
        	     tmpVar.add(new SnmpUnsignedInt(atucMaxTXRate2222));
               } else {
            	   int atucMinTXRate2222 = 1000*Integer.parseInt(""+profile.getAtucMinTXRate());  
            	   tmpOID.add(oidBase+"11"+"."+index);    
            	   tmpVar.add(new SnmpUnsignedInt(atucMinTXRate2222));
               }
        	   int atucMaxTXRate3333 = 1000*Integer.parseInt(""+profile.getAtucMaxTXRate());
        	   tmpOID.add(oidBase+"13"+"."+index);    
        	   tmpVar.add(new SnmpUnsignedInt(atucMaxTXRate3333));	   	   	   
           }
           
           // The maximum delay is added for every line type, whichever branch ran above.
           int atucMaxDelay = profile.getAtucMaxDelay();
           tmpOID.add(oidBase+"15"+"."+index);
           tmpVar.add(new SnmpInt(atucMaxDelay));

         // ATUR related
         int aturTargetMargin = profile.getAturTargetMargin();
         tmpOID.add(oidBase+"18"+"."+index);
         tmpVar.add(new SnmpInt(aturTargetMargin));

         int aturMaxMargin = profile.getAturMaxMargin();
         tmpOID.add(oidBase+"19"+"."+index);
         tmpVar.add(new SnmpInt(aturMaxMargin));

         int aturMinMargin = profile.getAturMinMargin();
         tmpOID.add(oidBase+"20"+"."+index);
         tmpVar.add(new SnmpInt(aturMinMargin));

         int aturDownMargin = profile.getAturDownMargin();
         tmpOID.add(oidBase+"21"+"."+index);
         tmpVar.add(new SnmpInt(aturDownMargin));

         int aturUpMargin = profile.getAturUpMargin();
         tmpOID.add(oidBase+"22"+"."+index);
         tmpVar.add(new SnmpInt(aturUpMargin));

         String AturUpTime = ""+profile.getAturUpTime() ;
         int iAturUpTime = Integer.parseInt(AturUpTime);
         tmpOID.add(oidBase+"23"+"."+index);
         tmpVar.add(new SnmpInt(iAturUpTime));

         String AturDownTime = ""+profile.getAturDownTime() ;
         int iAturDownTime = Integer.parseInt(AturDownTime);
         tmpOID.add(oidBase+"24"+"."+index);
         tmpVar.add(new SnmpInt(iAturDownTime));

         // The upstream rates follow the same split: for line type 2, suffixes 25 and 27 go to
         // group 3 and 26 and 28 to the general group, with rate mode 1 again choosing the maximum
         // over the minimum.
         if (lineType == 2) {    
           if (ProfileConstants.getRateModeValue(profile.getRateMode()) == 1) {
             int aturMaxTXRate = 1000*Integer.parseInt(""+profile.getAturMaxTXRate());
             oid3Vec.add(oidBase+"25"+"."+index);    
             var3Vec.add(new SnmpUnsignedInt(aturMaxTXRate));
           } else { 	   
        	   int aturMinTXRate = 1000*Integer.parseInt(""+profile.getAturMinTXRate());
        	   oid3Vec.add(oidBase+"25"+"."+index);    
        	   var3Vec.add(new SnmpUnsignedInt(aturMinTXRate));
           }	   
           int aturMaxTXRate = 1000*Integer.parseInt(""+profile.getAturMaxTXRate());
           oid3Vec.add(oidBase+"27"+"."+index);    
           var3Vec.add(new SnmpUnsignedInt(aturMaxTXRate));

           if (ProfileConstants.getRateModeValue(profile.getRateMode()) == 1) {
             int aturMaxTXRate22 = 1000*Integer.parseInt(""+profile.getAturMaxTXRate());
             tmpOID.add(oidBase+"26"+"."+index);   	   
             tmpVar.add(new SnmpUnsignedInt(aturMaxTXRate22));
           } else {
        	   int aturMinTXRate22 = 1000*Integer.parseInt(""+profile.getAturMinTXRate());
        	   tmpOID.add(oidBase+"26"+"."+index);   	   
        	   tmpVar.add(new SnmpUnsignedInt(aturMinTXRate22));
           }
           int aturMaxdate = 1000*Integer.parseInt(""+profile.getAturMaxTXRate());       
           tmpOID.add(oidBase+"28"+"."+index);   	   
           tmpVar.add(new SnmpUnsignedInt(aturMaxdate));
         } 
         else if (lineType == 3) {
        	 // Line type 3 swaps the upstream suffixes, putting 26 and 28 in group 3 and 25 and 27
        	 // in the general group.
        	 if (ProfileConstants.getRateModeValue(profile.getRateMode()) == 1) {
        	   int aturMaxTXRate22 = 1000*Integer.parseInt(""+profile.getAturMaxTXRate());
        	   oid3Vec.add(oidBase+"26"+"."+index); 
               var3Vec.add(new SnmpUnsignedInt(aturMaxTXRate22));
             } else {  	   
            	 int aturMinTXRate22 = 1000*Integer.parseInt(""+profile.getAturMinTXRate());
            	 oid3Vec.add(oidBase+"26"+"."+index); 
                 var3Vec.add(new SnmpUnsignedInt(aturMinTXRate22));
              }
        	 int aturMaxTXRate222 = 1000*Integer.parseInt(""+profile.getAturMaxTXRate());        	   
        	 oid3Vec.add(oidBase+"28"+"."+index);  
        	 var3Vec.add(new SnmpUnsignedInt(aturMaxTXRate222));   	   
        	   
        	 if (ProfileConstants.getRateModeValue(profile.getRateMode()) == 1) {
        		int aturMaxTXRate33 = 1000*Integer.parseInt(""+profile.getAturMaxTXRate());
        		tmpOID.add(oidBase+"25"+"."+index);    
        	    tmpVar.add(new SnmpUnsignedInt(aturMaxTXRate33));
              } else {
            	  int aturMinTXRate33 = 1000*Integer.parseInt(""+profile.getAturMinTXRate());  
            	  tmpOID.add(oidBase+"25"+"."+index);    
            	  tmpVar.add(new SnmpUnsignedInt(aturMinTXRate33));
              }
        	  int aturMaxdate33 = 1000*Integer.parseInt(""+profile.getAturMaxTXRate());
        	  tmpOID.add(oidBase+"27"+"."+index);    
        	  tmpVar.add(new SnmpUnsignedInt(aturMaxdate33));	   	   	   
           }

         int aturMaxDelay = profile.getAturMaxDelay();
         tmpOID.add(oidBase+"29"+"."+index);
         tmpVar.add(new SnmpInt(aturMaxDelay));

         // Group 5 is emptied before use. The L2 rates are multiplied by 1000 like the line rates,
         // while the times and the ATPR value are sent unchanged.
         if (!oid5Vec.isEmpty()) oid5Vec.removeAllElements();
         if (!var5Vec.isEmpty()) var5Vec.removeAllElements();
         String pmState = profile.getPmState();
         int l0Time = profile.getL0Time();
         int l2Time = profile.getL2Time();
         int l2ATPR = profile.getL2ATPR();
         int l2MinRate = 1000*Integer.parseInt(""+profile.getL2MinRate());
         int l2ExitThresholdRate = 1000*Integer.parseInt(""+profile.getL2ExitThresholdRate());
         int l2EntryThresholdRate = 1000*Integer.parseInt(""+profile.getL2EntryThresholdRate());
         int l2EntryRateMinTime = Integer.parseInt(""+profile.getL2EntryRateMinTime());
         oid5Vec.add(adslExtBase+"41"+"."+index);
         // Only these four exact strings add a bitmap. For any other pmState, the OID above is
         // still added with no value, so oid5Vec ends up one entry longer than var5Vec.
         if(pmState.equals("00:00:00:00:")) {
           var5Vec.add(new ProfileListBitmap("00:00:00:00:"));
         }
         else {
           if(pmState.equals("40:00:00:00:")) {
             var5Vec.add(new ProfileListBitmap("40:00:00:00:"));
           } else if(pmState.equals("80:00:00:00:")) {
	  	   var5Vec.add(new ProfileListBitmap("80:00:00:00:"));  	   
	     } else if(pmState.equals("C0:00:00:00:")) {          
           var5Vec.add(new ProfileListBitmap("C0:00:00:00:"));
         }
         }       
         oid5Vec.add(adslExtBase+"42"+"."+index);
         var5Vec.add(new SnmpInt(l0Time));
         oid5Vec.add(adslExtBase+"43"+"."+index);
         var5Vec.add(new SnmpInt(l2Time));
         oid5Vec.add(adslExtBase+"44"+"."+index);
         var5Vec.add(new SnmpInt(l2ATPR));
         oid5Vec.add(adslExtBase+"45"+"."+index);
         var5Vec.add(new SnmpInt(l2MinRate));
         oid5Vec.add(adslExtBase+"53"+"."+index);
         var5Vec.add(new SnmpInt(l2ExitThresholdRate));
         oid5Vec.add(adslExtBase+"52"+"."+index);
         var5Vec.add(new SnmpInt(l2EntryThresholdRate));
         oid5Vec.add(adslExtBase+"54"+"."+index);
         var5Vec.add(new SnmpInt(l2EntryRateMinTime));

         // The order of the ten vectors is fixed; cfgDevice reads them by position (0 to 9), so
         // moving a group here requires changing those indexes as well.
         ret.add(tmpOID);
         ret.add(tmpVar);
         ret.add(oid2Vec);
         ret.add(var2Vec);
         ret.add(oid3Vec);
         ret.add(var3Vec);
         ret.add(oid4Vec);
         ret.add(var4Vec);
         ret.add(oid5Vec);
         ret.add(var5Vec);
         return ret;
    }

    /**
     * Maps the selected profile name onto the chosen port range by setting one mapping OID per
     * port. It returns early when there are no profiles or no port in the range differs from the
     * grid. Buttons stay disabled until setResult or the following grid query enables them.
     */
    public void submitBtn_actionPerformed(ActionEvent e) {
      if(profileCbx.getItemCount() == 0) {
          SNMPUtil.showStatus(UIUtil.getWindow(this), "Information", "Please create a ADSL line profile first!", "", 2);
          return;
      }
      setBusyCursor();
      setBtnEnabled(false);
      // Combo box indexes start at 0, and ports start at 1, so index 0 becomes port 1.
      beginIndex = beginCbx.getSelectedIndex()+1;
      endIndex = endCbx.getSelectedIndex()+1;
      String profileName = profileCbx.getSelectedItem()+"";
      // Depends on beginIndex and endIndex being set just above, and on the grid holding the
      // current mapping.
      cfgCount = getCfgCount();
      if(cfgCount <= 0){
          setNormalCursor();
          setBtnEnabled(true);
          SNMPUtil.showStatus(UIUtil.getWindow(this), "Information", "No any Change!", "", 2);
          return;
      }
      // The full range of 1 to 48 is sent as two requests of 24 ports each. Any other range, even
      // one with more than 24 ports, goes out as a single request.
      if(beginIndex == 1 && endIndex == 48)
      {
          // all ports are mapped in two requests of 24 ports each
          SnmpOID [] oids = new SnmpOID[24];
          SnmpVar [] values = new SnmpVar[24];

          for(int i=1;i<=24;i++)
          {
          	oids[i-1] = new SnmpOID(".1.3.6.1.4.1.3646.1300.8.2.7.2.1.2." + i);
          	values[i-1] = new SnmpString(profileName);
          }

          try{
              snmpUtil.setValues(oids,values,SNMPUtil.SET_MULTIPLE_VALUE,"DSL Line Profile Mapping 1");
          }catch(Exception  ee){}
          
          // The same arrays are refilled for ports 25 to 48 after the first request has been
          // handed to setValues.
          for(int i=25;i<=48;i++)
          {
              oids[i-25] = new SnmpOID(".1.3.6.1.4.1.3646.1300.8.2.7.2.1.2." + i);
              values[i-25] = new SnmpString(profileName);
          }
          
          try{
              snmpUtil.setValues(oids,values,SNMPUtil.SET_MULTIPLE_VALUE,"DSL Line Profile Mapping 2");
          }catch(Exception  ee){}
      }
      else
      {
          // The arrays cover the range exactly: from 5 to 8 gives four entries, with oids[0] for
          // port 5 and oids[3] for port 8.
          SnmpOID [] oids = new SnmpOID[endIndex-beginIndex+1];
          SnmpVar [] values = new SnmpVar[endIndex-beginIndex+1];

          for(int i=beginIndex;i<=endIndex;i++)
          {
          	 oids[i-beginIndex] = new SnmpOID(".1.3.6.1.4.1.3646.1300.8.2.7.2.1.2." + i);
          	 values[i-beginIndex] = new SnmpString(profileName);
          }

          // Exceptions from setValues are ignored here, so the outcome is reported only through
          // setResult.
          try{
          	  snmpUtil.setValues(oids,values,SNMPUtil.SET_MULTIPLE_VALUE,"DSL Line Profile Mapping");
          }catch(Exception  ee){}
      }
    }

    /**
     * Returns the 32 oidList prefixes completed with the profile index of the given port, in
     * oidList order.
     */
    private Vector getCfgOids(int port) {
    	Vector OIDs = new Vector();
        String index = getIndex(port);
        for( int i=0; i<oidList.length;i++){
            OIDs.addElement(oidList[i] + index );
        }

        return OIDs;
    }

    /**
     * Collects the selected profile's values as SNMP variables, converting rates with a long
     * multiplication by 1000. It needs a selection and a non-null profiles list.
     */
    private Vector getCfgValues() {
        Vector value = new Vector();
        int selIndex = profileCbx.getSelectedIndex();
        AMAProfileTemplate profile = (AMAProfileTemplate)profiles.elementAt(selIndex);

        value.addElement(new SnmpInt(ProfileConstants.getStandardValue(profile.getStandard())));
        value.addElement(new SnmpInt(ProfileConstants.getLineTypeValue(profile.getLineType())));
        value.addElement(new SnmpInt(ProfileConstants.getPsdMaskTypeValue(profile.getPsdMaskType())));
        value.addElement(new SnmpInt(ProfileConstants.getRateModeValue(profile.getRateMode())));
        value.addElement(new SnmpInt(ProfileConstants.getDmtConfModeValue(profile.getDmtCfgMode())));
        value.addElement(new SnmpInt(ProfileConstants.getDmtTrellisValue(profile.getDmtTrellisOp())));
        value.addElement(new SnmpInt(profile.getAtucTargetMargin()));
        value.addElement(new SnmpInt(profile.getAtucMaxMargin()));
        value.addElement(new SnmpInt(profile.getAtucMinMargin()));
        value.addElement(new SnmpInt(profile.getAtucDownMargin()));
        value.addElement(new SnmpInt(profile.getAtucUpMargin()));
        value.addElement(new SnmpInt(profile.getAtucUpTime()));
        value.addElement(new SnmpInt(profile.getAtucDownTime()));
        value.addElement(new SnmpUnsignedInt(profile.getAtucMinTXRate()*1000L));
        value.addElement(new SnmpUnsignedInt(profile.getAtucMaxTXRate()*1000L));
        value.addElement(new SnmpInt(profile.getAtucMaxDelay()));
        value.addElement(new SnmpInt(profile.getAturTargetMargin()));
        value.addElement(new SnmpInt(profile.getAturMaxMargin()));
        value.addElement(new SnmpInt(profile.getAturMinMargin()));
        value.addElement(new SnmpInt(profile.getAturDownMargin()));
        value.addElement(new SnmpInt(profile.getAturUpMargin()));
        value.addElement(new SnmpInt(profile.getAturUpTime()));
        value.addElement(new SnmpInt(profile.getAturDownTime()));
        value.addElement(new SnmpUnsignedInt(profile.getAturMinTXRate()*1000L));
        value.addElement(new SnmpUnsignedInt(profile.getAturMaxTXRate()*1000L));
        value.addElement(new SnmpInt(profile.getAturMaxDelay()));

        // As in getConfigOIDAndValue, only the four exact strings add a bitmap. Any other pmState
        // adds nothing, which shifts every later value one place earlier.
        String pmState = profile.getPmState();
        if(pmState.equals("00:00:00:00:")) {
           value.addElement(new ProfileListBitmap("00:00:00:00:"));
        }
        else {
          if(pmState.equals("40:00:00:00:")) {
             value.addElement(new ProfileListBitmap("40:00:00:00:"));
          } else if(pmState.equals("80:00:00:00:")) {
     	  	 value.addElement(new ProfileListBitmap("80:00:00:00:"));
          } else if(pmState.equals("C0:00:00:00:")) {               
             value.addElement(new ProfileListBitmap("C0:00:00:00:"));
          }
        } 
        value.addElement(new SnmpInt(profile.getL0Time()));
        value.addElement(new SnmpInt(profile.getL2Time()));
        value.addElement(new SnmpInt(profile.getL2ATPR()));
        value.addElement(new SnmpInt(profile.getL2MinRate()*1000L));
        value.addElement(new SnmpInt(profile.getL2ExitThresholdRate()*1000L));
        value.addElement(new SnmpInt(profile.getL2EntryThresholdRate()*1000L));
        value.addElement(new SnmpInt(profile.getL2EntryRateMinTime()));
        
        return value;
    }

    /**
     * Counts ports from beginIndex to endIndex whose grid cell does not equal the selected name.
     * For example, with the range 3 to 5 holding "A", "B", "A" and "A" selected, the count is 1.
     */
    private int getCfgCount() {
        cfgProfileName = profileCbx.getSelectedItem().toString();
        int count = 0;
        for(int i=beginIndex;i<=endIndex;i++){
            if ( !this.jTable1.getValueAt(i/10, i%10).toString().equals(cfgProfileName)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Advances beginIndex past ports that already show cfgProfileName and returns the first port
     * that differs, or -1 when none is left. The returned port is not skipped, so a second call
     * without moving beginIndex returns it again. Each call also advances the progress bar.
     */
    private int getNextCfgPortIndex() {
        int port  = -1;
        while(beginIndex <= endIndex) {
            String portProfileName = this.jTable1.getValueAt(beginIndex/10, beginIndex%10).toString();
            if(!portProfileName.equals(cfgProfileName)) {
                port = beginIndex;
                break;
            }
            else
                beginIndex++;
        }
        // This is integer division: with cfgCount 7, each step adds 17. A cfgCount of 0 throws
        // ArithmeticException.
        jProgressBar1.setValue(jProgressBar1.getValue()+120/cfgCount);
        return port;
    }

    /**
     * Sends the selected profile's parameters to one port as a single grouped set. An out-of-range
     * port, such as the -1 from getNextCfgPortIndex, only restores the UI. A port whose status
     * cannot be read sends nothing.
     */
    private void cfgDevice(int port) {
        if (port<=0 || port>48) {
            setNormalCursor();
            setBtnEnabled(true);
            jProgressBar1.setValue(0);
            return;
        }
        else{
            cfgOids = getCfgOids(beginIndex);
            // The status is read synchronously before the set is built; a null result later stops
            // the configuration in isGetDsl.
            Object dsl = getDslStatus(port);
            // Grouped attributes accumulate in snmpUtil, so they must be cleared before this
            // port's group is built.
            snmpUtil.resetGroupAttributes();
            int tmpPort = port;
            AMAProfileTemplate profile = (AMAProfileTemplate)profiles.elementAt(profileCbx.getSelectedIndex());

            // The parameter vectors are built before the status check, so this runs even when the
            // status query failed.
            Vector tempWholeVect = getConfigOIDAndValue(tmpPort);
            Vector attrOID = (Vector)tempWholeVect.get(0);
            Vector attrValues = (Vector)tempWholeVect.get(1);

            if( isGetDsl(dsl) ) {
                if( isDslUp(dsl) ) {
                    // take the line down while it is reconfigured, then bring it up again
                    String dslS = ".1.3.6.1.2.1.2.2.1.7"+"."+AMAIndexUtil.getDslIfIndexByLinePortIndex(tmpPort,deviceType);
                    // When the port is up, its status is set to 2 first and set back to 1 as the
                    // last attribute, so the parameter changes sit between the two.
                    snmpUtil.addGroupAttribute(dslS, new SnmpInt(2));
                    // The rate order depends on the new and current maximum rates. When lowering
                    // (for example from 8000 to 6000), the ATM-interface group goes before the
                    // line-rate group; when raising, the line-rate group goes first. Equal rates
                    // add neither group. This requires portProfiles[port-1] to be filled.
                    if (1000*Integer.parseInt(""+profile.getAtucMaxTXRate())
                            < 1000*Integer.parseInt(""+portProfiles[tmpPort-1].getAtucMaxTXRate())) {
                        snmpUtil.addGroupAttribute((Vector)tempWholeVect.get(6), (Vector)tempWholeVect.get(7));
                        snmpUtil.addGroupAttribute((Vector)tempWholeVect.get(4), (Vector)tempWholeVect.get(5));
                    }
                    if (1000*Integer.parseInt(""+profile.getAtucMaxTXRate())
                            > 1000*Integer.parseInt(""+portProfiles[tmpPort-1].getAtucMaxTXRate())) {
                        snmpUtil.addGroupAttribute((Vector)tempWholeVect.get(4), (Vector)tempWholeVect.get(5));
                        snmpUtil.addGroupAttribute((Vector)tempWholeVect.get(6), (Vector)tempWholeVect.get(7));
                    }
                    // Empty groups are skipped. The general group, the mode group and the
                    // power-management group follow the rate groups in this order.
                    if(attrOID.size() != 0){
                        snmpUtil.addGroupAttribute(attrOID, attrValues);
                    }                    
                    if(((Vector)tempWholeVect.get(2)).size() != 0){
                        snmpUtil.addGroupAttribute((Vector)tempWholeVect.get(2), (Vector)tempWholeVect.get(3));
                    }
                    if (((Vector)tempWholeVect.get(8)).size() != 0) {
                        snmpUtil.addGroupAttribute((Vector)tempWholeVect.get(8), (Vector)tempWholeVect.get(9));
                    }
                    snmpUtil.addGroupAttribute(dslS, new SnmpInt(1));
                }
                else {
                    // A port that is not up gets the same ordering rules without the status change
                    // around them.
                    if (1000*Integer.parseInt(""+profile.getAtucMaxTXRate())
                            < 1000*Integer.parseInt(""+portProfiles[tmpPort-1].getAtucMaxTXRate())) {
                        snmpUtil.addGroupAttribute((Vector)tempWholeVect.get(6), (Vector)tempWholeVect.get(7));
                        snmpUtil.addGroupAttribute((Vector)tempWholeVect.get(4), (Vector)tempWholeVect.get(5));
                    }
                    if (1000*Integer.parseInt(""+profile.getAtucMaxTXRate())
                            > 1000*Integer.parseInt(""+portProfiles[tmpPort-1].getAtucMaxTXRate())) {
                        snmpUtil.addGroupAttribute((Vector)tempWholeVect.get(4), (Vector)tempWholeVect.get(5));
                        snmpUtil.addGroupAttribute((Vector)tempWholeVect.get(6), (Vector)tempWholeVect.get(7));
                    }
                    if(attrOID.size() != 0){
                        snmpUtil.addGroupAttribute(attrOID, attrValues);
                    }                    
                    if(((Vector)tempWholeVect.get(2)).size() != 0){
                        snmpUtil.addGroupAttribute((Vector)tempWholeVect.get(2), (Vector)tempWholeVect.get(3));
                    }
                    if (((Vector)tempWholeVect.get(8)).size() != 0) {
                        snmpUtil.addGroupAttribute((Vector)tempWholeVect.get(8), (Vector)tempWholeVect.get(9));
                    }
                }
                
                try{
                    // The progress bar is advanced before the set is sent; an exception from
                    // setValues is printed, and the UI is not restored here.
                    jProgressBar1.setValue(jProgressBar1.getValue()+120/cfgCount);
                    snmpUtil.setValues("ProfileConfiguration4Port"+port);
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Lets Enter trigger the focused button. It runs the same action as a click, but only while
     * the button has focus and is enabled. The three handlers below follow the same rule.
     */
    public void refreshBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (refreshBtn.hasFocus() && refreshBtn.isEnabled()) {
                refreshBtn_actionPerformed(null);
            }
        }
    }

    public void portDetailsBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (portDetailsBtn.hasFocus() && portDetailsBtn.isEnabled()) {
                portDetailsBtn_actionPerformed(null);
            }
        }
    }

    public void detailsBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (detailsBtn.hasFocus() && detailsBtn.isEnabled()) {
                detailsBtn_actionPerformed(null);
            }
        }
    }

    public void submitBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (submitBtn.hasFocus() && submitBtn.isEnabled()) {
                submitBtn_actionPerformed(null);
            }
        }
    }

    /**
     * Receives the query object's per-port replies and writes them into the grid. It reaches the
     * screen's fields directly as an inner class, so the adaptee reference is not needed for that.
     */
    class QueryAdapter extends AskeyQueryAdapter
    {
    	DeviceProfileConfigurationScreen adaptee = null;
        
        public QueryAdapter(DeviceProfileConfigurationScreen adaptee) {
            this.adaptee = adaptee;
        }
        
    	/**
    	 * The first value is the profile name mapped to currPort, so it is written at row
    	 * currPort/10, column currPort%10. A null result means the query failed: the UI is
    	 * restored, the error is shown, and the rest of the query is stopped.
    	 */
    	public void  setQueryResultSet(SnmpVar [] tmpResult,int currPort) 
    	{
		    if (tmpResult != null) 
		    {
		    	String profileName = ((SnmpString)tmpResult[0]).toString();
		    	jTable1.setValueAt(profileName, currPort / 10, currPort % 10);
		    	
		        // Only the reply for port 48 (10 × 48 = 480) ends the busy state. If that reply
		        // never arrives, the buttons stay disabled unless an error reply comes.
		        if(10*currPort >= 480)
		        {
		            jProgressBar1.setValue(0);
		            setNormalCursor();
		        	setBtnEnabled(true);
		        }
		    }
		    else {
		        setNormalCursor();
		        setBtnEnabled(true);
	            // Error code 22 gets the timeout message; any other code shows the query's own
	            // error text.
	            if(query.getErrorCode() == 22)
	                SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "QUERY Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
	            else
	                SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), query.getErrorString());
			    jProgressBar1.setValue(0);
			    query.breakQuery();
			}
        }
    	
	    /**
	     * Rebuilds a full AMAProfileTemplate from one reply, reading the values by position in the
	     * order they were queued. It stores the template in portProfiles, shows its matching name
	     * in the grid, and moves the progress bar to 10 × port.
	     */
	    public void  setQueryResultSetbak(SnmpVar [] tmpResult,int currPort) {
		    if (tmpResult != null) {
		        AMAProfileTemplate p = portProfiles[currPort-1];
		        if (p == null)
		            p = new AMAProfileTemplate();
		        int index = 0;
		        int i = 0;
		        p.setStandard(ProfileConstants.getStandardString(((SnmpInt)tmpResult[i++]).intValue()));
		        p.setLineType(ProfileConstants.getLineTypeString(((SnmpInt)tmpResult[i++]).intValue()));
		        p.setPsdMaskType(ProfileConstants.getPsdMaskTypeString(((SnmpInt)tmpResult[i++]).intValue()));
		        p.setRateMode(ProfileConstants.getRateModeString(((SnmpInt)tmpResult[i++]).intValue()));

		        p.setAtucTargetMargin(((SnmpInt)tmpResult[i++]).intValue());
		        p.setAtucMaxMargin(((SnmpInt)tmpResult[i++]).intValue());
		        p.setAtucMinMargin(((SnmpInt)tmpResult[i++]).intValue());
		        p.setAtucDownMargin(((SnmpInt)tmpResult[i++]).intValue());
		        p.setAtucUpMargin(((SnmpInt)tmpResult[i++]).intValue());
		        p.setAtucUpTime(((SnmpInt)tmpResult[i++]).intValue());
		        p.setAtucDownTime(((SnmpInt)tmpResult[i++]).intValue());
		        p.setAtucMinTXRate(((SnmpUnsignedInt)tmpResult[i++]).longValue()/1000);
		        p.setAtucMaxTXRate(((SnmpUnsignedInt)tmpResult[i++]).longValue()/1000);
		        p.setAtucMaxDelay(((SnmpInt)tmpResult[i++]).intValue());

		        p.setAturTargetMargin(((SnmpInt)tmpResult[i++]).intValue());
		        p.setAturMaxMargin(((SnmpInt)tmpResult[i++]).intValue());
		        p.setAturMinMargin(((SnmpInt)tmpResult[i++]).intValue());
		        p.setAturDownMargin(((SnmpInt)tmpResult[i++]).intValue());
		        p.setAturUpMargin(((SnmpInt)tmpResult[i++]).intValue());
		        p.setAturUpTime(((SnmpInt)tmpResult[i++]).intValue());
		        p.setAturDownTime(((SnmpInt)tmpResult[i++]).intValue());
		        p.setAturMinTXRate(((SnmpUnsignedInt)tmpResult[i++]).longValue()/1000);
		        p.setAturMaxTXRate(((SnmpUnsignedInt)tmpResult[i++]).longValue()/1000);
		        p.setAturMaxDelay(((SnmpInt)tmpResult[i++]).intValue());
                // Only the first byte of the power-management value is tested. Java bytes are
                // signed, so 0x80 reads as -128 and 0xC0 as -64. Any other first byte leaves the
                // template's previous state in place.
                byte[] pmState = tmpResult[i++].toBytes();
                if(Integer.parseInt(pmState[0]+"") == 0)
                  p.setPmState("00:00:00:00:");               
                else if(Integer.parseInt(pmState[0]+"") == 64)
                  p.setPmState("40:00:00:00:");                
                else if(Integer.parseInt(pmState[0]+"") == -128)
                  p.setPmState("80:00:00:00:");
                else if(Integer.parseInt(pmState[0]+"") == -64)        	
                  p.setPmState("C0:00:00:00:");
                p.setL0Time(((SnmpInt)tmpResult[i++]).intValue());
                p.setL2Time(((SnmpInt)tmpResult[i++]).intValue());
                p.setL2ATPR(((SnmpInt)tmpResult[i++]).intValue());
                p.setL2MinRate(((SnmpInt)tmpResult[i++]).intValue()/1000);
                p.setL2ExitThresholdRate(((SnmpInt)tmpResult[i++]).intValue()/1000);
                p.setL2EntryThresholdRate(((SnmpInt)tmpResult[i++]).intValue()/1000);
                p.setL2EntryRateMinTime(((SnmpInt)tmpResult[i]).intValue());    
		        // The template is stored before the grid is updated, so cfgDevice and the port
		        // details screen see the values just read.
		        portProfiles[currPort-1] = p;

		        jTable1.setValueAt( getProfileName(p), currPort / 10, currPort % 10 );
		        jProgressBar1.setValue(10*currPort);
		        if(10*currPort >= 480)
		        {
		            jProgressBar1.setValue(0);
		            setNormalCursor();
		        	setBtnEnabled(true);
		        }
		    }
		    else {
		        setNormalCursor();
		        setBtnEnabled(true);
	            if(query.getErrorCode() == 22)
	                SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "QUERY Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
	            else
	                SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), query.getErrorString());
			    jProgressBar1.setValue(0);
			    query.breakQuery();
			}
        }
    }  
    
   /**
    * Draws the row-header labels "0" to "4" with the table header's border, colours and font, so
    * the tens digits look like part of the header.
    */
   static class RowHeaderRenderer extends JLabel implements ListCellRenderer
   {
	  private final DeviceProfileConfigurationScreen screen;
	   
	  RowHeaderRenderer(DeviceProfileConfigurationScreen screen,JTable table)
	  {
		 this.screen = screen;
	     JTableHeader header = table.getTableHeader();
	     setOpaque(true);
	     setBorder(UIManager.getBorder("TableHeader.cellBorder"));
	     setHorizontalAlignment(CENTER);
	     setForeground(header.getForeground());
	     setBackground(header.getBackground());
	     setFont(header.getFont());
	   }
	
	   /**
	    * The same label is reused for every row: only its text changes, and a null value shows as
	    * an empty label.
	    */
	   public Component getListCellRendererComponent(JList list, Object value, int index,boolean isSelected, boolean cellHasFocus) 
	   {
	     setText((value == null) ? "" : value.toString());
	     return this;
	   }
   }
}
