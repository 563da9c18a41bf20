/*
 * Keeps the strings found valid from a request, whether any were found, and the raw request, so
 * foundAnyValidSets can tell an absent request from one where nothing was valid.
 */
package com.hp.tpd.performancereports.logic.tpd.utils;

import java.util.List;

public class ValidStrings {
    private boolean foundAtleastOne;
    private List<String> strings;
    private String input;

    public ValidStrings() {
    }

    public ValidStrings(Boolean foundAtleastOne, List<String> strings, String input) {
        this.foundAtleastOne = foundAtleastOne;
        this.strings = strings;
        this.input = input;
    }

    public boolean isFoundAtleastOne() {
        return foundAtleastOne;
    }

    public void setFoundAtleastOne(boolean foundAtleastOne) {
        this.foundAtleastOne = foundAtleastOne;
    }

    public List<String> getStrings() {
        return strings;
    }

    public void setStrings(List<String> strings) {
        this.strings = strings;
    }

    public String getInput() {
        return input;
    }

    public void setInput(String input) {
        this.input = input;
    }

    public boolean foundAnyValidSets() {
        boolean foundValidSets = true;
        // A null input is treated as no request and passes; a non-null input passes only if
        // foundAtleastOne was set.
        if (input != null && foundAtleastOne == false) {
            foundValidSets = false;
        } else {
            foundValidSets = true;
        }
        return foundValidSets;
    }
}
