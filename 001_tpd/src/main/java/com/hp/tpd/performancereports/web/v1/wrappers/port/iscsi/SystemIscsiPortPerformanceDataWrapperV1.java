/*
 * Adds a list of per-port iSCSI data to the system-level wrapper from SystemDataWrapperV1, and
 * folds that list into equality, hashing and ordering on top of what the parent contributes.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.port.iscsi;

import com.hp.tpd.performancereports.web.v1.model.port.iscsi.IscsiPortDataV1;
import com.hp.tpd.performancereports.web.v1.model.port.iscsi.SystemIscsiPortPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.SystemDataWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class SystemIscsiPortPerformanceDataWrapperV1 extends SystemDataWrapperV1
               implements SystemIscsiPortPerformanceDataV1
{

   private List< IscsiPortDataV1 > iscsiPortData;

   @Override
   public List< IscsiPortDataV1 > getIscsiPortData() {
      return iscsiPortData;
   }

   @Override
   public void setIscsiPortData( List< IscsiPortDataV1 > iscsiPortData ) {
      this.iscsiPortData = iscsiPortData;
   }

   @Override
   public int hashCode()
   {
      return Objects.hash( super.hashCode(), iscsiPortData );
   }

   @Override
   public boolean equals( Object obj )
   {
      if ( this == obj ) {
         return true;
      }
      // Requires the exact same runtime class, so an instance of a subclass never equals this one
      // even when its data matches.
      if ( obj == null || getClass() != obj.getClass() ) {
         return false;
      }

      SystemIscsiPortPerformanceDataWrapperV1 that = (SystemIscsiPortPerformanceDataWrapperV1) obj;
      return new EqualsBuilder().appendSuper( super.equals( obj ) )
                                     .append( iscsiPortData, that.iscsiPortData )
                                     .isEquals();
   }

   @Override
   public int compareTo( SystemDataWrapperV1 o )
   {
      // Orders by hash code through Integer.compare, which avoids the overflow a subtraction would
      // hit (Integer.MIN_VALUE minus 1 wraps). The argument must be this class, or the cast throws
      // ClassCastException.
      return Integer.compare( this.hashCode(), ( (SystemIscsiPortPerformanceDataWrapperV1) o ).hashCode() );
   }
}
