/*
 * The singleton is created lazily: getStandInPortal runs _start once, which sets the kernel
 * statics, opens the database, loads users.csv and registers the host services before it deploys
 * any bundle, so those services are in the registry when components bind. stop undoes this in
 * reverse and clears the singleton.
 */
package it.eng.rd.stubs;

import com.liferay.asset.kernel.service.AssetEntryLocalService;
import com.liferay.asset.kernel.service.AssetEntryService;
import com.liferay.asset.kernel.service.AssetTagLocalService;
import com.liferay.asset.kernel.service.AssetTagService;
import com.liferay.counter.kernel.service.CounterLocalService;
import com.liferay.counter.kernel.service.CounterLocalServiceUtil;
import com.liferay.exportimport.kernel.lar.ExportImportHelper;
import com.liferay.exportimport.kernel.lar.ManifestSummary;
import com.liferay.exportimport.kernel.lar.PortletDataContext;
import com.liferay.exportimport.kernel.lar.StagedModelDataHandler;
import com.liferay.petra.executor.PortalExecutorManager;
import com.liferay.portal.dao.db.DBManagerImpl;
import com.liferay.portal.dao.orm.custom.sql.CustomSQL;
import com.liferay.portal.dao.orm.hibernate.DynamicQueryFactoryImpl;
import com.liferay.portal.dao.orm.hibernate.OrderFactoryImpl;
import com.liferay.portal.dao.orm.hibernate.ProjectionFactoryImpl;
import com.liferay.portal.dao.orm.hibernate.PropertyFactoryImpl;
import com.liferay.portal.dao.orm.hibernate.RestrictionsFactoryImpl;
import com.liferay.portal.dao.orm.hibernate.event.ResetOriginalValuesPostLoadEventListener;
import com.liferay.portal.json.JSONFactoryImpl;
import com.liferay.portal.kernel.dao.db.DBManagerUtil;
import com.liferay.portal.kernel.dao.db.DBType;
import com.liferay.portal.kernel.dao.orm.DynamicQuery;
import com.liferay.portal.kernel.dao.orm.DynamicQueryFactoryUtil;
import com.liferay.portal.kernel.dao.orm.OrderFactoryUtil;
import com.liferay.portal.kernel.dao.orm.ProjectionFactoryUtil;
import com.liferay.portal.kernel.dao.orm.PropertyFactoryUtil;
import com.liferay.portal.kernel.dao.orm.RestrictionsFactoryUtil;
import com.liferay.portal.kernel.dao.orm.SessionFactory;
import com.liferay.portal.kernel.exception.NoSuchUserException;
import com.liferay.portal.kernel.json.JSONFactoryUtil;
import com.liferay.portal.kernel.model.ClassName;
import com.liferay.portal.kernel.model.StagedModel;
import com.liferay.portal.kernel.model.User;
import com.liferay.portal.kernel.security.auth.tunnel.TunnelAuthenticationManager;
import com.liferay.portal.kernel.security.pwd.PasswordEncryptor;
import com.liferay.portal.kernel.service.ClassNameLocalService;
import com.liferay.portal.kernel.service.ClassNameService;
import com.liferay.portal.kernel.service.ResourceLocalService;
import com.liferay.portal.kernel.service.UserLocalService;
import com.liferay.portal.kernel.service.UserLocalServiceUtil;
import com.liferay.portal.kernel.service.UserService;
import com.liferay.portal.kernel.util.Portal;
import com.liferay.portal.kernel.util.PortalClassLoaderUtil;
import com.liferay.portal.kernel.util.PortalUtil;
import com.liferay.portal.kernel.util.PropsUtil;
import com.liferay.portal.util.PropsImpl;

import java.io.InputStream;

import java.lang.reflect.Proxy;

import java.net.URL;

import java.nio.charset.StandardCharsets;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

import javax.sql.DataSource;

import javax.xml.parsers.DocumentBuilderFactory;

import org.hibernate.boot.registry.StandardServiceRegistryBuilder;
import org.hibernate.cfg.Configuration;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.event.service.spi.EventListenerRegistry;
import org.hibernate.event.spi.EventType;

