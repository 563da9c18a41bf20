// Stand-in for the host web framework: the registry of localised message texts.
package com.hp.tpd.share.chrp.errors;

import com.hp.tpd.share.logic.module.ApiVersion;

import java.text.MessageFormat;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Texts come from the resource bundle "messages" on the class path, in the client's locale, with
 * {0}-style arguments filled in. Without a bundle or key, the caller's default text is the answer.
 */
public enum MessageRegistryStore {

    INSTANCE;

    public static final String BUNDLE = "messages";

    public String getLocalizedMessage(final ApiVersion apiVersion, final String locale, final String messageId,
            final List<String> messageArgs, final String defaultText) {
        try {
            final ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE,
                    locale == null ? Locale.getDefault() : Locale.forLanguageTag(locale));
            final String pattern = bundle.getString(messageId);
            return messageArgs == null ? pattern : MessageFormat.format(pattern, messageArgs.toArray());
        } catch (MissingResourceException e) {
            return defaultText;
        }
    }
}
