package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import static org.junit.Assert.assertEquals;

import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.util.concurrent.Callable;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Configuration > Alarm Definition of the AM0022 chassis: Save All Models as Template on an empty
 * user storage files the device's alarm definitions, and the Alarm Definition Template screen lists them;
 * Configuration > Protocol Based VLAN lists the device's entries by their ethernet type index.
 */
public class AlarmTemplateSaveTest {
    static IPDSLAMChassis chassis;

    @BeforeClass
    public static void open() throws Exception {
        chassis = StandInRun.open("127.0.0.13", "127.0.0.13", 11);
        Thread.sleep(2000);
    }

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void savedModelsAreListedAsTemplates() throws Exception {
        // Menu 1 of the chassis bar is the Configuration menu that every screen here opens from.
        final AlarmDefinitionList_Screen list = open("Alarm Definition List", AlarmDefinitionList_Screen.class);
        waitEnabled(list.svmodelBtn);
        FrameDriver.click(list.svmodelBtn);
        // YES confirms the save. The second answer dismisses the success message, which may take
        // up to 15 s to appear.
        FrameDriver.answer(JOptionPane.YES_OPTION, 10000);
        FrameDriver.answer(JOptionPane.OK_OPTION, 15000); // "Save all models as templates succeed!"
        // The template screen queries on its own, so its row count is awaited instead of read at
        // once.
        final AlarmDefinitionTemplate_Screen templates = open("Alarm Definition Template", AlarmDefinitionTemplate_Screen.class);
        // the device holds two alarm definitions of the ADSL line card model 478763
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Boolean.valueOf(templates.jTable1.getRowCount() == 2);
            }
        }, 15000);
    }

    @Test
    public void protocolBasedVlanListsTheDeviceEntries() throws Exception {
        final ProtocolBasedVLAN_Screen vlan = open("Protocol Based VLAN", ProtocolBasedVLAN_Screen.class);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Boolean.valueOf(vlan.table.getRowCount() == 2);
            }
        }, 15000);
        // Columns 0 and 1 are joined with a space. Rows must come in ethernet type index order, 1
        // then 2.
        assertEquals("1 Enable 0X8863", vlan.table.getValueAt(0, 0) + " " + vlan.table.getValueAt(0, 1));
        assertEquals("2 Enable 0X8864", vlan.table.getValueAt(1, 0) + " " + vlan.table.getValueAt(1, 1));
    }

    private static <T extends JComponent> T open(String menuItem, Class<T> type) throws Exception {
        return FrameDriver.openScreen(chassis.getJMenuBar().getMenu(1), menuItem, chassis.getContentPane(), type);
    }

    private static void waitEnabled(final JComponent c) throws Exception {
        // The pause comes before polling, so the enabled check starts only after half a second.
        Thread.sleep(500);
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Boolean.valueOf(c.isEnabled());
            }
        }, 15000);
    }
}
