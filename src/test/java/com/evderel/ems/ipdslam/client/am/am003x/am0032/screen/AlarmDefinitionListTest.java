package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import static org.junit.Assert.assertEquals;

import com.evderel.ems.ipdslam.client.am.am003x.am0032.chassis.AM0032Chassis;
import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.testutil.FrameDriver;
import com.evderel.ems.ipdslam.testutil.StandInRun;

import java.awt.event.ActionEvent;
import java.util.concurrent.Callable;

import javax.swing.JMenuItem;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * AM0032 Alarm Definition List opened for a port of line card 3, which the stand-in plans as the SHDSL
 * board (468772): the port model chosen, whose definitions are listed and modified, is the SHDSL port.
 */
public class AlarmDefinitionListTest {
    static IPDSLAMChassis chassis;

    @BeforeClass
    public static void open() throws Exception {
        chassis = StandInRun.open("127.0.0.14", "127.0.0.14", 12);
    }

    @AfterClass
    public static void close() {
        StandInRun.close();
    }

    @Test
    public void portOfTheShdslBoardSelectsTheShdslPortModel() throws Exception {
        // a right click on port 3-1 of the shelf selects that card and port, and the SHDSL port menu's
        // item sends "Device Alarm Definition List" to the chassis' menu action (the menu bar's item
        // sends "System ..." for the whole device)
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                AM0032Chassis shelf = FrameDriver.find(chassis.getContentPane(), AM0032Chassis.class, null);
                // Card 3 is the card planned as the SHDSL board, so the port model chosen must be
                // the SHDSL one.
                shelf.cardNo = 3;
                shelf.portNo = 1;
                JMenuItem item = FrameDriver.menuItem(chassis.getJMenuBar(), "Alarm Definition List");
                // The listener is called directly with the port menu's command string. A plain
                // click on this menu bar item would send the System command for the whole device
                // instead.
                item.getActionListeners()[0].actionPerformed(
                        new ActionEvent(item, ActionEvent.ACTION_PERFORMED, "Device Alarm Definition List"));
                return null;
            }
        });
        AlarmDefinitionList_Screen found = null;
        // The screen appears some time after the action. Up to 100 polls of 100 ms give it about
        // 10 s, and found stays null if it never shows.
        for (int i = 0; i < 100 && found == null; i++) {
            Thread.sleep(100);
            found = FrameDriver.find(chassis.getContentPane(), AlarmDefinitionList_Screen.class, null);
        }
        final AlarmDefinitionList_Screen screen = found;
        FrameDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Five models listed and Refresh enabled mark the end of the first query. The
                // selection is read only after that.
                return screen.jComboBox3.getItemCount() == 5 && screen.refreshBtn.isEnabled();
            }
        }, 15000);
        FrameDriver.onEdt(new Callable<Object>() {
            public Object call() {
                assertEquals("AM0032 SHDSL Port", screen.jComboBox3.getSelectedItem());
                return null;
            }
        });
    }
}
