package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.awt.Cursor;
import java.awt.event.FocusEvent;
import java.util.concurrent.Callable;

import javax.swing.JOptionPane;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Modify on the AM0031 "VC to VLAN" screen sets to destroy the static IP policy entries
 * (.11.4.1.3.<ifIndex>.<vpi>.<vci>.<IP>) of the PVC it modifies and of no other: modifying PVC 0/33 on port 1/1
 * leaves the entry of PVC 0/330, whose VCI 33 is a digit prefix of, standing.
 */
public class VCtoVLANModifyTest {
    /**
     * %d is the column. 101.0.330 is port 1/1's PVC 0/330, and the last four numbers are the IP
     * 192.168.33.10. A string prefix match on .101.0.33 would also hit this OID.
     */
    private static final String PVC_330_POLICY = ".1.3.6.1.4.1.3646.1300.6.11.4.1.%d.101.0.330.192.168.33.10";
    static IPDSLAMChassis chassis;

    @BeforeClass
    public static void open() throws Exception {
        chassis = StandInRun.open("127.0.0.12", "127.0.0.12", 2);
    }

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void modifyKeepsTheStaticIpOfAPvcWithALongerVci() throws Exception {
        final VCtoVLAN_Screen screen = FrameDriver.openScreen(chassis.getJMenuBar(), "VC to VLAN",
                chassis.getContentPane(), VCtoVLAN_Screen.class);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return screen.refreshBtn.isEnabled() && screen.jTable1.getRowCount() == 2;
            }
        }, 20000);
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                for (int r = 0; r < screen.jTable1.getRowCount(); r++) {
                    if (screen.jTable1.getValueAt(r, 3).toString().equals("33")) { // VPI 0 / VCI 33
                        screen.jTable1.setRowSelectionInterval(r, r);
                    }
                }
                screen.jTable1.dispatchEvent(new FocusEvent(screen.jTable1, FocusEvent.FOCUS_GAINED));
                return null;
            }
        });
        FrameDriver.click(screen.modifyBtn);
        // the dialog has read the PVC (VLAN 100) and put its cursor back
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The wait needs all three signs: the dialog is showing, it has read VLAN 100, and
                // its cursor is back to default. Only then does the edit below follow the read.
                return screen.cfgDlg.isShowing() && Integer.valueOf(100).equals(screen.vlanidSpin.getValue())
                        && screen.cfgPanel.getCursor().getType() == Cursor.DEFAULT_CURSOR;
            }
        }, 20000);
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                screen.vlanidSpin.setValue(Integer.valueOf(101));
                return null;
            }
        });
        FrameDriver.click(screen.okCfgBtn);
        // The confirmation text is returned by answer and must start with the reset warning.
        assertTrue(FrameDriver.answer(JOptionPane.YES_OPTION, 10000).startsWith("This VCVLAN will be reset"));
        // The dialog closes only after the device writes, so this wait can take up to 60 s.
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !screen.cfgDlg.isShowing();
            }
        }, 60000);

        // Column 3, the VLAN, of PVC 0/33 now holds 101.
        assertEquals("101", read(".1.3.6.1.4.1.3646.1300.6.11.1.1.3.101.0.33"));
        // Columns 3 and 2 of the 0/330 policy entry must still read 1, so that entry was left
        // standing.
        assertEquals("PVC 0/330's static IP", "1", read(String.format(PVC_330_POLICY, 3)));
        assertEquals("1", read(String.format(PVC_330_POLICY, 2)));
    }

    /** The device's value at oid, read with an SNMPUtil of its own; null where it has none. */
    private static String read(String oid) {
        Object o = StandInRun.query("127.0.0.12", oid, 2);
        // Returns null when the result is not an SnmpVar[] or its first value is null, so a
        // missing OID fails assertEquals with null instead of throwing.
        return o instanceof SnmpVar[] && ((SnmpVar[]) o)[0] != null ? ((SnmpVar[]) o)[0].toString() : null;
    }
}
