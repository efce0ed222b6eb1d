/*
 * Shows events for one managed node or one of its ports in a paged table. The events are loaded
 * through the event API, and live ones pushed by the shared event observer keep being added
 * afterwards. Parameters come from getParameter, which looks in the customizer's parameter object
 * first, then the applet or the utility store, then built-in fallbacks. customInit must run after
 * construction to pick a source and start the loading threads. The row count and the one-based
 * page range live in totalLength, oldfrom and oldto; the loaders, updateEvent, the navigation
 * buttons, the from/to fields and the page-length combo all read and rewrite them, then pass the
 * range to the paging model.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.nms.eventdb.Event;
import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.evderel.ems.ipdslam.client.common.sharescreen.EventDetailsFrame;
import com.evderel.ems.ipdslam.client.common.sorttable.PagesTableModel;
import com.evderel.ems.ipdslam.client.common.swingutil.EventTable;
import com.evderel.ems.ipdslam.client.common.swingutil.EventTableModel;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.evderel.ems.ipdslam.clientserver.common.rmi.clientlistener.AskeyCommonEventObserver;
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
import javax.swing.WindowConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

/**
 * Listens for parameter changes, for pushed events through updateEvent, and for the popup's
 * Details command through actionPerformed.
 */
public final class ListEvents extends JPanel implements CustomInterface, ParameterChangeListener,UpdateEvent,  ActionListener
{
    /**
     * Parameter set from the bean customizer; jbInit creates an empty one, and getParameter checks
     * it before any other source.
     */
    private ParameterObject po = null;
    /**
     * Static, so it is shared by every instance; fetched in jbInit and fetched again in listEnvent
     * if it is still null.
     */
    static EventAPI eventAPI;
    JPanel headerPanel = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel tablePanel = new JPanel();
    JScrollPane tableScrollPanel = new JScrollPane();
    /**
     * eventTableModel holds every row, pagesTableModel wraps it and exposes only the range given
     * to setRange, and eventTable displays the paged model.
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
    ImageIcon logoIcon,firstIcon,backIcon,nextIcon,lastIcon;
    Border border1,border2,border3;
    JButton lastBtn = new JButton();
    JButton nextBtn = new JButton();
    JButton backBtn = new JButton();
    JButton firstBtn = new JButton();
    //record current total length
    int totalLength;
    //record current begin/end index
    int oldfrom, oldto;
    /**
     * Page-length choices as strings, used to build the combo model; from_to_Field_actionPerformed
     * inserts custom lengths so the list stays ascending.
     */
    Vector selectItems = new Vector();
    /**
     * Overwritten from DEVICE_TYPE in customInit and used there to find the DSL port index range.
     */
    private int deviceType=3;

    private JPopupMenu tablePopupMenu;
    /**
     * View row under the last right click or double click, read again when the popup's Details
     * item fires.
     */
    private int lastSlectedRow;
    private String criteria;

    /**
     * Set java.util.Properties
     * @param parameter properties to set
     */
    public void setProperties(Properties parameter)
    {
        if(po != null)
        {
            po.setParameters(parameter);
        }
    }
    /**
     * Gets parameter.
     * @param name parameter name
     * @return parameter value
     */
    public String getParameter(String name)
    {
        /*
         * po is set if it is a JavaBean instantiation and customize using the BeanCustomizer.
         * customInit is called only on new instantiation and not if it is deserialized
         * Hence methods used in customInit call should access the values correctly.
         * Also since we have implemented ParameterChangeListener to get the change in value ,
         * we check the parameter Object to retrieve the value if a parameter Object has been
         * set (by an instance of BeanCustomizer)
         */

        String value=null;
        // A value in the customizer's parameter object wins over every other source.
        if(po != null)
        {
            if(po.getParameter(name) != null)
            {
                return (String) po.getParameter(name);
            }
        }

        // Otherwise the applet's parameters are used in applet mode, and the utility's parameter
        // store when running standalone.
        if(applet != null)
        {
            value = applet.getParameter(name);
        }
        else
        {
            value = (String) Utility.getParameter(name);
        }
        // Fallbacks used when no source knows the name; a name without a fallback still returns
        // null.
        if(value == null)
        {
            if(name.equals("MS_HOST"))
            {
                value = "localhost";
            }
            if(name.equals("ManagedObjectName"))
            {
                value = "10.8.1.170";
            }
            if(name.equals("URLPREFIX"))
            {
                value = "./projects/MiniDslamChassis/xml";
            }
            if(name.equals("CLIENT_CLASS_NAME"))
            {
                value = "com.adventnet.management.transport.TcpClientTransportImpl";
            }
            if(name.equals("CLIENT_SERVER"))
            {
                value = "TCP";
            }
            if(name.equals("MS_MODE"))
            {
                value = "3";
            }
            if(name.equals("HOST"))
            {
                value = "10.8.1.170";
            }
            if(name.equals("PORT"))
            {
                value = "161";
            }
            if(name.equals("MS_PORT"))
            {
                value = "9001";
            }
            if(name.equals("COMMUNITY"))
            {
                value = "read";
            }
            if(name.equals("WRITECOMMUNITY"))
            {
                value = "read";
            }
            if(name.equals("DEVICE_TYPE"))
            {
                value = String.valueOf(5);
            }

        }
        return value;
    }

