package com.hp.tpd.performancereports.uiview.logic.interfaces;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.FilterByAttributeViewDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.FilterViewDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logic.module.LogicModule;

import java.net.URI;

import javax.ws.rs.core.UriInfo;

public interface FilterByAttributeViewLogic extends LogicModule 
{
   /**
    * This call takes a java.net.URI despite the parameter name uriInfo, while getFilter takes a
    * JAX-RS UriInfo plus context and priority strings.
    */
   public FilterByAttributeViewDataV1 getFilterByAttribute(URI uriInfo, String resourceType, String applicationName)
                    throws BaseException;
   
   public FilterViewDataV1 getFilter(UriInfo uriInfo, String resourceType, String applicationName, String context, String priority)
      throws BaseException; 

}
