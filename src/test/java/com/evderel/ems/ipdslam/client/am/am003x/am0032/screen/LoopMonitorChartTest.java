package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.evderel.ems.ipdslam.testutil.FrameDriver;

import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.Callable;

import org.junit.Test;

/**
 * The AM0032 ADSL Loop Monitor chart: with only the Quiet Line PSD downstream box cleared, the Magnitude chart,
 * whose two boxes stay ticked, still shows its upstream line (series 0) when it is drawn again.
 */
public class LoopMonitorChartTest {

    @Test
    public void magnitudeKeepsItsUpstreamLineWhenAPsdBoxIsCleared() throws Exception {
        // The chart is built and its boxes clicked in one EDT call. doClick(0) skips the
        // pressed-button pause.
        final xDSLLoopMonitorChart chart = FrameDriver.onEdt(new Callable<xDSLLoopMonitorChart>() {
            public xDSLLoopMonitorChart call() {
                Vector rows = new Vector();
                // The same two rows of three strings are passed as both of the first two arguments
                // of paintChart.
                rows.add(new Vector(Arrays.asList("1", "-20", "-30")));
                rows.add(new Vector(Arrays.asList("2", "-21", "-31")));
                xDSLLoopMonitorChart c = new xDSLLoopMonitorChart();
                c.paintChart(rows, rows, null, null);
                c.jCheckBox3.doClick(0); // Quiet Line PSD: downstream off
                c.jCheckBox1.doClick(0); // Magnitude: downstream off, then on again
                c.jCheckBox1.doClick(0);
                return c;
            }
        });
        // Series 0 is checked by key as well as by visibility, so a rebuilt dataset in another
        // order also fails.
        assertEquals("Magnitude UpStream (dB)", chart.bardataset1.getSeriesKey(0));
        // JFreeChart returns null when no per-series flag is set, which means visible, so only
        // FALSE fails.
        assertNotEquals(Boolean.FALSE, chart.barchart1.getXYPlot().getRenderer().getSeriesVisible(0));
    }
}
