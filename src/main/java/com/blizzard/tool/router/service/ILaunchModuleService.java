package com.blizzard.tool.router.service;

import unnamed.LaunchRouteService;

/**
 * The launch module's service, registered in ARouter's provider tables under this interface's
 * name; the launch screen reaches it as a {@link LaunchRouteService}.
 */
public interface ILaunchModuleService extends LaunchRouteService {
}
