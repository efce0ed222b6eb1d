/*
 * Shows two tabbed tables of yes/no threshold flags, one for ATUC and one for ATUR, each filled
 * row by row from an SNMP table walk. Each tab's table model owns an AskeySnmpTable and registers
 * itself as that table's listener. The walk calls tableChanged with one row's bindings at a time,
 * and calls it with null when it ends or fails. The Refresh buttons, Enter on a focused button,
 * and customInit all go through a model's refresh, which clears the rows and starts a new walk.
 * Both models read deviceType and showstatus from the screen, and settings come from getParameter
 * and the shared ParameterObject.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.ColumnGroup;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.GroupableTableHeader;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.AskeySnmpTable;
import com.evderel.ems.ipdslam.client.common.util.AskeySnmpTableListener;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

/**
 * customInit has to run after construction, because construction builds both models and customInit
 * then passes them the parameters and starts their walks.
 */
public class TrapStatisticsScreen extends JPanel implements CustomInterface,ParameterChangeListener{

	/**
	 * Starts out non-null, so getParameter and customInit work even if setParameterObject is never
	 * called; setParameterObject replaces it.
	 */
	private ParameterObject po = new ParameterObject();

	private AtucTrapStatTableModel atucTrapStatTableModel = null;

	private AturTrapStatTableModel aturTrapStatTableModel = null;

	/**
	 * Passed with each row's interface index to AMAIndexUtil to get the port number; customInit
	 * overwrites this starting value with the DEVICE_TYPE parameter.
	 */
	private int deviceType = 3;

	/**
	 * Timeout-dialog gate shared by both models: 1 lets the next timeout show the dialog and sets
	 * it to 2, so at most one dialog appears until a refresh or customInit sets it back to 1.
	 */
	private int showstatus = 1;

	/**
	 * Null when the screen is built by the no-argument constructor; getParameter then falls back
	 * to Utility, and both models hand a null applet to their AskeySnmpTable.
	 */
	private Applet applet = null;

	JTabbedPane jTabbedPane1 = new JTabbedPane();

	JPanel jPanel1 = new JPanel();

	JPanel jPanel2 = new JPanel();

	JPanel jPanel3 = new JPanel();

	JPanel jPanel4 = new JPanel();

	JTable jTable1 = new JTable();

	JButton jButton1 = new JButton();

	JPanel jPanel6 = new JPanel();

	JButton jButton2 = new JButton();

	GridBagLayout gridBagLayout2 = new GridBagLayout();

	GridBagLayout gridBagLayout3 = new GridBagLayout();

	GridBagLayout gridBagLayout5 = new GridBagLayout();

	GridBagLayout gridBagLayout7 = new GridBagLayout();

	JScrollPane jScrollPane1 = new JScrollPane();

	GridBagLayout gridBagLayout1 = new GridBagLayout();

	JScrollPane jScrollPane2 = new JScrollPane();

	JTable jTable2 = new JTable();

	GridBagLayout gridBagLayout4 = new GridBagLayout();

