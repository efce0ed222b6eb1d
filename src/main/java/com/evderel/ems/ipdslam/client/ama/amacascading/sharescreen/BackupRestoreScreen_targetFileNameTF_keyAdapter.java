/*
 * Forwards key-typed events to the BackupRestoreScreen it was built with, through
 * targetFileNameTF_keyTyped; other key events keep KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class BackupRestoreScreen_targetFileNameTF_keyAdapter extends KeyAdapter
{
	private BackupRestoreScreen adaptee;

	BackupRestoreScreen_targetFileNameTF_keyAdapter(BackupRestoreScreen adaptee)
	{
		this.adaptee = adaptee;
	}

	public void keyTyped(KeyEvent e)
	{
		adaptee.targetFileNameTF_keyTyped(e);
	}
}
