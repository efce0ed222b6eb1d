/*
 * Shows which VLANs a chosen GE port belongs to by reading one SNMP value and laying its set bits
 * out as VLAN ids, five per table row. setProperties must run before customInit, which parses the
 * card and port indexes, fills the port list with four entries and starts the first query. Each
 * query runs on a new thread through run, which holds queryLock, clears the table, picks an OID
 * suffix from the combo index and hands the first returned value to getVlanListValue. Refresh and
 * port changes start further queries, Export copies the column names and rows into an
 * ExportDialog, and destroy stops the thread and releases the SNMP helper.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

public class ugeVlanStatus_Screen extends JPanel implements CustomInterface,Runnable
{
  private int cardIndex;
  private int portIndex;

  /**
   * Screen parameters given to setProperties; customInit reads cardIndex and portIndex from them
   * and the export header uses them, so they must be set before either runs.
   */
  Properties props = null;
  /**
   * Carries the same properties to the SNMP helper, which customInit attaches it to.
   */
  private ParameterObject po = new ParameterObject();

  private Applet applet = null;
  private SNMPUtil miniDslamUtil = null;
  private Thread queryThread = null;
  /**
   * Held for the whole of run, so queries started by clicks or port changes while another is
   * running wait and execute one after another instead of interleaving their table updates.
   */
  private final Object queryLock = new Object();
  /**
   * Set false by startQueryThread and true by stopQueryThread.
   */
  boolean isThreadStop = false;

  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  Border border1;
  JButton refreshBtn = new JButton();
  JButton exportBtn = new JButton();
  BorderLayout borderLayout2 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  MultiColorTable jTable1 = new MultiColorTable();
  JPanel jPanel3 = new JPanel();
  FlowLayout flowLayout1 = new FlowLayout();
  JLabel jLabel1 = new JLabel();
  JComboBox portCb = new JComboBox();

  //Construct the panel
  public ugeVlanStatus_Screen()
  {
    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  public ugeVlanStatus_Screen(Applet applet)
  {
    // Stored before jbInit because jbInit builds the SNMP helper from it; the no-argument
    // constructor leaves it null.
    this.applet = applet;
    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  //Component initialization
  void jbInit() throws Exception
  {
    border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
    this.setLayout(borderLayout1);
    jPanel2.setBorder(border1);
    jPanel1.setBorder(border1);
    jPanel1.setLayout(borderLayout2);
    refreshBtn.setText("Refresh");
    refreshBtn.addActionListener(new ugeVlanStatus_Screen_refreshBtn_actionAdapter(this));
    exportBtn.setText("Export");
    exportBtn.addActionListener(new ugeVlanStatus_Screen_exportBtn_actionAdapter(this));
    jPanel3.setBorder(border1);
    jPanel3.setLayout(flowLayout1);
    flowLayout1.setAlignment(FlowLayout.LEFT);
    jLabel1.setText("Port:");
    portCb.setMinimumSize(new Dimension(80, 22));
    portCb.setPreferredSize(new Dimension(80, 22));
    this.add(jPanel1, BorderLayout.CENTER);
    this.add(jPanel2,  BorderLayout.SOUTH);
    jPanel2.add(refreshBtn, null);
    jPanel2.add(exportBtn, null);
    jPanel1.add(jScrollPane1,  BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1, null);
    this.add(jPanel3, BorderLayout.NORTH);
    jPanel3.add(jLabel1, null);
    jPanel3.add(portCb, null);

    // The model goes in here so the table has its five columns before any query adds rows.
    initTableHeader(jTable1);
    UIUtil.setAllComponentFont(this);

    //Init the SNMPUtil
    miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);

  }

  void initTableHeader(JTable table)
  {
    // Cells are read-only because the rows only show query results.
    table.setModel(new DefaultTableModel()
    {
      public boolean isCellEditable(int row, int column) { return false; }
    });
    DefaultTableModel model = (DefaultTableModel)table.getModel();
    // Five columns match the five ids that getVlanListValue packs into each row.
    model.addColumn("1st VLAN");
    model.addColumn("2nd VLAN");
    model.addColumn("3rd VLAN");
    model.addColumn("4th VLAN");
    model.addColumn("5th VLAN");
  }

  /**
   * set Busy cursor
   */
  public void setBusyCursor()
  {
    setCursor(UIUtil.getBusyCursor());
  }

  /**
   * set normal cursor
   */
  public void setNormalCursor()
  {
    setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Called with false at the start of a query and true at its end, so Refresh and Export are
   * unavailable while a query runs.
   */
  public void setBtnState(boolean b)
  {
    refreshBtn.setEnabled(b);
    exportBtn.setEnabled(b);
  }

  public void clearScreen()
  {
    DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
    // Dropping all rows leaves the columns in place.
    model.setRowCount(0);
  }

  public void setProperties(Properties props)
  {
    this.props = props;
    po.setParameters(props);
  }

  public void customInit(Applet applet)
  {
    // The helper gets the screen parameters before any query, so setProperties must already have
    // run.
    miniDslamUtil.setParameterObject(po);

    // Both values must be integer strings; a missing or non-numeric entry makes parseInt throw,
    // and then no query starts.
    cardIndex = Integer.parseInt(props.getProperty("cardIndex"));
    portIndex = Integer.parseInt(props.getProperty("portIndex"));

    portCb.addItem("GE 1");
    portCb.addItem("GE 2");
    portCb.addItem("GE 3");
    portCb.addItem("GE 4");
    // The listener is added after the four items, so only the call below starts the first query;
    // after that each selection change runs a new one.
    portCb.addActionListener(new ugeVlanStatus_Screen_portCb_actionAdapter(this));

    startQueryThread();
  }

  public void destroy()
  {
    // Order: listeners first, then the query thread, then the SNMP helper that the thread uses.
    RemoveListener.removeAllListener(this);
    stopQueryThread();
    miniDslamUtil.releaseResources();
  }

  /**
   * Start query thread
   */
  public void startQueryThread()
  {
    isThreadStop = false;
    // A previous thread is not stopped here; queries run one at a time, so each one clears the
    // table before filling it.
    queryThread  = null;
    queryThread  = new Thread(this);
    queryThread.start();
  }

  /**
   * Stop the query thread
   */
  public void stopQueryThread()
  {
    isThreadStop = true;
    if (queryThread != null)
      queryThread.interrupt();
    queryThread = null;
  }

   /**
    * Runs one query under queryLock with a busy cursor and disabled buttons, starting from an
    * empty table. Exceptions from the query or the parsing are printed, and the buttons and cursor
    * are restored afterwards either way.
    */
   public void run()
   {
     synchronized (queryLock)
     {
     setBusyCursor();
     setBtnState(false);
     clearScreen();
     try
     {
       String oid = null;
       String port = null;
       // Combo index 0 to 3 (GE 1 to GE 4) selects the OID suffix 21 to 24; for example GE 2
       // queries the OID ending in .22.
       if (portCb.getSelectedIndex() == 0)
         port = "21";
       else if (portCb.getSelectedIndex() == 1)
         port = "22";
       else if (portCb.getSelectedIndex() == 2)
         port = "23";
       else if (portCb.getSelectedIndex() == 3)
         port = "24";

       oid = ".1.3.6.1.4.1.3646.1300.7.1.23.5.1.1." + port;

       String [] oids = new String []{oid};
       // Only the first returned variable is parsed; a null or SnmpNull result means the query
       // failed.
       Object obj = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
       if (obj != null && !(obj instanceof SnmpNull))
       {
         SnmpVar [] values = (SnmpVar [])obj;
         if (values != null && values.length > 0)
         {
           getVlanListValue(values[0].toString());
         }
       }
       else
       {
         // A timeout gets its own message, any other nonzero error code shows the helper's error
         // text, and code 0 shows nothing.
         if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
           SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
         else if (miniDslamUtil.getLastErrorCode() != 0)
           SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
       }
     }
     catch(Exception e)
     {
       e.printStackTrace();
     }
     setBtnState(true);
     setNormalCursor();
     }
   }

   /**
    * Turns the bitmap string into VLAN ids and appends them to the table in rows of five. Bit 0x80
    * of character i stands for id 8*i and bit 0x01 for 8*i+7, so the characters 0x40 and 0x01 give
    * ids 1 and 15.
    */
   public void getVlanListValue(String value)
   {
     // Ids collect in a comma-wrapped list such as ",1,15," so the search below matches whole
     // numbers only: ",1," is not found inside ",15,".
     String tmpStr = ",";
     char values[] = value.toCharArray();

     // Each set bit of the port bitmap marks a VLAN id, highest bit first
     for (int i =0; i < values.length; i++)
     {
       char b = values[i];
       // Masking and then dividing by the same bit gives 1 exactly when that bit is set.
       if (((b & 0x80)/0x80) == 1)
         tmpStr = tmpStr + ((8*i)+0) + ",";
       if (((b & 0x40)/0x40) == 1)
         tmpStr = tmpStr + ((8*i)+1) + ",";
       if (((b & 0x20)/0x20) == 1)
         tmpStr = tmpStr + ((8*i)+2) + ",";
       if (((b & 0x10)/0x10) == 1)
         tmpStr = tmpStr + ((8*i)+3) + ",";
       if (((b & 0x08)/0x08) == 1)
         tmpStr = tmpStr + ((8*i)+4) + ",";
       if (((b & 0x04)/0x04) == 1)
         tmpStr = tmpStr + ((8*i)+5) + ",";
       if (((b & 0x02)/0x02) == 1)
         tmpStr = tmpStr + ((8*i)+6) + ",";
       if (((b & 0x01)/0x01) == 1)
         tmpStr = tmpStr + ((8*i)+7) + ",";
     }

     DefaultTableModel tableModel = (DefaultTableModel)jTable1.getModel();

     String [] vlanArray = new String[5];
     int ii = 0;
     // Scanning 1 to 4094 emits ids in ascending order and never lists id 0 or any id above 4094,
     // even when their bits are set.
     for (int i = 1; i <= 4094; i++)
     {

         if (tmpStr.indexOf("," + i + ",") != -1)
         {
           vlanArray[ii] = "" + i;
           ii++;
           // Each full row of five is added, and counting restarts in a fresh array.
           if (ii == 5)
           {
             ii = 0;
             tableModel.addRow(vlanArray);
             vlanArray = new String[5];
           }
         }
     }
     // A partial last row is added with its unused cells left null; with only ids 1 and 15 there
     // is one row with three empty cells. When no bits are set, no rows are added.
     if ((ii < 5) && (ii > 0))
     {
       tableModel.addRow(vlanArray);
     }
   }

  /**
   *
   * @param args String[]
   */
  public static void main(String[] args)
  {
    // Standalone test frame that uses the no-argument constructor and runs SNMPUtil.initForTest on
    // the panel.
    JFrame f = new JFrame();
    f.setTitle("UGE VLAN Status");
    f.setSize(600, 480);
    ugeVlanStatus_Screen dlg = new ugeVlanStatus_Screen();
    f.getContentPane().add(dlg);
    f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    f.setVisible(true);
    f.show();
    SNMPUtil.initForTest(dlg);
  }

  void portCb_actionPerformed(ActionEvent e)
  {
    // Each selection change starts a new query for the selected port.
    startQueryThread();
  }

  void refreshBtn_actionPerformed(ActionEvent e)
  {
    startQueryThread();
  }

  void exportBtn_actionPerformed(ActionEvent e)
  {
    // The dialog gets a title and the default headers from props, then a vector whose first entry
    // is the column names and whose later entries are the table rows in order.
    ExportDialog dlg = ExportDialog.getInstance(UIUtil.getWindow(this));
    dlg.addExportHeader("Title", "UGE VLAN Status");
    dlg.addDefaultExportHeader(props);

    // Get the data for export
    DefaultTableModel tableModel = (DefaultTableModel)jTable1.getModel();
    Vector dataVec = tableModel.getDataVector();
    Vector dataVec1 = new Vector();
    Vector title = new Vector();
    for (int i = 0; i < tableModel.getColumnCount(); i++)
    {
      title.add(tableModel.getColumnName(i));
    }
    dataVec1.add(0, title);
    for (int i =0; i < dataVec.size(); i++)
    {
      dataVec1.add(i+1, dataVec.get(i));
    }

    dlg.setExportData(dataVec1);
    dlg.setVisible(true);
  }

}
