package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import static org.junit.Assert.assertEquals;

import com.evderel.ems.ipdslam.testutil.FrameDriver;

import java.util.Date;
import java.util.Vector;
import java.util.concurrent.Callable;

import org.junit.Test;

/**
 * The ADSL history performance chart: painting the same history rows again (Graph pressed twice)
 * shows those rows once, and a parameter ticked after painting shows its values.
 */
public class xDSLHistoryPerfChartScreenTest {

  @Test
  public void repaintShowsTheRowsOnceAndLaterTickedSeries() throws Exception {
    // Three rows, one per 15-minute interval. Each row is the timestamp followed by one value per
    // chart parameter, in series order.
    final Vector<Vector<Object>> rows = new Vector<Vector<Object>>();
    for (int i = 0; i < 3; i++) {
      Vector<Object> row = new Vector<Object>();
      // Row i is i × 900000 ms (15 minutes) after the first row, so the rows are 0, 15 and 30
      // minutes apart.
      row.add(new Date(1700000000000L + i * 900000L)); // 15-minute intervals
      row.add(Long.valueOf(i)); // ATUC.LOSs
      row.add(Long.valueOf(10 + i)); // ATUC.ESs
      rows.add(row);
    }
    // The chart is built, painted and read on the event thread, and only the two counts leave it.
    int[] counts = FrameDriver.onEdt(new Callable<int[]>() {
      public int[] call() {
        xDSLHistoryPerfChart_Screen chart = new xDSLHistoryPerfChart_Screen();
        // ESs is unticked before painting, so its series must be filled by the later tick and not
        // by paintChart.
        chart.esCheckBox.setSelected(false);
        chart.paintChart(rows, new Card(1), new Port(1));
        // The same rows painted again must not add points: LOSs still ends with 3, not 6.
        chart.paintChart(rows, new Card(1), new Port(1));
        // A zero press time keeps the tick synchronous, so the counts below see its effect.
        chart.esCheckBox.doClick(0); // tick ESs again
        // Series 0 holds LOSs and series 1 holds ESs, in the same order as the values in each row.
        return new int[] { chart.seriesArray[0].getItemCount(), chart.seriesArray[1].getItemCount() };
      }
    });
    assertEquals("LOSs points", 3, counts[0]);
    assertEquals("ESs points after ticking", 3, counts[1]);
  }
}
