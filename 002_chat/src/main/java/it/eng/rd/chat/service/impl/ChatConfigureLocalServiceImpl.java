package it.eng.rd.chat.service.impl;

import com.liferay.portal.aop.AopService;

import it.eng.rd.chat.service.base.ChatConfigureLocalServiceBaseImpl;

import org.osgi.service.component.annotations.Component;

/**
 * The implementation of the chat configure local service.
 *
 * @see ChatConfigureLocalServiceBaseImpl
 */
@Component(
	property = "model.class.name=it.eng.rd.chat.model.ChatConfigure",
	service = AopService.class
)
public class ChatConfigureLocalServiceImpl extends ChatConfigureLocalServiceBaseImpl {
}
