package it.eng.rd.chat.service.impl;

import com.liferay.portal.aop.AopService;
import com.liferay.portal.kernel.model.User;

import it.eng.rd.chat.service.base.ChatMessageLocalServiceBaseImpl;

import java.util.List;

import org.osgi.service.component.annotations.Component;

/**
 * The implementation of the chat message local service.
 *
 * <p>
 * All custom service methods should be put in this class. Whenever methods are added, rerun ServiceBuilder to copy their definitions into the <code>it.eng.rd.chat.service.ChatMessageLocalService</code> interface.
 *
 * <p>
 * This is a local service. Methods of this service will not have security checks based on the propagated JAAS credentials because this service can only be accessed from within the same VM.
 * </p>
 *
 * @see ChatMessageLocalServiceBaseImpl
 */
@Component(
	property = "model.class.name=it.eng.rd.chat.model.ChatMessage",
	service = AopService.class
)
public class ChatMessageLocalServiceImpl extends ChatMessageLocalServiceBaseImpl {
	
	/**
	 * Delegates entirely to chatMessageFinder, so ordering, limits and the empty case follow its
	 * query. After changing this signature, rerun ServiceBuilder so the ChatMessageLocalService
	 * interface matches.
	 */
	public List<User> getUserByRecentChat(long userId){
		return chatMessageFinder.getUserByRecentChat(userId);
	}
}
