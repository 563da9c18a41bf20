/*
 * Holds the request fields for selecting remote-copy link objects: a target string and an rcLinks
 * string added to the base selection-create fields, stored and returned unchanged.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.remotecopy;

import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ObjectSelectionCreateV1;

public class RCLinkObjectSelectionCreateV1 extends ObjectSelectionCreateV1 {

    private String target; 
    private String rcLinks; 
    
    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getRcLinks() {
        return rcLinks;
    }

    public void setRcLinks(String rcLinks) {
        this.rcLinks = rcLinks;
    }
}
