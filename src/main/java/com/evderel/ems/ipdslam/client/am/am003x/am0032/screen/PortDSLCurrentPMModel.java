package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

/**
 * ama1011 port dsl current pm model interface
 *
 */
public interface PortDSLCurrentPMModel {

	/**
	 * Set ama1011 port dsl current pm values.
	 * 
	 * @param pmVals PM values.
	 */
	public abstract void setPMValues(String[] pmVals);
}
