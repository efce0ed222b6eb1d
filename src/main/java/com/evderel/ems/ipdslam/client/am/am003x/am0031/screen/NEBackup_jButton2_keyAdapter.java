package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

/**
 * Forwards the key releases of jButton2 to NEBackup.
 */
class NEBackup_jButton2_keyAdapter extends java.awt.event.KeyAdapter {
    private NEBackup adaptee;

    NEBackup_jButton2_keyAdapter(NEBackup adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Each released key is forwarded; presses and typed keys are ignored here.
     */
    public void keyReleased(java.awt.event.KeyEvent e) {
        adaptee.jButton2_keyReleased(e);
    }
}
