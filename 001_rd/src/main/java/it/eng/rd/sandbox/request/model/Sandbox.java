/*
 * Declares the model of one sandbox request row: its key and sandbox id, the owning group and
 * user, and the model and tool ids sent with the request. The uuid, company id and create and
 * modified dates come in through StagedModel.
 */
package it.eng.rd.sandbox.request.model;

import com.liferay.portal.kernel.annotation.ImplementationClassName;
import com.liferay.portal.kernel.model.BaseModel;
import com.liferay.portal.kernel.model.PersistedModel;
import com.liferay.portal.kernel.model.StagedModel;

/**
 * The model interface for the Sandbox service. Represents a row in the
 * &quot;Sandbox&quot; database table, a sandbox request.
 *
 * @see it.eng.rd.sandbox.request.model.impl.SandboxImpl
 */
@ImplementationClassName("it.eng.rd.sandbox.request.model.impl.SandboxImpl")
public interface Sandbox
	extends BaseModel<Sandbox>, PersistedModel, StagedModel {

	/**
	 * In SandboxModelImpl the primary key and the sandbox id are one field, so setting either
	 * changes both.
	 */
	public long getPrimaryKey();

	public void setPrimaryKey(long primaryKey);

	public long getSandboxId();

	public void setSandboxId(long sandboxId);

	public long getGroupId();

	public void setGroupId(long groupId);

	public long getUserId();

	public void setUserId(long userId);

	public String getUserName();

	public void setUserName(String userName);

	public String getModelId();

	public void setModelId(String modelId);

	public String getToolId();

	public void setToolId(String toolId);

}
