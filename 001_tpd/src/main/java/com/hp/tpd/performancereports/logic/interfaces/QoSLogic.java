/*
 * Declares QoS reporting on top of BaseLogic: performance data for one object and the filter list
 * for a compare-by choice.
 */
package com.hp.tpd.performancereports.logic.interfaces;

import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.base.OverAllPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.qos.QoSFilterDataV1;
import com.hp.tpd.share.BaseException;

import java.net.URI;
import java.util.List;

import javax.ws.rs.core.UriInfo;

public interface QoSLogic extends BaseLogic {

    /**
     * Takes a single metric string and an instanceDescription alongside QueryParameters.
     */
    public OverAllPerformanceDataV1 getQoSPerformanceData(final URI selfUri, final String tpdId, final String objectId, final QueryParameters queryParameters, final String metric, String instanceDescription)throws BaseException;

    public List<QoSFilterDataV1> getFilters(UriInfo selfUri,String tpdId, String compareBy)throws BaseException;
}
