/*
 * Adds one stored string, the UID of the selected VV object, to the VV filter data. Its setter and
 * getter only store and return it, and everything else is inherited.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.vv;

import com.hp.tpd.performancereports.web.v1.model.vv.VVObjectSelectionFilterDataV1;

public class VVObjectFilterDataWrapperV1 extends VVFilterDataWrapperV1 implements VVObjectSelectionFilterDataV1 {


    private String filterSelectedObjectUID;


    public void setSelectedVVObjectUID(String filterSelectedObjectUID) {

        this.filterSelectedObjectUID = filterSelectedObjectUID;


    }

    @Override
    public String getSelectedVVObjectUID() {

        return this.filterSelectedObjectUID;
    }

}
