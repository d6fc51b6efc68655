package it.eng.rd.chat.service;

import it.eng.rd.chat.model.ChatRequest;

/**
 * Provides the local service utility for chat requests. Its service is set by
 * <code>ChatRequestLocalServiceBaseImpl</code> when the service is published.
 *
 * @see ChatRequestLocalService
 */
public class ChatRequestLocalServiceUtil {

	public static ChatRequest addChatRequest(ChatRequest chatRequest) {
		return getService().addChatRequest(chatRequest);
	}

	public static ChatRequestLocalService getService() {
		return _service;
	}

	public static ChatRequest updateChatRequest(ChatRequest chatRequest) {
		return getService().updateChatRequest(chatRequest);
	}

	private static volatile ChatRequestLocalService _service;

}
