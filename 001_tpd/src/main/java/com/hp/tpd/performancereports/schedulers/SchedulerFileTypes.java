/*
 * Two file types; toString() returns the lowercase extension, so PDF.toString() is "pdf" while
 * PDF.name() stays "PDF", and valueOf("pdf") throws.
 */
package com.hp.tpd.performancereports.schedulers;

/**
 * File types of generated scheduled and exported reports. Requests hold the constant name;
 * toString() gives the file extension.
 */
public enum SchedulerFileTypes {
    PDF("pdf"),
    CSV("csv");

    private final String extension;

    private SchedulerFileTypes(String extension) {
        this.extension = extension;
    }

    @Override
    public String toString() {
        return this.extension;
    }
}
