/*
 * Routes menu commands from the AMA1021SD chassis view to management screens, which are built by
 * reflection from fully qualified class names. Four AbstractAction subclasses each handle one menu
 * group: they match the action command string, assemble a Properties object (often a copy of the
 * chassis properties plus a PortIndex entry for the selected port) and call createCustomUI. That
 * helper instantiates the screen with the chassis applet, swaps a panel into the chassis content
 * panel or shows a frame, then passes the screen its properties and initialises it. A non-null
 * result lets the caller set the breadcrumb text in the chassis label. The actions reach the
 * chassis through this object when an event fires, so after destroy a handler branch that loads a
 * screen dereferences a null chassis.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.chassis;

import com.adventnet.help.about.AboutDialog;
import com.adventnet.management.i18n.AdventNetResourceBundle;
import com.adventnet.nms.startclient.NmsMainApplet;
import com.adventnet.nms.util.NmsClientUtil;
import com.adventnet.telnet.telnetwindow.TelnetFrame;
import com.evderel.ems.ipdslam.client.ama.amacascading.screen.SNMPProxyMgmt;
import com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.FirmwareUpgrade_Screen;
import com.evderel.ems.ipdslam.client.common.sharescreen.ReleaseDialog;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.lang.reflect.Constructor;
import java.util.Properties;

import javax.swing.AbstractAction;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Holds the chassis whose properties, applet, content panel, tab pane and breadcrumb label a
 * screen load touches, plus one action object per menu group and the private helpers those actions
 * share.
 */
public class AMA1021SDMenuAction {
  /**
   * Package-private so the nested actions can read it through their menu reference when an event
   * fires; destroy sets it to null.
   */
  AMA1021SDChassis chassis = null;
  /**
   * Each action keeps its own final reference to this object, so clearing these fields does not
   * disconnect an action that is still referenced elsewhere; such an action only loses access to
   * the chassis.
   */
  public AMA1021SDMenuAction.SystemMenuAction systemMenuAction = null;
  public AMA1021SDMenuAction.LinePortMenuAction linePortMenuAction = null;
  public AMA1021SDMenuAction.WANPortMenuAction wanPortMenuAction = null;
  public AMA1021SDMenuAction.MgmtPortMenuAction mgmtPortMenuAction = null;

  /**
   * Passing this is enough to wire the actions: none of them caches the chassis, they look up
   * menu.chassis each time actionPerformed runs, so the chassis field only has to be set before
   * the first event.
   */
  public AMA1021SDMenuAction(AMA1021SDChassis chassis) {
    this.chassis = chassis;
    this.systemMenuAction = new AMA1021SDMenuAction.SystemMenuAction(this);
    this.linePortMenuAction = new AMA1021SDMenuAction.LinePortMenuAction(this);
    this.wanPortMenuAction = new AMA1021SDMenuAction.WANPortMenuAction(this);
    this.mgmtPortMenuAction = new AMA1021SDMenuAction.MgmtPortMenuAction(this);
  }

  /**
   * After this call, createCustomUI and any handler branch that reads menu.chassis throw
   * NullPointerException, so menu events have to stop arriving before the chassis is torn down.
   */
  public void destroy() {
    this.chassis = null;
    this.systemMenuAction = null;
    this.linePortMenuAction = null;
    this.wanPortMenuAction = null;
  }

  /**
   * Public entry that opens the reboot screen with the chassis properties object itself, the same
   * path the Reboot command takes in SystemMenuAction.
   */
  public void Reboot() {
    String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.RebootScreen";
    Component comp = this.createCustomUI(className, chassis.props);
    // The breadcrumb changes only when createCustomUI returned a panel; a frame screen or a failed
    // load leaves the previous text in place.
    if(comp != null) chassis.JLabel1.setText("Device Maintenance > Reboot");
  }

