/* Stand-in for the host library type com.adventnet.management.transaction.UserTransactionException: only the members this project calls. */
package com.adventnet.management.transaction;

/** Thrown when a user-storage transaction fails. */
public class UserTransactionException extends Exception {

    public UserTransactionException() {
        super();
    }

    public UserTransactionException(String message) {
        super(message);
    }
}
