/*
 * One-second tick for a pending reboot, scheduled by RebootScreen.start and run on the Timer's
 * thread; it reads and writes the screen's count, progress bar and reboot flag directly.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.util.TimerTask;

class RebootTimerTask extends TimerTask {

    private final RebootScreen screen;

    RebootTimerTask(RebootScreen rebootScreen) {
        screen = rebootScreen;
    }

    public void run() {

        screen.count++;

        // With step 10 and maxValue 3000, the bar grows only while it is at most 2990, so it stops
        // at 3000.
        if (screen.jProgressBar1.getValue()<=screen.maxValue-screen.step) {
            screen.jProgressBar1.setValue(screen.jProgressBar1.getValue()+screen.step);    
        }

        
        // stepCount is 300, so the timeout fires about five minutes after the last start; stop
        // then builds a fresh timer and task.
        if (screen.count >= screen.stepCount) {

            SNMPUtil.showStatus(UIUtil.getWindow(screen.jPanel1), "Reboot Status",
                "Maybe reboot failed; or reboot success, but can not access the device now.", "", 2);

            screen.setNormalCursor();
            screen.reboot = false;
            screen.jProgressBar1.setValue(0);
            screen.stop();

        } 

    }
}
