/*
 * Declares the accessors of a chat request row: id, company, sender and receiver user ids and a
 * creation date. Unlike ChatMessage, it has no uuid, group, content or modified date.
 */
package it.eng.rd.chat.model;

import com.liferay.portal.kernel.annotation.ImplementationClassName;
import com.liferay.portal.kernel.model.BaseModel;
import com.liferay.portal.kernel.model.PersistedModel;

import java.util.Date;

/**
 * The model interface for the ChatRequest service. Represents a row in the
 * &quot;ChatRequest&quot; database table.
 *
 * @see it.eng.rd.chat.model.impl.ChatRequestImpl
 */
@ImplementationClassName("it.eng.rd.chat.model.impl.ChatRequestImpl")
public interface ChatRequest extends BaseModel<ChatRequest>, PersistedModel {

	/**
	 * ChatRequestModelImpl returns the id field here, so the key and getId never differ.
	 */
	public long getPrimaryKey();

	public void setPrimaryKey(long primaryKey);

	public long getId();

	public void setId(long id);

	public long getCompanyId();

	public void setCompanyId(long companyId);

	public long getUserId();

	public void setUserId(long userId);

	public long getReceiverUserId();

	public void setReceiverUserId(long receiverUserId);

	public Date getCreateDate();

	public void setCreateDate(Date createDate);

}
