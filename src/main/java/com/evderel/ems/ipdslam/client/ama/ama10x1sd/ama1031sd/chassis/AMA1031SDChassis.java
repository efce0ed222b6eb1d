/*
 * Shows a device chassis as a Swing panel. It has a "Device" tab holding the master card and one
 * card per proxied device, and a "Page" tab holding the current settings page. Construction runs
 * jbInit. That reads over SNMP on port 161 how many proxies exist and their ports and addresses,
 * then builds one card per proxy and wires the menus and mouse handlers. setProperties must come
 * before customInit: it stores the shared props, resolves the PORT entry in them, and customInit
 * then passes that same props object to the page and to every card. Hovering a card records which
 * card is current and points PORT at that card's SNMP port. Clicking an LED then uses the current
 * card index to find the port and show the matching popup menu.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.ama1031sd.chassis;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.beans.Led;
import com.adventnet.beans.images.StatusIcon;
import com.adventnet.nms.eventdb.Event;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SysGeneralInfo;
import com.evderel.ems.ipdslam.client.ama.ama10x1sd.util.AMA10x1SD_ChassicConstants;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.CustomRunInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMA1021SDProxyPort;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;
import com.evderel.ems.ipdslam.clientserver.common.util.UpdateEvent;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

import org.apache.log4j.Logger;

public class AMA1031SDChassis extends JPanel implements CustomRunInterface, UpdateEvent {
    /**
     * Checked first by getParameter, ahead of the applet and Utility lookups; the three-argument
     * constructor and setProperties fill it.
     */
    public ParameterObject po = new ParameterObject();
    private String currentManagedObject;
    AMA1031SDChassisMenus chassisMenu = new AMA1031SDChassisMenus();
    JMenuBar menuBar = null;
    JPopupMenu devicePopupMenu = null;
    JPopupMenu adslPortPopupMenu = null;
    JPopupMenu gbePortPopupMenu = null;
    JPopupMenu mgmtPortPopupMenu = null;
    AMA1031SDMenuAction menuAction = null;
    public Properties props = null;
    public Applet applet = null;
    BorderLayout borderLayout1 = new BorderLayout();
    JTabbedPane jTabbedPane1 = new JTabbedPane();
    JSplitPane jSplitPane1 = new JSplitPane();
    JScrollPane jScrollPane1 = new JScrollPane();
    JScrollPane jScrollPane2 = new JScrollPane();
    /**
     * Set by LED clicks: 1 and 2 for the two status-icon ports, 3 for the management port, and the
     * DSL interface index for line LEDs.
     */
    public int selectedPortIndex = 0;
    public AMA1031SDDslamCard masterCard = null;
    public AMA1031SDDslamCard currentCard = null;
    /**
     * 0 means the master card is current; n means allCard[n - 1]. Static, so it is shared by every
     * instance, and the card hover handler writes it.
     */
    public static int currentCardIndex = 0;
    public AMA1031SDDslamCard[] allCard = null;
    public AMA1031SDAllDevicePanel allDevicePanel = null;
    /**
     * These three static arrays are filled by initDevicePanel with one entry per proxy row, so
     * entry i belongs to allCard[i].
     */
    public static int[] snmpPort = null;
    public static int[] tftpPort = null;
    public static String[] proxyAddress = null;
    /**
     * Counts only the proxied cards, not the master; initDevicePanel overwrites the starting value
     * of 1 before anything reads it.
     */
    public int deviceCount = 1;
    /**
     * Static; gettargetport sets it to the resolved SNMP port.
     */
    public static int menuPort = 161;
    public Component currentPage = null;
    public JPanel jPanel2 = new JPanel();
    public JPanel jPanel3 = new JPanel();
    public CustomInterface currCustIntf = null;
    /**
     * The hover highlight that the mouse handlers set on entry and clear on exit.
     */
    private Border border = new LineBorder(Color.BLUE, 2);
    /**
     * The master card's child components, in the order the LED click handler indexes them;
     * allCardLeds[i] holds the same for allCard[i].
     */
    Object[] cardLeds = null;
    Object[][] allCardLeds = null;
    JPanel jPanel1 = new JPanel();
    JPanel jPanel4 = new JPanel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    public JLabel JLabel1 = new JLabel();

    //Logging code
    private static final Logger logger = AskeyLogger.getLogger(AMA1031SDChassis.class.getName());

    /**
     * Errors from jbInit are printed and not rethrown, so a failed SNMP query leaves a partly
     * built panel rather than failing construction.
     */
    public AMA1031SDChassis() {
        logger.debug("Enter AMA1031Chassis()");
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        logger.debug("Exit AMA1031Chassis()");
    }

    public AMA1031SDChassis(Applet applet) {
        logger.debug("Enter AMA1031Chassis(applet)" + applet);
        this.applet = applet;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        logger.debug("Exit AMA1031Chassis(applet)");
    }

    /**
     * Copies props only into po, not into the props field. PORT-related methods and the hover
     * handler therefore still need setProperties.
     */
    public AMA1031SDChassis(Applet applet, Properties props) {
        logger.debug("Enter AMA1031Chassis(applet)" + applet);
        po.setParameters(props);
        this.applet = applet;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        logger.debug("Exit AMA1031Chassis(applet)");
    }


    /**
     * Requires props to be non-null, which holds only after setProperties.
     */
    public void setPortTo161() {
        props.setProperty("PORT", "161");
    }


    /**
     * Runs the same storage-plus-SNMP port resolution as gettargetport, but on a new background
     * thread, so the caller does not wait for it.
     */
    public void getport() {
        Query q = new Query();
        q.refresh();
    }

    // Chooses the port used for SNMP: 161 when the device reports status 2, otherwise the stored proxy port
    public void gettargetport() {
        // Any failure, such as a null props or a non-numeric stored port, is printed and stops the
        // method. PORT may then already be written while menuPort keeps its old value.
        try {
            // Stays at 161 when no stored entry matches the managed object.
            String targetport = "161";
            currentManagedObject = getParameter("ManagedObjectName");
            UserStorageAPI userStorage = ClientAPIUtil.getUserStorageAPI();
            Properties pro = new Properties();
            pro.setProperty("neName", currentManagedObject);
            Vector portarray = userStorage.getObjects("CCAMA1021SDProxyPort", pro);
            if (portarray != null) {
                CCAMA1021SDProxyPort proxyport;
                // If several entries are marked as the SNMP proxy port, the last one in the vector
                // wins.
                for (int i = 0; i < portarray.size(); i++) {
                    proxyport = (CCAMA1021SDProxyPort) portarray.elementAt(i);
                    if (proxyport.getSnmptftpProxy().equals("SNMPProxyPort")) {
                        targetport = proxyport.port;
                    }
                }
            }

            // The query itself always goes to port 161, whatever port was found above.
            SNMPUtil util = new SNMPUtil(applet);
            util.setParameterObject(po);
            util.setTargetPort("161");
            Properties targetProps = new Properties();
            targetProps.setProperty("PORT", "161");
            util.setTargetPort(targetProps);
            Object rawValue = util.queryValues(".1.3.6.1.4.1.3646.1300.8.2.6.1.1.0");
            // With no answer, or an SNMP null, the stored port is used. For example, a stored
            // "1162" with no reply gives PORT "1162" and menuPort 1162.
            if (rawValue != null && !(rawValue instanceof SnmpNull)) {
                if (((SnmpInt) rawValue).toString().equals("2")) {
                    props.setProperty("PORT", "161");
                    this.menuPort = 161;
                    this.menuPort = 161;
                } else {
                    props.setProperty("PORT", targetport);
                    this.menuPort = Integer.parseInt(targetport);
                    this.menuPort = Integer.parseInt(targetport);
                }
            } else {
                props.setProperty("PORT", targetport);
                this.menuPort = Integer.parseInt(targetport);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the first non-null value from po, then from the applet if one is set, otherwise from
     * Utility. A missing ManagedObjectName falls back to the literal key text, so the storage
     * lookup never gets a null name.
     */
    public String getParameter(String key) {
        if (po != null && po.getParameter(key) != null)
            return (String) po.getParameter(key);
        String value = null;
        if (applet != null) {
            value = applet.getParameter(key);
        } else {
            value = (String) Utility.getParameter(key);
        }
        if (value == null && key.equals("ManagedObjectName"))
            value = "ManagedObjectName";
        return value;
    }

    /**
     * Sets deviceCount and the static port and address arrays from SNMP, then fills one slot per
     * card in a new AMA1031SDAllDevicePanel. An answer of 0, no answer, or an empty table all give
     * deviceCount 0, so only the master card is shown.
     */
    void initDevicePanel(AMA1031SDDslamCard amaCard) {
        SnmpVar var;
        String s;
        SnmpVarBind vb[][];
        SNMPUtil utl = new SNMPUtil(applet);
        utl.setParameterObject(po);
        utl.setTargetPort("161");
        Properties prop = new Properties();
        prop.setProperty("PORT", "161");
        utl.setTargetPort(prop);
        Object res = utl.queryValues(".1.3.6.1.4.1.3646.1300.8.2.6.1.1.0");
        if (res != null && !(res instanceof SnmpNull)) {
            var = (SnmpVar) res;
            s = (SnmpInt) var + "";
            if (Integer.parseInt(s) == 0) {
                deviceCount = 0;
            } else {
                // Walks two table columns in step. Each row returns one varbind per column: [0]
                // holds the proxy address and [1] the TFTP port.
                Object res1 = utl.queryValues(new String[]
                        {".1.3.6.1.4.1.3646.1300.8.2.6.2.1.2", ".1.3.6.1.4.1.3646.1300.8.2.6.2.1.3"}, null, 6);
                if (res1 != null && !(res1 instanceof SnmpNull)) {
                    vb = (SnmpVarBind[][]) res1;
                    deviceCount = vb.length;
                    if (deviceCount != 0) {
                        snmpPort = new int[deviceCount];
                        tftpPort = new int[deviceCount];
                        proxyAddress = new String[deviceCount];
                        for (int i = 0; i < deviceCount; i++) {
                            // The proxy's SNMP port is encoded in the row index of the OID
                            int[] oid = vb[i][0].getObjectID().toIntArray();
                            String portValue = oid[oid.length - 1] + "";
                            System.out.println("snmp proxy at port: " + portValue);
                            snmpPort[i] = Integer.parseInt(portValue);
                            proxyAddress[i] = ((vb[i][0]).getVariable()).toString();
                            // A non-numeric TFTP value throws NumberFormatException.
                            // initDevicePanel does not catch it, so it reaches the constructor's
                            // catch.
                            tftpPort[i] = Integer.parseInt(((vb[i][1]).getVariable()).toString());
                        }
                    }
                } else {
                    deviceCount = 0;
                }
            }
        } else {
            deviceCount = 0;
        }

        // Slot 0 is the master card and slot i is allCard[i - 1]. For example, two table rows give
        // deviceCount 2, three slots, and allCard with two entries.
        allCard = new AMA1031SDDslamCard[deviceCount];
        allCardLeds = new Object[deviceCount][];
        allDevicePanel = new AMA1031SDAllDevicePanel(deviceCount + 1);
        JPanel[] devicePanels = allDevicePanel.devicePanels;

        for (int i = 0; i < deviceCount + 1; i++) {
            // The master card's LED and click listeners were added in jbInit, so only the hover
            // handler is added here. The proxied cards get all three.
            if (i == 0) {
                amaCard.snmpPort = 161;
                amaCard.cardIndex = i;
                addMouseEnteredAction(amaCard, amaCard, this);
                devicePanels[i].add(amaCard);
            } else {
                allCard[i - 1] = new AMA1031SDDslamCard(applet);
                // The card's cardIndex matches its slot, which lets the hover handler set
                // currentCardIndex to a value the LED click handler can map back to
                // allCardLeds[cardIndex - 1].
                allCard[i - 1].snmpPort = snmpPort[i - 1];
                allCard[i - 1].cardIndex = i;
                allCardLeds[i - 1] = allCard[i - 1].getChildComponents();
                setupLedMouseListener(allCardLeds[i - 1]);
                allCard[i - 1].addMouseListener(new CardMouseAdapterHander());
                addMouseEnteredAction(allCard[i - 1], allCard[i - 1], this);
                devicePanels[i].add(allCard[i - 1]);
            }
        }
    }

    /**
     * The order matters. masterCard must exist before initDevicePanel places it in slot 0, and
     * initDevicePanel must run before allDevicePanel is added to jPanel3, because that is where it
     * is created.
     */
    void jbInit() throws Exception {
        masterCard = new AMA1031SDDslamCard(applet);
        cardLeds = masterCard.getChildComponents();
        setupLedMouseListener(cardLeds);
        masterCard.addMouseListener(new CardMouseAdapterHander());
        currentCard = masterCard;

        initDevicePanel(masterCard);
        this.setLayout(borderLayout1);
        jSplitPane1.setDividerLocation(110);
        jSplitPane1.setOrientation(JSplitPane.VERTICAL_SPLIT);
        jSplitPane1.setDividerSize(5);
        jPanel1.setLayout(gridBagLayout1);
        jPanel4.setLayout(gridBagLayout1);
        JLabel1.setText("System > General Information");
        jPanel2.setLayout(new GridLayout(1, 0, 5, 5));
        jPanel3.setLayout(new GridLayout(1, 0, 5, 5));

        // Page tab: the breadcrumb label on row 0, with the page scroll area below it taking the
        // remaining space.
        jPanel1.add(JLabel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 0, 10, 0), 0, 0));
        jPanel1.add(jScrollPane2, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jPanel4.add(jScrollPane1, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jPanel3.add(allDevicePanel);
        jScrollPane2.getViewport().add(jPanel2);
        jScrollPane1.getViewport().add(jPanel3);
        JLabel1.setFont(new java.awt.Font("SansSerif", 1, 15));
        initMenu();
        this.add(jTabbedPane1, BorderLayout.CENTER);
        // Tab order puts the device view first and the settings page second.
        jTabbedPane1.add(jPanel4, "Device");
        jTabbedPane1.add(jPanel1, "Page");
    }

    /**
     * A new menu action object is created on every call. The menus, though, are built only when
     * menuBar is null, so later calls keep the listeners from the first action object.
     */
    public void initMenu() {
        menuAction = new AMA1031SDMenuAction(this);
        if (menuBar == null) {
            menuBar = chassisMenu.createMenuBar(menuAction.systemMenuAction);
            devicePopupMenu = chassisMenu.createPopupMenu("system", menuAction.systemMenuAction);
            adslPortPopupMenu = chassisMenu.createPopupMenu("adslport", menuAction.linePortMenuAction);
            gbePortPopupMenu = chassisMenu.createPopupMenu("wanport", menuAction.wanPortMenuAction);
            mgmtPortPopupMenu = chassisMenu.createPopupMenu("mgmtport", menuAction.mgmtPortMenuAction);
        }
    }

    public JMenuBar getMenuBar() {
        return menuBar;
    }

    /**
     * Only StatusIcon and Led entries get the hover and click handler; any other child component
     * in the array is skipped.
     */
    void setupLedMouseListener(Object[] leds) {
        for (int i = 0; i < leds.length; i++) {
            if (leds[i] instanceof StatusIcon) {
                ((StatusIcon) leds[i]).addMouseListener(new LedMouseAdapterHandler());
            } else if (leds[i] instanceof Led) {
                ((Led) leds[i]).addMouseListener(new LedMouseAdapterHandler());
            }
        }
    }

    public void addMouseEnteredAction(Container c, AMA1031SDDslamCard amaCard, AMA1031SDChassis chassis) {
        c.addMouseListener(new MouseAdapterHandler(amaCard, chassis));
    }

    /**
     * Events are only logged; nothing on screen changes.
     */
    public void updateEvent(Event event) {
        logger.debug(event);
    }

    /**
     * Props goes into both the field and po, so getParameter sees the values too. gettargetport
     * then writes PORT into this same object, which customInit later shares with the page and
     * every card.
     */
    public void setProperties(java.util.Properties props) {
        this.props = props;
        po.setParameters(props);
        gettargetport();
    }

    /**
     * Expects setProperties to have run first, since props is handed to the page and cards
     * unchanged. The page's own customInit runs last, after all cards are initialised.
     */
    public void customInit(Applet applet) {
        logger.debug("Enter AMA1031Chassis's customInit(applet)" + applet);
        try {
            JLabel1.setText("System > General Information");
            currentPage = new SysGeneralInfo(applet);
            jPanel2.removeAll();
            jPanel2.add(currentPage);
            currCustIntf = (SysGeneralInfo) currentPage;
            currCustIntf.setProperties(props);

            masterCard.setProperties(props);
            masterCard.customInit(applet);
            // deviceCount matches allCard's length, because initDevicePanel sizes the array from
            // it.
            for (int i = 0; i < deviceCount; i++) {
                allCard[i].setProperties(props);
                allCard[i].customInit(applet);
            }
            currCustIntf.customInit(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        logger.debug("Exit AMA1031Chassis's customInit(applet)" + applet);
    }

    /**
     * Tears down the cards and the page but keeps the menu action; destroy also releases that.
     */
    public void stopRun() {
        logger.debug("Enter AMA1031Chassis's stopRun()");
        masterCard.destroy();
        for (int i = 0; i < deviceCount; i++) {
            allCard[i].destroy();
        }
        currCustIntf.destroy();
        logger.debug("Exit AMA1031Chassis's stopRun()");
    }

    public void destroy() {
        logger.debug("Enter AMA1031Chassis's destroy()");
        try {
            menuAction.destroy();
            currCustIntf.destroy();
            masterCard.destroy();
            for (int i = 0; i < deviceCount; i++) {
                allCard[i].destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        logger.debug("Exit AMA1031Chassis's destroy()");
    }

    /**
     * Runs the port resolution off the event thread. Each start discards any previous thread
     * before launching a new one.
     */
    class Query implements Runnable {
        private Thread thisThread = null;
        boolean isStop = false;

        public void refresh() {
            start();
        }

        public void stop() {
            if (thisThread != null) {
                isStop = true;
                thisThread.interrupt();
            }
        }

        public void start() {
            if (thisThread != null && thisThread.isAlive()) {
                thisThread.stop();
            }
            thisThread = null;
            isStop = false;
            thisThread = new Thread(this);
            thisThread.start();
        }

        public void run() {
            getValue();
        }

        /**
         * Differs from gettargetport in one way: menuPort changes only when the device answers
         * with something other than 2 and the stored port is used.
         */
        public void getValue() {
            try {
                String targetport = "161";
                currentManagedObject = getParameter("ManagedObjectName");
                UserStorageAPI userStorage = ClientAPIUtil.getUserStorageAPI();
                Properties pro = new Properties();
                pro.setProperty("neName", currentManagedObject);
                Vector portarray = userStorage.getObjects("CCAMA1021SDProxyPort", pro);
                if (portarray != null) {
                    CCAMA1021SDProxyPort proxyport;
                    for (int i = 0; i < portarray.size(); i++) {
                        proxyport = (CCAMA1021SDProxyPort) portarray.elementAt(i);
                        if (proxyport.getSnmptftpProxy().equals("SNMPProxyPort")) {
                            targetport = proxyport.port;
                        }
                    }
                }

                SNMPUtil util = new SNMPUtil(applet);
                util.setParameterObject(po);
                util.setTargetPort("161");
                Properties targetProps = new Properties();
                targetProps.setProperty("PORT", "161");
                util.setTargetPort(targetProps);

                Object rawValue = util.queryValues(".1.3.6.1.4.1.3646.1300.8.2.6.1.1.0");
                if (rawValue != null && !(rawValue instanceof SnmpNull)) {
                    if (((SnmpInt) rawValue).toString().equals("2")) {
                        props.setProperty("PORT", "161");
                    } else {
                        props.setProperty("PORT", targetport);
                        menuPort = Integer.parseInt(targetport);
                    }
                } else {
                    props.setProperty("PORT", targetport);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Any mouse button on a card body opens the device popup at the click point.
     */
    class CardMouseAdapterHander extends MouseAdapter {

        public void mouseClicked(MouseEvent mouseevent) {
            devicePopupMenu.show(mouseevent.getComponent(), mouseevent.getX(), mouseevent.getY());
        }
    }

    /**
     * The hover code casts the event component to JPanel, so it assumes every LED it is attached
     * to is a JPanel.
     */
    class LedMouseAdapterHandler extends MouseAdapter {

        public void mouseEntered(MouseEvent mouseevent) {
            ((JPanel) mouseevent.getComponent()).setBorder(border);
            ((JPanel) mouseevent.getComponent()).repaint();
        }

        public void mouseExited(MouseEvent mouseevent) {
            ((JPanel) mouseevent.getComponent()).setBorder(null);
            ((JPanel) mouseevent.getComponent()).repaint();
        }

        /**
         * Each click sets selectedPortIndex from the LED's position; only a meta (right) click
         * also opens a popup. Positions 0 and 1 are the two status-icon ports (1 and 2), position
         * 2 is the management port (3), and positions 3 to 26 are line LEDs. For example, position
         * 5 gives the minimum DSL interface index plus 2.
         */
        public void mouseClicked(MouseEvent mouseevent) {
            if (currentCardIndex == 0) {
                if (mouseevent.getSource() instanceof StatusIcon) {
                    for (int i = 0; i < 2; i++) {
                        if (mouseevent.getSource() == cardLeds[i]) {
                            selectedPortIndex = i + 1;
                            if (mouseevent.isMetaDown()) {
                                gbePortPopupMenu.show(mouseevent.getComponent(), mouseevent.getX(), mouseevent.getY());
                            }
                        }
                    }
                    if (mouseevent.getSource() == cardLeds[2]) {
                        selectedPortIndex = 3;
                        if (mouseevent.isMetaDown()) {
                            mgmtPortPopupMenu.show(mouseevent.getComponent(), mouseevent.getX(), mouseevent.getY());
                        }
                    }
                } else if (mouseevent.getSource() instanceof Led) {
                    for (int i = 3; i <= 26; i++) {
                        if (mouseevent.getSource() == cardLeds[i]) {
                            selectedPortIndex = (i - 3) + AMAIndexUtil.getMinDslIfIndex(7);
                            if (mouseevent.isMetaDown()) {
                                adslPortPopupMenu.show(mouseevent.getComponent(), mouseevent.getX(), mouseevent.getY());
                            }
                        }
                    }
                }
            } else {
                // currentCardIndex was set by the last card hover. It picks which card's LED array
                // is searched; card n uses allCardLeds[n - 1].
                int cardIndex = currentCardIndex;
                if (mouseevent.getSource() instanceof StatusIcon) {
                    for (int i = 0; i < 2; i++) {
                        if (mouseevent.getSource() == allCardLeds[cardIndex - 1][i]) {
                            selectedPortIndex = i + 1;
                            if (mouseevent.isMetaDown()) {
                                gbePortPopupMenu.show(mouseevent.getComponent(), mouseevent.getX(), mouseevent.getY());
                            }
                        }
                    }
                    if (mouseevent.getSource() == allCardLeds[cardIndex - 1][2]) {
                        selectedPortIndex = 3;
                        if (mouseevent.isMetaDown()) {
                            mgmtPortPopupMenu.show(mouseevent.getComponent(), mouseevent.getX(), mouseevent.getY());
                        }
                    }
                } else if (mouseevent.getSource() instanceof Led) {
                    for (int i = 3; i <= 26; i++) {
                        if (mouseevent.getSource() == allCardLeds[cardIndex - 1][i]) {
                            selectedPortIndex = (i - 3) + AMAIndexUtil.getMinDslIfIndex(7);
                            if (mouseevent.isMetaDown()) {
                                adslPortPopupMenu.show(mouseevent.getComponent(), mouseevent.getX(), mouseevent.getY());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Makes the hovered card the current one. Later menu actions and SNMP requests that read props
     * or currentPagePort then go to that card's proxy port.
     */
    class MouseAdapterHandler extends MouseAdapter {
        AMA1031SDDslamCard ccard;
        AMA1031SDChassis chassis;

        MouseAdapterHandler(AMA1031SDDslamCard amaCard, AMA1031SDChassis chassis) {
            this.ccard = amaCard;
            this.chassis = chassis;
        }

        public void mouseEntered(MouseEvent mouseevent) {
            chassis.currentCard = ccard;
            // Dereferences the shared props, so setProperties must have run before the first
            // hover.
            chassis.props.setProperty("PORT", ccard.snmpPort + "");
            AMA10x1SD_ChassicConstants.currentPagePort = ccard.snmpPort;
            currentCardIndex = ccard.cardIndex;
            ((JPanel) mouseevent.getComponent()).setBorder(border);
            ((JPanel) mouseevent.getComponent()).repaint();
        }

        /**
         * Only the highlight is cleared; currentCard, PORT and currentCardIndex keep pointing at
         * the last card hovered.
         */
        public void mouseExited(MouseEvent mouseevent) {
            ((JPanel) mouseevent.getComponent()).setBorder(null);
            ((JPanel) mouseevent.getComponent()).repaint();
        }
    }
}
