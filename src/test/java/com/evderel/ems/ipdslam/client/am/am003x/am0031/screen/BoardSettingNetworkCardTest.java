package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import static org.junit.Assert.assertEquals;

import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.concurrent.Callable;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import org.junit.AfterClass;
import org.junit.Test;

/**
 * Board Setting of AM0031: Modify on the network card row (NC, slot 5) opens the network-board
 * dialog, and its OK plans the device's own network board code. AM0032's test uses the same steps.
 */
public class BoardSettingNetworkCardTest {

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void networkCardRowPlansTheNetworkBoard() throws Exception {
        planNetworkCard("127.0.0.12", 2, BoardSettingNew_Screen.class, ".1.3.6.1.4.1.3646.1300.6.1.11.1.1.10500", "10",
                "DAS-4192 Network Board");
    }

    /** Opens the device's Board Setting, selects the NC row, Modify, OK, and reads the planned type back. */
    public static void planNetworkCard(String host, int deviceType, Class<? extends Container> type, String plannedOid,
            String code, String board) throws Exception {
        // The chassis is opened here, not in a @BeforeClass, so the caller's @AfterClass must
        // close it; each device's test passes its own host, type, OID and codes.
        IPDSLAMChassis chassis = StandInRun.open(host, host, deviceType);
        Container screen = FrameDriver.openScreen(chassis.getJMenuBar(), "Board Setting", chassis.getContentPane(), type);
        final JTable table = FrameDriver.find(screen, JTable.class, null);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Five rows with "NC" in row 4 (slot 5) mean the board list has been read;
                // selecting earlier could hit a row that is not filled yet.
                return table.getRowCount() == 5 && "NC".equals(table.getValueAt(4, 1));
            }
        }, 20000);
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                table.setRowSelectionInterval(4, 4);
                // The click is dispatched as well as the selection. Its y of rowHeight × 4 + 2
                // falls inside row 4; with 16-pixel rows that is y 66.
                table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, 10, table.getRowHeight() * 4 + 2, 1, false));
                return null;
            }
        });
        FrameDriver.click(FrameDriver.find(screen, JButton.class, "Modify"));
        JDialog dialog = null;
        // Polls up to 100 × 100 ms, about 10 s, for a showing dialog with an OK button; if none
        // appears, dialog stays null and the find below fails.
        for (int i = 0; i < 100 && dialog == null; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing() && FrameDriver.find((JDialog) w, JButton.class, "OK") != null) {
                    dialog = (JDialog) w;
                }
            }
        }
        // the network-board dialog shows the planned network board; the line-card one has no such item
        assertEquals(board, FrameDriver.find(dialog, JComboBox.class, null).getSelectedItem());
        FrameDriver.click(FrameDriver.find(dialog, JButton.class, "OK"));
        // The confirmation shown after OK is answered Yes within 5 s.
        FrameDriver.answer(JOptionPane.YES_OPTION, 5000);
        final JDialog shown = dialog;
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !shown.isShowing(); // closed only after the set succeeded and was read back
            }
        }, 30000);

        // The planned type is read back from the device itself, so this checks what was written,
        // not what the screen shows.
        assertEquals(code, ((SnmpVar[]) StandInRun.query(host, plannedOid, 2))[0].toString());
    }
}
