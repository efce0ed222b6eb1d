/*
 * Shows the agent circuit ID and remote ID of one port, or of all 48 ports, in one slot of shelf
 * 1, and lets the user change a port's remote ID. customInit reads the starting slot and port from
 * the properties given by setProperties, fills the selectors and starts a background query. run
 * reads both OIDs for each port through SNMPUtil and hands each table row to the Swing event
 * thread. The Modify dialog sends an SNMP set for the remote ID, and its result arrives later in
 * setResult, which queries again on success. Export copies the table with a header row to an
 * export dialog, and Commit passes the parameter object to a commit dialog.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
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
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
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
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.Card;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

/**
 * <p>
 * Title: Agent ID Screen
 * </p>
 * <p>
 * Description: Agent ID Screen
 * </p>
 */
public class DHCPOption82_Screen extends JPanel implements CustomInterface,
		Runnable, ConfigResultListener {

	/**
	 * Properties given by setProperties. customInit reads cardIndex and portIndex from them and
	 * export adds its default headers from them, so they must be set before either runs.
	 */
	Properties props = null;
	/**
	 * Stop flag shared by the Swing thread and the query thread. stopQueryThread sets it, run
	 * clears it on entry and checks it before each SNMP query, returning early when it is set.
	 */
	boolean isThreadStop = false;
	/**
	 * Parameter object filled from props in setProperties, then handed to the SNMP utility in
	 * customInit and to each commit dialog.
	 */
	private ParameterObject po = new ParameterObject();
	private Applet applet = null;
	private SNMPUtil miniDslamUtil = null;
	/**
	 * Current query thread. startQueryThread replaces it with a new one, and stopQueryThread
	 * interrupts it, waits for it and clears it.
	 */
	private Thread queryThread = null;

	/**
	 * Slot and port read from props in customInit; they are used only to pick the initial combo
	 * selections.
	 */
	private int cardIndex;
	private int portIndex;

	/**
	 * Column OIDs queried for each port. run appends "." plus the interface index to each, and the
	 * two results fill table columns 2 and 3 in this order.
	 */
	private String[] queryOIDList = new String[] {
			".1.3.6.1.4.1.3646.1300.6.7.4.1.1", // agentCircuitId
			".1.3.6.1.4.1.3646.1300.6.7.4.1.2" // agentRemoteId
	};
	private boolean isQueryEnd = false;

	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	JScrollPane jScrollPane1 = new JScrollPane();
	BorderLayout borderLayout2 = new BorderLayout();
	MultiColorTable jTable1 = new MultiColorTable();
	JButton exportBtn = new JButton();
	JButton modifyBtn = new JButton();
	/**
	 * Modify dialog, created around jPanel3 in customInit; it is null until then.
	 */
	JDialog Dlg = null;
	BorderLayout borderLayout3 = new BorderLayout();
	Border border2 = BorderFactory.createEtchedBorder(
			EtchedBorder.RAISED, Color.white, new Color(148, 145,
					140));
	Border border3 = new TitledBorder(border2, "xDSL Port");
	Border border4 = BorderFactory.createEtchedBorder(
			EtchedBorder.RAISED, Color.white, new Color(148, 145,
					140));
	Border border5 = new TitledBorder(border4, "Agent ID");
	/**
	 * jPanel3 and the panels, fields and buttons below make up the Modify dialog's content. They
	 * are laid out in jbInit but put into a window only in customInit.
	 */
	JPanel jPanel3 = new JPanel();
	BorderLayout borderLayout4 = new BorderLayout();
	JPanel jPanel4 = new JPanel();
	JPanel jPanel5 = new JPanel();
	GridLayout gridLayout1 = new GridLayout();
	JPanel jPanel6 = new JPanel();
	JPanel jPanel7 = new JPanel();
	Border border6 = BorderFactory.createEtchedBorder(
			EtchedBorder.RAISED, Color.white, new Color(148, 145,
					140));
	Border border7 = new TitledBorder(border6, "xDSL Port");
	Border border8 = BorderFactory.createEtchedBorder(
			EtchedBorder.RAISED, Color.white, new Color(148, 145,
					140));
	Border border9 = new TitledBorder(border8, "Agent ID");
	JButton okBtn = new JButton();
	JButton cancelBtn = new JButton();
	/**
	 * jTextField1 shows the Slot-Port text, jTextField2 the circuit ID and jTextField3 the remote
	 * ID. Only the third is editable, and only it is written back by modify.
	 */
	JTextField jTextField1 = new JTextField();
	JTextField jTextField2 = new JTextField();
	JTextField jTextField3 = new JTextField();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	JButton refreshBtn = new JButton();
	JPanel jPanel8 = new JPanel();
	FlowLayout flowLayout1 = new FlowLayout();
	JLabel jLabel3 = new JLabel();
	/**
	 * jComboBox1 is the shelf selector, hidden in customInit. jComboBox2 holds the four slots, and
	 * jComboBox3 holds "<All>" followed by ports 1 to 48.
	 */
	JComboBox jComboBox1 = new JComboBox();
	JLabel jLabel4 = new JLabel();
	JComboBox jComboBox2 = new JComboBox();
	JLabel jLabel5 = new JLabel();
	JComboBox jComboBox3 = new JComboBox();
	JButton commitBtn = new JButton();

	public DHCPOption82_Screen() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public DHCPOption82_Screen(Applet applet) {
		this.applet = applet;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the main panel: selectors on top, table in the centre and action buttons at the
	 * bottom. It then lays out the Modify dialog content, sets up the read-only table model and
	 * creates the SNMP utility.
	 */
	private void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		jPanel2.setBorder(border1);
		jPanel1.setBorder(border1);
		jPanel1.setLayout(borderLayout2);
		exportBtn.setText("Export");
		exportBtn
				.addKeyListener(new DHCPOption82_Screen_exportBtn_keyAdapter(
						this));
		exportBtn
				.addActionListener(new DHCPOption82_Screen_exportBtn_actionAdapter(
						this));
		modifyBtn.setText("Modify");
		modifyBtn
				.addKeyListener(new DHCPOption82_Screen_modifyBtn_keyAdapter(
						this));
		modifyBtn
				.addActionListener(new DHCPOption82_Screen_modifyBtn_actionAdapter(
						this));
		jPanel3.setLayout(borderLayout4);
		jPanel4.setLayout(gridLayout1);
		gridLayout1.setRows(2);
		jPanel5.setBorder(border1);
		jPanel6.setBorder(border7);
		jPanel6.setLayout(gridBagLayout2);
		jPanel7.setBorder(border9);
		jPanel7.setLayout(gridBagLayout1);
		okBtn.setText("OK");
		okBtn.addActionListener(new DHCPOption82_Screen_okBtn_actionAdapter(
				this));
		cancelBtn.setText("Cancel");
		cancelBtn
				.addActionListener(new DHCPOption82_Screen_cancelBtn_actionAdapter(
						this));
		jLabel1.setText("Circuit ID: ");
		jLabel2.setText("Remote ID: ");
		jTable1.addFocusListener(new DHCPOption82_Screen_jTable1_focusAdapter(
				this));
		jTable1.addMouseListener(new DHCPOption82_Screen_jTable1_mouseAdapter(
				this));
		refreshBtn.setText("Refresh");
		refreshBtn
				.addKeyListener(new DHCPOption82_Screen_refreshBtn_keyAdapter(
						this));
		refreshBtn
				.addActionListener(new DHCPOption82_Screen_refreshBtn_actionAdapter(
						this));
		jPanel8.setBorder(border1);
		jPanel8.setLayout(flowLayout1);
		flowLayout1.setAlignment(FlowLayout.LEFT);
		jLabel3.setText("Shelf: ");
		jLabel4.setText("Slot: ");
		jLabel5.setText("Port: ");
		jComboBox1.setEnabled(false);
		jComboBox1.setMinimumSize(new Dimension(100, 24));
		jComboBox1.setPreferredSize(new Dimension(100, 24));
		jComboBox2.setMinimumSize(new Dimension(100, 24));
		jComboBox2.setPreferredSize(new Dimension(100, 24));
		jComboBox3.setMinimumSize(new Dimension(100, 24));
		jComboBox3.setPreferredSize(new Dimension(100, 24));
		commitBtn.setText("Commit");
		commitBtn
				.addKeyListener(new DHCPOption82_Screen_commitBtn_keyAdapter(
						this));
		commitBtn
				.addActionListener(new DHCPOption82_Screen_commitBtn_actionAdapter(
						this));
		this.add(jPanel1, BorderLayout.CENTER);
		this.add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(refreshBtn);
		jPanel2.add(modifyBtn);
		jPanel2.add(commitBtn);
		jPanel2.add(exportBtn);
		this.add(jPanel8, BorderLayout.NORTH);
		jPanel8.add(jLabel3, null);
		jPanel8.add(jComboBox1, null);
		jPanel8.add(jLabel4, null);
		jPanel8.add(jComboBox2, null);
		jPanel8.add(jLabel5, null);
		jPanel8.add(jComboBox3, null);
		jPanel1.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTable1, null);
		jPanel3.add(jPanel4, BorderLayout.CENTER);
		jPanel4.add(jPanel6);
		jPanel4.add(jPanel7);
		jPanel3.add(jPanel5, BorderLayout.SOUTH);
		jPanel5.add(okBtn, null);
		jPanel5.add(cancelBtn, null);
		jPanel7.add(jTextField3, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(20, 22, 26, 52), 240, 0));
		jPanel7.add(jTextField2, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(11, 22, 0, 52), 240, 0));
		jPanel7.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						11, 20, 0, 6), 0, 0));
		jPanel7.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						23, 20, 26, 0), 0, 0));
		jPanel6.add(jTextField1, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(31, 100, 48, 52), 240, 0));
		// Slot-Port and circuit ID are shown for reference only; the dialog can change just the
		// remote ID.
		jTextField1.setEditable(false);
		jTextField2.setEditable(false);

		initTable(jTable1);

		// The utility is bound to the applet given to the constructor, which is null for the
		// no-argument one. It registers this screen so that asynchronous set results reach
		// setResult.
		miniDslamUtil = new SNMPUtil(applet);
		miniDslamUtil.setDebug(IPDSLAMConstants.debug);

		miniDslamUtil.setConfigResultListener(this);

		UIUtil.setAllComponentFont(jPanel3);
		UIUtil.setAllComponentFont(this);
	}

	/**
	 * Replaces the table model with one that refuses every cell edit, so values change only
	 * through the Modify dialog. It then adds the four columns that run fills in order: row
	 * number, slot-port, circuit ID and remote ID.
	 */
	void initTable(MultiColorTable table) {
		table.setModel(new DefaultTableModel() {
			public boolean isCellEditable(int rowIndex, int columnIndex) {
				return false;
			}
		});
		DefaultTableModel model = (DefaultTableModel) table.getModel();
		model.addColumn("No.");
		model.addColumn("Slot-Port");
		model.addColumn("Agent Circuit ID");
		model.addColumn("Agent Remote ID");
	}

	public void setBusyCursor() {
		setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * Also copies p into the parameter object. This must come before customInit, which reads from
	 * props.
	 */
	public void setProperties(Properties p) {
		props = p;
		po.setParameters(props);
	}

	/**
	 * Must run after setProperties. A null props, or a missing or non-numeric cardIndex or
	 * portIndex, makes Integer.parseInt or getProperty throw before the first query starts.
	 */
	public void customInit(Applet p) {

		// The shelf is fixed at 1, so its selector stays hidden and run always passes "1" as the
		// shelf.
		jComboBox1.setVisible(false);
		jLabel3.setVisible(false);

		miniDslamUtil.setParameterObject(po);

		Dlg = new JDialog(UIUtil.getFrame(this));
		Dlg.getContentPane().setLayout(borderLayout3);
		Dlg.getContentPane().add(jPanel3, BorderLayout.CENTER);

			jComboBox1.addItem("1");
			jComboBox2.addItem(new Card(1));
			jComboBox2.addItem(new Card(2));
			jComboBox2.addItem(new Card(3));
			jComboBox2.addItem(new Card(4));

			jComboBox3.addItem("<All>");
			for (int i = 1; i < 49; i++) {
				jComboBox3.addItem(new Port(i));
			}

			cardIndex = Integer.parseInt(props.getProperty("cardIndex"));
			portIndex = Integer.parseInt(props.getProperty("portIndex"));
			
			// Slot n sits at combo index n-1, so cardIndex 3 selects index 2, which is Card(3).
			// Values outside 1..4 fall back to slot 1.
			if (cardIndex >= 1
					&& cardIndex <= 4) {
				jComboBox2.setSelectedIndex(cardIndex - 1);
			} else {
				jComboBox2.setSelectedIndex(0);
			}
			// A port keeps its own number as its index because index 0 is "<All>": portIndex 5
			// selects index 5, which is Port(5). Any value outside 1..48, including 0, selects
			// "<All>".
			if (portIndex >= 1
					&& portIndex <= 48) {
				jComboBox3.setSelectedIndex(portIndex);
			} else {
				jComboBox3.setSelectedIndex(0);
			}
			
			// The listeners are added only after the initial selections are set, so those
			// selections start no query; the single startQueryThread call at the end starts the
			// first one. Each later change stops the running query and waits for it before
			// starting a new one.
			jComboBox2.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {

					stopQueryThread();
					startQueryThread();
				}
			});

			jComboBox3.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {

					stopQueryThread();
					startQueryThread();
				}
			});

		Dlg.pack();
		startQueryThread();
	}

	/**
	 * Destroy the screen.
	 */
	public void destroy() {

		// Remove all listeners.
		RemoveListener.removeAllListener(this);
		// Remove all listeners in the panel jPanel3.
		RemoveListener.removeAllListener(jPanel3);

		// Stops the query thread and waits for it before releasing the SNMP utility that the
		// thread uses.
		stopQueryThread();

		miniDslamUtil.releaseResources();
	}

	/**
	 * Starts a new thread running this screen's run method. The combo listeners call
	 * stopQueryThread first, while refresh and setResult start a thread directly.
	 */
	public void startQueryThread() {

		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}

	/**
	 * Sets the stop flag, then interrupts and joins the thread so that no query is still running
	 * on return. Any exception is ignored, and in that case queryThread is left as it was.
	 */
	public void stopQueryThread() {
		try {
			this.isThreadStop = true;
			if (queryThread != null) {
				queryThread.interrupt();
				queryThread.join();
			}
			queryThread = null;
		} catch (Exception e) {
		}
	}

	/**
	 * Stops an active cell edit, then empties the table by setting the row count to zero.
	 */
	public void clearScreen() {
		if (jTable1.isEditing()) {
			jTable1.getCellEditor().stopCellEditing();
		}
		((DefaultTableModel) jTable1.getModel()).setRowCount(0);
	}

	// ----------------------------------------------
	// Query thread for this screen.
	// ----------------------------------------------
	public void run() {
		// Cleared at the start so that a stop requested for an earlier thread does not end this
		// one.
		this.isThreadStop = false;

		this.setBusyCursor();
		// Disables both selectors and all action buttons, Modify included, for the length of the
		// query. The end of run re-enables all of them except Modify, which comes back through
		// jTable1_focusGained.
		setBtnState(false);

		// Queued before any row is added. invokeLater runs tasks in order, so the table is empty
		// before the first result row arrives.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				clearScreen();
			}
		});

		// Do query job here.
		boolean commFail = false;
		String[] oids = new String[queryOIDList.length];

		// Index 0 is "<All>", and any other index is the port number itself. For example, slot
		// index 1 and port index 7 query shelf "1", slot "2", port "7".
		if (jComboBox3.getSelectedIndex() != 0) {
			String ifIndex = IfIndex.SSPtoIfIndex("1",
					Integer.toString(jComboBox2.getSelectedIndex() + 1),
					Integer.toString(jComboBox3.getSelectedIndex()));
			for (int i = 0; i < queryOIDList.length; i++) {
				oids[i] = queryOIDList[i] + "." + ifIndex;
			}
			try {
				if (this.isThreadStop) {
					return;
				}

				// One multi-OID query returns both values for the port, circuit ID first, matching
				// the order of queryOIDList.
				Object o = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);

				// A null or SnmpNull result counts as a failure. A timeout and an error text each
				// get their own message box.
				if (o == null || o instanceof SnmpNull) {
					if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
						SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
					} else if (miniDslamUtil.getLastErrorString() != null) {
						SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
					}
					refreshBtn.setEnabled(true);
					setNormalCursor();
					// Leave the query when the utility gave an error text, with the other buttons
					// and combo boxes enabled again. Otherwise the query is only marked as failed.
					if(miniDslamUtil.getLastErrorString() != null) {
						exportBtn.setEnabled(true);
						commitBtn.setEnabled(true);
						jComboBox2.setEnabled(true);
						jComboBox3.setEnabled(true);
						return;
					}
					commFail = true;
				}
				
				
				SnmpVar[] vars = (SnmpVar[]) o;
				// A single-port query always yields one row, numbered "1".
				final String[] rowVals = new String[4];
				rowVals[0] = "1";
				// The first two characters of the shelf-slot-port text are dropped for the
				// Slot-Port column; modify puts "1-" back before converting the text.
				rowVals[1] = IfIndex.IfIndextoS_S_P(ifIndex).substring(2);
				rowVals[2] = vars[0].toString();
				rowVals[3] = vars[1].toString();
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						((DefaultTableModel) jTable1.getModel()).addRow(rowVals);
					}
				});
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} else {
			// "<All>" mode queries ports 1 to 48 of the selected slot one at a time. The stop flag
			// is checked before each query, so a stop takes effect between ports.
			for (int i = 1; i <= 48; i++) {
				String ifIndex = IfIndex.SSPtoIfIndex("1",
						Integer.toString(jComboBox2.getSelectedIndex() + 1), i
								+ "");
				for (int j = 0; j < queryOIDList.length; j++) {
					oids[j] = queryOIDList[j] + "." + ifIndex;
				}
				try {
					if (this.isThreadStop) {
						return;
					}

					Object o = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);

					if (o == null || o instanceof SnmpNull) {
						if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
							SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
						} else if (miniDslamUtil.getLastErrorString() != null) {
							SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
						}
						refreshBtn.setEnabled(true);
						// An error text abandons the remaining ports but keeps the rows already
						// added. Without an error text, the loop moves on to the next port.
						if(miniDslamUtil.getLastErrorString() != null) {
							exportBtn.setEnabled(true);
							commitBtn.setEnabled(true);
							jComboBox2.setEnabled(true);
							jComboBox3.setEnabled(true);
							setNormalCursor();
							return;
						}
						commFail = true;
					}
					
					
					SnmpVar[] vars = (SnmpVar[]) o;
					final String[] rowVals = new String[4];
					rowVals[1] = IfIndex.IfIndextoS_S_P(ifIndex).substring(2);
					rowVals[2] = vars[0].toString();
					rowVals[3] = vars[1].toString();
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							// The row number is set on the event thread from the rows already
							// present, so numbers follow the order in which rows are added; the
							// third row added gets "3" whatever port it shows.
							rowVals[0] = String.valueOf(jTable1.getRowCount() + 1);
							((DefaultTableModel) jTable1.getModel()).addRow(rowVals);
						}
					});
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}
		if (commFail) {
			refreshBtn.setEnabled(true);
			exportBtn.setEnabled(true);
			commitBtn.setEnabled(true);
			jComboBox2.setEnabled(true);
			jComboBox3.setEnabled(true);
		} else {
			refreshBtn.setEnabled(true);
			exportBtn.setEnabled(true);
			commitBtn.setEnabled(true);
			jComboBox2.setEnabled(true);
			jComboBox3.setEnabled(true);
		}
		// Focus moves to Export once the query finishes.
		exportBtn.requestFocus();
		this.setNormalCursor();
	}

	/**
	 * Enables or disables both selectors and all four action buttons together.
	 */
	public void setBtnState(boolean b) {
		jComboBox3.setEnabled(b);
		jComboBox2.setEnabled(b);
		exportBtn.setEnabled(b);
		commitBtn.setEnabled(b);
		refreshBtn.setEnabled(b);
		modifyBtn.setEnabled(b);
	}

	/**
	 * Called by the SNMP utility with the outcome of the set sent by modify. It re-enables all
	 * controls, then either shows the failure (the timeout text or the utility's result dialog)
	 * or, on success, starts a new query so the table shows the value read back.
	 */
	public void setResult(ConfigResultEvent event) {
		this.setBtnState(true);
		Vector result = SNMPUtil.getConfigResult(event);
		if (!SNMPUtil.isConfigSuccess(result)) {
			if (SNMPUtil.isTimeOut(result)) {
				SNMPUtil
						.showStatus(
								UIUtil.getFrame(this),
								"Configuration Result",
								"Time out. Maybe device is unreachable or SNMP community is read only.",
								JOptionPane.ERROR_MESSAGE);
			} else {
				SNMPUtil.showSingleConfigResult(UIUtil
						.getWindow(this), result);
			}
		} else {
			startQueryThread();
		}
		this.setNormalCursor();
	}

	
	/**
	 * Runs the screen alone in a frame, without setProperties or customInit, then passes it to
	 * SNMPUtil.initForTest.
	 */
	public static void main(String[] args) {
		JFrame f = new JFrame();
		f.setTitle("Agent ID");
		f.setSize(800, 600);
		DHCPOption82_Screen a = new DHCPOption82_Screen();
		f.getContentPane().add(a);
		f
				.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		f.setVisible(true);
		f.show();
		SNMPUtil.initForTest(a);
	}

	// ----------------------------------------------------------------
	// Implements event handling.
	// ----------------------------------------------------------------

	public void refreshDlg() {
		// Copies columns 1 to 3 of the selected row (Slot-Port, circuit ID and remote ID) into the
		// dialog's three fields.
		int selectedRow = jTable1.getSelectedRow();
		jTextField1.setText(jTable1.getValueAt(selectedRow, 1).toString());
		jTextField2.setText(jTable1.getValueAt(selectedRow, 2).toString());
		jTextField3.setText(jTable1.getValueAt(selectedRow, 3).toString());
	}

	/**
	 * Fills the dialog from the selected row, then centres and shows it.
	 */
	public void modifyBtn_actionPerformed(ActionEvent e) {
		Dlg.setTitle("Agent ID");
		refreshDlg();
		UIUtil.centerWindow(Dlg);
		Dlg.setVisible(true);
	}

	public void cancelBtn_actionPerformed(ActionEvent e) {
		Dlg.setVisible(false);
	}

	/**
	 * Builds the export data with the column names first, then each table row in order, so two
	 * rows give a three-entry vector. The headers are a title plus the defaults taken from props.
	 */
	public void exportBtn_actionPerformed(ActionEvent e) {

		ExportDialog dialog = ExportDialog.getInstance(UIUtil
				.getWindow(this));
		dialog.addExportHeader("Title", "Port Agent ID");
		dialog.addDefaultExportHeader(props);
		
		DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
		Vector dataVector = model.getDataVector();
		Vector tableData = new Vector();
		Vector columnNames = new Vector();
		for (int i = 0; i < model.getColumnCount(); i++) {
			columnNames.add(model.getColumnName(i));
		}
		tableData.add(0, columnNames);
		for (int i = 0; i < dataVector.size(); i++) {
			tableData.add(i + 1, dataVector.get(i));
		}

		dialog.setExportData(tableData);
		dialog.setVisible(true);
	}

	/**
	 * Writes only the remote ID OID for the port shown in the dialog, with jTextField3's text as
	 * an SNMP string. Controls stay disabled until setResult runs, unless setValues throws.
	 */
	public void modify() {

		this.setBusyCursor();
		setBtnState(false);

		// The Slot-Port text, as shown in the table, is turned back into an interface index after
		// the shelf prefix "1-" is added.
		String ifIndex = IfIndex
				.S_S_PtoIfIndex("1-" + jTextField1.getText());
		SnmpVar[] value = new SnmpVar[] { new SnmpString(jTextField3.getText()) };

		String[] oids = new String[] { ".1.3.6.1.4.1.3646.1300.6.7.4.1.2."
				+ ifIndex };

		String caption = "AgentIDmodify";
		try {
			// The set reports its result asynchronously through setResult. A thrown exception
			// restores the buttons and cursor here and shows the error.
			miniDslamUtil.setValues(oids, value, SNMPUtil.SET_MULTIPLE_VALUE, caption);
		} catch (Exception ex) {
			ex.printStackTrace();
			setBtnState(true);
			setNormalCursor();
			SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
					ex.toString(), JOptionPane.ERROR_MESSAGE);
		}
		// The dialog closes whether or not the set call threw.
		Dlg.setVisible(false);
	}

	public void okBtn_actionPerformed(ActionEvent e) {
		// A remote ID longer than 63 characters is rejected with a warning and nothing is sent;
		// exactly 63 characters is accepted.
		if (jTextField3.getText().length() > 63) {
			JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
					"Agent Remote ID is too long! Its proper length must be no more than 63.", "Invalid Agent Remote ID",
							JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);

					this.setBtnState(true);
					this.setNormalCursor();
					return;
		}
		modify();
	}

	/**
	 * Modify is enabled only when a row is selected and Refresh is enabled, and run keeps Refresh
	 * disabled while a query is in progress.
	 */
	public void jTable1_focusGained(FocusEvent e) {
		if ((this.jTable1.getSelectedRow() != -1) && refreshBtn.isEnabled()) {
			modifyBtn.setEnabled(true);
		}
	}

	public void jTable1_mouseClicked(MouseEvent e) {
		// A double click opens the dialog only when Modify is enabled, so it needs the same
		// selected row and finished query.
		if ((e.getClickCount() >= 2) && modifyBtn.isEnabled()) {
			Dlg.setTitle("Agent ID");
			refreshDlg();
			UIUtil.centerWindow(Dlg);
			Dlg.setVisible(true);
		}
	}

	public void refreshBtn_actionPerformed(ActionEvent e) {
		startQueryThread();
	}

	/**
	 * Creates a commit dialog for the same parameter object, runs its commit and then destroys it,
	 * all on the event thread.
	 */
	public void commitBtn_actionPerformed(ActionEvent e) {
		CommitDialog cmDlg = new CommitDialog(UIUtil.getFrame(this),
				applet);
		cmDlg.setParameterObject(po);
		cmDlg.commit();
		cmDlg.destroy();
	}

	/**
	 * Key code 10 is KeyEvent.VK_ENTER, so releasing Enter on an enabled button acts like clicking
	 * it. The same holds for the other three key handlers.
	 */
	void refreshBtn_keyReleased(KeyEvent e) {
		if ((e.getKeyCode() == 10) && (refreshBtn.isEnabled())) {
			refreshBtn.doClick();
		}
	}

	void modifyBtn_keyReleased(KeyEvent e) {
		if ((e.getKeyCode() == 10) && (modifyBtn.isEnabled())) {
			modifyBtn.doClick();
		}
	}

	void commitBtn_keyReleased(KeyEvent e) {
		if ((e.getKeyCode() == 10) && (commitBtn.isEnabled())) {
			commitBtn.doClick();
		}
	}

	void exportBtn_keyReleased(KeyEvent e) {
		if ((e.getKeyCode() == 10) && (exportBtn.isEnabled())) {
			exportBtn.doClick();
		}
	}
}
