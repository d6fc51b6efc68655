/*
 * Base for the remote chat request service: OSGi injects the persistence and portal services it
 * uses, and when the AOP framework hands it its proxy, the proxy is stored and written by
 * reflection into the static _service field of ChatRequestServiceUtil. Deactivation clears that
 * field again. runSQL runs a raw statement against the data source of the chat request persistence
 * after portal SQL rewriting.
 */
package it.eng.rd.chat.service.base;

import com.liferay.counter.kernel.service.CounterLocalService;
import com.liferay.portal.aop.AopService;
import com.liferay.portal.kernel.dao.db.DB;
import com.liferay.portal.kernel.dao.db.DBManagerUtil;
import com.liferay.portal.kernel.dao.jdbc.ParamSetter;
import com.liferay.portal.kernel.dao.jdbc.SqlUpdate;
import com.liferay.portal.kernel.dao.jdbc.SqlUpdateFactoryUtil;
import com.liferay.portal.kernel.exception.SystemException;
import com.liferay.portal.kernel.module.framework.service.IdentifiableOSGiService;
import com.liferay.portal.kernel.service.BaseServiceImpl;
import com.liferay.portal.kernel.service.ClassNameLocalService;
import com.liferay.portal.kernel.service.ClassNameService;
import com.liferay.portal.kernel.service.ResourceLocalService;
import com.liferay.portal.kernel.service.UserLocalService;
import com.liferay.portal.kernel.service.UserService;
import com.liferay.portal.kernel.util.PortalUtil;

import it.eng.rd.chat.model.ChatRequest;
import it.eng.rd.chat.service.ChatRequestLocalService;
import it.eng.rd.chat.service.ChatRequestService;
import it.eng.rd.chat.service.ChatRequestServiceUtil;
import it.eng.rd.chat.service.persistence.ChatConfigurePersistence;
import it.eng.rd.chat.service.persistence.ChatMessageFinder;
import it.eng.rd.chat.service.persistence.ChatMessagePersistence;
import it.eng.rd.chat.service.persistence.ChatRequestPersistence;

import java.lang.reflect.Field;

import javax.sql.DataSource;

import org.osgi.service.component.annotations.Deactivate;
import org.osgi.service.component.annotations.Reference;

public abstract class ChatRequestServiceBaseImpl
	extends BaseServiceImpl
	implements AopService, ChatRequestService, IdentifiableOSGiService {

	/*
	 * NOTE FOR DEVELOPERS:
	 *
	 * Never modify or reference this class directly. Use ChatRequestService to access the chat request remote service.
	 */

	@Deactivate
	protected void deactivate() {
		// Clearing the static field means ChatRequestServiceUtil no longer hands out the proxy of
		// a stopped component.
		_setServiceUtilService(null);
	}

	@Override
	public Class<?>[] getAopInterfaces() {
		// Only the methods declared on these interfaces can be reached through the AOP proxy.
		return new Class<?>[] {
			ChatRequestService.class, IdentifiableOSGiService.class
		};
	}

	@Override
	public void setAopProxy(Object aopProxy) {
		// The proxy, not this, is kept and published, so calls made through chatRequestService or
		// ChatRequestServiceUtil pass through the AOP advice.
		chatRequestService = (ChatRequestService)aopProxy;

		_setServiceUtilService(chatRequestService);
	}

	@Override
	public String getOSGiServiceIdentifier() {
		return ChatRequestService.class.getName();
	}

	protected Class<?> getModelClass() {
		return ChatRequest.class;
	}

	protected String getModelClassName() {
		return ChatRequest.class.getName();
	}

	/**
	 * Performs a SQL query to the database.
	 *
	 * <p>
	 * Note: Only use this method for read operations. Write operations should be performed only in services to maintain data integrity.
	 * </p>
	 *
	 * @param sql the sql query
	 */
	protected void runSQL(String sql) {
		try {
			// The statement uses the same data source as the chat request persistence.
			DataSource dataSource = chatRequestPersistence.getDataSource();

			DB db = DBManagerUtil.getDB();

			// The SQL is rewritten twice in this order, first by the current DB and then by the
			// portal, before it is executed.
			sql = db.buildSQL(sql);
			sql = PortalUtil.transformSQL(sql);

			// The empty ParamSetter array means there are no bind parameters, so any values must
			// already be in the SQL text.
			SqlUpdate sqlUpdate = SqlUpdateFactoryUtil.getSqlUpdate(
				dataSource, sql, new ParamSetter[0]);

			sqlUpdate.update();
		}
		catch (Exception exception) {
			// Any failure, checked or not, is rethrown as an unchecked SystemException.
			throw new SystemException(exception);
		}
	}

	private void _setServiceUtilService(
		ChatRequestService chatRequestService) {

		try {
			// If no field named _service exists, the NoSuchFieldException is rethrown below as a
			// RuntimeException, so setAopProxy or deactivate fails.
			Field field = ChatRequestServiceUtil.class.getDeclaredField(
				"_service");

			// This lets the write succeed even if the field is not public.
			field.setAccessible(true);

			// The null target works because the field is static.
			field.set(null, chatRequestService);
		}
		catch (ReflectiveOperationException reflectiveOperationException) {
			throw new RuntimeException(reflectiveOperationException);
		}
	}

	@Reference
	protected ChatConfigurePersistence chatConfigurePersistence;

	@Reference
	protected ChatMessagePersistence chatMessagePersistence;

	@Reference
	protected ChatMessageFinder chatMessageFinder;

	@Reference
	protected ChatRequestLocalService chatRequestLocalService;

	protected ChatRequestService chatRequestService;

	@Reference
	protected ChatRequestPersistence chatRequestPersistence;

	@Reference
	protected CounterLocalService counterLocalService;

	@Reference
	protected ClassNameLocalService classNameLocalService;

	@Reference
	protected ClassNameService classNameService;

	@Reference
	protected ResourceLocalService resourceLocalService;

	@Reference
	protected UserLocalService userLocalService;

	@Reference
	protected UserService userService;

}
