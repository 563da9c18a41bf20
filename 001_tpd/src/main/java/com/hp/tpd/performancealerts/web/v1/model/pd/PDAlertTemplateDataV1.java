package com.hp.tpd.performancealerts.web.v1.model.pd;

import com.hp.tpd.performancealerts.web.v1.model.base.StandardAlertTemplateDataV1;

import org.codehaus.jackson.annotate.JsonProperty;

public interface PDAlertTemplateDataV1 extends StandardAlertTemplateDataV1 {

    /**
     * @return A string that has an indicator for which object are selected/not selected
     */
    @JsonProperty("pdIds")
    public String getPDIds();

    @JsonProperty("pdIds")
    public void setPDIds(String pdIds);

    /**
     * The key is plural diskTypes here, while the create request uses diskType.
     */
    @JsonProperty("diskTypes")
    public String getDiskTypes();

    @JsonProperty("diskTypes")
    public void setDiskTypes(String diskTypes);
}
