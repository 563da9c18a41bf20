/*
 * Turns stored performance-report templates into view wrappers for the UI, rejecting any template
 * whose fields fail validation. Both public methods resolve a storage array, then hand each
 * template to getStandardTemplateWrapper, which first runs validateStandardTemplate and only then
 * picks the component instance and the wrapper type. validateStandardTemplate calls a fixed
 * sequence of field validators. Each validator reads the template's data type (real time or
 * historical), its category or its concrete template class to decide whether its field applies,
 * and signals failure by throwing BaseException. The callers handle that failure differently: the
 * list method skips the template, while the UID lookup returns null.
 */
package com.hp.tpd.performancereports.uiview.logic.tpd;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.components.AOComponent;
import com.hp.tpd.performancereports.logic.components.PortComponent;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.AOReportCategory;
import com.hp.tpd.performancereports.logic.constants.ComponentInstanceStore;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.ReportTemplateFactory;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.interfaces.StandardTemplateViewLogic;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.StandardTemplateDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.ErrorsUtil;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.templates.TPDAoMovesReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDAoReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDHistogramQueryParameters;
import com.tpd.inform.data.sysreporter.templates.TPDLivePerformanceReportTemplateInfo;
import com.tpd.inform.data.sysreporter.templates.TPDLiveReportTemplateInfo;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPortLiveReportTemplateInfo;
import com.tpd.inform.data.sysreporter.templates.TPDRegionIODensityReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDRemoteCopyReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDSystemHealthReportTemplate;
import com.tpd.inform.datastore.TPDDataStore;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements StandardTemplateViewLogic for templates stored on a device array; apart from the
 * static logger it holds no state, so nothing carries over between calls.
 */
public class DeviceStandardTemplateViewLogicV1 implements StandardTemplateViewLogic {

	private static final Logger logger = Logger.getLogger(DeviceStandardTemplateViewLogicV1.class);
	/**
	 * Lists the validated standard templates for the selected array; baseUri and sessionToken are
	 * not read here, because the array is looked up by name alone through
	 * SystemUtil.getStorageArray.
	 */
	@Override
	public List<StandardTemplateDataV1> getStandardTemplates(URI baseUri, String sessionToken, String selectedSystem, boolean isMultipleReports) throws BaseException {		
		List<StandardTemplateDataV1> standardTemplateWrappers = new ArrayList<StandardTemplateDataV1>();
		TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(selectedSystem);
		// The factory supplies the candidate templates for this array; the result keeps their
		// order, minus any template dropped below.
		List<TPDPerformanceReportTemplate> standardTemplateList = ReportTemplateFactory.
				getArrayBasedStandardTemplates(tpdStorageArray);
		
		for(TPDPerformanceReportTemplate template: standardTemplateList) {
			// Each template gets its own try, so one bad template drops only itself: a
			// BaseException from validation is logged as a warning, any other exception as an
			// error, and the loop goes on.
			try {
				StandardTemplateDataV1 wrapper = getStandardTemplateWrapper(template, tpdStorageArray);
				// With isMultipleReports false every valid wrapper is kept; with it true, wrappers
				// whose component name is MULTIPLE are left out.
				if(!isMultipleReports || (isMultipleReports && !wrapper.getComponentName().equals(PerformanceReportsComponent.MULTIPLE.name()))) {
					standardTemplateWrappers.add(wrapper);
				}
				// This debug line also runs for a MULTIPLE template that was filtered out, since
				// validation itself passed.
				logger.debugf("Template validation successful for template: %s", template.toString());
			} catch (BaseException ex) {
				logger.warnf("Depricated or invalid report template found: %s", template.toString());
			} catch (Exception ex) {
				logger.errorf("Unexpected exception found while validating template: %s Exception message: %s Exception: %s",
						template.toString(), ex.getMessage(), ex);
			}
		}
		return standardTemplateWrappers;
	}

