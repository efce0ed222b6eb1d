/*
 * Presents a single DSLAM device as a chassis panel. The card picture fills the top of a vertical
 * split, and the bottom pane shows a title label above a scrollable panel that holds the active
 * settings page. jbInit creates the card, adds hover and click listeners to its LED and port-icon
 * children, arranges the panes and builds the menu bar and the three popups. A click on a port
 * icon or LED stores selectedPortIndex and, with the right button, opens the matching WAN-port or
 * DSL-port popup, while a click on the card opens the device popup. customInit shows the
 * general-information page, passes it and the card the stored properties and starts the card;
 * stopRun and destroy release them again.
 */
package com.evderel.ems.ipdslam.client.ama.ama1031sd_dc.chassis;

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

public class AMA1031SDDCChassis extends AMAChassis implements CustomRunInterface, UpdateEvent {
    public ParameterObject po = new ParameterObject();
    AMA1031SDDCChassisMenus chassisMenu = new AMA1031SDDCChassisMenus();
    JMenuBar menuBar = null;
    JPopupMenu devicePopupMenu = null;
    JPopupMenu adslPortPopupMenu = null;
    JPopupMenu gbePortPopupMenu = null;
    AMA1031SDDCMenuAction menuAction = null;
    public Properties props = null;
    public Applet applet = null;

    BorderLayout borderLayout1 = new BorderLayout();
    JSplitPane jSplitPane1 = new JSplitPane();
    JScrollPane jScrollPane1 = new JScrollPane();
    JScrollPane jScrollPane2 = new JScrollPane();

    /**
     * Set by the most recent click on a card LED or icon. It is 1 or 2 for the two WAN icons,
     * otherwise a DSL interface index based on AMAIndexUtil.getMinDslIfIndex(8), and stays 0
     * before any click.
     */
    public int selectedPortIndex = 0;
    public AMA1031SDDCDslamCard card = null;
    public Component currentPage = null;
    public JPanel jPanel2 = new JPanel();
    public CustomInterface currCustIntf = null;

    private Border border = new LineBorder(Color.BLUE, 2);

    /**
     * The card's child components, read once in jbInit. Click handling matches the event source by
     * identity against positions 0 through 25.
     */
    Object[] cardLeds = null;

    JPanel jPanel1 = new JPanel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    public JLabel JLabel1 = new JLabel();

    private static Logger logger =
            AskeyLogger.getLogger(AMA1031SDDCChassis.class.getName());

