/*
 * Runs an AM0031 load on its own thread: fetches events for the single criteria, builds paging,
 * clears owner.thread, and restores the cursor even after an exception.
 */
package com.evderel.ems.ipdslam.client.common.sharescreen;

class AM0031EventLoader extends Thread {

  private final ListEvents owner;

  AM0031EventLoader(ListEvents owner) {
    this.owner = owner;
  }

  public void run() {
    try {
      owner.setBusyCursor();
      owner.getEventFromDB(owner.criteria,owner.parentKey);
      owner.initScreen();
      owner.thread = null;
    }catch(Exception e) {
      e.printStackTrace();
    }
    owner.setNormalCursor();
  }
}
