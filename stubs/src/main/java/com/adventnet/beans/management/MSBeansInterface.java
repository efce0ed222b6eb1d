/* Stand-in for the host library type com.adventnet.beans.management.MSBeansInterface: only the members this project calls. */
package com.adventnet.beans.management;

/** Marks a bean that takes its values from the management services. */
public interface MSBeansInterface {
}