import org.hsqldb.jdbc.JDBCDataSource;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * STAND-IN for Liferay Portal, the host that loads this project's Service
 * Builder bundles; it does the host's part and no more. It sets the kernel's
 * statics, opens the HSQLDB database, deploys every bundle on its classpath
 * whose manifest says <code>Liferay-Service: true</code> and describes
 * components, and serves the host services that the bundles call (counter,
 * users from users.csv, class names, custom SQL, the export stand-ins) and the
 * HTTP tunnel. Its settings are in stand-in-portal.properties; a system
 * property of the same name wins.
 */
public class StandInPortal {

	public static synchronized StandInPortal getStandInPortal()
		throws Exception {

		if (_standInPortal == null) {
			StandInPortal standInPortal = new StandInPortal();

			standInPortal._start();

			_standInPortal = standInPortal;
		}

		return _standInPortal;
	}

	public static void main(String[] arguments) throws Exception {
		StandInPortal standInPortal = getStandInPortal();

		Runtime.getRuntime(
		).addShutdownHook(
			new Thread(standInPortal::stop)
		);

		for (String componentName : standInPortal.getComponentNames()) {
			System.out.println("Deployed " + componentName);
		}

		System.out.println(
			"Serving the tunnel at " + standInPortal.getURL() +
				TunnelServlet.PATH);

		Thread.currentThread(
		).join();
	}

	/**
	 * Sets what a tunnel client needs in this JVM: the kernel's properties
	 * and, in the OSGi registry, the tunnel's authentication manager and the
	 * password encryptor of HttpPrincipal.
	 */
	public static synchronized void setUpTunnelClient() {
		if (PropsUtil.getProps() != null) {
			return;
		}

		PropsUtil.setProps(new PropsImpl());

		BundleContext bundleContext = _getBundleContext();

		// setCredentials accepts and ignores its arguments, unlike the portal's manager, which
		// adds credentials to the tunnel request.
		bundleContext.registerService(
			TunnelAuthenticationManager.class,
			_proxy(
				TunnelAuthenticationManager.class,
				Map.<String, Answer>of("setCredentials", arguments -> null)),
			null);

		Hashtable<String, Object> properties = new Hashtable<>();

		properties.put("type", PasswordEncryptor.TYPE_DEFAULT);

		// encrypt returns its second argument unchanged rather than a hash.
		bundleContext.registerService(
			PasswordEncryptor.class,
			_proxy(
				PasswordEncryptor.class,
				Map.<String, Answer>of("encrypt", arguments -> arguments[1])),
			properties);
	}

	/**
	 * Returns a portlet data context for an export of the company's rows that
	 * were modified from the start date to the end date, both included.
	 */
	public PortletDataContext createPortletDataContext(
		long companyId, Date startDate, Date endDate) {

		// Only the five named methods answer. Any other PortletDataContext method throws
		// UnsupportedOperationException, unlike the portal's context.
		ManifestSummary manifestSummary = new ManifestSummary();

		Map<String, Answer> answers = new HashMap<>();

		answers.put(
			"addDateRangeCriteria",
			arguments -> {
				DynamicQuery dynamicQuery = (DynamicQuery)arguments[0];

				dynamicQuery.add(
					PropertyFactoryUtil.forName(
						(String)arguments[1]
					).ge(
						startDate
					));
				dynamicQuery.add(
					PropertyFactoryUtil.forName(
						(String)arguments[1]
					).le(
						endDate
					));

				return null;
			});
		answers.put("getCompanyId", arguments -> companyId);
		answers.put("getEndDate", arguments -> endDate);
		answers.put("getManifestSummary", arguments -> manifestSummary);
		answers.put("getStartDate", arguments -> startDate);

		return _proxy(PortletDataContext.class, answers);
	}

