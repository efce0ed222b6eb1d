/*
 * Refreshes the owner's dslamCard on a separate thread once start() is called, so the calling
 * thread is not blocked.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

class PvcMgmt_refreshThread extends Thread{

    private final PvcMgmt owner;

    PvcMgmt_refreshThread(PvcMgmt owner) {
        this.owner = owner;
    }

    public void run() {
        // dslamCard is read when run executes, not at construction, so the thread refreshes
        // whatever card the owner holds at that moment.
        owner.dslamCard.refresh();
    }
}
