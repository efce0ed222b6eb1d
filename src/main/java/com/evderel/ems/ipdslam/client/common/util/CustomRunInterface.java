/*
 * Extends CustomInterface with a stopRun hook, whose effect each implementation defines.
 */
package com.evderel.ems.ipdslam.client.common.util;

public interface CustomRunInterface extends CustomInterface {
    public void stopRun();
}
