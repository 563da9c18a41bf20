/*
 * Reads CPGs and AO configurations for one storage array through the TPDApi provisioning manager
 * and returns them as new ArrayLists, with one method filtering CPGs by their AO configuration ID.
 */
package com.hp.tpd.performancereports.logic.tpd.utils;

import com.tpd.inform.api.TPDApi;
import com.tpd.inform.data.ao.TPDAOConfiguration;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.provisioning.TPDCpg;
import com.tpd.inform.datastore.immutable.IList;

import java.util.ArrayList;
import java.util.List;

public class AOUtils {
    public static List<TPDCpg> getNonAOCpgs( final TPDStorageArray tpdStorageArray ) {

        final List<TPDCpg> cpgs = new ArrayList<TPDCpg>();
        final IList<TPDCpg> objects = TPDApi.getInstance().getProvisioningManager().getCpgs( tpdStorageArray );

        for ( final TPDCpg tpdCpg : objects ) {

            // Only CPGs whose AO configuration ID is exactly 0 are kept; an array with no CPGs
            // gives an empty list.
            if ( tpdCpg.getAoConfigurationID() == 0 ) {
                cpgs.add( tpdCpg );
            }
        }

        return cpgs;
    }

    /**
     * Copies every configuration, unfiltered and in iteration order, into a fresh list the caller
     * can change.
     */
    public static List<TPDAOConfiguration> getAOConfigurations( final TPDStorageArray tpdStorageArray ) {
        final List<TPDAOConfiguration> aoConfiguration = new ArrayList<TPDAOConfiguration>();
        final IList<TPDAOConfiguration> objects = TPDApi.getInstance().getProvisioningManager()
                .getAdaptiveOptimizationConfigs( tpdStorageArray );
        for ( final TPDAOConfiguration object : objects ) {
            aoConfiguration.add( object );
        }
        return aoConfiguration;
    }

}
