/*
 * Shows one DSLAM device as a chassis view. The card picture sits in the top pane of a vertical
 * split, and the bottom pane holds a title label over a scrollable panel that hosts the current
 * settings page. jbInit builds the card, puts hover and click handlers on the card's LED and
 * port-icon children, lays out the panes and builds the menus. Clicking a port icon or LED records
 * selectedPortIndex and, with the right button, opens the WAN-port or DSL-port popup; clicking the
 * card itself opens the device popup. customInit loads the general-information page, passes the
 * stored properties to it and to the card, and starts the card; stopRun and destroy undo that
 * work.
 */
package com.evderel.ems.ipdslam.client.ama.ama1031sd.chassis;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.beans.Led;
import com.adventnet.beans.images.StatusIcon;
import com.adventnet.nms.eventdb.Event;
import com.evderel.ems.ipdslam.client.ama.amacommon.sharechassis.AMAChassis;
import com.evderel.ems.ipdslam.client.ama.amacommon.sharechassis.AMADslamCard;
import com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SysGeneralInfo;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.CustomRunInterface;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;
import com.evderel.ems.ipdslam.clientserver.common.util.UpdateEvent;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Properties;

import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

import org.apache.log4j.Logger;

public class AMA1031SDChassis extends AMAChassis implements CustomRunInterface, UpdateEvent {
    public ParameterObject po = new ParameterObject();
    AMA1031SDChassisMenus chassisMenu = new AMA1031SDChassisMenus();
    JMenuBar menuBar = null;
    JPopupMenu devicePopupMenu = null;
    JPopupMenu adslPortPopupMenu = null;
    JPopupMenu gbePortPopupMenu = null;
    AMA1031SDMenuAction menuAction = null;
    public Properties props = null;
    public Applet applet = null;

    BorderLayout borderLayout1 = new BorderLayout();
    JSplitPane jSplitPane1 = new JSplitPane();
    JScrollPane jScrollPane1 = new JScrollPane();
    JScrollPane jScrollPane2 = new JScrollPane();

    /**
     * Port picked by the last click on a card LED or icon. It is 1 or 2 for the WAN icons, or a
     * DSL interface index offset from AMAIndexUtil.getMinDslIfIndex(7), and stays 0 until the
     * first such click.
     */
    public int selectedPortIndex = 0;
    public AMA1031SDDslamCard card = null;
    public Component currentPage = null;
    public JPanel jPanel2 = new JPanel();
    public CustomInterface currCustIntf = null;

    private Border border = new LineBorder(Color.BLUE, 2);

    /**
     * Child components of the card, filled once in jbInit. mouseClicked finds the clicked port by
     * comparing identity against positions 0 to 25 of this array.
     */
    Object[] cardLeds = null;

    JPanel jPanel1 = new JPanel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    public JLabel JLabel1 = new JLabel();

    private static Logger logger =
            AskeyLogger.getLogger(AMA1031SDChassis.class.getName());

    /**
     * Exceptions from jbInit are only printed, so a failed build leaves a partly built panel. With
     * this constructor the applet field stays null, and the card is built with null.
     */
    public AMA1031SDChassis() {
        logger.debug("Enter AMA1031SDChassis()");
        try {
            this.jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        logger.debug("Exit AMA1031SDChassis()");
    }

    public AMA1031SDChassis(Applet applet) {
        logger.debug("Enter AMA1031SDChassis(applet)" + applet);
        // Assigned before jbInit because jbInit passes this field to the card's constructor.
        this.applet = applet;
        try {
            this.jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        logger.debug("Exit AMA1031SDChassis(applet)");
    }

    void jbInit() throws Exception {
        card = new AMA1031SDDslamCard(applet);

        cardLeds = card.getChildComponents();
        setupLedMouseListener(cardLeds);

        card.addMouseListener(new CardMouseAdapterHander());

        this.setLayout(borderLayout1);

        // The top pane starts 110 pixels tall, and jScrollPane1 never shows a vertical scroll bar,
        // so only horizontal scrolling can reach card parts outside the pane.
        jSplitPane1.setDividerLocation(110);
        jSplitPane1.setOrientation(JSplitPane.VERTICAL_SPLIT);
        jSplitPane1.setDividerSize(5);

        jPanel1.setLayout(gridBagLayout1);
        JLabel1.setText("System > General Information");
        // One row with one column per added component; customInit keeps exactly one page in it.
        jPanel2.setLayout(new GridLayout(1,0,5,5));

        jScrollPane1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);

        this.add(jSplitPane1, BorderLayout.CENTER);
        jSplitPane1.add(jScrollPane1, JSplitPane.TOP);
        jSplitPane1.add(jPanel1, JSplitPane.BOTTOM);
        // The title row has weighty 0 and 10-pixel top and bottom insets, while the scroll-pane
        // row below has weighty 1 and fills both ways, so all extra height goes to the page area.
        jPanel1.add(JLabel1,new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 0, 10, 0), 0, 0));
        jPanel1.add(jScrollPane2,new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

        jScrollPane1.getViewport().add(card);
        jScrollPane2.getViewport().add(jPanel2);

        JLabel1.setFont(new Font("SansSerif", Font.BOLD, 15));

        this.initMenu();
    }

