/*
 * Runs PvcMgmt's dslamCard refresh on a separate thread once start() is called, so the caller does
 * not wait for it.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

class PvcMgmt_dslamCardRefreshThread extends Thread {
	
	private final PvcMgmt owner;

	PvcMgmt_dslamCardRefreshThread(PvcMgmt owner) {
		this.owner = owner;
	}

	public void run() {
		// dslamCard is read from the owner when run executes, not when the thread is built.
		owner.dslamCard.refresh();
	}
}
