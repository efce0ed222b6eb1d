/* Stand-in for the host library type com.adventnet.nms.store.NmsStorageException: only the members this project calls. */
package com.adventnet.nms.store;

public class NmsStorageException extends Exception {
    public NmsStorageException() {
    }

    public NmsStorageException(String message) {
        super(message);
    }
}
