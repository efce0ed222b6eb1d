/*
 * Builds a Swing chassis view for a cascaded group of DSLAM cards: a master card plus one card per
 * proxy found over SNMP, shown in a "Device" tab beside a "Page" tab that holds the current
 * screen. The constructors run jbInit, which creates the master card, calls initDevicePanel to
 * query the agent on port 161 for the proxy table, adds one card per row, and then lays out the
 * panels and popup menus. Mouse handlers share state with the chassis. Entering a card sets
 * currentCard, currentCardIndex and the PORT property, and clicking an LED records
 * selectedPortIndex and may show a port popup. customInit, stopRun and destroy forward to the page
 * and to every card.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.ama1032sd.chassis;

import com.adventnet.apiutils.Utility;
import com.adventnet.beans.Led;
import com.adventnet.beans.images.StatusIcon;
import com.adventnet.nms.eventdb.Event;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.ama.amacommon.sharechassis.AMAChassis;
import com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SysGeneralInfo;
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

@SuppressWarnings({"unchecked", "unused"})
public class AMA1032SDChassis extends AMAChassis implements CustomRunInterface, UpdateEvent {

    // Filled from the "ManagedObjectName" parameter and used as the neName criterion when looking
    // up stored proxy-port records.
    private String currentManagedObject;

    // Source of the menu bar and the four popup menus, which initMenu builds once.
    AMA1032SDChassisMenus chassisMenu = new AMA1032SDChassisMenus();
    JMenuBar menuBar = null;
    JPopupMenu devicePopupMenu = null;
    JPopupMenu adslPortPopupMenu = null;
    JPopupMenu gbePortPopupMenu = null;
    JPopupMenu mgmtPortPopupMenu = null;

    AMA1032SDMenuAction menuAction = null;

    BorderLayout borderLayout1 = new BorderLayout();
    JTabbedPane jTabbedPane1 = new JTabbedPane();
    JSplitPane jSplitPane1 = new JSplitPane();
    JScrollPane jScrollPane1 = new JScrollPane();
    JScrollPane jScrollPane2 = new JScrollPane();

    // masterCard sits in panel 0 with cardIndex 0, and currentCard follows the pointer. allCard[i]
    // has cardIndex i + 1 and sits in panel i + 1.
    public AMA1032SDDslamCard masterCard = null;
    public AMA1032SDDslamCard currentCard = null;
    public AMA1032SDDslamCard allCard[] = null;
    public AMA1032SDAllDevicePanel allDevicePanel = null;

    public Component currentPage = null;
    public JPanel jPanel2 = new JPanel();
    public JPanel jPanel3 = new JPanel();

    public CustomInterface currCustIntf = null;

    private Border border = new LineBorder(Color.blue, 2);
    // Child components of masterCard as indexed by the LED handler: 0 and 1 open the wanport
    // popup, 2 opens the mgmtport popup, and 3 to 26 open the adslport popup.
    Object cardLeds[] = null;
    // allCardLeds[i] holds the child components of allCard[i], in the same layout as cardLeds.
    Object allCardLeds[][] = null;

    JPanel jPanel1 = new JPanel();
    JPanel jPanel4 = new JPanel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    public JLabel JLabel1 = new JLabel();

    private static final Logger logger = AskeyLogger.getLogger(AMA1032SDChassis.class.getName());

    // A failure in jbInit is printed and not rethrown, so the chassis can be left partly built.
    public AMA1032SDChassis() {
        logger.debug("Enter AMA1032Chassis()");
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        logger.debug("Exit AMA1032Chassis()");
    }

    public AMA1032SDChassis(Applet applet) {
        logger.debug("Enter AMA1032Chassis(applet)" + applet);
        this.applet = applet;
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        logger.debug("Exit AMA1032Chassis(applet)");
    }

    // The parameters go into po before jbInit, because the SNMP query in initDevicePanel is given
    // po as its parameter object.
    public AMA1032SDChassis(Applet applet, Properties props) {
        logger.debug("Enter AMA1032Chassis(applet)" + applet);
        po.setParameters(props);
        this.applet = applet;
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        logger.debug("Exit AMA1032Chassis(applet)");
    }

    // Sets PORT back to 161, the port the master card is given in initDevicePanel.
    public void setPortTo161() {

        props.setProperty("PORT", "161");
    }

    // Runs the same port resolution as gettargetport on a new background thread and returns at
    // once.
    public void getport() {

        Query query = new Query();
        query.refresh();
    }

    // Picks the port for this managed object. It starts at 161 and takes the port of each stored
    // CCAMA1021SDProxyPort record for this neName marked "SNMPProxyPort", so the last match wins.
    // It then reads the scalar at snmpver through port 161. A reply of 2 keeps 161. No reply, or
    // any other reply, makes PORT and menuPort take the stored port. For example, stored "1161"
    // with reply 1 gives PORT "1161" and menuPort 1161. Exceptions are printed and not rethrown.
    public void gettargetport() {

        try {

            String m_snmpport = "161";
            currentManagedObject = getParameter("ManagedObjectName");

            UserStorageAPI userStorageAPI = ClientAPIUtil.getUserStorageAPI();
            Properties criteria = new Properties();
            criteria.setProperty("neName", currentManagedObject);

            Vector vector = (Vector) userStorageAPI.getObjects(
                    "CCAMA1021SDProxyPort", criteria);

            if (vector != null) {

                for (int i = 0; i < vector.size(); i++) {

                    CCAMA1021SDProxyPort cCAMA1021SDProxyPort = (CCAMA1021SDProxyPort) vector
                            .elementAt(i);

                    if (cCAMA1021SDProxyPort.getSnmptftpProxy().equals(
                            "SNMPProxyPort"))
                        m_snmpport = cCAMA1021SDProxyPort.port;
                }
            }

            // Both setTargetPort overloads are given 161, so this query goes to port 161 whatever
            // port was found above.
            SNMPUtil snmp = new SNMPUtil((Applet)applet);
            snmp.setParameterObject(po);
            snmp.setTargetPort("161");

            snmp.setTargetPort(new Properties() {{ setProperty("PORT","161"); }});

            String snmpver = ".1.3.6.1.4.1.3646.1300.8.2.6.1.1.0";

            Object value = snmp.queryValues(snmpver);

            // A missing or null reply is handled like a reply other than 2 and falls back to the
            // stored port.
            if (value == null || value instanceof SnmpNull) {
                props.setProperty("PORT", m_snmpport);
                menuPort = Integer.parseInt(m_snmpport);

            } else {

                String _version = ((SnmpInt) value).toString();

                if (_version.equals("2")) {

                    props.setProperty("PORT", "161");
                    menuPort = 161;
                    menuPort = 161;

                } else {
                    props.setProperty("PORT", m_snmpport);
                    menuPort = Integer.parseInt(m_snmpport);
                    menuPort = Integer.parseInt(m_snmpport);
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    // Looks in po first, then in the applet, or through Utility when there is no applet. Any name
    // not found returns null, except "ManagedObjectName", which falls back to its own name as a
    // literal so the neName lookup always has a value.
    public String getParameter(String name) {
        if ((null != po) && (po.getParameter(name) != null)) {
            return (String) po.getParameter(name);
        } else {

            String temp = null;
            String resultString = null;
            if (applet != null) {
                temp = applet.getParameter(name);
            } else {

                temp = (String) Utility.getParameter(name);
            }

            if ((temp == null) && name.equals("ManagedObjectName"))
                temp = "ManagedObjectName";

            resultString = temp;

            return (String) resultString;

        }
    }

    // Finds cascaded proxies and fills allDevicePanel with deviceCount + 1 panels: the given card
    // in panel 0 and one new card per proxy after it. If the scalar at snmpver is missing or 0, or
    // the two-column walk returns nothing, deviceCount is 0 and only the given card is placed.
    // Otherwise each walk row supplies one proxy's SNMP port, from the row OID, along with its
    // address and TFTP port, from the two column values.
    void initDevicePanel(AMA1032SDDslamCard card) {

        SNMPUtil snmp = new SNMPUtil((Applet)applet);
        snmp.setParameterObject(po);
        snmp.setTargetPort("161");

        snmp.setTargetPort(new Properties() {{ setProperty("PORT", "161"); }});

        String snmpver = ".1.3.6.1.4.1.3646.1300.8.2.6.1.1.0";
        Object value = snmp.queryValues(snmpver);

        if (value == null || value instanceof SnmpNull) {
            deviceCount = 0;
        } else {

            SnmpVar _snmpvar = (SnmpVar) value;
            int _version = 0;
            // The reply is turned into an int through its string form, so only an SnmpInt reply is
            // expected here.
            _version = Integer.parseInt((SnmpInt) _snmpvar + "");
            String tmp = ".1.3.6.1.4.1.3646.1300.8.2.6.2.1.2";
            String tmp0 = ".1.3.6.1.4.1.3646.1300.8.2.6.2.1.3";

            if (_version == 0) {
                deviceCount = 0;
            } else {

                // Each returned row i holds the first column in snmpval[i][0] and the second in
                // snmpval[i][1].
                Object Value = snmp.queryValues(new String[] { tmp, tmp0 },
                        null, 6);

                if (Value == null || Value instanceof SnmpNull) {

                    deviceCount = 0;
                } else {

                    SnmpVarBind[][] snmpval = (SnmpVarBind[][]) Value;
                    deviceCount = snmpval.length;

                    if (deviceCount != 0) {

                        // The arrays are sized to the row count, so row i, snmpPort[i] and
                        // allCard[i] all describe the same proxy.
                        snmpPort = new int[deviceCount];
                        tftpPort = new int[deviceCount];
                        proxyAddress = new String[deviceCount];

                        for (int i = 0; i < deviceCount; i++) {
                            int buf[] = snmpval[i][0].getObjectID()
                                    .toIntArray();
                            // the proxy's SNMP port is the index right after the table column OID
                            String str = buf[14] + "";
                            System.out.println("snmp proxy at port: " + str);
                            snmpPort[i] = Integer.parseInt(str);
                            // The address comes from the first column's value and the TFTP port
                            // from the second column's value, which must parse as an int.
                            proxyAddress[i] = snmpval[i][0].getVariable()
                                    .toString();
                            tftpPort[i] = Integer.parseInt(snmpval[i][1]
                                    .getVariable().toString());
                        }
                    }
                }
            }
        }

        // When deviceCount is 0 these arrays are empty, and the deviceCount loops in customInit,
        // stopRun and destroy do nothing.
        allCard = new AMA1032SDDslamCard[deviceCount];
        allCardLeds = new Object[deviceCount][];
        allDevicePanel = new AMA1032SDAllDevicePanel(deviceCount + 1);

        JPanel[] pans = allDevicePanel.devicePanels;

        for (int i = 0; i < deviceCount + 1; i++) {

            if (i == 0) {
                // The master card always uses port 161 and index 0. Index 0 tells the LED handler
                // to read cardLeds instead of allCardLeds.
                card.snmpPort = 161;
                card.cardIndex = i;
                // jbInit has already added the master card's LED and click listeners, so only the
                // hover handler is added here.
                addMouseEnteredAction(card, card, this);
                pans[i].add(card);
            } else {
                // Each extra card gets cardIndex i, one more than its allCard position, and the
                // LED handler subtracts 1 to find its LEDs. For example, panel 1 holds allCard[0]
                // with snmpPort[0].
                allCard[i - 1] = new AMA1032SDDslamCard((Applet)applet);
                allCard[i - 1].snmpPort = snmpPort[i - 1];
                allCard[i - 1].cardIndex = i;
                allCardLeds[i - 1] = allCard[i - 1].getChildComponents();
                setupLedMouseListener(allCardLeds[i - 1]);
                allCard[i - 1].addMouseListener(new CardMouseAdapterHander(this));
                addMouseEnteredAction(allCard[i - 1], allCard[i - 1], this);
                pans[i].add(allCard[i - 1]);
            }
        }
    }

    // The order of steps matters. masterCard and its listeners must exist before initDevicePanel
    // places it, and allDevicePanel must exist before jPanel3 adds it. The Device tab nests
    // jPanel4, jScrollPane1, jPanel3 and allDevicePanel. The Page tab shows a title above
    // jScrollPane2, which holds jPanel2, and customInit fills jPanel2.
    void jbInit() throws Exception {
        masterCard = new AMA1032SDDslamCard((Applet)applet);
        cardLeds = masterCard.getChildComponents();
        setupLedMouseListener(cardLeds);
        masterCard.addMouseListener(new CardMouseAdapterHander(this));
        currentCard = masterCard;

        initDevicePanel(masterCard);

        this.setLayout(borderLayout1);

        jSplitPane1.setDividerLocation(110);
        jSplitPane1.setOrientation(JSplitPane.VERTICAL_SPLIT);
        jSplitPane1.setDividerSize(5);
        jPanel1.setLayout(gridBagLayout1);
        jPanel4.setLayout(gridBagLayout1);
        JLabel1.setText("System > General Information");
        // With one row and zero columns, GridLayout puts every added component side by side in a
        // single row.
        jPanel2.setLayout(new GridLayout(1, 0, 5, 5));
        jPanel3.setLayout(new GridLayout(1, 0, 5, 5));

        jPanel1.add(JLabel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
                10, 0, 10, 0), 0, 0));
        jPanel1.add(jScrollPane2, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0,
                0, 0, 0), 0, 0));

        jPanel4.add(jScrollPane1, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0,
                0, 0, 0), 0, 0));

        jPanel3.add(allDevicePanel);
        jScrollPane2.getViewport().add(jPanel2);
        jScrollPane1.getViewport().add(jPanel3);
        JLabel1.setFont(new java.awt.Font("SansSerif", Font.BOLD, 15));
        initMenu();

        this.add(jTabbedPane1, BorderLayout.CENTER);

        jTabbedPane1.add(jPanel4, "Device");
        jTabbedPane1.add(jPanel1, "Page");
    }

    // menuAction is replaced on every call, but menus are built only while menuBar is null. Later
    // calls keep the menus wired to the actions of the first menuAction.
    public void initMenu() {

        menuAction = new AMA1032SDMenuAction(this);

        if (menuBar == null) {
            menuBar = chassisMenu.createMenuBar(menuAction.systemMenuAction);
            devicePopupMenu = chassisMenu.createPopupMenu("system",
                    menuAction.systemMenuAction);
            adslPortPopupMenu = chassisMenu.createPopupMenu("adslport",
                    menuAction.linePortMenuAction);
            gbePortPopupMenu = chassisMenu.createPopupMenu("wanport",
                    menuAction.wanPortMenuAction);
            mgmtPortPopupMenu = chassisMenu.createPopupMenu("mgmtport",
                    menuAction.mgmtPortMenuAction);
        }
    }

    public JMenuBar getMenuBar() {

        return menuBar;
    }

    // Only StatusIcon and Led entries get a listener, and other child components are skipped.
    // StatusIcon is checked first.
    void setupLedMouseListener(Object leds[]) {

        for (int i = 0; i < leds.length; i++) {

            if (leds[i] instanceof StatusIcon) {
                ((StatusIcon) leds[i])
                        .addMouseListener(new LedMouseAdapterHandler(this));
            } else if (leds[i] instanceof Led) {
                ((Led) leds[i]).addMouseListener(new LedMouseAdapterHandler(this));
            }
        }
    }

    // Outlines an LED while the pointer is over it. On a click it records which port the LED
    // stands for and, if the meta (right) button is down, shows that port type's popup.
    private static class LedMouseAdapterHandler extends MouseAdapter {

        private final AMA1032SDChassis outerChassis;

        private LedMouseAdapterHandler(AMA1032SDChassis amaChassis) {

            this.outerChassis = amaChassis;
        }

        public void mouseEntered(MouseEvent e) {
            ((JPanel) e.getComponent()).setBorder(outerChassis.border);
            ((JPanel) e.getComponent()).repaint();
        }

        public void mouseExited(MouseEvent e) {
            ((JPanel) e.getComponent()).setBorder(null);
            ((JPanel) e.getComponent()).repaint();
        }

        public void mouseClicked(MouseEvent e) {

            // currentCardIndex is set when the pointer enters a card, so it names the card that
            // holds the clicked LED, with 0 meaning the master card.
            if (outerChassis.currentCardIndex == 0) {

                if (e.getSource() instanceof StatusIcon) {

                    // LEDs 0 and 1 map to selectedPortIndex 1 and 2.
                    for (int i = 0; i < 2; i++) {

                        if (e.getSource() == outerChassis.cardLeds[i]) {
                            outerChassis.selectedPortIndex = i + 1;
                            if (e.isMetaDown() == true)
                                outerChassis.gbePortPopupMenu.show(e.getComponent(), e.getX(), e.getY());
                        }
                    }

                    // For Mgmt port
                    if (e.getSource() == outerChassis.cardLeds[2]) {

                        outerChassis.selectedPortIndex = 3;

                        if (e.isMetaDown() == true) {
                            outerChassis.mgmtPortPopupMenu.show(e.getComponent(), e.getX(), e.getY());
                        }
                    }
                } else if (e.getSource() instanceof Led) {

                    // The 24 LEDs at positions 3 to 26 map to consecutive port indexes starting at
                    // AMAIndexUtil.getMinDslIfIndex(203). Position 3 gives that minimum and
                    // position 26 gives the minimum plus 23.
                    for (int i = 3; i <= 26; i++) {

                        if (e.getSource() == outerChassis.cardLeds[i]) {

                            outerChassis.selectedPortIndex = i - 3 + AMAIndexUtil.getMinDslIfIndex(203);

                            if (e.isMetaDown() == true) {

                                outerChassis.adslPortPopupMenu.show(e.getComponent(), e.getX(), e.getY());
                            }
                        }
                    }

                }
            } else {

                // A card with cardIndex k is allCard[k - 1], so its LEDs are in allCardLeds[k -
                // 1].
                int crCardIndex = outerChassis.currentCardIndex;

                if (e.getSource() instanceof StatusIcon) {
                    for (int i = 0; i < 2; i++) {
                        if (e.getSource() == outerChassis.allCardLeds[crCardIndex - 1][i]) {
                            outerChassis.selectedPortIndex = i + 1;
                            if (e.isMetaDown() == true)
                                outerChassis.gbePortPopupMenu.show(e.getComponent(), e.getX(), e.getY());
                        }
                    }

                    // For Mgmt port
                    if (e.getSource() == outerChassis.allCardLeds[crCardIndex - 1][2]) {
                        outerChassis.selectedPortIndex = 3;
                        if (e.isMetaDown() == true)
                            outerChassis.mgmtPortPopupMenu.show(e.getComponent(), e.getX(), e.getY());
                    }
                } else if (e.getSource() instanceof Led) {
                    for (int i = 3; i <= 26; i++) {
                        if (e.getSource() == outerChassis.allCardLeds[crCardIndex - 1][i]) {
                            outerChassis.selectedPortIndex = i - 3 + AMAIndexUtil.getMinDslIfIndex(203);
                            if (e.isMetaDown() == true) {
                                outerChassis.adslPortPopupMenu.show(e.getComponent(), e.getX(), e.getY());
                            }
                        }
                    }
                }
            }
        }
    }

    // Each call here passes this chassis as both the outer chassis and the chassis argument, so
    // the handler's two references point at the same object.
    public void addMouseEnteredAction(Container cp, AMA1032SDDslamCard card, AMA1032SDChassis chassis) {

        cp.addMouseListener(new MouseAdapterHandler(this, card, chassis));
    }

    private static class MouseAdapterHandler extends MouseAdapter {

        AMA1032SDDslamCard ccard;
        AMA1032SDChassis chassis;
        private final AMA1032SDChassis outerChassis;

        MouseAdapterHandler(AMA1032SDChassis amaChassis, AMA1032SDDslamCard card, AMA1032SDChassis chassis) {

            this.outerChassis = amaChassis;

            this.ccard = card;
            this.chassis = chassis;
        }

        /**
         * Entering a card makes it current. The shared props get PORT set to the card's snmpPort,
         * and currentPagePort and currentCardIndex follow. For example, entering allCard[0] with
         * snmpPort 1161 sets PORT "1161" and currentCardIndex 1.
         */
        public void mouseEntered(MouseEvent e) {

            chassis.currentCard = ccard;
            chassis.props.setProperty("PORT", ccard.snmpPort + "");
            chassis.currentPagePort = ccard.snmpPort;
            outerChassis.currentCardIndex = ccard.cardIndex;

            ((JPanel) e.getComponent()).setBorder(outerChassis.border);
            ((JPanel) e.getComponent()).repaint();
        }

        /**
         * Leaving a card removes the highlight but keeps the card current, so PORT still holds
         * that card's port.
         */
        public void mouseExited(MouseEvent e) {

            ((JPanel) e.getComponent()).setBorder(null);
            ((JPanel) e.getComponent()).repaint();
        }
    }

    // Events are only logged.
    public void updateEvent(Event event) {

        logger.debug(event);
    }

    // Replaces props and pushes it into po. gettargetport then writes PORT into this new props
    // object.
    public void setProperties(Properties props) {

        this.props = props;
        po.setParameters(this.props);
        gettargetport();
    }

    // Puts a new SysGeneralInfo page into jPanel2 and gives the shared props to the page, the
    // master card and every extra card. It initializes the cards first and runs the page's own
    // customInit last. Failures are printed and not rethrown.
    public void customInit(Applet applet) {

        logger.debug("Enter AMA1032Chassis's customInit(applet)" + applet);

        try {

            JLabel1.setText("System > General Information");

            currentPage = new SysGeneralInfo((Applet)applet);
            jPanel2.removeAll();
            jPanel2.add(currentPage);
            currCustIntf = (SysGeneralInfo) currentPage;
            currCustIntf.setProperties(props);

            masterCard.setProperties(props);
            masterCard.customInit(applet);

            for (int i = 0; i < deviceCount; i++) {
                allCard[i].setProperties(props);
                allCard[i].customInit(applet);
            }

            currCustIntf.customInit(null);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        logger.debug("Exit AMA1032Chassis's customInit(applet)" + applet);
    }

    // Needs customInit to have run first, because currCustIntf is only set there. Exceptions are
    // not caught here.
    public void stopRun() {
        logger.debug("Enter AMA1032Chassis's stopRun()");
        masterCard.destroy();
        for (int i = 0; i < deviceCount; i++)
            allCard[i].destroy();
        currCustIntf.destroy();
        logger.debug("Exit AMA1032Chassis's stopRun()");
    }

    // Tears down the menu actions, then the page, then the master card, then the extra cards. The
    // first failure skips the remaining steps and is printed.
    public void destroy() {

        logger.debug("Enter AMA1032Chassis's destroy()");

        try {

            menuAction.destroy();
            currCustIntf.destroy();
            masterCard.destroy();

            for (int i = 0; i < deviceCount; i++)
                allCard[i].destroy();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        logger.debug("Exit AMA1032Chassis's destroy()");
    }

    // Any click on a card's area, with any button, shows the system popup at the click point.
    private static class CardMouseAdapterHander extends MouseAdapter {

        private final AMA1032SDChassis outerChassis;

        private CardMouseAdapterHander(AMA1032SDChassis amaChassis) {
            outerChassis = amaChassis;
        }

        public void mouseClicked(MouseEvent e) {
            outerChassis.devicePopupMenu.show(e.getComponent(), e.getX(), e.getY());
        }
    }

    // Runs the port lookup of gettargetport on its own thread. Each refresh starts a new thread
    // and first stops one that is still running.
    class Query implements Runnable {

        private Thread thisThread = null;
        boolean isStop = false;

        public void refresh() {

            start();
        }

        /**
         * Sets isStop and interrupts the current thread. It does nothing if no thread has been
         * started.
         */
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
         * Follows the same lookup as gettargetport, but menuPort changes only when the reply is
         * present and not 2. With no reply, or a reply of 2, only PORT is written.
         */
        public void getValue() {

            try {

                String m_snmpport = "161";
                currentManagedObject = getParameter("ManagedObjectName");

                UserStorageAPI userStorageAPI = ClientAPIUtil
                        .getUserStorageAPI();
                Properties criteria = new Properties();
                criteria.setProperty("neName", currentManagedObject);

                Vector vector = (Vector) userStorageAPI.getObjects(
                        "CCAMA1021SDProxyPort", criteria);

                if (vector != null) {

                    for (int i = 0; i < vector.size(); i++) {

                        CCAMA1021SDProxyPort cCAMA1021SDProxyPort = (CCAMA1021SDProxyPort) vector
                                .elementAt(i);

                        if (cCAMA1021SDProxyPort.getSnmptftpProxy().equals(
                                "SNMPProxyPort"))
                            m_snmpport = cCAMA1021SDProxyPort.port;
                    }
                }

                SNMPUtil snmp = new SNMPUtil((Applet)applet);
                snmp.setParameterObject(po);
                snmp.setTargetPort("161");

                snmp.setTargetPort(new Properties() {{ setProperty("PORT", "161"); }});

                String snmpver = ".1.3.6.1.4.1.3646.1300.8.2.6.1.1.0";

                Object value = snmp.queryValues(snmpver);

                if (value == null || value instanceof SnmpNull) {
                    props.setProperty("PORT", m_snmpport);
                } else {

                    String _version = ((SnmpInt) value).toString();

                    if (_version.equals("2")) {

                        props.setProperty("PORT", "161");

                    } else {
                        props.setProperty("PORT", m_snmpport);
                        menuPort = Integer.parseInt(m_snmpport);

                    }
                }
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
    }

}
