package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

/**
 * Forwards the key releases of jButton1 to NEBackup.
 */
class NEBackup_jButton1_keyAdapter extends java.awt.event.KeyAdapter {
    private NEBackup adaptee;

    NEBackup_jButton1_keyAdapter(NEBackup adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Only key releases are passed on; no key code is checked here.
     */
    public void keyReleased(java.awt.event.KeyEvent e) {
        adaptee.jButton1_keyReleased(e);
    }
}
