package it.eng.rd.chat.service.base;

import com.liferay.counter.kernel.service.CounterLocalService;
import com.liferay.portal.aop.AopService;
import com.liferay.portal.kernel.dao.db.DB;
import com.liferay.portal.kernel.dao.db.DBManagerUtil;
import com.liferay.portal.kernel.dao.jdbc.ParamSetter;
import com.liferay.portal.kernel.dao.jdbc.SqlUpdate;
import com.liferay.portal.kernel.dao.jdbc.SqlUpdateFactoryUtil;
import com.liferay.portal.kernel.dao.orm.ActionableDynamicQuery;
import com.liferay.portal.kernel.dao.orm.DefaultActionableDynamicQuery;
import com.liferay.portal.kernel.dao.orm.DynamicQuery;
import com.liferay.portal.kernel.dao.orm.DynamicQueryFactoryUtil;
import com.liferay.portal.kernel.dao.orm.IndexableActionableDynamicQuery;
import com.liferay.portal.kernel.dao.orm.Projection;
import com.liferay.portal.kernel.exception.PortalException;
import com.liferay.portal.kernel.exception.SystemException;
import com.liferay.portal.kernel.model.BaseModel;
import com.liferay.portal.kernel.model.PersistedModel;
import com.liferay.portal.kernel.module.framework.service.IdentifiableOSGiService;
import com.liferay.portal.kernel.search.Indexable;
import com.liferay.portal.kernel.search.IndexableType;
import com.liferay.portal.kernel.service.BaseLocalServiceImpl;
import com.liferay.portal.kernel.service.ClassNameLocalService;
import com.liferay.portal.kernel.service.PersistedModelLocalService;
import com.liferay.portal.kernel.service.ResourceLocalService;
import com.liferay.portal.kernel.service.UserLocalService;
import com.liferay.portal.kernel.service.persistence.BasePersistence;
import com.liferay.portal.kernel.transaction.Transactional;
import com.liferay.portal.kernel.util.OrderByComparator;
import com.liferay.portal.kernel.util.PortalUtil;

import it.eng.rd.chat.model.ChatRequest;
import it.eng.rd.chat.service.ChatRequestLocalService;
import it.eng.rd.chat.service.ChatRequestLocalServiceUtil;
import it.eng.rd.chat.service.persistence.ChatConfigurePersistence;
import it.eng.rd.chat.service.persistence.ChatMessageFinder;
import it.eng.rd.chat.service.persistence.ChatMessagePersistence;
import it.eng.rd.chat.service.persistence.ChatRequestPersistence;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

import javax.sql.DataSource;

import org.osgi.service.component.annotations.Deactivate;
import org.osgi.service.component.annotations.Reference;

/**
 * Base for the chat request local service. Each CRUD method delegates to chatRequestPersistence.
 * The proxy passed to setAopProxy is also published to ChatRequestLocalServiceUtil, so static
 * callers reach the same instance.
 */