	/**
	 * Looks up one template by UID in the shared data store and resolves the array through
	 * getAccessibleSystem, which, unlike the list method, is given the caller's base URI and
	 * session token.
	 */
	@Override
	public StandardTemplateDataV1 getStandardTemplateWithUID(URI baseUri, String sessionToken,
			String templateUID, String selectedSystem) throws BaseException {
		TPDStorageArray array = SystemUtil.getAccessibleSystem(baseUri, sessionToken, selectedSystem);
		TPDBaseObject object = TPDDataStore.getInstance().get(templateUID);
		// An unknown UID is reported as forbidden rather than not found, through
		// ErrorsUtil.makeObjectForbidden.
		if(object == null) {
			logger.error("Looks like the UID ", templateUID, " is either invalid or not existant");
			throw ErrorsUtil.makeObjectForbidden("Standard Template", templateUID);
		}
		
		StandardTemplateDataV1 wrapper = null;
		// Only BaseException is caught, so a template that fails validation yields a null return
		// instead of an error; a stored object that is not a TPDPerformanceReportTemplate fails
		// the cast in getStandardTemplateWrapper with a ClassCastException that reaches the
		// caller.
		try {
			wrapper = getStandardTemplateWrapper(object, array);
		} catch (BaseException ex) {
			logger.errorf("Requested report template has invalid fields, maybe it is corrupted. Template: %s", object.toString());
		}
		return wrapper;
	}
	
	/**
	 * Validates the template against the array and builds its UI wrapper, then attaches the
	 * template, the component instance and the array to it.
	 */
	private StandardTemplateDataV1 getStandardTemplateWrapper(TPDBaseObject object, TPDStorageArray tpdStorageArray) throws BaseException {
		TPDPerformanceReportTemplate standardTemplate = (TPDPerformanceReportTemplate)object;
		// Validation runs before the enum lookups and casts below, so a template that reaches them
		// has already passed every field check.
		validateStandardTemplate(standardTemplate, tpdStorageArray);
		PerformanceReportsComponent component = TemplateUtils.
				validateComponentName(standardTemplate.getComponentName());
		String subComponentName = standardTemplate.getSubComponentName();
		PerformanceReportsSubComponent subComponent = null;
		// The subcomponent is optional; a null name passes a null subcomponent to
		// ComponentInstanceStore.
		if(subComponentName != null) {
			subComponent = TemplateUtils.validateSubComponentName(component, subComponentName);
		}
		// The data type is validated for every template here, but only non-AO templates use it to
		// choose their wrapper.
		PerformanceReportDataType type = TemplateUtils.validatePerformanceReportDataTypeValue(standardTemplate.getDataType());
		ComponentInterface componentInstance = ComponentInstanceStore.getComponentInstance(component, subComponent);
		StandardTemplateDataV1 wrapper = null;
		// AO templates choose their wrapper by AO report category instead of data type; this
		// branch needs the template to be a TPDAoReportTemplate and the instance to be an
		// AOComponent, or the casts fail.
		if(component.equals(PerformanceReportsComponent.AO)) {
			TPDAoReportTemplate aoStandardTemplate = (TPDAoReportTemplate)standardTemplate;
			AOReportCategory aoReportCategory = TemplateUtils.validateAoReportCategory(aoStandardTemplate.getAoReportCategory());
			wrapper = ((AOComponent)componentInstance).getNewStandardTemplateDataWrapper(aoReportCategory);
		} else {
			wrapper = componentInstance.getNewStandardTemplateDataWrapper(type);
		}
		// The casts below require every wrapper the components return to be a
		// StandardTemplateDataWrapperV1.
		wrapper.setApiObject(standardTemplate);
		((StandardTemplateDataWrapperV1) wrapper).setComponentInterface(componentInstance);
		((StandardTemplateDataWrapperV1) wrapper).setTpdStorageArray(tpdStorageArray);
		return wrapper;
	}
	
