package it.eng.rd.chat.model;

import com.liferay.portal.kernel.annotation.ImplementationClassName;
import com.liferay.portal.kernel.model.BaseModel;
import com.liferay.portal.kernel.model.PersistedModel;
import com.liferay.portal.kernel.model.StagedModel;

/**
 * The model interface for the ChatConfigure service. Represents a row in the
 * &quot;ChatConfigure&quot; database table.
 *
 * @see it.eng.rd.chat.model.impl.ChatConfigureImpl
 */
@ImplementationClassName("it.eng.rd.chat.model.impl.ChatConfigureImpl")
public interface ChatConfigure extends BaseModel<ChatConfigure>, PersistedModel, StagedModel {

	public long getPrimaryKey();

	public void setPrimaryKey(long primaryKey);

	public long getId();

	public void setId(long id);

	public long getGroupId();

	public void setGroupId(long groupId);

	public long getUserId();

	public void setUserId(long userId);

}
