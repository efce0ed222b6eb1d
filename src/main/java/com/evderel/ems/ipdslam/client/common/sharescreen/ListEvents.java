/*
 * Shows the stored events of one managed node, or of one card or port on it, in a paged table, and
 * adds matching events as they arrive. customInit reads the target from parameters, builds the
 * query patterns for the device family and starts a loader thread that calls getEventFromDB and
 * then initScreen. The visible window is a 1-based inclusive range kept in oldfrom and oldto and
 * pushed to pagesTableModel. The navigation buttons, the from and to fields, the page-length combo
 * and updateEvent each recompute that range and which buttons are enabled. A double click, Enter
 * or the Details popup item opens an event in a details frame.
 */
package com.evderel.ems.ipdslam.client.common.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.nms.eventdb.Event;
import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.evderel.ems.ipdslam.client.common.sorttable.PagesTableModel;
import com.evderel.ems.ipdslam.client.common.swingutil.EventTable;
import com.evderel.ems.ipdslam.client.common.swingutil.EventTableModel;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.rmi.clientlistener.AskeyCommonEventObserver;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.UpdateEvent;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

/**
 * Besides the panel, it listens to three sources: the parameter object, live events from the
 * observer through updateEvent, and the Details popup item through actionPerformed.
 */
public class ListEvents extends JPanel implements CustomInterface,ParameterChangeListener,UpdateEvent,ActionListener{

  /**
   * Consulted first by getParameter; created empty in jbInit, replaced by setParameterObject and
   * set to null by destroy.
   */
  private ParameterObject po = null;

  /**
   * Static, so every ListEvents instance shares one EventAPI; jbInit assigns it on each
   * construction and customInit fetches it only if it is still null.
   */
  private static EventAPI eventAPI;

  JPanel headerPanel = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel tablePanel = new JPanel();
  JScrollPane tableScrollPanel = new JScrollPane();
  /**
   * Model chain: eventTableModel holds every loaded row, pagesTableModel exposes only the current
   * from..to window of it, and eventTable displays the paged model.
   */
  EventTableModel eventTableModel;
  PagesTableModel pagesTableModel;
  EventTable eventTable;
  Applet applet;
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JPanel logoPanel = new JPanel();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel navPanel = new JPanel();
  JLabel eventLbl = new JLabel();
  JLabel totalLbl = new JLabel();
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  JTextField totalField = new JTextField();
  JLabel toLbl = new JLabel();
  JTextField fromField = new JTextField();
  JLabel fromLbl = new JLabel();
  JTextField toField = new JTextField();
  JLabel lengthLbl = new JLabel();
  JComboBox lengthCmb = new JComboBox();
  JPanel locationPanel = new JPanel();

  ImageIcon logoIcon;
  ImageIcon firstIcon;
  ImageIcon backIcon;
  ImageIcon nextIcon;
  ImageIcon lastIcon;

  Border border1;
  Border border2;
  Border border3;

  JButton lastBtn = new JButton();
  JButton nextBtn = new JButton();
  JButton backBtn = new JButton();
  JButton firstBtn = new JButton();

  /**
   * totalLength is the number of loaded rows. oldfrom and oldto are the last accepted range and
   * are the fallback whenever a field holds a number outside 1..total; 0..0 means nothing is
   * shown.
   */
  int totalLength;
  int oldfrom;
  int oldto;

  /**
   * Page-length choices as numeric strings in ascending order; this vector backs the combo model,
   * and typed ranges add their lengths to it.
   */
  Vector selectItems = new Vector();

  private JPopupMenu tablePopupMenu;
  /**
   * Row recorded by the last right click, double click or Enter; the Details item acts on this
   * row, not on the current selection.
   */
  private int lastSlectedRow;

  /**
   * Events must contain source to be added live. criteria and criteria1 are the patterns passed to
   * getEventFromDB; only the AM0021 card-level view sets criteria1.
   */
  private String source;
  String criteria;
  String criteria1;

  /**
   * The running loader; the loader clears it after a successful load, and destroy stops it if it
   * is still set.
   */
  Thread thread;

  private AskeyCommonEventObserver eventObserver = null;

  private String portIndex;
  private String cardIndex;
  private int deviceType;

  /**
   * Group name sent with every query; both init methods set it to the node-level module name,
   * built with card and port 99.
   */
  String parentKey = "";


  public void setProperties(Properties p) {
    // Does nothing after destroy, because destroy sets po to null.
    if(po != null) {
      po.setParameters(p);
    }
  }


  /**
   * Lookup order is po, then the applet if the constructor got one, otherwise Utility. If all of
   * them give null, a fixed set of connection keys falls back to built-in defaults; any other key,
   * such as portIndex or cardIndex, stays null.
   */
  public String getParameter(String key) {
    String value = null;
    if(po != null && po.getParameter(key) != null ) {
      return((String) po.getParameter(key));
    }else {
      value = null;
      if(applet != null) {
        value = applet.getParameter(key);
      }else {
        value = (String)Utility.getParameter(key);
      }
      if(value == null) {
        if(key.equals("MS_HOST")) {
          value = "localhost";
        }
        if(key.equals("ManagedObjectName")) {
          value = "10.8.1.170";
        }
        if(key.equals("URLPREFIX")) {
          value = "./projects/MiniDslamChassis/xml";
        }
        if(key.equals("CLIENT_CLASS_NAME")) {
          value = "com.adventnet.management.transport.TcpClientTransportImpl";
        }
        if(key.equals("CLIENT_SERVER")) {
          value = "TCP";
        }
        if(key.equals("MS_MODE")) {
          value = "3";
        }
        if(key.equals("HOST")) {
          value = "10.8.1.170";
        }
        if(key.equals("PORT")) {
          value = "161";
        }
        if(key.equals("MS_PORT")) {
          value = "9001";
        }
        if(key.equals("COMMUNITY")) {
          value = "read";
        }
        if(key.equals("WRITECOMMUNITY")) {
          value = "read";
        }
      }
    }
    return(value);
  }

