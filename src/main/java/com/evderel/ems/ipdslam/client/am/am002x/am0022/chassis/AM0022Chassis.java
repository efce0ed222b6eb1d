package com.evderel.ems.ipdslam.client.am.am002x.am0022.chassis;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.beans.Led;
import com.adventnet.beans.chassis.ImagePanel;
import com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.SysGeneralInfo;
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
import com.evderel.ems.ipdslam.client.am.am002x.am0021.chassis.BlankLineCard;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.chassis.BlankNetworkCard;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.chassis.FanCard;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.chassis.RelayCard;

public class AM0022Chassis
    extends JPanel  implements CustomRunInterface
{

  ParameterObject po = new ParameterObject();

  public Properties props = null;

  AM0022ChassisMenus chassisMenu = new AM0022ChassisMenus();
  AM0022MenuAction  menuAction = null;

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

  BorderLayout borderLayout1 = new BorderLayout();

  AM0022MainShelf shelf = new AM0022MainShelf ();

  Applet applet = null;
  public JTabbedPane jTabbedPane1 = new JTabbedPane();

  JScrollPane jScrollPane1 = new JScrollPane();
  JScrollPane jScrollPane2 = new JScrollPane();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JLabel jLabel1 = new JLabel();

  // holds the currently displayed page
  public JPanel jPanel3 = new JPanel();

  BorderLayout borderLayout2 = new BorderLayout();
  BorderLayout borderLayout3 = new BorderLayout();
  Border border = new LineBorder(Color.BLUE, 2);

  // card and port index of the element whose popup menu was last opened
  public Component currentPage = (Component) null;
  public int cardNo = 0;
  public int portNo = 0;
  JPanel jPanel4 = new JPanel();
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(158, 158, 158));
  JLabel jLabel2 = new JLabel();
  JComboBox deviceListCB = new JComboBox();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  /**
   * A single listener instance is kept so that setDeviceListCB and destroy can remove exactly the
   * one that was added.
   */
  DeviceListCB_ActionAdapter cbActionListener = new DeviceListCB_ActionAdapter();

  ChassisInterface changeDeviceListener = null;

  public AM0022Chassis()
  {
    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  public AM0022Chassis(Applet applet)
  {
    this.applet = applet;
    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  public static void main(String[] args)
  {
    JFrame frame = new JFrame();
    frame.setTitle("AM0022Chassis Test");
    frame.setSize(800, 600);
    frame.getContentPane().add(new AM0022Chassis());
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
    // show repeats what setVisible(true) has already done.
    frame.show();
  }

  public void setChangeDeviceListener(ChassisInterface listener)
  {
    changeDeviceListener = listener;
  }

  public void setDeviceListCB(ArrayList list, String devId)
  {
    // Listening is stopped while the list is rebuilt, so removeAllItems, addItem and
    // setSelectedItem do not fire showRemoteChassis for each change. If the listener were still
    // registered, refilling the list would switch the device several times before the wanted one
    // is selected.
    deviceListCB.removeActionListener(cbActionListener);
    deviceListCB.removeAllItems();
    for (int i=0; i<list.size();i++){
      deviceListCB.addItem(list.get(i));
    }
    // If devId is not in the list, the selection stays on whatever addItem left selected; no event
    // is fired either way because the listener is not yet back.
    deviceListCB.setSelectedItem(devId);
    // Listening starts again only after the selection is set, so only a later choice by the user
    // reaches changeDeviceListener.
    deviceListCB.addActionListener(cbActionListener);
  }

  public void setProperties(Properties props)
  {
    this.props = props;
    po.setParameters(props);
  }

  public void customInit(Applet applet)
  {
    shelf.setProperties(props);
    shelf.customInit(applet);
    jLabel1.setText("System -> General Information");

    // show the general information page initially
    currentPage = (Component)new SysGeneralInfo(applet);
    // The first page reads the card and port index from props. Both are 0 until a popup menu sets
    // them, so the general information page starts with card 0 and port 0. props must already be
    // set through setProperties, or this throws.
    props.setProperty("cardIndex", ""+cardNo);
    props.setProperty("portIndex", ""+portNo);
    ((CustomInterface)currentPage).setProperties(props);
    jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
    jPanel3.setLayout(new BorderLayout());
    // Old page content is cleared so that only one page fills the CENTER area of jPanel3.
    jPanel3.removeAll();
    jPanel3.add(currentPage, BorderLayout.CENTER);
    ((CustomInterface)currentPage).customInit(null);
  }

  /**
   * The current page is destroyed and dropped here. A later customInit builds a new general
   * information page, so stopRun followed by customInit starts again from that page.
   */
  public void stopRun()
  {
    shelf.stopRun();
    ((CustomInterface)currentPage).destroy();
    currentPage = (Component) null;
    jPanel3.removeAll();
  }

  public void destroy()
  {
    changeDeviceListener = null;

    deviceListCB.removeActionListener(cbActionListener);
    deviceListCB.removeAllItems();

    // menuAction is created in initMenu, which jbInit calls from both constructors, so it is never
    // null here.
    menuAction.destroy();
    shelf.destroy();
    // currentPage is null after stopRun, so the check stops destroy from failing when it follows
    // stopRun.
    if (currentPage != null){
      ((CustomInterface)currentPage).destroy();
    }
  }

  //Component initialization
  void jbInit() throws Exception
  {
    // Create the menu bar items.
    initMenu();

    // register the mouse event listener for the graphics card
    setupMouseListener();

    this.setLayout(borderLayout1);

    jPanel1.setLayout(new GridBagLayout());
    jPanel2.setLayout(new GridBagLayout());
    jLabel2.setText("Cascading Device List: ");
    jPanel4.setBorder(border1);
    jPanel4.setLayout(gridBagLayout1);
    deviceListCB.addActionListener(cbActionListener);

    jScrollPane1.getViewport().add(jPanel1);
    // The negative top inset pulls the shelf image 4 pixels up, and the bottom inset of 4 keeps
    // the overall height unchanged.
    jPanel1.add(shelf                 , new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
        ,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(-4, 0, 4, 0), 0, 0));

    jScrollPane2.getViewport().add(jPanel2);
    jPanel2.add(jLabel1,      new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 10, 0), 0, 0));
    jPanel2.add(jPanel3                   ,new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
        ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    this.add(jTabbedPane1, BorderLayout.CENTER);
    jTabbedPane1.add(jScrollPane1, "Device");
    jTabbedPane1.add(jScrollPane2, "Page");
    this.add(jPanel4, BorderLayout.NORTH);
    jPanel4.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 5), 0, 0));
    // An internal padding of 223 pixels widens the combo box beyond its preferred width.
    jPanel4.add(deviceListCB, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 223, 0));

    // The font is applied to the whole tree first, and only then is jLabel1 given its larger bold
    // font. Swapping the order would undo the title font.
    UIUtil.setAllComponentFont(this);
    jLabel1.setFont(new java.awt.Font("SansSerif", Font.BOLD, 15));
  }

  /**
   * This function creates the main menu bar and the popup menus.
   */
  public void initMenu()
  {
    // A new AM0022MenuAction is created on every call, but the menus are built only on the first
    // call, while menuBar is null. Later calls therefore leave the menus bound to the first
    // menuAction, while the menuAction field points to the new one.
    menuAction = new AM0022MenuAction(this);
    if (menuBar == null)
    {
      menuBar = chassisMenu.createMenuBar(menuAction);
      blankcardPopupMenu = chassisMenu.
          createPopupMenu("blanklinecard",menuAction);
      adslCardPopupMenu = chassisMenu.
          createPopupMenu("adsllinecard",menuAction);
      shdslCardPopupMenu = chassisMenu.
          createPopupMenu("shdsllinecard",menuAction);
      devicePopupMenu = chassisMenu.
          createPopupMenu("device",menuAction);
      // The blank network card menu is built from the same "blanklinecard" key as the blank line
      // card menu. It is still a separate menu instance, shown by BlankNCCardMouseAdapterHandler.
      blankNCPopupMenu = chassisMenu.
          createPopupMenu("blanklinecard",menuAction);
      ncPopupMenu = chassisMenu.
          createPopupMenu("networkcard", menuAction);
      adslPortPopupMenu = chassisMenu.
          createPopupMenu("adslport",menuAction);
      shdslPortPopupMenu = chassisMenu.
          createPopupMenu("shdslport",menuAction);
      gePopupMenu = chassisMenu.
          createPopupMenu("geport",menuAction);
      relayCardPopupMenu = chassisMenu.
          createPopupMenu("relayinputcard", menuAction);
      relayPortPopupMenu = chassisMenu.
          createPopupMenu("relayinputport", menuAction);
      fanCardPopupMenu = chassisMenu.
          createPopupMenu("fancard", menuAction);
      defaultPopupMenu = chassisMenu.
          createPopupMenu("default", menuAction);
    }
  }

  public JMenuBar getMenuBar()
  {
    return (menuBar);
  }

  /**
   * This function registers the mouse event handler for the shelf, each
   * card and each Led graphics port. The mouse enter and exit events are
   * used to highlight the component under the mouse. The right button
   * click is used to display the corresponding popup menu.
   */
  public void setupMouseListener()
  {
    // Each handler gets a 1-based card number. Line and blank line cards are numbered j+1 from
    // their array position. Network cards are 21 and 22, the fan card is 23 and the relay card is
    // 24. Ports are numbered b+1, so the first LED port of network card 22 is card 22, port 1.
    LineBoardCard [] lineCard = shelf.getLineCard();
    BlankLineCard [] blankCard = shelf.getBlankCard();
    NetworkCard [] ncCard = shelf.getNCCard();
    BlankNetworkCard [] blankNCCard = shelf.getBlankNCCard();
    FanCard fanCard = shelf.getFanCard();
    RelayCard relayCard = shelf.getRelayCard();
    // set mouse adapter to each card led port
    shelf.getImagePanel().addMouseListener(new ShelfMouseAdapterHandler(this, shelf));

    for(int j=0; j < lineCard.length; j++)
    {
      lineCard[j].getImagePanel().addMouseListener
          (new LineCardMouseAdapterHandler(this, j+1));
      Led[] port = lineCard[j].getPort();
      for (int b=0; b < port.length; b++)
      {
        port[b].addMouseListener
            (new LinePortMouseAdapterHandler(this, j+1,  b+1));
      }
    }
    for(int j=0; j < blankCard.length; j++)
    {
      blankCard[j].getImagePanel().addMouseListener
          (new BlankLineCardMouseAdapterHandler(this, j + 1));
    }

    // network cards
    ncCard[0].getImagePanel().addMouseListener
        (new NCCardMouseAdapterHandler(this, 21));
    ncCard[1].getImagePanel().addMouseListener
        (new NCCardMouseAdapterHandler(this, 22));

    // Blank network cards share slot numbers 21 and 22 with the network cards, so a right click on
    // either kind in a slot reports the same cardNo.
    blankNCCard[0].getImagePanel().addMouseListener
        (new BlankNCCardMouseAdapterHandler(this, 21));
    blankNCCard[1].getImagePanel().addMouseListener
        (new BlankNCCardMouseAdapterHandler(this, 22));

    Led[] nc0Port = ncCard[0].getPort();
    for (int b=0; b < nc0Port.length; b++)
    {
      nc0Port[b].addMouseListener
          (new NCPortMouseAdapterHandler(this, 21, b+1));
    }
    Led[] nc1Port = ncCard[1].getPort();
    for (int b=0; b < nc1Port.length; b++)
    {
      nc1Port[b].addMouseListener
          (new NCPortMouseAdapterHandler(this, 22, b+1));
    }

    fanCard.getImagePanel().addMouseListener
        (new FanCardMouseAdapterHandler(this, 23));

    relayCard.getImagePanel().addMouseListener
        (new RelayCardMouseAdapterHandler(this, 24));
    Led[] relayPort = relayCard.getPort();
    for (int b=0; b < relayPort.length; b++)
    {
      relayPort[b].addMouseListener
          (new RelayPortMouseAdapterHandler(this, 24, b+1));
    }
  }

  /**********************************************************************
   * This event handler highlights a line led port with a blue border
   * while the mouse is over it.
   * Also handles the click of the right mouse button. It pops up the
   * ADSL or SHDSL port popup menu depending on the line card type.
   **********************************************************************/
  private static class LinePortMouseAdapterHandler extends MouseAdapter
  {
    int portIndex;
    int cardIndex;
    private final AM0022Chassis chassis;

    /**
     * cardIndex and portIndex are both 1-based and are copied into the chassis only on a right
     * click. Menu actions read them from cardNo and portNo afterwards.
     */
    public LinePortMouseAdapterHandler
        (AM0022Chassis chassis, int cardIndex, int portIndex)
    {
      this.chassis = chassis;
      this.portIndex = portIndex;
      this.cardIndex = cardIndex;
    }

    /**
     * This change the border of the corresponding Led component.
     */
    public void mouseEntered(MouseEvent e)
    {
      ((JPanel) e.getComponent()).setBorder(chassis.border);
      ((JPanel) e.getComponent()).repaint();
    }

    /**
     * This change the border of the corresponding Led component
     * to null.
     */
    public void mouseExited(MouseEvent e)
    {
      ((JPanel) e.getComponent()).setBorder(null);
      ((JPanel) e.getComponent()).repaint();
    }

    /**
     * Show the corresponding popup menu when user clicked the right
     * mouse button.
     */
    public void mouseClicked(MouseEvent e)
    {
      // isMetaDown is true for a right button click, so the left button does not open a popup.
      if (e.isMetaDown())
      {
        chassis.cardNo = cardIndex;
        chassis.portNo = portIndex;

        // show the popup menu based on the line card type
        LineBoardCard lineCard =(LineBoardCard)(((ImagePanel)((Led) e.getComponent()).getParent()).getParent());
        // The two type checks are independent. A card of neither type shows no menu, and a card
        // that is both would show both menus in turn.
        if (lineCard.isATUCType()){
          chassis.adslPortPopupMenu.show(e.getComponent(), e.getX(), e.getY());
        }
        if (lineCard.isSTUCType()){
          chassis.shdslPortPopupMenu.show(e.getComponent(), e.getX(), e.getY());
        }
      }
    }
  };

  /**********************************************************************
   * This event handler handles the mouse events on a line card.
   **********************************************************************/
  private static class LineCardMouseAdapterHandler extends MouseAdapter
  {
    int cardIndex;
    private final AM0022Chassis chassis;

    public LineCardMouseAdapterHandler(AM0022Chassis chassis, int cardIndex)
    {
      this.chassis = chassis;
      this.cardIndex = cardIndex;
    }

    /**
     * This change the border of the corresponding component.
     */
    public void mouseEntered(MouseEvent e)
    {
      ((JPanel) e.getComponent()).setBorder(chassis.border);
      ((JPanel) e.getComponent()).repaint();
    }

    /**
     * This change the border of the corresponding component
     * to null.
     */
    public void mouseExited(MouseEvent e)
    {
      ((JPanel) e.getComponent()).setBorder(null);
      ((JPanel) e.getComponent()).repaint();
    }

    /**
     * Show the corresponding popup menu when user clicked the right
     * mouse button.
     */
    public void mouseClicked(MouseEvent e)
    {
      if (e.isMetaDown())
      {
        chassis.cardNo = cardIndex;
        chassis.portNo = 0;

        // The ADSL card menu is shown first for every line card, whatever its type. The type
        // checks below then show it again for ATUC or show the SHDSL menu for STUC.
        chassis.adslCardPopupMenu.show(e.getComponent(),e.getX(),e.getY());

        // The clicked component is the card's ImagePanel, and its direct parent must be the
        // LineBoardCard.
        LineBoardCard lineCard =(LineBoardCard)((ImagePanel)e.getComponent()).getParent();

        if (lineCard.isATUCType()){
          chassis.adslCardPopupMenu.show(e.getComponent(),e.getX(),e.getY());
        }
        if (lineCard.isSTUCType()){
          chassis.shdslCardPopupMenu.show(e.getComponent(),e.getX(),e.getY());
        }
      }
    }
  };

  /**********************************************************************
   * This event handler highlights a blank line card while the mouse is
   * over it and pops up the blank card popup menu on a right button click.
   **********************************************************************/
  private static class BlankLineCardMouseAdapterHandler extends MouseAdapter
  {
    int cardIndex;
    private final AM0022Chassis chassis;

    public BlankLineCardMouseAdapterHandler(AM0022Chassis chassis, int cardIndex)
    {
      this.chassis = chassis;
      this.cardIndex = cardIndex;
    }

    /**
     * This change the border of the corresponding component.
     */
    public void mouseEntered(MouseEvent e)
    {
      ((JPanel) e.getComponent()).setBorder(chassis.border);
      ((JPanel) e.getComponent()).repaint();
    }

    /**
     * This change the border of the corresponding component
     * to null.
     */
    public void mouseExited(MouseEvent e)
    {
      ((JPanel) e.getComponent()).setBorder(null);
      ((JPanel) e.getComponent()).repaint();
    }

    /**
     * Show the corresponding popup menu when user clicked the right
     * mouse button.
     */
    public void mouseClicked(MouseEvent e)
    {
      if (e.isMetaDown())
      {
        chassis.cardNo = cardIndex;
        chassis.portNo = 0;
        chassis.blankcardPopupMenu.show(e.getComponent(),e.getX(),e.getY());
      }
    }
  };

  private static class NCCardMouseAdapterHandler extends MouseAdapter
  {
    int cardIndex;
    private final AM0022Chassis chassis;

    public NCCardMouseAdapterHandler(AM0022Chassis chassis, int cardIndex)
    {
      this.chassis = chassis;
      this.cardIndex = cardIndex;
    }

    /**
     * This change the border of the corresponding component.
     */
    public void mouseEntered(MouseEvent e)
    {
      ((JPanel) e.getComponent()).setBorder(chassis.border);
      ((JPanel) e.getComponent()).repaint();
    }

    /**
     * This change the border of the corresponding component
     * to null.
     */
    public void mouseExited(MouseEvent e)
    {
      ((JPanel) e.getComponent()).setBorder(null);
      ((JPanel) e.getComponent()).repaint();
    }

    /**
     * Show the corresponding popup menu when user clicked the right
     * mouse button.
     */
    public void mouseClicked(MouseEvent e)
    {
      if (e.isMetaDown())
      {
        chassis.cardNo = cardIndex;
        chassis.portNo = 0;
        chassis.ncPopupMenu.show(e.getComponent(),e.getX(),e.getY());
      }
    }
  };

  private static class BlankNCCardMouseAdapterHandler extends MouseAdapter
  {
    int cardIndex;
    private final AM0022Chassis chassis;

    public BlankNCCardMouseAdapterHandler(AM0022Chassis chassis, int cardIndex)
    {
      this.chassis = chassis;
      this.cardIndex = cardIndex;
    }

    /**
     * This change the border of the corresponding component.
     */
    public void mouseEntered(MouseEvent e)
    {
      ((JPanel) e.getComponent()).setBorder(chassis.border);
      ((JPanel) e.getComponent()).repaint();
    }

    /**
     * This change the border of the corresponding component
     * to null.
     */
    public void mouseExited(MouseEvent e)
    {
      ((JPanel) e.getComponent()).setBorder(null);
      ((JPanel) e.getComponent()).repaint();
    }

    /**
     * Show the corresponding popup menu when user clicked the right
     * mouse button.
     */
    public void mouseClicked(MouseEvent e)
    {
      if (e.isMetaDown())
      {
        chassis.cardNo = cardIndex;
        chassis.portNo = 0;
        chassis.blankNCPopupMenu.show(e.getComponent(),e.getX(),e.getY());
      }
    }
  };

  /**********************************************************************
   * This event handler handles the mouse events on a network card port.
   **********************************************************************/
  private static class NCPortMouseAdapterHandler extends MouseAdapter
  {
    int portIndex;
    int cardIndex;
    private final AM0022Chassis chassis;

    public NCPortMouseAdapterHandler
        (AM0022Chassis chassis, int cardIndex, int portIndex)
    {
      this.chassis = chassis;
      this.portIndex = portIndex;
      this.cardIndex = cardIndex;
    }

    /**
     * This change the border of the corresponding Led component.
     */
    public void mouseEntered(MouseEvent e)
    {
      ((JPanel) e.getComponent()).setBorder(chassis.border);
      ((JPanel) e.getComponent()).repaint();
    }

    /**
     * This change the border of the corresponding Led component
     * to null.
     */
    public void mouseExited(MouseEvent e)
    {
      ((JPanel) e.getComponent()).setBorder(null);
      ((JPanel) e.getComponent()).repaint();
    }

    /**
     * Show the corresponding popup menu when user clicked the right
     * mouse button.
     */
    public void mouseClicked(MouseEvent e)
    {
      if (e.isMetaDown())
      {
        chassis.cardNo = cardIndex;
        chassis.portNo = portIndex;
        chassis.gePopupMenu.show(e.getComponent(),e.getX(),e.getY());
      }
    }
  };

  private static class FanCardMouseAdapterHandler extends MouseAdapter
  {
    int cardIndex;
    private final AM0022Chassis chassis;

    public FanCardMouseAdapterHandler(AM0022Chassis chassis, int cardIndex)
    {
      this.chassis = chassis;
      this.cardIndex = cardIndex;
    }

    /**
     * This change the border of the corresponding component.
     */
    public void mouseEntered(MouseEvent e)
    {
      ((JPanel) e.getComponent()).setBorder(chassis.border);
      ((JPanel) e.getComponent()).repaint();
    }

    /**
     * This change the border of the corresponding component
     * to null.
     */
    public void mouseExited(MouseEvent e)
    {
      ((JPanel) e.getComponent()).setBorder(null);
      ((JPanel) e.getComponent()).repaint();
    }

    /**
     * Show the corresponding popup menu when user clicked the right
     * mouse button.
     */
    public void mouseClicked(MouseEvent e)
    {
      if (e.isMetaDown())
      {
        chassis.cardNo = cardIndex;
        chassis.portNo = 0;
        // The fan card popup is the only one checked for null before showing. The other handlers
        // assume initMenu created their menu.
        if (chassis.fanCardPopupMenu != null){
          chassis.fanCardPopupMenu.show(e.getComponent(),e.getX(),e.getY());
        }else{
          System.out.println("Fan Card Popup Menu is NULL");
        }
      }
    }
  };

  /**
   * PowerCardMouseAdapterHandler uses the default popup menu for its card.
   */
  private static class PowerCardMouseAdapterHandler extends MouseAdapter
  {
    int cardIndex;
    private final AM0022Chassis chassis;

    public PowerCardMouseAdapterHandler(AM0022Chassis chassis, int cardIndex)
    {
      this.chassis = chassis;
      this.cardIndex = cardIndex;
    }

    /**
     * This change the border of the corresponding component.
     */
    public void mouseEntered(MouseEvent e)
    {
      ((JPanel) e.getComponent()).setBorder(chassis.border);
      ((JPanel) e.getComponent()).repaint();
    }

    /**
     * This change the border of the corresponding component
     * to null.
     */
    public void mouseExited(MouseEvent e)
    {
      ((JPanel) e.getComponent()).setBorder(null);
      ((JPanel) e.getComponent()).repaint();
    }

    /**
     * Show the corresponding popup menu when user clicked the right
     * mouse button.
     */
    public void mouseClicked(MouseEvent e)
    {
      if (e.isMetaDown())
      {
        chassis.cardNo = cardIndex;
        chassis.portNo = 0;
        chassis.defaultPopupMenu.show(e.getComponent(),e.getX(),e.getY());
      }
    }
  };

  private static class RelayCardMouseAdapterHandler extends MouseAdapter
  {
    /**
     * The initial value 1 is always replaced by the constructor argument; setupMouseListener
     * passes 24.
     */
    int cardIndex = 1;
    private final AM0022Chassis chassis;

    public RelayCardMouseAdapterHandler(AM0022Chassis chassis, int cardIndex)
    {
      this.chassis = chassis;
      this.cardIndex = cardIndex;
    }

    /**
     * This change the border of the corresponding component.
     */
    public void mouseEntered(MouseEvent e)
    {
      ((JPanel) e.getComponent()).setBorder(chassis.border);
      ((JPanel) e.getComponent()).repaint();
    }

    /**
     * This change the border of the corresponding component
     * to null.
     */
    public void mouseExited(MouseEvent e)
    {
      ((JPanel) e.getComponent()).setBorder(null);
      ((JPanel) e.getComponent()).repaint();
    }

    /**
     * Show the corresponding popup menu when user clicked the right
     * mouse button.
     */
    public void mouseClicked(MouseEvent e)
    {
      if (e.isMetaDown())
      {
        chassis.cardNo = cardIndex;
        chassis.portNo = 0;
        chassis.relayCardPopupMenu.show(e.getComponent(),e.getX(),e.getY());
      }
    }
  };

  private static class RelayPortMouseAdapterHandler extends MouseAdapter
  {
    int portIndex;
    int cardIndex;
    private final AM0022Chassis chassis;

    public RelayPortMouseAdapterHandler
        (AM0022Chassis chassis, int cardIndex, int portIndex)
    {
      this.chassis = chassis;
      this.portIndex = portIndex;
      this.cardIndex = cardIndex;
    }

    /**
     * This change the border of the corresponding Led component.
     */
    public void mouseEntered(MouseEvent e)
    {
      ((JPanel) e.getComponent()).setBorder(chassis.border);
      ((JPanel) e.getComponent()).repaint();
    }

    /**
     * This change the border of the corresponding Led component
     * to null.
     */
    public void mouseExited(MouseEvent e)
    {
      ((JPanel) e.getComponent()).setBorder(null);
      ((JPanel) e.getComponent()).repaint();
    }

    /**
     * Show the corresponding popup menu when user clicked the right
     * mouse button.
     */
    public void mouseClicked(MouseEvent e)
    {
      if (e.isMetaDown())
      {
        chassis.cardNo = cardIndex;
        chassis.portNo = portIndex;
        chassis.relayPortPopupMenu.show(e.getComponent(),e.getX(),e.getY());
      }
    }
  };

  /**********************************************************************
   * This event handler pops up the device popup menu when someone
   * clicks the right mouse button on the shelf.
   **********************************************************************/
  private static class ShelfMouseAdapterHandler extends MouseAdapter
  {
    AM0022MainShelf shelf = null;
    private final AM0022Chassis chassis;

    public ShelfMouseAdapterHandler(AM0022Chassis chassis, AM0022MainShelf shelf)
    {
      this.chassis = chassis;
      this.shelf = shelf;
    }

    public void mouseEntered(MouseEvent e)
    {
    }

    public void mouseExited(MouseEvent e)
    {
    }

    /**
     * Show the corresponding popup menu when user clicked the right
     * mouse button.
     */
    public void mouseClicked(MouseEvent e)
    {
      if (e.isMetaDown())
      {
        // A click on the shelf clears both indexes to 0, so the device menu actions see no card or
        // port selected.
        chassis.cardNo = 0;
        chassis.portNo = 0;
        chassis.devicePopupMenu.show(e.getComponent(),e.getX(),e.getY());
      }
    }
  };

  private class DeviceListCB_ActionAdapter implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      // changeDeviceListener must be set before the user picks a device. destroy sets it to null,
      // so an event after destroy would throw here. getSelectedItem is null after removeAllItems;
      // destroy removes this listener before clearing the list.
      changeDeviceListener.showRemoteChassis(deviceListCB.getSelectedItem().toString());
    }
  }

}
