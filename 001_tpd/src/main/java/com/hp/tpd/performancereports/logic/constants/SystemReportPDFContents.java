/*
 * Maps each section a system report PDF can include to the code that builds it: every constant
 * overrides getPDFContent, which passes the session token, locale and scheduler details to a
 * builder call and returns the resulting MultiPageListBuilder. SYSTEM_OVERVIEW goes through the
 * static SystemHealthReportUtils.includeSystemOverviewData, while the other four constants call
 * SchedulerHealtheReportComponent.getInstance() and then one of its process methods. toEnum turns
 * a stored section key back into a constant, so a caller can resolve a key first and then ask that
 * constant for its content. BaseException and JSONException from the builders propagate unchanged.
 */
package com.hp.tpd.performancereports.logic.constants;

import com.hp.tpd.performancereports.logic.tpd.schedulers.SchedulerDetails;
import com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports.components.SchedulerHealtheReportComponent;
import com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports.components.SystemHealthReportUtils;
import com.hp.tpd.share.BaseException;

import net.sf.dynamicreports.report.builder.component.MultiPageListBuilder;

import org.json.JSONException;

public enum SystemReportPDFContents {

   SYSTEM_OVERVIEW("SYSTEM_OVERVIEW") {

      @Override
      public MultiPageListBuilder getPDFContent(final String sessionToken, final String locale,
                                                      final SchedulerDetails schedulerDetails)
            throws BaseException, JSONException {
         // This is the only constant that uses the static utility rather than the component
         // singleton, and it returns the builder as it comes back.
         final MultiPageListBuilder systemOverviewBuilder = SystemHealthReportUtils
               .includeSystemOverviewData(sessionToken, locale, schedulerDetails);
         return systemOverviewBuilder;
      }
   },
   CAPACITY("CAPACITY") {

      @Override
      public MultiPageListBuilder getPDFContent(final String sessionToken, final String locale,
                                                      final SchedulerDetails schedulerDetails)
            throws BaseException, JSONException {
         final MultiPageListBuilder capacityBuilder = SchedulerHealtheReportComponent.getInstance()
               .processPDFCapacityCharts(sessionToken, locale, schedulerDetails);
         return capacityBuilder;
      }

   },
   CAPACITY_FORECASTING("CAPACITY_FORECASTING") {

      @Override
      public MultiPageListBuilder getPDFContent(final String sessionToken, final String locale,
                                                      final SchedulerDetails schedulerDetails)
            throws BaseException, JSONException {
         final MultiPageListBuilder forecastBuilder = SchedulerHealtheReportComponent.getInstance()
               .processPDFForecastCharts(sessionToken, locale, schedulerDetails);
         return forecastBuilder;
      }
   },
   CONFIGURATION("CONFIGURATION") {

      @Override
      public MultiPageListBuilder getPDFContent(final String sessionToken, final String locale,
                                                      final SchedulerDetails schedulerDetails)
            throws BaseException, JSONException {
         final MultiPageListBuilder configuraitonBuilder = SchedulerHealtheReportComponent.getInstance()
               .processPDFConfiguration(sessionToken, locale, schedulerDetails);
         return configuraitonBuilder;
      }
   },
   CRITICAL_ALERTS("CRITICAL_ALERTS") {

      @Override
      public MultiPageListBuilder getPDFContent(final String sessionToken, final String locale,
                                                      final SchedulerDetails schedulerDetails)
            throws BaseException, JSONException {
         final MultiPageListBuilder alertsInfo = SchedulerHealtheReportComponent.getInstance()
               .processAlertsInfo(sessionToken, locale, schedulerDetails);
         return alertsInfo;
      }
   };

   /**
    * Each constant passes a key identical to its own name, so toEnum("CAPACITY") and
    * valueOf("CAPACITY") find the same constant; a new constant whose key differs from its name
    * would lose that equivalence.
    */
   private SystemReportPDFContents(final String value) {
      this.value = value;
   }

   private String value;

   /**
    * Every constant implements this, so the caller only picks the constant and the constant picks
    * the builder; the checked exceptions are declared once here for all sections.
    */
   abstract public MultiPageListBuilder getPDFContent(String sessionToken, String locale,
                                                               SchedulerDetails schedulerDetails)
         throws BaseException, JSONException;

   /**
    * Scans values() in declaration order and returns the first constant whose key equals the
    * argument exactly, including case; for example "capacity" or "CAPACITY " returns null, and so
    * does a null argument. Unlike valueOf, it never throws on an unknown key, so callers must
    * check for null before calling getPDFContent.
    */
   public static SystemReportPDFContents toEnum(final String value) {
      SystemReportPDFContents pdfIncludeContent = null;
      for (SystemReportPDFContents enumObj : SystemReportPDFContents.values()) {
         // The stored key is the receiver of equals, so a null argument compares false instead of
         // throwing.
         if (enumObj.value.equals(value)) {
            pdfIncludeContent = enumObj;
            break;
         }
      }
      return pdfIncludeContent;
   }
}
