/*
 * Shows one device chassis as a Swing panel: a vertical split whose upper part scrolls the card
 * drawing and whose lower part holds a title and the current detail page. The constructor builds
 * the layout and the menus. setProperties must come before customInit, which hands the stored
 * properties to the detail page and the card, starts the card and then initialises the page. Mouse
 * handlers on the card's status icons and LEDs record the chosen port and open the matching port
 * popup, while a click on the card body opens the device popup. stopRun and destroy tear down what
 * customInit started.
 */
package com.evderel.ems.ipdslam.client.ama.ama1041sd.chassis;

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
import javax.swing.ScrollPaneConstants;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

import org.apache.log4j.Logger;

public class AMA1041SDChassis extends AMAChassis implements CustomRunInterface , UpdateEvent{
  /**
   * Receives the same properties as props each time setProperties is called.
   */
  public ParameterObject po = new ParameterObject();
  AMA1041SDChassisMenus chassisMenu = new AMA1041SDChassisMenus();
  JMenuBar menuBar = null;
  JPopupMenu devicePopupMenu = null ;
  JPopupMenu adslPortPopupMenu = null ;
  JPopupMenu gbePortPopupMenu = null ;
  AMA1041SDMenuAction menuAction = null;
  public Properties props = null;
  public Applet applet = null;
  BorderLayout borderLayout1 = new BorderLayout();
  JSplitPane jSplitPane1 = new JSplitPane();
  JScrollPane jScrollPane1 = new JScrollPane();
  JScrollPane jScrollPane2 = new JScrollPane();
  /**
   * Port chosen by the last click on a card indicator: 1 or 2 for the two status icons, or an
   * offset from the minimum DSL interface index for the sixteen LEDs; stays 0 until the first such
   * click.
   */
  public int selectedPortIndex = 0;
  public AMA1041SDDslamCard card = null;
  public Component currentPage = null;
  public JPanel jPanel2 = new JPanel();

  /**
   * Same object as currentPage, seen through the interface; it is set only in customInit, so
   * stopRun and destroy depend on customInit having run.
   */
  public CustomInterface currCustIntf = null;
  /**
   * One border instance shared by every LED handler for the hover highlight.
   */
  private Border border = new LineBorder(Color.blue, 2);
  /**
   * Card children in the order the click handler relies on: indexes 0 and 1 are read as status
   * icons, 2 to 17 as LEDs.
   */
  Object[] cardLeds = null;
  JPanel jPanel1 = new JPanel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  public JLabel JLabel1 = new JLabel();

  private static Logger logger = AskeyLogger.getLogger(AMA1041SDChassis.class.getName());

  /**
   * Any exception from jbInit is printed and swallowed, so the panel can be left partly built.
   */
  public AMA1041SDChassis() {
    logger.debug("Enter AMA1041SDChassis()");
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    logger.debug("Exit AMA1041SDChassis()");
  }

  /**
   * Stores applet before jbInit because the card is constructed from it there; the no-argument
   * constructor leaves it null.
   */
  public AMA1041SDChassis(Applet applet) {
    logger.debug("Enter AMA1041SDChassis(applet)"+applet);
    this.applet = applet;
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    logger.debug("Exit AMA1041SDChassis(applet)");
  }

