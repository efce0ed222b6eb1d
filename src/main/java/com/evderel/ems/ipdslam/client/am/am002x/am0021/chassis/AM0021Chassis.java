/*
 * Builds the chassis view for one device: a top bar with a combo box of cascaded devices, and two
 * tabs, one showing the shelf image and one showing the current configuration page under a
 * heading. Construction runs jbInit, which first builds the menu bar and popup menus and then
 * attaches mouse handlers to the shelf and to each of its cards, blank slots and ports before
 * laying out the panels. Each card and port handler outlines its component while the pointer is
 * over it. On a right-click, every handler writes its card and port numbers into the shared cardNo
 * and portNo fields before showing the popup that fits the element. The expected call order is
 * setProperties, then customInit to build the first page, with stopRun and destroy releasing the
 * shelf, the page and the menu action afterwards. Picking a device in the combo box hands its name
 * to the listener set by setChangeDeviceListener.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.chassis;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.beans.Led;
import com.adventnet.beans.chassis.ImagePanel;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.SysGeneralInfo;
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
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;

public class AM0021Chassis extends JPanel implements CustomRunInterface {
  /**
   * Filled from the same Properties object that setProperties stores in props.
   */
  ParameterObject po = new ParameterObject();
  /**
   * Shared with the shelf and the first page in customInit, which also writes cardIndex and
   * portIndex into it, so the caller's Properties object is changed too.
   */
  public Properties props = null;

  AM0021ChassisMenus chassisMenu = new AM0021ChassisMenus();
  /**
   * Created in initMenu with this panel as its owner and handed to every menu built there; destroy
   * calls it without a null check.
   */
  AM0021MenuAction menuAction = null;

  /**
   * Stays null until the first initMenu builds the menus; that null check keeps the menus from
   * being built twice.
   */
  JMenuBar menuBar = null;
  JPopupMenu blankcardPopupMenu = null;
  JPopupMenu adslCardPopupMenu = null;
  JPopupMenu shdslCardPopupMenu = null;
  JPopupMenu devicePopupMenu = null;
  /**
   * Built from the same blanklinecard key as blankcardPopupMenu, but as a separate instance, and
   * shown for empty network card slots.
   */
  JPopupMenu blankNCPopupMenu = null;
  JPopupMenu ncPopupMenu = null;
  JPopupMenu adslPortPopupMenu = null;
  JPopupMenu shdslPortPopupMenu = null;
  /**
   * Shown for the ports of the network cards.
   */
  JPopupMenu gePopupMenu = null;
  JPopupMenu relayCardPopupMenu = null;
  JPopupMenu relayPortPopupMenu = null;
  JPopupMenu fanCardPopupMenu = null;
  JPopupMenu defaultPopupMenu = null;

  BorderLayout borderLayout1 = new BorderLayout();
  /**
   * Created with the panel so that setupMouseListener, run from the constructor, can reach its
   * cards before customInit hands it any properties.
   */
  AM0021MainShelf shelf = new AM0021MainShelf();
  Applet applet = null;
  /**
   * Holds the Device tab with the shelf image and the Page tab with the heading and the current
   * page.
   */
  public JTabbedPane jTabbedPane1 = new JTabbedPane();
  JScrollPane jScrollPane1 = new JScrollPane();
  JScrollPane jScrollPane2 = new JScrollPane();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JLabel jLabel1 = new JLabel();
  /**
   * Container of the current page; customInit empties it before adding a page and stopRun empties
   * it after releasing one.
   */
  public JPanel jPanel3 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  BorderLayout borderLayout3 = new BorderLayout();
  /**
   * Blue two-pixel outline put on a card or port while the pointer is over it and removed again on
   * exit.
   */
  Border border = new LineBorder(Color.BLUE, 2);

  /**
   * Must implement CustomInterface, because customInit, stopRun and destroy cast it; it is set
   * back to null by stopRun.
   */
  public Component currentPage = null;
  /**
   * Card of the last right-click: line and blank line cards count from 1, network card slots are
   * 21 and 22, the fan card is 23, the relay card is 24, and 0 means the shelf itself.
   */
  public int cardNo = 0;
  /**
   * Port of the last right-click, counting from 1; it is 0 when the click landed on a card or on
   * the shelf.
   */
  public int portNo = 0;
  JPanel jPanel4 = new JPanel();
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(158, 158, 158));
  JLabel jLabel2 = new JLabel();
  JComboBox deviceListCB = new JComboBox();
  GridBagLayout gridBagLayout1 = new GridBagLayout();

  /**
   * One shared instance, so the very same listener object can be removed and added again around
   * changes made by code.
   */
  DeviceListCB_ActionAdapter cbActionListener = new DeviceListCB_ActionAdapter();

  /**
   * Receives the name of the device picked in the combo box; destroy clears it.
   */
  ChassisInterface changeDeviceListener = null;

  public void setChangeDeviceListener(ChassisInterface changeListener){
    this.changeDeviceListener = changeListener;
  }


  /**
   * Replaces the combo box entries with deviceListArray in order and then selects currDevice. The
   * action listener is detached first, because removing items, adding items and setting the
   * selection all fire action events, which would otherwise call showRemoteChassis for a change
   * the user never made. It is attached again only after the selection is set. On a non-editable
   * combo box, a currDevice that is not in the list leaves the selection on the item the model
   * chose, which is the first one added.
   */
  public void setDeviceListCB(ArrayList deviceListArray, String currDevice){
    deviceListCB.removeActionListener(cbActionListener);
    deviceListCB.removeAllItems();
    for(int ii = 0; ii < deviceListArray.size(); ++ii){
      deviceListCB.addItem(deviceListArray.get(ii));
    }
    deviceListCB.setSelectedItem(currDevice);
    deviceListCB.addActionListener(cbActionListener);

  }

  /**
   * Builds the layout and menus with no applet; an exception from jbInit is printed, and the panel
   * is then left only partly built.
   */
  public AM0021Chassis() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Same as the constructor without arguments, but also keeps the applet reference.
   */
  public AM0021Chassis(Applet pp) {
    applet = pp;
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Opens the panel alone in an 800 by 600 frame; setProperties and customInit are never called,
   * so no page is built and the shelf gets no properties.
   */
  public static void main(String[] args) {
    JFrame frame = new JFrame();
    frame.setTitle("AM0021Chassis Test");
    frame.setSize( 800, 600);

    frame.getContentPane().add(new AM0021Chassis());

    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

    frame.setVisible(true);
    frame.show();
  }

  /**
   * Must run before customInit, which uses props without checking it for null.
   */
  public void setProperties(Properties props) {
    this.props = props;
    po.setParameters(props);
  }

  /**
   * Passes the properties to the shelf and initialises it, then opens System General Information
   * as the first page. The page receives the properties only after cardIndex and portIndex are
   * written, and before its own customInit runs, so it starts with the current card and port
   * numbers; before any right-click both are 0.
   */
  public void customInit(Applet pp) {
    shelf.setProperties(props);
    shelf.customInit(pp);

    jLabel1.setText("System -> General Information");
    currentPage = new SysGeneralInfo(pp);

    props.setProperty("cardIndex", "" + cardNo);
    props.setProperty("portIndex", "" + portNo);

    ( (CustomInterface) currentPage).setProperties(props);

    jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
    jPanel3.setLayout(new BorderLayout());
    // Removes any earlier page so the Page tab shows only the new one.
    jPanel3.removeAll();
    jPanel3.add(currentPage, BorderLayout.CENTER);
    ( (CustomInterface) currentPage).customInit(null);
  }

  /**
   * Stops the shelf and destroys the current page, then drops the page so that a later destroy
   * skips it. currentPage must not be null here, so this call belongs after customInit and not
   * twice in a row.
   */
  public void stopRun() {
    shelf.stopRun();
    ( (CustomInterface) currentPage).destroy();
    this.currentPage = null;
    jPanel3.removeAll();
  }

  /**
   * Detaches the combo box listener before emptying the list, so that clearing the items does not
   * reach the device listener that was just set to null. menuAction is used directly; initMenu
   * sets it at the very start of construction.
   */
  public void destroy(){
    changeDeviceListener = null;
    deviceListCB.removeActionListener(cbActionListener);
    deviceListCB.removeAllItems();

    menuAction.destroy();
    shelf.destroy();

    // Skips a page already released by stopRun.
    if(currentPage != null){
      ( (CustomInterface) currentPage).destroy();
    }
  }

  /**
   * Menus are built before the mouse handlers are attached, and both happen before layout. The top
   * bar goes NORTH and the tabbed pane goes CENTER.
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
    jScrollPane1.getViewport().add(jPanel1, null);
    // The negative top inset pulls the shelf up by 4 pixels, and the matching bottom inset leaves
    // the total cell height unchanged.
    jPanel1.add(shelf, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                              , GridBagConstraints.NORTH, GridBagConstraints.NONE,
                                              new Insets( -4, 0, 4, 0), 0, 0));
    jScrollPane2.getViewport().add(jPanel2, null);
    jPanel2.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                                                GridBagConstraints.CENTER,
                                                GridBagConstraints.HORIZONTAL,
                                                new Insets(10, 0, 10, 0), 0, 0));
    jPanel2.add(jPanel3, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
                                                , GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                                new Insets(0, 0, 0, 0), 0, 0));
    add(jTabbedPane1, BorderLayout.CENTER);
    jTabbedPane1.add(jScrollPane1, "Device");
    jTabbedPane1.add(jScrollPane2, "Page");
    add(jPanel4, BorderLayout.NORTH);
    jPanel4.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                new Insets(5, 10, 5, 5), 0, 0));
    // ipadx of 223 makes the combo box 223 pixels wider than its preferred width; with fill NONE
    // and a WEST anchor, the cell's horizontal weight only adds empty space to its right.
    jPanel4.add(deviceListCB, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                                                     , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                     new Insets(5, 5, 5, 5), 223, 0));
    // The font for all components is set first, so the bold 15-point heading font on the next line
    // is not overwritten.
    UIUtil.setAllComponentFont(this);
    jLabel1.setFont(new java.awt.Font("SansSerif", Font.BOLD, 15));
  }

  /**
   * Creates a new menu action on every call, but builds the menu bar and popups only while menuBar
   * is null, so the menus stay bound to the action from the first call.
   */
  public void initMenu() {
    menuAction = new AM0021MenuAction(this);
    if (menuBar == null) {
      menuBar = chassisMenu.createMenuBar(menuAction);
      blankcardPopupMenu = chassisMenu.createPopupMenu("blanklinecard", menuAction); // Blank line card
      adslCardPopupMenu = chassisMenu.createPopupMenu("adsllinecard", menuAction);
      shdslCardPopupMenu = chassisMenu.createPopupMenu("shdsllinecard", menuAction);
      devicePopupMenu = chassisMenu.createPopupMenu("device", menuAction);
      blankNCPopupMenu = chassisMenu.createPopupMenu("blanklinecard", menuAction); // Blank NC Card
      ncPopupMenu = chassisMenu.createPopupMenu("networkcard", menuAction);
      adslPortPopupMenu = chassisMenu.createPopupMenu("adslport", menuAction);
      shdslPortPopupMenu = chassisMenu.createPopupMenu("shdslport", menuAction);
      gePopupMenu = chassisMenu.createPopupMenu("geport", menuAction);
      relayCardPopupMenu = chassisMenu.createPopupMenu("relayinputcard", menuAction);
      relayPortPopupMenu = chassisMenu.createPopupMenu("relayinputport", menuAction);
      fanCardPopupMenu = chassisMenu.createPopupMenu("fancard",menuAction);
      defaultPopupMenu = chassisMenu.createPopupMenu("default", menuAction);
    }

  }

  /**
   * Returns null until initMenu has run.
   */
  public JMenuBar getMenuBar() {
    return menuBar;
  }

  /**
   * Forwards the selected device name to changeDeviceListener; when it fires, a listener must
   * already be set and an item must be selected.
   */
  private class DeviceListCB_ActionAdapter implements ActionListener {
    public void actionPerformed( ActionEvent ae ){

      changeDeviceListener.showRemoteChassis(deviceListCB.getSelectedItem().toString() );

    }
  }

  /**
   * Attaches one handler to each shelf element and tells it the card and port numbers it stands
   * for. Line cards and blank line cards are numbered by array position plus one, and so are their
   * ports. The two network card slots are 21 and 22 for both the filled card and its blank
   * counterpart, the fan card is 23 and the relay card is 24. ncCard and blankNCCard must each
   * hold at least two entries.
   */
  public void setupMouseListener() {
    LineBoardCard[] lineCard = shelf.getLineCard();
    BlankLineCard[] blankCard = shelf.getBlankCard();
    NetworkCard[] ncCard  = shelf.getNCCard();
    BlankNetworkCard[] blankNCCard = shelf.getBlankNCCard();
    FanCard fanCard = shelf.getFanCard();
    RelayCard relayCard = shelf.getRelayCard();

    // The shelf background handler reports card 0 and port 0.
    shelf.getImagePanel().addMouseListener(new ShelfMouseAdapterHandler(this,shelf));
    for (int ii = 0; ii < lineCard.length; ii++) {
      lineCard[ii].getImagePanel().addMouseListener( new LineCardMouseAdapterHandler(this, (ii+1)) );
      // For example, the third port of the second line card is registered as card 2, port 3.
      Led[] portArray = lineCard[ii].getPort();
      for (int oo = 0; oo < portArray.length; oo++) {
        portArray[oo].addMouseListener( new LinePortMouseAdapterHandler(this, (ii+1), (oo+1)) );
      }
    }
    for (int ii = 0; ii < blankCard.length; ii++) {
      blankCard[ii].getImagePanel().addMouseListener( new BlankLineCardMouseAdapterHandler(this, (ii+1)) );
    }

    ncCard[0].getImagePanel().addMouseListener( new NCCardMouseAdapterHandler(this, 21) );
    ncCard[1].getImagePanel().addMouseListener( new NCCardMouseAdapterHandler(this, 22) );

    blankNCCard[0].getImagePanel().addMouseListener( new BlankNCCardMouseAdapterHandler(this, 21) );
    blankNCCard[1].getImagePanel().addMouseListener( new BlankNCCardMouseAdapterHandler(this, 22) );

    Led[] portArray0 = ncCard[0].getPort();
    for (int oo = 0; oo < portArray0.length; oo++) {
      portArray0[oo].addMouseListener( new NCPortMouseAdapterHandler(this, 21, (oo+1)) );
    }

    Led[] portArray1 = ncCard[1].getPort();
    for (int oo = 0; oo < portArray1.length; oo++) {
      portArray1[oo].addMouseListener( new NCPortMouseAdapterHandler(this, 22, (oo+1)) );
    }

    fanCard.getImagePanel().addMouseListener( new FanCardMouseAdapterHandler(this, 23) );

    relayCard.getImagePanel().addMouseListener( new RelayCardMouseAdapterHandler(this, 24) );
    Led[] relayPortArray = relayCard.getPort();
    for (int oo = 0; oo < relayPortArray.length; oo++) {
      relayPortArray[oo].addMouseListener( new RelayPortMouseAdapterHandler(this, 24, (oo+1)) );
    }
  }


  /**
   * Handles one port of the relay card: a right-click records card 24 with that port number and
   * opens the relay port menu.
   */
  private static class RelayPortMouseAdapterHandler extends MouseAdapter {
    int portIndex = 0;
    int cardIndex = 0;

    private final AM0021Chassis chassis;
    public RelayPortMouseAdapterHandler(AM0021Chassis parent, int cardIndex, int portIndex){
      this.chassis = parent;
      this.portIndex = portIndex;
      this.cardIndex = cardIndex;
    }
    /**
     * The cast needs the source to be a JPanel; the Led and ImagePanel components that get these
     * handlers are cast to it on every hover.
     */
    public void mouseEntered(MouseEvent e) { //注册 鼠标监听，当鼠标移动到JPannel上时
      ( (JPanel) e.getComponent()).setBorder(chassis.border);
      ( (JPanel) e.getComponent()).repaint();
    }

    public void mouseExited(MouseEvent e) { //注册 鼠标监听，当鼠标指针离开JPannel时
      ( (JPanel) e.getComponent()).setBorder(null);
      ( (JPanel) e.getComponent()).repaint();
    }

    public void mouseClicked(MouseEvent e) {
      // isMetaDown is true for the right mouse button, so only a right-click opens a menu, and
      // left clicks do nothing.
      if (e.isMetaDown()) {
        chassis.cardNo  = this.cardIndex;
        chassis.portNo = this.portIndex;

        //Open Menu
        chassis.relayPortPopupMenu.show(e.getComponent(), e.getX(), e.getY());

      }
    }
  }

  /**
   * A right-click records the relay card with port 0, which marks a click on the card rather than
   * on one of its ports.
   */
  private static class RelayCardMouseAdapterHandler extends MouseAdapter {
    int cardIndex = 1;
    private final AM0021Chassis chassis;
    public RelayCardMouseAdapterHandler(AM0021Chassis parent, int cardIndex){
      this.chassis = parent;
      this.cardIndex = cardIndex;
    }
    public void mouseEntered(MouseEvent e) { //注册 鼠标监听，当鼠标移动到JPannel上时
      ( (JPanel) e.getComponent()).setBorder(chassis.border);
      ( (JPanel) e.getComponent()).repaint();
    }

    public void mouseExited(MouseEvent e) { //注册 鼠标监听，当鼠标指针离开JPannel时
      ( (JPanel) e.getComponent()).setBorder(null);
      ( (JPanel) e.getComponent()).repaint();
    }

    public void mouseClicked(MouseEvent e) {
      if (e.isMetaDown()) {
        chassis.cardNo  = this.cardIndex;
        chassis.portNo = 0;

        //Open Menu
        chassis.relayCardPopupMenu.show(e.getComponent(), e.getX(), e.getY());

      }
    }
  }
  
  
  private static class PowerCardMouseAdapterHandler extends MouseAdapter {
    int cardIndex = 0;
    private final AM0021Chassis chassis;
    public PowerCardMouseAdapterHandler(AM0021Chassis parent, int cardIndex){
      this.chassis = parent;
      this.cardIndex = cardIndex;
    }    
    public void mouseEntered(MouseEvent e) { //注册 鼠标监听，当鼠标移动到JPannel上时
      ( (JPanel) e.getComponent()).setBorder(chassis.border);
      ( (JPanel) e.getComponent()).repaint();
    }

    public void mouseExited(MouseEvent e) { //注册 鼠标监听，当鼠标指针离开JPannel时
      ( (JPanel) e.getComponent()).setBorder(null);
      ( (JPanel) e.getComponent()).repaint();
    }

    public void mouseClicked(MouseEvent e) {
      if (e.isMetaDown()) {
        chassis.cardNo = this.cardIndex;
        chassis.portNo = 0;

        //Open Menu
        chassis.defaultPopupMenu.show(e.getComponent(), e.getX(), e.getY());

      }
    }    
    
  }
  /**
   * Unlike the other handlers, it checks its popup for null and prints a message instead of
   * showing the menu.
   */
  private static class FanCardMouseAdapterHandler extends MouseAdapter {
    int cardIndex = 0;
    private final AM0021Chassis chassis;
    public FanCardMouseAdapterHandler(AM0021Chassis parent, int cardIndex){
      this.chassis = parent;
      this.cardIndex = cardIndex;
    }

    public void mouseEntered(MouseEvent e) { //注册 鼠标监听，当鼠标移动到JPannel上时
      ( (JPanel) e.getComponent()).setBorder(chassis.border);
      ( (JPanel) e.getComponent()).repaint();
    }

    public void mouseExited(MouseEvent e) { //注册 鼠标监听，当鼠标指针离开JPannel时
      ( (JPanel) e.getComponent()).setBorder(null);
      ( (JPanel) e.getComponent()).repaint();
    }

    public void mouseClicked(MouseEvent e) {
      if (e.isMetaDown()) {
        chassis.cardNo = this.cardIndex;
        chassis.portNo = 0;

        //Open Menu
        if (chassis.fanCardPopupMenu != null) {
          chassis.fanCardPopupMenu.show(e.getComponent(), e.getX(), e.getY());
        }
        else {
          System.out.println("Fan Card Popup Menu is NULL");
        }

      }
    }
  }

  /**
   * Ports of both network cards open the GE port menu, with card 21 or 22 and a port number
   * counted from 1.
   */
  private static class NCPortMouseAdapterHandler extends MouseAdapter {
    int portIndex = 0;
    int cardIndex = 0;

    private final AM0021Chassis chassis;
    public NCPortMouseAdapterHandler(AM0021Chassis parent, int cardIndex, int portIndex){
      this.chassis = parent;
      this.portIndex = portIndex;
      this.cardIndex = cardIndex;
    }
    public void mouseEntered(MouseEvent e) { //注册 鼠标监听，当鼠标移动到JPannel上时
      ( (JPanel) e.getComponent()).setBorder(chassis.border);
      ( (JPanel) e.getComponent()).repaint();
    }

    public void mouseExited(MouseEvent e) { //注册 鼠标监听，当鼠标指针离开JPannel时
      ( (JPanel) e.getComponent()).setBorder(null);
      ( (JPanel) e.getComponent()).repaint();
    }

    public void mouseClicked(MouseEvent e) {
      if (e.isMetaDown()) {
        chassis.cardNo  = this.cardIndex;
        chassis.portNo = this.portIndex;

        //Open Menu
        chassis.gePopupMenu.show(e.getComponent(), e.getX(), e.getY());

      }
    }
  }

  /**
   * Uses card numbers 21 and 22, the same as NCCardMouseAdapterHandler, so cardNo alone does not
   * tell a filled network slot from an empty one.
   */
  private static class BlankNCCardMouseAdapterHandler extends MouseAdapter {
    int cardIndex = 0;
    private final AM0021Chassis chassis;
    public BlankNCCardMouseAdapterHandler(AM0021Chassis parent, int cardIndex){
      this.chassis = parent;
      this.cardIndex = cardIndex;
    }

    public void mouseEntered(MouseEvent e) { //注册 鼠标监听，当鼠标移动到JPannel上时
      ( (JPanel) e.getComponent()).setBorder(chassis.border);
      ( (JPanel) e.getComponent()).repaint();
    }

    public void mouseExited(MouseEvent e) { //注册 鼠标监听，当鼠标指针离开JPannel时
      ( (JPanel) e.getComponent()).setBorder(null);
      ( (JPanel) e.getComponent()).repaint();
    }

    public void mouseClicked(MouseEvent e) {
      if (e.isMetaDown()) {
        chassis.cardNo  = this.cardIndex;
        chassis.portNo = 0;

        //Open Menu: Blank Card
        chassis.blankNCPopupMenu.show(e.getComponent(), e.getX(), e.getY());


      }
    }
  }


  /**
   * A right-click on a network card records slot 21 or 22 with port 0 and opens the network card
   * menu.
   */
  private static class NCCardMouseAdapterHandler extends MouseAdapter {
    int cardIndex = 0;
    private final AM0021Chassis chassis;
    public NCCardMouseAdapterHandler(AM0021Chassis parent, int cardIndex){
      this.chassis = parent;
      this.cardIndex = cardIndex;
    }

    public void mouseEntered(MouseEvent e) { //注册 鼠标监听，当鼠标移动到JPannel上时
      ( (JPanel) e.getComponent()).setBorder(chassis.border);
      ( (JPanel) e.getComponent()).repaint();
    }

    public void mouseExited(MouseEvent e) { //注册 鼠标监听，当鼠标指针离开JPannel时
      ( (JPanel) e.getComponent()).setBorder(null);
      ( (JPanel) e.getComponent()).repaint();
    }

    public void mouseClicked(MouseEvent e) {
      if (e.isMetaDown()) {
        chassis.cardNo  = this.cardIndex;
        chassis.portNo = 0;

        //Open Menu: Network Card
        chassis.ncPopupMenu.show(e.getComponent(), e.getX(), e.getY());

      }
    }
  }

  /**
   * Empty line card slots use the same numbering from 1 as the filled line cards.
   */
  private static class BlankLineCardMouseAdapterHandler extends MouseAdapter {
    int cardIndex = 0;
    private final AM0021Chassis chassis;
    public BlankLineCardMouseAdapterHandler(AM0021Chassis parent, int cardIndex){
      this.chassis = parent;
      this.cardIndex = cardIndex;
    }

    public void mouseEntered(MouseEvent e) { //注册 鼠标监听，当鼠标移动到JPannel上时
      ( (JPanel) e.getComponent()).setBorder(chassis.border);
      ( (JPanel) e.getComponent()).repaint();
    }

    public void mouseExited(MouseEvent e) { //注册 鼠标监听，当鼠标指针离开JPannel时
      ( (JPanel) e.getComponent()).setBorder(null);
      ( (JPanel) e.getComponent()).repaint();
    }

    public void mouseClicked(MouseEvent e) {
      if (e.isMetaDown()) {
        chassis.cardNo  = this.cardIndex;
        chassis.portNo = 0;

        //Open Menu: Blankcard
        chassis.blankcardPopupMenu.show(e.getComponent(), e.getX(), e.getY());


      }
    }

  }

  /**
   * Picks the port menu from the type of the card that holds the port.
   */
  private static class LinePortMouseAdapterHandler extends MouseAdapter {
    int portIndex = 0;
    int cardIndex = 0;
    private final AM0021Chassis chassis;
    public LinePortMouseAdapterHandler(AM0021Chassis parent, int cardIndex, int portIndex){
      this.chassis = parent;
      this.portIndex = portIndex;
      this.cardIndex = cardIndex;
    }
    public void mouseEntered(MouseEvent e) { //注册 鼠标监听，当鼠标移动到JPannel上时
      ( (JPanel) e.getComponent()).setBorder(chassis.border);
      ( (JPanel) e.getComponent()).repaint();
    }

    public void mouseExited(MouseEvent e) { //注册 鼠标监听，当鼠标指针离开JPannel时
      ( (JPanel) e.getComponent()).setBorder(null);
      ( (JPanel) e.getComponent()).repaint();
    }

    public void mouseClicked(MouseEvent e) {
      if (e.isMetaDown()) {
        chassis.cardNo  = this.cardIndex;
        chassis.portNo = this.portIndex;
        // Walks up two parents, from the Led to its ImagePanel and then to the LineBoardCard, so
        // the port LEDs must sit directly inside the card's image panel, which sits directly
        // inside the card.
        LineBoardCard card = (LineBoardCard) ( (ImagePanel) ( (Led) e.getComponent()).getParent()).getParent();
        // A card of neither type shows no menu at all.
        if (card.isATUCType()) {
          chassis.adslPortPopupMenu.show(e.getComponent(), e.getX(), e.getY());
        }

        if (card.isSTUCType()) {
          chassis.shdslPortPopupMenu.show(e.getComponent(), e.getX(), e.getY());
        }

      }
    }
  }

  /**
   * Handles the image panel of a line card; its parent is the LineBoardCard that decides between
   * the ADSL and the SHDSL card menu.
   */
  private static class LineCardMouseAdapterHandler extends MouseAdapter {
    int cardIndex = 0;
    private final AM0021Chassis chassis;
    public LineCardMouseAdapterHandler(AM0021Chassis parent, int cardIndex){
      this.chassis = parent;
      this.cardIndex = cardIndex;
    }
    public void mouseEntered(MouseEvent e) { //注册 鼠标监听，当鼠标移动到JPannel上时
      ( (JPanel) e.getComponent()).setBorder(chassis.border);
      ( (JPanel) e.getComponent()).repaint();
    }

    public void mouseExited(MouseEvent e) { //注册 鼠标监听，当鼠标指针离开JPannel时
      ( (JPanel) e.getComponent()).setBorder(null);
      ( (JPanel) e.getComponent()).repaint();
    }

    public void mouseClicked(MouseEvent e) {
      if (e.isMetaDown()) {
        chassis.cardNo = this.cardIndex;
        chassis.portNo = 0;
        chassis.adslCardPopupMenu.show(e.getComponent(), e.getX(), e.getY());

        // The ImagePanel's direct parent is cast to the card, so the image panel must be added
        // straight into the LineBoardCard.
        LineBoardCard card = (LineBoardCard) ( (ImagePanel) e.getComponent()).getParent();
        if (card.isATUCType()) {
          chassis.adslCardPopupMenu.show(e.getComponent(), e.getX(), e.getY());
        }

        if (card.isSTUCType()) {
          chassis.shdslCardPopupMenu.show(e.getComponent(), e.getX(), e.getY());
        }

      }
    }
  }

  /**
   * Listens on the shelf background; mouseEntered and mouseExited are empty, so the shelf itself
   * gets no hover outline.
   */
  private static class ShelfMouseAdapterHandler extends MouseAdapter {
    AM0021MainShelf shelf = null;    
    private final AM0021Chassis chassis;
    public ShelfMouseAdapterHandler(AM0021Chassis parent, AM0021MainShelf shelf){
      this.chassis = parent;
      this.shelf = shelf;
    }

    public void mouseEntered(MouseEvent e) {

    }

    public void mouseExited(MouseEvent e) {

    }

    public void mouseClicked(MouseEvent e) {
      if (e.isMetaDown()) {
        // Sets both numbers to zero, so a device menu opened here sees card 0 and port 0 instead
        // of the values left by an earlier click.
        chassis.cardNo = 0;
        chassis.portNo = 0;

        //Open Menu
        chassis.devicePopupMenu.show(e.getComponent(), e.getX(), e.getY());

      }
    }
  }
}
