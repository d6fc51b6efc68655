/*
 * Activates the components one at a time, each time picking a satisfied one with the fewest
 * references, and keeps each component with its deactivate method and registrations in order.
 * deactivateAll walks that list in reverse.
 */
package it.eng.rd.stubs;

import com.liferay.portal.aop.AopService;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import java.net.URL;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.ServiceRegistration;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * STAND-IN for the portal's Declarative Services runtime and its AOP
 * registrar: creates the components that bnd describes in a bundle's
 * OSGI-INF, binds their references from the Felix registry, activates them
 * with a bundle context that reports the bundle's symbolic name, publishes
 * AopService components through setAopProxy, and deactivates them on stop.
 * The AOP proxy is the component itself: the stand-in has no transactions.
 */
public class BundleDeployer {

	public BundleDeployer(BundleContext bundleContext) {
		_bundleContext = bundleContext;
	}

	public void deactivateAll() throws Exception {
		Collections.reverse(_components);

		for (Object[] component : _components) {
			for (Object serviceRegistration : (List<?>)component[3]) {
				((ServiceRegistration<?>)serviceRegistration).unregister();
			}

			// Only deactivate runs and the registrations are removed. Declarative Services would
			// also call unbind methods, but here bound fields keep their services.
			_invoke(component[1], (String)component[2], null, null);
		}

		_components.clear();
	}

	/**
	 * Activates the components of a bundle, those with fewer references
	 * first, so that the bundle-name check runs before anything is published.
	 */
	public void deploy(
			String symbolicName, URL rootURL, String serviceComponent,
			ClassLoader classLoader)
		throws Exception {

		List<Element> elements = new ArrayList<>();

		for (String path : serviceComponent.split(",")) {
			elements.add(
				DocumentBuilderFactory.newInstance(
				).newDocumentBuilder(
				).parse(
					new URL(rootURL, path.trim()).openStream()
				).getDocumentElement());
		}

		Bundle bundle = (Bundle)_proxy(
			Bundle.class, null, "getSymbolicName", symbolicName);
		BundleContext bundleContext = (BundleContext)_proxy(
			BundleContext.class, _bundleContext, "getBundle", bundle);

		while (!elements.isEmpty()) {
			Element next = null;

			for (Element element : elements) {
				if (_isSatisfied(element) &&
					((next == null) ||
					 (_getReferences(element).size() <
						 _getReferences(next).size()))) {

					next = element;
				}
			}

			// An unsatisfied mandatory reference fails the whole deploy here. A Declarative
			// Services runtime instead leaves the component unsatisfied until the service appears.
			if (next == null) {
				throw new IllegalStateException(
					"Unsatisfied references in bundle " + symbolicName);
			}

			elements.remove(next);

			_activate(next, bundleContext, classLoader);
		}
	}

	public List<String> getComponentNames() {
		List<String> componentNames = new ArrayList<>();

		for (Object[] component : _components) {
			componentNames.add((String)component[0]);
		}

		return componentNames;
	}

