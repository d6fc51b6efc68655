package it.eng.rd.chat.service;

import it.eng.rd.chat.model.ChatConfigure;

/**
 * Provides the local service utility for chat configures. Its service is set by
 * <code>ChatConfigureLocalServiceBaseImpl</code> when the service is published.
 *
 * @see ChatConfigureLocalService
 */
public class ChatConfigureLocalServiceUtil {

	public static ChatConfigure addChatConfigure(ChatConfigure chatConfigure) {
		return getService().addChatConfigure(chatConfigure);
	}

	public static ChatConfigureLocalService getService() {
		return _service;
	}

	public static ChatConfigure updateChatConfigure(ChatConfigure chatConfigure) {
		return getService().updateChatConfigure(chatConfigure);
	}

	private static volatile ChatConfigureLocalService _service;

}
