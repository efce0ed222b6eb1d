/*
 * Shows the MAC addresses that an SNMP device reports as learned-spoofed, grouped per MAC, with a
 * table of where each one was seen. customInit or the Refresh button starts a background thread.
 * Its run() calls getvalue() to walk the interfaces and collect entries into the shared value
 * vector. Then addValueToList() fills the combo box with one MacValue group per MAC. Choosing a
 * combo entry fills the read-only table from that group, and Export copies the table's header and
 * rows into an ExportDialog.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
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

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.WindowConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

public class MACSpoofingStatus_Screen extends JPanel implements CustomInterface,
    Runnable, ConfigResultListener
{
	
	/**
	 * Holds the parameters from setProperties and is handed to the SNMP helper in customInit
	 * before the first query.
	 */
	private ParameterObject po = new ParameterObject();
  
  /**
   * Null when the panel is built with the no-argument constructor, as main does; jbInit passes it
   * to the SNMPUtil it creates.
   */
  private Applet applet = null;
  
  private SNMPUtil miniDslamUtil = null;
  
  private Thread queryThread = null;
  
  /**
   * Set by getvalue when the first query returns nothing, so run stops before touching the combo
   * box or re-enabling the buttons.
   */
  private boolean isTimeout = false;
  
  /**
   * Reset by startQueryThread and set by stopQueryThread.
   */
  private boolean isThreadStop = false;
  
  private Properties props = null;
  
  /**
   * One MacValue per distinct MAC, rebuilt by each getvalue call and read by addValueToList.
   */
  private Vector value = null;
  
  /**
   * Four column OIDs queried together per interface and instance. getvalue appends "." + ifIndex +
   * "." + j to each, e.g. ".1.3.6.1.4.1.3646.1300.101.1.9.1.2.<ifIndex>.3", and reads the replies
   * in this order as VPI, VCI, MAC and type.
   */
  private String[] fdbOID = { 
      ".1.3.6.1.4.1.3646.1300.101.1.9.1.2", 
      ".1.3.6.1.4.1.3646.1300.101.1.9.1.3", 
      ".1.3.6.1.4.1.3646.1300.101.1.9.1.4",
      ".1.3.6.1.4.1.3646.1300.101.1.9.1.5" };
  
  /**
   * A group of five-element result arrays that share one MAC; it serves both as the combo box item
   * and as the grouping key in getvalue.
   */
  private static class MacValue extends Vector
  {
    private final MACSpoofingStatus_Screen screen;

    private MacValue(MACSpoofingStatus_Screen screen) {
            this.screen = screen;
    }

    /**
     * Returns the MAC (element 2) of the first entry, which the combo box displays and getvalue
     * compares against. It returns null for an empty group, but getvalue always adds an entry
     * before storing a group.
     */
    public String toString()
    {
      if (this == null || this.size() == 0)
      {
        return null;
      }
      else
      {
        return ((String[])this.get(0))[2];
      }
    }
  }
  
  BorderLayout borderLayout1 = new BorderLayout();
  
  JPanel jPanel1 = new JPanel();
  
  JPanel jPanel2 = new JPanel();
  
  JPanel jPanel3 = new JPanel();
  
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
      Color.white, new Color(148, 145, 140));
  
  JButton refreshBtn = new JButton();
  
  JButton exportBtn = new JButton();
  
  JScrollPane jScrollPane1 = new JScrollPane();
  
  MultiColorTable jTable1 = new MultiColorTable();
  
  BorderLayout borderLayout3 = new BorderLayout();
  
  JLabel jLabel1 = new JLabel();
  
  FlowLayout flowLayout1 = new FlowLayout();
  
  JComboBox jComboBox1 = new JComboBox();
  
  public MACSpoofingStatus_Screen()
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
  
  public MACSpoofingStatus_Screen(Applet applet)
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
   * Runs the panel alone in a frame with no applet, then calls SNMPUtil.initForTest with it.
   */
  public static void main(String args[])
  {
    JFrame frame = new JFrame();
    frame.setTitle("MAC Spoofing Status");
    frame.setSize(600, 480);
    MACSpoofingStatus_Screen p = new MACSpoofingStatus_Screen();
    frame.getContentPane().add(p);
    frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
    frame.setVisible(true);
    frame.show();
    SNMPUtil.initForTest(p);
  }
  
  /**
   * Lays out the panels and wires the listeners, then creates the SNMP helper that customInit and
   * getvalue use. If anything here throws, the constructors only print the trace, and
   * miniDslamUtil may stay null.
   */
  private void jbInit() throws Exception
  {
    this.setLayout(borderLayout1);
    jPanel1.setBorder(border1);
    jPanel1.setLayout(borderLayout3);
    jPanel3.setBorder(border1);
    jPanel2.setBorder(border1);
    jPanel2.setLayout(flowLayout1);
    this.setBorder(border1);
    refreshBtn.setText("Refresh");
    refreshBtn.addActionListener(new MACSpoofingStatus_Screen_refreshBtn_actionAdapter(this));
    exportBtn.setToolTipText("");
    exportBtn.setText("Export");
    exportBtn.addActionListener(new MACSpoofingStatus_Screen_exportBtn_actionAdapter(this));
    jLabel1.setText("Spoofed MAC Address:");
    flowLayout1.setAlignment(FlowLayout.LEFT);
    jComboBox1.setPreferredSize(new Dimension(220, 24));
    jComboBox1.addActionListener(new MACSpoofingStatus_Screen_jComboBox1_actionAdapter(this));
    this.add(jPanel3, java.awt.BorderLayout.SOUTH);
    jPanel3.add(refreshBtn, null);
    jPanel3.add(exportBtn, null);
    jScrollPane1.getViewport().add(jTable1, null);
    jPanel1.add(jScrollPane1, java.awt.BorderLayout.CENTER);
    this.add(jPanel1, java.awt.BorderLayout.CENTER);
    this.add(jPanel2, java.awt.BorderLayout.NORTH);
    jPanel2.add(jLabel1, null);
    jPanel2.add(jComboBox1, null);
    initTableHeader(jTable1);
    UIUtil.setAllComponentFont(this);
    miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);
  }
  
  /**
   * Installs a read-only model with six columns, whose order matches the row arrays built in
   * jComboBox1_actionPerformed.
   */
  @SuppressWarnings("serial")
	void initTableHeader(JTable table)
  {
    table.setModel(new DefaultTableModel()
    {
      public boolean isCellEditable(int row, int column)
      {
        return false;
      }
    });
    DefaultTableModel tableModel = (DefaultTableModel) table.getModel();
    tableModel.addColumn("No.");
    tableModel.addColumn("Slot-Port");
    tableModel.addColumn("VPI");
    tableModel.addColumn("VCI");
    tableModel.addColumn("MAC Address");
    tableModel.addColumn("Status");
  }
  
  public void setBusyCursor()
  {
    this.setCursor(UIUtil.getBusyCursor());
  }
  
  public void setNormalCursor()
  {
    this.setCursor(UIUtil.getNormalCursor());
  }
  
  /**
   * Toggles Refresh, Export and the combo box together, so no second action starts while the list
   * or table is being rebuilt.
   */
  public void setBtnState(boolean state)
  {
    refreshBtn.setEnabled(state);
    exportBtn.setEnabled(state);
    jComboBox1.setEnabled(state);
  }
  
  public void clearScreen()
  {
    ((DefaultTableModel) jTable1.getModel()).setRowCount(0);
  }
  
  /**
   * Keeps the raw properties for the export header and loads them into po.
   */
  public void setProperties(Properties props)
  {
    	this.props = props;
    	po.setParameters(props);
  }
  
  /**
   * Hands po to the SNMP helper, then starts the first query; po carries the properties from the
   * latest setProperties call, if any.
   */
  @Override
  public void customInit(Applet applet) 
  {
	  	miniDslamUtil.setParameterObject(po);
        startQueryThread();
  }
  
  @Override
  public void destroy()
  {
    stopQueryThread();
  }
  
  /**
   * Starts a new thread running run(); an earlier thread is not stopped here, only replaced in
   * queryThread.
   */
  public void startQueryThread()
  {
    isThreadStop = false;
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }
  
  /**
   * Interrupts the current query thread, if any, and drops the reference to it.
   */
  public void stopQueryThread()
  {
    this.isThreadStop = true;
    if (queryThread != null)
    {
      queryThread.interrupt();
    }
    queryThread = null;
  }
  
  /**
   * Clears the table and runs the whole query on this thread. On failure getvalue has already
   * restored the cursor and Refresh, so the early return leaves Export and the combo box disabled.
   */
  public void run()
  {
    setBusyCursor();
    setBtnState(false);
    clearScreen();
    isTimeout = false;
    getvalue();
    if (isTimeout) 
    	return;
    addValueToList();
    setBtnState(true);
    setNormalCursor();
  }
  
  /**
   * Fills the combo box with one entry per MacValue, or with the single placeholder "none" when
   * nothing was found. Adding or removing items can change the selection, which fires
   * jComboBox1_actionPerformed and refills the table.
   */
  public void addValueToList()
  {
    jComboBox1.removeAllItems();
    if (value != null && value.size() > 0)
    {
      for (int i = 0; i < value.size(); i++)
      {
        jComboBox1.addItem((MacValue) value.get(i));
      }
    }
    else
    {
      jComboBox1.addItem("none");
    }
  }
  
  /**
   * Walks one column of a per-interface table. For each row whose value has bit 30 set, it reads
   * instances 1 to 8 of the four fdbOID columns and groups entries of type "2" or "3" by MAC into
   * value.
   */
  public void getvalue()
  {
    value = new Vector();
    Object obj = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.101.12.1.3.1.1.4", null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
    // A null or SnmpNull reply counts as failure; the message depends on whether the helper
    // reports a timeout, and isTimeout is set in both cases.
    if (obj == null || obj instanceof SnmpNull)
    {
    	 if(miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT)
    		 SNMPUtil.showStatus(UIUtil.getFrame(MACSpoofingStatus_Screen.this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
    	else
     	   SNMPUtil.showStatus(UIUtil.getFrame(MACSpoofingStatus_Screen.this),
                "Query Result", miniDslamUtil.getLastErrorString(),
                JOptionPane.ERROR_MESSAGE);
    	 // isTimeout is cleared at the start of each run.
    	 isTimeout = true;
       setNormalCursor();
       refreshBtn.setEnabled(true);
       return;
        
    }
    SnmpVarBind[][] vbs = (SnmpVarBind[][]) obj;
    if (vbs != null && vbs.length > 0)
    {
      for (int i = 0; i < vbs.length; i++)
      {
        // This local shadows the field, which is why the field is written as this.value further
        // down.
        long value = Long.parseLong(vbs[i][0].getVariable().toString());
        long test = 0x40000000;
        // Example: 0x40000005 gives (0x40000005 & 0x40000000) / 0x40000000 = 1, so the row is
        // used; a value of 5 gives 0 and the row is skipped.
        int jj = (int) ((value & test) / test);
        if (Math.abs(jj) == 1) // bit 30 set
        {
          // The queried column OID has 15 sub-identifiers, so index[15] is the first one after it,
          // the row's instance index.
          int[] index = vbs[i][0].getObjectID().toIntArray();
          String ifIndex = IfIndex
              .PhysicalIndextoIfIndex(index[15] + "");
          String[] ssp = IfIndex.IfIndextoSSP(ifIndex);
          // Interfaces whose IfIndextoSSP result has "21" or "22" as element 1 are skipped without
          // further queries.
          if (ssp[1].equals("21") || ssp[1].equals("22"))
          {
            continue;
          }
          // Tries instance suffixes 1 through 8 on each interface, with one four-value request per
          // suffix.
          for (int j = 1; j <= 8; j++)
          {
            String[] oid = new String[fdbOID.length];
            for (int g = 0; g < fdbOID.length; g++)
            {
              oid[g] = fdbOID[g] + "." + ifIndex + "." + j;
            }
            SnmpVar[] vb = (SnmpVar[]) miniDslamUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_MULTI);
            // A non-empty reply is read as four values, one per fdbOID entry in the same order.
            if (vb != null && vb.length > 0)
            {
                // Element layout used by MacValue and the table: 0 VPI, 1 VCI, 2 MAC text, 3 type
                // code, 4 slot-port text.
                String[] result = new String[5];
                result[0] = vb[0].toString(); 
                result[1] = vb[1].toString(); // VCI
                result[2] = toMac(vb[2].toString()); // MAC address
                result[3] = vb[3].toString(); // type
                result[4] = IfIndex.IfIndextoS_P(ifIndex);
                // Only type codes "2" and "3" are kept; jComboBox1_actionPerformed shows them as
                // learned-spoofed-active and learned-spoofed-inactive.
                if(result[3].equals("2")||result[3].equals("3"))
                {
	                if (this.value.size() <= 0)
	                {
	                    MacValue val = new MacValue(MACSpoofingStatus_Screen.this);
	                    val.add(result);
	                    this.value.add(val);
	                }
	                else
	                {
	                    // Example: entries for MAC A, then B, then A again give [A], then [A, B],
	                    // then [B, A] with A holding two entries, because a matched group is
	                    // removed and re-appended at the end.
	                    boolean doInsert = false;
	                    for (int k = 0; k < this.value.size(); k++)
	                    {
	                        MacValue mv = (MacValue) this.value.get(k);
	                        if (mv.toString().equals(result[2]))
	                        {
	                            doInsert = true;
	                            this.value.remove(mv);
	                            mv.add(result);
	                            this.value.add(mv);
	                            break;
	                        }
	                    }
	                    if (!doInsert)
	                    {
	                        MacValue val = new MacValue(MACSpoofingStatus_Screen.this);
	                        val.add(result);
	                        this.value.add(val);
	                    }
	                }
                }
            }
          }
        }
      }
    }
  }
  
  /**
   * Turns the first six chars of mac into two-digit lowercase hex of each char's code, joined by
   * dashes. For example, codes 0x00, 0x1A, 0x2B, 0x3C, 0x4D, 0x5E give "00-1a-2b-3c-4d-5e"; a
   * string shorter than six chars throws StringIndexOutOfBoundsException.
   */
  public String toMac(String mac)
  {
      String[] result = new String[6];
      for (int i = 0; i < 6; i++)
      {
    	  result[i] = Integer.toHexString((int) mac.charAt(i));
      	if (result[i].length() == 1)
          result[i] = "0" + result[i];
      }
      return result[0] + "-" + result[1] + "-" + result[2] + "-" + result[3]
              + "-" + result[4] + "-" + result[5];
  }
  
  /**
   * Empty listener callback; getvalue reads its results directly from the return values of
   * queryValues.
   */
  public void setResult(ConfigResultEvent event)
  {
  }
  
  /**
   * Rebuilds the table from the selected MacValue, numbering rows from 1. A null selection, as
   * after removeAllItems, or the "none" placeholder leaves the table empty.
   */
  public void jComboBox1_actionPerformed(ActionEvent e)
  {
	 setBusyCursor();
     setBtnState(false);
     clearScreen();
     if(jComboBox1.getSelectedItem() != null && !jComboBox1.getSelectedItem().toString().equals("none"))
     {
    	   MacValue mval = (MacValue)jComboBox1.getSelectedItem();
    	   for(int i=0;i<mval.size();i++)
    	   {
    		   String[] res = (String[])mval.get(i);
    		   String[] r2 = new String[6];
    		   r2[0] = i+1+"";
    		   r2[1] = res[4];
    		   r2[2] = res[0];
    		   r2[3] = res[1];
    		   r2[4] = res[2];
    		   // Maps type codes to status text; any other code, which getvalue never stores,
    		   // gives an empty cell.
    		   if(res[3].equals("2"))
    		   {
    			   r2[5] = "learned-spoofed-active";
    		   }
    		   else if(res[3].equals("3"))
    		   {
    			   r2[5] = "learned-spoofed-inactive";
    		   }
    		   else
    			   r2[5] = "";
    		   DefaultTableModel tableModel = (DefaultTableModel) jTable1
                       .getModel();
               tableModel.addRow(r2);
    	   }
     }
     setBtnState(true);
     setNormalCursor();
  }
  
  /**
   * Queries the device again on a new background thread and rebuilds the list.
   */
  public void refreshBtn_actionPerformed(ActionEvent e)
  {
    startQueryThread();
  }
  
  /**
   * Sends a title, the default headers built from props, then a header row followed by the current
   * table rows. The table holds only the selected MAC's group, so only that group is exported.
   */
  public void exportBtn_actionPerformed(ActionEvent e)
  {
    ExportDialog dlg = ExportDialog.getInstance(UIUtil
        .getWindow(MACSpoofingStatus_Screen.this));
    dlg.addExportHeader("Title", "MAC Spoofing Status");
    dlg.addDefaultExportHeader(props);
    DefaultTableModel tableModel = (DefaultTableModel) jTable1.getModel();
    // getDataVector returns the model's own row vectors, so the dialog receives those rows rather
    // than copies.
    Vector contents = tableModel.getDataVector();
    Vector data = new Vector();
    Vector header = new Vector();
    for (int i = 0; i < tableModel.getColumnCount(); i++)
      header.add(tableModel.getColumnName(i));
    data.add(0, header);
    for (int i = 0; i < contents.size(); i++)
    {
      data.add(i + 1, contents.get(i));
    }
    dlg.setExportData(data);
    dlg.setVisible(true);
  }
}
