/*
 * Declares read access to standard templates for an array: a list shaped by orderBy and a
 * singleCapacity flag, or one template by type and UID. Both methods take a base URI and may throw
 * BaseException.
 */
package com.hp.tpd.performancereports.uiview.logic.interfaces;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logic.module.LogicModule;

import java.net.URI;
import java.util.List;

public interface StandardTemplateViewLogic extends LogicModule
{

    public abstract List<StandardTemplateDataV1> getStandardTemplates(
            URI baseUri,
            String arrayUID,
            String orderBy,
            boolean singleCapacity)
            throws BaseException;

    public abstract StandardTemplateDataV1 getStandardTemplateWithUID(URI baseUri, String arrayUID, String type,
            String uid)
            throws BaseException;

}
