/*
 * Contract whose refresh takes a card slot, type index and port index, and whose close takes
 * nothing.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

public interface PortDSLCurrentPMEvent {
    public void refresh(int iCardSlot, int iTypeIdx, int iPortIdx);
    public void close();
}
