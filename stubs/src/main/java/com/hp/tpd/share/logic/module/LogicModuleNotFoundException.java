// Stand-in for the host web framework: raised when no logic module class exists for an interface and API version.
package com.hp.tpd.share.logic.module;

import com.hp.tpd.share.BaseException;

public class LogicModuleNotFoundException extends BaseException {

    private static final long serialVersionUID = 1L;

    public LogicModuleNotFoundException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
