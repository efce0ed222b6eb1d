/*
 * Only keyReleased is overridden; it calls addBtn_keyReleased on the screen passed in. Key presses
 * and typed keys fall to KeyAdapter's empty default methods.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

/**
 * Forwards the key releases of addBtn to NEUserAccount_Screen.
 */
class NEUserAccount_Screen_addBtn_keyAdapter extends java.awt.event.KeyAdapter {
    private NEUserAccount_Screen adaptee;

    NEUserAccount_Screen_addBtn_keyAdapter(NEUserAccount_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(java.awt.event.KeyEvent e) {
        adaptee.addBtn_keyReleased(e);
    }
}
