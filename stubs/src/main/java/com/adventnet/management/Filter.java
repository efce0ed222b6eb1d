/* Stand-in for the host library type com.adventnet.management.Filter: only the members this project calls. */
package com.adventnet.management;

/** Base of the result filters a property definition may name; subclasses add their own filtering method. */
public class Filter implements java.io.Serializable {

    public Filter() {
    }
}
