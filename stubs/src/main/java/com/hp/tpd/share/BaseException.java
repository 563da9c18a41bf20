// Stand-in for the host web framework: the checked exception that carries an HTTP status and error details.
package com.hp.tpd.share;

import com.hp.tpd.share.chrp.errors.MessageRegistryStore;
import com.hp.tpd.share.resteasy.filters.ClientSessionDataStore;
import com.hp.tpd.share.resteasy.filters.ClientSessionData;

import java.util.Arrays;
import java.util.List;

/**
 * A failure that the REST handlers turn into an HTTP status and a JSON error body. The status is
 * 500 unless given, or taken from a BaseException cause.
 */
public class BaseException extends Exception {

    private static final long serialVersionUID = 1L;

    public static final int DEFAULT_STATUS = 500;

    private final int httpStatusCode;

    private ExtendedErrorMessage extendedErrorMessage;

    public BaseException(final String message) {
        this(message, DEFAULT_STATUS);
    }

    public BaseException(final String message, final int httpStatusCode) {
        super(message);
        this.httpStatusCode = httpStatusCode;
    }

    public BaseException(final String message, final Throwable cause) {
        super(message, cause);
        this.httpStatusCode = statusOf(cause);
    }

    public BaseException(final Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
        this.httpStatusCode = statusOf(cause);
    }

    private static int statusOf(final Throwable cause) {
        return cause instanceof BaseException ? ((BaseException) cause).getHttpStatusCode() : DEFAULT_STATUS;
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }

    public BaseException setExtendedErrorMessage(final String messageId, final String... messageArgs) {
        this.extendedErrorMessage = new ExtendedErrorMessage(messageId, messageArgs, getMessage());
        return this;
    }

    /**
     * The message registered for this error, localised for the current session; without a message
     * id, the exception message.
     */
    public ExtendedErrorMessage getExtendedErrorMessage() {
        return extendedErrorMessage != null ? extendedErrorMessage
                : new ExtendedErrorMessage(null, new String[0], getMessage());
    }

    /** A message id with its arguments, and the text it resolves to. */
    public static class ExtendedErrorMessage {

        private final String messageId;

        private final List<String> messageArgs;

        private final String defaultText;

        public ExtendedErrorMessage(final String messageId, final String[] messageArgs, final String defaultText) {
            this.messageId = messageId;
            this.messageArgs = messageArgs == null ? List.of() : Arrays.asList(messageArgs);
            this.defaultText = defaultText;
        }

        public String getMessageId() {
            return messageId;
        }

        public List<String> getMessageArgs() {
            return messageArgs;
        }

        public String getMessage() {
            if (messageId == null) {
                return defaultText;
            }
            final ClientSessionData session = ClientSessionDataStore.INSTANCE.getSessionData();
            return MessageRegistryStore.INSTANCE.getLocalizedMessage(session.getApiVersion(), session.getLocale(),
                    messageId, messageArgs, defaultText);
        }
    }
}
