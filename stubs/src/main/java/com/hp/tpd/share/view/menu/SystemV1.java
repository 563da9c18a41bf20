// Stand-in for the host web framework: a storage system as the console lists it (WWN and name).
package com.hp.tpd.share.view.menu;

import com.hp.tpd.share.web.model.base.BaseGet;

import org.codehaus.jackson.annotate.JsonProperty;

public interface SystemV1 extends BaseGet {

    @JsonProperty("wwn")
    String getWWN();

    @JsonProperty("name")
    String getName();
}
