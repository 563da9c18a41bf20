/*
 * Builds the lists of storage systems a performance report can be compared with. It loads the
 * arrays accessible to the session and keeps each array, other than the report's own system, that
 * the template accepts. These are then split into selected and available systems by the template's
 * stored compare-with string, and both lists are handed to the parent class. Compare-with
 * selection by system is not supported and always throws.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.web.model.base.DeviceGet;
import com.hp.tpd.system.intercomm.SystemCommunicator;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.core.UriInfo;

/**
 * 
 * System wrapper implementation extends the ObjectSelectionDataWrapperV1
 * class of web layer.
 * 
 * 
 */
public class SystemObjectSelectionDataWrapperV1 extends ObjectSelectionDataWrapperV1
{
    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public void processObjectSelection(UriInfo uriInfo, String sessionToken, String systemUID, TPDBaseObject objectUID)
     throws BaseException
    {
        // The array list is fetched using the request's base URI and the session token.
        List<TPDStorageArray> accessibleArrays = SystemUtil.getAccessibleArrays(uriInfo.getBaseUri(), sessionToken);

        // The object passed in must be a TPDPerformanceReportTemplate or this cast throws
        // ClassCastException.
        TPDPerformanceReportTemplate reportOrTemplate = (TPDPerformanceReportTemplate) objectUID;

        List<String> availableSystemsToCompareWith = new ArrayList<String>();

        for (TPDStorageArray array : accessibleArrays)
        {
            // Skips the report's own system, so it is never offered for comparison.
            if (!array.getArrayUID().equals(systemUID)) 
            {
                // Load the license data only while no min supported version is set.
                if (reportOrTemplate.getMinSupporedVersion() == null)
                {
                    // Runs inside the loop, once for each other array, only while the template has
                    // no min supported version, and sets license data before isValidTemplate is
                    // called.
                    ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(reportOrTemplate);  
                    componentInterface.setLicenseData(reportOrTemplate);
                }

                if (reportOrTemplate.isValidTemplate(array))
                {
                    availableSystemsToCompareWith.add(array.getArrayUID());           
                }
            }
        }
        // May be null, in which case every valid system goes to the available list.
        String selectedCompareWithSystems = reportOrTemplate.getSystemsToCompareWith();
        
        List<DeviceGet> availableSystems = new ArrayList<DeviceGet>();
        List<DeviceGet> selectedSystems = new ArrayList<DeviceGet>();
        

        for (String systemWWN : availableSystemsToCompareWith)
        {
            // Uses a substring test on the stored string; for example, with valid systems Y and Z
            // and a stored value of "Z", Z becomes selected and Y available.
            if (selectedCompareWithSystems != null && selectedCompareWithSystems.contains(systemWWN))
            {
                // Each system is fetched by UID with the request URI and session token; both lists
                // hold these fetched devices.
                selectedSystems.add(SystemCommunicator.getSystem(uriInfo.getRequestUri(), sessionToken, systemWWN));
            }
            else
            {
                availableSystems.add(SystemCommunicator.getSystem(uriInfo.getRequestUri(), sessionToken, systemWWN));
            }
        }
        setAvailableObjects(availableSystems);
        setSelectedObjects(selectedSystems);
    }

    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public void processCompareWithObjectSelection(UriInfo uriInfo, String sessionToken, String systemUID,
     TPDBaseObject objectUID, String compareWithSystemWWN) throws BaseException
    {
        // Always throws, so callers must not route compare-with selection to this class.
        throw new BaseException("Compare with is not supported");
    }
}
