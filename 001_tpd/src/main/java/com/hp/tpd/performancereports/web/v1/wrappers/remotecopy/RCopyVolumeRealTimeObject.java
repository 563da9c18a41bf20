/*
 * Describes one real-time request for Remote Copy volume statistics. The parent class holds the
 * selection option, filter rule, value type, identifiers and metric set, and this class adds a
 * statistics type string. That string takes part in clone, hashCode and equals, so two requests
 * that differ only in their type are kept apart.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.remotecopy;

import com.hp.tpd.performancereports.logic.constants.FilterAttribute;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionRealTimeObject;

import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.apache.commons.lang.builder.EqualsBuilder;

/**
 * Class is used for generating request data
 */
public class RCopyVolumeRealTimeObject extends ObjectSelectionRealTimeObject
{
    private String rcvvStatsType;

    public RCopyVolumeRealTimeObject( ObjectSelectionOptions objectSelectionOption, FilterAttribute selectedFilterByRule, String valueType,
                                      List<String> identifiers,
                                      Set<String> metric, String rcvvStatsType )
    {
        super( objectSelectionOption, selectedFilterByRule, valueType, identifiers, metric );
        this.rcvvStatsType = rcvvStatsType;

    }

    /**
     * Leaves rcvvStatsType null until setRcvvStatsType is called.
     */
    public RCopyVolumeRealTimeObject()
    {
        super( );
    }


    @Override
    public Object clone() throws CloneNotSupportedException
    {
        // Rebuilds through the six-argument constructor, so the copy keeps rcvvStatsType along
        // with the parent's values and is always this exact class.
        return new RCopyVolumeRealTimeObject( getObjectSelectionOption(), getSelectedFilterByRule(),
                getValueType(), getIdentifiers(), getMetric(), rcvvStatsType );
    }

    public String getRcvvStatsType()
    {
        return rcvvStatsType;
    }

    public void setRcvvStatsType( String rcvvStatsType )
    {
        this.rcvvStatsType = rcvvStatsType;
    }

    @Override
    public int hashCode()
    {
        return Objects.hash( super.hashCode(), rcvvStatsType );
    }

    @Override
    public boolean equals( Object obj )
    {
        if ( obj == null )
        {
            return false;
        }
        if ( obj == this )
        {
            return true;
        }

        if ( obj.getClass(  ) != this.getClass(  ) )
        {
            return false;
        }

        final RCopyVolumeRealTimeObject that = ( RCopyVolumeRealTimeObject )obj;
        // Combines the parent's equals with a null-tolerant comparison of rcvvStatsType, in which
        // two null types count as equal.
        return new EqualsBuilder(  ).appendSuper( super.equals( obj ) )
            .append( this.rcvvStatsType, that.rcvvStatsType )
            .isEquals(  );
    }
}