    /**
     * Shows the busy cursor on both the panel and the table header while a loading thread runs.
     */
    public void setBusyCursor() {
        eventTable.getTableHeader().setCursor(UIUtil.getBusyCursor());
        setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        eventTable.getTableHeader().setCursor(UIUtil.getNormalCursor());
        setCursor(UIUtil.getNormalCursor());
    }

  /**
   * Init. After geting the parameters..we can do what ever we want
   * @param applet when it's running in Applet mode
   */
    public void customInit(Applet applet)
    {
        // Resets the counters, fields, buttons and both models to an empty state before anything
        // loads, so a repeated call starts from no rows.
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
        pagesTableModel.setRange(0,0);
        eventTableModel.setRowCount(0);
        try{
                String managedObjectName=getParameter("ManagedObjectName");
                // getParameter supplies a fallback when DEVICE_TYPE is absent; a non-numeric value
                // throws here, and the exception is only printed, so nothing is loaded.
                deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
                // With PortIndex set, only one port's events are listed; without it, the whole
                // node's.
                PortIndex = getParameter("PortIndex");
                if (PortIndex!=null){
                	// Indexes in the DSL range map to a one-based port number, so the lowest DSL
                	// index gives "_AdslPort1" and the next one "_AdslPort2".
                	int portIndex = Integer.parseInt(PortIndex);
                	// indexes 1..3 are the Ethernet ports
                	if (portIndex==1||
                		portIndex==2||
                		portIndex==3)
                		source=managedObjectName+"_EthernetPort"+portIndex;
                	else if (portIndex>=AMAIndexUtil.getMinDslIfIndex(deviceType)&&
                                portIndex<=AMAIndexUtil.getMaxDslIfIndex(deviceType))
                        source=managedObjectName+"_AdslPort"+(portIndex-AMAIndexUtil.getMinDslIfIndex(deviceType)+1);
                	eventLbl.setText("Port Events");
                 	listEnvent(source);
                } else {
                	// Node mode queries four sources: the node name, its "IF-" form, and the
                	// patterns ending in "_A*" and "_E*". Each call starts its own loading thread,
                	// and their rows add up in the same table.
                	source = managedObjectName ;
                    listEnvent(source);
                	listEnvent("IF-"+source);
                	listEnvent(source+"_A*");
                	listEnvent(source+"_E*");
                }
        }catch(Exception e)
        {
             e.printStackTrace();
        }
    }
    Thread thread;
    /**
     * Queries the event API for one source on a background thread, appends the results to the
     * table and then recomputes the first page; the method returns as soon as the thread has
     * started.
     */
    public void listEnvent(String sourceName)
    {
    	System.out.println(sourceName);
        // Copied to a final local so the anonymous thread can read it.
        final String sourceName1 = sourceName;
        try{
            // The static API may still be null if it was unavailable when jbInit ran, so it is
            // fetched again here.
            if(eventAPI == null){
                eventAPI = ClientAPIUtil.getEventAPI();
            }
            if(eventAPI != null){

               thread = new Thread()
                {
                    public void run()
                    {
                        setBusyCursor();
                        try
                        {
                          int from = 0;
                          Object options = null;
                          InputEvent inEvent = new InputEvent();
                          inEvent.setSource(sourceName1);
                          Vector events = eventAPI.getEvents(inEvent);
                          // When nothing is found, the table and navigation stay as they were and
                          // only the cursor is restored.
                          if(events == null || events.size() == 0)
                          {
                              setNormalCursor();
                              return;
                          }
                          int size = events.size();
                          // Held while rows are added and the range is recomputed; updateEvent
                          // takes the same monitor, so a pushed event cannot interleave with a
                          // batch.
                          synchronized (ListEvents.this)
                          {
                          for(int i = 0; i < size; i++)
                          {
                              eventTable.addEvent( (Event) events.elementAt(i));
                          }
                         // Sorted on column 2 after the batch is added, before the row count is
                         // read.
                         eventTable.sort(2, false);
                          // Counts every row in the model, so rows from earlier batches and from
                          // pushed events are included.
                          totalLength = eventTableModel.getRowCount();
                          if (totalLength  > 0 )
                          {
                              fromField.setEnabled(true);
                              toField.setEnabled(true);
                              lengthCmb.setEnabled(true);
                              totalField.setText(String.valueOf(totalLength));
                              // Page length is the combo's selected string parsed as a number, for
                              // example "25".
                              int length = Integer.parseInt((String)lengthCmb.getSelectedItem());
                              // Everything fits on one page: with 20 rows and length 25 the range
                              // is 1..20, and all four navigation buttons stay off.
                              if ( totalLength<=length )
                              {
                                  fromField.setText("1");
                                  oldfrom = 1;
                                  toField.setText(String.valueOf(totalLength));
                                  oldto = totalLength;
                                  firstBtn.setEnabled(false);
                                  backBtn.setEnabled(false);
                                  nextBtn.setEnabled(false);
                                  lastBtn.setEnabled(false);

                                  pagesTableModel.setRange(1, totalLength);
                              }
                              else
                              {
                                  // More rows than one page: with 120 rows and length 25 the range
                                  // is 1..25, and only next and last are enabled.
                                  fromField.setText("1");
                                  oldfrom = 1;
                                  toField.setText(String.valueOf(length));
                                  oldto = length;
                                  backBtn.setEnabled(false);
                                  firstBtn.setEnabled(false);
                                  nextBtn.setEnabled(true);
                                  lastBtn.setEnabled(true);
                                  pagesTableModel.setRange(1, length);
                              }
                          }
                          else
                          {
                              fromField.setEnabled(false);
                              toField.setEnabled(false);
                              lengthCmb.setEnabled(false);
                              firstBtn.setEnabled(false);
                              backBtn.setEnabled(false);
                              nextBtn.setEnabled(false);
                              lastBtn.setEnabled(false);
                          }
                          // Cleared when the load finishes, so destroy finds no thread to stop.
                          thread=null;
                          }
                      }
                      catch(Exception e)
                      {
                          e.printStackTrace();
                      }
                      setNormalCursor();
                  }
               };
               thread.start();
               // Registers for pushed events once, in case jbInit could not because the API was
               // null at that point.
               if(eventObserver == null)
               {
                    eventObserver = AskeyCommonEventObserver.getInstance(eventAPI);
                    eventObserver.addListener(this);
                }
            }
            else
            {
                System.out.println("Internal Error: Event API is null.");
            }
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Default constructor
     */
    public ListEvents()
    {
        // Builds the GUI only; customInit must still be called to load any events.
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Parameterized constructor used when it's running in applet mode
     * @param applet for applet
     */
    public ListEvents(Applet applet)
    {
        // Kept so that getParameter reads the applet's parameters.
        this.applet = applet;
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Builds the GUI components
     */
    private void jbInit() throws Exception
    {
        // The paging model wraps the full model and the table displays the paged one, while init
        // is also given the full model.
        eventTableModel = new EventTableModel();
        pagesTableModel = new PagesTableModel(eventTableModel);
        eventTable = new EventTable(pagesTableModel);
        eventTable.init(eventTableModel);
        border1 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
        border2 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
        border3 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
        this.setLayout(borderLayout1);
        headerPanel.setLayout(gridBagLayout1);
        logoPanel.setLayout(gridBagLayout2);
        tablePanel.setLayout(borderLayout2);

        // Icons are loaded as resources found next to this class.
        URL url=this.getClass().getResource("event.png");
        logoIcon = new ImageIcon(url);
        url=this.getClass().getResource("first.png");
        firstIcon = new ImageIcon(url);
        url=this.getClass().getResource("back.png");
        backIcon = new ImageIcon(url);
        url=this.getClass().getResource("next.png");
        nextIcon = new ImageIcon(url);
        url=this.getClass().getResource("last.png");
        lastIcon = new ImageIcon(url);

        eventLbl.setFont(new Font("SansSerif", Font.PLAIN, 12));
        eventLbl.setHorizontalAlignment(SwingConstants.LEFT);
        eventLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
        eventLbl.setIcon(logoIcon);
        eventLbl.setText("Node Events");
        totalLbl.setFont(new Font("SansSerif", Font.PLAIN, 12));
        totalLbl.setText("Total");
        navPanel.setLayout(gridBagLayout3);
        totalField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        totalField.setMaximumSize(new Dimension(50, 22));
        totalField.setMinimumSize(new Dimension(50, 22));
        totalField.setOpaque(true);
        totalField.setPreferredSize(new Dimension(50, 22));
        totalField.setEditable(false);
        totalField.setHorizontalAlignment(SwingConstants.CENTER);
        toLbl.setFont(new Font("SansSerif", Font.PLAIN, 12));
        toLbl.setText("To");
        fromLbl.setFont(new Font("SansSerif", Font.PLAIN, 12));
        fromLbl.setText("From");
        lengthLbl.setFont(new Font("SansSerif", Font.PLAIN, 12));
        lengthLbl.setText("Page Length");
        fromField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        fromField.setMaximumSize(new Dimension(50, 22));
        fromField.setMinimumSize(new Dimension(50, 22));
        fromField.setPreferredSize(new Dimension(50, 22));
        fromField.setToolTipText("Input begin Index");
        fromField.setHorizontalAlignment(SwingConstants.CENTER);
        // Both fields share one handler, so pressing Enter in either one applies the from/to pair
        // together.
        fromField.addActionListener(new ListEvents_from_to_Field_actionAdapter(this));
        toField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        toField.setMaximumSize(new Dimension(50, 22));
        toField.setMinimumSize(new Dimension(50, 22));
        toField.setPreferredSize(new Dimension(50, 22));
        toField.setToolTipText("Input end index");
        toField.setHorizontalAlignment(SwingConstants.CENTER);
        toField.addActionListener(new ListEvents_from_to_Field_actionAdapter(this));
        borderLayout1.setVgap(5);
        tablePanel.setBorder(border2);
        headerPanel.setBorder(border3);
        lengthCmb.setFont(new Font("SansSerif", Font.PLAIN, 12));
        lengthCmb.setMaximumSize(new Dimension(70, 22));
        lengthCmb.setMinimumSize(new Dimension(70, 22));
        lengthCmb.setPreferredSize(new Dimension(70, 22));
        lengthCmb.setToolTipText("Select displaying range");
        // Lengths are stored as strings; every reader in this class calls Integer.parseInt on the
        // selected item.
        String[] items={"25","50","75","100","250","500"};
        for(int i =0;i<items.length;i++)
        {
            selectItems.add(items[i]);
        }
        DefaultComboBoxModel mode = new DefaultComboBoxModel(selectItems);
        lengthCmb.setModel(mode);
        lengthCmb.addItemListener(new ListEvents_lengthCmb_itemAdapter(this));
        // Disabled until a load or a pushed event brings in rows.
        lengthCmb.setEnabled(false);
        navPanel.setFont(new Font("SansSerif", Font.PLAIN, 12));
        lastBtn.setEnabled(false);
        lastBtn.setMaximumSize(new Dimension(32, 25));
        lastBtn.setMinimumSize(new Dimension(32, 25));
        lastBtn.setPreferredSize(new Dimension(32, 25));
        lastBtn.setToolTipText("Last Page");
        lastBtn.setActionCommand("jButton1");
        lastBtn.setBorderPainted(false);
        lastBtn.setIcon(lastIcon);
        // Each button reaches the same handler from a mouse click through its action adapter and
        // from Enter through its key adapter.
        lastBtn.addKeyListener(new ListEvents_lastBtn_keyAdapter(this));
        lastBtn.addActionListener(new ListEvents_lastBtn_actionAdapter(this));
        nextBtn.setEnabled(false);
        nextBtn.setMaximumSize(new Dimension(32, 25));
        nextBtn.setMinimumSize(new Dimension(32, 25));
        nextBtn.setPreferredSize(new Dimension(32, 25));
        nextBtn.setToolTipText("Next Page");
        nextBtn.setBorderPainted(false);
        nextBtn.setIcon(nextIcon);
        nextBtn.addKeyListener(new ListEvents_nextBtn_keyAdapter(this));
        nextBtn.addActionListener(new ListEvents_nextBtn_actionAdapter(this));
        firstBtn.setEnabled(false);
        firstBtn.setMaximumSize(new Dimension(32, 25));
        firstBtn.setMinimumSize(new Dimension(32, 25));
        firstBtn.setPreferredSize(new Dimension(32, 25));
        firstBtn.setToolTipText("First Page");
        firstBtn.setBorderPainted(false);
        firstBtn.setIcon(firstIcon);
        firstBtn.addKeyListener(new ListEvents_firstBtn_keyAdapter(this));
        firstBtn.addActionListener(new ListEvents_firstBtn_actionAdapter(this));
        backBtn.setEnabled(false);
        backBtn.setMaximumSize(new Dimension(32, 25));
        backBtn.setMinimumSize(new Dimension(32, 25));
        backBtn.setPreferredSize(new Dimension(32, 25));
        backBtn.setToolTipText("Previous Page");
        backBtn.setBorderPainted(false);
        backBtn.setIcon(backIcon);
        backBtn.addKeyListener(new ListEvents_backBtn_keyAdapter(this));
        backBtn.addActionListener(new ListEvents_backBtn_actionAdapter(this));
        this.setPreferredSize(new Dimension(782, 452));
        locationPanel.setMaximumSize(new Dimension(153, 35));
        locationPanel.setPreferredSize(new Dimension(153, 35));
        tableScrollPanel.setBorder(null);
        // Clicks go to eventTable_mouseClicked, which opens the popup or the details window.
        eventTable.addMouseListener(new ListEvents_eventTable_mouseAdapter(this));
        eventTable.setSelectionBackground(Color.gray);
        headerPanel.add(logoPanel, new GridBagConstraints(0, 0, 1, 1, 0.1, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        logoPanel.add(eventLbl, new GridBagConstraints(0, 0, 1, 1, 0.1, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        headerPanel.add(navPanel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        this.add(tablePanel, BorderLayout.CENTER);
        tablePanel.add(tableScrollPanel, BorderLayout.CENTER);
        this.add(headerPanel, BorderLayout.NORTH);
        tableScrollPanel.getViewport().add(eventTable, null);
        // navPanel columns run in this order: Total, total count, From, from field, To, to field,
        // Page Length, combo, then the four buttons.
        navPanel.add(toLbl, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
        navPanel.add(fromField, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        navPanel.add(fromLbl, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 15, 0, 5), 0, 0));
        navPanel.add(toField, new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        navPanel.add(totalLbl, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));
        navPanel.add(totalField, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        navPanel.add(lengthLbl, new GridBagConstraints(6, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 15, 0, 5), 0, 0));
        navPanel.add(lengthCmb, new GridBagConstraints(7, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        navPanel.add(locationPanel, new GridBagConstraints(8, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        locationPanel.add(firstBtn, null);
        locationPanel.add(backBtn, null);
        locationPanel.add(nextBtn, null);
        locationPanel.add(lastBtn, null);
        // Gives getParameter an empty parameter object to check before the applet or the utility
        // store.
        po = new ParameterObject();

        // Registers for pushed events as soon as the API is available; listEnvent tries again if
        // it is not.
        eventAPI = ClientAPIUtil.getEventAPI();
        if(eventAPI != null)
        {
            eventObserver = AskeyCommonEventObserver.getInstance(eventAPI);
            eventObserver.addListener(this);

        }
    }
    /**
     * Delivers pushed events to updateEvent; destroy removes this listener again.
     */
    private AskeyCommonEventObserver eventObserver;


    /**
     * Releases the listeners and stops the loading thread
     */
    public void destroy()
    {
        // Detaches from the parameter object and the event observer, then stops the loading thread
        // that the thread field last referenced.
        if(po != null)
        {
            po.removeParameterChangeListener(this);
            po = null;
        }
        if(eventObserver != null)
        {
            eventObserver.removeListener(this);
        }
        if(thread != null)
        {
            thread.stop();
        }
    }
    /**
     *ParameterChangeListener's abstract method impelmentation
     * @param change to listen any one of the parameter in it's Vector
     */
    public void parameterChanged(ParameterObject change)
    {
    }
    /**
     *Set the values for customize
     * @param p values of the parameters from BeanCustomizer
     */
    public void setParameterObject(ParameterObject p)
    {
        // Replaces the parameter object and registers this panel as its change listener;
        // parameterChanged does nothing with the changes it receives.
        this.po = p;
        initializeParameters();
    }
    /**
     * Adds listener to ParameterObject to listen to the change in
     * parameter's value
     */
    private void initializeParameters()
    {
        if(po != null)
        {
            po.addParameterChangeListener(this);
        }
    }
    /**
     *  Main method for testing
     */
    public static void main(String [] args)
    {
        // Builds the panel in a frame without an applet, so getParameter falls back to the utility
        // store and built-in defaults, then passes the panel to SNMPUtil.initForTest.
        ListEvents nodevents = new ListEvents();
        JFrame j =new JFrame();
        j.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        j.getContentPane().add(nodevents, BorderLayout.CENTER);
        j.pack();
        j.setVisible(true);
        SNMPUtil.initForTest(nodevents);
    }
    /**
     * Jumps to rows 1..length, or to 1..total when every row fits, and always turns first and back
     * off; with 60 rows and length 25 it shows 1..25 and turns next and last on.
     */
    void firstBtn_actionPerformed(ActionEvent e)
    {
        int length = Integer.parseInt((String)lengthCmb.getSelectedItem());
        fromField.setText("1");
        oldfrom = 1;
        if ( totalLength<=length )
        {
            toField.setText(String.valueOf(totalLength));
            oldto = totalLength;
            pagesTableModel.setRange(1, totalLength);
            firstBtn.setEnabled(false);
            backBtn.setEnabled(false);
            nextBtn.setEnabled(false);
            lastBtn.setEnabled(false);
        }
        else
        {
            toField.setText(String.valueOf(length));
            oldto = length;
            pagesTableModel.setRange(1, length);
            firstBtn.setEnabled(false);
            backBtn.setEnabled(false);
            nextBtn.setEnabled(true);
            lastBtn.setEnabled(true);
        }

    }
    /**
     * Moves one page back from the current start, read from the from field; a start outside
     * 1..total falls back to oldfrom.
     */
    void backBtn_actionPerformed(ActionEvent e)
    {
        int length = Integer.parseInt((String)lengthCmb.getSelectedItem());
        int begin = Integer.parseInt(fromField.getText());
        if ( begin>totalLength || begin<1 )
            begin = oldfrom;
        // With length 25 and start 51 the new range is 26..50 and every button is on; with start
        // 26 the computed start is 1, so the else branch shows the first page instead.
        int from = begin - length;
        int to = begin - 1;
        if ( from>1 )
        {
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
        else
        {
            from = 1;
            // The first page ends at the smaller of total and length, for example 1..10 when only
            // 10 rows exist.
            to = (totalLength<length)?totalLength:length;
            fromField.setText("1");
            oldfrom = from;
            toField.setText(String.valueOf(to));
            oldto = to;
            pagesTableModel.setRange(from, to);
            firstBtn.setEnabled(false);
            backBtn.setEnabled(false);
            // Next and last stay on only when rows remain after this page.
            if ( oldto==totalLength )
            {
                nextBtn.setEnabled(false);
                lastBtn.setEnabled(false);
            }
            else
            {
                nextBtn.setEnabled(true);
                lastBtn.setEnabled(true);
            }
        }
    }
    /**
     * Moves one page forward from the current end, read from the to field, and falls back to oldto
     * when that end is outside 1..total.
     */
    void nextBtn_actionPerformed(ActionEvent e)
    {
        int length = Integer.parseInt((String)lengthCmb.getSelectedItem());
        int begin = Integer.parseInt(toField.getText());
        if ( begin<1 || begin>totalLength )
        {
            begin = oldto;
        }
        int from = begin + 1;
        int to = begin + length;
        // With total 60, length 25 and end 25 the range becomes 26..50 with every button on; from
        // end 50 the computed end of 75 is cut to 60, giving 51..60 with next and last off.
        if ( to < totalLength )
        {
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
        else
        {
            to = totalLength;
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
     * Shows the final page ending at the total, for example 36..60 for 60 rows and length 25; with
     * 10 rows the computed start of -14 is raised to 1.
     */
    void lastBtn_actionPerformed(ActionEvent e)
    {
        int length = Integer.parseInt((String)lengthCmb.getSelectedItem());
        int to = totalLength;
        int from = to - length + 1;
        if (from < 1){
          from = 1;
        }
        fromField.setText(String.valueOf(from));
        oldfrom = from;
        toField.setText(String.valueOf(to));
        oldto = to;
        pagesTableModel.setRange(from, to);
        // First and back are on only when the last page does not also start at row 1.
        if ( from==1 )
        {
            firstBtn.setEnabled(false);
            backBtn.setEnabled(false);
        }
        else
        {
            firstBtn.setEnabled(true);
            backBtn.setEnabled(true);
        }
        nextBtn.setEnabled(false);
        lastBtn.setEnabled(false);
    }
    /**
     * Reapplies the newly selected page length from the current start and sets all four buttons to
     * match the new range.
     */
    void lengthCmb_itemStateChanged(ItemEvent e)
    {
        // A selection change fires a DESELECTED event for the old item and a SELECTED event for
        // the new one; only the second is handled, and nothing happens before any rows exist.
        if ( totalLength<=0 || e.getStateChange()==ItemEvent.DESELECTED )
            return;
        int length = Integer.parseInt((String)e.getItem());
        int begin = Integer.parseInt(fromField.getText());
        if ( begin<1 || begin>totalLength )
            begin = oldfrom;
        // Start 26 with length 50 and total 60 gives an end of 75, which the else branch cuts to
        // 60, so the range is 26..60 with next and last off and first and back on.
        int to = begin + length - 1;
        if ( to < totalLength )
        {
            fromField.setText(String.valueOf(begin));
            oldfrom = begin;
            toField.setText(String.valueOf(to));
            oldto = to;
            pagesTableModel.setRange(begin, to);
            nextBtn.setEnabled(true);
            lastBtn.setEnabled(true);
            if ( begin==1 )
            {
                firstBtn.setEnabled(false);
                backBtn.setEnabled(false);
            }
            else
            {
                firstBtn.setEnabled(true);
                backBtn.setEnabled(true);
            }
        }
        else
        {
            to = totalLength;
            fromField.setText(String.valueOf(begin));
            oldfrom = begin;
            toField.setText(String.valueOf(to));
            oldto = to;
            pagesTableModel.setRange(begin, to);
            nextBtn.setEnabled(false);
            lastBtn.setEnabled(false);
            if ( begin==1 )
            {
                firstBtn.setEnabled(false);
                backBtn.setEnabled(false);
            }
            else
            {
                firstBtn.setEnabled(true);
                backBtn.setEnabled(true);
            }
        }
    }
    /**
     * Applies a typed range: each bound outside 1..total reverts to its previous value, and a
     * reversed pair reverts both bounds.
     */
    void from_to_Field_actionPerformed(ActionEvent e)
    {
        int from = Integer.parseInt(fromField.getText());
        int to = Integer.parseInt(toField.getText());
        // With total 60, typing 70 in the from field keeps the old start, and typing 10 to 5
        // restores both old values.
        if ( from>totalLength || from<1 )
        {
            from = oldfrom;
        }
        if ( to>totalLength || to<1 )
        {
            to = oldto;
        }
        if ( to < from )
        {
            from = oldfrom;
            to = oldto;
        }
        fromField.setText(String.valueOf(from));
        oldfrom = from;
        toField.setText(String.valueOf(to));
        oldto = to;
        pagesTableModel.setRange(from, to);

        // The range size, for example "10" for 5..14, then becomes the combo's selection so the
        // combo shows the real page length.
        String text = String.valueOf(to-from+1);
        int countItems = selectItems.size();
        int index = -1;
        boolean flag = false;
        Integer obj = new Integer(text);
        // Finds the first listed length not below the size, comparing them as numbers: for "10"
        // that is "25" at index 0, for "25" it is an exact match, and for "600" there is none.
        for ( int i = 0;i < countItems;i++ )
        {
            String s_item = (String)selectItems.elementAt(i);
            Integer i_item = new Integer(s_item);
            int result = obj.compareTo(i_item);
            if ( result < 0 )
            {
                index = i;
                break;
            }
            else if ( result == 0 )
            {
                flag = true;
                index = i;
                break;
            }
        }
        // On an exact match the selection is cleared first, because selecting the item already
        // shown fires no item event; selecting null and then the text makes
        // lengthCmb_itemStateChanged run and set the buttons for this range.
        if ( flag == true )
        {
            lengthCmb.setSelectedItem(null);
            lengthCmb.setSelectedItem(text);
        }
        else if ( index==-1 )
        {
            // A size larger than every listed length is appended at the end and selected.
            selectItems.add(text);
            lengthCmb.setSelectedItem(text);
        }
        else
        {
            // Otherwise the size is inserted before the first larger length, keeping the list
            // ascending, and selected; that change of selection again runs
            // lengthCmb_itemStateChanged, which sets the buttons.
            selectItems.add(index,text);
            lengthCmb.setSelectedItem(text);
        }
    }
    /**
     * Raw PortIndex parameter; when it is non-null the view is in port mode, and updateEvent uses
     * that to choose exact or partial source matching.
     */
    private String PortIndex;
    /**
     * The node or port source name set by customInit; it stays null until customInit sets it.
     */
    private String source;
    /**
     * Adds a pushed event at the top of the table when it belongs to this view, then increases the
     * total and recomputes the range and the buttons.
     */
    public synchronized void updateEvent(Event event) {
    // events that arrive before customInit set the source are ignored
    if (source == null) {
        return;
    }
    // check if this event matches the listed source
     	if ((PortIndex!=null&&event.getSource().equals(source))||
        (PortIndex==null&&event.getSource().indexOf(source)!=-1)) {
        // Reached only on a match: port mode needs the exact source, while node mode accepts any
        // source containing the node name, which covers the "IF-", "_A" and "_E" forms loaded in
        // customInit.
        totalLength++;
        totalField.setText(String.valueOf(totalLength));
        eventTable.addEvent(0, event);
        fromField.setEnabled(true);
        toField.setEnabled(true);
        lengthCmb.setEnabled(true);
        // The range starts at 1 if nothing was shown before, so the first event arriving in an
        // empty table shows 1..1.
        if ( oldfrom<1 )
        {
            oldfrom = 1;
            fromField.setText("1");
        }
        if ( oldto<1 )
        {
            oldto = 1;
            toField.setText("1");
        }
        // While the first page is shown, its end follows the total as long as every row fits: with
        // length 25, going from 10 to 11 rows shows 1..11, but at 26 rows the range stays 1..25
        // and next and last turn on.
        if ( oldfrom==1 )
        {
            firstBtn.setEnabled(false);
            backBtn.setEnabled(false);
            int length = Integer.parseInt((String)lengthCmb.getSelectedItem());
            if ( totalLength<=length )
            {
                toField.setText(String.valueOf(totalLength));
                oldto = totalLength;
            }
        }
        else
        {
            firstBtn.setEnabled(true);
            backBtn.setEnabled(true);
        }
        if ( oldto==totalLength )
        {
            nextBtn.setEnabled(false);
            lastBtn.setEnabled(false);
        }
        else
        {
            nextBtn.setEnabled(true);
            lastBtn.setEnabled(true);
        }
        // The stored range is applied again, and the paging model is told its data changed so the
        // table redraws with the inserted row.
        pagesTableModel.setRange(oldfrom, oldto);
        pagesTableModel.fireTableDataChanged();
     }
  }
    /**
     * A click with the meta flag (the right button) selects the row and opens the Details popup,
     * and a double click selects it and opens the details window at once; both record the row in
     * lastSlectedRow.
     */
    void eventTable_mouseClicked(MouseEvent e)
    {
        if (e.isMetaDown()){
            int row = eventTable.rowAtPoint(e.getPoint());
            eventTable.addRowSelectionInterval(row, row);
            lastSlectedRow = row;
            getTablePopupMenu().show(eventTable, e.getX(), e.getY());
        } else if (e.getClickCount() >= 2){

            int row = eventTable.rowAtPoint(e.getPoint());
            eventTable.addRowSelectionInterval(row, row);
            lastSlectedRow = row;
            handleDoubleClick(row);
        }
    }
    /**
     * Builds the popup once and caches it; its single Details item sends its command to
     * actionPerformed.
     */
    private JPopupMenu getTablePopupMenu() {
        if (tablePopupMenu != null)
            return tablePopupMenu;

        JPopupMenu popMenu = new JPopupMenu();
        JMenuItem menuItem = new JMenuItem("Details");
        menuItem.setMnemonic('D');
        menuItem.setAccelerator(KeyStroke.getKeyStroke("alt D"));
        Font font = new Font ("SansSerif", Font.PLAIN, 12);
        menuItem.setFont (font);
        menuItem.setActionCommand("Details");
        menuItem.addActionListener(this);
        popMenu.add(menuItem);
        tablePopupMenu = popMenu;
        return tablePopupMenu;
    }

    /**
     * Opens a centred details window for the event at the given view row.
     */
    private void handleDoubleClick(int row) {
        Event event = eventTable.getEventAtRow(row);
        EventDetailsFrame alarmDetailsFrame = new EventDetailsFrame();
        alarmDetailsFrame.init(event);
        alarmDetailsFrame.pack();
        UIUtil.centerWindow(alarmDetailsFrame);
        alarmDetailsFrame.setVisible(true);
    }

    /**
     * Only the popup's Details command is handled, and it reuses the row recorded at the right
     * click.
     */
    public void actionPerformed(ActionEvent e){
        String actionCmd = e.getActionCommand();
        if (actionCmd.equals("Details")){
            handleDoubleClick(lastSlectedRow);
        }
    }
    /**
     * Enter on the focused, enabled button runs the same handler as a click; the handler does not
     * use its event, so null is passed.
     */
    public void firstBtn_keyPressed (KeyEvent e) {
        if (e.getKeyCode()==KeyEvent.VK_ENTER) {
            if (firstBtn.hasFocus() && firstBtn.isEnabled()) {
                firstBtn_actionPerformed(null);
            }
        }
    }
    /**
     * Same Enter handling for the back button.
     */
    public void backBtn_keyPressed (KeyEvent e) {
        if (e.getKeyCode()==KeyEvent.VK_ENTER) {
            if (backBtn.hasFocus() && backBtn.isEnabled()) {
                backBtn_actionPerformed(null);
            }
        }
    }
    /**
     * Same Enter handling for the next button.
     */
    public void nextBtn_keyPressed (KeyEvent e) {
        if (e.getKeyCode()==KeyEvent.VK_ENTER) {
            if (nextBtn.hasFocus() && nextBtn.isEnabled()) {
                nextBtn_actionPerformed(null);
            }
        }
    }
    /**
     * Same Enter handling for the last button.
     */
    public void lastBtn_keyPressed (KeyEvent e) {
        if (e.getKeyCode()==KeyEvent.VK_ENTER) {
            if (lastBtn.hasFocus() && lastBtn.isEnabled()) {
                lastBtn_actionPerformed(null);
            }
        }
    }
}


