/*
 * Each method appends one sample to one of five CPU sample lists on the wrapper passed in,
 * creating an empty list first when the wrapper's getter returns null. The methods share no state
 * and act only on their argument, so a caller fills a wrapper by calling the matching method once
 * per sample, and each list keeps samples in call order.
 */
package com.hp.tpd.performancereports.logic.wrappers;

import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.DataSampleWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.node.CpuPerformanceDataWrapperV1;
import com.hp.tpd.share.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility class to add CPU samples to the CPU performance data wrapper
 *
 */
public class CpuWrapperConstruction {

  private static final Logger logger = Logger.getLogger(CpuWrapperConstruction.class);

  public static void addUserCpuPercenatageSample(CpuPerformanceDataWrapperV1 performanceDataWrapper,
      DataSampleWrapperV1 dataSampleWrapper) {

    // Add the sample values to the user CPU percentage
    if (performanceDataWrapper.getCpuUserPercentageSamples() == null) {
      // Creates the list only on the first sample for this wrapper, so an existing list is never
      // replaced and earlier samples are kept.
      List<DataSampleV1> userPercentageList = new ArrayList<DataSampleV1>();
      performanceDataWrapper.setCpuUserPercentageSamples(userPercentageList);
    }
    // Reading the list back through the getter after the null check means the sample is appended
    // to whatever list the wrapper holds, whether it was created just now or on an earlier call.
    performanceDataWrapper.getCpuUserPercentageSamples().add(dataSampleWrapper);
  }

  /**
   * Uses the same create-if-null-then-append pattern for the system CPU percentage list; two calls
   * with one wrapper leave a two-element list.
   */
  public static void addSystemCpuPercenatageSample(CpuPerformanceDataWrapperV1 performanceDataWrapper,
      DataSampleWrapperV1 dataSampleWrapper) {

    // Add the sample values to the system CPU percentage
    if (performanceDataWrapper.getCpuSystemPercentageSamples() == null) {

      List<DataSampleV1> systemPercentageList = new ArrayList<DataSampleV1>();
      performanceDataWrapper.setCpuSystemPercentageSamples(systemPercentageList);
    }
    performanceDataWrapper.getCpuSystemPercentageSamples().add(dataSampleWrapper);
  }

  /**
   * Uses the same pattern for the idle CPU percentage list; only the first call allocates the
   * list.
   */
  public static void addIdleCpuPercenatageSample(CpuPerformanceDataWrapperV1 performanceDataWrapper,
      DataSampleWrapperV1 dataSampleWrapper) {

    // Add the sample values to the idle CPU percentage
    if (performanceDataWrapper.getCpuIdlePercentageSamples() == null) {
      List<DataSampleV1> idlePercentageList = new ArrayList<DataSampleV1>();
      performanceDataWrapper.setCpuIdlePercentageSamples(idlePercentageList);
    }
    performanceDataWrapper.getCpuIdlePercentageSamples().add(dataSampleWrapper);
  }

  /**
   * Uses the same pattern for the CPU interrupt samples.
   */
  public static void addCpuInterruptSample(CpuPerformanceDataWrapperV1 performanceDataWrapper,
      DataSampleWrapperV1 dataSampleWrapper) {

    // Add the sample values to the CPU interrupts
    if (performanceDataWrapper.getCpuInterruptSamples() == null) {
      List<DataSampleV1> interruptsList = new ArrayList<DataSampleV1>();
      performanceDataWrapper.setCpuInterruptSamples(interruptsList);
    }
    performanceDataWrapper.getCpuInterruptSamples().add(dataSampleWrapper);
  }

  /**
   * Uses the same pattern for the context switch samples.
   */
  public static void addCpuContextSwitchSample(CpuPerformanceDataWrapperV1 performanceDataWrapper,
      DataSampleWrapperV1 dataSampleWrapper) {

    // Add the sample values to the CPU context switches
    if (performanceDataWrapper.getCpuContextSwitcheSamples() == null) {
      List<DataSampleV1> contextSwitchList = new ArrayList<DataSampleV1>();
      performanceDataWrapper.setCpuContextSwitcheSamples(contextSwitchList);
    }
    performanceDataWrapper.getCpuContextSwitcheSamples().add(dataSampleWrapper);
  }

}
