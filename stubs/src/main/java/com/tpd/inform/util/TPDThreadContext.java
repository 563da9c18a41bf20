// Stand-in for the array client library: the context a job runs in.
package com.tpd.inform.util;

/**
 * Handed to {@link TPDJob#updateThreadContext} before a job runs; the job tags it with the array
 * it works on. The context of the running job is available to the code it calls.
 */
public class TPDThreadContext {

    private static final ThreadLocal<TPDThreadContext> CURRENT = new ThreadLocal<>();

    public String arrayUID;

    public static TPDThreadContext current() {
        return CURRENT.get();
    }

    static void setCurrent(TPDThreadContext context) {
        if (context == null) {
            CURRENT.remove();
        } else {
            CURRENT.set(context);
        }
    }
}