public abstract class ChatRequestLocalServiceBaseImpl
	extends BaseLocalServiceImpl
	implements AopService, ChatRequestLocalService, IdentifiableOSGiService {

	/*
	 * NOTE FOR DEVELOPERS:
	 *
	 * Never modify or reference this class directly. Use ChatRequestLocalService or ChatRequestLocalServiceUtil to access the chat request local service.
	 */

	/**
	 * Adds the chat request to the database. Also notifies the appropriate model listeners.
	 *
	 * @param chatRequest the chat request
	 * @return the chat request that was added
	 */
	@Indexable(type = IndexableType.REINDEX)
	@Override
	public ChatRequest addChatRequest(ChatRequest chatRequest) {
		// Marking the model as new makes the persistence update insert it rather than merge it
		// with an existing row, even when the caller reuses an object with a preset primary key.
		chatRequest.setNew(true);

		return chatRequestPersistence.update(chatRequest);
	}

	/**
	 * Creates a new chat request with the primary key. Does not add the chat request to the database.
	 *
	 * @param id the primary key for the new chat request
	 * @return the new chat request
	 */
	@Override
	@Transactional(enabled = false)
	public ChatRequest createChatRequest(long id) {
		// Only builds the in-memory model with this key; nothing is written until addChatRequest
		// or updateChatRequest is called. Transactions are disabled because no database work
		// happens here.
		return chatRequestPersistence.create(id);
	}

	/**
	 * Deletes the chat request with the primary key from the database. Also notifies the appropriate model listeners.
	 *
	 * @param id the primary key of the chat request
	 * @return the chat request that was removed
	 * @throws PortalException if a chat request with the primary key could not be found
	 */
	@Indexable(type = IndexableType.DELETE)
	@Override
	public ChatRequest deleteChatRequest(long id) throws PortalException {
		return chatRequestPersistence.remove(id);
	}

	/**
	 * Deletes the chat request from the database. Also notifies the appropriate model listeners.
	 *
	 * @param chatRequest the chat request
	 * @return the chat request that was removed
	 */
	@Indexable(type = IndexableType.DELETE)
	@Override
	public ChatRequest deleteChatRequest(ChatRequest chatRequest) {
		return chatRequestPersistence.remove(chatRequest);
	}

	/**
	 * Builds a query bound to ChatRequest using this class's loader, so the model implementation
	 * is resolved from this module rather than from the caller's.
	 */
	@Override
	public DynamicQuery dynamicQuery() {
		Class<?> clazz = getClass();

		return DynamicQueryFactoryUtil.forClass(
			ChatRequest.class, clazz.getClassLoader());
	}

	/**
	 * Performs a dynamic query on the database and returns the matching rows.
	 *
	 * @param dynamicQuery the dynamic query
	 * @return the matching rows
	 */
	@Override
	public <T> List<T> dynamicQuery(DynamicQuery dynamicQuery) {
		return chatRequestPersistence.findWithDynamicQuery(dynamicQuery);
	}

	/**
	 * Performs a dynamic query on the database and returns a range of the matching rows.
	 *
	 * <p>
	 * Useful when paginating results. Returns a maximum of <code>end - start</code> instances. <code>start</code> and <code>end</code> are not primary keys, they are indexes in the result set. Thus, <code>0</code> refers to the first result in the set. Setting both <code>start</code> and <code>end</code> to <code>QueryUtil#ALL_POS</code> will return the full result set. If <code>orderByComparator</code> is specified, then the query will include the given ORDER BY logic. If <code>orderByComparator</code> is absent and pagination is required (<code>start</code> and <code>end</code> are not <code>QueryUtil#ALL_POS</code>), then the query will include the default ORDER BY logic from <code>ChatRequestModelImpl</code>.
	 * </p>
	 *
	 * @param dynamicQuery the dynamic query
	 * @param start the lower bound of the range of model instances
	 * @param end the upper bound of the range of model instances (not inclusive)
	 * @return the range of matching rows
	 */
	@Override
	public <T> List<T> dynamicQuery(DynamicQuery dynamicQuery, int start, int end) {
		return chatRequestPersistence.findWithDynamicQuery(dynamicQuery, start, end);
	}

	/**
	 * Performs a dynamic query on the database and returns an ordered range of the matching rows.
	 *
	 * <p>
	 * Useful when paginating results. Returns a maximum of <code>end - start</code> instances. <code>start</code> and <code>end</code> are not primary keys, they are indexes in the result set. Thus, <code>0</code> refers to the first result in the set. Setting both <code>start</code> and <code>end</code> to <code>QueryUtil#ALL_POS</code> will return the full result set. If <code>orderByComparator</code> is specified, then the query will include the given ORDER BY logic. If <code>orderByComparator</code> is absent and pagination is required (<code>start</code> and <code>end</code> are not <code>QueryUtil#ALL_POS</code>), then the query will include the default ORDER BY logic from <code>ChatRequestModelImpl</code>.
	 * </p>
	 *
	 * @param dynamicQuery the dynamic query
	 * @param start the lower bound of the range of model instances
	 * @param end the upper bound of the range of model instances (not inclusive)
	 * @param orderByComparator the comparator to order the results by (optionally <code>null</code>)
	 * @return the ordered range of matching rows
	 */
	@Override
	public <T> List<T> dynamicQuery(DynamicQuery dynamicQuery, int start, int end, OrderByComparator<T> orderByComparator) {
		return chatRequestPersistence.findWithDynamicQuery(dynamicQuery, start, end, orderByComparator);
	}

	/**
	 * Returns the number of rows matching the dynamic query.
	 *
	 * @param dynamicQuery the dynamic query
	 * @return the number of rows matching the dynamic query
	 */
	@Override
	public long dynamicQueryCount(DynamicQuery dynamicQuery) {
		return chatRequestPersistence.countWithDynamicQuery(dynamicQuery);
	}

	/**
	 * Returns the number of rows matching the dynamic query.
	 *
	 * @param dynamicQuery the dynamic query
	 * @param projection the projection to apply to the query
	 * @return the number of rows matching the dynamic query
	 */
	@Override
	public long dynamicQueryCount(DynamicQuery dynamicQuery, Projection projection) {
		return chatRequestPersistence.countWithDynamicQuery(dynamicQuery, projection);
	}

	/**
	 * Returns null when no row has this key, unlike getChatRequest, which throws.
	 */
	@Override
	public ChatRequest fetchChatRequest(long id) {
		return chatRequestPersistence.fetchByPrimaryKey(id);
	}

	/**
	 * Returns the chat request with the primary key.
	 *
	 * @param id the primary key of the chat request
	 * @return the chat request
	 * @throws PortalException if a chat request with the primary key could not be found
	 */
	@Override
	public ChatRequest getChatRequest(long id) throws PortalException {
		return chatRequestPersistence.findByPrimaryKey(id);
	}

	@Override
	public ActionableDynamicQuery getActionableDynamicQuery() {
		// The batch query runs through the proxied service, so the per-row work it performs keeps
		// the service's transaction and indexing behaviour.
		ActionableDynamicQuery actionableDynamicQuery = new DefaultActionableDynamicQuery();

		actionableDynamicQuery.setBaseLocalService(
			chatRequestLocalService);
		actionableDynamicQuery.setClassLoader(getClassLoader());
		actionableDynamicQuery.setModelClass(ChatRequest.class);

		// "id" must match the model's primary key property name, because the batch query pages
		// through rows by this property.
		actionableDynamicQuery.setPrimaryKeyPropertyName("id");

		return actionableDynamicQuery;
	}

	@Override
	public IndexableActionableDynamicQuery
		getIndexableActionableDynamicQuery() {

		IndexableActionableDynamicQuery indexableActionableDynamicQuery =
			new IndexableActionableDynamicQuery();

		indexableActionableDynamicQuery.setBaseLocalService(
			chatRequestLocalService);
		indexableActionableDynamicQuery.setClassLoader(getClassLoader());
		indexableActionableDynamicQuery.setModelClass(ChatRequest.class);

		indexableActionableDynamicQuery.setPrimaryKeyPropertyName("id");

		return indexableActionableDynamicQuery;
	}

	/**
	 * Applies the same settings as getActionableDynamicQuery to a query created elsewhere.
	 */
	protected void initActionableDynamicQuery(
		ActionableDynamicQuery actionableDynamicQuery) {

		actionableDynamicQuery.setBaseLocalService(
			chatRequestLocalService);
		actionableDynamicQuery.setClassLoader(getClassLoader());
		actionableDynamicQuery.setModelClass(ChatRequest.class);

		actionableDynamicQuery.setPrimaryKeyPropertyName("id");
	}

	/**
	 * @throws PortalException
	 */
	@Override
	public PersistedModel createPersistedModel(Serializable primaryKeyObj)
		throws PortalException {

		// The key must be a Long. Any other Serializable fails with a ClassCastException, and null
		// fails with a NullPointerException. Nothing is stored.
		return chatRequestPersistence.create(((Long)primaryKeyObj).longValue());
	}

	/**
	 * @throws PortalException
	 */
	@Override
	public PersistedModel deletePersistedModel(PersistedModel persistedModel)
		throws PortalException {

		// Goes through the proxy rather than this, so the @Indexable DELETE on deleteChatRequest
		// still removes the entry from the search index.
		return chatRequestLocalService.deleteChatRequest((ChatRequest)persistedModel);
	}

	@Override
	public BasePersistence<ChatRequest> getBasePersistence() {
		return chatRequestPersistence;
	}

	/**
	 * @throws PortalException
	 */
	@Override
	public PersistedModel getPersistedModel(Serializable primaryKeyObj)
		throws PortalException {

		// Throws when no row has this key, as getChatRequest does.
		return chatRequestPersistence.findByPrimaryKey(primaryKeyObj);
	}

	/**
	 * Returns a range of all the chat requests.
	 *
	 * <p>
	 * Useful when paginating results. Returns a maximum of <code>end - start</code> instances. <code>start</code> and <code>end</code> are not primary keys, they are indexes in the result set. Thus, <code>0</code> refers to the first result in the set. Setting both <code>start</code> and <code>end</code> to <code>QueryUtil#ALL_POS</code> will return the full result set. If <code>orderByComparator</code> is specified, then the query will include the given ORDER BY logic. If <code>orderByComparator</code> is absent and pagination is required (<code>start</code> and <code>end</code> are not <code>QueryUtil#ALL_POS</code>), then the query will include the default ORDER BY logic from <code>ChatRequestModelImpl</code>.
	 * </p>
	 *
	 * @param start the lower bound of the range of chat requests
	 * @param end the upper bound of the range of chat requests (not inclusive)
	 * @return the range of chat requests
	 */
	@Override
	public List<ChatRequest> getChatRequests(int start, int end) {
		return chatRequestPersistence.findAll(start, end);
	}

	/**
	 * Returns the number of chat requests.
	 *
	 * @return the number of chat requests
	 */
	@Override
	public int getChatRequestsCount() {
		return chatRequestPersistence.countAll();
	}

	/**
	 * Updates the chat request in the database or adds it if it does not yet exist. Also notifies the appropriate model listeners.
	 *
	 * @param chatRequest the chat request
	 * @return the chat request that was updated
	 */
	@Indexable(type = IndexableType.REINDEX)
	@Override
	public ChatRequest updateChatRequest(ChatRequest chatRequest) {
		return chatRequestPersistence.update(chatRequest);
	}

	@Deactivate
	protected void deactivate() {
		// Clears the static reference so ChatRequestLocalServiceUtil stops handing out this
		// instance once the component is deactivated.
		_setLocalServiceUtilService(null);
	}

	@Override
	public Class<?>[] getAopInterfaces() {
		// These are the interfaces the proxy exposes. ChatRequestLocalService must stay in the
		// list, because setAopProxy casts the proxy to it.
		return new Class<?>[] {
			ChatRequestLocalService.class, IdentifiableOSGiService.class,
			PersistedModelLocalService.class
		};
	}

	@Override
	public void setAopProxy(Object aopProxy) {
		// Keeps the proxy, not this, so calls made through chatRequestLocalService pass through
		// the transaction and indexing advice.
		chatRequestLocalService = (ChatRequestLocalService)aopProxy;

		_setLocalServiceUtilService(chatRequestLocalService);
	}

	@Override
	public String getOSGiServiceIdentifier() {
		// The identifier is the interface name rather than this class's name, so lookups by
		// interface find this service.
		return ChatRequestLocalService.class.getName();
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
		// Any failure, including a malformed statement, is rethrown as the unchecked
		// SystemException with the original exception as its cause.
		try {
			DataSource dataSource = chatRequestPersistence.getDataSource();

			DB db = DBManagerUtil.getDB();

			// Dialect conversion runs first, and the portal's own SQL transformation is then
			// applied to its result.
			sql = db.buildSQL(sql);
			sql = PortalUtil.transformSQL(sql);

			SqlUpdate sqlUpdate = SqlUpdateFactoryUtil.getSqlUpdate(
				dataSource, sql, new ParamSetter[0]);

			sqlUpdate.update();
		}
		catch (Exception exception) {
			throw new SystemException(exception);
		}
	}

	/**
	 * Writes the private static "_service" field of ChatRequestLocalServiceUtil. Renaming that
	 * field breaks this only at runtime, with a RuntimeException.
	 */
	private void _setLocalServiceUtilService(
		ChatRequestLocalService chatRequestLocalService) {

		try {
			Field field = ChatRequestLocalServiceUtil.class.getDeclaredField(
				"_service");

			field.setAccessible(true);

			// The target is null because the field is static. Passing a null service clears the
			// field.
			field.set(null, chatRequestLocalService);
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

	/**
	 * Not injected. It stays null until setAopProxy runs, and then holds the proxy.
	 */
	protected ChatRequestLocalService chatRequestLocalService;

	@Reference
	protected ChatRequestPersistence chatRequestPersistence;

	@Reference
	protected CounterLocalService counterLocalService;

	@Reference
	protected ClassNameLocalService classNameLocalService;

	@Reference
	protected ResourceLocalService resourceLocalService;

	@Reference
	protected UserLocalService userLocalService;

}
