package com.hp.tpd.performancereports.uiview.web.v1.model.remotecopy;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1;

/**
 * UIView specific definition. Version specific. Reuse the {@link StandardTemplateDataV1}.
 * 
 */
public interface RemoteCopyLinkStandardTemplateDataV1 extends StandardTemplateDataV1 {
    
}
