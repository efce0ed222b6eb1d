/*
 * Builds the Swing panel for one chassis: a device-list combo box on top, and tabs holding a
 * clickable shelf picture ("Device") and a detail page ("Page"). Construction runs jbInit, which
 * creates the menus and hooks a mouse handler onto the shelf, every card image and every port LED.
 * On a right-click, each handler writes the clicked slot into the shared public cardNo and portNo
 * fields and then opens the popup menu for that kind of card or port. Callers must call
 * setProperties before customInit. customInit fills the page tab with the general-information
 * screen, and stopRun or destroy tears down the shelf and that page.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.chassis;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.beans.Led;
import com.adventnet.beans.chassis.ImagePanel;
import com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.SysGeneralInfo;
import com.evderel.ems.ipdslam.client.common.start.ChassisInterface;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.CustomRunInterface;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;

public class AM0032Chassis
        extends JPanel implements CustomRunInterface {
    /**
     * Receives the same Properties object as props in setProperties.
     */
    ParameterObject po = new ParameterObject();
    /**
     * Shared with the shelf and the current page. customInit writes cardIndex and portIndex into
     * it, so it must be set before customInit runs.
     */
    public Properties props = null;
    /**
     * Builds the menu bar and the popup menus. initMenu calls it only while menuBar is still null.
     */
    AM0032ChassisMenus chassisMenu = new AM0032ChassisMenus();
    AM0032MenuAction menuAction = null;
    JMenuBar menuBar = null;
    JPopupMenu blankcardPopupMenu = null;
    JPopupMenu adslCardPopupMenu = null;
    JPopupMenu shdslCardPopupMenu = null;
    JPopupMenu devicePopupMenu = null;
    JPopupMenu blankNCPopupMenu = null;
    JPopupMenu ncPopupMenu = null;
    JPopupMenu adslPortPopupMenu = null;
    JPopupMenu shdslPortPopupMenu = null;
    JPopupMenu gePopupMenu = null;
    JPopupMenu relayCardPopupMenu = null;
    JPopupMenu relayPortPopupMenu = null;
    JPopupMenu fanCardPopupMenu = null;
    JPopupMenu defaultPopupMenu = null;
    /**
     * The menus below are created once by initMenu, and the mouse handlers read them only when a
     * click arrives.
     */
    BorderLayout borderLayout1 = new BorderLayout();
    AM0032MainShelf shelf = new AM0032MainShelf();
    Applet applet = null;
    public JTabbedPane jTabbedPane1 = new JTabbedPane();
    JScrollPane jScrollPane1 = new JScrollPane();
    JScrollPane jScrollPane2 = new JScrollPane();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JLabel jLabel1 = new JLabel();
    public JPanel jPanel3 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    /**
     * A single 2-pixel blue border shared by every hover handler; mouseEntered puts it on the
     * hovered component and mouseExited takes it off again.
     */
    Border border = new LineBorder(Color.BLUE, 2);
    /**
     * The screen shown in the Page tab. The casts in stopRun and destroy require it to implement
     * CustomInterface.
     */
    public Component currentPage = null;
    /**
     * Slot number of the last right-clicked component: 0 for the whole shelf, 1 and up for line
     * cards, 5 for the network card, 6 plus the index for power cards, 8 for the fan card and 9
     * for the relay card.
     */
    public int cardNo = 0;
    /**
     * Port number of the last right-clicked LED, counted from 1. Every card-level or shelf-level
     * click resets it to 0.
     */
    public int portNo = 0;
    JPanel jPanel4 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
                                                      Color.white,
                                                      new Color(158, 158, 158));
    JLabel jLabel2 = new JLabel();
    JComboBox deviceListCB = new JComboBox();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    /**
     * A single listener instance, so that setDeviceListCB and destroy can detach exactly the
     * object that jbInit attached.
     */
    DeviceListCB_ActionAdapter cbActionListener = new
            DeviceListCB_ActionAdapter();
    /**
     * Receives the device name picked in the combo box. It must be set before the user changes the
     * selection, because the action adapter calls it without a null check.
     */
    ChassisInterface changeDeviceListener = null;

    /**
     * Without an applet; used by main for standalone testing. Any exception from jbInit is only
     * printed, which can leave the panel half-built.
     */
    public AM0032Chassis() {
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public AM0032Chassis(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the panel alone in an 800x600 frame. customInit is never called here, so the Page tab
     * stays empty.
     */
    public static void main(String args[]) {
        JFrame frame = new JFrame();
        frame.setTitle("AM0032Chassis Test");
        frame.setSize(800, 600);
        frame.getContentPane().add(new AM0032Chassis());
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        frame.setVisible(true);
        frame.show();
    }

    public void setChangeDeviceListener(ChassisInterface
                                        changeDeviceListener) {
        this.changeDeviceListener = changeDeviceListener;
    }

    /**
     * The listener is detached while the list is rebuilt, because addItem on an empty combo box
     * and setSelectedItem both fire action events. Left attached, it would send showRemoteChassis
     * for the first item and again for the selection. If selectedItem is not in deviceList, the
     * combo keeps whichever item addItem selected first.
     */
    public void setDeviceListCB(ArrayList deviceList, String selectedItem) {
        deviceListCB.removeActionListener(cbActionListener);
        deviceListCB.removeAllItems();
        for (int i = 0; i < deviceList.size(); i++) {
            deviceListCB.addItem(deviceList.get(i));
        }
        deviceListCB.setSelectedItem(selectedItem);
        deviceListCB.addActionListener(cbActionListener);
    }

    /**
     * Stores props for later use by customInit and hands the same object to po.
     */
    public void setProperties(Properties props) {
        this.props = props;
        po.setParameters(props);
    }

    /**
     * Requires setProperties first, because props is dereferenced here. The cardIndex and
     * portIndex written below come from whatever slot was last clicked, or 0 and 0 after
     * construction.
     */
    public void customInit(Applet applet) {
        shelf.setProperties(props);
        shelf.customInit(applet);
        jLabel1.setText("System -> General Information");
        // The Page tab always starts on the general-information screen, and the label above it is
        // set to match.
        currentPage = (Component) new SysGeneralInfo(applet);
        props.setProperty("cardIndex", cardNo + "");
        props.setProperty("portIndex", portNo + "");
        ( (CustomInterface) currentPage).setProperties(props);
        jLabel1.setHorizontalAlignment(JLabel.CENTER);
        jPanel3.setLayout(new BorderLayout());
        // Clears any previous page so that only the new one occupies the centre of jPanel3.
        jPanel3.removeAll();
        jPanel3.add( currentPage, BorderLayout.CENTER);
        ( (CustomInterface) currentPage).customInit(null);
    }

    /**
     * Assumes customInit has already run, since currentPage is cast and destroyed with no null
     * check. Afterwards currentPage is null and the Page tab is empty until customInit is called
     * again.
     */
    public void stopRun() {
        shelf.stopRun();
        ( (CustomInterface) currentPage).destroy();
        currentPage = null;
        jPanel3.removeAll();
    }

    /**
     * Detaches the combo listener before removeAllItems so that emptying the list cannot fire an
     * action event on a null selection. menuAction is always set, because jbInit calls initMenu
     * first. Unlike stopRun, this method checks currentPage for null, so it is safe to call before
     * customInit.
     */
    public void destroy() {
        changeDeviceListener = null;
        deviceListCB.removeActionListener(cbActionListener);
        deviceListCB.removeAllItems();
        this.menuAction.destroy();
        shelf.destroy();
        if (this.currentPage != null) {
            ( (CustomInterface) currentPage).destroy();
        }
    }

    /**
     * The shelf field is initialised before the constructor body runs, so setupMouseListener can
     * already reach every card and port on it.
     */
    void jbInit() throws Exception {
        this.initMenu();
        this.setupMouseListener();
        this.setLayout(borderLayout1);
        jPanel1.setLayout(new GridBagLayout());
        jPanel2.setLayout(new GridBagLayout());
        jLabel2.setText("Cascading Device List: ");
        jPanel4.setBorder(border1);
        jPanel4.setLayout(gridBagLayout1);
        deviceListCB.addActionListener(cbActionListener);
        jScrollPane1.getViewport().add(jPanel1);
        // Weights of 0 and NORTH anchoring keep the shelf at its preferred size at the top of the
        // scroll view. The -4 top inset moves it up 4 pixels, and the 4-pixel bottom inset keeps
        // the total height the same.
        jPanel1.add(shelf,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.NORTH,
                                           GridBagConstraints.NONE,
                                           new Insets( -4, 0, 4, 0), 0, 0));
        jScrollPane2.getViewport().add(jPanel2);
        // Row 0 holds the page title, stretched across the width with 10-pixel margins above and
        // below.
        jPanel2.add(jLabel1,
                    new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(10, 0, 10, 0), 0, 0));
        // Row 1 gets weights of 1.0 and 1.0 with BOTH fill, so the page container takes all the
        // space the title leaves.
        jPanel2.add(jPanel3,
                    new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.BOTH,
                                           new Insets(0, 0, 0, 0), 0, 0));
        this.add(jTabbedPane1, BorderLayout.CENTER);
        jTabbedPane1.add(jScrollPane1, "Device");
        jTabbedPane1.add(jScrollPane2, "Page");
        this.add(jPanel4, BorderLayout.NORTH);
        // Column 1 has weightx 1.0 with WEST anchoring and no fill, so the combo stays at the left
        // beside its label. An ipadx of 223 makes it 223 pixels wider than its minimum width.
        jPanel4.add(deviceListCB,
                    new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(5, 5, 5, 5), 223, 0));
        jPanel4.add(jLabel2,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(5, 10, 5, 5), 0, 0));
        // The fonts are applied to the whole tree first, so the bold 15-point font set on the page
        // title afterwards is not overwritten.
        UIUtil.setAllComponentFont(this);
        jLabel1.setFont(new java.awt.Font("SansSerif", 1, 15));
    }

    /**
     * A new menuAction is created on every call, but the null check on menuBar means the menu bar
     * and popup menus are built only once.
     */
    public void initMenu() {
        menuAction = new AM0032MenuAction(this);
        if (menuBar == null) {
            menuBar = chassisMenu.createMenuBar(menuAction);
            blankcardPopupMenu = chassisMenu.createPopupMenu("blanklinecard",
                    menuAction);
            adslCardPopupMenu = chassisMenu.createPopupMenu("adsllinecard",
                    menuAction);
            shdslCardPopupMenu = chassisMenu.createPopupMenu("shdsllinecard",
                    menuAction);
            devicePopupMenu = chassisMenu.createPopupMenu("device", menuAction);
            blankNCPopupMenu = chassisMenu.createPopupMenu("blanklinecard",
                    menuAction);
            ncPopupMenu = chassisMenu.createPopupMenu("networkcard", menuAction);
            adslPortPopupMenu = chassisMenu.createPopupMenu("adslport",
                    menuAction);
            shdslPortPopupMenu = chassisMenu.createPopupMenu("shdslport",
                    menuAction);
            gePopupMenu = chassisMenu.createPopupMenu("geport", menuAction);
            relayCardPopupMenu = chassisMenu.createPopupMenu("relayinputcard",
                    menuAction);
            relayPortPopupMenu = chassisMenu.createPopupMenu("relayinputport",
                    menuAction);
            fanCardPopupMenu = chassisMenu.createPopupMenu("fancard", menuAction);
            defaultPopupMenu = chassisMenu.createPopupMenu("default", menuAction);
        }
    }

    /**
     * Returns null only if initMenu has not run; jbInit always runs it during construction.
     */
    public JMenuBar getMenuBar() {
        return this.menuBar;
    }

    /**
     * Slot numbers are fixed here. Line cards are numbered from i+1, so index 0 becomes card 1.
     * The network card and its blank placeholder share slot 5, and the fan card is slot 8. Power
     * cards get 6+i, so indexes 0 and 1 become 6 and 7. The relay card is slot 9. Port handlers
     * number LEDs from j+1.
     */
    public void setupMouseListener() {
        LineBoardCard[] lineCard = shelf.getLineCard();
        BlankLineCard[] blankCard = shelf.getBlankCard();
        NetworkCard ncCard = shelf.getNCCard();
        BlankNetworkCard blankNCCard = shelf.getBlankNCCard();
        FanCard fanCard = shelf.getFanCard();
        PowerCard[] powerCard = shelf.getPowerCard();
        ReplayCard replayCard = shelf.getReplayCard();

        // The shelf background handler reports slot 0, which stands for the device as a whole.
        shelf.getImagePanel().addMouseListener(new ShelfMouseAdapterHandler(
                this, shelf));
        for (int i = 0; i < lineCard.length; i++) {
            lineCard[i].getImagePanel().addMouseListener(new
                    LineCardMouseAdapterHandler(this, i + 1));

            Led[] port = lineCard[i].getPort();
            for (int j = 0; j < port.length; j++) {
                port[j].addMouseListener(new LinePortMouseAdapterHandler(this,
                        i + 1, j + 1));
            }
        }
        for (int i = 0; i < blankCard.length; i++) {
            blankCard[i].getImagePanel().addMouseListener(new
                    BlankLineCardMouseAdapterHandler(this, i + 1));
        }

        // The blank network card and the network card both get handlers, and both report slot 5.
        blankNCCard.getImagePanel().addMouseListener(new
                BlankNCCardMouseAdapterHandler(this, 5));

        ncCard.getImagePanel().addMouseListener(new NCCardMouseAdapterHandler(
                this, 5));
        Led[] port = ncCard.getPort();
        for (int i = 0; i < port.length; i++) {
            port[i].addMouseListener(new NCPortMouseAdapterHandler(this, 5,
                    i + 1));
        }
        fanCard.getImagePanel().addMouseListener(new
                FanCardMouseAdapterHandler(this, 8));
        for (int i = 0; i < powerCard.length; i++) {
            powerCard[i].getImagePanel().addMouseListener(new
                    PowerCardMouseAdapterHandler(this, 6 + i));
        }
        replayCard.getImagePanel().addMouseListener(new
                RelayCardMouseAdapterHandler(this, 9));
        Led[] port1 = replayCard.getPort();
        for (int i = 0; i < port1.length; i++) {
            port1[i].addMouseListener(new RelayPortMouseAdapterHandler(this, 9,
                    i + 1));
        }
    }

    /**
     * Handles clicks on the shelf image itself. Its enter and exit methods are empty, so the shelf
     * background is never highlighted on hover.
     */
    private static class ShelfMouseAdapterHandler
            extends MouseAdapter {
        AM0032MainShelf shelf = null;
        private final AM0032Chassis chassis;

        public ShelfMouseAdapterHandler(AM0032Chassis chassis,
                                        AM0032MainShelf shelf) {
            this.chassis = chassis;
            this.shelf = shelf;
        }

        public void mouseEntered(MouseEvent me) {
        }

        public void mouseExited(MouseEvent me) {
        }

        /**
         * isMetaDown is true for the right mouse button, so only a right-click opens a menu. Card
         * and port are both reset to 0 before the device menu appears.
         */
        public void mouseClicked(MouseEvent me) {
            if (me.isMetaDown()) {
                chassis.cardNo = 0;
                chassis.portNo = 0;
                chassis.devicePopupMenu.show(me.getComponent(), me.getX(),
                                             me.getY());
            }
        }
    }

    /**
     * Handles one line-card image: it highlights the card on hover and opens a menu matching the
     * card's line type on right-click.
     */
    private static class LineCardMouseAdapterHandler
            extends MouseAdapter {
        int cardIndex;
        private final AM0032Chassis chassis;

        public LineCardMouseAdapterHandler(AM0032Chassis chassis,
                                           int cardIndex) {
            this.chassis = chassis;
            this.cardIndex = cardIndex;
        }

        /**
         * The cast assumes the event source is a JPanel; this handler is only registered on the
         * card's ImagePanel.
         */
        public void mouseEntered(MouseEvent me) {
            ( (JPanel) me.getComponent()).setBorder(this.chassis.border);
            ( (JPanel) me.getComponent()).repaint();
        }

        public void mouseExited(MouseEvent me) {
            ( (JPanel) me.getComponent()).setBorder(null);
            ( (JPanel) me.getComponent()).repaint();
        }

        public void mouseClicked(MouseEvent me) {
            if (me.isMetaDown()) {
                chassis.cardNo = cardIndex;
                chassis.portNo = 0;
                chassis.adslCardPopupMenu.show(me.getComponent(), me.getX(),
                                               me.getY());
                // The image panel sits directly inside its LineBoardCard, so one getParent call
                // reaches the card and its line type.
                LineBoardCard lineCard = ( (LineBoardCard) ( (ImagePanel) me.
                        getComponent()).getParent());
                // An ATUC card shows the ADSL card menu and an STUC card shows the SHDSL card
                // menu. The two checks are independent, so a card reporting both types would show
                // both menus in turn.
                if (lineCard.isATUCType()) {
                    chassis.adslCardPopupMenu.show(me.getComponent(), me.getX(),
                            me.getY());
                }
                if (lineCard.isSTUCType()) {
                    chassis.shdslCardPopupMenu.show(me.getComponent(), me.getX(),
                            me.getY());
                }
            }
        }
    }

    /**
     * Handles one port LED on a line card, remembering its card and port numbers.
     */
    private static class LinePortMouseAdapterHandler
            extends MouseAdapter {
        int portIndex;
        int cardIndex;
        private final AM0032Chassis chassis;

        public LinePortMouseAdapterHandler(AM0032Chassis chassis, int cardIndex,
                                           int portIndex) {
            this.chassis = chassis;
            this.portIndex = portIndex;
            this.cardIndex = cardIndex;
        }

        public void mouseEntered(MouseEvent me) {
            ( (JPanel) me.getComponent()).setBorder(this.chassis.border);
            ( (JPanel) me.getComponent()).repaint();
        }

        public void mouseExited(MouseEvent me) {
            ( (JPanel) me.getComponent()).setBorder(null);
            ( (JPanel) me.getComponent()).repaint();
        }

        /**
         * Both cardNo and portNo are set here. For example, the third LED on the second line card
         * gives card 2, port 3.
         */
        public void mouseClicked(MouseEvent me) {
            if (me.isMetaDown()) {
                chassis.cardNo = cardIndex;
                chassis.portNo = portIndex;
                // The LED sits inside the card's ImagePanel, which in turn sits inside the
                // LineBoardCard, so two getParent calls reach the card to read its ADSL or SHDSL
                // type.
                LineBoardCard lineCard = ( (LineBoardCard) ( (ImagePanel) ( (
                        Led) me.
                        getComponent()).getParent()).getParent());
                if (lineCard.isATUCType()) {
                    chassis.adslPortPopupMenu.show(me.getComponent(), me.getX(),
                                                   me.getY());
                }
                if (lineCard.isSTUCType()) {
                    chassis.shdslPortPopupMenu.show(me.getComponent(),
                                                    me.getX(),
                                                    me.getY());
                }
            }
        }
    }

    /**
     * Handles an empty line-card slot. It records the slot with port 0 and shows the blank-card
     * menu.
     */
    private static class BlankLineCardMouseAdapterHandler
            extends MouseAdapter {
        int cardIndex;
        private final AM0032Chassis chassis;

        public BlankLineCardMouseAdapterHandler(AM0032Chassis chassis,
                                                int cardIndex) {
            this.chassis = chassis;
            this.cardIndex = cardIndex;
        }

        public void mouseEntered(MouseEvent me) {
            ( (JPanel) me.getComponent()).setBorder(this.chassis.border);
            ( (JPanel) me.getComponent()).repaint();
        }

        public void mouseExited(MouseEvent me) {
            ( (JPanel) me.getComponent()).setBorder(null);
            ( (JPanel) me.getComponent()).repaint();
        }

        public void mouseClicked(MouseEvent me) {
            if (me.isMetaDown()) {
                chassis.cardNo = cardIndex;
                chassis.portNo = 0;
                chassis.blankcardPopupMenu.show(me.getComponent(), me.getX(),
                                                me.getY());
            }
        }
    }

    /**
     * Handles the network-card image in slot 5.
     */
    private static class NCCardMouseAdapterHandler
            extends MouseAdapter {
        int cardIndex;
        private final AM0032Chassis chassis;

        public NCCardMouseAdapterHandler(AM0032Chassis chassis,
                                         int cardIndex) {
            this.chassis = chassis;
            this.cardIndex = cardIndex;
        }

        public void mouseEntered(MouseEvent me) {
            ( (JPanel) me.getComponent()).setBorder(this.chassis.border);
            ( (JPanel) me.getComponent()).repaint();
        }

        public void mouseExited(MouseEvent me) {
            ( (JPanel) me.getComponent()).setBorder(null);
            ( (JPanel) me.getComponent()).repaint();
        }

        public void mouseClicked(MouseEvent me) {
            if (me.isMetaDown()) {
                chassis.cardNo = cardIndex;
                chassis.portNo = 0;
                chassis.ncPopupMenu.show(me.getComponent(), me.getX(),
                                         me.getY());
            }
        }
    }

    /**
     * Handles the placeholder shown when the network-card slot is empty. It reports the same slot
     * 5 as the network card.
     */
    private static class BlankNCCardMouseAdapterHandler
            extends MouseAdapter {
        int cardIndex;
        private final AM0032Chassis chassis;

        public BlankNCCardMouseAdapterHandler(AM0032Chassis chassis,
                                              int cardIndex) {
            this.chassis = chassis;
            this.cardIndex = cardIndex;
        }

        public void mouseEntered(MouseEvent me) {
            ( (JPanel) me.getComponent()).setBorder(this.chassis.border);
            ( (JPanel) me.getComponent()).repaint();
        }

        public void mouseExited(MouseEvent me) {
            ( (JPanel) me.getComponent()).setBorder(null);
            ( (JPanel) me.getComponent()).repaint();
        }

        public void mouseClicked(MouseEvent me) {
            if (me.isMetaDown()) {
                chassis.cardNo = cardIndex;
                chassis.portNo = 0;
                chassis.blankNCPopupMenu.show(me.getComponent(), me.getX(),
                                              me.getY());
            }
        }
    }

    /**
     * Handles the network card's port LEDs. A right-click shows the menu stored in gePopupMenu,
     * built from the "geport" definition.
     */
    private static class NCPortMouseAdapterHandler
            extends MouseAdapter {
        int portIndex;
        int cardIndex;
        private final AM0032Chassis chassis;

        public NCPortMouseAdapterHandler(AM0032Chassis chassis, int cardIndex,
                                         int portIndex) {
            this.chassis = chassis;
            this.portIndex = portIndex;
            this.cardIndex = cardIndex;
        }

        public void mouseEntered(MouseEvent me) {
            ( (JPanel) me.getComponent()).setBorder(this.chassis.border);
            ( (JPanel) me.getComponent()).repaint();
        }

        public void mouseExited(MouseEvent me) {
            ( (JPanel) me.getComponent()).setBorder(null);
            ( (JPanel) me.getComponent()).repaint();
        }

        public void mouseClicked(MouseEvent me) {
            if (me.isMetaDown()) {
                chassis.cardNo = cardIndex;
                chassis.portNo = portIndex;
                chassis.gePopupMenu.show(me.getComponent(), me.getX(), me.getY());
            }
        }
    }

    /**
     * Handles the power-card images in slots 6 and up. They have no menu of their own and show the
     * default menu.
     */
    private static class PowerCardMouseAdapterHandler
            extends MouseAdapter {
        int cardIndex;
        private final AM0032Chassis chassis;

        public PowerCardMouseAdapterHandler(AM0032Chassis chassis,
                                            int cardIndex) {
            this.chassis = chassis;
            this.cardIndex = cardIndex;
        }

        public void mouseEntered(MouseEvent me) {
            ( (JPanel) me.getComponent()).setBorder(this.chassis.border);
            ( (JPanel) me.getComponent()).repaint();
        }

        public void mouseExited(MouseEvent me) {
            ( (JPanel) me.getComponent()).setBorder(null);
            ( (JPanel) me.getComponent()).repaint();
        }

        public void mouseClicked(MouseEvent me) {
            if (me.isMetaDown()) {
                chassis.cardNo = cardIndex;
                chassis.portNo = 0;
                chassis.defaultPopupMenu.show(me.getComponent(), me.getX(),
                                              me.getY());
            }
        }
    }

    private static class FanCardMouseAdapterHandler
            extends MouseAdapter {
        int cardIndex;
        private final AM0032Chassis chassis;

        public FanCardMouseAdapterHandler(AM0032Chassis chassis,
                                          int cardIndex) {
            this.chassis = chassis;
            this.cardIndex = cardIndex;
        }

        public void mouseEntered(MouseEvent me) {
            ( (JPanel) me.getComponent()).setBorder(this.chassis.border);
            ( (JPanel) me.getComponent()).repaint();
        }

        public void mouseExited(MouseEvent me) {
            ( (JPanel) me.getComponent()).setBorder(null);
            ( (JPanel) me.getComponent()).repaint();
        }

        /**
         * Unlike the other handlers, this one checks its menu for null and prints a message
         * instead of showing it.
         */
        public void mouseClicked(MouseEvent me) {
            if (me.isMetaDown()) {
                chassis.cardNo = cardIndex;
                chassis.portNo = 0;
                if (chassis.fanCardPopupMenu != null) {
                    chassis.fanCardPopupMenu.show(me.getComponent(), me.getX(),
                                                  me.getY());
                }
                else {
                    System.out.println("Fan Card Popup Menu is NULL");
                }
            }
        }
    }

    /**
     * Handles the relay card in slot 9. The constructor argument decides the final cardIndex.
     */
    private static class RelayCardMouseAdapterHandler
            extends MouseAdapter {
        int cardIndex;
        private final AM0032Chassis chassis;

        public RelayCardMouseAdapterHandler(AM0032Chassis chassis,
                                            int cardIndex) {
            this.chassis = chassis;
            this.cardIndex = 1;
            this.cardIndex = cardIndex;
        }

        public void mouseEntered(MouseEvent me) {
            ( (JPanel) me.getComponent()).setBorder(this.chassis.border);
            ( (JPanel) me.getComponent()).repaint();
        }

        public void mouseExited(MouseEvent me) {
            ( (JPanel) me.getComponent()).setBorder(null);
            ( (JPanel) me.getComponent()).repaint();
        }

        public void mouseClicked(MouseEvent me) {
            if (me.isMetaDown()) {
                chassis.cardNo = cardIndex;
                chassis.portNo = 0;
                chassis.relayCardPopupMenu.show(me.getComponent(), me.getX(),
                                                me.getY());
            }
        }
    }

    /**
     * Handles the relay card's port LEDs. A right-click records card 9 and the LED's port number,
     * then shows the relay-port menu.
     */
    private static class RelayPortMouseAdapterHandler
            extends MouseAdapter {
        int portIndex;
        int cardIndex;
        private final AM0032Chassis chassis;

        public RelayPortMouseAdapterHandler(AM0032Chassis chassis,
                                            int cardIndex, int portIndex) {
            this.chassis = chassis;
            this.portIndex = portIndex;
            this.cardIndex = cardIndex;
        }

        public void mouseEntered(MouseEvent me) {
            ( (JPanel) me.getComponent()).setBorder(this.chassis.border);
            ( (JPanel) me.getComponent()).repaint();
        }

        public void mouseExited(MouseEvent me) {
            ( (JPanel) me.getComponent()).setBorder(null);
            ( (JPanel) me.getComponent()).repaint();
        }

        public void mouseClicked(MouseEvent me) {
            if (me.isMetaDown()) {
                chassis.cardNo = cardIndex;
                chassis.portNo = portIndex;
                chassis.relayPortPopupMenu.show(me.getComponent(), me.getX(),
                                                me.getY());
            }
        }
    }

    /**
     * A non-static inner class, so it can read deviceListCB and changeDeviceListener from the
     * enclosing panel.
     */
    private class DeviceListCB_ActionAdapter
            implements ActionListener {
        /**
         * Passes the selected item's string form to the listener. This assumes a listener is set
         * and an item is selected, which holds because the adapter is detached whenever the list
         * is being emptied or refilled.
         */
        public void actionPerformed(ActionEvent e) {
            changeDeviceListener.showRemoteChassis(deviceListCB.
                    getSelectedItem().toString());
        }
    }
}
