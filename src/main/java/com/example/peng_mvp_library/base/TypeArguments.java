/*
 * Finds the class that directly extends the given base and reads its index-th type argument. It
 * then creates that class through its no-argument constructor. Returns null when that class
 * extends the base raw or the base is not an ancestor. Any creation failure becomes
 * IllegalStateException.
 */
package com.example.peng_mvp_library.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates the presenter and model that a screen names as the type arguments of its base class.
 */
final class TypeArguments {
    private TypeArguments() {
    }

    static Object newInstance(Object screen, Class<?> base, int index) {
        Class<?> c = screen.getClass();
        // For a screen two levels below the base, the loop stops at the middle class, which
        // declares the type arguments.
        while (c != null && c.getSuperclass() != base) {
            c = c.getSuperclass();
        }
        if (c == null || !(c.getGenericSuperclass() instanceof ParameterizedType)) {
            return null;
        }
        Type type = ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[index];
        // A generic argument such as Foo<Bar> is reduced to Foo, which is the class that can be
        // created.
        if (type instanceof ParameterizedType) {
            type = ((ParameterizedType) type).getRawType();
        }
        try {
            // Needs an accessible no-argument constructor. A type variable in place of a concrete
            // class fails the cast and ends in the same IllegalStateException.
            return ((Class<?>) type).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalStateException("Cannot create " + type + " for " + screen.getClass().getName(), e);
        }
    }
}