    /**
     * A failure inside jbInit is printed and swallowed, leaving a partly built panel. The applet
     * field stays null here, so the card receives null.
     */
    public AMA1031SDDCChassis() {
        logger.debug("Enter AMA1031SDDCChassis()");
        try {
            this.jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        logger.debug("Exit AMA1031SDDCChassis()");
    }

    public AMA1031SDDCChassis(Applet applet) {
        logger.debug("Enter AMA1031SDDCChassis(applet)" + applet);
        // Must be set before jbInit, which hands this field to the card's constructor.
        this.applet = applet;

        try {
            this.jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        logger.debug("Exit AMA1031SDDCChassis(applet)");
    }

    void jbInit() throws Exception {
        card = new AMA1031SDDCDslamCard(applet);
        cardLeds = card.getChildComponents();
        setupLedMouseListener(cardLeds);
        
        card.addMouseListener(new CardMouseAdapterHander());

        this.setLayout(borderLayout1);

        // The card pane opens at 110 pixels high, and its scroll pane never shows a vertical bar,
        // so only horizontal scrolling can reach card parts outside that height.
        jSplitPane1.setDividerLocation(110);
        jSplitPane1.setOrientation(JSplitPane.VERTICAL_SPLIT);
        jSplitPane1.setDividerSize(5);

        jPanel1.setLayout(gridBagLayout1);
        JLabel1.setText("System > General Information");
        // A single row that gains a column per added component; customInit keeps one page here at
        // a time.
        jPanel2.setLayout(new GridLayout(1,0,5,5));
        
        jScrollPane1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);

        this.add(jSplitPane1, BorderLayout.CENTER);
        jSplitPane1.add(jScrollPane1, JSplitPane.TOP);
        jSplitPane1.add(jPanel1, JSplitPane.BOTTOM);
        // The label row has weighty 0 and 10-pixel insets above and below, while the scroll pane
        // below has weighty 1 and fills in both directions, so extra space goes to the page.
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
        // The action object is replaced on every call, but the menus are only created while
        // menuBar is null, so menus made earlier stay tied to the first action object.
        menuAction = new AMA1031SDDCMenuAction(this);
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
     * Handles any click on the card surface, with any button, and shows the device popup where the
     * click happened.
     */
    private class CardMouseAdapterHander extends java.awt.event.MouseAdapter {
        public void mouseClicked(MouseEvent e) {
            devicePopupMenu.show(e.getComponent(), e.getX(), e.getY());
        }
    }

    /**
     * Children that are neither a StatusIcon nor a Led are skipped, so they get no highlight and
     * select no port.
     */
    void setupLedMouseListener(Object[] leds) {
        for (int ledIndex = 0; ledIndex < leds.length; ledIndex++) {
            if (leds[ledIndex] instanceof StatusIcon) {
                ((StatusIcon) leds[ledIndex]).
                    addMouseListener(new LedMouseAdapterHandler());
            }
            else if (leds[ledIndex] instanceof Led) {
                ((Led) leds[ledIndex]).
                    addMouseListener(new LedMouseAdapterHandler());
            }
        }
    }
        
    /**
     * Each handler casts the event component to JPanel, so the StatusIcon and Led children it
     * serves must be JPanels.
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
         * selectedPortIndex changes on any button; only clicks with the meta flag set (the right
         * button) show a popup. The Led loop indexes cardLeds up to 25, so the card needs at least
         * 26 children.
         */
        public void mouseClicked(MouseEvent e) {
            if(e.getSource() instanceof StatusIcon) {
                // the first two card components are the WAN port icons
                for(int portIndex = 0; portIndex < 2; portIndex++) {
                    if(e.getSource() == cardLeds[portIndex]) {
                        selectedPortIndex = portIndex + 1;
                        if(e.isMetaDown()) {
                        	gbePortPopupMenu.show(e.getComponent(), e.getX(), e.getY());
                        }
                    }
                }
            }
            else if (e.getSource() instanceof Led) {
                // the following LEDs map onto the DSL port indexes
                for(int portIndex = 2; portIndex < 26; portIndex++) {
                     if(e.getSource() == cardLeds[portIndex]) {
                         // Worked values: cardLeds[2] yields the minimum index, cardLeds[10]
                         // yields the minimum plus 8, and cardLeds[25] yields the minimum plus 23.
                         selectedPortIndex = portIndex - 2 + AMAIndexUtil.getMinDslIfIndex(8);
                         if(e.isMetaDown()) {
                         	adslPortPopupMenu.show(e.getComponent(), e.getX(), e.getY());
                         }
                     }
                }
            }
        }
    }

    /**
     * Logs the event and takes no other action.
     */
    public void updateEvent(Event event) {
        logger.debug(event);
    }

    public AMADslamCard getDslamCard() {
        return card;
    }

    /**
     * Stores props for customInit to pass to the page and the card, and loads the same object into
     * po.
     */
    public void setProperties(Properties props) {
        this.props = props;
        po.setParameters(props);
    }

    /**
     * The page is created from the applet argument rather than the field. An exception is printed
     * and stops the remaining steps, so the card may not be started.
     */
    public void customInit(Applet applet) {
        logger.debug("Enter AMA1031SDDCChassis's customInit(applet)" + applet);
        try {
 
            JLabel1.setText("System > General Information");
            currentPage = new SysGeneralInfo(applet);
            // Drops any earlier page so the grid shows only the new one.
            jPanel2.removeAll();
            jPanel2.add(currentPage);
            currCustIntf = (CustomInterface)(SysGeneralInfo)currentPage;  
            
            // Properties reach the page and the card before the card starts and the page
            // initialises, so both have their settings on first run. A null props is forwarded as
            // is.
            currCustIntf.setProperties(props);
            card.setProperties(props);
            card.start();
            
            currCustIntf.customInit(null);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        logger.debug("Exit AMA1031SDDCChassis's customInit(applet)" + applet);
    }

    /**
     * Requires a prior customInit, because currCustIntf is null until it runs. The card is stopped
     * first, then the page is destroyed.
     */
    public void stopRun() {
        logger.debug("Enter AMA1031SDDCChassis's stopRun()");
        card.stop();
        currCustIntf.destroy(); 
        logger.debug("Exit AMA1031SDDCChassis's stopRun()");
    }    

    /**
     * The steps share one try, so an exception in any step skips the remaining ones and is only
     * printed. The card is stopped before it is destroyed.
     */
    public void destroy() {
        logger.debug("Enter AMA1031SDDCChassis's destroy()");
        try {
            menuAction.destroy();
            currCustIntf.destroy();               
            card.stop();
            card.destroy();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        logger.debug("Exit AMA1031SDDCChassis's destroy()");
    }

}
