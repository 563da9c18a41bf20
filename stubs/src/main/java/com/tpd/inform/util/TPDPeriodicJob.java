// Stand-in for the array client library: a job that carries its own repeat interval.
package com.tpd.inform.util;

import java.util.concurrent.TimeUnit;

public abstract class TPDPeriodicJob extends TPDJob {

    public abstract int getInterval();

    public abstract TimeUnit getIntervalUnits();
}
