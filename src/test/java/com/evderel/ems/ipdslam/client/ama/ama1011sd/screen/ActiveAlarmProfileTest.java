/*
 * Opens Active Alarm Profile and waits for the two rows of the model the screen starts on. It
 * checks the first row and the AlarmDefinition that was stored under a tab-joined key. It then
 * selects combo index 0 and waits for the one-row list of the first model.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import static org.junit.Assert.assertEquals;

import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.AlarmDefinition;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Active Alarm Profile of the AMA1011SD: it opens on the second model ("DSL PM module", alarm rows of model 2) and
 * keeps each row with its model and alarm type; choosing the first model ("DSL module") lists that model's alarms
 * (stand-in rows of model 1).
 */
public class ActiveAlarmProfileTest {
    static IPDSLAMChassis chassis;

    @BeforeClass
    public static void open() throws Exception {
        chassis = StandInRun.open("127.0.0.16_161", "127.0.0.16", 4);
    }

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void rowsKeepTheirModelAndTheFirstModelListsItsAlarms() throws Exception {
        final AlarmDefinitionList_Screen screen = FrameDriver.openScreen(chassis.getJMenuBar(), "Active Alarm Profile",
                chassis.getContentPane(), AlarmDefinitionList_Screen.class);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Checking that refreshBtn is enabled, along with the row count, ties the count to
                // a finished load.
                return screen.jTable1.getRowCount() == 2 && screen.refreshBtn.isEnabled();
            }
        }, 15000);
        assertEquals("ModuleDown", String.valueOf(screen.jTable1.getValueAt(0, 0)));
        // The key joins the device name, 2 and 1 with tabs; the stored object must report vendor
        // type 2 and alarm type 1, matching its place in the key.
        AlarmDefinition kept = (AlarmDefinition) ClientAPIUtil.getUserStorageAPI().getObject("127.0.0.16_161\t2\t1",
                "AlarmDefinition");
        assertEquals(2, kept.getVenderType());
        assertEquals(1, kept.getAlarmType());

        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                // Changing the selection on the event dispatch thread starts the reload that the
                // wait below observes.
                screen.jComboBox3.setSelectedIndex(0);
                return null;
            }
        });
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Exactly one row, with the Refresh button enabled again, marks the first model's
                // list as loaded.
                return screen.jTable1.getRowCount() == 1 && screen.refreshBtn.isEnabled();
            }
        }, 15000);
        assertEquals("DslModuleDown", String.valueOf(screen.jTable1.getValueAt(0, 0)));
    }
}
