/*
 * Shows the alarms of one managed node, or of one of its Ethernet or DSL ports, in a paged,
 * sortable table with paging controls above it. The host calls customInit, which resets the view
 * and works out a source pattern from the parameters. It then loads the matching alerts on a
 * background thread and registers a listener so that later alert events add, update or remove rows
 * through listenAlert. Paging state is kept in totalLength, oldfrom and oldto, which are 1-based
 * and inclusive. Every navigation handler rewrites these fields, the from and to fields, the
 * button states and the range of pagesTableModel together. A right-click popup sends details,
 * delete, clear, pick-up, unpick and annotate requests for the selected rows to the alert API.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.nms.alertdb.Alert;
import com.adventnet.nms.alertdb.AlertAPI;
import com.adventnet.nms.alertdb.AlertActionInformer;
import com.adventnet.nms.util.NmsClientUtil;
import com.adventnet.nms.util.XMLNode;
import com.evderel.ems.ipdslam.client.ama.amacascading.chassis.AMA1021SDChassis;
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
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public final class ListAlarms extends JPanel implements CustomInterface,
		ParameterChangeListener, UpdateAlarm, MouseListener, ActionListener {

	/**
	 * Parameter source checked first by getParameter; set through setParameterObject, which also
	 * registers this panel as its change listener.
	 */
	private ParameterObject po = null;

	/**
	 * Static, so every ListAlarms instance shares one alert API handle; jbInit and customInit
	 * fetch it again only through ClientAPIUtil.
	 */
	static AlertAPI alertAPI = null;

	JPanel headerPanel = new JPanel();

	BorderLayout borderLayout1 = new BorderLayout();

	JPanel tablePanel = new JPanel();

	JScrollPane tableScrollPanel = new JScrollPane();

	AlarmTableModel alarmTableModel;

	PagesTableModel pagesTableModel;

	AlarmTable alertTable;

	Applet applet = null;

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
	 * Number of rows in alarmTableModel as tracked here; addAlert and removeAlert adjust it by one
	 * instead of recounting the model.
	 */
	int totalLength;

	/**
	 * Last accepted 1-based start of the visible range; the handlers fall back to it when the
	 * typed value is out of range, and it is 0 while the table is empty.
	 */
	int oldfrom;

	/**
	 * Last accepted 1-based inclusive end of the visible range, paired with oldfrom; 0 while the
	 * table is empty.
	 */
	int oldto;

	/**
	 * Page-length choices as strings, kept in ascending numeric order;
	 * from_to_Field_actionPerformed inserts custom lengths into it at their sorted position.
	 */
	Vector selectItems = new Vector();

	/**
	 * Listener registered with alertAPI that forwards alert events to listenAlert; destroy removes
	 * it.
	 */
	AskeyAlertListener alertListener;

	private int deviceType = 3;

	private JPopupMenu tablePopupMenu;

	/**
	 * Trap port taken from AMA1021SDChassis.currentPagePort in customInit; it becomes part of the
	 * source pattern and decides which new alerts listenAlert accepts.
	 */
	private int trapSourcePort = 162;

	/**
	 * Row under the last right-click or double-click; the Details and Annotate menu actions act on
	 * this row.
	 */
	private int lastSlectedRow;

	private String[] alertSources;

	/**
	 * Alert source this view matches: the node address alone for a node view, or address, port and
	 * a port suffix for a port view.
	 */
	private String source;

	/**
	 * Source pattern with optional * wildcards, passed to alertAPI.getAlerts for the initial load.
	 */
	String criteria;

	/**
	 * True only for a node view on port 161; the initial load then drops alerts whose source
	 * contains "600".
	 */
	boolean master = false;

	/**
	 * Background thread of the initial load; destroy stops it if it is still running.
	 */
	private Thread thread;

	/**
	 * Port index parameter as a string; null means a node view, any other value a port view, which
	 * changes both the matching in listenAlert and the label.
	 */
	private String PortIndex;

	/*
	 * Passes the properties on to the parameter object, if one is set.
	 */
	public void setProperties(Properties prop) {
		if (po != null)
			po.setParameters(prop);
	}

	/*
	 * Get the properties specified for this object.
	 */
	public String getParameter(String p) {
		// Looks in the parameter object, then in the applet, or without an applet in Utility's
		// parameters, and finally in fixed defaults for known keys. An unknown key with no value
		// anywhere returns null.
		String r;
		// Parameter object first, then the applet tags or the properties
		// file, then built-in defaults
		if (po != null && po.getParameter(p) != null)
			return (String) po.getParameter(p);
		else {
			r = null;
			if (applet != null)
				r = applet.getParameter(p);
			else
				r = (String) Utility.getParameter(p);
			if (r == null) {
				if (p.equals("MS_HOST"))
					r = "localhost";
				if (p.equals("ManagedObjectName")) {
					r = "10.8.1.170";
				}
				if (p.equals("URLPREFIX"))
					r = "./projects/MiniDslamChassis/xml";
				if (p.equals("CLIENT_CLASS_NAME"))
					r = "com.adventnet.management.transport.TcpClientTransportImpl";
				if (p.equals("CLIENT_SERVER"))
					r = "TCP";
				if (p.equals("MS_MODE"))
					r = "3";
				if (p.equals("HOST"))
					r = "10.8.1.170";
				if (p.equals("PORT"))
					r = "161";
				if (p.equals("MS_PORT"))
					r = "9001";
				if (p.equals("COMMUNITY"))
					r = "read";
				if (p.equals("WRITECOMMUNITY"))
					r = "read";
				if (p.equals("DEVICE_TYPE")) {
					r = String.valueOf(5);
				}
			}
		}
		return r;
	}

	/**
	 * Sets the busy cursor on the header as well as the panel, since the header would otherwise
	 * keep its own cursor.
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
	 * Resets all paging state to empty and then rebuilds the view for the current parameters, so
	 * it can be called again when the shown node or port changes.
	 */
	public void customInit(Applet parentApplet) {
		this.fromField.setText("0");
		this.fromField.setEnabled(false);
		this.oldfrom = 0;
		this.toField.setText("0");
		this.toField.setEnabled(false);
		this.oldto = 0;
		this.totalLength = 0;
		this.totalField.setText("0");
		this.lengthCmb.setEnabled(false);
		this.firstBtn.setEnabled(false);
		this.backBtn.setEnabled(false);
		this.nextBtn.setEnabled(false);
		this.lastBtn.setEnabled(false);
		// Clear the visible range before the rows, so the paging model never points past the
		// emptied table.
		this.pagesTableModel.setRange(0, 0);
		this.alarmTableModel.setRowCount(0);
		try {
			if (alertAPI == null)
				alertAPI = ClientAPIUtil.getAlertAPI();
			if (alertAPI != null) {
				// The chassis page's current port is read on each call, so the port in the pattern
				// follows whatever chassis page is open.
				this.trapSourcePort = AMA1021SDChassis.currentPagePort;
				master = false;
				String IP = getParameter("ManagedObjectName");
				// Integer.parseInt throws if DEVICE_TYPE is not numeric; the outer catch then
				// prints the trace and no alerts are loaded.
				this.deviceType = Integer
						.parseInt(getParameter("DEVICE_TYPE"));
				this.PortIndex = getParameter("PortIndex");
				if (this.PortIndex != null) {
					int index = Integer.parseInt(this.PortIndex);
					// Indexes 1 to 3 are Ethernet ports, e.g. index 2 on port 162 gives source
					// IP_162_EthernetPort2.
					if (index == 1 || index == 2 || index == 3) {
						this.source = IP + "_" + this.trapSourcePort
								+ "_EthernetPort" + index;
						this.criteria = this.source;
					} else if (index >= AMAIndexUtil
							.getMinDslIfIndex(this.deviceType)
							&& index <= AMAIndexUtil
									.getMaxDslIfIndex(this.deviceType)) {
						// DSL indexes are renumbered from 1: the minimum DSL index for the device
						// type gives AdslPort1, the next one AdslPort2. An index in neither range
						// leaves source and criteria as they were.
						this.source = IP
								+ "_"
								+ this.trapSourcePort
								+ "_AdslPort"
								+ (index -
								AMAIndexUtil.getMinDslIfIndex(this.deviceType) + 1);
						this.criteria = this.source;
					}
					this.eventLbl.setText("Port Alarms");
				} else {
					this.source = IP;
					// A node view matches any source containing IP_port; on port 161 the port is
					// dropped from the pattern, so alerts from every port of the node match.
					this.criteria = "*" + this.source + "_" + trapSourcePort
							+ "*";
					if (this.trapSourcePort == 161) {
						this.criteria = "*" + this.source + "*";
						master = true;
					}
				}
				// Load the existing alerts matching the criteria in the
				// background
				thread = new Thread() {
					public void run() {
						// Holds the same monitor as the synchronized listenAlert, so live alert
						// events wait until the initial load has filled the table and set
						// totalLength.
						synchronized (ListAlarms.this) {
						try {
							setBusyCursor();
							Alert alertc = new Alert();
							alertc.setSource(criteria);
							Vector v = alertAPI.getAlerts(alertc, null);
							if (v != null) {
								int size = v.size();
								Alert a;
								for (int i = 0; i < size; i++) {
									if (master) {
										a = (Alert) v.elementAt(i);
										String s = a.getSource();
										// On the master view, sources containing "600" are
										// skipped, the same filter listenAlert uses for new alerts
										// when the trap port is 600 or less.
										if (s.indexOf("600") < 0)
											alertTable.addAlert(a);
									} else {
										a = (Alert) v.elementAt(i);
										alertTable.addAlert(a);
									}
								}
							}
							// Sorts by column 4 after all rows are added; the false flag is passed
							// on to AlarmTable.sort.
							alertTable.sort(4, false);
							totalLength = alarmTableModel.getRowCount();
							if (totalLength > 0) {
								fromField.setEnabled(true);
								toField.setEnabled(true);
								lengthCmb.setEnabled(true);

								totalField.setText(String.valueOf(totalLength));
								// The first page shows rows 1 to min(total, page length), e.g. 40
								// alerts with length 25 give 1..25 with Next and Last enabled; 10
								// alerts give 1..10 with them disabled.
								int pageLength = Integer
										.parseInt((String) lengthCmb
												.getSelectedItem());
								fromField.setText("1");
								oldfrom = 1;
								if (totalLength <= pageLength) {
									toField.setText(String.valueOf(totalLength));
									oldto = totalLength;
									nextBtn.setEnabled(false);
									lastBtn.setEnabled(false);
									pagesTableModel.setRange(1, totalLength);
								} else {
									toField.setText(String.valueOf(pageLength));
									oldto = pageLength;
									nextBtn.setEnabled(true);
									lastBtn.setEnabled(true);
									pagesTableModel.setRange(1, pageLength);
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
						} catch (Exception e) {
							e.printStackTrace();
						}
						// Runs after the catch as well, so a failed load still restores the normal
						// cursor.
						setNormalCursor();
						}
					}
				};
				thread.start();
				// jbInit normally registers the listener already; this check keeps customInit from
				// adding a second one, which would deliver each event twice.
				if (alertListener == null) {
					alertListener = new AskeyAlertListener(this);
					alertAPI.addAlertListener(alertListener);
				}
			} else
				System.out.println("Internal Error: Event API is null.");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Standalone construction with no applet; getParameter then falls back to Utility's parameters
	 * and the defaults.
	 */
	public ListAlarms() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public ListAlarms(Applet parentApplet) {
		this.applet = parentApplet;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the models, table and header controls, then creates an empty parameter object and
	 * registers the alert listener if the alert API is available. The table model chain is
	 * alarmTableModel holding all rows, pagesTableModel showing one range of it, and alertTable
	 * drawing pagesTableModel.
	 */
	private void jbInit() throws Exception {
		alarmTableModel = new AlarmTableModel();
		pagesTableModel = new PagesTableModel(alarmTableModel);
		alertTable = new AlarmTable(pagesTableModel);
		alertTable.init(alarmTableModel);
		alertTable.addMouseListener(this);
		this.border1 = BorderFactory.createEtchedBorder(Color.white, new Color(
				148, 145, 140));
		this.border2 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
				new Color(148, 145, 140));
		this.border3 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
				new Color(148, 145, 140));
		this.setLayout(this.borderLayout1);
		this.headerPanel.setLayout(this.gridBagLayout1);
		this.logoPanel.setLayout(this.gridBagLayout2);
		this.tablePanel.setLayout(this.borderLayout2);
		// Icons are loaded relative to this class's package; a missing image gives a null URL.
		java.net.URL imgURL = this.getClass().getResource("alarm.png");
		this.logoIcon = new ImageIcon(imgURL);
		java.net.URL firstURL = this.getClass().getResource("first.png");
		this.firstIcon = new ImageIcon(firstURL);
		java.net.URL backURL = this.getClass().getResource("back.png");
		this.backIcon = new ImageIcon(backURL);
		java.net.URL nextURL = this.getClass().getResource("next.png");
		this.nextIcon = new ImageIcon(nextURL);
		java.net.URL lastURL = this.getClass().getResource("last.png");
		this.lastIcon = new ImageIcon(lastURL);
		this.eventLbl.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		this.eventLbl.setHorizontalAlignment(SwingConstants.LEFT);
		this.eventLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
		this.eventLbl.setIcon(this.logoIcon);
		this.eventLbl.setText("Node Alarms");
		this.totalLbl.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		this.totalLbl.setText("Total");
		this.navPanel.setLayout(this.gridBagLayout3);
		this.totalField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		this.totalField.setMaximumSize(new Dimension(50, 22));
		this.totalField.setMinimumSize(new Dimension(50, 22));
		this.totalField.setOpaque(true);
		this.totalField.setPreferredSize(new Dimension(50, 22));
		this.totalField.setEditable(false);
		this.totalField.setHorizontalAlignment(SwingConstants.CENTER);
		this.toLbl.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		this.toLbl.setText("To");
		this.fromLbl.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		this.fromLbl.setText("From");
		this.lengthLbl.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		this.lengthLbl.setText("Page Length");
		this.fromField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		this.fromField.setMaximumSize(new Dimension(50, 22));
		this.fromField.setMinimumSize(new Dimension(50, 22));
		this.fromField.setPreferredSize(new Dimension(50, 22));
		this.fromField.setToolTipText("Input begin Index");
		this.fromField.setHorizontalAlignment(SwingConstants.CENTER);
		this.fromField
				.addActionListener(new ListAlarms_from_to_Field_actionAdapter(
						this));
		this.toField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		this.toField.setMaximumSize(new Dimension(50, 22));
		this.toField.setMinimumSize(new Dimension(50, 22));
		this.toField.setPreferredSize(new Dimension(50, 22));
		this.toField.setToolTipText("Input end index");
		this.toField.setHorizontalAlignment(SwingConstants.CENTER);
		this.toField
				.addActionListener(new ListAlarms_from_to_Field_actionAdapter(
						this));
		this.borderLayout1.setVgap(5);
		this.tablePanel.setBorder(this.border2);
		this.headerPanel.setBorder(this.border3);
		this.lengthCmb.setFont(new Font("SansSerif", Font.PLAIN, 12));
		this.lengthCmb.setMaximumSize(new Dimension(70, 22));
		this.lengthCmb.setMinimumSize(new Dimension(70, 22));
		this.lengthCmb.setPreferredSize(new Dimension(70, 22));
		this.lengthCmb.setToolTipText("Select displaying range");
		// Page lengths are strings because the handlers read them back with Integer.parseInt on
		// the selected item.
		String[] str = { "25", "50", "75", "100", "250", "500" };
		for (int i = 0; i < str.length; i++)
			this.selectItems.add(str[i]);
		DefaultComboBoxModel model = new DefaultComboBoxModel(this.selectItems);
		this.lengthCmb.setModel(model);
		this.lengthCmb
				.addItemListener(new ListAlarms_lengthCmb_itemAdapter(this));
		// Stays disabled until rows exist, so its item listener cannot page an empty table.
		this.lengthCmb.setEnabled(false);
		this.navPanel.setFont(new Font("SansSerif", Font.PLAIN, 12));
		this.lastBtn.setEnabled(false);
		this.lastBtn.setMaximumSize(new Dimension(32, 25));
		this.lastBtn.setMinimumSize(new Dimension(32, 25));
		this.lastBtn.setPreferredSize(new Dimension(32, 25));
		this.lastBtn.setToolTipText("Last Page");
		// The action command is not used; this button is handled by its own adapter, not by
		// actionPerformed.
		this.lastBtn.setActionCommand("jButton1");
		this.lastBtn.setBorderPainted(false);
		this.lastBtn.setIcon(this.lastIcon);
		this.lastBtn.addKeyListener(new ListAlarms_lastBtn_keyAdapter(this));
		this.lastBtn
				.addActionListener(new ListAlarms_lastBtn_actionAdapter(this));
		this.nextBtn.setEnabled(false);
		this.nextBtn.setMaximumSize(new Dimension(32, 25));
		this.nextBtn.setMinimumSize(new Dimension(32, 25));
		this.nextBtn.setPreferredSize(new Dimension(32, 25));
		this.nextBtn.setToolTipText("Next Page");
		this.nextBtn.setBorderPainted(false);
		this.nextBtn.setIcon(this.nextIcon);
		this.nextBtn.addKeyListener(new ListAlarms_nextBtn_keyAdapter(this));
		this.nextBtn
				.addActionListener(new ListAlarms_nextBtn_actionAdapter(this));
		this.firstBtn.setEnabled(false);
		this.firstBtn.setMaximumSize(new Dimension(32, 25));
		this.firstBtn.setMinimumSize(new Dimension(32, 25));
		this.firstBtn.setPreferredSize(new Dimension(32, 25));
		this.firstBtn.setToolTipText("First Page");
		this.firstBtn.setBorderPainted(false);
		this.firstBtn.setIcon(this.firstIcon);
		this.firstBtn.addKeyListener(new ListAlarms_firstBtn_keyAdapter(this));
		this.firstBtn
				.addActionListener(new ListAlarms_firstBtn_actionAdapter(this));
		this.backBtn.setEnabled(false);
		this.backBtn.setMaximumSize(new Dimension(32, 25));
		this.backBtn.setMinimumSize(new Dimension(32, 25));
		this.backBtn.setPreferredSize(new Dimension(32, 25));
		this.backBtn.setToolTipText("Previous Page");
		this.backBtn.setBorderPainted(false);
		this.backBtn.setIcon(this.backIcon);
		this.backBtn.addKeyListener(new ListAlarms_backBtn_keyAdapter(this));
		this.backBtn
				.addActionListener(new ListAlarms_backBtn_actionAdapter(this));
		this.setPreferredSize(new Dimension(782, 452));
		this.locationPanel.setMaximumSize(new Dimension(153, 35));
		this.locationPanel.setPreferredSize(new Dimension(153, 35));
		tableScrollPanel.setBorder(null);
		alertTable.setSelectionBackground(Color.gray);
		this.headerPanel.add(this.logoPanel, new GridBagConstraints(0, 0, 1, 1,
				0.1, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 0, 0));
		this.logoPanel.add(this.eventLbl, new GridBagConstraints(0, 0, 1, 1,
				0.1, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 0, 0));
		this.headerPanel.add(this.navPanel, new GridBagConstraints(1, 0, 1, 1,
				0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		this.add(this.tablePanel, BorderLayout.CENTER);
		this.tablePanel.add(tableScrollPanel, java.awt.BorderLayout.CENTER);
		this.add(this.headerPanel, BorderLayout.NORTH);
		tableScrollPanel.getViewport().add(alertTable, null);
		this.navPanel.add(this.toLbl, new GridBagConstraints(4, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 5, 0, 5), 0, 0));
		this.navPanel.add(this.fromField, new GridBagConstraints(3, 0, 1, 1,
				0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		this.navPanel.add(this.fromLbl, new GridBagConstraints(2, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 15, 0, 5), 0, 0));
		this.navPanel.add(this.toField, new GridBagConstraints(5, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		this.navPanel.add(this.totalLbl, new GridBagConstraints(0, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 5), 0, 0));
		this.navPanel.add(this.totalField, new GridBagConstraints(1, 0, 1, 1,
				0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		this.navPanel.add(this.lengthLbl, new GridBagConstraints(6, 0, 1, 1,
				0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(0, 15, 0, 5), 0, 0));
		this.navPanel.add(this.lengthCmb, new GridBagConstraints(7, 0, 1, 1,
				0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		this.navPanel.add(this.locationPanel, new GridBagConstraints(8, 0, 1,
				1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		this.locationPanel.add(this.firstBtn, null);
		this.locationPanel.add(this.backBtn, null);
		this.locationPanel.add(this.nextBtn, null);
		this.locationPanel.add(this.lastBtn, null);
		// Default parameter object so getParameter works before setParameterObject is called; this
		// panel is not registered as its listener here.
		this.po = new ParameterObject();
		alertAPI = ClientAPIUtil.getAlertAPI();
		if (alertAPI != null) {
			alertListener = new AskeyAlertListener(this);
			alertAPI.addAlertListener(alertListener);
		}
	}

	/**
	 * Removes both listeners and stops the loading thread if it is still running; call it when the
	 * panel is discarded so the alert API stops calling back into it.
	 */
	public void destroy() {
		if (po != null)
			po.removeParameterChangeListener(this);
		if (alertAPI != null && alertListener != null) {
			try {
				alertAPI
						.removeAlertListener(alertListener);
			} catch (RemoteException ex) {
				ex.printStackTrace();
			}
		}
		if (thread != null && thread.isAlive()) {
			thread.stop();
			thread = null;
		}
	}

	/**
	 * Parameter changes are ignored; new parameters take effect only on the next customInit.
	 */
	public void parameterChanged(ParameterObject po) {
	}

	public void setParameterObject(ParameterObject pox) {
		this.po = pox;
		initializeParameters();
	}

	private void initializeParameters() {
		if (this.po != null)
			this.po.addParameterChangeListener(this);
	}

	/**
	 * Test harness that shows the panel in a frame and hands it to SNMPUtil.initForTest.
	 */
	public static void main(String[] args) {
		ListAlarms alarmFrame = new ListAlarms();
		JFrame jf = new JFrame();
		jf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		jf.getContentPane().add(alarmFrame, BorderLayout.CENTER);
		jf.pack();
		jf.setVisible(true);
		SNMPUtil.initForTest(alarmFrame);
	}

	/**
	 * Jumps to rows 1..min(total, page length); First and Back are always disabled afterwards
	 * because the view starts at row 1.
	 */
	void firstBtn_actionPerformed(ActionEvent e) {
		int pageLength = Integer.parseInt((String) lengthCmb.getSelectedItem());
		fromField.setText("1");
		oldfrom = 1;
		if (totalLength <= pageLength) {
			toField.setText(String.valueOf(totalLength));
			oldto = totalLength;
			pagesTableModel.setRange(1, totalLength);
			firstBtn.setEnabled(false);
			backBtn.setEnabled(false);
			nextBtn.setEnabled(false);
			lastBtn.setEnabled(false);
		} else {
			toField.setText(String.valueOf(pageLength));
			oldto = pageLength;
			pagesTableModel.setRange(1, pageLength);
			firstBtn.setEnabled(false);
			backBtn.setEnabled(false);
			nextBtn.setEnabled(true);
			lastBtn.setEnabled(true);
		}
	}

	/**
	 * Moves one page back from the start in the from field. E.g. length 25 and from 51 give
	 * 26..50. If the step would reach row 1 or less (from 26 gives 1), it shows the first page
	 * instead, and Next and Last stay enabled only if rows remain after it. A from value outside
	 * 1..total is replaced by oldfrom; text that is not a number throws NumberFormatException.
	 */
	void backBtn_actionPerformed(ActionEvent e) {
		int pageLength = Integer.parseInt((String) lengthCmb.getSelectedItem());
		int newfrom = Integer.parseInt(this.fromField.getText());
		if (newfrom > totalLength || newfrom < 1)
			newfrom = oldfrom;
		int from = newfrom - pageLength;
		int to = newfrom - 1;
		if (from > 1) {
			fromField.setText(String.valueOf(from));
			oldfrom = from;
			toField.setText(String.valueOf(to));
			oldto = to;
			pagesTableModel.setRange(from, to);
			firstBtn.setEnabled(true);
			backBtn.setEnabled(true);
			nextBtn.setEnabled(true);
			lastBtn.setEnabled(true);
		} else {
			int from2 = 1;
			int to2 = totalLength < pageLength ? totalLength : pageLength;
			fromField.setText("1");
			oldfrom = from2;
			toField.setText(String.valueOf(to2));
			oldto = to2;
			pagesTableModel.setRange(from2, to2);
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
	 * Moves one page forward from the end in the to field. E.g. 60 rows, length 25 and to 25 give
	 * 26..50 with all buttons on; from 50 the end 75 is cut to 60, giving 51..60 with Next and
	 * Last off. A to value outside 1..total is replaced by oldto.
	 */
	void nextBtn_actionPerformed(ActionEvent e) {
		int pageLength = Integer.parseInt((String) lengthCmb.getSelectedItem());
		int newto = Integer.parseInt(this.toField.getText());
		if (newto < 1 || newto > totalLength)
			newto = oldto;
		int fromn = newto + 1;
		int ton = newto + pageLength;
		if (ton < totalLength) {
			fromField.setText(String.valueOf(fromn));
			oldfrom = fromn;
			toField.setText(String.valueOf(ton));
			oldto = ton;
			pagesTableModel.setRange(fromn, ton);
			firstBtn.setEnabled(true);
			backBtn.setEnabled(true);
			nextBtn.setEnabled(true);
			lastBtn.setEnabled(true);
		} else {
			ton = totalLength;
			fromField.setText(String.valueOf(fromn));
			oldfrom = fromn;
			toField.setText(String.valueOf(ton));
			oldto = ton;
			pagesTableModel.setRange(fromn, ton);
			firstBtn.setEnabled(true);
			backBtn.setEnabled(true);
			nextBtn.setEnabled(false);
			lastBtn.setEnabled(false);
		}
	}

	/**
	 * Shows the last full page, e.g. 60 rows and length 25 give 36..60; with 10 rows the start -14
	 * is raised to 1, and First and Back are disabled.
	 */
	void lastBtn_actionPerformed(ActionEvent e) {
		int pageLength = Integer.parseInt((String) this.lengthCmb
				.getSelectedItem());
		int ton = totalLength;
		int from = ton - pageLength + 1;
		if (from < 1)
			from = 1;
		fromField.setText(String.valueOf(from));
		oldfrom = from;
		toField.setText(String.valueOf(ton));
		oldto = ton;
		pagesTableModel.setRange(from, ton);
		if (from == 1) {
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
	 * Runs only on the SELECTED event while rows exist; keeps the current start and stretches or
	 * shrinks the end. E.g. from 51, new length 25, 60 rows: the end 75 is cut to 60 and Next and
	 * Last are disabled.
	 */
	void lengthCmb_itemStateChanged(ItemEvent e) {
		if (this.totalLength > 0 && e.getStateChange() == ItemEvent.SELECTED) {
			int len2 = Integer.parseInt((String) e.getItem());
			// Reads the typed start even if Enter was not pressed, falling back to oldfrom when it
			// lies outside 1..total.
			int from = Integer.parseInt(fromField.getText());
			if (from < 1 || from > totalLength)
				from = oldfrom;
			int to = from + len2 - 1;
			if (to < totalLength) {
				this.fromField.setText(String.valueOf(from));
				oldfrom = from;
				toField.setText(String.valueOf(to));
				oldto = to;
				pagesTableModel.setRange(from, to);
				nextBtn.setEnabled(true);
				lastBtn.setEnabled(true);
				if (from == 1) {
					firstBtn.setEnabled(false);
					backBtn.setEnabled(false);
				} else {
					firstBtn.setEnabled(true);
					backBtn.setEnabled(true);
				}
			} else {
				to = totalLength;
				fromField.setText(String.valueOf(from));
				oldfrom = from;
				toField.setText(String.valueOf(to));
				oldto = to;
				pagesTableModel.setRange(from, to);
				nextBtn.setEnabled(false);
				lastBtn.setEnabled(false);
				if (from == 1) {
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
	 * Applies a typed range: a bound outside 1..total falls back to its old value, and a reversed
	 * pair restores both. E.g. 3 and 12 within 60 rows show 3..12 and make 10 the page length.
	 */
	void from_to_Field_actionPerformed(ActionEvent e) {
		int from = Integer.parseInt(fromField.getText());
		int to = Integer.parseInt(toField.getText());
		if (from > totalLength || from < 1)
			from = oldfrom;
		if (to > totalLength || to < 1)
			to = oldto;
		if (to < from) {
			from = oldfrom;
			to = oldto;
		}
		fromField.setText(String.valueOf(from));
		oldfrom = from;
		toField.setText(String.valueOf(to));
		oldto = to;
		pagesTableModel.setRange(from, to);
		// Length of the accepted range, which is then placed in the sorted choice list: 10 is
		// inserted before 25 at position 0, 60 between 50 and 75, and a value above 500 is
		// appended at the end.
		String newitem = String.valueOf(to - from + 1);
		int size = selectItems.size();
		int pos = -1;
		boolean isIn = false;
		Integer newitemInt = new Integer(newitem);
		for (int i = 0; i < size; i++) {
			String item = (String) selectItems.elementAt(i);
			int com = newitemInt.compareTo(new Integer(item));
			if (com < 0) {
				pos = i;
				break;
			} else if (com == 0) {
				isIn = true;
				pos = i;
				break;
			}
		}
		if (isIn) {
			// Clearing first makes an existing choice count as a new selection, so the combo box
			// fires SELECTED and lengthCmb_itemStateChanged applies the length again.
			lengthCmb.setSelectedItem(null);
			lengthCmb.setSelectedItem(newitem);
		} else {
			// selectItems is the Vector the combo model was built from in jbInit; the new length
			// is added there and then selected, which runs lengthCmb_itemStateChanged.
			if (pos == -1)
				selectItems.add(newitem);
			else
				selectItems.add(pos, newitem);
			lengthCmb.setSelectedItem(newitem);
		}
	}

	/**
	 * Empties the table and disables paging when a PROPS child's parentkey is a substring of
	 * source, e.g. a node key clears the views of that node's ports too. Other children are
	 * ignored.
	 */
	public void update(XMLNode root) {
		Vector v = root.getChildNodes();
		if (v != null) {
			for (int i = 0; i < v.size(); i++) {
				XMLNode child = (XMLNode) v.elementAt(i);
				if (child.getNodeName().equals("PROPS")) {
					String key = (String) child.getAttribute("parentkey");
					if (key != null && this.source.indexOf(key) != -1) {
						this.fromField.setText("0");
						this.fromField.setEnabled(false);
						this.oldfrom = 0;
						this.toField.setText("0");
						this.toField.setEnabled(false);
						this.oldto = 0;
						this.totalLength = 0;
						this.totalField.setText("0");
						this.lengthCmb.setEnabled(false);
						this.firstBtn.setEnabled(false);
						this.backBtn.setEnabled(false);
						this.nextBtn.setEnabled(false);
						this.lastBtn.setEnabled(false);
						this.pagesTableModel.setRange(0, 0);
						this.alarmTableModel.setRowCount(0);
						this.alertTable.repaint();
					}
				}
			}
		}
	}

	/**
	 * Handles one alert or a batch from the listener; an alert is handled only if its source
	 * equals source in a port view, or contains source in a node view. Synchronized, so events are
	 * handled one at a time and not during the initial load.
	 */
	public synchronized void listenAlert(AlertActionInformer alertActionInformer) {
		try {
			Alert alert = null;
			int action = alertActionInformer.getOperation();
			boolean isBatchUpdate = alertActionInformer.isBatchUpdate();
			Vector alertList = null;
			if (isBatchUpdate) {
				alertList = alertActionInformer.getAlertList();
			} else {
				alert = alertActionInformer.getAlert();
				alertList = new Vector(1);
				alertList.add(alert);
			}
			int size = alertList.size();
			String rootNode = null;
			for (int i = 0; i < size; i++) {
				alert = (Alert) alertList.elementAt(i);
				rootNode = alert.getSource();
				// a port view takes only its own source, a node view any
				// source containing it
				if (this.PortIndex != null && rootNode.equals(this.source))
					;
				else if (this.PortIndex == null
						&& rootNode.indexOf(this.source) != -1)
					;
				else
					continue;
				// Operation 38 removes the alert's row; any other operation updates the row if the
				// alert is already shown, or adds a new one.
				if (action == 38)
					removeAlert(alert);
				else {
					int index = this.alertTable.getAlertRowIndex(alert);
					if (index != -1)
						updateAlert(alert, index);
					else {
						rootNode = alert.getSource();
						// a non-default trap port takes only its own alerts,
						// otherwise sources containing "600" are skipped
						if (this.trapSourcePort > 600) {
							if (rootNode.indexOf(trapSourcePort + "") >= 0)
								addAlert(alert);
						} else {
							if (rootNode.indexOf("600") < 0)
								addAlert(alert);
						}
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Removes the alert's row if it is shown and keeps the visible range inside the smaller table.
	 * E.g. 26 rows showing 26..26 with length 25: removal gives 25 rows, oldto drops to 25, and
	 * because start 26 is now past the end, lastBtn_actionPerformed moves the view to 1..25.
	 */
	private void removeAlert(Alert alert) {
		int index = alertTable.getAlertRowIndex(alert);
		if (index != -1) {
			// The selection is dropped before the row is removed, so it does not carry over to the
			// row that moves into this position.
			if (alertTable.isRowSelected(index))
				alertTable.removeRowSelectionInterval(index, index);
			alertTable.removeAlert(index);
			this.totalLength--;
			if (this.totalLength < 0)
				this.totalLength = 0;
			this.totalField.setText(String.valueOf(totalLength));
			if (this.totalLength == 0) {
				this.oldfrom = 0;
				this.oldto = 0;
				this.fromField.setText("0");
				this.toField.setText("0");
				this.fromField.setEnabled(false);
				this.toField.setEnabled(false);
				this.lengthCmb.setEnabled(false);
				this.firstBtn.setEnabled(false);
				this.backBtn.setEnabled(false);
				this.nextBtn.setEnabled(false);
				this.lastBtn.setEnabled(false);
			} else if (this.oldto >= this.totalLength) {
				this.oldto = this.totalLength;
				this.toField.setText(String.valueOf(this.oldto));
				this.lastBtn.setEnabled(false);
				this.nextBtn.setEnabled(false);
				if (this.oldfrom > this.oldto)
					lastBtn_actionPerformed(null);
			}
			// Applies the final range, including any change lastBtn_actionPerformed made above.
			pagesTableModel.setRange(this.oldfrom, this.oldto);
			this.revalidate();
		}
	}

	private void updateAlert(Alert alert, int index) {
		alertTable.updateAlert(index, alert);
		alertTable.repaint();
	}

	/**
	 * Inserts the new alert at row 0 and repairs the range. E.g. an empty table becomes 1..1 with
	 * Next off; 30 rows showing 1..25 with length 25 become 31 rows, still 1..25, with Next and
	 * Last on.
	 */
	private void addAlert(Alert alert) {
		this.totalLength++;
		this.totalField.setText(String.valueOf(totalLength));
		alertTable.addAlert(0, alert);
		// An empty table has oldfrom and oldto at 0, so both are moved into 1..total before the
		// buttons are worked out.
		if (this.oldfrom < 1 || this.oldfrom > this.totalLength)
			this.oldfrom = 1;

		if (this.oldto < 1 || this.oldto > this.totalLength)
			this.oldto = this.totalLength;

		if (this.oldfrom == 1) {
			firstBtn.setEnabled(false);
			backBtn.setEnabled(false);
			int pageLength = Integer
					.parseInt((String) this.lengthCmb.getSelectedItem());
			// On the first page a short table shows all its rows, so the new row does not push the
			// last one out of view.
			if (this.totalLength < pageLength)
				this.oldto = this.totalLength;
		} else {
			firstBtn.setEnabled(true);
			backBtn.setEnabled(true);
		}

		if (this.oldto == this.totalLength) {
			nextBtn.setEnabled(false);
			lastBtn.setEnabled(false);
		} else {
			nextBtn.setEnabled(true);
			lastBtn.setEnabled(true);
		}
		this.fromField.setEnabled(true);
		this.toField.setEnabled(true);
		this.lengthCmb.setEnabled(true);
		this.fromField.setText(String.valueOf(this.oldfrom));
		this.toField.setText(String.valueOf(this.oldto));
		pagesTableModel.setRange(this.oldfrom, this.oldto);
		// The range alone may not change when a row is inserted before it, so a full data-changed
		// event is fired to redraw the shifted rows.
		pagesTableModel.fireTableDataChanged();
	}

	/**
	 * Right-click (isMetaDown) selects the row under the pointer and opens the popup; a
	 * double-click selects it and opens the details window. Both add the row to the existing
	 * selection rather than replacing it, so menu actions may cover several rows.
	 */
	public void mouseClicked(MouseEvent e) {
		if (e.isMetaDown()) {
			// right click: select the row and show the popup menu
			int selectindex = alertTable.rowAtPoint(e.getPoint());
			alertTable.addRowSelectionInterval(selectindex, selectindex);
			lastSlectedRow = selectindex;
			JPopupMenu popup = getTablePopupMenu();
			popup.show(alertTable, e.getX(), e.getY());
		} else {
			if (e.getClickCount() >= 2) {
				int selectindex = alertTable.rowAtPoint(e.getPoint());
				alertTable.addRowSelectionInterval(selectindex, selectindex);
				lastSlectedRow = selectindex;
				handleDoubleClick(selectindex);
			}
		}
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	/**
	 * Builds the popup once and reuses it; each item's action command is the string
	 * actionPerformed checks.
	 */
	private JPopupMenu getTablePopupMenu() {
		if (tablePopupMenu != null) {
			return tablePopupMenu;
		} else {
			JPopupMenu popupMenu = new JPopupMenu();
			JMenuItem menuItem = new JMenuItem("Details");
			menuItem.setMnemonic('D');
			menuItem.setFont(new Font("SansSerif", 0, 12));
			menuItem.setActionCommand("Details");
			menuItem.addActionListener(this);
			JSeparator separator = new JSeparator();
			JMenuItem deleteItem = new JMenuItem("Delete");
			deleteItem.setMnemonic('l');
			deleteItem.setFont(new Font("SansSerif", 0, 12));
			deleteItem.setActionCommand("Delete");
			deleteItem.addActionListener(this);
			JSeparator separator2 = new JSeparator();
			JMenuItem clearItem = new JMenuItem("Clear");
			clearItem.setMnemonic('C');
			clearItem.setFont(new Font("SansSerif", 0, 12));
			clearItem.setActionCommand("Clear");
			clearItem.addActionListener(this);
			JSeparator separator3 = new JSeparator();
			JMenuItem pickMenuItem = new JMenuItem("Pick Up");
			pickMenuItem.setMnemonic('P');
			pickMenuItem.setFont(new Font("SansSerif", 0, 12));
			pickMenuItem.setActionCommand("Pick");
			pickMenuItem.addActionListener(this);
			JMenuItem unPickMenuItem = new JMenuItem("UnPick");
			unPickMenuItem.setMnemonic('U');
			unPickMenuItem.setFont(new Font("SansSerif", 0, 12));
			unPickMenuItem.setActionCommand("UnPick");
			unPickMenuItem.addActionListener(this);
			JSeparator annotateSeparator = new JSeparator();
			JMenuItem annotateItem = new JMenuItem("Annotate");
			annotateItem.setMnemonic('A');
			annotateItem.setFont(new Font("SansSerif", 0, 12));
			annotateItem.setActionCommand("Annotate");
			annotateItem.addActionListener(this);
			popupMenu.add(menuItem);
			popupMenu.add(separator);
			popupMenu.add(deleteItem);
			popupMenu.add(separator2);
			popupMenu.add(clearItem);
			popupMenu.add(separator3);
			popupMenu.add(pickMenuItem);
			popupMenu.add(unPickMenuItem);
			popupMenu.add(annotateSeparator);
			popupMenu.add(annotateItem);
			tablePopupMenu = popupMenu;
		}
		return tablePopupMenu;
	}

	public void mouseExited(MouseEvent e) {
	}

	/**
	 * Opens a details window for the alert in the given row, sharing this panel's alert API.
	 */
	private void handleDoubleClick(int selRow) {
		Alert alert = alertTable.getAlertAtRow(selRow);
		AlertDetailsFrame alertDetailsFrame = new AlertDetailsFrame();
		alertDetailsFrame.setAlertAPI(alertAPI);
		alertDetailsFrame.init(alert);
		alertDetailsFrame.pack();
		UIUtil.centerWindow(alertDetailsFrame);
		alertDetailsFrame.setVisible(true);
	}

	/**
	 * Dispatches popup commands. Details and Annotate act on lastSlectedRow; Delete, Clear, Pick
	 * and UnPick act on every selected row. Any exception, including a failed remote call, is
	 * printed and the remaining rows are skipped.
	 */
	public void actionPerformed(ActionEvent ae) {
		try {
			if (ae.getActionCommand().equals("Details"))
				handleDoubleClick(lastSlectedRow);
			else if (ae.getActionCommand().equals("Delete")) {
				// All alerts are read before any delete, so rows removed by the resulting alert
				// events cannot shift which alerts the later indexes point to.
				int[] selectedRows = alertTable.getSelectedRows();
				Alert[] selectedAlerts = new Alert[selectedRows.length];
				for (int i = 0; i < selectedRows.length; i++)
					selectedAlerts[i] = alertTable
							.getAlertAtRow(selectedRows[i]);
				for (int i = 0; i < selectedRows.length; i++)
					alertAPI.deleteAlert(selectedAlerts[i], true);
			} else if (ae.getActionCommand().equals("Clear")) {
				int[] selectedRows = alertTable.getSelectedRows();
				for (int i = 0; i < selectedRows.length; i++) {
					Alert currentAlert = alertTable
							.getAlertAtRow(selectedRows[i]);
					alertAPI.clearAlert(currentAlert, true);
				}
			} else if (ae.getActionCommand().equals("Pick")) {
				int[] selectedRows = alertTable.getSelectedRows();
				// Pick and UnPick use the logged-in user name, or "root" when it is null or empty.
				String logonUserDetails = NmsClientUtil.getUserName();
				if (logonUserDetails == null || logonUserDetails.length() == 0)
					logonUserDetails = "root";
				for (int i = 0; i < selectedRows.length; i++) {
					Alert currentAlert = alertTable
							.getAlertAtRow(selectedRows[i]);
					alertAPI.pickUpAlert(currentAlert, logonUserDetails, true);
				}
			} else if (ae.getActionCommand().equals("UnPick")) {
				int[] selectedRows = alertTable.getSelectedRows();
				String logonUserDetails = NmsClientUtil.getUserName();
				if (logonUserDetails == null || logonUserDetails.length() == 0)
					logonUserDetails = "root";
				for (int i = 0; i < selectedRows.length; i++) {
					Alert currentAlert = alertTable
							.getAlertAtRow(selectedRows[i]);
					alertAPI.unPickAlert(currentAlert, logonUserDetails, true);
				}
			} else if (ae.getActionCommand().equals("Annotate")) {
				Alert currentAlert = alertTable
						.getAlertAtRow(lastSlectedRow);
				AlertNotesFrame alertNotesFrame = new AlertNotesFrame(
						alertAPI, currentAlert, null);
				alertNotesFrame.pack();
				UIUtil.centerWindow(alertNotesFrame);
				alertNotesFrame.setVisible(true);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Plain getter and setter for alertSources; nothing else in this class reads the field.
	 */
	public String[] getAlertSources() {
		return alertSources;
	}

	public void setAlertSources(String[] as) {
		this.alertSources = as;
	}

	/**
	 * Enter on the focused, enabled button runs the same handler as a click; the handlers ignore
	 * the event, so null is passed.
	 */
	public void firstBtn_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && firstBtn.hasFocus()
				&& firstBtn.isEnabled())
			firstBtn_actionPerformed(null);
	}

	public void backBtn_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && backBtn.hasFocus()
				&& backBtn.isEnabled())
			backBtn_actionPerformed(null);
	}

	public void nextBtn_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && nextBtn.hasFocus()
				&& nextBtn.isEnabled())
			nextBtn_actionPerformed(null);
	}

	public void lastBtn_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && lastBtn.hasFocus()
				&& lastBtn.isEnabled())
			lastBtn_actionPerformed(null);
	}
}
