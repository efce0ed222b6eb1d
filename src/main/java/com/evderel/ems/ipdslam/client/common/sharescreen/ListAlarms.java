package com.evderel.ems.ipdslam.client.common.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.nms.alertdb.Alert;
import com.adventnet.nms.alertdb.AlertAPI;
import com.adventnet.nms.alertdb.AlertActionInformer;
import com.adventnet.nms.eventdb.Event;
import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsClientUtil;
import com.adventnet.nms.util.XMLNode;
import com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.AlertDetailsFrame;
import com.evderel.ems.ipdslam.client.common.sorttable.PagesTableModel;
import com.evderel.ems.ipdslam.client.common.swingutil.AlarmTable;
import com.evderel.ems.ipdslam.client.common.swingutil.AlarmTableModel;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.DslamAlarm;
import com.evderel.ems.ipdslam.clientserver.common.rmi.clientlistener.AskeyAlertListener;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.UpdateAlarm;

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
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.URL;
import java.rmi.RemoteException;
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
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

/**
 * This class extends JPanel and implements CustomInterface and ParameterChangeListener.
 * This class represent the GUI for alarms.
 */
public class ListAlarms extends JPanel implements CustomInterface,
                                                  ParameterChangeListener,
                                                  UpdateAlarm,
                                                  MouseListener,
                                                  ActionListener {

  UserStorageAPI userStorageAPI=null;

  private ParameterObject po = null;

  /**
   * Alert API object
   * @see com.adventnet.nms.alertdb.AlertAPI
   */
  private static AlertAPI alertAPI;

  /**
   * Header Panel.
   * @see javax.swing.JPanel
   */
  JPanel headerPanel = new JPanel();

  /**
   * BorderLayout Layout.
   * Used as Layout Manager.
   * @see java.awt.BorderLayout
   */
  BorderLayout borderLayout1 = new BorderLayout();

  /**
   * Table Panel.
   * @see javax.swing.JPanel
   */
  JPanel tablePanel = new JPanel();

  /**
   * Scroll Panel to show table (which contains alarm details).
   * @see javax.swing.JScrollPane
   */
  JScrollPane tableScrollPanel = new JScrollPane();

  /**
   * Table Model holding all the alarms fetched from the database.
   * @see com.evderel.ems.ipdslam.client.common.swingutil.AlarmTableModel
   */
  AlarmTableModel alarmTableModel;

  /**
   * Table Model containing the alarms to be displayed.
   * This is the currently selected page of the alarms.
   * @see com.evderel.ems.ipdslam.client.common.sorttable.PagesTableModel
   */
  PagesTableModel pagesTableModel;

  /**
   * Table to display the alarms.
   */
  AlarmTable alertTable;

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

  /**
   * Icon indicating the List of Alarms.
   * @see javax.swing.ImageIcon
   */
  ImageIcon logoIcon;

  /**
   * Icon indicating first alarm list page.
   * @see javax.swing.ImageIcon
   */
  ImageIcon firstIcon;

  /**
   * Icon indicating back alarm list page.
   * @see javax.swing.ImageIcon
   */
  ImageIcon backIcon;

  /**
   * Icon indicating next alarm list page.
   * @see javax.swing.ImageIcon
   */
  ImageIcon nextIcon;

  /**
   * Icon indicating last alarm list page.
   * @see javax.swing.ImageIcon
   */
  ImageIcon lastIcon;

  /**
   * Etched border.
   * @see javax.swing.BorderFactory
   */
  Border border1;

  /**
   * Border to enclose the Table Panel.
   * @see javax.swing.border.Border
   */
  Border border2;

  /**
   * Border to enclose Header Panel.
   * @see javax.swing.border.Border
   */
  Border border3;

  /**
   * JButton to set page index to last page.
   * @see javax.swing.JButton
   */
  JButton lastBtn = new JButton();

  /**
   * JButton to set page index to next page.
   * @see javax.swing.JButton
   */
  JButton nextBtn = new JButton();

  /**
   * JButton to set page index to back page.
   * @see javax.swing.JButton
   */
  JButton backBtn = new JButton();

  /**
   * JButton to set page index to first page.
   * @see javax.swing.JButton
   */
  JButton firstBtn = new JButton();

  /**
   * Total number of alarms.
   */
  int totalLength;

  /**
   * Old value of the first displayed row index.
   */
  int oldfrom;

  /**
   * Old value of the last displayed row index.
   */
  int oldto;

  /**
   * Available page lengths. By default user can show 25, 50, 75, 100, 250, 500
   * per page or even any other number.
   */
  Vector selectItems = new Vector();

  AskeyAlertListener alertListener;

  /**
   * Popup menu triggered by an alarm list item.
   * @see javax.swing.JPopupMenu
   */
  private JPopupMenu tablePopupMenu;

  /**
   * Index of the last alarm list item row which was selected by user.
   */
  private int lastSlectedRow;

  /**
   * Return the alarm sources.
   * @return String[] the alarm sources.
   */
  public String[] getAlertSources() {
    return alertSources;
  }

  /**
   * Set the alarm sources.
   * @param alertSources the alarm sources.
   */
  public void setAlertSources(String[] alertSources) {
    this.alertSources = alertSources;
  }

  private String [] alertSources;

  /**
   * Module name of the alarm source whose alarms are displayed.
   * It is built from the "ManagedObjectName" parameter and the card and port indices.
   */
  private String source;

/**
 * Source patterns used to fetch the alarms associated with the displayed source.
 */
  String criteria ;
  String criteria1 = null;

  private Thread thread;
  
  private String portIndex;
  private String cardIndex;
  private int deviceType;
  String parentKey = "";
  

  /**
   * Transfers custom properties to the parameter object.
   * @see java.util.Properties
   */
  public void setProperties(Properties param) {
    if (po != null) {
      po.setParameters(param);
    }
  }


  /**
   * Lookup order: the ParameterObject first, then the applet if there is one, else Utility. The
   * constants below apply only when every source returns null.
   */
  public String getParameter(String name) {
    if (po != null && po.getParameter(name)!=null ) {
      return (String)po.getParameter(name);
    }
    String fallbackValue = null;

    if (applet != null)
      fallbackValue = applet.getParameter(name);
    else
      fallbackValue = (String) Utility.getParameter(name);

    // Setting default values for debugging purpose....
    if (fallbackValue == null) {
      if (name.equals("MS_HOST")) fallbackValue = "localhost";
      if (name.equals("ManagedObjectName")) fallbackValue = "10.8.1.170";
      if (name.equals("URLPREFIX")) fallbackValue = "./projects/MiniDslamChassis/xml";
      if (name.equals("CLIENT_CLASS_NAME")) fallbackValue = "com.adventnet.management.transport.TcpClientTransportImpl";
      if (name.equals("CLIENT_SERVER")) fallbackValue = "TCP";
      if (name.equals("MS_MODE")) fallbackValue = "3";
      if (name.equals("HOST")) fallbackValue =  "10.8.1.170";
      if (name.equals("PORT")) fallbackValue = "161";
      if (name.equals("MS_PORT")) fallbackValue = "9001";
      if (name.equals("COMMUNITY")) fallbackValue = "read";
      if (name.equals("WRITECOMMUNITY")) fallbackValue = "read";
    }
    return fallbackValue;
  }

  public void setBusyCursor() {
    alertTable.getTableHeader().setCursor(UIUtil.getBusyCursor());
    this.setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor() {
    alertTable.getTableHeader().setCursor(UIUtil.getNormalCursor());
    this.setCursor(UIUtil.getNormalCursor());
  }

  /**
   * This initializes the UI:
   *  - Register an alert listener
   *  - Retrieve the alerts of the selected card/port
   *  - Display the alerts
   * @see com.adventnet.nms.alertdb.AlertAPI
   */
  public void customInit(Applet applet) {
    userStorageAPI = ClientAPIUtil.getUserStorageAPI();
	

    fromField.setText("0");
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
    // The view is reset to zero rows before loading, so that a repeated customInit starts from an
    // empty table with navigation disabled.
    pagesTableModel.setRange(0, 0);
    alarmTableModel.setRowCount(0);
    this.criteria1 = null;
    
    try {
        // Get the Alert API object at this stage.
        // If alertAPI is null here, then initialize it.
        if (alertAPI == null) {
           alertAPI = ClientAPIUtil.getAlertAPI();
        }
        // And get the Alert listener registered.
        if (alertAPI != null) {
          if (alertListener != null) {
            alertAPI.removeAlertListener(alertListener);
          }
          alertListener = new AskeyAlertListener(this);
          alertAPI.addAlertListener(alertListener);
        } 

        if (alertAPI != null) {
            
            
            
            String source = getParameter("ManagedObjectName");
            portIndex = getParameter("portIndex");
            cardIndex = getParameter("cardIndex");
            // A missing DEVICE_TYPE parameter makes parseInt throw. The exception is caught below,
            // so no alerts are loaded.
            deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
            
            // The load only happens when both indices are given; without them the table stays
            // empty.
            if(portIndex!=null && cardIndex!=null){
                int port = Integer.parseInt(portIndex);
                int card = Integer.parseInt(cardIndex);
                
                // Device types 1 and 11 use the AM0021 layout, and types 2 and 12 use the AM0031
                // layout. Any other type loads no alerts and leaves the label as it is.
                if(deviceType==1)
                     initAM0021Alert(source, card, port);
                else if(deviceType==2)
                     initAM0031Alert(source, card, port);
                else if(deviceType==11)
                     initAM0021Alert(source, card, port);
                else if(deviceType==12)
                     initAM0031Alert(source, card, port);
            }
            

            // By this point alertListener was always set above, because alertAPI is non-null here,
            // so this branch does not register a second listener.
            if (alertListener == null) {
              // register for Alerts of interest
              alertListener = new AskeyAlertListener(this);
              alertAPI.addAlertListener(alertListener);
            }
        } else {
            System.out.println("Internal Error: Event API is null.");
        }
    }catch (Exception e) {
        e.printStackTrace();
    }
  }
  
  
  /**
   * Sets the header label and the query patterns for an AM0021 card or port, then loads alerts on
   * a new thread.
   */
  public void initAM0021Alert(String source , int card , int port){
      String nms4_0Src ;
      initAM0021EventLabel( card , port ) ;
      
      parentKey = IPDSLAMUtil.transToModuleName(source, 99, 99, deviceType);
      
      // Card 0 with port 0 means the whole device, so the module name is built with the 99/99
      // indices, the same ones used for parentKey.
      if (port == 0 && card ==0) {
		nms4_0Src = IPDSLAMUtil.transToModuleName(source,99,99,deviceType)	;		  
      } else {
		nms4_0Src = IPDSLAMUtil.transToModuleName(source,card,port,deviceType) ;
      }
      this.source = nms4_0Src;

      // With port 0 and card 0 the criteria becomes "<device>*" to match every module of the
      // device. With port 0 and any other card, the criteria is the card itself, and criteria1
      // adds that card's ports with "_GE*" for cards 21 and 22 or "_Port*" otherwise.
      if (port == 0) {
	  	if(card == 0){
         	criteria =nms4_0Src +   "*" ;
	 	}else{
         	criteria =nms4_0Src ;
		 if(card ==21 || card ==22)
         	this.criteria1 =nms4_0Src + "_GE*" ;
		 else
         	this.criteria1 =nms4_0Src + "_Port*" ;
		}

      } else {
			criteria =nms4_0Src ;
		}

    // Loading runs off the calling thread so the database query does not block it. The cursor is
    // reset after the try block, so it is restored even when loading fails.
    thread = new Thread() {
        public void run() {
            synchronized (ListAlarms.this) {
            try {
                setBusyCursor();
                // get the Alerts from the database (Alert DB)
                getAlertFromDB(criteria,parentKey);
                // The second query is only issued when criteria1 is set, which happens for a
                // single AM0021 card. Its results are appended to the rows from the first query.
                if(criteria1!=null)
                    getAlertFromDB(criteria1,parentKey);
                // initialize the UI with the alerts obtained
                initScreen();
            } catch (Exception e) {
                e.printStackTrace();
            }
            setNormalCursor();
            }
        }
    };
    thread.start();
      
  }
  
  /**
   * Same as initAM0021Alert for the AM0031 layout, which always uses a single query.
   */
  public void initAM0031Alert(String source , int card , int port){
      String nms4_0Src ;
      initAM0031EventLabel( card , port ) ;
      parentKey = IPDSLAMUtil.transToModuleName(source, 99, 99, deviceType);
      if (port == 0 && card ==0) {
	nms4_0Src = IPDSLAMUtil.transToModuleName(source,99,99,deviceType)	;		  
      } else {
	nms4_0Src = IPDSLAMUtil.transToModuleName(source,card,port,deviceType) ;
      }
      this.source = nms4_0Src;

      // For AM0031, port 0 always uses the "*" prefix pattern, even for a single card, so that
      // card's ports are included without a second query.
      if (port == 0) {
        criteria =nms4_0Src +   "*" ;

      } else {
	  criteria =nms4_0Src ;
      }
	
      thread = new Thread() {
        public void run() {
            synchronized (ListAlarms.this) {
            try {
                setBusyCursor();
                // get the Alerts from the database (Alert DB)
                getAlertFromDB(criteria,parentKey);
                // initialize the UI with the alerts obtained
                initScreen();
            } catch (Exception e) {
                e.printStackTrace();
            }
            setNormalCursor();
            }
        }
    };
    thread.start();
      
  }


  /**
   * UI components are populated with the alert details and await user input.
   */
  public void initScreen() {
///////////////// Sorting /////////////////
      alertTable.sort(4,false);
    totalLength = alarmTableModel.getRowCount();
    if (totalLength > 0) {
        fromField.setEnabled(true);
        toField.setEnabled(true);
        lengthCmb.setEnabled(true);
      totalField.setText(String.valueOf(totalLength));
      // Start from the first row
      int pageLength = Integer.parseInt((String) lengthCmb.getSelectedItem());

      fromField.setText("1");
      oldfrom = 1;
      // And show up to one page length
      if (totalLength <= pageLength) {
        toField.setText(String.valueOf(totalLength));
        oldto = totalLength;
        nextBtn.setEnabled(false);
        lastBtn.setEnabled(false);
        pagesTableModel.setRange(1, totalLength);
      } else {
        toField.setText(String.valueOf(pageLength));
        oldto = pageLength;
        nextBtn.setEnabled(true);
        lastBtn.setEnabled(true);
        pagesTableModel.setRange(1, pageLength);
      }
    }
    else {
      fromField.setEnabled(false);
      toField.setEnabled(false);
      lengthCmb.setEnabled(false);
      firstBtn.setEnabled(false);
      backBtn.setEnabled(false);
      nextBtn.setEnabled(false);
      lastBtn.setEnabled(false);
    }
/////////////////////////////
  }

  /**
   * Retrieve Alert events from Alert Manager
   * @param source
   */
  public void getAlertFromDB(String source,String groupName) throws Exception {
	//
	// Construct a filter alert with the source and group name to be queried.
	// Cleared alerts are not shown.
    if (source != null) {
      Alert aFilterAlert = new Alert();
	  aFilterAlert.setSource(source);
      aFilterAlert.setGroupName(groupName);
      
      Alert [] alerts = null ;
      // The filter alert matches on source and group name. A source ending in "*" acts as a
      // pattern for every module whose name starts with that prefix.
      Vector alertsV = alertAPI.getAlerts(aFilterAlert, null);
      

      if (alertsV != null) {
        int size = alertsV.size() ;
        for ( int i = 0 ; i < size ; ++i ) {
           Alert alert = (Alert)alertsV.elementAt(i);
           // Alerts with severity 5 are the cleared ones and are never loaded into the table.
           if(alert.getSeverity()!=5)
			alertTable.addAlert(alert);
        }
      }

    }
  }

  /**
   * Card ranges for AM0021: 1-14 are LC, 21-22 are NC shown as NC1/NC2, 23 is fan and 24 is relay
   * input. Card 0 and other values keep the current text.
   */
  public void initAM0021EventLabel(int cardIdx,  int PortIdx){
          if(cardIdx == 0){
          }else if(cardIdx >= 1 && cardIdx <= 14){
              if(PortIdx == 0)
                  eventLbl.setText( new StringBuffer().append("LC").append(cardIdx).append(" Alarms").toString());
              else
                  eventLbl.setText( new StringBuffer().append("LC").append(cardIdx).append("_Port ").append(PortIdx).append(" Alarms").toString());
          }else if(cardIdx ==21 || cardIdx==22){
              if(PortIdx == 0)
                  eventLbl.setText( new StringBuffer().append("NC").append(cardIdx-20).append(" Alarms").toString());
              else
                  eventLbl.setText( new StringBuffer().append("NC").append(cardIdx-20).append("_GE ").append(PortIdx).append(" Alarms").toString());
          }else if(cardIdx == 23){
              eventLbl.setText( "Fan Alarms");
          }else if(cardIdx == 24){
              if(PortIdx == 0)
                  eventLbl.setText( "RelayInput Alarms");
              else
                  eventLbl.setText( new StringBuffer().append("RelayInput_Port ").append(PortIdx).append(" Alarms").toString());
          }
  }
/**
 * Card ranges for AM0031: 1-4 are LC, 5 is NC, 6-7 are power, 8 is fan and 9 is relay input.
 */
public void initAM0031EventLabel(int cardIdx,  int PortIdx){
          if(cardIdx == 0){
          }else if(cardIdx >= 1 && cardIdx <= 4){
              if(PortIdx == 0)
                  eventLbl.setText( new StringBuffer().append("LC").append(cardIdx).append(" Alarms").toString());
              else
                  eventLbl.setText( new StringBuffer().append("LC").append(cardIdx).append("_Port ").append(PortIdx).append(" Alarms").toString());
          }else if(cardIdx ==5){
              if(PortIdx == 0)
                  eventLbl.setText( "NC Alarms");
              else
                  eventLbl.setText( new StringBuffer().append("NC_GE ").append(PortIdx).append(" Alarms").toString());
          }else if(cardIdx == 8){
              eventLbl.setText( "Fan Alarms");
          }else if(cardIdx == 6 || cardIdx == 7){
              eventLbl.setText( "Power Alarms");
          }else if(cardIdx == 9){
              if(PortIdx == 0)
                  eventLbl.setText( "RelayInput Alarms");
              else
                  eventLbl.setText( new StringBuffer().append("RelayInput_Port ").append(PortIdx).append(" Alarms").toString());
          }
  }
  

  /**
   * Default Constructor.
   */
  public ListAlarms() {
    try {
      jbInit();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  public ListAlarms(Applet a ) {
    applet = a;
    try {
      jbInit();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Contains common code to be executed by all the constructors.
   * Creates the tables required to hold the alert details.
   * Registers a mouse listener, so that mouse operations are
   * carried out on the table.
   * Fields in the JPanel are populated with images retrieved
   * from the image files <em>alarm.png, first.png, back.png,
   * next.png and last.png</em> respectively.
   */
  private void jbInit() throws Exception {
    // Creates a Table Model.. This in turn creates the default table.
    alarmTableModel = new AlarmTableModel();
    pagesTableModel = new PagesTableModel(alarmTableModel);
    alertTable = new AlarmTable(pagesTableModel);    
    alertTable.init(alarmTableModel);
    alertTable.addMouseListener(this);

    border1 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    border2 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    border3 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    this.setLayout(borderLayout1);
    headerPanel.setLayout(gridBagLayout1);
    logoPanel.setLayout(gridBagLayout2);
    tablePanel.setLayout(borderLayout2);

    URL url;
    url =  this.getClass().getResource("alarm.png");
    logoIcon = new ImageIcon(url);

    URL url1;
    url1 =  this.getClass().getResource("first.png");
    firstIcon = new ImageIcon(url1);

    URL url2;
    url2 = this.getClass().getResource("back.png");
    backIcon = new ImageIcon(url2);

    URL url3;
    url3 =  this.getClass().getResource("next.png");
    nextIcon = new ImageIcon(url3);

    URL url4;
    url4 = this.getClass().getResource("last.png");
    lastIcon = new ImageIcon(url4);

    eventLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
    eventLbl.setHorizontalAlignment(SwingConstants.LEFT);
    eventLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
    eventLbl.setIcon(logoIcon);
    eventLbl.setText("Node Alarms");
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
    fromField.addActionListener(new ListAlarms_from_to_Field_actionAdapter(this));
    toField.setFont(new java.awt.Font("SansSerif", 0, 12));
    toField.setMaximumSize(new Dimension(50, 22));
    toField.setMinimumSize(new Dimension(50, 22));
    toField.setPreferredSize(new Dimension(50, 22));
    toField.setToolTipText("Input end index");
    toField.setHorizontalAlignment(SwingConstants.CENTER);
    toField.addActionListener(new ListAlarms_from_to_Field_actionAdapter(this));
    borderLayout1.setVgap(5);
    tablePanel.setBorder(border2);
    headerPanel.setBorder(border3);
    lengthCmb.setFont(new java.awt.Font("SansSerif", 0, 12));
    lengthCmb.setMaximumSize(new Dimension(70, 22));
    lengthCmb.setMinimumSize(new Dimension(70, 22));
    lengthCmb.setPreferredSize(new Dimension(70, 22));
    lengthCmb.setToolTipText("Select displaying range");
    String[] items = {"25", "50", "75", "100", "250", "500"};
    for (int i = 0; i < items.length; i++) {
      selectItems.add(items[i]);
    }
    DefaultComboBoxModel ml= new DefaultComboBoxModel(selectItems);
    lengthCmb.setModel(ml);
    lengthCmb.addItemListener(new ListAlarms_lengthCmb_itemAdapter(this));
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
    lastBtn.addActionListener(new ListAlarms_lastBtn_actionAdapter(this));
    nextBtn.setEnabled(false);
    nextBtn.setMaximumSize(new Dimension(32, 25));
    nextBtn.setMinimumSize(new Dimension(32, 25));
    nextBtn.setPreferredSize(new Dimension(32, 25));
    nextBtn.setToolTipText("Next Page");
    nextBtn.setBorderPainted(false);
    nextBtn.setIcon(nextIcon);
    nextBtn.addActionListener(new ListAlarms_nextBtn_actionAdapter(this));
    firstBtn.setEnabled(false);
    firstBtn.setMaximumSize(new Dimension(32, 25));
    firstBtn.setMinimumSize(new Dimension(32, 25));
    firstBtn.setPreferredSize(new Dimension(32, 25));
    firstBtn.setToolTipText("First Page");
    firstBtn.setBorderPainted(false);
    firstBtn.setIcon(firstIcon);
    firstBtn.addActionListener(new ListAlarms_firstBtn_actionAdapter(this));
    backBtn.setEnabled(false);
    backBtn.setMaximumSize(new Dimension(32, 25));
    backBtn.setMinimumSize(new Dimension(32, 25));
    backBtn.setPreferredSize(new Dimension(32, 25));
    backBtn.setToolTipText("Previous Page");
    backBtn.setBorderPainted(false);
    backBtn.setIcon(backIcon);
    backBtn.addActionListener(new ListAlarms_backBtn_actionAdapter(this));
    this.setPreferredSize(new Dimension(782, 452));
    locationPanel.setMaximumSize(new Dimension(153, 35));
    locationPanel.setPreferredSize(new Dimension(153, 35));

    tableScrollPanel.setBorder(null);
    alertTable.setSelectionBackground(Color.gray);
    headerPanel.add(logoPanel,            new GridBagConstraints(0, 0, 1, 1, 0.1, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    logoPanel.add(eventLbl,    new GridBagConstraints(0, 0, 1, 1, 0.1, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    headerPanel.add(navPanel,    new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

    this.add(tablePanel, BorderLayout.CENTER);
    tablePanel.add(tableScrollPanel, BorderLayout.CENTER);
    this.add(headerPanel, BorderLayout.NORTH);
    tableScrollPanel.getViewport().add(alertTable, null);
    navPanel.add(toLbl,      new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
    navPanel.add(fromField,    new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    navPanel.add(fromLbl,    new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 15, 0, 5), 0, 0));
    navPanel.add(toField,   new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    navPanel.add(totalLbl,   new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));
    navPanel.add(totalField,   new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    navPanel.add(lengthLbl,   new GridBagConstraints(6, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 15, 0, 5), 0, 0));
    navPanel.add(lengthCmb,    new GridBagConstraints(7, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    navPanel.add(locationPanel,   new GridBagConstraints(8, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    locationPanel.add(firstBtn, null);
    locationPanel.add(backBtn, null);
    locationPanel.add(nextBtn, null);
    locationPanel.add(lastBtn, null);


    po = new ParameterObject();
  }

  /**
   * Called when the ListAlam UI usages are no longer required;
   * so that we can free allocated resources.
   * As we are no longer interested in the Alert Events being
   * generated, the alert listener if any is de-registered,
   * and a running loader thread is stopped.
   * @see com.adventnet.nms.alertdb.AlertListener
   */
  public void destroy() {
    if (po != null) {
      po.removeParameterChangeListener(this);
    }
    // The listener is removed here. alertAPI is static, so it stays set for later instances of
    // this class.
    if (alertAPI != null && alertListener != null) {
      try {
        alertAPI.removeAlertListener(alertListener);
      } catch (RemoteException re) {
        re.printStackTrace();
      }
    }
    if (thread != null) {
        if (thread.isAlive()) {
            // Thread.stop is used only while the loader is still alive. A finished thread is left
            // referenced.
            thread.stop();
            thread = null;
        }
    }
  }

  public void parameterChanged(ParameterObject po){}

  public void setParameterObject(ParameterObject po) {
    this.po = po;
    initializeParameters();
  }

  private void initializeParameters() {
    if (po != null) {
      po.addParameterChangeListener(this);
    }
  }
	
  public static void main(String[] args) {
    ListAlarms listAlarms1 = new ListAlarms();
    JFrame jf = new JFrame();
    jf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    jf.getContentPane().add(listAlarms1, BorderLayout.CENTER);
    jf.pack();
    jf.setVisible(true);
  }

  /**
   * Action Handler for the JButton <em> "firstBtn"</em>.
   * Navigates to first page of alarm list.
   * Sets the display range.
   * Checks for next and last buttons.
   * @param event Action Event.
   */
  void firstBtn_actionPerformed(ActionEvent event) {
    int pageLength = Integer.parseInt( (String) lengthCmb.getSelectedItem());
    fromField.setText("1");
    oldfrom = 1;
    if (totalLength <= pageLength) {
      toField.setText(String.valueOf(totalLength));
      oldto = totalLength;
      pagesTableModel.setRange(1, totalLength);
      firstBtn.setEnabled(false);
      backBtn.setEnabled(false);
      nextBtn.setEnabled(false);
      lastBtn.setEnabled(false);
    }
    else {
      toField.setText(String.valueOf(pageLength));
      oldto = pageLength;
      pagesTableModel.setRange(1, pageLength);
      firstBtn.setEnabled(false);
      backBtn.setEnabled(false);
      nextBtn.setEnabled(true);
      lastBtn.setEnabled(true);
    }
  }

  /**
   * Action Handler for the JButton <em> "backBtn"</em>.
   * Navigates to previous page of alarm list.
   * Sets the display range.
   * Checks for next and last buttons.
   * @param event Action Event.
   */
  void backBtn_actionPerformed(ActionEvent event) {
    int pageLength = Integer.parseInt( (String) lengthCmb.getSelectedItem());
    int from = Integer.parseInt(fromField.getText());
    // A typed value outside 1..totalLength is replaced by the last valid start, so the page steps
    // from a known position.
    if (from > this.totalLength || from < 1) {
      from = this.oldfrom;
    }
    // Example: from 51 with length 25 gives 26..50. From 20 gives -5, which falls through to the
    // first page.
    from = from - pageLength;
    int to = from + pageLength - 1;
    // A result of exactly 1 also takes the else branch, so the first page always disables First
    // and Back.
    if (from > 1) {
      fromField.setText(String.valueOf(from));
      oldfrom = from;
      toField.setText(String.valueOf(to));
      oldto = to;
      pagesTableModel.setRange(from, to);
      firstBtn.setEnabled(true);
      backBtn.setEnabled(true);
      nextBtn.setEnabled(true);
      lastBtn.setEnabled(true);
    }
    else {
      from = 1;
      // The first page is cut short when there are fewer alarms than one page length.
      to = this.totalLength < pageLength ? totalLength : pageLength;
      fromField.setText("1");
      oldfrom = from;
      toField.setText(String.valueOf(to));
      oldto = to;
      pagesTableModel.setRange(from, to);
      firstBtn.setEnabled(false);
      backBtn.setEnabled(false);
      if (oldto == this.totalLength) {
        nextBtn.setEnabled(false);
        lastBtn.setEnabled(false);
      }
      else {
        nextBtn.setEnabled(true);
        lastBtn.setEnabled(true);
      }
    }
  }

  /**
   * Action Handler for the JButton <em> "nextBtn"</em>.
   * Navigates to next page of alarm list.
   * Sets the display range.
   * Checks for last buttons.
   * @param event Action Event.
   */
  void nextBtn_actionPerformed(ActionEvent event) {
    int pageLength = Integer.parseInt( (String) lengthCmb.getSelectedItem());
    int to = Integer.parseInt(toField.getText());
    if (to < 1 || to > this.totalLength) {
      to = this.oldto;
    }
    // Example: rows 1..25 with length 25 and 60 alarms gives 26..50. From 51 the end would be 75,
    // so it is capped at 60 and Next and Last are disabled.
    int from = to + 1;
    to = to + pageLength;
    // When the new end lands exactly on totalLength, the else branch runs, so Next stays disabled
    // on the true last page.
    if (to < this.totalLength) {
      fromField.setText(String.valueOf(from));
      oldfrom = from;
      toField.setText(String.valueOf(to));
      oldto = to;
      pagesTableModel.setRange(from, to);
      firstBtn.setEnabled(true);
      backBtn.setEnabled(true);
      nextBtn.setEnabled(true);
      lastBtn.setEnabled(true);
    }
    else {
      to = this.totalLength;
      fromField.setText(String.valueOf(from));
      oldfrom = from;
      toField.setText(String.valueOf(to));
      oldto = to;
      pagesTableModel.setRange(from, to);
      firstBtn.setEnabled(true);
      backBtn.setEnabled(true);
      nextBtn.setEnabled(false);
      lastBtn.setEnabled(false);
    }
  }

  /**
   * Action Handler for the JButton <em> "lastBtn"</em>.
   * Navigates to last page of alarm list.
   * Sets the display range.
   * @param event Action Event.
   */
  void lastBtn_actionPerformed(ActionEvent event) {
    int pageLength = Integer.parseInt( (String) lengthCmb.getSelectedItem());
    int to = this.totalLength;
    // Example: 60 alarms with length 25 gives 36..60. With fewer alarms than one page, the start
    // is clamped to 1.
    int from = to - pageLength + 1;
    if (from < 1) {
      from = 1;
    }
    fromField.setText(String.valueOf(from));
    oldfrom = from;
    toField.setText(String.valueOf(to));
    oldto = to;
    pagesTableModel.setRange(from, to);
    if (from == 1) {
      firstBtn.setEnabled(false);
      backBtn.setEnabled(false);
    }
    else {
      firstBtn.setEnabled(true);
      backBtn.setEnabled(true);
    }
    nextBtn.setEnabled(false);
    lastBtn.setEnabled(false);
  }

  /**
   * Checks to see if an item in the <em>JComboBox</em>
   * with a particular page length has been selected.
   * If so, sets the length of the displayed page to
   * the selected length.
   * @param event ItemEvent
   */
  void lengthCmb_itemStateChanged(ItemEvent event) {
    // Changes are ignored while the table is empty. The DESELECTED event that comes with each
    // change is ignored too, so each change is handled once.
    if (this.totalLength > 0 && event.getStateChange() == ItemEvent.SELECTED) {
      String length = (String) event.getItem();
      int to = Integer.parseInt(length);
      int from = Integer.parseInt(fromField.getText());
      if (from < 1 || from > this.totalLength) {
        from = this.oldfrom;
      }
      // Example: from 26 with length 50 gives an end of 75. With 60 alarms that is capped to 60 in
      // the else branch.
      to = from + to - 1;
      if (to < this.totalLength) {
        fromField.setText(String.valueOf(from));
        oldfrom = from;
        toField.setText(String.valueOf(to));
        oldto = to;
        pagesTableModel.setRange(from, to);
        nextBtn.setEnabled(true);
        lastBtn.setEnabled(true);
        if (from == 1) {
          firstBtn.setEnabled(false);
          backBtn.setEnabled(false);
        }
        else {
          firstBtn.setEnabled(true);
          backBtn.setEnabled(true);
        }
      }
      else {
        to = this.totalLength;
        fromField.setText(String.valueOf(from));
        oldfrom = from;
        toField.setText(String.valueOf(to));
        oldto = to;
        pagesTableModel.setRange(from, to);
        nextBtn.setEnabled(false);
        lastBtn.setEnabled(false);
        if (from == 1) {
          firstBtn.setEnabled(false);
          backBtn.setEnabled(false);
        }
        else {
          firstBtn.setEnabled(true);
          backBtn.setEnabled(true);
        }
      }
    }
  }

  /**
   * Action Handler for the the text fields
   * <em>toField and fromField</em>.
   * Denotes the indices of the first and last
   * entities respectively, that will be
   * displayed by the alarm list.
   * @param event Action Event.
   */
  void from_to_Field_actionPerformed(ActionEvent event) {
    int from = Integer.parseInt(fromField.getText());
    int to = Integer.parseInt(toField.getText());
    if (from > this.totalLength || from < 1) {
      from = this.oldfrom;
    }
    if (to > this.totalLength || to < 1) {
      to = this.oldto;
    }
    // If the corrected range is inverted, both ends fall back to the previous range instead of
    // swapping them.
    if (to < from) {
      from = this.oldfrom;
      to = this.oldto;
    }
    fromField.setText(String.valueOf(from));
    oldfrom = from;
    toField.setText(String.valueOf(to));
    oldto = to;
    pagesTableModel.setRange(from, to);

    // The resulting length is located in the ascending list of lengths. Example: 30 is inserted
    // before "50". A length above every entry is appended at the end.
    String length = String.valueOf(to - from + 1);
    int size = selectItems.size();
    int pos = -1;
    boolean find = false;
    Integer pl = new Integer(length);
    for (int i = 0; i < size; i++) {
      String item = (String) selectItems.elementAt(i);
      int r = pl.compareTo(new Integer(item));
      if (r < 0) {
        pos = i;
        break;
      }
      else if (r == 0) {
        find = true;
        pos = i;
        break;
      }
    }
    if (find) {
      // Selecting null first makes the combo fire a SELECTED event even when the length is already
      // shown, which re-runs lengthCmb_itemStateChanged with the new range.
      lengthCmb.setSelectedItem(null);
      lengthCmb.setSelectedItem(length);
    }
    else {
      if (pos == -1) {
        selectItems.add(length);
      }
      else {
        selectItems.add(pos, length);
      }
      // Selecting a length just inserted also fires lengthCmb_itemStateChanged, which may
      // recompute the end from the current start.
      lengthCmb.setSelectedItem(length);
    }
  }

  /**
   * Clears the displayed alarms when a "PROPS" child node carries a
   * parent key contained in the displayed source.
   * 
   * @param nodeObj XMLNode, the Framework specific uniform data structure.
   *
   * @see com.adventnet.nms.util.XMLNode
   */
  public void update(XMLNode nodeObj) {
    Vector child = nodeObj.getChildNodes();
    if (child != null) {
      int size = child.size() ;
      for (int c = 0; c < size ; ++c) {
        XMLNode node = (XMLNode) child.elementAt(c);
        if (node.getNodeName().equals("PROPS")) {
          String pKey = (String) node.getAttribute("parentkey");
          if (pKey != null) {
            // The parentkey is matched as a substring of the displayed source; a match resets the
            // whole view to the empty state used by customInit.
            if (source.indexOf(pKey) != -1) {
              fromField.setText("0");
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
              pagesTableModel.setRange(0, 0);
              alarmTableModel.setRowCount(0);
              alertTable.repaint();
            }
          }
        }
      }
    }
  }

  /**
   * Alert Listener for the User Interface.
   *
   * For each alert whose entity contains the displayed source:
   *  <ul>
   *  <li> If the operation is 38, the alert is removed from the UI.
   *  <li> Else a cleared alert is removed, a present alert is updated and a new
   *       uncleared alert is added.
   *  </ul>
   * @param informer AlertActionInformer
   */
  public synchronized void listenAlert(AlertActionInformer informer) {
    try {
      Alert[] alert = null;
      int operation = informer.getOperation();
      Vector alertV = null ;
      if (informer.isBatchUpdate()) {
        alertV = informer.getAlertList();
      }
      else {
        alertV = new Vector(1) ;
        alertV.add(informer.getAlert());
      }

	  int size = alertV.size() ;
	  for ( int i = 0 ; i < size ; ++i ) {
		  Alert al = (Alert)alertV.elementAt(i);
        // Only alerts whose entity contains the displayed source are handled. This is a substring
        // match, so any entity that embeds the source text also matches.
        if((al.getEntity()).indexOf(source) != -1) {
          // Operation 38 always removes the alert, whatever its severity. All other operations go
          // by whether the row exists and whether the severity is 5.
          if (operation == 38) {
              removeAlert(al);
          }
          else {
            int index = alertTable.getAlertRowIndex(al);
            if (index != -1) {
              // Severity 5 marks a cleared alert here, the same value getAlertFromDB filters out
              // and the Clear action writes to its event, so an existing row with it is removed
              // instead of updated.
              if (al.getSeverity() == 5) {
                removeAlert(al);
              }
              else {
                updateAlert(al, index);
              }
            }
            else {
              // A new alert that already arrives at severity 5 is not added, which matches the
              // initial load from the database.
              if (al.getSeverity() != 5) {
                addAlert(al);
              }
            }
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Delete a particular alert from the alarm list shown in the UI.
   * This also accounts for the changes in the data within the alarm list shown in the UI.
   * For example, the page indices have to be adjusted if a page is emptied.
   * @param alert Alert
   */
  private void removeAlert(Alert alert) {
    int rowIndex = alertTable.getAlertRowIndex(alert);
    if (rowIndex != -1) {
      if (alertTable.isRowSelected(rowIndex)) {
        alertTable.removeRowSelectionInterval(rowIndex, rowIndex);
      }
      alertTable.removeAlert(rowIndex);
      // The count is floored at 0 so that a removal racing with a reset cannot make it negative.
      totalLength -= 1;
      if (totalLength < 0) {
        totalLength = 0;
      }
      totalField.setText(String.valueOf(totalLength));
      if (totalLength == 0) {
        oldfrom = 0;
        oldto = 0;
        fromField.setText("0");
        toField.setText("0");
        fromField.setEnabled(false);
        toField.setEnabled(false);
        lengthCmb.setEnabled(false);
        firstBtn.setEnabled(false);
        backBtn.setEnabled(false);
        nextBtn.setEnabled(false);
        lastBtn.setEnabled(false);
      }
      else if (oldto >= totalLength) {
        oldto = totalLength;
        toField.setText(String.valueOf(oldto));
        lastBtn.setEnabled(false);
        nextBtn.setEnabled(false);
        if (oldfrom > oldto)
          lastBtn_actionPerformed(null);
      }
      pagesTableModel.setRange(oldfrom, oldto);
      this.revalidate();
    }
  }

  /**
   * Update the UI with the alarm item that was modified.
   * @param alert Alert
   * @param rowIndex int The row of the alert in the table.
   */
  private void updateAlert(Alert alert,int rowIndex) {
    alertTable.updateAlert(rowIndex, alert);
    alertTable.repaint();
  }

  /**
   * This is called if a new alarm has arrived. This will add the alarm to the alarm list displayed by the UI.
   * This also accounts for the changes in the data within the alarm list shown in the UI.
   * For example, the total number of alarms will have to be incremented and the display range adjusted.
   * @param alert Alert
   */
  private void addAlert(Alert alert) {
    totalLength += 1;
    totalField.setText(String.valueOf(totalLength));
      // New alerts are inserted at row 0, so they appear at the top of the first page.
      alertTable.addAlert(0, alert);
    // Out-of-range bounds come from an empty view (0/0) and are set to cover the new row.
    if (oldfrom < 1 || oldfrom > totalLength) {
      oldfrom = 1;
    }
    if (oldto < 1 || oldto > totalLength) {
      oldto = totalLength;
    }
    if (oldfrom == 1) {
      firstBtn.setEnabled(false);
      backBtn.setEnabled(false);
      // On the first page the end follows the total until a full page is reached. Example: with
      // length 25 and 10 alarms, adding one shows rows 1..11.
      int length = Integer.parseInt( (String) lengthCmb.getSelectedItem());
      if (totalLength < length) {
        oldto = totalLength;
      }
    }
    else {
      firstBtn.setEnabled(true);
      backBtn.setEnabled(true);
    }

    if (oldto == totalLength) {
      nextBtn.setEnabled(false);
      lastBtn.setEnabled(false);
    }
    else {
      nextBtn.setEnabled(true);
      lastBtn.setEnabled(true);
    }
    fromField.setEnabled(true);
    toField.setEnabled(true);
    lengthCmb.setEnabled(true);
    fromField.setText(String.valueOf(oldfrom));
    toField.setText(String.valueOf(oldto));
    pagesTableModel.setRange(oldfrom, oldto);
    // The data-changed event is fired even when the range is the same, so the inserted row is
    // redrawn.
    pagesTableModel.fireTableDataChanged();
  }

  public void mouseClicked(MouseEvent e) {
    // isMetaDown is true for the right mouse button, which opens the popup on the clicked row. The
    // row is added to the selection rather than replacing it.
    if (e.isMetaDown()) {
      int row = alertTable.rowAtPoint(e.getPoint());
      // rowAtPoint returns -1 outside any row, and that value is then passed on as the selected
      // row.
      alertTable.addRowSelectionInterval(row, row);
      lastSlectedRow = row;
      getTablePopupMenu().show(alertTable, e.getX(), e.getY());
    } else
        if (e.getClickCount() >= 2) {
            int row = alertTable.rowAtPoint(e.getPoint());
            alertTable.addRowSelectionInterval(row, row);
            lastSlectedRow = row;
            handleDoubleClick(row);
        }
    }

  public void mousePressed(MouseEvent e) {
    }

  public void mouseReleased(MouseEvent e) {
    }

  public void mouseEntered(MouseEvent e) {
    }

  /**
   * Creates the popup menu item for the alarm details table.
   * Sets various properties and attributes of the popup menu and the corresponding menu items.
   * The menu contains options for "Details", "Delete", "Clear" etc.
   * These options become available when the user right-clicks on the table.
   * @return JPopupMenu
   */
  private JPopupMenu getTablePopupMenu() {
    if (tablePopupMenu != null) {
      return tablePopupMenu;
    }

    JPopupMenu popup = new JPopupMenu();
    JMenuItem menu = new JMenuItem("Details");
    menu.setMnemonic('D');
    menu.setFont(new Font("SansSerif", Font.PLAIN, 12));
    menu.setActionCommand("Details");
    menu.addActionListener(this);
    JSeparator separator1 = new JSeparator();

    JMenuItem deleteMenu = new JMenuItem("Delete");
    deleteMenu.setMnemonic('l');
    deleteMenu.setFont(new Font("SansSerif", Font.PLAIN, 12));
    deleteMenu.setActionCommand("Delete");
    deleteMenu.addActionListener(this);
    JSeparator separator2 = new JSeparator();

    JMenuItem clearMenu = new JMenuItem("Clear");
    clearMenu.setMnemonic('C');
    clearMenu.setFont(new Font("SansSerif", Font.PLAIN, 12));
    clearMenu.setActionCommand("Clear");
    clearMenu.addActionListener(this);
    JSeparator separator3 = new JSeparator();


    JMenuItem pickup = new JMenuItem("Pick Up");
    pickup.setMnemonic('P');
    pickup.setFont(new Font("SansSerif", Font.PLAIN, 12));
    pickup.setActionCommand("Pick");
    pickup.addActionListener(this);

    JMenuItem unpickup = new JMenuItem("UnPick");
    unpickup.setMnemonic('U');
    unpickup.setFont(new Font("SansSerif", Font.PLAIN, 12));
    unpickup.setActionCommand("UnPick");
    unpickup.addActionListener(this);
    JSeparator separator4 = new JSeparator();

    JMenuItem annotate = new JMenuItem("Annotate");
    annotate.setMnemonic('A');
    annotate.setFont(new Font("SansSerif", Font.PLAIN, 12));
    annotate.setActionCommand("Annotate");
    annotate.addActionListener(this);



    popup.add(menu);
    popup.add(separator1);
    popup.add(deleteMenu);
    popup.add(separator2);
    popup.add(clearMenu);
    popup.add(separator3);
    popup.add(pickup);
    popup.add(unpickup);
    popup.add(separator4);
    popup.add(annotate);

    tablePopupMenu = popup;
    return popup;
  }

  public void mouseExited(MouseEvent e) {
    }

  /**
   * Display the alarm details and enable user to perform certain operations on the alarm like, pickup, unpickup, annotate etc.
   * @param row int
   */
  private void handleDoubleClick(int row) {
      Alert alert = alertTable.getAlertAtRow(row);
      AlertDetailsFrame dlg = new AlertDetailsFrame();
      dlg.setAlertAPI(alertAPI);
      dlg.init(alert);
	  dlg.pack();
	  UIUtil.centerWindow(dlg) ;
      dlg.setVisible(true);
  }
  
  /**
   * Clears the bit of the alert's alarm type in the alarm list of the topology object.
   */
  private void setNewAlarmList(Alert alert){
      try{
          TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
          // Spins until a TopoAPI is returned; there is no delay or retry limit, so the calling
          // thread blocks for as long as the lookup keeps failing.
          while(topoAPI == null){
              topoAPI = ClientAPIUtil.getTopoAPI();
          }
          int alarmType = Integer.parseInt(alert.getUserProperty("AlarmType"));
          DslamAlarm alarm = (DslamAlarm)topoAPI.getByName(alert.getSource());
          // The object returned by lock replaces the one looked up by name, and that returned
          // object is the one modified and written back by updateObject.
          alarm = (DslamAlarm)topoAPI.lock(alarm,3,3);
          long newList = alarm.getAlarmList();
          // Clears the bit numbered by AlarmType, counting from the least significant bit; for
          // AlarmType 3 the mask is 0x80000000>>>28 = 0x8, so bit 3 is cleared. The unsigned shift
          // keeps the sign bit from spreading, and AlarmType is expected in 0..31.
          newList &= ~(0x80000000L>>>(31-alarmType));
          alarm.setAlarmList(newList);
          topoAPI.updateObject(alarm,true,true);
      }catch(Exception ex){}
  }
  
  public void actionPerformed(ActionEvent e) {
      try {
          if (e.getActionCommand().equals("Details")) {
              handleDoubleClick(lastSlectedRow);
          }
          else if (e.getActionCommand().equals("Delete")) {
              int[] rows = alertTable.getSelectedRows();
              Alert[] alerts = new Alert[rows.length];
              // The alerts are all collected before any is deleted, because each deletion can send
              // a listener callback that removes rows and shifts the indices.
              for (int i = 0; i < rows.length; i++) {
                  alerts[i] = alertTable.getAlertAtRow(rows[i]);
              }
              for (int i = 0; i < rows.length; i++) {
                  setNewAlarmList(alerts[i]);
                  alertAPI.deleteAlert(alerts[i], true);
              }
          }
          else if (e.getActionCommand().equals("Clear")) {
              Alert[] alerts = null;
              int[] rows = alertTable.getSelectedRows();
              alerts = new Alert[rows.length];
              for (int i = 0; i < rows.length; i++) {
                  alerts[i] = alertTable.getAlertAtRow(rows[i]);
              }
              for (int i = 0; i < rows.length; i++) {
                  Alert alert = alerts[i];
                  // Clearing raises a severity-5 event built from the alert and then deletes the
                  // alert. The topology alarm bit is cleared before the event is raised.
                  Event event = new Event();
                  event.setUserProperty("OCDate",alert.getUserProperty("OCDate"));

                  event.setUserProperty("Location",alert.getUserProperty("Location"));
                  event.setUserProperty("NEName",alert.getUserProperty("NEName"));

                  event.setWebNMS(alert.getWebNMS());
                  event.setText("Clear " + alert.getMessage());
                  event.setCategory(alert.getCategory());
                  event.setNode(alert.getGroupName());
                  event.setSeverity(5);
                  event.setTime(alert.getModTime());
                  event.setSource(alert.getSource());
                  event.setEntity(alert.getEntity());
                  event.setGroupName(alert.getGroupName());
                  EventAPI eveAPI = null ;
                  if ( eveAPI == null ) {
                   eveAPI = ClientAPIUtil.getEventAPI();
                  }
                  setNewAlarmList(alert);  
                  eveAPI.addEvent(event);
                  alertAPI.deleteAlert(alert, true);
              }
          }
          else if (e.getActionCommand().equals("Pick")) {
              Alert[] alerts = null;
              int[] rows = alertTable.getSelectedRows();
              String userName = NmsClientUtil.getUserName();
              // An empty or missing user name is replaced with "root" for pick up and unpick.
              if ( userName == null || userName.length() == 0) {
                 userName = "root"  ;
              }
              for (int i = 0; i < rows.length; i++) {
                  Alert alert = alertTable.getAlertAtRow(rows[i]);
                  alertAPI.pickUpAlert(alert, userName, true);
              }
          }
          else if (e.getActionCommand().equals("UnPick")) {
              Alert[] alerts = null;
              int[] rows = alertTable.getSelectedRows();
              String userName = NmsClientUtil.getUserName();
              if ( userName == null || userName.length() == 0) {
                 userName = "root"  ;
              }
              for (int i = 0; i < rows.length; i++) {
                  Alert alert = alertTable.getAlertAtRow(rows[i]);
                  alertAPI.unPickAlert(alert, userName, true);
              }
          }
          else if (e.getActionCommand().equals("Annotate")) {
              Alert alert = alertTable.getAlertAtRow(lastSlectedRow);
              AlertNotesFrame notesFrame = new AlertNotesFrame(alertAPI,alert, null);
              notesFrame.pack();
              UIUtil.centerWindow(notesFrame) ;
              notesFrame.setVisible(true);
          }
      }
      catch (Exception ex) {
          ex.printStackTrace();
      }
  }

}

