// Stand-in for the host web framework: wraps one array object as a REST model.
package com.hp.tpd.share.web.wrappers.base;

import com.hp.tpd.share.web.model.base.DeviceGet;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;
import com.tpd.inform.api.internal.tracker.TPDAlertsIndexTracker;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.event.TPDAlert;
import com.tpd.inform.datastore.TPDDataStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Ids and name come from the wrapped object (a negative id is none); equal wrappers wrap objects of the same UID. */
public class DeviceGetWrapper extends BaseGetWrapper<DeviceGetWrapper> implements DeviceGet {

    protected TPDBaseObject apiObject;

    private String systemWWN;

    private String systemName;

    private CapacityUnit capacityUnit;

    public DeviceGetWrapper() {
    }

    public DeviceGetWrapper(final TPDBaseObject apiObject) {
        this.apiObject = apiObject;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <A extends TPDBaseObject> A getApiObject() {
        return (A) apiObject;
    }

    @Override
    public void setApiObject(final TPDBaseObject apiObject) {
        this.apiObject = apiObject;
    }

    @Override
    public String getUID() {
        return apiObject == null ? null : apiObject.getUID();
    }

    @Override
    public Long getId() {
        return apiObject == null || apiObject.getID() < 0 ? null : Long.valueOf(apiObject.getID());
    }

    @Override
    public String getName() {
        return apiObject == null ? null : apiObject.getName();
    }

    /** The WWN set, else the array of the wrapped object. */
    @Override
    public String getSystemWWN() {
        return systemWWN != null || apiObject == null ? systemWWN : apiObject.getArrayUID();
    }

    @Override
    public void setSystemWWN(final String systemWWN) {
        this.systemWWN = systemWWN;
    }

    public String getSystemName() {
        return systemName;
    }

    @Override
    public void setSystemName(final String systemName) {
        this.systemName = systemName;
    }

    public CapacityUnit getCapacityUnit() {
        return capacityUnit;
    }

    @Override
    public void setCapacityUnit(final CapacityUnit capacityUnit) {
        this.capacityUnit = capacityUnit;
    }

    /** The UIDs of the alerts raised on the wrapped object, as the array's alert index records them. */
    @Override
    public List<String> getAlertsUIDs() {
        final List<String> alertsUIDs = new ArrayList<>();
        if (apiObject != null) {
            for (final TPDAlert alert : TPDDataStore.getInstance().get(TPDAlert.class, apiObject.getArrayUID())) {
                if (apiObject.getUID().equals(TPDAlertsIndexTracker.getInstance().getObjectUID(alert))) {
                    alertsUIDs.add(alert.getUID());
                }
            }
        }
        return alertsUIDs;
    }

    @Override
    public int compareTo(final DeviceGetWrapper other) {
        return String.valueOf(getName()).compareTo(String.valueOf(other.getName()));
    }

    @Override
    public boolean equals(final Object o) {
        return o != null && o.getClass() == getClass() && Objects.equals(getUID(), ((DeviceGetWrapper) o).getUID());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(getUID());
    }
}
