/*
 * Holds the ChatConfigure columns in private fields and supplies the identity rules the
 * persistence layer relies on. The id doubles as the primary key, and equality, ordering and hash
 * code depend on it alone. setModifiedDate raises a flag that resetOriginalValues clears, which
 * shows whether a modified date was set explicitly. Entity and finder caching are both reported
 * off. The uuid, company and date properties are kept here, although the ChatConfigure interface
 * declares only id, group, user and primary key.
 */
package it.eng.rd.chat.model.impl;

import com.liferay.exportimport.kernel.lar.StagedModelType;
import com.liferay.portal.kernel.model.impl.BaseModelImpl;
import com.liferay.portal.kernel.util.PortalUtil;

import it.eng.rd.chat.model.ChatConfigure;

import java.io.Serializable;

import java.util.Date;

/**
 * The base model implementation for the ChatConfigure service: the columns of the
 * &quot;ChatConfigure&quot; table as properties.
 *
 * @see ChatConfigureImpl
 */
public abstract class ChatConfigureModelImpl extends BaseModelImpl<ChatConfigure> {

	@Override
	public Object clone() {
		// Copies through the setters, so the copy's modified-date flag ends up true whatever the
		// source's flag was. The new flag is copied too, so a clone of an unsaved model is still
		// treated as unsaved.
		ChatConfigureImpl chatConfigureImpl = new ChatConfigureImpl();

		chatConfigureImpl.setUuid(_uuid);
		chatConfigureImpl.setId(_id);
		chatConfigureImpl.setGroupId(_groupId);
		chatConfigureImpl.setCompanyId(_companyId);
		chatConfigureImpl.setUserId(_userId);
		chatConfigureImpl.setCreateDate(_createDate);
		chatConfigureImpl.setModifiedDate(_modifiedDate);
		chatConfigureImpl.setNew(isNew());

		return chatConfigureImpl;
	}

	@Override
	public ChatConfigure cloneWithOriginalValues() {
		// Gives the same result as clone, that is the current field values, because no original
		// values are stored.
		return (ChatConfigure)clone();
	}

	@Override
	public int compareTo(ChatConfigure chatConfigure) {
		// Orders by id ascending: id 5 compared with a model whose key is 9 gives a negative
		// result.
		return Long.compare(_id, chatConfigure.getPrimaryKey());
	}

	@Override
	public boolean equals(Object object) {
		if (!(object instanceof ChatConfigure)) {
			return false;
		}

		ChatConfigure chatConfigure = (ChatConfigure)object;

		// Only the key is compared, so two instances with id 7 are equal even when every other
		// field differs.
		return _id == chatConfigure.getPrimaryKey();
	}

	public long getCompanyId() {
		return _companyId;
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
		return ChatConfigure.class;
	}

	@Override
	public String getModelClassName() {
		return ChatConfigure.class.getName();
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

	/**
	 * The type is built from the portal's class name id for the ChatConfigure interface, looked up
	 * on each call.
	 */
	public StagedModelType getStagedModelType() {
		return new StagedModelType(
			PortalUtil.getClassNameId(ChatConfigure.class.getName()));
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
		// The cast keeps the low 32 bits: id 4294967297 hashes to 1, the same as id 1. This still
		// agrees with equals, because equal ids always give equal hashes.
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
		// Any call raises the flag, even one passing null or the date already stored.
		_setModifiedDate = true;

		_modifiedDate = modifiedDate;
	}

	public void setPrimaryKey(long primaryKey) {
		_id = primaryKey;
	}

	@Override
	public void setPrimaryKeyObj(Serializable primaryKeyObj) {
		// A key object that is not a Long fails the cast with ClassCastException, and null fails
		// on unboxing with NullPointerException.
		_id = (Long)primaryKeyObj;
	}

	public void setUserId(long userId) {
		_userId = userId;
	}

	public void setUuid(String uuid) {
		_uuid = uuid;
	}

	private long _companyId;
	private Date _createDate;
	private long _groupId;
	private long _id;
	private Date _modifiedDate;
	/**
	 * True only between a setModifiedDate call and the next resetOriginalValues.
	 */
	private boolean _setModifiedDate;
	private long _userId;
	private String _uuid;

}
