/*
 * Shows, per line card and port, whether each port belongs to a VLAN picked from a list, using
 * SNMP queries through miniDslamUtil. refreshList fills the VLAN list from one SNMP table column,
 * and each settled selection starts a background thread whose run method fetches that VLAN's
 * port-list string and unpacks its bits into a 21-row "true"/"false" grid in jTable1.
 * Double-clicking a "true" port cell queries that port and opens a modal dialog listing matching
 * VPI/VCI pairs. isTableEmpty, set by refreshList, decides what customInit shows and whether run
 * does anything. setProperties should come before customInit, which passes the parameters to the
 * SNMP helper and creates the dialog that mouse clicks later show.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.VLANMembershipTable;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;
import com.borland.jbcl.layout.VerticalFlowLayout;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

public class VLANMembership_Screen
    extends JPanel implements CustomInterface, Runnable, ConfigResultListener
{
  /**
   * Modal dialog that holds detailPanel; it is created in customInit, so it is null until then,
   * and closeBtn only hides it.
   */
  JDialog dlg = null;

  Properties props = null;
  /**
   * Set true by stopQueryThread and checked once in run, just before the query is sent.
   */
  boolean isThreadStop = false;

  /**
   * Filled from props in setProperties and handed to miniDslamUtil in customInit.
   */
  private ParameterObject po = new ParameterObject();
  private Applet applet = null;
  private SNMPUtil miniDslamUtil = null;
  private Thread queryThread = null;

  /**
   * Set true by refreshList when the VLAN query returns nothing and no error string exists; while
   * true, run does nothing, and customInit shows a grid of placeholders instead.
   */
  boolean isTableEmpty = false;

  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  JButton exportBtn = new JButton();
  BorderLayout borderLayout2 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  /**
   * Main grid: Slot, PortList and ten port columns, one row per group of ten ports.
   */
  JTable jTable1 = new VLANMembershipTable();
  JLabel jLabel1 = new JLabel();
  JList jList1 = new JList();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148,
      145, 140));
  JScrollPane jScrollPane2 = new JScrollPane();
  JButton refreshBtn = new JButton();

  JPanel detailPanel = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  JPanel jPanel4 = new JPanel();
  JPanel jPanel5 = new JPanel();
  JButton closeBtn = new JButton();
  BorderLayout borderLayout4 = new BorderLayout();
  JScrollPane jScrollPane3 = new JScrollPane();
  /**
   * Detail-dialog table with a single column of VPI / VCI pairs.
   */
  MultiColorTable jTable2 = new MultiColorTable();
  JPanel jPanel6 = new JPanel();
  JLabel jLabel4 = new JLabel();
  JTextField jTextField1 = new JTextField();
  JLabel jLabel5 = new JLabel();
  JTextField jTextField2 = new JTextField();
  FlowLayout flowLayout1 = new FlowLayout();

  public VLANMembership_Screen()
  {
    try
    {
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public VLANMembership_Screen(Applet applet)
  {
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
   * Builds two component trees: this panel (grid in the centre, VLAN list to the east, buttons to
   * the south) and detailPanel, which is not added here but placed into dlg by customInit. The
   * SNMP helper gets whatever applet was passed in, which is null for the no-argument constructor.
   */
  private void jbInit() throws Exception
  {
    this.setLayout(borderLayout1);
    jPanel2.setLayout(verticalFlowLayout1);
    jPanel1.setLayout(borderLayout2);
    exportBtn.setFont(new Font("SansSerif", 0, 12));
    exportBtn.setText("Export");
    exportBtn.addKeyListener(new VLANMembership_Screen_exportBtn_keyAdapter(this));
    exportBtn.addActionListener(new VLANMembership_Screen_jButton2_actionAdapter(this));
    jLabel1.setText("VLAN ID: ");
    jPanel2.setFont(new Font("SansSerif", 0, 12));
    jPanel2.setBorder(border1);
    jPanel2.setPreferredSize(new Dimension(150, 181));
    jLabel2.setFont(new Font("SansSerif", 0, 12));
    jLabel2.setText("Member");
    jLabel3.setFont(new Font("SansSerif", 0, 12));
    jLabel3.setText("Nonmember");
    jList1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    jPanel1.setBorder(border1);
    jScrollPane2.setMinimumSize(new Dimension(20, 50));
    jScrollPane2.setPreferredSize(new Dimension(136, 300));
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new VLANMembership_Screen_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new VLANMembership_Screen_refreshBtn_actionAdapter(this));
    jTable1.addMouseListener(new VLANMembership_Screen_jTable1_mouseAdapter(this));
    detailPanel.setLayout(borderLayout3);
    jPanel5.setBorder(border1);
    jPanel4.setBorder(border1);
    jPanel4.setMinimumSize(new Dimension(10, 10));
    jPanel4.setLayout(borderLayout4);
    closeBtn.setText("Close");
    closeBtn.addActionListener(new VLANMembership_Screen_closeBtn_actionAdapter(this));

    jPanel6.setBorder(border1);
    jPanel6.setLayout(flowLayout1);
    jLabel4.setText("Port: ");
    jTextField1.setMinimumSize(new Dimension(80, 24));
    jTextField1.setPreferredSize(new Dimension(80, 24));
    jTextField1.setEditable(false);
    jLabel5.setText("VLAN: ");
    jTextField2.setMinimumSize(new Dimension(80, 24));
    jTextField2.setPreferredSize(new Dimension(80, 24));
    jTextField2.setEditable(false);
    flowLayout1.setAlignment(FlowLayout.LEFT);

    add(jPanel1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1);
    add(jPanel2, java.awt.BorderLayout.EAST);
    add(jPanel3, java.awt.BorderLayout.SOUTH);
    jPanel3.add(refreshBtn);
    jPanel3.add(exportBtn);
    jPanel2.add(jLabel1, null);
    jPanel2.add(jScrollPane2);
    jScrollPane2.getViewport().add(jList1);
    jPanel2.add(jLabel2, null);
    jPanel2.add(jLabel3, null);
    jPanel1.add(jScrollPane1, java.awt.BorderLayout.CENTER);
    detailPanel.add(jPanel4, BorderLayout.CENTER);
    detailPanel.add(jPanel5, java.awt.BorderLayout.SOUTH);
    jPanel5.add(closeBtn);
    detailPanel.add(jPanel6, java.awt.BorderLayout.NORTH);

    jPanel6.add(jLabel4);
    jPanel6.add(jTextField1);
    jPanel6.add(jLabel5);
    jPanel6.add(jTextField2);

    jPanel4.add(jScrollPane3, BorderLayout.CENTER);
    jScrollPane3.getViewport().add(jTable2);

    initTableHeader(jTable1);

    ImageIcon vlanmember = null;
    ImageIcon vlannonmember = null;

    if (IPDSLAMConstants.debug)
    {
      vlanmember = new ImageIcon(IPDSLAMConstants.dir+"/icons/VlanMember.png");
      vlannonmember = new ImageIcon(IPDSLAMConstants.dir+"/icons/VlanNonMember.png");
    }
    else
    {
      vlanmember = new ImageIcon(IPDSLAMConstants.dir+"/icons/VlanMember.png");
      vlannonmember = new ImageIcon(IPDSLAMConstants.dir+"/icons/VlanNonMember.png");
    }

    jLabel2.setIcon(vlanmember);
    jLabel3.setIcon(vlannonmember);

    // Fires only once a selection has settled, not during mouse drags; customInit's
    // setSelectedIndex(0) also triggers it, which is how the first VLAN's grid gets loaded.
    jList1.addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e)
      {
        if (!e.getValueIsAdjusting())
        {
          startQueryThread();
        }
      }
    });

    // Registering this panel means configuration results come back through setResult.
    miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);

    UIUtil.setAllComponentFont(this);
    // detailPanel is not a child of this panel, so it needs its own font pass.
    UIUtil.setAllComponentFont(detailPanel);
  }

  /**
   * Gives the detail table a read-only single-column model; customInit calls it before the dialog
   * is packed.
   */
  void initTableHeader()
  {
    jTable2.setModel(new DefaultTableModel()
    {
      public boolean isCellEditable(int row, int column)
      {
        return false;
      }

    });
    ((DefaultTableModel) jTable2.getModel()).addColumn("Member (VPI / VCI)");
  }

  /**
   * Columns "1" to "10" are port positions within the row's range, so column index 2 is the first
   * port of the row; the same column names become the header row in exports.
   */
  void initTableHeader(JTable table)
  {
    table.setModel(new DefaultTableModel()
    {
      public boolean isCellEditable(int row, int column)
      {
        return false;
      }
    });

    ((DefaultTableModel) table.getModel()).addColumn("Slot");
    ((DefaultTableModel) table.getModel()).addColumn("PortList");
    ((DefaultTableModel) table.getModel()).addColumn("1");
    ((DefaultTableModel) table.getModel()).addColumn("2");
    ((DefaultTableModel) table.getModel()).addColumn("3");
    ((DefaultTableModel) table.getModel()).addColumn("4");
    ((DefaultTableModel) table.getModel()).addColumn("5");
    ((DefaultTableModel) table.getModel()).addColumn("6");
    ((DefaultTableModel) table.getModel()).addColumn("7");
    ((DefaultTableModel) table.getModel()).addColumn("8");
    ((DefaultTableModel) table.getModel()).addColumn("9");
    ((DefaultTableModel) table.getModel()).addColumn("10");
  }

  /**
   * Starts the screen on its own in a frame, using the constructor that takes no applet.
   */
  public static void main(String[] args)
  {
    JFrame jFrame = new JFrame();
    jFrame.setTitle("xDSL Port Selection");
    jFrame.setSize(400, 300);

    VLANMembership_Screen vm = new VLANMembership_Screen();
    jFrame.getContentPane().add(vm);
    jFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    jFrame.setVisible(true);
    jFrame.show();

    SNMPUtil.initForTest(vm);
  }

  public void setBusyCursor()
  {
    this.setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor()
  {
    this.setCursor(UIUtil.getNormalCursor());
  }

  public void setBtnState(boolean enabled)
  {
    exportBtn.setEnabled(enabled);
    refreshBtn.setEnabled(enabled);
  }

  /**
   * Runs on the calling thread and blocks it during the SNMP walk. The list and buttons are
   * disabled first so no selection or refresh can start a query meanwhile.
   */
  public void refreshList()
  {
    jList1.setEnabled(false);
    setBusyCursor();
    setBtnState(false);
    String oidStr = ".1.3.6.1.2.1.17.7.1.4.3.1.2";
    Object obj = miniDslamUtil.queryValues(oidStr, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
    // The empty-table path is taken only when no error string exists, whatever the error code;
    // with an error string the method returns early after restoring the cursor and list.
    if (obj == null || obj instanceof SnmpNull)
    {
      if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
      {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            0);
      }
      else if (miniDslamUtil.getLastErrorString() != null)
      {
        SNMPUtil.showStatus(UIUtil.getFrame(this),
                            "Query Result",
                            miniDslamUtil.getLastErrorString(),
                            0);
      }
      if (miniDslamUtil.getLastErrorString() == null)
      {
        isTableEmpty = true;
      }
      else
      {
        setNormalCursor();
        jList1.setEnabled(true);
        return;
      }
    }

    SnmpVarBind[][] result = (SnmpVarBind[][]) obj;

    String[] items = null;
    if (!isTableEmpty)
    {
      items = new String[result.length];

      // Each row's first OID is converted to integers, and position 13 is the component after the
      // 13-part column OID. Example: .1.3.6.1.2.1.17.7.1.4.3.1.2.100 gives item "100".
      for (int i = 0; i < result.length; i++)
      {
        SnmpVarBind[] temp = result[i];
        int[] oid = temp[0].getObjectID().toIntArray();
        items[i] = "" + oid[13];
      }
    }
    else
    {
      // A single blank entry stands in for "no VLANs", and the buttons are left disabled below.
      items = new String[1];
      items[0] = "";

    }

    jList1.setListData(items);

    if (!isTableEmpty){ setBtnState(true);
    }
    setNormalCursor();
    jList1.setEnabled(true);
  }

  public void clearScreen()
  {
    ((DefaultTableModel) jTable1.getModel()).setRowCount(0);
  }

  public void setProperties(Properties prop)
  {
    this.props = prop;
    po.setParameters(prop);
  }

  /**
   * Order matters: the parameters reach the SNMP helper before refreshList queries, and the dialog
   * exists before any double-click can show it. Selecting index 0 hands the first grid load to the
   * query thread.
   */
  public void customInit(Applet applet)
  {
    miniDslamUtil.setParameterObject(po);
    initTableHeader();
    dlg = new JDialog(UIUtil.getFrame(this));
    dlg.getContentPane().add(detailPanel);
    dlg.setModal(true);
    dlg.pack();
    dlg.setSize(300, 300);
    dlg.setTitle("VLAN Membership");
    refreshList();
    if (!isTableEmpty)
    {
      jList1.setSelectedIndex(0);
    } else
    {
      // Placeholder layout with no device data: rows 0–19 are four line cards of five rows each,
      // and row 20 is the NC.
      String[][] membershipGrid = new String[21][13];
      membershipGrid[0][0] = "LC1";
      membershipGrid[5][0] = "LC2";
      membershipGrid[10][0] = "LC3";
      membershipGrid[15][0] = "LC4";
      membershipGrid[20][0] = "NC";
      for (int i=0;i<4;i++)
      {
        // Five ranges cover 48 ports per card, so each card's last row holds only ports 41–48.
        membershipGrid[0+i*5][1] = "01--10";
        membershipGrid[1+i*5][1] = "11--20";
        membershipGrid[2+i*5][1] = "21--30";
        membershipGrid[3+i*5][1] = "31--40";
        membershipGrid[4+i*5][1] = "41--48";
      }
      for (int i=0;i<20;i++)
      {
        for (int j=2;j<12;j++)
        {
          // Skips columns 10 and 11 on every fifth row (i = 4, 9, 14, 19), because those would be
          // ports 49 and 50, so those cells stay null and show blank. Example: i=4, j=10 gives
          // (4+1)%5 == 0, so the cell is not set.
          if ((((j==10)||(j==11))&&(((i+1) % 5)==0)) != true)
            membershipGrid[i][j] = "false";
        }
      }
      // The NC row has only two port cells; the rest are blank strings.
      membershipGrid[20][1] = "GE";
      membershipGrid[20][2] = "false";
      membershipGrid[20][3] = "false";
      membershipGrid[20][4] = "";
      membershipGrid[20][5] = "";
      membershipGrid[20][6] = "";
      membershipGrid[20][7] = "";
      membershipGrid[20][8] = "";
      membershipGrid[20][9] = "";
      membershipGrid[20][10] = "";
      membershipGrid[20][11] = "";
      for (int i=0;i<21;i++)
      {
        ((DefaultTableModel) jTable1.getModel()).addRow(membershipGrid[i]);
      }
    }
    return;
  }

  /**
   * Drops the dialog's close listeners and then flags and interrupts the query thread.
   */
  public void destroy()
  {
    ActionListener[] listeners = closeBtn.getActionListeners();
    if (listeners.length > 0)
    {
      for (int i = 0; i < listeners.length; i++)
      {
        closeBtn.removeActionListener(listeners[i]);
      }
    }
    stopQueryThread();
  }

  /**
   * Each call clears the stop flag and starts a new thread running run; the field then points to
   * the newest thread only.
   */
  public void startQueryThread()
  {
    isThreadStop = false;
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  /**
   * run checks the flag only before sending its query, so a query already in progress runs on.
   */
  public void stopQueryThread()
  {
    isThreadStop = true;
    if (queryThread != null){ queryThread.interrupt();
    }
    queryThread = null;
  }

  /**
   * Does all its work off the event thread, including disabling the controls and filling jTable1.
   */
  public void run()
  {
    if (!isTableEmpty)
    {
      jList1.setEnabled(false);
      setBusyCursor();
      setBtnState(false);

      String selectionStr = jList1.getSelectedValue().toString();
      // The selected VLAN ID becomes the last OID component, e.g. VLAN "100" gives
      // .1.3.6.1.2.1.17.7.1.4.3.1.2.100.
      String oidStr = ".1.3.6.1.2.1.17.7.1.4.3.1.2." + selectionStr;
      String[] oids = new String[1];
      oids[0] = oidStr;
      // The old grid is cleared before querying, so a failed query leaves the table empty rather
      // than showing the previous VLAN.
      clearScreen();

      try
      {
        if (isThreadStop)
        {
          return;
        }
        Object obj = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
        if (obj == null || obj instanceof SnmpNull)
        {
          if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
          {
            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                "Time out. Maybe device is unreachable or SNMP community is read only.",
                                0);
            return;
          }
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                              miniDslamUtil.getLastErrorString(),
                              0);
          return;
        }
        SnmpVar[] result = (SnmpVar[]) obj;

        // Same layout as customInit's placeholder grid, but with 12 columns to match the model.
        String[][] membershipGrid = new String[21][12];
        for(int t=0;t<20;t++){
          membershipGrid[t][0]="";
        }
        membershipGrid[0][0] = "LC1";
        membershipGrid[5][0] = "LC2";
        membershipGrid[10][0] = "LC3";
        membershipGrid[15][0] = "LC4";
        membershipGrid[20][0] = "NC";
        for (int i=0;i<4;i++){
          membershipGrid[0+i*5][1] = "01--10";
          membershipGrid[1+i*5][1] = "11--20";
          membershipGrid[2+i*5][1] = "21--30";
          membershipGrid[3+i*5][1] = "31--40";
          membershipGrid[4+i*5][1] = "41--48";
        }
        membershipGrid[20][1] = "GE";
        // Every port cell starts as "false"; the bit loop below only ever sets cells to "true".
        for (int i=0;i<20;i++){
          for (int j=0;j<10;j++){
            membershipGrid[i][j+2] = "false";
          }
        }
        membershipGrid[20][2] = "false";
        membershipGrid[20][3] = "false";
        membershipGrid[20][4] = "";
        membershipGrid[20][5] = "";
        membershipGrid[20][6] = "";
        membershipGrid[20][7] = "";
        membershipGrid[20][8] = "";
        membershipGrid[20][9] = "";
        membershipGrid[20][10] = "";
        membershipGrid[20][11] = "";
        // Blanks ports 49 and 50 on the last row of each card; row 20 is untouched, since (20+1)%5
        // is 1.
        for (int i=0;i<21;i++){
          for(int j=0;j<10;j++){
            if (((i+1)%5 == 0)&&((j==8)||(j==9))){
              membershipGrid[i][j+2] = "";
            }
          }
        }

        // Each of the six port-list octets per line card holds eight ports, most significant bit first
        for (int i=0; i<4;i++){
          // portCount is the grid row and counter the grid column (2..11). Card i reads characters
          // i*6 to i*6+5, which is 48 bits: four full rows of ten, then eight bits in the fifth
          // row ending at column 9. Because of that, the row never passes i*5+4.
          int portCount = i*5;
          int counter = 2;
          int vlanMemInfo = 0;
          char lineData = '0';
          for (int j=i*6;j<(i*6+6);j++){
            // Each character of the value's string form is treated as one octet; only its low
            // eight bits are tested.
            lineData = result[0].toString().charAt(j);

            //bit7
            vlanMemInfo = lineData & 0x80;
            // The masked value divided by the mask is 1 exactly when the bit is set. Example:
            // character 0xA0 sets columns 2 and 4 (ports 1 and 3) and leaves column 3 as "false".
            if ((vlanMemInfo/128) == 1){
              membershipGrid[portCount][counter] = "true";
            }
            counter++;
            // After column 11 the next bit moves to column 2 of the following row, e.g. bit 10 of
            // a card lands on port 11.
            if (counter == 12){
              counter = 2;
              portCount++;
            }
            //bit6
            vlanMemInfo = lineData & 0x40;
            if ((vlanMemInfo/64) == 1){
              membershipGrid[portCount][counter] = "true";
            }
            counter++;
            if (counter == 12){
              counter = 2;
              portCount++;
            }
            //bit5
            vlanMemInfo = lineData & 0x20;
            if ((vlanMemInfo/32) == 1){
              membershipGrid[portCount][counter] = "true";
            }
            counter++;
            if (counter == 12){
              counter = 2;
              portCount++;
            }

            //bit4
            vlanMemInfo = lineData & 0x10;
            if ((vlanMemInfo/16) == 1){
              membershipGrid[portCount][counter] = "true";
            }
            counter++;
            if (counter == 12){
              counter = 2;
              portCount++;
            }
            //bit3
            vlanMemInfo = lineData & 0x08;
            if ((vlanMemInfo/8) == 1){
              membershipGrid[portCount][counter] = "true";
            }
            counter++;
            if (counter == 12){
              counter = 2;
              portCount++;
            }
            //bit2
            vlanMemInfo = lineData & 0x04;
            if ((vlanMemInfo/4) == 1){
              membershipGrid[portCount][counter] = "true";
            }
            counter++;
            if (counter == 12){
              counter = 2;
              portCount++;
            }
            //bit1
            vlanMemInfo = lineData & 0x02;
            if ((vlanMemInfo/2) == 1){
              membershipGrid[portCount][counter] = "true";
            }
            counter++;
            if (counter == 12){
              counter = 2;
              portCount++;
            }
            //bit0
            vlanMemInfo = lineData & 0x01;
            if ((vlanMemInfo/1) == 1){
              membershipGrid[portCount][counter] = "true";
            }
            counter++;
            if (counter == 12){
              counter = 2;
              portCount++;
            }
          }
        }
        // Octet 24 carries the two GE ports of the NC
        char lineData = result[0].toString().charAt(24);
        int vlanMemInfo;

        // Only the top two bits are read; they map to the NC row's two GE cells, and the other six
        // bits are ignored.
        vlanMemInfo = lineData & 0x80;
        if ((vlanMemInfo/128)==1)
          membershipGrid[20][2] = "true";
        vlanMemInfo = lineData & 0x40;
        if ((vlanMemInfo/64)==1)
          membershipGrid[20][3] = "true";
        // Rows are added only after all parsing is done, so an exception partway, such as a value
        // shorter than 25 characters, leaves the table empty.
        for (int i=0;i<21;i++){
          ((DefaultTableModel) jTable1.getModel()).addRow(membershipGrid[i]);
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      // Buttons and list are re-enabled even after an exception while parsing, and on the
      // early error returns above.
      finally
      {
        setBtnState(true);
        setNormalCursor();
        jList1.setEnabled(true);
      }
    }
  }

  /**
   * A successful configuration triggers a fresh grid query; on failure either a timeout message or
   * the per-item result is shown. The cursor is reset in both cases.
   */
  public void setResult(ConfigResultEvent event)
  {
    Vector result = SNMPUtil.getConfigResult(event);
    if (SNMPUtil.isConfigSuccess(result))
    {
      startQueryThread();
    }
    else
    {
      if (SNMPUtil.isTimeOut(result))
      {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            0);
      }
      else
      {
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
      }
    }
    setNormalCursor();
  }

  /**
   * Builds the export data as the column names first, then each model row in order; e.g. 21 grid
   * rows give 22 entries.
   */
  public void jButton2_actionPerformed(ActionEvent e)
  {

    ExportDialog expDlg = ExportDialog.getInstance(UIUtil.getWindow(this));
    expDlg.addExportHeader("Title", "VLAN Membership");
    expDlg.addDefaultExportHeader(props);

    DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
    Vector oldDataVec = model.getDataVector();
    Vector newDataVec = new Vector();
    Vector columnVec = new Vector();

    for (int i = 0; i < model.getColumnCount(); i++)
    {
      columnVec.add(model.getColumnName(i));
    }

    newDataVec.add(0, columnVec);

    for (int i = 0; i < oldDataVec.size(); i++)
    {
      newDataVec.add(i + 1, oldDataVec.get(i));
    }

    expDlg.setExportData(newDataVec);

    expDlg.setVisible(true);
  }

  public void refreshBtn_actionPerformed(ActionEvent e)
  {
    startQueryThread();
  }

  /**
   * Only double-clicks on a "true" cell outside the last (NC) row open the detail dialog; all
   * other clicks return at once.
   */
  public void jTable1_mouseClicked(MouseEvent e)
  {
    int mouseRow = jTable1.getSelectedRow();
    int mouseColumn = jTable1.getSelectedColumn();
    if ((e.getClickCount() < 2) || (String.valueOf(jTable1.getValueAt(mouseRow,mouseColumn)).equals("true") == false) || (mouseRow == (jTable1.getRowCount()-1))){
      return;
    }

    setBusyCursor();
    ((DefaultTableModel) jTable2.getModel()).setRowCount(0);

    String selectionStr = jList1.getSelectedValue().toString();
    // Five rows per card and ten ports per row. Example: row 6, column 3 gives slot 2 and port
    // 1*10+2 = 12, matching the "11--20" range and the "2" column.
    int slotNum = (mouseRow/5)+1;
    int portNum = (mouseRow%5)*10+(mouseColumn-1);
    jTextField2.setText(selectionStr);
    jTextField1.setText("LC"+slotNum+"-"+portNum);
    // The slot and port, with a leading "1", go to IfIndex.SSPtoIfIndex, and the returned string
    // ends the query OID.
    String ifIndexStr = IfIndex.SSPtoIfIndex("1",""+slotNum,""+portNum);
    String oidStr = null;
    oidStr =  ".1.3.6.1.4.1.3646.1300.100.11.1.1.3." + ifIndexStr;
    String [] oids = new String[1];
    oids[0]=oidStr;
    try
    {
      Object obj = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      // With no error string the method returns without opening the dialog; after a shown error it
      // goes on with a null result, so the dialog opens empty.
      if (obj == null || obj instanceof SnmpNull)
      {
        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
        {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.",
                              0);
        }
        else if (miniDslamUtil.getLastErrorString() != null)
        {
          SNMPUtil.showStatus(UIUtil.getFrame(this),
                              "Query Result",
                              miniDslamUtil.getLastErrorString(),
                              0);
        }
        else
        {
          return;
        }
      }
      SnmpVarBind[][] result = (SnmpVarBind[][])obj;
      String[][] pvcList = null;

      if (result != null && result.length > 0)
      {
        pvcList = new String[result.length][1];
        for (int i = 0; i < pvcList.length; i++)
        {
          // Positions 14 and 15 are the two OID components after the 13-part base and the one at
          // position 13; they form the "VPI / VCI" text, e.g. suffix ending .0.35 gives "0 / 35".
          // Only rows whose value equals the selected VLAN ID are added.
          int[] index = result[i][0].getObjectID().toIntArray();
          pvcList[i][0] = String.valueOf(index[14]) + " / " + String.valueOf(index[15]);
          if (pvcList != null){
            if (result[i][0].getVariable().toString().equals(selectionStr) == true){
              ((DefaultTableModel) jTable2.getModel()).addRow(pvcList[i]);
            }
          }
        }
      }
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    setNormalCursor();
    // The dialog is modal, so this call blocks until Close hides it.
    UIUtil.centerWindow(dlg);
    dlg.setVisible(true);
  }

  public void closeBtn_actionPerformed(ActionEvent e)
  {
    dlg.setVisible(false);
  }

  /**
   * Enter on an enabled, focused button clicks it, which runs the same action listener as a mouse
   * click.
   */
  void refreshBtn_keyReleased(KeyEvent e)
  {
    if (e.getKeyCode() == KeyEvent.VK_ENTER &&
        refreshBtn.isEnabled())
    {
      refreshBtn.doClick();
    }
  }

  /**
   * Same Enter-key handling as refreshBtn_keyReleased, applied to the export button.
   */
  void exportBtn_keyReleased(KeyEvent e)
  {
    if (e.getKeyCode() == KeyEvent.VK_ENTER &&
        exportBtn.isEnabled())
    {
      exportBtn.doClick();
    }
  }
}
