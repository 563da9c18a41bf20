package com.hp.tpd.performancereports.logic.tpd.utils;

import com.hp.tpd.foundation.audit.AuditEntry;
import com.hp.tpd.foundation.audit.AuditLogger;
import com.hp.tpd.performancereports.logic.constants.CreationType;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.api.TPDApi;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.templates.TPDDeletedSysPublishedReports;
import com.tpd.inform.data.user.TPDArrayUser;
import com.tpd.inform.datastore.TPDDataStore;
import com.tpd.inform.util.TPDStringUtil;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * SystemReporterDBStore Utility class for keeping the information about
 * system/published reports deleted by users.
 *
 */
public final class SystemReporterDBStore {

	/**
	 * Class logger.
	 */
	private static final Logger logger = Logger.getLogger(SystemReporterDBStore.class);

	/**
	 * Singleton instance of SystemReporterDBStore.
	 */
	private static SystemReporterDBStore instance = null;

	/**
	 * public method to get instance of
	 * {@link SystemReporterDBStore#instance}.
	 * 
	 * @return instance of {@link SystemReporterDBStore#instance}.
	 */
	public static synchronized SystemReporterDBStore getInstance() {
		// The shared instance is created lazily on first use while holding the class lock.
		synchronized (SystemReporterDBStore.class) {
			if (instance == null) {
				instance = new SystemReporterDBStore();
			}
		}
		return instance;
	}

	/**
	 * This method looks up the UID of the user with the given name.
	 * 
	 * @param tpdStorageArray
	 *            the tpd storage array.
	 * @param userName
	 *            name of user.
	 * @return UID of the user, or null if not found.
	 */
	private String getUserUID(TPDStorageArray tpdStorageArray, String userName) {
		// Checks the cached data store first and falls back to the live user list, taking the
		// first name match. Any exception is logged at debug level, and whatever was found so far
		// is returned, possibly null.
		String userUID = null;
		try {
			userUID = TPDDataStore.getInstance().getUIDByName(TPDArrayUser.class, tpdStorageArray.getUID(), userName);
			// If cache miss, fetch users from Connection
			if (userUID == null) {
				List<TPDArrayUser> userList = TPDApi.getInstance().getUserManager()
						.getRealTimeArrayUsers(tpdStorageArray);
				for (TPDArrayUser user : userList) {
					if (TPDStringUtil.nonNullEquals(user.getName(), userName)) {
						userUID = user.getUID();
						break;
					}
				}
			}

		} catch (Exception e) {
			logger.debugf("User UID not found in cache for user : %s ", userName,
					" trying to extract from userConnection : ", e);
		}
		return userUID;
	}

	/**
	 * Looks up the stored record whose property, read by the accessor named in methodName, equals
	 * methodValue. A lookup failure and an absent record both yield null.
	 */
	private <T extends TPDBaseObject> TPDDeletedSysPublishedReports getDeletedReports(String methodValue, String methodName,
			TPDStorageArray tpdStorageArray) {
		
		
		try {
			T obj = (T) TPDDataStore.getInstance().getS(TPDDeletedSysPublishedReports.class,
					tpdStorageArray.getArrayUID(), methodName, methodValue);
			if (obj == null) {
				return null;
			} else {
				return (TPDDeletedSysPublishedReports) obj;
			}
		} catch (Exception e) {
			logger.debugf("Exception in extracting deleted reports info for userName: " + methodValue
					+ " AND querying for method: " + methodName + " IN TPDDeletedSysPublishedReports ", e);
			return null;
		}

	}

	/**
	 * Method for fetching the deleted system/published reports with the given
	 * user information.
	 * 
	 * @param userName
	 *            name of the user whose deleted system/published reports are
	 *            to be fetched.
	 * @param tpdStorageArray
	 *            the tpd storage array.
	 * @param accessType
	 *            type of the report.
	 * @return List of system/published reports, or null if none are recorded.
	 */
	private List<String> getDeletedReports(String userName, TPDStorageArray tpdStorageArray, String accessType) {
		// Returns null rather than an empty list when no record exists or it holds no entry for
		// this access type.
		List<String> deletedSystemReports = null;
		TPDDeletedSysPublishedReports deletedReports = null;
		deletedReports = getDeletedReports(userName, "getUserName", tpdStorageArray);
		if (deletedReports != null && deletedReports.getDeletedReports() != null) {
			deletedSystemReports = deletedReports.getDeletedReports().get(accessType);
		}
		return deletedSystemReports;
	}

	/**
	 * Public Method for fetching the deleted system reports with the given user
	 * information.
	 * 
	 * @param userName
	 *            the user whose deleted system reports need to be fetched.
	 * @param tpdStorageArray
	 *            the tpd storage array.
	 * @return List of system reports which are deleted by the user.
	 */
	public List<String> getDeletedSystemReports(String userName, TPDStorageArray tpdStorageArray) {
		// The access-type key is the CreationType string. It must match the key used when storing
		// in updateDeletedReportsInfoInMap.
		return getDeletedReports(userName, tpdStorageArray, CreationType.SYSTEM.toString());
	}

	/**
	 * Public Method for fetching the deleted published reports with the given
	 * user information.
	 * 
	 * @param userName
	 *            the user whose deleted published reports need to be fetched.
	 * @param tpdStorageArray
	 *            the tpd storage array.
	 * @return List of published reports which are deleted by the user.
	 */
	public List<String> getDeletedPublishedReports(String userName, TPDStorageArray tpdStorageArray) {
		return getDeletedReports(userName, tpdStorageArray, CreationType.PUBLIC.toString());
	}

