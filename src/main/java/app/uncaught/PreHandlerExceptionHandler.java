/*
 * Coroutine exception handler that acts only below Android P. There, it looks up Thread's static
 * getUncaughtExceptionPreHandler by reflection and passes the exception to the handler that method
 * returns. The lookup result is cached in _preHandler, with the instance itself as the marker for
 * not yet looked up.
 */
package app.uncaught;

import android.os.Build;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import handlers.ExceptionHandler;

public final class PreHandlerExceptionHandler extends AbstractCoroutineContextElement implements ExceptionHandler {
    /**
     * Holds this until the first lookup, then either the found Method or null when it is
     * unavailable.
     */
    private volatile Object _preHandler;

    public PreHandlerExceptionHandler() {
        super(ExceptionHandler.KEY);
        this._preHandler = this;
    }

    private Method findPreHandler() {
        Object obj = this._preHandler;
        if (obj != this) {
            return (Method) obj;
        }
        try {
            Method method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
            // invoke(null) needs a public static method, so any other match is treated as absent.
            if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                method = null;
            }
            this._preHandler = method;
            return method;
        } catch (Throwable th) {
            // A failed lookup is cached as null, so it is not retried on later exceptions.
            this._preHandler = null;
            return null;
        }
    }

    @Override
    public void uncaughtException(CoroutineContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            Method preHandler = findPreHandler();
            // Reflection exceptions from invoke propagate to the caller, as the method's throws
            // clause declares.
            Object handler = preHandler != null ? preHandler.invoke(null) : null;
            if (handler instanceof Thread.UncaughtExceptionHandler) {
                ((Thread.UncaughtExceptionHandler) handler).uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
