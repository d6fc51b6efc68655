package it.eng.rd.chat.model.impl;

/**
 * The extended model implementation for the ChatMessage service. Represents a row in the database table, with each column mapped to a property of this class.
 *
 * <p>
 * Helper methods and all application logic should be put in this class. Whenever methods are added, rerun ServiceBuilder to copy their definitions into the {@link it.eng.rd.chat.model.ChatMessage} interface.
 * </p>
 *
 * @see ChatMessageBaseImpl
 * @generated
 */
public class ChatMessageImpl extends ChatMessageBaseImpl {
}