	/**
	 * Runs each field check in a fixed order and stops at the first BaseException, so for a non-AO
	 * template a bad report type is reported before any other field. The component interface here
	 * is resolved from the template itself, not from the validated component name.
	 */
	private void validateStandardTemplate(TPDPerformanceReportTemplate standardTemplate, TPDStorageArray tpdStorageArray) throws BaseException {
		ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(standardTemplate);
		validateSelectedReportType(componentInterface, standardTemplate);
		validateSelectedTimeInterval(componentInterface, standardTemplate);
		validateSelectedSampling(componentInterface, standardTemplate);
		validateObjectSelectionOptions(componentInterface, standardTemplate);
		validateMetricCategories(componentInterface, standardTemplate, tpdStorageArray);
		validateGroupBys(componentInterface, standardTemplate);
		validateOrderBy(componentInterface, standardTemplate, tpdStorageArray);
		validateSelectedAccessCounts(standardTemplate);
		validateSelectedIOTypes(standardTemplate);
		validateCompareByParameters(componentInterface, standardTemplate, tpdStorageArray);
		validateCompareWithOption(componentInterface, standardTemplate);
		validateRealTimeReportTemplateOptions(componentInterface, standardTemplate);
		validateSelectedChartDetail(componentInterface, standardTemplate);
		validateAOMovesAggregatedOption(componentInterface, standardTemplate);
		validateRCopyParameters(componentInterface, standardTemplate);
		validateHistogramParameters(componentInterface, standardTemplate);
	}
	
	/**
	 * Only historical templates whose category maps to HISTOGRAM_REPORT_CATEGORY are checked; for
	 * them the query parameters and all six of their values must be present, and each value then
	 * goes to its ValidationUtils check. A real time template passes with no check, and a missing
	 * data type throws.
	 */
	private void validateHistogramParameters(ComponentInterface componentInterface, TPDPerformanceReportTemplate standardTemplate) 
			throws BaseException {
		PerformanceReportDataType performanceReportDataType = PerformanceReportDataType.toEnum(standardTemplate.getDataType());
		if(performanceReportDataType != null) {
			switch(performanceReportDataType) {
				case REAL_TIME: 
					logger.debugf("Real time report does not support histogram parameters, template: %s", standardTemplate.toString());
					break;
				case HISTORICAL:
					PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(standardTemplate.getReportCategory());
					if(reportCategory.equals(PerformanceReportCategory.HISTOGRAM_REPORT_CATEGORY)) {
						TPDHistogramQueryParameters histQuery = standardTemplate.getHistogramQueryParameters();
						// A single null among these values, for example a missing high IO size
						// bucket, throws with the same message as a missing parameter object.
						if(histQuery != null && histQuery.getLowServiceBucket() != null &&
								histQuery.getHighServiceBucket() != null &&
								histQuery.getLowIOSizeBucket() != null && histQuery.getHighIOSizeBucket() != null &&
								histQuery.getAccessCount() != null &&
								histQuery.getIoTypes() != null) {
							ValidationUtils.validateServiceBucket(histQuery.getLowServiceBucket());
							ValidationUtils.validateServiceBucket(histQuery.getHighServiceBucket());
							ValidationUtils.validateSizeBucket(histQuery.getLowIOSizeBucket());
							ValidationUtils.validateSizeBucket(histQuery.getHighIOSizeBucket());
							ValidationUtils.validateAccessCount(histQuery.getAccessCount());
							 ValidationUtils.validateIOTypes(histQuery.getIoTypes());
						} else {
							logger.errorf("Missing histogram template related parameters, template: %s", standardTemplate.toString());
							throw new BaseException("Missing histogram template related parameters, template: " + standardTemplate.toString());
						}
					} else {
						logger.debugf("IO type template parameter is not applicable for non histogram report templates, template: %s", 
								standardTemplate.toString());
					}
					break;
			}
		} else {
			logger.errorf("Could not validate selected IO type parameters from report template, template: %s", standardTemplate.toString());
			throw new BaseException("Report data type missing, template: " + standardTemplate.toString());
		}
	}
	
	/**
	 * Applies only to TPDAoMovesReportTemplate, whose aggregated flag is a Boolean object that
	 * must be set; either true or false passes.
	 */
	private void validateAOMovesAggregatedOption(ComponentInterface componentInterface, TPDPerformanceReportTemplate standardTemplate) 
			throws BaseException {
		if(standardTemplate instanceof TPDAoMovesReportTemplate) {
			Boolean aggregated = ((TPDAoMovesReportTemplate) standardTemplate).isAggregated();
			if(aggregated == null) {
				logger.errorf("AO moves report template does not contain aggreate option, template: %s", standardTemplate.toString());
				throw new BaseException("AO moves report template does not contain aggreate option, template: " + standardTemplate.toString());
			}
		} else {
			logger.debugf("Chart details is not supported for any templates other than AO region IO density templates, template: %s", standardTemplate.toString());
		}
	}
	
