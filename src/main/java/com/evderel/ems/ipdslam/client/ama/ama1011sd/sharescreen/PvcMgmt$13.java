package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

class PvcMgmt$13 extends Thread {
	
	private final PvcMgmt owner;

	PvcMgmt$13(PvcMgmt owner) {
		this.owner = owner;
	}

	/**
	 * Refreshes dslamCard on this thread instead of the caller's thread.
	 */
	public void run() {
		owner.dslamCard.refresh();
	}
}
