/*
 * Adds to SystemDataV1 the list of per-configuration AO move records, exposed in JSON as
 * aoMovesData rather than under the accessor name.
 */
package com.hp.tpd.performancereports.web.v1.model.ao;

import com.hp.tpd.performancereports.web.v1.model.base.SystemDataV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface SystemAOMovesDataV1 extends SystemDataV1 {

    @JsonProperty("aoMovesData")
    public List<AOMovesDataV1> getAoMoves();

    @JsonProperty("aoMovesData")
    public void setAoMoves(List<AOMovesDataV1> aoMoves);
}
