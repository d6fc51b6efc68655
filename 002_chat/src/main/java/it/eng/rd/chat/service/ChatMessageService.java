package it.eng.rd.chat.service;

import com.liferay.portal.kernel.service.BaseService;

/**
 * Provides the remote service interface for chat messages. It has no methods
 * of its own.
 *
 * @see ChatMessageServiceUtil
 */
public interface ChatMessageService extends BaseService {
}
