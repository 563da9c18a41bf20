/*
 * Resolves a report component and an optional sub-component to the object that handles it. The
 * static block runs once when the class loads and fills a HashMap, keyed by
 * PerformanceComponentSubComponent pairs, through put, calling each component's getInstance() at
 * that point. getComponentInstance later builds a fresh pair from the same two values and looks it
 * up. Lookup is exact, with no fall-back from an unknown sub-component to the component's null
 * entry, so callers must handle a null result.
 */
package com.hp.tpd.performancereports.logic.constants;

import com.hp.tpd.performancereports.logic.components.AOComponent;
import com.hp.tpd.performancereports.logic.components.CmpvvComponent;
import com.hp.tpd.performancereports.logic.components.CpgComponent;
import com.hp.tpd.performancereports.logic.components.FcoePortComponent;
import com.hp.tpd.performancereports.logic.components.FsCpuComponent;
import com.hp.tpd.performancereports.logic.components.FsFpgComponent;
import com.hp.tpd.performancereports.logic.components.FsMemComponent;
import com.hp.tpd.performancereports.logic.components.FsNetComponent;
import com.hp.tpd.performancereports.logic.components.FsNfsComponent;
import com.hp.tpd.performancereports.logic.components.FsSmbComponent;
import com.hp.tpd.performancereports.logic.components.IscsiPortComponent;
import com.hp.tpd.performancereports.logic.components.IscsiSessionPortComponent;
import com.hp.tpd.performancereports.logic.components.MultipleComponents;
import com.hp.tpd.performancereports.logic.components.NodeAdaptiveFlashCacheComponent;
import com.hp.tpd.performancereports.logic.components.NodeCacheComponent;
import com.hp.tpd.performancereports.logic.components.NodeComponent;
import com.hp.tpd.performancereports.logic.components.NodeCpuComponent;
import com.hp.tpd.performancereports.logic.components.NodeLinkComponent;
import com.hp.tpd.performancereports.logic.components.PDComponent;
import com.hp.tpd.performancereports.logic.components.PortComponent;
import com.hp.tpd.performancereports.logic.components.PortControlComponent;
import com.hp.tpd.performancereports.logic.components.PortDataComponent;
import com.hp.tpd.performancereports.logic.components.QoSComponent;
import com.hp.tpd.performancereports.logic.components.RCopyComponent;
import com.hp.tpd.performancereports.logic.components.RCopyLinkComponent;
import com.hp.tpd.performancereports.logic.components.RCopyVolumeComponent;
import com.hp.tpd.performancereports.logic.components.SystemSpaceComponent;
import com.hp.tpd.performancereports.logic.components.VirtualVolumeComponent;
import com.hp.tpd.performancereports.logic.components.VlunComponent;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps each component and sub-component pair to the component instance that serves it.
 */
public class ComponentInstanceStore {

    /**
     * Filled once when the class loads and not modified afterwards. A component without a
     * sub-component is stored under a null sub-component.
     */
    private static Map<PerformanceComponentSubComponent, ComponentInterface> componentMapper =
            new HashMap<PerformanceComponentSubComponent, ComponentInterface>();