  /**
   * The loaders call this before querying and setNormalCursor afterwards; it covers both the table
   * header and the panel.
   */
  public void setBusyCursor(){ //set busy cursor
    eventTable.getTableHeader().setCursor(UIUtil.getBusyCursor());
    this.setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor(){ //set releated to normal cursor
    eventTable.getTableHeader().setCursor(UIUtil.getNormalCursor());
    this.setCursor(UIUtil.getNormalCursor());
  }

  //claim custom interface
  public void customInit(Applet applet){

    //initialize show area text filed and command button.
    fromField.setText("0");
    // Resets the view to an empty, disabled state before a new load. The applet argument is
    // unused; getParameter reads the applet that was given to the constructor.
    fromField.setEnabled(false);
    oldfrom = 0;
    toField.setText("0");
    toField.setEnabled(false);
    oldto = 0;
    totalLength = 0;
    totalField.setText("0");
    lengthCmb.setEnabled(false);
    firstBtn.setEnabled(false);
    backBtn.setEnabled(false);
    nextBtn.setEnabled(false);
    lastBtn.setEnabled(false);
    // Clears the window and every row, so a repeated customInit does not append to the previous
    // load, since getEventFromDB only adds rows.
    pagesTableModel.setRange(0,0);
    eventTableModel.setRowCount(0);

    try{

      //initialize event api.
      if(eventAPI == null){
        // Needed only when construction did not obtain an API.
        eventAPI = ClientAPIUtil.getEventAPI();
      }

      //query node events based on the input page parameters.
      if(eventAPI != null){
        // portIndex and cardIndex have no defaults, so without both of them no load starts and the
        // label keeps its text.
        String ipAddress = getParameter("ManagedObjectName");
        portIndex = getParameter("portIndex");
        cardIndex = getParameter("cardIndex");
        if (portIndex != null && cardIndex != null) {
          // A non-numeric index or DEVICE_TYPE throws NumberFormatException, which the catch below
          // prints, and nothing loads.
          int portInt = Integer.parseInt(portIndex);
          int cardInt = Integer.parseInt(cardIndex);
          deviceType  = Integer.parseInt(getParameter("DEVICE_TYPE"));
          // Device types 1 and 11 use the AM0021 card numbering, 2 and 12 the AM0031 numbering;
          // any other value starts no load.
          if (deviceType == 1) {
            initAM0021Alert(ipAddress, cardInt, portInt);
          } else if(deviceType == 2) {
            initAM0031Alert(ipAddress, cardInt, portInt);
          }else if(deviceType == 11) {
            initAM0021Alert(ipAddress, cardInt, portInt);
          }else if(deviceType == 12) {
            initAM0031Alert(ipAddress, cardInt, portInt);
          }
        }

        //register event observer.
        if(eventObserver == null){
          // Skipped when jbInit already registered, so the panel is added to the observer once.
          eventObserver = AskeyCommonEventObserver.getInstance(eventAPI);
          eventObserver.addListener(this);
        }
      }else{
        System.out.println("Internal Error: Event API is null.");
      }
    }catch(Exception ex){
      ex.printStackTrace();
    }
  }

  /**
   * Sets the label, the module names and the query patterns, then loads on a new
   * AM0021EventLoader. Card 0 with port 0 is the whole node, queried as the node name plus '*'. A
   * card with port 0 queries the card's own name exactly and, as criteria1, its ports. A non-zero
   * port queries that exact name. Example: card 3, port 0 gives criteria = the card-3 name and
   * criteria1 = that name + '_Port*'.
   */
  public void initAM0021Alert(String ipAdd, int card, int port) {
    initAM0021EventLabel(card,port);
    parentKey = IPDSLAMUtil.transToModuleName(ipAdd,
                                            99,
                                            99, deviceType);
    if (port == 0 && card == 0) {
      source = IPDSLAMUtil.transToModuleName(ipAdd,
                                             99,
                                             99, deviceType);
    }else {
      source = IPDSLAMUtil.transToModuleName(ipAdd,
                                             card,
                                             port, deviceType);
    }
    if(port == 0) {
      if(card== 0) {
        criteria = source + "*";
      }else {
        criteria = source;
        if(card == 21 || card == 22) {
          // Cards 21 and 22 have GE ports rather than numbered ports, so their children match
          // '_GE*'.
          criteria1 = source + "_GE*";
        }else {
          criteria1 = source + "_Port*";
        }
      }
    }else {
      criteria = source;
    }

    // load data, using thread.
    thread = new AM0021EventLoader(this);
    thread.start();
  }

  /**
   * Uses the AM0031 numbering. With port 0 it always queries the name plus '*', so a card view
   * includes everything whose name starts with the card's name. criteria1 is never set here, and
   * the loader makes one query.
   */
  public void initAM0031Alert(String ipAdd, int card, int port) {
    initAM0031EventLabel(card,port);
    parentKey = IPDSLAMUtil.transToModuleName(ipAdd,
                                            99,
                                            99, deviceType);
    if (port == 0 && card == 0) {
      source = IPDSLAMUtil.transToModuleName(ipAdd,
                                             99,
                                             99, deviceType);
    }
    else {
      source = IPDSLAMUtil.transToModuleName(ipAdd,
                                             card,
                                             port, deviceType);
    }
    if (port == 0) {
      criteria = source + "*";
    }else {
      criteria = source;
    }
    // load data, using thread.
    thread = new AM0031EventLoader(this);
    thread.start();
  }

  /**
   * The loader calls this after its queries: it sorts, takes the row count as the total and shows
   * the first page. Example: 60 rows with page length 25 show 1..25 with Next and Last enabled; 20
   * rows show 1..20 with every button disabled. With no rows, the controls are disabled and the
   * 0..0 range from customInit stays. It is synchronized on the panel, like getEventFromDB and
   * updateEvent.
   */
  public synchronized void initScreen() {
    //auto sort.
    eventTable.sort(2,false);

    //initialize show area text filed and command button.
    totalLength = eventTableModel.getRowCount();
    if(totalLength >0){
      fromField.setEnabled(true);
      toField.setEnabled(true);
      lengthCmb.setEnabled(true);
      totalField.setText(String.valueOf(totalLength));
      // Combo items are numeric strings, so the page length is parsed from the selection.
      int pagesLength = Integer.parseInt((String)lengthCmb.getSelectedItem());
      if(totalLength <= pagesLength) {
        fromField.setText("1");
        oldfrom = 1;
        toField.setText(String.valueOf(totalLength));
        oldto = totalLength;
        firstBtn.setEnabled(false);
        backBtn.setEnabled(false);
        nextBtn.setEnabled(false);
        lastBtn.setEnabled(false);
        pagesTableModel.setRange(1,totalLength);
      }else {
        fromField.setText("1");
        oldfrom = 1;
        toField.setText(String.valueOf(pagesLength));
        oldto = pagesLength;
        backBtn.setEnabled(false);
        firstBtn.setEnabled(false);
        nextBtn.setEnabled(true);
        lastBtn.setEnabled(true);
        pagesTableModel.setRange(1,pagesLength);
      }
    } else {
      fromField.setEnabled(false);
      toField.setEnabled(false);
      lengthCmb.setEnabled(false);
      firstBtn.setEnabled(false);
      backBtn.setEnabled(false);
      nextBtn.setEnabled(false);
      lastBtn.setEnabled(false);
    }
  }

  /**
   * Asks the event store for events whose source matches the pattern within the parentKey group,
   * and appends each result to the table. Rows are never cleared here, so the AM0021 loader's two
   * calls add up. A null pattern returns without querying. The parameter source hides the field of
   * the same name.
   */
  public synchronized void getEventFromDB(String source, String parentKey) throws Exception {

    if(source == null) {
      return;
    }
    int i = 0;
    InputEvent inputEvent = null;
    inputEvent = new InputEvent();
    inputEvent.setSource(source);
    inputEvent.setGroupName(parentKey);
    // An exception here propagates to the loader, which prints it and skips initScreen, so the
    // view keeps its empty state.
    Vector events = eventAPI.getEvents(inputEvent);
    int size = events.size();
    for(int j=0;j<size;j++) {
      eventTable.addEvent((Event)events.elementAt(j));
    }
  }

  /**
   * Sets the header from card and port. Cards 1 to 14 are line cards 'LC<n>'. Cards 21 and 22
   * become NC1 and NC2 (card minus 20) with GE ports, 23 is the fan and 24 is relay input. Card 0,
   * or any other number, leaves the label as it was, which is 'Node Events' after jbInit. Example:
   * card 22, port 2 gives 'NC2_GE 2 Events'.
   */
  public void initAM0021EventLabel(int card, int port) {
    if(card != 0) {
      if(card >= 1 && card <= 14) {
        if(port == 0){
          eventLbl.setText("LC"+String.valueOf(card)+" Events");
        }else {
          eventLbl.setText("LC"+String.valueOf(card)+"_"+"Port "+String.valueOf(port)+" Events");
        }
      }else if(card == 21 || card == 22) {
        if(port == 0){
          eventLbl.setText("NC"+String.valueOf(card - 20)+" Events");
        }else {
          eventLbl.setText("NC"+String.valueOf(card - 20)+"_"+"GE "+String.valueOf(port)+" Events");
        }
      }else if(card == 23) {
        eventLbl.setText("Fan Events");
      }else if(card == 24) {
        if(port == 0) {
          eventLbl.setText("RelayInput Events");
        }else {
          eventLbl.setText("RelayInput_"+"Port "+String.valueOf(port)+" Events");
        }
      }
    }
  }

  /**
   * AM0031 numbering: cards 1 to 4 are line cards, 5 is the single NC, 6 and 7 are power, 8 is the
   * fan and 9 is relay input; other cards leave the label unchanged. Example: card 5, port 1 gives
   * 'NC_GE 1 Events'.
   */
  public void initAM0031EventLabel(int card, int port ) {
    if(card != 0) {
      if(card >= 1 && card <= 4) {
        if(port == 0){
          eventLbl.setText("LC"+String.valueOf(card)+" Events");
        }else {
          eventLbl.setText("LC"+String.valueOf(card)+"_"+"Port "+String.valueOf(port)+" Events");
        }
      }else if(card == 5) {
        if(port == 0) {
          eventLbl.setText("NC Events");
        }else {
          eventLbl.setText("NC"+"_"+"GE "+String.valueOf(port)+" Events");
        }
      }else if(card == 6 || card ==7) {
        eventLbl.setText("Power Events");
      }else if(card == 8) {
        eventLbl.setText("Fan Events");
      }else if(card ==9) {
        if(port == 0) {
          eventLbl.setText("RelayInput Events");
        }else {
          eventLbl.setText("RelayInput_"+"Port "+String.valueOf(port)+" Events");
        }
      }
    }
  }

  /**
   * Builds the UI only; no data loads until customInit. Any exception from jbInit is printed and
   * leaves the panel partly built.
   */
  public ListEvents() {
    try{
      jbInit();
    }catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Keeps the applet so getParameter can read its page parameters.
   */
  public ListEvents(Applet applet){
    this.applet=applet;
    try{
      jbInit();
    }catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Creates the model chain and loads the icons. It lays out a header row (label plus navigation
   * bar) above the scrolling table and installs the listeners. It ends by creating a parameter
   * object and registering with the event observer, so updateEvent can be called before any load;
   * updateEvent ignores events until source is set.
   */
  private void jbInit() throws Exception {

    eventTableModel = new EventTableModel();
    pagesTableModel = new PagesTableModel(eventTableModel);
    eventTable = new EventTable(pagesTableModel);
    eventTable.init(eventTableModel);

    //create border
    border1 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    border2 = new EtchedBorder(EtchedBorder.RAISED,Color.white, new Color(148, 145, 140));
    border3 = new EtchedBorder(EtchedBorder.RAISED,Color.white, new Color(148, 145, 140));

    setLayout(borderLayout1);
    headerPanel.setLayout(gridBagLayout1);
    logoPanel.setLayout(gridBagLayout2);
    tablePanel.setLayout(borderLayout2);
    // Resource names resolve relative to this class's package.
    URL url = this.getClass().getResource("event.png");
    logoIcon = new ImageIcon(url);
    url = this.getClass().getResource("first.png");
    firstIcon = new ImageIcon(url);
    url = this.getClass().getResource("back.png");
    backIcon = new ImageIcon(url);
    url = this.getClass().getResource("next.png");
    nextIcon = new ImageIcon(url);
    url = this.getClass().getResource("last.png");
    lastIcon = new ImageIcon(url);

    eventLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
    eventLbl.setHorizontalAlignment(SwingConstants.LEFT);
    eventLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
    eventLbl.setIcon(logoIcon);
    eventLbl.setText("Node Events");
    totalLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
    totalLbl.setText("Total");
    navPanel.setLayout(gridBagLayout3);
    totalField.setFont(new java.awt.Font("SansSerif", 0, 12));
    totalField.setMaximumSize(new Dimension(50, 22));
    totalField.setMinimumSize(new Dimension(50, 22));
    totalField.setOpaque(true);
    totalField.setPreferredSize(new Dimension(50, 22));
    totalField.setEditable(false);
    totalField.setHorizontalAlignment(SwingConstants.CENTER);
    toLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
    toLbl.setText("To");
    fromLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
    fromLbl.setText("From");
    lengthLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
    lengthLbl.setText("Page Length");
    fromField.setFont(new java.awt.Font("SansSerif", 0, 12));
    fromField.setMaximumSize(new Dimension(50, 22));
    fromField.setMinimumSize(new Dimension(50, 22));
    fromField.setPreferredSize(new Dimension(50, 22));
    fromField.setToolTipText("Input begin Index");
    fromField.setHorizontalAlignment(SwingConstants.CENTER);
    fromField.addActionListener(new ListEvents_from_to_Field_actionAdapter(this));
    toField.setFont(new java.awt.Font("SansSerif", 0, 12));
    toField.setMaximumSize(new Dimension(50, 22));
    toField.setMinimumSize(new Dimension(50, 22));
    toField.setPreferredSize(new Dimension(50, 22));
    toField.setToolTipText("Input end index");
    toField.setHorizontalAlignment(SwingConstants.CENTER);
    toField.addActionListener(new ListEvents_from_to_Field_actionAdapter(this));

    borderLayout1.setVgap(5);
    tablePanel.setBorder(border2);
    headerPanel.setBorder(border3);
    lengthCmb.setFont(new java.awt.Font("SansSerif", 0, 12));
    lengthCmb.setMaximumSize(new Dimension(70, 22));
    lengthCmb.setMinimumSize(new Dimension(70, 22));
    lengthCmb.setPreferredSize(new Dimension(70, 22));
    lengthCmb.setToolTipText("Select displaying range");

    // These must stay in ascending numeric order, because from_to_Field_actionPerformed inserts
    // custom lengths by scanning for the first value that is not smaller.
    String[] values = {"25","50","75","100","250","500"};
    for(int i=0;i<values.length;i++) {
      selectItems.add(values[i]);
    }
    // A DefaultComboBoxModel built from a Vector uses that vector as its item list, so later
    // insertions into selectItems appear in the combo.
    DefaultComboBoxModel model = new DefaultComboBoxModel(selectItems);
    lengthCmb.setModel(model);
    lengthCmb.addItemListener(new ListEvents_lengthCmb_itemAdapter(this));
    lengthCmb.setEnabled(false);

    navPanel.setFont(new java.awt.Font("SansSerif", 0, 12));
    lastBtn.setEnabled(false);
    lastBtn.setMaximumSize(new Dimension(32, 25));
    lastBtn.setMinimumSize(new Dimension(32, 25));
    lastBtn.setPreferredSize(new Dimension(32, 25));
    lastBtn.setToolTipText("Last Page");
    lastBtn.setActionCommand("jButton1");
    lastBtn.setBorderPainted(false);
    lastBtn.setIcon(lastIcon);
    lastBtn.addActionListener(new ListEvents_lastBtn_actionAdapter(this));
    nextBtn.setEnabled(false);
    nextBtn.setMaximumSize(new Dimension(32, 25));
    nextBtn.setMinimumSize(new Dimension(32, 25));
    nextBtn.setPreferredSize(new Dimension(32, 25));
    nextBtn.setToolTipText("Next Page");
    nextBtn.setBorderPainted(false);
    nextBtn.setIcon(nextIcon);
    nextBtn.addActionListener(new ListEvents_nextBtn_actionAdapter(this));
    firstBtn.setEnabled(false);
    firstBtn.setMaximumSize(new Dimension(32, 25));
    firstBtn.setMinimumSize(new Dimension(32, 25));
    firstBtn.setPreferredSize(new Dimension(32, 25));
    firstBtn.setToolTipText("First Page");
    firstBtn.setBorderPainted(false);
    firstBtn.setIcon(firstIcon);
    firstBtn.addActionListener(new ListEvents_firstBtn_actionAdapter(this));
    backBtn.setEnabled(false);
    backBtn.setMaximumSize(new Dimension(32, 25));
    backBtn.setMinimumSize(new Dimension(32, 25));
    backBtn.setPreferredSize(new Dimension(32, 25));
    backBtn.setToolTipText("Previous Page");
    backBtn.setBorderPainted(false);
    backBtn.setIcon(backIcon);
    backBtn.addActionListener(new ListEvents_backBtn_actionAdapter(this));

    this.setPreferredSize(new Dimension(782, 452));
    locationPanel.setMaximumSize(new Dimension(153, 35));
    locationPanel.setPreferredSize(new Dimension(153, 35));
    tableScrollPanel.setBorder(null);
    eventTable.addMouseListener(new ListEvents_eventTable_mouseAdapter(this));
    eventTable.addKeyListener(new ListEvents_eventTable_keyAdapter(this));

    //add component to interface.
    eventTable.setSelectionBackground(Color.gray);
    // The label cell gets the spare width (weightx 0.1), which pushes the navigation bar to the
    // right.
    headerPanel.add(logoPanel, new GridBagConstraints(0, 0, 1, 1,0.1, 0.0 ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,new Insets(0, 0, 0, 0), 0, 0));
    logoPanel.add(eventLbl,new GridBagConstraints(0, 0, 1, 1, 0.1, 0.0 ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,new Insets(0, 0, 0, 0), 0, 0));
    headerPanel.add(navPanel,   new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    this.add(tablePanel,  BorderLayout.CENTER);
    tablePanel.add(tableScrollPanel, BorderLayout.CENTER);
    this.add(headerPanel, BorderLayout.NORTH);
    // Adding the table to the scroll pane's viewport lets JTable put its header above the rows.
    this.tableScrollPanel.getViewport().add(eventTable, null);
    // Cells are placed by gridx, not by the order they are added: Total, total count, From, from
    // field, To, to field, Page Length, combo, then the four page buttons.
    navPanel.add(toLbl,    new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0 ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
    navPanel.add(fromField,    new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0 ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    navPanel.add(fromLbl,    new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0 ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 15, 0, 5), 0, 0));
    navPanel.add(toField,   new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0 ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    navPanel.add(totalLbl,    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0 ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));
    navPanel.add(totalField,    new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0 ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    navPanel.add(lengthLbl,    new GridBagConstraints(6, 0, 1, 1, 0.0, 0.0 ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 15, 0, 5), 0, 0));
    navPanel.add(lengthCmb,    new GridBagConstraints(7, 0, 1, 1, 0.0, 0.0 ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    navPanel.add(locationPanel,    new GridBagConstraints(8, 0, 1, 1, 0.0, 0.0 ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    locationPanel.add(firstBtn, null);
    locationPanel.add(backBtn, null);
    locationPanel.add(nextBtn, null);
    locationPanel.add(lastBtn, null);
    // Replaced by setParameterObject; getParameter uses it only for keys it returns non-null for.
    po = new ParameterObject();

    eventAPI = ClientAPIUtil.getEventAPI();

    if(eventAPI != null){
      // Registering here means customInit's own registration is skipped whenever the API was
      // available at construction.
      eventObserver = AskeyCommonEventObserver.getInstance(eventAPI);
      eventObserver.addListener(this);
    }
  }

  /**
   * Detaches from the parameter object and the event observer, and stops the loader if it is still
   * running.
   */
  public void destroy(){
    if(po != null){
    po.removeParameterChangeListener(this);
    po = null;
    }
    if(eventObserver != null){
      eventObserver.removeListener(this);
    }
    if(thread != null){
      thread.stop();
    }
  }

  public void parameterChanged(ParameterObject parameterobject) {

  }

  public void setParameterObject(ParameterObject parameterobject) {

    // Replaces the parameter object and subscribes this panel to its changes.
    po = parameterobject;

    initializeParameters();
  }

  private void initializeParameters() {

    if(po != null) {
      po.addParameterChangeListener(this);
    }
  }


  /**
   * Shows the panel alone in a frame that exits the JVM on close; customInit is not called, so the
   * table stays empty.
   */
  public static void main(String[] args){

    ListEvents list = new ListEvents();

    //set close operation
    JFrame frame = new JFrame();
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.getContentPane().add(list,BorderLayout.CENTER);
    frame.pack();
    frame.setVisible(true);
  }

  /**
   * Jumps to 1..min(total, page length). Example: total 60 with page 25 gives 1..25 with Next and
   * Last enabled; total 20 gives 1..20 with every button disabled.
   */
  void firstBtn_actionPerformed(ActionEvent e) {
    int pagesLength = Integer.parseInt((String)lengthCmb.getSelectedItem());
    //set from to 1;
    fromField.setText("1");
    oldfrom = 1;
    if(totalLength <= pagesLength) {
      toField.setText(String.valueOf(totalLength));
      oldto = totalLength;
      pagesTableModel.setRange(1,totalLength);
      firstBtn.setEnabled(false);
      backBtn.setEnabled(false);
      nextBtn.setEnabled(false);
      lastBtn.setEnabled(false);
    }else {
      toField.setText(String.valueOf(pagesLength));
      oldto = pagesLength;
      pagesTableModel.setRange(1,pagesLength);
      firstBtn.setEnabled(false);
      backBtn.setEnabled(false);
      nextBtn.setEnabled(true);
      lastBtn.setEnabled(true);
    }
  }

  /**
   * Moves one page back from the start shown in the from field, or from oldfrom when that number
   * lies outside 1..total; the new page ends just before the old start. Example: page 25 and from
   * 51 give 26..50. When the new start would be 1 or less, the view snaps to 1..min(total, page),
   * so from 26 and from 10 both give 1..25.
   */
  void backBtn_actionPerformed(ActionEvent e) {
    //calculate the from and to text field value.
    int pagesLength = Integer.parseInt((String)lengthCmb.getSelectedItem());
    // Non-numeric text throws NumberFormatException out of the handler before any state changes;
    // the same holds for the other navigation handlers.
    int from = Integer.parseInt(fromField.getText());
    if(from > totalLength || from < 1) {
      from = oldfrom;
    }
    int from1 = from-pagesLength;
    int to1 = from - 1;
    // Strictly greater: a computed start of exactly 1 takes the else branch, which shows the same
    // range but disables First and Back.
    if(from1 > 1) {
      fromField.setText(String.valueOf(from1));
      oldfrom = from1;
      toField.setText(String.valueOf(to1));
      oldto = to1;
      pagesTableModel.setRange(from1,to1);
      firstBtn.setEnabled(true);
      backBtn.setEnabled(true);
      nextBtn.setEnabled(true);
      lastBtn.setEnabled(true);
    }else {
      int from2 = 1;
      int to2 = totalLength < pagesLength ? totalLength : pagesLength;
      fromField.setText("1");
      oldfrom = from2;
      toField.setText(String.valueOf(to2));
      oldto = to2;
      pagesTableModel.setRange(from2,to2);
      firstBtn.setEnabled(false);
      backBtn.setEnabled(false);
      // Next and Last stay enabled only if there are rows beyond this first page.
      if(oldto == totalLength) {
        nextBtn.setEnabled(false);
        lastBtn.setEnabled(false);
      }else {
        nextBtn.setEnabled(true);
        lastBtn.setEnabled(true);
      }
    }
  }

  /**
   * Moves one page forward from the end shown in the to field, or from oldto when that number is
   * out of range. Example: total 60, page 25 and to 25 give 26..50. From to 50, the end 75 passes
   * the total, so the page is cut to 51..60 and Next and Last are disabled.
   */
  void nextBtn_actionPerformed(ActionEvent e) {
    //calculate the from and to text field value.
    int pagesLength = Integer.parseInt((String)lengthCmb.getSelectedItem());
    int to = Integer.parseInt(toField.getText());
    if(to < 1 || to > totalLength) {
      to = oldto;
    }
    int from1 = to+1;
    int to1 = to + pagesLength;
    // An end equal to the total also takes the else branch, so Next and Last turn off on an exact
    // last page.
    if(to1 < totalLength) {
      fromField.setText(String.valueOf(from1));
      oldfrom = from1;
      toField.setText(String.valueOf(to1));
      oldto = to1;
      pagesTableModel.setRange(from1,to1);
      firstBtn.setEnabled(true);
      backBtn.setEnabled(true);
      nextBtn.setEnabled(true);
      lastBtn.setEnabled(true);
    }else {
      int to2 = totalLength;
      fromField.setText(String.valueOf(from1));
      oldfrom = from1;
      toField.setText(String.valueOf(to2));
      oldto = to2;
      pagesTableModel.setRange(from1,to2);
      firstBtn.setEnabled(true);
      backBtn.setEnabled(true);
      nextBtn.setEnabled(false);
      lastBtn.setEnabled(false);
    }
  }

  /**
   * Shows the final page, from total - page + 1 to total, with the start clamped to 1. Example:
   * total 60 with page 25 gives 36..60; total 20 gives 1..20 and disables First and Back.
   */
  void lastBtn_actionPerformed(ActionEvent e) {
    //calculate the from and to text field value.
    int pagesLength = Integer.parseInt((String)lengthCmb.getSelectedItem());
    int to = totalLength;
    int from = to - pagesLength + 1;
    if(from < 1) {
      from = 1;
    }
    fromField.setText(String.valueOf(from));
    oldfrom = from;
    toField.setText(String.valueOf(to));
    oldto = to;
    pagesTableModel.setRange(from,to);
    if(from == 1) {
      firstBtn.setEnabled(false);
      backBtn.setEnabled(false);
    }else {
      firstBtn.setEnabled(true);
      backBtn.setEnabled(true);
    }
    nextBtn.setEnabled(false);
    lastBtn.setEnabled(false);
  }

  void lengthCmb_itemStateChanged(ItemEvent e) {
    // Each change of selection also fires a DESELECTED event, which is ignored here; nothing
    // happens while no rows are loaded.
    if(totalLength > 0 && e.getStateChange() == ItemEvent.SELECTED) {
      int pagelength = Integer.parseInt((String)e.getItem());
      int from = Integer.parseInt(fromField.getText());
      if(from < 1 || from > totalLength) {
        from = oldfrom;
      }
      // Keeps the current start and extends by the new length. Example: from 26, new length 50,
      // total 60 gives an end of 75, which is cut to 60, so 26..60 with Next and Last disabled.
      int to = from + pagelength - 1;
      if(to < totalLength) {
        fromField.setText(String.valueOf(from));
        oldfrom = from;
        toField.setText(String.valueOf(to));
        oldto = to;
        pagesTableModel.setRange(from,to);
        nextBtn.setEnabled(true);
        lastBtn.setEnabled(true);
        if(from == 1) {
          firstBtn.setEnabled(false);
          backBtn.setEnabled(false);
        }else {
          firstBtn.setEnabled(true);
          backBtn.setEnabled(true);
        }
      }else {
        to = totalLength;
        fromField.setText(String.valueOf(from));
        oldfrom = from;
        toField.setText(String.valueOf(to));
        oldto = to;
        pagesTableModel.setRange(from,to);
        nextBtn.setEnabled(false);
        lastBtn.setEnabled(false);
        if(from == 1) {
          firstBtn.setEnabled(false);
          backBtn.setEnabled(false);
        } else {
          firstBtn.setEnabled(true);
          backBtn.setEnabled(true);
        }
      }
    }
  }

  /**
   * Applies a range typed into either field. Each bound outside 1..total reverts to its old value,
   * and a reversed pair reverts both. The range length then becomes the combo's selection, added
   * to the choices if new. That selection runs lengthCmb_itemStateChanged, which reapplies the
   * same range and sets the button states; this method never touches the buttons.
   */
  void from_to_Field_actionPerformed(ActionEvent e) {

    int from = Integer.parseInt(fromField.getText());
    int to = Integer.parseInt(toField.getText());

    if(from > totalLength || from < 1) {
      from = oldfrom;
    }

    if( to > totalLength || to < 1) {
      to = oldto;
    }

    // Example: old range 1..25, typed from 30 and to 20. Each is valid alone, but together they
    // are reversed, so 1..25 is restored.
    if(to < from) {
      from = oldfrom;
      to = oldto;
    }

    fromField.setText(String.valueOf(from));
    oldfrom = from;
    toField.setText(String.valueOf(to));
    oldto = to;

    pagesTableModel.setRange(from,to);

    // calculate the submited range data length.
    String len = String.valueOf(to - from + 1);

    // Example: from 10, to 40 gives length 31. The scan stops at '50' (index 1), so '31' is
    // inserted before it.
    int length = selectItems.size();
    int val = -1;
    boolean b = false;

    // find the position that keeps the items ascending.
    Integer currentValue = new Integer(len);
    // Finds the first choice not smaller than len. val stays -1 when len is larger than every
    // choice, and then len is appended.
    for(int i=0;i<length;i++) {
      String str = (String)selectItems.elementAt(i);
      int ret = currentValue.compareTo(new Integer(str));
      if(ret < 0){
        // new current value < str.
        b = false;
        val = i;
        break;
      }else if(ret == 0){
        // new current value == str
        b = true;
        val = i;
        break;
      }
    }
    if(b) {
      // Clearing first makes the next selection a real change, so the item listener fires even
      // when len is already selected.
      lengthCmb.setSelectedItem(null);
      //fire selected item change event.
      lengthCmb.setSelectedItem(len);
    }else {
      if(val == -1){
        selectItems.add(len);
      }else{
        selectItems.add(val,len);
      }
      // Selecting the new item fires the item listener, which recomputes from..from+len-1, the
      // same range typed in.
      lengthCmb.setSelectedItem(len);
    }
  }

  /**
   * Called by the observer for each new event. Only events whose source contains this panel's
   * source string are added, and they go in at the top row. Events that arrive before source is
   * set are ignored.
   */
  public synchronized void updateEvent(com.adventnet.nms.eventdb.Event event) {

    //check where source match.
    if(source == null) {
      return;
    }
    // A plain substring test on the event's source, not the wildcard pattern used by the queries.
    int index = event.getSource().indexOf(source);

    if(index !=  - 1) {
      //when get event that belong to the current node.
      totalLength++;
      totalField.setText(String.valueOf(totalLength));
      // The new event goes in at row 0, so every row already shown moves down one.
      eventTable.addEvent(0,event);
      fromField.setEnabled(true);
      toField.setEnabled(true);
      lengthCmb.setEnabled(true);
      // The first event into an empty view lifts the range from 0..0 so that it starts at 1.
      if(oldfrom < 1) {
        oldfrom = 1;
        fromField.setText("1");
      }
      if(oldto <1) {
        oldto = 1;
        toField.setText("1");
      }
      //operate button
      if(oldfrom == 1){
        // On the first page, a short view grows with each new event. With page 25 and 1..10 shown,
        // an eleventh event makes it 1..11. Once the total passes the page length, the end stays
        // put.
        firstBtn.setEnabled(false);
        backBtn.setEnabled(false);
        int len = Integer.parseInt((String)lengthCmb.getSelectedItem());
        if(totalLength<= len) {
          toField.setText(String.valueOf(totalLength));
          oldto = totalLength;
        }
      }else {
        firstBtn.setEnabled(true);
        backBtn.setEnabled(true);
      }
      // Next and Last are off only when the view already ends at the new total.
      if(oldto == totalLength) {
        nextBtn.setEnabled(false);
        lastBtn.setEnabled(false);
      }else {
        nextBtn.setEnabled(true);
        lastBtn.setEnabled(true);
      }
      //fire table change event.
      pagesTableModel.setRange(oldfrom,oldto);
      // Reapplying the range and firing a data change redraws the visible window with the inserted
      // row.
      pagesTableModel.fireTableDataChanged();
    }
  }

  /**
   * isMetaDown is true for the right button: the row under the pointer is selected and recorded,
   * and the Details popup opens there. A double click opens details directly.
   * addRowSelectionInterval adds to any existing selection rather than replacing it.
   */
  void eventTable_mouseClicked(MouseEvent e) {
    if(e.isMetaDown()) {//right click event.
      int row = eventTable.rowAtPoint(e.getPoint());
      eventTable.addRowSelectionInterval(row,row);
      lastSlectedRow = row;
      this.getTablePopupMenu().show(eventTable,e.getX(),e.getY());
    }else if(e.getClickCount() >= 2) {
      int row = eventTable.rowAtPoint(e.getPoint());
      eventTable.addRowSelectionInterval(row,row);
      lastSlectedRow = row;
      handleDoubleClick(row);
    }
  }

  /**
   * Enter on the table shows the details of the selected event, as a double click does. It is
   * taken on key press, before the table's own Enter binding moves the selection, and consumed.
   */
  void eventTable_keyPressed(KeyEvent e) {
    int row = eventTable.getSelectedRow();
    if (e.getKeyCode() == KeyEvent.VK_ENTER && row >= 0) {
      e.consume();
      lastSlectedRow = row;
      handleDoubleClick(row);
    }
  }

  /**
  * Get the popup menu to be shown for the event table
  *
  * @return the popup menu to be used on popup trigger (right click)
  * from the event table
  */
  private JPopupMenu getTablePopupMenu(){

    // The menu is built on first use and reused afterwards.
    if(tablePopupMenu != null){
      return tablePopupMenu;
    }
    JPopupMenu popupMeun = new JPopupMenu();
    //Create and add menu items
    JMenuItem menuItem;
    //add details item.
    menuItem = new JMenuItem("Details");
    menuItem.setMnemonic('D');
    menuItem.setAccelerator(KeyStroke.getKeyStroke("alt D"));
    menuItem.setFont(new Font("SansSerif",0,12));
    menuItem.setActionCommand("Details");
    // Routed to this panel's actionPerformed, which matches the 'Details' command.
    menuItem.addActionListener(this);
    popupMeun.add(menuItem);
    tablePopupMenu = popupMeun;
    return tablePopupMenu;
  }

  /**
  * Handle the Double click on the event
  *
  * @param row the row number of the table that has been double cliked.
  */
  private void handleDoubleClick(int row){
    Event event = eventTable.getEventAtRow(row);
    // Each call opens a separate details frame, centered on screen.
    EventDetailsFrame jFrame = new EventDetailsFrame();
    jFrame.init(event);
    jFrame.pack();
    UIUtil.centerWindow(jFrame);
    jFrame.setVisible(true);
  }

  /**
   * Opens details for lastSlectedRow, the row recorded at the right click, not necessarily the
   * current selection.
   */
  public void actionPerformed(ActionEvent e) {
    if(e.getActionCommand().equals("Details")) {
      handleDoubleClick(lastSlectedRow);
    }
  }
}

/**
 * Forwards Last button clicks to lastBtn_actionPerformed on the owning panel.
 */
class ListEvents_lastBtn_actionAdapter implements java.awt.event.ActionListener {
  ListEvents adaptee;

  ListEvents_lastBtn_actionAdapter(ListEvents adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.lastBtn_actionPerformed(e);
  }
}

/**
 * Forwards Next button clicks to nextBtn_actionPerformed on the owning panel.
 */
class ListEvents_nextBtn_actionAdapter implements java.awt.event.ActionListener {
  ListEvents adaptee;

  ListEvents_nextBtn_actionAdapter(ListEvents adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.nextBtn_actionPerformed(e);
  }
}

/**
 * Forwards every combo item event, both selections and deselections, to
 * lengthCmb_itemStateChanged, which filters them.
 */
class ListEvents_lengthCmb_itemAdapter implements java.awt.event.ItemListener {
  ListEvents adaptee;

  ListEvents_lengthCmb_itemAdapter(ListEvents adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.lengthCmb_itemStateChanged(e);
  }
}