    public void initMenu() {
        // A new action object is made on every call, but the menus are built only while menuBar is
        // null, so later calls keep menus bound to the first action object's listeners.
        menuAction = new AMA1031SDMenuAction(this);
        if (menuBar == null) {
            menuBar = chassisMenu.createMenuBar(menuAction.systemMenuAction);
            devicePopupMenu = chassisMenu.createPopupMenu("system", menuAction.systemMenuAction);
            adslPortPopupMenu = chassisMenu.createPopupMenu("adslport", menuAction.linePortMenuAction);
            gbePortPopupMenu = chassisMenu.createPopupMenu("wanport", menuAction.wanPortMenuAction);
        }

    }

    public JMenuBar getMenuBar() {
        return this.menuBar;
    }

    /**
     * Handles clicks on the card area itself with any button and always shows the device popup at
     * the click point.
     */
    private class CardMouseAdapterHander extends java.awt.event.MouseAdapter {
        public void mouseClicked(MouseEvent e) {
            devicePopupMenu.show(e.getComponent(), e.getX(), e.getY());
        }
    }

    /**
     * Entries that are neither a StatusIcon nor a Led get no listener, so they neither highlight
     * nor select a port.
     */
    void setupLedMouseListener(Object[] leds) {
        for (int ledIndex = 0; ledIndex < leds.length; ledIndex++) {
            if (leds[ledIndex] instanceof StatusIcon) {
                ((StatusIcon) leds[ledIndex]).
                    addMouseListener(new LedMouseAdapterHandler());
            } else if (leds[ledIndex] instanceof Led) {
                ((Led) leds[ledIndex]).
                    addMouseListener(new LedMouseAdapterHandler());
            }
        }
    }

    /**
     * Casts the event component to JPanel, so every StatusIcon or Led it is attached to must be a
     * JPanel.
     */
    private class LedMouseAdapterHandler extends MouseAdapter {
        public void mouseEntered(MouseEvent e) {
            ((JPanel)e.getComponent()).setBorder(border);
            ((JPanel)e.getComponent()).repaint();
        }

        public void mouseExited(MouseEvent e) {
            ((JPanel)e.getComponent()).setBorder(null);
            ((JPanel)e.getComponent()).repaint();
        }

        /**
         * Any button updates selectedPortIndex; only a click with the meta flag set (the right
         * button) opens a popup. The Led branch reads cardLeds up to position 25, so the card must
         * expose at least 26 children.
         */
        public void mouseClicked(MouseEvent e) {
            if (e.getSource() instanceof StatusIcon) {
                // the first two card components are the WAN port icons
                for (int portIndex = 0; portIndex < 2; portIndex++) {
                    if (e.getSource() == cardLeds[portIndex]) {
                        selectedPortIndex = portIndex + 1;
                        if (e.isMetaDown()) {
                            gbePortPopupMenu.show(e.getComponent(), e.getX(), e.getY());
                        }
                    }
                }
            } else if (e.getSource() instanceof Led) {
                // the following LEDs map onto the DSL port indexes
                for (int portIndex = 2; portIndex < 26; portIndex++) {
                    if (e.getSource() == cardLeds[portIndex]) {
                        // For example, cardLeds[2] gives the minimum index itself, cardLeds[5]
                        // gives that minimum plus 3, and cardLeds[25] gives that minimum plus 23.
                        selectedPortIndex = portIndex -2 + AMAIndexUtil.getMinDslIfIndex(7);
                        if (e.isMetaDown()) {
                            adslPortPopupMenu.show(e.getComponent(), e.getX(), e.getY());
                        }
                    }
                }
            }
        }
    }

    /**
     * Only logs the event; nothing on the panel changes.
     */
    public void updateEvent(Event event) {
        logger.debug(event);
    }

    public AMADslamCard getDslamCard() {
        return card;
    }

    /**
     * Keeps props for customInit, which passes the same object to the page and the card, and also
     * loads it into po.
     */
    public void setProperties(Properties props) {
        this.props = props;
        po.setParameters(props);
    }

    /**
     * Builds the page with the applet argument, not the field. Any exception is printed and ends
     * the sequence, so the card may be left unstarted.
     */
    public void customInit(Applet applet) {
        logger.debug("Enter AMA1031SDChassis's customInit(applet)" + applet);

        try {

            JLabel1.setText("System > General Information");
            currentPage = new SysGeneralInfo(applet);
            // Removes the previous page so the one-row grid holds only the new one.
            jPanel2.removeAll();
            jPanel2.add(currentPage);
            currCustIntf = (CustomInterface) (SysGeneralInfo)currentPage;

            // The page and the card get props before the card starts and before the page
            // initialises, so both have the settings when they first run. A null props is passed
            // on unchanged.
            currCustIntf.setProperties(props);
            card.setProperties(props);
            card.start();

            currCustIntf.customInit(null);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        logger.debug("Exit AMA1031SDChassis's customInit(applet)" + applet);
    }

    /**
     * Must follow customInit, since currCustIntf is null until then. The card is stopped before
     * the page is destroyed.
     */
    public void stopRun() {
        logger.debug("Enter AMA1031SDChassis's stopRun()");
        card.stop();
        currCustIntf.destroy();
        logger.debug("Exit AMA1031SDChassis's stopRun()");
    }

    /**
     * All steps run in order inside one try, so an exception in any step skips the later ones and
     * is only printed. The card is stopped before it is destroyed.
     */
    public void destroy() {
        logger.debug("Enter AMA1031SDChassis's destroy()");
        try {
            menuAction.destroy();
            currCustIntf.destroy();
            card.stop();
            card.destroy();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        logger.debug("Exit AMA1031SDChassis's destroy()");
    }

}
