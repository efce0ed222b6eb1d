/*
 * Shows a per-tone bits table for one DSL port, where the shelf is fixed at 1 and slot 1–4 and
 * port 1–48 are picked in combo boxes. After setProperties, customInit selects the initial slot
 * and port and starts the first query. Each query looks up the slot's planned vendor type in the
 * topology database on the caller's thread. A background thread running this panel's run method
 * then reads two SNMP values for the port and turns them into 512 rows of tone, upstream and
 * downstream bits, which are posted to the table on the Swing thread. Refresh, combo changes and a
 * successful config result all restart the query, and Export and Graph read the table's row
 * vector.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.DslamAlarm;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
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
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

public class DSLBitsAllocation_Screen extends JPanel implements CustomInterface, Runnable,ConfigResultListener
{
    
    /**
     * Set by setProperties and read by customInit and export, so setProperties must be called
     * before either of them.
     */
    Properties props=null;
    private ParameterObject po=new ParameterObject();
    private Applet applet=null;
    /**
     * Created in jbInit with this panel as its config result listener, which is how setResult gets
     * called.
     */
    private SNMPUtil miniDslamUtil=null;
    /**
     * The current query thread; a background run adds rows only while this field still refers to
     * that same thread.
     */
    private Thread queryThread=null;
    /**
     * Base OIDs: run appends "." and the port's ifIndex to each, fills the Upstream column from
     * the first and the Downstream column from the second.
     */
    private String[] queryOIDList={".1.3.6.1.4.1.3646.1300.7.2.1.3.1.1",".1.3.6.1.4.1.3646.1300.7.2.1.2.1.1"};
    
    /**
     * Read by run only once, just before the SNMP request. startQueryThread clears it and
     * stopQueryThread sets it.
     */
    boolean isThreadStop=false;
    BorderLayout borderLayout1 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    JPanel jPanel1 = new JPanel();
    JButton graphBtn = new JButton();
    JButton exportBtn = new JButton();
    JButton refreshBtn = new JButton();
    MultiColorTable jTable1 = new MultiColorTable();
    JPanel jPanel2 = new JPanel();
    JLabel jLabel1 = new JLabel();
    JComboBox slotCb = new JComboBox();
    JLabel jLabel2 = new JLabel();
    JComboBox portCb = new JComboBox();
    FlowLayout flowLayout1 = new FlowLayout();
    
    /**
     * 1-based slot number, kept in step with slotCb and passed to the chart as a Card.
     */
    private int cardIndex;
    /**
     * 1-based port number, kept in step with portCb and passed to the chart as a Port.
     */
    private int portIndex;
    
    JLabel jLabel3 = new JLabel();
    JComboBox shelfCb = new JComboBox();
    
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    JPanel jPanel3 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    
    /**
     * Set by queryCardPlannedVenderType before each query and read by run to pick its branch; the
     * default of 1 makes run show the invalid-entity warning.
     */
    private int cardPlannedVenderType=1;
    
    private int lastCardPlannedVenderType=1;
    
    private TopoAPI topoAPI=ClientAPIUtil.getTopoAPI();
    
    /**
     * Leaves applet null, so jbInit hands a null applet to SNMPUtil; main uses this constructor.
     */
    public DSLBitsAllocation_Screen()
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
    
    /**
     * If jbInit throws, the exception is only printed and the panel is left partly built.
     */
    public DSLBitsAllocation_Screen(Applet applet)
    {
        this.applet=applet;
        try
        {
            jbInit();
            
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Standalone test window: shows the panel in an 800 by 600 frame and then hands it to
     * SNMPUtil.initForTest.
     */
    public static void main(String[] args)
    {
        JFrame frame=new JFrame();
        frame.setTitle("DSL Bits Allocation Test");
        frame.setSize(800,600);
        DSLBitsAllocation_Screen ds=new DSLBitsAllocation_Screen();
        frame.getContentPane().add(ds);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        SNMPUtil.initForTest(ds);
        
    }
    
    /**
     * Lays out the buttons in the south, the slot and port choosers in the north and the table in
     * the centre. Each button gets an action adapter for clicks and a key adapter for Enter.
     */
    void jbInit() throws Exception
    {
        
        this.setLayout(borderLayout1);
        
        graphBtn.setText("Graph");
        graphBtn.addKeyListener(new DSLBitsAllocation_Screen_graphBtn_keyAdapter(this));
        graphBtn.addActionListener(new DSLBitsAllocation_Screen_jButton1_actionAdapter(this));
        exportBtn.setText("Export");
        exportBtn.addKeyListener(new DSLBitsAllocation_Screen_exportBtn_keyAdapter(this));
        exportBtn.addActionListener(new DSLBitsAllocation_Screen_jButton2_actionAdapter(this));
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new DSLBitsAllocation_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new DSLBitsAllocation_Screen_jButton3_actionAdapter(this));
        jLabel1.setText("Slot: ");
        jLabel2.setText("Port: ");
        
        jPanel2.setLayout(flowLayout1);
        flowLayout1.setAlignment(FlowLayout.LEFT);
        
        slotCb.setMaximumSize(new Dimension(100,24));
        slotCb.setMinimumSize(new Dimension(100,24));
        slotCb.setPreferredSize(new Dimension(100,24));
        // This listener only updates cardIndex; the listener that also starts a query is added
        // later, in customInit.
        slotCb.addActionListener(new DSLBitsAllocation_Screen_slotCb_actionAdapter(this));
        // Combo index i holds slot i+1, which customInit and run rely on when converting between
        // the two.
        for(int i=1;i<=4;i++)
        {
            slotCb.addItem(new Card(i));
        }
        
        portCb.setMaximumSize(new Dimension(100,24));
        portCb.setMinimumSize(new Dimension(100,24));
        portCb.setPreferredSize(new Dimension(100,24));
        portCb.addActionListener(new DSLBitsAllocation_Screen_portCb_actionAdapter(this));
        // Ports 1 to 48, so index i is port i+1; customInit's range check uses the same bounds.
        for(int i=1;i<=48;i++)
        {
            portCb.addItem(new Port(i));
        }
        
        jLabel3.setText("Shelf: ");
        shelfCb.addItem("1");
        // The shelf chooser holds only "1", is disabled and is hidden; run always uses shelf 1
        // whatever it shows.
        shelfCb.setEnabled(false);
        shelfCb.setMinimumSize(new Dimension(80,22));
        shelfCb.setPreferredSize(new Dimension(80,22));
        
        
        
        jPanel2.setBorder(border1);
        jPanel1.setBorder(border1);
        jScrollPane1.setBorder(null);
        jPanel3.setLayout(borderLayout2);
        jPanel3.setBorder(border1);
        this.add(jPanel1, BorderLayout.SOUTH);
        jPanel1.add(refreshBtn, null);
        jPanel1.add(exportBtn, null);
        jPanel1.add(graphBtn, null);
        
        jPanel2.add(jLabel3);
        jPanel2.add(shelfCb);
        jPanel2.add(jLabel1, null);
        jPanel2.add(slotCb, null);
        jPanel2.add(jLabel2, null);
        jPanel2.add(portCb, null);
        jLabel3.setVisible(false);
        shelfCb.setVisible(false);
        jScrollPane1.getViewport().add(jTable1, null);
        this.add(jPanel3, BorderLayout.CENTER);
        this.add(jPanel2, BorderLayout.NORTH);
        jPanel3.add(jScrollPane1, BorderLayout.CENTER);
        
        
        // Must run before any query, because run, clearScreen and the button handlers cast the
        // table model to DefaultTableModel.
        initTableHeader(jTable1);
        miniDslamUtil=new SNMPUtil(applet);
        miniDslamUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
        UIUtil.setAllComponentFont(this);
        
    }
    
    /**
     * Installs a read-only DefaultTableModel. The column order Tone, Upstream, Downstream matches
     * the three strings run puts in each row, and export and the chart read rows in that same
     * order.
     */
    void initTableHeader(JTable table)
    {
        table.setModel(new javax.swing.table.DefaultTableModel()
        {
            public boolean isCellEditable(int row,int column)
            {
                return false;
            }
        }
        );
        
        
        
        DefaultTableModel tabModel=(DefaultTableModel)(table.getModel());
        
        
        tabModel.addColumn("Tone");
        
        tabModel.addColumn("Upstream (Bits)");
        
        tabModel.addColumn("Downstream (Bits)");
        
        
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
     * All three buttons are disabled while a query runs; run re-enables all of them on success, or
     * only Refresh after an error.
     */
    public void setBtnState(boolean enabledState)
    {
        graphBtn.setEnabled(enabledState);
        exportBtn.setEnabled(enabledState);
        refreshBtn.setEnabled(enabledState);
    }
    
    /**
     * Drops every row; startQueryThread calls this before each new query thread starts.
     */
    public void clearScreen()
    {
        DefaultTableModel tabModel=(DefaultTableModel)(this.jTable1.getModel());
        tabModel.setRowCount(0);
    }
    
    public void setProperties(Properties props)
    {
        this.props=props;
        this.po.setParameters(props);
        
    }
    
    /**
     * Requires setProperties first. A missing or non-numeric cardIndex or portIndex property makes
     * Integer.parseInt throw out of this method before any query starts.
     */
    public void customInit(java.applet.Applet applet)
    {
        shelfCb.setVisible(false);
        jLabel3.setVisible(false);
        miniDslamUtil.setParameterObject(po);
        cardIndex=Integer.parseInt(this.props.getProperty("cardIndex"));
        portIndex=Integer.parseInt(this.props.getProperty("portIndex"));
        // An out-of-range value falls back to the first entry; for example cardIndex 7 makes the
        // combo show slot 1, and portIndex 0 makes it show port 1.
        if(cardIndex>=1 && cardIndex<=4)
        {
            slotCb.setSelectedIndex(cardIndex-1);
        }
        else
        {
            slotCb.setSelectedIndex(0);
        }
        
        if(portIndex>=1 && portIndex<=48)
        {
            portCb.setSelectedIndex(portIndex-1);
        }
        else
        {
            portCb.setSelectedIndex(0);
        }
        
        // The query-starting listeners are added only after the initial selection is made, so
        // making that selection starts no query. The one initial query is started explicitly
        // below.
        slotCb.addActionListener(new DSLBitsAllocation_Screen_jComboBox1_actionAdapter(this));
        portCb.addActionListener(new DSLBitsAllocation_Screen_jComboBox2_actionAdapter(this));
        
        this.startQueryThread();
    }
    
    /**
     * Searches the topology database for a line card filtered by parent key, type "LC" and a name
     * made of the managed object name plus "_LC" plus the slot number, e.g. "X_LC2" for slot 2 of
     * "X". Exactly one match sets cardPlannedVenderType from that match. Zero or several matches
     * reset it to 1, and the thrown exception is only printed, so run then shows the
     * invalid-entity warning.
     */
    public void queryCardPlannedVenderType()
    {
        try
        {
            
            Properties prop=new Properties();
            prop.setProperty("parentKey",this.po.getParameter("ManagedObjectName").toString());
            prop.setProperty("type","LC");
            prop.setProperty("name",this.po.getParameter("ManagedObjectName").toString()+"_LC"+String.valueOf(slotCb.getSelectedIndex()+1));
            System.out.println(prop);
            Vector v=topoAPI.getObjects("DslamAlarm",prop);
            if(v.size()!=1)
            {
                cardPlannedVenderType=1;
                throw new Exception("An exception occured in getCardPlannedVenderType()");
            }
            else
            {
                DslamAlarm dslamAlarm=(DslamAlarm)v.get(0);
                cardPlannedVenderType=dslamAlarm.getPlannedVenderType();
                
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        
    }
    
    
    /**
     * Stops the background query when the screen is torn down; no rows from it are added after
     * this.
     */
    public void destroy()
    {
        this.stopQueryThread();
    }
    
    /**
     * Interrupts a running query before clearing the table; rows from an earlier query are dropped,
     * so two queries never mix rows in it. The vendor type is read here on the caller's thread,
     * before run reads it.
     */
    public void startQueryThread()
    {
        try
        {
            // Cleared first, so a query started after stopQueryThread is not skipped by run's stop
            // check.
            isThreadStop=false;
            if(queryThread!=null)
            {
                if(queryThread.isAlive())
                {
                    
                    queryThread.interrupt();
                    
                }
            }
            
            // The busy cursor and disabled buttons stay in place until run restores them on its
            // exit path.
            setBusyCursor();
            setBtnState(false);
            queryCardPlannedVenderType();
            clearScreen();
            queryThread=null;
            // The thread runs this panel's run method, which reads the combo selections directly
            // rather than using cardIndex and portIndex.
            queryThread=new Thread(this);
            queryThread.start();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        
    }
    
    /**
     * This only sets the flag and interrupts. It does not wait, but a query already in progress
     * adds no rows afterwards.
     */
    public void stopQueryThread()
    {
        // Setting queryThread to null is what makes rows still queued by the old thread fail run's
        // current-query check.
        isThreadStop=true;
        if(queryThread!=null)
            queryThread.interrupt();
        queryThread=null;
    }
    
    
    /**
     * Builds the ifIndex from shelf 1 and the selected slot and port, then branches on the vendor
     * type. The ADSL module type queries SNMP and fills rows. Type 1 or the SHDSL module type
     * shows a warning. Any other value queries nothing and ends the way success does, re-enabling
     * all buttons over an empty table.
     */
    public void run()
    {
        
        String shelfStr="1";
        String slotStr=(slotCb.getSelectedIndex()+1)+"";
        String portStr=(portCb.getSelectedIndex()+1)+"";
        
        // Both base OIDs get this same index as their suffix.
        String ifIndexStr=IfIndex.SSPtoIfIndex(shelfStr,slotStr,portStr);
        
        Object obj=null;
        boolean isReportErr=false;
        // only this card vendor type is queried for the bits allocation table
        if(cardPlannedVenderType==IPDSLAMConstants.ModuleConstants.am0021AdslModule)
        {
            String[] tmpOIDs=new String[]{queryOIDList[0]+"."+ifIndexStr,queryOIDList[1]+"."+ifIndexStr};
            try
            {
                // The flag is checked only here. A stop that comes after this point does not abort
                // the SNMP call, but the stop still drops rows queued afterwards.
                if(isThreadStop)
                    return;
                obj= this.miniDslamUtil.queryValues(tmpOIDs,SNMPUtil.QUERY_TYPE_MULTI);
                // A null or SnmpNull result is treated as a failure, and a timeout or the last
                // error string is shown in a status dialog. With an error string the thread
                // returns with only Refresh enabled. Without one, isReportErr is set and
                // processing goes on.
                if(obj==null || obj instanceof SnmpNull)
                {
                    if(this.miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT)
                    {
                        
                        SNMPUtil.showStatus(UIUtil.getFrame(this),
                        "Query Result",
                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                        0);
                    }
                    else if(this.miniDslamUtil.getLastErrorString()!=null)
                    {
                        SNMPUtil.showStatus(UIUtil.getFrame(this),
                        "Query Result",
                        this.miniDslamUtil.getLastErrorString(),
                        0);
                    }
                    // Refresh is re-enabled so the user can retry, while Graph and Export stay
                    // disabled.
                    this.refreshBtn.setEnabled(true);
                    
                    if(this.miniDslamUtil.getLastErrorString()!=null)
                    {
                        return;
                    }
                    else
                    {
                        isReportErr=true;
                    }
                    
                }
                // Each character of each value's string form becomes one tone's value as its
                // numeric char code; for example, a char of value 12 becomes the string "12".
                SnmpVar[] varRes=(SnmpVar[])obj;
                char[] upstreamTmp=new char[64];
                char[] upstreamChar= varRes[0].toString().toCharArray();
                char[] downstreamTmp=new char[512];
                char[] downstreamChar= varRes[1].toString().toCharArray();
                // Holds one row per tone 0 to 511; only the first 64 tones get an upstream value.
                // For example, row 3 is {"3", code of upstream char 3, code of downstream char 3},
                // while row 100 is {"100", "", code of downstream char 100}.
                String[][] results=new String[512][3];
                for(int i=0;i<512;i++)
                {
                    results[i][0]=i+"";
                    if(i<64)
                        results[i][1]=(int)upstreamChar[i]+"";
                    else
                        results[i][1]="";
                    results[i][2]=(int)downstreamChar[i]+"";
                    
                    // Rows are added on the Swing event thread, and only while this is the current query.
                    final String[] row=results[i];
                    // Captured so that the queued task, when it later runs on the event thread,
                    // can compare this thread against queryThread.
                    final Thread self=Thread.currentThread();
                    SwingUtilities.invokeLater(new Runnable()
                    {
                        public void run()
                        {
                            if(queryThread==self)
                            {
                                DefaultTableModel tabModel=(DefaultTableModel)(jTable1.getModel());
                                tabModel.addRow(row);
                            }
                        }
                    });
                }
            }
            catch(Exception e)
            {
                // Any failure while querying or building rows leaves only Refresh enabled and
                // restores the cursor. Rows already queued by this thread are still added if it is
                // still the current query.
                e.printStackTrace();
                this.refreshBtn.setEnabled(true);
                this.setNormalCursor();
                return;
            }
            
        }
        else if(cardPlannedVenderType==1
        || cardPlannedVenderType==IPDSLAMConstants.ModuleConstants.am0021ShdslModule
        )
        {
            // Shown from the query thread using the selected slot item's string form; afterwards
            // only Refresh is enabled.
            JOptionPane.showConfirmDialog(
            UIUtil.getFrame(this),
            "Entity type of "+this.slotCb.getSelectedItem()+" is invalid!",
            "No Entity",
            JOptionPane.DEFAULT_OPTION,
            JOptionPane.WARNING_MESSAGE,
            null);
            
            this.refreshBtn.setEnabled(true);
            this.setNormalCursor();
            return;
        }
        
        // Reached after a full fill, after a null result that had no error string, or for a vendor
        // type neither branch matched.
        if(isReportErr)
        {
            this.refreshBtn.setEnabled(true);
        }
        else
        {
            setBtnState(true);
        }
        
        this.setNormalCursor();
        
    }
    
    
    
    /**
     * Config result callback registered through miniDslamUtil in jbInit. It re-enables the buttons
     * first, then re-runs the query on success; a timeout or other failure is reported in a dialog
     * instead.
     */
    public void setResult(ConfigResultEvent cr)
    {
        setBtnState(true);
        Vector result=SNMPUtil.getConfigResult(cr);
        if(!SNMPUtil.isConfigSuccess(result))
        {
            if(SNMPUtil.isTimeOut(result))
            {
                SNMPUtil.showStatus(UIUtil.getFrame(this),
                "Configuration Result",
                "Time out. Maybe device is unreachable or SNMP community is read only.",
                0);
                
            }
            else
            {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),result);
                
            }
        }
        else
        {
            // startQueryThread disables the buttons again and sets the busy cursor; the
            // setNormalCursor call below then resets only the cursor while the new query runs.
            startQueryThread();
        }
        setNormalCursor();
        
    }
    
    /**
     * Refresh click handler: starts a new query for the current slot and port.
     */
    void jButton3_actionPerformed(ActionEvent e)
    {
        this.startQueryThread();
    }
    
    /**
     * Export click handler: builds a vector whose entry 0 holds the column names and whose entries
     * 1 to n hold the table rows, so 512 rows give 513 entries. It passes that vector to the
     * export dialog along with a title header and the default headers built from props.
     */
    void jButton2_actionPerformed(ActionEvent e)
    {
        ExportDialog ed=ExportDialog.getInstance(UIUtil.getWindow(this));
        ed.addExportHeader("Title","DSL Bits Allocation");
        ed.addDefaultExportHeader(props);
        
        DefaultTableModel tabModel=(DefaultTableModel)(this.jTable1.getModel());
        
        // The model's own row vector; its rows are added to dataVec2 by reference, not copied.
        Vector dataVec=tabModel.getDataVector();
        
        Vector dataVec2=new Vector();
        
        Vector tabTitle=new Vector();
        for(int i=0;i<tabModel.getColumnCount();i++)
        {
            tabTitle.add(tabModel.getColumnName(i));
        }
        
        dataVec2.add(0,tabTitle);
        
        for(int i=0;i<dataVec.size();i++)
        {
            dataVec2.add(i+1,dataVec.get(i));
        }
        
        ed.setExportData(dataVec2);
        
        ed.setVisible(true);
        
        
        
    }
    
    /**
     * Graph click handler: charts the current table rows for cardIndex and portIndex in a 900 by
     * 650 modal dialog centred over the screen. Any exception is only printed.
     */
    void jButton1_actionPerformed(ActionEvent e)
    {
        try
        {
            DefaultTableModel tabModel=(DefaultTableModel)(this.jTable1.getModel());
            
            Vector dataVec=tabModel.getDataVector();
            
            JDialog dialog = new JDialog(UIUtil.getFrame(this));
            
            
            dialog.setTitle("Bits Allocation Graph");
            DSLBitsAllocationChart chart=new DSLBitsAllocationChart();
            chart.setPreferredSize(new Dimension(900,650));
            dialog.setContentPane(chart);
            dialog.pack();
            // Set before setVisible, so the setVisible call below blocks until the dialog closes.
            dialog.setModal(true);
            chart.paintChart(dataVec,new Card(cardIndex),new Port(portIndex));
            UIUtil.centerWindow(dialog);
            dialog.setVisible(true);
            
        }
        catch(Exception e1)
        {
            e1.printStackTrace();
        }
    }
    
    /**
     * Added in customInit next to slotCb's own listener. A slot change updates cardIndex and
     * starts a new query, which rereads the vendor type for the new slot.
     */
    public void jComboBox1_actionPerformed(ActionEvent e)
    {
        cardIndex=slotCb.getSelectedIndex()+1;
        this.startQueryThread();
    }
    
    
    /**
     * Added in customInit; a port change updates portIndex and starts a new query for the new
     * port.
     */
    public void jComboBox2_actionPerformed(ActionEvent e)
    {
        portIndex=portCb.getSelectedIndex()+1;
        this.startQueryThread();
    }
    
    /**
     * Registered in jbInit, so it also runs for selections made before customInit attaches the
     * query listeners.
     */
    void slotCb_actionPerformed(ActionEvent e)
    {
        cardIndex=slotCb.getSelectedIndex()+1;
    }
    
    void portCb_actionPerformed(ActionEvent e)
    {
        portIndex=portCb.getSelectedIndex()+1;
        
    }
    
    /**
     * Enter on key release clicks Refresh only when the button is enabled, so Enter during a
     * running query does nothing; doClick goes through the action listener.
     */
    void refreshBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if(refreshBtn.isEnabled())
            {
                refreshBtn.doClick();
                
            }
        }
    }
    
    /**
     * Enter on key release clicks Export only when the button is enabled, which opens the export
     * dialog through its action listener.
     */
    void exportBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if(exportBtn.isEnabled())
            {
                exportBtn.doClick();
                
            }
        }
    }
    
    /**
     * Enter on key release clicks Graph only when the button is enabled, which opens the chart
     * dialog through its action listener.
     */
    void graphBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if(graphBtn.isEnabled())
            {
                graphBtn.doClick();
            }
        }
    }
}
