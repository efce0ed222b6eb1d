/*
 * A Swing panel that lets a user choose a network element, shelf, slot and port through linked
 * combo boxes filled from the network map and topology database. It then opens a device-specific
 * provisioning, admin or test screen for that choice in a modal dialog. A host passes connection
 * properties to setProperties, then calls customInit, which walks the map models recursively from
 * the root map to fill the location list. destroy releases the SNMP helper. Choosing a location
 * loads that location's element symbols, and choosing an element fills shelf, slot and port lists
 * sized by its type. Each action button copies the selected device's topology data and the slot
 * and port numbers into neProps. It then picks a screen class by the deviceType value and drives
 * that screen through the same setProperties and customInit calls.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.nms.mapui.DefaultMapModel;
import com.adventnet.nms.mapui.MapContainerComponent;
import com.adventnet.nms.mapui.MapGroupComponent;
import com.adventnet.nms.mapui.MapLinkComponent;
import com.adventnet.nms.mapui.MapModelAPI;
import com.adventnet.nms.mapui.MapSymbolComponent;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.ClientFrameWorkAPI;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ACL_Screen;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.DHCPOption82_Screen;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.MulticastChannel_Screen;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.PingFromClient_Screen;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.SHDSLPortSetting_Screen;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.VCtoVLAN_Screen;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.Card;
import com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.Port;
import com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.PortSetting_Screen;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.IPDSLAMDevice;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.MapLocation;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import org.apache.log4j.Logger;

/**
 * Implements CustomInterface so a host can drive it in the same way this panel drives the screens
 * it opens: setProperties first, then customInit, and destroy when done.
 */
