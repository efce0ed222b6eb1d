/* Stand-in for the host library type com.adventnet.nms.topodb.Network: only the members this project calls. */
package com.adventnet.nms.topodb;

public class Network extends com.adventnet.nms.topodb.ManagedObject {
    private static final long serialVersionUID = 1L;
}
