/*
 * Shows a two-column table of twelve per-port frame counters for one line card slot and port, read
 * by SNMP on a background thread. The host calls setProperties and then customInit, which picks
 * the slot and port from the properties and starts the first query. Every later query, whether
 * from Refresh, a combo change or a successful config result, goes through startQueryThread.
 * startQueryThread waits for any earlier query thread, looks up the card's planned type in the
 * topology database, resets the table to placeholder rows and starts run. run fills the Value
 * column only when the card type matches the ADSL module constant, then re-enables the buttons.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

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

public class RADIUStatistics_Screen extends JPanel  implements CustomInterface,Runnable,ConfigResultListener
    {
        /**
         * 1-based slot and port numbers, taken from the properties in customInit and updated by
         * the combo listeners; the query itself reads the combo selections directly.
         */
        private int cardIndex = 0;
        private int portIndex = 0;

        Properties props = null;
        /**
         * Holds the parameters from setProperties; its ManagedObjectName names the device in
         * topology lookups, and it is handed to the SNMP helper in customInit.
         */
        private ParameterObject po = new ParameterObject();
        private Applet applet = null;
        /**
         * Created in jbInit with the applet field, which is still null when the no-argument
         * constructor is used.
         */
        private SNMPUtil miniDslamUtil = null;
        private Thread queryThread = null;

        /**
         * Base OIDs, one per table row in the same order; run appends the port's ifIndex to each
         * before querying, and the last one is shown as colon-separated hex.
         */
        private String[] queryOIDList = 
            {  
                ".1.0.8802.1.1.1.1.2.2.1.1"
                ,".1.0.8802.1.1.1.1.2.2.1.2"
                ,".1.0.8802.1.1.1.1.2.2.1.3"
                ,".1.0.8802.1.1.1.1.2.2.1.4"
                ,".1.0.8802.1.1.1.1.2.2.1.5"
                ,".1.0.8802.1.1.1.1.2.2.1.6"
                ,".1.0.8802.1.1.1.1.2.2.1.7"
                ,".1.0.8802.1.1.1.1.2.2.1.8"
                ,".1.0.8802.1.1.1.1.2.2.1.9"
                ,".1.0.8802.1.1.1.1.2.2.1.10"
                ,".1.0.8802.1.1.1.1.2.2.1.11"
                ,".1.0.8802.1.1.1.1.2.2.1.12"
            };
        /**
         * Set by stopQueryThread and cleared by startQueryThread; run checks it once, just before
         * sending the query.
         */
        boolean isThreadStop = false;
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
        Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148,145,140));
        JPanel jPanel3 = new JPanel();
        BorderLayout borderLayout2 = new BorderLayout();

        /**
         * Planned type of the selected card as found by queryCardPlannedVenderType; 1 is the
         * fallback when the lookup fails, and run treats 1 as an invalid entity.
         */
        private int cardPlannedVenderType = 1;
        private int lastCardPlannedVenderType = 1;
        private TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
        
        public RADIUStatistics_Screen()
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

        public RADIUStatistics_Screen(Applet applet)
        {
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

        /**
         * Opens the panel in an 800x600 frame that exits on close, then hands the panel to
         * SNMPUtil.initForTest.
         */
        public static void main(String[] args)
        {
            JFrame frame = new JFrame();
            frame.setTitle("Current Authentication Statistics Test");
            frame.setSize(800,600);
            RADIUStatistics_Screen panel = new RADIUStatistics_Screen();
            frame.getContentPane().add(panel);
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.setVisible(true);
            frame.show();
            SNMPUtil.initForTest(panel);
        }

        /**
         * Builds the layout: the shelf combo (fixed to 1, disabled and hidden) with the slot and
         * port combos on top, the table in the centre, Refresh and Export at the bottom. It ends
         * by creating the SNMP helper and registering this panel as its config listener, so
         * setResult receives configuration results.
         */
        void jbInit() throws Exception
        {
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
            // This listener only records cardIndex; the listener that also re-queries is added
            // later in customInit.
            slotCb.addActionListener(new RADIUStatistics_Screen_slotCb_actionAdapter(this));
            // Slots 1 to 4 and ports 1 to 48 are added in order, so a combo index is always the
            // number minus one.
            for(int i =1;i<=4;i++){
                slotCb.addItem(new Card(i));
            }
            portCb.setMaximumSize(new Dimension(100, 24));
            portCb.setMinimumSize(new Dimension(100, 24));
            portCb.setPreferredSize(new Dimension(100, 24));
            // Like the slot listener above, this one only records portIndex.
            portCb.addActionListener(new RADIUStatistics_Screen_portCb_actionAdapter(this));

            for(int i =1;i<=48;i++){
                portCb.addItem(new Port(i));
            }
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

            miniDslamUtil = new SNMPUtil(applet);
            miniDslamUtil.setDebug(IPDSLAMConstants.debug);
            miniDslamUtil.setConfigResultListener(this);
            UIUtil.setAllComponentFont(this);
        }

        /**
         * Installs a fresh read-only model on each call, so earlier values are dropped and every
         * row shows "--" until run fills it. The label order must match queryOIDList, because run
         * writes value i into row i.
         */
        void initBridgeTable(JTable jTable)
        {
            jTable.setModel(new DefaultTableModel()
            {
                public boolean isCellEditable(int row,int column)
                {
                    return false;
                }
            });
            DefaultTableModel model = (DefaultTableModel)jTable.getModel();

            model.addColumn("Item");
            model.addColumn("Value");

            String arr[] = new String[]
                {
                "Rx Total EAPOL Frames"
                ,"Tx Total EAPOL Frames"
                ,"Rx EAPOL Satrt Frames"
                ,"Rx EAPOL Logoff Frames"
                ,"Rx EAP Response ID Frames"
                ,"Rx EAP Response/Other Frames"
                ,"Tx EAP Request ID Frames"
                ,"Tx EAP Request/Other Frames"
                ,"Rx Invalid EAPOL Frames"
                ,"Rx Length Error EAP Frames"
                ,"Last EAPOL Frames Version"
                ,"Last EAPOL Frames Source"
                };
            Object[] defRow = null;
            for(int i = 0 ;i<arr.length;i++)
            {
                model.addRow(new String[]
                             { arr[i],"--"     });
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

        public void setBtnState(boolean flag)
        {
            this.exportBtn.setEnabled(flag);
            this.refreshBtn.setEnabled(flag);
        }
        
        /**
         * Empties the rows of the current model; startQueryThread then replaces the model anyway
         * through initBridgeTable.
         */
        public void clearScreen(){
            ((DefaultTableModel)jTable1.getModel()).setRowCount(0);
        }

        /**
         * Must be called before customInit, which reads cardIndex and portIndex from these
         * properties.
         */
        public void setProperties(Properties props)
        {
            this.props = props;
            this.po.setParameters(props);
        }

        public void customInit(Applet applet)
        {
        	shelfCb.setVisible(false);
            miniDslamUtil.setParameterObject(po);
            // Integer.parseInt throws NumberFormatException if either property is missing or not a
            // number, and customInit then stops before any query starts.
            cardIndex = Integer.parseInt(props.getProperty("cardIndex"));
            portIndex = Integer.parseInt(props.getProperty("portIndex"));
            // Out-of-range numbers fall back to the first entry; for example portIndex 49 selects
            // port 1.
            if(cardIndex>=1 && cardIndex<=4){
        		slotCb.setSelectedIndex(cardIndex -1);
        	}else{
        		slotCb.setSelectedIndex(0);
        	}
        	if(portIndex>=1 && portIndex<=48){
        		portCb.setSelectedIndex(portIndex -1);
        	}else{
        		portCb.setSelectedIndex(0);
        	}
        	// The re-querying listeners are added only after the initial selection is set, so
        	// setting it starts no query of its own before the single startQueryThread below.
        	slotCb.addActionListener(new RADIUStatistics_Screen_jComboBox1_actionAdapter(this));
        	portCb.addActionListener(new RADIUStatistics_Screen_jComboBox2_actionAdapter(this));
            startQueryThread();
        }

        /**
         * Looks for exactly one topology object of class DslamAlarm whose parent is this device
         * and whose name is the device name plus "_LC" and the slot number; slot index 1 gives a
         * name ending in "_LC2". Zero or several matches reset the type to 1 and throw, and the
         * catch only prints the trace.
         */
        public void queryCardPlannedVenderType()
        {
            try {
    			Properties p = new Properties();
    			p.setProperty("parentKey",po.getParameter("ManagedObjectName").toString());
    			p.setProperty("type","LC");
    			p.setProperty("name",po.getParameter("ManagedObjectName").toString()+"_LC"
    					+String.valueOf(slotCb.getSelectedIndex()+1));
    			Vector vector = topoAPI.getObjects("DslamAlarm",p);
    			if(vector.size() == 1){
    				DslamAlarm dslamAlarm = (DslamAlarm)vector.get(0);
    	            cardPlannedVenderType = dslamAlarm.getPlannedVenderType();
    			}else{
    				cardPlannedVenderType = 1;
    				throw new Exception("An exception occured in getCardPlannedVenderType()");
    			}
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
        }
        public void destroy()
        {
            stopQueryThread();
        }

        /**
         * Interrupts and joins any running query, so the caller waits until it ends before the
         * table is reset. The card type is looked up here, before the new thread starts, because
         * run reads cardPlannedVenderType to decide whether to query at all.
         */
        public void startQueryThread()
        {
        	try {
        		isThreadStop = false;
        		if(queryThread!= null && queryThread.isAlive()){
        			queryThread.interrupt();
        			queryThread.join();
        		}
        		setBusyCursor();
        		setBtnState(false);
        		clearScreen();
        		queryCardPlannedVenderType();
        		initBridgeTable(jTable1);
        		queryThread = null;
        		queryThread = new Thread(this);
        		queryThread.start();
        	} catch (Exception e) {
        		e.printStackTrace();
        	}
        }

        /**
         * Only signals and interrupts the thread; it does not wait for it to end.
         */
        public void stopQueryThread()
        {
            isThreadStop = true;
            if(queryThread!=null){
                queryThread.interrupt();
            }
            queryThread = null;
        }


        /**
         * Renders each byte as two lowercase hex digits joined by colons: a negative byte is
         * shifted up by 256, then split into high and low nibble. For {10, -1}: 10 gives 0 and 10,
         * "0a"; -1 becomes 255, split into 15 and 15, "ff"; the result is "0a:ff". An empty array
         * gives an empty string.
         */
        public String bytesToRootID(byte[] bytes)
        {
            String ret = "";
            int val = 0;
            int val1 = 0;
            int val2 = 0;
            for(int i = 0;i<bytes.length;i++){
                val = Integer.parseInt(String.valueOf(bytes[i]));
                if(val<0){
                    val = val + 256;
                }
                val1 = val/16;
                val2 = val-val1*16;
                ret += Integer.toHexString(val1)+Integer.toHexString(val2);
                if(i!=(bytes.length-1)) {
					ret += ":";
				}
            }
            return ret;
        }

        public void run()
        {
            // This local array shadows the field and gets ifIndex-suffixed OIDs only for ADSL
            // cards.
            String[] queryOIDList = new String[this.queryOIDList.length];
            SnmpVar[] value = null;
            // Built from shelf 1 and the 1-based slot and port selections.
            String ifIndex = IfIndex.SSPtoIfIndex("1",""
                                                  +(this.slotCb.getSelectedIndex()+1)
                                                  ,""+(this.portCb.getSelectedIndex()+1));
            boolean isTimeOut = false;

        	// Only a card whose planned type matches the ADSL module constant is queried; other
        	// types go straight to the checks below.
        	if(cardPlannedVenderType == IPDSLAMConstants.ModuleConstants.am0032AdslModule){
        		queryOIDList = new String[]
                    {
                    this.queryOIDList[0]+"."+ifIndex
                    ,this.queryOIDList[1]+"."+ifIndex
                    ,this.queryOIDList[2]+"."+ifIndex
                    ,this.queryOIDList[3]+"."+ifIndex
                    ,this.queryOIDList[4]+"."+ifIndex
                    ,this.queryOIDList[5]+"."+ifIndex
                    ,this.queryOIDList[6]+"."+ifIndex
                    ,this.queryOIDList[7]+"."+ifIndex
                    ,this.queryOIDList[8]+"."+ifIndex
                    ,this.queryOIDList[9]+"."+ifIndex
                    ,this.queryOIDList[10]+"."+ifIndex
                    ,this.queryOIDList[11]+"."+ifIndex

                    };

        		try
        		{
        			if(isThreadStop)
        			{
        				return;
        			}
        			// One request covers all twelve OIDs; a null or SnmpNull result means it
        			// failed, and the helper's last error code and string tell why.
        			Object tmpObj = miniDslamUtil.queryValues(queryOIDList,SNMPUtil.QUERY_TYPE_MULTI);
        			if(tmpObj==null|| tmpObj instanceof SnmpNull){
        				if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
        				{
        					SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
        				}
        				else if(miniDslamUtil.getLastErrorString() != null)
        				{
        					SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",miniDslamUtil.getLastErrorString(),0);
        				}
        				// When an error string is present the query ends here with Export still
        				// disabled; a timeout without one goes on with isTimeOut set.
        				refreshBtn.setEnabled(true);
        				if(miniDslamUtil.getLastErrorString() != null){
        					return;
        				}
        				isTimeOut = true;
        			}
        			value = (SnmpVar[])tmpObj;

        			DefaultTableModel model = null;
        			model = (DefaultTableModel)jTable1.getModel();
        			// Row i gets value i, matching the label order from initBridgeTable; row 11 is
        			// shown as hex bytes through bytesToRootID.
        			model.setValueAt(value[0].toString(),0,1);
        			model.setValueAt(value[1].toString(),1,1);
        			model.setValueAt(value[2].toString(),2,1);
        			model.setValueAt(value[3].toString(),3,1);
        			model.setValueAt(value[4].toString(),4,1);
        			model.setValueAt(value[5].toString(),5,1);
        			model.setValueAt(value[6].toString(),6,1);
        			model.setValueAt(value[7].toString(),7,1);
        			model.setValueAt(value[8].toString(),8,1);
        			model.setValueAt(value[9].toString(),9,1);
        			model.setValueAt(value[10].toString(),10,1);
        			model.setValueAt(bytesToRootID(value[11].toBytes()),11,1);
        		}catch(Exception e){
        			// Any exception, including a result array shorter than twelve, ends the query
        			// with Refresh enabled and the normal cursor restored.
        			e.printStackTrace();
        			refreshBtn.setEnabled(true);
        			setNormalCursor();
        			return;
        		}
        	}
        	// Type 1 (the lookup fallback) or the SHDSL module constant gets a warning naming the
        	// selected slot, and the table keeps its placeholders.
        	if(cardPlannedVenderType == 1 
        			|| cardPlannedVenderType == IPDSLAMConstants.ModuleConstants.am0032ShdslModule){
            	JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Entity type of " +slotCb.getSelectedItem() + " is invalid!", "No Entity", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            	refreshBtn.setEnabled(true);
            	setNormalCursor();
            	return;
            }

            // After a timeout only Refresh comes back, so Export stays disabled; otherwise both
            // buttons are enabled.
            if(isTimeOut)
            {
                refreshBtn.setEnabled(true);
            }else
            {
                setBtnState(true);
            }
            setNormalCursor();
        }

        /**
         * Called by the SNMP helper with a configuration result: success starts a fresh query,
         * failure shows either the timeout text or the helper's result dialog.
         */
        public void setResult(ConfigResultEvent event)
            {
                setBtnState(true);
                Vector result = SNMPUtil.getConfigResult(event);

                if(SNMPUtil.isConfigSuccess(result))
                {
                    startQueryThread();
                }else
                {
                    if(SNMPUtil.isTimeOut(result))
                    {
                        SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
                    }else
                    {
                        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),result);
                    }
                }
                setNormalCursor();
            }


        void jButton3_actionPerformed(ActionEvent e)
        {
            startQueryThread();
        }

        /**
         * Builds a list whose first entry is the column names and whose remaining entries are the
         * table's row vectors, titles it with the 1-based slot and port, and opens the shared
         * export dialog with it.
         */
        void jButton2_actionPerformed(ActionEvent e)
        {
            ExportDialog exportDlg = ExportDialog.getInstance(UIUtil.getWindow(this));
        	exportDlg.addExportHeader("Title","Current Authentication Statistics LC-"+(slotCb.getSelectedIndex()+1)+" Port-"+(portCb.getSelectedIndex()+1));
            exportDlg.addDefaultExportHeader(props);
            DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
            Vector dataVector = model.getDataVector();
            Vector exportData = new Vector();
            Vector header = new Vector();
            for(int i = 0 ; i < model.getColumnCount() ;i++){
            	header.add(model.getColumnName(i));
            }
            exportData.add(0,header);

            for(int i = 0 ; i < dataVector.size() ;i++){
            	exportData.add(i+1,dataVector.get(i));
            }
            exportDlg.setExportData(exportData);
            exportDlg.setVisible(true);
        }

    	/**
    	 * Registered in customInit: records the 1-based slot and starts a new query.
    	 */
    	public void jComboBox1_actionPerformed(ActionEvent e)//slotCb
    	{
    		cardIndex = slotCb.getSelectedIndex()+1;
    		startQueryThread();
    	}
        /**
         * Registered in customInit: records the 1-based port and starts a new query.
         */
        public void jComboBox2_actionPerformed(ActionEvent e)
        {
         	portIndex = portCb.getSelectedIndex()+1;
         	startQueryThread();
        }


        /**
         * Registered in jbInit: only records the slot number, without querying.
         */
        void slotCb_actionPerformed(ActionEvent e)
        {
            cardIndex = slotCb.getSelectedIndex()+1;
        }

        /**
         * Registered in jbInit: only records the port number, without querying.
         */
        void portCb_actionPerformed(ActionEvent e)
        {
            portIndex = portCb.getSelectedIndex()+1;


        }

        /**
         * Enter on an enabled button triggers its click, which fires the same action listener as a
         * mouse press.
         */
        void refreshBtn_keyReleased(KeyEvent e)
        {
            if(e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled())
            {
                refreshBtn.doClick();
            }
        }

        /**
         * Same as the Refresh handler, for the Export button.
         */
        void exportBtn_keyReleased(KeyEvent e)
        {
            if(e.getKeyCode() == KeyEvent.VK_ENTER && exportBtn.isEnabled())
            {
                exportBtn.doClick();
            }
        }
    }
