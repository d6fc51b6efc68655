/*
 * Declares the accessors of a chat message row: uuid, id, group, company, sender and receiver user
 * ids, content and two dates. ChatMessageModelImpl stores these values, keeping the id and the
 * primary key in one field.
 */
package it.eng.rd.chat.model;

import com.liferay.portal.kernel.annotation.ImplementationClassName;
import com.liferay.portal.kernel.model.BaseModel;
import com.liferay.portal.kernel.model.PersistedModel;

import java.util.Date;

/**
 * The model interface for the ChatMessage service. Represents a row in the
 * &quot;ChatMessage&quot; database table.
 *
 * @see it.eng.rd.chat.model.impl.ChatMessageImpl
 */
@ImplementationClassName("it.eng.rd.chat.model.impl.ChatMessageImpl")
public interface ChatMessage extends BaseModel<ChatMessage>, PersistedModel {

	/**
	 * In ChatMessageModelImpl this reads the same field as getId, so setting either changes both.
	 */
	public long getPrimaryKey();

	public void setPrimaryKey(long primaryKey);

	public String getUuid();

	public void setUuid(String uuid);

	public long getId();

	public void setId(long id);

	public long getGroupId();

	public void setGroupId(long groupId);

	public long getCompanyId();

	public void setCompanyId(long companyId);

	public long getUserId();

	public void setUserId(long userId);

	public long getReceiverUserId();

	/**
	 * Stored as a plain long next to getUserId; the model checks no link between the two user ids.
	 */
	public void setReceiverUserId(long receiverUserId);

	public String getContent();

	public void setContent(String content);

	public Date getCreateDate();

	public void setCreateDate(Date createDate);

	public Date getModifiedDate();

	public void setModifiedDate(Date modifiedDate);

}
