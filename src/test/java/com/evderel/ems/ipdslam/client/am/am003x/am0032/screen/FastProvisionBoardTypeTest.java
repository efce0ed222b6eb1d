package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.awt.Cursor;
import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * AM0032 Fast Provision > Port / VC-To-VLAN: choosing the SHDSL board after the lists were filled for ADSL
 * empties them and fills them again from the device, next-hop list (ISP-A, ISP-B) included, and puts the
 * cursor back.
 */
public class FastProvisionBoardTypeTest {
    static IPDSLAMChassis chassis;

    @BeforeClass
    public static void open() throws Exception {
        chassis = StandInRun.open("127.0.0.14", "127.0.0.14", 12);
    }

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test(timeout = 60000)
    public void anotherBoardTypeFillsTheListsAgain() throws Exception {
        final VCToVLANFastProvision2_Screen screen = FrameDriver.openScreen(chassis.getJMenuBar(),
                "Port / VC-To-VLAN", chassis.getContentPane(), VCToVLANFastProvision2_Screen.class);
        // Two next-hop entries and the default cursor mark the end of the ADSL fill. The board is
        // changed only after that.
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return screen.jComboBox8.getItemCount() == 2 && screen.getCursor().getType() == Cursor.DEFAULT_CURSOR;
            }
        }, 20000);
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                screen.jComboBox3.setSelectedIndex(1); // SHDSLx48 Board
                return null;
            }
        });
        // The lists must be emptied and filled again, back to two next hops with a non-empty
        // jComboBox7, and the cursor must be restored. Otherwise this times out.
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return screen.jComboBox8.getItemCount() == 2 && screen.jComboBox7.getItemCount() > 0
                        && screen.getCursor().getType() == Cursor.DEFAULT_CURSOR;
            }
        }, 20000);
    }
}
