package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import static org.junit.Assert.assertEquals;

import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.util.concurrent.Callable;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Refresh of two AMA1021SD tables (127.0.0.17): the model tells the table, on the event thread, that it
 * was emptied ("*") and of each row the reload adds ("+").
 */
public class TableModelsTest {
    static IPDSLAMChassis chassis;

    @BeforeClass
    public static void open() throws Exception {
        chassis = StandInRun.open("127.0.0.17_161", "127.0.0.17", 5);
    }

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void portStatusRefreshTellsTheTable() throws Exception {
        PortGeneralInfo screen = FrameDriver.openScreen(chassis.getJMenuBar(), "ADSL Port Status",
                chassis.getContentPane(), PortGeneralInfo.class);
        refreshAndCheckEvents(screen.JTable1, screen.RefreshBtn);
    }

    @Test
    public void trapHostRefreshTellsTheTable() throws Exception {
        SnmpTrapCfg screen = FrameDriver.openScreen(chassis.getJMenuBar(), "SNMP Trap Host",
                chassis.getContentPane(), SnmpTrapCfg.class);
        refreshAndCheckEvents(screen.jTable1, screen.refreshBtn);
    }

    static void refreshAndCheckEvents(final JTable table, final JButton refresh) throws Exception {
        Callable<Boolean> loaded = new Callable<Boolean>() {
            public Boolean call() {
                return refresh.isEnabled() && table.getRowCount() > 0;
            }
        };
        FrameDriver.waitUntil(loaded, 60000);
        final StringBuffer events = new StringBuffer();
        final int rows = FrameDriver.onEdt(new Callable<Integer>() {
            public Integer call() {
                int rows = table.getRowCount();
                table.getModel().addTableModelListener(new TableModelListener() {
                    public void tableChanged(TableModelEvent e) {
                        events.append(SwingUtilities.isEventDispatchThread() ? "" : "off the event thread ")
                                .append(e.getType() == TableModelEvent.INSERT ? "+" : "*");
                    }
                });
                refresh.doClick(0);
                return rows;
            }
        });
        FrameDriver.waitUntil(loaded, 60000);
        StringBuilder expected = new StringBuilder("*");
        for (int i = 0; i < rows; i++) {
            expected.append('+');
        }
        assertEquals(expected.toString(), FrameDriver.onEdt(new Callable<String>() {
            public String call() {
                return events.toString();
            }
        }));
    }
}
