/*
 * Once started, calls refresh on the given PvcMgmt's dslamCard on this separate thread.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

class PvcMgmtRefreshThread extends Thread {
	private final PvcMgmt mgmt;

	PvcMgmtRefreshThread(PvcMgmt mgmt) {
		this.mgmt = mgmt;
	}

	public void run() {
		mgmt.dslamCard.refresh();
	}
}
