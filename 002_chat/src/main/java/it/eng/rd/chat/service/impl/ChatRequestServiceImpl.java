package it.eng.rd.chat.service.impl;

import com.liferay.portal.aop.AopService;

import it.eng.rd.chat.service.base.ChatRequestServiceBaseImpl;

import org.osgi.service.component.annotations.Component;

/**
 * The implementation of the chat request remote service.
 *
 * @see ChatRequestServiceBaseImpl
 */
@Component(
	property = {
		"json.web.service.context.name=dym",
		"json.web.service.context.path=ChatRequest"
	},
	service = AopService.class
)
public class ChatRequestServiceImpl extends ChatRequestServiceBaseImpl {
}
