/*
 * Once started, calls refresh on the given PvcMgmt's dslamCard on this separate thread rather than
 * the caller's.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

class PvcMgmt_dslamCardRefreshThread extends Thread
{
    private final PvcMgmt pvcMgmt;
    PvcMgmt_dslamCardRefreshThread(PvcMgmt pvcmgmt)
    {
        pvcMgmt = pvcmgmt;
    }

    public void run()
    {
        pvcMgmt.dslamCard.refresh();
    }
}