	/**
	 * Historical templates must carry a number of selected objects unless they are system health
	 * templates; real time templates skip the check.
	 */
	private void validateObjectSelectionOptions(ComponentInterface componentInterface, TPDPerformanceReportTemplate standardTemplate)
			throws BaseException {
		String reportDataType = standardTemplate.getDataType();
		PerformanceReportDataType performanceReportDataType = PerformanceReportDataType.toEnum(reportDataType);
		if(performanceReportDataType != null) {
			switch (performanceReportDataType) {
			case REAL_TIME:
				logger.debugf("Object selection option field is not applicable for proxy real time report templates, template: %s", 
						standardTemplate.toString());
				break;
			case HISTORICAL:
				// The returned options are not kept, so this call matters only for its effect,
				// such as an exception from the component.
				componentInterface.getAvailableObjectSelectionOptions(performanceReportDataType);
				if(!(standardTemplate instanceof TPDSystemHealthReportTemplate)) {
					if(standardTemplate.getNumberOfObjectsSelected() != null) {
						TemplateUtils.validateObjectSelectionOption(standardTemplate.getNumberOfObjectsSelected());
					} else {
						logger.errorf("Historical report template missing selected object selection option, template: %s", 
								standardTemplate.toString());
						throw new BaseException("Historical report template missing selected object selection option, template: "
								+ standardTemplate.toString());
					}					
				}
				break;
			}
		} else {
			throw new BaseException("Report data type missing, template: " + standardTemplate.toString());
		}
	}
	
	/**
	 * Resolution is required only for historical templates of non-AO components; AO components and
	 * real time templates pass without it.
	 */
	private void validateSelectedSampling(ComponentInterface componentInterface, TPDPerformanceReportTemplate standardTemplate) 
			throws BaseException {
		PerformanceReportDataType performanceReportDataType = PerformanceReportDataType.toEnum(standardTemplate.getDataType());
		if(performanceReportDataType != null) {
			switch (performanceReportDataType) {
			case REAL_TIME:
				logger.debugf("Resolution field is not applicable for Real Time report templates, template: %s", standardTemplate.toString());
				break;
			case HISTORICAL:
				// AO is decided from the component interface class here, not from the template
				// class.
				if(componentInterface instanceof AOComponent) {
					logger.debugf("Resolution field is not applicable for Adaptive Optimization report templates, template: %s", 
							standardTemplate.toString());
				} else {
					if(standardTemplate.getResolution() != null) {
						ValidationUtils.validateResolution(standardTemplate.getResolution());
					} else {
						logger.errorf("Historical report template missing resolution, template: %s", standardTemplate.toString());
						throw new BaseException("Historical report template missing resolution, template: " + standardTemplate.toString());
					}
				}
				break;
			}
		} else {
			throw new BaseException("Report data type missing, template: " + standardTemplate.toString());
		}
	}
	
	/**
	 * Historical templates must carry a period, which ValidationUtils.validatePeriod then checks;
	 * real time templates ignore the period field.
	 */
	private void validateSelectedTimeInterval(ComponentInterface componentInterface, TPDPerformanceReportTemplate standardTemplate) 
			throws BaseException {
		PerformanceReportDataType performanceReportDataType = PerformanceReportDataType.toEnum(standardTemplate.getDataType());
		if(performanceReportDataType != null) {
			switch (performanceReportDataType) {
			case REAL_TIME:
				logger.debugf("Time interval field is not applicable for real time report templates, template: %s", standardTemplate.toString());
				break;
			case HISTORICAL:
				if(standardTemplate.getPeriod() != null) {
					ValidationUtils.validatePeriod(standardTemplate.getPeriod());
				} else {
					logger.errorf("Historical report template missing time period, template: %s", standardTemplate.toString());
					throw new BaseException("Historical report template missing time period, template: " + standardTemplate.toString());
				}
				break;
			}
		} else {
			throw new BaseException("Report data type missing, template: " + standardTemplate.toString());
		}
	}
	
