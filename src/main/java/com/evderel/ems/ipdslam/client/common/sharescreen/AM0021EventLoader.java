/*
 * Runs an AM0021 load on its own thread: fetches events for criteria, then criteria1 if set,
 * builds paging, clears owner.thread, and restores the cursor even after an exception.
 */
package com.evderel.ems.ipdslam.client.common.sharescreen;

class AM0021EventLoader extends Thread {

  private final ListEvents owner;

  AM0021EventLoader(ListEvents owner) {
    this.owner = owner;
  }

  public void run() {
    try {
      owner.setBusyCursor();
      owner.getEventFromDB(owner.criteria,owner.parentKey);
      if(owner.criteria1 != null) {
        owner.getEventFromDB(owner.criteria1,owner.parentKey);
      }
      owner.initScreen();
      owner.thread = null;
    }catch(Exception e) {
      e.printStackTrace();
    }
    owner.setNormalCursor();
  }
}
