package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

/**
 * Internal event interface.
 *
 */
public interface PortDSLCurrentPMEvent {
	
	/**
	 * Refresh ama1011 port dsl test screen.
	 * 
	 * @param cardIndex Card index.
	 * @param portIndex Port index.
	 * @param counterType Current or historical.
	 */
	public abstract void refresh(int cardIndex,int portIndex, int counterType);
	
	/**
	 * Close the window.
	 */
	public abstract void close();
}
