/*
 * Exposes a CPG's RAID, device type, warning threshold, space, volume count and adaptive
 * optimization settings to the report layer by casting the inherited apiObject to TPDCpg and
 * reading it on each call. Space figures are converted from bytes into the unit returned by
 * getCapacityUnit(), while the AO configuration name takes one more lookup through the TPDApi
 * singleton's provisioning manager. Every getter assumes apiObject holds a TPDCpg.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.cpg;

import com.hp.tpd.performancereports.web.v1.model.cpg.CPGFilterDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.FilterDataWrapperV1;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;
import com.hp.tpd.share.web.wrappers.util.WrapperUtil;
import com.tpd.inform.api.TPDApi;
import com.tpd.inform.data.ao.TPDAOConfiguration;
import com.tpd.inform.data.base.TPDDevType;
import com.tpd.inform.data.provisioning.TPDCpg;
import com.tpd.inform.data.provisioning.TPDRaid;

public class CPGFilterDataWrapperV1 extends FilterDataWrapperV1 implements CPGFilterDataV1 {
    
    @Override
    public String getRaidDeviceTypeText() {
        // The cast throws ClassCastException if the base class holds any other API object type.
        TPDCpg cpg = (TPDCpg) super.apiObject;

        return WrapperUtil.getRaidAndDeviceType(cpg.getRaid(), cpg.getDeviceType());
    }

    @Override
    public String getRaidTypeText() {
        TPDRaid raid = ((TPDCpg) super.apiObject).getRaid();
        return WrapperUtil.getFriendlyRaidText(raid);
    }

    @Override
    public String getDeviceTypeText() {
        TPDDevType deviceType = ((TPDCpg) super.apiObject).getDeviceType();
        return deviceType.toString();
    }
    
    @Override
    public Integer getWarningPercent() {
        // getWarningPercent and getPercWarning both read getPercWarning, so the two names always
        // return the same value.
        return ((TPDCpg) super.apiObject).getPercWarning();
    }

    @Override
    public Integer getPercWarning() {
        return ((TPDCpg) super.apiObject).getPercWarning();
    }

    @Override
    public Long getFreeSpace() {
        // The CPG reports raw byte counts, so each space getter converts from CapacityUnit.iB into
        // whatever unit the base class currently reports.
        return CapacityUnit.longValueOf(((TPDCpg) super.apiObject).getFreeSpace(), CapacityUnit.iB, getCapacityUnit());
    }
    
    @Override
    public Long getFreeRawSpace() {
        return CapacityUnit.longValueOf(((TPDCpg) super.apiObject).getFreeRawSpace(), CapacityUnit.iB, getCapacityUnit());
    }

    @Override
    public Long getUsedSpace() {
        return CapacityUnit.longValueOf(((TPDCpg) super.apiObject).getUsedSpace(), CapacityUnit.iB, getCapacityUnit());
    }
    
    @Override
    public Integer getVvCount() {
        return ((TPDCpg) super.apiObject).getVvCount();
    }

    @Override
    public Long getAoConfigurationID() {
        return ((TPDCpg) super.apiObject).getAoConfigurationID();
    }
    
    @Override
    public String getAOConfigurationName(){
        //Get CPG AO Configuration ID
        long aoConfigID = ((TPDCpg) super.apiObject).getAoConfigurationID();
        // "-" is the placeholder shown when the CPG has no AO configuration or the lookup finds
        // none.
        String aoConfigurationName = "-";
        
        // An ID of 0 is taken to mean no AO configuration is attached, so no lookup is made.
        if(aoConfigID != 0){
            //get cpg-ao configuration
            TPDAOConfiguration tpdAOConfig = TPDApi.getInstance().getProvisioningManager().getAdaptiveOptimizationConfig(super.apiObject.getArrayUID(), aoConfigID);
            // The lookup is keyed by the array UID plus the configuration ID, and a null result
            // keeps the "-" placeholder.
            if(tpdAOConfig != null)
                aoConfigurationName = tpdAOConfig.getName();
        }      
        
        return aoConfigurationName;
    }

}
