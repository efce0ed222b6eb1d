/*
 * Shows the alarms of one managed node, or of one of its ports, in a paged Swing table, and keeps
 * that table current. customInit works out a source and a match pattern from the parameters, then
 * loads the matching alerts on a background thread. After that, listenAlert adds, updates or
 * removes rows as alert notifications arrive. The navigation buttons, the from/to fields and the
 * page-length combo all share totalLength, oldfrom and oldto and push a 1-based inclusive range
 * into pagesTableModel. The expected order is construction (which runs jbInit), then customInit,
 * then destroy.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.nms.alertdb.Alert;
import com.adventnet.nms.alertdb.AlertAPI;
import com.adventnet.nms.alertdb.AlertActionInformer;
import com.adventnet.nms.util.NmsClientUtil;
import com.adventnet.nms.util.XMLNode;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.chassis.AMA1011SDChassis;
import com.evderel.ems.ipdslam.client.common.sorttable.PagesTableModel;
import com.evderel.ems.ipdslam.client.common.swingutil.AlarmTable;
import com.evderel.ems.ipdslam.client.common.swingutil.AlarmTableModel;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.evderel.ems.ipdslam.clientserver.common.rmi.clientlistener.AskeyAlertListener;
import com.evderel.ems.ipdslam.clientserver.common.util.UpdateAlarm;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

/**
 * The panel is its own mouse listener for the table and its own action listener for the popup menu
 * items, and it receives alert notifications through the listener that jbInit or customInit
 * registers.
 */
