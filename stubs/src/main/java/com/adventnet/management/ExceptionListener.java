/* Stand-in for the host library type com.adventnet.management.ExceptionListener: only the members this project calls. */
package com.adventnet.management;

/** Told when fetching a property failed with an exception. */
public interface ExceptionListener extends java.util.EventListener {

    void processException(Property property, Exception exception);
}
