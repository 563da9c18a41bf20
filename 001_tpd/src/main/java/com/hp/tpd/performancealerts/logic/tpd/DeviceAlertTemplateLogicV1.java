/*
 * Builds the data behind standard alert templates for storage arrays.
 * getAuthorizedAccessibleSystems returns the name and WWN of each system that the session may
 * create System Reporter alerts on and that holds a System Reporter license. Both template methods
 * resolve the array from the selected system string and pass each template through
 * getStandardAlertTemplateWrapper. That method turns the template's type into a handler from
 * ThresholdAlertInstanceStore, lets the handler create the wrapper, and attaches the template and
 * the array to it.
 */
package com.hp.tpd.performancealerts.logic.tpd;

import com.hp.tpd.foundation.intercomm.SessionCommunicator;
import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancealerts.constants.ThresholdAlertInstanceStore;
import com.hp.tpd.performancealerts.logic.interfaces.AlertTemplateLogic;
import com.hp.tpd.performancealerts.logic.tpd.utils.AlertTemplateFactory;
import com.hp.tpd.performancealerts.logic.type.interfaces.ThresholdAlertInterface;
import com.hp.tpd.performancealerts.web.v1.model.alerts.AlertsSystemsDataV1;
import com.hp.tpd.performancealerts.web.v1.model.base.StandardAlertTemplateDataV1;
import com.hp.tpd.performancealerts.web.v1.wrapper.base.StandardAlertTemplateDataWrapperV1;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.AlertsSystemsDataWrapperV1;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.SystemV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.SystemsDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.api.TPDFeature;
import com.tpd.inform.api.TPDOperation;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlertType;
import com.tpd.inform.data.sysreporter.alerts.templates.TPDAlertTemplate;
import com.tpd.inform.util.TPDStringUtil;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class DeviceAlertTemplateLogicV1 implements AlertTemplateLogic {

  private static final Logger logger = Logger.getLogger(DeviceAlertTemplateLogicV1.class);


  /*
   * Returns the authorized accessible systems
   * @param URI baseURI server URI
   * @param String sessionToken 
   */
  @Override
  public AlertsSystemsDataV1 getAuthorizedAccessibleSystems(URI baseURI, String sessionToken)
      throws BaseException {
    AlertsSystemsDataV1 alertSystems = new AlertsSystemsDataWrapperV1();
    List<SystemV1> authorizedAccessibleSystems = new ArrayList<SystemV1>();

    // Authorization is requested for the CREATE_SR_ALERT operation, so a system only counts if the
    // session may create alerts on it.
    Collection<String> authorizedSystems =
        SessionCommunicator.getAuthorizedSystems(baseURI, sessionToken,
            TPDOperation.CREATE_SR_ALERT);
    Collection<String> licensedSrSystems = getSrLicensedSystems(baseURI, sessionToken);

    // The commons-collections intersection keeps a WWN only if it appears in both collections, so
    // a system that is authorized but unlicensed, or licensed but not authorized, is dropped; the
    // WWN strings from both sources must be equal for a match.
    Collection<String> authorizedLicensedSystems =
        CollectionUtils.intersection(authorizedSystems, licensedSrSystems);
    for (String systemWWN : authorizedLicensedSystems) {
      TPDStorageArray storageArray = SystemUtil.getStorageArray(systemWWN);
      SystemV1 systemV1 = new SystemsDataWrapperV1();
      systemV1.setSystemName(storageArray.getName());
      systemV1.setSystemWWN(TPDStringUtil.getWWNString(storageArray.getWWN()));
      authorizedAccessibleSystems.add(systemV1);
    }
    alertSystems.setSystems(authorizedAccessibleSystems);
    return alertSystems;
  }

  /*
   * Returns the WWNs of the selected systems licensed for System Reporter.
   */
  private Collection<String> getSrLicensedSystems(URI baseURI, String sessionToken)
      throws BaseException {
    Collection<String> systems =
        SessionCommunicator.getLicensedSelectedSystems(baseURI, sessionToken,
            TPDFeature.SYSTEM_REPORTER);
    Collection<String> licensedSystems = new ArrayList<String>();
    // Each element is cast to a LinkedHashMap and its systemWWN entry is read; an element of
    // another type throws ClassCastException.
    for (Iterator iterator = systems.iterator(); iterator.hasNext();) {
      LinkedHashMap type = (LinkedHashMap) iterator.next();
      licensedSystems.add(type.get("systemWWN").toString());
    }
    return licensedSystems;
  }


  /*
   * This method returns all the standard templates for a single storage array.
   * @param URI baseURI server URI
   * @param String sessionToken 
   * @param String selectedSystems
   */

  @Override
  public List<StandardAlertTemplateDataV1> getStandardTemplates(URI baseURI, String sessionToken,
      String selectedSystems) throws BaseException {
    List<StandardAlertTemplateDataV1> standardAlertTemplateWrappers =
        new ArrayList<StandardAlertTemplateDataV1>();
    TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(selectedSystems);
    List<TPDAlertTemplate> standardTemplateList =
        AlertTemplateFactory.getArrayBasedStandardAlertTemplates(tpdStorageArray);

    for (TPDAlertTemplate template : standardTemplateList) {
      StandardAlertTemplateDataV1 wrapper = getStandardAlertTemplateWrapper(template, tpdStorageArray);
      standardAlertTemplateWrappers.add(wrapper);
    }
    return standardAlertTemplateWrappers;
  }

  private StandardAlertTemplateDataV1 getStandardAlertTemplateWrapper(TPDBaseObject template,
      TPDStorageArray tpdStorageArray) throws BaseException {
    StandardAlertTemplateDataV1 wrapper;
    TPDAlertTemplate standardAlertTemplate = (TPDAlertTemplate) template;
    // The template's type string must equal the name of a TPDThresholdAlertType constant,
    // otherwise valueOf throws IllegalArgumentException; to get a handler, the constant must also
    // be one of the eight mapped in ThresholdAlertInstanceStore.
    TPDThresholdAlertType tpdThresholdAlertType =
        TPDThresholdAlertType.valueOf(standardAlertTemplate.getType());
    ThresholdAlertInterface thresholdAlertInterface =
        ThresholdAlertInstanceStore.getThresholdAlertInstance(tpdThresholdAlertType);
    wrapper =
        thresholdAlertInterface.getStandardAlertTemplateDataWrapper(tpdThresholdAlertType);
    // Setting the API object and the array here means every wrapper, from either template method,
    // carries its template and array; the cast on the next line requires the handler to have
    // returned a StandardAlertTemplateDataWrapperV1.
    wrapper.setApiObject(standardAlertTemplate);
    ((StandardAlertTemplateDataWrapperV1) wrapper).setTpdStorageArray(tpdStorageArray);
    return wrapper;
  }

  @Override
  public StandardAlertTemplateDataV1 getStandardAlertTemplateWithUID(String templateUID,
      String selectedSystems) throws BaseException {
    TPDStorageArray tpdStorageArray = null;
    tpdStorageArray = SystemUtil.getStorageArray(selectedSystems);
    // ValidationUtils resolves the UID to the matching object, which is then cast to
    // TPDAlertTemplate, so the UID must name an alert template.
    TPDBaseObject object =
        ValidationUtils.validateTemplateUID(templateUID, "Standard Threshold Alert Template");
    TPDAlertTemplate template = (TPDAlertTemplate) object;
    // A template that exists but does not apply to the selected array is rejected: the mismatch is
    // logged, and a BaseException naming the UID and array is thrown before any wrapper is built.
    if (!template.isValidTemplate(tpdStorageArray)) {
      logger.error("Invalid alert template UID ", templateUID, " for storage array ",
          tpdStorageArray.getName());
      throw new BaseException("Invalid alert template UID "+ templateUID+" for storage array "+
          tpdStorageArray.getName());
    }
    StandardAlertTemplateDataV1 wrapper = getStandardAlertTemplateWrapper(object, tpdStorageArray);
    return wrapper;
  }

}
