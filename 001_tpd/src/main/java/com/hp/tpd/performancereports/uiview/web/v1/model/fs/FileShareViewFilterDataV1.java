/*
 * Carries two lists of file service nodes under the JSON keys availableObjects and
 * selectedObjects, in addition to the fields from BaseGet.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.fs;

import com.hp.tpd.provisioning.web.v1.model.fileservice.FileServiceNodeV1;
import com.hp.tpd.share.web.model.base.BaseGet;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface FileShareViewFilterDataV1
        extends BaseGet {

    /**
     * Using the same key on the setter and the getter keeps each list's JSON name identical when
     * it is read and when it is written.
     */
    @JsonProperty("availableObjects")
    void setAvailableObjects(List<FileServiceNodeV1> fsItems);

    @JsonProperty("availableObjects")
    List<FileServiceNodeV1> getAvailableObjects();

    @JsonProperty("selectedObjects")
    void setSelectedObjects(List<FileServiceNodeV1> fsItems);

    @JsonProperty("selectedObjects")
    List<FileServiceNodeV1> getSelectedObjects();
}
