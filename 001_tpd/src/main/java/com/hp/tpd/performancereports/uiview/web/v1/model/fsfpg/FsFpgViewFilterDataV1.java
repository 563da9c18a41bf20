/*
 * Carries two lists of file storage pools under the JSON keys availableObjects and
 * selectedObjects, in addition to the fields BaseGet contributes.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.fsfpg;

import com.hp.tpd.provisioning.web.v1.model.filestoragepool.FileStoragePoolV1;
import com.hp.tpd.share.web.model.base.BaseGet;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface FsFpgViewFilterDataV1
        extends BaseGet {

    /**
     * The setter and getter of each list share one key, so each list serializes and deserializes
     * under the same name.
     */
    @JsonProperty("availableObjects")
    void setAvailableObjects(List<FileStoragePoolV1> fsFpgItems);

    @JsonProperty("availableObjects")
    List<FileStoragePoolV1> getAvailableObjects();

    @JsonProperty("selectedObjects")
    void setSelectedObjects(List<FileStoragePoolV1> fsFpgItems);

    @JsonProperty("selectedObjects")
    List<FileStoragePoolV1> getSelectedObjects();
}