	/**
	 * Deploys a bundle: opens its session factory, which resets the original
	 * values of each model that it loads, and data source, creates its tables
	 * when missing and activates its components.
	 */
	public void deploy(URL rootURL, Manifest manifest) throws Exception {
		Attributes attributes = manifest.getMainAttributes();

		String symbolicName = attributes.getValue("Bundle-SymbolicName");

		ClassLoader classLoader = StandInPortal.class.getClassLoader();

		Configuration configuration = new Configuration();

		configuration.addURL(new URL(rootURL, "META-INF/module-hbm.xml"));

		org.hibernate.SessionFactory sessionFactory =
			configuration.buildSessionFactory(
				new StandardServiceRegistryBuilder(
				).applySetting(
					"hibernate.connection.datasource", _dataSource
				).applySettings(
					_getProperties("hibernate.")
				).build());

		sessionFactory.unwrap(
			SessionFactoryImplementor.class
		).getServiceRegistry(
		).getService(
			EventListenerRegistry.class
		).setListeners(
			EventType.POST_LOAD,
			ResetOriginalValuesPostLoadEventListener.INSTANCE
		);

		_sessionFactories.add(sessionFactory);

		Hashtable<String, Object> properties = new Hashtable<>();

		properties.put("origin.bundle.symbolic.name", symbolicName);

		BundleContext bundleContext = _getBundleContext();

		bundleContext.registerService(
			DataSource.class, _dataSource, properties);
		bundleContext.registerService(
			SessionFactory.class,
			new HostSessionFactory(sessionFactory, classLoader), properties);

		_createTables(_read(new URL(rootURL, "META-INF/sql/tables.sql")));

		_bundleDeployer.deploy(
			symbolicName, rootURL, attributes.getValue("Service-Component"),
			classLoader);

		for (ServiceReference<?> serviceReference :
				bundleContext.getServiceReferences(
					(String)null, "(model.class.name=*)")) {

			String modelClassName = (String)serviceReference.getProperty(
				"model.class.name");

			// One handler is registered per model class. Instead of writing an export, it only
			// records each staged model it is given.
			if (_exportedStagedModels.putIfAbsent(
					modelClassName, new ArrayList<>()) != null) {

				continue;
			}

			bundleContext.registerService(
				StagedModelDataHandler.class,
				_proxy(
					StagedModelDataHandler.class,
					Map.<String, Answer>of(
						"exportStagedModel",
						arguments -> _exportedStagedModels.get(
							modelClassName
						).add(
							(StagedModel)arguments[1]
						),
						"getClassNames",
						arguments -> new String[] {modelClassName})),
				null);
		}
	}

	public List<String> getComponentNames() {
		return _bundleDeployer.getComponentNames();
	}

	/**
	 * Returns the rows that the export stand-in received for the model class,
	 * in the order it received them.
	 */
	public List<StagedModel> getExportedStagedModels(String modelClassName) {
		return _exportedStagedModels.get(modelClassName);
	}

	public String getURL() {
		return "http://127.0.0.1:" + _tunnelServlet.getPort();
	}

	public synchronized void stop() {
		try {
			_tunnelServlet.stop();

			_bundleDeployer.deactivateAll();

			for (org.hibernate.SessionFactory sessionFactory :
					_sessionFactories) {

				sessionFactory.close();
			}

			_execute("SHUTDOWN");

			FelixSystemBundleProvider.getFramework(
			).stop();
		}
		catch (Exception exception) {
			exception.printStackTrace();
		}

		_standInPortal = null;
	}

	private static BundleContext _getBundleContext() {
		return FelixSystemBundleProvider.getFramework(
		).getBundleContext();
	}

	/**
	 * Returns the root URL of the bundle that holds the resource at the URL.
	 */
	private static URL _getRootURL(URL url, String resourceName)
		throws Exception {

		String urlString = url.toString();

		return new URL(
			urlString.substring(
				0, urlString.length() - resourceName.length()));
	}

	/**
	 * Returns a stand-in of the interface that answers the named methods and
	 * refuses every other.
	 */
	private static <T> T _proxy(
		Class<T> clazz, Map<String, Answer> answers) {

		return clazz.cast(
			Proxy.newProxyInstance(
				clazz.getClassLoader(), new Class<?>[] {clazz},
				(proxy, method, arguments) -> {
					Answer answer = answers.get(
						method.getName());

					if (answer != null) {
						return answer.apply(arguments);
					}

					if (method.getName(
						).equals(
							"toString"
						)) {

						return "Stand-in " + clazz.getName();
					}

					if (method.getName(
						).equals(
							"hashCode"
						)) {

						return System.identityHashCode(proxy);
					}

					if (method.getName(
						).equals(
							"equals"
						)) {

						return proxy == arguments[0];
					}

					throw new UnsupportedOperationException(
						method + " is not served by the stand-in portal");
				}));
	}