	public TrapStatisticsScreen() {
		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The applet is stored before jbInit runs, because jbInit builds the models and their
	 * constructors hand screen.applet to their AskeySnmpTable.
	 */
	public TrapStatisticsScreen(Applet applet) {
		this.applet = applet;
		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Lays out two tabs, each a scrolling table above a centered Refresh button, then builds the
	 * models and headers in setupDefaultValue. The zero preferred sizes let the tab contents
	 * shrink with the window, while the panel itself ends up preferring 800 by 460.
	 */
	void jbInit() throws Exception {
		this.setLayout(gridBagLayout7);
		jTabbedPane1.setMinimumSize(new Dimension(0,0));
		jTabbedPane1.setOpaque(false);
		jTabbedPane1.setPreferredSize(new Dimension(0,0));
		jPanel1.setLayout(gridBagLayout3);
		jPanel2.setLayout(gridBagLayout4);
		jPanel3.setFont(new Font("MS Sans Serif", 0, 11));
		jPanel3.setMinimumSize(new Dimension(1, 1));
		jPanel3.setOpaque(true);
		jPanel3.setPreferredSize(new Dimension(1, 1));
		jPanel3.setRequestFocusEnabled(true);
		jPanel3.setVerifyInputWhenFocusTarget(true);
		jPanel3.setLayout(gridBagLayout1);
		jPanel4.setLayout(gridBagLayout2);
		jTable1.setBounds(new Rectangle(74, 132, 2612, 2847));
		jButton1.setFont(new Font("SansSerif", 0, 12));
		jButton1.setText("Refresh");
		jButton1.addMouseListener(new TrapStatistics_Screen_jButton1_mouseAdapter(this));
		jButton1.addKeyListener(new TrapStatistics_Screen_jButton1_keyAdapter(this));
		jPanel6.setLayout(gridBagLayout5);
		jButton2.setFont(new Font("SansSerif", 0, 12));
		jButton2.setText("Refresh");
		jButton2.addMouseListener(new TrapStatistics_Screen_jButton2_mouseAdapter(this));
		jButton2.addKeyListener(new TrapStatistics_Screen_jButton2_keyAdapter(this));
		this.setMinimumSize(new Dimension(0,0));
		this.setPreferredSize(new Dimension(0,0));
		jScrollPane1.setMinimumSize(new Dimension(0,0));
		jScrollPane1.setOpaque(true);
		jScrollPane1.setPreferredSize(new Dimension(0,0));
		jPanel2.setMinimumSize(new Dimension(0,0));
		jPanel2.setPreferredSize(new Dimension(0,0));
		jScrollPane2.setPreferredSize(new Dimension(0,0));
		this.add(jTabbedPane1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(
						0, 0, 0, 0), 0, 0));
		jTabbedPane1.add(jPanel1, "ATUC");
		jPanel1.add(jPanel3, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(
						0, 0, 0, 0), 0, 0));
		jPanel3.add(jScrollPane1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(
						0, 0, 0, 0), 0, 0));
		jScrollPane1.getViewport().add(jTable1, null);
		jPanel1.add(jPanel4, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 0, 0));
		jPanel4.add(jButton1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
						10, 0, 11, 0), 0, 0));
		jTabbedPane1.add(jPanel2, "ATUR");
		// The ATUR tab adds its button panel before its scroll pane, but the grid rows (button in
		// row 1, table in row 0) give it the same vertical order as ATUC.
		jPanel2.add(jPanel6, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 0, 0));
		jPanel6.add(jButton2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
						10, 0, 11, 0), 0, 0));
		jPanel2.add(jScrollPane2, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));
		jScrollPane2.getViewport().add(jTable2, null);
		this.setPreferredSize(new Dimension(800, 460));
		// Both models are created here, so they exist before customInit, destroy or the button
		// handlers use them.
		setupDefaultValue();
		UIUtil.setAllComponentFont(this);
	}

	/**
	 * Copies the properties into the current ParameterObject, which is the first place
	 * getParameter looks.
	 */
	public void setProperties(Properties p) {
		if(po != null)
			po.setParameters(p);
		}

	/**
	 * Registers this screen for change notices on po; parameterChanged does nothing with them.
	 */
	private void initializeParameters() {
		if(po != null)
			po.addParameterChangeListener(this);
			}

	/**
	 * Unregisters from po and stops both walks. The null checks let it run even if construction
	 * failed before the models were made.
	 */
	public void destroy() {
		if(po != null)
			po.removeParameterChangeListener(this);
		if(atucTrapStatTableModel != null)
			atucTrapStatTableModel.stop();
		if(aturTrapStatTableModel != null)
			aturTrapStatTableModel.stop();
		}

	/**
	 * Replaces po and registers for its changes; customInit later passes this same object to both
	 * models' tables.
	 */
	public void setParameterObject(ParameterObject p) {
		po = p;
		initializeParameters();
	}

	public void parameterChanged(ParameterObject p) {
	}

	/**
	 * Runs the screen alone in a frame that exits on close (3 is JFrame.EXIT_ON_CLOSE), after
	 * calling SNMPUtil.initForTest on the screen.
	 */
	public static void main(String[] args) {
		TrapStatisticsScreen trapstatscreen = new TrapStatisticsScreen();
		SNMPUtil.initForTest(trapstatscreen);
		JFrame jframe = new JFrame();
		jframe.setDefaultCloseOperation(3);
		jframe.getContentPane().add(trapstatscreen, "Center");
		jframe.pack();
		jframe.setVisible(true);
	}

	/**
	 * Starts both walks. It reads DEVICE_TYPE for the port mapping, resets the dialog gate,
	 * disables both buttons until each refresh turns them back on, passes po to both tables, and
	 * stops any running walk before refreshing. getParameter always returns a string for
	 * DEVICE_TYPE, but a non-numeric value makes parseInt throw.
	 */
	public void customInit(Applet a) {
		deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
		showstatus = 1;
		jButton1.setEnabled(false);
		jButton2.setEnabled(false);
		atucTrapStatTableModel.setParameterObject(po);
		aturTrapStatTableModel.setParameterObject(po);
		atucTrapStatTableModel.stop();
		aturTrapStatTableModel.stop();
		atucTrapStatTableModel.refresh();
		aturTrapStatTableModel.refresh();
	}

	/**
	 * Looks up a setting in this order: the ParameterObject, then the applet's parameters (or
	 * Utility when there is no applet), then a fixed default for the keys listed below. For
	 * example, with nothing set, PORT gives 161 and DEVICE_TYPE gives 5; an unlisted key gives
	 * null.
	 */
	public String getParameter(String s) {
		if(po != null && po.getParameter(s) != null) {
			return (String) po.getParameter(s);
		}
		Object obj = null;
		String s1;
		if(applet != null)
			s1 = applet.getParameter(s);
		else
			s1 = (String) Utility.getParameter(s);
		if(s1 == null) {
			if(s.equals("HOST"))
				s1 = "localhost";
			if(s.equals("MS_HOST"))
				s1 = "localhost";
			if(s.equals("MS_MODE"))
				s1 = "3";
			if(s.equals("PORT"))
				s1 = "161";
			if(s.equals("MS_PORT"))
				s1 = "9001";
			if(s.equals("CLIENT_CLASS_NAME"))
				s1 = "com.adventnet.management.transport.TcpClientTransportImpl";
			if(s.equals("CLIENT_SERVER"))
				s1 = "TCP";
			if(s.equals("URLPREFIX"))
				s1 = "./projects/MiniDslamChassis/xml";
			if(s.equals("DEVICE_TYPE"))
				s1 = String.valueOf(5);
		}
		return s1;
	}

	/**
	 * Each model is set on its table before the headers are built, because the column models read
	 * below are created from the models' column counts: 11 for ATUC and 9 for ATUR.
	 */
	public void setupDefaultValue() {
		atucTrapStatTableModel = new AtucTrapStatTableModel(this);
		aturTrapStatTableModel = new AturTrapStatTableModel(this);
		jTable1.setModel(atucTrapStatTableModel);
		jTable2.setModel(aturTrapStatTableModel);

		// The header is replaced before any groups are added, so the casts to GroupableTableHeader
		// below succeed.
		GroupableTableHeader header1 = new GroupableTableHeader(jTable1
				.getTableHeader().getColumnModel());
		jTable1.setTableHeader(header1);
		GroupableTableHeader header2 = new GroupableTableHeader(jTable2
				.getTableHeader().getColumnModel());
		jTable2.setTableHeader(header2);

		GroupableTableHeader tableHeader = (GroupableTableHeader) jTable1.getTableHeader();
		TableColumnModel cm = jTable1.getColumnModel();
		// ATUC columns 1 to 3 are the 15-minute flags and columns 4 to 10 the 1-day flags,
		// matching columnNames; column 0, Port, stays ungrouped. Any change to the model's columns
		// must also change these indexes.
		ColumnGroup g_name = new ColumnGroup("15 Min");
		g_name.add(cm.getColumn(1));
		g_name.add(cm.getColumn(2));
		g_name.add(cm.getColumn(3));
		tableHeader.addColumnGroup(g_name);

		g_name = new ColumnGroup("1 Day");
		g_name.add(cm.getColumn(4));
		g_name.add(cm.getColumn(5));
		g_name.add(cm.getColumn(6));
		g_name.add(cm.getColumn(7));
		g_name.add(cm.getColumn(8));
		g_name.add(cm.getColumn(9));
		g_name.add(cm.getColumn(10));
		tableHeader.addColumnGroup(g_name);

		GroupableTableHeader tableHeader1 = (GroupableTableHeader) jTable2
				.getTableHeader();
		TableColumnModel cm1 = jTable2.getColumnModel();
		// ATUR has no Failed or LOL column, so its groups span columns 1 to 2 and 3 to 8.
		ColumnGroup g_name1 = new ColumnGroup("15 Min");
		g_name1.add(cm1.getColumn(1));
		g_name1.add(cm1.getColumn(2));
		tableHeader1.addColumnGroup(g_name1);

		g_name1 = new ColumnGroup("1 Day");
		g_name1.add(cm1.getColumn(3));
		g_name1.add(cm1.getColumn(4));
		g_name1.add(cm1.getColumn(5));
		g_name1.add(cm1.getColumn(6));
		g_name1.add(cm1.getColumn(7));
		g_name1.add(cm1.getColumn(8));
		tableHeader1.addColumnGroup(g_name1);

		// Each header column gets its own renderer bound to the model, which supplies the tooltip
		// for that column index.
		for(int k = 0; k < jTable1.getTableHeader().getColumnModel().getColumnCount(); k++) {
			jTable1.getTableHeader().getColumnModel().getColumn(k)
					.setHeaderRenderer(new TipHeaderCellRenderer(this, atucTrapStatTableModel));
		}

		for(int k = 0; k < jTable2.getTableHeader().getColumnModel().getColumnCount(); k++) {
			jTable2.getTableHeader().getColumnModel().getColumn(k)
					.setHeaderRenderer(new TipHeaderCellRenderer(this, aturTrapStatTableModel));
		}

		// Body cells only ever hold the Port label or a Yes or No string.
		for(int k = 0; k <jTable1.getColumnCount() ; k++) {
			jTable1.getColumnModel().getColumn(k).setCellRenderer(new MultiColorTableCellRenderer());
		}

		for(int k = 0; k <jTable2.getColumnCount() ; k++) {
			jTable2.getColumnModel().getColumn(k).setCellRenderer(new MultiColorTableCellRenderer());
		}
	}

	/**
	 * Called at the start of each model's refresh; setNormalCursor undoes it when a walk reports
	 * its end or failure.
	 */
	public void setBusyCursor() {
		jTable1.getTableHeader().setCursor(UIUtil.getBusyCursor());
		jTable2.getTableHeader().setCursor(UIUtil.getBusyCursor());
		setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		jTable1.getTableHeader().setCursor(UIUtil.getNormalCursor());
		jTable2.getTableHeader().setCursor(UIUtil.getNormalCursor());
		setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * Resets the dialog gate so that a timeout in the new walk can show again; refresh turns the
	 * button back on once the new walk has started.
	 */
	void jButton1_mouseClicked(MouseEvent e) {
		showstatus = 1;
		jButton1.setEnabled(false);
		atucTrapStatTableModel.refresh();
	}

	void jButton2_mouseClicked(MouseEvent e) {
		showstatus = 1;
		jButton2.setEnabled(false);
		aturTrapStatTableModel.refresh();
	}

	/**
	 * Enter on the focused, enabled button acts as a click; all other keys are ignored.
	 */
	void jButton1_keyPressed(KeyEvent event) {
		switch (event.getKeyCode()) {
			case KeyEvent.VK_ENTER:
			if(jButton1.hasFocus() && jButton1.isEnabled() == true) {
				jButton1_mouseClicked(null);
				}
			break;
		}

	}

	void jButton2_keyPressed(KeyEvent event) {
		switch (event.getKeyCode()) {
			case KeyEvent.VK_ENTER:
			if(jButton2.hasFocus() && jButton2.isEnabled() == true) {
				jButton2_mouseClicked(null);
				}
			break;
		}

	}

	/**
	 * Holds the ATUR rows. Each row is a Vector of Strings: "Port n" followed by one Yes or No per
	 * binding, so the 8 column OIDs plus the Port entry fill the 9 columns.
	 */
	static class AturTrapStatTableModel extends AbstractTableModel implements AskeySnmpTableListener{

		private String columnNames[];
		private String[] tipText;

		private String oidList[];

		/**
		 * Rows in arrival order; getRowCount, getValueAt and refresh synchronize on this vector
		 * while they use it.
		 */
		private Vector db;

		/**
		 * Passed to setOIDList together with oidList; it equals the first column OID without its
		 * trailing dot.
		 */
		private String rootoid;

		private AskeySnmpTable table;

		private final TrapStatisticsScreen screen;

		public AturTrapStatTableModel(TrapStatisticsScreen screen) {
			this.screen = screen;
			columnNames = new String[9];
			columnNames[0] = "Port";
			columnNames[1] = "SE";
			columnNames[2] = "UAE";
			columnNames[3] = "LOF";
			columnNames[4] = "LOS";
			columnNames[5] = "LOP";
			columnNames[6] = "ES";
			columnNames[7] = "SE";
			columnNames[8] = "UAE";
			tipText = new String[9];
			tipText[0] = "";
	 		tipText[1] = "Is the Severely Errored Seconds 15-minute interval threshold reached?";
			tipText[2] = "Is the Unavailable Errored Seconds 15-minute interval threshold reached?";
			tipText[3] = "Is the Loss of Frames 1-day interval threshold reached?";
			tipText[4] = "Is the Loss of Signal 1-day interval threshold reached?";
			tipText[5] = "Is the Loss of Power 1-day interval threshold reached?";
			tipText[6] = "Is the Errored Seconds 1-day interval threshold reached?";
			tipText[7] = "Is the Severely Errored Seconds 1-day interval threshold reached?";
			tipText[8] = "Is the Unavailable Errored Seconds 1-day interval threshold reached?";
			// tableChanged appends the bindings in the order they arrive, after the Port entry, so
			// the number of OIDs here plus one must equal columnNames.length.
			oidList = (new String[] {
					".1.3.6.1.4.1.3646.1300.8.1.2.17.1.2.",
					".1.3.6.1.4.1.3646.1300.8.1.2.17.1.3.",
					".1.3.6.1.4.1.3646.1300.8.1.2.17.1.4.",
					".1.3.6.1.4.1.3646.1300.8.1.2.17.1.5.",
					".1.3.6.1.4.1.3646.1300.8.1.2.17.1.6.",
					".1.3.6.1.4.1.3646.1300.8.1.2.17.1.7.",
					".1.3.6.1.4.1.3646.1300.8.1.2.17.1.8.",
					".1.3.6.1.4.1.3646.1300.8.1.2.17.1.9."
			});
			db = new Vector();
			rootoid = ".1.3.6.1.4.1.3646.1300.8.1.2.17.1.2";
			table = null;
			table = new AskeySnmpTable(screen.applet);
			table.addTableListener(this);
			table.setOIDList(oidList, rootoid);
		}

		/**
		 * c is a column index supplied by the header renderer; column 0 gives an empty tip.
		 */
		public String getTipText(int c) {
			return tipText[c];
		}

		public void releaseResource() {
			if(table != null) {
				table.releaseResources();
			}
		}

		public void setParameterObject(ParameterObject parameterObject) {
			table.setParameterObject(parameterObject);
			}

		public int getRowCount() {
			int i = 0;
			synchronized (db) {
				i = db.size();
			}
			return i;
		}

		public int getColumnCount() {
			return columnNames.length;
		}

		public Object getValueAt(int i, int j) {
			Object obj = null;
			synchronized (db) {
				// The cast relies on tableChanged putting only Strings into rows; an out-of-range
				// index throws.
				obj = (String) ((Vector) db.get(i)).get(j);
			}
			return obj;
		}

		/**
		 * Every column reports String, because that is the class of the column name itself.
		 */
		public Class getColumnClass(int i) {
			return columnNames[i].getClass();
		}

		public String getColumnName(int i) {
			return columnNames[i];
			}

		/**
		 * The running walk is ended and stopped before the rows are dropped. The table is then
		 * relaid, a new walk is started, and jButton2 is enabled again.
		 */
		public void refresh() {
			screen.setBusyCursor();
			table.endQueryNext();
			table.stop();
			synchronized (db) {
				db.clear();
			}
			screen.jTable2.revalidate();
			table.refreshTable();
			screen.jButton2.setEnabled(true);
			}

		public void stop() {
			table.stop();
			}

		/**
		 * Non-null binds are one row; for example, bindings holding 0 and 3 become No and Yes
		 * after the Port entry. Null binds mean the walk has stopped: the cursor returns to
		 * normal, and on error code 22 the timeout dialog shows if the gate allows it, and the
		 * method returns without revalidating.
		 */
		public void tableChanged(SnmpVarBind binds[]) {
			if(binds != null) {
				Vector vector = new Vector();
				// Element 14 of the first binding's OID, the DSL interface index after the
				// 14-arc column prefix, is turned into the port number through deviceType.
				int[] lineRef = binds[0].getObjectID().toIntArray();
				int portNum = AMAIndexUtil.getLinePortIndexByDslIfIndex( lineRef[14], screen.deviceType);
				vector.add("Port " + portNum);
				for(int i = 0; i < binds.length; i++) {
					// Each binding's value must be an SnmpInt; zero reads as No and any other
					// value as Yes.
					int j = ((SnmpInt) binds[i].getVariable()).intValue();
					synchronized (db) {
						if(j == 0)
							vector.add("No");
						else
							vector.add("Yes");
					}
				}
				db.add(vector);
				screen.jTable2.revalidate();
			}
			else {
				screen.setNormalCursor();
				if(table.getErrorCode() == 22) {
					if(screen.showstatus == 1) {
						screen.showstatus = 2;
						SNMPUtil.showStatus(UIUtil.getWindow(screen.jPanel1),
								"QUERY Result","Time out. Maybe device is unreachable or SNMP community is read only.", 0);			
					}
					return;
				}
				screen.jTable2.revalidate();
			}
		}

	}

	/**
	 * Works like the ATUR model but over 10 column OIDs, adding the Failed and LOL flags, so each
	 * row holds 11 entries; it drives jTable1 and jButton1.
	 */
	static class AtucTrapStatTableModel extends AbstractTableModel implements AskeySnmpTableListener{

		private String columnNames[];

		private String[] tipText;

		private String oidList[];

		private Vector db;

		private String rootoid;

		private AskeySnmpTable table;

		private final TrapStatisticsScreen screen;

		public AtucTrapStatTableModel(TrapStatisticsScreen screen) {
			this.screen = screen;
			columnNames = new String[11];
			columnNames[0] = "Port";
			columnNames[1] = "Failed";
			columnNames[2] = "SE";
			columnNames[3] = "UAE";
			columnNames[4] = "LOF";
			columnNames[5] = "LOS";
			columnNames[6] = "LOL";
			columnNames[7] = "LOP";
			columnNames[8] = "ES";
			columnNames[9] = "SE";
			columnNames[10] = "UAE";
			tipText =new String[11];
			tipText[0] = "";
			tipText[1] = "Is the Failed retrains 15-minute interval threshold reached?";
	 		tipText[2] = "Is the Severely Errored Seconds 15-minute interval threshold reached?";
			tipText[3] = "Is the Unavailable Errored Seconds 15-minute interval threshold reached?";
			tipText[4] = "Is the Loss of Frames 1-day interval threshold reached?";
			tipText[5] = "Is the Loss of Signal 1-day interval threshold reached?";
			tipText[6] = "Is the Loss of Link 1-day interval threshold reached?";
			tipText[7] = "Is the Loss of Power 1-day interval threshold reached?";
			tipText[8] = "Is the Errored Seconds 1-day interval threshold reached?";
			tipText[9] = "Is the Severely Errored Seconds 1-day interval threshold reached?";
			tipText[10] = "Is the Unavailable Errored Seconds 1-day interval threshold reached?";
			oidList = (new String[] {
					".1.3.6.1.4.1.3646.1300.8.1.2.18.1.2.",
					".1.3.6.1.4.1.3646.1300.8.1.2.18.1.3.",
					".1.3.6.1.4.1.3646.1300.8.1.2.18.1.4.",
					".1.3.6.1.4.1.3646.1300.8.1.2.18.1.5.",
					".1.3.6.1.4.1.3646.1300.8.1.2.18.1.6.",
					".1.3.6.1.4.1.3646.1300.8.1.2.18.1.7.",
					".1.3.6.1.4.1.3646.1300.8.1.2.18.1.8.",
					".1.3.6.1.4.1.3646.1300.8.1.2.18.1.9.",
					".1.3.6.1.4.1.3646.1300.8.1.2.18.1.10.",
					".1.3.6.1.4.1.3646.1300.8.1.2.18.1.11."
			});
			db = new Vector();
			rootoid = ".1.3.6.1.4.1.3646.1300.8.1.2.18.1.2";
			table = null;
			table = new AskeySnmpTable(screen.applet);
			table.addTableListener(this);
			table.setOIDList(oidList, rootoid);
		}

		public void setParameterObject(ParameterObject parameterObject) {
			table.setParameterObject(parameterObject);
			}

		public void releaseResource() {
			if(table != null) {
				table.releaseResources();
			}
		}

		public String getTipText(int c) {
			return tipText[c];
		}

		public int getRowCount() {

            int i = 0;
			synchronized (db) {
				i = db.size();
			}
			return i;
		}

		public int getColumnCount() {
			return columnNames.length;
		}

		public Object getValueAt(int i, int j) {
			Object obj = null;
			synchronized (db) {
				obj = (String) ((Vector) db.get(i)).get(j);
			}
			return obj;
		}

		public Class getColumnClass(int i) {
			return columnNames[i].getClass();
		}

		public String getColumnName(int i) {
			return columnNames[i];
			}

		public void refresh() {
			screen.setBusyCursor();
			table.endQueryNext();
			table.stop();
			synchronized (db) {
				db.clear();
			}
			screen.jTable1.revalidate();
			table.refreshTable();
			screen.jButton1.setEnabled(true);
			}

		public void stop() {
			table.stop();
			}

		/**
		 * Behaves like the ATUR tableChanged, and appends the finished row to db while holding its
		 * lock.
		 */
		public void tableChanged(SnmpVarBind binds[]) {
			if(binds != null) {
				Vector vector = new Vector();
				int[] lineRef = binds[0].getObjectID().toIntArray();
				// Element 14 of the first binding's OID, the DSL interface index after the
				// 14-arc column prefix, mapped with deviceType, gives the port number.
				int portNum = AMAIndexUtil.getLinePortIndexByDslIfIndex( lineRef[14], screen.deviceType);
				vector.add("Port " + portNum);
				for(int i = 0; i < binds.length; i++) {
					int j = ((SnmpInt) binds[i].getVariable()).intValue();
					if(j == 0)
						vector.add("No");
					else
						vector.add("Yes");
				}
				synchronized (db) {
					db.add(vector);
				}
				screen.jTable1.revalidate();
			}
			else {
				screen.setNormalCursor();
				if(table.getErrorCode() == 22) {
					if(screen.showstatus == 1) {
						screen.showstatus = 2;
						SNMPUtil.showStatus(UIUtil.getWindow(screen.jPanel1),
								"QUERY Result",
								"Time out. Maybe device is unreachable or SNMP community is read only.", 0);				
					}
					return;
				}
				screen.jTable1.revalidate();
			}
		}

	}

	/**
	 * A separate instance is made for each header column. It shows the header value centered (0 is
	 * SwingConstants.CENTER) and takes its tooltip from the model by column index.
	 */
	static class TipHeaderCellRenderer extends JLabel implements TableCellRenderer {

		AbstractTableModel tableModel;

		private final TrapStatisticsScreen screen;

		public TipHeaderCellRenderer(TrapStatisticsScreen screen, AbstractTableModel model) {
			this.screen = screen;
			tableModel = null;
			tableModel = model;
		}

		public Component getTableCellRendererComponent(JTable jtable, Object obj,
				boolean flag, boolean flag1, int i, int j) {
			setBorder(UIManager.getBorder("TableHeader.cellBorder"));
			setFont(new Font("SansSerif", 0, 12));
			setText(obj.toString());
			setHorizontalAlignment(0);
			// Any model that is not the ATUC one is cast to the ATUR type, so only these two model
			// types may be passed in.
			if(tableModel instanceof AtucTrapStatTableModel)
				setToolTipText(((AtucTrapStatTableModel) tableModel).getTipText(j));
			else
				setToolTipText(((AturTrapStatTableModel) tableModel).getTipText(j));
			return this;
		}
	}

}
