/*
 * Holds the five ChatRequest columns in private fields, with the id serving as the primary key.
 * Equality, ordering and hashing all depend on the id alone. The model keeps no modified date and
 * no flags, and it reports entity and finder caching off.
 */
package it.eng.rd.chat.model.impl;

import com.liferay.portal.kernel.model.impl.BaseModelImpl;

import it.eng.rd.chat.model.ChatRequest;

import java.io.Serializable;

import java.util.Date;

/**
 * The base model implementation for the ChatRequest service: the columns of the
 * &quot;ChatRequest&quot; table as properties.
 *
 * @see ChatRequestImpl
 */
public abstract class ChatRequestModelImpl extends BaseModelImpl<ChatRequest> {

	@Override
	public Object clone() {
		// Only id, company, both user ids and the creation date exist to copy. The isNew state is
		// carried over so an unsaved request stays unsaved in the copy.
		ChatRequestImpl chatRequestImpl = new ChatRequestImpl();

		chatRequestImpl.setId(_id);
		chatRequestImpl.setCompanyId(_companyId);
		chatRequestImpl.setUserId(_userId);
		chatRequestImpl.setReceiverUserId(_receiverUserId);
		chatRequestImpl.setCreateDate(_createDate);
		chatRequestImpl.setNew(isNew());

		return chatRequestImpl;
	}

	@Override
	public ChatRequest cloneWithOriginalValues() {
		return (ChatRequest)clone();
	}

	@Override
	public int compareTo(ChatRequest chatRequest) {
		// Ascending by id: id 2 compared with a request keyed 2 gives 0.
		return Long.compare(_id, chatRequest.getPrimaryKey());
	}

	@Override
	public boolean equals(Object object) {
		if (!(object instanceof ChatRequest)) {
			return false;
		}

		ChatRequest chatRequest = (ChatRequest)object;

		// Two requests with the same id are equal even when their users or dates differ.
		return _id == chatRequest.getPrimaryKey();
	}

	public long getCompanyId() {
		return _companyId;
	}

	public Date getCreateDate() {
		return _createDate;
	}

	public long getId() {
		return _id;
	}

	@Override
	public Class<?> getModelClass() {
		return ChatRequest.class;
	}

	@Override
	public String getModelClassName() {
		return ChatRequest.class.getName();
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

	@Override
	public int hashCode() {
		// The cast drops the high 32 bits, so ids 1 and 4294967297 hash alike; this stays
		// consistent with the id-only equals.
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

	public void setCompanyId(long companyId) {
		_companyId = companyId;
	}

	public void setCreateDate(Date createDate) {
		_createDate = createDate;
	}

	public void setId(long id) {
		_id = id;
	}

	public void setPrimaryKey(long primaryKey) {
		_id = primaryKey;
	}

	@Override
	public void setPrimaryKeyObj(Serializable primaryKeyObj) {
		// Requires a Long: other key types fail the cast, and null fails on unboxing.
		_id = (Long)primaryKeyObj;
	}

	public void setReceiverUserId(long receiverUserId) {
		_receiverUserId = receiverUserId;
	}

	public void setUserId(long userId) {
		_userId = userId;
	}

	private long _companyId;
	private Date _createDate;
	private long _id;
	private long _receiverUserId;
	private long _userId;

}