    static {
        // Every getInstance() below runs while this class initializes. If any of them throws, the
        // first use of ComponentInstanceStore gets ExceptionInInitializerError and later uses get
        // NoClassDefFoundError.
        put(PerformanceReportsComponent.CPG, null, CpgComponent.getInstance());
        put(PerformanceReportsComponent.NODE, null, NodeComponent.getInstance());
        // NODE has a null entry plus four sub-component entries, and each pair is its own key, so
        // (NODE, null) and (NODE, NODE_CACHE) return different instances.
        put(PerformanceReportsComponent.NODE, PerformanceReportsSubComponent.NODE_CACHE, NodeCacheComponent.getInstance());
        put(PerformanceReportsComponent.NODE, PerformanceReportsSubComponent.NODE_CPU, NodeCpuComponent.getInstance());
        put(PerformanceReportsComponent.NODE, PerformanceReportsSubComponent.NODE_FLASHCACHE,
                NodeAdaptiveFlashCacheComponent.getInstance());
        put(PerformanceReportsComponent.NODE, PerformanceReportsSubComponent.NODE_LINK, NodeLinkComponent.getInstance());
        put(PerformanceReportsComponent.PD, null, PDComponent.getInstance());
        put(PerformanceReportsComponent.PORT, null, PortComponent.getInstance());
        put(PerformanceReportsComponent.PORT, PerformanceReportsSubComponent.PORT_ISCSI, IscsiPortComponent.getInstance());
        put(PerformanceReportsComponent.PORT, PerformanceReportsSubComponent.PORT_ISCSISESSION,
                IscsiSessionPortComponent.getInstance());
        put(PerformanceReportsComponent.PORT, PerformanceReportsSubComponent.PORT_FCOE, FcoePortComponent.getInstance());
        put(PerformanceReportsComponent.PORT, PerformanceReportsSubComponent.PORT_DATA, PortDataComponent.getInstance());
        put(PerformanceReportsComponent.PORT, PerformanceReportsSubComponent.PORT_CONTROL,
                PortControlComponent.getInstance());
        put(PerformanceReportsComponent.QOS, null, QoSComponent.getInstance());
        put(PerformanceReportsComponent.VLUN, null, VlunComponent.getInstance());
        put(PerformanceReportsComponent.VV, null, VirtualVolumeComponent.getInstance());
        // VV has only this one sub-component; (VV, NODE_CPU) or any other unregistered pair
        // returns null, not the VirtualVolumeComponent.
        put(PerformanceReportsComponent.VV, PerformanceReportsSubComponent.CMP_VV, CmpvvComponent.getInstance());
        put(PerformanceReportsComponent.AO, null, AOComponent.getInstance());
        put(PerformanceReportsComponent.RC, null, RCopyComponent.getInstance());
        put(PerformanceReportsComponent.RC, PerformanceReportsSubComponent.RC_VOLUME, RCopyVolumeComponent.getInstance());
        put(PerformanceReportsComponent.RC, PerformanceReportsSubComponent.RC_LINK, RCopyLinkComponent.getInstance());
        put(PerformanceReportsComponent.FS_SMB, null, FsSmbComponent.getInstance());
        put(PerformanceReportsComponent.FS_FPG, null, FsFpgComponent.getInstance());
        put(PerformanceReportsComponent.FS_NET, null, FsNetComponent.getInstance());
        put(PerformanceReportsComponent.FS_NFS, null, FsNfsComponent.getInstance());
        put(PerformanceReportsComponent.FS_MEM, null, FsMemComponent.getInstance());
        put(PerformanceReportsComponent.FS_CPU, null, FsCpuComponent.getInstance());
        put(PerformanceReportsComponent.SYSTEM_SPACE, null, SystemSpaceComponent.getInstance());
        // A new pair needs a line here. Adding a pair that is already present would replace the
        // earlier instance, since HashMap.put keeps the last value for equal keys.
        put(PerformanceReportsComponent.MULTIPLE, null, MultipleComponents.getInstance());
    }

    /**
     * Called only from the static block. It wraps the two values in a new key object, so finding
     * an entry later depends on PerformanceComponentSubComponent comparing pairs by value in
     * equals and hashCode, not by identity.
     */
    private static void put(PerformanceReportsComponent component, PerformanceReportsSubComponent subComponent,
            ComponentInterface componentInstance) {
        componentMapper.put(new PerformanceComponentSubComponent(component, subComponent), componentInstance);
    }

    /**
     * Pairs without an entry here return null.
     */
    public static ComponentInterface getComponentInstance(PerformanceReportsComponent component,
            PerformanceReportsSubComponent subComponent) {
        // Builds a throwaway key on each call. For example, (NODE, NODE_CPU) finds the
        // NodeCpuComponent instance stored at load, while (CPG, NODE_CPU) finds nothing and
        // returns null. Class initialization finishes before this method can run, so every caller
        // sees the full map.
        return componentMapper.get(new PerformanceComponentSubComponent(component, subComponent));
    }

}
