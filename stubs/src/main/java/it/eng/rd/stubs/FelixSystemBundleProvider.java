package it.eng.rd.stubs;

import com.liferay.portal.kernel.module.util.SystemBundleProvider;

import java.nio.file.Files;

import java.util.HashMap;
import java.util.Map;

import org.apache.felix.framework.FrameworkFactory;
import org.osgi.framework.Bundle;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;

/**
 * STAND-IN for the portal's OSGi framework: an empty embedded Apache Felix
 * framework whose system bundle the kernel's SystemBundleUtil finds through
 * java.util.ServiceLoader. Its registry holds the host's services and the
 * services of the deployed bundles.
 */
public class FelixSystemBundleProvider implements SystemBundleProvider {

	public static synchronized Framework getFramework() {
		if (_framework == null) {
			try {
				Map<String, String> configuration = new HashMap<>();

				configuration.put(
					Constants.FRAMEWORK_STORAGE,
					Files.createTempDirectory(
						"felix"
					).toString());
				configuration.put(
					Constants.FRAMEWORK_STORAGE_CLEAN,
					Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT);

				Framework framework = new FrameworkFactory().newFramework(
					configuration);

				framework.start();

				_framework = framework;
			}
			catch (Exception exception) {
				throw new IllegalStateException(exception);
			}
		}

		return _framework;
	}

	@Override
	public Bundle getSystemBundle() {
		return getFramework();
	}

	@Override
	public int order() {
		return Integer.MAX_VALUE;
	}

	private static Framework _framework;

}
