/*
 * Shows per-bin DSL line data for one port in four JFreeChart tabs: bits and SNR, upstream and
 * downstream, read with one multi-OID SNMP query. The constructor builds the widgets and charts
 * (jbInit, then paraInit). setParameterObject and then customInit must follow, to fill the port
 * list, pick the starting port and empty the charts. Refresh, by click or Enter, disables the
 * button and restarts a GetDataAndShowThread, which runs getDslBinInformation off the event
 * thread; the reply is unpacked into queryValue on the event thread. queryIndex records which port
 * that cache belongs to, so choosing that port in the combo redraws it and choosing any other
 * clears the charts.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.data.category.DefaultCategoryDataset;

public class DSLBinInformationScreen extends JPanel implements
		ParameterChangeListener, CustomInterface, PropertyChangeListener {
	private int ports;
	/**
	 * Used by the port-to-interface index mappings. customInit reloads it from DEVICE_TYPE only
	 * after converting PortIndex, so that conversion sees the value held before the call (3 on the
	 * first one).
	 */
	private int deviceType = 3;
	/**
	 * 1-based port whose reply is cached in queryValue; -1 means nothing is cached yet. A combo
	 * index plus one is at least 1, so no selection matches -1 and the charts are cleared.
	 */
	private int queryIndex = -1;

	private boolean isDebug = false;
	/**
	 * Keeps the powerOn listener from being added twice when customInit runs again, and tells
	 * destroy whether there is one to remove.
	 */
	private boolean registered = false;

	/**
	 * Consulted first by getParameter and required by customInit; destroy sets it to null.
	 */
	private ParameterObject po = new ParameterObject();
	private SNMPUtil snmpUtil = null;
	private Applet applet = null;
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JTabbedPane jTabbedPane1 = new JTabbedPane();
	JPanel jPanel2 = new JPanel();
	JLabel jLabel1 = new JLabel();
	JComboBox portCbx = new JComboBox();
	JButton refreshBtn = new JButton();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JPanel jPanel3 = new JPanel();
	JPanel jPanel4 = new JPanel();
	JPanel jPanel5 = new JPanel();
	JPanel jPanel6 = new JPanel();

	/**
	 * The DSL interface index is appended to each prefix. Their order fixes the rows of
	 * queryValue, which showChart draws as upstream bits, upstream SNR, downstream bits and
	 * downstream SNR.
	 */
	String[] queryOidList = new String[] {
			".1.3.6.1.2.1.10.94.1.1.16.1.1.2.1.2.",
			".1.3.6.1.2.1.10.94.1.1.16.1.1.2.1.3.",
			".1.3.6.1.2.1.10.94.1.1.16.1.1.3.1.2.",
			".1.3.6.1.2.1.10.94.1.1.16.1.1.3.1.3." };

	/**
	 * Replaced wholesale by the array the query returns.
	 */
	SnmpVar[] queryResult = new SnmpString[4];
	/**
	 * Unsigned byte values per row, capped at 512 bins. It is never cleared, so bins past the end
	 * of a shorter reply keep what an earlier query stored.
	 */
	int[][] queryValue = new int[4][512];

	// Multithread implementation
	private GetDataAndShowThread getDataAndShowChartThread = null;
	/**
	 * Set by startThread and reset only by stopThread, never when the worker finishes, so the
	 * stopThread call at each refresh is what clears it.
	 */
	private boolean threadRunning = false;

	/**
	 * charts
	 */
	ChartPanel chartPanel1 = null;
	ChartPanel chartPanel2 = null;
	ChartPanel chartPanel3 = null;
	ChartPanel chartPanel4 = null;

	JFreeChart freeChart1 = null;
	JFreeChart freeChart2 = null;
	JFreeChart freeChart3 = null;
	JFreeChart freeChart4 = null;

	/**
	 * Each dataset has a single row key and uses the bin number as text for the column key, the
	 * same keys that showChart adds and clearChart removes.
	 */
	DefaultCategoryDataset data1 = null;
	DefaultCategoryDataset data2 = null;
	DefaultCategoryDataset data3 = null;
	DefaultCategoryDataset data4 = null;

	BorderLayout borderLayout2 = new BorderLayout();

	/**
	 * Exceptions from building the UI are printed, not thrown, so the caller may get a partly
	 * built panel.
	 */
	public DSLBinInformationScreen(Applet applet) {
		try {
			this.applet = applet;
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void screenInit() {
		// Rebuilds the list as "Port 1" to "Port n" from ports. Adding to the empty combo selects
		// the first entry and fires the action listener, which then clears or redraws as it would
		// for a user choice.
		portCbx.removeAllItems();
		for (int i = 1; i <= ports; i++) {
			portCbx.addItem("Port " + i);
		}
	}

	private void paraInit() {
		// The applet is null when run standalone.
		snmpUtil = new SNMPUtil(applet);
		UIUtil.setAllComponentFont(this);

		portCbx.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				setBusyCursor();
				// Redraws only when the chosen port is the one whose data is cached. Otherwise the
				// charts are emptied, so bins from another port are never shown under this port's
				// label.
				if (portCbx.getSelectedIndex() + 1 == queryIndex) {
					showChart();
				} else {
					clearChart();
				}
				setNormalCursor();
			}
		});
	}

	// Multithread implementation
	private void startThread() {
		if (threadRunning)
			return;
		threadRunning = true;
		// A Thread object can be started only once, so stopThread drops the reference and a fresh
		// worker is built here on each refresh.
		if (getDataAndShowChartThread == null) {
			getDataAndShowChartThread = new GetDataAndShowThread(this);
		}
		getDataAndShowChartThread.start();
	}

	private void stopThread() {
		if (!threadRunning)
			return;
		threadRunning = false;
		// Also reached after the previous worker has already finished, since threadRunning stays
		// true after the worker ends.
		getDataAndShowChartThread.stop();
		getDataAndShowChartThread = null;
	}

	private void setBusyCursor() {
		setCursor(UIUtil.getBusyCursor());
	}

	private void setNormalCursor() {
		setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * Queries the bin bits and SNR of the selected port and shows them.
	 */
	private boolean getDslBinInformation() {
		// Runs on the worker thread; combo index 0 is port 1.
		int lPortIndex = portCbx.getSelectedIndex() + 1;
		// Maps the 1-based line port to the interface index that ends each OID, using the current
		// deviceType.
		int dslIfIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(lPortIndex,
				deviceType);
		String[] queryOid = new String[4];
		for (int i = 0; i < queryOidList.length; i++) {
			// For example, an interface index of 5 turns the first prefix into
			// ".1.3.6.1.2.1.10.94.1.1.16.1.1.2.1.2.5".
			queryOid[i] = queryOidList[i] + dslIfIndex;
		}

		// A reply that is neither null nor SnmpNull is cast below to SnmpVar[], with one entry per
		// OID.
		Object result = snmpUtil.queryValues(queryOid, SNMPUtil.QUERY_TYPE_MULTI);
		if (result == null || result instanceof SnmpNull) {
			// On failure the status is shown and the button is re-enabled here. queryIndex and
			// queryValue are left as they were, so the last good reply stays cached for its own
			// port. The caller ignores the false result.
			if (snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
				SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
						"Time out. Maybe device is unreachable or "
								+ "SNMP community is read only.", 0);
			else
				SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
						snmpUtil.getLastErrorString(), 0);
			refreshBtn.setEnabled(true);
			setNormalCursor();
			return false;
		}

		// Recorded, copied and drawn on the event thread, where the combo listener reads them.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				queryIndex = lPortIndex;
				queryResult = (SnmpVar[]) result;
				for (int i = 0; i < queryResult.length; i++) {
					byte[] queryValueBytes = queryResult[i].toBytes();
					for (int j = 0; j < queryValueBytes.length; j++) {
						if (j < 512) {
							// Java bytes are signed, so negative values are shifted: byte -16
							// becomes 256 - 16 = 240. Bytes past index 511 are dropped.
							queryValue[i][j] = (queryValueBytes[j] < 0) ? 256
									+ queryValueBytes[j] : queryValueBytes[j];
						}
					}
				}

				// If the user switched ports while the query ran, the combo listener has already
				// cleared the charts, so only the cursor is restored. The data stays cached until
				// lPortIndex is chosen again.
				if (portCbx.getSelectedIndex() + 1 == lPortIndex)
					showChart();
				else
					setNormalCursor();

				// Re-enabled only after the data is in place, which ends the lock set in
				// refreshBtn_actionPerformed.
				refreshBtn.setEnabled(true);
			}
		});
		return true;
	}

	private void clearChart() {
		// Bits Upstream
		for (int i = 0; i < 32; i++) {
			// Removes the columns that showChart adds: 32 for each upstream chart and 512 for each
			// downstream one.
			data1.removeValue("", i + "");
		}

		// SNR Upstream
		for (int i = 0; i < 32; i++) {
			data2.removeValue("", i + "");
		}

		// Bits Downstream
		for (int i = 0; i < 512; i++) {
			data3.removeValue("", i + "");
		}

		// SNR Downstream
		for (int i = 0; i < 512; i++) {
			data4.removeValue("", i + "");
		}
	}

	/**
	 * show the information in chart
	 */
	private void showChart() {
		// Bits Upstream
		for (int i = 0; i < 32; i++) {
			// Only the first 32 entries of the upstream rows are drawn. Adding a value under an
			// existing key replaces it, so redraws overwrite rather than append.
			data1.addValue(queryValue[0][i], "", i + "");
		}

		// SNR Upstream
		for (int i = 0; i < 32; i++) {
			// SNR bytes are halved with integer division before being plotted in dB: a stored 61
			// is drawn as 30.
			data2.addValue(queryValue[1][i] / 2, "", i + "");
		}

		// Bits Downstream
		for (int i = 0; i < 512; i++) {
			data3.addValue(queryValue[2][i], "", i + "");
		}

		// SNR Downstream
		for (int i = 0; i < 512; i++) {
			data4.addValue(queryValue[3][i] / 2, "", i + "");
		}

		setNormalCursor();
	}

	/*
	 * @desc Used to get the parameters in the Applet tag or from the parameter
	 * file.
	 */
	public String getParameter(String serverConfigName) {
		// Lookup order is the parameter object first, then the applet tag, or the static utility
		// table when there is no applet. The fixed defaults below are used only if all of these
		// give null.
		if ((po != null) && (po.getParameter(serverConfigName) != null)) {
			return (String) po.getParameter(serverConfigName);
		}
		String serverConfigValue = null;
		if (applet != null) {
			serverConfigValue = applet.getParameter(serverConfigName);
		} else {
			serverConfigValue = (String) Utility
					.getParameter(serverConfigName);
		}
		// Nine names have defaults; any other missing name returns null.
		if (serverConfigValue == null) {
			if (serverConfigName.equals("HOST")) {
				serverConfigValue = "localhost";
			}
			if (serverConfigName.equals("MS_HOST")) {
				serverConfigValue = "localhost";
			}
			if (serverConfigName.equals("MS_MODE")) {
				serverConfigValue = "3";
			}
			if (serverConfigName.equals("PORT")) {
				serverConfigValue = "161";
			}
			if (serverConfigName.equals("MS_PORT")) {
				serverConfigValue = "9001";
			}
			if (serverConfigName.equals("CLIENT_CLASS_NAME")) {
				serverConfigValue = "com.adventnet.management.transport.TcpClientTransportImpl";
			}
			if (serverConfigName.equals("CLIENT_SERVER")) {
				serverConfigValue = "TCP";
			}
			if (serverConfigName.equals("URLPREFIX")) {
				serverConfigValue = "./projects/MiniDslamChassis/xml";
			}
			if (serverConfigName.equals("DEVICE_TYPE")) {
				serverConfigValue = String.valueOf(5);
			}
		}
		return serverConfigValue;
	}

	/**
	 * Main method, used to standalone test
	 */
	public static void main(String args[]) {
		// Debug mode stops customInit and destroy from touching the card's powerOn listener.
		DSLBinInformationScreen dslBinInformationScreen = new DSLBinInformationScreen(
				null);
		dslBinInformationScreen.setDebug(true);
		SNMPUtil.initForTest(dslBinInformationScreen);
		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(dslBinInformationScreen, BorderLayout.CENTER);
		frame.pack();
		frame.setVisible(true);
	}

	/**
	 * @desc used to set the properties object for standalone operation.
	 */
	public void setProperties(Properties prop_Object) {
		// Does nothing once destroy has cleared po.
		if (po != null) {
			po.setParameters(prop_Object);
		}
	}

	// CustomInterface implementation method
	public void customInit(Applet applet) {
		// Reads po directly, so DEVICE_TYPE must be set there. The defaults in getParameter do not
		// apply, and a missing or non-numeric value throws. The applet argument is not read.
		int type = Integer.parseInt(po.getParameter("DEVICE_TYPE").toString());
		this.ports = IPDSLAMConstants.DeviceTypeConstants.getDslPortNumber(type);
		// 1. Generate the panel.
		screenInit();

		if (!isDebug) {
			if (!registered) {
				registered = true;
				// A power-on event from the card reruns customInit through propertyChange.
				if (UIUtil.getDslamCard(this) != null) UIUtil.getDslamCard(this).addPropertyChangeListener("powerOn",
						this);
			}
		}

		// 2. Initialize general parameters.
		snmpUtil.setParameterObject(po);
		int portIndex = 1;
		if (po.getParameter("PortIndex") != null) {
			String pi = (String) po.getParameter("PortIndex");
			int pidx = Integer.parseInt(pi);
			// PortIndex arrives as an interface index and becomes a 1-based port. With a minimum
			// interface index of 101, PortIndex 105 gives 105 - 101 + 1 = 5, and combo index 4 is
			// selected.
			portIndex = pidx
					- AMAIndexUtil.getMinDslIfIndex(deviceType) + 1;
		}

		// The selection fires the combo listener, which clears or redraws as it would for a user
		// choice.
		portCbx.setSelectedIndex(portIndex - 1);
		deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
		// Leaves all four charts empty after init, even if the selected port has cached data.
		clearChart();
	}

	public void destroy() {
		// Remove the listener
		if (po != null) {
			// Later getParameter calls skip straight to the applet or utility lookup.
			po.removeParameterChangeListener(this);
			po = null;
		}
		if (snmpUtil != null) {
		}
		if (!isDebug) {
			if (registered) {
				registered = false;
				if (UIUtil.getDslamCard(this) != null) UIUtil.getDslamCard(this).removePropertyChangeListener(
						"powerOn", this);
			}
		}
	}

	public void propertyChange(PropertyChangeEvent evt) {
		// The new value must be a Boolean. Only true triggers a rebuild, with a null applet
		// argument that customInit does not read.
		Boolean b = (Boolean) evt.getNewValue();
		if (b.booleanValue()) {
			customInit(null);
		}
	}

	// ParameterChangeListener implementation method
	public void parameterChanged(ParameterObject po1) {
	}

	private void initializeParameters() {
		if (po != null)
			po.addParameterChangeListener(this);
	}

	// Setter
	public void setDebug(boolean debug) {
		isDebug = debug;
	}

	public void setParameterObject(ParameterObject po1) {
		// Must run before customInit, which reads DEVICE_TYPE and PortIndex from this object.
		po = po1;
		initializeParameters();
	}

	private void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		this.setPreferredSize(new Dimension(760, 460));
		jLabel1.setText("Port Index: ");
		refreshBtn.setText("Refresh");
		refreshBtn.addKeyListener(new DSLBinInformationScreen_refreshBtn_keyAdapter(
				this));
		refreshBtn
				.addActionListener(new DSLBinInfomationScreen_refreshBtn_actionAdapter(
						this));
		jPanel1.setLayout(gridBagLayout1);
		this.add(jPanel1, BorderLayout.NORTH);
		this.add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(refreshBtn, null);
		this.add(jTabbedPane1, BorderLayout.CENTER);
		jTabbedPane1.add(jPanel3, "Upstream Bin Bits");
		jTabbedPane1.add(jPanel4, "Upstream Bin SNR");
		jTabbedPane1.add(jPanel5, "Downstream Bin Bits");
		jTabbedPane1.add(jPanel6, "Downstream Bin SNR");
		jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 5, 5, 5), 0, 0));

		// Bits Upstream
		data1 = new DefaultCategoryDataset();
		// The trailing booleans of createBarChart and createLineChart are legend, tooltips and
		// URLs: the upstream charts get tooltips and the downstream ones do not.
		freeChart1 = ChartFactory
				.createBarChart("", "", "Number of bits", data1,
						PlotOrientation.VERTICAL, false, true, false);

		freeChart1.setBackgroundPaint(new GradientPaint(0f, 0f, java.awt.Color.white,
				1000f, 0f, java.awt.Color.red));

		BarRenderer renderer1 = new BarRenderer();
		renderer1.setSeriesPaint(0, Color.BLUE);
		renderer1.setItemMargin(100.0);
		renderer1.setPaint(Color.BLUE);

		CategoryPlot plot1 = (CategoryPlot) freeChart1.getPlot();
		plot1.setDomainGridlinesVisible(true);
		plot1.setRenderer(renderer1);
		// A zero lower margin starts bin 0 at the left edge of the axis.
		plot1.getDomainAxis().setLowerMargin(0.0);

		chartPanel1 = new ChartPanel(freeChart1, true);
		jPanel3.setLayout(new BorderLayout());
		jPanel3.add(chartPanel1, BorderLayout.CENTER);

		// SNR Upstream
		data2 = new DefaultCategoryDataset();
		freeChart2 = ChartFactory.createLineChart("", "", "dB", data2,
				PlotOrientation.VERTICAL, false, true, false);
		freeChart2.setBackgroundPaint(new GradientPaint(0f, 0f, java.awt.Color.white,
				1000f, 0f, java.awt.Color.red));

		CategoryPlot plot2 = (CategoryPlot) freeChart2.getPlot();
		plot2.setDomainGridlinesVisible(true);
		plot2.getRenderer().setSeriesPaint(0, Color.BLUE);
		plot2.getDomainAxis().setLowerMargin(0.0);

		// add the chart to a panel...
		chartPanel2 = new ChartPanel(freeChart2, true);
		jPanel4.setLayout(new BorderLayout());
		jPanel4.add(chartPanel2, BorderLayout.CENTER);

		// Bits Downstream
		data3 = new DefaultCategoryDataset();
		freeChart3 = ChartFactory
				.createBarChart("", "", "Number of bits", data3,
						PlotOrientation.VERTICAL, false, false, false);

		freeChart3.setBackgroundPaint(new GradientPaint(0f, 0f, java.awt.Color.white,
				1000f, 0f, java.awt.Color.red));

		chartPanel3 = new ChartPanel(freeChart3, true);

		BarRenderer renderer3 = new BarRenderer();
		renderer3.setSeriesPaint(0, Color.BLUE);
		renderer3.setPaint(Color.BLUE);
		renderer3.setItemMargin(0.01);

		CategoryPlot plot3 = (CategoryPlot) freeChart3.getPlot();
		plot3.getDomainAxis().setLowerMargin(0.0);
		NumberAxis axis3 = (NumberAxis) plot3.getRangeAxis();
		// Integer tick units keep the downstream value axis on whole numbers.
		axis3.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
		axis3.setAutoRangeIncludesZero(true);

		plot3.setRenderer(renderer3);

		jPanel5.setLayout(new BorderLayout());
		jPanel5.add(chartPanel3, BorderLayout.CENTER);

		// SNR Downstream
		data4 = new DefaultCategoryDataset();
		freeChart4 = ChartFactory.createLineChart("", "", "dB", data4,
				PlotOrientation.VERTICAL, false, false, false);

		freeChart4.setBackgroundPaint(new GradientPaint(0f, 0f, java.awt.Color.white,
				1000f, 0f, java.awt.Color.red));

		CategoryPlot plot4 = (CategoryPlot) freeChart4.getPlot();
		CategoryAxis xAxis = plot4.getDomainAxis();

		NumberAxis axis = (NumberAxis) plot4.getRangeAxis();
		axis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
		axis.setAutoRangeIncludesZero(true);
		xAxis.setLowerMargin(0.0);
		plot4.getRenderer().setSeriesPaint(0, Color.BLUE);
		chartPanel4 = new ChartPanel(freeChart4, true);
		jPanel6.setLayout(new BorderLayout());
		jPanel6.add(chartPanel4, BorderLayout.CENTER);
		jPanel1.add(portCbx, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 300), 0, 0));
		// Runs last because it sets fonts over the finished component tree and hooks up the
		// combo's listener.
		paraInit();
	}

	public void refreshBtn_actionPerformed(ActionEvent e) {
		setBusyCursor();
		// Disabled until the query ends, which keeps repeated presses from restarting the worker
		// while it is running.
		refreshBtn.setEnabled(false);
		// Stopping first resets threadRunning, so startThread does not return early and instead
		// builds a new worker.
		stopThread();
		startThread();
	}

	/**
	 * Worker that runs the SNMP query away from the event thread. Chart updates are then handed
	 * to the event thread.
	 */
	static class GetDataAndShowThread extends Thread {
		private final DSLBinInformationScreen dslBinInformationScreen;

		GetDataAndShowThread(DSLBinInformationScreen dslBinInformationScreen) {
			super();
			this.dslBinInformationScreen = dslBinInformationScreen;
		}

		public void run() {
			// The boolean result is discarded; failures are reported inside getDslBinInformation.
			dslBinInformationScreen.getDslBinInformation();
		}
	}

	public void refreshBtn_keyPressed(KeyEvent e) {
		if (((e.getKeyCode() == KeyEvent.VK_ENTER)
				&& refreshBtn.hasFocus() && refreshBtn.isEnabled())) {
			refreshBtn_actionPerformed(null);
		}
	}
}
