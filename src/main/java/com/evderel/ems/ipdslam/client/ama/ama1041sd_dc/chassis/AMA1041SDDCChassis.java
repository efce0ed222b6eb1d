/*
 * Presents one device chassis as a Swing panel split vertically: the card drawing scrolls in the
 * upper part, and a title with the current detail page sits below. Construction lays out the panel
 * and builds the menus. setProperties has to be called before customInit, which passes the stored
 * properties to the detail page and the card, starts the card and then initialises the page.
 * Clicks on the card's status icons and LEDs store the selected port and open the port popups, a
 * click on the card body opens the device popup, and stopRun and destroy undo what customInit
 * started.
 */
package com.evderel.ems.ipdslam.client.ama.ama1041sd_dc.chassis;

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

public class AMA1041SDDCChassis extends AMAChassis implements CustomRunInterface, UpdateEvent {
  /**
   * Gets the same properties as props on every setProperties call.
   */
  public ParameterObject po = new ParameterObject();
  AMA1041SDDCChassisMenus chassisMenu = new AMA1041SDDCChassisMenus();
  JMenuBar menuBar = null;
  JPopupMenu devicePopupMenu = null ;
  JPopupMenu adslPortPopupMenu = null ;
  JPopupMenu gbePortPopupMenu = null ;
  AMA1041SDDCMenuAction menuAction = null;
  public Properties props = null;
  public Applet applet = null;
  BorderLayout borderLayout1 = new BorderLayout();
  JSplitPane jSplitPane1 = new JSplitPane();
  JScrollPane jScrollPane1 = new JScrollPane();
  JScrollPane jScrollPane2 = new JScrollPane();
  /**
   * Port picked by the last indicator click: 1 or 2 for the two status icons, or an offset from
   * the minimum DSL interface index for the sixteen LEDs; 0 until the first such click.
   */
  public int selectedPortIndex = 0;
  public AMA1041SDDCDslamCard card = null;
  public Component currentPage = null;
  public JPanel jPanel2 = new JPanel();
  /**
   * Holds the same object as currentPage through the interface; only customInit sets it, so
   * stopRun and destroy need customInit to have run first.
   */
  public CustomInterface currCustIntf = null;
  /**
   * Shared by all LED handlers to highlight an indicator under the pointer.
   */
  private Border border = new LineBorder(Color.blue, 2);
  /**
   * Card children in the order the click handler expects: 0 and 1 as status icons, 2 to 17 as
   * LEDs.
   */
  Object[] cardLeds = null;
  JPanel jPanel1 = new JPanel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  public JLabel JLabel1 = new JLabel();
  private static Logger logger = AskeyLogger.getLogger(AMA1041SDDCChassis.class.getName());

  /**
   * An exception thrown by jbInit is printed and swallowed, which can leave the panel partly
   * built.
   */
  public AMA1041SDDCChassis() {
    logger.debug("Enter AMA1041SDDCChassis()");
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    logger.debug("Exit AMA1041SDDCChassis()");
  }

  /**
   * applet is stored before jbInit because the card is built from it there; the other constructor
   * leaves it null.
   */
  public AMA1041SDDCChassis(Applet applet) {
    logger.debug("Enter AMA1041SDDCChassis(applet)"+applet);
    this.applet = applet;
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    logger.debug("Exit AMA1041SDDCChassis(applet)");
  }

