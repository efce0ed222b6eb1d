package com.evderel.ems.ipdslam.client.common.checktree;

/**
 * Told by CheckTreeCellEditor after the user has checked or unchecked a node (the node and its
 * descendants already carry the new state).
 */
public interface CheckCellSelectedListener {

  /**
   * Called once per toggle, in the order the listeners were added.
   */
  public void cellSelected(CheckTreeNode node);
}