	private StandInPortal() throws Exception {
		try (InputStream inputStream =
				StandInPortal.class.getResourceAsStream(
					"/stand-in-portal.properties")) {

			_settings.load(inputStream);
		}

		for (String name : _settings.stringPropertyNames()) {
			_settings.setProperty(
				name,
				System.getProperty(name, _settings.getProperty(name)));
		}
	}

	private void _createTables(String sqls) throws Exception {
		boolean create = false;

		try (Connection connection = _dataSource.getConnection()) {
			for (String sql : sqls.split(";")) {
				sql = sql.trim();

				if (sql.isEmpty()) {
					continue;
				}

				if (sql.startsWith("create table ")) {
					String tableName = sql.split("\\s+")[2];

					try (ResultSet resultSet = connection.getMetaData(
						).getTables(
							null, null, tableName.toUpperCase(), null
						)) {

						create = !resultSet.next();
					}
				}

				if (create) {
					_execute(sql);
				}
			}
		}
	}

	private void _execute(String sql, Object... parameters) throws Exception {
		try (Connection connection = _dataSource.getConnection();
			PreparedStatement preparedStatement = connection.prepareStatement(
				sql)) {

			for (int i = 0; i < parameters.length; i++) {
				preparedStatement.setObject(i + 1, parameters[i]);
			}

			preparedStatement.execute();
		}
	}

	private Properties _getProperties(String prefix) {
		Properties properties = new Properties();

		for (String name : _settings.stringPropertyNames()) {
			if (name.startsWith(prefix)) {
				properties.setProperty(name, _settings.getProperty(name));
			}
		}

		return properties;
	}

	private User _getUser(long userId) {
		Map<String, Object> values = _users.get(userId);

		if (values == null) {
			return null;
		}

		return _proxy(
			User.class,
			Map.<String, Answer>of(
				"getCompanyId", arguments ->
					values.get("companyId"),
				"getFirstName", arguments ->
					values.get("firstName"),
				"getFullName", arguments ->
					values.get("firstName") + " " + values.get("lastName"),
				"getGroupId", arguments ->
					values.get("groupId"),
				"getLastName", arguments ->
					values.get("lastName"),
				"getPrimaryKey", arguments ->
					userId,
				"getScreenName", arguments ->
					values.get("screenName"),
				"getUserId", arguments -> userId,
				"isGuestUser", arguments -> false));
	}

	/**
	 * Increments the named counter in the Counter table and returns its new
	 * value.
	 */
	private synchronized long _increment(String name, int size)
		throws Exception {

		Long currentId = (Long)_query(
			"select currentId from Counter where name = ?", name);

		if (currentId != null) {
			_execute(
				"update Counter set currentId = ? where name = ?",
				currentId + size, name);

			return currentId + size;
		}

		_execute(
			"insert into Counter (name, currentId) values (?, ?)", name,
			(long)size);

		return size;
	}

	/**
	 * Returns the first column of the query's first row, or null when it has
	 * no rows.
	 */
	private Object _query(String sql, Object parameter) throws Exception {
		try (Connection connection = _dataSource.getConnection();
			PreparedStatement preparedStatement = connection.prepareStatement(
				sql)) {

			preparedStatement.setObject(1, parameter);

			try (ResultSet resultSet = preparedStatement.executeQuery()) {
				if (resultSet.next()) {
					return resultSet.getObject(1);
				}
			}
		}

		return null;
	}

	private String _read(URL url) throws Exception {
		try (Scanner scanner = new Scanner(
				url.openStream(), StandardCharsets.UTF_8.name())) {

			return scanner.useDelimiter(
				"\\A"
			).next();
		}
	}

