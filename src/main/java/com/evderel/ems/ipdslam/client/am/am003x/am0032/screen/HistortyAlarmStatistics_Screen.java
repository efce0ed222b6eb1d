/*
 * Counts history alarms per line-card port and shows the totals in a read-only two-column table.
 * Callers must call setProperties before customInit, which reads cardIndex and portIndex, clears
 * the table, disables both buttons and starts run on a new thread. run queries events, tallies
 * them into alarmStatis, adds one row per port and re-enables the buttons. Refresh repeats that
 * start sequence, destroy asks a running count to stop, and Export hands the header and rows to
 * the shared export dialog.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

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

public class HistortyAlarmStatistics_Screen extends JPanel implements
		CustomInterface, Runnable {
	/**
	 * One counter per port for four cards of 48 ports, indexed as (card - 1) * 48 + (port - 1);
	 * run zeroes it at each start.
	 */
	int[] alarmStatis = new int[192];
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
	int cardIndex;
	int portIndex;
	/**
	 * Stop request that run checks once per event and once per row; destroy sets it, and it is
	 * cleared before each new thread starts.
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
		exportBtn
				.addKeyListener(new HistortyAlarmStatistics_Screen_exportBtn_keyAdapter(
						this));
		exportBtn
				.addActionListener(new HistortyAlarmStatistics_Screen_exportBtn_actionAdapter(
						this));
		refreshBtn.setText("Refresh");
		refreshBtn
				.addKeyListener(new HistortyAlarmStatistics_Screen_refreshBtn_keyAdapter(
						this));
		refreshBtn
				.addActionListener(new HistortyAlarmStatistics_Screen_refreshBtn_actionAdapter(
						this));

		this.add(jPanel1, java.awt.BorderLayout.CENTER);
		jPanel1.add(jScrollPane1, java.awt.BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTable1, null);
		this.add(jPanel2, java.awt.BorderLayout.SOUTH);
		jPanel2.add(refreshBtn, null);
		jPanel2.add(exportBtn, null);

		// Renderers are attached after initTableHeader because the column count comes from the
		// model it installs.
		initTableHeader(jTable1);
		for (int i = 0; i < jTable1.getColumnCount(); i++) {
			jTable1.getColumnModel().getColumn(i).setCellRenderer(
					new MultiColorTableCellRenderer());
		}

		UIUtil.setAllComponentFont(this);
	}

	public static void main(String[] args) {
		HistortyAlarmStatistics_Screen panel = new HistortyAlarmStatistics_Screen();
		JFrame jf = new JFrame();
		jf.setTitle("AM0032Chassis Test");
		jf.setSize(800, 600);
		jf.getContentPane().add(panel);
		jf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		SNMPUtil.initForTest(panel);
		jf.setVisible(true);
		jf.show();
	}

	/**
	 * The model starts with zero rows and refuses edits, so rows change only through addRow in run
	 * and the setRowCount(0) resets.
	 */
	void initTableHeader(SortTable jTable) {
		String header[] = new String[] { "Port", "Statistics" };
		sortTableModel = new SortTableModel(header, 0) {
			public boolean isCellEditable(int row, int col) {
				return false;
			}
		};
		jTable.setSortTableModel(sortTableModel);
		jTable.setModel(sortTableModel);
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

	public void customInit(Applet applet) {
		setBusyCursor();

		jTable1.getSortTableModel().setRowCount(0);
		refreshBtn.setEnabled(false);
		exportBtn.setEnabled(false);

		// A missing or non-numeric property makes parseInt throw here, before any thread starts,
		// with both buttons already disabled.
		cardIndex = Integer.parseInt(props.getProperty("cardIndex"));
		portIndex = Integer.parseInt(props.getProperty("portIndex"));

		isThreadStop = false;
		new Thread(this).start();
	}

	public void destroy() {
		isThreadStop = true;
	}

	/**
	 * Worker body: counts alarms per port and fills the table. Buttons and cursor are restored
	 * when the run ends, also when the event service is unavailable.
	 */
	public void run() {
		for (int i = 0; i < alarmStatis.length; i++) {
			alarmStatis[i] = 0;
		}

		// The event service handle is fetched on first need and kept for later runs; if it is
		// still null, nothing is queried and only the controls are restored.
		if (eventAPI == null) {
			eventAPI = ClientAPIUtil.getEventAPI();
		}

		if (eventAPI != null) {
			String managedObjectName = props.getProperty("ManagedObjectName");

			String source = null;
			// Card 0 matches every card through a wildcard; otherwise only the chosen card is
			// matched, e.g. name NE and card 2 give NE_LC2_Port*.
			if (cardIndex == 0) {
				source = managedObjectName + "_LC*_Port*";
			} else {
				source = managedObjectName + "_LC" + cardIndex + "_Port*";
			}

			InputEvent inputEvent = new InputEvent();
			inputEvent.setSource(source);

			Vector event = null;
			try {
				event = eventAPI.getEvents(inputEvent);

				for (int i = 0; i < event.size(); i++) {
					if (isThreadStop) {
						setNormalCursor();
						refreshBtn.setEnabled(true);
						exportBtn.setEnabled(true);
						return;
					}

					Event tmpEvent = (Event) event.get(i);

					int severity = tmpEvent.getSeverity();
					if (severity < 5) {
						// The card is the single character after name + _LC, and the port is
						// everything after name + _LC*_Port, whose length equals one card digit:
						// for NE_LC2_Port17, lcTag NE_LC (length 5) yields 2 and portTag
						// NE_LC*_Port (length 11) yields 17, so alarmStatis[48 + 16] is
						// incremented.
						String event_source = tmpEvent.getSource();
						String lcTag = managedObjectName + "_LC";
						int cardIndex = Integer.parseInt(event_source
								.substring(lcTag.length(), lcTag.length() + 1));

						String portTag = managedObjectName + "_LC*_Port";
						int portIndex = Integer.parseInt(event_source
								.substring(portTag.length(), event_source
										.length()));

						// 48 ports per line card
						alarmStatis[(cardIndex - 1) * 48 + (portIndex - 1)]++;
					}
				}

				SortTableModel sortModel = jTable1.getSortTableModel();
				int startIndex = 1;
				int endIndex = 1;
				int start = 1;
				int end = 1;

				// This is the field cardIndex again, since the per-event local ended with its loop
				// body; card 0 lists indexes 0 to 191 and card 3 lists 96 to 143.
				if (cardIndex == 0) {
					start = 1;
					end = 4;
				} else {
					start = cardIndex;
					end = cardIndex;
				}

				startIndex = (start - 1) * 48;
				endIndex = end * 48;
				for (int i = startIndex; i < endIndex; i++) {
					if (isThreadStop) {
						setNormalCursor();
						refreshBtn.setEnabled(true);
						exportBtn.setEnabled(true);
						return;
					}

					// Turns the flat index back into card and port, e.g. i = 52 gives LC2-5.
					int cIndex = i / 48 + 1;
					int pIndex = i % 48 + 1;

					String aid = "LC" + cIndex + "-" + pIndex;

					sortModel
							.addRow(new Object[] { aid, new Integer(alarmStatis[i]) });
				}
			} catch (Exception e) {
				// A failed query or an unparsable source ends counting here; control falls through
				// so the cursor and buttons are still restored.
				e.printStackTrace();
			}

		}
		setNormalCursor();
		refreshBtn.setEnabled(true);
		exportBtn.setEnabled(true);
	}

	/**
	 * Reuses the cardIndex already read, so customInit must have run first.
	 */
	void refreshBtn_actionPerformed(ActionEvent e) {
		setBusyCursor();

		jTable1.getSortTableModel().setRowCount(0);
		refreshBtn.setEnabled(false);
		exportBtn.setEnabled(false);

		isThreadStop = false;
		new Thread(this).start();
	}

	void exportBtn_actionPerformed(ActionEvent e) {
		ExportDialog dialog = ExportDialog.getInstance(UIUtil.getWindow(this));

		dialog.addExportHeader("Title", "History Alarm Statistics");
		dialog.addDefaultExportHeader(props);

		// The export data is a header Vector of column names followed by the model's own row
		// Vectors, added by reference; the cast requires a DefaultTableModel.
		DefaultTableModel tableModel = (DefaultTableModel) jTable1.getModel();
		Vector dataVector = tableModel.getDataVector();

		Vector result = new Vector();
		Vector column = new Vector();

		for (int i = 0; i < tableModel.getColumnCount(); i++) {
			column.add(tableModel.getColumnName(i));
		}

		result.add(column);

		for (int i = 0; i < dataVector.size(); i++) {
			result.add(dataVector.get(i));
		}

		dialog.setExportData(result);

		dialog.setVisible(true);
	}

	/**
	 * Enter clicks Refresh only while it is enabled, which it is not during a run.
	 */
	void refreshBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (refreshBtn.isEnabled()) {
				refreshBtn.doClick();
			}
		}
	}

	void exportBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (exportBtn.isEnabled()) {
				exportBtn.doClick();
			}
		}
	}
}
