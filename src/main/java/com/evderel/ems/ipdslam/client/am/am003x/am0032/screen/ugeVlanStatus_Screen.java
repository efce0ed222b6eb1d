/*
 * Swing panel that reads one of four GE ports' VLAN membership bitmap over SNMP and lists the VLAN
 * ids that are set in a read-only five-column table, with Refresh and Export buttons. The host
 * calls setProperties, then customInit, which fills the port selector, attaches its listener and
 * starts the first query. destroy removes listeners, stops the query thread and releases the SNMP
 * helper. Each query runs on its own thread in run: holding queryLock, it disables the buttons,
 * clears the table, fetches one OID chosen by the selected port and passes the first returned
 * value to getVlanListValue, which decodes it into rows. Export copies the column names and the
 * current rows into the shared export dialog.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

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

public class ugeVlanStatus_Screen extends JPanel implements CustomInterface, Runnable
{

  private int cardIndex;
  private int portIndex;


  Properties props=null;



	/**
	 * Receives the host's properties in setProperties and is passed to miniDslamUtil in
	 * customInit, so the SNMP calls use those parameters.
	 */
	private ParameterObject po = new ParameterObject();

	private java.applet.Applet applet = null;

	// Query related
	private SNMPUtil miniDslamUtil = null;
	private Thread queryThread=null;
	/**
	 * run holds this monitor from start to end, so a thread started meanwhile waits here before
	 * touching the table.
	 */
	private final Object queryLock = new Object();

	boolean isThreadStop=false;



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


  public ugeVlanStatus_Screen()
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

  /**
   * Keeps the applet so jbInit can build SNMPUtil with it; the no-arg constructor leaves it null.
   */
  public ugeVlanStatus_Screen(Applet applet)
  {
    this.applet=applet;

    try
    {
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }




  }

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


    // Port selector on top, table in the centre, buttons along the bottom.
    this.add(jPanel1, BorderLayout.CENTER);
    this.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(refreshBtn, null);
    jPanel2.add(exportBtn, null);
    jPanel1.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1, null);
    this.add(jPanel3, BorderLayout.NORTH);
    jPanel3.add(jLabel1, null);
    jPanel3.add(portCb, null);

  	initTableHeader(jTable1);

  	UIUtil.setAllComponentFont(this);

    // For SNMPUtil
		miniDslamUtil=new SNMPUtil(applet);
		miniDslamUtil.setDebug(IPDSLAMConstants.debug);





  }

  void initTableHeader(JTable table)
  {
 		// The model refuses edits for every cell, so the table is display-only.
 		table.setModel(new DefaultTableModel()
	    {
          public boolean isCellEditable(int rowIndex, int mColIndex)
          {
            return false;
          }
        });

		// Five columns because getVlanListValue packs VLAN ids five to a row.
		DefaultTableModel tb = (DefaultTableModel)table.getModel();
		tb.addColumn("1st VLAN");
		tb.addColumn("2nd VLAN");
		tb.addColumn("3rd VLAN");
		tb.addColumn("4th VLAN");
		tb.addColumn("5th VLAN");
  }

  // SubScreen

	public void setBusyCursor()
	{
 		setCursor(UIUtil.getBusyCursor());

	}

	public void setNormalCursor()
	{
 		setCursor(UIUtil.getNormalCursor());
	}

	public void setBtnState(boolean b)
	{
		refreshBtn.setEnabled(b);
		exportBtn.setEnabled(b);

	}

	public void clearScreen()
	{
		((DefaultTableModel) jTable1.getModel()).setRowCount(0);
	}

	/**
	 * Must be called before customInit, which reads cardIndex and portIndex from these properties
	 * and passes po to the SNMP helper.
	 */
	public void setProperties(Properties properties)
	{
		props=properties;
		po.setParameters(properties);
	}

	public void customInit(Applet applet)
	{

    // ** Set ParameterObject **
    miniDslamUtil.setParameterObject(po);

    // A missing or non-numeric value makes parseInt throw, and customInit then stops before the
    // port list and the first query are set up.
    cardIndex=Integer.parseInt(props.getProperty("cardIndex"));
    portIndex=Integer.parseInt(props.getProperty("portIndex"));

    portCb.addItem("GE 1");
    portCb.addItem("GE 2");
    portCb.addItem("GE 3");
    portCb.addItem("GE 4");
    // The listener is attached after the items are added, so the selection event fired when the
    // first item is added starts no query; the single startQueryThread call below does.
    portCb.addActionListener(new ugeVlanStatus_Screen_portCb_actionAdapter(this));

  	startQueryThread();
	}

	public void destroy()
	{
    	// Order matters: listeners go first, then the query thread, then the SNMP helper that the
    	// thread uses.
    	RemoveListener.removeAllListener(this);
		stopQueryThread();
		miniDslamUtil.releaseResources();
	}

	/**
	 * Every call starts a new thread without stopping the previous one; the old reference is just
	 * dropped. Queries run one at a time, so each one clears the table before filling it.
	 */
	public void startQueryThread()
	{
		isThreadStop=false;
		queryThread=null;
		queryThread = new Thread(this);
		queryThread.start();

	}

	public void stopQueryThread()
	{
		// Flags the stop, interrupts the most recently started thread if there is one, and clears
		// the reference.
		isThreadStop=true;
		if (queryThread!=null)
			queryThread.interrupt();

		queryThread=null;
	}

	public void run()
	{
		synchronized (queryLock) {
		// The buttons stay disabled and the cursor stays busy until one of the two restore points
		// below.
		setBusyCursor();
		setBtnState(false);

		// The table is emptied before the query, so a failed query leaves an empty table rather
		// than the previous port's rows.
		clearScreen();

    // ** Get SNMP Data
    try
    {

      String portIndexName=null;
      // Selector positions 0 to 3 (GE 1 to GE 4) become the OID suffixes 21 to 24; for example, GE
      // 2 queries the OID ending in .22.
      if (portCb.getSelectedIndex()==0)
        portIndexName="21";
      else if (portCb.getSelectedIndex()==1)
        portIndexName="22";
      else if (portCb.getSelectedIndex()==2)
        portIndexName="23";
      else if (portCb.getSelectedIndex()==3)
        portIndexName="24";


  		String[] queryOID=new String[1];
  		queryOID[0]=".1.3.6.1.4.1.3646.1300.100.1.23.5.1.1."+portIndexName;

  		// The result is null or SnmpNull on failure; otherwise it is cast to an SnmpVar array
  		// whose first entry carries the bitmap.
  		Object objects=miniDslamUtil.queryValues(queryOID,SNMPUtil.QUERY_TYPE_MULTI);

  		if (objects==null || (objects instanceof SnmpNull) )
  		{
 				// Timeouts get a fixed message, other nonzero codes show the helper's error text,
 				// and code zero shows nothing.
 				if(miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT)
					SNMPUtil.showStatus(UIUtil.getWindow(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
				else if(miniDslamUtil.getLastErrorCode()!=0)
       		SNMPUtil.showStatus(UIUtil.getWindow(this),"Query Result",miniDslamUtil.getLastErrorString(),0);

				// This early return skips the restore at the end of the method, so the controls
				// are re-enabled here.
				setBtnState(true);
				setNormalCursor();
        	return;
       }


       SnmpVar[] rs=(SnmpVar[])objects;


       if (rs!=null && rs.length>0)
       {

          // Only the first variable is decoded; its string form is read as one character per
          // octet.
          getVlanListValue(rs[0].toString());

       }



    }
    catch(Exception e)
    {
      // Any exception, including a failed cast, is only printed; the controls are still restored
      // below.
      e.printStackTrace();
    }










    setBtnState(true);
  	setNormalCursor();




		}
	}


	// Decodes the VLAN bitmap (MSB first) into rows of up to five VLAN ids
	public void getVlanListValue(String bitmap)
	{
    // The set ids are collected as a comma-wrapped list such as ",1,15,", so the lookup below
    // matches whole numbers: ",1," does not match inside ",11,".
    String idxList=",";
    char[] charList=bitmap.toCharArray();
    int idx=0;




    // Character i covers ids i*8 to i*8+7, high bit first, and only its low eight bits are tested;
    // for example, characters 0x40 and 0x01 give ids 1 and 15.
    for (int i=0;i<charList.length;i++)
    {
        char octet=charList[i];

        if ((octet&0x80)/128==1)
        {
                 idxList+=(i*8+0)+",";

        }
        if ((octet&0x40)/64==1)
        {
                 idxList+=(i*8+1)+",";

        }
        if ((octet&0x20)/32==1)
        {
                 idxList+=(i*8+2)+",";

        }
        if ((octet&0x10)/16==1)
        {
                 idxList+=(i*8+3)+",";

        }
        if ((octet&0x08)/8==1)
        {
                 idxList+=(i*8+4)+",";

        }
        if ((octet&0x04)/4==1)
        {
                 idxList+=(i*8+5)+",";

        }
        if ((octet&0x02)/2==1)
        {
                 idxList+=(i*8+6)+",";

        }
        if ((octet&0x01)/1==1)
        {
                 idxList+=(i*8+7)+",";

        }
    }

    DefaultTableModel model=(DefaultTableModel)jTable1.getModel();


    int totalCount=0;
    String[] addValue=new String[5];
    // Ids are scanned in ascending order from 1 to 4094, so id 0 and any id past 4094 are never
    // shown, even if their bit is set.
    for (int i=1;i<=4094;i++)
    {
        String findIdx=","+i+",";
        if ( idxList.indexOf(findIdx) != -1 )
        {

          // Add Data
          addValue[totalCount]=i+"";
          totalCount++;
          // A full row is added and a fresh array is started, so a partial last row has empty
          // cells instead of ids left over from the row before.
          if (totalCount==5)
          {
            totalCount=0;
            model.addRow(addValue);
            addValue=new String[5];
          }


        }


    }

    // Leftover ids form a shorter final row; with the example above, the table gets one row
    // holding 1 and 15 followed by three empty cells.
    if (totalCount<5 && totalCount>0)
      	model.addRow(addValue);

  }



  // test
	public static void main(String[] args)
	{
    	// Test harness: shows the panel in a frame using the no-arg constructor, so SNMPUtil is
    	// built with a null applet, then passes the panel to SNMPUtil.initForTest.
    	JFrame j= new JFrame();
    	j.setTitle("UGE VLAN Status");
    	j.setSize(600,480);
    	ugeVlanStatus_Screen vlan=new ugeVlanStatus_Screen();
    	j.getContentPane().add(vlan);
    	j.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
       j.setVisible(true);
       j.show();

  		SNMPUtil.initForTest(vlan);

	  }

  /**
   * Each port change, like each Refresh press below, starts another query thread through
   * startQueryThread.
   */
  void portCb_actionPerformed(ActionEvent e)
  {
  	startQueryThread();
  }

  void refreshBtn_actionPerformed(ActionEvent e)
  {
  	startQueryThread();
  }

  void exportBtn_actionPerformed(ActionEvent e)
  {
		// The dialog gets a title and the default headers from props, then rows made of the column
		// names followed by each row of the table as it stands now.
		ExportDialog dialog=ExportDialog.getInstance(UIUtil.getWindow(this));

		dialog.addExportHeader("Title","UGE VLAN Status");

		dialog.addDefaultExportHeader(props);


		DefaultTableModel tb=(DefaultTableModel)jTable1.getModel();
		Vector v1=tb.getDataVector();

		Vector exportData=new Vector();
		Vector header=new Vector();
		for (int i=0;i<tb.getColumnCount();i++)
			header.add(tb.getColumnName(i));

		exportData.add(0,header);
		for (int i=0;i<v1.size();i++)
			exportData.add(v1.get(i));


		dialog.setExportData(exportData);
      dialog.setVisible(true);

  }
}
