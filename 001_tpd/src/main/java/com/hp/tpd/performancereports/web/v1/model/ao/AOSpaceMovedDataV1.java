/*
 * Breaks AO-moved space into snapshot, admin and user components plus a total, each a Double under
 * a JSON key equal to its property name. The total is a separate settable field, so nothing here
 * forces it to equal the sum of the parts.
 */
package com.hp.tpd.performancereports.web.v1.model.ao;

import com.hp.tpd.share.web.model.base.BaseGet;

import org.codehaus.jackson.annotate.JsonProperty;

public interface AOSpaceMovedDataV1 extends BaseGet {

    @JsonProperty("snapSpaceMoved")
    public Double getSnapSpaceMoved();

    @JsonProperty("snapSpaceMoved")
    public void setSnapSpaceMoved(Double snapSpaceMoved);

    @JsonProperty("adminSpaceMoved")
    public Double getAdminSpaceMoved();

    @JsonProperty("adminSpaceMoved")
    public void setAdminSpaceMoved(Double adminSpaceMoved);

    @JsonProperty("userSpaceMoved")
    public Double getUserSpaceMoved();

    @JsonProperty("userSpaceMoved")
    public void setUserSpaceMoved(Double userSpaceMoved);

    @JsonProperty("totalSpaceMoved")
    public Double getTotalSpaceMoved();

    @JsonProperty("totalSpaceMoved")
    public void setTotalSpaceMoved(Double totalSpaceMoved);

}
