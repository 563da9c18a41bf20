/*
 * Carries the outcome of turning a request string into integers: the parsed values, whether at
 * least one was valid, and the original input, which foundAnyValidIntegers combines into a pass or
 * fail.
 */
package com.hp.tpd.performancereports.logic.tpd.utils;

import java.util.List;

public class ValidIntegers {
    private boolean foundAtleastOne;
    private List<Integer> integers;
    private String input;

    public ValidIntegers() {
    }

    /**
     * The Boolean flag is unboxed into the primitive field, so passing null throws
     * NullPointerException.
     */
    public ValidIntegers(Boolean foundAtleastOne, List<Integer> integers, String input) {
        this.foundAtleastOne = foundAtleastOne;
        this.integers = integers;
        this.input = input;
    }

    public boolean isFoundAtleastOne() {
        return foundAtleastOne;
    }

    public void setFoundAtleastOne(boolean foundAtleastOne) {
        this.foundAtleastOne = foundAtleastOne;
    }

    public List<Integer> getIntegers() {
        return integers;
    }

    public void setIntegers(List<Integer> integers) {
        this.integers = integers;
    }

    public String getInput() {
        return input;
    }

    public void setInput(String input) {
        this.input = input;
    }

    public boolean foundAnyValidIntegers() {
        boolean foundValidIntegers = true;
        // Fails only when input was given but nothing in it was valid; a null input means no
        // filter and passes.
        if (input != null && foundAtleastOne == false) {
            foundValidIntegers = false;
        } else {
            foundValidIntegers = true;
        }
        return foundValidIntegers;
    }
}
