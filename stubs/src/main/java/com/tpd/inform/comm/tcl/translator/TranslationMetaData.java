// Stand-in for the array client library: what a command builder needs to name an array's objects.
package com.tpd.inform.comm.tcl.translator;

/** The array whose objects the built command names. */
public class TranslationMetaData {

    private final String arrayUID;

    public TranslationMetaData(String arrayUID) {
        this.arrayUID = arrayUID;
    }

    public String getArrayUID() {
        return arrayUID;
    }
}
