package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * <p>
 * This is the common adapter for ok button which implements KeyListener interface.
 * </p>
 *
 */
class EraseDialog_okBtn_keyAdapter extends KeyAdapter
{
  /**
   * Forwards key releases on the OK button to EraseDialog.okBtn_keyReleased, which turns Enter
   * into a click when the button is enabled.
   */
  EraseDialog adaptee;

  /**
   * Class Constructor
   * @param adaptee
   */
  EraseDialog_okBtn_keyAdapter(EraseDialog adaptee)
  {
    this.adaptee = adaptee;
  }

  /**
   * This method is used to call the keyReleased method and pass the KeyEvent to that method.
   * @param e KeyEvent
   */
  public void keyReleased(KeyEvent e)
  {
    adaptee.okBtn_keyReleased(e);
  }
}