  // Instantiates the named screen with the applet; panels replace the current page, frames are shown on top.
  private Component createCustomUI(String className, Properties props) {
    // Stays null unless the screen is a JPanel, so a frame screen or a load that fails before the
    // panel branch returns null and the caller leaves the breadcrumb unchanged.
    Component customPanel = null;

    // Every step from class lookup through the special cases sits in this one try, so a failure at
    // any step skips all the steps after it.
    try {
      // Class.forName resolves the name with this class's loader; an unknown name throws
      // ClassNotFoundException, which the catch below turns into a console message and a null
      // result.
      Class ui = Class.forName(className);
      // A screen class needs a public constructor taking exactly one java.applet.Applet; without
      // it getConstructor throws NoSuchMethodException and nothing is shown.
      Constructor screenConstructor = ui.getConstructor(new Class[]{Applet.class});
      // The chassis applet is the sole constructor argument; an exception thrown inside the
      // screen's constructor arrives wrapped in InvocationTargetException and is caught below like
      // any other failure.
      Object screenObj = screenConstructor.newInstance(new Object[]{this.chassis.applet});
      if(screenObj instanceof JPanel) {
        customPanel = (JPanel)screenObj;
        // The outgoing page gets its destroy call before it is detached, so it can release what it
        // holds; a page that does not implement CustomInterface is removed without any notice.
        if(this.chassis.currentPage != null && this.chassis.currentPage instanceof CustomInterface) {
          ((CustomInterface)this.chassis.currentPage).destroy();
        }

        // jPanel2 holds one page at a time: removeAll clears it, the new panel is recorded in
        // currentPage so the next panel load can destroy it, and validate lays out the newly added
        // child.
        this.chassis.jPanel2.removeAll();
        this.chassis.currentPage = customPanel;
        this.chassis.jPanel2.add(this.chassis.currentPage);
        this.chassis.jPanel2.validate();
      } else if(screenObj instanceof JFrame) {
        JFrame frame = (JFrame)screenObj;
        // pack sizes the frame to its contents before UIUtil.topWindow is applied and the frame is
        // made visible.
        frame.pack();
        UIUtil.topWindow(frame);
        frame.setVisible(true);
      }

      // Properties and customInit are applied only after the panel is already in jPanel2 or the
      // frame is visible. customPanel has already been assigned, so an exception from these calls
      // still returns the panel and the caller still updates the breadcrumb.
      if(screenObj instanceof CustomInterface) {
        CustomInterface custom = (CustomInterface)screenObj;
        // The props object is whatever the caller passed: a per-event copy from the port actions,
        // or chassis.props itself from SystemMenuAction and several WAN branches, in which case
        // the screen shares one object with the chassis.
        custom.setProperties(props);
        custom.customInit(this.chassis.applet);
      } else {
        // A screen without CustomInterface is still shown; it simply receives neither properties
        // nor customInit, and this line records that on standard output.
        System.out.println(ui.getName() + " doesn\'t implement custom interface.");
      }

      // SNMPProxyMgmt is given the chassis itself, and only after customInit has run, so the
      // chassis is not available to it during initialisation; the cast relies on the exact
      // class-name match.
      if(className.equals("com.evderel.ems.ipdslam.client.ama.amacascading.screen.SNMPProxyMgmt")) {
        ((SNMPProxyMgmt)screenObj).setChassis(this.chassis);
      }

      // FirmwareUpgrade_Screen receives this menu object rather than the chassis, likewise only
      // after customInit has finished.
      if(className.equals("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.FirmwareUpgrade_Screen")) {
        ((FirmwareUpgrade_Screen)screenObj).setChassis(this);
      }
    } catch (Exception e) {
      System.out.println("Creating UI Failure");
      e.printStackTrace();
    }

    // Returns the new panel, or null for frames and for loads that failed before the panel branch
    // assigned it.
    return customPanel;
  }

  /**
   * Opens a telnet window to the device host on a new thread, so the menu handler returns at once.
   * The applet's parameters are replaced with host, title and font size before TelnetFrame is
   * built from that same applet.
   */
  private void startTelnet() {
    (new Thread() {
      public void run() {
        Properties props = new Properties();
        // HOST is read from chassis.po and cast to String; Properties rejects null values, so a
        // missing HOST makes setProperty throw inside this thread and no window opens.
        props.setProperty("host", (String)AMA1021SDMenuAction.this.chassis.po.getParameter("HOST"));
        // With HOST set to dslam1 the window title becomes "AMA1021SD Telnet: dslam1".
        props.setProperty("frameTitle", "AMA1021SD Telnet: " + (String)AMA1021SDMenuAction.this.chassis.po.getParameter("HOST"));
        props.setProperty("fontSize", "14");
        ((NmsMainApplet)AMA1021SDMenuAction.this.chassis.applet).setParameters(props);
        TelnetFrame tf = new TelnetFrame(AMA1021SDMenuAction.this.chassis.applet);
        tf.setFrameIconImage(NmsClientUtil.getFrameIcon());
        // Fixed screen position of 200 by 50 pixels from the top-left corner; the window is not
        // centred.
        tf.setLocation(200, 50);
        tf.setVisible(true);
      }
    }).start();
  }

  /**
   * Handles the management Ethernet port menu with two commands, each opening its screen with a
   * copy of the chassis properties plus the selected port index. Here the tab switch sits inside
   * each branch, so an unrecognised command leaves the tab pane as it was.
   */
  static class MgmtPortMenuAction extends AbstractAction {
    /**
     * Final back-reference; chassis state is always read through it at event time.
     */
    private final AMA1021SDMenuAction menu;

    MgmtPortMenuAction(AMA1021SDMenuAction menu) {
      this.menu = menu;
    }

