// Stand-in for the host web framework: sends e-mail. There is no mail server here, so each message is written as a .eml file to the outbox directory.
package com.hp.tpd.share;

import com.hp.tpd.share.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicLong;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/** The outbox is the directory of system property tpd.mail.outbox, by default target/mail-outbox. */
public final class EmailUtils {

    public static final String OUTBOX_PROPERTY = "tpd.mail.outbox";

    private static final Logger LOGGER = Logger.getLogger(EmailUtils.class);

    private static final AtomicLong COUNTER = new AtomicLong();

    private EmailUtils() {
    }

    /**
     * Builds the message (body text, one part per attached file) and stores it in the outbox. The
     * SMTP server and the user it is sent for are kept as X-SMTP-Server and X-Requested-By headers.
     * Without a from address, JavaMail's local address of this process is the sender.
     */
    public static void sendEmail(final String user, final String smtpHost, final String smtpPort,
            final String fromAddress, final List<String> toAddresses, final String subject, final String body,
            final String[] attachments) throws MessagingException {
        final Properties properties = new Properties();
        properties.setProperty("mail.smtp.host", smtpHost);
        properties.setProperty("mail.smtp.port", smtpPort);
        final MimeMessage message = new MimeMessage(Session.getInstance(properties));
        if (fromAddress == null || fromAddress.trim().isEmpty()) {
            message.setFrom();
        } else {
            message.setFrom(new InternetAddress(fromAddress.trim()));
        }
        for (final String to : toAddresses) {
            message.addRecipient(Message.RecipientType.TO, new InternetAddress(to.trim()));
        }
        message.setSubject(subject);
        message.setHeader("X-SMTP-Server", smtpHost + ":" + smtpPort);
        message.setHeader("X-Requested-By", user);
        final MimeMultipart content = new MimeMultipart();
        final MimeBodyPart text = new MimeBodyPart();
        text.setText(body == null ? "" : body, "UTF-8");
        content.addBodyPart(text);
        for (final String path : attachments == null ? new String[0] : attachments) {
            final File file = new File(path);
            if (!file.isFile()) {
                throw new MessagingException("Attachment not found: " + path);
            }
            final MimeBodyPart attachment = new MimeBodyPart();
            attachment.setDataHandler(new DataHandler(new FileDataSource(file)));
            attachment.setFileName(file.getName());
            content.addBodyPart(attachment);
        }
        message.setContent(content);
        message.saveChanges();
        final File outbox = new File(System.getProperty(OUTBOX_PROPERTY, "target/mail-outbox"));
        final File eml = new File(outbox, System.currentTimeMillis() + "-" + COUNTER.incrementAndGet() + ".eml");
        try {
            if (!outbox.mkdirs() && !outbox.isDirectory()) {
                throw new IOException("Cannot create " + outbox);
            }
            try (OutputStream out = new FileOutputStream(eml)) {
                message.writeTo(out);
            }
        } catch (IOException e) {
            throw new MessagingException("Cannot write " + eml + ": " + e.getMessage(), e);
        }
        LOGGER.infof("Mail \"%s\" to %s stored in %s", subject, toAddresses, eml);
    }
}
