/*
 * Compares two CPU statistics records by one chosen field, so a caller can pick the sort order
 * through a constant. Each constant casts both objects to TPDSysReporterStatCpu and hands the
 * chosen values to CompareUtils, so passing any other type throws ClassCastException. Only
 * GROUPING reads the operation argument, which supplies the group-by columns.
 */
package com.hp.tpd.performancereports.logic.constants;

import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.CompareUtils;
import com.tpd.inform.data.sysreporter.TPDSysReporterStatCpu;
import com.tpd.inform.data.sysreporter.op.TPDGetSRStatCpuOp;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterOp;

import java.util.List;

public enum CpuOrderBy implements OrderByInterface {

  /**
   * The five metric constants differ only in the getter whose values they compare, and they ignore
   * the operation argument.
   */
  USER_CPU_PERCENTAGE("USER_CPU_PERCENTAGE") {
    @Override
    public int compareValue(final Object object1, final Object object2, TPDSysReporterOp tpdSysReporterOp) {
      TPDSysReporterStatCpu stat1 = (TPDSysReporterStatCpu) object1;
      TPDSysReporterStatCpu stat2 = (TPDSysReporterStatCpu) object2;
      return CompareUtils.compareDoubles(stat1.getUserPercent(), stat2.getUserPercent());
    }
  },
  SYSTEM_CPU_PERCENTAGE("SYSTEM_CPU_PERCENTAGE") {
    @Override
    public int compareValue(final Object object1, final Object object2, TPDSysReporterOp tpdSysReporterOp) {
      TPDSysReporterStatCpu stat1 = (TPDSysReporterStatCpu) object1;
      TPDSysReporterStatCpu stat2 = (TPDSysReporterStatCpu) object2;
      return CompareUtils.compareDoubles(stat1.getSysPercent(), stat2.getSysPercent());
    }
  },
  IDLE_CPU_PERCENTAGE("IDLE_CPU_PERCENTAGE") {
    @Override
    public int compareValue(final Object object1, final Object object2, TPDSysReporterOp tpdSysReporterOp) {
      TPDSysReporterStatCpu stat1 = (TPDSysReporterStatCpu) object1;
      TPDSysReporterStatCpu stat2 = (TPDSysReporterStatCpu) object2;
      return CompareUtils.compareDoubles(stat1.getIdlePercent(), stat2.getIdlePercent());
    }
  },
  CPU_INTERRUPTS_PER_SECOND("CPU_INTERRUPTS_PER_SECOND") {
    @Override
    public int compareValue(final Object object1, final Object object2, TPDSysReporterOp tpdSysReporterOp) {
      TPDSysReporterStatCpu stat1 = (TPDSysReporterStatCpu) object1;
      TPDSysReporterStatCpu stat2 = (TPDSysReporterStatCpu) object2;
      return CompareUtils.compareDoubles(stat1.getIntrPs(), stat2.getIntrPs());
    }
  },
  CPU_CONTEXT_SWITCHES_PER_SECOND("CPU_CONTEXT_SWITCHES_PER_SECOND") {
    @Override
    public int compareValue(final Object object1, final Object object2, TPDSysReporterOp tpdSysReporterOp) {
      TPDSysReporterStatCpu stat1 = (TPDSysReporterStatCpu) object1;
      TPDSysReporterStatCpu stat2 = (TPDSysReporterStatCpu) object2;
      return CompareUtils.compareDoubles(stat1.getCtxtPs(), stat2.getCtxtPs());
    }
  },
  GROUPING("GROUPING") {
    @Override
    public int compareValue(final Object object1, final Object object2, TPDSysReporterOp tpdSysReporterOp) {
      // The operation must be a TPDGetSRStatCpuOp. Only its first group-by column and each
      // record's first group-by value take part, so an empty column list or value list makes
      // get(0) throw.
      TPDGetSRStatCpuOp tpdGetSRStatCpuOp = (TPDGetSRStatCpuOp) tpdSysReporterOp;
      List<String> l1 = ((TPDSysReporterStatCpu) object1).getGroupByColumnValues();
      List<String> l2 = ((TPDSysReporterStatCpu) object2).getGroupByColumnValues();
      // Node values are parsed as numbers, so node "2" against node "10" compares 2.0 with 10.0
      // rather than the text. A non-numeric value throws NumberFormatException.
      if (tpdGetSRStatCpuOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.NODE) {
        return CompareUtils.compareDoubles(Double.parseDouble(l1.get(0)), Double.parseDouble(l2.get(0)));
      }
      else if (tpdGetSRStatCpuOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.CPU) {
        return CompareUtils.compareString(l1.get(0), l2.get(0));
      }
      // Any other first group-by column makes every pair of records report 0.
      return 0;
    }
  };

  /**
   * Each constant's metric string equals its own name, so toString and getOrderByEnumName return
   * the same text for every constant.
   */
  private String metric;

  CpuOrderBy(String metric) {
    this.metric = metric;
  }

  @Override
  public String toString() {
    return this.metric;
  }

  @Override
  public String getOrderByEnumName() {
    return name();
  }

  public abstract int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp);
}
