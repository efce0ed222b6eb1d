/*
 * Passes every keyTyped event unchanged to the adaptee's targetFileNameTF_keyTyped; the adapter
 * holds no other state.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyEvent;

class BackupRestoreScreen_targetFileNameTF_keyAdapter extends
		java.awt.event.KeyAdapter {
	private BackupRestoreScreen adaptee;

	BackupRestoreScreen_targetFileNameTF_keyAdapter(BackupRestoreScreen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyTyped(KeyEvent e) {
		adaptee.targetFileNameTF_keyTyped(e);
	}
}
