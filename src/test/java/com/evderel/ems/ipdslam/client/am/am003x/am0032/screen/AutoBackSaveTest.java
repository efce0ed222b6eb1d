/*
 * Submits the AM0032 NE Auto Backup screen with both schedule boxes ticked and FTP credentials
 * typed, then asks the server's auto-backup API for the schedules that submit should have stored.
 * The lookup key is the NE name, a tab, and the schedule type. Finding both the configuration
 * backup and the write-flash schedule under the chassis address shows they are keyed by the NE
 * name. The FTP user name must land in the schedule's auto-backup NE name and not in its NE name.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.AutoSchedule;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.Test;

/**
 * Maintenance > NE Auto Backup of AM0032: Submit with NE auto-backup and auto-commit checked and no schedules yet
 * adds two that the server finds by this NE's name, with the FTP user name kept apart from it.
 */
public class AutoBackSaveTest {

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void newSchedulesAreFoundByTheNeName() throws Exception {
        IPDSLAMChassis chassis = StandInRun.open("127.0.0.14", "127.0.0.14", 12);
        final AutoBackSave_Screen screen = FrameDriver.openScreen(chassis.getJMenuBar(), "NE Auto Backup",
                chassis.getContentPane(), AutoBackSave_Screen.class);
        // jButton2 is the button clicked below to submit; waiting for it to be enabled keeps the
        // clicks from landing on a screen that is still loading.
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return screen.jButton2.isEnabled();
            }
        }, 20000);
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                // doClick toggles a box, so each box is clicked only when unticked; this leaves
                // both ticked whatever state the screen loaded.
                if (!screen.jCheckBox1.isSelected()) {
                    screen.jCheckBox1.doClick(0);
                }
                if (!screen.jCheckBox3.isSelected()) {
                    screen.jCheckBox3.doClick(0);
                }
                screen.username_tf.setText("ftpuser");
                screen.password_tf.setText("ftppass");
                // The lookups below follow with no wait, so the test needs the schedules stored by
                // the time this event-thread task returns.
                screen.jButton2.doClick(0);
                return null;
            }
        });
        // The configuration-backup schedule is checked field by field, and the write-flash one
        // only for its presence.
        AutoSchedule schedule = ClientAPIUtil.getAMSAutoBackupAPI().getAutoSchedule("127.0.0.14\tAUTO_BACKUP_CONFIGURATION");
        assertNotNull("the new schedule is not found by the NE name", schedule);
        assertEquals("127.0.0.14", schedule.getNeName());
        assertEquals("ftpuser", schedule.getAutoBackupNeName());
        assertNotNull("the new write-flash schedule is not found by the NE name",
                ClientAPIUtil.getAMSAutoBackupAPI().getAutoSchedule("127.0.0.14\tAUTO_WRITEFLASH"));
    }
}
