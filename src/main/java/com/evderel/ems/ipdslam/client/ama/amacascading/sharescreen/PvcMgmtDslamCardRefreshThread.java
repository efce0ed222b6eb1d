/*
 * Runs a refresh of PvcMgmt's dslamCard on its own thread once started.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

class PvcMgmtDslamCardRefreshThread extends Thread
{
    private final PvcMgmt pvcMgmt;

    PvcMgmtDslamCardRefreshThread(PvcMgmt pvcMgmt)
    {
        this.pvcMgmt = pvcMgmt;
    }

    @Override
    public void run()
    {
        // dslamCard is read when run starts, not at construction, and must be non-null then.
        pvcMgmt.dslamCard.refresh();
    }
}
