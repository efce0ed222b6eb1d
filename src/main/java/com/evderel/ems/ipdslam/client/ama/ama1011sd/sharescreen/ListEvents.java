/*
 * Shows a paged Swing table of network-management events for one node or one of its ports, loaded
 * through a shared EventAPI. customInit reads parameters to build a source name and a search
 * criteria string, then a background thread fetches the matching events, fills the EventTable,
 * sorts it and shows the first page; events that arrive later come in through updateEvent from the
 * shared event observer. The From/To fields, the page-length combo and the four navigation buttons
 * all move one 1-based, inclusive row window that is applied with pagesTableModel.setRange.
 * totalLength, oldfrom and oldto are shared by every handler: typed values out of range fall back
 * to oldfrom/oldto, and button enabling is decided by comparing the window with totalLength. A
 * constructor must run jbInit before customInit, because customInit uses the models and components
 * that jbInit creates.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.nms.eventdb.Event;
import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.evderel.ems.ipdslam.client.common.sharescreen.EventDetailsFrame;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.chassis.AMA1011SDChassis;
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
import javax.swing.WindowConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public final class ListEvents 
    extends JPanel 
    implements CustomInterface, ParameterChangeListener, UpdateEvent, ActionListener {

    /**
     * Checked first by getParameter; setParameterObject replaces it and destroy clears it.
     */
    private ParameterObject po = null;
    /**
     * Static, so all instances share one EventAPI; jbInit reassigns it on every construction and
     * customInit fetches it again only if it is still null.
     */
    static EventAPI eventAPI;

    JPanel headerPanel = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel tablePanel = new JPanel();
    JScrollPane tableScrollPanel = new JScrollPane();
    /**
     * eventTableModel holds every loaded row, pagesTableModel wraps it and exposes only the
     * current From..To window, and eventTable displays the paged model.
     */
    EventTableModel eventTableModel;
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
     * Number of rows in the full event list, not in the visible page; the paging handlers clamp
     * their windows to it and updateEvent increments it per accepted live event.
     */
    int totalLength;
    /**
     * Last accepted From and To values (1-based, inclusive), used as the fallback when a typed
     * field value is out of range; 0 means no rows are shown.
     */
    int oldfrom;
    int oldto;
    /**
     * Page-length choices as strings, handed to the combo model in jbInit;
     * from_to_Field_actionPerformed inserts new lengths into it in ascending order.
     */
    Vector selectItems = new Vector();
    /**
     * Replaced in customInit by the parsed DEVICE_TYPE parameter, which chooses the DSL interface
     * index range used to map PortIndex.
     */
    private int deviceType = 3;
    private JPopupMenu tablePopupMenu;
    /**
     * Row chosen by the last right click or double click; the Details menu item reopens that row.
     */
    private int lastSlectedRow;
    /**
     * Node name, or the composed port name when PortIndex is set; updateEvent ignores every event
     * while it is null.
     */
    private String source;
    /**
     * Set only for node views with trapSourcePort 161; it makes the loading thread drop events
     * whose source contains "600".
     */
    boolean master;
    private int trapSourcePort = 161;
    /**
     * Pattern handed to InputEvent.setSource for the initial query; for node views it is wrapped
     * in "*" wildcards.
     */
    String criteria;
    /**
     * Background loader started by customInit; it sets this back to null when it finishes so
     * destroy only stops a running loader.
     */
    Thread thread;
    private AskeyCommonEventObserver eventObserver;
    private String PortIndex;

    /**
     * Forwards the properties to the parameter object only when one is present; otherwise the call
     * does nothing.
     */
    public void setProperties(Properties properties) {
        if (po != null)
            po.setParameters(properties);
    }

    /**
     * Looks a parameter up in order: the parameter object, then the applet if one was passed to
     * the constructor, else Utility.getParameter, and last the built-in defaults below.
     */
    public String getParameter(String name) {
        if (po != null && po.getParameter(name) != null)
            return (String) po.getParameter(name);

        String value = null;
        if (applet != null) {
            value = applet.getParameter(name);
        } else {
            value = (String) Utility.getParameter(name);
        }
        // Fallback defaults for a fixed set of names; any other missing name returns null.
        if (value == null) {
            if (name.equals("MS_HOST"))
                value = "localhost";
            if (name.equals("ManagedObjectName"))
                value = "10.8.1.170";
            if (name.equals("URLPREFIX"))
                value = "./projects/MiniDslamChassis/xml";
            if (name.equals("CLIENT_CLASS_NAME"))
                value =
                    "com.adventnet.management.transport.TcpClientTransportImpl";
            if (name.equals("CLIENT_SERVER"))
                value = "TCP";
            if (name.equals("MS_MODE"))
                value = "3";
            if (name.equals("HOST"))
                value = "10.8.1.170";
            if (name.equals("PORT"))
                value = "161";
            if (name.equals("MS_PORT"))
                value = "9001";
            if (name.equals("COMMUNITY"))
                value = "read";
            if (name.equals("WRITECOMMUNITY"))
                value = "read";
            if (name.equals("DEVICE_TYPE"))
                value = String.valueOf(5);
        }
        return value;
    }

    /**
     * Busy and normal cursors are set on both the table header and this panel so the whole view
     * shows the state while events load.
     */
    public void setBusyCursor() {
        eventTable.getTableHeader().setCursor(UIUtil.getBusyCursor());
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        eventTable.getTableHeader().setCursor(UIUtil.getNormalCursor());
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Clears the current view, works out which events this panel shows and starts loading them; it
     * can be called again to reload after parameters change.
     */
    public void customInit(Applet applet) {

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

        // An empty range with zero rows resets the paged view before the new load.
        pagesTableModel.setRange(0, 0);
        eventTableModel.setRowCount(0);

        try {
            String name = getParameter("ManagedObjectName");
            // A non-numeric DEVICE_TYPE throws here, and the outer catch prints it and skips the
            // load.
            deviceType =
                Integer.parseInt(getParameter("DEVICE_TYPE"));
            PortIndex = getParameter("PortIndex");
            
            // The port comes from a static field of AMA1011SDChassis, so it reflects whatever page
            // that chassis view last set.
            trapSourcePort =
                AMA1011SDChassis.currentPagePort;
            master = false;
            // Port view: ports 1 to 3 map to "<name>_<port>_EthernetPort<n>", and indexes inside
            // the device's DSL range map to AdslPort numbers counted from 1; for example with DSL
            // minimum M, index M gives AdslPort1 and M+4 gives AdslPort5. Other indexes leave
            // source and criteria as they were.
            if (PortIndex != null) {
                int portNumber = Integer.parseInt(PortIndex);
                if (portNumber == 1 || portNumber == 2 || portNumber == 3) {
                    source = name + "_" + trapSourcePort + "_EthernetPort" + portNumber;
                    criteria = source;
                } else if (portNumber >= AMAIndexUtil
                    .getMinDslIfIndex(deviceType) && portNumber <=
                    AMAIndexUtil.getMaxDslIfIndex(deviceType)) {
                    source = name + "_" + trapSourcePort + "_AdslPort" +
                        (portNumber-AMAIndexUtil.getMinDslIfIndex(deviceType)+1);
                    criteria = source;
                }
                eventLbl.setText("Port Events");
            } else {
                // Node view: with name N and port 162 the criteria is "*N_162*"; with port 161 the
                // port part is dropped to "*N*" and master filtering is switched on.
                source = name;
                criteria = "*" + source + "_" + trapSourcePort + "*";
                if (trapSourcePort == 161) {
                    master = true;
                    criteria = "*" + source + "*";
                }
            }

            // The static API may still be null if jbInit could not obtain it, so it is fetched
            // again before giving up.
            if (eventAPI == null)
                eventAPI = ClientAPIUtil.getEventAPI();
            if (eventAPI != null) {
                // Events are fetched on a separate thread so the caller is not blocked; the cursor
                // shows busy until the thread ends.
                thread = new Thread() {

                    public void run() {
                        setBusyCursor();
                        try {
                            int k = 0;
                            Vector eventsVector = null;
                            int size = 0;
                            InputEvent inputEvent = new InputEvent();
                            inputEvent.setSource(criteria);
                            eventsVector = eventAPI.getEvents(inputEvent);

                            size = eventsVector.size();

                            // Locks the same monitor as the synchronized updateEvent, so live
                            // events cannot be added while the bulk load fills the table.
                            synchronized (ListEvents.this) {
                            for (; k < size; k++) {
                                // In master mode events whose source contains "600" are skipped;
                                // in every other mode all returned events are added.
                                if (master) {
                                    Event temp = (Event) eventsVector.elementAt(k);
                                    if (temp.getSource().indexOf("600") < 0) {
                                        eventTable.addEvent(temp);
                                    }
                                } else {
                                    Event temp = (Event) eventsVector.elementAt(k);
                                    eventTable.addEvent(temp);
                                }
                            } 

                            // Sorts the full list on column 2, with the flag false as
                            // EventTable.sort takes it, before the first page is chosen.
                            eventTable.sort(2,false);

                            // Taken from the table model rather than eventsVector.size(), because
                            // master filtering may have skipped some events.
                            totalLength = eventTableModel.getRowCount();
                            if (totalLength > 0) {
                                fromField.setEnabled(true);
                                toField.setEnabled(true);
                                lengthCmb.setEnabled(true);

                                totalField.setText(String.valueOf(totalLength));
                                // Reads the combo's current page length. Example with length 25:
                                // 20 events show 1..20 with all navigation off; 30 events show
                                // 1..25 with Next and Last on.
                                int length =
                                    Integer.parseInt((String) lengthCmb
                                        .getSelectedItem());
                                if (totalLength <= length) {
                                    fromField.setText("1");
                                    oldfrom = 1;
                                    toField.setText(String.valueOf(totalLength));
                                    oldto = totalLength;
                                    firstBtn.setEnabled(false);
                                    backBtn.setEnabled(false);
                                    nextBtn.setEnabled(false);
                                    lastBtn.setEnabled(false);

                                    pagesTableModel.setRange(1, totalLength);
                                } else {
                                    fromField.setText("1");
                                    oldfrom = 1;
                                    toField.setText(String.valueOf(length));
                                    oldto = length;
                                    backBtn.setEnabled(false);
                                    firstBtn.setEnabled(false);
                                    nextBtn.setEnabled(true);
                                    lastBtn.setEnabled(true);

                                    pagesTableModel.setRange(1, length);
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
                            // Cleared inside the lock once loading is done so destroy will not
                            // stop a thread that has already finished.
                            thread = null;
                            }
                        } catch (Exception ex) {
                            // A failed query or a non-numeric combo item lands here, leaving the
                            // table as far as it was filled.
                            ex.printStackTrace();
                        }
                        // Runs after the catch, so the cursor is restored whether or not loading
                        // succeeded.
                        setNormalCursor();
                    } 
                };
                thread.start();

                //add event observer
                if (eventObserver == null) {
                    // Registers only if jbInit did not already, so this panel is added to the
                    // shared observer once.
                    eventObserver =
                        AskeyCommonEventObserver.getInstance(eventAPI);
                    eventObserver.addListener(this);
                }
            } else
                System.out.println("Internal Error: Event API is null.");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the components without an applet, so getParameter falls back to Utility.getParameter
     * and the defaults.
     */
    public ListEvents() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the applet so getParameter can read its parameters before the defaults.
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
     * Builds the model chain first, eventTableModel wrapped by pagesTableModel and shown by
     * eventTable, then the header, navigation controls and layout, and last gets the EventAPI and
     * registers with the observer.
     */
    private void jbInit() throws Exception {
        eventTableModel = new EventTableModel();
        pagesTableModel = new PagesTableModel(eventTableModel);
        eventTable = new EventTable(pagesTableModel);
        eventTable.init(eventTableModel);
        border1 =
            BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
        border2 =
            new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145,
                140));
        border3 =
            new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145,
                140));
        this.setLayout(borderLayout1);
        headerPanel.setLayout(gridBagLayout1);
        logoPanel.setLayout(gridBagLayout2);
        tablePanel.setLayout(borderLayout2);
        // Icons are loaded as resources next to this class.
        URL logoURL = getClass().getResource ("event.png");
        logoIcon = new ImageIcon (logoURL);
        URL url = getClass().getResource ("first.png");
        firstIcon = new ImageIcon (url);
        URL url1 = getClass().getResource ("back.png");
        backIcon = new ImageIcon (url1);
        URL url2 = getClass().getResource ("next.png");
        nextIcon = new ImageIcon (url2);
        URL url3 = getClass().getResource ("last.png");
        lastIcon = new ImageIcon (url3);
        eventLbl.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        eventLbl.setHorizontalAlignment(SwingConstants.LEFT);
        eventLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
        eventLbl.setIcon(logoIcon);
        eventLbl.setText("Node Events");
        totalLbl.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        totalLbl.setText("Total");
        navPanel.setLayout(gridBagLayout3);
        totalField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        totalField.setMaximumSize(new Dimension(50, 22));
        totalField.setMinimumSize(new Dimension(50, 22));
        totalField.setOpaque(true);
        totalField.setPreferredSize(new Dimension(50, 22));
        totalField.setEditable(false);
        totalField.setHorizontalAlignment(SwingConstants.CENTER);
        toLbl.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        toLbl.setText("To");
        fromLbl.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        fromLbl.setText("From");
        lengthLbl.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        lengthLbl.setText("Page Length");
        fromField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        fromField.setMaximumSize(new Dimension(50, 22));
        fromField.setMinimumSize(new Dimension(50, 22));
        fromField.setPreferredSize(new Dimension(50, 22));
        fromField.setToolTipText("Input begin Index");
        fromField.setHorizontalAlignment(SwingConstants.CENTER);
        fromField.addActionListener(new
            ListEvents_from_to_Field_actionAdapter(this));
        toField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        toField.setMaximumSize(new Dimension(50, 22));
        toField.setMinimumSize(new Dimension(50, 22));
        toField.setPreferredSize(new Dimension(50, 22));
        toField.setToolTipText("Input end index");
        toField.setHorizontalAlignment(SwingConstants.CENTER);
        toField.addActionListener(new
            ListEvents_from_to_Field_actionAdapter(this));
        borderLayout1.setVgap(5);
        tablePanel.setBorder(border2);
        headerPanel.setBorder(border3);
        lengthCmb.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        lengthCmb.setMaximumSize(new Dimension(70, 22));
        lengthCmb.setMinimumSize(new Dimension(70, 22));
        lengthCmb.setPreferredSize(new Dimension(70, 22));
        lengthCmb.setToolTipText("Select displaying range");

        // With this list the combo starts on "25", which customInit and the paging handlers read
        // as the page length.
        String[] newItems = { "25", "50", "75", "100", "250", "500" };

        for (int i = 0; i < newItems.length; i++)
            selectItems.add(newItems[i]);

        // selectItems is the Vector given to the model; later insertions by
        // from_to_Field_actionPerformed go into this same Vector before the item is selected.
        DefaultComboBoxModel comboModel =
            new DefaultComboBoxModel(selectItems);
        lengthCmb.setModel(comboModel);
        lengthCmb.addItemListener(new
            ListEvents_lengthCmb_itemAdapter(this));
        lengthCmb.setEnabled(false);
        navPanel.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        lastBtn.setEnabled(false);
        lastBtn.setMaximumSize(new Dimension(32, 25));
        lastBtn.setMinimumSize(new Dimension(32, 25));
        lastBtn.setPreferredSize(new Dimension(32, 25));
        lastBtn.setToolTipText("Last Page");
        lastBtn.setActionCommand("jButton1");
        lastBtn.setBorderPainted(false);
        lastBtn.setIcon(lastIcon);
        lastBtn.addKeyListener(new
            ListEvents_lastBtn_keyAdapter(this));
        lastBtn.addActionListener(new
            ListEvents_lastBtn_actionAdapter(this));
        nextBtn.setEnabled(false);
        nextBtn.setMaximumSize(new Dimension(32, 25));
        nextBtn.setMinimumSize(new Dimension(32, 25));
        nextBtn.setPreferredSize(new Dimension(32, 25));
        nextBtn.setToolTipText("Next Page");
        nextBtn.setBorderPainted(false);
        nextBtn.setIcon(nextIcon);
        nextBtn.addKeyListener(new
            ListEvents_nextBtn_keyAdapter(this));
        nextBtn.addActionListener(new
            ListEvents_nextBtn_actionAdapter(this));
        firstBtn.setEnabled(false);
        firstBtn.setMaximumSize(new Dimension(32, 25));
        firstBtn.setMinimumSize(new Dimension(32, 25));
        firstBtn.setPreferredSize(new Dimension(32, 25));
        firstBtn.setToolTipText("First Page");
        firstBtn.setBorderPainted(false);
        firstBtn.setIcon(firstIcon);
        firstBtn.addKeyListener(new
            ListEvents_firstBtn_keyAdapter(this));
        firstBtn.addActionListener(new
            ListEvents_firstBtn_actionAdapter(this));
        backBtn.setEnabled(false);
        backBtn.setMaximumSize(new Dimension(32, 25));
        backBtn.setMinimumSize(new Dimension(32, 25));
        backBtn.setPreferredSize(new Dimension(32, 25));
        backBtn.setToolTipText("Previous Page");
        backBtn.setBorderPainted(false);
        backBtn.setIcon(backIcon);
        backBtn.addKeyListener(new
            ListEvents_backBtn_keyAdapter(this));
        backBtn.addActionListener(new
            ListEvents_backBtn_actionAdapter(this));
        this.setPreferredSize(new Dimension(782, 452));
        locationPanel.setMaximumSize(new Dimension(153, 35));
        locationPanel.setPreferredSize(new Dimension(153, 35));
        tableScrollPanel.setBorder(null);
        eventTable.addMouseListener(new ListEvents_eventTable_mouseAdapter(this));
        eventTable.setSelectionBackground(Color.gray);
        // The header holds the icon label at the left and the navigation panel to its right; the
        // navigation columns run Total, total field, From, from field, To, to field, Page Length,
        // combo, then the button panel.
        headerPanel.add(logoPanel, new GridBagConstraints(0, 0, 1, 1, 0.1, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            new Insets(0, 0, 0, 0), 0, 0));
        logoPanel.add(eventLbl, new GridBagConstraints(0, 0, 1, 1, 0.1, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            new Insets(0, 0, 0, 0), 0, 0));
        headerPanel.add(navPanel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new
            Insets(0, 0, 0, 0), 0, 0));
        this.add(tablePanel, BorderLayout.CENTER);
        tablePanel.add(tableScrollPanel, BorderLayout.CENTER);
        this.add(headerPanel, BorderLayout.NORTH);
        tableScrollPanel.getViewport().add(eventTable, null);
        navPanel.add(toLbl, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0,
            5, 0, 5), 0, 0));
        navPanel.add(fromField, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new
            Insets(0, 0, 0, 0), 0, 0));
        navPanel.add(fromLbl, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0,
            15, 0, 5), 0, 0));
        navPanel.add(toField, new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new
            Insets(0, 0, 0, 0), 0, 0));
        navPanel.add(totalLbl, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0,
            0, 0, 5), 0, 0));
        navPanel.add(totalField, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new
            Insets(0, 0, 0, 0), 0, 0));
        navPanel.add(lengthLbl, new GridBagConstraints(6, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0,
            15, 0, 5), 0, 0));
        navPanel.add(lengthCmb, new GridBagConstraints(7, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new
            Insets(0, 0, 0, 0), 0, 0));
        navPanel.add(locationPanel, new GridBagConstraints(8, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new
            Insets(0, 0, 0, 0), 0, 0));
        locationPanel.add(firstBtn, null);
        locationPanel.add(backBtn, null);
        locationPanel.add(nextBtn, null);
        locationPanel.add(lastBtn, null);
        // A fresh, empty parameter object; setParameterObject replaces it and registers this panel
        // as its listener.
        po = new ParameterObject();
        // Registering here means customInit's own observer registration is skipped when the API
        // was available at construction.
        eventAPI = ClientAPIUtil.getEventAPI();
        if (eventAPI != null) {
            eventObserver = AskeyCommonEventObserver.getInstance(eventAPI);
            eventObserver.addListener(this);
        }
    }

    /**
     * Detaches from the parameter object and the event observer and stops a loader thread that is
     * still running, so no more updates reach this panel.
     */
    public void destroy() {
        if (po != null) {
            po.removeParameterChangeListener(this);
            po = null;
        }
        if (eventObserver != null)
            eventObserver.removeListener(this);
        if (thread != null)
            thread.stop();
    }

    /**
     * Parameter changes are received but cause no action.
     */
    public void parameterChanged(ParameterObject parameterObject) {
    }

    /**
     * Replaces the parameter object and registers this panel as its listener through
     * initializeParameters.
     */
    public void setParameterObject(ParameterObject po) {
        this.po = po;
        initializeParameters();

    }

    private void initializeParameters() {
        if (po != null)
            po.addParameterChangeListener(this);
    }

    /**
     * Shows the panel in its own frame for a standalone run and hands it to SNMPUtil.initForTest.
     */
    public static void main(String[] args) {
        ListEvents obj = new ListEvents();
        JFrame jFrame1 = new JFrame();
        jFrame1.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        jFrame1.getContentPane().add(obj, BorderLayout.CENTER);
        jFrame1.pack();
        jFrame1.setVisible(true);
        SNMPUtil.initForTest(obj);
    } //end main

    /**
     * Jumps to rows 1..min(totalLength, page length). Example: 60 rows at length 25 gives 1..25
     * with Next and Last enabled; 10 rows gives 1..10 with all four buttons off.
     */
    void firstBtn_actionPerformed(ActionEvent e) {
        int length =
            Integer.parseInt((String) lengthCmb.getSelectedItem());
        fromField.setText("1");
        oldfrom = 1;
        if (totalLength <= length) {
            toField.setText(String.valueOf(totalLength));
            oldto = totalLength;
            pagesTableModel.setRange(1, totalLength);
            firstBtn.setEnabled(false);
            backBtn.setEnabled(false);
            nextBtn.setEnabled(false);
            lastBtn.setEnabled(false);
        } else {
            toField.setText(String.valueOf(length));
            oldto = length;
            pagesTableModel.setRange(1, length);
            firstBtn.setEnabled(false);
            backBtn.setEnabled(false);
            nextBtn.setEnabled(true);
            lastBtn.setEnabled(true);
        }
    }

    /**
     * Moves back one page ending just before the current From. Example at length 25: From 51 gives
     * 26..50 with all buttons on; From 26 gives newFrom 1, which takes the else branch and shows
     * 1..25.
     */
    void backBtn_actionPerformed(ActionEvent e) {
        int length =
            Integer.parseInt((String) lengthCmb.getSelectedItem());
        int from = Integer.parseInt(fromField.getText());
        int newFrom, newTo;
        // A typed From outside 1..totalLength is replaced by the last accepted From.
        if (from > totalLength || from < 1)
            from = oldfrom;
        newFrom = from - length;
        newTo = from - 1;
        if (newFrom > 1) {
            fromField.setText(String.valueOf(newFrom));
            oldfrom = newFrom;
            toField.setText(String.valueOf(newTo));
            oldto = newTo;
            pagesTableModel.setRange(newFrom, newTo);
            firstBtn.setEnabled(true);
            backBtn.setEnabled(true);
            nextBtn.setEnabled(true);
            lastBtn.setEnabled(true);
        } else {
            newFrom = 1;
            newTo = totalLength < length ? totalLength : length;
            fromField.setText("1");
            oldfrom = newFrom;
            toField.setText(String.valueOf(newTo));
            oldto = newTo;
            pagesTableModel.setRange(newFrom, newTo);
            firstBtn.setEnabled(false);
            backBtn.setEnabled(false);

            // Next and Last stay on only if the first page does not already reach the last row.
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
     * Moves forward one page starting just after the current To. Example with 60 rows at length
     * 25: To 25 gives 26..50; To 50 gives newTo 75, which is clamped to 51..60 with Next and Last
     * off.
     */
    void nextBtn_actionPerformed(ActionEvent e) {
        int length =
            Integer.parseInt((String) lengthCmb.getSelectedItem());
        int to = Integer.parseInt(toField.getText());
        int newFrom, newTo;
        // A typed To outside 1..totalLength is replaced by the last accepted To.
        if (to < 1 || to > totalLength)
            to = oldto;
        newFrom = to + 1;
        newTo = to + length;
        if (newTo < totalLength) {
            fromField.setText(String.valueOf(newFrom));
            oldfrom = newFrom;
            toField.setText(String.valueOf(newTo));
            oldto = newTo;
            pagesTableModel.setRange(newFrom, newTo);
            firstBtn.setEnabled(true);
            backBtn.setEnabled(true);
            nextBtn.setEnabled(true);
            lastBtn.setEnabled(true);
        } else {
            newTo = totalLength;
            fromField.setText(String.valueOf(newFrom));
            oldfrom = newFrom;
            toField.setText(String.valueOf(newTo));
            oldto = newTo;
            pagesTableModel.setRange(newFrom, newTo);
            firstBtn.setEnabled(true);
            backBtn.setEnabled(true);
            nextBtn.setEnabled(false);
            lastBtn.setEnabled(false);
        }
    }

    /**
     * Shows the last full page ending at totalLength. Example: 60 rows at length 25 gives 36..60;
     * 10 rows gives newFrom -14, clamped to 1, so 1..10 with First and Back off.
     */
    void lastBtn_actionPerformed(ActionEvent e) {
        int length =
            Integer.parseInt((String) lengthCmb.getSelectedItem());
        int newTo = totalLength;
        int newFrom = newTo - length + 1;
        if (newFrom < 1)
            newFrom = 1;
        fromField.setText(String.valueOf(newFrom));
        oldfrom = newFrom;
        toField.setText(String.valueOf(newTo));
        oldto = newTo;
        pagesTableModel.setRange(newFrom, newTo);
        if (newFrom == 1) {
            firstBtn.setEnabled(false);
            backBtn.setEnabled(false);
        } else {
            firstBtn.setEnabled(true);
            backBtn.setEnabled(true);
        }
        nextBtn.setEnabled(false);
        lastBtn.setEnabled(false);
    }

    /**
     * Keeps the current From and stretches the window to the new length. Example with 60 rows:
     * From 26 and length 50 gives 75, clamped to 26..60 with Next and Last off.
     */
    void lengthCmb_itemStateChanged(ItemEvent e) {
        if (totalLength > 0) {
            int count;
            int newFrom, newTo;
            // The combo also reports the deselected old item; only the newly selected one is
            // parsed.
            if (e.getStateChange() == ItemEvent.SELECTED) {
                count =
                    Integer.parseInt((String) e.getItem());
                // A From outside 1..totalLength falls back to the last accepted From.
                newFrom = Integer.parseInt(fromField.getText());
                if (newFrom < 1 || newFrom > totalLength)
                    newFrom = oldfrom;
                newTo = newFrom + count - 1;
                if (newTo < totalLength) {
                    fromField.setText(String.valueOf(newFrom));
                    oldfrom = newFrom;
                    toField.setText(String.valueOf(newTo));
                    oldto = newTo;
                    pagesTableModel.setRange(newFrom, newTo);
                    nextBtn.setEnabled(true);
                    lastBtn.setEnabled(true);
                    if (newFrom == 1) {
                        firstBtn.setEnabled(false);
                        backBtn.setEnabled(false);
                    } else {
                        firstBtn.setEnabled(true);
                        backBtn.setEnabled(true);
                    }
                } else {
                    newTo = totalLength;
                    fromField.setText(String.valueOf(newFrom));
                    oldfrom = newFrom;
                    toField.setText(String.valueOf(newTo));
                    oldto = newTo;
                    pagesTableModel.setRange(newFrom, newTo);
                    nextBtn.setEnabled(false);
                    lastBtn.setEnabled(false);
                    if (newFrom == 1) {
                        firstBtn.setEnabled(false);
                        backBtn.setEnabled(false);
                    } else {
                        firstBtn.setEnabled(true);
                        backBtn.setEnabled(true);
                    }
                } //end if
            } //end if
        }
    }

    /**
     * Applies a typed From/To window, then makes the combo show its size. A non-numeric entry
     * throws before any state changes.
     */
    void from_to_Field_actionPerformed(ActionEvent e) {
        int from, to;
        from = Integer.parseInt(fromField.getText());
        to = Integer.parseInt(toField.getText());
        // Out-of-range values fall back one by one to the last accepted values; a reversed pair
        // such as 40..30 restores both.
        if (from > totalLength || from < 1)
            from = oldfrom;
        if (to > totalLength || to < 1)
            to = oldto;
        if (to < from) {
            from = oldfrom;
            to = oldto;
        }
        fromField.setText(String.valueOf(from));
        oldfrom = from;
        toField.setText(String.valueOf(to));
        oldto = to;
        pagesTableModel.setRange(from, to);

        // keep the page length list sorted, inserting the typed range if it is new
        String compared = String.valueOf(to - from + 1);
        // Finds the first listed length that is at least the new size. Example: size 30 stops at
        // "50" with position 1 and is inserted between "25" and "50"; size 600 passes every entry
        // and is appended; size 25 matches and is only reselected.
        int comboboxSize = selectItems.size();
        boolean isRepeated = false;
        int rightPosition = -1;
        Integer number = new Integer(compared);
        for (int i = 0; i < comboboxSize; i++) {
            Integer ref = new Integer((String) selectItems.elementAt(i));
            int rs = number.compareTo(ref);
            if (rs < 0) {
                rightPosition = i;
                break;
            }
            if (rs == 0) {
                isRepeated = true;
                rightPosition = i;
                break;
            }
        }
        if (isRepeated) {
            // Clearing the selection first makes reselecting the same item count as a change, so
            // lengthCmb_itemStateChanged runs and recomputes From + size - 1, which gives back the
            // same To.
            lengthCmb.setSelectedItem(null);
            lengthCmb.setSelectedItem(compared);
        } else {
            if (rightPosition == -1) {
                selectItems.add(compared);
            } else {
                selectItems.add(rightPosition, compared);
            }
            // Selecting the new item also triggers lengthCmb_itemStateChanged, which rebuilds the
            // same window from From and the new size.
            lengthCmb.setSelectedItem(compared);
        }
    }

    /**
     * Called by the shared observer for each new event; it is synchronized with the loading
     * thread's block on this panel.
     */
    public synchronized void updateEvent(Event event) {
        // events that arrive before customInit set the source are ignored
        if (source == null) {
            return;
        }
        String sourceHost = event.getSource();
        // ignore events that belong to a different trap source port
        if (trapSourcePort > 600) {
            if (sourceHost.indexOf("" + trapSourcePort) < 0) {
                return;
            }
        } else {
            if (sourceHost.indexOf("600") >= 0) {
                return;
            }
        }
        // A port view needs an exact source match, while a node view accepts any source that
        // contains the node name.
        if ((PortIndex != null && event.getSource().equals(source)) ||
            (PortIndex == null && event.getSource().indexOf(source) != -1)) {

            // The new event is counted and inserted at row 0, so it appears at the top of the
            // list.
            totalLength++;
            totalField.setText(String.valueOf(totalLength));
            eventTable.addEvent(0, event);

            fromField.setEnabled(true);
            toField.setEnabled(true);
            lengthCmb.setEnabled(true);

            // Starting a window when the list was empty before this event, so the first live event
            // shows as 1..1.
            if (oldfrom < 1) {
                oldfrom = 1;
                fromField.setText("1");
            }
            if (oldto < 1) {
                oldto = 1;
                toField.setText(String.valueOf(oldto));
            }

            // On the first page the To value grows with the list until it reaches the page length.
            // Example at length 25: showing 1..3, a new event gives 4 rows and 1..4; once rows
            // exceed 25, To stays at 25 and Next turns on because oldto no longer equals
            // totalLength.
            if (oldfrom == 1) {
                firstBtn.setEnabled(false);
                backBtn.setEnabled(false);

                int plenth = Integer.parseInt((String) lengthCmb.getSelectedItem());

                if (totalLength <= plenth) {
                    toField.setText(String.valueOf(totalLength));
                    oldto = totalLength;
                }
            } else {
                firstBtn.setEnabled(true);
                backBtn.setEnabled(true);
            }

            if (oldto == totalLength) {
                nextBtn.setEnabled(false);
                lastBtn.setEnabled(false);
            } else {
                nextBtn.setEnabled(true);
                lastBtn.setEnabled(true);
            }
            // The window is set again and a data change fired so the table redraws with the
            // inserted row.
            pagesTableModel.setRange(oldfrom, oldto);
            pagesTableModel.fireTableDataChanged();
        }
    }

    /**
     * A click with the meta (right) button selects the row under the pointer and shows the Details
     * menu; a double click selects the row and opens its details directly.
     */
    void eventTable_mouseClicked(MouseEvent e) {
        if (e.isMetaDown()) {
            int row = eventTable.rowAtPoint(e.getPoint());
            eventTable.addRowSelectionInterval(row, row);
            lastSlectedRow = row;
            getTablePopupMenu().show(eventTable, e.getX(), e.getY());
        } else if (e.getClickCount() >= 2) {
            int row = eventTable.rowAtPoint(e.getPoint());
            eventTable.addRowSelectionInterval(row, row);
            lastSlectedRow = row;
            handleDoubleClick(row);
        }

    }

    /**
     * Builds the popup once and reuses it; its Details item is handled by this panel's
     * actionPerformed.
     */
    private JPopupMenu getTablePopupMenu() {
        if (tablePopupMenu != null)
            return tablePopupMenu;
        JPopupMenu popupMenu = new JPopupMenu();
        JMenuItem item = new JMenuItem("Details");
        item.setMnemonic('D');
        item.setAccelerator(KeyStroke.getKeyStroke("alt D"));
        item.setFont(new Font("SansSerif", Font.PLAIN, 12));
        item.setActionCommand("Details");
        item.addActionListener(this);
        popupMenu.add(item);
        tablePopupMenu = popupMenu;
        return popupMenu;
    }

    /**
     * Opens a centered details window for the event at the given table row.
     */
    private void handleDoubleClick(int row) {
        Event event = eventTable.getEventAtRow(row);
        EventDetailsFrame eventDetailsFrame = new EventDetailsFrame();
        eventDetailsFrame.init(event);
        eventDetailsFrame.pack();
        UIUtil.centerWindow(eventDetailsFrame);
        eventDetailsFrame.setVisible(true);
    }

    /**
     * Handles only the popup's Details command, for the row recorded by the last right or double
     * click.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getActionCommand().equals("Details"))
            handleDoubleClick(lastSlectedRow);
    }

    /**
     * Enter on a focused, enabled First button runs the same code as a click; the handler does not
     * use the event, so null is passed.
     */
    public void firstBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && firstBtn.hasFocus() &&
            firstBtn.isEnabled())
            firstBtn_actionPerformed(null);
    }

    /**
     * Enter on a focused, enabled Back button runs the same code as a click.
     */
    public void backBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && backBtn.hasFocus() &&
            backBtn.isEnabled())
            backBtn_actionPerformed(null);
    }

    /**
     * Enter on a focused, enabled Next button runs the same code as a click.
     */
    public void nextBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && nextBtn.hasFocus() &&
            nextBtn.isEnabled())
            nextBtn_actionPerformed(null);
    }

    /**
     * Enter on a focused, enabled Last button runs the same code as a click.
     */
    public void lastBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && lastBtn.hasFocus() &&
            lastBtn.isEnabled())
            lastBtn_actionPerformed(null);
    }
}
