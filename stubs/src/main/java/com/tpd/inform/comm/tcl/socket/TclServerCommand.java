// Stand-in for the array client library: a command for the array's command server.
package com.tpd.inform.comm.tcl.socket;

import com.tpd.inform.comm.tcl.translator.TranslationMetaData;
import com.tpd.inform.comm.tcl.util.TPDTclFormatUtil;
import com.tpd.inform.data.base.TPDLpid;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A command name with its arguments; {@link #toTclCommand()} writes it in Tcl list syntax. The
 * builder's filters become options: {@code -vv <name>}, {@code -nsp <n:s:p>}, {@code -lun <id>},
 * {@code -host <name>}, {@code -stats}, a list of volume names as a braced positional list.
 */
public final class TclServerCommand {

    private final String name;

    private final List<Object> args;

    private TclServerCommand(String name, List<Object> args) {
        this.name = name;
        this.args = Collections.unmodifiableList(new ArrayList<>(args));
    }

    public String toTclCommand() {
        return TPDTclFormatUtil.formatTclCommand(name, args.toArray());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TclServerCommand && toTclCommand().equals(((TclServerCommand) other).toTclCommand());
    }

    @Override
    public int hashCode() {
        return toTclCommand().hashCode();
    }

    @Override
    public String toString() {
        return toTclCommand();
    }

    /** Collects the arguments of one command. */
    public static final class Builder {

        private final String name;

        private final List<Object> args = new ArrayList<>();

        Builder(String name) {
            this.name = name;
        }

        /** A plain option word such as "-n". */
        public Builder parameter(String option) {
            args.add(option);
            return this;
        }

        /** Only these volumes. */
        public Builder volumesFilter(List<String> volumeNames) {
            args.add(new ArrayList<>(volumeNames));
            return this;
        }

        /** Only this volume. */
        public Builder volumeFilter(String volumeName) {
            args.add("-vv");
            args.add(volumeName);
            return this;
        }

        /** Only the port at this node:slot:port of the array. */
        public Builder portMasks(TranslationMetaData metaData, TPDLpid lpid) {
            args.add("-nsp");
            args.add(lpid.toString());
            return this;
        }

        /** Only the VLUN of this LUN, volume and host through the port. */
        public Builder vlunFilter(TranslationMetaData metaData, TPDLpid lpid, String lunId, String volumeName,
                String hostName) {
            args.add("-lun");
            args.add(lunId);
            volumeFilter(volumeName);
            args.add("-host");
            args.add(hostName);
            return portMasks(metaData, lpid);
        }

        /** Answer the statistics counters of each object. */
        public Builder statsFilter() {
            args.add("-stats");
            return this;
        }

        public TclServerCommand build() {
            return new TclServerCommand(name, args);
        }
    }
}
