/*
 * Holds this bundle's symbolic name and OSGi filter strings built from it, and checks at
 * activation that the code runs in the bundle bearing that name.
 */
package it.eng.rd.chat.service.persistence.impl.constants;

import com.liferay.petra.string.StringBundler;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;

/**
 * An empty service list registers nothing, and immediate activation runs the name check as soon as
 * the component resolves.
 */
@Component(immediate = true, service = {})
public class dymPersistenceConstants {

	// Fails activation when deployed in a bundle with a different symbolic name
	@Activate
	protected void activate(BundleContext bundleContext) {
		Bundle bundle = bundleContext.getBundle();

		if (!BUNDLE_SYMBOLIC_NAME.equals(bundle.getSymbolicName())) {
			throw new IllegalStateException(StringBundler.concat(
					"Incorrect ", Constants.BUNDLE_SYMBOLICNAME, " for bundle ",
					bundle.getSymbolicName()));
		}
	}

	public static final String BUNDLE_SYMBOLIC_NAME = "it.eng.rd.chat.service";
	// Both filters embed the name, so changing it changes what they match.
	public static final String SERVICE_CONFIGURATION_FILTER =
			"(&(origin.bundle.symbolic.name=" + BUNDLE_SYMBOLIC_NAME +
				")(name=service))";
	public static final String ORIGIN_BUNDLE_SYMBOLIC_NAME_FILTER =
			"(origin.bundle.symbolic.name=" + BUNDLE_SYMBOLIC_NAME + ")";
}
