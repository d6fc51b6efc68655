/*
 * Helpers that open declared members to reflection and rethrow any throwable unchecked; the static
 * initializer prepares Object.clone for arrayClone and, only where the JDK allows it, the
 * modifiers field that unfinalField writes.
 */
package com.liferay.petra.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Consumer;

/**
 * SHIM with the public API of com.liferay.petra.reflect's ReflectionUtil,
 * placed before that jar on the classpath. Every petra.reflect on Maven Central
 * reads Field.modifiers in its static initializer, which fails on JDK 12 and
 * later; here unfinalField() leaves the field as it is when that is so.
 */
public class ReflectionUtil {

	public static Object arrayClone(Object array) {
		Class<?> clazz = array.getClass();
		if (!clazz.isArray()) {
			throw new IllegalArgumentException("Input object is not an array: " + array);
		}
		try {
			return _cloneMethod.invoke(array);
		}
		catch (Exception exception) {
			return throwException(exception);
		}
	}

	public static Field getDeclaredField(Class<?> clazz, String name) throws Exception {
		Field field = clazz.getDeclaredField(name);
		field.setAccessible(true);
		return unfinalField(field);
	}

	public static Field[] getDeclaredFields(Class<?> clazz) throws Exception {
		Field[] fields = clazz.getDeclaredFields();
		for (Field field : fields) {
			field.setAccessible(true);
			unfinalField(field);
		}
		return fields;
	}

	public static Method getDeclaredMethod(Class<?> clazz, String name, Class<?>... parameterTypes) throws Exception {
		Method method = clazz.getDeclaredMethod(name, parameterTypes);
		method.setAccessible(true);
		return method;
	}

	public static Class<?>[] getInterfaces(Object object) {
		return getInterfaces(object, null);
	}

	public static Class<?>[] getInterfaces(Object object, ClassLoader classLoader) {
		return getInterfaces(object, classLoader, classNotFoundException -> {
		});
	}

	public static Class<?>[] getInterfaces(Object object, ClassLoader classLoader, Consumer<ClassNotFoundException> classNotFoundHandler) {
		Set<Class<?>> interfaceClasses = new LinkedHashSet<>();
		for (Class<?> superClass = object.getClass(); superClass != null; superClass = superClass.getSuperclass()) {
			for (Class<?> interfaceClass : superClass.getInterfaces()) {
				try {
					if (classLoader == null) {
						interfaceClasses.add(interfaceClass);
					}
					else {
						interfaceClasses.add(classLoader.loadClass(interfaceClass.getName()));
					}
				}
				catch (ClassNotFoundException classNotFoundException) {
					classNotFoundHandler.accept(classNotFoundException);
				}
			}
		}
		return interfaceClasses.toArray(new Class<?>[0]);
	}

	public static <T> T throwException(Throwable throwable) {
		return ReflectionUtil.<T, RuntimeException>_throwException(throwable);
	}

	public static Field unfinalField(Field field) throws Exception {
		int modifiers = field.getModifiers();
		if ((_modifiersField != null) && ((modifiers & 0x18) == 0x18)) {
			_modifiersField.setInt(field, modifiers & ~0x10);
		}
		return field;
	}

	@SuppressWarnings("unchecked")
	private static <T, E extends Throwable> T _throwException(Throwable throwable) throws E {
		throw (E)throwable;
	}

	private static final Method _cloneMethod;
	private static final Field _modifiersField;

	static {
		try {
			_cloneMethod = Object.class.getDeclaredMethod("clone");
			_cloneMethod.setAccessible(true);
		}
		catch (Exception exception) {
			throw new ExceptionInInitializerError(exception);
		}
		Field modifiersField = null;
		try {
			modifiersField = Field.class.getDeclaredField("modifiers");
			modifiersField.setAccessible(true);
		}
		catch (Exception exception) {
			// JDK 12+: not reachable
		}
		_modifiersField = modifiersField;
	}
}
