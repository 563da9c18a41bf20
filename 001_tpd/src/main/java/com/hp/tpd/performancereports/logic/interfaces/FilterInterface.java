package com.hp.tpd.performancereports.logic.interfaces;

import com.hp.tpd.performancereports.logic.constants.FilterAttribute;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ObjectSelectionDataV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.base.TPDBaseObject;

import java.util.List;

/**
 * Every method starts from a TPDBaseObject. The last two also narrow by an attribute name.
 */
public interface FilterInterface {
    //Fetch the filter object and their attributes for the available TPD Object
    public ObjectSelectionDataV1 fetchObjectSelections(TPDBaseObject baseObject) throws BaseException;

    //Fetch the Objects based on the Attributes for the TPD Object
    public ObjectSelectionDataV1 fetchObjectsSelectedByAttribute(TPDBaseObject baseObject, String attribute_name) throws BaseException;

    // Fetch the Attributes of specified TPD Object
    public List<FilterAttribute> getFilterAttributes(TPDBaseObject baseObject, String attribute_name) throws BaseException;
}
