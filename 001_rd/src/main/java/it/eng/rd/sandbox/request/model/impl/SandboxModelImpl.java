/*
 * Holds the column values of one sandbox row in plain fields and gives the model its identity,
 * ordering and copying. Equality, hash code and ordering use only the sandbox id, which is also
 * the primary key. The modified-date setter raises a flag that the persistence reads, so a date
 * the caller set survives the save. resetOriginalValues clears that flag after each save. Entity
 * and finder caching are reported as off, matching the persistence's dummy caches.
 */
package it.eng.rd.sandbox.request.model.impl;

import com.liferay.exportimport.kernel.lar.StagedModelType;
import com.liferay.portal.kernel.model.impl.BaseModelImpl;
import com.liferay.portal.kernel.util.PortalUtil;

import it.eng.rd.sandbox.request.model.Sandbox;

import java.io.Serializable;

import java.util.Date;

/**
 * The base model implementation for the Sandbox service: the columns of the
 * &quot;Sandbox&quot; table as properties.
 *
 * @see SandboxImpl
 */
public abstract class SandboxModelImpl extends BaseModelImpl<Sandbox> {

	@Override
	public Object clone() {
		// Copies every field and the new flag, so a copy of an unsaved model is still inserted
		// rather than merged.
		SandboxImpl sandboxImpl = new SandboxImpl();

		sandboxImpl.setUuid(_uuid);
		sandboxImpl.setSandboxId(_sandboxId);
		sandboxImpl.setGroupId(_groupId);
		sandboxImpl.setCompanyId(_companyId);
		sandboxImpl.setUserId(_userId);
		sandboxImpl.setUserName(_userName);
		sandboxImpl.setCreateDate(_createDate);
		// Going through the setter raises the copy's modified-date flag, so saving the copy keeps
		// this date instead of stamping the current time.
		sandboxImpl.setModifiedDate(_modifiedDate);
		sandboxImpl.setModelId(_modelId);
		sandboxImpl.setToolId(_toolId);
		sandboxImpl.setNew(isNew());

		return sandboxImpl;
	}

	@Override
	public Sandbox cloneWithOriginalValues() {
		return (Sandbox)clone();
	}

	@Override
	public int compareTo(Sandbox sandbox) {
		// Orders by primary key only: ids 5 and 9 give a negative result, so sorted lists run in
		// ascending id.
		return Long.compare(_sandboxId, sandbox.getPrimaryKey());
	}

	@Override
	public boolean equals(Object object) {
		if (!(object instanceof Sandbox)) {
			return false;
		}

		Sandbox sandbox = (Sandbox)object;

		// Rows with the same id are equal whatever their other fields hold; the tests rely on this
		// to compare models loaded separately.
		return _sandboxId == sandbox.getPrimaryKey();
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

	@Override
	public Class<?> getModelClass() {
		return Sandbox.class;
	}

	@Override
	public String getModelClassName() {
		return Sandbox.class.getName();
	}

	public String getModelId() {
		return _modelId;
	}

	public Date getModifiedDate() {
		return _modifiedDate;
	}

	public long getPrimaryKey() {
		return _sandboxId;
	}

	@Override
	public Serializable getPrimaryKeyObj() {
		return _sandboxId;
	}

	public long getSandboxId() {
		return _sandboxId;
	}

	public StagedModelType getStagedModelType() {
		return new StagedModelType(
			PortalUtil.getClassNameId(Sandbox.class.getName()));
	}

	public String getToolId() {
		return _toolId;
	}

	public long getUserId() {
		return _userId;
	}

	public String getUserName() {
		return _userName;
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
		// Keeps only the low 32 bits of the id, so ids that differ only above bit 31 share a hash,
		// and equals then tells them apart.
		return (int)_sandboxId;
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
		// The persistence calls this after each save, so a later update that doesn't set the
		// modified date gets the current time.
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

	public void setModelId(String modelId) {
		_modelId = modelId;
	}

	public void setModifiedDate(Date modifiedDate) {
		// The flag is raised even for a null date, and such a date then stays null on save,
		// because updateImpl fills in only dates whose flag is unset.
		_setModifiedDate = true;

		_modifiedDate = modifiedDate;
	}

	public void setPrimaryKey(long primaryKey) {
		_sandboxId = primaryKey;
	}

	@Override
	public void setPrimaryKeyObj(Serializable primaryKeyObj) {
		// Unboxes without a check: a null key throws NullPointerException and a key that is not a
		// Long throws ClassCastException.
		_sandboxId = (Long)primaryKeyObj;
	}

	public void setSandboxId(long sandboxId) {
		_sandboxId = sandboxId;
	}

	public void setToolId(String toolId) {
		_toolId = toolId;
	}

	public void setUserId(long userId) {
		_userId = userId;
	}

	public void setUserName(String userName) {
		_userName = userName;
	}

	public void setUuid(String uuid) {
		_uuid = uuid;
	}

	private long _companyId;
	private Date _createDate;
	private long _groupId;
	private String _modelId;
	private Date _modifiedDate;
	private long _sandboxId;
	/**
	 * Starts false, turns true on setModifiedDate and goes back to false on resetOriginalValues.
	 */
	private boolean _setModifiedDate;
	private String _toolId;
	private long _userId;
	private String _userName;
	private String _uuid;

}
