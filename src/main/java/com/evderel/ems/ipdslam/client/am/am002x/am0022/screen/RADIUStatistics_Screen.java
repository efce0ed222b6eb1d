/*
 * Shows per-port EAPOL and EAP frame counters for one slot and port of a managed device in a
 * two-column table, fetched over SNMP on a background thread. The host calls setProperties and
 * then customInit, which selects the slot and port from the properties, wires the combo boxes that
 * restart the query, and starts the first query. Each query start looks up the card's planned
 * vendor type in the topology database, rebuilds the table with placeholder rows, and launches
 * run. run builds twelve OIDs suffixed with the port's interface index and writes each answer into
 * the matching row. Refresh re-runs the query, Export copies the table into an export dialog, and
 * configuration outcomes arrive through setResult.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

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
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

public class RADIUStatistics_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
    Properties props = null;
    /**
     * Holds the parameters given to setProperties; customInit hands it to the SNMP helper, and
     * queryCardPlannedVenderType reads ManagedObjectName from it.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet =  null;
    private SNMPUtil miniDslamUtil = null;
    private Thread queryThread = null;
    /**
     * Column OIDs in the same order as the rows built by initBridgeTable; run appends the
     * interface index to each and writes answer i into row i, so both lists must change together.
     */
    private String[] queryOIDList =
    {
        ".1.0.8802.1.1.1.1.2.2.1.1",  //Rx Total EAPOL Frames
        ".1.0.8802.1.1.1.1.2.2.1.2",  //Tx Total EAPOL Frames
        ".1.0.8802.1.1.1.1.2.2.1.3",  //Rx EAPOL Satrt Frames
        ".1.0.8802.1.1.1.1.2.2.1.4",  //Rx EAPOL Logoff Frames
        ".1.0.8802.1.1.1.1.2.2.1.5",  //Rx EAP Response ID Frames
        ".1.0.8802.1.1.1.1.2.2.1.6",  //Rx EAP Response/Other Frames
     	".1.0.8802.1.1.1.1.2.2.1.7",  //Tx EAP Request ID Frames
    	".1.0.8802.1.1.1.1.2.2.1.8",  //Tx EAP Request/Other Frames
     	".1.0.8802.1.1.1.1.2.2.1.9",  //Rx Invalid EAPOL Frames
     	".1.0.8802.1.1.1.1.2.2.1.10",  //Rx Length Error EAP Frames
		".1.0.8802.1.1.1.1.2.2.1.11",  //Last EAPOL Frames Version
    	".1.0.8802.1.1.1.1.2.2.1.12"  //Last EAPOL Frames Source

    };
    /**
     * Cleared by startQueryThread and set by stopQueryThread; run checks it only once, just before
     * sending the query.
     */
    boolean isThreadStop=false;

    BorderLayout borderLayout1 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    JPanel jPanel1 = new JPanel();
    JButton exportBtn = new JButton();
    JButton refreshBtn = new JButton();
    MultiColorTable jTable1 = new MultiColorTable();
    JPanel jPanel2 = new JPanel();
    JLabel jLabel1 = new JLabel();
    JComboBox slotCb = new JComboBox();
    JLabel jLabel2 = new JLabel();
    JComboBox portCb = new JComboBox();
    FlowLayout flowLayout1 = new FlowLayout();
    JComboBox shelfCb = new JComboBox();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, new Color(255, 255, 255), new Color(148, 145, 140));
    JPanel jPanel3 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    /**
     * Kept in step with the combo selections by the listeners and customInit; run reads the combos
     * directly rather than these fields.
     */
    private int cardIndex;
    private int portIndex;
    /**
     * Filled by queryCardPlannedVenderType and read by run to choose between querying and
     * reporting an invalid entity; starts at 0x1, the same value set when the lookup fails.
     */
    private int cardPlannedVenderType = 0x1;
    private int lastCardPlannedVenderType = cardPlannedVenderType;
    private TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();

    public RADIUStatistics_Screen()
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

    /**
     * The applet given here is passed to the SNMP helper during jbInit; the no-argument
     * constructor leaves it null.
     */
    public RADIUStatistics_Screen(Applet applet)
    {
        this.applet = applet;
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
     * Standalone harness that shows the screen in an 800 by 600 frame and prepares the SNMP helper
     * for testing through SNMPUtil.initForTest.
     */
    public static void main(String[] args)
    {
        javax.swing.JFrame frame = new javax.swing.JFrame();
        frame.setTitle("Current Authentication Statistics Test");
        frame.setSize(800, 600);
        RADIUStatistics_Screen screen = new RADIUStatistics_Screen();
        frame.getContentPane().add(screen);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        SNMPUtil.initForTest(screen);
    }

//----------------------------------------------------- Gui Component

    void jbInit() throws Exception
    {
        // Builds the layout: Refresh and Export at the bottom, the statistics table in the center,
        // and the hidden shelf box with the slot and port boxes at the top.
        this.setLayout(borderLayout1);
        exportBtn.setText("Export");
        exportBtn.addKeyListener(new RADIUStatistics_Screen_exportBtn_keyAdapter(this));
        exportBtn.addActionListener(new RADIUStatistics_Screen_jButton2_actionAdapter(this));
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new RADIUStatistics_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new RADIUStatistics_Screen_jButton3_actionAdapter(this));

        jLabel1.setText("Slot: ");
        jLabel2.setText("Port: ");
        jPanel2.setLayout(flowLayout1);


        flowLayout1.setAlignment(FlowLayout.LEFT);


        slotCb.setMaximumSize(new Dimension(100, 24));
        slotCb.setMinimumSize(new Dimension(100, 24));
        slotCb.setPreferredSize(new Dimension(100, 24));
        // This listener and the one on portCb only record the chosen index; the listeners that
        // restart the query are added later by customInit.
        slotCb.addActionListener(new RADIUStatistics_Screen_slotCb_actionAdapter(this));
        // Slots 1 to 14 and ports 1 to 48, so a selected index plus one is the slot or port
        // number.
        for (int i = 1; i <= 14; i++)
        {
            slotCb.addItem(new Card(i));
        }
        portCb.setMaximumSize(new Dimension(100, 24));
        portCb.setMinimumSize(new Dimension(100, 24));
        portCb.setPreferredSize(new Dimension(100, 24));
        portCb.addActionListener(new RADIUStatistics_Screen_portCb_actionAdapter(this));
        for (int i = 1; i <= 48; i++)
        {
            portCb.addItem(new Port(i));
        }
        // Only shelf 1 exists and the box is disabled and hidden; run likewise always passes shelf
        // "1".
        shelfCb.addItem("1");
        shelfCb.setEnabled(false);
        shelfCb.setMinimumSize(new Dimension(80, 22));
        shelfCb.setPreferredSize(new Dimension(80, 22));
        jPanel2.setBorder(border1);
        jPanel1.setBorder(border1);
        jScrollPane1.setBorder(null);
        jPanel3.setLayout(borderLayout2);
        jPanel3.setBorder(border1);
        this.add(jPanel1, BorderLayout.SOUTH);
        jPanel1.add(refreshBtn, null);
        jPanel1.add(exportBtn, null);
        jPanel2.add(shelfCb);
        jPanel2.add(jLabel1, null);
        jPanel2.add(slotCb, null);
        jPanel2.add(jLabel2, null);
        jPanel2.add(portCb, null);

        shelfCb.setVisible(false);
        jScrollPane1.getViewport().add(jTable1, null);
        this.add(jPanel3, BorderLayout.CENTER);
        this.add(jPanel2, BorderLayout.NORTH);
        jPanel3.add(jScrollPane1, BorderLayout.CENTER);

        initBridgeTable(jTable1);
        // The helper gets the applet, which is null when the no-argument constructor was used, and
        // reports configuration outcomes back to setResult.
        miniDslamUtil = new SNMPUtil(applet);
        miniDslamUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);

        UIUtil.setAllComponentFont(this);
    }

    /**
     * Replaces the table's model with a read-only one holding an Item and a Value column and
     * twelve rows whose values start as "--"; run later overwrites column 1 by row position.
     */
    void initBridgeTable(JTable t)
    {
        t.setModel(new DefaultTableModel() {
                       public boolean isCellEditable(int row, int column)
                       {
                           return false;
                       }
                   });
        DefaultTableModel model = (DefaultTableModel)t.getModel();

        model.addColumn("Item");
        model.addColumn("Value");

        // Row labels, kept in the same order as queryOIDList.
        String[] item = {
        					"Rx Total EAPOL Frames",
        					"Tx Total EAPOL Frames",
        					"Rx EAPOL Satrt Frames", 
        					"Rx EAPOL Logoff Frames",
        					"Rx EAP Response ID Frames", 
        					"Rx EAP Response/Other Frames", 
        					"Tx EAP Request ID Frames", 
        					"Tx EAP Request/Other Frames",
        					"Rx Invalid EAPOL Frames",
        					"Rx Length Error EAP Frames", 
        					"Last EAPOL Frames Version",
        					"Last EAPOL Frames Source"
        				};
        
        
        for (int idx = 0; idx < item.length; ++idx)
        {
            model.addRow(new String[] {item[idx], "--"});
        }
    }

    public void setBusyCursor()
    {
        setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor()
    {
        setCursor(UIUtil.getNormalCursor());
    }

    public void setBtnState(boolean isEnabled)
    {
        exportBtn.setEnabled(isEnabled);
        refreshBtn.setEnabled(isEnabled);
    }

    public void clearScreen()
    {
        ((DefaultTableModel)jTable1.getModel()).setRowCount(0);
    }

//---------------------------------------------------- Common Utility

    public void setProperties(Properties p)
    {
        // Must be called before customInit, which reads cardIndex and portIndex from these
        // properties and gives po to the SNMP helper.
        props = p;
        po.setParameters(p);
    }

    public void customInit(Applet applet)
    {
        shelfCb.setVisible(false);
        miniDslamUtil.setParameterObject(po);

        // Both properties must be present and numeric, or parseInt throws and no query starts.
        cardIndex = Integer.parseInt(props.getProperty("cardIndex"));
        portIndex = Integer.parseInt(props.getProperty("portIndex"));
        // Only card indexes 1 to 14 are taken from props; any other value selects slot 1.
        if (cardIndex >= 1 && cardIndex <= 14)
        {
            slotCb.setSelectedIndex(cardIndex - 1);
        }
        else
        {
            slotCb.setSelectedIndex(0);
        }
        // Same range rule for ports: 1 to 48 are used, anything else selects port 1.
        if (portIndex >= 1 && portIndex <= 48)
        {
            portCb.setSelectedIndex(portIndex - 1);
        }
        else
        {
            portCb.setSelectedIndex(0);
        }

        // Added only after the initial selection is set, so that selection does not start queries;
        // from here on every slot or port change restarts the query.
        slotCb.addActionListener(new RADIUStatistics_Screen_jComboBox1_actionAdapter(this));
        portCb.addActionListener(new RADIUStatistics_Screen_jComboBox2_actionAdapter(this));

        startQueryThread();
    }


    /**
     * Looks up the topology object of class DslamAlarm whose name is the managed object name plus
     * "_LC" and the slot number, so managed object "dslam1" with slot 3 selected gives
     * "dslam1_LC3". Exactly one match supplies the planned vendor type; zero or several matches
     * reset it to 1 and the thrown exception is only printed, so run then reports the entity as
     * invalid.
     */
    public void queryCardPlannedVenderType()
    {
        try
        {
            Properties p = new Properties();
            p.setProperty("parentKey", po.getParameter("ManagedObjectName").toString());
            p.setProperty("type", "LC");
            p.setProperty("name", po.getParameter("ManagedObjectName").toString() + "_" + "LC" + String.valueOf(slotCb.getSelectedIndex()+1) );
            Vector temp = topoAPI.getObjects("DslamAlarm", p);
            if (temp.size() == 1)
            {
                DslamAlarm alarm = (DslamAlarm) temp.get(0);
                cardPlannedVenderType = alarm.getPlannedVenderType();
            }
            else
            {
                cardPlannedVenderType = 1;
                throw new Exception("An exception occured in getCardPlannedVenderType()");
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Stops the query thread without waiting for it to finish.
     */
    public void destroy()
    {
        stopQueryThread();
    }

//------------------------------------------------ Query Thread

    public void startQueryThread()
    {
        try
        {
            // Cleared first so the new thread's single stop check passes.
            isThreadStop=false;
            // A query still running is interrupted and waited for, so the old thread finishes
            // before the table is rebuilt.
            if (queryThread != null && queryThread.isAlive() == true)
            {
                queryThread.interrupt();
                queryThread.join();
            }
            setBusyCursor();
            setBtnState(false);
            clearScreen();
            // The vendor lookup runs on the calling thread before run starts, so run sees the type
            // for the currently selected slot.
            queryCardPlannedVenderType();
            // Rebuilds the twelve placeholder rows that clearScreen removed; run needs them
            // because it writes by row index.
            initBridgeTable(jTable1);
            queryThread = null;
            queryThread = new Thread(this);
            queryThread.start();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Signals the running query to stop by flag and interrupt; the thread reference is dropped
     * without joining.
     */
    public void stopQueryThread()
    {
        isThreadStop=true;
        if (queryThread != null)
        {
            queryThread.interrupt();
        }
        queryThread = null;
    }

    /**
     * Formats bytes as two lowercase hex digits each, joined by colons; a negative byte is first
     * shifted into 0 to 255, so {10, -1} gives 10 -> "0a" and -1 -> 255 -> "ff", that is "0a:ff".
     * An empty array gives an empty string.
     */
    public String bytesToRootID(byte[] bytes)
    {
        String hex = "";
        int value = 0;

        for (int idx = 0; idx < bytes.length; ++idx)
        {
            value = Integer.parseInt(Byte.toString(bytes[idx]));
            if (value < 0) value += 256;

            hex = hex + Integer.toHexString(value / 16) + Integer.toHexString(value -(value /16 * 16));
            if(idx != (bytes.length -1))
                hex = hex + ":";
        }

        return hex;
    }


    /**
     * Runs on the query thread. Slot and port come from the combo boxes at start, and the planned
     * vendor type picks the path: 0x74e2b queries all twelve counters in one request, 0x1 or
     * 0x74e34 show an invalid-entity dialog, and any other value skips the query and re-enables
     * both buttons.
     */
    public void run()
    {
        int cardIndex = slotCb.getSelectedIndex()+1;
        int portIndex = portCb.getSelectedIndex()+1;
        Object tempResult = null;
        boolean failed = false;
        String ifIndex = null;

		// The shelf is always "1"; slot and port numbers are passed as strings.
		ifIndex = IfIndex.SSPtoIfIndex("1",""+(cardIndex),""+portIndex);

        // Get Card Query OID List
        if (cardPlannedVenderType == 0x74e2b)
        {
            String temp0 = queryOIDList[0] + "." + ifIndex;			// Rx Total EAPOL Frames
            String temp1 = queryOIDList[1] + "." + ifIndex;	    	// Tx Total EAPOL Frames
            String temp2 = queryOIDList[2] + "." + ifIndex;      	// Rx EAPOL Satrt Frames
            String temp3 = queryOIDList[3] + "." + ifIndex;		// Rx EAPOL Logoff Frames
            String temp4 = queryOIDList[4] + "." + ifIndex;	    // Rx EAP Response ID Frames
            String temp5 = queryOIDList[5] + "." + ifIndex;      // Rx EAP Response/Other Frames
            String temp6 = queryOIDList[6] + "." + ifIndex;		// Tx EAP Request ID Frames
            String temp7 = queryOIDList[7] + "." + ifIndex;	    // Tx EAP Request/Other Frames
            String temp8 = queryOIDList[8] + "." + ifIndex;      // Rx Invalid EAPOL Frames
            String temp9 = queryOIDList[9] + "." + ifIndex;		// Rx Length Error EAP Frames
            String temp10 = queryOIDList[10] + "." + ifIndex;	// Last EAPOL Frames Version
            String temp11 = queryOIDList[11] + "." + ifIndex;	// Last EAPOL Frames Source

            // This order fixes the order of the answers, which map one to one onto table rows 0 to
            // 11.
            String[] adsl = {
                                temp0, temp1, temp2, temp3,
                                temp4, temp5, temp6, temp7,
                                temp8, temp9, temp10, temp11
                            };
            try
            {
                // Honors a stop requested between thread start and the query.
                if(isThreadStop==true) return;
                tempResult = miniDslamUtil.queryValues(adsl, SNMPUtil.QUERY_TYPE_MULTI);
                // A null or SnmpNull answer is a failed query: a timeout gets its own message,
                // otherwise the helper's error string is shown when one exists.
                if (tempResult == null || tempResult instanceof SnmpNull)
                {
                    if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                    {
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                    }
                    else
                    {
                        if(miniDslamUtil.getLastErrorString() != null)
                            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
                    }
                    refreshBtn.setEnabled(true);
                    // With an error string the method ends here; without one it goes on with
                    // failed set.
                    if (miniDslamUtil.getLastErrorString() != null) {
                        return;
                    }


                    failed = true;
                }
                // Each answer is shown through toString except the last-frame source, which is
                // rendered as colon-separated hex by bytesToRootID.
                SnmpVar[] result = (SnmpVar[]) tempResult;
                DefaultTableModel model = (DefaultTableModel)jTable1.getModel();


                        model.setValueAt(result[0].toString(), 0, 1);
                        model.setValueAt(result[1].toString(), 1, 1);
                        model.setValueAt(result[2].toString(), 2, 1);
                        model.setValueAt(result[3].toString(), 3, 1);
                        model.setValueAt(result[4].toString(), 4, 1);
                        model.setValueAt(result[5].toString(), 5, 1);
                        model.setValueAt(result[6].toString(), 6, 1);
                        model.setValueAt(result[7].toString(), 7, 1);
                        model.setValueAt(result[8].toString(), 8, 1);
                        model.setValueAt(result[9].toString(), 9, 1);
                        model.setValueAt(result[10].toString(), 10, 1);
                        model.setValueAt(bytesToRootID(result[11].toBytes()), 11, 1);
            }
            catch(Exception ex)
            {
                // Any failure while reading or showing answers is printed, and Refresh and the
                // normal cursor are restored while Export stays disabled.
                ex.printStackTrace();
                refreshBtn.setEnabled(true);
                setNormalCursor();
                return;
            }
        }
        else if (cardPlannedVenderType == 0x1 || cardPlannedVenderType == 0x74e34)
        {
            // The message uses the selected slot item's text.
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Entity type of " + (slotCb.getSelectedItem()) + " is invalid!", "No Entity", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE);
            refreshBtn.setEnabled(true);
            setNormalCursor();
            return;
        }


        // Only a pass without failure re-enables Export as well as Refresh.
        if(failed)
        {
            refreshBtn.setEnabled(true);
        }
        else
        {
            setBtnState(true);
        }
        this.setNormalCursor();
    }

//------------------------------------------------ Set Result

    public void setResult(ConfigResultEvent crEvent)
    {
        // Called by the SNMP helper with a configuration outcome; the buttons are re-enabled first
        // whatever the outcome.
        setBtnState(true);
        Vector result = SNMPUtil.getConfigResult(crEvent);
        // On failure a timeout gets a fixed message and other errors show the detailed result; on
        // success the statistics are queried again to show fresh values.
        if (SNMPUtil.isConfigSuccess(result) != true)
        {
            if (SNMPUtil.isTimeOut(result))
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
            else
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
        }
        else
        {
            startQueryThread();
        }
        this.setNormalCursor();
    }

//------------------------------------ Listener

    void jButton3_actionPerformed(ActionEvent e)
    {
        // Refresh restarts the query for the current selection.
        this.startQueryThread();
    }

    /**
     * Builds export rows as the column names followed by every table row, so [Item, Value] then
     * the twelve statistic rows, under a title naming slot and port such as "Current
     * Authentication Statistics LC-3 Port-5".
     */
    void jButton2_actionPerformed(ActionEvent e)
    {
        // Common
        ExportDialog dialog = ExportDialog.getInstance(UIUtil.getWindow(this));
        dialog.addExportHeader("Title", "Current Authentication Statistics LC-" + (slotCb.getSelectedIndex()+1 )+" Port-" + (portCb.getSelectedIndex()+1));
        dialog.addDefaultExportHeader(props);
        // Get the Table Data
        DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
        Vector data = model.getDataVector();
        // Set Export Data
        Vector exportData = new Vector();
        Vector vTitle = new Vector();
        for (int col = 0; col < model.getColumnCount(); col++)
            vTitle.add(model.getColumnName(col));
        exportData.add(0, vTitle);
        for (int row = 0; row < data.size(); row++)
            exportData.add(row+1, data.get(row));

        dialog.setExportData(exportData);
        // Show Dialog
        dialog.setVisible(true);
    }

    // For Slot
    public void jComboBox1_actionPerformed(ActionEvent e)
    {
        // Slot change through customInit's listener: records the slot and restarts the query,
        // which also re-reads the vendor type for the new slot.
        cardIndex = slotCb.getSelectedIndex()+1;
        startQueryThread();

    }

    // For Port
    public void jComboBox2_actionPerformed(ActionEvent e)
    {
        // Port change: records the port and restarts the query.
        portIndex = portCb.getSelectedIndex()+1;
        startQueryThread();
    }

    /**
     * Listener added in jbInit; it only records the slot and starts no query.
     */
    void slotCb_actionPerformed(ActionEvent e)
    {
        cardIndex = slotCb.getSelectedIndex()+1;
    }

    /**
     * Listener added in jbInit; it only records the port and starts no query.
     */
    void portCb_actionPerformed(ActionEvent e)
    {
        portIndex = portCb.getSelectedIndex()+1;
    }

    /**
     * Enter on a focused Refresh button clicks it only while it is enabled, so the keyboard cannot
     * start a query the button state forbids.
     */
    void refreshBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if(refreshBtn.isEnabled())
                refreshBtn.doClick();
        }
    }

    /**
     * Enter on a focused Export button clicks it only while it is enabled, matching the mouse
     * behavior.
     */
    void exportBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if(exportBtn.isEnabled())
                exportBtn.doClick();
        }
    }

}