public final class ListAlarms extends JPanel implements CustomInterface,
		ParameterChangeListener, UpdateAlarm, MouseListener, ActionListener {

	/**
	 * Consulted first by getParameter. jbInit starts it as an empty object, and setParameterObject
	 * replaces it.
	 */
	private ParameterObject po = null;

	/**
	 * Static, so every instance shares it. Each construction fetches it again in jbInit, while
	 * customInit fetches it only when it is still null.
	 */
	static AlertAPI alertAPI;

	JPanel headerPanel = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel tablePanel = new JPanel();
	JScrollPane tableScrollPanel = new JScrollPane();
	/**
	 * alarmTableModel holds every loaded row. pagesTableModel wraps it and exposes only the
	 * current range, and the table displays the paged model.
	 */
	AlarmTableModel alarmTableModel;
	PagesTableModel pagesTableModel;
	AlarmTable alertTable;
	Applet applet;
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JPanel logoPanel = new JPanel();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel navPanel = new JPanel();
	JLabel eventLbl = new JLabel();
	JLabel totalLbl = new JLabel();
	GridBagLayout gridBagLayout3 = new GridBagLayout();
	JTextField totalField = new JTextField();
	JLabel toLbl = new JLabel();
	JTextField fromField = new JTextField();
	JLabel fromLbl = new JLabel();
	JTextField toField = new JTextField();
	JLabel lengthLbl = new JLabel();
	JComboBox lengthCmb = new JComboBox();
	JPanel locationPanel = new JPanel();
	ImageIcon logoIcon;
	ImageIcon firstIcon;
	ImageIcon backIcon;
	ImageIcon nextIcon;
	ImageIcon lastIcon;
	Border border1;
	Border border2;
	Border border3;
	JButton lastBtn = new JButton();
	JButton nextBtn = new JButton();
	JButton backBtn = new JButton();
	JButton firstBtn = new JButton();
	/**
	 * Number of rows in alarmTableModel, kept in step by hand as rows are loaded, added and
	 * removed, and shown in totalField.
	 */
	int totalLength;
	/**
	 * oldfrom and oldto are the last accepted 1-based inclusive range, or 0 and 0 when the table
	 * is empty. Handlers fall back to them when the fields hold an out-of-range number.
	 */
	int oldfrom;
	int oldto;
	/**
	 * Backs the page-length combo. DefaultComboBoxModel keeps this same Vector, so items inserted
	 * here later by from_to_Field_actionPerformed appear in the list.
	 */
	Vector selectItems = new Vector();

	AskeyAlertListener alertListener;

	/**
	 * customInit overwrites this from DEVICE_TYPE, and it selects the DSL interface index range
	 * used to number DSL ports.
	 */
	private int deviceType = 3;

	private JPopupMenu tablePopupMenu;
	/**
	 * customInit replaces this with the chassis's current page port. It then shapes the query
	 * pattern and filters live alerts in processAlert.
	 */
	private int trapSourcePort = 162; // default
	/**
	 * Row last right-clicked or double-clicked. The Details and Annotate popup actions act on it.
	 */
	private int lastSlectedRow;
	private String[] alertSources;

	/**
	 * In a port view this is the exact alert source; in a node view it is the managed object name.
	 * listenAlert matches incoming alerts against it.
	 */
	private String source;
	/**
	 * Source pattern given to getAlerts for the first load. It may contain * wildcards.
	 */
	String criteria;

	/**
	 * True only in a node view whose port is 161. In that case the first load skips alerts whose
	 * source contains "600".
	 */
	boolean master;
	private Thread thread;
	/**
	 * Null means a node view. When it is set, listenAlert accepts only alerts whose source equals
	 * source exactly.
	 */
	private String PortIndex;

	public void setProperties(Properties properties) {
		if (po != null) {
			po.setParameters(properties);
		}
	}

	/**
	 * Looks up a value in order: the parameter object, then the applet parameters (or Utility when
	 * there is no applet), then fixed defaults for a few known keys. Any other unknown key yields
	 * null. For example, DEVICE_TYPE with no configured value returns "5".
	 */
	public String getParameter(String param) {
		if (po != null)
			if (po.getParameter(param) != null)
				return (String) po.getParameter(param);

		String data = null;
		if (applet != null)
			data = applet.getParameter(param);
		else
			data = (String) Utility.getParameter(param);
		if (data == null) {
			if (param.equals("MS_HOST"))
				data = "localhost";
			if (param.equals("ManagedObjectName"))
				data = "10.8.1.170";
			if (param.equals("URLPREFIX"))
				data = "./projects/MiniDslamChassis/xml";
			if (param.equals("CLIENT_CLASS_NAME"))
				data = "com.adventnet.management.transport.TcpClientTransportImpl";
			if (param.equals("CLIENT_SERVER"))
				data = "TCP";
			if (param.equals("MS_MODE"))
				data = "3";
			if (param.equals("HOST"))
				data = "10.8.1.170";
			if (param.equals("PORT"))
				data = "161";
			if (param.equals("MS_PORT"))
				data = "9001";
			if (param.equals("COMMUNITY"))
				data = "read";
			if (param.equals("WRITECOMMUNITY"))
				data = "read";
			if (param.equals("DEVICE_TYPE"))
				data = String.valueOf(5);
		}
		return data;
	}

	/**
	 * Sets the cursor on the table header as well as on the panel, because the header does not
	 * take the panel's cursor.
	 */
	public void setBusyCursor() {
		alertTable.getTableHeader().setCursor(UIUtil.getBusyCursor());
		setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		alertTable.getTableHeader().setCursor(UIUtil.getNormalCursor());
		setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * Puts the view into its empty state, works out source and criteria, then starts the loader
	 * thread. If DEVICE_TYPE or PortIndex is not numeric, the outer catch prints the error and no
	 * load starts.
	 */
	public void customInit(Applet applet) {
		fromField.setText("0");
		fromField.setEnabled(false);
		oldfrom = 0;
		toField.setText("0");
		toField.setEnabled(false);
		oldto = 0;
		totalLength = 0;
		totalField.setText("0");
		lengthCmb.setEnabled(false);
		firstBtn.setEnabled(false);
		backBtn.setEnabled(false);
		nextBtn.setEnabled(false);
		lastBtn.setEnabled(false);
		// The old range and rows are cleared first, so calling this again reloads the table
		// instead of appending to it.
		pagesTableModel.setRange(0, 0);
		alarmTableModel.setRowCount(0);
		try {
			if (alertAPI == null)
				alertAPI = ClientAPIUtil.getAlertAPI();

			if (alertAPI != null) {
				trapSourcePort = AMA1011SDChassis.currentPagePort;

				master = false;

				String managedObjectName = getParameter("ManagedObjectName");
				String str_deviceType = getParameter("DEVICE_TYPE");
				deviceType = Integer.parseInt(str_deviceType);

				PortIndex = getParameter("PortIndex");
				// Indexes 1 to 3 name an Ethernet port. An index inside the device's DSL range
				// names a DSL port numbered from 1. For example, with a minimum DSL index of M,
				// the value M+2 gives AdslPort3. Any other index leaves source and criteria
				// unchanged.
				if (PortIndex != null) {
					int piu = Integer.parseInt(PortIndex);
					if (piu == 1 || piu == 2 || piu == 3) {
						source = managedObjectName + "_" + trapSourcePort + "_" + "EthernetPort" + piu;
						criteria = source;
					} else if (piu >= AMAIndexUtil.getMinDslIfIndex(deviceType)
							&& piu <= AMAIndexUtil.getMaxDslIfIndex(deviceType)) {
						source = managedObjectName + "_" + trapSourcePort + "_" + "AdslPort"
								+ (piu - AMAIndexUtil.getMinDslIfIndex(deviceType) + 1);
						criteria = source;
					}
					eventLbl.setText("Port Alarms");
				} else {
					source = managedObjectName;
					// For node name N and port 2000 the pattern is "*N_2000*", which matches every
					// source containing that prefix. On port 161 the next step widens it to "*N*".
					criteria = "*" + source + "_" + trapSourcePort + "*";

					// on the default agent port, query every alert of the node
					if (trapSourcePort == 161) {
						criteria = "*" + source + "*";
						master = true;
					}
				}

				// The loader holds the panel's monitor, and listenAlert is synchronized on the
				// same monitor, so notifications that arrive during the first load wait until the
				// table is filled.
				thread = new Thread() {
					public void run() {
						synchronized (ListAlarms.this) {
						try {
							setBusyCursor();
							Alert alert = new Alert();
							alert.setSource(criteria);
							Vector alarmsVector = null;
							// A template Alert carrying only the source pattern selects which
							// alerts the API returns.
							alarmsVector = alertAPI.getAlerts(alert, null);

							if (alarmsVector != null) {
								int alarmlength = alarmsVector.size();

								for (int i = 0; i < alarmlength; i++) {
									if (master) {
										/* Filter out alert 600 */
										Alert alt = (Alert) alarmsVector.elementAt(i);

										if (alt.getSource().indexOf("600") < 0)
											alertTable.addAlert(alt);
									} else {
										Alert alt = (Alert) alarmsVector.elementAt(i);
										alertTable.addAlert(alt);
									}
								}
							}

							alertTable.sort(4, false);
							// Counted from the full model after filtering, so alerts skipped in
							// master mode are not included in the total.
							totalLength = alarmTableModel.getRowCount();
							if (totalLength > 0) {
								fromField.setEnabled(true);
								toField.setEnabled(true);
								lengthCmb.setEnabled(true);
								totalField.setText(String.valueOf(totalLength));
								// The first page is 1..min(total, page length). For example, 60
								// alerts with page length 25 give 1..25 with next/last enabled,
								// while 20 alerts give 1..20 with both disabled.
								int p = Integer.parseInt((String) lengthCmb.getSelectedItem());
								fromField.setText("1");
								oldfrom = 1;
								if (totalLength <= p) {
									toField.setText(String.valueOf(totalLength));
									oldto = totalLength;
									nextBtn.setEnabled(false);
									lastBtn.setEnabled(false);
									pagesTableModel.setRange(1, totalLength);
								} else {
									toField.setText(String.valueOf(p));
									oldto = p;
									nextBtn.setEnabled(true);
									lastBtn.setEnabled(true);
									pagesTableModel.setRange(1, p);
								}
							} else {
								fromField.setEnabled(false);
								toField.setEnabled(false);
								lengthCmb.setEnabled(false);
								firstBtn.setEnabled(false);
								backBtn.setEnabled(false);
								nextBtn.setEnabled(false);
								lastBtn.setEnabled(false);
							}
						} catch (Exception ex) {
							ex.printStackTrace();
						}
						// Runs after the catch but still inside the monitor, so the cursor is
						// restored even when loading fails.
						setNormalCursor();
						}
					}
				};
				thread.start();
				// jbInit has normally registered the listener already, so this null check stops a
				// second registration that would deliver each notification twice.
				if (alertListener == null) {
					alertListener = new AskeyAlertListener(this);
					alertAPI.addAlertListener(alertListener);
				}
			} else {
				System.out.println("Internal Error: Event API is null.");
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	public ListAlarms() {
		try {
			jbInit();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * Keeps the applet so that getParameter reads the applet's parameters instead of Utility.
	 */
	public ListAlarms(Applet a) {
		applet = a;
		try {
			jbInit();
		} catch (Exception exception1) {
			exception1.printStackTrace();
		}
	}

	/**
	 * Builds the models and table, lays out the header and navigation controls, wires the
	 * listeners, then creates the parameter object and registers for alerts. The paged model must
	 * exist before the table that displays it.
	 */
	private void jbInit() throws Exception {
		alarmTableModel = new AlarmTableModel();
		pagesTableModel = new PagesTableModel(alarmTableModel);
		alertTable = new AlarmTable(pagesTableModel);
		// The table receives the full model here, while it displays the paged one.
		alertTable.init(alarmTableModel);

		alertTable.addMouseListener(this);

		border1 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
		border2 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
		border3 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
		setLayout(borderLayout1);
		headerPanel.setLayout(gridBagLayout1);
		logoPanel.setLayout(gridBagLayout2);
		tablePanel.setLayout(borderLayout2);
		// Icons are loaded as resources placed beside this class. A missing file gives a null URL
		// for the ImageIcon constructor.
		URL uri = getClass().getResource("alarm.png");
		logoIcon = new ImageIcon(uri);
		uri = getClass().getResource("first.png");
		firstIcon = new ImageIcon(uri);
		uri = getClass().getResource("back.png");
		backIcon = new ImageIcon(uri);
		uri = getClass().getResource("next.png");
		nextIcon = new ImageIcon(uri);
		uri = getClass().getResource("last.png");
		lastIcon = new ImageIcon(uri);
		eventLbl.setFont(new Font("SansSerif", 0, 12));
		eventLbl.setHorizontalAlignment(2);
		eventLbl.setHorizontalTextPosition(4);
		eventLbl.setIcon(logoIcon);
		eventLbl.setText("Node Alarms");
		totalLbl.setFont(new Font("SansSerif", 0, 12));
		totalLbl.setText("Total");

		navPanel.setLayout(gridBagLayout3);
		totalField.setFont(new Font("SansSerif", 0, 12));
		totalField.setMaximumSize(new Dimension(50, 22));
		totalField.setMinimumSize(new Dimension(50, 22));
		totalField.setOpaque(true);
		totalField.setPreferredSize(new Dimension(50, 22));
		totalField.setEditable(false);
		totalField.setHorizontalAlignment(0);
		toLbl.setFont(new Font("SansSerif", 0, 12));
		toLbl.setText("To");
		fromLbl.setFont(new Font("SansSerif", 0, 12));
		fromLbl.setText("From");
		lengthLbl.setFont(new Font("SansSerif", 0, 12));
		lengthLbl.setText("Page Length");
		fromField.setFont(new Font("SansSerif", 0, 12));
		fromField.setMaximumSize(new Dimension(50, 22));
		fromField.setMinimumSize(new Dimension(50, 22));
		fromField.setPreferredSize(new Dimension(50, 22));
		fromField.setToolTipText("Input begin Index");
		fromField.setHorizontalAlignment(0);
		fromField.addActionListener(new ListAlarms_from_to_Field_actionAdapter(this));
		toField.setFont(new Font("SansSerif", 0, 12));
		toField.setMaximumSize(new Dimension(50, 22));
		toField.setMinimumSize(new Dimension(50, 22));
		toField.setPreferredSize(new Dimension(50, 22));
		toField.setToolTipText("Input end index");
		toField.setHorizontalAlignment(0);
		toField.addActionListener(new ListAlarms_from_to_Field_actionAdapter(this));
		borderLayout1.setVgap(5);
		tablePanel.setBorder(border2);
		headerPanel.setBorder(border3);
		lengthCmb.setFont(new Font("SansSerif", 0, 12));
		lengthCmb.setMaximumSize(new Dimension(70, 22));
		lengthCmb.setMinimumSize(new Dimension(70, 22));
		lengthCmb.setPreferredSize(new Dimension(70, 22));
		lengthCmb.setToolTipText("Select displaying range");
		// The combo starts on its first item, 25, and every handler reads the page length by
		// parsing the selected string.
		String[] items = { "25", "50", "75", "100", "250", "500" };
		for (int i = 0; i < items.length; i++) {
			selectItems.add(items[i]);
		}

		DefaultComboBoxModel aModel = new DefaultComboBoxModel(selectItems);
		lengthCmb.setModel(aModel);
		// Fires lengthCmb_itemStateChanged, which does nothing while the table is empty.
		lengthCmb.addItemListener(new ListAlarms_lengthCmb_itemAdapter(this));
		lengthCmb.setEnabled(false);
		navPanel.setFont(new Font("SansSerif", 0, 12));
		lastBtn.setEnabled(false);
		lastBtn.setMaximumSize(new Dimension(32, 25));
		lastBtn.setMinimumSize(new Dimension(32, 25));
		lastBtn.setPreferredSize(new Dimension(32, 25));
		lastBtn.setToolTipText("Last Page");
		lastBtn.setActionCommand("jButton1");
		lastBtn.setBorderPainted(false);
		lastBtn.setIcon(lastIcon);
		// Each navigation button has a key adapter as well as an action adapter, so Enter on a
		// focused button triggers the same paging.
		lastBtn.addKeyListener(new ListAlarms_lastBtn_keyAdapter(this));
		lastBtn.addActionListener(new ListAlarms_lastBtn_actionAdapter(this));
		nextBtn.setEnabled(false);
		nextBtn.setMaximumSize(new Dimension(32, 25));
		nextBtn.setMinimumSize(new Dimension(32, 25));
		nextBtn.setPreferredSize(new Dimension(32, 25));
		nextBtn.setToolTipText("Next Page");
		nextBtn.setBorderPainted(false);
		nextBtn.setIcon(nextIcon);
		nextBtn.addKeyListener(new ListAlarms_nextBtn_keyAdapter(this));
		nextBtn.addActionListener(new ListAlarms_nextBtn_actionAdapter(this));
		firstBtn.setEnabled(false);
		firstBtn.setMaximumSize(new Dimension(32, 25));
		firstBtn.setMinimumSize(new Dimension(32, 25));
		firstBtn.setPreferredSize(new Dimension(32, 25));
		firstBtn.setToolTipText("First Page");
		firstBtn.setBorderPainted(false);
		firstBtn.setIcon(firstIcon);
		firstBtn.addKeyListener(new ListAlarms_firstBtn_keyAdapter(this));
		firstBtn.addActionListener(new ListAlarms_firstBtn_actionAdapter(this));
		backBtn.setEnabled(false);
		backBtn.setMaximumSize(new Dimension(32, 25));
		backBtn.setMinimumSize(new Dimension(32, 25));
		backBtn.setPreferredSize(new Dimension(32, 25));
		backBtn.setToolTipText("Previous Page");
		backBtn.setBorderPainted(false);
		backBtn.setIcon(backIcon);
		backBtn.addKeyListener(new ListAlarms_backBtn_keyAdapter(this));
		backBtn.addActionListener(new ListAlarms_backBtn_actionAdapter(this));
		setPreferredSize(new Dimension(782, 452));
		locationPanel.setMaximumSize(new Dimension(153, 35));
		locationPanel.setPreferredSize(new Dimension(153, 35));
		tableScrollPanel.setBorder(null);
		alertTable.setSelectionBackground(Color.gray);
		headerPanel.add(logoPanel, new GridBagConstraints(0, 0, 1, 1, 0.1D, 0.0D, 17, 2, new Insets(0, 0, 0, 0),
				0, 0));
		logoPanel.add(eventLbl, new GridBagConstraints(0, 0, 1, 1, 0.1D, 0.0D, 17, 2, new Insets(0, 0, 0, 0), 0,
				0));
		headerPanel.add(navPanel, new GridBagConstraints(1, 0, 1, 1, 0.0D, 0.0D, 10, 0, new Insets(0, 0, 0, 0), 0,
				0));
		add(tablePanel, "Center");
		tablePanel.add(tableScrollPanel, "Center");
		add(headerPanel, "North");
		tableScrollPanel.getViewport().add(alertTable, null);
		navPanel.add(toLbl, new GridBagConstraints(4, 0, 1, 1, 0.0D, 0.0D, 10, 0, new Insets(0, 5, 0, 5), 0, 0));
		navPanel.add(fromField, new GridBagConstraints(3, 0, 1, 1, 0.0D, 0.0D, 10, 0, new Insets(0, 0, 0, 0), 0, 0));
		navPanel.add(fromLbl, new GridBagConstraints(2, 0, 1, 1, 0.0D, 0.0D, 10, 0, new Insets(0, 15, 0, 5), 0, 0));
		navPanel.add(toField, new GridBagConstraints(5, 0, 1, 1, 0.0D, 0.0D, 10, 0, new Insets(0, 0, 0, 0), 0, 0));
		navPanel.add(totalLbl, new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D, 10, 0, new Insets(0, 0, 0, 5), 0, 0));
		navPanel.add(totalField, new GridBagConstraints(1, 0, 1, 1, 0.0D, 0.0D, 10, 0, new Insets(0, 0, 0, 0), 0,
				0));
		navPanel.add(lengthLbl, new GridBagConstraints(6, 0, 1, 1, 0.0D, 0.0D, 10, 0, new Insets(0, 15, 0, 5), 0,
				0));
		navPanel.add(lengthCmb, new GridBagConstraints(7, 0, 1, 1, 0.0D, 0.0D, 10, 0, new Insets(0, 0, 0, 0), 0,
				0));
		navPanel.add(locationPanel, new GridBagConstraints(8, 0, 1, 1, 0.0D, 0.0D, 10, 0, new Insets(0, 0, 0, 0),
				0, 0));
		locationPanel.add(firstBtn, null);
		locationPanel.add(backBtn, null);
		locationPanel.add(nextBtn, null);
		locationPanel.add(lastBtn, null);

		// A new empty parameter object replaces any earlier one, and setParameterObject may
		// replace it again later.
		po = new ParameterObject();
		alertAPI = ClientAPIUtil.getAlertAPI();

		// Registration happens here when the API is already available, and customInit's null check
		// then skips it.
		if (alertAPI != null) {
			alertListener = new AskeyAlertListener(this);
			alertAPI.addAlertListener(alertListener);
		}
	}

	/**
	 * Detaches from the parameter object and the alert API, then stops a loader thread that is
	 * still running. A RemoteException on removal is printed and the thread is still stopped.
	 */
	public void destroy() {
		if (po != null) {
			po.removeParameterChangeListener(this);
		}

		if (alertAPI != null && alertListener != null) {
			try {
				alertAPI.removeAlertListener(alertListener);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}

		if (thread != null && thread.isAlive()) {
			thread.stop();
			thread = null;
		}
	}

	/**
	 * Intentionally empty: parameter changes do not refresh the view. customInit must be called
	 * again to reload.
	 */
	public void parameterChanged(ParameterObject paramobject) {
	}

	/**
	 * Registers this panel as a listener on the new object through initializeParameters.
	 */
	public void setParameterObject(ParameterObject parameterobject) {
		po = parameterobject;
		initializeParameters();
	}

	private void initializeParameters() {
		if (po != null) {
			po.addParameterChangeListener(this);
		}
	}

	/**
	 * Runs the panel standalone in a frame that exits the JVM on close.
	 */
	public static void main(String args[]) {
		ListAlarms listalarm = new ListAlarms();
		javax.swing.JFrame jframe = new javax.swing.JFrame();
		jframe.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		jframe.getContentPane().add(listalarm, java.awt.BorderLayout.CENTER);
		jframe.pack();
		jframe.setVisible(true);
		// for testing
		SNMPUtil.initForTest(listalarm);
	}

	/**
	 * Shows 1..min(total, page length). First and back are always disabled, and next and last are
	 * enabled only when more rows exist. For example, total 60 and page 25 give 1..25 with next
	 * enabled.
	 */
	void firstBtn_actionPerformed(ActionEvent e) {
		int pagelen = Integer.parseInt((String) lengthCmb.getSelectedItem());
		fromField.setText("1");
		oldfrom = 1;
		if (totalLength <= pagelen) {
			toField.setText(String.valueOf(totalLength));
			oldto = totalLength;
			pagesTableModel.setRange(1, totalLength);
			firstBtn.setEnabled(false);
			backBtn.setEnabled(false);
			nextBtn.setEnabled(false);
			lastBtn.setEnabled(false);
		} else {
			toField.setText(String.valueOf(pagelen));
			oldto = pagelen;
			pagesTableModel.setRange(1, pagelen);
			firstBtn.setEnabled(false);
			backBtn.setEnabled(false);
			nextBtn.setEnabled(true);
			lastBtn.setEnabled(true);
		}
	}

	/**
	 * The previous page ends just before the current from value. If the typed value is out of
	 * range, oldfrom is used. For example, from 51 with page 25 gives 26..50. From 26 gives fstart
	 * 1, which takes the else branch and yields 1..25 with first/back disabled.
	 */
	void backBtn_actionPerformed(ActionEvent e) {
		int fstart;
		int fend = 0;
		int pagelen = Integer.parseInt((String) lengthCmb.getSelectedItem());
		int oldf = Integer.parseInt(fromField.getText());
		if (oldf > totalLength || oldf < 1)
			oldf = oldfrom;
		fstart = oldf - pagelen;
		fend = oldf - 1;
		// Strictly greater than 1, so a result of exactly 1 is handled by the first-page branch,
		// which sets the button states there.
		if (fstart > 1) {
			fromField.setText(String.valueOf(fstart));
			oldfrom = fstart;
			toField.setText(String.valueOf(fend));
			oldto = fend;
			pagesTableModel.setRange(fstart, fend);
			firstBtn.setEnabled(true);
			backBtn.setEnabled(true);
			nextBtn.setEnabled(true);
			lastBtn.setEnabled(true);
		} else {
			fstart = 1;
			fend = pagelen;
			// Clamps the first page for short lists. For example, total 10 with page 25 gives
			// 1..10.
			fend = totalLength < fend ? totalLength : fend;
			fromField.setText("1");
			oldfrom = fstart;
			toField.setText(String.valueOf(fend));
			oldto = fend;
			pagesTableModel.setRange(fstart, fend);
			firstBtn.setEnabled(false);
			backBtn.setEnabled(false);
			if (oldto == totalLength) {
				nextBtn.setEnabled(false);
				lastBtn.setEnabled(false);
			} else {
				nextBtn.setEnabled(true);
				lastBtn.setEnabled(true);
			}
		}
	}

	/**
	 * The next page starts just after the current to value. For example, total 60 and page 25:
	 * 1..25 becomes 26..50, and then 51..75 is clipped to 51..60 with next/last disabled.
	 */
	void nextBtn_actionPerformed(ActionEvent e) {
		int fstart;
		int fend = 0;
		int pagelen = Integer.parseInt((String) lengthCmb.getSelectedItem());
		int oldt = Integer.parseInt(toField.getText());
		if (oldt < 1 || oldt > totalLength)
			oldt = oldto;
		fstart = oldt + 1;
		fend = oldt + pagelen;
		// Strict comparison, so a page that ends exactly on the last row also disables next and
		// last.
		if (fend < totalLength) {
			fromField.setText(String.valueOf(fstart));
			oldfrom = fstart;
			toField.setText(String.valueOf(fend));
			oldto = fend;
			pagesTableModel.setRange(fstart, fend);
			firstBtn.setEnabled(true);
			backBtn.setEnabled(true);
			nextBtn.setEnabled(true);
			lastBtn.setEnabled(true);
		} else {
			fend = totalLength;
			fromField.setText(String.valueOf(fstart));
			oldfrom = fstart;
			toField.setText(String.valueOf(fend));
			oldto = fend;
			pagesTableModel.setRange(fstart, fend);
			firstBtn.setEnabled(true);
			backBtn.setEnabled(true);
			nextBtn.setEnabled(false);
			lastBtn.setEnabled(false);
		}
	}

	/**
	 * Shows the final page of the chosen length, with the start clamped to 1. For example, total
	 * 60 and page 25 give 36..60, and total 10 gives 1..10 with first/back disabled. removeAlert
	 * calls this with a null event.
	 */
	void lastBtn_actionPerformed(ActionEvent e) {
		int fstart;
		int fend;
		int pagelen = Integer.parseInt((String) lengthCmb.getSelectedItem());
		fend = totalLength;
		fstart = fend - pagelen + 1;
		if (fstart < 1)
			fstart = 1;
		fromField.setText(String.valueOf(fstart));
		oldfrom = fstart;
		toField.setText(String.valueOf(fend));
		oldto = fend;
		pagesTableModel.setRange(fstart, fend);
		if (fstart == 1) {
			firstBtn.setEnabled(false);
			backBtn.setEnabled(false);
		} else {
			firstBtn.setEnabled(true);
			backBtn.setEnabled(true);
		}
		nextBtn.setEnabled(false);
		lastBtn.setEnabled(false);
	}

	/**
	 * Keeps the current start and extends the range to the new length, clipped to the total. State
	 * change 1 is ItemEvent.SELECTED, so deselection events are ignored. For example, start 26,
	 * length 50 and total 60 give 26..60 with next/last disabled.
	 */
	void lengthCmb_itemStateChanged(ItemEvent e) {
		int fstart;
		int fend;
		if (totalLength <= 0)
			return;
		if (e.getStateChange() == 1) {
			int lengthNum = Integer.parseInt((String) e.getItem());
			int start = Integer.parseInt(fromField.getText());
			if (start < 1 || start > totalLength)
				start = oldfrom;
			fend = start + lengthNum - 1;
			if (fend < totalLength) {
				fstart = start;
				fromField.setText(String.valueOf(fstart));
				oldfrom = fstart;
				toField.setText(String.valueOf(fend));
				oldto = fend;
				pagesTableModel.setRange(fstart, fend);
				nextBtn.setEnabled(true);
				lastBtn.setEnabled(true);
				if (fstart == 1) {
					firstBtn.setEnabled(false);
					backBtn.setEnabled(false);
				} else {
					firstBtn.setEnabled(true);
					backBtn.setEnabled(true);
				}
			} else {
				fstart = start;
				fend = totalLength;
				fromField.setText(String.valueOf(fstart));
				oldfrom = fstart;
				toField.setText(String.valueOf(fend));
				oldto = fend;
				pagesTableModel.setRange(fstart, fend);
				nextBtn.setEnabled(false);
				lastBtn.setEnabled(false);
				if (fstart == 1) {
					firstBtn.setEnabled(false);
					backBtn.setEnabled(false);
				} else {
					firstBtn.setEnabled(true);
					backBtn.setEnabled(true);
				}
			}
		}
	}

	/**
	 * Applies a typed range. Each end that is out of 1..total falls back to its last accepted
	 * value, and a reversed range falls back entirely. The range size is then selected in the
	 * page-length combo and inserted in ascending order if it is not present. For example, 3..12
	 * gives "10", which is inserted before "25". A non-numeric field throws from parseInt before
	 * anything changes.
	 */
	void from_to_Field_actionPerformed(ActionEvent e) {
		int f = Integer.parseInt(fromField.getText());
		int t = Integer.parseInt(toField.getText());
		if (f > totalLength || f < 1)
			f = oldfrom;
		if (t > totalLength || t < 1)
			t = oldto;
		if (t < f) {
			f = oldfrom;
			t = oldto;
		}
		fromField.setText(String.valueOf(f));
		oldfrom = f;
		toField.setText(String.valueOf(t));
		oldto = t;
		pagesTableModel.setRange(f, t);
		String aItem = String.valueOf(t - f + 1);
		int aSize = selectItems.size();
		String indexItem;
		int existIndex = -1;
		boolean exist = false;
		Integer aInt = new Integer(aItem);
		Integer iInt;
		for (int i = 0; i < aSize; i++) {
			indexItem = (String) selectItems.elementAt(i);
			iInt = new Integer(indexItem);
			int c = aInt.compareTo(iInt);
			// The list is ascending, so the first larger entry marks the insertion point. For
			// example, "30" goes at index 1, before "50". If no entry is larger, existIndex stays
			// -1 and the item is appended.
			if (c < 0) {
				existIndex = i;
				break;
			}
			if (c == 0) {
				exist = true;
				existIndex = i;
				break;
			}
		}
		if (exist) {
			// Selecting null first makes re-selecting an item that is already chosen fire a
			// SELECTED event. lengthCmb_itemStateChanged then runs and re-derives the range from
			// the from field.
			lengthCmb.setSelectedItem(null);
			lengthCmb.setSelectedItem(aItem);
		} else {
			if (existIndex == -1)
				selectItems.add(aItem);
			else
				selectItems.add(existIndex, aItem);
			lengthCmb.setSelectedItem(aItem);
		}
	}

	// alarm viewer functions //////////////////////////////

	public void update(XMLNode xmlnode) {
		// Clears the whole view when any PROPS child's parentkey attribute appears within source.
		// For example, parentkey "N" matches source "N_2000_AdslPort3". Other children and nodes
		// without that attribute are ignored.
		Vector vector = xmlnode.getChildNodes();
		XMLNode xmlnode1;
		if (vector != null) {
			for (int i = 0; i < vector.size(); i++) {
				xmlnode1 = (XMLNode) vector.elementAt(i);
				if (xmlnode1.getNodeName().equals("PROPS")) {
					String s = (String) (xmlnode1).getAttribute("parentkey");
					if (s != null) {
						if (source.indexOf(s) != -1) {
							fromField.setText("0");
							fromField.setEnabled(false);
							oldfrom = 0;
							toField.setText("0");
							toField.setEnabled(false);
							oldto = 0;
							totalLength = 0;
							totalField.setText("0");
							lengthCmb.setEnabled(false);
							firstBtn.setEnabled(false);
							backBtn.setEnabled(false);
							nextBtn.setEnabled(false);
							lastBtn.setEnabled(false);
							pagesTableModel.setRange(0, 0);
							alarmTableModel.setRowCount(0);
							alertTable.repaint();
						}
					}
				}
			}
		}
	}

	/**
	 * Applies the received alerts to the table on real time basis.
	 * 
	 * @param libAlerts the alert notification
	 * 
	 */
	public synchronized void listenAlert(AlertActionInformer libAlerts) {
		// Synchronized with the loader thread's block, so live changes never interleave with the
		// first load.
		Vector vector = null;
		Alert alert;
		int operation;
		try {
			operation = libAlerts.getOperation();
			Vector libVec;
			// A batch notification carries a list, while a single one is wrapped in a one-element
			// Vector so that one loop handles both.
			if (libAlerts.isBatchUpdate()) {
				libVec = libAlerts.getAlertList();
			} else {
				libVec = new Vector(1);
				libVec.addElement(libAlerts.getAlert());
			}
			vector = libVec;

			int vectorSize = vector.size();
			for (int i = 0; i < vectorSize; i++) {
				alert = (Alert) vector.elementAt(i);
				// A port view needs an exact source match. A node view accepts any source
				// containing the node name, so all of its ports' alerts are included.
				if (PortIndex != null) {
					if (alert.getSource().equals(source)) {
						processAlert(alert, operation);
					}
				} else {
					if (alert.getSource().indexOf(source) != -1) {
						processAlert(alert, operation);
					}
				}
			} // end of for loop
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * An alert already in the table is updated in place. A new alert is added only if it passes
	 * the port filter: with a port above 600 its source must contain that port's digits, otherwise
	 * its source must not contain "600". For example, port 2000 accepts "N_2000_AdslPort3".
	 */
	private void processAlert(Alert alert, int operation) {
		// operation 38 removes the alert, any other adds or updates it
		if (operation == 38) {
			removeAlert(alert);
		} else {
			int index = alertTable.getAlertRowIndex(alert);
			if (index != -1) {
				updateAlert(alert, index);
			} else {
				String str = alert.getSource();

				if (trapSourcePort > 600) {
					if (str.indexOf(new StringBuffer().append("").append(trapSourcePort).toString()) >= 0) {
						addAlert(alert);
					}
				} else {
					if (str.indexOf("600") < 0)
						addAlert(alert);
				}
			}
		}
	}

	/**
	 * Removes the alert's row if present, then repairs the count and range. If the range end
	 * passes the new total it is clipped. If the start then lies past the end, the view jumps to
	 * the last page. For example, viewing 51..51 of 51 with page 25, one removal gives total 50
	 * and then 26..50.
	 */
	private void removeAlert(Alert alert) {
		int index = alertTable.getAlertRowIndex(alert);
		if (index != -1) {
			// The row's selection is dropped before the row goes, so the selection does not move
			// onto the row that takes its index.
			if (alertTable.isRowSelected(index)) {
				alertTable.removeRowSelectionInterval(index, index);
			}
			alertTable.removeAlert(index);
			totalLength--;
			if (totalLength < 0) {
				totalLength = 0;
			}
			totalField.setText(String.valueOf(totalLength));
			if (totalLength == 0) {
				oldfrom = 0;
				oldto = 0;
				fromField.setText("0");
				toField.setText("0");
				fromField.setEnabled(false);
				toField.setEnabled(false);
				lengthCmb.setEnabled(false);
				firstBtn.setEnabled(false);
				backBtn.setEnabled(false);
				nextBtn.setEnabled(false);
				lastBtn.setEnabled(false);
			} else if (oldto >= totalLength) {
				oldto = totalLength;
				toField.setText(String.valueOf(oldto));
				lastBtn.setEnabled(false);
				nextBtn.setEnabled(false);
				if (oldfrom > oldto)
					lastBtn_actionPerformed(null);
			}
			// Re-applied in every case, including after lastBtn_actionPerformed has already set
			// the same values.
			pagesTableModel.setRange(oldfrom, oldto);
			revalidate();
		}
	}

	private void updateAlert(Alert alert, int index) {
		alertTable.updateAlert(index, alert);
		alertTable.repaint();
	}

	/**
	 * New alerts are inserted at row 0, so the visible range keeps its numbers while existing rows
	 * move down by one. For example, viewing 1..25 of 25, one new alert gives total 26; the range
	 * stays 1..25 and next/last become enabled. Into an empty view, the first alert gives 1..1
	 * with every button disabled.
	 */
	private void addAlert(Alert alert) {
		totalLength++;
		totalField.setText(String.valueOf(totalLength));
		alertTable.addAlert(0, alert);
		if (oldfrom < 1 || oldfrom > totalLength)
			oldfrom = 1;
		if (oldto < 1 || oldto > totalLength)
			oldto = totalLength;
		if (oldfrom == 1) {
			firstBtn.setEnabled(false);
			backBtn.setEnabled(false);
			int p = Integer.parseInt((String) lengthCmb.getSelectedItem());
			// On the first page a short list is stretched to show every row. For example, total 10
			// with page 25 sets the end to 10.
			if (totalLength < p)
				oldto = totalLength;
		} else {
			firstBtn.setEnabled(true);
			backBtn.setEnabled(true);
		}
		if (oldto == totalLength) {
			nextBtn.setEnabled(false);
			lastBtn.setEnabled(false);
		} else {
			nextBtn.setEnabled(true);
			lastBtn.setEnabled(true);
		}
		fromField.setEnabled(true);
		toField.setEnabled(true);
		lengthCmb.setEnabled(true);
		fromField.setText(String.valueOf(oldfrom));
		toField.setText(String.valueOf(oldto));
		pagesTableModel.setRange(oldfrom, oldto);
		// Forces a repaint of the paged view, because the row insertion happened in the underlying
		// model.
		pagesTableModel.fireTableDataChanged();
	}

	// mouse listener
	public void mouseClicked(MouseEvent e) {
		// isMetaDown is true for the right mouse button, which opens the popup. The clicked row is
		// added to the current selection, not put in its place, so popup actions can apply to
		// several rows.
		if (e.isMetaDown()) {
			int selectedRow = alertTable.rowAtPoint(e.getPoint());
			alertTable.addRowSelectionInterval(selectedRow, selectedRow);
			lastSlectedRow = selectedRow;
			getTablePopupMenu().show(alertTable, e.getX(), e.getY());
		} else if (e.getClickCount() >= 2) {
			int selectedRow = alertTable.rowAtPoint(e.getPoint());
			alertTable.addRowSelectionInterval(selectedRow, selectedRow);
			lastSlectedRow = selectedRow;
			handleDoubleClick(selectedRow);
		}
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	/**
	 * Builds the menu once and stores it in the field at the end, so later calls return the same
	 * instance. Each item's action command is dispatched in actionPerformed.
	 */
	private JPopupMenu getTablePopupMenu() {
		if (tablePopupMenu != null) {
			return tablePopupMenu;
		}

		JPopupMenu tablePopupMenu = new JPopupMenu();
		JMenuItem detailsMenuItem = new JMenuItem("Details");
		detailsMenuItem.setMnemonic('D');
		detailsMenuItem.setFont(new Font("SansSerif", 0, 12));
		detailsMenuItem.setActionCommand("Details");
		detailsMenuItem.addActionListener(this); // implemented method

		JSeparator jSeparator1 = new javax.swing.JSeparator();

		JMenuItem deleteMenuItem = new JMenuItem("Delete");
		deleteMenuItem.setMnemonic('l');
		deleteMenuItem.setFont(new Font("SansSerif", 0, 12));
		deleteMenuItem.setActionCommand("Delete");
		deleteMenuItem.addActionListener(this); // implemented method
		JSeparator jSeparator2 = new javax.swing.JSeparator();

		JMenuItem clearMenuItem = new JMenuItem("Clear");
		clearMenuItem.setMnemonic('C');
		clearMenuItem.setFont(new Font("SansSerif", 0, 12));
		clearMenuItem.setActionCommand("Clear");
		clearMenuItem.addActionListener(this); // implemented method
		JSeparator jSeparator3 = new javax.swing.JSeparator();

		JMenuItem pickMenuItem = new JMenuItem("Pick Up");
		pickMenuItem.setMnemonic('P');
		pickMenuItem.setFont(new Font("SansSerif", 0, 12));
		pickMenuItem.setActionCommand("Pick");
		pickMenuItem.addActionListener(this); // implemented method

		JMenuItem unPickMenuItem = new JMenuItem("UnPick");
		unPickMenuItem.setMnemonic('U');
		unPickMenuItem.setFont(new Font("SansSerif", 0, 12));
		unPickMenuItem.setActionCommand("UnPick");
		unPickMenuItem.addActionListener(this); // implemented method

		JSeparator jSeparator4 = new javax.swing.JSeparator();
		JMenuItem annotateMenuItem = new JMenuItem("Annotate");
		annotateMenuItem.setMnemonic('A');
		annotateMenuItem.setFont(new Font("SansSerif", 0, 12));
		annotateMenuItem.setActionCommand("Annotate");
		annotateMenuItem.addActionListener(this); // implemented method

		tablePopupMenu.add(detailsMenuItem);
		tablePopupMenu.add(jSeparator1);
		tablePopupMenu.add(deleteMenuItem);
		tablePopupMenu.add(jSeparator2);
		tablePopupMenu.add(clearMenuItem);
		tablePopupMenu.add(jSeparator3);
		tablePopupMenu.add(pickMenuItem);
		tablePopupMenu.add(unPickMenuItem);
		tablePopupMenu.add(jSeparator4);
		tablePopupMenu.add(annotateMenuItem);

		this.tablePopupMenu = tablePopupMenu;
		return tablePopupMenu;

	}

	/**
	 * Opens a details frame for the alert at the given view row, sharing the same alert API.
	 */
	private void handleDoubleClick(int selectedRow) {
		Alert alert = alertTable.getAlertAtRow(selectedRow);
		AlertDetailsFrame detailsDialog = new AlertDetailsFrame();
		detailsDialog.setAlertAPI(alertAPI);
		detailsDialog.init(alert);
		detailsDialog.pack();
		/* Center the window */
		UIUtil.centerWindow(detailsDialog);
		detailsDialog.setVisible(true);
	}

	/**
	 * Dispatches the popup commands. Every alert API call is inside one try block, so a failure on
	 * one row is printed and the remaining rows are skipped.
	 */
	public void actionPerformed(ActionEvent e) {
		try {
			if (e.getActionCommand().equals("Details")) {
				handleDoubleClick(this.lastSlectedRow);
			} else if (e.getActionCommand().equals("Delete")) {
				// All alerts are read before any is deleted, so the selected row indexes are
				// resolved while they still match the table.
				int[] rows = alertTable.getSelectedRows();
				Alert[] alerts = new Alert[rows.length];
				for (int i = 0; i < rows.length; i++) {
					alerts[i] = alertTable.getAlertAtRow(rows[i]);
				}
				for (int i = 0; i < rows.length; i++) {
					alertAPI.deleteAlert(alerts[i], true);
				}
			} else if (e.getActionCommand().equals("Clear")) {
				Alert alert = null;
				int[] rows = alertTable.getSelectedRows();
				for (int i = 0; i < rows.length; i++) {
					alert = alertTable.getAlertAtRow(rows[i]);
					alertAPI.clearAlert(alert, true);
				}
			} else if (e.getActionCommand().equals("Pick")) {
				Alert alert = null;
				int[] rows = alertTable.getSelectedRows();
				// Pick Up and UnPick act under the client's user name, falling back to a fixed
				// default when it is null or empty.
				String userName = NmsClientUtil.getUserName();
				if (userName == null || userName.length() == 0) {
					userName = "root";
				}
				for (int i = 0; i < rows.length; i++) {
					alert = alertTable.getAlertAtRow(rows[i]);
					alertAPI.pickUpAlert(alert, userName, true);
				}
			} else if (e.getActionCommand().equals("UnPick")) {
				Alert alert = null;
				int[] rows = alertTable.getSelectedRows();
				String userName = NmsClientUtil.getUserName();
				if (userName == null || userName.length() == 0) {
					userName = "root";
				}
				for (int i = 0; i < rows.length; i++) {
					alert = alertTable.getAlertAtRow(rows[i]);
					alertAPI.unPickAlert(alert, userName, true);
				}
			} else if (e.getActionCommand().equals("Annotate")) {
				// Annotate acts only on the last right-clicked or double-clicked row, not on the
				// whole selection.
				Alert alert = alertTable.getAlertAtRow(lastSlectedRow);
				AlertNotesFrame annotFrame = new AlertNotesFrame(alertAPI, alert, null);
				annotFrame.pack();
				/* Center the window */
				UIUtil.centerWindow(annotFrame);
				annotFrame.setVisible(true);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public String[] getAlertSources() {
		// Only stored and returned by this pair; nothing else in the class reads the array.
		return this.alertSources;
	}

	public void setAlertSources(String[] sources) {
		this.alertSources = sources;
	}

	// Enter key on a focused, enabled navigation button acts like a click
	public void firstBtn_keyPressed(KeyEvent keyEvent) {
		// A null event is safe because the action handlers never read their event argument. The
		// focus and enabled checks keep Enter from paging through a button that is disabled or not
		// focused.
		if ((keyEvent.getKeyCode() == KeyEvent.VK_ENTER) && (firstBtn.hasFocus()) && (firstBtn.isEnabled()))
			firstBtn_actionPerformed(null);
	}

	public void backBtn_keyPressed(KeyEvent keyEvent) {
		if ((keyEvent.getKeyCode() == KeyEvent.VK_ENTER) && (backBtn.hasFocus()) && (backBtn.isEnabled()))
			backBtn_actionPerformed(null);
	}

	public void nextBtn_keyPressed(KeyEvent keyEvent) {
		if ((keyEvent.getKeyCode() == KeyEvent.VK_ENTER) && (nextBtn.hasFocus()) && (nextBtn.isEnabled()))
			nextBtn_actionPerformed(null);
	}

	public void lastBtn_keyPressed(KeyEvent keyEvent) {
		if ((keyEvent.getKeyCode() == KeyEvent.VK_ENTER) && (lastBtn.hasFocus()) && (lastBtn.isEnabled()))
			lastBtn_actionPerformed(null);
	}
}
