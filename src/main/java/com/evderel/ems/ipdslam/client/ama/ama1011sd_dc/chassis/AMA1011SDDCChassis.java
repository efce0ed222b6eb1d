/*
 * Builds a chassis view as a vertical split pane, with the DSL card graphic scrolling on top and a
 * titled content area below whose page starts as the general system information screen. Each
 * StatusIcon or Led child of the card gets hover and click handlers that record the selected port
 * and, on a right-click, show that port's popup menu; a click on the card itself shows the device
 * popup. The expected sequence is construction (layout, listeners and menus), then setProperties,
 * then customInit to start the card and page, and stopRun or destroy to stop them. The properties
 * flow to po, the page and the card.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd_dc.chassis;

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

public class AMA1011SDDCChassis extends AMAChassis
    implements CustomRunInterface, UpdateEvent {
    /**
     * Receives the same Properties that setProperties stores in props.
     */
    public ParameterObject po = new ParameterObject();
    AMA1011SDDCChassisMenus chassisMenu = new AMA1011SDDCChassisMenus();
    JMenuBar menuBar = null;
    JPopupMenu devicePopupMenu = null;
    JPopupMenu adslPortPopupMenu = null;
    JPopupMenu gbePortPopupMenu = null;
    AMA1011SDDCMenuAction menuAction = null;

    public Properties props = null;
    public Applet applet = null;

    BorderLayout borderLayout1 = new BorderLayout();
    JSplitPane jSplitPane1 = new JSplitPane();
    JScrollPane jScrollPane1 = new JScrollPane();
    JScrollPane jScrollPane2 = new JScrollPane();
    /**
     * Set by LED clicks: 1 or 2 for the two status icons, otherwise an offset from
     * AMAIndexUtil.getMinDslIfIndex(6); it stays 0 until a port is clicked.
     */
    public int selectedPortIndex = 0;
    public AMA1011SDDCDslamCard card = null;
    public Component currentPage = null;
    public JPanel jPanel2 = new JPanel();
    /**
     * After customInit this and currentPage are the same SysGeneralInfo object; stopRun and
     * destroy reach the page through this reference.
     */
    public CustomInterface currCustIntf = null;
 /**
  * One border instance shared by every hovered LED.
  */
 private Border border = new LineBorder(Color.BLUE,2);
 /**
  * Snapshot of the card's children taken once in jbInit; mouseClicked matches event sources
  * against it by identity, so its order decides which port a click selects.
  */
 Object[] cardLeds = null;
 JPanel jPanel1 = new JPanel();
 GridBagLayout gridBagLayout1 = new GridBagLayout();
 public JLabel JLabel1 = new JLabel();
 private static Logger logger = AskeyLogger.getLogger(AMA1011SDDCChassis.class.getName());

  public AMA1011SDDCChassis() {
      logger.debug("Enter AMA1011SDDCChassis()");
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
    logger.debug("Exit AMA1011SDDCChassis()");
  }

  public AMA1011SDDCChassis(Applet applet) {
     logger.debug("Enter AMA1011SDDCChassis(applet)" + applet);
    this.applet = applet;

    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
    logger.debug("Exit AMA1011SDDCChassis(applet)");
  }

  /**
   * The card is created first so its children can be wired to listeners before it goes into the
   * top scroll pane; menus are built last.
   */
  void jbInit() throws Exception {
    card = new AMA1011SDDCDslamCard(this.applet);
    cardLeds = card.getChildComponents();
    setupLedMouseListener(cardLeds);
    card.addMouseListener(new CardMouseAdapterHander(this));

    this.setLayout(borderLayout1);
    // The divider sits 110 pixels from the top, giving the card area that height; with vertical
    // scrolling disabled it can scroll only horizontally.
    jSplitPane1.setDividerLocation(110);
    jSplitPane1.setOrientation(JSplitPane.VERTICAL_SPLIT);
    jSplitPane1.setDividerSize(5);
    jPanel1.setLayout(gridBagLayout1);
    JLabel1.setText("System > General Information");
    // One row with any number of columns and 5-pixel gaps, so the single current page fills the
    // lower area.
    jPanel2.setLayout(new GridLayout(1,0,5,5));
    jScrollPane1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
    this.add(jSplitPane1, BorderLayout.CENTER);
    jSplitPane1.add(jScrollPane1, JSplitPane.TOP);
    jSplitPane1.add(jPanel1, JSplitPane.BOTTOM);
    // Row 0 holds the title at its natural size; row 1, with weighty 1.0 and BOTH fill, gives the
    // page scroll pane the remaining height.
    jPanel1.add(JLabel1,new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10,0,10,0), 0, 0));
    jPanel1.add(jScrollPane2,new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0,0,0,0), 0, 0));
    jScrollPane1.getViewport().add(card);
    jScrollPane2.getViewport().add(jPanel2);

    JLabel1.setFont(new Font("SansSerif", Font.BOLD, 15));
    initMenu();
  }

  /**
   * Menus are built only while menuBar is null, so only on the first call, whereas menuAction is
   * replaced on every call; each popup is bound to its matching action group.
   */
  public void initMenu() {
	menuAction = new AMA1011SDDCMenuAction(this);
	if(menuBar == null)	{
		menuBar = this.chassisMenu.createMenuBar(menuAction.systemMenuAction);
		devicePopupMenu = this.chassisMenu.createPopupMenu("system", menuAction.systemMenuAction);
		adslPortPopupMenu = this.chassisMenu.createPopupMenu("adslport", menuAction.linePortMenuAction);
		gbePortPopupMenu = this.chassisMenu.createPopupMenu("wanport", menuAction.wanPortMenuAction);
	}
  }

  public JMenuBar getMenuBar() {
    return menuBar;
  }

  /**
   * Only StatusIcon and Led children get a handler, each its own instance referring back to this
   * chassis; other component types are skipped.
   */
  void setupLedMouseListener(Object[] leds) {
      for(int i=0; i < leds.length; i++) {
          if(leds[i] instanceof StatusIcon) {
              ((StatusIcon)leds[i]).addMouseListener(new LedMouseAdapterHandler(this));
          } else if(leds[i] instanceof Led) {
              ((Led)leds[i]).addMouseListener(new LedMouseAdapterHandler(this));
          }
      }
  }

  public void updateEvent(Event event) {
     logger.debug(event);
  }

  public AMADslamCard getDslamCard() {
    return card;
  }

  public void setProperties(Properties props) {
	  this.props = props;
	  po.setParameters(this.props);
  }

  /**
   * Order matters: the page gets props before the card is started, and the page's own customInit
   * runs last; props is whatever setProperties last stored.
   */
  public void customInit(Applet applet) {
	  logger.debug("Enter AMA1011SDDCChassis's " + "customInit(applet)" + applet );
    try {
        JLabel1.setText("System > General Information");
      this.currentPage =  new SysGeneralInfo(applet);
      jPanel2.removeAll();
      jPanel2.add(currentPage);
      this.currCustIntf = (SysGeneralInfo) currentPage;
      this.currCustIntf.setProperties(this.props);

      // set the properties
      this.card.setProperties(this.props);
      // call the card start
      this.card.start();
      // call the init
      this.currCustIntf.customInit(null);
    } catch (Exception e) {
      e.printStackTrace();
    }
    logger.debug("Exit AMA1011SDDCChassis's customInit(applet)" + applet);
  }

  /**
   * Requires customInit to have run, since currCustIntf is assigned only there.
   */
  public void stopRun() {
	  logger.debug("Enter AMA1011SDDCChassis's "+"stopRun()");
    this.card.stop();
     this.currCustIntf.destroy();
    logger.debug("Exit AMA1011SDDCChassis's "+"stopRun()");
  }

  /**
   * With one try block, an exception from any step skips the steps after it and is only printed.
   */
  public void destroy() {
	  logger.debug("Enter AMA1011SDDCChassis's "+"destroy()");
    try {
      this.menuAction.destroy();
      this.currCustIntf.destroy();
      this.card.stop();
      this.card.destroy();
	} catch(Exception e){
		e.printStackTrace();
	}
    logger.debug("Exit AMA1011SDDCChassis's "+"destroy()");
  }

  /**
   * Hover draws the shared blue 2-pixel border on the component and exit removes it; both cast the
   * source to JPanel and repaint.
   */
  private static class LedMouseAdapterHandler extends MouseAdapter {
      private final AMA1011SDDCChassis chassis;

      private LedMouseAdapterHandler(AMA1011SDDCChassis chassis) {
          this.chassis = chassis;
      }

      public void mouseEntered(MouseEvent e) {
         ((JPanel)e.getComponent()).setBorder(chassis.border);
          ((JPanel) e.getComponent()).repaint();
      }

      public void mouseExited(MouseEvent e) {
          ((JPanel)e.getComponent()).setBorder(null);
          ((JPanel) e.getComponent()).repaint();
      }

      public void mouseClicked(MouseEvent e) {
          // the first two card components are the GbE port icons, the rest are the DSL port LEDs
          if(e.getSource() instanceof StatusIcon) {
              // For example, a click on cardLeds[1] sets selectedPortIndex to 2.
              for(int i=0; i<2; i++) {
                  if(e.getSource() == chassis.cardLeds[i]) {
            	      chassis.selectedPortIndex = i + 1;
            	   
            	      // isMetaDown is true for the right mouse button, so a left click only
            	      // selects the port without a menu.
            	      if(e.isMetaDown()) {
            		      chassis.gbePortPopupMenu.show(e.getComponent(), e.getX(), e.getY());
            	      }
                  }
              }
          } else if(e.getSource() instanceof Led) {
              // Scans indices 2 through 49; a click on cardLeds[5] gives 3 plus
              // getMinDslIfIndex(6).
              for(int i=2; i<50; i++) {
                  if(e.getSource() == chassis.cardLeds[i]) {
                      chassis.selectedPortIndex = i-2 + AMAIndexUtil.getMinDslIfIndex(6);
                      if(e.isMetaDown()) {
                    	  chassis.adslPortPopupMenu.show(e.getComponent(), e.getX(), e.getY());
                      }
                  }
              }
          }
      }
  }

  /**
   * Any click on the card shows the device popup at the click point, whichever button is used.
   */
  private static class CardMouseAdapterHander extends MouseAdapter {
      private final AMA1011SDDCChassis chassis;
      private CardMouseAdapterHander(AMA1011SDDCChassis chassis) {
          this.chassis = chassis;
      }

      public void mouseClicked(MouseEvent e) {
      	chassis.devicePopupMenu.show(e.getComponent(), e.getX(), e.getY());
      }
  }
}
