package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import static org.junit.Assert.assertEquals;

import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.awt.Cursor;
import java.util.Properties;
import java.util.concurrent.Callable;

import javax.swing.JDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * AM0032 Access Control of one PVC, opened as ACL_Screen and VC to VLAN open it: port 101 carries
 * PVC 0/33 with one listed MAC and PVC 0/3 with none (stand-in data), so the walk of 0/3 must not
 * take 0/33's rows for its own.
 */
public class ACLTest {

    @BeforeClass
    public static void open() throws Exception {
        StandInRun.open("127.0.0.14", "127.0.0.14", 12);
    }

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void pvcWhoseVciIsADigitPrefixOfAnotherListsOnlyItsOwnMacs() throws Exception {
        // PVC 0/33 is opened first so its single MAC row is known to exist. A walk of 0/3 that
        // matched VCIs by text prefix would then pick up that row.
        final ACL pvc33 = openAcl("33");
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                assertEquals(1, pvc33.jTable1.getRowCount());
                assertEquals("00:0f:3d:11:22:01", pvc33.jTable1.getValueAt(0, 0).toString());
                return null;
            }
        });
        final ACL pvc3 = openAcl("3");
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                // Any row here would belong to PVC 0/33.
                assertEquals(0, pvc3.jTable1.getRowCount());
                return null;
            }
        });
    }

    /** Builds the panel for PVC 0/vci of port 101 as its callers do and waits for its first query to end. */
    private static ACL openAcl(final String vci) throws Exception {
        final ACL acl = FrameDriver.onEdt(new Callable<ACL>() {
            public ACL call() {
                ACL panel = new ACL("101", "0", vci, new JDialog());
                Properties p = new Properties();
                p.setProperty("HOST", "127.0.0.14");
                p.setProperty("ManagedObjectName", "127.0.0.14");
                p.setProperty("DEVICE_TYPE", "12");
                panel.setProperties(p);
                panel.customInit(null);
                return panel;
            }
        });
        // the query shows the PVC's MAC limit (4) first and restores the cursor when it ends
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The limit text alone shows before the query ends. The enabled Refresh and the
                // default cursor are also required before the rows are read.
                return "4".equals(acl.jTextField6.getText()) && acl.refreshBtn.isEnabled()
                        && acl.getCursor().getType() == Cursor.DEFAULT_CURSOR;
            }
        }, 15000);
        return acl;
    }
}
