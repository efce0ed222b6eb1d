/*
 * Passes every key-pressed event to PvcMgmt.confPanelBatchBtn_keyPressed, while key-released and
 * key-typed events fall to KeyAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * 類別說明: KeyListener Adapter.
 */
class AMAPVCCfgScreen_confPanelBatchBtn_keyAdapter extends KeyAdapter {
    private PvcMgmt adaptee;

    AMAPVCCfgScreen_confPanelBatchBtn_keyAdapter(PvcMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.confPanelBatchBtn_keyPressed(e);
    }
}
