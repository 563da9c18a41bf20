// Stand-in for the host web framework: one live sample, the row of counters of each object keyed by its identifier.
package com.hp.tpd.realtime;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Serializable, because the sample stores write it to files. */
public class RealTimeIndentifierValuesMap implements Serializable {

    private static final long serialVersionUID = 1L;

    private Map<String, List> identifierValuesMap = new HashMap<>();

    public Map<String, List> getIdentifierValuesMap() {
        return identifierValuesMap;
    }

    public void setIdentifierValuesMap(final Map<String, List> identifierValuesMap) {
        this.identifierValuesMap = identifierValuesMap;
    }
}
