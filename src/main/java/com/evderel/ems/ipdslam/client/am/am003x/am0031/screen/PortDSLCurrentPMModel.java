/*
 * Contract for handing over a whole array of PM value strings in one call.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

public interface PortDSLCurrentPMModel {
    public void setPMValues(final String[] iPMValues);
}
