/*
 * Counts alarm events per line card port for one managed object and shows the counts in a
 * sortable, exportable two-column table. customInit and the Refresh button each clear the table,
 * disable both buttons, show a busy cursor and start a background thread on run. run queries the
 * event API and tallies events with severity below 5 into a 672-slot array covering 14 cards by 48
 * ports. It then appends one row per port. destroy sets a flag that run checks in both loops to
 * stop early; the early stops, the caught-exception path and the normal end all re-enable the
 * buttons and restore the cursor.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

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

public class HistortyAlarmStatistics_Screen extends JPanel implements CustomInterface, Runnable {
  /**
   * One counter per port at index (card - 1) * 48 + (port - 1), so card 1 port 1 is slot 0 and
   * card 14 port 48 is slot 671.
   */
  int[] alarmStatis = new int[672];
  /**
   * Fetched from ClientAPIUtil on the first run and reused afterwards. If it stays null, run adds
   * no rows and only restores the buttons.
   */
  EventAPI eventAPI = null;

  /**
   * Must hold cardIndex, portIndex and ManagedObjectName before customInit runs.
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
   * 0 selects all cards 1 to 14; any other value limits both the event query and the rows to that
   * card.
   */
  int cardIndex;
  int portIndex;

  /**
   * Set by destroy; run polls it before each event and before each row.
   */
  boolean isThreadStop = false;

  public HistortyAlarmStatistics_Screen() {
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public HistortyAlarmStatistics_Screen(Applet applet) {
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  void jbInit() throws Exception {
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

    initTableHeader(jTable1);

    // Runs after initTableHeader, so the table already has its two columns, and each one gets the
    // renderer.
    for (int i = 0; i < jTable1.getColumnCount(); i++)
      jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());

    UIUtil.setAllComponentFont(this);
  }

  public static void main(String[] args) {
    HistortyAlarmStatistics_Screen ha = new HistortyAlarmStatistics_Screen();
    JFrame frame = new JFrame();
    frame.setTitle("AM0021Chassis Test");
    frame.setSize(800, 600);
    frame.getContentPane().add(ha);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    SNMPUtil.initForTest(ha);
    frame.setVisible(true);
    frame.show();
  }

  void initTableHeader(SortTable table) {
    final String[] colNames = new String[] {
        "Port", "Statistics"
    };

    // Blocks editing of every cell; the same model is installed both as the SortTable's sort model
    // and as its display model.
    sortTableModel = new SortTableModel(colNames, 0) {
      public boolean isCellEditable(int row, int col) {
        return false;
      }
    };

    table.setSortTableModel(sortTableModel);
    table.setModel(sortTableModel);
  }

  public void setBusyCursor() {
    this.setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor() {
    this.setCursor(UIUtil.getNormalCursor());
  }

  public void setProperties(Properties props) {
    this.props = props;
  }

  /**
   * Clears old rows and disables both buttons before the worker starts, so no second refresh can
   * begin until run re-enables them. A missing or non-numeric cardIndex or portIndex throws
   * NumberFormatException before the thread starts.
   */
  public void customInit(Applet applet) {
    setBusyCursor();
    jTable1.getSortTableModel().setRowCount(0);
    refreshBtn.setEnabled(false);
    exportBtn.setEnabled(false);
    cardIndex = Integer.parseInt(props.getProperty("cardIndex"));
    portIndex = Integer.parseInt(props.getProperty("portIndex"));
    isThreadStop = false;
    new Thread(this).start();
  }

  public void destroy() {
    isThreadStop = true;
  }

  public void run() {
    // Zeroes the counters so a refresh does not add to the totals from the previous run.
    java.util.Arrays.fill(alarmStatis, 0);

    if (eventAPI == null) {
      eventAPI = ClientAPIUtil.getEventAPI();
    }

    if (eventAPI != null) {
      // Prepare event search criteria
      String MOName = props.getProperty("ManagedObjectName");
      String source = null;
      Event event = null;
      // Wildcard source pattern: MOName M with card 3 gives M_LC3_Port*, and card 0 gives
      // M_LC*_Port*.
      if (cardIndex == 0) {
        source = MOName + "_LC*_Port*";
      } else {
        source = MOName + "_LC" + cardIndex + "_Port*";
      }
      InputEvent searchEvent = new InputEvent();
      searchEvent.setSource(source);
      InputEvent sortCol = null;
      try {
        Vector vec = eventAPI.getEvents(searchEvent);
        for (int i = 0; i < vec.size(); i++) {
        	if(isThreadStop){
        		setNormalCursor();
        		refreshBtn.setEnabled(true);
        		exportBtn.setEnabled(true);
        		return;
        	}
          event = (Event) vec.get(i);
          // Only events whose severity value is below 5 are counted.
          if (event.getSeverity() < 5) {
            source = event.getSource();// format is <MOName>_LC<card>_Port<port>
            String str = MOName + "_LC";
            // The two characters after _LC tell one-digit cards apart from the two-digit cards 10
            // to 14.
            String temp = source.substring(str.length(), str.length() + 2);
            if (temp.equals("10") || temp.equals("11") || temp.equals("12") || temp.equals("13") || temp.equals("14")) {
              int card = Integer.parseInt(source.substring(str.length(), str.length() + 2));
              // This pattern is used only for its length, which equals the prefix plus two card
              // digits plus _Port, so the substring starts at the port number. For example,
              // M_LC12_Port7 gives card 12, port 7 and slot 11 * 48 + 6 = 534.
              str = MOName + "_LC1*_Port";
              int port = Integer.parseInt(source.substring(str.length(), source.length()));
              alarmStatis[(card - 1) * 48 + (port - 1)]++;
            } else {
              int card = Integer.parseInt(source.substring(str.length(), str.length() + 1));
              // Its length equals the prefix plus one card digit plus _Port. For example,
              // M_LC3_Port5 gives card 3, port 5 and slot 2 * 48 + 4 = 100.
              str = MOName + "_LC*_Port";
              int port = Integer.parseInt(source.substring(str.length(), source.length()));
              alarmStatis[(card - 1) * 48 + (port - 1)]++;
            }
          }
        }

        SortTableModel model = jTable1.getSortTableModel();
        int startCard = 1;
        int endCard = 1;
        if (cardIndex == 0) {
          startCard = 1;
          endCard = 14;
        } else {
          startCard = cardIndex;
          endCard = cardIndex;
        }

        // Walks the slots of the chosen cards: card 0 covers slots 0 to 671, and card 5 covers 192
        // to 239.
        for (int i = (startCard - 1) * 48; i < endCard * 48; i++) {
        	if(isThreadStop){
        		setNormalCursor();
        		refreshBtn.setEnabled(true);
        		exportBtn.setEnabled(true);
        		return;
        	}
          // Turns the slot back into a card and port, so slot 100 becomes the field LC3-5.
          int card = i / 48 + 1;
          int port = i % 48 + 1;
          String field = "LC" + card + "-" + port;
          model.addRow(new Object[] {
              field, new Integer(alarmStatis[i])
          });
        }

      } catch (Exception e) {
        // A failed query or parse is only printed. Rows added so far stay, and the code below
        // still restores the buttons and cursor.
        e.printStackTrace();
      }
    }
    setNormalCursor();
    refreshBtn.setEnabled(true);
    exportBtn.setEnabled(true);
  }

  /**
   * Same start sequence as customInit, but it reuses the cardIndex and portIndex parsed there
   * instead of reading props again.
   */
  void refreshBtn_actionPerformed(ActionEvent e) {
    setBusyCursor();
    jTable1.getSortTableModel().setRowCount(0);
    refreshBtn.setEnabled(false);
    exportBtn.setEnabled(false);
    isThreadStop = false;
    new Thread(this).start();
  }

  /**
   * Exports a header row of column names followed by the model's row vectors, after adding a title
   * and the default headers built from props.
   */
  void exportBtn_actionPerformed(ActionEvent e) {
    ExportDialog exportDialog = ExportDialog.getInstance(UIUtil.getWindow(this));
    exportDialog.addExportHeader("Title", "History Alarm Statistics");
    exportDialog.addDefaultExportHeader(props);
    DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
    Vector data = model.getDataVector();
    Vector rows = new Vector();
    Vector row = new Vector();
    for (int i = 0; i < model.getColumnCount(); i++) {
      row.add(model.getColumnName(i));
    }

    rows.add(row);

    for (int i = 0; i < data.size(); i++) {
      rows.add(data.get(i));
    }

    exportDialog.setExportData(rows);

    exportDialog.setVisible(true);

  }

  /**
   * Lets Enter released on a focused, enabled Refresh button run the same action as a click.
   */
  void refreshBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled())
      refreshBtn.doClick();
  }

  /**
   * Lets Enter released on a focused, enabled Export button run the same action as a click.
   */
  void exportBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && exportBtn.isEnabled())
      exportBtn.doClick();
  }
}