	/**
	 * Templates of AO components skip the report type check; every other template must carry a
	 * report type that ValidationUtils.validateReportType accepts.
	 */
	private void validateSelectedReportType(ComponentInterface componentInterface, TPDPerformanceReportTemplate standardTemplate)
			throws BaseException {
		if(componentInterface instanceof AOComponent) {
			logger.debugf("Report type field is not applicable for Adaptive Optimization report templates, template: %s", 
					standardTemplate.toString());
		} else {
			ValidationUtils.validateReportType(standardTemplate.getReportType());
		}
	}
	
	/**
	 * For real time templates, checks the port stat record type when the live info is
	 * port-specific, then the live value type, then asks the component for the default live series
	 * that match the report type.
	 */
	private void validateRealTimeReportTemplateOptions(ComponentInterface componentInterface, TPDPerformanceReportTemplate standardTemplate)
			throws BaseException {
		PerformanceReportDataType performanceReportDataType = PerformanceReportDataType.toEnum(standardTemplate.getDataType());
		if(performanceReportDataType != null) {
			if(performanceReportDataType.equals(PerformanceReportDataType.REAL_TIME)) {
				TPDLiveReportTemplateInfo liveReportTemplateInfo = standardTemplate.getLiveReportTemplateInfo();
				if(liveReportTemplateInfo instanceof TPDPortLiveReportTemplateInfo) {
					TPDPortLiveReportTemplateInfo tpdPortLiveReportTemplateInfo = (TPDPortLiveReportTemplateInfo) liveReportTemplateInfo;
					String portStatsRecordType = tpdPortLiveReportTemplateInfo.getPortStatsRecordType();
					if(portStatsRecordType == null) {
						logger.errorf("Port real time template missing port stat type, template: %s", standardTemplate.toString());
						throw new BaseException("Port real time template missing port stat type, template: " + standardTemplate.toString());
					} else {
						ValidationUtils.validatePortStatsRecordType(portStatsRecordType);
					}
				}
				ValidationUtils.validateValueType(liveReportTemplateInfo.getLiveValueType());
				// validateReportType returns the parsed ReportType, and that value chooses the
				// series call below.
				ReportType selectedReportTypes = ValidationUtils.validateReportType(standardTemplate.getReportType());
				// VSTIME uses the component's default live series and any other accepted type uses
				// its at-time series; the series are not kept, so the call counts only for its
				// effect.
				if(selectedReportTypes == ReportType.VSTIME) {
					componentInterface.getDefaultSelectedLiveSeries(standardTemplate);
				} else {
					componentInterface.getDefaultAtTimeSelectedLiveSeries(standardTemplate);
				}
				// For a port component the live info is cast to the port-specific type, so a port
				// real time template whose live info is of another class fails here.
				if(componentInterface instanceof PortComponent) {
					ValidationUtils.validatePortStatsRecordType(((TPDPortLiveReportTemplateInfo) liveReportTemplateInfo).getPortStatsRecordType());
				}
			} else {
				logger.debugf("Real time template fields are not supported for non real time templates, template: %s", 
						standardTemplate.toString());
			}
		} else {
			logger.errorf("Could not validate real time report template options, report data type missing. Template: %s", 
					standardTemplate.toString());
			throw new BaseException("Report data type missing, template: " + standardTemplate.toString());
		}
	}
	

	/**
	 * Both remote copy fields are optional: a null stat type or stat type order-by is only logged
	 * at info level, while a set value must pass validateRemoteCopyStatType. Templates of other
	 * classes pass untouched.
	 */
	private void validateRCopyParameters(ComponentInterface componentInterface, TPDPerformanceReportTemplate standardTemplate)
	throws BaseException {
		if(standardTemplate instanceof TPDRemoteCopyReportTemplate) {
			TPDRemoteCopyReportTemplate remoteCopyReportTemplate = (TPDRemoteCopyReportTemplate) standardTemplate;
			String selectedMetricStatTypes = remoteCopyReportTemplate.getStatTypes();
			if(selectedMetricStatTypes != null) {
				ValidationUtils.validateRemoteCopyStatType(selectedMetricStatTypes);
			} else {
				logger.infof("Stat type field is not set, template: %s", standardTemplate.toString());
			}
			
			/**Stat Type order by support*/
			String selectedStatTypeOrderBy = remoteCopyReportTemplate.getStatTypeOrderBy();
			if(selectedStatTypeOrderBy != null) {
				ValidationUtils.validateRemoteCopyStatType(selectedStatTypeOrderBy);
			} else {
				logger.infof("Stat type order by field is not set, template: %s", standardTemplate.toString());
			}
		} else {
			logger.debugf("Stat type and stat type order by fields are not supported for any templates other than remote copy (volumes) templates, template: %s", 
					standardTemplate.toString());
		}
	}
	
