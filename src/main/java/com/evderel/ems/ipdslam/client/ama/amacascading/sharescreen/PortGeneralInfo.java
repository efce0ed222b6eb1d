/*
 * Shows a six-column table of per-port line data for 48 ports, read over SNMP and filled in row by
 * row as each read completes. Construction runs init once, which builds and lays out the widgets,
 * creates the SNMP helper, table model and table, and wires the refresh button; no poll runs until
 * customInit, reached through propertyChange with a true value. A poll starts from customInit, a
 * refresh action or Enter on the button: it disables the button and starts a worker thread in the
 * table model. That thread queries each port and hands rows to the event thread. It re-enables the
 * button and restores the cursor when done or after repeated timeouts.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.GroupableTableHeader;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.MibParams;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

public class PortGeneralInfo extends javax.swing.JPanel implements CustomInterface, ListSelectionListener,
        ParameterChangeListener, PropertyChangeListener
{

  /**
   * Set once init has run, so later init calls return at once, even when a step inside init threw.
   */
  private boolean initialized = false;
  private java.applet.Applet applet = null;
  private boolean running = false;
  javax.swing.JPanel Top = null;
  JPanel JPanel2 = null;
  javax.swing.JButton RefreshBtn = null;
  javax.swing.JPanel JPanel1 = null;
  javax.swing.JTable JTable1 = null;
  javax.swing.JScrollPane JScrollPane1 = null;
  /**
   * Shared GridBag constraints, fully overwritten by setConstraints before each add in setUpGUI.
   */
  GridBagConstraints cons = new GridBagConstraints();
  java.awt.Insets inset;
  private ParameterObject po = null;
  private PortGeneralInfo.PortGeneralInfoTableModel tableModel = null;
  private SNMPUtil snmpUtil = null;
  /**
   * Number of ports each poll reads: run walks rows 0 to 47 and labels them Port 1 to Port 48.
   */
  private final int TOTAL_ADSL = 48;
  private boolean registered = false;
  private boolean debug = false;
  /**
   * Passed to AMAIndexUtil when OID indexes are built; customInit replaces it with the DEVICE_TYPE
   * parameter, whose built-in default is 5.
   */
  private int deviceType = 3;

  /**
   * Only clears the running flag; a second call does nothing.
   */
  public void stop()
  {
    if (!running)
      return;
    running = false;

  }

  /**
   * Only sets the running flag; a second call does nothing.
   */
  public void start()
  {
    if (running)
      return;
    running = true;

  }

  /**
   * The order of steps matters. initVariables creates po and the widgets, and setUpGUI places
   * them. setUpProperties creates snmpUtil, tableModel and the final table, which customInit later
   * needs, and setUpConnections wires the button. An exception is logged, and init still counts as
   * done.
   */
  public void init()
  {
    if (initialized)
      return;
    this.setPreferredSize(new Dimension(800, 460));
    this.setSize(getPreferredSize());
    Container contentPane = this;
    contentPane.setLayout(new BorderLayout());
    try
    {
      initVariables();
      setUpGUI(contentPane);
      setUpProperties();

      setUpConnections();
    }
    catch (Exception ex)
    {
      showStatus("Error in init method", ex);
    }

    initialized = true;

  }

  /**
   * Looks the key up in the ParameterObject first, then in the applet when one was given or else
   * in Utility, and only then uses the built-in defaults. A key with no value and no default gives
   * null; DEVICE_TYPE set nowhere gives "5".
   */
  public String getParameter(String key)
  {
    if (po != null && po.getParameter(key) != null) // getting values from ParameterObject object
    {
      return (String) po.getParameter(key);
    }
    String param = null;

    if (applet != null)
    { //getting values from applet
      param = applet.getParameter(key);
    }
    else
    { //getting values from Utility
      param = (String) Utility.getParameter(key);
    }
    if (param == null)
    { // getting default values
      if (key.equals("HOST"))
      {
        param = "localhost";
      }
      if (key.equals("MS_HOST"))
      {
        param = "localhost";
      }
      if (key.equals("MS_MODE"))
      {
        param = "3";
      }
      if (key.equals("PORT"))
      {
        param = "161";
      }
      if (key.equals("MS_PORT"))
      {
        param = "9001";
      }
      if (key.equals("CLIENT_CLASS_NAME"))
      {
        param = "com.adventnet.management.transport.TcpClientTransportImpl";
      }
      if (key.equals("CLIENT_SERVER"))
      {
        param = "TCP";
      }
      if (key.equals("URLPREFIX"))
      {
        param = "./projects/MiniDslamChassis/xml";
      }

      if (key.equals("DEVICE_TYPE"))
      {
        param = String.valueOf(5);
      }
    }

    return param;
  }

  /**
   * setupDefaultValue runs first so the table and helpers exist; each styling step catches and
   * logs its own exception, so a failure does not skip the next one.
   */
  public void setUpProperties()
  {
    setupDefaultValue();

    try
    {
      JPanel2.setBorder(new javax.swing.border.TitledBorder(new javax.swing.border.EtchedBorder(
              javax.swing.border.EtchedBorder.RAISED), "", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
              javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", 0, 12),
              new java.awt.Color(-10066279)));
    }
    catch (Exception ex)
    {
      showStatus("Exception while setting properties for bean " + JPanel2, ex);
    }

    try
    {
      RefreshBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
      RefreshBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
      RefreshBtn.setText(" Refresh ");
    }
    catch (Exception ex)
    {
      showStatus("Exception while setting properties for bean " + RefreshBtn, ex);
    }
  }

  /**
   * Keeps a ParameterObject set earlier, creates the widgets and registers this panel on po; the
   * JTable1 made here is later replaced by setupDefaultValue.
   */
  public void initVariables()
  {
    if (po == null)
    {
      po = new ParameterObject();
    }
    Top = new JPanel();
    JPanel2 = new JPanel();
    RefreshBtn = new javax.swing.JButton();
    JPanel1 = new JPanel();
    JScrollPane1 = new javax.swing.JScrollPane();
    JTable1 = new javax.swing.JTable();
    initializeParameters();

  }

  /**
   * The table panel goes in grid row 0 with weights 0.1 and fill BOTH, so it takes the extra
   * space. The button panel goes in row 1 with zero weight, so it keeps its preferred height.
   * Passing cons.ipadx and cons.ipady keeps the current padding.
   */
  public void setUpGUI(java.awt.Container contentPane)
  {
    contentPane.add(Top, BorderLayout.CENTER);
    Top.setLayout(new GridBagLayout());
    inset = new java.awt.Insets(0, 0, 0, 0);
    setConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, inset,
            cons.ipadx, cons.ipady);
    Top.add(JPanel2, cons);
    JPanel2.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
    JPanel2.add(RefreshBtn);
    inset = new java.awt.Insets(0, 0, 0, 0);
    setConstraints(0, 0, 1, 1, 0.1, 0.1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, inset,
            cons.ipadx, cons.ipady);
    Top.add(JPanel1, cons);
    JPanel1.setLayout(new GridLayout(1, 0, 5, 5));
    JPanel1.add(JScrollPane1);
    JScrollPane1.getViewport().add(JTable1);


  }

  /**
   * Both listeners lead to the same refresh steps: revalidate the table, disable the button, start
   * a poll.
   */
  public void setUpConnections()
  {
    RefreshBtn_RefreshBtn_conn lRefreshBtn_RefreshBtn_conn = new RefreshBtn_RefreshBtn_conn();
    RefreshBtn.addActionListener(lRefreshBtn_RefreshBtn_conn);
    RefreshBtn_RefreshBtn_keyAdapter lRefreshBtn_RefreshBtn_keyAdapter = new RefreshBtn_RefreshBtn_keyAdapter(this);
    RefreshBtn.addKeyListener(lRefreshBtn_RefreshBtn_keyAdapter);



  }

  public void showStatus(String msg)
  {
    System.out.println("Internal Error :" + msg);
  }

  public void showStatus(String msg, Exception e)
  {
    System.out.println("Internal Error :" + msg);
    e.printStackTrace();
  }

  public PortGeneralInfo()
  {
    init();
  }

  public PortGeneralInfo(java.applet.Applet applet)
  {
    this.applet = applet;
    init();
  }

  /**
   * Forwards to po, which initVariables creates, so calls after construction reach it.
   */
  public void setProperties(java.util.Properties props)
  {
    if (po != null)
    {
      po.setParameters(props);
    }
  }

  private void initializeParameters()
  {
    if (po != null)
    {
      po.addParameterChangeListener(this);
    }
  }

  public void parameterChanged(com.adventnet.apiutils.ParameterObject po)
  {
  }

  public void destroy()
  {
    if (po != null)
    {
      po.removeParameterChangeListener(this);
    }
  }

  /**
   * Replaces po and registers this panel on it; snmpUtil only receives po in customInit, so this
   * must be called before customInit for SNMP queries to use it.
   */
  public void setParameterObject(com.adventnet.apiutils.ParameterObject po)
  {
    this.po = po;
    initializeParameters();
  }

  /**
   * Copies every argument into the shared cons; GridBagLayout keeps its own copy when a component
   * is added with it.
   */
  public void setConstraints(int gridx, int gridy, int gridwidth, int gridheight,
          double weightx, double weighty, int anchor, int fill,
          Insets insets, int ipadx, int ipady)
  {
    cons.gridx = gridx;
    cons.gridy = gridy;
    cons.gridwidth = gridwidth;
    cons.gridheight = gridheight;
    cons.weightx = weightx;
    cons.weighty = weighty;
    cons.anchor = anchor;
    cons.fill = fill;
    cons.insets = insets;
    cons.ipadx = ipadx;
    cons.ipady = ipady;
  }

  /**
   * Stores the flag and hands it to SNMPUtil through a static call.
   */
  public void setDebug(boolean debug)
  {
    this.debug = debug;
    SNMPUtil.setDebug(this.debug);
  }

  public void valueChanged(ListSelectionEvent e)
  {
  }

  /**
   * Gives snmpUtil the current po, reads DEVICE_TYPE as an int for index building, disables the
   * button and starts the first poll. A non-numeric DEVICE_TYPE throws NumberFormatException here,
   * before any poll starts.
   */
  public void customInit(java.applet.Applet applet)
  {
    snmpUtil.setParameterObject(po);
    deviceType = Integer.parseInt(this.getParameter("DEVICE_TYPE"));
    JTable1.revalidate();
    RefreshBtn.setEnabled(false);
    tableModel.refresh();
  }

  /**
   * Creates the SNMP helper and the model, then a new table. Its header is a GroupableTableHeader
   * because JTable calls createDefaultTableHeader while it is being constructed. Each column gets
   * the multi-color cell renderer and a header renderer that shows the model's tip text.
   */
  public void setupDefaultValue()
  {
    snmpUtil = new SNMPUtil(applet);
    tableModel = new PortGeneralInfoTableModel(this);
    JTable1 = new JTable(tableModel)
    {

      protected JTableHeader createDefaultTableHeader()
      {
        return new GroupableTableHeader(columnModel);
      }
    };
    for (int i = 0; i < JTable1.getColumnCount(); i++)
    {
      JTable1.getColumnModel().getColumn(i).setCellRenderer(
              new MultiColorTableCellRenderer());
    }
    JTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    JTable1.getSelectionModel().addListSelectionListener(this);
    // Adding to the viewport replaces the table that setUpGUI put there, so the new table is the
    // one shown.
    JScrollPane1.getViewport().add(JTable1);

    // Width is 8 pixels per header character when that exceeds 60, else 80. "Port ID" has 7
    // characters, and 56 is not above 60, so it gets 80; "ATUC Current Tx Rate" has 20 and gets
    // 160.
    for (int i = 0; i < JTable1.getTableHeader().getColumnModel().getColumnCount(); i++)
    {
      JTable1.getColumnModel().getColumn(i).setPreferredWidth(
              tableModel.getColumnName(i).length() * 8 > 60 ? tableModel.getColumnName(i).length() * 8 : 80);
      JTable1.getTableHeader().getColumnModel().getColumn(i).setHeaderRenderer(new TipHeaderCellRenderer(this));
    }
  }

  /**
   * Called from the worker thread at the start of each poll.
   */
  public void setBusyCursor()
  {
    this.setCursor(UIUtil.getBusyCursor());
  }

  /**
   * Also resets the header's cursor; called from the worker thread when a poll ends or stops on
   * timeouts.
   */
  public void setNormalCursor()
  {
    this.setCursor(UIUtil.getNormalCursor());
    JTable1.getTableHeader().setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Stand-alone entry: puts the panel in a frame that exits on close, turns SNMP debug output on,
   * then hands the panel to SNMPUtil.initForTest.
   */
  public static void main(String[] args)
  {
    PortGeneralInfo c = new PortGeneralInfo();
    c.setDebug(true);
    JFrame f = new JFrame();
    f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    f.getContentPane().add(c, BorderLayout.CENTER);
    f.pack();
    f.setVisible(true);
    SNMPUtil.initForTest(c);
  }

  /**
   * Disabling the button before the poll starts means it fires no further actions until run
   * re-enables it.
   */
  class RefreshBtn_RefreshBtn_conn implements ActionListener, java.io.Serializable
  {

    public void actionPerformed(java.awt.event.ActionEvent e)
    {
      JTable1.revalidate();
      RefreshBtn.setEnabled(false);
      tableModel.refresh();
    }
  }

  static class RefreshBtn_RefreshBtn_keyAdapter extends KeyAdapter
  {
    private final PortGeneralInfo owner;

    RefreshBtn_RefreshBtn_keyAdapter(final PortGeneralInfo owner)
    {
      this.owner = owner;
    }

    /**
     * Acts only on Enter while the button has focus and is enabled, so a press during a running
     * poll, with the button disabled, does nothing.
     */
    public void keyPressed(KeyEvent e)
    {
      if (e.getKeyCode() == KeyEvent.VK_ENTER && owner.RefreshBtn.hasFocus() && owner.RefreshBtn.isEnabled())
      {
        owner.JTable1.revalidate();
        owner.RefreshBtn.setEnabled(false);
        owner.tableModel.refresh();
      }
    }
  }

  /**
   * Expects a Boolean new value; true starts the first poll through customInit, and false does
   * nothing.
   */
  public void propertyChange(PropertyChangeEvent evt)
  {
    if (((Boolean) evt.getNewValue()).booleanValue())
    {
      customInit(null);
    }
  }

  /**
   * Table model whose rows are Vectors of Strings, one per port, read by a worker thread and added
   * on the event thread; access to db is synchronized.
   */
  static class PortGeneralInfoTableModel extends AbstractTableModel implements Runnable
  {
    private String[] columnName;
    public String[] tipText;
    private String[] oidList;
    private SnmpOID[] oidGroup;
    private Vector db;
    private Thread thisThread;
    private final PortGeneralInfo owner;

    public PortGeneralInfoTableModel(final PortGeneralInfo owner)
    {
      this.owner = owner;
      columnName = new String[]
      {
        "Port ID", "Admin State", "Operational State",
        "ATUC Current Tx Rate", "ATUR Current Tx Rate", "Actual Standard"
      };

      tipText = new String[]
      {
        "", "The desired state of the interface", "The current operational state of the interface",
        "Actual transmit rate on this ATUC channel", "Actual transmit rate on this ATUR channel",
        "This object provides actual ATU-C configuration based on outcome of negotiation with ATU-R"
      };

      oidList = null;
      oidGroup = null;
      db = new Vector();
      thisThread = null;

      // One OID prefix for each column after Port ID, five in all; getRowFromDevice appends a
      // per-port index to each.
      oidList = new String[]
      {
        ".1.3.6.1.2.1.2.2.1.7.",
        ".1.3.6.1.2.1.2.2.1.8.",
        ".1.3.6.1.2.1.10.94.1.1.4.1.2.",
        ".1.3.6.1.2.1.10.94.1.1.5.1.2.",
        ".1.3.6.1.4.1.3646.1300.8.1.2.9.1.2."
      };

      // Refilled for every row by getRowFromDevice just before its query.
      oidGroup = new SnmpOID[oidList.length];
    }

    /**
     * Index-aligned with columnName; column 0 has an empty tip.
     */
    public String getTipText(int col)
    {
      return tipText[col];
    }

    public int getRowCount()
    {
      // Row count and reads lock db, as the clear and the adds do.
      synchronized (db)
      {
        return db.size();
      }
    }

    public int getColumnCount()
    {
      return columnName.length;
    }

    /**
     * Reads cell c of row r's Vector under the db lock; the rows run adds hold six Strings, one
     * per column.
     */
    public Object getValueAt(int r, int c)
    {
      String strValue = null;
      synchronized (db)
      {
        strValue = (String) ((Vector) db.get(r)).get(c);
      }
      return strValue;
    }

    /**
     * Always String.class, since every column name is a String.
     */
    public Class getColumnClass(int col)
    {
      return columnName[col].getClass();
    }

    public String getColumnName(int col)
    {
      return columnName[col];
    }

    /**
     * Stops a poll thread that is still alive before starting a new thread on run.
     */
    public void start()
    {
      if (thisThread != null && thisThread.isAlive())
        thisThread.stop();
      thisThread = null;
      thisThread = new Thread(this);
      thisThread.start();
    }

    public void refresh()
    {
      // The old poll is stopped first; the clear and its event then run on the event thread,
      // queued ahead of the rows the new poll adds there.
      start();
      SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          synchronized (db)
          {
            db.clear();
          }
          fireTableDataChanged();
        }
      });
    }

    /**
     * Polls ports 0 to 47 in order, one SNMP query per row. A success queues the row for the event
     * thread and resets both counters. A timeout retries the same row. The second timeout since
     * the last stored row resets the cursor, shows an error dialog, re-enables the button and ends
     * the poll. Any other failure retries the same row; errCount goes 1 to 4 over three failures,
     * so the fourth failed read moves on to the next port, and no row is stored for it.
     */
    public void run()
    {
      int row = 0;
      int errCount = 1;
      int timeOutCount = 1;

      Vector v = null;
      owner.setBusyCursor();
      while (row < owner.TOTAL_ADSL)
      {
        v = getRowFromDevice(row);
        if (v == null)
        {
          if (owner.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
          {
            if (timeOutCount > 1)
            {
              owner.setNormalCursor();
              SNMPUtil.showStatus(UIUtil.getWindow(owner.Top), "Query Result",
                      "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.
                      ERROR_MESSAGE);
              owner.RefreshBtn.setEnabled(true);
              return;
            }
            timeOutCount++;
            continue;
          }
          else if (owner.snmpUtil.getLastErrorCode() == SNMPUtil.NOSUCHVARIABLE)
          {
            row++;
            errCount = 1;
            v = new Vector();
            for (int ii = 0; ii < oidList.length; ii++)
            {
              v.add("0");
            }
          }
          // after the error code 2 skip the retry counter still advances below
          if (errCount > 3)
          {
            row++;
            errCount = 1;
            v = new Vector();
            for (int i = 0; i < oidList.length; i++)
            {
              v.add("0");
            }
            continue;
          }
          else
          {
            errCount++;
            continue;
          }
        }
        else
        {
          // The anonymous Runnable can only use final locals, so the row passes through this final
          // copy.
          final Vector added = v;
          // Adds the row, tells the table and revalidates on the event thread, so the table grows
          // while polling goes on.
          SwingUtilities.invokeLater(new Runnable()
          {
            public void run()
            {
              synchronized (db)
              {
                db.add(added);
              }
              fireTableRowsInserted(db.size() - 1, db.size() - 1);
              owner.JTable1.revalidate();
            }
          });

          row++;
          errCount = 1;
          timeOutCount = 1;
        }


      }
      // Reached after all 48 ports are tried; both calls run on the worker thread.
      owner.RefreshBtn.setEnabled(true);
      owner.setNormalCursor();

    }

    /**
     * Maps a 1-based port and an OID position to the index appended to that OID. Positions 0, 1
     * and 4 use getDslIfIndexByLinePortIndex, and 2 and 3 use getDsliIfIndexByLinePortIndex, both
     * with owner.deviceType. Any other position gives -1.
     */
    public int getOidIndex(int port, int oid_index)
    {
      int defaultIndex = -1;

      switch (oid_index)
      {
        case 0: // sysOperPortStatus
          return AMAIndexUtil.getDslIfIndexByLinePortIndex(port, owner.deviceType);
        case 1: // sysAdminPortStatus
          return AMAIndexUtil.getDslIfIndexByLinePortIndex(port, owner.deviceType);

        case 2: // atucCurrTxRate
          return AMAIndexUtil.getDsliIfIndexByLinePortIndex(port, owner.deviceType);
        case 3: // aturCurrTxRate
          return AMAIndexUtil.getDsliIfIndexByLinePortIndex(port, owner.deviceType);
        case 4: // linePortActualStandard
          return AMAIndexUtil.getDslIfIndexByLinePortIndex(port, owner.deviceType);
      }
      return defaultIndex;
    }

    /**
     * Builds one row for a 0-based port, so row 0 becomes port 1. Each OID gets that port's index,
     * and all five are sent in one multi query. The row is "Port 1" then five values, matching the
     * six columns. It returns null when the query returns null or any value is null, and run
     * counts that as a failed read.
     */
    public Vector getRowFromDevice(int port_no)
    {
      int port_num = port_no + 1;
      Vector row = new Vector();
      for (int i = 0; i < oidList.length; i++)
      {
        oidGroup[i] = new SnmpOID(oidList[i] + getOidIndex(port_num, i));
      }
      Object obj = owner.snmpUtil.queryValues(oidGroup, SNMPUtil.QUERY_TYPE_MULTI);

      if (obj == null)
      {
        SNMPUtil.println(owner.snmpUtil.getLastErrorString());
        return null;
      }

      SnmpVar[] snmpV = (SnmpVar[]) obj;
      row.add("Port " + (port_num));
      for (int i = 0; i < snmpV.length; i++)
      {
        // Positions 0, 1 and 4 hold numeric codes that MibParams.translate turns into text; the
        // other values are shown as returned.
        if (snmpV[i] != null)
        {
          if (i == 0) //OPERATIONAL STATUS
            row.add(MibParams.translate("OpStatus", Integer.parseInt(snmpV[i].toString())));
          else if (i == 1) //ADMIN STATUS
            row.add(MibParams.translate("AdminStatus", Integer.parseInt(snmpV[i].toString())));
          else if (i == 4) //physical status
            row.add(MibParams.translate("PhysicalStatus", Integer.parseInt(snmpV[i].toString())));
          else
            row.add(snmpV[i].toString());
        }
        else
        {
          return null;
        }
      }
      return row;
    }
  }

  /**
   * One label is reused for every header cell and reset on each call; its tooltip is the model's
   * tipText for that column.
   */
  static class TipHeaderCellRenderer extends JLabel implements TableCellRenderer
  {
    private final PortGeneralInfo owner;

    public TipHeaderCellRenderer(final PortGeneralInfo owner)
    {
      this.owner = owner;
    }

    public Component getTableCellRendererComponent(javax.swing.JTable table,
            Object value,
            boolean isSelected,
            boolean hasFocus,
            int row,
            int column)
    {
      setBorder(UIManager.getBorder("TableHeader.cellBorder"));
      setFont(new Font("SansSerif", 0, 12));
      this.setText(value.toString());
      this.setHorizontalAlignment(SwingConstants.CENTER);
      this.setToolTipText(owner.tableModel.getTipText(column));
      return this;
    }
  };
}
