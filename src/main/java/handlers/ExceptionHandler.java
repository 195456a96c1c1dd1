package handlers;

import java.lang.reflect.InvocationTargetException;

import kotlin.coroutines.CoroutineContext;

/**
 * A coroutine context element that is handed the exceptions of the context it belongs to.
 */
public interface ExceptionHandler extends CoroutineContext.Element {
    CoroutineContext.Key<ExceptionHandler> KEY = new CoroutineContext.Key<ExceptionHandler>() {
    };

    void uncaughtException(CoroutineContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException;
}
