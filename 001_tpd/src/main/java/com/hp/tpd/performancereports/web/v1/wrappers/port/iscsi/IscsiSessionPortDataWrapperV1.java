/*
 * Holds eleven lists of data samples for an iSCSI session port and exposes each through a setter
 * and getter pair required by IscsiSessionPortDataV1, with the rest of its wrapper behavior coming
 * from BaseDataWrapperV1. Each setter stores the caller's list reference, and each getter hands
 * back that same reference. A caller that changes a returned list therefore changes what later
 * readers of this wrapper see. Every list stays null until its setter runs, and passing null to a
 * setter puts the list back into that state.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.port.iscsi;

import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;
import com.hp.tpd.performancereports.web.v1.model.port.iscsisession.IscsiSessionPortDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.BaseDataWrapperV1;

import java.util.List;

public class IscsiSessionPortDataWrapperV1 extends BaseDataWrapperV1 implements IscsiSessionPortDataV1
{
   /**
    * Starts null like every sample list here, so a getter called before its setter returns null,
    * not an empty list.
    */
   private List< DataSampleV1 > pdusSamples = null;
   private List< DataSampleV1 > pdusCommandSamples = null;
   private List< DataSampleV1 > pdusRespondSamples = null;
   /**
    * Kept apart from the command and respond lists, and nothing in this class sums them, so
    * whoever fills the wrapper must supply this total.
    */
   private List< DataSampleV1 > pdusTotalCommandRespondSamples = null;
   private List< DataSampleV1 > kbsSamples = null;
   private List< DataSampleV1 > kbsRxSamples = null;
   private List< DataSampleV1 > kbsTxSamples = null;
   private List< DataSampleV1 > kbsTotalRxTxSamples = null;
   /**
    * The same holds for this list against the digest and timeout lists, and for the total rx/tx
    * list against the rx and tx lists: each one is set on its own.
    */
   private List< DataSampleV1 > errorsSamples = null;
   private List< DataSampleV1 > errorsDigestSamples = null;
   private List< DataSampleV1 > errorsTimeoutSamples = null;

   @Override
   public void setPdus( List< DataSampleV1 > samples )
   {
      this.pdusSamples = samples;
   }

   @Override
   public List< DataSampleV1 > getPdus()
   {
      return this.pdusSamples;
   }

   @Override
   public void setPdusCommand( List< DataSampleV1 > samples )
   {
      this.pdusCommandSamples = samples;
   }

   @Override
   public List< DataSampleV1 > getPdusCommand()
   {
      return this.pdusCommandSamples;
   }

   @Override
   public void setPdusRespond( List< DataSampleV1 > samples )
   {
      this.pdusRespondSamples = samples;
   }

   @Override
   public List< DataSampleV1 > getPdusRespond()
   {
      return this.pdusRespondSamples;
   }

   @Override
   public void setpdusTotalCommandRespond( List< DataSampleV1 > samples )
   {
      this.pdusTotalCommandRespondSamples = samples;
   }

   @Override
   public List< DataSampleV1 > getpdusTotalCommandRespond()
   {
      return this.pdusTotalCommandRespondSamples;
   }

   @Override
   public void setKbs( List< DataSampleV1 > samples )
   {
      this.kbsSamples = samples;

   }

   @Override
   public List< DataSampleV1 > getKbs()
   {
      return this.kbsSamples;
   }

   @Override
   public void setKbsRx( List< DataSampleV1 > samples )
   {
      this.kbsRxSamples = samples;
   }

   @Override
   public List< DataSampleV1 > getKbsRx()
   {
      return this.kbsRxSamples;
   }

   @Override
   public void setKbsTx( List< DataSampleV1 > samples )
   {
      this.kbsTxSamples = samples;
   }

   @Override
   public List< DataSampleV1 > getKbsTx()
   {
      return this.kbsTxSamples;
   }

   /**
    * Writes to kbsTotalRxTxSamples even though the accessor name drops the kbs prefix, so this
    * pair and getTotalRxTx are the only way to reach that field.
    */
   @Override
   public void setTotalRxTx( List< DataSampleV1 > samples )
   {
      this.kbsTotalRxTxSamples = samples;
   }

   @Override
   public List< DataSampleV1 > getTotalRxTx()
   {
      return this.kbsTotalRxTxSamples;
   }

   @Override
   public void setErrors( List< DataSampleV1 > samples )
   {
      this.errorsSamples = samples;
   }

   @Override
   public List< DataSampleV1 > getErrors()
   {
      return this.errorsSamples;
   }

   @Override
   public void setErrorsDigest( List< DataSampleV1 > samples )
   {
      this.errorsDigestSamples = samples;
   }

   @Override
   public List< DataSampleV1 > getErrorsDigest()
   {
      return this.errorsDigestSamples;
   }

   @Override
   public void setErrorsTimeout( List< DataSampleV1 > samples )
   {
      this.errorsTimeoutSamples = samples;
   }

   @Override
   public List< DataSampleV1 > getErrorsTimeout()
   {
      return this.errorsTimeoutSamples;
   }
}
