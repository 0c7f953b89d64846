/*
 * Copies data objects field by field through reflection, walking the class chain up to Object.
 */
package app.stats.converters;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Root of the data objects, which hold their state in public fields.
 */
public class BaseData {

	/**
	 * Copies this object's fields, those of its class and of its superclasses, onto target, an
	 * object of the same class or a subclass.
	 */
	public void copyTo(final BaseData target) {
		for (Class<?> type = getClass(); type != Object.class; type = type.getSuperclass()) {
			for (Field field : type.getDeclaredFields()) {
				if (Modifier.isStatic(field.getModifiers())) {
					continue;
				}
				try {
					// Copies references, so lists and maps end up shared by both objects; a field
					// reflection may not access makes this throw IllegalStateException.
					field.set(target, field.get(this));
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}
}