	/**
	 * Only region IO density templates need a chart detail; a missing one throws, and a present
	 * one is checked by validateAOChartDetail.
	 */
	private void validateSelectedChartDetail(ComponentInterface componentInterface, TPDPerformanceReportTemplate standardTemplate)
	throws BaseException {
		if(standardTemplate instanceof TPDRegionIODensityReportTemplate) {
			TPDRegionIODensityReportTemplate tpdRegionIODensityReportTemplate = (TPDRegionIODensityReportTemplate) standardTemplate;
			if(tpdRegionIODensityReportTemplate.getChartDetail() == null) {
				logger.errorf("Chart details missing in AO region IO density template, template: %s", standardTemplate.toString());
				throw new BaseException("Chart details missing in AO region IO density template, template: " + standardTemplate.toString());
			} else {
				ValidationUtils.validateAOChartDetail(tpdRegionIODensityReportTemplate.getChartDetail());
			}
		} else {
			logger.debugf("Chart details is not supported for any templates other than AO region IO density templates, template: %s", standardTemplate.toString());
		}
	}
	
	/**
	 * Compare-with options are checked only when the template is historical and the component
	 * reports compare-with support; the returned options are discarded, so the call matters for
	 * its effect alone.
	 */
	private void validateCompareWithOption(ComponentInterface componentInterface, TPDPerformanceReportTemplate standardTemplate)
			throws BaseException {
		PerformanceReportDataType performanceReportDataType = PerformanceReportDataType.toEnum(standardTemplate.getDataType());
		if(performanceReportDataType != null) {
			if(performanceReportDataType.equals(PerformanceReportDataType.HISTORICAL)) {
				if(componentInterface.isCompareWithSupported(standardTemplate)) {
					componentInterface.getCompareWithOptions(standardTemplate, standardTemplate.getCompareWithOption());
				} else {
					logger.debugf("Compare with not supported for this historical report template: %s", standardTemplate.toString());
				}
			} else {
				logger.debugf("Compare with not supported for real time template: %s", standardTemplate.toString());
			}
		} else {
			logger.errorf("Could not validate compare with report template options, report data type missing. Template: %s", 
					standardTemplate.toString());
			throw new BaseException("Report data type missing, template: " + standardTemplate.toString());
		}
	}
	
	/**
	 * Applies to historical templates whose component supports compare-by for this array, category
	 * and data type; the category and data type are validated again inside that support test, so a
	 * bad value throws there.
	 */
	private void validateCompareByParameters(ComponentInterface componentInterface, TPDPerformanceReportTemplate standardTemplate,
			TPDStorageArray tpdStorageArray) throws BaseException {
		String compareBy = standardTemplate.getCompareBy();
		PerformanceReportDataType performanceReportDataType = PerformanceReportDataType.toEnum(standardTemplate.getDataType());
		if(performanceReportDataType != null) {
			if(performanceReportDataType.equals(PerformanceReportDataType.HISTORICAL)) {
				if(componentInterface.isCompareBySupported(tpdStorageArray, 
						TemplateUtils.validateReportCategoryEnum(standardTemplate.getReportCategory()), 
						TemplateUtils.validatePerformanceReportDataTypeValue(standardTemplate.getDataType()))) {
					// compareBy is a comma-separated pair read by position: a value such as "A,5"
					// gives direction "A" and number "5", and the number is checked against the
					// array. A null pair only logs a warning, and the metric calls below still run
					// with null.
					if(compareBy != null) {
						ValidationUtils.validateCompareByDirection(Arrays.asList(compareBy.split(",")).get(0));
						ValidationUtils.validateCompareByNumber(Arrays.asList(compareBy.split(",")).get(1), tpdStorageArray);
					} else {
						logger.warnf("Compare by template parameters (direction and number) missing, template: %s", standardTemplate.toString());
					}
					// The supported directions and numbers, the compare-by metric list and the
					// metric class are all fetched and then dropped, so these calls count only for
					// their effects.
					PerformanceReportsUtil.getSupportedCompareByDirection();
					PerformanceReportsUtil.getSupportedCompareByNumber(tpdStorageArray);
					componentInterface.getCompareByMetricList(standardTemplate, compareBy, tpdStorageArray);
					componentInterface.getMetricClass(standardTemplate);					
				} else {
					logger.debugf("Compare by not supported for this historical report template: %s", standardTemplate.toString());
				}
			} else {
				logger.debugf("Compare by not supported for real time template: %s", standardTemplate.toString());
			}
		} else {
			logger.errorf("Could not validate compare by report template options, report data type missing. Template: %s", 
					standardTemplate.toString());
			throw new BaseException("Report data type missing, template: " + standardTemplate.toString());
		}
	}