  void jbInit() throws Exception {
    // The card must exist before its children are read and listeners are attached to them.
    card = new AMA1041SDDslamCard(applet);
    cardLeds = card.getChildComponents();
    setupLedMouseListener(cardLeds);
    card.addMouseListener(new CardMouseAdapterHander(this));
    this.setLayout(borderLayout1);
    // The divider sits 110 pixels from the top, which fixes the height of the card strip; with
    // vertical scrolling switched off below, the card scrolls only sideways.
    jSplitPane1.setDividerLocation(110);
    jSplitPane1.setOrientation(JSplitPane.VERTICAL_SPLIT);
    jSplitPane1.setDividerSize(5);
    jPanel1.setLayout(gridBagLayout1);
    JLabel1.setText("System > General Information");
    // Lays out one row with as many columns as pages added, five pixels apart; customInit keeps a
    // single page in it.
    jPanel2.setLayout(new GridLayout(1, 0, 5, 5));
    jScrollPane1.setVerticalScrollBarPolicy(ScrollPaneConstants.
                                            VERTICAL_SCROLLBAR_NEVER);
    add(jSplitPane1, BorderLayout.CENTER);
    jSplitPane1.add(jScrollPane1, JSplitPane.TOP);
    jSplitPane1.add(jPanel1, JSplitPane.BOTTOM);
    // Row 0 holds the title label at its natural size; row 1 gives the scroll pane all extra space
    // (weight 1.0 both ways, fill BOTH).
    jPanel1.add(JLabel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                                                GridBagConstraints.CENTER,
                                                GridBagConstraints.NONE,
                                                new Insets(10, 0, 10, 0),
                                                0, 0));
    jPanel1.add(jScrollPane2, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
                                                     GridBagConstraints.
                                                     CENTER,
                                                     GridBagConstraints.BOTH,
                                                     new Insets(0, 0, 0, 0),
                                                     0, 0));
    jScrollPane1.getViewport().add(card);
    jScrollPane2.getViewport().add(jPanel2);
    JLabel1.setFont(new java.awt.Font("SansSerif", Font.BOLD, 15));
    // Runs last because the menu action is built from this chassis.
    initMenu() ;
  }

  /**
   * A new menu action is created on every call, but the menu bar and the three popups are built
   * only on the first call, while menuBar is still null.
   */
  public void initMenu() {
    menuAction = new AMA1041SDMenuAction(this);
    if (menuBar == null) {
      menuBar = chassisMenu.createMenuBar(menuAction.systemMenuAction);
      devicePopupMenu = chassisMenu.createPopupMenu("system",
          menuAction.systemMenuAction);
      adslPortPopupMenu = chassisMenu.createPopupMenu("adslport",
          menuAction.linePortMenuAction);
      gbePortPopupMenu = chassisMenu.createPopupMenu("wanport",
          menuAction.wanPortMenuAction);
    }
  }

  public JMenuBar getMenuBar() {
    return menuBar;
  }

  /**
   * Each StatusIcon or Led gets its own handler; StatusIcon is tested first, and any other child
   * gets no listener.
   */
  void setupLedMouseListener(Object[] comps) {
    for (int i = 0; i < comps.length; i++) {
      if (comps[i] instanceof StatusIcon)
        ( (StatusIcon) comps[i]).addMouseListener(new LedMouseAdapterHandler(this));
      else if (comps[i] instanceof Led)
        ( (Led) comps[i]).addMouseListener(new LedMouseAdapterHandler(this));
    }
  }

  /**
   * Events are only logged.
   */
  public void updateEvent(Event event) {
    logger.debug(event);
  }

  public AMADslamCard getDslamCard() {
    return card ;
  }

  public void setProperties(Properties prop) {
    this.props = prop;
    po.setParameters(props);
  }

  /**
   * Replaces whatever page jPanel2 held with a new general information page. Properties go to the
   * page and then the card, the card is started, and only after that is the page initialised with
   * a null applet. An exception is printed and skips the remaining steps.
   */
  public void customInit(Applet applet) {
    logger.debug("Enter AMA1041SDChassis's customInit(applet)"+applet);
    try {
      JLabel1.setText("System > General Information");
      currentPage = new SysGeneralInfo(applet);
      jPanel2.removeAll();
      jPanel2.add(currentPage);
      currCustIntf = (SysGeneralInfo) currentPage;
      currCustIntf.setProperties(props);
      card.setProperties(props);
      card.start();
      currCustIntf.customInit(null);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    logger.debug("Exit AMA1041SDChassis's customInit(applet)"+applet);
  }

  /**
   * Stops the card and destroys the page but keeps the menus; an exception here is not caught.
   */
  public void stopRun() {
    logger.debug("Enter AMA1041SDChassis's stopRun()");
    card.stop();
    currCustIntf.destroy();
    logger.debug("Exit AMA1041SDChassis's stopRun()");
  }

  /**
   * Steps run in order inside one try, so a failure in one skips the rest: menu action, page, card
   * stop, card destroy.
   */
  public void destroy() {
    logger.debug("Enter AMA1041SDChassis's destroy()");
    try {
      menuAction.destroy();
      currCustIntf.destroy();
      card.stop();
      card.destroy();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    logger.debug("Exit AMA1041SDChassis's destroy()");
  }

  /**
   * Handles hover and clicks on one card indicator; the casts to JPanel require each indicator
   * component to be a JPanel.
   */
  private static class LedMouseAdapterHandler extends MouseAdapter {
    private final AMA1041SDChassis chassis;

    private LedMouseAdapterHandler(AMA1041SDChassis chassis) {
      this.chassis = chassis;
    }

    public void mouseEntered(MouseEvent e) {
      (( (JPanel) e.getComponent())).setBorder(this.chassis.border);
      (( (JPanel) e.getComponent())).repaint();
    }

    public void mouseExited(MouseEvent e) {
      (( (JPanel) e.getComponent())).setBorder(null);
      (( (JPanel) e.getComponent())).repaint();
    }

    /**
     * A click with any button records the port; only a meta-down click, which AWT reports for the
     * right button, opens a popup. Example: the LED at index 5 gives 3 plus the value of
     * getMinDslIfIndex(9).
     */
    public void mouseClicked(MouseEvent e) {
      if (e.getSource() instanceof StatusIcon) {
        for (int i = 0; i < 2; i++)
          if (e.getSource() == this.chassis.cardLeds[i]) {
            this.chassis.selectedPortIndex = i + 1;
            if (e.isMetaDown())
              this.chassis.gbePortPopupMenu.show(e.getComponent(), e.getX(), e.getY());
          }

      } else if (e.getSource() instanceof Led) {
        // Indexes 2 to 17 cover sixteen LEDs, so the result runs from the minimum DSL index up to
        // that index plus 15.
        for (int i = 2; i < 18; i++) {
          if (e.getSource() == this.chassis.cardLeds[i]) {
            this.chassis.selectedPortIndex = i - 2 + AMAIndexUtil.getMinDslIfIndex(9);
            if (e.isMetaDown())
              this.chassis.adslPortPopupMenu.show(e.getComponent(), e.getX(), e.getY());
          }
        }
      }

    }
  }

  /**
   * Any click on the card body, with any button, opens the device popup at the pointer.
   */
  private static class CardMouseAdapterHander extends MouseAdapter {
    private final AMA1041SDChassis chassis;

    private CardMouseAdapterHander(AMA1041SDChassis chassis) {
      this.chassis = chassis;
    }

    public void mouseClicked(MouseEvent e) {
      this.chassis.devicePopupMenu.show(e.getComponent(), e.getX(), e.getY());
    }
  }
}