	private void _activate(
			Element element, BundleContext bundleContext,
			ClassLoader classLoader)
		throws Exception {

		String name = element.getAttribute("name");

		Element implementation = (Element)element.getElementsByTagName(
			"implementation"
		).item(
			0
		);

		Object instance = classLoader.loadClass(
			implementation.getAttribute("class")
		).getDeclaredConstructor(
		).newInstance();

		for (Element reference : _getReferences(element)) {
			Object service = _getService(reference);

			if (service == null) {
				continue;
			}

			String fieldName = reference.getAttribute("field");

			if (fieldName.isEmpty()) {
				_invoke(
					instance, reference.getAttribute("bind"), bundleContext,
					service);

				continue;
			}

			for (Class<?> clazz = instance.getClass(); clazz != null;
				 clazz = clazz.getSuperclass()) {

				try {
					Field field = clazz.getDeclaredField(fieldName);

					field.setAccessible(true);
					field.set(instance, service);

					break;
				}
				catch (NoSuchFieldException noSuchFieldException) {
				}
			}
		}

		Hashtable<String, Object> properties = new Hashtable<>();

		NodeList nodeList = element.getElementsByTagName("property");

		for (int i = 0; i < nodeList.getLength(); i++) {
			Element property = (Element)nodeList.item(i);

			properties.put(
				property.getAttribute("name"), property.getAttribute("value"));
		}

		try {
			_invoke(
				instance, element.getAttribute("activate"), bundleContext,
				properties);
		}
		catch (InvocationTargetException invocationTargetException) {
			// An exception from activate fails the deploy here, whereas Declarative Services logs
			// it and leaves the component inactive.
			throw new IllegalStateException(
				"Unable to activate " + name,
				invocationTargetException.getCause());
		}

		List<String> serviceNames = new ArrayList<>();

		nodeList = element.getElementsByTagName("provide");

		for (int i = 0; i < nodeList.getLength(); i++) {
			serviceNames.add(
				((Element)nodeList.item(
					i
				)).getAttribute(
					"interface"
				));
		}

		if (instance instanceof AopService) {
			AopService aopService = (AopService)instance;

			aopService.setAopProxy(instance);

			serviceNames.clear();

			for (Class<?> aopInterface : aopService.getAopInterfaces()) {
				serviceNames.add(aopInterface.getName());
			}
		}

		List<ServiceRegistration<?>> serviceRegistrations = new ArrayList<>();

		if (!serviceNames.isEmpty()) {
			serviceRegistrations.add(
				_bundleContext.registerService(
					serviceNames.toArray(new String[0]), instance,
					properties));
		}

		_components.add(
			new Object[] {
				name, instance, element.getAttribute("deactivate"),
				serviceRegistrations
			});
	}

	private List<Element> _getReferences(Element element) {
		List<Element> references = new ArrayList<>();

		NodeList nodeList = element.getElementsByTagName("reference");

		for (int i = 0; i < nodeList.getLength(); i++) {
			references.add((Element)nodeList.item(i));
		}

		return references;
	}

	private Object _getService(Element reference) throws Exception {
		ServiceReference<?> serviceReference = _getServiceReference(reference);

		if (serviceReference == null) {
			return null;
		}

		return _bundleContext.getService(serviceReference);
	}

	private ServiceReference<?> _getServiceReference(Element reference)
		throws Exception {

		String target = reference.getAttribute("target");

		ServiceReference<?>[] serviceReferences =
			_bundleContext.getServiceReferences(
				reference.getAttribute("interface"),
				target.isEmpty() ? null : target);

		if (serviceReferences == null) {
			return null;
		}

		return Collections.max(Arrays.asList(serviceReferences));
	}

	/**
	 * Calls the named method of the component, if there is one, with the
	 * bundle context, the properties or the service where it takes them.
	 */
	private void _invoke(
			Object instance, String methodName, BundleContext bundleContext,
			Object argument)
		throws Exception {

		if (methodName.isEmpty()) {
			return;
		}

		for (Class<?> clazz = instance.getClass(); clazz != null;
			 clazz = clazz.getSuperclass()) {

			for (Method method : clazz.getDeclaredMethods()) {
				if (!method.getName().equals(methodName)) {
					continue;
				}

				Class<?>[] parameterTypes = method.getParameterTypes();

				Object[] arguments = new Object[parameterTypes.length];

				for (int i = 0; i < arguments.length; i++) {
					if (parameterTypes[i] == BundleContext.class) {
						arguments[i] = bundleContext;
					}
					else if (parameterTypes[i].isInstance(argument)) {
						arguments[i] = argument;
					}
				}

				method.setAccessible(true);
				method.invoke(instance, arguments);

				return;
			}
		}
	}

	private boolean _isSatisfied(Element element) throws Exception {
		for (Element reference : _getReferences(element)) {
			if (!reference.getAttribute(
					"cardinality"
				).startsWith(
					"0"
				) &&
				(_getServiceReference(reference) == null)) {

				return false;
			}
		}

		return true;
	}

	private Object _proxy(
		Class<?> clazz, Object delegate, String methodName, Object value) {

		return Proxy.newProxyInstance(
			clazz.getClassLoader(), new Class<?>[] {clazz},
			(proxy, method, arguments) -> {
				if (method.getName().equals(methodName)) {
					return value;
				}

				if (delegate == null) {
					throw new UnsupportedOperationException(
						method.toString());
				}

				return method.invoke(delegate, arguments);
			});
	}

	private final BundleContext _bundleContext;
	private final List<Object[]> _components = new ArrayList<>();

}
