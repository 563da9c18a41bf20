// Stand-in for the host web framework: the shared logger, writing to the console through java.util.logging.
package com.hp.tpd.share.logger;

import java.util.IllegalFormatException;
import java.util.logging.Level;
import java.util.logging.LogRecord;

/**
 * Named logger. The plain level methods join their arguments; the methods ending in "f" format
 * them with String.format. A Throwable given as the last argument is logged with its stack trace.
 */
public class Logger {

    private final java.util.logging.Logger delegate;

    private Logger(final String name) {
        this.delegate = java.util.logging.Logger.getLogger(name);
    }

    public static Logger getLogger(final Class<?> type) {
        return new Logger(type.getName());
    }

    public static Logger getLogger(final String name) {
        return new Logger(name);
    }

    public boolean isDebugEnabled() {
        return delegate.isLoggable(Level.FINE);
    }

    public void debug(final String message, final Object... parts) {
        log(Level.FINE, false, message, parts);
    }

    public void debug(final int verbosity, final String message) {
        log(Level.FINE, false, message);
    }

    public void info(final String message, final Object... parts) {
        log(Level.INFO, false, message, parts);
    }

    public void warn(final String message, final Object... parts) {
        log(Level.WARNING, false, message, parts);
    }

    public void warn(final int verbosity, final String message) {
        log(Level.WARNING, false, message);
    }

    public void error(final String message, final Object... parts) {
        log(Level.SEVERE, false, message, parts);
    }

    public void debugf(final String format, final Object... args) {
        log(Level.FINE, true, format, args);
    }

    public void infof(final String format, final Object... args) {
        log(Level.INFO, true, format, args);
    }

    public void warnf(final String format, final Object... args) {
        log(Level.WARNING, true, format, args);
    }

    public void errorf(final String format, final Object... args) {
        log(Level.SEVERE, true, format, args);
    }

    public void errorf(final int verbosity, final String format, final Object... args) {
        log(Level.SEVERE, true, format, args);
    }

    private void log(final Level level, final boolean formatted, final String message, final Object... args) {
        if (!delegate.isLoggable(level)) {
            return;
        }
        Throwable thrown = null;
        if (args.length > 0 && args[args.length - 1] instanceof Throwable) {
            thrown = (Throwable) args[args.length - 1];
        }
        String text = String.valueOf(message);
        if (formatted) {
            try {
                text = String.format(text, args);
            } catch (IllegalFormatException e) {
                text = join(text, args);
            }
        } else {
            text = join(text, args);
        }
        final LogRecord record = new LogRecord(level, text);
        record.setLoggerName(delegate.getName());
        record.setSourceClassName(delegate.getName());
        record.setSourceMethodName("");
        record.setThrown(thrown);
        delegate.log(record);
    }

    private static String join(final String message, final Object[] parts) {
        final StringBuilder text = new StringBuilder(message);
        for (final Object part : parts) {
            text.append(part instanceof Object[] ? java.util.Arrays.toString((Object[]) part) : String.valueOf(part));
        }
        return text.toString();
    }
}
