/*
 * Counts alarm events per line-card port and lists the counts in a read-only, two-column sortable
 * table with Refresh and Export buttons. customInit and Refresh clear the table, disable both
 * buttons and start a thread on run. run queries the event API for sources matching the managed
 * object name plus a card and port pattern, tallies events of severity below 5 into alarmStatis,
 * and adds one row per port for the chosen card, or for cards 1 to 14 when cardIndex is 0. The
 * thread restores the buttons and cursor when it finishes or sees isThreadStop set by destroy.
 * setProperties must come before customInit, which reads its values.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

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
	 * Holds 14 cards of 48 ports in one flat array, with slot (card-1)*48 + (port-1). For example,
	 * LC2 port 5 is slot 53.
	 */
	int[] alarmStatis = new int[48 * 14];

	/**
	 * Looked up once in run and then reused; if the lookup returns null, run adds no rows.
	 */
	EventAPI eventAPI = null;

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
	 * A value of 0 means all cards; it is parsed from the properties in customInit.
	 */
	int cardIndex;
	int portIndex;
	/**
	 * Checked on each pass of both loops in run, so destroy stops the thread between events or
	 * rows.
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
		// The key adapters let Enter on a focused button trigger that button's click.
		exportBtn.addKeyListener(new HistortyAlarmStatistics_Screen_exportBtn_keyAdapter(this));
		exportBtn.addActionListener(new HistortyAlarmStatistics_Screen_exportBtn_actionAdapter(this));
		refreshBtn.setText("Refresh");
		refreshBtn.addKeyListener(new HistortyAlarmStatistics_Screen_refreshBtn_keyAdapter(this));
		refreshBtn.addActionListener(new HistortyAlarmStatistics_Screen_refreshBtn_actionAdapter(
				this));
		this.add(jPanel1, BorderLayout.CENTER);
		jPanel1.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTable1, null);
		this.add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(refreshBtn, null);
		jPanel2.add(exportBtn, null);

		// This must come before the renderer loop, which reads the column count from the model
		// installed here.
		initTableHeader(jTable1);

		for (int j = 0; j < jTable1.getColumnCount(); j++) {
			jTable1.getColumnModel().getColumn(j).setCellRenderer(new MultiColorTableCellRenderer());
		}

		UIUtil.setAllComponentFont(this);
	}

	public static void main(String[] args) {
		HistortyAlarmStatistics_Screen historyAlarm = new HistortyAlarmStatistics_Screen();

		JFrame frame = new JFrame();
		frame.setTitle("AM0022Chassis Test");
		frame.setSize(800, 600);
		frame.getContentPane().add(historyAlarm);
		frame.setDefaultCloseOperation(frame.EXIT_ON_CLOSE);
		SNMPUtil.initForTest(historyAlarm);
		frame.setVisible(true);
		frame.show();
	}

	// initialize table header
	void initTableHeader(SortTable table) {

		String[] columnNames = new String[] { "Port", "Statistics" };
		sortTableModel = new SortTableModel(columnNames, 0) {
			public boolean isCellEditable(int row, int column) {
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
	 * props must already be set; a missing cardIndex or portIndex property makes Integer.parseInt
	 * throw NumberFormatException.
	 */
	public void customInit(Applet applet) {
		setBusyCursor();
		DefaultTableModel sortTableModel = (DefaultTableModel) jTable1.getSortTableModel();
		sortTableModel.setRowCount(0);
		refreshBtn.setEnabled(false);
		exportBtn.setEnabled(false);

		cardIndex = Integer.parseInt(props.getProperty("cardIndex"));
		portIndex = Integer.parseInt(props.getProperty("portIndex"));
		isThreadStop = false;
		(new Thread(this)).start();
	}

	/**
	 * This only sets the flag, so a running thread stops at its next loop check and then
	 * re-enables the buttons.
	 */
	public void destroy() {
		isThreadStop = true;

	}

	/**
	 * The counters are zeroed first so that repeated refreshes do not add to the previous totals.
	 */
	public void run() {
		for (int i = 0; i < alarmStatis.length; i++) {
			alarmStatis[i] = 0;
		}
		if (eventAPI == null) {
			eventAPI = ClientAPIUtil.getEventAPI();
		}

		if (eventAPI != null) {

			String mo = props.getProperty("ManagedObjectName");
			String sourceRegex = null;
			String statusText = null;
			// The source pattern is mo_LC*_Port* for all cards, or for example mo_LC3_Port* when
			// cardIndex is 3.
			if (cardIndex == 0) {
				statusText = "LC*_Port*";
				sourceRegex = mo + "_" + statusText;
			} else {
				statusText = "LC" + cardIndex + "_Port*";
				sourceRegex = mo + "_" + statusText;
			}

			InputEvent inputEvent = new InputEvent();
			inputEvent.setSource(sourceRegex);

			Vector vecEvent = null;
			try {
				vecEvent = eventAPI.getEvents(inputEvent);

				for (int i = 0; i < vecEvent.size(); i++) {
					// An early return must restore the cursor and buttons itself, because it skips
					// the reset at the end of the method.
					if (isThreadStop) {
						setNormalCursor();
						refreshBtn.setEnabled(true);
						exportBtn.setEnabled(true);
						return;
					}
					Event event = (Event) vecEvent.get(i);
					// Only events with severity below 5 are counted; all others are ignored.
					if (event.getSeverity() < 5) {
						String source = event.getSource();
						String prefixStr = mo + "_LC";

						// two-digit card numbers (10-14) shift the port offset by one character
						String tmpStrLen = source.substring(prefixStr.length(), prefixStr.length() + 2);
						// This local cardIndex shadows the field only inside this block. The range
						// loop below uses the field.
						int cardIndex = 0;
						int index = 0;
						// For mo_LC12_Port7, the text "12" gives card 12, and the port starts
						// after the length of mo+"_LC1*_Port", giving 7 and slot 11*48+6=534. For
						// mo_LC3_Port15, the text "3_" is not in the list, so one character gives
						// card 3 and the port 15 lands in slot 110.
						if (tmpStrLen.equals("10") || tmpStrLen.equals("11")
								|| tmpStrLen.equals("12") || tmpStrLen.equals("13")
								|| tmpStrLen.equals("14")) {
							cardIndex = Integer.parseInt(source.substring(prefixStr.length(), prefixStr.length() + 2));
							index = Integer.parseInt(source.substring((mo + "_LC1*_Port").length(), source.length()));
							alarmStatis[(cardIndex - 1) * 48 + (index - 1)]++;
						} else {
							cardIndex = Integer.parseInt(source.substring(prefixStr.length(), prefixStr.length() + 1));
							index = Integer.parseInt(source.substring((mo + "_LC*_Port").length(), source.length()));
							alarmStatis[(cardIndex - 1) * 48 + (index - 1)]++;
						}
					}
				}

				SortTableModel sortTableModel = jTable1.getSortTableModel();

				int bCard = 1;
				int eCard = 1;
				if (cardIndex == 0) {
					bCard = 1;
					eCard = 14;// all 14 line cards, 48 ports each
				} else {
					bCard = cardIndex;
					eCard = cardIndex;
				}
				// When cardIndex is 3, p runs from 96 to 143 and adds 48 rows. When cardIndex is
				// 0, p runs from 0 to 671 and adds 672 rows.
				for (int p = (bCard - 1) * 48; p < (eCard * 48); p++) {
					if (isThreadStop) {
						setNormalCursor();
						refreshBtn.setEnabled(true);
						exportBtn.setEnabled(true);
						return;
					}

					// For example, p=100 gives card 3, port 5 and the label "LC3-5".
					int card = p / 48 + 1;
					int port = p % 48 + 1;

					String row0 = "LC" + card + "-" + port;

					int row1 = alarmStatis[p];

					sortTableModel.addRow(new Object[] { row0, new Integer(row1) });

				}
			} catch (Exception ex) {
				// Any exception ends row filling, and rows already added stay in the table.
				// Control then falls through to the reset below.
				ex.printStackTrace();
			}

		}
		setNormalCursor();
		refreshBtn.setEnabled(true);
		exportBtn.setEnabled(true);

	}

	/**
	 * Repeats the start-up sequence of customInit but keeps the cardIndex and portIndex already
	 * parsed.
	 */
	void refreshBtn_actionPerformed(ActionEvent e) {
		setBusyCursor();
		DefaultTableModel sortTableModel = (DefaultTableModel) jTable1.getSortTableModel();
		sortTableModel.setRowCount(0);
		refreshBtn.setEnabled(false);
		exportBtn.setEnabled(false);
		isThreadStop = false;
		(new Thread(this)).start();
	}

	/**
	 * The exported data is a vector whose first element holds the column names, followed by each
	 * table row in model order.
	 */
	void exportBtn_actionPerformed(ActionEvent e) {
		ExportDialog dialog = ExportDialog.getInstance(UIUtil.getWindow(this));
		dialog.addExportHeader("Title", "History Alarm Statistics");
		dialog.addDefaultExportHeader(props);
		DefaultTableModel stm = (DefaultTableModel) jTable1.getModel();
		Vector vData = stm.getDataVector();
		Vector data = new Vector();
		Vector col = new Vector();
		for (int i = 0; i < stm.getColumnCount(); i++)
			col.add(stm.getColumnName(i));
		data.add(col);
		for (int i = 0; i < vData.size(); i++) {
			data.add(vData.get(i));
		}
		dialog.setExportData(data);
		dialog.setVisible(true);

	}

	void refreshBtn_keyReleased(KeyEvent e) {
		// The enabled check makes Enter do nothing while a refresh thread is running.
		if (e.getKeyCode() == e.VK_ENTER) {
			if (refreshBtn.isEnabled())
				refreshBtn.doClick();
		}
	}

	void exportBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == e.VK_ENTER) {
			if (exportBtn.isEnabled())
				exportBtn.doClick();
		}

	}
}
