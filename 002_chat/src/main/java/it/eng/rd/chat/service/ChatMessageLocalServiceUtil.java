package it.eng.rd.chat.service;

import it.eng.rd.chat.model.ChatMessage;

/**
 * Provides the local service utility for chat messages. Its service is set by
 * <code>ChatMessageLocalServiceBaseImpl</code> when the service is published.
 *
 * @see ChatMessageLocalService
 */
public class ChatMessageLocalServiceUtil {

	public static ChatMessage addChatMessage(ChatMessage chatMessage) {
		return getService().addChatMessage(chatMessage);
	}

	public static ChatMessageLocalService getService() {
		return _service;
	}

	public static ChatMessage updateChatMessage(ChatMessage chatMessage) {
		return getService().updateChatMessage(chatMessage);
	}

	private static volatile ChatMessageLocalService _service;

}
