/*
 * Stores the ChatMessage columns in private fields and makes the id the sole basis of identity.
 * Key, equals, compareTo and hashCode all read that one field. A flag records whether
 * setModifiedDate was called since the last resetOriginalValues. clone rebuilds a ChatMessageImpl
 * through the setters. Both entity and finder caching are reported off for this model.
 */
package it.eng.rd.chat.model.impl;

import com.liferay.portal.kernel.model.impl.BaseModelImpl;

import it.eng.rd.chat.model.ChatMessage;

import java.io.Serializable;

import java.util.Date;

/**
 * The base model implementation for the ChatMessage service: the columns of the
 * &quot;ChatMessage&quot; table as properties.
 *
 * @see ChatMessageImpl
 */
public abstract class ChatMessageModelImpl extends BaseModelImpl<ChatMessage> {

	@Override
	public Object clone() {
		// Every column, including content and receiver, is copied through its setter. As a result
		// the copy's modified-date flag is always true, even when the source's flag is false.
		// Copying isNew keeps an unsaved message unsaved in the copy.
		ChatMessageImpl chatMessageImpl = new ChatMessageImpl();

		chatMessageImpl.setUuid(_uuid);
		chatMessageImpl.setId(_id);
		chatMessageImpl.setGroupId(_groupId);
		chatMessageImpl.setCompanyId(_companyId);
		chatMessageImpl.setUserId(_userId);
		chatMessageImpl.setReceiverUserId(_receiverUserId);
		chatMessageImpl.setContent(_content);
		chatMessageImpl.setCreateDate(_createDate);
		chatMessageImpl.setModifiedDate(_modifiedDate);
		chatMessageImpl.setNew(isNew());

		return chatMessageImpl;
	}

	@Override
	public ChatMessage cloneWithOriginalValues() {
		// Returns the current values, because the class keeps no separate original values to
		// return.
		return (ChatMessage)clone();
	}

	@Override
	public int compareTo(ChatMessage chatMessage) {
		// Ascending by id: id 12 compared with a message keyed 3 gives a positive result.
		return Long.compare(_id, chatMessage.getPrimaryKey());
	}

	@Override
	public boolean equals(Object object) {
		if (!(object instanceof ChatMessage)) {
			return false;
		}

		ChatMessage chatMessage = (ChatMessage)object;

		// Content, dates and users are ignored: two messages with id 7 are equal even with
		// different text.
		return _id == chatMessage.getPrimaryKey();
	}

	public long getCompanyId() {
		return _companyId;
	}

	public String getContent() {
		return _content;
	}

	public Date getCreateDate() {
		return _createDate;
	}

	public long getGroupId() {
		return _groupId;
	}

	public long getId() {
		return _id;
	}

	@Override
	public Class<?> getModelClass() {
		return ChatMessage.class;
	}

	@Override
	public String getModelClassName() {
		return ChatMessage.class.getName();
	}

	public Date getModifiedDate() {
		return _modifiedDate;
	}

	public long getPrimaryKey() {
		return _id;
	}

	@Override
	public Serializable getPrimaryKeyObj() {
		return _id;
	}

	public long getReceiverUserId() {
		return _receiverUserId;
	}

	public long getUserId() {
		return _userId;
	}

	public String getUuid() {
		return _uuid;
	}

	/**
	 * Returns whether the modified date was set since this model was read or
	 * last saved; the persistence then keeps it on update.
	 */
	public boolean hasSetModifiedDate() {
		return _setModifiedDate;
	}

	@Override
	public int hashCode() {
		// Only the low 32 bits of the id survive: ids 1 and 4294967297 share hash 1, which is
		// allowed because equal ids still give equal hashes.
		return (int)_id;
	}

	@Override
	public boolean isEntityCacheEnabled() {
		return false;
	}

	@Override
	public boolean isFinderCacheEnabled() {
		return false;
	}

	@Override
	public void resetOriginalValues() {
		_setModifiedDate = false;
	}

	public void setCompanyId(long companyId) {
		_companyId = companyId;
	}

	public void setContent(String content) {
		_content = content;
	}

	public void setCreateDate(Date createDate) {
		_createDate = createDate;
	}

	public void setGroupId(long groupId) {
		_groupId = groupId;
	}

	public void setId(long id) {
		_id = id;
	}

	public void setModifiedDate(Date modifiedDate) {
		// The flag goes up before the value is stored and stays up until resetOriginalValues,
		// whatever date is passed.
		_setModifiedDate = true;

		_modifiedDate = modifiedDate;
	}

	public void setPrimaryKey(long primaryKey) {
		_id = primaryKey;
	}

	@Override
	public void setPrimaryKeyObj(Serializable primaryKeyObj) {
		// Non-Long keys throw ClassCastException, and a null key throws NullPointerException on
		// unboxing.
		_id = (Long)primaryKeyObj;
	}

	public void setReceiverUserId(long receiverUserId) {
		_receiverUserId = receiverUserId;
	}

	public void setUserId(long userId) {
		_userId = userId;
	}

	public void setUuid(String uuid) {
		_uuid = uuid;
	}

	private long _companyId;
	private String _content;
	private Date _createDate;
	private long _groupId;
	private long _id;
	private Date _modifiedDate;
	private long _receiverUserId;
	/**
	 * Cleared only by resetOriginalValues and raised only by setModifiedDate.
	 */
	private boolean _setModifiedDate;
	private long _userId;
	private String _uuid;

}
