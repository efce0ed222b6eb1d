package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import static org.junit.Assert.assertEquals;

import com.evderel.ems.ipdslam.testutil.FrameDriver;

import java.util.Date;
import java.util.Vector;
import java.util.concurrent.Callable;

import org.junit.Test;

/**
 * The SHDSL history performance chart: a counter unticked while the history is painted shows its
 * values once ticked again.
 */
public class xDSLHistoryPerfChartScreen2Test {

  @Test
  public void counterTickedAfterPaintingShowsItsValues() throws Exception {
    final Vector<Vector<Object>> rows = new Vector<Vector<Object>>();
    for (int i = 0; i < 3; i++) {
      for (String side : new String[] { "STUC", "STUR" }) {
        Vector<Object> row = new Vector<Object>();
        row.add(new Date(1700000000000L + i * 900000L)); // 15-minute intervals
        for (int c = 0; c < 5; c++)
          row.add(Long.valueOf(c + i)); // ESs, SESs, UASs, LOSWs, CRCs
        row.add(side);
        rows.add(row);
      }
    }
    int[] counts = FrameDriver.onEdt(new Callable<int[]>() {
      public int[] call() {
        xDSLHistoryPerfChart_Screen2 chart = new xDSLHistoryPerfChart_Screen2();
        chart.jCheckBox1.setSelected(false); // STUC.ESs
        chart.jCheckBox6.setSelected(false); // STUR.ESs
        chart.paintChart(rows, new Card(1), new Port(1));
        chart.jCheckBox1.doClick(0); // tick them again
        chart.jCheckBox6.doClick(0);
        return new int[] { chart.seriesArray[0].getItemCount(), chart.seriesArray[5].getItemCount() };
      }
    });
    assertEquals("STUC.ESs points after ticking", 3, counts[0]);
    assertEquals("STUR.ESs points after ticking", 3, counts[1]);
  }
}
