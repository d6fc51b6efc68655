package it.eng.rd.chat.service;

import com.liferay.portal.kernel.service.BaseService;

/**
 * Provides the remote service interface for chat requests. It has no methods
 * of its own.
 *
 * @see ChatRequestServiceUtil
 */
public interface ChatRequestService extends BaseService {
}
