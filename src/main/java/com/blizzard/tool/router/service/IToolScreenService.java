package com.blizzard.tool.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The screen module's service, registered in ARouter's provider tables under this interface's name.
 */
public interface IToolScreenService extends IProvider {
}
