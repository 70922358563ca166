package app.update;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;

import java.net.URL;

/**
 * Suspend-лямбда: загружает config.json и возвращает его текст.
 */
public final class ConfigFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public ConfigFetcher(int arity, Continuation completion) { super(arity, completion); }

    @Override
    public final Object invoke(Object scopeObj, Object completionObj) {
            CoroutineScope scope = (CoroutineScope) scopeObj;
            // A fresh instance from create runs invokeSuspend, so this receiver itself is never resumed.
            return ((ConfigFetcher) create(scope, (Continuation) completionObj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new ConfigFetcher(2, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
                ResultKt.throwOnFailure(result);
                // The address is fixed, and the bytes are decoded as UTF-8.
                return new String(TextStreamsKt.readBytes(new URL("https://stream-app.example/app/config.json")), Charsets.UTF_8);
        } catch (Throwable th) {
                throw rethrow(th);
            }
    }

    // Пробрасывает любое исключение без объявления в throws.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so it cannot fail here; the return type only lets callers write
        // throw rethrow(th).
        throw (T) thrown;
    }
}
