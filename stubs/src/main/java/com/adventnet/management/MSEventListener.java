/* Stand-in for the host library type com.adventnet.management.MSEventListener: only the members this project calls. */
package com.adventnet.management;

/** Marks a receiver of management-server events; the project's cards take their events elsewhere. */
public interface MSEventListener extends java.util.EventListener {
}