	/**
	 * Only real time templates whose live info is a TPDLivePerformanceReportTemplateInfo have
	 * their IO types validated; historical templates pass here, and histogram IO types are checked
	 * in validateHistogramParameters instead.
	 */
	private void validateSelectedIOTypes(TPDPerformanceReportTemplate standardTemplate) throws BaseException {
		PerformanceReportDataType performanceReportDataType = PerformanceReportDataType.toEnum(standardTemplate.getDataType());
		if(performanceReportDataType != null) {
			switch(performanceReportDataType) {
				case REAL_TIME:
					if(standardTemplate.getLiveReportTemplateInfo() instanceof TPDLivePerformanceReportTemplateInfo) {
						TPDLivePerformanceReportTemplateInfo livePerformanceReportTemplateInfo = 
								(TPDLivePerformanceReportTemplateInfo) standardTemplate.getLiveReportTemplateInfo();
						if(livePerformanceReportTemplateInfo != null) {
							ValidationUtils.validateIOTypes(livePerformanceReportTemplateInfo.getIoTypes());
						} else {
							logger.debugf("Real time report template missing IO type tempate information, template: %s",
									standardTemplate.toString());
						}
					}					
					break;
				case HISTORICAL:
					break;
			}
		} else {
			logger.errorf("Could not validate selected IO type parameters from report template, template: %s", standardTemplate.toString());
			throw new BaseException("Report data type missing, template: " + standardTemplate.toString());
		}
		
	}
	/**
	 * Access count is validated only for region IO density templates in the performance category;
	 * every other template passes with a debug log.
	 */
	private void validateSelectedAccessCounts(TPDPerformanceReportTemplate standardTemplate) throws BaseException {
		PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(standardTemplate.getReportCategory());
		if(reportCategory.equals(PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY)) {
			if(standardTemplate instanceof TPDRegionIODensityReportTemplate) {
				ValidationUtils.validateAccessCount(((TPDRegionIODensityReportTemplate) standardTemplate).getAccessCount());
			} else {
				logger.debugf("Access count field is not supported for performance reports apart from AO region IO densities, template: %s", 
						standardTemplate.toString());
			}
		} else {
			logger.debugf("Access count field is not supported if template is not histogram or AO RIO, template: %s", 
					standardTemplate.toString());
		}
	}
	
	/**
	 * Historical templates other than AO and system health ones go through the component's
	 * order-by logic; real time templates pass with a debug log, and a missing data type throws.
	 */
	private void validateOrderBy(ComponentInterface componentInterface, TPDPerformanceReportTemplate standardTemplate,
			TPDStorageArray tpdStorageArray) throws BaseException {
		PerformanceReportDataType performanceReportDataType = PerformanceReportDataType.toEnum(standardTemplate.getDataType());
		if(performanceReportDataType != null) {
			if(performanceReportDataType.equals(PerformanceReportDataType.HISTORICAL)) {
				if(standardTemplate instanceof TPDAoReportTemplate) {
					logger.debugf("Order by field not supported for adaptive optimization report templates, template: %s",
							standardTemplate.toString());
				} else if(standardTemplate instanceof TPDSystemHealthReportTemplate) {
					logger.debugf("Group by field is not supported for System report template, template: %s", standardTemplate.toString());
				} else {
					// getViewOrderBy is called first with no order-by and then with the template's
					// own value, so both the unselected and the selected path run; both results
					// are discarded.
					componentInterface.getViewOrderBy(standardTemplate, null, tpdStorageArray);
					componentInterface.getViewOrderBy(standardTemplate, standardTemplate.getOrderBy(), tpdStorageArray);
				}				
			} else if(performanceReportDataType.equals(PerformanceReportDataType.REAL_TIME)) {
				logger.debugf("Order by field not supported for real time report templates, template: %s",
						standardTemplate.toString());
			}
		} else {
			logger.errorf("Could not validate order by parameters for report template, report data type missing. Template: %s", 
					standardTemplate.toString());
			throw new BaseException("Report data type missing, template: " + standardTemplate.toString());
		}
	}

