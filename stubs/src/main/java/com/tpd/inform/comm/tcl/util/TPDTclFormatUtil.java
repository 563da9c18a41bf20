// Stand-in for the array client library: writes commands in Tcl list syntax.
package com.tpd.inform.comm.tcl.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A command is its name followed by its arguments, separated by spaces. A collection becomes a
 * braced list ({@code {a b}}, {@code {}} when empty); a word that is empty or holds white space or
 * braces is braced too. {@link #parse} reads such a line back into words and nested lists.
 */
public final class TPDTclFormatUtil {

    private TPDTclFormatUtil() {
    }

    public static String formatTclCommand(String command, Object... args) {
        StringBuilder line = new StringBuilder(command);
        for (Object arg : args) {
            line.append(' ').append(format(arg));
        }
        return line.toString();
    }

    static String format(Object value) {
        if (value instanceof Collection) {
            List<String> items = new ArrayList<>();
            for (Object item : (Collection<?>) value) {
                items.add(format(item));
            }
            return "{" + String.join(" ", items) + "}";
        }
        if (value instanceof Object[]) {
            return format(java.util.Arrays.asList((Object[]) value));
        }
        String word = String.valueOf(value);
        return word.isEmpty() || word.matches(".*[\\s{}].*") ? "{" + word + "}" : word;
    }

    /**
     * The words of a command line; a braced group is a nested List of its words (a braced word
     * without inner white space is a one-element list).
     */
    public static List<Object> parse(String line) {
        List<Object> words = new ArrayList<>();
        parse(line, 0, words);
        return words;
    }

    private static int parse(String line, int start, List<Object> into) {
        int i = start;
        while (i < line.length()) {
            char c = line.charAt(i);
            if (Character.isWhitespace(c)) {
                i++;
            } else if (c == '{') {
                List<Object> group = new ArrayList<>();
                i = parse(line, i + 1, group);
                into.add(group);
            } else if (c == '}') {
                return i + 1;
            } else {
                int end = i;
                while (end < line.length() && !Character.isWhitespace(line.charAt(end))
                        && line.charAt(end) != '{' && line.charAt(end) != '}') {
                    end++;
                }
                into.add(line.substring(i, end));
                i = end;
            }
        }
        return i;
    }
}
