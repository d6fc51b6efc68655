package it.eng.rd.chat.service.impl;

import com.liferay.portal.aop.AopService;

import it.eng.rd.chat.service.base.ChatRequestLocalServiceBaseImpl;

import org.osgi.service.component.annotations.Component;

/**
 * The implementation of the chat request local service.
 *
 * @see ChatRequestLocalServiceBaseImpl
 */
@Component(
	property = "model.class.name=it.eng.rd.chat.model.ChatRequest",
	service = AopService.class
)
public class ChatRequestLocalServiceImpl extends ChatRequestLocalServiceBaseImpl {
}