	/**
	 * Historical templates other than AO and system health ones have their group-bys checked
	 * against the component's available set and ValidationUtils; a missing data type throws.
	 */
	private void validateGroupBys(ComponentInterface componentInterface, TPDPerformanceReportTemplate standardTemplate) throws BaseException {
		//Real time and AO reports do not support Group by
		PerformanceReportDataType performanceReportDataType = PerformanceReportDataType.toEnum(standardTemplate.getDataType());
		if(performanceReportDataType != null) {
			if(performanceReportDataType.equals(PerformanceReportDataType.HISTORICAL)) {
				if(standardTemplate instanceof TPDAoReportTemplate) {
					logger.debugf("Group by field is not supported for adaptive optimization report templates, template: %s",
							standardTemplate.toString());
				} else if(standardTemplate instanceof TPDSystemHealthReportTemplate) {
					logger.debugf("Group by field is not supported for System report template, template: %s", standardTemplate.toString());
				} else {
					PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(standardTemplate.getReportCategory());
					// The available group-bys are fetched for the array named by the template's
					// own array UID, not the array given to validateStandardTemplate, and the list
					// is not kept.
					componentInterface.getAvailableGroupBy(SystemUtil.getStorageArray(standardTemplate.getArrayUID()),
							reportCategory);
					// Group-bys are checked against ATTIME whatever report type the template
					// itself holds.
					ValidationUtils.validateGroupBy(standardTemplate.getGroupBys(), ReportType.ATTIME);
				}
			} else if(performanceReportDataType.equals(PerformanceReportDataType.REAL_TIME)) {
				logger.debugf("Group by field is not supported for real time report templates, template: %s",
						standardTemplate.toString());
			} 
		} else {
			logger.errorf("Could not validate group by parameters for report template, template: %s", standardTemplate.toString());
			throw new BaseException("Report data type missing, template: " + standardTemplate.toString());
		}
	}
	
	/**
	 * Historical templates other than system health run the component's metric list twice, once
	 * with no selection and once with the template's metric types, and then its metric class; real
	 * time templates have their metric types checked only when set.
	 */
	private void validateMetricCategories(ComponentInterface componentInterface, 
			TPDPerformanceReportTemplate standardTemplate, TPDStorageArray tpdStorageArray) throws BaseException {
		PerformanceReportDataType performanceReportDataType = PerformanceReportDataType.toEnum(standardTemplate.getDataType());
		if(performanceReportDataType != null) {
			String selectedMetrics = standardTemplate.getMetricTypes();
			if(performanceReportDataType.equals(PerformanceReportDataType.HISTORICAL)) {
				if(!(standardTemplate instanceof TPDSystemHealthReportTemplate)) {
					componentInterface.getMetricList(standardTemplate, null, tpdStorageArray);
					componentInterface.getMetricList(standardTemplate, selectedMetrics, tpdStorageArray);
					componentInterface.getMetricClass(standardTemplate);
				}
			} else if(performanceReportDataType.equals(PerformanceReportDataType.REAL_TIME)) {
				// A real time template with null metric types passes without any metric check.
				if(selectedMetrics != null) {
					ValidationUtils.validatePerformanceMetrics(selectedMetrics);
				}
			}
		} else {
			logger.errorf("Could not validate metric category/type parameters for report template, template: %s", standardTemplate.toString());
			throw new BaseException("Report data type missing, template: " + standardTemplate.toString());
		}
	}
}