	private void _registerHostServices() throws Exception {
		BundleContext bundleContext = _getBundleContext();

		Answer increment = arguments -> {
			if (arguments == null) {
				// Each increment reads and writes the Counter table in turn, with no block of IDs
				// kept in memory as the portal's counter keeps.
				return _increment(CounterLocalService.class.getName(), 1);
			}

			return _increment(
				(String)arguments[0],
				(arguments.length > 1) ? (Integer)arguments[1] : 1);
		};

		CounterLocalService counterLocalService = _proxy(
			CounterLocalService.class,
			Map.<String, Answer>of("increment", increment));

		CounterLocalServiceUtil.setService(counterLocalService);

		Answer getClassNameId = arguments -> _getClassNameId(arguments[0]);

		new PortalUtil().setPortal(
			_proxy(
				Portal.class,
				Map.<String, Answer>of(
					"getClassName", arguments -> _getClassName((Long)arguments[0]),
					"getClassNameId", getClassNameId)));

		Answer fetchUser = arguments -> _getUser(
			(Long)arguments[0]);

		// Users come from users.csv, not from a User table, and only these four lookups are
		// served.
		UserLocalService userLocalService = _proxy(
			UserLocalService.class,
			Map.<String, Answer>of(
				"fetchUser", fetchUser, "fetchUserById", fetchUser, "getUser",
				arguments -> _getUserOrThrow(
					(Long)arguments[0]),
				"getUserById",
				arguments -> _getUserOrThrow(
					(Long)arguments[0])));

		UserLocalServiceUtil.setService(userLocalService);

		bundleContext.registerService(
			CounterLocalService.class, counterLocalService, null);
		bundleContext.registerService(
			UserLocalService.class, userLocalService, null);
		bundleContext.registerService(
			ClassNameLocalService.class,
			_proxy(
				ClassNameLocalService.class,
				Map.<String, Answer>of("getClassNameId", getClassNameId)),
			null);
		bundleContext.registerService(
			CustomSQL.class,
			_proxy(
				CustomSQL.class,
				Map.<String, Answer>of(
					"get",
					arguments -> _getCustomSQL(
						(Class<?>)arguments[0], (String)arguments[1]))),
			null);
		// The helper gives fixed answers: no deletions are counted, and every reference is in
		// export scope.
		bundleContext.registerService(
			ExportImportHelper.class,
			_proxy(
				ExportImportHelper.class,
				Map.<String, Answer>of(
					"getModelDeletionCount",
					arguments -> 0L,
					"isReferenceWithinExportScope",
					arguments -> true)),
			null);
		// getPortalExecutor returns null, unlike the portal's manager, which returns an executor
		// for the name.
		bundleContext.registerService(
			PortalExecutorManager.class,
			_proxy(
				PortalExecutorManager.class,
				Map.<String, Answer>of("getPortalExecutor", arguments -> null)),
			null);

		// These services have no answers, so each method other than toString, hashCode and equals
		// throws. They are registered so that mandatory references to them are satisfied.
		for (Class<?> clazz :
				new Class<?>[] {
					AssetEntryLocalService.class, AssetEntryService.class,
					AssetTagLocalService.class, AssetTagService.class,
					ClassNameService.class, ResourceLocalService.class,
					UserService.class
				}) {

			bundleContext.registerService(
				clazz.getName(), _proxy(clazz, Collections.emptyMap()), null);
		}
	}

	private synchronized String _getClassName(long classNameId)
		throws Exception {

		return (String)_query(
			"select value from ClassName_ where classNameId = ?", classNameId);
	}

	/**
	 * Returns the ID of the class name from the ClassName_ table, and adds it
	 * there when missing.
	 */
	private synchronized long _getClassNameId(Object value) throws Exception {
		if (value instanceof Class) {
			value = ((Class<?>)value).getName();
		}

		Long classNameId = (Long)_query(
			"select classNameId from ClassName_ where value = ?", value);

		if (classNameId == null) {
			classNameId = _increment(ClassName.class.getName(), 1);

			_execute(
				"insert into ClassName_ (classNameId, value) values (?, ?)",
				classNameId, value);
		}

		return classNameId;
	}

	/**
	 * Returns the SQL with the ID from the custom SQL file of the bundle
	 * that holds the class.
	 */
	private String _getCustomSQL(Class<?> clazz, String id) {
		try {
			String resourceName = clazz.getName(
			).replace(
				'.', '/'
			) + ".class";

			URL rootURL = _getRootURL(
				clazz.getResource("/" + resourceName), resourceName);

			NodeList nodeList = DocumentBuilderFactory.newInstance(
			).newDocumentBuilder(
			).parse(
				new URL(
					rootURL, "META-INF/custom-sql/default.xml"
				).openStream()
			).getElementsByTagName(
				"sql"
			);

			for (int i = 0; i < nodeList.getLength(); i++) {
				Element element = (Element)nodeList.item(i);

				if (id.equals(element.getAttribute("id"))) {
					return element.getTextContent(
					).trim();
				}
			}

			return null;
		}
		catch (Exception exception) {
			throw new IllegalStateException(exception);
		}
	}

