package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.snmp.beans.ResultEvent;
import com.adventnet.snmp.beans.ResultListener;
import com.adventnet.snmp.beans.SnmpPoller;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.data.time.Millisecond;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

/**
 * One side (ATU-C or ATU-R) of the ADSL line and channel performance monitors: the counters of
 * one interface as text fields, and a chart of their change per poll, as PortPfmcMonitor draws
 * the Ethernet counters. The owning screen places its buttons in buttonPanel and calls refresh,
 * startPolling and stopPolling.
 */
public class PfmcSeriesPanel extends JPanel implements ResultListener {
  /**
   * oids holds the roots as given. fields, series and lastValues are parallel to names and have
   * the same length, so index i is the same counter in every array.
   */
  private String[] oids;
  private JTextField[] fields;
  private TimeSeries[] series;
  private long[] lastValues;
  private boolean firstPolling = true;
  private boolean polling = false;
  private int ifIndex = 0;
  private SNMPUtil snmpUtil;
  private SnmpPoller snmpPoller;
  private Thread refreshThread = null;
  public JPanel buttonPanel = new JPanel();

  /**
   * names and oidRoots go in pairs; each OID root ends with a dot and gets the interface index
   * appended.
   */
  public PfmcSeriesPanel(String title, String[] names, String[] oidRoots, SNMPUtil snmpUtil, Applet applet) {
    this.oids = oidRoots;
    this.snmpUtil = snmpUtil;
    fields = new JTextField[names.length];
    series = new TimeSeries[names.length];
    lastValues = new long[names.length];
    TimeSeriesCollection dataset = new TimeSeriesCollection();
    JPanel fieldPanel = new JPanel(new GridBagLayout());
    for (int i = 0; i < names.length; i++) {
      fields[i] = new JTextField();
      fields[i].setEditable(false);
      fieldPanel.add(new JLabel(names[i] + ":"), new GridBagConstraints(0, i, 1, 1, 0.0, 0.0,
          GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 5, 2, 5), 0, 0));
      fieldPanel.add(fields[i], new GridBagConstraints(1, i, 1, 1, 1.0, 0.0,
          GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 5, 2, 5), 90, 0));
      series[i] = new TimeSeries(names[i], Millisecond.class);
      // Each series keeps at most 120000 points and drops the oldest after that. At a 1 second
      // interval that is about 33 hours of history.
      series[i].setMaximumItemCount(120000);
      dataset.addSeries(series[i]);
    }
    JFreeChart chart = ChartFactory.createTimeSeriesChart(null, "Time", "Count", dataset, true, true, false);
    // Integer tick units are used because the plotted changes are whole counts.
    chart.getXYPlot().getRangeAxis().setStandardTickUnits(NumberAxis.createIntegerTickUnits());
    chart.setBackgroundPaint(getBackground());
    ChartPanel chartPanel = new ChartPanel(chart, true);
    chartPanel.setPreferredSize(new Dimension(460, 180));
    chartPanel.setBorder(BorderFactory.createEtchedBorder());

    setLayout(new BorderLayout());
    setBorder(new TitledBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white,
        new Color(148, 145, 140)), title));
    add(fieldPanel, BorderLayout.WEST);
    add(chartPanel, BorderLayout.CENTER);
    add(buttonPanel, BorderLayout.SOUTH);

    snmpPoller = new SnmpPoller(applet);
    // The poller stays idle here. startPolling sets the OID list and interval before
    // restartPolling runs it.
    snmpPoller.setAutoActive(false);
    snmpPoller.addResultListener(this);
  }

  /**
   * Targets the poller at the device of the parameters, with PortPfmcMonitor's fallbacks.
   */
  public void initSnmpPoller(ParameterObject po) {
    PortPfmcMonitor.initSnmpPoller(snmpPoller, po);
  }

  /**
   * A new interface stops polling and clears the fields and the chart.
   */
  public void setIfIndex(int ifIndex) {
    stopPolling();
    this.ifIndex = ifIndex;
    clear();
  }

  public void clear() {
    for (int i = 0; i < fields.length; i++) {
      fields[i].setText("");
      series[i].clear();
    }
  }

  private String[] indexedOids() {
    String[] indexOids = new String[oids.length];
    for (int i = 0; i < oids.length; i++) {
      // A root "x.y." with ifIndex 3 gives "x.y.3". Until setIfIndex is called the index is 0.
      indexOids[i] = oids[i] + ifIndex;
    }
    return indexOids;
  }

  /**
   * Reads every counter once on a background thread and shows the values; a timeout is reported
   * and stops polling.
   */
  public void refresh() {
    // A refresh asked for while one is still running is ignored, so at most one query thread
    // exists.
    if (refreshThread != null && refreshThread.isAlive()) {
      return;
    }
    refreshThread = new Thread() {
      public void run() {
        setCursor(UIUtil.getBusyCursor());
        Object o = snmpUtil.queryValues(indexedOids(), SNMPUtil.QUERY_TYPE_MULTI);
        setCursor(UIUtil.getNormalCursor());
        if (o == null) {
          stopPolling();
          SNMPUtil.showStatus(UIUtil.getWindow(PfmcSeriesPanel.this), "Query Result",
              "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
          return;
        }
        SnmpVar[] result = (SnmpVar[]) o;
        // Both lengths bound the loop. Fields past a short reply keep their text, and a null entry
        // shows as empty.
        for (int i = 0; i < fields.length && i < result.length; i++) {
          fields[i].setText(result[i] == null ? "" : result[i].toString());
        }
      }
    };
    refreshThread.start();
  }

  /**
   * The first answer after a start is the baseline and plots 0; each later one plots the change
   * since the poll before.
   */
  public void startPolling(int seconds) {
    // The chart is cleared before restarting so the new baseline does not join points from an
    // earlier run.
    clear();
    polling = true;
    firstPolling = true;
    snmpPoller.setObjectIDList(indexedOids());
    snmpPoller.setPollInterval(seconds);
    snmpPoller.restartPolling();
  }

  public void stopPolling() {
    // The flag keeps this idempotent, since setIfIndex calls it whether or not polling is on.
    if (polling) {
      polling = false;
      snmpPoller.stopPolling();
    }
  }

  public boolean isPolling() {
    return polling;
  }

  public void destroy() {
    if (snmpPoller != null) {
      snmpPoller.stopPolling();
      snmpPoller.removeResultListener(this);
      snmpPoller.releaseResources();
      // Once this is null the panel can no longer start or stop polling.
      snmpPoller = null;
    }
  }

  public void setResult(ResultEvent event) {
    SnmpPDU resp = (SnmpPDU) event.getResponse();
    // A missing reply leaves the fields, chart, baseline and firstPolling unchanged.
    Vector bindings = resp == null ? null : resp.getVariableBindings();
    if (bindings == null) {
      System.out.println(event.getErrorString());
      return;
    }
    // One timestamp for every counter, so all series share the same x value per poll.
    Millisecond now = new Millisecond();
    for (int i = 0; i < bindings.size() && i < series.length; i++) {
      SnmpVar var = ((SnmpVarBind) bindings.elementAt(i)).getVariable();
      long value;
      try {
        value = Long.parseLong(var.toString().trim());
      } catch (NumberFormatException ex) {
        // A value that does not parse is skipped and keeps its older lastValues entry, so its next
        // change spans two polls.
        continue;
      }
      fields[i].setText(String.valueOf(value));
      // Example: 1000 then 1250 plots 0 then 250. A counter that resets plots a negative change.
      series[i].add(now, firstPolling ? 0.0 : (double) (value - lastValues[i]));
      lastValues[i] = value;
    }
    // This flag is cleared after any reply with bindings, even if every value was skipped.
    firstPolling = false;
  }
}
