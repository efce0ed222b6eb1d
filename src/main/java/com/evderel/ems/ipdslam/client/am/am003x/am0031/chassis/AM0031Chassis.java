/*
 * Builds the Swing panel for one chassis: a device combo box on top and a tabbed pane whose
 * "Device" tab shows the shelf image and whose "Page" tab hosts one page component. The
 * constructor calls jbInit, which builds the menus and popups, wires a mouse handler onto each
 * shelf part, and then lays out the panels. On a right-click, each handler writes the clicked card
 * and port numbers into the public cardNo and portNo fields before it shows the popup for that
 * kind of part. setProperties must come before customInit, which starts the shelf and the first
 * page, and stopRun and destroy take them down.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.chassis;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.beans.Led;
import com.adventnet.beans.chassis.ImagePanel;
import com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.SysGeneralInfo;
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
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;
import com.evderel.ems.ipdslam.client.am.am003x.am0032.chassis.BlankLineCard;
import com.evderel.ems.ipdslam.client.am.am003x.am0032.chassis.BlankNetworkCard;
import com.evderel.ems.ipdslam.client.am.am003x.am0032.chassis.FanCard;

public class AM0031Chassis extends JPanel implements CustomRunInterface{
    /**
     * Receives the same properties as props through setProperties.
     */
    ParameterObject po = new ParameterObject();

    /**
     * Set through setProperties and then handed to the shelf and to each page; customInit writes
     * cardIndex and portIndex into it, so it must be non-null by then.
     */
    public Properties props = null;

    /**
     * Builds the menu bar and every popup, keyed by a part-type string; it is used only in
     * initMenu.
     */
    AM0031ChassisMenus chassisMenu = new AM0031ChassisMenus();

    /**
     * Rebuilt with this panel on each initMenu call and passed to every menu created there;
     * destroy releases it.
     */
    AM0031MenuAction menuAction = null;

    // 各种菜单定义
    JMenuBar menuBar = null;

    /**
     * Each popup field below is filled once by initMenu and shown by the mouse handler for one
     * kind of part; this one and blankNCPopupMenu come from two separate calls with the same
     * "blanklinecard" key.
     */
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

    /**
     * Shown for power cards, which have no menu of their own.
     */
    JPopupMenu defaultPopupMenu = null;

    BorderLayout borderLayout1 = new BorderLayout();

    // 主机盒 UI
    AM0031MainShelf shelf = new AM0031MainShelf();

    /**
     * Stored only by the Applet constructor; customInit uses its own applet argument instead.
     */
    Applet applet = null;

    /**
     * Holds two tabs: the scrolled shelf ("Device") and the scrolled page area ("Page").
     */
    public JTabbedPane jTabbedPane1 = new JTabbedPane();

    JScrollPane jScrollPane1 = new JScrollPane();

    JScrollPane jScrollPane2 = new JScrollPane();

    /**
     * Centers the shelf inside jScrollPane1 through a GridBag layout.
     */
    JPanel jPanel1 = new JPanel();

    /**
     * Stacks the title label jLabel1 above the page host jPanel3 inside jScrollPane2.
     */
    JPanel jPanel2 = new JPanel();

    JLabel jLabel1 = new JLabel();

    /**
     * Holds the current page in its center; customInit empties and refills it, and stopRun empties
     * it.
     */
    public JPanel jPanel3 = new JPanel();

    BorderLayout borderLayout2 = new BorderLayout();

    BorderLayout borderLayout3 = new BorderLayout();

    // 高亮边框样式
    Border border = new LineBorder(Color.BLUE, 2);

    /**
     * The page shown in jPanel3; every use casts it to CustomInterface, so any page placed here
     * must implement it, and it is null after stopRun.
     */
    public Component currentPage = null;

    /**
     * Card number of the last right-clicked part, set by the handlers: 0 for the shelf background,
     * 1..n for line and blank slots in array order, 5 for the network or blank network card, 6 + i
     * for power cards, 8 for the fan card and 9 for the relay card.
     */
    public int cardNo = 0;

    /**
     * One-based port number of the last right-clicked port, or 0 when a card or the shelf
     * background was clicked.
     */
    public int portNo = 0;

    JPanel jPanel4 = new JPanel();

    Border border1 = BorderFactory.createEtchedBorder(0, Color.white, new Color(
            158, 158, 158));

    JLabel jLabel2 = new JLabel();

    JComboBox deviceListCB = new JComboBox();

    GridBagLayout gridBagLayout1 = new GridBagLayout();

    /**
     * A single instance, so setDeviceListCB and destroy can detach exactly the listener that
     * jbInit attached.
     */
    DeviceListCB_ActionAdapter cbActionListener = new DeviceListCB_ActionAdapter();

    /**
     * Receives the chosen device name on a combo selection; it is null until
     * setChangeDeviceListener and is cleared again by destroy.
     */
    ChassisInterface changeDeviceListener = null;

    /**
     * Any exception from jbInit is only printed, so a failure can leave the panel partly laid out.
     */
    public AM0031Chassis() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the no-argument constructor, but it also keeps the applet reference.
     */
    public AM0031Chassis(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the bare panel in a window, with no setProperties or customInit, so only the layout,
     * menus and mouse wiring are present.
     */
    public static void main(String[] args) {
        JFrame f = new JFrame();
        f.setTitle("AM0031Chassis Test");
        f.setSize(800, 600);

        f.getContentPane().add(new AM0031Chassis());
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        f.setVisible(true);

        f.show();
    }

    /**
     * 替换前端盒
     * 
     * @param cir
     */
    public void setChangeDeviceListener(ChassisInterface cir) {
        // The adapter calls this listener for every combo selection except the ones made inside
        // setDeviceListCB.
        this.changeDeviceListener = cir;
    }

    /**
     * Detaches the listener while the items are replaced and the selection is set, so the rebuild
     * never calls showRemoteChassis, then attaches it again. For example, the list [A, B] with
     * selDevice "B" ends with B selected and no callback. If selDevice is not in the list, the
     * first item added stays selected.
     */
    public void setDeviceListCB(ArrayList list, String selDevice) {
        deviceListCB.removeActionListener(cbActionListener);
        deviceListCB.removeAllItems();

        for (int i = 0; i < list.size(); i++) {
            deviceListCB.addItem(list.get(i));
        }

        deviceListCB.setSelectedItem(selDevice);
        deviceListCB.addActionListener(cbActionListener);
    }

    /**
     * Must run before customInit, which reads and writes props without a null check.
     */
    public void setProperties(Properties props) {
        this.props = props;
        po.setParameters(props);
    }

    // 启动
    public void customInit(Applet applet) {
        // 初始化主机盒
        shelf.setProperties(this.props);
        // The shelf gets the properties before its own customInit, so it starts with them in
        // place.
        shelf.customInit(applet);

        jLabel1.setText("System -> General Information");

        // Every start opens the general-information page. The page receives props with the current
        // card and port as strings, for example "0" and "0" right after construction.
        currentPage = new SysGeneralInfo(applet);
        props.setProperty("cardIndex", cardNo + "");
        props.setProperty("portIndex", portNo + "");
        ((CustomInterface) currentPage).setProperties(props);

        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);

        // Resetting the layout and removing the old children lets a repeated customInit replace
        // the page rather than add a second one.
        jPanel3.setLayout(new BorderLayout());
        jPanel3.removeAll();
        jPanel3.add(currentPage, BorderLayout.CENTER);
        ((CustomInterface) currentPage).customInit(null);
    }

    /**
     * 
     * @see com.evderel.ems.ipdslam.client.common.util.CustomRunInterface#stopRun()
     */
    public void stopRun() {
        // Stops the shelf, then destroys the page and drops it. The Page tab stays empty until
        // customInit runs again.
        shelf.stopRun();
        ((CustomInterface) currentPage).destroy();
        currentPage = null;
        jPanel3.removeAll();
    }

    /**
     * Detaches the combo listener before clearing the items, so the clear cannot send a selection.
     * The page is destroyed only if it exists, since stopRun may already have set it to null.
     */
    public void destroy() {
        changeDeviceListener = null;
        deviceListCB.removeActionListener(cbActionListener);
        deviceListCB.removeAllItems();

        menuAction.destroy();
        shelf.destroy();
        if (currentPage != null)
            ((CustomInterface) currentPage).destroy();
    }

    /**
     * Menus and mouse handlers are set up before the layout. The handlers read the popup fields
     * only when a click arrives, so those fields must be filled before the panel is shown.
     */
    void jbInit() throws Exception {
        initMenu();
        setupMouseListener();

        this.setLayout(borderLayout1);
        jPanel1.setLayout(new GridBagLayout());
        jPanel2.setLayout(new GridBagLayout());

        jLabel2.setText("Cascading Device List: ");
        jPanel4.setBorder(border1);
        jPanel4.setLayout(gridBagLayout1);

        deviceListCB.addActionListener(cbActionListener);

        // The shelf is anchored north at its natural size; the -4 top inset pulls it up by four
        // pixels.
        this.jScrollPane1.getViewport().add(jPanel1, null);
        jPanel1.add(shelf,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.NONE,
                        new Insets(-4, 0, 4, 0), 0, 0));
        jScrollPane2.getViewport().add(jPanel2, null);
        // The title spans the full width, and the page host below it takes all extra space in both
        // directions.
        jPanel2.add(jLabel1,
                new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        new Insets(10, 0, 10, 0), 0, 0));
        jPanel2.add(jPanel3,
                new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                        new Insets(0, 0, 0, 0), 0, 0));

        add(jTabbedPane1, BorderLayout.CENTER);
        jTabbedPane1.add(jScrollPane1, "Device");
        jTabbedPane1.add(jScrollPane2, "Page");

        add(jPanel4, BorderLayout.NORTH);
        // The combo box sits in column 1 to the right of its label, and an internal x padding of
        // 223 widens it beyond its preferred size.
        jPanel4.add(deviceListCB,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                        new Insets(5, 5, 5, 5), 223, 0));
        jPanel4.add(jLabel2,
                new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                        new Insets(5, 10, 5, 5), 0, 0));

        // The bold title font is set after the panel-wide font pass, so that pass does not
        // overwrite it.
        UIUtil.setAllComponentFont(this);
        jLabel1.setFont(new Font("SansSerif", Font.BOLD, 15));
    }

    /**
     * 初始化菜单
     */
    public void initMenu() {
        // The menu action is made anew on every call, but the menu bar and popups are built only
        // on the first call, while menuBar is still null, using that call's menuAction.
        menuAction = new AM0031MenuAction(this);

        if (this.menuBar == null) {
            menuBar = chassisMenu.createMenuBar(menuAction);

            // 创建弹出菜单
            blankcardPopupMenu = chassisMenu.createPopupMenu(
                    "blanklinecard", menuAction);
            adslCardPopupMenu = chassisMenu.createPopupMenu(
                    "adsllinecard", menuAction);
            shdslCardPopupMenu = chassisMenu.createPopupMenu(
                    "shdsllinecard", menuAction);
            devicePopupMenu = chassisMenu.createPopupMenu(
                    "device", menuAction);

            blankNCPopupMenu = chassisMenu.createPopupMenu(
                    "blanklinecard", menuAction);
            ncPopupMenu = chassisMenu.createPopupMenu(
                    "networkcard", menuAction);
            adslPortPopupMenu = chassisMenu.createPopupMenu(
                    "adslport", menuAction);
            shdslPortPopupMenu = chassisMenu.createPopupMenu(
                    "shdslport", menuAction);

            gePopupMenu = chassisMenu.createPopupMenu("geport",
                    menuAction);

            relayCardPopupMenu = chassisMenu.createPopupMenu(
                    "relayinputcard", menuAction);
            relayPortPopupMenu = chassisMenu.createPopupMenu(
                    "relayinputport", menuAction);
            
            fanCardPopupMenu = chassisMenu.createPopupMenu(
                    "fancard", menuAction);
            defaultPopupMenu = chassisMenu.createPopupMenu(
                    "default", menuAction);
        }
    }

    /**
     * Returns null until initMenu has run; the constructors run it through jbInit.
     */
    public JMenuBar getMenuBar() {
        return menuBar;
    }

    /**
     * Fetches every part from the shelf and gives each image panel or port LED its own handler
     * with fixed card and port numbers. Line and blank cards are numbered from their array
     * position plus one, and ports from their index plus one.
     */
    public void setupMouseListener() {
        LineBoardCard[] lineCard = shelf.getLineCard();
        BlankLineCard[] blankCard = shelf.getBlankCard();
        NetworkCard ncCard = shelf.getNCCard();
        BlankNetworkCard blankNCCard = shelf.getBlankNCCard();
        FanCard fanCard = shelf.getFanCard();

        PowerCard[] powerCard = shelf.getPowerCard();
        ReplayCard replayCard = shelf.getReplayCard();

        // The shelf background handler reports card 0 and shows the whole-device menu.
        shelf.getImagePanel().addMouseListener(
                new ShelfMouseAdapterHandler(this, shelf));

        // ADSL line card 事件监听
        for (int i = 0; i < lineCard.length; i++) {
            lineCard[i].getImagePanel().addMouseListener(
                    new LineCardMouseAdapterHandler(this, i + 1));

            // For example, lineCard[1] with port[3] gives a handler for card 2, port 4.
            Led[] port = lineCard[i].getPort();
            for (int j = 0; j < port.length; j++) {
                port[j].addMouseListener(new LinePortMouseAdapterHandler(this,
                        i + 1, j + 1));
            }
        }

        // Blank Card 事件监听
        for (int i = 0; i < blankCard.length; i++) {
            blankCard[i].getImagePanel().addMouseListener(
                    new BlankLineCardMouseAdapterHandler(this, i + 1));
        }

        // Blank Network Card 事件监听
        blankNCCard.getImagePanel().addMouseListener(
                new BlankNCCardMouseAdapterHandler(this, 5));

        // NC Card 事件监听
        ncCard.getImagePanel().addMouseListener(
                new NCCardMouseAdapterHandler(this, 5));

        // Network card ports report card 5 with ports 1..n and show the GE port menu.
        Led[] port = ncCard.getPort();
        for (int i = 0; i < port.length; i++) {
            port[i].addMouseListener(
                    new NCPortMouseAdapterHandler(this, 5, i + 1));
        }
        
        // fan Card 事件监听
        fanCard.getImagePanel().addMouseListener(
                new FanCardMouseAdapterHandler(this, 8));

        // power Card 事件监听
        for (int i = 0; i < powerCard.length; i++) {
            // For example, powerCard[0] reports card 6 and powerCard[1] reports card 7.
            powerCard[i].getImagePanel().addMouseListener(
                    new PowerCardMouseAdapterHandler(this, 6 + i));
        }

        // replay Card 事件监听
        replayCard.getImagePanel().addMouseListener(
                new RelayCardMouseAdapterHandler(this, 9));

        // Relay ports report card 9 with their one-based index.
        Led[] port1 = replayCard.getPort();
        for (int i = 0; i < port1.length; i++) {
            port1[i].addMouseListener(
                    new RelayPortMouseAdapterHandler(this, 9, i + 1));
        }
    }

    // 主机盒 mouse 事件
    private static class ShelfMouseAdapterHandler extends MouseAdapter {
        AM0031MainShelf shelf = null;

        public ShelfMouseAdapterHandler(AM0031Chassis chassis, AM0031MainShelf shf) {
            super();
            this.chassis = chassis;
            shelf = shf;
        }

        public void mouseEntered(MouseEvent e) {
        }

        public void mouseExited(MouseEvent e) {
        }

        /**
         * isMetaDown is true for a right-button click. A right-click on bare shelf clears both
         * numbers before showing the device menu. Enter and exit do nothing, so the shelf itself
         * is never outlined.
         */
        public void mouseClicked(MouseEvent e) {
            if (e.isMetaDown()) {
                chassis.cardNo = 0;
                chassis.portNo = 0;
                chassis.devicePopupMenu.show(e.getComponent(), e.getX(), e
                        .getY());
            }
        }

        private final AM0031Chassis chassis;
    }

    // ADSL,SHDSL 卡 Mouse 事件
    private static class LineCardMouseAdapterHandler extends MouseAdapter {
        /**
         * Slot number given by setupMouseListener, starting at 1.
         */
        int cardIndex = 0;

        public LineCardMouseAdapterHandler(AM0031Chassis chassis, int cardIndex) {
            super();
            this.chassis = chassis;
            this.cardIndex = cardIndex;
        }

        /**
         * The cast to JPanel works only because this handler is attached only to card image
         * panels. It draws the shared 2-pixel blue border, and mouseExited removes it.
         */
        public void mouseEntered(MouseEvent e) {
            ((JPanel) e.getComponent()).setBorder(chassis.border);
            ((JPanel) e.getComponent()).repaint();
        }

        public void mouseExited(MouseEvent e) {
            ((JPanel) e.getComponent()).setBorder(null);
            ((JPanel) e.getComponent()).repaint();
        }

        /**
         * Records the slot with port 0 before any menu appears, so the menu's actions see the card
         * as their target.
         */
        public void mouseClicked(MouseEvent e) {
            if (e.isMetaDown()) {
                chassis.cardNo = cardIndex;
                chassis.portNo = 0;

                chassis.adslCardPopupMenu.show(e.getComponent(), e.getX(), e.getY());

                // The line card is the parent of the clicked image panel. Its ATUC or STUC type
                // selects the ADSL or SHDSL line-card menu.
                LineBoardCard lineBoard = (LineBoardCard)((ImagePanel)e.getComponent()).getParent();
                
                if (lineBoard.isATUCType())
                {
                    chassis.adslCardPopupMenu.show(e.getComponent(), e.getX(), e.getY());
                }
                if (lineBoard.isSTUCType())
                {
                    chassis.shdslCardPopupMenu.show(e.getComponent(), e.getX(), e.getY());
                }
            }
        }

        private final AM0031Chassis chassis;
    }

    /**
     * Outlines the relay card on hover. On a right-click it records card 9 from setupMouseListener
     * with port 0 and shows the relay-card menu; the default of 1 is always replaced by the
     * constructor.
     */
    private static class RelayCardMouseAdapterHandler extends MouseAdapter {
        int cardIndex = 1;

        public RelayCardMouseAdapterHandler(AM0031Chassis chassis, int cardIndex) {
            super();
            this.chassis = chassis;
            this.cardIndex = cardIndex;
        }

        public void mouseEntered(MouseEvent e) {
            ((JPanel) e.getComponent()).setBorder(chassis.border);
            ((JPanel) e.getComponent()).repaint();
        }

        public void mouseExited(MouseEvent e) {
            ((JPanel) e.getComponent()).setBorder(null);
            ((JPanel) e.getComponent()).repaint();
        }

        public void mouseClicked(MouseEvent e) {
            if (e.isMetaDown()) {
                chassis.cardNo = cardIndex;
                chassis.portNo = 0;
                chassis.relayCardPopupMenu.show(e.getComponent(), e.getX(), e
                        .getY());
            }
        }

        private final AM0031Chassis chassis;
    }

    /**
     * Outlines a power card on hover. On a right-click it records card 6 + i with port 0 and shows
     * the default menu.
     */
    private static class PowerCardMouseAdapterHandler extends MouseAdapter {
        int cardIndex = 1;

        public PowerCardMouseAdapterHandler(AM0031Chassis chassis, int cardIndex) {
            super();
            this.chassis = chassis;
            this.cardIndex = cardIndex;
        }

        public void mouseEntered(MouseEvent e) {
            ((JPanel) e.getComponent()).setBorder(chassis.border);
            ((JPanel) e.getComponent()).repaint();
        }

        public void mouseExited(MouseEvent e) {
            ((JPanel) e.getComponent()).setBorder(null);
            ((JPanel) e.getComponent()).repaint();
        }

        public void mouseClicked(MouseEvent e) {
            if (e.isMetaDown()) {
                chassis.cardNo = cardIndex;
                chassis.portNo = 0;
                chassis.defaultPopupMenu.show(e.getComponent(), e.getX(), e.getY());
            }
        }

        private final AM0031Chassis chassis;
    }
    
    /**
     * Same pattern for the fan card, which is card 8.
     */
    private static class FanCardMouseAdapterHandler extends MouseAdapter {
        int cardIndex = 1;

        public FanCardMouseAdapterHandler(AM0031Chassis chassis, int cardIndex) {
            super();
            this.chassis = chassis;
            this.cardIndex = cardIndex;
        }

        public void mouseEntered(MouseEvent e) {
            ((JPanel) e.getComponent()).setBorder(chassis.border);
            ((JPanel) e.getComponent()).repaint();
        }

        public void mouseExited(MouseEvent e) {
            ((JPanel) e.getComponent()).setBorder(null);
            ((JPanel) e.getComponent()).repaint();
        }

        public void mouseClicked(MouseEvent e) {
            if (e.isMetaDown()) {
                chassis.cardNo = cardIndex;
                chassis.portNo = 0;
                // When the popup was not built, it prints a console message rather than showing a
                // menu.
                if (chassis.fanCardPopupMenu != null) {
                    chassis.fanCardPopupMenu.show(e.getComponent(), e.getX(), e.getY());
                } else {
                    System.out.println("Fan Card Popup Menu is NULL");
                }
            }
        }

        private final AM0031Chassis chassis;
    }

    // NC 卡 mouse 事件
    private static class NCCardMouseAdapterHandler extends MouseAdapter {
        /**
         * Set to 5 by setupMouseListener.
         */
        int cardIndex = 1;

        public NCCardMouseAdapterHandler(AM0031Chassis chassis, int cardIndex) {
            super();
            this.chassis = chassis;
            this.cardIndex = cardIndex;
        }

        public void mouseEntered(MouseEvent e) {
            ((JPanel) e.getComponent()).setBorder(chassis.border);
            ((JPanel) e.getComponent()).repaint();
        }

        public void mouseExited(MouseEvent e) {
            ((JPanel) e.getComponent()).setBorder(null);
            ((JPanel) e.getComponent()).repaint();
        }

        /**
         * A right-click on the network card records slot 5 with port 0 and shows the network-card
         * menu.
         */
        public void mouseClicked(MouseEvent e) {
            if (e.isMetaDown()) {
                chassis.cardNo = cardIndex;
                chassis.portNo = 0;
                chassis.ncPopupMenu.show(e.getComponent(), e.getX(), e.getY());
            }
        }

        private final AM0031Chassis chassis;
    }

    // Blank Card 卡 mouse 事件
    private static class BlankLineCardMouseAdapterHandler extends MouseAdapter {
        /**
         * Blank slot number, starting at 1 in array order.
         */
        int cardIndex = 0;

        public BlankLineCardMouseAdapterHandler(AM0031Chassis chassis, int cardIndex) {
            super();
            this.chassis = chassis;
            this.cardIndex = cardIndex;
        }

        public void mouseEntered(MouseEvent e) {
            ((JPanel) e.getComponent()).setBorder(chassis.border);
            ((JPanel) e.getComponent()).repaint();
        }

        public void mouseExited(MouseEvent e) {
            ((JPanel) e.getComponent()).setBorder(null);
            ((JPanel) e.getComponent()).repaint();
        }

        /**
         * A right-click records the blank slot with port 0 and shows the blank-card menu.
         */
        public void mouseClicked(MouseEvent e) {
            if (e.isMetaDown()) {
                chassis.cardNo = cardIndex;
                chassis.portNo = 0;
                chassis.blankcardPopupMenu.show(e.getComponent(), e.getX(), e
                        .getY());
            }
        }

        private final AM0031Chassis chassis;
    }

    // Blank NC 卡 mouse 事件
    private static class BlankNCCardMouseAdapterHandler extends MouseAdapter {
        /**
         * Set to 5, the same slot number the network card reports.
         */
        int cardIndex = 0;

        public BlankNCCardMouseAdapterHandler(AM0031Chassis chassis, int cardIndex) {
            super();
            this.chassis = chassis;
            this.cardIndex = cardIndex;
        }

        public void mouseEntered(MouseEvent e) {
            ((JPanel) e.getComponent()).setBorder(chassis.border);
            ((JPanel) e.getComponent()).repaint();
        }

        public void mouseExited(MouseEvent e) {
            ((JPanel) e.getComponent()).setBorder(null);
            ((JPanel) e.getComponent()).repaint();
        }

        /**
         * Shows the blank-network menu, which is built from the same key as the blank line-card
         * menu.
         */
        public void mouseClicked(MouseEvent e) {
            if (e.isMetaDown()) {
                chassis.cardNo = cardIndex;
                chassis.portNo = 0;
                chassis.blankNCPopupMenu.show(e.getComponent(), e.getX(), e
                        .getY());
            }
        }

        private final AM0031Chassis chassis;
    }

    // ADSL,SHDSL Line 口事件
    private static class LinePortMouseAdapterHandler extends MouseAdapter {
        /**
         * Port and card numbers are both one-based, as assigned in setupMouseListener.
         */
        int portIndex = 0;

        int cardIndex = 0;

        public LinePortMouseAdapterHandler(AM0031Chassis chassis, int cardIndex, int portIndex) {
            super();
            this.chassis = chassis;
            this.portIndex = portIndex;
            this.cardIndex = cardIndex;
        }

        public void mouseEntered(MouseEvent e) {
            ((JPanel) e.getComponent()).setBorder(chassis.border);
            ((JPanel) e.getComponent()).repaint();
        }

        public void mouseExited(MouseEvent e) {
            ((JPanel) e.getComponent()).setBorder(null);
            ((JPanel) e.getComponent()).repaint();
        }

        /**
         * Records both the card and the port, so the port menus act on a single port.
         */
        public void mouseClicked(MouseEvent e) {
            if (e.isMetaDown()) {
                chassis.cardNo = cardIndex;
                chassis.portNo = portIndex;
                
                // Walks up from the LED to its image panel and then to the line card. The card's
                // ATUC or STUC type selects the ADSL or SHDSL port menu.
                LineBoardCard lineBoard = (LineBoardCard)((ImagePanel)((Led)e.getComponent()).getParent()).getParent();
                
                if (lineBoard.isATUCType())
                {
                    chassis.adslPortPopupMenu.show(e.getComponent(), e.getX(), e.getY());
                }
                if (lineBoard.isSTUCType())
                {
                    chassis.shdslPortPopupMenu.show(e.getComponent(), e.getX(), e.getY());
                }
            }
        }

        private final AM0031Chassis chassis;
    }

    // GE 口事件
    private static class NCPortMouseAdapterHandler extends MouseAdapter {
        /**
         * One-based port number on network card 5.
         */
        int portIndex = 0;

        int cardIndex = 0;

        public NCPortMouseAdapterHandler(AM0031Chassis chassis, int cardIndex, int portIndex) {
            super();
            this.chassis = chassis;
            this.portIndex = portIndex;
            this.cardIndex = cardIndex;
        }

        public void mouseEntered(MouseEvent e) {
            ((JPanel) e.getComponent()).setBorder(chassis.border);
            ((JPanel) e.getComponent()).repaint();
        }

        public void mouseExited(MouseEvent e) {
            ((JPanel) e.getComponent()).setBorder(null);
            ((JPanel) e.getComponent()).repaint();
        }

        /**
         * Records card 5 and the port before showing the GE port menu.
         */
        public void mouseClicked(MouseEvent e) {
            if (e.isMetaDown()) {
                chassis.cardNo = cardIndex;
                chassis.portNo = portIndex;
                chassis.gePopupMenu.show(e.getComponent(), e.getX(), e.getY());
            }
        }

        private final AM0031Chassis chassis;
    }

    /**
     * Outlines a relay input port on hover. On a right-click it records card 9 with the one-based
     * port and shows the relay-port menu.
     */
    private static class RelayPortMouseAdapterHandler extends MouseAdapter {
        int portIndex = 0;

        int cardIndex = 0;

        public RelayPortMouseAdapterHandler(AM0031Chassis chassis, int cardIndex, int portIndex) {
            super();
            this.chassis = chassis;
            this.portIndex = portIndex;
            this.cardIndex = cardIndex;
        }

        public void mouseEntered(MouseEvent e) {
            ((JPanel) e.getComponent()).setBorder(chassis.border);
            ((JPanel) e.getComponent()).repaint();
        }

        public void mouseExited(MouseEvent e) {
            ((JPanel) e.getComponent()).setBorder(null);
            ((JPanel) e.getComponent()).repaint();
        }

        public void mouseClicked(MouseEvent e) {
            if (e.isMetaDown()) {
                chassis.cardNo = cardIndex;
                chassis.portNo = portIndex;
                chassis.relayPortPopupMenu.show(e.getComponent(), e.getX(), e
                        .getY());
            }
        }

        private final AM0031Chassis chassis;
    }

    /**
     * A non-static inner class, so it can read deviceListCB and changeDeviceListener directly.
     * Each action passes the selected item's toString to showRemoteChassis, so the listener must
     * be set and an item selected whenever the listener is attached.
     */
    private class DeviceListCB_ActionAdapter implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            changeDeviceListener.showRemoteChassis(deviceListCB
                    .getSelectedItem().toString());
        }
    }

}