	/**
	 * The portal's getUser throws NoSuchUserException; here it comes wrapped in an
	 * IllegalArgumentException.
	 */
	private User _getUserOrThrow(long userId) {
		User user = _getUser(userId);

		if (user == null) {
			throw new IllegalArgumentException(
				new NoSuchUserException(
					"No User exists with the primary key " + userId));
		}

		return user;
	}

	private void _start() throws Exception {
		setUpTunnelClient();

		PortalClassLoaderUtil.setClassLoader(
			StandInPortal.class.getClassLoader());

		DBManagerImpl dbManagerImpl = new DBManagerImpl();

		DBManagerUtil.setDBManager(dbManagerImpl);

		dbManagerImpl.setDB(dbManagerImpl.getDB(DBType.HYPERSONIC, null));

		new DynamicQueryFactoryUtil().setDynamicQueryFactory(
			new DynamicQueryFactoryImpl());
		new OrderFactoryUtil().setOrderFactory(new OrderFactoryImpl());
		new ProjectionFactoryUtil().setProjectionFactory(
			new ProjectionFactoryImpl());
		new PropertyFactoryUtil().setPropertyFactory(
			new PropertyFactoryImpl());
		new RestrictionsFactoryUtil().setRestrictionsFactory(
			new RestrictionsFactoryImpl());
		new JSONFactoryUtil().setJSONFactory(new JSONFactoryImpl());

		JDBCDataSource jdbcDataSource = new JDBCDataSource();

		jdbcDataSource.setUrl(_settings.getProperty("database.url"));
		jdbcDataSource.setUser("SA");

		_dataSource = jdbcDataSource;

		_createTables(
			"create table Counter (name VARCHAR(150) not null primary key, " +
				"currentId BIGINT);create table ClassName_ (classNameId " +
					"BIGINT not null primary key, value VARCHAR(200))");

		try (Scanner scanner = new Scanner(
				StandInPortal.class.getResourceAsStream("/users.csv"),
				StandardCharsets.UTF_8.name())) {

			while (scanner.hasNextLine()) {
				String line = scanner.nextLine();

				if (line.isEmpty() || line.startsWith("#")) {
					continue;
				}

				String[] values = line.split(",");

				Map<String, Object> user = new HashMap<>();

				user.put("screenName", values[1]);
				user.put("password", values[2]);
				user.put("firstName", values[3]);
				user.put("lastName", values[4]);
				user.put("companyId", Long.valueOf(values[5]));
				user.put("groupId", Long.valueOf(values[6]));

				_users.put(Long.valueOf(values[0]), user);
			}
		}

		_registerHostServices();

		Enumeration<URL> enumeration = StandInPortal.class.getClassLoader(
		).getResources(
			"META-INF/MANIFEST.MF"
		);

		while (enumeration.hasMoreElements()) {
			URL url = enumeration.nextElement();

			Manifest manifest = new Manifest(url.openStream());

			Attributes attributes = manifest.getMainAttributes();

			if (Boolean.parseBoolean(attributes.getValue("Liferay-Service")) &&
				(attributes.getValue("Service-Component") != null)) {

				deploy(_getRootURL(url, "META-INF/MANIFEST.MF"), manifest);
			}
		}

		_tunnelServlet = new TunnelServlet(
			Integer.parseInt(_settings.getProperty("tunnel.port")), _users);
	}

	private static StandInPortal _standInPortal;

	private final BundleDeployer _bundleDeployer = new BundleDeployer(
		_getBundleContext());
	private DataSource _dataSource;
	private final Map<String, List<StagedModel>> _exportedStagedModels =
		new ConcurrentHashMap<>();
	private final List<org.hibernate.SessionFactory> _sessionFactories =
		new ArrayList<>();
	private final Properties _settings = new Properties();
	private TunnelServlet _tunnelServlet;
	private final Map<Long, Map<String, Object>> _users = new HashMap<>();

	private interface Answer {

		public Object apply(Object[] arguments) throws Exception;

	}

}
