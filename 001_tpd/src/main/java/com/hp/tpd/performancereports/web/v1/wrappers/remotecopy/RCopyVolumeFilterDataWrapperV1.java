package com.hp.tpd.performancereports.web.v1.wrappers.remotecopy;

import com.hp.tpd.performancereports.web.v1.model.remotecopy.RCopyVolumeFilterDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.FilterDataWrapperV1;
import com.hp.tpd.share.web.wrappers.base.DeviceGetWrapper;
import com.hp.tpd.share.web.wrappers.util.WrapperUtil;
import com.tpd.inform.data.provisioning.TPDVolume;
import com.tpd.inform.data.rc.TPDRemoteCopyGroupVolume;
import com.tpd.inform.datastore.TPDDataStore;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * Target, mode, sync status and link are stored here. Group name, role and remote volume are read
 * from the wrapped TPDRemoteCopyGroupVolume on each call.
 */
public class RCopyVolumeFilterDataWrapperV1 extends FilterDataWrapperV1 implements RCopyVolumeFilterDataV1
{
    private String target = null;
    private String mode = null;
    private String status = null;
    private String link = null;

    /**
     * Return set names
     * @return
     */
    public List<String> getSetNames()
    {
        // Looks the volume up in the shared data store by system WWN and name on every call.
        // Returns null when no such volume exists.
        final TPDDataStore dataStore = TPDDataStore.getInstance(  );
        final TPDVolume volume = ( TPDVolume )dataStore.getByName( TPDVolume.class, getSystemWWN(  ), getName(  ) );
        if ( volume != null )
        {
            return volume.getSetNames(  );
        }
        return null;
    }

    /**
     * Return Remote Copy group name
     * @return
     */
    @Override
    public String getRemoteCopyGroup()
    {
        // Requires apiObject to be a TPDRemoteCopyGroupVolume. Any other type throws
        // ClassCastException, and null throws NullPointerException.
        final TPDRemoteCopyGroupVolume rcGroupVolume = ( TPDRemoteCopyGroupVolume )super.apiObject;
        return rcGroupVolume.getGroupName(  );
    }

    /**
     * Return target for Remote Copy Volume
     * @return
     */
    @Override
    public String getTarget()
    {
        return target;
    }

    @Override
    public void setTarget( final String target )
    {
        this.target = target;
    }

    /**
     * Return role for Remote Copy Volume
     * @return
     */
    @Override
    public String getRole()
    {
        final TPDRemoteCopyGroupVolume rcGroupVolume = ( TPDRemoteCopyGroupVolume )super.apiObject;
        return WrapperUtil.getRCGroupRole( rcGroupVolume.getGroupRole() );
    }

    /**
     * Return mode for Remote Copy Volume
     * @return
     */
    @Override
    public String getMode()
    {
        return mode;
    }

    @Override
    public void setMode( final String mode )
    {
        this.mode = mode;
    }

    /**
     * Return remote virtual volume
     * @return
     */
    @Override
    public String getRemoteVV()
    {
        return ( ( TPDRemoteCopyGroupVolume )super.apiObject ).getRemoteName();
    }

    /**
     * Return sync status of Remote Copy Volume
     * @return
     */
    @Override
    public String getSyncStatus()
    {
        return status;
    }

    @Override
    public void setSyncStatus( final String status )
    {
        this.status = status;
    }

    /**
     * Set the link
     * @param link
     */
    @Override
    public void setLink( final String link )
    {
        this.link = link;
    }

    /**
     * Return the link
     * @return
     */
    @Override
    public String getLink()
    {
        return link;
    }

    /**
     * Orders resources of the same type by hash code.
     *
     * @param o
     * @return return 1 if this object is greater than o
     * object, 0 if both objects are equal, otherwise -1
     */
    @Override
    public int compareTo( final DeviceGetWrapper o )
    {
        // o must be an RCopyVolumeFilterDataWrapperV1 or the cast throws ClassCastException. Order
        // rests only on hash codes, so equal hashes compare as 0.
        return Integer.compare( this.hashCode(), ( ( RCopyVolumeFilterDataWrapperV1 )o ).hashCode() );
    }

    /**
     * Calculate hash code for Remote copy volume
     *
     * @return
     */
    @Override
    public int hashCode()
    {
        // Only the locally stored fields are added here. Group, role and remote name come from
        // apiObject and count only as far as the superclass hash covers them.
        return Objects.hash( super.hashCode(), target, mode, status, link );
    }

    /**
     * Method is used to check objects type RCopyVolumeFilterData
     *
     * @return true if two values of type RCopyVolumeFilterData are equal,
     * false otherwise.
     */
    @Override
    public boolean equals( final Object obj )
    {
        if ( obj == null )
        {
            return false;
        }

        if ( obj == this )
        {
            return true;
        }

        // Requires an exact class match, so a subclass instance never equals this one.
        if ( obj.getClass(  ) != this.getClass(  ) )
        {
            return false;
        }

        final RCopyVolumeFilterDataWrapperV1 rcVolumeWraper = ( RCopyVolumeFilterDataWrapperV1 )obj;

        return new EqualsBuilder(  ).appendSuper( super.equals( obj ) )
            .append( target, rcVolumeWraper.target ).append( mode, rcVolumeWraper.mode )
            .append( status, rcVolumeWraper.status ).append( link, rcVolumeWraper.link ).isEquals(  );
    }
}
