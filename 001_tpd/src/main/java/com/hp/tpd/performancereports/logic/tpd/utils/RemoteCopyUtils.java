/*
 * Gathers remote copy links, targets and groups for one storage array. Each method asks the TPDApi
 * remote copy manager for the array's remote copy record and, if one exists, passes a cluster UID,
 * that record's UID, a URI and the session token to RemoteCopyCommunicator, adding the results to
 * a new list. Links are gathered for every cluster, while targets and groups use only the first
 * cluster. When the array has no remote copy record, the result is an empty list.
 */
package com.hp.tpd.performancereports.logic.tpd.utils;

import com.hp.tpd.remotecopy.intercomm.RemoteCopyCommunicator;
import com.hp.tpd.remotecopy.web.v1.model.RCGroupV1;
import com.hp.tpd.remotecopy.web.v1.model.RCLinkV1;
import com.hp.tpd.remotecopy.web.v1.model.RCTargetV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.api.TPDApi;
import com.tpd.inform.api.TPDRemoteCopyManagerIfc;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.rc.TPDRemoteCopy;
import com.tpd.inform.data.rc.TPDRemoteCopyCluster;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.core.UriInfo;

/**
 * Utility method for remote copy
 *
 */
public class RemoteCopyUtils
{
	/**
	 * getSystemRcLinks - Get Remote copy Links for an specific Array
	 * 
	 * @param tpdStorageArray
	 * @param uri
	 * @param sessionToken
	 * @return List of RCLinkV1
	 * @throws BaseException
	 */
	public static List<RCLinkV1> getSystemRcLinks(TPDStorageArray tpdStorageArray, URI uri, String sessionToken) throws BaseException
	{
		String clusterUID = null;
		String rcUID = null;
		List<RCLinkV1> systemsRcLinks = new ArrayList<RCLinkV1>();
		TPDRemoteCopyManagerIfc rcMgr = TPDApi.getInstance().getRemoteCopyManager();
		rcMgr.getClusters().size();
		for (TPDRemoteCopyCluster tpdRemoteCopyCluster : rcMgr.getClusters())
		{
			clusterUID = tpdRemoteCopyCluster.getUID();
			// The lookup depends only on the array, so every cluster is queried with the same
			// remote copy UID and each cluster's links are appended in iteration order.
			TPDRemoteCopy rc = rcMgr.getRemoteCopy(tpdStorageArray);
			if (rc != null)
			{
				rcUID = rc.getUID();
				systemsRcLinks.addAll(RemoteCopyCommunicator.getLinks(uri, sessionToken, clusterUID, rcUID));
			}

		}
		// With no clusters the loop body never runs, so an empty list is returned.
		return systemsRcLinks;
	}

	/**
	 * getSystemRcTargets - Get Remote copy Targets for an specific Array
	 * 
	 * @param tpdStorageArray
	 * @param uri
	 * @param sessionToken
	 * @return List of RCTargetV1
	 * @throws BaseException
	 */
	public static List<RCTargetV1> getSystemRcTargets(TPDStorageArray tpdStorageArray, URI uri, String sessionToken) throws BaseException
	{
		String rcUID = null;
		List<RCTargetV1> systemsRcTargets = new ArrayList<RCTargetV1>();
		TPDRemoteCopyManagerIfc rcMgr = TPDApi.getInstance().getRemoteCopyManager();

		// Checking for null and for size above zero first means getFirst() below always has a
		// cluster to return.
		if (rcMgr.getClusters() != null && (rcMgr.getClusters().size() > 0))
		{
			TPDRemoteCopy rc = rcMgr.getRemoteCopy(tpdStorageArray);
			if (rc != null)
			{
				rcUID = rc.getUID();
				systemsRcTargets.addAll(RemoteCopyCommunicator.getTargets(uri, sessionToken, rcMgr.getClusters().getFirst().getUID(), rcUID));
			}
		}
		return systemsRcTargets;
	}
	
	public static List<RCGroupV1> getSystemRCGroups(TPDStorageArray tpdStorageArray, UriInfo uriInfo, String sessionToken) throws BaseException
	{
		String rcUID = null;
		List<RCGroupV1> systemRCGroups = new ArrayList<RCGroupV1>();
		TPDRemoteCopyManagerIfc rcMgr = TPDApi.getInstance().getRemoteCopyManager();
		
		if (rcMgr.getClusters() != null && (rcMgr.getClusters().size() > 0))
		{
			TPDRemoteCopy rc = rcMgr.getRemoteCopy(tpdStorageArray);
			if (rc != null)
			{
				rcUID = rc.getUID();
				// Unlike the other two methods, this one takes the URI from the current request in
				// uriInfo.
				systemRCGroups.addAll(RemoteCopyCommunicator.getRCGroups(uriInfo.getRequestUri(), sessionToken, rcMgr.getClusters().getFirst().getUID(), rcUID));
			}
		}
		return systemRCGroups;
	}
}
