// Stand-in for the array client library: a change notification (UIDs added, updated, removed per sub-type)
package com.tpd.inform.data.notification;

import java.io.Serializable;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * What changed on one array: for each sub-type, the UIDs of the objects that were added, updated
 * and removed. A sub-type with no change has no entry in the map.
 */
public class TPDUpdateNotification implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String arrayUID;
    private final TPDNotificationType type;
    private final Map<TPDNotificationSubType, Set<String>> added = new EnumMap<>(TPDNotificationSubType.class);
    private final Map<TPDNotificationSubType, Set<String>> updated = new EnumMap<>(TPDNotificationSubType.class);
    private final Map<TPDNotificationSubType, Set<String>> removed = new EnumMap<>(TPDNotificationSubType.class);

    public TPDUpdateNotification(String arrayUID, TPDNotificationType type) {
        this.arrayUID = arrayUID;
        this.type = type;
    }

    public String getArrayUID() {
        return arrayUID;
    }

    public TPDNotificationType getType() {
        return type;
    }

    public Map<TPDNotificationSubType, Set<String>> getAdded() {
        return added;
    }

    public Map<TPDNotificationSubType, Set<String>> getUpdated() {
        return updated;
    }

    public Map<TPDNotificationSubType, Set<String>> getRemoved() {
        return removed;
    }

    /** The UIDs removed under the sub-type; null when none were. */
    public Set<String> getRemoved(TPDNotificationSubType subType) {
        return removed.get(subType);
    }

    public TPDUpdateNotification addAdded(TPDNotificationSubType subType, String uid) {
        added.computeIfAbsent(subType, k -> new LinkedHashSet<>()).add(uid);
        return this;
    }

    public TPDUpdateNotification addUpdated(TPDNotificationSubType subType, String uid) {
        updated.computeIfAbsent(subType, k -> new LinkedHashSet<>()).add(uid);
        return this;
    }

    public TPDUpdateNotification addRemoved(TPDNotificationSubType subType, String uid) {
        removed.computeIfAbsent(subType, k -> new LinkedHashSet<>()).add(uid);
        return this;
    }
}
