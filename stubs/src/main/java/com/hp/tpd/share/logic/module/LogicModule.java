// Stand-in for the host web framework: the marker type of the logic modules that ServerResource.getLogicModule finds.
package com.hp.tpd.share.logic.module;

/** Implemented by every logic interface a REST resource looks up. */
public interface LogicModule {
}
