/*
 * Resolves an object UID to its template object through ValidationUtils.validateTemplateUID, using
 * the label "Template".
 */
package com.hp.tpd.performancereports.logic.tpd.utils;

import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.base.TPDBaseObject;

public class SystemReporterValidationUtils {
    public static TPDBaseObject validateObjectUID(String objectUID) throws BaseException {
        TPDBaseObject systemUid = ValidationUtils.validateTemplateUID(objectUID, "Template");

        return systemUid;
    }
}
