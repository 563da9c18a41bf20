// Stand-in for the host web framework: the REST model of one array object (the wrapped array object, its ids and system).
package com.hp.tpd.share.web.model.base;

import com.hp.tpd.share.web.wrappers.util.CapacityUnit;
import com.tpd.inform.data.base.TPDBaseObject;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;

public interface DeviceGet extends BaseGet {

    /** The wrapped array object, as the type the caller expects. */
    @JsonIgnore
    <A extends TPDBaseObject> A getApiObject();

    void setApiObject(TPDBaseObject apiObject);

    @JsonProperty("uid")
    String getUID();

    @JsonIgnore
    Long getId();

    @JsonProperty("name")
    String getName();

    @JsonProperty("systemWWN")
    String getSystemWWN();

    void setSystemWWN(String systemWWN);

    void setSystemName(String systemName);

    void setCapacityUnit(CapacityUnit capacityUnit);

    @JsonIgnore
    List<String> getAlertsUIDs();
}
