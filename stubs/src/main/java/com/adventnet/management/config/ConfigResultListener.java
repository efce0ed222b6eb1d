/* Stand-in for the host library type com.adventnet.management.config.ConfigResultListener: only the members this project calls. */
package com.adventnet.management.config;

/** Receives the outcome of each task run or saved through a ConfigClientAPI. */
public interface ConfigResultListener {

    void setResult(ConfigResultEvent event);
}
