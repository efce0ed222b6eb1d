package com.evderel.ems.ipdslam.client.am.amcommon.swingutil;

/**
 * Renderer for the alarm (relay) output list, whose "Severity" column is hidden: the same legend
 * icon as RelayInputCellRender, from the row's hidden severity and its admin state, is shown in
 * the "No." column beside the number.
 */
public class RelayOutputCellRender extends RelayInputCellRender {

  /**
   * Only the icon column and the icon-with-text flag differ here; all rendering is inherited from
   * RelayInputCellRender.
   */
  public RelayOutputCellRender() {
    iconColumn = "No.";
    iconWithText = true;
  }
}