	/**
	 * Public Method to keep the information of user deleting the report.
	 *
	 * @param userName
	 *            the user who deleted the report.
	 * @param tpdStorageArray
	 *            the tpd storage array.
	 * @param reportUID
	 *            UID of the system report.
	 */
	public void deleteSystemReport(String userName, TPDStorageArray tpdStorageArray, String reportUID,
			URI reqBaseURI, String sessionToken) {
		// Failures are logged inside the update and never reach the caller.
		updateDeletedReportsInfoInMap(userName, tpdStorageArray, CreationType.SYSTEM.toString(), reportUID,
				reqBaseURI, sessionToken);
	}

	/**
	 * Public Method to keep the information of user deleting the report.
	 *
	 * @param userName
	 *            the user who deleted the report.
	 * @param tpdStorageArray
	 *            the tpd storage array.
	 * @param reportUID
	 *            UID of the published report.
	 * @param sessionToken
	 *            the session token.
	 */
	public void deletePublishedReport(String userName, TPDStorageArray tpdStorageArray, String reportUID,
			URI reqBaseURI, String sessionToken) {
		updateDeletedReportsInfoInMap(userName, tpdStorageArray, CreationType.PUBLIC.toString(), reportUID,
				reqBaseURI, sessionToken);
	}

	/**
	 * Method to clear the existing information of delete system/published
	 * reports.
	 * 
	 * @param baseURI
	 *            the base info for auditing the record.
	 * @param sessionToken
	 *            the session token.
	 * @param tpdStorageArray
	 *            the tpd storage array.
	 * @param userUID
	 *            the user cleaning the deleted object info
	 */
	public void clearDeletedReportsInfo(URI baseURI, String sessionToken, TPDStorageArray tpdStorageArray,
			String userUID) {
		// Looks up the record by user UID, not name. It is removed and audited only if found, and
		// errors are logged, not thrown.
		TPDDeletedSysPublishedReports deletedReports = null;
		try {
			deletedReports = getDeletedReports(userUID, "getUserUID", tpdStorageArray);
			if(deletedReports != null){
				TPDDataStore.getInstance().remove(deletedReports);
				logger.infof("Deleted System/Published reports info reset for user:" + userUID);
				AuditEntry entry = new AuditEntry(tpdStorageArray.getArrayName(), userUID, sessionToken, "DELETE",
						"Report", deletedReports.getUID(), "SUCCESS", "INFO", deletedReports.toString());
				AuditLogger.log(baseURI, sessionToken, entry);
			}
			
		} catch (Exception ex) {
			logger.errorf("Error clearing deleted system/published reports info for user:" + userUID, ex);
		}

	}

	/**
	 * This methods adds the deleted report to the deleted reports stored for
	 * the given user, storage array and access type.
	 * 
	 * @param userName
	 *            the user who deleted the report.
	 * @param tpdStorageArray
	 *            the tpd storage array.
	 * @param newValue
	 *            the newly deleted report.
	 * @param accessType
	 *            type of report
	 */
	private <T extends TPDBaseObject> void updateDeletedReportsInfoInMap(String userName, TPDStorageArray tpdStorageArray,
			String accessType, String newValue, URI reqBaseURI, String sessionToken) {
		// Read-modify-write keyed by user name: an existing record's map and list are changed in
		// place, otherwise a new record is built. The same report UID added twice is stored twice.
		TPDDeletedSysPublishedReports deletedReport = null;
		try {
			Map<String, List<String>> existingDeletedReportsMap = new HashMap<String, List<String>>();
			List<String> existingDeletedReports = new ArrayList<String>();
			String userUID = getUserUID(tpdStorageArray, userName);
			deletedReport = getDeletedReports(userName, "getUserName", tpdStorageArray);
			if (deletedReport != null) {
				existingDeletedReportsMap = deletedReport.getDeletedReports();
				if (existingDeletedReportsMap.get(accessType) != null) {
					existingDeletedReports = existingDeletedReportsMap.get(accessType);
				}
			} else {
				deletedReport = new TPDDeletedSysPublishedReports();
			}
			existingDeletedReports.add(newValue);
			// The list is kept in natural String order after every insert.
			Collections.sort(existingDeletedReports);
			existingDeletedReportsMap.put(accessType, existingDeletedReports);
			// The UID may be null when the user lookup failed; it is stored as is.
			deletedReport.setUserUID(userUID);
			deletedReport.setUserName(userName);
			deletedReport.setDeletedReports(existingDeletedReportsMap);
			deletedReport.setStickyObject(true);
			// Array UIDs are set only on records that don't yet carry one, which covers new
			// records.
			if(deletedReport.getArrayUID() == null){
				ExecutorUtils.setCreateReportUIDs(deletedReport,tpdStorageArray);
			}
			// Storing goes through the cache with the request URI and session; any exception is
			// logged below and not rethrown.
			ExecutorUtils.storeReportInCache(deletedReport,reqBaseURI,tpdStorageArray,sessionToken,userName);
			logger.info("updated userMap with deleted report info for user:" + userName + " userUID:" + userUID
					+ " systemWWN:" + tpdStorageArray.getArrayUID() + " accessType:" + accessType + " deletedReport: "
					+ newValue);
		} catch (Exception ex) {
			logger.errorf(
					"Error updating deleted reports information to mapdb for  user:" + userName + " systemWWN:"
							+ tpdStorageArray.getArrayUID() + " accessType:" + accessType + " deletedReport: "
							+ newValue,
					ex);
		}

	}
}
