package it.eng.rd.chat.service.impl;

import com.liferay.portal.aop.AopService;

import it.eng.rd.chat.service.base.ChatMessageServiceBaseImpl;

import org.osgi.service.component.annotations.Component;

/**
 * The implementation of the chat message remote service.
 *
 * @see ChatMessageServiceBaseImpl
 */
@Component(
	property = {
		"json.web.service.context.name=dym",
		"json.web.service.context.path=ChatMessage"
	},
	service = AopService.class
)
public class ChatMessageServiceImpl extends ChatMessageServiceBaseImpl {
}
