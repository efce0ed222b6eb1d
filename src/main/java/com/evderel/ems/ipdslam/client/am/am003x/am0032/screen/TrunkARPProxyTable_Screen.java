/*
 * Shows a device's ARP proxy entries for trunk ports, read over SNMP, together with the feature's
 * administrative state. The host calls setProperties and then customInit, which parses the card
 * and port indexes and starts a background thread running run(); the Refresh button starts another
 * such thread. Each run clears the table and shows or hides the VLAN column by tagged mode. It
 * then reads the state into the top field and fills the table from two columns of one SNMP table.
 * Export copies the header and rows into the shared export dialog, and destroy removes listeners,
 * stops the thread and releases the SNMP helper.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.am.amcommon.util.TaggedCheck;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

public class TrunkARPProxyTable_Screen extends JPanel implements CustomInterface,Runnable
{
  /**
   * Set by setProperties. customInit reads cardIndex and portIndex from it and the export adds it
   * as default headers, so it must be set before either of them runs.
   */
  Properties props = null;
  private ParameterObject po = new ParameterObject();
  private Applet applet = null;
  private SNMPUtil miniDslamUtil = null;
  private Thread queryThread = null;
  boolean isThreadStop = false;
  private int cardIndex;
  private int portIndex;
  /**
   * Static, so the last tagged-mode result is shared by every instance of this screen.
   */
  private static boolean tagged = false;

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
  JLabel jLabel1 = new JLabel();
  JTextField jLabel2 = new JTextField();
  Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
  Border border3 = new TitledBorder(border2, "ARP Proxy");
  Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(158, 158, 158));
  Border border5 = new TitledBorder(border4, "ARP Proxy");
  Border border6 = BorderFactory.createEmptyBorder();
  GridBagLayout gridBagLayout1 = new GridBagLayout();


  public TrunkARPProxyTable_Screen()
  {
    try
    {
      jbInit();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }

  public TrunkARPProxyTable_Screen(Applet oApplet)
  {
    applet = oApplet;
    try
    {
      jbInit();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }

  /**
   * Puts the state field at the top, the table in the center and the buttons at the bottom, then
   * builds the SNMP helper; the no-argument constructor leaves the applet null when the helper is
   * built.
   */
  void jbInit() throws Exception
  {
    border1 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
    this.setLayout(borderLayout1);
    jPanel2.setBorder(border1);
    jPanel1.setBorder(border1);
    jPanel1.setLayout(borderLayout2);
    refreshBtn.setText("Refresh");
    refreshBtn.addActionListener(new TrunkARPProxyTable_Screen_refreshBtn_actionAdapter(this));
    exportBtn.setText("Export");
    exportBtn.addActionListener(new TrunkARPProxyTable_Screen_exportBtn_actionAdapter(this));
    jPanel3.setLayout(gridBagLayout1);
    jLabel1.setText("Administrative State:");
    jLabel2.setBorder(BorderFactory.createLoweredBevelBorder());
    jLabel2.setEditable(false);
    jLabel2.setText("");
    jPanel3.setBorder(border5);
    this.add(jPanel1, BorderLayout.CENTER);
    this.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(refreshBtn, null);
    jPanel2.add(exportBtn, null);
    jPanel1.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1, null);
    this.add(jPanel3, BorderLayout.NORTH);
    jPanel3.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 83, 0, 0), 3, 0));
    jPanel3.add(jLabel2, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 33, 2, 55), 90, 0));
    initTableHeader(jTable1);
    UIUtil.setAllComponentFont(this);
    miniDslamUtil = new SNMPUtil(applet);
    miniDslamUtil.setDebug(IPDSLAMConstants.debug);
  }

  /**
   * Replaces the table's model with a read-only one; column index 4, VLAN ID, is the column run()
   * collapses or restores.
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

    DefaultTableModel model = (DefaultTableModel)table.getModel();
    model.addColumn("No.");
    model.addColumn("Slot-Port");
    model.addColumn("IP Address");
    model.addColumn("MAC");
    model.addColumn("VLAN ID");
  }

  public void setBusyCursor()
  {
    this.setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor()
  {
    this.setCursor(UIUtil.getNormalCursor());
  }

  public void setBtnState(boolean flag)
  {
    refreshBtn.setEnabled(flag);
    exportBtn.setEnabled(flag);
  }

  /**
   * Setting the row count to zero drops every row but keeps the columns and their widths.
   */
  public void clearScreen()
  {
    ( (DefaultTableModel) jTable1.getModel()).setRowCount(0);
  }

  public void setProperties(Properties p)
  {
    props = p;
    po.setParameters(p);
  }

  /**
   * Needs setProperties first: a missing or non-numeric cardIndex or portIndex makes parseInt
   * throw before the query thread starts.
   */
  public void customInit(Applet oApplet)
  {
    miniDslamUtil.setParameterObject(po);
    cardIndex = Integer.parseInt(props.getProperty("cardIndex"));
    portIndex = Integer.parseInt(props.getProperty("portIndex"));
    startQueryThread();
  }

  public void destroy()
  {
    RemoveListener.removeAllListener(this);
    stopQueryThread();
    miniDslamUtil.releaseResources();
  }

  /**
   * Resets the stop flag and starts a new thread on run(); an earlier thread is not stopped here,
   * only its reference replaced.
   */
  public void startQueryThread()
  {
    isThreadStop = false;
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  /**
   * The interrupt only takes effect while the thread is in an interruptible call; the reference is
   * cleared either way, so a later start creates a new thread.
   */
  public void stopQueryThread()
  {
    isThreadStop = true;
    if (queryThread != null)
    {
      queryThread.interrupt();
    }
    queryThread = null;
  }

  /**
   * Runs on the query thread, not the Swing event thread; both buttons stay disabled and the
   * cursor busy until it reaches one of its exits.
   */
  public void run()
  {
    setBusyCursor();
    setBtnState(false);
    clearScreen();

    String oid = ".1.3.6.1.4.1.3646.1300.100.17.2.3.1";
    String[] oids = new String[] {oid + ".4", oid + ".7"};
    try
    {
      //check tagged mode
      tagged = TaggedCheck.isTagged(miniDslamUtil, 12);
      // Not tagged: the VLAN column is collapsed to zero width, setting the min width first
      // because a column's max width is never set below its min, so it could not shrink fully
      // otherwise.
      if(!tagged)
      {
        //hide vlan column
        jTable1.getColumnModel().getColumn(4).setMinWidth(0);
        jTable1.getColumnModel().getColumn(4).setMaxWidth(0);
        jTable1.getColumnModel().getColumn(4).setPreferredWidth(0);
      }
      else
      {
        // Tagged: the max width is raised before the preferred width because the preferred width
        // is clamped into the min-to-max range.
        jTable1.getColumnModel().getColumn(4).setMinWidth(0);
        jTable1.getColumnModel().getColumn(4).setMaxWidth(500);
        jTable1.getColumnModel().getColumn(4).setPreferredWidth(100);
      }

      //get administrative state
      Object result = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.100.17.1.1.0", SNMPUtil.QUERY_TYPE_MULTI);
      // A missing result or an SnmpNull means the GET failed; the helper's last error code then
      // picks between the timeout text and its own error string.
      if ( (result != null) && (!(result instanceof SnmpNull)))
      {
        SnmpVar[] rowData = (SnmpVar[])result;
        // A value of 1 shows as Enable; any other integer shows as Disable.
        if ( ( (SnmpInt) rowData[0]).intValue() == 1)
        {
          jLabel2.setText("Enable");
        }
        else
        {
          jLabel2.setText("Disable");
        }
      }
      else
      {
        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
        {
          SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
        }
        else
        {
          SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
        }
        // This early exit re-enables only Refresh, and the entry query below is skipped.
        refreshBtn.setEnabled(true);
        return;
      }
    }catch (Exception ex)
    {
      // An exception in this block is only printed; the entry query below still runs.
      ex.printStackTrace();
    }

    // Reused for every row; DefaultTableModel.addRow copies the array into a new Vector, so later
    // rows do not overwrite earlier ones.
    String ip[] = new String[7];

    try
    {
      // Walks both columns together; each result row holds one varbind per requested OID in
      // request order, so index 0 is the .4 column and index 1 the .7 column.
      Object result = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

      // An empty table with error code 0 shows no dialog; it only restores the buttons and cursor.
      if ( ( (result == null) || (result instanceof SnmpNull)))
      {
        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
        {
          SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
        }
        else if (miniDslamUtil.getLastErrorCode() != 0)
        {
          SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
        }
        setBtnState(true);
        setNormalCursor();
        return;
      }
      SnmpVarBind[][] dataTable = (SnmpVarBind[][])result;

      for (int i = 0; i < dataTable.length; i++)
      {
        String valueName = dataTable[i][0].toString();
        String valueValue = dataTable[i][1].toString();
        // The entry's index is the last five OID parts, a slot index followed by four IPv4 octets;
        // for example, an OID ending 5.10.0.0.1 gives slot "5" and IP 10.0.0.1.
        int tmpIPNum[] = dataTable[i][0].getObjectID().toIntArray();

        String slotIndex = tmpIPNum[tmpIPNum.length - 5] +"";
        String ifIndex = IfIndex.PhysicalIndextoS_P(slotIndex);

        // Only entries whose converted slot-port text starts with "NC" are listed; the rest are
        // skipped.
        if (ifIndex.startsWith("NC"))
        {
          // Numbered from 1 by the rows already added, so skipped entries leave no gaps in the
          // numbering.
          ip[0] = String.valueOf(jTable1.getRowCount() + 1);
          ip[1] = ifIndex;
          ip[2] = tmpIPNum[tmpIPNum.length - 4] + "." + tmpIPNum[tmpIPNum.length - 3] + "." + tmpIPNum[tmpIPNum.length - 2] + "." + tmpIPNum[tmpIPNum.length - 1];
          // The MAC column takes the text after the last colon of the first varbind's string, and
          // the VLAN column takes the same from the second varbind's value.
          ip[3] = dataTable[i][0].toString().substring(valueName.lastIndexOf(":") + 1, valueName.length());
          ip[4] = valueValue.substring(valueValue.lastIndexOf(":") + 1, valueValue.length());
          ( (DefaultTableModel) jTable1.getModel()).addRow(ip);
        }
      }
    }catch (Exception ex)
    {
      ex.printStackTrace();
    }

    // Reached after a full walk or after an exception in it, so the buttons and cursor are
    // restored in both cases.
    setBtnState(true);
    setNormalCursor();
  }

  /**
   * Standalone test harness: shows the screen in a 600 by 480 frame and hands it to
   * SNMPUtil.initForTest.
   */
  public static void main(String[] args)
  {
    JFrame frame = new JFrame();
    frame.setTitle("Trunk ARP Proxy Table");
    frame.setSize(600, 480);
    TrunkARPProxyTable_Screen Screen = new TrunkARPProxyTable_Screen();
    frame.getContentPane().add(Screen);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
    frame.show();
    SNMPUtil.initForTest(Screen);
  }

  void refreshBtn_actionPerformed(ActionEvent e)
  {
    startQueryThread();
  }

  /**
   * Builds a Vector whose first element holds the column names and whose remaining elements are
   * the model's own row vectors, not copies. It then shows the export dialog with a title header
   * plus the defaults taken from props.
   */
  void exportBtn_actionPerformed(ActionEvent e)
  {
    ExportDialog dialog = ExportDialog.getInstance(UIUtil.getWindow(this));
    dialog.addExportHeader("Title", "Trunk ARP Proxy Table");
    dialog.addDefaultExportHeader(props);

    DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
    Vector originalData = model.getDataVector();
    Vector data = new Vector();

    Vector columns = new Vector();
    for (int j = 0; j < model.getColumnCount(); j++)
    {
      columns.addElement(model.getColumnName(j));
    }
    data.add(0, columns);

    for (int i = 0; i < originalData.size(); i++)
    {
      data.add(originalData.get(i));
    }

    dialog.setExportData(data);
    dialog.setVisible(true);
  }
}
