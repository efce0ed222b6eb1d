/*
 * Panel that counts stored alarm events per line-card port and shows the counts in a read-only
 * two-column table that can be exported. The host calls setProperties and then customInit, which
 * reads the card index and starts run on a new thread. run fetches events whose source matches the
 * card pattern and counts those with severity below 5 into alarmStatis. It then adds one row per
 * port and re-enables the buttons. Refresh repeats this with the stored properties, and destroy
 * sets the flag that the loops in run check so a pass ends early.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.nms.eventdb.Event;
import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTableModel;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.DefaultTableModel;

public class HistortyAlarmStatistics_Screen extends JPanel implements CustomInterface, Runnable
{

    /**
     * One counter per port at index (card-1)*48 + (port-1); 192 slots hold 4 cards of 48 ports.
     */
    int[] alarmStatis = new int[192];
    /**
     * Fetched on the first run that finds it null and kept for later runs.
     */
    EventAPI eventAPI = null;
    /**
     * Must be set through setProperties before customInit or export, which read cardIndex,
     * portIndex, ManagedObjectName and export headers from it.
     */
    Properties props = null;

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JScrollPane jScrollPane1 = new JScrollPane();
    BorderLayout borderLayout2 = new BorderLayout();
    JButton exportBtn = new JButton();
    JButton refreshBtn = new JButton();
    SortTable jTable1 = new SortTable();
    SortTableModel sortTableModel = null;

    /**
     * A cardIndex of 0 selects all four cards; any other value selects that single card.
     */
    int cardIndex,portIndex;
    /**
     * Set by destroy and checked once per event and once per table row in run, so a pass stops at
     * the next check.
     */
    boolean isThreadStop = false;

    public HistortyAlarmStatistics_Screen()
    {
    try {
        jbInit();
        }
    catch(Exception e) {
        e.printStackTrace();
        }

    }

    /**
     * The applet argument is not used; this builds the same panel as the no-argument constructor.
     */
    public HistortyAlarmStatistics_Screen(Applet applet)
    {
        try {
        jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
            }

    }


    void jbInit() throws Exception
    {
    this.setLayout(borderLayout1);
    jPanel1.setLayout(borderLayout2);

    exportBtn.setText("Export");
    exportBtn.addKeyListener(new HistortyAlarmStatistics_Screen_exportBtn_keyAdapter(this));
    exportBtn.addActionListener(new HistortyAlarmStatistics_Screen_exportBtn_actionAdapter(this));
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new HistortyAlarmStatistics_Screen_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new HistortyAlarmStatistics_Screen_refreshBtn_actionAdapter(this));

        this.add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1, null);
        this.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(refreshBtn, null);
    jPanel2.add(exportBtn, null);
    	// The model must be installed first, because the renderer loop takes its column count from
    	// the table's current model.
    	initTableHeader(jTable1);
    	for (int i=0; i < jTable1.getColumnCount();i++)
                jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());

        UIUtil.setAllComponentFont(this);
    }

    public static void main(String[] args)
    {
        HistortyAlarmStatistics_Screen historyAlarmStatisticsScreen = new HistortyAlarmStatistics_Screen();

        JFrame f = new JFrame();
        f.setTitle("AM0031Chassis Test");
        f.setSize(800,600);
        f.getContentPane().add(historyAlarmStatisticsScreen);
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        SNMPUtil.initForTest(historyAlarmStatisticsScreen);
        f.setVisible(true);
        f.show();
    }


        //default table header
        void initTableHeader(SortTable sTable)
        {
        String[] str = new String[]{"Port","Statistics"};
        // Overriding isCellEditable makes every cell read-only, so the counts can't be edited in
        // place.
        sortTableModel = new SortTableModel(str, 0)
                {
                 public boolean isCellEditable(int row, int column){
                 return false;
                 }
                };
        sTable.setSortTableModel(sortTableModel);
        sTable.setModel(sortTableModel);
        }

        public void setBusyCursor()
        {
            this.setCursor(UIUtil.getBusyCursor());
        }

        public void setNormalCursor()
        {
            this.setCursor(UIUtil.getNormalCursor());
        }

        public void setProperties(Properties props)
        {
            this.props = props;
        }


        /**
         * Before calling this, props must hold numeric cardIndex and portIndex values. The buttons
         * are disabled here and re-enabled by run.
         */
        public void customInit(Applet applet)
        {
            setBusyCursor();
            jTable1.getSortTableModel().setRowCount(0);//To clear the table
            refreshBtn.setEnabled(false);
            exportBtn.setEnabled(false);
            cardIndex = Integer.parseInt(props.getProperty("cardIndex"));
            portIndex = Integer.parseInt(props.getProperty("portIndex"));
            isThreadStop = false;

            // Counting runs off the event thread so the panel stays responsive while events load.
            new Thread(this).start();
        }

        public void destroy()
        {
            // Only raises the flag; the worker thread returns at its next check and restores the
            // cursor and buttons itself.
            isThreadStop = true;
        }

        public void run()
        {
            // Counts are zeroed on each pass so a refresh recounts from scratch instead of adding
            // to the last totals.
            for(int i=0;i<alarmStatis.length;i++)
            {
                alarmStatis[i] = 0;
            }

            if(eventAPI == null)
            {
                eventAPI = ClientAPIUtil.getEventAPI();
            }

            // Without an event API this returns early, with the cursor and both buttons restored.
            if(eventAPI == null)
            {
                setNormalCursor();
                refreshBtn.setEnabled(true);
                exportBtn.setEnabled(true);
                return;
            }

            String managedObjectName = props.getProperty("ManagedObjectName");

            // Wildcard source pattern: every card's ports when cardIndex is 0, otherwise only the
            // ports of that card.
            String likeStr = null;
            if(cardIndex == 0)
                likeStr = managedObjectName + "_LC*_Port*";
            else
                likeStr = managedObjectName + "_LC" + cardIndex +"_Port*";

            InputEvent inputEvent = new InputEvent();
            inputEvent.setSource(likeStr);

            Vector event_v = null;
            try
            {
                event_v = eventAPI.getEvents(inputEvent);
                for(int i=0;i<event_v.size();i++)
                {
                    // Stopping mid-count still restores the cursor and buttons, but adds no rows.
                    if(isThreadStop)
                    {
                        setNormalCursor();
                        refreshBtn.setEnabled(true);
                        exportBtn.setEnabled(true);
                        return;
                    }

                    Event rEvent = (Event)event_v.get(i);
                    int sevInteger = rEvent.getSeverity();
                    // only severities below 5 are counted
                    if(sevInteger < 5)
                    {
                        // source ends with _LC<card>_Port<port>, card being a single digit
                        String strSource = rEvent.getSource();
                        String str = managedObjectName + "_LC";
                        // Example: with ManagedObjectName "ne1" and source "ne1_LC2_Port5",
                        // "ne1_LC" has length 6, so character 6 gives card 2. "ne1_LC*_Port" has
                        // length 12, so substring(12) gives port 5.
                        int cardIdx = Integer.parseInt(strSource.substring(str.length(),str.length() + 1 ));
                        str = managedObjectName + "_LC*_Port";
                        int portIdx = Integer.parseInt(strSource.substring(str.length(),strSource.length()));
                        // For card 2 port 5 this is (2-1)*48 + 5-1 = 52.
                        int alarmArryIndex = (cardIdx - 1)*48 + portIdx - 1;
                        alarmStatis[alarmArryIndex] ++;
                    }
                }

                SortTableModel sModel = jTable1.getSortTableModel();
                int startPort = 1;
                int endPort = 1;
                int startCard = 0;
                int endCard = 0;
                // With no card selected, rows are built for all cards 1 to 4.
                if(cardIndex == 0)
                {
                    startCard = 1;
                    endCard = 4;
                }
                else
                {
                    startCard = cardIndex;
                    endCard = cardIndex;
                }

                // Example: cardIndex 3 gives k from 96 up to 143, the 48 slots of card 3;
                // cardIndex 0 gives k from 0 up to 191.
                startPort = (startCard - 1) * 48;
                endPort = endCard*48;//48 ports per card
                for(int k=startPort;k<endPort;k++)
                {
                    if(isThreadStop)
                    {
                        setNormalCursor();
                        refreshBtn.setEnabled(true);
                        exportBtn.setEnabled(true);
                        return;
                    }
                    // Inverse of the counting index: k 52 gives card 52/48+1 = 2 and port 52%48+1
                    // = 5, shown as "LC2-5".
                    int cardIdx = k/48 + 1;
                    int portIdx = k % 48 + 1;
                    String portName = "LC" + cardIdx + "-" + portIdx;
                    int statisticsNum = alarmStatis[k];
                    sModel.addRow(new Object[]{portName,new Integer(statisticsNum)});
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            setNormalCursor();
            refreshBtn.setEnabled(true);
            exportBtn.setEnabled(true);
        }

        /**
         * Same as customInit, except it reuses the cardIndex read there rather than reading the
         * properties again.
         */
        void refreshBtn_actionPerformed(ActionEvent e)
        {
            setBusyCursor();
            jTable1.getSortTableModel().setRowCount(0);//To clear the table
            refreshBtn.setEnabled(false);
            exportBtn.setEnabled(false);
            isThreadStop = false;

            new Thread(this).start();

        }

        void exportBtn_actionPerformed(ActionEvent e)
        {
            // Builds the export table as a header row of column names followed by each table row
            // in display-model order.
            ExportDialog exportDialog = ExportDialog.getInstance(UIUtil.getWindow(this));
            exportDialog.addExportHeader("Title","History Alarm Statistics");
            exportDialog.addDefaultExportHeader(props);

            //get the data of jtable1
            DefaultTableModel tableModel = (DefaultTableModel)jTable1.getModel();
            // Each element is one row's vector of cells, added as-is after the header.
            Vector datas = tableModel.getDataVector();
            Vector tableVector = new Vector();
            //add the header of table
            Vector columnHeader = new Vector();
            for(int i=0;i<tableModel.getColumnCount();i++)
            {
                String columnName = tableModel.getColumnName(i);
                columnHeader.add(columnName);
            }
            tableVector.add(columnHeader);

            for(int i=0;i<datas.size();i++)
            {
                tableVector.add(datas.get(i));
            }
            exportDialog.setExportData(tableVector);
            exportDialog.setVisible(true);
        }

        /**
         * Only Enter triggers the click, and only while the button is enabled, so Enter does
         * nothing during a load.
         */
        void refreshBtn_keyReleased(KeyEvent e)
        {
            if(e.getKeyCode() != KeyEvent.VK_ENTER)
                return;
            if(refreshBtn.isEnabled())
            {
                refreshBtn.doClick();
            }
        }

        /**
         * Enter on the export button clicks it only while it is enabled, i.e. not while a count is
         * running.
         */
        void exportBtn_keyReleased(KeyEvent e)
        {
            if(e.getKeyCode() != KeyEvent.VK_ENTER)
                return;
            if(exportBtn.isEnabled())
            {
                exportBtn.doClick();
            }
        }
}
