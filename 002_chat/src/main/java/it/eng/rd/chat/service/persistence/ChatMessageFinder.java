package it.eng.rd.chat.service.persistence;

import com.liferay.portal.kernel.model.User;

import java.util.List;

/**
 * The custom finder interface for chat messages.
 *
 * @see it.eng.rd.chat.service.persistence.impl.ChatMessageFinderImpl
 */
public interface ChatMessageFinder {

	public List<User> getUserByRecentChat(long userId);

}