  void jbInit() throws Exception {
    // The card has to exist before its children can be read and given listeners.
    card = new AMA1041SDDCDslamCard(applet);
    cardLeds = card.getChildComponents();
    setupLedMouseListener(cardLeds);
    card.addMouseListener(new CardMouseAdapterHander(this));
    this.setLayout(borderLayout1);
    // Places the divider 110 pixels down, fixing the card strip's height; since vertical scrolling
    // is off, the card scrolls only sideways.
    jSplitPane1.setDividerLocation(110);
    jSplitPane1.setOrientation(JSplitPane.VERTICAL_SPLIT);
    jSplitPane1.setDividerSize(5);
    jPanel1.setLayout(gridBagLayout1);
    JLabel1.setText("System > General Information");
    // One row holding as many columns as pages, with five-pixel gaps; customInit keeps exactly one
    // page here.
    jPanel2.setLayout(new GridLayout(1, 0, 5, 5));
    jScrollPane1.setVerticalScrollBarPolicy(ScrollPaneConstants.
                                            VERTICAL_SCROLLBAR_NEVER);
    add(jSplitPane1, BorderLayout.CENTER);
    jSplitPane1.add(jScrollPane1, JSplitPane.TOP);
    jSplitPane1.add(jPanel1, JSplitPane.BOTTOM);
    // Row 0 keeps the title at natural size, while row 1 gives the scroll pane all spare room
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
    // Comes last because the menu action takes this chassis as its argument.
    initMenu() ;
  }

  /**
   * Every call builds a new menu action, yet the menu bar and the three popups are made only while
   * menuBar is null, that is, on the first call.
   */
  public void initMenu() {
    menuAction = new AMA1041SDDCMenuAction(this);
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
   * Gives each StatusIcon or Led its own handler; StatusIcon is checked first, and other children
   * get no listener.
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
   * Puts a fresh general information page in jPanel2 in place of any earlier one. Properties go to
   * the page and then the card, the card is started, and the page is initialised last with a null
   * applet. An exception is printed and skips the steps after it.
   */
  public void customInit(Applet applet) {
    logger.debug("Enter AMA1041SDDCChassis's customInit(applet)"+applet);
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
    logger.debug("Exit AMA1041SDDCChassis's customInit(applet)"+applet);
  }

  /**
   * Stops the card and destroys the page while keeping the menus; nothing here catches an
   * exception.
   */
  public void stopRun() {
    logger.debug("Enter AMA1041SDDCChassis's stopRun()");
    card.stop();
    currCustIntf.destroy();
    logger.debug("Exit AMA1041SDDCChassis's stopRun()");
  }

  /**
   * Runs menu action, page, card stop and card destroy in one try, so a failure in any step skips
   * those after it.
   */
  public void destroy() {
    logger.debug("Enter AMA1041SDDCChassis's destroy()");
    try {
      menuAction.destroy();
      currCustIntf.destroy();
      card.stop();
      card.destroy();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    logger.debug("Exit AMA1041SDDCChassis's destroy()");
  }

  /**
   * Reacts to hover and clicks on one card indicator; the JPanel casts need every indicator
   * component to be a JPanel.
   */
  private static class LedMouseAdapterHandler extends MouseAdapter {
    private final AMA1041SDDCChassis chassis;

    private LedMouseAdapterHandler(AMA1041SDDCChassis chassis) {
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
     * Any button records the port, but a popup opens only on a meta-down click, which AWT reports
     * for the right button. Example: the LED at index 7 gives 5 plus the value of
     * getMinDslIfIndex(10).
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
        // The sixteen LEDs at indexes 2 to 17 map onto the minimum DSL index through that index
        // plus 15.
        for (int i = 2; i < 18; i++) {
          if (e.getSource() == this.chassis.cardLeds[i]) {
            this.chassis.selectedPortIndex = i - 2 + AMAIndexUtil.getMinDslIfIndex(10);
            if (e.isMetaDown())
              this.chassis.adslPortPopupMenu.show(e.getComponent(), e.getX(), e.getY());
          }
        }
      }

    }
  }

  /**
   * A click on the card body with any button shows the device popup at the pointer.
   */
  private static class CardMouseAdapterHander extends MouseAdapter {
    private final AMA1041SDDCChassis chassis;

    private CardMouseAdapterHander(AMA1041SDDCChassis chassis) {
      this.chassis = chassis;
    }

    public void mouseClicked(MouseEvent e) {
      this.chassis.devicePopupMenu.show(e.getComponent(), e.getX(), e.getY());
    }
  }
}
