/* Stand-in for the host library type com.adventnet.apiutils.ParameterChangeListener: only the members this project calls. */
package com.adventnet.apiutils;

/** A bean that takes its parameters from a ParameterObject and is told when they change. */
public interface ParameterChangeListener extends java.util.EventListener {

    void parameterChanged(ParameterObject parameterObject);

    void setParameterObject(ParameterObject parameterObject);
}