public class ServiceManagement_Screen extends JPanel
    implements CustomInterface
{
  /**
   * Obtained once at construction; used to look up MapLocation objects by map symbol name and by
   * full location name.
   */
  private TopoAPI toAPI = ClientAPIUtil.getTopoAPI();
  /**
   * Stays null until customInit; addChildLocation and addNE dereference it, so calling them
   * earlier ends in a caught exception and adds nothing.
   */
  private MapModelAPI mapModelAPI = null;
  Logger logger = AskeyLogger.getLogger( this.getClass().getName() );

  /**
   * Receives the host's properties in setProperties and is handed to miniDslamUtil in customInit,
   * so setProperties must run first for the helper to get the parameters.
   */
  private ParameterObject po = new ParameterObject();
  private Applet applet = null;
  /**
   * Built in jbInit from the applet field, which is null when the no-argument constructor is used.
   * It is released in destroy.
   */
  private SNMPUtil miniDslamUtil = null;
  /**
   * cfgDlg, cfgPanel and custom are replaced on every button press and refer to the most recently
   * opened configuration dialog, its panel and that panel as a CustomInterface.
   */
  private JDialog cfgDlg = null;
  private JPanel cfgPanel = null;
  private CustomInterface custom = null;
  private Properties props = null;
  /**
   * Reused for every button press: setNEProperties clears it and refills keys such as HOST,
   * COMMUNITY, PORT, deviceType, cardIndex and portIndex for the current selection.
   */
  private Properties neProps = new Properties();

  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  /**
   * Shared by the button bar, the selector panel and the tab container.
   */
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
  JButton closeBtn = new JButton();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JPanel jPanel3 = new JPanel();
  JPanel jPanel4 = new JPanel();
  JTabbedPane jTabbedPane1 = new JTabbedPane();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  BorderLayout borderLayout2 = new BorderLayout();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  /**
   * locationCB holds full location name strings, neCB holds MSCItem wrappers around map symbols,
   * shelfCB holds strings, slotCB holds Card objects and portCB holds Port objects.
   */
  JComboBox locationCB = new JComboBox();
  JComboBox neCB = new JComboBox();
  JComboBox shelfCB = new JComboBox();
  JComboBox slotCB = new JComboBox();
  JComboBox portCB = new JComboBox();
  JPanel jPanel5 = new JPanel();
  JPanel jPanel6 = new JPanel();
  JPanel jPanel7 = new JPanel();
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  JPanel jPanel8 = new JPanel();
  JPanel jPanel9 = new JPanel();
  JPanel jPanel10 = new JPanel();
  Border border2 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
  /**
   * The titled borders group the buttons inside each tab; each title is drawn on its own etched
   * border.
   */
  Border border3 = new TitledBorder(border2, "Port Level");
  Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
  Border border5 = new TitledBorder(border4, "VC-VLAN Level");
  Border border6 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
  Border border7 = new TitledBorder(border6, "System Level");
  JButton jButton1 = new JButton();
  JButton jButton2 = new JButton();
  JButton jButton3 = new JButton();
  JButton jButton4 = new JButton();
  JButton jButton5 = new JButton();
  JButton jButton6 = new JButton();
  JPanel jPanel11 = new JPanel();
  GridBagLayout gridBagLayout4 = new GridBagLayout();
  Border border8 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
  Border border9 = new TitledBorder(border8, "Port Level");
  JButton jButton7 = new JButton();
  JPanel jPanel12 = new JPanel();
  JPanel jPanel13 = new JPanel();
  GridBagLayout gridBagLayout5 = new GridBagLayout();
  Border border10 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
  Border border11 = new TitledBorder(border10, "Subscriber End");
  Border border12 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
  Border border13 = new TitledBorder(border12, "Network End");
  JButton jButton8 = new JButton();
  JButton jButton9 = new JButton();
  JButton jButton10 = new JButton();

  /**
   * Leaves applet null, so jbInit creates the SNMP helper with a null applet; main uses this form.
   */
  public ServiceManagement_Screen()
  {
    try {
      jbInit();
    }
    catch (Exception e) {
      // A failure in jbInit is only printed, so the panel can be returned only partly built.
      e.printStackTrace();
    }
  }

  /**
   * The applet is stored before jbInit because jbInit passes it to the SNMPUtil constructor.
   */
  public ServiceManagement_Screen(Applet applet)
  {
    try {
      this.applet = applet;

      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Standalone test harness: sets up the client framework from a fixed property set, shows the
   * screen in a frame and prepares SNMPUtil for testing against it.
   */
  public static void main(String[] args)
  {
    Properties properties = new Properties();
    properties.put("USERNAME", "root");
    properties.put("PASSWORD", "public");
    properties.put("HOSTNAME", "localhost");
    properties.put("WEB-SERVER-PORT", "9090");
    properties.put("LANGUAGE", "english");
    properties.put("COUNTRY", "us");

    try {
      // The framework's applet instance is requested before the screen exists; a failure is
      // printed and the frame is still shown.
      new ClientFrameWorkAPI(properties).getAppletInstance();
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    JFrame frame = new JFrame();
    frame.setTitle("Sevice Management");
    frame.setSize(500, 500);

    ServiceManagement_Screen screen = new ServiceManagement_Screen();
    frame.getContentPane().add(screen);

    // 3 is JFrame.EXIT_ON_CLOSE, so closing the frame ends the test run.
    frame.setDefaultCloseOperation(3);
    frame.setVisible(true);

    UIUtil.centerWindow(frame);
    frame.show();

    // Runs after the frame is visible, with the screen itself as the argument.
    SNMPUtil.initForTest(screen);
  }

  /**
   * Builds the whole component tree, wires every listener and finally creates the SNMP helper; the
   * constructors call it once.
   */
  private void jbInit()
    throws Exception
  {
    setLayout(this.borderLayout1);
    this.jPanel2.setBorder(this.border1);
    this.closeBtn.setText("Close");
    // Every button gets a key adapter and an action adapter; the key adapters route to the
    // *_keyReleased methods below and the action adapters to the *_actionPerformed handlers.
    this.closeBtn.addKeyListener(new ServiceManagement_Screen_closeBtn_keyAdapter(this));
    this.closeBtn.addActionListener(new ServiceManagement_Screen_closeBtn_actionAdapter(this));
    this.jPanel1.setLayout(this.gridBagLayout1);
    this.jPanel3.setBorder(this.border1);
    this.jPanel3.setLayout(this.gridBagLayout2);
    this.jPanel4.setBorder(this.border1);
    this.jPanel4.setLayout(this.borderLayout2);
    this.jLabel1.setText("Location: ");
    this.jLabel2.setText("NE: ");
    this.jLabel3.setText("Shelf: ");
    this.jLabel4.setText("Slot: ");
    this.jLabel5.setText("Port: ");
    this.jPanel5.setLayout(this.gridBagLayout3);
    this.jPanel8.setBorder(this.border3);
    this.jPanel9.setBorder(this.border5);
    this.jPanel10.setBorder(this.border7);
    this.jButton1.setToolTipText("");
    this.jButton1.setText("ADSL Port Setting");
    this.jButton1.addKeyListener(new ServiceManagement_Screen_jButton1_keyAdapter(this));
    this.jButton1.addActionListener(new ServiceManagement_Screen_jButton1_actionAdapter(this));
    this.jButton2.setText("Agent ID");
    this.jButton2.addKeyListener(new ServiceManagement_Screen_jButton2_keyAdapter(this));
    this.jButton2.addActionListener(new ServiceManagement_Screen_jButton2_actionAdapter(this));
    this.jButton3.setText("VLAN");
    this.jButton3.addKeyListener(new ServiceManagement_Screen_jButton3_keyAdapter(this));
    this.jButton3.addActionListener(new ServiceManagement_Screen_jButton3_actionAdapter(this));
    this.jButton4.setText("Multicast");
    this.jButton4.addKeyListener(new ServiceManagement_Screen_jButton4_keyAdapter(this));
    this.jButton4.addActionListener(new ServiceManagement_Screen_jButton4_actionAdapter(this));
    this.jButton5.setText("Access Control List");
    this.jButton5.addKeyListener(new ServiceManagement_Screen_jButton5_keyAdapter(this));
    this.jButton5.addActionListener(new ServiceManagement_Screen_jButton5_actionAdapter(this));
    this.jButton6.setText("VLAN MAC Limit");
    this.jButton6.addKeyListener(new ServiceManagement_Screen_jButton6_keyAdapter(this));
    this.jButton6.addActionListener(new ServiceManagement_Screen_jButton6_actionAdapter(this));
    this.jPanel6.setLayout(this.gridBagLayout4);
    this.jPanel11.setBorder(this.border9);
    this.jButton7.setText("Port Admin");
    this.jButton7.addKeyListener(new ServiceManagement_Screen_jButton7_keyAdapter(this));
    this.jButton7.addActionListener(new ServiceManagement_Screen_jButton7_actionAdapter(this));
    this.jPanel7.setLayout(this.gridBagLayout5);
    this.jPanel12.setBorder(this.border11);
    this.jPanel13.setBorder(this.border13);
    this.jButton8.setText("VC OAM Test");
    this.jButton8.addKeyListener(new ServiceManagement_Screen_jButton8_keyAdapter(this));
    this.jButton8.addActionListener(new ServiceManagement_Screen_jButton8_actionAdapter(this));
    this.jButton9.setText("Network Ping Test");
    this.jButton9.addKeyListener(new ServiceManagement_Screen_jButton9_keyAdapter(this));
    this.jButton9.addActionListener(new ServiceManagement_Screen_jButton9_actionAdapter(this));
    // These two listeners drive the cascade: a location choice refills neCB, and an element choice
    // refills shelfCB, slotCB and portCB.
    this.locationCB.addActionListener(new ServiceManagement_Screen_locationCB_actionAdapter(this));
    this.neCB.addActionListener(new ServiceManagement_Screen_neCB_actionAdapter(this));
    this.jButton10.setText("SHDSL Port Setting");
    this.jButton10.addKeyListener(new ServiceManagement_Screen_jButton10_keyAdapter(this));
    this.jButton10.addActionListener(new ServiceManagement_Screen_jButton10_actionAdapter(this));
    // "South" and "Center" are BorderLayout constraints: the Close bar sits at the bottom and
    // jPanel1 takes the rest.
    add(this.jPanel2, "South");
    this.jPanel2.add(this.closeBtn, null);

    add(this.jPanel1, "Center");
    // Row 1 with weighty 1.0, anchor 10 (CENTER) and fill 1 (BOTH), so the tab area takes all
    // extra height.
    this.jPanel1.add(this.jPanel4, new GridBagConstraints(0, 1, 1, 1, 1.0D, 1.0D, 10, 1, new Insets(0, 0, 0, 0), 0, 0));

    this.jPanel4.add(this.jTabbedPane1, "Center");
    // Row 0 with weighty 0.0 keeps the selector panel at its preferred height above the tabs.
    this.jPanel1.add(this.jPanel3, new GridBagConstraints(0, 0, 1, 1, 1.0D, 0.0D, 10, 1, new Insets(0, 0, 0, 0), 0, 0));

    // Tabs appear in add order: Provision, Admin, Assurance.
    this.jTabbedPane1.add(this.jPanel5, "Provision");
    this.jTabbedPane1.add(this.jPanel6, "Admin");
    this.jTabbedPane1.add(this.jPanel7, "Assurance");
    // Added first but placed at gridy 2, so System Level shows below the Port Level and VC-VLAN
    // Level groups.
    this.jPanel5.add(this.jPanel10, new GridBagConstraints(0, 2, 1, 1, 1.0D, 1.0D, 10, 1, new Insets(0, 0, 0, 0), 0, 0));

    this.jPanel10.add(this.jButton5, null);
    this.jPanel10.add(this.jButton6, null);
    this.jPanel5.add(this.jPanel8, new GridBagConstraints(0, 0, 1, 1, 1.0D, 1.0D, 10, 1, new Insets(0, 0, 0, 0), 0, 0));

    // Within the Port Level group, FlowLayout shows the buttons in add order: ADSL, SHDSL, then
    // Agent ID.
    this.jPanel8.add(this.jButton1, null);
    this.jPanel8.add(this.jButton10, null);
    this.jPanel8.add(this.jButton2, null);
    this.jPanel5.add(this.jPanel9, new GridBagConstraints(0, 1, 1, 1, 1.0D, 1.0D, 10, 1, new Insets(0, 0, 0, 0), 0, 0));

    this.jPanel9.add(this.jButton3, null);
    this.jPanel9.add(this.jButton4, null);
    this.jPanel6.add(this.jPanel11, new GridBagConstraints(0, 0, 1, 1, 1.0D, 1.0D, 10, 1, new Insets(0, 0, 0, 0), 0, 0));

    this.jPanel11.add(this.jButton7, null);
    this.jPanel7.add(this.jPanel12, new GridBagConstraints(0, 0, 1, 1, 1.0D, 1.0D, 10, 1, new Insets(0, 0, 0, 0), 0, 0));

    this.jPanel12.add(this.jButton8, null);
    this.jPanel7.add(this.jPanel13, new GridBagConstraints(0, 1, 1, 1, 1.0D, 1.0D, 10, 1, new Insets(0, 0, 0, 0), 0, 0));

    this.jPanel13.add(this.jButton9, null);
    // Label column: anchor 17 is WEST and fill 0 is NONE, so labels sit left-aligned at their
    // natural size with a 30-pixel left inset.
    this.jPanel3.add(this.jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(5, 30, 0, 10), 0, 0));

    this.jPanel3.add(this.jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(5, 30, 0, 10), 0, 0));

    this.jPanel3.add(this.jLabel3, new GridBagConstraints(0, 2, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(5, 30, 0, 10), 0, 0));

    this.jPanel3.add(this.jLabel4, new GridBagConstraints(0, 3, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(5, 30, 0, 10), 0, 0));

    // The last row adds a 5-pixel bottom inset so the Port row does not touch the panel border.
    this.jPanel3.add(this.jLabel5, new GridBagConstraints(0, 4, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(5, 30, 5, 10), 0, 0));

    // Combo column: weightx 1.0 with fill 2 (HORIZONTAL) lets the combos stretch with the window,
    // with a 30-pixel right inset.
    this.jPanel3.add(this.locationCB, new GridBagConstraints(1, 0, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(5, 10, 0, 30), 0, 0));

    // Added before neCB, but gridy places NE at row 1 and Shelf at row 2, so add order does not
    // set screen order.
    this.jPanel3.add(this.shelfCB, new GridBagConstraints(1, 2, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(5, 10, 0, 30), 0, 0));

    this.jPanel3.add(this.neCB, new GridBagConstraints(1, 1, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(5, 10, 0, 30), 0, 0));

    this.jPanel3.add(this.slotCB, new GridBagConstraints(1, 3, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(5, 10, 0, 30), 0, 0));

    this.jPanel3.add(this.portCB, new GridBagConstraints(1, 4, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(5, 10, 5, 30), 0, 0));

    // Runs after every component is attached so that the font setting covers the finished tree.
    UIUtil.setAllComponentFont(this);

    // Uses the applet given to the constructor, or null; the helper receives its parameters later
    // in customInit.
    this.miniDslamUtil = new SNMPUtil(this.applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
  }

  /**
   * Must be called before customInit, because customInit passes po to the SNMP helper.
   */
  public void setProperties(Properties props)
  {
    this.props = props;
    this.po.setParameters(props);
  }

  /**
   * The applet argument is not used; the helper was already built from the constructor's applet.
   */
  public void customInit(Applet applet)
  {
    this.miniDslamUtil.setParameterObject(this.po);
    try {
      // A null map API is reported and execution continues, so addLocation then fails inside its
      // own catch and the location list stays empty.
      this.mapModelAPI = MapModelAPI.getInstance();
      if (this.mapModelAPI == null)
        throw new Exception("mapModelAPI: NullPointerException");
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    // Filling the location list selects its first entry, which in turn fills the element list
    // through locationCB's listener.
    addLocation();
  }

  public void destroy()
  {
    // Pairs with customInit; the host calls it when the screen is closed for good.
    this.miniDslamUtil.releaseResources();
  }

  /**
   * Starts the recursive walk at the root map, so the location list ends up in depth-first order
   * from the top.
   */
  void addLocation()
  {
    try {
      addChildLocation("rootlocation.netmap");
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Adds each MapLocation symbol's full name, then recurses into that location's own map before
   * moving to the next sibling. Example: if the root holds A and B, and A holds A1, the list reads
   * A, A1, B.
   */
  public void addChildLocation(String mapName)
  {
    try {
      DefaultMapModel mapModel = this.mapModelAPI.getMapModel(mapName, true);

      if (mapModel != null) {
        // getAllChilds is called with the model itself as the parent.
        Vector children = mapModel.getAllChilds(mapModel);
        for (int i = 0; i < children.size(); i++) {
          String type = null;
          String name = null;
          Vector locations = null;

          MapSymbolComponent symbol = (MapSymbolComponent)children.get(i);
          // Containers, groups and links are skipped; only plain symbols can be locations.
          if ((!(symbol instanceof MapContainerComponent)) && (!(symbol instanceof MapGroupComponent)) && (!(symbol instanceof MapLinkComponent)))
          {
            type = symbol.getUserProperty("type");
            // Symbols with no type, or a type other than MapLocation, such as devices, are skipped
            // here; addNE handles them.
            if ((type == null) || (!type.equals("MapLocation")))
              continue;
            new MSCItem().setMapSymbol(symbol);
            Properties properties = new Properties();
            // The topology query matches the location by the symbol's object name.
            properties.setProperty("name", symbol.getObjName().toString());

            MapLocation location = null;

            locations = this.toAPI.getObjects("MapLocation", properties);
            // An empty result throws here. The catch at the end of this call then skips this map's
            // remaining children, while the caller's loop carries on with its own siblings.
            location = (MapLocation)locations.get(0);
            name = location.getFullLocationName();

            // Adding the first item to an empty JComboBox makes it the selected item, which fires
            // locationCB's action listener.
            this.locationCB.addItem(name);

            // recurse into the child location's own map
            name = symbol.getProperty("objName");
            name = name + ".netmap";
            addChildLocation(name);
          }
        }
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Lists only the device symbols directly in the given map and does not recurse into
   * sub-locations. Each accepted symbol is wrapped in an MSCItem so neCB can hand the symbol back
   * later.
   */
  public void addNE(String mapName)
  {
    try {
      DefaultMapModel mapModel = this.mapModelAPI.getMapModel(mapName, true);

      if (mapModel != null) {
        Vector children = mapModel.getAllChilds(mapModel);
        for (int i = 0; i < children.size(); i++) {
          String type = null;
          MapSymbolComponent symbol = (MapSymbolComponent)children.get(i);

          if ((!(symbol instanceof MapContainerComponent)) && (!(symbol instanceof MapGroupComponent)) && (!(symbol instanceof MapLinkComponent)))
          {
            type = symbol.getUserProperty("type");
            // Untyped symbols and MapLocation symbols are skipped. A type that matches none of the
            // four names below is ignored silently.
            if ((type != null) && (!type.equals("MapLocation")))
            {
              MSCItem item;
              // The four accepted types are wrapped the same way; they differ only later, in
              // addSSP.
              if (type.equals("DAS-4672"))
              {
                item = new MSCItem();
                item.setMapSymbol(symbol);
                this.neCB.addItem(item);
              }
              else if (type.equals("DAS-4192"))
              {
                item = new MSCItem();
                item.setMapSymbol(symbol);
                this.neCB.addItem(item);
              }
              else if (type.equals("AM0022"))
              {
                item = new MSCItem();
                item.setMapSymbol(symbol);
                this.neCB.addItem(item);
              }
              else if (type.equals("AM0032"))
              {
                item = new MSCItem();
                item.setMapSymbol(symbol);
                this.neCB.addItem(item);
              }
            }
          }
        }
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Fills shelf, slot and port for the selected element. The shelf is always "1", and slots and
   * ports are numbered from 1, so a list index plus 1 equals the number given to Card or Port.
   */
  void addSSP() {
    try {
      MapSymbolComponent symbol = null;

      String type = null;

      // Needs a non-null MSCItem selection; neCB_actionPerformed calls this only after checking
      // for that.
      symbol = ((MSCItem)this.neCB.getSelectedItem()).getMapSymbol();
      type = symbol.getUserProperty("type");

      // A missing or unknown type is printed by the catch below and leaves all three lists empty.
      if (type == null)
        throw new Exception("UnKnownDeviceException");
      // 14 slots and 48 ports; for example the last slot is Card(14) at list index 13.
      if (type.equals("DAS-4672"))
      {
        this.shelfCB.addItem("1");
        for (int i = 1; i <= 14; i++)
          this.slotCB.addItem(new Card(i));
        for (int i = 1; i <= 48; i++)
          this.portCB.addItem(new Port(i));
      }
      else if (type.equals("DAS-4192"))
      {
        // Only 4 slots, still 48 ports.
        this.shelfCB.addItem("1");
        for (int i = 1; i <= 4; i++)
          this.slotCB.addItem(new Card(i));
        for (int i = 1; i <= 48; i++)
          this.portCB.addItem(new Port(i));
      }
      else if (type.equals("AM0022"))
      {
        // Same sizes as DAS-4672: 14 slots and 48 ports.
        this.shelfCB.addItem("1");
        for (int i = 1; i <= 14; i++)
          this.slotCB.addItem(new Card(i));
        for (int i = 1; i <= 48; i++)
          this.portCB.addItem(new Port(i));
      }
      else
      {
        if (type.equals("AM0032"))
        {
          // Same sizes as DAS-4192: 4 slots and 48 ports.
          this.shelfCB.addItem("1");
          for (int i = 1; i <= 4; i++)
            this.slotCB.addItem(new Card(i));
          for (int i = 1; i <= 48; i++)
            this.portCB.addItem(new Port(i));
        } else {
          throw new Exception("UnKnownDeviceException");
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Rebuilds the element list for the chosen location and then enables or disables all ten action
   * buttons together.
   */
  public void locationCB_actionPerformed(ActionEvent event)
  {
    if (this.locationCB.getItemCount() > 0) {
      // Clearing neCB sets its selection to null, which reaches neCB_actionPerformed's else branch
      // and empties shelf, slot and port.
      this.neCB.removeAllItems();
      String fullLocationName = this.locationCB.getSelectedItem().toString();

      Properties properties = new Properties();
      properties.setProperty("fullLocationName", fullLocationName);

      MapLocation location = null;
      try
      {
        // Looks the location up by its full name, the same string addChildLocation put in the
        // combo; get(0) takes the first match.
        Vector locations = this.toAPI.getObjects("MapLocation", properties);

        location = (MapLocation)locations.get(0);

        // The map to read is the location's name plus ".netmap"; for example a location named X is
        // read from X.netmap.
        String mapName = location.getName();
        mapName = mapName + ".netmap";
        addNE(mapName);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    else
    {
      // Reached when the location list is empty, for example after a failed map walk.
      this.neCB.removeAllItems();
    }
    // The buttons are enabled only while neCB has entries, which keeps setNEProperties from
    // meeting a null selection. A failed lookup leaves neCB empty and disables all ten.
    if (this.neCB.getItemCount() > 0) {
      this.jButton1.setEnabled(true);
      this.jButton2.setEnabled(true);
      this.jButton3.setEnabled(true);
      this.jButton4.setEnabled(true);
      this.jButton5.setEnabled(true);
      this.jButton6.setEnabled(true);
      this.jButton7.setEnabled(true);
      this.jButton8.setEnabled(true);
      this.jButton9.setEnabled(true);
      this.jButton10.setEnabled(true);
    }
    else
    {
      this.jButton1.setEnabled(false);
      this.jButton2.setEnabled(false);
      this.jButton3.setEnabled(false);
      this.jButton4.setEnabled(false);
      this.jButton5.setEnabled(false);
      this.jButton6.setEnabled(false);
      this.jButton7.setEnabled(false);
      this.jButton8.setEnabled(false);
      this.jButton9.setEnabled(false);
      this.jButton10.setEnabled(false);
    }
  }

  /**
   * Rebuilds shelf, slot and port from scratch so that entries for the previous element never mix
   * with the new one.
   */
  public void neCB_actionPerformed(ActionEvent event)
  {
    // The selection is null while neCB is being cleared or is empty; in that case the dependent
    // lists are just emptied.
    if (this.neCB.getSelectedItem() != null){
      this.shelfCB.removeAllItems();
      this.slotCB.removeAllItems();
      this.portCB.removeAllItems();
      addSSP();
    }
    else {
      this.shelfCB.removeAllItems();
      this.slotCB.removeAllItems();
      this.portCB.removeAllItems();
    }
  }

  /**
   * Fills neProps from the NE selected in neCB. It expects neCB to hold an MSCItem; a failed
   * topology lookup is printed and leaves neProps without the previous device's values.
   */
  void setNEProperties()
  {
    // Sits outside the try, so it relies on an element being selected; the enabled-button rule in
    // locationCB_actionPerformed provides that.
    MapSymbolComponent symbol = ((MSCItem)this.neCB.getSelectedItem()).getMapSymbol();

    TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
    IPDSLAMDevice device = null;
    // Cleared before the lookup, so a failure leaves deviceType unset. Each button handler then
    // fails inside its own try, and no dialog is shown.
    this.neProps.clear();
    try
    {
      // The device is found by the map symbol's object name and must be an IPDSLAMDevice, or the
      // cast throws into the catch.
      device = (IPDSLAMDevice)topoAPI.getByName(symbol.getObjName());
      Properties properties = device.getProperties();
      // Copies the device's name, address, read and write communities, SNMP port and deviceType
      // under the keys the opened screens read.
      this.neProps.setProperty("ManagedObjectName", properties.getProperty("name"));
      this.neProps.setProperty("HOST", properties.getProperty("ipAddress"));
      this.neProps.setProperty("COMMUNITY", properties.getProperty("community"));
      this.neProps.setProperty("WRITECOMMUNITY", properties.getProperty("writeCommunity"));
      this.neProps.setProperty("PORT", properties.getProperty("snmpport"));
      this.neProps.setProperty("deviceType", properties.getProperty("deviceType"));
      // Converts the 0-based list index to the 1-based card number; for example the third slot
      // (index 2) gives "3". With no slot selected the index is -1, giving "0". portIndex works
      // the same way.
      this.neProps.setProperty("cardIndex", String.valueOf(this.slotCB.getSelectedIndex() + 1));
      this.neProps.setProperty("portIndex", String.valueOf(this.portCB.getSelectedIndex() + 1));
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The size is set before centering so that the window is centered at its final 800x600 size.
   * Modality makes setVisible(true) in the callers block until the dialog closes.
   */
  void initCfgDialog(JDialog dialog, JPanel panel, String title)
  {
    dialog.getContentPane().add(panel);
    dialog.setModal(true);
    dialog.setTitle(title);
    dialog.setSize(800, 600);
    UIUtil.centerWindow(dialog);
  }

  /**
   * Hides the enclosing window rather than disposing of it, so it can be shown again.
   */
  public void closeBtn_actionPerformed(ActionEvent event)
  {
    UIUtil.getWindow(this).setVisible(false);
  }

  /**
   * Opens Port Setting. deviceType "1" or "11" selects the am0021 screen, and "2" or "12" selects
   * the imported am0031 screen. Any other value throws, which is printed, and no dialog opens.
   */
  public void jButton1_actionPerformed(ActionEvent event)
  {
    setNEProperties();
    this.cfgDlg = new JDialog(UIUtil.getFrame(this));
    try
    {
      // A null deviceType, after a failed setNEProperties, throws NullPointerException here; it is
      // caught below like an unknown type.
      if ((this.neProps.getProperty("deviceType").equals("1")) || (this.neProps.getProperty("deviceType").equals("11")))
      {
        this.cfgPanel = new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.PortSetting_Screen();
        initCfgDialog(this.cfgDlg, this.cfgPanel, "Port Setting");
        this.custom = ((com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.PortSetting_Screen)this.cfgPanel);
      } else {
        if ((this.neProps.getProperty("deviceType").equals("2")) || (this.neProps.getProperty("deviceType").equals("12")))
        {
          this.cfgPanel = new PortSetting_Screen();
          initCfgDialog(this.cfgDlg, this.cfgPanel, "Port Setting");
          this.custom = ((PortSetting_Screen)this.cfgPanel);
        }
        else {
          throw new Exception("UnKnownDeviceException");
        }
      }
      // The screen receives neProps before customInit and is shown last; the modal dialog blocks
      // this handler until the user closes it.
      this.custom.setProperties(this.neProps);
      this.custom.customInit(null);
      this.cfgDlg.setVisible(true);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Opens the DHCP Option 82 agent ID screen: the imported am0021 class for deviceType "1", the
   * am0031 class for "2"; other values throw.
   */
  public void jButton2_actionPerformed(ActionEvent event) {
    setNEProperties();
    this.cfgDlg = new JDialog(UIUtil.getFrame(this));
    try
    {
      if (this.neProps.getProperty("deviceType").equals("1"))
      {
        this.cfgPanel = new DHCPOption82_Screen();
        initCfgDialog(this.cfgDlg, this.cfgPanel, "Agent ID for DHCP Option82");
        this.custom = ((DHCPOption82_Screen)this.cfgPanel);
      }
      else if (this.neProps.getProperty("deviceType").equals("2"))
      {
        this.cfgPanel = new com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.DHCPOption82_Screen();
        initCfgDialog(this.cfgDlg, this.cfgPanel, "Agent ID for DHCP Option82");
        this.custom = ((com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.DHCPOption82_Screen)this.cfgPanel);
      }
      else {
        throw new Exception("UnKnownDeviceException");
      }

      this.custom.setProperties(this.neProps);
      this.custom.customInit(null);
      this.cfgDlg.setVisible(true);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Opens VC to VLAN: the imported am0021 screen for deviceType "1", the am0031 screen for "2";
   * other values throw and are printed.
   */
  public void jButton3_actionPerformed(ActionEvent event) {
    setNEProperties();
    this.cfgDlg = new JDialog(UIUtil.getFrame(this));
    try
    {
      if (this.neProps.getProperty("deviceType").equals("1"))
      {
        this.cfgPanel = new VCtoVLAN_Screen();
        initCfgDialog(this.cfgDlg, this.cfgPanel, "VC to VLAN");
        this.custom = ((VCtoVLAN_Screen)this.cfgPanel);
      }
      else if (this.neProps.getProperty("deviceType").equals("2"))
      {
        this.cfgPanel = new com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.VCtoVLAN_Screen();
        initCfgDialog(this.cfgDlg, this.cfgPanel, "VC to VLAN");
        this.custom = ((com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.VCtoVLAN_Screen)this.cfgPanel);
      }
      else {
        throw new Exception("UnKnownDeviceException");
      }

      this.custom.setProperties(this.neProps);
      this.custom.customInit(null);
      this.cfgDlg.setVisible(true);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Opens Multicast Channel: the imported am0021 screen for deviceType "1", the am0031 screen for
   * "2"; other values throw.
   */
  public void jButton4_actionPerformed(ActionEvent event) {
    setNEProperties();
    this.cfgDlg = new JDialog(UIUtil.getFrame(this));
    try
    {
      if (this.neProps.getProperty("deviceType").equals("1"))
      {
        this.cfgPanel = new MulticastChannel_Screen();
        initCfgDialog(this.cfgDlg, this.cfgPanel, "Multicast Channel");
        this.custom = ((MulticastChannel_Screen)this.cfgPanel);
      }
      else if (this.neProps.getProperty("deviceType").equals("2"))
      {
        this.cfgPanel = new com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.MulticastChannel_Screen();
        initCfgDialog(this.cfgDlg, this.cfgPanel, "Multicast Channel");
        this.custom = ((com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.MulticastChannel_Screen)this.cfgPanel);
      }
      else {
        throw new Exception("UnKnownDeviceException");
      }

      this.custom.setProperties(this.neProps);
      this.custom.customInit(null);
      this.cfgDlg.setVisible(true);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Opens Access Control List: the imported am0021 screen for deviceType "1", the am0031 screen
   * for "2"; other values throw.
   */
  public void jButton5_actionPerformed(ActionEvent event) {
    setNEProperties();
    this.cfgDlg = new JDialog(UIUtil.getFrame(this));
    try
    {
      if (this.neProps.getProperty("deviceType").equals("1"))
      {
        this.cfgPanel = new ACL_Screen();
        initCfgDialog(this.cfgDlg, this.cfgPanel, "Access Control List");
        this.custom = ((ACL_Screen)this.cfgPanel);
      }
      else if (this.neProps.getProperty("deviceType").equals("2"))
      {
        this.cfgPanel = new com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.ACL_Screen();
        initCfgDialog(this.cfgDlg, this.cfgPanel, "Access Control List");
        this.custom = ((com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.ACL_Screen)this.cfgPanel);
      }
      else {
        throw new Exception("UnKnownDeviceException");
      }

      this.custom.setProperties(this.neProps);
      this.custom.customInit(null);
      this.cfgDlg.setVisible(true);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Handler for the button labelled VLAN MAC Limit; it opens the same VC to VLAN screens as
   * jButton3 for deviceType "1" and "2".
   */
  public void jButton6_actionPerformed(ActionEvent event) {
    setNEProperties();
    this.cfgDlg = new JDialog(UIUtil.getFrame(this));
    try
    {
      if (this.neProps.getProperty("deviceType").equals("1"))
      {
        this.cfgPanel = new VCtoVLAN_Screen();
        initCfgDialog(this.cfgDlg, this.cfgPanel, "VC to VLAN");
        this.custom = ((VCtoVLAN_Screen)this.cfgPanel);
      }
      else if (this.neProps.getProperty("deviceType").equals("2"))
      {
        this.cfgPanel = new com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.VCtoVLAN_Screen();
        initCfgDialog(this.cfgDlg, this.cfgPanel, "VC to VLAN");
        this.custom = ((com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.VCtoVLAN_Screen)this.cfgPanel);
      }
      else {
        throw new Exception("UnKnownDeviceException");
      }

      this.custom.setProperties(this.neProps);
      this.custom.customInit(null);
      this.cfgDlg.setVisible(true);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Handler for Port Admin; it opens the same Port Setting screens as jButton1, titled ADSL Port
   * Setting, but accepts only deviceType "1" or "2".
   */
  public void jButton7_actionPerformed(ActionEvent event) {
    setNEProperties();
    this.cfgDlg = new JDialog(UIUtil.getFrame(this));
    try
    {
      if (this.neProps.getProperty("deviceType").equals("1"))
      {
        this.cfgPanel = new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.PortSetting_Screen();
        initCfgDialog(this.cfgDlg, this.cfgPanel, "ADSL Port Setting");
        this.custom = ((com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.PortSetting_Screen)this.cfgPanel);
      }
      else if (this.neProps.getProperty("deviceType").equals("2"))
      {
        this.cfgPanel = new PortSetting_Screen();
        initCfgDialog(this.cfgDlg, this.cfgPanel, "ADSL Port Setting");
        this.custom = ((PortSetting_Screen)this.cfgPanel);
      }
      else {
        throw new Exception("UnKnownDeviceException");
      }

      this.custom.setProperties(this.neProps);
      this.custom.customInit(null);
      this.cfgDlg.setVisible(true);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Handler for VC OAM Test; it opens the VC to VLAN screens for deviceType "1" and "2", as
   * jButton3 does.
   */
  public void jButton8_actionPerformed(ActionEvent event) {
    setNEProperties();
    this.cfgDlg = new JDialog(UIUtil.getFrame(this));
    try
    {
      if (this.neProps.getProperty("deviceType").equals("1"))
      {
        this.cfgPanel = new VCtoVLAN_Screen();
        initCfgDialog(this.cfgDlg, this.cfgPanel, "VC to VLAN");
        this.custom = ((VCtoVLAN_Screen)this.cfgPanel);
      }
      else if (this.neProps.getProperty("deviceType").equals("2"))
      {
        this.cfgPanel = new com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.VCtoVLAN_Screen();
        initCfgDialog(this.cfgDlg, this.cfgPanel, "VC to VLAN");
        this.custom = ((com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.VCtoVLAN_Screen)this.cfgPanel);
      }
      else {
        throw new Exception("UnKnownDeviceException");
      }

      this.custom.setProperties(this.neProps);
      this.custom.customInit(null);
      this.cfgDlg.setVisible(true);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Opens Ping NE from Client: the imported am0021 screen for deviceType "1", the am0031 screen
   * for "2"; other values throw.
   */
  public void jButton9_actionPerformed(ActionEvent event) {
    setNEProperties();
    this.cfgDlg = new JDialog(UIUtil.getFrame(this));
    try
    {
      if (this.neProps.getProperty("deviceType").equals("1"))
      {
        this.cfgPanel = new PingFromClient_Screen();
        initCfgDialog(this.cfgDlg, this.cfgPanel, "Ping NE from Client");
        this.custom = ((PingFromClient_Screen)this.cfgPanel);
      }
      else if (this.neProps.getProperty("deviceType").equals("2"))
      {
        this.cfgPanel = new com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.PingFromClient_Screen();
        initCfgDialog(this.cfgDlg, this.cfgPanel, "Ping NE from Client");
        this.custom = ((com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.PingFromClient_Screen)this.cfgPanel);
      }
      else {
        throw new Exception("UnKnownDeviceException");
      }

      this.custom.setProperties(this.neProps);
      this.custom.customInit(null);
      this.cfgDlg.setVisible(true);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Opens SHDSL Port Setting. Both deviceType "1" and "2" get the same imported am0021 class, so
   * only the rejection of other values depends on the type.
   */
  public void jButton10_actionPerformed(ActionEvent event) {
    setNEProperties();
    this.cfgDlg = new JDialog(UIUtil.getFrame(this));
    try
    {
      if (this.neProps.getProperty("deviceType").equals("1"))
      {
        this.cfgPanel = new SHDSLPortSetting_Screen();
        initCfgDialog(this.cfgDlg, this.cfgPanel, "SHDSL Port Setting");
        this.custom = ((SHDSLPortSetting_Screen)this.cfgPanel);
      }
      else if (this.neProps.getProperty("deviceType").equals("2"))
      {
        this.cfgPanel = new SHDSLPortSetting_Screen();
        initCfgDialog(this.cfgDlg, this.cfgPanel, "SHDSL Port Setting");
        this.custom = ((SHDSLPortSetting_Screen)this.cfgPanel);
      }
      else {
        throw new Exception("UnKnownDeviceException");
      }

      this.custom.setProperties(this.neProps);
      this.custom.customInit(null);
      this.cfgDlg.setVisible(true);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Key code 10 is KeyEvent.VK_ENTER. Releasing Enter on the focused button clicks it, but only
   * while it is enabled, so disabled buttons stay inert from the keyboard too.
   */
  void closeBtn_keyReleased(KeyEvent event)
  {
    if ((event.getKeyCode() == 10) && (this.closeBtn.isEnabled()))
      this.closeBtn.doClick();
  }

  /**
   * Enter on Access Control List runs jButton5_actionPerformed through doClick.
   */
  void jButton5_keyReleased(KeyEvent event)
  {
    if ((event.getKeyCode() == 10) && (this.jButton5.isEnabled()))
      this.jButton5.doClick();
  }

  /**
   * Enter on VLAN MAC Limit runs jButton6_actionPerformed.
   */
  void jButton6_keyReleased(KeyEvent event)
  {
    if ((event.getKeyCode() == 10) && (this.jButton6.isEnabled()))
      this.jButton6.doClick();
  }

  /**
   * Enter on ADSL Port Setting runs jButton1_actionPerformed.
   */
  void jButton1_keyReleased(KeyEvent event)
  {
    if ((event.getKeyCode() == 10) && (this.jButton1.isEnabled()))
      this.jButton1.doClick();
  }

  /**
   * Enter on SHDSL Port Setting runs jButton10_actionPerformed.
   */
  void jButton10_keyReleased(KeyEvent event)
  {
    if ((event.getKeyCode() == 10) && (this.jButton10.isEnabled()))
      this.jButton10.doClick();
  }

  /**
   * Enter on Agent ID runs jButton2_actionPerformed.
   */
  void jButton2_keyReleased(KeyEvent event)
  {
    if ((event.getKeyCode() == 10) && (this.jButton2.isEnabled()))
      this.jButton2.doClick();
  }

  /**
   * Enter on VLAN runs jButton3_actionPerformed.
   */
  void jButton3_keyReleased(KeyEvent event)
  {
    if ((event.getKeyCode() == 10) && (this.jButton3.isEnabled()))
      this.jButton3.doClick();
  }

  /**
   * Enter on Multicast runs jButton4_actionPerformed.
   */
  void jButton4_keyReleased(KeyEvent event)
  {
    if ((event.getKeyCode() == 10) && (this.jButton4.isEnabled()))
      this.jButton4.doClick();
  }

  /**
   * Enter on Port Admin runs jButton7_actionPerformed.
   */
  void jButton7_keyReleased(KeyEvent event)
  {
    if ((event.getKeyCode() == 10) && (this.jButton7.isEnabled()))
      this.jButton7.doClick();
  }

  /**
   * Enter on VC OAM Test runs jButton8_actionPerformed.
   */
  void jButton8_keyReleased(KeyEvent event)
  {
    if ((event.getKeyCode() == 10) && (this.jButton8.isEnabled()))
      this.jButton8.doClick();
  }

  /**
   * Enter on Network Ping Test runs jButton9_actionPerformed, the last of the ten action buttons.
   */
  void jButton9_keyReleased(KeyEvent event)
  {
    if ((event.getKeyCode() == 10) && (this.jButton9.isEnabled()))
      this.jButton9.doClick();
  }
}
