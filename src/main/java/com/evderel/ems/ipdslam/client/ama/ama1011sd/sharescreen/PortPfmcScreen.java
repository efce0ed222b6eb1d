/*
 * Shows per-port traffic counters of a network device in a Swing table and lets the user reset the
 * counters of a chosen port over SNMP. init builds the widgets, and setupDefaultValue then swaps
 * in a table backed by the nested model, with grouped IN and OUT headers. customInit, called
 * directly or through propertyChange with a true value, reads the device type and starts a
 * refresh. A background thread first polls the two GbE ports one at a time, then hands off to an
 * SNMP table walk whose tableChanged callbacks add one row per line port. reset sends SNMP sets
 * whose outcome arrives in setResult, which always refreshes again.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.ColumnGroup;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.GroupableTableHeader;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.AskeySnmpTable;
import com.evderel.ems.ipdslam.client.common.util.AskeySnmpTableListener;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

/**
 * Acts as its own listener for table selection, SNMP set results, parameter changes and the
 * boolean property change that triggers customInit.
 */
public class PortPfmcScreen extends JPanel
    implements CustomInterface, ListSelectionListener, ConfigResultListener, ParameterChangeListener, PropertyChangeListener
{

    /**
     * Makes init run its setup only once, even though both constructors call it.
     */
    private boolean initialized = false;

    private Applet applet = null;

    /**
     * Only start and stop read or write this flag.
     */
    private boolean running = false;

    JPanel Top = null;

    JPanel JPanel1 = null;

    JScrollPane JScrollPane1 = null;

    JTable JTable1 = null;

    JPanel JPanel3 = null;

    JButton refreshBtn = null;

    JButton resetBtn = null;

    /**
     * Shared by every setConstraints call; reusing it is fine because GridBagLayout keeps its own
     * copy of the constraints passed to add.
     */
    GridBagConstraints cons = new GridBagConstraints();

    Insets inset;

    /**
     * First place getParameter looks; it can be replaced through setParameterObject.
     */
    private ParameterObject po = null;

    private AdslBridgePerfTableModel tableModel = null;

    private SNMPUtil snmpUtil = null;

    private boolean registered = false;

    private boolean debug = false;

    /**
     * Holds 3 until customInit parses DEVICE_TYPE; the index mapping in reset and tableChanged
     * depends on it.
     */
    private int deviceType = 3;

    //Method to automatically stop the Bean.
    public void stop()
    {
        // Does nothing if already stopped.
        if (running == false)
            return;
        running = false;
    }

    //Method to automatically start the Bean.
    public void start()
    {
        // Does nothing if already started.
        if (running == true)
            return;
        running = true;
    }

    public void init()
    {
        // The constructors always call init, so a later direct call returns here.
        if (initialized)
            return;
        setPreferredSize(new Dimension(800, 460));
        setSize(getPreferredSize());
        Container thisContainer = this;
        thisContainer.setLayout(new BorderLayout());
        // Order matters: the widgets must exist before setUpGUI places them. setUpProperties then
        // calls setupDefaultValue, which swaps a model-backed table into the scroll pane created
        // earlier and creates snmpUtil and tableModel.
        try
        {
            initVariables();
            setUpGUI(thisContainer);
            setUpProperties();
            setUpConnections();
        }
        catch (Exception anEx)
        {
            // A failure is only printed, and the panel is still marked initialized, so later calls
            // may meet null members.
            showStatus("Error in init method", anEx);
        }
        initialized = true;
    }

    /**
     * Returns null only when no source has the name and the name has no fallback listed below.
     */
    public String getParameter(String aParam)
    {
        //Order of priority:  ParameterObject first, Applet Tag second,  commandline last
        if(po!=null && po.getParameter(aParam)!=null)
            return (String)po.getParameter(aParam);

        String value=null;
        // The applet is consulted only when one was passed to the constructor; otherwise the
        // command-line store in Utility is used.
        if(applet!=null)
        {
            value=applet.getParameter(aParam);
        }
        else
        {
            value=(String)Utility.getParameter(aParam);
        }
        // Fallbacks apply only when no source gave a value; for example DEVICE_TYPE then becomes
        // "5", which customInit parses into deviceType.
        if (value == null)
        {
            if(aParam.equals("MS_HOST")) value="localhost";
            if(aParam.equals("WriteCommunity")) value="COMMUNITY_PLACEHOLDER";
            if(aParam.equals("ManagedObjectName")) value="dslam-node";
            if(aParam.equals("ReadCommunity")) value="COMMUNITY_PLACEHOLDER";
            if(aParam.equals("URLPREFIX")) value="./projects/MiniDslamChassis/xml";
            if(aParam.equals("CLIENT_CLASS_NAME")) value="com.adventnet.management.transport.TcpClientTransportImpl";
            if(aParam.equals("CLIENT_SERVER")) value="TCP";
            if(aParam.equals("MS_MODE")) value="3";
            if(aParam.equals("HOST")) value="localhost";
            if(aParam.equals("PORT")) value="161";
            if(aParam.equals("MS_PORT")) value="9001";
           	if(aParam.equals("DEVICE_TYPE")) value=String.valueOf(5);
        }
        return value;
    }

    public void setUpProperties()
    {

        // Must run first: it creates snmpUtil, tableModel and the final JTable1, which the rest of
        // the panel relies on.
        setupDefaultValue();
        try
        {
            refreshBtn.setFont(new Font("SansSerif", Font.PLAIN, 12));
            refreshBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
            refreshBtn.setText("Refresh");
        }
        catch (Exception e)
        {
            showStatus("Exception while setting properties for bean " + refreshBtn, e);
        }
        try
        {
            resetBtn.setFont(new Font("SansSerif", Font.PLAIN, 12));
            resetBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
            resetBtn.setText("Reset");
            // Reset stays disabled until valueChanged sees a selected row.
            resetBtn.setEnabled(false);
        }
        catch (Exception e)
        {
            showStatus("Exception while setting properties for bean " + resetBtn, e);
        }
    }

    /** Initialize variables */
    public void initVariables()
    {
        // Keeps an object already given through setParameterObject.
        if (po == null)
            po = new ParameterObject();
        Top = new JPanel();
        JPanel1 = new JPanel();
        JScrollPane1 = new JScrollPane();
        // This table is only a placeholder; setupDefaultValue replaces it with one backed by
        // AdslBridgePerfTableModel.
        JTable1 = new JTable();
        JPanel3 = new JPanel();
        refreshBtn = new JButton();
        resetBtn = new JButton();

        // Registers this panel as a listener on po, whichever object po now refers to.
        initializeParameters();
    }

    /** set layout and render components */

    public void setUpGUI(Container thisContainer)
    {
        thisContainer.add(Top, BorderLayout.CENTER);
        Top.setLayout(new GridBagLayout());
        inset = new Insets(0, 0, 0, 0);
        // The table area gets all spare space; the button row below it grows only sideways.
        setConstraints(0, 0, 1, 1, 0.1d, 0.1d, GridBagConstraints.CENTER, GridBagConstraints.BOTH, inset, 0, 0);
        Top.add(JPanel1, cons);
        JPanel1.setLayout(new GridBagLayout());
        inset = new Insets(0, 0, 0, 0);
        setConstraints(0, 0, 1, 1, 0.1d, 0.1d, GridBagConstraints.CENTER, GridBagConstraints.BOTH, inset, 0, 0);
        JPanel1.add(JScrollPane1, cons);
        // Adds the placeholder table; setupDefaultValue later adds the real table to the same
        // viewport.
        JScrollPane1.getViewport().add(JTable1);
        inset = new Insets(0, 0, 0, 0);
        setConstraints(0, 1, 1, 1, 0.2d, 0.0d, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, inset, 0, 0);
        JPanel1.add(JPanel3, cons);
        JPanel3.setLayout(new GridBagLayout());
        inset = new Insets(10, 0, 11, 0);
        setConstraints(0, 0, 1, 1, 0.0d, 0.0d, GridBagConstraints.CENTER, GridBagConstraints.NONE, inset, 0, 0);
        JPanel3.add(refreshBtn, cons);
        inset = new Insets(10, 5, 11, 0);
        // RELATIVE places the reset button just after the refresh button in the same row.
        setConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, 0.0d, 0.0d, GridBagConstraints.CENTER, GridBagConstraints.NONE, inset, 0, 0);
        JPanel3.add(resetBtn, cons);
   }

    /**
     * Mouse listeners are added here; the Enter-key listeners are added in customInit.
     */
    public void setUpConnections()
    {

        refreshBtn_refreshBtn_conn lrefreshBtn_refreshBtn_conn = new refreshBtn_refreshBtn_conn(this);
        refreshBtn.addMouseListener(lrefreshBtn_refreshBtn_conn);
        resetBtn_resetBtn_conn lresetBtn_resetBtn_conn = new resetBtn_resetBtn_conn(this);
        resetBtn.addMouseListener(lresetBtn_resetBtn_conn);
    }

    /** Interface method for members of bean */
    public void showStatus(String errorMsg)
    {

        // Messages go only to standard output, not to the user.
        System.out.println("Internal Error :" + errorMsg);
    }

    public void showStatus(String errorMsg, Exception e)
    {

        System.out.println("Internal Error :" + errorMsg);
        e.printStackTrace();
    }

    public PortPfmcScreen()
    {
        init();
    }

    /**
     * The applet is stored before init so that getParameter, SNMPUtil and the SNMP table can use
     * it during setup.
     */
    public PortPfmcScreen(Applet applet)
    {
        this.applet = applet;
        init();
    }

    public void setProperties(Properties props)
    {

        // Does nothing if destroy has already cleared po.
        if(po!=null)
        {
            po.setParameters(props);
        }
    }

    //ParameterChangeListener interface methods
    private void initializeParameters()
    {
        // Guarded because po is null after destroy and can be set to null through
        // setParameterObject.
        if(po!=null)
            po.addParameterChangeListener(this);
    }

    /**
     * Releases in order: the parameter listener, then the query thread and table walk, then SNMP
     * resources; each reference is nulled so a repeat call does nothing.
     */
    public void destroy()
    {
        if(po!=null)
        {
            po.removeParameterChangeListener(this);
            po=null;
        }
	    if(tableModel!=null)
	    {
	        tableModel.stop();
	        tableModel=null;
	    }
	    if(snmpUtil!=null)
	    {
	        snmpUtil.releaseResources();
	        snmpUtil=null;
	    }
    }

    /**
     * initializeParameters registers this panel as a listener on the new object.
     */
    public void setParameterObject(ParameterObject pObject)
    {
        this.po=pObject;
        initializeParameters();
    }

    public void parameterChanged(ParameterObject po)
    {
    }

    // Method from ListSelectionListener

    public void valueChanged(ListSelectionEvent e)
    {
        // Selection mode is single, so there is at most one selected row; reset becomes available
        // only while a row is selected.
        if(JTable1.getSelectedRow()>-1)
            resetBtn.setEnabled(true);
        else
            resetBtn.setEnabled(false);
    }

    //CustomInterface function
    public void customInit(Applet applet)
    {
        // Needs init to have finished, since snmpUtil, tableModel and JTable1 are created there.
        snmpUtil.setParameterObject(po);
        // Throws NumberFormatException if DEVICE_TYPE is not an integer; the default is "5".
        deviceType = Integer.parseInt(this.getParameter("DEVICE_TYPE"));
	    // The table walk's start indexes depend on the device type, so they are set before refresh
	    // starts the query.
	    tableModel.resetSnmpTableOidList(deviceType);
        resetBtn.setEnabled(false);
        JTable1.revalidate();
        this.JTable1.clearSelection();
        tableModel.refresh();

        // Enter on a focused, enabled button behaves like a click; the mouse listeners come from
        // setUpConnections.
        refreshBtn.addKeyListener(new ADSLBridgePerf_Screen_refreshBtn_keyAdapter(this, this));
        resetBtn.addKeyListener(new ADSLBridgePerf_Screen_resetBtn_keyAdapter(this, this));

    }

    public void setupDefaultValue()
    {

        // SNMP set results come back through setResult because this panel is the config result
        // listener.
        snmpUtil = new SNMPUtil(this.applet);
        snmpUtil.setConfigResultListener(this);

        tableModel = new AdslBridgePerfTableModel(this);
        // The header is replaced so that column groups can span several columns.
        JTable1 = new JTable(tableModel) {
                protected JTableHeader createDefaultTableHeader()
                {
                    return new GroupableTableHeader(columnModel);
                }
            };

		// Column 0 (port ID) stays ungrouped; columns 1 to 6 form the IN group and 7 to 12 the OUT
		// group, matching the order of the model's column names.
		TableColumnModel cm = JTable1.getColumnModel();
        ColumnGroup tmpColGrp = new ColumnGroup("IN");
        tmpColGrp.add(cm.getColumn(1));
        JTable1.getColumnModel().getColumn(1).setPreferredWidth(70);
        tmpColGrp.add(cm.getColumn(2));
        JTable1.getColumnModel().getColumn(2).setPreferredWidth(70);
        tmpColGrp.add(cm.getColumn(3));
        JTable1.getColumnModel().getColumn(3).setPreferredWidth(70);
        tmpColGrp.add(cm.getColumn(4));
        JTable1.getColumnModel().getColumn(4).setPreferredWidth(70);
        tmpColGrp.add(cm.getColumn(5));
        JTable1.getColumnModel().getColumn(5).setPreferredWidth(70);
        tmpColGrp.add(cm.getColumn(6));
        JTable1.getColumnModel().getColumn(6).setPreferredWidth(70);

        ColumnGroup fmriTimeCol = new ColumnGroup("OUT");
        fmriTimeCol.add(cm.getColumn(7));
        JTable1.getColumnModel().getColumn(7).setPreferredWidth(70);
        fmriTimeCol.add(cm.getColumn(8));
        JTable1.getColumnModel().getColumn(8).setPreferredWidth(70);
        fmriTimeCol.add(cm.getColumn(9));
        JTable1.getColumnModel().getColumn(9).setPreferredWidth(70);
        fmriTimeCol.add(cm.getColumn(10));
        JTable1.getColumnModel().getColumn(10).setPreferredWidth(70);
        fmriTimeCol.add(cm.getColumn(11));
        JTable1.getColumnModel().getColumn(11).setPreferredWidth(70);
        fmriTimeCol.add(cm.getColumn(12));
        JTable1.getColumnModel().getColumn(12).setPreferredWidth(70);

        GroupableTableHeader header = (GroupableTableHeader)JTable1.getTableHeader();

        header.addColumnGroup(tmpColGrp);
        header.addColumnGroup(fmriTimeCol);

        // Puts the new table into the scroll pane created in initVariables.
        JScrollPane1.getViewport().add(JTable1);
        JTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		JTable1.getSelectionModel().addListSelectionListener( this );

        // Each column gets its own renderer instance.
        for (int i = 0; i < JTable1.getColumnCount(); i++)
            JTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());

        // Header renderers take tooltips from the model's tip text array, indexed by column.
        for (int i = 0; i < JTable1.getTableHeader().getColumnModel().getColumnCount(); i++)
            JTable1.getTableHeader().getColumnModel().getColumn(i).setHeaderRenderer(new PortPfmcScreen.TipHeaderCellRenderer(this));

    }

    /**
     * Draws each header cell as a centered label whose tooltip is the model's description of that
     * column.
     */
    static class TipHeaderCellRenderer extends JLabel implements TableCellRenderer
    {
        private final PortPfmcScreen screen;

        public TipHeaderCellRenderer(PortPfmcScreen portpfmcscreen)
        {
            screen = portpfmcscreen;
        }

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
        {
            setBorder(UIManager.getBorder("TableHeader.cellBorder"));
            setFont(new Font("SansSerif", Font.PLAIN, 12));
            setText(value.toString());
            setHorizontalAlignment(SwingConstants.CENTER);
            // Uses the view column index directly as an index into the model's tip array, so this
            // assumes columns are not moved.
            setToolTipText(screen.tableModel.getColumnTipText(column));
            return this;
        }
    }

    /**
     * Runs the panel alone in a frame, with SNMP test setup and debug output on.
     */
    public static void main(String s[])
    {
        PortPfmcScreen portPfmcScreen = new PortPfmcScreen();
        portPfmcScreen.setDebug(true);
        SNMPUtil.initForTest(portPfmcScreen);
        JFrame frame = new JFrame();
        // 3 is JFrame.EXIT_ON_CLOSE, so closing the frame ends the program.
        frame.setDefaultCloseOperation(3);
        frame.getContentPane().add(portPfmcScreen, BorderLayout.CENTER);
        frame.pack();
        frame.setVisible(true);
    }

    public void setBusyCursor()
    {
        // The header gets its own cursor because it does not take the panel's cursor while the
        // pointer is over it.
        this.JTable1.getTableHeader().setCursor(UIUtil.getBusyCursor());
        setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor()
    {
        this.JTable1.getTableHeader().setCursor(UIUtil.getNormalCursor());
        setCursor(UIUtil.getNormalCursor());
    }

    public void reset()
	{
		SnmpVar[] values = null;

		// With single selection this array holds at most one row.
		int[] selectedRows = this.JTable1.getSelectedRows();

		if (selectedRows.length > 0)
		{
			String[] oids = new String[selectedRows.length];
			SnmpVar[] tmpvalues = new SnmpVar[selectedRows.length];
			// Builds one OID and one value per selected row; every row is reset by writing the
			// integer 1.
			for (int i = 0; i < selectedRows.length; i++)
			{

				String portName = (String)JTable1.getModel().getValueAt( selectedRows[i], 0 );


				// The two GbE rows use fixed instance suffixes 1 and 2, the same numbers
				// getRowFromDevice uses for them.
				if (portName.equals("GbE 1"))
				{
					oids[i] = ".1.3.6.1.4.1.3646.1300.8.1.6.5.1.2.1";
					tmpvalues[i] = new SnmpInt(1);
				}
				else
				if (portName.equals("GbE 2"))
				{
					oids[i] = ".1.3.6.1.4.1.3646.1300.8.1.6.5.1.2.2";
					tmpvalues[i] = new SnmpInt(1);
				}
				else
				{
					// Line-port rows are labeled "Port n", so for "Port 12" substring(4) gives "
					// 12", trim gives 12, and the number is mapped to an ATM interface index for
					// this device type.
					int linePortIndex = Integer.parseInt(portName.substring(4).trim());
                    int atmIfIndex = AMAIndexUtil.getAtmIfIndexByLinePortIndex(linePortIndex, deviceType);

					oids[i] = ".1.3.6.1.4.1.3646.1300.8.1.6.5.1.2." + (atmIfIndex);
					tmpvalues[i] = new SnmpInt(1);

				}
			}
            // The busy cursor is cleared in setResult when the set completes, or below if
            // setValues throws.
            this.setBusyCursor();
			try
			{
				snmpUtil.setValues(oids, tmpvalues, SNMPUtil.SET_MULTIPLE_VALUE, "BridgePerformanceReset");
			}
			catch (Exception e)
			{
                this.setNormalCursor();
			}
		}
		else
		{
			// Shown when no row is selected, for example after a refresh has cleared the
			// selection.
			SNMPUtil.showStatus(UIUtil.getWindow(this), "Information", "Please select a port first.", 2);
		}
	}

    public void setDebug(boolean debug)
    {
        this.debug = debug;
        SNMPUtil.setDebug(this.debug);
    }

    /**
     * Called with the outcome of the set sent by reset; a message appears only on failure, and the
     * table is refreshed either way so the new counters show.
     */
    public void setResult(ConfigResultEvent event)
    {
        this.setNormalCursor();
        if(!SNMPUtil.isConfigSuccess(event))
        {
            SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), event);
        }
        this.tableModel.refresh();
    }

    /**
     * Table model and query driver: rows go into db from two sources, the GbE poll in run and the
     * SNMP table callbacks in tableChanged, and every JTable read goes through getRowCount and
     * getValueAt.
     */
    static class AdslBridgePerfTableModel extends AbstractTableModel implements Runnable, AskeySnmpTableListener
    {
        /**
         * Thirteen column titles; the counter columns 1 to 12 line up in order with the twelve
         * prefixes in oidList.
         */
        private String[] columnName =
            new String[]
            {
                "Port ID", "Octets (byte)", "Unicast Packets", "Multicast Packets", "Broadcast Packets", "Discarded Packets", "In Errors",
                "Octets (byte)", "Unicast Packets", "Multicast Packets", "Broadcast Packets", "Discarded Packets", "Out Errors"
            };

        private String[] columnTipText = new String[] {
            "Port index",
            "The total number of octets received on the interface, including framing characters",
            "The number of subnetwork-unicast packets delivered to a higher-layer protocol",
            "The number of packets, delivered by this sub-layer to a higher (sub-)layer, which were addressed to a multicast address at this sub-layer",
            "The number of packets, delivered by this sub-layer to a higher (sub-)layer, which were addressed to a broadcast address at this sub-layer",
            "The number of inbound packets which were chosen to be discarded even though no errors had been detected to prevent their being deliverable to a higher-layer protocol",
            "The number of inbound packets that contained errors preventing them from being deliverable to a higher-layer protocol",
            "The total number of octets transmitted out of the interface, including framing characters",
            "The total number of packets that higher-level protocols requested be transmitted to a subnetwork-unicast address, including those that were discarded or not sent",
            "The total number of packets that higher-level protocols requested be transmitted, and which were addressed to a multicast address at this sub-layer",
            "The total number of packets that higher-level protocols requested be transmitted, and which were addressed to a broadcast address at this sub-layer",
            "The number of outbound packets which were chosen to be discarded even though no errors had been detected to prevent their being transmitted",
            "The number of outbound packets that could not be transmitted because of errors"};


		private String[] oidList = null;

        private AskeySnmpTable snmpTable = null;

        private SnmpOID[] oidGroup = null;

        /**
         * Each element is a Vector of thirteen strings, the port label then twelve counter values;
         * the Vector itself is also the lock for reads and for adds from run.
         */
        private Vector db = new Vector(); //record currently displayed rows

        /**
         * Marks which query thread is current; a thread that finds it changed stops adding rows.
         */
        private volatile Thread thisThread = null;

        private final PortPfmcScreen screen;

        public String getColumnTipText(int col)
        {
            // Throws ArrayIndexOutOfBoundsException for a column outside 0 to 12.
            return columnTipText[col];
        }

        public AdslBridgePerfTableModel(PortPfmcScreen portpfmcscreen)
        {

            screen = portpfmcscreen;

            oidList = null;

            snmpTable = null;

            oidGroup = null;

            db = new Vector(); //record currently displayed rows

            thisThread = null;

            // The order of these twelve prefixes fixes the order of values in every row, and so
            // which column each counter appears in.
            oidList = new String[] {
                ".1.3.6.1.2.1.2.2.1.10.",
                ".1.3.6.1.2.1.2.2.1.11.",
                ".1.3.6.1.2.1.31.1.1.1.2.",
                ".1.3.6.1.2.1.31.1.1.1.3.",
                ".1.3.6.1.2.1.2.2.1.13.",
                ".1.3.6.1.2.1.2.2.1.14.",
                ".1.3.6.1.2.1.2.2.1.16.",
                ".1.3.6.1.2.1.2.2.1.17.",
                ".1.3.6.1.2.1.31.1.1.1.4.",
                ".1.3.6.1.2.1.31.1.1.1.5.",
                ".1.3.6.1.2.1.2.2.1.19.",
                ".1.3.6.1.2.1.2.2.1.20."};

            // Reused by each getRowFromDevice call, which fills it with the OIDs for one port.
            oidGroup = new SnmpOID[oidList.length];
            snmpTable = new AskeySnmpTable(screen.applet);
            // Makes the SNMP table deliver its rows and errors to tableChanged.
            snmpTable.addTableListener(this);

        }

		public void resetSnmpTableOidList(int deviceType)
		{
            String[] tmpOidList = new String[oidList.length];

            // Each prefix gets the instance index one below the smallest ATM interface index for
            // the device type; for example, if that smallest index were 5, each prefix would end
            // in 4.
            for (int k = 0; k < tmpOidList.length; k++)
                tmpOidList[k] = oidList[k] + (AMAIndexUtil.getMinAtmIfIndex(deviceType) - 1);
            // The unsuffixed first prefix is passed as the second argument together with the
            // suffixed list.
            snmpTable.setOIDList(tmpOidList, oidList[0]);
		}

        public int getRowCount()
        {
            synchronized(db)
            {
                return db.size();
            }
        }

        public int getColumnCount()
        {

            return columnName.length;
        }

        public Object getValueAt(int row, int col)
        {
            Object temp = null;
            synchronized(db)
            {
                // Throws if row is out of range, for example when the JTable asks for a row just
                // after refresh has cleared db.
                temp = (String)((Vector)db.get(row)).get(col);
            }
            return temp;
        }

        public Class getColumnClass(int col)
        {
            // Always String.class, since every column name is a String.
            return columnName[col].getClass();
        }

        public String getColumnName(int col)
        {
            return columnName[col];
        }

        /**
         * Stops any running table walk and clears the rows before start launches a new query
         * thread.
         */
        public void refresh()
        {
            snmpTable.stop();
            // Takes the current screen.po, so parameter changes made since the last refresh apply.
            snmpTable.setParameterObject(screen.po);
            synchronized(db)
            {
                db.clear();
            }
            screen.JTable1.revalidate();
            // The cleared table has no selection, so reset is disabled too.
            screen.resetBtn.setEnabled(false);
            // Refresh stays disabled until at least one GbE row arrives, the query times out or
            // both GbE ports have been handled, which prevents overlapping queries from the button.
            screen.refreshBtn.setEnabled(false);
            start();
        }

        public void start()
        {
            // Any running query thread is asked to end before a new one starts; run() checks
            // thisThread, so only the current one fills db.
            if((thisThread!=null) && thisThread.isAlive())
                thisThread.interrupt();
            // Any older thread still running sees a new thisThread, so its identity checks make it
            // stop.
            thisThread = null;
            thisThread = new Thread(this);
            thisThread.start();
        }

        public void stop()
        {
            // Also stops the table walk, which has no thread of its own here.
            if(snmpTable != null)
            {
                snmpTable.stop();
            }
            // ask the thread to end
            if((thisThread!=null) && thisThread.isAlive())
                thisThread.interrupt();
            thisThread = null;
        }

        public void run()
        {

            // Rows are about to change, so any selection (and with it reset) is dropped.
            screen.JTable1.clearSelection();

            // i is the GbE port being polled, 1 or 2; j counts attempts on that port; k is checked
            // on a timeout.
            int i = 1;

            int j = 1;

            int k = 1;

            Vector portInfo = null;

            screen.setBusyCursor();

            // query the two GbE ports first, retrying each one a few times
            while (i <= 2 && thisThread == Thread.currentThread())
            {

                portInfo = getRowFromDevice(i);

                // A successful poll adds the row and moves on to the next port with its counters
                // reset.
                if(portInfo != null)
                {
                    synchronized(db)
                    {
                        // Checked inside the lock so that a thread replaced by a newer refresh
                        // cannot add a row after db was cleared.
                        if (thisThread != Thread.currentThread())
                            return;
                        db.add(portInfo);
                    }
					screen.refreshBtn.setEnabled(true);
                    screen.JTable1.revalidate();
                    i++;
                    j = 1;
                    k = 1;
                    continue;
                }
                else if(screen.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                {
                    if (k > 0)
                    {
                        screen.setNormalCursor();
                        screen.resetBtn.setEnabled(false);
                        screen.refreshBtn.setEnabled(true);
                        SNMPUtil.showStatus(UIUtil.getWindow(screen.Top), "QUERY Result", "Time out. Maybe device is unreachable or SNMP community is read only.",
                                         0);

                        return;
                    }
                    k++;
                }
                // The device reports no such port, so it is skipped without more retries.
                if (screen.snmpUtil.getLastErrorCode() == SNMPUtil.NOSUCHVARIABLE)
                {
                    i++;
                    j = 1;
                }
                // Other failures retry the same port; j goes 1, 2, 3, 4, and a failure seen with j
                // at 4 moves on, so a port is tried at most four times.
                if (j > 3)
                {
                    i++;
                    j = 1;
                }
                else
                    j++;

            }

            // A newer refresh has taken over, so this thread leaves the buttons and the table walk
            // to it.
            if (thisThread != Thread.currentThread())
                return;
            screen.refreshBtn.setEnabled(true);
            screen.JTable1.revalidate();

			// Starts the SNMP table walk; its rows arrive in tableChanged, where the busy cursor
			// set above is cleared.
			snmpTable.refreshTable();

        }

        //Method declared in AskeySnmpTableListener
        public void tableChanged(SnmpVarBind[] vbs)
        {
            // A null array means the walk ended with an error or without more data; otherwise the
            // array holds one row's twelve values in oidList order.
            if (vbs != null)
            {
                // retrieve data from device

                int atmIfIndex = vbs[0].getObjectID().toIntArray()[10];
				int portIndex = AMAIndexUtil.getLinePortIndexByAtmIfIndex(atmIfIndex, screen.deviceType);

                // Indexes past the device's largest ATM interface index are not line ports, so the
                // walk is stopped there and no row is added.
                if (atmIfIndex <= AMAIndexUtil.getMaxAtmIfIndex(screen.deviceType))
                {
                    Vector vec = new Vector();

                    // The label "Port n" is what reset parses back into a line-port index.
                    vec.add("Port " + portIndex);
                    vec.add(vbs[0].getVariable().toString());
                    vec.add(vbs[1].getVariable().toString());
                    vec.add(vbs[2].getVariable().toString());
                    vec.add(vbs[3].getVariable().toString());
                    vec.add(vbs[4].getVariable().toString());
                    vec.add(vbs[5].getVariable().toString());
                    vec.add(vbs[6].getVariable().toString());
                    vec.add(vbs[7].getVariable().toString());
                    vec.add(vbs[8].getVariable().toString());
                    vec.add(vbs[9].getVariable().toString());
                    vec.add(vbs[10].getVariable().toString());
                    vec.add(vbs[11].getVariable().toString());

                    db.add(vec);
                    screen.JTable1.revalidate();
                }
                else
                {
                    screen.setNormalCursor();
                    snmpTable.endQueryNext();
                }

            }
            else
            {
                if ((snmpTable.getErrorCode() != 0) && (snmpTable.getErrorCode() != 0))
                {
                    System.out.println(snmpTable.getErrorString());
                    // Only error code 22 produces a timeout message; every error is printed to
                    // standard output.
                    if (snmpTable.getErrorCode() == 22)
                    {
                        SNMPUtil.showStatus(UIUtil.getWindow(screen.Top), "Result", "Time out. Maybe device is unreachable or SNMP community is read only.",
                                0);
                    }
                }
                screen.setNormalCursor();
            }
        }

        public Vector getRowFromDevice(int port)
        {

			// GbE ports use their own number, 1 or 2, as the instance suffix.
			int portIndex = port;

			Vector vec = new Vector();

            SnmpVar[] returnValues = null;

			vec.add("GbE " + port);

			int j = 0;

            // Overwrites the shared oidGroup array with this port's OIDs in oidList order.
            for (int i = 0; i < oidList.length; i++)
            {
                oidGroup[i] = new SnmpOID(oidList[i] + portIndex);
            }

            Object result = screen.snmpUtil.queryValues(oidGroup, SNMPUtil.QUERY_TYPE_MULTI);

			// Returns null for a failed query so run can look at the last error code and decide to
			// retry, skip or stop.
			if ((result == null) || result instanceof SnmpNull)
                return null;

            returnValues = (SnmpVar[])result;

            for (int i = 0; i < returnValues.length; i++)
            {

                // One missing value discards the whole row, so only complete rows are added.
                if ((returnValues[i] == null) || returnValues[i] instanceof SnmpNull)
                    return null;

                vec.add(returnValues[i].toString());

            }

            return vec;

        }

    }

    public void resetBtn_keyPressed(KeyEvent event)
    {
        // Acts only for Enter on the focused, enabled reset button, so a disabled button ignores
        // the key.
        if (event.getKeyCode() == KeyEvent.VK_ENTER && resetBtn.hasFocus() && resetBtn.isEnabled())
        {
            reset();
        }
    }

    /**
     * Forwards key presses on the reset button to resetBtn_keyPressed.
     */
    static class ADSLBridgePerf_Screen_resetBtn_keyAdapter extends KeyAdapter
    {
        private final PortPfmcScreen screen;

        private PortPfmcScreen adaptee;

        ADSLBridgePerf_Screen_resetBtn_keyAdapter(PortPfmcScreen portpfmcscreen1, PortPfmcScreen portpfmcscreen)
        {
            screen = portpfmcscreen1;

            adaptee = portpfmcscreen;

        }

        public void keyPressed(KeyEvent event)
        {
            adaptee.resetBtn_keyPressed(event);

        }

    }

    public void refreshBtn_keyPressed(KeyEvent event)
    {
        // Acts only for Enter on the focused, enabled refresh button, which keeps a second query
        // from starting while one is in progress.
        if (event.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.hasFocus() && refreshBtn.isEnabled())
        {
            tableModel.refresh();
        }
    }

    /**
     * Forwards key presses on the refresh button to refreshBtn_keyPressed.
     */
    static class ADSLBridgePerf_Screen_refreshBtn_keyAdapter extends KeyAdapter
    {
        private final PortPfmcScreen screen;

        private PortPfmcScreen adaptee;

        ADSLBridgePerf_Screen_refreshBtn_keyAdapter(PortPfmcScreen portpfmcscreen1, PortPfmcScreen portpfmcscreen)
        {
            screen = portpfmcscreen1;

            adaptee = portpfmcscreen;

        }

        public void keyPressed(KeyEvent event)
        {
            adaptee.refreshBtn_keyPressed(event);
        }

    }

    /**
     * Click handler for the reset button, added in setUpConnections.
     */
    static class resetBtn_resetBtn_conn extends MouseAdapter implements Serializable
    {
        private final PortPfmcScreen screen;

        resetBtn_resetBtn_conn(PortPfmcScreen portpfmcscreen)
        {
            screen = portpfmcscreen;

        }

        public void mouseClicked(MouseEvent arg1)
        {
            // Mouse listeners still receive clicks on a disabled JButton, so the enabled state is
            // checked here.
            if(screen.resetBtn.isEnabled())
                screen.reset();

        }

    }

    /**
     * Click handler for the refresh button, added in setUpConnections.
     */
    static class refreshBtn_refreshBtn_conn extends MouseAdapter implements Serializable
    {
        private final PortPfmcScreen screen;

        refreshBtn_refreshBtn_conn(PortPfmcScreen portpfmcscreen)
        {
            screen = portpfmcscreen;

        }

        public void mouseClicked(MouseEvent arg1)
        {
            // The same enabled check makes clicks do nothing while run keeps Refresh disabled
            // during a query.
            if(screen.refreshBtn.isEnabled())
                screen.tableModel.refresh();
        }

    }

    /**
     * Fills the shared constraints object; callers must call it again before each add, since
     * values from the last call stay in place.
     */
    public void setConstraints(int x, int y, int w, int h, double wx, double wy, int a, int f, Insets ins, int padX, int padY)
    {
		cons.gridx = x;

		cons.gridy = y;

		cons.gridwidth = w;

        cons.gridheight = h;

        cons.weightx = wx;

        cons.weighty = wy;

        cons.anchor = a;

        cons.fill = f;

		cons.insets = ins;

        cons.ipadx = padX;

        cons.ipady = padY;

    }

    public void propertyChange(PropertyChangeEvent event)
    {
        // The new value must be a Boolean; any other type causes a ClassCastException, and a null
        // value causes a NullPointerException.
        if ( ((Boolean) event.getNewValue()).booleanValue() )
        {
            // Passing null is fine because customInit does not use its applet argument.
            customInit( null );
        }
        else
        {
            this.resetBtn.setEnabled( false );
        }
	}

}