    public void actionPerformed(ActionEvent event) {
      if(event.getActionCommand().equals("Enable / Disable Ethernet Port")) {
        // The tab is switched before the load, so it changes even if the screen then fails to
        // load.
        this.menu.chassis.jTabbedPane1.setSelectedIndex(1);
        String action = "com.evderel.ems.ipdslam.client.ama.amacascading.screen.EthernetPortEnable_Screen";
        // A fresh copy keeps PortIndex out of the shared chassis.props. putAll copies the direct
        // entries (entries held only as defaults of chassis.props are not copied), and setProperty
        // then overrides any PortIndex already there. Example: selectedPortIndex 3 gives PortIndex
        // "3".
        Properties lastChoice = new Properties();
        lastChoice.putAll(this.menu.chassis.props);
        lastChoice.setProperty("PortIndex", this.menu.chassis.selectedPortIndex + "");
        // A null result means the screen was a frame or failed to load; only a returned panel
        // updates the breadcrumb.
        Component comp = this.menu.createCustomUI(action, lastChoice);
        if(comp != null) {
          this.menu.chassis.JLabel1.setText("Ethernet Port Configuration Management > Enable / Disable Ethernet Port");
        }
      }

      // An independent check, not an else; the two command strings differ, so at most one branch
      // runs per event.
      if(event.getActionCommand().equals("IP Configuration")) {
        this.menu.chassis.jTabbedPane1.setSelectedIndex(1);
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.screen.EthernetConfigrationScreen";
        Properties properties = new Properties();
        properties.putAll(this.menu.chassis.props);
        properties.setProperty("PortIndex", this.menu.chassis.selectedPortIndex + "");
        Component component = this.menu.createCustomUI(className, properties);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Ethernet Port Configuration Management > IP Configuration");
        }
      }

    }
  }

  /**
   * Handles the WAN and Ethernet port menu. Tab index 1 is selected for every event before the
   * command is examined, including commands no branch matches. Port-specific screens get a copied
   * property set with PortIndex; the STP, RSTP and Bridge Configuration branches pass
   * chassis.props itself.
   */
  static class WANPortMenuAction extends AbstractAction {
    private final AMA1021SDMenuAction menu;

    WANPortMenuAction(AMA1021SDMenuAction menu) {
      this.menu = menu;
    }

    public void actionPerformed(ActionEvent event) {
      this.menu.chassis.jTabbedPane1.setSelectedIndex(1);
      // The command strings in this action are all distinct, so these sequential ifs behave like a
      // switch: at most one branch loads a screen per event.
      if(event.getActionCommand().equals("List Events")) {
        String action = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ListEvents";
        Properties lastChoice = new Properties();
        // The copy is built fresh for each event, so PortIndex reflects selectedPortIndex at the
        // moment the menu item is chosen.
        lastChoice.putAll(this.menu.chassis.props);
        lastChoice.setProperty("PortIndex", this.menu.chassis.selectedPortIndex + "");
        Component comp = this.menu.createCustomUI(action, lastChoice);
        if(comp != null) {
          this.menu.chassis.JLabel1.setText("Ethernet Port Fault Management > List Events");
        }
      }

      if(event.getActionCommand().equals("List Alarms")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ListAlarms";
        Properties properties = new Properties();
        properties.putAll(this.menu.chassis.props);
        properties.setProperty("PortIndex", this.menu.chassis.selectedPortIndex + "");
        Component component = this.menu.createCustomUI(className, properties);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Ethernet Port Fault Management > List Alarms");
        }
      }

      // Two loads in a row: the clear-alarms screen first, then the alarm list. If ClearAlarms is
      // a panel, the list panel replaces it at once, destroying it first when it implements
      // CustomInterface; if it is a frame, it stays open above the list.
      if(event.getActionCommand().equals("Clear Alarms")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ClearAlarms";
        Properties properties = new Properties();
        properties.putAll(this.menu.chassis.props);
        properties.setProperty("PortIndex", this.menu.chassis.selectedPortIndex + "");
        Component component = this.menu.createCustomUI(className, properties);
        if(component != null) {
          ;
        }

        // The ClearAlarms result is not used; the breadcrumb comes from this list load, which gets
        // its own properties copy separate from the one given to ClearAlarms.
        String listClassName = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ListAlarms";
        Properties listProperties = new Properties();
        listProperties.putAll(this.menu.chassis.props);
        listProperties.setProperty("PortIndex", this.menu.chassis.selectedPortIndex + "");
        Component listComponent = this.menu.createCustomUI(listClassName, listProperties);
        if(listComponent != null) {
          this.menu.chassis.JLabel1.setText("Ethernet Port Fault Management > List Alarms");
        }
      }

      // Same screen and breadcrumb as the management-port action, but reached here after the
      // unconditional tab switch at the top of this method.
      if(event.getActionCommand().equals("Enable / Disable Ethernet Port")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.screen.EthernetPortEnable_Screen";
        Properties properties = new Properties();
        properties.putAll(this.menu.chassis.props);
        properties.setProperty("PortIndex", this.menu.chassis.selectedPortIndex + "");
        Component component = this.menu.createCustomUI(className, properties);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Ethernet Port Configuration Management > Enable / Disable Ethernet Port");
        }
      }

      if(event.getActionCommand().equals("IP Configuration")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.screen.EthernetConfigrationScreen";
        Properties properties = new Properties();
        properties.putAll(this.menu.chassis.props);
        properties.setProperty("PortIndex", this.menu.chassis.selectedPortIndex + "");
        Component component = this.menu.createCustomUI(className, properties);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Ethernet Port Configuration Management > IP Configuration");
        }
      }

      // LimitMACScreen gets the selected port; SystemMenuAction loads the same class with
      // chassis.props and no PortIndex.
      if(event.getActionCommand().equals("Limit MAC Number")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.screen.LimitMACScreen";
        Properties properties = new Properties();
        properties.putAll(this.menu.chassis.props);
        properties.setProperty("PortIndex", this.menu.chassis.selectedPortIndex + "");
        Component component = this.menu.createCustomUI(className, properties);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Ethernet Port Configuration Management > Limit MAC Number");
        }
      }

      if(event.getActionCommand().equals("STP Configuration")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.STP_Screen";
        // No copy and no PortIndex here: the screen receives chassis.props itself, so whatever it
        // stores in that object stays in the chassis properties for later screens.
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Ethernet Port Configuration Management >  STP Configuration");
        }
      }

      if(event.getActionCommand().equals("RSTP Configuration")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.RSTP_Screen";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Ethernet Port Configuration Management >  RSTP Configuration");
        }
      }

      // BridgeInfoCfg also receives chassis.props directly, without a port index.
      if(event.getActionCommand().equals("Bridge Configuration")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.BridgeInfoCfg";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Ethernet Port Configuration Management >  Bridge Configuration");
        }
      }

      // Bridge Info loads the same BridgeInfoCfg class as Bridge Configuration; it differs only in
      // receiving a copy with PortIndex and in its breadcrumb.
      if(event.getActionCommand().equals("Bridge Info")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.BridgeInfoCfg";
        Properties properties = new Properties();
        properties.putAll(this.menu.chassis.props);
        properties.setProperty("PortIndex", this.menu.chassis.selectedPortIndex + "");
        Component component = this.menu.createCustomUI(className, properties);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Port Status Management > Bridge Information");
        }
      }

      // PortPfmcMonitor is the same class that LinePortMenuAction opens for ADSL Port Performance
      // and SystemMenuAction opens for Port Performance Monitor.
      if(event.getActionCommand().equals("Port Performance")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortPfmcMonitor";
        Properties properties = new Properties();
        properties.putAll(this.menu.chassis.props);
        properties.setProperty("PortIndex", this.menu.chassis.selectedPortIndex + "");
        Component component = this.menu.createCustomUI(className, properties);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Ethernet Port Performance Management > Port Performance");
        }
      }

      if(event.getActionCommand().equals("System Statistics")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SystemStatistics";
        // Copied but given no PortIndex, so the screen sees a PortIndex only if chassis.props
        // already holds one.
        Properties properties = new Properties();
        properties.putAll(this.menu.chassis.props);
        Component component = this.menu.createCustomUI(className, properties);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Ethernet Port Performance Management > System Statistics");
        }
      }

    }
  }

  /**
   * Handles the ADSL line port menu: tab index 1 for every event, then one branch per command,
   * most of them building a copy of chassis.props with PortIndex for the selected line port. The
   * Port Status and Line Information branches reverse the order of putAll and setProperty, which
   * changes which PortIndex value wins.
   */
  static class LinePortMenuAction extends AbstractAction {
    private final AMA1021SDMenuAction menu;

    LinePortMenuAction(AMA1021SDMenuAction menu) {
      this.menu = menu;
    }

    public void actionPerformed(ActionEvent event) {
      this.menu.chassis.jTabbedPane1.setSelectedIndex(1);
      // All command strings in this action are distinct, so at most one branch runs; events
      // matching none still switch the tab.
      if(event.getActionCommand().equals("Line Profile")) {
        // LineProfileScreen here gets the selected port; the SystemMenuAction "Line Profiles"
        // command loads the same class with chassis.props and no copy.
        String lastChoice = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.LineProfileScreen";
        Properties comp = new Properties();
        comp.putAll(this.menu.chassis.props);
        comp.setProperty("PortIndex", this.menu.chassis.selectedPortIndex + "");
        Component component = this.menu.createCustomUI(lastChoice, comp);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Line Port Configuration Management > ADSL Line Profile");
        }
      }

      // PortStatusMgmt is reached only from this action in this document; it gets the selected
      // port like the other line-port screens.
      if(event.getActionCommand().equals("Enable / Disable Port")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortStatusMgmt";
        Properties properties = new Properties();
        properties.putAll(this.menu.chassis.props);
        properties.setProperty("PortIndex", this.menu.chassis.selectedPortIndex + "");
        Component component = this.menu.createCustomUI(className, properties);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Line Port Configuration Management > Enable / Disable Port");
        }
      }

      if(event.getActionCommand().equals("Line Alarm Profile")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.AlarmProfileScreen";
        Properties properties = new Properties();
        properties.putAll(this.menu.chassis.props);
        properties.setProperty("PortIndex", this.menu.chassis.selectedPortIndex + "");
        Component component = this.menu.createCustomUI(className, properties);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Line Port Configuration Management > ADSL Alarm Profile");
        }
      }

      if(event.getActionCommand().equals("List Events")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ListEvents";
        Properties properties = new Properties();
        properties.putAll(this.menu.chassis.props);
        properties.setProperty("PortIndex", this.menu.chassis.selectedPortIndex + "");
        Component component = this.menu.createCustomUI(className, properties);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Line Port Fault Management > List Events");
        }
      }

      if(event.getActionCommand().equals("List Alarms")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ListAlarms";
        Properties properties = new Properties();
        properties.putAll(this.menu.chassis.props);
        properties.setProperty("PortIndex", this.menu.chassis.selectedPortIndex + "");
        Component component = this.menu.createCustomUI(className, properties);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Line Port Fault Management > List Alarms");
        }
      }

      // Same two-step sequence as in WANPortMenuAction: the clear screen is loaded, then the alarm
      // list replaces it if it was a panel, and only the list load sets the breadcrumb.
      if(event.getActionCommand().equals("Clear Alarms")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ClearAlarms";
        Properties properties = new Properties();
        properties.putAll(this.menu.chassis.props);
        properties.setProperty("PortIndex", this.menu.chassis.selectedPortIndex + "");
        Component component = this.menu.createCustomUI(className, properties);
        if(component != null) {
          ;
        }

        String listClassName = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ListAlarms";
        Properties listProperties = new Properties();
        listProperties.putAll(this.menu.chassis.props);
        listProperties.setProperty("PortIndex", this.menu.chassis.selectedPortIndex + "");
        Component listComponent = this.menu.createCustomUI(listClassName, listProperties);
        if(listComponent != null) {
          this.menu.chassis.JLabel1.setText("Line Port Fault Management > List Alarms");
        }
      }

      if(event.getActionCommand().equals("Port Status")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.screen.PortLayerStatus";
        Properties properties = new Properties();
        // PortIndex is set before putAll here, so a PortIndex already in chassis.props overwrites
        // the selected port. Example: selectedPortIndex 5 with chassis.props PortIndex "2" gives
        // the screen "2", where the other branches would give "5".
        properties.setProperty("PortIndex", this.menu.chassis.selectedPortIndex + "");
        properties.putAll(this.menu.chassis.props);
        Component component = this.menu.createCustomUI(className, properties);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Line Port Status Management > Port Status");
        }
      }

      if(event.getActionCommand().equals("Line Information")) {
        String jpanel = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortLineInformation";
        Properties properties = new Properties();
        // Same ordering as Port Status: any PortIndex carried by chassis.props replaces the
        // selected port index.
        properties.setProperty("PortIndex", this.menu.chassis.selectedPortIndex + "");
        properties.putAll(this.menu.chassis.props);
        Component component = this.menu.createCustomUI(jpanel, properties);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Line Port Status Management > ADSL Line Information");
        }
      }

      if(event.getActionCommand().equals("ADSL Line Status")) {
        // ADSLLineStatus lives in the amacommon package rather than amacascading; the reflective
        // load resolves whatever fully qualified name is given, so the package in the string must
        // match the class exactly.
        String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ADSLLineStatus";
        Properties properties = new Properties();
        properties.putAll(this.menu.chassis.props);
        properties.setProperty("PortIndex", this.menu.chassis.selectedPortIndex + "");
        Component component = this.menu.createCustomUI(className, properties);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Line Port Status Management > ADSL Line Status");
        }
      }

      if(event.getActionCommand().equals("Channel Status")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortChannelStatus";
        Properties properties = new Properties();
        properties.putAll(this.menu.chassis.props);
        properties.setProperty("PortIndex", this.menu.chassis.selectedPortIndex + "");
        Component component = this.menu.createCustomUI(className, properties);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Line Port Status Management > ADSL Channel Status");
        }
      }

      if(event.getActionCommand().equals("ADSL Performance")) {
        // LinePfmcMonitor also comes from the amacommon package; SystemMenuAction opens it for
        // ADSL Line Performance Monitor with chassis.props and no copy.
        String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.LinePfmcMonitor";
        Properties properties = new Properties();
        properties.putAll(this.menu.chassis.props);
        properties.setProperty("PortIndex", this.menu.chassis.selectedPortIndex + "");
        Component component = this.menu.createCustomUI(className, properties);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Line Port Performance Management > ADSL Line Performance");
        }
      }

      if(event.getActionCommand().equals("Channel Performance")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ChannelPfmcMonitor";
        Properties properties = new Properties();
        properties.putAll(this.menu.chassis.props);
        properties.setProperty("PortIndex", this.menu.chassis.selectedPortIndex + "");
        Component component = this.menu.createCustomUI(className, properties);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Line Port Performance Management > ADSL Channel Performance");
        }
      }

      if(event.getActionCommand().equals("ADSL Port Performance")) {
        // Loads PortPfmcMonitor, the screen WANPortMenuAction uses for Port Performance, under a
        // line-port breadcrumb.
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortPfmcMonitor";
        Properties properties = new Properties();
        properties.putAll(this.menu.chassis.props);
        properties.setProperty("PortIndex", this.menu.chassis.selectedPortIndex + "");
        Component component = this.menu.createCustomUI(className, properties);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Line Port Performance Management > ADSL Port Performance");
        }
      }

    }
  }

  /**
   * Handles the main system menu and the port popup. Popup commands carry a "menu" prefix, which
   * records the popup's port in the chassis properties before the prefix is stripped; the
   * remaining command is dispatched through independent ifs, and each screen load here passes
   * chassis.props itself. Exit, About, Release and telnet act directly instead of loading a
   * screen.
   */
  static class SystemMenuAction extends AbstractAction {
    private final AMA1021SDMenuAction menu;

    SystemMenuAction(AMA1021SDMenuAction menu) {
      this.menu = menu;
    }

    public void actionPerformed(ActionEvent event) {
      // A null action command would throw NullPointerException at startsWith, so the menu items
      // that use this action need a command set.
      String action = event.getActionCommand();
      // Commands prefixed with "menu" come from the port popup; strip the prefix after recording the port.
      if(action.startsWith("menu")) {
        // Written into chassis.props itself, so PORT stays set for later commands and screens
        // until another popup command overwrites it.
        this.menu.chassis.props.setProperty("PORT", AMA1021SDChassis.menuPort + "");
        System.out.println("Port: " + AMA1021SDChassis.menuPort);
        // menuPort and currentPagePort are static on AMA1021SDChassis, so they are shared by every
        // chassis instance in this JVM rather than kept per view.
        AMA1021SDChassis.currentPagePort = AMA1021SDChassis.menuPort;
        // Drops exactly the four prefix characters: "menuPort Status" becomes "Port Status", which
        // then matches the branches below like a main-menu command.
        action = action.substring(4, action.length());
      }

      // Refresh LED Status is the one command that keeps the current tab; every other command,
      // including unknown ones, switches to tab index 1.
      if(!action.equals("Refresh LED Status")) {
        this.menu.chassis.jTabbedPane1.setSelectedIndex(1);
      }

      if(action.equals("General Information")) {
        String str = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SysGeneralInfo";
        // Screens here get chassis.props, not a copy: PORT set by a popup command is visible to
        // them, and anything they put into the object is visible to later screens.
        Component lastChoice1 = this.menu.createCustomUI(str, this.menu.chassis.props);
        if(lastChoice1 != null) {
          this.menu.chassis.JLabel1.setText("System > General Information");
        }
      }

      if(action.equals("User & Password")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.UserConf";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Security > User Name & Password");
        }
      }

      // Same screen as the management-port action but with no PortIndex entry, unless
      // chassis.props already holds one.
      if(action.equals("Enable / Disable Ethernet Port")) {
        String lastChoice = "com.evderel.ems.ipdslam.client.ama.amacascading.screen.EthernetPortEnable_Screen";
        Component comp = this.menu.createCustomUI(lastChoice, this.menu.chassis.props);
        if(comp != null) {
          this.menu.chassis.JLabel1.setText("System > Enable / Disable Ethernet Port");
        }
      }

      // Loads EthernetConfigrationScreen with the shared chassis properties; the port actions load
      // the same class with a copied set carrying PortIndex.
      if(action.equals("IP Configuration")) {
        String yesNo = "com.evderel.ems.ipdslam.client.ama.amacascading.screen.EthernetConfigrationScreen";
        Component i = this.menu.createCustomUI(yesNo, this.menu.chassis.props);
        if(i != null) {
          this.menu.chassis.JLabel1.setText("System > IP Configuration");
        }
      }

      if(action.equals("Trap Configuration")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.screen.SysTrapMgmt";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("System > Trap Configuration");
        }
      }

      if(action.equals("SNMP Trap Host")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SnmpTrapCfg";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Trap Host");
        }
      }

      if(action.equals("SNMP Host")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SnmpHostCfg";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Host");
        }
      }

      if(action.equals("SNMP Community")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SnmpCommunityCfg";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Community");
        }
      }

      // Goes through the SNMPProxyMgmt special case in createCustomUI, which hands the screen the
      // chassis after its initialisation.
      if(action.equals("SNMP Proxy")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.screen.SNMPProxyMgmt";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Proxy");
        }
      }

      if(action.equals("Backup Restore")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.BackupRestoreScreen";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("System > Backup & Restore");
        }
      }

      // FirmwareUpgrade_Screen receives this menu object through setChassis inside createCustomUI;
      // the breadcrumb labels it as firmware upgrade.
      if(action.equals("TFTP")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.FirmwareUpgrade_Screen";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("System > Firmware upgrade");
        }
      }

      // Hides and disposes the frame UIUtil.getFrame finds for the chassis. The remaining ifs are
      // still evaluated afterwards, but none of them matches Exit.
      if(action.equals("Exit")) {
        JFrame frame = UIUtil.getFrame(this.menu.chassis);
        frame.setVisible(false);
        frame.dispose();
      }

      if(action.equals("VPI/VCI Configuration")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.screen.Pvc_Screen";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Configuration Management > VPI/VCI");
        }
      }

      // Each configuration branch below follows the same pattern: load by class name with
      // chassis.props, then set the breadcrumb only if a panel came back.
      if(action.equals("Trunk VLAN Setting")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.TrunkVlanSetting_Screen";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Configuration Management > Trunk VLAN");
        }
      }

      if(action.equals("Route Setting")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.RouteSetting_Screen";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Configuration Management > Route Setting");
        }
      }

      if(action.equals("Port Status Config")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortStatus_Screen";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Configuration Management > Port Status Config");
        }
      }

      if(action.equals("Line Profiles")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.LineProfileScreen";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Configuration Management > ADSL Line Profiles");
        }
      }

      if(action.equals("Line Alarm Profiles")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.AlarmProfileScreen";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Configuration Management >  ADSL Alarm Profiles");
        }
      }

      if(action.equals("ADSL Power Management")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PowerManagementScreen";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Configuration Management >  ADSL Power Management");
        }
      }

      if(action.equals("Current VLAN")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.screen.VlanCurrentState";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Status Management >  Current VLAN");
        }
      }

      // VLAN Membership loads the same VlanCurrentState screen with the same breadcrumb as Current
      // VLAN.
      if(action.equals("VLAN Membership")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.screen.VlanCurrentState";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Status Management >  Current VLAN");
        }
      }

      if(action.equals("VLAN")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.screen.VlanMgmt";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Configuration Management >  Static VLAN");
        }
      }

      // StaticVLAN loads the same VlanMgmt screen with the same breadcrumb as VLAN.
      if(action.equals("StaticVLAN")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.screen.VlanMgmt";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Configuration Management >  Static VLAN");
        }
      }

      if(action.equals("VLAN Ports")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.screen.VlanPortsMgmt";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Configuration Management >  VLAN Ports");
        }
      }

      if(action.equals("VLAN GVRP")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.screen.VlanGvrpMgmt";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Configuration Management > GVRP Ports");
        }
      }

      if(action.equals("Limit MAC Number")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.screen.LimitMACScreen";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Configuration Management >  Limit MAC Number");
        }
      }

      if(action.equals("STP Configuration")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.STP_Screen";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Configuration Management >  STP Configuration");
        }
      }

      if(action.equals("RSTP Configuration")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.RSTP_Screen";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Configuration Management >  RSTP Configuration");
        }
      }

      if(action.equals("Bridge Configuration")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.BridgeInfoCfg";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Configuration Management >  Bridge Configuration");
        }
      }

      // Route Configuration loads RouteSetting_Screen like Route Setting and differs only in its
      // breadcrumb.
      if(action.equals("Route Configuration")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.RouteSetting_Screen";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Configuration Management >  Route Configuration");
        }
      }

      if(action.equals("Alarm I/O Control")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.AlarmIOControl_Screen";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Configuration Management >  Alarm I/O Control");
        }
      }

      if(action.equals("DHCP Relay Configuration")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.DHCPPPPOERelay_Screen";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Configuration Management >  DHCP Relay Configuration");
        }
      }

      if(action.equals("Active Alarm Profile")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.screen.AlarmDefinitionList_Screen";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Configuration Management >  Active Alarm Profile");
        }
      }

      if(action.equals("Alarm Definiation Template")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.screen.AlarmDefinitionTemplate_Screen";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Configuration Management >  Alarm Definiation Template");
        }
      }

      if(action.equals("Alarm Sensor")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.screen.AlarmSensor_Screen";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Configuration Management >  Alarm Sensor");
        }
      }

      // The screen name and the breadcrumb differ: LocalProfileManagementScreen is shown under the
      // ADSL Line Profile breadcrumb.
      if(action.equals("Local Profile Management")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.screen.LocalProfileManagementScreen";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Configuration Management >  ADSL Line Profile");
        }
      }

      if(action.equals("Device Profile Configuration")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.screen.DeviceProfileConfigurationScreen";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Configuration Management >  ADSL Line Profile Mapping");
        }
      }

      // SystemSizeInfo comes from the amacommon package, loaded the same way as the amacascading
      // screens.
      if(action.equals("SysSizeInfo")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SystemSizeInfo";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Status Management >  System Size Information");
        }
      }

      if(action.equals("IGMP Snooping")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.screen.IGMPSnoopingMgmt";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Configuration Management >  IGMP Snooping");
        }
      }

      if(action.equals("List Events")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ListEvents";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Fault Management > List Events");
        }
      }

      if(action.equals("List Alarms")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ListAlarms";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Fault Management > List Alarms");
        }
      }

      // Two loads in a row as in the port actions: the clear screen, then the alarm list; only the
      // list load sets the breadcrumb.
      if(action.equals("Clear Alarms")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ClearAlarms";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          ;
        }

        String listClassName = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ListAlarms";
        Component listComponent = this.menu.createCustomUI(listClassName, this.menu.chassis.props);
        if(listComponent != null) {
          this.menu.chassis.JLabel1.setText("Fault Management > List Alarms");
        }
      }

      if(action.equals("ADSL Line Performance")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ADSLLinePfmc";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Performance Management > ADSL Line Performance");
        }
      }

      if(action.equals("ADSL Channel Performance")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortChannelPfmc";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Performance Management > ADSL Channel Performance");
        }
      }

      if(action.equals("Port Performance")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortPfmcScreen";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Performance Management > Port Performance");
        }
      }

      if(action.equals("ADSL Line Performance Monitor")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.LinePfmcMonitor";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Performance Management > ADSL Line Performance Monitor");
        }
      }

      if(action.equals("ADSL Channel Performance Monitor")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ChannelPfmcMonitor";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Performance Management > ADSL Channel Performance Monitor");
        }
      }

      if(action.equals("Port Performance Monitor")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortPfmcMonitor";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Performance Management > Port Performance Monitor");
        }
      }

      // ADSL2 DELT Test also matches a branch further down; both run in order, so the screen is
      // created twice, and the later load's panel and breadcrumb are what remain.
      if(action.equals("ADSL2 DELT Test")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ADSL2DELTTestScreen";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Device Maitenance > ADSL2 DELT Test");
        }
      }

      // SELT Test also matches a later branch, which loads the screen again and replaces this one
      // if it is a panel.
      if(action.equals("SELT Test")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SELTTest";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Device Maitenance > SELT Test");
        }
      }

      // SyncNE_Screen is loaded with the shared properties; this breadcrumb is the only one this
      // command sets.
      if(action.equals("Sync Device")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SyncNE_Screen";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Device Maitenance > Sync NE");
        }
      }

      // DSL Bin Information also matches a later branch, which repeats this load and sets its own
      // breadcrumb text last.
      if(action.equals("DSL Bin Information")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.DSLBinInformationScreen";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Device Maitenance > DSL Bin Information");
        }
      }

      // SystemStatistics gets chassis.props directly here; the WAN action passes a copy of the
      // same properties instead.
      if(action.equals("System Statistics")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SystemStatistics";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Status Management > System Statistics");
        }
      }

      if(action.equals("Trap Statistics")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.TrapStatisticsScreen";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Status Management > Trap Statistics");
        }
      }

      if(action.equals("Port Status")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.screen.PortLayerStatus";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Status Management > Port Status");
        }
      }

      if(action.equals("Line Information")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ADSLLineInformation";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Status Management > ADSL Line Information");
        }
      }

      if(action.equals("ADSL Port Status")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortGeneralInfo";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Status Management > ADSL Port Status");
        }
      }

      if(action.equals("ADSL Line Status")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ADSLLineStatus";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Status Management > ADSL Line Status");
        }
      }

      if(action.equals("ADSL Channel Status")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ADSLChannelStatus";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Status Management > ADSL Channel Status");
        }
      }

      if(action.equals("Port/PVC Filter")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.screen.ACLPVCMgmt";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Security > Access Control List > Port/PVC");
        }
      }

      if(action.equals("Global Filter")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ACLGlobalMgmt";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Security > Access Control List > Global");
        }
      }

      if(action.equals("Filter Rule")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.FilterRule_Screen";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Security > Filter Configuration > Filter Rule");
        }
      }

      if(action.equals("Filter Sub Rule")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.FilterSubRule_Screen";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Security > Filter Configuration > Filter Sub Rule");
        }
      }

      if(action.equals("Filter Mapping")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.FilterMapping_Screen";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Security > Filter Configuration > Filter Mapping");
        }
      }

      if(action.equals("Filter Wizard")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.FilterWizard_Screen";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Security > Filter Wizard");
        }
      }

      // PingDlg comes from the common sharescreen package; if it is a frame rather than a panel,
      // createCustomUI returns null and the breadcrumb is left as it was.
      if(action.equals("Ping NE from Client")) {
        String className = "com.evderel.ems.ipdslam.client.common.sharescreen.PingDlg";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Utility > Ping NE from Client");
        }
      }

      // Ping from the server and the SNMP connection check below are ordinary screen loads; only
      // the breadcrumb names them as utilities.
      if(action.equals("Ping NE from Server")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PingNEFromServerScreen";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Utility > Ping NE from Server");
        }
      }

      if(action.equals("SNMP Connection")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.CheckSNMPConnectionScreen";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Utility > Check SNMP Connection from Server");
        }
      }

      // Starts telnet on its own thread and returns; no screen is loaded and the breadcrumb is not
      // touched.
      if(action.equals("Telnet from Client")) {
        this.menu.startTelnet();
      }

      // Same load as the public Reboot method of the enclosing class.
      if(action.equals("Reboot")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.RebootScreen";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Device Maintenance > Reboot");
        }
      }

      if(action.equals("Restore Factory Configuration")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.RestoreFactoryScreen";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Device Maintenance > Restore Factory Configuration");
        }
      }

      if(action.equals("Commit")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.CommitScreen";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Device Maintenance > Commit");
        }
      }

      if(action.equals("OAM")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.screen.OAMTest";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Device Maintenance > OAM Test");
        }
      }

      // Second match for ADSL2 DELT Test: this load replaces the panel created above, destroying
      // it first if it implements CustomInterface, and its breadcrumb overwrites the earlier one.
      if(action.equals("ADSL2 DELT Test")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ADSL2DELTTestScreen";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Device Maintenance > ADSL2 DELT Test");
        }
      }

      // Second match for SELT Test; this load and breadcrumb are the ones left after the event.
      if(action.equals("SELT Test")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SELTTest";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Device Maintenance > SELT Test");
        }
      }

      // Second match for DSL Bin Information; the panel loaded above is replaced by this one if
      // both are panels.
      if(action.equals("DSL Bin Information")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.DSLBinInformationScreen";
        Component component = this.menu.createCustomUI(className, this.menu.chassis.props);
        if(component != null) {
          this.menu.chassis.JLabel1.setText("Device Maintenance > DSL Bin Information");
        }
      }

      // Chooses the AboutDialog constructor by client type: Java Web Start and applet clients use
      // the constructor that also takes NmsClientUtil.applet, while any other type, or a null one,
      // uses the frame-only constructor.
      if(action.equals("About EMS...")) {
        AboutDialog dialog = null;
        JFrame frame = UIUtil.getFrame(this.menu.chassis);
        // Product name and version are looked up by key through NmsClientUtil.GetString rather
        // than written in here.
        String productName = NmsClientUtil.GetString("Product Name");
        String productVer = NmsClientUtil.GetString("Version x.x");
        boolean modal = true;
        String clientType = NmsClientUtil.getClientType();
        if(clientType != null && (clientType.equals("JAVAWEBSTART") || clientType.equals("APPLETCLIENT"))) {
          dialog = new AboutDialog(NmsClientUtil.applet, frame, modal, AdventNetResourceBundle.getInstance(), null);
        } else {
          dialog = new AboutDialog(frame, modal, AdventNetResourceBundle.getInstance(), null);
        }

        // The name and version setters run before init and updateValues.
        dialog.setProductName(productName);
        dialog.setProductVersion(productVer);
        dialog.init();
        dialog.updateValues();
        NmsClientUtil.centerWindow(dialog);
        // The dialog was created modal, so setVisible blocks this handler until the dialog is
        // closed.
        dialog.setVisible(true);
      }

      // Fixed size of 660 by 250 at position 200, 220, not resizable; setModal(true) comes before
      // setVisible, so setVisible blocks until the dialog closes.
      if(action.equals("Release")) {
        JFrame frame = UIUtil.getFrame(this.menu.chassis);
        ReleaseDialog dialog = new ReleaseDialog(frame);
        dialog.setSize(660, 250);
        dialog.setLocation(200, 220);
        dialog.setResizable(false);
        dialog.setModal(true);
        dialog.setVisible(true);
      }

      // Help and Refresh LED Status match here but take no action; Refresh LED Status was already
      // exempted from the tab switch above.
      if(action.equals("Help")) {
        ;
      }

      if(action.equals("Refresh LED Status")) {
        ;
      }

    }
  }
}
