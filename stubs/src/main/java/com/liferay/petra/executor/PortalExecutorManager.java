package com.liferay.petra.executor;

import com.liferay.petra.concurrent.NoticeableExecutorService;

/**
 * SHIM, not the published class: com.liferay.petra.executor is not served by
 * Maven Central, but the kernel's DefaultActionableDynamicQuery names this
 * interface. Only the method that the kernel calls is declared.
 */
public interface PortalExecutorManager {

	public NoticeableExecutorService getPortalExecutor(String name);

}
