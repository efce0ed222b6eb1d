/*
 * Shows a paged table of network-management events for one node or one of its ports, and keeps it
 * current as new events arrive. The constructor builds the widgets and chains an event table model
 * behind a paging model that the visible table reads. customInit then works out a source name and
 * a match pattern from parameters, loads the stored events on a background thread, and registers
 * with the shared event observer. After that, updateEvent inserts each live event that matches the
 * source. The navigation buttons, the From/To fields and the page-length box all move one shared
 * window (oldfrom..oldto, 1-based) over totalLength rows.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.nms.eventdb.Event;
import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.evderel.ems.ipdslam.client.ama.amacascading.chassis.AMA1021SDChassis;
import com.evderel.ems.ipdslam.client.common.sharescreen.EventDetailsFrame;
import com.evderel.ems.ipdslam.client.common.sorttable.PagesTableModel;
import com.evderel.ems.ipdslam.client.common.swingutil.EventTable;
import com.evderel.ems.ipdslam.client.common.swingutil.EventTableModel;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.evderel.ems.ipdslam.clientserver.common.rmi.clientlistener.AskeyCommonEventObserver;
import com.evderel.ems.ipdslam.clientserver.common.util.UpdateEvent;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public final class ListEvents extends JPanel implements CustomInterface, ParameterChangeListener, UpdateEvent,
        ActionListener {
    /**
     * Parameter source consulted first by getParameter; set by setParameterObject and detached and
     * cleared by destroy.
     */
    private ParameterObject po = null;

    /**
     * Static, so every instance shares one event API handle; jbInit reassigns it each time a panel
     * is built.
     */
    static EventAPI eventAPI;

    JPanel headerPanel = new JPanel();

    BorderLayout borderLayout1 = new BorderLayout();

    JPanel tablePanel = new JPanel();

    JScrollPane tableScrollPanel = new JScrollPane();

    /**
     * Holds every loaded row; pagesTableModel wraps it and the table shows only the current range.
     */
    EventTableModel eventTableModel;

    /**
     * Paging view over eventTableModel; every navigation path ends in setRange(from, to) with
     * 1-based inclusive bounds.
     */
    PagesTableModel pagesTableModel;

    EventTable eventTable;

    Applet applet;

    GridBagLayout gridBagLayout1 = new GridBagLayout();

    JPanel logoPanel = new JPanel();

    GridBagLayout gridBagLayout2 = new GridBagLayout();

    BorderLayout borderLayout2 = new BorderLayout();

    JPanel navPanel = new JPanel();

    JLabel eventLbl = new JLabel();

    JLabel totalLbl = new JLabel();

    GridBagLayout gridBagLayout3 = new GridBagLayout();

    JTextField totalField = new JTextField();

    JLabel toLbl = new JLabel();

    JTextField fromField = new JTextField();

    JLabel fromLbl = new JLabel();

    JTextField toField = new JTextField();

    JLabel lengthLbl = new JLabel();

    JComboBox lengthCmb = new JComboBox();

    JPanel locationPanel = new JPanel();

    ImageIcon logoIcon;

    ImageIcon firstIcon;

    ImageIcon backIcon;

    ImageIcon nextIcon;

    ImageIcon lastIcon;

    Border border1;

    Border border2;

    Border border3;

    JButton lastBtn = new JButton();

    JButton nextBtn = new JButton();

    JButton backBtn = new JButton();

    JButton firstBtn = new JButton();
    
    /**
     * Row count of the full model; the bulk load sets it and updateEvent increments it once per
     * accepted event.
     */
    int totalLength;
    
    /**
     * Start of the last accepted range, 1-based; handlers fall back to it when the typed From
     * value is out of 1..totalLength, and it is 0 while nothing is loaded.
     */
    int oldfrom;
    
    /**
     * End of the last accepted range, used the same way as oldfrom when the typed To value is
     * rejected.
     */
    int oldto;
    
    /**
     * Page-length choices as strings in ascending numeric order; from_to_Field_actionPerformed
     * inserts custom lengths so that the order holds.
     */
    Vector selectItems = new Vector();

    /**
     * Overwritten in customInit from the DEVICE_TYPE parameter, and used there to find the DSL
     * interface index range.
     */
    private int deviceType = 3;

    private JPopupMenu tablePopupMenu;

    /**
     * Row under the last right click or double click; the Details popup item acts on this row.
     */
    private int lastSlectedRow;

    /**
     * Source name that live events are matched against; null until customInit runs, which makes
     * updateEvent drop everything.
     */
    private String source;

    /**
     * True only when no PortIndex is given and trapSourcePort is 161; the background load then
     * skips sources containing "600".
     */
    boolean master;

    /**
     * Taken from AMA1021SDChassis.currentPagePort in customInit; it forms part of the source name
     * and selects the filter branch in updateEvent.
     */
    private int trapSourcePort = 161;

    /**
     * Source pattern given to the event API for the bulk load: the exact port source, or a
     * wildcarded node pattern.
     */
    String criteria;
    
    /**
     * Background loader started by customInit; it sets this to null when its load finishes, and
     * destroy stops it if it is still set.
     */
    Thread thread;

    /**
     * Shared observer that calls updateEvent; it is registered in jbInit, or in customInit if
     * jbInit got no event API.
     */
    private AskeyCommonEventObserver eventObserver;
    
    /**
     * Raw PortIndex parameter; when non-null the panel shows one port and live events must match
     * source exactly.
     */
    private String PortIndex; 

    /**
     * Forwards the properties to the parameter object; does nothing before one is set or after
     * destroy.
     */
    public void setProperties(Properties properties) {
        if (po != null) {
            po.setParameters(properties);
        }
    }

    /**
     * Looks up a value in three tiers: the parameter object, then the applet or the global Utility
     * table, then fixed defaults for a set of known keys. An unknown key with no value anywhere
     * returns null.
     */
    public String getParameter(String key) {
        if (po != null && po.getParameter(key) != null) {
            String parameter = (String) po.getParameter(key);
            return parameter;
        }

        String variableValue = null;
        if (applet != null) {
            variableValue = applet.getParameter(key);
        } else {
            variableValue = (String) Utility.getParameter(key);
        }

        // Defaults apply only when the earlier tiers gave nothing; for example, DEVICE_TYPE then
        // becomes "5", which customInit parses into deviceType.
        if (variableValue == null) {
            if (key.equals("MS_HOST")) variableValue = "localhost";
            if (key.equals("ManagedObjectName")) variableValue = "10.8.1.170";

            if (key.equals("URLPREFIX")) {
                variableValue = "./projects/MiniDslamChassis/xml";
            }

            if (key.equals("CLIENT_CLASS_NAME")) {
                variableValue = "com.adventnet.management.transport.TcpClientTransportImpl";
            }

            if (key.equals("CLIENT_SERVER")) variableValue = "TCP";
            if (key.equals("MS_MODE")) variableValue = "3";

            if (key.equals("HOST")) variableValue = "10.8.1.170";
            if (key.equals("PORT")) variableValue = "161";
            if (key.equals("MS_PORT")) variableValue = "9001";
            if (key.equals("COMMUNITY")) variableValue = "read";
            if (key.equals("WRITECOMMUNITY")) variableValue = "read";
            if (key.equals("DEVICE_TYPE")) variableValue = String.valueOf(5);
        }

        return variableValue;
    }

    /**
     * Sets the busy cursor on both the table header and the panel; the loader thread calls this on
     * entry and setNormalCursor on exit.
     */
    public void setBusyCursor() {
        eventTable.getTableHeader().setCursor(UIUtil.getBusyCursor());
        setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        eventTable.getTableHeader().setCursor(UIUtil.getNormalCursor());
        setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Resets the view to an empty state, derives source and criteria from the ManagedObjectName,
     * DEVICE_TYPE and PortIndex parameters, and reloads stored events asynchronously. Any
     * exception, such as a non-numeric DEVICE_TYPE or PortIndex, is printed and leaves the view
     * empty.
     */
    public void customInit(Applet applet) {
        // Clears the counters, fields and button states first, so a repeated call starts from zero
        // before the new load adds rows.
        fromField.setText("0");
        fromField.setEnabled(false);
        oldfrom = 0;
        toField.setText("0");
        toField.setEnabled(false);
        oldto = 0;
        totalLength = 0;
        totalField.setText("0");
        lengthCmb.setEnabled(false);
        firstBtn.setEnabled(false);
        backBtn.setEnabled(false);
        nextBtn.setEnabled(false);
        lastBtn.setEnabled(false);
        
        // Empties both models so that rows from an earlier load are not shown next to the new
        // ones.
        pagesTableModel.setRange(0,0);
        eventTableModel.setRowCount(0);
        try {
            String host = getParameter("ManagedObjectName");
            this.deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
            this.PortIndex = getParameter("PortIndex");
            this.trapSourcePort = AMA1021SDChassis.currentPagePort;
            master = false;
            // With a PortIndex, the source names one port. Indexes 1 to 3 become
            // host_port_EthernetPortN. Indexes inside the device's DSL range are renumbered from
            // 1: an index four above the minimum becomes AdslPort5.
            if (PortIndex != null) {
                int portIf = Integer.parseInt(PortIndex);
                // An index that is neither 1 to 3 nor in the DSL range leaves source and criteria
                // null, so the bulk load searches with a null source and every live event is
                // ignored.
                if (portIf == 1
                        || portIf == 2
                        || portIf == 3) {
                    source = host + "_" + trapSourcePort + "_EthernetPort"
                            + portIf;
                    this.criteria = source;
                } else if (portIf >= AMAIndexUtil
                        .getMinDslIfIndex(this.deviceType)
                        && portIf <= AMAIndexUtil
                                .getMaxDslIfIndex(this.deviceType)) {
                    source = host
                            + "_"
                            + trapSourcePort
                            + "_AdslPort"
                            + (portIf - AMAIndexUtil
                                    .getMinDslIfIndex(this.deviceType) + 1);
                    this.criteria = source;
                }
                eventLbl.setText("Port Events");
            } else {
                // Without a PortIndex, the source is the host alone and the pattern is
                // "*host_port*". For port 161 it widens to "*host*", and master filtering then
                // drops sources containing "600".
                source = host;
                this.criteria = "*" + source + "_"
                        + trapSourcePort + "*";
                if (trapSourcePort == 161) {
                    master = true;
                    this.criteria = "*" + source + "*";
                }
            }

            // The shared API handle may still be null if jbInit failed to get one, so it is
            // fetched again here.
            if (eventAPI == null) {
                eventAPI = ClientAPIUtil.getEventAPI();
            }

            if (eventAPI != null) {

                // loads the stored events matching the criteria in the background
                thread = new Thread(){
                    // Runs the whole load and the paging setup under the panel's monitor.
                    // updateEvent is synchronized on the same object, so live events wait until
                    // the bulk rows are in and totalLength is set.
                    public void run() {
                        ListEvents.this.setBusyCursor();
                            try {

                                int curSize = 0;
                                Vector events = null;

                                    InputEvent ev = new InputEvent();
                                    
                                    
                                    // The criteria string is set as the event source, so the API
                                    // returns events whose source matches the pattern.
                                    ev.setSource(criteria);
                                    events = eventAPI.getEvents(ev);
                                
                                    int cur = events.size();
                                    synchronized (ListEvents.this) {
                                    for (int i = 0; i < cur; i++) {
                                        // filter trap event by source port.
                                        if (master) {
                                            // In master mode, events whose source contains "600"
                                            // are skipped; otherwise every returned event is
                                            // added.
                                            Event event = (Event) events.elementAt(i);
                                            if (event.getSource().indexOf("600") >= 0) {
                                                continue;
                                            } else {
                                                eventTable.addEvent(event);
                                            }
                                        } else {
                                            Event event = (Event) events.elementAt(i);
                                            eventTable.addEvent(event);
                                        }
                                    }
                                    // Sorts the model on column index 2 before the row count and
                                    // the first page are computed.
                                    eventTable.sort(2, false);
                                
                                
                                
                                // Uses the model's row count, not events.size(), because master
                                // filtering may have skipped some events.
                                totalLength = eventTableModel.getRowCount();

                                if (totalLength > 0) {
                                    fromField.setEnabled(true);
                                    toField.setEnabled(true);
                                    lengthCmb.setEnabled(true);
                                    totalField.setText(String.valueOf(totalLength));
                                    // The first page runs from 1 to min(total, page length). For
                                    // example, 120 rows with 50 per page show 1-50, with next and
                                    // last enabled; 30 rows show 1-30 with all navigation
                                    // disabled.
                                    int perPage = Integer.parseInt((String) lengthCmb
                                            .getSelectedItem());
                                    if (totalLength <= perPage) {
                                        fromField.setText("1");
                                        oldfrom = 1;
                                        toField.setText(String.valueOf(totalLength));
                                        oldto = totalLength;
                                        firstBtn.setEnabled(false);
                                        backBtn.setEnabled(false);
                                        nextBtn.setEnabled(false);
                                        lastBtn.setEnabled(false);
                                        
                                        pagesTableModel.setRange(1,totalLength);
                                    } else {
                                        fromField.setText("1");
                                        oldfrom = 1;
                                        toField.setText(String.valueOf(perPage));
                                        oldto = perPage;
                                        backBtn.setEnabled(false);
                                        firstBtn.setEnabled(false);
                                        nextBtn.setEnabled(true);
                                        lastBtn.setEnabled(true);
                                        
                                        pagesTableModel.setRange(1,perPage);
                                    }
                                } else {
                                    fromField.setEnabled(false);
                                    toField.setEnabled(false);
                                    lengthCmb.setEnabled(false);
                                    firstBtn.setEnabled(false);
                                    backBtn.setEnabled(false);
                                    nextBtn.setEnabled(false);
                                    lastBtn.setEnabled(false);
                                }
                                
                                // Cleared only on success; if an exception is thrown, thread keeps
                                // its reference and destroy will still stop it.
                                ListEvents.this.thread = null;
                                    }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ListEvents.this.setNormalCursor();

                    }
                };
                thread.start();

                // Registers only once per panel; jbInit usually has already registered it.
                if (eventObserver == null) {
                    eventObserver = AskeyCommonEventObserver.getInstance(eventAPI);
                    eventObserver.addListener(this);
                }

            } else {
                System.out.println("Internal Error: Event API is null.");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the widgets without an applet, so getParameter reads from Utility and then the
     * defaults.
     */
    public ListEvents() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the applet so that getParameter reads applet parameters before falling back to the
     * defaults.
     */
    public ListEvents(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the model chain and the layout: a header row holding the label, Total, From/To, Page
     * Length and four navigation buttons, above a scrolling table. It also creates a fresh
     * parameter object and registers with the event observer.
     */
    private void jbInit() throws Exception {
        // Order matters: the paging model wraps the event model and the table is built on the
        // paging model, so setRange changes which rows the table shows.
        eventTableModel = new EventTableModel();
        this.pagesTableModel = new PagesTableModel(this.eventTableModel);
        eventTable = new EventTable(this.pagesTableModel);
        eventTable.init(eventTableModel);

        border1 = BorderFactory.createEtchedBorder(Color.white, new Color(
                148, 145, 140));
        border2 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                new Color(148, 145, 140));
        border3 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                new Color(148, 145, 140));
        this.setLayout(borderLayout1);
        headerPanel.setLayout(gridBagLayout1);
        logoPanel.setLayout(gridBagLayout2);
        tablePanel.setLayout(borderLayout2);
        // Icons are loaded from resources next to this class; a missing resource gives a null URL
        // here.
        URL url = getClass().getResource("event.png");
        logoIcon = new ImageIcon(url);
        url = getClass().getResource("first.png");
        firstIcon = new ImageIcon(url);
        url = getClass().getResource("back.png");
        backIcon = new ImageIcon(url);
        url = getClass().getResource("next.png");
        nextIcon = new ImageIcon(url);
        url = getClass().getResource("last.png");
        lastIcon = new ImageIcon(url);
        eventLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
        eventLbl.setHorizontalAlignment(SwingConstants.LEFT);
        eventLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
        eventLbl.setIcon(logoIcon);
        eventLbl.setText("Node Events");
        totalLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
        totalLbl.setText("Total");
        navPanel.setLayout(gridBagLayout3);
        totalField.setFont(new java.awt.Font("SansSerif", 0, 12));
        totalField.setMaximumSize(new Dimension(50, 22));
        totalField.setMinimumSize(new Dimension(50, 22));
        totalField.setOpaque(true);
        totalField.setPreferredSize(new Dimension(50, 22));
        totalField.setEditable(false);
        totalField.setHorizontalAlignment(SwingConstants.CENTER);
        toLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
        toLbl.setText("To");
        fromLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
        fromLbl.setText("From");
        lengthLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
        lengthLbl.setText("Page Length");
        fromField.setFont(new java.awt.Font("SansSerif", 0, 12));
        fromField.setMaximumSize(new Dimension(50, 22));
        fromField.setMinimumSize(new Dimension(50, 22));
        fromField.setPreferredSize(new Dimension(50, 22));
        fromField.setToolTipText("Input begin Index");
        fromField.setHorizontalAlignment(SwingConstants.CENTER);
        // From and To share one handler type, so pressing Enter in either field applies both
        // values together.
        fromField.addActionListener(new ListEvents_from_to_Field_actionAdapter(
                this));
        toField.setFont(new java.awt.Font("SansSerif", 0, 12));
        toField.setMaximumSize(new Dimension(50, 22));
        toField.setMinimumSize(new Dimension(50, 22));
        toField.setPreferredSize(new Dimension(50, 22));
        toField.setToolTipText("Input end index");
        toField.setHorizontalAlignment(SwingConstants.CENTER);
        toField.addActionListener(new ListEvents_from_to_Field_actionAdapter(
                this));
        borderLayout1.setVgap(5);
        tablePanel.setBorder(border2);
        headerPanel.setBorder(border3);
        lengthCmb.setFont(new java.awt.Font("SansSerif", 0, 12));
        lengthCmb.setMaximumSize(new Dimension(70, 22));
        lengthCmb.setMinimumSize(new Dimension(70, 22));
        lengthCmb.setPreferredSize(new Dimension(70, 22));
        lengthCmb.setToolTipText("Select displaying range");

        // The initial choices are already in ascending order, which the insertion logic in
        // from_to_Field_actionPerformed relies on.
        String[] fixedItems = { "25", "50", "75", "100", "250", "500" };
        for (int i = 0; i < fixedItems.length; i++) {
            selectItems.add(fixedItems[i]);
        }
        // The combo box model is built from selectItems; later custom lengths are added to that
        // same vector.
        DefaultComboBoxModel nullModel = new DefaultComboBoxModel(selectItems);
        this.lengthCmb.setModel(nullModel);
        lengthCmb.addItemListener(new ListEvents_lengthCmb_itemAdapter(this));
        lengthCmb.setEnabled(false);
        navPanel.setFont(new java.awt.Font("SansSerif", 0, 12));
        lastBtn.setEnabled(false);
        lastBtn.setMaximumSize(new Dimension(32, 25));
        lastBtn.setMinimumSize(new Dimension(32, 25));
        lastBtn.setPreferredSize(new Dimension(32, 25));
        lastBtn.setToolTipText("Last Page");
        lastBtn.setActionCommand("jButton1");
        lastBtn.setBorderPainted(false);
        lastBtn.setIcon(lastIcon);
        lastBtn.addKeyListener(new ListEvents_lastBtn_keyAdapter(this));
        lastBtn.addActionListener(new ListEvents_lastBtn_actionAdapter(this));
        nextBtn.setEnabled(false);
        nextBtn.setMaximumSize(new Dimension(32, 25));
        nextBtn.setMinimumSize(new Dimension(32, 25));
        nextBtn.setPreferredSize(new Dimension(32, 25));
        nextBtn.setToolTipText("Next Page");
        nextBtn.setBorderPainted(false);
        nextBtn.setIcon(nextIcon);
        nextBtn.addKeyListener(new ListEvents_nextBtn_keyAdapter(this));
        nextBtn.addActionListener(new ListEvents_nextBtn_actionAdapter(this));
        firstBtn.setEnabled(false);
        firstBtn.setMaximumSize(new Dimension(32, 25));
        firstBtn.setMinimumSize(new Dimension(32, 25));
        firstBtn.setPreferredSize(new Dimension(32, 25));
        firstBtn.setToolTipText("First Page");
        firstBtn.setBorderPainted(false);
        firstBtn.setIcon(firstIcon);
        firstBtn.addKeyListener(new ListEvents_firstBtn_keyAdapter(this));
        firstBtn.addActionListener(new ListEvents_firstBtn_actionAdapter(this));
        backBtn.setEnabled(false);
        backBtn.setMaximumSize(new Dimension(32, 25));
        backBtn.setMinimumSize(new Dimension(32, 25));
        backBtn.setPreferredSize(new Dimension(32, 25));
        backBtn.setToolTipText("Previous Page");
        backBtn.setBorderPainted(false);
        backBtn.setIcon(backIcon);
        backBtn.addKeyListener(new ListEvents_backBtn_keyAdapter(this));
        backBtn.addActionListener(new ListEvents_backBtn_actionAdapter(this));
        this.setPreferredSize(new Dimension(782, 452));
        locationPanel.setMaximumSize(new Dimension(153, 35));
        locationPanel.setPreferredSize(new Dimension(153, 35));
        tableScrollPanel.setBorder(null);
        // The mouse adapter routes clicks to eventTable_mouseClicked for the popup menu and for
        // double-click details.
        this.eventTable.addMouseListener(new ListEvents_eventTable_mouseAdapter(
                        this));
        eventTable.setSelectionBackground(Color.gray);
        headerPanel.add(logoPanel, new GridBagConstraints(0, 0, 1, 1, 0.1, 0.0,
                        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                        new Insets(0, 0, 0, 0), 0, 0));
        logoPanel.add(eventLbl, new GridBagConstraints(0, 0, 1, 1, 0.1, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(0, 0, 0, 0), 0, 0));
        headerPanel.add(navPanel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0,
                        0, 0, 0), 0, 0));
        this.add(tablePanel, java.awt.BorderLayout.CENTER);
        tablePanel.add(tableScrollPanel, java.awt.BorderLayout.CENTER);
        this.add(headerPanel, java.awt.BorderLayout.NORTH);
        tableScrollPanel.getViewport().add(eventTable, null);
        navPanel.add(toLbl, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0,
                        5, 0, 5), 0, 0));
        navPanel.add(fromField, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0,
                        0, 0, 0), 0, 0));
        navPanel.add(fromLbl, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0,
                        15, 0, 5), 0, 0));
        navPanel.add(toField, new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0,
                        0, 0, 0), 0, 0));
        navPanel.add(totalLbl, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0,
                        0, 0, 5), 0, 0));
        navPanel.add(totalField, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0,
                        0, 0, 0), 0, 0));
        navPanel.add(lengthLbl, new GridBagConstraints(6, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0,
                        15, 0, 5), 0, 0));
        navPanel.add(lengthCmb, new GridBagConstraints(7, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0,
                        0, 0, 0), 0, 0));
        navPanel.add(locationPanel, new GridBagConstraints(8, 0, 1, 1, 0.0,
                0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(0, 0, 0, 0), 0, 0));
        locationPanel.add(firstBtn, null);
        locationPanel.add(backBtn, null);
        locationPanel.add(nextBtn, null);
        locationPanel.add(lastBtn, null);

        // A new parameter object replaces any earlier one; setParameterObject later swaps it and
        // adds this panel as its listener.
        po = new ParameterObject();
        eventAPI = ClientAPIUtil.getEventAPI();
        if (eventAPI != null) {
            eventObserver = AskeyCommonEventObserver.getInstance(eventAPI);
            eventObserver.addListener(this);
        }

    }

    /**
     * Detaches from the parameter object and the event observer, then stops the loader thread if
     * it has not finished.
     */
    public void destroy() {
        if (po != null) {
            po.removeParameterChangeListener(this);
            po = null;
        }
        if (eventObserver != null) {
            eventObserver.removeListener(this);
        }
        if (this.thread != null){
            thread.stop();
        }
    }

    /**
     * Parameter changes are accepted but have no effect; values are read again only when
     * customInit runs.
     */
    public void parameterChanged(ParameterObject param) {
    }

    /**
     * Adopts the given parameter object and adds this panel as its change listener.
     */
    public void setParameterObject(ParameterObject param) {
        this.po = param;
        initializeParameters();
    }

    private void initializeParameters() {
        if (po != null) {
            po.addParameterChangeListener(this);
        }
    }

    /**
     * Standalone entry point: shows the panel in a frame and hands it to SNMPUtil.initForTest.
     */
    public static void main(String[] args) {
        ListEvents eventPanel = new ListEvents();
        JFrame app = new JFrame();
        app.setDefaultCloseOperation(app.EXIT_ON_CLOSE);
        app.getContentPane().add(eventPanel, "Center");
        app.pack();
        app.setVisible(true);

        SNMPUtil.initForTest(eventPanel);
    }

    /**
     * Jumps to the first page, 1..min(total, page length); next and last stay enabled only if rows
     * remain beyond that page. The event argument is ignored, so the key handlers pass null.
     */
    void firstBtn_actionPerformed(ActionEvent e) {
        int perPage = Integer.parseInt((String) lengthCmb.getSelectedItem());
        fromField.setText("1");
        oldfrom = 1;
        if (totalLength <= perPage) {
            toField.setText(String.valueOf(totalLength));
            oldto = totalLength;
            pagesTableModel.setRange(1, this.totalLength);
            firstBtn.setEnabled(false);
            backBtn.setEnabled(false);
            nextBtn.setEnabled(false);
            lastBtn.setEnabled(false);
        } else {
            toField.setText(String.valueOf(perPage));
            oldto = perPage;
            pagesTableModel.setRange(1, perPage);
            firstBtn.setEnabled(false);
            backBtn.setEnabled(false);
            nextBtn.setEnabled(true);
            lastBtn.setEnabled(true);
        }
    }

    /**
     * Moves one page length back from the current From value, or from oldfrom if the typed value
     * is out of range. For example, with From 101 and 50 per page the range becomes 51-100.
     */
    void backBtn_actionPerformed(ActionEvent e) {
        int perPage = Integer.parseInt((String) lengthCmb.getSelectedItem());
        int from = Integer.parseInt(fromField.getText());
        if (from > totalLength || from < 1) {
            from = oldfrom;
        }
        int newto = from - 1;
        int newfrom = from - perPage;

        // Only a start above 1 stays mid-list. A start of 1 or less clamps to the first page: from
        // 51 with 50 per page gives newfrom 1, and the range becomes 1-50.
        if (newfrom > 1) {
            fromField.setText(String.valueOf(newfrom));
            oldfrom = newfrom;
            toField.setText(String.valueOf(newto));
            oldto = newto;
            pagesTableModel.setRange(newfrom, newto);
            firstBtn.setEnabled(true);
            backBtn.setEnabled(true);
            nextBtn.setEnabled(true);
            lastBtn.setEnabled(true);
        } else {
            newfrom = 1;
            newto = totalLength < perPage ? totalLength : perPage;
            fromField.setText(String.valueOf(newfrom));
            oldfrom = newfrom;
            toField.setText(String.valueOf(newto));
            oldto = newto;
            pagesTableModel.setRange(newfrom, newto);
            firstBtn.setEnabled(false);
            backBtn.setEnabled(false);

            // After clamping, next and last stay disabled only when the first page already reaches
            // the last row.
            if (oldto == totalLength) {
                nextBtn.setEnabled(false);
                lastBtn.setEnabled(false);
            } else {
                nextBtn.setEnabled(true);
                lastBtn.setEnabled(true);
            }
        }
    }

    /**
     * Starts the new page right after the current To value, or after oldto if the typed value is
     * out of range. For example, with To 50, 50 per page and 120 rows the range becomes 51-100.
     */
    void nextBtn_actionPerformed(ActionEvent e) {
        int perPage = Integer.parseInt((String) lengthCmb.getSelectedItem());
        int to = Integer.parseInt(toField.getText());
        if (to < 1 || to > this.totalLength) {
            to = oldto;
        }
        int newfrom = to + 1;
        int newto = to + perPage;

        // A full page that still ends before the last row keeps every button on. Otherwise the end
        // clamps to totalLength: from 100 the range becomes 101-120, and next and last turn off.
        if (newto < totalLength) {
            fromField.setText(String.valueOf(newfrom));
            oldfrom = newfrom;
            toField.setText(String.valueOf(newto));
            oldto = newto;
            pagesTableModel.setRange(newfrom, newto);
            firstBtn.setEnabled(true);
            backBtn.setEnabled(true);
            nextBtn.setEnabled(true);
            lastBtn.setEnabled(true);
        } else {
            newto = totalLength;
            fromField.setText(String.valueOf(newfrom));
            oldfrom = newfrom;
            toField.setText(String.valueOf(newto));
            oldto = newto;
            pagesTableModel.setRange(newfrom, newto);
            firstBtn.setEnabled(true);
            backBtn.setEnabled(true);
            nextBtn.setEnabled(false);
            lastBtn.setEnabled(false);
        }
    }

    /**
     * Shows the final page, from totalLength - pageLength + 1 to totalLength, clamped at 1. For
     * example, 120 rows with 50 per page give 71-120, and 30 rows give 1-30 with first and back
     * disabled.
     */
    void lastBtn_actionPerformed(ActionEvent e) {
        int perPage = Integer.parseInt((String) lengthCmb.getSelectedItem());
        int newto = totalLength;
        int newfrom = totalLength - perPage + 1;
        if (newfrom < 1){
            newfrom = 1;
        }
        
        fromField.setText(String.valueOf(newfrom));
        oldfrom = newfrom;
        toField.setText(String.valueOf(newto));
        oldto = newto;
        pagesTableModel.setRange(newfrom, newto);
        if (newfrom == 1){
            firstBtn.setEnabled(false);
            backBtn.setEnabled(false);
        }else{
            firstBtn.setEnabled(true);
            backBtn.setEnabled(true);
        }
        nextBtn.setEnabled(false);
        lastBtn.setEnabled(false);
    }

    /**
     * Reacts only to SELECTED events when rows exist. It keeps the current start and stretches or
     * shrinks the end to the new length, clamped at totalLength. For example, From 51 with 25
     * gives 51-75 out of 120, and From 101 with 50 gives 101-120.
     */
    void lengthCmb_itemStateChanged(ItemEvent e) {

        if (totalLength > 0) {
            if (e.getStateChange() == ItemEvent.SELECTED) {
                int perPage = Integer.parseInt((String) e.getItem());

                int from = Integer.parseInt(fromField.getText());
                if (from < 1 || from > this.totalLength) {
                    from = oldfrom;
                }
                // The end is inclusive, hence the -1: a start of 51 with length 25 ends at 75.
                int to = from + perPage - 1;
                if (to < totalLength) {
                    fromField.setText(String.valueOf(from));
                    oldfrom = from;
                    toField.setText(String.valueOf(to));
                    oldto = to;
                    pagesTableModel.setRange(from, to);
                    nextBtn.setEnabled(true);
                    lastBtn.setEnabled(true);
                    if (from == 1){
                        firstBtn.setEnabled(false);
                        backBtn.setEnabled(false);
                    }else{
                        firstBtn.setEnabled(true);
                        backBtn.setEnabled(true);
                    }
                } else {
                    to = totalLength;
                    fromField.setText(String.valueOf(from));
                    oldfrom = from;
                    toField.setText(String.valueOf(to));
                    oldto = to;
                    pagesTableModel.setRange(from, to);
                    nextBtn.setEnabled(false);
                    lastBtn.setEnabled(false);
                    if (from == 1){
                        firstBtn.setEnabled(false);
                        backBtn.setEnabled(false);
                    }else{
                        firstBtn.setEnabled(true);
                        backBtn.setEnabled(true);
                    }
                }
            }
        }
    }

    /**
     * Applies a typed From/To pair. Each bound outside 1..totalLength falls back to its last
     * accepted value, and a reversed pair restores both. The resulting span length then becomes
     * the selected page length.
     */
    void from_to_Field_actionPerformed(ActionEvent e) {
        // Non-numeric text in either field makes parseInt throw a NumberFormatException, and this
        // handler then ends before any state changes.
        int from = Integer.parseInt(fromField.getText());
        int to = Integer.parseInt(toField.getText());
        if (from > totalLength || from < 1) {
            from = oldfrom;
        }
        if (to > totalLength || to < 1) {
            to = oldto;
        }
        // Checked after the individual fallbacks, so a valid To below a valid From brings back the
        // whole previous range.
        if (to < from) {
            from = oldfrom;
            to = oldto;
        }
        fromField.setText(String.valueOf(from));
        oldfrom = from;
        toField.setText(String.valueOf(to));
        oldto = to;
        pagesTableModel.setRange(from, to);

        // The span is inclusive: From 10 and To 40 give a page length of 31.
        String perPage = String.valueOf(to - from + 1);

        int cur = selectItems.size();
        int putIn = -1;
        boolean isSame = false;
        Integer numA = new Integer(perPage);
        // Scans the ascending list for the first entry not below the new length. With 31 this
        // stops at "50", so putIn is 1; a length above every entry leaves putIn at -1 and it is
        // appended.
        for (int i = 0; i < cur; i++) {
            String a = (String) selectItems.elementAt(i);
            int res = numA.compareTo(new Integer(a));

            if (res < 0) {
                putIn = i;
                break;
            }

            if (res == 0) {
                isSame = true;
                putIn = i;
                break;
            }

        }
        // Selecting null first makes the reselection of an existing length register as a change.
        // The item listener then reapplies the range from this length, which matches the range
        // just set.
        if (isSame) {
            this.lengthCmb.setSelectedItem(null);
            this.lengthCmb.setSelectedItem(perPage);
        } else {
            // Inserting at putIn keeps the list in ascending order, so the next scan still finds
            // the right slot.
            if (putIn == -1)
                selectItems.add(perPage);
            else
                selectItems.add(putIn, perPage);
            lengthCmb.setSelectedItem(perPage);
        }
    }

    /**
     * Called by the event observer for each live event. It runs on the panel's monitor, so it
     * waits until a bulk load in progress has finished.
     */
    public synchronized void updateEvent(Event event) {
        // events that arrive before customInit set the source are ignored
        if (source == null) {
            return;
        }
        // Port filter: above 600, the source must contain the page's port number; otherwise any
        // source containing "600" is dropped.
        String dslamName = event.getSource();
        if (trapSourcePort > 600) {
            if (dslamName.indexOf("" + trapSourcePort) < 0) {
                return;
            }
        } else {
            if (dslamName.indexOf("600") >= 0) {
                return;
            }
        }

        // The && operators bind before ||. In port mode the source must equal the port source
        // exactly; in node mode it only has to contain the host-based source.
        if (PortIndex != null && event.getSource().equals(this.source)
                || PortIndex == null
                && event.getSource().indexOf(this.source) != -1) {
            // The count and the Total field grow by one for each accepted event, keeping
            // totalLength equal to the model's row count.
            totalLength++;
            totalField.setText(String.valueOf(totalLength));
            // New events are inserted at row 0, ahead of the loaded rows.
            eventTable.addEvent(0,event);
            

            fromField.setEnabled(true);
            toField.setEnabled(true);
            lengthCmb.setEnabled(true);
            // When the list was empty, the range starts at 1-1 so that the first event becomes
            // visible.
            if (oldfrom < 1) {
                oldfrom = 1;
                fromField.setText("1");
            }
            if (oldto < 1) {
                oldto = 1;
                toField.setText("1");
            }

            // On the first page, a list that still fits one page has its end stretched to cover
            // every row; for example, going from 5 to 6 rows with 25 per page moves To from 5 to
            // 6.
            if (oldfrom == 1) {
                firstBtn.setEnabled(false);
                backBtn.setEnabled(false);
                int perPage = Integer
                        .parseInt((String) lengthCmb.getSelectedItem());
                // Once the total exceeds the page length, oldto keeps its value and the page stays
                // fixed while the count grows.
                if (totalLength <= perPage) {
                    toField.setText(String.valueOf(totalLength));
                    this.oldto = totalLength;
                }
            } else {
                firstBtn.setEnabled(true);
                backBtn.setEnabled(true);
            }
            // Next and last stay available whenever the current end is short of the new total.
            if (oldto == totalLength) {
                nextBtn.setEnabled(false);
                lastBtn.setEnabled(false);
            } else {
                nextBtn.setEnabled(true);
                lastBtn.setEnabled(true);
            }
            
            // Reapplies the unchanged bounds and fires a data change, because the row inserted at
            // 0 shifts every later row down by one.
            pagesTableModel.setRange(oldfrom,oldto);
            pagesTableModel.fireTableDataChanged();
        }
        
    }

    /**
     * Right (meta) clicks select the row under the pointer and open the Details popup; double
     * clicks open the details window straight away. In both cases the row is added to the current
     * selection and remembered.
     */
    void eventTable_mouseClicked(MouseEvent e) {
        if (e.isMetaDown()) {
            int r = eventTable.rowAtPoint(e.getPoint());
            eventTable.addRowSelectionInterval(r, r);
            lastSlectedRow = r;
            getTablePopupMenu().show(this.eventTable, e.getX(), e.getY());
        } else if (e.getClickCount() >= 2) {
            int r = eventTable.rowAtPoint(e.getPoint());
            eventTable.addRowSelectionInterval(r, r);
            lastSlectedRow = r;
            handleDoubleClick(r);
        }
    }

    /**
     * Builds the popup once and caches it; its single Details item sends the "Details" command to
     * actionPerformed.
     */
    private JPopupMenu getTablePopupMenu() {
        if (tablePopupMenu != null) {
            return tablePopupMenu;
        }
        JPopupMenu tablePopUpMenu = new JPopupMenu();
        JMenuItem detailItem = new JMenuItem("Details");
        detailItem.setMnemonic('D');
        detailItem.setAccelerator(KeyStroke.getKeyStroke("alt D"));
        detailItem.setFont(new Font("SansSerif", Font.PLAIN, 12));
        detailItem.setActionCommand("Details");
        detailItem.addActionListener(this);
        tablePopUpMenu.add(detailItem);
        tablePopupMenu = tablePopUpMenu;
        return tablePopUpMenu;
    }

    /**
     * Opens a centred details window for the event at the given table row.
     */
    private void handleDoubleClick(int row) {
        Event e = this.eventTable.getEventAtRow(row);
        EventDetailsFrame eventDetails = new EventDetailsFrame();
        eventDetails.init(e);
        eventDetails.pack();
        UIUtil.centerWindow(eventDetails);
        eventDetails.setVisible(true);
    }

    /**
     * Handles the popup's Details command using the row remembered by the last popup click.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getActionCommand().equals("Details")) {
            handleDoubleClick(lastSlectedRow);
        }

    }

    /**
     * Enter on the focused, enabled button repeats the click action. Each of the four key handlers
     * below works the same way and passes a null event, which the action methods ignore.
     */
    public void firstBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && this.firstBtn.hasFocus()
                && this.firstBtn.isEnabled()) {
            firstBtn_actionPerformed(null);
        }
    }

    public void backBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && this.backBtn.hasFocus()
                && this.backBtn.isEnabled()) {
            backBtn_actionPerformed(null);
        }
    }

    public void nextBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && this.nextBtn.hasFocus()
                && this.nextBtn.isEnabled()) {
            nextBtn_actionPerformed(null);
        }
    }

    public void lastBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && this.lastBtn.hasFocus()
                && this.lastBtn.isEnabled()) {
            lastBtn_actionPerformed(null);
        }
    }
}


