// Stand-in for the array client library: the checked exception of array and store calls
package com.tpd.inform.data.exception;

public class TPDException extends Exception {
    private static final long serialVersionUID = 1L;

    public TPDException(String message) {
        super(message);
    }

    public TPDException(String message, Throwable cause) {
        super(message, cause);
    }
}
